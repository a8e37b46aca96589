package nl.quarara.emap.adapters;

import nl.quarara.emap.AS400Binding;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.ActionDataManagerFactory;
import nl.quarara.emap.properties.ApplicationProperty;
import nl.quarara.emap.session.SessionHelper;
import nl.quarara.emap.uiobjects.FTPSettingsPanel;
import nl.quarara.esp.adapter.ProcessAwareAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.CronSimpleSchedulePanel;
import nl.quarara.esp.uiobjects.EmailAddressField;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.mail.MailHelper;
import nl.quarara.util.AS400Enhanced;
import nl.quarara.util.as400.CheckObject;

/**
 * Edit adapter for one action definition. save() validates the form, copies the values into
 * currentActionDefinition and redirects to the page named in the process attributes.
 */
public class ActionDefinitionAdapter extends ProcessAwareAdapter {
	
	private ActionData currentActionDefinition;
	private int currentActionDefinitionType;
	private Field f3;
    private String originalDescription;
	private CronSimpleSchedulePanel schedulerPanel;
	private FTPSettingsPanel ftpSettingsPanel;
	private Field file;
	private Field serviceArea;
	private Field dataLibrary;
	private Field extraLibrary;
	private Field programLibrary;
	private Field salaryDataLibrary;
	private Field numberOfHeadingLines;
	private Field numberOfDays;
	private Field userGroup;
	private Field bookyear;
	private Field serviceAreaFMS;
	private Field administration;

	private Field root;

	private EmailAddressField eMailAdress;

	private CheckBox cbHeadings;
	private CheckBox cbExcludeNulInvoices;
	private CheckBox cbUniqueCD;
	private CheckBox alwaysDate;
    private CheckBox cbFileSetUnique;
	
	private ComboBox comboEndOfLine;
	private ComboBox comboSeparation;
	private ComboBox comboEncoding;
	private CheckBox cbRetrieveAccount;
	private CheckBox cbActualExecutedBookingBatchDate;
	private CheckBox mailAlways;
	private boolean hasFisUserId;
	private boolean suppressZeroLines;
	private boolean combineFiles;
	private boolean amendable;
	private boolean erasable;
	private boolean directExcutable;
	
	private Field jobQLibrary;
	private Field jobQ;
	private boolean abort;
	private boolean module;
	private boolean register;
	private boolean batchType;
	private boolean origin;
	private boolean retrieveAccount;
	private boolean actualExecutedBookingBatchDate;
	private Field fisUserId;
	private CheckBox cbSuppressZeroLines;
	private CheckBox cbCombineFiles;
	private CheckBox cbAmendable;
	private CheckBox cbErasable;
	private CheckBox cbDirectExcutable;
	private CheckBox cbAbort;
	private ComboBox comboModule = new ComboBox();
	private ComboBox comboRegister = new ComboBox();
	private ComboBox comboBatchType = new ComboBox();
	private ComboBox comboOrigin = new ComboBox(null, new String[]{"","eMapping","Verplichting","Betaling Batch Extern"}, new String[]{"","EMP","VPL","BBT"}, "EMP" );
	private ComboBox soortMutatie = new ComboBox(null, new String[]{"Werkelijk","Begroot","Verplichting"}, new String[]{"W","B","V"}, "W" );
	private ComboBox creditOfDebit = new ComboBox(null, new String[]{"Crediteur", "Debiteur"}, new String[]{"C","D"}, "C" );
	private ComboBox docGerichtOfFinMutatie = new ComboBox(null, new String[]{"Doc.Gericht","Fin.Mutatie"}, new String[]{"5"," "}, "5" );

	AS400Enhanced as400;
	
