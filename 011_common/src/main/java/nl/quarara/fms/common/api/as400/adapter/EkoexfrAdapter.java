/*
 * Wraps one host program, EKOEXFR, as a set of typed accessors over the inherited pcml object.
 * Each getter and setter builds a dotted path from PGMNAME and an element name, then reads or
 * writes that value in pcml. A path reaches either a top-level element (ReturnCode, APIActieCode)
 * or a field inside the P1PARM or P2PARM structure. All accessors share that one pcml object as
 * their only state. initialize writes a blank value into every element. getFoutkode,
 * getFoutkodeCollection and getFoutveld present the HSRGFoutkode and HSRGFoutveld fields a second
 * time, with a wider throws clause.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;
import java.util.ArrayList;

import nl.quarara.fms.common.api.InvoiceLineFromHistory;

/**
 * Extends PcmlAdapter with the names for EKOEXFR and one getter/setter pair per element. The class
 * each getter casts to (String or BigDecimal) must match the object pcml returns for that element,
 * or the cast throws ClassCastException instead of converting.
 */
public class EkoexfrAdapter extends PcmlAdapter implements InvoiceLineFromHistory
{

/**
 * Package-qualified name handed out by getPcmlName. It points into a pcml subpackage under this
 * class's own package and ends in the lower-case program name.
 */
static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekoexfr";

/**
 * Returned by getPgmName and also used as the first segment of every element path below, for
 * example EKOEXFR.P1PARM.Rekening. Changing it changes all paths at once, so the value must match
 * the program element name that the PCML definition uses.
 */
static final String PGMNAME = "EKOEXFR";


/**
 * Passes the AS400 connection straight to PcmlAdapter and adds no state of its own. It declares
 * PcmlException so that any exception raised while the base is built reaches the caller.
 */
public EkoexfrAdapter(AS400 asCon) throws PcmlException
{

  super(asCon);
}

// Get & Set for element ReturnCode
public String getReturnCode() throws PcmlException
{

  // ReturnCode is a top-level element, not part of P1PARM or P2PARM, so its path has only two
  // segments: EKOEXFR.ReturnCode.
  return (String)pcml.getValue(PGMNAME + ".ReturnCode");
}
/**
 * Writes the same literal path the getter reads. When an element is renamed or added, both strings
 * must be edited together or the pair will address different elements.
 */
public void setReturnCode(String _ReturnCode) throws PcmlException
{

  pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
}

// Get & Set for element P1PARM.Administratie
public String getAdministratie() throws PcmlException
{

  // Fields of the first parameter structure are addressed as EKOEXFR.P1PARM plus the field name.
  // The String cast means pcml must hold a String for Administratie.
  return (String)pcml.getValue(PGMNAME + ".P1PARM.Administratie");
}
public void setAdministratie(String _Administratie) throws PcmlException
{

  // The argument is stored as given; this class does no padding, trimming or length check before
  // handing it to pcml.
  pcml.setValue(PGMNAME + ".P1PARM.Administratie", _Administratie);
}

// Get & Set for element P1PARM.HSKPFaktuurnummer
public BigDecimal getHSKPFaktuurnummer() throws PcmlException
{

  // Numeric fields such as HSKPFaktuurnummer come back as BigDecimal. If pcml held any other class
  // here, the cast would throw ClassCastException.
  return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.HSKPFaktuurnummer");
}
/**
 * Taking a BigDecimal keeps exact decimal digits. initialize stores new BigDecimal(0), which has
 * scale 0, so a zero written there carries no decimal places.
 */
public void setHSKPFaktuurnummer(BigDecimal _HSKPFaktuurnummer) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSKPFaktuurnummer", _HSKPFaktuurnummer);
}

// Get & Set for element P1PARM.HSRGFaktuurregel
public BigDecimal getHSRGFaktuurregel() throws PcmlException
{

  // HSRGFaktuurregel is a separate BigDecimal field next to HSKPFaktuurnummer. The two are set and
  // read independently, and nothing here ties one to the other.
  return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.HSRGFaktuurregel");
}
public void setHSRGFaktuurregel(BigDecimal _HSRGFaktuurregel) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGFaktuurregel", _HSRGFaktuurregel);
}

// Get & Set for element P1PARM.HSRGOmschrijving
public String getHSRGOmschrijving() throws PcmlException
{

  // HSRGOmschrijving is text, so its blank value in initialize is the empty string rather than
  // zero.
  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGOmschrijving");
}
public void setHSRGOmschrijving(String _HSRGOmschrijving) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGOmschrijving", _HSRGOmschrijving);
}

// Get & Set for element P1PARM.HSRGBedrag
public BigDecimal getHSRGBedrag() throws PcmlException
{

  // HSRGBedrag, HSRGAantal, HSRGPrijs, HSRGBerekendBedrag, HSRGBedragBasisValuta and HSRGBTWBedrag
  // are all BigDecimal fields. Each is read with its own cast, and no arithmetic links them in
  // this class.
  return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.HSRGBedrag");
}
public void setHSRGBedrag(BigDecimal _HSRGBedrag) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGBedrag", _HSRGBedrag);
}

