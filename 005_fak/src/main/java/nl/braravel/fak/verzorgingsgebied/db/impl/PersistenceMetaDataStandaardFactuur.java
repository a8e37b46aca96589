/*
 * Describes how StandaardFactuur_Impl objects map to one table: their Java variables, each
 * column's name, SQL type, default and description, the primary key and the CREATE TABLE text. A
 * static block fills the lookup sets and maps once, and the single instance built after it reads
 * them. A Java variable resolves in three steps: javaToBONameMapping gives its column note,
 * fieldNames gives that note's stored code, and the ConnectionProvider's OR mapping returns the
 * column name from note, table and code. The DDL methods combine those names with types from the
 * provider's DB mapping. Relation lookups read empty maps and yield null or false.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Singleton implementation of ExtendedPersistenceMetaData: the constructor is private, so the only
 * instance is inst, reached through getInstance or getPersistingPMD.
 */
public class PersistenceMetaDataStandaardFactuur implements ExtendedPersistenceMetaData {




/**
 * The 58 camelCase variable names that are persisted, one per column. It is a HashSet, so
 * iteration does not follow the order of the adds below, and it is shared by every caller of
 * getJavaVariableNames.
 */
private static Set	javaVariableNames		= new HashSet();
/**
 * Java names of the primary-key variables. It holds only stdFNummer, whose column note std_fNummer
 * is the one getConstraintDefinitions puts in the PRIMARY KEY clause; the two must change
 * together.
 */
private static Set	javaPKVariableNames		= new HashSet();

/**
 * Fully qualified class names that isPersistable accepts, compared as exact strings against the
 * runtime class of an instance.
 */
private static Set 	persistables			= new HashSet();

/**
 * Relation variables reported as backward references by isBackwardReference. The static block adds
 * nothing here, so every lookup answers false.
 */
private static Set	backwardReferenceVariableNames = new HashSet();
/**
 * Relation variable to relation type string, read by getRelationType. No entries are put, so each
 * lookup returns null.
 */
private static HashMap relationType = new HashMap();
/**
 * Relation variable to multiplicity string, read by getRelationMultiplicity; empty, so lookups
 * return null.
 */
private static HashMap relationMultiplicity = new HashMap();
/**
 * Column note to stored column code, for example std_fNummer to SFA4NB. getFieldName(String,
 * ConnectionProvider) hands the code to the OR mapping as its third argument; a note missing here
 * sends null instead.
 */
private static HashMap fieldNames = new HashMap();
/**
 * Column note to human-readable description, read by getFieldDescription. The keys are the column
 * notes, not the camelCase Java names.
 */
private static HashMap fieldDescriptions = new HashMap();
/**
 * camelCase Java name to column note, the first step of getFieldNameForJavaField. A Java name
 * missing here makes that method pass a null note on.
 */
private static HashMap javaToBONameMapping = new HashMap();
/**
 * Relation variable to the metadata of the related object, read by getRelationPersistenceMetaData;
 * empty, so lookups return null.
 */
private static HashMap relationPMDs		= new HashMap();
/**
 * Relation variable to the note of its association table, read by getAssociationTableName; no
 * entries are put.
 */
private static HashMap associatedTables	= new HashMap();
private static HashMap associatedTableDefinitions = new HashMap();




static{


// Runs once when the class is initialised, before inst further down is created, so every set and
// map is filled before any method can be called on the instance. Only the exact name
// StandaardFactuur_Impl passes isPersistable.
persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.StandaardFactuur_Impl");

		

		// 58 names in all; each one must also be a key of javaToBONameMapping, otherwise
		// getFieldNameForJavaField cannot reach a column for it.
		javaVariableNames.add("stdFPrestatie") ;
		javaVariableNames.add("stdFTotaalFaktuurBdr") ;
		javaVariableNames.add("timTijd") ;
		javaVariableNames.add("stdFVervalDatum") ;
		javaVariableNames.add("stdFStatistiek3") ;
		javaVariableNames.add("stdFBedragGRekening") ;
		javaVariableNames.add("stdFKrediettermijn") ;
		javaVariableNames.add("stdFBetalingskortPct") ;
		javaVariableNames.add("stdFAfwGRekRelBGVN") ;
		javaVariableNames.add("timGebruiker") ;
		javaVariableNames.add("stdFKombinatiekode") ;
		javaVariableNames.add("stdFHistorieBewarenJN") ;
		javaVariableNames.add("stdFVerzendcode") ;
		javaVariableNames.add("stdFMedewerker") ;
		javaVariableNames.add("stdFBankkode") ;
		javaVariableNames.add("stdFToerBetalingskort") ;
		javaVariableNames.add("stdFHerkomst") ;
		javaVariableNames.add("stdFFaktPerc2GRek") ;
		javaVariableNames.add("stdFToerekeningFakKrt") ;
		javaVariableNames.add("stdFBoekjaar") ;
		javaVariableNames.add("stdFElFactuurAfdr") ;
		javaVariableNames.add("stdFHoogsteFaktuurRgl") ;
		javaVariableNames.add("stdFPctGRekening") ;
		javaVariableNames.add("stdFAktiviteit") ;
		javaVariableNames.add("stdFBlokkeerAanmaning") ;
		// stdFNummer is also the single entry of javaPKVariableNames, so it names the primary-key
		// variable.
		javaVariableNames.add("stdFNummer") ;
		javaVariableNames.add("stdFAfwRelBGVolgnr") ;
		javaVariableNames.add("timWerkstation") ;
		javaVariableNames.add("stdFFactuurcode") ;
		javaVariableNames.add("stdFPeriode") ;
		javaVariableNames.add("stdFBedragInclBTWJn") ;
		javaVariableNames.add("stdFExternFactNummer") ;
		javaVariableNames.add("stdFTermijnfaktuurJN") ;
		javaVariableNames.add("stdFReferentieOmschr") ;
		javaVariableNames.add("stdFRekening") ;
		javaVariableNames.add("stdFGoederenBedrag") ;
		javaVariableNames.add("stdFKorrektiekodeDC") ;
		javaVariableNames.add("timDatum") ;
		javaVariableNames.add("stdFVerzendomschrijving") ;
		javaVariableNames.add("stdFKostendrager") ;
		javaVariableNames.add("stdFFinMutBedrag") ;
		javaVariableNames.add("stdFDatum") ;
		javaVariableNames.add("stdFBlokkeringskode") ;
		javaVariableNames.add("stdFKostenplaats") ;
		// periodegroepCode has no stdF prefix and keeps the same spelling as Java name, column
		// note and fieldNames key.
		javaVariableNames.add("periodegroepCode") ;
		javaVariableNames.add("stdFValuta") ;
		javaVariableNames.add("stdFHoofdproject") ;
		javaVariableNames.add("stdFBtwSoort") ;
		javaVariableNames.add("stdFStamkode") ;
		javaVariableNames.add("stdFDebiteurnummer") ;
		javaVariableNames.add("stdFBurgerservicenr") ;
		javaVariableNames.add("stdFKoersdatum") ;
		javaVariableNames.add("stdFVerzamelenJN") ;
		javaVariableNames.add("stdFBlokkeerAutoBet") ;
		// Like periodegroepCode, standaardSluittxtCode is spelled the same in all three maps.
		javaVariableNames.add("standaardSluittxtCode") ;
		javaVariableNames.add("stdFBankkodeGRekening") ;
		javaVariableNames.add("stdFWerksoort") ;
		javaVariableNames.add("stdFSubproject") ;
		




// Must match the column in the PRIMARY KEY constraint: stdFNummer maps to note std_fNummer, which
// maps to code SFA4NB.
javaPKVariableNames.add("stdFNummer") ;

// A new column needs an entry here, in fieldDescriptions and in javaToBONameMapping, a name in
// javaVariableNames, a clause in getTableDefinition and a row in getColumnDefinitions, because
// each of these lists the 58 columns separately.
fieldNames.put("std_fPrestatie","SFB9CD" );
fieldNames.put("std_fTotaalFaktuurBdr_","SFAOVA" );
fieldNames.put("tim_Tijd","SFAATM" );
fieldNames.put("std_fVervalDatum","SFBSDT" );
fieldNames.put("std_fStatistiek3","SFFSDD" );
// Notes may hold hyphens and trailing underscores, as std_fBedragG-rekening here; they are only
// map keys, and the name that reaches SQL is what the OR mapping returns.
fieldNames.put("std_fBedragG-rekening","SFALVA" );
fieldNames.put("std_fKrediettermijn","SFA7NB" );
fieldNames.put("std_fBetalingskort_Pct","SFB4CD" );
fieldNames.put("std_fAfw_G-rek_relBGVN","SFI8NB" );
fieldNames.put("tim_Gebruiker","SFABVN" );
fieldNames.put("std_fKombinatiekode","SFO7CD" );
fieldNames.put("std_fHistorieBewarenJ_N","SFNLST" );
fieldNames.put("std_fVerzendcode","SFCDCD" );
fieldNames.put("std_fMedewerker","SFBVDD" );
fieldNames.put("std_fBankkode","SFB2CD" );
fieldNames.put("std_fToer_Betalingskort","SFPFCD" );
fieldNames.put("std_fHerkomst","SFA5NB" );
fieldNames.put("std_fFakt_Perc_2G-rek","SFE6VA" );
fieldNames.put("std_fToerekeningFak_krt","SFEHCD" );
fieldNames.put("std_fBoekjaar","SFBFST" );
fieldNames.put("std_fEl_factuurAfdr_","SFUQST" );
fieldNames.put("std_fHoogsteFaktuurRgl","SFA6NB" );
fieldNames.put("std_fPct_G-rekening","SFAGPC" );
fieldNames.put("std_fAktiviteit","SFB1CD" );
fieldNames.put("std_fBlokkeerAanmaning","SFL7ST" );
// The code of the primary-key column, passed on when getConstraintDefinitions and
// getTableDefinition ask for the name of std_fNummer.
fieldNames.put("std_fNummer","SFA4NB" );
fieldNames.put("std_fAfw_Rel_BGVolgnr","SFI6NB" );
fieldNames.put("tim_Werkstation","SFAEVN" );
fieldNames.put("std_fFactuurcode","SFB0DD" );
fieldNames.put("std_fPeriode","SFA8NB" );
fieldNames.put("std_fBedragIncl_BTWJn","SFAFPC" );
fieldNames.put("std_fExternFact_nummer","SFPITX" );
fieldNames.put("std_fTermijnfaktuurJ_n","SFBHST" );
fieldNames.put("std_fReferentieOmschr_","SFA7NA" );
fieldNames.put("std_fRekening","SFO3CD" );
fieldNames.put("std_fGoederenBedrag","SFB5CD" );
fieldNames.put("std_fKorrektiekodeD_C","SFL2ST" );
fieldNames.put("tim_Datum","SFAODT" );
fieldNames.put("std_fVerzendomschrijving","SFA8NA" );
fieldNames.put("std_fKostendrager","SFB6CD" );
fieldNames.put("std_fFin_mut_Bedrag","SFANVA" );
fieldNames.put("std_fDatum","SFAMVA" );
fieldNames.put("std_fBlokkeringskode","SFPACD" );
fieldNames.put("std_fKostenplaats","SFB7CD" );
fieldNames.put("periodegroepCode","SFAMCD" );
fieldNames.put("std_fValuta","SFCACD" );
fieldNames.put("std_fHoofdproject","SFBSDD" );
fieldNames.put("std_fBtwSoort","SFAGDT" );
fieldNames.put("std_fStamkode","SFR7CD" );
fieldNames.put("std_fDebiteurnummer","SFR8CD" );
fieldNames.put("std_fBurgerservicenr_","SFP1NB" );
fieldNames.put("std_fKoersdatum","SFAHDT" );
fieldNames.put("std_fVerzamelenJ_n","SFBGST" );
fieldNames.put("std_fBlokkeerAuto_bet","SFL5ST" );
fieldNames.put("standaardSluittxtCode","SFARCD" );
fieldNames.put("std_fBankkodeG-rekening","SFB3CD" );
fieldNames.put("std_fWerksoort","SFBUDD" );
fieldNames.put("std_fSubproject","SFBTDD" );
	

// These texts are repeated as literals in the fifth element of each getColumnDefinitions row, so a
// changed description must be changed in both places.
fieldDescriptions.put("std_fPrestatie","std.f prestatie");
fieldDescriptions.put("std_fTotaalFaktuurBdr_","std.f totaal faktuur bdr.");
fieldDescriptions.put("tim_Tijd","tim. tijd");
fieldDescriptions.put("std_fVervalDatum","std.f Verval datum");
fieldDescriptions.put("std_fStatistiek3","std.f statistiek 3");
fieldDescriptions.put("std_fBedragG-rekening","std.f bedrag g-rekening");
fieldDescriptions.put("std_fKrediettermijn","std.f krediettermijn");
fieldDescriptions.put("std_fBetalingskort_Pct","std.f Betalingskort. pct");
fieldDescriptions.put("std_fAfw_G-rek_relBGVN","std.f afw.G-rek.rel BG VN");
fieldDescriptions.put("tim_Gebruiker","tim. gebruiker");
fieldDescriptions.put("std_fKombinatiekode","std.f kombinatiekode");
fieldDescriptions.put("std_fHistorieBewarenJ_N","std.f historie bewarenJ N");
fieldDescriptions.put("std_fVerzendcode","std.f verzendcode");
fieldDescriptions.put("std_fMedewerker","std.f Medewerker");
fieldDescriptions.put("std_fBankkode","std.f bankkode");
fieldDescriptions.put("std_fToer_Betalingskort","std.f toer. betalingskort");
fieldDescriptions.put("std_fHerkomst","std.f herkomst");
fieldDescriptions.put("std_fFakt_Perc_2G-rek","std.f fakt. perc. 2 G-rek");
fieldDescriptions.put("std_fToerekeningFak_krt","std.f toerekening fak.krt");
fieldDescriptions.put("std_fBoekjaar","std.f boekjaar");
fieldDescriptions.put("std_fEl_factuurAfdr_","std.f El.factuur afdr.");
fieldDescriptions.put("std_fHoogsteFaktuurRgl","std.f hoogste faktuur rgl");
fieldDescriptions.put("std_fPct_G-rekening","std.f pct. G-rekening");
fieldDescriptions.put("std_fAktiviteit","std.f aktiviteit");
fieldDescriptions.put("std_fBlokkeerAanmaning","std.f blokkeer aanmaning");
fieldDescriptions.put("std_fNummer","std.f nummer");
fieldDescriptions.put("std_fAfw_Rel_BGVolgnr","std.f afw. rel. BG volgnr");
fieldDescriptions.put("tim_Werkstation","tim. werkstation");
fieldDescriptions.put("std_fFactuurcode","std.f Factuurcode");
fieldDescriptions.put("std_fPeriode","std.f periode");
fieldDescriptions.put("std_fBedragIncl_BTWJn","std.f bedrag incl. BTW jn");
fieldDescriptions.put("std_fExternFact_nummer","std.f Extern fact.nummer");
fieldDescriptions.put("std_fTermijnfaktuurJ_n","std.f termijnfaktuur j n");
fieldDescriptions.put("std_fReferentieOmschr_","std.f referentie omschr.");
fieldDescriptions.put("std_fRekening","std.f rekening");
fieldDescriptions.put("std_fGoederenBedrag","std.f goederen bedrag");
fieldDescriptions.put("std_fKorrektiekodeD_C","std.f korrektiekode D C");
fieldDescriptions.put("tim_Datum","tim. datum");
fieldDescriptions.put("std_fVerzendomschrijving","std.f verzendomschrijving");
fieldDescriptions.put("std_fKostendrager","std.f kostendrager");
fieldDescriptions.put("std_fFin_mut_Bedrag","std.f fin.mut. bedrag");
fieldDescriptions.put("std_fDatum","std.f datum");
fieldDescriptions.put("std_fBlokkeringskode","std.f blokkeringskode");
fieldDescriptions.put("std_fKostenplaats","std.f kostenplaats");
fieldDescriptions.put("periodegroepCode","periodegroep code");
fieldDescriptions.put("std_fValuta","std.f valuta");
fieldDescriptions.put("std_fHoofdproject","std.f Hoofdproject");
fieldDescriptions.put("std_fBtwSoort","std.f btw soort");
fieldDescriptions.put("std_fStamkode","std.f stamkode");
fieldDescriptions.put("std_fDebiteurnummer","std.f debiteurnummer");
fieldDescriptions.put("std_fBurgerservicenr_","std.f Burgerservicenr.");
fieldDescriptions.put("std_fKoersdatum","std.f koersdatum");
fieldDescriptions.put("std_fVerzamelenJ_n","std.f verzamelen j n");
fieldDescriptions.put("std_fBlokkeerAuto_bet","std.f blokkeer auto.bet");
fieldDescriptions.put("standaardSluittxtCode","standaard sluittxt code");
fieldDescriptions.put("std_fBankkodeG-rekening","std.f bankkode G-rekening");
fieldDescriptions.put("std_fWerksoort","std.f Werksoort");
fieldDescriptions.put("std_fSubproject","std.f Subproject");
	

// Example trace: stdFPrestatie gives note std_fPrestatie here, and fieldNames turns that note into
// code SFB9CD for the OR mapping.
javaToBONameMapping.put("stdFPrestatie","std_fPrestatie" );
// The note keeps a trailing underscore, std_fTotaalFaktuurBdr_, and only that exact spelling is a
// key in fieldNames and fieldDescriptions.
javaToBONameMapping.put("stdFTotaalFaktuurBdr","std_fTotaalFaktuurBdr_" );
javaToBONameMapping.put("timTijd","tim_Tijd" );
javaToBONameMapping.put("stdFVervalDatum","std_fVervalDatum" );
javaToBONameMapping.put("stdFStatistiek3","std_fStatistiek3" );
// G-rekening parts become a hyphen in the note: stdFBedragGRekening gives std_fBedragG-rekening,
// which fieldNames maps to SFALVA.
javaToBONameMapping.put("stdFBedragGRekening","std_fBedragG-rekening" );
javaToBONameMapping.put("stdFKrediettermijn","std_fKrediettermijn" );
javaToBONameMapping.put("stdFBetalingskortPct","std_fBetalingskort_Pct" );
javaToBONameMapping.put("stdFAfwGRekRelBGVN","std_fAfw_G-rek_relBGVN" );
javaToBONameMapping.put("timGebruiker","tim_Gebruiker" );
javaToBONameMapping.put("stdFKombinatiekode","std_fKombinatiekode" );
javaToBONameMapping.put("stdFHistorieBewarenJN","std_fHistorieBewarenJ_N" );
javaToBONameMapping.put("stdFVerzendcode","std_fVerzendcode" );
javaToBONameMapping.put("stdFMedewerker","std_fMedewerker" );
javaToBONameMapping.put("stdFBankkode","std_fBankkode" );
javaToBONameMapping.put("stdFToerBetalingskort","std_fToer_Betalingskort" );
javaToBONameMapping.put("stdFHerkomst","std_fHerkomst" );
javaToBONameMapping.put("stdFFaktPerc2GRek","std_fFakt_Perc_2G-rek" );
javaToBONameMapping.put("stdFToerekeningFakKrt","std_fToerekeningFak_krt" );
javaToBONameMapping.put("stdFBoekjaar","std_fBoekjaar" );
javaToBONameMapping.put("stdFElFactuurAfdr","std_fEl_factuurAfdr_" );
javaToBONameMapping.put("stdFHoogsteFaktuurRgl","std_fHoogsteFaktuurRgl" );
javaToBONameMapping.put("stdFPctGRekening","std_fPct_G-rekening" );
javaToBONameMapping.put("stdFAktiviteit","std_fAktiviteit" );
javaToBONameMapping.put("stdFBlokkeerAanmaning","std_fBlokkeerAanmaning" );
javaToBONameMapping.put("stdFNummer","std_fNummer" );
javaToBONameMapping.put("stdFAfwRelBGVolgnr","std_fAfw_Rel_BGVolgnr" );
javaToBONameMapping.put("timWerkstation","tim_Werkstation" );
javaToBONameMapping.put("stdFFactuurcode","std_fFactuurcode" );
javaToBONameMapping.put("stdFPeriode","std_fPeriode" );
javaToBONameMapping.put("stdFBedragInclBTWJn","std_fBedragIncl_BTWJn" );
javaToBONameMapping.put("stdFExternFactNummer","std_fExternFact_nummer" );
javaToBONameMapping.put("stdFTermijnfaktuurJN","std_fTermijnfaktuurJ_n" );
javaToBONameMapping.put("stdFReferentieOmschr","std_fReferentieOmschr_" );
javaToBONameMapping.put("stdFRekening","std_fRekening" );
javaToBONameMapping.put("stdFGoederenBedrag","std_fGoederenBedrag" );
javaToBONameMapping.put("stdFKorrektiekodeDC","std_fKorrektiekodeD_C" );
javaToBONameMapping.put("timDatum","tim_Datum" );
javaToBONameMapping.put("stdFVerzendomschrijving","std_fVerzendomschrijving" );
javaToBONameMapping.put("stdFKostendrager","std_fKostendrager" );
javaToBONameMapping.put("stdFFinMutBedrag","std_fFin_mut_Bedrag" );
javaToBONameMapping.put("stdFDatum","std_fDatum" );
javaToBONameMapping.put("stdFBlokkeringskode","std_fBlokkeringskode" );
javaToBONameMapping.put("stdFKostenplaats","std_fKostenplaats" );
javaToBONameMapping.put("periodegroepCode","periodegroepCode" );
javaToBONameMapping.put("stdFValuta","std_fValuta" );
javaToBONameMapping.put("stdFHoofdproject","std_fHoofdproject" );
javaToBONameMapping.put("stdFBtwSoort","std_fBtwSoort" );
javaToBONameMapping.put("stdFStamkode","std_fStamkode" );
javaToBONameMapping.put("stdFDebiteurnummer","std_fDebiteurnummer" );
javaToBONameMapping.put("stdFBurgerservicenr","std_fBurgerservicenr_" );
javaToBONameMapping.put("stdFKoersdatum","std_fKoersdatum" );
javaToBONameMapping.put("stdFVerzamelenJN","std_fVerzamelenJ_n" );
javaToBONameMapping.put("stdFBlokkeerAutoBet","std_fBlokkeerAuto_bet" );
javaToBONameMapping.put("standaardSluittxtCode","standaardSluittxtCode" );
javaToBONameMapping.put("stdFBankkodeGRekening","std_fBankkodeG-rekening" );
javaToBONameMapping.put("stdFWerksoort","std_fWerksoort" );
javaToBONameMapping.put("stdFSubproject","std_fSubproject" );
	
}  

/**
 * Declared after the static block, so the maps are already filled when this instance exists; it is
 * the only instance because the constructor is private.
 */
private static PersistenceMetaData inst = new PersistenceMetaDataStandaardFactuur();



/**
 * Private so that no second instance is made; the instance holds no state of its own, everything
 * lives in the static maps.
 */
private PersistenceMetaDataStandaardFactuur(){


}


/**
 * Returns the one shared instance, typed as the base PersistenceMetaData interface.
 */
public static PersistenceMetaData getInstance(){

	return inst;
}


/**
 * The instance that persists this table is this same singleton, so callers asking for the
 * persisting metadata get inst back.
 */
public PersistenceMetaData getPersistingPMD(){

	return inst;
}


/**
 * Same string as getTableDescription and as the table note this class hands to the OR mapping in
 * getTableName(ConnectionProvider) and getFieldName(String, ConnectionProvider).
 */
public String getBusinessObjectName(){

	return "StandaardFactuur";
}


/**
 * Resolves any table note through the OR mapping, proposing the note in upper case:
 * "StandaardFactuur" would be offered as "STANDAARDFACTUUR", not as FAKPSF. A null note throws
 * NullPointerException at toUpperCase.
 */
public String getTableName(String tableNote, ConnectionProvider connectionProvider){


	// The OR mapping decides the final name; this class only supplies the note and the proposed
	// name.
	return connectionProvider.getORMapping().getTableName( tableNote, tableNote.toUpperCase());
}


/**
 * Name of this class's own table: the note StandaardFactuur goes to the OR mapping together with
 * the fixed code FAKPSF.
 */
public String getTableName(ConnectionProvider connectionProvider){


	return connectionProvider.getORMapping().getTableName( "StandaardFactuur" , "FAKPSF");
}

/**
 * Looked up by column note, the key of fieldDescriptions: std_fTotaalFaktuurBdr_ returns "std.f
 * totaal faktuur bdr.". A camelCase Java name such as stdFTotaalFaktuurBdr is not a key and
 * returns null.
 */
public String getFieldDescription( String javaFieldName ){

	return (String)fieldDescriptions.get(javaFieldName);

}


/**
 * Resolves a column of any table. It does not consult fieldNames; the proposed name is the note in
 * upper case, so std_fNummer would be offered as STD_FNUMMER rather than SFA4NB. A null note
 * throws NullPointerException.
 */
public String getFieldName(String columnNote, String tableNote, ConnectionProvider connectionProvider ){

	return connectionProvider.getORMapping().getTableFieldName(columnNote,tableNote, columnNote.toUpperCase());
}


/**
 * Resolves a column of this table: the note, the table note StandaardFactuur and the stored code
 * go to the OR mapping.
 */
public String getFieldName( String columnNote, ConnectionProvider connectionProvider) {

	// Example: std_fNummer calls getTableFieldName("std_fNummer", "StandaardFactuur", "SFA4NB"). A
	// note missing from fieldNames sends null as the third argument.
	return connectionProvider.getORMapping().getTableFieldName( columnNote,"StandaardFactuur", (String)fieldNames.get(columnNote));
}


/**
 * Two lookups chained: javaToBONameMapping turns stdFNummer into std_fNummer, then getFieldName
 * turns that into the OR mapping's name for SFA4NB. An unknown Java name passes a null note on.
 */
public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connectionProvider){

	return getFieldName( (String)javaToBONameMapping.get(javaFieldName), connectionProvider);
}


