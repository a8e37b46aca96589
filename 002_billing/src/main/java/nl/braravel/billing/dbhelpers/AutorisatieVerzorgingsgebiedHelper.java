/*
 * Manages which users may work in which data environment (verzorgingsgebied) by reading and
 * writing authorisation rows. A JVM-wide map from environment name to a list of users caches the
 * result. getGeautoriseerdeGebruikers queries the rows for one environment, resolves each to a
 * user and stores the list in the map; isGeautoriseerd reads the map and fills it on a miss.
 * setGeautoriseerd writes or removes one row and then drops that environment's entry, so the next
 * check reloads from the database. Query filters are built as text, with quotes doubled by
 * escapeQuotes.
 */
package nl.braravel.billing.dbhelpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.connectors.AutorisatieVerzorgingsgebiedConnector;
import nl.braravel.billing.util.helpers.Formathelper;
import nl.braravel.billing.util.helpers.KeySetExcludeHelper;
import nl.braravel.fak.algemeen.db.AutorisatieVerzorgingsgebied;
import nl.braravel.fak.algemeen.db.AutorisatieVerzorgingsgebiedDataBean;
import nl.braravel.fak.algemeen.db.AutorisatieVerzorgingsgebiedManagerFactory;
import nl.braravel.fak.algemeen.db.AutorisatieVerzorgingsgebiedPK;
import nl.braravel.fak.algemeen.db.Gebruiker;
import nl.braravel.fak.algemeen.db.GebruikerManagerFactory;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.FieldMeta;

public class AutorisatieVerzorgingsgebiedHelper {

	/**
	 * Shared cache of data environment to authorised users, kept for the whole JVM and for every
	 * session. Access is synchronised on the map itself.
	 */
	private static HashMap geautoriseerdeGebruikersVoorDataOmgeving = new HashMap();

	public AutorisatieVerzorgingsgebiedHelper() {
	}

	/**
	 * Geeft de veldnamen van de autorisatie verzorgingsgebied tabel, zonder de uitgesloten velden
	 */
	public static HashSet getAutorisatieVerzorgingsgebiedFieldKeySet() throws Exception {
		// Field names come from the table metadata: only FieldMeta attributes count, minus the
		// names in the exclude set.
		HashSet keys = new HashSet();
		AttributeMeta[] meta = AutorisatieVerzorgingsgebiedManagerFactory.getInstance().getAttributes();
		for (int i = 0; i < meta.length; i++) {
			if (meta[i] instanceof FieldMeta
					&& !KeySetExcludeHelper.getAutorisatieVerzorgingsgebiedExcludeKeySet().contains(meta[i].getName())) {
				keys.add(meta[i].getName());
			}
		}
		// gebruikersNaam is added on every call, whatever the metadata holds.
		keys.add("gebruikersNaam");
		return keys;
	}

