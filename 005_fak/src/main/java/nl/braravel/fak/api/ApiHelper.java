/*
 * Static entry points that fill AS/400 program adapters, run them and copy their results into
 * billing beans for invoices, invoice lines, relation and address data, e-invoicing settings, bank
 * data, licences and invoice processing runs. Most methods follow one pattern: create an adapter
 * on the connection from BillingConnectionHelper or on one passed in, set its inputs field by
 * field or through MethodInvoker.setBeanOnAdapter, call invoke or execute, then read outputs or a
 * return code. Many methods read administration, data environment and user group codes from the
 * shared FAK session bean and use it without a null check, so that bean has to exist first.
 * Relation lookups run through getRelatiegegevens, then a DCGegevensBean constructor, then
 * completeDcGegevens, which fills blanks from the same adapter. Licence results per module are
 * cached in the session bean.
 */
package nl.braravel.fak.api;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;
import java.util.ArrayList;

import nl.braravel.billing.bean.BankDataBean;
import nl.braravel.billing.bean.DCGegevensBean;
import nl.braravel.billing.bean.ToerekeningBean;
import nl.braravel.billing.boadapters.LicenseAS400BOAdapter;
import nl.braravel.billing.connection.BillingConnection;
import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.db.InvoiceProcess;
import nl.braravel.billing.dbhelpers.FactuurHelper;
import nl.braravel.billing.session.BillingSessionBean;
import nl.braravel.billing.util.MethodInvoker;
import nl.braravel.billing.util.helpers.Formathelper;
import nl.braravel.fak.api.as400.adapter.ApcpxfrAdapter;
import nl.braravel.fak.api.as400.adapter.EkggxfrAdapter;
import nl.braravel.fak.api.as400.adapter.Fakc695bilAdapter;
import nl.braravel.fak.api.as400.adapter.Fakc695intAdapter;
import nl.braravel.fak.api.as400.adapter.FakoainitbAdapter;
import nl.braravel.fak.api.as400.adapter.FatzxfrAdapter;
import nl.braravel.fak.api.as400.adapter.FaunxfrAdapter;
import nl.braravel.fak.api.as400.adapter.FauqxfrAdapter;
import nl.braravel.fak.api.as400.adapter.FausxfrAdapter;
import nl.braravel.fak.api.as400.adapter.FautxfrAdapter;
import nl.braravel.fak.api.as400.adapter.FavlxfrAdapter;
import nl.braravel.fak.api.as400.adapter.FkifxfrAdapter;
import nl.braravel.fak.api.as400.adapter.Fku3xfrAdapter;
import nl.braravel.fak.api.as400.adapter.FkznxfrAdapter;
import nl.braravel.fak.helpers.AlignDimensionsHelper;
import nl.braravel.fak.helpers.PackageSpecficHelper;
import nl.braravel.fak.session.FAKSessionBean;
import nl.braravel.fak.verzorgingsgebied.db.BTWGegevens;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.FactuurDataBean;
import nl.braravel.fak.verzorgingsgebied.db.FactuurManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieBTW;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregelDataBean;
import nl.quarara.api.fakfms.FakFmsLicenseChecker;
import nl.quarara.api.fakfms.FakoainiteAdapter;
import nl.quarara.api.fms.Ekh1xfrAdapter;
import nl.quarara.api.fms.Ekj4xfrAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.fms.common.api.Ekhzxfr;
import nl.quarara.fms.common.api.EkhzxfrFactory;
import nl.quarara.fms.common.api.RetrieveDossierUrl;
import nl.quarara.fms.common.api.RetrieveDossierUrlFactory;
import nl.quarara.fms.common.api.RetrieveModuleAutorisatie;
import nl.quarara.fms.common.api.RetrieveModuleAutorisatieFactory;
import nl.quarara.fms.common.api.as400.adapter.EkdlxfrAdapter;
import nl.quarara.fms.common.api.as400.adapter.FmsoainitAdapter;
import nl.quarara.fms.common.apihelpers.AccountHelper;
import nl.quarara.fms.common.helpers.ConfirmHelper;
import nl.quarara.jeelog.Log;

public class ApiHelper
{
    /**
     * Session attribute key under which checkAndPromptLicence stores the first licence warning
     * message; each check first resets it to null.
     */
    public static final String EXPIRE_WARNING = "EXPIRE_WARNING";

    /**
     * Copies the bean's properties onto the save adapter with MethodInvoker, runs it, then looks
     * the invoice up by the bean's concept number, so the returned Factuur comes from
     * FactuurManagerFactory and not from the bean passed in.
     */
    public static Factuur opslaanFactuur(FactuurDataBean factuurDataBean)
            throws Exception
    {
        FausxfrAdapter api = new FausxfrAdapter(
                BillingConnectionHelper.getAS400Connection());
        MethodInvoker.setBeanOnAdapter(factuurDataBean, api);
        api.invoke();

        // The bean's concept number is the key for this lookup, so it has to be set before the
        // call.
        return FactuurManagerFactory.getInstance().findByPrimaryKey(
                factuurDataBean.getFktConceptNummer());
    }

    /**
     * Same bean-to-adapter copy as opslaanFactuur but with the update adapter; nothing is read
     * back, so neither argument is refreshed by this call.
     */
    public static void updateFactuur(Factuur factuur, FactuurDataBean factuurDataBean)
            throws Exception
    {
        FautxfrAdapter api = new FautxfrAdapter(
                BillingConnectionHelper.getAS400Connection());
        MethodInvoker.setBeanOnAdapter(factuurDataBean, api);
        api.invoke();
    }

    /**
     * Delegates with an empty removal kind, so both overloads run the same adapter.
     */
    public static String verwijderFactuur(String conceptnummer) throws Exception
    {
        return verwijderFactuur(conceptnummer, "");
    }

    /**
     * Returns the adapter's return code as it is; no exception is raised here for a non-empty
     * code, so the caller decides what the code means.
     */
    public static String verwijderFactuur(String conceptnummer, String soortVerwijdering)
            throws Exception
    {
        FauqxfrAdapter api = new FauqxfrAdapter(
                BillingConnectionHelper.getAS400Connection());
        api.setFktConceptNummer(conceptnummer);
        api.setSoortVerwijdering(soortVerwijdering);
        api.invoke();
        return api.getReturnCode();
    }

