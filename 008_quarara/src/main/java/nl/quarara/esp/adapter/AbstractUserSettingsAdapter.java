/*
 * Shows the rows of a user-settings table in a paged, searchable, multi-select table and lets the
 * user edit, copy, copy to other users, toggle editability, delete, remove every setting of one
 * user, and clean up orphaned rows. The constructor binds float-bar and menu actions to method
 * names on this adapter. Each screen method clears the screen, adds UI objects to the given
 * DataObject and returns it, and each changing method ends in refresh, which drops the table and
 * caches and rebuilds through main. A form method hands its selection to the matching OK handler
 * through fields (userSettingsTable, items, fg, user, usersPanel, window), so the form must run
 * first. Filter strings are built by concatenation with escapeLiteral, against the database that
 * subclasses supply through getDBData.
 */
package nl.quarara.esp.adapter;

import com.ibm.as400.access.ObjectDescription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.CollectionReferenceField;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.ConfirmationWindow;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.MultiInputComponentPanel;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.MethodInvoker;
import nl.quarara.esp.util.ODBCursor;
import nl.quarara.esp.util.Transformer;
import nl.quarara.esp.util.UncachedODBCursor;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.UserSettings;
import nl.quarara.suite.db.UserSettingsQuery;
import nl.quarara.suite.db.UserSettingsTable;
import nl.quarara.suite.db.UserSettingsTableDataBean;
import nl.quarara.suite.db.UserSettingsTableManagerFactory;
import nl.quarara.suite.db.impl.UserSettingsTableManager_Impl;

/**
 * This is the adapter to view/edit (user)settings which are kept in table UserSettingsTable.
 */

public abstract class AbstractUserSettingsAdapter extends Adapter
{

  private static final long serialVersionUID = -7410442696060610529L;

  /**
   * Button bar under the main table; its refresh, copy, delete and remove-user actions are the
   * same instances placed in the header and row menus.
   */
  private                FloatBar              fbShow       = new FloatBar();

  /**
   * Per-row menu entries, attached by TableHelper.createMenu in createTable.
   */
  private                Action[]              rowActions;
  private                Action[]              headerActions;

  /**
   * Page size for both the main table cursor and the delete confirmation table.
   */
  private                int                   NUMBEROFTABLEROWS = 12;

  /**
   * Null until the first main call and again after each refresh; main builds it lazily, so between
   * those points searches and paging are kept.
   */
  private                ODBTable              table = null;

  private                CommonTable.SearchPanel searchPanel;

  /**
   * Column names; LABELS, TRANSFORMERS, SORTABLE and SIZES line up with it by position, so all
   * five must keep eleven entries in this order.
   */
  private static final   String[]              NAMES = { "userType", "user", "context", "function", "type", "key1", "key2", "key3", "extraInfo", "userEdit", "value" };

  /**
   * The two empty labels belong to the userType and userEdit columns, which render as icons and
   * are the two names in TOOLTIPS.
   */
  private static final   String[]              LABELS = { "", "user", "context", "function", "type", "key1", "key2", "key3", "extraInfo", "",
  "value"                                                               };
  /**
   * Subset of NAMES shown as table columns.
   */
  private static final   String[]              DISPLAY = { "userType", "user", "function", "type", "extraInfo", "userEdit" };

  /**
   * Columns offered in the search and filter panel; extraInfo is left out.
   */
  private static final   String[]              SEARCHNAMES =
  { "userType", "user", "context", "function", "type", "key1", "key2", "key3", "userEdit", "value" };

  /**
   * Not static because the transformers are inner classes that need an enclosing adapter instance;
   * null entries show the raw value.
   */
  private                Transformer[]         TRANSFORMERS = { new UserTypeTransformer(), null, null, null, new TypeTransformer(), null, null, null, null,
  new UserEditTransformer(), null          };

  /**
   * extraInfo is the only column that cannot be sorted.
   */
  private                boolean[]             SORTABLE = { true, true, true, true, true, true, true, true, false, true, true };

  private static final   String[]              TOOLTIPS = new String[]
      { "userType", "userEdit" };

  private static final   short[]               SIZES = { 20, 136, 200, 252, 164, 120, 120, 120, 300, 20,  120 };

  /**
   * Column-name to input-component map handed to the table; filled in the constructor with combo
   * boxes that allow an empty choice and a user reference field.
   */
  private                Map                   inputComponents = new HashMap();

  /**
   * Created by confirmDeleteUser and read by deleteUser after confirmation.
   */
  private                CollectionReferenceField userReferenceField;

  /**
   * Setting type codes shown in the table and offered in the type combo box; createTable selects
   * only rows whose type is in this list.
   */
  private static final   String[]              TYPES = { "AC", "CT", "CC", "C2", "TF", "TS", "VS" };

  /**
   * Types whose rows cleanup removes when no row of type TF exists with the same user, context and
   * keys.
   */
  private static final   String[]              FILTER_RELATED_TYPES = { "TS", "SO", "AC" };

  /**
   * Row currently worked on; set by editForm, copyForm, copyToUsersForm and confirmDeleteUser, and
   * reassigned per item inside the loops of copyToUsers and delete.
   */
  private                UserSettingsTable     userSettingsTable;
  private static final String[]                KEY_NAMES = { "key1", "key2", "key3" };

