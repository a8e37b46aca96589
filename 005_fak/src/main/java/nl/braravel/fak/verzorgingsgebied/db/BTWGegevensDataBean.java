/*
 * Holds one BTWGegevens row as a serializable value object: three string columns that match the
 * fields of BTWGegevensPK, several long amounts, one int counter and a BigDecimal percentage.
 * BTWGegevensManager.create(BTWGegevensDataBean) and add take such a bean as input. Getters and
 * setters only read and write the protected fields, with no checks or conversions.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Fields are protected, so subclasses and classes in this package can write them directly without
 * the setters.
 */
public class BTWGegevensDataBean implements Serializable {

    /**
     * One of the three key columns; with fktConceptNummer and fktRSoortRegel it carries the same
     * values as a BTWGegevensPK, and these are the three strings that
     * BTWGegevensManager.create(String, String, String) accepts.
     */
    protected String bTWToerekening = "";
    protected String fktRSoortRegel = "";
    /**
     * Amounts are held as long, not floating point, so sums stay exact; the scale is not fixed by
     * this class.
     */
    protected long bTWGoedBedragExclBTW = 0;
    protected long bTWBedragKredBeperk = 0;
    protected long bTWBedragRegKorting = 0;
    protected long bTWGrondslag = 0;
    protected String fktConceptNummer = "";
    protected long bTWNettoRegelBedrag = 0;
    protected int bTWReferentieTeller = 0;
    protected long bTWBedragFaktKorting = 0;
    /**
     * Starts as 0.00 at scale 2; setScale with ROUND_HALF_EVEN changes no digits here, because the
     * literal already has two decimals.
     */
    protected BigDecimal bTWPercentage = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
    protected long bTWBTWBedrag = 0;
    protected long bTWBedragRelKorting = 0;

    public String getBTWToerekening() {

    	return bTWToerekening;
    }

    public String getFktRSoortRegel() {

    	return fktRSoortRegel;
    }

    public long getBTWGoedBedragExclBTW() {

    	return bTWGoedBedragExclBTW;
    }

    public long getBTWBedragKredBeperk() {

    	return bTWBedragKredBeperk;
    }

    public long getBTWBedragRegKorting() {

    	return bTWBedragRegKorting;
    }

    public long getBTWGrondslag() {

    	return bTWGrondslag;
    }

    public String getFktConceptNummer() {

    	return fktConceptNummer;
    }

    public long getBTWNettoRegelBedrag() {

    	return bTWNettoRegelBedrag;
    }

    public int getBTWReferentieTeller() {

    	return bTWReferentieTeller;
    }

    public long getBTWBedragFaktKorting() {

    	return bTWBedragFaktKorting;
    }

    public BigDecimal getBTWPercentage() {

    	return bTWPercentage;
    }

    public long getBTWBTWBedrag() {

    	return bTWBTWBedrag;
    }

    public long getBTWBedragRelKorting() {

    	return bTWBedragRelKorting;
    }

    public void setBTWToerekening(String _bTWToerekening) {

        this.bTWToerekening = _bTWToerekening;
    }

    public void setFktRSoortRegel(String _fktRSoortRegel) {

        this.fktRSoortRegel = _fktRSoortRegel;
    }

    public void setBTWGoedBedragExclBTW(long _bTWGoedBedragExclBTW) {

        this.bTWGoedBedragExclBTW = _bTWGoedBedragExclBTW;
    }

    public void setBTWBedragKredBeperk(long _bTWBedragKredBeperk) {

        this.bTWBedragKredBeperk = _bTWBedragKredBeperk;
    }

    public void setBTWBedragRegKorting(long _bTWBedragRegKorting) {

        this.bTWBedragRegKorting = _bTWBedragRegKorting;
    }

    public void setBTWGrondslag(long _bTWGrondslag) {

        this.bTWGrondslag = _bTWGrondslag;
    }

    public void setFktConceptNummer(String _fktConceptNummer) {

        this.fktConceptNummer = _fktConceptNummer;
    }

    public void setBTWNettoRegelBedrag(long _bTWNettoRegelBedrag) {

        this.bTWNettoRegelBedrag = _bTWNettoRegelBedrag;
    }

    /**
     * Stored as an int, unlike the long amount fields.
     */
    public void setBTWReferentieTeller(int _bTWReferentieTeller) {

        this.bTWReferentieTeller = _bTWReferentieTeller;
    }

    public void setBTWBedragFaktKorting(long _bTWBedragFaktKorting) {

        this.bTWBedragFaktKorting = _bTWBedragFaktKorting;
    }

    /**
     * Stores the given reference as is, so the scale-2 default holds only until this is called;
     * null or a different scale is not rejected.
     */
    public void setBTWPercentage(BigDecimal _bTWPercentage) {

        this.bTWPercentage = _bTWPercentage;
    }

    public void setBTWBTWBedrag(long _bTWBTWBedrag) {

        this.bTWBTWBedrag = _bTWBTWBedrag;
    }

    public void setBTWBedragRelKorting(long _bTWBedragRelKorting) {

        this.bTWBedragRelKorting = _bTWBedragRelKorting;
    }

}