// Get & Set for element P1PARM.HSRGAantal
public BigDecimal getHSRGAantal() throws PcmlException
{

  return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.HSRGAantal");
}
public void setHSRGAantal(BigDecimal _HSRGAantal) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGAantal", _HSRGAantal);
}

// Get & Set for element P1PARM.HSRGPrijs
public BigDecimal getHSRGPrijs() throws PcmlException
{

  return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.HSRGPrijs");
}
public void setHSRGPrijs(BigDecimal _HSRGPrijs) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGPrijs", _HSRGPrijs);
}

// Get & Set for element P1PARM.HSRGBerekendBedrag
public BigDecimal getHSRGBerekendBedrag() throws PcmlException
{

  // Only reads what pcml holds. Nothing in this class computes HSRGBerekendBedrag from HSRGAantal
  // and HSRGPrijs, so any relation between them comes from whatever filled pcml.
  return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.HSRGBerekendBedrag");
}
public void setHSRGBerekendBedrag(BigDecimal _HSRGBerekendBedrag) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGBerekendBedrag", _HSRGBerekendBedrag);
}

// Get & Set for element P1PARM.HSRGBedragBasisValuta
public BigDecimal getHSRGBedragBasisValuta() throws PcmlException
{

  return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.HSRGBedragBasisValuta");
}
public void setHSRGBedragBasisValuta(BigDecimal _HSRGBedragBasisValuta) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGBedragBasisValuta", _HSRGBedragBasisValuta);
}

// Get & Set for element P1PARM.HSRGBTWBedrag
public BigDecimal getHSRGBTWBedrag() throws PcmlException
{

  return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.HSRGBTWBedrag");
}
public void setHSRGBTWBedrag(BigDecimal _HSRGBTWBedrag) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGBTWBedrag", _HSRGBTWBedrag);
}

// Get & Set for element P1PARM.HSRGAdmAfboekenFAKT
public String getHSRGAdmAfboekenFAKT() throws PcmlException
{

  // HSRGAdmAfboekenFAKT is a String, the same type as Administratie at the top of P1PARM. The two
  // are still separate paths and are never copied into each other here.
  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGAdmAfboekenFAKT");
}
public void setHSRGAdmAfboekenFAKT(String _HSRGAdmAfboekenFAKT) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGAdmAfboekenFAKT", _HSRGAdmAfboekenFAKT);
}

// Get & Set for element P1PARM.HSRGBoekjaarFAKT
public String getHSRGBoekjaarFAKT() throws PcmlException
{

  // HSRGBoekjaarFAKT is text while the neighbouring HSRGPeriodeFAKT is a BigDecimal. The two are
  // written with different Java types even though they sit side by side in P1PARM.
  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGBoekjaarFAKT");
}
public void setHSRGBoekjaarFAKT(String _HSRGBoekjaarFAKT) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGBoekjaarFAKT", _HSRGBoekjaarFAKT);
}

// Get & Set for element P1PARM.HSRGPeriodeFAKT
public BigDecimal getHSRGPeriodeFAKT() throws PcmlException
{

  // Read with a BigDecimal cast. A caller holding a whole number such as 3 must wrap it, for
  // example new BigDecimal(3), before calling the setter.
  return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.HSRGPeriodeFAKT");
}
public void setHSRGPeriodeFAKT(BigDecimal _HSRGPeriodeFAKT) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGPeriodeFAKT", _HSRGPeriodeFAKT);
}

// Get & Set for element P1PARM.HSRGPeriodeverdFAKT
public String getHSRGPeriodeverdFAKT() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGPeriodeverdFAKT");
}
public void setHSRGPeriodeverdFAKT(String _HSRGPeriodeverdFAKT) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGPeriodeverdFAKT", _HSRGPeriodeverdFAKT);
}

// Get & Set for element P1PARM.HSRGBjrVerdTMFAKT
public String getHSRGBjrVerdTMFAKT() throws PcmlException
{

  // HSRGBjrVerdTMFAKT is a String, but its paired field HSRGPeriodeTMFAKT below is a BigDecimal,
  // following the same text-then-number pattern as HSRGBoekjaarFAKT and HSRGPeriodeFAKT.
  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGBjrVerdTMFAKT");
}
public void setHSRGBjrVerdTMFAKT(String _HSRGBjrVerdTMFAKT) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGBjrVerdTMFAKT", _HSRGBjrVerdTMFAKT);
}

// Get & Set for element P1PARM.HSRGPeriodeTMFAKT
public BigDecimal getHSRGPeriodeTMFAKT() throws PcmlException
{

  return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.HSRGPeriodeTMFAKT");
}
public void setHSRGPeriodeTMFAKT(BigDecimal _HSRGPeriodeTMFAKT) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGPeriodeTMFAKT", _HSRGPeriodeTMFAKT);
}

