/*
 * Exposes the parameters of the program EKDLXFR as typed getters and setters over the inherited
 * pcml object, one pair per element, with every element except ReturnCode under P1PARM. Paths are
 * built as in the other adapters, for example EKDLXFR.P1PARM.Postkode.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

/**
 * Binds the program EKDLXFR, which returns one address (AdresType) of a name and address record
 * (NAW).
 */
public class EkdlxfrAdapter extends PcmlAdapter {

	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekdlxfr";
	/**
	 * Prefix of every element path and the value of getPgmName, so it has to match the program
	 * element's name in the document.
	 */
	static final String PGMNAME = "EKDLXFR";

	public EkdlxfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	@Override
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	/**
	 * NAW is the only numeric field in this class and comes back as BigDecimal; every other getter
	 * casts to String.
	 */
	public BigDecimal getNAW() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.NAW");
	}

	public void setNAW(BigDecimal _NAW) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.NAW", _NAW);
	}

	public String getAdresType() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.AdresType");
	}

	public void setAdresType(String _AdresType) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AdresType", _AdresType);
	}

	public String getStraat() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Straat");
	}

	public void setStraat(String _Straat) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Straat", _Straat);
	}

	/**
	 * Huisnummer is text, so a caller sets "12" as a string rather than as a BigDecimal, unlike
	 * NAW.
	 */
	public String getHuisnummer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Huisnummer");
	}

	public void setHuisnummer(String _Huisnummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Huisnummer", _Huisnummer);
	}

	public String getToevoegingHuisnummer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ToevoegingHuisnummer");
	}

	public void setToevoegingHuisnummer(String _ToevoegingHuisnummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ToevoegingHuisnummer", _ToevoegingHuisnummer);
	}

	public String getPostkode() throws PcmlException {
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

	public String getLand() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Land");
	}

	public void setLand(String _Land) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Land", _Land);
	}

	/**
	 * Every P1PARM parameter starts as an empty string or zero; the rows in P2PARM are left
	 * to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// Calls each of the nine setters once and resets ReturnCode along with the P1PARM fields,
		// so getReturnCode returns the empty string until something else writes it.
		setReturnCode("");
		setNAW(new BigDecimal(0));
		setAdresType("");
		setStraat("");
		setHuisnummer("");
		setToevoegingHuisnummer("");
		setPostkode("");
		setWoonplaats("");
		setLand("");
	}

	@Override
	protected String getPcmlName() {
		// Returns PCMLNAME, the dotted name of this call's PCML document.
		return PCMLNAME;
	}

	@Override
	protected String getPgmName() {
		return PGMNAME;
	}
}
