/*
 * Sends invoice records to an IBM i host by filling program adapters field by field and running
 * them over one shared AS400 connection. After init logs in, write is called once per record with
 * the invoice key as level. A change of key closes the previous invoice. For the first record of
 * each invoice, the header, attachments, invoice address, send address and goods address are
 * created before the record is added as an invoice line. The concept number set by the header call
 * is kept in a field and reused by the attachment, send address and goods address calls. A level
 * of "closeInvoice", writeFAK or close ends the current invoice, and close also logs out.
 */
package nl.quarara.emap.application.impl.fakfms.datatarget;

import com.ibm.as400.access.CommandCall;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.data.PcmlException;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.text.DecimalFormat;

import nl.quarara.api.fakfis.ApspxfrAdapter;
import nl.quarara.api.fakfms.ApvdxfrAdapter;
import nl.quarara.api.fakfms.ApvfxfrAdapter;
import nl.quarara.api.fakfms.ApvhxfrAdapter;
import nl.quarara.api.fakfms.Fag3xfrAdapter;
import nl.quarara.api.fakfms.FakattachAdapter;
import nl.quarara.api.fakfms.Fao5xfrAdapter;
import nl.quarara.api.fakfms.FknawAdapter;
import nl.quarara.api.fakfms.Fks2xfrAdapter;
import nl.quarara.api.util.QmhrtvmAdapter;
import nl.quarara.emap.FakFmsAS400Binding;
import nl.quarara.emap.application.AbstractDataTarget;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.helpers.FileHelper;
import nl.quarara.emap.properties.ApplicationProperty;
import nl.quarara.jeelog.Log;
import nl.quarara.util.AS400Enhanced;

/**
 * Keeps per-invoice state between write calls, so the records of one invoice must arrive
 * consecutively: keys A, B, A close A, close B and then create a second header for A.
 */
public class InvoiceDataTarget extends AbstractDataTarget
{
	private static final String GOEDERENADRES = "G";
	private static final String VERZENDADRES = "V";
	private static final String KEYFILE = "KEYFILE";
	/**
	 * Nine zero placeholders, so DecimalFormat pads a number to nine digits: 42 becomes 000000042,
	 * while a value of ten digits or more is printed in full.
	 */
	private static final String FORMATSTRING = "000000000";
	ActionData wrapper;
	FakFmsAS400Binding fakFmsBinding;
	/**
	 * Connection shared by every adapter; it is opened in init through the binding.
	 */
	AS400Enhanced as400;
	ApvdxfrAdapter apvdxfrAdapter;
	ApvfxfrAdapter apvfxfrAdapter;
	FakattachAdapter fakattachAdapter;
	FknawAdapter fknawAdapterV;
	FknawAdapter fknawAdapterG;
	Fao5xfrAdapter fao5xfrAdapter;
	/**
	 * Adapters kept as fields are recreated on each use, so each holds only the state of its most
	 * recent call.
	 */
	private ApvhxfrAdapter lineAdapter;
	private Fks2xfrAdapter closeAdapter;
	private Fag3xfrAdapter fag3xfrAdapter;
	private ApspxfrAdapter apspxfrAdapter;

	/**
	 * Only stores the binding; the host connection is opened later in init.
	 */
	public InvoiceDataTarget(FakFmsAS400Binding binding) throws Exception
	{
		fakFmsBinding = binding;
	}

	/**
	 * True while the next record that is not a close request must first create the invoice header
	 * and its related records.
	 */
	boolean header = true;
	/**
	 * Key of the invoice currently open; it is empty before the first record, which is why the
	 * first write closes nothing.
	 */
	String invoiceId = "";
	/**
	 * Concept number of the current invoice, set by createInvoiceHeader and read by the
	 * attachment, send address and goods address calls, so the header must run before them.
	 */
	String conceptNummer = "";
	private File folder;
	/**
	 * Set to true on header, write and writeFAK failures; only the supplied-number header branch
	 * sets it back to false.
	 */
	private Boolean error = false;

	@Override
	public void init(ActionData wrapper) throws Exception
	{
		Log.debug("init");
		this.wrapper = wrapper;
		// An existing connection is reused as long as it still reports connected, so repeated init
		// calls do not log in again.
		if (as400 == null || !as400.isConnected()) 
		{
			as400 = fakFmsBinding.login();
		}
		// Forces the first record after init to create a header even if its key matches the last
		// invoice.
		header = true;
	}

