/*
 * Wraps the parameter list of the host program EKGJXFR in typed getters and setters, each reading
 * or writing one element of the PCML document held in the inherited pcml field. Every element path
 * is PGMNAME plus a suffix, so a field of the P1PARM structure is addressed as, for example,
 * EKGJXFR.P1PARM.Relatie, while the return code sits directly under the program as
 * EKGJXFR.ReturnCode. initialize writes an empty string to each element that has a setter, and
 * getPcmlName and getPgmName hand the two constants to PcmlAdapter.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

/**
 * Binds the program EKGJXFR, which reads (WP0002 "*RTV") or changes ("*CHG") the e-invoicing data
 * of a relation.
 */
public class EkgjxfrAdapter extends PcmlAdapter {

	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekgjxfr";
	/**
	 * PGMNAME is both what getPgmName returns and the first part of every element path below, so
	 * it has to equal the program element's name inside the PCML definition; otherwise each
	 * getValue and setValue names an element that is not there.
	 */
	static final String PGMNAME = "EKGJXFR";

	public EkgjxfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	@Override
	public String getReturnCode() throws PcmlException {
		// The cast to String expects the element to come back as character data; an element that
		// yields another type makes this line throw ClassCastException rather than PcmlException.
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	public String getWP0002() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.WP0002");
	}

	/**
	 * Setters pass the value straight to setValue; any padding, truncation or rejection of a value
	 * that does not fit is left to the PCML library, not done by this adapter.
	 */
	public void setWP0002(String _WP0002) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.WP0002", _WP0002);
	}

	public String getAdministratie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Administratie");
	}

	public void setAdministratie(String _Administratie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Administratie", _Administratie);
	}

	public String getRelStamkode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.RelStamkode");
	}

	public void setRelStamkode(String _RelStamkode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.RelStamkode", _RelStamkode);
	}

	public String getRelatie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Relatie");
	}

	public void setRelatie(String _Relatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Relatie", _Relatie);
	}

	public String getRelRoutecodeFAKFMS() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.RelRoutecodeFAKFMS");
	}

	public void setRelRoutecodeFAKFMS(String _RelRoutecodeFAKFMS) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.RelRoutecodeFAKFMS", _RelRoutecodeFAKFMS);
	}

	public String getRelEmailadres() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.RelEmailadres");
	}

	public void setRelEmailadres(String _RelEmailadres) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.RelEmailadres", _RelEmailadres);
	}

	public String getRelEFacturatie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.RelEFacturatie");
	}

	public void setRelEFacturatie(String _RelEFacturatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.RelEFacturatie", _RelEFacturatie);
	}

	public String getRelCodeVerzendenEFac() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.RelCodeVerzendenEFac");
	}

	public void setRelCodeVerzendenEFac(String _RelCodeVerzendenEFac) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.RelCodeVerzendenEFac", _RelCodeVerzendenEFac);
	}

	public String getRelEORINummer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.RelEORINummer");
	}

	public void setRelEORINummer(String _RelEORINummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.RelEORINummer", _RelEORINummer);
	}

	public String getRelFacturenFAKMailen() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.RelFacturenFAKMailen");
	}

	public void setRelFacturenFAKMailen(String _RelFacturenFAKMailen) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.RelFacturenFAKMailen", _RelFacturenFAKMailen);
	}

	public String getP1LMTM() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.P1LMTM");
	}

	public void setP1LMTM(String _P1LMTM) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1LMTM", _P1LMTM);
	}

	public String getP1LKTM() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.P1LKTM");
	}

	public void setP1LKTM(String _P1LKTM) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1LKTM", _P1LKTM);
	}

	/**
	 * Every P1PARM parameter starts as an empty string or zero; the rows in P2PARM are left
	 * to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// ReturnCode is blanked along with the inputs, so getReturnCode shows only what is written
		// after this point; a field the caller then leaves unset reaches the program as an empty
		// string.
		setReturnCode("");
		setWP0002("");
		setAdministratie("");
		setRelStamkode("");
		setRelatie("");
		setRelRoutecodeFAKFMS("");
		setRelEmailadres("");
		setRelEFacturatie("");
		setRelCodeVerzendenEFac("");
		setRelEORINummer("");
		setRelFacturenFAKMailen("");
		setP1LMTM("");
		setP1LKTM("");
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
