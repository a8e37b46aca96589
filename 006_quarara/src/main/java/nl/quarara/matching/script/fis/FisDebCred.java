/*
 * Copies debtor or creditor numbers and names from FIS into the script output store through the
 * FCALDC program adapter. It puts both libraries on the job's library list, calls the adapter page
 * by page with a count of 100, and then sends a close step. Parameters are read in this order:
 * object library, data library, data kind, company and branch.
 */
package nl.quarara.matching.script.fis;

import com.ibm.as400.access.CommandCall;

import java.math.BigDecimal;

import nl.quarara.api.fis.FcaldcAdapter;
import nl.quarara.jeelog.Log;
import nl.quarara.matching.db.Script;
import nl.quarara.matching.db.ScriptOutputDataBean;
import nl.quarara.matching.db.ScriptOutputManager;
import nl.quarara.matching.db.ScriptOutputManagerFactory;
import nl.quarara.matching.script.ScriptClass;

public class FisDebCred extends ScriptClass {

    public FisDebCred(Script script) throws Exception {
        super(script);
    }

    public void execute() throws Exception {
        int x=0;
        String fisobjlib = FISRoute.checkLibraryName(removeQuotes(javaParameters[x++])),
            fisdtalib = FISRoute.checkLibraryName(removeQuotes(javaParameters[x++])),
            gegSoort = removeQuotes(javaParameters[x++]);
        int bedr = Integer.parseInt(javaParameters[x++]),
            vest = Integer.parseInt(javaParameters[x++]);
        int nrOfRecords = 0;

        CommandCall cmd = new CommandCall(as400);
        // Makes inquiry messages get their default reply, so that the job does not wait for an
        // answer.
        cmd.run("CHGJOB INQMSGRPY(*DFT)");
        try {
            // Each library is removed before it is added, so that ADDLIBLE does not fail on a
            // library that is already listed; errors from either command are ignored.
            cmd.run("RMVLIBLE " + fisobjlib);
        } catch (Exception e) {}
        try {
            cmd.run("ADDLIBLE " + fisobjlib);
        } catch (Exception e) {}
        try {
            cmd.run("RMVLIBLE " + fisdtalib);
        } catch (Exception e) {}
        try {
            cmd.run("ADDLIBLE " + fisdtalib);
        } catch (Exception e) {}

        ScriptOutputManager mgr = ScriptOutputManagerFactory.
                getInstance(script.getDBData());
        ScriptOutputDataBean bean = new ScriptOutputDataBean();
        bean.setApplicationId(script.getApplicationId());
        bean.setSourceId(script.getSourceId());
        bean.setId(script.getId());
        bean.setType(script.getType());
        // execute API
        FcaldcAdapter api = new FcaldcAdapter(as400);
        api.setPath(fisobjlib);
        api.setPI_BEDRIJF(new BigDecimal(bedr));
        api.setPI_VESTIG(new BigDecimal(vest));
        api.setPI_GEGSRT(gegSoort);
        api.setPI_STK("lees eerste");
        api.setPI_COUNT(new BigDecimal(100));
        api.setPI_TESTAUT("N");

        // The first call uses the "lees eerste" step, and each later page is asked for with
        // "lees".
        boolean ok = api.execute();
        while (ok) {
            // Only as many entries as PF_AANTREC reports are read from each page.
            nrOfRecords = api.getPF_AANTREC().intValue();
            for (int i = 0; i < nrOfRecords; i++) {
                String id = "" + api.getPO_NR(i);
                String description = api.getPO_NAM(i);
                //vullen bestand
                try {
                    bean.setKey(id);
                    bean.setValue(description);
                    mgr.create(bean);
                } catch (Exception e) {
                    if (Log.debug())
                        Log.debug("Scriptclass FisDimension: Dubbele key: id="
                                + id + ", desc=" + description);
                }
            }
            // A non-blank return code ends paging; a false result from execute also ends it.
            if ( !api.getPF_RTC().trim().equals("") ) {
                /*** Einde ***/
                ok = false;
            }
            else {
                api.setPI_STK("lees");
                ok = api.execute();
            }
        }

        /* Close backend */
        api.setPI_STK("close");
        // The close step is sent after the loop however the loop ended.
        api.execute();
    }
}
