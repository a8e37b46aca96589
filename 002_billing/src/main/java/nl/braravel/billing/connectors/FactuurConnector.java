/*
 * Stores and removes invoices (Factuur) together with their dependent rows: invoice lines,
 * text-block rows, address rows, closing-text lines, route info and attachments. create and update
 * first write the invoice header through ApiHelper, then replace the lines with setFactuurregels
 * and the address and closing-text rows with writeExtendedData. Each of those steps first removes
 * the rows saved under the invoice's concept number and then writes the new ones. A new row is
 * linked to the invoice by stamping the concept number on its bean before the bean goes to that
 * row type's connector singleton. The remaining methods set single status fields on an invoice or
 * query its saved lines.
 */
package nl.braravel.billing.connectors;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import nl.braravel.billing.bean.DCGegevensBean;
import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.dbhelpers.AccorderingInfoHelper;
import nl.braravel.billing.dbhelpers.FactuurHelper;
import nl.braravel.billing.dbhelpers.FactuurregelHelper;
import nl.braravel.billing.dbhelpers.InvoiceAttachmentsHelper;
import nl.braravel.billing.dbhelpers.RoutetabelFactuurHelper;
import nl.braravel.billing.session.InvoerDefaultsBean;
import nl.braravel.billing.util.DBTransActionAdapter;
import nl.braravel.billing.util.Service;
import nl.braravel.billing.util.helpers.Formathelper;
import nl.braravel.billing.validations.TekstblokValidationManager;
import nl.braravel.fak.api.ApiHelper;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.FactuurDataBean;
import nl.braravel.fak.verzorgingsgebied.db.FactuurManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Factuurregel;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelManager;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.NAW;
import nl.braravel.fak.verzorgingsgebied.db.NAWDataBean;
import nl.braravel.fak.verzorgingsgebied.db.NAWExtend;
import nl.braravel.fak.verzorgingsgebied.db.NAWExtendDataBean;
import nl.braravel.fak.verzorgingsgebied.db.Sluittekstregel;
import nl.braravel.fak.verzorgingsgebied.db.SluittekstregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.SluittekstregelManager;
import nl.braravel.fak.verzorgingsgebied.db.SluittekstregelManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.TekstblokDataBean;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;

/**
 * 
 * Factuur FactuurConnector does the main job for Creating, Changing all objects connected to a 
 * Factuur object. Methods: create(Object object) update(Object factuur, Object value) delete(Object
 * factuur) setFactuurregels(Factuur factuur, Collection factuurregels, HashMap tekstblokRegels)
 * removeFactuurregels(Factuur factuur) getSavedFactuurregels(Factuur factuur)
 * 
 */
public class FactuurConnector implements Connector {
    private static final long serialVersionUID = 1L;
    /**
     * Created on the first getInstance call and handed out on every later call.
     */
    private static FactuurConnector instance = null;

    @SuppressWarnings("unchecked")
    @Override
    public Object create(final Object bean) throws Exception {
        // The existence check and the save both run inside one Service.process call passed to
        // DBTransActionAdapter.execute.
        return new DBTransActionAdapter().execute(new Service() {
            @Override
            public Object process() throws Exception {
                FactuurDataBean factuurDataBean = (FactuurDataBean) bean;
                // controle op bestaan van het conceptnummer
                try {
                    // A successful lookup means the concept number is already taken, so the
                    // UserMessageException below is thrown; it is not a FinderException, so it
                    // escapes the catch. The invoice is stored and its number recorded as last
                    // used only when the lookup throws FinderException.
                    FactuurManagerFactory.getInstance().findByPrimaryKey(factuurDataBean.getFktConceptNummer());
                    throw new UserMessageException("msg-factuurnummer-bestaat-al");
                } catch (FinderException dbfe) {
                    Factuur factuur = ApiHelper.opslaanFactuur(factuurDataBean);
                    FactuurHelper.setLaatstGebruiktConceptnummer(factuur.getFktConceptNummer());
                    return factuur;
                }
            }
        });

    }

