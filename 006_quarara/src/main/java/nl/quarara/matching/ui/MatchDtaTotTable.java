/*
 * Builds a selectable totals table for one side (A or B) of a match source, showing each
 * configured source field and fixed amount, currency, document and state columns. The public
 * constructor creates a MatchDtaTotalQuery and hands it to the private constructor, which sets the
 * per-side fields and then calls initialize. initialize collects each column's name, label, size,
 * type, sort flag and display transformer in parallel lists, turns them into arrays for the
 * ODBTable setters, and keeps a filterable subset in filterNames and filterLabels. getSearchPanel
 * reads that subset later, and setColumnsToCalculate reconfigures the same query object that the
 * table uses as its counter.
 */
package nl.quarara.matching.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.DateSelectionField;
import nl.quarara.esp.uiobjects.DecimalField;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.NumberField;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.boadapters.SourceFieldBO;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.enums.EnumHelper;
import nl.quarara.matching.enums.MatchStateEnum;
import nl.quarara.matching.query.MatchDtaTotalQuery;
import nl.quarara.matching.ui.transformer.DecimalToAmountTransformer;
import nl.quarara.matching.ui.transformer.DocumentIdTransformer;
import nl.quarara.matching.ui.transformer.MatchStateTransformer;
import nl.quarara.matching.ui.transformer.StringToBooleanTransformer;
import nl.quarara.matching.ui.transformer.StringToDateTransformer;
import nl.quarara.matching.ui.transformer.StringToDecimalTransformer;
import nl.quarara.matching.ui.transformer.StringToNumberTransformer;

public class MatchDtaTotTable extends ODBTable {

	private static final long serialVersionUID = -7711629080534758729L;
	/**
	 * Row key columns handed to the superclass; a row is identified by the combination of these
	 * three values.
	 */
	private static String[] keys = { "matchSourceId", "aB", "groupKey" };

	private MatchSource matchSource;
	private MatchDtaTotalQuery query;
	private Source source;
	private String[] filterNames;
	private String[] filterLabels;
	/**
	 * Maps a column name (value01 to value15) to its SourceField; filled in initialize and given
	 * to the search panel's MMKeyedTransformer.
	 */
	private HashMap<String, SourceField> sourceFieldsForKeyedTransformer;
	private DecimalToAmountTransformer amtTransformer;
	private MatchStateTransformer matchStateTransformer;
	private StringToBooleanTransformer booleanTransformer;
	private StringToDateTransformer dateTransformer;
	private StringToNumberTransformer numberTransformer;
	private DocumentIdTransformer docTransformer;
	private boolean edit;
	private boolean primary;
	private boolean showBaseCurrency;
	/**
	 * Decimal places of the match source's standard currency, used for every amount input field
	 * and for amtTransformer.
	 */
	private int decAmount;
	private int decQuantity;

	public MatchDtaTotTable(MatchSource matchSource, boolean primary, boolean edit) throws Exception {
		// The query is built with the negation of edit as its third argument, so an editable table
		// and an info table query differently.
		this(matchSource, primary, edit, new MatchDtaTotalQuery(matchSource, primary, !edit));
	}

	/**
	 * Taking the query as a parameter lets one instance serve as the superclass data source, the
	 * row counter and the stored field used later by setColumnsToCalculate.
	 */
	private MatchDtaTotTable(MatchSource matchSource, boolean primary, boolean edit, MatchDtaTotalQuery query) throws Exception {
		super(new MatchDtaTotDataReader(), query, keys, 12);
		this.sourceFieldsForKeyedTransformer = new HashMap<String, SourceField>();
		this.matchStateTransformer = new MatchStateTransformer();
		this.booleanTransformer = new StringToBooleanTransformer();
		this.dateTransformer = new StringToDateTransformer();
		this.numberTransformer = new StringToNumberTransformer();
		this.docTransformer = new DocumentIdTransformer();
		this.setCounter(query);
		this.query = query;
		// primary selects side A's source, otherwise side B's; initialize and showOapState make
		// the same choice for descriptions and applications.
		this.source = primary ? matchSource.getSourceAObject() : matchSource.getSourceBObject();
		this.matchSource = matchSource;
		this.primary = primary;
		this.decAmount = matchSource.getDecimals(matchSource.getStdCurrency());
		this.decQuantity = matchSource.getDecimalsQuantity();
		this.amtTransformer = new DecimalToAmountTransformer(decAmount);
		// Set before initialize runs, so the base-currency amount columns are always added.
		this.showBaseCurrency = true;
		this.edit = edit;
		// Must stay last: initialize reads source, primary, edit, decAmount and all the
		// transformers assigned above.
		initialize();
	}

