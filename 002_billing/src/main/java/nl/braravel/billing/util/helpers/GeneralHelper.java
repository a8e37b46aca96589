/*
 * Static helpers for billing screens built on the ESP framework. They build a help-page URL from
 * the session configuration, classify field names as amount, date, percentage or master-code
 * fields, and map master-code fields to a kind code. Other helpers destroy open adapters by access
 * level, validate XHTML, resolve a single selected table row and detect the environment kind for a
 * user. getSoortOmgeving replaces the default database globally as a side effect.
 */
package nl.braravel.billing.util.helpers;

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
import nl.quarara.esp.servlet.Configuration;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.servlet.ESPUserContext;
import nl.quarara.esp.uiobjects.AbstractTable;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.util.StringManipulations;
import nl.quarara.jeelog.Log;
import nl.quarara.util.Scrambler;

public class GeneralHelper {

    /**
     * Not filled; the link is built on each call from the caller's configuration and locale.
     */
    private static String helpLink = null;

    /*
     * präparierte URL für den Aufruf der Hilfe-Seite
     */
    public static String getHelpLink() {
        if (helpLink != null) {
            return helpLink;
        }

        // Returns null when the session holds no ESP configuration or help is disabled, so callers
        // must handle a missing link.
        Configuration conf = (Configuration)ESPSessionContext.getSessionAttribute("esp_config");
        if (conf == null || !conf.helpEnabled()) {
            return null;
        }

        StringBuffer buffer = new StringBuffer(64);

        String prefix = conf.getHelpPrefix();
        String webAppUrl = conf.getWebAppURL();

        // A non-blank prefix wins, with %WEBAPPURL% replaced by the web app URL; otherwise the web
        // app URL itself is the base and must not be null. In both cases exactly one slash is
        // ensured before "help/".
        if (prefix != null && prefix.trim().length() > 0) {
            prefix = StringManipulations.replace(prefix, "%WEBAPPURL%", webAppUrl);
            buffer.append(prefix);
            if (!prefix.endsWith("/")) {
                buffer.append("/");
            }
        } else {
            buffer.append(webAppUrl);
            if (!webAppUrl.endsWith("/")) {
                buffer.append("/");
            }
        }

        // Example: base "W", a locale written as "nl" and application name "A" give
        // "W/help/nl/A/index.html".
        buffer.append("help/");
        buffer.append(ESPUserContext.getLocale());
        buffer.append("/");
        buffer.append(conf.getApplicationName());
        buffer.append("/index.html");
        return buffer.toString();
    }

    /**
     * Exact, case-sensitive name matches, so null or any other spelling gives false; the date,
     * percentage and master-code checks below work the same way.
     */
    public static boolean isBedragVeld(String veldnaam) {
        return "fktBedrag".equals(veldnaam) ||
               "fktBedragGRekening".equals(veldnaam) ||
               "fktGoederenBedrag".equals(veldnaam) ||
               "fktFinMutBedrag".equals(veldnaam) ||
               "fktTotaalFaktuurBedrag".equals(veldnaam) ||
               "fktRPrijs".equals(veldnaam) ||
               "fktRBerekendBedrag".equals(veldnaam) ||
               "fktRBedrag".equals(veldnaam) ||
               "fktRBtwBedrag".equals(veldnaam) ||
               "bTWGrondslag".equals(veldnaam) ||
               "bTWBTWBedrag".equals(veldnaam) ||
               "bTWNettoRegelBedrag".equals(veldnaam) ||
               "bTWBedragFaktKorting".equals(veldnaam) ||
               "bTWBedragKredBeperk".equals(veldnaam);
    }

    public static boolean isDatumVeld(String veldnaam) {
        return "fktDatum".equals(veldnaam) ||
               "fktKoersdatum".equals(veldnaam) ||
               "fktVervalDatum".equals(veldnaam) ||
               "fktRDatum".equals(veldnaam) ||
               "hstFDatum".equals(veldnaam) ||
               "hstFKoersdatum".equals(veldnaam) ||
               "hstFVervalDatum".equals(veldnaam);
    }

    public static boolean isPercentageVeld(String veldnaam) {
        return "fktBetalingskortPerct".equals(veldnaam);
    }

