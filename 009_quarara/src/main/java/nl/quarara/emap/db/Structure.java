/*
 * Declares the Structure business object, one node of a definition's XML structure keyed by action
 * id and long sequence. It holds a type, name, path and description plus three boolean flags.
 * Beyond the value accessors it declares toggleFolding, toggleNotUsed and getFoldingState, which
 * returns an int where getFolded returns a boolean. Values are copied out through getDataBean and
 * written back through update.
 */
package nl.quarara.emap.db;

import nl.quarara.jsql.BusinessObject;

/**
 * A node (record, level or field) of the XML structure of a mapping definition.
 */
public interface Structure extends BusinessObject
{
    /**
     * Constant values equal the StructureDataBean field names.
     */
    public static final String ACTION_ID = "actionId";
    public static final String SEQUENCE = "sequence";
    public static final String TYPE = "type";
    public static final String NAME = "name";
    public static final String PATH = "path";
    public static final String DESCRIPTION = "description";
    public static final String FOLDED = "folded";
    public static final String NOT_USED = "notUsed";
    public static final String SELECTED = "selected";

  public long getActionId() throws Exception;
  public long getSequence() throws Exception;
  public String getType() throws Exception;
  public String getName() throws Exception;
  public String getPath() throws Exception;
  public String getDescription() throws Exception;
  public boolean getFolded() throws Exception;
  public boolean getNotUsed() throws Exception;
  public boolean getSelected() throws Exception;
  public void setActionId(long newValue) throws Exception;
  public void setSequence(long newValue) throws Exception;
  public void setType(String newValue) throws Exception;
  public void setName(String newValue) throws Exception;
  public void setPath(String newValue) throws Exception;
  public void setDescription(String newValue) throws Exception;
  public void setFolded(boolean newValue) throws Exception;
  public void setNotUsed(boolean newValue) throws Exception;
  public void setSelected(boolean newValue) throws Exception;
  /**
   * Both toggle methods take no argument, unlike setFolded and setNotUsed, which take the new
   * value.
   */
  public void toggleFolding() throws Exception;
  public void toggleNotUsed() throws Exception;
  public int getFoldingState() throws Exception;
  /**
   * No column constant or bean field matches getDummy.
   */
  public String getDummy() throws Exception;
  public StructureDataBean getDataBean() throws Exception;
  public StructureDataBean getStructureDataBean() throws Exception;
  public void delete() throws Exception;
  public void update(StructureDataBean dataBean) throws Exception;
}
