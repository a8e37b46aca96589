/*
 * Holds the rules for an invoice line. It adds no mandatory fields, keeps the line number
 * fktRNummer read-only on both create and update, and checks through ApiHelper on create and
 * update. That check also writes the computed amounts into the bean, so validating changes what is
 * later saved. getInstance hands out one shared instance, and deletes pass without checks.
 */
package nl.braravel.billing.validations;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import nl.braravel.fak.api.ApiHelper;
import nl.braravel.fak.verzorgingsgebied.db.Factuurregel;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelDataBean;

public class FactuurregelValidationManager extends ValidationManager 
{
	private static final long serialVersionUID = 1L;
	private static FactuurregelValidationManager instance = null;

	public static FactuurregelValidationManager getInstance()
	{
		if (instance == null)
		{
			instance = new FactuurregelValidationManager();
		}
		return instance;
	}	

	/**
	 * The kind of line may stay blank: a blank kind is an amount line.
	 */
	public Set getExtraMandatoryKeysForCreate() 
	{
		// An empty set, so callers get no extra mandatory keys without having to handle null.
		return new HashSet();
	}

	public Set getExtraMandatoryKeysForUpdate() 
	{
		return getExtraMandatoryKeysForCreate();
	}

	public Set getExtraReadOnlyKeysForUpdate()
	{
		final HashSet set = new HashSet();
		set.add("fktRNummer");
		return set;
	}
	
	public Set getExtraReadOnlyKeysForCreate()
	{
		final HashSet set = new HashSet();
		// The line number is read-only already on create, so the user never enters it.
		set.add("fktRNummer");
		return set;
	}
	
	public Object getBean() throws Exception 
	{
		return new FactuurregelDataBean();
	}

	public Object getBean(Object pk) throws Exception 
	{
		return ((Factuurregel)pk).getFactuurregelDataBean();
	}

	/**
	 * FAK checks the line and computes its amounts (FKIFXFR); the computed amount, VAT amount and
	 * VAT percentage go into the bean.
	 */
	public void validateForCreate(final Object bean, final ArrayList invalidatedFieldKeys, final ArrayList messages) throws Exception 
	{
		final FactuurregelDataBean actualBean = (FactuurregelDataBean) bean;
		// The lists are not passed on, so this method never adds field keys or messages itself. A
		// bean saved after validation carries the amounts FAK computed.
		ApiHelper.controleerFactuurregelenSetBerekendBedrag(actualBean);
	}

	public void validateForUpdate(final Object pk, final Object bean, final ArrayList invalidatedFieldKeys, final ArrayList messages) throws Exception 
	{
		// Update reruns the check, so the amounts are computed again after each edit.
		validateForCreate(bean, invalidatedFieldKeys, messages);
	}

	public void validateForDelete(final Object bean, final ArrayList invalidatedFieldKeys, final ArrayList messages) 
	{
	}

}
