package nl.quarara.fms.div.uiobjects;

import java.util.ArrayList;

import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Menu;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.util.Decorator;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.bean.RetrieveUserSettingsAllBean;
import nl.quarara.fms.common.db.User;
import nl.quarara.fms.common.db.UserDataBean;
import nl.quarara.fms.common.dbhelpers.UserHelper;

/**
 * Decorator that manages the visibility of a number of menu-items 
 * in the shared FMS menubar.
 * 
 *
 */
public class SharedMenuBarDecorator implements Decorator
{
	private static final long serialVersionUID = 1L;
	// filled on instantiation
	UserDataBean loginUserDataBean;
	UserDataBean activeUserDataBean;

	/**
	 * Constructor. Either data bean can be null.
	 */
	public SharedMenuBarDecorator(UserDataBean loginUserDataBean, UserDataBean activeUserDataBean)
	{
		this.loginUserDataBean = loginUserDataBean;
		this.activeUserDataBean = activeUserDataBean;
	}

	
	/**
	 * Main decoration check. Menu items are matched on their name or 
	 * translation code; a missing or deviating translation code will only 
	 * be noticed at runtime.
	 */
	public void decorate(Object uiObject)
	{
		if (uiObject instanceof Menu)
		{
			// A menu is matched by its name, an action by its language code.
			if ("maintenance".equals(((UIObject) uiObject).getName()))
				((Menu)uiObject).setHidden(loginUserDataBean != null && loginUserDataBean.getRole() != 1);
		}
		else if (uiObject instanceof Action)
		{
			if ("switch-div-user".equals(((UIObject) uiObject).getLanguageCode()))
			{
				RetrieveUserSettingsAllBean readBean = FMSConnectionHelper.getRetrieveUserSettingsAllBean();
				User user;
				try
				{
					user = UserHelper.getUserManager().findByPrimaryKey(readBean.getGebruiker());
					ArrayList auths = (ArrayList)user.getAuthorizationsCollection(null);
					((Action)uiObject).setHidden(activeUserDataBean == null || !isBudgetUser() || auths.size() <= 1);
				} catch (Exception e)
				{
					((Action)uiObject).setHidden(true);
				}
			}
			else if ("switch-administration".equals(((UIObject) uiObject).getLanguageCode()))
				((Action)uiObject).setHidden(activeUserDataBean == null || !isBudgetUser());
			else if ("switch-bookyear".equals(((UIObject) uiObject).getLanguageCode()))
				((Action)uiObject).setHidden(activeUserDataBean == null || !isBudgetUser());
			else if ("history".equals(((UIObject) uiObject).getLanguageCode()))
				((Action)uiObject).setHidden(activeUserDataBean == null || !isBudgetUser());
			else if ("esp-update-application-action".equals(((UIObject) uiObject).getLanguageCode()))
				((Action)uiObject).setHidden(loginUserDataBean != null && loginUserDataBean.getRole() != 1);
		}
	}


	private boolean isBudgetUser()
	{
		// the budgetholder-indicator could be null
		if ("1".equals(activeUserDataBean.getBudgetHolder()) || "2".equals(activeUserDataBean.getBudgetHolder()))
		{
			return true;
		}
		return false;
	}
}
