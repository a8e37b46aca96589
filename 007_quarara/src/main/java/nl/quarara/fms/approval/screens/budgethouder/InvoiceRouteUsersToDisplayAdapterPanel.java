/*
 * Builds an invoice approval panel that lists the users an invoice's route went to, shows an icon
 * for each user's status, and opens an information window for users who sent the invoice back.
 * Each constructor stores invoice fields and calls buildScreen. buildScreen creates the table,
 * loads the collection through a custom data reader, then adds the button bar and, if the reader
 * captured a forwarded entry, a block with that entry's date, sender and text. The reader and the
 * row hook write shared panel fields (doorstuurRouteUserTo and showDetailsButton), which
 * buildScreen checks afterwards. Info windows walk an iterator of beans and show one panel at a
 * time.
 */
package nl.quarara.fms.approval.screens.budgethouder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.CommonRow;
import nl.quarara.esp.uiobjects.ContextAction;
import nl.quarara.esp.uiobjects.ContextMenu;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Span;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.esp.util.CursorEntry;
import nl.quarara.esp.util.ObjectDataReader;
import nl.quarara.esp.util.Transformer;
import nl.quarara.fms.approval.adapters.AllToApproveInvoicesDisplayAdapter;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;
import nl.quarara.fms.common.api.bean.RetrieveApprovedInvoiceAllInOneBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceRouteUsersToBean;
import nl.quarara.fms.common.api.meta.RetrieveInvoiceRouteBeanMeta;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSDateAndTimeTransformer;
import nl.quarara.fms.common.util.FMSTextAreaHelper;
import nl.quarara.fms.common.util.SerializableIterator;

public class InvoiceRouteUsersToDisplayAdapterPanel extends ApproveScreenPanel
{	
	static final String	INVOICENUMBER	= "invoiceNumber";

	static final String	RELATION		= "relation";

	/**
	 * Null when the panel was built with a null or empty collection. The actions created in
	 * getRouteUsersToTable read this field when they run, not when they are created.
	 */
	private ExtendedCollectionTable	routeUsersToTable;
	/**
	 * Only postprocesCreatedRow sets this to true, for a created row with status 2, 3 or 4.
	 * buildScreen reads it once to decide whether to add the details button.
	 */
	private boolean showDetailsButton = false;
	
	String	factNr;

	String	relationName;

	String routeCode;
	
	String routeName;
	
	/**
	 * Holds the most recent reader built by getObjectDataReaderForRouteUsersToTable.
	 */
	private CommonObjectDataReader objectDataReaderToApproveTable;
	
	/**
	 * The reader clears this after it reads the first forward status cell. Later rows and page
	 * reloads then leave doorstuurRouteUserTo as it is.
	 */
	protected boolean doorstuurTekstVullen = true;
	
	/**
	 * The bean of the first row whose forward status was read, whatever that status is. When set,
	 * buildScreen shows its forward date, sender and text.
	 */
	protected RetrieveInvoiceRouteUsersToBean doorstuurRouteUserTo;
	
	
	/**
	 * Keeps the invoice's document number and route code. Unlike the other constructor, it adds no
	 * route header and leaves relationName unset.
	 */
	public InvoiceRouteUsersToDisplayAdapterPanel(AllToApproveInvoicesDisplayAdapter adapter, FloatBar buttonBar, RetrieveInvoiceBean bean, Collection routeUsersToCollection) throws Exception
	{
		super(new RetrieveInvoiceRouteBeanMeta());
		
		factNr = bean.getFKKPFaktuurStuknummer().toString(); 
		
		routeCode = bean.getRTTBRouteCode().toString();
		
		buildScreen(adapter, buttonBar, routeUsersToCollection);
	}	
	
	
	/**
	 * Besides the document number, keeps the name and residence text and requests the route header
	 * at width 692 before the screen is built.
	 */
	public InvoiceRouteUsersToDisplayAdapterPanel(AllToApproveInvoicesDisplayAdapter adapter, FloatBar buttonBar, RetrieveApprovedInvoiceAllInOneBean bean, Collection routeUsersToCollection) throws Exception
	{
		super(new RetrieveInvoiceRouteBeanMeta());

		factNr = bean.getFKKPFaktuurStuknummer().toString();

		relationName = bean.getNaamWoonplaats();

		addInvoiceRouteHeader(bean, 692);
		
		buildScreen(adapter, buttonBar, routeUsersToCollection);
	}
	
