/*
 * Declares the typed view of one Gebruiksgroep record in the nl.quarara.jsql BusinessObject layer.
 * It pairs a getter and a setter for each stored field except Gebruiksgroepcode, which has only a
 * getter. It also offers whole-record exchange through GebruiksgroepDataBean, deletion, and a
 * string constant for each of the 44 getters. Fields are only String or int, with no link to
 * another business object. Every method declares throws Exception.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import nl.quarara.jsql.BusinessObject;

/**
 * Its getDataBean returns GebruiksgroepDataBean, while Factuurregel's getDataBean returns
 * FactuurregelDataBean. Java therefore rejects a single class implementing both interfaces,
 * because one method signature cannot have two unrelated return types.
 */
public interface Gebruiksgroep extends BusinessObject {
	/**
	 * Getters for int fields, such as getTimDatum, return primitives and so can never yield null.
	 * String getters can.
	 */
	public String getGbrGrpOmschrijving() throws Exception;

	/**
	 * TimDatum and TimTijd are int, while TimGebruiker and TimWerkstation are String. All four
	 * have setters and TIM_ constants.
	 */
	public int getTimDatum() throws Exception;

	public String getGbrGrpIndiv2Omschr() throws Exception;

	public int getGebrGrpAantInvSessie() throws Exception;

	public String getStandVerzendadrestype() throws Exception;

	public String getKoppelingCMSPRSJN() throws Exception;

	public String getTimGebruiker() throws Exception;

	/**
	 * The IndivN fields come in String pairs, IndivNOmschr and IndivNInGebr, for N from 1 to 5.
	 * They are spread through the interface rather than grouped, so check all ten getters, setters
	 * and constants when changing one.
	 */
	public String getGbrGrpIndiv2InGebr() throws Exception;

	public String getGbrGrpIndiv3Omschr() throws Exception;

	public String getGebrGrpVolgordeAfdruk() throws Exception;

	public String getGebrGrpHistOvzNJM() throws Exception;

	public int getGbrGrpLaatstUitgConc() throws Exception;

	public String getGbrGrpIndiv4Omschr() throws Exception;

	public String getGbrGrpIndiv1InGebr() throws Exception;

	/**
	 * FaktuurVan with FaktuurTM, and ConceptVan with ConceptTM, are int pairs. The interface sets
	 * no order between the two ends of either pair.
	 */
	public int getGbrGrpFaktuurVan() throws Exception;

	public String getGebrGrpStatusVerwerk() throws Exception;

	public String getGebrGrpFmDefVerwFkt() throws Exception;

	public String getAdmAdministratieNummer() throws Exception;

	public int getTimTijd() throws Exception;

	public String getGbrGrpIndiv5InGebr() throws Exception;

	public int getGebrGrpAantVerwerk() throws Exception;

	public String getGebrGrpFormsnoFaktuur() throws Exception;

	public String getTimWerkstation() throws Exception;

	public int getGbrGrpConceptTM() throws Exception;

	/**
	 * This is the only getter in the interface without a matching setter, so Gebruiksgroepcode
	 * cannot be changed through it.
	 */
	public String getGebruiksgroepcode() throws Exception;

	public String getGbrGrpIndiv1Omschr() throws Exception;

	public int getGbrGrpConceptVan() throws Exception;

	public int getGbrGrpFaktuurTM() throws Exception;

	public String getGebrGrpFaktuurkode() throws Exception;

	public String getGebrGrpNaarBankkode() throws Exception;

	public String getGbrGrpIndiv3InGebr() throws Exception;

	public String getGbrGrpIndiv5Omschr() throws Exception;

	public String getGebrGrpExternGeauth() throws Exception;

	public String getGbrGrpIndiv4InGebr() throws Exception;

	public String getStandGoederenadrestype() throws Exception;

	public int getGbrGrpLaatstUitgFakt() throws Exception;

	public int getReserve1Nbr3() throws Exception;

	public int getGbrGrpIndexMailtemp() throws Exception;

	public int getReserve2Nbr3() throws Exception;

	public int getGbrGrpIndexBriefpap() throws Exception;

	public int getGbrGrpIndexFactTemp() throws Exception;

	public String getGbrGrpRouteCode() throws Exception;

	public String getGbrGrpAutNumConc() throws Exception;

	public String getGbrGrpAutoNumDef() throws Exception;

