package nl.braravel.billing.uiobjects.combobox.factuurtemplate;

import java.util.Iterator;

import nl.braravel.billing.db.FAKImage;
import nl.braravel.billing.db.FAKImageManagerFactory;
import nl.braravel.billing.uiobjects.BillingComboBox;
import nl.quarara.jsql.QueryFactory;

/**
 * An image of an invoice template (the concept or copy mark): one of the images kept, or none ("0").
 */
public class FAKImageComboBox extends BillingComboBox {

	private static final long serialVersionUID = 1L;

	public FAKImageComboBox(String key) throws Exception {
		super(key);
		addOption("", "0");
		for (Iterator iterator = FAKImageManagerFactory.getInstance().getCollection(QueryFactory.create((String) null, "index")).iterator(); iterator.hasNext();) {
			FAKImage item = (FAKImage) iterator.next();
			addOption(item.getNaam(), String.valueOf(item.getIndex()));
		}
		setDefaultOptionValue("0");
		setSelectedOptionValue("0");
	}
}
