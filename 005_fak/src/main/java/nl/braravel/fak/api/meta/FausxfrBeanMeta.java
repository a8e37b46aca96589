/*
 * Fixed metadata for the fields of one record. Each public string constant holds a field name, and
 * a static table pairs that same name with a type label, a Java class, two integer arguments and a
 * string argument. Callers take the whole table through the no-argument getter, or fetch one entry
 * by name through the overload, which scans the same table. The table is static and final, so
 * every instance shares it and has no state of its own, and no call order is needed. The constants
 * and table entries run in the same order, one constant per entry.
 */
package nl.braravel.fak.api.meta;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * BeanMeta class
 */
public class FausxfrBeanMeta implements BeanMeta, Serializable {

	/**
	 * The value of each constant, not its Java identifier, is the key that
	 * getBeanFieldMeta(String) matches against entry names. Passing FKTCONCEPTNUMMER finds the
	 * "fktConceptNummer" entry, but the literal text "FKTCONCEPTNUMMER" finds nothing, because the
	 * match is case-sensitive.
	 */
	public final static String FKTCONCEPTNUMMER = "fktConceptNummer";
	/**
	 * Despite sitting among the text-looking names, this entry is typed "amount" with
	 * BigDecimal.class in the table. Callers should read the class from the metadata rather than
	 * infer it from the name.
	 */
	public final static String FKTHOOGSTEFAKTUURREGEL = "fktHoogsteFaktuurregel";
	public final static String FKTBANKKODE = "fktBankkode";
	public final static String FKTPRESTATIE = "fktPrestatie";
	public final static String FKTREFERENTIEOMSCHR = "fktReferentieOmschr";
	public final static String FKTVERZENDCODE = "fktVerzendcode";
	public final static String FKTVERZENDOMSCHRIJVING = "fktVerzendomschrijving";
	public final static String FKTHERKOMST = "fktHerkomst";
	public final static String FKTPOSTCODE = "fktPostcode";
	/**
	 * This name lacks the fkt prefix but is looked up the same way. Renaming the value here
	 * without changing the matching table entry would make lookups by this constant return null.
	 */
	public final static String STANDAARDSLUITTXTCODE = "standaardSluittxtCode";
	public final static String FKTBANKKODEGREKENING = "fktBankkodeGRekening";
	public final static String FKTBEDRAGGREKENING = "fktBedragGRekening";
	public final static String FKTPERCENTAGEGREKENING = "fktPercentageGRekening";
	public final static String FKTBEDRAGGREKENINGINT = "fktBedragGRekeningInt";
	public final static String FKTFAKTUURNUMMER = "fktFaktuurnummer";
	/**
	 * The table types this field as "amount" with BigDecimal.class, so code that reads it through
	 * the metadata gets a BigDecimal class, not a date type.
	 */
	public final static String FKTDATUM = "fktDatum";
	public final static String FKTGOEDERENBEDRAG = "fktGoederenBedrag";
	public final static String FKTTOTAALFAKTUURBEDRAG = "fktTotaalFaktuurBedrag";
	public final static String FKTFINMUTBEDRAG = "fktFinMutBedrag";
	public final static String FKTBEDRAG = "fktBedrag";
	/**
	 * Like the other names ending in JN, its entry is "text" with String.class and 1 as the first
	 * integer argument.
	 */
	public final static String FKTBEDRAGINCLBTWJN = "fktBedragInclBTWJN";
	public final static String FKTBTWSOORT = "fktBTWSoort";
	public final static String FKTBETALINGSKORTPERCT = "fktBetalingskortPerct";
	public final static String FKTKOERSDATUM = "fktKoersdatum";
	public final static String FKTVALUTA = "fktValuta";
	public final static String FKTKREDIETTERMIJN = "fktKrediettermijn";
	public final static String FKTTOEREKENINGFAKTKORT = "fktToerekeningFaktKort";
	public final static String FKTSTAMKODE = "fktStamkode";
	public final static String FKTDEBITEURNUMMER = "fktDebiteurnummer";
	public final static String FKTAKTIVITEIT = "fktAktiviteit";
	public final static String FKTKOSTENDRAGER = "fktKostendrager";
	public final static String FKTKOSTENPLAATS = "fktKostenplaats";
	public final static String FKTPERIODE = "fktPeriode";
	/**
	 * Another name without the fkt prefix. Its entry is "text" with String.class, unlike
	 * fktPeriode just above, which is "amount" with BigDecimal.class.
	 */
	public final static String PERIODEGROEPCODE = "periodegroepCode";
	public final static String FKTFAKTCONCPTAFGEDRUKT = "fktFaktConcptAfgedrukt";
	/**
	 * fktBoekjaar is "text" with String.class although fktPeriode is numeric. Code that formats or
	 * parses these fields should branch on the entry's class, not on the field's meaning.
	 */
	public final static String FKTBOEKJAAR = "fktBoekjaar";
	public final static String FKTFAKTUURWIJZIGBAAR = "fktFaktuurWijzigbaar";
	public final static String FKTGESELEKTEERDVRUN = "fktGeselekteerdVRun";
	public final static String FKTVERZAMELENJN = "fktVerzamelenJN";
	public final static String FKTVERZAMELFAKTUURJN = "fktVerzamelfaktuurJN";
	public final static String FKTTERMIJNFAKTUURJN = "fktTermijnfaktuurJN";
	public final static String FKTHISTORIEBEWARENJN = "fktHistorieBewarenJN";
	public final static String FKTAANTALBTWREGELS = "fktAantalBTWRegels";
	public final static String FKTREKENING = "fktRekening";
	public final static String FKTKOMBINATIEKODE = "fktKombinatiekode";
	public final static String FKTKORREKTIEKODEDC = "fktKorrektiekodeDC";
	public final static String FKTBLOKKEERAUTOBET = "fktBlokkeerAutoBet";
	public final static String FKTBLOKKEERAANMANING = "fktBlokkeerAanmaning";
	public final static String FKTBLOKKERINGSKODE = "fktBlokkeringskode";
	public final static String FKTAFWRELBGVOLGNR = "fktAfwRelBGVolgnr";
	public final static String FKTFAKTPERC2GREK = "fktFaktPerc2GRek";
	public final static String FKTAFWGREKRELBGVN = "fktAfwGRekRelBGVN";
	public final static String FKTTOERBETALINGSKORT = "fktToerBetalingskort";
	public final static String FKTSTATISTIEKKODE3 = "fktStatistiekkode3";
	public final static String FKTFACTUURCODE = "fktFactuurcode";
	public final static String FKTELFACTAFDRUKKEN = "fktElFactAfdrukken";
	public final static String FKTVERVALDATUM = "fktVervalDatum";
	public final static String FKTBURGERSERVICENR = "fktBurgerservicenr";
	/**
	 * The four cMSPRS names begin with a lowercase c followed by capitals. Lookup compares exact
	 * strings, so this casing must be kept exactly as written.
	 */
	public final static String CMSPRSHOOFDPROJECT = "cMSPRSHoofdproject";
	public final static String CMSPRSSUBPROJECT = "cMSPRSSubproject";
	public final static String CMSPRSWERKSOORT = "cMSPRSWerksoort";
	public final static String CMSPRSMEDEWERKER = "cMSPRSMedewerker";
	public final static String FKTEXTERNFACTUURNUMMER = "fktExternFactuurnummer";
	public final static String FKTSTATUSFACTUUR = "fktStatusFactuur";
	public final static String FKTCODEAFDRUKKEN = "fktCodeAfdrukken";
	public final static String FKTFOUTCODE = "fktFoutcode";
	public final static String FKTRESERVESTATUS = "fktReserveStatus";
	public final static String FKTACCROUTECODE = "fktAccRouteCode";
	public final static String FKTMETHODEVERSTUURD = "fktMethodeVerstuurd";
	public final static String FKTINDICATIEBIJLAGE = "fktIndicatieBijlage";
	public final static String FKTREDECREDITEREN = "fktRedeCrediteren";
	/**
	 * The last constant and last table entry. Its value is matched by name like any other, so
	 * getBeanFieldMeta("__unnamed_1") returns the final "text" entry of the table.
	 */
	public final static String __UNNAMED_1 = "__unnamed_1";

