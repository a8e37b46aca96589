/*
 * Declares a fixed set of properties, each read through its own getter and written through a
 * matching setter, added on top of whatever the extended FMSAPI type requires. The properties come
 * in four stretches: a header of five unsuffixed Strings, twelve numbered groups 01 to 12 that
 * repeat the same six String properties, then KLDFBlokkeren and five reserve status values, and
 * last four maintenance properties. Every method declares throws Exception, so even a plain getter
 * call must be wrapped in a try or sit in a method that propagates Exception.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * A class implementing this interface must provide every accessor below as well as anything FMSAPI
 * declares, because an extending interface inherits the abstract methods of its parent.
 */
public interface RetrieveColumnCode
         extends
            FMSAPI
{

   
   /**
    * KLDFKolomKode opens a header block of five String properties, through KLDFVerkorteNaam, that
    * stand outside the numbered groups and carry no two-digit suffix.
    */
   public String getKLDFKolomKode() throws Exception;
   
   /**
    * Setters return void, so a failed write can only show itself as a thrown Exception, never as a
    * return value the caller could check.
    */
   public void setKLDFKolomKode(String KLDFKolomKode) throws Exception;
   
   public String getKLDFDefinTussenresult() throws Exception;
   
   public void setKLDFDefinTussenresult(String KLDFDefinTussenresult) throws Exception;
   
   public String getKLDFOmschrijving() throws Exception;
   
   public void setKLDFOmschrijving(String KLDFOmschrijving) throws Exception;
   
   public String getKLDFKolomSoort() throws Exception;
   
   public void setKLDFKolomSoort(String KLDFKolomSoort) throws Exception;
   
   public String getKLDFVerkorteNaam() throws Exception;
   
   public void setKLDFVerkorteNaam(String KLDFVerkorteNaam) throws Exception;
   
   /**
    * Group 01 starts here with WB, AB, SDC, SoortGegeven, Kumulatiefkolom and Bewerking, in that
    * order and all typed as String. Groups 02 to 12 repeat exactly this set with their own suffix.
    * A change to one group's shape must be copied to all twelve, or the suffixed names fall out of
    * step across groups.
    */
   public String getKLDFWB01() throws Exception;
   
   public void setKLDFWB01(String KLDFWB01) throws Exception;
   
   public String getKLDFAB01() throws Exception;
   
   public void setKLDFAB01(String KLDFAB01) throws Exception;
   
   public String getKLDFSDC01() throws Exception;
   
   public void setKLDFSDC01(String KLDFSDC01) throws Exception;
   
   public String getKLDFSoortGegeven01() throws Exception;
   
   public void setKLDFSoortGegeven01(String KLDFSoortGegeven01) throws Exception;
   
   public String getKLDFKumulatiefkolom01() throws Exception;
   
   public void setKLDFKumulatiefkolom01(String KLDFKumulatiefkolom01) throws Exception;
   
   /**
    * No getter takes a group number as an argument. To read Bewerking for group 7, a caller has to
    * call getKLDFBewerking07 directly, and code that walks all groups needs twelve explicit calls
    * per property.
    */
   public String getKLDFBewerking01() throws Exception;
   
   public void setKLDFBewerking01(String KLDFBewerking01) throws Exception;
   
   /**
    * Group 02 matches group 01 property for property. The only difference in each method name is
    * the suffix 02.
    */
   public String getKLDFWB02() throws Exception;
   
   public void setKLDFWB02(String KLDFWB02) throws Exception;
   
   public String getKLDFAB02() throws Exception;
   
   public void setKLDFAB02(String KLDFAB02) throws Exception;
   
   public String getKLDFSDC02() throws Exception;
   
   public void setKLDFSDC02(String KLDFSDC02) throws Exception;
   
   public String getKLDFSoortGegeven02() throws Exception;
   
   public void setKLDFSoortGegeven02(String KLDFSoortGegeven02) throws Exception;
   
   public String getKLDFKumulatiefkolom02() throws Exception;
   
   public void setKLDFKumulatiefkolom02(String KLDFKumulatiefkolom02) throws Exception;
   
   public String getKLDFBewerking02() throws Exception;
   
   public void setKLDFBewerking02(String KLDFBewerking02) throws Exception;
   
   public String getKLDFWB03() throws Exception;
   
   public void setKLDFWB03(String KLDFWB03) throws Exception;
   
   public String getKLDFAB03() throws Exception;
   
   public void setKLDFAB03(String KLDFAB03) throws Exception;
   
   public String getKLDFSDC03() throws Exception;
   
   public void setKLDFSDC03(String KLDFSDC03) throws Exception;
   
   public String getKLDFSoortGegeven03() throws Exception;
   
   public void setKLDFSoortGegeven03(String KLDFSoortGegeven03) throws Exception;
   
   public String getKLDFKumulatiefkolom03() throws Exception;
   
   public void setKLDFKumulatiefkolom03(String KLDFKumulatiefkolom03) throws Exception;
   
   public String getKLDFBewerking03() throws Exception;
   
   public void setKLDFBewerking03(String KLDFBewerking03) throws Exception;
   
   public String getKLDFWB04() throws Exception;
   
   public void setKLDFWB04(String KLDFWB04) throws Exception;
   
   public String getKLDFAB04() throws Exception;
   
   public void setKLDFAB04(String KLDFAB04) throws Exception;
   
   public String getKLDFSDC04() throws Exception;
   
   public void setKLDFSDC04(String KLDFSDC04) throws Exception;
   
   public String getKLDFSoortGegeven04() throws Exception;
   
   public void setKLDFSoortGegeven04(String KLDFSoortGegeven04) throws Exception;
   
   public String getKLDFKumulatiefkolom04() throws Exception;
   
   public void setKLDFKumulatiefkolom04(String KLDFKumulatiefkolom04) throws Exception;
   
   public String getKLDFBewerking04() throws Exception;
   
   public void setKLDFBewerking04(String KLDFBewerking04) throws Exception;
   
   public String getKLDFWB05() throws Exception;
   
   public void setKLDFWB05(String KLDFWB05) throws Exception;
   
   public String getKLDFAB05() throws Exception;
   
   public void setKLDFAB05(String KLDFAB05) throws Exception;
   
   public String getKLDFSDC05() throws Exception;
   
   public void setKLDFSDC05(String KLDFSDC05) throws Exception;
   
   public String getKLDFSoortGegeven05() throws Exception;
   
   public void setKLDFSoortGegeven05(String KLDFSoortGegeven05) throws Exception;
   
   public String getKLDFKumulatiefkolom05() throws Exception;
   
   public void setKLDFKumulatiefkolom05(String KLDFKumulatiefkolom05) throws Exception;
   
   public String getKLDFBewerking05() throws Exception;
   
   public void setKLDFBewerking05(String KLDFBewerking05) throws Exception;
   
   public String getKLDFWB06() throws Exception;
   
   public void setKLDFWB06(String KLDFWB06) throws Exception;
   
   public String getKLDFAB06() throws Exception;
   
   public void setKLDFAB06(String KLDFAB06) throws Exception;
   
   public String getKLDFSDC06() throws Exception;
   
   public void setKLDFSDC06(String KLDFSDC06) throws Exception;
   
   public String getKLDFSoortGegeven06() throws Exception;
   
   public void setKLDFSoortGegeven06(String KLDFSoortGegeven06) throws Exception;
   
   public String getKLDFKumulatiefkolom06() throws Exception;
   
   public void setKLDFKumulatiefkolom06(String KLDFKumulatiefkolom06) throws Exception;
   
   public String getKLDFBewerking06() throws Exception;
   
   public void setKLDFBewerking06(String KLDFBewerking06) throws Exception;
   
   public String getKLDFWB07() throws Exception;
   
   public void setKLDFWB07(String KLDFWB07) throws Exception;
   
   public String getKLDFAB07() throws Exception;
   
   public void setKLDFAB07(String KLDFAB07) throws Exception;
   
   public String getKLDFSDC07() throws Exception;
   
   public void setKLDFSDC07(String KLDFSDC07) throws Exception;
   
   public String getKLDFSoortGegeven07() throws Exception;
   
   public void setKLDFSoortGegeven07(String KLDFSoortGegeven07) throws Exception;
   
   public String getKLDFKumulatiefkolom07() throws Exception;
   
   public void setKLDFKumulatiefkolom07(String KLDFKumulatiefkolom07) throws Exception;
   
   public String getKLDFBewerking07() throws Exception;
   
   public void setKLDFBewerking07(String KLDFBewerking07) throws Exception;
   
   public String getKLDFWB08() throws Exception;
   
   public void setKLDFWB08(String KLDFWB08) throws Exception;
   
   public String getKLDFAB08() throws Exception;
   
   public void setKLDFAB08(String KLDFAB08) throws Exception;
   
   public String getKLDFSDC08() throws Exception;
   
   public void setKLDFSDC08(String KLDFSDC08) throws Exception;
   
   public String getKLDFSoortGegeven08() throws Exception;
   
   public void setKLDFSoortGegeven08(String KLDFSoortGegeven08) throws Exception;
   
   public String getKLDFKumulatiefkolom08() throws Exception;
   
   public void setKLDFKumulatiefkolom08(String KLDFKumulatiefkolom08) throws Exception;
   
   public String getKLDFBewerking08() throws Exception;
   
   public void setKLDFBewerking08(String KLDFBewerking08) throws Exception;
   
   public String getKLDFWB09() throws Exception;
   
   public void setKLDFWB09(String KLDFWB09) throws Exception;
   
   public String getKLDFAB09() throws Exception;
   
   public void setKLDFAB09(String KLDFAB09) throws Exception;
   
   public String getKLDFSDC09() throws Exception;
   
   public void setKLDFSDC09(String KLDFSDC09) throws Exception;
   
   public String getKLDFSoortGegeven09() throws Exception;
   
   public void setKLDFSoortGegeven09(String KLDFSoortGegeven09) throws Exception;
   
   public String getKLDFKumulatiefkolom09() throws Exception;
   
   public void setKLDFKumulatiefkolom09(String KLDFKumulatiefkolom09) throws Exception;
   
   public String getKLDFBewerking09() throws Exception;
   
   public void setKLDFBewerking09(String KLDFBewerking09) throws Exception;
   
   /**
    * The suffixes stay two digits wide from 01 to 12, so a plain alphabetical sort of the method
    * names keeps the groups in numeric order. For example, 09 sorts before 10.
    */
   public String getKLDFWB10() throws Exception;
   
   public void setKLDFWB10(String KLDFWB10) throws Exception;
   
   public String getKLDFAB10() throws Exception;
   
   public void setKLDFAB10(String KLDFAB10) throws Exception;
   
   public String getKLDFSDC10() throws Exception;
   
   public void setKLDFSDC10(String KLDFSDC10) throws Exception;
   
   public String getKLDFSoortGegeven10() throws Exception;
   
   public void setKLDFSoortGegeven10(String KLDFSoortGegeven10) throws Exception;
   
   public String getKLDFKumulatiefkolom10() throws Exception;
   
   public void setKLDFKumulatiefkolom10(String KLDFKumulatiefkolom10) throws Exception;
   
   public String getKLDFBewerking10() throws Exception;
   
   public void setKLDFBewerking10(String KLDFBewerking10) throws Exception;
   
   public String getKLDFWB11() throws Exception;
   
   public void setKLDFWB11(String KLDFWB11) throws Exception;
   
   public String getKLDFAB11() throws Exception;
   
   public void setKLDFAB11(String KLDFAB11) throws Exception;
   
   public String getKLDFSDC11() throws Exception;
   
   public void setKLDFSDC11(String KLDFSDC11) throws Exception;
   
   public String getKLDFSoortGegeven11() throws Exception;
   
   public void setKLDFSoortGegeven11(String KLDFSoortGegeven11) throws Exception;
   
   public String getKLDFKumulatiefkolom11() throws Exception;
   
   public void setKLDFKumulatiefkolom11(String KLDFKumulatiefkolom11) throws Exception;
   
   public String getKLDFBewerking11() throws Exception;
   
   public void setKLDFBewerking11(String KLDFBewerking11) throws Exception;
   
   /**
    * Group 12 is the last numbered group. Adding a thirteenth would need six more getter/setter
    * pairs here and in every implementation, because the groups are separate methods rather than
    * an indexed list.
    */
   public String getKLDFWB12() throws Exception;
   
   public void setKLDFWB12(String KLDFWB12) throws Exception;
   
   public String getKLDFAB12() throws Exception;
   
   public void setKLDFAB12(String KLDFAB12) throws Exception;
   
   public String getKLDFSDC12() throws Exception;
   
   public void setKLDFSDC12(String KLDFSDC12) throws Exception;
   
   public String getKLDFSoortGegeven12() throws Exception;
   
   public void setKLDFSoortGegeven12(String KLDFSoortGegeven12) throws Exception;
   
   public String getKLDFKumulatiefkolom12() throws Exception;
   
   public void setKLDFKumulatiefkolom12(String KLDFKumulatiefkolom12) throws Exception;
   
   public String getKLDFBewerking12() throws Exception;
   
   public void setKLDFBewerking12(String KLDFBewerking12) throws Exception;
   
   /**
    * KLDFBlokkeren is a String rather than a boolean, so the interface itself does not limit it to
    * two values.
    */
   public String getKLDFBlokkeren() throws Exception;
   
   public void setKLDFBlokkeren(String KLDFBlokkeren) throws Exception;
   
   /**
    * The reserve status properties are declared from 5 down to 1. Declaration order has no effect
    * on behaviour, and each one is an independent String with its own getter and setter.
    */
   public String getKLDFReserveStatus5() throws Exception;
   
   public void setKLDFReserveStatus5(String KLDFReserveStatus5) throws Exception;
   
   public String getKLDFReserveStatus4() throws Exception;
   
   public void setKLDFReserveStatus4(String KLDFReserveStatus4) throws Exception;
   
   public String getKLDFReserveStatus3() throws Exception;
   
   public void setKLDFReserveStatus3(String KLDFReserveStatus3) throws Exception;
   
   public String getKLDFReserveStatus2() throws Exception;
   
   public void setKLDFReserveStatus2(String KLDFReserveStatus2) throws Exception;
   
   public String getKLDFReserveStatus1() throws Exception;
   
   public void setKLDFReserveStatus1(String KLDFReserveStatus1) throws Exception;
   
   /**
    * GebruikerOnderhoud and WerkstationOnderhoud are Strings, unlike the two maintenance
    * properties that follow them.
    */
   public String getGebruikerOnderhoud() throws Exception;
   
   public void setGebruikerOnderhoud(String gebruikerOnderhoud) throws Exception;
   
   public String getWerkstationOnderhoud() throws Exception;
   
   public void setWerkstationOnderhoud(String werkstationOnderhoud) throws Exception;
   
   /**
    * DatumOnderhoud is a BigDecimal rather than a date type, so the interface does not fix how a
    * date is encoded in it. Because BigDecimal is a reference type, nothing here rules out null
    * either.
    */
   public BigDecimal getDatumOnderhoud() throws Exception;
   
   public void setDatumOnderhoud(BigDecimal datumOnderhoud) throws Exception;
   
   /**
    * TijdstipOnderhoud is kept separate from DatumOnderhoud, so a complete moment needs both
    * getters read together.
    */
   public BigDecimal getTijdstipOnderhoud() throws Exception;
   
   public void setTijdstipOnderhoud(BigDecimal tijdstipOnderhoud) throws Exception;
}