/**
 * Returns the same fixed text as getBusinessObjectName.
 */
public String getTableDescription(){

return "StandaardFactuur";
}


/**
 * Builds one CREATE TABLE statement. The connection prefix is glued straight onto the table name
 * from getTableName(ConnectionProvider) with no separator. Columns follow the same order as
 * getColumnDefinitions, each clause being the resolved name, a space, the type from
 * getSQLDefinition and a DEFAULT plus NOT NULL; clauses are joined by a tab and comma, and a tab
 * and closing parenthesis end the list.
 */
public String getTableDefinition( ConnectionProvider connectionProvider ){

// Example clause: std_fKrediettermijn becomes its resolved name, a space, getSQLDefinition("int",
// 3, 0) and " DEFAULT 0 NOT NULL". String columns default to '' and int, long and BigDecimal
// columns to 0; the BigDecimal columns pass 5 and 2 where all others pass 0 as third argument.
// Every column is NOT NULL, and the primary key is added separately by getConstraintDefinitions.
return new String(

"CREATE TABLE " + 				connectionProvider.getPrefix() + 
							getTableName(connectionProvider) +
							" (" +
							getFieldName("std_fPrestatie",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",9,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fTotaalFaktuurBdr_",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"long",15,
												0) +
												" DEFAULT 0 NOT NULL" + "	,"+
							getFieldName("tim_Tijd",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"int",6,
												0) +
												" DEFAULT 0 NOT NULL" + "	,"+
							getFieldName("std_fVervalDatum",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"int",7,
												0) +
												" DEFAULT 0 NOT NULL" + "	,"+
							getFieldName("std_fStatistiek3",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",9,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fBedragG-rekening",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"long",15,
												0) +
												" DEFAULT 0 NOT NULL" + "	,"+
							getFieldName("std_fKrediettermijn",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"int",3,
												0) +
												" DEFAULT 0 NOT NULL" + "	,"+
							getFieldName("std_fBetalingskort_Pct",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"BigDecimal",5,
												2) +
												" DEFAULT 0 NOT NULL" + "	,"+
							getFieldName("std_fAfw_G-rek_relBGVN",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"int",2,
												0) +
												" DEFAULT 0 NOT NULL" + "	,"+
							getFieldName("tim_Gebruiker",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",10,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fKombinatiekode",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",9,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fHistorieBewarenJ_N",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",1,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fVerzendcode",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",6,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fMedewerker",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",8,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fBankkode",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",4,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fToer_Betalingskort",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",6,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fHerkomst",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",3,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fFakt_Perc_2G-rek",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"BigDecimal",5,
												2) +
												" DEFAULT 0 NOT NULL" + "	,"+
							getFieldName("std_fToerekeningFak_krt",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",6,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fBoekjaar",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",4,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fEl_factuurAfdr_",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",1,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fHoogsteFaktuurRgl",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"int",5,
												0) +
												" DEFAULT 0 NOT NULL" + "	,"+
							getFieldName("std_fPct_G-rekening",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"BigDecimal",5,
												2) +
												" DEFAULT 0 NOT NULL" + "	,"+
							getFieldName("std_fAktiviteit",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",9,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fBlokkeerAanmaning",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",1,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fNummer",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",9,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fAfw_Rel_BGVolgnr",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"int",2,
												0) +
												" DEFAULT 0 NOT NULL" + "	,"+
							getFieldName("tim_Werkstation",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",10,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fFactuurcode",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",5,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fPeriode",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"int",2,
												0) +
												" DEFAULT 0 NOT NULL" + "	,"+
							getFieldName("std_fBedragIncl_BTWJn",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",1,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fExternFact_nummer",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",20,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fTermijnfaktuurJ_n",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",1,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fReferentieOmschr_",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",30,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fRekening",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",9,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fGoederenBedrag",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"long",15,
												0) +
												" DEFAULT 0 NOT NULL" + "	,"+
							getFieldName("std_fKorrektiekodeD_C",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",1,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("tim_Datum",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"int",7,
												0) +
												" DEFAULT 0 NOT NULL" + "	,"+
							getFieldName("std_fVerzendomschrijving",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",30,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fKostendrager",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",9,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fFin_mut_Bedrag",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"long",15,
												0) +
												" DEFAULT 0 NOT NULL" + "	,"+
							getFieldName("std_fDatum",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"int",7,
												0) +
												" DEFAULT 0 NOT NULL" + "	,"+
							getFieldName("std_fBlokkeringskode",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",4,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fKostenplaats",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",9,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("periodegroepCode",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",6,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fValuta",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",4,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fHoofdproject",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",14,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fBtwSoort",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",1,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fStamkode",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",2,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fDebiteurnummer",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",9,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fBurgerservicenr_",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"int",9,
												0) +
												" DEFAULT 0 NOT NULL" + "	,"+
							getFieldName("std_fKoersdatum",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"int",7,
												0) +
												" DEFAULT 0 NOT NULL" + "	,"+
							getFieldName("std_fVerzamelenJ_n",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",1,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fBlokkeerAuto_bet",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",1,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("standaardSluittxtCode",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",6,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fBankkodeG-rekening",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",4,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fWerksoort",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",8,
												0) +
												" DEFAULT '' NOT NULL" + "	,"+
							getFieldName("std_fSubproject",connectionProvider)+ " " + 
												connectionProvider.getDBMapping().getSQLDefinition(
												"String",14,
												0) +
												" DEFAULT '' NOT NULL" + "	)"
												);
}