    /**
     * Accepts 33 names. Each of the fkt, std and hst header prefixes has six code kinds, and each
     * line variant has five, because debtor number exists only at header level. getStamcode maps
     * every one of them.
     */
    public static boolean isStamcodeVeld(String veldnaam) {
        return "fktDebiteurnummer".equals(veldnaam) ||
               "fktRekening".equals(veldnaam) ||
               "fktKostenplaats".equals(veldnaam) ||
               "fktKostendrager".equals(veldnaam) ||
               "fktAktiviteit".equals(veldnaam) ||
               "fktPrestatie".equals(veldnaam) ||
               "fktRRekening".equals(veldnaam) ||
               "fktRKostenplaats".equals(veldnaam) ||
               "fktRKostendrager".equals(veldnaam) ||
               "fktRAktiviteit".equals(veldnaam) ||
               "fktRPrestatie".equals(veldnaam) ||
               "stdFDebiteurnummer".equals(veldnaam) ||
               "stdFRekening".equals(veldnaam) ||
               "stdFKostenplaats".equals(veldnaam) ||
               "stdFKostendrager".equals(veldnaam) ||
               "stdFAktiviteit".equals(veldnaam) ||
               "stdFPrestatie".equals(veldnaam) ||
               "stdFrRekening".equals(veldnaam) ||
               "stdFrKostenplaats".equals(veldnaam) ||
               "stdFrKostendrager".equals(veldnaam) ||
               "stdFrAktiviteit".equals(veldnaam) ||
               "stdFrPrestatie".equals(veldnaam) ||
               "hstFDebiteurnummer".equals(veldnaam) ||
               "hstFRekening".equals(veldnaam) ||
               "hstFKostenplaats".equals(veldnaam) ||
               "hstFKostendrager".equals(veldnaam) ||
               "hstFAktiviteit".equals(veldnaam) ||
               "hstFPrestatie".equals(veldnaam) ||
               "hstRRekening".equals(veldnaam) ||
               "hstRKostenplaats".equals(veldnaam) ||
               "hstRKostendrager".equals(veldnaam) ||
               "hstRAktiviteit".equals(veldnaam) ||
               "hstRPrestatie".equals(veldnaam);
    }

    /**
     * Maps a master-code field to its kind code by family: debtor number to D, rekening to RK,
     * kostenplaats to KP, kostendrager to KD, aktiviteit to AK and prestatie to PR; e.g.
     * "stdFrKostenplaats" gives "KP". Any other name, null included, throws a bare Exception with
     * no message.
     */
    public static String getStamcode(String veldnaam) throws Exception {
        if ("fktDebiteurnummer".equals(veldnaam) ||
            "hstFDebiteurnummer".equals(veldnaam) ||
            "stdFDebiteurnummer".equals(veldnaam)) {
            return "D";
        } else if ("fktRekening".equals(veldnaam) ||
                   "fktRRekening".equals(veldnaam) ||
                   "hstFRekening".equals(veldnaam) ||
                   "hstRRekening".equals(veldnaam) ||
                   "stdFRekening".equals(veldnaam) ||
                   "stdFrRekening".equals(veldnaam)) {
            return "RK";
        } else if ("fktKostenplaats".equals(veldnaam) ||
                   "fktRKostenplaats".equals(veldnaam) ||
                   "hstFKostenplaats".equals(veldnaam) ||
                   "hstRKostenplaats".equals(veldnaam) ||
                   "stdFKostenplaats".equals(veldnaam) ||
                   "stdFrKostenplaats".equals(veldnaam)) {
            return "KP";
        } else if ("fktKostendrager".equals(veldnaam) ||
                   "fktRKostendrager".equals(veldnaam) ||
                   "hstFKostendrager".equals(veldnaam) ||
                   "hstRKostendrager".equals(veldnaam) ||
                   "stdFKostendrager".equals(veldnaam) ||
                   "stdFrKostendrager".equals(veldnaam)) {
            return "KD";
        } else if ("fktAktiviteit".equals(veldnaam) ||
                   "fktRAktiviteit".equals(veldnaam) ||
                   "hstFAktiviteit".equals(veldnaam) ||
                   "hstRAktiviteit".equals(veldnaam) ||
                   "stdFAktiviteit".equals(veldnaam) ||
                   "stdFrAktiviteit".equals(veldnaam)) {
            return "AK";
        } else if ("fktPrestatie".equals(veldnaam) ||
                   "fktRPrestatie".equals(veldnaam) ||
                   "hstFPrestatie".equals(veldnaam) ||
                   "hstRPrestatie".equals(veldnaam) ||
                   "stdFPrestatie".equals(veldnaam) ||
                   "stdFrPrestatie".equals(veldnaam)) {
            return "PR";
        } else {
            throw new Exception();
        }
    }

