/*
 * Wraps calls to host programs on an IBM i (AS400) system for invoicing. It covers saving,
 * checking, closing, deleting and processing invoices, logging in and out of FAK and FMS, reading
 * and writing relation and e-invoicing data, license checks, and lookups of bank, currency and
 * dossier data. Nearly every method builds a fresh adapter, usually on the connection from
 * BillingConnectionHelper, fills its inputs from a bean, the session or its parameters, and
 * invokes it. It then copies outputs back or turns a return code into a UserMessageException. The
 * FAK session bean held by BillingConnectionHelper is the shared state: it supplies administration
 * code, data environment, user group and fiscal year, has its stamcode refreshed after the FMS
 * logins and most FAK logins, and caches module license results. Relation lookups funnel through
 * getRelatiegegevens and completeDcGegevens, and per-invoice processing falls back on
 * ophalenFactuurnummer when no final number comes back.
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
import nl.braravel.fak.api.as400.adapter.ApvoxfrAdapter;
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
import nl.quarara.fms.common.api.as400.adapter.EkgjxfrAdapter;
import nl.quarara.fms.common.api.as400.adapter.FmsoainitAdapter;
import nl.quarara.fms.common.apihelpers.AccountHelper;
import nl.quarara.fms.common.helpers.ConfirmHelper;
import nl.quarara.jeelog.Log;

/**
 * Class to do all the api calls
 */
public class ApiHelper {

    /**
     * Session attribute key under which checkAndPromptLicence stores the license warning text.
     * Each check first resets it to null, so it only ever holds the warning of the latest check.
     */
    public static final String EXPIRE_WARNING = "EXPIRE_WARNING";

    /**
     * Save the given factuur
     *
     * @param factuur
     * @return
     * @throws Exception
     */
    public static Factuur opslaanFactuur(FactuurDataBean factuur) throws Exception {
        // A new adapter is built for every call; MethodInvoker copies the bean's values onto it
        // before the save is invoked.
        FausxfrAdapter api = new FausxfrAdapter(BillingConnectionHelper.getAS400Connection());
        MethodInvoker.setBeanOnAdapter(factuur, api);
        api.invoke();
        // The result is reloaded by the concept number of the input bean, so the caller gets the
        // invoice as the database now holds it, not the bean it passed in.
        return FactuurManagerFactory.getInstance().findByPrimaryKey(factuur.getFktConceptNummer());
    }

    /**
     * Updateer de factuur.
     *
     * @param factuurInDB
     * @param factuurInput
     * @throws Exception
     */
    public static void updateFactuur(Factuur factuurInDB, FactuurDataBean factuurInput) throws Exception {
        // Copies all values of factuurInput onto a fresh update adapter and invokes it; nothing is
        // read back, so neither argument is changed by this method.
        FautxfrAdapter fautxfr = new FautxfrAdapter(BillingConnectionHelper.getAS400Connection());
        MethodInvoker.setBeanOnAdapter(factuurInput, fautxfr);
        fautxfr.invoke();
    }

    /**
     * Verwijderen van een factuur
     *
     * @param conceptnummer
     * @throws Exception
     */
    public static String verwijderFactuur(String conceptnummer) throws Exception {
        // Delegates with an empty deletion kind, so both overloads reach the same adapter and hand
        // back its return code.
        return verwijderFactuur(conceptnummer, "");
    }

    /**
     * Verwijderen van een factuur
     *
     * @param conceptnummer
     * @throws Exception
     */
    public static String verwijderFactuur(String conceptnummer, String soortVerwijdering) throws Exception {
        // The adapter's return code is returned rather than checked here, so the caller decides
        // what a non-empty code means.
        FauqxfrAdapter fauqAdapter = new FauqxfrAdapter(BillingConnectionHelper.getAS400Connection());
        fauqAdapter.setFktConceptNummer(conceptnummer);
        fauqAdapter.setSoortVerwijdering(soortVerwijdering);
        fauqAdapter.invoke();
        return fauqAdapter.getReturnCode();
    }

    /**
     * Verwijderen van historische factuur
     *
     * @param factuurnummer
     * @throws Exception
     */
    public static String verwijderHistorischeFactuur(String factuurnummer) throws Exception {
        FavlxfrAdapter adapter = new FavlxfrAdapter(BillingConnectionHelper.getAS400Connection());
        // Unlike the concept deletion, this one also sends the administration, read from the FAK
        // session bean, so a session bean must exist or this line throws a NullPointerException.
        adapter.setAdmAdministratieNummer(BillingConnectionHelper.getFAKSessionBean().getAdministratieCode());
        adapter.setHstFNummer(factuurnummer);
        adapter.invoke();
        return adapter.getReturnCode();
    }

    /**
     * Maken van verslagboekingen op de facturen.
     *
     * @param facturen
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    public static void maakVerslagBoekingen(ArrayList facturen) throws Exception {
        // An empty list invokes nothing. Each invoice gets its own adapter, so a flag set for one
        // invoice is never carried into the next call.
        for (int i = 0; i < facturen.size(); i++) {
            // The list is raw, so each element is cast to Factuur; any other element type throws
            // ClassCastException before its adapter is invoked.
            Factuur factuur = (Factuur) facturen.get(i);
            FaunxfrAdapter faunxfr = new FaunxfrAdapter(BillingConnectionHelper.getAS400Connection());
            faunxfr.setWP0001(factuur.getFktConceptNummer());
            // Only the first invoice of the list gets WP0003 set to "E". With three invoices, the
            // second and third are sent with WP0003 left at whatever the fresh adapter holds.
            if (i == 0) {
                faunxfr.setWP0003("E");
            }
            faunxfr.invoke();
        }
    }

    public static void maakVerslagBoekingen(BillingConnection connection, HistorieFactuurkop historischeFactuur) throws Exception {
        // For one historical invoice, WP0001 gets the final invoice number rather than a concept
        // number, and WP0003 is always "E". The call runs on the connection the caller passes in.
        FaunxfrAdapter faunxfr = new FaunxfrAdapter(connection);
        faunxfr.setWP0001(historischeFactuur.getHstFNummer());
        faunxfr.setWP0003("E");
        faunxfr.invoke();
    }

    /**
     * Controleer de ingevulde gegevens voor een factuur.
     *
     * @param factuurDataBean
     * @throws Exception
     */
    public static String controleerFactuur(FactuurDataBean factuurDataBean) throws Exception {
        // Copies the whole bean onto the check adapter, then overrides the origin field before
        // invoking.
        FkznxfrAdapter fkznxfr = new FkznxfrAdapter(BillingConnectionHelper.getAS400Connection());
        MethodInvoker.setBeanOnAdapter(factuurDataBean, fkznxfr);
        // Set after the bean copy, so "BIL" wins over any value MethodInvoker placed in this
        // field.
        fkznxfr.setFktHerkomst("BIL");
        fkznxfr.invoke();

        // De gegevens die als FmsOut/InOut afkomstig zijn vanuit
        // fkznxfr.api() overschrijven we in de factuurDataBean bean.
        factuurDataBean.setFktDebiteurnummer((fkznxfr.getFktDebiteurnummer()));
        factuurDataBean.setFktReferentieOmschr(fkznxfr.getFktReferentieOmschr());
        factuurDataBean.setStandaardSluittxtCode(fkznxfr.getStandaardSluittxtCode());
        factuurDataBean.setFktPreNotificatie(fkznxfr.getFktPreNotificatie());
        // The error code is returned, not thrown. The four fields above are overwritten on the
        // caller's bean even when this code reports an error.
        return fkznxfr.getFktFoutcode();
    }

