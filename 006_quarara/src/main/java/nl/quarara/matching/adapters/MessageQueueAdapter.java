/*
 * Shows the messages in the logged-in user's IBM i message queue, read through the IBM Toolbox for
 * Java, and lets the user delete selected messages or clear the queue. show builds the table on
 * first use, and building it also opens the queue; refresh drops the table so the queue is read
 * again. Deleting a selection runs confirmDelete and then delete, with the chosen messages kept in
 * a field between the two requests. Deleting everything runs confirmDeleteAll and then deleteAll
 * through a dialog. The queue, the selection and the dialog are all held as fields, so delete and
 * deleteAll rely on show having run earlier in the same adapter instance.
 */
package nl.quarara.matching.adapters;

import com.ibm.as400.access.MessageQueue;
import com.ibm.as400.access.QueuedMessage;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.Dialog;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.matching.Constants;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.db.MMUser;
import nl.quarara.util.AS400Enhanced;

public class MessageQueueAdapter extends Adapter
{
	private static final long serialVersionUID = -686266524396636472L;
	public static final String PAGE = MessageQueueAdapter.class.getName();
	public static final String SHOW = "show";
	/**
	 * fbShow carries the buttons for the message list, and fbDelete carries those for the delete
	 * confirmation screen.
	 */
	private FloatBar fbShow = new FloatBar();
	private FloatBar fbDelete = new FloatBar();
	private Action rowActions[];
	private Action headerActions[];

	private CollectionTable table = null;
	private CommonTable.SearchPanel searchPanel;
	/**
	 * NAMES, LABELS and SIZES describe the single text column and are shared by the list table and
	 * the confirmation table.
	 */
	private static final String[] NAMES = { "text" };

	private static final String[] LABELS =
	{
		"Label.Message"
	};

	private static final short[] SIZES =
	{
		600
	};

	private LoginHelper loginHelper;
	private MessageQueue messageQueue;
	private Object[] messages;
	private Dialog confirm;

	public MessageQueueAdapter(DataObject dataObject) throws Exception
	{
		super(dataObject);

		loginHelper = (LoginHelper) dataObject.getSessionAttribute(LoginHelper.LOGINHELPER);

		// The last Action argument names the adapter method to run, so these strings must match
		// the public methods below. The same Action objects are reused in the row and header
		// menus.
		Action refresh = new Action("Button.Refresh", this, "refresh");
		Action confirmDelete = new Action("Button.Delete", this, "confirmDelete");
		Action deleteAll = new Action("Button.DeleteAll", this, "confirmDeleteAll");
		fbShow.addAction(refresh);
		fbShow.addAction(confirmDelete);
		fbShow.addAction(deleteAll);
		Action finish = new Action("Button.Exit", this, "finish");
		fbShow.addAction(finish);
		rowActions = new Action[] { confirmDelete };
		headerActions = new Action[] { refresh, deleteAll };

		fbDelete.addAction(new Action("Button.OK", this, "delete"));
		Action back = new Action("Button.Back", this, "show");
		fbDelete.addAction(back);
		fbDelete.addAction(finish);

	}

	public DataObject show(DataObject dataObject) throws Exception
	{
		clearScreen(true, false, true);
		dataObject.addUIObject(new Header("Title.MessageQueue", "screen_name"));
		// The table is built only once per adapter. On later visits, earlier selections are
		// cleared so they do not carry over into a new delete.
		if (table == null)
			createTable();
		else
			table.undoSelections();
		dataObject.addUIObject(searchPanel);
		dataObject.addUIObject(table);
		dataObject.addUIObject(fbShow);
		return dataObject;
	}

