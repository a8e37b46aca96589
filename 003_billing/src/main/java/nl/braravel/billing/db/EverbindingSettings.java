package nl.braravel.billing.db;

import nl.quarara.jsql.BusinessObject;

/**
 * Per-administration connection settings, holding endpoint URLs, client credentials, bank codes
 * and address reference fields.
 */
public interface EverbindingSettings extends BusinessObject {

    /**
     * The constants are the attribute names used for the corresponding accessors.
     */
    String DATA_OMGEVING = "dataOmgeving" ;
    String ADMINISTRATIE = "administratie" ;
    String OAUT_URL = "oautURL" ;
    String CLIENT_ID = "clientID" ;
    String WEBS_URL = "websURL" ;
    String BANK1 = "bank1" ;
    String BANK2 = "bank2" ;
    /**
     * useInvoiceBankcode is the only boolean attribute; all the others are strings.
     */
    String USE_INVOICE_BANKCODE = "useInvoiceBankcode" ;
    String NAAM1_REF = "naam1Ref" ;
    String NAAM2_REF = "naam2Ref" ;
    String NAAM3_REF = "naam3Ref" ;
    String NAAM4_REF = "naam4Ref" ;
    String NAAM5_REF = "naam5Ref" ;
    String STRAAT_REF = "straatRef" ;
    String HUISNUMMER_REF = "huisnummerRef" ;
    String AFDELING_REF = "afdelingRef" ;
    String LAND_REF = "landRef" ;
    String PARTY_ID = "partyID" ;
    String SUBSCRIPT_KEY = "subscriptKey" ;
    String USER_NAME_PROD = "userNameProd" ;
    String PASSWORD_PROD = "passwordProd" ;
    String CLIENT_SEC = "clientSec" ;


    /**
     * The data environment and the administration have getters but no setters. They can only be
     * changed through update with a data bean.
     */
    public String getDataOmgeving() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getAdministratie() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getOautURL() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getClientID() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getWebsURL() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getBank1() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getBank2() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public boolean getUseInvoiceBankcode() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getNaam1Ref() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getNaam2Ref() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getNaam3Ref() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getNaam4Ref() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getNaam5Ref() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getStraatRef() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getHuisnummerRef() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getAfdelingRef() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getLandRef() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getPartyID() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getSubscriptKey() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getUserNameProd() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getPasswordProd() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getClientSec() throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setOautURL(String oautURL) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setClientID(String clientID) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setWebsURL(String websURL) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setBank1(String bank1) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setBank2(String bank2) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setUseInvoiceBankcode(boolean useInvoiceBankcode) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setNaam1Ref(String naam1Ref) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setNaam2Ref(String naam2Ref) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setNaam3Ref(String naam3Ref) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setNaam4Ref(String naam4Ref) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setNaam5Ref(String naam5Ref) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setStraatRef(String straatRef) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setHuisnummerRef(String huisnummerRef) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setAfdelingRef(String afdelingRef) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setLandRef(String landRef) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setPartyID(String partyID) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setSubscriptKey(String subscriptKey) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setUserNameProd(String userNameProd) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setPasswordProd(String passwordProd) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setClientSec(String clientSec) throws Exception; 

    /**
     * Get BO attributes in DataBean .
     *
     * @exception Exception Check error messages. 
     * @return EverbindingSettingsDataBean 
     */
    public EverbindingSettingsDataBean getDataBean() throws Exception; 

    /**
     * Get BO attributes in DataBean .
     *
     * @exception Exception Check error messages. 
     * @return EverbindingSettingsDataBean 
     */
    public EverbindingSettingsDataBean getEverbindingSettingsDataBean() throws Exception; 

    /**
     * Removes this settings record from persistent storage.
     */
    public void delete() throws Exception; 

    /**
     * Writes the values of the data bean to this persistent object.
     */
    public void update(EverbindingSettingsDataBean dataBean) throws Exception;
 
}
