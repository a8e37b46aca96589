/*
 * Exposes the EKIOXFR program call parameters as typed getters and setters on top of the base
 * class's getValue and setValue, keyed by "EKIOXFR." plus the parameter name. Numeric parameters
 * travel as BigDecimal and the rest as String, and each getter casts to the type its setter
 * accepts. initialize writes a default into every parameter that has a setter. EMIndividueel1 to 8
 * can only be written through this class, and P0RTN can only be read.
 */
package nl.quarara.fms.japi;

import com.ibm.as400.access.AS400;

import java.math.BigDecimal;

/**
 * Adapter for the FMS program EKIOXFR: its parameters by name in the program call document.
 * Failures of the document are reported as unchecked exceptions.
 */
public class EKIOXFRAdapter extends JapiAdapter {

	/**
	 * Both constants are package-private statics returned by getPcmlName and getPgmName; the
	 * parameter keys below do not use them.
	 */
	final static String PCMLNAME = "nl.quarara.fms.japi.pcml.ekioxfr";
	final static String PGMNAME = "EKIOXFR";

	public EKIOXFRAdapter(AS400 asCon) {
		super(asCon);
	}

	public String getAdministratie() {
		return (String)getValue("EKIOXFR.Administratie");
	}

	public void setAdministratie(String _Administratie) {
		setValue("EKIOXFR.Administratie",_Administratie);
	}

	/**
	 * The cast succeeds only when the stored value is a BigDecimal; any other type raises a
	 * ClassCastException at this line.
	 */
	public BigDecimal getBatchnummer() {
		return (BigDecimal)getValue("EKIOXFR.Batchnummer");
	}

	public void setBatchnummer(BigDecimal _Batchnummer) {
		setValue("EKIOXFR.Batchnummer",_Batchnummer);
	}

	public String getEMAktiviteit() {
		return (String)getValue("EKIOXFR.EMAktiviteit");
	}

	public void setEMAktiviteit(String _EMAktiviteit) {
		setValue("EKIOXFR.EMAktiviteit",_EMAktiviteit);
	}

	/**
	 * EMBedrag is numeric, while EMBedragsteken is a separate text parameter, so the two are set
	 * independently.
	 */
	public BigDecimal getEMBedrag() {
		return (BigDecimal)getValue("EKIOXFR.EMBedrag");
	}

	public void setEMBedrag(BigDecimal _EMBedrag) {
		setValue("EKIOXFR.EMBedrag",_EMBedrag);
	}

	public String getEMBedragsteken() {
		return (String)getValue("EKIOXFR.EMBedragsteken");
	}

	public void setEMBedragsteken(String _EMBedragsteken) {
		setValue("EKIOXFR.EMBedragsteken",_EMBedragsteken);
	}

	/**
	 * EMBoekdatum and EMBoekingsperiode are BigDecimal, but EMBoekjaar is a String, so a caller
	 * holding the year as a number must convert it before calling setEMBoekjaar.
	 */
	public BigDecimal getEMBoekdatum() {
		return (BigDecimal)getValue("EKIOXFR.EMBoekdatum");
	}

	public void setEMBoekdatum(BigDecimal _EMBoekdatum) {
		setValue("EKIOXFR.EMBoekdatum",_EMBoekdatum);
	}

	public BigDecimal getEMBoekingsperiode() {
		return (BigDecimal)getValue("EKIOXFR.EMBoekingsperiode");
	}

	public void setEMBoekingsperiode(BigDecimal _EMBoekingsperiode) {
		setValue("EKIOXFR.EMBoekingsperiode",_EMBoekingsperiode);
	}

	public String getEMBoekjaar() {
		return (String)getValue("EKIOXFR.EMBoekjaar");
	}

	public void setEMBoekjaar(String _EMBoekjaar) {
		setValue("EKIOXFR.EMBoekjaar",_EMBoekjaar);
	}

	public String getEMDagboek() {
		return (String)getValue("EKIOXFR.EMDagboek");
	}

	public void setEMDagboek(String _EMDagboek) {
		setValue("EKIOXFR.EMDagboek",_EMDagboek);
	}

	/**
	 * EMIndividueel1 to EMIndividueel8 have setters only; their values can be written and are
	 * reset by initialize, but this class offers no way to read them back.
	 */
	public void setEMIndividueel1(String _EMIndividueel1) {
		setValue("EKIOXFR.EMIndividueel1",_EMIndividueel1);
	}

	public void setEMIndividueel2(String _EMIndividueel2) {
		setValue("EKIOXFR.EMIndividueel2",_EMIndividueel2);
	}

	public void setEMIndividueel3(String _EMIndividueel3) {
		setValue("EKIOXFR.EMIndividueel3",_EMIndividueel3);
	}

	public void setEMIndividueel4(String _EMIndividueel4) {
		setValue("EKIOXFR.EMIndividueel4",_EMIndividueel4);
	}

