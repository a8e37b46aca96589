/*
 * Maps the parameters of the EKIQXFR program call onto typed Java accessors. Each getter fetches a
 * value from the base class by the key "EKIQXFR." plus the parameter name and casts it to String
 * or BigDecimal; each setter stores its argument under the same key. initialize gives every
 * parameter, P0RTN included, a starting value of an empty string or a BigDecimal zero. getPcmlName
 * and getPgmName tell the base class which document and program to use. Apart from those two
 * static constants, this class keeps no state of its own beyond what the base class holds under
 * these keys.
 */
package nl.quarara.fms.japi;

import com.ibm.as400.access.AS400;

import java.math.BigDecimal;

/**
 * Adapter for the FMS program EKIQXFR: its parameters by name in the program call document.
 * Failures of the document are reported as unchecked exceptions.
 */
public class EKIQXFRAdapter extends JapiAdapter {

	/**
	 * The document name is a dotted lower-case name under the japi.pcml package, while PGMNAME
	 * keeps the program name in capitals; the base class receives each through its own override.
	 */
	final static String PCMLNAME = "nl.quarara.fms.japi.pcml.ekiqxfr";
	final static String PGMNAME = "EKIQXFR";

	/**
	 * The connection is handed straight to the base class constructor; this class keeps no
	 * reference to it of its own.
	 */
	public EKIQXFRAdapter(AS400 asCon) {
		super(asCon);
	}

	/**
	 * Administratie and Batchnummer also exist on EKIOXFRAdapter under the prefix EKIOXFR, so a
	 * value set there does not reach this adapter; each adapter must be filled separately.
	 */
	public String getAdministratie() {
		return (String)getValue("EKIQXFR.Administratie");
	}

	public void setAdministratie(String _Administratie) {
		setValue("EKIQXFR.Administratie",_Administratie);
	}

	/**
	 * A getter cast fails with ClassCastException if the value held under the key is not a
	 * BigDecimal.
	 */
	public BigDecimal getBatchnummer() {
		return (BigDecimal)getValue("EKIQXFR.Batchnummer");
	}

	public void setBatchnummer(BigDecimal _Batchnummer) {
		setValue("EKIQXFR.Batchnummer",_Batchnummer);
	}

	public BigDecimal getEMAantal() {
		return (BigDecimal)getValue("EKIQXFR.EMAantal");
	}

	public void setEMAantal(BigDecimal _EMAantal) {
		setValue("EKIQXFR.EMAantal",_EMAantal);
	}

	/**
	 * The EMAfw group mixes types: EMAfwAdministratie and EMAfwToerekRekening are text, while
	 * EMAfwGRekRelBGVN, EMAfwRelBGVolgnr, EMAfwToerekBedrag and EMAfwToerekPerc are BigDecimal, so
	 * each setter must be given the type its signature names.
	 */
	public String getEMAfwAdministratie() {
		return (String)getValue("EKIQXFR.EMAfwAdministratie");
	}

	public void setEMAfwAdministratie(String _EMAfwAdministratie) {
		setValue("EKIQXFR.EMAfwAdministratie",_EMAfwAdministratie);
	}

	public BigDecimal getEMAfwGRekRelBGVN() {
		return (BigDecimal)getValue("EKIQXFR.EMAfwGRekRelBGVN");
	}

	public void setEMAfwGRekRelBGVN(BigDecimal _EMAfwGRekRelBGVN) {
		setValue("EKIQXFR.EMAfwGRekRelBGVN",_EMAfwGRekRelBGVN);
	}

	public BigDecimal getEMAfwRelBGVolgnr() {
		return (BigDecimal)getValue("EKIQXFR.EMAfwRelBGVolgnr");
	}

	public void setEMAfwRelBGVolgnr(BigDecimal _EMAfwRelBGVolgnr) {
		setValue("EKIQXFR.EMAfwRelBGVolgnr",_EMAfwRelBGVolgnr);
	}

	public BigDecimal getEMAfwToerekBedrag() {
		return (BigDecimal)getValue("EKIQXFR.EMAfwToerekBedrag");
	}

	public void setEMAfwToerekBedrag(BigDecimal _EMAfwToerekBedrag) {
		setValue("EKIQXFR.EMAfwToerekBedrag",_EMAfwToerekBedrag);
	}

	/**
	 * A value passed as BigDecimal keeps the digits it is given: new BigDecimal("12.5") has
	 * unscaled value 125 and scale 1, and this setter does no rounding of its own.
	 */
	public BigDecimal getEMAfwToerekPerc() {
		return (BigDecimal)getValue("EKIQXFR.EMAfwToerekPerc");
	}

	public void setEMAfwToerekPerc(BigDecimal _EMAfwToerekPerc) {
		setValue("EKIQXFR.EMAfwToerekPerc",_EMAfwToerekPerc);
	}

	public String getEMAfwToerekRekening() {
		return (String)getValue("EKIQXFR.EMAfwToerekRekening");
	}

