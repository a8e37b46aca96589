/*
 * Sends invoice records to a FakFis host on an AS400 system by calling host programs through
 * adapter classes, one invoice at a time. init() logs in through the binding when there is no live
 * connection. Each write(level) carries the key of the invoice the record belongs to; when the key
 * changes, the open invoice is closed through Fks2xfr. writeHeader() then creates the header,
 * attachments and addresses once per invoice and an invoice line for every record. The header,
 * attachment and address calls share the as400 connection, the header flag, invoiceId and
 * conceptNummer, so the header must be created before anything that needs the concept number.
 * close() closes the last invoice and logs out.
 */
package nl.quarara.emap.application.impl.fakfis.datatarget;

import com.ibm.as400.access.CommandCall;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.data.PcmlException;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import nl.quarara.api.fakfis.Apr8xfrAdapter;
import nl.quarara.api.fakfis.ApsaxfrAdapter;
import nl.quarara.api.fakfis.ApscxfrAdapter;
import nl.quarara.api.fakfis.ApspxfrAdapter;
import nl.quarara.api.fakfis.FakattachAdapter;
import nl.quarara.api.fakfis.FfibxfrAdapter;
import nl.quarara.api.fakfis.FknawAdapter;
import nl.quarara.api.fakfis.FknawfAdapter;
import nl.quarara.api.fakfis.Fks2xfrAdapter;
import nl.quarara.api.fakfis.Fks6xfrAdapter;
import nl.quarara.api.util.QmhrtvmAdapter;
import nl.quarara.emap.FakFisAS400Binding;
import nl.quarara.emap.application.AbstractDataTarget;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.helpers.FileHelper;
import nl.quarara.emap.properties.ApplicationProperty;
import nl.quarara.jeelog.Log;
import nl.quarara.util.AS400Enhanced;

/**
 * Keeps per-invoice state across calls, so one instance must be fed the records of each invoice
 * one after another, without mixing in records from other invoices.
 */
public class InvoiceDataTarget extends AbstractDataTarget {
    /**
     * Address type codes passed in P1BEST to tell send addresses from goods addresses on the same
     * Fknaw call.
     */
    private static final String GOEDERENADRES = "G";
    private static final String VERZENDADRES = "V";
    private static final String KEYFILE = "KEYFILE";
    /**
     * Pads concept numbers to nine digits, for example 123 becomes "000000123"; longer numbers
     * keep all their digits.
     */
    private static final String FORMATSTRING = "000000000";

    ActionData wrapper;
    FakFisAS400Binding fakFisBinding;

    /**
     * Connection returned by the binding's login; kept across init calls and replaced only when it
     * is missing or no longer connected.
     */
    AS400Enhanced as400;
    Apr8xfrAdapter apr8xfrAdapter;
    ApsaxfrAdapter apsaxfrAdapter;
    FakattachAdapter fakattachAdapter;
    FfibxfrAdapter ffibxfrAdapter;
    FknawAdapter fknawAdapterV; // Adapter for Verzend address
    FknawAdapter fknawAdapterG; // Adapter for Goederen address
    FknawfAdapter fknawfAdapter; // Adapter for Factuur address
    private ApscxfrAdapter lineAdapter;
    private Fks2xfrAdapter closeAdapter;
    ApspxfrAdapter apspxfrAdapter;
    Fks6xfrAdapter fks6xfrAdapter;

    /**
     * Only stores the binding; no connection is made until init() runs.
     */
    public InvoiceDataTarget(FakFisAS400Binding binding) throws Exception {
        this.fakFisBinding = binding;
    }

    /**
     * True means the next record that is not a close must first create the invoice header and its
     * addresses; set by init, on a key change and by writeFAK, and cleared when the header is
     * written.
     */
    boolean header = true;
    /**
     * Key of the invoice now open; empty means none is open yet, which stops write() from closing
     * anything on the first record.
     */
    String invoiceId = "";
    /**
     * Concept number of the current invoice, assigned by createInvoiceHeader and then passed to
     * the attachment and address calls.
     */
    String conceptNummer = "";

    /**
     * May be called more than once on the same instance; each call resets the header flag but
     * keeps invoiceId, conceptNummer and the connection.
     */
    @Override
    public void init(ActionData wrapper) throws Exception {
        Log.debug("init");
        this.wrapper = wrapper;
        // Logs in again only when there is no connection or it has dropped; otherwise the open
        // connection is reused.
        if (as400 == null || !as400.isConnected()) {
            this.as400 = fakFisBinding.login();
        }
        header = true;

    }

    private File folder;

