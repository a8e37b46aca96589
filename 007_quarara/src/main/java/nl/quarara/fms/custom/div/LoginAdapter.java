/*
 * Tailors the common login to the DIV module. validateCustomFields rejects users with no
 * authorizations, except role 1, and checks the DIV licence. customize moves the login controls
 * into a fixed-size window. isValidModuleUser looks up the user by id and registers its data bean
 * with FMSConnectionHelper. completeLogin checks the back-end version before running the inherited
 * login completion.
 */
package nl.quarara.fms.custom.div;

import java.util.ArrayList;
import java.util.Iterator;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.LoginPanel;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.db.User;
import nl.quarara.fms.common.db.UserManager;
import nl.quarara.fms.common.dbhelpers.UserHelper;
import nl.quarara.fms.common.licence.LicenceCheckResult;
import nl.quarara.fms.common.licence.LicenseHelper;
import nl.quarara.jsql.QueryFactory;

public class LoginAdapter
  extends nl.quarara.fms.common.adapters.LoginAdapter
{
  public LoginAdapter( DataObject dataObject )
    throws Exception
  {
    super( dataObject );
  }

  @Override
  protected void validateCustomFields()
      throws Exception
  {
    User user = getUser();
    // Role 1 skips this check; any other role needs at least one authorization or the login stops
    // with a translated message.
    if ( user.getRole() != 1 )
    {
      if ( user.getAuthorizationsCollection( null ).size() < 1 )
      {
        throw new UserMessageException( ESPTranslationContext.getTranslationHelper().translate( "msg-user-not-authorized" ) );
      }
    }
    // Cleared first so that a warning left by an earlier login in the same session does not remain
    // when this check has none.
    dataObject.setSessionAttribute( "EXPIRE_WARNING", null );
    
    LicenceCheckResult licenceCheckResult = LicenseHelper.validateLicense( "DIV" );
    // An expiry warning takes precedence: when one is present the login goes on with the warning
    // stored even if isOK is false, and only without a warning does a failed check stop the login
    // with the licence message.
    if( licenceCheckResult.hasExpireWarning() )
    {
      dataObject.setSessionAttribute( "EXPIRE_WARNING", licenceCheckResult.getExpireWarning() );
    }
    else if ( !licenceCheckResult.isOK() )
    {
      throw new UserMessageException( licenceCheckResult.getMessage() );
    }
  }

  
  @Override
  protected void customize( LoginPanel loginPanel )
    throws Exception
  {
    super.customize( loginPanel );
    Panel newLoginPanel = new Panel();
    newLoginPanel.setCSSClass( "loginPanel" );
    newLoginPanel.setForceBorder( false );
    // The header is the translated prefix, a space and the fixed module title; the same text
    // becomes the window label.
    String logonText = ESPTranslationContext.getTranslationHelper().translate( "header-logon-to" ) + " " + "FMS Invoer Verplichtingen";
    loginPanel.setHeader( logonText );
    
    Window window = new Window();
    window.setLabel( logonText );
    // On every user change the password is cleared and the user id is upper-cased, so a password
    // typed for another id is not carried over.
    getUserField().addOnChangeListener( new EventListener()
    {
      public void event( UIObject uiObject, String eventType )
        throws Exception
      {
        
        Field userField = (Field) uiObject;
        getPasswordField().setValue("");
        userField.setValueAsString( userField.getValue().toUpperCase() );
      }
    }
      );
    getUserField().setMandatory( true ).setType( "upper" );
    getPasswordField().setMandatory( true );

    Field systemField = new Field( "system" );
    systemField.setMaxLength( 10 );
    systemField.setLength( 10 );

    // Every child except images and headers is moved to the new panel, and the original is emptied
    // only after the loop, so the list is not changed while it is being iterated.
    ArrayList uiObjects = loginPanel.getUIObjects();
    for ( Iterator iterator = uiObjects.iterator(); iterator.hasNext(); )
    {
      UIObject action = (UIObject) iterator.next();
      if ( !( action instanceof Image ) && !( action instanceof Header ) )
        newLoginPanel.addUIObject( action );
    }
    loginPanel.removeAllUIObjects();
    // The window is 300 by 180 and placed 250 from the left.
    window.setWidth( 300 );
    window.setHeight( 180 );
    window.setLeft( "250" );
    
    window.add( newLoginPanel );
    
    this.dataObject.addUIObject( window );
  }

  @Override
  protected boolean isValidModuleUser( String userId )
    throws Exception
  {
    UserManager userManager = UserHelper.getUserManager();

    // escape quotes so the user id cannot break out of the query literal
    String safeUserId = userId == null ? null : userId.replace( "'", "''" );
    // The first matching user, if any, has its data bean registered as the logon user before true
    // is returned; no match returns false.
    User user = userManager.getFirstObject(
        QueryFactory.create( "userId = '" + safeUserId + "'" ) );
    if ( user != null )
    {
      FMSConnectionHelper.setLogonUserDataBean( user.getUserDataBean() );
      return true;
    }
    return false;
  }

  
  @Override
  protected void completeLogin( String id )
    throws Exception
  {
    // Runs before the inherited completion, so the version check comes ahead of the rest of the
    // login.
    FMSConnectionHelper.checkIfValidFMSVersion( "DIV", "FMS Invoer Verplichtingen", "21.01.001", "R21M01001" );
    super.completeLogin( id );
  }
}
