/*
 * Declares the stored record contract for a Bouwsteen as a flat set of typed properties on top of
 * BusinessObject. Each property has a String constant holding its name and a typed getter, and all
 * but one also have a setter, so code can reach a property by name or by accessor. getDataBean or
 * getBouwsteenDataBean yields the values as a BouwsteenDataBean, update takes such a bean, and
 * delete takes no argument. Every method declares throws Exception, so each call site must catch
 * or rethrow it.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import nl.quarara.jsql.BusinessObject;

/**
* Interface voor persistent object 'de Bouwsteen'
* <p> 
*/
public interface Bouwsteen extends BusinessObject {
   
	/**
	 * Each constant's value is its getter's name without "get" and with the first letter
	 * lower-cased. For example, getBwstAfwAdministratie pairs with "bwstAfwAdministratie". The 59
	 * constants match the 59 getters one to one, so renaming a getter without its constant breaks
	 * that pairing.
	 */
	public static final String BWST_AFW_ADMINISTRATIE  		= "bwstAfwAdministratie";	
	/**
	 * bwstAfwBoekjaar is read and written as a String, while bwstAfwPeriode just below is an int,
	 * so the two can't be compared without a conversion.
	 */
	public static final String BWST_AFW_BOEKJAAR       		= "bwstAfwBoekjaar";
	public static final String BWST_AFW_PERIODE        		= "bwstAfwPeriode";
	public static final String BWST_BOUWSTEEN_OMSCHR  		= "bwstBouwsteenOmschr";
	public static final String BWST_MEDEWERKER         		= "bwstMedewerker";
	/**
	 * Both boekjaar bounds, Tot and TM, are Strings, whereas the two periode bounds that follow
	 * are ints.
	 */
	public static final String BWST_BOEKJAAR_TOT       		= "bwstBoekjaarTot";
	public static final String BWST_BOEKJAAR_TM        		= "bwstBoekjaarTM";
	/**
	 * bwstPeriodeTM and bwstPeriodeTot go through int accessors, so a value from the String
	 * boekjaar bounds has to be converted before it can be set here.
	 */
	public static final String BWST_PERIODE_TM         		= "bwstPeriodeTM";
	public static final String BWST_PERIODE_TOT        		= "bwstPeriodeTot";
	/**
	 * bwstBedrag is a long, so it holds whole numbers only; no decimal type is used anywhere in
	 * this interface.
	 */
	public static final String BWST_BEDRAG             		= "bwstBedrag";
	public static final String BWST_TOEREKENING_KORTING		= "bwstToerekeningKorting";
	public static final String BWST_BTW_TOEREKENING_ATR		= "bwstBTWToerekeningAtr";
	/**
	 * termijnkode and bouwsteencode have no bwst prefix, yet they follow the same rule, for
	 * example getTermijnkode pairs with "termijnkode".
	 */
	public static final String TERMIJNKODE             		= "termijnkode";
	public static final String BWST_KORREKTIEKODE_DC		= "bwstKorrektiekodeDC";
	public static final String BWST_INVOER_VERPLICHT		= "bwstInvoerVerplicht";
	/**
	 * bouwsteencode is the one property here with a getter and no setter, so it can be read
	 * through this interface but not changed.
	 */
	public static final String BOUWSTEENCODE           		= "bouwsteencode";
	public static final String BWST_KOSTENPLAATS       		= "bwstKostenplaats";
	public static final String BWST_KOSTENDRAGER       		= "bwstKostendrager";
	public static final String BWST_SOORT_REGEL        		= "bwstSoortRegel";
	public static final String BWST_REKENING           		= "bwstRekening";
	public static final String BWST_ARTIKELNUMMER         	= "bwstArtikelnummer";    
	/**
	 * bwstAantalDecAantal is an int while bwstAantal is a long; nothing in this interface ties the
	 * two together.
	 */
	public static final String BWST_AANTAL_DEC_AANTAL     	= "bwstAantalDecAantal";
	public static final String BWST_WERKSOORT             	= "bwstWerksoort";        
	public static final String BWST_AANTAL                	= "bwstAantal";           
	public static final String BWST_EENHEID               	= "bwstEenheid";          
	public static final String BWST_STATISTIEK3           	= "bwstStatistiek3";      
	public static final String BWST_OMSCHRIJVING1         	= "bwstOmschrijving1";    
	/**
	 * Of the eight MutIndividueel properties only 1 and 2 are longs, and 3 through 8 are Strings,
	 * so a value moved between them needs a type change.
	 */
	public static final String BWST_MUT_INDIVIDUEEL1      	= "bwstMutIndividueel1";  
	public static final String BWST_DOSSIERNUMMER         	= "bwstDossiernummer";    
	public static final String BWST_AKTIVITEIT            	= "bwstAktiviteit";       
	public static final String BWST_PRESTATIE             	= "bwstPrestatie";        
	public static final String BWST_OMSCHRIJVING2         	= "bwstOmschrijving2";    
	public static final String BWST_INDIVIDUEEL3          	= "bwstIndividueel3";     
	public static final String BWST_INDIVIDUEEL4          	= "bwstIndividueel4";     
	public static final String BWST_INDIVIDUEEL5          	= "bwstIndividueel5";     
	public static final String BWST_MUT_INDIVIDUEEL2      	= "bwstMutIndividueel2";  
	public static final String BWST_MUT_INDIVIDUEEL3      	= "bwstMutIndividueel3";  
	public static final String BWST_MUT_INDIVIDUEEL4      	= "bwstMutIndividueel4";  
	public static final String BWST_MUT_INDIVIDUEEL5      	= "bwstMutIndividueel5";  
	public static final String BWST_MUT_INDIVIDUEEL6      	= "bwstMutIndividueel6";  
	public static final String BWST_MUT_INDIVIDUEEL7      	= "bwstMutIndividueel7";  
	public static final String BWST_MUT_INDIVIDUEEL8      	= "bwstMutIndividueel8";  
	public static final String BWST_INDIVIDUEEL1          	= "bwstIndividueel1";     
	public static final String BWST_INDIVIDUEEL2          	= "bwstIndividueel2";     
	/**
	 * bwstPrijs is a long and bwstPrijsPer, on the next line, an int.
	 */
	public static final String BWST_PRIJS                 	= "bwstPrijs";            
	public static final String BWST_PRIJS_PER             	= "bwstPrijsPer";         
	public static final String BWST_KOMBINATIEKODE        	= "bwstKombinatiekode";   
	public static final String BWST_REFERENTIE_TELLER     	= "bwstReferentieTeller"; 
	public static final String BWST_FAC_MUT_IND           	= "bwstFACMutInd";        
	public static final String BWST_PERIODEVERDELING      	= "bwstPeriodeverdeling"; 
	public static final String BWST_HOOFDPROJECT          	= "bwstHoofdproject";     
	public static final String BWST_SUBPROJECT      		= "bwstSubproject";     
	/**
	 * bwstDatum is an int, as are timDatum and timTijd further down, rather than a date or time
	 * type.
	 */
	public static final String BWST_DATUM                 	= "bwstDatum";
	public static final String BWST_OMSCHRIJVING_KOPP		= "bwstOmschrijvingKopp";
	
	
	/**
	 * The tim properties and bWSTGRekeningJN sit apart from the bwst block but follow the same
	 * name-to-getter rule. timDatum and timTijd are ints, while timWerkstation and timGebruiker
	 * are Strings.
	 */
	public static final String TIM_WERKSTATION     	= "timWerkstation";
	public static final String TIM_DATUM                 = "timDatum";        
	/**
	 * The value starts with a lower-case b followed by "WSTG", which is exactly getBWSTGRekeningJN
	 * with "get" removed and the first letter lower-cased, not the "bwst" spelling of the
	 * constants above.
	 */
	public static final String BWSTG_REKENING_JN   		= "bWSTGRekeningJN";
	
