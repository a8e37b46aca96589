/*
 * Edits the source fields of one application and source: it builds the input panel, adjusts which
 * inputs are shown or mandatory for create versus update, validates before saving and blocks
 * deletion of fields still in use. Reference fields let the user pick a field from the source's
 * data. Their change listeners copy the chosen field's name and properties into the hidden id and
 * returnField inputs and related inputs. TypeListener keeps length and decimals in step with the
 * selected type, both when the user changes it and when an update screen opens.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.NumberField;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.db.Application;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.MatchSourceManagerFactory;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.db.SourceFieldDataBean;
import nl.quarara.matching.db.SourceFieldManager;
import nl.quarara.matching.enums.FieldTypeEnum;
import nl.quarara.matching.script.SourceDataField;
import nl.quarara.vegas.meta.AttributeMeta;

/**
 * The Class SourceFieldEditor.
 * 
 */
public class SourceFieldEditor extends DefaultEditor
{
	private static final long				serialVersionUID	= 1L;

	private Application							application;
	private Source									source;
	private SourceFieldManager					sourceFieldManager;
	private SourceDataReferenceField		sourceDataReferenceField1;
	private SourceDataReferenceField		sourceDataReferenceField2;

	private HeaderPanel							headerPanel;
	private InputComponent					cmp;
	private TypeListener						typeListener	= new TypeListener();

	/**
	 * Instantiates a new source field editor.
	 * 
	 * @param sourceFieldManager the source field manager
	 * @param application the application
	 * @param source the source
	 * @param headerPanel the header panel with application and source
	 * @throws Exception if an error occurs
	 */
	public SourceFieldEditor(SourceFieldManager sourceFieldManager, Application application, Source source, HeaderPanel headerPanel) throws Exception
	{
		super(sourceFieldManager);
		this.sourceFieldManager = sourceFieldManager;
		this.application = application;
		this.source = source;
		this.headerPanel = headerPanel;

		// The first reference field exists only for applications FIS and FMS; otherwise it is null
		// and the id is typed directly.
		this.sourceDataReferenceField1 = this.createSourceDataReferenceField(true, false);
		if (this.sourceDataReferenceField1 != null)
			this.sourceDataReferenceField1.addOnChangeListener(new SourceDataReferenceFieldListener1());

		// journal is true here, so a return-field reference is always created, whatever the
		// application.
		this.sourceDataReferenceField2 = this.createSourceDataReferenceField(false, true);
		if (this.sourceDataReferenceField2 != null)
			this.sourceDataReferenceField2.addOnChangeListener(new SourceDataReferenceFieldListener2());

		setDefaultScreen(createDefaultPanel());
	}

	private Panel createDefaultPanel() throws Exception
	{
		Panel panel = new Panel();

		// Primary key fields
		panel.addUIObject(this.headerPanel);

		FieldGroup fg = new FieldGroup();
		if (this.sourceDataReferenceField1 != null)
			fg.add(this.sourceDataReferenceField1);
		fg.add(getInputComponent("id"));
		fg.add(getInputComponent("description"));
		fg.add(getInputComponent("descriptionShort"));
		fg.add(getInputComponent("type"));
		fg.add(getInputComponent("length"));
		fg.add(getInputComponent("decimals"));
		fg.add(getInputComponent("returnValue"));
		fg.add(getInputComponent("returnField"));

		if (this.sourceDataReferenceField2 != null)
			fg.add(this.sourceDataReferenceField2);
		panel.addUIObject(fg);

		return panel;
	}

	/**
	 * The bean is filled from the inputs first. Application and source ids are set afterwards, so
	 * the inputs can never override them.
	 */
	public Object getCreatedObject(UIObject inputComponents) throws Exception
	{
		SourceFieldDataBean sourceField = new SourceFieldDataBean();

		super.updateObject(sourceField, inputComponents);

		sourceField.setApplicationId(this.application.getId());
		sourceField.setSourceId(this.source.getId());

		validateBean(sourceField);

		try
		{
			// Any failure of create is reported to the user as duplicate_key.
			return this.sourceFieldManager.create(sourceField);
		}
		catch (Exception e)
		{
			throw new UserErrorMessage("duplicate_key");
		}
	}

