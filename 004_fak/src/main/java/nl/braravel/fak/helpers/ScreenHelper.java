/*
 * Returns fixed screen layouts as strings, one static method per detail screen, in a subclass of
 * nl.braravel.billing.util.helpers.ScreenHelper. Each string starts with a width and height, then
 * the marker "<--" and "||", then semicolon-terminated entries of the form name=field with quoted
 * attributes such as labelwidth, height, width, tabindex, left, top, label and cssClass. An entry
 * named $N(...) groups child entries into a panel, and $tabbedPanel1 holds $tabN tabs that each
 * close with their own label. The methods share no state and need no call order, and each returns
 * a constant built only from literals.
 */
package nl.braravel.fak.helpers;

import nl.quarara.esp.uiobjects.Field;

/**
 * The superclass is written fully qualified because it has the same simple name as this class, and
 * Java cannot import a type whose simple name matches the class declared in the same file.
 */
public class ScreenHelper extends nl.braravel.billing.util.helpers.ScreenHelper {
    /**
     * Returns null on every call, so a caller that dereferences the result without a null check
     * throws a NullPointerException.
     */
    public static Field getGebrIdField() {
        return null;
    }

    /**
     * Lays out a 982 by 317 screen as a header panel ($2, cssClass headerPanel) above a three-tab
     * panel. The header starts at top -2 with height 55, so it ends at 53. The tabbed panel starts
     * at top 60 with height 226, so it ends at 286, inside the 317 total. In the header,
     * fktConceptNummer runs from left 7 to 240 (7 + 233). fktStatusFactuur, fktGeselekteerdVRun
     * and fktIndicatieBijlage follow as 16 by 16 entries on top 7, at left 246, 265 and 284, which
     * puts them 19 units apart.
     */
    public static String getFactuurDetailScreenLayout() {

        // In the first tab, rows sit 27 units apart (27, 54, 81 up to 216) and fields are 26 high,
        // which leaves one unit between rows. The left column starts at left 7 and the right
        // column at 495. Tabindex follows the rows rather than the string order: fktDatum 3,
        // fktBoekjaar 4 and fktPeriode 5 share row 27, then fktReferentieOmschr 9 and fktValuta 10
        // share row 108. The second tab continues the same left-then-right pattern from 19 to 30,
        // with its right column at 492. btn-handmatige-sluittekst and fktConceptNummer use
        // tabindex -1, and the two third-tab entries have no tabindex.
        return "width:982;height:317;" + "<--" + "||name=$tabbedPanel1($tab1(name=fktDatum,labelwidth='145',height='26',width='248',tabindex='3',left='7',top='27';name=fktStamkode,labelwidth='145',height='26',width='245',tabindex='6',left='7',label='Relatie',top='54';name=fktDebiteurnummer,labelwidth='1',height='8',width='8',tabindex='5',left='257',label='',top='53';name=standaardSluittxtCode,labelwidth='145',height='26',width='458',tabindex='8',left='7',top='81';name=fktReferentieOmschr,labelwidth='145',height='26',width='380',tabindex='9',left='7',top='108';name=fktVerzendomschrijving,labelwidth='145',height='26',width='380',tabindex='11',left='7',top='135';name=fktBetalingskortPerct,labelwidth='145',height='26',width='226',tabindex='13',left='7',top='162';name=fktKrediettermijn,labelwidth='133',height='26',width='186',tabindex='12',left='495',top='135';name=fktToerekeningFaktKort,labelwidth='145',height='26',width='465',tabindex='15',left='7',label='Toer. factuurkorting',top='189';name=periodegroepCode,labelwidth='133',height='26',width='453',tabindex='14',left='495',top='162';name=fktBankkode,labelwidth='145',height='26',width='451',tabindex='17',left='7',top='216';name=fktValuta,labelwidth='133',height='26',width='432',tabindex='10',left='495',top='108';name=fktKoersdatum,labelwidth='133',height='26',width='246',tabindex='16',left='495',top='189';name=fktBoekjaar,labelwidth='133',height='26',width='201',tabindex='4',left='495',top='27';name=fktPeriode,labelwidth='74',height='26',width='120',tabindex='5',left='720',top='27';name=btn-handmatige-sluittekst,height='25',width='165',tabindex='-1',left='467',top='81';name=fktAccRouteCode,labelwidth='133',left='495',height='26',top='216',width='234';),label='Factuurkop';$tab2(name=fktBedragInclBTWJN,labelwidth='145',height='26',width='205',tabindex='19',left='7',top='29';name=fktBTWSoort,labelwidth='149',height='26',width='299',tabindex='20',left='492',top='29';name=fktHistorieBewarenJN,labelwidth='145',height='26',width='205',tabindex='21',left='7',top='56';name=fktVerzamelenJN,labelwidth='149',height='26',width='209',tabindex='22',left='492',top='56';name=fktKostenplaats,labelwidth='145',height='26',width='479',tabindex='25',left='7',top='110';name=fktKombinatiekode,labelwidth='149',height='26',width='482',tabindex='24',left='492',top='83';name=fktKostendrager,labelwidth='145',height='26',width='478',tabindex='23',left='7',top='83';name=fktAktiviteit,labelwidth='145',height='26',width='479',tabindex='27',left='7',top='137';name=fktKorrektiekodeDC,labelwidth='149',height='26',width='209',tabindex='26',left='492',top='110';name=fktPrestatie,labelwidth='145',height='26',width='479',tabindex='29',left='7',top='164';name=fktBlokkeerAutoBet,labelwidth='149',height='26',width='319',tabindex='28',label='Blokkeer aut. betalen',left='492',top='137';name=fktBlokkeerAanmaning,labelwidth='149',height='26',width='209',tabindex='30',label='Blokkeer aanmaning',left='492',top='164';),label='Aanvullende gegevens';$tab3(name=fktCodeAfdrukken,labelwidth='144',height='26',width='344',left='7',top='56';name=fktMethodeVerstuurd,labelwidth='144',height='26',width='344',left='7',top='29';),label='E-facturatie';),labelwidth='145',height='226',width='978',left='-1',top='60';name=$2(name=fktConceptNummer,labelwidth='145',height='26',width='233',tabindex='-1',left='7',top='4';name=admStartconceptnummer,labelwidth='278',height='22',width='357',tabindex='-1',left='485',top='4';name=fktStatusFactuur,height='16',width='16',left='246',top='7';name=fktGeselekteerdVRun,height='16',width='16',left='265',top='7';name=box-kopieren-vanuit,height='26',width='413',left='7',top='31';name=fktIndicatieBijlage,height='16',width='16',left='284',top='7';),labelwidth='145',height='55',width='967',left='-1',cssClass='headerPanel',top='-2';";

    }

