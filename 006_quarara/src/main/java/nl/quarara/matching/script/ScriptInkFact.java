/*
 * Holds the state and helpers for loading records of one match-source side into the MMIn table
 * through mgr. initialize reads that side's source fields, builds zero-padded number formats and
 * flags for address, order and invoice-date fields, then writes a "#DEFINE_FIELDNAMES" row listing
 * the field names. write stores each record's values in beans of at most 30 values, copying the
 * current document id, currency, price, quantity, rate and amounts from the protected fields, so
 * these must be set before each call. The convert methods turn values into fixed-width text for a
 * given source field.
 */
package nl.quarara.matching.script;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.boadapters.SourceFieldBO;
import nl.quarara.matching.db.MMInDataBean;
import nl.quarara.matching.db.MMInManager;
import nl.quarara.matching.db.MMInManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SourceField;
import nl.quarara.util.AS400Enhanced;

public class ScriptInkFact
{
	protected String mmmsrt;       // Valuta
	protected String bbdcId;       // Bron-id
	protected String extendedValues;
	protected String credNm;       // Naam crediteur
	protected String credPl;       // Woonplaats crediteur
	protected String mmordr;
	protected String mmartn;
	protected String mmvalc$;
	protected BigDecimal mmbbed;   // Bedrag in standaard-munteenheid
	protected BigDecimal mmbvrg;   // Bedrag in vreemde-munteenheid
	protected BigDecimal mmaant;   // Aantal
	protected BigDecimal mmprys;   // Eenheidsprijs
	protected BigDecimal mmkrsv;   // Koers
	protected BigDecimal mmvalc;   // Aantal valuta-eenheden
	protected long pmbatch = 0;

	protected MatchSource matchSource;
	protected MMInManager mgr;
	protected SourceField[] sourceFields;
	protected String[] fieldNames;
	protected DecimalFormat[] form;
	protected AS400Enhanced as400;
	protected DBData dbData;
	protected ArrayList<String> unlinkedOrders; // controlelijst voor orders

	protected boolean primary;
	protected boolean doAddress;

	protected boolean doOrder;
	protected boolean doFactDatum;
	protected int matchSourceId;
	/**
	 * The standard-amount, price, quantity and rate decimal counts are filled from the match
	 * source in the constructor.
	 */
	protected int decStdAmt;
	protected int decAmount;
	protected int decPrice;
	protected int decQuantity;
	protected int decRate;
	/**
	 * Reset to 0 by initialize.
	 */
	protected int teller;
	protected static BigDecimal HONDERD = new BigDecimal(100);
	protected static BigDecimal NUL = new BigDecimal(0);

	public ScriptInkFact(LoginHelper loginHelper, DBData dbData, MatchSource matchSource, boolean primary) throws Exception
	{
		this.dbData = dbData;
		mgr = MMInManagerFactory.getInstance(dbData);
		this.matchSource = matchSource;
		matchSourceId = matchSource.getMatchSourceId();
		this.primary = primary;

		decStdAmt = matchSource.getDecimals(matchSource.getStdCurrency());
		decPrice = matchSource.getDecimalsPrice();
		decQuantity = matchSource.getDecimalsQuantity();
		decRate = matchSource.getDecimalsRate();

		// The AS400 connection is taken from the login helper once, at construction.
		as400 = loginHelper.getAs400();
	}


	protected void initialize() throws Exception
	{
		int x = 0;

		// Transient data on the match source is cleared before a new load starts.
		matchSource.clearTransientData();
		// sourceFields[i] and fieldNames[i] follow the order of the returned collection, so both
		// arrays index the same field.
		Collection<?> col = SourceFieldBO.get(primary ? matchSource.getApplicationA() : matchSource.getApplicationB(), primary ? matchSource.getSourceA() : matchSource.getSourceB(), dbData);
		sourceFields = new SourceField[col.size()];
		fieldNames = new String[col.size()];
		SourceField sourceField = null;
		Iterator<?> iter = col.iterator();
		while (iter.hasNext())
		{
			sourceField = (SourceField) iter.next();
			sourceFields[x] = sourceField;
			fieldNames[x++] = sourceField.getId().trim();
		}

		// form[n] formats with n zeros, padding a number to n digits, for n from 1 to 30;
		// convertDecimal relies on it, so initialize must run first.
		form = new DecimalFormat[31];
		StringBuffer format = new StringBuffer();
		for (x = 1; x <= 30; x++)
		{
			format.append("0");
			form[x] = new DecimalFormat(format.toString());
		}

		ArrayList<String> list = new ArrayList<String>();
		Collections.addAll(list, fieldNames);
		doAddress = list.contains("CREDNM") || list.contains("CREDPL");
		doOrder = list.contains("ORDER");
		doFactDatum = list.contains("FACTDT");
		teller = 0;

		// The header row carries the field names in the same order as the record values that
		// follow.
		write("#DEFINE_FIELDNAMES", fieldNames, "");
	}