	public void setEMAfwToerekRekening(String _EMAfwToerekRekening) {
		setValue("EKIQXFR.EMAfwToerekRekening",_EMAfwToerekRekening);
	}

	/**
	 * EMAfwijkendBoekjaar is text, whereas EMAfwijkendePeriode below is numeric, which mirrors
	 * EMBoekjaar (text) and EMBoekingsperiode (numeric).
	 */
	public String getEMAfwijkendBoekjaar() {
		return (String)getValue("EKIQXFR.EMAfwijkendBoekjaar");
	}

	public void setEMAfwijkendBoekjaar(String _EMAfwijkendBoekjaar) {
		setValue("EKIQXFR.EMAfwijkendBoekjaar",_EMAfwijkendBoekjaar);
	}

	/**
	 * EMAfwijkendeKoers is a BigDecimal. new BigDecimal(1.1), built from a double, carries the
	 * full binary expansion of 1.1, while new BigDecimal("1.1") holds exactly 1.1, so the string
	 * constructor gives the value as written.
	 */
	public BigDecimal getEMAfwijkendeKoers() {
		return (BigDecimal)getValue("EKIQXFR.EMAfwijkendeKoers");
	}

	public void setEMAfwijkendeKoers(BigDecimal _EMAfwijkendeKoers) {
		setValue("EKIQXFR.EMAfwijkendeKoers",_EMAfwijkendeKoers);
	}

	public BigDecimal getEMAfwijkendePeriode() {
		return (BigDecimal)getValue("EKIQXFR.EMAfwijkendePeriode");
	}

	public void setEMAfwijkendePeriode(BigDecimal _EMAfwijkendePeriode) {
		setValue("EKIQXFR.EMAfwijkendePeriode",_EMAfwijkendePeriode);
	}

	public String getEMAktiviteit() {
		return (String)getValue("EKIQXFR.EMAktiviteit");
	}

	public void setEMAktiviteit(String _EMAktiviteit) {
		setValue("EKIQXFR.EMAktiviteit",_EMAktiviteit);
	}

	public String getEMBankkode() {
		return (String)getValue("EKIQXFR.EMBankkode");
	}

	public void setEMBankkode(String _EMBankkode) {
		setValue("EKIQXFR.EMBankkode",_EMBankkode);
	}

	/**
	 * Three numeric parameters, EMBedrag, EMBedragBasisValuta and EMBedragVreemdGeld, sit under
	 * separate keys; nothing here derives one from another, so a caller sets each one it needs.
	 */
	public BigDecimal getEMBedrag() {
		return (BigDecimal)getValue("EKIQXFR.EMBedrag");
	}

	public void setEMBedrag(BigDecimal _EMBedrag) {
		setValue("EKIQXFR.EMBedrag",_EMBedrag);
	}

	public BigDecimal getEMBedragBasisValuta() {
		return (BigDecimal)getValue("EKIQXFR.EMBedragBasisValuta");
	}

	public void setEMBedragBasisValuta(BigDecimal _EMBedragBasisValuta) {
		setValue("EKIQXFR.EMBedragBasisValuta",_EMBedragBasisValuta);
	}

	public BigDecimal getEMBedragVreemdGeld() {
		return (BigDecimal)getValue("EKIQXFR.EMBedragVreemdGeld");
	}

	public void setEMBedragVreemdGeld(BigDecimal _EMBedragVreemdGeld) {
		setValue("EKIQXFR.EMBedragVreemdGeld",_EMBedragVreemdGeld);
	}

	/**
	 * EMBedragsteken is a separate text parameter beside the numeric EMBedrag values and is set
	 * independently of them.
	 */
	public String getEMBedragsteken() {
		return (String)getValue("EKIQXFR.EMBedragsteken");
	}

	public void setEMBedragsteken(String _EMBedragsteken) {
		setValue("EKIQXFR.EMBedragsteken",_EMBedragsteken);
	}

	public String getEMBegrotingsnummer() {
		return (String)getValue("EKIQXFR.EMBegrotingsnummer");
	}

	public void setEMBegrotingsnummer(String _EMBegrotingsnummer) {
		setValue("EKIQXFR.EMBegrotingsnummer",_EMBegrotingsnummer);
	}

	public String getEMBetalingskenmerk() {
		return (String)getValue("EKIQXFR.EMBetalingskenmerk");
	}

	public void setEMBetalingskenmerk(String _EMBetalingskenmerk) {
		setValue("EKIQXFR.EMBetalingskenmerk",_EMBetalingskenmerk);
	}

	/**
	 * EMBlokkeerAanmaning, EMBlokkeerAutoBet and EMBlokkeringskode are all String; this class does
	 * not check their content or length before storing them.
	 */
	public String getEMBlokkeerAanmaning() {
		return (String)getValue("EKIQXFR.EMBlokkeerAanmaning");
	}

	public void setEMBlokkeerAanmaning(String _EMBlokkeerAanmaning) {
		setValue("EKIQXFR.EMBlokkeerAanmaning",_EMBlokkeerAanmaning);
	}

