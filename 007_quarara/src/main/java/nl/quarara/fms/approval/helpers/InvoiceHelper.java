/*
 * Loads invoice-info records page by page through the RetrieveInvoiceInfo API. Each method
 * configures a fresh API instance with the administration key, invoice number, info kind, a page
 * size of 50 and control code "Read". It invokes the API, turns each returned row into a
 * RetrieveInvoiceInfoBean, then keeps sending "Next" until the API reports "Close". The overloads
 * differ in their invoice bean type and in the historical-invoice indicator: fixed "F" in the
 * first two, read from the bean in the AllInOne variants.
 */
package nl.quarara.fms.approval.helpers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.fms.common.api.RetrieveInvoiceInfo;
import nl.quarara.fms.common.api.RetrieveInvoiceInfoFactory;
import nl.quarara.fms.common.api.bean.RetrieveApprovedInvoiceAllInOneBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceGrafiekenBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceInfoBean;

public class InvoiceHelper
{
  public static final String SOORTINFO_DOORGESTUURD = "D";
  public static final String SOORTINFO_GEACCORDEERD = "A";
  public static final String SOORTINFO_WACHT = "W";
  public static final String SOORTINFO_ALLES = " ";
  
  
  public static Collection getInfoCollection(RetrieveInvoiceBean invoice, String soortInfo) throws Exception
  {
    Collection collection = new ArrayList();
    RetrieveInvoiceInfo api = RetrieveInvoiceInfoFactory.getInstance();
    api.setADMINISTRKEY(invoice.getAdministratie());
    api.setFAKTUURNUMMER(invoice.getFKKPFaktuurStuknummer());
    api.setSOORTINFO(soortInfo);
    // AANTALRECORDS is the requested page size before invoke. Afterwards it is read back as the
    // number of rows in the current page, which is the bound of the loop below.
    api.setAANTALRECORDS(new BigDecimal("50"));
    api.setSTUURCODE("Read");
    api.setIndFaktFOHistFakt("F");
    api.invoke();
    // Each bean is built from the api at row index i right after the invoke that filled it, before
    // the next page is requested.
    for (int i = 0; i < api.getAANTALRECORDS().intValue(); i++)
    {
      collection.add(new RetrieveInvoiceInfoBean(api,i));
    }
    // The loop ends only when the API sets STUURCODE to "Close". If the first "Read" already
    // returns "Close", only that single page is collected.
    while (!api.getSTUURCODE().equals("Close"))
    {
      api.setSTUURCODE("Next");
      api.invoke();
      for (int i = 0; i < api.getAANTALRECORDS().intValue(); i++)
      {
        collection.add(new RetrieveInvoiceInfoBean(api,i));
      }
    }
    return collection;
  }

  /**
   * Same paging sequence as the overload above, taking the key and invoice number from a
   * RetrieveInvoiceGrafiekenBean.
   */
  public static Collection getInfoCollection(RetrieveInvoiceGrafiekenBean invoice, String soortInfo) throws Exception
  {
    Collection collection = new ArrayList();
    RetrieveInvoiceInfo api = RetrieveInvoiceInfoFactory.getInstance();
    api.setADMINISTRKEY(invoice.getAdministratie());
    api.setFAKTUURNUMMER(invoice.getFKKPFaktuurStuknummer());
    api.setSOORTINFO(soortInfo);
    api.setAANTALRECORDS(new BigDecimal("50"));
    api.setSTUURCODE("Read");
    api.setIndFaktFOHistFakt("F");
    api.invoke();
    for (int i = 0; i < api.getAANTALRECORDS().intValue(); i++)
    {
      collection.add(new RetrieveInvoiceInfoBean(api,i));
    }
    while (!api.getSTUURCODE().equals("Close"))
    {
      api.setSTUURCODE("Next");
      api.invoke();
      for (int i = 0; i < api.getAANTALRECORDS().intValue(); i++)
      {
        collection.add(new RetrieveInvoiceInfoBean(api,i));
      }
    }
    return collection;
  }

  /**
   * An instance method, unlike the two static overloads, with the same Read/Next/Close paging.
   */
  public Collection getInfoCollection(RetrieveApprovedInvoiceAllInOneBean invoice, String soortInfo) throws Exception
  {
    Collection collection = new ArrayList();
    RetrieveInvoiceInfo api = RetrieveInvoiceInfoFactory.getInstance();
    api.setADMINISTRKEY(invoice.getAdministratie());
    api.setFAKTUURNUMMER(invoice.getFKKPFaktuurStuknummer());
    api.setSOORTINFO(soortInfo);
    api.setAANTALRECORDS(new BigDecimal("50"));
    api.setSTUURCODE("Read");
//Wordt nu gevult uit Retrieve Bean
    api.setIndFaktFOHistFakt(invoice.getIndFaktFOHistFakt());
    api.invoke();
    for (int i = 0; i < api.getAANTALRECORDS().intValue(); i++)
    {
      collection.add(new RetrieveInvoiceInfoBean(api,i));
    }
    while (!api.getSTUURCODE().equals("Close"))
    {
      api.setSTUURCODE("Next");
      api.invoke();
      for (int i = 0; i < api.getAANTALRECORDS().intValue(); i++)
      {
        collection.add(new RetrieveInvoiceInfoBean(api,i));
      }
    }
    return collection;
  }

  /**
   * Fixes the info kind to SOORTINFO_DOORGESTUURD, using the bean's own historical indicator.
   */
  private Collection getInfoForwardedCollection(RetrieveApprovedInvoiceAllInOneBean invoice) throws Exception
  {
    Collection collection = new ArrayList();
    RetrieveInvoiceInfo api = RetrieveInvoiceInfoFactory.getInstance();
    api.setADMINISTRKEY(invoice.getAdministratie());
    api.setFAKTUURNUMMER(invoice.getFKKPFaktuurStuknummer());
    api.setSOORTINFO(SOORTINFO_DOORGESTUURD);
    api.setAANTALRECORDS(new BigDecimal("50"));
    api.setSTUURCODE("Read");
//Wordt nu gevult uit Retrieve Bean
    api.setIndFaktFOHistFakt(invoice.getIndFaktFOHistFakt());
    api.invoke();
    for (int i = 0; i < api.getAANTALRECORDS().intValue(); i++)
    {
      collection.add(new RetrieveInvoiceInfoBean(api,i));
    }
    while (!api.getSTUURCODE().equals("Close"))
    {
      api.setSTUURCODE("Next");
      api.invoke();
      for (int i = 0; i < api.getAANTALRECORDS().intValue(); i++)
      {
        collection.add(new RetrieveInvoiceInfoBean(api,i));
      }
    }
    // An empty result becomes a UserMessageException carrying a message text, instead of returning
    // an empty collection.
    if (collection.size() == 0)
    {
      throw new UserMessageException("Geen info aanwezig!");
    }
    return collection;
  }

} // InvoiceHelper
