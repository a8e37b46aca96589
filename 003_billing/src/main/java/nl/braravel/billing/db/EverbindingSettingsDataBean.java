/*
 * Holds one settings record per data omgeving and administratie pair as a Serializable bean,
 * matching the two fields of EverbindingSettingsPK. It carries the values oautURL, clientID,
 * websURL, partyID, subscriptKey, user name, password and clientSec. It also holds two bank
 * strings with a flag and a set of Ref strings. Fields are read and written only through the plain
 * getters and setters below, with no checks.
 */
package nl.braravel.billing.db;

import java.io.Serializable;

public class EverbindingSettingsDataBean implements Serializable {

    /**
     * dataOmgeving and administratie are the two values that
     * EverbindingSettingsManager.create(String, String) takes and EverbindingSettingsPK holds, in
     * that order.
     */
    protected String dataOmgeving = "";
    protected String administratie = "";
    protected String oautURL = "";
    protected String clientID = "";
    protected String websURL = "";
    protected String bank1 = "";
    protected String bank2 = "";
    /**
     * The one non-String field; it defaults to false, so a new bean reports the flag off until
     * setUseInvoiceBankcode(true) is called.
     */
    protected boolean useInvoiceBankcode = false;
    /**
     * Five numbered naam references plus straat, huisnummer, afdeling and land references, all
     * Strings defaulting to "" like the other text fields.
     */
    protected String naam1Ref = "";
    protected String naam2Ref = "";
    protected String naam3Ref = "";
    protected String naam4Ref = "";
    protected String naam5Ref = "";
    protected String straatRef = "";
    protected String huisnummerRef = "";
    protected String afdelingRef = "";
    protected String landRef = "";
    protected String partyID = "";
    /**
     * These values are ordinary non-transient String fields, so Java serialization writes them
     * along with every other field.
     */
    protected String subscriptKey = "";
    protected String userNameProd = "";
    protected String passwordProd = "";
    protected String clientSec = "";

    public String getDataOmgeving() {

    	return dataOmgeving;
    }

    public String getAdministratie() {

    	return administratie;
    }

    public String getOautURL() {

    	return oautURL;
    }

    public String getClientID() {

    	return clientID;
    }

    public String getWebsURL() {

    	return websURL;
    }

    public String getBank1() {

    	return bank1;
    }

    public String getBank2() {

    	return bank2;
    }

    /**
     * Named get rather than is; java.beans.Introspector accepts a get accessor for a boolean, so
     * the property is still useInvoiceBankcode.
     */
    public boolean getUseInvoiceBankcode() {

    	return useInvoiceBankcode;
    }

    public String getNaam1Ref() {

    	return naam1Ref;
    }

    public String getNaam2Ref() {

    	return naam2Ref;
    }

    public String getNaam3Ref() {

    	return naam3Ref;
    }

    public String getNaam4Ref() {

    	return naam4Ref;
    }

    public String getNaam5Ref() {

    	return naam5Ref;
    }

    public String getStraatRef() {

    	return straatRef;
    }

    public String getHuisnummerRef() {

    	return huisnummerRef;
    }

    public String getAfdelingRef() {

    	return afdelingRef;
    }

    public String getLandRef() {

    	return landRef;
    }

    public String getPartyID() {

    	return partyID;
    }

    public String getSubscriptKey() {

    	return subscriptKey;
    }

    public String getUserNameProd() {

    	return userNameProd;
    }

    public String getPasswordProd() {

    	return passwordProd;
    }

    public String getClientSec() {

    	return clientSec;
    }

    /**
     * Setters store whatever they receive, null included, replacing the "" default.
     */
    public void setDataOmgeving(String _dataOmgeving) {

        this.dataOmgeving = _dataOmgeving;
    }

    public void setAdministratie(String _administratie) {

        this.administratie = _administratie;
    }

    public void setOautURL(String _oautURL) {

        this.oautURL = _oautURL;
    }

    public void setClientID(String _clientID) {

        this.clientID = _clientID;
    }

    public void setWebsURL(String _websURL) {

        this.websURL = _websURL;
    }

    public void setBank1(String _bank1) {

        this.bank1 = _bank1;
    }

    public void setBank2(String _bank2) {

        this.bank2 = _bank2;
    }

    /**
     * Takes a primitive boolean, so this field can never be set to null.
     */
    public void setUseInvoiceBankcode(boolean _useInvoiceBankcode) {

        this.useInvoiceBankcode = _useInvoiceBankcode;
    }

    public void setNaam1Ref(String _naam1Ref) {

        this.naam1Ref = _naam1Ref;
    }

    public void setNaam2Ref(String _naam2Ref) {

        this.naam2Ref = _naam2Ref;
    }

    public void setNaam3Ref(String _naam3Ref) {

        this.naam3Ref = _naam3Ref;
    }

    public void setNaam4Ref(String _naam4Ref) {

        this.naam4Ref = _naam4Ref;
    }

    public void setNaam5Ref(String _naam5Ref) {

        this.naam5Ref = _naam5Ref;
    }

    public void setStraatRef(String _straatRef) {

        this.straatRef = _straatRef;
    }

    public void setHuisnummerRef(String _huisnummerRef) {

        this.huisnummerRef = _huisnummerRef;
    }

    public void setAfdelingRef(String _afdelingRef) {

        this.afdelingRef = _afdelingRef;
    }

    public void setLandRef(String _landRef) {

        this.landRef = _landRef;
    }

    public void setPartyID(String _partyID) {

        this.partyID = _partyID;
    }

    public void setSubscriptKey(String _subscriptKey) {

        this.subscriptKey = _subscriptKey;
    }

    public void setUserNameProd(String _userNameProd) {

        this.userNameProd = _userNameProd;
    }

    public void setPasswordProd(String _passwordProd) {

        this.passwordProd = _passwordProd;
    }

    /**
     * As with the other fields, the value is stored exactly as given, with no encoding or
     * trimming.
     */
    public void setClientSec(String _clientSec) {

        this.clientSec = _clientSec;
    }

}