	/**
	 * Checks stop at the first failure: that field is marked invalid, one error message is added,
	 * and the same dataObject is returned with no redirect. Setters that already ran before a
	 * later failure stay applied to currentActionDefinition.
	 */
	public DataObject save(DataObject dataObject) throws Exception {
		// Messages and invalid tags from an earlier attempt are cleared first, so only the current
		// failure is shown.
		dataObject.removeMessages();
		f3.removeInvalidTag();
		jobQ.removeInvalidTag();
		jobQLibrary.removeInvalidTag();
		file.removeInvalidTag();
		
		// Uniqueness is checked only when the trimmed description differs from the one the form
		// was loaded with. An unchanged description therefore never clashes with its own stored
		// row. The value stored later is the untrimmed field value.
		if (!f3.getValue().trim().equals(originalDescription) &&
				ActionDefinitionHelper.newDescriptionAlreadyExists(f3.getValue().trim(), ActionDataManagerFactory.getInstance().getCollection(null))) {
			dataObject.addUIObject(new Message(translate("Omschrijving moet uniek zijn !"), "error"));
			f3.setInvalidTag();
			return dataObject;
		}

		String result = null;
		
		AS400Binding bind = SessionHelper.getAS400Binding(dataObject);
		as400 = bind.login();
		CheckObject checkObject = new CheckObject(as400);
		// For FIS2000, a true result from checkLibrary counts as a failure for each of the three
		// libraries. They are checked in order: data, program, extra.
		if (currentActionDefinition.getApplication().equalsIgnoreCase("FIS2000")) 
		{
			if (checkObject.checkLibrary(dataLibrary.getValue())) {
				dataObject.addUIObject(new Message("Controleer waarde.", "error"));
				dataLibrary.setInvalidTag();
				return dataObject;
			}
			if (checkObject.checkLibrary(programLibrary.getValue())) {
				dataObject.addUIObject(new Message("Controleer waarde.", "error"));
				programLibrary.setInvalidTag();
				return dataObject;
			}
			if (checkObject.checkLibrary(extraLibrary.getValue())) {
				dataObject.addUIObject(new Message("Controleer waarde.", "error"));
				extraLibrary.setInvalidTag();
				return dataObject;
			}
		}
		// Job queue settings apply only when the option is offered, the application is FIS2000 and
		// the box is ticked. Queue and library are stored in upper case. When the box is unticked,
		// both are stored as empty strings.
		if (directExcutable)
			if (currentActionDefinition.getApplication().equalsIgnoreCase("FIS2000")) 
				if (cbDirectExcutable.getValueAsBoolean()) {
					if (checkObject.checkJobQ(jobQLibrary.getValue(),jobQ.getValue())) {
						dataObject.addUIObject(new Message("Controleer waarde.", "error"));
						jobQ.setInvalidTag();
						jobQLibrary.setInvalidTag();
						return dataObject;
					} else {
						currentActionDefinition.setDirectExcutable(true);
						currentActionDefinition.setJobQ(jobQ.getValue().toUpperCase());
						currentActionDefinition.setJobQLibrary(jobQLibrary.getValue().toUpperCase());
					}
				} else {
					currentActionDefinition.setDirectExcutable(false);
					currentActionDefinition.setJobQ("");
					currentActionDefinition.setJobQLibrary("");
				}

		
		
		
		// Heading lines are validated only when headings are ticked. The later Integer.parseInt
		// for type 2 relies on this check having passed.
		if (cbHeadings.isChecked()) {
			result = ActionDefinitionHelper.validateNumberOfHeadingLines(numberOfHeadingLines.getValue(), currentActionDefinitionType);
			if (result != null) {
				dataObject.addUIObject(new Message(translate(result), "error"));
				numberOfHeadingLines.setInvalidTag();
				return dataObject;
			} 
		}
		
		String emailAdressvalue = eMailAdress.getValue();
		// The 50-character limit applies to the whole trimmed, comma-separated list, not to each
		// address.
		if (emailAdressvalue.trim().length() > 50) {
            eMailAdress.setInvalidTag();
            result = ESPTranslationContext.getTranslationHelper().translate("esp-emailaddress-not-valid");
            // The last character of the translated text is dropped and the bad value appended. For
            // example, "Invalid address." becomes "Invalid address: a@b".
            result = result.substring(0, result.length() - 1) + ": " + emailAdressvalue;
            dataObject.addUIObject(new Message(translate(result), "error"));
            return dataObject;
        }
        if (emailAdressvalue.trim().length() > 0) {
            // Parts are split on ',' only and passed to isValidEmailAddress untrimmed, so "a@b,
            // c@d" checks " c@d".
            String[] emailAdressen = emailAdressvalue.split(",");
            for (int i = 0; i<emailAdressen.length;i++) {
                if (!MailHelper.isValidEmailAddress(emailAdressen[i])) {
                    eMailAdress.setInvalidTag();
                    result = ESPTranslationContext.getTranslationHelper().translate("esp-emailaddress-not-valid");
                    result = result.substring(0, result.length() - 1) + ": " + emailAdressen[i];
                    dataObject.addUIObject(new Message(translate(result), "error"));
                    return dataObject;
                }
            }
        }
		
        result = ActionDefinitionHelper.validateFileName(file.getValue(), currentActionDefinitionType);
		if (result != null) {
			dataObject.addUIObject(new Message(translate(result), "error"));
			file.setInvalidTag();
			return dataObject;
		}
		
		result = ActionDefinitionHelper.validateRoot(root.getValue());
		if (result != null) {
			dataObject.addUIObject(new Message(translate(result), "error"));
			root.setInvalidTag();
			return dataObject;
		}
		

		// Element 0 holds an error text, or null when the schedule is valid. Element 1 holds the
		// schedule and the internal schedule.
		String[] cronStrings = schedulerPanel.getCronString();
		if (cronStrings[0] != null) {
			dataObject.addUIObject(new Message(translate(cronStrings[0]),"error"));
			return dataObject;
		}
		
		// The schedule and the internal schedule are separated by '|'
		int separator = cronStrings[1].indexOf('|');
		// A '|' at position 0 means there is no schedule part, so an empty schedule is stored.
		if (separator == 0) {
			currentActionDefinition.setSchedule("");
		} else {
			currentActionDefinition.setSchedule(cronStrings[1].substring(0, separator-1));
		}
		// The internal schedule is everything after the first '|'.
		currentActionDefinition.setInternalSchedule(cronStrings[1].substring(separator+1));

		currentActionDefinition.setDescription(f3.getValue());
		currentActionDefinition.setFile(file.getValue());		
		// Only type 2 stores a heading line count. With headings unticked it stores 0.
		if (currentActionDefinitionType == 2) {
			if (cbHeadings.isChecked())
				currentActionDefinition.setHeadingLines(Integer.parseInt(numberOfHeadingLines.getValue()));
			else currentActionDefinition.setHeadingLines(0);
		}
		// Types below 3 keep heading, end-of-line and separation settings. Other types keep the
		// encoding and root instead.
		if (currentActionDefinitionType < 3) 
		{
			currentActionDefinition.setHeading(cbHeadings.isChecked());
		    currentActionDefinition.setEndOfLine(comboEndOfLine.getSelectedOptionValue());
		    currentActionDefinition.setSeparation(comboSeparation.getSelectedOptionValue());
		}
		else {
			currentActionDefinition.setEncoding(comboEncoding.getSelectedOptionValue());
			// When the root differs only in case, it is stored as typed. Any other change goes
			// through changeRootValue.
			if (currentActionDefinition.getRoot().equalsIgnoreCase(root.getValue())) {
				currentActionDefinition.setRoot(root.getValue());
			} else {
				changeRootValue();
			}
		}
		// Types 1 and 3 store the same four flags.
		if (currentActionDefinitionType == 1) {
            currentActionDefinition.setFileUnique(cbFileSetUnique.isChecked());
            currentActionDefinition.setExcludeNullInvoices(cbExcludeNulInvoices.isChecked());
            currentActionDefinition.setUniqueDC(cbUniqueCD.isChecked());
            currentActionDefinition.setAConto(alwaysDate.isChecked());
		}
		if (currentActionDefinitionType == 3) 
		{
            currentActionDefinition.setFileUnique(cbFileSetUnique.isChecked());
            currentActionDefinition.setExcludeNullInvoices(cbExcludeNulInvoices.isChecked());
            currentActionDefinition.setUniqueDC(cbUniqueCD.isChecked());
            currentActionDefinition.setAConto(alwaysDate.isChecked());

		}
		// User ID and the three FIS booking choices are stored only when the form offered them.
		if (hasFisUserId) {
			currentActionDefinition.setUserID(fisUserId.getValue());
			currentActionDefinition.setSoortMutatie(soortMutatie.getSelectedOptionValue());
			currentActionDefinition.setCreditDebit(creditOfDebit.getSelectedOptionValue());
			currentActionDefinition.setDocGerichtOfFinMutatie(docGerichtOfFinMutatie.getSelectedOptionValue());
		}
		// Each optional flag in the blocks below is written only when its checkbox was shown.
		// Otherwise the stored value is left as it was.
		if (suppressZeroLines) {
			if (cbSuppressZeroLines.getValueAsBoolean()) {
				currentActionDefinition.setSuppressZeroLines(true);
			} else {
				currentActionDefinition.setSuppressZeroLines(false);
			}
		}
		if (combineFiles) {
			if (cbCombineFiles.getValueAsBoolean()) {
				currentActionDefinition.setCombineFiles(true);
			} else {
				currentActionDefinition.setCombineFiles(false);
			}
		}
		if (amendable) {
			if (cbAmendable.getValueAsBoolean()) {
				currentActionDefinition.setAmendable(true);
			} else {
				currentActionDefinition.setAmendable(false);
			}
		}
		if (erasable) {
			if (cbErasable.getValueAsBoolean()) {
				currentActionDefinition.setErasable(true);
			} else {
				currentActionDefinition.setErasable(false);
			}
		}
		// When executable directly, the extra library is stored upper-cased here. For FIS2000, the
		// block further down overwrites it with the raw field value, or with the menu library
		// default when that value is empty.
		if (directExcutable) {
			if (cbDirectExcutable.getValueAsBoolean()) {
				currentActionDefinition.setDirectExcutable(true);
				currentActionDefinition.setExtraLibrary(extraLibrary.getValue().toUpperCase());
			} else {
				currentActionDefinition.setDirectExcutable(false);
				currentActionDefinition.setExtraLibrary("");
			}
		}
		if (retrieveAccount) {
			if (cbRetrieveAccount.getValueAsBoolean()) {
				currentActionDefinition.setRetrieveAccount(true);
			} else {
				currentActionDefinition.setRetrieveAccount(false);
			}
		}
		
		if (actualExecutedBookingBatchDate) {
			if (cbActualExecutedBookingBatchDate.getValueAsBoolean()) {
				currentActionDefinition.setActualExecutedBookingBatchDate(true);
			} else {
				currentActionDefinition.setActualExecutedBookingBatchDate(false);
			}
		}
		if (abort) 
		{
			if (cbAbort.getValueAsBoolean()) {
				currentActionDefinition.setActionAbort(true);
			} else {
				currentActionDefinition.setActionAbort(false);
			}
		}
		// The selection is stored before the empty check, so an empty register is already set when
		// the save is rejected.
		if (register) 
		{
			currentActionDefinition.setRegister(comboRegister.getSelectedOptionValue());
			if ("".equalsIgnoreCase(comboRegister.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Rubriek 'Batchsoort' is niet ingevuld","error"));
				comboRegister.setInvalidTag();
				return dataObject;
			}
		}
		if (module) 
		{
			currentActionDefinition.setModule(comboModule.getSelectedOptionValue());
			if ("".equalsIgnoreCase(comboModule.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Rubriek 'Module' is niet ingevuld","error"));
				comboModule.setInvalidTag();
				return dataObject;
			}
		}
		if (batchType) 
		{
			currentActionDefinition.setBatchType(comboBatchType.getSelectedOptionValue());
			if ("".equalsIgnoreCase(comboBatchType.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Rubriek 'Batchtype' is niet ingevuld","error"));
				comboBatchType.setInvalidTag();
				return dataObject;
			}
		}

		if (origin) 
		{
			currentActionDefinition.setOrigin(comboOrigin.getSelectedOptionValue());
			if ("".equalsIgnoreCase(comboOrigin.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Rubriek 'Herkomst' is niet ingevuld","error"));
				comboOrigin.setInvalidTag();
				return dataObject;
			}
		}
		
		// The module consistency rules run even when the module combo was not offered, because
		// comboModule starts as an empty ComboBox that matches none of these codes. Each module
		// code fixes the allowed register, origin and batch type. For example, 0100 needs register
		// 010, origin EMP and batch type W, B or P.
		if ("0100".equalsIgnoreCase(comboModule.getSelectedOptionValue())) 
		{
			if (!"010".equalsIgnoreCase(comboRegister.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Grootboek vereist Batchsoort Financiele mut.batch met herkomst eMapping","error"));
				comboRegister.setInvalidTag();
				return dataObject;
			}
			if (!"EMP".equalsIgnoreCase(comboOrigin.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Grootboek vereist Batchsoort Financiele mut.batch met herkomst eMapping","error"));
				comboOrigin.setInvalidTag();
				return dataObject;
			}
			if (!"W".equalsIgnoreCase(comboBatchType.getSelectedOptionValue()) && 
				!"B".equalsIgnoreCase(comboBatchType.getSelectedOptionValue()) &&
				!"P".equalsIgnoreCase(comboBatchType.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Grootboek vereist Soort gegeven batch Werkelijk, Begroot of Potlood","error"));
				comboBatchType.setInvalidTag();
				return dataObject;
			}
		}
		// Module 0200 accepts register 050 or 070, origin EMP and batch type W only.
		if ("0200".equalsIgnoreCase(comboModule.getSelectedOptionValue())) 
		{
			if (!"050".equalsIgnoreCase(comboRegister.getSelectedOptionValue()) && 
				!"070".equalsIgnoreCase(comboRegister.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Debiteuren/Crediteuren vereist Batchsoort Factuur batch met herkomst eMapping","error"));
				comboRegister.setInvalidTag();
				return dataObject;
			}
			if (!"EMP".equalsIgnoreCase(comboOrigin.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Debiteuren/Crediteuren vereist Batchsoort Factuur batch met herkomst eMapping","error"));
				comboOrigin.setInvalidTag();
				return dataObject;
			}
			if (!"W".equalsIgnoreCase(comboBatchType.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Debiteuren/Crediteuren vereist Soort gegeven batch Werkelijk","error"));
				comboBatchType.setInvalidTag();
				return dataObject;
			}
		}
		// Module 0500 accepts register 130, 140 or 145, origin EMP and batch type W.
		if ("0500".equalsIgnoreCase(comboModule.getSelectedOptionValue())) 
		{
			if (!"130".equalsIgnoreCase(comboRegister.getSelectedOptionValue()) && 
				!"140".equalsIgnoreCase(comboRegister.getSelectedOptionValue()) && 
				!"145".equalsIgnoreCase(comboRegister.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Facturen in omloop vereist Batchsoort Omloop batch, Factuurregister batch of Factuurreg. omloop batch met herkomst eMapping","error")); 
				comboRegister.setInvalidTag();
				return dataObject;
			}
			if (!"EMP".equalsIgnoreCase(comboOrigin.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Facturen in omloop vereist herkomst eMapping","error"));
				comboOrigin.setInvalidTag();
				return dataObject;
			}
			if (!"W".equalsIgnoreCase(comboBatchType.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Facturen in omloop vereist Soort gegeven batch Werkelijk","error"));
				comboBatchType.setInvalidTag();
				return dataObject;
			}
		}

		// Module 0510 needs register 120 and origin VPL. Its batch type is not checked.
		if ("0510".equalsIgnoreCase(comboModule.getSelectedOptionValue())) 
		{
			if (!"120".equalsIgnoreCase(comboRegister.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Verplichtingen vereist Batchsoort Verplichting batch met herkomst Verplichting","error"));
				comboRegister.setInvalidTag();
				return dataObject;
			}
			if (!"VPL".equalsIgnoreCase(comboOrigin.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Verplichtingen vereist Batchsoort Verplichting batch met herkomst Verplichting","error"));
				comboOrigin.setInvalidTag();
				return dataObject;
			}
		}
		// Module 0700 needs register 150, origin EMP and batch type M.
		if ("0700".equalsIgnoreCase(comboModule.getSelectedOptionValue())) 
		{
			if (!"150".equalsIgnoreCase(comboRegister.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Meerjarenbegroting vereist Batchsoort Meerjarenbegroting met herkomst eMapping","error")); 
				comboRegister.setInvalidTag();
				return dataObject;
			}
			if (!"EMP".equalsIgnoreCase(comboOrigin.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Meerjarenbegroting vereist Batchsoort Meerjarenbegroting met herkomst eMapping","error")); 
				comboOrigin.setInvalidTag();
				return dataObject;
			}
			if (!"M".equalsIgnoreCase(comboBatchType.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Meerjarenbegroting vereist Soort gegeven batch Meerjarenbegroting","error"));
				comboBatchType.setInvalidTag();
				return dataObject;
			}
		}
		// 0710 als 'Begrotingssoorten' 
		if ("0710".equalsIgnoreCase(comboModule.getSelectedOptionValue())) 
		{
			if (!"160".equalsIgnoreCase(comboRegister.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Begrotingssoorten vereist Batchsoort Begroting met herkomst eMapping","error"));
				comboRegister.setInvalidTag();
				return dataObject;
			}
			if (!"EMP".equalsIgnoreCase(comboOrigin.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Begrotingssoorten vereist Batchsoort Begroting met herkomst eMapping","error")); 
				comboOrigin.setInvalidTag();
				return dataObject;
			}
			if (!"B".equalsIgnoreCase(comboBatchType.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Begroting vereist Soort gegeven batch Begroot","error"));
				comboBatchType.setInvalidTag();
				return dataObject;
			}
		}

		
		
		// For each application, an empty (trimmed) field falls back to the matching
		// ApplicationProperty default. The field value is stored first and then replaced.
		if (currentActionDefinition.getApplication().equalsIgnoreCase("FMS")) 
		{
			currentActionDefinition.setServiceArea(serviceArea.getValue());
			if (currentActionDefinition.getServiceArea().trim().length() == 0)
				currentActionDefinition.setServiceArea(ApplicationProperty.getInstance().getFMSVerzorginsgebied());
		}
		// FAKFIS fills the service area, book year and user group.
		if (currentActionDefinition.getApplication().equalsIgnoreCase("FAKFIS")) 
		{
			currentActionDefinition.setServiceArea(serviceArea.getValue());
			if (currentActionDefinition.getServiceArea().trim().length() == 0)
				currentActionDefinition.setServiceArea(ApplicationProperty.getInstance().getFAKFISVerzorgingsgebied());
			currentActionDefinition.setBookyear(bookyear.getValue());
			if (currentActionDefinition.getBookyear().trim().length() == 0)
				currentActionDefinition.setBookyear(ApplicationProperty.getInstance().getFakfisboekjaar());
			currentActionDefinition.setUserGroup(userGroup.getValue());
			if (currentActionDefinition.getUserGroup().trim().length() == 0)
				currentActionDefinition.setUserGroup(ApplicationProperty.getInstance().getFakfisgebruikersgroep());
		}
		// FAKFMS also fills the FMS service area and the administration.
		if (currentActionDefinition.getApplication().equalsIgnoreCase("FAKFMS")) 
		{
			currentActionDefinition.setServiceArea(serviceArea.getValue());
			if (currentActionDefinition.getServiceArea().trim().length() == 0)
				currentActionDefinition.setServiceArea(ApplicationProperty.getInstance().getFAKFMSVerzorgingsgebied());
			currentActionDefinition.setUserGroup(userGroup.getValue());
			if (currentActionDefinition.getUserGroup().trim().length() == 0)
				currentActionDefinition.setUserGroup(ApplicationProperty.getInstance().getFakfmsgebruikersgroep());
			currentActionDefinition.setBookyear(bookyear.getValue());
			if (currentActionDefinition.getBookyear().trim().length() == 0)
				currentActionDefinition.setBookyear(ApplicationProperty.getInstance().getFakfmsboekjaar());
			currentActionDefinition.setServiceAreaFMS(serviceAreaFMS.getValue());
			if (currentActionDefinition.getServiceAreaFMS().trim().length() == 0)
				currentActionDefinition.setServiceAreaFMS(ApplicationProperty.getInstance().getFMSFAKverzgebied());
			currentActionDefinition.setAdministration(administration.getValue());
			if (currentActionDefinition.getAdministration().trim().length() == 0)
				currentActionDefinition.setAdministration(ApplicationProperty.getInstance().getFMSAdminstratie());
		}
		if (currentActionDefinition.getApplication().equalsIgnoreCase("CMSPRS")) 
		{
			currentActionDefinition.setDataLibrary(dataLibrary.getValue());
			if (currentActionDefinition.getDataLibrary().trim().length() == 0)
				currentActionDefinition.setDataLibrary(ApplicationProperty.getInstance().getPRSDataLibrary());
		}
		// For FIS2000, the extra library set here takes precedence over the upper-cased value
		// stored earlier.
		if (currentActionDefinition.getApplication().equalsIgnoreCase("FIS2000")) 
		{
			currentActionDefinition.setDataLibrary(dataLibrary.getValue());
			if (currentActionDefinition.getDataLibrary().trim().length() == 0)
				currentActionDefinition.setDataLibrary(ApplicationProperty.getInstance().getFISDataLibrary());
			currentActionDefinition.setProgramLibrary(programLibrary.getValue());
			if (currentActionDefinition.getProgramLibrary().trim().length() == 0)
				currentActionDefinition.setProgramLibrary(ApplicationProperty.getInstance().getFISProgramLibrary());
			currentActionDefinition.setExtraLibrary(extraLibrary.getValue());
			if (currentActionDefinition.getExtraLibrary().trim().length() == 0)
				currentActionDefinition.setExtraLibrary(ApplicationProperty.getInstance().getFISMenulibrary());
		}
		if (currentActionDefinition.getApplication().equalsIgnoreCase("EMIS")) 
		{
			currentActionDefinition.setDataLibrary(dataLibrary.getValue());
			if (currentActionDefinition.getDataLibrary().trim().length() == 0)
				currentActionDefinition.setDataLibrary(ApplicationProperty.getInstance().getEMISDataLibrary());
			currentActionDefinition.setProgramLibrary(programLibrary.getValue());
			if (currentActionDefinition.getProgramLibrary().trim().length() == 0)
				currentActionDefinition.setProgramLibrary(ApplicationProperty.getInstance().getEMISProgramLibrary());
			currentActionDefinition.setSalaryDataLibrary(salaryDataLibrary.getValue());
			if (currentActionDefinition.getSalaryDataLibrary().trim().length() == 0)
				currentActionDefinition.setSalaryDataLibrary(ApplicationProperty.getInstance().getELSADataLibrary());
		}
		// The address list is stored as entered, untrimmed. It has passed the checks above.
		currentActionDefinition.setEmailAdress(eMailAdress.getValue());
		currentActionDefinition.setMailAlways(mailAlways.getValueAsBoolean());
		// numberOfDays is not validated in this method. A non-numeric value makes parseInt throw
		// NumberFormatException out of save.
		currentActionDefinition.setNumberOfDays(Integer.parseInt(numberOfDays.getValue()));
		// The FTP panel returns the definition to keep, and that result replaces the current
		// reference.
		currentActionDefinition = ftpSettingsPanel.save(currentActionDefinition);

		
		// Return page and save method come from process attributes. If either is absent, toString
		// throws NullPointerException.
		dataObject.addUIObject(new RedirectAction(getProcess().getAttribute("ActionDefinitionAdapterReturnPage").toString(),getProcess().getAttribute("ActionDefinitionAdapterSaveMethod").toString(), getProcess().getProcessId()));
	
		return dataObject;	
	}

}
