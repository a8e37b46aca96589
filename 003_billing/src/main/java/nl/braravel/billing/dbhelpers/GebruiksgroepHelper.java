/*
 * Gathers settings tied to a usage group (gebruiksgroep), mostly the one held in the session bean,
 * otherwise one given by code or taken from an invoice header. Linked records such as letterhead,
 * mail template, invoice template and administration are fetched through the index or key stored
 * on the group, and a FinderException from that lookup becomes a UserMessageException carrying a
 * message key. Group lists are limited to administrations of soort B, and one method counts
 * invoice rows through a temporary SQL alias.
 */
package nl.braravel.billing.dbhelpers;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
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
import nl.braravel.fak.session.FAKSessionBean;
import nl.braravel.fak.verzorgingsgebied.db.Administratie;
import nl.braravel.fak.verzorgingsgebied.db.AdministratieManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.AutorisatieGebruiksgroep;
import nl.braravel.fak.verzorgingsgebied.db.AutorisatieGebruiksgroepDataBean;
import nl.braravel.fak.verzorgingsgebied.db.AutorisatieGebruiksgroepManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.FieldMeta;

public class GebruiksgroepHelper {
	/**
	 * True only for the exact value J; null or any other value gives false.
	 */
	public static boolean isGekoppeldMetCMSPRS() throws Exception {
		return "J".equals(GebruiksgroepConnector.getInstance()
				.getCMSPRSGekoppeld());
	}

	/**
	 * Deze methode geeft een lijst met onderhoudbare gebruiksgroepen terug
	 * 
	 * @return
	 * @throws Exception
	 */
	public static ArrayList getGeautoriseerdeGebruiksgroepen() throws Exception {
		// A group member acts with the rights of its group user, so authorizations are read under
		// that user's code.
		Gebruiker gebruiker = BillingConnectionHelper.getOrCreateFAKSessionBean().getGebruiker();
		if (GebruikerHelper.isGroepslid(gebruiker)) {
			gebruiker = GebruikerManagerFactory.getInstance().findByPrimaryKey(
					gebruiker.getGroepGebruikersCod12758());
		}
		// The code is quote-escaped before being placed in the query text, so a'b is sent as a''b.
		Collection collection = (ArrayList) AutorisatieGebruiksgroepManagerFactory.getInstance()
				.getCollection(
						QueryFactory.create("gebruikersCode = '"
								+ escapeQuotes(gebruiker.getGebruikersCode()) + "'"));
		/**
		 * Alleen gebruiksgroepen die onder een administratie van soort 'B'
		 * vallen
		 */
		ArrayList autorisatieGebruiksgroepen = new ArrayList();
		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			AutorisatieGebruiksgroep autorisatieGebruiksgroep = (AutorisatieGebruiksgroep) iterator
					.next();
			// Two primary-key lookups per authorization; a missing usage group or administration
			// throws and aborts the whole list, whereas getGebruiksgroepen skips such rows.
			Gebruiksgroep gebruiksGroep = GebruiksgroepManagerFactory.getInstance()
					.findByPrimaryKey(autorisatieGebruiksgroep.getGebruiksgroepcode());
			Administratie administratie = AdministratieManagerFactory.getInstance()
					.findByPrimaryKey(gebruiksGroep.getAdmAdministratieNummer());
			if ("B".equals(administratie.getAdmSoortAdm())) {
				// The list holds data beans, which is the type
				// getGeautoriseerdeGebruiksgroepenBinnenAdministratie casts its entries to.
				autorisatieGebruiksgroepen
						.add(autorisatieGebruiksgroep.getAutorisatieGebruiksgroepDataBean());
			}
		}