    /**
     * Afsluiten en updaten van een factuur(header)
     *
     * @param factuur
     * @return
     * @throws PcmlException
     * @throws Exception
     */
    public static Factuur afsluitenEnUpdatenFactuur(Factuur factuur) throws PcmlException, Exception {

        // Only invoices with at least one line that is not a text line go to the closing adapter.
        // Text-only invoices skip the host call and get all three totals set to zero in the else
        // branch.
        if (FactuurHelper.bevatFactuurregelsDieGeenTekstregelsZijn(factuur)) {

            FatzxfrAdapter api = new FatzxfrAdapter(BillingConnectionHelper.getAS400Connection());
            api.setFktConceptNummer(factuur.getFktConceptNummer());
            // The handler is an anonymous class that reads the adapter's amounts from inside its
            // body. That is why it is built after the adapter and passed to invoke.
            ReturnCodeHandler returncodeHandler = new ReturnCodeHandler() {
                @Override
                public boolean handle(String returnCode) throws Exception {
                    // Only FKS0195 becomes an error here. A null, blank or any other return code
                    // makes the handler return false.
                    if (returnCode != null && returnCode.trim().length() > 0) {
                        if ("FKS0195".equals(returnCode)) {
                            // The translated FKS0195 text must contain both {0} and {1}. Each is
                            // found with indexOf and its three characters are replaced by a
                            // formatted amount in parentheses. If a placeholder is absent, indexOf
                            // gives -1 and StringBuffer.replace throws
                            // StringIndexOutOfBoundsException.
                            StringBuffer msg = new StringBuffer(ESPTranslationContext.getTranslationHelper().translate("FKS0195"));
                            // {0} receives the invoice total and {1} the financial mutation
                            // amount. For example, "... {0} ... {1}" becomes "... (total) ...
                            // (mutation)" with both amounts formatted by Formathelper.
                            msg.replace(msg.indexOf("{0}"), msg.indexOf("{0}") + 3, "(" + Formathelper.getFormattedAmount(api.getFktTotaalFaktuurBedrag()) + ")");
                            msg.replace(msg.indexOf("{1}"), msg.indexOf("{1}") + 3, "(" + Formathelper.getFormattedAmount(api.getFktFinMutBedrag()) + ")");
                            throw new UserMessageException(msg.toString());
                        }
                    }
                    return false;
                }
            };
            api.invoke(returncodeHandler);

            // The three totals returned by the adapter are converted with longValue and written
            // onto the same Factuur object, which is also the return value.
            factuur.setFktTotaalFaktuurBedrag(Long.valueOf(api.getFktTotaalFaktuurBedrag().longValue()));
            factuur.setFktGoederenBedrag(Long.valueOf(api.getFktGoederenBedrag().longValue()));
            factuur.setFktFinMutBedrag(Long.valueOf(api.getFktFinMutBedrag().longValue()));

        } else {
            factuur.setFktTotaalFaktuurBedrag(0L);
            factuur.setFktGoederenBedrag(0L);
            factuur.setFktFinMutBedrag(0L);
        }

        return factuur;

    }

    /**
     * Deze method controleert een factuurregel en past het BerekendBedrag aan op basis van Korting en Prorata.
     * Een eventueel BTW-bedrag wordt aangepast en ingevuld.
     *
     * @throws PcmlException
     * @throws Exception
     */
    public static void controleerFactuurregelenSetBerekendBedrag(FactuurregelDataBean factuurregelDataBean) throws PcmlException, Exception {
        // Line check with control flag "A", set after the bean copy so it overrides whatever the
        // copy put there.
        FkifxfrAdapter fkifxfrAdapter = new FkifxfrAdapter(BillingConnectionHelper.getAS400Connection());
        MethodInvoker.setBeanOnAdapter(factuurregelDataBean, fkifxfrAdapter);
        fkifxfrAdapter.setControle("A");
        fkifxfrAdapter.invoke();
        // The computed amount, BTW amount and BTW percentage come back from the adapter and are
        // written onto the caller's bean in place; nothing is returned.
        factuurregelDataBean.setFktRBerekendBedrag(Long.valueOf(fkifxfrAdapter.getFktRBerekendBedrag().longValue()));
        factuurregelDataBean.setFktRBtwBedrag(Long.valueOf(fkifxfrAdapter.getFktRBtwBedrag().longValue()));
        factuurregelDataBean.setFktRBTWPercentage(fkifxfrAdapter.getFktRBTWPercentage());
    }

    /**
     * Start de verwerking van facturen in FAK.
     *
     * @throws Exception
     * @param: datum van factuur
     * @param: boekjaar
     * @param: periode
     */
    public static void startVerwerking(String datum, String boekjaar, String periode) throws Exception {
        // Uses getOrCreateFAKSessionBean rather than getFAKSessionBean, so a session bean is there
        // to read. User, data environment, administration, user group and version all come from
        // it.
        BillingSessionBean billingSessionBean = BillingConnectionHelper.getOrCreateFAKSessionBean();
        Fakc695intAdapter fakc695intAdapter = new Fakc695intAdapter(BillingConnectionHelper.getAS400Connection());
        // The date is converted to the database format before sending. The fiscal year fills both
        // BKJR and FAKBJ, and the data environment fills both FMSVG and FAKVG.
        fakc695intAdapter.setFKTDF(Formathelper.getDateDBFormatted(datum));
        fakc695intAdapter.setBKJR(boekjaar);
        fakc695intAdapter.setPER(periode);
        fakc695intAdapter.setGBR(billingSessionBean.getGebruikersCode());
        // FKTZ "J", CONRN "N" and CF15 "J" are fixed values sent on every run started from this
        // method.
        fakc695intAdapter.setFKTZ("J");
        fakc695intAdapter.setCONRN("N");
        fakc695intAdapter.setFMSVG(billingSessionBean.getDataOmgeving());
        fakc695intAdapter.setFMSADM(billingSessionBean.getAdministratieCode());
        fakc695intAdapter.setFAKVG(billingSessionBean.getDataOmgeving());
        fakc695intAdapter.setFAKGG(billingSessionBean.getGebruiksgroepCode());
        fakc695intAdapter.setFAKBJ(boekjaar);
        fakc695intAdapter.setRELEASE(billingSessionBean.getFAKVersion());
        fakc695intAdapter.setCF15("J");

        // Started with execute rather than invoke. No output or return code is read back
        // afterwards.
        fakc695intAdapter.execute();

    }

    public static void controleerGebrID(String gebrId) throws PcmlException, Exception {

    }

    /**
     * Controleer een standaard factuurregel op geldigheid.
     *
     * @param factuurregelDataBean StandaardFactuurregelDataBean
     * @throws Exception
     */
    public static void controleerStandaardFactuurregel(StandaardFactuurregelDataBean factuurregelDataBean) throws Exception {
        // Uses the same line adapter as controleerFactuurregelenSetBerekendBedrag, but sets no
        // control flag and reads nothing back, so the bean is not changed here.
        FkifxfrAdapter factuurregelValidatorAdapter = new FkifxfrAdapter(BillingConnectionHelper.getAS400Connection());
        MethodInvoker.setBeanOnAdapter(factuurregelDataBean, factuurregelValidatorAdapter);
        factuurregelValidatorAdapter.invoke();
    }