/**
 * Returns per column the same facts as getTableDefinition, as data: resolved name, SQL type,
 * default as an SQL literal ("''" or "0"), the text " NOT NULL" with its leading space, and the
 * description. Rows run in the same order as the CREATE TABLE clauses, rows 0 to 57.
 */
public String[][] getColumnDefinitions( ConnectionProvider connectionProvider ){

// Each row allocated here is replaced below by a new five-element array, so every returned row has
// length 5, not 4.
String[][] columnDefinitions = new String[58][4];


// Row 0: std_fPrestatie as a String of length 9, default '' and description "std.f prestatie",
// matching the first CREATE TABLE clause.
columnDefinitions[0] = new String[]{
getFieldName("std_fPrestatie",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",9,
0) , 
"''" , 
" NOT NULL" , 
"std.f prestatie"
};
// A long of 15 digits with default 0; the same type and default are used for the other long
// columns in rows 5, 35 and 40.
columnDefinitions[1] = new String[]{
getFieldName("std_fTotaalFaktuurBdr_",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"long",15,
0) , 
"0" , 
" NOT NULL" , 
"std.f totaal faktuur bdr."
};
columnDefinitions[2] = new String[]{
getFieldName("tim_Tijd",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"int",6,
0) , 
"0" , 
" NOT NULL" , 
"tim. tijd"
};
columnDefinitions[3] = new String[]{
getFieldName("std_fVervalDatum",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"int",7,
0) , 
"0" , 
" NOT NULL" , 
"std.f Verval datum"
};
columnDefinitions[4] = new String[]{
getFieldName("std_fStatistiek3",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",9,
0) , 
"''" , 
" NOT NULL" , 
"std.f statistiek 3"
};
columnDefinitions[5] = new String[]{
getFieldName("std_fBedragG-rekening",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"long",15,
0) , 
"0" , 
" NOT NULL" , 
"std.f bedrag g-rekening"
};
columnDefinitions[6] = new String[]{
getFieldName("std_fKrediettermijn",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"int",3,
0) , 
"0" , 
" NOT NULL" , 
"std.f krediettermijn"
};
// One of three BigDecimal columns (rows 7, 17 and 22); they alone pass 2 as the last
// getSQLDefinition argument.
columnDefinitions[7] = new String[]{
getFieldName("std_fBetalingskort_Pct",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"BigDecimal",5,
2) , 
"0" , 
" NOT NULL" , 
"std.f Betalingskort. pct"
};
columnDefinitions[8] = new String[]{
getFieldName("std_fAfw_G-rek_relBGVN",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"int",2,
0) , 
"0" , 
" NOT NULL" , 
"std.f afw.G-rek.rel BG VN"
};
columnDefinitions[9] = new String[]{
getFieldName("tim_Gebruiker",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",10,
0) , 
"''" , 
" NOT NULL" , 
"tim. gebruiker"
};
columnDefinitions[10] = new String[]{
getFieldName("std_fKombinatiekode",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",9,
0) , 
"''" , 
" NOT NULL" , 
"std.f kombinatiekode"
};
columnDefinitions[11] = new String[]{
getFieldName("std_fHistorieBewarenJ_N",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",1,
0) , 
"''" , 
" NOT NULL" , 
"std.f historie bewarenJ N"
};
columnDefinitions[12] = new String[]{
getFieldName("std_fVerzendcode",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",6,
0) , 
"''" , 
" NOT NULL" , 
"std.f verzendcode"
};
columnDefinitions[13] = new String[]{
getFieldName("std_fMedewerker",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",8,
0) , 
"''" , 
" NOT NULL" , 
"std.f Medewerker"
};
columnDefinitions[14] = new String[]{
getFieldName("std_fBankkode",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",4,
0) , 
"''" , 
" NOT NULL" , 
"std.f bankkode"
};
columnDefinitions[15] = new String[]{
getFieldName("std_fToer_Betalingskort",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",6,
0) , 
"''" , 
" NOT NULL" , 
"std.f toer. betalingskort"
};
columnDefinitions[16] = new String[]{
getFieldName("std_fHerkomst",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",3,
0) , 
"''" , 
" NOT NULL" , 
"std.f herkomst"
};
columnDefinitions[17] = new String[]{
getFieldName("std_fFakt_Perc_2G-rek",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"BigDecimal",5,
2) , 
"0" , 
" NOT NULL" , 
"std.f fakt. perc. 2 G-rek"
};
columnDefinitions[18] = new String[]{
getFieldName("std_fToerekeningFak_krt",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",6,
0) , 
"''" , 
" NOT NULL" , 
"std.f toerekening fak.krt"
};
columnDefinitions[19] = new String[]{
getFieldName("std_fBoekjaar",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",4,
0) , 
"''" , 
" NOT NULL" , 
"std.f boekjaar"
};
columnDefinitions[20] = new String[]{
getFieldName("std_fEl_factuurAfdr_",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",1,
0) , 
"''" , 
" NOT NULL" , 
"std.f El.factuur afdr."
};
columnDefinitions[21] = new String[]{
getFieldName("std_fHoogsteFaktuurRgl",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"int",5,
0) , 
"0" , 
" NOT NULL" , 
"std.f hoogste faktuur rgl"
};
columnDefinitions[22] = new String[]{
getFieldName("std_fPct_G-rekening",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"BigDecimal",5,
2) , 
"0" , 
" NOT NULL" , 
"std.f pct. G-rekening"
};
columnDefinitions[23] = new String[]{
getFieldName("std_fAktiviteit",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",9,
0) , 
"''" , 
" NOT NULL" , 
"std.f aktiviteit"
};
columnDefinitions[24] = new String[]{
getFieldName("std_fBlokkeerAanmaning",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",1,
0) , 
"''" , 
" NOT NULL" , 
"std.f blokkeer aanmaning"
};
// Row 25 is std_fNummer, the column that getConstraintDefinitions places in the primary key.
columnDefinitions[25] = new String[]{
getFieldName("std_fNummer",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",9,
0) , 
"''" , 
" NOT NULL" , 
"std.f nummer"
};
columnDefinitions[26] = new String[]{
getFieldName("std_fAfw_Rel_BGVolgnr",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"int",2,
0) , 
"0" , 
" NOT NULL" , 
"std.f afw. rel. BG volgnr"
};
columnDefinitions[27] = new String[]{
getFieldName("tim_Werkstation",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",10,
0) , 
"''" , 
" NOT NULL" , 
"tim. werkstation"
};
columnDefinitions[28] = new String[]{
getFieldName("std_fFactuurcode",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",5,
0) , 
"''" , 
" NOT NULL" , 
"std.f Factuurcode"
};
columnDefinitions[29] = new String[]{
getFieldName("std_fPeriode",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"int",2,
0) , 
"0" , 
" NOT NULL" , 
"std.f periode"
};
columnDefinitions[30] = new String[]{
getFieldName("std_fBedragIncl_BTWJn",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",1,
0) , 
"''" , 
" NOT NULL" , 
"std.f bedrag incl. BTW jn"
};
columnDefinitions[31] = new String[]{
getFieldName("std_fExternFact_nummer",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",20,
0) , 
"''" , 
" NOT NULL" , 
"std.f Extern fact.nummer"
};
columnDefinitions[32] = new String[]{
getFieldName("std_fTermijnfaktuurJ_n",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",1,
0) , 
"''" , 
" NOT NULL" , 
"std.f termijnfaktuur j n"
};
columnDefinitions[33] = new String[]{
getFieldName("std_fReferentieOmschr_",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",30,
0) , 
"''" , 
" NOT NULL" , 
"std.f referentie omschr."
};
columnDefinitions[34] = new String[]{
getFieldName("std_fRekening",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",9,
0) , 
"''" , 
" NOT NULL" , 
"std.f rekening"
};
columnDefinitions[35] = new String[]{
getFieldName("std_fGoederenBedrag",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"long",15,
0) , 
"0" , 
" NOT NULL" , 
"std.f goederen bedrag"
};
columnDefinitions[36] = new String[]{
getFieldName("std_fKorrektiekodeD_C",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",1,
0) , 
"''" , 
" NOT NULL" , 
"std.f korrektiekode D C"
};
columnDefinitions[37] = new String[]{
getFieldName("tim_Datum",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"int",7,
0) , 
"0" , 
" NOT NULL" , 
"tim. datum"
};
columnDefinitions[38] = new String[]{
getFieldName("std_fVerzendomschrijving",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",30,
0) , 
"''" , 
" NOT NULL" , 
"std.f verzendomschrijving"
};
columnDefinitions[39] = new String[]{
getFieldName("std_fKostendrager",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",9,
0) , 
"''" , 
" NOT NULL" , 
"std.f kostendrager"
};
columnDefinitions[40] = new String[]{
getFieldName("std_fFin_mut_Bedrag",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"long",15,
0) , 
"0" , 
" NOT NULL" , 
"std.f fin.mut. bedrag"
};
columnDefinitions[41] = new String[]{
getFieldName("std_fDatum",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"int",7,
0) , 
"0" , 
" NOT NULL" , 
"std.f datum"
};
columnDefinitions[42] = new String[]{
getFieldName("std_fBlokkeringskode",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",4,
0) , 
"''" , 
" NOT NULL" , 
"std.f blokkeringskode"
};
columnDefinitions[43] = new String[]{
getFieldName("std_fKostenplaats",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",9,
0) , 
"''" , 
" NOT NULL" , 
"std.f kostenplaats"
};
columnDefinitions[44] = new String[]{
getFieldName("periodegroepCode",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",6,
0) , 
"''" , 
" NOT NULL" , 
"periodegroep code"
};
columnDefinitions[45] = new String[]{
getFieldName("std_fValuta",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",4,
0) , 
"''" , 
" NOT NULL" , 
"std.f valuta"
};
columnDefinitions[46] = new String[]{
getFieldName("std_fHoofdproject",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",14,
0) , 
"''" , 
" NOT NULL" , 
"std.f Hoofdproject"
};
columnDefinitions[47] = new String[]{
getFieldName("std_fBtwSoort",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",1,
0) , 
"''" , 
" NOT NULL" , 
"std.f btw soort"
};
columnDefinitions[48] = new String[]{
getFieldName("std_fStamkode",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",2,
0) , 
"''" , 
" NOT NULL" , 
"std.f stamkode"
};
columnDefinitions[49] = new String[]{
getFieldName("std_fDebiteurnummer",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",9,
0) , 
"''" , 
" NOT NULL" , 
"std.f debiteurnummer"
};
// std_fBurgerservicenr_ is stored as int with length 9 and default 0, unlike the String code
// columns around it.
columnDefinitions[50] = new String[]{
getFieldName("std_fBurgerservicenr_",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"int",9,
0) , 
"0" , 
" NOT NULL" , 
"std.f Burgerservicenr."
};
columnDefinitions[51] = new String[]{
getFieldName("std_fKoersdatum",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"int",7,
0) , 
"0" , 
" NOT NULL" , 
"std.f koersdatum"
};
columnDefinitions[52] = new String[]{
getFieldName("std_fVerzamelenJ_n",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",1,
0) , 
"''" , 
" NOT NULL" , 
"std.f verzamelen j n"
};
columnDefinitions[53] = new String[]{
getFieldName("std_fBlokkeerAuto_bet",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",1,
0) , 
"''" , 
" NOT NULL" , 
"std.f blokkeer auto.bet"
};
columnDefinitions[54] = new String[]{
getFieldName("standaardSluittxtCode",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",6,
0) , 
"''" , 
" NOT NULL" , 
"standaard sluittxt code"
};
columnDefinitions[55] = new String[]{
getFieldName("std_fBankkodeG-rekening",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",4,
0) , 
"''" , 
" NOT NULL" , 
"std.f bankkode G-rekening"
};
columnDefinitions[56] = new String[]{
getFieldName("std_fWerksoort",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",8,
0) , 
"''" , 
" NOT NULL" , 
"std.f Werksoort"
};
// Row 57 is the last index the array holds; adding a column means raising 58 in the allocation
// above and adding a row in the same position as its CREATE TABLE clause.
columnDefinitions[57] = new String[]{
getFieldName("std_fSubproject",connectionProvider) , 
connectionProvider.getDBMapping().getSQLDefinition(
"String",14,
0) , 
"''" , 
" NOT NULL" , 
"std.f Subproject"
};
// Every row has been replaced, so no element of the returned array is left as the all-null row
// from the allocation.
return columnDefinitions;
}


