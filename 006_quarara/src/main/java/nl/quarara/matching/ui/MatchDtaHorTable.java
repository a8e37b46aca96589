/*
 * Builds a selectable, sortable, filterable table of the records on one side of a matching source.
 * The constructor chooses the A or the B application and source from the primary flag, reads the
 * decimal precisions and creates the amount transformers. It then calls initialize, which builds
 * parallel column lists and separate filter lists. Columns come first from up to 15 configured
 * source fields, then from fixed amount, quantity and state columns chosen by flags.
 * getSearchPanel relies on the filter arrays and the source-field map that initialize fills.
 * setColumnsToCalculate and refreshData work on the shared query and on the loaded rows.
 */
package nl.quarara.matching.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.CommonRow;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.DateSelectionField;
import nl.quarara.esp.uiobjects.DecimalField;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.NumberField;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.boadapters.SourceBO;
import nl.quarara.matching.boadapters.SourceFieldBO;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.enums.EnumHelper;
import nl.quarara.matching.enums.MatchStateEnum;
import nl.quarara.matching.query.MatchDtaHorQuery;
import nl.quarara.matching.ui.transformer.ChangedTransformer;
import nl.quarara.matching.ui.transformer.DateTimeTransformer;
import nl.quarara.matching.ui.transformer.DecimalToAmountTransformer;
import nl.quarara.matching.ui.transformer.DocumentIdTransformer;
import nl.quarara.matching.ui.transformer.StringToBooleanTransformer;
import nl.quarara.matching.ui.transformer.StringToDateTransformer;
import nl.quarara.matching.ui.transformer.StringToDecimalTransformer;
import nl.quarara.matching.ui.transformer.StringToNumberTransformer;

/**
 * The table that lists all the recorrds of a file/matchingsource.<br>
 * It includes column selection, sorting and filtering.
 */
public class MatchDtaHorTable extends ODBTable
{
	private static final long serialVersionUID = -7711629080534758729L;
	/**
	 * Passed to the base table as its key columns, together with the query.
	 */
	private static String[] keys = new String[] { "matchSourceId", "applicationId", "sourceId", "legacyKey" };
	private MatchSource matchSource;
	private MatchDtaHorQuery query;
	private Source source;
	private String[] filterNames;
	private String[] filterLabels;
	/**
	 * Maps each generated column name such as "value01" to its source field. initialize fills it,
	 * and getSearchPanel hands it to MMKeyedTransformer.
	 */
	private HashMap<String, SourceField> sourceFieldsForKeyedTransformer = new HashMap<String, SourceField>();
	
	/**
	 * These four need decimal counts from the match source, so they are built in the constructor.
	 * The transformers below take no settings and are created with the field.
	 */
	private DecimalToAmountTransformer amtTransformer;
	private DecimalToAmountTransformer priceTransformer;
	private DecimalToAmountTransformer qtyTransformer;
	private DecimalToAmountTransformer rateTransformer;
	private StringToBooleanTransformer booleanTransformer = new StringToBooleanTransformer();
	private StringToDateTransformer dateTransformer = new StringToDateTransformer();
	private StringToNumberTransformer numberTransformer = new StringToNumberTransformer();
	private DateTimeTransformer dateTimeTransformer = new DateTimeTransformer();
	private ChangedTransformer changedTransformer = new ChangedTransformer();
	private DocumentIdTransformer docTransformer = new DocumentIdTransformer();

	private boolean edit;
	private boolean includeHistory;
	private boolean primary;
	/**
	 * Set to true in the constructor and not assigned anywhere else in this class, so every
	 * base-currency column below is added.
	 */
	private boolean showBaseCurrency;
	
	/**
	 * Decimal counts read once in the constructor. decAmount uses the decimals of the match
	 * source's standard currency.
	 */
	private int decAmount;
	private int decPrice;
	private int decQuantity;
	private int decRate;

