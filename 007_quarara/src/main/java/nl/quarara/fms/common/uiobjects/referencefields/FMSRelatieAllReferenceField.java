/*
 * Searches relations of one master code through RelationHelper. The previous Relation is the point
 * each next page continues from. Rows show five columns in the order of the five search fields,
 * and a selection copies the relation number and name into the field. When the value is typed, the
 * relation is read by number to show its name.
 */
package nl.quarara.fms.common.uiobjects.referencefields;

import java.util.Collection;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.esp.uiobjects.TableHeader;
import nl.quarara.esp.uiobjects.TableHeaderField;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.fms.common.apihelpers.RelationHelper;
import nl.quarara.fms.common.beans.Relation;
import nl.quarara.fms.common.uiobjects.APIReferenceField;

/**
 * Reference field on the relations of one master code (creditors "C ", debtors "D ", relations
 * "R ") of the administration of the session, searched on number ("1"), name ("2"), city ("3"),
 * citizen service number ("4") or chamber of commerce number ("5").
 */
public class FMSRelatieAllReferenceField extends APIReferenceField {

	private static final long serialVersionUID = 1L;

	/**
	 * The three labels are kept to head the city, BSN and KvK columns of the search table.
	 */
	private String masterCode;
	private String cityLabel;
	private String bsnLabel;
	private String kvkLabel;

	/**
	 * @param type the type of the field (e.g. "text")
	 * @param masterCode the master code of the relations
	 * @param showDescription whether the name of the relation is shown
	 */
	public FMSRelatieAllReferenceField(String type, String masterCode, String label, String cityLabel, String bsnLabel, String kvkLabel,
			boolean showDescription) throws Exception {
		// Search codes "1" to "5" pair by position with the labels, the name column using
		// "description".
		super(label, new String[] { "1", "2", "3", "4", "5" }, new String[] { label, "description", cityLabel, bsnLabel, kvkLabel });
		this.masterCode = masterCode;
		this.cityLabel = cityLabel;
		this.bsnLabel = bsnLabel;
		this.kvkLabel = kvkLabel;
		setType(type);
		// Positioning is allowed only on the relation number.
		setPositionFields(new String[] { "1" });
		showDescription(showDescription);
		setDescriptionLength(40);
		addOnChangeListener(new EventListener() {
			private static final long serialVersionUID = 1L;

			public void event(UIObject object, String eventType) throws Exception {
				// A blank value skips the lookup; an unknown relation (null) gives an empty
				// description.
				Relation relation = getValue().trim().length() == 0 ? null : RelationHelper.getRelation(FMSRelatieAllReferenceField.this.masterCode, getValue());
				setDescription(relation == null ? "" : relation.getName());
			}
		});
	}

	public String getMasterCode() {
		return masterCode;
	}

	protected Collection getNextCollection(Object previous, String filter, String filterField, boolean position, int max) throws Exception {
		// In position mode the filter field is forced to "1", so positioning is always on relation
		// number whatever field was chosen.
		return RelationHelper.getNextRelationCollection(masterCode, (Relation) previous, filter, position ? "1" : filterField, max);
	}

	protected TableHeader createTableHeader() throws Exception {
		TableHeader header = new TableHeader();
		header.add(new TableHeaderField(getLanguageCode(), "text", 90));
		header.add(new TableHeaderField("description", "text", 250));
		header.add(new TableHeaderField(cityLabel, "text", 150));
		header.add(new TableHeaderField(bsnLabel, "text", 100));
		header.add(new TableHeaderField(kvkLabel, "text", 100));
		return header;
	}

	protected TableRow createTableRow(Object object) throws Exception {
		Relation relation = (Relation) object;
		TableRow row = new TableRow();
		row.add(new OutputField(relation.getRelation()));
		row.add(new OutputField(relation.getName()));
		row.add(new OutputField(relation.getCity()));
		// The BSN is not a string and may be null; null shows as blank.
		row.add(new OutputField(relation.getBurgerServiceNummer() == null ? "" : relation.getBurgerServiceNummer().toString()));
		row.add(new OutputField(relation.getKvkNummer()));
		return row;
	}

	protected void setSelectedObject(Object object) throws Exception {
		Relation relation = (Relation) object;
		// Value and description are stored trimmed.
		setValueAsString(relation.getRelation().trim());
		setDescription(relation.getName().trim());
	}
}