/**
 * Returns a fresh, empty map on every call, whatever addConstraintForeignKeyColumns answers for
 * the provider's DB mapping.
 */
public Map getIndexDefinitions(ConnectionProvider connectionProvider){

Map indexDefinitions = new java.util.HashMap();	
	
if( connectionProvider.getDBMapping().addConstraintForeignKeyColumns() ){




}

return indexDefinitions;
}


/**
 * Returns one entry keyed by the unprefixed constraint name. The value starts with a space and
 * includes the prefix: with prefix P_ and the OR mapping returning SFA4NB it reads " CONSTRAINT
 * P_JSQL_PK_STANDAARDFACTUUR PRIMARY KEY(SFA4NB)".
 */
public Map getConstraintDefinitions( ConnectionProvider connectionProvider ){

Map constraintDefinitions = new java.util.HashMap();

// The key column is std_fNummer, the note of the one Java PK name stdFNummer; a different key
// needs changes here and in javaPKVariableNames together.
constraintDefinitions.put(
"JSQL_PK_STANDAARDFACTUUR" , 
" CONSTRAINT " + connectionProvider.getPrefix() + 
"JSQL_PK_STANDAARDFACTUUR" + " PRIMARY KEY(" +
getFieldName("std_fNummer",connectionProvider)+ ")"
);	
return constraintDefinitions;
}


