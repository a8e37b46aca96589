/*
 * Returns the data library name for the verzorgingsgebied parsed from the fetch method, running
 * the adapter through FmsApi's checked execute.
 */
package nl.quarara.matching.fms.api;

import nl.quarara.fms.japi.EKQLXFRAdapter;
import nl.quarara.matching.db.MatchSource;

public class Ekqlxfr extends FmsApi
{
    private EKQLXFRAdapter api = null;

    public Ekqlxfr(MatchSource matchSource) throws Exception
    {
        super(matchSource);
        api = new EKQLXFRAdapter(as400);
    }

    public String getDataLib() throws Exception
    {
        api.setVerzorgingsgebiedAsRestrictor(verzorgingsgebied);
        execute(api);
        return api.getVerzGebBibliotheekNaam();
    }
}
