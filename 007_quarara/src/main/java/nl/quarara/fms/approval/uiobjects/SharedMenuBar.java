/*
 * The constructor builds the whole menu bar in a fixed order: personal settings and approved
 * items, an optional operation-area switch, optional diagrams and invoice-maintenance entries, a
 * maintenance menu for users whose security control is S, then password, info and logoff. The
 * optional entries depend on the active user's settings. Each entry is an Action tied to an
 * adapter class, and many carry one of the name constants, applied through createAction or
 * setName. Exceptions while reading the operation-area or user settings are swallowed, so the
 * affected entries are simply left out.
 */
package nl.quarara.fms.approval.uiobjects;

import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.servlet.ESPUserContext;
import nl.quarara.esp.session.ActiveUserAdapter;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.ApplicationUpdateAction;
import nl.quarara.esp.uiobjects.LinkAction;
import nl.quarara.esp.uiobjects.Menu;
import nl.quarara.esp.uiobjects.MenuBar;
import nl.quarara.esp.uiobjects.ViewAction;
import nl.quarara.fms.approval.adapters.AbstractGroupAdapter;
import nl.quarara.fms.approval.adapters.ApprovedAdapter;
import nl.quarara.fms.approval.adapters.BudgetSettingsAdapter;
import nl.quarara.fms.approval.adapters.ChartAdapter;
import nl.quarara.fms.approval.adapters.CompleteInvoicesAdapter;
import nl.quarara.fms.approval.adapters.InfoAdapter;
import nl.quarara.fms.approval.adapters.MainAdapter;
import nl.quarara.fms.approval.adapters.MaintenanceInvoicesAdapter;
import nl.quarara.fms.approval.adapters.OperationAreaAdapter;
import nl.quarara.fms.approval.adapters.RejectedInvoicesAdapter;
import nl.quarara.fms.approval.adapters.UserSettingsAdapter;
import nl.quarara.fms.common.adapters.ChangePasswordAdapter;
import nl.quarara.fms.common.adapters.JobLogAdapter;
import nl.quarara.fms.common.api.ApproveUserSettings;
import nl.quarara.fms.common.api.ApproveUserSettingsFactory;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.helpers.ConfirmHelper;

public class SharedMenuBar extends MenuBar {
  private static final long serialVersionUID = 1L;
  /**
   * Names given to actions through createAction or setName. Each value equals its constant's name,
   * except ACTION_APPLICATION_SETTINGS_MAINTENANCE_REJECTED, whose value ends in REJECTIONS.
   */
  public static final String MENU_ACTION_SYSTEM_SETTINGS = "MENU_ACTION_SYSTEM_SETTINGS";
  public static final String MENU_ACTION_USER_SETTINGS = "MENU_ACTION_USER_SETTINGS";
  public static final String MENU_ACTION_AGREED = "MENU_ACTION_AGREED";
  public static final String MENU_SELECT_OPERATIONAREA = "MENU_SELECT_OPERATIONAREA";
  public static final String MENU_ACTION_ADMINISTRATION_CHART = "MENU_ACTION_ADMINISTRATION_CHART";
  public static final String ACTION_APPLICATION_SETTINGS_GENERAL = "ACTION_APPLICATION_SETTINGS_GENERAL";
  public static final String ACTION_APPLICATION_SETTINGS_MAIL_AGENT = "ACTION_APPLICATION_SETTINGS_MAIL_AGENT";
  public static final String ACTION_APPLICATION_SETTINGS_EMPLOYEES = "ACTION_APPLICATION_SETTINGS_EMPLOYEES";
  public static final String ACTION_APPLICATION_SETTINGS_MAINTENANCE_REJECTED = "ACTION_APPLICATION_SETTINGS_MAINTENANCE_REJECTIONS";
  public static final String ACTION_APPLICATION_SETTINGS_MAINTENANCE_INVOICES = "ACTION_APPLICATION_SETTINGS_MAINTENANCE_INVOICES";
  public static final String MENU_ADMINISTRATOR = "MENU_ADMINISTRATOR";
  public static final String ACTION_ADMINISTRATION_SETTLED = "ACTION_ADMINISTRATION_SETTLED";
  public static final String ACTION_ADMINISTRATION_NOT_YET_SETTLED = "ACTION_ADMINISTRATION_NOT_YET_SETTLED";

  public static final String MENU_ACTION_ACTIVE_USERS = "MENU_ACTION_ACTIVE_USERS";
  public static final String MENU_ACTION_APPROVE_USERS = "MENU_ACTION_APPROVE_USERS";

  public static final String MENU_ACTION_INFO_GENERAL = "MENU_ACTION_INFO_GENERAL";
  public static final String ACTION_JOBLOG = "ACTION_JOBLOG";

  private static final String MENU_ACTION_GENERAL_SETTINGS = "MENU_ACTION_GENERAL_SETTINGS";
  private static final String MENU_ACTION_BUDGET_SETTINGS = "MENU_ACTION_BUDGET_SETTINGS";

  public static final String ROLE_APPLICATIEBEHEERDER = "2";
  public static final String ROLE_ADMINISTRATOR = "1";
  private static final String MENU_ACTION_GROUPS = "MENU_ACTION_GROUPS";
  private static final String MENU_ACTION_ALL_INVOICES = "MENU_ACTION_ALL_INVOICES";
  private static final String MENU_ACTION_REJECTED_INVOICES = "MENU_ACTION_REJECTED_INVOICES";

  public static String MENU_INFO = "MENU_INFO";

