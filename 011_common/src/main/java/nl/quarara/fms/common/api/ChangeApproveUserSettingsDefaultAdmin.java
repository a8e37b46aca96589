/*
 * Declares paired string getters and setters, one pair per field, on top of FMSAPIFOUTRUBRIEK, so
 * a caller writes a value and reads it back through the same field name. Each method declares
 * Exception, which lets an implementation throw a narrower checked exception or none.
 */
package nl.quarara.fms.common.api;

public interface ChangeApproveUserSettingsDefaultAdmin extends FMSAPIFOUTRUBRIEK {

	public String getEigenInstellingen()
			throws Exception;

	public void setEigenInstellingen(String eigenInstellingen)
			throws Exception;

	public String getGebruiker()
			throws Exception;

	public void setGebruiker(String gebruiker)
			throws Exception;

	/**
	 * The __unnamed_ pairs follow the same get/set pattern as the named fields, and implementers
	 * must keep these exact method names.
	 */
	public String get__unnamed_1()
			throws Exception;

	public void set__unnamed_1(String unnamed1)
			throws Exception;

	public String getGBEAdministratie()
			throws Exception;

	public void setGBEAdministratie(String administratie)
			throws Exception;

	public String get__unnamed_2()
			throws Exception;

	public void set__unnamed_2(String unnamed2)
			throws Exception;

	public String getRubriekOmschrijving()
			throws Exception;

	public void setRubriekOmschrijving(String rubriekOmschrijving)
			throws Exception;

	public String getMessageId()
			throws Exception;

	public void setMessageId(String messageId)
			throws Exception;

	public String getMessageData()
			throws Exception;

	public void setMessageData(String messageData)
			throws Exception;

}