    /**
     * Removes a historical invoice by invoice number within the administration code taken from the
     * FAK session bean and returns the raw return code.
     */
    public static String verwijderHistorischeFactuur(String factuurnummer) throws Exception
    {
        FavlxfrAdapter api = new FavlxfrAdapter(
                BillingConnectionHelper.getAS400Connection());
        api.setAdmAdministratieNummer(
                BillingConnectionHelper.getFAKSessionBean().getAdministratieCode());
        api.setHstFNummer(factuurnummer);
        api.invoke();
        return api.getReturnCode();
    }

    /**
     * Runs the report adapter once per invoice, in list order, with a fresh adapter each time;
     * elements must be Factuur or the cast throws ClassCastException. Only the first call sets
     * WP0003 to "E": a list of three invoices gives one call with "E" and two without. An empty
     * list makes no call at all.
     */
    public static void maakVerslagBoekingen(ArrayList facturen) throws Exception
    {
        for (int i = 0; i < facturen.size(); i++)
        {
            Factuur factuur = (Factuur) facturen.get(i);

            FaunxfrAdapter api = new FaunxfrAdapter(
                    BillingConnectionHelper.getAS400Connection());
            api.setWP0001(factuur.getFktConceptNummer());
            // Indien het de eerste keer betreft dat de lijst ingelezen is, zal er verslag
            // gemaakt moeten worden.
            if (i == 0)
            {
                api.setWP0003("E");
            }
            api.invoke();
        }
    }

    /**
     * Variant for one historical invoice: it uses the given connection, is keyed on the invoice
     * number instead of a concept number and always sets WP0003 to "E", like the first call of the
     * list variant.
     */
    public static void maakVerslagBoekingen(BillingConnection connection,
            HistorieFactuurkop historischeFactuur) throws Exception
    {
        FaunxfrAdapter api = new FaunxfrAdapter(connection);
        api.setWP0001(historischeFactuur.getHstFNummer());
        api.setWP0003("E");

        api.invoke();
    }

    /**
     * Copies the bean onto the check adapter, sets origin "BIL", runs it, then writes debtor
     * number, reference description, standard closing text code and pre-notification back into the
     * same bean. The bean is therefore changed even when an error code comes back; that error code
     * is the return value.
     */
    public static String controleerFactuur(FactuurDataBean factuurDataBean) throws Exception
    {
        FkznxfrAdapter api = new FkznxfrAdapter(
                BillingConnectionHelper.getAS400Connection());
        MethodInvoker.setBeanOnAdapter(factuurDataBean, api);
        // Set after the bean copy, so "BIL" is what the adapter sends even if the copy also filled
        // this field.
        api.setFktHerkomst("BIL");
        api.invoke();
        factuurDataBean.setFktDebiteurnummer(api.getFktDebiteurnummer());
        factuurDataBean.setFktReferentieOmschr(api.getFktReferentieOmschr());
        factuurDataBean.setStandaardSluittxtCode(api.getStandaardSluittxtCode());
        factuurDataBean.setFktPreNotificatie(api.getFktPreNotificatie());

        return api.getFktFoutcode();
    }

    /**
     * Only invoices with at least one line that is not a text line go to the closing adapter; its
     * three totals are converted with longValue and stored on the invoice. An invoice with only
     * text lines, or none, gets all three totals set to zero without a backend call. The same
     * Factuur instance is returned in both cases.
     */
    public static Factuur afsluitenEnUpdatenFactuur(Factuur factuur)
            throws PcmlException, Exception
    {
        if (FactuurHelper.bevatFactuurregelsDieGeenTekstregelsZijn(factuur))
        {
            // Declared final so the anonymous handler below can read the adapter's amounts while
            // building its message.
            final FatzxfrAdapter api = new FatzxfrAdapter(
                    BillingConnectionHelper.getAS400Connection());
            api.setFktConceptNummer(factuur.getFktConceptNummer());
            // Throws a UserMessageException only for return code FKS0195; for a null, blank or any
            // other code the handler returns false.
            ReturnCodeHandler returncodeHandler = new ReturnCodeHandler()
            {
                @Override
                public boolean handle(String returnCode) throws Exception
                {
                    if ((returnCode != null) && (returnCode.trim().length() > 0))
                    {
                        if ("FKS0195".equals(returnCode))
                        {
                            // The translated text must contain both {0} and {1}:
                            // StringBuffer.replace with a start of -1 from indexOf throws
                            // StringIndexOutOfBoundsException.
                            StringBuffer msg = new StringBuffer(
                                    ESPTranslationContext.getTranslationHelper()
                                            .translate("FKS0195"));
                            // Replaces the first {0} with the formatted total invoice amount in
                            // parentheses and the first {1} with the financial mutation amount, so
                            // "a {0} b {1}" becomes "a (total) b (mutation)".
                            msg.replace(msg.indexOf("{0}"),
                                    msg.indexOf("{0}") + 3,
                                    "(" + Formathelper.getFormattedAmount(
                                            api.getFktTotaalFaktuurBedrag()) + ")");
                            msg.replace(msg.indexOf("{1}"),
                                    msg.indexOf("{1}") + 3,
                                    "(" + Formathelper.getFormattedAmount(
                                            api.getFktFinMutBedrag()) + ")");

                            throw new UserMessageException(msg.toString());
                        }
                    }

                    return false;
                }
            };
            api.invoke(returncodeHandler);
            // If the adapter delivers a decimal value, longValue discards its fraction, so 1234.99
            // would be stored as 1234.
            factuur.setFktTotaalFaktuurBedrag(
                    Long.valueOf(api.getFktTotaalFaktuurBedrag().longValue()));
            factuur.setFktGoederenBedrag(
                    Long.valueOf(api.getFktGoederenBedrag().longValue()));
            factuur.setFktFinMutBedrag(
                    Long.valueOf(api.getFktFinMutBedrag().longValue()));
        }
        else
        {
            // No backend call is made on this branch, so the totals are reset here rather than
            // left at their earlier values.
            factuur.setFktTotaalFaktuurBedrag(Long.valueOf(0));
            factuur.setFktGoederenBedrag(Long.valueOf(0));
            factuur.setFktFinMutBedrag(Long.valueOf(0));
        }

        return factuur;
    }