	public String getEMBlokkeerAutoBet() {
		return (String)getValue("EKIQXFR.EMBlokkeerAutoBet");
	}

	public void setEMBlokkeerAutoBet(String _EMBlokkeerAutoBet) {
		setValue("EKIQXFR.EMBlokkeerAutoBet",_EMBlokkeerAutoBet);
	}

	public String getEMBlokkeringskode() {
		return (String)getValue("EKIQXFR.EMBlokkeringskode");
	}

	public void setEMBlokkeringskode(String _EMBlokkeringskode) {
		setValue("EKIQXFR.EMBlokkeringskode",_EMBlokkeringskode);
	}

	/**
	 * EMBoekdatum is a BigDecimal while EMBoekjaar is a String, so a caller building both from one
	 * source must convert to two different types.
	 */
	public BigDecimal getEMBoekdatum() {
		return (BigDecimal)getValue("EKIQXFR.EMBoekdatum");
	}

	public void setEMBoekdatum(BigDecimal _EMBoekdatum) {
		setValue("EKIQXFR.EMBoekdatum",_EMBoekdatum);
	}

	public BigDecimal getEMBoekingsperiode() {
		return (BigDecimal)getValue("EKIQXFR.EMBoekingsperiode");
	}

	public void setEMBoekingsperiode(BigDecimal _EMBoekingsperiode) {
		setValue("EKIQXFR.EMBoekingsperiode",_EMBoekingsperiode);
	}

	public String getEMBoekjaar() {
		return (String)getValue("EKIQXFR.EMBoekjaar");
	}

	public void setEMBoekjaar(String _EMBoekjaar) {
		setValue("EKIQXFR.EMBoekjaar",_EMBoekjaar);
	}

	/**
	 * EMBoekjaarVerdelenTM is text but EMPeriodeVerdelenTM is numeric, following the same split as
	 * EMBoekjaar and EMBoekingsperiode.
	 */
	public String getEMBoekjaarVerdelenTM() {
		return (String)getValue("EKIQXFR.EMBoekjaarVerdelenTM");
	}

	public void setEMBoekjaarVerdelenTM(String _EMBoekjaarVerdelenTM) {
		setValue("EKIQXFR.EMBoekjaarVerdelenTM",_EMBoekjaarVerdelenTM);
	}

	public String getEMCodeUitvoering() {
		return (String)getValue("EKIQXFR.EMCodeUitvoering");
	}

	public void setEMCodeUitvoering(String _EMCodeUitvoering) {
		setValue("EKIQXFR.EMCodeUitvoering",_EMCodeUitvoering);
	}

	public String getEMDagboek() {
		return (String)getValue("EKIQXFR.EMDagboek");
	}

	public void setEMDagboek(String _EMDagboek) {
		setValue("EKIQXFR.EMDagboek",_EMDagboek);
	}

	/**
	 * EMDagboektelling is numeric even though EMDagboek is text; as far as this class is
	 * concerned, the two keys are unrelated.
	 */
	public BigDecimal getEMDagboektelling() {
		return (BigDecimal)getValue("EKIQXFR.EMDagboektelling");
	}

	public void setEMDagboektelling(BigDecimal _EMDagboektelling) {
		setValue("EKIQXFR.EMDagboektelling",_EMDagboektelling);
	}

	public String getEMFACMutatieIndicatie() {
		return (String)getValue("EKIQXFR.EMFACMutatieIndicatie");
	}

	public void setEMFACMutatieIndicatie(String _EMFACMutatieIndicatie) {
		setValue("EKIQXFR.EMFACMutatieIndicatie",_EMFACMutatieIndicatie);
	}

	public String getEMFaktAanduidingExt() {
		return (String)getValue("EKIQXFR.EMFaktAanduidingExt");
	}

	public void setEMFaktAanduidingExt(String _EMFaktAanduidingExt) {
		setValue("EKIQXFR.EMFaktAanduidingExt",_EMFaktAanduidingExt);
	}

	/**
	 * EMFaktAfwVervaldatum, EMFaktDatum and EMFaktNummer are BigDecimal, while EMFaktAanduidingExt
	 * and EMFaktuurkode are String.
	 */
	public BigDecimal getEMFaktAfwVervaldatum() {
		return (BigDecimal)getValue("EKIQXFR.EMFaktAfwVervaldatum");
	}

	public void setEMFaktAfwVervaldatum(BigDecimal _EMFaktAfwVervaldatum) {
		setValue("EKIQXFR.EMFaktAfwVervaldatum",_EMFaktAfwVervaldatum);
	}

	public BigDecimal getEMFaktBedragGRek() {
		return (BigDecimal)getValue("EKIQXFR.EMFaktBedragGRek");
	}

	public void setEMFaktBedragGRek(BigDecimal _EMFaktBedragGRek) {
		setValue("EKIQXFR.EMFaktBedragGRek",_EMFaktBedragGRek);
	}

