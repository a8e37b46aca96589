/*
 * Maps the RetrieveBudget interface onto a PCML program document, with one getter and setter pair
 * per element, using the inherited pcml object. Every parameter is a scalar under
 * RetrieveBudget.P1PARM, except ReturnCode, which sits directly under the program name, and no
 * element is read by index. String accessors cover character elements. BigDecimal accessors cover
 * the four numeric ones: Col1PeriodeVanaf, Col1PeriodeTM, Bedrag and AantalDecimalenFV. Each cast
 * therefore relies on the type declared in the PCML. initialize writes a blank or zero through
 * each setter, and getPcmlName and getPgmName expose the document and program names.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveBudget;

/**
 * Calls the API RetrieveBudget. The tree names no FMS program for this API, so the program is
 * called by the name of the API.
 */
public class RetrieveBudgetAdapter extends PcmlAdapter implements RetrieveBudget {

	/**
	 * Resource name of the PCML document, returned by getPcmlName.
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.retrievebudget";
	/**
	 * Prefix of every element path; getBoekjaar, for example, reads
	 * "RetrieveBudget.P1PARM.Boekjaar", so this must match the program element in the PCML
	 * document or every access throws a PcmlException.
	 */
	static final String PGMNAME = "RetrieveBudget";

	public RetrieveBudgetAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * ReturnCode is read straight under the program element, not under P1PARM.
	 */
	@Override
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	/**
	 * Each setter below writes one named element on its own, so the order of setter calls does not
	 * matter. Each getter returns the document's current value for that element.
	 */
	public String getBoekjaar() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Boekjaar");
	}

	public void setBoekjaar(String _Boekjaar) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Boekjaar", _Boekjaar);
	}

	/**
	 * Valuta and Cumulatief are plain character elements; this class passes their content through
	 * unchanged.
	 */
	public String getValuta() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Valuta");
	}

	public void setValuta(String _Valuta) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Valuta", _Valuta);
	}

	public String getCumulatief() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Cumulatief");
	}

	public void setCumulatief(String _Cumulatief) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Cumulatief", _Cumulatief);
	}

	/**
	 * D1Van through D5Van are five separate scalar elements rather than an array, so their
	 * accessors take no index; a sixth would need a new element in the PCML and a new accessor
	 * pair here.
	 */
	public String getD1Van() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.D1Van");
	}

	public void setD1Van(String _D1Van) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.D1Van", _D1Van);
	}

	public String getD2Van() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.D2Van");
	}

	public void setD2Van(String _D2Van) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.D2Van", _D2Van);
	}

	public String getD3Van() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.D3Van");
	}

	public void setD3Van(String _D3Van) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.D3Van", _D3Van);
	}

	public String getD4Van() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.D4Van");
	}

	public void setD4Van(String _D4Van) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.D4Van", _D4Van);
	}

	public String getD5Van() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.D5Van");
	}

	public void setD5Van(String _D5Van) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.D5Van", _D5Van);
	}

	/**
	 * D1TM through D5TM form a second numbered set of five String elements, matching D1Van through
	 * D5Van one for one by number.
	 */
	public String getD1TM() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.D1TM");
	}

	public void setD1TM(String _D1TM) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.D1TM", _D1TM);
	}

	public String getD2TM() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.D2TM");
	}

	public void setD2TM(String _D2TM) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.D2TM", _D2TM);
	}

	public String getD3TM() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.D3TM");
	}

	public void setD3TM(String _D3TM) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.D3TM", _D3TM);
	}

	public String getD4TM() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.D4TM");
	}

	public void setD4TM(String _D4TM) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.D4TM", _D4TM);
	}

	public String getD5TM() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.D5TM");
	}

	public void setD5TM(String _D5TM) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.D5TM", _D5TM);
	}

	/**
	 * First numeric element: the getter casts to BigDecimal, so the PCML must declare it with a
	 * decimal type that the library returns as BigDecimal.
	 */
	public BigDecimal getCol1PeriodeVanaf() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.Col1PeriodeVanaf");
	}

	public void setCol1PeriodeVanaf(BigDecimal _Col1PeriodeVanaf) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Col1PeriodeVanaf", _Col1PeriodeVanaf);
	}

	/**
	 * Same numeric handling as Col1PeriodeVanaf.
	 */
	public BigDecimal getCol1PeriodeTM() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.Col1PeriodeTM");
	}

	public void setCol1PeriodeTM(BigDecimal _Col1PeriodeTM) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Col1PeriodeTM", _Col1PeriodeTM);
	}

	/**
	 * Only one set of Col1-prefixed elements exists in P1PARM, each with its own accessor pair and
	 * no index.
	 */
	public String getCol1KLDFKolomKode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Col1KLDFKolomKode");
	}

	public void setCol1KLDFKolomKode(String _Col1KLDFKolomKode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Col1KLDFKolomKode", _Col1KLDFKolomKode);
	}

	public String getCol1SpecialeBerekening() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Col1SpecialeBerekening");
	}

	public void setCol1SpecialeBerekening(String _Col1SpecialeBerekening) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Col1SpecialeBerekening", _Col1SpecialeBerekening);
	}

	public String getCol1BoekjaarSpc() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Col1BoekjaarSpc");
	}

	public void setCol1BoekjaarSpc(String _Col1BoekjaarSpc) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Col1BoekjaarSpc", _Col1BoekjaarSpc);
	}

	/**
	 * SelectieaanduidingD1 through D5 follow the same numbering as D1Van through D5Van, again as
	 * five separate String elements.
	 */
	public String getSelectieaanduidingD1() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.SelectieaanduidingD1");
	}

	public void setSelectieaanduidingD1(String _SelectieaanduidingD1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.SelectieaanduidingD1", _SelectieaanduidingD1);
	}

	public String getSelectieaanduidingD2() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.SelectieaanduidingD2");
	}

	public void setSelectieaanduidingD2(String _SelectieaanduidingD2) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.SelectieaanduidingD2", _SelectieaanduidingD2);
	}

	public String getSelectieaanduidingD3() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.SelectieaanduidingD3");
	}

	public void setSelectieaanduidingD3(String _SelectieaanduidingD3) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.SelectieaanduidingD3", _SelectieaanduidingD3);
	}

	public String getSelectieaanduidingD4() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.SelectieaanduidingD4");
	}

	public void setSelectieaanduidingD4(String _SelectieaanduidingD4) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.SelectieaanduidingD4", _SelectieaanduidingD4);
	}

	public String getSelectieaanduidingD5() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.SelectieaanduidingD5");
	}

	public void setSelectieaanduidingD5(String _SelectieaanduidingD5) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.SelectieaanduidingD5", _SelectieaanduidingD5);
	}

	/**
	 * SelectieVergelijkingD1 through D5 are a third numbered set of five String elements,
	 * addressed by name like the others.
	 */
	public String getSelectieVergelijkingD1() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.SelectieVergelijkingD1");
	}

	public void setSelectieVergelijkingD1(String _SelectieVergelijkingD1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.SelectieVergelijkingD1", _SelectieVergelijkingD1);
	}

	public String getSelectieVergelijkingD2() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.SelectieVergelijkingD2");
	}

	public void setSelectieVergelijkingD2(String _SelectieVergelijkingD2) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.SelectieVergelijkingD2", _SelectieVergelijkingD2);
	}

	public String getSelectieVergelijkingD3() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.SelectieVergelijkingD3");
	}

	public void setSelectieVergelijkingD3(String _SelectieVergelijkingD3) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.SelectieVergelijkingD3", _SelectieVergelijkingD3);
	}

	public String getSelectieVergelijkingD4() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.SelectieVergelijkingD4");
	}

	public void setSelectieVergelijkingD4(String _SelectieVergelijkingD4) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.SelectieVergelijkingD4", _SelectieVergelijkingD4);
	}

	public String getSelectieVergelijkingD5() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.SelectieVergelijkingD5");
	}

	public void setSelectieVergelijkingD5(String _SelectieVergelijkingD5) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.SelectieVergelijkingD5", _SelectieVergelijkingD5);
	}

	/**
	 * Bedrag is numeric and read as BigDecimal.
	 */
	public BigDecimal getBedrag() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.Bedrag");
	}

	public void setBedrag(BigDecimal _Bedrag) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Bedrag", _Bedrag);
	}

	/**
	 * AantalDecimalenFV is also numeric and uses the same BigDecimal cast as Bedrag.
	 */
	public BigDecimal getAantalDecimalenFV() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AantalDecimalenFV");
	}

	public void setAantalDecimalenFV(BigDecimal _AantalDecimalenFV) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AantalDecimalenFV", _AantalDecimalenFV);
	}

	/**
	 * BedragOpgemaakt is a separate character element read as a String, distinct from the numeric
	 * Bedrag.
	 */
	public String getBedragOpgemaakt() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.BedragOpgemaakt");
	}

	public void setBedragOpgemaakt(String _BedragOpgemaakt) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.BedragOpgemaakt", _BedragOpgemaakt);
	}

	/**
	 * The remaining Col1 elements are character data.
	 */
	public String getCol1Jaarschijf() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Col1Jaarschijf");
	}

	public void setCol1Jaarschijf(String _Col1Jaarschijf) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Col1Jaarschijf", _Col1Jaarschijf);
	}

	public String getCol1ValutaInBasisVv() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Col1ValutaInBasisVv");
	}

	public void setCol1ValutaInBasisVv(String _Col1ValutaInBasisVv) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Col1ValutaInBasisVv", _Col1ValutaInBasisVv);
	}

	/**
	 * Every P1PARM parameter starts as an empty string or zero; the rows in P2PARM are left
	 * to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// ReturnCode lives outside P1PARM but is reset here along with it.
		setReturnCode("");
		setBoekjaar("");
		setValuta("");
		setCumulatief("");
		// The five D-Van and five D-TM elements are each cleared to the empty string one by one,
		// since there is no array to clear in one step.
		setD1Van("");
		setD2Van("");
		setD3Van("");
		setD4Van("");
		setD5Van("");
		setD1TM("");
		setD2TM("");
		setD3TM("");
		setD4TM("");
		setD5TM("");
		// The numeric elements get a BigDecimal zero to match the BigDecimal cast in their
		// getters.
		setCol1PeriodeVanaf(new BigDecimal(0));
		setCol1PeriodeTM(new BigDecimal(0));
		setCol1KLDFKolomKode("");
		setCol1SpecialeBerekening("");
		setCol1BoekjaarSpc("");
		setSelectieaanduidingD1("");
		setSelectieaanduidingD2("");
		setSelectieaanduidingD3("");
		setSelectieaanduidingD4("");
		setSelectieaanduidingD5("");
		setSelectieVergelijkingD1("");
		setSelectieVergelijkingD2("");
		setSelectieVergelijkingD3("");
		setSelectieVergelijkingD4("");
		setSelectieVergelijkingD5("");
		// Bedrag and AantalDecimalenFV are the other two numeric elements, so they are zeroed
		// rather than blanked.
		setBedrag(new BigDecimal(0));
		setAantalDecimalenFV(new BigDecimal(0));
		setBedragOpgemaakt("");
		setCol1Jaarschijf("");
		setCol1ValutaInBasisVv("");
	}

	/**
	 * Supplies PCMLNAME to the superclass through this hook.
	 */
	@Override
	protected String getPcmlName() {
		return PCMLNAME;
	}

	/**
	 * Must return the same name that prefixes every path above.
	 */
	@Override
	protected String getPgmName() {
		return PGMNAME;
	}
}
