package nl.quarara.esp.uiobjects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.reporting.DataModel;
import nl.quarara.esp.reporting.itext.PDFListing;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.util.AbstractCursor;
import nl.quarara.esp.util.AbstractCursorManager;
import nl.quarara.esp.util.Cursor;
import nl.quarara.esp.util.CursorEntry;
import nl.quarara.esp.util.ODBCursor;
import nl.quarara.esp.util.TableRowModifier;
import nl.quarara.esp.util.TranslationHelper;

/**
 * Table that pages through the objects supplied by a {@link Cursor} and renders each {@link Object} as a {@link TableRow}. <br> A table is
 * divided into Header, page navigation and Content:<br> - The Header contains the column names of the table. <br> - The page navigation
 * contains the navigation buttons. <br> - The Content shows the rows of the current page of the cursor. <br> The contents can also be
 * exported as CSV or PDF.
 */
public abstract class AbstractTable extends Table {

   private static final String NUMBER_OF_ROWS = "esp-number-of-rows";
   private static final String SELECT_ALL = "esp-select-all";
   private static final String SELECT_NONE = "esp-select-none";
   private static final String REFRESH = "esp-refresh";

   /* Make sure the GridLayoutConstraint constants are accessible for subclasses */
   protected static final String GRID_FILL_NONE = ESPGridLayoutConstraints.GRID_FILL_NONE;
   protected static final String GRID_ANCHOR_WEST = ESPGridLayoutConstraints.GRID_ANCHOR_WEST;
   protected static final String GRID_FILL_HORIZONTAL = ESPGridLayoutConstraints.GRID_FILL_HORIZONTAL;

   protected Cursor cursor = null;
   protected ArrayList storedEntrys = null;
   protected ArrayList rowModifiers = null;
   protected TableHeader _header = null;
   protected ContextMenu _menu = null;
   protected TableRow singleSelectedRow = null;
   protected Object[] selectedObjects = new Object[0];
   private boolean already_selected = false;
   private boolean settingsRetrieved;
   private boolean addSelectAllRowsContextMenuItem = false;
   private boolean addUnSelectAllRowsContextMenuItem = false;
   private boolean addNumberOfRowsContextMenuItem = true;
   private int maxRows = 250;
   int pagesToDisplay = 20;

   /**
    * @param cursor Cursor that supplies the objects of the table.
    */
   public AbstractTable(Cursor cursor) {
      this.cursor = cursor;
   }

   public AbstractTable(Cursor cursor, boolean multipleSelect) {
      setMultipleSelect(multipleSelect);
      this.cursor = cursor;
      // The "number of rows" field must accept the cursor's own page size, so maxRows is raised to
      // at least that size. Only this constructor does this.
      if (cursor instanceof AbstractCursorManager && ((AbstractCursorManager) cursor).getPageSize() > maxRows) {
         maxRows = ((AbstractCursorManager) cursor).getPageSize();
      }
   }

   public AbstractTable(boolean buildTable, Cursor cursor) throws Exception {
      this.cursor = cursor;
      if (buildTable) {
         buildTable();
      }
   }

   public AbstractTable(boolean buildTable, Cursor cursor, boolean multipleSelect) throws Exception {
      setMultipleSelect(multipleSelect);
      this.cursor = cursor;
      if (buildTable) {
         buildTable();
      }
   }

   /**
    * @return the TableHeader for this Table.
    */
   protected abstract TableHeader getTableHeader() throws Exception;

   /**
    * The table must know how to display each object type that is used by this class.
    *
    * @param object The object for which UI must be generated.
    * @return The generated Row for the specified object. Can be null.
    * @throws Exception error
    */
   protected abstract TableRow createTableRow(Object object) throws Exception;

   private TableRow createTableRow_impl(Object object) throws Exception {
      TableRow row = createTableRow(object);
      // createTableRow may return null according to its contract; there is then no row to select.
      if (row != null && isSelectable()) {
         row.setSelectable(true);
         // In single select mode, matching stops once a match has been found through
         // already_selected. In multiple select mode every row is matched against selectedObjects.
         if (!already_selected || !isSingleSelect()) {
            boolean found = false;
            for (int i = 0; i < selectedObjects.length && !found; i++) {
               // The loop ends at the first match. A row whose object matches no entry is left
               // with the unselected state from the last comparison.
               found = selectedObjects[i].equals(object);
               if (found) {
                  already_selected = true;
               }
               row.setSelected(found);
            }
         }
      }
      // Subclass postprocessing runs before the registered modifiers, so the modifiers see its
      // result and can override it.
      postprocesCreatedRow(row);
      if (rowModifiers != null) {
         for (int i = 0; i < rowModifiers.size(); i++) {
            ((TableRowModifier) rowModifiers.get(i)).modify(row);
         }
      }
      return row;
   }

   /**
    * This method can be overridden in subclasses. It is called from createTableRow_impl, and can be used to modify a newly created Tablerow.
    *
    * @param row the row which has just been created
    * @throws Exception
    */
   protected void postprocesCreatedRow(TableRow row) throws Exception {
   }

   /**
    * Uses the key comparison of the cursor when it is an {@link AbstractCursorManager}; otherwise objects are never considered equal.
    *
    * @param first  first object
    * @param second second object
    * @return True if objects are considered equal, false otherwise.
    */
   protected boolean hasSameKey(Object first, Object second) {
      // When the cursor is not an AbstractCursorManager, keys never match, so stored entries are
      // never merged or replaced.
      if (cursor instanceof AbstractCursorManager) {
         return ((AbstractCursorManager) cursor).sameKey(first, second);
      }
      return false;
   }

   public void setContextMenu(ContextMenu menu) {
      _menu = menu;
      super.setContextMenu(menu);
   }

   public ContextMenu getContextMenu() {
      return _menu;
   }

   /**
    * Adds a <code>TableRowModifier</code> to the current <code> AbstractTable</code>. The modifier will be executed directly after creating a
    * new TableRow.
    *
    * @param tableRowModifier the modifier to add.
    */
   public void addTableRowModifier(TableRowModifier tableRowModifier) {
      if (rowModifiers == null) {
         rowModifiers = new ArrayList(1);
      }
      rowModifiers.add(tableRowModifier);
   }

   /**
    * This method can be overridden to do additional processing on a previously created row object, that is reused from an earlier version,
    * retrieved from temporary storage.
    *
    * @param object The object for which UI must be generated.
    * @param row    The TableRow that has just been retrieved from memory.
    * @return The generated Row for the specified object. Can be null.
    * @throws Exception
    */
   protected TableRow preprocesRestoreRowFromMemory(Object object, TableRow row) throws Exception {
      return row;
   }

   /**
    * @param newCursor New cursor to use.
    */
   public void setCursor(Cursor newCursor) throws Exception {
      setCursor(newCursor, false);
   }

   public void setCursor(Cursor newCursor, boolean clear) throws Exception {
      // Unless clear is set, entries of the old cursor that have rows are kept in storage. This
      // lets selections and rows survive when the cursor is replaced.
      if (!clear && cursor != null) {
         addContents(cursor.getContents());
      }
      cursor = newCursor;
      buildTable();
   }

   public Cursor getCursor() {
      return cursor;
   }

   /**
    * Sets the pointer to the next page and builds the table with the new data. If there is no next page, then the current page is rebuilt.
    */
   public void nextPage() throws Exception {
      if (cursor == null) {
         return;
      }
      if (cursor.hasNextPage()) {
         cursor.setPointerToStartPage(cursor.getNextPageNumber().intValue());
      } else {
         cursor.setPointerToStartCurrentPage();
      }
      buildTable();
      // A null scroll offset makes the table open at the top when paging forward.
      setScrollTop(null);
   }

   /**
    * Sets the pointer to the previous page and builds the table with the new data. If there is no previous page, then the current page is
    * rebuilt.
    */
   public void previousPage() throws Exception {
      if (cursor == null) {
         return;
      }
      if (cursor.hasPreviousPage()) {
         cursor.setPointerToStartPage(cursor.getPreviousPageNumber().intValue());
      } else {
         cursor.setPointerToStartCurrentPage();
      }
      buildTable();
      // A very large scroll offset makes the table open at the bottom when paging back, so the
      // user continues from where they left off.
      setScrollTop("10000000");
   }

   /**
    * Sets the pointer to the given page and builds the table with the new data.
    *
    * @param pageNumber the page number to set
    */
   public void setPageNumber(int pageNumber) throws Exception {
      if (cursor == null) {
         return;
      }
      cursor.setPointerToStartPage(pageNumber);
      buildTable();
   }

   /**
    * Sets the pointer to the start of the current page and builds the table with the new data.
    */
   public void reloadPage() throws Exception {
      if (cursor != null) {
         cursor.setPointerToStartCurrentPage();
      }
      buildTable();
   }

