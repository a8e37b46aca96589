/*
 * Inherits the screen error reporting of FMSSCHERMAPI and adds string getter and setter pairs:
 * five dimension fields, three BCF table fields, and MUTFoutkode and MUTFoutveld.
 */
package nl.quarara.fms.common.api;

/**
 * Retrieves the BCF code of a booking (program EKGDXFR).
 */
public interface RetrieveBCFCode extends FMSSCHERMAPI {
  public String getDimensie1TMTXT() throws Exception;
  public void setDimensie1TMTXT(String pValue) throws Exception;
  public String getDimensie2TMTXT() throws Exception;
  public void setDimensie2TMTXT(String pValue) throws Exception;
  public String getDimensie3TMTXT() throws Exception;
  public void setDimensie3TMTXT(String pValue) throws Exception;
  public String getDimensie4TMTXT() throws Exception;
  public void setDimensie4TMTXT(String pValue) throws Exception;
  public String getDimensie5TMTXT() throws Exception;
  public void setDimensie5TMTXT(String pValue) throws Exception;
  public String getToerekeningBCFTabel() throws Exception;
  public void setToerekeningBCFTabel(String pValue) throws Exception;
  public String getVerplichtBCFTabel() throws Exception;
  public void setVerplichtBCFTabel(String pValue) throws Exception;
  public String getWijzigbaarBCFTabel() throws Exception;
  public void setWijzigbaarBCFTabel(String pValue) throws Exception;
  /**
   * MUTFoutkode and MUTFoutveld are separate settable fields, distinct from the read-only
   * getFoutkode and getFoutveld below.
   */
  public String getMUTFoutkode() throws Exception;
  public void setMUTFoutkode(String pValue) throws Exception;
  public String getMUTFoutveld() throws Exception;
  public void setMUTFoutveld(String pValue) throws Exception;
  /**
   * These repeat the inherited FMSSCHERMAPI declarations with identical signatures, so an
   * implementation satisfies both with one method each.
   */
  public String getFoutkode() throws Exception;
  public String getFoutveld() throws Exception;
}
