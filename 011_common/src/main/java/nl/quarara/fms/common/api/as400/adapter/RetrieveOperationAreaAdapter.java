/*
 * Wraps one host program call whose inputs are a user, a flag field and a record count in P1PARM,
 * and whose results are three string columns in P2PARM. Every accessor reads or writes the
 * inherited pcml document through a path that begins with PGMNAME. initialize gives the return
 * code and the P1PARM fields their starting values, and the two name getters pass the constants to
 * PcmlAdapter.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveOperationArea;

/**
 * Calls the API RetrieveOperationArea. The tree names no FMS program for this API, so the program
 * is called by the name of the API.
 */
public class RetrieveOperationAreaAdapter extends PcmlAdapter implements RetrieveOperationArea {

	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.retrieveoperationarea";
	/**
	 * Prefix of every path below; it must equal the program element's name in the PCML document
	 * named by PCMLNAME.
	 */
	static final String PGMNAME = "RetrieveOperationArea";

	public RetrieveOperationAreaAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	@Override
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	public String getGebruiker() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Gebruiker");
	}

	public void setGebruiker(String _Gebruiker) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Gebruiker", _Gebruiker);
	}

	/**
	 * AlleenGeautoriseerd is a String field, so whatever flag value is used is passed as text.
	 */
	public String getAlleenGeautoriseerd() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.AlleenGeautoriseerd");
	}

	public void setAlleenGeautoriseerd(String _AlleenGeautoriseerd) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AlleenGeautoriseerd", _AlleenGeautoriseerd);
	}

	/**
	 * Read as BigDecimal, so the cast throws ClassCastException if the document yields another
	 * type for this field.
	 */
	public BigDecimal getAantalRecordsOpgehaald() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AantalRecordsOpgehaald");
	}

	public void setAantalRecordsOpgehaald(BigDecimal _AantalRecordsOpgehaald) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AantalRecordsOpgehaald", _AantalRecordsOpgehaald);
	}

	/**
	 * The row getters share one pattern: the index becomes the sole element of indices, so
	 * getVerzorgingsgebied(0) and getVerzorgingsgebiedNaam(0) each read entry 0 of their own
	 * P2PARM field.
	 */
	public String getVerzorgingsgebied(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.Verzorgingsgebied", indices);
	}

	public String getVerzorgingsgebiedNaam(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.VerzorgingsgebiedNaam", indices);
	}

	public String getVerzGebBibliotheekNaam(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.VerzGebBibliotheekNaam", indices);
	}

	/**
	 * Every P1PARM parameter starts as an empty string or zero; the rows in P2PARM are left
	 * to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		setReturnCode("");
		setGebruiker("");
		setAlleenGeautoriseerd("");
		// The count is the one numeric input here and is set to zero with new BigDecimal(0); the
		// other three fields start as empty strings.
		setAantalRecordsOpgehaald(new BigDecimal(0));
	}

	@Override
	protected String getPcmlName() {
		return PCMLNAME;
	}

	@Override
	protected String getPgmName() {
		return PGMNAME;
	}
}