/**
 * Returns null: no class-name constraint is defined for this table.
 */
public String getClassNameConstraint( ConnectionProvider connectionProvider ){

	return null;
	
}




/**
 * Returns null for every foreign object, so callers must handle a null array rather than an empty
 * one.
 */
public String[][] getRelationColomnPairs( String foreignObjectName, ConnectionProvider connectionProvider ){


return (String[][])null;
}


/**
 * Also returns null for every call, whatever the relation name.
 */
public String[][] getManyToManyColomnPairs( String foreignObjectName, ConnectionProvider connectionProvider, String javaVariableNameOfRelation){

return (String[][])null;
}


/**
 * relationPMDs has no entries, so this returns null for every relation name.
 */
public PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation){

	return (PersistenceMetaData)relationPMDs.get(javaVariableNameOfRelation);
}

/**
 * Returns null for every name, since relationType is empty.
 */
public String getRelationType(String javaVariableNameOfRelation){

	return (String)relationType.get(javaVariableNameOfRelation);
}

/**
 * Returns null for every name, since relationMultiplicity is empty.
 */
public String getRelationMultiplicity(String javaVariableNameOfRelation){

	return (String)relationMultiplicity.get(javaVariableNameOfRelation);
}

/**
 * The relation name must be a key of associatedTables; otherwise null reaches
 * tableNote.toUpperCase() in getTableName and a NullPointerException is thrown. With the map
 * empty, this holds for every name.
 */
