package nl.quarara.emap.adapters;

import java.io.Serializable;

import nl.quarara.emap.db.Mapping;

/**
 * A mapping line as the tables of ActionDefinitionAdapter show it: its column or XML name, what
 * it is filled with (the description of its field type), its value and the application field, and
 * whether it has a translation table, conversions or is used to look up an account.
 */
public class MappingLineDataBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private Mapping mapping;
	private Mapping parent;
	private int definitionType;

	public MappingLineDataBean(Mapping mapping, int definitionType) {
		this.mapping = mapping;
		this.definitionType = definitionType;
	}

	public Mapping getMapping() {
		return mapping;
	}

	/**
	 * The record or level line that this field line belongs to (XML).
	 */
	public void setParent(Mapping parent) {
		this.parent = parent;
	}

	public Mapping getParent() {
		return parent;
	}

	public long getMappingId() throws Exception {
		return mapping.getMappingId();
	}

	public long getFieldId() throws Exception {
		return mapping.getFieldId();
	}

	/**
	 * The number of the CSV column.
	 */
	public long getColumnId() throws Exception {
		return mapping.getFieldId();
	}

	public long getColumnIdForTable() throws Exception {
		return mapping.getFieldId();
	}

	public String getColumnName() throws Exception {
		return mapping.getColumnHead();
	}

	/**
	 * The description of the field type, as the field type combo boxes of ActionDefinitionHelper
	 * show it.
	 */
	public String getFieldType() throws Exception {
		String type = mapping.getFieldType();
		if (ActionDefinitionHelper.CSV_COLUMN.equals(type)) {
			return ActionDefinitionHelper.CSV_COLUMN_DESCRIPTION;
		}
		if (ActionDefinitionHelper.XML_TAG.equals(type)) {
			return ActionDefinitionHelper.XML_TAG_DESCRIPTION;
		}
		if (ActionDefinitionHelper.FIXED_VALUE.equals(type)) {
			return "Vaste_waarde";
		}
		if (ActionDefinitionHelper.CURRENT_DATE.equals(type)) {
			return "Huidige_datum";
		}
		if (ActionDefinitionHelper.PROCESSING_DATE.equals(type)) {
			return "Verwerkingsdatum";
		}
		if (ActionDefinitionHelper.REFERENTIE_VALUE.equals(type)) {
			return "Referentie_CSV_Kolom";
		}
		if (ActionDefinitionHelper.NOT_USED.equals(type)) {
			return "Niet_in_gebruik";
		}
		if (ActionDefinitionHelper.BASE_APPLICATION_FIELD.equals(type)) {
			return definitionType == ActionDefinitionHelper.IMPORT_XML ? ActionDefinitionHelper.XML_TAG_DESCRIPTION : "Rubriek_basis_appl.";
		}
		return type;
	}

	/**
	 * The fixed value of a fixed value or date line, else the XML name of an XML line, else the
	 * application field.
	 */
	public String getValue() throws Exception {
		String type = mapping.getFieldType();
		if (ActionDefinitionHelper.FIXED_VALUE.equals(type) || ActionDefinitionHelper.CURRENT_DATE.equals(type)) {
			return mapping.getFixedValue();
		}
		if (definitionType == ActionDefinitionHelper.IMPORT_XML || definitionType == ActionDefinitionHelper.EXPORT_XML) {
			return mapping.getXMLPath();
		}
		return mapping.getField();
	}

	public String getFinfield() throws Exception {
		return mapping.getField();
	}

	public String getParentPath() throws Exception {
		return parent == null ? "" : parent.getXMLPath();
	}

	public String getXMLName() throws Exception {
		return mapping.getXMLPath();
	}

	public boolean getHasTranslationTable() throws Exception {
		return mapping.getTranslateTableId() > 0;
	}

	public boolean getHasDataConversion() throws Exception {
		return mapping.getConversion().trim().length() > 0;
	}

	public boolean getHasRetrieveRubriekAccount() throws Exception {
		return mapping.getKeyRetrieveAccount();
	}

	public String getDummy() {
		return "";
	}
}
