/*
 * Declares a flat set of settings and numbers as getter and setter pairs on top of FMSAPI, so one
 * implementing object carries every value both in and out. Each property pairs a getter with a
 * setter of the same type: String for codes, texts and settings, and BigDecimal for every numeric
 * value. Every accessor declares throws Exception, so a caller must catch or rethrow a checked
 * exception even on a plain read. The interface fixes no order between setting values and reading
 * them back.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Extending FMSAPI means an implementing class must also meet that interface's members alongside
 * the accessors declared here.
 */
public interface RetrieveCompanyNAW extends FMSAPI {
	/**
	 * NAW is numeric, so compare it with compareTo rather than equals: BigDecimal.equals also
	 * checks scale, so 1.0 and 1.00 differ under equals while compareTo returns 0.
	 */
	BigDecimal getNAW() throws Exception;
	void setNAW(BigDecimal value) throws Exception;

	String getAdresType() throws Exception;
	void setAdresType(String value) throws Exception;

	String getAdmTelefoonnummer() throws Exception;
	void setAdmTelefoonnummer(String value) throws Exception;

	String getAdmBTWNummer() throws Exception;
	void setAdmBTWNummer(String value) throws Exception;

	/**
	 * Settings such as this one and those that follow are plain Strings, so the interface holds
	 * them to no set of allowed values. Compare them with equals, not ==, because two equal
	 * strings need not be the same object.
	 */
	String getAutomatischNummerenDC() throws Exception;
	void setAutomatischNummerenDC(String value) throws Exception;

	String getRenteverliesBerekenen() throws Exception;
	void setRenteverliesBerekenen(String value) throws Exception;

	/**
	 * When dividing with this BigDecimal, give a scale and a RoundingMode. BigDecimal.divide
	 * without them throws ArithmeticException when the quotient has no exact decimal form, as with
	 * 1 divided by 3.
	 */
	BigDecimal getRentepercentage() throws Exception;
	void setRentepercentage(BigDecimal value) throws Exception;

	String getGBMutDirektVerwerken() throws Exception;
	void setGBMutDirektVerwerken(String value) throws Exception;

	String getBatchFaktRegAutoVerw() throws Exception;
	void setBatchFaktRegAutoVerw(String value) throws Exception;

	String getDirektHerwaarderenJN() throws Exception;
	void setDirektHerwaarderenJN(String value) throws Exception;

	String getKrsvBijDeelbetaling() throws Exception;
	void setKrsvBijDeelbetaling(String value) throws Exception;

	String getFaktGegDetailBewaren() throws Exception;
	void setFaktGegDetailBewaren(String value) throws Exception;

	String getKodePeildatumSalAnalys() throws Exception;
	void setKodePeildatumSalAnalys(String value) throws Exception;

	/**
	 * Interval1, Interval2 and Kolom2 are separate BigDecimal properties, and nothing at this
	 * level checks one against another.
	 */
	BigDecimal getSaldoAnalyseInterval1() throws Exception;
	void setSaldoAnalyseInterval1(BigDecimal value) throws Exception;

	BigDecimal getSaldoAnalyseInterval2() throws Exception;
	void setSaldoAnalyseInterval2(BigDecimal value) throws Exception;

	BigDecimal getSaldoAnalyseKolom2() throws Exception;
	void setSaldoAnalyseKolom2(BigDecimal value) throws Exception;

	String getKodeEtikettenAanmaning() throws Exception;
	void setKodeEtikettenAanmaning(String value) throws Exception;

	String getKodeEtikettenRekOverz() throws Exception;
	void setKodeEtikettenRekOverz(String value) throws Exception;

	/**
	 * Boekjaar is a String here, while BlokkeringsPeriode beside it is a BigDecimal, so the two
	 * need separate handling when combined. Boekjaar has the same String type in
	 * RetrieveCostCentre, RetrieveCostUnit and RetrieveCumulationDefinitions.
	 */
	String getBlokkeringsBoekjaar() throws Exception;
	void setBlokkeringsBoekjaar(String value) throws Exception;

	BigDecimal getBlokkeringsPeriode() throws Exception;
	void setBlokkeringsPeriode(BigDecimal value) throws Exception;

	String getMutatieBlokkade() throws Exception;
	void setMutatieBlokkade(String value) throws Exception;

	String getAcceptgiroInklKosten() throws Exception;
	void setAcceptgiroInklKosten(String value) throws Exception;

	String getAutoNummeringBoekstuk() throws Exception;
	void setAutoNummeringBoekstuk(String value) throws Exception;