public String getAssociationTableName( String javaVariableNameOfRelation, ConnectionProvider connectionProvider){

	return getTableName((String)associatedTables.get(javaVariableNameOfRelation), connectionProvider);
}

/**
 * Always false here, since backwardReferenceVariableNames gets no entries.
 */
public boolean isBackwardReference( String javaVariableNameOfRelation){

	return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);

}


/**
 * Returns the static set itself, not a copy, so a caller that adds or removes names changes what
 * every later caller of this singleton sees, including containsJavaVariable.
 */
public Set getJavaVariableNames(){

	return javaVariableNames;
}

/**
 * Returns the shared static set holding only stdFNummer; changes made through it reach all users.
 */
public Set getJavaPKFieldNames(){

	return javaPKVariableNames;
}



/**
 * True exactly when the name is one of the 58 camelCase names; column notes such as std_fNummer
 * and codes such as SFA4NB give false.
 */
public boolean containsJavaVariable(String javaVariableName){

	if ( javaVariableNames.contains(javaVariableName) ) {
		return true;
	}
	return false;
}

/**
 * This metadata always defines its own table, the one getTableDefinition creates.
 */
public boolean definesTable(){


	return true;
}

/**
 * Compares the exact runtime class name, so only an instance whose class is StandaardFactuur_Impl
 * itself passes; a subclass reports its own name and fails. A null instance throws
 * NullPointerException at getClass.
 */
public boolean isPersistable(Object instance){

	return persistables.contains( instance.getClass().getName());
}

/**
 * Returns a new, empty map on each call: this table has no associative tables to create.
 */
public Map getAssociativeTableDefinitions( ConnectionProvider connectionProvider ){

	Map associativeTableDefinitions = new java.util.HashMap();
			
	return associativeTableDefinitions;
}


}