	private void buildScreen(AllToApproveInvoicesDisplayAdapter adapter, FloatBar buttonBar, Collection routeUsersToCollection) throws Exception {
		// A null or empty collection gives no table at all. The reader is then never asked for a
		// cell, so the forwarded block below stays hidden as well.
		if (routeUsersToCollection != null && routeUsersToCollection.size() > 0)
		{
			routeUsersToTable = getRouteUsersToTable(adapter);

			// A second reader is built here and replaces the first. The table was created with an
			// empty list, so this call supplies the rows and keeps the table's page size of 50.
			routeUsersToTable.setNewCollection(getObjectDataReaderForRouteUsersToTable(adapter), routeUsersToCollection, routeUsersToTable.getPageSize());
		}
		
		// Only rows created by this point can have set the flag, so a sent-back row created later
		// adds no button.
		if(showDetailsButton) {
			buttonBar.addAction(new Action("details", adapter, adapter.getDefaultAction()) {
				
				public boolean execute(DataObject source) throws Exception 
				{
					// No fallback bean is passed, so the button does nothing while no row is
					// selected.
					return executeRouteUserToInfoAction(adapter, source, routeUsersToTable, null);
				}
			}.setDefault(true).setIcon("application_view_detail.png"));
		}
		
		// The table was already added inside getRouteUsersToTable, so the button bar comes after
		// it.
		addUIObject(buttonBar);
		
		if(doorstuurRouteUserTo!=null) {
			ESPGridLayout panelBodyGridLayout = new ESPGridLayout();
			
			String date = FMSDateAndTimeTransformer.getFormattedDateFromDB10Pos(  doorstuurRouteUserTo.getFKDSDatumDoorgestuurd().toString());
			
			Label infoHeader = new Label("");
			infoHeader = new Label("Op " + date + " is deze factuur doorgestuurd door " + doorstuurRouteUserTo.getDOIGebruikerVan() + " met de volgende tekst:");
			Span span = new Span(infoHeader, "smallText");
			panelBodyGridLayout.add(span, 0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			
			TextArea textarea = new TextArea();
			
			panelBodyGridLayout.add(addInputComponent(textarea,true, true), 1, 0, 1, 5, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			
			// FMSTextAreaHelper converts the stored forward text for display with 85 as its width
			// argument. The area itself is 105 long and 6 high.
			textarea.setValueAsString(FMSTextAreaHelper.fromDataBase12xVariabel( doorstuurRouteUserTo.getDOIDoorstuurInfo(), 85));
			
			textarea.setLength(105);
			textarea.setHeight(6);
			
			addUIObject(panelBodyGridLayout);
			}
	}
	
	/**
	 * Creates the table with an empty list and sets up five columns, single selection and a row
	 * action. It then reloads the table, adds it to this panel, stores it in routeUsersToTable and
	 * returns it.
	 */
	private ExtendedCollectionTable getRouteUsersToTable(AllToApproveInvoicesDisplayAdapter adapter) throws Exception
	{
		Transformer imageTransformer = new Transformer()
		{
			
			public Object transform(Object input)
			{
				return (input instanceof Image) ? Boolean.TRUE : Boolean.FALSE;
			}
		};
		

		routeUsersToTable = new ExtendedCollectionTable(getObjectDataReaderForRouteUsersToTable(adapter), new ArrayList(0), 50)
		{

			/**
			 * Makes only sent-back rows selectable and adds their context actions.
			 */
			protected void postprocesCreatedRow(TableRow createdRow) throws Exception
			{
				RetrieveInvoiceRouteUsersToBean commonRouteUsersToBean = (RetrieveInvoiceRouteUsersToBean) createdRow.getObject();		

				// Rows that are not sent back, such as status 1 or 6, cannot be selected. Only
				// sent-back rows can reach the details button through the selection.
				if(!isTerugGestuurd(commonRouteUsersToBean)) {
					createdRow.setSelectable(false);
				} else {
					showDetailsButton = true;
				}
				
				// Called for every row; the helper adds a menu item only for sent-back rows.
				appendrouteUsersToTableRowContextActions(adapter, createdRow);

			}

			/**
			 * Does nothing extra.
			 */		
			protected void preprocesRestoreRowFromMemory(TableRow createdRow) throws Exception
			{
				super.preprocesRestoreRowFromMemory(createdRow);
			}		
		};
		
		// Column names and displayed columns use the same five bean keys. The reader draws the
		// third key as an icon, hence its empty label and width of 20.
		routeUsersToTable.setColumnNames(new String[]{"fKDSGebrDoorgestuurd", "gebruikerNaam", "fKDSDoorgestuurd", "fKDSDatumDoorgestuurd", "dOIDatum" });
		routeUsersToTable.setColumnsToDisplay(new String[] { "fKDSGebrDoorgestuurd", "gebruikerNaam", "fKDSDoorgestuurd", "fKDSDatumDoorgestuurd", "dOIDatum" });
		routeUsersToTable.setColumnLabels(new String[] { "user-capital", "username", "", "date-send" , "date-send-back"});
		routeUsersToTable.setColumnSizes(new short[] { 120, 200, 20, 98 , 98});
		// Only the two date columns get the date transformer, both for display and for keys.
		routeUsersToTable.setDisplayTransformers(new Transformer[]{null, null, null, FMSDateAndTimeTransformer.getInstance(), FMSDateAndTimeTransformer.getInstance()});
		routeUsersToTable.setKeyTransformers(new Transformer[]{null, null, null, FMSDateAndTimeTransformer.getInstance(), FMSDateAndTimeTransformer.getInstance()});

			
		routeUsersToTable.setColumnTypes(new String[] { "text", "text", "text", "text", "text" });
		
		routeUsersToTable.setColumnTooltipCodes(new String[]{null, null,"indication-forwarded", null, null});
		
		routeUsersToTable.setHeight(185);
		
		routeUsersToTable.setName("routeUsersToTable");
		routeUsersToTable.setTextCodeMultipleObjects("users");
		routeUsersToTable.setTextCodeSingleObject("users");

		routeUsersToTable.setSingleSelectable();

				routeUsersToTable.setRowAction(new Action("details", adapter, adapter.getDefaultAction()) {
					public boolean execute(DataObject source) throws Exception 
					{
						// Takes the clicked row's bean from the action's object under this key.
						RetrieveInvoiceRouteUsersToBean bean = (RetrieveInvoiceRouteUsersToBean) getObject("jBJCTSTjSQL");
						
						// The row is unselected first, whatever its status.
						unselectRow(routeUsersToTable, bean);
						
						// Rows with status 1 or 6 open nothing. Any other status, including an
						// empty one, adds the info window for that bean.
						if("1".equals(bean.getFKDSDoorgestuurd())||"6".equals(bean.getFKDSDoorgestuurd())) {}
						else 
							source.addUIObject(createRouteUserToInfoWindow(adapter, bean));	
						
						return true;
					}
					
				});
		
		routeUsersToTable.reload();
		
		addUIObject(routeUsersToTable);
		return routeUsersToTable;
	}
	
	/**
	 * Reuses the row's context menu if it has one, otherwise creates and attaches a new one. A
	 * Terugstuurtekst item is added only for sent-back rows.
	 */
	private void appendrouteUsersToTableRowContextActions(AllToApproveInvoicesDisplayAdapter adapter, TableRow newRow) throws Exception {
		ContextMenu menu = newRow.getContextMenu();
		
		if (menu == null)
		{
			menu = new ContextMenu();
			newRow.setContextMenu(menu);
		}
		
		RetrieveInvoiceRouteUsersToBean commonRouteUsersToBean = (RetrieveInvoiceRouteUsersToBean) newRow.getObject();
		
		if(isTerugGestuurd(commonRouteUsersToBean)) {
			ContextAction action = new AllToApproveInvoicesDisplayAdapter.RowContextAction("Terugstuurtekst", ContextAction.TARGET_ROW)
			{
				public boolean execute(DataObject source) throws Exception
				{		
					CommonRow row = (CommonRow) getContextedUIObject();
					// The item uses the bean captured when the row was created and opens its info
					// window without changing the selection.
					source.addUIObject(createRouteUserToInfoWindow(adapter, commonRouteUsersToBean));
					return true;
				}
			};		
			menu.addContextMenuItem(action);
		}
		
		
	}
	
	private ObjectDataReader getObjectDataReaderForRouteUsersToTable(AllToApproveInvoicesDisplayAdapter adapter) throws Exception
	{
		// Every call builds a new reader and replaces this panel's one. This method is called both
		// while creating the table and when loading the collection.
		objectDataReaderToApproveTable = new CommonObjectDataReader(RetrieveInvoiceRouteUsersToBean.class)
		{
			
			/**
			 * Shows an icon for the forward status column; other columns are read as usual.
			 */
			public Object getValue(Object obj, String key) throws Exception
			{
				if ("fKDSDoorgestuurd".equals(key))
				{
					RetrieveInvoiceRouteUsersToBean bean = (RetrieveInvoiceRouteUsersToBean) obj;
					// The flag lives on the panel, not on the reader. A second reader therefore
					// never captures again, and the captured bean is the first one read, whatever
					// its status.
					if(doorstuurTekstVullen) {
						doorstuurRouteUserTo = bean;
						doorstuurTekstVullen = false;
					}
				
						// Status 1 gives a right arrow, 6 a mail icon, 2 a left arrow, 3 a thumb
						// up and 4 a thumb down, all with the 16px row style. For 2, 3 and 4 the
						// first Image argument is the translated prefix followed by the bean's
						// information text.
						if ("1".equals(bean.getFKDSDoorgestuurd()))
						{
							String tooltip = ESPTranslationContext.getTranslationHelper().translate("tekst: ");
							tooltip = tooltip + " " + bean.getDOIInformatietekst();
							Image img = new Image("doorgestuurd", "arrow_right.png");
							img.setCSSClass("img16pxrow");
							return img instanceof Image ? img : null;
						}
						else if ("6".equals(bean.getFKDSDoorgestuurd()))
						{
							Image img = new Image("email_go.png");
							img.setCSSClass("img16pxrow");
							return img instanceof Image ? img : null;
						}
						if ("2".equals(bean.getFKDSDoorgestuurd()))
						{
							String tooltip = ESPTranslationContext.getTranslationHelper().translate("tekst: ");
							tooltip = tooltip + " " + bean.getDOIInformatietekst();
							Image img = new Image(tooltip, "arrow_left.png");
							img.setCSSClass("img16pxrow");
							return img instanceof Image ? img : null;
						}
						else if ("3".equals(bean.getFKDSDoorgestuurd()))
						{
							String tooltip = ESPTranslationContext.getTranslationHelper().translate("tekst: ");
							tooltip = tooltip + " " + bean.getDOIInformatietekst();

							Image img = new Image(tooltip, "thumb_up_back.png");
							img.setCSSClass("img16pxrow");

							return img instanceof Image ? img : null;
						}
						else if ("4".equals(bean.getFKDSDoorgestuurd()))
						{
							String tooltip = ESPTranslationContext.getTranslationHelper().translate("tekst: ");
							tooltip = tooltip + " " + bean.getDOIInformatietekst();

							Image img = new Image(tooltip, "thumb_down_back.png");
							img.setCSSClass("img16pxrow");

							// Only the status 4 icon gets a click action. It unselects the bean's
							// row and opens the info window for that bean.
							img.addAction(new AllToApproveInvoicesDisplayAdapter.RowContextAction(adapter, adapter.getDefaultAction()) {

								public boolean execute(DataObject obj) throws Exception 
								{
									
									unselectRow(routeUsersToTable, bean);
									obj.addUIObject(createRouteUserToInfoWindow(adapter, bean));
									return true;
								}
								
								
							});
							return img instanceof Image ? img : null;
						}
						
						// Any other status, including null, gives an empty cell.
						return "";
					
					
				}
				else
				{
					return super.getValue(obj, key);
				}
				
			}
		};
		
		return objectDataReaderToApproveTable;
	}
	
	/**
	 * Shows the selected beans one by one in an info window, falling back to the given bean when
	 * nothing is selected. With no selection and a null bean, as from the details button, it adds
	 * nothing and still returns true.
	 */
	private boolean executeRouteUserToInfoAction(AllToApproveInvoicesDisplayAdapter adapter, DataObject sourceContainer, CollectionTable validSet, RetrieveInvoiceRouteUsersToBean bean)
		throws Exception
	{
		ArrayList selectedRows = validSet.getSelectedObjects();
		
		if (selectedRows.size() == 0 && bean != null)
			selectedRows.add(bean);
		else if (selectedRows.size() == 0)
			return true;

		// Used only as the window argument; the iterator still starts at the first element of
		// selectedRows.
		RetrieveInvoiceRouteUsersToBean firstSelectedBean = (RetrieveInvoiceRouteUsersToBean) selectedRows.get(0);

		sourceContainer.addUIObject(createRouteUserToInfoWindow(selectedRows, adapter, validSet, firstSelectedBean));
		return true;
	}
	
	private Window createRouteUserToInfoWindow(ArrayList selectedRows, AllToApproveInvoicesDisplayAdapter adapter, CollectionTable validSet, final RetrieveInvoiceRouteUsersToBean firstSelectedBean) throws Exception {
		ArrayList collection = new ArrayList(1);
		collection.add(firstSelectedBean);
		// AutoUnselectIterator unselects each bean in validSet as its panel is built.
		Iterator iterator = new AutoUnselectIterator(new SerializableIterator(selectedRows), validSet);
		return createRouteUserToInfoWindow(adapter, iterator);
	}
	
	/**
	 * The iterator holds a single bean, so no next button is added and no selection changes.
	 */
	private Window createRouteUserToInfoWindow(AllToApproveInvoicesDisplayAdapter adapter, final RetrieveInvoiceRouteUsersToBean firstSelectedBean) throws Exception {
		ArrayList collection = new ArrayList(1);
		collection.add(firstSelectedBean);
		Iterator iterator = new SerializableIterator(collection);
		return createRouteUserToInfoWindow(adapter, iterator);
	}
	
	/**
	 * Wraps the first panel in a window titled through the approval-information language code and
	 * placed 20% from the top and left.
	 */
	private Window createRouteUserToInfoWindow(AllToApproveInvoicesDisplayAdapter adapter, final Iterator iterator) throws Exception
	{
		final Window window = new Window();
		window.setLanguageCode("approval-information");
		window.add(createRouteUserToInfoWindow(adapter, window, iterator));
		window.setTop("20%");
		window.setLeft("20%");
		return window;
	}

	private UserRouteToInfoPanel createRouteUserToInfoWindow(AllToApproveInvoicesDisplayAdapter adapter, final Window window, final Iterator iterator) throws Exception
	{
		// Advances the shared iterator, so an element must remain. Each panel, the first included,
		// takes one.
		final RetrieveInvoiceRouteUsersToBean dataObject = (RetrieveInvoiceRouteUsersToBean) iterator.next();
		
		FloatBar buttons = new FloatBar();
		final UserRouteToInfoPanel panel = new UserRouteToInfoPanel(buttons, dataObject);
		
		buttons.addAction(new Action("back", adapter, adapter.getDefaultAction())
		{
			public boolean execute(DataObject source) throws Exception
			{
				// Back closes the whole window, not just this panel.
				window.closeWindow(source);
				return true;
			}
			
		}.setDefault(true).setIcon("resultset_previous.png"));

		
		if (iterator.hasNext())
		{
			// Reads the following element from the same iterator as a RetrieveInvoiceBean. The
			// next button is added only when that element's getAccordInfoAanwezigJN value is not
			// N.
			RetrieveInvoiceBean nextBean = (RetrieveInvoiceBean) iterator.next();
			
			if (!"N".trim().equals(nextBean.getAccordInfoAanwezigJN()))
				buttons.addAction(new Action("next", adapter, adapter.getDefaultAction())
				{
					public boolean execute(DataObject source) throws Exception
					{
						// Replaces this panel with a new one built from the same iterator, inside
						// the same window.
						window.replaceUIObject(panel, createRouteUserToInfoWindow(adapter, window, iterator));
						return true;
					}					
					
				}.setIcon("resultset_next.png"));
		}
		
			return panel;
	}
	
	private static class ExtendedCollectionTable extends CollectionTable
	{
		public ExtendedCollectionTable(ObjectDataReader objectReader, Collection objectCollection, int pageSize) throws Exception
		{
			super(objectReader, objectCollection, pageSize);

		}

		public ExtendedCollectionTable(Class objectClass, Collection objectCollection, int pageSize) throws Exception
		{
			super(objectClass, objectCollection, pageSize);

		}

		/**
		 * Clears the row reference of the first cursor entry whose row equals the given row. If no
		 * entry matches, nothing changes.
		 */
		public void resetTableRow(TableRow row)
		{
			
            ArrayList contents = getCursor().getContents();
            
            for (int i = 0; i < contents.size(); i++)
			{
                CursorEntry entry = (CursorEntry) contents.get(i);
                TableRow entryRow = entry.getRow();
                
                if (entryRow.equals(row))
				{
					entry.setRow(null);
					break;
                }
            }
    	}
	}
	
	
	protected static void unselectRow(CollectionTable validSet, Object bean) throws Exception
	{
		/*	Unselect bean.  */
		
		validSet.unSelect(bean);
		
		/*	Reload the page so the changed selection is shown.	*/
		
		validSet.reloadPage();
	}
	
	/**
	 * Wraps an iterator and unselects each returned element in the given table, so paging through
	 * info panels clears those rows' selection.
	 */
	protected static class AutoUnselectIterator implements Iterator, Serializable
	{
		private Iterator iterator;
		private CollectionTable table;
		
	    public AutoUnselectIterator(Iterator iterator, CollectionTable table)
	    {
	        this.iterator = iterator;
	        this.table = table;
	    }

	    public final boolean hasNext()
	    {
	        return iterator.hasNext();
	    }

	    public Object next()
	    {
	    	Object value = iterator.next();
	    	try
	    	{
				this.table.unSelect(value);
			}
	    	catch (Exception e)
	    	{
	    		// Iterator.next cannot throw checked exceptions, so a failure from unSelect is
	    		// rethrown wrapped in a RuntimeException. The underlying iterator has already
	    		// advanced by then.
	    		throw new RuntimeException(e);
	    	}
	        return value;
	    }

	    public void remove()
	    {
	        iterator.remove();
	    }
	}
	
	/**
	 * Statuses 2, 3 and 4 count as sent back, while 1, 6, null and any other value do not.
	 * Example: a bean with status "3" returns true.
	 */
	private boolean isTerugGestuurd(final RetrieveInvoiceRouteUsersToBean commonRouteUsersToBean) {
		if ("2".equals(commonRouteUsersToBean.getFKDSDoorgestuurd())||"3".equals(commonRouteUsersToBean.getFKDSDoorgestuurd())||"4".equals(commonRouteUsersToBean.getFKDSDoorgestuurd()))	return true;
		
		return false;
	}
}
