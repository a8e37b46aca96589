/*
 * Reads the eight individual booking fields of a system document for a book year and returns them
 * in a map keyed 1 to 8, in adapter order.
 */
package nl.quarara.matching.fms.api;

import java.math.BigDecimal;
import java.util.HashMap;

import nl.quarara.fms.common.api.as400.adapter.EkcmxfrAdapter;
import nl.quarara.matching.db.MatchSource;

public class Ekcmxfr extends FmsApi
{
    private EkcmxfrAdapter api = null;

    public Ekcmxfr(MatchSource matchSource) throws Exception
    {
        super(matchSource);
        api = new EkcmxfrAdapter(as400);
    }

    /**
     * Calls api.execute() directly rather than FmsApi.execute, so no return code is checked before
     * the getters are read.
     */
    public HashMap<Integer, Object> getIndividueel(String boekjaar, BigDecimal systeemStuk) throws Exception
    {
        HashMap<Integer, Object> map = new HashMap<Integer, Object>();
        api.setBoekjaar(boekjaar);
        api.setSysteemstuk(systeemStuk);
        api.execute();

        map.put(1, api.getBoekingIndividueel1());
        map.put(2, api.getBoekingIndividueel2());
        map.put(3, api.getBoekingIndividueel3());
        map.put(4, api.getBoekingIndividueel4());
        map.put(5, api.getBoekingIndividueel5());
        map.put(6, api.getBoekingIndividueel6());
        map.put(7, api.getBoekingIndividueel7());
        map.put(8, api.getBoekingIndividueel8());
        return map;
    }
}
