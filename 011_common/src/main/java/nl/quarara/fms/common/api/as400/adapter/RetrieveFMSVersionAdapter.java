/*
 * Wraps the host program call that reports version data, all through the pcml object inherited
 * from PcmlAdapter. The constructor passes the AS400 connection to the base class, and getPcmlName
 * and getPgmName name the document and program element. Apart from ReturnCode, every accessor
 * addresses a field under P1PARM by the path program name, ".P1PARM.", field name. The fields come
 * in pairs of a String library name and a BigDecimal location, for the program, the general files,
 * the runtime and entries 1 to 5, plus a release number and a decimal update value. Since all
 * accessors share one document, values written before a call and read after it live in the same
 * place, and initialize resets them all.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveFMSVersion;

/**
 * Calls the API RetrieveFMSVersion. The tree names no FMS program for this API, so the program is
 * called by the name of the API. The parameters sit in P1PARM and the result rows in the array
 * P2PARM.
 */
public class RetrieveFMSVersionAdapter extends PcmlAdapter implements RetrieveFMSVersion {

	/**
	 * PGMNAME doubles as the first segment of every element path, so it has to match the program
	 * element in the document named by PCMLNAME, for example
	 * "RetrieveFMSVersion.P1PARM.VersieIndicatie".
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.retrievefmsversion";
	static final String PGMNAME = "RetrieveFMSVersion";

	/**
	 * The connection is handed unchanged to PcmlAdapter, which can already throw PcmlException
	 * while building the document.
	 */
	public RetrieveFMSVersionAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * ReturnCode sits directly under the program element, outside P1PARM, so its path is
	 * "RetrieveFMSVersion.ReturnCode"; it is the only accessor here that overrides an interface
	 * method.
	 */
	@Override
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	/**
	 * Getters cast whatever getValue returns, so if the PCML type of a field differs from the cast
	 * here, the read fails with a ClassCastException rather than converting.
	 */
	public String getVersieIndicatie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VersieIndicatie");
	}

	public void setVersieIndicatie(String _VersieIndicatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VersieIndicatie", _VersieIndicatie);
	}

	/**
	 * From here the fields come in pairs, a library name read as String and a location read as
	 * BigDecimal; a changed PCML type must be matched in both the getter cast and the setter
	 * parameter.
	 */
	public String getVersieProgrammaBibl() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VersieProgrammaBibl");
	}

	public void setVersieProgrammaBibl(String _VersieProgrammaBibl) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VersieProgrammaBibl", _VersieProgrammaBibl);
	}

	public BigDecimal getVersieProgrammaLocatie() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VersieProgrammaLocatie");
	}

	public void setVersieProgrammaLocatie(BigDecimal _VersieProgrammaLocatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VersieProgrammaLocatie", _VersieProgrammaLocatie);
	}

	public String getVersieAlgBestBibl() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VersieAlgBestBibl");
	}

	public void setVersieAlgBestBibl(String _VersieAlgBestBibl) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VersieAlgBestBibl", _VersieAlgBestBibl);
	}

	public BigDecimal getVersieAlgBestLocatie() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VersieAlgBestLocatie");
	}

	public void setVersieAlgBestLocatie(BigDecimal _VersieAlgBestLocatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VersieAlgBestLocatie", _VersieAlgBestLocatie);
	}

	public String getVersieRuntimeBibl() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VersieRuntimeBibl");
	}

	public void setVersieRuntimeBibl(String _VersieRuntimeBibl) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VersieRuntimeBibl", _VersieRuntimeBibl);
	}

	public BigDecimal getVersieRuntimeLocatie() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VersieRuntimeLocatie");
	}

	public void setVersieRuntimeLocatie(BigDecimal _VersieRuntimeLocatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VersieRuntimeLocatie", _VersieRuntimeLocatie);
	}

	/**
	 * Entries 1 to 5 repeat the same Bibl and Locatie pattern, differing only in the digit in the
	 * element name, such as "RetrieveFMSVersion.P1PARM.VersieEntry3Locatie".
	 */
	public String getVersieEntry1Bibl() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VersieEntry1Bibl");
	}

	public void setVersieEntry1Bibl(String _VersieEntry1Bibl) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VersieEntry1Bibl", _VersieEntry1Bibl);
	}

	public BigDecimal getVersieEntry1Locatie() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VersieEntry1Locatie");
	}

	public void setVersieEntry1Locatie(BigDecimal _VersieEntry1Locatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VersieEntry1Locatie", _VersieEntry1Locatie);
	}

	public String getVersieEntry2Bibl() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VersieEntry2Bibl");
	}

	public void setVersieEntry2Bibl(String _VersieEntry2Bibl) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VersieEntry2Bibl", _VersieEntry2Bibl);
	}

	public BigDecimal getVersieEntry2Locatie() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VersieEntry2Locatie");
	}

	public void setVersieEntry2Locatie(BigDecimal _VersieEntry2Locatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VersieEntry2Locatie", _VersieEntry2Locatie);
	}

	public String getVersieEntry3Bibl() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VersieEntry3Bibl");
	}

	public void setVersieEntry3Bibl(String _VersieEntry3Bibl) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VersieEntry3Bibl", _VersieEntry3Bibl);
	}

	public BigDecimal getVersieEntry3Locatie() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VersieEntry3Locatie");
	}

	public void setVersieEntry3Locatie(BigDecimal _VersieEntry3Locatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VersieEntry3Locatie", _VersieEntry3Locatie);
	}

	public String getVersieEntry4Bibl() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VersieEntry4Bibl");
	}

	public void setVersieEntry4Bibl(String _VersieEntry4Bibl) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VersieEntry4Bibl", _VersieEntry4Bibl);
	}

	public BigDecimal getVersieEntry4Locatie() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VersieEntry4Locatie");
	}

	public void setVersieEntry4Locatie(BigDecimal _VersieEntry4Locatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VersieEntry4Locatie", _VersieEntry4Locatie);
	}

	public String getVersieEntry5Bibl() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VersieEntry5Bibl");
	}

	public void setVersieEntry5Bibl(String _VersieEntry5Bibl) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VersieEntry5Bibl", _VersieEntry5Bibl);
	}

	public BigDecimal getVersieEntry5Locatie() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VersieEntry5Locatie");
	}

	public void setVersieEntry5Locatie(BigDecimal _VersieEntry5Locatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VersieEntry5Locatie", _VersieEntry5Locatie);
	}

	/**
	 * The release number is text, while the update value below is decimal, so they are reset
	 * differently in initialize.
	 */
	public String getVersieReleasenummer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VersieReleasenummer");
	}

	public void setVersieReleasenummer(String _VersieReleasenummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VersieReleasenummer", _VersieReleasenummer);
	}

	/**
	 * VersieDatumBijgewerkt is the last decimal element and is cast to BigDecimal like the Locatie
	 * fields.
	 */
	public BigDecimal getVersieDatumBijgewerkt() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VersieDatumBijgewerkt");
	}

	public void setVersieDatumBijgewerkt(BigDecimal _VersieDatumBijgewerkt) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VersieDatumBijgewerkt", _VersieDatumBijgewerkt);
	}

	/**
	 * Every scalar parameter starts as an empty string or zero; the indexed result fields are
	 * left to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// Every accessor-backed element is set here in declaration order; no setter depends on
		// another, so the order only mirrors the field list.
		setReturnCode("");
		setVersieIndicatie("");
		setVersieProgrammaBibl("");
		// Each Locatie field and the update value are decimal, so they start at new BigDecimal(0),
		// while their String partners start empty.
		setVersieProgrammaLocatie(new BigDecimal(0));
		setVersieAlgBestBibl("");
		setVersieAlgBestLocatie(new BigDecimal(0));
		setVersieRuntimeBibl("");
		setVersieRuntimeLocatie(new BigDecimal(0));
		setVersieEntry1Bibl("");
		setVersieEntry1Locatie(new BigDecimal(0));
		setVersieEntry2Bibl("");
		setVersieEntry2Locatie(new BigDecimal(0));
		setVersieEntry3Bibl("");
		setVersieEntry3Locatie(new BigDecimal(0));
		setVersieEntry4Bibl("");
		setVersieEntry4Locatie(new BigDecimal(0));
		setVersieEntry5Bibl("");
		setVersieEntry5Locatie(new BigDecimal(0));
		setVersieReleasenummer("");
		setVersieDatumBijgewerkt(new BigDecimal(0));
	}

	/**
	 * The base class uses these two names to locate the document resource and the program element
	 * inside it; they return the same constants that prefix every path above.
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