    /**
     * Parses the number without trimming it: "12" stores 12, while " 12" or a non-numeric value
     * throws NumberFormatException.
     */
    public static void setLaatstFactuurregelnummer(Factuur factuur, String nummer) throws Exception {
        factuur.setFktHoogsteFaktuurregel(Integer.parseInt(nummer));
    }

    /**
     * Stores a header with address and closing text but no lines: the null lines and null
     * text-block map make the seven-argument overload skip setFactuurregels.
     */
    public Object create(Object bean, Collection nawGegevens, Collection nawGegevensExtend,
            final Collection sluittekstCollection, DCGegevensBean dcGegevensBean) throws Exception {
        return create(bean, null, null, nawGegevens, nawGegevensExtend, sluittekstCollection, dcGegevensBean);
    }

    @SuppressWarnings("rawtypes")
    public Object create(Object bean, final Collection factuurregels, final HashMap tekstBlokMap,
            final Collection nawGegevens, final Collection nawGegevensExtend, final Collection sluittekstCollection,
            final DCGegevensBean dcGegevensBean) throws Exception {
        // The header is stored through create(Object) in its own execute call, separate from the
        // execute call below that writes the lines and the extended data.
        final Factuur factuur = (Factuur) create(bean);
        // Session input defaults are seeded from the first invoice created while the session has
        // none; later invoices leave them unchanged.
        if (BillingConnectionHelper.getOrCreateFAKSessionBean().getInvoerDefaults() == null) {
            BillingConnectionHelper.getOrCreateFAKSessionBean().setInvoerDefaults(
                new InvoerDefaultsBean(factuur.getFktPeriode(), factuur.getFktBoekjaar(), factuur.getFktDatum(),
                    factuur.getStandaardSluittxtCode()));
        }

        return new DBTransActionAdapter().execute(new Service() {
            @SuppressWarnings("unchecked")
            @Override
            public Object process() throws Exception {
                // When factuurregels is null, no lines are written and tekstBlokMap is never read,
                // so both may be null together.
                if (factuurregels != null) {
                    setFactuurregels(factuur, factuurregels, tekstBlokMap);
                }
                // updCreate is raised here and cleared again inside writeExtendedData once the
                // address rows are written.
                updCreate = true;
                writeExtendedData(factuur, nawGegevens, nawGegevensExtend, sluittekstCollection, dcGegevensBean);
                FactuurHelper.setLaatstGebruiktConceptnummer(factuur.getFktConceptNummer());
                return factuur;
            }
        });
    }

    public static FactuurConnector getInstance() {
        if (instance == null) {
            instance = new FactuurConnector();
        }
        return instance;
    }

    /**
     * Static flag shared by every caller of this class; update and create set it to true just
     * before writeExtendedData, which resets it to false.
     */
    private static boolean updCreate = false;

    private static HashSet usedFieldKeys;

    /**
     * True when at least one line is saved under the invoice's concept number; relies on
     * getSavedFactuurregels returning a non-null collection.
     */
    public boolean hasSavedFactuurregels(Factuur factuur) throws Exception {
        Collection factuurregels = getSavedFactuurregels(factuur);
        return factuurregels.size() > 0;
    }

    /**
     * Appends lines without removing the saved ones: numbering continues from the invoice's stored
     * highest line number.
     */
    public void addFactuurregels(Factuur factuur, Collection factuurregels, HashMap tekstblokregels)
            throws Exception {
        setFactuurregels(factuur, factuurregels, tekstblokregels, false);
    }

    /**
     * Replaces all saved lines and their text-block rows with the given ones.
     */
    public void setFactuurregels(Factuur factuur, Collection factuurregels, HashMap tekstblokregels) throws Exception {
        setFactuurregels(factuur, factuurregels, tekstblokregels, true);
    }

