/*
 * Declares STUURCODE and AANTALRECORDS with setters, and offers read-only, int-indexed getters for
 * column code, description, kind and short name; the interface does not state the valid index
 * range.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

public interface RetrieveColumnCodes
         extends
            FMSAPI
{

   public String getSTUURCODE() throws Exception;
   
   public void setSTUURCODE(String sTUURCODE) throws Exception;

   public BigDecimal getAANTALRECORDS() throws Exception;
   
   public void setAANTALRECORDS(BigDecimal aANTALRECORDS) throws Exception;
   
   public String getKLDFKolomKode(int number) throws Exception;
   
   public String getKLDFOmschrijving(int number) throws Exception;
   
   public String getKLDFKolomSoort(int number) throws Exception;
   
   public String getKLDFVerkorteNaam(int number) throws Exception;
}
