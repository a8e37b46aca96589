package nl.braravel.fak.verzorgingsgebied.db;

import nl.quarara.jsql.BusinessObject;

/**
 * An interface to an instance object of 'HistorieNAW'. From this interface
 * it is possible to get and set all attributes declared in the database
 */
public interface HistorieNAW
extends BusinessObject {

// -----------------------------------------------------------------------------------------------
// Name constants for the attributes of the type: HistorieNAW
public final static String ADM_ADMINISTRATIE_NUMMER = "admAdministratieNummer";
/**
 * hstFNummer and admAdministratieNummer link this address record to its invoice. Neither has a
 * setter here, so they cannot be changed through this interface.
 */
public final static String HST_F_NUMMER = "hstFNummer";
/**
 * The house number is an int, with the addition kept as a separate String. A value such as 12a is
 * split into 12 and a.
 */
public final static String HST_N_HUISNUMMER = "hstNHuisnummer";
public final static String HST_N_HUISNUMMER_TOEV = "hstNHuisnummerToev";
public final static String HST_N_LAND = "hstNLand";
public final static String HST_N_POSTCODE = "hstNPostcode";
public final static String HST_N_PROVINCIE = "hstNProvincie";
public final static String HST_N_REGEL1 = "hstNRegel1";
public final static String HST_N_REGEL2 = "hstNRegel2";
public final static String HST_N_REGEL3 = "hstNRegel3";
public final static String HST_N_REGEL4 = "hstNRegel4";
public final static String HST_N_REGEL5 = "hstNRegel5";
/**
 * hstNSoortVGF has a getter but no setter on this interface, so it is read-only here.
 */
public final static String HST_N_SOORT_VGF = "hstNSoortVGF";
public final static String HST_N_STRAAT = "hstNStraat";
public final static String HST_N_WOONPLAATS = "hstNWoonplaats";
// -----------------------------------------------------------------------------------------------
/**
* Get the value of the attribute hstNHuisnummer
*/
public int getHstNHuisnummer() throws Exception;
/**
* Get the value of the attribute hstNHuisnummerToev
*/
public String getHstNHuisnummerToev() throws Exception;
/**
* Get the value of the attribute hstNLand
*/
public String getHstNLand() throws Exception;
/**
* Get the value of the attribute hstNPostcode
*/
public String getHstNPostcode() throws Exception;
/**
* Get the value of the attribute hstNProvincie
*/
public String getHstNProvincie() throws Exception;
/**
* Get the value of the attribute hstNRegel1
*/
public String getHstNRegel1() throws Exception;
/**
* Get the value of the attribute hstNRegel2
*/
public String getHstNRegel2() throws Exception;
/**
* Get the value of the attribute hstNRegel3
*/
public String getHstNRegel3() throws Exception;
/**
* Get the value of the attribute hstNRegel4
*/
public String getHstNRegel4() throws Exception;
/**
* Get the value of the attribute hstNRegel5
*/
public String getHstNRegel5() throws Exception;
/**
* Get the value of the attribute hstNStraat
*/
public String getHstNStraat() throws Exception;
/**
* Get the value of the attribute hstNWoonplaats
*/
public String getHstNWoonplaats() throws Exception;
/**
* Get the value of the attribute admAdministratieNummer
*/
public String getAdmAdministratieNummer() throws Exception;
/**
* Get the value of the attribute hstNSoortVGF
*/
public String getHstNSoortVGF() throws Exception;
/**
* Get the value of the attribute hstFNummer
*/
public String getHstFNummer() throws Exception;
/**
* Get all values of the type: HistorieNAW as data bean
*/
public nl.braravel.fak.verzorgingsgebied.db.HistorieNAWDataBean getHistorieNAWDataBean()
throws Exception;
/**
* Get all values of this type
*/
public nl.braravel.fak.verzorgingsgebied.db.HistorieNAWDataBean getDataBean()
throws Exception;
/**
 * Each setter throws the checked Exception, and callers must handle it.
 */
public void setHstNHuisnummer(int hstNHuisnummer) throws Exception;
public void setHstNHuisnummerToev(String hstNHuisnummerToev) throws Exception;
public void setHstNLand(String hstNLand) throws Exception;
public void setHstNPostcode(String hstNPostcode) throws Exception;
public void setHstNProvincie(String hstNProvincie) throws Exception;
public void setHstNRegel1(String hstNRegel1) throws Exception;
public void setHstNRegel2(String hstNRegel2) throws Exception;
public void setHstNRegel3(String hstNRegel3) throws Exception;
public void setHstNRegel4(String hstNRegel4) throws Exception;
public void setHstNRegel5(String hstNRegel5) throws Exception;
public void setHstNStraat(String hstNStraat) throws Exception;
public void setHstNWoonplaats(String hstNWoonplaats) throws Exception;
/**
* Delete the object
*/
public void delete()
throws Exception;
/**
 * update copies values from a data bean. Of its fields, this interface itself offers setters only
 * for the address fields above.
 */
public void update(HistorieNAWDataBean histNawDataBean)
throws Exception;
}