   /**
    * Sets the pointer to the start of the page with the given pageNumber and builds the table with the new data.
    *
    * @param pageNumber number of the page to load
    * @throws Exception
    */
   public void reloadPage(int pageNumber) throws Exception {
      if (cursor != null) {
         cursor.setPointerToStartPage(pageNumber);
      }
      buildTable();
   }

   /**
    * Removes the given object from the cursor.
    *
    * @param object The object to remove.
    */
   public void removeObject(Object object) {
      if (cursor != null && object != null) {
         cursor.removeObject(object);
      }
   }

   /**
    * @return a collection for all objects of the table. This implies both the objects in the cursor as the stored objects.
    */
   public Collection getCursorEntrys() {
      return getCursorEntrys(true);
   }

   /**
    * Return a collection determined by the given include param.
    *
    * @param includingStoredEntrys If false, then only the entrys in the cursor are returned. Otherwise both the cursor entrys and stored
    *                              entrys in the abstract table are returned.
    * @return a collection for all objects of the table (cursor and / or storage).
    */
   public Collection getCursorEntrys(boolean includingStoredEntrys) {
      // The list from getContents is extended with the stored entries below. Whether this changes
      // the cursor's own list depends on whether getContents returns a copy.
      ArrayList cursorEntrys = cursor.getContents();
      if (!includingStoredEntrys) {
         return cursorEntrys;
      }

      if (storedEntrys != null) {
         ArrayList stored = new ArrayList(storedEntrys);
         CursorEntry ceX, ceY = null;
         for (int x = 0; x < cursorEntrys.size(); x++) {
            // Stored entries whose key matches an entry in the cursor are dropped, so the cursor's
            // version wins and no object appears twice.
            for (int y = 0; y < stored.size(); y++) {
               ceX = (CursorEntry) cursorEntrys.get(x);
               ceY = (CursorEntry) stored.get(y);
               if (hasSameKey(ceX.getObject(), ceY.getObject())) {
                  // The index is not decremented after the removal, so the element that moves into
                  // position y is not compared against this ceX.
                  stored.remove(y);
               }
            }
         }
         cursorEntrys.addAll(stored);
      }
      return cursorEntrys;
   }

   /**
    * Clears the cursor's contents, the stored entries and the header.
    */
   public void clear() {
      cursor.clear();
      if (storedEntrys != null) {
         storedEntrys.clear();
      }
      _header = null;
   }

   /**
    * Retrieve all rows of this cursor, including the rows of the stored entries.
    *
    * @return A list of TableRow elements that were created by this cursor. These elements can be used to build a specific report.
    */
   public ArrayList getRows() {
      return getRowsFromCursorEntrys(getCursorEntrys(true));
   }

   /**
    * Retrieve all rows (except those hidden) of this cursor. This can be used to e.g. determine which entries of the list have actually be
    * shown to the user on screen.
    *
    * @return A list of TableRow elements that were created by this cursor. These elements can be used to build a specific report.
    */
   public ArrayList getRowsNotHidden() {
      ArrayList rows = getRows();
      ArrayList rowsToBeRemoved = new ArrayList();
      for (Object row1 : rows) {
         TableRow row = (TableRow) row1;
         if (row.isHidden()) {
            rowsToBeRemoved.add(row);
         }
      }
      rows.removeAll(rowsToBeRemoved);
      return rows;
   }

   public ArrayList getCurrentCursorRows() {
      return getRowsFromCursorEntrys(getCursorEntrys(false));
   }

   private ArrayList getRowsFromCursorEntrys(Collection cursorEntrys) {
      ArrayList list = new ArrayList();
      TableRow row = null;
      Iterator rows = cursorEntrys.iterator();
      while (rows.hasNext()) {
         row = ((CursorEntry) rows.next()).getRow();
         if (row != null) {
            list.add(row);
         }
      }
      return list;
   }

   /**
    * Updates the row that corresponds with the given object. All objects in all rows are checked whether the are equal() with the given
    * object param. The first found object will be set as new object for that row.
    *
    * @param object The object to set on the matching row.
    */
   public void updateRow(Object object) {
      Iterator iter = getRows().iterator();
      TableRow row;
      Object obj;
      while (iter.hasNext()) {
         row = (TableRow) iter.next();
         obj = row.getObject();
         // The first row whose object equals the argument gets the new instance. A row whose
         // object is null throws a NullPointerException here.
         if (obj.equals(object)) {
            row.setObject(object);
            break;
         }
      }
   }

   /**
    * @return All selected objects. If table is not selectable, an Exception is thrown.
    */
   public ArrayList getSelectedObjects() throws Exception {
      if (!isSelectable()) {
         throw new Exception("Table is not selectable!");
      }
      ArrayList selectedObjects = new ArrayList();
      CursorEntry entry = null;
      TableRow row = null;
      boolean allowMultipleSelect = getMultipleSelect();
      Iterator rows = getCursorEntrys().iterator();
      while (rows.hasNext()) {
         entry = (CursorEntry) rows.next();
         row = entry.getRow();
         if (row != null && row.isSelected()) {
            // A single select table holding more than one selected row, for example after
            // restoring stored entries, throws instead of returning the first of them.
            if (!allowMultipleSelect && selectedObjects.size() > 0) {
               throw new Exception("Multiple selection not allowed");
            }
            selectedObjects.add(entry.getObject());
         }
      }
      return selectedObjects;
   }

   /**
    * @return All selected entrys. If table is not selectable, an Exception is thrown.
    */
   public ArrayList getSelectedCursorEntrys() throws Exception {
      if (!isSelectable()) {
         throw new Exception("Table is not selectable!");
      }
      ArrayList selectedEntrys = new ArrayList();
      CursorEntry entry = null;
      TableRow row = null;
      boolean allowMultipleSelect = getMultipleSelect();
      Iterator rows = getCursorEntrys().iterator();
      while (rows.hasNext()) {
         entry = (CursorEntry) rows.next();
         row = entry.getRow();
         if (row != null && row.isSelected()) {
            if (!allowMultipleSelect && selectedEntrys.size() > 0) {
               throw new Exception("Multiple selection not allowed");
            }
            selectedEntrys.add(entry);
         }
      }
      return selectedEntrys;
   }

   /**
    * Return the first selected Object, used when SingleSelect is checked. If table is not selectable, an Exception is thrown.
    */
   public Object getFirstSelectedObject() throws Exception {
      if (!isSelectable()) {
         throw new Exception("Table is not selectable!");
      }
      CursorEntry entry = null;
      TableRow row = null;
      Iterator rows = getCursorEntrys().iterator();
      while (rows.hasNext()) {
         entry = (CursorEntry) rows.next();
         row = entry.getRow();
         if (row != null && row.isSelected()) {
            return entry.getObject();
         }
      }
      return null;
   }

   /**
    * Makes sure no rows in the table are selected. If table is not selectable, an Exception is thrown.
    */
   public void undoSelections() throws Exception {
      // The selectAll flag is cleared even when the exception below is thrown.
      selectAll = false;
      if (!isSelectable()) {
         throw new Exception("Table is not selectable!");
      }
      TableRow row = null;
      CursorEntry entry = null;
      Iterator rows = getCursorEntrys().iterator();
      while (rows.hasNext()) {
         entry = (CursorEntry) rows.next();
         row = entry.getRow();
         if (row != null && row.isSelected()) {
            row.setSelected(false);
         }
      }
   }

   /**
    * @return the number of selected rows; at most 1 for a single select table. If table is not selectable, 0 is returned.
    */
   public int countSelectedRows() throws Exception {
      if (!isSelectable()) {
         return 0;
      }
      int count = 0;
      TableRow row = null;
      // storedEntrys may be null; it is skipped below.
      ArrayList[] cursorEntrys = new ArrayList[] { cursor.getContents(), storedEntrys };
      for (int x = 0; x < cursorEntrys.length; x++) {
         if (cursorEntrys[x] == null) {
            continue;
         }
         for (int i = 0; i < cursorEntrys[x].size(); i++) {
            row = ((CursorEntry) cursorEntrys[x].get(i)).getRow();
            if (row != null && row.isSelected()) {
               count++;
               // In single select mode counting stops at the first selected row, so the result is
               // 0 or 1.
               if (count == 1 && isSingleSelect()) {
                  return count;
               }
            }
         }
      }
      return count;
   }

   /**
    * Sets a selected row to non-selected.
    */
   public void unSelect(Object o) throws Exception {
      if (o == null) {
         return;
      }
      if (!isSelectable()) {
         throw new Exception("Table is not selectable!");
      }
      TableRow row = null;
      CursorEntry entry = null;
      Iterator rows = getCursorEntrys().iterator();
      while (rows.hasNext()) {
         entry = (CursorEntry) rows.next();
         if (o.equals(entry.getObject())) {
            row = entry.getRow();
            if (row != null && row.isSelected()) {
               row.setSelected(false);
            }
         }
      }
   }

