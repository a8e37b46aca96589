/*
 * Exposes the fields of the RetrieveColumnCode program description as typed getter and setter
 * pairs for the RetrieveColumnCode interface. Each accessor prefixes a field name with PGMNAME and
 * reads or writes that field in the inherited pcml document. All the scalar data lives under
 * P1PARM: the KLDF column description, then twelve numbered six-field groups, then reserve and
 * maintenance fields. ReturnCode is a separate program-level value. initialize puts a blank or
 * zero into each of these fields, and getPcmlName and getPgmName give PcmlAdapter the two names
 * defined here.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveColumnCode;

/**
 * Calls the API RetrieveColumnCode. The tree names no FMS program for this API, so the program is
 * called by the name of the API. The parameters sit in P1PARM and the result rows in the array
 * P2PARM.
 */
public class RetrieveColumnCodeAdapter extends PcmlAdapter implements RetrieveColumnCode {

	/**
	 * Dotted name of the PCML description; nothing here uses it except getPcmlName, so moving or
	 * renaming the description file means changing only this string.
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.retrievecolumncode";
	/**
	 * Prefix of every field path in this class and the value getPgmName returns; it has to match
	 * the program element name inside the description, because a path such as
	 * RetrieveColumnCode.P1PARM.KLDFWB01 is resolved against that element.
	 */
	static final String PGMNAME = "RetrieveColumnCode";