	public BigDecimal getEMFaktDatum() {
		return (BigDecimal)getValue("EKIQXFR.EMFaktDatum");
	}

	public void setEMFaktDatum(BigDecimal _EMFaktDatum) {
		setValue("EKIQXFR.EMFaktDatum",_EMFaktDatum);
	}

	public BigDecimal getEMFaktNummer() {
		return (BigDecimal)getValue("EKIQXFR.EMFaktNummer");
	}

	public void setEMFaktNummer(BigDecimal _EMFaktNummer) {
		setValue("EKIQXFR.EMFaktNummer",_EMFaktNummer);
	}

	/**
	 * EMFaktPerc1GRek and EMFaktPerc2GRek are two separate numeric keys; nothing here ties them to
	 * EMFaktBedragGRek.
	 */
	public BigDecimal getEMFaktPerc1GRek() {
		return (BigDecimal)getValue("EKIQXFR.EMFaktPerc1GRek");
	}

	public void setEMFaktPerc1GRek(BigDecimal _EMFaktPerc1GRek) {
		setValue("EKIQXFR.EMFaktPerc1GRek",_EMFaktPerc1GRek);
	}

	public BigDecimal getEMFaktPerc2GRek() {
		return (BigDecimal)getValue("EKIQXFR.EMFaktPerc2GRek");
	}

	public void setEMFaktPerc2GRek(BigDecimal _EMFaktPerc2GRek) {
		setValue("EKIQXFR.EMFaktPerc2GRek",_EMFaktPerc2GRek);
	}

	public String getEMFaktuurkode() {
		return (String)getValue("EKIQXFR.EMFaktuurkode");
	}

	public void setEMFaktuurkode(String _EMFaktuurkode) {
		setValue("EKIQXFR.EMFaktuurkode",_EMFaktuurkode);
	}

	public String getEMHoofdproject() {
		return (String)getValue("EKIQXFR.EMHoofdproject");
	}

	public void setEMHoofdproject(String _EMHoofdproject) {
		setValue("EKIQXFR.EMHoofdproject",_EMHoofdproject);
	}

	/**
	 * Identifier-like parameters such as EMIMGDocumentID and EMMandaatID are plain String, and no
	 * format is checked here.
	 */
	public String getEMIMGDocumentID() {
		return (String)getValue("EKIQXFR.EMIMGDocumentID");
	}

	public void setEMIMGDocumentID(String _EMIMGDocumentID) {
		setValue("EKIQXFR.EMIMGDocumentID",_EMIMGDocumentID);
	}

	/**
	 * EMIndividueel1 and EMIndividueel2 take BigDecimal here. EMIndividueel3 to 8, and all eight
	 * in EKIOXFRAdapter, take String, so code moved between the two adapters needs its argument
	 * types changed.
	 */
	public BigDecimal getEMIndividueel1() {
		return (BigDecimal)getValue("EKIQXFR.EMIndividueel1");
	}

	public void setEMIndividueel1(BigDecimal _EMIndividueel1) {
		setValue("EKIQXFR.EMIndividueel1",_EMIndividueel1);
	}

	public BigDecimal getEMIndividueel2() {
		return (BigDecimal)getValue("EKIQXFR.EMIndividueel2");
	}

	public void setEMIndividueel2(BigDecimal _EMIndividueel2) {
		setValue("EKIQXFR.EMIndividueel2",_EMIndividueel2);
	}

	/**
	 * EMIndividueel3 to EMIndividueel8 are text, and initialize sets each one to an empty string.
	 */
	public String getEMIndividueel3() {
		return (String)getValue("EKIQXFR.EMIndividueel3");
	}

	public void setEMIndividueel3(String _EMIndividueel3) {
		setValue("EKIQXFR.EMIndividueel3",_EMIndividueel3);
	}

	public String getEMIndividueel4() {
		return (String)getValue("EKIQXFR.EMIndividueel4");
	}

	public void setEMIndividueel4(String _EMIndividueel4) {
		setValue("EKIQXFR.EMIndividueel4",_EMIndividueel4);
	}

	public String getEMIndividueel5() {
		return (String)getValue("EKIQXFR.EMIndividueel5");
	}

	public void setEMIndividueel5(String _EMIndividueel5) {
		setValue("EKIQXFR.EMIndividueel5",_EMIndividueel5);
	}

	public String getEMIndividueel6() {
		return (String)getValue("EKIQXFR.EMIndividueel6");
	}

	public void setEMIndividueel6(String _EMIndividueel6) {
		setValue("EKIQXFR.EMIndividueel6",_EMIndividueel6);
	}

	public String getEMIndividueel7() {
		return (String)getValue("EKIQXFR.EMIndividueel7");
	}

	public void setEMIndividueel7(String _EMIndividueel7) {
		setValue("EKIQXFR.EMIndividueel7",_EMIndividueel7);
	}

	public String getEMIndividueel8() {
		return (String)getValue("EKIQXFR.EMIndividueel8");
	}