// Get & Set for element P1PARM.Rekening
public String getRekening() throws PcmlException
{

  // Rekening, Kostenplaats, Kostendrager, Prestatie and Aktiviteit are String fields of P1PARM.
  // The P2PARM fields such as BoekingRekeningNaam and BoekingKplNaam are separate elements, and
  // this class copies nothing between the two groups.
  return (String)pcml.getValue(PGMNAME + ".P1PARM.Rekening");
}
public void setRekening(String _Rekening) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.Rekening", _Rekening);
}

// Get & Set for element P1PARM.Kostenplaats
public String getKostenplaats() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P1PARM.Kostenplaats");
}
public void setKostenplaats(String _Kostenplaats) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.Kostenplaats", _Kostenplaats);
}

// Get & Set for element P1PARM.Kostendrager
public String getKostendrager() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P1PARM.Kostendrager");
}
public void setKostendrager(String _Kostendrager) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.Kostendrager", _Kostendrager);
}

// Get & Set for element P1PARM.Prestatie
public String getPrestatie() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P1PARM.Prestatie");
}
public void setPrestatie(String _Prestatie) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.Prestatie", _Prestatie);
}

// Get & Set for element P1PARM.Aktiviteit
public String getAktiviteit() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P1PARM.Aktiviteit");
}
public void setAktiviteit(String _Aktiviteit) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.Aktiviteit", _Aktiviteit);
}

// Get & Set for element P1PARM.HSRGKombinatieFAKT
public String getHSRGKombinatieFAKT() throws PcmlException
{

  // HSRGKombinatieFAKT lives in P1PARM while KombinatieNaam lives in P2PARM. Setting one never
  // changes the other through this class.
  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGKombinatieFAKT");
}
public void setHSRGKombinatieFAKT(String _HSRGKombinatieFAKT) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGKombinatieFAKT", _HSRGKombinatieFAKT);
}

// Get & Set for element P1PARM.HSRGToerekKortingFAKT
public String getHSRGToerekKortingFAKT() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGToerekKortingFAKT");
}
public void setHSRGToerekKortingFAKT(String _HSRGToerekKortingFAKT) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGToerekKortingFAKT", _HSRGToerekKortingFAKT);
}

// Get & Set for element P1PARM.HSRGToerekBTWFAKT
public String getHSRGToerekBTWFAKT() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGToerekBTWFAKT");
}
public void setHSRGToerekBTWFAKT(String _HSRGToerekBTWFAKT) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGToerekBTWFAKT", _HSRGToerekBTWFAKT);
}

// Get & Set for element P1PARM.CRDTCrediet
public String getCRDTCrediet() throws PcmlException
{

  // CRDTCrediet carries a CRDT prefix instead of HSRG, but its path still starts with
  // EKOEXFR.P1PARM like its neighbours.
  return (String)pcml.getValue(PGMNAME + ".P1PARM.CRDTCrediet");
}
public void setCRDTCrediet(String _CRDTCrediet) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.CRDTCrediet", _CRDTCrediet);
}

// Get & Set for element P1PARM.HSRGOmrekeneenheid
public String getHSRGOmrekeneenheid() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGOmrekeneenheid");
}
public void setHSRGOmrekeneenheid(String _HSRGOmrekeneenheid) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGOmrekeneenheid", _HSRGOmrekeneenheid);
}

// Get & Set for element P1PARM.HSRGStuknummer
public String getHSRGStuknummer() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGStuknummer");
}
public void setHSRGStuknummer(String _HSRGStuknummer) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGStuknummer", _HSRGStuknummer);
}

// Get & Set for element P1PARM.HSRGBoekdatum
public BigDecimal getHSRGBoekdatum() throws PcmlException
{

  // HSRGBoekdatum is exchanged as a BigDecimal, not a date type. This class does no date
  // conversion, so callers must pass whatever numeric form the PCML element holds.
  return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.HSRGBoekdatum");
}
public void setHSRGBoekdatum(BigDecimal _HSRGBoekdatum) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGBoekdatum", _HSRGBoekdatum);
}

// Get & Set for element P1PARM.HSRGInternArtikelnummer
public String getHSRGInternArtikelnummer() throws PcmlException
{

  // HSRGInternArtikelnummer and HSRGExternArtikelnummer are both String fields with distinct
  // paths. Mixing up the two setters would silently put a value in the wrong field.
  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGInternArtikelnummer");
}
public void setHSRGInternArtikelnummer(String _HSRGInternArtikelnummer) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGInternArtikelnummer", _HSRGInternArtikelnummer);
}

// Get & Set for element P1PARM.HSRGExternArtikelnummer
public String getHSRGExternArtikelnummer() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGExternArtikelnummer");
}
public void setHSRGExternArtikelnummer(String _HSRGExternArtikelnummer) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGExternArtikelnummer", _HSRGExternArtikelnummer);
}

