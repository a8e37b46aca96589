/*
 * Wraps one PCML program call that returns invoice route history rows. Callers fill the four
 * P1PARM inputs and ReturnCode through the setters, the program fills the P2PARM row array, and
 * the indexed getters then read one field of one row at a time. Every accessor builds a dotted
 * path from PGMNAME, such as "RetrieveInvoiceRouteHistory.P1PARM.STUURCODE", and hands it to the
 * pcml document inherited from PcmlAdapter. Those paths must match the PCML source named by
 * PCMLNAME exactly. This class has no setter for any P2PARM field, so callers can only read the
 * rows.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveInvoiceRouteHistory;

/**
 * Calls the API RetrieveInvoiceRouteHistory. The tree names no FMS program for this API, so the
 * program is called by the name of the API.
 */
public class RetrieveInvoiceRouteHistoryAdapter extends PcmlAdapter implements RetrieveInvoiceRouteHistory {

	/**
	 * Returned by getPcmlName. Together with PGMNAME it is package-private, so other classes in
	 * this adapter package can read it.
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.retrieveinvoiceroutehistory";
	/**
	 * Prefix of every path passed to pcml, so it must equal the program element name in the PCML
	 * source. Renaming it changes every getter and setter path at once.
	 */
	static final String PGMNAME = "RetrieveInvoiceRouteHistory";

	public RetrieveInvoiceRouteHistoryAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	@Override
	public String getReturnCode() throws PcmlException {
		// The cast assumes the PCML field for ReturnCode yields a String. A field declared with a
		// different type would make this line throw ClassCastException instead of PcmlException.
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	public String getADMINISTRKEY() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ADMINISTRKEY");
	}

	public void setADMINISTRKEY(String _ADMINISTRKEY) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ADMINISTRKEY", _ADMINISTRKEY);
	}

	/**
	 * Numeric parameters come back from getValue as Object and are cast to BigDecimal. The getter
	 * and setter pair therefore must agree with the numeric type declared in the PCML source.
	 */
	public BigDecimal getFAKTUURNUMMER() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FAKTUURNUMMER");
	}

	public void setFAKTUURNUMMER(BigDecimal _FAKTUURNUMMER) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FAKTUURNUMMER", _FAKTUURNUMMER);
	}

	public String getSTUURCODE() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.STUURCODE");
	}

	public void setSTUURCODE(String _STUURCODE) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.STUURCODE", _STUURCODE);
	}

	public BigDecimal getAANTALRECORDS() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AANTALRECORDS");
	}

	public void setAANTALRECORDS(BigDecimal _AANTALRECORDS) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AANTALRECORDS", _AANTALRECORDS);
	}

	/**
	 * Puts the row number into a one-element int array because the indexed getValue takes one
	 * index per array dimension. For example, index 2 gives indices {2} and reads Administratie
	 * from that element of P2PARM.
	 */
	public String getAdministratie(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.Administratie", indices);
	}

	/**
	 * This and every later row getter repeats the one-index pattern. Nothing here compares the
	 * index with AANTALRECORDS or any other count, so bounds are left to pcml.
	 */
	public BigDecimal getBatchnummer(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.Batchnummer", indices);
	}

	public BigDecimal getFKKPFaktuurStuknummer(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.FKKPFaktuurStuknummer", indices);
	}

	public BigDecimal getHSRTVolgnrRoute(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.HSRTVolgnrRoute", indices);
	}

	public String getGEBRGebruiker(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GEBRGebruiker", indices);
	}

	public String getGebruikerNaam(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GebruikerNaam", indices);
	}

	public String getHSRTIndicatieLocatie(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.HSRTIndicatieLocatie", indices);
	}

	public BigDecimal getHSRTVolgnrOntvangst(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.HSRTVolgnrOntvangst", indices);
	}

	/**
	 * The date and time fields are read as BigDecimal. Nothing here converts them to Java date
	 * types, so callers get the raw numbers.
	 */
	public BigDecimal getHSRTDatumOntvangen(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.HSRTDatumOntvangen", indices);
	}

	public BigDecimal getHSRTDatumAfgehandeld(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.HSRTDatumAfgehandeld", indices);
	}

	public BigDecimal getHSRTTijdAfgehandeld(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.HSRTTijdAfgehandeld", indices);
	}

	public String getHSRTGebrGeaccordeerd(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.HSRTGebrGeaccordeerd", indices);
	}

	/**
	 * Every P1PARM parameter starts as an empty string or zero; the rows in P2PARM are left
	 * to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// ReturnCode is blanked along with the inputs. Each value passed here must fit the type of
		// its PCML field, which is why the numeric fields get new BigDecimal(0) rather than an
		// empty string.
		setReturnCode("");
		setADMINISTRKEY("");
		setFAKTUURNUMMER(new BigDecimal(0));
		setSTUURCODE("");
		setAANTALRECORDS(new BigDecimal(0));
	}

	/**
	 * These two overrides give PcmlAdapter its constants. A mismatch between PCMLNAME and PGMNAME
	 * and the PCML source surfaces only when a path is resolved.
	 */
	@Override
	protected String getPcmlName() {
		return PCMLNAME;
	}

	@Override
	protected String getPgmName() {
		return PGMNAME;
	}
}
