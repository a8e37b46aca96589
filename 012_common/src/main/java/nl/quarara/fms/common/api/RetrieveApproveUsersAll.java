package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Paged read of approve users. ActieveGebruiker, Verzorgingsgebied, AantalRecordsOphalen and
 * EersteVolgendeAanroep are set before invoke; each result row is read through the index-based
 * getters.
 */
public interface RetrieveApproveUsersAll extends FMSAPI{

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
     * Getter for property eersteVolgendeAanroep.
     *
     * @return Value of property eersteVolgendeAanroep.
     */
    public abstract String getEersteVolgendeAanroep() throws Exception;

    /**
     * Setter for property eersteVolgendeAanroep.
     *
     * @param eersteVolgendeAanroep New value of property eersteVolgendeAanroep.
     */
    public abstract void setEersteVolgendeAanroep(String eersteVolgendeAanroep) throws Exception;

    /**
     * Getter for property sleutelGebruiker.
     *
     * @return Value of property sleutelGebruiker.
     */
    public abstract String getSleutelGebruiker() throws Exception;

    /**
     * Setter for property sleutelGebruiker.
     *
     * @param sleutelGebruiker New value of property sleutelGebruiker.
     */
    public abstract void setSleutelGebruiker(String sleutelGebruiker) throws Exception;

    /**
     * Getter for property verzorgingsgebied.
     *
     * @return Value of property verzorgingsgebied.
     */
    public abstract String getVerzorgingsgebied() throws Exception;

    /**
     * Setter for property verzorgingsgebied.
     *
     * @param verzorgingsgebied New value of property verzorgingsgebied.
     */
    public abstract void setVerzorgingsgebied(String verzorgingsgebied) throws Exception;

    /**
     * Indexed getter for property gebruiker.
     *
     * @param index
     * @return Value of property gebruiker.
     */
    public abstract String getGebruiker(int index) throws Exception;

    /**
     * Indexed getter for property gBECoderenBijDoorsturn.
     *
     * @param index
     * @return Value of property gBECoderenBijDoorsturn.
     */
    public abstract String getGBECoderenBijDoorsturn(int index) throws Exception;

    /**
     * Indexed getter for property gBEInfoBijCoderen.
     *
     * @param index
     * @return Value of property gBEInfoBijCoderen.
     */
    public abstract String getGBEInfoBijCoderen(int index) throws Exception;

    /**
     * Indexed getter for property gBEAfwezigheidOpgeven.
     *
     * @param index
     * @return Value of property gBEAfwezigheidOpgeven.
     */
    public abstract String getGBEAfwezigheidOpgeven(int index) throws Exception;

    /**
     * Indexed getter for property gBEEmailadresApprove.
     *
     * @param index
     * @return Value of property gBEEmailadresApprove.
     */
    public abstract String getGBEEmailadresApprove(int index) throws Exception;

    /**
     * Indexed getter for property gBEGrafieken.
     *
     * @param index
     * @return Value of property gBEGrafieken.
     */
    public abstract String getGBEGrafieken(int index) throws Exception;

    /**
     * Indexed getter for property gBEReservestatus5.
     *
     * @param index
     * @return Value of property gBEReservestatus5.
     */
    public abstract String getGBEReservestatus5(int index) throws Exception;

    /**
     * Indexed getter for property gBESoortApproveGebr.
     *
     * @param index
     * @return Value of property gBESoortApproveGebr.
     */
    public abstract String getGBESoortApproveGebr(int index) throws Exception;

    /**
     * Indexed getter for property gBEVerzBijNogTeAcc.
     *
     * @param index
     * @return Value of property gBEVerzBijNogTeAcc.
     */
    public abstract String getGBEVerzBijNogTeAcc(int index) throws Exception;

    /**
     * Indexed getter for property gBEVerzBijAfgekFact.
     *
     * @param index
     * @return Value of property gBEVerzBijAfgekFact.
     */
    public abstract String getGBEVerzBijAfgekFact(int index) throws Exception;

    /**
     * Indexed getter for property gBEEigenMailinstAanp.
     *
     * @param index
     * @return Value of property gBEEigenMailinstAanp.
     */
    public abstract String getGBEEigenMailinstAanp(int index) throws Exception;

