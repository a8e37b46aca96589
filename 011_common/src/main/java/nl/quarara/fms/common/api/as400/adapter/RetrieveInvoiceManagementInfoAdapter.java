/*
 * Wraps a program call whose 25 P1PARM fields and ReturnCode each get a getter and a setter, and
 * whose 23 P2PARM fields are read through getters that take an index. Ten numbered inputs,
 * AantalDagen1 to AantalDagen10, sit beside ten numbered pairs of indexed outputs, AantalFakturenN
 * and WaardeGrafiekN, each with its own method. Every accessor builds a dotted path from PGMNAME
 * and calls the inherited pcml object, so the class holds nothing but its two constants.
 * initialize clears the P1PARM fields, and getPcmlName and getPgmName hand the constants to
 * PcmlAdapter.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveInvoiceManagementInfo;

/**
 * Calls the API RetrieveInvoiceManagementInfo. The tree names no FMS program for this API, so the
 * program is called by the name of the API.
 */
public class RetrieveInvoiceManagementInfoAdapter extends PcmlAdapter implements RetrieveInvoiceManagementInfo {

	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.retrieveinvoicemanagementinfo";
	/**
	 * First segment of every path here, as in
	 * "RetrieveInvoiceManagementInfo.P2PARM.WaardeGrafiek10", and the name returned by getPgmName.
	 */
	static final String PGMNAME = "RetrieveInvoiceManagementInfo";

	/**
	 * Forwards the connection to PcmlAdapter and does nothing else; the pcml object used by every
	 * accessor is inherited from there.
	 */
	public RetrieveInvoiceManagementInfoAdapter(AS400 asCon) throws PcmlException {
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

	public String getAdministratie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Administratie");
	}

	public void setAdministratie(String _Administratie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Administratie", _Administratie);
	}

