package nl.quarara.emap.adapters;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.properties.ApplicationProperty;
import nl.quarara.emap.properties.EmailProperty;
import nl.quarara.emap.xml.ActionDefinition;
import nl.quarara.emap.xml.ActionDefinitionsReader;
import nl.quarara.esp.adapter.ProcessAwareAdapter;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.EmailAddressField;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.UIObject;

/**
 * Adapter for editing one action definition: shows, hides and fills the fields that apply to the
 * kind of the current ActionData, with fallbacks from the application properties.
 */
public class ActionDefinitionAdapter extends ProcessAwareAdapter {
	private ComboBox comboModule = new ComboBox();
	private ComboBox comboRegister = new ComboBox();
	private ComboBox comboBatchType = new ComboBox();
	/**
	 * Option values are the stored herkomstcode; the empty first option lets a definition carry no
	 * origin, and "EMP" is preselected.
	 */
	private ComboBox comboOrigin = new ComboBox(null, new String[] { "", "eMapping", "Verplichting", "Betaling Batch Extern" },
			new String[] { "", "EMP", "VPL", "BBT" }, "EMP");
	private ComboBox soortMutatie = new ComboBox(null, new String[] { "Werkelijk", "Begroot", "Verplichting" },
			new String[] { "W", "B", "V" }, "W");
	private ComboBox creditOfDebit = new ComboBox(null, new String[] { "Crediteur", "Debiteur" },
			new String[] { "C", "D" }, "C");
	/**
	 * The "Fin.Mutatie" option stores a single space, not an empty string, so a stored value of "
	 * " selects it.
	 */
	private ComboBox docGerichtOfFinMutatie = new ComboBox(null, new String[] { "Doc.Gericht", "Fin.Mutatie" },
			new String[] { "5", " " }, "5");
	private ActionData currentActionDefinition;

	// Standaard velden
	private Field serviceArea;
	private Field dataLibrary;
	private Field extraLibrary;
	private Field programLibrary;
	private Field salaryDataLibrary;
	private Field numberOfDays;
	
	private Field userGroup;
	private Field bookyear;
	private Field serviceAreaFMS;
	private Field administration;
	
	private Field invoiceConstantField;
	private EmailAddressField eMailAdress;

	private CheckBox cbExcludeNulInvoices;
	private CheckBox cbUniqueCD;
	private CheckBox alwaysDate;
	private CheckBox cbRetrieveAccount;
	private CheckBox cbActualExecutedBookingBatchDate;
	private CheckBox mailAlways;
	
	// Optioneel groep veld
	private boolean hasFisUserId = false;
	private boolean suppressZeroLines = false;
	private boolean combineFiles = false;
	private boolean amendable = false;
	private boolean erasable = false;
	private boolean directExcutable = false;
	private Field jobQLibrary;
	private Field jobQ;
	private boolean abort = false;
	private boolean module = false;
	private boolean register = false;
	private boolean batchType = false;
	private boolean origin = false;
	private boolean invoiceConstant = false;
	private boolean retrieveAccount = false;
	private boolean actualExecutedBookingBatchDate = false;

	private FieldGroup optionalFieldGroup;

	// voor deze kind velden
	private Field fisUserId;
	private CheckBox cbSuppressZeroLines;
	private CheckBox cbCombineFiles;
	private CheckBox cbAmendable;
	private CheckBox cbErasable;
	private CheckBox cbDirectExcutable;
	private CheckBox cbAbort;