   public void setFirstPage() throws Exception {
      // The local variable shadows the field, but it is the same cursor. Each previousPage call
      // rebuilds the whole table, so this costs one rebuild per page.
      Cursor cursor = getCursor();
      while (cursor.hasPreviousPage()) {
         previousPage();
      }
   }

   public void setLastPage() throws Exception {
      Cursor cursor = getCursor();
      while (cursor.hasNextPage()) {
         nextPage();
      }
   }

   /**
    * @param includeHeader True: first row contains tableheader
    * @param includeSelect True: first column contains checkboxes
    * @param fromStart     True: get data from first page
    * @param toEnd         True: get data to last page
    * @return {@link String} based data with optional tableheader in first row
    * @throws Exception If an exception occurs.
    */
   public String[][] getTableData(boolean includeHeader, boolean includeSelect, boolean fromStart, boolean toEnd) throws Exception {
      return getData(includeHeader, includeSelect, getCursorContents(fromStart, toEnd));
   }

   /**
    * @param includeHeader True: first row contains tableheader
    * @param includeSelect True: first column contains checkboxes
    * @return {@link String} based data of the current page of this cursor
    * @throws Exception If an exception occurs.
    */
   public String[][] getTableDataCurrentPage(boolean includeHeader, boolean includeSelect) throws Exception {
      return getData(includeHeader, includeSelect, cursor.getContentsCurrentPage());
   }

   /**
    * @param includeHeader   True: first row contains tableheader
    * @param includeSelect   True: first column contains checkboxes
    * @param cursorEntrys An ArrayList reference containing all cursorentries to retrieve
    * @return {@link String} based data with optional tableheader in first row
    * @throws Exception If an exception occurs.
    */
   private String[][] getData(boolean includeHeader, boolean includeSelect, ArrayList cursorEntrys) throws Exception {
      ArrayList headerFieldList = getTableHeaderFieldsAccordingToColumnSequence();
      TableHeaderField[] headerFields = (TableHeaderField[]) headerFieldList.toArray(new TableHeaderField[headerFieldList.size()]);
      int x = includeHeader ? 1 : 0;
      // When select checkboxes are excluded, the first column is skipped, because for a selectable
      // table it holds the checkbox. The width shrinks by one to match.
      int y = !includeSelect && isSelectable() ? 1 : 0;
      int height = cursorEntrys.size() + x;
      int width = headerFields.length - y;
      CursorEntry entry;
      String[][] result = new String[height][width];
      TableRow row;
      ArrayList data;
      if (includeHeader) {
         for (int i = y; i < headerFields.length; i++) {
            result[0][i - y] = getHeader(headerFields[i]);
         }
      }
      for (int i = 0; i < cursorEntrys.size(); i++) {
         entry = (CursorEntry) cursorEntrys.get(i);
         row = entry.getRow();
         if (row == null) {
            // Rows that were never shown are created only for the export and are not stored on the
            // entry; an object without a row leaves its line of the result empty.
            row = createTableRow_impl(entry.getObject());
            if (row == null) {
               continue;
            }
            if (isSelectable()) {
               row.setSelectable(true);
            }
         }
         data = getTableRowUIObjectsAccordingToColumnSequence(row);
         int n = 0;
         // n < width stops rows that have more UI objects than header fields from writing past the
         // array.
         for (int j = y; j < data.size() && n < width; j++) {
            result[i + x][n++] = getColumnData(data.get(j));
         }
      }
      return result;
   }

   /**
    * @param includeHeader True: first row contains tableheader
    * @param includeSelect True: first column contains checkboxes
    * @return CSV rendered table data based on table that will be rendered
    * @throws Exception If an exception occurs.
    */
   public byte[] getCSV(boolean includeHeader, boolean includeSelect, boolean fromStart, boolean toEnd) throws Exception {
      return getCSV(includeHeader, includeSelect, getCursorContents(fromStart, toEnd));
   }

   /**
    * @param includeHeader True: first row contains tableheader
    * @param includeSelect True: first column contains checkboxes
    * @return CSV rendered table data based on current page of this cursor
    * @throws Exception If an exception occurs.
    */
   public byte[] getCSVCurrentPage(boolean includeHeader, boolean includeSelect) throws Exception {
      return getCSV(includeHeader, includeSelect, cursor.getContentsCurrentPage());
   }

   /**
    * @param includeHeader True: first row contains tableheader
    * @param includeSelect True: first column contains checkboxes
    * @return CSV rendered {@link String} based data with optional tableheader in first row
    * @throws Exception If an exception occurs.
    */
   private byte[] getCSV(boolean includeHeader, boolean includeSelect, ArrayList cursorEntrys) throws Exception {
      ArrayList headerFieldList = getTableHeaderFieldsAccordingToColumnSequence();
      TableHeaderField[] headerFields = (TableHeaderField[]) headerFieldList.toArray(new TableHeaderField[headerFieldList.size()]);
      int y = !includeSelect && isSelectable() ? 1 : 0;
      int width = headerFields.length - y;
      CursorEntry entry;
      StringBuffer result = new StringBuffer(256);
      TableRow row;
      ArrayList data;
      if (includeHeader) {
         for (int i = y; i < headerFields.length; i++) {
            String header = getHeader(headerFields[i]);
            // Headers starting with "-" or "+" are prefixed with a quote; data cells are
            // neutralised in appendCSVData.
            if (header.startsWith("-") || header.startsWith("+")) {
               // prefix with a quote so a spreadsheet does not interpret the header as a formula
               result.append("'");
            }
            result.append(header);
            result.append(";");
         }
         result.append("\n");

         // An empty row of separators follows the header.
         for (int i = y; i < headerFields.length; i++) {
            result.append(";");
         }
         result.append("\n");
      }
      for (int i = 0; i < cursorEntrys.size(); i++) {
         entry = (CursorEntry) cursorEntrys.get(i);
         row = entry.getRow();
         if (row == null) {
            row = createTableRow_impl(entry.getObject());
            if (row == null) {
               continue;
            }
            if (isSelectable()) {
               row.setSelectable(true);
            }
         }
         data = getTableRowUIObjectsAccordingToColumnSequence(row);
         int n = 0;
         for (int j = y; j < data.size() && n < width; j++) {
            appendCSVData(getColumnData(data.get(j)), result);
            result.append(";");
         }
         result.append("\n");
      }
      // The bytes use the platform's default charset, and no explicit encoding is given.
      return result.toString().getBytes();
   }

   /**
    * Append value to the given {@link StringBuffer} taking care of possible necessary quotes around the value if it contained a ;
    */
   private static void appendCSVData(String value, StringBuffer sb) {
      // prefix with a quote so a spreadsheet does not interpret the value as a formula; a plain
      // number such as -12,50 stays a number
      if (value.length() > 0 && "=+-@".indexOf(value.charAt(0)) >= 0 && !value.matches("[-+][0-9.,]+")) {
         value = "'" + value;
      }
      // Only values containing the ";" separator are quoted. Inside quotes each embedded quote is
      // doubled: a;b"c becomes "a;b""c".
      if (value.indexOf(";") != -1) {
         sb.append('"');

         if (value.indexOf("\"") != -1) {
            // the limit -1 keeps trailing empty strings, so a quote at the end of the value stays:
            // x;y" becomes "x;y""".
            String[] split = value.split("\"", -1);
            for (int i = 0; i < split.length; i++) {
               sb.append(split[i]);
               if (i != split.length - 1) {
                  sb.append("\"\"");
               }
            }
         } else {
            sb.append(value);
         }

         sb.append('"');
      } else {
         sb.append(value);
      }
   }

   /**
    * Get the current page as PDF without any optional values.
    *
    * @param title of document
    * @return PDF rendered current page of this cursor
    * @throws Exception If an exception occurs.
    */
   public byte[] getCurrentPageAsPDF(String title) throws Exception {
      return getPDF(true, true, false, cursor.getContentsCurrentPage(), title, null);
   }

   /**
    * Get the current page as PDF with option to include the selection page.
    *
    * @param includeSelectionPage true if the selection page should be included
    * @param title of document to include
    * @return PDF rendered current page of this cursor
    * @throws Exception If an exception occurs.
    */
   public byte[] getCurrentPageAsPDF(boolean includeSelectionPage, String title) throws Exception {
      return getPDF(includeSelectionPage, true, false, cursor.getContentsCurrentPage(), title, null);
   }

   /**
    * Get the current page as PDF with option to include header and selectcolumn.
    *
    * @param includeHeader True: first row contains header
    * @param includeSelect True: first column contains checkboxes
    *
    * @param title of document
    * @return PDF rendered current page of this cursor
    * @throws Exception If an exception occurs.
    */
   public byte[] getCurrentPageAsPDF(boolean includeHeader, boolean includeSelect, String title) throws Exception {
      return getPDF(true, includeHeader, includeSelect, cursor.getContentsCurrentPage(), title, null);
   }

