/*
 * Describes a persisted IngisSettings record identified by the pair dataOmgeving and
 * administratie. These are the same two strings held by IngisSettingsPK and passed to
 * IngisSettingsManager.create(String, String). It offers constant field names, a getter per field,
 * setters for every field except those two key parts, bean snapshots, update and delete. Every
 * accessor declares throws Exception.
 */
package nl.braravel.billing.db;

import nl.quarara.jsql.BusinessObject;

public interface IngisSettings extends BusinessObject {

    /**
     * Constant values spell the matching IngisSettingsDataBean field names exactly, including the
     * upper-case URL in testURL and prodURL.
     */
    String DATA_OMGEVING = "dataOmgeving" ;
    String ADMINISTRATIE = "administratie" ;
    /**
     * TEST_URL and PROD_URL sit alongside USER_NAME_TEST/PASSWORD_TEST and
     * USER_NAME_PROD/PASSWORD_PROD, giving a test set and a production set of values. This
     * interface holds both sets and does not itself pick between them.
     */
    String TEST_URL = "testURL" ;
    String PROD_URL = "prodURL" ;
    String BANK1 = "bank1" ;
    String BANK2 = "bank2" ;
    /**
     * This is the one boolean field; every other field of the record is a String.
     */
    String USE_INVOICE_BANKCODE = "useInvoiceBankcode" ;
    /**
     * Five numbered naam references, naam1Ref to naam5Ref, are each read and set on their own.
     */
    String NAAM1_REF = "naam1Ref" ;
    String NAAM2_REF = "naam2Ref" ;
    String NAAM3_REF = "naam3Ref" ;
    String NAAM4_REF = "naam4Ref" ;
    String NAAM5_REF = "naam5Ref" ;
    String STRAAT_REF = "straatRef" ;
    String HUISNUMMER_REF = "huisnummerRef" ;
    String AFDELING_REF = "afdelingRef" ;
    String LAND_REF = "landRef" ;
    String USER_NAME_TEST = "userNameTest" ;
    String PASSWORD_TEST = "passwordTest" ;
    String USER_NAME_PROD = "userNameProd" ;
    String PASSWORD_PROD = "passwordProd" ;
    String PURCHASE_ORDERNUMBER_PREFIX = "purchaseOrdernumberPrefix" ;


    public String getDataOmgeving() throws Exception; 

    public String getAdministratie() throws Exception; 

    public String getTestURL() throws Exception; 

    public String getProdURL() throws Exception; 

    public String getBank1() throws Exception; 

    public String getBank2() throws Exception; 

    public boolean getUseInvoiceBankcode() throws Exception; 

    public String getNaam1Ref() throws Exception; 

    public String getNaam2Ref() throws Exception; 

    public String getNaam3Ref() throws Exception; 

    public String getNaam4Ref() throws Exception; 

    public String getNaam5Ref() throws Exception; 

    public String getStraatRef() throws Exception; 

    public String getHuisnummerRef() throws Exception; 

    public String getAfdelingRef() throws Exception; 

    public String getLandRef() throws Exception; 

    public String getUserNameTest() throws Exception; 

    public String getPasswordTest() throws Exception; 

    public String getUserNameProd() throws Exception; 

    public String getPasswordProd() throws Exception; 

    public String getPurchaseOrdernumberPrefix() throws Exception; 

    /**
     * Setters begin at testURL. There is none for dataOmgeving or administratie, so the key pair
     * is fixed once the object exists.
     */
    public void setTestURL(String testURL) throws Exception; 

    public void setProdURL(String prodURL) throws Exception; 

    public void setBank1(String bank1) throws Exception; 

    public void setBank2(String bank2) throws Exception; 

    public void setUseInvoiceBankcode(boolean useInvoiceBankcode) throws Exception; 

    public void setNaam1Ref(String naam1Ref) throws Exception; 

    public void setNaam2Ref(String naam2Ref) throws Exception; 

    public void setNaam3Ref(String naam3Ref) throws Exception; 

    public void setNaam4Ref(String naam4Ref) throws Exception; 

    public void setNaam5Ref(String naam5Ref) throws Exception; 

    public void setStraatRef(String straatRef) throws Exception; 

    public void setHuisnummerRef(String huisnummerRef) throws Exception; 

    public void setAfdelingRef(String afdelingRef) throws Exception; 

    public void setLandRef(String landRef) throws Exception; 

    public void setUserNameTest(String userNameTest) throws Exception; 

    public void setPasswordTest(String passwordTest) throws Exception; 

    public void setUserNameProd(String userNameProd) throws Exception; 

    public void setPasswordProd(String passwordProd) throws Exception; 

    public void setPurchaseOrdernumberPrefix(String purchaseOrdernumberPrefix) throws Exception; 

    /**
     * getDataBean and getIngisSettingsDataBean both return IngisSettingsDataBean, which is the
     * type update takes.
     */
    public IngisSettingsDataBean getDataBean() throws Exception; 

    public IngisSettingsDataBean getIngisSettingsDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(IngisSettingsDataBean dataBean) throws Exception;
 
}