    /**
     * Aanloggen in FMS
     *
     * @throws Exception
     */
    public static void loginAdministratie(String administratie) throws Exception {

        Log.debug("Trying to login to FMS");

        // The FMS service area comes from the session bean and the administration from the
        // parameter; option "*AANLOG" selects login. logoutAdministratie makes the same call with
        // "*AFLOG".
        FmsoainitAdapter fmsLoginApi = new FmsoainitAdapter(BillingConnectionHelper.getAS400Connection());
        fmsLoginApi.setVerzorgingsgebiedCode(BillingConnectionHelper.getFAKSessionBean().getVerzorgingsgebiedFMS());
        fmsLoginApi.setAdministratie(administratie);
        fmsLoginApi.setOptie("*AANLOG");
        fmsLoginApi.invoke();

        BillingConnectionHelper.getFAKSessionBean().setStamcodeInrichting(); // We hebben een aanloggen in FMS gedaan, dus de stamcode is weer veranderd.

        Log.debug("Login FMS successful!");

    }

    /**
     * Uitloggen uit FMS
     *
     * @throws Exception
     */
    public static void logoutAdministratie(String administratie) throws Exception {

        Log.debug("Trying to logout of FMS");

        // Mirror of loginAdministratie with option "*AFLOG"; a session bean must exist, since both
        // the service area and the stamcode refresh use it.
        FmsoainitAdapter fmsLoginApi = new FmsoainitAdapter(BillingConnectionHelper.getAS400Connection());
        fmsLoginApi.setVerzorgingsgebiedCode(BillingConnectionHelper.getFAKSessionBean().getVerzorgingsgebiedFMS());
        fmsLoginApi.setAdministratie(administratie);
        fmsLoginApi.setOptie("*AFLOG");
        fmsLoginApi.invoke();

        BillingConnectionHelper.getFAKSessionBean().setStamcodeInrichting(); // We hebben een uitloggen in FMS gedaan, dus de stamcode is weer veranderd.

        Log.debug("Logout FMS successful!");

    }

    /**
     * Inloggen in FAK
     *
     * @param sessionBean
     * @param optie
     * @throws Exception
     */
    public static void loginFAK(AS400 as400, FAKSessionBean sessionBean, String optie) throws Exception {
        // Defaults to refreshing the stamcode after the login.
        loginFAK(as400, sessionBean, optie, true);
    }

    /**
     * Inloggen in FAK
     *
     * @param sessionBean
     * @param optie
     * @param setStamcodeInrichting
     * @throws Exception
     */
    public static void loginFAK(AS400 as400, FAKSessionBean sessionBean, String optie, boolean setStamcodeInrichting) throws Exception {
        // Reads data environment, user group and group fiscal year from the session bean and
        // delegates. The stamcode is refreshed only after a login that did not throw, and only
        // when the flag is true.
        loginFAK(as400, sessionBean.getDataOmgeving(), sessionBean.getGebruiksgroepCode(), sessionBean.getGebruiksgroepBoekjaar(), optie);
        if (setStamcodeInrichting) {
            sessionBean.setStamcodeInrichting();
        }
    }

    /**
     * Inloggen in FAK
     *
     * @param as400
     * @param verzorgingsgebied
     * @param gebruiksgroep
     * @param boekjaar
     * @param optie
     * @throws Exception
     */
    public static void loginFAK(AS400 as400, String verzorgingsgebied, String gebruiksgroep, String boekjaar, String optie) throws Exception {

        Log.debug("Trying to login to FAK");

        // Runs on the AS400 object given by the caller rather than the helper's connection. The
        // user group goes into the member field.
        FakoainitbAdapter api = new FakoainitbAdapter(as400);
        api.setVerzorgingsgebied(verzorgingsgebied);
        api.setMember(gebruiksgroep);
        api.setBoekjaar(boekjaar);
        api.setOptie(optie);

        // Any non-blank return code aborts the login with a UserMessageException: the translated
        // failure text followed by the code in parentheses. For example, code ABC1234 gives
        // "<text> (ABC1234)". A null or blank code makes the handler return false.
        ReturnCodeHandler returncodeHandler = new ReturnCodeHandler() {
            @Override
            public boolean handle(String returnCode) throws Exception {
                if (returnCode != null && returnCode.trim().length() > 0) {
                    String msg;
                    msg = ESPTranslationContext.getTranslationHelper().translate("msg-aanloggen-in-FMS-niet-gelukt");
                    msg = msg + " (" + returnCode + ")";
                    throw new UserMessageException(msg);
                }
                return false;
            }

        };
        api.invoke(returncodeHandler);

        Log.debug("Login successful!");

    }

    /**
     * Uitloggen uit FAK
     *
     * @throws Exception
     */
    public static void logoutFAK() throws Exception {

        // The adapter is created before the guard, so it is built even when no logout follows.
        FAKSessionBean sessionBean = BillingConnectionHelper.getFAKSessionBean();
        FakoainiteAdapter adapter = new FakoainiteAdapter(BillingConnectionHelper.getAS400Connection());

        // Logs out only when a session bean exists and data environment, user group and group
        // fiscal year are all non-null and non-blank after trimming. Otherwise the method does
        // nothing further.
        if (sessionBean != null && sessionBean.getDataOmgeving() != null && sessionBean.getDataOmgeving().trim().length() > 0 && sessionBean.getGebruiksgroepCode() != null && sessionBean.getGebruiksgroepCode().trim().length() > 0 && sessionBean.getGebruiksgroepBoekjaar() != null && sessionBean.getGebruiksgroepBoekjaar().trim().length() > 0) {

            Log.debug("Trying to logout from FAK...");

            adapter.setOPTIE("*AFLOG");
            adapter.logout(sessionBean.getDataOmgeving(), sessionBean.getGebruiksgroepCode(), sessionBean.getGebruiksgroepBoekjaar());

            Log.debug("Logout successful!");

        }

    }

    /**
     * Haal de Relatiegegevens op van het Factuuradres
     *
     * @param factuur
     * @return DCGegevensBean
     * @throws PcmlException
     * @throws Exception
     */
    public static DCGegevensBean getDCGegevens(HistorieFactuurkop factuur) throws PcmlException, Exception {
        // Same lookup on the helper's default connection.
        return getDCGegevens(BillingConnectionHelper.getAS400Connection(), factuur);
    }

    /**
     * Haal de Relatiegegevens op van het Factuuradres
     *
     * @param as400
     * @param factuur
     * @return DCGegevensBean
     * @throws PcmlException
     * @throws Exception
     */
    public static DCGegevensBean getDCGegevens(BillingConnection as400, HistorieFactuurkop factuur) throws PcmlException, Exception {

        // The historical variant takes the administration number from the invoice itself, not from
        // the session. A relation that is not found makes getRelatiegegevens return null, which is
        // refused with FKS0003.
        Ekh1xfrAdapter api = getRelatiegegevens(as400, factuur.getAdmAdministratieNummer(), factuur.getHstFStamkode(), factuur.getHstFDebiteurnummer());
        if (api == null) {
            throw new UserMessageException("FKS0003");
        }

        // This constructor takes no WP0002 value. completeDcGegevens then fills the remaining
        // address, contact and e-invoicing fields from the same adapter.
        DCGegevensBean dcGegevens = new DCGegevensBean(factuur, api.getP1DMNA(), api.getP1DNNA(), api.getP1DONA(), api.getP1HKCD(), api.getP1DQNA());

        return completeDcGegevens(api, dcGegevens);

    }

