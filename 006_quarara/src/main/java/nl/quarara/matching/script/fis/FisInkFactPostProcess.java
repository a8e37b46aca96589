package nl.quarara.matching.script.fis;

import nl.quarara.jeelog.Log;
import nl.quarara.matching.db.Script;
import nl.quarara.matching.script.ScriptClass;
import nl.quarara.matching.ui.GeneralHelper;

/**
* <pre>
*		-------------------------------------------------------
*		 F U N C T I E S
*		-------------------------------------------------------
*		Deze class markeert een inkoopfactuur in FIS (FAGPMM) als verwerkt
*		Parameters zijn de volgende:
* 1			Library
* 2			Legacy key (Bedrijf.Vestiging.Crediteur.Factuur.Boekjaar.SysteemNr1.SysteemNr2)
*
*		Vanaf FIS niveau 1201003 (data area FAGVERSLEV) worden ook schema en matchbron vastgelegd
*</pre>
*/

public class FisInkFactPostProcess extends ScriptClass {
	/**
	 * Constructor
	 *
	 * @throws Exception
	 */
	public FisInkFactPostProcess(Script script) throws Exception {
		super(script);
	}

	@Override
	public void execute() throws Exception {
		try {
			int x = 0; // Index voor aantal parameters
			String fisdtalib = removeQuotes(javaParameters[x++]);
			String legacyKey = removeQuotes(javaParameters[x++]);
			String value[] = legacyKey.split("\\.");
			x = 0;
			long pmbedr = Long.parseLong(value[x++]);
			long pmvest = Long.parseLong(value[x++]);
			long pmcred = Long.parseLong(value[x++]);
			long pmfact = Long.parseLong(value[x++]);
			long pmbkjr = Long.parseLong(value[x++]);
			long pmsys1 = Long.parseLong(value[x++]);
			long pmsys2 = Long.parseLong(value[x++]);
			StringBuffer sb = new StringBuffer();
			sb.append("UPDATE " + fisdtalib + ".FAGPMM");
			String dbLevel = GeneralHelper.rtvDtaAra(as400, fisdtalib, "FAGVERSLEV").replaceAll("\\.", "");
			if (FISHelper.compareLevel(dbLevel, "1201003") >= 0) {
				sb.append("   SET MMVWMM = '1',");
				sb.append("       MMVWOM ='" + script.getDBData().getSchema() + "', ");
				sb.append("       MMVWMI =" + matchSourceId);
			} else {
				sb.append("   SET MMVWMM = '1'");
			}
			sb.append(" WHERE MMBDR = " + pmbedr);
			sb.append("   AND MMVST = " + pmvest);
			sb.append("   AND MMNR  = " + pmcred);
			sb.append("   AND MMDOKN= " + pmfact);
			sb.append("   AND MMBKBJ= " + pmbkjr);
			sb.append("   AND MMBKSN= " + pmsys1);
			sb.append("   AND MMBKS2= " + pmsys2);
			sb.append("   AND MMKDCD= 2");
			sb.append("   AND MMVWMM= ''");
			executeUpdate(sb.toString());
		} catch (Exception e) {
			Log.error(">Fout in scriptclass 'FisInkFactPostProcess': " + e.getMessage() + " (Parameters: " + getJavaParametersAsString() + ")");
			throw e;
		}
	}
}
