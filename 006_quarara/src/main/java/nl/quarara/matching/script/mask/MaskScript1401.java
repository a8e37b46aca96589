package nl.quarara.matching.script.mask;

import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Arrays;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.boadapters.TranslationBO;
import nl.quarara.matching.db.MMInDataBean;
import nl.quarara.matching.db.MMInManager;
import nl.quarara.matching.db.MMInManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SourceField;
import nl.quarara.util.AS400Enhanced;

/**
 * Imports semicolon-separated MASK files whose names start with the prefix plus the 3-digit match
 * source id, then moves each file to the processed or error directory.
 */
public class MaskScript1401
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
  private final String LEGACYKEY = "#LEGACYKEY";

  public MaskScript1401(LoginHelper loginHelper, DBData dbData, MatchSource matchSource, boolean primary) throws Exception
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

    // The header row goes through the same write() as data, so fieldNames[1] is null and the
    // LEGACYKEY check in write() does not skip it.
    write("#DEFINE_FIELDNAMES", fieldNames, "");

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
        file = new IFSFile(as400, path + list[i]);

        // The 5-character check assumes the prefix is 2 characters and the id is 3 digits. For
        // example "MS" + "007" = "MS007". Names shorter than 5 characters are skipped.
        if (!file.isDirectory() && file.getName().length() >= 5 && file.getName().substring(0, 5).equals(prefix.trim() + String.format("%03d", matchSourceId)))
        {
          IFSFileReader fr = new IFSFileReader(file);
          BufferedReader br = new BufferedReader(fr);
          try
          {
            for (String line = br.readLine(); line != null; line = br.readLine())
            {
              // Blank lines and lines without a semicolon are skipped in writeLine.
              writeLine(line);
            }
          }
          finally
          {
            br.close();
          }
          file.copyTo(verwerkt + file.getName());
          file.delete();
        }
      }
    }
    catch (IOException e)
    {
      // file is still null if dir.list() itself throws, and then there is no file to move. One
      // IOException ends the loop, so the remaining files wait until the next run.
      if (file != null)
      {
        file.copyTo(error + file.getName());
        file.delete();
      }
      e.printStackTrace();
    }
  }

  private void initialize() throws Exception
  {
    matchSource.clearTransientData();
    SourceField[] sourceFields = MatchSourceBO.getSourceFieldsFor(matchSource, primary);

    // Slots 0 to 2 stay null and source fields start at index 3. The array grows beyond 15
    // slots when there are more than 12 source fields.
    fieldNames = new String[Math.max(15, sourceFields.length + 3)];

    SourceField sourceField = null;
    for (int i = 0; i < sourceFields.length; i++)
    {
      sourceField = sourceFields[i];

      if (sourceField != null)
        fieldNames[i + 3] = sourceField.getId().trim();
    }

    this.path = TranslationBO.translate("MASK", "DIRECTORY", dbData);
    this.error = TranslationBO.translate("MASK", "ERROR", dbData);
    this.verwerkt = TranslationBO.translate("MASK", "VERWERKT", dbData);
    this.prefix = TranslationBO.translate("MASK", "PREFIX", dbData);
  }

  private void writeLine(String line) throws Exception
  {
    String[] velden = line.split(";");
    if (velden.length < 2)
      return;
    write(createLegacyKey(velden), velden, extendedValues);
  }

  private void write(String legacyKey, String[] val, String extendedValues) throws Exception
  {
    // Lines whose second field is "#LEGACYKEY", such as column header lines in the file, are
    // skipped.
    if ("#LEGACYKEY".equals(val[1]))
      return;
    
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
    bean.setValue01(value[3]);//Value01='TRANSACTIONTYPE',
    bean.setValue02(value[4]);//Value02='TRANSACTIONDATE',
    bean.setValue03(value[5]);//Value03='ACCOUNTNR',
    bean.setValue04(value[6]);//Value04='DEPOTNAME',
    bean.setValue05(value[7]);//Value05='SECURITYSUBACCOUNTNUMBER',
    bean.setValue06(value[8]);//Value06='ORDERNUMBER',
    bean.setValue07(value[9]);//Value07='CLIENTSERVICECOMP_CHARACTER_',
    bean.setValue08(value[10]);//Value08='PRODUCTNO',
    bean.setValue09(value[11]);//Value09='TICKERSYMBOL',
    bean.setValue10(value[12]);//Value10='ISINEFFECTNO',
    bean.setValue11(value[13]);//Value11='SETTLEMENTCURRENCY',
    bean.setValue12(value[14]);//Value12='SETTLEMENTRECEIPTAMOUNT',
    bean.setValue13(value[15]);//Value13='SETTLEMENTDELIVERYAMOUNT',
    bean.setValue14(value[16]);//Value14='MARKET',
    bean.setValue15(value[17]);//Value15='PRODUCTNAME',
    bean.setValue16(value[18]);//Value16='PRODUCTCODE',
    bean.setValue17(value[19]);//Value17='NOMINALAMOUNT',
    bean.setValue18(value[20]);//Value18='PRODUCTTYPECHARACTER_',
    bean.setValue19(value[21]);//Value19='DENOMINATIONCURRENCY',
    bean.setValue20(value[22]);//Value20='PRICE',
    bean.setValue21(value[23]);//Value21='DENOMINATIONFACTOR',
    bean.setValue22(value[24]);//Value22='EXCHANGERATE',
    bean.setValue23(value[25]);//Value23='DELIVERYQUANTITY',
    bean.setValue24(value[26]);//Value24='DELIVERYPACS',
    bean.setValue25(value[27]);//Value25='REJECTQUANTITY',
    bean.setValue26(value[28]);//Value26='REJECTPACS',
    bean.setValue27(value[29]);//Value27='RUNNINGCOST',
    bean.setValue28(value[30]);//Value28='AFM_REGISTRYOFFICENO',
    bean.setValue29(value[31]);//Value29='BALANCETRANSFER',
    bean.setValue30(value[32]);//Value30='DIRECTION'
    
    // The match fields take slots 34 to 40, so a line needs 41 fields for all amounts to be
    // filled. Missing slots become zero amounts.
    bean.setDocumentId(value[34]);//MATCHING_DTA_HOR fld DocumentId
    bean.setCurrency(value[35]);//MATCHING_DTA_HOR fld Cur
    bean.setPrice(createBigDecimal(value[38], 5));//MATCHING_DTA_HOR fld Price
    bean.setQuantity(createBigDecimal(value[39], 5));//MATCHING_DTA_HOR fld Quantity
    bean.setRate(createBigDecimal(value[40], 9));//MATCHING_DTA_HOR fld Rate
    bean.setAmtToMatch(createBigDecimal(value[36], 5));//MATCHING_DTA_HOR fld AmtEffectingStdCur
    bean.setAmtToMatchF(createBigDecimal(value[37], 5));//MATCHING_DTA_HOR fld AmtEffectingDvsCur
    
    mgr.create(bean);
    extendedValues = "";
  }

  private BigDecimal createBigDecimal(String value, int scale) throws Exception
  {
    // A decimal comma is accepted, so "1,25" is parsed as 1.25. A value with more decimals than
    // scale is rounded half up.
    return (value.equals("") ? new BigDecimal(0) : new BigDecimal(value.replace(',', '.')).setScale(scale, BigDecimal.ROUND_HALF_UP));
  }

  private String createLegacyKey(String[] velden) throws Exception
  {
    // The second field is the legacy key, with no running number, so duplicates in the file give
    // duplicate keys.
    return velden[1];
  }
}
