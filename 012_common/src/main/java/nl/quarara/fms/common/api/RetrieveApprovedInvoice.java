package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Extends FMSSCHERMAPI, unlike the other interfaces here, which extend FMSAPI. The filters are the
 * ...Input properties plus DatumAccoordVanaf and DatumAccoordTM, with AantalRecordsOphalen as the
 * requested count.
 */
public interface RetrieveApprovedInvoice extends FMSSCHERMAPI {

    /**
     * Getter for property actieveGebruiker.
     *
     * @return Value of property actieveGebruiker.
     */
    public abstract String getActieveGebruiker() throws Exception;

    /**
     * Setter for property actieveGebruiker.
     *
     * @param actieveGebruiker New value of property actieveGebruiker.
     */
    public abstract void setActieveGebruiker(String actieveGebruiker) throws Exception;

    /**
     * Getter for property stuurcodeActie.
     *
     * @return Value of property stuurcodeActie.
     */
    public abstract String getStuurcodeActie() throws Exception;

    /**
     * Setter for property stuurcodeActie.
     *
     * @param stuurcodeActie New value of property stuurcodeActie.
     */
    public abstract void setStuurcodeActie(String stuurcodeActie) throws Exception;

    /**
     * Getter for property administratieInput.
     *
     * @return Value of property administratieInput.
     */
    public abstract String getAdministratieInput() throws Exception;

    /**
     * Setter for property administratieInput.
     *
     * @param administratieInput New value of property administratieInput.
     */
    public abstract void setAdministratieInput(String administratieInput) throws Exception;

    /**
     * Getter for property relatieInput.
     *
     * @return Value of property relatieInput.
     */
    public abstract String getRelatieInput() throws Exception;

    /**
     * Setter for property relatieInput.
     *
     * @param relatieInput New value of property relatieInput.
     */
    public abstract void setRelatieInput(String relatieInput) throws Exception;

    /**
     * Getter for property factuurnummerInput.
     *
     * @return Value of property factuurnummerInput.
     */
    public abstract BigDecimal getFactuurnummerInput() throws Exception;

    /**
     * Setter for property factuurnummerInput.
     *
     * @param factuurnummerInput New value of property factuurnummerInput.
     */
    public abstract void setFactuurnummerInput(BigDecimal factuurnummerInput) throws Exception;

    /**
     * Getter for property datumAccoordVanaf.
     *
     * @return Value of property datumAccoordVanaf.
     */
    public abstract BigDecimal getDatumAccoordVanaf() throws Exception;

    /**
     * Setter for property datumAccoordVanaf.
     *
     * @param datumAccoordVanaf New value of property datumAccoordVanaf.
     */
    public abstract void setDatumAccoordVanaf(BigDecimal datumAccoordVanaf) throws Exception;

    /**
     * Getter for property datumAccoordTM.
     *
     * @return Value of property datumAccoordTM.
     */
    public abstract BigDecimal getDatumAccoordTM() throws Exception;

    /**
     * Setter for property datumAccoordTM.
     *
     * @param datumAccoordTM New value of property datumAccoordTM.
     */
    public abstract void setDatumAccoordTM(BigDecimal datumAccoordTM) throws Exception;

    /**
     * Getter for property aantalRecordsOphalen.
     *
     * @return Value of property aantalRecordsOphalen.
     */
    public abstract BigDecimal getAantalRecordsOphalen() throws Exception;

    /**
     * Setter for property aantalRecordsOphalen.
     *
     * @param aantalRecordsOphalen New value of property aantalRecordsOphalen.
     */
    public abstract void setAantalRecordsOphalen(BigDecimal aantalRecordsOphalen) throws Exception;

    /**
     * Indexed getter for property administratie.
     *
     * @param index
     * @return Value of property administratie.
     */
    public abstract String getAdministratie(int index) throws Exception;

    /**
     * Indexed getter for property boekjaar.
     *
     * @param index
     * @return Value of property boekjaar.
     */
    public abstract String getBoekjaar(int index) throws Exception;

    /**
     * Indexed getter for property batchnummer.
     *
     * @param index
     * @return Value of property batchnummer.
     */
    public abstract BigDecimal getBatchnummer(int index) throws Exception;

    /**
     * Indexed getter for property relStamkode.
     *
     * @param index
     * @return Value of property relStamkode.
     */
    public abstract String getRelStamkode(int index) throws Exception;

    /**
     * Indexed getter for property relatie.
     *
     * @param index
     * @return Value of property relatie.
     */
    public abstract String getRelatie(int index) throws Exception;

    /**
     * Indexed getter for property relVerkorteNaam.
     *
     * @param index
     * @return Value of property relVerkorteNaam.
     */
    public abstract String getRelVerkorteNaam(int index) throws Exception;

    /**
     * Indexed getter for property woonplaats.
     *
     * @param index
     * @return Value of property woonplaats.
     */
    public abstract String getWoonplaats(int index) throws Exception;

    /**
     * Indexed getter for property fKKPFaktuurStuknummer.
     *
     * @param index
     * @return Value of property fKKPFaktuurStuknummer.
     */
    public abstract BigDecimal getFKKPFaktuurStuknummer(int index) throws Exception;

    /**
     * Indexed getter for property iMGDocumentID.
     *
     * @param index
     * @return Value of property iMGDocumentID.
     */
    public abstract String getIMGDocumentID(int index) throws Exception;

