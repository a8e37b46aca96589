package nl.quarara.fms.common.api;

/**
 * API that reports an error as a message id with its message data and the description of the
 * field (rubriek) in error.
 */
public interface FMSAPIFOUTRUBRIEK extends FMSAPI {
	public String getMessageId() throws Exception;
	public String getMessageData() throws Exception;
	public String getRubriekOmschrijving() throws Exception;
}
