/*
 * Declares name and address properties, each with a getter and a matching setter declared to throw
 * a checked Exception. NAW and Huisnummer are the only BigDecimal properties; every other
 * property, from Naam1 through Provincie, is a String.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

public interface RetrieveCompanyAdress
         extends
            FMSAPI
{

   /**
    * NAW is a BigDecimal, so code holding it as text must convert it first, and comparisons should
    * use compareTo because equals also weighs scale.
    */
   public BigDecimal getNAW() throws Exception;
   
   public void setNAW(BigDecimal NAW) throws Exception;
   
   /**
    * Naam1 to Naam3 are three separate String slots. The interface neither joins them nor says how
    * a long name is spread across them.
    */
   public String getNaam1() throws Exception;
   
   public void setNaam1(String naam1) throws Exception;
   
   public String getNaam2() throws Exception;
   
   public void setNaam2(String naam2) throws Exception;
   
   public String getNaam3() throws Exception;
   
   public void setNaam3(String naam3) throws Exception;
   
   public String getAdresType() throws Exception;
   
   public void setAdresType(String adresType) throws Exception;
   
   public String getLand() throws Exception;
   
   public void setLand(String land) throws Exception;
   
   public String getZoeknaam() throws Exception;
   
   public void setZoeknaam(String zoeknaam) throws Exception;
   
   public String getStatusNAW() throws Exception;
   
   public void setStatusNAW(String statusNAW) throws Exception;
   
   public String getStraat() throws Exception;
   
   public void setStraat(String straat) throws Exception;
   
   /**
    * Huisnummer is numeric while ToevoegingHuisnummer is a String, so a value such as 12a has to
    * be split: 12 goes through setHuisnummer and a goes through setToevoegingHuisnummer.
    */
   public BigDecimal getHuisnummer() throws Exception;
   
   public void setHuisnummer(BigDecimal huisnummer) throws Exception;
   
   public String getToevoegingHuisnummer() throws Exception;
   
   public void setToevoegingHuisnummer(String toevoegingHuisnummer)
            throws Exception;
   
   public String getPostkode() throws Exception;
   
   public void setPostkode(String postkode) throws Exception;
   
   public String getWoonplaats() throws Exception;
   
   public void setWoonplaats(String woonplaats) throws Exception;
   
   public String getTelefoon() throws Exception;
   
   public void setTelefoon(String telefoon) throws Exception;
   
   public String getTelex() throws Exception;
   
   public void setTelex(String telex) throws Exception;
   
   public String getFax() throws Exception;
   
   public void setFax(String fax) throws Exception;
   
   public String getViditel() throws Exception;
   
   public void setViditel(String viditel) throws Exception;
   
   public String getProvincie() throws Exception;
   
   public void setProvincie(String provincie) throws Exception;
}
