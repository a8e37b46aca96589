/*
 * Validates RoutetabelDataBean objects. A create that RoutetabelHelper.bestaatAl reports as
 * already existing is rejected by throwing a UserMessageException carrying a message key, not by
 * filling the lists. Update and delete only cast the bean and add nothing. gebruiksgroep is an
 * extra mandatory key on create only.
 */
package nl.braravel.billing.validations;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import nl.braravel.billing.db.Routetabel;
import nl.braravel.billing.db.RoutetabelDataBean;
import nl.braravel.billing.dbhelpers.RoutetabelHelper;
import nl.quarara.esp.uiobjects.UserMessageException;

public class RoutetabelValidationManager extends ValidationManager 
{
	private static final long serialVersionUID = 1L;
	private static RoutetabelValidationManager instance = null;

	public static RoutetabelValidationManager getInstance()
	{
		if (instance == null)
		{
			instance = new RoutetabelValidationManager();
		}
		return instance;
	}	

	public Set getExtraMandatoryKeysForCreate() 
	{
		final HashSet set = new HashSet();
		set.add("gebruiksgroep");
		return set;
	}

	public Set getExtraMandatoryKeysForUpdate() 
	{
		// Returns null rather than a set, so unlike create no extra mandatory key is named for
		// update.
		return null;
	}

	public Set getExtraReadOnlyKeysForUpdate()
	{
		return null;
	}
	
	public Set getExtraReadOnlyKeysForCreate()
	{
		return null;
	}
	
	public Object getBean() throws Exception 
	{
		return new RoutetabelDataBean();
	}

	public Object getBean(Object pk) throws Exception 
	{
		return ((Routetabel)pk).getRoutetabelDataBean();
	}

	public void validateForCreate(final Object bean, final ArrayList invalidatedFieldKeys, final ArrayList messages) throws Exception 
	{
		final RoutetabelDataBean actualBean = (RoutetabelDataBean) bean;
		// The exception ends validation at once and leaves both lists untouched.
		if (RoutetabelHelper.bestaatAl(actualBean))
			throw new UserMessageException("msg-routetabel-bestaat-reeds");
	}

	public void validateForUpdate(final Object pk, final Object bean, final ArrayList invalidatedFieldKeys, final ArrayList messages) 
	{
		final RoutetabelDataBean actualBean = (RoutetabelDataBean) bean;
	}

	public void validateForDelete(final Object bean, final ArrayList invalidatedFieldKeys, final ArrayList messages) 
	{
		final RoutetabelDataBean actualBean = (RoutetabelDataBean) bean;
	}

}
