/*
 * Declares a translation table record: a numeric id, a description, a default value and a
 * zeroesBlancs flag. Every accessor may throw. The record also returns its lines for a Query,
 * gives its data as a TranslateDefinitionDataBean, deletes itself and updates from such a bean.
 */
package nl.quarara.emap.db;

import java.util.Collection;

import nl.quarara.jsql.BusinessObject;
import nl.quarara.jsql.Query;

/**
 * A translation table: values translated to other values, with a default.
 */
public interface TranslateDefinition extends BusinessObject
{
    /**
     * These are the attribute names of the four fields, spelled exactly as in the accessors;
     * ZEROES_BLANCS is "zeroesBlancs".
     */
    public static final String ID = "id";
    public static final String DESCRIPTION = "description";
    public static final String DEFAULT_VALUE = "defaultValue";
    public static final String ZEROES_BLANCS = "zeroesBlancs";

  public long getId() throws Exception;
  public String getDescription() throws Exception;
  public String getDefaultValue() throws Exception;
  public boolean getZeroesBlancs() throws Exception;
  public void setId(long newValue) throws Exception;
  public void setDescription(String newValue) throws Exception;
  public void setDefaultValue(String newValue) throws Exception;
  public void setZeroesBlancs(boolean newValue) throws Exception;
  public Collection getTranslateDefinitionLinesCollection(Query query) throws Exception;
  public TranslateDefinitionDataBean getDataBean() throws Exception;
  public TranslateDefinitionDataBean getTranslateDefinitionDataBean() throws Exception;
  public void delete() throws Exception;
  public void update(TranslateDefinitionDataBean dataBean) throws Exception;
}