	// BeanField metadata.
	//
	static final BeanFieldMeta[] beanFieldMeta = {
		new BeanFieldMeta("fktConceptNummer", "text", String.class, 9, 0, ""),
		new BeanFieldMeta("fktHoogsteFaktuurregel", "amount", BigDecimal.class, 5, 0, ""),
		new BeanFieldMeta("fktBankkode", "text", String.class, 4, 0, ""),
		new BeanFieldMeta("fktPrestatie", "text", String.class, 9, 0, ""),
		new BeanFieldMeta("fktReferentieOmschr", "text", String.class, 30, 0, ""),
		new BeanFieldMeta("fktVerzendcode", "text", String.class, 6, 0, ""),
		new BeanFieldMeta("fktVerzendomschrijving", "text", String.class, 30, 0, ""),
		new BeanFieldMeta("fktHerkomst", "text", String.class, 3, 0, ""),
		new BeanFieldMeta("fktPostcode", "text", String.class, 6, 0, ""),
		new BeanFieldMeta("standaardSluittxtCode", "text", String.class, 6, 0, ""),
		new BeanFieldMeta("fktBankkodeGRekening", "text", String.class, 4, 0, ""),
		new BeanFieldMeta("fktBedragGRekening", "amount", BigDecimal.class, 15, 0, ""),
		new BeanFieldMeta("fktPercentageGRekening", "amount", BigDecimal.class, 5, 0, ""),
		new BeanFieldMeta("fktBedragGRekeningInt", "amount", BigDecimal.class, 15, 0, ""),
		new BeanFieldMeta("fktFaktuurnummer", "amount", BigDecimal.class, 9, 0, ""),
		new BeanFieldMeta("fktDatum", "amount", BigDecimal.class, 7, 0, ""),
		new BeanFieldMeta("fktGoederenBedrag", "amount", BigDecimal.class, 15, 0, ""),
		new BeanFieldMeta("fktTotaalFaktuurBedrag", "amount", BigDecimal.class, 15, 0, ""),
		new BeanFieldMeta("fktFinMutBedrag", "amount", BigDecimal.class, 15, 0, ""),
		new BeanFieldMeta("fktBedrag", "amount", BigDecimal.class, 15, 0, ""),
		new BeanFieldMeta("fktBedragInclBTWJN", "text", String.class, 1, 0, ""),
		new BeanFieldMeta("fktBTWSoort", "text", String.class, 1, 0, ""),
		new BeanFieldMeta("fktBetalingskortPerct", "amount", BigDecimal.class, 5, 0, ""),
		new BeanFieldMeta("fktKoersdatum", "amount", BigDecimal.class, 7, 0, ""),
		new BeanFieldMeta("fktValuta", "text", String.class, 4, 0, ""),
		new BeanFieldMeta("fktKrediettermijn", "amount", BigDecimal.class, 3, 0, ""),
		new BeanFieldMeta("fktToerekeningFaktKort", "text", String.class, 6, 0, ""),
		new BeanFieldMeta("fktStamkode", "text", String.class, 2, 0, ""),
		new BeanFieldMeta("fktDebiteurnummer", "text", String.class, 9, 0, ""),
		new BeanFieldMeta("fktAktiviteit", "text", String.class, 9, 0, ""),
		new BeanFieldMeta("fktKostendrager", "text", String.class, 9, 0, ""),
		new BeanFieldMeta("fktKostenplaats", "text", String.class, 9, 0, ""),
		new BeanFieldMeta("fktPeriode", "amount", BigDecimal.class, 3, 0, ""),
		new BeanFieldMeta("periodegroepCode", "text", String.class, 6, 0, ""),
		new BeanFieldMeta("fktFaktConcptAfgedrukt", "text", String.class, 1, 0, ""),
		new BeanFieldMeta("fktBoekjaar", "text", String.class, 4, 0, ""),
		new BeanFieldMeta("fktFaktuurWijzigbaar", "text", String.class, 1, 0, ""),
		new BeanFieldMeta("fktGeselekteerdVRun", "text", String.class, 1, 0, ""),
		new BeanFieldMeta("fktVerzamelenJN", "text", String.class, 1, 0, ""),
		new BeanFieldMeta("fktVerzamelfaktuurJN", "text", String.class, 1, 0, ""),
		new BeanFieldMeta("fktTermijnfaktuurJN", "text", String.class, 1, 0, ""),
		new BeanFieldMeta("fktHistorieBewarenJN", "text", String.class, 1, 0, ""),
		new BeanFieldMeta("fktAantalBTWRegels", "amount", BigDecimal.class, 3, 0, ""),
		new BeanFieldMeta("fktRekening", "text", String.class, 9, 0, ""),
		new BeanFieldMeta("fktKombinatiekode", "text", String.class, 9, 0, ""),
		new BeanFieldMeta("fktKorrektiekodeDC", "text", String.class, 1, 0, ""),
		new BeanFieldMeta("fktBlokkeerAutoBet", "text", String.class, 1, 0, ""),
		new BeanFieldMeta("fktBlokkeerAanmaning", "text", String.class, 1, 0, ""),
		new BeanFieldMeta("fktBlokkeringskode", "text", String.class, 4, 0, ""),
		new BeanFieldMeta("fktAfwRelBGVolgnr", "amount", BigDecimal.class, 3, 0, ""),
		new BeanFieldMeta("fktFaktPerc2GRek", "amount", BigDecimal.class, 5, 0, ""),
		new BeanFieldMeta("fktAfwGRekRelBGVN", "amount", BigDecimal.class, 3, 0, ""),
		new BeanFieldMeta("fktToerBetalingskort", "text", String.class, 6, 0, ""),
		new BeanFieldMeta("fktStatistiekkode3", "text", String.class, 9, 0, ""),
		new BeanFieldMeta("fktFactuurcode", "text", String.class, 5, 0, ""),
		new BeanFieldMeta("fktElFactAfdrukken", "text", String.class, 1, 0, ""),
		new BeanFieldMeta("fktVervalDatum", "amount", BigDecimal.class, 7, 0, ""),
		new BeanFieldMeta("fktBurgerservicenr", "amount", BigDecimal.class, 9, 0, ""),
		new BeanFieldMeta("cMSPRSHoofdproject", "text", String.class, 14, 0, ""),
		new BeanFieldMeta("cMSPRSSubproject", "text", String.class, 14, 0, ""),
		new BeanFieldMeta("cMSPRSWerksoort", "text", String.class, 8, 0, ""),
		new BeanFieldMeta("cMSPRSMedewerker", "text", String.class, 8, 0, ""),
		new BeanFieldMeta("fktExternFactuurnummer", "text", String.class, 20, 0, ""),
		new BeanFieldMeta("fktStatusFactuur", "text", String.class, 1, 0, ""),
		new BeanFieldMeta("fktCodeAfdrukken", "text", String.class, 1, 0, ""),
		new BeanFieldMeta("fktFoutcode", "text", String.class, 7, 0, ""),
		new BeanFieldMeta("fktReserveStatus", "text", String.class, 1, 0, ""),
		new BeanFieldMeta("fktAccRouteCode", "text", String.class, 12, 0, ""),
		new BeanFieldMeta("fktMethodeVerstuurd", "text", String.class, 1, 0, ""),
		new BeanFieldMeta("fktIndicatieBijlage", "text", String.class, 1, 0, ""),
		new BeanFieldMeta("fktRedeCrediteren", "text", String.class, 3, 0, ""),
		new BeanFieldMeta("__unnamed_1", "text", String.class, 28, 0, ""),
	};