	public void setEMIndividueel5(String _EMIndividueel5) {
		setValue("EKIOXFR.EMIndividueel5",_EMIndividueel5);
	}

	public void setEMIndividueel6(String _EMIndividueel6) {
		setValue("EKIOXFR.EMIndividueel6",_EMIndividueel6);
	}

	public void setEMIndividueel7(String _EMIndividueel7) {
		setValue("EKIOXFR.EMIndividueel7",_EMIndividueel7);
	}

	public void setEMIndividueel8(String _EMIndividueel8) {
		setValue("EKIOXFR.EMIndividueel8",_EMIndividueel8);
	}

	public String getEMKostendrager() {
		return (String)getValue("EKIOXFR.EMKostendrager");
	}

	public void setEMKostendrager(String _EMKostendrager) {
		setValue("EKIOXFR.EMKostendrager",_EMKostendrager);
	}

	public String getEMKostenplaats() {
		return (String)getValue("EKIOXFR.EMKostenplaats");
	}

	public void setEMKostenplaats(String _EMKostenplaats) {
		setValue("EKIOXFR.EMKostenplaats",_EMKostenplaats);
	}

	public String getEMOmschrijving() {
		return (String)getValue("EKIOXFR.EMOmschrijving");
	}

	public void setEMOmschrijving(String _EMOmschrijving) {
		setValue("EKIOXFR.EMOmschrijving",_EMOmschrijving);
	}

	public String getEMPrestatie() {
		return (String)getValue("EKIOXFR.EMPrestatie");
	}

	public void setEMPrestatie(String _EMPrestatie) {
		setValue("EKIOXFR.EMPrestatie",_EMPrestatie);
	}

	public String getEMRekening() {
		return (String)getValue("EKIOXFR.EMRekening");
	}

	public void setEMRekening(String _EMRekening) {
		setValue("EKIOXFR.EMRekening",_EMRekening);
	}

	public String getEMSchermnummer() {
		return (String)getValue("EKIOXFR.EMSchermnummer");
	}

	public void setEMSchermnummer(String _EMSchermnummer) {
		setValue("EKIOXFR.EMSchermnummer",_EMSchermnummer);
	}

	public String getEMSoortGegeven() {
		return (String)getValue("EKIOXFR.EMSoortGegeven");
	}

	public void setEMSoortGegeven(String _EMSoortGegeven) {
		setValue("EKIOXFR.EMSoortGegeven",_EMSoortGegeven);
	}

	public String getEMStuknummer() {
		return (String)getValue("EKIOXFR.EMStuknummer");
	}

	public void setEMStuknummer(String _EMStuknummer) {
		setValue("EKIOXFR.EMStuknummer",_EMStuknummer);
	}

	public BigDecimal getEMTransaktienummer() {
		return (BigDecimal)getValue("EKIOXFR.EMTransaktienummer");
	}

	public void setEMTransaktienummer(BigDecimal _EMTransaktienummer) {
		setValue("EKIOXFR.EMTransaktienummer",_EMTransaktienummer);
	}

	public BigDecimal getEMVolgnummer() {
		return (BigDecimal)getValue("EKIOXFR.EMVolgnummer");
	}

	public void setEMVolgnummer(BigDecimal _EMVolgnummer) {
		setValue("EKIOXFR.EMVolgnummer",_EMVolgnummer);
	}

	/**
	 * P0RTN is read-only here: there is no setter and initialize does not touch it, so the value
	 * returned is whatever the document holds for that key.
	 */
	public String getP0RTN() {
		return (String)getValue("EKIOXFR.P0RTN");
	}

	/**
	 * Every parameter with a setter is reset here, in the same order as the accessors: text to an
	 * empty string, and numbers to a BigDecimal of 0 with scale 0.
	 */
	protected void initialize() {
		setAdministratie("");
		setBatchnummer(new BigDecimal(0));
		setEMAktiviteit("");
		setEMBedrag(new BigDecimal(0));
		setEMBedragsteken("");
		setEMBoekdatum(new BigDecimal(0));
		setEMBoekingsperiode(new BigDecimal(0));
		setEMBoekjaar("");
		setEMDagboek("");
		setEMIndividueel1("");
		setEMIndividueel2("");
		setEMIndividueel3("");
		setEMIndividueel4("");
		setEMIndividueel5("");
		setEMIndividueel6("");
		setEMIndividueel7("");
		setEMIndividueel8("");
		setEMKostendrager("");
		setEMKostenplaats("");
		setEMOmschrijving("");
		setEMPrestatie("");
		setEMRekening("");
		setEMSchermnummer("");
		setEMSoortGegeven("");
		setEMStuknummer("");
		// A value read back from a numeric getter may carry a different scale. For example, new
		// BigDecimal("0.00").equals(new BigDecimal(0)) is false, while compareTo returns 0, so
		// compare these values with compareTo.
		setEMTransaktienummer(new BigDecimal(0));
		setEMVolgnummer(new BigDecimal(0));
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
