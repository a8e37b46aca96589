/*
 * Persistence operations for Currency rows keyed by ISO code: create, find, remove, and query to
 * objects or XML DOM. Unlike the other managers, getCollection and getDocumentFragmentArrayList
 * return raw types, so callers must cast the elements.
 */
package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface CurrencyManager extends Manager
{

  public Currency create(String isoCode) throws Exception;
  public Currency create(CurrencyDataBean currencyDataBean) throws Exception;
  public Currency findOrCreate(String isoCode) throws Exception;
  public int generalUpdate(String sql, String isoCode) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(CurrencyDataBean currencyDataBean) throws Exception;
  public Currency findByPrimaryKey(String isoCode) throws Exception;
  public void removeByPrimaryKey(String isoCode) throws Exception;
  public Currency getFirstObject(Query query) throws Exception;
  public Collection getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
   
}