  public SharedMenuBar() {
    // These two entries are added unconditionally, before anything that can fail.
    addAction(createAction("my-settings", UserSettingsAdapter.class, MENU_ACTION_USER_SETTINGS).setIcon("wrench.png"));
    addAction(createAction("my-approved", ApprovedAdapter.class, MENU_ACTION_AGREED).setIcon("application_go.png"));

    // The switch appears only when getSelectOperationArea returns true. Any exception from that
    // call is swallowed, which leaves the entry out while construction continues.
    try {
      if (OperationAreaAdapter.getSelectOperationArea()) {
        addAction(createAction("select-operationarea", OperationAreaAdapter.class, MENU_SELECT_OPERATIONAREA).setIcon("arrow_rotate_clockwise.png"));
      }
    } catch (Exception e) {
    }

    // Grafieken
    try {
      boolean grafieken = false;
      // Settings are loaded for the current active user id before the reserve statuses are read.
      // invoke receives MainAdapter's ignore-return-code constant as is.
      ApproveUserSettings approveUserSettings = ApproveUserSettingsFactory.getInstance();
      approveUserSettings.setGebruiker(FMSConnectionHelper.getActiveUserId());
      approveUserSettings.invoke(MainAdapter.IGNORE_RETURNCODE_USERSETTINGSNOTLOGGEDINOPERATIONCODE);

      // Status 4 goes through ConfirmHelper, whereas status 5 below is compared with the literal
      // string "1".
      if (ConfirmHelper.isConfirm(approveUserSettings.getGBEReservestatus4())) {
        grafieken = true;
        addAction(createAction("diagrams", ChartAdapter.class, MENU_ACTION_ADMINISTRATION_CHART).setIcon("chart_bar.png"));
      }

      if ("1".equals(approveUserSettings.getGBEReservestatus5())) {
        grafieken = true;

        Menu invoiceMaintenance = new Menu("invoice-maintenance");
        invoiceMaintenance.setIcon("application_edit.png");

        // The last two items share the name MENU_ACTION_ALL_INVOICES but open different adapters.
        invoiceMaintenance.addMenuItem(createAction("groups", AbstractGroupAdapter.class, MENU_ACTION_GROUPS).setIcon("application_go.png"));
        invoiceMaintenance.addMenuItem(createAction("rejected-invoices", RejectedInvoicesAdapter.class, MENU_ACTION_REJECTED_INVOICES).setIcon("application_go.png"));
        invoiceMaintenance.addMenuItem(createAction("invoice-maintenance", MaintenanceInvoicesAdapter.class, MENU_ACTION_ALL_INVOICES).setIcon("application_go.png"));
        invoiceMaintenance.addMenuItem(createAction("complete-invoices", CompleteInvoicesAdapter.class, MENU_ACTION_ALL_INVOICES).setIcon("application_go.png"));
        addMenu(invoiceMaintenance);
      }
    } catch (Exception e) {
    }

    // Maintenance for Administrators/ApplicationManagers
    boolean isAdmnistrator = "S".equals(FMSConnectionHelper.getRetrieveUserSettingsAllBean().getGebrSecurityKontrole());
    if (isAdmnistrator) {
      Menu maintenance = new Menu("maintenance");
      maintenance.setIcon("application_edit.png");

      // The active-user action comes from a factory rather than createAction, so setName attaches
      // its name afterwards.
      maintenance.addMenuItem(setName(ActiveUserAdapter.createNewActiveUserAdapterAction(false), MENU_ACTION_ACTIVE_USERS).setIcon("group_gear.png"));
      maintenance.addMenuItem(createAction("budget-settings", BudgetSettingsAdapter.class, MENU_ACTION_BUDGET_SETTINGS).setIcon("world.png"));
      maintenance.addMenuItem(new ApplicationUpdateAction().setIcon("application_get.png"));

      addMenu(maintenance);
    }

    // Password, info and logoff entries are added for every user, without names.
    Action a = new Action("password", ChangePasswordAdapter.class).setIcon("key_go.png");
    addAction(a);

    Menu infoMenu = new Menu("info");

    // Help path pattern: with locale nl and application name approval, the link becomes
    // help/nl/approval/OLAP.htm.
    infoMenu.addMenuItem(new LinkAction("help", new StringBuilder("help/").append(ESPUserContext.getLocale()).append("/").append(ESPSessionContext.getConfiguration().getApplicationName())
        .append("/OLAP.htm").toString()).setIcon("help.png"));
    infoMenu.addMenuItem(new Action("general", InfoAdapter.class).setIcon("information.png"));
    infoMenu.addMenuItem(new ViewAction().setIcon("image_edit.png"));
    infoMenu.addMenuItem(new Action("joblog", JobLogAdapter.class).setIcon("application_xp_terminal.png"));

    infoMenu.setIcon("information.png");
    addMenu(infoMenu);

    // Uses the LogoffAction from the common uiobjects package, not the one in this package, and
    // always comes last.
    a = new nl.quarara.fms.common.uiobjects.LogoffAction().setIcon("door_out.png");
    addAction(a);
  }

  /**
   * Builds an Action from a text code and adapter class, names it, and returns it so setIcon can
   * be chained.
   */
  public static final Action createAction(final String textCode, @SuppressWarnings("rawtypes") final Class adapter, final String name) {
    Action action = new Action(textCode, adapter);
    action.setName(name);
    return action;
  }

  /**
   * Names an action built elsewhere and returns it for chaining.
   */
  public static final Action setName(final Action action, final String name) {
    action.setName(name);
    return action;
  }
}