// Get & Set for element P1PARM.HSRGAdmAfboekenVPLRS
public String getHSRGAdmAfboekenVPLRS() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGAdmAfboekenVPLRS");
}
public void setHSRGAdmAfboekenVPLRS(String _HSRGAdmAfboekenVPLRS) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGAdmAfboekenVPLRS", _HSRGAdmAfboekenVPLRS);
}

// Get & Set for element P1PARM.HSRGBoekjaarVPLRSV
public String getHSRGBoekjaarVPLRSV() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGBoekjaarVPLRSV");
}
public void setHSRGBoekjaarVPLRSV(String _HSRGBoekjaarVPLRSV) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGBoekjaarVPLRSV", _HSRGBoekjaarVPLRSV);
}

// Get & Set for element P1PARM.PeriodeAfboeking
public BigDecimal getPeriodeAfboeking() throws PcmlException
{

  // PeriodeAfboeking has no HSRG prefix, yet it is still a P1PARM field, as its path shows. It is
  // numeric, so it is read as a BigDecimal.
  return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.PeriodeAfboeking");
}
public void setPeriodeAfboeking(BigDecimal _PeriodeAfboeking) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.PeriodeAfboeking", _PeriodeAfboeking);
}

// Get & Set for element P1PARM.HSRGPeriodeverdVPLRSV
public String getHSRGPeriodeverdVPLRSV() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGPeriodeverdVPLRSV");
}
public void setHSRGPeriodeverdVPLRSV(String _HSRGPeriodeverdVPLRSV) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGPeriodeverdVPLRSV", _HSRGPeriodeverdVPLRSV);
}

// Get & Set for element P1PARM.HSRGBoekjrTMVPLRSV
public String getHSRGBoekjrTMVPLRSV() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGBoekjrTMVPLRSV");
}
public void setHSRGBoekjrTMVPLRSV(String _HSRGBoekjrTMVPLRSV) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGBoekjrTMVPLRSV", _HSRGBoekjrTMVPLRSV);
}

// Get & Set for element P1PARM.HSRGPerTMVPLRSV
public BigDecimal getHSRGPerTMVPLRSV() throws PcmlException
{

  // HSRGPerTMVPLRSV is a BigDecimal while HSRGBoekjrTMVPLRSV just above is a String, matching the
  // text-then-number pairs used for the FAKT fields.
  return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.HSRGPerTMVPLRSV");
}
public void setHSRGPerTMVPLRSV(BigDecimal _HSRGPerTMVPLRSV) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGPerTMVPLRSV", _HSRGPerTMVPLRSV);
}

// Get & Set for element P1PARM.VPBKVerplichting
public BigDecimal getVPBKVerplichting() throws PcmlException
{

  // VPBKVerplichting and Reservering are both BigDecimal fields of P1PARM and are blanked to zero
  // by initialize.
  return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.VPBKVerplichting");
}
public void setVPBKVerplichting(BigDecimal _VPBKVerplichting) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.VPBKVerplichting", _VPBKVerplichting);
}

// Get & Set for element P1PARM.Reservering
public BigDecimal getReservering() throws PcmlException
{

  return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.Reservering");
}
public void setReservering(BigDecimal _Reservering) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.Reservering", _Reservering);
}

// Get & Set for element P1PARM.HSRGVPLRSVAfgewerkt
public String getHSRGVPLRSVAfgewerkt() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGVPLRSVAfgewerkt");
}
public void setHSRGVPLRSVAfgewerkt(String _HSRGVPLRSVAfgewerkt) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGVPLRSVAfgewerkt", _HSRGVPLRSVAfgewerkt);
}

// Get & Set for element P1PARM.HSRGAfwijkendeAdm
public String getHSRGAfwijkendeAdm() throws PcmlException
{

  // HSRGAfwijkendeAdm is a String field. It is distinct from Administratie and HSRGAdmAfboekenFAKT
  // even though all three hold text.
  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGAfwijkendeAdm");
}
public void setHSRGAfwijkendeAdm(String _HSRGAfwijkendeAdm) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGAfwijkendeAdm", _HSRGAfwijkendeAdm);
}

// Get & Set for element P1PARM.HSRGMutatieInd1
public BigDecimal getHSRGMutatieInd1() throws PcmlException
{

  // HSRGMutatieInd1 and HSRGMutatieInd2 are BigDecimal, while HSRGMutatieInd3 through
  // HSRGMutatieInd8 are String. The numbered indicators therefore cannot be handled as one uniform
  // series of a single type.
  return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.HSRGMutatieInd1");
}
public void setHSRGMutatieInd1(BigDecimal _HSRGMutatieInd1) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGMutatieInd1", _HSRGMutatieInd1);
}

// Get & Set for element P1PARM.HSRGMutatieInd2
public BigDecimal getHSRGMutatieInd2() throws PcmlException
{

  return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.HSRGMutatieInd2");
}
public void setHSRGMutatieInd2(BigDecimal _HSRGMutatieInd2) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGMutatieInd2", _HSRGMutatieInd2);
}

