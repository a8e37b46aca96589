/*
 * Maps the RetrieveBudgetSettings interface onto a PCML program document with one getter and
 * setter pair per element, using the inherited pcml object. Each accessor builds the path
 * "RetrieveBudgetSettings.P1PARM.<name>", or "RetrieveBudgetSettings.ReturnCode" for the return
 * code, and reads or writes that single scalar. Three elements are numeric and cast to BigDecimal:
 * DVIInstBonnummer, DVIInstVerplichtingsnr and DVIInstDefaultAantal. Every other element is a
 * String. initialize clears each element through its setter, and getPcmlName and getPgmName expose
 * the document and program names.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveBudgetSettings;

/**
 * Binds the program RetrieveBudgetSettings to RetrieveBudgetSettings. The parameters sit in P1PARM
 * and the result rows in the array P2PARM.
 */
public class RetrieveBudgetSettingsAdapter extends PcmlAdapter implements RetrieveBudgetSettings {

	/**
	 * Resource name of the PCML document, returned by getPcmlName.
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.retrievebudgetsettings";
	/**
	 * Prefix of every element path in this class; it must equal the program element's name in the
	 * PCML document, or each getValue and setValue throws a PcmlException.
	 */
	static final String PGMNAME = "RetrieveBudgetSettings";

	public RetrieveBudgetSettingsAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * ReturnCode is read straight under the program element, not under P1PARM, so its path skips
	 * the P1PARM level.
	 */
	@Override
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	/**
	 * StuurcodeActie is the only element here without the DVI prefix apart from ReturnCode. Like
	 * the others, it is a String scalar written and read by name.
	 */
	public String getStuurcodeActie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.StuurcodeActie");
	}

	public void setStuurcodeActie(String _StuurcodeActie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.StuurcodeActie", _StuurcodeActie);
	}

	/**
	 * Each setter from here on writes one named element independently of the others, so callers
	 * may set them in any order.
	 */
	public String getDVIInstAdministratie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstAdministratie");
	}

	public void setDVIInstAdministratie(String _DVIInstAdministratie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstAdministratie", _DVIInstAdministratie);
	}

	/**
	 * Dimension 1 has three String elements, with suffixes FMS, DVI and Omschr. Dimensions 2 to 5
	 * repeat this triple with only the digit changed, so a typo in one digit reaches a different
	 * or undeclared element.
	 */
	public String getDVIInstDim1FMS() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstDim1FMS");
	}

	public void setDVIInstDim1FMS(String _DVIInstDim1FMS) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstDim1FMS", _DVIInstDim1FMS);
	}

	public String getDVIInstDim1DVI() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstDim1DVI");
	}

	public void setDVIInstDim1DVI(String _DVIInstDim1DVI) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstDim1DVI", _DVIInstDim1DVI);
	}

	public String getDVIInstDim1Omschr() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstDim1Omschr");
	}

	public void setDVIInstDim1Omschr(String _DVIInstDim1Omschr) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstDim1Omschr", _DVIInstDim1Omschr);
	}

	/**
	 * Second dimension triple, same shape as the first.
	 */
	public String getDVIInstDim2FMS() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstDim2FMS");
	}

	public void setDVIInstDim2FMS(String _DVIInstDim2FMS) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstDim2FMS", _DVIInstDim2FMS);
	}

	public String getDVIInstDim2DVI() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstDim2DVI");
	}

	public void setDVIInstDim2DVI(String _DVIInstDim2DVI) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstDim2DVI", _DVIInstDim2DVI);
	}

	public String getDVIInstDim2Omschr() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstDim2Omschr");
	}

	public void setDVIInstDim2Omschr(String _DVIInstDim2Omschr) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstDim2Omschr", _DVIInstDim2Omschr);
	}

	/**
	 * Third dimension triple, same shape as the first.
	 */
	public String getDVIInstDim3FMS() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstDim3FMS");
	}

	public void setDVIInstDim3FMS(String _DVIInstDim3FMS) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstDim3FMS", _DVIInstDim3FMS);
	}

	public String getDVIInstDim3DVI() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstDim3DVI");
	}

	public void setDVIInstDim3DVI(String _DVIInstDim3DVI) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstDim3DVI", _DVIInstDim3DVI);
	}

	public String getDVIInstDim3Omschr() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstDim3Omschr");
	}

	public void setDVIInstDim3Omschr(String _DVIInstDim3Omschr) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstDim3Omschr", _DVIInstDim3Omschr);
	}

	/**
	 * Fourth dimension triple, same shape as the first.
	 */
	public String getDVIInstDim4FMS() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstDim4FMS");
	}

	public void setDVIInstDim4FMS(String _DVIInstDim4FMS) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstDim4FMS", _DVIInstDim4FMS);
	}

	public String getDVIInstDim4DVI() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstDim4DVI");
	}

	public void setDVIInstDim4DVI(String _DVIInstDim4DVI) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstDim4DVI", _DVIInstDim4DVI);
	}

	public String getDVIInstDim4Omschr() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstDim4Omschr");
	}

	public void setDVIInstDim4Omschr(String _DVIInstDim4Omschr) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstDim4Omschr", _DVIInstDim4Omschr);
	}

	/**
	 * Fifth and last dimension triple; the class has no accessors for a sixth.
	 */
	public String getDVIInstDim5FMS() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstDim5FMS");
	}

	public void setDVIInstDim5FMS(String _DVIInstDim5FMS) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstDim5FMS", _DVIInstDim5FMS);
	}

	public String getDVIInstDim5DVI() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstDim5DVI");
	}

	public void setDVIInstDim5DVI(String _DVIInstDim5DVI) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstDim5DVI", _DVIInstDim5DVI);
	}

	public String getDVIInstDim5Omschr() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstDim5Omschr");
	}

	public void setDVIInstDim5Omschr(String _DVIInstDim5Omschr) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstDim5Omschr", _DVIInstDim5Omschr);
	}

	/**
	 * The following DVIInst elements are single String scalars, each with its own path and no
	 * index.
	 */
	public String getDVIInstDagboek() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstDagboek");
	}

	public void setDVIInstDagboek(String _DVIInstDagboek) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstDagboek", _DVIInstDagboek);
	}

	public String getDVIInstSchermnummer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstSchermnummer");
	}

	public void setDVIInstSchermnummer(String _DVIInstSchermnummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstSchermnummer", _DVIInstSchermnummer);
	}

	public String getDVIInstCrednrVerpl() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstCrednrVerpl");
	}

	public void setDVIInstCrednrVerpl(String _DVIInstCrednrVerpl) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstCrednrVerpl", _DVIInstCrednrVerpl);
	}

	public String getDVIInstBoekingscomb() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstBoekingscomb");
	}

	public void setDVIInstBoekingscomb(String _DVIInstBoekingscomb) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstBoekingscomb", _DVIInstBoekingscomb);
	}

	public String getDVIInstBTW() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstBTW");
	}

	public void setDVIInstBTW(String _DVIInstBTW) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstBTW", _DVIInstBTW);
	}

	/**
	 * DVIInstBonnummer is numeric and read as BigDecimal, while DVIInstBonnummerinvoer below is a
	 * separate character element read as a String. The two share a stem but not a type or a path.
	 */
	public BigDecimal getDVIInstBonnummer() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.DVIInstBonnummer");
	}

	public void setDVIInstBonnummer(BigDecimal _DVIInstBonnummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstBonnummer", _DVIInstBonnummer);
	}

	public String getDVIInstBonnummerinvoer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstBonnummerinvoer");
	}

	public void setDVIInstBonnummerinvoer(String _DVIInstBonnummerinvoer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstBonnummerinvoer", _DVIInstBonnummerinvoer);
	}

	/**
	 * Numeric element, cast to BigDecimal like DVIInstBonnummer.
	 */
	public BigDecimal getDVIInstVerplichtingsnr() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.DVIInstVerplichtingsnr");
	}

	public void setDVIInstVerplichtingsnr(BigDecimal _DVIInstVerplichtingsnr) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstVerplichtingsnr", _DVIInstVerplichtingsnr);
	}

	public String getDVIInstDirectDoorverw() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstDirectDoorverw");
	}

	public void setDVIInstDirectDoorverw(String _DVIInstDirectDoorverw) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstDirectDoorverw", _DVIInstDirectDoorverw);
	}

	/**
	 * Third and last numeric element in this class; its getter also casts to BigDecimal.
	 */
	public BigDecimal getDVIInstDefaultAantal() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.DVIInstDefaultAantal");
	}

	public void setDVIInstDefaultAantal(BigDecimal _DVIInstDefaultAantal) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstDefaultAantal", _DVIInstDefaultAantal);
	}

	public String getDVIInstOmschrOvernm() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstOmschrOvernm");
	}

	public void setDVIInstOmschrOvernm(String _DVIInstOmschrOvernm) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstOmschrOvernm", _DVIInstOmschrOvernm);
	}

	/**
	 * The eight KolomKode elements use a two-digit suffix, 01 to 08, and the path must spell it
	 * that way, since "KolomKode1" is a different name to the PCML lookup.
	 */
	public String getDVIInstKolomKode01() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstKolomKode01");
	}

	public void setDVIInstKolomKode01(String _DVIInstKolomKode01) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstKolomKode01", _DVIInstKolomKode01);
	}

	public String getDVIInstKolomKode02() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstKolomKode02");
	}

	public void setDVIInstKolomKode02(String _DVIInstKolomKode02) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstKolomKode02", _DVIInstKolomKode02);
	}

	public String getDVIInstKolomKode03() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstKolomKode03");
	}

	public void setDVIInstKolomKode03(String _DVIInstKolomKode03) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstKolomKode03", _DVIInstKolomKode03);
	}

	public String getDVIInstKolomKode04() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstKolomKode04");
	}

	public void setDVIInstKolomKode04(String _DVIInstKolomKode04) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstKolomKode04", _DVIInstKolomKode04);
	}

	public String getDVIInstKolomKode05() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstKolomKode05");
	}

	public void setDVIInstKolomKode05(String _DVIInstKolomKode05) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstKolomKode05", _DVIInstKolomKode05);
	}

	public String getDVIInstKolomKode06() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstKolomKode06");
	}

	public void setDVIInstKolomKode06(String _DVIInstKolomKode06) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstKolomKode06", _DVIInstKolomKode06);
	}

	public String getDVIInstKolomKode07() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstKolomKode07");
	}

	public void setDVIInstKolomKode07(String _DVIInstKolomKode07) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstKolomKode07", _DVIInstKolomKode07);
	}

	public String getDVIInstKolomKode08() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstKolomKode08");
	}

	public void setDVIInstKolomKode08(String _DVIInstKolomKode08) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstKolomKode08", _DVIInstKolomKode08);
	}

	/**
	 * The two Pad elements are String scalars like the rest; this class passes their content
	 * through unchanged.
	 */
	public String getDVIInstPadOpdrachtbon() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstPadOpdrachtbon");
	}

	public void setDVIInstPadOpdrachtbon(String _DVIInstPadOpdrachtbon) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstPadOpdrachtbon", _DVIInstPadOpdrachtbon);
	}

	public String getDVIInstPadCustomBon() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstPadCustomBon");
	}

	public void setDVIInstPadCustomBon(String _DVIInstPadCustomBon) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstPadCustomBon", _DVIInstPadCustomBon);
	}

	/**
	 * Reserve1 to Reserve4 are read, written and cleared exactly like the other String elements.
	 */
	public String getDVIInstReserve1() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstReserve1");
	}

	public void setDVIInstReserve1(String _DVIInstReserve1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstReserve1", _DVIInstReserve1);
	}

	public String getDVIInstReserve2() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstReserve2");
	}

	public void setDVIInstReserve2(String _DVIInstReserve2) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstReserve2", _DVIInstReserve2);
	}

	public String getDVIInstReserve3() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstReserve3");
	}

	public void setDVIInstReserve3(String _DVIInstReserve3) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstReserve3", _DVIInstReserve3);
	}

	public String getDVIInstReserve4() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstReserve4");
	}

	public void setDVIInstReserve4(String _DVIInstReserve4) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstReserve4", _DVIInstReserve4);
	}

	/**
	 * This name has no Inst after DVI, unlike its neighbours, and the path must use it exactly as
	 * written.
	 */
	public String getDVIOvernemenKenmerk() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIOvernemenKenmerk");
	}

	public void setDVIOvernemenKenmerk(String _DVIOvernemenKenmerk) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIOvernemenKenmerk", _DVIOvernemenKenmerk);
	}

	/**
	 * The last two elements are String scalars under P1PARM.
	 */
	public String getDVIInstGebrOrderbev() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstGebrOrderbev");
	}

	public void setDVIInstGebrOrderbev(String _DVIInstGebrOrderbev) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstGebrOrderbev", _DVIInstGebrOrderbev);
	}

	public String getDVIInstAdrestypeAfl() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DVIInstAdrestypeAfl");
	}

	public void setDVIInstAdrestypeAfl(String _DVIInstAdrestypeAfl) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DVIInstAdrestypeAfl", _DVIInstAdrestypeAfl);
	}

	/**
	 * Every P1PARM parameter starts as an empty string or zero; the rows in P2PARM are left
	 * to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// ReturnCode lives outside P1PARM but is reset here along with it.
		setReturnCode("");
		setStuurcodeActie("");
		setDVIInstAdministratie("");
		// Each of the fifteen dimension elements is blanked separately, in the same FMS, DVI,
		// Omschr order as the accessors.
		setDVIInstDim1FMS("");
		setDVIInstDim1DVI("");
		setDVIInstDim1Omschr("");
		setDVIInstDim2FMS("");
		setDVIInstDim2DVI("");
		setDVIInstDim2Omschr("");
		setDVIInstDim3FMS("");
		setDVIInstDim3DVI("");
		setDVIInstDim3Omschr("");
		setDVIInstDim4FMS("");
		setDVIInstDim4DVI("");
		setDVIInstDim4Omschr("");
		setDVIInstDim5FMS("");
		setDVIInstDim5DVI("");
		setDVIInstDim5Omschr("");
		setDVIInstDagboek("");
		setDVIInstSchermnummer("");
		setDVIInstCrednrVerpl("");
		setDVIInstBoekingscomb("");
		setDVIInstBTW("");
		// The numeric elements get a BigDecimal zero to match the BigDecimal cast in their
		// getters, while their String neighbours get the empty string.
		setDVIInstBonnummer(new BigDecimal(0));
		setDVIInstBonnummerinvoer("");
		// Second of the three numeric elements zeroed here.
		setDVIInstVerplichtingsnr(new BigDecimal(0));
		setDVIInstDirectDoorverw("");
		// Third numeric element, zeroed like the other two.
		setDVIInstDefaultAantal(new BigDecimal(0));
		setDVIInstOmschrOvernm("");
		// The eight column codes are cleared one by one, 01 through 08.
		setDVIInstKolomKode01("");
		setDVIInstKolomKode02("");
		setDVIInstKolomKode03("");
		setDVIInstKolomKode04("");
		setDVIInstKolomKode05("");
		setDVIInstKolomKode06("");
		setDVIInstKolomKode07("");
		setDVIInstKolomKode08("");
		setDVIInstPadOpdrachtbon("");
		setDVIInstPadCustomBon("");
		// The reserve elements are blanked too, so they start in the same state as every other
		// String element.
		setDVIInstReserve1("");
		setDVIInstReserve2("");
		setDVIInstReserve3("");
		setDVIInstReserve4("");
		// DVIOvernemenKenmerk, the name without Inst, is cleared here with the rest.
		setDVIOvernemenKenmerk("");
		setDVIInstGebrOrderbev("");
		setDVIInstAdrestypeAfl("");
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
