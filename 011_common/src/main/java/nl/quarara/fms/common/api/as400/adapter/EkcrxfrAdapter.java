/*
 * Binds the RetrieveInvoiceRoute interface to the AS400 program EKCRXFR through a PCML document.
 * The scalar elements ADMINISTRKEY, FAKTUURNUMMER, STUURCODE and AANTALRECORDS, plus ReturnCode,
 * each have a getter and a setter. The rows of the RESULTSET structure array, and the GEBRAF field
 * of RESULTSET2, are exposed only through read-only getters that take a record index. The
 * initialize step resets only the scalar elements and ReturnCode, never the result arrays.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveInvoiceRoute;

public class EkcrxfrAdapter
		extends PcmlAdapter
		implements RetrieveInvoiceRoute {

	/**
	 * Dotted, package-style resource name of the PCML document that describes EKCRXFR's parameters
	 * and result structures.
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekcrxfr";

	/**
	 * Every element path starts with this program name, for example "EKCRXFR.STUURCODE".
	 */
	static final String PGMNAME = "EKCRXFR";

	public EkcrxfrAdapter(AS400 asCon)
			throws PcmlException {
		super(asCon);
	}

	/**
	 * These scalar elements sit at top level, addressed as "EKCRXFR.ADMINISTRKEY" and so on, with
	 * no enclosing parameter structure as in EkcmxfrAdapter.
	 */
	public String getADMINISTRKEY()
			throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ADMINISTRKEY");
	}

	public void setADMINISTRKEY(String administrKey)
			throws PcmlException {
		pcml.setValue(PGMNAME + ".ADMINISTRKEY", administrKey);
	}

	/**
	 * FAKTUURNUMMER is cast to BigDecimal, so it must be declared numeric in the PCML document,
	 * and the setter must receive a BigDecimal.
	 */
	public BigDecimal getFAKTUURNUMMER()
			throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".FAKTUURNUMMER");
	}

	public void setFAKTUURNUMMER(BigDecimal faktuurnummer)
			throws PcmlException {
		pcml.setValue(PGMNAME + ".FAKTUURNUMMER", faktuurnummer);
	}

	public String getSTUURCODE()
			throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".STUURCODE");
	}

	public void setSTUURCODE(String stuurcode)
			throws PcmlException {
		pcml.setValue(PGMNAME + ".STUURCODE", stuurcode);
	}

	/**
	 * AANTALRECORDS has both a getter and a setter, so the same element can be written and read
	 * back; no code here compares it with the index passed to the row getters.
	 */
	public BigDecimal getAANTALRECORDS()
			throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".AANTALRECORDS");
	}

	public void setAANTALRECORDS(BigDecimal aantalRecords)
			throws PcmlException {
		pcml.setValue(PGMNAME + ".AANTALRECORDS", aantalRecords);
	}

	/**
	 * Each row getter wraps the index in a one-element int array because the PCML getValue
	 * overload takes one index per array dimension, and RESULTSET is addressed with a single one.
	 * PCML indices are zero-based, and no bounds check is made here, so an out-of-range index is
	 * left for the library to reject.
	 */
	public String getAdministratie(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		// For index 2 this reads "EKCRXFR.RESULTSET.Administratie" with indices {2}, which is the
		// Administratie field of the third record.
		return (String) pcml.getValue(PGMNAME + ".RESULTSET.Administratie", recs);
	}

	public BigDecimal getBatchnummer(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		// Numeric row fields such as Batchnummer are cast to BigDecimal and text fields to String;
		// each cast has to match that field's PCML type.
		return (BigDecimal) pcml.getValue(PGMNAME + ".RESULTSET.Batchnummer", recs);
	}

	public BigDecimal getFKKPFaktuurStuknummer(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".RESULTSET.FKKPFaktuurStuknummer", recs);
	}

	public BigDecimal getFKRTVolgnrRoute(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".RESULTSET.FKRTVolgnrRoute", recs);
	}

	public String getGEBRGebruiker(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		return (String) pcml.getValue(PGMNAME + ".RESULTSET.GEBRGebruiker", recs);
	}

	public String getFKRTIndicatieLocatie(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		return (String) pcml.getValue(PGMNAME + ".RESULTSET.FKRTIndicatieLocatie", recs);
	}

	public BigDecimal getFKRTDatumOntvangen(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".RESULTSET.FKRTDatumOntvangen", recs);
	}

	public BigDecimal getFKRTDatumAfgehandeld(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".RESULTSET.FKRTDatumAfgehandeld", recs);
	}

	public BigDecimal getFKRTTijdAfgehandeld(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".RESULTSET.FKRTTijdAfgehandeld", recs);
	}

	public BigDecimal getFKRTVolgnrOntvangst(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".RESULTSET.FKRTVolgnrOntvangst", recs);
	}

	/**
	 * Row fields that hold codes or indicators, such as FKRTFactuurDoorgestuurd, come back as raw
	 * Strings with no interpretation in this adapter.
	 */
	public String getFKRTFactuurDoorgestuurd(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		return (String) pcml.getValue(PGMNAME + ".RESULTSET.FKRTFactuurDoorgestuurd", recs);
	}

	public String getFKRTGebrDoorgestuurd(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		return (String) pcml.getValue(PGMNAME + ".RESULTSET.FKRTGebrDoorgestuurd", recs);
	}

	public BigDecimal getFKRTDatumDoorgestuurd(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".RESULTSET.FKRTDatumDoorgestuurd", recs);
	}

	public String getFKRTFactuurAfgekeurd(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		return (String) pcml.getValue(PGMNAME + ".RESULTSET.FKRTFactuurAfgekeurd", recs);
	}

	public String getFKRTCodeRedenAfkeuren(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		return (String) pcml.getValue(PGMNAME + ".RESULTSET.FKRTCodeRedenAfkeuren", recs);
	}

	public String getFKRTFaktuurWachtenOp(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		return (String) pcml.getValue(PGMNAME + ".RESULTSET.FKRTFaktuurWachtenOp", recs);
	}

	public String getFKRTCodeRedenWachtOp(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		return (String) pcml.getValue(PGMNAME + ".RESULTSET.FKRTCodeRedenWachtOp", recs);
	}

	public String getFKRTGebrGeaccordeerd(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		return (String) pcml.getValue(PGMNAME + ".RESULTSET.FKRTGebrGeaccordeerd", recs);
	}

	public String getFKRTGroepscode(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		return (String) pcml.getValue(PGMNAME + ".RESULTSET.FKRTGroepscode", recs);
	}

	public String getFKRTRelatieEnOf(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		return (String) pcml.getValue(PGMNAME + ".RESULTSET.FKRTRelatieEnOf", recs);
	}

	public String getFKRTVolledigGecodeerd(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		return (String) pcml.getValue(PGMNAME + ".RESULTSET.FKRTVolledigGecodeerd", recs);
	}

	public String getFKRTLocatieAfgekeurd(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		return (String) pcml.getValue(PGMNAME + ".RESULTSET.FKRTLocatieAfgekeurd", recs);
	}

	/**
	 * The FKRTReserve fields are read exactly like the other RESULTSET fields, with no special
	 * handling.
	 */
	public String getFKRTReserve4(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		return (String) pcml.getValue(PGMNAME + ".RESULTSET.FKRTReserve4", recs);
	}

	public String getFKRTReserve5(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		return (String) pcml.getValue(PGMNAME + ".RESULTSET.FKRTReserve5", recs);
	}

	public String getFKRTReserve6(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		return (String) pcml.getValue(PGMNAME + ".RESULTSET.FKRTReserve6", recs);
	}

	public String getFKRTReserve7(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		return (String) pcml.getValue(PGMNAME + ".RESULTSET.FKRTReserve7", recs);
	}

	/**
	 * GebruikerNaam and GEBRAKK also belong to RESULTSET, so the same index across all these
	 * getters reads one whole row.
	 */
	public String getGebruikerNaam(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		return (String) pcml.getValue(PGMNAME + ".RESULTSET.GebruikerNaam", recs);
	}

	public String getGEBRAKK(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		return (String) pcml.getValue(PGMNAME + ".RESULTSET.GEBRAKK", recs);
	}

	/**
	 * GEBRAF is read from a separate structure, RESULTSET2, with the same single index; nothing
	 * here ties the sizes of RESULTSET and RESULTSET2 together.
	 */
	public String getGEBRAF(int index)
			throws PcmlException {
		int recs[] = new int[1];
		recs[0] = index;
		return (String) pcml.getValue(PGMNAME + ".RESULTSET2.GEBRAF", recs);
	}

	/**
	 * ReturnCode is a top-level element alongside the scalar inputs, with a setter so initialize
	 * can clear it.
	 */
	public String getReturnCode()
			throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String returnCode)
			throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", returnCode);
	}

	@Override
	protected String getPcmlName() {
		return PCMLNAME;
	}

	@Override
	protected String getPgmName() {
		return PGMNAME;
	}

	@Override
	protected void initialize()
			throws PcmlException {
		// Clears the four scalar elements and ReturnCode to "" or BigDecimal zero, matching each
		// getter's cast; RESULTSET and RESULTSET2 have no setters and are left untouched.
		setADMINISTRKEY("");
		setFAKTUURNUMMER(new BigDecimal(0));
		setSTUURCODE("");
		setAANTALRECORDS(new BigDecimal(0));
		setReturnCode("");
	}

}
