/*
 * Gives typed access to the PCML program element RetrieveCompanyNAW through the pcml document
 * inherited from PcmlAdapter. Every accessor builds a dotted path from PGMNAME. ReturnCode sits at
 * program level and the other 78 elements sit inside P1PARM, none of them indexed. P1PARM includes
 * three parallel groups of eleven elements, prefixed Deb, Crd and Rel, that share the same
 * suffixes. These are followed by seven more elements and a closing block of four elements whose
 * names end in Onderhoud. initialize calls each of the 79 setters once, giving String elements an
 * empty string and BigDecimal elements a zero.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveCompanyNAW;

/**
 * Calls the API RetrieveCompanyNAW. The tree names no FMS program for this API, so the program is
 * called by the name of the API. The parameters sit in P1PARM and the result rows in the array
 * P2PARM.
 */
public class RetrieveCompanyNAWAdapter extends PcmlAdapter implements RetrieveCompanyNAW {

	/**
	 * Dotted name of this program's PCML document, kept in the pcml subpackage beside the adapter
	 * classes and returned unchanged by getPcmlName.
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.retrievecompanynaw";
	/**
	 * First segment of every element path in this class, for example
	 * RetrieveCompanyNAW.P1PARM.Rentepercentage. It has to equal the program name declared in the
	 * PCML document, or each getValue and setValue here names an element the document lacks.
	 */
	static final String PGMNAME = "RetrieveCompanyNAW";

	/**
	 * Hands the AS400 connection to PcmlAdapter unchanged. A PcmlException from that constructor
	 * propagates, so the caller never receives a partly built adapter.
	 */
	public RetrieveCompanyNAWAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Reads RetrieveCompanyNAW.ReturnCode, which sits at program level beside P1PARM rather than
	 * inside it, and casts it to String.
	 */
	@Override
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		// Writes the same program-level element that getReturnCode reads, so a read straight after
		// this call returns the value just stored. initialize stores an empty string here.
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	public BigDecimal getNAW() throws PcmlException {
		// NAW is one of 39 elements this class handles as BigDecimal. The cast throws
		// ClassCastException if the document holds another type for it, for example a String from
		// a character field.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.NAW");
	}

