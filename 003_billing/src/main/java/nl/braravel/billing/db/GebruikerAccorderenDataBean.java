/*
 * Carries every field of a GebruikerAccorderen record as plain serializable state: the String key
 * gebruiker, gebruikerNaam and eMailadres, ten numbered datumAfwezig dates, a periodeAfwezig date
 * pair, vervanger, a tijdstipLaatsteMail timestamp and seven weekday flags. Getters and setters
 * pass references straight in and out with no checks. Unlike the GebruikerAccorderen interface, it
 * has a setter for the key. That makes it the form in which a key and all other values travel
 * together to the manager's create or add, or to update.
 */
package nl.braravel.billing.db;

import java.io.Serializable;

public class GebruikerAccorderenDataBean implements Serializable {

    /**
     * String fields default to the empty string, so a new bean never reports null for them. A null
     * passed to a setter is stored as is.
     */
    protected String gebruiker = "";
    protected String gebruikerNaam = "";
    protected String eMailadres = "";
    /**
     * Date and timestamp fields default to null instead. Callers reading datumAfwezig01 through
     * 10, the period pair or tijdstipLaatsteMail must handle null on a bean where these were never
     * set.
     */
    protected java.sql.Date datumAfwezig01 = null;
    protected java.sql.Date datumAfwezig02 = null;
    protected java.sql.Date datumAfwezig03 = null;
    protected java.sql.Date datumAfwezig04 = null;
    protected java.sql.Date datumAfwezig05 = null;
    protected java.sql.Date datumAfwezig06 = null;
    protected java.sql.Date datumAfwezig07 = null;
    protected java.sql.Date datumAfwezig08 = null;
    protected java.sql.Date datumAfwezig09 = null;
    protected java.sql.Date datumAfwezig10 = null;
    protected java.sql.Date periodeAfwezigVanaf = null;
    protected java.sql.Date periodeAfwezigTm = null;
    protected String vervanger = "";
    protected java.sql.Timestamp tijdstipLaatsteMail = null;
    /**
     * The seven weekday flags default to false, so a new bean has every flag off.
     */
    protected boolean mailVerstMaandag = false;
    protected boolean mailVerstDinsdag = false;
    protected boolean mailVerstWoensdag = false;
    protected boolean mailVerstDonderdag = false;
    protected boolean mailVerstVrijdag = false;
    protected boolean mailVerstZaterdag = false;
    protected boolean mailVerstZondag = false;

    /**
     * Getters return the stored references. For java.sql.Date and Timestamp this is the same
     * mutable object, so changing it through the returned value also changes this bean.
     */
    public String getGebruiker() {

    	return gebruiker;
    }

    public String getGebruikerNaam() {

    	return gebruikerNaam;
    }

    public String getEMailadres() {

    	return eMailadres;
    }

    public java.sql.Date getDatumAfwezig01() {

    	return datumAfwezig01;
    }

    public java.sql.Date getDatumAfwezig02() {

    	return datumAfwezig02;
    }

    public java.sql.Date getDatumAfwezig03() {

    	return datumAfwezig03;
    }

    public java.sql.Date getDatumAfwezig04() {

    	return datumAfwezig04;
    }

    public java.sql.Date getDatumAfwezig05() {

    	return datumAfwezig05;
    }

    public java.sql.Date getDatumAfwezig06() {

    	return datumAfwezig06;
    }

    public java.sql.Date getDatumAfwezig07() {

    	return datumAfwezig07;
    }

    public java.sql.Date getDatumAfwezig08() {

    	return datumAfwezig08;
    }

    public java.sql.Date getDatumAfwezig09() {

    	return datumAfwezig09;
    }

    public java.sql.Date getDatumAfwezig10() {

    	return datumAfwezig10;
    }

    public java.sql.Date getPeriodeAfwezigVanaf() {

    	return periodeAfwezigVanaf;
    }

    public java.sql.Date getPeriodeAfwezigTm() {

    	return periodeAfwezigTm;
    }

    public String getVervanger() {

    	return vervanger;
    }

    public java.sql.Timestamp getTijdstipLaatsteMail() {

    	return tijdstipLaatsteMail;
    }

    public boolean getMailVerstMaandag() {

    	return mailVerstMaandag;
    }

    public boolean getMailVerstDinsdag() {

    	return mailVerstDinsdag;
    }

    public boolean getMailVerstWoensdag() {

    	return mailVerstWoensdag;
    }

