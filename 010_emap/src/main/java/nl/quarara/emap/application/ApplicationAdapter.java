/*
 * Base adapter that imports CSV or XML files into an application and exports application data to
 * CSV or XML files; subclasses supply the DataSource and DataTarget for each action. On import,
 * each record's raw values pass through the action's mappings, then translation tables, conversion
 * instructions and date formats, and are handed field by field to the DataTarget. Errors are
 * collected in a StringBuffer, and the input file is then moved to a Processed, Errors or
 * NotProcessed folder. On export, filtered source rows are copied into a temporary database table
 * and read back ordered by level-break fields, so record tags open and close as those fields
 * change. Instance fields keep state between calls on one adapter: held-back files, translation
 * caches, the last invoice constant and the empty-XML flag.
 */
package nl.quarara.emap.application;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import nl.quarara.emap.application.impl.fis.datatarget.GeneralLedgerDataTarget;
import nl.quarara.emap.application.impl.fis.datatarget.InvoiceDataTarget;
import nl.quarara.emap.conversion.TranslateDefinitionValueConverter;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.Condition;
import nl.quarara.emap.db.Filter;
import nl.quarara.emap.db.LevelBreak;
import nl.quarara.emap.db.Mapping;
import nl.quarara.emap.db.Structure;
import nl.quarara.emap.db.TranslateDefinition;
import nl.quarara.emap.db.TranslateDefinitionLine;
import nl.quarara.emap.db.TranslateDefinitionManagerFactory;
import nl.quarara.emap.db.User;
import nl.quarara.emap.db.UserManager;
import nl.quarara.emap.db.UserManagerFactory;
import nl.quarara.emap.db.WebServicesAction;
import nl.quarara.emap.db.WebServicesActionDataBean;
import nl.quarara.emap.db.WebServicesActionManager;
import nl.quarara.emap.db.WebServicesActionManagerFactory;
import nl.quarara.emap.ftp.FTPHelper;
import nl.quarara.emap.helpers.FileHelper;
import nl.quarara.emap.helpers.FileInProgress;
import nl.quarara.emap.helpers.ValueWrapper;
import nl.quarara.emap.properties.ApplicationProperty;
import nl.quarara.emap.properties.EmailProperty;
import nl.quarara.emap.xml.ColumnDefinition;
import nl.quarara.emap.xml.DefinitionsReader;
import nl.quarara.esp.language.TranslationHelperImpl;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.esp.util.GeneralObjectConverter;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.mail.MailHelper;

import org.apache.axiom.om.OMAttribute;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.impl.OMNamespaceImpl;
import org.apache.axiom.om.impl.builder.StAXOMBuilder;
import org.apache.axiom.om.xpath.AXIOMXPath;

public abstract class ApplicationAdapter {

	/**
	 * Pattern used in applyConversions to left-pad "Conceptnummer" values to nine digits, so 42 is
	 * written as "000000042".
	 */
	private static final String FORMATSTRING = "000000000";
	/**
	 * Field type code for a mapping whose value comes from its fixed value rather than from the
	 * input.
	 */
	private static final String FixedValue = "V";
	/**
	 * Field type code for a CSV mapping that takes the raw value of another column, chosen by
	 * getReferenceCSVColumnId, instead of its own.
	 */
	private static final String FieldReferenceType = "F";
	private static final String KEYFILE = "KEYFILE";
	/**
	 * Marker value that applyTranslationsAndDefaultValues replaces with today's date in the
	 * mapping's format; a "*" field on an odd-field mapping is set to this marker first.
	 */
	private static final String EXECUTING_DATE = "executing_date";
	/**
	 * Prefix of a date conversion instruction; applyConversions returns a value of "0" unchanged
	 * when the mapping's conversion starts with it.
	 */
	public static final String CONVERT_DATE_STRING = "convertDateString";
	/**
	 * Set by _send, which clears it on each call and sets it when the parsed document has no child
	 * element; sendExampleXML reads it to add the empty-XML banner.
	 */
	boolean emptyXML = false;
	/**
	 * Callback that never reports a stop, used wherever the caller offers no way to cancel a run.
	 */
	private static final IsStoppedCallBack dontStop = new IsStoppedCallBack() {
		@Override
		public boolean isStopped() {
			return false;
		}
	};
	/**
	 * Shared converter that splits a mapping's conversion text into instructions and applies each
	 * instruction in turn.
	 */
	private static GeneralObjectConverter generalObjectConverter = new GeneralObjectConverter();
	/**
	 * Last translation definition fetched by primary key; it is overwritten on each lookup and is
	 * only read right after being set.
	 */
	TranslateDefinition translateDefinition;

	protected ApplicationProperty applicationProperty;
	{
		// Assigned in an instance initializer, so subclasses can use it before their own
		// constructor body runs.
		applicationProperty = ApplicationProperty.getInstance();
	}



	public ApplicationAdapter() throws Exception {
		super();
	}

	public abstract DataSource getDataSource(ActionData wrapper)
			throws Exception;

	public abstract DataTarget getDataTarget(ActionData wrapper)
			throws Exception;

	public abstract String getApplicationName();

	/**
	 * Platform line separator, ending each error line written to the CSV error buffer.
	 */
	public static final String EOL = System.getProperty("line.separator");

	/**
	 * Invoice-constant value of the previous XML record for FAKFIS or FAKFMS; it lives on the
	 * instance, so it carries over between files processed by the same adapter.
	 */
	String previousValue = "";
	String actualValue = "";
	String patternStr = " ";
	String replacementStr = "_";
	Pattern pattern = Pattern.compile(patternStr);


	/**
	 * Lines of every translation definition that has at least one line, keyed by definition id;
	 * filled once on the first applyTranslations call and not reloaded afterwards.
	 */
	private HashMap translationTableDetailProxy = null;
	/**
	 * Every translation definition keyed by id, filled together with translationTableDetailProxy;
	 * used for the default value when no line matches.
	 */
	private HashMap translationTableProxy = null;
	/**
	 * Temporary XML files held back during a combined-files Quartz run; moveFiles moves them all
	 * at once and resets the list to null.
	 */
	private ArrayList<File> files = null;
	/**
	 * Set by the Quartz entry point and never reset, so after one Quartz call this adapter
	 * collects combined XML files instead of moving each one immediately.
	 */
	private boolean quartzJob = false;

	/**
	 * Quartz entry point: marks the instance as running under Quartz, then delegates with a
	 * callback that never stops.
	 */
	public void send(ActionData wrapper, String fileName, String extension) throws Exception {
		// use this method for quartz
		quartzJob = true;
		send(wrapper, dontStop, fileName, extension);
	}
	
	/**
	 * Builds the full path without extension from the action and file name, then dispatches on the
	 * extension, ignoring case; any extension other than csv or xml does nothing.
	 */
	public void send(ActionData wrapper, IsStoppedCallBack isStoppedCallBack, String fileName, String extension) throws Exception {
		Log.info("Method send invoked on " + getClass().getName());

		String filePath = getFilePath(wrapper, fileName);
		Log.info("filePath: " + filePath);

		if ("csv".equalsIgnoreCase(extension)) { sendCSVFile(wrapper, isStoppedCallBack, filePath); }
		if ("xml".equalsIgnoreCase(extension)) { sendXMLFile(wrapper, isStoppedCallBack, filePath); }
	}
	
	/**
	 * Imports one CSV file. The file is renamed to a timestamped "sv" name before it is read. Each
	 * line is sent to the data target, and the finally block then moves the file to Processed, or
	 * to NotProcessed for rejected invoice approvals, or to Errors together with an error log.
	 */
	private void sendCSVFile(ActionData wrapper, IsStoppedCallBack isStoppedCallBack, String filePath) throws Exception {
		File file = new File(filePath + ".csv");
		if (!file.exists()) {
			Log.info("Could not find file " + filePath + ".csv");
			return;
		}
		long now = System.currentTimeMillis();

		// Splits the path at the last slash, e.g. filePath "/data/in/orders" and now 123 give
		// fileName "orders" and tmpFile "/data/in/svorders123.csv".
		int index = filePath.lastIndexOf("/");
		String fileName = filePath.substring(index + 1, filePath.trim().length());
		File tmpFile = new File(filePath.substring(0, index + 1) + "sv" + fileName + now + ".csv");
		// The reader below opens tmpFile, so the rename has to happen before the file is read.
		file.renameTo(tmpFile);

		FileReader fileReader = new FileReader(tmpFile);
		BufferedReader in = new BufferedReader(fileReader);
		StringBuffer buffer = new StringBuffer();

		
		// The target is stored on the action so code holding only the action can reach the target
		// used for this file.
		DataTarget dataTarget = getDataTarget(wrapper);
		wrapper.setDataTarget(dataTarget);
		try {
			// The stop callback given to this method is not passed on; the line loop runs with
			// dontStop and no example output.
			send(
					wrapper,
					dataTarget,
					in, buffer,
					dontStop, false);
		} catch (Exception e) {
			// The failure is recorded in the buffer so the finally block treats the file as
			// failed; the exception that block then throws replaces this one.
			buffer.append((e.getMessage() == null ? e.getClass().getName() : e.getMessage()) + EOL);
			throw e;
		} finally {
			in.close();
			
			// Invoice-approval files whose errors contain "returncode: N" go to NotProcessed.
			// Returning from inside finally drops any exception still in flight.
			if ("invoice_approvalsFIS".equalsIgnoreCase(wrapper.getKind()) 
					&& checkInoviceApprovals(buffer, tmpFile, fileName + ".csv")){
				return;
			}
				
			// Error path: removes the partly written batch, moves the input to Errors, writes the
			// buffer as a log next to the input, mails if enabled, then moves the log to Errors
			// and throws.
			if (buffer.length() > 0) {
				deleteBatch(dataTarget, wrapper);
				
				File targetFolder = new File(new File(ApplicationProperty.getInstance().getFileRootPath()), "Errors");
				File newFile = new File(targetFolder, tmpFile.getName());
				FileHelper.renameFile(newFile, tmpFile);

				// E.g. filePath "/data/in/orders" and now 123 give the log
				// "/data/in/orders123errors.csv".
				File errorLog = new File(filePath + now + "errors.csv");
				FileOutputStream errorLogOutputStream = new FileOutputStream(errorLog);
				// getBytes uses the platform default charset, so the log is written in that
				// encoding.
				errorLogOutputStream.write(buffer.toString().getBytes());
				
				targetFolder = new File(new File(ApplicationProperty.getInstance().getFileRootPath()), "Errors");
				
				errorLogOutputStream.close();
				newFile = new File(targetFolder, errorLog.getName());

				if (EmailProperty.getInstance().isEMAILActive()) {
					mail(false, wrapper);
				}
				
				FileHelper.renameFile(newFile, errorLog);

				throw new Exception("Problem occurred while processing " + tmpFile + ".   See " + newFile + " for details.");
			}
	
			// Success path: a failed move to Processed mails a failure and throws before the
			// target is closed; a successful move mails success and then closes.
			File targetFolder = new File(new File(ApplicationProperty.getInstance().getFileRootPath()), "Processed");
			File newFile = new File(targetFolder, tmpFile.getName());
			if (!tmpFile.renameTo(newFile)) {
				if (EmailProperty.getInstance().isEMAILActive()) {
					mail(false, wrapper);
				}
				
				throw new Exception("Could not rename " + tmpFile + " to " + newFile);
			}
			
			if (EmailProperty.getInstance().isEMAILActive()) {
				mail(true, wrapper);
			}
			
			// Close failures are appended to the buffer as XML error elements rather than thrown.
			dataTargetClose(dataTarget, buffer, null);

		}
	}

	/**
	 * Dry run of a CSV import. The file is read in place without renaming, and each line's mapped
	 * fields go into a text report that is returned. Nothing reaches the real target, and a
	 * missing file is reported as text instead of an exception.
	 */
	public String sendExampleCSV(ActionData wrapper, String fileName, String extension) throws Exception {
		String filePath = getFilePath(wrapper, fileName);
		
		File file = new File(filePath + ".csv");
		if (!file.exists()) {
			return "Could not find file " + filePath + ".csv";
		}
		
		FileReader fileReader = new FileReader(filePath + ".csv");
		BufferedReader in = new BufferedReader(fileReader);
		StringBuffer buffer = new StringBuffer();
	
		// Report-only target: the line loop calls init(String) once per line in example mode,
		// which numbers each record. Values are appended as "field = value" lines, while write and
		// close do nothing.
		DataTarget dataTarget = new DataTarget() {
			int number = 0;
			public void init(ActionData wrapper)throws Exception {
			}
			public void init(String dummy)throws Exception {
				++number;
				buffer.append("   **************************************************************\n");
				buffer.append("** Mutatie volgnummer "+number+"\n");
				buffer.append("   **************************************************************\n");
			}

			public void setValue(String finfield, String value)
					throws Exception {
				buffer.append("  "+finfield+" = "+value+"\n");
			}
	
			public void write(String level) throws Exception {
			}
	
			public void close()throws Exception {
			}
		};
		// FileReader decodes the file with this default charset, so the printed name shows which
		// encoding the example uses.
		System.out.println(Charset.defaultCharset().displayName());

		send(
				wrapper,
				dataTarget,
				in, buffer,
				dontStop, true);
		
			
		in.close();
		return buffer.toString();
	}
	

	
	/**
	 * Reads CSV lines and maps each one onto the data target. Blank lines and heading lines are
	 * skipped. Each line is tokenized twice: first to capture raw values for field references,
	 * then to map values. A record that fails to write adds a line to the buffer, and the loop
	 * goes on with the next line.
	 */
	@SuppressWarnings("rawtypes")
	private void send(ActionData wrapper, 
			DataTarget dataTarget, 
			BufferedReader in, 
			StringBuffer buffer, 
			IsStoppedCallBack isStoppedCallBack, 
				boolean isExample) throws Exception {
		// The filter holds the action's filters and tests the raw values that the reader collects
		// for each line.
		FilterInterface filter = getFilter(wrapper);
		dataTarget.init(wrapper);
		Mapping[] mappingArray = getMappingDataWrapperArray(wrapper);
		String firstLine = null;

		String line = in.readLine();
		String inputAttribute = "";

		DefaultReader reader = new DefaultReader(wrapper.getKind(), getApplicationName());

		// The stop callback is polled once before each line, so a stop leaves the rest of the file
		// unread.
		while (line != null && !isStoppedCallBack.isStopped()) {
			Log.debug(line);
			// Blank lines are skipped before the heading check, so they do not count as heading
			// lines.
			if (line.trim().length() == 0) {
				line = in.readLine();
				continue;
			}
			if (firstLine == null && wrapper.getHeading()) {
				for (int i = 0; i < wrapper.getHeadingLines(); i++) {
					firstLine = line;
					line = in.readLine();
				}
				continue;
			}

			// Raw values from the previous line are cleared, so the filter only sees fields set
			// for this line.
			reader.clearValues();
			if(isExample) {
				dataTarget.init("");
			}
			
			// First pass: stores each column's unescaped value by position, so a mapping can point
			// at any column through its 1-based getFieldReferenceID.
			Tokenizer tokenizer = new Tokenizer(line, wrapper.getSeparation());
			String[] fieldReferenceValues = new String[mappingArray.length];
			for (int i = 0; i < mappingArray.length; i++) {
				Mapping mapping = mappingArray[i];

				String value = "";
				boolean skip = false;
				if (tokenizer.hasMoreTokens()) {
					value = tokenizer.nextToken().trim();
					value = unEscape(value);
					fieldReferenceValues[i] = value;
				}
			}
			
			// FAKFIS and FAKFMS take the invoice constant by 0-based index from a plain split;
			// String.split reads the separator as a regular expression. E.g. separator ";" and
			// invoiceConstantId "2" pick the third column.
			if ("FAKFIS".equalsIgnoreCase(getApplicationName()) || "FAKFMS".equalsIgnoreCase(getApplicationName())){
				String[] inputAttributes = line.split(wrapper.getSeparation());
				inputAttribute = inputAttributes[Integer.parseInt(wrapper.getInvoiceConstantId())];
			}
			
			// A fresh tokenizer restarts at the first column for the mapping pass.
			tokenizer = new Tokenizer(line, wrapper.getSeparation());
			
			// Only columns already handled in this pass are filled, so a type "F" reference to a
			// later column reads null.
			String[] csvValues = new String[mappingArray.length];
			for (int i = 0; i < mappingArray.length; i++) {
				Mapping mapping = mappingArray[i];

				String value = "";
				boolean skip = false;
				if (tokenizer.hasMoreTokens()) {
					value = tokenizer.nextToken().trim();
					value = unEscape(value);
				}
				
				// With skipZeroBlankField, a blank value or "0" is neither recorded for the filter
				// nor sent to the target, so the field stays unset for this record.
				if (mapping.getSkipZeroBlankField()) {
					if (value.trim().length() == 0) {
						skip = true;
					}
					if (value.trim().equalsIgnoreCase("0")) {
						skip = true;
					}
					if (!skip) {
						reader.setValue(mapping.getField(), value);
						csvValues[i] = value;
						// Three cases: type "F" translates the raw value of column
						// getReferenceCSVColumnId (1-based, e.g. 3 reads csvValues[2]); a non-zero
						// getFieldReferenceID passes that column's first-pass value as the
						// reference value; otherwise the value is translated alone.
						if (FieldReferenceType.equals(mapping.getFieldType())) {
							value = applyTranslationsAndDefaultValues(mapping,
									  	csvValues[(int) (mapping.getReferenceCSVColumnId() - 1)], null, true);
						} else if (mapping.getFieldReferenceID() != 0) {
							value = applyTranslationsAndDefaultValues(mapping,
									value, fieldReferenceValues[(int) (mapping.getFieldReferenceID() - 1)], true);
						} else {
							value = applyTranslationsAndDefaultValues(mapping, value, null, true);
						}
						dataTarget.setValue(mapping.getField(), value);
					}
				} else {
					// Same mapping as above, applied to every value including blanks and "0".
					reader.setValue(mapping.getField(), value);
					csvValues[i] = value;
					if (FieldReferenceType.equals(mapping.getFieldType())) {
						value = applyTranslationsAndDefaultValues(mapping,
								csvValues[(int) (mapping.getReferenceCSVColumnId() - 1)],null, true);
					} else if (mapping.getFieldReferenceID() != 0) {
						value = applyTranslationsAndDefaultValues(mapping,
								value, fieldReferenceValues[(int) (mapping.getFieldReferenceID() - 1)], true);
					} else {
						value = applyTranslationsAndDefaultValues(mapping, value, null, true);
					}
					dataTarget.setValue(mapping.getField(), value);
				}
			}

			// The filter judges the raw, untranslated values, while the target already holds the
			// translated ones.
			try {
				if (!filter.ommit(reader)) {
					if ("FAKFIS".equalsIgnoreCase(getApplicationName())|| 
							"FAKFMS".equalsIgnoreCase(getApplicationName())){
						// FAKFIS and FAKFMS pass the invoice constant to write; other applications
						// pass null.
						dataTarget.write(inputAttribute);
					} else {
						dataTarget.write(null);
					}
				}
			} catch (Exception e) {
				// A failing record does not stop the file: its message and source line are
				// appended to the buffer and the loop continues.
				Log.error(e);
				String message = e.getMessage();
				if (e.getMessage()==null) {
					message = e.getClass().getName();
				}
				
				// The heading line is written once before the first error, then cleared so it is
				// not repeated.
				if (firstLine != null && firstLine.length() > 0) {
					buffer.append("error" + wrapper.getSeparation() + firstLine	+ EOL);
					firstLine = "";
				}
				// Messages starting with "invoiceId:" are logged without the source line.
				if (!message.startsWith("invoiceId:")) {
					buffer.append(message + wrapper.getSeparation() + line	+ EOL);
				} else {
					buffer.append(message + wrapper.getSeparation() + EOL);
				}
			}
			line = in.readLine();
		}
		// After the last line, or after a stop, FAKFIS and FAKFMS get one more write with the
		// marker "closeInvoice".
		if ("FAKFIS".equalsIgnoreCase(getApplicationName())|| "FAKFMS".equalsIgnoreCase(getApplicationName())){
			dataTarget.write("closeInvoice");
		}

	}

