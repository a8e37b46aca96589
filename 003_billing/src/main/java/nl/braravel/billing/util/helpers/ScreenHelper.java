/*
 * Supplies fixed screen definitions through static methods that share no state: one builds the
 * user-ID Field, and ten return constant layout strings. Each layout string starts with the header
 * width:982;height:483;<--|| and then lists entries of name=<field> followed by comma-separated
 * key='value' attributes such as top, left, width, height, tabindex and labelwidth. A name of the
 * form $N(...) wraps inner entries in a group whose own attributes follow the closing parenthesis,
 * and groups nest. In every string the parentheses are balanced and each entry, including the last
 * one inside a group, ends with a semicolon.
 */
package nl.braravel.billing.util.helpers;

import java.io.Serializable;

import nl.quarara.esp.uiobjects.Field;

/**
 * Declares no fields, so being Serializable carries no instance data, and every member can be
 * called without an instance.
 */
public class ScreenHelper implements Serializable {

	/**
	 * Builds a new Field on each call, named gebruikersID with the "upper" option and with length
	 * and maximum length both set to 5. The mandatory flag is set in a separate statement after
	 * the chained setters.
	 */
	public static Field getGebrIdField() {
		Field gebrIDField = new Field("gebruikersID", "upper").setLength(5).setMaxLength(5);
		gebrIDField.setMandatory(true);
		return gebrIDField;
	}

	/**
	 * Header group $2 holds only admAdministratieNummer, with tabindex -1. Group $1, labelled
	 * Automatisch nummeren, places two fields at left 8 and two at left 490. String order differs
	 * from tabindex order: admAutomNumDefVerw (tabindex 1) is listed after admAutomNumConcept
	 * (tabindex 3), and admLaatsteFaktRunNr closes the list with tabindex 9.
	 */
	public static String getAdministratieDetailScreenLayout() {
		return "width:982;height:483;<--||name=admGebrGrpOmsInBoek,tabindex='5',top='172',width='534',height='22',left='7',labelwidth='268';name=admPlaatsKlantKateg,tabindex='6',top='224',width='478',height='20',left='8',labelwidth='268';name=admKlantKatVanaf,tabindex='7',top='249',width='309',height='24',left='8',labelwidth='268';name=admAantalPosKlantKat,tabindex='8',top='276',width='309',height='24',left='8',labelwidth='268';name=$1(name=admAutomNumConcept,tabindex='3',top='39',width='288',height='19',left='8',labelwidth='268';name=admAutomNumDefVerw,tabindex='1',top='13',width='288',height='19',left='8',labelwidth='268';name=admStartconceptnummer,tabindex='4',top='37',width='368',height='22',left='490',labelwidth='268';name=admStartfaktuurnummer,tabindex='2',top='12',width='368',height='22',left='490',labelwidth='268';),top='72',width='980',height='72',label='Automatisch nummeren',left='-1',labelwidth='268';name=$2(name=admAdministratieNummer,tabindex='-1',top='11',width='569',height='24',left='8',labelwidth='268';),width='980',top='-1',height='44',cssClass='headerPanel',left='-1',labelwidth='268';name=admLaatsteFaktRunNr,width='337',top='303',tabindex='9',height='24',left='8',labelwidth='268';";
	}

	/**
	 * Header group $1 holds gebruiksgroepcode (tabindex 1) and gbrGBoekjaar (tabindex 2). The six
	 * other fields sit at left 9, spaced 27 apart from top 76 to 211. Their tabindex runs 3 to 8
	 * in top order, for example gbrGDagboek at top 76 has 3 and gbrGFormuliercode at top 211 has
	 * 8.
	 */
	public static String getGebruiksgroepBoekjaarDetailScreenLayout() {
		return "width:982;height:483;<--||name=gebruiksgroepboekjaar-klantnummer-overnemen,labelwidth='289',height='26',width='569',tabindex='5',left='9',top='130';name=gebruiksgroepboekjaar-betalingskenmerk,labelwidth='289',height='26',width='569',tabindex='7',left='9',top='184';name=gebruiksgroepboekjaar-aantal-boeken,labelwidth='289',height='26',width='479',tabindex='6',left='9',top='157';name=gbrGCreditBlancoAcc,labelwidth='289',height='26',width='349',tabindex='4',left='9',top='103';name=gbrGDagboek,labelwidth='289',height='26',width='588',tabindex='3',left='9',top='76';name=gbrGFormuliercode,labelwidth='289',height='26',width='479',tabindex='8',left='9',top='211';name=$1(name=gebruiksgroepcode,labelwidth='289',height='22',width='583',tabindex='1',left='9',top='9';name=gbrGBoekjaar,labelwidth='289',height='22',width='333',tabindex='2',left='9',top='34';),labelwidth='289',height='62',width='980',left='-1',cssClass='headerPanel',top='-1';";
	}