	@Override
	public void updateObject(Object object, UIObject inputComponents) throws Exception
	{
		// Changes go into the object's data bean, are validated, and only then are written back
		// with update. A rejected value leaves the object unchanged.
		SourceFieldDataBean bean = ((SourceField) object).getSourceFieldDataBean();

		super.updateObject(bean, inputComponents);

		validateBean(bean);

		((SourceField) object).update(bean);
	}

	private void validateBean(SourceFieldDataBean bean) throws Exception
	{
		// The check ignores case and surrounding spaces. For example, " accepted_x" becomes
		// ACCEPTED_X and is rejected, as is matched.
		String id = bean.getId().trim().toUpperCase();
		if (id.equals("MATCHED") || id.startsWith("ACCEPTED"))
		{
			getInputComponent("id").setInvalidTag();
			throw new UserMessageException("invalid_value");
		}

		if (bean.getType().equals("M") || bean.getType().equals("N"))
		{
			// For types M and N the length may be at most 18, so 19 fails even though the length
			// input allows up to 30.
			if (bean.getLength() > 18)
			{
				getInputComponent("length").setInvalidTag();
				throw new UserMessageException("invalid_value");
			}
		}

		if (bean.getType().equals("M"))
		{
			// Length and decimals are read from the inputs, not the bean. Length 5 with decimals 5
			// fails (5 >= 5); length 5 with decimals 2 passes.
			int len = ((NumberField) getInputComponent("length")).getIntValue();
			int dec = ((NumberField) getInputComponent("decimals")).getIntValue();
			if (dec >= len)
			{
				getInputComponent("decimals").setInvalidTag();
				throw new UserMessageException("invalid_value");
			}
		}
	}

	@Override
	protected UIObject getScreenForCreate() throws Exception
	{
		UIObject screen = super.getScreenForCreate();

		// On create the id is hidden because listener 1 fills it from the picked reference. The
		// reference is cleared so no earlier choice remains.
		if (this.sourceDataReferenceField1 != null)
		{
			this.sourceDataReferenceField1.setHidden(false);
			this.sourceDataReferenceField1.setValue("");
			getInputComponent("id").setHidden(true);
		}

		if (this.sourceDataReferenceField2 != null)
		{
			this.sourceDataReferenceField2.setHidden(false);
			this.sourceDataReferenceField2.setValue("");
			// returnField is hidden on create and filled by listener 2 from the return-field
			// reference.
			getInputComponent("returnField").setHidden(true);
		}

		getInputComponent("description").setMandatory(true);
		getInputComponent("descriptionShort").setMandatory(true);
		getInputComponent("length").setMandatory(true);
		// Decimals start hidden; TypeListener shows them when type M is chosen.
		getInputComponent("decimals").setHidden(true);

		return screen;
	}

	@Override
	protected UIObject getScreenForUpdate(Object object) throws Exception
	{
		UIObject screen = super.getScreenForUpdate(object);
		SourceField sourceField = (SourceField) object;

		if (this.sourceDataReferenceField1 != null)
			this.sourceDataReferenceField1.setHidden(true);
		getInputComponent("id").setHidden(false);
		getInputComponent("description").setMandatory(true);
		getInputComponent("descriptionShort").setMandatory(true);
		getInputComponent("length").setMandatory(true);
		getInputComponent("decimals").setHidden(!sourceField.getType().equals("M"));
		getInputComponent("returnField").setHidden(true);

		if (this.sourceDataReferenceField2 != null)
			this.sourceDataReferenceField2.setValueAsString(getInputComponent("returnField").getValue());

		// Runs the type rules once for the loaded type, so length and decimals visibility match
		// the record before the user changes anything.
		this.typeListener.event(null, "");

		return screen;
	}

