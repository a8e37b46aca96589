/*
 * Declares twenty-four String fields of one FAK program call as get/set pairs, with the call and
 * its return code inherited from FAKAPI. Nine of them share name and type with Fakc695bil. The
 * rest, such as STKODE, HERK, PRINTERID and TOVERN, have no namesake there.
 */
package nl.braravel.fak.api;

public interface Fakc695int extends FAKAPI {

	String getSTKODE() throws Exception;

	/**
	 * The setters' underscore-prefixed parameter names, such as _STKODE, are local to each
	 * declaration and change nothing for callers.
	 */
	void setSTKODE(String _STKODE) throws Exception;

	/**
	 * RELVN with RELTM and CONVN with CONTM are declared as separate Strings. Nothing in the type
	 * ties one value of a pair to the other, so a caller sets each on its own.
	 */
	String getRELVN() throws Exception;

	void setRELVN(String _RELVN) throws Exception;

	String getRELTM() throws Exception;

	void setRELTM(String _RELTM) throws Exception;

	String getCONVN() throws Exception;

	void setCONVN(String _CONVN) throws Exception;

	String getCONTM() throws Exception;

	void setCONTM(String _CONTM) throws Exception;

	String getFKTDF() throws Exception;

	void setFKTDF(String _FKTDF) throws Exception;

	String getBKJR() throws Exception;

	void setBKJR(String _BKJR) throws Exception;

	String getPER() throws Exception;

	void setPER(String _PER) throws Exception;

	String getHERK() throws Exception;

	void setHERK(String _HERK) throws Exception;

	String getGBR() throws Exception;

	void setGBR(String _GBR) throws Exception;

	String getFKTZ() throws Exception;

	void setFKTZ(String _FKTZ) throws Exception;

	String getCONRN() throws Exception;

	void setCONRN(String _CONRN) throws Exception;

	String getFMSVG() throws Exception;

	void setFMSVG(String _FMSVG) throws Exception;

	String getFMSADM() throws Exception;

	void setFMSADM(String _FMSADM) throws Exception;

	String getFAKVG() throws Exception;

	void setFAKVG(String _FAKVG) throws Exception;

	String getFAKGG() throws Exception;

	void setFAKGG(String _FAKGG) throws Exception;

	String getFAKBJ() throws Exception;

	void setFAKBJ(String _FAKBJ) throws Exception;

	String getRELEASE() throws Exception;

	void setRELEASE(String _RELEASE) throws Exception;

	String getCF15() throws Exception;

	void setCF15(String _CF15) throws Exception;

	String getPRINTERID() throws Exception;

	void setPRINTERID(String _PRINTERID) throws Exception;

	String getPRINTTYPE() throws Exception;

	void setPRINTTYPE(String _PRINTTYPE) throws Exception;

	String getSTATTOT() throws Exception;

	void setSTATTOT(String _STATTOT) throws Exception;

	String getCUM() throws Exception;

	void setCUM(String _CUM) throws Exception;

	String getTOVERN() throws Exception;

	void setTOVERN(String _TOVERN) throws Exception;

}
