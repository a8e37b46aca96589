package nl.quarara.fms.common.api;

/**
 * Tells whether a module of the FMS package (PakketModule, e.g. "DSB") is licensed: SoortFout
 * stays blank when it is.
 */
public interface RetrieveModuleAutorisatie extends FMSAPI {
  public String getPakketModule() throws Exception;
  public void setPakketModule(String pValue) throws Exception;
  public String getSoortFout() throws Exception;
  public void setSoortFout(String pValue) throws Exception;
}