	/**
	 * The table that lists all the recorrds of a file/matchingsource.
	 * @param r the objectdatareader that can retrieve all object data.
	 * @param matchSource the matchingsource that includes a file.
	 * @param primary if this table should map the primary file.
	 * @param edit if values can be edited.
	 * @param includeHistory if processed records are included.
	 * @throws Exception
	 */
	public MatchDtaHorTable(CommonObjectDataReader r, MatchSource matchSource, boolean primary, boolean edit, boolean includeHistory) throws Exception
	{
		// Builds the query from the same matchSource, primary and includeHistory values and
		// delegates with showAcceptAmount set to true.
		this(r, new MatchDtaHorQuery(matchSource, primary, includeHistory) , matchSource, primary, edit, includeHistory, true);
	}
	public MatchDtaHorTable(CommonObjectDataReader r, MatchSource matchSource, boolean primary, boolean edit, boolean includeHistory, boolean showAcceptAmount) throws Exception
	{
		this(r, new MatchDtaHorQuery(matchSource, primary, includeHistory) , matchSource, primary, edit, includeHistory, showAcceptAmount);
	}
	/**
	 * Takes the query as a parameter so that one instance can go to super and also be kept in the
	 * field and used as counter. Java requires super to be called first, so the query cannot be
	 * built in this body before that call.
	 */
	private MatchDtaHorTable(CommonObjectDataReader r, MatchDtaHorQuery query, MatchSource matchSource, boolean primary, boolean edit, boolean includeHistory, boolean showAcceptAmount) throws Exception
	{
		super(r, query, keys, 12);
		this.setCounter(query);
		this.query = query;
		// The primary flag picks the A application and source, otherwise B. Only the first element
		// of the returned array is used, so the lookup must return at least one element.
		source = (Source)SourceBO.get(primary?matchSource.getApplicationA():matchSource.getApplicationB(), primary?matchSource.getSourceA():matchSource.getSourceB(), matchSource.getDBData())[0];
		this.matchSource = matchSource;
		// The decimal counts must be read before the transformers are built, because each
		// transformer captures its count. initialize must come last because it reads every field
		// set here.
		this.decAmount = matchSource.getDecimals(matchSource.getStdCurrency());
		this.decPrice = matchSource.getDecimalsPrice();
		this.decQuantity = matchSource.getDecimalsQuantity();
		this.decRate = matchSource.getDecimalsRate();
		this.amtTransformer = new DecimalToAmountTransformer(decAmount);
		this.priceTransformer = new DecimalToAmountTransformer(decPrice);
		this.qtyTransformer = new DecimalToAmountTransformer(decQuantity);
		this.rateTransformer = new DecimalToAmountTransformer(decRate);
		this.showBaseCurrency = true;
		this.primary = primary;
		this.edit = edit;
		this.includeHistory = includeHistory;
		initialize(showAcceptAmount);
	}