    public boolean getMailVerstDonderdag() {

    	return mailVerstDonderdag;
    }

    public boolean getMailVerstVrijdag() {

    	return mailVerstVrijdag;
    }

    public boolean getMailVerstZaterdag() {

    	return mailVerstZaterdag;
    }

    public boolean getMailVerstZondag() {

    	return mailVerstZondag;
    }

    /**
     * setGebruiker exists only here and not on the GebruikerAccorderen interface, which makes the
     * bean the carrier for a new record's key.
     */
    public void setGebruiker(String _gebruiker) {

        this.gebruiker = _gebruiker;
    }

    public void setGebruikerNaam(String _gebruikerNaam) {

        this.gebruikerNaam = _gebruikerNaam;
    }

    public void setEMailadres(String _eMailadres) {

        this.eMailadres = _eMailadres;
    }

    /**
     * Each date setter keeps the passed object itself rather than a copy, so later changes to the
     * caller's Date show up in this bean.
     */
    public void setDatumAfwezig01(java.sql.Date _datumAfwezig01) {

        this.datumAfwezig01 = _datumAfwezig01;
    }

    public void setDatumAfwezig02(java.sql.Date _datumAfwezig02) {

        this.datumAfwezig02 = _datumAfwezig02;
    }

    public void setDatumAfwezig03(java.sql.Date _datumAfwezig03) {

        this.datumAfwezig03 = _datumAfwezig03;
    }

    public void setDatumAfwezig04(java.sql.Date _datumAfwezig04) {

        this.datumAfwezig04 = _datumAfwezig04;
    }

    public void setDatumAfwezig05(java.sql.Date _datumAfwezig05) {

        this.datumAfwezig05 = _datumAfwezig05;
    }

    public void setDatumAfwezig06(java.sql.Date _datumAfwezig06) {

        this.datumAfwezig06 = _datumAfwezig06;
    }

    public void setDatumAfwezig07(java.sql.Date _datumAfwezig07) {

        this.datumAfwezig07 = _datumAfwezig07;
    }

    public void setDatumAfwezig08(java.sql.Date _datumAfwezig08) {

        this.datumAfwezig08 = _datumAfwezig08;
    }

    public void setDatumAfwezig09(java.sql.Date _datumAfwezig09) {

        this.datumAfwezig09 = _datumAfwezig09;
    }

    public void setDatumAfwezig10(java.sql.Date _datumAfwezig10) {

        this.datumAfwezig10 = _datumAfwezig10;
    }

    /**
     * The two period dates are stored separately. Either may be null, and the bean accepts any
     * order between them.
     */
    public void setPeriodeAfwezigVanaf(java.sql.Date _periodeAfwezigVanaf) {

        this.periodeAfwezigVanaf = _periodeAfwezigVanaf;
    }

    public void setPeriodeAfwezigTm(java.sql.Date _periodeAfwezigTm) {

        this.periodeAfwezigTm = _periodeAfwezigTm;
    }

    public void setVervanger(String _vervanger) {

        this.vervanger = _vervanger;
    }

    /**
     * Stores the Timestamp reference directly, including its sub-second part, with no rounding.
     */
    public void setTijdstipLaatsteMail(java.sql.Timestamp _tijdstipLaatsteMail) {

        this.tijdstipLaatsteMail = _tijdstipLaatsteMail;
    }

    /**
     * Setting one weekday flag leaves the other six untouched; there is no combined setter.
     */
    public void setMailVerstMaandag(boolean _mailVerstMaandag) {

        this.mailVerstMaandag = _mailVerstMaandag;
    }

    public void setMailVerstDinsdag(boolean _mailVerstDinsdag) {

        this.mailVerstDinsdag = _mailVerstDinsdag;
    }

    public void setMailVerstWoensdag(boolean _mailVerstWoensdag) {

        this.mailVerstWoensdag = _mailVerstWoensdag;
    }

    public void setMailVerstDonderdag(boolean _mailVerstDonderdag) {

        this.mailVerstDonderdag = _mailVerstDonderdag;
    }

    public void setMailVerstVrijdag(boolean _mailVerstVrijdag) {

        this.mailVerstVrijdag = _mailVerstVrijdag;
    }

    public void setMailVerstZaterdag(boolean _mailVerstZaterdag) {

        this.mailVerstZaterdag = _mailVerstZaterdag;
    }

    public void setMailVerstZondag(boolean _mailVerstZondag) {

        this.mailVerstZondag = _mailVerstZondag;
    }

}
