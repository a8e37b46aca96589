package nl.braravel.billing.util.helpers;

import java.io.Serializable;

import nl.braravel.billing.bean.DCGegevensBean;
import nl.braravel.billing.connection.BillingConnection;
import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.db.EverbindingSettings;
import nl.braravel.billing.db.EverbindingSettingsManagerFactory;
import nl.braravel.billing.db.EverbindingSettingsPK;
import nl.braravel.billing.util.peppol.PeppolBIS3;
import nl.braravel.billing.util.peppol.SIUBL20;
import nl.braravel.fak.api.ApiHelper;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.unit4.everbinding.AccessToken;
import nl.unit4.everbinding.PeppolRecipient;

public class PeppolConnectionHelper implements Serializable {
	private static final long serialVersionUID = 1L;
	
	// De benodigde waarden voor de metoden
	private EverbindingSettings settings;
	private String token;
	private HistorieFactuurkop factuur;
	private String dataOmgeving;
	
	
	/**
	 * Een constructor
	 */
	public PeppolConnectionHelper(HistorieFactuurkop factuur, String dataOmgeving) throws Exception {
		// Settings and access token are fetched eagerly, so construction fails when no settings
		// exist or the token request fails.
		settings = getEverbindingSettings(
				dataOmgeving, factuur.getAdmAdministratieNummer());
		
		token = getAccessToken(settings);
		this.factuur = factuur;
		this.dataOmgeving = dataOmgeving;
	}
	
	/**
	 * Een tweede constructor waarin de dataomgeving niet nodig is
	 */
	public PeppolConnectionHelper(HistorieFactuurkop factuur) throws Exception {
		// This constructor leaves dataOmgeving null, and that null is passed on to the PeppolBIS3
		// and SIUBL20 constructors in chooseAndCreateUBL(BillingConnection).
		settings = getEverbindingSettings(BillingConnectionHelper.getFAKSessionBean()
				.getDataOmgeving(), factuur.getAdmAdministratieNummer());
		
		token = getAccessToken(settings);
		this.factuur = factuur;
	}
	
	
	/**
	 * Kiest na controle op PeppolBIS3 en SIUBL 2.0 welke van beide de administratie hanteert.
	 * Deze methode maakt gebruik van de methode <i>getInvoice</i>
	 * 
	 * @param history Connectie naar de historie database
	 * @return xml Een object met daarin het XML-bestand, of null als geen van beide ondersteund wordt
	 * @throws Exception Als het aanmaken van het XML-bestand mislukt
	 */
	public byte[] chooseAndCreateUBL(BillingConnection history) throws Exception {
		byte[] xml = null;
		
		// Zoekt het Party ID
		String partyID = this.getPartyID(history);
		
		// Geeft de recipient terug
		PeppolRecipient recipient = this.getRecipient();
		
		// Controleert of de administratie PeppolBIS3 ondersteunt
		if (recipient.isPeppolBIS3Enabled(partyID)) {
			// Maakt de objecten aan die van belang zijn
			PeppolBIS3 peppol = new PeppolBIS3(factuur, history, dataOmgeving);
			xml = peppol.getInvoice();
		
		// Controleert of de administratie SIUBL 2.0 gebruikt
		} else if (recipient.isSIUBLEnabled(partyID)) {
			// Maakt een object aan en krijgt daaruit het XML terug
			SIUBL20 ubl = new SIUBL20(factuur, history, dataOmgeving);
			xml = ubl.getInvoice();
		}
		
		// Null when the party supports neither format.
		return xml;
	}
	
	/**
	 * Print de factuur als PeppolBIS3 of SIUBL 2.0, afhankelijk van wat de ontvanger ondersteunt
	 * 
	 * @throws Exception Een technische Exception
	 */
	public void chooseAndCreateUBL() throws Exception {
		byte[] xml = null;
		
		// Only the party ID and recipient lookup use this connection; the printers receive only
		// the invoice.
		BillingConnection history = BillingConnectionHelper.getAS400Connection();
		
		// Zoekt het Party ID
		String partyID = this.getPartyID(history);
		
		// Geeft de recipient terug
		PeppolRecipient recipient = this.getRecipient();
		
		// Controleert of de administratie PeppolBIS3 ondersteund
		if (recipient.isPeppolBIS3Enabled(partyID)) {
			PeppolBIS3 peppol = new PeppolBIS3(factuur);
			peppol.printInvoice();
		
		// Controleert of de administrate SIUBL 2.0 gebruikt
		} else if (recipient.isSIUBLEnabled(partyID)) {
			SIUBL20 ubl = new SIUBL20(factuur);
			ubl.printInvoice();
		}
	}
	
	/**
	 * Geeft een object terug waarin de instellingen worden geladen
	 * 
	 * @param dataOmgeving Gegevensomgeving waarin de instellingen wordne gezocht
	 * @param administratie Administratie waarin de instellingen voor gezocht worden
	 * @return setting Een object met de juiste instellingen
	 * @throws Exception Als het ophalen van de instellingen uit de database mislukt
	 */
	public EverbindingSettings getEverbindingSettings(String dataOmgeving, String administratie) throws Exception {
		EverbindingSettingsPK key = new EverbindingSettingsPK();
		
		key.setDataOmgeving(dataOmgeving);
		key.setAdministratie(administratie);
		
		return EverbindingSettingsManagerFactory.getInstance().findByPrimaryKey(key);
	}
	
	/**
	 * Haalt de access token op die gebruikt wordt voor de <i>Recipient</i>
	 * 
	 * @param settings Benodigde waarden van een object van <i>EverbindingSettings</i>
	 * @return token Een geldig token indien het natuurlijk aan de eisen voldoet
	 * @throws Exception De token is niet beschikbaar
	 */
	public String getAccessToken(EverbindingSettings settings) throws Exception {
		// Production user name and password are always used; other credential sets are not read.
		String request = settings.getOautURL(), client_id = settings.getClientID();
		String client_secret = settings.getClientSec(), username = settings.getUserNameProd();
		String password = settings.getPasswordProd();
		
		// Haalt de token op
		AccessToken accessToken = new AccessToken(request, client_id, client_secret, username, password);
		
		String token = accessToken.getAccessToken();
		
		// Controleert de token
		if (token == null) {
			throw new UserMessageException(accessToken.getError());
		}
		
		return token;
	}
	
	/**
	 * Zoekt het Peppol-ID bij de bijbehorende debiteur
	 * 
	 * @param history Connectie naar de historiedatabase waaruit de gegevens worden gehaald
	 * @return partyID Party ID indien deze bestaat
	 * @throws Exception Als de gegevens niet opgehaald kunnen worden
	 */
	public String getPartyID(BillingConnection history) throws Exception {
		// Zoekt het Party ID
		DCGegevensBean dcGegevensPeppol = ApiHelper.getDCGegevensEfacturatie(history, factuur);
		
		// May be null when the debtor has no Peppol ID; that value is passed on to the recipient
		// checks unchanged.
		return dcGegevensPeppol.getPeppolID();
	}
	
	/**
	 * Geeft een object van een Recipient terug waarin alle gegevens zitten die ervoor nodig zijn
	 * 
	 * @return recipient Object waarin alle gegevens zitten die nodig zijn voor andere methodes
	 * @throws Exception Bevat geen geldige waarden voor de benodigde elementen
	 */
	public PeppolRecipient getRecipient() throws Exception {
		String url = settings.getWebsURL(), subscriptionKey = settings.getSubscriptKey();
		
		// A new recipient is built on every call using the token fetched at construction, so a
		// token that has since expired is not renewed here.
		return new PeppolRecipient(token, subscriptionKey, url);
	}
}