    /**
     * Runs the line check with Controle "A" and writes the computed amount, VAT amount and VAT
     * percentage back into the line bean; both amounts go through longValue like the invoice
     * totals.
     */
    public static void controleerFactuurregelenSetBerekendBedrag(
            FactuurregelDataBean factuurregelDataBean) throws PcmlException, Exception
    {
        FkifxfrAdapter api = new FkifxfrAdapter(
                BillingConnectionHelper.getAS400Connection());
        MethodInvoker.setBeanOnAdapter(factuurregelDataBean, api);
        api.setControle("A");
        api.invoke();
        factuurregelDataBean
                .setFktRBerekendBedrag(Long.valueOf(api.getFktRBerekendBedrag().longValue()));
        factuurregelDataBean
                .setFktRBtwBedrag(Long.valueOf(api.getFktRBtwBedrag().longValue()));
        factuurregelDataBean.setFktRBTWPercentage(api.getFktRBTWPercentage());
    }

    /**
     * Starts the batch processing program from session values: the date is reformatted for the
     * database by Formathelper, boekjaar is sent both as BKJR and FAKBJ, and the data environment
     * both as FMSVG and FAKVG. The session bean is obtained or created here, unlike most methods
     * that only fetch it. It uses execute and reads no output.
     */
    public static void startVerwerking(String datum, String boekjaar, String periode)
            throws Exception
    {
        BillingSessionBean billingSessionBean = BillingConnectionHelper
                .getOrCreateFAKSessionBean();

        Fakc695intAdapter api = new Fakc695intAdapter(
                BillingConnectionHelper.getAS400Connection());
        api.setFKTDF(Formathelper.getDateDBFormatted(datum));
        api.setBKJR(boekjaar);
        api.setPER(periode);
        api.setGBR(billingSessionBean.getGebruikersCode());
        api.setFKTZ("J");
        api.setCONRN("N");
        api.setFMSVG(billingSessionBean.getDataOmgeving());
        api.setFMSADM(billingSessionBean.getAdministratieCode());
        api.setFAKVG(billingSessionBean.getDataOmgeving());
        api.setFAKGG(billingSessionBean.getGebruiksgroepCode());
        api.setFAKBJ(boekjaar);
        api.setRELEASE(billingSessionBean.getFAKVersion());
        api.setCF15("J");
        api.execute();
    }

    public static void controleerGebrID(String gebrId) throws PcmlException, Exception
    {
    }

    /**
     * Runs the same line adapter as controleerFactuurregelenSetBerekendBedrag, but without setting
     * Controle and without copying any output back into the bean.
     */
    public static void controleerStandaardFactuurregel(
            StandaardFactuurregelDataBean factuurregelDataBean) throws Exception
    {
        FkifxfrAdapter factuurregelValidatorAdapter = new FkifxfrAdapter(
                BillingConnectionHelper.getAS400Connection());
        MethodInvoker.setBeanOnAdapter(factuurregelDataBean, factuurregelValidatorAdapter);
        factuurregelValidatorAdapter.invoke();
    }

    /**
     * Logs in to FMS for the given administration with the FMS service area from the session bean
     * and option "*AANLOG"; setStamcodeInrichting on the session bean runs only after invoke
     * returned without throwing.
     */
    public static void loginAdministratie(String administratie) throws Exception
    {
        Log.debug("Trying to login to FMS");

        FmsoainitAdapter api = new FmsoainitAdapter(
                BillingConnectionHelper.getAS400Connection());
        api.setVerzorgingsgebiedCode(
                BillingConnectionHelper.getFAKSessionBean().getVerzorgingsgebiedFMS());
        api.setAdministratie(administratie);
        api.setOptie("*AANLOG");
        api.invoke();

        BillingConnectionHelper.getFAKSessionBean().setStamcodeInrichting();

        Log.debug("Login FMS successful!");
    }

    /**
     * Counterpart of loginAdministratie with option "*AFLOG"; setStamcodeInrichting is again
     * called after the adapter ran.
     */
    public static void logoutAdministratie(String administratie) throws Exception
    {
        Log.debug("Trying to logout of FMS");

        FmsoainitAdapter api = new FmsoainitAdapter(
                BillingConnectionHelper.getAS400Connection());
        api.setVerzorgingsgebiedCode(
                BillingConnectionHelper.getFAKSessionBean().getVerzorgingsgebiedFMS());
        api.setAdministratie(administratie);
        api.setOptie("*AFLOG");
        api.invoke();

        BillingConnectionHelper.getFAKSessionBean().setStamcodeInrichting();

        Log.debug("Logout FMS successful!");
    }

    /**
     * Convenience overload that always calls setStamcodeInrichting after the login.
     */
    public static void loginFAK(AS400 as400, FAKSessionBean sessionBean, String optie)
            throws Exception
    {
        loginFAK(as400, sessionBean, optie, true);
    }

    /**
     * Takes data environment, user group code and user group booking year from the session bean.
     * Because the inner login throws on any non-blank return code, setStamcodeInrichting only runs
     * after a successful login and only when the flag is true.
     */
    public static void loginFAK(AS400 as400, FAKSessionBean sessionBean, String optie,
            boolean setStamcodeInrichting) throws Exception
    {
        loginFAK(as400, sessionBean.getDataOmgeving(),
                sessionBean.getGebruiksgroepCode(),
                sessionBean.getGebruiksgroepBoekjaar(), optie);

        if (setStamcodeInrichting)
        {
            sessionBean.setStamcodeInrichting();
        }
    }