	@Override
	public void write(String level) throws Exception
	{
		Log.debug("write");

		Log.debug("invoiceId: "+ invoiceId +" level: "+level +" error " +error);
		// Keys are compared ignoring case, so "a1" and "A1" belong to the same invoice. Example:
		// levels A1, A1, B2 create a header and two lines for A1, then close A1 and create a
		// header and a line for B2.
		if (!invoiceId.equalsIgnoreCase(level))
		{
			header = true;
			// A blank previous key means no invoice is open yet, so nothing is closed.
			if (invoiceId.trim().length() > 0)
			{
				try
				{
					// facatuur is nieuw, dan de vorige sluiten
					closeInvoice();
				}
				catch (Exception e)
				{
					error = true;
					Log.error(e);
					String message = "invoiceId: "+ invoiceId +" bevat een fout.";
					if (e.getMessage() == null)
					{
						message = e.getClass().getName();
					}
					// The new key is stored before throwing, so the next record with this key is
					// not seen as another change and the failed close is not retried; header stays
					// true, so that record still creates the header.
					invoiceId = level;
					throw new RuntimeException(message);
				}
			}
			invoiceId = level;
		}
		// Runs for every record, including the first record of a new invoice.
		writeHeader(level);
	}
	
	/**
	 * Ends the current invoice regardless of the level passed and sets the header flag, so the
	 * next write creates a new header even when its key equals the current invoice key.
	 */
	public void writeFAK(String level) throws Exception
	{
		Log.debug("write");
		header = true;
		try
		{
			closeInvoice();
		}
		catch (Exception e)
		{
			error = true;
			Log.error(e);
			String message = "writeFAK:  bevat een fout.";
			if (e.getMessage() == null)
			{
				message = e.getClass().getName();
			}
			throw new RuntimeException(message);
		}
	}

	/**
	 * Creates the header block at most once per invoice, then either closes the invoice or adds
	 * the record as a line. A level of "closeInvoice", compared ignoring case, never creates a
	 * header or a line.
	 */
	private void writeHeader(String level) throws Exception
	{
		Log.debug("header: "+ header);
		if (!"closeInvoice".equalsIgnoreCase(level))
		{
			if (header)
			{
				header = false;
				// Order matters: the header call sets conceptNummer, which the attachment and
				// address calls read.
				createInvoiceHeader();
				createInvoiceAttachments();
				createInvoiceAddress();
				createSendAddresses();
				createGoodsAddresses();
			}
		}
		
		if ("closeInvoice".equalsIgnoreCase(level))
		{
			closeInvoice();
		} else
		{
			createInvoiceLine();
		}
		// Reached only when every call above succeeded; if one throws, the values are not cleared.
		values.clear();
	}

