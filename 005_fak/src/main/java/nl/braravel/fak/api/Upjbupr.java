/*
 * Declares four String get/set pairs, RETURN, FACTUUR, CONCEPT and PATH, with every accessor
 * declared to throw Exception.
 */
package nl.braravel.fak.api;

public interface Upjbupr extends FAKAPI {

    String getRETURN() throws Exception;

    void setRETURN(String returnCode) throws Exception;

    String getFACTUUR() throws Exception;

    void setFACTUUR(String factuurNr) throws Exception;

    String getCONCEPT() throws Exception;

    void setCONCEPT(String concept) throws Exception;

    String getPATH() throws Exception;

    void setPATH(String path) throws Exception;
}
