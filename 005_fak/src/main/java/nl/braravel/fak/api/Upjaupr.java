/*
 * Declares two String get/set pairs, one for a factuur value and one for an XML path.
 */
package nl.braravel.fak.api;

public interface Upjaupr extends FAKAPI {

    String getFactuur() throws Exception;

    void setFactuur(String factuur) throws Exception;

    String getPathXml() throws Exception;

    void setPathXml(String pathXml) throws Exception;
}