  /**
   * Form built by createForm; update and copy read values back from it and the userType change
   * listener looks up its user field.
   */
  private                FieldGroup            fg;

  /**
   * User field of the current form, validated by update and copy before anything is written.
   */
  private                CollectionReferenceField user;

  /**
   * Panel of repeated user fields made by createUsersPanel; copyToUsers reads the target users
   * from it.
   */
  private                MultiInputComponentPanel usersPanel;

  private                FloatBar              fbEdit = new FloatBar();
  private                FloatBar              fbCopy = new FloatBar();
  private                FloatBar              fbCopyToUsers = new FloatBar();
  private                FloatBar              fbDelete = new FloatBar();
  /**
   * Rows selected by copyWindow, confirmDelete or copyToUsersForm, kept for copyToUsers or delete
   * on the next request.
   */
  private                Object[]              items;
  /**
   * Confirmation window opened by copyWindow; copyToUsersForm sets it to null so copyToUsers has
   * nothing to close.
   */
  private                Window                window;

  /**
   * Rows of this type form a group sharing user, function and key1; delete and setEditable act on
   * the whole group.
   */
  private static final String                  TYPE_VARIABLE_SCREEN = "VS";

//---------------------------------------------------------------------------------------------------------------------------------------------------

  public                                 AbstractUserSettingsAdapter( final DataObject input ) throws Exception
  {
    super( input );
    setSingleton( true );

    // Each Action pairs a label key with the name of a method on this adapter; the same instance
    // can appear both in fbShow and in a menu.
    final Action refresh = new Action( "refresh", this, "refresh" );
    fbShow.addAction( refresh );
    final Action copy = new Action( "button-copy", this, "copyWindow" );
    fbShow.addAction( copy );
    final Action delete = new Action( "button-delete", this, "confirmDelete" );
    fbShow.addAction( delete );
    final Action deleteUser = new Action( "button-remove-user", this, "confirmDeleteUser" );
    fbShow.addAction( deleteUser );
    final Action cleanup = new Action( "button-cleanup", this, "cleanup" );
    fbShow.addAction( cleanup );
    fbShow.addAction( new Action( "button-exit", this, "finish" ) );

    // Header menu actions; delete is only offered per row and in the float bar.
    headerActions = new Action[]
    {
        refresh,
        copy,
        deleteUser,
        cleanup
    };
    // editForm, copyForm and copyToUsersForm each work on one selected row.
    rowActions = new Action[]
    {
        new Action( "button-edit", this, "editForm" ),
        new Action( "button-copy", this, "copyForm" ),
        new Action( "button-copy-to-users", this, "copyToUsersForm" ),
        new Action( "editable-noteditable", this, "setEditable" ),
        delete,
        deleteUser
    };

    // Table editors for these columns; the true argument adds an empty option so no value is
    // forced.
    inputComponents.put( "userType", createUserTypeComboBox( true ) );
    inputComponents.put( "type", createTypeComboBox( true ) );
    AS400UserReferenceField.resetUserCollection();
    inputComponents.put( "user", new AS400UserReferenceField( input ) );

    // OK buttons of the edit, copy and copy-to-users screens run validation first; the delete
    // screen's OK does not, as it shows no inputs.
    fbEdit.addAction( new Action( "button-ok", this, "update" ).setDefault( true ).setValidationEnabled( true ) );
    fbEdit.addAction( new Action( "button-cancel", this, "main" ) );

    fbCopy.addAction( new Action( "button-ok", this, "copy" ).setDefault( true ).setValidationEnabled( true ) );
    fbCopy.addAction( new Action( "button-cancel", this, "main" ) );

    fbCopyToUsers.addAction( new Action( "button-ok", this, "copyToUsers" ).setDefault( true ).setValidationEnabled( true ) );
    fbCopyToUsers.addAction( new Action( "button-cancel", this, "main" ) );

    fbDelete.addAction( new Action( "button-ok", this, "delete" ) );
    fbDelete.addAction( new Action( "button-back", this, "main" ) );
  }

  /**
   * Database every query and table manager call in this adapter runs against.
   */
  protected abstract DBData getDBData();

//---------------------------------------------------------------------------------------------------------------------------------------------------

  @Override
  public DataObject                        main( final DataObject input ) throws Exception
  {
    // The table is built only once and reused on later visits, with undoSelections clearing the
    // previous selection.
    clearScreen( true, false, true );

    input.addUIObject( new Header( "Title.Settings", "screen_name", null ) );

    if ( table == null )
    {
      createTable();
    }
    else
    {
      table.undoSelections();
    }

    // searchPanel is created together with the table in createTable, so it is set whenever this
    // line is reached.
    input.addUIObject( searchPanel );

    input.addUIObject( table );

    input.addUIObject( fbShow );
    return input;
  }

  public DataObject                        refresh( final DataObject input ) throws Exception
  {
    // Nulling the table makes main rerun createTable and its query, and clearing the UserSettings
    // caches keeps rereads from returning old rows.
    table = null;
    UserSettings.clearCaches();
    return main( input );
  }

  public DataObject                        editForm( final DataObject input ) throws Exception
  {
    // The chosen row is kept for update, which writes the form values back into it.
    userSettingsTable = ( UserSettingsTable )TableHelper.getSelectedItem( input );
    clearScreen( true, false, true );
    input.addUIObject( new Header( "Title.EditSetting", "screen_name" ) );
    input.addUIObject( createForm( input, false ) );
    input.addUIObject( fbEdit );
    return input;
  }