    /**
     * Indexed getter for property fKRTDatumAfgehandeld.
     *
     * @param index
     * @return Value of property fKRTDatumAfgehandeld.
     */
    public abstract BigDecimal getFKRTDatumAfgehandeld(int index) throws Exception;

    /**
     * Indexed getter for property fKKPFaktuurbedrag.
     *
     * @param index
     * @return Value of property fKKPFaktuurbedrag.
     */
    public abstract BigDecimal getFKKPFaktuurbedrag(int index) throws Exception;

    /**
     * Indexed getter for property valuta.
     *
     * @param index
     * @return Value of property valuta.
     */
    public abstract String getValuta(int index) throws Exception;

    /**
     * Indexed getter for property valutaNaamVerkort.
     *
     * @param index
     * @return Value of property valutaNaamVerkort.
     */
    public abstract String getValutaNaamVerkort(int index) throws Exception;

    /**
     * Indexed getter for property fKKPTeVerantwBedrag.
     *
     * @param index
     * @return Value of property fKKPTeVerantwBedrag.
     */
    public abstract BigDecimal getFKKPTeVerantwBedrag(int index) throws Exception;

    /**
     * Indexed getter for property fKKPReedsVerantwBedrag.
     *
     * @param index
     * @return Value of property fKKPReedsVerantwBedrag.
     */
    public abstract BigDecimal getFKKPReedsVerantwBedrag(int index) throws Exception;

    /**
     * Indexed getter for property fKKPLaatsteFaktuurrgl.
     *
     * @param index
     * @return Value of property fKKPLaatsteFaktuurrgl.
     */
    public abstract BigDecimal getFKKPLaatsteFaktuurrgl(int index) throws Exception;

    /**
     * Indexed getter for property fKKPFaktuurdatum.
     *
     * @param index
     * @return Value of property fKKPFaktuurdatum.
     */
    public abstract BigDecimal getFKKPFaktuurdatum(int index) throws Exception;

    /**
     * Indexed getter for property fKKPVervaldatum.
     *
     * @param index
     * @return Value of property fKKPVervaldatum.
     */
    public abstract BigDecimal getFKKPVervaldatum(int index) throws Exception;

    /**
     * Indexed getter for property fKKPDatumOntvangst.
     *
     * @param index
     * @return Value of property fKKPDatumOntvangst.
     */
    public abstract BigDecimal getFKKPDatumOntvangst(int index) throws Exception;

    /**
     * Indexed getter for property fKKPBetalingskenmerk.
     *
     * @param index
     * @return Value of property fKKPBetalingskenmerk.
     */
    public abstract String getFKKPBetalingskenmerk(int index) throws Exception;

    /**
     * Indexed getter for property fKKPOmschrijving.
     *
     * @param index
     * @return Value of property fKKPOmschrijving.
     */
    public abstract String getFKKPOmschrijving(int index) throws Exception;

    /**
     * Indexed getter for property fKKPReedsVerantwBTW.
     *
     * @param index
     * @return Value of property fKKPReedsVerantwBTW.
     */
    public abstract BigDecimal getFKKPReedsVerantwBTW(int index) throws Exception;

    /**
     * Indexed getter for property doorstuurInfoAanwezig.
     *
     * @param index
     * @return Value of property doorstuurInfoAanwezig.
     */
    public abstract String getDoorstuurInfoAanwezig(int index) throws Exception;

    /**
     * Indexed getter for property volledigGecodeerdJN.
     *
     * @param index
     * @return Value of property volledigGecodeerdJN.
     */
    public abstract String getVolledigGecodeerdJN(int index) throws Exception;

    /**
     * Indexed getter for property coderingenAanwezig.
     *
     * @param index
     * @return Value of property coderingenAanwezig.
     */
    public abstract String getCoderingenAanwezig(int index) throws Exception;

    /**
     * Indexed getter for property bedragOpgemaakt.
     *
     * @param index
     * @return Value of property bedragOpgemaakt.
     */
    public abstract String getBedragOpgemaakt(int index) throws Exception;

    /**
     * Indexed getter for property naamWoonplaats.
     *
     * @param index
     * @return Value of property naamWoonplaats.
     */
    public abstract String getNaamWoonplaats(int index) throws Exception;

    /**
     * Indexed getter for property indFaktFOHistFakt.
     *
     * @param index
     * @return Value of property indFaktFOHistFakt.
     */
    public abstract String getIndFaktFOHistFakt(int index) throws Exception;

    /**
     * Getter for property foutkode.
     *
     * @return Value of property foutkode.
     */
    public abstract String getFoutkode() throws Exception;

    /**
     * Setter for property foutkode.
     *
     * @param foutkode New value of property foutkode.
     */
    public abstract void setFoutkode(String foutkode) throws Exception;

    /**
     * Getter for property foutveld.
     *
     * @return Value of property foutveld.
     */
    public abstract String getFoutveld() throws Exception;

    /**
     * Setter for property foutveld.
     *
     * @param foutveld New value of property foutveld.
     */
    public abstract void setFoutveld(String foutveld) throws Exception;

    /**
     * Getter for property aantalRecordsOpgehaald.
     *
     * @return Value of property aantalRecordsOpgehaald.
     */
    public abstract BigDecimal getAantalRecordsOpgehaald() throws Exception;

    /**
     * Setter for property aantalRecordsOpgehaald.
     *
     * @param aantalRecordsOpgehaald New value of property aantalRecordsOpgehaald.
     */
    public abstract void setAantalRecordsOpgehaald(BigDecimal aantalRecordsOpgehaald) throws Exception;

}
