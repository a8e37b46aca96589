/*
 * Gives typed Java access to the parameter data of the EKOAXFR program call described by a PCML
 * definition. Each getter and setter reads or writes one element of the inherited pcml object,
 * using a dotted path made of PGMNAME, an optional structure name (P1PARM, P2PARM, P3PARM, P4PARM
 * or P6PARM) and the element name. Because all accessors share that one object, a value set
 * through a setter stays there until another setter, initialize or the program call replaces it.
 * initialize puts an empty string or a zero into every element the accessors address. The error
 * helpers at the end read the P4PARM error slots and the P1PARM fault code and turn them into a
 * single list.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;
import java.util.ArrayList;

import nl.quarara.fms.common.api.InvoiceLineCRUD;

/**
 * Adapter whose state lives entirely in the pcml object it inherits from PcmlAdapter; this class
 * adds no instance fields of its own. String getters and setters map to character elements, and
 * BigDecimal ones to numeric elements. The casts in the getters must match the Java type the PCML
 * definition yields for that element, or a ClassCastException is raised at run time rather than a
 * PcmlException.
 */
public class EkoaxfrAdapter extends PcmlAdapter implements InvoiceLineCRUD {

  /**
   * Dotted resource name of the PCML definition that describes EKOAXFR's parameters. It is handed
   * back through getPcmlName, so renaming or moving that definition means changing this string as
   * well.
   */
  static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekoaxfr"; 
  /**
   * Program name and the first segment of every element path below, e.g. PGMNAME +
   * ".P1PARM.Rekening" yields "EKOAXFR.P1PARM.Rekening". If it no longer equals the program name
   * declared in the PCML definition, every getValue and setValue call fails with a PcmlException.
   * It is also what getPgmName returns.
   */
  static final String PGMNAME = "EKOAXFR"; 

	/**
	 * constructor
	 * @param asCon 	AS400 object
	 * @throws PcmlException 
	 */
	public EkoaxfrAdapter(AS400 asCon) throws PcmlException {
		// Only passes the AS400 connection on to PcmlAdapter; this class does not assign the pcml
		// object that every accessor below relies on. A PcmlException from the superclass
		// propagates unchanged, so a failed construction leaves no usable adapter.
		super(asCon);
	}

	// getters & setters
	@Override
	public String getReturnCode() throws PcmlException {
		// ReturnCode is addressed directly under the program ("EKOAXFR.ReturnCode") and not inside
		// one of the PnPARM structures, so its path has only two segments. The cast assumes a
		// character element.
		return (String)pcml.getValue(PGMNAME + ".ReturnCode");
	}
	
	public void setReturnCode(String _ReturnCode) throws PcmlException {
		// Writes the same two-segment path that getReturnCode reads, so a value written here is
		// what getReturnCode returns until something else overwrites the element.
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}
	
	public String getAdministratie() throws PcmlException {
		// The P1PARM accessors start here and run through FKRGMMOrderID; each one builds
		// "EKOAXFR.P1PARM.<name>" and differs from the others only in element name and Java type.
		// Adding a field means adding a pair like this one with the exact element name from the
		// PCML definition, plus a matching reset in initialize.
		return (String)pcml.getValue(PGMNAME + ".P1PARM.Administratie");
	}
	
	public void setAdministratie(String _Administratie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Administratie", _Administratie);
	}
	
	public BigDecimal getBatchnummer() throws PcmlException {
		// Numeric elements are read as BigDecimal. Passing a number of another type to the
		// matching setter depends on what the PCML library accepts for that element; the getter
		// always casts to BigDecimal.
		return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.Batchnummer");
	}
	
	public void setBatchnummer(BigDecimal _Batchnummer) throws PcmlException {
		// Takes a BigDecimal so that the value given matches the type the getter later casts to;
		// initialize resets this element to new BigDecimal(0).
		pcml.setValue(PGMNAME + ".P1PARM.Batchnummer", _Batchnummer);
	}
	