    /**
     * Lays out a 982 by 483 line-detail screen as three stacked panels, with two fields placed
     * directly between the first and second panels. Header $3 runs from top -2 to 56 (height 58).
     * fktRSoortRegel and bouwsteencode sit at tops 74 and 75. Panel $4 spans 110 to 278, and panel
     * $1 spans 290 to 412, which stays within the 483 height.
     */
    public static String getFactuurregelDetailScreenLayout() {
        // Tabindex runs from 2 to 21 row by row, left column at 7 first and then right column at
        // 493. fktRSoortRegel is 2 and bouwsteencode is 3. fktRBedrag 4 and fktREenheid 5 fill the
        // first row of $4, and the sequence continues into $1 with fktRRekening 14 and
        // fktRKostenplaats 15. Rows inside $4 step 27 units (6, 33, 60, 87, 114, 141). The header
        // entries fktRNummer and fktConceptNummer use tabindex -1.
        return "width:982;height:483;"
                + "<--"
                + "||name=fktRSoortRegel,labelwidth='145',height='27',width='345',tabindex='2',left='7',top='74';"
                + "name=bouwsteencode,labelwidth='143',height='26',width='455',tabindex='3',left='493',top='75';"
                + "name=$3(name=fktRNummer,labelwidth='145',height='26',width='205',tabindex='-1',left='7',top='31';"
                + "name=fktConceptNummer,labelwidth='145',height='26',width='232',tabindex='-1',left='7',top='4';),"
                + "labelwidth='145',height='58',width='967',cssClass='headerPanel',left='-1',top='-2';"
                + "name=$4(name=fktRBedrag,labelwidth='145',height='26',width='307',tabindex='4',left='7',top='6';"
                + "name=fktREenheid,labelwidth='143',height='26',width='210',tabindex='5',left='493',top='5';"
                + "name=fktRAantal,labelwidth='145',height='26',width='307',tabindex='6',left='7',top='33';"
                + "name=fktRAantalDecAantal,labelwidth='143',height='26',width='189',tabindex='7',left='493',top='32';"
                + "name=fktRPrijs,labelwidth='145',height='26',width='307',tabindex='8',left='7',top='60';"
                + "name=fktRPrijsPer,labelwidth='143',height='26',width='217',tabindex='9',left='493',top='59';"
                + "name=fktRBTWToerekeningAtr,labelwidth='145',height='26',width='458',tabindex='10',label='BTW toerekening',left='7',top='87';"
                + "name=fktRToerekeningKorting,labelwidth='143',height='26',width='463',tabindex='11',label='Kortingstoerekening',left='493',top='86';"
                + "name=fktROmschrijving1,labelwidth='145',height='26',width='374',tabindex='12',left='7',top='114';"
                + "name=fktROmschrijving2,labelwidth='145',height='26',width='374',tabindex='13',left='7',top='141';),"
                + "labelwidth='132',height='168',width='967',left='-1',top='110';"
                + "name=$1(name=fktRRekening,labelwidth='145',height='26',width='471',tabindex='14',left='7',top='9';"
                + "name=fktRKostenplaats,labelwidth='143',height='26',width='477',tabindex='15',left='493',top='9';"
                + "name=fktRKostendrager,labelwidth='145',height='26',width='471',tabindex='16',left='7',top='36';"
                + "name=fktRAktiviteit,labelwidth='143',height='26',width='477',tabindex='17',left='493',top='36';"
                + "name=fktRPrestatie,labelwidth='145',height='26',width='471',tabindex='18',left='7',top='63';"
                + "name=fktRKombinatiekode,labelwidth='145',height='26',width='471',tabindex='20',left='7',top='90';"
                + "name=fktRKorrektiekodeDC,labelwidth='143',height='26',width='203',tabindex='21',left='493',top='90';),"
                + "labelwidth='132',height='122',width='967',left='-1',top='290';";
    }

