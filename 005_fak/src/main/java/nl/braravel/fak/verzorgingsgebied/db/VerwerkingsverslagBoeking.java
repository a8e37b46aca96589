/*
 * Declares the business-object view of one VerwerkingsverslagBoeking row: twelve getters, eleven
 * setters, and delete and update working with VerwerkingsverslagBoekingDataBean. Each String
 * constant equals the name of the matching bean field and getter property. gebruikersCode is the
 * only column without a setter, so it can be read but not changed through this interface.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import nl.quarara.jsql.BusinessObject;

public interface VerwerkingsverslagBoeking extends BusinessObject {

    String GOEDEREN_BEDRAG_EXCL_BTW = "goederenBedragExclBTW" ;
    String GEBRUIKERS_CODE = "gebruikersCode" ;
    String VOLGNUMMER_VELD = "volgnummerVeld" ;
    String FKT_CONCEPT_NUMMER = "fktConceptNummer" ;
    String FKT_STAMKODE = "fktStamkode" ;
    String FKT_DATUM = "fktDatum" ;
    String FKT_DEBITEURNUMMER = "fktDebiteurnummer" ;
    /**
     * GOED_BEDRAG_EXCL_BTWNO and FAKTUUR_BEDRAG_NIET_OPG name long columns, while
     * GOEDEREN_BEDRAG_EXCL_BTW and FAKTUUR_BEDRAG name String columns. Code reading a value by
     * constant must use the getter type that matches.
     */
    String GOED_BEDRAG_EXCL_BTWNO = "goedBedragExclBTWNo" ;
    String FAKTUUR_BEDRAG_NIET_OPG = "faktuurBedragNietOpg" ;
    String FAKTUUR_BEDRAG = "faktuurBedrag" ;
    String NAW_REGEL5 = "nawRegel5" ;
    String NAW_REGEL1 = "nawRegel1" ;


    /**
     * Returns a String, while getGoedBedragExclBTWNo and getFaktuurBedragNietOpg return long, so a
     * caller doing arithmetic must parse this value itself.
     */
    public String getGoederenBedragExclBTW() throws Exception; 

    public String getGebruikersCode() throws Exception; 

    public int getVolgnummerVeld() throws Exception; 

    public String getFktConceptNummer() throws Exception; 

    public String getFktStamkode() throws Exception; 

    public int getFktDatum() throws Exception; 

    public String getFktDebiteurnummer() throws Exception; 

    public long getGoedBedragExclBTWNo() throws Exception; 

    public long getFaktuurBedragNietOpg() throws Exception; 

    public String getFaktuurBedrag() throws Exception; 

    public String getNawRegel5() throws Exception; 

    public String getNawRegel1() throws Exception; 

    public void setGoederenBedragExclBTW(String goederenBedragExclBTW) throws Exception; 

    public void setVolgnummerVeld(int volgnummerVeld) throws Exception; 

    public void setFktConceptNummer(String fktConceptNummer) throws Exception; 

    public void setFktStamkode(String fktStamkode) throws Exception; 

    public void setFktDatum(int fktDatum) throws Exception; 

    public void setFktDebiteurnummer(String fktDebiteurnummer) throws Exception; 

    public void setGoedBedragExclBTWNo(long goedBedragExclBTWNo) throws Exception; 

    public void setFaktuurBedragNietOpg(long faktuurBedragNietOpg) throws Exception; 

    public void setFaktuurBedrag(String faktuurBedrag) throws Exception; 

    public void setNawRegel5(String nawRegel5) throws Exception; 

    public void setNawRegel1(String nawRegel1) throws Exception; 

    public VerwerkingsverslagBoekingDataBean getDataBean() throws Exception; 

    public VerwerkingsverslagBoekingDataBean getVerwerkingsverslagBoekingDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(VerwerkingsverslagBoekingDataBean dataBean) throws Exception;
 
}
