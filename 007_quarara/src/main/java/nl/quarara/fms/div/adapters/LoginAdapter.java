/*
 * Specializes the inherited login flow. Construction records the servlet context and copies
 * property files when the settings are invalid. customize gives the login panel an uppercase user
 * field and version text. Validation adds an authorization check and a licence check, and a user
 * counts as a module user only when a matching User record exists. The FMS version is checked
 * before the inherited login completion runs.
 */
package nl.quarara.fms.div.adapters;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.dataobject.HttpDataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.LoginPanel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.db.User;
import nl.quarara.fms.common.db.UserManager;
import nl.quarara.fms.common.dbhelpers.UserHelper;
import nl.quarara.fms.common.licence.LicenceCheckResult;
import nl.quarara.fms.common.licence.LicenseHelper;
import nl.quarara.fms.common.servlet.ApplicationLifeCycleListener;
import nl.quarara.jsql.QueryFactory;

public class LoginAdapter extends nl.quarara.fms.common.adapters.LoginAdapter
{
   public LoginAdapter(DataObject dataObject) throws Exception
   {
      super(dataObject);
      // The cast requires this adapter to be created with an HttpDataObject, whose request
      // supplies the context name.
      ApplicationLifeCycleListener.setContextName(((HttpDataObject) dataObject).getRequest());
      if (!ApplicationLifeCycleListener.settingsValid())
      {
         System.out.println("*** 1 NOTVALID!!! ApplicationLifeCycleListener.settingsValid()");
         ApplicationLifeCycleListener.copyPropertiesFiles();
      }
   }


   @Override
   protected void validateCustomFields() throws Exception
   {
      User user = getUser();
      // A null user or role 1 skips the authorization check. The licence check below runs in every
      // case.
      if (user != null && user.getRole() != 1)
      {
         // users without this role need at least one authorization
         if (user.getAuthorizationsCollection(null).size() < 1)
         {
            throw new UserMessageException(ESPTranslationContext.getTranslationHelper().translate("msg-user-not-authorized"));
         }
      }
      // Cleared first so that an expiry warning from an earlier login in the same session does not
      // remain.
      dataObject.setSessionAttribute("EXPIRE_WARNING", null);
      LicenceCheckResult licenceCheckResult = LicenseHelper.validateLicense("DIV");
      // A result with an expiry warning only stores that warning and skips the isOK test. Without
      // a warning, a failed result stops the login with its own message.
      if (licenceCheckResult.hasExpireWarning())
      {
         dataObject.setSessionAttribute("EXPIRE_WARNING", licenceCheckResult.getExpireWarning());
      }
      else if (!licenceCheckResult.isOK())
      {
         throw new UserMessageException(licenceCheckResult.getMessage());
      }
   }


   @Override
   protected void customize(LoginPanel loginPanel) throws Exception
   {
      super.customize(loginPanel);
      String logonText = ESPTranslationContext.getTranslationHelper().translate("header-logon-to") + " " + "FMS Invoer Verplichtingen";
      loginPanel.setHeader(logonText);
      // Editing the user id empties the password field and uppercases the typed value.
      getUserField().addOnChangeListener(new EventListener()
      {
         public void event(UIObject object, String parameter) throws Exception
         {
            Field userField = (Field) object;
            getPasswordField().setValue("");
            userField.setValueAsString(userField.getValue().toUpperCase());
         }
      });

      String system = FMSConnectionHelper.getSystem() != null ? ESPTranslationContext.getTranslationHelper().translate("system") + " : "
            + FMSConnectionHelper.getSystem() : null;
      // Turns "21.01.001" into "R2021M01 PTF001": characters 0 to 1 give 21, characters 3 to 4
      // give 01, and characters from 6 onward give 001. When a system is known, the text becomes
      // the translated "system", " : ", the system, " / " and this string.
      String versieopgemaakt = "R20" + "21.01.001".substring(0, 2) + "M" + "21.01.001".substring(3, 5)
            + " PTF" + "21.01.001".substring(6);
      String versionInfo = system != null ? system + " / " + versieopgemaakt : versieopgemaakt;

      loginPanel.setVersionInfo(versionInfo);
      getUserField().setMandatory(true).setType("upper");
      getPasswordField().setMandatory(true);
   }


   @Override
   protected boolean isValidModuleUser(String userId) throws Exception
   {
      UserManager userManager = UserHelper.getUserManager();
      // quotes are doubled so the user id cannot break out of the string literal
      User user = userManager.getFirstObject(QueryFactory.create("userId = '" + String.valueOf(userId).replace("'", "''") + "'"));
      if (user != null)
      {
         // On a match, the user's data bean becomes the logon user for FMSConnectionHelper. With
         // no match, the method returns false.
         FMSConnectionHelper.setLogonUserDataBean(user.getUserDataBean());
         return true;
      }
      return false;
   }


   @Override
   protected void completeLogin(String userName) throws Exception
   {
      // Runs before the inherited completion, so the remaining login steps run only after this
      // check returns.
      FMSConnectionHelper.checkIfValidFMSVersion("DIV", "FMS Invoer Verplichtingen", "21.01.001",
            "R21M01001");
      super.completeLogin(userName);
   }

}