    /**
     * Lays out a 982 by 296 screen with the same header-plus-tabs shape as the invoice layout, but
     * with only two tabs and no tabindex attributes. Rows are tighter: tops step about 25 units
     * (27, 52 or 53, 77, 102, 127, 152, 177, 202) with heights of 20 to 22. The tabbed panel
     * starts at top 60 with height 205, so it ends at 265.
     */
    public static String getStandaardFactuurDetailScreenLayout() {
        // stdFBoekjaar starts at left 485 with width 191 and ends at 676, so stdFPeriode starts at
        // 685 with a 74-unit label. stdFDebiteurnummer shares the stdFStamkode row at left 253,
        // just past where stdFStamkode ends at 242 (7 + 235), and has labelwidth 0 and an empty
        // label. stdFReferentieOmschr sets its label to 'Omschrijving'. The header $2 holds only
        // stdFNummer, and that panel uses labelwidth 278 while the tabbed panel uses 145.
        return "width:982;height:296;"
                + "<--"
                + "||name=$tabbedPanel1($tab1(name=stdFDatum,top='27',width='238',height='22',left='7',labelwidth='145';"
                + "name=stdFStamkode,top='53',width='235',height='20',left='7',label='Relatie',labelwidth='145';"
                + "name=stdFDebiteurnummer,top='52',width='385',height='22',left='253',label='',labelwidth='0';"
                + "name=standaardSluittxtCode,top='77',width='439',height='22',left='7',labelwidth='145';"
                + "name=stdFReferentieOmschr,top='102',width='371',height='22',left='7',labelwidth='145',label='Omschrijving';"
                + "name=stdFVerzendomschrijving,top='127',width='371',height='22',left='7',labelwidth='145';"
                + "name=stdFBetalingskortPct,width='217',top='152',height='22',left='7',labelwidth='145';"
                + "name=stdFKrediettermijn,width='177',top='152',height='22',left='485',labelwidth='133';"
                + "name=stdFToerekeningFakKrt,width='203',top='177',height='22',left='7',label='Toer. factuurkorting',labelwidth='145';"
                + "name=periodegroepCode,width='427',top='177',height='22',left='485',labelwidth='133';"
                + "name=stdFBankkode,top='202',width='189',height='22',left='7',labelwidth='145';"
                + "name=stdFValuta,top='127',width='177',height='22',left='485',labelwidth='133';"
                + "name=stdFKoersdatum,top='202',width='226',height='22',left='485',labelwidth='133';"
                + "name=stdFBoekjaar,top='27',width='191',height='22',left='485',labelwidth='133';"
                + "name=stdFPeriode,top='27',width='111',height='22',left='685',labelwidth='74';),label='Factuurkop';"
                + "$tab2(name=stdFBedragInclBTWJn,top='29',width='205',height='20',left='7',labelwidth='145';"
                + "name=stdFBtwSoort,top='29',width='289',height='20',left='485',labelwidth='159';"
                + "name=stdFHistorieBewarenJN,top='54',width='205',height='20',left='7',labelwidth='145';"
                + "name=stdFVerzamelenJN,top='54',width='219',height='20',left='485',labelwidth='159';"
                + "name=stdFKostenplaats,top='103',width='467',height='22',left='7',labelwidth='145';"
                + "name=stdFKombinatiekode,top='103',width='481',height='22',left='485',labelwidth='159';"
                + "name=stdFKostendrager,top='127',width='467',height='22',left='7',labelwidth='145';"
                + "name=stdFAktiviteit,top='152',width='467',height='22',left='7',labelwidth='145';"
                + "name=stdFKorrektiekodeDC,top='130',width='219',height='20',left='485',labelwidth='159';"
                + "name=stdFPrestatie,top='177',width='467',height='22',left='7',labelwidth='145';"
                + "name=stdFBlokkeerAutoBet,top='155',width='309',height='20',label='Blokkeer aut. betalen',left='485',labelwidth='159';"
                + "name=stdFBlokkeerAanmaning,top='180',width='219',height='20',label='Blokkeer aanmaning',left='485',labelwidth='159';),label='Aanvullende gegevens';),"
                + "width='978',top='60',height='205',left='-1',labelwidth='145';"
                + "name=$2(name=stdFNummer,width='224',top='4',height='22',left='7',labelwidth='145';),"
                + "width='967',top='-1',height='52',cssClass='headerPanel',left='-1',labelwidth='278';";
    }