	/**
	 * Each setter takes the type its getter returns. String setters accept null because String is
	 * an object type, while int setters such as setTimDatum cannot receive null.
	 */
	public void setGbrGrpOmschrijving(String value) throws Exception;

	public void setTimDatum(int value) throws Exception;

	public void setGbrGrpIndiv2Omschr(String value) throws Exception;

	public void setGebrGrpAantInvSessie(int value) throws Exception;

	public void setStandVerzendadrestype(String value) throws Exception;

	public void setKoppelingCMSPRSJN(String value) throws Exception;

	public void setTimGebruiker(String value) throws Exception;

	public void setGbrGrpIndiv2InGebr(String value) throws Exception;

	public void setGbrGrpIndiv3Omschr(String value) throws Exception;

	public void setGebrGrpVolgordeAfdruk(String value) throws Exception;

	public void setGebrGrpHistOvzNJM(String value) throws Exception;

	public void setGbrGrpLaatstUitgConc(int value) throws Exception;

	public void setGbrGrpIndiv4Omschr(String value) throws Exception;

	public void setGbrGrpIndiv1InGebr(String value) throws Exception;

	public void setGbrGrpFaktuurVan(int value) throws Exception;

	public void setGebrGrpStatusVerwerk(String value) throws Exception;

	public void setGebrGrpFmDefVerwFkt(String value) throws Exception;

	public void setAdmAdministratieNummer(String value) throws Exception;

	public void setTimTijd(int value) throws Exception;

	public void setGbrGrpIndiv5InGebr(String value) throws Exception;

	public void setGebrGrpAantVerwerk(int value) throws Exception;

	public void setGebrGrpFormsnoFaktuur(String value) throws Exception;

	public void setTimWerkstation(String value) throws Exception;

	public void setGbrGrpConceptTM(int value) throws Exception;

	public void setGbrGrpIndiv1Omschr(String value) throws Exception;

	public void setGbrGrpConceptVan(int value) throws Exception;

	public void setGbrGrpFaktuurTM(int value) throws Exception;

	public void setGebrGrpFaktuurkode(String value) throws Exception;

	public void setGebrGrpNaarBankkode(String value) throws Exception;

	public void setGbrGrpIndiv3InGebr(String value) throws Exception;

	public void setGbrGrpIndiv5Omschr(String value) throws Exception;

	public void setGebrGrpExternGeauth(String value) throws Exception;

	public void setGbrGrpIndiv4InGebr(String value) throws Exception;

	public void setStandGoederenadrestype(String value) throws Exception;

	public void setGbrGrpLaatstUitgFakt(int value) throws Exception;

	public void setReserve1Nbr3(int value) throws Exception;

	public void setGbrGrpIndexMailtemp(int value) throws Exception;

	public void setReserve2Nbr3(int value) throws Exception;

	public void setGbrGrpIndexBriefpap(int value) throws Exception;

	public void setGbrGrpIndexFactTemp(int value) throws Exception;

	public void setGbrGrpRouteCode(String value) throws Exception;

	public void setGbrGrpAutNumConc(String value) throws Exception;

	public void setGbrGrpAutoNumDef(String value) throws Exception;

	/**
	 * Declared next to getGebruiksgroepDataBean with the same return type. The interface does not
	 * say whether the two return the same instance.
	 */
	public GebruiksgroepDataBean getDataBean() throws Exception;

	public GebruiksgroepDataBean getGebruiksgroepDataBean() throws Exception;

	public void delete() throws Exception;

	/**
	 * Takes the bean type that getDataBean returns, so a bean read, edited and passed back
	 * type-checks. Whether update also writes Gebruiksgroepcode, which has no setter, depends on
	 * the implementation.
	 */
	public void update(GebruiksgroepDataBean dataBean) throws Exception;

	/**
	 * These are implicitly public static final compile-time strings, copied into the classes that
	 * use them, so changing one means recompiling its users. Each value is the getter name without
	 * get and with only its first letter lowercased; for example, getGebrGrpFmDefVerwFkt gives
	 * gebrGrpFmDefVerwFkt.
	 */
	public String ADM_ADMINISTRATIE_NUMMER = "admAdministratieNummer";

	public String GBR_GRP_AUT_NUM_CONC = "gbrGrpAutNumConc";

	public String GBR_GRP_AUTO_NUM_DEF = "gbrGrpAutoNumDef";

	public String GBR_GRP_CONCEPT_TM = "gbrGrpConceptTM";

