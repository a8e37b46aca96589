/*
 * Pages through objects returned by an ODBQuery using keyset paging. Each fetch builds a filter
 * from the pre-filter, internal filter and search filter, adds an "after or before this row"
 * condition over the order column followed by the primary keys, adds a matching order clause, and
 * asks for at most loadFactor pages plus one row. The base class hooks addCollection and
 * addCollectionBefore both lead into getCollection with a direction, and fetched rows are swapped
 * for instances already held in the object cache. Setters that change the sort, filter or pointer
 * set reset, so the next fetch calls init and finds the begin and end again. An optional
 * ODBCounter and ODBCalculator supply totals and aggregates, which are cached until resetCounter
 * or resetCalculations clears them; the counter also lets page numbers be absolute through
 * pageOffset.
 */
package nl.quarara.esp.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import nl.quarara.esp.uiobjects.KeyComperator;
import nl.quarara.esp.uiobjects.ODBQuery;
import nl.quarara.vegas.persistence.BusinessObject;

/**
 * Also acts as its own KeyComperator: compare and equals both defer to hasSameKey, so rows match
 * by primary key values.
 */
public class ODBCursor extends AbstractCursorManager implements KeyComperator{

	private static final long serialVersionUID = -5397155482766861279L;

	/**
	 * Direction values passed to getCollection; BACKWARD fetches the rows before the boundary
	 * object.
	 */
	private static final short BACKWARD = -1;

	private static final short FORWARD = 1;

	/**
	 * Parameter list for the reflective lookup of a String constructor and of static valueOf or
	 * parse methods in getObjectValue.
	 */
	private static final Class<String>[] stringArgument = new Class[] { String.class };

	/**
	 * Primary key attribute names, checked to be non-empty and free of nulls in the constructor;
	 * they break ties after the order column and build the cache keys in getKey.
	 */
	private String[] keys;

	/**
	 * Same order as keys; each entry is resolved through reader.getType in the constructor.
	 */
	private Class[] keyTypes;

	/**
	 * Number of pages asked for per fetch; maxObjects is loadFactor * pageSize + 1, and
	 * setLoadFactor keeps it at 1 or more.
	 */
	private int loadFactor = 1;

	private ODBQuery odbq;

	private ObjectDataReader reader;

	/**
	 * Paging state is initialised again on the next fetch,
	 * meaning beginReached and endReached are not yet known.
	 */
	private boolean reset = true;

	/**
	 * Sort direction of the first order column; getCollection pairs it with the fetch direction to
	 * pick comparators and the order clause.
	 */
	private boolean asc = true;

	/**
	 * Set when a backward fetch returns fewer rows than it asked for, or when a forward fetch
	 * starts with no pointer; afterwards backward fetches return null until reset.
	 */
	private boolean beginReached = false;

	/**
	 * Set when a forward fetch comes back short, or by a forced last page; afterwards forward
	 * fetches return null until reset.
	 */
	private boolean endReached = false;

	/**
	 * Single sort column. When it is null or empty, the rows are ordered by orderColumns if that
	 * list is set, or else by the keys alone.
	 */
	private String orderColumn;

	/**
	 * Multi-column sort list, used only while orderColumn is null or empty; setOrderColumns clears
	 * orderColumn for that reason.
	 */
	private ArrayList orderColumns;

	/*
	 * Initial object to start fetching rows from.
	 * When selecting another column to sort the objectPointer is reset.
	 */
	private Object objectPointer = null;

	/** Value of the column pointer set by setPointer */
	private Object columnPointerValue = null;

	/** Column of the column pointer set by setPointer */
	private String columnPointerColumnName = null;

	/** Objects placed before all others on the first page */
	private ArrayList selection = null;

	/** prevent reloading of same items in memory */
	private HashMap objectCache;

	/** Cursor entries kept by key across forced page jumps */
	private HashMap cursorEntryCache;

	/** Filter applied to every query */
	private String preFilter;

	/** Internal filter applied to every query */
	private String internalPreFilter;

	/**
	 * Merged into the parameter map passed to fetchData, the counter and the calculator.
	 */
	private Map preFilterParameters;

	/** Use a filter which accepts only certain search findings */
	private String searchFilter;

	/** set when rows with a null order column value are being appended */
	private boolean appendingNullValues = false;

	/** Amount of objects to fetch with given filter */
	private long count = -1;

	/** Amount of objects to fetch with given filter from the pointer onward */
	private long countForward = -1;

	/**
	 *  number of pages before the pointer when counting from inside the last object pointer
	 */
	private int pageOffset = 0;

	/**
	 * Total page count derived from the counter, -1 until getHighestPageNumber computes it.
	 */
	private int pages = -1;

	/**  @see ODBCounter javadoc*/
	private ODBCounter counter;

	/**  @see ODBCalculator javadoc*/
	private ODBCalculator calculator;

	/**
	 * One-shot flag read by the next getCollection, which drops objectPointer so the fetch starts
	 * at the first row.
	 */
	private boolean forceFirstPage = false;

	/**
	 * One-shot flag read by the next getCollection, which marks the end as reached and sets
	 * countForward to 0.
	 */
	private boolean forceLastPage = false;

	/**
	 * Cached result of the calculator; null means it has to be computed again.
	 */
	private Map calculationResult;

	/**
	 * Clears both the object cache and the kept cursor entries.
	 */
	@Override
	public void clear() {
		clear(true);
	}

	public void clear(boolean clearCache) {
		clear(clearCache, true);

	}