	public void setEMIndividueel8(String _EMIndividueel8) {
		setValue("EKIQXFR.EMIndividueel8",_EMIndividueel8);
	}

	/**
	 * EMJaarschijf and EMJaarschijfTM are both String, and this class enforces no ordering between
	 * them.
	 */
	public String getEMJaarschijf() {
		return (String)getValue("EKIQXFR.EMJaarschijf");
	}

	public void setEMJaarschijf(String _EMJaarschijf) {
		setValue("EKIQXFR.EMJaarschijf",_EMJaarschijf);
	}

	public String getEMJaarschijfTM() {
		return (String)getValue("EKIQXFR.EMJaarschijfTM");
	}

	public void setEMJaarschijfTM(String _EMJaarschijfTM) {
		setValue("EKIQXFR.EMJaarschijfTM",_EMJaarschijfTM);
	}

	public String getEMKenmerkReserve() {
		return (String)getValue("EKIQXFR.EMKenmerkReserve");
	}

	public void setEMKenmerkReserve(String _EMKenmerkReserve) {
		setValue("EKIQXFR.EMKenmerkReserve",_EMKenmerkReserve);
	}

	public String getEMKoersverschil() {
		return (String)getValue("EKIQXFR.EMKoersverschil");
	}

	public void setEMKoersverschil(String _EMKoersverschil) {
		setValue("EKIQXFR.EMKoersverschil",_EMKoersverschil);
	}

	public String getEMKombinatiekode() {
		return (String)getValue("EKIQXFR.EMKombinatiekode");
	}

	public void setEMKombinatiekode(String _EMKombinatiekode) {
		setValue("EKIQXFR.EMKombinatiekode",_EMKombinatiekode);
	}

	/**
	 * Text parameters such as EMKorrektiekodeDC are stored as given; initialize puts an empty
	 * string in them.
	 */
	public String getEMKorrektiekodeDC() {
		return (String)getValue("EKIQXFR.EMKorrektiekodeDC");
	}

	public void setEMKorrektiekodeDC(String _EMKorrektiekodeDC) {
		setValue("EKIQXFR.EMKorrektiekodeDC",_EMKorrektiekodeDC);
	}

	public String getEMKostendrager() {
		return (String)getValue("EKIQXFR.EMKostendrager");
	}

	public void setEMKostendrager(String _EMKostendrager) {
		setValue("EKIQXFR.EMKostendrager",_EMKostendrager);
	}

	public String getEMKostenplaats() {
		return (String)getValue("EKIQXFR.EMKostenplaats");
	}

	public void setEMKostenplaats(String _EMKostenplaats) {
		setValue("EKIQXFR.EMKostenplaats",_EMKostenplaats);
	}

	public String getEMMandaatID() {
		return (String)getValue("EKIQXFR.EMMandaatID");
	}

	public void setEMMandaatID(String _EMMandaatID) {
		setValue("EKIQXFR.EMMandaatID",_EMMandaatID);
	}

	public String getEMMedewerker() {
		return (String)getValue("EKIQXFR.EMMedewerker");
	}

	public void setEMMedewerker(String _EMMedewerker) {
		setValue("EKIQXFR.EMMedewerker",_EMMedewerker);
	}

	/**
	 * EMMutatieAard, EMMutatieBlokkade and EMMutatieIndicatie are separate text keys, distinct
	 * from EMFACMutatieIndicatie above.
	 */
	public String getEMMutatieAard() {
		return (String)getValue("EKIQXFR.EMMutatieAard");
	}

	public void setEMMutatieAard(String _EMMutatieAard) {
		setValue("EKIQXFR.EMMutatieAard",_EMMutatieAard);
	}

	public String getEMMutatieBlokkade() {
		return (String)getValue("EKIQXFR.EMMutatieBlokkade");
	}

	public void setEMMutatieBlokkade(String _EMMutatieBlokkade) {
		setValue("EKIQXFR.EMMutatieBlokkade",_EMMutatieBlokkade);
	}

	public String getEMMutatieIndicatie() {
		return (String)getValue("EKIQXFR.EMMutatieIndicatie");
	}

	public void setEMMutatieIndicatie(String _EMMutatieIndicatie) {
		setValue("EKIQXFR.EMMutatieIndicatie",_EMMutatieIndicatie);
	}

	public String getEMOmrekeneenheid() {
		return (String)getValue("EKIQXFR.EMOmrekeneenheid");
	}

	public void setEMOmrekeneenheid(String _EMOmrekeneenheid) {
		setValue("EKIQXFR.EMOmrekeneenheid",_EMOmrekeneenheid);
	}

	public String getEMOmschrijving() {
		return (String)getValue("EKIQXFR.EMOmschrijving");
	}

	public void setEMOmschrijving(String _EMOmschrijving) {
		setValue("EKIQXFR.EMOmschrijving",_EMOmschrijving);
	}