    /**
     * Lays out the standard line screen at 982 by 483 in the same three-panel arrangement as the
     * invoice-line layout. Its left column is at 5 and its right column at 473, instead of 7 and
     * 493. Header $3 spans -1 to 51, stdFrSoortRegel and bouwsteencode sit at tops 74 and 72, $4
     * spans 105 to 261 and $1 spans 274 to 388.
     */
    public static String getStandaardFactuurregelDetailScreenLayout() {
        // Rows inside $4 step 25 units (6, 31, 56, 81, 106, 131) with height 22. Right-column
        // labels are 182 wide, against 148 on the left. stdFrToerekeningBTW and
        // stdFrToerekeningKort set their labels to 'BTW toerekening' and 'Kortingstoerekening'. No
        // entry has a tabindex. The header pairs stdFNummer, the same name used in the standard
        // invoice header, with stdFrNummer.
        return "width:982;height:483;"
                + "<--"
                + "||name=stdFrSoortRegel,width='328',top='74',height='20',left='5',labelwidth='148';"
                + "name=bouwsteencode,top='72',width='476',height='22',left='473',labelwidth='182';"
                + "name=$3(name=stdFNummer,width='227',top='4',height='22',left='5',labelwidth='148';"
                + "name=stdFrNummer,width='199',top='29',height='22',left='5',labelwidth='148';),"
                + "top='-1',width='967',cssClass='headerPanel',height='52',left='-1',labelwidth='215';"
                + "name=$4(name=stdFrBedrag,width='304',top='6',height='22',left='5',labelwidth='148';"
                + "name=stdFrEenheid,width='240',top='6',height='22',left='473',labelwidth='182';"
                + "name=stdFrAantal,width='304',top='31',height='22',left='5',labelwidth='148';"
                + "name=stdFrAantalDecAantal,width='219',top='31',height='22',left='473',labelwidth='182';"
                + "name=stdFrPrijs,width='304',top='56',height='22',left='5',labelwidth='148';"
                + "name=stdFrPrijsPer,width='247',top='56',height='22',left='473',labelwidth='182';"
                + "name=stdFrToerekeningBTW,top='81',width='206',height='22',label='BTW toerekening',left='5',labelwidth='148';"
                + "name=stdFrToerekeningKort,width='247',top='81',height='22',label='Kortingstoerekening',left='473',labelwidth='182';"
                + "name=stdFrOmschrijving1,width='374',top='106',height='22',left='5',labelwidth='148';"
                + "name=stdFrOmschrijving2,width='374',top='131',height='22',left='5',labelwidth='148';),"
                + "top='105',width='967',height='156',left='-1',labelwidth='148';"
                + "name=$1(name=stdFrRekening,width='470',top='9',height='22',left='5',labelwidth='148';"
                + "name=stdFrKostenplaats,width='497',top='9',height='22',left='473',labelwidth='182';"
                + "name=stdFrKostendrager,width='227',top='34',height='22',left='5',labelwidth='148';"
                + "name=stdFrAktiviteit,width='497',top='34',height='22',left='473',labelwidth='182';"
                + "name=stdFrPrestatie,width='227',top='59',height='22',left='5',labelwidth='148';"
                + "name=stdFrKombinatiekode,width='227',top='84',height='22',left='5',labelwidth='148';"
                + "name=stdFrKorrektiekodeDC,width='242',top='86',height='20',left='473',labelwidth='182';),"
                + "top='274',width='967',height='114',left='-1',labelwidth='215';";
    }