	private void initialize(boolean showAcceptAmount) throws Exception
	{
		// The name holds the match source id, the source id and an "/Info" suffix when the table
		// is not editable, so edit and read-only tables on the same source get different names.
		setName("MatchDtaHorTable/" + matchSource.getMatchSourceId() + "/" + source.getId() + (edit?"":"/Info"));
		setAddSelectAllRowsContextMenuItem(true);
		setAddUnSelectAllRowsContextMenuItem(true);
		addDownloadCSVContextAction((primary ? matchSource.getDescriptionA() : matchSource.getDescriptionB()));
		addDownloadPDFContextAction(primary ? matchSource.getDescriptionA() : matchSource.getDescriptionB());
		// Editors are keyed by column name. Amount editors use decAmount, quantity editors
		// decQuantity, and price and rate editors their own counts, all 15 wide. They are
		// registered even when the matching column is not added later.
		Map<String, InputComponent> myInputComponents = new HashMap<String, InputComponent>();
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
		myInputComponents.put("qtySettled", new DecimalField("qtySettled", 15, decQuantity, false));
		myInputComponents.put("qtyToMatch", new DecimalField("qtyToMatch", 15, decQuantity, false));
		myInputComponents.put("price", new DecimalField("price", 15, decPrice, false));
		myInputComponents.put("rate", new DecimalField("rate", 15, decRate, false));
		myInputComponents.put("state", EnumHelper.createComboBox("Label.state", MatchStateEnum.getCollection(), true));
		
		// The six lists are parallel: each column adds exactly one entry to every list, so index i
		// describes column i, and a skipped add would shift every later column. The filter lists
		// are separate because some columns are not filterable.
		ArrayList<String> names = new ArrayList<String>();
		ArrayList<String> labels = new ArrayList<String>();
		ArrayList<String> sizes = new ArrayList<String>();
		ArrayList<String> types = new ArrayList<String>();
		ArrayList<Boolean> sort = new ArrayList<Boolean>();
		ArrayList<Transformer> transformers = new ArrayList<Transformer>();
		
		ArrayList<String> namesForFilter = new ArrayList<String>();
		ArrayList<String> labelsForFilter = new ArrayList<String>();
		
		UIObject object = null;
		SourceField[] sourceField = SourceFieldBO.get(matchSource, primary);
		// Walks 15 slots, so the returned array needs at least 15 entries. A null slot is an
		// unconfigured field and yields no column, but the slot number stays in later names.
		for (int i = 0; i < 15; i++)
		{
			if (sourceField[i] != null)
			{
				// Zero-pads to two digits: i=0 gives "value01", i=8 gives "value09", i=9 gives
				// "value10".
				String fieldName = ("value" + (i < 9?"0":"") + (i + 1));
				sourceFieldsForKeyedTransformer.put(fieldName, sourceField[i]);
				names.add(fieldName);
				namesForFilter.add(fieldName);
				labels.add(sourceField[i].getDescriptionShort());
				labelsForFilter.add(sourceField[i].getDescriptionShort());
				sort.add(true);
				// The type code picks the column type, width, display transformer and editor. For
				// "M" the width is 10*(length+2), so length 8 gives 100. "N" and text use
				// 10*length. "B" and "D" use fixed widths.
				if (sourceField[i].getType().equals("M"))
				{
					sizes.add("" + (10 *(sourceField[i].getLength() + 2)));
					types.add("decimal");
					transformers.add(new StringToDecimalTransformer(sourceField[i].getDecimals()));
					object = new DecimalField(sourceField[i].getDescription(), sourceField[i].getLength(), sourceField[i].getDecimals(), false);
				}
				else if (sourceField[i].getType().equals("B"))
				{
					sizes.add("50");
					types.add("boolean");
					transformers.add(booleanTransformer);
					object = new CheckBox(sourceField[i].getDescription());
				}
				else if (sourceField[i].getType().equals("D"))
				{
					sizes.add("100");
					types.add("date");
					transformers.add(dateTransformer);
					object = new DateSelectionField(sourceField[i].getDescription());
				}
				else if (sourceField[i].getType().equals("N"))
				{
					sizes.add("" + (10 *(sourceField[i].getLength())));
					types.add("number");
					transformers.add(numberTransformer);
					object = new NumberField(sourceField[i].getDescription(), sourceField[i].getLength(), false);
				}
				else
				{
					sizes.add("" + (10 *(sourceField[i].getLength())));
					types.add("text");
					// A null entry still keeps the lists aligned for text columns.
					transformers.add(null);
					object = new Field(sourceField[i].getDescription());
				}
				((InputComponent) object).setName((i < 9?"value0":"value") + (i + 1));
				myInputComponents.put(fieldName, (InputComponent) object);
			}
		}

		// The price and three quantity columns appear only when the match source uses quantity and
		// price.
		if (matchSource.getUseQtyPrice())
		{
			names.add("price");
			namesForFilter.add("price");
			labels.add("Label.amt-price");
			labelsForFilter.add("Label.amt-price");
			sizes.add("100");
			sort.add(true);
			types.add("decimal");
			transformers.add(priceTransformer);
			
			names.add("qtyToMatch");
			namesForFilter.add("qtyToMatch");
			labels.add("Label.qtyToMatch");
			labelsForFilter.add("Label.qtyToMatch");
			sizes.add("100");
			sort.add(true);
			types.add("decimal");
			transformers.add(qtyTransformer);
			
			names.add("qtyMatched");
			namesForFilter.add("qtyMatched");
			labels.add("Label.qtyMatched");
			labelsForFilter.add("Label.qtyMatched");
			sizes.add("100");
			sort.add(true);
			types.add("decimal");
			transformers.add(qtyTransformer);
			
			names.add("qtyMatchable");
			namesForFilter.add("qtyMatchable");
			labels.add("Label.qtyMatchable");
			labelsForFilter.add("Label.qtyMatchable");
			sizes.add("100");
			sort.add(true);
			types.add("decimal");
			transformers.add(qtyTransformer);
		}

		names.add("changed");
		namesForFilter.add("changed");
		// The column header is only "*" to keep the column narrow, while the filter list gets the
		// full label.
		labels.add("*");
		labelsForFilter.add("Label.isChanged");
		sizes.add("15");
		sort.add(true);
		types.add("text");
		transformers.add(changedTransformer);

		if (showBaseCurrency)
		{
			names.add("amtToMatch");
			namesForFilter.add("amtToMatch");
			labels.add("Label.amt-to-matchB");
			labelsForFilter.add("Label.amt-to-matchB");
			sizes.add("100");
			sort.add(true);
			types.add("decimal");
			transformers.add(amtTransformer);
		}

		names.add("amtToMatchF");
		namesForFilter.add("amtToMatchF");
		labels.add("Label.amt-to-matchF");
		labelsForFilter.add("Label.amt-to-matchF");
		sizes.add("100");
		sort.add(true);
		types.add("decimal");
		transformers.add(amtTransformer);
		
		names.add("currency");
		namesForFilter.add("currency");
		labels.add("Label.currency.short");
		labelsForFilter.add("Label.currency.short");
		sizes.add("50");
		sort.add(true);
		types.add("text");
		transformers.add(null);

		if (showBaseCurrency)
		{
			names.add("amtMatched");
			namesForFilter.add("amtMatched");
			labels.add("Label.amt-matchedB");
			labelsForFilter.add("Label.amt-matchedB");
			sizes.add("100");
			sort.add(true);
			types.add("decimal");
			transformers.add(amtTransformer);
		}

		names.add("amtMatchedF");
		namesForFilter.add("amtMatchedF");
		labels.add("Label.amt-matchedF");
		labelsForFilter.add("Label.amt-matchedF");
		sizes.add("100");
		sort.add(true);
		types.add("decimal");
		transformers.add(amtTransformer);

		// The settled columns appear only on the primary side.
		if (primary)
		{
			if (showBaseCurrency)
			{
				names.add("amtSettled");
				namesForFilter.add("amtSettled");
				labels.add("Label.amt-settledB");
				labelsForFilter.add("Label.amt-settledB");
				sizes.add("100");
				sort.add(true);
				types.add("decimal");
				transformers.add(amtTransformer);
			}

			names.add("amtSettledF");
			namesForFilter.add("amtSettledF");
			labels.add("Label.amt-settledF");
			labelsForFilter.add("Label.amt-settledF");
			sizes.add("100");
			sort.add(true);
			types.add("decimal");
			transformers.add(amtTransformer);

			names.add("qtySettled");
			namesForFilter.add("qtySettled");
			labels.add("Label.qty-settled");
			labelsForFilter.add("Label.qty-settled");
			sizes.add("100");
			sort.add(true);
			types.add("decimal");
			transformers.add(qtyTransformer);
		}

		if (showAcceptAmount)
		{
			if (showBaseCurrency)
			{
				names.add("amtAccepted");
				namesForFilter.add("amtAccepted");
				labels.add("Label.amt-acceptedB");
				labelsForFilter.add("Label.amt-acceptedB");
				sizes.add("100");
				sort.add(true);
				types.add("decimal");
				transformers.add(amtTransformer);
			}

			names.add("amtAcceptedF");
			namesForFilter.add("amtAcceptedF");
			labels.add("Label.amt-acceptedF");
			labelsForFilter.add("Label.amt-acceptedF");
			sizes.add("100");
			sort.add(true);
			types.add("decimal");
			transformers.add(amtTransformer);
		}

		if (showBaseCurrency)
		{
			names.add("amtWrittenOff");
			namesForFilter.add("amtWrittenOff");
			labels.add("Label.amt-written-off-b");
			labelsForFilter.add("Label.amt-written-off-b");
			sizes.add("100");
			sort.add(true);
			types.add("decimal");
			transformers.add(amtTransformer);
		}
		names.add("amtWrittenOffF");
		namesForFilter.add("amtWrittenOffF");
		labels.add("Label.amt-written-off-f");
		labelsForFilter.add("Label.amt-written-off-f");
		sizes.add("100");
		sort.add(true);
		types.add("decimal");
		transformers.add(amtTransformer);
		
		// The accepted-price column needs both the accept-amount flag and the source setting. The
		// accepted-rate column below depends only on the source setting.
		if (showAcceptAmount && matchSource.doCalculateAcceptedPrice())
		{
			names.add("amtAcceptedPrice");
			namesForFilter.add("amtAcceptedPrice");
			labels.add("Label.amt-acceptedPrice");
			labelsForFilter.add("Label.amt-acceptedPrice");
			sizes.add("100");
			sort.add(true);
			types.add("decimal");
			transformers.add(amtTransformer);
		}
		
		if (showBaseCurrency)
		{
			if (matchSource.doCalculateAcceptedRate())
			{
				names.add("amtAcceptedRate");
				namesForFilter.add("amtAcceptedRate");
				labels.add("Label.amt-acceptedRate");
				labelsForFilter.add("Label.amt-acceptedRate");
				sizes.add("100");
				sort.add(true);
				types.add("decimal");
				transformers.add(amtTransformer);
			}

			// The matchable columns always appear on the secondary side, and on the primary side
			// only when accept amounts are shown.
			if (primary == false || showAcceptAmount)
			{	
				names.add("amtMatchable");
				namesForFilter.add("amtMatchable");
				labels.add("Label.amt-matchableB");
				labelsForFilter.add("Label.amt-matchableB");
				sizes.add("100");
				sort.add(true);
				types.add("decimal");
				transformers.add(amtTransformer);
			}
		}
		if (primary == false || showAcceptAmount)
		{	
			names.add("amtMatchableF");
			namesForFilter.add("amtMatchableF");
			labels.add("Label.amt-matchableF");
			labelsForFilter.add("Label.amt-matchableF");
			sizes.add("100");
			sort.add(true);
			types.add("decimal");
			transformers.add(amtTransformer);
		}

		names.add("rate");
		namesForFilter.add("rate");
		labels.add("Label.rate");
		labelsForFilter.add("Label.rate");
		sizes.add("70");
		sort.add(true);
		types.add("decimal");
		transformers.add(rateTransformer);

		// From here on, columns are not added to the filter lists, except processTime and the
		// state column, so the others cannot be filtered on.
		names.add("documentId");
		labels.add("Doc.");
		sizes.add("50");
		sort.add(true);
		types.add("text");
		transformers.add(docTransformer);
		
		// This column appears only on the secondary side and cannot be sorted.
		if (primary == false)
		{
			names.add("CurrencyChanged");
			labels.add("Label.orderChanged");
			sizes.add("50");
			sort.add(false);
			types.add("boolean");
			transformers.add(null);
		}
		
		names.add("AllEventNotes");
		labels.add("Not.");
		sizes.add("50");
		sort.add(false);
		types.add("text");
		transformers.add(null);

		names.add("extendedValues");
		labels.add("Ext.");
		sizes.add("50");
		sort.add(false);
		types.add("boolean");
		transformers.add(null);

		// The processing time appears only when processed records are included.
		if (includeHistory)
		{
			names.add("processTime");
			namesForFilter.add("processTime");
			labels.add("Label.DateProcessed");
			labelsForFilter.add("Label.DateProcessed");
			sizes.add("150");
			sort.add(true);
			types.add("text");
			transformers.add(dateTimeTransformer);
		}
		
		if(showAcceptAmount)
		{
			// The column displays StateAsString, but its filter uses "state", which matches the
			// "state" combo box registered among the input components.
			names.add("StateAsString");
			namesForFilter.add("state");
			labels.add("Label.State");
			labelsForFilter.add("Label.State");
			sizes.add("50");
			sort.add(false);
			types.add("text");
			transformers.add(null);
			
			// Added only when this side's application is "FIS". It uses the same key that
			// MatchDtaTotDataReader serves as an icon.
			if(showOapState())
			{
				names.add(MatchDtaTotDataReader.OAP_STATE);
				labels.add("Oap");
				sizes.add("50");
				sort.add(false);
				types.add("text");
				transformers.add(null);
			}
		}
		
		// Copies the parallel lists into the arrays the base table expects. All lists must have
		// the same length here, or get(i) fails.
		int numberOfColumns = names.size();
		String[] columnNames = new String[numberOfColumns];
		String[] columnLabels = new String[numberOfColumns];
		String[] columnTypes = new String[numberOfColumns];
		short[] columnSizes = new short[numberOfColumns];
		boolean[] columnSort = new boolean[numberOfColumns];
		Transformer[] displayTransformers = new Transformer[numberOfColumns];
		for (int i = 0; i < numberOfColumns; i++)
		{
			columnNames[i] = names.get(i);
			columnLabels[i] = labels.get(i);
			columnTypes[i] = types.get(i);
			// Sizes are kept as strings and parsed here, so every width must fit in a short. A
			// width from 10*(length+2) above 32767 throws NumberFormatException.
			columnSizes[i] = Short.parseShort(sizes.get(i));
			displayTransformers[i] = transformers.get(i);
			columnSort[i] = sort.get(i);
		}
		setColumnNames(columnNames);
		setColumnLabels(columnLabels);
		// Column labels can be edited only by admin users. The "MMUser" session attribute must be
		// present and must be an MMUser.
		setColumnLabelsEditable(((MMUser)ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
		setColumnTypes(columnTypes);
		setColumnSizes(columnSizes);
		setColumnSortable(columnSort);
		setInputComponents(myInputComponents);
		setDisplayTransformers(displayTransformers);
		setSelectable(true);
		

		// Reuses numberOfColumns for the filter list length, which is usually smaller than the
		// column count.
		numberOfColumns = namesForFilter.size();
		filterNames = new String[numberOfColumns];
		filterLabels = new String[numberOfColumns];
		for (int i = 0; i < numberOfColumns; i++)
		{
        	filterNames[i] = namesForFilter.get(i);
        	filterLabels[i] = labelsForFilter.get(i);
		}
	}
	
	/**
	 * Builds the search panel from the filter arrays that initialize built. The panel's default
	 * input transformer gets the value-column map, and the create-filter action is hidden per the
	 * current user's setting.
	 */
	public CommonTable.SearchPanel getSearchPanel() throws Exception
	{
    	CommonTable.SearchPanel searchPanel = createSearchWithFilterPanel(filterNames, filterLabels, filterNames, filterLabels, true);
    	searchPanel.setDefaultInputTransformer(new MMKeyedTransformer(sourceFieldsForKeyedTransformer));
    	this.hideCreateFilterAction(((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).getHideCreateFilter());
		return searchPanel;
	}
	
	/**
	 * Sets the columns to calculate on the query and uses the query as calculator.<br>
	 * @param columnsToCalculate the columns that calculation is needed.
	 * @throws Exception
	 */
	public void setColumnsToCalculate(HashMap<String, String> columnsToCalculate) throws Exception
	{
		// The columns must be set on the query before the query is registered as calculator.
		query.setColumnsToCalculate(columnsToCalculate);
		this.setCalculator(query);
	}

	/**
	 * Refreshes all data.
	 * @throws Exception
	 */
	public void refreshData() throws Exception 
	{
		// Each row must wrap a MatchDtaHor. Every object is refreshed first, then the table
		// reloads so it shows the new values.
		ArrayList<?> rows = getRows();
		for (int i = 0; i < rows.size(); i++)
			((MatchDtaHor)((CommonRow)rows.get(i)).getObject()).refreshData();
		reload();
	}
	
	private boolean showOapState() throws Exception
	{
		// Uses the same A/B choice as the constructor; the result is compared with "FIS".
		String app = primary ? matchSource.getApplicationA() : matchSource.getApplicationB();
		return app.equals("FIS");
	}
}
