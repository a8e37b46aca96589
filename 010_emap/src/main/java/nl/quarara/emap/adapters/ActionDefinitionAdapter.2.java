package nl.quarara.emap.adapters;
import nl.quarara.emap.db.ActionData;
import nl.quarara.esp.adapter.ProcessAwareAdapter;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.EmailAddressField;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.Tab;

/**
 * Edit screen for one action definition: builds the shared field layout once and then shows, hides
 * and fills those fields according to the definition's type.
 */
public class ActionDefinitionAdapter extends ProcessAwareAdapter {

    private ActionData currentActionDefinition;
    private int currentActionDefinitionType;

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
    private Field invoiceConstantField;
    private EmailAddressField eMailAdress;
    private CheckBox cbHeadings;
    private CheckBox cbExcludeNulInvoices;
    private CheckBox cbUniqueCD;
    private CheckBox alwaysDate;
    private CheckBox cbFileSetUnique;
    private ComboBox comboEndOfLine;
    private ComboBox comboSeparation;
    private ComboBox comboEncoding;
    private CheckBox cbHasFilter;
    private CheckBox cbHasSelection;
    private CheckBox cbHasSchedule;
    private CheckBox cbRetrieveAccount;
    private CheckBox cbActualExecutedBookingBatchDate;
    private CheckBox mailAlways;
    private boolean hasFisUserId;
    private boolean suppressZeroLines;
    private boolean combineFiles;
    private boolean amendable;
    private boolean erasable;
    private Field jobQLibrary;
    private Field jobQ;
    private boolean module;
    private boolean register;
    private boolean batchType;
    private boolean origin;
    private boolean invoiceConstant;
    private boolean retrieveAccount;
    private boolean actualExecutedBookingBatchDate;
    private FieldGroup optionalFieldGroup;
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
    /**
     * Display labels are paired by position with stored codes. The first entry is an empty choice,
     * and "EMP" is the default.
     */
    private ComboBox comboOrigin = new ComboBox(null,
            new String[]{"", "eMapping", "Verplichting", "Betaling Batch Extern"},
            new String[]{"", "EMP", "VPL", "BBT"}, "EMP");
    private ComboBox soortMutatie = new ComboBox(null, new String[]{"Werkelijk", "Begroot", "Verplichting"},
            new String[]{"W", "B", "V"}, "W");
    private ComboBox creditOfDebit = new ComboBox(null, new String[]{"Crediteur", "Debiteur"}, new String[]{"C", "D"},
            "C");
    /**
     * The second stored code is a single space, not an empty string, so code that compares against
     * this value must match it exactly.
     */
    private ComboBox docGerichtOfFinMutatie = new ComboBox(null, new String[]{"Doc.Gericht", "Fin.Mutatie"},
            new String[]{"5", " "}, "5");

