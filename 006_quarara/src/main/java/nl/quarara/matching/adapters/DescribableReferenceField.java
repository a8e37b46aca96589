/*
 * Builds a lookup field over Describable objects. It stores the id, shows a description up to 50
 * characters wide, and offers a table and a search on both id and description. The second
 * constructor obtains the collection by running an output script against a match source, then
 * delegates to the first.
 */
package nl.quarara.matching.adapters;

import java.util.Collection;

import nl.quarara.esp.uiobjects.CollectionReferenceField;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Script;
import nl.quarara.matching.script.ScriptHelper;
import nl.quarara.matching.ui.Describable;

public class DescribableReferenceField extends CollectionReferenceField {
	private static final long serialVersionUID = -3710226378895387329L;

	public DescribableReferenceField(String label, Collection<Describable> describables, int length, boolean mandatory) 
	throws Exception {
		super(label, describables, Describable.class);
		this.setMandatory(mandatory);
		this.setValueField("id");
		this.setDescriptionField("description");
		this.setDescriptionLength(50);
		this.setTableFields(new String[]{"id", "description"});
		this.setTableHeaderLabels(new String[]{"Label.id", "Label.description"});
		this.setTableHeaderSizes(new short[]{70, 330});
		this.setTableKeys(new String[]{"id"});
		this.setSearchFields(new String[]{"id", "description"});
		this.setSearchFieldLabels(new String[]{"Label.id", "Label.description"});
		// A length of zero or less keeps the inherited default length and max length.
		if (length > 0) {
			this.setLength(length);
			this.setMaxLength(length);
		}
	}
	public DescribableReferenceField(String label, MatchSource matchSource, Script script, int length, boolean mandatory) 
	throws Exception {
		this(label, ScriptHelper.executeOutputScript(matchSource, script), length, mandatory);
	}
}
