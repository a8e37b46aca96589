/*
 * Supplies the hooks a ValidationManager needs for AutorisatieVerzorgingsgebiedDataBean objects: a
 * new or stored bean, extra mandatory and read-only keys, and create, update and delete checks. No
 * extra keys are declared. The three validate methods only cast the bean, so they add no messages
 * or invalid field keys, though the cast still throws ClassCastException for any other bean type.
 * getInstance returns one lazily created shared instance.
 */
package nl.braravel.billing.validations;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import nl.braravel.fak.algemeen.db.AutorisatieVerzorgingsgebied;
import nl.braravel.fak.algemeen.db.AutorisatieVerzorgingsgebiedDataBean;

public class AutorisatieVerzorgingsgebiedValidationManager extends ValidationManager 
{
	private static final long serialVersionUID = 1L;
	private static AutorisatieVerzorgingsgebiedValidationManager instance = null;

	public static AutorisatieVerzorgingsgebiedValidationManager getInstance()
	{
		if (instance == null)
		{
			instance = new AutorisatieVerzorgingsgebiedValidationManager();
		}
		return instance;
	}	

	/**
	 * Returns a new empty set on each call, so no extra mandatory keys apply, and update reuses
	 * this result.
	 */
	public Set getExtraMandatoryKeysForCreate() 
	{
		final HashSet set = new HashSet();
		return set;
	}

	public Set getExtraMandatoryKeysForUpdate() 
	{
		return getExtraMandatoryKeysForCreate();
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
		return new AutorisatieVerzorgingsgebiedDataBean();
	}

	public Object getBean(Object pk) throws Exception 
	{
		return ((AutorisatieVerzorgingsgebied)pk).getAutorisatieVerzorgingsgebiedDataBean();
	}

	public void validateForCreate(Object bean, ArrayList invalidatedFieldKeys, ArrayList messages) 
	{
		final AutorisatieVerzorgingsgebiedDataBean actualBean = (AutorisatieVerzorgingsgebiedDataBean) bean;
	}

	public void validateForUpdate(Object pk, Object bean, ArrayList invalidatedFieldKeys, ArrayList messages) 
	{
		final AutorisatieVerzorgingsgebiedDataBean actualBean = (AutorisatieVerzorgingsgebiedDataBean) bean;
	}

	public void validateForDelete(Object bean, ArrayList invalidatedFieldKeys, ArrayList messages) 
	{
		final AutorisatieVerzorgingsgebiedDataBean actualBean = (AutorisatieVerzorgingsgebiedDataBean) bean;
	}

}
