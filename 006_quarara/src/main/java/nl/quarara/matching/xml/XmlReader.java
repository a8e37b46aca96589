package nl.quarara.matching.xml;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.boadapters.ApplicationSettingBO;
import nl.quarara.matching.boadapters.MMInBO;
import nl.quarara.matching.boadapters.SourceFieldBO;
import nl.quarara.matching.db.MMInDataBean;
import nl.quarara.matching.db.MMInManager;
import nl.quarara.matching.db.MMInManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SourceField;

/**
 * Reads the import file of a source (in the XML_IN directory, as the XML fill scripts write it:
 * &lt;collection&gt;&lt;entity key="..."&gt;&lt;var name="..." val="..."/&gt;...&lt;/entity&gt;&lt;/collection&gt;)
 * into MMIn and processes it with ExtReader, as for a file loaded by a fill script. The vars of
 * an entity become the field values, their names the field names (definition records
 * "#DEFINE_FIELDNAMES"). The figures of MMIn come from the vars named after their columns
 * (AMTTOMATCH, AMTTOMATCHF, PRICE, QUANTITY, RATE, CURRENCY, DOCUMENTID) or, failing those, from
 * the vars the XML fill scripts write them in: AMSY, AMTR, NETP, AONT and PCUR (AceGoedOntv) and
 * TOTBEDRAG (FisInkFact_xml). These scripts write amounts as digits without a decimal point, so a
 * var that the source defines as a field of type M or N is read with that field's decimals, as
 * ExtReader keeps such fields; the &lt;detail&gt; elements of an entity are not read.
 */
public class XmlReader
{
  private static final int MAX = 30;

  private MatchSource matchSource;
  private String applicationId;
  private String sourceId;

  public XmlReader(MatchSource matchSource, String applicationId, String sourceId) throws Exception
  {
    this.matchSource = matchSource;
    this.applicationId = applicationId;
    this.sourceId = sourceId;
  }

  public void execute() throws Exception
  {
    DBData dbData = matchSource.getDBData();
    String fileName = ApplicationSettingBO.getFileNameXmlIn(0, applicationId, "", sourceId, dbData);
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    factory.setXIncludeAware(false);
    Document document = factory.newDocumentBuilder().parse(new File(fileName));

    // The field names in order of first appearance; the values of each entity by name.
    List<String> fieldNames = new ArrayList<String>();
    List<String> keys = new ArrayList<String>();
    List<Map<String, String>> entities = new ArrayList<Map<String, String>>();
    NodeList list = document.getDocumentElement().getElementsByTagName("entity");
    for (int i = 0; i < list.getLength(); i++)
    {
      Element entity = (Element) list.item(i);
      Map<String, String> values = new HashMap<String, String>();
      NodeList children = entity.getChildNodes();
      for (int c = 0; c < children.getLength(); c++)
      {
        Node node = children.item(c);
        if (node instanceof Element && "var".equals(node.getNodeName()))
        {
          String name = ((Element) node).getAttribute("name").trim();
          values.put(name, ((Element) node).getAttribute("val"));
          if (!fieldNames.contains(name))
          {
            fieldNames.add(name);
          }
        }
      }
      keys.add(entity.getAttribute("key").trim());
      entities.add(values);
    }

    MMInManager mgr = MMInManagerFactory.getInstance(dbData);
    mgr.generalDelete("matchSourceId=" + matchSource.getMatchSourceId());
    String[] names = fieldNames.toArray(new String[fieldNames.size()]);
    write(mgr, MMInBO.PREFIX + MMInBO.DEF_FIELDNAMES, names, new HashMap<String, String>());
    for (int i = 0; i < entities.size(); i++)
    {
      Map<String, String> values = entities.get(i);
      String[] val = new String[names.length];
      for (int f = 0; f < names.length; f++)
      {
        String value = values.get(names[f]);
        val[f] = value == null ? "" : value;
      }
      write(mgr, keys.get(i), val, values);
    }

    new ExtReader(matchSource, applicationId, sourceId, false).execute();
  }

  /**
   * Writes the values of one key in records of 30 values with rising seqNr.
   */
  private void write(MMInManager mgr, String legacyKey, String[] val, Map<String, String> values) throws Exception
  {
    int records = Math.max(1, (val.length + MAX - 1) / MAX);
    for (int seqNr = 0; seqNr < records; seqNr++)
    {
      String[] value = new String[MAX];
      for (int x = 0; x < MAX; x++)
      {
        int v = seqNr * MAX + x;
        value[x] = v < val.length ? val[v] : "";
      }
      MMInDataBean bean = new MMInDataBean();
      bean.setMatchSourceId(matchSource.getMatchSourceId());
      bean.setLegacyKey(legacyKey);
      bean.setSeqNr(seqNr);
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
      if (seqNr == 0)
      {
        bean.setDocumentId(text(values, "DOCUMENTID"));
        bean.setCurrency(text(values, "CURRENCY", "PCUR"));
        bean.setAmtToMatch(amount(values, bean.getAmtToMatch(), "AMTTOMATCH", "AMSY", "TOTBEDRAG"));
        bean.setAmtToMatchF(amount(values, bean.getAmtToMatchF(), "AMTTOMATCHF", "AMTR"));
        bean.setPrice(amount(values, bean.getPrice(), "PRICE", "NETP"));
        bean.setQuantity(amount(values, bean.getQuantity(), "QUANTITY", "AONT"));
        bean.setRate(amount(values, bean.getRate(), "RATE"));
      }
      mgr.create(bean);
    }
  }

  /**
   * The value of the first of the names that the entity holds.
   */
  private static String find(Map<String, String> values, String[] names)
  {
    for (int i = 0; i < names.length; i++)
    {
      String value = values.get(names[i]);
      if (value != null && value.trim().length() > 0)
      {
        return names[i];
      }
    }
    return null;
  }

  private static String text(Map<String, String> values, String... names)
  {
    String name = find(values, names);
    return name == null ? "" : values.get(name).trim();
  }

  private BigDecimal amount(Map<String, String> values, BigDecimal defaultValue, String... names) throws Exception
  {
    String name = find(values, names);
    if (name == null)
    {
      return defaultValue;
    }
    BigDecimal amount = new BigDecimal(values.get(name).trim());
    SourceField sourceField = (SourceField) SourceFieldBO.get(applicationId, sourceId, name, matchSource.getDBData())[0];
    if (sourceField != null && (sourceField.getType().equals("M") || sourceField.getType().equals("N")))
    {
      amount = amount.movePointLeft(sourceField.getDecimals());
    }
    return amount;
  }
}
