/*
 * Wraps a program call that takes six P1PARM fields plus ReturnCode, each with a getter and a
 * setter, and exposes eleven P2PARM fields through getters that take an index. Each indexed getter
 * wraps its int in a one-element array and passes it to pcml.getValue. For example,
 * getBoekingBedrag(3) reads "RetrieveInvoiceLineCorrections.P2PARM.BoekingBedrag" at indices {3}.
 * Nothing is kept beyond the inherited pcml object. initialize resets the P1PARM fields, and the
 * two name getters feed PcmlAdapter.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveInvoiceLineCorrections;

/**
 * Calls the API RetrieveInvoiceLineCorrections. The tree names no FMS program for this API, so the
 * program is called by the name of the API.
 */
public class RetrieveInvoiceLineCorrectionsAdapter extends PcmlAdapter implements RetrieveInvoiceLineCorrections {

	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.retrieveinvoicelinecorrections";
	/**
	 * Root of every path in this class, as in "RetrieveInvoiceLineCorrections.P1PARM.Batchnummer",
	 * and also the name returned by getPgmName.
	 */
	static final String PGMNAME = "RetrieveInvoiceLineCorrections";

	public RetrieveInvoiceLineCorrectionsAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	@Override
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	public String getFKRGAfwijkendeAdministr() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGAfwijkendeAdministr");
	}

	public void setFKRGAfwijkendeAdministr(String _FKRGAfwijkendeAdministr) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGAfwijkendeAdministr", _FKRGAfwijkendeAdministr);
	}

	public BigDecimal getBatchnummer() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.Batchnummer");
	}

	public void setBatchnummer(BigDecimal _Batchnummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Batchnummer", _Batchnummer);
	}

	public BigDecimal getFKKPFaktuurStuknummer() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKKPFaktuurStuknummer");
	}

	public void setFKKPFaktuurStuknummer(BigDecimal _FKKPFaktuurStuknummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPFaktuurStuknummer", _FKKPFaktuurStuknummer);
	}

	public BigDecimal getFKRGFaktuurregel() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKRGFaktuurregel");
	}

	public void setFKRGFaktuurregel(BigDecimal _FKRGFaktuurregel) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGFaktuurregel", _FKRGFaktuurregel);
	}

	public String getFKRGBoekjaarFAKT() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGBoekjaarFAKT");
	}

	public void setFKRGBoekjaarFAKT(String _FKRGBoekjaarFAKT) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGBoekjaarFAKT", _FKRGBoekjaarFAKT);
	}

	/**
	 * Nothing in this class links this count to the indices passed to the P2PARM getters; a caller
	 * looping over rows has to choose the bound itself.
	 */
	public BigDecimal getAantalRecordsOpgehaald() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AantalRecordsOpgehaald");
	}

	public void setAantalRecordsOpgehaald(BigDecimal _AantalRecordsOpgehaald) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AantalRecordsOpgehaald", _AantalRecordsOpgehaald);
	}

	/**
	 * The index is passed through unchanged, so its base and valid range are those of the P2PARM
	 * array in the document. A fresh one-element array is built on each call because each P2PARM
	 * path has a single array dimension.
	 */
	public String getAdministratie(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.Administratie", indices);
	}

	public String getBoekingRekening(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.BoekingRekening", indices);
	}

	public String getBoekingKostenplaats(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.BoekingKostenplaats", indices);
	}

	public String getBoekingKostendrager(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.BoekingKostendrager", indices);
	}

	public String getBoekingAktiviteit(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.BoekingAktiviteit", indices);
	}

	public String getBoekingPrestatie(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.BoekingPrestatie", indices);
	}

	public String getBoekingOmschrijving(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.BoekingOmschrijving", indices);
	}

	/**
	 * BoekingBedrag, BoekingBoekdatum and BoekingValutadatum come back as BigDecimal, and the
	 * other P2PARM fields come back as String. A different type in the document makes the cast
	 * throw ClassCastException.
	 */
	public BigDecimal getBoekingBedrag(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.BoekingBedrag", indices);
	}

	public String getBoekingValuta(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.BoekingValuta", indices);
	}

	public BigDecimal getBoekingBoekdatum(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.BoekingBoekdatum", indices);
	}

	public BigDecimal getBoekingValutadatum(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.BoekingValutadatum", indices);
	}

	/**
	 * Every P1PARM parameter starts as an empty string or zero; the rows in P2PARM are left
	 * to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		setReturnCode("");
		setFKRGAfwijkendeAdministr("");
		// Numeric fields are reset with new BigDecimal(0), zero with scale 0, and text fields with
		// the empty string.
		setBatchnummer(new BigDecimal(0));
		setFKKPFaktuurStuknummer(new BigDecimal(0));
		setFKRGFaktuurregel(new BigDecimal(0));
		setFKRGBoekjaarFAKT("");
		setAantalRecordsOpgehaald(new BigDecimal(0));
	}

	/**
	 * Hands PCMLNAME to PcmlAdapter.
	 */
	@Override
	protected String getPcmlName() {
		return PCMLNAME;
	}

	/**
	 * Hands PGMNAME to PcmlAdapter; it is the same string that begins every path above.
	 */
	@Override
	protected String getPgmName() {
		return PGMNAME;
	}
}