    /**
     * Lays out a 977 by 317 screen, 5 units narrower than the other invoice layouts. A $2 header
     * holds hstFNummer, and a three-tab panel starts at top 60 with height 214 and width 977.
     * Compared with the invoice layout, the first tab has no standaardSluittxtCode or
     * periodegroepCode entry, and no entry anywhere carries a tabindex.
     */
    public static String getHistorischeFactuurDetailScreenLayout() {
        // hstFDebiteurnummer shares row 54 with hstFStamkode, at left 258, just after 7 + 245 =
        // 252. In the second tab, the left column at left 7 holds hstFKostenplaats,
        // hstFKostendrager, hstFAktiviteit and hstFPrestatie on rows 29, 56, 83 and 110. The right
        // column moves to left 501 with labelwidth 157. lbl-mailinfo-date-time sits at top 192 in
        // that tab. The third tab holds a single mail-history entry, 290 wide and 227 high at top
        // 28, with no labelwidth.
        return "width:977;height:317;" + "<--" + "||name=$tabbedPanel1($tab1(name=hstFDatum,labelwidth='145',height='22',width='238',left='7',top='27';"
                + "name=hstFStamkode,labelwidth='145',height='26',width='245',label='Relatie',left='7',top='54';"
                + "name=hstFDebiteurnummer,labelwidth='1',height='26',width='335',label='',left='258',top='54';"
                + "name=hstFReferentieOmschr,labelwidth='145',height='26',width='380',left='7',top='108';"
                + "name=hstFVerzendomschrijving,labelwidth='145',height='26',width='380',left='7',top='135';"
                + "name=hstFBetalingskortPct,labelwidth='145',height='26',width='226',left='7',top='162';"
                + "name=hstFKrediettermijn,labelwidth='133',height='26',width='186',left='485',top='135';"
                + "name=hstFFaktuurkortingToer,labelwidth='145',height='26',width='212',label='Toer. factuurkorting',left='7',top='189';"
                + "name=hstFBankkode,labelwidth='145',height='26',width='451',left='7',top='216';"
                + "name=hstFValuta,labelwidth='133',height='26',width='432',left='485',top='108';"
                + "name=hstFKoersdatum,labelwidth='133',height='26',width='236',left='485',top='162';"
                + "name=hstFBoekjaar,labelwidth='133',height='26',width='201',left='485',top='27';"
                + "name=hstFPeriode,labelwidth='74',height='26',width='120',left='698',top='27';"
                + "),label='Factuurkop';"
                + "$tab2(name=hstFBedragInclBtwJn,labelwidth='157',height='26',width='217',left='501',top='56';"
                + "name=hstFBtwSoort,labelwidth='157',height='26',width='307',left='501',top='29';"
                + "name=hstFVerzamelenJN,labelwidth='157',height='26',width='217',left='501',top='83';"
                + "name=hstFKostenplaats,labelwidth='145',height='26',width='479',left='7',top='29';"
                + "name=hstFKostendrager,labelwidth='145',height='26',width='479',left='7',top='56';"
                + "name=hstFAktiviteit,labelwidth='145',height='26',width='479',left='7',top='83';"
                + "name=hstFKorrektiekodeDC,labelwidth='157',height='26',width='217',left='501',top='110';"
                + "name=hstFPrestatie,labelwidth='145',height='26',width='479',left='7',top='110';"
                + "name=hstFBlokkeerAutoBet,labelwidth='157',height='26',width='327',left='501',label='Blokkeer aut. betalen',top='137';"
                + "name=hstFBlokkeerAanmaning,labelwidth='157',height='26',width='217',left='501',label='Blokkeer aanmaning',top='164';"
                + "name=lbl-mailinfo-date-time,height='26',width='479',left='7',top='192';),label='Aanvullende gegevens';"
                + "$tab3(name=mail-history,height='227',width='290',left='0',top='28';),label='E-mailhistorie';"
                + "),labelwidth='145',height='214',width='977',left='-1',top='60';"
                + "name=$2(name=hstFNummer,labelwidth='145',height='22',width='224',left='7',top='4';),labelwidth='145',height='55',width='967',left='-1',cssClass='headerPanel',top='-2';";
    }