	String getExterneBoekingenFakt() throws Exception;
	void setExterneBoekingenFakt(String value) throws Exception;

	String getExterneBoekingenBetaal() throws Exception;
	void setExterneBoekingenBetaal(String value) throws Exception;

	BigDecimal getEtikettenNaastElkaar() throws Exception;
	void setEtikettenNaastElkaar(BigDecimal value) throws Exception;

	String getCrNotaVerrekAutoBet() throws Exception;
	void setCrNotaVerrekAutoBet(String value) throws Exception;

	String getAanmaningAfdrukken() throws Exception;
	void setAanmaningAfdrukken(String value) throws Exception;

	String getPostenVerzAutomBetaal() throws Exception;
	void setPostenVerzAutomBetaal(String value) throws Exception;

	String getCrNotaVerrekInkasso() throws Exception;
	void setCrNotaVerrekInkasso(String value) throws Exception;

	String getPostenVerzamelenInkasso() throws Exception;
	void setPostenVerzamelenInkasso(String value) throws Exception;

	/**
	 * To get a primitive from a BigDecimal like this one, intValueExact or longValueExact throw
	 * ArithmeticException on a fraction or an out-of-range value. intValue instead drops the
	 * fraction without warning, so 12.5 becomes 12.
	 */
	BigDecimal getLaatsteBoekstuknummer() throws Exception;
	void setLaatsteBoekstuknummer(BigDecimal value) throws Exception;

	/**
	 * The two maximum amounts are BigDecimal with no bound enforced by the interface, so a null,
	 * zero or negative value passes through unless the implementation or caller rejects it.
	 */
	BigDecimal getMaxBedrPerBetOpdracht() throws Exception;
	void setMaxBedrPerBetOpdracht(BigDecimal value) throws Exception;

	BigDecimal getMaxBedrPerInkOpdracht() throws Exception;
	void setMaxBedrPerInkOpdracht(BigDecimal value) throws Exception;

	/**
	 * The Deb, Crd and Rel prefixes each head a group of the same eleven properties with matching
	 * types. Code written against one group carries over to another by swapping the prefix.
	 */
	String getDebStandAdresType() throws Exception;
	void setDebStandAdresType(String value) throws Exception;

	BigDecimal getDebKrediettermijn() throws Exception;
	void setDebKrediettermijn(BigDecimal value) throws Exception;

	BigDecimal getDebLaatsteNummer() throws Exception;
	void setDebLaatsteNummer(BigDecimal value) throws Exception;

	BigDecimal getDebAantalDagAanm1() throws Exception;
	void setDebAantalDagAanm1(BigDecimal value) throws Exception;

	BigDecimal getDebAantalDagAanm2() throws Exception;
	void setDebAantalDagAanm2(BigDecimal value) throws Exception;

	BigDecimal getDebMinPercBijAanm() throws Exception;
	void setDebMinPercBijAanm(BigDecimal value) throws Exception;

	String getDebCreditnotaOpAanm() throws Exception;
	void setDebCreditnotaOpAanm(String value) throws Exception;

	String getDebVervPostOpAanm() throws Exception;
	void setDebVervPostOpAanm(String value) throws Exception;

	BigDecimal getDebMaxPercAfboeken() throws Exception;
	void setDebMaxPercAfboeken(BigDecimal value) throws Exception;

	String getDebIndividueelGebruik() throws Exception;
	void setDebIndividueelGebruik(String value) throws Exception;

	BigDecimal getDebLaatsteBoekstuknr() throws Exception;
	void setDebLaatsteBoekstuknr(BigDecimal value) throws Exception;

	/**
	 * The Crd group lists LaatsteBoekstuknr before IndividueelGebruik, the reverse of the Deb and
	 * Rel groups. Method order has no effect in a Java interface, so implementations need not
	 * follow it.
	 */
	String getCrdStandAdresType() throws Exception;
	void setCrdStandAdresType(String value) throws Exception;

	BigDecimal getCrdKrediettermijn() throws Exception;
	void setCrdKrediettermijn(BigDecimal value) throws Exception;

	BigDecimal getCrdLaatsteNummer() throws Exception;
	void setCrdLaatsteNummer(BigDecimal value) throws Exception;

	BigDecimal getCrdAantalDagAanm1() throws Exception;
	void setCrdAantalDagAanm1(BigDecimal value) throws Exception;

	BigDecimal getCrdAantalDagAanm2() throws Exception;
	void setCrdAantalDagAanm2(BigDecimal value) throws Exception;

	BigDecimal getCrdMinPercBijAanm() throws Exception;
	void setCrdMinPercBijAanm(BigDecimal value) throws Exception;