  public DataObject                        copyWindow( final DataObject input ) throws Exception
  {
    // Selection is stored for copyToUsers, which runs after the window's confirm action.
    items = TableHelper.getSelectedItems( table, input );
    if ( items.length == 0 )
    {
      throw new UserMessageException( "NothingSelected" );
    }
    // The confirm action calls copyToUsers directly; the window is kept in a field so copyToUsers
    // can close it.
    final ConfirmationWindow window = new CopyToUsersConfirmationWindow( new Action( "", this, "copyToUsers" ) );
    this.window = window;
    final ArrayList uiobjects = new ArrayList();
    // The user entry panel is placed before the window's own buttons and text.
    uiobjects.add( createUsersPanel( input ) );
    uiobjects.addAll( window.getUIObjects() );
    window.setUiObjects( uiobjects );
    input.addUIObject( window );
    return input;
  }

  public DataObject                        copyToUsers( final DataObject input ) throws Exception
  {
    // Works in three passes so no row is written unless every check passes: user fields, then
    // target conflicts, then creation. For two selected rows and three users it makes six conflict
    // checks and then six copies.
    input.getScreen().removeInvalidTags();
    final ArrayList usersPanelInputComponents = usersPanel.getInputComponents();

    // A user entered twice marks the second field invalid and stops with a duplicate message.
    final HashSet uniqueUserValues = new HashSet( usersPanelInputComponents.size() );
    for ( final Iterator it = usersPanel.getInputComponents().iterator(); it.hasNext(); )
    {
      final AS400UserReferenceField f = ( AS400UserReferenceField )it.next();
      if ( uniqueUserValues.contains( f.getValue() ) )
      {
        f.setInvalidTag();
        throw new UserMessageException( "msg-duplicate-entry" );
      }
      // Each field must also name an existing user; the first invalid one stops the copy.
      f.validate();
      if ( f.isInvalid() )
      {
        throw new UserMessageException( "msg-value-not-in-collection" );
      }
      uniqueUserValues.add( f.getValue() );
    }

    for ( int i = 0; i < items.length; i++ )
    {
      // The bean's user is replaced by each target user in turn so the conflict check looks up the
      // setting under that user.
      userSettingsTable = ( UserSettingsTable )items[ i ];
      final UserSettingsTableDataBean bean = userSettingsTable.getUserSettingsTableDataBean();
      for ( final Iterator it = usersPanelInputComponents.iterator(); it.hasNext(); )
      {
        final AS400UserReferenceField f = ( AS400UserReferenceField )it.next();
        bean.setUser( f.getValue() );
        try
        {
          validateForCreateSetting( bean );
        }
        catch ( final UserMessageException e )
        {
          // Marks the field whose user already has this setting before passing the message on.
          f.setInvalidTag();
          throw e;
        }
      }
    }

    for ( int i = 0; i < items.length; i++ )
    {
      userSettingsTable = ( UserSettingsTable )items[ i ];
      final UserSettingsTableDataBean bean = userSettingsTable.getUserSettingsTableDataBean();
      for ( final Iterator it = usersPanelInputComponents.iterator(); it.hasNext(); )
      {
        final AS400UserReferenceField f = ( AS400UserReferenceField )it.next();
        // createSettings copies from the row in userSettingsTable, so that field must be set to
        // the current item before this call, as done above.
        bean.setUser( f.getValue() );
        createSettings( bean );
      }
    }
    // Null when the request came from copyToUsersForm, which uses a screen instead of a window.
    if ( window != null )
        { window.closeWindow( input ); }
    return refresh( input );
  }

  public DataObject                        confirmDelete( final DataObject input ) throws Exception
  {
    // Nothing is deleted here; the rows wait in items until the OK button of fbDelete calls
    // delete.
    items = TableHelper.getSelectedItems( table, input );
    clearScreen( true, false, true );
    input.addUIObject( new Header( "Title.RemoveSetting", "screen_name" ) );
    input.addUIObject( createConfirmationTable() );
    input.addUIObject( fbDelete );
    return input;
  }

  public DataObject                        delete( final DataObject input ) throws Exception
  {
    // A VS row removes its whole group; any other row removes all rows matching its identity
    // columns, which covers every sequence number since getSQLstatement has no sequenceNumber
    // condition.
    for ( int i = 0; i < items.length; i++ )
    {
      userSettingsTable = ( UserSettingsTable )items[ i ];
      final UserSettingsTableDataBean bean = userSettingsTable.getUserSettingsTableDataBean();
      if ( TYPE_VARIABLE_SCREEN.equals( bean.getType() ) )
      {
        // this selects all screens for the current function with key1 = current key1:
        UserSettingsTableManagerFactory.getInstance( getDBData() ).generalDelete( getWhereClauseForVS( bean ));
      }
      else
      {
        UserSettingsTableManagerFactory.getInstance( getDBData() ).generalDelete( getSQLstatement( bean, true ) );
      }
    }
    return refresh( input );
  }

