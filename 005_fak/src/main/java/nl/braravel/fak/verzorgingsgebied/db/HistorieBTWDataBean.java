/*
 * Carries the values for a HistorieBTW in the form HistorieBTWManager.create and add accept, as
 * mutable Serializable properties. admAdministratieNummer, hstFNummer and hstBBTWToerekening are
 * the three parts that HistorieBTWPK holds, and here they start as empty strings, not null.
 * Setters store whatever they receive, with no checks.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;
import java.math.BigDecimal;

public class HistorieBTWDataBean implements Serializable {

    /**
     * Amounts start at 0 and are independent longs; no code here derives one from another.
     */
    protected long hstBNettoRegelBedrag = 0;
    protected long hstBBedrag = 0;
    protected long hstBGoedBedrExclBTW = 0;
    /**
     * Zero with scale 2; setScale changes nothing on "0.00". The setter does not rescale, so
     * passing 21.5 keeps scale 1, and equals against 21.50 then gives false.
     */
    protected BigDecimal hstBBTWPercentage = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
    protected String admAdministratieNummer = "";
    protected String hstFNummer = "";
    protected String hstBBTWToerekening = "";
    protected long hstBBTWGronslag = 0;

    public long getHstBNettoRegelBedrag() {

    	return hstBNettoRegelBedrag;
    }

    public long getHstBBedrag() {

    	return hstBBedrag;
    }

    public long getHstBGoedBedrExclBTW() {

    	return hstBGoedBedrExclBTW;
    }

    public BigDecimal getHstBBTWPercentage() {

    	return hstBBTWPercentage;
    }

    public String getAdmAdministratieNummer() {

    	return admAdministratieNummer;
    }

    public String getHstFNummer() {

    	return hstFNummer;
    }

    public String getHstBBTWToerekening() {

    	return hstBBTWToerekening;
    }

    public long getHstBBTWGronslag() {

    	return hstBBTWGronslag;
    }

    public void setHstBNettoRegelBedrag(long _hstBNettoRegelBedrag) {

        this.hstBNettoRegelBedrag = _hstBNettoRegelBedrag;
    }

    public void setHstBBedrag(long _hstBBedrag) {

        this.hstBBedrag = _hstBBedrag;
    }

    public void setHstBGoedBedrExclBTW(long _hstBGoedBedrExclBTW) {

        this.hstBGoedBedrExclBTW = _hstBGoedBedrExclBTW;
    }

    public void setHstBBTWPercentage(BigDecimal _hstBBTWPercentage) {

        this.hstBBTWPercentage = _hstBBTWPercentage;
    }

    public void setAdmAdministratieNummer(String _admAdministratieNummer) {

        this.admAdministratieNummer = _admAdministratieNummer;
    }

    public void setHstFNummer(String _hstFNummer) {

        this.hstFNummer = _hstFNummer;
    }

    public void setHstBBTWToerekening(String _hstBBTWToerekening) {

        this.hstBBTWToerekening = _hstBBTWToerekening;
    }

    public void setHstBBTWGronslag(long _hstBBTWGronslag) {

        this.hstBBTWGronslag = _hstBBTWGronslag;
    }

}
