/*
 * Maps the EKRAXFR program-call definition onto typed String accessors over the inherited pcml
 * document. The eight INS fields live in the P1PARM structure and use paths
 * "EKRAXFR.P1PARM.<field>", while ReturnCode, URLExternOmgesleuteld and IMGDocumentID are
 * top-level "EKRAXFR.<field>" values. initialize empties all eleven fields, and getPcmlName and
 * getPgmName hand the PCML resource name and the program name to PcmlAdapter.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.fms.common.api.RetrieveFMSUrlForShowingInvoice;

/**
 * Each getter casts the Object returned by getValue to String, so a field that the definition maps
 * to another Java type throws ClassCastException instead of returning a value.
 */
public class EkraxfrAdapter extends PcmlAdapter implements RetrieveFMSUrlForShowingInvoice {

  /**
   * Resource name of the PCML source returned by getPcmlName; the paths below only resolve if that
   * definition declares a program named EKRAXFR with these structure and field names.
   */
  static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekraxfr";
  /**
   * Returned by getPgmName; the same text also begins every hard-coded path in this class, so
   * renaming the program means changing both this constant and every path string.
   */
  static final String PGMNAME = "EKRAXFR";

  /**
   *
   * @param asCon AS400
   * @throws PcmlException
   */
  public EkraxfrAdapter( final AS400 asCon) throws PcmlException {
      super(asCon);
  }

  /**
   *
   * @return ReturnCode
   * @throws PcmlException
   */
  @Override
public String getReturnCode() throws PcmlException
  {
    // The @Override means this getter fulfils an inherited declaration; it reads the top-level
    // ReturnCode, not a field inside P1PARM.
    return (String) pcml.getValue("EKRAXFR.ReturnCode");
  }

  /**
   *
   * @param ReturnCode
   * @throws PcmlException
   */
  public void setReturnCode(final String _ReturnCode) throws PcmlException
  {
    pcml.setValue("EKRAXFR.ReturnCode", _ReturnCode);
  }

  /**
   *
   * @return INSSleutel
   * @throws PcmlException
   */
  public String getINSSleutel() throws PcmlException
  {
    // The P1PARM segment points into the structure parameter; all eight INS fields share that
    // prefix, and leaving it out makes getValue throw PcmlException.
    return (String) pcml.getValue("EKRAXFR.P1PARM.INSSleutel");
  }

  /**
   *
   * @param INSSleutel
   * @throws PcmlException
   */
  public void setINSSleutel(final String _INSSleutel) throws PcmlException
  {
    pcml.setValue("EKRAXFR.P1PARM.INSSleutel", _INSSleutel);
  }

  /**
   *
   * @return INSTypeViewer
   * @throws PcmlException
   */
  public String getINSTypeViewer() throws PcmlException
  {
    return (String) pcml.getValue("EKRAXFR.P1PARM.INSTypeViewer");
  }

  /**
   *
   * @param INSTypeViewer
   * @throws PcmlException
   */
  public void setINSTypeViewer(final String _INSTypeViewer) throws PcmlException
  {
    pcml.setValue("EKRAXFR.P1PARM.INSTypeViewer", _INSTypeViewer);
  }

  /**
   *
   * @return INSURLViewer
   * @throws PcmlException
   */
  public String getINSURLViewer() throws PcmlException
  {
    return (String) pcml.getValue("EKRAXFR.P1PARM.INSURLViewer");
  }

  /**
   *
   * @param INSURLViewer
   * @throws PcmlException
   */
  public void setINSURLViewer(final String _INSURLViewer) throws PcmlException
  {
    pcml.setValue("EKRAXFR.P1PARM.INSURLViewer", _INSURLViewer);
  }

  /**
   *
   * @return INSModuleActief
   * @throws PcmlException
   */
  public String getINSModuleActief() throws PcmlException
  {
    return (String) pcml.getValue("EKRAXFR.P1PARM.INSModuleActief");
  }

  /**
   *
   * @param INSModuleActief
   * @throws PcmlException
   */
  public void setINSModuleActief(final String _INSModuleActief) throws PcmlException
  {
    pcml.setValue("EKRAXFR.P1PARM.INSModuleActief", _INSModuleActief);
  }

