package nl.braravel.billing.dbhelpers;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

import nl.braravel.billing.db.GebruikerAccorderen;
import nl.braravel.billing.db.GebruikerAccorderenManagerFactory;
import nl.braravel.billing.util.helpers.Formathelper;
import nl.braravel.billing.util.helpers.KeySetExcludeHelper;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.FieldMeta;

/**
 * Hulpklasse ivm de {@link GebruikerAccorderen}.
 */


public class GebruikerAccorderenHelper {

/**
 * Bepaalt de namen van de velden van GebruikerAccorderen, exclusief de uitgesloten velden.
 *
 * @return HashSet
 */
public static HashSet getGebruikerAccorderenFieldKeySet() {
    HashSet keys = new HashSet();

    // Only FieldMeta attributes count; any other AttributeMeta kind is skipped even when its name
    // is not excluded.
    AttributeMeta[] meta = GebruikerAccorderenManagerFactory.getInstance().getAttributes();
    for (int i = 0; i < meta.length; i++) {
        if (meta[i] instanceof FieldMeta) {
            if (!KeySetExcludeHelper.getGebruikerAccorderenExcludeKeySet().contains(meta[i].getName())) {
                keys.add(meta[i].getName());
            }
        }
    }
    return keys;

}

/**
 * getGebruikerAccorderen
 *
 * @param gebruikersNaam
 *
 * @return GebruikerAccorderen
 */
public static GebruikerAccorderen getGebruikerAccorderen(String gebruikersNaam) throws Exception {

    try {
        // Any lookup failure, including a missing row, is swallowed and reported as null, so
        // callers cannot tell "not found" from a database error.
        return GebruikerAccorderenManagerFactory.getInstance().findByPrimaryKey(gebruikersNaam);
    } catch (Exception e) {
        return null;
    }
}

/**
 * getGebruikerAccorderenVervanger
 *
 * @param gebruikersNaam
 *
 * @return Collection
 */
public static Collection getGebruikerAccorderenVervanger(String gebruikersNaam) throws Exception {

    // Single quotes are doubled so the name stays one SQL string literal; a null name becomes
    // the text "null" through String.valueOf. A failed query is passed on to the caller.
    return GebruikerAccorderenManagerFactory.getInstance().getCollection(QueryFactory.create("vervanger='" + String.valueOf(gebruikersNaam).replace("'", "''") + "'"));
}

/**
 * Bepaalt op welke dagen van de week de betreffende gebruiker E-mails moet ontvangen. De dagnummers zijn afhankelijk van
 * de eerste dag van de week (maandag = 1 t/m zondag = 7, of zondag = 1 t/m zaterdag = 7).
 * @param gebruikerAccorderen
 * @return ArrayList met de dagnummers waarop E-mails verstuurd mogen worden
 */
private static ArrayList<Integer> getMailDays(GebruikerAccorderen gebruikerAccorderen) throws Exception {
    ArrayList<Integer> days = new ArrayList(7);
    Calendar c = Calendar.getInstance();
    // Calendar.DAY_OF_WEEK always runs Sunday=1..Saturday=7; this flag must match the renumbering
    // in getMailAddress or the day lists and today's number disagree.
    boolean mondayIsFirstDayOfWeek = (c.getFirstDayOfWeek() == Calendar.MONDAY) ? true : false; //deze waarde geeft aan of een calendar object zondag of maandag als eerste dag van de week opslaat
    if (gebruikerAccorderen.getMailVerstMaandag()) {
        days.add(( mondayIsFirstDayOfWeek ? 1 : 2));// Calendar.MONDAY = 2 maar is afhankelijk van de eerste dag van de week
    }
    if (gebruikerAccorderen.getMailVerstDinsdag()) {
        days.add((mondayIsFirstDayOfWeek ? 2 : 3));
    }
    if (gebruikerAccorderen.getMailVerstWoensdag()) {
        days.add((mondayIsFirstDayOfWeek ? 3 : 4));
    }
    if (gebruikerAccorderen.getMailVerstDonderdag()) {
        days.add((mondayIsFirstDayOfWeek ? 4 : 5));
    }
    if (gebruikerAccorderen.getMailVerstVrijdag()) {
        days.add((mondayIsFirstDayOfWeek ? 5 : 6));
    }
    if (gebruikerAccorderen.getMailVerstZaterdag()) {
        days.add((mondayIsFirstDayOfWeek ? 6 : 7));
    }
    if (gebruikerAccorderen.getMailVerstZondag()) {
        // Sunday is 7 when the week starts on Monday and 1 otherwise, e.g. Tuesday is 2 versus 3.
        days.add((mondayIsFirstDayOfWeek ? 7 : 1));
    }
    return days;
}

/**
 * Haal, op basis van de voorkeuren rondom het niet bereikbaar zijn, de vervangers op van de meegegeven gebruiker. Alleen als de vervanger ook is ingesteld wordt deze toegevoegd.
 *
 * @param gebruiker
 *
 * @return Collection
 */
public static Collection<GebruikerAccorderen> getVervangers(String gebruiker) throws Exception {

    // Users who name the given user as replacement are kept only if they are absent today and have
    // a replacement set themselves.
    Calendar c = Calendar.getInstance();
    Date todayDate = Calendar.getInstance().getTime();

    Collection vervangers = getGebruikerAccorderenVervanger(gebruiker);
    Collection<GebruikerAccorderen> gebruikersAccorderenCollection = new ArrayList<GebruikerAccorderen>();
    Iterator<GebruikerAccorderen> iter = vervangers.iterator();
    while(iter.hasNext()) {
        GebruikerAccorderen gebruikerAccorderen = iter.next();

        ArrayList dataAfwezig = getDataAfwezig(gebruikerAccorderen);
        // Absence is matched as formatted date text, so both sides must use
        // Formathelper.getFormattedDate.
        if (dataAfwezig.contains(Formathelper.getFormattedDate(todayDate))) {
            Log.info(gebruikerAccorderen.getGebruiker() + " is vandaag afwezig");
            if (isVervangerIngesteld(gebruikerAccorderen)) {
                gebruikersAccorderenCollection.add(gebruikerAccorderen);
            }
        }
    }
    return gebruikersAccorderenCollection;
}

/**
 * getMailAddress
 *
 * @param gebruikerAccorderen
 *
 * @return String
 *
 * @throws Exception
 */
public static String getMailAddress(GebruikerAccorderen gebruikerAccorderen) throws Exception {
    Calendar today = Calendar.getInstance();
    Date todayDate = Calendar.getInstance().getTime();
    // Renumbered to the getMailDays scheme: with Monday first, Sunday (1) drops to 0 and wraps to
    // 7, Monday (2) becomes 1.
    int dagNr = today.get(Calendar.DAY_OF_WEEK);
    if (today.getFirstDayOfWeek() == Calendar.MONDAY) {
        dagNr--;// maandag heeft nu de waarde 1
        if (dagNr == 0) {
            dagNr = 7;// zondag is de laatste dag van de week
        }
    }
    ArrayList dataAfwezig = getDataAfwezig(gebruikerAccorderen);
    //Controleer of de te benaderen gebruiker afwezig is
    if (dataAfwezig.contains(Formathelper.getFormattedDate(todayDate))) {
        Log.info(gebruikerAccorderen.getGebruiker() + " is vandaag afwezig");

        //De te benaderen gebruiker is afwezig
        //De vervanger moet worden opgehaald
        if (!isVervangerIngesteld(gebruikerAccorderen)) {
            return null;
        }
        // Only one level of replacement is followed; an absent replacement still receives the
        // mail.
        GebruikerAccorderen vervanger = getGebruikerAccorderen(gebruikerAccorderen.getVervanger());
        if (vervanger == null) {
            Log.error("FOUT: Vervanger ingesteld voor " + gebruikerAccorderen.getGebruiker() +
                    " maar niet gevonden.");
            return null;        //Er wordt geen gebruiker gevonden voor de opgegeven vervanger.
        }
        ArrayList days = getMailDays(vervanger);
        Timestamp laatsteMailTijdstip = vervanger.getTijdstipLaatsteMail();
        if (laatsteMailTijdstip != null) {
            // The timestamp is formatted and parsed back to strip the time of day, so the
            // comparison below is by calendar day only.
            Date dateLaatsteMail = Formathelper.getDateFromString(Formathelper.getFormattedDate(laatsteMailTijdstip));
            Calendar laatsteMailCalendar = Calendar.getInstance();
            laatsteMailCalendar.setTime(dateLaatsteMail);
            // Mail goes out when the last mail was before today and today is one of the
            // replacement's mail days.
            if (compareDate(dateLaatsteMail, Formathelper.getDateFromString(Formathelper.getToday())) == -1 && days.contains(dagNr)) {

                //als er meerdere dagen zijn dat er eigenlijk geen mail is gestuurd
                //mag er toch maar 1 keer verstuurd worden (dus: update het laatste tijdstip van verzending)
                vervanger.setTijdstipLaatsteMail(new Timestamp(System.currentTimeMillis()));
                return vervanger.getEMailadres();
            }
        } else if (days.contains(dagNr)) {
            vervanger.setTijdstipLaatsteMail(new Timestamp(System.currentTimeMillis()));
            return vervanger.getEMailadres();
        }

    } else {

        //De te benaderen gebruiker is NIET afwezig
        //De te benaderen gebruiker moet worden gecontacteerd
        ArrayList days = getMailDays(gebruikerAccorderen);
        Timestamp laatsteMailTijdstip = gebruikerAccorderen.getTijdstipLaatsteMail();
        if (laatsteMailTijdstip == null) {
            if (days.contains(dagNr)) {
                gebruikerAccorderen.setTijdstipLaatsteMail(new Timestamp(System.currentTimeMillis()));
                return gebruikerAccorderen.getEMailadres();
            }
        } else {

            Date dateLaatsteMail = Formathelper.getDateFromString(Formathelper.getFormattedDate(laatsteMailTijdstip));
            Calendar laatsteMailCalendar = Calendar.getInstance();
            laatsteMailCalendar.setTime(dateLaatsteMail);
            // A last mail dated today or later gives no mail, which limits each user to one mail
            // per day.
            if (compareDate(dateLaatsteMail, Formathelper.getDateFromString(Formathelper.getToday())) == -1 && days.contains(dagNr)) {
                gebruikerAccorderen.setTijdstipLaatsteMail(new Timestamp(System.currentTimeMillis()));
                return gebruikerAccorderen.getEMailadres();
            }
        }
    }
    // Also reached when the absent user has a replacement whose last mail was today.
    return null;        //either geen mail versturen vandaag of opgegevene vervanger kan niet gevonden worden
}

/**
 * Standaardmethode die controleert of de vervanger is ingesteld voor de gebruiker.
 *
 * @param gebruikerAccorderen
 *
 * @return boolean
 */
public static boolean isVervangerIngesteld(GebruikerAccorderen gebruikerAccorderen) throws Exception {

    // A replacement that is only whitespace counts as not set.
    return (gebruikerAccorderen.getVervanger() != null) && (gebruikerAccorderen.getVervanger().trim().length() > 0);
}

/**
 * Standaardmethode die verzamelt wanneer de gebruiker afwezig is.
 *
 * @param gebruikerAccorderen
 *
 * @return ArrayList
 *
 * @throws Exception
 */
private static ArrayList<String> getDataAfwezig(GebruikerAccorderen gebruikerAccorderen) throws Exception {

    ArrayList<String> data = new ArrayList<String>(1);
    addToListIfSet(data, gebruikerAccorderen.getDatumAfwezig01());
    addToListIfSet(data, gebruikerAccorderen.getDatumAfwezig02());
    addToListIfSet(data, gebruikerAccorderen.getDatumAfwezig03());
    addToListIfSet(data, gebruikerAccorderen.getDatumAfwezig04());
    addToListIfSet(data, gebruikerAccorderen.getDatumAfwezig05());
    addToListIfSet(data, gebruikerAccorderen.getDatumAfwezig06());
    addToListIfSet(data, gebruikerAccorderen.getDatumAfwezig07());
    addToListIfSet(data, gebruikerAccorderen.getDatumAfwezig08());
    addToListIfSet(data, gebruikerAccorderen.getDatumAfwezig09());
    addToListIfSet(data, gebruikerAccorderen.getDatumAfwezig10());
    // The period adds every day from the start through the end inclusive, and only when both ends
    // are filled in.
    addToListIfSet(data, gebruikerAccorderen.getPeriodeAfwezigVanaf(), gebruikerAccorderen.getPeriodeAfwezigTm());

    return data;
}

/**
 * addToListIfSet
 *
 * @param data
 * @param datumVanaf
 * @param datumTm
 */
private static void addToListIfSet(ArrayList<String> data, Date datumVanaf, Date datumTm) {

    if (datumVanaf != null && datumTm != null) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(datumVanaf);
        // Steps one day at a time; an end before the start adds nothing, and a long period adds
        // one entry per day.
        while  (!calendar.getTime().after(datumTm)) {
            Date datumAfwezig = calendar.getTime();
            data.add(Formathelper.getFormattedDate(datumAfwezig));
            calendar.add(Calendar.DATE, 1);
        }
    }
}

/**
 * addToListIfSet
 *
 * @param data
 * @param datumAfwezig
 */
private static void addToListIfSet(ArrayList<String> data, Date datumAfwezig) {

    // Single dates are added even if they also fall inside the period, so the list may hold
    // duplicates; contains is unaffected.
    if (datumAfwezig != null && datumAfwezig.toString().length() > 0) {
        data.add(Formathelper.getFormattedDate(datumAfwezig));
    }
}

/**
 * compareDate
 *
 * @param date1
 * @param date2
 *
 * @return int
 */
public static int compareDate(java.util.Date date1, java.util.Date date2) {
    Calendar c1 = Calendar.getInstance();
    Calendar c2 = Calendar.getInstance();
    c1.setTime(date1);
    c2.setTime(date2);
    // Calendar.equals also compares calendar settings, but both come from getInstance, so in
    // practice this compares the instants including milliseconds.
    if (c1.equals(c2)) {
        return 0;
    } else if (c1.before(c2)) {
        return -1;
    } else if (c1.after(c2)) {
        return 1;
    } else {
        return -2;        //hier komt de programmatuur nooit..
    }
}
} //end of class GebruikerAccorderenHelper
