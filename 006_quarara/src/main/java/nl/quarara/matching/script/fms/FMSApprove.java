/*
 * Approves an invoice of an FMS batch, after first writing off the current matching data line when
 * there is one. The parameters are read by position: administration, batch, invoice number, six
 * account override values, then a deviation route. A non-empty route sends the invoice through the
 * ekehxfr program; otherwise ekgkxfr approves it directly under the current userId. Both programs
 * report failure through a non-blank return code, which is turned into a UserMessageException
 * whose text comes from FMSAdapterTools.getMessage. Any exception is logged and then rethrown, so
 * the caller still sees the failure.
 */
package nl.quarara.matching.script.fms;

import java.math.BigDecimal;

import nl.quarara.api.fms.EkehxfrAdapter;
import nl.quarara.api.fms.EkgkxfrAdapter;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jeelog.Log;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.db.Script;
import nl.quarara.matching.script.ScriptClass;

/**
 * Approve a dtahor line in FMS.
 */

public class FMSApprove extends ScriptClass {
    /**
     * Constructor
     * 
     * @throws Exception
     */
    public FMSApprove(Script script) throws Exception {
        super(script);
    }

    @Override
    public void execute() throws Exception {

        int x = 0; // Index voor aantal parameters
        String admin = removeQuotes(javaParameters[x++]);
        int batch = Integer.parseInt(javaParameters[x++]);
        int fakNr = Integer.parseInt(javaParameters[x++]);
        // The six overrides are parameters four to nine, and the route must come tenth, so the
        // caller has to keep this exact order.
        String[] accountOverride = new String[6];
        accountOverride[0] = removeQuotes(javaParameters[x++]);
        accountOverride[1] = removeQuotes(javaParameters[x++]);
        accountOverride[2] = removeQuotes(javaParameters[x++]);
        accountOverride[3] = removeQuotes(javaParameters[x++]);
        accountOverride[4] = removeQuotes(javaParameters[x++]);
        accountOverride[5] = removeQuotes(javaParameters[x++]);
        String afwkRoute = removeQuotes(javaParameters[x++]);

        try {
            if ( matchDtaHor != null ) {
            	// Writes off the full remaining matchable amount of the line, passing the same
            	// override array for both account arguments.
            	MatchDtaHorBO.writeOff( matchSource, matchDtaHor, matchDtaHor.getAmtMatchableF(),accountOverride, accountOverride, false);
            }
            // Met een afwijkingsroute via ekehxfr, anders direct goedkeuren via ekgkxfr
		     if ( afwkRoute.trim().length() > 0 ) {
                EkehxfrAdapter ekehxfrAdapter;
                ekehxfrAdapter = new EkehxfrAdapter(as400);
                ekehxfrAdapter.setWP0001(afwkRoute);
                ekehxfrAdapter.setWP0002("6");
                ekehxfrAdapter.setP1PARMP1AACD(admin);
                ekehxfrAdapter.setP1PARMP1BBNB(new BigDecimal(batch));
                ekehxfrAdapter.setP1PARMP1IUN9(new BigDecimal(fakNr));
                ekehxfrAdapter.execute();
                // A blank return code means the call succeeded.
                if (ekehxfrAdapter.getP0RTN().trim().length() > 0) {
                    throw new UserMessageException("Fout in call naar ekehxfr: foutcode='" + ekehxfrAdapter.getP0RTN() + "', melding="
                            + new FMSAdapterTools(as400).getMessage(ekehxfrAdapter.getP0RTN()));
                }
            } else {
              EkgkxfrAdapter ekgkxfrAdapter;
        		ekgkxfrAdapter = new EkgkxfrAdapter(as400);
                ekgkxfrAdapter.setWP0001(admin);
                ekgkxfrAdapter.setWP0002(new BigDecimal(batch));
                ekgkxfrAdapter.setWP0003(new BigDecimal(fakNr));
                ekgkxfrAdapter.setWP0005(userId);
                ekgkxfrAdapter.execute();
                if (ekgkxfrAdapter.getP0RTN().trim().length() > 0) {
                    throw new UserMessageException("Fout in call naar ekgkxfr: foutcode='" + ekgkxfrAdapter.getP0RTN() + "', melding="
                            + new FMSAdapterTools(as400).getMessage(ekgkxfrAdapter.getP0RTN()));
                }
            }
        } catch (Exception e) {
            Log.error(e);
            throw e;
        }
    }

}
