/*
 * Posts general ledger booking records to an IBM i finance program through FagimpfaAdapter calls,
 * one call per record, on the connection that init opens through the binding. Each write builds a
 * record from the inherited values map and clears the map afterwards. close sends a "C" control
 * call, optionally fills the local data area and submits FAG150CL to a job queue, and always logs
 * out. The AfwUser value returned by the last successful record call is shared state: close passes
 * it to the submitted job and deleteBatch uses it to address the batch.
 */
package nl.quarara.emap.application.impl.fis.datatarget;

import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.CommandCall;
import com.ibm.as400.access.ErrorCompletingRequestException;
import com.ibm.as400.access.LocalDataArea;
import com.ibm.as400.data.PcmlException;

import java.beans.PropertyVetoException;
import java.io.IOException;

import nl.quarara.api.fis.Fag150clAdapter;
import nl.quarara.api.fis.FagimpfaAdapter;
import nl.quarara.emap.EMappingException;
import nl.quarara.emap.FisAS400Binding;
import nl.quarara.emap.application.AbstractDataTarget;
import nl.quarara.emap.db.ActionData;
import nl.quarara.jeelog.Log;
import nl.quarara.util.AS400Enhanced;

public class GeneralLedgerDataTarget extends AbstractDataTarget
{
	ActionData				wrapper;
	FisAS400Binding			fisBinding;
	AS400Enhanced			as400;
	/**
	 * Used only by closeInvoice and deleteBatch; createInvoice declares a local variable with the
	 * same name and leaves this field untouched.
	 */
	FagimpfaAdapter			fagimpfaAdapter;		
	Fag150clAdapter			fag150clAdapter;
	/**
	 * Stays null until a record call succeeds, and is then overwritten by each later successful
	 * record call.
	 */
	String					AfwUser;

	/**
	 * Only stores the binding; no connection exists until init calls login.
	 */
	public GeneralLedgerDataTarget(FisAS400Binding fisBinding) throws Exception
	{
		this.fisBinding = fisBinding;
	}

	@Override
	public void init(ActionData wrapper) throws Exception
	{
		Log.debug("init");

		this.wrapper = wrapper;
		// The returned connection is used by every adapter call and CommandCall in this class, so
		// init must run before write, close or deleteBatch.
		as400 = fisBinding.login();
	}

	@Override
	public void write(String level) throws Exception
	{
		Log.debug("write");

		// values is cleared only after createInvoice returns normally, including the suppressed
		// zero-amount case, so each record starts from an empty map; after a failure the old
		// values stay.
		createInvoice();
		values.clear();
	}