	public String getKostenplaats() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Kostenplaats");
	}

	public void setKostenplaats(String _Kostenplaats) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Kostenplaats", _Kostenplaats);
	}

	public String getKostendrager() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Kostendrager");
	}

	public void setKostendrager(String _Kostendrager) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Kostendrager", _Kostendrager);
	}

	public String getAktiviteit() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Aktiviteit");
	}

	public void setAktiviteit(String _Aktiviteit) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Aktiviteit", _Aktiviteit);
	}

	public String getPrestatie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Prestatie");
	}

	public void setPrestatie(String _Prestatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Prestatie", _Prestatie);
	}

	public String getNivoGrafieken() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.NivoGrafieken");
	}

	public void setNivoGrafieken(String _NivoGrafieken) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.NivoGrafieken", _NivoGrafieken);
	}

	public String getGegevenssoortGrafieken() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GegevenssoortGrafieken");
	}

	public void setGegevenssoortGrafieken(String _GegevenssoortGrafieken) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GegevenssoortGrafieken", _GegevenssoortGrafieken);
	}

	/**
	 * The ten AantalDagen fields are separate elements with separate paths and have no array form.
	 * Code that fills them in a loop has to call each setter by name.
	 */
	public BigDecimal getAantalDagen1() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AantalDagen1");
	}

	public void setAantalDagen1(BigDecimal _AantalDagen1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AantalDagen1", _AantalDagen1);
	}

	public BigDecimal getAantalDagen2() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AantalDagen2");
	}

	public void setAantalDagen2(BigDecimal _AantalDagen2) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AantalDagen2", _AantalDagen2);
	}

	public BigDecimal getAantalDagen3() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AantalDagen3");
	}

	public void setAantalDagen3(BigDecimal _AantalDagen3) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AantalDagen3", _AantalDagen3);
	}

	public BigDecimal getAantalDagen4() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AantalDagen4");
	}

	public void setAantalDagen4(BigDecimal _AantalDagen4) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AantalDagen4", _AantalDagen4);
	}

	public BigDecimal getAantalDagen5() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AantalDagen5");
	}

	public void setAantalDagen5(BigDecimal _AantalDagen5) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AantalDagen5", _AantalDagen5);
	}

	public BigDecimal getAantalDagen6() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AantalDagen6");
	}

	public void setAantalDagen6(BigDecimal _AantalDagen6) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AantalDagen6", _AantalDagen6);
	}

	public BigDecimal getAantalDagen7() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AantalDagen7");
	}

	public void setAantalDagen7(BigDecimal _AantalDagen7) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AantalDagen7", _AantalDagen7);
	}

	public BigDecimal getAantalDagen8() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AantalDagen8");
	}

	public void setAantalDagen8(BigDecimal _AantalDagen8) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AantalDagen8", _AantalDagen8);
	}

	public BigDecimal getAantalDagen9() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AantalDagen9");
	}

	public void setAantalDagen9(BigDecimal _AantalDagen9) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AantalDagen9", _AantalDagen9);
	}

	public BigDecimal getAantalDagen10() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AantalDagen10");
	}

	public void setAantalDagen10(BigDecimal _AantalDagen10) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AantalDagen10", _AantalDagen10);
	}

	/**
	 * The Vanaf and Tm fields form two pairs: AantalFakturenVanaf with AantalFakturenTm, and
	 * BedragVanaf with BedragTM. Both ends are passed as given, and no ordering between them is
	 * enforced here.
	 */
	public BigDecimal getAantalFakturenVanaf() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AantalFakturenVanaf");
	}

	public void setAantalFakturenVanaf(BigDecimal _AantalFakturenVanaf) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AantalFakturenVanaf", _AantalFakturenVanaf);
	}

	public BigDecimal getAantalFakturenTm() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AantalFakturenTm");
	}

	public void setAantalFakturenTm(BigDecimal _AantalFakturenTm) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AantalFakturenTm", _AantalFakturenTm);
	}

	public BigDecimal getBedragVanaf() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.BedragVanaf");
	}

	public void setBedragVanaf(BigDecimal _BedragVanaf) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.BedragVanaf", _BedragVanaf);
	}

	/**
	 * BedragTM is spelled with a capital TM while AantalFakturenTm uses Tm. Each path must match
	 * its element name exactly, so the spellings cannot be made consistent in this class alone.
	 */
	public BigDecimal getBedragTM() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.BedragTM");
	}

	public void setBedragTM(BigDecimal _BedragTM) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.BedragTM", _BedragTM);
	}

	public String getEersteVolgendeAanroep() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.EersteVolgendeAanroep");
	}

	public void setEersteVolgendeAanroep(String _EersteVolgendeAanroep) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.EersteVolgendeAanroep", _EersteVolgendeAanroep);
	}

	/**
	 * AantalRecordsOphalen and AantalRecordsOpgehaald are two separate fields, and neither is tied
	 * by this class to the index range of the P2PARM getters.
	 */
	public BigDecimal getAantalRecordsOphalen() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AantalRecordsOphalen");
	}

	public void setAantalRecordsOphalen(BigDecimal _AantalRecordsOphalen) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AantalRecordsOphalen", _AantalRecordsOphalen);
	}

	public BigDecimal getAantalRecordsOpgehaald() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AantalRecordsOpgehaald");
	}

	public void setAantalRecordsOpgehaald(BigDecimal _AantalRecordsOpgehaald) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AantalRecordsOpgehaald", _AantalRecordsOpgehaald);
	}

	/**
	 * The index is passed through unchanged in a one-element array, so its base and range are the
	 * document's. For example, getWaardeGrafiek4(0) reads ".P2PARM.WaardeGrafiek4" under PGMNAME
	 * at indices {0}.
	 */
	public String getNivoWaardeGrafieken(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.NivoWaardeGrafieken", indices);
	}

	public String getNivoNaamGrafieken(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.NivoNaamGrafieken", indices);
	}

	/**
	 * getValuta takes an index and reads P2PARM, so it has no setter and initialize does not touch
	 * it.
	 */
	public String getValuta(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.Valuta", indices);
	}

	/**
	 * Each numbered column has its own getter and path, so reading columns 1 to 10 takes ten
	 * distinct calls or a switch. AantalFakturenN and WaardeGrafiekN both come back as BigDecimal.
	 */
	public BigDecimal getAantalFakturen1(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.AantalFakturen1", indices);
	}

	public BigDecimal getWaardeGrafiek1(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.WaardeGrafiek1", indices);
	}

	public BigDecimal getAantalFakturen2(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.AantalFakturen2", indices);
	}

	public BigDecimal getWaardeGrafiek2(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.WaardeGrafiek2", indices);
	}

	public BigDecimal getAantalFakturen3(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.AantalFakturen3", indices);
	}

	public BigDecimal getWaardeGrafiek3(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.WaardeGrafiek3", indices);
	}

	public BigDecimal getAantalFakturen4(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.AantalFakturen4", indices);
	}

	public BigDecimal getWaardeGrafiek4(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.WaardeGrafiek4", indices);
	}

	public BigDecimal getAantalFakturen5(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.AantalFakturen5", indices);
	}

	public BigDecimal getWaardeGrafiek5(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.WaardeGrafiek5", indices);
	}

	public BigDecimal getAantalFakturen6(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.AantalFakturen6", indices);
	}

	public BigDecimal getWaardeGrafiek6(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.WaardeGrafiek6", indices);
	}

	public BigDecimal getAantalFakturen7(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.AantalFakturen7", indices);
	}

	public BigDecimal getWaardeGrafiek7(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.WaardeGrafiek7", indices);
	}

	public BigDecimal getAantalFakturen8(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.AantalFakturen8", indices);
	}

	public BigDecimal getWaardeGrafiek8(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.WaardeGrafiek8", indices);
	}

	public BigDecimal getAantalFakturen9(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.AantalFakturen9", indices);
	}

	public BigDecimal getWaardeGrafiek9(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.WaardeGrafiek9", indices);
	}

	public BigDecimal getAantalFakturen10(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.AantalFakturen10", indices);
	}

	/**
	 * The tenth pair is the last. An eleventh would need its own getters here and matching
	 * elements in the document.
	 */
	public BigDecimal getWaardeGrafiek10(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.WaardeGrafiek10", indices);
	}

	/**
	 * Every P1PARM parameter starts as an empty string or zero; the rows in P2PARM are left
	 * to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// ReturnCode is cleared first, so a value left from an earlier call cannot be read as the
		// outcome of the next one if initialize runs between them.
		setReturnCode("");
		setGebruiker("");
		setAdministratie("");
		setKostenplaats("");
		setKostendrager("");
		setAktiviteit("");
		setPrestatie("");
		setNivoGrafieken("");
		setGegevenssoortGrafieken("");
		// All ten AantalDagen fields start at new BigDecimal(0), zero with scale 0.
		setAantalDagen1(new BigDecimal(0));
		setAantalDagen2(new BigDecimal(0));
		setAantalDagen3(new BigDecimal(0));
		setAantalDagen4(new BigDecimal(0));
		setAantalDagen5(new BigDecimal(0));
		setAantalDagen6(new BigDecimal(0));
		setAantalDagen7(new BigDecimal(0));
		setAantalDagen8(new BigDecimal(0));
		setAantalDagen9(new BigDecimal(0));
		setAantalDagen10(new BigDecimal(0));
		// Both ends of each Vanaf and Tm pair start at zero.
		setAantalFakturenVanaf(new BigDecimal(0));
		setAantalFakturenTm(new BigDecimal(0));
		setBedragVanaf(new BigDecimal(0));
		setBedragTM(new BigDecimal(0));
		setEersteVolgendeAanroep("");
		setAantalRecordsOphalen(new BigDecimal(0));
		// Both record counts are reset like the rest. A field added to P1PARM needs its own line
		// here, or initialize leaves it untouched.
		setAantalRecordsOpgehaald(new BigDecimal(0));
	}

	/**
	 * Hands PCMLNAME to PcmlAdapter; this override is the only way the document name leaves the
	 * class.
	 */
	@Override
	protected String getPcmlName() {
		return PCMLNAME;
	}

	/**
	 * Hands PGMNAME to PcmlAdapter; it is the same string that prefixes every path above, so
	 * program name and paths stay in step.
	 */
	@Override
	protected String getPgmName() {
		return PGMNAME;
	}
}
