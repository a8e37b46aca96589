package nl.quarara.fms.common.api;

/**
 * Retrieves the text of an FMS message id.
 */
public interface Fmsrtvmsg extends FMSAPI {
  public String getMessageId() throws Exception;
  public void setMessageId(String pValue) throws Exception;
  public String getMessage() throws Exception;
  public void setMessage(String pValue) throws Exception;
}
