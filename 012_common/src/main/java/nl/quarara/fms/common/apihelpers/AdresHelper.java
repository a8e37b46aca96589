/*
 * Reads name and address records of one address type for the session's administration through
 * RetrieveRelation, either a page at a time or one record by its NAW number. Both methods fill the
 * call, invoke it and let RelationHelper.getRelations turn the found records into Relation beans.
 */
package nl.quarara.fms.common.apihelpers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.RetrieveRelation;
import nl.quarara.fms.common.api.RetrieveRelationFactory;
import nl.quarara.fms.common.beans.Relation;

/**
 * The addresses of a type (for example the delivery addresses) of the administration.
 */
public class AdresHelper {

	public static Collection getNextNawCollection(String adresType, Relation previous, String filter, String field, boolean backwards, int number) throws Exception {
		RetrieveRelation api = RetrieveRelationFactory.getInstance();
		api.setAdministratie(FMSConnectionHelper.getAdministration());
		api.setAdresType(adresType == null ? "" : adresType);
		api.setAantalRecords(new BigDecimal(number));
		// With a previous record, the first-record flag is sent blank and the call is positioned
		// on that record's NAW. Without one, the flag "1" is sent and no NAW is set.
		if (previous != null) {
			api.setEersteRecord("");
			api.setNAW(previous.getNaw());
		} else {
			api.setEersteRecord("1");
		}
		api.setFilter(filter == null ? "" : filter);
		api.setFilterRubrieknummer(field == null ? "" : field);
		api.invoke();
		return RelationHelper.getRelations(api);
	}

	/**
	 * The address of this type of the name and address record, or null.
	 */
	public static Relation getAdres(BigDecimal naw, String adresType) throws Exception {
		RetrieveRelation api = RetrieveRelationFactory.getInstance();
		api.setAdministratie(FMSConnectionHelper.getAdministration());
		api.setNAW(naw);
		api.setAdresType(adresType == null ? "" : adresType);
		api.setEersteRecord("3");
		api.setAantalRecords(new BigDecimal(1));
		api.invoke();
		ArrayList relations = RelationHelper.getRelations(api);
		// Only one record is asked for, so an empty result gives null and any other result gives
		// its first relation.
		return relations.isEmpty() ? null : (Relation) relations.get(0);
	}
}