   /**
    * Get the current page as PDF with all options specified.
    *
    * @param includeSelectionPage true, if the selection page should be included
    * @param includeHeader        True: first row contains header
    * @param includeSelect        True: first column contains checkboxes
    * @param title                of document
    * @return PDF rendered current page of this cursor
    * @throws Exception If an exception occurs.
    */
   public byte[] getCurrentPageAsPDF(boolean includeSelectionPage, boolean includeHeader, boolean includeSelect, String title) throws Exception {
      return getPDF(includeSelectionPage, includeHeader, includeSelect, cursor.getContentsCurrentPage(), title, null);
   }

   /**
    * Creates a PDF for the current table.
    *
    * @param title of document
    * @return PDF rendered table
    * @throws Exception If an exception occurs.
    */
   public byte[] getPDF(String title) throws Exception {
      return getPDF(true, false, true, true, title, null);
   }

   /**
    * Creates a PDF for the current table.
    *
    * @param includeSelectionPage   If the selection page should be shown.
    * @param title                  of document
    * @return PDF rendered table
    * @throws Exception If an exception occurs.
    */
   public byte[] getPDF(boolean includeSelectionPage, String title) throws Exception {
      return getPDF(includeSelectionPage, true, false, true, true, title, null);
   }

   /**
    * Create a PDF version of the table, that cursor is currently working on.
    *
    * @param includeHeader          True: first row contains header.
    * @param includeSelect          True: first column contains checkboxes.
    * @param fromStart              True: get data from first page.
    * @param toEnd                  True: get data to last page.
    * @param title                  of document
    * @param selectionPageMessage   The text shown on the selection page
    * @return PDF rendered table data based
    * @throws Exception If an exception occurs.
    */
   public byte[] getPDF(boolean includeHeader, boolean includeSelect, boolean fromStart, boolean toEnd, String title, String selectionPageMessage) throws Exception {
      return getPDF(true, includeHeader, includeSelect, getCursorContents(fromStart, toEnd), title, selectionPageMessage);
   }

   /**
    * Create a PDF version of the table, that cursor is currently working on.
    *
    * @param includeSelectionPage   If the selection page should be shown.
    * @param includeHeader          True: first row contains header.
    * @param includeSelect          True: first column contains checkboxes.
    * @param fromStart              True: get data from first page.
    * @param toEnd                  True: get data to last page.
    * @param title                  of document
    * @param selectionPageMessage   The text shown on the selection page
    * @return PDF rendered table data based
    * @throws Exception If an exception occurs.
    */
   public byte[] getPDF(boolean includeSelectionPage, boolean includeHeader, boolean includeSelect, boolean fromStart, boolean toEnd, String title, String selectionPageMessage) throws Exception {
      return getPDF(includeSelectionPage, includeHeader, includeSelect, getCursorContents(fromStart, toEnd), title, selectionPageMessage);
   }

   /**
    * Create a PDF version of the table, that cursor is currently working on.
    *
    * @param header          True: first row contains header.
    * @param includeSelect          True: first column contains checkboxes.
    * @param cursorEntries A list of entries from which a PDF has to be created
    * @param title                  of document
    * @param selectionPageMessage   The text shown on the selection page
    * @return PDF rendered table data based
    * @throws Exception If an exception occurs.
    */
   protected byte[] getPDF(boolean includeSelectionPage, boolean header, boolean includeSelect, ArrayList cursorEntries, String title, String selectionPageMessage) throws Exception {
      return getPDF(includeSelectionPage, header, includeSelect, cursorEntries, title, selectionPageMessage, false);
   }


   /**
    * Create a PDF version of the table, that cursor is currently working on.
    *
    * @param header          True: first row contains header.
    * @param includeSelect          True: first column contains checkboxes.
    * @param cursorEntrys A list of entries from which a PDF has to be created
    * @param title                  of document
    * @param selectionPageMessage   The text shown on the selection page
    * @param portrait   True if a portrait document should be created.
    * @return PDF rendered table data based
    * @throws Exception If an exception occurs.
    */
   protected byte[] getPDF(boolean includeSelectionPage, boolean header, boolean includeSelect, ArrayList cursorEntrys, String title, String selectionPageMessage, boolean portrait) throws Exception {
      ArrayList headerFieldList = getTableHeaderFieldsAccordingToColumnSequence();
      TableHeaderField[] headerFields = (TableHeaderField[]) headerFieldList.toArray(new TableHeaderField[headerFieldList.size()]);

      int y = !includeSelect && isSelectable() ? 1 : 0;
      int numberOfColumns = headerFields.length - y;
      int[] columnWidths = new int[numberOfColumns];
      String[] headerLabels = header ? new String[numberOfColumns] : null;
      int[] columnTypes = new int[numberOfColumns];
      String type, width;
      for (int i = y; i < headerFields.length; i++) {
         type = headerFields[i].getType();
         // Column type codes handed to PDFListing are 1 for boolean, 2 for number, decimal, date,
         // time and timestamp, and 0 for all others.
         if ("boolean".equals(type)) {
            columnTypes[i - y] = 1;
         } else if ("number".equals(type) || "decimal".equals(type) || "date".equals(type) || "time".equals(type) || "timestamp".equals(type)) {
            columnTypes[i - y] = 2;
         } else {
            columnTypes[i - y] = 0;
         }
         width = headerFields[i].getLength();
         try {
            // A missing or non-numeric header length falls back to a width of 70.
            columnWidths[i - y] = width == null ? 70 : Integer.parseInt(width);
         } catch (Exception e) {
            columnWidths[i - y] = 70;
         }

         if (headerLabels != null) {
            headerLabels[i - y] = getHeader(headerFields[i]);
         }
      }
      final ArrayList entrys = cursorEntrys;
      DataModel model = new DataModel() {
         // Returned rows from the entries come first, then at most one row from getTableRowAsLast,
         // such as a totals row, and then the end.
         int row = -1;
         ArrayList data;
         boolean totalRowDone = false;
         public boolean nextRow() throws Exception {
            row++;
            if (row < entrys.size()) {
               CursorEntry entry = (CursorEntry) entrys.get(row);
               TableRow row = entry.getRow();
               if (row == null) {
                  row = createTableRow_impl(entry.getObject());
                  if (row == null) {
                     return nextRow();
                  }
                  if (isSelectable()) {
                     row.setSelectable(true);
                  }
               }
               data = getTableRowUIObjectsAccordingToColumnSequence(row);
               return true;
            } else {
               // If there is a RowForLast, then add it
               TableRow row = getTableRowAsLast();
               if (row != null && !totalRowDone) {
                  data = getTableRowUIObjectsAccordingToColumnSequence(row);
                  totalRowDone = true;
                  return true;
               } else {
                  return false;
               }
            }
         }
         public Object getColumnValue(int i) {
            // The column index is shifted by the skipped checkbox column, the same way as in the
            // header arrays.
            Object item = data.get(i + y);
            if (item instanceof Field) {
               Field field = (Field) item;
               if ("boolean".equals(field.getType())) {
                  // Boolean fields are returned as Boolean values so the listing can render them
                  // as type 1 columns.
                  return "true".equals(field.getValue()) ? Boolean.TRUE : Boolean.FALSE;
               } else {
                  return ((Field) item).getValue();
               }
            } else if (item instanceof CheckBox) {
               return ((CheckBox) item).isChecked();
            } else if (item instanceof UIObject) {
               return ((UIObject) item).getLabel();
            } else {
               return String.valueOf(item);
            }
         }
      };
      PDFListing listing = new PDFListing(includeSelectionPage, numberOfColumns, model, headerLabels, columnWidths, columnTypes);
      listing.setTitle(title);
      listing.setSelectionString(selectionPageMessage);
      if (portrait) {
         listing.setPortrait(portrait);
      }
      return listing.getPDF();
   }