  /**
   * This selects all screens for the current function with key1 = current key1:
   * @param  bean
   * @return String where clause
   */
  private String                           getWhereClauseForVS( final UserSettingsTableDataBean bean )
  {
    // For user U1, function F and key1 k'1 this gives user='U1' AND function='F' AND type='VS' AND
    // key1='k''1'; context, key2 and key3 are not tested.
    final StringBuilder where = new StringBuilder();
    where.append( "user" ).append( "='" ).append( escapeLiteral( bean.getUser() ) ).append( "' AND " );
    where.append( "function" ).append( "='" ).append( escapeLiteral( bean.getFunction() ) ).append( "' AND " );
    where.append( "type" ).append( "='" ).append( TYPE_VARIABLE_SCREEN ).append( "' AND " );
    where.append( "key1" ).append ( "='" ).append( escapeLiteral( bean.getKey1() ) ).append( "'" );
    return where.toString();
  }

  public DataObject                        setEditable( final DataObject input ) throws Exception
  {
    // Toggles userEdit on each selected row; for a VS row the other group rows get the negation of
    // the selected row's current flag, so the group ends with one shared value.
    final Object[] objects = TableHelper.getSelectedItems( table, input );
    for ( int i = 0; i < objects.length; i++ )
    {
      final UserSettingsTable ust = ( UserSettingsTable )objects[ i ];
      if ( TYPE_VARIABLE_SCREEN.equals( ust.getType() ) )
      {
        final Collection c = UserSettingsTableManagerFactory.getInstance( getDBData() ).getCollection( QueryFactory
            .create( getWhereClauseForVS( ust.getUserSettingsTableDataBean() )                                  ) );
        for ( final Iterator it = c.iterator(); it.hasNext(); )
        {
          final UserSettingsTable groupRow = ( UserSettingsTable )it.next();
          // The selected row itself is skipped here because it is toggled below.
          if ( !groupRow.equals( ust ) )
          {
            // Reads the selected row's flag before it is flipped on the next statement, so this
            // must stay ahead of it.
            groupRow.setUserEdit( !ust.getUserEdit() );
          }
        }
      }
      ust.setUserEdit( !ust.getUserEdit() );
      // Writes the row through the table, then reloadPage shows the new flags.
      table.updateRow( ust );
    }
    table.reloadPage();
    return main( input );
  }

  public DataObject                        confirmDeleteUser( final DataObject input ) throws Exception
  {
    // With a selected row the user field is prefilled and read-only; if the first selected entry
    // is null any user can be entered.
    final ConfirmationWindow window = new ConfirmationWindow( "confirm_remove_user?", new Action( "", this, "deleteUser" ) );
    final ArrayList uiobjects = new ArrayList();
    userReferenceField = new AS400UserReferenceField( input );
    userReferenceField.setMandatory( true );

    final Object[] selectedItems = TableHelper.getSelectedItems( table, input, true );
    userSettingsTable = ( UserSettingsTable )selectedItems[ 0 ];
    if ( userSettingsTable != null )
    {
      userReferenceField.setReadonly( true );
      userReferenceField.setValue( userSettingsTable.getUser() );
    }
    uiobjects.add( userReferenceField );
    uiobjects.addAll( window.getUIObjects() );
    window.setUiObjects( uiobjects );
    input.addUIObject( window );
    window.setLabel( "Title.RemoveUser" );
    return input;
  }

  public DataObject                        deleteUser( final DataObject input ) throws Exception
  {
    // A blank entry is rejected; otherwise every row of that user is deleted, whatever its type or
    // sequence number.
    final String user = userReferenceField.getValue().trim();
    if ( user.length() == 0 )
    {
      throw new UserMessageException( "tmp-empty-mandatory" );
    }
    final StringBuffer sb = new StringBuffer();
    sb.append( "user" );
    sb.append( " = '" );
    sb.append( escapeLiteral( userReferenceField.getValue() ) );
    sb.append( "'" );
    UserSettingsTableManagerFactory.getInstance( getDBData() ).generalDelete( sb.toString() );
    return refresh( input );
  }