  /**
   *
   * @return INSReservestatus2
   * @throws PcmlException
   */
  public String getINSReservestatus2() throws PcmlException
  {
    return (String) pcml.getValue("EKRAXFR.P1PARM.INSReservestatus2");
  }

  /**
   *
   * @param INSReservestatus2
   * @throws PcmlException
   */
  public void setINSReservestatus2(final String _INSReservestatus2) throws PcmlException
  {
    pcml.setValue("EKRAXFR.P1PARM.INSReservestatus2", _INSReservestatus2);
  }

  /**
   *
   * @return INSReservestatus3
   * @throws PcmlException
   */
  public String getINSReservestatus3() throws PcmlException
  {
    return (String) pcml.getValue("EKRAXFR.P1PARM.INSReservestatus3");
  }

  /**
   *
   * @param INSReservestatus3
   * @throws PcmlException
   */
  public void setINSReservestatus3(final String _INSReservestatus3) throws PcmlException
  {
    pcml.setValue("EKRAXFR.P1PARM.INSReservestatus3", _INSReservestatus3);
  }

  /**
   *
   * @return INSGebruiker
   * @throws PcmlException
   */
  public String getINSGebruiker() throws PcmlException
  {
    return (String) pcml.getValue("EKRAXFR.P1PARM.INSGebruiker");
  }

/**
 *
 * @param INSGebruiker
 * @throws PcmlException
 */
public void setINSGebruiker(final String _INSGebruiker) throws PcmlException
  {
    pcml.setValue("EKRAXFR.P1PARM.INSGebruiker", _INSGebruiker);
  }

  /**
   *
   * @return INSWachtwoord
   * @throws PcmlException
   */
  public String getINSWachtwoord() throws PcmlException
  {
    return (String) pcml.getValue("EKRAXFR.P1PARM.INSWachtwoord");
  }

  /**
   *
   * @param INSWachtwoord
   * @throws PcmlException
   */
  public void setINSWachtwoord(final String _INSWachtwoord) throws PcmlException
  {
    pcml.setValue("EKRAXFR.P1PARM.INSWachtwoord", _INSWachtwoord);
  }

  /**
   *
   * @return URLExternOmgesleuteld
   * @throws PcmlException
   */
  public String getURLExternOmgesleuteld() throws PcmlException
  {
    // Top-level field, so its path has no P1PARM segment, unlike the INS accessors above.
    return (String) pcml.getValue("EKRAXFR.URLExternOmgesleuteld");
  }

  /**
   *
   * @param URLExternOmgesleuteld
   * @throws PcmlException
   */
  public void setURLExternOmgesleuteld(final String _URLExternOmgesleuteld) throws PcmlException
  {
    pcml.setValue("EKRAXFR.URLExternOmgesleuteld", _URLExternOmgesleuteld);
  }

  /**
   *
   * @return IMGDocumentID
   * @throws PcmlException
   */
  public String getIMGDocumentID() throws PcmlException
  {
    return (String) pcml.getValue("EKRAXFR.IMGDocumentID");
  }

  /**
   *
   * @param IMGDocumentID
   * @throws PcmlException
   */
  public void setIMGDocumentID(final String _IMGDocumentID) throws PcmlException
  {
    pcml.setValue("EKRAXFR.IMGDocumentID", _IMGDocumentID);
  }

	@Override
	protected void initialize() throws PcmlException {
		// Resets all eleven fields, the eight in P1PARM and the three top-level ones, to empty
		// strings; the order does not matter since each call writes its own path, but a new field
		// left out of this list keeps whatever the document held.
		setReturnCode("");
		setINSSleutel("");
		setINSTypeViewer("");
		setINSURLViewer("");
		setINSModuleActief("");
		setINSReservestatus2("");
		setINSReservestatus3("");
		setINSGebruiker("");
		setINSWachtwoord("");
		setURLExternOmgesleuteld("");
		setIMGDocumentID("");
	}

	@Override
	protected String getPcmlName() {
		return PCMLNAME;
	}

	/**
	 * Supplies PGMNAME to the base class through this override, alongside getPcmlName.
	 */
	@Override
	protected String getPgmName() {
		return PGMNAME;
	}
}
