/*
 * Builds an approval screen panel that lists the users an invoice was routed to, with a status
 * icon per row and a pop-up window with the details of a returned entry. Each constructor records
 * invoice data and then calls buildScreen. buildScreen creates the table, fills it through a
 * custom data reader, adds the button bar and, when the reader has captured a forwarded entry,
 * adds a block with its forwarding date, user and text. The reader and the table's row hook share
 * state with buildScreen: doorstuurRouteUserTo is taken from the first row whose status column is
 * read, and showDetailsButton is set by any created row with status 2, 3 or 4. Row clicks, context
 * actions, the status-4 icon and the details button can each open a window through the
 * createRouteUserToInfoWindow overloads, which build a UserRouteToInfoPanel from an iterator.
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
import nl.quarara.fms.approval.adapters.MainAdapter;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;
import nl.quarara.fms.common.api.bean.RetrieveApprovedInvoiceAllInOneBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceRouteUsersToBean;
import nl.quarara.fms.common.api.meta.RetrieveInvoiceRouteBeanMeta;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSDateAndTimeTransformer;
import nl.quarara.fms.common.util.FMSTextAreaHelper;
import nl.quarara.fms.common.util.SerializableIterator;

public class InvoiceRouteUsersToPanel extends ApproveScreenPanel {

    static final String INVOICENUMBER = "invoiceNumber";

    static final String RELATION = "relation";

    /**
     * Assigned in getRouteUsersToTable; it stays null when the constructor received a null or
     * empty collection.
     */
    private ExtendedCollectionTable routeUsersToTable;
    
    /**
     * Set to true by postprocesCreatedRow for a row with status 2, 3 or 4. buildScreen reads it
     * once to decide on the details button, so rows created after that check have no effect on it.
     */
    private boolean showDetailsButton = false;

    String factNr;
	String relationName;
	
	String routeCode;
	String routeName;
	private CommonObjectDataReader objectDataReaderToApproveTable;
	/**
	 * Lets the data reader capture only the first bean whose status column it reads. After that
	 * capture it stays false, so later reads leave doorstuurRouteUserTo unchanged.
	 */
	protected boolean doorstuurTekstVullen = true;
	/**
	 * The first route user whose status column was rendered, whatever its status. When it is
	 * non-null, buildScreen shows its forwarding date, sender and text.
	 */
	protected RetrieveInvoiceRouteUsersToBean doorstuurRouteUserTo;
	
	
    /**
     * Constructor for an open invoice: keeps the invoice number and route code as strings. Both
     * getters must return non-null values, because toString is called on them.
     */
    public InvoiceRouteUsersToPanel(MainAdapter adapter, FloatBar buttonBar, RetrieveInvoiceBean invoice, Collection routeUsersToCollection ) throws Exception {
        super(new RetrieveInvoiceRouteBeanMeta());

        factNr  = invoice.getFKKPFaktuurStuknummer().toString();

		routeCode = invoice.getRTTBRouteCode().toString();

        buildScreen(adapter, buttonBar, routeUsersToCollection);
    }

    /**
     * Constructor for an approved invoice: keeps the invoice number and the name-and-place text,
     * and calls addInvoiceRouteHeader with 692 before building the screen.
     */
    public InvoiceRouteUsersToPanel(MainAdapter adapter, FloatBar buttonBar, RetrieveApprovedInvoiceAllInOneBean invoice, Collection routeUsersToCollection) throws Exception {
        super(new RetrieveInvoiceRouteBeanMeta());

        factNr = invoice.getFKKPFaktuurStuknummer().toString();

        relationName = invoice.getNaamWoonplaats();

        addInvoiceRouteHeader (invoice, 692);

        buildScreen(adapter, buttonBar, routeUsersToCollection);

    }
		

	/**
	 * Order matters here. The table is created and filled before the details-button check and
	 * before doorstuurRouteUserTo is read, because both values are only set while rows are created
	 * or their status column is read.
	 */
	private void buildScreen(final MainAdapter adapter, FloatBar buttonBar, Collection routeUsersToCollection) throws Exception {

        // A null or empty collection leaves the panel without a table, but the button bar is still
        // added.
        if (routeUsersToCollection != null && routeUsersToCollection.size() > 0) {
            
            routeUsersToTable = getRouteUsersToTable(adapter);
            
            // The table was created over an empty list. setNewCollection swaps in the real
            // collection with a fresh data reader and the page size of 50 set at creation.
            routeUsersToTable.setNewCollection(getObjectDataReaderForRouteUsersToTable(adapter), routeUsersToCollection, routeUsersToTable.getPageSize());
            
        }
        
        // This is only true if a row with status 2, 3 or 4 was created during setNewCollection.
        // The button opens the window for the selected row and passes no fallback bean.
        if (showDetailsButton) {
        	buttonBar.addAction(new Action("details", adapter, adapter.getDefaultAction()) {
        	    public boolean execute(DataObject object) throws Exception {
        	        return InvoiceRouteUsersToPanel.this.executeRouteUserToInfoAction(adapter, object, routeUsersToTable,null);
        	    }
        	}.setDefault(true).setIcon("application_view_detail.png"));
        }
        
        addUIObject(buttonBar);
      
        // Non-null once the reader has rendered the status column of any row.
        if (doorstuurRouteUserTo != null) {
        	 
        	ESPGridLayout panelBodyGridLayout = new ESPGridLayout();
        	// The forwarded date is formatted from its 10-position database form. toString is
        	// called on it, so the bean must carry a date.
        	String date = FMSDateAndTimeTransformer.getFormattedDateFromDB10Pos(doorstuurRouteUserTo.getFKDSDatumDoorgestuurd().toString());
        	Label infoHeader = new Label("");
        	infoHeader = new Label("Op "+date+" is deze factuur doorgestuurd door "+doorstuurRouteUserTo.getDOIGebruikerVan() + " met de volgende tekst:");
        	Span span = new Span(infoHeader, "smallText");
        	
        	panelBodyGridLayout.add(span, 0, 1, 1, 1,GRID_FILL_NONE, GRID_ANCHOR_WEST);

        	TextArea textarea = new TextArea();
        	panelBodyGridLayout.add(addInputComponent(textarea, true, true), 1, 0, 1, 5,
        			GRID_FILL_NONE, GRID_ANCHOR_WEST);

        	// The stored forwarding text is converted by FMSTextAreaHelper with 80 as its second
        	// argument, then shown in a text area 95 wide and 6 high.
        	textarea.setValueAsString(FMSTextAreaHelper.fromDataBase12xVariabel(doorstuurRouteUserTo.getDOIDoorstuurInfo(), 80));
        	textarea.setLength(95);
        	textarea.setHeight(6);

        	addUIObject(panelBodyGridLayout);
        	
        }

    }
	
	
    /**
     * Creates the table over an empty list with 50 rows a page, then sets up its five columns,
     * selection and row action. It reloads the table, adds it to the panel, and stores it in
     * routeUsersToTable before returning it.
     */
    private ExtendedCollectionTable getRouteUsersToTable(final MainAdapter adapter) throws Exception {

        Transformer imageTranformer = new Transformer() {
 		
        	public Object transform(Object object) {
 			return new Boolean(object instanceof Image);
 		}
 		
 	};
 		
 	routeUsersToTable = new ExtendedCollectionTable(getObjectDataReaderForRouteUsersToTable(adapter), new ArrayList(0), 50) {
 		
 	    // Runs for each new row. Rows that are not returned (status other than 2, 3 or 4) are made
 	    // unselectable, so only returned rows can feed the details button. Every row gets its
 	    // context menu.
 	    protected void postprocesCreatedRow(TableRow row) throws Exception {
 		     
 	    	RetrieveInvoiceRouteUsersToBean toUser = (RetrieveInvoiceRouteUsersToBean) row.getObject();
  	    	
 	    	if (!isTerugGestuurd(toUser)) {
 		    	row.setSelectable(false);
 		    } else {
 		    	showDetailsButton = true;
 		    }
 		     	
 	    	appendrouteUsersToTableRowContextActions (adapter, row);
 		    
 	    }
 		    
  	    protected void preprocesRestoreRowFromMemory(TableRow row) throws Exception {
  	    	super.preprocesRestoreRowFromMemory(row);
  	    }

 	};

 	// The column arrays below are parallel and must keep the same length and order: user, name,
 	// status icon, date sent, date sent back.
 	routeUsersToTable.setColumnNames(new String[] {
 			"fKDSGebrDoorgestuurd",
 			"gebruikerNaam",
 			"fKDSDoorgestuurd",
 			"fKDSDatumDoorgestuurd",
			"dOIDatum"} );

 	routeUsersToTable.setColumnsToDisplay(new String[] {
			"fKDSGebrDoorgestuurd",
			"gebruikerNaam",
			"fKDSDoorgestuurd",
			"fKDSDatumDoorgestuurd",
			"dOIDatum"} );

 	routeUsersToTable.setColumnLabels(new String[] {
 			"user-capital",
			"username",
			"",
			"date-send",
			"date-send-back"} );
 	
 	// The status column is 20 wide and has an empty label, because getValue renders it as a small
 	// image rather than text.
 	routeUsersToTable.setColumnSizes(new short[] {120, 200, 20, 98, 98});

 	// Only the two date columns get FMSDateAndTimeTransformer, for both display and key values.
 	routeUsersToTable.setDisplayTransformers(new Transformer [] {
 			null,
			null,
 			null,
 			FMSDateAndTimeTransformer.getInstance(),
 			FMSDateAndTimeTransformer.getInstance()});
 	routeUsersToTable.setKeyTransformers    (new Transformer [] {
 			null,
			null,
 			null,
 			FMSDateAndTimeTransformer.getInstance(),
 			FMSDateAndTimeTransformer.getInstance()});
 
 	routeUsersToTable.setColumnTypes(new String [] {
 			"text",
			"text",
 			"text",
 			"text",
 			"text"});

 	routeUsersToTable.setColumnTooltipCodes(new String[] {
 			null,
			null,
 			"indication-forwarded",
 			null,
 			null});

 	routeUsersToTable.setHeight(185);
 	routeUsersToTable.setName("routeUsersToTable");

 	routeUsersToTable.setTextCodeMultipleObjects("users");
 	routeUsersToTable.setTextCodeSingleObject("users");
	// executeRouteUserToInfoAction only uses the first selected object.
	routeUsersToTable.setSingleSelectable(); 	
	// Handle clicks on the table: show the info window for the clicked row
	routeUsersToTable.setRowAction(new Action("details", adapter, adapter.getDefaultAction()) {
	    public boolean execute(DataObject object) throws Exception {
	    	
	    	// Reads the clicked bean through getObject with the key exactly as given, then clears
	    	// the selection that the click made.
	    	RetrieveInvoiceRouteUsersToBean routeUserTo = (RetrieveInvoiceRouteUsersToBean) getObject("jBJCTSTjSQL");
	    	
	    	// when selection was made, this action is performed, so first unselect the row again
	    	unselectRow(routeUsersToTable, routeUserTo);
	    	
            // Status 1 (forwarded) and status 6 open no window. Every other status, including
            // unknown codes, opens the info window for this bean.
            if (!("1".equals(routeUserTo.getFKDSDoorgestuurd())) && !("6".equals(routeUserTo.getFKDSDoorgestuurd()))) {
	    		
            	object.addUIObject(createRouteUserToInfoWindow(adapter,routeUserTo));
            
	        } 
           
            return true;
	    }
	});

 	// The reload renders the still-empty list; the real rows arrive later through setNewCollection
 	// in buildScreen.
 	routeUsersToTable.reload();

 	addUIObject(routeUsersToTable);
 	
 	return routeUsersToTable;
 	
 }

    /**
     * Reuses the row's existing context menu or attaches a new one. It then adds a
     * "Terugstuurtekst" entry only for returned rows, which opens the info window for the bean
     * captured from that row.
     */
    private void appendrouteUsersToTableRowContextActions(final MainAdapter adapter, final TableRow row) throws Exception {

        ContextMenu menu = row.getContextMenu();

        // Add the context menu
        if (menu == null) {

            menu = new ContextMenu();
            row.setContextMenu(menu);
        }

        final RetrieveInvoiceRouteUsersToBean routeUserTo = (RetrieveInvoiceRouteUsersToBean) row.getObject();
        if (this.isTerugGestuurd(routeUserTo)) {

            ContextAction contextAction = new MainAdapter.RowContextAction("Terugstuurtekst", ContextAction.TARGET_ROW) {

                public boolean execute(DataObject object) throws Exception {

                    CommonRow row = (CommonRow) getContextedUIObject();

                    object.addUIObject(createRouteUserToInfoWindow(adapter, routeUserTo));
                    return true;
                }
            };

            menu.addContextMenuItem(contextAction);
        }
    }

	/**
	 * Returned means status code 2, 3 or 4. Because equals is called on the literals, a null
	 * status counts as not returned; for example, "5" or null gives false.
	 */
	private boolean isTerugGestuurd(final RetrieveInvoiceRouteUsersToBean routeUserTo) {
		if ( (!("2".equals(routeUserTo.getFKDSDoorgestuurd()))) &&
			 (!("3".equals(routeUserTo.getFKDSDoorgestuurd()))) &&
			 (!("4".equals(routeUserTo.getFKDSDoorgestuurd()))) ) {
				return false;
		} else {
				return true;
		}
	}
	

	/**
	 * Creates a new reader on each call and also stores it in objectDataReaderToApproveTable, so
	 * the field holds the last one made. buildScreen causes two calls: one when the table is
	 * created and one for setNewCollection.
	 */
	private ObjectDataReader getObjectDataReaderForRouteUsersToTable(final MainAdapter adapter) throws Exception {
	    
	    objectDataReaderToApproveTable = new CommonObjectDataReader(RetrieveInvoiceRouteUsersToBean.class) {
	        
	        public Object getValue(Object object, String key) throws Exception {
	            
	            // Only the status column is computed here. Every other key is read from the bean
	            // by the parent reader.
	            if ("fKDSDoorgestuurd".equals(key)) {
	                final RetrieveInvoiceRouteUsersToBean routeUserTo = ((RetrieveInvoiceRouteUsersToBean) object);
                    
                    // Side effect: the first bean read here becomes doorstuurRouteUserTo, whatever
                    // its status.
                    if (doorstuurTekstVullen) {                    
                    	doorstuurRouteUserTo = routeUserTo;
                        doorstuurTekstVullen = false;
	                }

                    // Maps the status code to an image: 1 is a right arrow, 6 is mail, 2 is a left
                    // arrow, 3 is a thumb up and 4 is a thumb down. Codes 2 to 4 label the image
                    // with the translated "tekst: " plus the info text. Any other code yields an
                    // empty string.
                    if ("1".equals(routeUserTo.getFKDSDoorgestuurd())) {
                        
                        String label = ESPTranslationContext.getTranslationHelper().translate("tekst: ");
                        label = label+" "+routeUserTo.getDOIInformatietekst();
                        Image image = new Image("doorgestuurd", "arrow_right.png");
	                    image.setCSSClass("img16pxrow");
                        // no action for doorgestuurd
                        return (image instanceof Image) ? image: null;
                        
	                } else if ("6".equals(routeUserTo.getFKDSDoorgestuurd())) {
                        
                        Image image = new Image("email_go.png");
	                    image.setCSSClass("img16pxrow");
                        // no action for user not in table
                        return (image instanceof Image) ? image: null;
                        
	                } else if ("2".equals(routeUserTo.getFKDSDoorgestuurd())) {
	                    
	                    String label = ESPTranslationContext.getTranslationHelper().translate("tekst: ");
	                    label = label+" "+routeUserTo.getDOIInformatietekst();
	                    Image image = new Image(label, "arrow_left.png");
	                    image.setCSSClass("img16pxrow");
	                    // no action for return
	                    return (image instanceof Image) ? image: null;
	                    
	                } else if ("3".equals(routeUserTo.getFKDSDoorgestuurd())) {
	                    
	                    String label = ESPTranslationContext.getTranslationHelper().translate("tekst: ");
	                    label = label+" "+routeUserTo.getDOIInformatietekst();
	                    Image image = new Image(label, "thumb_up_back.png");
	                    image.setCSSClass("img16pxrow");
	                    // no action for return
	                    return (image instanceof Image) ? image: null;
	                    
	                } else if ("4".equals(routeUserTo.getFKDSDoorgestuurd())) {
	                    
	                    String label = ESPTranslationContext.getTranslationHelper().translate("tekst: ");
	                    label = label+" "+routeUserTo.getDOIInformatietekst();
	                    Image image = new Image(label, "thumb_down_back.png");
	                    image.setCSSClass("img16pxrow");
	                    // Only the status-4 image gets an action. The action clears the selection
	                    // of its row and opens the info window for that bean.
	                    image.addAction(new MainAdapter.RowContextAction(adapter, adapter.getDefaultAction()) {
	            	       public boolean execute(DataObject object) throws Exception {

	            	    	unselectRow(routeUsersToTable, routeUserTo);
                   	        
	            	    	object.addUIObject(createRouteUserToInfoWindow(adapter,routeUserTo));
                            return true;
	       	             }
				           
					});	    
	        
	                    return (image instanceof Image) ? image: null;
	                    
  	            } else {
	                    return "";
	            }
            	
	            } else {
	                return super.getValue(object, key);	
	            }
	            
	        }
	        
	    };	                    
		return objectDataReaderToApproveTable;
	}
	
    /**
     * Collection table that can detach a table row from its cursor entry.
     */
    private static class ExtendedCollectionTable extends CollectionTable {
        
        public ExtendedCollectionTable(ObjectDataReader objectDataReader, Collection collection, int pageSize) throws Exception {
            super(objectDataReader, collection, pageSize);
        }
        
        public ExtendedCollectionTable(Class collectionEntryType, Collection collection, int pageSize) throws Exception {
            super(collectionEntryType, collection, pageSize);
        }
        
        /**
         * Finds the first cursor entry whose row equals oldRow and detaches it by setting its row
         * to null. Entries after the first match are not checked, and if nothing matches, nothing
         * changes.
         */
        public void resetTableRow(TableRow oldRow) {      	
            ArrayList cursorEntrys = getCursor().getContents();
            for (int i=0;i<cursorEntrys.size();i++) {
                CursorEntry entry = (CursorEntry) cursorEntrys.get(i);
                if (entry.getRow().equals(oldRow)) {
                    entry.setRow(null);
                    break;
                }
            }
        }

    }
    
	
	/**
	 * Shows details for the first selected object. With no selection it falls back to
	 * routeUserTo_param, and with neither it returns true without opening anything.
	 */
	private boolean executeRouteUserToInfoAction(MainAdapter adapter, DataObject object, CollectionTable table, RetrieveInvoiceRouteUsersToBean routeUserTo_param) throws Exception {
        
        ArrayList selected = table.getSelectedObjects();
        // If there is no selection and a route user is given, use that.
        if (selected.size() == 0 && routeUserTo_param != null) {
            selected.add(routeUserTo_param);
        } else if (selected.size() == 0) {
        	// No selection and no route user
        	return true;
        }
        RetrieveInvoiceRouteUsersToBean routeUserTo = (RetrieveInvoiceRouteUsersToBean) selected.get(0);
        // The window walks the whole selection through AutoUnselectIterator, so each bean is
        // unselected in the table as it is shown.
        object.addUIObject(createRouteUserToInfoWindow(selected,adapter,table,routeUserTo));
        
        return true;
	}

    private Window createRouteUserToInfoWindow(ArrayList selected, MainAdapter adapter,CollectionTable table, RetrieveInvoiceRouteUsersToBean routeUserTo) throws Exception {
    	Collection routeUsersToCollection = new ArrayList(1);
        routeUsersToCollection.add(routeUserTo);
        // The selection list drives the window. It is wrapped so that taking each bean from it
        // unselects that bean in table.
        return createRouteUserToInfoWindow(adapter, new AutoUnselectIterator(new SerializableIterator(selected), table));
    }
	    
    /**
     * Single-bean variant: the iterator holds only this bean, so hasNext is false after the first
     * panel and no next action is added.
     */
    private Window createRouteUserToInfoWindow(MainAdapter adapter, RetrieveInvoiceRouteUsersToBean routeUserTo) throws Exception {
    	Collection routeUsersToCollection = new ArrayList(1);
    	routeUsersToCollection.add(routeUserTo);
    	return createRouteUserToInfoWindow(adapter, new SerializableIterator(routeUsersToCollection));
    }
    
    /**
     * The window is positioned 20% from the top and left, uses the "approval-information" language
     * code, and holds the first panel built from the iterator.
     */
    private Window createRouteUserToInfoWindow(MainAdapter adapter, Iterator iterator) throws Exception {
        Window window = new Window();
        window.setLanguageCode("approval-information");
        window.add(createRouteUserToInfoWindow(adapter, window, iterator));
        window.setTop("20%");
        window.setLeft("20%");
        return window;
    }
    
    private UserRouteToInfoPanel createRouteUserToInfoWindow(final MainAdapter adapter, final Window window, final Iterator iterator) throws Exception {
        // Takes one element as the route-user bean to show, so the iterator must not be empty when
        // this runs.
        RetrieveInvoiceRouteUsersToBean userTo = (RetrieveInvoiceRouteUsersToBean) iterator.next();
        FloatBar buttonBar = new FloatBar();
        final UserRouteToInfoPanel panel = new UserRouteToInfoPanel(buttonBar,userTo);
        buttonBar.addAction(new Action("back", adapter, adapter.getDefaultAction()) {
            public boolean execute(DataObject object) throws Exception {
                window.closeWindow(object);
                return true;
            }
        }.setDefault(true).setIcon("resultset_previous.png"));
        // A further element is taken as a RetrieveInvoiceBean, and a next action is added unless
        // its getAccordInfoAanwezigJN is "N". That action replaces this panel with one built from
        // the same iterator, continuing where it stopped.
        if (iterator.hasNext()) {
            RetrieveInvoiceBean nextInvoice = (RetrieveInvoiceBean) iterator.next();
            if (!"N".equals(nextInvoice.getAccordInfoAanwezigJN())) {
                buttonBar.addAction(new Action("next", adapter, adapter.getDefaultAction()) {
                    public boolean execute(DataObject object) throws Exception {
                        window.replaceUIObject(panel, createRouteUserToInfoWindow(adapter, window, iterator));
                        return true;
                    }
                }.setIcon("resultset_next.png"));
            }
        }
        return panel;
    }

    /**
     * Clears the object's selection and then reloads the current page, so the row is drawn again
     * without it.
     */
    protected static void unselectRow(CollectionTable table, Object object) throws Exception {
        table.unSelect(object);
        // make sure that row is redrawn, without the selection
        table.reloadPage();

    }
    
    /**
     * An iterator decorator that unselects each returned object in the given table.
     */
    protected static class AutoUnselectIterator implements Iterator, Serializable { 
        private Iterator iterator;
        private CollectionTable table;
        
        public AutoUnselectIterator(Iterator iterator, CollectionTable table) {
            this.iterator = iterator;
            this.table = table;
        }
        
        public final boolean hasNext() {
            return iterator.hasNext();
        }

        /**
         * Unselects each object as it is handed out. A checked exception from unSelect is rethrown
         * wrapped in a RuntimeException, because Iterator.next cannot declare it.
         */
        public Object next() {
            Object o = iterator.next();
            try {
                table.unSelect(o);
                return o;
            } catch (Exception e) {
                throw new RuntimeException(e);
            } 
        }

        /**
         * Delegates to the wrapped iterator without touching the table selection.
         */
        public void remove() {
            iterator.remove();
        }
    }
  
}
