/*
 * Builds and drives a screen that charts invoices still awaiting approval, bucketed by how many
 * days old they are. The main panel holds a stacked chart with one bar per administration or user
 * and one segment per day bucket, plus the filter controls. The bucket limits, filters and chart
 * types are persisted as one settings string. reload reads the filters, fetches rows page by page
 * from RetrieveInvoiceManagementInfo into dataCollection and sets the chart labels. Two
 * ChartDataSource cursors read that shared list, and a click on a segment swaps activePanel to a
 * details chart for that row with one column per bucket.
 */
package nl.quarara.fms.approval.adapters;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Chart;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.NumberField;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.util.ChartDataSource;
import nl.quarara.fms.common.api.RetrieveInvoiceManagementInfo;
import nl.quarara.fms.common.api.RetrieveInvoiceManagementInfoFactory;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceManagementInfoBean;
import nl.quarara.fms.common.uiobjects.referencefields.AdministrationReferenceField;
import nl.quarara.fms.common.uiobjects.referencefields.FMSAlgemeenReferenceFieldII;
import nl.quarara.vegas.SettingsStore;

public class ChartAdapter extends FMSApproveAdapter {
	/**
	 * Suffix that marks a chart type option as three-dimensional; getChartType strips it and
	 * getDrieDMain and getDrieDDetails test for it.
	 */
	private static final String _3D = "3D";
	public static final String CHART_MAIN = "CHART_MAIN";
	public static final String CHART_DETAILS = "CHART_DETAILS";
	private static final String CHART_SETTINGS = "CS";
	private static final String TO_APPROVE_CHART = "ToApproveChart";
	/**
	 * Fixed source palette that reload picks bucket colours from; colors below is the per-instance
	 * copy that gets overwritten.
	 */
	private static final String[] colorPalet = new String[] { "0099FF", "61E3F9", "19FC00", "C6C64D", "EEFF00", "FFE500", "F7CA00", "FC9F35", "FF5D00", "FF0000" };
	/**
	 * Current colour per day bucket, rewritten by reload and read by both data sources and the day
	 * fields' backgrounds, so index i always matches dagen[i].
	 */
	private final String[] colors = new String[] { "0099FF", "61E3F9", "19FC00", "C6C64D", "EEFF00", "FFE500", "F7CA00", "FC9F35", "FF5D00", "FF0000" };
	private static final String ADAPTER_NAME = ChartAdapter.class.getName();
	/**
	 * Values of the level combo box; they are sent to the API as the level and decide which
	 * parameters the details link carries.
	 */
	private static final String LEVEL_ADMINISTRATION = "2";
	private static final String LEVEL_USER = "3";
	private static final String LEVEL_USER_INDICATIELOCATIE_KLEINERDAN2 = "4";
	/**
	 * Values of the dimension combo box; reload maps each one to a different API filter setter for
	 * the text in selectionField.
	 */
	public static final String SELECTION_DIM2 = "B";
	public static final String SELECTION_DIM3 = "C";
	public static final String SELECTION_DIM4 = "D";
	public static final String SELECTION_DIM5 = "E";
	
	private Header detailsPanelHeader;
	private Header detailsPanelSubHeader;
	/**
	 * Translated once at construction and reused in bucket names, axis labels and link subheaders.
	 */
	private String days = translate("days").toLowerCase();
	/**
	 * Shared scratch buffer for almost every label, link and tooltip; each user resets its length
	 * to 0 and returns toString before any other user runs, so these builders must not be nested.
	 */
	private StringBuffer tempBuffer = new StringBuffer();

	/**
	 * Panel that main renders; switched between mainPanel and detailsPanel by showDetails and the
	 * back action.
	 */
	private Panel activePanel;
	private Panel mainPanel;
	private Panel detailsPanel;
	
	/**
	 * Row index into dataCollection and bucket index taken from the clicked main chart segment;
	 * the details data source and headers read them.
	 */
	private int selectedCatagory;
	private int selectedSubcatagory;
	/**
	 * Number of distinct day limits found by reload; it bounds the bucket loops of both data
	 * sources and the colour assignment.
	 */
	private int subCatagories;

	private Chart mainChart;
	private Chart detailsChart;
	/**
	 * One RetrieveInvoiceManagementInfoBean per fetched row, in API order; cleared and refilled on
	 * every reload, and indexed by getBean.
	 */
	private ArrayList dataCollection;
	
	private ComboBox chartTypeMainChart;
	private ComboBox chartTypeDetailChart;
	private ComboBox selectionCriterium;
	private ComboBox datatype;
	private ComboBox level;
	private ComboBox selectionFieldType;
	
	/**
	 * Ten lower day limits, one per bucket; reload sorts and deduplicates them and pads unused
	 * slots with 0.
	 */
	private NumberField[] dagen = new NumberField[10];
	private AdministrationReferenceField administrationField;
	private FMSAlgemeenReferenceFieldII approveUserField;
	
	private NumberField minAmount;
	private NumberField maxAmount;
	private NumberField minValue;
	private NumberField maxValue;
	private Field selectionField;
	private Label selectionFieldLabel;
	private ChartDataSource mainChartDataSource;
	private ChartDataSource detailsChartDataSource;
	