  public DataObject                        cleanup( final DataObject input ) throws Exception
  {
    // Names of the existing system users, plus the empty string so rows with an empty user are
    // never treated as orphaned.
    final HashSet existingUsers = new HashSet();

    final Enumeration enumeration = AS400UserReferenceField.getAS400Users( input, null );
    while ( enumeration.hasMoreElements() )
    {
      final ObjectDescription od = ( ObjectDescription )enumeration.nextElement();
      existingUsers.add( od.getName() );
    }
    existingUsers.add( "" );

    // The simple class name is used as the table name in FROM, for example UserSettingsTable from
    // the fully qualified name.
    final String className = UserSettingsTable.class.getName();
    final String boName = className.substring( className.lastIndexOf( '.' ) + 1 );
    final StringBuffer sb = new StringBuffer();
    sb.append( "SELECT " );
    sb.append( "user" );

    sb.append( " FROM " );
    sb.append( boName );
    sb.append( " GROUP BY " );
    sb.append( "user" );

    final FreeQuery qry = QueryFactory.createFreeQuery( ( UserSettingsTableManager_Impl )UserSettingsTableManagerFactory
        .getInstance( getDBData() ), sb.toString() );
    qry.setCacheable( true );
    // One row per distinct user found in the settings table.
    final Object[][] allUsed = qry.getResultArray();

    sb.setLength( 0 );

    // Builds a quoted, comma-separated list such as 'A','B' of users that no longer exist; an
    // empty list skips the delete so no IN () is sent.
    boolean first = true;
    for ( int i = 0; i < allUsed.length; i++ )
    {
      if ( !existingUsers.contains( allUsed[ i ][ 0 ] ) )
      {
        if ( first )
            { first = false; }
        else
            { sb.append( "," ); }
        sb.append( "'" );
        sb.append( escapeLiteral( String.valueOf( allUsed[ i ][ 0 ] ) ) );
        sb.append( "'" );
      }
    }
    final String deleteableUsers = sb.toString();
    if ( deleteableUsers.length() > 0 )
    {
      UserSettingsTableManagerFactory.getInstance( getDBData() ).generalDelete( "user IN (" + deleteableUsers + ")" );
    }

    // Second phase: rows of the filter-related types with a key1 are deleted when no TF row exists
    // for the same user, context and keys.
    sb.setLength( 0 );
    sb.append( "type" );
    sb.append( " IN (" );
    for ( int i = 0; i < FILTER_RELATED_TYPES.length; i++ )
    {
      sb.append( "'" );
      sb.append( FILTER_RELATED_TYPES[ i ] );
      sb.append( "'" );
      if ( i < FILTER_RELATED_TYPES.length - 1 )
          { sb.append( "," ); }
    }
    sb.append( ") AND " );
    sb.append( "key1" );
    sb.append( " IS NOT NULL" );
    final Collection c = new UserSettingsQuery( sb.toString(), getDBData() ).fetchData( null, null, null, 0 );
    for ( final Iterator it = c.iterator(); it.hasNext(); )
    {
      final UserSettingsTable ust = ( UserSettingsTable )it.next();
      final UserSettingsTableDataBean bean = ust.getUserSettingsTableDataBean();
      // Switching the type to TF and leaving out function means a TF row under any function keeps
      // the row.
      bean.setType( "TF" );
      final Query q = QueryFactory.create( getSQLstatement( bean, false ) );
      q.setCacheable( true );
      if ( UserSettingsTableManagerFactory.getInstance( getDBData() ).getFirstObject( q ) == null )
      {
        UserSettingsTableManagerFactory.getInstance( getDBData() ).generalDelete( getSQLstatement( ust.getUserSettingsTableDataBean(), true ) );
      }
    }
    // Message is added before refresh so it shows on the rebuilt main screen.
    input.addUIObject( new Message( "cleanup_completed" ) );
    return refresh( input );
  }

  /**
   * Options G and U; on change the user field of the current form becomes mandatory unless G is
   * chosen, and the null check covers the case where no user field is found in fg.
   */
  private ComboBox                         createUserTypeComboBox( final boolean emptyOption )
  {
    final ComboBox userType = new ComboBox( "userType" );
    if ( emptyOption )
        { userType.addOption( "", "" ); }
    userType.addOption( "generic", "G" );
    userType.addOption( "user", "U" );
    userType.setMandatory( true );
    userType.addOnChangeListener( new EventListener()
    {
      @Override
      public void event( final UIObject uiobject, final String eventData ) throws Exception
      {
        final Field component = ( Field )fg.getUIOBjectByName( Field.class, "user" );
        if ( component != null )
            { component.setMandatory( !"G".equals( ( ( ComboBox )uiobject ).getSelectedOptionValue() ) ); }
      }
    } );
    return userType;
  }

  /**
   * Labels are translated, values stay the raw type codes stored in the table.
   */
  private ComboBox                         createTypeComboBox( final boolean emptyOption )
  {
    final ComboBox type = new ComboBox( "type" );
    if ( emptyOption )
        { type.addOption( "", "" ); }
    for ( int i = 0; i < TYPES.length; i++ )
    {
      type.addOption( translate( TYPES[ i ] ), TYPES[ i ] );
    }
    return type;
  }

  /**
   * Where clause is type IN ('AC',…,'VS') AND sequenceNumber == 0, so each setting shows once, as
   * its first row, however many sequence rows it has.
   */
  private void                             createTable() throws Exception
  {
    final StringBuffer sb = new StringBuffer();
    sb.append( "type" );
    sb.append( " IN (" );
    for ( int i = 0; i < TYPES.length; i++ )
    {
      sb.append( "'" );
      sb.append( TYPES[ i ] );
      sb.append( "'" );
      if ( i < TYPES.length - 1 )
          { sb.append( "," ); }
    }
    sb.append( ")" );
    sb.append( " AND " );
    sb.append( "sequenceNumber" );
    sb.append( " == 0" );
    final UserSettingsQuery query = new UserSettingsQuery( sb.toString(), getDBData() );
    final ODBCursor cursor = new UncachedODBCursor( query.getReader(), query, new String[] {
        "user", "context", "function", "type", "key1", "key2", "key3", "sequenceNumber" }, NUMBEROFTABLEROWS );
    table = new ODBTable( query.getReader(), cursor );
    table.setName( "UserSettings" );
    table.setColumnNames( NAMES );
    table.setColumnLabels( LABELS );
    table.setColumnsToDisplay( DISPLAY );
    table.setDisplayTransformers( TRANSFORMERS );
    table.setColumnSizes( SIZES );
    table.setWidth( 986 );
    table.setInputComponents( inputComponents );
    table.setSortable( true );
    table.setColumnSortable( SORTABLE );
    table.orderByColumn( "user" );
    table.setMultipleSelect( true );
    TableHelper.createMenu( table, headerActions, rowActions );
    // Search panel comes from the table itself and is kept in a field so main can show it.
    searchPanel = table.createSearchWithFilterPanel( SEARCHNAMES, SEARCHNAMES, SEARCHNAMES, SEARCHNAMES, false );
    // Loads the first page with the settings above, then header tooltips are set for the icon
    // columns.
    table.reload();
    TableHelper.setHeaderTooltips( table, TOOLTIPS );
  }