	public void setNAW(BigDecimal _NAW) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.NAW", _NAW);
	}

	public String getAdresType() throws PcmlException {
		// AdresType is a single String element. The Deb, Crd and Rel groups further down each
		// carry their own StandAdresType element, and setting one of these four leaves the others
		// unchanged.
		return (String) pcml.getValue(PGMNAME + ".P1PARM.AdresType");
	}

	public void setAdresType(String _AdresType) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AdresType", _AdresType);
	}

	public String getAdmTelefoonnummer() throws PcmlException {
		// AdmTelefoonnummer and AdmBTWNummer are plain String elements. Nothing here trims, pads
		// or checks their length, so any limit comes from the PCML document.
		return (String) pcml.getValue(PGMNAME + ".P1PARM.AdmTelefoonnummer");
	}

	public void setAdmTelefoonnummer(String _AdmTelefoonnummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AdmTelefoonnummer", _AdmTelefoonnummer);
	}

	public String getAdmBTWNummer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.AdmBTWNummer");
	}

	public void setAdmBTWNummer(String _AdmBTWNummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AdmBTWNummer", _AdmBTWNummer);
	}

	public String getAutomatischNummerenDC() throws PcmlException {
		// AutomatischNummerenDC is passed through as a String, and the adapter puts no restriction
		// on which characters a caller stores.
		return (String) pcml.getValue(PGMNAME + ".P1PARM.AutomatischNummerenDC");
	}

	public void setAutomatischNummerenDC(String _AutomatischNummerenDC) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AutomatischNummerenDC", _AutomatischNummerenDC);
	}

	public String getRenteverliesBerekenen() throws PcmlException {
		// RenteverliesBerekenen is a String while Rentepercentage right after it is a BigDecimal,
		// so the two neighbouring elements take different setter types.
		return (String) pcml.getValue(PGMNAME + ".P1PARM.RenteverliesBerekenen");
	}

	public void setRenteverliesBerekenen(String _RenteverliesBerekenen) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.RenteverliesBerekenen", _RenteverliesBerekenen);
	}

	public BigDecimal getRentepercentage() throws PcmlException {
		// Passing new BigDecimal("0.1") stores exactly 0.1, whereas new BigDecimal(0.1) would hand
		// over the double's binary expansion
		// 0.1000000000000000055511151231257827021181583404541015625.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.Rentepercentage");
	}

	public void setRentepercentage(BigDecimal _Rentepercentage) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Rentepercentage", _Rentepercentage);
	}

	public String getGBMutDirektVerwerken() throws PcmlException {
		// GBMutDirektVerwerken, BatchFaktRegAutoVerw and DirektHerwaarderenJN are three separate
		// String elements, and each setter writes only its own path under P1PARM.
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBMutDirektVerwerken");
	}

	public void setGBMutDirektVerwerken(String _GBMutDirektVerwerken) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBMutDirektVerwerken", _GBMutDirektVerwerken);
	}

	public String getBatchFaktRegAutoVerw() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.BatchFaktRegAutoVerw");
	}

	public void setBatchFaktRegAutoVerw(String _BatchFaktRegAutoVerw) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.BatchFaktRegAutoVerw", _BatchFaktRegAutoVerw);
	}

	public String getDirektHerwaarderenJN() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DirektHerwaarderenJN");
	}

	public void setDirektHerwaarderenJN(String _DirektHerwaarderenJN) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DirektHerwaarderenJN", _DirektHerwaarderenJN);
	}

	public String getKrsvBijDeelbetaling() throws PcmlException {
		// KrsvBijDeelbetaling and FaktGegDetailBewaren are read and written as String, the type
		// used for 40 of the 79 elements in this class.
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KrsvBijDeelbetaling");
	}

	public void setKrsvBijDeelbetaling(String _KrsvBijDeelbetaling) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KrsvBijDeelbetaling", _KrsvBijDeelbetaling);
	}

	public String getFaktGegDetailBewaren() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FaktGegDetailBewaren");
	}

	public void setFaktGegDetailBewaren(String _FaktGegDetailBewaren) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FaktGegDetailBewaren", _FaktGegDetailBewaren);
	}

	public String getKodePeildatumSalAnalys() throws PcmlException {
		// KodePeildatumSalAnalys is a String, while the three SaldoAnalyse elements that follow
		// are BigDecimal.
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KodePeildatumSalAnalys");
	}

	public void setKodePeildatumSalAnalys(String _KodePeildatumSalAnalys) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KodePeildatumSalAnalys", _KodePeildatumSalAnalys);
	}

	public BigDecimal getSaldoAnalyseInterval1() throws PcmlException {
		// SaldoAnalyseInterval1, SaldoAnalyseInterval2 and SaldoAnalyseKolom2 are independent
		// numeric elements. initialize sets each to a zero of scale 0, and nothing here relates
		// one value to another.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.SaldoAnalyseInterval1");
	}

	public void setSaldoAnalyseInterval1(BigDecimal _SaldoAnalyseInterval1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.SaldoAnalyseInterval1", _SaldoAnalyseInterval1);
	}

	public BigDecimal getSaldoAnalyseInterval2() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.SaldoAnalyseInterval2");
	}

	public void setSaldoAnalyseInterval2(BigDecimal _SaldoAnalyseInterval2) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.SaldoAnalyseInterval2", _SaldoAnalyseInterval2);
	}

	public BigDecimal getSaldoAnalyseKolom2() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.SaldoAnalyseKolom2");
	}

	public void setSaldoAnalyseKolom2(BigDecimal _SaldoAnalyseKolom2) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.SaldoAnalyseKolom2", _SaldoAnalyseKolom2);
	}

	public String getKodeEtikettenAanmaning() throws PcmlException {
		// KodeEtikettenAanmaning and KodeEtikettenRekOverz are String elements, unlike the numeric
		// EtikettenNaastElkaar further down.
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KodeEtikettenAanmaning");
	}

	public void setKodeEtikettenAanmaning(String _KodeEtikettenAanmaning) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KodeEtikettenAanmaning", _KodeEtikettenAanmaning);
	}

	public String getKodeEtikettenRekOverz() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KodeEtikettenRekOverz");
	}

	public void setKodeEtikettenRekOverz(String _KodeEtikettenRekOverz) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KodeEtikettenRekOverz", _KodeEtikettenRekOverz);
	}

	public String getBlokkeringsBoekjaar() throws PcmlException {
		// BlokkeringsBoekjaar is a String, matching Boekjaar in RetrieveCombinationAdapter, while
		// BlokkeringsPeriode next to it is a BigDecimal. Passing a value of the wrong type to
		// either setter does not compile.
		return (String) pcml.getValue(PGMNAME + ".P1PARM.BlokkeringsBoekjaar");
	}

	public void setBlokkeringsBoekjaar(String _BlokkeringsBoekjaar) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.BlokkeringsBoekjaar", _BlokkeringsBoekjaar);
	}

	public BigDecimal getBlokkeringsPeriode() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.BlokkeringsPeriode");
	}

	public void setBlokkeringsPeriode(BigDecimal _BlokkeringsPeriode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.BlokkeringsPeriode", _BlokkeringsPeriode);
	}

	public String getMutatieBlokkade() throws PcmlException {
		// MutatieBlokkade and AcceptgiroInklKosten are String elements, read back with a cast to
		// String.
		return (String) pcml.getValue(PGMNAME + ".P1PARM.MutatieBlokkade");
	}

	public void setMutatieBlokkade(String _MutatieBlokkade) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.MutatieBlokkade", _MutatieBlokkade);
	}

	public String getAcceptgiroInklKosten() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.AcceptgiroInklKosten");
	}

	public void setAcceptgiroInklKosten(String _AcceptgiroInklKosten) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AcceptgiroInklKosten", _AcceptgiroInklKosten);
	}

	public String getAutoNummeringBoekstuk() throws PcmlException {
		// AutoNummeringBoekstuk and the two ExterneBoekingen elements are Strings, separate from
		// the numeric LaatsteBoekstuknummer further down.
		return (String) pcml.getValue(PGMNAME + ".P1PARM.AutoNummeringBoekstuk");
	}

	public void setAutoNummeringBoekstuk(String _AutoNummeringBoekstuk) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AutoNummeringBoekstuk", _AutoNummeringBoekstuk);
	}

	public String getExterneBoekingenFakt() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ExterneBoekingenFakt");
	}

	public void setExterneBoekingenFakt(String _ExterneBoekingenFakt) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ExterneBoekingenFakt", _ExterneBoekingenFakt);
	}

	public String getExterneBoekingenBetaal() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ExterneBoekingenBetaal");
	}

	public void setExterneBoekingenBetaal(String _ExterneBoekingenBetaal) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ExterneBoekingenBetaal", _ExterneBoekingenBetaal);
	}

	public BigDecimal getEtikettenNaastElkaar() throws PcmlException {
		// EtikettenNaastElkaar is numeric and sits among String elements, so its setter takes a
		// BigDecimal such as new BigDecimal(2), not a String.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.EtikettenNaastElkaar");
	}

	public void setEtikettenNaastElkaar(BigDecimal _EtikettenNaastElkaar) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.EtikettenNaastElkaar", _EtikettenNaastElkaar);
	}

	public String getCrNotaVerrekAutoBet() throws PcmlException {
		// CrNotaVerrekAutoBet, AanmaningAfdrukken, PostenVerzAutomBetaal, CrNotaVerrekInkasso and
		// PostenVerzamelenInkasso are five consecutive String elements. Each accessor pair reads
		// and writes only its own path.
		return (String) pcml.getValue(PGMNAME + ".P1PARM.CrNotaVerrekAutoBet");
	}

	public void setCrNotaVerrekAutoBet(String _CrNotaVerrekAutoBet) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.CrNotaVerrekAutoBet", _CrNotaVerrekAutoBet);
	}

	public String getAanmaningAfdrukken() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.AanmaningAfdrukken");
	}

	public void setAanmaningAfdrukken(String _AanmaningAfdrukken) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AanmaningAfdrukken", _AanmaningAfdrukken);
	}

	public String getPostenVerzAutomBetaal() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.PostenVerzAutomBetaal");
	}

	public void setPostenVerzAutomBetaal(String _PostenVerzAutomBetaal) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.PostenVerzAutomBetaal", _PostenVerzAutomBetaal);
	}

	public String getCrNotaVerrekInkasso() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.CrNotaVerrekInkasso");
	}

	public void setCrNotaVerrekInkasso(String _CrNotaVerrekInkasso) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.CrNotaVerrekInkasso", _CrNotaVerrekInkasso);
	}

	public String getPostenVerzamelenInkasso() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.PostenVerzamelenInkasso");
	}

	public void setPostenVerzamelenInkasso(String _PostenVerzamelenInkasso) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.PostenVerzamelenInkasso", _PostenVerzamelenInkasso);
	}

	public BigDecimal getLaatsteBoekstuknummer() throws PcmlException {
		// LaatsteBoekstuknummer is a BigDecimal and independent of the three LaatsteBoekstuknr
		// elements in the Deb, Crd and Rel groups, so setting it changes none of them.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.LaatsteBoekstuknummer");
	}

	public void setLaatsteBoekstuknummer(BigDecimal _LaatsteBoekstuknummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.LaatsteBoekstuknummer", _LaatsteBoekstuknummer);
	}

	public BigDecimal getMaxBedrPerBetOpdracht() throws PcmlException {
		// MaxBedrPerBetOpdracht and MaxBedrPerInkOpdracht are both BigDecimal. initialize zeroes
		// each, so after initialize and before any other write a read returns zero.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.MaxBedrPerBetOpdracht");
	}

	public void setMaxBedrPerBetOpdracht(BigDecimal _MaxBedrPerBetOpdracht) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.MaxBedrPerBetOpdracht", _MaxBedrPerBetOpdracht);
	}

	public BigDecimal getMaxBedrPerInkOpdracht() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.MaxBedrPerInkOpdracht");
	}

	public void setMaxBedrPerInkOpdracht(BigDecimal _MaxBedrPerInkOpdracht) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.MaxBedrPerInkOpdracht", _MaxBedrPerInkOpdracht);
	}

	public String getDebStandAdresType() throws PcmlException {
		// DebStandAdresType opens the Deb group of eleven elements, seven BigDecimal and four
		// String. The Crd group, starting at CrdStandAdresType, and the Rel group, starting at
		// RelStandAdresType, repeat the same suffixes with the same types.
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DebStandAdresType");
	}

	public void setDebStandAdresType(String _DebStandAdresType) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DebStandAdresType", _DebStandAdresType);
	}

	public BigDecimal getDebKrediettermijn() throws PcmlException {
		// DebKrediettermijn, DebLaatsteNummer and the two DebAantalDagAanm elements are numeric.
		// They are read back as BigDecimal from paths such as
		// RetrieveCompanyNAW.P1PARM.DebKrediettermijn.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.DebKrediettermijn");
	}

	public void setDebKrediettermijn(BigDecimal _DebKrediettermijn) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DebKrediettermijn", _DebKrediettermijn);
	}

	public BigDecimal getDebLaatsteNummer() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.DebLaatsteNummer");
	}

	public void setDebLaatsteNummer(BigDecimal _DebLaatsteNummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DebLaatsteNummer", _DebLaatsteNummer);
	}

	public BigDecimal getDebAantalDagAanm1() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.DebAantalDagAanm1");
	}

	public void setDebAantalDagAanm1(BigDecimal _DebAantalDagAanm1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DebAantalDagAanm1", _DebAantalDagAanm1);
	}

	public BigDecimal getDebAantalDagAanm2() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.DebAantalDagAanm2");
	}

	public void setDebAantalDagAanm2(BigDecimal _DebAantalDagAanm2) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DebAantalDagAanm2", _DebAantalDagAanm2);
	}

	public BigDecimal getDebMinPercBijAanm() throws PcmlException {
		// DebMinPercBijAanm and DebMaxPercAfboeken are separate BigDecimal elements, and nothing
		// in the adapter compares one with the other.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.DebMinPercBijAanm");
	}

	public void setDebMinPercBijAanm(BigDecimal _DebMinPercBijAanm) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DebMinPercBijAanm", _DebMinPercBijAanm);
	}

	public String getDebCreditnotaOpAanm() throws PcmlException {
		// DebCreditnotaOpAanm and DebVervPostOpAanm are String elements, the same as their Crd and
		// Rel counterparts.
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DebCreditnotaOpAanm");
	}

	public void setDebCreditnotaOpAanm(String _DebCreditnotaOpAanm) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DebCreditnotaOpAanm", _DebCreditnotaOpAanm);
	}

	public String getDebVervPostOpAanm() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DebVervPostOpAanm");
	}

	public void setDebVervPostOpAanm(String _DebVervPostOpAanm) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DebVervPostOpAanm", _DebVervPostOpAanm);
	}

	public BigDecimal getDebMaxPercAfboeken() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.DebMaxPercAfboeken");
	}

	public void setDebMaxPercAfboeken(BigDecimal _DebMaxPercAfboeken) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DebMaxPercAfboeken", _DebMaxPercAfboeken);
	}

	public String getDebIndividueelGebruik() throws PcmlException {
		// DebIndividueelGebruik is a String. Its accessor pair comes before DebLaatsteBoekstuknr,
		// the reverse of the Crd group, which has no effect because each pair touches only its own
		// element.
		return (String) pcml.getValue(PGMNAME + ".P1PARM.DebIndividueelGebruik");
	}

	public void setDebIndividueelGebruik(String _DebIndividueelGebruik) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DebIndividueelGebruik", _DebIndividueelGebruik);
	}

	public BigDecimal getDebLaatsteBoekstuknr() throws PcmlException {
		// DebLaatsteBoekstuknr closes the Deb group and, like LaatsteBoekstuknummer, is read as
		// BigDecimal.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.DebLaatsteBoekstuknr");
	}

	public void setDebLaatsteBoekstuknr(BigDecimal _DebLaatsteBoekstuknr) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DebLaatsteBoekstuknr", _DebLaatsteBoekstuknr);
	}

	public String getCrdStandAdresType() throws PcmlException {
		// CrdStandAdresType opens the Crd group. Its eleven accessor pairs take the same Java
		// types as the matching Deb pairs, so values prepared for one group fit the setters of the
		// other.
		return (String) pcml.getValue(PGMNAME + ".P1PARM.CrdStandAdresType");
	}

	public void setCrdStandAdresType(String _CrdStandAdresType) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.CrdStandAdresType", _CrdStandAdresType);
	}

	public BigDecimal getCrdKrediettermijn() throws PcmlException {
		// CrdKrediettermijn through CrdAantalDagAanm2 are numeric elements with their own paths,
		// so setting a Crd value leaves the Deb value with the same suffix untouched.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.CrdKrediettermijn");
	}

	public void setCrdKrediettermijn(BigDecimal _CrdKrediettermijn) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.CrdKrediettermijn", _CrdKrediettermijn);
	}

	public BigDecimal getCrdLaatsteNummer() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.CrdLaatsteNummer");
	}

	public void setCrdLaatsteNummer(BigDecimal _CrdLaatsteNummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.CrdLaatsteNummer", _CrdLaatsteNummer);
	}

	public BigDecimal getCrdAantalDagAanm1() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.CrdAantalDagAanm1");
	}

	public void setCrdAantalDagAanm1(BigDecimal _CrdAantalDagAanm1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.CrdAantalDagAanm1", _CrdAantalDagAanm1);
	}

	public BigDecimal getCrdAantalDagAanm2() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.CrdAantalDagAanm2");
	}

	public void setCrdAantalDagAanm2(BigDecimal _CrdAantalDagAanm2) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.CrdAantalDagAanm2", _CrdAantalDagAanm2);
	}

	public BigDecimal getCrdMinPercBijAanm() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.CrdMinPercBijAanm");
	}

	public void setCrdMinPercBijAanm(BigDecimal _CrdMinPercBijAanm) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.CrdMinPercBijAanm", _CrdMinPercBijAanm);
	}

	public String getCrdCreditnotaOpAanm() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.CrdCreditnotaOpAanm");
	}

	public void setCrdCreditnotaOpAanm(String _CrdCreditnotaOpAanm) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.CrdCreditnotaOpAanm", _CrdCreditnotaOpAanm);
	}

	public String getCrdVervPostOpAanm() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.CrdVervPostOpAanm");
	}

	public void setCrdVervPostOpAanm(String _CrdVervPostOpAanm) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.CrdVervPostOpAanm", _CrdVervPostOpAanm);
	}

	public BigDecimal getCrdMaxPercAfboeken() throws PcmlException {
		// CrdMaxPercAfboeken is a BigDecimal like DebMaxPercAfboeken and RelMaxPercAfboeken, and
		// the three are distinct elements under P1PARM.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.CrdMaxPercAfboeken");
	}

	public void setCrdMaxPercAfboeken(BigDecimal _CrdMaxPercAfboeken) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.CrdMaxPercAfboeken", _CrdMaxPercAfboeken);
	}

	public BigDecimal getCrdLaatsteBoekstuknr() throws PcmlException {
		// In the Crd group CrdLaatsteBoekstuknr comes before CrdIndividueelGebruik, and initialize
		// resets them in that same order; either order gives the same result.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.CrdLaatsteBoekstuknr");
	}

	public void setCrdLaatsteBoekstuknr(BigDecimal _CrdLaatsteBoekstuknr) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.CrdLaatsteBoekstuknr", _CrdLaatsteBoekstuknr);
	}

	public String getCrdIndividueelGebruik() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.CrdIndividueelGebruik");
	}

	public void setCrdIndividueelGebruik(String _CrdIndividueelGebruik) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.CrdIndividueelGebruik", _CrdIndividueelGebruik);
	}

	public String getRelStandAdresType() throws PcmlException {
		// RelStandAdresType opens the Rel group, the third set of the same eleven suffixes, with
		// paths such as RetrieveCompanyNAW.P1PARM.RelStandAdresType.
		return (String) pcml.getValue(PGMNAME + ".P1PARM.RelStandAdresType");
	}

	public void setRelStandAdresType(String _RelStandAdresType) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.RelStandAdresType", _RelStandAdresType);
	}

	public BigDecimal getRelKrediettermijn() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.RelKrediettermijn");
	}

	public void setRelKrediettermijn(BigDecimal _RelKrediettermijn) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.RelKrediettermijn", _RelKrediettermijn);
	}

	public BigDecimal getRelLaatsteNummer() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.RelLaatsteNummer");
	}

	public void setRelLaatsteNummer(BigDecimal _RelLaatsteNummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.RelLaatsteNummer", _RelLaatsteNummer);
	}

	public BigDecimal getRelAantalDagAanm1() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.RelAantalDagAanm1");
	}

	public void setRelAantalDagAanm1(BigDecimal _RelAantalDagAanm1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.RelAantalDagAanm1", _RelAantalDagAanm1);
	}

	public BigDecimal getRelAantalDagAanm2() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.RelAantalDagAanm2");
	}

	public void setRelAantalDagAanm2(BigDecimal _RelAantalDagAanm2) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.RelAantalDagAanm2", _RelAantalDagAanm2);
	}

	public BigDecimal getRelMinPercBijAanm() throws PcmlException {
		// RelMinPercBijAanm is numeric. A percentage such as 2.5 is passed as new
		// BigDecimal("2.5") and read back through the same BigDecimal cast.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.RelMinPercBijAanm");
	}

	public void setRelMinPercBijAanm(BigDecimal _RelMinPercBijAanm) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.RelMinPercBijAanm", _RelMinPercBijAanm);
	}

	public String getRelCreditnotaOpAanm() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.RelCreditnotaOpAanm");
	}

	public void setRelCreditnotaOpAanm(String _RelCreditnotaOpAanm) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.RelCreditnotaOpAanm", _RelCreditnotaOpAanm);
	}

	public String getRelVervPostOpAanm() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.RelVervPostOpAanm");
	}

	public void setRelVervPostOpAanm(String _RelVervPostOpAanm) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.RelVervPostOpAanm", _RelVervPostOpAanm);
	}

	public BigDecimal getRelMaxPercAfboeken() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.RelMaxPercAfboeken");
	}

	public void setRelMaxPercAfboeken(BigDecimal _RelMaxPercAfboeken) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.RelMaxPercAfboeken", _RelMaxPercAfboeken);
	}

	public String getRelIndividueelGebruik() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.RelIndividueelGebruik");
	}

	public void setRelIndividueelGebruik(String _RelIndividueelGebruik) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.RelIndividueelGebruik", _RelIndividueelGebruik);
	}

	public BigDecimal getRelLaatsteBoekstuknr() throws PcmlException {
		// RelLaatsteBoekstuknr closes the Rel group, after RelIndividueelGebruik as in the Deb
		// group.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.RelLaatsteBoekstuknr");
	}

	public void setRelLaatsteBoekstuknr(BigDecimal _RelLaatsteBoekstuknr) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.RelLaatsteBoekstuknr", _RelLaatsteBoekstuknr);
	}

	public BigDecimal getLaatsteVerslagvolgnummer() throws PcmlException {
		// LaatsteVerslagvolgnummer begins the seven elements between the Rel group and the closing
		// four. Six of them are BigDecimal, and only Mutatieverslag is a String.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.LaatsteVerslagvolgnummer");
	}

	public void setLaatsteVerslagvolgnummer(BigDecimal _LaatsteVerslagvolgnummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.LaatsteVerslagvolgnummer", _LaatsteVerslagvolgnummer);
	}

	public String getMutatieverslag() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Mutatieverslag");
	}

	public void setMutatieverslag(String _Mutatieverslag) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Mutatieverslag", _Mutatieverslag);
	}

	public BigDecimal getLaatsteVolgnrSpecific() throws PcmlException {
		// LaatsteVolgnrSpecific, LaatsteBatchnrStamgeg, VolgnrSpecBetaling and VolgnrSpecInkasso
		// are four independent numeric elements, and each has its own zero reset in initialize.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.LaatsteVolgnrSpecific");
	}

	public void setLaatsteVolgnrSpecific(BigDecimal _LaatsteVolgnrSpecific) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.LaatsteVolgnrSpecific", _LaatsteVolgnrSpecific);
	}

	public BigDecimal getLaatsteBatchnrStamgeg() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.LaatsteBatchnrStamgeg");
	}

	public void setLaatsteBatchnrStamgeg(BigDecimal _LaatsteBatchnrStamgeg) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.LaatsteBatchnrStamgeg", _LaatsteBatchnrStamgeg);
	}

	public BigDecimal getVolgnrSpecBetaling() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VolgnrSpecBetaling");
	}

	public void setVolgnrSpecBetaling(BigDecimal _VolgnrSpecBetaling) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VolgnrSpecBetaling", _VolgnrSpecBetaling);
	}

	public BigDecimal getVolgnrSpecInkasso() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VolgnrSpecInkasso");
	}

	public void setVolgnrSpecInkasso(BigDecimal _VolgnrSpecInkasso) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VolgnrSpecInkasso", _VolgnrSpecInkasso);
	}

	public BigDecimal getLaatsteDCOverzichtnr() throws PcmlException {
		// LaatsteDCOverzichtnr is the last of those numeric elements and is read as BigDecimal
		// like the rest.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.LaatsteDCOverzichtnr");
	}

	public void setLaatsteDCOverzichtnr(BigDecimal _LaatsteDCOverzichtnr) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.LaatsteDCOverzichtnr", _LaatsteDCOverzichtnr);
	}

	public String getGebruikerOnderhoud() throws PcmlException {
		// GebruikerOnderhoud, WerkstationOnderhoud, DatumOnderhoud and TijdstipOnderhoud are the
		// last four accessor pairs here. They have the same names and types as the last four of
		// RetrieveCombinationAdapter: two String, then two BigDecimal.
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GebruikerOnderhoud");
	}

	public void setGebruikerOnderhoud(String _GebruikerOnderhoud) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GebruikerOnderhoud", _GebruikerOnderhoud);
	}

	public String getWerkstationOnderhoud() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.WerkstationOnderhoud");
	}

	public void setWerkstationOnderhoud(String _WerkstationOnderhoud) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.WerkstationOnderhoud", _WerkstationOnderhoud);
	}

	public BigDecimal getDatumOnderhoud() throws PcmlException {
		// DatumOnderhoud comes back as a BigDecimal number rather than a date object, so any
		// conversion to a date is left to the caller.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.DatumOnderhoud");
	}

	public void setDatumOnderhoud(BigDecimal _DatumOnderhoud) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DatumOnderhoud", _DatumOnderhoud);
	}

	public BigDecimal getTijdstipOnderhoud() throws PcmlException {
		// TijdstipOnderhoud is likewise numeric, and initialize stores a zero here as its last
		// step.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.TijdstipOnderhoud");
	}

	public void setTijdstipOnderhoud(BigDecimal _TijdstipOnderhoud) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.TijdstipOnderhoud", _TijdstipOnderhoud);
	}

	/**
	 * Every scalar parameter starts as an empty string or zero; the indexed result fields are
	 * left to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// Calls each of the 79 setters once, one per accessor pair. The order is free because each
		// call touches a different element, but a newly added pair needs its own reset line or its
		// element keeps whatever the document held before.
		setReturnCode("");
		// new BigDecimal(0) is a zero of scale 0. This class uses it for all 39 numeric elements
		// and an empty string for the 40 String elements.
		setNAW(new BigDecimal(0));
		setAdresType("");
		setAdmTelefoonnummer("");
		setAdmBTWNummer("");
		setAutomatischNummerenDC("");
		setRenteverliesBerekenen("");
		// Rentepercentage is reset to zero while RenteverliesBerekenen on the line above gets an
		// empty string, matching their getter types.
		setRentepercentage(new BigDecimal(0));
		setGBMutDirektVerwerken("");
		setBatchFaktRegAutoVerw("");
		setDirektHerwaarderenJN("");
		setKrsvBijDeelbetaling("");
		setFaktGegDetailBewaren("");
		setKodePeildatumSalAnalys("");
		// The three SaldoAnalyse elements are reset in the same order in which their accessor
		// pairs appear.
		setSaldoAnalyseInterval1(new BigDecimal(0));
		setSaldoAnalyseInterval2(new BigDecimal(0));
		setSaldoAnalyseKolom2(new BigDecimal(0));
		setKodeEtikettenAanmaning("");
		setKodeEtikettenRekOverz("");
		setBlokkeringsBoekjaar("");
		setBlokkeringsPeriode(new BigDecimal(0));
		setMutatieBlokkade("");
		setAcceptgiroInklKosten("");
		setAutoNummeringBoekstuk("");
		setExterneBoekingenFakt("");
		setExterneBoekingenBetaal("");
		setEtikettenNaastElkaar(new BigDecimal(0));
		setCrNotaVerrekAutoBet("");
		setAanmaningAfdrukken("");
		setPostenVerzAutomBetaal("");
		setCrNotaVerrekInkasso("");
		setPostenVerzamelenInkasso("");
		// LaatsteBoekstuknummer and the two MaxBedr elements get zero, so each reads back 0 right
		// after initialize.
		setLaatsteBoekstuknummer(new BigDecimal(0));
		setMaxBedrPerBetOpdracht(new BigDecimal(0));
		setMaxBedrPerInkOpdracht(new BigDecimal(0));
		// The Deb resets run through all eleven Deb elements in accessor order: seven zeroes and
		// four empty strings.
		setDebStandAdresType("");
		setDebKrediettermijn(new BigDecimal(0));
		setDebLaatsteNummer(new BigDecimal(0));
		setDebAantalDagAanm1(new BigDecimal(0));
		setDebAantalDagAanm2(new BigDecimal(0));
		setDebMinPercBijAanm(new BigDecimal(0));
		setDebCreditnotaOpAanm("");
		setDebVervPostOpAanm("");
		setDebMaxPercAfboeken(new BigDecimal(0));
		setDebIndividueelGebruik("");
		setDebLaatsteBoekstuknr(new BigDecimal(0));
		// The Crd resets follow the Crd accessor order, with CrdLaatsteBoekstuknr before
		// CrdIndividueelGebruik.
		setCrdStandAdresType("");
		setCrdKrediettermijn(new BigDecimal(0));
		setCrdLaatsteNummer(new BigDecimal(0));
		setCrdAantalDagAanm1(new BigDecimal(0));
		setCrdAantalDagAanm2(new BigDecimal(0));
		setCrdMinPercBijAanm(new BigDecimal(0));
		setCrdCreditnotaOpAanm("");
		setCrdVervPostOpAanm("");
		setCrdMaxPercAfboeken(new BigDecimal(0));
		setCrdLaatsteBoekstuknr(new BigDecimal(0));
		setCrdIndividueelGebruik("");
		// The Rel resets mirror the Deb block, again with seven zeroes and four empty strings.
		setRelStandAdresType("");
		setRelKrediettermijn(new BigDecimal(0));
		setRelLaatsteNummer(new BigDecimal(0));
		setRelAantalDagAanm1(new BigDecimal(0));
		setRelAantalDagAanm2(new BigDecimal(0));
		setRelMinPercBijAanm(new BigDecimal(0));
		setRelCreditnotaOpAanm("");
		setRelVervPostOpAanm("");
		setRelMaxPercAfboeken(new BigDecimal(0));
		setRelIndividueelGebruik("");
		setRelLaatsteBoekstuknr(new BigDecimal(0));
		// From here to LaatsteDCOverzichtnr, six elements get zero and Mutatieverslag gets an
		// empty string.
		setLaatsteVerslagvolgnummer(new BigDecimal(0));
		setMutatieverslag("");
		setLaatsteVolgnrSpecific(new BigDecimal(0));
		setLaatsteBatchnrStamgeg(new BigDecimal(0));
		setVolgnrSpecBetaling(new BigDecimal(0));
		setVolgnrSpecInkasso(new BigDecimal(0));
		setLaatsteDCOverzichtnr(new BigDecimal(0));
		// The closing four resets match the last four accessor pairs: two empty strings, then two
		// zeroes.
		setGebruikerOnderhoud("");
		setWerkstationOnderhoud("");
		setDatumOnderhoud(new BigDecimal(0));
		setTijdstipOnderhoud(new BigDecimal(0));
	}

	@Override
	protected String getPcmlName() {
		// Returns PCMLNAME unchanged, so the constant is the one place in this class that names
		// the document.
		return PCMLNAME;
	}

	@Override
	protected String getPgmName() {
		// Returns the same PGMNAME that starts each element path, so the program name in this hook
		// and in the paths cannot drift apart.
		return PGMNAME;
	}
}