	/**
	 * Forgets the begin and end state and the counts. Keeping the object cache (clearCache false)
	 * lets refetched rows reuse the instances already in memory, and keeping cursorEntryCache lets
	 * getEntry restore rows after a forced page jump.
	 */
	public void clear(boolean clearCache, boolean clearCursorEntryCache) {
		reset = true;
		endReached = false;
		beginReached = false;

		if(clearCache && objectCache != null) {
			objectCache.clear();
		}

		if(clearCursorEntryCache) {
			cursorEntryCache = null;
		}

		super.clear();
		resetCounter();
		resetCalculations();
	}

	/**
	 * Each key's type is looked up once here so that filter values can be formatted by type later.
	 * Any lookup failure becomes an IllegalArgumentException that names the index, and no field is
	 * assigned unless every key passes.
	 */
	public ODBCursor(ObjectDataReader reader, ODBQuery odbq, String[] primaryKeys, int size) {
		super(size);
		if(reader == null) {
			throw new IllegalArgumentException("ObjectDataReader: null! Should not be null!");
		}

		if(odbq == null) {
			throw new IllegalArgumentException("ODBQuery: null! Should not be null!");
		}

		if(primaryKeys == null) {
			throw new IllegalArgumentException("primaryKeys array: null! Should not be null!");
		}

		if(primaryKeys.length == 0) {
			throw new IllegalArgumentException("primaryKeys array length: 0! Should have length > 0!");
		}

		keyTypes = new Class[primaryKeys.length];

		int i = 0;
		for(; i < primaryKeys.length; i++) {
			if(primaryKeys[i] == null) {
				throw new IllegalArgumentException("primaryKeys array contains null value at index " + i + "! Should not contain null values!");
			}

			try {
				keyTypes[i] = reader.getType(primaryKeys[i]);
			} catch(Exception e) {
				e.printStackTrace();
				throw new IllegalArgumentException("primaryKeys array contains inaccessible value at index " + i + ": " + primaryKeys[i] + "! Should not contain inaccesable values!");
			}
		}

		this.reader = reader;
		this.odbq = odbq;
		this.keys = primaryKeys;
	}

	/**
	 * Runs at the start of getCollection while reset is set, so both directions can be fetched
	 * again and null-row appending starts over.
	 */
	private void init() {
		beginReached = false;
		endReached = false;
		reset = false;
		appendingNullValues = false;
	}

	/**
	 * The next fetch with no explicit boundary object starts at this object and includes it, since
	 * the last key then uses >= or <=.
	 */
	public void setObjectPointer(Object object) {
		objectPointer = object;

		reset = true;
		resetCounter();
		resetCalculations();
	}

	/**
	 * Order column must be a comparable attribute
	 */
	public void orderByColumn(String columnName) {
		// 2 invocations == direction switch
		if(columnName != null && columnName.equals(orderColumn)) {
			// The same column named twice in a row flips the direction but keeps the pointer.
			asc = !asc;
		} else {
			// A new column sorts ascending and drops the pointer, because the pointer's position
			// belongs to the old ordering.
			orderColumn = columnName;
			asc = true;
			objectPointer = null;
		}

		selection = null;

		reset = true;
	}

	/**
	 * Set the objects which are to always be on top.
	 */
	public void setSelectedObjectsFirst(ArrayList list) {
		// These objects are put in front of the first forward fetch and left out of its filter, so
		// they show up only once.
		selection = list;

		reset = true;
		objectPointer = null;
	}

	public boolean isSortedBySelectionFirst() {
		return selection != null;
	}

	public void setDescending(boolean descending) {
		if(asc != descending) {
			reset = true;
		}
		asc = !descending;
	}

	public boolean getDescending() {
		return !asc;
	}

	public String getOrderColumn() {
		return orderColumn;
	}

	/**
	 * Returns a new list with the selection first and leaves the input list unchanged; with no
	 * selection the input is returned as is.
	 */
	private Collection addSelectedFirst(Collection collection) {
		if(selection == null || selection.size() == 0) {
			return collection;
		} else {
			ArrayList newCollection = new ArrayList(selection);
			newCollection.addAll(collection);
			return newCollection;
		}
	}

	/**
	 * Base class hook: obj is the boundary row, and the rows after it in sort order are fetched.
	 */
	@Override
	protected Collection addCollection(Object obj) throws Exception {
		return getCollection(obj, FORWARD);
	}

	/**
	 * Base class hook: the rows before obj are fetched, read in reverse order.
	 */
	@Override
	protected Collection addCollectionBefore(Object obj) throws Exception {
		return getCollection(obj, BACKWARD);
	}

	public void setCounter(ODBCounter counter) {
		this.counter = counter;
	}

	public void setCalculator(ODBCalculator calculator) {
		this.calculator = calculator;
	}

	public boolean hasCounter() {
		return counter != null;
	}

	public boolean hasCalculator() {
		return calculator != null;
	}

	/**
	 * -1 marks the counts as unknown, so getCount and getHighestPageNumber query the counter
	 * again; pageOffset goes back to 0.
	 */
	public void resetCounter() {
		count = -1;
		countForward = -1;
		pageOffset = 0;
		pages = -1;
		calculationResult = null;
	}

	public void resetCalculations() {
		calculationResult = null;
	}

	/**
	 * Counts with the shared filters but without any pointer condition, so the result is the total
	 * for the current filters; returns -1 when no counter is set.
	 */
	public long getCount() throws Exception {
		if(count == -1 && hasCounter()) {
			StringBuffer filter = new StringBuffer();
			HashMap parms = appendPreFiltersAndSearchFilter(filter, null);

			count = counter.count(filter == null ? "" : filter.toString(), parms);
		}

		return count;
	}