	public static final String TIM_TIJD                  = "timTijd";         
	public static final String TIM_GEBRUIKER             = "timGebruiker";    
	
	/**
	 * All getters come first, then the setters in the same sequence minus getBouwsteencode, so a
	 * missing accessor shows up as a gap when the two lists are compared side by side.
	 */
	public abstract String getBwstBouwsteenOmschr() throws Exception;

	public abstract String getBwstKorrektiekodeDC() throws Exception;

	public abstract String getBwstSubproject() throws Exception;

	public abstract String getTimWerkstation() throws Exception;

	public abstract String getBwstIndividueel5() throws Exception;

	/**
	 * No setBouwsteencode is declared, so this value can only be read through this interface.
	 */
	public abstract String getBouwsteencode() throws Exception;

	public abstract String getBwstHoofdproject() throws Exception;

	/**
	 * Returns a primitive long, so an absent value can't come back as null; what an implementation
	 * returns then is not fixed here.
	 */
	public abstract long getBwstAantal() throws Exception;

	public abstract String getBwstMutIndividueel8() throws Exception;

	public abstract String getTermijnkode() throws Exception;

	public abstract long getBwstPrijs() throws Exception;

	public abstract String getBwstKostenplaats() throws Exception;

	public abstract int getBwstAantalDecAantal() throws Exception;

