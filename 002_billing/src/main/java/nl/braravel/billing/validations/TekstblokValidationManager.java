/*
 * Holds the rules for a text block line, with tekstblokkode mandatory. On create and update the
 * bean is checked for a blank concept number and a blank text block code. It only marks field keys
 * and adds no messages. getInstance hands out one shared instance, and deletes pass without
 * checks.
 */
package nl.braravel.billing.validations;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import nl.braravel.fak.verzorgingsgebied.db.Tekstblok;
import nl.braravel.fak.verzorgingsgebied.db.TekstblokDataBean;

public class TekstblokValidationManager extends ValidationManager 
{
	private static final long serialVersionUID = 1L;
	private static TekstblokValidationManager instance = null;

	public static TekstblokValidationManager getInstance()
	{
		if (instance == null)
		{
			instance = new TekstblokValidationManager();
		}
		return instance;
	}	

	public Set getExtraMandatoryKeysForCreate() 
	{
		final HashSet set = new HashSet();
		set.add("tekstblokkode");
		return set;
	}

	public Set getExtraMandatoryKeysForUpdate() 
	{
		// Update demands the same field as create.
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
		return new TekstblokDataBean();
	}

	public Object getBean(Object pk) throws Exception 
	{
		return ((Tekstblok)pk).getTekstblokDataBean();
	}

	/**
	 * A text block line belongs to an invoice and a text block.
	 */
	public void validateForCreate(final Object bean, final ArrayList invalidatedFieldKeys, final ArrayList messages) 
	{
		final TekstblokDataBean actualBean = (TekstblokDataBean) bean;
		// Null and whitespace-only both count as missing; "  " trims to length 0 and is flagged.
		if (actualBean.getFktConceptNummer() == null || actualBean.getFktConceptNummer().trim().length() == 0)
		{
			invalidatedFieldKeys.add("fktConceptNummer");
		}
		if (actualBean.getTekstblokkode() == null || actualBean.getTekstblokkode().trim().length() == 0)
		{
			// Each field is checked on its own, so both keys are added when both are blank.
			invalidatedFieldKeys.add("tekstblokkode");
		}
	}

	public void validateForUpdate(final Object pk, final Object bean, final ArrayList invalidatedFieldKeys, final ArrayList messages) 
	{
		// Update reruns the same checks on the edited bean; the stored object is not consulted.
		validateForCreate(bean, invalidatedFieldKeys, messages);
	}

	public void validateForDelete(final Object bean, final ArrayList invalidatedFieldKeys, final ArrayList messages) 
	{
	}

}