	private void createTable() throws Exception
	{
		table = new CollectionTable(QueuedMessage.class, getMessages(loginHelper), Constants.NUMBEROFTABLEROWS);
		table.setName(PAGE);
		table.setIgnoreContext(Boolean.TRUE);
		table.setColumnNames(NAMES);
		table.setColumnLabels(LABELS);
		table.setColumnLabelsEditable(((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
		table.orderByColumn(NAMES[0]);
		table.setColumnSizes(SIZES);
		table.setDescending(true);
		table.setSortable(true);
		table.setMultipleSelectable();

		// Delete goes on each row's menu, while refresh and delete-all go on the header menu. The
		// row action is cleared after the menus are built.
		TableHelper.createMenu(table, headerActions, rowActions);
		table.setRowAction(null);

		searchPanel = table.createSearch(NAMES, LABELS);
		searchPanel.setCSSClass("headerpanel");

		table.reload();
	}

	private List<?> getMessages(LoginHelper loginHelper) throws Exception
	{
		List<QueuedMessage> result = new ArrayList<QueuedMessage>();

		AS400Enhanced as400 = loginHelper.getAs400();
		// The queue path puts the user name into the IFS form of the QUSRSYS library; for example,
		// user ABC gives /QSYS.LIB/QUSRSYS.LIB/ABC.MSGQ. The queue is stored in a field because
		// delete and deleteAll remove messages through it.
		messageQueue = new MessageQueue(as400, "/QSYS.LIB/QUSRSYS.LIB/" + loginHelper.getUser() + ".MSGQ");
		// Every message is copied into a list for the table; an empty queue gives an empty table.
		Enumeration<?> jobs = messageQueue.getMessages();
		while (jobs.hasMoreElements())
		{
			QueuedMessage queuedMessage = (QueuedMessage) jobs.nextElement();
			result.add(queuedMessage);
		}
		return result;
	}

	public DataObject refresh(DataObject dataObject) throws Exception
	{
		// Setting table to null forces show to rebuild it, which reads the queue again.
		table = null;
		return show(dataObject);
	}

	public DataObject confirmDeleteAll(DataObject dataObject) throws Exception
	{
		// The dialog's action routes to deleteAll on this page. The dialog is kept in confirm so
		// that deleteAll can take it off the screen.
		confirm = new Dialog(new Message("remove_all?", "confirm"),
				new Action("").setAdapter(PAGE).setMethod("deleteAll"));
		dataObject.addUIObject(confirm);
		return dataObject;
	}

	public DataObject deleteAll(DataObject dataObject) throws Exception
	{
		dataObject.getScreen().removeUIObject(confirm, false);
		// Only an answer of exactly "true" clears the queue. Any other answer, including null,
		// leaves the queue untouched and returns without rebuilding the table.
		if ("true".equals(dataObject.getDialogAnswer()))
		{
			messageQueue.remove();
			return refresh(dataObject);
		}
		return dataObject;
	}

	public DataObject confirmDelete(DataObject dataObject) throws Exception
	{
		// The selection is read now and stored in messages, because the OK button on the next
		// screen calls delete in a separate request.
		messages = TableHelper.getSelectedItems(table, dataObject);
		
		clearScreen(true, false, true);
		dataObject.addUIObject(new Header("Title.DeleteMessages", "screen_name"));
		dataObject.addUIObject(createConfirmationTable());
		dataObject.addUIObject(fbDelete);
		return dataObject;
	}

	private CollectionTable createConfirmationTable() throws Exception
	{
		// A local table with the same name shows only the chosen messages; it has no menu and is
		// not multi-selectable. An empty selection gives an empty table.
		ArrayList<Object> list = new ArrayList<Object>(messages.length);
		for (int i = 0; i < messages.length; i++)
			list.add(messages[i]);
		CollectionTable table = new CollectionTable(QueuedMessage.class, list, Constants.NUMBEROFTABLEROWS);
		table.setName(PAGE);
		table.setIgnoreContext(Boolean.TRUE);
		table.setColumnNames(NAMES);
		table.setColumnLabels(LABELS);
		table.setColumnLabelsEditable(((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
		table.orderByColumn(NAMES[0]);
		table.setColumnSizes(SIZES);
		table.setSortable(true);
		table.reload();
		return table;
	}

	public DataObject delete(DataObject dataObject) throws Exception
	{
		// Each chosen message is removed by its key, and refresh then reloads the queue so the
		// removed messages drop out of the list. An empty selection removes nothing.
		for (int i = 0; i < messages.length; i++)
		{
			QueuedMessage queuedMessage = (QueuedMessage) messages[i];
			messageQueue.remove(queuedMessage.getKey());
		}
		
		return refresh(dataObject);
	}

	public String getDescription()
	{
		return translate("Process.MessageQueue");
	}

	public String getShortDescription()
	{
		// Unlike getDescription, this returns the key without translating it.
		return "Process.MessageQueue.short";
	}

}
