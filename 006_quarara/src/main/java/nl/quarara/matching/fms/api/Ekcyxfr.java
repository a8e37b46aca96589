/*
 * Lists the master-data records of kind "RT" for the administration parsed by FmsApi, each as a
 * Describable holding its code and description.
 */
package nl.quarara.matching.fms.api;

import java.math.BigDecimal;
import java.util.ArrayList;

import nl.quarara.fms.common.api.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyII;
import nl.quarara.fms.common.api.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIFactory;
import nl.quarara.fms.common.api.bean.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.ui.Describable;

public class Ekcyxfr extends FmsApi
{
  private RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyII api = null;

  public Ekcyxfr(MatchSource matchSource) throws Exception
  {
    super(matchSource);
    api = RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIFactory.getInstance(as400);
  }

  /**
   * Asks for 50 records from record 1 with an empty key, then builds one Describable per found
   * record. The loop runs up to the found count the API reports, and each bean reads row i of the
   * API result.
   */
  public ArrayList<Describable> getRoutes() throws Exception
  {
    ArrayList<Describable> list = new ArrayList<Describable>();
    RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean bean = null;

    api.setAdministratie(administratie);
    api.setAPIGegevenssoort("RT");
    api.setEersteRecord("1");
    api.setKEYCode10lang("");
    api.setAantalRecords(new BigDecimal("50"));
    api.invoke();
    for (int i = 0; i < api.getAantalGevondenRecords().intValue(); i++)
    {
      bean = new RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean(api, i);
      String id = bean.getCode10lang();
      String description = bean.getCodeOmschrijving();
      list.add(new Describable(id, description));
    }
    return list;
  }
}
