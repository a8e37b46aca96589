/*
 * Validates GebruiksgroepDataBean objects, with update reusing the create check and ignoring the
 * pk. The check first changes the code on the bean in place, prefixing '#' and cutting it to ten
 * characters. It then looks up the administration number through AdministratieManagerFactory. If
 * that lookup throws, the field key and a message are put at the front of the lists. Four keys are
 * mandatory for both create and update.
 */
package nl.braravel.billing.validations;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import nl.braravel.billing.dbhelpers.GebruiksgroepHelper;
import nl.braravel.fak.verzorgingsgebied.db.AdministratieManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepDataBean;

public class GebruiksgroepValidationManager extends ValidationManager 
{
	private static final long serialVersionUID = 1L;
	private static GebruiksgroepValidationManager instance = null;

	public static GebruiksgroepValidationManager getInstance()
	{
		if (instance == null)
		{
			instance = new GebruiksgroepValidationManager();
		}
		return instance;
	}	

	public Set<String> getExtraMandatoryKeysForCreate() 
	{
		final HashSet<String> set = new HashSet<String>();
		set.add("admAdministratieNummer");
		set.add("gebrGrpFormsnoFaktuur");
		set.add("gebrGrpNaarBankkode");
		set.add("gebrGrpVolgordeAfdruk");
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
		return new GebruiksgroepDataBean();
	}

	public Object getBean(Object pk) throws Exception 
	{
		return ((Gebruiksgroep)pk).getGebruiksgroepDataBean();
	}

	public void validateForCreate(final Object bean, final ArrayList invalidatedFieldKeys, final ArrayList messages) 
	{
		final GebruiksgroepDataBean actualBean = (GebruiksgroepDataBean) bean;
		
		// gebruiksgroepcodes beginnen met '#' en zijn maximaal 10 tekens lang
		if (!actualBean.getGebruiksgroepcode().startsWith("#"))
			actualBean.setGebruiksgroepcode("#"+actualBean.getGebruiksgroepcode());
		
		// A null code throws before the try block is reached. The trimmed length decides, but the
		// untrimmed value is cut: 'ABCDEFGHIJK' becomes '#ABCDEFGHIJK', which is 12 characters,
		// and then '#ABCDEFGHI'.
		if (actualBean.getGebruiksgroepcode().trim().length() > 10)
			actualBean.setGebruiksgroepcode(actualBean.getGebruiksgroepcode().substring(0,10));
		
		try
		{
			GebruiksgroepHelper.getGebruiksgroep(actualBean.getGebruiksgroepcode());
			actualBean.getAdmAdministratieNummer();
			actualBean.getGebrGrpNaarBankkode();
			actualBean.getGebrGrpFaktuurkode();
			actualBean.getStandVerzendadrestype();
			actualBean.getStandGoederenadrestype();
			
			actualBean.getGbrGrpAutoNumDef();
			actualBean.getGbrGrpAutNumConc();
			
			try
			{
			  AdministratieManagerFactory.getInstance().findByPrimaryKey(actualBean.getAdmAdministratieNummer());
			}
			catch (Exception e)
			{
				// Index 0 puts these entries ahead of any already in the lists.
				invalidatedFieldKeys.add(0, "admAdministratieNummer");
			    messages.add(0, "Administratie bevat ongeldige waarde.");	
			}
			
		}
		catch (Exception e)
		{
			// Any other failure in the calls above is only printed, and no message or invalid key
			// is added for it.
			e.printStackTrace();
		}
		
		
	}

	public void validateForUpdate(final Object pk, final Object bean, final ArrayList invalidatedFieldKeys, final ArrayList messages) 
	{
		final GebruiksgroepDataBean actualBean = (GebruiksgroepDataBean) bean;
		
		validateForCreate(actualBean, invalidatedFieldKeys, messages);
		
		
	}

	public void validateForDelete(final Object bean, final ArrayList invalidatedFieldKeys, final ArrayList messages) 
	{
		final GebruiksgroepDataBean actualBean = (GebruiksgroepDataBean) bean;
	}

}
