/*
 * Plugs writing-paper rows into the generic file table. The rows come from the writing-paper
 * manager, create stores a new data bean, and delete removes the row itself.
 */
package nl.braravel.billing.adapters.applicatiebeheer;

import java.util.Collection;

import nl.braravel.billing.db.Briefpapier;
import nl.braravel.billing.db.BriefpapierDataBean;
import nl.braravel.billing.db.BriefpapierManagerFactory;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.jsql.QueryFactory;

/**
 * The writing paper (PDF) that the invoices of a usage group are printed on.
 */
public class BriefpapierAdapter extends BestandenAdapter {

	private static final long serialVersionUID = 1L;

	public BriefpapierAdapter(DataObject dataObject) throws Exception {
		super(dataObject, Briefpapier.class, "briefpapier", "briefpapieren");
	}

	protected Collection getBestanden() throws Exception {
		// The collection returned here fills the table and also sets the next index.
		return BriefpapierManagerFactory.getInstance().getCollection(QueryFactory.create());
	}

	/**
	 * The index arrives from getNewIndex, and the name is already trimmed.
	 */
	protected void create(int index, String naam, byte[] file) throws Exception {
		BriefpapierDataBean bean = new BriefpapierDataBean();
		bean.setIndex(index);
		bean.setNaam(naam);
		bean.setFile(file);
		BriefpapierManagerFactory.getInstance().create(bean);
	}

	/**
	 * The table's type is Briefpapier.class, so the selected objects are Briefpapier rows.
	 */
	protected void delete(Object bestand) throws Exception {
		((Briefpapier) bestand).delete();
	}

	protected String getAdapterName() {
		return "adapter-briefpapier";
	}
}
