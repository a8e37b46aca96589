/*
 * Shows a table of file rows of a given type and lets the user upload, download and remove them.
 * Subclasses supply the rows and their creation and removal. The rows' index, naam and file are
 * read through MethodInvoker getters by name, so any row type must offer those. An upload takes
 * two windows, first the file and then its name, after which create stores it under the next free
 * index. Every change sets activePanel to null, so the next main rebuilds the table from fresh
 * data.
 */
package nl.braravel.billing.adapters.applicatiebeheer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nl.braravel.billing.adapters.BillingAdapter;
import nl.braravel.billing.interfaces.ApplicatiebeheerdersNiveau;
import nl.braravel.billing.uiobjects.BillingCloseAction;
import nl.braravel.billing.uiobjects.BillingCollectionTable;
import nl.braravel.billing.uiobjects.BillingWindow;
import nl.braravel.billing.util.MethodInvoker;
import nl.braravel.billing.util.helpers.MimeTypeHelper;
import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FileSelectionField;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UserMessageException;

/**
 * The files of a table of billing (an index, a name and the file): they are added by uploading a
 * file under a name, shown by clicking them (download) and removed.
 */
public abstract class BestandenAdapter extends BillingAdapter implements ApplicatiebeheerdersNiveau {

	private static final long serialVersionUID = 1L;

	/**
	 * This is the class of the row objects shown in the table.
	 */
	private final Class type;
	private final String textCodeSingle;
	private final String textCodeMultiple;

	protected BestandenAdapter(DataObject dataObject, Class type, String textCodeSingle, String textCodeMultiple) throws Exception {
		super(dataObject);
		this.type = type;
		this.textCodeSingle = textCodeSingle;
		this.textCodeMultiple = textCodeMultiple;
	}

	/**
	 * The panel is cached between requests until a change clears it.
	 */
	public DataObject main(DataObject dataObject) throws Exception {
		clearScreen(true, false);
		if (activePanel == null) {
			activePanel = getBestandenPanel();
		}
		dataObject.addUIObject(activePanel);
		return dataObject;
	}

