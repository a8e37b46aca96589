/*
 * Queues invoices for processing and then drives each queued InvoiceProcess record through a
 * status pipeline on one scheduled background thread. startProcessingInvoices writes new records
 * at status 0, and reCreateInvoiceArchive writes or rewrites one at status 25. The task started by
 * checkForInvoicesToProcess fetches every record below status 100, sorts them and passes each to
 * processInvoice, which moves it through 0, 25 and 50 to 100: it posts the invoice to the
 * financial system, builds the PDF, then archives. Records that share a submit timestamp form one
 * batch, which shares a BillingConnection in the static connections map and passes run and batch
 * numbers along in the last* fields. When nothing is pending, the task removes finished records in
 * pages of 100.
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

public class InvoiceProcessController implements Serializable {
	/**
	 * One BillingConnection per batch, keyed by the submit time in milliseconds (autoboxed to
	 * Long). getConnectionForRun fills it and updateProcess removes the entry when the batch's
	 * last record reaches status 100.
	 */
	private static HashMap connections = new HashMap();
	/**
	 * Run number of the most recently posted invoice; verwerkFactuurInFinancieelSysteem copies it
	 * to the next record with the same submit time, and haltInvoiceProcess resets it to 0.
	 */
	private long lastActiefRunnr = 0;
	/**
	 * Submit time in milliseconds of the most recently posted invoice; a record with the same
	 * value counts as the same batch.
	 */
	private long lastSubmitTime = 0;
	private String lastBatchNr = "";
	private String lastTransNr = "";
	private String lastVolgNr = ""; 
	/**
	 * Moment the last cleanup round started; null until the first run that finds nothing pending.
	 */
	private Date dateCleanUpProcesses;
	/**
	 * Stays true across runs while each cleanup page comes back full, so later idle runs keep
	 * removing pages.
	 */
	boolean needToCleanUp = false;
	/**
	 * A single thread, and scheduleAtFixedRate never runs the same task concurrently, so the
	 * instance fields are not touched by overlapping runs of the task.
	 */
	private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
	private boolean processingActive;
	/**
	 * Handle of the scheduled task, returned by getProcessingInvoices; null until
	 * checkForInvoicesToProcess has run.
	 */
	private static ScheduledFuture<?> processingInvoices;
	private int processInterval = Integer.valueOf("5").intValue();
	private boolean mergePDFs;
	/**
	 * Cached by getDBData after its first call.
	 */
	private DBData dbData;
	/**
	 * Thread om factuurverwerkingen op te koppelen
	 * @throws Exception 
	 */
	public void checkForInvoicesToProcess() throws Exception {

		// Body of one polling round. It either works through all unfinished records or, when there
		// are none, runs a cleanup step.
		final Runnable task = new Runnable() {
			public void run() {
				try {
					// Reset at the start of every run; processInvoice sets it to true as soon as
					// it works on a record, so isProcessingActive tells whether the latest run
					// touched one.
					processingActive = false;
					/** Vraag het interval op waarmee de invoices verwerkt moeten worden **/
					processInterval = ApplicationConfiguration.getInstance().getProcessInterval();
					mergePDFs = ApplicationConfiguration.getInstance().getMergePDFFilesAtProcessing();
					/** End interval **/

					DatabaseConnectionSettings dbcSettings = getDataBaseConnectionSettings();
					// Without database settings this run does nothing, and the schedule stays
					// active.
					if (dbcSettings == null)
						return;
					try {

						// Records with an error flag are also fetched, but processInvoice leaves
						// them untouched until their flag is cleared.
						ArrayList processes = (ArrayList) InvoiceProcessManagerFactory.getInstance(getDBData(dbcSettings)).getCollection(QueryFactory.create("status<100"));
						if (processes != null && processes.size() > 0) {
							sorteerOpSubmitTime(processes);
							// Collections.sort is stable, so the final order is by concept number,
							// with submit time only breaking ties. Example: (concept 5, t2), (3,
							// t1), (4, t2) ends as 3, 4, 5.
							sorteerOpConceptfactuurnummer(processes);
							InvoiceProcess invoiceProcess = null;
	
							for (int index=0; index<processes.size(); index++) {
								boolean laatste = false;
								invoiceProcess = (InvoiceProcess)processes.get(index);
								// laatste marks the last record of a batch, where the next record
								// has a different submit timestamp. Example: timestamps A, A, B
								// give false, true, true.
								if(index+1 < processes.size()) {
									InvoiceProcess nextInvoiceProcess = (InvoiceProcess)processes.get(index+1);
									if(!nextInvoiceProcess.getSubmitTimeStamp().equals(invoiceProcess.getSubmitTimeStamp())) {
										laatste = true;
									}
								}
								else {
									// The final record in the list always closes its batch.
									laatste = true;
								}
								
								// Returns once the record reaches status 100 or has been halted
								// with an error.
								processInvoice(invoiceProcess, laatste);
							}
						}
						else {
							/** Indien er geen batch is dan kan ruimte worden vrijgemaakt **/
							if(dateCleanUpProcesses == null) {
								dateCleanUpProcesses = new Date();
								needToCleanUp = true;
							}
							else {
								Date today = new Date();
								// Elapsed time is cut to whole days. Example: 31 days 5 hours
								// gives 31 and triggers a new round; exactly 30 days does not.
								long diff = (today.getTime() - dateCleanUpProcesses.getTime()) / 1000 / 60 /60 /24;
								if(diff>30) {
									needToCleanUp = true;
									dateCleanUpProcesses = new Date();
								}
							}
							
							if (needToCleanUp) {
								InvoiceProcess invoiceProcess100 = null;
								// Taken together, these filters admit only records with nothing
								// left to do: no unprinted record with method 'P' or print code
								// 'J', no unsent record with method 'E', and no unsent record with
								// method 'A' or 'D'.
								String printFilter = "NOT((methodeVersturen='P' OR factuurAfdrukken='J') AND printed=false)";
								String mailFilter = "NOT(methodeVersturen='E' AND sent=false)";
								String anachronFilter = "NOT((methodeVersturen='A' OR methodeVersturen='D') AND sent=false)";
								String filter = mailFilter + " AND " + printFilter + " AND " + anachronFilter;
								
								// Fetches at most 100 finished records, ordered by factuurDatum.
								ArrayList processes100 = (ArrayList) InvoiceProcessManagerFactory.getInstance(getDBData(dbcSettings)).getCollection(QueryFactory.create(filter + "AND " + "status" + "=100", "factuurDatum", 100));
								if(processes100 != null) {
									// A page of fewer than 100 records is the last one, so cleanup
									// stops. A full page leaves the flag set, and the next idle
									// run removes another page.
									if(processes100.size() < 100) {
										needToCleanUp = false;
									}
									for (int index=0; index<processes100.size(); index++) {
										boolean laatste = false;
										invoiceProcess100 = (InvoiceProcess)processes100.get(index);
										InvoiceProcessHelper.removeInvoiceProcess(invoiceProcess100);
									}
								} 
								else {
									// A null result also ends the cleanup round.
									needToCleanUp = false;
								}
							}
							
						}
					} catch (Exception e) {
						// The exception is swallowed here because an exception escaping a periodic
						// task would cancel all of its later runs.
						e.printStackTrace();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		};
		// The first run comes after processInterval seconds, and later runs follow at that same
		// rate.
		processingInvoices = scheduler.scheduleAtFixedRate(task, processInterval, processInterval, TimeUnit.SECONDS);

	}

	/**
	 * Loops until the record reaches 100 or is halted. The locals verwerkteFactuur and invoicePDF
	 * carry one step's result into the next pass, so the next step can use it without reloading.
	 * Each step passes its own status to haltInvoiceProcess on failure, so a failed record stays
	 * at the step that failed.
	 */
	private  void processInvoice(InvoiceProcess invoiceProcess, boolean laatste) throws Exception {

		HistorieFactuurkop verwerkteFactuur = null;
		byte[] invoicePDF = null;

		// haltInvoiceProcess sets the error flag, which ends this loop; updateProcess and
		// reCreateInvoiceArchive clear it.
		while (invoiceProcess.getStatus() < 100 && !invoiceProcess.getError()) {
			processingActive = true;
			// When no connection can be made, getConnectionForRun has already halted the record at
			// status 0 and returns null.
			BillingConnection connection = getConnectionForRun(invoiceProcess);
			int status = invoiceProcess.getStatus();

			switch (status) {

			case 0:
				String gebruiksgroepCode = invoiceProcess.getGebruiksgroep();
				Gebruiksgroep gg = GebruiksgroepHelper.getGebruiksgroep(gebruiksgroepCode);
				// When the usage group has a sticky attachment, it is written to the IFS
				// attachments folder and stored as an InvoiceAttachments row under the concept
				// number, and the concept invoice is marked with bijlage indicator "J".
				if (StickyAttachmentHelper.getStickyAttachment(gg) != null) {
					String path = InvoiceAttachmentsHelper.getInvoiceAttachmentsPath();
					byte[] stickyAtt = GebruiksgroepHelper.getStickyAttachment(gg);
					String fileName = StickyAttachmentHelper.getAttachmentsName(gg);
					Filehelper.writeIFSFile(connection, path + "/" + fileName, stickyAtt);
					invoiceProcess.setAttachments(true);
					InvoiceAttachmentsDataBean bean = new InvoiceAttachmentsDataBean();
					bean.setConceptfactuurnummer(invoiceProcess.getConceptfactuurnummer());
					bean.setAttachment(stickyAtt);
					bean.setName(fileName);
					bean.setPath(path);
					InvoiceAttachmentsConnector.getInstance().create(bean);
					Factuur concept = (Factuur) invoiceProcess.getObject();
					concept.setFktIndicatieBijlage("J"); 
				}
				invoiceProcess.setStartTimeStamp(new Timestamp(System.currentTimeMillis()));

				try {
					addToJobLog(invoiceProcess, "Factuur met conceptnummer " + invoiceProcess.getConceptfactuurnummer() + " aanbieden ter verwerking...");
					// Posting assigns the definitive invoice number that the next log line prints.
					verwerkteFactuur = verwerkFactuurInFinancieelSysteem(connection, invoiceProcess, laatste);
					addToJobLog(invoiceProcess, "Factuur met conceptnummer " + invoiceProcess.getConceptfactuurnummer() + " verwerkt naar definitief factuurnummer " + invoiceProcess.getDefinitieffactuurnummer());
					invoiceProcess.setObject(verwerkteFactuur);
					// Status 25 is only reached after posting succeeds; on an exception the record
					// is halted at status 0.
					updateProcess(connection, invoiceProcess, 25, laatste);
				} catch (Exception e) {
					haltInvoiceProcess(connection, invoiceProcess, e, status);
				}
				break;

			case 25:
				// When a run starts at status 25, the processed invoice comes from the stored
				// object.
				if (verwerkteFactuur == null) {
					verwerkteFactuur = (HistorieFactuurkop) invoiceProcess.getObject();
				}
				if (verwerkteFactuur == null) {
					// Without a processed invoice the record falls back to status 0 without an
					// error flag, so the loop posts it again.
					invoiceProcess.setStatus(0);
					break;
				}
				
				try {
					// Calls the UpjbuprAdapter program with the attachments path and both invoice
					// numbers formatted with the pattern "000000000". A failure here is only
					// printed and does not stop PDF creation.
					UpjbuprAdapter api = new UpjbuprAdapter(connection);
					String attachmentsPath = ApplicationConfiguration.getInstance().getInvoiceAttachmentsPath();
					String definitiefFactuurnummer = Formathelper.getFormattedNumber("000000000", invoiceProcess.getDefinitieffactuurnummer());
					String conceptFactuurnummer = Formathelper.getFormattedNumber("000000000", invoiceProcess.getConceptfactuurnummer());
					api.setPATH(attachmentsPath);
					api.setFACTUUR(definitiefFactuurnummer);
					api.setCONCEPT(conceptFactuurnummer);
					api.invoke();
				} catch (Exception e) {
					System.out.println(e.getMessage());
				}
				
				try {
					// When an earlier pass marked the PDF as created, it is read from the archive
					// first. If that read fails, the flag is cleared so the PDF is rebuilt below.
					if(invoiceProcess.getPDFCreated()) {
						try {
							invoicePDF = HistorischeFactuurHelper.getPDFFromArchive(verwerkteFactuur);
							Log.debug("PDF gevonden in archief");
							
						}catch(Exception e) {
							Log.debug("PDF niet gevonden");
							invoicePDF = null;
							invoiceProcess.setPDFCreated(false);
						}
					}
					if (invoicePDF == null || invoicePDF.length == 0) {
						
						try {
							
							/* Aanmaken XHTML */
							addToJobLog(invoiceProcess, "Factuur met nummer " + invoiceProcess.getDefinitieffactuurnummer() + " bestaat nog niet in archief");
							// The XHTML is pretty-printed only for the job log; the unformatted
							// StringBuffer is what goes into the PDF.
							StringBuffer xhtml = BillingPDFHelper.getXHTMLForInvoicePDF(connection, invoiceProcess);
							addToJobLog(invoiceProcess, "Factuur met nummer " + invoiceProcess.getDefinitieffactuurnummer() + " - XHTML aangemaakt. Zie hieronder:");
							String xhtmlString = xhtml.toString();
							try {
								xhtmlString = prettyFormat(xhtmlString, 2);
							}
							catch (Exception e) {
								// negeren indien opmaken niet mogelijk is in formatteren van de xhtml..
								addToJobLog(invoiceProcess, "Helaas kon xhtml niet worden opgemaakt, hieronder de onopgemaakte versie");
							}
							addToJobLog(invoiceProcess, xhtmlString);
							/* Aanmaken PDF */
							invoicePDF = BillingPDFHelper.createPDFByteArrayFromXHTML(connection, invoiceProcess, xhtml);
							addToJobLog(invoiceProcess, "Factuur met nummer " + invoiceProcess.getDefinitieffactuurnummer() + " - PDF aangemaakt.");
							invoiceProcess.setPDFCreated(true);
							
							// When merging is on, only attachments whose name ends in "pdf"
							// (case-insensitive) and that PdfReader can open are collected. A name
							// shorter than three characters makes substring throw, which halts the
							// record at status 25.
							if (mergePDFs) {
								ArrayList attachments = InvoiceAttachmentsHelper.getInvoiceAttachments(invoiceProcess.getConceptfactuurnummer());
								ArrayList pdfAttachments = new ArrayList();
								for (int i=0; i<attachments.size(); i++) {
									InvoiceAttachments attachment = (InvoiceAttachments)attachments.get(i);
									String fileName = attachment.getName();
									if (fileName.substring(fileName.length()-3).equalsIgnoreCase("pdf")) {
										byte[] attachmentBytes = attachment.getAttachment();
										if(attachmentBytes == null || attachmentBytes.length == 0) {
											// Attachment bytes missing from the database row are
											// read from the IFS file at path/name.
											attachmentBytes = Filehelper.getBytesFromIFSFile(connection, attachment.getPath()+"/"+attachment.getName());
										}
						                try {
						                     PdfReader pdfReader = new PdfReader(attachmentBytes);
						                     addToJobLog(invoiceProcess, "PDF bestand " + attachment.getName() + " (versie " + pdfReader.getPdfVersion() + ") herkend uit archief.");
						                     pdfAttachments.add(attachment);
						                } catch (IOException ioe) {
						                     /* dit bestand wordt uitgesloten van merge */
						                }
									}
								}
								if (pdfAttachments.size()>0) {
			                    	// The merged bytes replace invoicePDF. Only the attachments
			                    	// that were merged are then removed from the concept number's
			                    	// attachments.
			                    	invoicePDF = BillingPDFHelper.mergeInvoiceWithPDFs(connection, invoicePDF, pdfAttachments);
									
			                    	 addToJobLog(invoiceProcess, "Er zijn " + pdfAttachments.size() + " PDF-bijlagen samengevoegd met de factuur."); 
			                    	 
			                    	 /** Samengevoegde bijlagen verwijderen **/
			                    	 for(int i=0; i<pdfAttachments.size(); i++) {
			                    			InvoiceAttachments attachment = (InvoiceAttachments)pdfAttachments.get(i);
			                    			InvoiceAttachmentsHelper.removeInvoiceAttachment(invoiceProcess.getConceptfactuurnummer(), attachment);
			                    	 }
			                    	 addToJobLog(invoiceProcess, "Er zijn " + pdfAttachments.size() + " PDF-bijlagen verwijderd, nadat ze zijn samengevoegd met de factuur.");
	
								}
							}							
							
							// Status 50 is only reached once the PDF exists; on an exception the
							// record is halted at status 25.
							updateProcess(connection, invoiceProcess, 50, laatste);

							
						}catch(Exception e) {
							haltInvoiceProcess(connection, invoiceProcess, e, status);
						}

					} else {
						// A PDF found in the archive skips the build and goes straight to status
						// 50.
						updateProcess(connection, invoiceProcess, 50, laatste);
					}
				} catch (Exception e) {
					haltInvoiceProcess(connection, invoiceProcess, e, status);
				}

				break;
				
			case 50:
				try {
					if (verwerkteFactuur == null) {
						verwerkteFactuur = (HistorieFactuurkop) invoiceProcess.getObject();
					}
					// When the PDF is not in memory but is marked as created, it is reloaded from
					// the archive. If the archive returns it, nothing is archived again and the
					// record goes straight to 100.
					if (invoicePDF == null && invoiceProcess.getPDFCreated()) {
						invoicePDF = HistorischeFactuurHelper.getPDFFromArchive(verwerkteFactuur);
						if (invoicePDF==null) {
							invoiceProcess.setStatus(25);
							processInvoice(invoiceProcess, laatste);
						}
					}
					else {
						addToJobLog(invoiceProcess, "Factuur met nummer " + invoiceProcess.getDefinitieffactuurnummer() + " wordt gearchiveerd:");
						// The archive file name comes from getFactuurArchiefNaam with the ".pdf"
						// extension.
						Attachment pdfAttachment = new Attachment(HistorischeFactuurHelper.getFactuurArchiefNaam(connection, verwerkteFactuur, 
								".pdf"),"application/pdf",invoicePDF);
						HistorischeFactuurHelper.archiveInvoice(connection, invoiceProcess, new ArrayList(Arrays.asList(pdfAttachment)));
						
						addToJobLog(invoiceProcess, "Factuur met nummer " + invoiceProcess.getDefinitieffactuurnummer() + " PDF geplaatst in archief");
						
						// The XML is archived only when getArchiveXMLFileAtProcessing() is true
						// and getUseOnBase() is false.
						if(ApplicationConfiguration.getInstance().getArchiveXMLFileAtProcessing() && !ApplicationConfiguration.getInstance().getUseOnBase()) {
							archiveXMLFile(connection, invoiceProcess);
							try {
								// Hands the archive folder (with a trailing "/") and the XML file
								// name to UpjauprAdapter. Any failure is deliberately ignored.
								UpjauprAdapter api = new UpjauprAdapter(connection);
								HistorieFactuurkop factuurXml = (HistorieFactuurkop) invoiceProcess.getObject();
								
								api.setPathXml(BillingPathHelper.getArchivePath(factuurXml.getAdmAdministratieNummer(), factuurXml.getHstFGebruiksgroepAtr(), factuurXml.getHstFBoekjaar())+"/");
								api.setFactuur(HistorischeFactuurHelper.getFactuurArchiefNaam(connection, factuurXml, ".xml"));
								api.invoke();
							}catch(Exception e) {
								// Geen exception afgeven
							}
						}
						
						
						
					}
					// Status 100 ends the loop. For the last record of a batch, updateProcess also
					// closes the shared connection.
					updateProcess(connection, invoiceProcess, 100, laatste);
				}
				catch(Exception e) {
					// On an exception the record is halted at status 50.
					haltInvoiceProcess(connection, invoiceProcess, e, status);
				}

				break;
			}

		}

	}

	/**
	 * Plaatst de XML van de factuur in het archief.
	 * @param connection
	 * @param invoiceProcess
	 * @throws Exception
	 */
	private void archiveXMLFile(BillingConnection connection, InvoiceProcess invoiceProcess) throws Exception {
		
		String soortXML = invoiceProcess.getSoortXML();
		
		// A blank soortXML means no XML is wanted, and nothing is written.
		if(soortXML.trim().length() > 0) {
			HistorieFactuurkop factuur = (HistorieFactuurkop)invoiceProcess.getObject();
			BillingXMLHelper xmlHelper = new BillingXMLHelper();
			byte[] xml = xmlHelper.getXMLAsByteArray(connection, factuur, invoiceProcess);
			// A null result from getXMLAsByteArray also writes nothing.
			if(xml != null) {
				String archivePath = BillingPathHelper.getArchivePath(factuur.getAdmAdministratieNummer(), factuur.getHstFGebruiksgroepAtr(), factuur.getHstFBoekjaar());
				// The XML goes into the same archive folder as the PDF, named by
				// getFactuurArchiefNaam with ".xml".
				IFSFile file = new IFSFile(connection, archivePath + "/" + HistorischeFactuurHelper.getFactuurArchiefNaam(connection, factuur, ".xml"));
				Filehelper.writeIFSFile(connection, file, xml);
			}
		}

	}

	/**
	 * Appends a timestamped line to the record's job log, after a line separator when earlier text
	 * exists. The message is also sent to Log.info without the timestamp.
	 */
	private void addToJobLog(InvoiceProcess invoiceProcess, String msg) throws Exception {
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
		}
		catch (DataTruncation e) {
			// When the setter reports DataTruncation, the text is too long for its column. The
			// whole log is then replaced by a fixed message, and earlier entries are lost.
			invoiceProcess.setJobLog("XHTML is te groot om in de joblog weg te schrijven!");
		}
	}
	
    /**
     * Re-indents well-formed XML with the given indent width through an identity Transformer. Any
     * failure, including a factory that rejects the "indent-number" attribute, is rethrown wrapped
     * in a plain Exception.
     */
    public static String prettyFormat(String input, int indent) throws Exception {
        try {
        	Source xmlInput = new StreamSource(new StringReader(input));
            StringWriter stringWriter = new StringWriter();
            StreamResult xmlOutput = new StreamResult(stringWriter);
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            transformerFactory.setAttribute("indent-number", indent);
            Transformer transformer = transformerFactory.newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.transform(xmlInput, xmlOutput);
            return xmlOutput.getWriter().toString();
        }
        catch (Exception e) {
        	throw new Exception(e);
        }
    }
	
	/**
	 * Writes the processed-invoices report only when a reports path is configured for the user,
	 * administration and usage group. The bookings are selected by user code, and the run number
	 * is passed both as a number and as text.
	 */
	private void createProcessedInvoicesReport(BillingConnection connection, InvoiceProcess invoiceProcess) throws Exception {
		String path = BillingPathHelper.getReportsPath(invoiceProcess.getUserID(), invoiceProcess.getAdministratie(), invoiceProcess.getGebruiksgroep());
		if (path != null && path.trim().length() > 0) {
			// enkele quotes verdubbelen zodat de gebruikerscode de query niet kan wijzigen
			String userID = invoiceProcess.getUserID();
			// Example: a user code a'b becomes a''b in the filter. A null user code goes into the
			// filter as the text "null".
			String escapedUserID = (userID == null) ? null : userID.replace("'", "''");
			Collection boekingen = VerwerkingsverslagBoekingManagerFactory.getInstance().getCollection(QueryFactory.create("gebruikersCode='" + escapedUserID +"'"));
			ReportHelper.createAndWriteProcessedInvoicesReport(connection, boekingen, invoiceProcess.getRunnummer(), path, Long.valueOf(invoiceProcess.getRunnummer()).toString(), invoiceProcess.getGebruiksgroep());
		}
	}

	/**
	 * Reuses one connection for all records of a batch, keyed by the record's submit time. Only
	 * the first record of a batch opens a new connection.
	 */
	private BillingConnection getConnectionForRun(InvoiceProcess invoiceProcess) throws Exception {
		BillingConnection connection = null;
		long submitTime = System.currentTimeMillis();
		submitTime = invoiceProcess.getSubmitTimeStamp().getTime();
		if (connections.containsKey(submitTime)) {
			connection = (BillingConnection)connections.get(submitTime);
		} else {
			try {
				connection = getNewBillingConnection(invoiceProcess);
				connections.put(submitTime, connection);
			} catch (Exception e) {
				// A failed connection is not cached, so the next record of the batch tries again.
				// This record is halted at status 0 and null is returned.
				haltInvoiceProcess(connection, invoiceProcess, e, 0);
			}
		}
		return connection;
	}

	private void haltInvoiceProcess(BillingConnection connection, InvoiceProcess invoiceProcess, Exception e, int newStatus) throws Exception {
		// Clearing lastActiefRunnr means a later record of the same batch takes run number 0 from
		// verwerkFactuurInFinancieelSysteem.
		lastActiefRunnr = 0;
		invoiceProcess.setError(true);
		// Callers pass the status of the failed step, so the record stays at that step.
		invoiceProcess.setStatus(newStatus);
		String statusOmschrijving = "";
		if (e.getMessage() != null) {
			statusOmschrijving = e.getMessage();
		}
		addToJobLog(invoiceProcess, "Factuur met conceptnummer " + invoiceProcess.getConceptfactuurnummer() + " is niet verwerkt.");
		if (statusOmschrijving != null) {
			// The description keeps only the first 50 characters; an 80-character message keeps
			// characters 0 to 49. A null message leaves an empty description.
			if (statusOmschrijving.length() > 50) {
				invoiceProcess.setOmschrijving(statusOmschrijving.substring(0, 50));	
			}
			else {
				invoiceProcess.setOmschrijving(statusOmschrijving.substring(0));
			}
		}
		addToJobLog(invoiceProcess, "Verwerking van factuur " + invoiceProcess.getConceptfactuurnummer() + " is gestopt.");
		StringWriter errors = new StringWriter();
		// The full stack trace goes into the job log as well as to standard error.
		e.printStackTrace(new PrintWriter(errors));
		addToJobLog(invoiceProcess, errors.toString());
		
		e.printStackTrace();
	}

	/**
	 * Marks a step as done: it clears the error flag and description and stores the new status.
	 * Reaching status 100 also sets the end time, clears the job log unless debug logging is on,
	 * and for the last record of a batch closes and unmaps the shared connection.
	 */
	private void updateProcess(BillingConnection connection, InvoiceProcess invoiceProcess, int status, boolean laatste) throws Exception {
		invoiceProcess.setError(false);
		invoiceProcess.setOmschrijving(null);
		invoiceProcess.setStatus(status);
		if (status == 100) {
			if(!Log.debug()) {
				invoiceProcess.setJobLog(null);
			}
			invoiceProcess.setEndTimeStamp(new Timestamp(System.currentTimeMillis()));
			if (laatste) {
				connection.disconnectAllServices();
				// The key is boxed to Long to match the autoboxed key stored by
				// getConnectionForRun.
				connections.remove(Long.valueOf(invoiceProcess.getSubmitTimeStamp().getTime()));
			}
		}
	}

	/**
	 * Posts one concept invoice and returns the resulting historic invoice header. Records after
	 * the first in a batch take the run number, gebrID, volgnr and transnr stored by the previous
	 * call.
	 */
	private HistorieFactuurkop verwerkFactuurInFinancieelSysteem(BillingConnection connection, InvoiceProcess invoiceProcess, boolean laatste) throws Exception {
		HistorieFactuurkop verwerkteFactuur = null;
		if (invoiceProcess.getSubmitTimeStamp().getTime() != lastSubmitTime) {
			lastActiefRunnr = 0;
		} else {
			invoiceProcess.setRunnummer(lastActiefRunnr);
			invoiceProcess.setGebrID(lastBatchNr);
			invoiceProcess.setVolgnr(lastVolgNr);
			invoiceProcess.setTransnr(lastTransNr);
			String sequence = Long.valueOf(invoiceProcess.getSubmitSequence()).toString();
			// The run number is prefixed to the submit sequence as text. Example: run number 42
			// and sequence 3 give "423", stored as 423.
			invoiceProcess.setSubmitSequence(Long.valueOf(lastActiefRunnr + sequence));
		}

		// The data area must be set before the posting API is started.
		PackageSpecficHelper.setVerwerkingDataArea(connection, invoiceProcess);
		
		// The returned process supplies the definitive invoice number used for the lookup below.
		invoiceProcess = ApiHelper.startVerwerkingVoorEenFactuur(connection, invoiceProcess, laatste);

		String definitiefFactuurnummer = Formathelper.getFormattedNumber("000000000", invoiceProcess.getDefinitieffactuurnummer());
		// The historic header is looked up by administration number plus the definitive number
		// formatted with the pattern "000000000".
		HistorieFactuurkopPK key = new HistorieFactuurkopPK();
		key.setAdmAdministratieNummer(invoiceProcess.getAdministratie());
		key.setHstFNummer(definitiefFactuurnummer);

		verwerkteFactuur = HistorieFactuurkopManagerFactory.getInstance(connection.getDbData()).findByPrimaryKey(key);
		// Remembers this posting's values for the next record of the same batch.
		lastSubmitTime = invoiceProcess.getSubmitTimeStamp().getTime();
		lastActiefRunnr = invoiceProcess.getRunnummer();
		lastBatchNr = invoiceProcess.getGebrID();
		lastVolgNr = invoiceProcess.getVolgnr();
		lastTransNr = invoiceProcess.getTransnr();

		// Only the last record of a batch triggers the report. A report failure is logged and
		// noted in the description, but the processed invoice is still returned, so processing
		// goes on.
		if (laatste) {
			try {
				createProcessedInvoicesReport(connection, invoiceProcess);
			} catch (Exception e) {
				Log.error(e.getMessage());
				invoiceProcess.setOmschrijving("Boekingsverslag kon niet worden aangemaakt.");
				return verwerkteFactuur;
			}
		}
		return verwerkteFactuur;
	}

	/**
	 * Opens an AS400 connection from the record's settings and logs in to FAK with its data
	 * environment, usage group, booking year and "*AANLOG". It then binds a FAKProcessBean for
	 * this record to the connection. A connection failure is rethrown wrapped.
	 */
	private BillingConnection getNewBillingConnection(InvoiceProcess invoiceProcess) throws Exception {
		BillingConnection connection = null;
		try {
			connection = BillingConnectionHelper.createAS400Connection(invoiceProcess);
		} catch (Exception e) {
			throw new Exception(e);
		}

		// start FAK
		ApiHelper.loginFAK(connection, invoiceProcess.getDataOmgeving(), invoiceProcess.getGebruiksgroep(), invoiceProcess.getGebruiksgroepBoekjaar(), "*AANLOG");

		// koppel een processbean met het invoiceProcess aan de connectie
		connection.setProcessBean(new FAKProcessBean(connection, invoiceProcess));

		return connection;
	}

	/**
	 * Queues an already processed invoice for a rebuild. Archived attachments are copied back
	 * under the concept number (a failure is only logged), the archive is removed, and a record is
	 * created or rewritten at status 25 with the definitive number. The scheduler then rebuilds
	 * and re-archives the PDF without posting again. A non-numeric template or bp throws
	 * NumberFormatException.
	 */
	public static void reCreateInvoiceArchive(HistorieFactuurkop historischeFactuur, String template, String bp, String methodeVersturen, String codeAfdrukken) throws PcmlException, Exception {
		if(HistorischeFactuurHelper.bevatBijlagen(historischeFactuur)) {
			String conceptNummer = historischeFactuur.getHstFOorsprConceptnr();
			
			try {
				ArrayList invoiceAttachments = HistorischeFactuurHelper.getInvoiceArchiveAsAttachmentsArrayList(historischeFactuur, false, false, false);
				InvoiceAttachmentsHelper.reCreateInvoiceAttachmentsFromAttachments(conceptNummer, invoiceAttachments);
			}
			catch(Exception e) {
				Log.debug("msg-invoice-not-found-in-archive");
			}
		}
		HistorischeFactuurHelper.removeArchive(historischeFactuur);

		InvoiceProcess invoiceProcess = InvoiceProcessHelper.getInvoiceProcess(historischeFactuur);
		InvoiceProcessDataBean invoiceProcessDataBean = null;
		// Without an existing record, a new bean is filled from the session and the historic
		// invoice; otherwise the stored record's bean is reused.
		if (invoiceProcess == null) {
			invoiceProcessDataBean = new InvoiceProcessDataBean();
			invoiceProcessDataBean.setDataOmgeving(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving());
			invoiceProcessDataBean.setAdministratie(BillingConnectionHelper.getFAKSessionBean().getAdministratieCode());
			invoiceProcessDataBean.setGebruiksgroep(BillingConnectionHelper.getFAKSessionBean().getGebruiksgroepCode());
			invoiceProcessDataBean.setConceptfactuurnummer(Long.valueOf(historischeFactuur.getHstFOorsprConceptnr()));
			DCGegevensBean dcGegevens = ApiHelper.getDCGegevens(historischeFactuur);
			invoiceProcessDataBean.setObject(historischeFactuur);
			// The invoice date is parsed as an integer, formatted as a date and then converted to
			// the database format.
			invoiceProcessDataBean.setFactuurDatum(Formathelper.getDateDBFormatted(Formathelper.getFormattedDate(Integer.valueOf(historischeFactuur.getHstFDatum()))));
			invoiceProcessDataBean.setDataBibliotheek(BillingConnectionHelper.getFAKSessionBean().getBillingDataLibrary());
			invoiceProcessDataBean.setGebruiksgroepBoekjaar(BillingConnectionHelper.getFAKSessionBean().getGebruiksgroepBoekjaar());
			invoiceProcessDataBean.setFAKVersie(BillingConnectionHelper.getFAKSessionBean().getFAKVersion());
			invoiceProcessDataBean.setSysteem(BillingConnectionHelper.getFAKSessionBean().getSystem());
			invoiceProcessDataBean.setGegevensSoort(PackageSpecficHelper.getGegevenssoort((dcGegevens.getCodeVerzenden())));
			invoiceProcessDataBean.setSoortXML(PackageSpecficHelper.getSoortXML((dcGegevens.getCodeVerzenden())));
		}
		else {
			invoiceProcessDataBean = invoiceProcess.getInvoiceProcessDataBean();

		}
		invoiceProcessDataBean.setMethodeVersturen(methodeVersturen);
		invoiceProcessDataBean.setFactuurAfdrukken(codeAfdrukken);
		invoiceProcessDataBean.setError(false);
		invoiceProcessDataBean.setStatus(25);
		invoiceProcessDataBean.setTplIndex(Integer.valueOf(template));
		invoiceProcessDataBean.setBpIndex(Integer.valueOf(bp));
		// Any bp index above 0 turns on writing paper.
		invoiceProcessDataBean.setAddWritingPaper((Integer.valueOf(bp)).intValue() > 0);
		invoiceProcessDataBean.setSent(false);
		invoiceProcessDataBean.setPrinted(false);
		invoiceProcessDataBean.setSubmitSequence(0L);
		invoiceProcessDataBean.setDefinitieffactuurnummer(Long.valueOf(historischeFactuur.getHstFNummer()));
		invoiceProcessDataBean.setStartTimeStamp(null);
		// A fresh submit timestamp makes this record a batch of its own.
		invoiceProcessDataBean.setSubmitTimeStamp(getNewTimeStamp());
		// Clearing PDFCreated forces status 25 to build a new PDF instead of reading the removed
		// archive.
		invoiceProcessDataBean.setPDFCreated(false);
		invoiceProcessDataBean.setUserID(BillingConnectionHelper.getFAKSessionBean().getGebruikersCode());
		invoiceProcessDataBean.setPassword(BillingConnectionHelper.getFAKSessionBean().getPassword());

		if (invoiceProcess == null) {
			InvoiceProcessConnector.getInstance().create(invoiceProcessDataBean);
		} else {
			InvoiceProcessConnector.getInstance().update(invoiceProcess, invoiceProcessDataBean);
		}

	}

	/**
	 * Creates one status-0 record per invoice. All records share one submit timestamp, so the
	 * whole call becomes a single batch, and the session values are copied into each record. An
	 * empty collection creates nothing.
	 */
	public static void startProcessingInvoices(Collection facturen, String datum, String boekjaar, String periode, String gebrID, boolean addWritingPaperAtProcessing) throws NumberFormatException, Exception {
		int counter = 0;
		Timestamp submitTimestamp = new Timestamp(System.currentTimeMillis());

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

		for (Iterator iterator = facturen.iterator(); iterator.hasNext();) {
			// The counter starts at 1 and becomes each record's submit sequence.
			counter++;
			Factuur factuur = (Factuur) iterator.next();
			InvoiceProcessDataBean invoiceProcessDataBean = getNewInvoiceProcessDataBean(datum, addWritingPaperAtProcessing, counter, factuur);

			// set globale waarden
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
			invoiceProcessDataBean.setStatus(0);
			// -1 is stored as the template and bp index for new submissions.
			invoiceProcessDataBean.setTplIndex(-1);
			invoiceProcessDataBean.setBpIndex(-1);
			try {
				InvoiceProcessConnector.getInstance().create(invoiceProcessDataBean);
				Log.debug("Factuur " + invoiceProcessDataBean.getConceptfactuurnummer() + " is aangeboden ter verwerking.");
			}catch(Exception e) {
				// Any create failure is logged as an existing record, and the loop moves on to the
				// next invoice.
				Log.debug("Factuur " + invoiceProcessDataBean.getConceptfactuurnummer() + " is niet aangeboden ter verwerking want het record bestaat reeds");	
			}

		}
	}

	private static Timestamp getNewTimeStamp() {
		return new Timestamp(System.currentTimeMillis());
	}

	/**
	 * Fills the per-invoice fields: concept number, send method, print code, data kinds derived
	 * from the DC send code, the attachments flag and the submit sequence.
	 */
	private static InvoiceProcessDataBean getNewInvoiceProcessDataBean(String datum, boolean addWritingPaperAtProcessing, int counter, Factuur factuur) throws Exception {
		DCGegevensBean dcGegevens = ApiHelper.getDCGegevens(factuur);
		InvoiceProcessDataBean invoiceProcessDataBean = new InvoiceProcessDataBean();
		invoiceProcessDataBean.setConceptfactuurnummer(Long.valueOf(factuur.getFktConceptNummer()));
		invoiceProcessDataBean.setObject(factuur);
		invoiceProcessDataBean.setMethodeVersturen(getMethodeVersturen(dcGegevens, factuur));
		invoiceProcessDataBean.setFactuurAfdrukken(getFactuurAfdrukken(dcGegevens, factuur));
		invoiceProcessDataBean.setGegevensSoort(PackageSpecficHelper.getGegevenssoort((dcGegevens.getCodeVerzenden())));
		invoiceProcessDataBean.setSoortXML(PackageSpecficHelper.getSoortXML((dcGegevens.getCodeVerzenden())));
        invoiceProcessDataBean.setAttachments(FactuurHelper.bevatBijlagen(factuur));
		
		invoiceProcessDataBean.setSubmitSequence(Long.valueOf(counter));
		return invoiceProcessDataBean;
	}

	private static String getFactuurAfdrukken(DCGegevensBean dcGegevens, Factuur factuur) throws Exception {
		String factuurAfdrukken = "";
		String fktFactuurAfdrukken = factuur.getFktCodeAfdrukken().trim();
		// The invoice's own print code wins unless it is "O" or blank; then the DC default is
		// used. Example: "O" uses the DC value, while "N" stays "N".
		if (("O".equals(fktFactuurAfdrukken)) || ("".equals(fktFactuurAfdrukken))) {
			factuurAfdrukken = dcGegevens.getFactuurAfdrukken();
		} else {
			factuurAfdrukken = fktFactuurAfdrukken;
		}
		return factuurAfdrukken;
	}

	private static String getMethodeVersturen(DCGegevensBean dcGegevens, Factuur factuur) throws Exception {
		// "P" is the fallback when neither the invoice nor the DC data gives a method.
		String methodeVersturen = "P";
		String fktMethodeVersturen = factuur.getFktMethodeVerstuurd().trim();
		// "O" or a blank value defers to the DC method, and a blank DC method keeps "P".
		if ("O".equals(fktMethodeVersturen) || ("".equals(fktMethodeVersturen))) {
			if (dcGegevens.getMethodeVersturen().trim().length() > 0) {
				methodeVersturen = dcGegevens.getMethodeVersturen();
			}
		} else {
			methodeVersturen = (fktMethodeVersturen.trim().length()>0)?fktMethodeVersturen:"P";
		}
		return methodeVersturen;
	}

	private void sorteerOpConceptfactuurnummer(ArrayList processes) {

		// Sorts in ascending order of concept number. If reading a number throws, the trace is
		// printed and the pair compares as equal.
		Collections.sort(processes, new Comparator() {
			public int compare(Object o1, Object o2)  { 
				InvoiceProcess process1 = (InvoiceProcess)o1;
				InvoiceProcess process2 = (InvoiceProcess)o2;
				int result = 0;
				try {
					if (process1.getConceptfactuurnummer() < process2.getConceptfactuurnummer()) {
						result = -1;
					} else if (process1.getConceptfactuurnummer() > process2.getConceptfactuurnummer()) {
						result = 1;
					} else if (process1.getConceptfactuurnummer() == process2.getConceptfactuurnummer()) {
						result = 0;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return result;
			}
		});
	}

	private void sorteerOpSubmitTime(ArrayList processes) {
		// Sorts in ascending order of submit time in milliseconds; an exception makes the pair
		// compare as equal.
		Collections.sort(processes, new Comparator() {
			public int compare(Object o1, Object o2)  {  
				InvoiceProcess process1 = (InvoiceProcess)o1;
				InvoiceProcess process2 = (InvoiceProcess)o2;
				int result = 0;
				try {
					if (process1.getSubmitTimeStamp().getTime() < process2.getSubmitTimeStamp().getTime()) {
						result = -1;
					} else if (process1.getSubmitTimeStamp().getTime() > process2.getSubmitTimeStamp().getTime()) {
						result = 1;
					} else if (process1.getSubmitTimeStamp().getTime() == process2.getSubmitTimeStamp().getTime()) {
						result = 0;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return result;
			}
		});

	}

	public static ScheduledFuture<?> getProcessingInvoices() {
		return processingInvoices;
	}


	/**
	 * The first call loads the settings and builds a FAKDBData for "billing" with the unscrambled
	 * password. Later calls return the cached instance whatever settings are passed.
	 */
	private DBData getDBData(DatabaseConnectionSettings dbcSettings) throws Exception {
		if (dbData == null) {
			Settings.load();
			dbData = new FAKDBData("billing", dbcSettings.getSystemReplacementValue(), dbcSettings.getSchemaReplacementValue(), dbcSettings.getUser(), Scrambler.unscramble(dbcSettings.getPassword()));
		} 
		return dbData;
		
	}
	
	private DatabaseConnectionSettings getDataBaseConnectionSettings() throws Exception {
		// The settings are loaded again on every run, so changes to them take effect on the next
		// poll.
		Settings settings = Settings.load();
		DatabaseConnectionSettings dbcSettings = settings.getDatabaseConnectionSettings("billing");
		return dbcSettings;
	}
	public boolean isProcessingActive() {
		return processingActive;
	}

}
