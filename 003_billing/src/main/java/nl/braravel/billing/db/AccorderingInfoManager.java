/*
 * Serves as the persistence entry point for AccorderingInfo records, obtained through
 * AccorderingInfoManagerFactory. It builds records from a data bean or from the five key values,
 * then finds and removes them by AccorderingInfoPK. It also changes records through clause strings
 * and reads Query results as typed objects, raw collections or DOM documents.
 */
package nl.braravel.billing.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface AccorderingInfoManager extends Manager {

    public AccorderingInfo create(AccorderingInfoDataBean dataBean) throws Exception;

    /**
     * The five parameters are the AccorderingInfoPK fields in the order declared there:
     * dataOmgeving, conceptnummer, gebruiksgroep, soortinfo, timestampAccinfo.
     */
    public AccorderingInfo create(String _dataOmgeving, long _conceptnummer, String _gebruiksgroep, String _soortinfo, java.sql.Timestamp _timestampAccinfo) throws Exception;

    public AccorderingInfo findOrCreate(AccorderingInfoPK key) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public void add(AccorderingInfoDataBean dataBean) throws Exception;

    public AccorderingInfo findByPrimaryKey(AccorderingInfoPK key) throws Exception;

    public void removeByPrimaryKey(AccorderingInfoPK key) throws Exception;

    public AccorderingInfo getFirstObject(Query query) throws Exception;

    /**
     * Collection, ListIterator and ArrayList come back as raw types, so callers cast each element
     * themselves.
     */
    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