    /**
     * Haal de Relatiegegevens op van het Factuuradres
     *
     * @param factuur
     * @return DCGegevensBean
     * @throws PcmlException
     * @throws Exception
     */
    public static DCGegevensBean getDCGegevens(Factuur factuur) throws PcmlException, Exception {

        // The concept-invoice variant takes the administration from the session bean and the
        // stamcode and debtor number from the invoice. A missing relation is refused with FKS0003.
        Ekh1xfrAdapter api = getRelatiegegevens(BillingConnectionHelper.getAS400Connection(), BillingConnectionHelper.getFAKSessionBean().getAdministratieCode(), factuur.getFktStamkode(), factuur.getFktDebiteurnummer());
        if (api == null) {
            throw new UserMessageException("FKS0003");
        }

        // Passes WP0002 as an extra constructor argument. completeDcGegevens also falls back on
        // WP0002 when the country is still blank.
        DCGegevensBean dcGegevens = new DCGegevensBean(factuur, api.getP1DMNA(), api.getP1DNNA(), api.getP1DONA(), api.getP1HKCD(), api.getP1DQNA(), api.getWP0002());

        return completeDcGegevens(api, dcGegevens);

    }

    /**
     * Haal de Relatiegegevens op
     *
     * @param stamcode
     * @param relatienummer
     * @return DCGegevensBean
     * @throws PcmlException
     * @throws Exception
     */
    public static DCGegevensBean getDCGegevens(String stamcode, String relatienummer) throws PcmlException, Exception {

        // Unlike the other variants, a relation that is not found does not throw here: api is null
        // and the method returns null.
        Ekh1xfrAdapter api = getRelatiegegevens(BillingConnectionHelper.getAS400Connection(), BillingConnectionHelper.getFAKSessionBean().getAdministratieCode(), stamcode, relatienummer);

        DCGegevensBean dcGegevens = null;

        if (api != null) {

            // This constructor receives the stamcode and relation number as passed, plus WP0002
            // and WP0001 from the adapter.
            dcGegevens = new DCGegevensBean(stamcode, relatienummer, api.getP1DMNA(), api.getP1DNNA(), api.getP1DONA(), api.getP1HKCD(), api.getP1DQNA(), api.getWP0002(), api.getWP0001());

            return completeDcGegevens(api, dcGegevens);

        }

        return null;

    }

    public static DCGegevensBean getNAWGegevens(Factuur factuur, String typeGA, String typeVA) throws PcmlException, Exception {

        // Looks up the relation first, because its NAW number P1EUNB is the key for both address
        // lookups below. A missing relation is refused with FKS0003.
        Ekh1xfrAdapter api = getRelatiegegevens(BillingConnectionHelper.getAS400Connection(), BillingConnectionHelper.getFAKSessionBean().getAdministratieCode(), factuur.getFktStamkode(), factuur.getFktDebiteurnummer());
        if (api == null) {
            throw new UserMessageException("FKS0003");
        }

        BigDecimal nawNr = api.getP1EUNB();

        EkdlxfrAdapter apiGA = null;
        EkdlxfrAdapter apiVA = null;

        // A type that is null or blank skips that lookup. With typeGA "X" and typeVA "", only the
        // goods address is fetched and the delivery address lines stay empty strings.
        if (typeGA != null && typeGA.trim().length() > 0) {
            apiGA = getNAWgegevensType(BillingConnectionHelper.getAS400Connection(), typeGA, nawNr);
        }
        if (typeVA != null && typeVA.trim().length() > 0) {
            apiVA = getNAWgegevensType(BillingConnectionHelper.getAS400Connection(), typeVA, nawNr);
        }

        // The address bean built from the two lookups is then completed from the relation adapter
        // like the other variants.
        DCGegevensBean dcGegevens = OphalenVerzGoedAdres(nawNr, apiGA, apiVA);

        return completeDcGegevens(api, dcGegevens);

    }

    /**
     * Turns the delivery (VA) and goods (GA) address adapters into the five address lines plus a
     * postcode for each side of one DCGegevensBean.
     */
    private static DCGegevensBean OphalenVerzGoedAdres(BigDecimal nawNr, EkdlxfrAdapter apiGA, EkdlxfrAdapter apiVA) throws PcmlException {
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

        if (apiVA != null) {
            verzendAdresRegel1 = apiVA.getStraat();
            verzendAdresRegel2 = apiVA.getHuisnummer() + " " + apiVA.getToevoegingHuisnummer();
            verzendAdresRegel3 = apiVA.getPostkode() + " " + apiVA.getWoonplaats();
            verzendAdresRegel4 = apiVA.getLand();
            verzendAdresRegel5 = " ";
            String postcode = apiVA.getPostkode();
            postcode = postcode.replaceAll("\\s", "");
            verzendPostcode = postcode;
        }

        if (apiGA != null) {
            goederenAdresRegel1 = apiGA.getStraat();
            goederenAdresRegel2 = apiGA.getHuisnummer() + " " + apiGA.getToevoegingHuisnummer();
            goederenAdresRegel3 = apiGA.getPostkode() + " " + apiGA.getWoonplaats();
            goederenAdresRegel4 = apiGA.getLand();
            goederenAdresRegel5 = " ";
            String postcode = apiGA.getPostkode();
            postcode = postcode.replaceAll("\\s", "");
            goederenPostcode = postcode;
        }

        // With neither adapter, null is returned. With only one, the other side's fields stay
        // empty strings.
        if (apiVA == null && apiGA == null) {
            return null;
        }

        DCGegevensBean nawGeg = new DCGegevensBean(verzendAdresRegel1, verzendAdresRegel2, verzendAdresRegel3, verzendAdresRegel4, verzendAdresRegel5, verzendPostcode, goederenAdresRegel1, goederenAdresRegel2, goederenAdresRegel3, goederenAdresRegel4, goederenAdresRegel5, goederenPostcode);

        return nawGeg;
    }

    /**
     * Bepaal de benodigde relatiegegevens uit FMS
     *
     * @param connection
     * @param historischeFactuur
     * @return DCGegevensBean
     * @throws PcmlException
     * @throws Exception
     */
    public static DCGegevensBean getDCGegevensEfacturatie(BillingConnection connection, HistorieFactuurkop historischeFactuur) throws PcmlException, Exception {

        // A null connection falls back to the helper's connection for the adapter. "*RTV" in
        // WP0002 selects reading, as opposed to "*CHG" in the write methods.
        EkgjxfrAdapter api = new EkgjxfrAdapter(connection != null ? connection : BillingConnectionHelper.getAS400Connection());
        api.setWP0002("*RTV");
        api.setAdministratie(historischeFactuur.getAdmAdministratieNummer());
        api.setRelStamkode(historischeFactuur.getHstFStamkode());
        // The relation number is built by AlignDimensionsHelper from the invoice's stamcode and
        // debtor number, using the connection exactly as passed.
        api.setRelatie(AlignDimensionsHelper.opmakenDimensie(connection, historischeFactuur.getHstFStamkode(), historischeFactuur.getHstFDebiteurnummer()));
        api.execute();

        // The bean is filled only from the adapter's outputs: stamcode, relation, route code,
        // e-mail, e-invoicing method, sending code, EORI number, P1LMTM and P1LKTM, with true as
        // the last argument.
        DCGegevensBean dcGegevens = new DCGegevensBean(api.getRelStamkode(), api.getRelatie(), api.getRelRoutecodeFAKFMS(), api.getRelEmailadres(), api.getRelEFacturatie(), api.getRelCodeVerzendenEFac(), api.getRelEORINummer(), api.getP1LMTM(), api.getP1LKTM(), true);

        return dcGegevens;

    }