	/**
	 * One entry, html-editor, has width 955 and height 461, close to the header's 982 by 483.
	 */
	public static String getFactuurTemplateDetailScreenLayout() {
		return "width:982;height:483;<--||name=html-editor,width='955',top='0',height='461',left='1';";
	}

	/**
	 * Two columns at left 5 (labelwidth 90) and left 492 (labelwidth 100), with companyName alone
	 * in header group $1. Tabindex values 1 to 22 each occur once. Only telephone, fax and
	 * eMailAddress carry an explicit label attribute.
	 */
	public static String getCompanyDataDetailLayout() {
		return "width:982;height:483;<--||name=name1,labelwidth='90',height='26',width='390',tabindex='2',left='5',top='65';name=name2,labelwidth='100',height='26',width='390',tabindex='3',left='492',top='65';name=name3,labelwidth='90',height='26',width='390',tabindex='4',left='5',top='92';name=name4,labelwidth='100',height='26',width='390',tabindex='5',left='492',top='92';name=name5,labelwidth='90',height='26',width='390',tabindex='6',left='5',top='119';name=street,labelwidth='90',height='26',width='390',tabindex='7',left='5',top='180';name=houseNumber,labelwidth='100',height='26',width='213',tabindex='8',left='492',top='180';name=postalCode,labelwidth='90',height='26',width='174',tabindex='9',left='5',top='207';name=city,labelwidth='100',height='26',width='390',tabindex='10',left='492',top='207';name=country,labelwidth='90',height='26',width='390',tabindex='11',left='5',top='234';name=iSOCountry,labelwidth='100',height='26',width='153',tabindex='12',left='492',top='234';name=department,labelwidth='90',height='26',width='390',tabindex='19',left='5',top='376';name=contactPerson,labelwidth='100',height='26',width='390',tabindex='20',left='492',top='376';name=chamberOfCommerceNo,labelwidth='90',height='26',width='180',tabindex='17',left='5',top='349';name=chamberOfCommerceLocation,labelwidth='100',height='26',width='390',tabindex='18',left='492',top='349';name=$1(name=companyName,labelwidth='103',height='26',width='478',tabindex='1',left='8',top='11';),labelwidth='118',height='45',width='980',cssClass='headerPanel',left='-1',top='0';name=eMailAddress,labelwidth='90',height='26',width='390',tabindex='15',label='E-mail adres',left='5',top='322';name=telephone,labelwidth='90',height='26',width='312',tabindex='13',left='5',label='Telefoon',top='295';name=website,tabindex='16',labelwidth='100',left='492',height='26',top='322',width='390';name=fax,tabindex='14',label='Fax',labelwidth='100',left='492',height='26',top='295',width='321';name=vATNumber,labelwidth='90',height='26',width='234',tabindex='21',left='5',top='403';name=peppolID,labelwidth='100',height='26',width='234',tabindex='22',left='492',top='403';";
	}