   /**
    * Build the UI objects for the table.
    */
   protected void buildTable() throws Exception {
      // An existing header is taken from the children before they are removed. This keeps its
      // state across rebuilds; getTableHeader is only called when there is none.
      _header = (TableHeader) getFirstUIObject(TableHeader.class, null, false);
      removeAllChildUIObjects();
      // Row striping restarts with each rebuild.
      even = false;
      if (_menu != null) {
         super.setContextMenu(_menu);
      }
      if (_header == null) {
         _header = getTableHeader();
      }
      setTableHeader(_header);
      // When the current page is empty, for example after its last row was removed, the pointer
      // moves back one page so that rows are still shown.
      if (!cursor.currentPageHasMoreObjects() && cursor.hasPreviousPage()) {
         cursor.setPointerToStartPage(cursor.getPreviousPageNumber().intValue());
      }
      Object object;
      TableRow tableRow = getTableRowForFirst();
      if (tableRow != null) {
         add(tableRow);
      }
      while (cursor.currentPageHasMoreObjects()) {
         object = cursor.nextEntry().getObject();
         tableRow = getTableRow(object);
         add(tableRow);
      }
      tableRow = getTableRowAsLast();
      if (tableRow != null) {
         add(tableRow);
      }
      // Display / hide the browse buttons
      if (cursor.hasNextPage()) {
         addNavNext(new NextAction());
      } else {
         addNavNextDisabled(new Action());
      }
      if (cursor.hasPreviousPage()) {
         addNavPrev(new PreviousAction());
      } else {
         addNavPrevDisabled(new Action());
      }

      if (!getHideStatusBar()) {
         int currentPage = getPageNumber();
         int firstPage = getLowestPageNumber();
         int lastPage = getHighestPageNumber();
         int numberOfPagesToDisplay = pagesToDisplay;
         int width = getWidth();
         // fewer page links are shown when the table is narrow or the page numbers are long
         if (currentPage < 10) {
            numberOfPagesToDisplay = width < 353 ? 3 : width < 585 ? 5 : width < 1156 ? 10 : pagesToDisplay;
         } else if (currentPage < 100) {
            numberOfPagesToDisplay = width < 494 ? 3 : width < 800 ? 5 : width < 1300 ? 10 : pagesToDisplay;
         } else if (currentPage < 1000) {
            numberOfPagesToDisplay = width < 610 ? 3 : width < 976 ? 5 : width < 1576 ? 10 : pagesToDisplay;
         } else if (currentPage < 10000) {
            numberOfPagesToDisplay = width < 704 ? 3 : width < 1140 ? 5 : width < 1640 ? 10 : pagesToDisplay;
         } else if (currentPage < 100000) {
            numberOfPagesToDisplay = width < 761 ? 3 : width < 1315 ? 5 : width < 1815 ? 10 : pagesToDisplay;
         } else if (currentPage < 1000000) {
            numberOfPagesToDisplay = width < 1385 ? 3 : width < 1485 ? 5 : width < 2085 ? 10 : pagesToDisplay;
         } else if (currentPage < 10000000) {
            numberOfPagesToDisplay = width < 1560 ? 3 : width < 1660 ? 5 : width < 2160 ? 10 : pagesToDisplay;
         }
         // The page links are taken from the block of numberOfPagesToDisplay pages that holds the
         // current page. For example currentPage 23 with 10 links gives start 20 and end 29,
         // before clamping to the first and last page.
         int start = currentPage - (currentPage % numberOfPagesToDisplay);
         int end = start + numberOfPagesToDisplay - 1;
         if (start < firstPage) {
            start = firstPage;
         }
         if (end > lastPage) {
            end = lastPage;
         }
         // One extra page is added on each side where more pages exist; the label code below shows
         // that outer link as "..." so the user can jump past the block.
         if (start > firstPage) {
            start -= 1;
         }
         if (end < lastPage) {
            end += 1;
         }
         addUIObject(new FirstPageAction(firstPage, firstPage == currentPage));
         if (hasCounter()) {
            addUIObject(new LastPageAction(lastPage, lastPage == currentPage));
         }
         if (start != end) {
            for (int page = start; page <= end; page++) {
               // Page numbers are zero-based internally and shown one-based. Negative pages are
               // shown as they are. An end link is shown as "..." unless it is the current page,
               // or it is the real last page of a counted cursor.
               String label = page == start && page > firstPage || page == end  && page != currentPage && (page < lastPage || !hasCounter()) ? "..." : String.valueOf(page < 0 ? page : page + 1);
               addUIObject(new PageAction(label, page, page == currentPage));
            }
         }
      }
   }

   /**
    * @return current page number
    */
   protected int getPageNumber() throws Exception {
      return cursor.getCurrentPageNumber().intValue();
   }

   /**
    * @return lowest page number
    */
   protected int getLowestPageNumber() throws Exception {
      // For starters set lowest page number to current page
      int lowestPageNumber = getPageNumber();
      // A positive current page means the pages start at 0. Zero or negative numbers are used for
      // pages before the start, so the lowest page is one below the current page when there is a
      // previous page.
      if (lowestPageNumber > 0) {
         lowestPageNumber = 0;
      } else if (cursor.hasPreviousPage()) {
         lowestPageNumber -= 1;
      }
      return lowestPageNumber;
   }

   /**
    * @return highest page number
    */
   protected int getHighestPageNumber() throws Exception {
      // For starters set highest page number to current page
      int highestPageNumber = getPageNumber();
      // Without a counter, or without an AbstractCursorManager, the total is unknown, so the last
      // page is estimated as one beyond the current page when there is a next page. A negative
      // current page is clamped to 0.
      if (highestPageNumber <= 0 && cursor.hasPreviousPage() || !hasCounter() || !(cursor instanceof AbstractCursorManager)) {
         if (highestPageNumber < 0) {
            highestPageNumber = 0;
         } else if (cursor.hasNextPage()) {
            highestPageNumber += 1;
         }
      } else {
         // Zero-based last page from the count. For example 1000 rows at 250 per page give 4,
         // although page 4 then holds no rows; 999 rows give 3.
         highestPageNumber = (int) getCount() / ((AbstractCursorManager) cursor).getPageSize();
      }
      return highestPageNumber;
   }

   /**
    * @return page action that has to go to the first page
    */
   public Action getNavFirstPage() {
      return (Action) getFirstUIObject(FirstPageAction.class, null, false);
   }

   /**
    * @return {@link ArrayList} of page actions
    */
   public ArrayList getPageActions() {
      return getUIObjects(PageAction.class, false);
   }

   /**
    * @return page action that has to go to the last page
    */
   public Action getNavLastPage() {
      return (Action) getFirstUIObject(LastPageAction.class, null, false);
   }

   /**
    * A row to show in front of the first result; none by default.
    */
   public TableRow getTableRowForFirst() throws Exception {
      return null;
   }

   /**
    * This method serves for rendering a row for the 'last' position i.e. a user might implement this method so a totals row is included in the
    * table and the PDF report.
    *
    * @return TableRow object
    */
   public TableRow getTableRowAsLast() throws Exception {
      return null;
   }

   /**
    * Return the cursor entries, optionally loading all pages from the first page and/or up to the last page.
    *
    * @return the cursor entries
    * @throws Exception
    */
   private ArrayList getCursorContents(boolean fromStart, boolean toEnd) throws Exception {
      return getCursorContents(fromStart, toEnd, -1, null);
   }

   /**
    * Return the cursor entries, optionally loading all pages from the first page and/or up to the last page.
    *
    * @param includeExcudeSelected indication whether to include selected entries only or exclude selected entries from the result set. If
    *                              null, selection state does not matter. If true, only selected entries will be included If false,
    *                              selected entries will be excluded
    * @param maxNumber             The maximum number of rows; surplus rows are dropped from the result. If not positive, there is no
    *                              maximum
    * @return the cursor entries
    * @throws Exception
    */
   private ArrayList getCursorContents(boolean fromStart, boolean toEnd, int maxNumber, Boolean includeExcudeSelected) throws Exception {
      // getSelectedCursorEntrys throws when the table is not selectable, so a non-null
      // include/exclude flag requires a selectable table.
      ArrayList selectedCursorEntrys = includeExcudeSelected == null ? null : getSelectedCursorEntrys();
      if (Boolean.TRUE.equals(includeExcudeSelected)) {
         // "Exclusively" returns only the selected entries and ignores fromStart, toEnd and
         // maxNumber.
         return selectedCursorEntrys;
      }
      if (fromStart || toEnd) {
         int excluded = selectedCursorEntrys == null ? 0 : selectedCursorEntrys.size();
         int page = cursor.getCurrentPageNumber().intValue();
         // The loop guard allows about ten million rows: with a page size of 250 this is 10000000
         // / 250 + 1 = 40001 page steps in total, shared by the walk back and the walk forward,
         // before "msg-selection-to-large" is thrown. The cast assumes the cursor is an
         // AbstractCursor whenever fromStart or toEnd is set.
         int count = 10000000 / ((AbstractCursor) cursor).getPageSize() + 1;
         int initialLoadFactor = 0;
         if (cursor instanceof ODBCursor) {
            ODBCursor odbCursor = (ODBCursor) cursor;
            initialLoadFactor = odbCursor.getLoadFactor();
            int pageSize = odbCursor.getPageSize();
            // With a maximum, only the pages still needed are preloaded. For example maxNumber
            // 1000, 10 excluded selected entries, 250 entries already loaded and page size 250
            // give 1 + (1000 + 10 - 250) / 250 = 4. Without a maximum the whole step budget is
            // used as load factor.
            odbCursor.setLoadFactor(maxNumber > 0 ? 1 + (maxNumber + excluded - cursor.getContents().size()) / pageSize : count);
         }
         if (fromStart) {
            while (cursor.hasPreviousPage()) {
               if (--count <= 0) {
                  throw new UserMessageException("msg-selection-to-large");
               }
               cursor.setPointerToStartPage(cursor.getPreviousPageNumber().intValue());
            }
            // The walk back moves the pointer, so it is returned to the starting page before the
            // forward walk, which then begins from there.
            cursor.setPointerToStartPage(page);
         }
         if (toEnd) {
            // Selected entries that will be removed afterwards are counted in, so that enough rows
            // remain after the exclusion to reach maxNumber.
            while ((maxNumber <= 0 || cursor.getContents().size() < maxNumber + excluded) && cursor.hasNextPage()) {
               if (--count <= 0) {
                  throw new UserMessageException("msg-selection-to-large");
               }
               cursor.setPointerToStartPage(cursor.getNextPageNumber().intValue());
            }
         }
         // The original load factor is restored, so later normal paging is not affected by the
         // export's bulk loading.
         if (cursor instanceof ODBCursor) {
            ((ODBCursor) cursor).setLoadFactor(initialLoadFactor);
         }
         // Walking through the pages only loads the entries into the cursor; the pointer goes back
         // to the page the user was viewing.
         cursor.setPointerToStartPage(page);
      }

      ArrayList cursorEntrys = cursor.getContents();
      if (includeExcudeSelected != null && selectedCursorEntrys != null && selectedCursorEntrys.size() > 0) {
         cursorEntrys.removeAll(selectedCursorEntrys);
      }
      // Surplus entries are dropped from the end, so the first maxNumber entries in cursor order
      // are kept.
      while (maxNumber > 0 && cursorEntrys.size() > maxNumber) {
         cursorEntrys.remove(cursorEntrys.size() - 1);
      }

      return cursorEntrys;
   }

