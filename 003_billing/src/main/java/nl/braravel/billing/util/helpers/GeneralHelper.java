package nl.braravel.billing.util.helpers;

import java.util.ArrayList;
import java.util.Vector;

import nl.braravel.billing.BillingDBPersistenceManager;
import nl.braravel.billing.interfaces.ApplicatiebeheerdersNiveau;
import nl.braravel.billing.interfaces.GebruikersNiveau;
import nl.braravel.dbdata.QgplDBData;
import nl.braravel.fak.qgpl.db.FAK400Versieaanmeld;
import nl.braravel.fak.qgpl.db.FAK400VersieaanmeldManagerFactory;
import nl.quarara.esp.adapter.ActiveProcesses;
import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.servlet.Configuration;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.servlet.ESPUserContext;
import nl.quarara.esp.uiobjects.AbstractTable;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.util.StringManipulations;
import nl.quarara.esp.xml.XMLHelper;
import nl.quarara.jeelog.Log;
import nl.quarara.util.Scrambler;

/**
 * Algemene Ibs-specifieke methodes
 */
public class GeneralHelper {
	/**
	 * Cached for the whole JVM after the last successful build, together with the locale it was
	 * built for; the configuration of that caller is reused, a link for another locale is rebuilt,
	 * and a null result is not cached and is retried next call.
	 */
	private static String helpLink = null;
	
	/** Locale and link of the last successful build, kept together as {locale, link}. */
	private static String[] helpLinkEntry = null;
	
	/**
	 * Geeft de helplink terug
	 */
	public static String getHelpLink() {
		// Returns the cached link when it was built for the current locale, without looking at
		// the current session's configuration.
		String locale = String.valueOf(ESPUserContext.getLocale());
		String[] entry = helpLinkEntry;
		if (entry != null && entry[0].equals(locale)) {
			return entry[1];
		}
		
		Configuration conf = (Configuration) ESPSessionContext.getSessionAttribute("esp_config");
		
		// Without a configuration in the session, or with help disabled, null is returned and
		// nothing is cached.
		if ((conf != null) && conf.helpEnabled()) {
			StringBuffer buffer = new StringBuffer(64);
			String prefix = conf.getHelpPrefix(), webAppUrl = conf.getWebAppURL();
			
			if ((prefix != null) && (prefix.trim().length() > 0)) {
				// The %WEBAPPURL% placeholder in the prefix is replaced by the web application
				// URL, so a prefix can be given relative to it.
				prefix = StringManipulations.replace(prefix, "%WEBAPPURL%", webAppUrl);
				buffer.append(prefix);
				
				// A slash is added only when missing, so "x/help/" never becomes "x//help/".
				if (! prefix.endsWith("/")) {
					buffer.append("/");
				}
			} else {
				// Without a usable prefix the web application URL is used directly; a null URL
				// here would fail on endsWith.
				buffer.append(webAppUrl);
				
				if (! webAppUrl.endsWith("/")) {
					buffer.append("/");
				}
			}
			
			buffer.append("help/");
			buffer.append(locale);
			buffer.append("/");
			buffer.append(conf.getApplicationName());
			buffer.append("/index.html");
			
			helpLink = buffer.toString();
			helpLinkEntry = new String[] {locale, helpLink};
			return helpLink;
		}
		
		return null;
	}
	

	/**
	 * Bepaalt of een DataBlock veld een bedrag veld betreft
	 */
	public static boolean isBedragVeld(String veldnaam) {
		// Exact, case-sensitive match on the DataBlock field name; null or unknown names give
		// false.
		return ("fktBedrag".equals(veldnaam) || "fktBedragGRekening".equals(veldnaam) ||
				"fktGoederenBedrag".equals(veldnaam) || "fktFinMutBedrag".equals(veldnaam) ||
				"fktTotaalFaktuurBedrag".equals(veldnaam) ||
				"fktRPrijs".equals(veldnaam) || "fktRBerekendBedrag".equals(veldnaam) ||
				"fktRBedrag".equals(veldnaam) || "fktRBtwBedrag".equals(veldnaam) ||
				"bTWGrondslag".equals(veldnaam) || "bTWBTWBedrag".equals(veldnaam) ||
				"bTWNettoRegelBedrag".equals(veldnaam) ||
				"bTWBedragFaktKorting".equals(veldnaam) || "bTWBedragKredBeperk".equals(veldnaam));
	}
	
