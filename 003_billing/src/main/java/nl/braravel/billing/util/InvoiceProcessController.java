/*
 * Runs a background polling loop that takes invoice-process rows below status 100 from the billing
 * database and moves each one through a status machine. Status 0 books the concept invoice in the
 * financial system over an AS400 connection, 25 builds the PDF and can merge unencrypted PDF
 * attachments into it, 50 archives the PDF and XML, and 100 ends the process. Rows with the same
 * submit timestamp form one group that shares a single connection, stored in a static map under
 * that timestamp's milliseconds and closed by the group's last record. Run number, batch, volgnr
 * and transnr pass from one record of a group to the next through instance fields. The static
 * entry points create or reset rows, startProcessingInvoices at status 0 and
 * reCreateInvoiceArchive at 25, and the scheduler then picks them up; on idle ticks finished rows
 * are deleted.
 */
package nl.braravel.billing.util;

import com.ibm.as400.access.IFSFile;
import com.ibm.as400.data.PcmlException;
import com.lowagie.text.pdf.PdfReader;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.DataTruncation;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import nl.braravel.billing.bean.DCGegevensBean;
import nl.braravel.billing.configuration.ApplicationConfiguration;
import nl.braravel.billing.connection.BillingConnection;
import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.connectors.InvoiceAttachmentsConnector;
import nl.braravel.billing.connectors.InvoiceProcessConnector;
import nl.braravel.billing.db.InvoiceAttachments;
import nl.braravel.billing.db.InvoiceAttachmentsDataBean;
import nl.braravel.billing.db.InvoiceProcess;
import nl.braravel.billing.db.InvoiceProcessDataBean;
import nl.braravel.billing.db.InvoiceProcessManagerFactory;
import nl.braravel.billing.dbhelpers.FactuurHelper;
import nl.braravel.billing.dbhelpers.GebruiksgroepHelper;
import nl.braravel.billing.dbhelpers.HistorischeFactuurHelper;
import nl.braravel.billing.dbhelpers.InvoiceAttachmentsHelper;
import nl.braravel.billing.dbhelpers.InvoiceProcessHelper;
import nl.braravel.billing.dbhelpers.StickyAttachmentHelper;
import nl.braravel.billing.util.helpers.BillingPDFHelper;
import nl.braravel.billing.util.helpers.BillingPathHelper;
import nl.braravel.billing.util.helpers.BillingXMLHelper;
import nl.braravel.billing.util.helpers.Filehelper;
import nl.braravel.billing.util.helpers.Formathelper;
import nl.braravel.billing.util.helpers.ReportHelper;
import nl.braravel.dbdata.FAKDBData;
import nl.braravel.fak.api.ApiHelper;
import nl.braravel.fak.api.as400.adapter.UpjauprAdapter;
import nl.braravel.fak.api.as400.adapter.UpjbuprAdapter;
import nl.braravel.fak.helpers.PackageSpecficHelper;
import nl.braravel.fak.session.FAKProcessBean;
import nl.braravel.fak.session.FAKSessionBean;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopPK;
import nl.braravel.fak.verzorgingsgebied.db.VerwerkingsverslagBoekingManagerFactory;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.mail.Attachment;
import nl.quarara.suite.beans.DatabaseConnectionSettings;
import nl.quarara.suite.beans.Settings;
import nl.quarara.util.Scrambler;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

public class InvoiceProcessController implements Serializable {
	/**
	 * Static map from submit time in milliseconds (a Long) to the BillingConnection for that
	 * group, shared by all controller instances. getConnectionForRun adds the entries, and
	 * updateProcess or the error branch in processInvoice removes them when the group's last
	 * record finishes or fails.
	 */
	private static HashMap connections = new HashMap();
	/**
	 * Run state of the previous booked record, read by verwerkFactuurInFinancieelSysteem when the
	 * next record has the same submit time; haltInvoiceProcess resets it to 0.
	 */
	private long 			lastActiefRunnr;
	private long 			lastSubmitTime;
	private String			lastBatchNr;
	private String			lastTransNr;
	private String			lastVolgNr;
	/**
	 * Time of the last cleanup trigger, null until the first tick that finds no pending rows.
	 */
	private Date dateCleanUpProcesses;
	/**
	 * Stays true across idle ticks as long as each cleanup query returns a full batch of 100 rows.
	 */
	boolean needToCleanUp = false;

	{
		lastActiefRunnr = 0;
		lastSubmitTime = 0;
		lastBatchNr = "";
		lastTransNr = "";
		lastVolgNr = "";
	}

	 /**
	  * A single thread runs the ticks. With scheduleAtFixedRate a tick that overruns the period
	  * delays the next one, so two ticks never overlap.
	  */
	 private final ScheduledExecutorService scheduler =
		       Executors.newScheduledThreadPool(1);

	/**
	 * Set to false at the start of each tick and to true once processInvoice enters its loop. It
	 * is not reset when the tick ends.
	 */
	private boolean processingActive;

	private static ScheduledFuture<?> processingInvoices;

	/**
	 * Placeholder period in seconds. checkForInvoicesToProcess overwrites it from the
	 * configuration before scheduling.
	 */
	private int processInterval = Integer.valueOf("5");

	/**
	 * Read again on every tick, so a configuration change takes effect at the next tick.
	 */
	private boolean mergePDFs;
	/**
	 * Created once by getDBData and reused by every later tick.
	 */
	private DBData dbData;

	public InvoiceProcessController() {
		super();
	}

