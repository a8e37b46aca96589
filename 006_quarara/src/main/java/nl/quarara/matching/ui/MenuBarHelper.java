/*
 * Builds the menu bar for the logged-in user from a set of per-option authorisation flags. The
 * user's admin status comes from the user manager, and the group's menu authorisation string comes
 * from UserAutHelper, read against the session's active database data. An admin gets every flag
 * set. Each flag ending in $$$ decides whether a whole menu is added, and the other flags decide
 * the items inside it, so an item only appears when its menu's flag is also true. Menus are added
 * in a fixed order (Inquiry, Maintenance, Admin, Miscellaneous, Help), and a logoff action is
 * always appended last.
 */
package nl.quarara.matching.ui;

import nl.quarara.esp.adapter.LogFileAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.servlet.ESPUserContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.ApplicationUpdateAction;
import nl.quarara.esp.uiobjects.LinkAction;
import nl.quarara.esp.uiobjects.LogoffActionWithConfirmation;
import nl.quarara.esp.uiobjects.Menu;
import nl.quarara.esp.uiobjects.MenuBar;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.Constants;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.adapters.AboutAdapter;
import nl.quarara.matching.adapters.ActiveEnvironmentProcess;
import nl.quarara.matching.adapters.ApplicationProcess;
import nl.quarara.matching.adapters.ApplicationSettingProcess;
import nl.quarara.matching.adapters.CurrencyProcess;
import nl.quarara.matching.adapters.EnvironmentProcess;
import nl.quarara.matching.adapters.EventInfoProcess;
import nl.quarara.matching.adapters.ExportSystemFileProcess;
import nl.quarara.matching.adapters.FinancialBatchProcess;
import nl.quarara.matching.adapters.ImportSystemFileProcess;
import nl.quarara.matching.adapters.InfoProcess;
import nl.quarara.matching.adapters.JobLogAdapter;
import nl.quarara.matching.adapters.JrnAccountProcess;
import nl.quarara.matching.adapters.LoginAdapter;
import nl.quarara.matching.adapters.MatchSourceProcess;
import nl.quarara.matching.adapters.ProjectActiveUserAdapter;
import nl.quarara.matching.adapters.RecoveryProcess;
import nl.quarara.matching.adapters.ReorganizeProcess;
import nl.quarara.matching.adapters.SourceProcess;
import nl.quarara.matching.adapters.SubmittedJobProcess;
import nl.quarara.matching.adapters.TranslationProcess;
import nl.quarara.matching.adapters.UserGroupProcess;
import nl.quarara.matching.adapters.UserProcess;
import nl.quarara.matching.adapters.UserSettingsAdapter;
import nl.quarara.matching.db.MMUserManagerFactory;
import nl.quarara.matching.db.UserGroupAut;
import nl.quarara.matching.usertool.UserToolProcess;

/**
 * Holds only the static builder below; nothing here needs an instance.
 */