    /**
     * Sends verzorgingsgebied, gebruiksgroep as member, boekjaar and optie to the FAK init
     * adapter. A non-blank return code aborts with the translated login-failure text followed by
     * the code in parentheses, for example "text (CODE)"; null or blank codes let the login pass.
     */
    public static void loginFAK(AS400 as400, String verzorgingsgebied, String gebruiksgroep,
            String boekjaar, String optie) throws Exception
    {
        Log.debug("Trying to login to FAK");
        FakoainitbAdapter api = new FakoainitbAdapter(as400);
        api.setVerzorgingsgebied(verzorgingsgebied);
        api.setMember(gebruiksgroep);
        api.setBoekjaar(boekjaar);
        api.setOptie(optie);
        ReturnCodeHandler returncodeHandler = new ReturnCodeHandler()
        {
            @Override
            public boolean handle(String returnCode) throws Exception
            {
                if ((returnCode != null) && (returnCode.trim().length() > 0))
                {
                    String msg = ESPTranslationContext.getTranslationHelper()
                            .translate("msg-aanloggen-in-FMS-niet-gelukt");
                    msg += " (" + returnCode + ")";

                    throw new UserMessageException(msg);
                }

                return false;
            }
        };
        api.invoke(returncodeHandler);
        Log.debug("Login successful!");
    }

    /**
     * Logs out only when a session bean exists and its data environment, user group code and user
     * group booking year are all non-blank; otherwise it returns without a call and without a
     * message. The adapter is created before the check, so a connection is requested even when no
     * logout follows.
     */
    public static void logoutFAK() throws Exception
    {
        FAKSessionBean sessionBean = BillingConnectionHelper.getFAKSessionBean();
        FakoainiteAdapter adapter = new FakoainiteAdapter(
                BillingConnectionHelper.getAS400Connection());

        if (sessionBean != null && sessionBean.getDataOmgeving() != null
                && sessionBean.getDataOmgeving().trim().length() > 0
                && sessionBean.getGebruiksgroepCode() != null
                && sessionBean.getGebruiksgroepCode().trim().length() > 0
                && sessionBean.getGebruiksgroepBoekjaar() != null
                && sessionBean.getGebruiksgroepBoekjaar().trim().length() > 0)
        {
            Log.debug("Trying to logout from FAK...");

            adapter.setOPTIE("*AFLOG");
            adapter.logout(sessionBean.getDataOmgeving(),
                    sessionBean.getGebruiksgroepCode(),
                    sessionBean.getGebruiksgroepBoekjaar());

            Log.debug("Logout successful!");
        }
    }

    /**
     * Uses the default AS/400 connection; the overload below does the work.
     */
    public static DCGegevensBean getDCGegevens(HistorieFactuurkop factuur)
            throws PcmlException, Exception
    {
        return getDCGegevens(BillingConnectionHelper.getAS400Connection(), factuur);
    }

    /**
     * Looks the relation up with the historical invoice's own administration number, stamcode and
     * debtor number instead of the session administration, and refuses with FKS0003 when it is not
     * found. The bean is built from name, address, postcode and place fields, then
     * completeDcGegevens fills blanks and the remaining fields from the same adapter.
     */
    public static DCGegevensBean getDCGegevens(BillingConnection connection,
            HistorieFactuurkop factuur) throws PcmlException, Exception
    {
        Ekh1xfrAdapter api = getRelatiegegevens(connection,
                factuur.getAdmAdministratieNummer(), factuur.getHstFStamkode(),
                factuur.getHstFDebiteurnummer());
        if (api == null)
            throw new UserMessageException("FKS0003");

        DCGegevensBean dcGegevens = new DCGegevensBean(factuur, api.getP1DMNA(),
                api.getP1DNNA(), api.getP1DONA(), api.getP1HKCD(), api.getP1DQNA());

        return completeDcGegevens(api, dcGegevens);
    }

    /**
     * Same flow for a current invoice, but the administration comes from the session bean and the
     * constructor also gets WP0002, which completeDcGegevens otherwise only uses as the fallback
     * for the country.
     */
    public static DCGegevensBean getDCGegevens(Factuur factuur)
            throws PcmlException, Exception
    {
        Ekh1xfrAdapter api = getRelatiegegevens(
                BillingConnectionHelper.getAS400Connection(),
                BillingConnectionHelper.getFAKSessionBean().getAdministratieCode(),
                factuur.getFktStamkode(), factuur.getFktDebiteurnummer());
        if (api == null)
            throw new UserMessageException("FKS0003");
        DCGegevensBean dcGegevens = new DCGegevensBean(factuur, api.getP1DMNA(),
                api.getP1DNNA(), api.getP1DONA(), api.getP1HKCD(), api.getP1DQNA(),
                api.getWP0002());

        return completeDcGegevens(api, dcGegevens);
    }

    /**
     * Variant for a bare stamcode and relation number; it passes both WP0002 and WP0001 to the
     * constructor.
     */
    public static DCGegevensBean getDCGegevens(String stamcode, String relatienummer)
            throws PcmlException, Exception
    {
        Ekh1xfrAdapter api = getRelatiegegevens(
                BillingConnectionHelper.getAS400Connection(),
                BillingConnectionHelper.getFAKSessionBean().getAdministratieCode(),
                stamcode, relatienummer);
        DCGegevensBean dcGegevens = null;
        // A missing relation makes this variant return null rather than throwing.
        if (api != null)
        {
            dcGegevens = new DCGegevensBean(stamcode, relatienummer, api.getP1DMNA(),
                    api.getP1DNNA(), api.getP1DONA(), api.getP1HKCD(), api.getP1DQNA(),
                    api.getWP0002(), api.getWP0001());
            return completeDcGegevens(api, dcGegevens);
        }
        else
        {
            return null;
        }
    }

