/*
 * Lets Java callers fill in the request and read the answer of the RetrieveCMSPRSDimensions
 * program through the RetrieveCMSPRSDimensions interface by reading and writing named fields of a
 * PCML program description. Each field accessor builds a qualified path from PGMNAME plus a field
 * name and passes it to the inherited pcml document. Scalar fields sit under P1PARM, result rows
 * under P2PARM are read by row index, and ReturnCode sits at program level. initialize gives each
 * scalar field a blank or zero value, and getPcmlName and getPgmName hand the two constants to
 * PcmlAdapter.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveCMSPRSDimensions;

/**
 * Binds the program RetrieveCMSPRSDimensions to RetrieveCMSPRSDimensions. The parameters sit in
 * P1PARM and the result rows in the array P2PARM.
 */
public class RetrieveCMSPRSDimensionsAdapter extends PcmlAdapter implements RetrieveCMSPRSDimensions {

	/**
	 * Dotted name of the PCML description, returned by getPcmlName; moving or renaming the
	 * description means changing this string.
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.retrievecmsprsdimensions";
	/**
	 * Prefix of every field path, so it must equal the program element name in the description;
	 * for example, getFilter resolves RetrieveCMSPRSDimensions.P1PARM.Filter.
	 */
	static final String PGMNAME = "RetrieveCMSPRSDimensions";

	public RetrieveCMSPRSDimensionsAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	@Override
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	public String getAdministratie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Administratie");
	}

	public void setAdministratie(String _Administratie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Administratie", _Administratie);
	}

	public String getKEYCMSPRS() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KEYCMSPRS");
	}

	public void setKEYCMSPRS(String _KEYCMSPRS) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KEYCMSPRS", _KEYCMSPRS);
	}

	public String getKEYCMSPRSHoofdproject() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KEYCMSPRSHoofdproject");
	}

	public void setKEYCMSPRSHoofdproject(String _KEYCMSPRSHoofdproject) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KEYCMSPRSHoofdproject", _KEYCMSPRSHoofdproject);
	}

	public String getAPIGegevenssoort() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.APIGegevenssoort");
	}

	public void setAPIGegevenssoort(String _APIGegevenssoort) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.APIGegevenssoort", _APIGegevenssoort);
	}

	public String getFilter() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Filter");
	}

	public void setFilter(String _Filter) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Filter", _Filter);
	}

	public String getFilterRubrieknummer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FilterRubrieknummer");
	}

	public void setFilterRubrieknummer(String _FilterRubrieknummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FilterRubrieknummer", _FilterRubrieknummer);
	}

	public String getEersteRecord() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.EersteRecord");
	}

	public void setEersteRecord(String _EersteRecord) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.EersteRecord", _EersteRecord);
	}

	/**
	 * Numeric fields travel as BigDecimal; if the description declares another type, this cast
	 * throws ClassCastException at the call.
	 */
	public BigDecimal getAantalRecords() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AantalRecords");
	}

	public void setAantalRecords(BigDecimal _AantalRecords) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AantalRecords", _AantalRecords);
	}

	public BigDecimal getAantalGevondenRecords() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AantalGevondenRecords");
	}

	public void setAantalGevondenRecords(BigDecimal _AantalGevondenRecords) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AantalGevondenRecords", _AantalGevondenRecords);
	}

	/**
	 * The one-element indices array picks a row of the P2PARM array, counted from zero, so index 2
	 * reads the third row; there is no bounds check here and no setter, so Java only reads these
	 * row fields.
	 */
	public String getCodeCMSPRS(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.CodeCMSPRS", indices);
	}

	public String getCodeOmschrijving(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.CodeOmschrijving", indices);
	}

	public String getCMSPRSHoofdproject() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.CMSPRSHoofdproject");
	}

	public void setCMSPRSHoofdproject(String _CMSPRSHoofdproject) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.CMSPRSHoofdproject", _CMSPRSHoofdproject);
	}

	public String getCMSPRSReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.CMSPRSReturnCode");
	}

	public void setCMSPRSReturnCode(String _CMSPRSReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.CMSPRSReturnCode", _CMSPRSReturnCode);
	}

	public String getVervangendeGebruiker() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VervangendeGebruiker");
	}

	public void setVervangendeGebruiker(String _VervangendeGebruiker) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VervangendeGebruiker", _VervangendeGebruiker);
	}

	/**
	 * Every P1PARM parameter starts as an empty string or zero; the rows in P2PARM are left
	 * to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// Each setter writes its own path, so the order of these calls has no effect.
		setReturnCode("");
		setAdministratie("");
		setKEYCMSPRS("");
		setKEYCMSPRSHoofdproject("");
		setAPIGegevenssoort("");
		setFilter("");
		setFilterRubrieknummer("");
		setEersteRecord("");
		// new BigDecimal(0) is zero with scale 0, so both counts read back as 0 until a value is
		// set.
		setAantalRecords(new BigDecimal(0));
		setAantalGevondenRecords(new BigDecimal(0));
		setCMSPRSHoofdproject("");
		setCMSPRSReturnCode("");
		setVervangendeGebruiker("");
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