	// Shows and fills the fields that apply to the kind of the current action definition.
	private void handleOptionalFieldGroup() throws Exception {

		// Every kind-specific control starts hidden so that only the blocks below that match the
		// definition turn controls back on.
		fisUserId.setHidden(true);
		soortMutatie.setHidden(true);
		creditOfDebit.setHidden(true);
		docGerichtOfFinMutatie.setHidden(true);
		comboModule.setHidden(true);
		comboRegister.setHidden(true);
		comboBatchType.setHidden(true); 
		comboOrigin.setHidden(true);
		invoiceConstantField.setHidden(true);
		cbCombineFiles.setHidden(true);
		cbAmendable.setHidden(true);
		cbErasable.setHidden(true);
		cbDirectExcutable.setHidden(true);
		jobQLibrary.setHidden(true);
		jobQ.setHidden(true);
		
	
		numberOfDays.setHidden(true);

		cbAbort.setHidden(true);	
		
		// Looked up by the stored kind; the blocks below use the result without a null check, so
		// the kind must be known to ActionDefinitionsReader.
		ActionDefinition actionDefinition = ActionDefinitionsReader.getActionDefinition(currentActionDefinition.getKind());

		
		// standaard EMIS velden
		if (actionDefinition.isEMIS()) {
			serviceArea.setHidden(true);
			userGroup.setHidden(true);
			bookyear.setHidden(true);
			serviceAreaFMS.setHidden(true);
			administration.setHidden(true);
			

			dataLibrary.setHidden(false);
			programLibrary.setHidden(false);
			salaryDataLibrary.setHidden(false);
		
			dataLibrary.setValue(currentActionDefinition.getDataLibrary());
			programLibrary.setValue(currentActionDefinition.getProgramLibrary());
			salaryDataLibrary.setValue(currentActionDefinition.getSalaryDataLibrary());
			
			// Each library falls back to the EMIS or ELSA property when the stored value is blank
			// or only spaces, so the getters must not return null.
			if (currentActionDefinition.getDataLibrary().trim().length () > 0) {
				dataLibrary.setValue(currentActionDefinition.getDataLibrary());
			} else {
				dataLibrary.setValue(ApplicationProperty.instance.getEMISDataLibrary());
				// numberOfDays still holds the previous screen value here, since it is filled from
				// the definition only at the end of this method; parseInt throws
				// NumberFormatException on a blank or non-numeric value.
				currentActionDefinition.setNumberOfDays(Integer.parseInt(numberOfDays.getValue()));
			}

			if (currentActionDefinition.getProgramLibrary().trim().length() > 0) {
				programLibrary.setValue(currentActionDefinition.getProgramLibrary());
			} else {
				programLibrary.setValue(ApplicationProperty.instance.getEMISProgramLibrary());
			}
			
			if (currentActionDefinition.getSalaryDataLibrary().trim().length() > 0) {
				salaryDataLibrary.setValue(currentActionDefinition.getSalaryDataLibrary());
			} else {
				salaryDataLibrary.setValue(ApplicationProperty.instance.getELSADataLibrary());
			}
		} 

		// standaard FIS velden
		if (actionDefinition.isFIS()) {
			String name = actionDefinition.getName();
			
			// The days field only appears for debitFIS and creditFIS when the process type is
			// "retrieve"; the name check is case-sensitive.
			if (( name.equals("debitFIS") || name.equals("creditFIS") ) && (currentActionDefinition.getProcessType().equals("retrieve"))) {
				numberOfDays.setHidden(false);
				
				optionalFieldGroup.setHidden(false);
			}
			
			if (actionDefinition.hasUserId()) {
				hasFisUserId = true;
				fisUserId.setHidden(false);
				fisUserId.setValue(currentActionDefinition.getUserID());
				
				// Hidden first so that the checkbox appears only when the definition also allows
				// direct execution.
				cbDirectExcutable.setHidden(true);
				if (actionDefinition.directExcutable()) {
					directExcutable = true;
					cbDirectExcutable.setHidden(false);
					// Reset to false before applying the stored flag, so a value left from an
					// earlier definition does not carry over.
					cbDirectExcutable.setValue(false);
					jobQLibrary.setHidden(false);
					jobQ.setHidden(false);
					if ( currentActionDefinition.getDirectExcutable() ) {
						cbDirectExcutable.setValue(true);
					}
					optionalFieldGroup.setHidden(false);
				}
				
				extraLibrary.setHidden(false);
				
				soortMutatie.setHidden(false);
				soortMutatie.setLabel("Mutatiesoort");
				soortMutatie.setSelectedOptionValue(currentActionDefinition.getSoortMutatie());
				// isMandatory() is only queried and its result dropped, so this does not make the
				// combo mandatory.
				soortMutatie.isMandatory();
	
				creditOfDebit.setHidden(false);
				creditOfDebit.setLabel("CrediteurDebiteur");
				creditOfDebit.setSelectedOptionValue(currentActionDefinition.getCreditDebit());
				creditOfDebit.isMandatory();
	
				docGerichtOfFinMutatie.setHidden(false);
				docGerichtOfFinMutatie.setLabel("Mutatiewijze");
				docGerichtOfFinMutatie.setSelectedOptionValue(currentActionDefinition.getDocGerichtOfFinMutatie());
				docGerichtOfFinMutatie.isMandatory();
	
				optionalFieldGroup.setHidden(false);
			}
			
			// Applied after the user-id block, so these visibility settings win for any FIS
			// definition.
			serviceArea.setHidden(true);
			userGroup.setHidden(true);
			bookyear.setHidden(true);
			serviceAreaFMS.setHidden(true);
			administration.setHidden(true);
			
			dataLibrary.setHidden(false);
			programLibrary.setHidden(false);
			salaryDataLibrary.setHidden(true);
			extraLibrary.setHidden(false);

			cbExcludeNulInvoices.setHidden(true);
			if ((actionDefinition.exclude0Invoices())) {
				cbExcludeNulInvoices.setLabel("Nul_facturen_uitsluiten");
				cbExcludeNulInvoices.setHidden(false);
				cbExcludeNulInvoices.setValue(currentActionDefinition.getExcludeNullInvoices());
			}
			cbUniqueCD.setHidden(true);
			if ((actionDefinition.uniqueDC())) {
				cbUniqueCD.setLabel("Unieke_DC_gegevens");
				cbUniqueCD.setHidden(false);
				cbUniqueCD.setValue(currentActionDefinition.getUniqueDC());
			}
			if ((actionDefinition.Aconto())) {
				alwaysDate.setLabel("Always_Date");
				alwaysDate.setHidden(false);
				alwaysDate.setValue(currentActionDefinition.getAConto());
			}
			// Stored job queue values are copied only when non-blank; blank values leave whatever
			// the fields already held.
			if ((actionDefinition.directExcutable())) {
				extraLibrary.setHidden(false);
				jobQLibrary.setHidden(false);
				jobQ.setHidden(false);
				
				if (currentActionDefinition.getExtraLibrary().trim().length() > 0) {
					extraLibrary.setValue(currentActionDefinition.getExtraLibrary());
				}
				
				if (currentActionDefinition.getJobQ().trim().length() > 0) {
					jobQ.setValue(currentActionDefinition.getJobQ());
				}
				
				if (currentActionDefinition.getJobQLibrary().trim().length() > 0 ) {
					jobQLibrary.setValue(currentActionDefinition.getJobQLibrary());
				}
			}
			
			if (currentActionDefinition.getDataLibrary().trim().length() > 0) {
				dataLibrary.setValue(currentActionDefinition.getDataLibrary());
			} else {
				dataLibrary.setValue(ApplicationProperty.instance.getFISDataLibrary());
			}

			if (currentActionDefinition.getProgramLibrary().trim().length() > 0) {
				programLibrary.setValue(currentActionDefinition.getProgramLibrary());
			} else {
				programLibrary.setValue(ApplicationProperty.instance.getFISProgramLibrary());
			}
			

			// Runs after the direct-execution block, so a blank extra library always ends up with
			// the FIS menu library property.
			if (currentActionDefinition.getExtraLibrary().trim().length() > 0) {
				extraLibrary.setValue(currentActionDefinition.getExtraLibrary());
			} else {
				extraLibrary.setValue(ApplicationProperty.instance.getFISMenulibrary());
			}
		}
		
		// standaard PRS velden
		if (actionDefinition.isCMSPRS()) {
			if (actionDefinition.hasUserId()) {
				// PRS user ids are limited to 7 characters; the FIS path sets no limit here.
				fisUserId.setMaxLength(7);
				hasFisUserId = true;
				fisUserId.setHidden(false);
				fisUserId.setValue(currentActionDefinition.getUserID());
				optionalFieldGroup.setHidden(false);
			}
			

			if (actionDefinition.origin()) {
				origin = true;
				comboOrigin.setHidden(false);
				comboOrigin.setLabel("herkomstcode");
				comboOrigin.setSelectedOptionValue(currentActionDefinition.getOrigin());
				optionalFieldGroup.setHidden(false);
			}
			
			serviceArea.setHidden(true);
			userGroup.setHidden(true);
			bookyear.setHidden(true);
			serviceAreaFMS.setHidden(true);
			administration.setHidden(true);
			
			dataLibrary.setHidden(false);
			programLibrary.setHidden(true);
			salaryDataLibrary.setHidden(true);
			
			if (currentActionDefinition.getDataLibrary().trim().length() > 0) {
				dataLibrary.setValue(currentActionDefinition.getDataLibrary());
			} else {
				dataLibrary.setValue(ApplicationProperty.instance.getPRSDataLibrary());
			}
		}

		// Optionele velden
		
		if (actionDefinition.combineFiles()) {
			combineFiles = true;
			cbCombineFiles.setHidden(false);
			cbCombineFiles.setValue(false);
			if ( currentActionDefinition.getCombineFiles() ) {
				cbCombineFiles.setValue(true);
			}
			optionalFieldGroup.setHidden(false);
		}

		if (actionDefinition.suppressZeroLines()) {
			suppressZeroLines = true;
			cbSuppressZeroLines.setHidden(false);
			cbSuppressZeroLines.setValue(false);
			if ( currentActionDefinition.getSuppressZeroLines() ) {
				cbSuppressZeroLines.setValue(true);
			}
			optionalFieldGroup.setHidden(false);
		}

		if (actionDefinition.retrieveAccount()) {
			retrieveAccount = true;
			cbRetrieveAccount.setHidden(false);
			cbRetrieveAccount.setValue(false);
			if ( currentActionDefinition.getRetrieveAccount() ) {
				cbRetrieveAccount.setValue(true);
			}
			optionalFieldGroup.setHidden(false);
		}
		
		// Unlike the others, this checkbox does not unhide optionalFieldGroup by itself, so it is
		// only seen if another block shows the group.
		if (actionDefinition.actualExecutedBookingBatchDate()) {
			actualExecutedBookingBatchDate = true;
			cbActualExecutedBookingBatchDate.setHidden(false);
			cbActualExecutedBookingBatchDate.setValue(false);
			if ( currentActionDefinition.getActualExecutedBookingBatchDate() ) {
				cbActualExecutedBookingBatchDate.setValue(true);
			}
		}

		// standaard FMS velden
		// Voor alle FMS velden
		if (actionDefinition.isFMS()) {
			String name = actionDefinition.getName();
			
			// For FMS only openItemsPayementLinesFMS with process type "retrieve" shows the days
			// field.
			if (name.equals("openItemsPayementLinesFMS") && (currentActionDefinition.getProcessType().equals("retrieve"))) {
				numberOfDays.setHidden(false);
				
				optionalFieldGroup.setHidden(false);
			}
			
			if (actionDefinition.amendable()) {
				amendable = true;
				cbAmendable.setHidden(false);
				cbAmendable.setValue(false);
				if ( currentActionDefinition.getAmendable() ) {
					cbAmendable.setValue(true);
				}
				optionalFieldGroup.setHidden(false);
			}
			if (actionDefinition.erasable()) {
				erasable = true;
				cbErasable.setHidden(false);
				cbErasable.setValue(false);
				if ( currentActionDefinition.getErasable() ) {
					cbErasable.setValue(true);
				}
				optionalFieldGroup.setHidden(false);
			}

			// Hidden again so that an FMS definition without direct execution does not keep a
			// checkbox shown by the FIS path.
			cbDirectExcutable.setHidden(true);
			if (actionDefinition.directExcutable()) {
				directExcutable = true;
				cbDirectExcutable.setHidden(false);
				cbDirectExcutable.setValue(false);
				if ( currentActionDefinition.getDirectExcutable() ) {
					cbDirectExcutable.setValue(true);
				}
				optionalFieldGroup.setHidden(false);
			}

			cbAbort.setHidden(true);
			if (actionDefinition.abort()) {
				abort = true;
				cbAbort.setHidden(false);
				cbAbort.setValue(false);
				if ( currentActionDefinition.getActionAbort() ) {
					cbAbort.setValue(true);
				}
				optionalFieldGroup.setHidden(false);
			}

			// initComboBoxes must run before the register, module and batch type combos are given
			// their stored values.
			initComboBoxes();
			if (actionDefinition.register()) {
				register = true;
				comboRegister.setHidden(false);
				comboRegister.setLabel("batchsoort");
				
				comboRegister.setSelectedOptionValue(currentActionDefinition.getRegister());
				// Both the selected option and the string value are set so the combo reports the
				// stored register even before its options are rebuilt.
				comboRegister.setValueAsString(currentActionDefinition.getRegister());
				comboRegister.setModified();
				
				optionalFieldGroup.setHidden(false);
			}

			if (actionDefinition.module()) {
				module = true;
				optionalFieldGroup.setHidden(false);
				comboModule.setHidden(false);
				comboModule.setLabel("Module");
				comboModule.setSelectedOptionValue(currentActionDefinition.getModule());
				comboModule.setValueAsString(currentActionDefinition.getModule());
			}

			if (actionDefinition.batchType()) {
				batchType = true;
				comboBatchType.setHidden(false);
				comboBatchType.setLabel("Soort_gegeven_batch");
				comboBatchType.setSelectedOptionValue(currentActionDefinition.getBatchType());
				comboBatchType.setValueAsString(currentActionDefinition.getBatchType());
				optionalFieldGroup.setHidden(false);
			}
			
			if (actionDefinition.origin()) {
				origin = true;
				comboOrigin.setHidden(false);
				comboOrigin.setLabel("herkomstcode");
				comboOrigin.setSelectedOptionValue(currentActionDefinition.getOrigin());
				comboOrigin.setValueAsString(currentActionDefinition.getOrigin());
				optionalFieldGroup.setHidden(false);
			}
			
			// The register options are rebuilt per kind below; kinds that match none of the
			// branches are left with an empty register list.
			comboRegister.clearOptions();
			comboRegister.removeInvalidTag();
		
			if ("external_mutationsFMS".equalsIgnoreCase(currentActionDefinition.getKind())) {
				comboRegister.addOption(" ", " ");
				comboRegister.addOption("Financiele mut.batch", "010");
				comboRegister.addOption("factuur batch", "050");
				comboRegister.addOption("betalingsbatch", "070");
				comboRegister.addOption("Meerjaren begroting", "150");
				comboRegister.addOption("Begroting", "160");
				// A blank stored register in the multi-option kinds falls back to the first real
				// batch: "010" here, "050" for invoiceFMS.
				if ( comboRegister.getSelectedOptionValue().equals(" ")) {
					comboRegister.setSelectedOptionValue("010", true);
					comboRegister.setValueAsString("010");
				}
				// Called with false while loading; the change listener calls it with true once the
				// user picks another register.
				setComboBoxes(false);
			}
		
			if ("invoiceFMS".equalsIgnoreCase(currentActionDefinition.getKind())) {
				comboRegister.addOption(" ", " ");
				comboRegister.addOption("factuur batch", "050");
				comboRegister.addOption("Omloop batch", "130");
				comboRegister.addOption("Factuurregister batch", "140");
				if ( comboRegister.getSelectedOptionValue().equals(" ")) {
					comboRegister.setSelectedOptionValue("050", true);
					comboRegister.setValueAsString("050");
				}
				setComboBoxes(false);
			}
			
			if (("liabilityMutationFMS".equalsIgnoreCase(currentActionDefinition.getKind())) ||
				("liabilityFMS".equalsIgnoreCase(currentActionDefinition.getKind()))) {
				// Liability kinds offer only batch "120" and always select it, whatever register
				// was stored.
				comboRegister.addOption("Verplichting batch", "120");
				comboRegister.setSelectedOptionValue("120", true);
				comboRegister.setValueAsString("120");
				setComboBoxes(false);
			}
			
			if (("liabilityNewFMS".equalsIgnoreCase(currentActionDefinition.getKind()))) {
				comboRegister.addOption("Verplichting batch", "120");
				comboRegister.setSelectedOptionValue("120", true);
				comboRegister.setValueAsString("120");
				setComboBoxes(false);
			}
			
			// FOinvoiceFMS and costFMS are fixed to batch "140", the same way.
			if (("FOinvoiceFMS".equalsIgnoreCase(currentActionDefinition.getKind())) || ("costFMS".equalsIgnoreCase(currentActionDefinition.getKind()))) {
				comboRegister.addOption("Factuurregister batch", "140");
				comboRegister.setSelectedOptionValue("140", true);
				comboRegister.setValueAsString("140");
				setComboBoxes(false);
			}
			// Adds a new listener on every call, so showing the screen again stacks more listeners
			// on the same combo.
			addChangeListernerComboRegister();

			// For FMS only the service area is shown; the library fields do not apply.
			serviceArea.setHidden(false);
			userGroup.setHidden(true);
			bookyear.setHidden(true);
			serviceAreaFMS.setHidden(true);
			administration.setHidden(true);
			
			dataLibrary.setHidden(true);
			programLibrary.setHidden(true);
			salaryDataLibrary.setHidden(true);

			if (currentActionDefinition.getServiceArea().trim().length() > 0) {
				serviceArea.setValue(currentActionDefinition.getServiceArea());
			} else {
				serviceArea.setValue(ApplicationProperty.instance.getFMSVerzorginsgebied());
			}
		}

		// invoice constant
		if (actionDefinition.invoiceConstant()) {
			invoiceConstant = true;
			initInvoiceConstantField();
		}
	
		// voor FAK kind
		if (actionDefinition.isFAKFIS()) {

			// FAKFIS runs after the FIS and FMS blocks, so its visibility settings override theirs
			// for the same five fields.
			serviceArea.setHidden(false);
			userGroup.setHidden(false);
			bookyear.setHidden(false);
			serviceAreaFMS.setHidden(true);
			administration.setHidden(true);
			

			if (currentActionDefinition.getServiceArea().trim().length() > 0) {
				serviceArea.setValue(currentActionDefinition.getServiceArea());
			} else {
				serviceArea.setValue(ApplicationProperty.instance.getFAKFISVerzorgingsgebied());
			}
			
			if (currentActionDefinition.getUserGroup().trim().length() > 0) {
				userGroup.setValue(currentActionDefinition.getUserGroup());
			} else {
				userGroup.setValue(ApplicationProperty.instance.getFakfisgebruikersgroep());
			}
			
			if (currentActionDefinition.getBookyear().trim().length() > 0) {
				bookyear.setValue(currentActionDefinition.getBookyear());
			} else {
				bookyear.setValue(ApplicationProperty.instance.getFakfisboekjaar());
			}

			optionalFieldGroup.setHidden(false);
		}
		
		// voor FAK kind
		if (actionDefinition.isFAKFMS()) {
			// FAKFMS additionally shows the FMS service area and administration, each with its own
			// property fallback.
			serviceArea.setHidden(false);
			userGroup.setHidden(false);
			bookyear.setHidden(false);
			serviceAreaFMS.setHidden(false);
			administration.setHidden(false);
			
			if (currentActionDefinition.getServiceArea().trim().length() > 0) {
				serviceArea.setValue(currentActionDefinition.getServiceArea());
			} else {
				serviceArea.setValue(ApplicationProperty.instance.getFAKFMSVerzorgingsgebied());
			}
			
			if (currentActionDefinition.getUserGroup().trim().length() > 0) {
				userGroup.setValue(currentActionDefinition.getUserGroup());
			} else {
				userGroup.setValue(ApplicationProperty.instance.getFakfmsgebruikersgroep());
			}
			
			if (currentActionDefinition.getBookyear().trim().length() > 0) {
				bookyear.setValue(currentActionDefinition.getBookyear());
			} else {
				bookyear.setValue(ApplicationProperty.instance.getFakfmsboekjaar());
			}

			if (currentActionDefinition.getServiceAreaFMS().trim().length() > 0) {
				serviceAreaFMS.setValue(currentActionDefinition.getServiceAreaFMS());
			} else {
				serviceAreaFMS.setValue(ApplicationProperty.instance.getFMSFAKverzgebied());
			}
			
			if (currentActionDefinition.getAdministration().trim().length() > 0) {
				administration.setValue(currentActionDefinition.getAdministration());
			} else {
				administration.setValue(ApplicationProperty.instance.getFMSAdminstratie());
			}

			optionalFieldGroup.setHidden(false);
		}
		
		// Mail and days values are refreshed for every kind, including ones that keep these fields
		// hidden.
		mailAlways.setValue(currentActionDefinition.getMailAlways());
		
		numberOfDays.setValue(String.valueOf(currentActionDefinition.getNumberOfDays()));
		
		// The definition's own address wins; otherwise the trimmed global email property, and if
		// that is blank too the field is emptied.
		if (currentActionDefinition.getEmailAdress().trim().length() > 0) {
			eMailAdress.setValue(currentActionDefinition.getEmailAdress());
		} else {
			if (EmailProperty.getInstance().getEmailAdress().trim().length() > 0) {
				eMailAdress.setValue(EmailProperty.getInstance().getEmailAdress().trim());
			} else {
				eMailAdress.setValue("");
			}
		}
	
	}

	/**
	 * Lets a register change refresh the dependent combos through setComboBoxes(true).
	 */
	private void addChangeListernerComboRegister() throws Exception {
		comboRegister.addOnChangeListener(new EventListener() {
			private static final long serialVersionUID = 1L;

			@Override
			public void event(UIObject object, String to) throws Exception {
				// Qualified with the outer instance because the anonymous listener is serialized
				// with the adapter and must reach its combos.
				ActionDefinitionAdapter.this.setComboBoxes(true);
			}
		});
		
	}	

}