    /**
     * Set when a header or close call fails and reset only after a successful Apsaxfr header; its
     * only other use here is in the debug line of write().
     */
    private Boolean error = false;
    /**
     * Closes the previous invoice when the key changes, then hands the record to writeHeader, so
     * the close always happens before the first line of the next invoice.
     */
    @Override
    public void write(String level) throws Exception {
        Log.debug("write");
        Log.debug("invoiceId: " + invoiceId + " level: " + level +  " error " + error);

        // Keys are compared without regard to case, so "F100" followed by "f100" counts as the
        // same invoice and causes no close.
        if (!invoiceId.equalsIgnoreCase(level)) {
            header = true;
            // Nothing is closed when no invoice has been opened yet, which is the case on the very
            // first record.
            if (invoiceId.trim().length() > 0) {
                try {
                    closeInvoice();
                } catch (Exception e) {
                    error = true;

                    Log.error(e);
                    String message = "invoiceId: " + invoiceId + " bevat een fout.";
                    // When the exception has no message, the class name replaces the text, so the
                    // invoice key is no longer part of the message.
                    if (e.getMessage() == null) {
                        message = e.getClass().getName();
                    }
                    // invoiceId moves to the new key before throwing, so a later write with the
                    // same key does not try to close the failed invoice again; since header is
                    // already true, that write starts a new header.
                    invoiceId = level;
                    throw new RuntimeException(message);
                }
            }
            invoiceId = level;

        }

        // Runs for every record, including the first one of a new invoice, which gets its header
        // here because header was just set to true.
        writeHeader(level);
    }

    /**
     * Closes the current invoice whatever the key is and leaves invoiceId unchanged, so a later
     * write with the same key does not close again but creates a new header.
     */
    public void writeFAK(String level) throws Exception {
        Log.debug("write");

        header = true;

        try {
            closeInvoice();
        } catch (Exception e) {
            error = true;

            Log.error(e);
            // Unlike write(), the message carries no invoice key; if the cause has no message, its
            // class name is used.
            String message = "writeFAK: " + " bevat een fout.";
            if (e.getMessage() == null) {
                message = e.getClass().getName();
            }
            throw new RuntimeException(message);
        }



    }
    /**
     * A level of "closeInvoice" in any case is a signal, not an invoice key: it skips header
     * creation and closes the invoice instead of writing a line.
     */
    private void writeHeader(String level) throws Exception {
        Log.debug("header: " + header);
        if (!"closeInvoice".equalsIgnoreCase(level)) {
            // "closeInvoice" == close
            if (header) {
                header = false;
                // The header runs first because it sets conceptNummer, which the attachment and
                // address calls read; if it throws, none of the later steps run and header stays
                // false.
                createInvoiceHeader();
                createInvoiceAttachments();
                createInvoiceAddress();
                createSendAddresses();
                createGoodsAddresses();
            }
        }

        if ("closeInvoice".equalsIgnoreCase(level)) {
            closeInvoice();
        } else {
            createInvoiceLine();
        }

        // The inherited values are cleared after every record that gets this far, whether it wrote
        // a line or closed; when a call above throws, they are not cleared.
        values.clear();
    }