    /**
     * For each bean it fills text-block fields, stamps the concept number, creates the line,
     * stores its text-block rows and tracks the highest line number, which is finally set on the
     * invoice. factuurregels must be non-null, and tekstblokregels must be non-null whenever a
     * line is a text-block line. Example: stored highest 5 and new lines "2" and "3" give 5 with
     * bRemove false and 3 with bRemove true.
     */
    public void setFactuurregels(Factuur factuur, Collection factuurregels, HashMap tekstblokregels, boolean bRemove)
            throws Exception {
        FactuurregelDataBean factuurregelDataBean = null;
        int hoogste = 0;
        // remove the old factuurregels and add the new ones
        if (bRemove) {
            // After the saved lines are deleted, numbering restarts at 0, so the stored highest
            // comes only from the new lines.
            removeFactuurregels(factuur);
            hoogste = 0;
        } else {
            hoogste = factuur.getFktHoogsteFaktuurregel();
        }
        long totaalFaktuurBedrag = 0;
        for (Iterator it = factuurregels.iterator(); it.hasNext();) {
            factuurregelDataBean = (FactuurregelDataBean) it.next();
            // Vul de mutatievelden van een tekstblokregel met de factuurgegevens.
            if (FactuurregelHelper.isTekstblokRegel(factuurregelDataBean)) {
                // Lines are created through create(Object), which does not fill these fields
                // itself, so text-block lines must be filled here first.
                FactuurregelHelper.vulMutatieIndividueelVeldenVoorTekstblokRegel(factuur, factuurregelDataBean);
            }
            factuurregelDataBean.setFktConceptNummer(factuur.getFktConceptNummer());
            FactuurregelConnector.getInstance().create(factuurregelDataBean);
            totaalFaktuurBedrag += factuurregelDataBean.getFktRBerekendBedrag();

            // tekstblokregels opslaan
            if (FactuurregelHelper.isTekstblokRegel(factuurregelDataBean)) {
                // Text-block rows are looked up by the line's number string; a line with no entry
                // or an empty collection stores none.
                Collection tbregels = (Collection) tekstblokregels.get(factuurregelDataBean.getFktRNummer());
                if (tbregels != null && tbregels.size() > 0) {
                    Iterator i = tbregels.iterator();
                    TekstblokDataBean tbd = null;
                    while (i.hasNext()) {
                        tbd = (TekstblokDataBean) i.next();
                        // Each text-block row gets the session's usage group, the line number as
                        // its text-block code, the concept number and the debtor number
                        // right-aligned to width 9. An exception from validateForCreate propagates
                        // out of this method and ends the loop.
                        tbd.setGebruiksgroepcode(BillingConnectionHelper.getFAKSessionBean().getGebruiksgroepCode());
                        tbd.setTekstblokkode(factuurregelDataBean.getFktRNummer());
                        tbd.setFktConceptNummer(factuur.getFktConceptNummer());
                        tbd.setFktDebiteurnummer(Formathelper.getRightAlignedValue(factuur.getFktDebiteurnummer(), 9));
                        TekstblokValidationManager.getInstance().validateForCreate(tbd);
                        TekstblokConnector.getInstance().create(tbd);
                    }
                }
            }
            // The numerically highest line number wins, whatever the order of the lines; a
            // non-numeric number throws NumberFormatException.
            hoogste = Math.max(hoogste, Integer.parseInt(factuurregelDataBean.getFktRNummer().trim()));
        }

        // zet hoogste nr
        factuur.setFktHoogsteFaktuurregel(hoogste);
    }

    /**
     * 
     * @param factuur
     * @param nawGegevens
     *        Als Collection bevat nawGegevens dan wordt de factuur opgeslagen met de gegevens.
     * @throws Exception
     */
    private static void setNAWgegevens(final Factuur factuur, Collection nawGegevens) throws Exception {
        // Saved address rows are removed first even when nawGegevens is null or empty, so passing
        // nothing clears the invoice's address rows.
        removeNAWgegevens(factuur);
        if (nawGegevens != null && nawGegevens.size() > 0) {

            NAWDataBean nawDataBean = null;
            for (Iterator iter = nawGegevens.iterator(); iter.hasNext();) {
                Object nawObject = iter.next();
                // Both entity objects and data beans are accepted; an element of any other type is
                // skipped without error.
                if (nawObject instanceof NAW) {
                    nawDataBean = ((NAW) nawObject).getNAWDataBean();
                    nawDataBean.setFktConceptNummer(factuur.getFktConceptNummer());
                    NAWConnector.getInstance().create(nawDataBean);
                } else if (nawObject instanceof NAWDataBean) {
                    nawDataBean = (NAWDataBean) nawObject;
                    nawDataBean.setFktConceptNummer(factuur.getFktConceptNummer());
                    NAWConnector.getInstance().create(nawDataBean);
                }
            }
        }
    }

