/*
 * Holds the values of one record as mutable fields with plain getters and setters. Four of them
 * (fISBedrijf, fISVestiging, fISBoekjaar, toerekening) match the key fields of FISBTWPK and the
 * parameters of FISBTWManager.create. Strings start as "", ints as 0 and fISPercentageRekenen as
 * 0.00, and no setter validates or converts its input.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;
import java.math.BigDecimal;

public class FISBTWDataBean implements Serializable {

    protected String berekeningswijze = "";
    protected int fISBedrijf = 0;
    protected String btw = "";
    protected int fISVestiging = 0;
    /**
     * Starts as "" here, while the field of the same name in FISBTWPK has no initializer and
     * starts as null, so fresh instances of the two classes differ in this value until it is set.
     */
    protected String toerekening = "";
    protected int fISBoekjaar = 0;
    /**
     * Initial value 0.00 with scale 2; the setter stores any BigDecimal as given, so new
     * BigDecimal("1.5") stays at scale 1.
     */
    protected BigDecimal fISPercentageRekenen = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
    protected String rekeningBTW = "";
    protected String verrekeningswijze = "";

    public String getBerekeningswijze() {

    	return berekeningswijze;
    }

    public int getFISBedrijf() {

    	return fISBedrijf;
    }

    public String getBtw() {

    	return btw;
    }

    public int getFISVestiging() {

    	return fISVestiging;
    }

    public String getToerekening() {

    	return toerekening;
    }

    public int getFISBoekjaar() {

    	return fISBoekjaar;
    }

    public BigDecimal getFISPercentageRekenen() {

    	return fISPercentageRekenen;
    }

    public String getRekeningBTW() {

    	return rekeningBTW;
    }

    public String getVerrekeningswijze() {

    	return verrekeningswijze;
    }

    public void setBerekeningswijze(String _berekeningswijze) {

        this.berekeningswijze = _berekeningswijze;
    }

    public void setFISBedrijf(int _fISBedrijf) {

        this.fISBedrijf = _fISBedrijf;
    }

    public void setBtw(String _btw) {

        this.btw = _btw;
    }

    public void setFISVestiging(int _fISVestiging) {

        this.fISVestiging = _fISVestiging;
    }

    public void setToerekening(String _toerekening) {

        this.toerekening = _toerekening;
    }

    public void setFISBoekjaar(int _fISBoekjaar) {

        this.fISBoekjaar = _fISBoekjaar;
    }

    public void setFISPercentageRekenen(BigDecimal _fISPercentageRekenen) {

        this.fISPercentageRekenen = _fISPercentageRekenen;
    }

    public void setRekeningBTW(String _rekeningBTW) {

        this.rekeningBTW = _rekeningBTW;
    }

    public void setVerrekeningswijze(String _verrekeningswijze) {

        this.verrekeningswijze = _verrekeningswijze;
    }

}