    /**
     * Picks one of two host programs: with automatic numbering, Apr8xfr creates the header and
     * returns a new concept number; otherwise Apsaxfr gets the record's Conceptnummer. Both map
     * the same record fields, and only Apsaxfr also sends Combinatiecode and Correctiecode D/C.
     */
    protected void createInvoiceHeader() throws Exception {
        if (autoNumber()) {

            apr8xfrAdapter = new Apr8xfrAdapter(as400);
            apr8xfrAdapter.setP1PARMP1A3CD(getString("Stamcode"));
            apr8xfrAdapter.setP1PARMP1AWCD(getString("Relatienummer"));
            apr8xfrAdapter.setP1PARMP1ANST(getString("Code bedrag inclusief BTW"));
            apr8xfrAdapter.setP1PARMP1ASST(getString("Code BTW soort"));
            apr8xfrAdapter.setP1PARMP1AUCD(getString("Bankcode"));
            apr8xfrAdapter.setP1PARMP1ADNA(getString("Referentie omschrijving"));
            apr8xfrAdapter.setP1PARMP1AENA(getString("Verzend omschrijving"));
            apr8xfrAdapter.setP1PARMP1ABDT(getBigDecimal("Factuur datum"));

            apr8xfrAdapter.setP1PARMP1A1CD(getString("Valutacode"));
            apr8xfrAdapter.setP1PARMP1A4CD(getString("Herkomst"));
            apr8xfrAdapter.setP1PARMP1A6CD(getString("Postcode"));
            apr8xfrAdapter.setP1PARMP1ABPC(getBigDecimal("Betalingskorting percentage"));
            apr8xfrAdapter.setP1PARMP1ADDT(getBigDecimal("Koersdatum"));
            apr8xfrAdapter.setP1PARMP1AMCD(getString("Periodegroep code"));
            apr8xfrAdapter.setP1PARMP1ANNB(getBigDecimal("Krediettermijn"));
            apr8xfrAdapter.setP1PARMP1AONB(getBigDecimal("Periode"));
            apr8xfrAdapter.setP1PARMP1ABVA(getBigDecimal("Bedrag G-rekening"));
            apr8xfrAdapter.setP1PARMP1ACPC(getBigDecimal("Percentage G-rekening"));
            apr8xfrAdapter.setP1PARMP1ASCD(getString("Bankcode G-rekening"));
            apr8xfrAdapter.setP1PARMP1ARCD(getString("Standaard sluittekst code"));
            apr8xfrAdapter.setP1PARMP1APST(getString("Factuur wijzigbaar"));
            apr8xfrAdapter.setP1PARMP1ARST(getString("Verzamelen"));
            apr8xfrAdapter.setP1PARMP1ATST(getString("Verzamelfactuur"));
            apr8xfrAdapter.setP1PARMP1AUST(getString("Termijn factuur"));
            apr8xfrAdapter.setP1PARMP1BUST(getString("Historie bewaren"));
            apr8xfrAdapter.setP1PARMP1AVCD(getString("Boekjaar"));
            apr8xfrAdapter.setP1PARMP1AXCD(getString("Factuur Kostendrager"));
            apr8xfrAdapter.setP1PARMP1AYCD(getString("Factuur Kostenplaats"));
            apr8xfrAdapter.setP1PARMP1ATCD(getString("Factuur Statistiekcode 1"));
            apr8xfrAdapter.setP1PARMP1A0CD(getString("Factuur Statistiekcode 2"));
            apr8xfrAdapter.setP1PARMP1D9CD(getString("Toerekening factuur korting"));

            apr8xfrAdapter.setP1PARMP1TECD(getString("Factuur Statistiekcode 3"));
            apr8xfrAdapter.setP1PARMP1A5DD(getString("Factuurcode"));
            apr8xfrAdapter.setP1PARMP1ROST(getString("Electronische factuur afdrukken"));
            apr8xfrAdapter.setP1PARMP1BQDT(getBigDecimal("Factuur verval datum"));
            apr8xfrAdapter.setP1PARMP1AXDD(getString("Factuur CMS/PRS Hoofdproject"));
            apr8xfrAdapter.setP1PARMP1AYDD(getString("Factuur CMS/PRS Subproject"));
            apr8xfrAdapter.setP1PARMP1AZDD(getString("Factuur CMS/PRS Werksoort"));
            apr8xfrAdapter.setP1PARMP1A0DD(getString("Factuur CMS/PRS Medewerker"));
            apr8xfrAdapter.setP1PARMP1A2CD(getString("Factuur verzendcode"));
            apr8xfrAdapter.setP1PARMP1QKTX(getString("Extern Factuurnummer"));

            apr8xfrAdapter.setP1PARMP1BEDI(getString("Acc. Route code"));

            apr8xfrAdapter.setP1PARMP1RPTX(getString("Mandaat Id."));

            apr8xfrAdapter.setP1PARMP1TYNB(getBigDecimal("Bankvolgnummer"));

            // A failure is found in two steps: execute() returning false gives the adapter's first
            // message, and a non-blank P0RTN return code is turned into message text by
            // getMessage().
            if (!apr8xfrAdapter.execute()) {
                error = true;
                throw new RuntimeException(apr8xfrAdapter.getFirstMessage());
            }

            if (apr8xfrAdapter.getP0RTN().trim().length() > 0) {
                error = true;
                throw new RuntimeException("apr8xfrAdapter: " + getMessage(apr8xfrAdapter.getP0RTN().trim()));
            }
            // The concept number comes from the host here, so the record's Conceptnummer field is
            // not read on this path.
            conceptNummer = apr8xfrAdapter.getP1PARMP1AKNB();
        } else {
            apsaxfrAdapter = new ApsaxfrAdapter(as400);
            conceptNummer = this.getString("Conceptnummer");
            DecimalFormat formatter = new DecimalFormat(FORMATSTRING);
            // The number is trimmed, parsed and padded, for example " 42 " becomes "000000042"; a
            // blank or non-numeric value throws NumberFormatException before any host call.
            conceptNummer = formatter.format(Integer.parseInt(conceptNummer.trim()));
            apsaxfrAdapter.setP1PARMP1AKNB(conceptNummer);
            apsaxfrAdapter.setP1PARMP1A3CD(getString("Stamcode"));
            apsaxfrAdapter.setP1PARMP1AWCD(getString("Relatienummer"));
            apsaxfrAdapter.setP1PARMP1ANST(getString("Code bedrag inclusief BTW"));
            apsaxfrAdapter.setP1PARMP1ASST(getString("Code BTW soort"));
            apsaxfrAdapter.setP1PARMP1AUCD(getString("Bankcode"));
            apsaxfrAdapter.setP1PARMP1ADNA(getString("Referentie omschrijving"));
            apsaxfrAdapter.setP1PARMP1AENA(getString("Verzend omschrijving"));
            apsaxfrAdapter.setP1PARMP1ABDT(getBigDecimal("Factuur datum"));

            apsaxfrAdapter.setP1PARMP1A1CD(getString("Valutacode"));
            apsaxfrAdapter.setP1PARMP1A4CD(getString("Herkomst"));
            apsaxfrAdapter.setP1PARMP1A6CD(getString("Postcode"));
            apsaxfrAdapter.setP1PARMP1ABPC(getBigDecimal("Betalingskorting percentage"));
            apsaxfrAdapter.setP1PARMP1ADDT(getBigDecimal("Koersdatum"));
            apsaxfrAdapter.setP1PARMP1AMCD(getString("Periodegroep code"));
            apsaxfrAdapter.setP1PARMP1ANNB(getBigDecimal("Krediettermijn"));
            apsaxfrAdapter.setP1PARMP1AONB(getBigDecimal("Periode"));
            apsaxfrAdapter.setP1PARMP1ABVA(getBigDecimal("Bedrag G-rekening"));
            apsaxfrAdapter.setP1PARMP1ACPC(getBigDecimal("Percentage G-rekening"));
            apsaxfrAdapter.setP1PARMP1ASCD(getString("Bankcode G-rekening"));
            apsaxfrAdapter.setP1PARMP1ARCD(getString("Standaard sluittekst code"));
            apsaxfrAdapter.setP1PARMP1APST(getString("Factuur wijzigbaar"));
            apsaxfrAdapter.setP1PARMP1ARST(getString("Verzamelen"));
            apsaxfrAdapter.setP1PARMP1ATST(getString("Verzamelfactuur"));
            apsaxfrAdapter.setP1PARMP1AUST(getString("Termijn factuur"));
            apsaxfrAdapter.setP1PARMP1BUST(getString("Historie bewaren"));
            apsaxfrAdapter.setP1PARMP1AVCD(getString("Boekjaar"));
            apsaxfrAdapter.setP1PARMP1AXCD(getString("Factuur Kostendrager"));
            apsaxfrAdapter.setP1PARMP1AYCD(getString("Factuur Kostenplaats"));
            apsaxfrAdapter.setP1PARMP1ATCD(getString("Factuur Statistiekcode 1"));
            apsaxfrAdapter.setP1PARMP1A0CD(getString("Factuur Statistiekcode 2"));
            apsaxfrAdapter.setP1PARMP1D9CD(getString("Toerekening factuur korting"));
            apsaxfrAdapter.setP1PARMP1O4CD(getString("Factuur Combinatiecode"));
            apsaxfrAdapter.setP1PARMP1LZST(getString("Factuur Correctiecode D/C"));
            apsaxfrAdapter.setP1PARMP1TECD(getString("Factuur Statistiekcode 3"));
            apsaxfrAdapter.setP1PARMP1A5DD(getString("Factuurcode"));
            apsaxfrAdapter.setP1PARMP1ROST(getString("Electronische factuur afdrukken"));
            apsaxfrAdapter.setP1PARMP1BQDT(getBigDecimal("Factuur verval datum"));
            apsaxfrAdapter.setP1PARMP1AXDD(getString("Factuur CMS/PRS Hoofdproject"));
            apsaxfrAdapter.setP1PARMP1AYDD(getString("Factuur CMS/PRS Subproject"));
            apsaxfrAdapter.setP1PARMP1AZDD(getString("Factuur CMS/PRS Werksoort"));
            apsaxfrAdapter.setP1PARMP1A0DD(getString("Factuur CMS/PRS Medewerker"));
            apsaxfrAdapter.setP1PARMP1A2CD(getString("Factuur verzendcode"));
            apsaxfrAdapter.setP1PARMP1QKTX(getString("Extern Factuurnummer"));
            apsaxfrAdapter.setP1PARMP1BEDI(getString("Acc. Route code"));

            apsaxfrAdapter.setP1PARMP1RPTX(getString("Mandaat Id."));

            apsaxfrAdapter.setP1PARMP1TYNB(getBigDecimal("Bankvolgnummer"));

            if (!apsaxfrAdapter.execute()) {
                error = true;
                throw new RuntimeException(apsaxfrAdapter.getFirstMessage());
            }
            if (apsaxfrAdapter.getP0RTN().trim().length() > 0) {
                error = true;
                throw new RuntimeException("apsaxfrAdapter: " + getMessage(apsaxfrAdapter.getP0RTN().trim()));
            }
            // Reset only on this path; a successful Apr8xfr header leaves error as it was.
            error = false;
            // conceptNummer is set again from the record value, padded the same way as for the
            // header. The attachment and address calls that follow see this padded value.
            conceptNummer = formatter.format(Integer.parseInt(this.getString("Conceptnummer").trim()));
        }

    }