    /**
     * 
     * @param factuur
     * @param nawGegevensExtend
     *        Als Collection bevat nawGegevens dan wordt de factuur opgeslagen met de gegevens.
     * @throws Exception
     */
    private static void setNAWgegevensExtend(final Factuur factuur, Collection nawGegevensExtend) throws Exception {
        // Like setNAWgegevens, this removes the saved extended rows first; each new row also gets
        // the session's usage group code before it is created.
        removeNAWExtendgegevens(factuur);
        if (nawGegevensExtend != null && nawGegevensExtend.size() > 0) {
            NAWExtendDataBean nawExtendDataBean = null;
            for (Iterator iter = nawGegevensExtend.iterator(); iter.hasNext();) {
                Object nawObject = iter.next();
                if (nawObject instanceof NAWExtend) {
                    nawExtendDataBean = ((NAWExtend) nawObject).getNAWExtendDataBean();
                    nawExtendDataBean.setGebruiksgroepcode(BillingConnectionHelper.getOrCreateFAKSessionBean()
                        .getGebruiksgroepCode());
                    nawExtendDataBean.setFktConceptNummer(factuur.getFktConceptNummer());
                    NAWExtendConnector.getInstance().create(nawExtendDataBean);
                } else if (nawObject instanceof NAWExtendDataBean) {
                    nawExtendDataBean = (NAWExtendDataBean) nawObject;
                    nawExtendDataBean.setGebruiksgroepcode(BillingConnectionHelper.getOrCreateFAKSessionBean()
                        .getGebruiksgroepCode());
                    nawExtendDataBean.setFktConceptNummer(factuur.getFktConceptNummer());
                    NAWExtendConnector.getInstance().create(nawExtendDataBean);
                }
            }
        }
    }

    public static void setSluittekst(final Factuur factuur, Collection closingTextLines) throws Exception {
        // The saved closing lines are always removed, but new ones are written only when the
        // invoice's standard closing-text code is "*"; any other code leaves the invoice with no
        // closing lines of its own.
        removeSluittekstregels(factuur);
        if ("*".equals(factuur.getStandaardSluittxtCode()) && closingTextLines != null && closingTextLines.size() > 0) {
            SluittekstregelDataBean sluittekstregelDataBean = null;
            for (Iterator iter = closingTextLines.iterator(); iter.hasNext();) {
                Object sluitObject = iter.next();
                sluittekstregelDataBean = null;
                // An element is taken either as a data bean directly or as an entity whose data
                // bean is used.
                if (sluitObject instanceof SluittekstregelDataBean) {
                    sluittekstregelDataBean = (SluittekstregelDataBean) sluitObject;
                } else if (sluitObject instanceof Sluittekstregel) {
                    Sluittekstregel sluittekstregel = (Sluittekstregel) sluitObject;
                    sluittekstregelDataBean = sluittekstregel.getSluittekstregelDataBean();
                }
                sluittekstregelDataBean.setFktConceptNummer(factuur.getFktConceptNummer());
                SluittekstregelConnector.getInstance().create(sluittekstregelDataBean);
            }
        }
    }

    @Override
    public void update(Object factuur, Object factuurDataBean) throws Exception {
    }

