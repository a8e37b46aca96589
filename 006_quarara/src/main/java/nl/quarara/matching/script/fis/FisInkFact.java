/*
 * Reads the FIS version level from the FAGVERSLEV data area of the given data library and passes
 * the invoice import to the handler for that level, either FisInkFact1201003 or FisInkFact1001003.
 */
package nl.quarara.matching.script.fis;

import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.matching.db.Script;
import nl.quarara.matching.script.ScriptClass;
import nl.quarara.matching.ui.GeneralHelper;

public class FisInkFact extends ScriptClass
{
	private int pmbedr, pmvest, pmbatch;
	private String fisdtalib;
	private String dbLevel;

	public FisInkFact(Script script) throws Exception
	{
		super(script);
	}

	public void execute() throws Exception
	{
		initialize();
		// A null level is reported to the user as the library not being a FIS library.
		if (dbLevel == null)
			throw new UserMessageException("Importeren facturen niet mogelijk: '" + fisdtalib + "' is geen FIS-bibliotheek!");
		// Dots are removed before comparing, e.g. "12.01.003" becomes "1201003". Levels from
		// 1201003 up go to the newer handler, levels from 1001003 up go to the older one, and
		// lower levels are rejected.
		dbLevel = dbLevel.replaceAll("\\.", "");
		if (FISHelper.compareLevel(dbLevel, "1201003") >= 0)
		{
			new FisInkFact1201003(loginHelper, dbData, matchSource, primary, fisdtalib, pmbedr, pmvest, pmbatch).execute();
		}
		else if (FISHelper.compareLevel(dbLevel, "1001003") >= 0)
		{
			new FisInkFact1001003(loginHelper, dbData, matchSource, primary, fisdtalib, pmbedr, pmvest, pmbatch).execute();
		}
		else
		{
			throw new UserMessageException("Versie " + dbLevel + " van FIS wordt niet ondersteund.");
		}
	}

	private void initialize() throws Exception
	{
		int x = 0;
		fisdtalib = removeQuotes(javaParameters[x++]);
		pmbedr = Integer.parseInt(javaParameters[x++]);
		pmvest = Integer.parseInt(javaParameters[x++]);
		// The batch number is an optional fourth parameter and defaults to 0.
		if (javaParameters.length > 3)
		{
			pmbatch = Integer.parseInt(javaParameters[x++]);
		}
		else
		{
			pmbatch = 0;
		}
		dbLevel = GeneralHelper.rtvDtaAra(as400, fisdtalib, "FAGVERSLEV");
	}

}
