/*
 * Creates, updates and deletes single invoice lines. create(Object) always stores a line with
 * sub-number 1 and turns a database error into the "msg-factuurregel-bestaat-al" message. The
 * two-argument create also fills the text-block fields from the invoice and records the new line
 * number on it; FactuurConnector.setFactuurregels calls the one-argument create and does that
 * filling itself.
 */
package nl.braravel.billing.connectors;

import java.sql.SQLException;
import java.util.HashSet;

import nl.braravel.billing.dbhelpers.FactuurHelper;
import nl.braravel.billing.dbhelpers.FactuurregelHelper;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.Factuurregel;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelManagerFactory;
import nl.quarara.esp.uiobjects.UserMessageException;

public class FactuurregelConnector implements Connector {
    private static final long serialVersionUID = 1L;
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static FactuurregelConnector instance = null;
    private static HashSet usedFieldKeys;

    public static FactuurregelConnector getInstance() {
        if (instance == null) {
            instance = new FactuurregelConnector();
        }
        return instance;
    }

    /**
     * For a text-block line, the invoice's fields are copied in before the insert. The line number
     * of the stored line is then recorded on the invoice as the last one used.
     */
    public Object create(Factuur factuur, FactuurregelDataBean factuurregelDataBean) throws Exception {
        // Vul de mutatievelden van een tekstblokregel met de factuurgegevens.
        if (FactuurregelHelper.isTekstblokRegel(factuurregelDataBean)) {
            FactuurregelHelper.vulMutatieIndividueelVeldenVoorTekstblokRegel(factuur, factuurregelDataBean);
        }
        Factuurregel factuurregel = (Factuurregel) create(factuurregelDataBean);
        FactuurHelper.setLaatstGebruiktFactuurregelnummer(factuur, factuurregel.getFktRNummer());
        return factuurregel;
    }

    @Override
    public Object create(Object bean) throws Exception {
        Factuurregel factuurregel = null;
        try {
            FactuurregelDataBean factuurregelDataBean = (FactuurregelDataBean) bean;
            // The sub-number is overwritten with 1 whatever the bean held, so every line stored
            // here has sub-number 1.
            factuurregelDataBean.setFktRSubnummer(1);
            factuurregel = FactuurregelManagerFactory.getInstance().create(factuurregelDataBean);
        } catch (SQLException sqle) {
            // An SQLException from the insert is reported as the line already existing; the
            // original exception is not passed on.
            throw new UserMessageException("msg-factuurregel-bestaat-al");
        }
        return factuurregel;
    }

    @Override
    public void update(Object factuurregel, Object dataBean) throws Exception {
        Factuurregel aregel = (Factuurregel) factuurregel;
        aregel.update((FactuurregelDataBean) dataBean);
    }

    @Override
    public void delete(Object factuurregel) throws Exception {
        Factuurregel aregel = (Factuurregel) factuurregel;
        aregel.delete();
    }

    public void verplaatsOmhoog(FactuurregelDataBean factuurregel) {

    }

    public void verplaatsOmlaag(FactuurregelDataBean factuurregel) {

    }
}
