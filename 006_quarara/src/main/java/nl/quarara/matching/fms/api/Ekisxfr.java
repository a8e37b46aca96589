/*
 * Finds the image document ID of an invoice after converting the relation number into its stored
 * form with FmsApi.opMaken for the given stamcode.
 */
package nl.quarara.matching.fms.api;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.as400.adapter.EkisxfrAdapter;
import nl.quarara.matching.db.MatchSource;

public class Ekisxfr extends FmsApi
{
    private EkisxfrAdapter api = null;

    public Ekisxfr(MatchSource matchSource) throws Exception
    {
        super(matchSource);
        api = new EkisxfrAdapter(as400);
    }

    /**
     * The adapter's execute is called directly, so FmsApi's return-code check does not apply.
     */
    public String getDocID(String stamcode, String relatieNummer, BigDecimal factuurNummer) throws Exception
    {
        api.setRelStamkode(stamcode);
        api.setRelatie(opMaken(stamcode, relatieNummer));
        api.setFaktuurnummer(factuurNummer);
        api.execute();
        return api.getIMGDocumentID();
    }
}