    /**
     * Lays out the historical line screen at 982 by 483. Header $3 (hstFNummer and hstRRglNummer)
     * runs from -1 to 60, and hstRSoortRegel stands alone at top 72. Panel $4 runs from 105 to
     * 278, and panel $1 runs from 288 to 409 at left 0 rather than -1. There is no bouwsteencode
     * entry and no tabindex.
     */
    public static String getHistorischeFactuurregelDetailScreenLayout() {
        // Rows step 27 units in both panels: 8, 35, 62, 89, 116 and 143 in $4, and 9, 36, 63 and
        // 90 in $1. The left column is at 5 with labelwidth 148, and the right column is at 493
        // with 145. In $1, row 63 holds only hstRPrestatie on the left, and row 90 holds only
        // hstRKorrektiekodeDC on the right.
        return "width:982;height:483;"
                + "<--"
                + "||name=hstRSoortRegel,labelwidth='148',height='26',width='348',left='5',top='72';"
                + "name=$3(name=hstFNummer,labelwidth='148',height='26',width='236',left='5',top='6';"
                + "name=hstRRglNummer,labelwidth='148',height='26',width='208',left='5',top='33';),labelwidth='148',height='61',width='967',left='-1',cssClass='headerPanel',top='-1';"
                + "name=$4(name=hstRBedrag,labelwidth='148',height='26',width='313',left='5',top='8';"
                + "name=hstREenheid,labelwidth='145',height='26',width='212',left='493',top='8';"
                + "name=hstRAantal,labelwidth='148',height='26',width='313',left='5',top='35';"
                + "name=hstRAantalDecAantal,labelwidth='145',height='26',width='191',left='493',top='35';"
                + "name=hstRPrijs,labelwidth='148',height='26',width='313',left='5',top='62';"
                + "name=hstRPrijsPer,labelwidth='145',height='26',width='219',left='493',top='62';"
                + "name=hstRBTWToerekening,labelwidth='148',height='26',width='468',left='5',label='BTW toerekening',top='89';"
                + "name=hstRToerekeningKorting,labelwidth='145',height='26',width='464',left='493',label='Kortingstoerekening',top='89';"
                + "name=hstROmschrijving1,labelwidth='148',height='26',width='383',left='5',top='116';"
                + "name=hstROmschrijving2,labelwidth='148',height='26',width='383',left='5',top='143';),labelwidth='148',height='173',width='967',left='-1',top='105';"
                + "name=$1(name=hstRRekening,labelwidth='148',height='26',width='482',left='5',top='9';"
                + "name=hstRKostenplaats,labelwidth='145',height='26',width='479',left='493',top='9';"
                + "name=hstRKostendrager,labelwidth='148',height='26',width='482',left='5',top='36';"
                + "name=hstRAktiviteit,labelwidth='145',height='26',width='479',left='493',top='36';"
                + "name=hstRPrestatie,labelwidth='148',height='26',width='482',left='5',top='63';"
                + "name=hstRKorrektiekodeDC,labelwidth='145',height='26',width='205',left='493',top='90';),labelwidth='148',height='121',width='967',left='0',top='288';";
    }

