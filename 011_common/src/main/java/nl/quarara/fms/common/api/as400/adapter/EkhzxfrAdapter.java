/*
 * Exposes the parameters of the host program EKHZXFR as typed accessors behind the Ekhzxfr
 * interface, each reading or writing a single PCML element in the inherited pcml document. Paths
 * are built as PGMNAME plus a suffix, so getBanknaam reads EKHZXFR.P1PARM.Banknaam and
 * getReturnCode reads EKHZXFR.ReturnCode outside the structure. Every field here is text, and
 * initialize blanks each one.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.fms.common.api.Ekhzxfr;

/**
 * Binds the program EKHZXFR to Ekhzxfr. The parameters sit in P1PARM and the result rows in the
 * array P2PARM.
 */
public class EkhzxfrAdapter extends PcmlAdapter implements Ekhzxfr {

	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekhzxfr";
	/**
	 * Prefix of every element path in this class and the value of getPgmName; changing it without
	 * the matching PCML definition breaks every accessor at once.
	 */
	static final String PGMNAME = "EKHZXFR";

	public EkhzxfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Overrides a declaration in PcmlAdapter or Ekhzxfr, so a caller holding either type can read
	 * the program's outcome without the other getters.
	 */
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

	public String getBankkode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Bankkode");
	}

	public void setBankkode(String _Bankkode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Bankkode", _Bankkode);
	}

	public String getBanknaam() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Banknaam");
	}

	public void setBanknaam(String _Banknaam) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Banknaam", _Banknaam);
	}

	public String getAdmBanknummer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.AdmBanknummer");
	}

	public void setAdmBanknummer(String _AdmBanknummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AdmBanknummer", _AdmBanknummer);
	}

	public String getBankGiroWoonplaats() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.BankGiroWoonplaats");
	}

	public void setBankGiroWoonplaats(String _BankGiroWoonplaats) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.BankGiroWoonplaats", _BankGiroWoonplaats);
	}

	public String getLand() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Land");
	}

	public void setLand(String _Land) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Land", _Land);
	}

	/**
	 * Like the other banking fields, the IBAN value is passed through as text with no format check
	 * in this adapter.
	 */
	public String getAdmBGKIBANNummer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.AdmBGKIBANNummer");
	}

	public void setAdmBGKIBANNummer(String _AdmBGKIBANNummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AdmBGKIBANNummer", _AdmBGKIBANNummer);
	}

	public String getAdmBankClearingnr() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.AdmBankClearingnr");
	}

	public void setAdmBankClearingnr(String _AdmBankClearingnr) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AdmBankClearingnr", _AdmBankClearingnr);
	}

	/**
	 * Every P1PARM parameter starts as an empty string or zero; the rows in P2PARM are left
	 * to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// Each of the nine setters is called once with an empty string; a field the caller does
		// not set afterwards therefore reaches the program blank.
		setReturnCode("");
		setAdministratie("");
		setBankkode("");
		setBanknaam("");
		setAdmBanknummer("");
		setBankGiroWoonplaats("");
		setLand("");
		setAdmBGKIBANNummer("");
		setAdmBankClearingnr("");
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