    /**
     * Finds the relation, takes its NAW number from P1EUNB and fetches up to two address records
     * by type: typeGA fills the goederen address fields and typeVA the verzend fields. A null or
     * blank type skips that lookup. The address bean from OphalenVerzGoedAdres is then completed
     * from the relation adapter.
     */
    public static DCGegevensBean getNAWGegevens(Factuur factuur, String typeGA,
            String typeVA) throws PcmlException, Exception
    {
        Ekh1xfrAdapter api = getRelatiegegevens(
                BillingConnectionHelper.getAS400Connection(),
                BillingConnectionHelper.getFAKSessionBean().getAdministratieCode(),
                factuur.getFktStamkode(), factuur.getFktDebiteurnummer());
        if (api == null)
            throw new UserMessageException("FKS0003");

        BigDecimal nawNr = api.getP1EUNB();
        EkdlxfrAdapter apiGA = null;
        EkdlxfrAdapter apiVA = null;
        if (typeGA != null && typeGA.trim().length() > 0)
        {
            apiGA = getNAWgegevensType(BillingConnectionHelper.getAS400Connection(),
                    typeGA, nawNr);
        }
        if (typeVA != null && typeVA.trim().length() > 0)
        {
            apiVA = getNAWgegevensType(BillingConnectionHelper.getAS400Connection(),
                    typeVA, nawNr);
        }

        DCGegevensBean dcGegevens = OphalenVerzGoedAdres(nawNr, apiGA, apiVA);

        return completeDcGegevens(api, dcGegevens);
    }

    /**
     * Builds one bean with a verzend block from apiVA and a goederen block from apiGA, each five
     * address lines plus a postcode: street; house number, space, addition; postcode, space,
     * place; country; a single space. A missing adapter leaves its block as empty strings, and
     * null is returned when both are missing.
     */
    private static DCGegevensBean OphalenVerzGoedAdres(BigDecimal nawNr,
            EkdlxfrAdapter apiGA, EkdlxfrAdapter apiVA) throws PcmlException
    {
        String verzendAdresRegel1 = "";
        String verzendAdresRegel2 = "";
        String verzendAdresRegel3 = "";
        String verzendAdresRegel4 = "";
        String verzendAdresRegel5 = "";
        String verzendPostcode = "";
        String goederenAdresRegel1 = "";
        String goederenAdresRegel2 = "";
        String goederenAdresRegel3 = "";
        String goederenAdresRegel4 = "";
        String goederenAdresRegel5 = "";
        String goederenPostcode = "";

        if (apiVA != null)
        {
            verzendAdresRegel1 = apiVA.getStraat();
            // Number and addition are joined with one space even when the addition is empty, so
            // number 12 without addition gives "12 ".
            verzendAdresRegel2 = apiVA.getHuisnummer() + " "
                    + apiVA.getToevoegingHuisnummer();
            verzendAdresRegel3 = apiVA.getPostkode() + " " + apiVA.getWoonplaats();
            verzendAdresRegel4 = apiVA.getLand();
            verzendAdresRegel5 = " ";
            // The separate postcode field has all whitespace removed, so "1234 AB" becomes
            // "1234AB", while the third address line keeps the original spacing.
            String postcode = apiVA.getPostkode().replaceAll("\\s", "");
            verzendPostcode = postcode;
        }

        if (apiGA != null)
        {
            goederenAdresRegel1 = apiGA.getStraat();
            goederenAdresRegel2 = apiGA.getHuisnummer() + " "
                    + apiGA.getToevoegingHuisnummer();
            goederenAdresRegel3 = apiGA.getPostkode() + " " + apiGA.getWoonplaats();
            goederenAdresRegel4 = apiGA.getLand();
            goederenAdresRegel5 = " ";
            String postcode = apiGA.getPostkode().replaceAll("\\s", "");
            goederenPostcode = postcode;
        }

        // Checked after both blocks, so empty defaults for one missing adapter still go into the
        // bean; only when neither adapter exists is nothing returned.
        if (apiVA == null && apiGA == null)
        {
            return null;
        }

        DCGegevensBean nawGeg = new DCGegevensBean(verzendAdresRegel1,
                verzendAdresRegel2, verzendAdresRegel3, verzendAdresRegel4,
                verzendAdresRegel5, verzendPostcode, goederenAdresRegel1,
                goederenAdresRegel2, goederenAdresRegel3, goederenAdresRegel4,
                goederenAdresRegel5, goederenPostcode);

        return nawGeg;
    }

    /**
     * Reads e-invoicing settings with operation "*RTV"; the relation number is first formatted by
     * AlignDimensionsHelper.opmakenDimensie for the given stamcode. The route code, email, sending
     * method and sending code fields read here are the same fields setDCGegevensEfacturatie
     * writes.
     */
    public static DCGegevensBean getDCGegevensEfacturatie(String administratie,
            String stamcode, String relatienummer) throws PcmlException, Exception
    {
        EkggxfrAdapter api = new EkggxfrAdapter(
                BillingConnectionHelper.getAS400Connection());
        api.setWP0002("*RTV");
        api.set_$AdministratieSTR(administratie);
        api.set_$RelStamkode(stamcode);
        api.set_$Relatie1(AlignDimensionsHelper.opmakenDimensie(
                BillingConnectionHelper.getAS400Connection(), stamcode, relatienummer));
        api.execute();

        DCGegevensBean dcGegevens = new DCGegevensBean(stamcode, relatienummer,
                api.getP1QJCI(), api.getP2U4TK(), api.getP2URTS(), api.getP2HTTT());
        return dcGegevens;
    }

    /**
     * Writes e-invoicing settings with operation "*CHG" on the same fields the read variant
     * returns; the sending code is converted by PackageSpecficHelper.getCodeVerzendenVoorAPI. This
     * variant uses invoke where the read uses execute, and it returns the bean it was given
     * without changes.
     */
    public static DCGegevensBean setDCGegevensEfacturatie(String administratie,
            DCGegevensBean dcGegevens) throws PcmlException, Exception
    {
        EkggxfrAdapter api = new EkggxfrAdapter(
                BillingConnectionHelper.getAS400Connection());
        api.setWP0002("*CHG");
        api.set_$AdministratieSTR(administratie);
        api.set_$RelStamkode(dcGegevens.getStamcode());
        api.set_$Relatie1(AlignDimensionsHelper.opmakenDimensie(
                BillingConnectionHelper.getAS400Connection(), dcGegevens.getStamcode(),
                dcGegevens.getRelatienummer()));
        // A sending method of "P" is sent as an empty string, any other value unchanged, so "P"
        // becomes "" and "E" stays "E".
        api.setP2URTS("P".equals(dcGegevens.getMethodeVersturen()) ? ""
                : dcGegevens.getMethodeVersturen());
        api.setP2HTTT(
                PackageSpecficHelper.getCodeVerzendenVoorAPI(dcGegevens.getCodeVerzenden()));
        api.setP2U4TK(dcGegevens.getEmailAdres());
        api.setP1QJCI(dcGegevens.getAccRouteCode());
        api.invoke();
        return dcGegevens;
    }

