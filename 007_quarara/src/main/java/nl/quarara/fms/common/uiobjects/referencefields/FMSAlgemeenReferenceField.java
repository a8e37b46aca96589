package nl.quarara.fms.common.uiobjects.referencefields;

import java.util.Collection;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.esp.uiobjects.TableHeader;
import nl.quarara.esp.uiobjects.TableHeaderField;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.apihelpers.FMSAlgemeenReferenceFieldHelper;
import nl.quarara.fms.common.beans.NumberNameBean;
import nl.quarara.fms.common.uiobjects.APIReferenceField;

/**
 * Reference field on an FMS master data kind (gegevenssoort, e.g. "RK" accounts, "KP" cost
 * centres) of the administration and book year given by getFKRGAfwijkendeAdministratie() and
 * getFKRGBoekjaar() (by default those of the session). The description of a code typed in is
 * read from FMS when the value changes.
 */
public class FMSAlgemeenReferenceField extends APIReferenceField {

	private static final long serialVersionUID = 1L;

	protected String gegevensSoort;

	public FMSAlgemeenReferenceField(String gegevensSoort, String label, String[] searchFields, String[] searchFieldLabels, String[] positionFields)
			throws Exception {
		this(gegevensSoort, label, searchFields, searchFieldLabels, positionFields, null, false, false);
	}

	public FMSAlgemeenReferenceField(String gegevensSoort, String label, String[] searchFields, String[] searchFieldLabels, String[] positionFields,
			String description) throws Exception {
		this(gegevensSoort, label, searchFields, searchFieldLabels, positionFields, description, false, false);
	}

	public FMSAlgemeenReferenceField(String gegevensSoort, String label, String[] searchFields, String[] searchFieldLabels, String[] positionFields,
			String description, boolean readOnly) throws Exception {
		this(gegevensSoort, label, searchFields, searchFieldLabels, positionFields, description, readOnly, false);
	}

	/**
	 * @param showSaveAction whether the search window offers to save the chosen search field
	 */
	public FMSAlgemeenReferenceField(String gegevensSoort, String label, String[] searchFields, String[] searchFieldLabels, String[] positionFields,
			String description, boolean readOnly, boolean showSaveAction) throws Exception {
		super(label, searchFields, searchFieldLabels, showSaveAction);
		this.gegevensSoort = gegevensSoort;
		setPositionFields(positionFields);
		if (description != null) {
			setDescription(description);
		}
		if (readOnly) {
			setReadonly(true);
		}
		addOnChangeListener(new EventListener() {
			private static final long serialVersionUID = 1L;

			public void event(UIObject object, String type) throws Exception {
				setDescription(getCodeName(getValue()));
			}
		});
	}

	public String getGegevensSoort() {
		return gegevensSoort;
	}

	/**
	 * The administration the codes belong to; by default that of the session.
	 */
	protected String getFKRGAfwijkendeAdministratie() {
		try {
			return FMSConnectionHelper.getAdministration();
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * The book year the codes belong to; by default that of the session.
	 */
	protected String getFKRGBoekjaar() {
		try {
			return FMSConnectionHelper.getBookyear();
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * The user on whose behalf the codes are read; by default none.
	 */
	protected String getOrgineleGebruiker() {
		return "";
	}

	/**
	 * @return the FMS description of the code, "" for a blank or unknown code
	 */
	protected String getCodeName(String code) throws Exception {
		return FMSAlgemeenReferenceFieldHelper.getCodeName(nvl(getOrgineleGebruiker()), nvl(getFKRGAfwijkendeAdministratie()), nvl(getFKRGBoekjaar()),
				gegevensSoort, code, isReadonly());
	}

	protected Collection getNextCollection(Object previous, String filter, String filterField, boolean position, int max) throws Exception {
		return FMSAlgemeenReferenceFieldHelper.getNextCollection(nvl(getOrgineleGebruiker()), nvl(getFKRGAfwijkendeAdministratie()),
				nvl(getFKRGBoekjaar()), gegevensSoort, (NumberNameBean) previous, nvl(filter), nvl(filterField), position, max);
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
