/*
 * Serves as the base for the FIS adapter wrappers. The constructor gets an IBM i session, opens a
 * database connection for the match source, and then runs initialize. initialize parses the fetch
 * method into the libraries, company, branch and book year and puts both libraries on the job's
 * library list. Subclasses read these protected fields when they fill in adapter parameters.
 */
package nl.quarara.matching.fis.api;

import com.ibm.as400.access.CommandCall;

import java.math.BigDecimal;

import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.matching.AppDBConfigProperties;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.util.AS400Enhanced;

public class FisApi {
	protected AS400Enhanced as400;
	protected MatchSource matchSource;
	protected String fisdtalib;
	protected String fisobjlib;
	protected int bedr = 0;
	protected int vest = 0;
	protected int boekjaar = 0;
	protected DBConnection connection;
	protected static final BigDecimal ZERO = new BigDecimal(0);

	public FisApi(MatchSource matchSource) throws Exception {
		this.matchSource = matchSource;

		// Reuses the session of the shared login helper when there is one; otherwise it logs in
		// with the configured system, user and password.
		if (GeneralHelper.getLoginHelper() != null) {
			as400 = GeneralHelper.getLoginHelper().getAs400();
		} else {
			String system = AppDBConfigProperties.getSystem();
			String userId = AppDBConfigProperties.getUser();
			String password = AppDBConfigProperties.getPassword();

			LoginHelper loginHelper = null;

			loginHelper = new LoginHelper(system, userId, password, null);
			loginHelper.login();

			this.as400 = loginHelper.getAs400();
		}
				
		this.connection = DBPersistenceManager.getConnectionProvider(matchSource.getDBData()).getConnection();
		
		// Runs last, so the fields are set before the subclass constructors create their adapters.
		initialize(matchSource);
	}
	
	public void initialize(MatchSource matchSource) throws Exception {
		// The fetch method needs at least six slash-separated parts, and part 0 is ignored:
		// "x/OBJ/DTA/1/2/abcd" gives object library OBJ, data library DTA, company 1 and branch 2.
		// Fewer parts throw ArrayIndexOutOfBoundsException and a non-numeric part throws
		// NumberFormatException.
		String[] parm = matchSource.getFetchMethod().split("/");

		fisobjlib = parm[1];
		fisdtalib = parm[2];
		bedr = Integer.parseInt(parm[3]);
		vest = Integer.parseInt(parm[4]);
		// Drops the first two characters, so a four-digit year keeps only its last two digits.
		boekjaar = Integer.parseInt(parm[5].substring(2));
		
		CommandCall cmd = new CommandCall(as400);
		
		cmd.run("CHGJOB INQMSGRPY(*DFT)");
		
		// Removing and then adding moves each library to the front of the list. Errors are
		// ignored, for example a removal when the library is not yet listed. The data library is
		// added last, so it ends up first.
		try { cmd.run("RMVLIBLE " + fisobjlib); } catch (Exception e) { }
		try { cmd.run("ADDLIBLE " + fisobjlib); } catch (Exception e) { }
		try { cmd.run("RMVLIBLE " + fisdtalib); } catch (Exception e) { }
		try { cmd.run("ADDLIBLE " + fisdtalib); } catch (Exception e) { }
	}	
}