	/**
	 * Chooses between two host programs. With automatic numbering, the host assigns the concept
	 * number, which is read back after the call. Otherwise the record's Conceptnummer is padded to
	 * nine digits and sent with the header. Each branch fails in two ways: execute returning false
	 * raises the first message, and a non-blank return code raises its text from getMessage.
	 */
	protected void createInvoiceHeader() throws Exception
	{
		if (autoNumber())
		{
			apvdxfrAdapter = new ApvdxfrAdapter(as400);
			apvdxfrAdapter.setP1PARMP1A3CD(getString("Stamcode"));
			apvdxfrAdapter.setP1PARMP1AWCD(getString("Relatienummer"));
			apvdxfrAdapter.setP1PARMP1ANST(getString("Code bedrag inclusief BTW"));
			apvdxfrAdapter.setP1PARMP1ASST(getString("Code BTW soort"));
			apvdxfrAdapter.setP1PARMP1AUCD(getString("Bankcode"));
			apvdxfrAdapter.setP1PARMP1ADNA(getString("Referentie omschrijving"));
			apvdxfrAdapter.setP1PARMP1AENA(getString("Verzend omschrijving"));
			apvdxfrAdapter.setP1PARMP1ABDT(getBigDecimal("Factuur datum"));
			apvdxfrAdapter.setP1PARMP1A1CD(getString("Valutacode"));
			apvdxfrAdapter.setP1PARMP1A4CD(getString("Herkomst"));
			apvdxfrAdapter.setP1PARMP1ABPC(getBigDecimal("Betalingskorting percentage"));
			apvdxfrAdapter.setP1PARMP1ADDT(getBigDecimal("Koersdatum"));
			apvdxfrAdapter.setP1PARMP1AMCD(getString("Periodegroep code"));
			apvdxfrAdapter.setP1PARMP1ANNB(getBigDecimal("Krediettermijn"));
			apvdxfrAdapter.setP1PARMP1AONB(getBigDecimal("Periode"));
			apvdxfrAdapter.setP1PARMP1ABVA(getBigDecimal("Bedrag G-rekening"));
			apvdxfrAdapter.setP1PARMP1ACPC(getBigDecimal("Percentage G-rekening"));
			apvdxfrAdapter.setP1PARMP1ASCD(getString("Bankcode G-rekening"));
			apvdxfrAdapter.setP1PARMP1ARCD(getString("Standaard sluittekst code"));
			apvdxfrAdapter.setP1PARMP1APST(getString("Factuur wijzigbaar"));
			apvdxfrAdapter.setP1PARMP1ARST(getString("Verzamelen"));
			apvdxfrAdapter.setP1PARMP1ATST(getString("Verzamelfactuur"));
			apvdxfrAdapter.setP1PARMP1AUST(getString("Termijn factuur"));
			apvdxfrAdapter.setP1PARMP1BUST(getString("Historie bewaren"));
			apvdxfrAdapter.setP1PARMP1AVCD(getString("Boekjaar"));
			apvdxfrAdapter.setP1PARMP1AXCD(getString("Factuur Kostendrager"));
			apvdxfrAdapter.setP1PARMP1AYCD(getString("Factuur Kostenplaats"));
			apvdxfrAdapter.setP1PARMP1ATCD(getString("Factuur Aktiviteit"));
			apvdxfrAdapter.setP1PARMP1A0CD(getString("Factuur Prestatie"));
			apvdxfrAdapter.setP1PARMP1D9CD(getString("Toerekening factuur korting"));
			apvdxfrAdapter.setP1PARMP1O4CD(getString("factuur kombinatiekode"));
			apvdxfrAdapter.setP1PARMP1LZST(getString("factuur korrektiekode D/C"));
			apvdxfrAdapter.setP1PARMP1A1DD(getString("factuur factuurcode"));
			apvdxfrAdapter.setP1PARMP1UKST(getString("factuur el.fact.afdrukken"));
			apvdxfrAdapter.setP1PARMP1BQDT(getBigDecimal("factuur verval datum"));
			apvdxfrAdapter.setP1PARMP1O8TX(getString("factuur extern factuurnummer"));
			apvdxfrAdapter.setP1PARMP1AXDD(getString("factuur CMS/PRS Hoofdproject"));
			apvdxfrAdapter.setP1PARMP1AYDD(getString("factuur CMS/PRS Subproject"));
			apvdxfrAdapter.setP1PARMP1AZDD(getString("factuur CMS/PRD Werksoort"));
			apvdxfrAdapter.setP1PARMP1A0DD(getString("factuur CMS/PRS Medewerker"));
			apvdxfrAdapter.setP1PARMP1A2CD(getString("Factuur verzendcode"));
			apvdxfrAdapter.setP1PARMP1O8TX(getString("Extern Factuurnummer"));
			apvdxfrAdapter.setP1PARMP1E4DD(getString("Acc. Route code"));
			apvdxfrAdapter.setP1PARMP1Q7TX(getString("Mandaat Id."));
			apvdxfrAdapter.setP1PARMP1R7NB(getBigDecimal("Bankvolgnummer"));
			// Both failure checks mark error and stop the invoice before any attachment or address
			// is written.
			if (!apvdxfrAdapter.execute())
			{
				error = true;
				throw new RuntimeException(apvdxfrAdapter.getFirstMessage());
			}
			if (apvdxfrAdapter.getP0RTN().trim().length() > 0)
			{
				error = true;
				throw new RuntimeException("apvdxfrAdapter: " + getMessage(apvdxfrAdapter.getP0RTN().trim()));
			}
			// The number assigned by the host becomes the key for the later attachment and address
			// calls.
			conceptNummer = apvdxfrAdapter.getP1PARMP1AKNB();
		} else
		{
			apvfxfrAdapter = new ApvfxfrAdapter(as400);
			// The value is trimmed and parsed as an int, so a blank or non-numeric Conceptnummer
			// throws NumberFormatException before any host call; " 42 " ends up as "000000042".
			conceptNummer = getString("Conceptnummer");
			DecimalFormat formatter = new DecimalFormat(FORMATSTRING);
			// conceptnummer op negen cijfers met voorloopnullen brengen
			conceptNummer  = formatter.format(Integer.parseInt(conceptNummer.trim()));
			apvfxfrAdapter.setP1PARMP1AKNB(conceptNummer);
			
			apvfxfrAdapter.setP1PARMP1A3CD(getString("Stamcode"));
			apvfxfrAdapter.setP1PARMP1AWCD(getString("Relatienummer"));
			apvfxfrAdapter.setP1PARMP1ANST(getString("Code bedrag inclusief BTW"));
			apvfxfrAdapter.setP1PARMP1ASST(getString("Code BTW soort"));
			apvfxfrAdapter.setP1PARMP1AUCD(getString("Bankcode"));
			apvfxfrAdapter.setP1PARMP1ADNA(getString("Referentie omschrijving"));
			apvfxfrAdapter.setP1PARMP1AENA(getString("Verzend omschrijving"));
			apvfxfrAdapter.setP1PARMP1ABDT(getBigDecimal("Factuur datum"));
			apvfxfrAdapter.setP1PARMP1A1CD(getString("Valutacode"));
			apvfxfrAdapter.setP1PARMP1A4CD(getString("Herkomst"));
			apvfxfrAdapter.setP1PARMP1ABPC(getBigDecimal("Betalingskorting percentage"));
			apvfxfrAdapter.setP1PARMP1ADDT(getBigDecimal("Koersdatum"));
			apvfxfrAdapter.setP1PARMP1AMCD(getString("Periodegroep code"));
			apvfxfrAdapter.setP1PARMP1ANNB(getBigDecimal("Krediettermijn"));
			apvfxfrAdapter.setP1PARMP1AONB(getBigDecimal("Periode"));
			apvfxfrAdapter.setP1PARMP1ABVA(getBigDecimal("Bedrag G-rekening"));
			apvfxfrAdapter.setP1PARMP1ACPC(getBigDecimal("Percentage G-rekening"));
			apvfxfrAdapter.setP1PARMP1ASCD(getString("Bankcode G-rekening"));
			apvfxfrAdapter.setP1PARMP1ARCD(getString("Standaard sluittekst code"));
			apvfxfrAdapter.setP1PARMP1APST(getString("Factuur wijzigbaar"));
			apvfxfrAdapter.setP1PARMP1ARST(getString("Verzamelen"));
			apvfxfrAdapter.setP1PARMP1ATST(getString("Verzamelfactuur"));
			apvfxfrAdapter.setP1PARMP1AUST(getString("Termijn factuur"));
			apvfxfrAdapter.setP1PARMP1BUST(getString("Historie bewaren"));
			apvfxfrAdapter.setP1PARMP1AVCD(getString("Boekjaar"));
			apvfxfrAdapter.setP1PARMP1AXCD(getString("Factuur Kostendrager"));
			apvfxfrAdapter.setP1PARMP1AYCD(getString("Factuur Kostenplaats"));
			apvfxfrAdapter.setP1PARMP1ATCD(getString("Factuur Aktiviteit"));
			apvfxfrAdapter.setP1PARMP1A0CD(getString("Factuur Prestatie"));
			apvfxfrAdapter.setP1PARMP1D9CD(getString("Toerekening factuur korting"));
			apvfxfrAdapter.setP1PARMP1O4CD(getString("factuur kombinatiekode"));
			apvfxfrAdapter.setP1PARMP1LZST(getString("factuur korrektiekode D/C"));
			apvfxfrAdapter.setP1PARMP1A1DD(getString("factuur factuurcode"));
			apvfxfrAdapter.setP1PARMP1UKST(getString("factuur el.fact.afdrukken"));
			apvfxfrAdapter.setP1PARMP1BQDT(getBigDecimal("factuur verval datum"));
			apvfxfrAdapter.setP1PARMP1O8TX(getString("factuur extern factuurnummer"));
			apvfxfrAdapter.setP1PARMP1AXDD(getString("factuur CMS/PRS Hoofdproject"));
			apvfxfrAdapter.setP1PARMP1AYDD(getString("factuur CMS/PRS Subproject"));
			apvfxfrAdapter.setP1PARMP1AZDD(getString("factuur CMS/PRD Werksoort"));
			apvfxfrAdapter.setP1PARMP1A0DD(getString("factuur CMS/PRS Medewerker"));
			apvfxfrAdapter.setP1PARMP1PRNB(getBigDecimal("Factuur burgerservicenr"));
			apvfxfrAdapter.setP1PARMP1XKST(getString("Factuur rede crediteren"));
			apvfxfrAdapter.setP1PARMP1Q7TX(getString("Mandaat Id."));
			apvfxfrAdapter.setP1PARMP1R7NB(getBigDecimal("Bankvolgnummer"));
			apvfxfrAdapter.setP1PARMP1E4DD(getString("Acc. Route code"));
			apvfxfrAdapter.setP1PARMP1A2CD(getString("Factuur verzendcode"));
			if (!apvfxfrAdapter.execute())
			{
				error = true;
				throw new RuntimeException(apvfxfrAdapter.getFirstMessage());
			}
			if (apvfxfrAdapter.getP0RTN().trim().length() > 0)
			{
				error = true;
				throw new RuntimeException("apvfxfrAdapter: " + getMessage(apvfxfrAdapter.getP0RTN().trim()));
			}
			error = false;
			// The padded number is kept, so the later calls use the same number as the header.
			conceptNummer = formatter.format(Integer.parseInt(getString("Conceptnummer").trim()));
		}
	}