    /**
     * Runs only when GroepsIndicator is not blank. Every file in the local FAKFIS folder whose
     * name contains that text is copied to the host attachment directory, registered against the
     * concept number through Fakattach and then deleted locally. Matching is a plain substring
     * test, so "G12" matches both "INV_G12.pdf" and "XG123.pdf".
     */
    private void createInvoiceAttachments() throws Exception {
        ApplicationProperty applicationProperty = ApplicationProperty.getInstance();

        String groupName = getString("GroepsIndicator");
        if (groupName.trim().length() > 0) {
            fakattachAdapter = new FakattachAdapter(as400);
            // Leading zeros are harmless here: "000000123" becomes 123.
            BigDecimal conceptNr = new BigDecimal(conceptNummer);
            fakattachAdapter.setCONCEPTNUMMER(conceptNr);
            fakattachAdapter.setDIRECTORY(applicationProperty.getFakFolderInvoiceAttachment());

            folder = new File(applicationProperty.getFileRootPath() + File.separator + "FAKFIS");
            File[] files = folder.listFiles();

            // File.listFiles() returns null when the folder does not exist or is not a directory;
            // the invoice then goes on without attachments and without an error.
            if (files == null) {
                return;
            }

            CommandCall cmd = new CommandCall(as400);
            // Job settings are changed before the loop: the inquiry message reply is set to the
            // default and the configured data library is added to the job's library list.
            cmd.run("CHGJOB INQMSGRPY(*DFT)");
            cmd.run("ADDLIBLE " + applicationProperty.getFakfisdtalib());

            File file;
            for (int i = 0; i < files.length; i++) {
                file = files[i];
                String fileAttachName = file.getName();
                if (fileAttachName.contains(groupName)) {
                    // One adapter serves all matching files; only the object name changes between
                    // calls, while the concept number and directory set above stay the same.
                    fakattachAdapter.setOBJECT(fileAttachName);
                    String path = applicationProperty.getFakFolderInvoiceAttachment();
                    byte[] bytes = FileHelper.getBytesFromFile(folder + File.separator + fileAttachName);
                    // The file is written to the IFS directory before the host call that registers
                    // it.
                    FileHelper.writeIFSFile(as400, new IFSFile(as400, path, fileAttachName), bytes);
                    // The local file is only deleted when the attachment call succeeded.
                    if (!fakattachAdapter.execute()) {
                        throw new RuntimeException(fakattachAdapter.getFirstMessage());
                    }
                    if (fakattachAdapter.getReturnCode().trim().length() > 0) {
                        throw new RuntimeException("fakattachAdapter: " + getMessage(fakattachAdapter.getReturnCode().trim()));
                    }

                    Log.debug("Delete:  " + file);
                    delete(file);
                }
            }
        }
    }

