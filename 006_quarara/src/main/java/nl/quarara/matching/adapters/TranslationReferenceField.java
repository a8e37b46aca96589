/*
 * Provides a reference field for choosing a translation table by its tableId, backed by a
 * TranslationManager query with an Id/description lookup table. Whenever the value changes, the
 * private listener clears the shown description and the invalid mark, then looks up the trimmed
 * key. An empty key clears the selection, and a found key shows its description. An unknown key
 * clears the selection, marks the field invalid and raises the "key_not_found" user message.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.ODBQueryReferenceField;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.matching.db.Translation;
import nl.quarara.matching.db.TranslationManager;

public class TranslationReferenceField extends ODBQueryReferenceField{

  private static final long serialVersionUID = 7233236629500063487L;
  
  /**
   * Used by the change listener for findByPrimaryKey lookups of the typed key.
   */
  private TranslationManager mgr;
  
  public TranslationReferenceField(TranslationManager pMgr, 
      String pLabel ) throws Exception {
    super(pMgr);
    mgr = pMgr;
    setLabel(pLabel);

    setName(getClass().getName());    
        
    setTableFields(new String[] { "tableId", "description" });
    setTableHeaderLabels(new String[] { "Id", "Label.description" });
    setValueField("tableId");
    setDescriptionField("description");
    setDescriptionLength(30);
    setTableKeys(new String[] { "tableId" });
    setTableHeaderSizes(new short[] { 50, 200 });
    showDescription(true);
    // Add eventlisteners   
    addOnChangeListener(new MyListener());    
  }  
  
  

  
  private class MyListener implements EventListener

  {
  
    private static final long serialVersionUID=8436760002829473158L;

    public void event(UIObject uiObject, String value) throws Exception

      {

          // Reset first so that a stale description or invalid mark never survives an empty or
          // failed lookup.
          setDescription("");
          
          removeInvalidTag();

          String sKey = getValue().trim();
        
          if (sKey.length() == 0)
          {
              setSelectedObject(null);
              return;
          }
          
          try
          {
              Translation trans = mgr.findByPrimaryKey(sKey);
              setDescription(trans.getDescription());
          }
          
          catch (FinderException ex)
          {
              setSelectedObject(null);
              setInvalidTag();
              throw new UserMessageException("key_not_found");
          }

      }

  }

}
