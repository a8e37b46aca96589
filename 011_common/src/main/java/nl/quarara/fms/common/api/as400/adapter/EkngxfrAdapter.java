/*
 * Exposes the fields of the EKNGXFR program-call definition as typed String accessors over the
 * inherited pcml document, so callers fill and read parameters by name instead of by qualified
 * path. Top-level values live at "EKNGXFR.<field>", while Gebruiker, GBEAdministratie, __unnamed_1
 * and __unnamed_2 sit in the P2PARM structure and use "EKNGXFR.P2PARM.<field>". initialize puts an
 * empty string into each of the nine fields, and getPcmlName and getPgmName hand the two constants
 * to the PcmlAdapter base.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.fms.common.api.ChangeApproveUserSettingsDefaultAdmin;

/**
 * Every accessor here takes or returns a String; each getter casts the Object from getValue, so it
 * throws ClassCastException if the definition maps that field to another Java type.
 */
public class EkngxfrAdapter extends PcmlAdapter implements ChangeApproveUserSettingsDefaultAdmin {

  /**
   * Resource name of the PCML source returned by getPcmlName; the first segment of each path
   * string in this class must equal the program name declared inside it, or getValue and setValue
   * throw PcmlException.
   */
  static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekngxfr";
  static final String PGMNAME = "EKNGXFR";

  /**
   *
   * @param asCon AS400
   * @throws PcmlException
   */
  public EkngxfrAdapter( final AS400 asCon) throws PcmlException {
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
    // ReturnCode, not a field inside P2PARM.
    return (String) pcml.getValue("EKNGXFR.ReturnCode");
  }

  /**
   *
   * @param ReturnCode
   * @throws PcmlException
   */
  public void setReturnCode(final String _ReturnCode) throws PcmlException
  {
    pcml.setValue("EKNGXFR.ReturnCode", _ReturnCode);
  }

  /**
   *
   * @return EigenInstellingen
   * @throws PcmlException
   */
  public String getEigenInstellingen() throws PcmlException
  {
    return (String) pcml.getValue("EKNGXFR.EigenInstellingen");
  }

  /**
   *
   * @param EigenInstellingen
   * @throws PcmlException
   */
  public void setEigenInstellingen(final String _EigenInstellingen) throws PcmlException
  {
    pcml.setValue("EKNGXFR.EigenInstellingen", _EigenInstellingen);
  }

  /**
   *
   * @return Gebruiker
   * @throws PcmlException
   */
  public String getGebruiker() throws PcmlException
  {
    // The P2PARM segment addresses a field inside the structure parameter rather than a top-level
    // one; without it the lookup fails with PcmlException.
    return (String) pcml.getValue("EKNGXFR.P2PARM.Gebruiker");
  }

  /**
   *
   * @param Gebruiker
   * @throws PcmlException
   */
  public void setGebruiker(final String _Gebruiker) throws PcmlException
  {
    pcml.setValue("EKNGXFR.P2PARM.Gebruiker", _Gebruiker);
  }

  /**
   *
   * @return __unnamed_1
   * @throws PcmlException
   */
  public String get__unnamed_1() throws PcmlException
  {
    // Kept under its generated name like its PCML field, and still reset in initialize like every
    // other field.
    return (String) pcml.getValue("EKNGXFR.P2PARM.__unnamed_1");
  }

  /**
   *
   * @param __unnamed_1
   * @throws PcmlException
   */
  public void set__unnamed_1(final String _unnamed1) throws PcmlException
  {
    pcml.setValue("EKNGXFR.P2PARM.__unnamed_1", _unnamed1);
  }

  /**
   *
   * @return GBEAdministratie
   * @throws PcmlException
   */
  public String getGBEAdministratie() throws PcmlException
  {
    return (String) pcml.getValue("EKNGXFR.P2PARM.GBEAdministratie");
  }

  /**
   *
   * @param GBEAdministratie
   * @throws PcmlException
   */
  public void setGBEAdministratie(final String _GBEAdministratie) throws PcmlException
  {
    pcml.setValue("EKNGXFR.P2PARM.GBEAdministratie", _GBEAdministratie);
  }

  /**
   *
   * @return __unnamed_2
   * @throws PcmlException
   */
  public String get__unnamed_2() throws PcmlException
  {
    return (String) pcml.getValue("EKNGXFR.P2PARM.__unnamed_2");
  }

  /**
   *
   * @param __unnamed_2
   * @throws PcmlException
   */
  public void set__unnamed_2(final String _unnamed2) throws PcmlException
  {
    pcml.setValue("EKNGXFR.P2PARM.__unnamed_2", _unnamed2);
  }

  /**
   *
   * @return RubriekOmschrijving
   * @throws PcmlException
   */
  public String getRubriekOmschrijving() throws PcmlException
  {
    return (String) pcml.getValue("EKNGXFR.RubriekOmschrijving");
  }

  /**
   *
   * @param RubriekOmschrijving
   * @throws PcmlException
   */
  public void setRubriekOmschrijving(final String _RubriekOmschrijving) throws PcmlException
  {
    pcml.setValue("EKNGXFR.RubriekOmschrijving", _RubriekOmschrijving);
  }

  /**
   *
   * @return MessageId
   * @throws PcmlException
   */
  public String getMessageId() throws PcmlException
  {
    return (String) pcml.getValue("EKNGXFR.MessageId");
  }

  /**
   *
   * @param MessageId
   * @throws PcmlException
   */
  public void setMessageId(final String _MessageId) throws PcmlException
  {
    pcml.setValue("EKNGXFR.MessageId", _MessageId);
  }

  /**
   *
   * @return MessageData
   * @throws PcmlException
   */
  public String getMessageData() throws PcmlException
  {
    return (String) pcml.getValue("EKNGXFR.MessageData");
  }

  /**
   *
   * @param MessageData
   * @throws PcmlException
   */
  public void setMessageData(final String _MessageData) throws PcmlException
  {
    pcml.setValue("EKNGXFR.MessageData", _MessageData);
  }

	@Override
	protected void initialize() throws PcmlException {
		// Gives each of the nine fields, both __unnamed ones included, an empty-string value; a
		// field that gets an accessor but is left out of this list is not reset here.
		setReturnCode("");
		setEigenInstellingen("");
		setGebruiker("");
		set__unnamed_1("");
		setGBEAdministratie("");
		set__unnamed_2("");
		setRubriekOmschrijving("");
		setMessageId("");
		setMessageData("");
	}

	/**
	 * Supplies PCMLNAME to the base class through this override rather than through the
	 * constructor.
	 */
	@Override
	protected String getPcmlName() {
		return PCMLNAME;
	}

	@Override
	protected String getPgmName() {
		return PGMNAME;
	}
}
