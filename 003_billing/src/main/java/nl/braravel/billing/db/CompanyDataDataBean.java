/*
 * Holds one company's details as a Serializable bean: an administratie value, name lines name1 to
 * name10, and address, contact, registration and identifier strings. CompanyDataManager.create and
 * add accept it. The manager's create(String _administratie) takes only this bean's administratie
 * value, and its keyed lookups also take a single String. All 29 fields are Strings defaulting to
 * "", and each accessor only reads or writes its own field.
 */
package nl.braravel.billing.db;

import java.io.Serializable;

public class CompanyDataDataBean implements Serializable {

    /**
     * Defaults to "" rather than null, so a bean built without setters still yields non-null
     * strings everywhere.
     */
    protected String administratie = "";
    protected String companyName = "";
    /**
     * Ten separate name lines with no array behind them, so an eleventh line would need a new
     * field plus its getter and setter.
     */
    protected String name1 = "";
    protected String name2 = "";
    protected String name3 = "";
    protected String name4 = "";
    protected String name5 = "";
    protected String name6 = "";
    protected String name7 = "";
    protected String name8 = "";
    protected String name9 = "";
    protected String name10 = "";
    /**
     * Address parts are separate strings, house number and postal code included, so no numeric or
     * format rule applies to them here.
     */
    protected String street = "";
    protected String houseNumber = "";
    protected String postalCode = "";
    protected String city = "";
    protected String country = "";
    /**
     * Under java.beans.Introspector rules, getISOCountry yields the property name ISOCountry, not
     * the field name iSOCountry, because the first two letters after get are both upper case.
     */
    protected String iSOCountry = "";
    protected String department = "";
    protected String contactPerson = "";
    /**
     * The same rule gives getVATNumber the property name VATNumber, while the field is vATNumber.
     */
    protected String vATNumber = "";
    protected String chamberOfCommerceNo = "";
    protected String chamberOfCommerceLocation = "";
    /**
     * Likewise, getEMailAddress gives the property name EMailAddress for the field eMailAddress.
     */
    protected String eMailAddress = "";
    protected String website = "";
    protected String telephone = "";
    protected String fax = "";
    /**
     * Likewise, getOINnumber gives the property name OINnumber for the field oINnumber, while
     * peppolID below maps to the property name peppolID unchanged.
     */
    protected String oINnumber = "";
    protected String peppolID = "";

    public String getAdministratie() {

    	return administratie;
    }

    public String getCompanyName() {

    	return companyName;
    }

    public String getName1() {

    	return name1;
    }

    public String getName2() {

    	return name2;
    }

    public String getName3() {

    	return name3;
    }

    public String getName4() {

    	return name4;
    }

    public String getName5() {

    	return name5;
    }

    public String getName6() {

    	return name6;
    }

    public String getName7() {

    	return name7;
    }

    public String getName8() {

    	return name8;
    }

    public String getName9() {

    	return name9;
    }

    public String getName10() {

    	return name10;
    }

    public String getStreet() {

    	return street;
    }

    public String getHouseNumber() {

    	return houseNumber;
    }

    public String getPostalCode() {

    	return postalCode;
    }

    public String getCity() {

    	return city;
    }

    public String getCountry() {

    	return country;
    }

    /**
     * The getter capitalises the field name, so anything that matches this bean by property name
     * must use ISOCountry.
     */
    public String getISOCountry() {

    	return iSOCountry;
    }

    public String getDepartment() {

    	return department;
    }

    public String getContactPerson() {

    	return contactPerson;
    }

    public String getVATNumber() {

    	return vATNumber;
    }

    public String getChamberOfCommerceNo() {

    	return chamberOfCommerceNo;
    }

    public String getChamberOfCommerceLocation() {

    	return chamberOfCommerceLocation;
    }

    public String getEMailAddress() {

    	return eMailAddress;
    }

    public String getWebsite() {

    	return website;
    }

    public String getTelephone() {

    	return telephone;
    }

    public String getFax() {

    	return fax;
    }

    public String getOINnumber() {

    	return oINnumber;
    }

    public String getPeppolID() {

    	return peppolID;
    }

    /**
     * Setters accept null and store it, replacing the "" default, so callers that rely on non-null
     * values must pass "" instead.
     */
    public void setAdministratie(String _administratie) {

        this.administratie = _administratie;
    }

    public void setCompanyName(String _companyName) {

        this.companyName = _companyName;
    }

    public void setName1(String _name1) {

        this.name1 = _name1;
    }

    public void setName2(String _name2) {

        this.name2 = _name2;
    }

    public void setName3(String _name3) {

        this.name3 = _name3;
    }

    public void setName4(String _name4) {

        this.name4 = _name4;
    }

    public void setName5(String _name5) {

        this.name5 = _name5;
    }

    public void setName6(String _name6) {

        this.name6 = _name6;
    }

    public void setName7(String _name7) {

        this.name7 = _name7;
    }

    public void setName8(String _name8) {

        this.name8 = _name8;
    }

    public void setName9(String _name9) {

        this.name9 = _name9;
    }

    public void setName10(String _name10) {

        this.name10 = _name10;
    }

    public void setStreet(String _street) {

        this.street = _street;
    }

    public void setHouseNumber(String _houseNumber) {

        this.houseNumber = _houseNumber;
    }

    public void setPostalCode(String _postalCode) {

        this.postalCode = _postalCode;
    }

    public void setCity(String _city) {

        this.city = _city;
    }

    public void setCountry(String _country) {

        this.country = _country;
    }

    /**
     * Pairs with getISOCountry; both use the capitalised form that property-based tools see.
     */
    public void setISOCountry(String _iSOCountry) {

        this.iSOCountry = _iSOCountry;
    }

    public void setDepartment(String _department) {

        this.department = _department;
    }

    public void setContactPerson(String _contactPerson) {

        this.contactPerson = _contactPerson;
    }

    public void setVATNumber(String _vATNumber) {

        this.vATNumber = _vATNumber;
    }

    public void setChamberOfCommerceNo(String _chamberOfCommerceNo) {

        this.chamberOfCommerceNo = _chamberOfCommerceNo;
    }

    public void setChamberOfCommerceLocation(String _chamberOfCommerceLocation) {

        this.chamberOfCommerceLocation = _chamberOfCommerceLocation;
    }

    public void setEMailAddress(String _eMailAddress) {

        this.eMailAddress = _eMailAddress;
    }

    public void setWebsite(String _website) {

        this.website = _website;
    }

    public void setTelephone(String _telephone) {

        this.telephone = _telephone;
    }

    public void setFax(String _fax) {

        this.fax = _fax;
    }

    public void setOINnumber(String _oINnumber) {

        this.oINnumber = _oINnumber;
    }

    /**
     * Like every setter here, it assigns the value without trimming or validation.
     */
    public void setPeppolID(String _peppolID) {

        this.peppolID = _peppolID;
    }

}
