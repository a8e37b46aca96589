/*
 * Gathers usage-group (Gebruiksgroep) settings for the billing module. Most methods read the usage
 * group held in the FAK session bean obtained through BillingConnectionHelper; the others look a
 * group up by code or by an invoice header. Authorisation lists are built in two stages: the
 * current user's authorisations are kept only when the group's administration is of kind "B", and
 * the per-administration variant then narrows that list by administration number. Template,
 * stationery and attachment lookups turn a FinderException into a UserMessageException with a
 * message key. The class has no fields of its own, so the session bean is the only state shared
 * between calls.
 */
package nl.braravel.billing.dbhelpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.connectors.GebruiksgroepConnector;
import nl.braravel.billing.db.FactuurTemplate;
import nl.braravel.billing.db.FactuurTemplateManagerFactory;
import nl.braravel.billing.db.MailTemplateManagerFactory;
import nl.braravel.fak.algemeen.db.Gebruiker;
import nl.braravel.fak.algemeen.db.GebruikerManagerFactory;
import nl.braravel.fak.helpers.KeySetExcludeSpecificHelper;
import nl.braravel.fak.verzorgingsgebied.db.Administratie;
import nl.braravel.fak.verzorgingsgebied.db.AdministratieManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.AutorisatieGebruiksgroep;
import nl.braravel.fak.verzorgingsgebied.db.AutorisatieGebruiksgroepDataBean;
import nl.braravel.fak.verzorgingsgebied.db.AutorisatieGebruiksgroepManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.FieldMeta;

public class GebruiksgroepHelper
{
	/**
	 * Retourneert <code>true</code> indien de <code>Gebruiksgroep</code> wordt gekoppeld met CMS/PRS - anders false <br>
	 * @return <code>true</code> als gekoppeld met CMS/PRS, anders <code>false</code>.
	 */
	public static boolean isGekoppeldMetCMSPRS() throws Exception
	{
		// Only the exact string "J" counts as coupled. Any other value, including null, yields
		// false because equals is called on the literal.
		return "J".equals(GebruiksgroepConnector.getInstance().getCMSPRSGekoppeld());
	}

	/**
	 * Krijg de lijst van gebruiksgroepen waartoe een gebruiker toegang heeft en welke binnen een Beheer administratie zijn opgezet.
	 * Opmerking: De gebruiksgroepen welke de gebruiker toegestaan zijn, worden gezocht bij de gebruiker zelf indien deze geen groepsgebruiker is.
	 * Is deze wel een groepsgebruiker, zoekt men naar het gebruikersgroep record waar deze groepsgebruiker bij aangesloten is.
	 * @return de lijst van gebruiksgroepen
	 * @throws Exception
	 * 
	 */
	public static ArrayList getGeautoriseerdeGebruiksgroepen() throws Exception
	{
		// A group member has no authorisations of its own, so the lookup switches to the group
		// user whose code the member record points to. The query below then runs against that
		// user's code.
		Gebruiker gebruiker = BillingConnectionHelper.getOrCreateFAKSessionBean().getGebruiker();
		if (GebruikerHelper.isGroepslid(gebruiker))
			gebruiker = GebruikerManagerFactory.getInstance().findByPrimaryKey(gebruiker.getGroepGebruikersCod12758());

		// Every AutorisatieGebruiksgroep row for that user code is fetched. The cast assumes
		// getCollection hands back an ArrayList.
		Collection collAutorisatieGebruiksgroepen = (ArrayList) AutorisatieGebruiksgroepManagerFactory.getInstance().getCollection(QueryFactory.create("gebruikersCode = '" + gebruiker.getGebruikersCode() + "'"));

		// Gebruiksgroep moet zich in een Beheeradministratie bevinden.
		ArrayList autorisatieGebruiksgroepen = new ArrayList();
		for (Iterator iterator = collAutorisatieGebruiksgroepen.iterator(); iterator.hasNext();)
		{
			AutorisatieGebruiksgroep autorisatieGebruiksgroep = (AutorisatieGebruiksgroep) iterator.next();
			// Each authorisation costs two primary-key lookups, first the group and then its
			// administration. An exception from either propagates out of the whole call, unlike
			// getGebruiksgroepen, which drops such groups silently.
			Gebruiksgroep gebruiksGroep = GebruiksgroepManagerFactory.getInstance().findByPrimaryKey(autorisatieGebruiksgroep.getGebruiksgroepcode());
			Administratie administratie = AdministratieManagerFactory.getInstance().findByPrimaryKey(gebruiksGroep.getAdmAdministratieNummer());
			if ("B".equals(administratie.getAdmSoortAdm()))
			{
				// The data bean, not the entity, is collected, and this is the type that
				// getGeautoriseerdeGebruiksgroepenBinnenAdministratie casts each element to.
				autorisatieGebruiksgroepen.add(autorisatieGebruiksgroep.getAutorisatieGebruiksgroepDataBean());
			}
		}

		return autorisatieGebruiksgroepen;
	}