    /**
     * Indexed getter for property gBEFactuurimageAfb.
     *
     * @param index
     * @return Value of property gBEFactuurimageAfb.
     */
    public abstract String getGBEFactuurimageAfb(int index) throws Exception;

    /**
     * Indexed getter for property gBEMailSturenMaandag.
     *
     * @param index
     * @return Value of property gBEMailSturenMaandag.
     */
    public abstract String getGBEMailSturenMaandag(int index) throws Exception;

    /**
     * Indexed getter for property gBEMailSturenDinsdag.
     *
     * @param index
     * @return Value of property gBEMailSturenDinsdag.
     */
    public abstract String getGBEMailSturenDinsdag(int index) throws Exception;

    /**
     * Indexed getter for property gBEMailSturenWoensdag.
     *
     * @param index
     * @return Value of property gBEMailSturenWoensdag.
     */
    public abstract String getGBEMailSturenWoensdag(int index) throws Exception;

    /**
     * Indexed getter for property gBEMailSturenDonderdag.
     *
     * @param index
     * @return Value of property gBEMailSturenDonderdag.
     */
    public abstract String getGBEMailSturenDonderdag(int index) throws Exception;

    /**
     * Indexed getter for property gBEMailSturenVrijdag.
     *
     * @param index
     * @return Value of property gBEMailSturenVrijdag.
     */
    public abstract String getGBEMailSturenVrijdag(int index) throws Exception;

    /**
     * Indexed getter for property gBEMailSturenZaterdag.
     *
     * @param index
     * @return Value of property gBEMailSturenZaterdag.
     */
    public abstract String getGBEMailSturenZaterdag(int index) throws Exception;

    /**
     * Indexed getter for property gBEMailSturenZondag.
     *
     * @param index
     * @return Value of property gBEMailSturenZondag.
     */
    public abstract String getGBEMailSturenZondag(int index) throws Exception;

    /**
     * Indexed getter for property gBEDatumAfwezig01.
     *
     * @param index
     * @return Value of property gBEDatumAfwezig01.
     */
    public abstract BigDecimal getGBEDatumAfwezig01(int index) throws Exception;

    /**
     * Indexed getter for property gBEDatumAfwezig02.
     *
     * @param index
     * @return Value of property gBEDatumAfwezig02.
     */
    public abstract BigDecimal getGBEDatumAfwezig02(int index) throws Exception;

    /**
     * Indexed getter for property gBEDatumAfwezig03.
     *
     * @param index
     * @return Value of property gBEDatumAfwezig03.
     */
    public abstract BigDecimal getGBEDatumAfwezig03(int index) throws Exception;

    /**
     * Indexed getter for property gBEDatumAfwezig04.
     *
     * @param index
     * @return Value of property gBEDatumAfwezig04.
     */
    public abstract BigDecimal getGBEDatumAfwezig04(int index) throws Exception;

    /**
     * Indexed getter for property gBEDatumAfwezig05.
     *
     * @param index
     * @return Value of property gBEDatumAfwezig05.
     */
    public abstract BigDecimal getGBEDatumAfwezig05(int index) throws Exception;

    /**
     * Indexed getter for property gBEDatumAfwezig06.
     *
     * @param index
     * @return Value of property gBEDatumAfwezig06.
     */
    public abstract BigDecimal getGBEDatumAfwezig06(int index) throws Exception;

    /**
     * Indexed getter for property gBEDatumAfwezig07.
     *
     * @param index
     * @return Value of property gBEDatumAfwezig07.
     */
    public abstract BigDecimal getGBEDatumAfwezig07(int index) throws Exception;

    /**
     * Indexed getter for property gBEDatumAfwezig08.
     *
     * @param index
     * @return Value of property gBEDatumAfwezig08.
     */
    public abstract BigDecimal getGBEDatumAfwezig08(int index) throws Exception;

    /**
     * Indexed getter for property gBEDatumAfwezig09.
     *
     * @param index
     * @return Value of property gBEDatumAfwezig09.
     */
    public abstract BigDecimal getGBEDatumAfwezig09(int index) throws Exception;

    /**
     * Indexed getter for property gBEDatumAfwezig10.
     *
     * @param index
     * @return Value of property gBEDatumAfwezig10.
     */
    public abstract BigDecimal getGBEDatumAfwezig10(int index) throws Exception;