// Get & Set for element P1PARM.HSRGMutatieInd3
public String getHSRGMutatieInd3() throws PcmlException
{

  // From this indicator on, the series switches to String, so a value such as new BigDecimal(1)
  // would not match this setter's parameter type.
  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGMutatieInd3");
}
public void setHSRGMutatieInd3(String _HSRGMutatieInd3) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGMutatieInd3", _HSRGMutatieInd3);
}

// Get & Set for element P1PARM.HSRGMutatieInd4
public String getHSRGMutatieInd4() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGMutatieInd4");
}
public void setHSRGMutatieInd4(String _HSRGMutatieInd4) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGMutatieInd4", _HSRGMutatieInd4);
}

// Get & Set for element P1PARM.HSRGMutatieInd5
public String getHSRGMutatieInd5() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGMutatieInd5");
}
public void setHSRGMutatieInd5(String _HSRGMutatieInd5) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGMutatieInd5", _HSRGMutatieInd5);
}

// Get & Set for element P1PARM.HSRGMutatieInd6
public String getHSRGMutatieInd6() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGMutatieInd6");
}
public void setHSRGMutatieInd6(String _HSRGMutatieInd6) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGMutatieInd6", _HSRGMutatieInd6);
}

// Get & Set for element P1PARM.HSRGMutatieInd7
public String getHSRGMutatieInd7() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGMutatieInd7");
}
public void setHSRGMutatieInd7(String _HSRGMutatieInd7) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGMutatieInd7", _HSRGMutatieInd7);
}

// Get & Set for element P1PARM.HSRGMutatieInd8
public String getHSRGMutatieInd8() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGMutatieInd8");
}
public void setHSRGMutatieInd8(String _HSRGMutatieInd8) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGMutatieInd8", _HSRGMutatieInd8);
}

// Get & Set for element P1PARM.HSRGGebruikerscode1
public String getHSRGGebruikerscode1() throws PcmlException
{

  // HSRGGebruikerscode1 to 3 are three independent String fields with their own paths. initialize
  // blanks each one separately.
  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGGebruikerscode1");
}
public void setHSRGGebruikerscode1(String _HSRGGebruikerscode1) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGGebruikerscode1", _HSRGGebruikerscode1);
}

// Get & Set for element P1PARM.HSRGGebruikerscode2
public String getHSRGGebruikerscode2() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGGebruikerscode2");
}
public void setHSRGGebruikerscode2(String _HSRGGebruikerscode2) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGGebruikerscode2", _HSRGGebruikerscode2);
}

// Get & Set for element P1PARM.HSRGGebruikerscode3
public String getHSRGGebruikerscode3() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGGebruikerscode3");
}
public void setHSRGGebruikerscode3(String _HSRGGebruikerscode3) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGGebruikerscode3", _HSRGGebruikerscode3);
}

// Get & Set for element P1PARM.HSRGKorrektiekodeDC
public String getHSRGKorrektiekodeDC() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGKorrektiekodeDC");
}
public void setHSRGKorrektiekodeDC(String _HSRGKorrektiekodeDC) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGKorrektiekodeDC", _HSRGKorrektiekodeDC);
}

// Get & Set for element P1PARM.HSRGReservestatus2
public String getHSRGReservestatus2() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGReservestatus2");
}
public void setHSRGReservestatus2(String _HSRGReservestatus2) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGReservestatus2", _HSRGReservestatus2);
}

// Get & Set for element P1PARM.HSRGReservestatus3
public String getHSRGReservestatus3() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGReservestatus3");
}
public void setHSRGReservestatus3(String _HSRGReservestatus3) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGReservestatus3", _HSRGReservestatus3);
}

// Get & Set for element P1PARM.HSRGFoutkode
public String getHSRGFoutkode() throws PcmlException
{

  // getFoutkode and getFoutkodeCollection both read through this getter, so any change to its path
  // or cast also changes what they return.
  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGFoutkode");
}
public void setHSRGFoutkode(String _HSRGFoutkode) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGFoutkode", _HSRGFoutkode);
}

// Get & Set for element P1PARM.HSRGFoutveld
public String getHSRGFoutveld() throws PcmlException
{

  // getFoutveld returns this value unchanged.
  return (String)pcml.getValue(PGMNAME + ".P1PARM.HSRGFoutveld");
}
public void setHSRGFoutveld(String _HSRGFoutveld) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGFoutveld", _HSRGFoutveld);
}

// Get & Set for element P1PARM.HSRGAfwijkendToerBedr
public BigDecimal getHSRGAfwijkendToerBedr() throws PcmlException
{

  return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.HSRGAfwijkendToerBedr");
}
public void setHSRGAfwijkendToerBedr(BigDecimal _HSRGAfwijkendToerBedr) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGAfwijkendToerBedr", _HSRGAfwijkendToerBedr);
}

