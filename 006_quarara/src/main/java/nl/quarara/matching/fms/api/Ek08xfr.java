/*
 * Looks up an invoice's batch number: the invoice number goes into the EK08XFR adapter, FmsApi's
 * execute runs the adapter and checks its return code, and the adapter's batch number is returned.
 */
package nl.quarara.matching.fms.api;

import java.math.BigDecimal;

import nl.quarara.fms.japi.EK08XFRAdapter;
import nl.quarara.matching.db.MatchSource;

public class Ek08xfr extends FmsApi
{
    private EK08XFRAdapter api = null;

    public Ek08xfr(MatchSource matchSource) throws Exception
    {
        super(matchSource);
        api = new EK08XFRAdapter(as400);
    }

    public BigDecimal getBatchNumber(int factuurNummer) throws Exception
    {
        api.setFKKPFaktuurStuknummer(new BigDecimal(factuurNummer));
        execute(api);
        return api.getBatchnummer();
    }
}