    /**
     * Lays out the gebruiksgroep screen in four parts. A $2 header holds gebruiksgroepcode with
     * tabindex -1. Five rows of fields sit directly on the screen at left 9 and 554, with tops
     * from 62 to 170 in steps of 27. Three panels are stacked below them: $1, labelled 'Mutatie
     * individueel', from 209 to 303; $3, labelled 'Factuurnummers', from 319 to 378; and $4 from
     * 397 to 464.
     */
    public static String getGebruiksgroepDetailScreenLayout() {
        // In $1, each gbrGrpIndivNOmschr entry is paired with an 85-wide gbrGrpIndivNInGebr entry
        // at left 349 in the left column or 886 in the right column. Tabindex moves across both
        // columns row by row: Indiv1 is 11/12, Indiv4 13/14, Indiv2 15/16, Indiv5 17/18 and Indiv3
        // 19/20. In $3, each Van entry shares a row with a TM entry; for example, gbrGrpConceptVan
        // is at left 9 and gbrGrpConceptTM at 365 with a 27-unit 't/m' label. gbrGrpRouteCode
        // comes last in the string but has tabindex 10 and sits at top 170 on the right.
        return "width:982;height:483;" + "width:980;height:540;"
                + "<--"
                + "||name=admAdministratieNummer,labelwidth='230',height='26',width='324',tabindex='1',left='9',top='62';"
                + "name=$2(name=gebruiksgroepcode,labelwidth='230',height='22',width='316',tabindex='-1',left='9',top='11';),"
                + "labelwidth='230',height='41',width='966',cssClass='headerPanel',left='-1',top='-1';"
                + "name=gebrGrpFormsnoFaktuur,labelwidth='230',height='26',width='324',tabindex='3',left='9',top='89';"
                + "name=gebrGrpNaarBankkode,labelwidth='230',height='26',width='535',tabindex='5',left='9',top='116';"
                + "name=gebrGrpHistOvzNJM,labelwidth='227',height='26',width='287',tabindex='6',left='554',top='116';"
                + "name=standVerzendadrestype,labelwidth='230',height='26',width='276',tabindex='7',left='9',top='143';"
                + "name=standGoederenadrestype,labelwidth='227',height='26',width='273',tabindex='8',left='554',top='143';"
                + "name=koppelingCMSPRSJN,labelwidth='230',height='26',width='290',tabindex='9',left='9',top='170';"
                + "name=$1(name=gbrGrpIndiv1Omschr,labelwidth='230',height='26',width='324',tabindex='11',left='9',top='12';"
                + "name=gbrGrpIndiv2Omschr,labelwidth='230',height='26',width='324',tabindex='15',left='9',top='39';"
                + "name=gbrGrpIndiv3Omschr,labelwidth='230',height='26',width='324',tabindex='19',left='9',top='66';"
                + "name=gbrGrpIndiv4Omschr,labelwidth='227',height='26',width='321',tabindex='13',left='554',top='12';"
                + "name=gbrGrpIndiv5Omschr,labelwidth='227',height='26',width='321',tabindex='17',left='554',top='39';"
                + "name=gbrGrpIndiv1InGebr,labelwidth='68',height='21',width='85',tabindex='12',left='349',top='14';"
                + "name=gbrGrpIndiv2InGebr,labelwidth='68',height='21',width='85',tabindex='16',left='349',top='39';"
                + "name=gbrGrpIndiv3InGebr,labelwidth='68',height='21',width='85',tabindex='20',left='349',top='64';"
                + "name=gbrGrpIndiv4InGebr,labelwidth='68',height='21',width='85',tabindex='14',left='886',top='15';"
                + "name=gbrGrpIndiv5InGebr,labelwidth='68',height='21',width='85',tabindex='18',left='886',top='42';),"
                + "labelwidth='230',height='94',width='966',label='Mutatie individueel',left='0',top='209';"
                + "name=$3(name=gbrGrpConceptVan,labelwidth='230',height='26',width='336',tabindex='21',left='9',top='9';"
                + "name=gbrGrpConceptTM,labelwidth='27',height='24',width='131',tabindex='22',label='t/m',left='365',top='9';"
                + "name=gbrGrpLaatstUitgConc,labelwidth='281',height='26',width='387',tabindex='23',left='554',top='9';"
                + "name=gbrGrpFaktuurVan,labelwidth='230',height='24',width='334',tabindex='24',left='9',top='34';"
                + "name=gbrGrpFaktuurTM,labelwidth='27',height='24',width='131',tabindex='25',label='t/m',left='365',top='34';"
                + "name=gbrGrpLaatstUitgFakt,labelwidth='281',height='26',width='387',tabindex='26',left='554',top='34';),"
                + "labelwidth='230',height='59',width='966',label='Factuurnummers',left='-1',top='319';"
                + "name=$4(name=gbrGrpIndexBriefpap,labelwidth='230',height='20',width='490',"
                + "tabindex='27',left='9',top='10';"
                + "name=gbrGrpIndexMailtemp,labelwidth='138',height='27',width='398',"
                + "tabindex='28',left='554',top='11';"
                + "name=gbrGrpIndexFactTemp,labelwidth='230',height='20',width='490',"
                + "tabindex='29',left='9',top='37';"
                + "name=reserve2Nbr3,labelwidth='138',height='27',width='398',left='554',top='39';),"
                + "labelwidth='230',height='67',width='966',left='-1',top='397';"
                + "name=gbrGrpRouteCode,labelwidth='227',height='26',width='345',tabindex='10',left='554',top='170';"
                + "name=gebrGrpFaktuurkode,labelwidth='227',height='26',width='132',left='554',top='89';";
    }

