/*
 * Gives typed access to the PCML program element RetrieveCompanyAdress through the pcml document
 * inherited from PcmlAdapter. Each accessor builds a dotted path from PGMNAME. ReturnCode sits at
 * program level and the other 18 elements sit inside P1PARM, and none of them takes an index. NAW
 * and Huisnummer are handled as BigDecimal and the rest as String. initialize resets all 19
 * settable elements to a zero or an empty string.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveCompanyAdress;

/**
 * Calls the API RetrieveCompanyAdress. The tree names no FMS program for this API, so the program
 * is called by the name of the API. The parameters sit in P1PARM and the result rows in the array
 * P2PARM.
 */
public class RetrieveCompanyAdressAdapter extends PcmlAdapter implements RetrieveCompanyAdress {

	/**
	 * Dotted name of this program's PCML document, in the pcml subpackage, returned as is by
	 * getPcmlName.
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.retrievecompanyadress";
	/**
	 * Prefix of every element path below, for example RetrieveCompanyAdress.P1PARM.Postkode, so it
	 * has to equal the program name declared in the PCML document.
	 */
	static final String PGMNAME = "RetrieveCompanyAdress";

	public RetrieveCompanyAdressAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	@Override
	public String getReturnCode() throws PcmlException {
		// ReturnCode is read from program level, one step above P1PARM, and cast to String.
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	public BigDecimal getNAW() throws PcmlException {
		// NAW is numeric here, unlike the String AdresType beside it. The cast fails with
		// ClassCastException if the document holds any other type for this element.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.NAW");
	}

	public void setNAW(BigDecimal _NAW) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.NAW", _NAW);
	}

	public String getNaam1() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Naam1");
	}

	public void setNaam1(String _Naam1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Naam1", _Naam1);
	}

	public String getNaam2() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Naam2");
	}

	public void setNaam2(String _Naam2) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Naam2", _Naam2);
	}

	public String getNaam3() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Naam3");
	}

	public void setNaam3(String _Naam3) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Naam3", _Naam3);
	}

	public String getAdresType() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.AdresType");
	}

	public void setAdresType(String _AdresType) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AdresType", _AdresType);
	}

	public String getLand() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Land");
	}

	public void setLand(String _Land) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Land", _Land);
	}

	public String getZoeknaam() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Zoeknaam");
	}

	public void setZoeknaam(String _Zoeknaam) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Zoeknaam", _Zoeknaam);
	}

	public String getStatusNAW() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.StatusNAW");
	}

	public void setStatusNAW(String _StatusNAW) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.StatusNAW", _StatusNAW);
	}

	public String getStraat() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Straat");
	}

	public void setStraat(String _Straat) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Straat", _Straat);
	}

	public BigDecimal getHuisnummer() throws PcmlException {
		// Huisnummer is a BigDecimal while ToevoegingHuisnummer is its own String element, and
		// each setter writes only its own element.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.Huisnummer");
	}

	public void setHuisnummer(BigDecimal _Huisnummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Huisnummer", _Huisnummer);
	}

	public String getToevoegingHuisnummer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ToevoegingHuisnummer");
	}

	public void setToevoegingHuisnummer(String _ToevoegingHuisnummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ToevoegingHuisnummer", _ToevoegingHuisnummer);
	}

	public String getPostkode() throws PcmlException {
		// Postkode is kept as a String. Nothing here trims, pads or checks its length, so any
		// limit comes from the PCML document.
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Postkode");
	}

	public void setPostkode(String _Postkode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Postkode", _Postkode);
	}

	public String getWoonplaats() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Woonplaats");
	}

	public void setWoonplaats(String _Woonplaats) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Woonplaats", _Woonplaats);
	}

	public String getTelefoon() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Telefoon");
	}

	public void setTelefoon(String _Telefoon) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Telefoon", _Telefoon);
	}

	public String getTelex() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Telex");
	}

	public void setTelex(String _Telex) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Telex", _Telex);
	}

	public String getFax() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Fax");
	}

	public void setFax(String _Fax) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Fax", _Fax);
	}

	public String getViditel() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Viditel");
	}

	public void setViditel(String _Viditel) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Viditel", _Viditel);
	}

	public String getProvincie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Provincie");
	}

	public void setProvincie(String _Provincie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Provincie", _Provincie);
	}

	/**
	 * Every scalar parameter starts as an empty string or zero; the indexed result fields are
	 * left to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// Each of the 19 setters runs once here and touches a distinct element, so the order is
		// free. A new accessor pair needs its reset added here too.
		setReturnCode("");
		// NAW and Huisnummer are the only two elements reset with new BigDecimal(0), a zero of
		// scale 0; the other 17 take an empty string.
		setNAW(new BigDecimal(0));
		setNaam1("");
		setNaam2("");
		setNaam3("");
		setAdresType("");
		setLand("");
		setZoeknaam("");
		setStatusNAW("");
		setStraat("");
		setHuisnummer(new BigDecimal(0));
		setToevoegingHuisnummer("");
		setPostkode("");
		setWoonplaats("");
		setTelefoon("");
		setTelex("");
		setFax("");
		setViditel("");
		setProvincie("");
	}

	@Override
	protected String getPcmlName() {
		// Returns PCMLNAME unchanged, so that constant is the single place in this class that
		// names the document.
		return PCMLNAME;
	}

	@Override
	protected String getPgmName() {
		// Returns PGMNAME, the same prefix used in every element path, so this hook and the paths
		// stay in step.
		return PGMNAME;
	}
}