	/** 
	 * Per factuur wordt de stuurrecord aangemaakt
	 * 
	 * @throws Exception
	 */
	protected void createInvoice() throws Exception
	{
		// A fresh adapter per record, so no parameter set for an earlier record is carried into
		// this call.
		FagimpfaAdapter fagimpfaAdapter = new FagimpfaAdapter(as400);

		// controleer de gebruikersId: eerste teken '#' of een letter.
		String gebruikersId = wrapper.getUserID().trim();
		// An empty or all-blank user ID makes charAt(0) throw StringIndexOutOfBoundsException
		// before the check; for example "#AB" and "J1" pass, "1AB" is rejected.
		if ('#' == gebruikersId.charAt(0) || Character.isLetter(gebruikersId.charAt(0)))
		{
			// goed
		}
		else
		{
			throw new IllegalArgumentException("gebrid_max_5_karakters_eerste_een_letter");
		}

		if (Log.debug())
		{
			Log.debug("GebruikersId : " + wrapper.getUserID());
		}

		// A blank control value is sent for a record, unlike "C" in closeInvoice and "D" in
		// deleteBatch.
		fagimpfaAdapter.setP1STK("");

		// The untrimmed user ID is sent, although the check above looked at the trimmed form.
		fagimpfaAdapter.setP1GEBR(wrapper.getUserID());
		fagimpfaAdapter.setP1WBV(wrapper.getSoortMutatie());
		fagimpfaAdapter.setP1DCFACT(wrapper.getCreditDebit());
		fagimpfaAdapter.setP1DCBEDRAG(" ");

		fagimpfaAdapter.setZDSTAT(wrapper.getDocGerichtOfFinMutatie());

		fagimpfaAdapter.setZDBDR(getMandatoryBigDecimal("DB Bedrijfsnummer")); 
		fagimpfaAdapter.setZDVST(getBigDecimal("DB Vestigingsnummer"));
		fagimpfaAdapter.setZDDBNR(getMandatoryBigDecimal("DB Dagboeknummer"));
		fagimpfaAdapter.setZDBJR(getMandatoryBigDecimal("DB Boekjaar"));
		fagimpfaAdapter.setZDBPER(getMandatoryBigDecimal("DB Boekingsperiode"));
		fagimpfaAdapter.setZBREK(getMandatoryBigDecimal("FM Rekeningnr"));

		// The zero check comes after the mandatory fields are read but before the optional fields
		// and the call, so a suppressed line is never sent and AfwUser keeps its earlier value;
		// for example FM Bedrag 0.00 with suppression on returns here, while 12.50 goes on.
		if (wrapper.getSuppressZeroLines() == true && getBigDecimal("FM Bedrag").doubleValue() == 0)
		{
			return;
		}

		createInvoiceOptionalFields(fagimpfaAdapter);

		// Two failure levels: false from execute means the call itself failed, while a non-blank
		// P1RTC means the program ran and reported an error whose text is in P1MSG.
		if (!fagimpfaAdapter.execute())
		{
			throw new RuntimeException(fagimpfaAdapter.getFirstMessage());
		}

		if (fagimpfaAdapter.getP1RTC().trim().length() > 0)
		{
			throw new RuntimeException("fagimpfaAdapter: "+fagimpfaAdapter.getP1MSG());
		}

		// close uses the value from the last record that was sent, so it reflects only the final
		// successful call.
		AfwUser = fagimpfaAdapter.getP1AFGI();

	}

