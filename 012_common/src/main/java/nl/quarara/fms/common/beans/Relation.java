/*
 * Serializable holder of one relation's name, address and registration numbers, filled in one go
 * by an eighteen-argument constructor. The name, search and selection fields, the street, the
 * relation code and the two registration numbers have setters. The other fields can only be read
 * after construction. The public constants hold the names of seven of the fields as text.
 */
package nl.quarara.fms.common.beans;

import java.io.Serializable;
import java.math.BigDecimal;

public class Relation implements Serializable {
    private  static final long serialVersionUID = 1L;
    
    /**
     * Each value equals a field name, from relation through name3; the address fields, such as
     * street and city, have no constant.
     */
    public static String RELATION = "relation";
    public static String NAME = "name";
    public static String SELECTIONCODE = "selectioncode";
    public static String SEARCH = "search";
    public static String NAME1 = "name1";
    public static String NAME2 = "name2";
    public static String NAME3 = "name3";

    /**
     * These first three fields, like the house number, extension, postal code, city and email, are
     * set only by the constructor, since no setter exists for them.
     */
    BigDecimal naw;
    String adresType;
    String masterCode;	
    String relation;
    
    String name;
    String selectioncode;
    String search;
    String name1;
    String name2;
    String name3;
    String street;
    /**
     * Kept as a BigDecimal, unlike the int house number in OrderFormBean, so copying between the
     * two needs a conversion.
     */
    BigDecimal houseNr;
    String houseNrExt;
    String postalCode;
    String city;
    String email;
    BigDecimal burgerServiceNummer;
    String kvkNummer;
    
    /**
     * The arguments are positional, and most of them are strings, so a swapped pair compiles
     * silently. The order is naw, address type, master code, relation, name, selection code,
     * search, name1 to name3, street, house number, extension, postal code, city, email, then the
     * two registration numbers.
     */
    public Relation(BigDecimal naw, String adresType,  String masterCode, String relation, String name, String selectioncode, String search, 
    		String name1, String name2, String name3, String street, BigDecimal houseNr, String houseNrExt, String postalCode, String city, String email,
    		BigDecimal burgerServiceNummer, String kvkNummer) {
        this.naw = naw;
        this.adresType = adresType;
        this.masterCode = masterCode;
        this.relation = relation;
        this.name = name;
        this.selectioncode = selectioncode;
        this.search = search;
        this.name1 = name1;
        this.name2 = name2;
        this.name3 = name3;
        this.street = street;
        this.houseNr = houseNr;
        this.houseNrExt = houseNrExt;
        this.postalCode = postalCode;
        this.city = city;
        this.email = email;
        this.burgerServiceNummer = burgerServiceNummer;
        this.kvkNummer = kvkNummer;
    }
    
    /**
     * Both registration numbers can be replaced after construction through these setters, unlike
     * the address fields.
     */
    public String getKvkNummer() {
		return kvkNummer;
	}

	public void setKvkNummer(String kvkNummer) {
		this.kvkNummer = kvkNummer;
	}
	
	public BigDecimal getBurgerServiceNummer() {
		return burgerServiceNummer;
	}

	public void setBurgerServiceNummer(BigDecimal burgerServiceNummer) {
		this.burgerServiceNummer = burgerServiceNummer;
	}

	public BigDecimal getNaw() {
       return naw; 
    }
    
    public String getAdresType() {
        return adresType; 
     }
    
    public String getRelation() {
        return relation;
    }
    
    public void setRelation(String relation) {
        this.relation = relation;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public String getSelectioncode() {
        return selectioncode;
    }
    
    public void setSelectioncode(String selectioncode) {
        this.selectioncode = selectioncode;
    }
    
    public String getSearch() {
        return search;
    }
    
    public void setSearch(String search) {
        this.search = search;
    }
    
    public String getName1() {
        return name1;
    }
    
    public void setName1(String name1) {
        this.name1 = name1;
    }
    
    public String getName2() {
        return name2;
    }
    
    public void setName2(String name2) {
        this.name2 = name2;
    }
    
    public String getName3() {
        return name3;
    }
    
    public void setName3(String name3) {
        this.name3 = name3;
    }
    
    public String getStreet() {
        return street;
    }
    
    public void setStreet(String street) {
        this.street = street;
    }
    
    public BigDecimal getHouseNr() {
        return houseNr;
    }
    
    public String getHouseNrExt() {
        return houseNrExt;
    }
    
    public String getPostalCode() {
        return postalCode;
    }
    
    public String getCity() {
        return city;
    }
    
    public String getEmail() {
        return email;
    }
	
	public String getMasterCode() {
		return masterCode;
	}	
}