// Get & Set for element P1PARM.HSRGBedragGrondslag
public BigDecimal getHSRGBedragGrondslag() throws PcmlException
{

  return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.HSRGBedragGrondslag");
}
public void setHSRGBedragGrondslag(BigDecimal _HSRGBedragGrondslag) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGBedragGrondslag", _HSRGBedragGrondslag);
}

// Get & Set for element P1PARM.HSRGNietTerugvBedrag
public BigDecimal getHSRGNietTerugvBedrag() throws PcmlException
{

  return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.HSRGNietTerugvBedrag");
}
public void setHSRGNietTerugvBedrag(BigDecimal _HSRGNietTerugvBedrag) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGNietTerugvBedrag", _HSRGNietTerugvBedrag);
}

// Get & Set for element P1PARM.HSRGBTWPerecntage
public BigDecimal getHSRGBTWPerecntage() throws PcmlException
{

  // The element name HSRGBTWPerecntage appears exactly this way in both path strings and in
  // initialize. The PCML definition must use the identical name for the path to resolve.
  return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.HSRGBTWPerecntage");
}
public void setHSRGBTWPerecntage(BigDecimal _HSRGBTWPerecntage) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGBTWPerecntage", _HSRGBTWPerecntage);
}

// Get & Set for element P1PARM.HSRGBedragVorigeBv
public BigDecimal getHSRGBedragVorigeBv() throws PcmlException
{

  return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.HSRGBedragVorigeBv");
}
public void setHSRGBedragVorigeBv(BigDecimal _HSRGBedragVorigeBv) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.HSRGBedragVorigeBv", _HSRGBedragVorigeBv);
}

// Get & Set for element P1PARM.GebruikerOnderhoud
public String getGebruikerOnderhoud() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P1PARM.GebruikerOnderhoud");
}
public void setGebruikerOnderhoud(String _GebruikerOnderhoud) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.GebruikerOnderhoud", _GebruikerOnderhoud);
}

// Get & Set for element P1PARM.WerkstationOnderhoud
public String getWerkstationOnderhoud() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P1PARM.WerkstationOnderhoud");
}
public void setWerkstationOnderhoud(String _WerkstationOnderhoud) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.WerkstationOnderhoud", _WerkstationOnderhoud);
}

// Get & Set for element P1PARM.DatumOnderhoud
public BigDecimal getDatumOnderhoud() throws PcmlException
{

  // DatumOnderhoud and TijdstipOnderhoud are BigDecimal fields, whereas GebruikerOnderhoud and
  // WerkstationOnderhoud just above them are Strings.
  return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.DatumOnderhoud");
}
public void setDatumOnderhoud(BigDecimal _DatumOnderhoud) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.DatumOnderhoud", _DatumOnderhoud);
}

// Get & Set for element P1PARM.TijdstipOnderhoud
public BigDecimal getTijdstipOnderhoud() throws PcmlException
{

  return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.TijdstipOnderhoud");
}
public void setTijdstipOnderhoud(BigDecimal _TijdstipOnderhoud) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P1PARM.TijdstipOnderhoud", _TijdstipOnderhoud);
}

// Get & Set for element P2PARM.BoekingRekeningNaam
public String getBoekingRekeningNaam() throws PcmlException
{

  // Fields of the second parameter structure use the path EKOEXFR.P2PARM plus the field name.
  // Every P2PARM element in this class is a String.
  return (String)pcml.getValue(PGMNAME + ".P2PARM.BoekingRekeningNaam");
}
public void setBoekingRekeningNaam(String _BoekingRekeningNaam) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P2PARM.BoekingRekeningNaam", _BoekingRekeningNaam);
}

// Get & Set for element P2PARM.BoekingRekNaamVerk
public String getBoekingRekNaamVerk() throws PcmlException
{

  // Each ...Naam field in P2PARM has a ...NaamVerk partner, for example BoekingRekeningNaam and
  // BoekingRekNaamVerk. They are separate elements with separate accessors.
  return (String)pcml.getValue(PGMNAME + ".P2PARM.BoekingRekNaamVerk");
}
public void setBoekingRekNaamVerk(String _BoekingRekNaamVerk) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P2PARM.BoekingRekNaamVerk", _BoekingRekNaamVerk);
}

// Get & Set for element P2PARM.BoekingKplNaam
public String getBoekingKplNaam() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P2PARM.BoekingKplNaam");
}
public void setBoekingKplNaam(String _BoekingKplNaam) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P2PARM.BoekingKplNaam", _BoekingKplNaam);
}

// Get & Set for element P2PARM.BoekingKplNaamVerk
public String getBoekingKplNaamVerk() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P2PARM.BoekingKplNaamVerk");
}
public void setBoekingKplNaamVerk(String _BoekingKplNaamVerk) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P2PARM.BoekingKplNaamVerk", _BoekingKplNaamVerk);
}

