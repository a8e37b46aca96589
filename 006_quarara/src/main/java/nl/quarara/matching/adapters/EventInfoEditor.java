package nl.quarara.matching.adapters;

import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.matching.db.TranslationDataBean;
import nl.quarara.matching.db.TranslationManager;
import nl.quarara.vegas.meta.AttributeMeta;

/**
 * Editor voor vertalingen.
 * Legt attribuut tableId altijd in hoofdletters vast. 
 */
public class EventInfoEditor extends DefaultEditor
{
  private static final long serialVersionUID = 1L;
		
  private TranslationManager manager;
  private Field fld;
  
  /**
   * De constructor
   */
  public EventInfoEditor(TranslationManager manager) throws Exception
  {
    super(manager);
    this.manager = manager;
  }

  /**
   * Vul het nieuwe object via het invullen van de editor.
   * Deze methode geeft het object terug wat hier is aangemaakt.
   * 
   * @param uiEditor Editor voor het aanmaken van een object
   * @return Het nieuw aangemaakte object
   * @throws Exception
   */

  public Object getCreatedObject(UIObject uiEditor) throws Exception
  {
    // A fresh bean is filled from the editor fields and then persisted, so each call creates a new
    // record.
    TranslationDataBean dataBean = new TranslationDataBean();
    
    super.updateObject(dataBean, uiEditor);
    
    return manager.create(dataBean);
  } // getCreatedObject

  /*
   * @see nl.quarara.esp.util.DefaultEditor#getNewInputComponent(nl.quarara.vegas.meta.AttributeMeta)
   */
  protected InputComponent getNewInputComponent (AttributeMeta am) throws Exception
  {
    String attrName = am.getName();
    
    // The "upper" type makes tableId entry upper case; both fields cap input at the size they
    // display.
    if ("tableId".equals(attrName))
    {
      // Keeps only the last field built, so after both attributes are built it holds the
      // description field.
      fld = new Field("Label.id");
      fld.setType("upper");
      fld.setMaxLength(10);
      fld.setLength(10);
      return fld;
    }
    else
    if ("description".equals(attrName))
    {
      fld = new Field("Label.description");
      fld.setMaxLength(30);
      fld.setLength(30);
      return fld;
    }
    else
      return super.getNewInputComponent(am);
  }

  
} //EventInfoEditor
