package nl.braravel.billing.db;

import nl.quarara.jsql.BusinessObject;

/**
 * Persistent company data for one administration. The string constants are the attribute names of
 * the fields.
 */
public interface CompanyData extends BusinessObject {

    /**
     * These names must match the accessor names exactly, including the lower-case start of
     * iSOCountry, vATNumber, eMailAddress and oINnumber.
     */
    String COMPANY_NAME = "companyName" ;
    String NAME1 = "name1" ;
    String NAME2 = "name2" ;
    String NAME3 = "name3" ;
    String NAME4 = "name4" ;
    String NAME5 = "name5" ;
    String NAME6 = "name6" ;
    String NAME7 = "name7" ;
    String NAME8 = "name8" ;
    String NAME9 = "name9" ;
    String NAME10 = "name10" ;
    String STREET = "street" ;
    String HOUSE_NUMBER = "houseNumber" ;
    String POSTAL_CODE = "postalCode" ;
    String CITY = "city" ;
    String COUNTRY = "country" ;
    String ISO_COUNTRY = "iSOCountry" ;
    String DEPARTMENT = "department" ;
    String CONTACT_PERSON = "contactPerson" ;
    String VAT_NUMBER = "vATNumber" ;
    String CHAMBER_OF_COMMERCE_NO = "chamberOfCommerceNo" ;
    String CHAMBER_OF_COMMERCE_LOCATION = "chamberOfCommerceLocation" ;
    String ADMINISTRATIE = "administratie" ;
    String EMAIL_ADDRESS = "eMailAddress" ;
    String WEBSITE = "website" ;
    String TELEPHONE = "telephone" ;
    String FAX = "fax" ;
    String OI_NNUMBER = "oINnumber" ;
    String PEPPOL_ID = "peppolID" ;


    /**
     * getAdministratie has no setter, so the administration value can only be changed through
     * update with a data bean.
     */
    public String getAdministratie() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getCompanyName() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getName1() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getName2() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getName3() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getName4() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getName5() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getName6() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getName7() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getName8() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getName9() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getName10() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getStreet() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getHouseNumber() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getPostalCode() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getCity() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getCountry() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getISOCountry() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getDepartment() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getContactPerson() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getVATNumber() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getChamberOfCommerceNo() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getChamberOfCommerceLocation() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getEMailAddress() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getWebsite() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getTelephone() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getFax() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
	public String getOINnumber() throws Exception; 
	
	/**
	 * Get the BO attribute value.
	 *
	 * @return Obtained value
	 * @exception Exception Check error messages. 
	 */
	public String getPeppolID() throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setCompanyName(String companyName) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setName1(String name1) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setName2(String name2) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setName3(String name3) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setName4(String name4) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setName5(String name5) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setName6(String name6) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setName7(String name7) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setName8(String name8) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setName9(String name9) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setName10(String name10) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setStreet(String street) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setHouseNumber(String houseNumber) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setPostalCode(String postalCode) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setCity(String city) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setCountry(String country) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setISOCountry(String iSOCountry) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setDepartment(String department) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setContactPerson(String contactPerson) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setVATNumber(String VATNumber) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setChamberOfCommerceNo(String chamberOfCommerceNo) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setChamberOfCommerceLocation(String chamberOfCommerceLocation) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setEMailAddress(String eMailAddress) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setWebsite(String website) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setTelephone(String telephone) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setFax(String fax) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setOINnumber(String oINnumber) throws Exception; 
    
    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setPeppolID(String peppolID) throws Exception; 

    /**
     * Get BO attributes in DataBean .
     *
     * @exception Exception Check error messages. 
     * @return CompanyDataDataBean 
     */
    public CompanyDataDataBean getDataBean() throws Exception; 

    /**
     * Get BO attributes in DataBean .
     *
     * @exception Exception Check error messages. 
     * @return CompanyDataDataBean 
     */
    public CompanyDataDataBean getCompanyDataDataBean() throws Exception; 

    /**
     * Removes this company data record from persistent storage.
     */
    public void delete() throws Exception; 

    /**
     * Writes the values of the data bean to this persistent object.
     */
    public void update(CompanyDataDataBean dataBean) throws Exception;
 
}
