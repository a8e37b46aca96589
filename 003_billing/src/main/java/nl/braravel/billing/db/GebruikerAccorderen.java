/*
 * Describes a persisted GebruikerAccorderen record keyed by the String gebruiker. It offers
 * constant field names and a getter for each field, with setters for every field except the key.
 * It can take a snapshot as GebruikerAccorderenDataBean, write a bean back through update, or
 * delete the record. Nothing here can change the key once the object exists; a key is supplied
 * through the manager's create(String) or create(dataBean). Every accessor declares throws
 * Exception, unlike the plain bean, whose getters throw nothing.
 */
package nl.braravel.billing.db;

import nl.quarara.jsql.BusinessObject;

public interface GebruikerAccorderen extends BusinessObject {

    /**
     * Each constant's value spells a bean field name in the same camelCase, such as eMailadres for
     * getEMailadres. As interface fields they are implicitly public static final.
     */
    String GEBRUIKER = "gebruiker" ;
    String GEBRUIKER_NAAM = "gebruikerNaam" ;
    String E_MAILADRES = "eMailadres" ;
    /**
     * Ten numbered date slots run from 01 through 10, each with its own getter and setter. Nothing
     * here ties them to one another, orders them or requires any of them to be filled.
     */
    String DATUM_AFWEZIG01 = "datumAfwezig01" ;
    String DATUM_AFWEZIG02 = "datumAfwezig02" ;
    String DATUM_AFWEZIG03 = "datumAfwezig03" ;
    String DATUM_AFWEZIG04 = "datumAfwezig04" ;
    String DATUM_AFWEZIG05 = "datumAfwezig05" ;
    String DATUM_AFWEZIG06 = "datumAfwezig06" ;
    String DATUM_AFWEZIG07 = "datumAfwezig07" ;
    String DATUM_AFWEZIG08 = "datumAfwezig08" ;
    String DATUM_AFWEZIG09 = "datumAfwezig09" ;
    String DATUM_AFWEZIG10 = "datumAfwezig10" ;
    /**
     * Pairs with PERIODE_AFWEZIG_TM as two separate java.sql.Date fields, which are read and set
     * independently of each other.
     */
    String PERIODE_AFWEZIG_VANAF = "periodeAfwezigVanaf" ;
    String PERIODE_AFWEZIG_TM = "periodeAfwezigTm" ;
    String VERVANGER = "vervanger" ;
    /**
     * This is the only field typed as java.sql.Timestamp rather than java.sql.Date, so it carries
     * a time of day as well as a date.
     */
    String TIJDSTIP_LAATSTE_MAIL = "tijdstipLaatsteMail" ;
    /**
     * Seven boolean flags follow, one per weekday from MAIL_VERST_MAANDAG to MAIL_VERST_ZONDAG,
     * and each is set on its own.
     */
    String MAIL_VERST_MAANDAG = "mailVerstMaandag" ;
    String MAIL_VERST_DINSDAG = "mailVerstDinsdag" ;
    String MAIL_VERST_WOENSDAG = "mailVerstWoensdag" ;
    String MAIL_VERST_DONDERDAG = "mailVerstDonderdag" ;
    String MAIL_VERST_VRIJDAG = "mailVerstVrijdag" ;
    String MAIL_VERST_ZATERDAG = "mailVerstZaterdag" ;
    String MAIL_VERST_ZONDAG = "mailVerstZondag" ;


    public String getGebruiker() throws Exception; 

    public String getGebruikerNaam() throws Exception; 

    public String getEMailadres() throws Exception; 

    public java.sql.Date getDatumAfwezig01() throws Exception; 

    public java.sql.Date getDatumAfwezig02() throws Exception; 

    public java.sql.Date getDatumAfwezig03() throws Exception; 

    public java.sql.Date getDatumAfwezig04() throws Exception; 

    public java.sql.Date getDatumAfwezig05() throws Exception; 

    public java.sql.Date getDatumAfwezig06() throws Exception; 

    public java.sql.Date getDatumAfwezig07() throws Exception; 

    public java.sql.Date getDatumAfwezig08() throws Exception; 

    public java.sql.Date getDatumAfwezig09() throws Exception; 

    public java.sql.Date getDatumAfwezig10() throws Exception; 

    public java.sql.Date getPeriodeAfwezigVanaf() throws Exception; 

    public java.sql.Date getPeriodeAfwezigTm() throws Exception; 

    public String getVervanger() throws Exception; 

    public java.sql.Timestamp getTijdstipLaatsteMail() throws Exception; 

    public boolean getMailVerstMaandag() throws Exception; 

    public boolean getMailVerstDinsdag() throws Exception; 

    public boolean getMailVerstWoensdag() throws Exception; 

    public boolean getMailVerstDonderdag() throws Exception; 

    public boolean getMailVerstVrijdag() throws Exception; 

    public boolean getMailVerstZaterdag() throws Exception; 

    public boolean getMailVerstZondag() throws Exception; 

    /**
     * Setters start here with gebruikerNaam. There is no setGebruiker, so the key read by
     * getGebruiker stays fixed for the life of this object.
     */
    public void setGebruikerNaam(String gebruikerNaam) throws Exception; 

    public void setEMailadres(String eMailadres) throws Exception; 

    public void setDatumAfwezig01(java.sql.Date datumAfwezig01) throws Exception; 

    public void setDatumAfwezig02(java.sql.Date datumAfwezig02) throws Exception; 

    public void setDatumAfwezig03(java.sql.Date datumAfwezig03) throws Exception; 

    public void setDatumAfwezig04(java.sql.Date datumAfwezig04) throws Exception; 

    public void setDatumAfwezig05(java.sql.Date datumAfwezig05) throws Exception; 

    public void setDatumAfwezig06(java.sql.Date datumAfwezig06) throws Exception; 

    public void setDatumAfwezig07(java.sql.Date datumAfwezig07) throws Exception; 

    public void setDatumAfwezig08(java.sql.Date datumAfwezig08) throws Exception; 

    public void setDatumAfwezig09(java.sql.Date datumAfwezig09) throws Exception; 

    public void setDatumAfwezig10(java.sql.Date datumAfwezig10) throws Exception; 

    public void setPeriodeAfwezigVanaf(java.sql.Date periodeAfwezigVanaf) throws Exception; 

    public void setPeriodeAfwezigTm(java.sql.Date periodeAfwezigTm) throws Exception; 

    public void setVervanger(String vervanger) throws Exception; 

    public void setTijdstipLaatsteMail(java.sql.Timestamp tijdstipLaatsteMail) throws Exception; 

    public void setMailVerstMaandag(boolean mailVerstMaandag) throws Exception; 

    public void setMailVerstDinsdag(boolean mailVerstDinsdag) throws Exception; 

    public void setMailVerstWoensdag(boolean mailVerstWoensdag) throws Exception; 

    public void setMailVerstDonderdag(boolean mailVerstDonderdag) throws Exception; 

    public void setMailVerstVrijdag(boolean mailVerstVrijdag) throws Exception; 

    public void setMailVerstZaterdag(boolean mailVerstZaterdag) throws Exception; 

    public void setMailVerstZondag(boolean mailVerstZondag) throws Exception; 

    /**
     * Both this method and getGebruikerAccorderenDataBean return the bean type that update
     * accepts. A caller can therefore read a bean, change it and pass it to update.
     */
    public GebruikerAccorderenDataBean getDataBean() throws Exception; 

    public GebruikerAccorderenDataBean getGebruikerAccorderenDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(GebruikerAccorderenDataBean dataBean) throws Exception;
 
}