	private Panel getBestandenPanel() throws Exception {
		Panel panel = new Panel();
		panel.addUIObject(new Header(getAdapterName(), "screen_name"));

		// getBestanden is read once each time the table is built.
		final BillingCollectionTable table = new BillingCollectionTable(type, getBestanden(), 25);
		table.setName(textCodeMultiple);
		table.setColumnNames(new String[] { "index", "naam" });
		table.setColumnSizes(new short[] { 50, 400 });
		table.setMultipleSelect(true);
		table.setTextCodeSingleObject(textCodeSingle);
		table.setTextCodeMultipleObjects(textCodeMultiple);
		// A row click first stores the clicked row under "bestand" on this action. downloadBestand
		// then reads it back through getExecutedActionObject.
		table.setRowAction(new Action("", this, "downloadBestand") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				putObject("bestand", CommonTable.getClickedTableRowObject(dataObject));
				return false;
			}
		}.setIsDownloadAction(true));
		table.reload();
		panel.addUIObject(table);

		FloatBar floatBar = new FloatBar();
		floatBar.addAction(new Action("importeren") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				dataObject.addUIObject(getUploadWindow());
				return true;
			}
		}.setIcon("page_white_get.png"));
		// The user is asked for confirmation first. An empty selection raises a user message
		// before anything is deleted. After the deletes, clearing the panel lets the named main
		// rebuild the table.
		floatBar.addAction(new Action("verwijderen", this, "main") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				ArrayList selected = table.getSelectedObjects();
				if (selected.isEmpty()) {
					throw new UserMessageException("msg-geen-bestand-geselecteerd");
				}
				for (Iterator iterator = selected.iterator(); iterator.hasNext();) {
					delete(iterator.next());
				}
				activePanel = null;
				return false;
			}
		}.setIcon("delete.png").setConfirmationMessage("question-are-you-sure"));
		floatBar.addAction(new BillingCloseAction(this));
		panel.addUIObject(floatBar);
		return panel;
	}

	/**
	 * A window in which a file is chosen; OK asks its name, under which it is stored with the next
	 * index.
	 */
	private BillingWindow getUploadWindow() {
		final BillingWindow window = new BillingWindow("importeren");
		final FileSelectionField file = new FileSelectionField("file", 40);
		file.setMandatory(true);
		FloatBar bar = new FloatBar();
		bar.addAction(new Action("button-ok") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				// Empty content is refused while the file window is still open, so the user can
				// choose again.
				byte[] content = file.getFileContent(dataObject);
				if (content == null || content.length == 0) {
					throw new UserMessageException("msg-no-data-uploaded");
				}
				window.closeWindow(dataObject);
				// The bytes travel to the name window through its closure and are not stored
				// anywhere yet.
				dataObject.addUIObject(getNaamWindow(content));
				return true;
			}
		}.setIcon("tick.png").setDefault(true).setValidationEnabled(true));
		bar.addAction(getCancelAction(window));
		window.add(file);
		window.add(bar);
		return window;
	}

	private BillingWindow getNaamWindow(final byte[] content) {
		final BillingWindow window = new BillingWindow("importeren");
		// The name is mandatory and at most 30 characters long; it is trimmed before storing.
		final Field naam = (Field) new Field("name", "text", "naam").setLength(30).setMaxLength(30).setMandatory(true);
		FloatBar bar = new FloatBar();
		bar.addAction(new Action("button-ok", this, "main") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				// The index is worked out when OK is pressed, from the files as they are then; for
				// example, indexes 1, 2 and 5 give 6.
				create(getNewIndex(), naam.getValue().trim(), content);
				window.closeWindow(dataObject);
				activePanel = null;
				return false;
			}
		}.setIcon("tick.png").setDefault(true).setValidationEnabled(true));
		bar.addAction(getCancelAction(window));
		window.add(naam);
		window.add(bar);
		return window;
	}

	/**
	 * Closes only the window it is given and leaves the table panel as it is.
	 */
	private static Action getCancelAction(final BillingWindow window) {
		return new Action("button-cancel") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				window.closeWindow(dataObject);
				return true;
			}
		}.setIcon("cancel.png");
	}

	/**
	 * One more than the highest index in use.
	 */
	private int getNewIndex() throws Exception {
		// Starting at 0 gives index 1 when there are no files yet; each row's index getter must
		// return an Integer.
		int index = 0;
		for (Iterator iterator = getBestanden().iterator(); iterator.hasNext();) {
			index = Math.max(index, ((Integer) MethodInvoker.invokeGetter(iterator.next(), "index")).intValue());
		}
		return index + 1;
	}

	/**
	 * Sends the file that was clicked.
	 */
	public DataObject downloadBestand(DataObject dataObject) throws Exception {
		Object bestand = dataObject.getExecutedActionObject().getObject("bestand");
		// With no row object on the action, the table is shown again instead.
		if (bestand == null) {
			return main(dataObject);
		}
		// The trimmed name serves both to work out the MIME type, together with the bytes, and as
		// the save-as file name.
		String naam = ((String) MethodInvoker.invokeGetter(bestand, "naam")).trim();
		byte[] file = (byte[]) MethodInvoker.invokeGetter(bestand, "file");
		BinaryObject binaryObject = new BinaryObject(file, new MimeTypeHelper().getMimeType(file, naam), dataObject);
		binaryObject.openSaveAsDialog(naam);
		return binaryObject;
	}

	/**
	 * Supplies both the table rows and the base for getNewIndex.
	 */
	protected abstract Collection getBestanden() throws Exception;

	/**
	 * Receives the next free index, the trimmed name and content that is never empty.
	 */
	protected abstract void create(int index, String naam, byte[] file) throws Exception;

	/**
	 * Is called once for each selected row object.
	 */
	protected abstract void delete(Object bestand) throws Exception;

	/**
	 * Dropping the panel makes the next main rebuild the table.
	 */
	public void close() throws Exception {
		activePanel = null;
	}
}