	boolean useOffice;
	/**
	 * Chooses between " < " and " > " in bucket labels and the mirrored palette index; reload
	 * resets it to false before it is read.
	 */
	boolean inverse;
	/**
	 * Every registered input keyed by a name; saveSettings writes these keys and restoreSettings
	 * looks values up by them, so a renamed key drops its saved value.
	 */
	private HashMap inputComponents = new HashMap(24);
	/**
	 * Last non-blank currency code seen in a tooltip, used as the value suffix; getCurrencySign()
	 * falls back to "EUR" while it is null.
	 */
	private String currency; 
	/**
	 * Level value of the last row fetched, passed back to the API as the user to continue from
	 * when paging at user level.
	 */
	private String sleutelGebruiker;

	
	/**
	 * Marks the adapter as a singleton and builds the main panel immediately, which restores saved
	 * settings and runs the first data fetch.
	 */
	public ChartAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
		setSingleton(true);
		activePanel = getMainPanel();
	}

	/**
	 * Common rendering step: clears the screen and adds whichever panel is active, so showDetails
	 * and the back action only need to change activePanel.
	 */
	public DataObject main(DataObject dataObject) throws Exception {
		clearScreen(true, false);
		dataObject.addUIObject(activePanel);
		return dataObject;
	}
	/**
	 * Called from the links of the main chart; shows the details of the selected bar.
	 */
	public DataObject showDetails(DataObject dataObject) throws Exception {
		// The catagory and subcatagory parameters come from the link that the main data source
		// builds, that is a row index and a bucket index.
		activePanel = getDetailsPanel(dataObject.getString("catagory"), dataObject.getString("subcatagory"));
		
		return main(dataObject);
	}

	/**
	 * Lazily builds the whole main screen on first call and returns the cached panel afterwards.
	 * Settings are restored before the first reload so the initial query and chart use the saved
	 * filters and limits.
	 */
	private Panel getMainPanel() throws Exception { 
		
		if (mainPanel == null) {
			mainChart = new Chart("ms-stacked-bar", getMainChartDataSource());
			mainChart.setWidth(1000);
			mainChart.setHeight(550);
			mainChart.setBackgroundAlpha("0");
			mainChart.setCanvasBackgroundAlpha("0");
			mainChart.setRotateNames(true);	
			mainChart.setShowValues(false);
			mainChart.setDecimalSeparator(",");
			mainChart.setThousandSeparator(".");
			mainChart.setFormatNumber(true);
			mainChart.setFormatNumberScale(false);
			
			// Option values are main chart type names; the ones ending in 3D are split by
			// getChartType and getDrieDMain into a base type plus a 3D flag.
			chartTypeMainChart = new ComboBox("show", new String[] { "stacked-column-chart-3d", "stacked-bar-chart-3d", "stacked-column-chart", "stacked-bar-chart" }, new String[] { "ms-stacked-column3D", "ms-stacked-bar3D", "ms-stacked-column", "ms-stacked-bar" }, "ms-stacked-bar3D");
			chartTypeMainChart.setWidth("203");
			addInputcomponent("chartTypeMainChart", chartTypeMainChart);
			
			level = new ComboBox("level", new String[] { "per-administration", "per-user", "per-user-route" }, new String[] {	LEVEL_ADMINISTRATION, LEVEL_USER, LEVEL_USER_INDICATIELOCATIE_KLEINERDAN2 }, LEVEL_USER);
        	// Keeps the user field editable only for the two user levels, and clears it when
        	// switching to administration level so a stale user does not filter the administration
        	// query.
        	level.addOnChangeListener(new EventListener() {
				public void event(UIObject field, String value) throws Exception {
					administrationField.setReadonly("1".equals(level.getValue()));
					administrationField.setColor("1".equals(level.getValue()) ? "999" : "000");
					if (LEVEL_ADMINISTRATION.equals(level.getValue())) {
                    	approveUserField.setValue("");
                    }
					approveUserField.setReadonly(!LEVEL_USER.equals(level.getValue()) && !LEVEL_USER_INDICATIELOCATIE_KLEINERDAN2.equals(level.getValue()));
					approveUserField.setColor(LEVEL_USER.equals(level.getValue()) || LEVEL_USER_INDICATIELOCATIE_KLEINERDAN2.equals(level.getValue()) ? "000" : "999");
				}
        	});
        	addInputcomponent("level", level);

			selectionCriterium = new ComboBox("selection-criterion",new String[] { "from-invoice-date", "from-date-submitted", "from-due-date" },new String[] { "1", "2", "3" }, "1");
			addInputcomponent("selectionCriterium", selectionCriterium);
        	datatype = new ComboBox("data-type", new String[] { "quantity", "value" },
        							new String[] { "numbers", "totals" }, "numbers");
        	addInputcomponent("datatype", datatype);

			administrationField = new AdministrationReferenceField( "administration", new String[] { "1", "2" }, new String[] { "administration", "description" }, new String[] { "1" }, false);
			administrationField.setLength(5);
			administrationField.setReadonly();
			administrationField.setColor("999");
			addInputcomponent("administration", administrationField);
			
			approveUserField = new FMSAlgemeenReferenceFieldII("OG", "user", new String[] { "1", "2" }, new String[] { "user", "description" }, new String[] { "1" }, "") {
				@Override
				protected String getFKRGAfwijkendeAdministratie() {
					return "";
				}

				@Override
				protected String getFKRGBoekjaar() {
					return "";
				}
			};
			approveUserField.setReadonly();
			approveUserField.setColor("999");
			addInputcomponent("approveUserField", approveUserField);

        	// Label is discarded here because the dimension combo box placed before it in the grid
        	// serves as its caption.
        	selectionField = setDiscardLabel(new Field("selectionField"));
        	selectionField.setLabel("selectionField");
        	selectionFieldType = new ComboBox("dimension", 
        						new String[] {"dimension2", "dimension3", "dimension4", "dimension5" },
        						new String[] { SELECTION_DIM2, SELECTION_DIM3, SELECTION_DIM4, SELECTION_DIM5 },
        						SELECTION_DIM5);
        	addInputcomponent("selectionField", selectionField);
        	addInputcomponent("selectionFieldType", selectionFieldType);
			
			// Min and max invoice counts and amounts; reload passes their integer values straight
			// to the API as range filters.
			minAmount = (NumberField)setDiscardLabel(new NumberField(null, 5, true));
			addInputcomponent("minAmount", minAmount);
			maxAmount = (NumberField)setDiscardLabel(new NumberField(null, 5, true));
			addInputcomponent("maxAmount", maxAmount);
			minValue = (NumberField)setDiscardLabel(new NumberField(null, 9, true));
			addInputcomponent("minValue", minValue);
			maxValue = (NumberField)setDiscardLabel(new NumberField(null, 9, true));
			addInputcomponent("maxValue", maxValue);
		
        	chartTypeDetailChart = new ComboBox("diagram",
        									new String[] { "pie-chart-3d", "column-chart-3d", "pie-chart", "column-chart", "bar-chart" },
        									new String[] {"pie3D", "column3D", "pie", "column", "bar" },
        									"column3D");
        	addInputcomponent("chartTypeDetailChart", chartTypeDetailChart);

			// The details chart exists only after the first showDetails, so before that a change
			// only updates the combo value; after it, the chart type and 3D flag follow the combo
			// and the settings are saved.
			chartTypeDetailChart.addOnChangeListener(new EventListener() {
				public void event(UIObject field, String value) throws Exception {
					if(detailsChart != null) {
						detailsChart.setChartType(getChartType(chartTypeDetailChart.getValue()));
						detailsChart.set3D(getDrieDDetails());
						saveSettings();
					}
				}
			});
			
			// panels en placement
			Panel chartSettingsPanel = new Panel();
			chartSettingsPanel.setForceBorder(true);
			ESPGridLayout gridLayout = new ESPGridLayout();
			gridLayout.setColumnWidths(new short[] {  150, 40, 40, 200 });
			
			// row counts grid rows from 1; the user field and the data type box share row 4 in
			// different columns, so row is incremented only on the second of them.
			int row = 1;
			gridLayout.add(level, row++, 0, 1, 3, ESPGridLayoutConstraints.GRID_FILL_NONE);
			gridLayout.add(selectionCriterium, row++, 0, 1, 3, ESPGridLayoutConstraints.GRID_FILL_NONE);
			gridLayout.add(administrationField, row++, 0, 1, 3, ESPGridLayoutConstraints.GRID_FILL_NONE);
			gridLayout.add(approveUserField, row, 0, 1, 4, ESPGridLayoutConstraints.GRID_FILL_NONE);
			gridLayout
					.add(datatype, row++, 5, 1, 3, ESPGridLayoutConstraints.GRID_FILL_NONE);
			

			gridLayout.add(selectionFieldType, row, 0, 1, 3, ESPGridLayoutConstraints.GRID_FILL_NONE);
			gridLayout.add(selectionField, row, 3, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
			
			int rowSav = row;
			// The minimum and maximum captions and the range fields form a separate block in
			// columns 5 to 7 starting again at row 1, to the right of the first block.
			row = 0;

			Label minimumLabel = new Label("minimum");
			
			gridLayout.add(minimumLabel, ++row, 6, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
			gridLayout.add(new Label("maximum"), row++, 7, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);

			gridLayout.add(new Label("quantity"), row, 5, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
			gridLayout.add(minAmount, row, 6, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
			gridLayout.add(maxAmount, row++, 7, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
			gridLayout.add(new Label("value"), row, 5, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
			gridLayout.add(minValue, row, 6, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
			gridLayout.add(maxValue, row++, 7, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);

			ESPGridLayout gridLayoutDays = new ESPGridLayout();
			gridLayoutDays.setColumnWidths(new short[] {  150, 100, 100, 40 });

			row=1;
			gridLayoutDays.add(chartTypeMainChart, row, 0, 1, 3, ESPGridLayoutConstraints.GRID_FILL_NONE);
			gridLayoutDays.add(new Label("number-days"), row, 4, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
			
			// Each day field goes in its own column from column 5 on, coloured like its bucket so
			// the inputs double as the chart legend.
			int kolom=5;
			for (int i = 0; i < dagen.length; i++) {
				dagen[i] = new NumberField(null, 4, (i>0));
				// Default limits are 0, 7, 14 up to 63 days, one week apart.
				dagen[i].setValue(((i + 1) * 7) - 7);
				dagen[i].setBackGroundColor("#" + colors[i]);
				gridLayoutDays.add(dagen[i], row, kolom++, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
				addInputcomponent("days" + i, dagen[i]);
			}

			chartSettingsPanel.addUIObject(gridLayoutDays);
			chartSettingsPanel.addUIObject(gridLayout);
			
			FloatBar floatBar = new FloatBar();
			// Rebuild refetches with the current inputs, persists them and then applies the 3D
			// flag, so the chart reflects and remembers exactly what was just queried.
			Action rebuildAction = new Action("rebuild", this, "main") {
				@Override
				public boolean execute(DataObject dataObject)
						throws Exception {
					reload();
					saveSettings();
					mainChart.set3D(getDrieDMain());
					mainChart.setModified();
					return true;
				}
				private boolean getDrieDMain() {
					if(chartTypeMainChart.getValue().endsWith(_3D)){
						return true;
					}
					return false;
				}
				private boolean getDrieDDetails() {
					if(chartTypeDetailChart.getValue().endsWith(_3D)){
						return true;
					}
					return false;
				}
			}.setDefault(true);
			rebuildAction.setIcon("arrow_refresh.png");
			floatBar.addAction(rebuildAction);
			floatBar.addAction(getCloseAction().setIcon("cancel.png"));
			
			mainPanel = new Panel();
			mainPanel.addUIObject(new Header("overview-invoices-to-approve", "screen_name", CHART_MAIN));
			mainPanel.addUIObject(mainChart);
			mainPanel.addUIObject(chartSettingsPanel);
			mainPanel.addUIObject(floatBar);
			
			// Restore must precede reload and set3D because both read the combo and field values
			// that the saved settings overwrite.
			restoreSettings();
			mainChart.set3D(getDrieDMain());
			reload();
		}
		return mainPanel;
	}
	/**
	 * Registers a control for settings persistence under the given key.
	 */
	private void addInputcomponent(String key, InputComponent ic) {
		inputComponents.put(key, ic);
	}
	/**
	 * Parses both indices with Integer.parseInt, so a non-numeric parameter throws
	 * NumberFormatException before any panel change. The panel and chart are built once; on each
	 * call only the 3D flag, number format, headers and captions are recomputed for the chosen row
	 * and current data type.
	 */
	private Panel getDetailsPanel(String selectedCatagoryString,String selectedSubcatagoryString) {
		selectedCatagory = Integer.parseInt(selectedCatagoryString);
		selectedSubcatagory = Integer.parseInt(selectedSubcatagoryString);
		
		if (detailsPanel == null) {
			detailsPanel = new Panel();
			detailsChart = new Chart("column", getDetailsChartDataSource());
			
			detailsChart.setWidth(900);
			detailsChart.setHeight(450);
			detailsChart.setBackgroundAlpha("0");
			detailsChart.setCanvasBackgroundAlpha("0");
			detailsChart.setShowValues(true);
			detailsChart.setShowNames(true);
			detailsChart.setDecimalSeparator(",");
			detailsChart.setThousandSeparator(".");
			detailsChart.setFormatNumber(true);
			detailsChart.setFormatNumberScale(false);
			detailsChart.set3D(getDrieDDetails());
			detailsChart.setChartType(getChartType(chartTypeDetailChart.getValue()));
		
			FloatBar _floatBar = new FloatBar();
			Action backAction = new Action("back", this, "main") {
				@Override
				public boolean execute(DataObject dataObject)
						throws Exception {
					activePanel = mainPanel;
					return false;
				}
			}.setDefault(true);
			backAction.setIcon("resultset_previous.png");
			_floatBar.addAction(backAction);
			
			if(detailsPanelHeader == null) {
				// Its language code is fixed to "header" and a translated label equal to "header"
				// is ignored, so the label text computed below is not replaced by that code.
				detailsPanelHeader = new Header("header", "screen_name", CHART_DETAILS) {
					@Override
					public String getLanguageCode() {
						return "header";
					}
					
					@Override
					public void setTranslatedLabel(String translatedLabel) {
						if(!"header".equalsIgnoreCase(translatedLabel)) {
							super.setTranslatedLabel(translatedLabel);
						}
					}
					
				};
			}
			if(detailsPanelSubHeader == null) {
				detailsPanelSubHeader = new Header(null, "sub_screen_name");
			}	
			detailsPanel.addUIObject(detailsPanelHeader);
			detailsPanel.addUIObject(detailsPanelSubHeader);
			detailsPanel.addUIObject(detailsChart);
			detailsPanel.addUIObject(chartTypeDetailChart);
			detailsPanel.addUIObject(_floatBar);
			
		}else {
			// On reuse the chart type is already kept in step by the combo listener, so only the
			// 3D flag is refreshed here.
			detailsChart.set3D(getDrieDDetails());
		}
		// Counts show no decimals and an invoices suffix; amounts show two decimals and the
		// currency sign.
		if("numbers".equals(datatype.getValue())) {
			detailsChart.setDecimalPrecision(0);
			detailsChart.setNumberSuffix(" "+translate("invoices").toLowerCase());
		}
		else {
			detailsChart.setDecimalPrecision(2);
			detailsChart.setNumberSuffix(" "+getCurrencySign());
		}
		tempBuffer.setLength(0);
		tempBuffer.append(translate(datatype.getSelectedOption().getLanguageCode()));
		tempBuffer.append(" ");
		tempBuffer.append(translate("Nog te accorderen van").toLowerCase());
		tempBuffer.append(" " );
		tempBuffer.append(getBean(selectedCatagory).getNivoNaamGrafieken());
		detailsPanelHeader.setTranslatedLabel(tempBuffer.toString());
		
		tempBuffer.setLength(0);
		tempBuffer.append(days);
		tempBuffer.append(" ");
		tempBuffer.append(translate(selectionCriterium.getSelectedOption().getLanguageCode()).toLowerCase());
		detailsPanelSubHeader.setLabel(tempBuffer.toString());
		
		tempBuffer.setLength(0);
		tempBuffer.append(translate(datatype.getSelectedOption().getLanguageCode()));
		tempBuffer.append(" ");
		tempBuffer.append(translate("still-to-be-approved-from"));
		tempBuffer.append(" ");
		tempBuffer.append(getBean(selectedCatagory).getNivoNaamGrafieken());
		detailsChart.setCaption(tempBuffer.toString());

		
		detailsChart.setXAxisLabel(days+" "+translate(selectionCriterium.getSelectedOption().getLanguageCode()));
		detailsChart.setYAxisLabel(translate(datatype.getSelectedOption().getLanguageCode()));
		detailsChart.setDecimalPrecision("numbers".equals(datatype.getValue()) ? 0 : 2);
		
		return detailsPanel;
	}
	/**
	 * Returns the cached currency or "EUR" when none has been seen yet.
	 */
	private String getCurrencySign() {
		if(currency == null) {
			return "EUR";
		}else {
			return currency;
		}
	}
	/**
	 * Caches newCurrency only when it is non-blank, then returns the cache, which stays null if no
	 * non-blank code has ever been passed.
	 */
	private String getCurrencySign(String newCurrency) {
		if(newCurrency != null && newCurrency.trim().length() > 0 ) {
			currency = newCurrency;
		}
		return currency;
	}
	/**
	 * Lazily creates the cursor the main chart reads: catagory walks the rows of dataCollection
	 * and subcatagory walks the day buckets, both starting at -1.
	 */
	private ChartDataSource getMainChartDataSource() {
		if (mainChartDataSource == null) {
			mainChartDataSource = new ChartDataSource() {

				int catagory = -1;
				int subcatagory = -1;
				
				public String getAlpha() throws Exception{
					return null;
				}
				// While no row is selected (catagory is -1) the colour belongs to the bucket
				// series at subcatagory; row entries get null so the series colour applies.
				public String getColor() throws Exception{
					if(catagory ==-1)
						return colors[subcatagory];
					return null;
				}
				// Builds a script call back into this adapter's showDetails with the row and
				// bucket indices, for example catagory=2&subcatagory=1 for the third row's second
				// bucket.
				public String getLink() throws Exception{
					tempBuffer.setLength(0);
					tempBuffer.append("invokeAdapter('");
					tempBuffer.append(ADAPTER_NAME);
					tempBuffer.append("','showDetails','catagory=");
					tempBuffer.append(catagory);
					tempBuffer.append("&subcatagory=");
					tempBuffer.append(subcatagory);
					tempBuffer.append("')");
					return tempBuffer.toString();
				}
				public String getName() throws Exception{
					if (catagory < 0) {
						if (subcatagory >= 0) {
							
							// Bucket series name, for example " > 7 days" for bucket 1 with
							// default limits.
							return (inverse ? " < " : " > ") + dagen[subcatagory].getValue()+" "+days;
						}
					}
					else if (subcatagory <= 0) {
						if(LEVEL_ADMINISTRATION.equals(level.getValue())) {
							return getBean(catagory).getNivoWaardeGrafieken();
						}
						else {
							return getBean(catagory).getNivoNaamGrafieken();
						}
					}
					return null;
				}
				public Boolean getShowName() throws Exception {
					return null;
				}
				public String getTooltip() throws Exception{
					return null;
				}
				// Value exists only for a real row and bucket; action 0 reads the invoice count, 1
				// the amount.
				public String getValue() throws Exception{
					return (catagory >= 0 && subcatagory >= 0)?readData(getBean(catagory),subcatagory,"numbers".equals(datatype.getValue()) ? 0 : 1):null;
				}
				// Moving to a new row rewinds the bucket index so each row is walked through all
				// buckets again.
				public boolean nextCategory() throws Exception {
					subcatagory = -1;
					if (dataCollection.size() > ++catagory) {
						
						return true;
					}
					return false;
				}
				// Stops after subCatagories buckets, so zero or duplicate limits removed by reload
				// never produce extra segments.
				public boolean nextSubcategory() throws Exception {
					if (++subcatagory < subCatagories) {
						return true;
					}
					return false;
				}
				public void reset() {
					catagory = -1;
					subcatagory = -1;
				}
			};
		}
		return mainChartDataSource;
	}
	
	
	/**
	 * Lazily creates the cursor for the details chart, which shows one column per day bucket for
	 * the single row selectedCatagory, with no subcategories.
	 */
	private ChartDataSource getDetailsChartDataSource() {
		if (detailsChartDataSource == null) {
			detailsChartDataSource = new ChartDataSource() {

				int catagory = -1;
				
				public String getAlpha() throws Exception{
					// Columns other than the clicked bucket get alpha 75, so the bucket the user
					// clicked stands out at full opacity.
					return catagory != selectedSubcatagory?"75":null;
				}
				public String getColor() throws Exception{
					return colors[catagory];
				}
				// Builds a script call to ChartDetailsAdapter.selectionForOfficial carrying the
				// bucket, the row's level value, filters and header texts, so the next screen can
				// list the invoices behind this column.
				public String getLink() throws Exception{
					tempBuffer.setLength(0);
					tempBuffer.append("invokeAdapter('");
					tempBuffer.append(ChartDetailsAdapter.class.getName());
					tempBuffer.append("','selectionForOfficial','");
					
					tempBuffer.append("column=");
					// Column number is 1-based, one more than the bucket index.
					tempBuffer.append(catagory+1);

					String nivoValue = getBean(selectedCatagory).getNivoWaardeGrafieken();
					// User levels pass the row's value as the official and the administration
					// filter as company; administration level passes the row's value itself as
					// company.
					if(level.getSelectedOptionValue().equals(LEVEL_USER)) {
						tempBuffer.append("&official=");
						tempBuffer.append(URLEncoder.encode(nivoValue, "UTF-8"));
						tempBuffer.append("&company=");
						tempBuffer.append(URLEncoder.encode(administrationField.getValue().trim(), "UTF-8"));
					}
					else if(level.getSelectedOptionValue().equals(LEVEL_ADMINISTRATION)) {
						tempBuffer.append("&company=");
						tempBuffer.append(URLEncoder.encode(nivoValue, "UTF-8"));
						// Office is taken from the row's value after its first three characters.
						if(useOffice) {
							tempBuffer.append("&office=");
							tempBuffer.append(URLEncoder.encode(nivoValue.substring(3), "UTF-8"));
						}
					}
					else if(level.getSelectedOptionValue().equals(LEVEL_USER_INDICATIELOCATIE_KLEINERDAN2)) {
						tempBuffer.append("&official=");
						tempBuffer.append(URLEncoder.encode(nivoValue, "UTF-8"));
						tempBuffer.append("&company=");
						tempBuffer.append(URLEncoder.encode(administrationField.getValue().trim(), "UTF-8"));
					}
					
					// The dimension filter is passed as typed, even when blank.
					tempBuffer.append("&dimensieType=");
					tempBuffer.append(selectionFieldType.getSelectedOptionValue());
					tempBuffer.append("&dimensie=");
					tempBuffer.append(URLEncoder.encode(selectionField.getValue().trim(), "UTF-8"));
					
					tempBuffer.append("&level=");
					tempBuffer.append(level.getSelectedOptionValue());				
					tempBuffer.append("&selectionCriterium=");
					tempBuffer.append(selectionCriterium.getSelectedOptionValue());
					
					tempBuffer.append("&header=");
					tempBuffer.append(translate("still-to-be-approved-from"));
					tempBuffer.append(" " );
					tempBuffer.append(URLEncoder.encode(getBean(selectedCatagory).getNivoNaamGrafieken(), "UTF-8"));
					tempBuffer.append("&subheader=");
					tempBuffer.append(days);
					tempBuffer.append(" ");
					tempBuffer.append(translate(selectionCriterium.getSelectedOption().getLanguageCode()).toLowerCase());
					tempBuffer.append(" ");
					// inverse decides the comparison shown in the subheader, matching the series
					// names on the main chart.
					tempBuffer.append(inverse ? " < " : " > ");
					tempBuffer.append(dagen[catagory].getValue());
					
					tempBuffer.append("&dagenvanaf=");
					tempBuffer.append(dagen[catagory].getValue());
					tempBuffer.append("&dagentot=");
					// The upper bound of a bucket is one below the next bucket's lower bound. With
					// limits 0, 7, 14, bucket 0 covers 0 to 6. The last used bucket has no next
					// limit, so 999 is used as the open upper bound.
					tempBuffer.append(catagory >= subCatagories - 1 ? "999" : Integer.parseInt(dagen[catagory + 1].getValue()) - 1 );
					tempBuffer.append("')");
					return tempBuffer.toString();
				}
				// Column name is the bucket's lower limit with the days word, for example "14
				// days"; null before the first column.
				public String getName() throws Exception{
					if (catagory >= 0) {
						tempBuffer.setLength(0);
						tempBuffer.append(dagen[catagory].getValue());
						tempBuffer.append(" ");
						tempBuffer.append(days);
					return tempBuffer.toString();
					}
					else{
						return null;
					}
				}
				public Boolean getShowName() throws Exception {
					return Boolean.TRUE;
				}
				public String getTooltip() throws Exception{

					// Tooltip shows the other measure than the plotted one, via readData action 2.
					return (catagory < 0)
					  ? null
					  : readData(getBean(selectedCatagory),catagory,2);
					
				}
				public String getValue() throws Exception{
					return (catagory < 0)
						  ? null
						  : readData(getBean(selectedCatagory),catagory,"numbers".equals(datatype.getValue()) ? 0 : 1);
				}
				// One column per distinct day limit; the index doubles as the bucket index into
				// dagen, colors and readData.
				public boolean nextCategory() throws Exception {
					if (++catagory < subCatagories) {
						return true;
					}
					return false;
				}
				// Only one series, so no subcategories.
				public boolean nextSubcategory() throws Exception {
					return false;
				}
				public void reset() {
					catagory = -1;
				}
			};
		}
		return detailsChartDataSource;
	}
	private Field setDiscardLabel(Field field) {
		field.setDiscardLabel(true);
		return field;
	}
	/**
	 * Casts because dataCollection is a raw ArrayList; an index outside the fetched rows throws
	 * IndexOutOfBoundsException.
	 */
	private RetrieveInvoiceManagementInfoBean getBean(int i) {
		return (RetrieveInvoiceManagementInfoBean) dataCollection.get(i);
	}
	/**
	 * Maps bucket j (0 to 9) to the bean's numbered getters 1 to 10 and picks by action: 0 for
	 * count, 1 for amount, anything else for a tooltip. A null, blank or "0" result, and any j
	 * outside 0 to 9, come back as an empty string, so empty buckets show no value.
	 */
	private String readData(RetrieveInvoiceManagementInfoBean bean, int j,	int action) throws Exception {
		String ret;
		switch (j) {
		case 0:
			ret =  action == 0 ? bean.getAantalFakturen1().toString(): 
				action == 1 ? bean.getWaardeGrafiek1().toString():
				getTooltip (bean.getNivoNaamGrafieken(), bean.getAantalFakturen1().toString(), bean.getWaardeGrafiek1().toString(), bean.getValuta());
			break;
		case 1:
			ret =  action == 0 ? bean.getAantalFakturen2().toString(): 
				action == 1 ? bean.getWaardeGrafiek2().toString():
				getTooltip (bean.getNivoNaamGrafieken(), bean.getAantalFakturen2().toString(), bean.getWaardeGrafiek2().toString(), bean.getValuta());
			break;
		case 2:
			ret =  action == 0 ? bean.getAantalFakturen3().toString(): 
				action == 1 ? bean.getWaardeGrafiek3().toString():
				getTooltip (bean.getNivoNaamGrafieken(), bean.getAantalFakturen3().toString(), bean.getWaardeGrafiek3().toString(), bean.getValuta());
			break;
		case 3:
			ret =  action == 0 ? bean.getAantalFakturen4().toString(): 
				action == 1 ? bean.getWaardeGrafiek4().toString():
				getTooltip (bean.getNivoNaamGrafieken(), bean.getAantalFakturen4().toString(), bean.getWaardeGrafiek4().toString(), bean.getValuta());
			break;
		case 4:
			ret =  action == 0 ? bean.getAantalFakturen5().toString(): 
				action == 1 ? bean.getWaardeGrafiek5().toString():
				getTooltip (bean.getNivoNaamGrafieken(), bean.getAantalFakturen5().toString(), bean.getWaardeGrafiek5().toString(), bean.getValuta());
			break;
		case 5:
			ret =  action == 0 ? bean.getAantalFakturen6().toString(): 
				action == 1 ? bean.getWaardeGrafiek6().toString():
				getTooltip (bean.getNivoNaamGrafieken(), bean.getAantalFakturen6().toString(), bean.getWaardeGrafiek6().toString(), bean.getValuta());
			break;
		case 6:
			ret =  action == 0 ? bean.getAantalFakturen7().toString(): 
				action == 1 ? bean.getWaardeGrafiek7().toString():
				getTooltip (bean.getNivoNaamGrafieken(), bean.getAantalFakturen7().toString(), bean.getWaardeGrafiek7().toString(), bean.getValuta());
			break;
		case 7:
			ret =  action == 0 ? bean.getAantalFakturen8().toString(): 
				action == 1 ? bean.getWaardeGrafiek8().toString():
				getTooltip (bean.getNivoNaamGrafieken(), bean.getAantalFakturen8().toString(), bean.getWaardeGrafiek8().toString(), bean.getValuta());
			break;
		case 8:
			ret =  action == 0 ? bean.getAantalFakturen9().toString(): 
				action == 1 ? bean.getWaardeGrafiek9().toString():
				getTooltip (bean.getNivoNaamGrafieken(), bean.getAantalFakturen9().toString(), bean.getWaardeGrafiek9().toString(), bean.getValuta());
			break;
		case 9:
			ret =  action == 0 ? bean.getAantalFakturen10().toString(): 
				action == 1 ? bean.getWaardeGrafiek10().toString():
				getTooltip (bean.getNivoNaamGrafieken(), bean.getAantalFakturen10().toString(), bean.getWaardeGrafiek10().toString(), bean.getValuta());
			break;
		default:
			ret = null;
		}
		return ret == null || ret.trim().length() == 0 || ret.trim().equals("0") ? "" : ret;
	}
    /**
     * Builds "label, measure" for the opposite of the charted data type: with counts charted it
     * shows the amount plus currency, with amounts charted it shows the count with singular or
     * plural wording. For example a row named Main with amount 1250.00 in EUR gives "Main, 1250.00
     * EUR" when counts are charted.
     */
    private String getTooltip(String labelField, String aantalFacturen, String valueField, String valutaCode)  {
    	tempBuffer.setLength(0);
    	if(labelField != null && labelField.trim().length() > 0) {
    		tempBuffer.append(labelField);
    	}
    	if("numbers".equals(datatype.getValue())) {
    		if(valueField != null && valueField.trim().length() > 0) {
    			if(tempBuffer.length() > 0) {
    				tempBuffer.append(", ");
    			}
    				tempBuffer.append(valueField);
					tempBuffer.append(" ");
					// Passing the row's currency through also updates the cached currency used for
					// later value suffixes.
					tempBuffer.append(getCurrencySign(valutaCode));
	    	}
        } else {
			if(aantalFacturen != null && aantalFacturen.trim().length() > 0) {
				if(tempBuffer.length() > 0) {
					tempBuffer.append(", ");
				}
	    		tempBuffer.append(aantalFacturen);
				tempBuffer.append(" ");
				// Exactly "1" gets the singular word; every other count gets the plural.
				if(aantalFacturen.trim().equals("1")) {
					tempBuffer.append(translate("invoice").toLowerCase());
				}
				else {
					tempBuffer.append(translate("invoices").toLowerCase());
				}
	    		
	    	}
		} 
		return tempBuffer.toString();
    }
	/**
	 * Normalises the day limits, recolours the buckets, relabels the main chart and refetches all
	 * rows for the current filters. Callers must have built the main chart and controls first,
	 * since every step reads them.
	 */
	private void reload()  throws Exception {
		// A TreeSet sorts the limits and drops duplicates; empty fields are skipped.
		TreeSet set = new TreeSet();
		for (int i = 0; i < dagen.length; i++) {
			Integer lValue = dagen[i].getInteger();
			if(lValue != null) {
				set.add(lValue);
			}
		}
		subCatagories = set.size();
		inverse = false;
		for (int i = 0; i < colors.length; i++) {
			// Buckets beyond the limit count turn white; the rest take the last subCatagories
			// palette entries in order, for example 3 limits give palette entries 7, 8 and 9.
			colors[i] = i >= subCatagories ?  "FFFFFF" : colorPalet[inverse ? 9-i : ((10+i) - subCatagories)];
			dagen[i].setBackGroundColor("#" + colors[i]);
			dagen[i].setBackGroundImage("none");
		}
		// Writes the sorted distinct limits back into the first fields and zeroes the rest, for
		// example inputs 14, 0, 7, empty and 7 become 0, 7, 14 and then zeros, with subCatagories
		// 3.
		int j = 0;
 
		for (Iterator iter = set.iterator(); iter.hasNext()
				&& dagen.length > j;) {
			dagen[j++].setValue(((Integer) iter.next()).intValue());
		}
		for (; dagen.length > j;) {
			dagen[j++].setValue(0L);
		}
		mainChart.setChartType(getChartType(chartTypeMainChart.getValue()));
		if("numbers".equals(datatype.getValue())) {
			mainChart.setDecimalPrecision(0);
			mainChart.setNumberSuffix(" "+translate("invoices").toLowerCase());
		}
		else {
			mainChart.setDecimalPrecision(2);
			mainChart.setNumberSuffix(" "+getCurrencySign());
		}
		// Level 2 labels the x-axis as administration, any other level as user.
		int lvl = Integer.parseInt(level.getSelectedOption().getValue());
		mainChart.setXAxisLabel(lvl == 1 ? translate("file-group") :
			lvl == 2 ? translate("administration") : 
				translate("user"));
		mainChart.setYAxisLabel(translate(datatype.getSelectedOption().getLanguageCode()));
		mainChart.setDecimalPrecision("numbers".equals(datatype.getValue()) ? 0 : 2);
		
		// Caption adds the administration only when one is filled in.
		tempBuffer.setLength(0);
		tempBuffer.append(translate("invoices"));
		if (administrationField.getValue().trim().length() > 0) {
			tempBuffer.append(" "); 
			tempBuffer.append(translate("administration").toLowerCase());
			tempBuffer.append(" ");
			tempBuffer.append(administrationField.getValue().trim());
		}
		tempBuffer.append(" ");
		tempBuffer.append(translate(level.getSelectedOption().getLanguageCode()));
		mainChart.setCaption(tempBuffer.toString());
		
		tempBuffer.setLength(0);
		tempBuffer.append(translate("numbers".equals(datatype.getValue()) ? "quantity" : "value"));
		tempBuffer.append(" ");
		tempBuffer.append("/");
		tempBuffer.append(" ");
		tempBuffer.append(translate("days").toLowerCase());
		tempBuffer.append("  ");
		tempBuffer.append(translate(selectionCriterium.getSelectedOption().getLanguageCode()).toLowerCase());
		mainChart.setSubCaption(tempBuffer.toString());
		
		// The same list object is reused, so both data sources, which read the field, keep
		// pointing at the current data.
		if (dataCollection == null) {
			dataCollection = new ArrayList();
		} else {
			dataCollection.clear();
		}
		RetrieveInvoiceManagementInfo api = RetrieveInvoiceManagementInfoFactory.getInstance();
        api.setNivoGrafieken(level.getValue());              
        api.setGegevenssoortGrafieken(selectionCriterium.getValue());       
        api.setAdministratie(administrationField.getValue().trim());                   
        api.setGebruiker(approveUserField.getValue());                          
		// A non-blank selection text becomes exactly one of four API filters, chosen by the
		// dimension combo; a blank text sets none.
		if(!(selectionField.getValue().trim().equals(""))) {
			if(selectionFieldType.getValue().equals(SELECTION_DIM2)) {
		        api.setKostenplaats(selectionField.getValue());//B             
			}
			else if(selectionFieldType.getValue().equals(SELECTION_DIM3)) {
		        api.setKostendrager(selectionField.getValue());//C             
			}
			else if(selectionFieldType.getValue().equals(SELECTION_DIM4)) {
		        api.setAktiviteit(selectionField.getValue());//D             
			}
			else if(selectionFieldType.getValue().equals(SELECTION_DIM5)) {
		        api.setPrestatie(selectionField.getValue());//E             
			}
			 
		}
	        api.setAantalFakturenVanaf(new BigDecimal(minAmount.getIntValue()));         
	        api.setAantalFakturenTm(new BigDecimal(maxAmount.getIntValue()));            
	        api.setBedragVanaf(new BigDecimal(minValue.getIntValue()));                 
	        api.setBedragTM(new BigDecimal(maxValue.getIntValue()));                    
	        api.setAantalDagen1(new BigDecimal(dagen[0].getIntValue()));                  
	        api.setAantalDagen2(new BigDecimal(dagen[1].getIntValue()));                    
	        api.setAantalDagen3(new BigDecimal(dagen[2].getIntValue()));                    
	        api.setAantalDagen4(new BigDecimal(dagen[3].getIntValue()));                    
	        api.setAantalDagen5(new BigDecimal(dagen[4].getIntValue()));                  
	        api.setAantalDagen6(new BigDecimal(dagen[5].getIntValue()));                    
	        api.setAantalDagen7(new BigDecimal(dagen[6].getIntValue()));                    
	        api.setAantalDagen8(new BigDecimal(dagen[7].getIntValue()));                    
	        api.setAantalDagen9(new BigDecimal(dagen[8].getIntValue()));                     
	        api.setAantalDagen10(new BigDecimal(dagen[9].getIntValue()));

			// Pages through the API 50 records at a time: "E" requests the first page and "V" the
			// next. A page shorter than 50 or empty ends the loop, so a full final page costs one
			// extra call that returns zero records.
			boolean eof = false;
			api.setAantalRecordsOphalen(new BigDecimal("50")); 
			api.setEersteVolgendeAanroep("E"); 
			api.invoke();
			while ((api.getAantalRecordsOpgehaald().intValue() != 0) && !(eof)) {
				for (int i = 0; i < api.getAantalRecordsOpgehaald().intValue(); i++) {
					dataCollection.add(new RetrieveInvoiceManagementInfoBean(api, i));	
					// Remembers the last row's level value so the next page can continue after it.
					sleutelGebruiker = api.getNivoWaardeGrafieken(i);
				}
	
				if (api.getAantalRecordsOpgehaald().intValue() < 50) {
					eof = true;
				}
				else
				{
					api.setEersteVolgendeAanroep("V"); 
					// Only at user level is the continuation key passed back as the user; other
					// levels rely on the "V" call alone.
					if(api.getNivoGrafieken().equals(LEVEL_USER)) {
						api.setGebruiker(sleutelGebruiker);
					}
					api.invoke();
				}
			}
			// Row names are shown only when there are fewer than 20 rows.
			mainChart.setShowNames(dataCollection.size() < 20);
	}
	/**
	 * Removes "3D" and anything after it, for example "ms-stacked-bar3D" becomes "ms-stacked-bar"
	 * and "pie" stays "pie".
	 */
	private String getChartType(String chartType) {
		int endValue = chartType.indexOf(_3D);
		if(endValue < 0) {
			return chartType;
		}
		return chartType.substring(0, endValue);
	}
	/**
	 * Serialises every registered control as key='value' pairs joined by commas, such as
	 * level='3',datatype='numbers', and stores the string under one settings key. Nothing is saved
	 * when no settings store is available; HashMap order varies, but restoreSettings does not
	 * depend on it.
	 */
	private void saveSettings() throws Exception {
		SettingsStore settingsStore = ESPSessionContext.getSettingsStore();
		if (settingsStore != null) {
			tempBuffer.setLength(0);
			InputComponent inputComponent;
			for (Iterator iter = inputComponents.keySet().iterator(); iter.hasNext();) {
				String type = (String)iter.next();
				inputComponent = (InputComponent)inputComponents .get(type);
				if (tempBuffer.length() > 0) {
					tempBuffer.append(",");
				}
				tempBuffer.append(type);
				tempBuffer.append("='");
				tempBuffer.append(inputComponent.getValue());
				tempBuffer.append("'");
			}
			settingsStore.setValue(tempBuffer.toString(),TO_APPROVE_CHART, CHART_SETTINGS);
		}
	}
	/**
	 * Parses the string written by saveSettings and sets each known control from its text; unknown
	 * keys are skipped and a missing or blank string leaves the defaults in place.
	 */
	private void restoreSettings() throws Exception {
		SettingsStore settingsStore = ESPSessionContext.getSettingsStore();
		if (settingsStore != null) {
			String values = settingsStore.getValue(TO_APPROVE_CHART, CHART_SETTINGS);
			if(values == null || (values = values.trim()).length() == 0) {
				return;
			}
			int x = 0;
			int y = 0;
			int z = 0;
			String type;
			InputComponent inputComponent;			
			// x marks the start of the current key and turns -1 when parsing ends.
			while (x >= 0) {
				y = values.indexOf("='", x);
				// Requires a non-empty key before "='"; otherwise parsing stops.
				if (y > 0 && y > x) {
					type = values.substring(x, y);
					// A value ends at the first quote that is followed by a comma or is the last
					// character, so quotes elsewhere inside a value are kept. For example in
					// level='3',datatype='numbers' the first value is "3" and parsing resumes at
					// datatype.
					z = values.indexOf("'", y + 2);
					while (z >= 0 && z < values.length() - 1
							&& values.charAt(z + 1) != ',') {
						z = values.indexOf("'", z + 1);
					}
					// Without a closing quote nothing is set for this pair, and the check below
					// ends the loop.
					if (z > 0) {
						inputComponent = (InputComponent) inputComponents
								.get(type);
						if (inputComponent != null) {
							inputComponent.setValueAsString(values.substring(
									y + 2, z));
						}
					}
					// Continues only when a comma follows the closing quote; the last pair ends
					// the loop.
					if (z >= 0 && z < values.length() - 1
							&& values.charAt(z + 1) == ',') {
						x = z + 2;
					} else {
						x = -1;
					}
				} else {
					x = -1;
				}
			}
		}
	}
	/**
	 * True when the main chart type option ends with "3D".
	 */
	private boolean getDrieDMain() {
		if(chartTypeMainChart.getValue().endsWith(_3D)){
			return true;
		}
		return false;
	}
	/**
	 * True when the details chart type option ends with "3D".
	 */
	private boolean getDrieDDetails() {
		if(chartTypeDetailChart.getValue().endsWith(_3D)){
			return true;
		}
		return false;
	}
	/**
	 * No resources to release; the panels stay in memory with the adapter.
	 */
	@Override
	public void close() throws Exception {
	}
	/**
	 * Returns a language code key rather than display text; the adapter name below uses the same
	 * key.
	 */
	public String getShortDescription() {
		return "overview-invoices-to-approve";
	}
	protected String getAdapterName() {
		return "overview-invoices-to-approve";
	}
	/**
	 * No process icon for this adapter.
	 */
	public String getProcessIconUrl() {
		return null;
	}
}
