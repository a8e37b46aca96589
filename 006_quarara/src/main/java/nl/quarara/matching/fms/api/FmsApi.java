/*
 * Base of the FMS wrappers. The constructor gets an AS400 connection, opening its own login from
 * the configured credentials when GeneralHelper has none, then gets a database connection for the
 * match source and parses the fetch method. Subclasses build their adapter on the protected as400
 * field and read verzorgingsgebied and administratie. execute runs any adapter by reflection and
 * turns a non-blank return code into a UserMessageException. opMaken converts a dimension value
 * with the Eko9xfr program.
 */
package nl.quarara.matching.fms.api;

import java.math.BigDecimal;
import java.util.Arrays;

import nl.quarara.api.PcmlAdapter;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.fms.common.api.as400.adapter.Eko9xfrAdapter;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.matching.AppDBConfigProperties;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.script.fms.FMSAdapterTools;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.util.AS400Enhanced;
import nl.quarara.util.MethodInvoker;

/**
 * generieke wrapper voor alle Fms api's
 */
public class FmsApi
{
    protected AS400Enhanced as400;
    protected MatchSource matchSource;
    protected String verzorgingsgebied;
    protected String administratie;
    protected int boekjaar = 0;
    protected DBConnection connection;
    protected LoginHelper loginHelper = null;

    protected static final BigDecimal ZERO = new BigDecimal(0);

    /**
     * All fields are set before the constructor returns, so subclasses can use as400 right after
     * super(matchSource). A fresh login here passes a null schema.
     */
    public FmsApi(MatchSource matchSource) throws Exception
    {
        this.matchSource = matchSource;

        if (GeneralHelper.getLoginHelper() != null)
        {
            loginHelper = GeneralHelper.getLoginHelper();
            as400 = loginHelper.getAs400();
        }
        else
        {
            String system = AppDBConfigProperties.getSystem();
            String userId = AppDBConfigProperties.getUser();
            String password = AppDBConfigProperties.getPassword();

            loginHelper = new LoginHelper(system, userId, password, null);
            loginHelper.login();
            as400 = loginHelper.getAs400();
        }

        connection = DBPersistenceManager.getConnectionProvider(matchSource.getDBData()).getConnection();
        initialize(matchSource, loginHelper);
    }

    public void initialize(MatchSource matchSource, LoginHelper loginHelper) throws Exception
    {
        // The fetch method is split on "/": part 1 becomes verzorgingsgebied and part 2 becomes
        // administratie. "x/y/z" gives y and z, and fewer than three parts throw
        // ArrayIndexOutOfBoundsException.
        String parm[] = matchSource.getFetchMethod().split("/");
        verzorgingsgebied = parm[1];
        administratie = parm[2];

        GeneralHelper.loginToFinancials(matchSource.getFetchMethod(), loginHelper);
    }

    /**
     * Runs execute through reflection, then reads the return code: P0RTN, or ReturnCode of an
     * adapter on PcmlAdapter; a program without one (EKBGXFR, EKGOXFR, EK1AXFR, EK08XFR) answers
     * none. A non-blank code raises a UserMessageException; every failure is passed on to the caller.
     */
    protected void execute(Object adapter) throws Exception
    {
        // standaard exception handling bij de FMS api's
        MethodInvoker.invoke(adapter, "execute", null, null);
        // Stays empty when the adapter has neither kind of return code, and an empty code counts
        // as success.
        String fout = "";
        if (adapter instanceof PcmlAdapter)
        {
            fout = ((PcmlAdapter)adapter).getReturnCode();
        }
        else if (Arrays.stream(adapter.getClass().getMethods()).anyMatch(m -> m.getName().equals("getP0RTN")))
        {
            fout = (String)MethodInvoker.invoke(adapter, "getP0RTN", null, null);
        }
        // Null and blank codes both pass; the error text adds the program's message for the
        // failing code.
        if (fout != null && fout.trim().length() > 0)
        {
            throw new UserMessageException("Fout in call naar programm " + adapter.getClass().getName()
                + " : foutcode='" + fout + "', melding=" + new FMSAdapterTools(as400).getMessage(fout));
        }
    }

    /**
     * Uses its own adapter and calls its execute directly, so the return-code check in execute
     * does not run.
     */
    protected String opMaken(String soort, String waarde) throws Exception
    {
        Eko9xfrAdapter api = new Eko9xfrAdapter(as400);
        api.setStamkode(soort);
        api.setUPDimensieInvoer(waarde);
        api.execute();
        return api.getUPDimensieUitvoer();
    }
}