 	/*-----------------------------------------------*/
	/*  G E T  - Methods.                            */
	/*-----------------------------------------------*/

	/**
	 * Returns an array of Beanfield metadata
	 * @return an array of Beanfield metadata
	 */
	public BeanFieldMeta[] getBeanFieldMeta( )
	{
		// Returns the shared static array itself, not a copy. The final modifier only stops the
		// field from being reassigned, so a caller that stores into an element of the returned
		// array changes the metadata for every instance and every later lookup.
		return beanFieldMeta;
	}

	/**
	 * Returns the metadata for the field with name 'name'.
	 * @param name the name of the field
	 * @return the metadata as a BeanFieldMeta
	 */
	public BeanFieldMeta getBeanFieldMeta( String name )
	{
		// A null name returns null at once instead of throwing from name.equals below. The null
		// check on the table can only succeed if the static initializer has not run, which cannot
		// happen once an instance exists.
		if ( beanFieldMeta==null || name==null ) { return null; }
		// This is a linear scan in declaration order, so a lookup costs up to one comparison per
		// entry. A name near the end, such as "fktRedeCrediteren", is compared against almost
		// every entry before it matches.
		for ( int i=0; i<beanFieldMeta.length; i++ )
		{
			// The comparison calls equals on the argument, so a null name from an entry causes no
			// exception. Matching is exact and case-sensitive, with no trimming: "fktDatum " with
			// a trailing space returns null.
			if ( name.equals(beanFieldMeta[i].getName()) ) {
				// The first match wins and the scan stops. If two entries ever shared a name, the
				// later one could never be returned through this method, although it would still
				// appear in the full array.
				return beanFieldMeta[i];
			}
		}
		// An unknown or misspelled name returns null rather than throwing. Callers must check for
		// null before using the result; for example, getBeanFieldMeta("fktdatum") returns null
		// because of the lowercase d.
		return null;
	}
}
