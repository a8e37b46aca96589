package nl.braravel.fak.verzorgingsgebied.db;

import nl.quarara.jsql.BusinessObject;

/**
 * An interface to an instance object of 'PeriodegroepDebiteuren'. From this interface
 * it is possible to get and set all attributes declared in the database
 */
public interface PeriodegroepDebiteuren
extends BusinessObject {

// -----------------------------------------------------------------------------------------------
// Name constants for the attributes of the type: PeriodegroepDebiteuren
public final static String DEBITEURNUMMER_CDE = "debiteurnummerCDE";
/**
 * These constant strings must match the attribute names exactly, case included, for lookups by
 * name.
 */
public final static String GEBRUIKSGROEPCODE = "gebruiksgroepcode";
/**
 * objId is a long with a getter but no setter here, so it cannot be reassigned through this
 * interface.
 */
public final static String OBJ_ID = "objId";
public final static String PERIODEGROEP_CODE = "periodegroepCode";
// -----------------------------------------------------------------------------------------------
/**
* Get the value of the attribute debiteurnummerCDE
*/
public String getDebiteurnummerCDE() throws Exception;
/**
* Get the value of the attribute gebruiksgroepcode
*/
public String getGebruiksgroepcode() throws Exception;
/**
* Get the value of the attribute objId
*/
public long getObjId() throws Exception;
/**
* Get the value of the attribute periodegroepCode
*/
public String getPeriodegroepCode() throws Exception;
/**
* Get all values of the type: PeriodegroepDebiteuren as data bean
*/
public nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenDataBean getPeriodegroepDebiteurenDataBean()
throws Exception;
/**
* Get all values of this type
*/
public nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenDataBean getDataBean()
throws Exception;
/**
 * Setters exist only for the debtor number, the usage group code and the period group code.
 */
public void setDebiteurnummerCDE(String debiteurnummerCDE) throws Exception;
public void setGebruiksgroepcode(String gebruiksgroepcode) throws Exception;
public void setPeriodegroepCode(String periodegroepCode) throws Exception;
/**
* Delete the object
*/
public void delete()
throws Exception;
/**
 * update takes this type's own data bean. The parameter name does not change that.
 */
public void update(PeriodegroepDebiteurenDataBean histNawDataBean)
throws Exception;
}
