/*
 * Describes one FMSAPI call. It takes inputs through setters (ActieveGebruiker, StuurcodeActie,
 * the *Input fields, DatumAccoordVanaf, DatumAccoordTM and AantalRecordsOphalen) and returns rows
 * through indexed getters, plus AantalRecordsOpgehaald, WUBACE and Foutveld. In the paging loop of
 * RetrieveApproveUsersAllFactory, fields with these two count names set the page size and bound
 * row indexes from 0 to count minus 1.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Every method is public abstract and throws Exception. The 34 indexed getters have no setters, so
 * row data is read-only to callers.
 */
public interface RetrieveApprovedInvoiceAllInOne extends FMSAPI {

    public abstract String getActieveGebruiker() throws Exception;

    public abstract void setActieveGebruiker(String actieveGebruiker) throws Exception;

    public abstract String getStuurcodeActie() throws Exception;

    public abstract void setStuurcodeActie(String stuurcodeActie) throws Exception;

    public abstract String getAdministratieInput() throws Exception;

    public abstract void setAdministratieInput(String administratieInput) throws Exception;

    public abstract String getRelatieInput() throws Exception;

    public abstract void setRelatieInput(String relatieInput) throws Exception;

    public abstract BigDecimal getFactuurnummerInput() throws Exception;

    public abstract void setFactuurnummerInput(BigDecimal factuurnummerInput) throws Exception;

    /**
     * DatumAccoordVanaf and DatumAccoordTM are BigDecimal, so a date range is passed as two
     * numbers; this interface does not check their order.
     */
    public abstract BigDecimal getDatumAccoordVanaf() throws Exception;

    public abstract void setDatumAccoordVanaf(BigDecimal datumAccoordVanaf) throws Exception;

    public abstract BigDecimal getDatumAccoordTM() throws Exception;

    public abstract void setDatumAccoordTM(BigDecimal datumAccoordTM) throws Exception;

    public abstract BigDecimal getAantalRecordsOphalen() throws Exception;

    public abstract void setAantalRecordsOphalen(BigDecimal aantalRecordsOphalen) throws Exception;

    /**
     * RelStamkodeInput is declared after AantalRecordsOphalen but is an input like the other
     * *Input setters.
     */
    public abstract String getRelStamkodeInput() throws Exception;

    public abstract void setRelStamkodeInput(String relStamkodeInput) throws Exception;

    /**
     * get__unnamed_1 and set__unnamed_1 form an ordinary String pair and must be called by exactly
     * these names.
     */
    public abstract String get__unnamed_1() throws Exception;

    public abstract void set__unnamed_1(String unnamed1) throws Exception;

    /**
     * Row getters start here. Keep index below getAantalRecordsOpgehaald().intValue(), as
     * RetrieveApproveUsersAllFactory does for its own rows.
     */
    public abstract String getAdministratie(int index) throws Exception;

    public abstract BigDecimal getBatchnummer(int index) throws Exception;

    public abstract String getBoekjaar(int index) throws Exception;

    public abstract BigDecimal getFKKPBoekingsperiode(int index) throws Exception;

    public abstract BigDecimal getFKKPFaktuurStuknummer(int index) throws Exception;

    public abstract String getRelStamkode(int index) throws Exception;

    public abstract String getRelatie(int index) throws Exception;

    public abstract String getNaamWoonplaats(int index) throws Exception;

    public abstract String getFKKPOmschrijving(int index) throws Exception;

    public abstract String getIMGDocumentID(int index) throws Exception;

    /**
     * Row dates such as FKKPFaktuurdatum, FKKPVervaldatum and the FKRT dates are BigDecimal, not a
     * date type.
     */
    public abstract BigDecimal getFKKPFaktuurdatum(int index) throws Exception;

    public abstract BigDecimal getFKKPVervaldatum(int index) throws Exception;

    public abstract BigDecimal getFKRTDatumOntvangen(int index) throws Exception;

    public abstract BigDecimal getFKRTDatumAfgehandeld(int index) throws Exception;

    public abstract String getRTTBRouteCode(int index) throws Exception;

    public abstract BigDecimal getFKKPOpdrachtbonnummer(int index) throws Exception;

    public abstract String getValuta(int index) throws Exception;

    /**
     * Row amounts are BigDecimal; use compareTo to compare them, since equals also checks scale.
     */
    public abstract BigDecimal getFKKPFaktuurbedrag(int index) throws Exception;

    public abstract BigDecimal getFKKPTeVerantwBedrag(int index) throws Exception;

    public abstract BigDecimal getFKKPReedsVerantwBedrag(int index) throws Exception;

    public abstract BigDecimal getFKKPReedsVerantwBTW(int index) throws Exception;

    public abstract BigDecimal getFKKPLaatsteFaktuurrgl(int index) throws Exception;

    public abstract String getFKKPVerwerkingsstatus(int index) throws Exception;

    public abstract String getFKKPExternFaktuurnummer(int index) throws Exception;

    public abstract String getFKKPBetalingskenmerk(int index) throws Exception;

    public abstract String getIndFaktFOHistFakt(int index) throws Exception;

    public abstract String getDoorstuurInfoAanwezig(int index) throws Exception;

    public abstract String getVolledigGecodeerdJN(int index) throws Exception;

    public abstract String getCoderingenAanwezig(int index) throws Exception;

    /**
     * getBedragOpgemaakt returns a String, unlike the BigDecimal amounts above, so it cannot be
     * used in arithmetic without parsing.
     */
    public abstract String getBedragOpgemaakt(int index) throws Exception;

    /**
     * Kostenplaats through Prestatie are per-row String codes, matching the single-record pairs of
     * the same names in RetrieveAndLockOrUnlockInvoice.
     */
    public abstract String getKostenplaats(int index) throws Exception;

    public abstract String getKostendrager(int index) throws Exception;

    public abstract String getAktiviteit(int index) throws Exception;

    public abstract String getPrestatie(int index) throws Exception;

    /**
     * WUBACE and Foutveld are single String pairs, not indexed, so a call carries one value of
     * each rather than one per row.
     */
    public abstract String getWUBACE() throws Exception;

    public abstract void setWUBACE(String wubace) throws Exception;

    public abstract String getFoutveld() throws Exception;

    public abstract void setFoutveld(String foutveld) throws Exception;

    /**
     * A count of 0 here means no row exists, so no indexed getter should be called.
     */
    public abstract BigDecimal getAantalRecordsOpgehaald() throws Exception;

    public abstract void setAantalRecordsOpgehaald(BigDecimal aantalRecordsOpgehaald) throws Exception;

}