	/**
	 * EMPeriodeVerdelenTM is numeric while EMPeriodeverdeling is text; because their names are
	 * close, check the key literal when copying an accessor.
	 */
	public BigDecimal getEMPeriodeVerdelenTM() {
		return (BigDecimal)getValue("EKIQXFR.EMPeriodeVerdelenTM");
	}

	public void setEMPeriodeVerdelenTM(BigDecimal _EMPeriodeVerdelenTM) {
		setValue("EKIQXFR.EMPeriodeVerdelenTM",_EMPeriodeVerdelenTM);
	}

	public String getEMPeriodeverdeling() {
		return (String)getValue("EKIQXFR.EMPeriodeverdeling");
	}

	public void setEMPeriodeverdeling(String _EMPeriodeverdeling) {
		setValue("EKIQXFR.EMPeriodeverdeling",_EMPeriodeverdeling);
	}

	public String getEMPlannummer() {
		return (String)getValue("EKIQXFR.EMPlannummer");
	}

	public void setEMPlannummer(String _EMPlannummer) {
		setValue("EKIQXFR.EMPlannummer",_EMPlannummer);
	}

	public String getEMPrestatie() {
		return (String)getValue("EKIQXFR.EMPrestatie");
	}

	public void setEMPrestatie(String _EMPrestatie) {
		setValue("EKIQXFR.EMPrestatie",_EMPrestatie);
	}

	public String getEMReferentienummer() {
		return (String)getValue("EKIQXFR.EMReferentienummer");
	}

	public void setEMReferentienummer(String _EMReferentienummer) {
		setValue("EKIQXFR.EMReferentienummer",_EMReferentienummer);
	}

	public String getEMRekening() {
		return (String)getValue("EKIQXFR.EMRekening");
	}

	public void setEMRekening(String _EMRekening) {
		setValue("EKIQXFR.EMRekening",_EMRekening);
	}

	public String getEMRelatie() {
		return (String)getValue("EKIQXFR.EMRelatie");
	}

	public void setEMRelatie(String _EMRelatie) {
		setValue("EKIQXFR.EMRelatie",_EMRelatie);
	}

	public String getEMRelatieStamkode() {
		return (String)getValue("EKIQXFR.EMRelatieStamkode");
	}

	public void setEMRelatieStamkode(String _EMRelatieStamkode) {
		setValue("EKIQXFR.EMRelatieStamkode",_EMRelatieStamkode);
	}

	/**
	 * Accessors exist for EMReserve and for EMReserve3 to EMReserve5; all are text and each has
	 * its own key.
	 */
	public String getEMReserve() {
		return (String)getValue("EKIQXFR.EMReserve");
	}

	public void setEMReserve(String _EMReserve) {
		setValue("EKIQXFR.EMReserve",_EMReserve);
	}

	public String getEMReserve3() {
		return (String)getValue("EKIQXFR.EMReserve3");
	}

	public void setEMReserve3(String _EMReserve3) {
		setValue("EKIQXFR.EMReserve3",_EMReserve3);
	}

	public String getEMReserve4() {
		return (String)getValue("EKIQXFR.EMReserve4");
	}

	public void setEMReserve4(String _EMReserve4) {
		setValue("EKIQXFR.EMReserve4",_EMReserve4);
	}

	public String getEMReserve5() {
		return (String)getValue("EKIQXFR.EMReserve5");
	}

	public void setEMReserve5(String _EMReserve5) {
		setValue("EKIQXFR.EMReserve5",_EMReserve5);
	}

	public String getEMSchermnummer() {
		return (String)getValue("EKIQXFR.EMSchermnummer");
	}

	public void setEMSchermnummer(String _EMSchermnummer) {
		setValue("EKIQXFR.EMSchermnummer",_EMSchermnummer);
	}

	public String getEMSoortGegeven() {
		return (String)getValue("EKIQXFR.EMSoortGegeven");
	}

	public void setEMSoortGegeven(String _EMSoortGegeven) {
		setValue("EKIQXFR.EMSoortGegeven",_EMSoortGegeven);
	}

	public String getEMStuknummer() {
		return (String)getValue("EKIQXFR.EMStuknummer");
	}

	public void setEMStuknummer(String _EMStuknummer) {
		setValue("EKIQXFR.EMStuknummer",_EMStuknummer);
	}

	public String getEMSubproject() {
		return (String)getValue("EKIQXFR.EMSubproject");
	}

	public void setEMSubproject(String _EMSubproject) {
		setValue("EKIQXFR.EMSubproject",_EMSubproject);
	}

	/**
	 * The seven EMTelling parameters are all BigDecimal and all start at 0 in initialize. This
	 * class does no arithmetic between them or with the parameters whose names they echo.
	 */
	public BigDecimal getEMTellingAantal() {
		return (BigDecimal)getValue("EKIQXFR.EMTellingAantal");
	}

	public void setEMTellingAantal(BigDecimal _EMTellingAantal) {
		setValue("EKIQXFR.EMTellingAantal",_EMTellingAantal);
	}

