package nl.quarara.fms.common.adapters;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.fms.common.api.FMSAPI;
import nl.quarara.fms.common.api.FMSAPIFOUTRUBRIEK;
import nl.quarara.fms.common.api.FMSAdapterConnection;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.FMSSCHERMAPI;
import nl.quarara.fms.common.api.Fmsrtvmsg;
import nl.quarara.fms.common.api.FmsrtvmsgFactory;
import nl.quarara.fms.common.api.ReturnCodeHandler;
import nl.quarara.fms.common.uiobjects.FMSAPIPanel;
import nl.quarara.fms.common.uiobjects.FMSAPIScreenPanel;

/**
 * Base of the screens (adapters) of the FMS applications: a screen shows the fields of an FMS
 * program (initializeScreen) and sends them back to another one (change); an error FMS reports
 * marks the field in error and is shown as the FMS message text.
 */
public abstract class FMSUIAdapter extends Adapter {

	private static final long serialVersionUID = 1L;

	public FMSUIAdapter(DataObject dataObject) {
		super(dataObject);
	}

	/**
	 * The text code of the screen (shown in the task bar); null for none.
	 */
	protected String getAdapterName() {
		return null;
	}

	public String getShortDescription() {
		return getAdapterName();
	}

	public String getDescription() {
		return getAdapterName();
	}

	/**
	 * Called when the screen is closed (finish); releases what the screen holds, e.g. locks.
	 */
	public void close() throws Exception {
	}

	public DataObject finish(DataObject dataObject) throws Exception {
		close();
		return super.finish(dataObject);
	}

	/**
	 * Shows the fields the (already invoked) program returned in the panel.
	 */
	protected void initializeScreen(FMSAPI api, FMSAPIScreenPanel panel) throws Exception {
		panel.updatePanel(api);
	}

	/**
	 * Calls the screen program and shows the fields it returns in the panel.
	 */
	protected void initializeDetailScreen(FMSAPI api, FMSAPIScreenPanel panel) throws Exception {
		api.invoke();
		panel.updatePanel(api);
	}

	/**
	 * Puts the input of the panel into the program and calls it; an error the program reports
	 * (unless the handler accepts it) marks its field and is thrown as a user message.
	 */
	protected void change(FMSAPIFOUTRUBRIEK api, FMSAPIScreenPanel panel, ReturnCodeHandler handler) throws Exception {
		panel.updateBean(api);
		api.invoke();
		String messageId = api.getMessageId();
		if (messageId != null && messageId.trim().length() > 0 && (handler == null || !handler.handle(messageId.trim()))) {
			panel.setInvalidCode(api.getRubriekOmschrijving());
			throw new UserMessageException(getMessageText(messageId.trim(), api.getMessageData()));
		}
		String returnCode = api.getReturnCode();
		if (returnCode != null && returnCode.trim().length() > 0 && (handler == null || !handler.handle(returnCode.trim()))) {
			throw new UserMessageException(getMessageText(returnCode.trim(), null));
		}
	}

	/**
	 * An error code of an FMS screen program marks the field in error and is thrown as the FMS
	 * message text.
	 */
	protected void handleReturnCodeAfterExecution(FMSSCHERMAPI api, FMSAPIPanel panel) throws Exception {
		String foutkode = api.getFoutkode();
		if (foutkode != null && foutkode.trim().length() > 0) {
			if (panel != null) {
				panel.setInvalidCode(api.getFoutveld());
			}
			throw new UserMessageException(getMessageText(foutkode.trim(), null));
		}
	}

	/**
	 * @return the text FMS holds for the message id (followed by its data), or the id when there is
	 *         none
	 */
	protected static String getMessageText(String messageId, String messageData) throws Exception {
		Fmsrtvmsg api = FmsrtvmsgFactory.getInstance();
		api.setMessageId(messageId);
		api.invoke();
		String text = api.getMessage();
		if (text == null || text.trim().length() == 0) {
			return messageId;
		}
		if (messageData != null && messageData.trim().length() > 0) {
			return text.trim() + " (" + messageData.trim() + ")";
		}
		return text.trim();
	}

	/**
	 * The FMS job of the session works in the operation area, administration and book year of
	 * the screen from now on.
	 */
	protected void changeFMSAdapterConnection(FMSAdapterConnection connection) throws Exception {
		FMSConnectionHelper.changeLogon(connection.getOperationArea(), null, null);
		FMSConnectionHelper.setAdministration(connection.getAdministration() == null ? "" : connection.getAdministration().trim());
		FMSConnectionHelper.setBookyear(connection.getBookyear() == null ? "" : connection.getBookyear().trim());
	}

	/**
	 * Selects the rows of all pages of the table.
	 */
	protected void selectAllRows(CollectionTable table) throws Exception {
		int currentPageNumber = table.getCursor().getCurrentPageNumber().intValue();
		table.selectAll();
		table.setFirstPage();
		table.setLastPage();
		table.getCursor().setPointerToStartPage(currentPageNumber);
		table.reloadPage();
		table.undoSelectAll();
	}

	protected void unselectAllRows(CollectionTable table) throws Exception {
		table.undoSelections();
		table.reloadPage();
	}

	protected void unselectRow(CollectionTable table, Object object) throws Exception {
		table.unSelect(object);
	}
}
