package nl.quarara.matching.script.fms;

import nl.quarara.matching.db.Script;
import nl.quarara.matching.script.ScriptClass;

/**
 * A script step that reads its parameters and hands them, with the inherited login, database and
 * source context, to FmsInkFact1601 to do the work.
 */
public class FmsInkFact extends ScriptClass {

	private int boekjaar;
	private String verzorgingsgebied;
	private String administratie;
	private String dbLevel;

	public FmsInkFact (Script script) throws Exception {
		super (script);
	}
	
	@Override
	public void execute () throws Exception {
		initialize ();
		new FmsInkFact1601 (loginHelper, dbData, matchSource, primary, verzorgingsgebied, administratie, boekjaar).execute();
	}

	private void initialize () throws Exception {
		int x = 0;
		verzorgingsgebied	= removeQuotes (javaParameters [x++]);
		administratie 		= removeQuotes (javaParameters [x++]);
		// Parameters are, in order: area, administration, year. The year must be an integer, or
		// NumberFormatException is thrown.
		boekjaar			= Integer.parseInt (javaParameters [x++]);
	}

}