	/**
	 * Uploads the attachment files for this invoice. When GroepsIndicator is non-blank, each file
	 * in the FAKFMS folder under the file root whose name contains that text is copied to the host
	 * attachment folder, registered against the concept number, then deleted locally. Example:
	 * group "G7" matches "inv_G7_1.pdf" and also "XG77.pdf", since the test is a case-sensitive
	 * substring match.
	 */
	private void createInvoiceAttachments() throws Exception
	{
		ApplicationProperty applicationProperty = ApplicationProperty.getInstance();
		String groupName = getString("GroepsIndicator");
		// als er geen attachmentsgroepen naam bekend is gaan we er vanuit dat er geen attachments zijn.
		if (groupName.trim().length() > 0) 
		{
			fakattachAdapter = new FakattachAdapter(as400);
			// The padded string parses back to a plain number, e.g. "000000042" becomes 42.
			BigDecimal conceptNr = new BigDecimal(conceptNummer);
			fakattachAdapter.setCONCEPTNUMMER(conceptNr);
			fakattachAdapter.setDIRECTORY(applicationProperty.getFakFolderInvoiceAttachment());
			folder = new File(applicationProperty.getFileRootPath()+File.separator+"FAKFMS");
			File[] files = folder.listFiles();
			// listFiles returns null when the folder is missing or is not a directory; the method
			// then returns without running the job commands or any upload.
			if (files == null) {
				return;
			}
			// The job commands run only when the folder can be listed, once per invoice that has a
			// group name.
			CommandCall cmd = new CommandCall(as400);
			cmd.run("CHGJOB INQMSGRPY(*DFT)");            //zet job op 'reply automatisch bij veroorzaken fout'

			// library toevoegen aan jobs
			cmd.run("ADDLIBLE "+applicationProperty.getFakfmsdtalib());
			
			File file;
			// The same adapter is reused for every file; only the object name changes between
			// calls.
			for(int i = 0; i < files.length; i++)
			{
				file = files[i];
				String fileAttachName = file.getName();
				if (fileAttachName.contains(groupName)) 
				{
					fakattachAdapter.setOBJECT(fileAttachName);

					String path = applicationProperty.getFakFolderInvoiceAttachment();
					byte[] bytes = FileHelper.getBytesFromFile(folder + File.separator + fileAttachName);
					// The upload happens before the attach program runs; if that program then
					// fails, the host copy remains and the local file is kept.
					FileHelper.writeIFSFile(as400, new IFSFile(as400, path, fileAttachName), bytes);
					
					if (!fakattachAdapter.execute())
					{
						throw new RuntimeException(fakattachAdapter.getFirstMessage());
					}
					if (fakattachAdapter.getReturnCode().trim().length() > 0)
					{
						throw new RuntimeException("fakattachAdapter: " + getMessage(fakattachAdapter.getReturnCode().trim()));
					}
					Log.debug("Delete:  " +file);
					// Deletion comes only after both checks pass, so a failed file stays in the
					// folder and the exception ends the loop, leaving later matching files
					// unprocessed.
					delete(file);
				}
			}
		}
	}
	
