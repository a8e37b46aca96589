/*
 * Exposes the sixteen parameters of the FAKC695BIL program as String get/set pairs over the
 * inherited pcml document. Each parameter is addressed directly under the program name, with no
 * structure segment. getReturnCode does not touch the document and returns a constant null.
 * initialize blanks all sixteen fields, and the two overrides give PcmlAdapter the PCML resource
 * and program names.
 */
package nl.braravel.fak.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.braravel.fak.api.Fakc695bil;

@SuppressWarnings("unused")
public class Fakc695bilAdapter extends PcmlAdapter implements Fakc695bil {

	/**
	 * The program element inside this resource has to be named FAKC695BIL, or none of the paths
	 * built from PGMNAME will resolve.
	 */
	static final String PCMLNAME = "nl.braravel.fak.api.as400.adapter.pcml.fakc695bil";
	static final String PGMNAME = "FAKC695BIL";

	/***********************************************/
	/* CONSTRUCTOR */
	/***********************************************/
	public Fakc695bilAdapter(AS400 asCon) throws PcmlException {

		// The constructor adds nothing beyond the superclass call, so any PcmlException thrown at
		// construction comes from PcmlAdapter.
		super(asCon);
	}

	/***********************************************/
	/* METHODES */
	/***********************************************/
	public String getCONCNR() throws PcmlException {
		// Every getter here casts to String, so each field, BKJR and PER included, must be
		// declared as character data in the PCML; a numeric declaration would surface as
		// ClassCastException.
		return (String) pcml.getValue(PGMNAME + ".CONCNR");
	}

	public void setCONCNR(String CONCNR) throws PcmlException {
		pcml.setValue(PGMNAME + ".CONCNR", CONCNR);
	}

	public String getFKTDF() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".FKTDF");
	}

	public void setFKTDF(String FKTDF) throws PcmlException {
		pcml.setValue(PGMNAME + ".FKTDF", FKTDF);
	}

	public String getBKJR() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".BKJR");
	}

	public void setBKJR(String BKJR) throws PcmlException {
		pcml.setValue(PGMNAME + ".BKJR", BKJR);
	}

	/**
	 * PER is read and written as text here, whereas ApcpxfrAdapter passes its period as a
	 * BigDecimal, so values given to setPER must already be strings.
	 */
	public String getPER() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".PER");
	}

	public void setPER(String PER) throws PcmlException {
		pcml.setValue(PGMNAME + ".PER", PER);
	}

	public String getFMSVG() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".FMSVG");
	}

	public void setFMSVG(String FMSVG) throws PcmlException {
		pcml.setValue(PGMNAME + ".FMSVG", FMSVG);
	}

	public String getFMSADM() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".FMSADM");
	}

	public void setFMSADM(String FMSADM) throws PcmlException {
		pcml.setValue(PGMNAME + ".FMSADM", FMSADM);
	}

	public String getFAKVG() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".FAKVG");
	}

	public void setFAKVG(String FAKVG) throws PcmlException {
		pcml.setValue(PGMNAME + ".FAKVG", FAKVG);
	}

	public String getFAKGG() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".FAKGG");
	}

	public void setFAKGG(String FAKGG) throws PcmlException {
		pcml.setValue(PGMNAME + ".FAKGG", FAKGG);
	}

	public String getFAKBJ() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".FAKBJ");
	}

	public void setFAKBJ(String FAKBJ) throws PcmlException {
		pcml.setValue(PGMNAME + ".FAKBJ", FAKBJ);
	}

	public String getCUM() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".CUM");
	}

	public void setCUM(String CUM) throws PcmlException {
		pcml.setValue(PGMNAME + ".CUM", CUM);
	}

	public String getRUNNR() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".RUNNR");
	}

	public void setRUNNR(String RUNNR) throws PcmlException {
		pcml.setValue(PGMNAME + ".RUNNR", RUNNR);
	}

	public String getDEFNR() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".DEFNR");
	}

	public void setDEFNR(String DEFNR) throws PcmlException {
		pcml.setValue(PGMNAME + ".DEFNR", DEFNR);
	}

	public String getBATCHNR() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".BATCHNR");
	}

	public void setBATCHNR(String BATCHNR) throws PcmlException {
		pcml.setValue(PGMNAME + ".BATCHNR", BATCHNR);
	}

	public String getVOLGNR() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".VOLGNR");
	}

	public void setVOLGNR(String VOLGNR) throws PcmlException {
		pcml.setValue(PGMNAME + ".VOLGNR", VOLGNR);
	}

	public String getTRANSNR() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".TRANSNR");
	}

	public void setTRANSNR(String TRANSNR) throws PcmlException {
		pcml.setValue(PGMNAME + ".TRANSNR", TRANSNR);
	}

	public String getLAATSTE() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".LAATSTE");
	}

	public void setLAATSTE(String LAATSTE) throws PcmlException {
		pcml.setValue(PGMNAME + ".LAATSTE", LAATSTE);
	}

	@Override
	protected void initialize() throws PcmlException {
		// Blanks all sixteen fields, so a getter called before its setter returns an empty string.
		setCONCNR("");
		setFKTDF("");
		setBKJR("");
		setPER("");
		setFMSVG("");
		setFMSADM("");
		setFAKVG("");
		setFAKGG("");
		setFAKBJ("");
		setCUM("");
		setRUNNR("");
		setDEFNR("");
		setBATCHNR("");
		setVOLGNR("");
		setTRANSNR("");
		setLAATSTE("");
	}

	@Override
	protected String getPcmlName() {
		return PCMLNAME;
	}

	@Override
	protected String getPgmName() {
		return PGMNAME;
	}

	// This program has no ReturnCode parameter.
	public String getReturnCode() throws Exception {
		// The method is declared to throw Exception but never does; because it returns null,
		// callers that inspect the code must check for null before calling methods on it.
		return null;
	}
}