   /**
    * The header text falls back from label to language code to name, and ends with "" so that the
    * CSV and PDF output never gets a null.
    */
   private final String getHeader(TableHeaderField header) {
      String value = header.getLabel();
      if (value == null) {
         value = header.getLanguageCode();
      }
      if (value == null) {
         value = header.getName();
      }
      if (value == null) {
         value = "";
      }
      return value;
   }

   private final String getColumnData(Object item) throws Exception {
      if (item instanceof Field) {
         return ((Field) item).getValue();
      } else if (item instanceof CheckBox) {
         // Checkboxes become "x" or empty text, and images "*", because they have no textual
         // value.
         return ((CheckBox) item).isChecked() ? "x" : "";
      } else if (item instanceof Image) {
         return "*";
      } else if (item instanceof UIObject) {
         return ((UIObject) item).getLabel() != null ? ((UIObject) item).getLabel() : "";
      } else {
         return String.valueOf(item);
      }
   }

   /**
    * Return the row belonging to an object: the row of the current cursor entry, a stored row, or a newly created one. The row is set into
    * the current cursor entry.
    *
    * @param object object to get a row from.
    * @return a row belonging to the object
    * @throws Exception
    */
   private TableRow getTableRow(Object object) throws Exception {
      TableRow tableRow;
      // The current cursor entry already has a row when this page was built before; otherwise a
      // row stored from an earlier cursor is reused when the key matches.
      tableRow = cursor.getEntry().getRow();
      if (tableRow == null) {
         CursorEntry entry = getStoredEntry(object);
         if (entry != null) {
            // The stored entry replaces the current entry in the cursor, so state held by the
            // stored entry, such as its selection, comes back.
            cursor.setEntry(entry);
            tableRow = entry.getRow();
         }
      }
      if (tableRow != null) {
         tableRow = preprocesRestoreRowFromMemory(object, tableRow);
      } else {
         tableRow = createTableRow_impl(object);
         if (tableRow != null) {
            tableRow.setObject(object);
         }
      }
      if (tableRow != null) {
         // The row is put back on the current entry, so later rebuilds and getRows find it without
         // creating it again.
         cursor.getEntry().setRow(tableRow);
      }
      return tableRow;
   }

   /**
    * Add a list of contents to the table, to make sure the objects within the list shall be stored in the memory.
    *
    * @param contents list with contents for the table.
    */
   protected final void addContents(ArrayList contents) {
      // The first call stores every entry, even those without a row; later calls keep only entries
      // with a row.
      if (storedEntrys == null) {
         storedEntrys = new ArrayList(contents);
      } else {
         ArrayList newEntrys = new ArrayList(contents);
         // stored entries with the same key as a new entry are replaced by the new entry
         CursorEntry newEntry, storedEntry;
         for (int x = 0; x < newEntrys.size(); x++) {
            newEntry = (CursorEntry) newEntrys.get(x);
            if (newEntry.getRow() == null) {
               // only entries that have a row are stored
               newEntrys.remove(x);
            } else {
               // The removal at index y shifts the list without decrementing y, so the next stored
               // entry is not compared in this pass.
               for (int y = 0; y < storedEntrys.size(); y++) {
                  storedEntry = (CursorEntry) storedEntrys.get(y);
                  if (hasSameKey(newEntry.getObject(), storedEntry.getObject())) {
                     // An entry with the same key is removed from storage so that each key is
                     // stored only once; the newer entry wins.
                     storedEntrys.remove(y);
                  }
               }
            }
         }
         storedEntrys.addAll(newEntrys);
      }
   }

   private CursorEntry getStoredEntry(Object object) {
      if (storedEntrys == null) {
         return null;
      }
      CursorEntry storedEntry = null;
      for (int x = 0; x < storedEntrys.size(); x++) {
         storedEntry = (CursorEntry) storedEntrys.get(x);
         // The entry is removed when it is found, so each stored entry is given back at most once.
         // What remains in storage are entries not yet shown by the current cursor.
         if (hasSameKey(storedEntry.getObject(), object)) {
            // we remove the entry from the original storage, in order to have an 'empty' storage for non-processed entries
            storedEntrys.remove(x);
            return storedEntry;
         }
      }
      return null;
   }

   protected void resetHeader() throws Exception {
      _header = null;
      removeUIObjects(TableHeader.class, null, false);
      super.resetHeader();
   }

   private class NextAction extends Action {
      /** generated serialVersionUID **/
      private static final long serialVersionUID = 1736164609407921570L;

      public boolean execute(DataObject object) throws Exception {
         // In single select mode the one selected row is unselected and remembered before the page
         // changes; when the user comes back without a new selection, that row is selected again.
         if (AbstractTable.this.isSelectable() && !AbstractTable.this.getMultipleSelect()) {
            ArrayList rows = AbstractTable.this.getSelectedRows();
            // Only the table's own unSelect is called; what it does beyond this is not shown.
            if (rows.size() == 1) {
               AbstractTable.this.unSelect();
               singleSelectedRow = ((TableRow) rows.get(0));
            } else if (singleSelectedRow != null) {
               singleSelectedRow.setSelected(true);
            }
         }
         AbstractTable.this.nextPage();
         return true;
      }
   }

   private class LastPageAction extends AbstractPageAction {
      /** generated serialVersionUID **/
      private static final long serialVersionUID = 1L;

      public LastPageAction(int pageNumber, boolean disabled) {
         super(">|", pageNumber, disabled);
      }
   }

   private class FirstPageAction extends AbstractPageAction {
      /** generated serialVersionUID **/
      private static final long serialVersionUID = 1L;

      public FirstPageAction(int pageNumber, boolean disabled) {
         super("|<", pageNumber, disabled);
      }
   }

   private class PageAction extends AbstractPageAction {
      /** generated serialVersionUID **/
      private static final long serialVersionUID = 1L;

      public PageAction(String label, int pageNumber, boolean disabled) {
         super(label, pageNumber, disabled);
      }
   }

   private class AbstractPageAction extends Action {
      /** generated serialVersionUID **/
      private static final long serialVersionUID = 1L;

      private int pageNumber;

      public AbstractPageAction(String label, int pageNumber, boolean disabled) {
         super(label);
         this.pageNumber = pageNumber;
         setRemoveScreenMessagesOnExecution(false);
         if (disabled) {
            setDisabled(true);
         }
      }

      public boolean execute(DataObject object) throws Exception {
         if (AbstractTable.this.isSelectable() && !AbstractTable.this.getMultipleSelect()) {
            ArrayList rows = AbstractTable.this.getSelectedRows();
            if (rows.size() == 1) {
               AbstractTable.this.unSelect();
               singleSelectedRow = ((TableRow) rows.get(0));
            } else if (singleSelectedRow != null) {
               singleSelectedRow.setSelected(true);
            }
         }
         AbstractTable.this.setPageNumber(pageNumber);
         return true;
      }
   }

   private class PreviousAction extends Action {
      /** generated serialVersionUID **/
      private static final long serialVersionUID = 1684161387038009060L;