  /**
   * Component names match UserSettingsTable getters, which the loop below uses to fill values. VS
   * rows get no context field and only key1; function and type are always read-only. For a copy,
   * context is read-only and user is left empty so a new user is entered.
   */
  private FieldGroup                       createForm( final DataObject input, final boolean forCopy ) throws Exception
  {
    fg = new FieldGroup();
    ComboBox comboBox = createUserTypeComboBox( false );
    comboBox.setValueAsString( userSettingsTable.getUserType() );
    fg.add( comboBox );

    user = new AS400UserReferenceField( input );
    user.setName( "user" );
    if ( !"G".equals( userSettingsTable.getUserType() ) )
    {
      user.setMandatory( true );
    }
    fg.add( user );

    Field field = null;
    if ( !TYPE_VARIABLE_SCREEN.equals( userSettingsTable.getType() ) )
    {
      field = new Field( "context" );
      if ( forCopy )
          { field.setReadonly( true ); }
      fg.add( field );
    }

    field = new Field( "function" );
    field.setLength( 50 );
    field.setMaxLength( 50 );
    field.setReadonly( true );
    fg.add( field );

    comboBox = createTypeComboBox( false );
    comboBox.setReadonly( true );
    fg.add( comboBox );
    if ( TYPE_VARIABLE_SCREEN.equals( userSettingsTable.getType() ) )
    {
      field = new Field( KEY_NAMES[ 0 ] );
      field.setLength( 37 );
      field.setMaxLength( 37 );
      fg.add( field );
    }
    else
    {
      for ( int i = 0; i < KEY_NAMES.length; i++ )
      {
        field = new Field( KEY_NAMES[ i ] );
        field.setLength( 37 );
        field.setMaxLength( 37 );
        fg.add( field );
      }
    }
    final CheckBox box = new CheckBox( "userEdit" );
    fg.add( box );
    for ( final Iterator it = fg.getUIObjects( InputComponent.class, true ).iterator(); it.hasNext(); )
    {
      final InputComponent ic = ( InputComponent )it.next();
      // Actions carry no value, and for a copy the user value is not prefilled.
      if ( ( ic instanceof Action ) || ( forCopy && "user".equals( ic.getLanguageCode() ) ) )
          { continue; }
      // The getter named by the component's language code supplies its value, cast to String for
      // fields and combo boxes and to Boolean for the check box.
      final Object value = MethodInvoker.invokeGetter( userSettingsTable, ic.getLanguageCode() );
      if ( ic instanceof Field )
      {
        ( ( Field )ic ).setValue( ( String )value );
      }
      else if ( ic instanceof ComboBox )
      {
        ( ( ComboBox )ic ).setValueAsString( ( String )value );
      }
      else if ( ic instanceof CheckBox )
      {
        ( ( CheckBox )ic ).setValue( ( ( Boolean )value ).booleanValue() );
      }
    }
    return fg;
  }

  /**
   * Copies every sequence row of the setting in userSettingsTable under the identity in bean; rows
   * come in sequenceNumber order, so the conflict check on row 0 runs before any write. Rows 0, 1
   * and 2 give one check and three creates.
   */
  private void                             createSettings( final UserSettingsTableDataBean bean ) throws Exception
  {
    for ( final Iterator it = getAllSettings( userSettingsTable.getUserSettingsTableDataBean() ).iterator(); it.hasNext(); )
    {
      final UserSettingsTable ust = ( UserSettingsTable )it.next();
      if ( ust.getSequenceNumber() == 0 )
      {
        validateForCreateSetting( bean );
      }
      bean.setSequenceNumber( ust.getSequenceNumber() );
      bean.setValue( ust.getValue() );
      UserSettingsTableManagerFactory.getInstance( getDBData() ).create( bean );
    }
  }

  /**
   * Matches all sequence rows of the setting, ordered by sequenceNumber.
   */
  private Collection                       getAllSettings( final UserSettingsTableDataBean bean ) throws Exception
  {
    final Query query = QueryFactory.create( getSQLstatement( bean, true ), "sequenceNumber" );
    query.setCacheable( true );
    return UserSettingsTableManagerFactory.getInstance( getDBData() ).getCollection( query );
  }

  /**
   * Any existing row with the same user, context, function, type and keys counts as a conflict.
   */
  private void                             validateForCreateSetting( final UserSettingsTableDataBean bean ) throws Exception
  {
    final Query query = QueryFactory.create( getSQLstatement( bean, true ) );
    query.setCacheable( true );
    if ( UserSettingsTableManagerFactory.getInstance( getDBData() ).getFirstObject( query ) != null )
    {
      throw new UserMessageException( "already-exists" );
    }
  }