	public String GBR_GRP_CONCEPT_VAN = "gbrGrpConceptVan";

	public String GBR_GRP_FAKTUUR_TM = "gbrGrpFaktuurTM";

	public String GBR_GRP_FAKTUUR_VAN = "gbrGrpFaktuurVan";

	public String GBR_GRP_INDEX_BRIEFPAP = "gbrGrpIndexBriefpap";

	public String GBR_GRP_INDEX_FACT_TEMP = "gbrGrpIndexFactTemp";

	public String GBR_GRP_INDEX_MAILTEMP = "gbrGrpIndexMailtemp";

	public String GBR_GRP_INDIV1_IN_GEBR = "gbrGrpIndiv1InGebr";

	public String GBR_GRP_INDIV1_OMSCHR = "gbrGrpIndiv1Omschr";

	public String GBR_GRP_INDIV2_IN_GEBR = "gbrGrpIndiv2InGebr";

	public String GBR_GRP_INDIV2_OMSCHR = "gbrGrpIndiv2Omschr";

	public String GBR_GRP_INDIV3_IN_GEBR = "gbrGrpIndiv3InGebr";

	public String GBR_GRP_INDIV3_OMSCHR = "gbrGrpIndiv3Omschr";

	public String GBR_GRP_INDIV4_IN_GEBR = "gbrGrpIndiv4InGebr";

	public String GBR_GRP_INDIV4_OMSCHR = "gbrGrpIndiv4Omschr";

	public String GBR_GRP_INDIV5_IN_GEBR = "gbrGrpIndiv5InGebr";

	public String GBR_GRP_INDIV5_OMSCHR = "gbrGrpIndiv5Omschr";

	public String GBR_GRP_LAATST_UITG_CONC = "gbrGrpLaatstUitgConc";

	public String GBR_GRP_LAATST_UITG_FAKT = "gbrGrpLaatstUitgFakt";

	public String GBR_GRP_OMSCHRIJVING = "gbrGrpOmschrijving";

	public String GBR_GRP_ROUTE_CODE = "gbrGrpRouteCode";

	/**
	 * Some fields use the prefix GbrGrp and others GebrGrp, and each constant follows its getter
	 * exactly. So GEBR_GRP_AANT_INV_SESSIE holds gebrGrpAantInvSessie, while GBR_GRP_ROUTE_CODE
	 * holds gbrGrpRouteCode.
	 */
	public String GEBR_GRP_AANT_INV_SESSIE = "gebrGrpAantInvSessie";

	public String GEBR_GRP_AANT_VERWERK = "gebrGrpAantVerwerk";

	public String GEBR_GRP_EXTERN_GEAUTH = "gebrGrpExternGeauth";

	public String GEBR_GRP_FAKTUURKODE = "gebrGrpFaktuurkode";

	public String GEBR_GRP_FM_DEF_VERW_FKT = "gebrGrpFmDefVerwFkt";

	public String GEBR_GRP_FORMSNO_FAKTUUR = "gebrGrpFormsnoFaktuur";

	public String GEBR_GRP_HIST_OVZ_NJM = "gebrGrpHistOvzNJM";

	public String GEBR_GRP_NAAR_BANKKODE = "gebrGrpNaarBankkode";

	public String GEBR_GRP_STATUS_VERWERK = "gebrGrpStatusVerwerk";

	public String GEBR_GRP_VOLGORDE_AFDRUK = "gebrGrpVolgordeAfdruk";

	public String GEBRUIKSGROEPCODE = "gebruiksgroepcode";

	/**
	 * The value keeps the getter's capitals, koppelingCMSPRSJN. Only the first letter is
	 * lowercased, as in every other constant.
	 */
	public String KOPPELING_CMSPRSJN = "koppelingCMSPRSJN";

	public String RESERVE1_NBR3 = "reserve1Nbr3";

	public String RESERVE2_NBR3 = "reserve2Nbr3";

	public String STAND_GOEDERENADRESTYPE = "standGoederenadrestype";

	public String STAND_VERZENDADRESTYPE = "standVerzendadrestype";

	public String TIM_DATUM = "timDatum";

	public String TIM_GEBRUIKER = "timGebruiker";

	public String TIM_TIJD = "timTijd";

	/**
	 * TIM_WERKSTATION pairs with the String field TimWerkstation. It closes the four TIM_
	 * constants, which match the Tim getters one to one.
	 */
	public String TIM_WERKSTATION = "timWerkstation";

}