	/**
	 * Production entries sit on the row at top 14 with tabindex 1 to 3, and test entries on the
	 * row at top 41 with tabindex 4 to 6. $tabbedPanel1 holds $tab1 (label Verzender) and $tab2
	 * (label Ontvanger). In $tab2 the tabindex alternates between the left column (left 2) and the
	 * right column (left 492): naam1Ref 7, afdelingRef 8, naam2Ref 9, and so on up to naam5Ref 15.
	 * Tabindex 7 also appears on bank1 in $tab1, and useInvoiceBankcode has none.
	 */
	public static String getIngisSettingsDetailLayout() {
		return "width:982;height:483;<--||name=prodURL,labelwidth='203',height='24',width='612',tabindex='1',left='-1',label='URL productieomgeving',top='14';name=testURL,labelwidth='203',height='24',width='612',tabindex='4',left='-1',label='URL testomgeving',top='41';name=userNameProd,labelwidth='63',height='26',width='172',tabindex='2',left='591',label='Gebruiker',top='14';name=passwordTest,labelwidth='83',height='26',width='192',tabindex='6',left='777',label='Wachtwoord',top='41';name=passwordProd,labelwidth='83',height='26',width='192',tabindex='3',left='777',label='Wachtwoord',top='14';name=userNameTest,labelwidth='63',height='26',width='172',tabindex='5',left='591',label='Gebruiker',top='41';name=$tabbedPanel1($tab1(name=bank2,labelwidth='201',height='24',width='448',tabindex='8',left='2',top='57';name=bank1,labelwidth='201',height='26',width='507',tabindex='7',left='2',top='30';name=useInvoiceBankcode,labelwidth='320',height='21',width='337',left='550',top='35';),label='Verzender';$tab2(name=naam1Ref,height='24',width='404',tabindex='7',left='2',top='30';name=naam2Ref,height='24',width='404',tabindex='9',left='2',top='57';name=naam3Ref,height='24',width='404',tabindex='11',left='2',top='84';name=naam4Ref,height='24',width='404',tabindex='13',left='2',top='111';name=naam5Ref,height='24',width='404',tabindex='15',left='2',top='138';name=afdelingRef,height='24',width='434',tabindex='8',left='492',top='32';name=straatRef,height='24',width='434',tabindex='10',left='492',top='59';name=huisnummerRef,height='24',width='434',tabindex='12',left='492',top='86';name=landRef,height='24',width='434',tabindex='14',left='492',top='113';),label='Ontvanger';),labelwidth='201',height='317',width='982',left='-1',top='71';";
	}

	/**
	 * Flat layout with no groups. Rows sit at top 14, 41, 68, 95 and 122, and tabindex 1 to 8 runs
	 * across each row from left to right: oautURL, userNameProd and passwordProd, then clientID
	 * and clientSec, then websURL, partyID and subscriptKey.
	 */
	public static String getEVerbindingSettingsDetailLayout() {
		return "width:982;height:483;<--||name=oautURL,labelwidth='203',height='24',width='612',tabindex='1',left='-1',label='URL Oauthorisation',top='14';name=websURL,labelwidth='203',height='24',width='612',tabindex='6',left='-1',label='URL webservice',top='68';name=userNameProd,labelwidth='63',height='26',width='172',tabindex='2',left='591',label='Gebruiker',top='14';name=passwordProd,labelwidth='83',height='26',width='192',tabindex='3',left='777',label='Wachtwoord',top='14';name=clientID,labelwidth='203',height='26',width='192',tabindex='4',left='-1',label='ClientID',top='41';name=clientSec,labelwidth='63',height='26',width='172',tabindex='5',left='591',label='ClientSec',top='41';name=partyID,labelwidth='203',height='24',width='172',tabindex='7',left='-1',label='PartyID',top='95';name=subscriptKey,labelwidth='203',height='24',width='172',tabindex='8',left='-1',label='SubscriptionKey',top='122';";
	}

	/**
	 * Three fields at left -1, 27 apart (top -1, 26, 53), with tabindex 1 to 3. Only gebruiksgroep
	 * has no label attribute.
	 */
	public static String getRouteTabelDetailScreen() {
		return "width:982;height:483;<--||name=routeCode,labelwidth='155',height='26',width='244',tabindex='1',label='Route code',left='-1',top='-1';name=gebruiksgroep,labelwidth='155',height='26',width='439',tabindex='2',left='-1',top='26';name=routeOmschrijving,labelwidth='155',height='26',width='364',tabindex='3',label='Route omschrijving',left='-1',top='53';";
	}

	/**
	 * Header group $2 holds routeCode and gebruiksgroep. Group $4 at top 80 holds volgnummerRoute
	 * (top 9), bedragVanaf (36) and locatie (63), but locatie is listed first. No entry here has a
	 * tabindex.
	 */
	public static String getRouteLocatieDetailScreen() {
		return "width:982;height:483;<--||name=$2(name=routeCode,labelwidth='155',height='26',width='244',left='12',top='8';name=gebruiksgroep,labelwidth='155',height='26',width='244',left='12',top='35';),labelwidth='155',height='66',width='968',left='-1',cssClass='headerPanel',top='-1';name=$4(name=locatie,labelwidth='155',height='26',width='490',left='10',top='63';name=volgnummerRoute,labelwidth='155',height='26',width='231',left='10',top='9';name=bedragVanaf,labelwidth='155',height='26',width='315',left='10',top='36';),labelwidth='155',height='94',width='968',left='-1',top='80';";
	}