	/**
	 * Bepaalt of een DataBlock veld een datum veld betreft
	 */
	public static boolean isDatumVeld(String veldnaam) {
		return ("fktDatum".equals(veldnaam) || "fktKoersdatum".equals(veldnaam) ||
				"fktVervalDatum".equals(veldnaam) || "fktRDatum".equals(veldnaam) ||
				"hstFDatum".equals(veldnaam) || "hstFKoersdatum".equals(veldnaam) ||
				"hstFVervalDatum".equals(veldnaam));
	}
	
	/**
	 * Bepaalt of een DataBlock veld een percentage veld betreft
	 */
	public static boolean isPercentageVeld(String veldnaam) {
		return "fktBetalingskortPerct".equals(veldnaam);
	}
	
	/**
	 * Bepaalt of een DataBlock veld een stamcode veld betreft
	 */
	public static boolean isStamcodeVeld(String veldnaam) {
		return ("fktDebiteurnummer".equals(veldnaam) ||
				"fktRekening".equals(veldnaam) || "fktKostenplaats".equals(veldnaam) ||
				"fktKostendrager".equals(veldnaam) || "fktAktiviteit".equals(veldnaam) ||
				"fktPrestatie".equals(veldnaam) || "fktRRekening".equals(veldnaam) ||
				"fktRKostenplaats".equals(veldnaam) || "fktRKostendrager".equals(veldnaam) ||
				"fktRAktiviteit".equals(veldnaam) || "fktRPrestatie".equals(veldnaam) ||
				"stdFDebiteurnummer".equals(veldnaam) || "stdFRekening".equals(veldnaam) ||
				"stdFKostenplaats".equals(veldnaam) || "stdFKostendrager".equals(veldnaam) ||
				"stdFAktiviteit".equals(veldnaam) || "stdFPrestatie".equals(veldnaam) ||
				"stdFrRekening".equals(veldnaam) || "stdFrKostenplaats".equals(veldnaam) ||
				"stdFrKostendrager".equals(veldnaam) || "stdFrAktiviteit".equals(veldnaam) ||
				"stdFrPrestatie".equals(veldnaam) || "hstFDebiteurnummer".equals(veldnaam) ||
				"hstFRekening".equals(veldnaam) || "hstFKostenplaats".equals(veldnaam) ||
				"hstFKostendrager".equals(veldnaam) || "hstFAktiviteit".equals(veldnaam) ||
				"hstFPrestatie".equals(veldnaam) || "hstRRekening".equals(veldnaam) ||
				"hstRKostenplaats".equals(veldnaam) || "hstRKostendrager".equals(veldnaam) ||
				"hstRAktiviteit".equals(veldnaam) || "hstRPrestatie".equals(veldnaam));
	}
	
	/**
	 * Bepaalt welke stamcode erin zit en op basis van de naam de bijbehorende letter geven
	 */
	public static String getStamcode(String veldnaam) throws Exception {
		// Each group covers the invoice, history and standard variants of one master code; a field
		// accepted by isStamcodeVeld always has a letter code here.
		if ("fktDebiteurnummer".equals(veldnaam) || "hstFDebiteurnummer".equals(veldnaam) ||
				"stdFDebiteurnummer".equals(veldnaam)) {
			return "D";
		} else if ("fktRekening".equals(veldnaam) || "fktRRekening".equals(veldnaam) ||
				"hstFRekening".equals(veldnaam) || "hstRRekening".equals(veldnaam) ||
				"stdFRekening".equals(veldnaam) || "stdFrRekening".equals(veldnaam)) {
			return "RK";
		} else if ("fktKostenplaats".equals(veldnaam) || "fktRKostenplaats".equals(veldnaam) ||
				"hstFKostenplaats".equals(veldnaam) || "hstRKostenplaats".equals(veldnaam) ||
				"stdFKostenplaats".equals(veldnaam) || "stdFrKostenplaats".equals(veldnaam)) {
			return "KP";
		} else if ("fktKostendrager".equals(veldnaam) || "fktRKostendrager".equals(veldnaam) ||
				"hstFKostendrager".equals(veldnaam) || "hstRKostendrager".equals(veldnaam) ||
				"stdFKostendrager".equals(veldnaam) || "stdFrKostendrager".equals(veldnaam)) {
			return "KD";
		} else if ("fktAktiviteit".equals(veldnaam) || "fktRAktiviteit".equals(veldnaam) ||
				"hstFAktiviteit".equals(veldnaam) || "hstRAktiviteit".equals(veldnaam) ||
				"stdFAktiviteit".equals(veldnaam) || "stdFrAktiviteit".equals(veldnaam)) {
			return "AK";
		} else if ("fktPrestatie".equals(veldnaam) || "fktRPrestatie".equals(veldnaam) ||
				"hstFPrestatie".equals(veldnaam) || "hstRPrestatie".equals(veldnaam) ||
				"stdFPrestatie".equals(veldnaam) || "stdFrPrestatie".equals(veldnaam)) {
			return "PR";
		} else {
			// Unknown or null field names raise a plain Exception without a message, so callers
			// should check isStamcodeVeld first.
			throw new Exception();
		}
	}
	
