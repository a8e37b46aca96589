/*
 * Wraps the FATZXFR program's parameters over the inherited pcml document, under the "FATZXFR."
 * prefix. Three of the parameters are amounts typed as BigDecimal, and the other three are
 * Strings. initialize sets the strings to "" and the amounts to zero, so each element starts with
 * a value of the type its getter expects.
 */
package nl.braravel.fak.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.braravel.fak.api.Fatzxfr;

public class FatzxfrAdapter extends PcmlAdapter implements Fatzxfr {

	final static String PCMLNAME = "nl.braravel.fak.api.as400.adapter.pcml.fatzxfr";
	final static String PGMNAME = "FATZXFR";

	public FatzxfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue("FATZXFR.ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue("FATZXFR.ReturnCode", _ReturnCode);
	}

	public String getFktConceptNummer() throws PcmlException {
		return (String) pcml.getValue("FATZXFR.FktConceptNummer");
	}

	public void setFktConceptNummer(String _FktConceptNummer)
			throws PcmlException {
		pcml.setValue("FATZXFR.FktConceptNummer", _FktConceptNummer);
	}

	/**
	 * The cast requires the PCML to declare this element as a numeric type that the document
	 * returns as BigDecimal, such as packed or zoned decimal; a character declaration would make
	 * it fail with ClassCastException.
	 */
	public BigDecimal getFktTotaalFaktuurBedrag() throws PcmlException {
		return (BigDecimal) pcml.getValue("FATZXFR.FktTotaalFaktuurBedrag");
	}

	/**
	 * The BigDecimal is stored as given; the precision it ends up with depends on the PCML
	 * declaration of the element.
	 */
	public void setFktTotaalFaktuurBedrag(BigDecimal _FktTotaalFaktuurBedrag)
			throws PcmlException {
		pcml.setValue("FATZXFR.FktTotaalFaktuurBedrag",
				_FktTotaalFaktuurBedrag);
	}

	public BigDecimal getFktFinMutBedrag() throws PcmlException {
		return (BigDecimal) pcml.getValue("FATZXFR.FktFinMutBedrag");
	}

	public void setFktFinMutBedrag(BigDecimal _FktFinMutBedrag)
			throws PcmlException {
		pcml.setValue("FATZXFR.FktFinMutBedrag", _FktFinMutBedrag);
	}

	public BigDecimal getFktGoederenBedrag() throws PcmlException {
		return (BigDecimal) pcml.getValue("FATZXFR.FktGoederenBedrag");
	}

	public void setFktGoederenBedrag(BigDecimal _FktGoederenBedrag)
			throws PcmlException {
		pcml.setValue("FATZXFR.FktGoederenBedrag", _FktGoederenBedrag);
	}

	public String getStandaardSluittxtCode() throws PcmlException {
		return (String) pcml.getValue("FATZXFR.StandaardSluittxtCode");
	}

	public void setStandaardSluittxtCode(String _StandaardSluittxtCode)
			throws PcmlException {
		pcml.setValue("FATZXFR.StandaardSluittxtCode", _StandaardSluittxtCode);
	}

	/**
	 * The strings get "" while the three amounts get new BigDecimal(0), which is zero with scale
	 * 0. An empty string here would not suit the BigDecimal getters.
	 */
	protected void initialize() throws PcmlException {
		setReturnCode("");
		setFktConceptNummer("");
		setFktTotaalFaktuurBedrag(new BigDecimal(0));
		setFktFinMutBedrag(new BigDecimal(0));
		setFktGoederenBedrag(new BigDecimal(0));
		setStandaardSluittxtCode("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
