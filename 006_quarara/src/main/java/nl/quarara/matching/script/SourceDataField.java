/*
 * Holds the description of one matchable field: its name, display label, width, decimal count,
 * type code and detail flag. No method changes these values after construction.
 */
package nl.quarara.matching.script;

public class SourceDataField
{
  public final static String NAME = "name";
  public final static String DESCRIPTION = "description";
  public final static String LENGTH = "length";
  public final static String DECIMALS = "decimals";
  public final static String TYPE = "type";

  private String name;
  private String description;
  private String type;
  private int length;
  private int decimals;
  private boolean detailInfo;

  /**
   * Arguments run name, label, length, decimals, type, detail flag, which differs from the field
   * declaration order. Values are stored as given, with no range or null checks.
   */
  public SourceDataField(String name, String desc, int len, int dec, String type, boolean detailInfo) throws Exception
  {
    this.name = name;
    this.description = desc;
    this.length = len;
    this.decimals = dec;
    this.type = type;
    this.detailInfo = detailInfo;
  }

  public String getName() throws Exception { return name; }
  public String getDescription() throws Exception { return description; }
  public int getLength() throws Exception { return length; }
  public int getDecimals() throws Exception { return decimals; }
  public String getType() throws Exception { return type; }
  public boolean getDetailInfo() throws Exception { return detailInfo; }
}
