/*
 * Chains the FMS wrappers for invoice approval. Each method builds a fresh wrapper on the stored
 * match source, so every call repeats FmsApi's login lookup and database connection. approve and
 * setOtherRoute first fetch the invoice's batch number through Ek08xfr, then pass it to the
 * approving or rerouting wrapper.
 */
package nl.quarara.matching.fms.api;

import java.math.BigDecimal;
import java.util.ArrayList;

import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.ui.Describable;

public class FmsApproveBO
{
  private MatchSource matchSource;

  public FmsApproveBO(MatchSource matchsource) throws Exception
  {
    this.matchSource = matchsource;
  }

  public ArrayList<Describable> getRoutes() throws Exception
  {
    Ekcyxfr api = new Ekcyxfr(matchSource);

    return api.getRoutes();
  }

  public void approve(int factuurNummer) throws Exception
  {
    Ekerxfr api = new Ekerxfr(matchSource);
    api.approve(getBatchNummer(factuurNummer), factuurNummer);
  }

  public void setOtherRoute(int factuurNummer, String route) throws Exception
  {
    Ekehxfr api = new Ekehxfr(matchSource);
    api.setOtherRoute(getBatchNummer(factuurNummer), factuurNummer, route);
  }

  /**
   * Batch number lookup shared by approve and setOtherRoute; an FMS error surfaces as FmsApi's
   * UserMessageException.
   */
  public BigDecimal getBatchNummer(int factuurNummer) throws Exception
  {
    Ek08xfr api = new Ek08xfr(matchSource);
    return api.getBatchNumber(factuurNummer);
  }
}
