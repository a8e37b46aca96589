/*
 * Shows the delimited MMOut text of a recovery row as a table. initialize splits the bytes at @R@
 * and @F@, takes the first record as column labels and wraps every later record in a
 * RecoveryRecord, whose getters return fields by position. Column names are built to match those
 * getters, so each column lines up with the getter of the same name. The header is created from
 * the labels that initialize collected.
 */
package nl.quarara.matching.ui;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.TableHeader;
import nl.quarara.esp.uiobjects.TableHeaderField;
import nl.quarara.esp.util.CollectionCursor;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.matching.db.MMRecovery;
import nl.quarara.matching.db.MMUser;

@SuppressWarnings("unchecked")
public class RecoveryTable extends CollectionTable
{
	private static final long serialVersionUID = -7711629080534758729L;
	private String[] columnNames;
	private String[] columnLabels;

	/**
	 * The base table starts with an empty list; initialize then sets the columns and replaces the
	 * cursor with one over the parsed records.
	 */
	public RecoveryTable(MMRecovery data)
		throws Exception
	{
		super(RecoveryRecord.class, new ArrayList(), 12);
		initialize(data);
	}

	/**
	 * Adds one text header field per label, named after the label itself; it relies on
	 * columnLabels being filled by initialize.
	 */
	@Override
	protected TableHeader createTableHeader()
		throws Exception
	{
		TableHeader header = new TableHeader();
		TableHeaderField headerField;
		for (int i = 0; i < columnLabels.length; i++)
		{
			headerField = new TableHeaderField(columnLabels[i], "text", 100);
			headerField.setName(columnLabels[i]);
			header.add(headerField);
		}
		return header;
	}