public abstract class MenuBarHelper
{
  /**
   * Builds a new MenuBar on every call. The session of db supplies the database data and the
   * single sign-on marker, and loginHelper supplies the user id. Any exception from the group
   * authorisation lookup or from a start page lookup propagates to the caller.
   */
  public static MenuBar getMenuBar( LoginHelper loginHelper, DataObject db )
                                                                                 throws Exception
  {

    // The upper-cased id is the key for both the admin lookup and the group authorisation lookup,
    // so both see the same spelling whatever case the login used.
    String userId = loginHelper.getUser().toUpperCase();

    // Initialize. By default all menu selections are disabled.
    boolean showAdm$$$ = false;
    // Each flag pairs with one Constants.MNU_OPT_* code. The three letters after "show" name the
    // menu and the last three name the item, and $$$ stands for the menu as a whole.
    boolean showAdmAus = false;
    boolean showAdmExp = false;
    boolean showAdmImp = false;
    boolean showAdmRec = false;
    boolean showAdmRgz = false;
    boolean showAdmSbm = false;
    boolean showAdmUpd = false;
    boolean showAdmUtl = false;
    boolean showAdmUst = false;
    boolean showMnt$$$ = false;
    boolean showMntAcc = false;
    boolean showMntApp = false;
    boolean showMntAps = false;
    boolean showMntCur = false;
    boolean showMntBch = false;
    boolean showMntMsc = false;
    boolean showMntSrc = false;
    boolean showMntTra = false;
    boolean showMntUgr = false;
    boolean showMntUsr = false;
    boolean showHlp$$$ = false;
    boolean showHlpAbt = false;
    boolean showHlpSkn = false;
    boolean showHlpHlp = false;
    boolean showInf$$$ = false;
    boolean showInfEvt = false;
    boolean showInfHis = false;
    boolean showMsc$$$ = false;
    boolean showMscEnv = false;

    // Starts false so that a failed lookup falls back to group authorisations alone.
    boolean isAdmin = false;
    try
    {
      // Any exception here, including a lookup that yields no user object, is swallowed and leaves
      // isAdmin false instead of stopping the menu from being built.
      isAdmin = MMUserManagerFactory.getInstance().findByPrimaryKey( userId ).isAdmin();
    } catch( Exception e )
    {
    }

    // Stays null when the user has no group authorisation record; that null is then passed as is
    // to every isAuthorisedForMenu check below.
    String authorisations = null;
    // Check which menu items may be disabled.
    DBData dbData = ( DBData )db.getSessionAttribute( "ActiveDBData" );
    // Falls back to the default data set named "mm" when the session has not chosen an active
    // database yet.
    if( dbData == null )
      dbData = DBData.getDefaultDBData( "mm" );
    UserGroupAut userGroupAut = UserAutHelper.getUserGroupAutFor( userId, dbData );
    if( userGroupAut != null )
      authorisations = userGroupAut.getAutMenu();
    // The admin check comes first in each expression, so for an admin the authorisation string is
    // never consulted because of short-circuit evaluation.
    showAdm$$$ = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_ADM_$$$ );
    showAdmAus = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_ADM_AUS );
    showAdmExp = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_ADM_EXP );
    showAdmImp = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_ADM_IMP );
    showAdmRec = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_ADM_REC );
    showAdmRgz = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_ADM_RGZ );
    showAdmSbm = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_ADM_SBM );
    showAdmUpd = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_ADM_UPD );
    showAdmUtl = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_ADM_UTL );
    showAdmUst = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_ADM_UST );
    showHlp$$$ = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_HLP_$$$ );
    showHlpAbt = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_HLP_ABT );
    showHlpSkn = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_HLP_SKN );
    showHlpHlp = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_HLP_HLP );
    showInf$$$ = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_INF_$$$ );
    showInfEvt = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_INF_EVT );
    showInfHis = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_INF_HIS );
    showMnt$$$ = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_MNT_$$$ );
    showMntAcc = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_MNT_ACC );
    showMntApp = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_MNT_APP );
    showMntAps = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_MNT_APS );
    showMntCur = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_MNT_CUR );
    showMntBch = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_MNT_BCH );
    showMntMsc = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_MNT_MSC );
    showMntSrc = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_MNT_SRC );
    showMntTra = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_MNT_TRA );
    showMntUgr = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_MNT_UGR );
    showMntUsr = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_MNT_USR );
    showMsc$$$ = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_MSC_$$$ );
    showMscEnv = isAdmin
        || UserAutHelper.isAuthorisedForMenu( authorisations, Constants.MNU_OPT_MSC_ENV );

    // Create the MenuBar.
    MenuBar menuBar = new MenuBar();

    // One variable is reused for every menu. Each new Menu is added to the bar right after
    // creation and before its items, so menus appear in the order of these blocks.
    Menu menu = null;

    if( showInf$$$ )
    {
      menu = new Menu( "Menu.Inquiry" );
      menu.setIcon( "application_view_detail.png" );
      menuBar.addMenu( menu );
      // History is added before Event info, so that is the item order within Inquiry.
      if( showInfHis )
        menu.addMenuItem( new Action( "MenuItem.History" ).setAdapter( InfoProcess.getStartPage() ).setMethod( "show" ).setIcon( "information.png" ) );
      if( showInfEvt )
        menu.addMenuItem( new Action( "MenuItem.EventInfo" ).setAdapter( EventInfoProcess.getStartPage() ).setMethod(
            "show" ).setIcon( "database.png" ) );
    }

    if( showMnt$$$ )
    {
      menu = new Menu( "Menu.Maintenance" );
      menu.setIcon( "computer_edit.png" );
      menuBar.addMenu( menu );
      // Every Maintenance item opens its process's start page with the "show" method. Only the
      // label, the icon and the process differ from one item to the next.
      if( showMntUgr )
        menu.addMenuItem( new Action( "MenuItem.UserGroups" ).setAdapter( UserGroupProcess.getStartPage() ).setMethod(
            "show" ).setIcon( "group.png" ) );
      if( showMntUsr )
        menu.addMenuItem( new Action( "MenuItem.Users" ).setAdapter( UserProcess.getStartPage() ).setMethod( "show" ).setIcon( "user.png" ) );
      if( showMntApp )
        menu.addMenuItem( new Action( "MenuItem.Applications" ).setAdapter( ApplicationProcess.getStartPage() ).setMethod(
            "show" ).setIcon( "application.png" ) );
      if( showMntAps )
        menu.addMenuItem( new Action( "MenuItem.ApplSettings" ).setAdapter(
            ApplicationSettingProcess.getStartPage() ).setMethod( "show" ).setIcon( "wrench.png" ) );
      if( showMntCur )
        menu.addMenuItem( new Action( "MenuItem.Currency" ).setAdapter( CurrencyProcess.getStartPage() ).setMethod(
            "show" ).setIcon( "money.png" ) );
      if( showMntSrc )
        menu.addMenuItem( new Action( "MenuItem.Sources" ).setAdapter( SourceProcess.getStartPage() ).setMethod(
            "show" ).setIcon( "door_in.png" ) );
      if( showMntMsc )
        menu.addMenuItem( new Action( "MenuItem.MatchSources" ).setAdapter( MatchSourceProcess.getStartPage() ).setMethod(
            "show" ).setIcon( "table_relationship.png" ) );
      if( showMntTra )
        menu.addMenuItem( new Action( "MenuItem.translations" ).setAdapter( TranslationProcess.getStartPage() ).setMethod(
            "show" ).setIcon( "text_replace.png" ) );
      if( showMntAcc )
        menu.addMenuItem( new Action( "MenuItem.JrnAccount" ).setAdapter( JrnAccountProcess.getStartPage() ).setMethod(
            "show" ).setIcon( "tag_green.png" ) );
      if( showMntBch )
        menu.addMenuItem( new Action( "MenuItem.FinBatch" ).setAdapter( FinancialBatchProcess.getStartPage() ).setMethod(
            "show" ).setIcon( "compress.png" ) );
    }

    if( showAdm$$$ )
    {
      menu = new Menu( "Menu.Admin" );
      menu.setIcon( "cog.png" );
      menuBar.addMenu( menu );
      if( showAdmExp )
        menu.addMenuItem( new Action( "MenuItem.ExportSystemFile" ).setAdapter( ExportSystemFileProcess.getStartPage() ).setMethod(
            "show" ).setIcon( "database_upload.png" ) );
      if( showAdmImp )
        menu.addMenuItem( new Action( "MenuItem.ImportSystemFile" ).setAdapter( ImportSystemFileProcess.getStartPage() ).setMethod(
            "show" ).setIcon( "database_download.png" ) );
      // The update item is a dedicated action type that carries its own label; only its icon is
      // set here.
      if( showAdmUpd )
        menu.addMenuItem( new ApplicationUpdateAction().setIcon( "bug_go.png" ) );
      if( showAdmUtl )
        menu.addMenuItem( new Action( "MenuItem.UserTool" ).setAdapter( UserToolProcess.getStartPage() ).setMethod(
            "show" ).setIcon( "application_edit.png" ) );
      // Unlike the other items, this one names the adapter by class name and sets no method.
      if( showAdmUst )
        menu.addMenuItem( new Action( "MenuItem.UserSettings" ).setAdapter(
            UserSettingsAdapter.class.getName() ).setMethod( null ).setIcon( "wrench.png" ) );
      // Uses the constructor that takes the adapter class and method directly instead of the
      // setter chain.
      if( showAdmAus )
        menu.addMenuItem( new Action( "MenuItem.ActiveUsers", ProjectActiveUserAdapter.class, "show" ).setIcon(
            "group.png" ) );
      if( showAdmRec )
        menu.addMenuItem( new Action( "MenuItem.Recovery" ).setAdapter( RecoveryProcess.getStartPage() ).setMethod(
            "show" ).setIcon( "lightning.png" ) );
      if( showAdmSbm )
        menu.addMenuItem( new Action( "MenuItem.SubmittedJobs" ).setAdapter( SubmittedJobProcess.getStartPage() ).setMethod(
            "show" ).setIcon( "clock.png" ) );
      if( showAdmRgz )
        menu.addMenuItem( new Action( "MenuItem.Reorganize" ).setAdapter( ReorganizeProcess.getStartPage() ).setMethod(
            "show" ).setIcon( "database_refresh.png" ) );

      // Environments has no authorisation code of its own, so group authorisations can never grant
      // it; only admins see it.
      if( isAdmin )
        menu.addMenuItem( new Action( "MenuItem.Environments" ).setAdapter(
            EnvironmentProcess.getStartPage() ).setMethod( "show" ).setIcon( "database_gear.png" ) );
    }

    if( showMsc$$$ )
    {
      menu = new Menu( "Menu.Miscellaneous" );
      menu.setIcon( "sum.png" );
      menuBar.addMenu( menu );

      // The anonymous subclass overrides execute to put SessionAttr_Change_Environment = TRUE into
      // the session and return false. The start page, method and icon are still set on it like on
      // any other item.
      if( showMscEnv )
        menu.addMenuItem( new Action( "MenuItem.ActiveEnvironment" ) {
          private static final long serialVersionUID = 1L;

          @Override
          public boolean execute( DataObject dataObject ) throws Exception
          {
            dataObject.setSessionAttribute( "SessionAttr_Change_Environment", Boolean.TRUE );
            return false;
          }
        }.setAdapter( ActiveEnvironmentProcess.getStartPage() ).setMethod( "show" ).setIcon( "database_gear.png" ) );
    }

    if( showHlp$$$ )
    {
      menu = new Menu( "Menu.Help" );
      menu.setIcon( "information.png" );
      menuBar.addMenu( menu );
      // The link path embeds the current user locale as a folder, giving
      // help/<locale>/MultiMatching/index.html.
      if( showHlpHlp )
        menu.addMenuItem( new LinkAction( "MenuItem.Help", "help/" + ESPUserContext.getLocale()
            + "/MultiMatching/index.html" ).setIcon( "help.png" ) );
      // The log files and joblog items have no flag of their own; they appear whenever the Help
      // menu itself is shown.
      menu.addMenuItem( new Action( "Title.LogFiles" ).setAdapter( LogFileAdapter.class.getName() ).setMethod(
          "showWithClose" ).setIcon( "report.png" ) );
      menu.addMenuItem( new Action( "joblog" ).setAdapter( JobLogAdapter.class.getName() ).setMethod( "main" ).setIcon(
          "application_xp_terminal.png" ) );
      if( showHlpAbt )
        menu.addMenuItem( new Action( "MenuItem.About", AboutAdapter.class ).setIcon( "information.png" ) );
    }

    // The logoff action is added for every user regardless of the flags. Its last argument is true
    // whenever the session holds any non-null SingleSigOn attribute.
    menuBar.addAction( new LogoffActionWithConfirmation( "logoff", LoginAdapter.class, "newLogin", ( db.getSessionAttribute( "SingleSigOn" ) != null ) ) );

    return menuBar;
  }
}