	public abstract String getBwstIndividueel1() throws Exception;

	public abstract int getBwstReferentieTeller() throws Exception;

	public abstract String getBwstAfwBoekjaar() throws Exception;

	public abstract String getBwstMutIndividueel6() throws Exception;

	public abstract String getBwstAfwAdministratie() throws Exception;

	public abstract String getBwstPrestatie() throws Exception;

	public abstract String getBwstBTWToerekeningAtr() throws Exception;

	public abstract int getBwstPeriodeTot() throws Exception;

	public abstract String getBwstOmschrijving1() throws Exception;

	public abstract String getBwstPeriodeverdeling() throws Exception;

	public abstract String getBwstBoekjaarTM() throws Exception;

	public abstract String getBwstWerksoort() throws Exception;

	public abstract int getBwstPeriodeTM() throws Exception;

	public abstract String getBwstInvoerVerplicht() throws Exception;

	public abstract String getBwstRekening() throws Exception;

	public abstract String getBwstMutIndividueel7() throws Exception;

	public abstract String getBwstDossiernummer() throws Exception;

	public abstract String getBwstKombinatiekode() throws Exception;

	public abstract int getBwstPrijsPer() throws Exception;

	public abstract String getBwstOmschrijving2() throws Exception;

	public abstract String getBwstKostendrager() throws Exception;

	/**
	 * getBwstMutIndividueel1 returns long, as does getBwstMutIndividueel2, unlike the other
	 * MutIndividueel getters, which return String.
	 */
	public abstract long getBwstMutIndividueel1() throws Exception;

	public abstract String getBwstIndividueel2() throws Exception;

	public abstract int getBwstAfwPeriode() throws Exception;

	public abstract String getBwstEenheid() throws Exception;

	public abstract String getBwstFACMutInd() throws Exception;

	/**
	 * The getter name keeps the upper-case BWSTG prefix, while its constant begins "bWSTG".
	 */
	public abstract String getBWSTGRekeningJN() throws Exception;

	public abstract int getTimTijd() throws Exception;

	public abstract String getBwstMutIndividueel4() throws Exception;

	/**
	 * Returns an int, like getTimTijd and getBwstDatum, so a caller formats or splits the value
	 * itself.
	 */
	public abstract int getTimDatum() throws Exception;

	public abstract String getBwstToerekeningKorting() throws Exception;

	public abstract String getBwstMutIndividueel3() throws Exception;

	public abstract String getBwstSoortRegel() throws Exception;

	public abstract String getBwstBoekjaarTot() throws Exception;

	public abstract String getBwstMedewerker() throws Exception;

	public abstract String getBwstIndividueel3() throws Exception;

	public abstract long getBwstMutIndividueel2() throws Exception;

	public abstract String getBwstAktiviteit() throws Exception;

	public abstract String getBwstStatistiek3() throws Exception;

	public abstract String getBwstOmschrijvingKopp() throws Exception;

	public abstract String getBwstArtikelnummer() throws Exception;

	public abstract int getBwstDatum() throws Exception;

	public abstract String getTimGebruiker() throws Exception;

	public abstract String getBwstIndividueel4() throws Exception;

	public abstract String getBwstMutIndividueel5() throws Exception;

	public abstract long getBwstBedrag() throws Exception;

	/**
	 * Each setter takes the same type its getter returns, so a value read from one Bouwsteen can
	 * be passed straight to another's setter.
	 */
	public abstract void setBwstBouwsteenOmschr(String value) throws Exception;

	public abstract void setBwstKorrektiekodeDC(String value) throws Exception;

	public abstract void setBwstSubproject(String value) throws Exception;

	public abstract void setTimWerkstation(String value) throws Exception;

	public abstract void setBwstIndividueel5(String value) throws Exception;

	public abstract void setBwstHoofdproject(String value) throws Exception;

	public abstract void setBwstAantal(long value) throws Exception;

	public abstract void setBwstMutIndividueel8(String value) throws Exception;