    public static ToerekeningBean completeRelatieKorting(ToerekeningBean bean,
            String toerekeningsCode) throws Exception
    {
        FAKSessionBean sessionBean = BillingConnectionHelper.getFAKSessionBean();
        if (sessionBean != null)
        {
            if (sessionBean.getGebruiksgroepCode() != null
                    && sessionBean.getGebruiksgroepCode().trim().length() > 0)
            {

            }
        }

        return bean;
    }

    /**
     * Fills street, house number, addition, postcode, place and country from the relation lookup
     * only where the bean's value is blank after trim, so address values set by a constructor are
     * kept. All later fields are overwritten unconditionally. The address getters must not return
     * null, since trim is called on each.
     */
    private static DCGegevensBean completeDcGegevens(Ekh1xfrAdapter api,
            DCGegevensBean dcGegevens) throws PcmlException
    {
        if (dcGegevens.getStraat().trim().length() == 0)
        {
            dcGegevens.setStraat(api.getP1DPNA());
        }
        if (dcGegevens.getHuisnummer().trim().length() == 0)
        {
            // The house number is numeric on the adapter and is stored as its toString form.
            dcGegevens.setHuisnummer(api.getP1EONB().toString());
        }
        if (dcGegevens.getHuisnummerToevoeging().trim().length() == 0)
        {
            dcGegevens.setHuisnummerToevoeging(api.getP1BQTX());
        }
        if (dcGegevens.getPostcode().trim().length() == 0)
        {
            dcGegevens.setPostcode(api.getP1HKCD());
        }
        if (dcGegevens.getWoonplaats().trim().length() == 0)
        {
            dcGegevens.setWoonplaats(api.getP1DQNA());
        }
        if (dcGegevens.getLand().trim().length() == 0)
        {
            dcGegevens.setLand(api.getWP0002());
        }

        // Unlike the fields above, these are set from the adapter even when the bean already holds
        // a value.
        dcGegevens.setLandISO(api.getWP0001());
        dcGegevens.setTelefoon(api.getP1BRTX());
        dcGegevens.setFax(api.getP1BTTX());
        dcGegevens.setWebsite(api.getP1LWTK());
        dcGegevens.setBtwNummer(api.getP1JSNA());
        dcGegevens.setEmailadres(api.getP1U4TK());
        dcGegevens.setTaal(api.getP1DQCD());

        // The BSN is only set when the number is positive, so zero leaves the bean's BSN as it
        // was.
        if (api.getP1TZNO().intValue() > 0)
        {
            dcGegevens.setBSNnummer(api.getP1TZNO().toString());
        }

        dcGegevens.setKvKnummer(api.getP1LVTK());
        String methodeVersturen = api.getP1URTS();
        // A value of only spaces is normalised to the empty string, so "   " becomes "".
        dcGegevens.setMethodeVersturen(
                methodeVersturen.trim().length() == 0 ? "" : methodeVersturen);
        dcGegevens.setCodeVerzenden(PackageSpecficHelper.getCodeVerzenden(api));
        dcGegevens.setKrediettermijn(String.valueOf(api.getP1KENB()));
        // Stores "J" when ConfirmHelper.isConfirm accepts the adapter value, "N" otherwise.
        dcGegevens.setFactuurAfdrukken(
                ConfirmHelper.isConfirm(api.getP1HVTT()) ? "J" : "N");
        dcGegevens.setAutomatischeIncasso(api.getP1ISST());
        dcGegevens.setNawNummer(api.getP1EUNB());

        return dcGegevens;
    }

    /**
     * Looks a relation up by administration, stamcode and relation number; the number is formatted
     * as a dimension with the fixed type "D", whatever stamcode is passed. A null connection makes
     * the adapter fall back to the default AS/400 connection.
     */
    private static Ekh1xfrAdapter getRelatiegegevens(BillingConnection connection,
            String administratie, String stamcode, String relatienummer)
            throws PcmlException, Exception
    {
        Ekh1xfrAdapter api = new Ekh1xfrAdapter(connection != null ? connection
                : BillingConnectionHelper.getAS400Connection());
        api.setP1AACD(administratie);
        api.setP1TRST(stamcode);
        api.setP1WZCD(
                AlignDimensionsHelper.opmakenDimensie(connection, "D", relatienummer));
        api.execute();

        // A relation that the lookup reports as not found (return code USR0454) yields null
        // instead of an adapter; getDCGegevens(String, String) then returns null, the other
        // callers refuse with FKS0003.
        if ("USR0454".equals(api.getP0RTN()))
            return null;
        else
            return api;
    }

    /**
     * Fetches one address record of the given type for a NAW number; the adapter is returned
     * without any return code check, and a null connection falls back to the default one.
     */
    private static EkdlxfrAdapter getNAWgegevensType(BillingConnection connection,
            String adresType, BigDecimal nawNummer) throws PcmlException, Exception
    {
        EkdlxfrAdapter api = new EkdlxfrAdapter(connection != null ? connection
                : BillingConnectionHelper.getAS400Connection());
        api.setAdresType(adresType);
        api.setNAW(nawNummer);

        api.execute();
        return api;
    }

    // ================= License Checker ================= //
    public static boolean isLicensedForACCModule() throws Exception
    {
        // Module code "ACC" through the session cache in isLicensedForModule.
        return isLicensedForModule("ACC");
    }

    public static boolean isLicensedForBILModule() throws Exception
    {
        // Module code "BIL" through the session cache in isLicensedForModule.
        return isLicensedForModule("BIL");
    }

