package nl.quarara.fms.common.uiobjects.referencefields;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.esp.uiobjects.TableHeader;
import nl.quarara.esp.uiobjects.TableHeaderField;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.RetrieveCMSPRSDimensions;
import nl.quarara.fms.common.api.RetrieveCMSPRSDimensionsFactory;
import nl.quarara.fms.common.beans.NumberNameBean;
import nl.quarara.fms.common.uiobjects.APIReferenceField;

/**
 * Reference field on a dimension of the CMS/PRS project registration ("HP" main projects, "WS"
 * kinds of work, "MW" employees, "SP" sub projects) of the administration of the session.
 */
public class CmsPrsDimensieReferenceField extends APIReferenceField {

	private static final long serialVersionUID = 1L;

	protected String gegevensSoort;

	/**
	 * @param positionFields the search fields that position
	 * @param searchFields the search fields that search
	 * @param showDescription whether the description of the code is shown
	 */
	public CmsPrsDimensieReferenceField(String gegevensSoort, String label, String[] searchFields, String[] searchFieldLabels, String[] positionFields,
			String[] onlySearchFields, boolean showDescription) throws Exception {
		super(label, searchFields, searchFieldLabels);
		this.gegevensSoort = gegevensSoort;
		setPositionFields(positionFields);
		super.setSearchFields(onlySearchFields);
		showDescription(showDescription);
		setType(TYPE_UPPER);
		addOnChangeListener(new EventListener() {
			private static final long serialVersionUID = 1L;

			public void event(UIObject object, String type) throws Exception {
				setDescription(getCodeName(getValue()));
			}
		});
	}

	/**
	 * The user on whose behalf the codes are read; by default none.
	 */
	protected String getVervangendeGebruiker() {
		return "";
	}

	/**
	 * The main project the codes belong to (sub projects only); by default none.
	 */
	protected String getHoofdproject() {
		return "";
	}

	protected String getAdministratie() {
		try {
			return FMSConnectionHelper.getAdministration();
		} catch (Exception e) {
			return "";
		}
	}

	private RetrieveCMSPRSDimensions createApi(String eersteRecord, String key, int max) throws Exception {
		RetrieveCMSPRSDimensions api = RetrieveCMSPRSDimensionsFactory.getInstance();
		api.setAdministratie(nvl(getAdministratie()));
		api.setAPIGegevenssoort(gegevensSoort);
		api.setVervangendeGebruiker(nvl(getVervangendeGebruiker()));
		api.setKEYCMSPRSHoofdproject(nvl(getHoofdproject()));
		api.setEersteRecord(eersteRecord);
		api.setKEYCMSPRS(nvl(key));
		api.setAantalRecords(new BigDecimal(max));
		return api;
	}

	/**
	 * @return the description of the code, "" for a blank or unknown code
	 */
	protected String getCodeName(String code) throws Exception {
		if (code == null || code.trim().length() == 0) {
			return "";
		}
		RetrieveCMSPRSDimensions api = createApi("3", code.trim(), 1);
		api.invoke();
		if (api.getCMSPRSReturnCode().trim().length() == 0 && api.getAantalGevondenRecords().intValue() > 0) {
			return api.getCodeOmschrijving(0);
		}
		return "";
	}

	protected Collection getNextCollection(Object previous, String filter, String filterField, boolean position, int max) throws Exception {
		RetrieveCMSPRSDimensions api;
		if (position) {
			api = createApi("1", filter, max);
		} else {
			api = createApi(previous == null ? "1" : "", previous == null ? "" : ((NumberNameBean) previous).getNumber(), max);
			api.setFilter(nvl(filter));
			api.setFilterRubrieknummer(nvl(filterField));
		}
		api.invoke();
		ArrayList collection = new ArrayList();
		for (int i = 0; i < api.getAantalGevondenRecords().intValue(); i++) {
			collection.add(new NumberNameBean(api.getCodeCMSPRS(i), api.getCodeOmschrijving(i)));
		}
		return collection;
	}

	protected TableHeader createTableHeader() throws Exception {
		TableHeader header = new TableHeader();
		header.add(new TableHeaderField(getLanguageCode(), "text", 150));
		header.add(new TableHeaderField("description", "text", 300));
		return header;
	}

	protected TableRow createTableRow(Object object) throws Exception {
		TableRow row = new TableRow();
		row.add(new OutputField(((NumberNameBean) object).getNumber()));
		row.add(new OutputField(((NumberNameBean) object).getName()));
		return row;
	}

	protected void setSelectedObject(Object object) throws Exception {
		setValueAsString(((NumberNameBean) object).getNumber().trim());
		setDescription(((NumberNameBean) object).getName().trim());
	}

	protected static String nvl(String value) {
		return value == null ? "" : value;
	}
}
