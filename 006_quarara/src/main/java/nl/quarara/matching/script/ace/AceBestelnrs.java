/*
 * Fills order numbers into the loaded match records of the current match source. For each record,
 * the company, branch, creditor and invoice numbers in value01, value02, value03 and value06
 * select IBBSTN rows from MIGPIB, in the library named by the first script parameter. The first
 * order number goes to value08, and any further ones go to the extended values.
 */
package nl.quarara.matching.script.ace;

import java.util.Iterator;

import nl.quarara.matching.boadapters.MMInBO;
import nl.quarara.matching.db.MMIn;
import nl.quarara.matching.db.Script;
import nl.quarara.matching.script.ScriptClass;

public class AceBestelnrs extends ScriptClass {

	private String fisdtalib;

	public AceBestelnrs(Script script) throws Exception {
		super(script);		// Bestelgegevens 
	}

	@Override
	public void execute() throws Exception {

		int x = 0;
		fisdtalib = removeQuotes(javaParameters[x++]);

		MMIn mmIn = null;
		Iterator<?> iter = MMInBO.getDataRecords(matchSourceId, dbData).iterator();
		while (iter.hasNext()) 
		{
			mmIn = (MMIn)iter.next();

			// These values must hold integers. A non-numeric value throws NumberFormatException
			// and stops the whole run.
			int bedr = Integer.parseInt(mmIn.getValue01().trim());
			int vest = Integer.parseInt(mmIn.getValue02().trim());
			int cred = Integer.parseInt(mmIn.getValue03().trim());
			int fakn = Integer.parseInt(mmIn.getValue06().trim());
			
			String sqlCommand = 
				"SELECT IBBSTN FROM " + fisdtalib + ".MIGPIB" 
						+ " WHERE IBBEDR=" + bedr
						+ " AND IBVEST=" + vest
						+ " AND IBCRED=" + cred
						+ " AND IBFAKN=" + fakn
						+ " ORDER BY IBBSTN";

			Object[][] result = executeQuery(sqlCommand);

			if (result.length > 0) 
			{
				StringBuffer extVal = new StringBuffer();

				for (int i=0; i<result.length; i++) 
				{
					long bestelNr = result[i][0] == null ? 0 : ((Number)result[i][0]).longValue();
					String bestelNr$ = "000000000000" + bestelNr;
					// Twelve zeros are prefixed and only the last 9 (primary) or 12 digits are
					// kept, so 4711 becomes "000004711" or "000000004711".
					bestelNr$ = bestelNr$.substring(bestelNr$.length() - (primary ? 9 : 12));

					if (i == 0) {
						mmIn.setValue08(bestelNr$);
						
					} else { 
						
						extVal.append(extVal.length() == 0 ? "" : "~");
						extVal.append("ORDERNR=" + bestelNr$);
					}
				}
				// With a single row this stores an empty string, replacing any earlier extended
				// values.
				mmIn.setExtendedValues(extVal.toString());
			} 
			else 
			{
				mmIn.setValue08(primary? "000000000" : "000000000000");
			}
		}
	}
}