      public boolean execute(DataObject object) throws Exception {
         if (AbstractTable.this.isSelectable() && !AbstractTable.this.getMultipleSelect()) {
            ArrayList rows = AbstractTable.this.getSelectedRows();
            if (rows.size() == 1) {
               AbstractTable.this.unSelect();
               singleSelectedRow = ((TableRow) rows.get(0));
            } else if (singleSelectedRow != null) {
               singleSelectedRow.setSelected(true);
            }
         }
         AbstractTable.this.previousPage();
         return true;
      }
   }

   public void setSelectedObject(Object[] selected) {
      selectedObjects = selected;
   }

   /**
    * Append the table settings to the context menu.
    * @param contextMenu
    * @throws Exception
    */
   protected void appendTableSettingsContextActions(ContextMenu contextMenu) throws Exception {
      super.appendTableSettingsContextActions(contextMenu);
      // Items are added only after the context menus have been set up, and each item is added only
      // once, checked by its action name.
      if (contextMenu == null || !initializedContextMenus) {
         return;
      }

      if (getCursor() instanceof AbstractCursor) {
         if (isSelectable()) {
            if (addSelectAllRowsContextMenuItem && !isSingleSelect() && contextMenu.getAction(SELECT_ALL, false) == null) {
               contextMenu.addContextMenuItem(0, getSelectAllContextAction());
            }
            if (addUnSelectAllRowsContextMenuItem && contextMenu.getAction(SELECT_NONE, false) == null) {
               contextMenu.addContextMenuItem(1, getSelectNoneContextAction());
            }
         }
         // The number-of-rows item needs a named table and a settings store, so that the chosen
         // page size can be saved.
         if (addNumberOfRowsContextMenuItem && contextMenu.getAction(NUMBER_OF_ROWS, false) == null && getName() != null && ESPSessionContext.getSettingsStore() != null) {
            contextMenu.addContextMenuItem(3, new Separator());
            if (getCursor() instanceof AbstractCursor) {
               contextMenu.addContextMenuItem(4, getContextActionForNumberOfRows());
            }
            contextMenu.addContextMenuItem(5, new Separator());
         }
      }
   }

   private ContextAction getRefreshTableContextAction() throws Exception {
      return (ContextAction) new ContextAction(REFRESH, ContextAction.TARGET_TABLE) {
         /** generated serialVersionUID **/
         private static final long serialVersionUID = 1483489082474621185L;

         public boolean execute(DataObject object) throws Exception {
            AbstractTable.this.refresh();
            return true;
         }
      }.setIcon("table_refresh.png");
   }

   private ContextAction getSelectNoneContextAction() throws Exception {
      return (ContextAction) new ContextAction(SELECT_NONE, ContextAction.TARGET_TABLE) {
         /** generated serialVersionUID **/
         private static final long serialVersionUID = 1483489082474621184L;

         public boolean execute(DataObject object) throws Exception {
            AbstractTable.this.unselectAllRows();
            return true;
         }
      }.setIcon("arrow_undo.png");
   }

   private ContextAction getSelectAllContextAction() throws Exception {
      return (ContextAction) new ContextAction(SELECT_ALL, ContextAction.TARGET_TABLE) {
         /** generated serialVersionUID **/
         private static final long serialVersionUID = 1483489082474621183L;

         public boolean execute(DataObject object) throws Exception {
            AbstractTable.this.selectAllRows();
            return true;
         }
      }.setIcon("table_multiple.png");
   }

   private ContextAction getContextActionForNumberOfRows() throws Exception {
      return (ContextAction) new ContextAction(NUMBER_OF_ROWS, ContextAction.TARGET_TABLE) {
         /** generated serialVersionUID **/
         private static final long serialVersionUID = 1L;

         public boolean execute(DataObject object) throws Exception {
            object.addUIObject(AbstractTable.this.getNumberOfRowsWindow());
            return true;
         }
      }.setIcon("table.png");
   }

   private UIObject getNumberOfRowsWindow() throws Exception {
      final Window window = new Window();
      window.setLabel("");
      Panel panel = new Panel();
      final AbstractCursor cursor = (AbstractCursor) getCursor();
      final NumberField field = new NumberField(NUMBER_OF_ROWS, cursor.getPageSize(), 3);
      field.setMandatory(true);
      field.setMinValue(1L, false);
      field.setHelpId(null);
      // A maxRows of 0 or less means no upper limit on the page size.
      if (maxRows > 0) {
         field.setMaxValue(maxRows, true);
      }
      panel.addUIObject(field);
      window.add(panel);
      FloatBar bar = new FloatBar();
      bar.addAction(new Action("button-ok") {
         /** generated serial version UID **/
         private static final long serialVersionUID = 1L;

         public boolean execute(DataObject object) throws Exception {
            // The page is only reloaded, and the settings only saved, when the page size actually
            // changes.
            if (field.getIntValue() != cursor.getPageSize()) {
               cursor.setPageSize(field.getIntValue());
               if (AbstractTable.this.getAutoSaveSettings()) {
                  AbstractTable.this.saveCurrentTableSettings();
               }
               AbstractTable.this.reloadPage();
            }
            window.closeWindow(object);
            return true;
         }
      }.setDefault(true).setValidationEnabled(true));
      bar.addAction(new Action("button-cancel") {
         /** generated serial version UID **/
         private static final long serialVersionUID = 1L;

         public boolean execute(DataObject object) throws Exception {
            window.closeWindow(object);
            return true;
         }
      });
      window.addUIObject(bar);
      return window;
   }

   public void setPagesToDisplay(int pagesToDisplay) {
      this.pagesToDisplay = pagesToDisplay;
   }

   public int getMaxRows() {
      return maxRows;
   }

   public void setMaxRows(int maxRows) {
      this.maxRows = maxRows;
   }

   public void setAddSelectAllRowsContextMenuItem(boolean addSelectAllRowsContextMenuItem) {
      this.addSelectAllRowsContextMenuItem = addSelectAllRowsContextMenuItem;
   }

   public void setAddUnSelectAllRowsContextMenuItem(boolean addUnSelectAllRowsContextMenuItem) {
      this.addUnSelectAllRowsContextMenuItem = addUnSelectAllRowsContextMenuItem;
   }

   public void setAddNumberOfRowsContextMenuItem(boolean addNumberOfRowsContextMenuItem) {
      this.addNumberOfRowsContextMenuItem = addNumberOfRowsContextMenuItem;
   }

   public void refresh() throws Exception {
      int currentPageNumber = getCursor().getCurrentPageNumber().intValue();
      clear();
      // clear resets the cursor, so the page number is read before it and set again afterwards.
      getCursor().setPointerToStartPage(currentPageNumber);
      reloadPage();
   }

   protected void selectAllRows() throws Exception {
      int currentPageNumber = getCursor().getCurrentPageNumber().intValue();
      // Walking over all pages with selectAll set loads every row as selected. The pointer then
      // returns to the original page and the flag is cleared.
      selectAll();
      setFirstPage();
      setLastPage();
      getCursor().setPointerToStartPage(currentPageNumber);
      reloadPage();
      undoSelectAll();
   }

   protected void unselectAllRows() throws Exception {
      undoSelections();
      reloadPage();
   }

   public boolean getSettingsRetrieved() {
      return settingsRetrieved;
   }

