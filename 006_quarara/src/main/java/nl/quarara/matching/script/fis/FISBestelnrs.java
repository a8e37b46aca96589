/*
 * Fills order numbers into the loaded match records of the current match source, reading FAGPMM in
 * the library passed as the first script parameter. Company, branch, creditor and invoice numbers
 * are parsed from value01, value02, value03 and value06. They are matched against MMBDR, MMVST,
 * MMNR and MMDOKN, limited to MMKDCD 2 and MMSTAT '1'. The first MMORDR found goes to value08 and
 * later ones go to the extended values.
 */
package nl.quarara.matching.script.fis;

import java.util.Iterator;

import nl.quarara.matching.boadapters.MMInBO;
import nl.quarara.matching.db.MMIn;
import nl.quarara.matching.db.Script;
import nl.quarara.matching.script.ScriptClass;

public class FISBestelnrs extends ScriptClass {

	private String fisdtalib;
	
	public FISBestelnrs(Script script) throws Exception {
		super(script);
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

			int bedr = Integer.parseInt(mmIn.getValue01().trim());
			int vest = Integer.parseInt(mmIn.getValue02().trim());
			int cred = Integer.parseInt(mmIn.getValue03().trim());
			// A non-numeric value throws NumberFormatException and ends the loop for all remaining
			// records.
			int fakn = Integer.parseInt(mmIn.getValue06().trim());
			
			StringBuffer sqlCommand = new StringBuffer();
			sqlCommand.append("SELECT MMORDR FROM " + fisdtalib + ".FAGPMM");
			sqlCommand.append(" WHERE MMBDR=" + bedr);
			sqlCommand.append(" AND MMVST=" + vest);
			sqlCommand.append(" AND MMNR=" + cred);
			sqlCommand.append(" AND MMDOKN=" + fakn);
			sqlCommand.append(" AND MMKDCD=2");
			sqlCommand.append(" AND MMSTAT='1'");
			sqlCommand.append(" ORDER BY MMDOKN");

			Object[][] result = executeQuery(sqlCommand.toString());

			if (result.length > 0) 
			{
				StringBuffer extVal = new StringBuffer();

				for (int i=0; i<result.length; i++) 
				{
					long bestelNr = result[i][0] == null ? 0 : ((Number)result[i][0]).longValue();
					String bestelNr$ = "000000000000" + bestelNr;
					// Only the last 9 or 12 digits are kept, so with primary set 123456789012
					// becomes "456789012".
					bestelNr$ = bestelNr$.substring(bestelNr$.length() - (primary? 9 : 12));

					if (i == 0) {
						mmIn.setValue08(bestelNr$);
					} 
					else 
					{
						// Entries are separated by "~" with none before the first, for example
						// "ORDERNR=000000000005~ORDERNR=000000000007".
						extVal.append(extVal.length() == 0 ? "" : "~");
						extVal.append("ORDERNR=" + bestelNr$);
					}
				}
				mmIn.setExtendedValues(extVal.toString());
			}
			else 
			{
				// A record with no matching row still gets an all-zero order number of the chosen
				// width.
				mmIn.setValue08(primary ? "000000000" : "000000000000");
			}
		}
		
	}
}