	@Override
	public void deleteObject(Object object) throws Exception
	{
		// Quotes in the id are doubled before it is placed in the filter literals.
		String id = ((SourceField) object).getId().replace("'", "''");
		ExecutableQuery query = QueryFactory.create(MatchSource.class);
		StringBuffer sb = new StringBuffer();
		// A field may be referenced from any of the 15 A/B column pairs of a match source. The
		// filter ORs all 30 columns against the id.
		sb.append("field01A = '" + id + "' OR field01B = '" + id + "' OR ");
		sb.append("field02A = '" + id + "' OR field02B = '" + id + "' OR ");
		sb.append("field03A = '" + id + "' OR field03B = '" + id + "' OR ");
		sb.append("field04A = '" + id + "' OR field04B = '" + id + "' OR ");
		sb.append("field05A = '" + id + "' OR field05B = '" + id + "' OR ");
		sb.append("field06A = '" + id + "' OR field06B = '" + id + "' OR ");
		sb.append("field07A = '" + id + "' OR field07B = '" + id + "' OR ");
		sb.append("field08A = '" + id + "' OR field08B = '" + id + "' OR ");
		sb.append("field09A = '" + id + "' OR field09B = '" + id + "' OR ");
		sb.append("field10A = '" + id + "' OR field10B = '" + id + "' OR ");
		sb.append("field11A = '" + id + "' OR field11B = '" + id + "' OR ");
		sb.append("field12A = '" + id + "' OR field12B = '" + id + "' OR ");
		sb.append("field13A = '" + id + "' OR field13B = '" + id + "' OR ");
		sb.append("field14A = '" + id + "' OR field14B = '" + id + "' OR ");
		sb.append("field15A = '" + id + "' OR field15B = '" + id + "'");
		query.setFilter(sb.toString());
		MatchSource match = MatchSourceManagerFactory.getInstance(((SourceField) object).getDBData()).getFirstObject(query);
		// Finding even one match source blocks the delete with record_in_use, before the base
		// delete runs.
		if (match != null)
			throw new UserMessageException("record_in_use");

		super.deleteObject(object);
	}

	/**
	 * Called for each attribute's input. cmp holds the component just built and is returned.
	 */
	@Override
	protected InputComponent getNewInputComponent(AttributeMeta am) throws Exception
	{
		if ("id".equals(am.getName()))
		{
			this.cmp = super.getNewInputComponent(am);
			// The id input is set to type upper.
			this.cmp.setType("upper");
		}
		else if ("type".equals(am.getName()))
		{
			this.cmp = FieldTypeEnum.createComboBox("Label.type", FieldTypeEnum.getCollection(), false);
			// Type uses a combo box of FieldTypeEnum values, and changing it reruns TypeListener.
			this.cmp.addOnChangeListener(this.typeListener);
		}
		else if ("length".equals(am.getName()))
		{
			// Length takes up to 3 characters, with bounds set from 1 to 30.
			this.cmp = super.getNewInputComponent(am);
			((NumberField) this.cmp).setLength(3);
			((NumberField) this.cmp).setMaxLength(3);
			((NumberField) this.cmp).setMinValue(1L, true);
			((NumberField) this.cmp).setMaxValue(30L, true);
		}
		else if ("decimals".equals(am.getName()))
		{
			this.cmp = super.getNewInputComponent(am);
			((Field) this.cmp).setLength(3);
			((Field) this.cmp).setMaxLength(3);
		}
		else
			this.cmp = super.getNewInputComponent(am);

		return this.cmp;
	}

