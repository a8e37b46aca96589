/*
 * Edits three stored settings for one application: where input comes from (XML_IN), where
 * processed records go (XML_OUT) and where journals go (XML_JRN). Each setting is shown as a combo
 * box with a path field. The constructor fills the fixed parts of a shared key, builds the widgets
 * and then loads the stored values. save() writes the values back, creating a row when none is
 * found. The key and bean are shared by all three settings, so the key field must be set before
 * each lookup. The listeners show the path field, and make it mandatory, only when that choice
 * needs a path.
 */
package nl.quarara.matching.adapters;

import java.io.File;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.matching.db.Application;
import nl.quarara.matching.db.ApplicationSetting;
import nl.quarara.matching.db.ApplicationSettingDataBean;
import nl.quarara.matching.db.ApplicationSettingManager;
import nl.quarara.matching.db.ApplicationSettingManagerFactory;
import nl.quarara.matching.db.ApplicationSettingPK;

public class ApplicationSettingPanel extends Panel
{
	private static final long serialVersionUID = 1L;
	/**
	 * Stored value codes: STD is saved as an empty value and XML as the path itself, while NONE
	 * and FIN are saved as their own letter.
	 */
	private static final String STD  = "S";
	private static final String XML  = "X";
	private static final String NONE = "N";
	private static final String FIN  = "F";

	private Field pathXmlIn,pathXmlOut, pathXmlJrn;
	private ComboBox inputMethod;
	private ComboBox outputMethod1;
	private ComboBox outputMethod2;
	private ApplicationSetting setting = null;
	/**
	 * The constructor fixes match source 0, the application id and an empty source id; getValues
	 * and save change only the key field between lookups.
	 */
	private ApplicationSettingPK key = new ApplicationSettingPK();
	/**
	 * Only used to create missing rows: the application id is set once, and the key field and
	 * value are set before each create.
	 */
	private ApplicationSettingDataBean bean = new ApplicationSettingDataBean();
	private ApplicationSettingManager manager;
	private MyInputListener myInputListener = new MyInputListener();
	private MyOutputListener1 myOutputListener1 = new MyOutputListener1();
	private MyOutputListener2 myOutputListener2 = new MyOutputListener2();
	private String applicationId;
	
	public ApplicationSettingPanel(DataObject dataObject, Application application) throws Exception
	{
		applicationId = application.getId();
		bean.setApplicationId(application.getId());
		key.setMatchSourceId(0);
		key.setApplicationId(application.getId());
		key.setSourceId("");
		
		// The manager must exist before getValues runs, because getValues reads through it.
		manager = ApplicationSettingManagerFactory.getInstance(application.getDBData());
		initialize(dataObject);
		getValues();
	}

	private void initialize(DataObject dataObject) throws Exception
	{
		inputMethod = new ComboBox("Label.inputMethod");
		inputMethod.addOption("Label.inputStd",STD);
		inputMethod.addOption("Label.inputXml",XML);
		inputMethod.addOnChangeListener(myInputListener);
		
		outputMethod1 = new ComboBox("Label.outputMethod");
		outputMethod1.addOption("Label.outputStd",STD);
		outputMethod1.addOption("Label.outputXml",XML);
		outputMethod1.addOption("Label.outputNone",NONE);
		outputMethod1.addOnChangeListener(myOutputListener1);
		
		pathXmlIn = new Field("Label.pathXmlIn");
		pathXmlIn.setLength(50);
		pathXmlIn.setMaxLength(100);
		
		pathXmlOut = new Field("Label.pathXmlOut");
		pathXmlOut.setLength(50);
		pathXmlOut.setMaxLength(100);
		
		outputMethod2 = new ComboBox("Label.outputMethod");
		outputMethod2.addOption("Label.outputXml",XML);
		outputMethod2.addOption("Label.outputNone",NONE);
		outputMethod2.addOnChangeListener(myOutputListener2);

		// The financial output option is added to both output boxes only for the FIS and FMS
		// applications.
		if(applicationId.equals("FIS") || applicationId.equals("FMS"))
		{
			outputMethod1.addOption("Label.outputFinancial",FIN);
			outputMethod2.addOption("Label.outputFinancial",FIN);
		}	

		// Uses the same label as the processed-records path field.
		pathXmlJrn = new Field("Label.pathXmlOut");
		pathXmlJrn.setLength(50);
		pathXmlJrn.setMaxLength(100);
		
		FieldGroup fg1 = new FieldGroup("Label.input");
		fg1.add(inputMethod);
		fg1.add(pathXmlIn);
		
		FieldGroup fg2 = new FieldGroup("Label.outputProcessedRecords");
		fg2.add(outputMethod1);
		fg2.add(pathXmlOut);

		FieldGroup fg3 = new FieldGroup("Label.outputJournals");
		fg3.add(outputMethod2);
		fg3.add(pathXmlJrn);

		
		addUIObject(fg1);
		addUIObject(fg2);
		addUIObject(fg3);
	}

