/*
 * Receives string events from accept panels, including the two click constants declared here.
 */
package nl.quarara.matching.adapters;

public interface AcceptPanelListener {
	
	public static final String APPROVE_CLICKED = "approveClicked";
	public static final String DISAPPROVE_CLICKED = "disapproveClicked";

	public void handleAcceptPanelEvent(String event) throws Exception;
	
}