	protected void write(String legacyKey, String[] val, String extendedValues) throws Exception
	{
		// Values go out in chunks of 30 per bean, seqNr counting from 0: 45 values give seqNr 0
		// with 30 and seqNr 1 with 15 plus 15 empty strings. An empty array writes nothing.
		String[] value = new String[30];
		Arrays.fill(value, "");
		int seqNr = 0;
		int x = 0;
		for (int v = 0; v < val.length; v++)
		{
			value[x++] = val[v];
			if (x == 30 || v == val.length - 1)
			{
				MMInDataBean bean = new MMInDataBean();
				bean.setMatchSourceId(matchSourceId);
				bean.setLegacyKey(legacyKey);
				bean.setSeqNr(seqNr++);
				bean.setExtendedValues(extendedValues);
				bean.setValue01(value[0]);
				bean.setValue02(value[1]);
				bean.setValue03(value[2]);
				bean.setValue04(value[3]);
				bean.setValue05(value[4]);
				bean.setValue06(value[5]);
				bean.setValue07(value[6]);
				bean.setValue08(value[7]);
				bean.setValue09(value[8]);
				bean.setValue10(value[9]);
				bean.setValue11(value[10]);
				bean.setValue12(value[11]);
				bean.setValue13(value[12]);
				bean.setValue14(value[13]);
				bean.setValue15(value[14]);
				bean.setValue16(value[15]);
				bean.setValue17(value[16]);
				bean.setValue18(value[17]);
				bean.setValue19(value[18]);
				bean.setValue20(value[19]);
				bean.setValue21(value[20]);
				bean.setValue22(value[21]);
				bean.setValue23(value[22]);
				bean.setValue24(value[23]);
				bean.setValue25(value[24]);
				bean.setValue26(value[25]);
				bean.setValue27(value[26]);
				bean.setValue28(value[27]);
				bean.setValue29(value[28]);
				bean.setValue30(value[29]);
				bean.setDocumentId(bbdcId);
				bean.setCurrency(mmmsrt);
				bean.setPrice(mmprys);
				bean.setQuantity(mmaant);
				bean.setRate(mmkrsv);
				bean.setAmtToMatch(mmbbed);
				bean.setAmtToMatchF(mmbvrg);
				mgr.create(bean);
				// extendedValues goes only on the first bean of a record, and the buffer is
				// cleared for the next chunk.
				extendedValues = "";
				Arrays.fill(value, "");
				x = 0;
			}
		}
	}


	protected String convertAlpha(Object object, SourceField sourceField) throws Exception
	{
		// Null becomes "", and longer text is cut to the field length.
		String s = (object == null ? "" : (String) object);
		if (s.length() <= sourceField.getLength())
		{
			return s;
		}
		else
		{
			return s.substring(0, sourceField.getLength());
		}
	}

	protected String convertDecimal(Object object, SourceField sourceField) throws Exception
	{
		BigDecimal dec = (object == null ? BigDecimal.ZERO : (BigDecimal) object);
		// Rounding mode 4 is ROUND_HALF_UP. Example: 12.345 with 2 decimals and length 7 gives
		// 12.35, then 1235, formatted as "0001235".
		dec = dec.setScale(sourceField.getDecimals(), 4);  // afronden (ROUND_HALF_UP)
		dec = dec.movePointRight(sourceField.getDecimals());
		return form[sourceField.getLength()].format(dec.longValue());
	}

	/**
	 * Converteert een datum in ddmmjj-formaat (5 of 6 cijfers) naar een 8-cijferige datum.
	 * @param date de datum, in het formaat ddmmjj.
	 * @param eeuw "1" voor de 21e eeuw, anders de 20e eeuw.
	 * @return De datum in yyyymmdd-formaat.
	 */
	protected String convertDate(int date, String eeuw) throws Exception
	{
		// Zero stands for no date and gives eight zeros.
		if (date == 0)
		{
			return "00000000";
		}

		// A five-digit value gets a leading zero, so day, month and year always sit at positions
		// 0-1, 2-3 and 4-5.
		String d = date < 100000 ? "0" + date : "" + date;
		String dag = d.substring(0,2);
		String mnd = d.substring(2,4);
		String year = (eeuw.equals("1") ? "20" + d.substring(4) : "19" + d.substring(4));

		return year + mnd + dag;
	}

}