// Get & Set for element P2PARM.BoekingKdrNaam
public String getBoekingKdrNaam() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P2PARM.BoekingKdrNaam");
}
public void setBoekingKdrNaam(String _BoekingKdrNaam) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P2PARM.BoekingKdrNaam", _BoekingKdrNaam);
}

// Get & Set for element P2PARM.BoekingKdrNaamVerk
public String getBoekingKdrNaamVerk() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P2PARM.BoekingKdrNaamVerk");
}
public void setBoekingKdrNaamVerk(String _BoekingKdrNaamVerk) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P2PARM.BoekingKdrNaamVerk", _BoekingKdrNaamVerk);
}

// Get & Set for element P2PARM.BoekingAktiviteitNaam
public String getBoekingAktiviteitNaam() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P2PARM.BoekingAktiviteitNaam");
}
public void setBoekingAktiviteitNaam(String _BoekingAktiviteitNaam) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P2PARM.BoekingAktiviteitNaam", _BoekingAktiviteitNaam);
}

// Get & Set for element P2PARM.BoekingAktNaamVerk
public String getBoekingAktNaamVerk() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P2PARM.BoekingAktNaamVerk");
}
public void setBoekingAktNaamVerk(String _BoekingAktNaamVerk) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P2PARM.BoekingAktNaamVerk", _BoekingAktNaamVerk);
}

// Get & Set for element P2PARM.BoekingPrestatieNaam
public String getBoekingPrestatieNaam() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P2PARM.BoekingPrestatieNaam");
}
public void setBoekingPrestatieNaam(String _BoekingPrestatieNaam) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P2PARM.BoekingPrestatieNaam", _BoekingPrestatieNaam);
}

// Get & Set for element P2PARM.BoekingPrtNaamVerk
public String getBoekingPrtNaamVerk() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P2PARM.BoekingPrtNaamVerk");
}
public void setBoekingPrtNaamVerk(String _BoekingPrtNaamVerk) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P2PARM.BoekingPrtNaamVerk", _BoekingPrtNaamVerk);
}

// Get & Set for element P2PARM.KombinatieNaam
public String getKombinatieNaam() throws PcmlException
{

  return (String)pcml.getValue(PGMNAME + ".P2PARM.KombinatieNaam");
}
public void setKombinatieNaam(String _KombinatieNaam) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P2PARM.KombinatieNaam", _KombinatieNaam);
}

// Get & Set for element P2PARM.GebruikerNaam
public String getGebruikerNaam() throws PcmlException
{

  // GebruikerNaam is the last P2PARM field; the elements that follow return to the top level.
  return (String)pcml.getValue(PGMNAME + ".P2PARM.GebruikerNaam");
}
public void setGebruikerNaam(String _GebruikerNaam) throws PcmlException
{

  pcml.setValue(PGMNAME + ".P2PARM.GebruikerNaam", _GebruikerNaam);
}

// Get & Set for element APIActieCode
public String getAPIActieCode() throws PcmlException
{

  // APIActieCode is a top-level element like ReturnCode, so its path is just EKOEXFR.APIActieCode.
  return (String)pcml.getValue(PGMNAME + ".APIActieCode");
}
/**
 * The setter stores the argument as given; this class does not check it against any set of allowed
 * values.
 */
public void setAPIActieCode(String _APIActieCode) throws PcmlException
{

  pcml.setValue(PGMNAME + ".APIActieCode", _APIActieCode);
}


/**
 * Walks through every element this class exposes, in declaration order, and gives each a blank
 * value. That covers ReturnCode, all P1PARM fields, all P2PARM fields and APIActieCode. The blank
 * follows each setter's parameter type: an empty string for String elements and new BigDecimal(0)
 * for BigDecimal ones. Any element added later needs a matching line here, or it keeps whatever
 * value pcml already held.
 */