    /**
     * Bepaal de benodigde relatiegegevens uit FMS
     *
     * @param administratie
     * @param factuur
     * @return DCGegevensBean
     * @throws PcmlException
     * @throws Exception
     */
    public static DCGegevensBean getDCGegevensEfacturatie(String administratie, Factuur factuur) throws PcmlException, Exception {

        // Same read as the historical variant, but the administration comes from the parameter,
        // the stamcode and debtor number from the concept invoice, and the call always uses the
        // helper's connection.
        EkgjxfrAdapter api = new EkgjxfrAdapter(BillingConnectionHelper.getAS400Connection());
        api.setWP0002("*RTV");
        api.setAdministratie(administratie);
        api.setRelStamkode(factuur.getFktStamkode());
        api.setRelatie(AlignDimensionsHelper.opmakenDimensie(BillingConnectionHelper.getAS400Connection(), factuur.getFktStamkode(), factuur.getFktDebiteurnummer()));
        api.execute();

        DCGegevensBean dcGegevens = new DCGegevensBean(api.getRelStamkode(), api.getRelatie(), api.getRelRoutecodeFAKFMS(), api.getRelEmailadres(), api.getRelEFacturatie(), api.getRelCodeVerzendenEFac(), api.getRelEORINummer(), api.getP1LMTM(), api.getP1LKTM(), true);

        return dcGegevens;

    }

    /**
     * Sla de e-facturatiegegevens van een relatie op in FMS
     *
     * @param administratie
     * @param dcGegevens
     * @return DCGegevensBean
     * @throws PcmlException
     * @throws Exception
     */
    public static DCGegevensBean setDCGegevensEfacturatie(String administratie, DCGegevensBean dcGegevens) throws PcmlException, Exception {

        // Write counterpart of the read variants: "*CHG" in WP0002 tells the adapter to store the
        // values set below.
        EkgjxfrAdapter api = new EkgjxfrAdapter(BillingConnectionHelper.getAS400Connection());
        api.setWP0002("*CHG");
        api.setAdministratie(administratie);
        api.setRelStamkode(dcGegevens.getStamcode());

        api.setRelatie(AlignDimensionsHelper.opmakenDimensie(BillingConnectionHelper.getAS400Connection(), dcGegevens.getStamcode(), dcGegevens.getRelatienummer()));
        // A method of "D" is sent as an empty string, while any other value is sent unchanged; "D"
        // becomes "" and "E" stays "E". The sending code is mapped through
        // PackageSpecficHelper.getCodeVerzendenVoorAPI, the reverse of getCodeVerzenden used when
        // reading.
        api.setRelEFacturatie("D".equals(dcGegevens.getMethodeVersturen()) ? "" : dcGegevens.getMethodeVersturen());
        api.setRelCodeVerzendenEFac(PackageSpecficHelper.getCodeVerzendenVoorAPI(dcGegevens.getCodeVerzenden()));
        api.setRelEmailadres(dcGegevens.getEmailAdres());
        api.setRelRoutecodeFAKFMS(dcGegevens.getAccRouteCode());
        // The PEPPOL ID goes into P1LMTM and the OIN number into P1LKTM, the same fields the read
        // variants pass to the bean.
        api.setP1LMTM(dcGegevens.getPeppolID());
        api.setP1LKTM(dcGegevens.getOinNummer());
        api.setRelEORINummer(dcGegevens.getEoriNummer());
        api.setRelFacturenFAKMailen(dcGegevens.getFactuurAfdrukken());

        api.invoke();

        // Returns the same bean it received; no adapter output is read back.
        return dcGegevens;

    }

    /**
     * Bepaal de benodigde relatiegegevens uit FMS
     *
     * @param administratie
     * @param stamcode
     * @param relatienummer
     * @return DCGegevensBean
     * @throws PcmlException
     * @throws Exception
     */
    public static DCGegevensBean getDCGegevensEfacturatie(String administratie, String stamcode, String relatienummer) throws PcmlException, Exception {

        // Read variant keyed by an explicit stamcode and relation number instead of an invoice,
        // with the administration from the parameter.
        EkgjxfrAdapter api = new EkgjxfrAdapter(BillingConnectionHelper.getAS400Connection());
        api.setWP0002("*RTV");
        api.setAdministratie(administratie);
        api.setRelStamkode(stamcode);
        api.setRelatie(AlignDimensionsHelper.opmakenDimensie(BillingConnectionHelper.getAS400Connection(), stamcode, relatienummer));
        api.execute();

        DCGegevensBean dcGegevens = new DCGegevensBean(api.getRelStamkode(), api.getRelatie(), api.getRelRoutecodeFAKFMS(), api.getRelEmailadres(), api.getRelEFacturatie(), api.getRelCodeVerzendenEFac(), api.getRelEORINummer(), api.getP1LMTM(), api.getP1LKTM(), true);

        return dcGegevens;

    }

    /**
     * Sla de e-facturatiegegevens van een relatie op in FMS
     *
     * @param administratie
     * @param dcGegevens
     * @return DCGegevensBean
     * @throws PcmlException
     * @throws Exception
     */
    public static DCGegevensBean setDCGegevensEfacturatieOld(String administratie, DCGegevensBean dcGegevens) throws PcmlException, Exception {

        // Writes through a different adapter. Only method, sending code, e-mail and route code are
        // sent, with the same "D" to empty mapping; PEPPOL ID, OIN, EORI and the print setting are
        // not sent by this variant.
        EkggxfrAdapter api = new EkggxfrAdapter(BillingConnectionHelper.getAS400Connection());
        api.setWP0002("*CHG");
        api.set_$AdministratieSTR(administratie);
        api.set_$RelStamkode(dcGegevens.getStamcode());

        api.set_$Relatie1(AlignDimensionsHelper.opmakenDimensie(BillingConnectionHelper.getAS400Connection(), dcGegevens.getStamcode(), dcGegevens.getRelatienummer()));
        api.setP2URTS("D".equals(dcGegevens.getMethodeVersturen()) ? "" : dcGegevens.getMethodeVersturen());
        api.setP2HTTT(PackageSpecficHelper.getCodeVerzendenVoorAPI(dcGegevens.getCodeVerzenden()));
        api.setP2U4TK(dcGegevens.getEmailAdres());
        api.setP1QJCI(dcGegevens.getAccRouteCode());

        api.invoke();

        return dcGegevens;

    }

    /**
     * Geeft de korting ongewijzigd terug.
     *
     * @param factuurKortingRegel
     * @param helper
     * @throws Exception
     */
    public static ToerekeningBean completeRelatieKorting(ToerekeningBean factuurKortingRegel, String helper) throws Exception {

        FAKSessionBean fakSessionBean = BillingConnectionHelper.getFAKSessionBean();

        if (fakSessionBean != null && fakSessionBean.getGebruiksgroepCode() != null && fakSessionBean.getGebruiksgroepCode().trim().length() > 0) {
        }

        // Returns the same object it received, without changes.
        return factuurKortingRegel;
    }

