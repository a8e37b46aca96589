package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.Ekidxfr;

/**
 * Binds the program EKIDXFR to the PCML document named by PCMLNAME. Every accessor reads or writes
 * one element through a qualified name that begins with the program element "EKIDXFR".
 */
public class EkidxfrAdapter extends PcmlAdapter implements Ekidxfr {

  /**
   * This is the resource name of the PCML document, not a file path. Every qualified name used
   * below has to exist in that document.
   */
  static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekidxfr";
  /**
   * This must match the program element in the PCML document, because every qualified name in this
   * class is built on it.
   */
  static final String PGMNAME = "EKIDXFR";

  /**
   *
   * @param asCon AS400
   * @throws PcmlException
   */
  public EkidxfrAdapter( final AS400 asCon) throws PcmlException {
      // The connection goes to the base class, which owns the pcml field used by all accessors.
      super(asCon);
  }

  /**
   *
   * @return administrKey
   * @throws PcmlException
   */
  public String getADMINISTRKEY() throws PcmlException
  {
    // The cast depends on the PCML data type: char elements come back as String, and packed or
    // zoned elements as BigDecimal. If the document's type changes, this fails with
    // ClassCastException.
    return (String) pcml.getValue("EKIDXFR.ADMINISTRKEY");
  }

  /**
   *
   * @param ADMINISTRKEY
   * @throws PcmlException
   */
  public void setADMINISTRKEY(final String _ADMINISTRKEY) throws PcmlException
  {
    pcml.setValue("EKIDXFR.ADMINISTRKEY", _ADMINISTRKEY);
  }


  /**
   *
   * @return faktuurnummer
   * @throws PcmlException
   */
  public BigDecimal getFAKTUURNUMMER() throws PcmlException
  {
    // This cast requires FAKTUURNUMMER to be a numeric element in the document.
    return (BigDecimal) pcml.getValue("EKIDXFR.FAKTUURNUMMER");
  }

  /**
   *
   * @param FAKTUURNUMMER
   * @throws PcmlException
   */
  public void setFAKTUURNUMMER(final BigDecimal _FAKTUURNUMMER) throws PcmlException
  {
    pcml.setValue("EKIDXFR.FAKTUURNUMMER", _FAKTUURNUMMER);
  }


  /**
   *
   * @return soortinformatie
   * @throws PcmlException
   */
  public String getSOORTINFO() throws PcmlException
  {
    return (String) pcml.getValue("EKIDXFR.SOORTINFO");
  }

  /**
   *
   * @param SOORTINFO
   * @throws PcmlException
   */
  public void setSOORTINFO(final String _SOORTINFO) throws PcmlException
  {
    pcml.setValue("EKIDXFR.SOORTINFO", _SOORTINFO);
  }


  /**
   *
   * @return STUURCODE
   * @throws PcmlException
   */
  public String getSTUURCODE() throws PcmlException
  {
    return (String) pcml.getValue("EKIDXFR.STUURCODE");
  }

  /**
   *
   * @param STUURCODE
   * @throws PcmlException
   */
  public void setSTUURCODE(final String _STUURCODE) throws PcmlException
  {
    pcml.setValue("EKIDXFR.STUURCODE", _STUURCODE);
  }


  /**
   *
   * @param index int
   * @return administratie
   * @throws PcmlException
   */
  public String getAdministratie(final int index) throws PcmlException
  {
    final int[] indices = new int[1];
    indices[0] = index;
    // The one-element index array selects entry number index of the repeating DSINFO structure.
    // This means DSINFO has a single repeating level. Every DSINFO getter below follows the same
    // pattern.
    return (String) pcml.getValue("EKIDXFR.DSINFO.Administratie", indices);
  }

  /**
   *
   * @param index int
   * @return batchnummer
   * @throws PcmlException
   */
  public BigDecimal getBatchnummer(final int index) throws PcmlException
  {
    final int[] indices = new int[1];
    indices[0] = index;
    return (BigDecimal) pcml.getValue("EKIDXFR.DSINFO.Batchnummer", indices);
  }

  /**
   *
   * @param index int
   * @return stuknummer
   * @throws PcmlException
   */
  public BigDecimal getFKKPFaktuurStuknummer(final int index) throws PcmlException
  {
    final int[] indices = new int[1];
    indices[0] = index;
    return (BigDecimal) pcml.getValue("EKIDXFR.DSINFO.FKKPFaktuurStuknummer", indices);
  }

  /**
   *
   * @param index int
   * @return DOI soortInfo
   * @throws PcmlException
   */
  public String getDOISoortInfo(final int index) throws PcmlException
  {
    final int[] indices = new int[1];
    indices[0] = index;
    return (String) pcml.getValue("EKIDXFR.DSINFO.DOISoortInfo", indices);
  }

  /**
   *
   * @param index int
   * @return DOI datum
   * @throws PcmlException
   */
  public BigDecimal getDOIDatum(final int index) throws PcmlException
  {
    final int[] indices = new int[1];
    indices[0] = index;
    return (BigDecimal) pcml.getValue("EKIDXFR.DSINFO.DOIDatum", indices);
  }

  /**
   *
   * @param index int
   * @return DOI tijd
   * @throws PcmlException
   */
  public BigDecimal getDOITijd(final int index) throws PcmlException
  {
    final int[] indices = new int[1];
    indices[0] = index;
    return (BigDecimal) pcml.getValue("EKIDXFR.DSINFO.DOITijd", indices);
  }

