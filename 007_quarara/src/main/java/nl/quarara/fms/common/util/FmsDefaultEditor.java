package nl.quarara.fms.common.util;

import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.vegas.meta.ObjectMeta;

/**
 * Editor of the objects of the FMS applications' own tables.
 */
public class FmsDefaultEditor extends DefaultEditor {

	public FmsDefaultEditor(ObjectMeta meta) throws Exception {
		super(meta);
	}

	public FmsDefaultEditor(ObjectMeta meta, String[] defaultFields) throws Exception {
		super(meta, defaultFields);
	}
}