	/**
	 * Verwijder alle adapters waarvoor nog geen commit is uitgevoerd
	 */
	public static void removeOpenGebruikersAdapters(DataObject dataObject) throws Exception {
		ActiveProcesses ap = dataObject.getActiveProcesses();
		// A copy of the active processes is iterated, because destroyAdapter may remove the
		// adapter from the live collection while looping.
		Vector adapters = new Vector(ap.elements());
		
		for (int i = 0; i < adapters.size(); i++) {
			Adapter adapter = (Adapter) adapters.get(i);
			if (adapter instanceof GebruikersNiveau) {
				// Only user-level adapters are destroyed; others stay active.
				adapter.destroyAdapter(dataObject);
			}
		}
	}
	
	/**
	 * Verwijder alle adapters waarvoor nog geen commit is uitgevoerd
	 */
	public static void removeOpenApplicatiebeheerdersAdapters(DataObject dataObject) throws Exception {
		ActiveProcesses ap = dataObject.getActiveProcesses();
		Vector adapters = new Vector(ap.elements());
		
		for (int i = 0; i < adapters.size(); i++) {
			Adapter adapter = (Adapter) adapters.get(i);
			if (adapter instanceof ApplicatiebeheerdersNiveau) {
				// Only application-administrator-level adapters are destroyed; user-level ones
				// stay active.
				adapter.destroyAdapter(dataObject);
			}
		}
	}
	
	
	/**
	 * Controleert of een string voldoet aan de eisen van een XHTML document
	 */
	public static void validateXHTML(String html) throws UserErrorMessage {
		try {
			// Only well-formedness as parsed by XMLHelper is checked; the parse result is
			// discarded.
			XMLHelper.parseStringToDocument(html);
		} catch (Exception e) {
			Log.debug(e.getMessage());
			// The parse detail goes only to the debug log; the user sees a generic message key.
			throw new UserErrorMessage("msg-no-valid-xhtml");
		}
	}
	
	/**
	 * Geeft het geselecteerde object terug dat in de tabel gebruikt wordt
	 */
	public static Object getSelectedItem(AbstractTable table, DataObject object) throws Exception {
		Object obj = null;
		ArrayList<?> al = table.getSelectedObjects();
		
		// With no table selection the selection stored in the DataObject is used instead.
		if (al.size() == 0) {
			obj = TableHelper.getSelectedItem(object);
			
			if (obj == null)
				throw new UserErrorMessage("NothingSelected");
		} else {
			obj = al.get(0);
			
			// The first item is read before the count check, but with more than one selection
			// nothing is returned.
			if (al.size() > 1)
				throw new UserErrorMessage("OnlyOneSelectionAllowed");
		}
		
		return obj;
	}
	
	/**
	 * Geeft een string terug waarin de omgeving opgeslagen zit
	 * @param system Eventuele naamgeving van de omgeving
	 * @param user Gebruiker die moet worden gecontroleerd op omgeving
	 * @param password Wachtwoord van de gebruiker
	 * @return omgeving Waarde van de omgeving als <i>T</i> of <i>B</i>
	 */
	public static String getSoortOmgeving(String system, String user, String password)
		throws UserMessageException {
		// Replaces the application-wide default database with a QGPL connection for this user as a
		// side effect; the password is passed in scrambled form.
		BillingDBPersistenceManager.setDefaultDataBase(new QgplDBData(system, "QGPL", user, Scrambler.unscramble(password)));
		
		try {
			FAK400Versieaanmeld omgeving = FAK400VersieaanmeldManagerFactory.getInstance().findByPrimaryKey(user);
			
			// Version indicator "1" gives "B"; any other value, including null, gives "T".
			return "1".equals(omgeving.getVersieIndicatie()) ? "B": "T";
		} catch (Exception e) {
			// Any failure, including no record found for the user, is reported with the user name
			// prefixed.
			throw new UserMessageException("User " + user + " " + e.getMessage());
		}
	}
	
	/**
	 * Kijkt of de waarde van een input een integer is
	 * @param input Waarde die te controleren valt
	 * @return bool Boolean die de waarde van de controle bevat
	 **/
	
	public static boolean isInteger( String input ) {
		try {
			 // Values outside the int range and null both give false.
			 Integer.parseInt( input );
			 return true;
		 } catch( Exception e ) {
			 return false;
		 }
	}
}