    /**
     * Methode vult alle velden uit de bean voor de gebruiker.
     *
     * @param api
     * @param dcGegevens
     * @return DCGegevensBean
     * @throws PcmlException
     */
    private static DCGegevensBean completeDcGegevens(Ekh1xfrAdapter api, DCGegevensBean dcGegevens) throws PcmlException {

        // Each address field is taken from the relation adapter only when the bean's value is
        // blank after trimming, so values already set by the constructor win. The getters must not
        // return null, since trim is called on them.
        if (dcGegevens.getStraat().trim().length() == 0) {
            dcGegevens.setStraat(api.getP1DPNA());
        }
        if (dcGegevens.getHuisnummer().trim().length() == 0) {
            // The house number is converted with toString, so a zero number arrives as "0", which
            // the naam3 step below leaves out.
            dcGegevens.setHuisnummer(api.getP1EONB().toString());
        }
        if (dcGegevens.getHuisnummerToevoeging().trim().length() == 0) {
            dcGegevens.setHuisnummerToevoeging(api.getP1BQTX());
        }
        if (dcGegevens.getPostcode().trim().length() == 0) {
            dcGegevens.setPostcode(api.getP1HKCD());
        }
        if (dcGegevens.getWoonplaats().trim().length() == 0) {
            dcGegevens.setWoonplaats(api.getP1DQNA());
        }
        if (dcGegevens.getLand().trim().length() == 0) {
            dcGegevens.setLand(api.getWP0002());
        }

        // Street, number and addition are joined into naam3. Street "Main " with number "12" and
        // addition "B" gives "Main 12 B". Number "0" gives "Main B". Only the exact string "0" is
        // skipped.
        StringBuilder naam3 = new StringBuilder();
        naam3.append(dcGegevens.getStraat().trim() + " ");
        if (!dcGegevens.getHuisnummer().equals("0")) {
            naam3.append(dcGegevens.getHuisnummer().trim() + " ");
        }
        naam3.append(dcGegevens.getHuisnummerToevoeging().trim());
        dcGegevens.setNaam3(naam3.toString());

        // The remaining contact, tax and registration fields are always overwritten from the
        // adapter, even when the bean already had values.
        dcGegevens.setLandISO(api.getWP0001());
        dcGegevens.setTelefoon(api.getP1BRTX());
        dcGegevens.setFax(api.getP1BTTX());
        dcGegevens.setWebsite(api.getP1LWTK());
        dcGegevens.setBtwNummer(api.getP1JSNA());
        dcGegevens.setEmailadres(api.getP1U4TK());
        dcGegevens.setTaal(api.getP1DQCD());
        // The BSN is set only when P1TZNO is greater than zero; a zero leaves the bean's value as
        // it was.
        if (api.getP1TZNO().intValue() > 0) {
            dcGegevens.setBSNnummer(api.getP1TZNO().toString());
        }
        dcGegevens.setKvKnummer(api.getP1LVTK());

        String methodeVersturen = api.getP1URTS();
        // A blank method is stored as "", so "   " becomes "" and "E" stays "E".
        dcGegevens.setMethodeVersturen(methodeVersturen.trim().length() == 0 ? "" : methodeVersturen);
        dcGegevens.setCodeVerzenden(PackageSpecficHelper.getCodeVerzenden(api));
        dcGegevens.setKrediettermijn(String.valueOf(api.getP1KENB()));
        // Stores "J" when ConfirmHelper accepts P1HVTT and "N" otherwise. setDCGegevensEfacturatie
        // sends this value back as RelFacturenFAKMailen.
        dcGegevens.setFactuurAfdrukken((ConfirmHelper.isConfirm(api.getP1HVTT())) ? "J" : "N");
        dcGegevens.setAutomatischeIncasso(api.getP1ISST());
        dcGegevens.setNawNummer(api.getP1EUNB());

        return dcGegevens;

    }

    /**
     * Haal de relatiegegevens op.
     *
     * @param connection
     * @param administratie
     * @param stamcode
     * @param relatienummer
     * @return Ekh1xfrAdapter, of null als de relatie niet gevonden is
     * @throws PcmlException
     * @throws Exception
     */
    private static Ekh1xfrAdapter getRelatiegegevens(BillingConnection connection, String administratie, String stamcode, String relatienummer) throws PcmlException, Exception {

        // A null connection falls back to the helper's connection for the adapter. The relation
        // number is aligned as dimension "D" on the connection as passed.
        Ekh1xfrAdapter api = new Ekh1xfrAdapter(connection != null ? connection : BillingConnectionHelper.getAS400Connection());
        api.setP1AACD(administratie);
        api.setP1TRST(stamcode);
        api.setP1WZCD(AlignDimensionsHelper.opmakenDimensie(connection, "D", relatienummer));
        api.execute();
        // Return code USR0454 yields null: getDCGegevens(String, String) then answers null, the
        // other callers refuse with FKS0003. Any other return code still returns the adapter.
        if ("USR0454".equals(api.getP0RTN())) {
            return null;
        }
        return api;

    }

    private static EkdlxfrAdapter getNAWgegevensType(BillingConnection connection, String adresType, BigDecimal nawNummer) throws PcmlException, Exception {

        // A null connection falls back to the helper's connection. The adapter is returned after
        // execute without any return code check, so callers read whatever fields it holds.
        EkdlxfrAdapter api = new EkdlxfrAdapter(connection != null ? connection : BillingConnectionHelper.getAS400Connection());
        api.setAdresType(adresType);
        api.setNAW(nawNummer);
        api.execute();

        return api;

    }

    /**
     * Geeft aan of de gebruiker gelicenced is voor de ACC module.
     *
     * @return
     * @throws Exception
     */
    public static boolean isLicensedForACCModule() throws Exception {
        // Each of these wrappers passes one fixed module code ("ACC", "BIL", "XML", "PEP") to
        // isLicensedForModule and shares its per-module session cache.
        return isLicensedForModule("ACC");
    }

    /**
     * Geeft aan of de gebruiker gelicenced is voor de BIL module.
     *
     * @return
     * @throws Exception
     */
    public static boolean isLicensedForBILModule() throws Exception {
        return isLicensedForModule("BIL");
    }

    /**
     * Geeft aan of de gebruiker gelicenced is voor de XML module.
     *
     * @return
     * @throws Exception
     */
    public static boolean isLicensedForXMLModule() throws Exception {
        return isLicensedForModule("XML");
    }

    /**
     * Geeft aan of de gebruiker gelicenced is voor de PEP (Peppol) module.
     *
     * @return
     * @throws Exception
     */
    public static boolean isLicensedForPeppol() throws Exception {
        return isLicensedForModule("PEP");
    }

    /**
     * Geeft aan of de gebruiker gelicenced is voor de meegegeven module.
     * Het resultaat wordt in de sessie bewaard.
     *
     * @param module constante
     * @return
     * @throws Exception
     */
    public static boolean isLicensedForModule(String module) throws Exception {
        boolean licensed = false;

        FAKSessionBean sessionBean = BillingConnectionHelper.getFAKSessionBean();
        // The host is asked only when the session holds no result for this module. Later calls in
        // the same session read the cached value, so a license change is seen only in a new
        // session.
        if (sessionBean.isLicensedForModule(module) == null) {
            LicenseAS400BOAdapter.Result licAS400result = new LicenseAS400BOAdapter().validateLicense(BillingConnectionHelper.getAS400Connection(), new FakFmsLicenseChecker(BillingConnectionHelper.getAS400Connection()), module);
            // A warning counts as licensed, so a license that only draws a warning still returns
            // true here. checkAndPromptLicence is where the warning text is shown.
            licensed = licAS400result.isOk() || licAS400result.isWarning();
            sessionBean.setLicensedForModule(module, licensed);
        } else {
            // The cached value is compared with "true"; any other stored value counts as not
            // licensed.
            licensed = "true".equals(sessionBean.isLicensedForModule(module));
        }

        return licensed;
    }