	/**
	 * Only forwards the connection to PcmlAdapter; a PcmlException thrown there propagates out, so
	 * the caller never receives an adapter whose construction failed.
	 */
	public RetrieveColumnCodeAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	@Override
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	/**
	 * Paired with getReturnCode; initialize uses it to give the program-level code the same blank
	 * starting value as the P1PARM string fields.
	 */
	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	/**
	 * From here on each getter casts the stored value to String; if the description declared a
	 * field with another type, the cast throws ClassCastException at that call, not when the
	 * adapter is built.
	 */
	public String getKLDFKolomKode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFKolomKode");
	}

	/**
	 * Setters pass the argument straight to the document; this class checks neither null nor
	 * length, so any limit comes from the toolbox and the field's declared size.
	 */
	public void setKLDFKolomKode(String _KLDFKolomKode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFKolomKode", _KLDFKolomKode);
	}

	/**
	 * Each getter and setter pair touches a single path and shares nothing with the others except
	 * the pcml document, so this class imposes no order among them.
	 */
	public String getKLDFDefinTussenresult() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFDefinTussenresult");
	}

	public void setKLDFDefinTussenresult(String _KLDFDefinTussenresult) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFDefinTussenresult", _KLDFDefinTussenresult);
	}

	public String getKLDFOmschrijving() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFOmschrijving");
	}

	public void setKLDFOmschrijving(String _KLDFOmschrijving) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFOmschrijving", _KLDFOmschrijving);
	}

	public String getKLDFKolomSoort() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFKolomSoort");
	}

	public void setKLDFKolomSoort(String _KLDFKolomSoort) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFKolomSoort", _KLDFKolomSoort);
	}

	public String getKLDFVerkorteNaam() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFVerkorteNaam");
	}

	public void setKLDFVerkorteNaam(String _KLDFVerkorteNaam) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFVerkorteNaam", _KLDFVerkorteNaam);
	}

	/**
	 * First of twelve numbered groups, 01 to 12, each with the same six fields WB, AB, SDC,
	 * SoortGegeven, Kumulatiefkolom and Bewerking; the two-digit suffix is part of the PCML name,
	 * so this getter reads RetrieveColumnCode.P1PARM.KLDFWB01.
	 */
	public String getKLDFWB01() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFWB01");
	}

	public void setKLDFWB01(String _KLDFWB01) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFWB01", _KLDFWB01);
	}

	public String getKLDFAB01() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFAB01");
	}

	public void setKLDFAB01(String _KLDFAB01) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFAB01", _KLDFAB01);
	}

	public String getKLDFSDC01() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFSDC01");
	}

	public void setKLDFSDC01(String _KLDFSDC01) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFSDC01", _KLDFSDC01);
	}

	public String getKLDFSoortGegeven01() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFSoortGegeven01");
	}

	public void setKLDFSoortGegeven01(String _KLDFSoortGegeven01) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFSoortGegeven01", _KLDFSoortGegeven01);
	}

	public String getKLDFKumulatiefkolom01() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFKumulatiefkolom01");
	}

	public void setKLDFKumulatiefkolom01(String _KLDFKumulatiefkolom01) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFKumulatiefkolom01", _KLDFKumulatiefkolom01);
	}

	/**
	 * Bewerking closes each group, and the next group starts again with WB; a field added to one
	 * group but not the other eleven would break the uniform six-field layout that the accessors
	 * and initialize follow.
	 */
	public String getKLDFBewerking01() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFBewerking01");
	}

	public void setKLDFBewerking01(String _KLDFBewerking01) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFBewerking01", _KLDFBewerking01);
	}

	/**
	 * Group 02 repeats group 01 with suffix 02; the suffix keeps its leading zero, so a path
	 * written as KLDFWB2 would not name the same field as RetrieveColumnCode.P1PARM.KLDFWB02.
	 */
	public String getKLDFWB02() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFWB02");
	}

	public void setKLDFWB02(String _KLDFWB02) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFWB02", _KLDFWB02);
	}

	public String getKLDFAB02() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFAB02");
	}

	public void setKLDFAB02(String _KLDFAB02) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFAB02", _KLDFAB02);
	}

	public String getKLDFSDC02() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFSDC02");
	}

	public void setKLDFSDC02(String _KLDFSDC02) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFSDC02", _KLDFSDC02);
	}

	public String getKLDFSoortGegeven02() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFSoortGegeven02");
	}

	public void setKLDFSoortGegeven02(String _KLDFSoortGegeven02) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFSoortGegeven02", _KLDFSoortGegeven02);
	}

	public String getKLDFKumulatiefkolom02() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFKumulatiefkolom02");
	}

	public void setKLDFKumulatiefkolom02(String _KLDFKumulatiefkolom02) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFKumulatiefkolom02", _KLDFKumulatiefkolom02);
	}

	public String getKLDFBewerking02() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFBewerking02");
	}

	public void setKLDFBewerking02(String _KLDFBewerking02) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFBewerking02", _KLDFBewerking02);
	}

	/**
	 * Group 03: getKLDFSDC03 reads RetrieveColumnCode.P1PARM.KLDFSDC03; the suffix in the method
	 * name and the suffix in the path string agree in each group, and that text is the only link
	 * between an accessor and its field.
	 */
	public String getKLDFWB03() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFWB03");
	}

	public void setKLDFWB03(String _KLDFWB03) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFWB03", _KLDFWB03);
	}

	public String getKLDFAB03() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFAB03");
	}

	public void setKLDFAB03(String _KLDFAB03) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFAB03", _KLDFAB03);
	}

	public String getKLDFSDC03() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFSDC03");
	}

	public void setKLDFSDC03(String _KLDFSDC03) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFSDC03", _KLDFSDC03);
	}

	public String getKLDFSoortGegeven03() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFSoortGegeven03");
	}

	public void setKLDFSoortGegeven03(String _KLDFSoortGegeven03) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFSoortGegeven03", _KLDFSoortGegeven03);
	}

	public String getKLDFKumulatiefkolom03() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFKumulatiefkolom03");
	}

	public void setKLDFKumulatiefkolom03(String _KLDFKumulatiefkolom03) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFKumulatiefkolom03", _KLDFKumulatiefkolom03);
	}

	public String getKLDFBewerking03() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFBewerking03");
	}

	public void setKLDFBewerking03(String _KLDFBewerking03) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFBewerking03", _KLDFBewerking03);
	}

	/**
	 * Group 04: a mismatch between a method's suffix and its path string still compiles, and shows
	 * up only at run time, as another field's data or as a PcmlException for a name the
	 * description lacks, so a copied group needs both names edited.
	 */
	public String getKLDFWB04() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFWB04");
	}

	public void setKLDFWB04(String _KLDFWB04) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFWB04", _KLDFWB04);
	}

	public String getKLDFAB04() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFAB04");
	}

	public void setKLDFAB04(String _KLDFAB04) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFAB04", _KLDFAB04);
	}

	public String getKLDFSDC04() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFSDC04");
	}

	public void setKLDFSDC04(String _KLDFSDC04) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFSDC04", _KLDFSDC04);
	}

	public String getKLDFSoortGegeven04() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFSoortGegeven04");
	}

	public void setKLDFSoortGegeven04(String _KLDFSoortGegeven04) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFSoortGegeven04", _KLDFSoortGegeven04);
	}

	public String getKLDFKumulatiefkolom04() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFKumulatiefkolom04");
	}

	public void setKLDFKumulatiefkolom04(String _KLDFKumulatiefkolom04) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFKumulatiefkolom04", _KLDFKumulatiefkolom04);
	}

	public String getKLDFBewerking04() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFBewerking04");
	}

	public void setKLDFBewerking04(String _KLDFBewerking04) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFBewerking04", _KLDFBewerking04);
	}

	/**
	 * Group 05: at six fields per group, groups 01 through 05 cover 30 of the 72 numbered fields.
	 */
	public String getKLDFWB05() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFWB05");
	}

	public void setKLDFWB05(String _KLDFWB05) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFWB05", _KLDFWB05);
	}

	public String getKLDFAB05() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFAB05");
	}

	public void setKLDFAB05(String _KLDFAB05) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFAB05", _KLDFAB05);
	}

	public String getKLDFSDC05() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFSDC05");
	}

	public void setKLDFSDC05(String _KLDFSDC05) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFSDC05", _KLDFSDC05);
	}

	public String getKLDFSoortGegeven05() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFSoortGegeven05");
	}

	public void setKLDFSoortGegeven05(String _KLDFSoortGegeven05) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFSoortGegeven05", _KLDFSoortGegeven05);
	}

	public String getKLDFKumulatiefkolom05() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFKumulatiefkolom05");
	}

	public void setKLDFKumulatiefkolom05(String _KLDFKumulatiefkolom05) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFKumulatiefkolom05", _KLDFKumulatiefkolom05);
	}

	public String getKLDFBewerking05() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFBewerking05");
	}

	public void setKLDFBewerking05(String _KLDFBewerking05) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFBewerking05", _KLDFBewerking05);
	}

	/**
	 * Group 06 ends the first half: 6 groups of 6 fields give 36 numbered fields up to
	 * KLDFBewerking06.
	 */
	public String getKLDFWB06() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFWB06");
	}

	public void setKLDFWB06(String _KLDFWB06) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFWB06", _KLDFWB06);
	}

	public String getKLDFAB06() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFAB06");
	}

	public void setKLDFAB06(String _KLDFAB06) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFAB06", _KLDFAB06);
	}

	public String getKLDFSDC06() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFSDC06");
	}

	public void setKLDFSDC06(String _KLDFSDC06) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFSDC06", _KLDFSDC06);
	}

	public String getKLDFSoortGegeven06() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFSoortGegeven06");
	}

	public void setKLDFSoortGegeven06(String _KLDFSoortGegeven06) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFSoortGegeven06", _KLDFSoortGegeven06);
	}

	public String getKLDFKumulatiefkolom06() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFKumulatiefkolom06");
	}

	public void setKLDFKumulatiefkolom06(String _KLDFKumulatiefkolom06) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFKumulatiefkolom06", _KLDFKumulatiefkolom06);
	}

	public String getKLDFBewerking06() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFBewerking06");
	}

	public void setKLDFBewerking06(String _KLDFBewerking06) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFBewerking06", _KLDFBewerking06);
	}

	/**
	 * Group 07 and the groups after it keep the order WB, AB, SDC, SoortGegeven, Kumulatiefkolom,
	 * Bewerking, and initialize blanks each group in that same order.
	 */
	public String getKLDFWB07() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFWB07");
	}

	public void setKLDFWB07(String _KLDFWB07) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFWB07", _KLDFWB07);
	}

	public String getKLDFAB07() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFAB07");
	}

	public void setKLDFAB07(String _KLDFAB07) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFAB07", _KLDFAB07);
	}

	public String getKLDFSDC07() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFSDC07");
	}

	public void setKLDFSDC07(String _KLDFSDC07) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFSDC07", _KLDFSDC07);
	}

	public String getKLDFSoortGegeven07() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFSoortGegeven07");
	}

	public void setKLDFSoortGegeven07(String _KLDFSoortGegeven07) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFSoortGegeven07", _KLDFSoortGegeven07);
	}

	public String getKLDFKumulatiefkolom07() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFKumulatiefkolom07");
	}

	public void setKLDFKumulatiefkolom07(String _KLDFKumulatiefkolom07) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFKumulatiefkolom07", _KLDFKumulatiefkolom07);
	}

	public String getKLDFBewerking07() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFBewerking07");
	}

	public void setKLDFBewerking07(String _KLDFBewerking07) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFBewerking07", _KLDFBewerking07);
	}

	/**
	 * Group 08: every field in the numbered groups is a String in Java, so any numeric-looking
	 * content arrives as text and is not converted here.
	 */
	public String getKLDFWB08() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFWB08");
	}

	public void setKLDFWB08(String _KLDFWB08) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFWB08", _KLDFWB08);
	}

	public String getKLDFAB08() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFAB08");
	}

	public void setKLDFAB08(String _KLDFAB08) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFAB08", _KLDFAB08);
	}

	public String getKLDFSDC08() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFSDC08");
	}

	public void setKLDFSDC08(String _KLDFSDC08) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFSDC08", _KLDFSDC08);
	}

	public String getKLDFSoortGegeven08() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFSoortGegeven08");
	}

	public void setKLDFSoortGegeven08(String _KLDFSoortGegeven08) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFSoortGegeven08", _KLDFSoortGegeven08);
	}

	public String getKLDFKumulatiefkolom08() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFKumulatiefkolom08");
	}

	public void setKLDFKumulatiefkolom08(String _KLDFKumulatiefkolom08) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFKumulatiefkolom08", _KLDFKumulatiefkolom08);
	}

	public String getKLDFBewerking08() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFBewerking08");
	}

	public void setKLDFBewerking08(String _KLDFBewerking08) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFBewerking08", _KLDFBewerking08);
	}

	/**
	 * Group 09: getters return whatever the document holds, so after initialize and before the
	 * program has filled anything they return the blank strings initialize wrote.
	 */
	public String getKLDFWB09() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFWB09");
	}

	public void setKLDFWB09(String _KLDFWB09) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFWB09", _KLDFWB09);
	}

	public String getKLDFAB09() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFAB09");
	}

	public void setKLDFAB09(String _KLDFAB09) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFAB09", _KLDFAB09);
	}

	public String getKLDFSDC09() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFSDC09");
	}

	public void setKLDFSDC09(String _KLDFSDC09) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFSDC09", _KLDFSDC09);
	}

	public String getKLDFSoortGegeven09() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFSoortGegeven09");
	}

	public void setKLDFSoortGegeven09(String _KLDFSoortGegeven09) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFSoortGegeven09", _KLDFSoortGegeven09);
	}

	public String getKLDFKumulatiefkolom09() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFKumulatiefkolom09");
	}

	public void setKLDFKumulatiefkolom09(String _KLDFKumulatiefkolom09) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFKumulatiefkolom09", _KLDFKumulatiefkolom09);
	}

	public String getKLDFBewerking09() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFBewerking09");
	}

	public void setKLDFBewerking09(String _KLDFBewerking09) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFBewerking09", _KLDFBewerking09);
	}

	/**
	 * Group 10 is the first whose number needs no leading zero; its paths end in 10, such as
	 * RetrieveColumnCode.P1PARM.KLDFAB10.
	 */
	public String getKLDFWB10() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFWB10");
	}

	public void setKLDFWB10(String _KLDFWB10) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFWB10", _KLDFWB10);
	}

	public String getKLDFAB10() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFAB10");
	}

	public void setKLDFAB10(String _KLDFAB10) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFAB10", _KLDFAB10);
	}

	public String getKLDFSDC10() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFSDC10");
	}

	public void setKLDFSDC10(String _KLDFSDC10) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFSDC10", _KLDFSDC10);
	}

	public String getKLDFSoortGegeven10() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFSoortGegeven10");
	}

	public void setKLDFSoortGegeven10(String _KLDFSoortGegeven10) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFSoortGegeven10", _KLDFSoortGegeven10);
	}

	public String getKLDFKumulatiefkolom10() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFKumulatiefkolom10");
	}

	public void setKLDFKumulatiefkolom10(String _KLDFKumulatiefkolom10) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFKumulatiefkolom10", _KLDFKumulatiefkolom10);
	}

	public String getKLDFBewerking10() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFBewerking10");
	}

	public void setKLDFBewerking10(String _KLDFBewerking10) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFBewerking10", _KLDFBewerking10);
	}

	/**
	 * Group 11 follows the same six-field pattern, with paths ending in 11, such as
	 * RetrieveColumnCode.P1PARM.KLDFSoortGegeven11.
	 */
	public String getKLDFWB11() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFWB11");
	}

	public void setKLDFWB11(String _KLDFWB11) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFWB11", _KLDFWB11);
	}

	public String getKLDFAB11() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFAB11");
	}

	public void setKLDFAB11(String _KLDFAB11) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFAB11", _KLDFAB11);
	}

	public String getKLDFSDC11() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFSDC11");
	}

	public void setKLDFSDC11(String _KLDFSDC11) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFSDC11", _KLDFSDC11);
	}

	public String getKLDFSoortGegeven11() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFSoortGegeven11");
	}

	public void setKLDFSoortGegeven11(String _KLDFSoortGegeven11) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFSoortGegeven11", _KLDFSoortGegeven11);
	}

	public String getKLDFKumulatiefkolom11() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFKumulatiefkolom11");
	}

	public void setKLDFKumulatiefkolom11(String _KLDFKumulatiefkolom11) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFKumulatiefkolom11", _KLDFKumulatiefkolom11);
	}

	public String getKLDFBewerking11() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFBewerking11");
	}

	public void setKLDFBewerking11(String _KLDFBewerking11) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFBewerking11", _KLDFBewerking11);
	}

	/**
	 * Group 12 is the last numbered group; this class reaches no field past it, so a thirteenth
	 * group in the description would need new accessors and a new block in initialize.
	 */
	public String getKLDFWB12() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFWB12");
	}

	public void setKLDFWB12(String _KLDFWB12) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFWB12", _KLDFWB12);
	}

	public String getKLDFAB12() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFAB12");
	}

	public void setKLDFAB12(String _KLDFAB12) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFAB12", _KLDFAB12);
	}

	public String getKLDFSDC12() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFSDC12");
	}

	public void setKLDFSDC12(String _KLDFSDC12) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFSDC12", _KLDFSDC12);
	}

	public String getKLDFSoortGegeven12() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFSoortGegeven12");
	}

	public void setKLDFSoortGegeven12(String _KLDFSoortGegeven12) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFSoortGegeven12", _KLDFSoortGegeven12);
	}

	public String getKLDFKumulatiefkolom12() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFKumulatiefkolom12");
	}

	public void setKLDFKumulatiefkolom12(String _KLDFKumulatiefkolom12) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFKumulatiefkolom12", _KLDFKumulatiefkolom12);
	}

	public String getKLDFBewerking12() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFBewerking12");
	}

	public void setKLDFBewerking12(String _KLDFBewerking12) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFBewerking12", _KLDFBewerking12);
	}

	/**
	 * After the numbered groups come unnumbered fields again; KLDFBlokkeren is a String like the
	 * group fields, and initialize blanks it.
	 */
	public String getKLDFBlokkeren() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFBlokkeren");
	}

	public void setKLDFBlokkeren(String _KLDFBlokkeren) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFBlokkeren", _KLDFBlokkeren);
	}

	/**
	 * The reserve status fields are declared from 5 down to 1, and initialize blanks them in the
	 * same descending order; the order has no effect, because each setter writes only its own
	 * path.
	 */
	public String getKLDFReserveStatus5() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFReserveStatus5");
	}

	public void setKLDFReserveStatus5(String _KLDFReserveStatus5) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFReserveStatus5", _KLDFReserveStatus5);
	}

	public String getKLDFReserveStatus4() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFReserveStatus4");
	}

	public void setKLDFReserveStatus4(String _KLDFReserveStatus4) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFReserveStatus4", _KLDFReserveStatus4);
	}

	public String getKLDFReserveStatus3() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFReserveStatus3");
	}

	public void setKLDFReserveStatus3(String _KLDFReserveStatus3) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFReserveStatus3", _KLDFReserveStatus3);
	}

	public String getKLDFReserveStatus2() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFReserveStatus2");
	}

	public void setKLDFReserveStatus2(String _KLDFReserveStatus2) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFReserveStatus2", _KLDFReserveStatus2);
	}

	public String getKLDFReserveStatus1() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KLDFReserveStatus1");
	}

	public void setKLDFReserveStatus1(String _KLDFReserveStatus1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KLDFReserveStatus1", _KLDFReserveStatus1);
	}

	/**
	 * GebruikerOnderhoud and WerkstationOnderhoud are String fields of P1PARM beside the column
	 * data; this class only blanks them in initialize and leaves their real values to the caller
	 * or the program.
	 */
	public String getGebruikerOnderhoud() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GebruikerOnderhoud");
	}

	public void setGebruikerOnderhoud(String _GebruikerOnderhoud) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GebruikerOnderhoud", _GebruikerOnderhoud);
	}

	public String getWerkstationOnderhoud() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.WerkstationOnderhoud");
	}

	public void setWerkstationOnderhoud(String _WerkstationOnderhoud) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.WerkstationOnderhoud", _WerkstationOnderhoud);
	}

	/**
	 * DatumOnderhoud and TijdstipOnderhoud are the two BigDecimal fields in this class; the cast
	 * relies on the description giving them a numeric type, which the toolbox returns as
	 * BigDecimal for packed and zoned decimals.
	 */
	public BigDecimal getDatumOnderhoud() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.DatumOnderhoud");
	}

	public void setDatumOnderhoud(BigDecimal _DatumOnderhoud) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DatumOnderhoud", _DatumOnderhoud);
	}

	/**
	 * Takes the value as given; this setter does no range or scale check of its own.
	 */
	public BigDecimal getTijdstipOnderhoud() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.TijdstipOnderhoud");
	}

	public void setTijdstipOnderhoud(BigDecimal _TijdstipOnderhoud) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.TijdstipOnderhoud", _TijdstipOnderhoud);
	}

	/**
	 * Every scalar parameter starts as an empty string or zero; the indexed result fields are
	 * left to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// Sets each of the 88 scalar fields, ReturnCode included, so none is left without a value:
		// the strings get "" and the two numeric maintenance fields get zero.
		setReturnCode("");
		setKLDFKolomKode("");
		setKLDFDefinTussenresult("");
		setKLDFOmschrijving("");
		setKLDFKolomSoort("");
		setKLDFVerkorteNaam("");
		// The 72 group fields are blanked group by group from 01 to 12, in the same order as their
		// accessors above.
		setKLDFWB01("");
		setKLDFAB01("");
		setKLDFSDC01("");
		setKLDFSoortGegeven01("");
		setKLDFKumulatiefkolom01("");
		setKLDFBewerking01("");
		setKLDFWB02("");
		setKLDFAB02("");
		setKLDFSDC02("");
		setKLDFSoortGegeven02("");
		setKLDFKumulatiefkolom02("");
		setKLDFBewerking02("");
		setKLDFWB03("");
		setKLDFAB03("");
		setKLDFSDC03("");
		setKLDFSoortGegeven03("");
		setKLDFKumulatiefkolom03("");
		setKLDFBewerking03("");
		setKLDFWB04("");
		setKLDFAB04("");
		setKLDFSDC04("");
		setKLDFSoortGegeven04("");
		setKLDFKumulatiefkolom04("");
		setKLDFBewerking04("");
		setKLDFWB05("");
		setKLDFAB05("");
		setKLDFSDC05("");
		setKLDFSoortGegeven05("");
		setKLDFKumulatiefkolom05("");
		setKLDFBewerking05("");
		setKLDFWB06("");
		setKLDFAB06("");
		setKLDFSDC06("");
		setKLDFSoortGegeven06("");
		setKLDFKumulatiefkolom06("");
		setKLDFBewerking06("");
		setKLDFWB07("");
		setKLDFAB07("");
		setKLDFSDC07("");
		setKLDFSoortGegeven07("");
		setKLDFKumulatiefkolom07("");
		setKLDFBewerking07("");
		setKLDFWB08("");
		setKLDFAB08("");
		setKLDFSDC08("");
		setKLDFSoortGegeven08("");
		setKLDFKumulatiefkolom08("");
		setKLDFBewerking08("");
		setKLDFWB09("");
		setKLDFAB09("");
		setKLDFSDC09("");
		setKLDFSoortGegeven09("");
		setKLDFKumulatiefkolom09("");
		setKLDFBewerking09("");
		setKLDFWB10("");
		setKLDFAB10("");
		setKLDFSDC10("");
		setKLDFSoortGegeven10("");
		setKLDFKumulatiefkolom10("");
		setKLDFBewerking10("");
		setKLDFWB11("");
		setKLDFAB11("");
		setKLDFSDC11("");
		setKLDFSoortGegeven11("");
		setKLDFKumulatiefkolom11("");
		setKLDFBewerking11("");
		setKLDFWB12("");
		setKLDFAB12("");
		setKLDFSDC12("");
		setKLDFSoortGegeven12("");
		setKLDFKumulatiefkolom12("");
		setKLDFBewerking12("");
		// The unnumbered fields that follow the groups are blanked next, with the reserve statuses
		// in descending order and the two numeric maintenance fields last.
		setKLDFBlokkeren("");
		setKLDFReserveStatus5("");
		setKLDFReserveStatus4("");
		setKLDFReserveStatus3("");
		setKLDFReserveStatus2("");
		setKLDFReserveStatus1("");
		setGebruikerOnderhoud("");
		setWerkstationOnderhoud("");
		// new BigDecimal(0) is zero with scale 0, so both maintenance stamps read back as 0 until
		// a real value is set.
		setDatumOnderhoud(new BigDecimal(0));
		setTijdstipOnderhoud(new BigDecimal(0));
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