	private void initialize() throws Exception {
		// The "/Info" suffix gives the read-only view a different name from the editable view of
		// the same match source and source.
		this.setName("MatchDtaTotalTable/" + matchSource.getMatchSourceId() + "/" + source.getId() + ( edit?"":"/Info") );
		this.setAddSelectAllRowsContextMenuItem(true);
		this.setAddUnSelectAllRowsContextMenuItem(true);
		this.addDownloadCSVContextAction(primary ? matchSource.getDescriptionA() : matchSource.getDescriptionB());
		this.addDownloadPDFContextAction(primary ? matchSource.getDescriptionA() : matchSource.getDescriptionB());
		// Input components are keyed by column name; the amount and quantity fields here exist
		// whatever the source configuration is.
		Map<String, InputComponent> myInputComponents = new HashMap<String, InputComponent>();
		// Default subject fields, that are always present.
		myInputComponents.put("amtAccepted", new DecimalField("amtAccepted", 15, decAmount, false));
		myInputComponents.put("amtAcceptedPrice", new DecimalField("amtAcceptedPrice", 15, decAmount, false));
		myInputComponents.put("amtAcceptedRate", new DecimalField("amtAcceptedRate", 15, decAmount, false));
		myInputComponents.put("amtAcceptedF", new DecimalField("amtAcceptedF", 15, decAmount, false));
		myInputComponents.put("amtMatchable", new DecimalField("amtMatchable", 15, decAmount, false));
		myInputComponents.put("amtMatchableF", new DecimalField("amtMatchableF", 15, decAmount, false));
		myInputComponents.put("amtMatched", new DecimalField("amtMatched", 15, decAmount, false));
		myInputComponents.put("amtMatchedF", new DecimalField("amtMatchedF", 15, decAmount, false));
		myInputComponents.put("amtSettled", new DecimalField("amtSettled", 15, decAmount, false));
		myInputComponents.put("amtSettledF", new DecimalField("amtSettledF", 15, decAmount, false));
		myInputComponents.put("amtToMatch", new DecimalField("amtToMatch", 15, decAmount, false));
		myInputComponents.put("amtToMatchF", new DecimalField("amtToMatchF", 15, decAmount, false));
		myInputComponents.put("amtWrittenOff", new DecimalField("amtWrittenOff", 15, decAmount, false));
		myInputComponents.put("amtWrittenOffF", new DecimalField("amtWrittenOffF", 15, decAmount, false));
		myInputComponents.put("qtyMatchable", new DecimalField("qtyMatchable", 15, decQuantity, false));
		myInputComponents.put("qtyMatched", new DecimalField("qtyMatched", 15, decQuantity, false));
		myInputComponents.put("qtyToMatch", new DecimalField("qtyToMatch", 15, decQuantity, false));
		myInputComponents.put("state", EnumHelper.createComboBox("Label.state", MatchStateEnum.getCollection(), true));
		ArrayList<String> names = new ArrayList<String>();
		ArrayList<String> labels = new ArrayList<String>();
		ArrayList<String> sizes = new ArrayList<String>();
		ArrayList<String> types = new ArrayList<String>();
		ArrayList<Boolean> sort = new ArrayList<Boolean>();
		ArrayList<Transformer> transformers = new ArrayList<Transformer>();
		// Only in filter.
		ArrayList<String> namesForFilter = new ArrayList<String>();
		ArrayList<String> labelsForFilter = new ArrayList<String>();
		InputComponent cmp = null;
		// Source fields listed in this grouping become sortable and appear in the search filter.
		List<String> groupingFieldIds = Arrays.asList(matchSource.getGroupingFieldIds(primary, "M"));
		ArrayList<String> fieldIds = new ArrayList<String>();
		// Collects distinct, non-empty field ids in first-seen order, e.g. ["F1", "", "F1", "F2"]
		// gives ["F1", "F2"].
		String[] sourceFieldId = MatchSourceBO.getSourceFieldIdsFor(matchSource, primary);
		for (int i = 0; i < sourceFieldId.length; i++) {
			if (sourceFieldId[i].length() > 0 && !fieldIds.contains(sourceFieldId[i])) {
				fieldIds.add(sourceFieldId[i]);
			}
		}
		SourceField[] sourceField = SourceFieldBO.get(matchSource, primary);
		// Walks 15 fixed slots, so the array from SourceFieldBO.get must have at least 15 entries;
		// null slots and fields not in fieldIds are skipped.
		for (int i = 0; i < 15; i++) {
			if (sourceField[i] != null && fieldIds.contains(sourceField[i].getId())) {
				// Slot index becomes a two-digit column name: i = 0 gives value01, i = 8 gives
				// value09, i = 9 gives value10, i = 14 gives value15.
				String fieldName = i < 9 ? "value0" + (i + 1) : "value" + (i + 1);
				sourceFieldsForKeyedTransformer.put(fieldName, sourceField[i]);
				names.add(fieldName);
				labels.add(sourceField[i].getDescriptionShort());
				if (groupingFieldIds.contains(sourceField[i].getId())) {
					namesForFilter.add(fieldName);
					labelsForFilter.add(sourceField[i].getDescriptionShort());
					sort.add(Boolean.TRUE);
				} else {
					sort.add(Boolean.FALSE);
				}
				UIObject object;
				// The type code chooses width, column type, transformer and input component, e.g.
				// type "M" with length 8 gives width 10 * (8 + 2) = 100, type "N" with length 6
				// gives 60; any other code is shown as plain text with no transformer.
				if (sourceField[i].getType().equals("M")) {
					sizes.add("" + 10 * (sourceField[i].getLength() + 2));
					types.add("decimal");
					transformers.add(new StringToDecimalTransformer(sourceField[i].getDecimals()));
					object = new DecimalField(sourceField[i].getDescription(), sourceField[i].getLength(), sourceField[i].getDecimals(), false);
				} else if (sourceField[i].getType().equals("B")) {
					sizes.add("50");
					types.add("boolean");
					transformers.add(booleanTransformer);
					object = new CheckBox(sourceField[i].getDescription());
				} else if (sourceField[i].getType().equals("D")) {
					sizes.add("100");
					types.add("date");
					transformers.add(dateTransformer);
					object = new DateSelectionField(sourceField[i].getDescription());
				} else if (sourceField[i].getType().equals("N")) {
					sizes.add("" + 10 * sourceField[i].getLength());
					types.add("number");
					transformers.add(numberTransformer);
					object = new NumberField(sourceField[i].getDescription(), sourceField[i].getLength(), false);
				} else {
					sizes.add("" + 10 * sourceField[i].getLength());
					types.add("text");
					transformers.add(null);
					object = new Field(sourceField[i].getDescription());
				}
				((InputComponent) object).setName((i < 9 ? "value0" + (i + 1) : "value" + (i + 1)));
				myInputComponents.put(fieldName, (InputComponent) object);
			}
		}

		// Every column appends one entry to each of names, labels, sizes, sort, types and
		// transformers, so index i in all six lists describes the same column; columns also added
		// to the filter lists get matching filter entries.
		if (showBaseCurrency) {
			names.add("amtToMatch");
			namesForFilter.add("amtToMatch");
			labels.add("Label.amt-to-matchB");
			labelsForFilter.add("Label.amt-to-matchB");
			sizes.add("100");
			sort.add(Boolean.TRUE);
			types.add("decimal");
			transformers.add(amtTransformer);
			names.add("amtMatched");
			namesForFilter.add("amtMatched");
			labels.add("Label.amt-matchedB");
			labelsForFilter.add("Label.amt-matchedB");
			sizes.add("100");
			sort.add(Boolean.TRUE);
			types.add("decimal");
			transformers.add(amtTransformer);
			names.add("amtMatchable");
			namesForFilter.add("amtMatchable");
			labels.add("Label.amt-matchableB");
			labelsForFilter.add("Label.amt-matchableB");
			sizes.add("100");
			sort.add(Boolean.TRUE);
			types.add("decimal");
			transformers.add(amtTransformer);
			names.add("amtAccepted");
			namesForFilter.add("amtAccepted");
			labels.add("Label.amt-acceptedB");
			labelsForFilter.add("Label.amt-acceptedB");
			sizes.add("100");
			sort.add(Boolean.TRUE);
			types.add("decimal");
			transformers.add(amtTransformer);
			names.add("amtSettled");
			namesForFilter.add("amtSettled");
			labels.add("Label.amt-settledB");
			labelsForFilter.add("Label.amt-settledB");
			sizes.add("100");
			sort.add(Boolean.TRUE);
			types.add("decimal");
			transformers.add(amtTransformer);
			names.add("amtWrittenOff");
			namesForFilter.add("amtWrittenOff");
			labels.add("Label.amt-written-off-b");
			labelsForFilter.add("Label.amt-written-off-b");
			sizes.add("100");
			sort.add(Boolean.TRUE);
			types.add("decimal");
			transformers.add(amtTransformer);
		}
		// These amount columns are added in every case and all use amtTransformer with the
		// standard-currency decimals.
		names.add("amtToMatchF");
		namesForFilter.add("amtToMatchF");
		labels.add("Label.amt-to-matchF");
		labelsForFilter.add("Label.amt-to-matchF");
		sizes.add("100");
		sort.add(Boolean.TRUE);
		types.add("decimal");
		transformers.add(amtTransformer);
		names.add("amtMatchedF");
		namesForFilter.add("amtMatchedF");
		labels.add("Label.amt-matchedF");
		labelsForFilter.add("Label.amt-matchedF");
		sizes.add("100");
		sort.add(Boolean.TRUE);
		types.add("decimal");
		transformers.add(amtTransformer);
		names.add("amtMatchableF");
		namesForFilter.add("amtMatchableF");
		labels.add("Label.amt-matchableF");
		labelsForFilter.add("Label.amt-matchableF");
		sizes.add("100");
		sort.add(Boolean.TRUE);
		types.add("decimal");
		transformers.add(amtTransformer);
		names.add("amtAcceptedF");
		namesForFilter.add("amtAcceptedF");
		labels.add("Label.amt-acceptedF");
		labelsForFilter.add("Label.amt-acceptedF");
		sizes.add("100");
		sort.add(Boolean.TRUE);
		types.add("decimal");
		transformers.add(amtTransformer);
		names.add("amtSettledF");
		namesForFilter.add("amtSettledF");
		labels.add("Label.amt-settledF");
		labelsForFilter.add("Label.amt-settledF");
		sizes.add("100");
		sort.add(Boolean.TRUE);
		types.add("decimal");
		transformers.add(amtTransformer);
		names.add("amtWrittenOffF");
		namesForFilter.add("amtWrittenOffF");
		labels.add("Label.amt-written-off-f");
		labelsForFilter.add("Label.amt-written-off-f");
		sizes.add("100");
		sort.add(Boolean.TRUE);
		types.add("decimal");
		transformers.add(amtTransformer);
		names.add("currency");
		namesForFilter.add("currency");
		labels.add("Label.currency.short");
		labelsForFilter.add("Label.currency.short");
		sizes.add("50");
		sort.add(Boolean.TRUE);
		types.add("text");
		transformers.add(null);
		// The document column is sortable but is not offered in the filter.
		names.add("documentId");
		labels.add("Doc.");
		sizes.add("50");
		sort.add(Boolean.TRUE);
		types.add("text");
		transformers.add(docTransformer);
		// State is filterable but not sortable, and is displayed through matchStateTransformer.
		names.add("state");
		namesForFilter.add("state");
		labels.add("Label.State");
		labelsForFilter.add("Label.State");
		sizes.add("50");
		sort.add(Boolean.FALSE);
		types.add("text");
		transformers.add(matchStateTransformer);
		// The extra column appears only when this side's application is "FIS", and it is never
		// added to the filter.
		if (showOapState()) {
			names.add("OapState");
			labels.add("Oap");
			sizes.add("50");
			sort.add(Boolean.FALSE);
			types.add("text");
			transformers.add(null);
		}
		// Insert the lists into arrays.
		int numberOfColumns = names.size();
		String[] columnNames = new String[numberOfColumns];
		String[] columnLabels = new String[numberOfColumns];
		String[] columnTypes = new String[numberOfColumns];
		short[] columnSizes = new short[numberOfColumns];
		boolean[] columnSort = new boolean[numberOfColumns];
		Transformer[] displayTransformers = new Transformer[numberOfColumns];
		for (int i = 0; i < numberOfColumns; i++) {
			columnNames[i] = names.get(i);
			columnLabels[i] = labels.get(i);
			columnTypes[i] = types.get(i);
			// Sizes are stored as strings and parsed here; a computed width above 32767 would make
			// Short.parseShort throw NumberFormatException.
			columnSizes[i] = Short.parseShort(sizes.get(i));
			displayTransformers[i] = transformers.get(i);
			columnSort[i] = sort.get(i).booleanValue();
		}
		this.setColumnNames(columnNames);
		this.setColumnLabels(columnLabels);
		// Only admin users may edit column labels; the MMUser session attribute must be present or
		// the cast result is null and isAdmin fails.
		this.setColumnLabelsEditable(((MMUser)ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
		this.setColumnTypes(columnTypes);
		this.setColumnSizes(columnSizes);
		this.setColumnSortable(columnSort);
		this.setInputComponents(myInputComponents);
		this.setDisplayTransformers(displayTransformers);
		this.setSelectable(true);
		//
		// Also fill the lists for the filter.
		//
		numberOfColumns = namesForFilter.size();
		filterNames = new String[numberOfColumns];
		filterLabels = new String[numberOfColumns];
		for (int i = 0; i < numberOfColumns; i++) {
			filterNames[i] = namesForFilter.get(i);
			filterLabels[i] = labelsForFilter.get(i);
		}
	}

	public CommonTable.SearchPanel getSearchPanel() throws Exception {
		// The same filter names and labels are passed for both name/label pairs, and they exist
		// only after initialize has run in the constructor.
		CommonTable.SearchPanel searchPanel = createSearchWithFilterPanel(filterNames,filterLabels,filterNames,filterLabels,true);
		// Search input for valueNN columns is converted through the source field mapped to that
		// column name.
		searchPanel.setDefaultInputTransformer(new MMKeyedTransformer(sourceFieldsForKeyedTransformer));
		// Whether the create-filter action is hidden depends on the current user's setting from
		// the session.
		this.hideCreateFilterAction(((MMUser)ESPSessionContext.getSessionAttribute("MMUser")).getHideCreateFilter());
		return searchPanel;
	}

	public void setColumnsToCalculate(HashMap<String, String> columnsToCalculate) throws Exception {
		// The query is updated first and then registered as the calculator, so the calculator uses
		// the new column set.
		query.setColumnsToCalculate(columnsToCalculate);
		setCalculator(query);
	}

	private boolean showOapState() throws Exception {
		// Reads the application of the side chosen by primary; a null application would throw
		// NullPointerException at equals.
		String app = primary ? matchSource.getApplicationA() : matchSource.getApplicationB();
		return app.equals("FIS");
	}



}
