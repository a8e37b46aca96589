/*
 * Approves a collection of match rows by passing field values from each row to an approval API
 * that is chosen by the match source's application A. For "FIS", each row's CREDNR and FACTNR
 * values are read through MatchDtaHorHelper and passed to FagAkk.approve. For "FMS", only FACTNR
 * is read, as an int, and passed to FmsApproveBO.approve. Any other application value leaves the
 * collection untouched.
 */
package nl.quarara.matching.boadapters;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.fis.api.FagAkk;
import nl.quarara.matching.fms.api.FmsApproveBO;
import nl.quarara.matching.ui.MatchDtaHorHelper;

/**
 * Adapterclass for approving Matches.
 */
public abstract class ApproveBO extends BOAdapter {

	public static void approveRecords(Collection<MatchDtaHor> coll, MatchSource matchSource) throws Exception {
        // The comparison is exact, so a value that differs only in letter case matches neither
        // branch.
        if (matchSource.getApplicationA().equals("FIS")){
        	approveFIS(coll,matchSource);
        }
        else if (matchSource.getApplicationA().equals("FMS")){
        	approveFMS(coll,matchSource);
        }
		
	}

	private static void approveFIS(Collection<MatchDtaHor> coll, MatchSource matchSource) throws Exception{
		FagAkk fagakk = new FagAkk(matchSource);
		MatchDtaHor matchDtaHor = null;
		Iterator<MatchDtaHor> iter = coll.iterator();
		int credNr = 0;
		BigDecimal factNr = BigDecimal.ZERO;
		while (iter.hasNext()) {
			matchDtaHor = iter.next();
			// Integer.parseInt throws NumberFormatException on a non-numeric value, which stops
			// the loop after the earlier rows have already been approved.
			credNr = Integer.parseInt(MatchDtaHorHelper.getValue(matchDtaHor.getMatchDtaHorDataBean(),"CREDNR",matchSource.getDBData(),true));
			// Here FACTNR is parsed as a BigDecimal, whereas the FMS branch parses it as an int.
			factNr = new BigDecimal(MatchDtaHorHelper.getValue(matchDtaHor.getMatchDtaHorDataBean(),"FACTNR",matchSource.getDBData(),true));
			fagakk.approve(credNr, factNr);
			
		}
		
	}

	private static void approveFMS(Collection<MatchDtaHor> coll, MatchSource matchSource) throws Exception{
		FmsApproveBO approveBO = new nl.quarara.matching.fms.api.FmsApproveBO(matchSource);
		MatchDtaHor matchDtaHor = null;
		Iterator<MatchDtaHor> iter = coll.iterator();
		int factNr = 0;
		while (iter.hasNext()) {
			matchDtaHor = iter.next();
			// A FACTNR value outside the int range, or one with decimals, makes parseInt throw and
			// ends the loop.
			factNr = Integer.parseInt(MatchDtaHorHelper.getValue(matchDtaHor.getMatchDtaHorDataBean(),"FACTNR",matchSource.getDBData(),true));
			approveBO.approve(factNr);
		}
		
		
	}
	

}
