/*
 * Two static logging entry points whose bodies are empty, so calls simply return.
 */
package nl.quarara.fms.approval.helpers;

import nl.quarara.fms.common.api.RetrieveInvoice;

public class LoggingHelper
{

  public static void logEkmmxfr(String variabeleTekst, RetrieveInvoice api, int aantRec)
  {
  }
  
  public static void logEkmmxfrBestaatAl(String variabeleTekst)
  {
  }

}
