package nl.braravel.billing.dbhelpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import nl.braravel.billing.util.helpers.KeySetExcludeHelper;
import nl.braravel.fak.ApplicationConstants;
import nl.braravel.fak.algemeen.db.Gebruiker;
import nl.braravel.fak.algemeen.db.GebruikerManagerFactory;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.FieldMeta;

/** Algemene utility class. */


public class GebruikerHelper {

/**
 * Controleert of een gebruiker geautoriseerd is voor accorderen.
 *
 * @param user
 *
 * @return boolean
 */
public static boolean isGeautoriseerdVoorAccorderen(Gebruiker user) throws Exception {

    if (!("A".equals(user.getGebrAutCode()) || "B".equals(user.getGebrAutCode()) || "I".equals(user.getGebrAutCode()))) {
        return false;
    }
    return true;
}

/**
 * Controleert of een gebruiker geautoriseerd is voor verwerken.
 *
 * @param user
 *
 * @return boolean
 */
public static boolean isGeautoriseerdVoorVerwerken(Gebruiker user) throws Exception {

    if ("I".equals(user.getGebrAutCode())) {
        return false;
    }
    return true;
}

/**
 * Controleert of de gebruiker een systeembeheerder is.
 *
 * @param userId
 * @return boolean
 */
public static boolean isFAKSYSBEH(String userId) {

    return ApplicationConstants.systemadministrators.contains(userId);
}

/**
 * Haalt de Gebruikers op met autorisatiecode "A" of "B". Let op: deze lijst kan nogal lang zijn aangezien alle gebruikers in FAK opgehaald worden. In veel gevallen is
 * dit niet nodig.
 *
 * @return Collection
 *
 * @throws Exception
 */
public static Collection getGebruikers() throws Exception {

    // Loads all users and filters in memory; users whose code lookup throws are silently left out.
    Collection collection = GebruikerManagerFactory.getInstance().getCollection((QueryFactory.create()));
    ArrayList gebruikers = new ArrayList(collection.size());
    Gebruiker gebruiker = null;
    for (Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
        gebruiker = (Gebruiker) iterator.next();
        try {
            if ("A".equals(gebruiker.getGebrAutCode()) || "B".equals(gebruiker.getGebrAutCode())) {
                gebruikers.add(gebruiker);
            }
        } catch (Exception e) {

        }
    }
    return gebruikers;
}

/**
 * Standaard getter-methode, zoekt de gebruiker alleen onder de gebruikers met autorisatiecode "A" of "B". Als de gebruiker daar niet tussen zit wordt een usermessage opgegooid.
 *
 * @param gebruikersNaam
 *
 * @return Gebruiker
 *
 * @throws UserMessageException
 */
public static Gebruiker getGebruiker(String gebruikersNaam) throws Exception {

    Collection gebruikers = GebruikerHelper.getGebruikers();
    Gebruiker gebruiker;
    Iterator iterator = gebruikers.iterator();
    while (iterator.hasNext()) {
        gebruiker = (Gebruiker) iterator.next();
        // The stored code is trimmed but the argument is not, so a name with surrounding spaces
        // never matches.
        if (gebruiker.getGebruikersCode().trim().equals(gebruikersNaam)) {
            return gebruiker;
        }
    }

    // Also thrown when the user exists but has a code other than A or B.
    throw new UserMessageException("msg-gebruiker-niet-geautoriseerd-voor-accorderen");
}

/**
 * Controleert of een gebruiker alleen geautoriseerd is voor accorderen.
 *
 * @return boolean
 */
public static boolean isAlleenGeautoriseerdVoorAccorderen(Gebruiker user) throws Exception {

    if ("A".equals(user.getGebrAutCode())) {
        return true;
    } else {
        return false;
    }
}

/**
 * Bepaalt de gebruikers die mogen accorderen op basis van de dataomgeving.
 *
 * @param dataomgeving
 *
 * @return ArrayList
 *
 * @throws Exception
 */
public static ArrayList getGebruikersDieMogenAccorderen(String dataomgeving) throws Exception {
    Collection collection = AutorisatieVerzorgingsgebiedHelper.getGeautoriseerdeGebruikers(dataomgeving);
     ArrayList accorderendeGebruikers = new ArrayList();
     Gebruiker gebruiker;
     for (Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
         gebruiker = (Gebruiker) iterator.next();
         // Uses the wider A/B/I check, unlike getGebruikers which takes only A and B.
         if(isGeautoriseerdVoorAccorderen(gebruiker))
             accorderendeGebruikers.add(gebruiker);
    }
   return accorderendeGebruikers;
}

/**
 * getGebruikerFieldKeySet
 *
 * @return HashSet
 *
 * @throws Exception
 */
public static HashSet getGebruikerFieldKeySet()
    throws Exception {
    HashSet keys = new HashSet();

    AttributeMeta[] meta = GebruikerManagerFactory.getInstance().getAttributes();
    for (int i = 0; i < meta.length; i++) {
        // Only FieldMeta attributes are returned, minus the names in the Gebruiker exclude set.
        if (meta[i] instanceof FieldMeta) {
            if (!KeySetExcludeHelper.getGebruikerExcludeKeySet().contains(meta[i].getName())) {
                keys.add(meta[i].getName());
            }
        }
    }
    return keys;

}

/**
 * Een gebruiker is groepslid als er een groepsgebruikerscode is ingevuld.
 */
public static boolean isGroepslid(Gebruiker gebruiker) throws Exception {
    // A null group code throws here instead of returning false; whitespace only counts as not a
    // member.
    return (gebruiker.getGroepGebruikersCod12758().trim().length() > 0);
}
} //gebruikerHelper