  /**
   *
   * @param index int
   * @return DOI gebruiker van
   * @throws PcmlException
   */
  public String getDOIGebruikerVan(final int index) throws PcmlException
  {
    final int[] indices = new int[1];
    indices[0] = index;
    return (String) pcml.getValue("EKIDXFR.DSINFO.DOIGebruikerVan", indices);
  }

  /**
   *
   * @param index int
   * @return GEBRVAN
   * @throws PcmlException
   */
  public String getGEBRVAN(final int index) throws PcmlException
  {
    final int[] indices = new int[1];
    indices[0] = index;
    // This is a separate element from DOIGebruikerVan; both are read from the same DSINFO entry.
    return (String) pcml.getValue("EKIDXFR.DSINFO.GEBRVAN", indices);
  }

 /**
   *
   * @param index int
   * @return DOI gebruiker naar
   * @throws PcmlException
   */
  public String getDOIGebruikerNaar(final int index) throws PcmlException
  {
    final int[] indices = new int[1];
    indices[0] = index;
    return (String) pcml.getValue("EKIDXFR.DSINFO.DOIGebruikerNaar", indices);
  }

  /**
   *
   * @param index int
   * @return GEBRNAAR
   * @throws PcmlException
   */
  public String getGEBRNAAR(final int index) throws PcmlException
  {
    final int[] indices = new int[1];
    indices[0] = index;
    return (String) pcml.getValue("EKIDXFR.DSINFO.GEBRNAAR", indices);
  }

  /**
   *
   * @param index int
   * @return DOI e-mail adres
   * @throws PcmlException
   */
  public String getDOIEmailadres(final int index) throws PcmlException
  {
    final int[] indices = new int[1];
    indices[0] = index;
    return (String) pcml.getValue("EKIDXFR.DSINFO.DOIEmailadres", indices);
  }

  /**
   *
   * @param index int
   * @return DOI informatie tekst
   * @throws PcmlException
   */
  public String getDOIInformatietekst(final int index) throws PcmlException
  {
    final int[] indices = new int[1];
    indices[0] = index;
    return (String) pcml.getValue("EKIDXFR.DSINFO.DOIInformatietekst", indices);
  }

  /**
   *
   * @param index int
   * @return A2RRCI
   * @throws PcmlException
   */
  public String getA2RRCI(final int index) throws PcmlException
  {
    final int[] indices = new int[1];
    indices[0] = index;
    return (String) pcml.getValue("EKIDXFR.DSINFO.A2RRCI", indices);
  }

  /**
   *
   * @param index int
   * @return ARACodeRedenAfkeuren
   * @throws PcmlException
   */
  public String getARACodeRedenAfkeuren(final int index) throws PcmlException
  {
    final int[] indices = new int[1];
    indices[0] = index;
    // This reads from DSINFO2, not DSINFO, so the index counts entries of that array.
    return (String) pcml.getValue("EKIDXFR.DSINFO2.ARACodeRedenAfkeuren", indices);
  }

  /**
   *
   * @param index int
   * @return ARAOmschrijvingAfkeuren
   * @throws PcmlException
   */
  public String getARAOmschrijvingAfkeuren(final int index) throws PcmlException
  {
    final int[] indices = new int[1];
    indices[0] = index;
    return (String) pcml.getValue("EKIDXFR.DSINFO2.ARAOmschrijvingAfkeuren", indices);
  }

  /**
   *
   * @return AANTALRECORDS
   * @throws PcmlException
   */
  public BigDecimal getAANTALRECORDS() throws PcmlException
  {
    // Read as BigDecimal, like every numeric element here, even where the value is a count.
    return (BigDecimal) pcml.getValue("EKIDXFR.AANTALRECORDS");
  }

  /**
   *
   * @param AANTALRECORDS
   * @throws PcmlException
   */
  public void setAANTALRECORDS(final BigDecimal _AANTALRECORDS) throws PcmlException
  {
    pcml.setValue("EKIDXFR.AANTALRECORDS", _AANTALRECORDS);
  }

  /**
   *
   * @return ReturnCode
   * @throws PcmlException
   */
  @Override
public String getReturnCode() throws PcmlException
  {
    return (String) pcml.getValue("EKIDXFR.ReturnCode");
  }

  /**
   *
   * @param ReturnCode
   * @throws PcmlException
   */
  public void setReturnCode(final String _ReturnCode) throws PcmlException
  {
    pcml.setValue("EKIDXFR.ReturnCode", _ReturnCode);
  }

  /**
   * Gives every scalar element a starting value. DSINFO and DSINFO2 entries are not touched here,
   * since the class only reads them.
   */
  @Override
  protected void initialize() throws PcmlException
  {
	  setADMINISTRKEY("");
	  // Numeric elements are set with a BigDecimal, the same type their getters cast back to.
	  setFAKTUURNUMMER(new BigDecimal(0));
	  setSOORTINFO("");
	  setSTUURCODE("");
	  setAANTALRECORDS(new BigDecimal(0));
	  setReturnCode("");
  }

	@Override
	protected String getPcmlName() {
		return PCMLNAME;
	}

	@Override
	protected String getPgmName() {
		return PGMNAME;
	}
}