   public void setSettingsRetrieved(boolean value) {
      settingsRetrieved = value;
   }
   /**
    * Add a context menu item to make a PDF of this table.
    * @throws Exception
    */
   public void addDownloadPDFContextAction(final String textCodeMultipleObjects) throws Exception {
      ContextMenu menu = getContextMenu();
      if (menu == null) {
         menu = new ContextMenu();
         setContextMenu(menu);
      }

      menu.addContextMenuItem(new ContextAction("create-pdf-document", ContextAction.TARGET_TABLE) {
         /** generated serial version UID **/
         private static final long serialVersionUID = 1L;

         public boolean execute(DataObject object) throws Exception {
            final Window window = new Window();
            window.setLabel("create-pdf-document");

            TranslationHelper translationHelper = ESPTranslationContext.getTranslationHelper();
            String title = AbstractTable.this.getFilterName();
            if (title == null || title.trim().length() == 0) {
               title = translationHelper.translate("tmp-listing-title", textCodeMultipleObjects, true);
            }
            final String name = translationHelper.translate(textCodeMultipleObjects);

            final Field titleField = new Field("title").setLength(50).setValue(title);
            final CheckBox includeTableHeader = new CheckBox("include-table-header").setValue(true);
            final CheckBox includeSelectionPageField = new CheckBox("include-selection-page").setValue(false);
            final CheckBox includeSelectionField = new CheckBox("include-selection-field");
            final CheckBox currentPageOnly = new CheckBox("current-page-only");

            String INCLUDE = "include";
            String EXCLUDE = "exclude";
            String EXCLUSIVELY = "exclusively";
            String[] options = new String[] { INCLUDE, EXCLUDE, EXCLUSIVELY };
            final ComboBox selectedRows = new ComboBox("selected-rows", options, options, INCLUDE);

            final Field fileNameField = new Field("file-name").setLength(50).setValue(translationHelper.translateFirstToUpper(name) + ".pdf");
            final Field fileDescriptionField = new Field("file-description" + "description").setLength(60).setValue(name);
            final NumberField maxNumberField = new NumberField("max-rows", 100000L, 7);

            String LANDSCAPE = "esp-pdf-landscape";
            String PORTRAIT = "esp-pdf-portrait";
            options = new String[] { LANDSCAPE, PORTRAIT };
            final ComboBox orientationField = new ComboBox("orientation", options, options, LANDSCAPE);

            FieldGroup fieldGroup = new FieldGroup(null, 250, -1);
            fieldGroup.add(titleField);
            fieldGroup.add(orientationField);
            fieldGroup.add(includeTableHeader);
            if (AbstractTable.this instanceof ODBTable) {
               fieldGroup.add(includeSelectionPageField);
            }
            if (AbstractTable.this.isSelectable()) {
               fieldGroup.add(includeSelectionField);
            }
            fieldGroup.add(currentPageOnly);
            if (AbstractTable.this.isSelectable()) {
               fieldGroup.add(selectedRows);
            }
            fieldGroup.add(maxNumberField);
            fieldGroup.add(fileNameField);

            FloatBar buttons = new FloatBar();
            buttons.addAction(new BinaryAction("button-ok") {
               /** generated serial version UID **/
               private static final long serialVersionUID = 1L;

               public BinaryObject getBinaryObject(DataObject object) throws Exception {
                  // Unless "current page only" is checked, every page is loaded, from the first
                  // page up to maxNumber rows.
                  boolean fromStart = !currentPageOnly.isChecked();
                  boolean toEnd = !currentPageOnly.isChecked();
                  boolean includeSelectionPage = includeSelectionPageField.isChecked();
                  boolean portrait = "esp-pdf-portrait".equals(orientationField.getValue());
                  int maxNumber = maxNumberField.getInteger();
                  Boolean includeExcludeSelected = INCLUDE.equals(selectedRows.getValue()) ? null : EXCLUDE.equals(selectedRows.getValue()) ? Boolean.FALSE : Boolean.TRUE;
                  ArrayList cursorEntrys = AbstractTable.this.getCursorContents(fromStart, toEnd, maxNumber, includeExcludeSelected);
                  // The selection page can only be requested from an ODBTable, because the
                  // checkbox is added only for one; the cast depends on that.
                  String selectionPage = includeSelectionPage ? ((ODBTable) AbstractTable.this).getFormattedFilterStringForDisplay(true, true, true) : null;
                  int x;
                  if (includeSelectionPage) {
                     TranslationHelper translationHelper = ESPTranslationContext.getTranslationHelper();
                     if (includeExcludeSelected != null) {
                        if (includeExcludeSelected == Boolean.TRUE) {
                           // For "exclusively" the filter text is replaced, because the filter
                           // does not describe a hand-picked set; for "exclude" a note is
                           // appended.
                           selectionPage = "\n" + translationHelper.translate("tmp-result-contains-only-manual-selected", textCodeMultipleObjects, true);
                        } else {
                           selectionPage += "\n" + translationHelper.translate("tmp-result-without-manual-selected", textCodeMultipleObjects, true);
                        }
                     }
                     // Reaching maxNumber is taken to mean the result was cut off, so a note about
                     // the restriction is added.
                     if (maxNumber > 0 && cursorEntrys.size() >= maxNumber) {
                        selectionPage += "\n" + translationHelper.translate("tmp-result-restricted-to", new Object[] {textCodeMultipleObjects, maxNumber}, true) + "\n";
                     }
                     // Every occurrence of the 11-character text "escape '|'" is cut from the
                     // filter description. The search requires x > 0, so an occurrence at the very
                     // start is left in.
                     while ((x = selectionPage.indexOf("escape '|'")) > 0) {
                        selectionPage = selectionPage.substring(0, x) + selectionPage.substring(x + 11);
                     }
                  }
                  byte[] pdf = AbstractTable.this.getPDF(includeSelectionPage, includeTableHeader.isChecked(), includeSelectionField.isChecked(), cursorEntrys, titleField.getValue(), selectionPage, portrait);
                  BinaryObject bo = new BinaryObject(pdf, "application/pdf", object);
                  bo.setName(fileNameField.getValue());
                  bo.setDescription(fileDescriptionField.getValue());
                  window.closeWindow(object);
                  // Building the PDF can load every page of the cursor; a garbage collection is
                  // requested afterwards.
                  System.gc();
                  return bo;
               }

            }.setIcon("tick.png"));
            buttons.addAction(new Action("button-cancel") {
               /** generated serial version UID **/
               private static final long serialVersionUID = 1L;

               public boolean execute(DataObject object) throws Exception {
                  window.closeWindow(object);
                  return true;
               }
            }.setIcon("cancel.png"));
            window.add(fieldGroup);
            window.add(buttons);
            window.setLeft("centered");
            window.setTop("centered");
            object.addUIObject(window);
            return true;
         }
      }.setIcon("page_white_acrobat.png"));
   }

   /**
    * Add a context menu item to make a CSV of this table.
    * @throws Exception
    */
   public void addDownloadCSVContextAction(final String textCodeMultipleObjects) throws Exception {
      ContextMenu menu = getContextMenu();
      if (menu == null) {
         menu = new ContextMenu();
         setContextMenu(menu);
      }

      menu.addContextMenuItem(new ContextAction("create-csv-document", ContextAction.TARGET_TABLE) {
         /** generated serial version UID **/
         private static final long serialVersionUID = 1L;

         public boolean execute(DataObject object) throws Exception {
            final Window window = new Window();
            window.setLabel("create-csv-document");

            TranslationHelper translationHelper = ESPTranslationContext.getTranslationHelper();
            final String name = translationHelper.translate(textCodeMultipleObjects);

            final CheckBox includeTableHeader = new CheckBox("include-table-header").setValue(true);
            final CheckBox includeSelectionField = new CheckBox("include-selection-field");
            final CheckBox currentPageOnly = new CheckBox("current-page-only");

            String INCLUDE = "include";
            String EXCLUDE = "exclude";
            String EXCLUSIVELY = "exclusively";
            String[] options = new String[] { INCLUDE, EXCLUDE, EXCLUSIVELY };
            final ComboBox selectedRows = new ComboBox("selected-rows", options, options, INCLUDE);

            final Field fileNameField = new Field("file-name").setLength(50).setValue(translationHelper.translateFirstToUpper(name) + ".csv");
            final Field fileDescriptionField = new Field("file-description" + "description").setLength(60).setValue(name);
            final NumberField maxNumberField = new NumberField("max-rows", 100000L, 7);

            FieldGroup fieldGroup = new FieldGroup(null, 250, -1);
            fieldGroup.add(includeTableHeader);
            if (AbstractTable.this.isSelectable()) {
               fieldGroup.add(includeSelectionField);
            }
            fieldGroup.add(currentPageOnly);
            if (AbstractTable.this.isSelectable()) {
               fieldGroup.add(selectedRows);
            }
            fieldGroup.add(maxNumberField);
            fieldGroup.add(fileNameField);

            FloatBar buttons = new FloatBar();
            buttons.addAction(new BinaryAction("button-ok") {
               /** generated serial version UID **/
               private static final long serialVersionUID = 1L;

               public BinaryObject getBinaryObject(DataObject object) throws Exception {
                  boolean fromStart = !currentPageOnly.isChecked();
                  boolean toEnd = !currentPageOnly.isChecked();
                  int maxNumber = maxNumberField.getInteger();
                  Boolean includeExcludeSelected = INCLUDE.equals(selectedRows.getValue()) ? null : EXCLUDE.equals(selectedRows.getValue()) ? Boolean.FALSE : Boolean.TRUE;
                  ArrayList cursorEntrys = AbstractTable.this.getCursorContents(fromStart, toEnd, maxNumber, includeExcludeSelected);
                  byte[] csv = AbstractTable.this.getCSV(includeTableHeader.isChecked(), includeSelectionField.isChecked(), cursorEntrys);
                  BinaryObject bo = new BinaryObject(csv, "application/vnd.ms-excel", object);
                  bo.setName(fileNameField.getValue());
                  bo.setDescription(fileDescriptionField.getValue());
                  window.closeWindow(object);
                  return bo;
               }
            }.setIcon("tick.png"));
            buttons.addAction(new Action("button-cancel") {
               /** generated serial version UID **/
               private static final long serialVersionUID = 1L;

               public boolean execute(DataObject object) throws Exception {
                  window.closeWindow(object);
                  return true;
               }
            }.setIcon("cancel.png"));
            window.add(fieldGroup);
            window.add(buttons);
            window.setLeft("centered");
            window.setTop("centered");
            object.addUIObject(window);
            return true;
         }
      }.setIcon("page_excel.png"));
   }
}