    /**
     * Tolerates null and files that are already gone, so the caller needs no checks.
     */
    private static void delete(File file) {
        if (file != null) {
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Sends the invoice address only when at least one of the seven fields is not blank; if any is
     * filled, all seven are sent, the blank ones included.
     */
    private void createInvoiceAddress() throws Exception {

        // Invoice Address
        boolean adres = false;
        if (getString("Factuuradres straat").trim().length() > 0) {
            adres = true;
        }
        if (getString("Factuuradres postcode").trim().length() > 0) {
            adres = true;
        }
        if (getString("Factuuradres woonplaats").trim().length() > 0) {
            adres = true;
        }
        if (getString("Factuuradres land").trim().length() > 0) {
            adres = true;
        }

        if (getString("Factuuradres naam 1").trim().length() > 0) {
            adres = true;
        }

        if (getString("Factuuradres naam 2").trim().length() > 0) {
            adres = true;
        }

        if (getString("Factuuradres naam 3").trim().length() > 0) {
            adres = true;
        }
        if (adres) {
            fknawfAdapter = new FknawfAdapter(as400);

            fknawfAdapter.setP1AKNB(conceptNummer);
            fknawfAdapter.setP1HBNA(getString("Factuuradres straat"));
            fknawfAdapter.setP1MZCD(getString("Factuuradres postcode"));
            fknawfAdapter.setP1HCNA(getString("Factuuradres woonplaats"));
            fknawfAdapter.setP1HDNA(getString("Factuuradres land"));
            fknawfAdapter.setP1HFNA(getString("Factuuradres naam 1"));
            fknawfAdapter.setP1HGNA(getString("Factuuradres naam 2"));
            fknawfAdapter.setP1HHNA(getString("Factuuradres naam 3"));
            if (!fknawfAdapter.execute()) {
                throw new RuntimeException(fknawfAdapter.getFirstMessage());
            }
            if (fknawfAdapter.getP0RTN().trim().length() > 0) {
                throw new RuntimeException("fknawfAdapter: " + getMessage(fknawfAdapter.getP0RTN().trim()));
            }
        }
    }

    /**
     * Same pattern as the invoice address, but with six fields sent through Fknaw with type code
     * V; blank fields are sent as they are.
     */
    private void createSendAddresses() throws Exception {
        // Send Address
        boolean adres = false;
        if (getString("Verzendadres regel 1").trim().length() > 0) {
            adres = true;
        }
        if (getString("Verzendadres regel 2").trim().length() > 0) {
            adres = true;
        }
        if (getString("Verzendadres regel 3").trim().length() > 0) {
            adres = true;
        }
        if (getString("Verzendadres regel 4").trim().length() > 0) {
            adres = true;
        }
        if (getString("Verzendadres regel 5").trim().length() > 0) {
            adres = true;
        }
        if (getString("Verzendadres postcode").trim().length() > 0) {
            adres = true;
        }

        if (adres) {
            fknawAdapterV = new FknawAdapter(as400);

            fknawAdapterV.setP1AKNB(conceptNummer);
            fknawAdapterV.setP1A2NA(getString("Verzendadres regel 1"));
            fknawAdapterV.setP1A3NA(getString("Verzendadres regel 2"));
            fknawAdapterV.setP1A4NA(getString("Verzendadres regel 3"));
            fknawAdapterV.setP1A5NA(getString("Verzendadres regel 4"));
            fknawAdapterV.setP1A6NA(getString("Verzendadres regel 5"));
            fknawAdapterV.setP1BZCD(getString("Verzendadres postcode"));
            fknawAdapterV.setP1BEST(VERZENDADRES);
            if (!fknawAdapterV.execute()) {
                throw new RuntimeException(fknawAdapterV.getFirstMessage());
            }
            if (fknawAdapterV.getP0RTN().trim().length() > 0) {
                throw new RuntimeException("fknawAdapterV: " + getMessage(fknawAdapterV.getP0RTN().trim()));
            }
        }
    }

    /**
     * Same as the send address but with the goods address fields and type code G, on a separate
     * adapter instance.
     */
    private void createGoodsAddresses() throws Exception {
        // Goods Address
        boolean adres = false;
        if (getString("Goederenadres regel 1").trim().length() > 0) {
            adres = true;
        }
        if (getString("Goederenadres regel 2").trim().length() > 0) {
            adres = true;
        }
        if (getString("Goederenadres regel 3").trim().length() > 0) {
            adres = true;
        }
        if (getString("Goederenadres regel 4").trim().length() > 0) {
            adres = true;
        }
        if (getString("Goederenadres regel 5").trim().length() > 0) {
            adres = true;
        }
        if (getString("Goederenadres postcode").trim().length() > 0) {
            adres = true;
        }

        if (adres) {
            fknawAdapterG = new FknawAdapter(as400);

            fknawAdapterG.setP1AKNB(conceptNummer);
            fknawAdapterG.setP1A2NA(getString("Goederenadres regel 1"));
            fknawAdapterG.setP1A3NA(getString("Goederenadres regel 2"));
            fknawAdapterG.setP1A4NA(getString("Goederenadres regel 3"));
            fknawAdapterG.setP1A5NA(getString("Goederenadres regel 4"));
            fknawAdapterG.setP1A6NA(getString("Goederenadres regel 5"));
            fknawAdapterG.setP1BZCD(getString("Goederenadres postcode"));
            fknawAdapterG.setP1BEST("G");
            if (!fknawAdapterG.execute()) {
                throw new RuntimeException(fknawAdapterG.getFirstMessage());
            }
            if (fknawAdapterG.getP0RTN().trim().length() > 0) {
                throw new RuntimeException("fknawAdapterG: " + getMessage(fknawAdapterG.getP0RTN().trim()));
            }
        }
    }

    /**
     * Makes one Apscxfr call per record. No concept number is set on this call; it is only set on
     * the header, attachment and address calls.
     */
    protected void createInvoiceLine() throws Exception {
        lineAdapter = new ApscxfrAdapter(as400);
        lineAdapter.setP1PARMP1AWST(getString("Soort regel"));
        lineAdapter.setP1PARMP1CNVA(getBigDecimal("Factuurregel bedrag"));
        lineAdapter.setP1PARMP1A7CD(getString("Eenheid"));
        lineAdapter.setP1PARMP1AAPR(getBigDecimal("Prijs"));
        lineAdapter.setP1PARMP1ACQT(getBigDecimal("Prijs per"));
        lineAdapter.setP1PARMP1ABQT(getBigDecimal("Aantal"));
        lineAdapter.setP1PARMP1ASNB(getBigDecimal("Aantal decimalen aantal"));
        lineAdapter.setP1PARMP1BGCD(getString("BTW toerekening"));
        lineAdapter.setP1PARMP1AEDT(getBigDecimal("Factuurregel datum"));
        lineAdapter.setP1PARMP1BFCD(getString("Rekening"));
        lineAdapter.setP1PARMP1BCCD(getString("Kostendrager"));
        lineAdapter.setP1PARMP1BKCD(getString("Kostenplaats"));
        lineAdapter.setP1PARMP1AJTX(getString("Omschrijving 1"));
        lineAdapter.setP1PARMP1AKTX(getString("Omschrijving 2"));
        lineAdapter.setP1PARMP1A8CD(getString("Afwijkend boekjaar"));
        lineAdapter.setP1PARMP1ATNB(getBigDecimal("Afwijkende periode"));

        try {
            // Pads the administration to three digits, for example "7" becomes "007"; a value that
            // fails to parse, such as a blank or " 7" with its space, is sent as an empty string
            // instead.
            lineAdapter.setP1PARMP1A9CD(String.format("%03d", Integer.parseInt(getString("Afwijkende administratie"))));
        } catch (NumberFormatException nfe) {

            lineAdapter.setP1PARMP1A9CD("");
        }

        lineAdapter.setP1PARMP1AFNA(getString("Mutatie individueel 3"));
        lineAdapter.setP1PARMP1AGNA(getString("Mutatie individueel 4"));
        lineAdapter.setP1PARMP1AHNA(getString("Mutatie individueel 5"));
        lineAdapter.setP1PARMP1AINA(getString("Mutatie individueel 6"));
        lineAdapter.setP1PARMP1AJNA(getString("Mutatie individueel 7"));
        lineAdapter.setP1PARMP1AKNA(getString("Mutatie individueel 8"));

        lineAdapter.setP1PARMP1ALNA(getString("Factuurregel individueel 1"));
        lineAdapter.setP1PARMP1AMNA(getString("Factuurregel individueel 2"));
        lineAdapter.setP1PARMP1ANNA(getString("Factuurregel individueel 3"));
        lineAdapter.setP1PARMP1AONA(getString("Factuurregel individueel 4"));
        lineAdapter.setP1PARMP1APNA(getString("Factuurregel individueel 5"));
        lineAdapter.setP1PARMP1AOPC(getBigDecimal("Kortingspercentage"));

        lineAdapter.setP1PARMP1AYST(getString("G-rekening"));
        lineAdapter.setP1PARMP1BACD(getString("Statistiekcode 1"));
        lineAdapter.setP1PARMP1BECD(getString("Statistiekcode 2"));

        lineAdapter.setP1PARMP1TFCD(getString("Statistiekcode 3"));

        lineAdapter.setP1PARMP1BDCD(getString("Periodeverdeling"));
        lineAdapter.setP1PARMP1BHCD(getString("Toerekening korting"));
        lineAdapter.setP1PARMP1BICD(getString("Artikelnummer"));
        lineAdapter.setP1PARMP1L0ST(getString("Korrektiecode D/C"));
        lineAdapter.setP1PARMP1O5CD(getString("Kombinatiecode"));

        lineAdapter.setP1PARMP1TGCD(getString("Dossiernummer"));
        lineAdapter.setP1PARMP1THCD(getString("Boekjaar tot"));
        lineAdapter.setP1PARMP1LTNB(getBigDecimal("Periode tot"));

        lineAdapter.setP1PARMP1WUOB(getString("Bouwsteencode"));
        lineAdapter.setP1PARMP1AXDD(getString("Factuurregel CMS/PRS Hoofdproject"));
        lineAdapter.setP1PARMP1AYDD(getString("Factuurregel CMS/PRS Subproject"));
        lineAdapter.setP1PARMP1AZDD(getString("Factuurregel CMS/PRS Werksoort"));
        lineAdapter.setP1PARMP1A0DD(getString("Factuurregel CMS/PRS Medewerker"));

        lineAdapter.setP1PARMP1QZTX(getString("Omschrijving lang"));

        // Uses the same two-step error check as the header: a false execute result first, then a
        // non-blank return code turned into text by getMessage().
        if (!lineAdapter.execute()) {
            throw new RuntimeException(lineAdapter.getFirstMessage());
        }
        if (lineAdapter.getP0RTN().trim().length() > 0) {
            throw new RuntimeException("lineAdapter: " + getMessage(lineAdapter.getP0RTN().trim()));
        }
    }

    /**
     * Any exception from the close call is passed on, including the one thrown for a host message.
     * Callers see close failures through the catch blocks around closeInvoice() in write() and
     * writeFAK().
     */
    private void closeInvoice() throws Exception {
        // Uses a new adapter for each close and sets no parameters on it. A non-null message after
        // a successful execute is also treated as a failure and thrown with that message as its
        // text.
        closeAdapter = new Fks2xfrAdapter(as400);
        try {
            if (!closeAdapter.execute()) {
                throw new Exception("closeAdapter: " + closeAdapter.getMessage());
            }
            String message = closeAdapter.getMessage();
            if (message != null) {
                Log.debug("message: " + message);
                throw new Exception(message);
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Asks Apspxfr whether numbering is automatic for the binding's member: "J" means yes and "N"
     * means no, in any case. Any other answer falls back to Fks6xfr, whose WP0002 is passed to
     * Ffibxfr as P1ADNR; the result is true unless P1AUTC is exactly "N", here case-sensitive. A
     * PcmlException is printed and counts as false.
     */
    private boolean autoNumber() {
        try {
            apspxfrAdapter = new ApspxfrAdapter(as400);
            String member = fakFisBinding.getMember();
            apspxfrAdapter.setWP0001(member);
            apspxfrAdapter.execute();
            if (apspxfrAdapter.getWP0003().equalsIgnoreCase("J")) {
                return true;
            } else {
                if (apspxfrAdapter.getWP0003().equalsIgnoreCase("N")) {
                    return false;
                }
                fks6xfrAdapter = new Fks6xfrAdapter(as400);
                member = fakFisBinding.getMember();
                fks6xfrAdapter.setWP0001(member);
                fks6xfrAdapter.execute();
                FfibxfrAdapter ffibxfrAdapter = new FfibxfrAdapter(as400);
                ffibxfrAdapter.setP1ADNR(fks6xfrAdapter.getWP0002());
                ffibxfrAdapter.execute();
                return !ffibxfrAdapter.getP1AUTC().equals("N");
            }
        } catch (PcmlException e1) {
            e1.printStackTrace();
        }
        return false;
    }

    /**
     * Tries to close the invoice even when none was opened, ignores any error from that close or
     * from logout, and always logs out before dropping the binding reference.
     */
    @Override
    public void close() throws Exception {
        Log.debug("close");
        try {
            closeInvoice();
        } catch (Exception e) {
        } finally {
            try {
                fakFisBinding.logout();
            } catch (Exception e) {
            }
        }
        this.fakFisBinding = null;

    }

    /*
     * Get the message with the returncode return null if no error occured.
     */

    public String getMessage(String returnCode) throws Exception {
        // Turns a host return code into message text: a blank code gives null, otherwise the code
        // is looked up in message file FKFKMSG on the library list and then in Y2USRMSG. If both
        // lookups throw, the code itself is returned, so "ABC1234" with no entry comes back as
        // "ABC1234".
        if ("".equals(returnCode.trim())) {
            return null;
        }

        QmhrtvmAdapter qmhrtvmAdapter = new QmhrtvmAdapter(as400);
        try {
            return qmhrtvmAdapter.getMessage(returnCode, "FKFKMSG", "*LIBL");
        } catch (Exception e) {
            try {
                return qmhrtvmAdapter.getMessage(returnCode, "Y2USRMSG", "*LIBL");
            } catch (Exception e1) {
            }
        }
        return returnCode;
    }
}