    /**
     * Geeft aan of de gebruiker gewaarschuwd moet worden dat de licentie verloopt.
     * Verder geeft hij een message terug als de gebruiker helemaal geen licentie heeft voor het meegegeven moduel.
     *
     * @param dataObject
     * @param module     licence-module constante
     * @throws Exception
     */
    public static void checkAndPromptLicence(DataObject dataObject, String module) throws Exception {
        // Cleared first so a warning from an earlier check does not remain when this check passes.
        dataObject.setSessionAttribute(EXPIRE_WARNING, null);
        // Unlike isLicensedForModule, this check skips the session cache and asks the host on
        // every call.
        LicenseAS400BOAdapter.Result licAS400result = new LicenseAS400BOAdapter().validateLicense(BillingConnectionHelper.getAS400Connection(), new FakFmsLicenseChecker(BillingConnectionHelper.getAS400Connection()), module);

        // A warning stores the first message and lets the caller continue. A failed check throws
        // with the first message. A passing check leaves the attribute null.
        if (licAS400result.isWarning()) {
            dataObject.setSessionAttribute(EXPIRE_WARNING, licAS400result.getFirstMessage());
        } else if (licAS400result.isNOTOk()) {
            throw new UserMessageException(licAS400result.getFirstMessage());
        }

    }

    /**
     * Controleer boekjaar en periode voor het verwerken van facturen.
     *
     * @param boekjaar
     * @param periode
     * @throws Exception Exception
     */
    public static void controleerVerwerkingParameters(BillingConnection as400, String boekjaar, BigDecimal periode) throws Exception {
        // The year and period are sent to the adapter, and its message id decides whether
        // processing may go on.
        ApcpxfrAdapter api = new ApcpxfrAdapter(as400);
        api.setFktBoekjaar(boekjaar);
        api.setFktPeriode(periode);
        api.invoke();

        // A null period is refused with msg-periode-mag-niet-nul-zijn.
        if (periode == null) {
            throw new UserMessageException("msg-periode-mag-niet-nul-zijn");
        }

        // Only FKS0488 and FKS0208 stop processing. They are compared ignoring case and thrown
        // with the code itself as the message; any other message id passes silently.
        if (api.getWrkMsgId().equalsIgnoreCase("FKS0488")) {
            throw new UserMessageException("FKS0488");
        } else if (api.getWrkMsgId().equalsIgnoreCase("FKS0208")) {
            throw new UserMessageException("FKS0208");
        }
    }

    /**
     * Voer de API van APVOxfrC40I64B Factuurnummer ophalen uit en controleer
     * het resultaat. Lees de historische factuur en bepaal het factuurnummer.
     *
     * @param concptnr
     * @param administratie
     * @return {@link String}
     * @throws Exception
     */
    public static String ophalenFactuurnummer(BillingConnection as400, String concptnr, String administratie) throws Exception {
        // Looks up the historical invoice by its originating concept number within the given
        // administration.
        ApvoxfrAdapter api = new ApvoxfrAdapter(as400);
        api.setAdmAdministratieNummer(administratie);
        api.setHstFOorsprConceptnr(concptnr);
        api.invoke();

        // Only a null number is refused with msg-geen-historische-factuur; a blank string is
        // returned as is.
        if (api.getHstFNummer() == null) {
            throw new UserMessageException("msg-geen-historische-factuur");
        }

        return api.getHstFNummer();
    }

    /**
     * Geef de gebonden dimensies de doorgegeven waarden
     */
    public static void setGebondenDimensiesValues(InputComponent rekeningIC, InputComponent kostenplaatsIC, InputComponent kostendragerIC, InputComponent activiteitIC, InputComponent prestatieIC, InputComponent statistiekCode3IC) throws Exception {
        // Hands five input components and the session's getAfwBoekjaar value to AccountHelper,
        // which fills the bound dimension values on them.
        AccountHelper.getAccountInformation(BillingConnectionHelper.getAS400Connection(), BillingConnectionHelper.getFAKSessionBean().getAfwBoekjaar(), rekeningIC, kostenplaatsIC, kostendragerIC, activiteitIC, prestatieIC);
    }

    /**
     * Start de verwerking voor een factuur.
     *
     * @param connection
     * @param invoiceProcess
     * @param laatste
     * @return invoiceProcess
     * @throws PcmlException
     * @throws Exception
     */
    public static InvoiceProcess startVerwerkingVoorEenFactuur(BillingConnection connection, InvoiceProcess invoiceProcess, boolean laatste) throws PcmlException, Exception {
        Fakc695bilAdapter fakc695AS400 = new Fakc695bilAdapter(connection);
        // The concept number is formatted with the nine-zero pattern. The same formatting is
        // repeated for the fallback lookup below.
        fakc695AS400.setCONCNR(Formathelper.getFormattedNumber("000000000", invoiceProcess.getConceptfactuurnummer()));
        fakc695AS400.setFKTDF(invoiceProcess.getFactuurDatum());
        fakc695AS400.setBKJR(invoiceProcess.getBoekjaar());
        fakc695AS400.setPER(invoiceProcess.getPeriode());
        fakc695AS400.setFMSVG(invoiceProcess.getDataOmgeving());
        fakc695AS400.setFMSADM(invoiceProcess.getAdministratie());
        fakc695AS400.setFAKVG(invoiceProcess.getDataOmgeving());
        fakc695AS400.setFAKGG(invoiceProcess.getGebruiksgroep());
        fakc695AS400.setFAKBJ(invoiceProcess.getBoekjaar());
        // gebrID, volgnr and transnr must be non-null, since trim is called on them. Blank values
        // are replaced, gebrID by "" and volgnr and transnr by "00000".
        if (invoiceProcess.getGebrID().trim().length() > 0) {
            fakc695AS400.setBATCHNR(invoiceProcess.getGebrID());
        } else {
            fakc695AS400.setBATCHNR("");
        }
        if (invoiceProcess.getVolgnr().trim().length() > 0) {
            fakc695AS400.setVOLGNR(invoiceProcess.getVolgnr());
        } else {
            fakc695AS400.setVOLGNR("00000");
        }
        if (invoiceProcess.getTransnr().trim().length() > 0) {
            fakc695AS400.setTRANSNR(invoiceProcess.getTransnr());
        } else {
            fakc695AS400.setTRANSNR("00000");
        }
        // The run number is sent only when greater than zero; with 0 the RUNNR field is left
        // unset.
        if (invoiceProcess.getRunnummer() > 0) {
            fakc695AS400.setRUNNR(String.valueOf(invoiceProcess.getRunnummer()));
        }
        // LAATSTE is set to "J" only for the last invoice; otherwise it is not set at all.
        if (laatste) {
            fakc695AS400.setLAATSTE("J");
        }
        fakc695AS400.invoke();
        // A non-blank DEFNR is parsed with Long.valueOf, and non-numeric text throws
        // NumberFormatException. A blank DEFNR triggers the lookup through ophalenFactuurnummer,
        // which throws when no historical invoice exists.
        if (fakc695AS400.getDEFNR().trim().length() > 0) {
            invoiceProcess.setDefinitieffactuurnummer(Long.valueOf(fakc695AS400.getDEFNR()));
        } else {
            // Definitief factuurnummer niet gevuld: ophalen via de historische factuur.
            String conceptFactuurnummer = Formathelper.getFormattedNumber("000000000", invoiceProcess.getConceptfactuurnummer());
            String defFact = ApiHelper.ophalenFactuurnummer(connection, conceptFactuurnummer, invoiceProcess.getAdministratie());
            invoiceProcess.setDefinitieffactuurnummer(Long.valueOf(defFact));
        }
        // The returned run, batch, sequence and transaction numbers are written into
        // invoiceProcess. Passing the same object again sends them on the next call, because the
        // setters above read these fields. RUNNR must parse as a long.
        invoiceProcess.setRunnummer(Long.valueOf(fakc695AS400.getRUNNR()));
        invoiceProcess.setGebrID(fakc695AS400.getBATCHNR());
        invoiceProcess.setVolgnr(fakc695AS400.getVOLGNR());
        invoiceProcess.setTransnr(fakc695AS400.getTRANSNR());
        return invoiceProcess;
    }

