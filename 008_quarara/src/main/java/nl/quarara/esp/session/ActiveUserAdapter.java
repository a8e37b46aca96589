/*
 * Shows the logged-in sessions that ActiveUsers holds as a sortable table of twenty rows a page,
 * with a float bar to refresh or close. show and showAll only set the scope flag and hand on to
 * refresh, which rebuilds the screen each time; the refresh action calls refresh again, so it
 * keeps the scope the last show chose.
 */
package nl.quarara.esp.session;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;

/**
 * Lists the users that are logged in (ActiveUsers): of this application, or of all applications of
 * the suite.
 */
public class ActiveUserAdapter extends Adapter
{
  private static final long serialVersionUID = 1L;

  /**
   * NAMES, LABELS and SIZES are read index by index as one column each, so they must keep the same
   * length and order.
   */
  private static final String[] NAMES = { "userId", "description", "application", "remoteAddress", "loginTime" };
  private static final String[] LABELS = { "esp-label-user", "esp-label-description", "esp-label-application-name", "esp-label-remote-address",
      "esp-label-login-time" };
  private static final short[] SIZES = { 100, 250, 100, 120, 140 };

  /**
   * Kept between requests so the refresh button lists the scope that show or showAll last picked.
   */
  private boolean allApplications;
  private FloatBar floatBar = new FloatBar();

  public ActiveUserAdapter(DataObject dataObject)
  {
    super(dataObject);
    setSingleton(true);
    floatBar.addAction(new Action("refresh", this, "refresh"));
    floatBar.addAction(getCloseAction());
  }

  /**
   * The menu action that opens the list; with allApplications the users of every application.
   */
  public static Action createNewActiveUserAdapterAction(boolean allApplications)
  {
    // ESP calls the named method by reflection as method(DataObject) on this adapter, so the name
    // must match show or showAll.
    return new Action("MenuItem.ActiveUsers", ActiveUserAdapter.class, allApplications ? "showAll" : "show");
  }

  public String getDefaultAction()
  {
    return "show";
  }

  public DataObject show(DataObject dataObject) throws Exception
  {
    allApplications = false;
    return refresh(dataObject);
  }

  public DataObject showAll(DataObject dataObject) throws Exception
  {
    allApplications = true;
    return refresh(dataObject);
  }

  public DataObject refresh(DataObject dataObject) throws Exception
  {
    clearScreen(true, false, true);
    Header header = new Header("esp-label-active-users", "screen_name");
    header.setHelpId("esp-label-active-users");
    dataObject.addUIObject(header);
    // A new snapshot of ActiveUsers on every refresh; later logins and ended sessions show only
    // after the next refresh.
    CollectionTable table = new CollectionTable(SessionInfo.class, ActiveUsers.getSessions(dataObject, allApplications), 20);
    table.setName(ActiveUserAdapter.class.getName());
    table.setColumnNames(NAMES);
    table.setColumnLabels(LABELS);
    table.setColumnSizes(SIZES);
    table.setSortable(true);
    table.orderByColumn(NAMES[0]);
    table.reload();
    dataObject.addUIObject(table);
    dataObject.addUIObject(floatBar);
    return dataObject;
  }

  public String getDescription()
  {
    return translate("esp-label-active-users");
  }

  public String getShortDescription()
  {
    return "esp-label-active-users";
  }
}
