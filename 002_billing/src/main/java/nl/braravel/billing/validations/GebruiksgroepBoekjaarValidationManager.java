/*
 * Holds the rules for a usage group's book-year record, with gbrGBoekjaar and gbrGDagboek
 * mandatory. On update the usage group code and the book year are read-only. Create builds the
 * primary key from these two fields and refuses the record when that key already exists. Update
 * and delete add no checks, and getInstance hands out one shared instance.
 */
package nl.braravel.billing.validations;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaar;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaarDataBean;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaarManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaarPK;

public class GebruiksgroepBoekjaarValidationManager extends ValidationManager 
{
	private static final long serialVersionUID = 1L;
	private static GebruiksgroepBoekjaarValidationManager instance = null;

	public static GebruiksgroepBoekjaarValidationManager getInstance()
	{
		if (instance == null)
		{
			instance = new GebruiksgroepBoekjaarValidationManager();
		}
		return instance;
	}	

	public Set getExtraMandatoryKeysForCreate() 
	{
		final HashSet set = new HashSet();
		set.add("gbrGBoekjaar");
		set.add("gbrGDagboek");
		return set;
	}

	public Set getExtraMandatoryKeysForUpdate() 
	{
		return getExtraMandatoryKeysForCreate();
	}

	public Set getExtraReadOnlyKeysForUpdate()
	{
		final HashSet set = new HashSet();
		// The two key fields cannot change on update, so an update never moves a record onto
		// another key and create is the only place a duplicate can arise.
		set.add("gebruiksgroepcode");
		set.add("gbrGBoekjaar");
		return set;
	}
	
	public Set getExtraReadOnlyKeysForCreate()
	{
		return null;
	}
	
	public Object getBean() throws Exception 
	{
		return new GebruiksgroepBoekjaarDataBean();
	}

	public Object getBean(Object pk) throws Exception 
	{
		return ((GebruiksgroepBoekjaar)pk).getGebruiksgroepBoekjaarDataBean();
	}

	/**
	 * A usage group has one record per book year.
	 */
	public void validateForCreate(final Object bean, final ArrayList invalidatedFieldKeys, final ArrayList messages) throws Exception 
	{
		final GebruiksgroepBoekjaarDataBean actualBean = (GebruiksgroepBoekjaarDataBean) bean;
		// The key comes from the bean's own values; group A with year 5 looks up the record (A,
		// 5).
		GebruiksgroepBoekjaarPK key = new GebruiksgroepBoekjaarPK();
		key.setGebruiksgroepcode(actualBean.getGebruiksgroepcode());
		key.setGbrGBoekjaar(actualBean.getGbrGBoekjaar());
		if (exists(key))
		{
			// Marks the year field, since that is the one the user can change to resolve the
			// clash; the message is a text code.
			invalidatedFieldKeys.add("gbrGBoekjaar");
			messages.add("msg-object-bestaat-reeds");
		}
	}

	private boolean exists(GebruiksgroepBoekjaarPK key) throws Exception
	{
		try
		{
			// Only the outcome matters: a found record means a duplicate and FinderException means
			// there is none. Any other exception propagates and aborts the validation.
			GebruiksgroepBoekjaarManagerFactory.getInstance().findByPrimaryKey(key);
			return true;
		}
		catch (nl.quarara.jsql.exception.FinderException e)
		{
			return false;
		}
	}

	/**
	 * There is no check here because both key fields are read-only on update.
	 */
	public void validateForUpdate(final Object pk, final Object bean, final ArrayList invalidatedFieldKeys, final ArrayList messages) 
	{
	}

	public void validateForDelete(final Object bean, final ArrayList invalidatedFieldKeys, final ArrayList messages) 
	{
	}

}
