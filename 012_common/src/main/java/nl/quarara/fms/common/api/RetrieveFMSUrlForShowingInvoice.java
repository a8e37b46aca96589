/*
 * Declares getter and setter pairs on top of FMSAPI, every one typed String, which is why this
 * file imports nothing. Each accessor declares throws Exception.
 */
package nl.quarara.fms.common.api;

public interface RetrieveFMSUrlForShowingInvoice extends FMSAPI {
	String getINSSleutel() throws Exception;
	void setINSSleutel(String value) throws Exception;

	String getINSTypeViewer() throws Exception;
	void setINSTypeViewer(String value) throws Exception;

	String getINSURLViewer() throws Exception;
	void setINSURLViewer(String value) throws Exception;

	String getINSModuleActief() throws Exception;
	void setINSModuleActief(String value) throws Exception;

	String getINSReservestatus2() throws Exception;
	void setINSReservestatus2(String value) throws Exception;

	String getINSReservestatus3() throws Exception;
	void setINSReservestatus3(String value) throws Exception;

	String getINSGebruiker() throws Exception;
	void setINSGebruiker(String value) throws Exception;

	String getINSWachtwoord() throws Exception;
	void setINSWachtwoord(String value) throws Exception;

	/**
	 * The last two properties drop the INS prefix but are Strings like the others, and they follow
	 * the same get and set pairing.
	 */
	String getURLExternOmgesleuteld() throws Exception;
	void setURLExternOmgesleuteld(String value) throws Exception;

	String getIMGDocumentID() throws Exception;
	void setIMGDocumentID(String value) throws Exception;
}