	/**
	 * Does nothing for null or for a file that no longer exists.
	 */
	private static void delete(File file)
	{
		if (file!=null && file.exists())
		{
			file.delete();			
		}
	} 
	
	/**
	 * Sends the invoice address only when at least one of its text fields is non-blank after
	 * trimming, or when the house number is above zero.
	 */
	private void createInvoiceAddress() throws Exception
	{
		boolean adres = false;
		if (!("".equals(getString("Factuuradres straat").trim())))
		{
			adres = true;
		}
		if (!("".equals(getString("Factuuradres postcode").trim())))
		{
			adres = true;
		}
		if (!("".equals(getString("Factuuradres woonplaats").trim())))
		{
			adres = true;
		}
		if (!("".equals(getString("Factuuradres land").trim())))
		{
			adres = true;
		}
		if (!("".equals(getString("Factuuradres naam 1").trim())))
		{
			adres = true;
		}
		if (!("".equals(getString("Factuuradres naam 2").trim())))
		{
			adres = true;
		}
		if (!("".equals(getString("Factuuradres naam 3").trim())))
		{
			adres = true;
		}
		// intValue drops the fraction, so 0.9 counts as no house number, and negative values count
		// as none as well.
		if (getBigDecimal("Factuuradres huisnr").intValue() > 0)
		{
			adres = true;
		}
		if (!("".equals(getString("Factuuradres huisnr toev").trim())))
		{
			adres = true;
		}
		if (adres)
		{
			fao5xfrAdapter = new Fao5xfrAdapter(as400);
			fao5xfrAdapter.setP1HBNA(getString("Factuuradres straat"));
			fao5xfrAdapter.setP1MZCD(getString("Factuuradres postcode"));
			fao5xfrAdapter.setP1HCNA(getString("Factuuradres woonplaats"));
			fao5xfrAdapter.setP1HDNA(getString("Factuuradres land"));
			fao5xfrAdapter.setP1HFNA(getString("Factuuradres naam 1"));
			fao5xfrAdapter.setP1HGNA(getString("Factuuradres naam 2"));
			fao5xfrAdapter.setP1HHNA(getString("Factuuradres naam 3"));
			fao5xfrAdapter.setP1HJNB(getBigDecimal("Factuuradres huisnr"));
			fao5xfrAdapter.setP1EYTX(getString("Factuuradres huisnr toev"));
			if (!fao5xfrAdapter.execute())
			{
				throw new RuntimeException(fao5xfrAdapter.getFirstMessage());
			}
			if (fao5xfrAdapter.getP0RTN().trim().length() > 0)
			{
				throw new RuntimeException("fao5xfrAdapter: " + getMessage(fao5xfrAdapter.getP0RTN().trim()));
			}
		}
	}