	/** Onderstaande zijn wel optionele velden
	 *  
	 * @param fagimpfaAdapter
	 * @throws PcmlException
	 * @throws Exception
	 * @throws EMappingException
	 */
	private void createInvoiceOptionalFields(FagimpfaAdapter fagimpfaAdapter) throws PcmlException, Exception, EMappingException 
	{

		// All remaining fields are read whether or not they were supplied; the Limitted getters
		// take a size argument (9 or 5 here), the other getters take none.
		fagimpfaAdapter.setZDSCHN2(getBigDecimal("DB Schermnummer-2"));

		fagimpfaAdapter.setZBOMS(getString("FM Omschrijving"));
		fagimpfaAdapter.setZBOMS2(getString("FM Omschrijving 2"));
		fagimpfaAdapter.setZDDNR(getLimittedBigDecimal("DB Kostendragernr", 9));
		fagimpfaAdapter.setZDPNR(getLimittedBigDecimal("DB Kostenplaatsnr", 9));
		fagimpfaAdapter.setZDKKD(getLimittedString("DB Code Kostendrager", 5));
		fagimpfaAdapter.setZDTREK(getLimittedBigDecimal("DB Tegenrekening", 9));
		fagimpfaAdapter.setZDKKP(getString("DB Code Kostenplaats"));
		fagimpfaAdapter.setZDBED(getBigDecimal("DB Dagboektelling"));
		fagimpfaAdapter.setZDSCHN(getBigDecimal("DB Schermnummer"));
		fagimpfaAdapter.setZDTTBK(getString("DB Teken Tegenboeking"));
		fagimpfaAdapter.setZDCODB(getString("DB Code Basisvaluta"));

		fagimpfaAdapter.setZBBED(getBigDecimal("FM Bedrag"));
		fagimpfaAdapter.setZBAANT(getBigDecimal("FM Aantal"));
		fagimpfaAdapter.setZBDNR(getLimittedBigDecimal("FM Kostendragernr", 9));
		fagimpfaAdapter.setZBPNR(getLimittedBigDecimal("FM Kostenplaatsnr", 5));
		fagimpfaAdapter.setZBSTN(getBigDecimal("FM Stuknummer"));

		// Both dates are passed as numbers in the ddmmjj layout named by the field, not as date
		// objects.
		fagimpfaAdapter.setZBBDAT(getBigDecimal("FM Boekstukdatum (ddmmjj)"));
		fagimpfaAdapter.setZBVDAT(getBigDecimal("FM Vervaldatum (ddmmjj)"));

		fagimpfaAdapter.setZBREFN(getBigDecimal("FM Referentie Periodeverdeling"));
		fagimpfaAdapter.setZBKOR(getString("FM Correctieboek (J=Ja)"));

		fagimpfaAdapter.setZBKPC(getBigDecimal("FM Percentage-Code"));
		fagimpfaAdapter.setZBVALK(getBigDecimal("FM Valutacode"));
		fagimpfaAdapter.setZBAPC(getBigDecimal("FM Afw. Percentage"));
		fagimpfaAdapter.setZBBVG(getBigDecimal("FM Bedrag Vr. Geld"));
		fagimpfaAdapter.setZBBDR(getBigDecimal("FM Afw. Bedrijf"));
		fagimpfaAdapter.setZBVST(getBigDecimal("FM Afw. Vestiging"));
		fagimpfaAdapter.setZBPCR(getBigDecimal("FM Afw. Perc.Rekening"));
		fagimpfaAdapter.setZBAPER(getBigDecimal("FM Afw. Periode"));
		fagimpfaAdapter.setZBAPCB(getBigDecimal("FM Afw. Perc.Bedr."));
		fagimpfaAdapter.setZBABJR(getBigDecimal("FM Afw. Boekjaar"));
		fagimpfaAdapter.setZBPTOT(getBigDecimal("FM Periode T/M"));
		fagimpfaAdapter.setZBBJRT(getBigDecimal("FM Boekjaar T/M"));
		fagimpfaAdapter.setZBTREK(getBigDecimal("FM Tegenrekening"));
		fagimpfaAdapter.setZBCOMP(getBigDecimal("FM Extra Comptabel Bedrag"));

		fagimpfaAdapter.setZBIND1(getString("FM Individueel-1"));
		fagimpfaAdapter.setZBIND2(getString("FM Individueel-2"));
		fagimpfaAdapter.setZBIND3(getString("FM Individueel-3"));
		fagimpfaAdapter.setZBBTW2(getBigDecimal("FM BTW-Bedrag-2"));
		fagimpfaAdapter.setZBDOKX(getBigDecimal("FM Factuurnummer"));

		fagimpfaAdapter.setZBKDMS(getString("FM Code Maatstaf"));
		fagimpfaAdapter.setZBIFR1(getString("FM Interface-Rubriek 1"));
		fagimpfaAdapter.setZBIFR2(getString("FM Interface-Rubriek 2"));
		fagimpfaAdapter.setZBIFR3(getString("FM Interface-Rubriek 3"));
		fagimpfaAdapter.setZBIFR4(getString("FM Interface-Rubriek 4"));
		fagimpfaAdapter.setZBIFR5(getString("FM Interface-Rubriek 5"));
		fagimpfaAdapter.setZBIFR6(getString("FM Interface-Rubriek 6"));
		fagimpfaAdapter.setZBKTB(getString("FM Code Tegenboek"));
		fagimpfaAdapter.setZBKFB(getString("FM Code Fact.Betaling"));
		fagimpfaAdapter.setZBVPLR(getBigDecimal("FM Verpl.Nr / Regelnr"));
		fagimpfaAdapter.setZBGIRO(getBigDecimal("FM Gironnummer"));
		fagimpfaAdapter.setZBSTN1(getBigDecimal("FM Statistieknummer 1"));
		fagimpfaAdapter.setZBSTN2(getBigDecimal("FM Statistieknummer 2"));
		fagimpfaAdapter.setZBSTN3(getBigDecimal("FM Statistieknummer 3"));

		fagimpfaAdapter.setZBBETK(getString("FM Betalingskenmerk"));
		fagimpfaAdapter.setZBKEN1(getString("FM Kenmerk 1"));
		fagimpfaAdapter.setZBVOM1(getString("FM Vervolgomschrijving 1"));
		fagimpfaAdapter.setZBKEN2(getString("FM Kenmerk 2"));
		fagimpfaAdapter.setZBVOM2(getString("FM Vervolgomschrijving 2"));
		fagimpfaAdapter.setZBBCMB(getBigDecimal("FM Boekingscombinatie"));
		fagimpfaAdapter.setZBDOSS(getBigDecimal("FM Dossiernummer"));
		fagimpfaAdapter.setZBLAND(getString("FM Landcode"));
		fagimpfaAdapter.setZBBLOK(getString("FM Blokkeringscode"));
		fagimpfaAdapter.setZBAANM(getString("FM Aanmaningsnummer"));
		fagimpfaAdapter.setZBBVLG(getBigDecimal("FM Bankvolgnummer"));
		fagimpfaAdapter.setZBPGRK(getString("FM Percentage G-Rekening"));
		fagimpfaAdapter.setZBICTK(getString("FM OBT-Code"));
		fagimpfaAdapter.setZBFKTB(getBigDecimal("FM Factuurbedrag"));
		fagimpfaAdapter.setZBBGRK(getBigDecimal("FM Bedrag G-Rekening"));
		fagimpfaAdapter.setZBSKR2(getString("FM Code Soort Korting-2 Pos"));

		// The basis currency code is set twice: the DB variant at 138 and the FM variant here go
		// to different parameters.
		fagimpfaAdapter.setZBCODB(getString("FM Code Basisvaluta"));
		fagimpfaAdapter.setZBALTB(getBigDecimal("FM Alternatief Bedrag"));

		fagimpfaAdapter.setZBDCIX(getString("FM Document Id. Extended"));
		fagimpfaAdapter.setZBAKRX(getString("FM Acc. Route   Extended"));
		fagimpfaAdapter.setZBKAM(getString("FM Altern.Mut J/N (sch 2)"));  
		fagimpfaAdapter.setZBBETX(getString("FM Betalingskenmerk lang"));    
		fagimpfaAdapter.setZBIREF(getString("FM ISO-referentie"));  

	}     