	public static ArrayList getGeautoriseerdeGebruiksgroepenBinnenAdministratie(String admCode) throws Exception
	{
		// Starts from the list already filtered on kind "B", so the result keeps only groups that
		// are authorised, sit in a beheer administration and match admCode.
		ArrayList autorisatieGebruiksgroepen = getGeautoriseerdeGebruiksgroepen();

		// Verwijder alle gebruiksgroepen die niet in administratie zitten.
		for (Iterator iterator = autorisatieGebruiksgroepen.iterator(); iterator.hasNext();)
		{
			AutorisatieGebruiksgroepDataBean geautoriseerdeGebruiksgroep = (AutorisatieGebruiksgroepDataBean) iterator.next();
			// getGebruiksgroep rereads and filters all groups on every call, so this loop reloads
			// the full group table once per authorisation.
			Gebruiksgroep gebruiksgroep = getGebruiksgroep(geautoriseerdeGebruiksgroep.getGebruiksgroepcode());
			if (!gebruiksgroep.getAdmAdministratieNummer().equals(admCode))
			{
				// Removing through the iterator keeps the traversal valid while the list shrinks
				// in place. The same list object is then returned.
				iterator.remove();
			}
		}

		return autorisatieGebruiksgroepen;
	}

	public static Collection getGebruiksgroepen() throws Exception
	{
		// An empty query loads every Gebruiksgroep, and the result list is presized to that count
		// as an upper bound.
		Collection gebruiksgroepen = GebruiksgroepManagerFactory.getInstance().getCollection(QueryFactory.create());

		Collection autorisatieGebruiksgroepen = new ArrayList(gebruiksgroepen.size());
		for (Iterator iterator = gebruiksgroepen.iterator(); iterator.hasNext();)
		{
			Gebruiksgroep gebruiksgroep = (Gebruiksgroep) iterator.next();

			try
			{
				// A group is dropped when its administration lookup throws, and also when its
				// administration kind is anything other than "B".
				Administratie administratie = AdministratieManagerFactory.getInstance().findByPrimaryKey(gebruiksgroep.getAdmAdministratieNummer());
				if ("B".equals(administratie.getAdmSoortAdm()))
				{
					autorisatieGebruiksgroepen.add(gebruiksgroep);
				}
			} catch (Exception e)
			{
				// Administratie niet gevonden. Gebruiksgroep niet toevoegen
			}
		}
		return autorisatieGebruiksgroepen;
	}

	public static HashSet getGebruiksgroepFieldKeySet() throws Exception
	{
		// Collects the names of plain field attributes from the Gebruiksgroep meta model. Other
		// AttributeMeta kinds and names in the exclude set are skipped, and duplicate names
		// collapse in the HashSet.
		HashSet keys = new HashSet();
		AttributeMeta[] meta = GebruiksgroepManagerFactory.getInstance().getAttributes();

		for (int i = 0; i < meta.length; i++)
		{
			if (meta[i] instanceof FieldMeta)
			{
				if (!KeySetExcludeSpecificHelper.getGebruiksgroepExcludeKeySet().contains(meta[i].getName()))
				{
					keys.add(meta[i].getName());
				}
			}
		}
		return keys;
	}

	public static byte[] getBriefpapier() throws Exception
	{
		Gebruiksgroep gebruiksgroep = BillingConnectionHelper.getFAKSessionBean().getGebruiksgroep();
		try
		{
			// The stationery index on the session's usage group is the key. A FinderException
			// becomes the user message below, while other exceptions pass through unchanged.
			return BriefpapierHelper.getBriefpapier(gebruiksgroep.getGbrGrpIndexBriefpap());
		}
		catch (FinderException fe)
		{
			throw new UserMessageException("msg-writingpaper-not-found");
		}
	}