	public BigDecimal getEMTellingAktiviteit() {
		return (BigDecimal)getValue("EKIQXFR.EMTellingAktiviteit");
	}

	public void setEMTellingAktiviteit(BigDecimal _EMTellingAktiviteit) {
		setValue("EKIQXFR.EMTellingAktiviteit",_EMTellingAktiviteit);
	}

	public BigDecimal getEMTellingBedrag() {
		return (BigDecimal)getValue("EKIQXFR.EMTellingBedrag");
	}

	public void setEMTellingBedrag(BigDecimal _EMTellingBedrag) {
		setValue("EKIQXFR.EMTellingBedrag",_EMTellingBedrag);
	}

	public BigDecimal getEMTellingKostendrager() {
		return (BigDecimal)getValue("EKIQXFR.EMTellingKostendrager");
	}

	public void setEMTellingKostendrager(BigDecimal _EMTellingKostendrager) {
		setValue("EKIQXFR.EMTellingKostendrager",_EMTellingKostendrager);
	}

	public BigDecimal getEMTellingKostenplaats() {
		return (BigDecimal)getValue("EKIQXFR.EMTellingKostenplaats");
	}

	public void setEMTellingKostenplaats(BigDecimal _EMTellingKostenplaats) {
		setValue("EKIQXFR.EMTellingKostenplaats",_EMTellingKostenplaats);
	}

	public BigDecimal getEMTellingPrestatie() {
		return (BigDecimal)getValue("EKIQXFR.EMTellingPrestatie");
	}

	public void setEMTellingPrestatie(BigDecimal _EMTellingPrestatie) {
		setValue("EKIQXFR.EMTellingPrestatie",_EMTellingPrestatie);
	}

	public BigDecimal getEMTellingRekening() {
		return (BigDecimal)getValue("EKIQXFR.EMTellingRekening");
	}

	public void setEMTellingRekening(BigDecimal _EMTellingRekening) {
		setValue("EKIQXFR.EMTellingRekening",_EMTellingRekening);
	}

	public String getEMToerBetalingskort() {
		return (String)getValue("EKIQXFR.EMToerBetalingskort");
	}

	public void setEMToerBetalingskort(String _EMToerBetalingskort) {
		setValue("EKIQXFR.EMToerBetalingskort",_EMToerBetalingskort);
	}

	/**
	 * EMToerekGrondslag is numeric, while EMToerekening and EMToerBetalingskort beside it are
	 * text.
	 */
	public BigDecimal getEMToerekGrondslag() {
		return (BigDecimal)getValue("EKIQXFR.EMToerekGrondslag");
	}

	public void setEMToerekGrondslag(BigDecimal _EMToerekGrondslag) {
		setValue("EKIQXFR.EMToerekGrondslag",_EMToerekGrondslag);
	}

	public String getEMToerekening() {
		return (String)getValue("EKIQXFR.EMToerekening");
	}

	public void setEMToerekening(String _EMToerekening) {
		setValue("EKIQXFR.EMToerekening",_EMToerekening);
	}

	/**
	 * EMTransaktienummer and EMVolgnummer are BigDecimal here, as they are in EKIOXFRAdapter,
	 * while EMStuknummer stays text in both.
	 */
	public BigDecimal getEMTransaktienummer() {
		return (BigDecimal)getValue("EKIQXFR.EMTransaktienummer");
	}

	public void setEMTransaktienummer(BigDecimal _EMTransaktienummer) {
		setValue("EKIQXFR.EMTransaktienummer",_EMTransaktienummer);
	}

	public String getEMValuta() {
		return (String)getValue("EKIQXFR.EMValuta");
	}

	public void setEMValuta(String _EMValuta) {
		setValue("EKIQXFR.EMValuta",_EMValuta);
	}

	/**
	 * EMValutadatum is numeric while EMValuta is text.
	 */
	public BigDecimal getEMValutadatum() {
		return (BigDecimal)getValue("EKIQXFR.EMValutadatum");
	}

	public void setEMValutadatum(BigDecimal _EMValutadatum) {
		setValue("EKIQXFR.EMValutadatum",_EMValutadatum);
	}

	public BigDecimal getEMVolgnummer() {
		return (BigDecimal)getValue("EKIQXFR.EMVolgnummer");
	}

	public void setEMVolgnummer(BigDecimal _EMVolgnummer) {
		setValue("EKIQXFR.EMVolgnummer",_EMVolgnummer);
	}

	public String getEMWerksoort() {
		return (String)getValue("EKIQXFR.EMWerksoort");
	}

	public void setEMWerksoort(String _EMWerksoort) {
		setValue("EKIQXFR.EMWerksoort",_EMWerksoort);
	}

	/**
	 * Unlike EKIOXFRAdapter, this adapter has both a getter and a setter for P0RTN and clears it
	 * in initialize, so initialize writes an empty string over any earlier value under that key.
	 */
	public String getP0RTN() {
		return (String)getValue("EKIQXFR.P0RTN");
	}

