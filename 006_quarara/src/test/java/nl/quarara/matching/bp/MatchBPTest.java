/*
 * Builds a match source whose side A holds A1 (ORD1, 100) and A2 (ORD2, 50) and whose side B holds
 * B1 (ORD1, 100) and B3 (ORD3, 20). It then runs matching and reloads the records to check their
 * amounts. A1 and B1 share ORD1 and the amount 100, so A1 ends with 100 matched and 0 matchable.
 * A2 has no partner and keeps 50 matchable and 0 matched.
 */
package nl.quarara.matching.bp;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import nl.quarara.matching.MatchingFixture;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchSource;

import org.junit.Test;

/**
 * Run matching: the fill scripts load both sources, records with the same order number are
 * matched on their amount, the others stay open.
 */
public class MatchBPTest
{
	@Test
	public void matchesRecordsWithEqualFieldsAndLeavesTheRestOpen() throws Exception
	{
		// Each entry reads key;order number;amount, as the assertions on A1, A2 and B1 use them.
		MatchSource matchSource = MatchingFixture.createMatchSource("ERP", new String[] { "A1;ORD1;100", "A2;ORD2;50" },
				new String[] { "B1;ORD1;100", "B3;ORD3;20" });

		new MatchBP(matchSource, false).match();

		int msId = matchSource.getMatchSourceId();
		MatchDtaHor a1 = MatchDtaHorBO.get(msId, "A1", matchSource.getDBData());
		MatchDtaHor b1 = MatchDtaHorBO.get(msId, "B1", matchSource.getDBData());
		MatchDtaHor a2 = MatchDtaHorBO.get(msId, "A2", matchSource.getDBData());
		// compareTo rather than equals, because BigDecimal.equals also compares scale, so 100 and
		// 100.00 would differ.
		assertEquals(0, new BigDecimal("100").compareTo(a1.getAmtMatched()));
		assertEquals(0, BigDecimal.ZERO.compareTo(a1.getAmtMatchable()));
		assertEquals(0, BigDecimal.ZERO.compareTo(b1.getAmtMatchable()));
		assertEquals(0, new BigDecimal("50").compareTo(a2.getAmtMatchable()));
		assertEquals(0, BigDecimal.ZERO.compareTo(a2.getAmtMatched()));
		assertEquals(0, matchSource.getState());
	}
}