  /**
   * The form is read-only and only shows the setting; the users panel below it supplies the
   * targets for copyToUsers.
   */
  public DataObject                        copyToUsersForm( final DataObject input ) throws Exception
  {
    items = TableHelper.getSelectedItems( table, input, true );
    userSettingsTable = ( UserSettingsTable )items[ 0 ];
    // No window here, so copyToUsers skips closing one.
    window = null;
    clearScreen( true, false, true );
    input.addUIObject( new Header( "Title.CopySettingToUsers", "screen_name" ) );
    input.addUIObject( createForm( input, false ) );
    fg.setReadonly();
    input.addUIObject( createUsersPanel( input ) );

    input.addUIObject( fbCopyToUsers );
    return input;
  }

  /**
   * A new panel replaces usersPanel on each call; copyToUsers casts every component in it to
   * AS400UserReferenceField.
   */
  private Panel                            createUsersPanel( final DataObject input ) throws Exception
  {
    usersPanel = new MultiInputComponentPanel( new AS400UserReferenceField( input ) );
    return usersPanel;
  }

  /**
   * After the user check, each form component is written to the bean through the setter named by
   * its language code.
   */
  public DataObject                        update( final DataObject input ) throws Exception
  {
    user.validate();
    if ( user.isInvalid() )
    {
      throw new UserMessageException( "value_not_in_collection" );
    }

    final UserSettingsTableDataBean bean = userSettingsTable.getUserSettingsTableDataBean();

    for ( final Iterator it = fg.getUIObjects( InputComponent.class, true ).iterator(); it.hasNext(); )
    {
      final InputComponent ic = ( InputComponent )it.next();
      if ( ( ic instanceof Action ) )
          { continue; }
      if ( ic instanceof CheckBox )
      {
        MethodInvoker.invokeSetter( bean, ic.getLanguageCode(), new Boolean( ( ( CheckBox )ic ).isChecked() ) );
        continue;
      }
      // An empty entry is skipped when the bean property is already null, keeping NULL columns
      // NULL so getSQLstatement still matches them with IS NULL; a non-null property is set to the
      // entered text.
      if ( ( ic.getValue() ).trim().length() == 0 )
      {
        final Object value = MethodInvoker.invokeGetter( bean, ic.getLanguageCode() );
        if ( value == null )
            { continue; }
      }
      MethodInvoker.invokeSetter( bean, ic.getLanguageCode(), ic.getValue() );
    }
    // Saves the row, then refreshes it and the current page in the table.
    userSettingsTable.update( bean );
    table.updateRow( userSettingsTable );
    table.reloadPage();
    return main( input );
  }

  /**
   * Opens the form in copy mode: user empty and context read-only.
   */
  public DataObject                        copyForm( final DataObject input ) throws Exception
  {
    userSettingsTable = ( UserSettingsTable )TableHelper.getSelectedItem( input );
    clearScreen( true, false, true );
    input.addUIObject( new Header( "Title.CopySetting", "screen_name" ) );
    input.addUIObject( createForm( input, true ) );
    input.addUIObject( fbCopy );
    return input;
  }

  /**
   * Same form-to-bean transfer as update, but the result is passed to createSettings, which
   * creates new rows for the bean's identity from the sequence rows of the source row.
   */
  public DataObject                        copy( final DataObject input ) throws Exception
  {
    user.validate();
    if ( user.isInvalid() )
    {
      throw new UserMessageException( "value_not_in_collection" );
    }

    final UserSettingsTableDataBean bean = userSettingsTable.getUserSettingsTableDataBean();

    for ( final Iterator it = fg.getUIObjects( InputComponent.class, true ).iterator(); it.hasNext(); )
    {
      final InputComponent ic = ( InputComponent )it.next();
      if ( ( ic instanceof Action ) )
          { continue; }
      if ( ic instanceof CheckBox )
      {
        MethodInvoker.invokeSetter( bean, ic.getLanguageCode(), new Boolean( ( ( CheckBox )ic ).isChecked() ) );
        continue;
      }
      if ( ( ic.getValue() ).trim().length() == 0 )
      {
        final Object value = MethodInvoker.invokeGetter( bean, ic.getLanguageCode() );
        if ( value == null )
            { continue; }
      }
      MethodInvoker.invokeSetter( bean, ic.getLanguageCode(), ic.getValue() );
    }
    createSettings( bean );
    return refresh( input );
  }

