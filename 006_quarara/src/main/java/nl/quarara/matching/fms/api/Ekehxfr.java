/*
 * Gives an invoice in a batch another route code within the administration. The adapter runs with
 * action code TOEVOEGENROUTE through FmsApi's checked execute.
 */
package nl.quarara.matching.fms.api;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.as400.adapter.EkehxfrAdapter;
import nl.quarara.matching.db.MatchSource;

public class Ekehxfr extends FmsApi
{
    private EkehxfrAdapter api = null;
    private static final String TOEVOEGENROUTE = "5";

    public Ekehxfr(MatchSource matchSource) throws Exception
    {
        super(matchSource);
        api = new EkehxfrAdapter(as400);
    }

    public void setOtherRoute(BigDecimal batchNummer, int factuurNummer, String route) throws Exception
    {
        api.setAktiekode(TOEVOEGENROUTE);
        api.setAdministratie(administratie);
        api.setBatchnummer(batchNummer);
        api.setFKKPFaktuurStuknummer(new BigDecimal(factuurNummer));
        api.setRTTBRouteCode(route);
        execute(api);
    }
}