    public static boolean isLicensedForXMLModule() throws Exception
    {
        // Module code "XML" through the session cache in isLicensedForModule.
        return isLicensedForModule("XML");
    }

    /**
     * The session bean caches one result per module: a null entry triggers a backend validation
     * whose outcome is stored, later calls compare the cached value to "true". A warning counts as
     * licensed, so a licence with a warning still passes; a result that is neither ok nor warning
     * gives false. The cached value stays for the session, so a later licence change is not seen
     * by this method.
     */
    public static boolean isLicensedForModule(String module) throws Exception
    {
        FAKSessionBean sessionBean = BillingConnectionHelper.getFAKSessionBean();
        if (sessionBean.isLicensedForModule(module) == null)
        {
            LicenseAS400BOAdapter.Result licAS400result = new LicenseAS400BOAdapter().validateLicense(
                    BillingConnectionHelper.getAS400Connection(),
                    new FakFmsLicenseChecker(BillingConnectionHelper.getAS400Connection()),
                    module);
            boolean licensed = licAS400result.isOk() || licAS400result.isWarning();
            sessionBean.setLicensedForModule(module, licensed);

            return licensed;
        }
        return ("true".equals(sessionBean.isLicensedForModule(module)));
    }

    /**
     * Always validates against the backend, unlike isLicensedForModule, and does not update its
     * cache. The warning attribute is cleared first so an earlier message does not linger; a
     * warning stores its first message under EXPIRE_WARNING and lets the caller continue, while a
     * not-ok result throws that message as a UserMessageException.
     */
    public static void checkAndPromptLicence(DataObject object, String module)
            throws Exception
    {
        object.setSessionAttribute(EXPIRE_WARNING, null);
        LicenseAS400BOAdapter.Result licAS400result = new LicenseAS400BOAdapter().validateLicense(
                BillingConnectionHelper.getAS400Connection(),
                new FakFmsLicenseChecker(BillingConnectionHelper.getAS400Connection()),
                module);
        if (licAS400result.isWarning())
        {
            object.setSessionAttribute(EXPIRE_WARNING,
                    licAS400result.getFirstMessage());
        }
        else if (licAS400result.isNOTOk())
        {
            throw new UserMessageException(licAS400result.getFirstMessage());
        }
    }

    // ================= Licence Checker End =================
    public static void controleerVerwerkingParameters(BillingConnection as400,
            String boekjaar, BigDecimal periode) throws Exception
    {
        // Checks booking year and period with the backend; the message ids FKS0488 and FKS0208,
        // compared without regard to case, become user messages, any other id passes without
        // error.
        ApcpxfrAdapter api = new ApcpxfrAdapter(as400);
        api.setFktBoekjaar(boekjaar);
        api.setFktPeriode(periode);
        api.invoke();
        if (periode == null)
        {
            throw new UserMessageException("msg-periode-mag-niet-nul-zijn");
        }
        if (api.getWrkMsgId().equalsIgnoreCase("FKS0488"))
        {
            throw new UserMessageException("FKS0488");
        }
        if (api.getWrkMsgId().equalsIgnoreCase("FKS0208"))
        {
            throw new UserMessageException("FKS0208");
        }
    }

    /**
     * Delegates to AccountHelper with the default connection and the session's getAfwBoekjaar
     * value, passing the five account and dimension input components.
     */
    public static void setGebondenDimensiesValues(InputComponent rekeningIC,
            InputComponent kostenplaatsIC, InputComponent kostendragerIC,
            InputComponent activiteitIC, InputComponent prestatieIC,
            InputComponent statistiekCode3IC) throws Exception
    {
        AccountHelper.getAccountInformation(
                BillingConnectionHelper.getAS400Connection(),
                BillingConnectionHelper.getFAKSessionBean().getAfwBoekjaar(), rekeningIC,
                kostenplaatsIC, kostendragerIC, activiteitIC, prestatieIC);
    }

    /**
     * Processes one concept invoice. Blank batch, sequence and transaction numbers are sent as "",
     * "00000" and "00000", and LAATSTE is set to "J" only when laatste is true. After the call,
     * run number, final invoice number, batch, sequence and transaction numbers are copied back
     * into the same InvoiceProcess, so passing it to the next call sends the values this call
     * received.
     */
    public static InvoiceProcess startVerwerkingVoorEenFactuur(BillingConnection connection,
            InvoiceProcess invoiceProcess, boolean laatste) throws PcmlException, Exception
    {
        Fakc695bilAdapter api = new Fakc695bilAdapter(connection);
        // The concept number is formatted with the nine-zero pattern before it is sent.
        api.setCONCNR(Formathelper.getFormattedNumber("000000000",
                invoiceProcess.getConceptfactuurnummer()));
        api.setFKTDF(invoiceProcess.getFactuurDatum());
        api.setBKJR(invoiceProcess.getBoekjaar());
        api.setPER(invoiceProcess.getPeriode());
        api.setFMSVG(invoiceProcess.getDataOmgeving());
        api.setFMSADM(invoiceProcess.getAdministratie());
        api.setFAKVG(invoiceProcess.getDataOmgeving());
        api.setFAKGG(invoiceProcess.getGebruiksgroep());
        api.setFAKBJ(invoiceProcess.getBoekjaar());
        if (invoiceProcess.getGebrID().trim().length() > 0)
            api.setBATCHNR(invoiceProcess.getGebrID());
        else
            api.setBATCHNR("");
        if (invoiceProcess.getVolgnr().trim().length() > 0)
            api.setVOLGNR(invoiceProcess.getVolgnr());
        else
            api.setVOLGNR("00000");

        if (invoiceProcess.getTransnr().trim().length() > 0)
            api.setTRANSNR(invoiceProcess.getTransnr());
        else
            api.setTRANSNR("00000");

        // A run number of zero or less leaves RUNNR unset, so the first call of a run sends none
        // and later calls send the one read back below.
        if (invoiceProcess.getRunnummer() > 0)
            api.setRUNNR(String.valueOf(invoiceProcess.getRunnummer()));
        if (laatste)
        {
            api.setLAATSTE("J");
        }

        api.invoke();
        invoiceProcess.setRunnummer(Long.valueOf(api.getRUNNR()));
        invoiceProcess.setDefinitieffactuurnummer(Long.valueOf(api.getDEFNR()));
        invoiceProcess.setGebrID(api.getBATCHNR());
        invoiceProcess.setVolgnr(api.getVOLGNR());
        invoiceProcess.setTransnr(api.getTRANSNR());

        return invoiceProcess;
    }

