/*
 * Builds the maintenance screen for user groups: a searchable, sortable table with multiple
 * selection, plus an editor that can change existing records but not create or delete them. main
 * clears the screen, calls fillKeyMaps to load the raw field keys and search names, then builds
 * the panel. While building it, initGebruiksgroepData turns those keys into locale-ordered arrays
 * that configure the table. State passes between these steps only through instance fields, so
 * fillKeyMaps must run before getGebruiksgroepPanel. When a record is opened for update, the
 * session's administration is switched to that record's administration number.
 */
package nl.braravel.billing.adapters.applicatiebeheer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import nl.braravel.billing.adapters.BillingAdapter;
import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.connectors.GebruiksgroepConnector;
import nl.braravel.billing.dbhelpers.GebruiksgroepHelper;
import nl.braravel.billing.interfaces.ApplicatiebeheerdersNiveau;
import nl.braravel.billing.uiobjects.BillingCollectionTable;
import nl.braravel.billing.uiobjects.BillingMaintenancePanel;
import nl.braravel.billing.util.BillingEditor;
import nl.braravel.billing.validations.GebruiksgroepValidationManager;
import nl.braravel.fak.helpers.ScreenHelper;
import nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepManagerFactory;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TableHeaderField;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.util.Transformer;

public class GebruiksgroepAdapter extends BillingAdapter implements
		ApplicatiebeheerdersNiveau {

	/**
	 * Pipe-separated key=value defaults: a width per column, the table's width and height, and a
	 * semicolon list in columnsToDisplay naming the five columns shown at first.
	 */
	private static final String defaultGebruiksgroepTableSettings = "selectColumn=22|gebruiksgroepcode=136|koppelingCMSPRSJN=10|gbrGrpAutNumConc=10|" +
	"gbrGrpAutoNumDef=10|standGoederenadrestype=20|standVerzendadrestype=20|admAdministratieNummer=71|gbrGrpConceptTM=134|gbrGrpConceptVan=90|" +
	"gbrGrpFaktuurTM=140|gbrGrpFaktuurVan=90|gbrGrpIndiv1InGebr=10|gbrGrpIndiv1Omschr=100|gbrGrpIndiv2InGebr=10|gbrGrpIndiv2Omschr=100|" +
	"gbrGrpIndiv3InGebr=10|gbrGrpIndiv3Omschr=100|gbrGrpIndiv4InGebr=10|gbrGrpIndiv4Omschr=100|gbrGrpIndiv5InGebr=10|gbrGrpIndiv5Omschr=100|" +
	"gbrGrpOmschrijving=322|gebrGrpAantInvSessie=30|gebrGrpAantVerwerk=10|gebrGrpExternGeauth=10|gebrGrpFaktuurkode=50|gebrGrpFmDefVerwFkt=10|" +
	"gebrGrpFormsnoFaktuur=100|gebrGrpHistOvzNJM=10|gebrGrpNaarBankkode=40|gebrGrpStatusVerwerk=10|gebrGrpVolgordeAfdruk=10|gbrGrpLaatstUitgConc=90|" +
	"gbrGrpLaatstUitgFakt=90|timDatum=70|timGebruiker=100|timTijd=60|timWerkstation=100|tableWidth=980|tableHeight=376|columnsToDisplay=gebruiksgroepcode;gbrGrpOmschrijving;admAdministratieNummer;gbrGrpConceptTM;gbrGrpFaktuurTM";
	
	/**
	 * Every field key of a user group, as the helper returns it; it also feeds the column names
	 * below.
	 */
	private HashSet gebruiksgroepFieldKeySet;
	private String gebruiksgroepSearchNames[];
	/**
	 * Column names in the key set's iteration order; they are only put in display order later, per
	 * locale.
	 */
	private String gebruiksgroepColumnNames[];
	private HashMap gebruiksgroepOrderedSearchInputComponents = new HashMap();
	/**
	 * The ordered arrays from here to the sortable flags run in parallel, one entry per position
	 * in the ordered column names.
	 */
	private String gebruiksgroepOrderedColumnNames[];
	private String gebruiksgroepOrderedSearchNames[];
	private String gebruiksgroepOrderedFieldTypes[];
	private String gebruiksgroepOrderedColumnLabels[];
	private String gebruiksgroepOrderedToolTips[];
	private boolean gebruiksgroepColumnsSortable[];
	private Transformer[] gebruiksgroepDisplayTransFormers;
	private Set gebruiksgroepOrderedFieldKeyMap;

	/**
	 * Nothing in this class adds to this set, so it is passed empty to getColumnsSortable.
	 */
	private Set nonSortableGebruiksgroepColumnNames = new HashSet();

	/**
	 * Set on each call to main to the panel it just built.
	 */
	private Panel activePanel;

	public GebruiksgroepAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
	}

	public DataObject main(DataObject dataObject) throws Exception {
		clearScreen(true, false);

		// Must come before building the panel, which reads the key set and names this call stores.
		fillKeyMaps();

		activePanel = getGebruiksgroepPanel();
		dataObject.addUIObject(activePanel);
		return dataObject;
	}
	
	private Panel getGebruiksgroepPanel() throws Exception{

		// Reads the locale from the adapter's inherited dataObject field, not from the object
		// passed to main.
		initGebruiksgroepData(dataObject);

		Panel panel = new Panel();

		BillingCollectionTable gebruiksgroepCollectionTable = new BillingCollectionTable(
				GebruiksgroepManagerFactory.getInstance(), GebruiksgroepHelper
						.getGebruiksgroepen(), 50);
		gebruiksgroepCollectionTable.setName("gebruiksgroepen");
		gebruiksgroepCollectionTable.setColumnNames(gebruiksgroepOrderedColumnNames);

		gebruiksgroepCollectionTable.setDefaultSettingsAndReplaceTableDimensionsWithDefaultDimensions(defaultGebruiksgroepTableSettings);
		
		gebruiksgroepCollectionTable.setColumnTypes(gebruiksgroepOrderedFieldTypes);
		gebruiksgroepCollectionTable.setColumnLabels(gebruiksgroepOrderedColumnLabels);
		gebruiksgroepCollectionTable.setColumnTooltipCodes(gebruiksgroepOrderedToolTips);
		gebruiksgroepCollectionTable.setColumnSortable(gebruiksgroepColumnsSortable);
		// Rows first appear in administration-number order; with that column typed as a number, 2
		// sorts before 10.
		gebruiksgroepCollectionTable.orderByColumn("admAdministratieNummer");
		gebruiksgroepCollectionTable.setDisplayTransformers(gebruiksgroepDisplayTransFormers);
		gebruiksgroepCollectionTable.setInputComponents(gebruiksgroepOrderedSearchInputComponents);
		gebruiksgroepCollectionTable.setSortable(true);
		gebruiksgroepCollectionTable.setMultipleSelectable();
		gebruiksgroepCollectionTable.setTextCodeSingleObject("gebruiksgroep");
		gebruiksgroepCollectionTable.setTextCodeMultipleObjects("gebruiksgroepen");
		// Loads the data only after every column setting above is in place, so the first load
		// already uses them.
		gebruiksgroepCollectionTable.reload();

		BillingEditor gebruiksgroepEditor = new BillingEditor("gebruiksgroepen",
				GebruiksgroepManagerFactory.getInstance(), 
				ScreenHelper.getGebruiksgroepDetailScreenLayout(),
				GebruiksgroepConnector.getInstance(),
				GebruiksgroepValidationManager.getInstance(), gebruiksgroepOrderedFieldKeyMap) {
			
			// Any bean this editor updates must be a Gebruiksgroep, or the cast fails.
			public UIObject getUpdateScreen(Object bean) throws Exception {
				Gebruiksgroep gebruiksgroep = (Gebruiksgroep) bean;
				// Switches the session administration before the parent builds the screen, so the
				// update screen is built under that record's administration.
				BillingConnectionHelper.getFAKSessionBean().setAfwAdministratie(gebruiksgroep.getAdmAdministratieNummer());
				return super.getUpdateScreen(bean);
			}
		};
		gebruiksgroepEditor.setEditable(true);
		gebruiksgroepEditor.setAllowedToAddOrEditScreen(true);
		
		// Only the three search names, in their locale order, get search inputs.
		CommonTable.SearchPanel searchPanel = gebruiksgroepCollectionTable.createSearch(gebruiksgroepOrderedSearchNames, true, false, true);

		BillingMaintenancePanel gebruiksgroepMaintenancePanel = new BillingMaintenancePanel(Gebruiksgroep.class, "gebruiksgroep", "gebruiksgroepen", gebruiksgroepCollectionTable, searchPanel, gebruiksgroepEditor, getCloseAction()){};
		// User groups can be edited here but not created or deleted.
		gebruiksgroepMaintenancePanel.setCreateEnabled(false);
		gebruiksgroepMaintenancePanel.setDeleteEnabled(false);
		
		panel.addUIObject(gebruiksgroepMaintenancePanel);
		return panel;
	}

	
	private void fillKeyMaps() throws Exception {
		gebruiksgroepFieldKeySet = GebruiksgroepHelper.getGebruiksgroepFieldKeySet();
		gebruiksgroepSearchNames = new String[]{"gebruiksgroepcode", "gbrGrpOmschrijving", "admAdministratieNummer"};
		// Copies the key set into an array in the set's iteration order.
		gebruiksgroepColumnNames = (String[]) gebruiksgroepFieldKeySet.toArray(new String[gebruiksgroepFieldKeySet.size()]);
	}
	
	private void initGebruiksgroepData(DataObject dataObject) throws Exception {

		// The editor receives this ordered set, while the table uses the ordered arrays below.
		gebruiksgroepOrderedFieldKeyMap = getOrderedSet(gebruiksgroepFieldKeySet, dataObject.getLocale());
		gebruiksgroepOrderedColumnNames = getOrderedArray(gebruiksgroepColumnNames, dataObject.getLocale());
		gebruiksgroepOrderedSearchNames = getOrderedArray(gebruiksgroepSearchNames, dataObject.getLocale());
		
		gebruiksgroepOrderedFieldTypes = getFieldTypes(GebruiksgroepManagerFactory.getInstance(), gebruiksgroepOrderedColumnNames);
		// the administration (text of digits) is a number: 10 finds administration 10, not 100
		gebruiksgroepOrderedFieldTypes[Arrays.asList(gebruiksgroepOrderedColumnNames).indexOf("admAdministratieNummer")] = TableHeaderField.TYPE_NUMBER;
		gebruiksgroepOrderedSearchInputComponents = getInputComponentsForSearchPanel(Gebruiksgroep.class, gebruiksgroepOrderedSearchNames, dataObject.getLocale());
		gebruiksgroepColumnsSortable = getColumnsSortable(gebruiksgroepOrderedColumnNames, nonSortableGebruiksgroepColumnNames, false);
		// Each of these three calls is passed its own field's current value, which is still null
		// on the first build, along with an empty array of exceptions and a default.
		gebruiksgroepOrderedColumnLabels = setLabels(gebruiksgroepOrderedColumnNames, gebruiksgroepOrderedColumnLabels, 
				new String[0], "");
		gebruiksgroepOrderedToolTips = setToolTips(gebruiksgroepOrderedColumnNames, gebruiksgroepOrderedToolTips, 
				new String[0], "");
		gebruiksgroepDisplayTransFormers = setTransformer(gebruiksgroepOrderedColumnNames, gebruiksgroepDisplayTransFormers, 
				new String[0], null);
	}

	/**
	 * Leaves nothing to release, because the panel is held only through activePanel.
	 */
	public void close() throws Exception {

	}

	/**
	 * The fixed identifier that names this adapter to the billing framework.
	 */
	protected String getAdapterName() {
		return "adapter-gebruiksgroepen";
	}


}