	/**
	 * Imports an XML document received through a web service. Input and user are checked first.
	 * The action's web-service record is created if missing and is validated twice. The XML is
	 * then run through the stream import, and the record's key is reset to 0 afterwards whether or
	 * not processing failed.
	 */
	@SuppressWarnings("rawtypes")
	public void sendWebFile(ActionData wrapper, String xml, String userId) throws Exception {
		if (xml.isEmpty()){
			throw new Exception("Fout tijdens validatie: reden 10");
		}
		 
		if (userId == null || userId.trim().length() == 0) {
			throw new Exception("Fout tijdens validatie: reden 11");
		}

        // The int cast keeps the low 32 bits of System.nanoTime(), so the token can be negative;
        // secondValidationWebServices compares the stored token with this value.
        Integer token = (int)System.nanoTime();
        WebServicesAction webServicesAction = null;
        WebServicesActionDataBean bean = new WebServicesActionDataBean();
        
        // A missing record is created with this call's token. The record is then read again, so
        // webServicesAction always holds the stored row.
        try {
            webServicesAction = WebServicesActionManagerFactory.getInstance().findByPrimaryKey(wrapper.getId());
        } catch (FinderException e) {
	        bean.setWebServicesActionId(wrapper.getId());
	        bean.setWebServicesToken(token.intValue());
	     	WebServicesActionManagerFactory.getInstance().create(bean);
        }
    	webServicesAction = WebServicesActionManagerFactory.getInstance().findByPrimaryKey(wrapper.getId());

		WebServicesAction webServicesActionRecord = firstValidationWebServices(wrapper, userId, token.intValue(), webServicesAction, bean);
		// pre-process steps
		secondValidationWebServices(wrapper, userId, token.intValue(), webServicesAction, bean, webServicesActionRecord);

		ColumnDefinition[] columnDefinitions = DefinitionsReader.getColumnDefinitions(wrapper.getKind(), wrapper.getApplication().toLowerCase());
		
		columnDefinitions = getUsedColumnDefintions(wrapper, columnDefinitions);
		DataTarget dataTarget;
		// With combined files the target stored on the action is reused, so several inputs write
		// into one target; it is created and stored on first use.
		if (wrapper.getCombineFiles()) {
			dataTarget = wrapper.getDataTarget();
			if (dataTarget == null) {
				dataTarget = getDataTarget(wrapper);
				wrapper.setDataTarget(dataTarget);
			}
		} else {
			dataTarget = getDataTarget(wrapper);
		}
		
		// Send record from webservice call for processing
		StringBuffer buffer = new StringBuffer();
		// The XML text is turned into bytes with the platform default charset before it is parsed.
		InputStream is = new ByteArrayInputStream(xml.getBytes());
		try {
			// The key reset sits in finally so a failing import still leaves the record with key
			// 0, which the next call's key check requires.
			send(wrapper, dataTarget, is, buffer, dontStop);
		} finally {
			// Process steps
			finalStepWebServicesResetforNextStep(wrapper, userId, token.intValue(), bean, webServicesActionRecord);
		}
		if (buffer.length() > 0) {
			throw new Exception("Problem occurred while processing the records:" + buffer);
		}
	}

	/**
	 * Imports one XML file: chooses the target (shared when combining files), parses and maps the
	 * file, then moves it to Errors with a log or to Processed. In a combined Quartz run the move
	 * is postponed and the file is added to the held-back list.
	 */
	private void sendXMLFile(ActionData wrapper, IsStoppedCallBack isStoppedCallBack, String filePath) throws Exception {
		DataTarget dataTarget;
		if (wrapper.getCombineFiles()) {
			dataTarget = wrapper.getDataTarget();
			if (dataTarget == null) {
				dataTarget = getDataTarget(wrapper);
				wrapper.setDataTarget(dataTarget);
			}
		} else {
			dataTarget = getDataTarget(wrapper);
		}

		String extension = ".xml";
		// getTemporaryFile supplies the file that is read and moved, and getNow supplies the
		// timestamp for the error-log name.
		FileInProgress file = new FileInProgress(filePath, extension);
		if (!file.exists()) {
			Log.info("Could not find file " + filePath + extension);
			return;
		}
		
		StringBuffer buffer = new StringBuffer();
		InputStream is = new FileInputStream(file.getTemporaryFile());
		
		send(wrapper, dataTarget, is, buffer, isStoppedCallBack);
		// Invoice-approval files whose errors contain "returncode: N" go to NotProcessed and skip
		// the error handling below.
		if ("invoice_approvalsFIS".equalsIgnoreCase(wrapper.getKind()) 
				&& checkInoviceApprovals(buffer, file.getTemporaryFile(), file.getFileNameWithExtension())){
			return;
		}

		// On errors, files held back earlier in a combined run go to NotProcessed, the batch is
		// deleted, and moveToError moves this file and always throws.
		if (buffer.length() > 0) {
			if (files != null) {
				moveFiles(wrapper, true);
			}
			deleteBatch(dataTarget, wrapper);
			moveToError(wrapper, buffer, file.getTemporaryFile(), filePath, file.getNow());
		} else {
			// Combined files in a Quartz run are kept in files until moveFiles handles them
			// together; all other runs move the file to Processed now.
			if (wrapper.getCombineFiles() && quartzJob) {
				if (files == null) {
					files = new ArrayList<File>();
				}
				files.add(file.getTemporaryFile());
			} else {
				moveToProcessed(wrapper, file.getTemporaryFile());
			}
		}
	}

	/**
	 * Only the invoiceFIS and generalLedgerFIS kinds with an InvoiceDataTarget or
	 * GeneralLedgerDataTarget delete their batch; any other kind or target is left untouched.
	 */
	public void deleteBatch(DataTarget dataTarget, ActionData wrapper)
			throws Exception {
		if ("invoiceFIS".equalsIgnoreCase(wrapper.getKind())
		   ||"generalLedgerFIS".equalsIgnoreCase(wrapper.getKind())	){
			if (dataTarget instanceof InvoiceDataTarget) {
				InvoiceDataTarget inv = (InvoiceDataTarget) dataTarget;
				inv.deleteBatch();
			} else	if (dataTarget instanceof GeneralLedgerDataTarget) {
				GeneralLedgerDataTarget gl = (GeneralLedgerDataTarget) dataTarget;
				gl.deleteBatch();
			}
		}
	}

	/**
	 * Moves every held-back file, to NotProcessed through FileHelper on error, otherwise to
	 * Processed, which mails once per file when mail is active. files must not be null, and it is
	 * reset to null afterwards.
	 */
	public void moveFiles(ActionData wrapper, boolean error) throws Exception {
		Iterator iterator = files.iterator();
		while (iterator.hasNext()) {
			File file = (File) iterator.next();
			if (error) {
				FileHelper.moveToNotProcessed(file);
			} else {
				moveToProcessed(wrapper, file);
			}
		}
		files = null;
		
	}

	private void moveToNotProcessed(File tmpFile) throws Exception {
		File targetFolder = new File(new File(ApplicationProperty.getInstance().getFileRootPath()), "NotProcessed");
		// Drops the first two and the last seventeen characters of the name and appends ".xml"; a
		// name shorter than nineteen characters makes substring throw.
		String newField = tmpFile.getName().substring(2, tmpFile.getName().length() - 17);
		File newFile = new File(targetFolder, newField + ".xml");
		FileHelper.renameFile(newFile, tmpFile);
	}
	

	@SuppressWarnings({ "unused" })
	private void moveToProcessed(ActionData wrapper, File tmpFile) throws Exception {
		File targetFolder = new File(new File(ApplicationProperty.getInstance().getFileRootPath()), "Processed");
		File newFile = new File(targetFolder, tmpFile.getName());
		if (!tmpFile.renameTo(newFile)) {
			if (EmailProperty.getInstance().isEMAILActive()) {
				mail(false, wrapper);
			}
			
			throw new Exception("Could not rename " + tmpFile + " to " + newFile);
		}
		if (EmailProperty.getInstance().isEMAILActive()) {
			mail(true, wrapper);
		}
	}

	/**
	 * Moves a file into Errors under its current name through FileHelper.
	 */
	private void moveToError(File tmpFile) throws Exception {
		File targetFolder = new File(new File(ApplicationProperty.getInstance().getFileRootPath()), "Errors");
		File newFile = new File(targetFolder, tmpFile.getName());
		FileHelper.renameFile(newFile, tmpFile);
	}
	
	/**
	 * Moves the input to Errors and writes the buffer, wrapped in an errors root element, as
	 * filePath + now + "errors.xml" (e.g. "/in/orders123errors.xml"). That log is also moved to
	 * Errors, the failure is mailed if active, and the method always ends by throwing.
	 */
	private void moveToError(ActionData wrapper, StringBuffer buffer, File tmpFile, String filePath, long now) throws Exception {
		File targetFolder = new File(new File(ApplicationProperty.getInstance().getFileRootPath()), "Errors");
		File newFile = new File(targetFolder, tmpFile.getName());
		FileHelper.renameFile(newFile, tmpFile);

		File errorLog = new File(filePath + now + "errors.xml");
		FileOutputStream errorLogOutputStream = new FileOutputStream(errorLog);
		// The declaration states ISO-8859-1, while getBytes uses the platform default charset.
		errorLogOutputStream.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\" standalone=\"yes\"?>\n<errors>".getBytes());
		errorLogOutputStream.write(buffer.toString().getBytes());
		errorLogOutputStream.write("\n</errors>".getBytes());
		
		targetFolder = new File(new File(ApplicationProperty.getInstance().getFileRootPath()), "Errors");
		if (EmailProperty.getInstance().isEMAILActive()) {
			mail(false, wrapper);
		}
		errorLogOutputStream.close();
		newFile = new File(targetFolder, errorLog.getName());
		FileHelper.renameFile(newFile, errorLog);