	public static byte[] getStickyAttachment(Gebruiksgroep gebruiksgroep) throws Exception
	{
		try
		{
			// The sticky attachment is keyed by the reserve2Nbr3 number of the given group, not of
			// the session group.
			return StickyAttachmentHelper.getStickyAttachmentByteArray(gebruiksgroep.getReserve2Nbr3());
		}
		catch (FinderException e)
		{
			throw new UserMessageException("msg-stickyattachment-not-found");
		}
	}
	
	public static int getStickyAttachmentIndex() throws Exception
	{
		Gebruiksgroep gebruiksgroep = BillingConnectionHelper.getFAKSessionBean().getGebruiksgroep();
		// Goes through the private wrapper, so a failing read yields 0 instead of an exception.
		return getReserve2Nbr3(gebruiksgroep);
	}
	
	private static int getReserve2Nbr3(Gebruiksgroep gebruiksgroep)
	{
		try
		{
			return gebruiksgroep.getReserve2Nbr3();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		// 0 is the fallback after any exception from the getter, once its stack trace has been
		// printed.
		return 0;
	}
	
	public static byte[] getBriefpapier(HistorieFactuurkop factuur) throws Exception
	{
		// The group is looked up from the code stored on the invoice header, so an invoice uses
		// its own group's stationery rather than the session group's.
		Gebruiksgroep gebruiksgroep = GebruiksgroepManagerFactory.getInstance().findByPrimaryKey(factuur.getHstFGebruiksgroepAtr());
		try
		{
			return BriefpapierHelper.getBriefpapier(gebruiksgroep.getGbrGrpIndexBriefpap());
		}
		catch (FinderException fe)
		{
			throw new UserMessageException("msg-writingpaper-not-found");
		}
	}

	public static String getMailTemplate() throws Exception
	{
		Gebruiksgroep gebruiksgroep = BillingConnectionHelper.getFAKSessionBean().getGebruiksgroep();
		return getMailTemplate(gebruiksgroep);
	}

	public static String getMailTemplate(HistorieFactuurkop factuur) throws Exception
	{
		Gebruiksgroep gebruiksgroep = GebruiksgroepManagerFactory.getInstance().findByPrimaryKey(factuur.getHstFGebruiksgroepAtr());
		return getMailTemplate(gebruiksgroep);
	}

	public static String getMailTemplate(Gebruiksgroep gebruiksgroep) throws Exception
	{
		try
		{
			// The group's mail-template index is the primary key of the mail template, and only
			// the template text is returned.
			return MailTemplateManagerFactory.getInstance().findByPrimaryKey(gebruiksgroep.getGbrGrpIndexMailtemp()).getTemplate();
		}
		catch (FinderException fe)
		{
			throw new UserMessageException("msg-mailtemplate-ingesteld-bij-gebruiksgroep-niet-gevonden");
		}
	}

	public static FactuurTemplate getFactuurTemplateForGebruiksgroep() throws Exception
	{
		Gebruiksgroep gebruiksgroep = BillingConnectionHelper.getFAKSessionBean().getGebruiksgroep();
		// The no-argument, code and entity overloads all end in the entity variant, so the
		// not-found message is the same however the group is identified.
		return getFactuurTemplateForGebruiksgroep(gebruiksgroep);
	}

	public static FactuurTemplate getFactuurTemplateForGebruiksgroep(String gebruiksgroepCode) throws Exception
	{
		Gebruiksgroep gebruiksgroep = GebruiksgroepManagerFactory.getInstance().findByPrimaryKey(gebruiksgroepCode);
		return getFactuurTemplateForGebruiksgroep(gebruiksgroep);
	}

	public static FactuurTemplate getFactuurTemplateForGebruiksgroep(Gebruiksgroep gebruiksgroep) throws Exception
	{
		try
		{
			// Keyed by the group's invoice-template index; a missing template becomes the
			// msg-invoicetemplate-not-found message.
			return FactuurTemplateManagerFactory.getInstance().findByPrimaryKey(gebruiksgroep.getGbrGrpIndexFactTemp());
		}
		catch (FinderException fe)
		{
			throw new UserMessageException("msg-invoicetemplate-not-found");
		}
	}

	public static boolean getVerzendAdresTypeInGebruik() throws Exception
	{
		String verzendAdresTypeInGebruik = BillingConnectionHelper.getOrCreateFAKSessionBean().getGebruiksgroep().getStandVerzendadrestype();
		// A type counts as in use only when it is non-null and not blank. For example, "  " trims
		// to length 0 and gives false.
		return (null != verzendAdresTypeInGebruik) && (verzendAdresTypeInGebruik.trim().length() > 0);
	}

	public static String getVerzendAdresType() throws Exception
	{
		// Returns the raw value, which may be null or blank; getVerzendAdresTypeInGebruik tells
		// whether it is actually set.
		return BillingConnectionHelper.getOrCreateFAKSessionBean().getGebruiksgroep().getStandVerzendadrestype();
	}

	public static boolean getGoederenAdresTypeInGebruik() throws Exception
	{
		String goederenAdresTypeInGebruik = BillingConnectionHelper.getOrCreateFAKSessionBean().getGebruiksgroep().getStandGoederenadrestype();
		// Same non-null and non-blank rule as the shipping address type, applied to the goods
		// address type.
		return (null != goederenAdresTypeInGebruik) && (goederenAdresTypeInGebruik.trim().length() > 0);
	}

	public static String getGoederenAdresType() throws Exception
	{
		return BillingConnectionHelper.getOrCreateFAKSessionBean().getGebruiksgroep().getStandGoederenadrestype();
	}

	/**
	 * @return true als er een briefpapier is ingesteld
	 * @throws Exception wanneer er een fout in de database is
	 */
	public static boolean isBriefpapierIngesteld() throws Exception
	{
		// An index of 0 or below means no stationery is set.
		return BillingConnectionHelper.getFAKSessionBean().getGebruiksgroep().getGbrGrpIndexBriefpap() > 0;
	}

	public static boolean isCopyImageSet(String gbrGroep) throws Exception
	{
		FactuurTemplate template = getFactuurTemplateForGebruiksgroep(gbrGroep);
		// A copy-invoice image id above 0 marks the image as set. A missing invoice template
		// surfaces as the invoice-template user message, not as false.
		return template.getKopieFactuurImageId() > 0;
	}

	public static boolean isCopyImageSet() throws Exception
	{
		FactuurTemplate template = getFactuurTemplateForGebruiksgroep();
		return template.getKopieFactuurImageId() > 0;
	}

	public static Gebruiksgroep getGebruiksgroep(String gebruiksgroepCode) throws Exception
	{
		// Searches only groups whose administration is of kind "B", because it reuses
		// getGebruiksgroepen with all of its lookups.
		ArrayList gebruiksgroepen = (ArrayList) getGebruiksgroepen();
		Gebruiksgroep gebruiksgroep = null;

		for (Iterator iterator = gebruiksgroepen.iterator(); iterator.hasNext();)
		{
			gebruiksgroep = (Gebruiksgroep) iterator.next();

			if (gebruiksgroep.getGebruiksgroepcode().equals(gebruiksgroepCode))
			{
				break;
			}
		}

		return gebruiksgroep;
	}

	public static String getAutomatischNummerenConceptFacturenVolgensGebruiksgroep() throws Exception
	{
		Gebruiksgroep gebruiksgroep = BillingConnectionHelper.getFAKSessionBean().getGebruiksgroep();
		// Returns the raw setting; getAutomatischNummerenConceptFacturen holds the boolean
		// interpretation.
		return gebruiksgroep.getGbrGrpAutNumConc();
	}

	public static boolean getAutomatischNummerenConceptFacturen() throws Exception
	{
		Gebruiksgroep gebruiksgroep = BillingConnectionHelper.getFAKSessionBean().getGebruiksgroep();

		// The value "A" or a blank value defers the decision to the administration setting.
		// Otherwise only "J" switches automatic numbering on, so for example "N" gives false.
		if ("A".equals(gebruiksgroep.getGbrGrpAutNumConc()) || "".equals(gebruiksgroep.getGbrGrpAutNumConc().trim()))
		{
			return AdministratieHelper.getAutomatischNummerenConceptFacturen();
		}
		
		return "J".equals(gebruiksgroep.getGbrGrpAutNumConc());
	}
}
