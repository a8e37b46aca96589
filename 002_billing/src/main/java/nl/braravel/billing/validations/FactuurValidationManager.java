/*
 * Holds the rules for an invoice header. The master code, date and book year are mandatory on
 * create and update, and the concept number is read-only on update. Both create and update hand
 * the bean to ApiHelper.controleerFactuur, and a returned code becomes a message. getInstance
 * hands out one shared instance, and deletes pass without checks.
 */
package nl.braravel.billing.validations;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import nl.braravel.fak.api.ApiHelper;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.FactuurDataBean;

public class FactuurValidationManager extends ValidationManager 
{
	private static final long serialVersionUID = 1L;
	private static FactuurValidationManager instance = null;

	public static FactuurValidationManager getInstance()
	{
		// Created on the first call and reused on every later call.
		if (instance == null)
		{
			instance = new FactuurValidationManager();
		}
		return instance;
	}	

	public Set getExtraMandatoryKeysForCreate() 
	{
		final HashSet set = new HashSet();
		set.add("fktStamkode");
		set.add("fktDatum");
		set.add("fktBoekjaar");
		return set;
	}

	public Set getExtraMandatoryKeysForUpdate() 
	{
		// Update demands the same three fields as create.
		return getExtraMandatoryKeysForCreate();
	}

	public Set getExtraReadOnlyKeysForUpdate()
	{
		final HashSet set = new HashSet();
		// The concept number cannot be edited once the invoice exists.
		set.add("fktConceptNummer");
		return set;
	}
	
	public Set getExtraReadOnlyKeysForCreate()
	{
		return null;
	}
	
	public Object getBean() throws Exception 
	{
		return new FactuurDataBean();
	}

	public Object getBean(Object pk) throws Exception 
	{
		// The argument must be a Factuur; any other type throws ClassCastException.
		return ((Factuur)pk).getFactuurDataBean();
	}

	/**
	 * The invoice header is checked by FAK itself (FKZNXFR); an error code it returns is shown as
	 * the message of that code.
	 */
	public void validateForCreate(final Object bean, final ArrayList invalidatedFieldKeys, final ArrayList messages) throws Exception 
	{
		final FactuurDataBean actualBean = (FactuurDataBean) bean;
		String foutcode = ApiHelper.controleerFactuur(actualBean);
		// A null or blank code means FAK found no error. A code is added only to messages and
		// marks no field key, so the error is not tied to one field.
		if (foutcode != null && foutcode.trim().length() > 0)
		{
			messages.add(foutcode.trim());
		}
	}

	public void validateForUpdate(final Object pk, final Object bean, final ArrayList invalidatedFieldKeys, final ArrayList messages) throws Exception 
	{
		// Update repeats the create check on the edited bean; the stored object is not consulted.
		validateForCreate(bean, invalidatedFieldKeys, messages);
	}

	public void validateForDelete(final Object bean, final ArrayList invalidatedFieldKeys, final ArrayList messages) 
	{
	}

}