	/**
	 * Sends only the "C" control value with no record fields, on a new adapter stored in the
	 * field, and fails on the same two conditions as a record call.
	 */
	private void closeInvoice() throws Exception
	{
		fagimpfaAdapter = new FagimpfaAdapter(as400);
		fagimpfaAdapter.setP1STK("C");

		if (!fagimpfaAdapter.execute())
		{
			throw new RuntimeException(fagimpfaAdapter.getFirstMessage());
		}

		if (fagimpfaAdapter.getP1RTC().trim().length() > 0)
		{
			throw new RuntimeException("fagimpfaAdapter: "+fagimpfaAdapter.getP1MSG());
		}
	}


	/**
	 * When getDirectExcutable is false, nothing is run and only the start and end lines are
	 * logged.
	 */
	private void directExecuteInvoice(String AfwUser) throws Exception, AS400SecurityException, ErrorCompletingRequestException, IOException, InterruptedException, PropertyVetoException
	{
		Log.info("Wrapper start " + wrapper.getDirectExcutable());
		System.out.println("Wrapper start " + wrapper.getDirectExcutable());

		if (wrapper.getDirectExcutable())
		{
			CommandCall cmd = new CommandCall(as400);
			// The inquiry-message reply is set and the extra library added before the job is
			// submitted. The submitted job then finds FAG150CL through *LIBL. ADDLIBLE fails for a
			// library already on the list, so only the submit below is checked.
			cmd.run("CHGJOB INQMSGRPY(*DFT)");
			cmd.run("ADDLIBLE " + wrapper.getExtraLibrary().trim());

			LocalDataArea dataArea = new LocalDataArea(as400);

			// vul de local data area voor FAG150CL
			dataArea.clear();
			// Values are written at fixed positions read by FAG150CL; clear() first resets the
			// whole area, so positions not written here hold nothing from earlier use in the job.
			dataArea.write("E", 8);
			dataArea.write("001", 9);
			dataArea.write("8", 38);
			dataArea.write("N", 39);
			dataArea.write("N", 50);
			dataArea.write("J", 68);

			// When no record was written, AfwUser is null and the user ID is used, as for a blank
			// AfwUser.
			if (AfwUser != null && AfwUser.trim().length() > 0)
			{
				dataArea.write(AfwUser, 87);
			}
			else
			{
				dataArea.write(wrapper.getUserID(), 87);
			}

			// Mutation kinds W, B and V, compared without regard to case, each put their own
			// 8-character value at position 232; any other kind leaves that position as cleared.
			if ("W".equalsIgnoreCase(wrapper.getSoortMutatie()))
			{
				dataArea.write("00000000", 232);
			}
			else if ("B".equalsIgnoreCase(wrapper.getSoortMutatie()))
			{
				dataArea.write("00000001", 232);
			}
			else if ("V".equalsIgnoreCase(wrapper.getSoortMutatie()))
			{
				dataArea.write("00010000", 232);
			}

			wrapper.getDescription();
			// Library and queue are trimmed and uppercased, so " lib1" and "q1 " give
			// JOBQ(LIB1/Q1).
			String cmdSbm = "SBMJOB CMD(CALL PGM(*LIBL/FAG150CL)) JOB(eMapping) JOBQ("
							+ wrapper.getJobQLibrary().trim().toUpperCase()
							+ "/"
							+ wrapper.getJobQ().trim().toUpperCase()
							+ ")";
			Log.info(cmdSbm);
			System.out.println(cmdSbm);
			runCommand(cmd, cmdSbm);
		}

		Log.info("Wrapper ended " + wrapper.getDirectExcutable());
		System.out.println("Wrapper ended " + wrapper.getDirectExcutable());
	}


