package nl.quarara.esp.helpers;

import java.util.ArrayList;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.ContextAction;
import nl.quarara.esp.uiobjects.ContextMenu;
import nl.quarara.esp.uiobjects.TableHeader;
import nl.quarara.esp.uiobjects.TableHeaderField;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.TableRowMethod;
import nl.quarara.esp.util.TableRowModifier;

/**
 * The menus of a table and the objects a table action works on: the header actions join the
 * context menu of the table, the row actions form that of each row (or what a TableRowMethod
 * makes of them). An action from a row's menu works on that row's object.
 */
public abstract class TableHelper
{
  public static void createMenu(CommonTable table, Action[] headerActions, Action[] rowActions) throws Exception
  {
    createMenu(table, headerActions, rowActions, null);
  }

  public static void createMenu(CommonTable table, Action[] headerActions, Action[] rowActions, TableRowMethod tableRowMethod) throws Exception
  {
    ContextMenu menu = table.getContextMenu() != null ? table.getContextMenu() : new ContextMenu();
    if (headerActions != null)
    {
      for (int i = 0; i < headerActions.length; i++)
        if (headerActions[i] != null)
          menu.addContextMenuItem(headerActions[i]);
      table.setContextMenu(menu);
    }
    if (rowActions != null)
      table.addTableRowModifier(new RowMenu(rowActions, tableRowMethod));
  }

  /**
   * The object of the row whose menu the executed action came from, or null.
   */
  public static Object getSelectedItem(DataObject dataObject)
  {
    return CommonTable.getClickedTableRowObject(dataObject);
  }

  public static Object[] getSelectedItems(CommonTable table, DataObject dataObject) throws Exception
  {
    return getSelectedItems(table, dataObject, false);
  }

  /**
   * The selected objects of the table; without a selection the object of the row whose menu was
   * used. With none of both: an empty array, or one null when a missing selection is allowed.
   */
  public static Object[] getSelectedItems(CommonTable table, DataObject dataObject, boolean allowNone) throws Exception
  {
    ArrayList selected = table.isSelectable() ? table.getSelectedObjects() : new ArrayList();
    if (selected.isEmpty())
    {
      Object clicked = getSelectedItem(dataObject);
      if (clicked != null)
        selected.add(clicked);
    }
    if (selected.isEmpty() && allowNone)
      return new Object[] { null };
    return selected.toArray();
  }

  /**
   * Gives the named columns of the table a header tooltip: the text of the column name. A table
   * that is built already keeps its header.
   */
  public static void setHeaderTooltips(CommonTable table, String[] columns)
  {
    String[] names = table.getColumnNames();
    String[] codes = new String[names.length];
    for (int i = 0; i < names.length; i++)
      for (int j = 0; j < columns.length; j++)
        if (names[i].equals(columns[j]))
          codes[i] = names[i];
    TableHeader header = table.getHeader();
    table.setColumnTooltipCodes(codes);
    if (header == null)
      return;
    TableHeaderField[] fields = header.getTableHeaderFields();
    for (int i = 0; i < fields.length; i++)
      for (int j = 0; j < columns.length; j++)
        if (columns[j].equals(fields[i].getName()))
          fields[i].setTooltipcode(columns[j]);
    table.setTableHeader(header);
  }

  /**
   * Puts the row actions in the context menu of each new row, as context actions of that row.
   */
  private static class RowMenu implements TableRowModifier
  {
    private static final long serialVersionUID = 1L;

    private Action[] actions;
    private TableRowMethod method;

    RowMenu(Action[] actions, TableRowMethod method)
    {
      this.actions = actions;
      this.method = method;
    }

    public void modify(TableRow row) throws Exception
    {
      ContextAction[] contextActions = toContextActions();
      if (method != null)
      {
        method.postprocesCreatedRow(row, contextActions);
        return;
      }
      ContextMenu menu = new ContextMenu();
      for (int i = 0; i < contextActions.length; i++)
        if (contextActions[i] != null)
          menu.addContextMenuItem(contextActions[i]);
      row.setContextMenu(menu);
    }

    private ContextAction[] toContextActions()
    {
      ContextAction[] contextActions = new ContextAction[actions.length];
      for (int i = 0; i < actions.length; i++)
        if (actions[i] != null)
          contextActions[i] = new RowAction(actions[i]);
      return contextActions;
    }
  }

  /**
   * The item of a row's menu for a row action: a context action with its own id, whose object is
   * the row of the menu; it shares the attributes of the action (hidden, enabled, ... as the screen
   * sets them) and runs the action's own work.
   */
  private static class RowAction extends ContextAction
  {
    private static final long serialVersionUID = 1L;

    private Action action;

    RowAction(Action action)
    {
      super(null);
      this.action = action;
      action.cloneDataWithoutID(this);
      setAttributes(action.getAttributes());
    }

    public boolean execute(DataObject object) throws Exception
    {
      return action.execute(object);
    }
  }
}