		throw new Exception("Problem occurred while processing " + tmpFile + ". See " + newFile + " for details.");
	}


	/**
	 * The buffer holds the messages of failed writes; when one contains "returncode: N", the file
	 * is moved to NotProcessed as "N" + fileName and true tells the caller to stop handling the
	 * file.
	 */
	private boolean checkInoviceApprovals(StringBuffer buffer, File tmpFile, String fileName) throws Exception {
		File targetFolder = new File(new File(ApplicationProperty.getInstance().getFileRootPath()), "NotProcessed");
		if (buffer.toString().contains("returncode: N")) {
			File newFile = new File(targetFolder, "N" + fileName);
			FileHelper.renameFile(newFile, tmpFile);
			return true;
		}	
		return false;
	}
	
	
	
	/**
	 * Dry run of an XML import: the file is parsed in place, and a report target turns every
	 * mapped field into an indented "field = value" line. The report text is returned, and a
	 * missing file is returned as a message instead of an exception.
	 */
	public String sendExampleXML(ActionData wrapper, String fileName, String extension) throws Exception {
		
		String filePath = getFilePath(wrapper, fileName);
		
		File file = new File(filePath + ".xml");
		if (!file.exists()) {
			return "Could not find file " + file.getName();
		}

		StringBuffer buffer = new StringBuffer();

		// Report target for XML: init prints a banner per record, skipping null and "level-" names
		// and using only a separator line for "invoices". setValue prints indented lines, and
		// close adds an end-of-job banner.
		DataTarget dataTarget = new DataTarget() {
			int indent = 3;
			public void init(ActionData wrapper)throws Exception {
			}
			public void init(String level)throws Exception {
				if(level == null || level.startsWith("level-") ){
					return;
				}
				if (level.equals("invoices")) {
					buffer.append("   ***********************************************\n");
				} else {
					buffer.append("   ***********************************************\n");
					buffer.append("   ** "+level+"\n");
					buffer.append("   ***********************************************\n");
				}
			}

			// Empty, "level-" and "invoices" names are internal markers and are left out of the
			// report.
			public void setValue(String finfield, String value) throws Exception {
				if(finfield == null 
						|| "".equals(finfield)
						|| finfield.startsWith("level-")
						|| finfield.equals("invoices")){
					return;
				}
				indent();
				buffer.append(finfield+" = "+value+"\n");
			}

			public void write(String level) throws Exception {
			}

			public void close()throws Exception {
				buffer.append("   **************************************************************\n");
				buffer.append("   ** EOJ\n");
				buffer.append("   **************************************************************\n");
			}
			private void indent(){
				for(int i =0; i <indent; ++i) {
					buffer.append("  ");
				}
				
			}
		};

		FileInputStream fileInputStream = new FileInputStream(file);
		send(
				wrapper,
				dataTarget,
				(InputStream) fileInputStream, buffer, dontStop);
		// emptyXML is instance state that only _send sets; the stream import used here does not
		// change it.
		if (emptyXML) {
			buffer.append("   **************************************************************\n");
			buffer.append("   ** Lege XML aangeleverd \n");
			buffer.append("   **************************************************************\n");
		}
		return buffer.toString();
	}


	/**
	 * Stream import. It parses the XML into an Axiom tree with namespaces on and external entities
	 * off, and groups the mappings into records, each starting at an "R" mapping. Each group node
	 * then gets, per record, its matching sub-elements mapped and written with the marker
	 * "invoices". Write failures are appended to the buffer as XML error elements.
	 */
	private void send(
			ActionData actionData,
			DataTarget dataTarget,
			InputStream is,
			StringBuffer buffer,
			IsStoppedCallBack isStoppedCallBack)
			throws Exception {
		
		XMLInputFactory factory = XMLInputFactory.newInstance();
		
		factory.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE,	Boolean.TRUE);
		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		
		XMLStreamReader parser = factory.createXMLStreamReader(is);

		StAXOMBuilder builder = new StAXOMBuilder(parser);
		OMElement documentElement = builder.getDocumentElement();

		
		// The first child element is only used as the origin shown when closing the target fails.
		OMElement element = documentElement.getFirstElement();
		
		String root =  actionData.getRoot();
		DefaultReader reader = new DefaultReader(actionData.getKind(), getApplicationName());
		// Mappings are read in mappingId, levelId, fieldId order, so each record's "R" mapping
		// comes first in its group; the first mapping overall must be an "R", or recordMappings is
		// still null.
		Collection mappingCollection = actionData.getMappingsCollection(QueryFactory.create("fieldType!='N'", "mappingId,levelId,fieldId"));
		ArrayList records = new ArrayList();
		ArrayList recordMappings = null;
		for (Iterator iterator=mappingCollection.iterator();iterator.hasNext();){
			Mapping mapping = (Mapping) iterator.next();
			if (REC.equals(mapping.getFieldType())) {
				recordMappings = new ArrayList();
				records.add(recordMappings);
			}
			recordMappings.add(mapping);
		}
		
		Structure structure = null;
		// Structure paths are keyed by sequence number as text and looked up with a record
		// mapping's mappingId, so each sequence must equal the mappingId of its record.
		Collection structureCollection=actionData.getStructuresCollection(QueryFactory.create("description!=''"));
		
		HashMap structurePaths = new HashMap();
		for (Iterator iterator=structureCollection.iterator();iterator.hasNext();){
			structure = (Structure) iterator.next();
				structurePaths.put(String.valueOf(structure.getSequence()), structure.getPath());
		}
		
		// A blank root counts as no root. A root without a leading slash gets one, so "orders"
		// becomes "/orders".
		if(root!= null && root.trim().length() == 0 ){
			root = null;
		}
		if (root != null) {
			if(!root.startsWith("/")) {
				root = "/"+root;
			}
			if(root.endsWith("/")) {
				root = root.substring(0,root.length());
			}
			int x = root.lastIndexOf("/");
		}
	
		Iterator elements;
		// With a root, every node it selects is a group; without one the whole document element is
		// the only group.
		if (root != null) {
			elements = getElements(documentElement, root);
		} else {
			ArrayList el = new ArrayList(1);
			el.add(documentElement);
			elements = el.iterator();
		}
		// The target is initialized once for the whole document, not once per group.
		dataTarget.init(actionData);
		
		while (elements.hasNext()) {
			StringBuffer tempBuffer = new StringBuffer();
			OMElement groupElement = (OMElement) elements.next();
			for (int i = 0; i < records.size(); i++){
				ArrayList mappings = (ArrayList)records.get(i); 
				Mapping recordMapping = (Mapping) mappings.get(0);
				// Sub-elements are found with the structure path made relative to the group's
				// absolute path, so the structure path has to be an absolute path into the same
				// document.
				String recordPath = recordMapping.getXMLPath();
				String structurePath = (String)structurePaths.get(String.valueOf(recordMapping.getMappingId()));
				Iterator iter =getElements(groupElement, getRelativePath(structurePath, getAbsolutePath(groupElement)));
				while (iter.hasNext()) {
					OMElement subElement = (OMElement) iter.next();
					dataTarget.init(recordMapping.getField());
					String absolutePathElement = getAbsolutePath(subElement);
					String levelPath = "";
					String value = "";
					String fieldName = "";
					for (int j = 1; j < mappings.size(); j++) {
						Mapping mapping = (Mapping) mappings.get(j);
						
						// An "L" mapping sets the level path for the fields after it. An absolute
						// level path is used as is; otherwise it is appended to the record path.
						// E.g. record "/inv/line", level "amount" and field "value" give
						// "/inv/line/amount/value".
						if (LEV.equals(mapping.getFieldType())) {
							levelPath = mapping.getXMLPath();
						} else {
							tempBuffer.setLength(0);
							if (levelPath.startsWith("/")) {
								tempBuffer.append(levelPath);
							} else {
								tempBuffer.append(recordPath);
								if (levelPath.length() > 0) {
									tempBuffer.append("/");
									tempBuffer.append(levelPath);
								}
							}
							tempBuffer.append("/");
							tempBuffer.append(mapping.getXMLPath());
							String absolutePath = tempBuffer.toString();
							
							// The absolute field path is rewritten relative to the current
							// sub-element before it is evaluated.
							String relativePath = getRelativePath(absolutePath, absolutePathElement);
							value = "";
								
							fieldName = mapping.getField();
							// Odd fields read nothing from the XML; their value comes from
							// defaults, fixed values or the execution-date marker.
							if (!mapping.getOddField()) {
								value = getValue(groupElement, subElement, relativePath);
							}
							reader.setValue(fieldName, value);

							// A field reference looks up the referenced mapping's XML path in the
							// database and reads it from the same sub-element as the reference
							// value for correlation conversions.
							if (mapping.getFieldReferenceID() != 0) {
								String xmlPath = getXMLPath(mapping);
								String newValue = getValue(groupElement, subElement, xmlPath);
								value = applyTranslationsAndDefaultValues(mapping, value, newValue, true);
							} else {
								value = applyTranslationsAndDefaultValues(mapping, value, null, true);
							}
							dataTarget.setValue(fieldName, value);
						}

						// For FAKFIS and FAKFMS, a change of the invoice-constant field against
						// the previous non-blank value triggers write("FAK") before the rest of
						// the record is mapped.
						if (("FAKFIS".equalsIgnoreCase(getApplicationName()) || "FAKFMS".equalsIgnoreCase(getApplicationName()))
								&& fieldName.equals(actionData.getInvoiceConstantField())) {
							actualValue = value;
							if (previousValue.trim().length() < 1) {
								previousValue = actualValue;
							} else if (!actualValue.equals(previousValue)) {
								dataTarget.write("FAK");
								previousValue = actualValue;
							}
						}
					}
					// Every sub-element ends with a write tagged "invoices"; a failure is logged
					// as an error element and the next sub-element is still processed.
					try {
						dataTarget.write("invoices");
					} catch (Exception e) {
						buffer.append("\n\t<error>\n\t\t<message>");
						String message = e.getMessage();
						buffer.append(message);
						buffer.append("</message>");
						buffer.append("\n\t</error>");
					}
				}
			}
		}
		// The input stream is closed here, so callers must not reuse it.
		is.close();
		// With combined files neither batch deletion nor close happens here.
		if (!actionData.getCombineFiles()) {
			if (buffer.length() > 0) {
				deleteBatch(dataTarget, actionData);
			}
			dataTargetClose(dataTarget, buffer, element);
		}
	}

	/**
	 * 
	 * @param path the path used to locate a node
	 * @param reference the path where the search starts a node
	 * @return a relative path between source and target
	 */
	public static String getRelativePath(String path, String reference) {
		// Paths that do not start with "/" are already relative and are returned unchanged.
		if (!path.startsWith("/")) {
			return path;
		}
		// Without a usable absolute reference, such as null, "/" or a relative one, the path is
		// returned unchanged.
		if(reference == null || (reference.length() < 2) || !reference.startsWith("/")) {
			return path;
		}
		// Prefix case: "/a/b/c" against reference "/a/b" gives "c", and a path equal to the
		// reference gives ".".
		if (path.startsWith(reference)) {
			path = path.substring(reference.length());
			if (path.startsWith("/")) {
				path = path.substring(1);
			}
			if (path.length() == 0) {
				path = ".";
			}
			return path;
		}
		// Segment walk: shared leading segments are dropped. At the first difference, one "../" is
		// added for that reference segment and for each one after it, then the rest of the path
		// follows. E.g. "/a/x/y" against "/a/b/c" gives "../../x/y".
		StringTokenizer pts = new StringTokenizer(path, "/", false);
		StringTokenizer rts = new StringTokenizer(reference, "/", false);
		
		StringBuffer buffer = new StringBuffer();
		while (pts.hasMoreTokens()) {
			String pt = pts.nextToken();
			if (rts
					.hasMoreTokens()) {
				String rt = rts.nextToken();
				if (pt.equals(rt)) {
					continue;
				}
				buffer.append("../");
				while (rts
						.hasMoreTokens()) {
					rts.nextToken();
					buffer.append("../");
				}
				buffer.append(pt);
				while (pts
						.hasMoreTokens()) {
					pt = pts.nextToken();
					buffer.append("/");
					buffer.append(pt);
				}
			} else {
				// Reference exhausted: the remaining path segments are appended as they are.
				buffer.append(pt);
				while (pts.hasMoreTokens()) {
					pt = pts.nextToken();
					buffer.append("/");
					buffer.append(pt);
				}
			}
		}
		// Path exhausted first: each leftover reference segment adds "../", e.g. "/a/b" against
		// "/a/b/c/d" gives "../../".
		while (rts
				.hasMoreTokens()) {
			rts.nextToken();
			buffer.append("../");
		}
		return buffer.toString();
	}

	/**
	 * @return the absolute path to the node
	 */
	private String getAbsolutePath(OMElement elm) {
		// Built from local names while walking up through parent elements, so prefixes and
		// positions are lost; e.g. a line element under inv under root gives "/root/inv/line".
		StringBuffer buffer = new StringBuffer();
		buffer.append(elm.getLocalName());
		while(elm.getParent() != null 
				&& elm.getParent() instanceof OMElement) {
			elm = (OMElement) elm.getParent();
			buffer.insert(0,elm.getLocalName()+"/");
		}
		return "/"+buffer.toString();
	}

	/**
	 * This method is used for processing an import file. 
	 * ActionData ({@link ActionData}) specifies settings how to 
	 * process the data. 
	 * The DataTarget implements the write operation 
	 * to the database
	 * 
	 */
	private void _send(ActionData actionData, DataTarget dataTarget,
			File xmlFile, StringBuffer buffer, IsStoppedCallBack isStoppedCallBack) throws Exception {
		
		// Turns the flat mapping list into a MappingWrapper tree using a stack. "R" closes an open
		// level and record and attaches to the new top, "L" closes an open level, and fields
		// attach to the top. E.g. R1, f1, L1, f2, R2 gives root{R1{f1, L1{f2}}, R2}, so records
		// never nest.
		Mapping[] mappings = retrieveMappingDataWrapperArray(actionData);

		Stack mappingStack = new Stack();
		MappingWrapper rootWrapper = new MappingWrapper();
		Mapping mapping;
		mappingStack.push(rootWrapper);
		Mapping parentMapping;
		for (int i = 0; i < mappings.length; ++i) {
			mapping = mappings[i];
			String type = mapping.getFieldType();
			// Type "N" mappings are left out of the tree.
			if (NOT.equals(type) ) {
				continue;
			}
			MappingWrapper wrapper = new MappingWrapper();
			wrapper.mapping = mapping;
			if (REC.equals(type)) {
				if (
						(parentMapping = ((MappingWrapper) mappingStack.peek()).mapping) != null
								&&
								LEV.equals(parentMapping.getFieldType())
						) {
					mappingStack.pop();
				}
				if (
						(parentMapping = ((MappingWrapper) mappingStack.peek()).mapping) != null
								&&
								REC.equals(parentMapping.getFieldType())
								) {
					mappingStack.pop();
				}
				((MappingWrapper) mappingStack.peek()).addMappingWrapper(wrapper);
				mappingStack.push(wrapper);
			} else if (LEV.equals(type)) {
				if ((parentMapping = ((MappingWrapper) mappingStack.peek()).mapping) != null && LEV.equals(parentMapping.getFieldType())) {
					mappingStack.pop();
				}
				((MappingWrapper) mappingStack.peek()).addMappingWrapper(wrapper);
				mappingStack.push(wrapper);
			} else {
				((MappingWrapper) mappingStack.peek()).addMappingWrapper(wrapper);
			}
		}


		FileInputStream fileInputStream = new FileInputStream(xmlFile);
			
		XMLInputFactory factory = XMLInputFactory.newInstance();
		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		XMLStreamReader parser = factory.createXMLStreamReader(fileInputStream);

		StAXOMBuilder builder = new StAXOMBuilder(parser);
		OMElement documentElement = builder.getDocumentElement();

		OMElement element = documentElement.getFirstElement();
		// Cleared on each call, so emptyXML describes only the latest document.
		emptyXML = false;
		if( element != null) {
		
		String root =  actionData.getRoot();
		DefaultReader reader = new DefaultReader(actionData.getKind(), getApplicationName());
		FilterInterface filter= getFilter(actionData);

		// E.g. root "orders/order" becomes "/orders/order", with rootElementWithSlash "order/" and
		// rootLevel 2; these guide the recursive send through the segments already matched by the
		// root.
		String rootElementWithSlash = null;
		int rootLevel = 1;
		if(root != null && root.trim().length() == 0 ){
			root = null;
		}
		if (root != null) {
			if(!root.startsWith("/")) {
				root = "/"+root;
			}
			if(root.endsWith("/")) {
				root = root.substring(0,root.length());
			}
			int x = root.lastIndexOf("/");
			rootElementWithSlash = root.substring(x+1)+"/";
			StringTokenizer tokenizer = new StringTokenizer(root,"/",false);
			rootLevel = tokenizer.countTokens();
		}
		// With a root, each selected node gets its own init and a recursion with an empty level
		// stack. Without one, the recursion starts at the first child element rather than the
		// document element.
		if (root != null && root.trim().length() > 0) {
			Iterator elements = getElements(documentElement, root);
			while (elements.hasNext()) {
				OMElement groupElement = (OMElement) elements.next();
				dataTarget.init(actionData);
				send(new Stack(), groupElement, dataTarget, rootWrapper, buffer, isStoppedCallBack, reader, filter, root, rootElementWithSlash, rootLevel);
			}
		} else {
			dataTarget.init(actionData);
			send(new Stack(), element, dataTarget, rootWrapper, buffer, isStoppedCallBack, reader, filter, root, rootElementWithSlash, rootLevel);
		}
		} else {
			// A document with no child element writes nothing and records an error element in the
			// buffer.
			emptyXML = true;
			fileInputStream.close();
			buffer.append("\n\t<error>\n\t\t<message>");
			String message = "Lege XML aangeleverd";
			buffer.append(message);
			buffer.append("</message>");
			buffer.append("\n\t</error>");
		}
		// Closing is left out when files are combined, as in the stream import.
		if (!actionData.getCombineFiles()) {
			dataTargetClose(dataTarget, buffer, element);
		}
	}




	/**
	 * Closes the target and turns a failure into an XML error element holding the message (or
	 * class name), each stack frame and the serialized element. The element is consumed while it
	 * is serialized.
	 */
	private void dataTargetClose(DataTarget dataTarget, StringBuffer buffer, OMElement element)
			throws XMLStreamException {
		try {
			dataTarget.close();
		} catch (Exception e) {
			buffer.append("\n\t<error>\n\t\t<message>");
			String message = e.getMessage();
			if (e.getMessage()==null) {
				message = e.getClass().getName();
			}
			buffer.append(message);
			buffer.append("</message>");

			buffer.append("\n\t\t<stackTrace>");
			StackTraceElement[] stackTraceElementArray = e.getStackTrace();
			for(int i = 0; i < stackTraceElementArray.length; ++i) {
				buffer.append("\n\t\t\t<element>");
				buffer.append(stackTraceElementArray[i].toString());
				buffer.append("</element>");
			}
			buffer.append("\n\t\t</stackTrace>");
			buffer.append("\n\t\t<origin>");
			buffer.append(element.toStringWithConsume());
			buffer.append("\n\t\t</origin>");
			buffer.append("\n\t</error>");
		}
	}
	

	/**
	 * Returns all of the action's mappings, including type "N", in mappingId, levelId, fieldId
	 * order.
	 */
	private Mapping[] retrieveMappingDataWrapperArray(ActionData actionData) throws Exception {
		Collection mcOut = new ArrayList();
		Collection mc = actionData.getMappingsCollection(QueryFactory.create("", "mappingId,levelId,fieldId"));
		Iterator mcIterator = mc.iterator();
		boolean firstRecord = true;
		while ( mcIterator.hasNext()) {
			Mapping mapping = (Mapping)mcIterator.next();
			if (firstRecord) {
				mcOut.add(mapping);
				firstRecord = false;
			} else {
				mcOut.add(mapping);
			}
		}

		return (Mapping[]) mcOut.toArray(new Mapping[mcOut.size()]);
	}



	
	public void mail(boolean good, ActionData wrapper) throws Exception {
		// a definition without mail address gets no status mail
		if (wrapper.getEmailAdress().trim().length() == 0) {
			return;
		}
		// The run time in day-month-year form goes into the message heading.
		Date date = new Date();
		Format formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		String formatedDate = formatter.format(date);
		
		// HTML template with placeholders &1 to &6 for process type, extension, description, file,
		// application and status.
		String mailText = "<!DOCTYPE html><html>"
						+ "<head><meta charset=\"ISO-8859-1\"><title>eMapping</title>"
						+ "</head><body><h1>"
						+ "Status bericht"
						+ "</h1><h2>"
						+ "De &1 &2 &3 &4 voor &5 is op "
						+ formatedDate + " &6" + " \t</h2>" + "</body></html>";

		
		// The process type is translated through the language helper, while the other fields are
		// inserted as they are.
		mailText = mailText.replaceAll("&1", new TranslationHelperImpl().translate(wrapper.getProcessType()));
		mailText = mailText.replaceAll("&2", wrapper.getExtension());
		mailText = mailText.replaceAll("&3", wrapper.getDescription());
		mailText = mailText.replaceAll("&4", wrapper.getFile());
		mailText = mailText.replaceAll("&5", wrapper.getApplication().trim());

		
		EmailProperty properties = EmailProperty.getInstance();
		
		MailHelper mailHelper;
		// Credentials are passed to MailHelper only when both user and password are non-blank;
		// otherwise the server is used without login.
		if (properties.getUser().trim().equals("") || properties.getPassword().trim().equals("") ){
			mailHelper = new MailHelper(properties.getSmtp(), properties.getSmtpServerPoort());
		} else {
			mailHelper = new MailHelper(properties.getSmtp(), properties.getSmtpServerPoort(),
										properties.getUser(), properties.getPassword());
	
		}
		
		// A failure mail is sent whenever mail is called with good false, and a success mail only
		// when the action asks to mail always; otherwise nothing is sent.
		if (!good) {
			mailText = mailText.replaceAll("&6", "<p style=\"color:#FF0000;\">beeindigd met fouten.</p>");
			mailHelper.sendMessage(EmailProperty.getInstance()
					.getEmailFromAdress(), wrapper.getEmailAdress().trim(),
					null, null, "eMapping Status bericht", mailText);
		} else if (good && wrapper.getMailAlways() ){
			mailText = mailText.replaceAll("&6", "<p style=\"color:#32CD32;\">goed uitgevoerd.</p>");
			mailHelper.sendMessage(EmailProperty.getInstance()
					.getEmailFromAdress(), wrapper.getEmailAdress().trim(),
					null, null, "eMapping Status bericht", mailText);
		}
	}

	/**
	 * Builds a small XElement tree and prints it to standard output. The third factuur element has
	 * an attribute but no value and no children, so it prints as a self-closing tag.
	 */
	public static void main(String[] args) throws Exception {

		XElement root = new XElement(null,"root");
		XElement data = root.createChild("data");
		data.addAttrtibute("owner","Piet");
		
		XElement factuur= data.createChild("factuur");
		factuur.setValue("factuurwaarde1");
		
		factuur= data.createChild("factuur");
		factuur.setValue("factuurwaarde2");

		factuur= data.createChild("factuur");
		factuur.addAttrtibute("nummer","123");


		
		root.fillStream(System.out);
		
		System.out.println("done");
	}

	/**
	 * Prints an element tree as rough XML to standard output, recursing into children. Attribute
	 * values are not escaped, and each element is discarded after printing, so the tree cannot be
	 * read again afterwards.
	 */
	private static void iter(OMElement element) {
		System.out.print("<" + element.getLocalName());
		Iterator it = element.getAllAttributes();
		while (it.hasNext()) {
			OMAttribute attribute = (OMAttribute) it.next();
			String name = attribute.getLocalName();
			String value = attribute.getAttributeValue();
			System.out.print(" " + name + "=\"" + value + "\"");
		}
		it = element.getChildElements();
		if (it.hasNext()) {
			System.out.println(">");
			while (it.hasNext()) {
				iter((OMElement) it.next());
			}
			System.out.println("</" + element.getLocalName() + ">");
		} else {
			System.out.println("/>");
		}
		element.discard();
	}

	/**
	 * Field type codes: "R" starts a record and "L" a level within it, and the XML readers and
	 * writers and the column selection leave out "N" mappings.
	 */
	private static final String REC="R", LEV="L", NOT="N";
	
	/**
	 * Recursive step of _send over the mapping tree. It initializes the target with the current
	 * level, then walks the node's children. Child nodes push their path, select matching elements
	 * and recurse; leaf fields are read relative to the element. The node is written after the
	 * loop, so its children's records are written before it.
	 */
	private void send(Stack levels, 
	                  OMElement element, 
	                  DataTarget dataTarget, 
	                  MappingWrapper wrapper, 
	                  StringBuffer buffer,
	                  IsStoppedCallBack isStoppedCallBack, 
	                  DefaultReader reader, 
	                  FilterInterface filter,
	                  String rootLevelString,  
	                  String rootElementNameWithSlash, 
	                  int rootLevel) throws Exception {
		
		MappingWrapper[] mappingWrappers = wrapper.getMappings();
		// The top of the level stack is the XML path of the innermost record or level being
		// processed; at the outermost call it is null.
		dataTarget.init(levels.isEmpty() ? null : (String) levels.peek());
		// Raw values are cleared for each node, so the filter only sees fields set since the last
		// recursion.
		reader.clearValues();
		for (int i = 0; i < mappingWrappers.length; i++) {
			MappingWrapper mappingWrapper = mappingWrappers[i];
			if (mappingWrapper.hasMappings()) {
				String path = mappingWrapper.getMapping().getXMLPath();
				
				levels.push(path);
				// A path that is not part of the configured root is selected below the current
				// element. A path that is part of the root is already matched, so the same element
				// is passed down with the root's first segment removed.
				if (rootLevelString == null || !rootLevelString.startsWith(path)) {
					// A path ending in the root element's name means the current element itself,
					// e.g. "/orders/order" with "order/" becomes ".".
					if (rootElementNameWithSlash != null 
							&& (path + "/").endsWith(rootElementNameWithSlash)) {
						path = ".";
					}
					Iterator iter = getElements(element, path);
					while (iter.hasNext()) {
						System.out.println("Path="+path+", Element=" + element.toString().substring(0, element.toString().indexOf("<", 2)-1));
						OMElement subElement = (OMElement) iter.next(); 
						System.out.println(">>Invoke_send "+path+" ["+levels.size()+"] mapping="+mappingWrapper.getMapping().getField()+", mappings.length="+mappingWrapper.getMappings().length);
						send(levels, subElement, dataTarget, mappingWrapper, buffer, isStoppedCallBack, reader, filter, rootLevelString, rootElementNameWithSlash, rootLevel);
						System.out.println("<<Invoke_send "+path+" ["+levels.size()+"]");
						// Each sub-element is closed once its subtree has been sent.
						subElement.close(true);
					}
				} else {
					// E.g. root "/orders/order" and path "/orders" give newRootLevel "order"; a
					// root with no further slash gives null.
					String newRootLevel = null;
					int x = rootLevelString.indexOf("/",1);
					if (x > 0 && x < rootLevelString.length()) {
						newRootLevel = rootLevelString.substring(x+1);
					}
					System.out.println(">>Invoke send "+path+" ["+levels.size()+"] mapping="+mappingWrapper.getMapping().getField()+", mappings.length="+mappingWrapper.getMappings().length);
					send(levels, element, dataTarget, mappingWrapper, buffer, isStoppedCallBack, reader, filter, newRootLevel, rootElementNameWithSlash, rootLevel);
					System.out.println("<<Invoke send "+path+" ["+levels.size()+"]");
				}

				levels.pop();
			} else {
				// A level node without children has nothing to map.
				if ("L".equals(mappingWrapper.mapping.getFieldType())) {
					continue;
				}
				Mapping mapping = mappingWrapper.getMapping();
				
				String path = mapping.getXMLPath().trim();
				// Above the root depth, each missing level adds "../", e.g. rootLevel 2 and an
				// empty stack turn "amount" into "../../amount".
				if(levels.size() < rootLevel) {
					for (int j = rootLevel-levels.size(); j > 0 ; --j) {
						path = "../"+path;
					}
				}
				String value = "";
				String fieldName = mappingWrapper.getMapping().getField();
				if (!mapping.getOddField()) {
					value = getValue(element, element, path);
				}
				reader.setValue(fieldName, value);

				// This path passes no reference value, so correlation conversions get null.
				value = applyTranslationsAndDefaultValues(mappingWrapper.getMapping(), value, null, true);
				dataTarget.setValue(fieldName, value);
			}
		}
		try {
			// The filter sees the raw values gathered since this node's last clear.
			if (!filter.ommit(reader)) {
				dataTarget.write(levels.isEmpty() ? null : (String) levels.peek());
			}
		} catch (Exception e) {
			buffer.append("\n\t<error>\n\t\t<message>");
			String message = e.getMessage();
			if (e.getMessage()==null) {
				message = e.getClass().getName();
			}
			buffer.append(message);
			buffer.append("</message>");

			buffer.append("\n\t\t<stackTrace>");
			StackTraceElement[] stackTraceElementArray = e.getStackTrace();
			for(int i = 0; i < stackTraceElementArray.length; ++i) {
				buffer.append("\n\t\t\t<element>");
				buffer.append(stackTraceElementArray[i].toString());
				buffer.append("</element>");
			}
			buffer.append("\n\t\t</stackTrace>");
			buffer.append("\n\t\t<origin>");
			buffer.append(element.toStringWithConsume());
			buffer.append("\n\t\t</origin>");
			buffer.append("\n\t</error>");
		}
	}

	public void retrieve(ActionData wrapper) throws Exception {
		retrieve(wrapper, dontStop);
	}


	/**
	 * Exports the action's data to a temporary "tmp#" file, defaults the extension to csv on the
	 * action, and renames the file once it is complete. The finished file is then sent by FTP when
	 * the action asks for it; a failed upload throws the server's reply as a user error.
	 */
	public void retrieve(ActionData wrapper, IsStoppedCallBack isStoppedCallBack) throws Exception {
		Log.info("Method retrieve invoked on " + getClass().getName());
		String filePath = getFilePath(wrapper, null);

		if (wrapper.getExtension() == null || wrapper.getExtension().compareTo("") == 0) {
			wrapper.setExtension("csv");
		}
		Log.info("filePath: " + filePath + "." + wrapper.getExtension());

		if ("csv".equalsIgnoreCase(wrapper.getExtension())) { retrieveCSVFile(wrapper, isStoppedCallBack, filePath); }
		if ("xml".equalsIgnoreCase(wrapper.getExtension())) { retrieveXMLFile(wrapper, isStoppedCallBack, filePath); }
		
		// Sending to FTP
		if (wrapper.getFTPUse()){
			FTPHelper ftpHelper = new FTPHelper(wrapper, filePath);
			if (!ftpHelper.putFile()) {				
				throw new UserErrorMessage(ftpHelper.getReplyString());
			}
		}
	}

	/**
	 * Web-service export: requires a user id, writes the XML using the filter parameters from the
	 * call, and returns the bytes of the renamed file.
	 */
	public byte[] retrieveWebFile(ActionData wrapper, String webFilterParms, String userId) throws IOException, Exception {
		if (userId == null || userId.trim().length() == 0) {
			throw new Exception("Fout tijdens validatie: reden 7");
		}

		String filePath = getFilePath(wrapper, null);
		// the export file loses its temporary prefix when it is complete
		String filePathRoot = filePath.replace("tmp#", "") + ".xml";
		
		retrieveXMLFile(wrapper, dontStop, filePath, webFilterParms);

		// Get file for client access
		Path path = Paths.get(filePathRoot);
		return Files.readAllBytes(path);
	}

	/**
	 * Stores this call's token and user and resets the key to 0, which the next call's second
	 * validation requires.
	 */
	public void finalStepWebServicesResetforNextStep(ActionData wrapper, String userId, long token, WebServicesActionDataBean bean,
			WebServicesAction webServicesActionRecord) throws Exception {
		bean.setWebServicesActionId(wrapper.getId());
		bean.setWebServicesToken(token);
		bean.setWebServicesUserId(userId);
		bean.setWebServicesKey(0);
		webServicesActionRecord.update(bean);
	}

	/**
	 * Checks that the user exists and may use web services, then stores this call's token on the
	 * action record while keeping its stored key and user. A failed update is reported as reason
	 * 9; a missing user surfaces as the finder's own exception.
	 */
	public WebServicesAction firstValidationWebServices(ActionData wrapper, String userId, long token, WebServicesAction webServicesAction,
			WebServicesActionDataBean bean) throws Exception {
		UserManager userManager = UserManagerFactory.getInstance();
		User user = userManager.findByPrimaryKey(userId);
		if (!user.getWebServices()) {
			throw new Exception("Fout tijdens validatie: reden 8");
		}
		WebServicesActionManager webServicesActionManager = WebServicesActionManagerFactory.getInstance();
		WebServicesAction webServicesActionRecord = webServicesActionManager.findByPrimaryKey(wrapper.getId());
		bean.setWebServicesActionId(wrapper.getId());
		bean.setWebServicesToken(token);
		bean.setWebServicesKey(webServicesActionRecord.getWebServicesKey());
		bean.setWebServicesUserId(webServicesActionRecord.getWebServicesUserId());
		try {
			webServicesActionRecord.update(bean);
		} catch (Exception e) {
			throw new Exception("Fout tijdens validatie: reden 9");

		}
		return webServicesActionRecord;
	}

	/**
	 * Rereads the record and checks, in order, that the user may use web services, that a token is
	 * set, that no key is set, and that the stored token is this call's. A call whose token was
	 * overwritten by another call in between fails the last check.
	 */
	public void secondValidationWebServices(ActionData wrapper, String userId, long token, WebServicesAction webServicesAction,
			WebServicesActionDataBean bean, WebServicesAction webServicesActionRecord) throws Exception {
		// Security check
		try {
			webServicesAction = WebServicesActionManagerFactory.getInstance().findByPrimaryKey(wrapper.getId());
		} catch (Exception e) {
			throw new Exception("Fout tijdens validatie: reden 1");
		}
		
		// Any failure in this block, including the inner reason 2, leaves the catch as reason 3.
		try {
			UserManager userManager = UserManagerFactory.getInstance();
			User user = userManager.findByPrimaryKey(userId);
			if (!user.getWebServices()) {
				throw new Exception("Fout tijdens validatie: reden 2");
			}
		} catch (Exception e) {
			// User id value does not exist or web services are not active
			throw new Exception("Fout tijdens validatie: reden 3");
		}

		if (webServicesAction.getWebServicesToken() == 0) {
			throw new Exception("Fout tijdens validatie: reden 4");
		}
		
		if (webServicesAction.getWebServicesKey() != 0) {
			throw new Exception("Fout tijdens validatie: reden 5");
		}

		if (webServicesAction.getWebServicesToken() != token) {
			throw new Exception("Fout tijdens validatie: reden 6");
		}
		
        // A non-zero key marks the record as in use until finalStepWebServicesResetforNextStep
        // sets it back to 0.
        Integer key = (int)System.nanoTime();
		bean.setWebServicesActionId(wrapper.getId());
		bean.setWebServicesToken(token);
		bean.setWebServicesUserId(userId);
		bean.setWebServicesKey(key.intValue());
		webServicesActionRecord.update(bean);
	}

	/**
	 * XML export driven by web filter parameters. The source is copied through the filter into a
	 * temporary table and read back in level-break order. Each row then walks all mappings: record
	 * mappings open and close tags, field mappings write attributes or child elements. The output
	 * is written to a "tmp#" file that is renamed on success.
	 */
	private void retrieveXMLFile(ActionData wrapper, IsStoppedCallBack isStoppedCallBack, String xmlPath, String webFilterParms) throws IOException, Exception {
		ColumnDefinition[] columnDefinitions = DefinitionsReader.getColumnDefinitions(wrapper.getKind(), wrapper.getApplication().toLowerCase());
		columnDefinitions = getUsedColumnDefintions(wrapper, columnDefinitions);

		ConnectionProvider provider = DBPersistenceManager.getConnectionProvider("emap");
		DBConnection dbConnection = provider.getConnection();
		// The temporary table name is the provider prefix plus "TMP" plus the action kind, so runs
		// of the same kind reuse one table.
		String tableName = provider.getPrefix() + "TMP" + wrapper.getKind().trim();
		String encoding = wrapper.getEncoding();

		// Dropping first clears leftovers of an earlier run; a failed drop, e.g. when the table
		// does not exist, is ignored.
		dropTempTable(dbConnection, tableName);
		createTempTable(dbConnection, tableName, columnDefinitions);
		
		File file = new File(xmlPath+"."+wrapper.getExtension());
		if (!file.exists()) {
			file.createNewFile();
		}

		FileOutputStream fileOutputStream = new FileOutputStream(file);
		// The stream writes in the action's encoding, and the same encoding is named in the XML
		// declaration.
		PrintStream out = new PrintStream(fileOutputStream, true, encoding);
		
		// Filter values marked "$PARM" plus a sequence are replaced by the matching entries of
		// webFilterParms.
		FilterInterface filter = getFilter(wrapper, webFilterParms);
		DataSource dataSource = getDataSource(wrapper);
		dataSource.init(filter);
		// Only rows that pass the filter are copied into the temporary table.
		fillTempTable(filter, wrapper, isStoppedCallBack, dbConnection, dataSource, tableName, columnDefinitions);
		
		DataSource dataSourceOrderedTempTable = getDataSourceFromOrderedTempTable(wrapper, dbConnection, tableName);

		HashMap previousValues = new HashMap();
		Collection mappingCollection = wrapper.getMappingsCollection(QueryFactory.create("fieldType <> 'N'", "mappingId, levelId, fieldId"));

		String[] currentPath = new String[0];
		boolean completed = false;
		try {
			String skipUntilFieldType;
			writeXMLFirstLine(out, encoding);
			dataSourceOrderedTempTable.init(null);
			
			boolean tagOpen = false;
			long actionId = wrapper.getId();
			while (dataSourceOrderedTempTable.hasNext(null, actionId)) {
				skipUntilFieldType = null;
				for (Iterator iterator = mappingCollection.iterator(); iterator.hasNext();) {
					Mapping mapping = (Mapping) iterator.next();
					// After a mapping is not mapped for this row, mappings are skipped up to the
					// next "R" mapping, so that record's fields are also left out.
					if (skipUntilFieldType != null && !skipUntilFieldType.equals(mapping.getFieldType())) {
						continue;
					}
					
					boolean doMap = doMap(mapping, dataSourceOrderedTempTable, previousValues);
					if (doMap) {
						skipUntilFieldType = null;
						if (REC.equals(mapping.getFieldType())) {
							// The path is split into tag names; e.g. "\orders\order" becomes
							// ["orders", "order"].
							String path = mapping.getXMLPath().replace('\\', '/');
							if (path.startsWith("/")) {
								path = path.substring(1);
							}
							String[] newPath = path.split("/");
							int lastEqualTag=-1;
							// lastEqualTag ends as the index of the last tag shared with the open
							// path, or -1 when none is shared.
							for (int i = 0; i < newPath.length && i < currentPath.length && newPath[i].equals(currentPath[i]); ++i) {
								lastEqualTag=i;
							}
							if (tagOpen) {
									out.append(">");
									tagOpen=false;
							}
							// When the new path is at least as long as the open one and goes
							// deeper than the shared part, the shared part grows by one. E.g. open
							// [orders, order] and new [orders, order, line] nest line inside
							// order, while new [orders, order] closes order and opens a sibling.
							if ((newPath.length>lastEqualTag+1)&&(newPath.length>=currentPath.length)) {
									++lastEqualTag;
							}
							// Closes open tags from the deepest one down to lastEqualTag.
							for (int i = currentPath.length - 1; i >= 0 && i>=lastEqualTag ; --i) {
								out.println();
								indent(out, i);
								out.append("</");
								out.append(currentPath[i]);
								out.append(">");
							}
							// Opens the new tags from lastEqualTag on; the last one is left
							// without ">" so attribute mappings can still add to it.
							for (int i = lastEqualTag<0?0:lastEqualTag; i < newPath.length; ++i) {
								out.println();
								indent(out, i);
								out.append("<");
								out.append(newPath[i]);
								if (i < newPath.length - 1) {
									out.append(">");
								}
							}
							currentPath = newPath;
							tagOpen = true;
						} else if (!NOT.equals(mapping.getFieldType())) {
							
						
						String value = "";
						// "V" and "D" fields write the fixed value, "*" fields write today's date
						// converted from "eeyymmdd" to the mapping format, and other fields read
						// the temporary-table value and translate it.
						if (FixedValue.equals(mapping.getFieldType())) {
							value = mapping.getFixedValue();
						}else if ("D".equals(mapping.getFieldType())) {
							value = mapping.getFixedValue();
						} else     if ("*".equals(mapping.getFieldType())) {
							Calendar calendar = Calendar.getInstance();
							SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
							String currentDate = formatter.format(calendar.getTime());
							value = DateConverter.convert("eeyymmdd", mapping.getFormat(), currentDate);
						} else {
							// String.valueOf turns a null column value into the text "null" before
							// translation.
							value = String.valueOf(dataSourceOrderedTempTable.getValue(mapping.getField()));
							value = applyTranslationsAndDefaultValues(mapping, value, null, false);
						}
						String fieldOrAtributeName = mapping.getXMLPath();
						// Names starting with "@" are written into the still-open start tag, so
						// attribute mappings must come before the record's first element field,
						// which closes that tag.
						if (fieldOrAtributeName.startsWith("@")) {
							out.append(" ");
							out.append(fieldOrAtributeName.substring(1));
							out.append("=\"");
							out.append(escapeForXML(value));
							out.append("\"");
						} else {
							if (tagOpen) {
								out.append(">");
								tagOpen=false;
							}
							out.println();
							// Field elements are indented one level deeper than the record tag.
							indent(out, currentPath.length + 1);
							out.append("<");
							out.append(fieldOrAtributeName);
							out.append(">");
							out.append(escapeForXML(value));
							out.append("</");
							out.append(fieldOrAtributeName);
							out.append(">");
						}
					 }
					} else {
						skipUntilFieldType = REC;
						continue;
					}
				}
			}

			// After the last row, the pending start tag and every open tag are closed from the
			// inside out.
			if (tagOpen) {
				out.append(">");
				tagOpen=false;
			}
			for (int i = currentPath.length - 1; i >= 0; --i) {
				out.println();
				indent(out, i);
				out.append("</");
				out.append(currentPath[i]);
				out.append(">");
			}
			
			completed = true;
		} finally {
			// Resources are released before the rename, so the file is complete when it loses its
			// "tmp#" prefix.
			dataSourceOrderedTempTable.close();
			provider.returnConnection(dbConnection);
			dataSource.close();
			out.close();
			if (completed) {
				file = renameFile(file);
			}
			// An export that never opened a record tag leaves no file behind, whether or not it
			// was renamed.
			if (currentPath.length == 0 && file.exists()) {
				file.delete();
			}
			if (EmailProperty.getInstance().isEMAILActive()) {
				mail(completed, wrapper);
			}
		}
	}

	/**
	 * Writes a CSV export straight from the data source: an optional heading, then one line for
	 * each row that passes the filter, with every mapping (type "N" included) as a column. The
	 * "tmp#" file is renamed only after all rows are written, and the outcome is mailed when mail
	 * is active.
	 */
	private void retrieveCSVFile(ActionData wrapper, IsStoppedCallBack isStoppedCallBack, String filePath) throws IOException, Exception {
		File file = new File(filePath + "." + wrapper.getExtension());
		if (!file.exists()) {
			file.createNewFile();
		}
		FileWriter fstream = new FileWriter(file);
		BufferedWriter out = new BufferedWriter(fstream);

		Mapping[] mappingDataWrapperArray = getMappingDataWrapperArray(wrapper);
		
		DataSource dataSource = getDataSource(wrapper);
		Log.debug("Datasource received");
		boolean completed = false;
		try {

			if (wrapper.getHeading()) {
				writeCSVHeaderLine(wrapper, out, mappingDataWrapperArray);
			}
			FilterInterface filter = getFilter(wrapper);
			dataSource.init(filter);
			
			long actionId = wrapper.getId();
			String dataLibrary = wrapper.getDataLibrary();
			// The stop callback is checked before each row; a stopped run still counts as
			// completed and is renamed.
			while (dataSource.hasNext(null, actionId) && !isStoppedCallBack.isStopped()) {
				Log.debug("Record received");
				if (!filter.ommit(dataSource)) {
					writeCSVDataLine(wrapper, out, mappingDataWrapperArray, dataSource);
				}
			}
			completed = true;
		} finally {
			dataSource.close();
			out.close();
			if (completed) {
				file = renameFile(file);
			}
			if (EmailProperty.getInstance().isEMAILActive()) {
				mail(completed, wrapper);
			}
		}
	}

	/**
	 * Removes every "tmp#" from the path, replacing an existing file of that name; e.g.
	 * "/out/tmp#orders.xml" becomes "/out/orders.xml". The new File is returned even if the rename
	 * fails.
	 */
	private File renameFile(File file) throws IOException, Exception {
		// renaming
		String path = file.getPath();
		String newPath = path.replace("tmp#", "");
		File newFile = new File(newPath);
		if(newFile.exists()) {
			newFile.delete();
		}
		file.renameTo(newFile);
		return newFile;
	}

	/**
	 * This method is used for retrieving an export file.
	 * 
	 */
	protected void writeCSVHeaderLine(ActionData wrapper,
			BufferedWriter out,
			Mapping[] mappingDataWrapperArray) throws Exception {
		// A non-blank column head is used trimmed; otherwise the field name becomes the header.
		for (int i = 0; i < mappingDataWrapperArray.length; ++i) {
			if (i > 0) {
				out.write(wrapper.getSeparation());
			}
			if (mappingDataWrapperArray[i].getColumnHead().trim().length() > 0) {
				out.write(mappingDataWrapperArray[i].getColumnHead().trim());
			} else {
				out.write(mappingDataWrapperArray[i].getField());
			}
		}
		// The line ending comes from the action, so the exported line endings do not depend on the
		// platform.
		String endLine = wrapper.getEndOfLineCharSequence();
		out.write(endLine);
	}

	/**
	 * This method is used for retrieving an export file.
	 * 
	 */
	protected void writeCSVDataLine(ActionData wrapper,
			BufferedWriter out,
			Mapping[] mappingDataWrapperArray,
			DataSource dataSource) throws Exception {
		for (int i = 0; i < mappingDataWrapperArray.length; ++i) {
			if (i > 0) {
				out.write(wrapper.getSeparation());
			}
			Mapping mappingDataWrapper = mappingDataWrapperArray[i];
			// Each value is read, translated and then quoted according to the mapping's wrap
			// setting.
			String value = getValue(wrapper.getKind(), dataSource, mappingDataWrapper);
			out.write(escapeForCSV(value, wrapper.getSeparation(),mappingDataWrapper.getWrapField()));
		}
		String endLine = wrapper.getEndOfLineCharSequence();
		out.write(endLine);
	}


	/**
	 * JSON variant of the XML export, sharing its temporary-table staging and level-break
	 * ordering. Each opened path segment writes "{" and each closed one "}". Element fields are
	 * written as quoted name-value pairs, each preceded by a comma.
	 */
	private void retrieveJSONFile(ActionData wrapper, IsStoppedCallBack isStoppedCallBack, String xmlPath) throws IOException, Exception {
		ColumnDefinition[] columnDefinitions = DefinitionsReader.getColumnDefinitions(wrapper.getKind(), wrapper.getApplication().toLowerCase());
		columnDefinitions = getUsedColumnDefintions(wrapper, columnDefinitions);

		ConnectionProvider provider = DBPersistenceManager.getConnectionProvider("emap");
		DBConnection dbConnection = provider.getConnection();
		String tableName = provider.getPrefix() + "TMP" + wrapper.getKind().trim();
		String encoding = wrapper.getEncoding();

		dropTempTable(dbConnection, tableName);
		createTempTable(dbConnection, tableName, columnDefinitions);
		
		File file = new File(xmlPath+"."+wrapper.getExtension());
		if (!file.exists()) {
			file.createNewFile();
		}

		FileOutputStream fileOutputStream = new FileOutputStream(file);
		PrintStream out = new PrintStream(fileOutputStream, true, encoding);
		
		FilterInterface filter = getFilter(wrapper);
		DataSource dataSource = getDataSource(wrapper);
		dataSource.init(filter);
		fillTempTable(filter, wrapper, isStoppedCallBack, dbConnection, dataSource, tableName, columnDefinitions);
		
		DataSource dataSourceOrderedTempTable = getDataSourceFromOrderedTempTable(wrapper, dbConnection, tableName);

		HashMap previousValues = new HashMap();
		Collection mappingCollection = wrapper.getMappingsCollection(QueryFactory.create("fieldType <> 'N'", "mappingId, levelId, fieldId"));

		String currentPath[] = new String[0];
		boolean completed = false;
		try {
			String skipUntilFieldType;
			// The output starts with an array bracket before any record is written.
			out.print("[");
			dataSourceOrderedTempTable.init(null);
			
			boolean tagOpen = false;
			long actionId = wrapper.getId();
			while (dataSourceOrderedTempTable.hasNext(null, actionId)) {
				skipUntilFieldType = null;
				for (Iterator iterator = mappingCollection.iterator(); iterator.hasNext();) {
					Mapping mapping = (Mapping) iterator.next();
					if (skipUntilFieldType != null && !skipUntilFieldType.equals(mapping.getFieldType())) {
						continue;
					}
					
					boolean doMap = doMap(mapping, dataSourceOrderedTempTable, previousValues);
					if (doMap) {
						skipUntilFieldType = null;
						if (REC.equals(mapping.getFieldType())) {
							String path = mapping.getXMLPath().replace('\\', '/');
							if (path.startsWith("/")) {
								path = path.substring(1);
							}
							String[] newPath = path.split("/");
							int lastEqualTag = -1;
							for (int i = 0; i < newPath.length && i < currentPath.length && newPath[i].equals(currentPath[i]); ++i) {
								lastEqualTag=i;
							}
							if (tagOpen) {
									out.append(">");
									tagOpen=false;
							}
							if ((newPath.length > lastEqualTag + 1) && (newPath.length >= currentPath.length)) {
									++lastEqualTag;
							}
							for (int i = currentPath.length - 1; i >= 0 && i>=lastEqualTag ; --i) {
								out.println();
								indent(out, i);
								out.append("}");
							}
							for (int i = lastEqualTag<0 ? 0 : lastEqualTag; i < newPath.length; ++i) {
								out.println();
								indent(out, i);
								out.append("{");
							}
							currentPath = newPath;
							// For each level a json start bracket is needed
							tagOpen = true;
						} else if (!NOT.equals(mapping.getFieldType())) {
							String value = "";
							if (FixedValue.equals(mapping.getFieldType())) {
								value = mapping.getFixedValue();
							}else if ("D".equals(mapping.getFieldType())) {
								value = mapping.getFixedValue();
							} else     if ("*".equals(mapping.getFieldType())) {
								Calendar calendar = Calendar.getInstance();
								SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
								String currentDate = formatter.format(calendar.getTime());
								value = DateConverter.convert("eeyymmdd", mapping.getFormat(), currentDate);
							} else {
								// Values are translated in the export direction, as in the XML
								// writer.
								value = String.valueOf(dataSourceOrderedTempTable.getValue(mapping.getField()));
								value = applyTranslationsAndDefaultValues(mapping, value, null, false);
							}
							String fieldOrAtributeName = mapping.getXMLPath();
							if (fieldOrAtributeName.startsWith("@")) {
								out.append(" ");
								out.append(fieldOrAtributeName.substring(1));
								out.append("=\"");
								out.append(escapeForXML(value));
								out.append("\"");
							} else {
								if (tagOpen) {
									out.append(">");
									tagOpen=false;
								}
								out.append(",");
								out.println();
								indent(out, currentPath.length + 1);
								out.append("\"");
								out.append(fieldOrAtributeName);
								out.append("\": \"");
								// Values are escaped with the XML entity rules.
								out.append(escapeForXML(value));
								out.append("\"");
							}
						}
					} else {
						skipUntilFieldType = REC;
						continue;
					}
				}
			}

			if (tagOpen) {
				out.append(">");
				tagOpen=false;
			}
			for (int i = currentPath.length - 1; i >= 0; --i) {
				out.println();
				indent(out, i);
				out.append("</");
				out.append(currentPath[i]);
				out.append(">");
			}
			
			completed = true;
		} finally {
			dataSourceOrderedTempTable.close();
			provider.returnConnection(dbConnection);
			dataSource.close();
			out.close();
			if (completed) {
				file = renameFile(file);
			}
			if (currentPath.length == 0 && file.exists()) {
				file.delete();
			}
			if (EmailProperty.getInstance().isEMAILActive()) {
				mail(completed, wrapper);
			}
		}
	}

	/**
	 * XML export with the action's own filters. It runs the same steps as the web variant: staging
	 * in the temporary table, reading back ordered by level-break fields, and opening and closing
	 * record tags as the record mappings change. It ends with a rename on success, removal of a
	 * file that never opened a record tag, and a status mail.
	 */
	private void retrieveXMLFile(ActionData wrapper, IsStoppedCallBack isStoppedCallBack, String xmlPath) throws IOException, Exception {
		ColumnDefinition[] columnDefinitions = DefinitionsReader.getColumnDefinitions(wrapper.getKind(), wrapper.getApplication().toLowerCase());
		columnDefinitions = getUsedColumnDefintions(wrapper, columnDefinitions);

		ConnectionProvider provider = DBPersistenceManager.getConnectionProvider("emap");
		DBConnection dbConnection = provider.getConnection();
		String tableName = provider.getPrefix() + "TMP" + wrapper.getKind().trim();
		String encoding = wrapper.getEncoding();

		dropTempTable(dbConnection, tableName);
		createTempTable(dbConnection, tableName, columnDefinitions);
		
		File file = new File(xmlPath+"."+wrapper.getExtension());
		if (!file.exists()) {
			file.createNewFile();
		}

		FileOutputStream fileOutputStream = new FileOutputStream(file);
		PrintStream out = new PrintStream(fileOutputStream, true, encoding);
		
		FilterInterface filter = getFilter(wrapper);
		DataSource dataSource = getDataSource(wrapper);
		dataSource.init(filter);
		fillTempTable(filter, wrapper, isStoppedCallBack, dbConnection, dataSource, tableName, columnDefinitions);
		
		DataSource dataSourceOrderedTempTable = getDataSourceFromOrderedTempTable(wrapper, dbConnection, tableName);

		HashMap previousValues = new HashMap();
		// Only non-"N" mappings take part, in mappingId, levelId, fieldId order, which fixes the
		// order of tags and fields in the output.
		Collection mappingCollection = wrapper.getMappingsCollection(QueryFactory.create("fieldType <> 'N'", "mappingId, levelId, fieldId"));

		String[] currentPath = new String[0];
		boolean completed = false;
		try {
			String skipUntilFieldType;
			writeXMLFirstLine(out, encoding);
			dataSourceOrderedTempTable.init(null);
			
			boolean tagOpen = false;
			long actionId = wrapper.getId();
			while (dataSourceOrderedTempTable.hasNext(null, actionId)) {
				skipUntilFieldType = null;
				for (Iterator iterator = mappingCollection.iterator(); iterator.hasNext();) {
					Mapping mapping = (Mapping) iterator.next();
					if (skipUntilFieldType != null && !skipUntilFieldType.equals(mapping.getFieldType())) {
						continue;
					}
					
					// doMap decides per row whether a record mapping starts a new tag, based on
					// its conditions and level breaks.
					boolean doMap = doMap(mapping, dataSourceOrderedTempTable, previousValues);
					if (doMap) {
						skipUntilFieldType = null;
						if (REC.equals(mapping.getFieldType())) {
							String path = mapping.getXMLPath().replace('\\', '/');
							if (path.startsWith("/")) {
								path = path.substring(1);
							}
							String[] newPath = path.split("/");
							int lastEqualTag=-1;
							for (int i = 0; i < newPath.length && i < currentPath.length && newPath[i].equals(currentPath[i]); ++i) {
								lastEqualTag=i;
							}
							if (tagOpen) {
									out.append(">");
									tagOpen=false;
							}
							// E.g. open [orders, order, line] and new [orders] share index 0 only;
							// all three tags are closed and a new orders tag is opened.
							if ((newPath.length>lastEqualTag+1)&&(newPath.length>=currentPath.length)) {
									++lastEqualTag;
							}
							for (int i = currentPath.length - 1; i >= 0 && i>=lastEqualTag ; --i) {
								out.println();
								indent(out, i);
								out.append("</");
								out.append(currentPath[i]);
								out.append(">");
							}
							for (int i = lastEqualTag<0?0:lastEqualTag; i < newPath.length; ++i) {
								out.println();
								indent(out, i);
								out.append("<");
								out.append(newPath[i]);
								if (i < newPath.length - 1) {
									out.append(">");
								}
							}
							currentPath = newPath;
							tagOpen = true;
						} else if (!NOT.equals(mapping.getFieldType())) {
							String value = "";
							if (FixedValue.equals(mapping.getFieldType())) {
								value = mapping.getFixedValue();
							}else if ("D".equals(mapping.getFieldType())) {
								value = mapping.getFixedValue();
							} else     if ("*".equals(mapping.getFieldType())) {
								Calendar calendar = Calendar.getInstance();
								SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
								String currentDate = formatter.format(calendar.getTime());
								value = DateConverter.convert("eeyymmdd", mapping.getFormat(), currentDate);
							} else {
								// Values come from the temporary table by sanitized column name.
								value = String.valueOf(dataSourceOrderedTempTable.getValue(mapping.getField()));
								value = applyTranslationsAndDefaultValues(mapping, value, null, false);
							}
							String fieldOrAtributeName = mapping.getXMLPath();
							if (fieldOrAtributeName.startsWith("@")) {
								out.append(" ");
								out.append(fieldOrAtributeName.substring(1));
								out.append("=\"");
								out.append(escapeForXML(value));
								out.append("\"");
							} else {
								if (tagOpen) {
									out.append(">");
									tagOpen=false;
								}
								out.println();
								indent(out, currentPath.length + 1);
								out.append("<");
								out.append(fieldOrAtributeName);
								out.append(">");
								out.append(escapeForXML(value));
								out.append("</");
								out.append(fieldOrAtributeName);
								out.append(">");
							}
						}
					} else {
						skipUntilFieldType = REC;
						continue;
					}
				}
			}

			if (tagOpen) {
				out.append(">");
				tagOpen=false;
			}
			for (int i = currentPath.length - 1; i >= 0; --i) {
				out.println();
				indent(out, i);
				out.append("</");
				out.append(currentPath[i]);
				out.append(">");
			}
			
			completed = true;
		} finally {
			dataSourceOrderedTempTable.close();
			provider.returnConnection(dbConnection);
			dataSource.close();
			out.close();
			if (completed) {
				file = renameFile(file);
			}
			if (currentPath.length == 0 && file.exists()) {
				file.delete();
			}
			if (EmailProperty.getInstance().isEMAILActive()) {
				mail(completed, wrapper);
			}
		}
	}
	
	/**
	 * Writes one tab per nesting level.
	 */
	private void indent(PrintStream out, int i) {
		for (int j = 0; j < i; ++j) {
			out.append("\t");
		}
	}

	/**
	 * Decides whether a mapping applies to the current row. Its conditions must pass. With no
	 * level breaks every row applies; otherwise the row applies when any level-break field differs
	 * from its last stored value. E.g. breaks on Invoice over rows A, A, B give true, false, true.
	 */
	@SuppressWarnings("rawtypes")
	private boolean doMap(Mapping mapping, DataSource dataSourceOrderedTempTable, HashMap previousValues) throws Exception {
		
		FilterInterface filter = new FilterImpl(mapping);
		if (filter.ommit(dataSourceOrderedTempTable)) {
			return false;
		}
		
		Collection levelBreakCollection = mapping.getLevelBreakCollection(null);
		if (levelBreakCollection.size() == 0) {
			return true;
		}
		boolean doMap = false;
		for (Iterator iterator = levelBreakCollection.iterator(); iterator.hasNext();) {
			LevelBreak levelBreak = (LevelBreak) iterator.next();
			String fieldName = levelBreak.getField();
			Object currentValue = dataSourceOrderedTempTable.getValue(fieldName);
			Object previousValue = previousValues.get(fieldName);
			// A field seen for the first time counts as changed.
			if (previousValue == null || !previousValue.equals(currentValue)) {
				doMap = true;
			}
			// Every level-break field is stored even after a change is found; mappings that break
			// on the same field name share one stored value.
			previousValues.put(fieldName, currentValue);
		}
		return doMap;
	}

	/**
	 * Keeps only the column definitions named by a non-"N" mapping or by a record's conditions or
	 * level breaks, in their original order, so the temporary table holds just those columns.
	 */
	@SuppressWarnings("rawtypes")
	private ColumnDefinition[] getUsedColumnDefintions(ActionData wrapper, ColumnDefinition[] columnDefinitions) throws Exception {
		HashSet usedColumnDefintionsSet = new HashSet();
		ArrayList usedColumnDefintions = new ArrayList();
		
		Collection collection = wrapper.getMappingsCollection(null);
		for (Iterator iterator = collection.iterator(); iterator.hasNext();) {
			Mapping mapping = (Mapping) iterator.next();
			if (!NOT.equals(mapping.getFieldType())) {
				usedColumnDefintionsSet.add(mapping.getField());
			}
			if (REC.equals(mapping.getFieldType())) {
				Collection conditionCollection = mapping.getConditionCollection(null);
				for (Iterator iteratorCondition = conditionCollection.iterator(); iteratorCondition.hasNext();) {
					Condition condition = (Condition) iteratorCondition.next();
					usedColumnDefintionsSet.add(condition.getField());
				}
				Collection levelBreakCollection = mapping.getLevelBreakCollection(null);
				for (Iterator iteratorLevelBreak = levelBreakCollection.iterator(); iteratorLevelBreak.hasNext();) {
					LevelBreak levelBreak = (LevelBreak) iteratorLevelBreak.next();
					usedColumnDefintionsSet.add(levelBreak.getField());
				}
			}
		}
		for (int i = 0; i < columnDefinitions.length; ++i) {
			if (usedColumnDefintionsSet.contains(columnDefinitions[i].getName())) {
				usedColumnDefintions.add(columnDefinitions[i]);
			}
		}
		return (ColumnDefinition[]) usedColumnDefintions.toArray(new ColumnDefinition[usedColumnDefintions.size()]);
	}

	private void dropTempTable(DBConnection dbConnection, String tableName) throws Exception {
		try {
			dbConnection.executeUpdate("DROP TABLE " + tableName);
		} catch(Exception e) {
			//nothing
		}
	}

	/**
	 * Builds the temporary table: type "N" columns become NUMERIC(length, precision), all others
	 * VARCHAR(length + 50), e.g. length "10" gives VARCHAR(60). Length and precision must parse as
	 * integers.
	 */
	private void createTempTable(DBConnection dbConnection, String tableName, ColumnDefinition[] columnDefinitions) throws Exception {
		StringBuffer createTable = new StringBuffer();
		createTable.append("CREATE TABLE ");
		createTable.append(tableName);
		createTable.append("(");
		for (int i = 0; i < columnDefinitions.length; ++i) {
			if (i>0) {
				createTable.append(" , ");
			}
			createTable.append(getColumnName(columnDefinitions[i]));
			createTable.append(" "); 
			if("N".equalsIgnoreCase(columnDefinitions[i].getType())) {
				createTable.append(" NUMERIC(");
				createTable.append(Integer.parseInt(columnDefinitions[i].getLength()));
				createTable.append(",");
				createTable.append(Integer.parseInt(columnDefinitions[i].getPrecision()));
				createTable.append(")");
			} else {
				createTable.append(" VARCHAR(");
				createTable.append(Integer.parseInt(columnDefinitions[i].getLength()) + 50);
				createTable.append(")");
			}
		}
		createTable.append(")");
		dbConnection.executeUpdate(createTable.toString());
	}

	/**
	 * Data source over the temporary table. init orders the rows by the level-break fields of
	 * every "R" mapping in mappingId order, so equal keys are adjacent for doMap. hasNext ignores
	 * its arguments and advances the result set.
	 */
	private DataSource getDataSourceFromOrderedTempTable(final ActionData wrapper, final DBConnection dbConnection, final String tableName) {
		DataSource dataSource = new DataSource() {
			ResultSet resultSet;
			
			public Object getValue(String finfield) throws Exception {
				return resultSet.getObject(getColumnName(finfield));
			}
			
			public void init(FilterInterface filter) throws Exception {
				StringBuffer ordering = new StringBuffer();
				Collection collection = wrapper.getMappingsCollection(QueryFactory.create("fieldType='R'","mappingId"));
				for (Iterator iterator = collection.iterator(); iterator.hasNext();) {
					Mapping mapping = (Mapping) iterator.next();
					Collection levelBreakCollection = mapping.getLevelBreakCollection(null);
					for (Iterator levelBreakIterator = levelBreakCollection.iterator(); levelBreakIterator.hasNext();) {
						LevelBreak levelBreak = (LevelBreak) levelBreakIterator.next();
						if (ordering.length() > 0) {
							ordering.append(", ");
						} else {
							ordering.append( " ORDER BY " );
						}
						ordering.append(getColumnName(levelBreak.getField()));
					}
				}
				resultSet = dbConnection.executeQuery("SELECT * FROM " + tableName + ordering);
			}
			
			public void close() throws Exception {
				resultSet.close();
			}
			
			public boolean hasNext(String level, Long actionId) throws Exception {
				return resultSet.next();
			}
		};
		return dataSource;
	}

	/**
	 * Copies every row that passes the filter into the temporary table with one INSERT each; the
	 * buffer is cut back to the "INSERT INTO ... VALUES (" prefix before each row.
	 */
	private void fillTempTable(FilterInterface filter,	ActionData wrapper,	IsStoppedCallBack isStoppedCallBack,
			DBConnection dbConnection,	DataSource dataSource, String tableName, ColumnDefinition[] columnDefinitions) throws Exception {

		StringBuffer fillTable = new StringBuffer();
		fillTable.append("INSERT INTO ");
		fillTable.append(tableName);
		fillTable.append(" VALUES (");
		int length = fillTable.length();
		long actionId = wrapper.getId();
		while (dataSource.hasNext(null, actionId) && !isStoppedCallBack.isStopped()) {
			if (!filter.ommit(dataSource)) {
				fillTable.setLength(length);
				addValuesToRecord(tableName, wrapper, fillTable, columnDefinitions, dataSource);
				dbConnection.executeUpdate(fillTable.toString());
			}
		}
	}

	/**
	 * Appends the values of the current record of the data source
	 * to an INSERT statement for the temporary table.
	 */
	protected void addValuesToRecord(String tableName, ActionData wrapper,
			StringBuffer out, ColumnDefinition[] columnDefinitions, DataSource dataSource) throws Exception {
		// Values are listed in definition order, which matches the column order used by
		// createTempTable.
		for (int i = 0; i < columnDefinitions.length; ++i) {
			if (i > 0) {
				out.append(", ");
			}
			Object value = dataSource.getValue(columnDefinitions[i].getName());
			out.append(" ");
			// Numeric columns write 0 for null or blank and the plain BigDecimal form otherwise,
			// e.g. "1.5E3" becomes 1500; non-numeric text throws.
			if("N".equalsIgnoreCase(columnDefinitions[i].getType())) {
				out.append(value==null || String.valueOf(value).trim().length()==0 ? "0"
						: new BigDecimal(String.valueOf(value).trim()).toPlainString());
			} else {
				out.append("'");
				// Text columns are quoted, with embedded quotes doubled.
				out.append(escapeStringForSQL(value == null ? "" : String.valueOf(value)));
				out.append("'");
			}
		}
		out.append(")");
	}

	/**
	 * Doubles each single quote for SQL literals, e.g. "O'Brien" becomes "O''Brien"; x moves past
	 * the inserted pair so the same quote is not doubled again.
	 */
	private Object escapeStringForSQL(String value) {
		if (value.indexOf("'") < 0) {
			return value;
		}
		int x = 0;
		int y = 0;
		x = value.indexOf("'");
		while ((y = value.indexOf("'", x)) >= 0) {
			value = value.substring(0, y) + "'" + value.substring(y);
			x = y + 2;
		}
		return value;
	}

	/**
	 * Cache of field name to column name, shared by all adapters in the process.
	 */
	static HashMap columnNameMap = new HashMap();
	private String getColumnName(ColumnDefinition columnDefinition) {
		return getColumnName(columnDefinition.getName());
	}
	private String getColumnName(String fieldName) {
		String columnName = (String)columnNameMap.get(fieldName);
		if (columnName == null) {
			// The regex removes every character that is not a letter, digit or "^", e.g. "Invoice
			// No." becomes "InvoiceNo".
			columnName = fieldName.replaceAll("[^a-z^A-Z^0-9]", "");
			columnNameMap.put(fieldName, columnName);
		}
		return columnName;
	}

	protected void writeXMLFirstLine(PrintStream out, String encoding)
			throws Exception {
		// No line break is written here; the first record tag starts a new line itself.
		out.print("<?xml version=\"1.0\" encoding=\"");
		out.print(encoding);
		out.print("\"?>");
	}

	private void write(Stack tags, PrintStream printStream, DataSource dataSource, Mapping wrapper, FilterInterface filter, IsStoppedCallBack isStoppedCallBack, int indent)
			throws Exception {

	}

	@SuppressWarnings("rawtypes")
	private Iterator getElements(OMElement element, String path) throws Exception {
		// The XPath is compiled per call, and only namespaces declared on this element itself are
		// registered under their prefixes.
		AXIOMXPath xpath = new AXIOMXPath(path);
		Iterator i = element.getAllDeclaredNamespaces();
		while (i != null && i.hasNext()) {
			OMNamespaceImpl ns = (OMNamespaceImpl)i.next();
			xpath.addNamespace(ns.getPrefix(), ns.getNamespaceURI());
		}
		return xpath.selectNodes(element).listIterator();
	}

	/**
	 * Reads the source value unless the field is odd, trims it, treats null as "", and translates
	 * it in the export direction.
	 */
	private String getValue(String groupName, DataSource dataSource, Mapping mapping) throws Exception {
		String value = "";
		if (!mapping.getOddField()) {
			Object object = dataSource.getValue(mapping.getField());
			if (object != null) {
				value = String.valueOf(object).trim();
			}
		}
		return applyTranslationsAndDefaultValues(mapping, value, null, false);
	}

	/**
	 * Fetches the XML path of the mapping in the same action, mapping and level whose fieldId
	 * equals this mapping's field reference id; "" when there is no row or the path is null.
	 */
	private String getXMLPath(Mapping mapping) throws Exception{
		String path = "";
		StringBuilder stm = new StringBuilder();
		
		stm.append("SELECT ");
		stm.append("xMLPath");
		stm.append(" FROM Mapping WHERE ");
		stm.append("actionId = "+mapping.getActionId());
		stm.append(" AND mappingId = "+mapping.getMappingId());
		stm.append(" AND levelId = "+mapping.getLevelId());
		stm.append(" AND fieldId = "+mapping.getFieldReferenceID());
		
        FreeQuery qry = QueryFactory.createFreeQuery( Mapping.class, stm.toString());
        Object[][] maxRslt = qry.getResultArray();
		
        if (maxRslt.length > 0 && maxRslt[0].length > 0){
            path = (maxRslt[0][0]==null) ? "" : ((String) maxRslt[0][0]).toString();
        }
		return path;
	}
	
	private String getValue(OMElement groupElement, OMElement element, String path) throws Exception {
		// A blank path yields "" without evaluating anything.
		if (path==null || path.trim().length()==0){
			return "";
		}
		AXIOMXPath xpath = new AXIOMXPath(path);
		Iterator i = groupElement.getAllDeclaredNamespaces();
		while (i != null && i.hasNext()) {
			OMNamespaceImpl ns = (OMNamespaceImpl)i.next();
			xpath.addNamespace(ns.getPrefix(), ns.getNamespaceURI());
		}
		// Returns the XPath string value evaluated against element, with namespace prefixes taken
		// from groupElement; e.g. "@id" gives that attribute's text.
		return xpath.stringValueOf(element);
	}


	/**
	 * Value pipeline for one field. A null value, or a blank one with a translation table, takes
	 * the table's default. Dates are then reformatted, conversions applied with the reference
	 * value, and translations applied. Odd fields without a table may be overridden by their fixed
	 * value or the execution date. The send flag sets the direction of the date conversion.
	 */
	private String applyTranslationsAndDefaultValues(Mapping mappingDataWrapper, String value, String referenceValue, boolean send) throws Exception {
		ValueWrapper valueWrapper;

		long translationTableId = mappingDataWrapper.getTranslateTableId();
		if (translationTableId > 0) {
			String translationTable = "";
		}

		// Null or blank-with-table values take the translation definition's default, which may
		// itself be null and is then made "".
		if (value == null || (value.trim().length() == 0 && translationTableId > 0)) {				
			translateDefinition = TranslateDefinitionManagerFactory.getInstance().findByPrimaryKey(translationTableId);
			value = translateDefinition.getDefaultValue();
		}
		if (value == null) {
			value = "";
		}
		// Date reformatting applies only when the mapping has a format and the value is longer
		// than one character; the original format defaults to "ddmmyy".
		if (!"".equalsIgnoreCase(mappingDataWrapper.getFormat()) && value.length() > 1 && value != "0") {
			String formatOrginal = mappingDataWrapper.getFormatOriginal();
			if(formatOrginal == null || formatOrginal.trim().length() == 0 ){
				formatOrginal = "ddmmyy";
			}
			// On import the value is converted from the mapping format to the original format; on
			// export the direction is reversed.
			if (send) {
				value = DateConverter.convert(mappingDataWrapper.getFormat(), 
						formatOrginal, 
						value);
			} else {
				value = DateConverter.convert(formatOrginal,
						mappingDataWrapper.getFormat(),
						value);
			}
		}

		valueWrapper = new ValueWrapper(value, referenceValue);
		valueWrapper = applyConversions(mappingDataWrapper, valueWrapper);

		if (translationTableId > 0) {
			valueWrapper = applyTranslations(mappingDataWrapper, translationTableId, valueWrapper);
		}
		
		//	 Overrule fixed values
		if (translationTableId == 0 && mappingDataWrapper.getOddField()
			&& mappingDataWrapper.getFixedValue() != null
			&& mappingDataWrapper.getFieldType().equals(FixedValue)) {
			// Odd fields without a translation table and with a fixed value get it for types "V"
			// and "D"; type "*" gets the execution-date marker instead.
			valueWrapper.setValue(mappingDataWrapper.getFixedValue());
		}
		if (translationTableId == 0 && mappingDataWrapper.getOddField()
				&& mappingDataWrapper.getFixedValue() != null
				&& mappingDataWrapper.getFieldType().equals("D")) {
				valueWrapper.setValue(mappingDataWrapper.getFixedValue());
		}
		if (translationTableId == 0 && mappingDataWrapper.getOddField()
				&& mappingDataWrapper.getFixedValue() != null
				&& mappingDataWrapper.getFieldType().equals("*")) {
				valueWrapper.setValue(EXECUTING_DATE);
		}
		// The marker, whether set here or already present in the value, becomes today's date
		// converted from "eeyymmdd" to the mapping format.
		if (valueWrapper.getValue() != null && valueWrapper.getValue().equalsIgnoreCase(EXECUTING_DATE)) {
			Calendar calendar = Calendar.getInstance();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
			String dateNow = formatter.format(calendar.getTime());
			valueWrapper.setValue(DateConverter.convert("eeyymmdd", mappingDataWrapper.getFormat(), dateNow));
		}
		return valueWrapper.getValue();
	}


	
	@SuppressWarnings("unchecked")
	private ValueWrapper applyTranslations(Mapping mappingDataWrapper, long translationTableId, ValueWrapper wrapper) throws Exception {
		String value = wrapper.getValue();
		String referenceValue = wrapper.getReferenceValue();
		
		if (translationTableId > 0) {
			// read tables to memory if necessary
			if (translationTableDetailProxy == null) {
				// Both caches are filled together on first use and cover every definition, not
				// only the one asked for.
				translationTableProxy = new HashMap();
				translationTableDetailProxy = new HashMap();
				Collection translationTables = TranslateDefinitionManagerFactory.getInstance().getCollection(QueryFactory.create());
				Iterator ti = translationTables.iterator();
				while (ti.hasNext()) {
					TranslateDefinition translationTable = (TranslateDefinition) ti.next();
					translationTableProxy.put(translationTable.getId(), translationTable);
					Collection translationTableDetails = translationTable.getTranslateDefinitionLinesCollection(QueryFactory.create());
					if (translationTableDetails.size() > 0) {
						translationTableDetailProxy.put(translationTable.getId(), translationTableDetails);
					}
				}
			}
			if (translationTableDetailProxy.containsKey(translationTableId)) {
				boolean found = false;
				Collection translationTableDetails = (Collection) translationTableDetailProxy.get(translationTableId);
				Iterator ttdi = translationTableDetails.iterator();
				TranslateDefinitionValueConverter converter = new TranslateDefinitionValueConverter();
				converter.setFound(found);
				while (ttdi.hasNext() && !found) {
					TranslateDefinitionLine translationTableDetail = (TranslateDefinitionLine) ttdi.next();
					value = converter.convertValue(translationTableDetail, value, referenceValue);
					found = converter.isFound();
				}
				if (!found) {
					TranslateDefinition translationTable = (TranslateDefinition) translationTableProxy.get(translationTableId);
					if (translationTable.getDefaultValue().trim().length() > 0) {
						value = translationTable.getDefaultValue();
					} else {
						translateDefinition = TranslateDefinitionManagerFactory.getInstance().findByPrimaryKey(mappingDataWrapper.getTranslateTableId());
						if (translateDefinition.getZeroesBlancs()) {
							try{
								Integer.parseInt(value.trim());
								value = "0";
							}catch (Exception e) {
								value = "";
							}
						}
					}
				}
			}
		}
		
		wrapper.setValue(value);
		return wrapper;
	} 

	/**
	 * Splits the conversion into three kinds: "concatenate" sets a flag, instructions prefixed
	 * "C:" apply to the reference value, and all others apply to the value. Both results are then
	 * combined by the wrapper. A date conversion of "0" is skipped entirely.
	 */
	private ValueWrapper applyConversions(Mapping mappingDataWrapper, ValueWrapper wrapper) throws Exception {
		String value = wrapper.getValue();
		String referenceValue = wrapper.getReferenceValue();
		
		String conversion = mappingDataWrapper.getConversion();
		// Date 0 should be unchanged
		if (conversion != null 
				&& conversion.trim().length() > 0 
				&& conversion.startsWith(CONVERT_DATE_STRING)
				&& value.trim().equalsIgnoreCase("0")) {
			return wrapper;
		}
		ArrayList<String> correlation = new ArrayList<>();
		ArrayList<String> original = new ArrayList<>();
		
		boolean concatenate = false;
		String[] instructions = generalObjectConverter.getInstructions(conversion);
		for (int i = 0; i < instructions.length; i++) {
			if (instructions[i].contains("concatenate")) {
				concatenate = true;
			} else if (instructions[i].startsWith("C:")) {
				correlation.add(instructions[i].substring(2));					
			} else {
				original.add(instructions[i]);					
			}
		}
		value = applySingleConversion(original, value);
		referenceValue = applySingleConversion(correlation, referenceValue);
		wrapper.concatenate(value, referenceValue, concatenate);
		// For conversies altijd 0's voorzetten
		if (mappingDataWrapper.getField().equalsIgnoreCase("Conceptnummer")) {
				 // "Conceptnummer" is replaced by its converted value padded to nine digits, e.g.
				 // "123" becomes "000000123"; text that is not an integer throws.
				 DecimalFormat formatter = new DecimalFormat(FORMATSTRING);
				
				 wrapper.setValue(formatter.format(Integer.parseInt(value.trim()))) ;
		}
		return wrapper;
	}

	/**
	 * Runs the instructions in order on the value. A BigDecimal result becomes its toString form
	 * (e.g. 1E+3), a String is used as is, and any other type leaves the input value unchanged. A
	 * null value gives "".
	 */
	private String applySingleConversion(ArrayList<String> instructions, String value) throws Exception {
		if (value == null) {
			return "";
		}
		Object o = value;
		for (int i = 0; i < instructions.size(); i++) {
			o = generalObjectConverter.processSingleConversion(o, instructions.get(i));
		}
		if (o instanceof BigDecimal) {
			BigDecimal bd = (BigDecimal)o;
			value = bd.toString();
		} else if(o instanceof String) {
			value = (String) o;
		}
		return value;
	}

	private String escapeForXML(String value) {
		// "&" is replaced first so the entities added afterwards are not escaped again, e.g. a<b &
		// "c" becomes a&lt;b &amp; &quot;c&quot;.
		value = value.replaceAll("&", "&amp;");
		value = value.replaceAll("<", "&lt;");
		value = value.replaceAll(">", "&gt;");
		value = value.replaceAll("\"", "&quot;");
		value = value.replaceAll("'", "&apos;");
		
//		
//			   Element	         Representation
//  			  <                  &lt;
//    			 >                  &gt;
//                    &       &amp;
//   			    "                  &quot;
//    			  '                  &apos;
//		
		return value;
	}

	/**
	 * Writes name="value" preceded by a space, without escaping the value.
	 */
	private static void addAttribute(PrintStream printStream, String name, String value) {
		printStream.print(' ');
		printStream.print(name);
		printStream.print('=');
		printStream.print('"');
		printStream.print(value);
		printStream.print('"');
	}

	/**
	 * Starts a new line indented with spaces, unlike the tab indentation used by the export
	 * writers.
	 */
	public static void newLineWithIndention(PrintStream printStream, int indention) {
		printStream.println();
		for (int i = 0; i < indention; ++i) {
			printStream.print(' ');
		}
	}

	public static void openTag(PrintStream printStream, String name) {
		printStream.print('<');
		printStream.print(name);
	}

	public static void closeTag(PrintStream printStream) {
		printStream.print(">");
	}

	public static void closeEmptyTag(PrintStream printStream) {
		printStream.print("/>");
	}

	public static void endTag(PrintStream printStream, String name) {
		printStream.print("</");
		printStream.print(name);
		printStream.print('>');
	}

	/**
	 * Polled between records or lines so a long run can stop early.
	 */
	public static interface IsStoppedCallBack {
		public boolean isStopped();
	}

	/**
	 * Overridable hook; the default builds a filter from the action's stored filters.
	 */
	protected FilterInterface getFilter(ActionData wrapper) throws Exception {
		return new FilterImpl(wrapper);
	}

	protected FilterInterface getFilter(ActionData wrapper,String webFilterParms) throws Exception {
		return new FilterImpl(wrapper, webFilterParms);
	}
	
	/**
	 * Returns all of the action's mappings, type "N" included, ordered by mappingId, levelId and
	 * fieldId.
	 */
	private Mapping[] getMappingDataWrapperArray(ActionData wrapper) throws Exception{
		Collection mappingWrapperCollection = wrapper.getMappingsCollection(QueryFactory.create("", "mappingId,levelId,fieldId"));
		return (Mapping[]) mappingWrapperCollection.toArray(new Mapping[mappingWrapperCollection.size()]);
	}

	/**
	 * Adds a slash to the root if needed. Without a file name it returns root + "tmp#" + the
	 * action's file, with the current millis appended for unique files, e.g. "/exp/tmp#orders123".
	 * With a file name it returns root + fileName.
	 */
	private String getFilePath(ActionData actionData, String fileName) throws Exception {
		long now = System.currentTimeMillis();

		String filePathRoot = FileHelper.getFilePath(actionData);
		final String temp = "tmp#";

        if(!filePathRoot.endsWith("/")) {
        	filePathRoot = filePathRoot + "/";
        }
        if (fileName == null) {
    		if (actionData.getFileUnique()) {
    			return filePathRoot + temp + actionData.getFile()+now;
    		} else {
    			return filePathRoot + temp + actionData.getFile();
    		}
	    } else {
	    	return filePathRoot + fileName;
    	}
    }

	/**
	 * Quotes a CSV value by wrap setting. Null gives "" or, with "true", an empty quoted field.
	 * Values without separator and spaces are quoted only with "true". Values with spaces but no
	 * separator stay bare with "none". Everything else is quoted with inner quotes doubled, e.g.
	 * say "hi" now becomes "say ""hi"" now".
	 */
	private static String escapeForCSV(String value, String separator, String wrap) {
		if (value == null) {
			if (wrap.equals("true")) {
				StringBuffer sb = new StringBuffer();
				sb.append("\"\"");
				return sb.toString();
			}
			return "";
		}

		// value does NOT contain separator and NO spaces
		if (value.indexOf(separator) == -1 && value.indexOf(" ") == -1) {
			if (wrap.equals("true")) {
				StringBuffer sb = new StringBuffer();
				sb.append("\"");
				sb.append(value);
				sb.append("\"");
				return sb.toString();
			}
			return value;
		}
		
		// value contains one or more spaces AND NO separator
		if (value.indexOf(" ") != -1 && value.indexOf(separator) == -1 && wrap.equals("none")) {
			return value;
		}
		
		// value must be wrapped
		StringBuffer sb = new StringBuffer();
		sb.append('"');
		if (value.indexOf("\"") != -1) {
			String[] split = value.split("\"");
			for (int i = 0; i < split.length; ++i) {
				sb.append(split[i]);
				if (i != split.length - 1) {
					sb.append("\"\"");
				}
			}
		} else {
			sb.append(value);
		}
		sb.append('"');
		return sb.toString();
	}

	/**
	 * Trims, drops one leading and one trailing quote, and turns each doubled quote into one, e.g.
	 * "a ""b"" c" becomes a "b" c.
	 */
	private static String unEscape(String value) {
		if (value == null) {
			return value;
		}
		value = value.trim();
		if (value.startsWith("\"")) {
			// leading "
			value = value.substring(1);
		}
		if (value.endsWith("\"")) {
			// tailing "
			value = value.substring(0, value.length()-1);
		}
		
		StringBuffer sb = new StringBuffer();
		if (value.indexOf("\"\"") == -1) {
			return value;
		}

		String[] split = value.split("\"\"");
		for (int i = 0; i < split.length; ++i) {
			sb.append(split[i]);
			if (i < split.length -1) {
				sb.append('\"');
			}
		}
		return sb.toString();
	}
	@SuppressWarnings("rawtypes")
	public class FilterImpl implements FilterInterface {
		FilterPart[] parts;
		HashSet fields;
	
	
		public FilterImpl(Mapping mapping) throws Exception {
			
			// The conditions must come back as an ArrayList, or the cast fails.
			ArrayList conditionCollection = (ArrayList) mapping.getConditionCollection(QueryFactory.create());
			this.fields = new HashSet(4);
			this.parts = new FilterPart[conditionCollection.size()];
			for (int i = 0; i < parts.length; ++i) {
				parts[i] = new FilterPart((Condition)conditionCollection.get(i));
				fields.add(parts[i].getField());
			}
		}
	
		public FilterImpl(ActionData wrapper) throws Exception {
			
			ArrayList dataWrapperCollection = (ArrayList) wrapper.getFiltersCollection(QueryFactory.create());
			this.fields = new HashSet(4);
			this.parts = new FilterPart[dataWrapperCollection.size()];
			for (int i = 0; i < parts.length; ++i) {
				parts[i] = new FilterPart((Filter)dataWrapperCollection.get(i));
				fields.add(parts[i].getField());
			}
		}
		
		public FilterImpl(ActionData wrapper, String webFilterParms) throws Exception {
			ArrayList dataWrapperCollection = (ArrayList) wrapper.getFiltersCollection(QueryFactory.create());
			this.fields = new HashSet(4);
			this.parts = new FilterPart[dataWrapperCollection.size()];
			for (int i = 0; i < parts.length; ++i) {
				parts[i] = new FilterPart((Filter)dataWrapperCollection.get(i), webFilterParms);
				fields.add(parts[i].getField());
			}
		}
		
	
		public boolean hasFilterFor(String key) {
			for (int i = 0; i < parts.length; ++i) {
				if (key.equalsIgnoreCase((parts[i].getField()))) {
					return true;
				}
			}
			return false;
		}
	
		/**
		 * A record is omitted as soon as any filtered field fails its parts.
		 */
		public boolean ommit(Reader reader) throws Exception {
			for (Iterator iter = fields.iterator(); iter.hasNext();) {
				String field = (String)iter.next();
				Object value = reader.getValue(field);
				if (ommit(field, value)) {
					return true;
				}
			}
			return false;
		}
	
		/**
		 * Decides one field's parts. Include parts are tried in order until one matches, and if
		 * none matches the record is omitted. Exclude parts, and include parts met after one has
		 * matched, omit the record when they match. E.g. include Amount > 100 omits "50" and keeps
		 * "150".
		 */
		public boolean ommit(String key, Object value) {
			int include = 0;
			for (int i = 0; i < parts.length; ++i) {
				if (key.equalsIgnoreCase((parts[i].getField()))) {
					if (parts[i].include && include < 1) {
						// The value "dateddmmyy" stands for today's date in ddmmyy form, and only
						// for the field "Boekingsdatum"; for any other field such a part is
						// ignored.
						if(parts[i].value.equalsIgnoreCase("dateddmmyy")){
							if (key.equalsIgnoreCase("Boekingsdatum")) {
								Calendar calendar = Calendar.getInstance();
								SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
								String currentDate = formatter.format(calendar.getTime());
								String dateValue = DateConverter.convert("eeyymmdd", "ddmmyy", currentDate);
								
								include = valid(value, parts[i].operator, dateValue) ? 1 : -1;
							}
						}else{
							include = valid(value, parts[i].operator, parts[i].value) ? 1 : -1;
						}
					} else {
						if(parts[i].value.equalsIgnoreCase("dateddmmyy")){
							if (key.equalsIgnoreCase("Boekingsdatum")) {
								Calendar calendar = Calendar.getInstance();
								SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
								String currentDate = formatter.format(calendar.getTime());
								String dateValue = DateConverter.convert("eeyymmdd", "ddmmyy", currentDate);
								
								if (valid(value, parts[i].operator, dateValue)) {
									return true;
								}
							}
						}else{
							if (valid(value, parts[i].operator, parts[i].value)) {
								return true;
							}
						}
					}
				}
			}
			if (include == -1) {
				return true;
			}
			return false;
		}
	
		
		
		@SuppressWarnings("unused")
		private boolean valid(Object value1, String operator, String value2) {
			if ("=".equals(operator)) {
				if (compare(value1, value2) == 0) {
					return true;
				}
				return false;
			}
			if (">".equals(operator)) {
				if (compare(value1, value2) > 0) {
					return true;
				}
				return false;
			}
			if (">=".equals(operator)) {
				if (compare(value1, value2) >= 0) {
					return true;
				}
				return false;
			}
			if ("<".equals(operator)) {
				if (compare(value1, value2) < 0) {
					return true;
				}
				return false;
			}
			if ("<=".equals(operator)) {
				if (compare(value1, value2) <= 0) {
					return true;
				}
				return false;
			}
			if ("<>".equals(operator)) {
				if (compare(value1, value2) != 0) {
					return true;
				}
				return false;
			}
			
			String string1 = String.valueOf(value1).toUpperCase();
			String string2 = String.valueOf(value2).toUpperCase();
			if ("contains".equals(operator)) {
				if (string1.indexOf(string2) >= 0) {
					return true;
				}
				return false;
			}
			if ("startswith".equals(operator)) {
				return string1.startsWith(string2);
			}
			if ("endsWith".equals(operator)) {
				return string1.endsWith(string2);
			}
			return false;
		}
	
		/**
		 * Two integer strings compare as numbers, so "9" is below "10". Other strings compare
		 * trimmed as text, a BigDecimal compares numerically with the parsed value, and other
		 * types compare by their string forms.
		 */
		private int compare(Object value1, String value2) {
			if (value1 instanceof String) {
				if (isInteger(((String)value1)) && isInteger(value2)) {
					BigDecimal bd1 = new BigDecimal(value1.toString().trim());
					BigDecimal bd2 = new BigDecimal(value2);
					return bd1.compareTo(bd2);
				}
				return (((String)value1).trim()).compareTo(value2.trim());
			}
			if (value1 instanceof BigDecimal){
				return ((BigDecimal)value1).compareTo(new BigDecimal(value2));
			}
			return String.valueOf(value1).compareTo(value2);
		}
	
		/**
		 * Accepts only int-range integers after trimming, so "12.5" and "3000000000" are not
		 * integers.
		 */
		public boolean isInteger(String integerString) {
			 try {
				 Integer.parseInt(integerString.trim());
			 }catch (NumberFormatException nfe) { 
				 return false;
			 }
			 return true;
		}
		
	}

	private class FilterPart {

		private boolean include;
		private String field;
		private String operator;
		private String value;
		
		/**
		 * A part includes only when the stored text is exactly "include"; any other text makes it
		 * an exclusion.
		 */
		public FilterPart(Condition condition) throws Exception {
			this.include ="include".equals(condition.getConditionIncludeExclude());
			this.field=condition.getField();
			this.operator = condition.getOperatorField();
			this.value = condition.getValueField();
		}

		public FilterPart(Filter wrapper) throws Exception {
			this.include = "include".equals(wrapper.getActionIncludeExclude());
			this.field = wrapper.getField();
			this.operator = wrapper.getOperatorField();
			this.value = wrapper.getValueField();
		}
		
		/**
		 * The value is upper-cased. A "$PARM" value ending in this filter's sequence takes the
		 * text between "=" and the next ";" or the end. E.g. sequence 2 and parameters
		 * "$PARM1=A;$PARM2=B" give "B".
		 */
		public FilterPart(Filter wrapper, String webFilterParms) throws Exception {
			this.include = "include".equals(wrapper.getActionIncludeExclude());
			this.field = wrapper.getField();
			this.operator = wrapper.getOperatorField();
			value = wrapper.getValueField().toUpperCase();
			if(value.contains("$PARM")){
				if (value.endsWith(Long.toString(wrapper.getSequence()))) {
					int indexFrom = webFilterParms.indexOf("="
							,webFilterParms.indexOf("$PARM" + Long.toString(wrapper.getSequence())))+1;
					int indexTo = webFilterParms.indexOf(";",indexFrom);
					if (indexTo < 1) {
						indexTo = webFilterParms.trim().length();
					}
					value = webFilterParms.substring(indexFrom, indexTo);
				}
			} else {
				value = wrapper.getValueField();
			}
		}
		
		public final String getField() {
			return field;
		}
	}

	@SuppressWarnings("unused")
	private static class Tag {
		/**
		 * Name and value of one tag; setValue stores trimmed text and turns blank into null.
		 */
		String name;
		boolean beginTagClosed;
		boolean empty = true;
		String value;
		public Tag(String name) {
			this.name = name;
		}
		public boolean isBeginTagClosed() {
			return beginTagClosed;
		}
		public void setBeginTagClosed(boolean beginTagClosed) {
			this.beginTagClosed = beginTagClosed;
		}
		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}
		public void setValue(String value) {
			if (value==null) {
				this.value = null;
			} 
			else {
				this.value = value.trim().length()==0?null:value.trim();
			}
		}
		/**
		 * A tag counts as empty while the empty flag is set and no value is stored.
		 */
		public boolean isEmpty() {
			if(empty && value==null){
				return true;
			}
			return false;
		}
	}
	
	/**
	 * Node of the mapping tree built by _send: it holds one mapping and its children in order.
	 * getMappings may only be called on a node that has children.
	 */
	private static class MappingWrapper {
		ArrayList mappingWrappers;
		Mapping mapping;
		public MappingWrapper[] getMappings() {
			return (MappingWrapper[]) mappingWrappers.toArray(new MappingWrapper[mappingWrappers.size()]);
		}
		public void addMappingWrapper(MappingWrapper mappingWrapper) {
			if (mappingWrappers==null) {
				mappingWrappers = new ArrayList();
			}
			mappingWrappers.add(mappingWrapper);
		}
		public Mapping getMapping() {
			return mapping;
		}
		public String getDefinitionType() throws Exception {
			return mapping.getFieldType();
		}
		/**
		 * True once a child has been added, which marks a record or level node.
		 */
		boolean hasMappings(){
			if(mappingWrappers != null){
				return true;
			}
			return false;
		}
	}
	
	/**
	 * Minimal in-memory XML tree used by main; fillStream prints it with tab indentation,
	 * unescaped values, and a self-closing tag for an element with neither value nor children.
	 */
	private static class XElement {
		
		private XElement parent;
		private String name;
		private String value;
		private ArrayList<XAttribute> attributes;
		private ArrayList<XElement> childs;
		
		private XElement(XElement parent,String name) {
			this.parent = parent;
			this.name = name;
		}

		public String getValue() {
			return value;
		}

		/**
		 * Blank text is stored as null, which makes an element without children print as a
		 * self-closing tag.
		 */
		public void setValue(String value) {
			if (value != null) {
				if(value.trim().length() == 0 ) {
					this.value = null;
					return;
				}
			}
			this.value = value;
		}

		
		public XElement getParent() {
			return parent;
		}

		public ArrayList<XAttribute> getAttributes() {
			return attributes;
		}

		public ArrayList<XElement> getChilds() {
			return childs;
		}

		/**
		 * Creates the child with this element as parent, appends it in order and returns it for
		 * further building.
		 */
		public XElement createChild(String name) {
			XElement element = new XElement(this, name);
			if(childs == null) {
				childs = new ArrayList<XElement>();
			}
			childs.add(element);
			return element;
		}

		public void addAttrtibute(String name, String value) {
			XAttribute attribute = new XAttribute(name, value);
			if (attributes == null) {
				attributes  = new ArrayList<XAttribute>(4);
			}
			attributes.add(attribute);
		}
		public void fillStream(PrintStream stream) {
			fillStream(stream, 0);
		}
		
		/**
		 * Children start on new lines one tab deeper, and the closing tag is indented back to this
		 * element's level.
		 */
		public void fillStream(PrintStream stream, int indent) {
			for(int i=0;i < indent; ++i) {
				stream.print('\t');
			}
			stream.print("<");
			stream.print(name);
			if(attributes != null) {
				for(int i =0; i < attributes.size(); ++i) {
					XAttribute attribute = attributes.get(i);
					stream.print(" ");
					stream.print(attribute.getName());
					stream.print("=\"");
					stream.print(attribute.getValue());
					stream.print("\"");
				}
			}
			if(value == null && childs == null) {
				stream.print("/>");
			} else {
				stream.print(">");
				if (value != null) {
					stream.print(value);
				}
				if(childs != null) {
					for(int i =0; i < childs.size(); ++i) {
						stream.println();
						childs.get(i).fillStream(stream, indent+1);
					}
					stream.println();
					for(int i=0;i < indent; ++i) {
						stream.print('\t');
					}
				}
				stream.print("</");
				stream.print(name);
				stream.print(">");
			}
		}
	}
	
	/**
	 * Name and value of one attribute, printed unescaped by XElement.fillStream.
	 */
	private static class XAttribute {
		public XAttribute(String name, String value) {
			this.name = name;
			this.value = value;
		}
		private String name;
		private String value;
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getValue() {
			return value;
		}
		public void setValue(String value) {
			this.value = value;
		}
	}
}