    public void update(Object factuurObj, Object factuurDataBean, Collection factuurregels, Collection nawGegevens,
            Collection nawGegevensExtend, HashMap tekstblokRegels, Collection sluittekstregels,
            DCGegevensBean dcGegevensBean) throws Exception {
        Factuur factuur = (Factuur) factuurObj;
        // The header is updated and refreshData is called before everything else. The lines are
        // then fully replaced, so factuurregels must be non-null here because setFactuurregels
        // iterates it unconditionally.
        ApiHelper.updateFactuur(factuur, (FactuurDataBean) factuurDataBean);
        factuur.refreshData();
        setFactuurregels(factuur, factuurregels, tekstblokRegels, true);
        updCreate = true;
        writeExtendedData(factuur, nawGegevens, nawGegevensExtend, sluittekstregels, dcGegevensBean);
    }

    private void writeExtendedData(Factuur factuur, Collection nawGegevens, Collection nawGegevensExtend,
            Collection sluittekstregels, DCGegevensBean dcGegevensBean) throws Exception {
        // Address rows are written before the closing-text lines, and both replace whatever was
        // saved under the concept number.
        setNAWgegevens(factuur, nawGegevens);
        updCreate = false;
        if (false) {
            setNAWgegevensExtend(factuur, nawGegevensExtend);
            FactuurHelper.setFactuurAdres(factuur, ApiHelper.getDCGegevens(factuur));
        }
        setSluittekst(factuur, sluittekstregels);
    }

    /**
     * 
     * Removes the route info and invoice attachments of a Factuur when present, then removes the
     * Factuur itself through ApiHelper.
     */
    @Override
    public void delete(Object object) throws Exception {
        // The attachment call parses the concept number with Long.valueOf, so it must be numeric
        // when attachments exist. The kind of deletion handed to ApiHelper is read from the
        // session's local data under "soort-verwijdering".
        Factuur factuur = (Factuur) object;
        if (FactuurHelper.heeftRouteCode(factuur)) {
            RoutetabelFactuurHelper.verwijderRouteStappen(factuur);
            AccorderingInfoHelper.verwijderInfo(factuur);
        }
        if (FactuurHelper.bevatBijlagen(factuur)) {
            InvoiceAttachmentsHelper.removeInvoiceAttachments(Long.valueOf(factuur.getFktConceptNummer()));
        }
        ApiHelper.verwijderFactuur(factuur.getFktConceptNummer(),
            (String) BillingConnectionHelper.getFAKSessionBean().getLocalData("soort-verwijdering"));
    }

    public void afkeuren(Factuur factuur) throws Exception {
        // Sets the invoice status to "A"; goedkeuren below sets "G".
        factuur.setFktStatusFactuur("A");
    }

    public void goedkeuren(Factuur factuur) throws Exception {
        factuur.setFktStatusFactuur("G");
    }

    /**
     * Wist de factuurstatus en reset de verwerkstatus.
     */
    public void wissenStatus(Factuur factuur) throws Exception {
        // The status becomes a single space, unlike resetVerwerkStatus, which stores an empty
        // string in the run-selection field.
        factuur.setFktStatusFactuur(" ");
        resetVerwerkStatus(factuur);
    }

    public void verwerken(Factuur factuur) throws Exception {
        // Sets the run-selection field to "J"; blokkeren sets "B". deblokkeren and
        // resetVerwerkStatus both set "", so unblocking and resetting leave the same value.
        factuur.setFktGeselekteerdVRun("J");
    }

    /**
     * 
     * @param factuur
     * @throws Exception
     */
    public void blokkeren(Factuur factuur) throws Exception {
        factuur.setFktGeselekteerdVRun("B");
    }

    public void deblokkeren(Factuur factuur) throws Exception {
        factuur.setFktGeselekteerdVRun("");
    }

    public void resetVerwerkStatus(Factuur factuur) throws Exception {
        factuur.setFktGeselekteerdVRun("");
    }

    public boolean isTotaalBedragGevuld(Factuur factuur) throws Exception {
        // True for any non-zero total, negative amounts included; only exactly 0 gives false.
        return factuur.getFktTotaalFaktuurBedrag() > 0 || factuur.getFktTotaalFaktuurBedrag() < 0;
    }

