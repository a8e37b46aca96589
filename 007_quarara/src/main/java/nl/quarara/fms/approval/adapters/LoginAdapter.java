/*
 * Adapts the shared login for the approval module: the constructor records the servlet context and
 * restores property files when settings are invalid, validateCustomFields checks the module
 * licence, completeLogin checks the backend version before building the shared menu bar and
 * running super's login, and isValidModuleUser admits only users whose approve flag is set.
 */
package nl.quarara.fms.approval.adapters;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.dataobject.HttpDataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.LoginPanel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.licence.LicenceCheckResult;
import nl.quarara.fms.common.licence.LicenseHelper;
import nl.quarara.fms.common.servlet.ApplicationLifeCycleListener;

public class LoginAdapter extends nl.quarara.fms.common.adapters.LoginAdapter {

	public LoginAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
		// The cast requires the DataObject to be an HttpDataObject, since the request is needed
		// for the context name.
		ApplicationLifeCycleListener.setContextName(((HttpDataObject) dataObject).getRequest());
		if (!ApplicationLifeCycleListener.settingsValid())
			ApplicationLifeCycleListener.copyPropertiesFiles();
	}

	@Override
	protected void validateCustomFields() throws Exception {
		// Cleared first so a warning from an earlier check in this session does not linger; when a
		// warning exists the login goes on even if isOK is false.
		dataObject.setSessionAttribute("EXPIRE_WARNING", null);
		LicenceCheckResult licenceCheckResult = LicenseHelper.validateLicense("OLA");
		if (licenceCheckResult.hasExpireWarning()) {
			dataObject.setSessionAttribute("EXPIRE_WARNING", licenceCheckResult.getExpireWarning());
		} else {
			if (!licenceCheckResult.isOK()) {
				throw new UserMessageException(licenceCheckResult.getMessage());
			}
		}
	}

	@Override
	protected void completeLogin(String userName) throws Exception {
		FMSConnectionHelper.checkIfValidFMSVersion("OAP", "FMS Online Approval", "21.01.001", "R21M01001");

		getSharedMenuBar();

		super.completeLogin(userName);
	}

	@Override
	protected void customize(LoginPanel loginPanel) throws Exception {
		super.customize(loginPanel);
		loginPanel.setHeader("fmsoap");

		String system = FMSConnectionHelper.getSystem() != null ? ESPTranslationContext.getTranslationHelper().translate("system") + " : " + FMSConnectionHelper.getSystem() : null;
		// From "21.01.001": substring(0,2) is "21", substring(3,5) is "01", substring(6) is "001",
		// giving "R2021M01 PTF001".
		String versieopgemaakt = "R20" + "21.01.001".substring(0, 2) + "M" + "21.01.001".substring(3, 5) + " PTF" + "21.01.001".substring(6);
		String versionInfo = system != null ? system + " / " + versieopgemaakt : versieopgemaakt;
		loginPanel.setVersionInfo(versionInfo);

		// Any change to the user name empties the password and upper-cases the name typed in.
		getUserField().addOnChangeListener(new EventListener() {
			@Override
			public void event(UIObject object, String propertyName) throws Exception {
				Field userField = (Field) object;
				getPasswordField().setValue("");
				userField.setValueAsString(userField.getValue().toUpperCase());
			}
		});
		getUserField().setMandatory(true).setType("upper");
		getPasswordField().setMandatory(true);
	}

	@Override
	protected boolean isValidModuleUser(String userId) throws Exception {
		String jaNee = FMSConnectionHelper.getRetrieveUserSettingsAllBean().getGebruikerApproveJN();
		// Empty, "N" and "0" mean no; any other flag, such as "J", lets the user in.
		if (!jaNee.equals("") && !jaNee.equals("N") && !jaNee.equals("0")) {
			return true;
		}
		return false;
	}

}
