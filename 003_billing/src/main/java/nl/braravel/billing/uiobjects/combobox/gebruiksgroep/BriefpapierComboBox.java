/*
 * Reads every kept writing paper from the database when the box is built. Each one becomes an
 * option, placed after a blank option valued "0", and "0" is preselected.
 */
package nl.braravel.billing.uiobjects.combobox.gebruiksgroep;

import java.util.Iterator;

import nl.braravel.billing.db.Briefpapier;
import nl.braravel.billing.db.BriefpapierManagerFactory;
import nl.braravel.billing.uiobjects.BillingComboBox;
import nl.quarara.jsql.QueryFactory;

/**
 * The writing paper of a usage group: one of the writing papers kept, or none ("0").
 */
public class BriefpapierComboBox extends BillingComboBox {

	private static final long serialVersionUID = 1L;

	public BriefpapierComboBox(String key) throws Exception {
		super(key);
		// Blank first option, so "no writing paper" can be chosen.
		addOption("", "0");
		// Each writing paper is shown by its name and stored by its index. Any exception from the
		// read propagates out of the constructor.
		for (Iterator iterator = BriefpapierManagerFactory.getInstance().getCollection(QueryFactory.create((String) null, "index")).iterator(); iterator.hasNext();) {
			Briefpapier item = (Briefpapier) iterator.next();
			addOption(item.getNaam(), String.valueOf(item.getIndex()));
		}
		setDefaultOptionValue("0");
		setSelectedOptionValue("0");
	}
}