  /**
   * Matches the setting's identity columns, using IS NULL for null values; sequenceNumber is never
   * tested. User U1, null context, function F, type TS and keys A, null, null give user = 'U1' AND
   * context IS NULL AND function = 'F' AND type = 'TS' AND key1 = 'A' AND key2 IS NULL AND key3 IS
   * NULL.
   */
  private String                           getSQLstatement( final UserSettingsTableDataBean bean, final boolean includeFunction ) throws Exception
  {
    final StringBuffer sb = new StringBuffer();
    sb.append( "user" );
    if ( bean.getUser() == null )
    {
      sb.append( " IS NULL AND " );
    }
    else
    {
      sb.append( " = '" );
      sb.append( escapeLiteral( bean.getUser() ) );
      sb.append( "' AND " );
    }
    sb.append( "context" );
    if ( bean.getContext() == null )
    {
      sb.append( " IS NULL AND " );
    }
    else
    {
      sb.append( " = '" );
      sb.append( escapeLiteral( bean.getContext() ) );
      sb.append( "' AND " );
    }
    if ( includeFunction )
    {
      sb.append( "function" );
      if ( bean.getFunction() == null )
      {
        sb.append( " IS NULL AND " );
      }
      else
      {
        sb.append( " = '" );
        sb.append( escapeLiteral( bean.getFunction() ) );
        sb.append( "' AND " );
      }
    }
    sb.append( "type" );
    if ( bean.getType() == null )
    {
      sb.append( " IS NULL AND " );
    }
    else
    {
      sb.append( " = '" );
      sb.append( escapeLiteral( bean.getType() ) );
      sb.append( "' AND " );
    }
    sb.append( "key1" );
    if ( bean.getKey1() == null )
    {
      sb.append( " IS NULL AND " );
    }
    else
    {
      sb.append( " = '" );
      sb.append( escapeLiteral( bean.getKey1() ) );
      sb.append( "' AND " );
    }
    sb.append( "key2" );
    if ( bean.getKey2() == null )
    {
      sb.append( " IS NULL AND " );
    }
    else
    {
      sb.append( " = '" );
      sb.append( escapeLiteral( bean.getKey2() ) );
      sb.append( "' AND " );
    }
    sb.append( "key3" );
    if ( bean.getKey3() == null )
    {
      sb.append( " IS NULL" );
    }
    else
    {
      sb.append( " = '" );
      sb.append( escapeLiteral( bean.getKey3() ) );
      sb.append( "'" );
    }
    return sb.toString();
  }

  /**
   * Doubles each single quote so a value can sit inside a quoted literal, turning it's into it''s;
   * null is returned unchanged.
   */
  private static String                    escapeLiteral( final String value )
  {
    return value == null ? null : value.replace( "'", "''" );
  }

  /**
   * Shows the rows in items with the main table's column setup but without menus or input
   * components; the query without a where clause is only used for its reader.
   */
  private CollectionTable                  createConfirmationTable() throws Exception
  {
    final ArrayList tableContent = new ArrayList( items.length );
    for ( int i = 0; i < items.length; i++ )
    {
      tableContent.add( items[ i ] );
    }

    final CollectionTable collectionTable = new CollectionTable( new UserSettingsQuery( null, getDBData() ).getReader(), tableContent, NUMBEROFTABLEROWS );

    collectionTable.setColumnNames( NAMES );
    collectionTable.setColumnLabels( LABELS );
    collectionTable.setColumnsToDisplay( DISPLAY );
    collectionTable.setDisplayTransformers( TRANSFORMERS );
    collectionTable.setColumnSizes( SIZES );
    collectionTable.setWidth( 986 );
    collectionTable.setSortable( true );
    collectionTable.setColumnSortable( SORTABLE );
    collectionTable.orderByColumn( "user" );
    collectionTable.reload();
    return collectionTable;
  }

//---------------------------------------------------------------------------------------------------------------------------------------------------

  private class UserTypeTransformer implements Transformer
  {
    private static final long serialVersionUID = 1L;

    @Override
    public Object                            transform( final Object object )
    {
      final String userType = object.toString();
      String image;
      if ( "G".equals( userType ) )
      {
        image = "group.png";
      }
      else if ( "U".equals( userType ) )
      {
        image = "user.png";
      }
      else
      {
        image = "nix.gif";
      }
      return new Image( LanguageHelper.getString( getUserTypeDescription( userType ) ), image ).setHeight( "16" ).setAlignment( "center" );
    }

  }

  /**
   * Returns the language key for G or U and null for any other value.
   */
  private String                           getUserTypeDescription( final String userType )
  {
    if ( "G".equals( userType ) )
    {
      return "generic";
    }
    else if ( "U".equals( userType ) )
    {
      return "user";
    }
    return null;
  }

  private class TypeTransformer implements Transformer
  {
    private static final long serialVersionUID = 1L;

    @Override
    public Object                            transform( final Object object )
    {
      // The type code itself is used as the language key.
      return LanguageHelper.getString( object.toString() );
    }
  }

  private class UserEditTransformer implements Transformer
  {
    private static final long serialVersionUID = 1L;

    @Override
    public Object                            transform( final Object object )
    {
      // Unchecked rows show nothing; checked rows show an edit icon.
      final boolean userEdit = ( ( Boolean )object ).booleanValue();
      if ( !userEdit )
      {
        return "";
      }
      return new Image( LanguageHelper.getString( "userEdit" ), "application_edit.png" ).setHeight( "16" ).setAlignment( "center" );
    }
  }

  /**
   * Confirmation window for copying to users; the confirm action runs validation and is returned
   * as-is by rewrapAction, so it calls copyToUsers directly.
   */
  private class CopyToUsersConfirmationWindow extends ConfirmationWindow
  {
    private static final long serialVersionUID = 1L;

    public CopyToUsersConfirmationWindow( final Action action )
    {
      super( "confirm_action?", action );
      action.setValidationEnabled( true );
      setLabel( "Title.CopySettingToUsers" );
    }

    @Override
    protected Action                         rewrapAction( final Action action )
    {
      return action;
    }
  }

  @Override
  public String                            getDescription()
  {
    // The long description is translated here, while getShortDescription returns its language key
    // untranslated.
    return translate( "Process.Settings" );
  }

  @Override
  public String                            getShortDescription()
  {
    return "Process.Settings.short";
  }

}