    /*
     * Verzamelen van facturen.
     */
    public static String verzamelFacturen(AS400 as400) throws Exception
    {
        // Collects invoices with origin "BIL" and WRKVerzamelTekstovern "N", returning the concept
        // number the adapter reports.
        Fku3xfrAdapter api = new Fku3xfrAdapter(as400);
        api.setWRKVerzamelTekstovern("N");
        api.setHerkomst("BIL");
        api.invoke();

        return api.getFktConceptNummer();
    }

    /**
     * Uses the default AS/400 connection; the overload below does the work.
     */
    public static BankDataBean getBankDataBean(String administratie, String bankCode)
            throws Exception
    {
        return getBankDataBean(BillingConnectionHelper.getAS400Connection(),
                administratie, bankCode);
    }

    /**
     * Looks a bank code up for an administration through the Ekhzxfr object from its factory and
     * returns a bean with bank name, account number, place, country, the IBAN field and the
     * clearing number.
     */
    public static BankDataBean getBankDataBean(AS400 as400, String administratie,
            String bankCode) throws Exception
    {
        Ekhzxfr api = EkhzxfrFactory.getInstance(as400);
        api.setAdministratie(administratie);
        api.setBankkode(bankCode);
        api.invoke();

        BankDataBean bank = new BankDataBean(api.getBanknaam(), api.getAdmBanknummer(),
                api.getBankGiroWoonplaats(), api.getLand(), api.getAdmBGKIBANNummer(),
                api.getAdmBankClearingnr());

        return bank;
    }

    /**
     * Maps a currency code to its ISO code; a null connection falls back to the default one.
     */
    public static String getISOValutaCode(BillingConnection connection, String valuta)
            throws PcmlException, Exception
    {
        Ekj4xfrAdapter api = new Ekj4xfrAdapter(
                connection != null ? connection : BillingConnectionHelper.getAS400Connection());
        api.setP1AQCD(valuta);
        api.execute();
        return api.getP1APCD();
    }

    /**
     * Licensed when the authorisation check for package module "DSB" returns an empty error kind;
     * any non-empty value gives false, and getSoortFout must not return null.
     */
    public static boolean getOnBaseLicensed() throws Exception
    {
        RetrieveModuleAutorisatie retrieveModuleAutorisatie = RetrieveModuleAutorisatieFactory
                .getInstance(BillingConnectionHelper.getAS400Connection());
        retrieveModuleAutorisatie.setPakketModule("DSB");
        retrieveModuleAutorisatie.invoke();
        return retrieveModuleAutorisatie.getSoortFout().equalsIgnoreCase("");
    }

    /**
     * Accepts a HistorieFactuurkop or a Factuur: historical invoices use their own administration
     * number, current ones the session administration. The debtor number is trimmed and the
     * invoice number is parsed into a BigDecimal, which throws NumberFormatException for
     * non-numeric text. Any other object leaves administration, relation and invoice number null,
     * yet the call still runs with application "FMS".
     */
    public static String getOnBaseURL(Object factuurObject, String soortURL) throws Exception
    {
        RetrieveDossierUrl api = RetrieveDossierUrlFactory
                .getInstance(BillingConnectionHelper.getAS400Connection());
        BigDecimal factuurnr = null;
        String administratie = null;
        String relatie = null;

        if (factuurObject instanceof HistorieFactuurkop)
        {
            HistorieFactuurkop historischeFactuur = (HistorieFactuurkop) factuurObject;
            administratie = historischeFactuur.getAdmAdministratieNummer();
            relatie = historischeFactuur.getHstFDebiteurnummer().trim();
            factuurnr = new BigDecimal(historischeFactuur.getHstFNummer());
        }
        else if (factuurObject instanceof Factuur)
        {
            Factuur factuur = (Factuur) factuurObject;
            administratie = BillingConnectionHelper.getFAKSessionBean().getAdministratieCode();
            relatie = factuur.getFktDebiteurnummer().trim();
            factuurnr = new BigDecimal(factuur.getFktFaktuurnummer());
        }

        api.setApplicatie("FMS");
        api.setAdministratie(administratie);
        api.setFaktuurnummerOnbase(factuurnr);
        api.setRelatie(relatie);
        api.setSoortUrl(soortURL);

        api.invoke();

        return api.getOnbaseUrl();
    }

    public static ToerekeningBean getFactuurKortingRegel(Factuur factuur, String administratie,
            String boekjaar) throws Exception
    {
        ToerekeningBean bean = new ToerekeningBean(factuur);

        return bean;
    }

    public static ToerekeningBean getFactuurKortingRegel(HistorieFactuurkop historischeFactuur,
            String administratie, String boekjaar) throws Exception
    {
        ToerekeningBean bean = new ToerekeningBean(historischeFactuur);

        return bean;
    }

    public static ToerekeningBean getBTWToerekening(Factuur factuur, BillingConnection as400,
            String administratie, String boekjaar, BTWGegevens btwRegel) throws Exception
    {
        ToerekeningBean bean = new ToerekeningBean(factuur, btwRegel);

        return bean;
    }

    public static ToerekeningBean getBTWToerekening(HistorieFactuurkop historischeFactuur,
            BillingConnection as400, String administratie, String boekjaar,
            HistorieBTW btwRegel) throws Exception
    {
        ToerekeningBean bean = new ToerekeningBean(historischeFactuur, btwRegel);

        return bean;
    }

    public static String getRelatieIBAN(BillingConnection as400Connection, String administratieCode,
            String stamcode, String relatienummer)
    {
        return "";
    }
}