    /**
     * Gebruik factuurregels uit de database
     * 
     * @param factuur
     * @throws Exception
     */
    public Collection getSavedFactuurregels(Factuur factuur) throws Exception {
        // Returns every line whose fktConceptNummer equals the invoice's concept number, which is
        // placed as a quoted literal in the query text.
        FactuurregelManager factuurregelManager = FactuurregelManagerFactory.getInstance();
        QueryFactory queryFactory = new QueryFactory();
        return factuurregelManager.getCollection(queryFactory.create("fktConceptNummer='"
            + factuur.getFktConceptNummer() + "'"));
    }

    /**
     * Each saved line is deleted; for a text-block line, the text-block rows stored under the
     * invoice and that line number are deleted too.
     */
    public void removeFactuurregels(Factuur factuur) throws Exception {
        Collection factuurregels = getSavedFactuurregels(factuur);
        if (factuurregels != null && factuurregels.size() > 0) {
            Factuurregel factuurregel = null;
            for (Iterator it = factuurregels.iterator(); it.hasNext();) {
                factuurregel = (Factuurregel) it.next();
                FactuurregelConnector.getInstance().delete(factuurregel);
                if (FactuurregelHelper.isTekstblokRegel(factuurregel)) {
                    TekstblokConnector.getInstance().deleteTekstblokRegels(factuur, factuurregel.getFktRNummer());
                }
            }
        }
    }

    /**
     * Static so that the static setSluittekst and removeSluittekstregels can use it; it selects by
     * concept number the same way getSavedFactuurregels does.
     */
    public static Collection getSavedSluittekstregels(Factuur factuur) throws Exception {
        SluittekstregelManager sluittekstregelManager = SluittekstregelManagerFactory.getInstance();
        QueryFactory queryFactory = new QueryFactory();
        Collection sluittekstregels = sluittekstregelManager.getCollection(queryFactory
            .create("fktConceptNummer='" + factuur.getFktConceptNummer() + "'"));
        return sluittekstregels;
    }

    public static void removeSluittekstregels(Factuur factuur) throws Exception {
        // Deletes every saved closing line of the invoice one by one through
        // SluittekstregelConnector.
        Collection sluittekstregels = getSavedSluittekstregels(factuur);
        if (sluittekstregels != null && sluittekstregels.size() > 0) {
            Sluittekstregel sluittekstregel = null;
            for (Iterator it = sluittekstregels.iterator(); it.hasNext();) {
                sluittekstregel = (Sluittekstregel) it.next();
                SluittekstregelConnector.getInstance().delete(sluittekstregel);
            }
        }
    }

    public static void removeNAWgegevens(Factuur factuur) throws Exception {
        // Deletes every address row FactuurHelper returns for the invoice; setNAWgegevens calls
        // this before writing new rows.
        Collection nawRegels = FactuurHelper.getNAWgegevens(factuur);
        if (nawRegels != null && nawRegels.size() > 0) {
            NAW nawRegel = null;
            for (Iterator it = nawRegels.iterator(); it.hasNext();) {
                nawRegel = (NAW) it.next();
                NAWConnector.getInstance().delete(nawRegel);
            }
        }
    }

    public static void removeNAWExtendgegevens(Factuur factuur) throws Exception {
        // Deletes every extended address row FactuurHelper returns for the invoice;
        // setNAWgegevensExtend calls this before writing new rows.
        Collection nawRegels = FactuurHelper.getNAWExtendgegevens(factuur);
        if (nawRegels != null && nawRegels.size() > 0) {
            NAWExtend nawRegel = null;
            for (Iterator it = nawRegels.iterator(); it.hasNext();) {
                nawRegel = (NAWExtend) it.next();
                NAWExtendConnector.getInstance().delete(nawRegel);
            }
        }
    }

    public void resetVerwerkStatus(String factuurKey) throws Exception {
        // The invoice is looked up by primary key first; when no invoice has that key, the
        // lookup's exception propagates and nothing is reset.
        Factuur factuur = FactuurManagerFactory.getInstance().findByPrimaryKey(factuurKey);
        resetVerwerkStatus(factuur);
    }
}