	String getCrdCreditnotaOpAanm() throws Exception;
	void setCrdCreditnotaOpAanm(String value) throws Exception;

	String getCrdVervPostOpAanm() throws Exception;
	void setCrdVervPostOpAanm(String value) throws Exception;

	BigDecimal getCrdMaxPercAfboeken() throws Exception;
	void setCrdMaxPercAfboeken(BigDecimal value) throws Exception;

	BigDecimal getCrdLaatsteBoekstuknr() throws Exception;
	void setCrdLaatsteBoekstuknr(BigDecimal value) throws Exception;

	String getCrdIndividueelGebruik() throws Exception;
	void setCrdIndividueelGebruik(String value) throws Exception;

	/**
	 * The Rel group repeats the Deb group's order exactly, which makes the two the easiest pair to
	 * keep in step when a property is added.
	 */
	String getRelStandAdresType() throws Exception;
	void setRelStandAdresType(String value) throws Exception;

	BigDecimal getRelKrediettermijn() throws Exception;
	void setRelKrediettermijn(BigDecimal value) throws Exception;

	BigDecimal getRelLaatsteNummer() throws Exception;
	void setRelLaatsteNummer(BigDecimal value) throws Exception;

	BigDecimal getRelAantalDagAanm1() throws Exception;
	void setRelAantalDagAanm1(BigDecimal value) throws Exception;

	BigDecimal getRelAantalDagAanm2() throws Exception;
	void setRelAantalDagAanm2(BigDecimal value) throws Exception;

	BigDecimal getRelMinPercBijAanm() throws Exception;
	void setRelMinPercBijAanm(BigDecimal value) throws Exception;

	String getRelCreditnotaOpAanm() throws Exception;
	void setRelCreditnotaOpAanm(String value) throws Exception;

	String getRelVervPostOpAanm() throws Exception;
	void setRelVervPostOpAanm(String value) throws Exception;

	BigDecimal getRelMaxPercAfboeken() throws Exception;
	void setRelMaxPercAfboeken(BigDecimal value) throws Exception;

	String getRelIndividueelGebruik() throws Exception;
	void setRelIndividueelGebruik(String value) throws Exception;

	BigDecimal getRelLaatsteBoekstuknr() throws Exception;
	void setRelLaatsteBoekstuknr(BigDecimal value) throws Exception;

	/**
	 * From here through LaatsteDCOverzichtnr the numbers stand outside the three prefixed groups
	 * and have no Deb, Crd or Rel counterpart. Mutatieverslag is the only String among them.
	 */
	BigDecimal getLaatsteVerslagvolgnummer() throws Exception;
	void setLaatsteVerslagvolgnummer(BigDecimal value) throws Exception;

	String getMutatieverslag() throws Exception;
	void setMutatieverslag(String value) throws Exception;

	BigDecimal getLaatsteVolgnrSpecific() throws Exception;
	void setLaatsteVolgnrSpecific(BigDecimal value) throws Exception;

	BigDecimal getLaatsteBatchnrStamgeg() throws Exception;
	void setLaatsteBatchnrStamgeg(BigDecimal value) throws Exception;

	BigDecimal getVolgnrSpecBetaling() throws Exception;
	void setVolgnrSpecBetaling(BigDecimal value) throws Exception;

	BigDecimal getVolgnrSpecInkasso() throws Exception;
	void setVolgnrSpecInkasso(BigDecimal value) throws Exception;

	BigDecimal getLaatsteDCOverzichtnr() throws Exception;
	void setLaatsteDCOverzichtnr(BigDecimal value) throws Exception;

	/**
	 * GebruikerOnderhoud, WerkstationOnderhoud, DatumOnderhoud and TijdstipOnderhoud also close
	 * RetrieveCostCentre, RetrieveCostUnit and RetrieveCumulationDefinitions, with the same names
	 * and types. Code that fills or reads these four can treat all four interfaces alike.
	 */
	String getGebruikerOnderhoud() throws Exception;
	void setGebruikerOnderhoud(String value) throws Exception;

	String getWerkstationOnderhoud() throws Exception;
	void setWerkstationOnderhoud(String value) throws Exception;

	/**
	 * Date and time are BigDecimal, not a java.time type, so the interface fixes no layout for
	 * them. Any conversion to a date or time object is left to the caller.
	 */
	BigDecimal getDatumOnderhoud() throws Exception;
	void setDatumOnderhoud(BigDecimal value) throws Exception;

	BigDecimal getTijdstipOnderhoud() throws Exception;
	void setTijdstipOnderhoud(BigDecimal value) throws Exception;
}
