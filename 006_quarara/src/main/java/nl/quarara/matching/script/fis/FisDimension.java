/*
 * Copies FIS dimension codes and descriptions for one company, branch and book year into the
 * script output store through the FCALDIM program adapter. It follows the same steps as the
 * debtor/creditor script: it sets up the library list, reads pages of up to 100 records until the
 * return code is non-blank or execute fails, and then sends the close step. Parameters are read in
 * this order: object library, data library, data kind, company, branch and book year.
 */
package nl.quarara.matching.script.fis;

import com.ibm.as400.access.CommandCall;

import java.math.BigDecimal;

import nl.quarara.api.fis.FcaldimAdapter;
import nl.quarara.jeelog.Log;
import nl.quarara.matching.db.Script;
import nl.quarara.matching.db.ScriptOutputDataBean;
import nl.quarara.matching.db.ScriptOutputManager;
import nl.quarara.matching.db.ScriptOutputManagerFactory;
import nl.quarara.matching.script.ScriptClass;

public class FisDimension extends ScriptClass
{

	public FisDimension(Script script) throws Exception
	{
		super(script);
	}

	public void execute() throws Exception
	{
		int x = 0;
		String fisobjlib = FISRoute.checkLibraryName(removeQuotes(javaParameters[x++])), fisdtalib = FISRoute.checkLibraryName(removeQuotes(javaParameters[x++])), gegSoort = removeQuotes(javaParameters[x++]);
		int bedr = Integer.parseInt(javaParameters[x++]), vest = Integer.parseInt(javaParameters[x++]), bkjr = Integer.parseInt(javaParameters[x++]);
		// Fixed at false here, so the sub-account flag sent to the program is always "N".
		boolean includeSubAccounts = false;
		int nrOfRecords = 0;

		CommandCall cmd = new CommandCall(as400);
		cmd.run("CHGJOB INQMSGRPY(*DFT)");
		// Removing a library before adding it keeps ADDLIBLE from failing on a library that is
		// already listed; errors are ignored.
		try
		{
			cmd.run("RMVLIBLE " + fisobjlib);
		}
		catch (Exception e)
		{
		}
		try
		{
			cmd.run("ADDLIBLE " + fisobjlib);
		}
		catch (Exception e)
		{
		}
		try
		{
			cmd.run("RMVLIBLE " + fisdtalib);
		}
		catch (Exception e)
		{
		}
		try
		{
			cmd.run("ADDLIBLE " + fisdtalib);
		}
		catch (Exception e)
		{
		}

		ScriptOutputManager mgr = ScriptOutputManagerFactory.getInstance(script.getDBData());
		ScriptOutputDataBean bean = new ScriptOutputDataBean();
		bean.setApplicationId(script.getApplicationId());
		bean.setSourceId(script.getSourceId());
		bean.setId(script.getId());
		bean.setType(script.getType());
		// execute API
		FcaldimAdapter api = new FcaldimAdapter(as400);
		api.setPath(fisobjlib);
		api.setPI_PARMPI_BEDRIJF(new BigDecimal(bedr));
		api.setPI_PARMPI_VESTIG(new BigDecimal(vest));
		api.setPI_PARMPI_BOEKJR(new BigDecimal(bkjr));
		api.setPI_PARMPI_GEGSRT(gegSoort);
		api.setPI_PARMPI_STK("lees eerste");
		api.setPI_PARMPI_SUBREK(includeSubAccounts ? "J" : "N");
		api.setPI_PARMPI_COUNT(new BigDecimal(100));

		boolean ok = api.execute();
		while (ok)
		{
			nrOfRecords = api.getPF_PARMPF_AANTREC().intValue();
			for (int i = 0; i < nrOfRecords; i++)
			{
				// The number is turned into a string by concatenation, so the stored key is its
				// text form.
				String id = "" + api.getPO_PARMPO_NR(i);
				String description = api.getPO_PARMPO_OMS(i);
				// vullen bestand
				try
				{
					bean.setKey(id);
					bean.setValue(description);
					mgr.create(bean);
				}
				catch (Exception e)
				{
					if (Log.debug())
						Log.debug("Scriptclass FisDimension: Dubbele key: id=" + id + ", desc=" + description);
				}
			}
			// A non-blank return code ends paging; otherwise the next page is asked for with the
			// "lees" step.
			if (!api.getPF_PARMPF_RTC().trim().equals(""))
			{
				/*** Einde ***/
				ok = false;
			}
			else
			{
				api.setPI_PARMPI_STK("lees");
				ok = api.execute();
			}
		}

		/* Close backend */
		api.setPI_PARMPI_STK("close");
		api.execute();
	}
}
