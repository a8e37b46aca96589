/*
 * Declares the persistence contract for GebruiksgroepBoekjaar records, addressed by the two-part
 * GebruiksgroepBoekjaarPK. The two-argument create takes those parts directly, while findOrCreate,
 * findByPrimaryKey and removeByPrimaryKey take the PK object. generalUpdate and generalDelete take
 * raw clause strings and return an int, and every method declares throws Exception.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface GebruiksgroepBoekjaarManager extends Manager {

    public GebruiksgroepBoekjaar create(GebruiksgroepBoekjaarDataBean bean) throws Exception;

    /**
     * Argument order is gebruiksgroepcode then gbrGBoekjaar; both are Strings, so swapping them
     * still compiles.
     */
    public GebruiksgroepBoekjaar create(String _gebruiksgroepcode, String _gbrGBoekjaar) throws Exception;

    public GebruiksgroepBoekjaar findOrCreate(GebruiksgroepBoekjaarPK key) throws Exception;

    public void add(GebruiksgroepBoekjaarDataBean inst) throws Exception;

    public void removeByPrimaryKey(GebruiksgroepBoekjaarPK key) throws Exception;

    public GebruiksgroepBoekjaar findByPrimaryKey(GebruiksgroepBoekjaarPK key) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public GebruiksgroepBoekjaar getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