    /**
     * Voer de API van FKU3xfrC40I56B Verzamelfactuur opmaken uit. Selecteer
     * conceptfactuur(en).
     * <p/>
     * Identificatie (veld(en)) welke conceptfactuur(en) verzameld moeten
     * worden. Bepaal de aanwezigheid van verzamelen tekstovern.
     * <p/>
     * Aanmaken verzamelfactuur. TERUG: nummer conceptfactuur van de verzamel
     * factuur.
     *
     * @param as400
     * @return {@link String}
     * @throws Exception
     */
    public static String verzamelFacturen(AS400 as400) throws Exception {
        // Collects concept invoices into a collective invoice with origin "BIL" and text flag "N",
        // and returns the concept number of the new invoice.
        Fku3xfrAdapter api = new Fku3xfrAdapter(as400);
        api.setWRKVerzamelTekstovern("N");
        api.setHerkomst("BIL");
        api.invoke();
        return api.getFktConceptNummer();
    }

    public static BankDataBean getBankDataBean(String administratie, String bankCode) throws Exception {
        // Same lookup on the helper's default connection.
        return getBankDataBean(BillingConnectionHelper.getAS400Connection(), administratie, bankCode);
    }

    /**
     * Methode voor opzoeken informatie uit de bankenfile
     *
     * @return
     */
    public static BankDataBean getBankDataBean(AS400 as400, String administratie, String bankCode) throws Exception {
        // The bank adapter comes from its factory. Bank name, number, place, country, IBAN and
        // clearing number are copied into a new BankDataBean.
        Ekhzxfr adapter = EkhzxfrFactory.getInstance(as400);
        adapter.setAdministratie(administratie);
        adapter.setBankkode(bankCode);
        adapter.invoke();

        BankDataBean bank = new BankDataBean(adapter.getBanknaam(), adapter.getAdmBanknummer(), adapter.getBankGiroWoonplaats(), adapter.getLand(), adapter.getAdmBGKIBANNummer(), adapter.getAdmBankClearingnr());

        return bank;
    }

    public static String getISOValutaCode(BillingConnection connection, String valuta) throws PcmlException, Exception {

        // A null connection falls back to the helper's connection. The currency code goes into
        // P1AQCD and the ISO code is read from P1APCD.
        Ekj4xfrAdapter api = new Ekj4xfrAdapter(connection != null ? connection : BillingConnectionHelper.getAS400Connection());
        api.setP1AQCD(valuta);
        api.execute();

        return api.getP1APCD();

    }

    /**
     * Haal op of het OnBase-programma wordt gebruikt en dus gelicenced is
     *
     * @return Boolean
     * @throws Exception
     */
    public static boolean getOnBaseLicensed() throws Exception {

        // Asks the authorization for package module "DSB".
        RetrieveModuleAutorisatie retrieveModuleAutorisatie = RetrieveModuleAutorisatieFactory.getInstance(BillingConnectionHelper.getAS400Connection());

        retrieveModuleAutorisatie.setPakketModule("DSB");

        retrieveModuleAutorisatie.invoke();

        // The result is true only when the returned error kind is empty; any non-empty error kind
        // gives false.
        return retrieveModuleAutorisatie.getSoortFout().equalsIgnoreCase("");

    }

    /**
     * Haalt de juiste URL op naar het dossier van een factuur
     *
     * @param factuurObject
     * @param soortURL
     * @return String
     * @throws Exception
     */
    public static String getOnBaseURL(Object factuurObject, String soortURL) throws Exception {

        RetrieveDossierUrl api = RetrieveDossierUrlFactory.getInstance(BillingConnectionHelper.getAS400Connection());

        BigDecimal factuurnr = null;
        String administratie = null;
        String relatie = null;

        // A historical invoice supplies its own administration and final number. A concept invoice
        // supplies its invoice number, while the administration comes from the session bean. The
        // debtor number is trimmed in both cases.
        if (factuurObject instanceof HistorieFactuurkop) {
            HistorieFactuurkop historischeFactuur = (HistorieFactuurkop) factuurObject;
            administratie = historischeFactuur.getAdmAdministratieNummer();
            relatie = historischeFactuur.getHstFDebiteurnummer().trim();
            // The number text is parsed with new BigDecimal, so non-numeric text throws
            // NumberFormatException. Any object of another type leaves all three values null, and
            // they are sent that way.
            factuurnr = new BigDecimal(historischeFactuur.getHstFNummer());
        } else if (factuurObject instanceof Factuur) {
            Factuur factuur = (Factuur) factuurObject;
            administratie = BillingConnectionHelper.getFAKSessionBean().getAdministratieCode();
            relatie = factuur.getFktDebiteurnummer().trim();
            factuurnr = new BigDecimal(factuur.getFktFaktuurnummer());
        }

        // The application is always "FMS"; soortURL is passed through unchanged to choose which
        // URL comes back.
        api.setApplicatie("FMS");
        api.setAdministratie(administratie);
        api.setFaktuurnummerOnbase(factuurnr);
        api.setRelatie(relatie);
        api.setSoortUrl(soortURL);

        api.invoke();

        return api.getOnbaseUrl();

    }

    public static ToerekeningBean getFactuurKortingRegel(Factuur factuur, String administratie, String boekjaar) throws Exception {
        // These four builders only wrap the invoice, or the invoice with its BTW line, in a
        // ToerekeningBean; they make no adapter call here.
        return new ToerekeningBean(factuur);
    }

    public static ToerekeningBean getFactuurKortingRegel(HistorieFactuurkop historischeFactuur, String administratie, String boekjaar) throws Exception {
        return new ToerekeningBean(historischeFactuur);
    }

    public static ToerekeningBean getBTWToerekening(Factuur factuur, BillingConnection as400, String administratie, String boekjaar, BTWGegevens btwRegel) throws Exception {
        return new ToerekeningBean(factuur, btwRegel);
    }

    public static ToerekeningBean getBTWToerekening(HistorieFactuurkop historischeFactuur, BillingConnection as400, String administratie, String boekjaar, HistorieBTW btwRegel) throws Exception {
        return new ToerekeningBean(historischeFactuur, btwRegel);
    }

    public static String getRelatieIBAN(BillingConnection as400Connection, String administratieCode, String stamcode, String relatienummer) {
        return "";
    }

}