	/**
	 * If both the FIS/FMS condition and journal hold, the second block replaces the first field.
	 * With mandatory=false and journal=false, a non-FIS/FMS application gets null.
	 */
	private SourceDataReferenceField createSourceDataReferenceField(boolean mandatory, boolean journal) throws Exception
	{
		SourceDataReferenceField sourceDataReferenceField = null;
		if (this.application.getId().equals("FIS") || this.application.getId().equals("FMS"))
		{
			sourceDataReferenceField = new SourceDataReferenceField("Label.sourceField", this.source);
			sourceDataReferenceField.showDescription(false);
			sourceDataReferenceField.setMandatory(mandatory);
		}
		if (journal)
		{
			sourceDataReferenceField = new SourceDataReferenceField("Label.return-field", this.application.getId());
			sourceDataReferenceField.showDescription(false);
			sourceDataReferenceField.setMandatory(mandatory);
		}
		return sourceDataReferenceField;
	}

	private class TypeListener implements EventListener
	{
		private static final long	serialVersionUID	= 7313465118801893365L;

		@Override
		public void event(UIObject object, String type) throws Exception
		{
			String val = ((ComboBox) getInputComponent("type")).getSelectedOptionValue();
			InputComponent cmp = getInputComponent("length");
			// Types D and B hide length, make it optional and force its value to 0. For every
			// other type, length is shown and mandatory.
			cmp.setHidden(val.equals("D") || val.equals("B"));
			cmp.setMandatory(!cmp.isHidden());
			if (cmp.isHidden())
				cmp.setValueAsString("0");

			// Decimals are shown only for type M.
			getInputComponent("decimals").setHidden(!(val.equals("M")));
		}
	}

	private class SourceDataReferenceFieldListener1 implements EventListener
	{
		private static final long	serialVersionUID	= 5584906120118742892L;

		@Override
		public void event(UIObject object, String type) throws Exception
		{
			SourceDataField sourceDataField = (SourceDataField) SourceFieldEditor.this.sourceDataReferenceField1.getSelectedObject();
			// When the typed value matches no source data field, it is kept as the id and the
			// other inputs reset to type A, length 10, decimals 0.
			if (sourceDataField == null)
			{
				SourceFieldEditor.this.getInputComponent("id").setValueAsString(SourceFieldEditor.this.sourceDataReferenceField1.getValue());
				SourceFieldEditor.this.getInputComponent("description").setValueAsString("");
				SourceFieldEditor.this.getInputComponent("descriptionShort").setValueAsString("");
				SourceFieldEditor.this.getInputComponent("type").setValueAsString("A");
				SourceFieldEditor.this.getInputComponent("length").setValueAsString("10");
				SourceFieldEditor.this.getInputComponent("decimals").setValueAsString("0");
			}
			else
			{
				// Otherwise name, description, type, length and decimals come from the selected
				// field, and the short description is cleared.
				SourceFieldEditor.this.getInputComponent("id").setValueAsString(sourceDataField.getName());
				SourceFieldEditor.this.getInputComponent("description").setValueAsString(sourceDataField.getDescription());
				SourceFieldEditor.this.getInputComponent("descriptionShort").setValueAsString("");
				SourceFieldEditor.this.getInputComponent("type").setValueAsString(sourceDataField.getType());
				SourceFieldEditor.this.getInputComponent("length").setValueAsString("" + sourceDataField.getLength());
				SourceFieldEditor.this.getInputComponent("decimals").setValueAsString("" + sourceDataField.getDecimals());
			}
		}
	}

	private class SourceDataReferenceFieldListener2 implements EventListener
	{
		private static final long	serialVersionUID	= 5584906120118742892L;

		@Override
		public void event(UIObject object, String type) throws Exception
		{
			SourceDataField sourceDataField = (SourceDataField) SourceFieldEditor.this.sourceDataReferenceField2.getSelectedObject();
			// Clearing the return-field reference clears returnField; picking one stores its name.
			if (sourceDataField == null)
				SourceFieldEditor.this.getInputComponent("returnField").setValueAsString("");
			else
				SourceFieldEditor.this.getInputComponent("returnField").setValueAsString(sourceDataField.getName());
		}
	}
}