	private void initialize(MMRecovery data)
		throws Exception
	{
		Collection<RecoveryRecord> collection = new ArrayList<RecoveryRecord>();
		// Decodes the same @R@ and @F@ format that RecoveryHelper.saveMMOut produces, using the
		// platform default charset.
		String[] rcd = new String(data.getData()).split("@R@");
		String[] fld = null;
		for (int r = 0; r<rcd.length; r++)
		{
			fld = rcd[r].split("@F@");
			// The first record holds the column labels
			if (r == 0)
			{
				// The three key positions and the last thirteen positions get fixed names whatever
				// the record held; only the positions in between keep their stored text. With 46
				// fields, x is 46 and the amount names land on indices 33 to 45.
				fld[0] = "matchSourceId";
				fld[1] = "legacyKey1";
				fld[2] = "legacyKey2";
				int x = fld.length;
				fld[x-13] = "amtMatched";
				fld[x-12] = "amtMatchedF";
				fld[x-11] = "amtAccepted1";
				fld[x-10] = "amtAccepted1F";
				fld[x-9 ] = "amtAccepted2";
				fld[x-8 ] = "amtAccepted2F";
				fld[x-7 ] = "amtAcceptedPrice";
				fld[x-6 ] = "amtAcceptedRate";
				fld[x-5 ] = "amtWriteOff1";
				fld[x-4 ] = "amtWriteOff1F";
				fld[x-3 ] = "amtWriteOff2";
				fld[x-2 ] = "amtWriteOff2F";
				fld[x-1 ] = "qtyMatched";
				ArrayList<String> labels = new ArrayList<String>();
				ArrayList<String> names  = new ArrayList<String>();
				int v = 0;
				for (int i = 0; i<fld.length; i++)
				{
					// Blank labels are skipped, so a value column without a label does not appear
					// in the table.
					if (fld[i].trim().length() > 0)
					{
						labels.add(fld[i].toUpperCase());
						// Indices 3 to 32 are the thirty value fields, and the name is valueNN
						// with NN = i - 2. So i = 3 gives value01 and i = 12 gives value10,
						// matching getValue01 and getValue10.
						if (i > 2 && i < 33)
						{
							v = i - 2;
							names.add("value"+(v < 10 ? "0" : "")+v);
						}
						else
							names.add(fld[i]);
					}
				}
				// columnNames and columnLabels keep the same order, with one entry per non-blank
				// label.
				columnNames = GeneralHelper.convertArrayListToStringArray(names);
				columnLabels = GeneralHelper.convertArrayListToStringArray(labels);
			}
			else
				collection.add(new RecoveryRecord(fld));
		}
		setColumnNames(columnNames);
		setColumnLabels(columnLabels);
		// Labels can be edited only when the session's MMUser is an admin.
		setColumnLabelsEditable(((MMUser)ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
		setCursor(new CollectionCursor(CommonObjectDataReader.getInstance(RecoveryRecord.class), collection, 12));
	}

	/**
	 * Holds one record's split fields and returns them by fixed index: 0 to 2 for the keys, 3 to
	 * 32 for value01 to value30, and 33 to 45 for the amounts.
	 */
	public class RecoveryRecord
	{
		private String[] fld;
		
		public RecoveryRecord(String[] fld)
			throws Exception
		{
			this.fld = fld;
		}
		
		public BigDecimal getMatchSourceId()
			throws Exception
		{
			// The match source id is parsed as a number, so a non-numeric first field throws here.
			return new BigDecimal(fld[0]);
		}

		public String getLegacyKey1()
			throws Exception
		{
			return fld[1];
		}

		public String getLegacyKey2()
			throws Exception
		{
			return fld[2];
		}

		public String getValue01()
			throws Exception
		{
			return fld[3];
		}

		public String getValue02()
			throws Exception
		{
			return fld[4];
		}

		public String getValue03()
			throws Exception
		{
			return fld[5];
		}

		public String getValue04()
			throws Exception
		{
			return fld[6];
		}

		public String getValue05()
			throws Exception
		{
			return fld[7];
		}

		public String getValue06()
			throws Exception
		{
			return fld[8];
		}

		public String getValue07()
			throws Exception
		{
			return fld[9];
		}

		public String getValue08()
			throws Exception
		{
			return fld[10];
		}

		public String getValue09()
			throws Exception
		{
			return fld[11];
		}

		public String getValue10()
			throws Exception
		{
			return fld[12];
		}

		public String getValue11()
			throws Exception
		{
			return fld[13];
		}

		public String getValue12()
			throws Exception
		{
			return fld[14];
		}

		public String getValue13()
			throws Exception
		{
			return fld[15];
		}

		public String getValue14()
			throws Exception
		{
			return fld[16];
		}

		public String getValue15()
			throws Exception
		{
			return fld[17];
		}

		public String getValue16()
			throws Exception
		{
			return fld[18];
		}

		public String getValue17()
			throws Exception
		{
			return fld[19];
		}

		public String getValue18()
			throws Exception
		{
			return fld[20];
		}

		public String getValue19()
			throws Exception
		{
			return fld[21];
		}

		public String getValue20()
			throws Exception
		{
			return fld[22];
		}

		public String getValue21()
			throws Exception
		{
			return fld[23];
		}

		public String getValue22()
			throws Exception
		{
			return fld[24];
		}

		public String getValue23()
			throws Exception
		{
			return fld[25];
		}

		public String getValue24()
			throws Exception
		{
			return fld[26];
		}

		public String getValue25()
			throws Exception
		{
			return fld[27];
		}

		public String getValue26()
			throws Exception
		{
			return fld[28];
		}

		public String getValue27()
			throws Exception
		{
			return fld[29];
		}

		public String getValue28()
			throws Exception
		{
			return fld[30];
		}

		public String getValue29()
			throws Exception
		{
			return fld[31];
		}

		public String getValue30()
			throws Exception
		{
			return fld[32];
		}

		public BigDecimal getAmtMatched()
			throws Exception
		{
			// Amounts are stored unscaled, so unFormat restores five decimals, as in 1234500
			// becoming 12.34500.
			return RecoveryHelper.unFormat(fld[33]);
		}

		public BigDecimal getAmtMatchedF()
			throws Exception
		{
			return RecoveryHelper.unFormat(fld[34]);
		}

		public BigDecimal getAmtAccepted1()
			throws Exception
		{
			return RecoveryHelper.unFormat(fld[35]);
		}

		public BigDecimal getAmtAccepted1F()
			throws Exception
		{
			return RecoveryHelper.unFormat(fld[36]);
		}

		public BigDecimal getAmtAccepted2()
			throws Exception
		{
			return RecoveryHelper.unFormat(fld[37]);
		}

		public BigDecimal getAmtAccepted2F()
			throws Exception
		{
			return RecoveryHelper.unFormat(fld[38]);
		}

		public BigDecimal getAmtAcceptedPrice()
			throws Exception
		{
			return RecoveryHelper.unFormat(fld[39]);
		}

		public BigDecimal getAmtAcceptedRate()
			throws Exception
		{
			return RecoveryHelper.unFormat(fld[40]);
		}

		public BigDecimal getAmtWriteOff1()
			throws Exception
		{
			return RecoveryHelper.unFormat(fld[41]);
		}

		public BigDecimal getAmtWriteOff1F()
			throws Exception
		{
			return RecoveryHelper.unFormat(fld[42]);
		}

		public BigDecimal getAmtWriteOff2()
			throws Exception
		{
			return RecoveryHelper.unFormat(fld[43]);
		}

		public BigDecimal getAmtWriteOff2F()
			throws Exception
		{
			return RecoveryHelper.unFormat(fld[44]);
		}

		public BigDecimal getQtyMatched()
			throws Exception
		{
			// qtyMatched is the last field, index 45, and is decoded like the amounts.
			return RecoveryHelper.unFormat(fld[45]);
		}

	}
}
