/*
 * Stores route location records for the data environment of the current session, and lets a record
 * be created or changed only when a user passes two checks. create and update both stamp the
 * session's data environment code on the data bean and then run controleerGebruiker. The database
 * is reached through the manager or the existing record only after both checks pass. delete goes
 * straight to the record without any check. One shared instance is handed out by getInstance.
 */
package nl.braravel.billing.connectors;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.db.RouteLocatie;
import nl.braravel.billing.db.RouteLocatieDataBean;
import nl.braravel.billing.db.RouteLocatieManagerFactory;
import nl.braravel.billing.dbhelpers.AutorisatieVerzorgingsgebiedHelper;
import nl.braravel.billing.dbhelpers.GebruikerHelper;
import nl.braravel.fak.algemeen.db.Gebruiker;
import nl.quarara.esp.uiobjects.UserErrorMessage;

public class RouteLocatieConnector implements Connector
{
    private static final long serialVersionUID = 1L;

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static RouteLocatieConnector instance = null;

    public static RouteLocatieConnector getInstance()
    {
        if (instance == null)
        {
            instance = new RouteLocatieConnector();
        }
        return instance;

    }

    public Object create(Object newInstance) throws Exception
    {
        RouteLocatieDataBean dataBean = (RouteLocatieDataBean) newInstance;
        // controleerGebruiker reads the same session value again, so the stored record and the
        // authorisation check use one environment.
        dataBean.setDataOmgeving(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving());

        // Controleer machtiging gebruiker
        controleerGebruiker(dataBean.getLocatie());

        // Reached only when neither UserErrorMessage was thrown, so a user who fails a check
        // leaves no new record behind.
        return RouteLocatieManagerFactory.getInstance().create(dataBean);
    }

    /**
     * Controleer of de gevulde gebruiker geautoriseerd is voor accorderen en voor de werkomgeving
     * 
     * @param gebruikersCode
     * @throws Exception
     */
    private void controleerGebruiker(String gebruikersCode) throws Exception
    {
        // Haal ingelogde omgevingscode op
        String verzorginsgebiedCode = BillingConnectionHelper.getFAKSessionBean().getDataOmgeving();

        // Haal de gebruiker
        Gebruiker gebruiker = GebruikerHelper.getGebruiker(gebruikersCode);

        // Is gebruiker geautoriseerd voor accorderen
        if (!GebruikerHelper.isGeautoriseerdVoorAccorderen(gebruiker)) throw new UserErrorMessage("msg-gebruiker-niet-geautoriseerd-voor-accorderen");

        // Haal de geautoriseerde gebruikers voor de dataomgeving op
        AutorisatieVerzorgingsgebiedHelper.setGeautoriseerdeGebruikersVoorDataOmgeving(verzorginsgebiedCode);

        // ...en controleer of gebruiker geautoriseerd is
        if (!AutorisatieVerzorgingsgebiedHelper.isGeautoriseerd(verzorginsgebiedCode, gebruiker)) throw new UserErrorMessage("msg-gebruiker-niet-geautoriseerd-voor-dataomgeving");
    }

    public void update(Object locatie, Object newInstance) throws Exception
    {
        RouteLocatieDataBean dataBean = (RouteLocatieDataBean) newInstance;
        dataBean.setDataOmgeving(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving());

        // Controleer machtiging gebruiker
        controleerGebruiker(dataBean.getLocatie());

        // The value from getLocatie() is what was just checked as the user code, and the record is
        // changed only after both checks pass.
        RouteLocatie routeLocatie = (RouteLocatie) locatie;
        routeLocatie.update(dataBean);
    }

    /**
     * Unlike create and update, deletion sets no environment and checks no user.
     */
    public void delete(Object locatie) throws Exception
    {
        ((RouteLocatie) locatie).delete();
    }
}