	/**
	 * Selecting a value here does not fire the listeners, so each listener is run after its combo
	 * box is set: the path field is shown (and mandatory) for the stored choice.
	 */
	private void getValues() throws Exception
	{
		// A blank stored input value means STD, and any other value means XML with that value as
		// the path; for example "  " selects STD but still goes into the hidden field.
		key.setKeyField("XML_IN");
		try
		{
			setting = manager.findByPrimaryKey(key);
			pathXmlIn.setValueAsString(setting.getValue());
			inputMethod.setSelectedOptionValue(setting.getValue().trim().length()==0?STD:XML);
		} 
		catch (FinderException e)
		{
			pathXmlIn.setValueAsString("");
			inputMethod.setSelectedOptionValue(STD);
		}
		myInputListener.event(null, "");
		
		key.setKeyField("XML_OUT");
		try
		{
			setting = manager.findByPrimaryKey(key);
			// The path is cleared first and only filled in the last branch. Comparisons use the
			// trimmed value, for example " N " selects NONE, but a path is shown untrimmed.
			pathXmlOut.setValueAsString("");
			if(setting.getValue().trim().equals(NONE))
			{
				outputMethod1.setSelectedOptionValue(NONE);
			} else if(setting.getValue().trim().equals("F"))
			{
				outputMethod1.setSelectedOptionValue("F");
			} else if(setting.getValue().trim().equals(""))
			{
				outputMethod1.setSelectedOptionValue(STD);
			} else
			{
				pathXmlOut.setValueAsString(setting.getValue());
				outputMethod1.setSelectedOptionValue(XML);
			}
		} catch (FinderException e)
		{
			// With no stored row, the box falls back to STD and the path stays empty.
			pathXmlOut.setValueAsString("");
			outputMethod1.setSelectedOptionValue(STD);
		}
		myOutputListener1.event(null, "");
		key.setKeyField("XML_JRN");
		try
		{
			setting = manager.findByPrimaryKey(key);
			pathXmlJrn.setValueAsString("");
			// The journal box has no STD option, so an empty stored value ends in the XML branch
			// with an empty path.
			if(setting.getValue().trim().equals(NONE))
			{
				outputMethod2.setSelectedOptionValue(NONE);
			} else if(setting.getValue().trim().equals("F"))
			{
				outputMethod2.setSelectedOptionValue("F");
			} else
			{
				outputMethod2.setSelectedOptionValue(XML);
				pathXmlJrn.setValueAsString(setting.getValue());
			}
		} 
		catch (FinderException e)
		{
			// With no stored journal row, no option is chosen here, so the box keeps its own
			// default selection.
			pathXmlJrn.setValueAsString("");
		}
		myOutputListener2.event(null, "");
	}
	
	/**
	 * Each setting follows the same order: derive the value from the combo box, find the row or
	 * create it with that value, set the value, then make the directories for an XML path.
	 */
	public void save() throws Exception
	{
		key.setKeyField("XML_IN");
		// Choosing STD stores an empty string and drops any typed path.
		String value = inputMethod.getSelectedOptionValue().equals(STD)?"":pathXmlIn.getValue();
		try
		{
			setting = manager.findByPrimaryKey(key);
		} catch (FinderException e)
		{
			bean.setKeyField(key.getKeyField());
			bean.setValue(value);
			setting = manager.create(bean);
		}
		setting.setValue(value);
		// An empty value never reaches mkdirs; its boolean result is not checked.
		if(value.length() > 0) new File(value).mkdirs();		
	
		key.setKeyField("XML_OUT");
		String selectedValue = outputMethod1.getSelectedOptionValue();
		// XML stores the path and STD stores ""; NONE and F are stored as their own code, which is
		// how getValues tells them apart when reading.
		if(selectedValue.equals(XML))   value = pathXmlOut.getValue();
		else if(selectedValue.equals(STD)) value = "";
		else value = selectedValue;
		try
		{
			setting = manager.findByPrimaryKey(key);
		} catch (FinderException e)
		{
			bean.setKeyField(key.getKeyField());
			bean.setValue(value);
			setting = manager.create(bean);
		}
		setting.setValue(value);
		// Directories are made only for an XML choice, so the stored codes N and F never become
		// folders.
		if(value.length() > 0 && selectedValue.equals(XML)) new File(value).mkdirs();

		
		key.setKeyField("XML_JRN");
		selectedValue = outputMethod2.getSelectedOptionValue();
		// Without an STD option, the journal value is either the path or the chosen code.
		if(selectedValue.equals(XML))   value = pathXmlJrn.getValue();
		else value = selectedValue;
		try
		{
			setting = manager.findByPrimaryKey(key);
		} catch (FinderException e)
		{
			bean.setKeyField(key.getKeyField());
			bean.setValue(value);
			setting = manager.create(bean);
		}
		setting.setValue(value);
		if(value.length() > 0 && outputMethod2.getSelectedOptionValue().equals("X")) new File(value).mkdirs();

	}

	/**
	 * Hides the input path and makes it optional for STD; any other choice shows it and makes it
	 * required.
	 */
	private class MyInputListener implements EventListener
	{
		private static final long serialVersionUID = 8436760002829473158L;

		public void event(UIObject source, String dataObjectAsXML) throws Exception
		{
			pathXmlIn.setHidden(inputMethod.getSelectedOptionValue().equals(STD));
			pathXmlIn.setMandatory(!inputMethod.getSelectedOptionValue().equals(STD));
		}
	}
	
	/**
	 * Shows the output path, and makes it required, only when XML is chosen; STD, NONE and F hide
	 * it.
	 */
	private class MyOutputListener1 implements EventListener
	{
		private static final long serialVersionUID = 5223252407520794153L;

		public void event(UIObject source, String dataObjectAsXML) throws Exception
		{
			pathXmlOut.setHidden(!outputMethod1.getSelectedOptionValue().equals(XML));
			pathXmlOut.setMandatory(outputMethod1.getSelectedOptionValue().equals(XML));
		}
	}

	/**
	 * Applies the same XML-only rule to the journal path field.
	 */
	private class MyOutputListener2 implements EventListener
	{
		private static final long serialVersionUID = 5223252407520794153L;

		public void event(UIObject source, String dataObjectAsXML) throws Exception
		{
			pathXmlJrn.setHidden(!outputMethod2.getSelectedOptionValue().equals(XML));
			pathXmlJrn.setMandatory(outputMethod2.getSelectedOptionValue().equals(XML));
		}
	}
}
