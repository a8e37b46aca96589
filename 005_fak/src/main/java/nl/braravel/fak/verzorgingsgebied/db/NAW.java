/*
 * Declares a name-and-address record as a library BusinessObject, with five address lines, a
 * postcode and the two values that form NAWPK. It offers getters, setters for the address part, a
 * bean view, delete and a bulk update from NAWDataBean. Every method throws a checked Exception.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import nl.quarara.jsql.BusinessObject;

public interface NAW extends BusinessObject {

    /**
     * Constants give the property names in getter spelling, for example "nawRegel1" for
     * getNawRegel1, in no particular order.
     */
    String NAW_POSTCODE = "nawPostcode" ;
    String NAW_REGEL2 = "nawRegel2" ;
    String NAW_REGEL4 = "nawRegel4" ;
    String NAW_REGEL3 = "nawRegel3" ;
    String FKT_CONCEPT_NUMMER = "fktConceptNummer" ;
    String NAW_REGEL5 = "nawRegel5" ;
    String NAW_REGEL1 = "nawRegel1" ;
    String NAW_SOORT_VG = "nawSoortVG" ;


    public String getNawPostcode() throws Exception; 

    public String getNawRegel2() throws Exception; 

    public String getNawRegel4() throws Exception; 

    public String getNawRegel3() throws Exception; 

    public String getFktConceptNummer() throws Exception; 

    public String getNawRegel5() throws Exception; 

    public String getNawRegel1() throws Exception; 

    public String getNawSoortVG() throws Exception; 

    /**
     * Setters cover only the postcode and the five lines; fktConceptNummer and nawSoortVG, the two
     * NAWPK values, can be read here but not changed.
     */
    public void setNawPostcode(String nawPostcode) throws Exception; 

    public void setNawRegel2(String nawRegel2) throws Exception; 

    public void setNawRegel4(String nawRegel4) throws Exception; 

    public void setNawRegel3(String nawRegel3) throws Exception; 

    public void setNawRegel5(String nawRegel5) throws Exception; 

    public void setNawRegel1(String nawRegel1) throws Exception; 

    public NAWDataBean getDataBean() throws Exception; 

    public NAWDataBean getNAWDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(NAWDataBean dataBean) throws Exception;
 
}