	@Override
	public void close() throws Exception
	{
		Log.debug("close");
		try
		{
			// A failure while closing is passed to the caller, and the job is then not submitted.
			closeInvoice();  // Opsluiten laatste factuur
			directExecuteInvoice(AfwUser);
		}
		finally
		{
			// An exception from logout is ignored, so any error from closing or submitting is the
			// one the caller sees.
			try
			{
				// logout() always runs, also when closing or submitting failed.
				fisBinding.logout();
			}
			catch (Exception e) {}
			fisBinding = null;
		}
	}

	public void deleteBatch() throws Exception
	{
		// With no successful record call, AfwUser is null and nothing is sent.
		if (AfwUser != null)
		{
			fagimpfaAdapter = new FagimpfaAdapter(as400);
			fagimpfaAdapter.setP1STK("D");
			// The batch is addressed by the user ID the program returned, not by the wrapper's
			// user ID.
			fagimpfaAdapter.setP1GEBR(AfwUser);

			if (!fagimpfaAdapter.execute()) 
			{
				throw new RuntimeException(fagimpfaAdapter.getFirstMessage());
			}

			if (fagimpfaAdapter.getP1RTC().trim().length() > 0)
			{
				throw new RuntimeException("fagimpfaAdapter: "+fagimpfaAdapter.getP1MSG());
			}
		}
	}
}
