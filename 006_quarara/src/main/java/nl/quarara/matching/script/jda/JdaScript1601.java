/*
 * Loads bar-separated lines from the plain files of an AS400 IFS directory into the MMIn input
 * table for one match source. execute first reads the next key number from this script's AUTOID
 * row. It then writes one header bean holding the source field ids and turns each non-blank line
 * into a bean keyed by fields 0, 1 and 4 plus that running number. A file read without an
 * IOException moves to the processed directory, and a failing one moves to the error directory.
 * The advanced number is written back to AUTOID at the end, so the next run continues after the
 * last key used.
 */
package nl.quarara.matching.script.jda;

import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Arrays;

import nl.quarara.jsql.DBData;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.boadapters.TranslationBO;
import nl.quarara.matching.db.MMInDataBean;
import nl.quarara.matching.db.MMInManager;
import nl.quarara.matching.db.MMInManagerFactory;
import nl.quarara.matching.db.MatchDtaHorManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.db.impl.MatchDtaHorManager_Impl;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.util.AS400Enhanced;

public class JdaScript1601
{
  private String path;
  private String verwerkt;
  private String prefix;
  private String error;
  private String extendedValues;
  private MatchSource matchSource;
  private MMInManager mgr;
  private String[] fieldNames;
  private AS400Enhanced as400;
  private DBData dbData;
  private boolean primary;
  private int matchSourceId;
  private int decStdAmt;
  private int decPrice;
  private int decQuantity;
  private int decRate;
  private int teller;
  private final String LEGACYKEY = "#DEFINE_FIELDNAMES";
  /**
   * Row key in the AUTOID table that holds this script's counter.
   */
  private final String BONAME = "nl.quarara.matching.script.jda.JdaScript";
  private final String JDA = "JDA";
  /**
   * Next number for a legacy key: set in initialize, raised by createLegacyKey and stored by
   * updateId.
   */
  private long id;

  public JdaScript1601(LoginHelper loginHelper, DBData dbData, MatchSource matchSource, boolean primary) throws Exception
  {
    this.dbData = dbData;
    this.mgr = MMInManagerFactory.getInstance(dbData);
    this.matchSource = matchSource;
    this.matchSourceId = matchSource.getMatchSourceId();
    this.primary = primary;

    decStdAmt = matchSource.getDecimals(matchSource.getStdCurrency());
    decPrice = matchSource.getDecimalsPrice();
    decQuantity = matchSource.getDecimalsQuantity();
    decRate = matchSource.getDecimalsRate();

    this.as400 = loginHelper.getAs400();
  }

  public void execute() throws Exception
  {
    initialize();

    writeHeader(LEGACYKEY, fieldNames);

    String[] list;
    IFSFile file;
    IFSFile dir = new IFSFile(as400, path);
    file = null;
    try
    {
      // Get a list of files in the directory
      list = dir.list();
      for (int i = 0; i < list.length; i++)
      {
        // list() returns bare names, so the translated DIRECTORY value must end with a path
        // separator for this to point inside the directory.
        file = new IFSFile(as400, path + list[i]);

        if (file.isDirectory())
          continue;

        IFSFileReader fr = new IFSFileReader(file);
        try
        {
          BufferedReader br = new BufferedReader(fr);

          for (String line = br.readLine(); line != null; line = br.readLine())
          {
            // Any line that is not blank must have at least five fields, or createLegacyKey throws
            // ArrayIndexOutOfBoundsException, which this catch does not take.
            if (!line.trim().equals(""))
            {
              writeLine(line);
            }
          }
        }
        finally
        {
          fr.close();
        }
		    file.copyTo(verwerkt + file.getName());
		    file.delete();
      }
    }
    catch (IOException e)
    {
      // file is still null if dir.list() itself throws, and then there is no file to move. One
      // IOException ends the loop, so files after the failing one stay in place until the next run.
      if (file != null)
      {
        file.copyTo(error + file.getName());
        file.delete();
      }
      e.printStackTrace();
    }

    // Also reached after a caught IOException, but not when another exception escapes the loop.
    updateId();
  }

