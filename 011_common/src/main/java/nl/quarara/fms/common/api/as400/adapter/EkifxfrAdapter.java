package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveInvoiceInfo;

/**
 * Binds the program EKIFXFR to its PCML document. It has the same parameters as EkidxfrAdapter
 * plus IndFaktFOHistFakt. Every qualified name begins with "EKIFXFR".
 */
public class EkifxfrAdapter extends PcmlAdapter implements RetrieveInvoiceInfo {

  /**
   * This is the resource name of the PCML document. Every qualified name used below has to exist
   * in it.
   */
  static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekifxfr";
  /**
   * This must match the program element in the PCML document, because every qualified name here
   * begins with it.
   */
  static final String PGMNAME = "EKIFXFR";

  /**
   *
   * @param asCon AS400
   * @throws PcmlException
   */
  public EkifxfrAdapter( final AS400 asCon) throws PcmlException {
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
    return (String) pcml.getValue("EKIFXFR.ADMINISTRKEY");
  }

  /**
   *
   * @param ADMINISTRKEY
   * @throws PcmlException
   */
  public void setADMINISTRKEY(final String _ADMINISTRKEY) throws PcmlException
  {
    pcml.setValue("EKIFXFR.ADMINISTRKEY", _ADMINISTRKEY);
  }


  /**
   *
   * @return faktuurnummer
   * @throws PcmlException
   */
  public BigDecimal getFAKTUURNUMMER() throws PcmlException
  {
    // The cast depends on FAKTUURNUMMER being a packed or zoned element. A character element would
    // return String and fail with ClassCastException.
    return (BigDecimal) pcml.getValue("EKIFXFR.FAKTUURNUMMER");
  }

  /**
   *
   * @param FAKTUURNUMMER
   * @throws PcmlException
   */
  public void setFAKTUURNUMMER(final BigDecimal _FAKTUURNUMMER) throws PcmlException
  {
    pcml.setValue("EKIFXFR.FAKTUURNUMMER", _FAKTUURNUMMER);
  }


  /**
   *
   * @return soortinformatie
   * @throws PcmlException
   */
  public String getSOORTINFO() throws PcmlException
  {
    return (String) pcml.getValue("EKIFXFR.SOORTINFO");
  }

  /**
   *
   * @param SOORTINFO
   * @throws PcmlException
   */
  public void setSOORTINFO(final String _SOORTINFO) throws PcmlException
  {
    pcml.setValue("EKIFXFR.SOORTINFO", _SOORTINFO);
  }


  /**
   *
   * @return STUURCODE
   * @throws PcmlException
   */
  public String getSTUURCODE() throws PcmlException
  {
    return (String) pcml.getValue("EKIFXFR.STUURCODE");
  }

  /**
   *
   * @param STUURCODE
   * @throws PcmlException
   */
  public void setSTUURCODE(final String _STUURCODE) throws PcmlException
  {
    pcml.setValue("EKIFXFR.STUURCODE", _STUURCODE);
  }


  /**
   *
   * @return IndFaktFOHistFakt
   * @throws PcmlException
   */
  public String getIndFaktFOHistFakt() throws PcmlException
  {
    // This scalar has no counterpart in EkidxfrAdapter; it is the one extra parameter of this
    // program.
    return (String) pcml.getValue("EKIFXFR.IndFaktFOHistFakt");
  }

  /**
   *
   * @param IndFaktFOHistFakt
   * @throws PcmlException
   */
  public void setIndFaktFOHistFakt(final String _IndFaktFOHistFakt) throws PcmlException
  {
    pcml.setValue("EKIFXFR.IndFaktFOHistFakt", _IndFaktFOHistFakt);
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
    // All DSINFO getters below follow the same pattern.
    return (String) pcml.getValue("EKIFXFR.DSINFO.Administratie", indices);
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
    return (BigDecimal) pcml.getValue("EKIFXFR.DSINFO.Batchnummer", indices);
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
    return (BigDecimal) pcml.getValue("EKIFXFR.DSINFO.FKKPFaktuurStuknummer", indices);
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
    return (String) pcml.getValue("EKIFXFR.DSINFO.DOISoortInfo", indices);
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
    return (BigDecimal) pcml.getValue("EKIFXFR.DSINFO.DOIDatum", indices);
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
    return (BigDecimal) pcml.getValue("EKIFXFR.DSINFO.DOITijd", indices);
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
    return (String) pcml.getValue("EKIFXFR.DSINFO.DOIGebruikerVan", indices);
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
    return (String) pcml.getValue("EKIFXFR.DSINFO.GEBRVAN", indices);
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
    return (String) pcml.getValue("EKIFXFR.DSINFO.DOIGebruikerNaar", indices);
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
    return (String) pcml.getValue("EKIFXFR.DSINFO.GEBRNAAR", indices);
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
    return (String) pcml.getValue("EKIFXFR.DSINFO.DOIEmailadres", indices);
  }

  /**
   *
   * @param index int
   * @return DOI Informatietekst
   * @throws PcmlException
   */
  public String getDOIInformatietekst(final int index) throws PcmlException
  {
    final int[] indices = new int[1];
    indices[0] = index;
    return (String) pcml.getValue("EKIFXFR.DSINFO.DOIInformatietekst", indices);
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
    return (String) pcml.getValue("EKIFXFR.DSINFO.A2RRCI", indices);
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
    // This reads from DSINFO2, a separate array from DSINFO, so the index counts entries of
    // DSINFO2.
    return (String) pcml.getValue("EKIFXFR.DSINFO2.ARACodeRedenAfkeuren", indices);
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
    return (String) pcml.getValue("EKIFXFR.DSINFO2.ARAOmschrijvingAfkeuren", indices);
  }

  /**
   *
   * @return AANTALRECORDS
   * @throws PcmlException
   */
  public BigDecimal getAANTALRECORDS() throws PcmlException
  {
    // Read as BigDecimal because the element is numeric in the document.
    return (BigDecimal) pcml.getValue("EKIFXFR.AANTALRECORDS");
  }

  /**
   *
   * @param AANTALRECORDS
   * @throws PcmlException
   */
  public void setAANTALRECORDS(final BigDecimal _AANTALRECORDS) throws PcmlException
  {
    pcml.setValue("EKIFXFR.AANTALRECORDS", _AANTALRECORDS);
  }

  /**
   *
   * @return ReturnCode
   * @throws PcmlException
   */
  @Override
public String getReturnCode() throws PcmlException
  {
    return (String) pcml.getValue("EKIFXFR.ReturnCode");
  }

  /**
   *
   * @param ReturnCode
   * @throws PcmlException
   */
  public void setReturnCode(final String _ReturnCode) throws PcmlException
  {
    pcml.setValue("EKIFXFR.ReturnCode", _ReturnCode);
  }

  /**
   * Gives every scalar element, including IndFaktFOHistFakt, a starting value. DSINFO and DSINFO2
   * are read-only here and are not set.
   */
  @Override
  protected void initialize() throws PcmlException
  {
	  setADMINISTRKEY("");
	  // Numeric elements take a BigDecimal, matching the type the getters cast to.
	  setFAKTUURNUMMER(new BigDecimal(0));
	  setSOORTINFO("");
	  setSTUURCODE("");
	  setIndFaktFOHistFakt("");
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