	public BigDecimal getFKKPFaktuurStuknummer() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.FKKPFaktuurStuknummer");
	}
	
	public void setFKKPFaktuurStuknummer(BigDecimal _FKKPFaktuurStuknummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPFaktuurStuknummer", _FKKPFaktuurStuknummer);
	}
	
	public BigDecimal getFKRGFaktuurregel() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.FKRGFaktuurregel");
	}
	
	public void setFKRGFaktuurregel(BigDecimal _FKRGFaktuurregel) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGFaktuurregel", _FKRGFaktuurregel);
	}
	
	public String getFKRGOmschrijving() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGOmschrijving");
	}
	
	public void setFKRGOmschrijving(String _FKRGOmschrijving) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGOmschrijving", _FKRGOmschrijving);
	}
	
	public BigDecimal getFKRGBedrag() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.FKRGBedrag");
	}
	
	public void setFKRGBedrag(BigDecimal _FKRGBedrag) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGBedrag", _FKRGBedrag);
	}
	
	public BigDecimal getFKRGAantal() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.FKRGAantal");
	}
	
	public void setFKRGAantal(BigDecimal _FKRGAantal) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGAantal", _FKRGAantal);
	}
	
	public BigDecimal getFKRGPrijs() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.FKRGPrijs");
	}
	
	public void setFKRGPrijs(BigDecimal _FKRGPrijs) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGPrijs", _FKRGPrijs);
	}
	
	public BigDecimal getFKRGBerekendBedrag() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.FKRGBerekendBedrag");
	}
	
	public void setFKRGBerekendBedrag(BigDecimal _FKRGBerekendBedrag) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGBerekendBedrag", _FKRGBerekendBedrag);
	}
	
	public BigDecimal getFKRGBerekendBedrBasis() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.FKRGBerekendBedrBasis");
	}
	
	public void setFKRGBerekendBedrBasis(BigDecimal _FKRGBerekendBedrBasis) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGBerekendBedrBasis", _FKRGBerekendBedrBasis);
	}
	
	public BigDecimal getFKRGBTWBedrag() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.FKRGBTWBedrag");
	}
	
	public void setFKRGBTWBedrag(BigDecimal _FKRGBTWBedrag) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGBTWBedrag", _FKRGBTWBedrag);
	}
	
	public String getFKRGAdmAfbFaktuur() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGAdmAfbFaktuur");
	}
	
	public void setFKRGAdmAfbFaktuur(String _FKRGAdmAfbFaktuur) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGAdmAfbFaktuur", _FKRGAdmAfbFaktuur);
	}
	
	public String getFKRGBoekjaarFAKT() throws PcmlException {
		// The year-like FAKT fields are declared as String (this one and FKRGBkjrVerdTMFAKT),
		// while FKRGBoekingsperiodeFAKT and FKRGPerVerdTMFAKT are BigDecimal. Callers must use the
		// type of the exact accessor, not the type of its neighbours.
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGBoekjaarFAKT");
	}
	
	public void setFKRGBoekjaarFAKT(String _FKRGBoekjaarFAKT) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGBoekjaarFAKT", _FKRGBoekjaarFAKT);
	}
	
	public BigDecimal getFKRGBoekingsperiodeFAKT() throws PcmlException {
		// Numeric counterpart to the String FKRGBoekjaarFAKT element above; the two are set
		// independently and nothing in this class checks that they agree.
		return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.FKRGBoekingsperiodeFAKT");
	}
	
	public void setFKRGBoekingsperiodeFAKT(BigDecimal _FKRGBoekingsperiodeFAKT) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGBoekingsperiodeFAKT", _FKRGBoekingsperiodeFAKT);
	}
	
	public String getFKRGPeriodeverdFAKT() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGPeriodeverdFAKT");
	}
	
	public void setFKRGPeriodeverdFAKT(String _FKRGPeriodeverdFAKT) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGPeriodeverdFAKT", _FKRGPeriodeverdFAKT);
	}
	
	public String getFKRGBkjrVerdTMFAKT() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGBkjrVerdTMFAKT");
	}
	
	public void setFKRGBkjrVerdTMFAKT(String _FKRGBkjrVerdTMFAKT) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGBkjrVerdTMFAKT", _FKRGBkjrVerdTMFAKT);
	}
	
	public BigDecimal getFKRGPerVerdTMFAKT() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.FKRGPerVerdTMFAKT");
	}
	
	public void setFKRGPerVerdTMFAKT(BigDecimal _FKRGPerVerdTMFAKT) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGPerVerdTMFAKT", _FKRGPerVerdTMFAKT);
	}
	
	public String getRekening() throws PcmlException {
		// Rekening, Kostenplaats, Kostendrager, Prestatie and Aktiviteit carry no FKRG prefix, yet
		// they still sit in P1PARM; the path segment, not the name prefix, decides the structure.
		return (String)pcml.getValue(PGMNAME + ".P1PARM.Rekening");
	}
	
	public void setRekening(String _Rekening) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Rekening", _Rekening);
	}
	
	public String getKostenplaats() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.Kostenplaats");
	}
	
	public void setKostenplaats(String _Kostenplaats) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Kostenplaats", _Kostenplaats);
	}
	
	public String getKostendrager() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.Kostendrager");
	}
	
	public void setKostendrager(String _Kostendrager) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Kostendrager", _Kostendrager);
	}
	
	public String getPrestatie() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.Prestatie");
	}
	
	public void setPrestatie(String _Prestatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Prestatie", _Prestatie);
	}
	
	public String getAktiviteit() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.Aktiviteit");
	}
	
	public void setAktiviteit(String _Aktiviteit) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Aktiviteit", _Aktiviteit);
	}
	
	public String getFKRGKombinatieFAKT() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGKombinatieFAKT");
	}
	
	public void setFKRGKombinatieFAKT(String _FKRGKombinatieFAKT) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGKombinatieFAKT", _FKRGKombinatieFAKT);
	}
	
	public String getFKRGToerekKortingFAKT() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGToerekKortingFAKT");
	}
	
	public void setFKRGToerekKortingFAKT(String _FKRGToerekKortingFAKT) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGToerekKortingFAKT", _FKRGToerekKortingFAKT);
	}
	
	public String getFKRGToerekBTWFAKT() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGToerekBTWFAKT");
	}
	
	public void setFKRGToerekBTWFAKT(String _FKRGToerekBTWFAKT) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGToerekBTWFAKT", _FKRGToerekBTWFAKT);
	}
	
	public String getCRDTCrediet() throws PcmlException {
		// Despite its CRDT prefix this element is also in P1PARM, as the path shows.
		return (String)pcml.getValue(PGMNAME + ".P1PARM.CRDTCrediet");
	}
	
	public void setCRDTCrediet(String _CRDTCrediet) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.CRDTCrediet", _CRDTCrediet);
	}
	
	public String getFKRGOmrekeneenheid() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGOmrekeneenheid");
	}
	
	public void setFKRGOmrekeneenheid(String _FKRGOmrekeneenheid) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGOmrekeneenheid", _FKRGOmrekeneenheid);
	}
	
	public String getFKRGStuknummer() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGStuknummer");
	}
	
	public void setFKRGStuknummer(String _FKRGStuknummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGStuknummer", _FKRGStuknummer);
	}
	
	public BigDecimal getFKRGBoekdatum() throws PcmlException {
		// Held as a plain BigDecimal; no conversion to or from a Java date type takes place in
		// this class, so callers supply and read the raw number.
		return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.FKRGBoekdatum");
	}
	
	public void setFKRGBoekdatum(BigDecimal _FKRGBoekdatum) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGBoekdatum", _FKRGBoekdatum);
	}
	
	public String getFKRGInternArtikelnummer() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGInternArtikelnummer");
	}
	
	public void setFKRGInternArtikelnummer(String _FKRGInternArtikelnummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGInternArtikelnummer", _FKRGInternArtikelnummer);
	}
	
	public String getFKRGExternArtikelnummer() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGExternArtikelnummer");
	}
	
	public void setFKRGExternArtikelnummer(String _FKRGExternArtikelnummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGExternArtikelnummer", _FKRGExternArtikelnummer);
	}
	
	public String getFKRGAdmVPLRSV() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGAdmVPLRSV");
	}
	
	public void setFKRGAdmVPLRSV(String _FKRGAdmVPLRSV) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGAdmVPLRSV", _FKRGAdmVPLRSV);
	}
	
	public String getFKRGBoekjaarVPLRSV() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGBoekjaarVPLRSV");
	}
	
	public void setFKRGBoekjaarVPLRSV(String _FKRGBoekjaarVPLRSV) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGBoekjaarVPLRSV", _FKRGBoekjaarVPLRSV);
	}
	
	public BigDecimal getPeriodeAfboeking() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.PeriodeAfboeking");
	}
	
	public void setPeriodeAfboeking(BigDecimal _PeriodeAfboeking) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.PeriodeAfboeking", _PeriodeAfboeking);
	}
	
	public String getFKRGPeriodeverdVPLRSV() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGPeriodeverdVPLRSV");
	}
	
	public void setFKRGPeriodeverdVPLRSV(String _FKRGPeriodeverdVPLRSV) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGPeriodeverdVPLRSV", _FKRGPeriodeverdVPLRSV);
	}
	
	public String getFKRGBkjrVerdTMVPRS() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGBkjrVerdTMVPRS");
	}
	
	public void setFKRGBkjrVerdTMVPRS(String _FKRGBkjrVerdTMVPRS) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGBkjrVerdTMVPRS", _FKRGBkjrVerdTMVPRS);
	}
	
	public BigDecimal getFKRGPerVerdTmVPRS() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.FKRGPerVerdTmVPRS");
	}
	
	public void setFKRGPerVerdTmVPRS(BigDecimal _FKRGPerVerdTmVPRS) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGPerVerdTmVPRS", _FKRGPerVerdTmVPRS);
	}
	
	public BigDecimal getVPBKVerplichting() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.VPBKVerplichting");
	}
	
	public void setVPBKVerplichting(BigDecimal _VPBKVerplichting) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPBKVerplichting", _VPBKVerplichting);
	}
	
	public BigDecimal getReservering() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.Reservering");
	}
	
	public void setReservering(BigDecimal _Reservering) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Reservering", _Reservering);
	}
	
	public String getFKRGVPLRSVAfgewerkt() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGVPLRSVAfgewerkt");
	}
	
	public void setFKRGVPLRSVAfgewerkt(String _FKRGVPLRSVAfgewerkt) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGVPLRSVAfgewerkt", _FKRGVPLRSVAfgewerkt);
	}
	
	public String getFKRGAfwijkendeAdministr() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGAfwijkendeAdministr");
	}
	
	public void setFKRGAfwijkendeAdministr(String _FKRGAfwijkendeAdministr) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGAfwijkendeAdministr", _FKRGAfwijkendeAdministr);
	}
	
	public BigDecimal getFKRGMutatieInd1() throws PcmlException {
		// FKRGMutatieInd1 and FKRGMutatieInd2 are numeric (BigDecimal), whereas FKRGMutatieInd3
		// through FKRGMutatieInd8 below are String. Using the wrong type for one of these similar
		// names gives a ClassCastException in the getter.
		return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.FKRGMutatieInd1");
	}
	
	public void setFKRGMutatieInd1(BigDecimal _FKRGMutatieInd1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGMutatieInd1", _FKRGMutatieInd1);
	}
	
	public BigDecimal getFKRGMutatieInd2() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.FKRGMutatieInd2");
	}
	
	public void setFKRGMutatieInd2(BigDecimal _FKRGMutatieInd2) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGMutatieInd2", _FKRGMutatieInd2);
	}
	
	public String getFKRGMutatieInd3() throws PcmlException {
		// First of the String-typed mutation indicators (3 through 8); initialize resets each of
		// them to "".
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGMutatieInd3");
	}
	
	public void setFKRGMutatieInd3(String _FKRGMutatieInd3) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGMutatieInd3", _FKRGMutatieInd3);
	}
	
	public String getFKRGMutatieInd4() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGMutatieInd4");
	}
	
	public void setFKRGMutatieInd4(String _FKRGMutatieInd4) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGMutatieInd4", _FKRGMutatieInd4);
	}
	
	public String getFKRGMutatieInd5() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGMutatieInd5");
	}
	
	public void setFKRGMutatieInd5(String _FKRGMutatieInd5) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGMutatieInd5", _FKRGMutatieInd5);
	}
	
	public String getFKRGMutatieInd6() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGMutatieInd6");
	}
	
	public void setFKRGMutatieInd6(String _FKRGMutatieInd6) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGMutatieInd6", _FKRGMutatieInd6);
	}
	
	public String getFKRGMutatieInd7() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGMutatieInd7");
	}
	
	public void setFKRGMutatieInd7(String _FKRGMutatieInd7) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGMutatieInd7", _FKRGMutatieInd7);
	}
	
	public String getFKRGMutatieInd8() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGMutatieInd8");
	}
	
	public void setFKRGMutatieInd8(String _FKRGMutatieInd8) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGMutatieInd8", _FKRGMutatieInd8);
	}
	
	public String getFKRGGebruikerscode1() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGGebruikerscode1");
	}
	
	public void setFKRGGebruikerscode1(String _FKRGGebruikerscode1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGGebruikerscode1", _FKRGGebruikerscode1);
	}
	
	public String getFKRGGebruikerscode2() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGGebruikerscode2");
	}
	
	public void setFKRGGebruikerscode2(String _FKRGGebruikerscode2) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGGebruikerscode2", _FKRGGebruikerscode2);
	}
	
	public String getFKRGGebruikerscode3() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGGebruikerscode3");
	}
	
	public void setFKRGGebruikerscode3(String _FKRGGebruikerscode3) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGGebruikerscode3", _FKRGGebruikerscode3);
	}
	
	public String getFKRGKorrektiekodeDC() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGKorrektiekodeDC");
	}
	
	public void setFKRGKorrektiekodeDC(String _FKRGKorrektiekodeDC) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGKorrektiekodeDC", _FKRGKorrektiekodeDC);
	}
	
	public String getFKRGGekoppeldMetVAAMUT() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGGekoppeldMetVAAMUT");
	}
	
	public void setFKRGGekoppeldMetVAAMUT(String _FKRGGekoppeldMetVAAMUT) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGGekoppeldMetVAAMUT", _FKRGGekoppeldMetVAAMUT);
	}
	
	public String getFKRGFACMutatieindicatie() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGFACMutatieindicatie");
	}
	
	public void setFKRGFACMutatieindicatie(String _FKRGFACMutatieindicatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGFACMutatieindicatie", _FKRGFACMutatieindicatie);
	}
	
	public BigDecimal getFKRGFMVolgnummer() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.FKRGFMVolgnummer");
	}
	
	public void setFKRGFMVolgnummer(BigDecimal _FKRGFMVolgnummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGFMVolgnummer", _FKRGFMVolgnummer);
	}
	
	public String getFKRGFoutkode() throws PcmlException {
		// Single fault code in P1PARM. getFoutkode returns it unchanged, and getFoutkodeCollection
		// falls back to it when none of the P4PARM codes qualifies.
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGFoutkode");
	}
	
	public void setFKRGFoutkode(String _FKRGFoutkode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGFoutkode", _FKRGFoutkode);
	}
	
	public String getFKRGFoutveld() throws PcmlException {
		// Read back by getFoutveld at the end of the class, which returns it without any change.
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGFoutveld");
	}
	
	public void setFKRGFoutveld(String _FKRGFoutveld) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGFoutveld", _FKRGFoutveld);
	}
	
	public BigDecimal getFKRGAfwijkendToerBedr() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.FKRGAfwijkendToerBedr");
	}
	
	public void setFKRGAfwijkendToerBedr(BigDecimal _FKRGAfwijkendToerBedr) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGAfwijkendToerBedr", _FKRGAfwijkendToerBedr);
	}
	
	public BigDecimal getFKRGBedragGrondslag() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.FKRGBedragGrondslag");
	}
	
	public void setFKRGBedragGrondslag(BigDecimal _FKRGBedragGrondslag) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGBedragGrondslag", _FKRGBedragGrondslag);
	}
	
	public BigDecimal getFKRGNietTerugvBedrag() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.FKRGNietTerugvBedrag");
	}
	
	public void setFKRGNietTerugvBedrag(BigDecimal _FKRGNietTerugvBedrag) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGNietTerugvBedrag", _FKRGNietTerugvBedrag);
	}
	
	public BigDecimal getFKRGBTWPercentage() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.FKRGBTWPercentage");
	}
	
	public void setFKRGBTWPercentage(BigDecimal _FKRGBTWPercentage) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGBTWPercentage", _FKRGBTWPercentage);
	}
	
	public String getFKRGCMSPRSHoofdproject() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGCMSPRSHoofdproject");
	}
	
	public void setFKRGCMSPRSHoofdproject(String _FKRGCMSPRSHoofdproject) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGCMSPRSHoofdproject", _FKRGCMSPRSHoofdproject);
	}
	
	public String getFKRGCMSPRSSubproject() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGCMSPRSSubproject");
	}
	
	public void setFKRGCMSPRSSubproject(String _FKRGCMSPRSSubproject) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGCMSPRSSubproject", _FKRGCMSPRSSubproject);
	}
	
	public String getFKRGCMSPRSWerksoort() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGCMSPRSWerksoort");
	}
	
	public void setFKRGCMSPRSWerksoort(String _FKRGCMSPRSWerksoort) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGCMSPRSWerksoort", _FKRGCMSPRSWerksoort);
	}
	
	public String getFKRGCMSPRSMedewerker() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGCMSPRSMedewerker");
	}
	
	public void setFKRGCMSPRSMedewerker(String _FKRGCMSPRSMedewerker) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGCMSPRSMedewerker", _FKRGCMSPRSMedewerker);
	}
	
	public String getGebruikerOnderhoud() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.GebruikerOnderhoud");
	}
	
	public void setGebruikerOnderhoud(String _GebruikerOnderhoud) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GebruikerOnderhoud", _GebruikerOnderhoud);
	}
	
	public String getWerkstationOnderhoud() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.WerkstationOnderhoud");
	}
	
	public void setWerkstationOnderhoud(String _WerkstationOnderhoud) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.WerkstationOnderhoud", _WerkstationOnderhoud);
	}
	
	public BigDecimal getDatumOnderhoud() throws PcmlException {
		// DatumOnderhoud and TijdstipOnderhoud are numeric elements kept as BigDecimal; any
		// formatting into a date or time belongs to the caller.
		return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.DatumOnderhoud");
	}
	
	public void setDatumOnderhoud(BigDecimal _DatumOnderhoud) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DatumOnderhoud", _DatumOnderhoud);
	}
	
	public BigDecimal getTijdstipOnderhoud() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P1PARM.TijdstipOnderhoud");
	}
	
	public void setTijdstipOnderhoud(BigDecimal _TijdstipOnderhoud) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.TijdstipOnderhoud", _TijdstipOnderhoud);
	}
	
	public String getFKRGMMOrderID() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P1PARM.FKRGMMOrderID");
	}
	
	public void setFKRGMMOrderID(String _FKRGMMOrderID) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGMMOrderID", _FKRGMMOrderID);
	}
	
	public String getAPIActieCode() throws PcmlException {
		// The P2PARM accessors start here and run through Systeemstuk4; they follow the same
		// "EKOAXFR.P2PARM.<name>" pattern as the P1PARM group.
		return (String)pcml.getValue(PGMNAME + ".P2PARM.APIActieCode");
	}
	
	public void setAPIActieCode(String _APIActieCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.APIActieCode", _APIActieCode);
	}
	
	public String getSoortControleUitvoeren() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P2PARM.SoortControleUitvoeren");
	}
	
	public void setSoortControleUitvoeren(String _SoortControleUitvoeren) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.SoortControleUitvoeren", _SoortControleUitvoeren);
	}
	
	public String getEersteKeerBCFOphalen() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P2PARM.EersteKeerBCFOphalen");
	}
	
	public void setEersteKeerBCFOphalen(String _EersteKeerBCFOphalen) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.EersteKeerBCFOphalen", _EersteKeerBCFOphalen);
	}
	
	public String getDim1() throws PcmlException {
		// Dim1 to Dim5 are five separate String elements, each with its own path; they are not an
		// indexed array in this class.
		return (String)pcml.getValue(PGMNAME + ".P2PARM.Dim1");
	}
	
	public void setDim1(String _Dim1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.Dim1", _Dim1);
	}
	
	public String getDim2() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P2PARM.Dim2");
	}
	
	public void setDim2(String _Dim2) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.Dim2", _Dim2);
	}
	
	public String getDim3() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P2PARM.Dim3");
	}
	
	public void setDim3(String _Dim3) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.Dim3", _Dim3);
	}
	
	public String getDim4() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P2PARM.Dim4");
	}
	
	public void setDim4(String _Dim4) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.Dim4", _Dim4);
	}
	
	public String getDim5() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P2PARM.Dim5");
	}
	
	public void setDim5(String _Dim5) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.Dim5", _Dim5);
	}
	
	public String getToerekening() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P2PARM.Toerekening");
	}
	
	public void setToerekening(String _Toerekening) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.Toerekening", _Toerekening);
	}
	
	public BigDecimal getAfwijkendToerekBedrag() throws PcmlException {
		// A P2PARM element with a name similar to FKRGAfwijkendToerBedr in P1PARM; the two are
		// distinct elements and writing one does not change the other here.
		return (BigDecimal)pcml.getValue(PGMNAME + ".P2PARM.AfwijkendToerekBedrag");
	}
	
	public void setAfwijkendToerekBedrag(BigDecimal _AfwijkendToerekBedrag) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.AfwijkendToerekBedrag", _AfwijkendToerekBedrag);
	}
	
	public BigDecimal getBedragGrondslag() throws PcmlException {
		// Separate from FKRGBedragGrondslag in P1PARM even though the names overlap; both are
		// reset to zero by initialize.
		return (BigDecimal)pcml.getValue(PGMNAME + ".P2PARM.BedragGrondslag");
	}
	
	public void setBedragGrondslag(BigDecimal _BedragGrondslag) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.BedragGrondslag", _BedragGrondslag);
	}
	
	public String getBTWBedragUitvoerveld() throws PcmlException {
		// String-typed, unlike the BigDecimal FKRGBTWBedrag in P1PARM, so it cannot be read
		// through a BigDecimal cast.
		return (String)pcml.getValue(PGMNAME + ".P2PARM.BTWBedragUitvoerveld");
	}
	
	public void setBTWBedragUitvoerveld(String _BTWBedragUitvoerveld) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.BTWBedragUitvoerveld", _BTWBedragUitvoerveld);
	}
	
	public String getT1() throws PcmlException {
		// T1 to T9 are independent String elements of P2PARM, each read and written through its
		// own path.
		return (String)pcml.getValue(PGMNAME + ".P2PARM.T1");
	}
	
	public void setT1(String _T1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.T1", _T1);
    }
	
	public String getT2() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P2PARM.T2");
	}
	
	public void setT2(String _T2) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.T2", _T2);
	}
	public String getT3() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P2PARM.T3");
	}
	
	public void setT3(String _T3) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.T3", _T3);
	}
	
	public String getT4() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P2PARM.T4");
	}
	
	public void setT4(String _T4) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.T4", _T4);
	}
	
	public String getT5() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P2PARM.T5");
	}
	
	public void setT5(String _T5) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.T5", _T5);
	}
	
	public String getT6() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P2PARM.T6");
	}
	
	public void setT6(String _T6) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.T6", _T6);
	}
	
	public String getT7() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P2PARM.T7");
	}
	
	public void setT7(String _T7) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.T7", _T7);
	}
	
	public String getT8() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P2PARM.T8");
	}
	
	public void setT8(String _T8) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.T8", _T8);
	}
	
	public String getT9() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P2PARM.T9");
	}
	
	public void setT9(String _T9) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.T9", _T9);
	}
	
	public String getCorrectieAanwezig() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P2PARM.CorrectieAanwezig");
	}
	
	public void setCorrectieAanwezig(String _CorrectieAanwezig) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.CorrectieAanwezig", _CorrectieAanwezig);
	}
	
	public String getCorrectieBoeking() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P2PARM.CorrectieBoeking");
	}
	
	public void setCorrectieBoeking(String _CorrectieBoeking) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.CorrectieBoeking", _CorrectieBoeking);
	}
	
	public BigDecimal getSysteemstukCorrectie() throws PcmlException {
		// SysteemstukCorrectie and Systeemstuk come in five numbered pairs (no suffix, then 1 to
		// 4), each element a BigDecimal with its own path.
		return (BigDecimal)pcml.getValue(PGMNAME + ".P2PARM.SysteemstukCorrectie");
	}
	
	public void setSysteemstukCorrectie(BigDecimal _SysteemstukCorrectie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.SysteemstukCorrectie", _SysteemstukCorrectie);
	}
	
	public BigDecimal getSysteemstuk() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P2PARM.Systeemstuk");
	}
	
	public void setSysteemstuk(BigDecimal _Systeemstuk) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.Systeemstuk", _Systeemstuk);
	}
	
	public BigDecimal getSysteemstukCorrectie1() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P2PARM.SysteemstukCorrectie1");
	}
	
	public void setSysteemstukCorrectie1(BigDecimal _SysteemstukCorrectie1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.SysteemstukCorrectie1", _SysteemstukCorrectie1);
	}
	
	public BigDecimal getSysteemstuk1() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P2PARM.Systeemstuk1");
	}
	
	public void setSysteemstuk1(BigDecimal _Systeemstuk1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.Systeemstuk1", _Systeemstuk1);
	}
	
	public BigDecimal getSysteemstukCorrectie2() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P2PARM.SysteemstukCorrectie2");
	}
	
	public void setSysteemstukCorrectie2(BigDecimal _SysteemstukCorrectie2) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.SysteemstukCorrectie2", _SysteemstukCorrectie2);
	}
	
	public BigDecimal getSysteemstuk2() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P2PARM.Systeemstuk2");
	}
	
	public void setSysteemstuk2(BigDecimal _Systeemstuk2) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.Systeemstuk2", _Systeemstuk2);
	}
	
	public BigDecimal getSysteemstukCorrectie3() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P2PARM.SysteemstukCorrectie3");
	}
	
	public void setSysteemstukCorrectie3(BigDecimal _SysteemstukCorrectie3) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.SysteemstukCorrectie3", _SysteemstukCorrectie3);
	}
	
	public BigDecimal getSysteemstuk3() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P2PARM.Systeemstuk3");
	}
	
	public void setSysteemstuk3(BigDecimal _Systeemstuk3) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.Systeemstuk3", _Systeemstuk3);
	}
	
	public BigDecimal getSysteemstukCorrectie4() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P2PARM.SysteemstukCorrectie4");
	}
	
	public void setSysteemstukCorrectie4(BigDecimal _SysteemstukCorrectie4) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.SysteemstukCorrectie4", _SysteemstukCorrectie4);
	}
	
	public BigDecimal getSysteemstuk4() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P2PARM.Systeemstuk4");
	}
	
	public void setSysteemstuk4(BigDecimal _Systeemstuk4) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.Systeemstuk4", _Systeemstuk4);
	}
	
	public String getBoekingRekeningNaam() throws PcmlException {
		// The P3PARM accessors start here and run through GebruikerNaam; every element in this
		// structure is typed as String.
		return (String)pcml.getValue(PGMNAME + ".P3PARM.BoekingRekeningNaam");
	}
	
	public void setBoekingRekeningNaam(String _BoekingRekeningNaam) throws PcmlException {
		pcml.setValue(PGMNAME + ".P3PARM.BoekingRekeningNaam", _BoekingRekeningNaam);
	}
	
	public String getBoekingRekNaamVerk() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P3PARM.BoekingRekNaamVerk");
	}
	
	public void setBoekingRekNaamVerk(String _BoekingRekNaamVerk) throws PcmlException {
		pcml.setValue(PGMNAME + ".P3PARM.BoekingRekNaamVerk", _BoekingRekNaamVerk);
	}
	
	public String getBoekingKplNaam() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P3PARM.BoekingKplNaam");
	}
	
	public void setBoekingKplNaam(String _BoekingKplNaam) throws PcmlException {
		pcml.setValue(PGMNAME + ".P3PARM.BoekingKplNaam", _BoekingKplNaam);
	}
	
	public String getBoekingKplNaamVerk() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P3PARM.BoekingKplNaamVerk");
	}
	
	public void setBoekingKplNaamVerk(String _BoekingKplNaamVerk) throws PcmlException {
		pcml.setValue(PGMNAME + ".P3PARM.BoekingKplNaamVerk", _BoekingKplNaamVerk);
	}
	
	public String getBoekingKdrNaam() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P3PARM.BoekingKdrNaam");
	}
	
	public void setBoekingKdrNaam(String _BoekingKdrNaam) throws PcmlException {
		pcml.setValue(PGMNAME + ".P3PARM.BoekingKdrNaam", _BoekingKdrNaam);
	}
	
	public String getBoekingKdrNaamVerk() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P3PARM.BoekingKdrNaamVerk");
	}
	
	public void setBoekingKdrNaamVerk(String _BoekingKdrNaamVerk) throws PcmlException {
		pcml.setValue(PGMNAME + ".P3PARM.BoekingKdrNaamVerk", _BoekingKdrNaamVerk);
	}
	
	public String getBoekingAktiviteitNaam() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P3PARM.BoekingAktiviteitNaam");
	}
	
	public void setBoekingAktiviteitNaam(String _BoekingAktiviteitNaam) throws PcmlException {
		pcml.setValue(PGMNAME + ".P3PARM.BoekingAktiviteitNaam", _BoekingAktiviteitNaam);
	}
	
	public String getBoekingAktNaamVerk() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P3PARM.BoekingAktNaamVerk");
	}
	
	public void setBoekingAktNaamVerk(String _BoekingAktNaamVerk) throws PcmlException {
		pcml.setValue(PGMNAME + ".P3PARM.BoekingAktNaamVerk", _BoekingAktNaamVerk);
	}
	
	public String getBoekingPrestatieNaam() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P3PARM.BoekingPrestatieNaam");
	}
	
	public void setBoekingPrestatieNaam(String _BoekingPrestatieNaam) throws PcmlException {
		pcml.setValue(PGMNAME + ".P3PARM.BoekingPrestatieNaam", _BoekingPrestatieNaam);
	}
	
	public String getBoekingPrtNaamVerk() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P3PARM.BoekingPrtNaamVerk");
	}
	
	public void setBoekingPrtNaamVerk(String _BoekingPrtNaamVerk) throws PcmlException {
		pcml.setValue(PGMNAME + ".P3PARM.BoekingPrtNaamVerk", _BoekingPrtNaamVerk);
	}
	
	public String getKombinatieNaam() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P3PARM.KombinatieNaam");
	}
	
	public void setKombinatieNaam(String _KombinatieNaam) throws PcmlException {
		pcml.setValue(PGMNAME + ".P3PARM.KombinatieNaam", _KombinatieNaam);
	}
	
	public String getGebruikerNaam() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P3PARM.GebruikerNaam");
	}
	
	public void setGebruikerNaam(String _GebruikerNaam) throws PcmlException {
		pcml.setValue(PGMNAME + ".P3PARM.GebruikerNaam", _GebruikerNaam);
	}
	
	public String getFoutkode1() throws PcmlException {
		// The P4PARM accessors start here: five triples of Foutkode, MSGFoutkode and
		// SchermrubriekFout, numbered 1 to 5, followed by AantalFouten. Only the Foutkode elements
		// and AantalFouten are read by getFoutkodeCollection.
		return (String)pcml.getValue(PGMNAME + ".P4PARM.Foutkode1");
	}
	
	public void setFoutkode1(String _Foutkode1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P4PARM.Foutkode1", _Foutkode1);
	}
	
	public String getMSGFoutkode1() throws PcmlException {
		// Paired by number with Foutkode1; getFoutkodeCollection does not read it, so a caller who
		// wants the message must read it separately.
		return (String)pcml.getValue(PGMNAME + ".P4PARM.MSGFoutkode1");
	}
	
	public void setMSGFoutkode1(String _MSGFoutkode1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P4PARM.MSGFoutkode1", _MSGFoutkode1);
	}
	
	public String getSchermrubriekFout1() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P4PARM.SchermrubriekFout1");
	}
	
	public void setSchermrubriekFout1(String _SchermrubriekFout1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P4PARM.SchermrubriekFout1", _SchermrubriekFout1);
	}
	
	public String getFoutkode2() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P4PARM.Foutkode2");
	}
	
	public void setFoutkode2(String _Foutkode2) throws PcmlException {
		pcml.setValue(PGMNAME + ".P4PARM.Foutkode2", _Foutkode2);
	}
	
	public String getMSGFoutkode2() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P4PARM.MSGFoutkode2");
	}
	
	public void setMSGFoutkode2(String _MSGFoutkode2) throws PcmlException {
		pcml.setValue(PGMNAME + ".P4PARM.MSGFoutkode2", _MSGFoutkode2);
	}
	
	public String getSchermrubriekFout2() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P4PARM.SchermrubriekFout2");
	}
	
	public void setSchermrubriekFout2(String _SchermrubriekFout2) throws PcmlException {
		pcml.setValue(PGMNAME + ".P4PARM.SchermrubriekFout2", _SchermrubriekFout2);
	}
	
	public String getFoutkode3() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P4PARM.Foutkode3");
	}
	
	public void setFoutkode3(String _Foutkode3) throws PcmlException {
		pcml.setValue(PGMNAME + ".P4PARM.Foutkode3", _Foutkode3);
	}
	
	public String getMSGFoutkode3() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P4PARM.MSGFoutkode3");
	}
	
	public void setMSGFoutkode3(String _MSGFoutkode3) throws PcmlException {
		pcml.setValue(PGMNAME + ".P4PARM.MSGFoutkode3", _MSGFoutkode3);
	}
	
	public String getSchermrubriekFout3() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P4PARM.SchermrubriekFout3");
	}
	
	public void setSchermrubriekFout3(String _SchermrubriekFout3) throws PcmlException {
		pcml.setValue(PGMNAME + ".P4PARM.SchermrubriekFout3", _SchermrubriekFout3);
	}
	
	public String getFoutkode4() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P4PARM.Foutkode4");
	}
	
	public void setFoutkode4(String _Foutkode4) throws PcmlException {
		pcml.setValue(PGMNAME + ".P4PARM.Foutkode4", _Foutkode4);
	}
	
	public String getMSGFoutkode4() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P4PARM.MSGFoutkode4");
	}
	
	public void setMSGFoutkode4(String _MSGFoutkode4) throws PcmlException {
		pcml.setValue(PGMNAME + ".P4PARM.MSGFoutkode4", _MSGFoutkode4);
	}
	
	public String getSchermrubriekFout4() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P4PARM.SchermrubriekFout4");
	}
	
	public void setSchermrubriekFout4(String _SchermrubriekFout4) throws PcmlException {
		pcml.setValue(PGMNAME + ".P4PARM.SchermrubriekFout4", _SchermrubriekFout4);
	}
	
	public String getFoutkode5() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P4PARM.Foutkode5");
	}
	
	public void setFoutkode5(String _Foutkode5) throws PcmlException {
		pcml.setValue(PGMNAME + ".P4PARM.Foutkode5", _Foutkode5);
	}
	
	public String getMSGFoutkode5() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P4PARM.MSGFoutkode5");
	}
	
	public void setMSGFoutkode5(String _MSGFoutkode5) throws PcmlException {
		pcml.setValue(PGMNAME + ".P4PARM.MSGFoutkode5", _MSGFoutkode5);
	}
	
	public String getSchermrubriekFout5() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P4PARM.SchermrubriekFout5");
	}
	
	public void setSchermrubriekFout5(String _SchermrubriekFout5) throws PcmlException {
		pcml.setValue(PGMNAME + ".P4PARM.SchermrubriekFout5", _SchermrubriekFout5);
	}
	
	public BigDecimal getAantalFouten() throws PcmlException {
		// Numeric count that caps how many of Foutkode1 to Foutkode5 getFoutkodeCollection looks
		// at. If it is zero, no slot is examined, whatever the slots contain.
		return (BigDecimal)pcml.getValue(PGMNAME + ".P4PARM.AantalFouten");
	}
	
	public void setAantalFouten(BigDecimal _AantalFouten) throws PcmlException {
		pcml.setValue(PGMNAME + ".P4PARM.AantalFouten", _AantalFouten);
	}
	
	public String getOrgineleGebruiker() throws PcmlException {
		// Like ReturnCode, this element sits directly under the program with no PnPARM segment
		// ("EKOAXFR.OrgineleGebruiker"). The name is spelled as it appears in the path, so it must
		// not be corrected here alone.
		return (String)pcml.getValue(PGMNAME + ".OrgineleGebruiker");
	}
	
	public void setOrgineleGebruiker(String _OrgineleGebruiker) throws PcmlException {
		pcml.setValue(PGMNAME + ".OrgineleGebruiker", _OrgineleGebruiker);
	}
	
	public String get__unnamed_1() throws PcmlException {
		// The element name is used exactly as it stands in the path; renaming the accessor is
		// harmless, but the string in the path must stay as it is.
		return (String)pcml.getValue(PGMNAME + ".P6PARM.__unnamed_1");
	}
	
	public void set__unnamed_1(String ___unnamed_1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P6PARM.__unnamed_1", ___unnamed_1);
	}
	
	public String getFKRGStatusGeaccordeerd() throws PcmlException {
		// The P6PARM accessors run from __unnamed_1 through FKRGOAPReserve7, using the
		// "EKOAXFR.P6PARM.<name>" pattern.
		return (String)pcml.getValue(PGMNAME + ".P6PARM.FKRGStatusGeaccordeerd");
	}
	
	public void setFKRGStatusGeaccordeerd(String _FKRGStatusGeaccordeerd) throws PcmlException {
		pcml.setValue(PGMNAME + ".P6PARM.FKRGStatusGeaccordeerd", _FKRGStatusGeaccordeerd);
	}
	
	public String getFKRGOAPReserve1() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P6PARM.FKRGOAPReserve1");
	}
	
	public void setFKRGOAPReserve1(String _FKRGOAPReserve1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P6PARM.FKRGOAPReserve1", _FKRGOAPReserve1);
	}
	
	public String getFKRGOAPReserve2() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P6PARM.FKRGOAPReserve2");
	}
	
	public void setFKRGOAPReserve2(String _FKRGOAPReserve2) throws PcmlException {
		pcml.setValue(PGMNAME + ".P6PARM.FKRGOAPReserve2", _FKRGOAPReserve2);
	}
	
	public String getFKRGOAPReserve3() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P6PARM.FKRGOAPReserve3");
	}
	
	public void setFKRGOAPReserve3(String _FKRGOAPReserve3) throws PcmlException {
		pcml.setValue(PGMNAME + ".P6PARM.FKRGOAPReserve3", _FKRGOAPReserve3);
	}
	
	public String getFKRGOAPReserve4() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P6PARM.FKRGOAPReserve4");
	}
	
	public void setFKRGOAPReserve4(String _FKRGOAPReserve4) throws PcmlException {
		pcml.setValue(PGMNAME + ".P6PARM.FKRGOAPReserve4", _FKRGOAPReserve4);
	}
	
	public String getFKRGOAPReserve5() throws PcmlException {
		return (String)pcml.getValue(PGMNAME + ".P6PARM.FKRGOAPReserve5");
	}
	
	public void setFKRGOAPReserve5(String _FKRGOAPReserve5) throws PcmlException {
		pcml.setValue(PGMNAME + ".P6PARM.FKRGOAPReserve5", _FKRGOAPReserve5);
	}
	
	public BigDecimal getFKRGOAPReserve6() throws PcmlException {
		// FKRGOAPReserve6 and FKRGOAPReserve7 are BigDecimal, while FKRGOAPReserve1 to
		// FKRGOAPReserve5 above are String.
		return (BigDecimal)pcml.getValue(PGMNAME + ".P6PARM.FKRGOAPReserve6");
	}
	
	public void setFKRGOAPReserve6(BigDecimal _FKRGOAPReserve6) throws PcmlException {
		pcml.setValue(PGMNAME + ".P6PARM.FKRGOAPReserve6", _FKRGOAPReserve6);
	}
	
	public BigDecimal getFKRGOAPReserve7() throws PcmlException {
		return (BigDecimal)pcml.getValue(PGMNAME + ".P6PARM.FKRGOAPReserve7");
	}
	
	public void setFKRGOAPReserve7(BigDecimal _FKRGOAPReserve7) throws PcmlException {
		pcml.setValue(PGMNAME + ".P6PARM.FKRGOAPReserve7", _FKRGOAPReserve7);
	}
	
	/**
	 * Overrides the PcmlAdapter hook and calls every setter in this class once, in the same order
	 * as the accessors are declared. String elements get "" and numeric elements get new
	 * BigDecimal(0), always using the type that the matching getter casts to. A field added later
	 * without a line here keeps whatever value the pcml object last held for it. If any setValue
	 * throws, the method stops at that line and the elements after it keep their old values.
	 */
	@Override
	protected void initialize() throws PcmlException {		
		
		this.setReturnCode("");
		this.setAdministratie("");
		// new BigDecimal(0) has scale 0, so a getter called right after initialize returns 0 and
		// not 0.00; callers that compare with equals must take that scale into account.
		this.setBatchnummer(new BigDecimal(0));
		this.setFKKPFaktuurStuknummer(new BigDecimal(0));
		this.setFKRGFaktuurregel(new BigDecimal(0));
		this.setFKRGOmschrijving("");
		this.setFKRGBedrag(new BigDecimal(0));
		this.setFKRGAantal(new BigDecimal(0));
		this.setFKRGPrijs(new BigDecimal(0));
		this.setFKRGBerekendBedrag(new BigDecimal(0));
		this.setFKRGBerekendBedrBasis(new BigDecimal(0));
		this.setFKRGBTWBedrag(new BigDecimal(0));
		this.setFKRGAdmAfbFaktuur("");
		this.setFKRGBoekjaarFAKT("");
		this.setFKRGBoekingsperiodeFAKT(new BigDecimal(0));
		this.setFKRGPeriodeverdFAKT("");
		this.setFKRGBkjrVerdTMFAKT("");
		this.setFKRGPerVerdTMFAKT(new BigDecimal(0));
		this.setRekening("");
		this.setKostenplaats("");
		this.setKostendrager("");
		this.setPrestatie("");
		this.setAktiviteit("");
		this.setFKRGKombinatieFAKT("");
		this.setFKRGToerekKortingFAKT("");
		this.setFKRGToerekBTWFAKT("");
		this.setCRDTCrediet("");
		this.setFKRGOmrekeneenheid("");
		this.setFKRGStuknummer("");
		this.setFKRGBoekdatum(new BigDecimal(0));
		this.setFKRGInternArtikelnummer("");
		this.setFKRGExternArtikelnummer("");
		this.setFKRGAdmVPLRSV("");
		this.setFKRGBoekjaarVPLRSV("");
		this.setPeriodeAfboeking(new BigDecimal(0));
		this.setFKRGPeriodeverdVPLRSV("");
		this.setFKRGBkjrVerdTMVPRS("");
		this.setFKRGPerVerdTmVPRS(new BigDecimal(0));
		this.setVPBKVerplichting(new BigDecimal(0));
		this.setReservering(new BigDecimal(0));
		this.setFKRGVPLRSVAfgewerkt("");
		this.setFKRGAfwijkendeAdministr("");
		this.setFKRGMutatieInd1(new BigDecimal(0));
		this.setFKRGMutatieInd2(new BigDecimal(0));
		this.setFKRGMutatieInd3("");
		this.setFKRGMutatieInd4("");
		this.setFKRGMutatieInd5("");
		this.setFKRGMutatieInd6("");
		this.setFKRGMutatieInd7("");
		this.setFKRGMutatieInd8("");
		this.setFKRGGebruikerscode1("");
		this.setFKRGGebruikerscode2("");
		this.setFKRGGebruikerscode3("");
		this.setFKRGKorrektiekodeDC("");
		this.setFKRGGekoppeldMetVAAMUT("");
		this.setFKRGFACMutatieindicatie("");
		this.setFKRGFMVolgnummer(new BigDecimal(0));
		this.setFKRGFoutkode("");
		this.setFKRGFoutveld("");
		this.setFKRGAfwijkendToerBedr(new BigDecimal(0));
		this.setFKRGBedragGrondslag(new BigDecimal(0));
		this.setFKRGNietTerugvBedrag(new BigDecimal(0));
		this.setFKRGBTWPercentage(new BigDecimal(0));
		this.setFKRGCMSPRSHoofdproject("");
		this.setFKRGCMSPRSSubproject("");
		this.setFKRGCMSPRSWerksoort("");
		this.setFKRGCMSPRSMedewerker("");
		this.setGebruikerOnderhoud("");
		this.setWerkstationOnderhoud("");
		this.setDatumOnderhoud(new BigDecimal(0));
		this.setTijdstipOnderhoud(new BigDecimal(0));
		this.setFKRGMMOrderID("");
		this.setAPIActieCode("");
		this.setSoortControleUitvoeren("");
		this.setEersteKeerBCFOphalen("");
		this.setDim1("");
		this.setDim2("");
		this.setDim3("");
		this.setDim4("");
		this.setDim5("");
		this.setToerekening("");
		this.setAfwijkendToerekBedrag(new BigDecimal(0));
		this.setBedragGrondslag(new BigDecimal(0));
		this.setBTWBedragUitvoerveld("");
		this.setT1("");
		this.setT2("");
		this.setT3("");
		this.setT4("");
		this.setT5("");
		this.setT6("");
		this.setT7("");
		this.setT8("");
		this.setT9("");
		this.setCorrectieAanwezig("");
		this.setCorrectieBoeking("");
		this.setSysteemstukCorrectie(new BigDecimal(0));
		this.setSysteemstuk(new BigDecimal(0));
		this.setSysteemstukCorrectie1(new BigDecimal(0));
		this.setSysteemstuk1(new BigDecimal(0));
		this.setSysteemstukCorrectie2(new BigDecimal(0));
		this.setSysteemstuk2(new BigDecimal(0));
		this.setSysteemstukCorrectie3(new BigDecimal(0));
		this.setSysteemstuk3(new BigDecimal(0));
		this.setSysteemstukCorrectie4(new BigDecimal(0));
		this.setSysteemstuk4(new BigDecimal(0));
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
		this.setFoutkode1("");
		this.setMSGFoutkode1("");
		this.setSchermrubriekFout1("");
		this.setFoutkode2("");
		this.setMSGFoutkode2("");
		this.setSchermrubriekFout2("");
		this.setFoutkode3("");
		this.setMSGFoutkode3("");
		this.setSchermrubriekFout3("");
		this.setFoutkode4("");
		this.setMSGFoutkode4("");
		this.setSchermrubriekFout4("");
		this.setFoutkode5("");
		this.setMSGFoutkode5("");
		this.setSchermrubriekFout5("");
		this.setAantalFouten(new BigDecimal(0));
		// Top-level element, reset here just like the structured ones, so its two-segment path
		// must match the one in getOrgineleGebruiker.
		this.setOrgineleGebruiker("");
		// Resets the P6PARM element whose name is used as it stands in the path.
		this.set__unnamed_1("");
		this.setFKRGStatusGeaccordeerd("");
		this.setFKRGOAPReserve1("");
		this.setFKRGOAPReserve2("");
		this.setFKRGOAPReserve3("");
		this.setFKRGOAPReserve4("");
		this.setFKRGOAPReserve5("");
		// The last two P6PARM reserves are the numeric ones, so they get a BigDecimal zero instead
		// of "".
		this.setFKRGOAPReserve6(new BigDecimal(0));
		this.setFKRGOAPReserve7(new BigDecimal(0));
	}

	/**
	 * Supplies the PCML resource name to PcmlAdapter through an overridden hook; the value is the
	 * PCMLNAME constant, unchanged.
	 */
	@Override
	protected String getPcmlName() {
		return PCMLNAME;
	}

	/**
	 * Supplies the program name through an overridden hook; it is the same constant that begins
	 * every element path in this class, so the two cannot drift apart.
	 */
	@Override
	protected String getPgmName() {
		return PGMNAME;
	}

	/**
	 * Widens the declared exception to Exception and returns FKRGFoutveld from P1PARM as read,
	 * with no trimming.
	 */
	public String getFoutveld() throws Exception {
		return getFKRGFoutveld();
	}

	/**
	 * Returns FKRGFoutkode from P1PARM untrimmed. getFoutkodeCollection calls this for its
	 * fallback check and again to add the value.
	 */
	public String getFoutkode() throws Exception {
		return getFKRGFoutkode();
	}

	/**
	 * Builds a raw ArrayList of fault-code Strings, reading the P4PARM slots first and the P1PARM
	 * code only as a fallback. The entries are added as stored, with no trimming, so trailing
	 * blanks from fixed-length elements remain in the list.
	 */
	public ArrayList getFoutkodeCollection() throws Exception {
		ArrayList collection = new ArrayList();
		// Reads all five slots at once, even when AantalFouten is lower; a failing read of any
		// slot throws before any counting starts.
		String[] foutkodes = new String[] { getFoutkode1(), getFoutkode2(), getFoutkode3(), getFoutkode4(), getFoutkode5() };
		// The loop stops at whichever is smaller: the five slots or AantalFouten truncated by
		// intValue. getAantalFouten is read again on every pass. Example: AantalFouten 2 with
		// slots "X1 ", "  ", "X3" checks i=0 and i=1 only, so "X3" is never looked at.
		// AantalFouten 7 still stops after five slots, and a value of 2.9 behaves like 2.
		for (int i = 0; i < foutkodes.length && i < getAantalFouten().intValue(); i++) {
			// Skips null slots and slots that are blank after trimming, so in the example above
			// i=1 adds nothing and the result is ["X1 "], kept with its trailing space.
			if (foutkodes[i] != null && foutkodes[i].trim().length() > 0) {
				collection.add(foutkodes[i]);
			}
		}
		// The fallback only applies when no slot qualified. Example: AantalFouten 0 and
		// FKRGFoutkode "X9" gives ["X9"]; if a P4PARM code was already added, "X9" is left out
		// even if it is set.
		if (collection.isEmpty() && getFoutkode().trim().length() > 0) {
			collection.add(getFoutkode());
		}
		// Returns an empty list when no slot qualified and FKRGFoutkode is blank after trimming,
		// so callers can check isEmpty to see whether any error code was reported.
		return collection;
	}

}