	/**
	 * Each call adds another periodic task to the same scheduler; the task body holds the whole
	 * polling cycle. Every exception is caught inside the task because, with scheduleAtFixedRate,
	 * a task that throws gets no further runs.
	 */
	public void checkForInvoicesToProcess() throws Exception {
	    final Runnable myTask = new Runnable()
        {
	    	@Override
        	public void run()
	    	{
		    	try
            	{
			    	processingActive = false;
			    	processInterval = ApplicationConfiguration.getInstance().getProcessInterval();
			    	mergePDFs = ApplicationConfiguration.getInstance().getMergePDFFilesAtProcessing();

        			InvoiceProcess invoiceProcess = null;
					// Without database settings the tick ends quietly and is retried after the
					// next period.
					DatabaseConnectionSettings dbcSettings = getDataBaseConnectionSettings();
					if(dbcSettings == null){
						return;
					}

					try {
						// Fetches every unfinished row, including rows whose error flag is set;
						// processInvoice's loop condition makes those rows no-ops.
						ArrayList processes = (ArrayList) InvoiceProcessManagerFactory.getInstance(getDBData(dbcSettings)).getCollection(QueryFactory.create("status<100"));
						if (processes != null && processes.size() > 0){
							sorteerOpConceptfactuurnummer(processes);
							// Second sort decides the order: the list ends up ordered by submit
							// time, and invoices with equal submit times keep concept-number
							// order, because Collections.sort is stable. Rows from one submit
							// moment therefore sit next to each other.
							sorteerOpSubmitTime(processes);
							// Example: submit times [t1, t1, t2] give laatste values false, true,
							// true, so each group's final record is the one allowed to close the
							// group's connection.
							for(int i = 0; i < processes.size(); i++) {
								boolean laatste = false;
								invoiceProcess = (InvoiceProcess)processes.get(i);
								//Als het record het laatste is met deze submit timestamp, geef dat dan door aan de verwerking.
								if((i + 1) < processes.size()) {
									InvoiceProcess nextInvoiceProcess = (InvoiceProcess)processes.get(i + 1);
									if(!nextInvoiceProcess.getSubmitTimeStamp().equals(invoiceProcess.getSubmitTimeStamp())) {
										laatste = true;
									}
								} else {
									laatste = true;
								}
								// If processInvoice throws, the catch below ends the whole tick,
								// and the remaining rows wait until the next tick.
								processInvoice(invoiceProcess, laatste);
							}
						} else {
							// The first idle tick after start-up always triggers a cleanup.
							if(dateCleanUpProcesses == null){
								dateCleanUpProcesses = new Date();
								needToCleanUp = true;
							} else {
								Date today = new Date();
								// Whole days, truncated: 31 days and 5 hours gives 31 and triggers
								// a cleanup, while exactly 30 days gives 30 and does not.
								long diff = (today.getTime() - dateCleanUpProcesses.getTime()) / 1000 / 60 / 60 / 24 ;
								if(diff > 30){
									needToCleanUp = true;
									dateCleanUpProcesses = new Date();
								}
							}

							if(needToCleanUp){
								InvoiceProcess invoiceProcess100 = null;
				        		// Each NOT(...) keeps a row out of cleanup while its send method
				        		// still has open work: printed=false for method D or
				        		// factuurAfdrukken J, and sent=false for methods E, A, D and P.
				        		String printFilter = "NOT((methodeVersturen='D' OR factuurAfdrukken='J') AND printed=false)";
								String mailFilter = "NOT(methodeVersturen='E' AND sent=false)";
								String anachronFilter = "NOT((methodeVersturen='A' OR methodeVersturen='D') AND sent=false)";
								String peppolFilter = "NOT((methodeVersturen='P' OR methodeVersturen='D') AND sent=false)";
				        		String filter = mailFilter +
				        				" AND "+
				        				printFilter +
				        				" AND "+
				        				anachronFilter +
				        				" AND "+
				        				peppolFilter;

				        		// Only rows at status 100 that pass all four filters qualify. The
				        		// extra arguments factuurDatum and 100 go to QueryFactory, and the
				        		// size check below treats 100 as the batch size.
				        		ArrayList processes100 = (ArrayList) InvoiceProcessManagerFactory.getInstance(getDBData(dbcSettings)).getCollection(QueryFactory.create(filter+ "AND " + "status" + "=100", "factuurDatum", 100));
				        		if(processes100 != null){
				        			// A batch smaller than 100 means nothing is left to delete. A
				        			// full batch keeps needToCleanUp true, so the next idle tick
				        			// deletes again without waiting 30 days.
				        			if (processes100.size() < 100){
				        				needToCleanUp = false;
				        			}

				        			for (int i = 0; i < processes100.size(); i++){
				            			boolean laatste = false;
				            			invoiceProcess100 = (InvoiceProcess)processes100.get(i);
				        				InvoiceProcessHelper.removeInvoiceProcess(invoiceProcess100);
				            		}
				            	} else {
				            		needToCleanUp = false;
				            	}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
	        }
		};

		// The period is read from the configuration before the first run. Later changes to the
		// interval loaded inside the task do not change the schedule. The future is static, so
		// a second call replaces the handle the getter returns.
		processInterval = ApplicationConfiguration.getInstance().getProcessInterval();
		processingInvoices = scheduler.scheduleAtFixedRate(myTask, processInterval, processInterval, TimeUnit.SECONDS);
	}

	/**
	 * Advances one record until it reaches 100 or its error flag is set, handling one status per
	 * loop pass. The locals historischeFactuur and invoicePDF carry results from one status to the
	 * next within a single call, so status 50 can archive the PDF built in 25 without reading it
	 * back.
	 */
	private void processInvoice(InvoiceProcess invoiceProcess, boolean laatste) throws Exception {
		int status;
		HistorieFactuurkop historischeFactuur = null;
		byte[] invoicePDF = null;
		InvoiceAttachments invoiceAttachment = null;

		//Verwerking gaat door zolang de status < 100 is en de verwerking niet fout is gelopen
		while(invoiceProcess.getStatus() < 100 && !invoiceProcess.getError()) {
			processingActive = true;

			// When opening a connection fails, getConnectionForRun has already flagged the record
			// as an error and returns null. The current pass still runs with that null, and the
			// loop then stops.
			BillingConnection connection = getConnectionForRun(invoiceProcess);

			status = invoiceProcess.getStatus();

			switch(status) {
			case 0: //Nieuw, factuur nog niet verwerkt in financieel systeem.
				String gebruiksgroepCode = invoiceProcess.getGebruiksgroep();
				Gebruiksgroep gg = GebruiksgroepHelper.getGebruiksgroep(gebruiksgroepCode);
				// When the usage group has a sticky attachment, it is written as a .pdf file to
				// the attachments folder, recorded as an attachment row for this concept number,
				// and the concept invoice is marked as having attachments.
				if (StickyAttachmentHelper.getStickyAttachment(gg) != null){
					String path = InvoiceAttachmentsHelper.getInvoiceAttachmentsPath();
					byte[] stickyAtt = GebruiksgroepHelper.getStickyAttachment(gg);
					String fileName = StickyAttachmentHelper.getAttachmentsName(gg) + ".pdf";

					Filehelper.writeIFSFile(connection, path + "/" + fileName, stickyAtt);
					invoiceProcess.setAttachments(true);

					InvoiceAttachmentsDataBean bean = new InvoiceAttachmentsDataBean();
					bean.setConceptfactuurnummer(invoiceProcess.getConceptfactuurnummer());
					bean.setAttachment(stickyAtt);
					bean.setName(fileName);
					bean.setPath(path);

					InvoiceAttachmentsConnector.getInstance().create(bean);

					Factuur concept = ((Factuur)invoiceProcess.getObject());
					concept.setFktIndicatieBijlage("J");
				}

				// Set before booking, so the start time is recorded even if booking fails.
				invoiceProcess.setStartTimeStamp(new Timestamp(System.currentTimeMillis()));
				try {
					addToJobLog(invoiceProcess, "Factuur met conceptnummer " + invoiceProcess.getConceptfactuurnummer() + " aanbieden ter verwerking...");
					// The returned history header replaces the concept Factuur as the row's
					// object, which is why later statuses cast getObject() to HistorieFactuurkop.
					historischeFactuur = verwerkFactuurInFinancieelSysteem(connection, invoiceProcess, laatste);
					addToJobLog(invoiceProcess, "Factuur met conceptnummer " + invoiceProcess.getConceptfactuurnummer() + " verwerkt naar definitief factuurnummer " + invoiceProcess.getDefinitieffactuurnummer());
					invoiceProcess.setObject(historischeFactuur);
					updateProcess(connection, invoiceProcess, 25, laatste);
				} catch (Exception e){
					// On failure the status stays 0 with the error flag set, which ends the loop.
					haltInvoiceProcess(connection, invoiceProcess, e, status);
				}
				break;
			case 25: //Verwerkt in financieel systeem, genereer PDF-bestand.
				if (historischeFactuur == null){
					historischeFactuur = (HistorieFactuurkop)invoiceProcess.getObject();
				}
				// Without a history invoice the status goes back to 0 without an error, so the
				// next loop pass books the invoice again.
				if(historischeFactuur == null) {
					invoiceProcess.setStatus(0);
				} else {
					try
			        	{
		        			// Calls the Upjbupr API with the attachments path and both numbers in
		        			// the nine-zero pattern. Any failure is only printed and PDF creation
		        			// continues.
		        			UpjbuprAdapter api = new UpjbuprAdapter(connection);
			        		String attachmentsPath = ApplicationConfiguration.getInstance().getInvoiceAttachmentsPath();

			        		String definitiefFactuurnummer = Formathelper.getFormattedNumber("000000000", invoiceProcess.getDefinitieffactuurnummer());
			        		String conceptFactuurnummer = Formathelper.getFormattedNumber("000000000", invoiceProcess.getConceptfactuurnummer());

							api.setPATH(attachmentsPath);
							api.setFACTUUR(definitiefFactuurnummer);
							api.setCONCEPT(conceptFactuurnummer);

							api.invoke();
			        	}
						catch(Exception e) {
							System.out.println(e.getMessage());
						}

						try {
							// If an earlier run marked the PDF as created, the archive copy is
							// used. A failed lookup clears the flag so a new PDF is built.
							if(invoiceProcess.getPDFCreated()) {
								try {
									invoicePDF = HistorischeFactuurHelper.getPDFFromArchive(historischeFactuur);
									Log.debug("PDF gevonden in archief");
								} catch (Exception e){
									Log.debug("PDF niet gevonden");
									invoicePDF = null;
									invoiceProcess.setPDFCreated(false);
								}
							}
							// An empty byte array counts as missing, just like null.
							if(invoicePDF == null || invoicePDF.length == 0) {
								try {
									addToJobLog(invoiceProcess, "Factuur met nummer " + invoiceProcess.getDefinitieffactuurnummer() + " bestaat nog niet in archief");
									StringBuffer xhtml = BillingPDFHelper.getXHTMLForInvoicePDF(connection, invoiceProcess);
									addToJobLog(invoiceProcess, "Factuur met nummer " + invoiceProcess.getDefinitieffactuurnummer() + " - XHTML aangemaakt. Zie hieronder:");
									String xhtmlString = xhtml.toString();
									// If formatting fails, xhtmlString keeps the unformatted text,
									// which is then logged instead.
									try {
										xhtmlString = prettyFormat(xhtmlString, 2);
									} catch (Exception e){
										addToJobLog(invoiceProcess, "Helaas kon xhtml niet worden opgemaakt, hieronder de onopgemaakte versie");
									}
									addToJobLog(invoiceProcess, xhtmlString);
									
									// The PDF is built from the original buffer, not the
									// pretty-printed string, so formatting only affects the job
									// log.
									invoicePDF = BillingPDFHelper.createPDFByteArrayFromXHTML(connection, invoiceProcess, xhtml);
									addToJobLog(invoiceProcess, "Factuur met nummer " + invoiceProcess.getDefinitieffactuurnummer() + " - PDF aangemaakt.");
									
									// Set before merging, so a later pass at status 50 without a
									// PDF in memory fetches it from the archive.
									invoiceProcess.setPDFCreated(true);
				
									if(mergePDFs) {
										addToJobLog(invoiceProcess, "PDF samenvoegen met bijlage");
										ArrayList attachments = InvoiceAttachmentsHelper.getInvoiceAttachmentsWithoutIntern(invoiceProcess.getConceptfactuurnummer());
										addToJobLog(invoiceProcess, "Er zijn " + attachments.size() + " PDF-bijlagen opgehaald.");
										ArrayList pdfAttachments = new ArrayList();
										for(int i=0; i<attachments.size(); i++){
											invoiceAttachment = (InvoiceAttachments) attachments.get(i);
											String fileName = invoiceAttachment.getName();
											addToJobLog(invoiceProcess, "Verwerken van " + fileName);
											// The case-insensitive check on the last three
											// characters accepts "x.PDF". A name shorter than
											// three characters throws, and the outer catch halts
											// the record at status 25.
											if(fileName.substring(fileName.length()-3).equalsIgnoreCase("pdf")){
												byte[] attachmentBytes = invoiceAttachment.getAttachment();
												// Uses the bytes stored on the row and falls back to
												// reading path/name from IFS.
												if (attachmentBytes == null || attachmentBytes.length == 0){
													attachmentBytes = Filehelper.getBytesFromIFSFile(connection, invoiceAttachment.getPath() + "/" + invoiceAttachment.getName());
												}
												try
									            {
													addToJobLog(invoiceProcess, "Controle op beveiliging van " + fileName);
													//Alleen onbeveiligde PDF-bestanden worden met de factuur samengevoegd.
									                PDDocument document = Loader.loadPDF(attachmentBytes);
									                boolean versleuteld = document.isEncrypted();
									                document.close();
									 
									                if (!versleuteld)
									                {
									                	// Opening the file with PdfReader also checks that
									                	// this library can read it before it is queued. An
									                	// IOException from either library silently drops the
									                	// attachment from the merge and leaves it in the
									                	// store.
									                	PdfReader pdfReader = new PdfReader(attachmentBytes);
									                	addToJobLog(invoiceProcess, "PDF bestand " + invoiceAttachment.getName() + " (versie " + pdfReader.getPdfVersion() + ") herkend uit archief.");
									                	pdfReader.close();
														pdfAttachments.add(invoiceAttachment);
									                } 
									            }
									            catch (IOException e)
									            {
									            }
											}
										}

										if(pdfAttachments.size()>0){
											addToJobLog(invoiceProcess, "MergePDF");
											// The merged bytes replace invoicePDF, so status 50
											// archives the combined document.
											invoicePDF = BillingPDFHelper.mergeInvoiceWithPDFs(connection, invoicePDF, pdfAttachments);
											addToJobLog(invoiceProcess, "Er zijn " + pdfAttachments.size() + " PDF-bijlagen samengevoegd met de factuur.");
											// Only attachments that were merged are deleted;
											// skipped attachments stay attached to the concept
											// number.
											for(int i=0; i<pdfAttachments.size(); i++){
												invoiceAttachment = (InvoiceAttachments) pdfAttachments.get(i);
												InvoiceAttachmentsHelper.removeInvoiceAttachment(invoiceProcess.getConceptfactuurnummer(), invoiceAttachment);
											}
											addToJobLog(invoiceProcess, "Er zijn " + pdfAttachments.size() + " PDF-bijlagen verwijderd, nadat ze zijn samengevoegd met de factuur.");
										}
									}
									// Moves to 50 while invoicePDF still holds the bytes, so the
									// next loop pass archives them directly.
									updateProcess(connection, invoiceProcess, 50, laatste);
								} catch (Exception e){
									haltInvoiceProcess(connection, invoiceProcess, e, status);
								}
							} else {
								// An archive copy exists, so building the PDF is skipped.
								updateProcess(connection, invoiceProcess, 50, laatste);
							}
						}
						catch(Exception e){
							// Failures from the archive lookup path halt the record at status 25.
							haltInvoiceProcess(connection, invoiceProcess, e, status);
						}
				}
				break;
			case 50: //Factuur klaar, archiveer PDF en XML.
				addToJobLog(invoiceProcess, "Factuur met nummer " + invoiceProcess.getDefinitieffactuurnummer() + " wordt gearchiveerd:");
				try 
				{
					if (historischeFactuur == null){
						historischeFactuur = (HistorieFactuurkop)invoiceProcess.getObject();
					}

					// Reached when state 50 is entered without a PDF in memory, for example after
					// a restart. If the archive has no PDF either, processing restarts recursively
					// from 25 and the outcome of that run is final. A PDF fetched from the archive
					// is archived below together with the XML.
					if(invoicePDF == null && invoiceProcess.getPDFCreated()) {
						addToJobLog(invoiceProcess, "Factuur met nummer wordt opgehaald uit archief");
						invoicePDF = HistorischeFactuurHelper.getPDFFromArchive(historischeFactuur);
						if (invoicePDF == null){
							invoiceProcess.setStatus(25);
							processInvoice(invoiceProcess, laatste);
							return;
						}
					}
					// When no PDF was ever created, the archive attachment is built with
					// invoicePDF still null.
					if (invoicePDF != null || !invoiceProcess.getPDFCreated()) {
						addToJobLog(invoiceProcess, "Factuur met nummer " + invoiceProcess.getDefinitieffactuurnummer() + " wordt gearchiveerd:");
						
						Attachment pdfAttachment = new Attachment(HistorischeFactuurHelper.getFactuurArchiefNaam(connection, historischeFactuur, ".pdf"),
								 								  "application/pdf",
								 								  invoicePDF);
						HistorischeFactuurHelper.archiveInvoice(connection, invoiceProcess, new ArrayList(Arrays.asList(pdfAttachment)));
						addToJobLog(invoiceProcess, "Factuur met nummer " + invoiceProcess.getDefinitieffactuurnummer() + " PDF geplaatst in archief");

						// Writes the UBL XML only when the row has an XML type, see
						// archiveXMLFile.
						archiveXMLFile(connection, invoiceProcess);
						
						// Calls the Upjaupr API with the archive folder (ending in "/") and the
						// .xml archive name. Any failure is ignored and the status still moves to
						// 100.
						try {
							UpjauprAdapter api = new UpjauprAdapter(connection);
							HistorieFactuurkop factuurXml = (HistorieFactuurkop)invoiceProcess.getObject();
							api.setPathXml(BillingPathHelper.getArchivePath(factuurXml.getAdmAdministratieNummer(), factuurXml.getHstFGebruiksgroepAtr(), factuurXml.getHstFBoekjaar()) + "/");
							api.setFactuur(HistorischeFactuurHelper.getFactuurArchiefNaam(connection, factuurXml, ".xml"));
							api.invoke();
						}
						catch (Exception e) {}
					}

					updateProcess(connection, invoiceProcess, 100, laatste);
				} catch (Exception e){
					// Archive failures keep the record at status 50 with the error flag set.
					haltInvoiceProcess(connection, invoiceProcess, e, status);
				}
			}

			// A failed last record of a group closes the shared connection as well.
			if(laatste && invoiceProcess.getError() && connection != null) {
				connection.disconnectAllServices();
				connections.remove(Long.valueOf(invoiceProcess.getSubmitTimeStamp().getTime()));
			}
		}
	}
	
	/**
	 * Writes the invoice XML to the UBL folder under its archive name. A blank soortXML skips the
	 * write, a null soortXML throws on trim(), and a null result from the XML helper writes
	 * nothing.
	 */
	private void archiveXMLFile(BillingConnection connection, InvoiceProcess invoiceProcess) throws Exception{
		String soortXML = invoiceProcess.getSoortXML();

		if(soortXML.trim().length() > 0) {
			HistorieFactuurkop factuur = (HistorieFactuurkop) invoiceProcess.getObject();
			BillingXMLHelper xmlHelper = new BillingXMLHelper(); 

			byte[] xml = xmlHelper.getXMLAsByteArray(connection, factuur, invoiceProcess);
			if(xml != null){
				String xmlPath = BillingPathHelper.getUBLPath(factuur.getAdmAdministratieNummer(), factuur.getHstFGebruiksgroepAtr(), factuur.getHstFBoekjaar());
				IFSFile file = new IFSFile(connection, xmlPath + "/" + HistorischeFactuurHelper.getFactuurArchiefNaam(connection, factuur, ".xml")); 
				Filehelper.writeIFSFile(connection, file, xml);
			}
		}		
	}

	/**
	 * Appends one timestamped line to the row's job log, using the platform line separator, and
	 * also writes it to stdout and Log.info. Example: log "A" plus message "B" becomes "A", a
	 * separator, then "<ts> B". If storing fails with DataTruncation, the whole log, earlier lines
	 * included, is replaced by a fixed notice.
	 */
	private void addToJobLog(InvoiceProcess invoiceProcess, String msg) throws Exception {
		System.out.println(msg);
		String ts = Formathelper.getFormattedTimestamp(new Timestamp(System.currentTimeMillis()), true);
		String joblog = invoiceProcess.getJobLog();
		StringWriter writer = new StringWriter();
		if (joblog != null) {
			writer.write(joblog);
			writer.append(System.getProperty("line.separator"));
		}
		writer.write(ts + " " + msg);
		Log.info(msg);
		try {
			invoiceProcess.setJobLog(writer.toString());
		} catch (DataTruncation e){
			invoiceProcess.setJobLog("XHTML is te groot om in de joblog weg te schrijven!");
		}
	}

	/**
	 * Formats an XML string with indentation.
	 *
	 * @param input The XML to format.
	 * @param indent The number of spaces per indentation level.
	 * @return The formatted XML.
	 * @throws Exception 
	 */
	@SuppressWarnings("unused")
	public static String prettyFormat(String input, int indent) throws Exception {
		try
		{
		    Source xmlInput = new StreamSource(new StringReader(input));
		    StringWriter stringWriter = new StringWriter();
		    StreamResult xmlOutput = new StreamResult(stringWriter);
		    TransformerFactory transformerFactory = TransformerFactory.newInstance();
		    // "indent-number" is an attribute of the JDK's built-in transformer factory. A factory
		    // that does not know it throws IllegalArgumentException, which is wrapped below like
		    // any other error.
		    transformerFactory.setAttribute("indent-number", indent);
		    Transformer transformer = transformerFactory.newTransformer();
		    transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		    transformer.transform(xmlInput, xmlOutput);
		
		    return xmlOutput.getWriter().toString();
		}
		catch(Exception e)
		{
		    // Any failure, malformed XML included, comes back as a plain Exception with the
		    // original as its cause.
		    throw new Exception(e);
		}
	}

	/**
	 * Writes the booking report for the run when a reports path exists for user, administration
	 * and usage group; a null or blank path skips it. The user ID is put directly into the
	 * gebruikersCode filter, and the run number is passed both as a number and as text.
	 */
	private void createProcessedInvoicesReport(BillingConnection connection, InvoiceProcess invoiceProcess) throws Exception {
		String path = BillingPathHelper.getReportsPath(invoiceProcess.getUserID(), invoiceProcess.getAdministratie(), invoiceProcess.getGebruiksgroep());

		if (path != null && path.trim().length() > 0){
			Collection boekingen = VerwerkingsverslagBoekingManagerFactory.getInstance().getCollection(QueryFactory.create("gebruikersCode" + "='" + invoiceProcess.getUserID() + "'"));

			ReportHelper.createAndWriteProcessedInvoicesReport(connection, boekingen, invoiceProcess.getRunnummer(), path, Long.valueOf(invoiceProcess.getRunnummer()).toString(), invoiceProcess.getGebruiksgroep());
		}
	}

	/**
	 * Records with the same submit-time key share one connection, so login happens once per group.
	 * After a failed open nothing is stored, so the next record of the group tries again.
	 */
	private BillingConnection getConnectionForRun(InvoiceProcess invoiceProcess) throws Exception{
		BillingConnection connection = null;

		long submitTime = System.currentTimeMillis();
		submitTime = invoiceProcess.getSubmitTimeStamp().getTime();

		if (connections.containsKey(Long.valueOf(submitTime))){
			connection = (BillingConnection)connections.get(Long.valueOf(submitTime));
		} else {
			try {
				connection = getNewBillingConnection(invoiceProcess);
				connections.put(Long.valueOf(submitTime), connection);
			} catch (Exception e){
				haltInvoiceProcess(connection, invoiceProcess, e, invoiceProcess.getStatus());
			}
		}

		return connection;
	}

	/**
	 * Flags the record as an error but keeps it at the status it failed in, newStatus, so no step
	 * is skipped. The loop in processInvoice then stops, and later ticks skip the row until
	 * something clears the flag, as reCreateInvoiceArchive does.
	 */
	private void haltInvoiceProcess(BillingConnection connection, InvoiceProcess invoiceProcess, Exception e, int newStatus) throws Exception {
		// Resetting the run number means the same-timestamp branch in
		// verwerkFactuurInFinancieelSysteem hands 0 to a later record of this group.
		lastActiefRunnr = 0;
		invoiceProcess.setError(true);
		invoiceProcess.setStatus(newStatus);

		String statusOmschrijving = "";
		if (e.getMessage()!=null){
			statusOmschrijving = e.getMessage();
		}

		addToJobLog(invoiceProcess, "Factuur met conceptnummer " + invoiceProcess.getConceptfactuurnummer() + " is niet verwerkt.");

		if(statusOmschrijving!=null)
		{
			// The stored description keeps at most 50 characters: an 80-character message keeps
			// its first 50. A null message gives an empty description.
			if(statusOmschrijving.length() > 50){
				invoiceProcess.setOmschrijving(statusOmschrijving.substring(0, 50));
			} else {
				invoiceProcess.setOmschrijving(statusOmschrijving.substring(0));
			}
		}

		addToJobLog(invoiceProcess, "Verwerking van factuur " + invoiceProcess.getConceptfactuurnummer() + " is gestopt.");
		StringWriter errors = new StringWriter();
		e.printStackTrace(new PrintWriter(errors));
		// The full stack trace goes into the job log, unlike the description, which is cut to 50
		// characters.
		addToJobLog(invoiceProcess, errors.toString());
		e.printStackTrace();
	}

	/**
	 * Clears the error flag and stores the new status. At 100 it also sets the end time and clears
	 * the job log unless debug logging is on.
	 */
	private void updateProcess(BillingConnection connection, InvoiceProcess invoiceProcess, int status, boolean laatste) throws Exception {
		invoiceProcess.setError(false);
		invoiceProcess.setStatus(status);

		if (status == 100){
			if(!Log.debug()) {
				invoiceProcess.setJobLog(null);
			}
			invoiceProcess.setEndTimeStamp(new Timestamp(System.currentTimeMillis()));

			// Only the last record of a timestamp group closes the shared connection. If that
			// record is skipped, the connection stays open in the map.
			if(laatste) {
				connection.disconnectAllServices();
				connections.remove(Long.valueOf(invoiceProcess.getSubmitTimeStamp().getTime()));
			}
		}
	}

	/**
	 * Books one concept invoice through the API and reads back the resulting history header. It
	 * also produces the booking report when the record is the last of its group.
	 */
	private HistorieFactuurkop verwerkFactuurInFinancieelSysteem(BillingConnection connection, InvoiceProcess invoiceProcess, boolean laatste) throws Exception {
		HistorieFactuurkop verwerkteFactuur = null;

		// State kept from the previous invoice: a new submit timestamp starts a new run. The same
		// timestamp reuses the run number, batch, volgnr and transnr. The list is sorted by
		// submit time, so equal timestamps are consecutive.
		if (invoiceProcess.getSubmitTimeStamp().getTime() != lastSubmitTime){
			lastActiefRunnr = 0;
		} else { //SubmitTimestamp is gelijk, dit betekent dat er in dezelfde transactie wordt verwerkt
			invoiceProcess.setRunnummer(lastActiefRunnr);
			invoiceProcess.setGebrID(lastBatchNr);
			invoiceProcess.setVolgnr(lastVolgNr);
			invoiceProcess.setTransnr(lastTransNr);
			// long + String concatenates: run 42 with sequence 3 gives "423", so submitSequence
			// becomes 423.
			String sequence = Long.valueOf(invoiceProcess.getSubmitSequence()).toString();
			invoiceProcess.setSubmitSequence(Long.valueOf(lastActiefRunnr+sequence));
		}

		PackageSpecficHelper.setVerwerkingDataArea(connection, invoiceProcess);
		// The returned process object is used for every later read in this method, including the
		// final number and run state.
		invoiceProcess = ApiHelper.startVerwerkingVoorEenFactuur(connection, invoiceProcess, laatste);
		String definitiefFactuurnummer = Formathelper.getFormattedNumber("000000000", invoiceProcess.getDefinitieffactuurnummer());

		// The history header is looked up by administration and the final number in the nine-zero
		// pattern, in the connection's own database.
		HistorieFactuurkopPK key = new HistorieFactuurkopPK();
		key.setAdmAdministratieNummer(invoiceProcess.getAdministratie());
		key.setHstFNummer(definitiefFactuurnummer);
		verwerkteFactuur = HistorieFactuurkopManagerFactory.getInstance(connection.getDbData()).findByPrimaryKey(key);

		// Saved after booking so the next record with the same submit time reuses this run.
		lastSubmitTime = invoiceProcess.getSubmitTimeStamp().getTime();
		lastActiefRunnr = invoiceProcess.getRunnummer();
		lastBatchNr = invoiceProcess.getGebrID();
		lastVolgNr = invoiceProcess.getVolgnr();
		lastTransNr = invoiceProcess.getTransnr();

		// A report failure is logged and noted in the description, but the invoice is still
		// returned and the record moves to 25.
		if(laatste){
			try {
				createProcessedInvoicesReport(connection, invoiceProcess);
			} catch (Exception e){
				Log.error(e.getMessage());
				invoiceProcess.setOmschrijving("Boekingsverslag kon niet worden aangemaakt.");
				return verwerkteFactuur;
			}
		}

		return verwerkteFactuur;
	}

	/**
	 * Opens the AS400 connection, logs in with the row's environment, usage group and booking
	 * year, and attaches a process bean built from this row. A failure to open comes back wrapped
	 * in a new Exception.
	 */
	private BillingConnection getNewBillingConnection(InvoiceProcess invoiceProcess) throws Exception{
		BillingConnection connection = null;

		try {
			connection = BillingConnectionHelper.createAS400Connection(invoiceProcess);
		} catch (Exception e1) {
			throw new Exception(e1);
		}

		ApiHelper.loginFAK(connection, invoiceProcess.getDataOmgeving(), invoiceProcess.getGebruiksgroep(), invoiceProcess.getGebruiksgroepBoekjaar(), "*AANLOG");
		connection.setProcessBean(new FAKProcessBean(connection, invoiceProcess));
		return connection;
	}

	/**
	 * Queues an already booked invoice for a fresh PDF and archive. Attachments found in the old
	 * archive are restored to the attachment store (a failure there is only logged), the archive
	 * is removed, and the process row is created or reset at status 25. Status 0 is skipped, so no
	 * new booking happens. A non-numeric template or bp throws NumberFormatException.
	 */
	public static void reCreateInvoiceArchive(HistorieFactuurkop historischeFactuur, String template, String bp, String methodeVersturen, String codeAfdrukken) throws PcmlException, Exception {
		if (HistorischeFactuurHelper.bevatBijlagen(historischeFactuur)){
			String conceptNummer = historischeFactuur.getHstFOorsprConceptnr();

			try {
				ArrayList invoiceAttachments = HistorischeFactuurHelper.getInvoiceArchiveAsAttachmentsArrayList(historischeFactuur, false, false, false);
				InvoiceAttachmentsHelper.reCreateInvoiceAttachmentsFromAttachments(conceptNummer, invoiceAttachments);
			} catch (Exception e){
				Log.debug("msg-invoice-not-found-in-archive");
			}
		}
		HistorischeFactuurHelper.removeArchive(historischeFactuur);

		InvoiceProcess invoiceProcess = InvoiceProcessHelper.getInvoiceProcess(historischeFactuur);

		InvoiceProcessDataBean invoiceProcessDataBean = null;
		// Without an existing row, a new one is filled from the session and the invoice's DC data;
		// an existing row keeps its stored values apart from the fields set below.
		if (invoiceProcess == null){
			invoiceProcessDataBean = new InvoiceProcessDataBean();
			invoiceProcessDataBean.setDataOmgeving(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving());
			invoiceProcessDataBean.setAdministratie(BillingConnectionHelper.getFAKSessionBean().getAdministratieCode());
			invoiceProcessDataBean.setGebruiksgroep(BillingConnectionHelper.getFAKSessionBean().getGebruiksgroepCode());
			invoiceProcessDataBean.setConceptfactuurnummer(Long.valueOf(historischeFactuur.getHstFOorsprConceptnr()));

	    	DCGegevensBean dcGegevens = ApiHelper.getDCGegevens(historischeFactuur);
			invoiceProcessDataBean.setObject(historischeFactuur);
			String factuurDatum = Formathelper.getFormattedDate(Integer.valueOf(historischeFactuur.getHstFDatum()));
			factuurDatum = Formathelper.getDateDBFormatted(factuurDatum);
			invoiceProcessDataBean.setFactuurDatum(factuurDatum);

			invoiceProcessDataBean.setDataBibliotheek(BillingConnectionHelper.getFAKSessionBean().getBillingDataLibrary());
			invoiceProcessDataBean.setGebruiksgroepBoekjaar(BillingConnectionHelper.getFAKSessionBean().getGebruiksgroepBoekjaar());
			invoiceProcessDataBean.setFAKVersie(BillingConnectionHelper.getFAKSessionBean().getFAKVersion());
			invoiceProcessDataBean.setSysteem(BillingConnectionHelper.getFAKSessionBean().getSystem());
			invoiceProcessDataBean.setGegevensSoort(PackageSpecficHelper.getGegevenssoort(dcGegevens.getCodeVerzenden()));
			invoiceProcessDataBean.setSoortXML(PackageSpecficHelper.getSoortXML(dcGegevens.getCodeVerzenden()));
    	} else {
    		invoiceProcessDataBean = invoiceProcess.getInvoiceProcessDataBean();
    	}

		invoiceProcessDataBean.setMethodeVersturen(methodeVersturen);
		invoiceProcessDataBean.setFactuurAfdrukken(codeAfdrukken);
		invoiceProcessDataBean.setError(false);
		invoiceProcessDataBean.setStatus(25);
		invoiceProcessDataBean.setTplIndex(Integer.valueOf(template));
		invoiceProcessDataBean.setBpIndex(Integer.valueOf(bp));
		// Writing paper is added only for a bp index above 0, so "0" or a negative value turns it
		// off.
		invoiceProcessDataBean.setAddWritingPaper(Integer.valueOf(bp).intValue() > 0);
		invoiceProcessDataBean.setSent(false);
		invoiceProcessDataBean.setPrinted(false);
		invoiceProcessDataBean.setSubmitSequence(Long.valueOf(0));
		invoiceProcessDataBean.setDefinitieffactuurnummer(Long.valueOf(historischeFactuur.getHstFNummer()));
		invoiceProcessDataBean.setStartTimeStamp(null);
		// A fresh submit timestamp puts this row in its own group, so it is the last record of
		// that group and gets its own connection.
		invoiceProcessDataBean.setSubmitTimeStamp(getNewTimeStamp());
		invoiceProcessDataBean.setPDFCreated(false);
		invoiceProcessDataBean.setOmschrijving(historischeFactuur.getHstFReferentieOmschr());
		invoiceProcessDataBean.setUserID(BillingConnectionHelper.getFAKSessionBean().getGebruikersCode());
		invoiceProcessDataBean.setPassword(BillingConnectionHelper.getFAKSessionBean().getPassword());

		if (invoiceProcess == null){
			InvoiceProcessConnector.getInstance().create(invoiceProcessDataBean);
		} else {
			InvoiceProcessConnector.getInstance().update(invoiceProcess, invoiceProcessDataBean);
		}
	}

	/**
	 * Creates one status-0 row per invoice, all with the same submit timestamp so the scheduler
	 * processes them as one group on one connection. The counter 1..n becomes submitSequence, but
	 * processing order inside the group follows the concept number. A failed create is taken to
	 * mean the row already exists and is only logged.
	 */
	public static void startProcessingInvoices(Collection facturen, String datum, String boekjaar, String periode, String gebrID, boolean addWritingPaperAtProcessing) throws NumberFormatException, Exception {
		int counter = 0;
		Timestamp submitTimestamp = new Timestamp(System.currentTimeMillis());
		Factuur factuur = null;
		InvoiceProcessDataBean invoiceProcessDataBean = null;
		FAKSessionBean sessionBean = BillingConnectionHelper.getFAKSessionBean();

		String billingDataLibrary = sessionBean.getBillingDataLibrary();
		String dataOmgeving = sessionBean.getDataOmgeving();
		String administratie = sessionBean.getAdministratieCode();
		String gebruiksgroep = sessionBean.getGebruiksgroepCode();
		String gebruiksgroepboekjaar = sessionBean.getGebruiksgroepBoekjaar();
		String fakVersion = sessionBean.getFAKVersion();
		String systeem = sessionBean.getSystem();
		String user = sessionBean.getGebruikersCode();
		String password = sessionBean.getPassword();

		String verwerkingsDatum = Formathelper.getDateDBFormatted(datum);
		for(Iterator iterator = facturen.iterator(); iterator.hasNext();){
			counter++;
			factuur = (Factuur)iterator.next();
			invoiceProcessDataBean = getNewInvoiceProcessDataBean(administratie, datum, addWritingPaperAtProcessing, counter, factuur);
			invoiceProcessDataBean.setDataBibliotheek(billingDataLibrary);
			invoiceProcessDataBean.setDataOmgeving(dataOmgeving);
			invoiceProcessDataBean.setAdministratie(administratie);
			invoiceProcessDataBean.setGebruiksgroep(gebruiksgroep);
			invoiceProcessDataBean.setGebruiksgroepBoekjaar(gebruiksgroepboekjaar);
			invoiceProcessDataBean.setFAKVersie(fakVersion);
			invoiceProcessDataBean.setSysteem(systeem);
			invoiceProcessDataBean.setUserID(user);
			invoiceProcessDataBean.setPassword(password);
			invoiceProcessDataBean.setAddWritingPaper(addWritingPaperAtProcessing);
			invoiceProcessDataBean.setFactuurDatum(verwerkingsDatum);
			invoiceProcessDataBean.setSubmitTimeStamp(submitTimestamp);
			invoiceProcessDataBean.setError(false);
			invoiceProcessDataBean.setPeriode(periode);
			invoiceProcessDataBean.setBoekjaar(boekjaar);
			invoiceProcessDataBean.setGebrID(gebrID);
			invoiceProcessDataBean.setOmschrijving(factuur.getFktReferentieOmschr());
			invoiceProcessDataBean.setStatus(0);
			// -1 means no template or writing-paper index has been chosen.
			invoiceProcessDataBean.setTplIndex(-1);
			invoiceProcessDataBean.setBpIndex(-1);

			try{
				InvoiceProcessConnector.getInstance().create(invoiceProcessDataBean);
				Log.debug("Factuur " + invoiceProcessDataBean.getConceptfactuurnummer() +  " is aangeboden ter verwerking.");
			} catch (Exception e){
				Log.debug("Factuur " + invoiceProcessDataBean.getConceptfactuurnummer() +  " is niet aangeboden ter verwerking want het record bestaat reeds");
			}
		}
	}

	private static Timestamp getNewTimeStamp() {
		return new Timestamp(System.currentTimeMillis());
	}

	/**
	 * Builds the per-invoice part of a row. For method P the e-invoicing DC data replaces the
	 * default DC data, and it then decides send method, print code, data kinds and submit
	 * sequence.
	 */
	private static InvoiceProcessDataBean getNewInvoiceProcessDataBean(String administratie, String datum, boolean addWritingPaperAtProcessing, int counter, Factuur factuur) throws Exception {
		DCGegevensBean dcGegevens = null;
		dcGegevens = ApiHelper.getDCGegevens(factuur);
		if("P".equals(factuur.getFktMethodeVerstuurd())) {
			dcGegevens = ApiHelper.getDCGegevensEfacturatie(administratie, factuur);
		}

		InvoiceProcessDataBean invoiceProcessDataBean = new InvoiceProcessDataBean();
		invoiceProcessDataBean.setConceptfactuurnummer(Long.valueOf(factuur.getFktConceptNummer()));
		invoiceProcessDataBean.setObject(factuur);
		invoiceProcessDataBean.setMethodeVersturen(getMethodeVersturen(dcGegevens, factuur));
		invoiceProcessDataBean.setFactuurAfdrukken(getFactuurAfdrukken(dcGegevens, factuur));
		invoiceProcessDataBean.setGegevensSoort(PackageSpecficHelper.getGegevenssoort(dcGegevens.getCodeVerzenden()));
		invoiceProcessDataBean.setSoortXML(PackageSpecficHelper.getSoortXML(dcGegevens.getCodeVerzenden()));
		invoiceProcessDataBean.setAttachments(FactuurHelper.bevatBijlagen(factuur));
		invoiceProcessDataBean.setSubmitSequence(Long.valueOf(counter));

		return invoiceProcessDataBean;
	}

	/**
	 * The default is "J". The DC print code replaces it when the method is P or Peppol is
	 * licensed, but never for a blank method: method " " always gives "J".
	 */
	private static String getFactuurAfdrukken(DCGegevensBean dcGegevens, Factuur factuur)
			throws Exception {
		String factuurAfdrukken = "J";
		String methodeVersturen = getMethodeVersturen(dcGegevens, factuur);
		if((methodeVersturen.trim().equals("P") || ApiHelper.isLicensedForPeppol()) && !methodeVersturen.trim().equals("")){
			factuurAfdrukken = dcGegevens.getFactuurAfdrukken();
		}

		return factuurAfdrukken;
	}

	/**
	 * The invoice's own method wins unless it is "O" or blank, and then the DC method is used if
	 * it is not blank. Examples: "E" gives "E"; "O" with DC "P" gives "P"; "" with a blank DC
	 * gives " ". The DC value is returned untrimmed.
	 */
	private static String getMethodeVersturen(DCGegevensBean dcGegevens,
			Factuur factuur) throws Exception {
		String methodeVersturen = " ";
		String fktMethodeVersturen = factuur.getFktMethodeVerstuurd().trim();
		if ("O".equals(fktMethodeVersturen) || "".equals(fktMethodeVersturen)){
			if (dcGegevens.getMethodeVersturen().trim().length() > 0){
				methodeVersturen = dcGegevens.getMethodeVersturen();
			}
		} else {
			if (fktMethodeVersturen.trim().length() > 0){
				methodeVersturen = fktMethodeVersturen;
			}
		}
		return methodeVersturen;
	}

	/**
	 * Sorts ascending by concept number. If a getter throws, the pair is treated as equal.
	 */
	private void sorteerOpConceptfactuurnummer(ArrayList processes) {
		Collections.sort(processes, new Comparator<Object>() {
			public int compare(Object o1, Object o2) {
				InvoiceProcess process1 = (InvoiceProcess)o1;
				InvoiceProcess process2 = (InvoiceProcess)o2;
				int result = 0;
				try
				{
					if (process1.getConceptfactuurnummer() < process2.getConceptfactuurnummer()){
						result = -1;
					} else if (process1.getConceptfactuurnummer() > process2.getConceptfactuurnummer()){
						result = 1;
					} else if (process1.getConceptfactuurnummer() == process2.getConceptfactuurnummer()){
						result = 0;
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				return result;
			}});
	}

	/**
	 * Sorts ascending by submit time in milliseconds; this runs after the concept-number sort, and
	 * Collections.sort is stable.
	 */
	private void sorteerOpSubmitTime(ArrayList processes) {
		// Sorteer op basis van de submitTime
		Collections.sort(processes, new Comparator<Object>() {
			public int compare(Object o1, Object o2) {
				InvoiceProcess process1 = (InvoiceProcess)o1;
				InvoiceProcess process2 = (InvoiceProcess)o2;
				int result = 0;
				try
				{
					if (process1.getSubmitTimeStamp().getTime() < process2.getSubmitTimeStamp().getTime()){
						result = -1;
					} else if (process1.getSubmitTimeStamp().getTime() > process2.getSubmitTimeStamp().getTime()){
						result = 1;
					} else if (process1.getSubmitTimeStamp().getTime() == process2.getSubmitTimeStamp().getTime()){
						result = 0;
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				return result;
			}});
	}

	/**
	 * Handle of the most recently scheduled polling task, or null before checkForInvoicesToProcess
	 * has run.
	 */
	public static ScheduledFuture<?> getProcessingInvoices(){
		return processingInvoices;
	}

	/**
	 * Builds the database access once from the billing settings, with the unscrambled password.
	 * Later ticks reuse it even if the settings change.
	 */
	private DBData getDBData(DatabaseConnectionSettings dbcSettings) throws Exception{
		if(dbData == null) {
			Settings.load();
			dbData = new FAKDBData("billing", dbcSettings.getSystemReplacementValue(), dbcSettings.getSchemaReplacementValue(), dbcSettings.getUser(), Scrambler.unscramble(dbcSettings.getPassword()));
		}

		return dbData;
	}

	/**
	 * Loads the settings again on each call and returns the "billing" entry. A null result makes
	 * the caller skip the tick.
	 */
	private DatabaseConnectionSettings getDataBaseConnectionSettings() throws Exception {
		Settings settings = Settings.load();
		DatabaseConnectionSettings dbcSettings = settings.getDatabaseConnectionSettings("billing");
		return dbcSettings;
	}

	/**
	 * True once any record has entered processing in the current tick, until the next tick starts.
	 */
	public boolean isProcessingActive() {
		return processingActive;
	}
}
