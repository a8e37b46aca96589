package nl.braravel.billing.adapters.applicatiebeheer;

import java.util.Collection;

import nl.braravel.billing.db.FAKImage;
import nl.braravel.billing.db.FAKImageDataBean;
import nl.braravel.billing.db.FAKImageManagerFactory;
import nl.braravel.billing.dbhelpers.FAKImageHelper;
import nl.quarara.esp.dataobject.DataObject;

/**
 * The images of the invoice templates (such as the mark of a concept or a copy invoice); the images shipped with the application are added at first use.
 */
public class FAKImagesAdapter extends BestandenAdapter {

	private static final long serialVersionUID = 1L;

	public FAKImagesAdapter(DataObject dataObject) throws Exception {
		super(dataObject, FAKImage.class, "fakimage", "fakimages");
	}

	protected Collection getBestanden() throws Exception {
		return FAKImageHelper.getFAKImageCollection();
	}

	protected void create(int index, String naam, byte[] file) throws Exception {
		FAKImageDataBean bean = new FAKImageDataBean();
		bean.setIndex(index);
		bean.setNaam(naam);
		bean.setFile(file);
		FAKImageManagerFactory.getInstance().create(bean);
	}

	protected void delete(Object bestand) throws Exception {
		((FAKImage) bestand).delete();
	}

	protected String getAdapterName() {
		return "adapter-fakimages";
	}
}