	/**
	 * Sends the send address, marked with VERZENDADRES and tied to the current concept number,
	 * only when one of its five lines or the postcode is non-blank.
	 */
	private void createSendAddresses() throws Exception
	{
		boolean adres = false;
		if (getString("Verzendadres regel 1").trim().length() > 0)
		{
			adres = true;
		}
		if (getString("Verzendadres regel 2").trim().length() > 0)
		{
			adres = true;
		}
		if (getString("Verzendadres regel 3").trim().length() > 0)
		{
			adres = true;
		}
		if (getString("Verzendadres regel 4").trim().length() > 0)
		{
			adres = true;
		}
		if (getString("Verzendadres regel 5").trim().length() > 0)
		{
			adres = true;
		}
		if (getString("Verzendadres postcode").trim().length() > 0)
		{
			adres = true;
		}
		if (adres)
		{
			// A new adapter is built per invoice, so no value set on the previous invoice's send
			// address adapter carries over.
			fknawAdapterV = new FknawAdapter(as400);
			fknawAdapterV.setP1AKNB(conceptNummer);
			fknawAdapterV.setP1A2NA(getString("Verzendadres regel 1"));
			fknawAdapterV.setP1A3NA(getString("Verzendadres regel 2"));
			fknawAdapterV.setP1A4NA(getString("Verzendadres regel 3"));
			fknawAdapterV.setP1A5NA(getString("Verzendadres regel 4"));
			fknawAdapterV.setP1A6NA(getString("Verzendadres regel 5"));
			fknawAdapterV.setP1BZCD(getString("Verzendadres postcode"));
			fknawAdapterV.setP1BEST(VERZENDADRES);
			if (!fknawAdapterV.execute())
			{
				throw new RuntimeException(fknawAdapterV.getFirstMessage());
			}
			if (fknawAdapterV.getP0RTN().trim().length() > 0)
			{
				throw new RuntimeException("fknawAdapterV: " + getMessage(fknawAdapterV.getP0RTN().trim()));
			}
		}
	}