	public abstract void setTermijnkode(String value) throws Exception;

	public abstract void setBwstPrijs(long value) throws Exception;

	public abstract void setBwstKostenplaats(String value) throws Exception;

	public abstract void setBwstAantalDecAantal(int value) throws Exception;

	public abstract void setBwstIndividueel1(String value) throws Exception;

	public abstract void setBwstReferentieTeller(int value) throws Exception;

	public abstract void setBwstAfwBoekjaar(String value) throws Exception;

	public abstract void setBwstMutIndividueel6(String value) throws Exception;

	public abstract void setBwstAfwAdministratie(String value) throws Exception;

	public abstract void setBwstPrestatie(String value) throws Exception;

	public abstract void setBwstBTWToerekeningAtr(String value) throws Exception;

	public abstract void setBwstPeriodeTot(int value) throws Exception;

	public abstract void setBwstOmschrijving1(String value) throws Exception;

	public abstract void setBwstPeriodeverdeling(String value) throws Exception;

	public abstract void setBwstBoekjaarTM(String value) throws Exception;

	public abstract void setBwstWerksoort(String value) throws Exception;

	public abstract void setBwstPeriodeTM(int value) throws Exception;

	public abstract void setBwstInvoerVerplicht(String value) throws Exception;

	public abstract void setBwstRekening(String value) throws Exception;

	public abstract void setBwstMutIndividueel7(String value) throws Exception;

	public abstract void setBwstDossiernummer(String value) throws Exception;

	public abstract void setBwstKombinatiekode(String value) throws Exception;

	public abstract void setBwstPrijsPer(int value) throws Exception;

	public abstract void setBwstOmschrijving2(String value) throws Exception;

	public abstract void setBwstKostendrager(String value) throws Exception;

	/**
	 * Takes a long like its getter, so passing a String here, as the setters for MutIndividueel3
	 * to 8 expect, fails at compile time.
	 */
	public abstract void setBwstMutIndividueel1(long value) throws Exception;

	public abstract void setBwstIndividueel2(String value) throws Exception;

	public abstract void setBwstAfwPeriode(int value) throws Exception;

	public abstract void setBwstEenheid(String value) throws Exception;

	public abstract void setBwstFACMutInd(String value) throws Exception;

	public abstract void setBWSTGRekeningJN(String value) throws Exception;

	public abstract void setTimTijd(int value) throws Exception;

	public abstract void setBwstMutIndividueel4(String value) throws Exception;

	public abstract void setTimDatum(int value) throws Exception;

	public abstract void setBwstToerekeningKorting(String value) throws Exception;

	public abstract void setBwstMutIndividueel3(String value) throws Exception;

	public abstract void setBwstSoortRegel(String value) throws Exception;

	public abstract void setBwstBoekjaarTot(String value) throws Exception;

	public abstract void setBwstMedewerker(String value) throws Exception;

	public abstract void setBwstIndividueel3(String value) throws Exception;

	public abstract void setBwstMutIndividueel2(long value) throws Exception;

	public abstract void setBwstAktiviteit(String value) throws Exception;

	public abstract void setBwstStatistiek3(String value) throws Exception;

	public abstract void setBwstOmschrijvingKopp(String value) throws Exception;

	public abstract void setBwstArtikelnummer(String value) throws Exception;

	/**
	 * setBwstDatum takes an int, matching getBwstDatum.
	 */
	public abstract void setBwstDatum(int value) throws Exception;

	public abstract void setTimGebruiker(String value) throws Exception;

	public abstract void setBwstIndividueel4(String value) throws Exception;

	public abstract void setBwstMutIndividueel5(String value) throws Exception;

	public abstract void setBwstBedrag(long value) throws Exception;

	/**
	 * getDataBean and getBouwsteenDataBean both return BouwsteenDataBean, and this interface does
	 * not state whether the two differ.
	 */
	public BouwsteenDataBean getDataBean() throws Exception;

	public BouwsteenDataBean getBouwsteenDataBean() throws Exception;


	/**
	 * Takes no argument and returns nothing, so a failure reaches the caller only as the declared
	 * Exception.
	 */
	public void delete() throws Exception;

	/**
	 * Takes a BouwsteenDataBean, the same type the two bean getters return, so a bean obtained
	 * from getDataBean fits this parameter.
	 */
	public void update(BouwsteenDataBean dataBean) throws Exception;

	}