	/**
	 * Uses the same shared filters as getCount; returns null when no calculator is set.
	 */
	public Map getCalculationResult() throws Exception {
		if(calculationResult == null && hasCalculator()) {
			StringBuffer filter = new StringBuffer();
			HashMap parms = appendPreFiltersAndSearchFilter(filter, null);

			calculationResult = calculator.calculate(filter == null ? "" : filter.toString(), parms);
		}

		return calculationResult;
	}

	/**
	 * With a counter, page numbers are absolute and start at 0.
	 */
	public int getLowestPageNumber() {
		if(hasCounter()) {
			return 0;
		}

		// Without a counter, pages are numbered from where fetching began, so pages before that
		// start are negative. For example, current page 3 gives 0, and current page -2 with a
		// previous page gives -3.
		int lowestPageNumber = getCurrentPageNumber().intValue();

		if(lowestPageNumber > 0) {
			lowestPageNumber = 0;
		} else if(hasPreviousPage()) {
			//found less pages to left then are present
			//(because using pageForward you can not know how far you are left of the what is visible to the right
			lowestPageNumber--;
		}

		return lowestPageNumber;
	}

	public int getHighestPageNumber() throws Exception {
		// Uses ceiling division so that a part-filled page counts.
		if(hasCounter()) {
			//if to right and total count is going negative for countForwardObjects (because we are left of the pointer now)
			//Force recount
			if(countForward >= 0 && pageOffset > 0 && beginReached && getCurrentPageNumber().intValue() + pageOffset == 0) {
				// At absolute page 0 with the begin reached, the split around the pointer is
				// dropped and the pages are counted again from the total.
				pages = -1;
				countForward = -1;
			}

			if(pages == -1) {
				if(countForward >= 0) {
					// countForward holds the rows from the pointer onward, and the rest lie before
					// it. For example, count 95, countForward 40 and page size 10 give 4 forward
					// pages and 6 backward pages: pages is 10, pageOffset is 6, and the method
					// returns 9.
					int pagesForward = BigDecimal.valueOf(countForward).divide(BigDecimal.valueOf(getPageSize()), 0, BigDecimal.ROUND_UP).intValue();
					int pagesBackward = BigDecimal.valueOf(getCount() - countForward).divide(BigDecimal.valueOf(getPageSize()), 0, BigDecimal.ROUND_UP).intValue();

					pages = pagesForward + pagesBackward;
					pageOffset = pagesBackward;
				} else {
					// round up so a partly filled last page is counted
					pages = BigDecimal.valueOf(getCount()).divide(BigDecimal.valueOf(getPageSize()), 0, BigDecimal.ROUND_UP).intValue();
				}
			}
			// A count of 0 makes pages 0, so -1 is returned.
			return pages - 1;
		} else {
			// Without a counter, only one page past the current one is known; a negative current
			// page still reports 0, since the start page exists.
			int highestPageNumber = getCurrentPageNumber().intValue();

			if(highestPageNumber < 0) {
				highestPageNumber = 0;
			} else if(hasNextPage()) {
				highestPageNumber++;
			}

			return highestPageNumber;
		}
	}

	/**
	 * Converts relative page numbers into absolute ones, computing the split first if needed;
	 * without a counter it is 0.
	 */
	private int getPageOffset() throws Exception {
		if(hasCounter()) {
			//calculate if needed
			if(pages == -1) {
				getHighestPageNumber();
			}

			return pageOffset;
		}
		return 0;
	}