	/**
	 * Same check and call as the send address, but for the goods address lines and marked with
	 * GOEDERENADRES; each uses its own adapter field.
	 */
	private void createGoodsAddresses() throws Exception
	{
		boolean adres = false;
		if (getString("Goederenadres regel 1").trim().length() > 0)
		{
			adres = true;
		}
		if (getString("Goederenadres regel 2").trim().length() > 0)
		{
			adres = true;
		}
		if (getString("Goederenadres regel 3").trim().length() > 0)
		{
			adres = true;
		}
		if (getString("Goederenadres regel 4").trim().length() > 0)
		{
			adres = true;
		}
		if (getString("Goederenadres regel 5").trim().length() > 0)
		{
			adres = true;
		}
		if (getString("Goederenadres postcode").trim().length() > 0)
		{
			adres = true;
		}
		if (adres)
		{
			fknawAdapterG = new FknawAdapter(as400);
			fknawAdapterG.setP1AKNB(conceptNummer);
			fknawAdapterG.setP1A2NA(getString("Goederenadres regel 1"));
			fknawAdapterG.setP1A3NA(getString("Goederenadres regel 2"));
			fknawAdapterG.setP1A4NA(getString("Goederenadres regel 3"));
			fknawAdapterG.setP1A5NA(getString("Goederenadres regel 4"));
			fknawAdapterG.setP1A6NA(getString("Goederenadres regel 5"));
			fknawAdapterG.setP1BZCD(getString("Goederenadres postcode"));
			fknawAdapterG.setP1BEST(GOEDERENADRES);
			if (!fknawAdapterG.execute())
			{
				throw new RuntimeException(fknawAdapterG.getFirstMessage());
			}
			if (fknawAdapterG.getP0RTN().trim().length() > 0)
			{
				throw new RuntimeException("fknawAdapterG: " + getMessage(fknawAdapterG.getP0RTN().trim()));
			}
		}
	}

	/**
	 * Adds the current record as one invoice line. Runs for every record except a close request,
	 * including the first record of each invoice after its header.
	 */
	protected void createInvoiceLine() throws Exception
	{
		lineAdapter = new ApvhxfrAdapter(as400);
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
		lineAdapter.setP1PARMP1BDCD(getString("Periodeverdeling"));
		lineAdapter.setP1PARMP1A8CD(getString("Afwijkend boekjaar"));
		lineAdapter.setP1PARMP1ATNB(getBigDecimal("Afwijkende periode"));
		lineAdapter.setP1PARMP1A9CD(getString("Afwijkende administratie"));
		lineAdapter.setP1PARMP1AUNB(getBigDecimal("Mutatie individueel 1"));
		lineAdapter.setP1PARMP1AVNB(getBigDecimal("Mutatie individueel 2"));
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
		lineAdapter.setP1PARMP1BACD(getString("Aktiviteit"));
		lineAdapter.setP1PARMP1BECD(getString("Prestatie"));
		lineAdapter.setP1PARMP1BHCD(getString("Toerekening korting"));
		lineAdapter.setP1PARMP1BICD(getString("Artikelnummer"));
		lineAdapter.setP1PARMP1L0ST(getString("Korrektiecode D/C"));
		lineAdapter.setP1PARMP1O5CD(getString("Kombinatiecode"));
		lineAdapter.setP1PARMP1WUOB(getString("Bouwsteencode"));
		lineAdapter.setP1PARMP1AXDD(getString("Factuurregel CMS/PRS Hoofdproject"));
		lineAdapter.setP1PARMP1AYDD(getString("Factuurregel CMS/PRS Subproject"));
		lineAdapter.setP1PARMP1AZDD(getString("Factuurregel CMS/PRD Werksoort"));
		lineAdapter.setP1PARMP1A0DD(getString("Factuurregel CMS/PRS Medewerker"));
		lineAdapter.setP1PARMP1WYST(getString("Factuurregel Mutatie indicatie"));
		lineAdapter.setP1PARMP1RINB(getBigDecimal("Factuurregel Periode tot en met"));
		lineAdapter.setP1PARMP1EPDD(getString("Factuurregel Boekjaar tot en met"));
		lineAdapter.setP1PARMP1QXTX(getString("Omschrijving lang"));
		
		// Writes the long description and the name of the JVM default charset to standard output
		// before the call.
		System.out.println(lineAdapter.getP1PARMP1QXTX());
		System.out.println(Charset.defaultCharset().displayName());

		// A false execute raises the first message; a non-blank return code raises its looked-up
		// text.
		if (!lineAdapter.execute())
		{
			throw new RuntimeException(lineAdapter.getFirstMessage());
		}
		if (lineAdapter.getP0RTN().trim().length() > 0)
		{
			throw new RuntimeException("lineAdapter: " + getMessage(lineAdapter.getP0RTN().trim()));
		}
	}