    /**
     * Creates every field the tab can show and adds them to the tab in display order. It must run
     * before setValuesCommonTab, which dereferences all of these fields.
     */
    private void initializeCommonPanel(Tab tab) throws Exception {
        file = new Field("Bestandsnaam");
        file.setLength(50);
        cbFileSetUnique = new CheckBox();
        serviceArea = new Field("Service_Area");
        dataLibrary = new Field("Data_Library");
        programLibrary = new Field("Program_Library");
        salaryDataLibrary = new Field("Salary_Data_Library");
        extraLibrary = new Field("menulibrary");
        userGroup = new Field("userGroup");
        bookyear = new Field("bookyear");
        serviceAreaFMS = new Field("serviceAreaFMS");
        administration = new Field("administration");
        eMailAdress = new EmailAddressField("statusEMailAdress",null);
        mailAlways = new CheckBox("mailAlways");
        serviceArea.setLength(10);
        userGroup.setLength(10);
        bookyear.setLength(4);
        bookyear.setMaxLength(4);
        serviceAreaFMS.setLength(10);
        administration.setLength(10);
        eMailAdress.setLength(50);
        eMailAdress.setMaxLength(50);
        dataLibrary.setLength(10);
        programLibrary.setLength(10);
        salaryDataLibrary.setLength(10);
        extraLibrary.setLength(10);
        cbRetrieveAccount = new CheckBox("RetrieveAccount");
        cbActualExecutedBookingBatchDate = new CheckBox("ActualExecutedBookingBatchDate");
        cbHeadings = new CheckBox();
        cbExcludeNulInvoices = new CheckBox();
        cbUniqueCD = new CheckBox();
        alwaysDate = new CheckBox();
        numberOfHeadingLines = new Field("NumberOfHeadingLines");
        numberOfHeadingLines.setLength(1);
        // The numeric arguments select which option list ActionDefinitionHelper loads for each
        // combo box.
        comboSeparation = ActionDefinitionHelper.retrieveComboBox(4, "Kolomscheidingsteken");
        comboEndOfLine = ActionDefinitionHelper.retrieveComboBox(5, "Regeleinde");
        comboEncoding = ActionDefinitionHelper.retrieveComboBox(6, "Encoding");
        // Numeric input limited to three characters, so values from 0 to 999.
        numberOfDays = new Field("NumberOfDays", "number", null, null, 3);
        numberOfDays.setMaxLength(3);

        // Created without a name, so the label is set explicitly below.
        root = new Field();
        root.setLength(50);
        root.setLabel("Afwijkende_root");

        FieldGroup fg = new FieldGroup();
        fg.add(root);
        fg.add(file);
        fg.add(cbFileSetUnique);
        fg.add(cbHeadings);
        fg.add(cbExcludeNulInvoices);
        fg.add(cbUniqueCD);
        fg.add(alwaysDate);
        fg.add(numberOfHeadingLines);
        fg.add(comboSeparation);
        fg.add(comboEndOfLine);
        fg.add(comboEncoding);

        fg.add(serviceArea);
        fg.add(dataLibrary);
        fg.add(programLibrary);
        fg.add(salaryDataLibrary);
        fg.add(extraLibrary);
        fg.add(userGroup);
        fg.add(bookyear);
        fg.add(serviceAreaFMS);
        fg.add(administration);
        fg.add(cbRetrieveAccount);
        fg.add(cbActualExecutedBookingBatchDate);
        tab.add(fg);

        // User id field limited to ten characters. The "upper" argument is passed as the field's
        // input style.
        fisUserId = new Field("gebrid_short", "upper");
        fisUserId.setLength(10);
        fisUserId.setMaxLength(10);
        cbSuppressZeroLines = new CheckBox("Nulmutaties_onderdrukken");
        cbCombineFiles = new CheckBox("Importbest._samenvoegen");
        cbAmendable = new CheckBox("batchAmendable");
        cbErasable = new CheckBox("batchErasable");
        cbDirectExcutable = new CheckBox("Direct_verwerken");
        cbAbort = new CheckBox("Afbreken_bij_fouten");

        // Kept in a field so the whole group can be hidden or shown at once in setValuesCommonTab.
        optionalFieldGroup = new FieldGroup();
        optionalFieldGroup.add(fisUserId);
        optionalFieldGroup.add(soortMutatie);
        optionalFieldGroup.add(creditOfDebit);
        optionalFieldGroup.add(docGerichtOfFinMutatie);
        optionalFieldGroup.add(cbSuppressZeroLines);
        optionalFieldGroup.add(cbCombineFiles);
        optionalFieldGroup.add(cbAmendable);
        optionalFieldGroup.add(cbErasable);
        optionalFieldGroup.add(cbDirectExcutable);
        optionalFieldGroup.add(numberOfDays);

        jobQLibrary = new Field("Wachtrij_bibliotheek");
        jobQLibrary.setLength(10);
        jobQ = new Field("Wachtrij");
        jobQ.setLength(10);
        optionalFieldGroup.add(jobQLibrary);
        optionalFieldGroup.add(jobQ);
        optionalFieldGroup.add(cbAbort);
        optionalFieldGroup.add(comboRegister);
        optionalFieldGroup.add(comboModule);
        optionalFieldGroup.add(comboBatchType);
        optionalFieldGroup.add(comboOrigin);

        invoiceConstantField = new Field("Factuur_constante");
        invoiceConstantField.setLength(20);
        // Read-only: the user can see the invoice constant here but cannot edit it.
        invoiceConstantField.setReadonly(true);
        optionalFieldGroup.add(invoiceConstantField);

        tab.add(optionalFieldGroup);

        // These three checkboxes are read-only indicators of whether filter, schedule and
        // selection data exist; the user cannot edit them here.
        cbHasFilter = new CheckBox("Filtergegevens_aanwezig");
        cbHasFilter.setReadonly(true);
        cbHasSchedule = new CheckBox("Planninggegevens_aanwezig");
        cbHasSchedule.setReadonly(true);
        cbHasSelection = new CheckBox("Selectiegegevens_aanwezig");
        cbHasSelection.setReadonly(true);
        fg = new FieldGroup();
        fg.add(cbHasFilter);
        fg.add(cbHasSchedule);
        fg.add(cbHasSelection);
        fg.add(mailAlways);
        fg.add(eMailAdress);
        tab.add(fg);
    }

