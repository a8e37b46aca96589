/*
 * Declares an extended invoice-address record as a library BusinessObject. It has three names,
 * street, house number and addition, postcode, city and country, plus the three values that form
 * NAWExtendPK. It offers getters, setters for the address fields, a bean view, delete and a bulk
 * update from NAWExtendDataBean. Every method throws a checked Exception.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import nl.quarara.jsql.BusinessObject;

public interface NAWExtend extends BusinessObject {

    String FAKTUUR_ADRES_HUISNR = "faktuurAdresHuisnr" ;
    String FAKTUUR_ADRES_NAAM2 = "faktuurAdresNaam2" ;
    String FAKTUUR_ADRES_NAAM1 = "faktuurAdresNaam1" ;
    String FAKTUUR_ADRES_STRAAT = "faktuurAdresStraat" ;
    String FAKTUUR_ADRES_WOONPLAATS = "faktuurAdresWoonplaats" ;
    String FAKTUUR_ADRES_POSTKODE = "faktuurAdresPostkode" ;
    /**
     * FKT_CONCEPT_NUMMER and NAW_SOORT_VG hold the same strings as the NAW constants of the same
     * names, so both record types use one spelling for these shared properties.
     */
    String FKT_CONCEPT_NUMMER = "fktConceptNummer" ;
    String GEBRUIKSGROEPCODE = "gebruiksgroepcode" ;
    String FAKTUUR_ADRES_NAAM3 = "faktuurAdresNaam3" ;
    String FAKTUUR_ADRES_HUISNR_TOEV = "faktuurAdresHuisnrToev" ;
    String NAW_SOORT_VG = "nawSoortVG" ;
    String FAKTUUR_ADRES_LAND = "faktuurAdresLand" ;


    /**
     * The house number is an int, while the addition from getFaktuurAdresHuisnrToev is a String. A
     * number such as 12 with addition "a" is therefore held in two separate properties.
     */
    public int getFaktuurAdresHuisnr() throws Exception; 

    public String getFaktuurAdresNaam2() throws Exception; 

    public String getFaktuurAdresNaam1() throws Exception; 

    public String getFaktuurAdresStraat() throws Exception; 

    public String getFaktuurAdresWoonplaats() throws Exception; 

    public String getFaktuurAdresPostkode() throws Exception; 

    public String getFktConceptNummer() throws Exception; 

    public String getGebruiksgroepcode() throws Exception; 

    public String getFaktuurAdresNaam3() throws Exception; 

    public String getFaktuurAdresHuisnrToev() throws Exception; 

    public String getNawSoortVG() throws Exception; 

    public String getFaktuurAdresLand() throws Exception; 

    /**
     * Setters cover the address fields only; gebruiksgroepcode, fktConceptNummer and nawSoortVG,
     * the NAWExtendPK values, have getters but no setters here.
     */
    public void setFaktuurAdresHuisnr(int faktuurAdresHuisnr) throws Exception; 

    public void setFaktuurAdresNaam2(String faktuurAdresNaam2) throws Exception; 

    public void setFaktuurAdresNaam1(String faktuurAdresNaam1) throws Exception; 

    public void setFaktuurAdresStraat(String faktuurAdresStraat) throws Exception; 

    public void setFaktuurAdresWoonplaats(String faktuurAdresWoonplaats) throws Exception; 

    public void setFaktuurAdresPostkode(String faktuurAdresPostkode) throws Exception; 

    public void setFaktuurAdresNaam3(String faktuurAdresNaam3) throws Exception; 

    public void setFaktuurAdresHuisnrToev(String faktuurAdresHuisnrToev) throws Exception; 

    public void setFaktuurAdresLand(String faktuurAdresLand) throws Exception; 

    public NAWExtendDataBean getDataBean() throws Exception; 

    public NAWExtendDataBean getNAWExtendDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(NAWExtendDataBean dataBean) throws Exception;
 
}
