/*
 * Declares the persistence operations for FAK400Versieaanmeld objects, whose primary key is the
 * String gebruikersCode supplied by the caller. They cover creating from a bean or a code,
 * findOrCreate, add, find and remove by code, and bulk update and delete from clause text. Queries
 * return one object, a collection, an iterator or DOM XML.
 */
package nl.braravel.fak.qgpl.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface FAK400VersieaanmeldManager extends Manager {

    public FAK400Versieaanmeld create(FAK400VersieaanmeldDataBean bean) throws Exception;

    /**
     * Unlike FAK400Versie_Impl, which draws its key from DBObjectIDGenerator, objects here are
     * created for a user code the caller already has.
     */
    public FAK400Versieaanmeld create(String _gebruikersCode) throws Exception;

    public FAK400Versieaanmeld findOrCreate(String _gebruikersCode) throws Exception;

    public void add(FAK400VersieaanmeldDataBean inst) throws Exception;

    public void removeByPrimaryKey(String _gebruikersCode) throws Exception;

    public FAK400Versieaanmeld findByPrimaryKey(String _gebruikersCode) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public FAK400Versieaanmeld getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
