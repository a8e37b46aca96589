/*
 * Declares sixteen String fields of one FAK program call as get/set pairs. No field is numeric, so
 * any number a caller holds must be turned into a String before it is set.
 */
package nl.braravel.fak.api;

public interface Fakc695bil extends FAKAPI {

	String getCONCNR() throws Exception;

	void setCONCNR(String CONCNR) throws Exception;

	/**
	 * FKTDF, BKJR, PER, FMSVG, FMSADM, FAKVG, FAKGG, FAKBJ and CUM also exist as Strings in
	 * Fakc695int, so a value read through one interface can be set on the other without
	 * conversion.
	 */
	String getFKTDF() throws Exception;

	void setFKTDF(String FKTDF) throws Exception;

	String getBKJR() throws Exception;

	void setBKJR(String BKJR) throws Exception;

	String getPER() throws Exception;

	void setPER(String PER) throws Exception;

	String getFMSVG() throws Exception;

	void setFMSVG(String FMSVG) throws Exception;

	String getFMSADM() throws Exception;

	void setFMSADM(String FMSADM) throws Exception;

	String getFAKVG() throws Exception;

	void setFAKVG(String FAKVG) throws Exception;

	String getFAKGG() throws Exception;

	void setFAKGG(String FAKGG) throws Exception;

	String getFAKBJ() throws Exception;

	void setFAKBJ(String FAKBJ) throws Exception;

	String getCUM() throws Exception;

	void setCUM(String CUM) throws Exception;

	String getRUNNR() throws Exception;

	void setRUNNR(String RUNNR) throws Exception;

	String getDEFNR() throws Exception;

	void setDEFNR(String DEFNR) throws Exception;

	String getBATCHNR() throws Exception;

	void setBATCHNR(String BATCHNR) throws Exception;

	String getVOLGNR() throws Exception;

	void setVOLGNR(String VOLGNR) throws Exception;

	String getTRANSNR() throws Exception;

	void setTRANSNR(String TRANSNR) throws Exception;

	String getLAATSTE() throws Exception;

	void setLAATSTE(String LAATSTE) throws Exception;

}