    /**
     * Iterates over a copy of the active processes, so changes to ActiveProcesses made while an
     * adapter is destroyed do not disturb the loop; only adapters marked GebruikersNiveau are
     * destroyed.
     */
    public static void removeOpenGebruikersAdapters(DataObject dataObject) throws Exception {
        ActiveProcesses ap = dataObject.getActiveProcesses();
        Vector adapters = new Vector(ap.elements());
        for (int i = 0; i < adapters.size(); ++i) {
            Adapter adapter = (Adapter) adapters.get(i);
            if (adapter instanceof GebruikersNiveau) {
                adapter.destroyAdapter(dataObject);
            }
        }
    }

    /**
     * Same snapshot-and-destroy pattern as the method above, but it targets adapters marked
     * ApplicatiebeheerdersNiveau.
     */
    public static void removeOpenApplicatiebeheerdersAdapters(DataObject dataObject) throws Exception {
        ActiveProcesses ap = dataObject.getActiveProcesses();
        Vector adapters = new Vector(ap.elements());
        for (int i = 0; i < adapters.size(); ++i) {
            Adapter adapter = (Adapter) adapters.get(i);
            if (adapter instanceof ApplicatiebeheerdersNiveau) {
                adapter.destroyAdapter(dataObject);
            }
        }
    }

    /**
     * Any parse failure, whatever its exception type, is logged at debug level and replaced by a
     * UserErrorMessage with key msg-no-valid-xhtml; the original exception is not attached.
     */
    public static void validateXHTML(String xhtml) throws UserErrorMessage {
        try {
            nl.quarara.esp.xml.XMLHelper.parseStringToDocument(xhtml);
        } catch (Exception e) {
            Log.debug(e.getMessage());
            throw new UserErrorMessage("msg-no-valid-xhtml");
        }
    }

    /**
     * Resolves exactly one selected object. A table selection wins, and the TableHelper selection
     * for the data object is used only when the table has none. No selection anywhere throws
     * NothingSelected, and two or more table rows throw OnlyOneSelectionAllowed.
     */
    public static Object getSelectedItem(AbstractTable table, DataObject object) throws Exception {
        Object obj = null;
        java.util.ArrayList al = table.getSelectedObjects();
        if (al.size() == 0) {
            // There is no selection in the table, check the TableHelper
            obj = nl.quarara.esp.helpers.TableHelper.getSelectedItem(object);
            if (obj == null) {
                throw new nl.quarara.esp.uiobjects.UserErrorMessage("NothingSelected");
            }
        } else {
            // There is a selection in the table.
            obj = al.get(0);
            if (al.size() > 1) {
                throw new nl.quarara.esp.uiobjects.UserErrorMessage("OnlyOneSelectionAllowed");
            }
        }
        return obj;
    }

    /**
     * Replaces the process-wide default database with the QGPL library on the given system, using
     * the unscrambled password, and leaves it set afterwards. It then reads the version
     * registration keyed by user: indicator "1" gives "B", any other value gives "T". Any
     * exception in the lookup or check becomes a UserMessageException naming the user and the
     * cause's message. Failures while setting the database are outside the try and propagate
     * unchanged.
     */
    public static String getSoortOmgeving(String system, String user, String password) throws UserMessageException {
        BillingDBPersistenceManager.setDefaultDataBase(new QgplDBData(system, "QGPL", user, Scrambler.unscramble(password)));
        try {
            FAK400Versieaanmeld omgeving = FAK400VersieaanmeldManagerFactory.getInstance().findByPrimaryKey(user);
            return "1".equals(omgeving.getVersieIndicatie()) ? "B" : "T";
        } catch (Exception e) {
            throw new UserMessageException("User " + user + " " + e.getMessage());
        }
    }
}