    /**
     * Indexed getter for property gBEPeriodeAfwezigVan.
     *
     * @param index
     * @return Value of property gBEPeriodeAfwezigVan.
     */
    public abstract BigDecimal getGBEPeriodeAfwezigVan(int index) throws Exception;

    /**
     * Indexed getter for property gBEPeriodeAfwezigTM.
     *
     * @param index
     * @return Value of property gBEPeriodeAfwezigTM.
     */
    public abstract BigDecimal getGBEPeriodeAfwezigTM(int index) throws Exception;

    /**
     * Indexed getter for property gBEFacturenCoderen.
     *
     * @param index
     * @return Value of property gBEFacturenCoderen.
     */
    public abstract String getGBEFacturenCoderen(int index) throws Exception;

    /**
     * Indexed getter for property gBESoortContrCoderen.
     *
     * @param index
     * @return Value of property gBESoortContrCoderen.
     */
    public abstract String getGBESoortContrCoderen(int index) throws Exception;

    /**
     * Indexed getter for property gBECoderingenAanpassen.
     *
     * @param index
     * @return Value of property gBECoderingenAanpassen.
     */
    public abstract String getGBECoderingenAanpassen(int index) throws Exception;

    /**
     * Indexed getter for property gBESchermnummerCoderen.
     *
     * @param index
     * @return Value of property gBESchermnummerCoderen.
     */
    public abstract String getGBESchermnummerCoderen(int index) throws Exception;

    /**
     * Indexed getter for property gBEDatumLaatsteEmail.
     *
     * @param index
     * @return Value of property gBEDatumLaatsteEmail.
     */
    public abstract BigDecimal getGBEDatumLaatsteEmail(int index) throws Exception;

    /**
     * Indexed getter for property gBEStandInstGebruiken.
     *
     * @param index
     * @return Value of property gBEStandInstGebruiken.
     */
    public abstract String getGBEStandInstGebruiken(int index) throws Exception;

    /**
     * Indexed getter for property gBEReservestatus6.
     *
     * @param index
     * @return Value of property gBEReservestatus6.
     */
    public abstract String getGBEReservestatus6(int index) throws Exception;

    /**
     * Indexed getter for property gBEReservestatus7.
     *
     * @param index
     * @return Value of property gBEReservestatus7.
     */
    public abstract String getGBEReservestatus7(int index) throws Exception;

    /**
     * Indexed getter for property gBEReservestatus8.
     *
     * @param index
     * @return Value of property gBEReservestatus8.
     */
    public abstract String getGBEReservestatus8(int index) throws Exception;

    /**
     * Indexed getter for property gBEReservestatus9.
     *
     * @param index
     * @return Value of property gBEReservestatus9.
     */
    public abstract String getGBEReservestatus9(int index) throws Exception;

    /**
     * Indexed getter for property gBEReservestatus10.
     *
     * @param index
     * @return Value of property gBEReservestatus10.
     */
    public abstract String getGBEReservestatus10(int index) throws Exception;

    /**
     * Indexed getter for property gBETijdLaatsteEmail.
     *
     * @param index
     * @return Value of property gBETijdLaatsteEmail.
     */
    public abstract BigDecimal getGBETijdLaatsteEmail(int index) throws Exception;

    /**
     * Indexed getter for property gBEAdministratie.
     *
     * @param index
     * @return Value of property gBEAdministratie.
     */
    public abstract String getGBEAdministratie(int index) throws Exception;

    /**
     * Indexed getter for property gBEVerzorgingsgebied.
     *
     * @param index
     * @return Value of property gBEVerzorgingsgebied.
     */
    public abstract String getGBEVerzorgingsgebied(int index) throws Exception;

    /**
     * Indexed getter for property gBEOAPVervanger.
     *
     * @param index
     * @return Value of property gBEOAPVervanger.
     */
    public abstract String getGBEOAPVervanger(int index) throws Exception;

    /**
     * Indexed getter for property gebruikerNaam.
     *
     * @param index
     * @return Value of property gebruikerNaam.
     */
    public abstract String getGebruikerNaam(int index) throws Exception;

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