	/**
	 * With a counter, at relative page 0, rows before the pointer (countForward below the total)
	 * mean there is a previous page even if the base class has none loaded. Counter failures are
	 * printed, and the base class answer is used instead.
	 */
	@Override
	public boolean hasPreviousPage() {
		try {
			if(hasCounter() && getCurrentPageNumber().intValue() == 0 && count == -1 && countForward >=0 && countForward < getCount()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return super.hasPreviousPage();
	}

	/**
	 * For example, relative page 0 with pageOffset 6 is page 6.
	 */
	public int getPageNumber() throws Exception {
		return getCurrentPageNumber().intValue() + getPageOffset();
	}

	public void setPageNumber(int pageNumber) throws Exception {
		// count - countForward is the number of rows before the pointer. A jump to page 0 past
		// more than 1000 of them restarts from the first row instead of paging back.
		if(pageNumber == 0 && (count - countForward) > 1000L) {
			forceFirstPageNew();
		}else if(pageNumber == getHighestPageNumber() &&   ((countForward < 0 ? count : countForward) > 1000L)) {
				// The rows left to go are countForward when it is known, otherwise the total.
				forceLastPage();
		} else {
			// For example, target 8 with offset 6 is relative page 2. From relative page 0 the
			// difference is 2, which is above load factor 1, so the load factor becomes 2 and one
			// fetch of 2 * pageSize + 1 rows covers the gap.
			int page = pageNumber - getPageOffset();
			int diff = Math.abs(page - getCurrentPageNumber().intValue());

			if(diff > getLoadFactor()) {
				setLoadFactor(diff);
			}

			setPointerToStartPage(page);
		}
	}

	/**
	 * Use when pointer needs to be set to extreem
	 */
	private void forceFirstPageNew() throws Exception {
			// clear resets count through resetCounter, so count is saved and put back; no caches
			// are dropped.
			long _count = count;
			clear(false, false);
			count = _count;
			forceFirstPage = true;
	}

	private void forceFirstPage() throws Exception {
		// Keeps the loaded entries by key so that getEntry can give back their rows after the
		// clear.
		updateCursorEntryCache();
		// clear() resets count
		long _count = count;
		clear(false, false);
		count = _count;
	}

	/**
	 * Keeps the loaded entries and count, then makes the next fetch treat the end as reached with
	 * nothing forward. With countForward 0, getHighestPageNumber puts every page before the
	 * pointer.
	 */
	private void forceLastPage() throws Exception {
		updateCursorEntryCache();
		// clear() resets count
		long _count = count;
		clear(false, false);
		count = _count;
		forceLastPage = true;
	}

	/**
	 * When the base entry has no row yet, the row of a kept entry with the same key is copied in
	 * and that entry is removed, so each kept row is handed back once. Key failures are rethrown
	 * unchecked.
	 */
	@Override
	public CursorEntry getEntry() {
		CursorEntry cursorEntry = super.getEntry();
		if(cursorEntry.getRow() == null && cursorEntryCache != null) {
			try {
				Object key = getKey(cursorEntry.getObject());
				CursorEntry cachedCursorEntry = (CursorEntry)cursorEntryCache.get(key);
				if(cachedCursorEntry != null) {
					cursorEntry.setRow(cachedCursorEntry.getRow());
					cursorEntryCache.remove(key);
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return cursorEntry;
	}

	/**
	 * Entries are keyed by getKey, so a later entry with the same key replaces an earlier one.
	 */
	private void updateCursorEntryCache() throws Exception {
		ArrayList cursorEntrys = super.getContents();
		if(cursorEntryCache == null) {
			cursorEntryCache = new HashMap();
		}
		for (int i = 0; i < cursorEntrys.size(); i++) {
			CursorEntry cursorEntry = (CursorEntry)cursorEntrys.get(i);
			cursorEntryCache.put(getKey( cursorEntry.getObject()), cursorEntry);
		}
	}

	/**
	 * Adds the kept entries that have not yet been claimed through getEntry.
	 */
	@Override
	public ArrayList getContents() {
		ArrayList cursorEntrys = super.getContents();
		if(cursorEntryCache != null && !cursorEntryCache.isEmpty()) {
			cursorEntrys.addAll(cursorEntryCache.values());
		}
		return cursorEntrys;
	}

	protected Collection getCollection(Object obj, short direction) throws Exception {
		// A pending reset is applied first, so the exhausted checks below see fresh flags.
		if(reset) {
			init();
		}

		if(forceLastPage) {
			endReached = true;
			countForward = 0;
			forceLastPage = false;
		}

		// An exhausted direction yields null rather than an empty collection.
		if(direction == FORWARD && endReached) {
			return null;
		}

		if(direction == BACKWARD && beginReached) {
			return null;
		}

		Object oPointer = obj;
		Object orderColumnValue = null;


		// A forced first page drops the stored pointer, so the query starts at the first row.
		if(forceFirstPage) {
			forceFirstPage = false;
			objectPointer = null;
		}

		// obj is null on the first fetch; the stored objectPointer is used then and is included in
		// the result.
		if(oPointer == null) {
			oPointer = objectPointer;
		}

		// With no pointer of any kind, forward fetching starts at the first row, so nothing can
		// lie before it.
		if(direction == FORWARD && oPointer == null && columnPointerColumnName == null) {
			beginReached = true;
		}

		StringBuffer filter = new StringBuffer();
		StringBuffer order = null;

		// Both arrays have the same order: the order column or columns first, then the keys not
		// already among them.
		String[] orderWithKeys = getOrderWithKeys();

		Class[] orderWithKeyTypes = getOrderWithKeyTypes();

		HashMap parms = appendPreFiltersAndSearchFilter(filter, null);
		// Marks where the shared filters end, so the null-row query below can reuse them without
		// the pointer condition.
		int prePointerFilterEnd = filter.length();

		// One-shot value pointer from setPointer. For example, setPointer("name", "K", true)
		// fetched forward adds name >= 'K'. The pointer column also becomes orderColumn.
		if(columnPointerColumnName != null) {
			orderColumn = columnPointerColumnName;

			if(filter.length() > 0) {
				filter.append(" && ");
			}

			filter.append(orderColumn);

			Class columnType = reader.getType(columnPointerColumnName);

			if(columnType != Null.class) {
				// Parsed as (direction == FORWARD) == asc, which is true when the fetch moves the
				// same way as the sort.
				if(direction == FORWARD == asc) {
					filter.append(" >= ");
				} else {
					filter.append(" <= ");
				}
			}

			// The value is first converted to the column's type, so that appendValueToFilter
			// formats it as a number, string or date.
			Object columnValue = getObjectValue(columnType, columnPointerValue);

			appendValueToFilter(filter, columnValue, columnType);

			// The count uses the pointer condition, so it holds the rows from the value onward.
			if(counter != null) {
				countForward = counter.count(filter.toString(), parms);
			}

			// Cleared so only this first fetch positions by value; later fetches use the boundary
			// object.
			objectPointer = null;
			columnPointerColumnName = null;
			columnPointerValue = null;
		} else if(oPointer != null) {
			if(filter.length() > 0) {
				filter.append(" && ");
			}

			filter.append(" (");
				for(int i=0; i <  orderWithKeys.length; i++) {
					if(i > 0) {
						filter.append(" || ");
					}

					if(orderWithKeys.length > 1 ) {
						filter.append(" ( ");
					}

						for(int x=0; x <= i; x++) {

							// the pointer itself is included on the last key when no explicit object was given
							boolean includePointer = x == orderWithKeys.length-1 && obj == null;

							String key = orderWithKeys[x];
							String comperator = null;
							Object value = null;
							// While moving against the sort after null-order rows were appended,
							// the first key is treated as null, so the next fetch continues inside
							// the null rows.
							if(appendingNullValues && x == 0 && (direction == FORWARD  != asc)) {
								value = null;
							} else {
								value = CommonObjectDataReader.getInstance(oPointer.getClass()).getValue(oPointer, orderWithKeys[x]);
							}

							if(x > 0) {
								filter.append(" && ");
							}

							// Earlier keys in the term must be equal. The first key follows both
							// direction and asc, while later keys follow only the direction,
							// matching the order clause built below.
							if(x < i) {
								comperator = " == ";
							} else if(x == 0) {
								orderColumnValue = value;
								if(direction == FORWARD == asc) {
									comperator = includePointer ? " >=  " : " > ";
								} else {
									comperator = includePointer ? " <=  " : " < ";
								}
							} else {
								if(direction == FORWARD) {
									comperator = includePointer ? " >=  " : " > ";
								} else {
									comperator = includePointer ? " <=  " : " < ";
								}
							}

							// The reader's type for the key decides how null values are handled
							// below.
							Class columnType = reader.getType(key);

							//if object attribute is null, compare against null instead of a value
							if(value == null) {
								// A null value on a non-last key of the Null type makes the whole
								// term match nothing.
								if(i < orderWithKeys.length-1 && columnType==Null.class) {
									filter.append(" 1 = 0 ");
								} else {
									// A plain comparison with null matches nothing, so each case
									// is rewritten: < matches nothing, <= and == become IS NULL,
									// >= matches everything, and > becomes IS NOT NULL.
									if(comperator.equals(" < ")) {
										filter.append(" 1 = 0 ");
									} else if(comperator.equals(" <= ") || comperator.equals(" == ")) {
										filter.append(key+" IS NULL ");
									} else {
										if(value == null && comperator.equals(" >= ")) {
											filter.append(" 1 = 1 ");
										} else if(value == null && comperator.equals(" > ")) {
											filter.append(key+" IS NOT NULL ");
										}
									}
								}
							} else {
								filter.append(key + comperator);
								appendValueToFilter(filter, value, orderWithKeyTypes[x]);

								//null can not be included in > or <
								if(columnType==Null.class && comperator.equals(" > ")) {
									// For a Null-typed column, a > comparison would leave out rows
									// whose value is null, so those rows are added back.
									filter.append(" || "+key+" IS NULL ");
								}
							}
						}
					if(orderWithKeys.length > 1) {
						filter.append(" ) ");
					}
				}

			filter.append(" ) ");
			// Counted only on the first pointer fetch after a counter reset, since later fetches
			// move the boundary.
			if(counter != null && countForward == -1) {
				countForward = counter.count(filter.toString(), parms);
			}
		}

		// Each selected object is left out by its key values. For example, keys [id] and a
		// selected id 3 give ! ( id == 3 ).
		for(int x=0; selection != null && x < selection.size(); x++) {
			Object selectedObject = selection.get(x);

			if(filter.length() > 0) {
				filter.append(" && ");
			}

			filter.append(" ! ( ");
			for(int i=0; i < keys.length; i++) {
				String key = keys[i];

				if(i > 0) {
					filter.append(" && ");
				}

				filter.append(key);
				filter.append(" == ");

				appendValueToFilter(filter, CommonObjectDataReader.getInstance(selectedObject.getClass()).getValue(selectedObject, key), keyTypes[i]);
			}
			filter.append(" ) ");
		}

		// For example, [name, id] fetched backward ascending gives "name descending , id
		// descending", and fetched forward descending gives "name descending , id".
		order = new StringBuffer();
		for(int i=0; i < orderWithKeys.length; i++) {
			if(i > 0) {
				order.append(" , ");
			}
			order.append(orderWithKeys[i]);

			if(i == 0) {
				//the order column is sorted descending when the fetch direction and sort direction differ
				if(direction == FORWARD != asc) {
					order.append(" descending ");
				}
			} else {
				if(direction == BACKWARD) {
					order.append(" descending ");
				}
			}
		}

		// One extra row beyond the pages asked for; getting fewer than maxObjects rows back means
		// this direction is exhausted. For example, page size 20 and load factor 1 give 21.
		int maxObjects = loadFactor * getPageSize() + 1;

		Collection rslt = odbq.fetchData(filter == null || filter.length() == 0 ? null : filter.toString(), order == null ? null : order.toString(), parms, maxObjects);

		/**
		 * Set memory values over database values (keeps data on more pages consistent before refresh or new calls)
		 */
		rslt = cache(rslt);

		// A short result moving against the sort on a non-key column with a non-null pointer value
		// has not yet reached the rows whose order column is null, which no value comparison
		// matches. Those rows are fetched next and appended.
		if(rslt.size() < maxObjects) {
			if(direction == FORWARD != asc && orderColumn != null
			&& obj != null && !isPrimaryKeyColumn(orderColumn) && orderColumnValue != null
			) {
				appendingNullValues = true;
				// Only the shared filters are kept, so for example no shared filters give "name IS
				// NULL ".
				String _filter = filter == null || prePointerFilterEnd <= 0 ? "" : filter.substring(0, prePointerFilterEnd) + " && ";
				_filter += orderColumn + " IS NULL ";
				String _order = order == null ? null : order.toString();

				Collection nullOrderRows = odbq.fetchData(_filter, _order, parms, maxObjects);

				ArrayList total = new ArrayList(rslt);
				total.addAll(nullOrderRows);
				rslt = total;

				// The direction counts as exhausted only when the null-row fetch is also short.
				if(nullOrderRows.size() < maxObjects) {
					if(direction == FORWARD) {
						endReached = true;
					} else {
						beginReached = true;
					}
				}
			} else {
				if(direction == FORWARD) {
					endReached = true;
				} else {
					beginReached = true;
				}
			}
		}

		// The selection goes only in front of the first forward fetch, where obj is null.
		if(direction == FORWARD && obj == null) {
			return addSelectedFirst(rslt);
		} else {
			return rslt;
		}
	}

	/**
	 * ANDs each non-blank filter in parentheses, in the order pre-filter, internal filter, search
	 * filter. Only preFilterParameters are merged, so the result is null when neither a map nor
	 * parameters exist.
	 */
	private HashMap appendPreFiltersAndSearchFilter(StringBuffer filter, HashMap parameterMap) {
		if(preFilter != null && !preFilter.trim().equals("")) {
			if(filter.length() > 0) {
				filter.append(" && ");
			}

			filter.append(" ( ");
			filter.append(preFilter);
			filter.append(" ) ");
		}

		if(preFilterParameters != null) {
			if(parameterMap == null) {
				parameterMap = new HashMap();
			}
			parameterMap.putAll(preFilterParameters);
		}

		if(internalPreFilter != null && !internalPreFilter.trim().equals("")) {
			if(filter.length() > 0) {
				filter.append(" && ");
			}

			filter.append(" ( ");
			filter.append(internalPreFilter);
			filter.append(" ) ");
		}

		if(searchFilter != null && !searchFilter.trim().equals("")) {
			if(filter.length() > 0) {
				filter.append(" && ");
			}

			filter.append(" ( ");
			filter.append(searchFilter);
			filter.append(" ) ");
		}

		return parameterMap;
	}

	private  boolean isPrimaryKeyColumn(String orderColumn) {
		for (int i = 0; i < keys.length; i++) {
			if(keys[i] != null && keys[i].equals(orderColumn)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Column names in sort order, used for the filter and the order clause.
	 */
	private String[] getOrderWithKeys() throws Exception {
		return (String[])getOrderWithKeys(false);
	}

	/**
	 * Types matching getOrderWithKeys, used to format pointer values.
	 */
	private Class[] getOrderWithKeyTypes() throws Exception {
		return (Class[])getOrderWithKeys(true);
	}

	private Object[] getOrderWithKeys(boolean types) throws Exception {
		// orderColumns applies only while no single orderColumn is set. The arrays are sized to
		// hold the order columns together with the keys not among them.
		if(orderColumns != null && !orderColumns.isEmpty() && (orderColumn == null || orderColumn.equals(""))){
			// For example, orderColumns [date, name] with keys [id] give [date, name, id], while
			// keys [name] give [date, name].
			int orderAndKeysLength = orderColumns.size();
			for (int j = 0; j < keys.length; j++) {
				if(!orderColumns.contains(keys[j])) {
					orderAndKeysLength++;
				}
			}
			Class[] orderAndKeyTypes = new Class[orderAndKeysLength];
			String[] orderAndKeys = new String[orderAndKeysLength];

			Object[] sortOrder = orderColumns.toArray();
			int i = 0;
			for (; i < sortOrder.length; i++) {
				orderAndKeys[i] = (String)sortOrder[i];
				orderAndKeyTypes[i] =  reader.getType(orderAndKeys[i]);
			}

			for (int j = 0; j< keys.length; j++){
				if(!orderColumns.contains(keys[j])){
					orderAndKeys[i] = keys[j];
					orderAndKeyTypes[i] =  reader.getType(orderAndKeys[i]);
					i++;
				}
			}
			if (types) {
				return orderAndKeyTypes;
			}else {
				return orderAndKeys;
			}
		} else {
			// A pending value pointer takes over the sort column before the fetch that uses it.
			if(columnPointerColumnName != null) {
				orderColumn = columnPointerColumnName;
			}

			/**
			 * when no value set - user has not selected another column to sort on and the blank field itself is not pressed
			 * or if no key order is needed because nothing needs to be sorted but the keys
			 */
			if(orderColumn != null && !orderColumn.equals("")) {
				// For example, keys [id, name] with orderColumn name give [name, id], with status
				// give [status, id, name], and with id give the keys unchanged.
				if(keys.length <= 0 || (keys!= null && !keys[0].equals(orderColumn))) {

				boolean keysContainOrder = false;

				for (int i = 0; i < keys.length; i++) {
					if (keys[i].equals(orderColumn)) {
						keysContainOrder = true;
						break;
					}
				}

				if(types) {
					Class[] orderAndKeyTypes =  new Class[keyTypes.length + (keysContainOrder ? 0 : 1)];
					orderAndKeyTypes[0] = reader.getType(orderColumn);
					int n = 1;

					for (int i = 0; i < keys.length; i++) {
						if(!keys[i].equals(orderColumn))
							orderAndKeyTypes[n++] = keyTypes[i];
					}

					return orderAndKeyTypes;
				} else {
					String[] orderAndKeys =  new String[keys.length + (keysContainOrder ? 0 : 1)];
					orderAndKeys[0] = orderColumn;
					int n = 1;

					for (int i = 0; i < keys.length; i++) {
						if(!keys[i].equals(orderColumn))
							orderAndKeys[n++] = keys[i];
					}

					return orderAndKeys;
				}
				} else {
					if(types) {
						return keyTypes;
					} else {
						return keys;
					}
				}
			} else {
				if(types) {
					return keyTypes;
				} else {
					return keys;
				}
			}
		}
	}

	/**
	 * Swaps each fetched row for the instance already in memory with the same key, or records it
	 * if it is new, so in-memory changes show on every page until the cache is cleared. A passed
	 * ArrayList is changed in place.
	 */
	protected Collection cache(Collection collection) throws Exception {
		if (objectCache == null) {
			objectCache = new HashMap();
		}

		ArrayList rslt = collection instanceof ArrayList ? (ArrayList) collection : new ArrayList(collection);

		for(int i = 0; i < rslt.size(); i++) {
			Object object =  rslt.get(i);

			Object key = getKey(object);

			Object cached = objectCache.get(key);
			if(cached != null) {
				rslt.set(i, cached);
			} else {
				objectCache.put(key, object);
			}
		}

		return rslt;
	}

	/**
	 * Reused by getKey to build string keys; toString copies the result out.
	 */
	StringBuffer keyBuffer ;

	/**
	 * BusinessObject instances serve as their own keys. Other objects get their simple class name
	 * followed by each key value, so an Item with id 5 and lang "en" under keys [id, lang] gives
	 * "Item_5_en", and a null value appears as "null".
	 */
	protected Object getKey(Object o) throws Exception {
		if(o instanceof BusinessObject) {
			return o;
		} else {
			if(keyBuffer == null) {
				keyBuffer = new StringBuffer();
			}else {
				keyBuffer.setLength(0);
			}

			keyBuffer.append(o.getClass().getSimpleName());

			for (int i = 0; i < keys.length ;i++) {
				keyBuffer.append("_" );
				keyBuffer.append(String.valueOf(reader.getValue(o, keys[i])));
			}

			return keyBuffer.toString();
		}
	}

	/**
	 * A BusinessObject on either side decides by its own equals. Otherwise, after the base class
	 * test, every key value must match. A null key value on a raises an error, and any reader
	 * failure is printed and rethrown unchecked.
	 */
	@Override
	protected boolean hasSameKey(Object a, Object b) {
		if(a instanceof BusinessObject) {
			return a.equals(b);
		} if(b instanceof BusinessObject) {
			return b.equals(a);
		} else {
			if(super.equals(a, b)) {
				return true;
			} else {
				try {
					for (int i = 0; i < keys.length ;i++) {
						Object v1 = reader.getValue(a, keys[i]);
						Object v2 = reader.getValue(b, keys[i]);
						if(v1 != null || v1 != null) {
							if(!v1.equals(v2)) {
								return false;
							}
						} else {
							throw new RuntimeException("Primary key getter get"+firstToUpperCase(keys[i])+"() returned null!!");
						}
					}

					return true;
				} catch (Exception e) {
					e.printStackTrace();
					throw new RuntimeException("Unexpected error: "+e.getMessage()+"!!. Check error logs!");
				}
			}
		}
	}

	public boolean isResetted() {
		return reset;
	}

	/**
	 * Used only to build the getter name in the error message; the string is trimmed only when its
	 * first character is lower case.
	 */
	private static String firstToUpperCase(String string) {
		if(string != null && Character.isLowerCase(string.trim().charAt(0))) {
			string = string.trim();
			return string.substring(0, 1).toUpperCase() + string.substring(1);
		} else {
			return string;
		}
	}

	/**
	 * For example, 0 or a negative value becomes 1.
	 */
	public void setLoadFactor(int pages) {
		loadFactor = pages < 1 ? 1 : pages;
	}

	public int getLoadFactor() {
		return loadFactor;
	}


	/**
	 * Reset happens only when the filter text changes, but the parameters are always replaced and
	 * the counts always dropped.
	 */
	public void setFilter(String filter, Map parameters) {
		if(preFilter == null ? filter != null : !preFilter.equals(filter)) {
			reset = true;
		}
		preFilter = filter;
		preFilterParameters = parameters;
		resetCounter();
		resetCalculations();
	}

	public String getFilter() {
		return preFilter;
	}

	public Map getFilterParameters() {
		return preFilterParameters;
	}

	/**
	 * One-shot: the next getCollection uses this value and then clears it. The direction is set
	 * outright instead of being toggled.
	 */
	public void setPointer(String columnName, Object value, boolean ascending) {
		columnPointerColumnName = columnName;
		columnPointerValue = value;

		asc = ascending;
		objectPointer = null;

		reset = true;
	}

	/**
	 * Converts a filter value to the column type. Null values and values assignable either way are
	 * returned unchanged. Primitives are parsed from the string form, so int with "42" gives
	 * Integer 42. Other types try a String constructor first, and only when there is none, a
	 * static valueOf(String) and then a static parse(String) returning the type. The result is
	 * null when nothing fits.
	 */
	private static Object getObjectValue(Class type, Object value) throws IllegalArgumentException, InstantiationException, IllegalAccessException, InvocationTargetException {
		if(value == null || type.isAssignableFrom(value.getClass()) || value.getClass().isAssignableFrom(type)) {
			return value;
		} else {
			if(type == String.class) {
				return value instanceof String ? value : String.valueOf(value);
			} else if(type == Null.class) {
				return value;
			} else if(type != null && type.isPrimitive()) {
				if(type == int.class) {
					return new Integer(String.valueOf(value));
				} else if(type == long.class) {
					return new Long(String.valueOf(value));
				} else if(type == short.class) {
					return new Short(String.valueOf(value));
				} else if(type == float.class) {
					return new Float(String.valueOf(value));
				} else if(type == double.class) {
					return new Double(String.valueOf(value));
				} else if(type == char.class) {
					String stringValue = String.valueOf(value);
					// An empty string gives a space.
					return new Character(stringValue.length() == 0 ? ' ' : stringValue.charAt(0));
				} else if(type == byte.class) {
					return new Byte(String.valueOf(value));
				} else if(type == boolean.class) {
					return new Boolean(String.valueOf(value));
				}
			}

			try {
				Constructor constructor = type.getConstructor(stringArgument);
				return constructor.newInstance(String.valueOf(value));
			} catch(NoSuchMethodException e) {
				try {
					Method method = type.getMethod("valueOf", stringArgument);

					if(method.getReturnType() == type && Modifier.isStatic(method.getModifiers())) {
						return method.invoke(null, String.valueOf(value));
					}
				} catch(NoSuchMethodException e1) {
				}

				try {
					Method method = type.getMethod("parse", stringArgument);

					if(method.getReturnType() == type && Modifier.isStatic(method.getModifiers())) {
						return method.invoke(null, String.valueOf(value));
					}
				} catch(NoSuchMethodException e1) {
				}
			}
		}

		return null;
	}

	/**
	 * Formats a literal for the filter: null as null, strings quoted with doubled quotes (O'Brien
	 * gives 'O''Brien'), times as 'HH:MM:SS', timestamp types as timestamp strings, other dates as
	 * 'YYYY-MM-DD', and anything else unquoted.
	 */
	private void appendValueToFilter(StringBuffer buffer, Object value, Class type) {
		if(value == null) {
			buffer.append("null");
		} else if(type == String.class && value instanceof String) {
			buffer.append("'" + escape(String.valueOf(value)) + "'");
		} else if(type == Time.class && value instanceof java.sql.Time) {
			//HH:MM:SS
			buffer.append("'" + ((java.sql.Time)value).toString() + "'");
		} else if(java.sql.Timestamp.class.isAssignableFrom(type)) {
			if(value instanceof java.sql.Timestamp) {
				//YYYY-MM-DD HH:MM:SS.fffffffff
				buffer.append("'" + ((java.sql.Timestamp)value).toString() + "'");
			} else {
				// A plain Date for a timestamp column is converted through its milliseconds.
				Calendar cal = Calendar.getInstance();
				cal.setTime((Date)value);
				Timestamp timestamp = new Timestamp(cal.getTimeInMillis());

				buffer.append("'" + timestamp.toString() + "'");
			}
		} else if(java.util.Date.class.isAssignableFrom(type)) {
			if(value instanceof java.sql.Date) {
				//YYYY-MM-DD
				buffer.append("'" + ((java.sql.Date)value).toString() + "'");
			} else if(value instanceof java.util.Date){
				buffer.append("'" + new java.sql.Date(((java.util.Date)value).getTime()).toString() + "'");
			} else {
				buffer.append("'" + escape(String.valueOf(value)) + "'");
			}
		} else if(type == Null.class) {
			// For the Null type, an empty string or IS NOT NULL becomes IS NOT NULL, IS NULL
			// stays, and any other value is quoted.
			if(value.equals("")) {
				buffer.append(" IS NOT NULL");
			} else if(value.equals("IS NOT NULL")) {
				buffer.append(" IS NOT NULL");
			} else if(value.equals("IS NULL")) {
				buffer.append(" IS NULL");
			} else {
				buffer.append("'" + escape(String.valueOf(value)) + "'");
			}
		} else {
			buffer.append(String.valueOf(value));
		}
	}

	/**
	 * Base class equality goes through primary keys, like compare.
	 */
	@Override
	protected boolean equals(Object a, Object b) {
		return hasSameKey(a, b);
	}

	/**
	 * Unlike setFilter, this always sets reset, even when the text is unchanged.
	 */
	public void setInternalFilter(String filter) {
		internalPreFilter = filter;
		reset = true;
		resetCounter();
		resetCalculations();
	}

	public String getInternalFilter() {
		return internalPreFilter;
	}

	/**
	 * Doubles each single quote; a string without one is returned as is.
	 */
	private static String escape(String value) {
		if(value.indexOf('\'') < 0) {
			return value;
		}

		StringBuffer buffer = new StringBuffer();

		for(int i = 0; i < value.length(); i++) {
			if(value.charAt(i) == '\'') {
				buffer.append('\'');
			}
			buffer.append(value.charAt(i));
		}
		return buffer.toString();
	}

	public void setSearchFilter(String string) {
		// reset is set only when the search filter changes, so a pending reset from another
		// setter is kept.
		if(string == null ? searchFilter != null : !string.equals(searchFilter)) {
			reset = true;
		}
		searchFilter = string;
		// The counts are dropped even when the filter is unchanged, so the next getCount queries
		// again.
		resetCounter();
		resetCalculations();
	}

	public String getSearchFilter() {
		return searchFilter;
	}

	public void clearSearchFilter() {
		// As in setSearchFilter, a pending reset from another setter is kept.
		if(searchFilter != null) {
			reset = true;
		}
		searchFilter = null;
		resetCounter();
		resetCalculations();
	}


	@Override
	public boolean compare(Object a, Object b) {
		return hasSameKey(a, b);
	}

	/**
	 * Also drops the object from the cache, so a later fetch keeps the database instance, and the
	 * totals are dropped because the count has changed.
	 */
	@Override
	public void removeObject(Object object) {
		super.removeObject(object);

		if(objectCache != null) {
			try {
				objectCache.remove(getKey(object));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		resetCounter();
		resetCalculations();
	}

	/**
	 * Returns the internal array itself.
	 */
	public String[] getKeys() {
		return keys;
	}

	/**
	 * The single column and any value pointer are cleared, because getOrderWithKeys uses the list
	 * only while orderColumn is empty.
	 */
	public void setOrderColumns(ArrayList orderColumns){
		this.orderColumns = orderColumns;
		orderColumn = null;
		columnPointerColumnName = null;
		reset = true;
	}
}