	public void setP0RTN(String _P0RTN) {
		setValue("EKIQXFR.P0RTN",_P0RTN);
	}

	/**
	 * Defaults follow the accessor order: every String parameter gets an empty string, and every
	 * BigDecimal parameter gets new BigDecimal(0), which has unscaled value 0 and scale 0. A
	 * parameter added with new accessors needs a line here too, or this method gives it no
	 * default.
	 */
	protected void initialize() {
		setAdministratie("");
		setBatchnummer(new BigDecimal(0));
		setEMAantal(new BigDecimal(0));
		setEMAfwAdministratie("");
		setEMAfwGRekRelBGVN(new BigDecimal(0));
		setEMAfwRelBGVolgnr(new BigDecimal(0));
		setEMAfwToerekBedrag(new BigDecimal(0));
		setEMAfwToerekPerc(new BigDecimal(0));
		setEMAfwToerekRekening("");
		setEMAfwijkendBoekjaar("");
		setEMAfwijkendeKoers(new BigDecimal(0));
		setEMAfwijkendePeriode(new BigDecimal(0));
		setEMAktiviteit("");
		setEMBankkode("");
		setEMBedrag(new BigDecimal(0));
		setEMBedragBasisValuta(new BigDecimal(0));
		setEMBedragVreemdGeld(new BigDecimal(0));
		setEMBedragsteken("");
		setEMBegrotingsnummer("");
		setEMBetalingskenmerk("");
		setEMBlokkeerAanmaning("");
		setEMBlokkeerAutoBet("");
		setEMBlokkeringskode("");
		setEMBoekdatum(new BigDecimal(0));
		setEMBoekingsperiode(new BigDecimal(0));
		setEMBoekjaar("");
		setEMBoekjaarVerdelenTM("");
		setEMCodeUitvoering("");
		setEMDagboek("");
		setEMDagboektelling(new BigDecimal(0));
		setEMFACMutatieIndicatie("");
		setEMFaktAanduidingExt("");
		setEMFaktAfwVervaldatum(new BigDecimal(0));
		setEMFaktBedragGRek(new BigDecimal(0));
		setEMFaktDatum(new BigDecimal(0));
		setEMFaktNummer(new BigDecimal(0));
		setEMFaktPerc1GRek(new BigDecimal(0));
		setEMFaktPerc2GRek(new BigDecimal(0));
		setEMFaktuurkode("");
		setEMHoofdproject("");
		setEMIMGDocumentID("");
		// EMIndividueel1 and 2 get a numeric 0 here and the rest get an empty string, matching
		// their setter types.
		setEMIndividueel1(new BigDecimal(0));
		setEMIndividueel2(new BigDecimal(0));
		setEMIndividueel3("");
		setEMIndividueel4("");
		setEMIndividueel5("");
		setEMIndividueel6("");
		setEMIndividueel7("");
		setEMIndividueel8("");
		setEMJaarschijf("");
		setEMJaarschijfTM("");
		setEMKenmerkReserve("");
		setEMKoersverschil("");
		setEMKombinatiekode("");
		setEMKorrektiekodeDC("");
		setEMKostendrager("");
		setEMKostenplaats("");
		setEMMandaatID("");
		setEMMedewerker("");
		setEMMutatieAard("");
		setEMMutatieBlokkade("");
		setEMMutatieIndicatie("");
		setEMOmrekeneenheid("");
		setEMOmschrijving("");
		setEMPeriodeVerdelenTM(new BigDecimal(0));
		setEMPeriodeverdeling("");
		setEMPlannummer("");
		setEMPrestatie("");
		setEMReferentienummer("");
		setEMRekening("");
		setEMRelatie("");
		setEMRelatieStamkode("");
		setEMReserve("");
		setEMReserve3("");
		setEMReserve4("");
		setEMReserve5("");
		setEMSchermnummer("");
		setEMSoortGegeven("");
		setEMStuknummer("");
		setEMSubproject("");
		setEMTellingAantal(new BigDecimal(0));
		setEMTellingAktiviteit(new BigDecimal(0));
		setEMTellingBedrag(new BigDecimal(0));
		setEMTellingKostendrager(new BigDecimal(0));
		setEMTellingKostenplaats(new BigDecimal(0));
		setEMTellingPrestatie(new BigDecimal(0));
		setEMTellingRekening(new BigDecimal(0));
		setEMToerBetalingskort("");
		setEMToerekGrondslag(new BigDecimal(0));
		setEMToerekening("");
		setEMTransaktienummer(new BigDecimal(0));
		setEMValuta("");
		setEMValutadatum(new BigDecimal(0));
		setEMVolgnummer(new BigDecimal(0));
		setEMWerksoort("");
		// P0RTN is reset last, to an empty string like the other text parameters.
		setP0RTN("");
	}

	/**
	 * Both overrides return the static constants, so every instance of this adapter names the same
	 * document and program.
	 */
	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
