package nl.quarara.fms.common.apihelpers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.RetrieveRelation;
import nl.quarara.fms.common.api.RetrieveRelationFactory;
import nl.quarara.fms.common.beans.Relation;

/**
 * The relations of a master code (creditors "C ", debtors "D ", ...) of the administration of the
 * session.
 */
public class RelationHelper {

	public static final String CREDITOR = "C ";

	/**
	 * A page of creditors after the previous one, from the filter on the field given (or from the
	 * position of the filter).
	 */
	public static Collection getNextCreditorCollection(Relation previous, String filter, String field, boolean backwards, int number) throws Exception {
		return getNextRelationCollection(CREDITOR, previous, filter, field, number);
	}

	/**
	 * A page of the relations of a master code ("C " creditors, "D " debtors, "R " relations)
	 * after the previous one, from the filter on the field given.
	 */
	public static Collection getNextRelationCollection(String masterCode, Relation previous, String filter, String field, int number) throws Exception {
		RetrieveRelation api = RetrieveRelationFactory.getInstance();
		api.setAdministratie(FMSConnectionHelper.getAdministration());
		api.setRelStamkode(masterCode);
		api.setAantalRecords(new BigDecimal(number));
		if (previous != null) {
			api.setEersteRecord("");
			api.setRelatie(previous.getRelation());
		} else {
			api.setEersteRecord("1");
			api.setRelatie("");
		}
		api.setFilter(filter == null ? "" : filter);
		api.setFilterRubrieknummer(field == null ? "" : field);
		api.invoke();
		return getRelations(api);
	}

	static ArrayList getRelations(RetrieveRelation api) throws Exception {
		ArrayList collection = new ArrayList();
		for (int i = 0; i < api.getAantalGevondenRecords().intValue(); i++) {
			collection.add(new Relation(api.getRelNAW(i), api.getRelAdresType(i), api.getRelRelStamkode(i), api.getRelRelatie(i), api.getRelNaam(i),
					api.getRelSelectiecode(i), api.getRelZoeknaam(i), api.getRelNaam1(i), api.getRelNaam2(i), api.getRelNaam3(i), api.getRelStraat(i),
					api.getRelHuisnummer(i), api.getRelToevoegingHuisnummer(i), api.getRelPostkode(i), api.getRelWoonplaats(i), api.getRelEmailadres(i),
					api.getRelBurgerServiceNummer(i), api.getRelKvkNummer(i)));
		}
		return collection;
	}

	/**
	 * The creditor with this number, or null.
	 */
	public static Relation getRelation(String creditorNumber) throws Exception {
		return getRelation(CREDITOR, creditorNumber);
	}

	/**
	 * The relation of the master code with this number, or null.
	 */
	public static Relation getRelation(String masterCode, String number) throws Exception {
		RetrieveRelation api = RetrieveRelationFactory.getInstance();
		api.setAdministratie(FMSConnectionHelper.getAdministration());
		api.setRelStamkode(masterCode);
		api.setRelatie(MasterCodeFormatHelper.getFormattedMasterCode(masterCode, number));
		api.setEersteRecord("3");
		api.setAantalRecords(new BigDecimal(1));
		api.invoke();
		ArrayList relations = getRelations(api);
		return relations.isEmpty() ? null : (Relation) relations.get(0);
	}

	/**
	 * A creditor number that FMS does not know is an error.
	 */
	public static void checkCreditor(String creditorNumber) throws Exception {
		if (creditorNumber != null && creditorNumber.trim().length() > 0 && getRelation(creditorNumber) == null) {
			throw new UserMessageException(ESPTranslationContext.getTranslationHelper().translate("msg-creditor-not-found"));
		}
	}
}