  private void initialize() throws Exception
  {
    id = getNewId();
    matchSource.clearTransientData();
    SourceField[] sourceFields = MatchSourceBO.getSourceFieldsFor(matchSource, primary);

    // Slots 0 to 2 stay null and source fields start at index 3. The array grows beyond 15
    // slots when there are more than 12 source fields.
    fieldNames = new String[Math.max(15, sourceFields.length + 3)];

    SourceField sourceField = null;
    // Source field i lands in slot i + 3, which writeHeader maps to Value(i+1), so only the first
    // nine reach the header bean.
    for (int i = 0; i < sourceFields.length; i++)
    {
      sourceField = sourceFields[i];

      if (sourceField != null)
        fieldNames[i + 3] = sourceField.getId().trim();
    }

    this.path = TranslationBO.translate(JDA, "DIRECTORY", dbData);
    this.error = TranslationBO.translate(JDA, "ERROR", dbData);
    this.verwerkt = TranslationBO.translate(JDA, "VERWERKT", dbData);
  }

  private void writeLine(String line) throws Exception
  {
    // The bar is escaped because split takes a regular expression. split drops trailing empty
    // fields, so a line ending in "||" yields a shorter array, which write pads with empty
    // strings.
    String[] velden = line.split("\\|");
    write(createLegacyKey(velden), velden, extendedValues);
  }

  /**
   * The 41-slot array is pre-filled with empty strings, so absent fields read as "" and parse as
   * 0. More than 41 fields throws ArrayIndexOutOfBoundsException. seqNr is local, so every bean
   * gets 0.
   */
  private void write(String legacyKey, String[] val, String extendedValues) throws Exception
  {
    String[] value = new String[41];
    Arrays.fill(value, "");
    int seqNr = 0;

    int x = 0;
    for (int v = 0; v < val.length; v++)
    {
      value[x++] = val[v];
    }

    MMInDataBean bean = new MMInDataBean();

    bean.setMatchSourceId(matchSourceId);
    bean.setLegacyKey(legacyKey);
    bean.setSeqNr(seqNr++);
    bean.setExtendedValues(extendedValues);
    bean.setValue01(value[6]);//Value01='CUSTOMERNUMBER',
    bean.setValue02(value[7]);//Value02='DEPOTCODE',
    bean.setValue03(value[4]);//Value03='ACCOUNTNO',
    bean.setValue04(value[1]);//Value04='DOCUMENTTYPE',
    bean.setValue05(value[2]);//Value05='DOCUMENTNO',
    bean.setValue06(value[3]);//Value06='DOCUMENTDATE',
    bean.setValue07(value[5]);//Value07='EFFECTINGSTOCKID',
    bean.setValue08(value[8]);//Value08='ISIN',
    bean.setValue09(value[0]);//Value09='COMPANYCODE',
    bean.setValue29(value[31]);//Value29='CHECKBITDOC',
    bean.setValue30(value[32]);//Value30='CHECKBITACCOUNT'
    
    // Keys from createLegacyKey contain dots, so they never equal LEGACYKEY and every data bean
    // gets this block.
    if(!legacyKey.equals(LEGACYKEY))
    { bean.setDocumentId(value[34]);//MATCHING_DTA_HOR fld Matchref
      bean.setCurrency(value[13]);//MATCHING_DTA_HOR fld Cur
      bean.setPrice(createBigDecimal(value[11], 5));//MATCHING_DTA_HOR fld Price
      bean.setQuantity(createBigDecimal(value[10], 5));//MATCHING_DTA_HOR fld Quantity
      // Field 14 is divided by 100 after scaling, so "150" becomes 150.000000000 and then
      // 1.500000000.
      bean.setRate(createBigDecimal(value[14], 9).divide(new BigDecimal(100)));//MATCHING_DTA_HOR fld Rate
      // Reads the rate back from the bean, so setRate must come first. For example "200" at scale
      // 5 times 1.500000000 gives 300 at scale 14, unrounded.
      bean.setAmtToMatch(createBigDecimal(value[12], 5).multiply(bean.getRate()));//MATCHING_DTA_HOR fld AmtEffectingStd√òV 
      bean.setAmtToMatchF(createBigDecimal(value[12], 5));//MATCHING_DTA_HOR fld AmtEffectingDvs
    }
    mgr.create(bean);
    extendedValues = "";
  }
  
