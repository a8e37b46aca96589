/*
 * Wraps one host program call described by a PCML document, all through the pcml object inherited
 * from PcmlAdapter. The constructor hands the AS400 connection to the base class, and getPcmlName
 * and getPgmName tell it which document and program element to use. Each accessor reads or writes
 * one element by its qualified path, the program name plus a dotted field path. Because every
 * accessor works on that one shared document, a value set before a call and read after it comes
 * from the same store, and initialize blanks every exposed element.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveDossierUrl;

/**
 * Calls the API RetrieveDossierUrl. The tree names no FMS program for this API, so the program is
 * called by the name of the API. The parameters sit in P1PARM and the result rows in the array
 * P2PARM.
 */
public class RetrieveDossierUrlAdapter extends PcmlAdapter implements RetrieveDossierUrl {

	/**
	 * PGMNAME also prefixes every element path below, so it must equal the program element name
	 * inside that document; renaming it alone breaks every getter and setter.
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.retrievedossierurl";
	static final String PGMNAME = "RetrieveDossierUrl";

	/**
	 * The connection goes straight to PcmlAdapter, and any PcmlException from the base constructor
	 * passes on to the caller.
	 */
	public RetrieveDossierUrlAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * ReturnCode hangs directly under the program element rather than under P1PARM, so its path is
	 * "RetrieveDossierUrl.ReturnCode".
	 */
	@Override
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	/**
	 * Each P1PARM accessor builds its path the same way; for example, this one reads
	 * "RetrieveDossierUrl.P1PARM.Applicatie". The getters cast the Object that getValue returns,
	 * so a PCML element of another type surfaces as a ClassCastException.
	 */
	public String getApplicatie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Applicatie");
	}

	public void setApplicatie(String _Applicatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Applicatie", _Applicatie);
	}

	public String getBibliotheekFMS() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.BibliotheekFMS");
	}

	public void setBibliotheekFMS(String _BibliotheekFMS) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.BibliotheekFMS", _BibliotheekFMS);
	}

	public String getSoortUrl() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.SoortUrl");
	}

	public void setSoortUrl(String _SoortUrl) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.SoortUrl", _SoortUrl);
	}

	public String getOnbaseUrl() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.OnbaseUrl");
	}

	public void setOnbaseUrl(String _OnbaseUrl) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.OnbaseUrl", _OnbaseUrl);
	}

	public String getReturncode6() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Returncode6");
	}

	public void setReturncode6(String _Returncode6) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Returncode6", _Returncode6);
	}

	/**
	 * The __unnamed_1 and __unnamed_2 accessors are named after their PCML elements as they stand;
	 * they are string-typed and are blanked like the others.
	 */
	public String get__unnamed_1() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.__unnamed_1");
	}

	public void set__unnamed_1(String ___unnamed_1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.__unnamed_1", ___unnamed_1);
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

	public String getSoortFaktuur() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.SoortFaktuur");
	}

	public void setSoortFaktuur(String _SoortFaktuur) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.SoortFaktuur", _SoortFaktuur);
	}

	/**
	 * FaktuurnummerOnbase is the only decimal field in this class, so it is read and written as
	 * BigDecimal rather than String.
	 */
	public BigDecimal getFaktuurnummerOnbase() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FaktuurnummerOnbase");
	}

	public void setFaktuurnummerOnbase(BigDecimal _FaktuurnummerOnbase) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FaktuurnummerOnbase", _FaktuurnummerOnbase);
	}

	public String get__unnamed_2() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.__unnamed_2");
	}

	public void set__unnamed_2(String ___unnamed_2) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.__unnamed_2", ___unnamed_2);
	}

	/**
	 * Every scalar parameter starts as an empty string or zero; the indexed result fields are
	 * left to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// Every element with an accessor here is set, ReturnCode and both unnamed fields included,
		// so after this runs none of them keeps an earlier value.
		setReturnCode("");
		setApplicatie("");
		setBibliotheekFMS("");
		setSoortUrl("");
		setOnbaseUrl("");
		setReturncode6("");
		set__unnamed_1("");
		setAdministratie("");
		setRelStamkode("");
		setRelatie("");
		setSoortFaktuur("");
		// This is the one numeric element, so it gets zero instead of an empty string.
		setFaktuurnummerOnbase(new BigDecimal(0));
		set__unnamed_2("");
	}

	/**
	 * Together with getPgmName, this gives the base class the document resource and the program
	 * element to resolve.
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