		return autorisatieGebruiksgroepen;
	}

	// Verdubbelt enkele quotes zodat de waarde veilig in een query staat
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public static ArrayList getGeautoriseerdeGebruiksgroepenBinnenAdministratie(String admCode)
			throws Exception {
		// Starts from the soort B authorized list and removes, through the iterator, each entry
		// whose group lies under another administration; admCode is compared with equals and must
		// match exactly.
		ArrayList autorisatieGebruiksgroepen = getGeautoriseerdeGebruiksgroepen();

		/**
		 * Verwijder gebruiksgroepen die niet onder administratie vallen.
		 */
		Iterator iterator = autorisatieGebruiksgroepen.iterator();
		while (iterator.hasNext()) {
			AutorisatieGebruiksgroepDataBean geautoriseerdeGebruiksgroep = (AutorisatieGebruiksgroepDataBean) iterator
					.next();
			// getGebruiksgroep searches only soort B groups and, without a match, returns the last
			// group it visited, so the comparison below then uses that group.
			Gebruiksgroep gebruiksgroep = getGebruiksgroep(geautoriseerdeGebruiksgroep
					.getGebruiksgroepcode());
			if (!gebruiksgroep.getAdmAdministratieNummer().equals(admCode)) {
				iterator.remove();
			}
		}
		return autorisatieGebruiksgroepen;
	}

	public static Collection getGebruiksgroepen() throws Exception {
		Collection collection = GebruiksgroepManagerFactory.getInstance().getCollection(
				QueryFactory.create());

		/**
		 * Alleen gebruiksgroepen die onder een administratie van soort 'B'
		 * vallen
		 */
		ArrayList gebruiksgroepen = new ArrayList(collection.size());
		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			Gebruiksgroep gebruiksgroep = (Gebruiksgroep) iterator.next();
			try {
				Administratie administratie = AdministratieManagerFactory.getInstance()
						.findByPrimaryKey(gebruiksgroep.getAdmAdministratieNummer());
				// Only administrations of soort B keep their groups; a group whose administration
				// lookup throws is left out instead of failing the whole list.
				if ("B".equals(administratie.getAdmSoortAdm())) {
					gebruiksgroepen.add(gebruiksgroep);
				}
			} catch (Exception e) {
				// vervallen administratie
			}
		}

		return gebruiksgroepen;
	}

	/**
	 * Collects the names of plain field attributes of the usage-group entity, skipping other
	 * metadata kinds and the names in the shared exclude set; the HashSet collapses duplicates.
	 */
	public static HashSet getGebruiksgroepFieldKeySet() throws Exception {
		HashSet keys = new HashSet();

		AttributeMeta[] meta = GebruiksgroepManagerFactory.getInstance().getAttributes();

		for (int i = 0; i < meta.length; i++) {
			if (!(meta[i] instanceof FieldMeta)) {
				continue;
			}

			if (KeySetExcludeSpecificHelper.getGebruiksgroepExcludeKeySet().contains(
					meta[i].getName())) {
				continue;
			}

			keys.add(meta[i].getName());
		}

		return keys;
	}

	public static byte[] getBriefpapier() throws Exception {
		// The letterhead index comes from the session's group; a FinderException for it becomes a
		// message key shown to the user instead of a technical error.
		Gebruiksgroep gebruiksgroep = BillingConnectionHelper.getFAKSessionBean().getGebruiksgroep();
		try {
			return BriefpapierHelper.getBriefpapier(gebruiksgroep.getGbrGrpIndexBriefpap());
		} catch (FinderException e) {
			throw new UserMessageException("msg-writingpaper-not-found");
		}
	}

	public static byte[] getStickyAttachment(Gebruiksgroep gebruiksgroep) throws Exception {
		try {
			// The attachment is found by the group's reserve number field; only FinderException is
			// translated, other exceptions pass through unchanged.
			return StickyAttachmentHelper.getStickyAttachmentByteArray(gebruiksgroep
					.getReserve2Nbr3());
		} catch (FinderException e) {
			throw new UserMessageException("msg-stickyattachment-not-found");
		}

	}

	public static int getStickyAttachmentIndex() throws Exception {
		Gebruiksgroep gebruiksgroep = BillingConnectionHelper.getFAKSessionBean().getGebruiksgroep();
		return getReserve2Nbr3(gebruiksgroep);
	}

	private static int getReserve2Nbr3(Gebruiksgroep gebruiksgroep) {
		try {
			gebruiksgroep.getReserve2Nbr3();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static byte[] getBriefpapier(HistorieFactuurkop factuur) throws Exception {
		// Uses the usage group recorded on the invoice header instead of the session's group, so
		// the letterhead follows the group the invoice belongs to.
		Gebruiksgroep gebruiksgroep = GebruiksgroepManagerFactory.getInstance().findByPrimaryKey(
				factuur.getHstFGebruiksgroepAtr());
		try {
			return BriefpapierHelper.getBriefpapier(gebruiksgroep.getGbrGrpIndexBriefpap());
		} catch (FinderException e) {
			throw new UserMessageException("msg-writingpaper-not-found");
		}
	}

	public static String getBankVolgNummer() throws Exception {
		Gebruiksgroep gebruiksgroep = BillingConnectionHelper.getFAKSessionBean().getGebruiksgroep();
		return gebruiksgroep.getGebrGrpNaarBankkode();
	}

	public static String getAdministratieNummer() throws Exception {
		Gebruiksgroep gebruiksgroep = BillingConnectionHelper.getFAKSessionBean().getGebruiksgroep();
		return getAdministratieNummer(gebruiksgroep);
	}

	public static String getAdministratieNummer(Gebruiksgroep gebruiksgroep) throws Exception {
		// The lookup throws when the group's administration record is missing; the returned number
		// is read from that record.
		Administratie administratie = AdministratieManagerFactory.getInstance().findByPrimaryKey(
				gebruiksgroep.getAdmAdministratieNummer());
		return administratie.getAdmAdministratieNummer();
	}

	public static String getMailTemplate() throws Exception {
		Gebruiksgroep gebruiksgroep = BillingConnectionHelper.getFAKSessionBean().getGebruiksgroep();
		return getMailTemplate(gebruiksgroep);
	}

	public static String getMailTemplate(HistorieFactuurkop factuur) throws Exception {
		Gebruiksgroep gebruiksgroep = GebruiksgroepManagerFactory.getInstance().findByPrimaryKey(
				factuur.getHstFGebruiksgroepAtr());
		return getMailTemplate(gebruiksgroep);
	}

	public static String getMailTemplate(Gebruiksgroep gebruiksgroep) throws Exception {
		try {
			// All three getMailTemplate variants end here, whether the group came from the
			// session, an invoice or the caller; an unknown template index becomes the message
			// about the mail template set on the group.
			return MailTemplateManagerFactory.getInstance().findByPrimaryKey(
					gebruiksgroep.getGbrGrpIndexMailtemp()).getTemplate();
		} catch (FinderException e) {
			throw new UserMessageException(
					"msg-mailtemplate-ingesteld-bij-gebruiksgroep-niet-gevonden");
		}
	}

	public static FactuurTemplate getFactuurTemplateForGebruiksgroep() throws Exception {
		Gebruiksgroep gebruiksgroep = BillingConnectionHelper.getFAKSessionBean().getGebruiksgroep();
		return getFactuurTemplateForGebruiksgroep(gebruiksgroep);
	}

	public static FactuurTemplate getFactuurTemplateForGebruiksgroep(String gebruiksgroepCode)
			throws Exception {
		Gebruiksgroep gebruiksgroep = GebruiksgroepManagerFactory.getInstance().findByPrimaryKey(
				gebruiksgroepCode);
		return getFactuurTemplateForGebruiksgroep(gebruiksgroep);
	}

	public static FactuurTemplate getFactuurTemplateForGebruiksgroep(Gebruiksgroep gebruiksgroep)
			throws Exception {
		try {
			// The group's template index is the invoice template's primary key; FinderException
			// becomes msg-invoicetemplate-not-found.
			return FactuurTemplateManagerFactory.getInstance().findByPrimaryKey(
					gebruiksgroep.getGbrGrpIndexFactTemp());
		} catch (FinderException e) {
			throw new UserMessageException("msg-invoicetemplate-not-found");
		}
	}

	/**
	 * Geeft aan of in de gebruiksgroep een standaard verzendadrestype is
	 * ingesteld.
	 * 
	 * @return
	 * @throws Exception
	 */
	public static boolean getVerzendAdresTypeInGebruik() throws Exception {
		String verzendAdresTypeInGebruik = BillingConnectionHelper.getOrCreateFAKSessionBean()
				.getGebruiksgroep().getStandVerzendadrestype();
		// Null or only spaces counts as not set, so a value of blanks behaves like no value.
		return verzendAdresTypeInGebruik != null && verzendAdresTypeInGebruik.trim().length() > 0;
	}

	public static String getVerzendAdresType() throws Exception {
		return BillingConnectionHelper.getOrCreateFAKSessionBean().getGebruiksgroep()
				.getStandVerzendadrestype();
	}

	/**
	 * Geeft aan of in de gebruiksgroep een standaard goederenadrestype is
	 * ingesteld.
	 * 
	 * @return
	 * @throws Exception
	 */
	public static boolean getGoederenAdresTypeInGebruik() throws Exception {
		String goederenAdresTypeInGebruik = BillingConnectionHelper.getOrCreateFAKSessionBean()
				.getGebruiksgroep().getStandGoederenadrestype();
		// Same rule as for the shipping address type: null or blanks means no default goods
		// address type.
		return goederenAdresTypeInGebruik != null && goederenAdresTypeInGebruik.trim().length() > 0;
	}

	public static String getGoederenAdresType() throws Exception {
		return BillingConnectionHelper.getOrCreateFAKSessionBean().getGebruiksgroep()
				.getStandGoederenadrestype();
	}

	public static boolean isBriefpapierIngesteld() throws Exception {
		// An index of 0 or lower means no letterhead is configured.
		return BillingConnectionHelper.getFAKSessionBean().getGebruiksgroep()
				.getGbrGrpIndexBriefpap() > 0;
	}

	public static boolean isCopyImageSet(String gbrGroep) throws Exception {
		// An id above 0 points at a stored copy image; 0 means none, the case where
		// FactuurTemplateHelper.getCopyImage falls back to the bundled image.
		return getFactuurTemplateForGebruiksgroep(gbrGroep).getKopieFactuurImageId() > 0;
	}

	public static boolean isCopyImageSet() throws Exception {
		return getFactuurTemplateForGebruiksgroep().getKopieFactuurImageId() > 0;
	}

	public static Gebruiksgroep getGebruiksgroep(String gebruiksgroepCode) throws Exception {
		// Linear search that rereads every group and its administration on each call; without a
		// match the loop leaves the last group visited, or null for an empty list.
		ArrayList gebruiksgroepen = (ArrayList) GebruiksgroepHelper.getGebruiksgroepen();
		Gebruiksgroep gebruiksgroep = null;
		for (Iterator iter = gebruiksgroepen.iterator(); iter.hasNext();) {
			gebruiksgroep = (Gebruiksgroep) iter.next();
			if (gebruiksgroep.getGebruiksgroepcode().equals(gebruiksgroepCode)) {
				break;
			}
		}
		return gebruiksgroep;
	}

	/**
	 * Returns the value for automatisch nummeren concept facturen meegegegeven
	 * in de gebruiksgroep.
	 * 
	 * @return
	 * @throws Exception
	 */
	public static String getAutomatischNummerenConceptFacturenVolgensGebruiksgroep()
			throws Exception {
		Gebruiksgroep gebruiksgroep = BillingConnectionHelper.getFAKSessionBean().getGebruiksgroep();
		return gebruiksgroep.getGbrGrpAutNumConc();
	}

	/**
	 * Returns the value for automatisch nummeren concept facturen meegegegeven
	 * in de gebruiksgroep of de administratie, afhankelijk van welke waarde is
	 * aangegeven in de gebruiksgroep. Is de waarde van het veld ' ', dan wordt
	 * de administratie genomen, bij 'A' wordt de waarde met het dezelfde veld
	 * in de administratie genomen
	 * 
	 * @return
	 * @throws Exception
	 */
	public static boolean getAutomatischNummerenConceptFacturen() throws Exception {
		Gebruiksgroep gebruiksgroep = BillingConnectionHelper.getFAKSessionBean().getGebruiksgroep();
		// A and blank defer to the administration; any other value is true only when it is J.
		// Example: N gives false, J gives true, a single space asks AdministratieHelper. A null
		// value fails the first equals and then throws at trim.
		if ("A"
				.equals(gebruiksgroep.getGbrGrpAutNumConc())
				|| "".equals(gebruiksgroep.getGbrGrpAutNumConc()
						.trim())) {
			return AdministratieHelper.getAutomatischNummerenConceptFacturen();
		} else {
			return "J".equals(gebruiksgroep.getGbrGrpAutNumConc());
		}
	}

	/**
	 * Hiermee kun je het aantal facturen in een bepaalde gebruiksgroep
	 * krijgen.
	 * 
	 * @param gebruiksgroepCode
	 * @throws Exception
	 */
	public static BigDecimal getAantalFacturen(String gebruiksgroepCode) throws Exception {

		// Counts the rows in the FAKPFK member named after the group code: an alias on that member
		// is created in QTEMP, counted and dropped, all on a new JDBC connection that the finally
		// block closes. The primary-key lookup must succeed before any SQL runs.
		FAKSessionBean sessionBean = BillingConnectionHelper.getFAKSessionBean();

		// De member moet bij een bestaande gebruiksgroep horen
		Gebruiksgroep gebruiksgroep = GebruiksgroepManagerFactory.getInstance().findByPrimaryKey(
				gebruiksgroepCode);

		// genereer resultset:
		DBData dbData = DBData.getDefaultDBData("billing");
		// Connection details come from the default billing DBData, not from the session's
		// connection; the close in finally covers failures in every later step.
		Connection con = DriverManager.getConnection(dbData.getURL(), dbData.getUser(),
				dbData.getPassword());
		try {
		Statement statement = con.createStatement();
		StringBuffer selectStatement = new StringBuffer();

		// Alias koppelen aan member:
		selectStatement.append("CREATE ALIAS QTEMP.MEMBER1 FOR ");
		// Example: data library BILDTA and group code G01 give CREATE ALIAS QTEMP.MEMBER1 FOR
		// BILDTA.FAKPFK(G01).
		selectStatement.append(sessionBean.getBillingDataLibrary()
				+ ".FAKPFK" + "(");
		selectStatement.append(gebruiksgroep.getGebruiksgroepcode());
		selectStatement.append(")");
		int i = statement.executeUpdate(selectStatement.toString());

		// maak nieuwe statement:
		selectStatement.setLength(0);
		// Stays 0 when the query yields no row; COUNT(*) returns a single row, so the loop keeps
		// that one value.
		Integer count = new Integer(0);
		selectStatement.append("SELECT COUNT(*) FROM QTEMP.MEMBER1");
		// krijg resultset:
		ResultSet resultSet = statement.executeQuery(selectStatement.toString());
		while (resultSet.next()) {
			count = resultSet.getInt(1);
		}
		resultSet.close();
		
		// Alias verwijderen:
		selectStatement.setLength(0);
		// The alias has a fixed name, and creating an alias that already exists fails, so it is
		// dropped before the count is returned.
		selectStatement.append("DROP ALIAS QTEMP.MEMBER1");
		i = statement.executeUpdate(selectStatement.toString());

		return new BigDecimal(count);
		} finally {
			// verbinding weer sluiten...
			con.close();
		}
	}
}
