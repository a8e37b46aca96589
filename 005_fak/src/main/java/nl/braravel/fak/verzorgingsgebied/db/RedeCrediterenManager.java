/*
 * Declares the persistence contract for RedeCrediteren records on top of Manager, keyed by two
 * Strings, gebruiksgroepcode and rcCodeTekst. findOrCreate, findByPrimaryKey and
 * removeByPrimaryKey take the key packed in a RedeCrediterenPK; bulk update and delete take clause
 * strings, and Query reads come back as objects, raw collections or W3C DOM XML.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface RedeCrediterenManager extends Manager {

    public RedeCrediteren create(RedeCrediterenDataBean bean) throws Exception;

    /**
     * Takes gebruiksgroepcode first and rcCodeTekst second, the reverse of the order of the
     * constants in RedeCrediteren; both are Strings, so swapped arguments still compile.
     */
    public RedeCrediteren create(String _gebruiksgroepcode, String _rcCodeTekst) throws Exception;

    public RedeCrediteren findOrCreate(RedeCrediterenPK key) throws Exception;

    public void add(RedeCrediterenDataBean inst) throws Exception;

    public void removeByPrimaryKey(RedeCrediterenPK key) throws Exception;

    public RedeCrediteren findByPrimaryKey(RedeCrediterenPK key) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public RedeCrediteren getFirstObject(nl.quarara.jsql.Query query) throws Exception;

    public Collection getCollection(nl.quarara.jsql.Query query) throws Exception;

    public ListIterator getListIterator(nl.quarara.jsql.Query query) throws Exception;

    public Document getDocument(nl.quarara.jsql.Query query) throws Exception;

    public DocumentFragment getDocumentFragment(nl.quarara.jsql.Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(nl.quarara.jsql.Query query) throws Exception;

}