    /**
     * Lays out the same 982 by 317 invoice screen as getFactuurDetailScreenLayout, with identical
     * second and third tabs. The first tab differs: it has no btn-handmatige-sluittekst or
     * fktAccRouteCode entry, and fktKoersdatum is 236 wide instead of 246. The tabbed panel uses
     * labelwidth 144. The header $2 holds only fktConceptNummer, at left 2 instead of -1, and has
     * no admStartconceptnummer, box-kopieren-vanuit or 16 by 16 entries.
     */
    public static String getFactuurInOmloopDetailScreenLayout() {
        // Because the field names and tabindex values match the invoice layout, keyboard order
        // follows the same row-by-row sequence: fktDatum 3 through fktBankkode 17 in the first
        // tab, and 19 through 30 in the second. Each method returns its own separate literal, so
        // editing a shared field here leaves getFactuurDetailScreenLayout unchanged, and the
        // reverse is also true.
        return "width:982;height:317;" + "<--" + "||name=$tabbedPanel1($tab1(name=fktDatum,labelwidth='145',height='26',width='248',tabindex='3',left='7',top='27';"
                + "name=fktStamkode,labelwidth='145',height='26',width='245',tabindex='6',label='Relatie',left='7',top='54';"
                + "name=fktDebiteurnummer,labelwidth='1',height='8',width='8',tabindex='5',label='',left='257',top='53';"
                + "name=standaardSluittxtCode,labelwidth='145',height='26',width='458',tabindex='8',left='7',top='81';"
                + "name=fktReferentieOmschr,labelwidth='145',height='26',width='380',tabindex='9',left='7',top='108';"
                + "name=fktVerzendomschrijving,labelwidth='145',height='26',width='380',tabindex='11',left='7',top='135';"
                + "name=fktBetalingskortPerct,labelwidth='145',height='26',width='226',tabindex='13',left='7',top='162';"
                + "name=fktKrediettermijn,labelwidth='133',height='26',width='186',tabindex='12',left='495',top='135';"
                + "name=fktToerekeningFaktKort,labelwidth='145',height='26',width='465',tabindex='15',label='Toer. factuurkorting',left='7',top='189';"
                + "name=periodegroepCode,labelwidth='133',height='26',width='453',tabindex='14',left='495',top='162';"
                + "name=fktBankkode,labelwidth='145',height='26',width='451',tabindex='17',left='7',top='216';"
                + "name=fktValuta,labelwidth='133',height='26',width='432',tabindex='10',left='495',top='108';"
                + "name=fktKoersdatum,labelwidth='133',height='26',width='236',tabindex='16',left='495',top='189';"
                + "name=fktBoekjaar,labelwidth='133',height='26',width='201',tabindex='4',left='495',top='27';"
                + "name=fktPeriode,labelwidth='74',height='26',width='120',tabindex='5',left='720',top='27';),label='Factuurkop';"
                + "$tab2(name=fktBedragInclBTWJN,labelwidth='145',height='26',width='205',tabindex='19',left='7',top='29';"
                + "name=fktBTWSoort,labelwidth='149',height='26',width='299',tabindex='20',left='492',top='29';"
                + "name=fktHistorieBewarenJN,labelwidth='145',height='26',width='205',tabindex='21',left='7',top='56';"
                + "name=fktVerzamelenJN,labelwidth='149',height='26',width='209',tabindex='22',left='492',top='56';"
                + "name=fktKostenplaats,labelwidth='145',height='26',width='479',tabindex='25',left='7',top='110';"
                + "name=fktKombinatiekode,labelwidth='149',height='26',width='482',tabindex='24',left='492',top='83';"
                + "name=fktKostendrager,labelwidth='145',height='26',width='478',tabindex='23',left='7',top='83';"
                + "name=fktAktiviteit,labelwidth='145',height='26',width='479',tabindex='27',left='7',top='137';"
                + "name=fktKorrektiekodeDC,labelwidth='149',height='26',width='209',tabindex='26',left='492',top='110';"
                + "name=fktPrestatie,labelwidth='145',height='26',width='479',tabindex='29',left='7',top='164';"
                + "name=fktBlokkeerAutoBet,labelwidth='149',height='26',width='319',tabindex='28',left='492',label='Blokkeer aut. betalen',top='137';"
                + "name=fktBlokkeerAanmaning,labelwidth='149',height='26',width='209',tabindex='30',left='492',label='Blokkeer aanmaning',top='164';),label='Aanvullende gegevens';"
                + "$tab3(name=fktCodeAfdrukken,labelwidth='144',height='26',width='344',left='7',top='56';"
                + "name=fktMethodeVerstuurd,labelwidth='144',height='26',width='344',left='7',top='29';),label='E-facturatie';"
                + "),labelwidth='144',height='226',width='978',left='-1',top='60';" + "name=$2(name=fktConceptNummer,labelwidth='145',height='26',width='233',tabindex='-1',"
                + "left='7',top='4';),labelwidth='145',height='55',width='967',cssClass='headerPanel',left='2',top='-2';";
    }

}