	/**
	 * Group $3 (Mail versturen op) has seven weekday entries, Maandag to Zondag, 81 apart from
	 * left 10, with tabindex 5 to 11. Group $1 (Data afwezig) places datumAfwezig01 to 10 in two
	 * rows of five at top 11 and 54, 143 apart from left 14, with tabindex 12 to 21. Tabindex then
	 * continues with 22 and 23 for the period fields, 24 for vervanger and 26 for
	 * tijdstipLaatsteMail. gebruikerNaam has an empty label, labelwidth 1 and no tabindex.
	 */
	public static String getGebruikerAccorderenDetailScreen() {
		return "width:982;height:483;<--||name=gebruiker,labelwidth='137',height='26',width='226',tabindex='3',left='1',top='1';name=eMailadres,labelwidth='137',height='26',width='463',tabindex='4',left='1',top='28';name=vervanger,labelwidth='137',height='26',width='512',tabindex='24',left='1',top='331';name=$1(name=datumAfwezig01,labelwidth='129',height='42',width='140',tabindex='12',labelOnTop='true',left='14',label='Datum afwezig 1',top='11';name=datumAfwezig02,labelwidth='129',height='42',width='140',tabindex='13',labelOnTop='true',label='Datum afwezig 2',left='157',top='11';name=datumAfwezig03,labelwidth='129',height='42',width='140',tabindex='14',labelOnTop='true',label='Datum afwezig 3',left='300',top='11';name=datumAfwezig04,labelwidth='129',height='42',width='140',tabindex='15',labelOnTop='true',label='Datum afwezig 4',left='443',top='11';name=datumAfwezig05,labelwidth='129',height='42',width='140',tabindex='16',labelOnTop='true',label='Datum afwezig 5',left='586',top='11';name=datumAfwezig06,labelwidth='129',height='42',width='140',tabindex='17',labelOnTop='true',label='Datum afwezig 6',left='14',top='54';name=datumAfwezig07,labelwidth='129',height='42',width='140',tabindex='18',labelOnTop='true',label='Datum afwezig 7',left='157',top='54';name=datumAfwezig08,labelwidth='129',height='42',width='140',tabindex='19',labelOnTop='true',label='Datum afwezig 8',left='300',top='54';name=datumAfwezig09,labelwidth='129',height='42',width='140',tabindex='20',labelOnTop='true',label='Datum afwezig 9',left='443',top='54';name=datumAfwezig10,labelwidth='129',height='42',width='140',tabindex='21',labelOnTop='true',label='Datum afwezig 10',left='586',top='54';),labelwidth='129',height='100',width='968',label='Data afwezig',left='-1',top='143';name=$2(name=periodeAfwezigVanaf,labelwidth='80',height='26',width='208',tabindex='22',label='Vanaf',left='18',top='11';name=periodeAfwezigTm,labelwidth='87',height='26',width='215',tabindex='23',label='T/m',left='234',top='11';),labelwidth='71',height='38',width='968',label='Periode afwezig',left='-1',top='265';name=$3(name=mailVerstMaandag,labelwidth='52',height='37',width='52',labelOnTop='true',tabindex='5',left='10',label='Maandag',top='13';name=mailVerstDinsdag,labelwidth='45',height='37',width='45',labelOnTop='true',tabindex='6',label='Dinsdag',left='91',top='13';name=mailVerstWoensdag,labelwidth='60',height='37',width='60',labelOnTop='true',tabindex='7',label='Woensdag',left='172',top='13';name=mailVerstDonderdag,labelwidth='62',height='37',width='62',labelOnTop='true',tabindex='8',label='Donderdag',left='253',top='13';name=mailVerstVrijdag,labelwidth='41',height='37',width='41',labelOnTop='true',tabindex='9',label='Vrijdag',left='334',top='13';name=mailVerstZaterdag,labelwidth='51',height='37',width='51',labelOnTop='true',tabindex='10',label='Zaterdag',left='415',top='13';name=mailVerstZondag,labelwidth='42',height='37',width='42',labelOnTop='true',tabindex='11',label='Zondag',left='496',top='13';),labelwidth='52',height='53',width='968',left='-1',label='Mail versturen op',top='67';name=tijdstipLaatsteMail,labelwidth='137',height='26',width='291',tabindex='26',left='1',top='358';name=gebruikerNaam,labelwidth='1',height='26',width='245',label='',left='277',top='1';";
	}

	/**
	 * Two fields at left -1 (top -1 and 26) with labelwidth 146 and no tabindex.
	 */
	public static String getRedenDetailScreenLayout() {
		return "width:982;height:483;<--||name=codeReden,labelwidth='146',height='26',width='235',left='-1',top='-1';name=omschrijving,labelwidth='146',height='26',width='355',left='-1',top='26';";
	}
}
