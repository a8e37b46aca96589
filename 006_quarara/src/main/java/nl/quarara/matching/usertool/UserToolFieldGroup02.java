package nl.quarara.matching.usertool;

import nl.quarara.esp.uiobjects.NumberField;
import nl.quarara.matching.adapters.SourceFieldReferenceField;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.db.SourceFieldManagerFactory;

/** Fieldgroup containing a Environment reference field, a MatchSource reference field and a comboBox containing primary/secondary.
 * <br>When one of these changes, events are fired to interested userTools (implementing UserToolMatchSourceChangeListener). This event 
 * will change the NumberField, which represent the number of the field to be added to the MatchDtaHor record, and the SourceReferenceField, 
 * which contains the source field.
 */
public class UserToolFieldGroup02 extends UserToolFieldGroup implements UserToolMatchSourceChangeListener {
	private static final long serialVersionUID = 4729498227354455015L;

	private SourceFieldReferenceField srcFldRefFld;
	private NumberField fieldIndex;

	public UserToolFieldGroup02(boolean showPrimarySecundary) throws Exception {
		super(showPrimarySecundary);

		add(environmentRefFld);
		add(matchSourceRefFld);
		add(cbPrimary);
		// The group registers itself, so its own source field and index field follow every match
		// source change, and builds them at once for the match source the session already holds.
		addOnChangeListener(this);
		listenToMatchSourceChange(matchSource, primary);
	}

	public void listenToMatchSourceChange(MatchSource matchSource, boolean primary) throws Exception {
		// Source A is used when primary is true, otherwise source B. The source is null when there
		// is no match source.
		Source source = (matchSource == null ? null : (primary ? matchSource.getSourceAObject() : matchSource.getSourceBObject()));
		// The previous fields are removed before new ones are built. On the first call they are
		// still null.
		removeUIObject(srcFldRefFld, false);
		removeUIObject(fieldIndex, false);
		if (source == null) {
			srcFldRefFld = null;
			fieldIndex = null;
		} else {
			srcFldRefFld = new SourceFieldReferenceField(SourceFieldManagerFactory.getInstance(matchSource.getDBData()), "Label.sourceFieldToAdd", source, null, true);
			srcFldRefFld.setLength(12);
			srcFldRefFld.setMaxLength(10);
			srcFldRefFld.setDescriptionLength(50);
			srcFldRefFld.setMandatory(true);
			add(srcFldRefFld);
			// The index field holds at most 2 digits, with limits of 1 and 15.
			fieldIndex = new NumberField("Label.sourceFieldNumber", 2, false);
			fieldIndex.setMinValue(1L, true);
			fieldIndex.setMaxValue(15L, true);
			add(fieldIndex);
		}
	}

	public SourceField getSourceField() throws Exception {
		// This returns null while no match source with a source is selected.
		return (srcFldRefFld == null ? null : (SourceField)srcFldRefFld.getSelectedObject());
	}

	public int getFieldIndex() throws Exception {
		// This returns 0 while the index field is not shown.
		return (fieldIndex == null ? 0 : fieldIndex.getIntValue());
	}
}
