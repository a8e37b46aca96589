/*
 * Validates GebruikerAccorderenDataBean objects, and update runs exactly the create checks. A
 * create check first fills every empty date with epoch zero through reflective getters and
 * setters. It then requires the period bounds to be both set or both empty and in order, and
 * finally checks the e-mail address. Failures append message keys and field keys to the two lists
 * instead of throwing.
 */
package nl.braravel.billing.validations;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import nl.braravel.billing.db.GebruikerAccorderen;
import nl.braravel.billing.db.GebruikerAccorderenDataBean;
import nl.braravel.billing.util.MethodInvoker;
import nl.quarara.mail.MailHelper;

public class GebruikerAccorderenValidationManager extends ValidationManager 
{
	private static final long serialVersionUID = 1L;
	private static GebruikerAccorderenValidationManager instance = null;

	public static GebruikerAccorderenValidationManager getInstance()
	{
		if (instance == null)
		{
			instance = new GebruikerAccorderenValidationManager();
		}
		return instance;
	}	

	public Set getExtraMandatoryKeysForCreate() 
	{
		final HashSet set = new HashSet();
		set.add("eMailadres");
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
		return new GebruikerAccorderenDataBean();
	}

	public Object getBean(Object pk) throws Exception 
	{
		// Accepts either the entity or a data bean itself; anything else fails the cast below.
		if ((pk instanceof GebruikerAccorderen))
		  return ((GebruikerAccorderen)pk).getGebruikerAccorderenDataBean();
		return ((GebruikerAccorderenDataBean)pk);
	}

	public void validateForCreate(final Object bean, final ArrayList invalidatedFieldKeys, final ArrayList messages) 
	{
		final GebruikerAccorderenDataBean actualBean = (GebruikerAccorderenDataBean) bean;
		
		final String[] datumMethodNames = {"datumAfwezig01", "datumAfwezig02", "datumAfwezig03",
				"datumAfwezig04", "datumAfwezig05", "datumAfwezig06", 
				"datumAfwezig07", "datumAfwezig08", "datumAfwezig09",
				"datumAfwezig10", "periodeAfwezigVanaf", "periodeAfwezigTm"};
		final Date periodeVanaf = actualBean.getPeriodeAfwezigVanaf();
		final Date periodeTm = actualBean.getPeriodeAfwezigTm();
		// lege datumvelden krijgen de nuldatum als standaardwaarde
		for ( int i = 0; i < datumMethodNames.length; i++)
		{
			try
			{
				// Fills every empty date with epoch zero; the period checks below use the values
				// read before this loop.
				Object value = MethodInvoker.invokeGetter(actualBean, datumMethodNames[i]); 
				if (value == null)
				{
				  MethodInvoker.invokeSetter(actualBean , datumMethodNames[i], new Date(0L));
				}
			}
			catch (Exception e)
			{
				// A failing getter or setter is only printed, and the loop goes on with the next
				// name, leaving that date as it was.
				e.printStackTrace();
			}
		}
		
		// For example, a vanaf date with an empty tm date gives one message and marks only
		// periodeAfwezigTm; the mirror case marks only periodeAfwezigVanaf.
		if (periodeVanaf != null && periodeTm == null)
		{
			messages.add("msg-periode-vanaf-tm-niet-beide-gevuld");
			invalidatedFieldKeys.add("periodeAfwezigTm");
		}
		else
		  if (periodeVanaf == null && periodeTm != null)
		  {
			messages.add("msg-periode-vanaf-tm-niet-beide-gevuld");
			invalidatedFieldKeys.add("periodeAfwezigVanaf");
		  }

		else
		  if (actualBean.getPeriodeAfwezigVanaf() != null && actualBean.getPeriodeAfwezigTm() != null)
		    if (actualBean.getPeriodeAfwezigVanaf().after(actualBean.getPeriodeAfwezigTm()))
		    {
			  // This branch uses the current bean values, not the locals. When both bounds were
			  // empty they now both hold epoch zero, which is not after itself, so they pass. A
			  // vanaf date later than tm marks both fields.
			  messages.add("msg-periode-vanaf-tm-niet-geldig");
			  invalidatedFieldKeys.add("periodeAfwezigTm");
			  invalidatedFieldKeys.add("periodeAfwezigVanaf");
		    } 
		// This check runs whatever the period outcome was, so one call can add two messages.
		if (!MailHelper.isValidEmailAddress(actualBean.getEMailadres()))
		{
			messages.add("esp-emailaddress-not-valid");
			invalidatedFieldKeys.add("eMailadres");
		}
			
	}

	public void validateForUpdate(final Object pk, final Object bean, final ArrayList invalidatedFieldKeys, final ArrayList messages) 
	{
		final GebruikerAccorderenDataBean actualBean = (GebruikerAccorderenDataBean) bean;
		
		// The pk is ignored, so update also fills empty dates on the bean.
		this.validateForCreate(actualBean, invalidatedFieldKeys, messages);
	}

	public void validateForDelete(final Object bean, final ArrayList invalidatedFieldKeys, final ArrayList messages) 
	{
		final GebruikerAccorderenDataBean actualBean = (GebruikerAccorderenDataBean) bean;
	}

}