   private void setValuesCommonTab() throws Exception {
        file.setHidden(false);
        // Focus goes to the file name field, which is visible for every type.
        file.requestFocus(true);
        cbFileSetUnique.setHidden(false);
        cbHeadings.setHidden(false);

        // These checkboxes are hidden for every type, yet their values are still loaded so the
        // stored values are kept with the definition.
        cbUniqueCD.setHidden(true);
        cbUniqueCD.setValue(currentActionDefinition.getUniqueDC());
        alwaysDate.setHidden(true);
        alwaysDate.setValue(currentActionDefinition.getAConto());
        cbExcludeNulInvoices.setHidden(true);
        cbExcludeNulInvoices.setValue(this.currentActionDefinition.getExcludeNullInvoices());
        numberOfHeadingLines.setHidden(false);
        comboEndOfLine.setHidden(false);
        comboSeparation.setHidden(false);
        comboEncoding.setHidden(false);
        // The root field is hidden by default; only type 4 makes it visible.
        root.setHidden(true);
        root.setValue(this.currentActionDefinition.getRoot());
        comboEncoding.setSelectedOptionValue(this.currentActionDefinition.getEncoding());
        serviceArea.setHidden(true);
        userGroup.setHidden(true);
        bookyear.setHidden(true);
        serviceAreaFMS.setHidden(true);
        administration.setHidden(true);
        dataLibrary.setHidden(true);
        programLibrary.setHidden(true);
        salaryDataLibrary.setHidden(true);
        extraLibrary.setHidden(true);
        cbRetrieveAccount.setHidden(true);
        cbActualExecutedBookingBatchDate.setHidden(true);
        cbSuppressZeroLines.setHidden(true);

        file.setValue(this.currentActionDefinition.getFile());
        // An empty stored value leaves the combo box on its current selection instead of selecting
        // an empty option.
        if (!"".equals(this.currentActionDefinition.getSeparation())) {
            comboSeparation.setSelectedOptionValue(currentActionDefinition.getSeparation());
        }
        if (!"".equals(this.currentActionDefinition.getEndOfLine())) {
            comboEndOfLine.setSelectedOptionValue(currentActionDefinition.getEndOfLine());
        }
        cbFileSetUnique.setValue(currentActionDefinition.getFileUnique());
        cbSuppressZeroLines.setValue(currentActionDefinition.getSuppressZeroLines());
        cbHeadings.setValue(this.currentActionDefinition.getHeading());
        // The stored heading line count is an int, but the field holds text, so it is converted
        // here. The field is one character wide, which fits counts 0 to 9.
        numberOfHeadingLines.setValue(Integer.toString(this.currentActionDefinition.getHeadingLines()));
        cbHasFilter.setValue(this.currentActionDefinition.getHasFilter());
        // The schedule flag is derived, not stored: any non-empty internal schedule string counts
        // as present. This call assumes getInternalSchedule never returns null.
        cbHasSchedule.setValue(this.currentActionDefinition.getInternalSchedule().length() > 0);
        cbHasSelection.setValue(this.currentActionDefinition.getHasSelection());

        // These flags are all reset to false before handleOptionalFieldGroup runs, so a flag set
        // while showing an earlier definition cannot carry over to this one. Clear them before
        // that call, not after it.
        hasFisUserId = false;
        suppressZeroLines = false;
        combineFiles = false;
        amendable = false;
        erasable = false;
        module = false;
        register = false;
        batchType = false;
        origin = false;
        invoiceConstant = false;
        retrieveAccount = false;
        actualExecutedBookingBatchDate = false;
        // The optional group starts hidden on every call; it is only shown again if
        // handleOptionalFieldGroup decides so.
        optionalFieldGroup.setHidden(true);
        // Type-specific visibility is applied after the common defaults above, so each case only
        // has to override what differs. Any other type value falls to default and keeps the common
        // layout unchanged.
        switch (this.currentActionDefinitionType) {
            case 1:
                cbFileSetUnique.setHidden(false);
                cbFileSetUnique.setLabel("Unieke_bestandsnaam");
                cbHeadings.setLabel("Kopregel_opnemen");
                numberOfHeadingLines.setHidden(true);
                comboEncoding.setHidden(true);
                // Stays hidden unless the stored definition already has the flag set, so a false
                // value is never shown for this type.
                cbActualExecutedBookingBatchDate.setHidden(!this.currentActionDefinition.getActualExecutedBookingBatchDate());
                break;

            case 2:
                cbFileSetUnique.setHidden(true);
                cbHeadings.setLabel("Kopregel_aanwezig");
                comboEncoding.setHidden(true);
                // The same rule applies here: the checkbox is visible only when the definition
                // already has retrieveAccount set.
                cbRetrieveAccount.setHidden(!this.currentActionDefinition.getRetrieveAccount());
                break;

            case 3:
                cbFileSetUnique.setHidden(false);
                cbFileSetUnique.setLabel("Unieke_bestandsnaam");
                cbHeadings.setHidden(true);
                numberOfHeadingLines.setHidden(true);
                comboEndOfLine.setHidden(true);
                comboSeparation.setHidden(true);
                cbActualExecutedBookingBatchDate.setHidden(!this.currentActionDefinition.getActualExecutedBookingBatchDate());
                break;

            case 4:
                cbFileSetUnique.setHidden(true);
                cbHeadings.setHidden(true);
                numberOfHeadingLines.setHidden(true);
                comboEndOfLine.setHidden(true);
                comboSeparation.setHidden(true);
                root.setHidden(false);
                cbRetrieveAccount.setHidden(!this.currentActionDefinition.getRetrieveAccount());
                break;

            default:
                break;
        }
        handleOptionalFieldGroup();
    }

}