protected void initialize() throws PcmlException
{

  this.setReturnCode("");
  this.setAdministratie("");
  // The first BigDecimal element. From here on, a zero is written exactly where the setter takes a
  // BigDecimal, so a getter that casts to BigDecimal finds that class.
  this.setHSKPFaktuurnummer(new BigDecimal(0));
  this.setHSRGFaktuurregel(new BigDecimal(0));
  this.setHSRGOmschrijving("");
  this.setHSRGBedrag(new BigDecimal(0));
  this.setHSRGAantal(new BigDecimal(0));
  this.setHSRGPrijs(new BigDecimal(0));
  this.setHSRGBerekendBedrag(new BigDecimal(0));
  this.setHSRGBedragBasisValuta(new BigDecimal(0));
  this.setHSRGBTWBedrag(new BigDecimal(0));
  this.setHSRGAdmAfboekenFAKT("");
  this.setHSRGBoekjaarFAKT("");
  this.setHSRGPeriodeFAKT(new BigDecimal(0));
  this.setHSRGPeriodeverdFAKT("");
  this.setHSRGBjrVerdTMFAKT("");
  this.setHSRGPeriodeTMFAKT(new BigDecimal(0));
  this.setRekening("");
  this.setKostenplaats("");
  this.setKostendrager("");
  this.setPrestatie("");
  this.setAktiviteit("");
  this.setHSRGKombinatieFAKT("");
  this.setHSRGToerekKortingFAKT("");
  this.setHSRGToerekBTWFAKT("");
  this.setCRDTCrediet("");
  this.setHSRGOmrekeneenheid("");
  this.setHSRGStuknummer("");
  this.setHSRGBoekdatum(new BigDecimal(0));
  this.setHSRGInternArtikelnummer("");
  this.setHSRGExternArtikelnummer("");
  this.setHSRGAdmAfboekenVPLRS("");
  this.setHSRGBoekjaarVPLRSV("");
  this.setPeriodeAfboeking(new BigDecimal(0));
  this.setHSRGPeriodeverdVPLRSV("");
  this.setHSRGBoekjrTMVPLRSV("");
  this.setHSRGPerTMVPLRSV(new BigDecimal(0));
  this.setVPBKVerplichting(new BigDecimal(0));
  this.setReservering(new BigDecimal(0));
  this.setHSRGVPLRSVAfgewerkt("");
  this.setHSRGAfwijkendeAdm("");
  // Indicators 1 and 2 are set to zero and indicators 3 to 8 to the empty string, following the
  // mixed types of their setters.
  this.setHSRGMutatieInd1(new BigDecimal(0));
  this.setHSRGMutatieInd2(new BigDecimal(0));
  this.setHSRGMutatieInd3("");
  this.setHSRGMutatieInd4("");
  this.setHSRGMutatieInd5("");
  this.setHSRGMutatieInd6("");
  this.setHSRGMutatieInd7("");
  this.setHSRGMutatieInd8("");
  this.setHSRGGebruikerscode1("");
  this.setHSRGGebruikerscode2("");
  this.setHSRGGebruikerscode3("");
  this.setHSRGKorrektiekodeDC("");
  this.setHSRGReservestatus2("");
  this.setHSRGReservestatus3("");
  this.setHSRGFoutkode("");
  this.setHSRGFoutveld("");
  this.setHSRGAfwijkendToerBedr(new BigDecimal(0));
  this.setHSRGBedragGrondslag(new BigDecimal(0));
  this.setHSRGNietTerugvBedrag(new BigDecimal(0));
  this.setHSRGBTWPerecntage(new BigDecimal(0));
  this.setHSRGBedragVorigeBv(new BigDecimal(0));
  this.setGebruikerOnderhoud("");
  this.setWerkstationOnderhoud("");
  this.setDatumOnderhoud(new BigDecimal(0));
  this.setTijdstipOnderhoud(new BigDecimal(0));
  // The P2PARM fields are blanked too. On an object that is used again, values left from an
  // earlier use are replaced here.
  this.setBoekingRekeningNaam("");
  this.setBoekingRekNaamVerk("");
  this.setBoekingKplNaam("");
  this.setBoekingKplNaamVerk("");
  this.setBoekingKdrNaam("");
  this.setBoekingKdrNaamVerk("");
  this.setBoekingAktiviteitNaam("");
  this.setBoekingAktNaamVerk("");
  this.setBoekingPrestatieNaam("");
  this.setBoekingPrtNaamVerk("");
  this.setKombinatieNaam("");
  this.setGebruikerNaam("");
  // APIActieCode is blanked last. The order of the calls above has no effect on the result,
  // because each one writes a different path.
  this.setAPIActieCode("");
}

protected String getPcmlName()
{
  // Returns the PCMLNAME constant unchanged; the value is fixed for every instance.
  return PCMLNAME;
}

protected String getPgmName()
{
  // Returns the PGMNAME constant, the same string that prefixes every element path in this class.
  return PGMNAME;
}

public String getFoutkode() throws Exception
{
	// Returns HSRGFoutkode exactly as read, without trimming. The method declares the wider
	// Exception, so callers must handle Exception even though the only call here declares
	// PcmlException.
	return getHSRGFoutkode();
}

public ArrayList getFoutkodeCollection() throws Exception
{
	// Uses a raw ArrayList, so callers receive untyped elements. In practice the list holds at
	// most one String.
	ArrayList collection = new ArrayList();
	// Reads the element and adds it only when it is not blank after trimming. Example: "   " trims
	// to length 0, so the list stays empty; "AB " has length 2 after trimming, so it is added. The
	// check relies on getFoutkode returning a non-null String, because trim is called on the
	// result directly.
	if (getFoutkode().trim().length() > 0) {
		// Reads the element a second time and adds the untrimmed value. For "AB " the list holds
		// "AB " with its trailing space.
		collection.add(getFoutkode());
	}
	// Returns a fresh list of size zero or one on each call, never null.
	return collection;
}

@Override
public String getFoutveld() throws Exception
{
	// The @Override makes the compiler require a matching supertype method, so this signature
	// cannot change on its own. It returns HSRGFoutveld unchanged, without trimming.
	return getHSRGFoutveld();
}}