  /**
   * The header bean carries no extended values or amounts. Nulls in val (slots 0 to 2 and null
   * source fields) replace the empty-string fill, and more than 41 entries throws.
   */
  private void writeHeader(String legacyKey, String[] val) throws Exception
  {
	  String[] value = new String[41];
	  Arrays.fill(value, "");
	  int seqNr = 0;
	  
	  int x = 0;
	  for (int v = 0; v < val.length; v++)
	  {
		  value[x++] = val[v];
	  }
	  
	  MMInDataBean bean = new MMInDataBean();
	  
	  bean.setMatchSourceId(matchSourceId);
	  bean.setLegacyKey(legacyKey);
	  bean.setSeqNr(seqNr++);
	  bean.setValue01(value[3]);//Value01='FLD_03HEADER',
	  bean.setValue02(value[4]);//Value02='FLD_04HEADER',
	  bean.setValue03(value[5]);//Value03='FLD_05HEADER',
	  bean.setValue04(value[6]);//Value04='FLD_06HEADER',
	  bean.setValue05(value[7]);//Value05='FLD_07HEADER',
	  bean.setValue06(value[8]);//Value06='FLD_08HEADER',
	  bean.setValue07(value[9]);//Value07='FLD_09HEADER',
	  bean.setValue08(value[10]);//Value08='FLD_10HEADER',
	  bean.setValue09(value[11]);//Value09='FLD_11HEADER',
	  mgr.create(bean);
	  // writeLine passes this field to every data bean, so setting it here keeps their extended
	  // values from being null.
	  this.extendedValues = "";
  }

  /**
   * Empty input returns 0 with scale 0, not the requested scale. A trailing space also becomes a
   * zero, so "15 " parses as 150. Text that is still not numeric throws NumberFormatException.
   */
  private BigDecimal createBigDecimal(String value, int scale) throws Exception
  {
    System.out.println(value);
    // Spaces are turned into zeros before parsing. For example "1 5" parses as 105. A value with
    // more decimals than scale is rounded half up.
    return (value.equals("") ? new BigDecimal(0) : new BigDecimal(value.replace(" ", "0")).setScale(scale, BigDecimal.ROUND_HALF_UP));
  }

  /**
   * With an AUTOID row, id becomes its HIGHESTID read as an int, or 1 when that is null. Without a
   * row, updateId runs while id is still 0, inserting the row with 0, and id then becomes 1.
   */
  private long getNewId() throws Exception
  {
    FreeQuery qry = QueryFactory.createFreeQuery((MatchDtaHorManager_Impl) MatchDtaHorManagerFactory.getInstance(dbData), "SELECT HIGHESTID FROM " + dbData.getSchema() + ".AUTOID WHERE BONAME = '" + BONAME + "'");
    Object[][] maxRslt = qry.getResultArray();
    if (maxRslt.length > 0 && maxRslt[0].length > 0)
    { 
      id = maxRslt[0][0] == null ? 1 : ((Number) maxRslt[0][0]).intValue();
    }
    else
    {
      updateId();
      id++;
    }
    return id;
  }

  /**
   * INSERT is chosen only while id is 0, as in getNewId when no row exists. Otherwise the row gets
   * the next unused number: a run starting at 42 that writes three lines stores 45.
   */
  private void updateId() throws Exception
  {
    StringBuffer sb = new StringBuffer();
    if (id == 0)
    {
      sb.append("INSERT INTO " + dbData.getSchema() + ".AUTOID");
      sb.append("   VALUES ('" + BONAME + "'," + String.valueOf(id) + ")");
    }
    else
    {
      sb.append("UPDATE " + dbData.getSchema() + ".AUTOID");
      sb.append("   SET HIGHESTID = " + String.valueOf(id) + " WHERE BONAME = '" + BONAME + "'");
    }
    GeneralHelper.executeUpdate(sb.toString(), dbData);
  }

  /**
   * Fields "C1", "INV" and "ACC9" with id 42 give "C1.INV.ACC9.42" and leave id at 43.
   */
  private String createLegacyKey(String[] velden) throws Exception
  {
    StringBuffer key = new StringBuffer();
    key.append(velden[0]);//Value09
    key.append(".");
    key.append(velden[1]);//Value04
    key.append(".");
    key.append(velden[4]);//Value03
    key.append(".");
    key.append(id++);
    return key.toString();
  }
}