	public static ArrayList getGeautoriseerdeDataOmgevingen() throws Exception {
		Gebruiker gebruiker = BillingConnectionHelper.getOrCreateFAKSessionBean().getGebruiker();
		// Group members are authorised through their group's user record, so before querying the
		// lookup switches to the user found by the group code.
		if (GebruikerHelper.isGroepslid(gebruiker)) {
			gebruiker = GebruikerManagerFactory.getInstance().findByPrimaryKey(gebruiker.getGroepGebruikersCod12758());
		}
		// Each row for the user stands for one environment; the method returns their data beans,
		// not user objects.
		Collection collection = (ArrayList) AutorisatieVerzorgingsgebiedManagerFactory.getInstance().getCollection(QueryFactory.create(
				  "gebruikersCode" + "='" + escapeQuotes(gebruiker.getGebruikersCode()) + "'"));
		ArrayList geautoriseerdeDataOmgevingen = new ArrayList();
		AutorisatieVerzorgingsgebied omgeving;
		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			omgeving = (AutorisatieVerzorgingsgebied) iterator.next();
			geautoriseerdeDataOmgevingen.add(omgeving.getAutorisatieVerzorgingsgebiedDataBean());
		}
		return geautoriseerdeDataOmgevingen;
	}

	public static ArrayList getGeautoriseerdeGebruikers(String dataomgeving) throws Exception {
		// Rows are matched on verzorgingsgebiedNaam, the environment name passed in.
		Collection collection = (ArrayList) AutorisatieVerzorgingsgebiedManagerFactory.getInstance().getCollection(QueryFactory.create(
				  "verzorgingsgebiedNaam" + "='" + escapeQuotes(dataomgeving) + "'"));
		ArrayList geautoriseerdeGebruikers = new ArrayList();
		Gebruiker gebruiker;
		AutorisatieVerzorgingsgebied geautoriseerdVerzorgingsgebied;
		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			geautoriseerdVerzorgingsgebied = (AutorisatieVerzorgingsgebied) iterator.next();
			try {
				// A row whose user code has no user record is skipped, so the list can be shorter
				// than the row count.
				gebruiker = GebruikerManagerFactory.getInstance().findByPrimaryKey(geautoriseerdVerzorgingsgebied.getGebruikersCode());
				geautoriseerdeGebruikers.add(gebruiker);
			}
			catch (FinderException e) // the user does not exist and therefore is not geautoriseerd
			{
			}
		}
		// put replaces any earlier entry for the environment; the map then holds the same list
		// object that is returned.
		synchronized (geautoriseerdeGebruikersVoorDataOmgeving) {
			geautoriseerdeGebruikersVoorDataOmgeving.put(dataomgeving, geautoriseerdeGebruikers);
		}
		return geautoriseerdeGebruikers;
	}

	public static boolean isGeautoriseerd(String dataOmgeving, Gebruiker gebruiker) throws Exception {
		ArrayList gebruikers;
		synchronized (geautoriseerdeGebruikersVoorDataOmgeving) {
			// Only the map lookup is locked. On a miss the reload runs outside the lock, so two
			// threads can both load it and the last put wins.
			gebruikers = (ArrayList) geautoriseerdeGebruikersVoorDataOmgeving.get(dataOmgeving);
		}
		if (gebruikers == null) {
			gebruikers = getGeautoriseerdeGebruikers(dataOmgeving);
		}
		// contains relies on Gebruiker equality to match the passed user against those loaded by
		// findByPrimaryKey.
		return gebruikers.contains(gebruiker);
	}

	public static void setGeautoriseerd(String dataOmgeving, Gebruiker gebruiker, boolean geautoriseerd) throws Exception {
		AutorisatieVerzorgingsgebiedPK key = new AutorisatieVerzorgingsgebiedPK();
		key.setVerzorgingsgebiedNaam(dataOmgeving);
		key.setGebruikersCode(gebruiker.getGebruikersCode());
		// A missing row makes findByPrimaryKey throw; the catch treats a FinderException as "not
		// present" and creates the row only when granting access.
		try {
			AutorisatieVerzorgingsgebied autorisatieVerzorgingsgebied = AutorisatieVerzorgingsgebiedManagerFactory.getInstance().findByPrimaryKey(key);
			// If the row exists and access is revoked, it is deleted; if it exists and access is
			// granted, nothing changes.
			if (!geautoriseerd) {
				AutorisatieVerzorgingsgebiedConnector.getInstance().delete(autorisatieVerzorgingsgebied);
			}
		}
		catch (FinderException e) {

			if (geautoriseerd) {
				// The new row records who made the change (the session user code) and today's date
				// and time from Formathelper.
				AutorisatieVerzorgingsgebiedDataBean bean = new AutorisatieVerzorgingsgebiedDataBean();
				bean.setGebruikersCode(gebruiker.getGebruikersCode());
				bean.setVerzorgingsgebiedNaam(dataOmgeving);
				bean.setTimGebruiker(BillingConnectionHelper.getFAKSessionBean().getGebruikersCode());
				bean.setTimDatum(Formathelper.getTodayAsInteger());
				bean.setTimTijd(Formathelper.getFormattedTime());
				AutorisatieVerzorgingsgebiedConnector.getInstance().create(bean);
			}
		}
		// The entry is dropped in every case, even when no row changed, so the next
		// isGeautoriseerd call rebuilds it.
		synchronized (geautoriseerdeGebruikersVoorDataOmgeving) {
			geautoriseerdeGebruikersVoorDataOmgeving.remove(dataOmgeving);
		}
	}

	public static void setGeautoriseerdeGebruikersVoorDataOmgeving(String dataOmgeving) throws Exception {
		synchronized (geautoriseerdeGebruikersVoorDataOmgeving) {
			// Clears the entries for all environments, then reloads and caches only the one given;
			// the others reload on their next check.
			geautoriseerdeGebruikersVoorDataOmgeving.clear();
		}
		getGeautoriseerdeGebruikers(dataOmgeving);
	}

	private static String escapeQuotes(Object value) {
		// Doubles single quotes so the value stays inside its quoted literal; null becomes the
		// text null.
		return String.valueOf(value).replace("'", "''");
	}
}
