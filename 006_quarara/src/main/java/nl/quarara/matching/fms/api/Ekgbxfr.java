/*
 * Reads one booking of a system document and returns its description, account, cost fields,
 * performance, activity and period.
 */
package nl.quarara.matching.fms.api;

import java.math.BigDecimal;
import java.util.HashMap;

import nl.quarara.fms.common.api.as400.adapter.EkgbxfrAdapter;
import nl.quarara.matching.db.MatchSource;

public class Ekgbxfr extends FmsApi
{
    private EkgbxfrAdapter api = null;

    public Ekgbxfr(MatchSource matchSource) throws Exception
    {
        super(matchSource);
        api = new EkgbxfrAdapter(as400);
    }

    /**
     * The adapter result is not checked.
     */
    public HashMap<String, Object> getBoeking(BigDecimal systeemStuk) throws Exception
    {
        // Keys are fixed strings such as REKNR and BOEKPR, and callers look values up by them, so
        // renaming a key changes what callers find.
        HashMap<String, Object> map = new HashMap<String, Object>();
        api.setSysteemstuk(systeemStuk);
        api.execute();

        map.put("OMSCHR1", api.getBoekingOmschrijving());
        map.put("REKNR", api.getBoekingRekening());
        map.put("KSTDR", api.getBoekingKostendrager());
        map.put("KSTPL", api.getBoekingKostenplaats());
        map.put("PRESTATIE", api.getBoekingPrestatie());
        map.put("ACTIVITEIT", api.getBoekingAktiviteit());
        map.put("BOEKPR", api.getBoekingPeriode());

        return map;
    }
}