	/**
	 * Runs the close program on a fresh adapter without setting any parameter. Success is judged
	 * only by getMessage returning null after execute, and a non-null message becomes the thrown
	 * exception's text.
	 */
	private void closeInvoice() throws Exception
	{
		closeAdapter = new Fks2xfrAdapter(as400);
		try
		{
			closeAdapter.execute();
			String message = closeAdapter.getMessage();
			if (message != null)
			{
				Log.debug("message: " +message);
				throw new Exception(message);
			}
		}
		catch (Exception e)
		{
			throw e;
		}
	}

	/**
	 * Ends the last invoice and logs out. Failures of either step are swallowed, so close never
	 * reports them. Logout sits in finally and so runs even when the final close fails, and the
	 * binding is set to null at the end.
	 */
	@Override
	public void close() throws Exception
	{
		Log.debug("close");
		try
		{
			closeInvoice();
		}
		catch (Exception e)
		{
		}
		finally
		{
			try
			{
				fakFmsBinding.logout();
			}
			catch(Exception e)
			{
			}
		}
		fakFmsBinding = null;
	}

	/**
	 * Turns a return code into text. A blank code gives null. Otherwise the code is looked up with
	 * *LIBL in FKFKMSG, then in Y2USRMSG if the first lookup throws. If both throw, the code
	 * itself is returned, so callers always get some text for a non-blank code.
	 */
	public String getMessage(String returnCode) throws Exception
	{
		if ("".equals(returnCode.trim()))
		{
			return null;
		}
		QmhrtvmAdapter qmhrtvmAdapter = new QmhrtvmAdapter(as400);
		try
		{
			return qmhrtvmAdapter.getMessage(returnCode, "FKFKMSG", "*LIBL");
		}
		catch (Exception e)
		{
			try
			{
				return qmhrtvmAdapter.getMessage(returnCode, "Y2USRMSG", "*LIBL");
			}
			catch (Exception ex)
			{
				return returnCode;
			}
		}
	}
	
	
	/**
	 * Decides whether the header uses host-assigned numbering. The result for the binding's member
	 * decides first: "J" gives true and "N" gives false, ignoring case. Any other value falls back
	 * to the administration lookup, where only an exact "N" gives false and everything else gives
	 * true. A PcmlException from either call is printed and yields false, sending the header down
	 * the supplied-number path.
	 */
	private boolean autoNumber() {
		try {
			apspxfrAdapter = new ApspxfrAdapter(as400);
			String member = fakFmsBinding.getMember();
			apspxfrAdapter.setWP0001(member);
			apspxfrAdapter.execute();
			//Check of gebruiker machtiging heeft voor autonummering
			if (apspxfrAdapter.getWP0003().equalsIgnoreCase("J"))
			{
				return true;
			}
			else if(apspxfrAdapter.getWP0003().equalsIgnoreCase("N"))
			{
				return false;
			}
			//Anders de parameters opvragen bij Fag3xfr.
			else
			{
				fag3xfrAdapter = new Fag3xfrAdapter(as400);
				String FMSAdmin = fakFmsBinding.getFMSAdmin();
				fag3xfrAdapter.setP1ADNR(FMSAdmin);
				fag3xfrAdapter.execute();
				if(fag3xfrAdapter.getP1AUTC().equals("N"))
				{
					return false;
				}
				else
				{
					return true;
				}	
			}
			
		} catch (PcmlException e) {
			e.printStackTrace();
			return false;
		}		
	}

}
