/*
 * Edits single translation values for the table chosen in TranslationValueAdapter. The constructor
 * stores the manager, the Translation and the shared header panel before building the default
 * screen, because that screen embeds the header panel above a group with the valueFrom and valueTo
 * inputs. New values are filled from the screen, then forced onto the Translation's tableId before
 * the manager creates them. Update and delete fall through to DefaultEditor.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.matching.db.Translation;
import nl.quarara.matching.db.TranslationValueDataBean;
import nl.quarara.matching.db.TranslationValueManager;
import nl.quarara.vegas.meta.AttributeMeta;

public class TranslationValueEditor extends DefaultEditor 
{
    private static final long       serialVersionUID = 1L;
    private Translation                 translation;
    private TranslationValueManager     translationValueManager;
    private HeaderPanel                 headerPanel;
    /**
     * Holds the component made by the latest getNewInputComponent call and is overwritten on every
     * call.
     */
    private InputComponent cmp;
    

    /* ************************************************************************* */
    public TranslationValueEditor(TranslationValueManager pValueManager, Translation pTranslation, HeaderPanel pHeaderPanel) throws Exception
    {
        super(pValueManager);
        
        translationValueManager = pValueManager;
        translation = pTranslation;
        headerPanel = pHeaderPanel;

        // Runs after the fields are assigned because createDefaultPanel reads headerPanel.
        setDefaultScreen(createDefaultPanel());
    }

  

    /* ************************** Private methods ******************************** */
    private Panel createDefaultPanel() throws Exception 
    {
      Panel panel = new Panel();
      panel.addUIObject(headerPanel);
      
      FieldGroup fg = new FieldGroup();
      fg.add(getInputComponent("valueFrom"));
      fg.add(getInputComponent("valueTo"));
      panel.addUIObject( fg );
      
      return panel;
    }
    
    /* ************************************************************************* */
    protected UIObject getScreenForCreate() throws Exception 
    {
    	return super.getScreenForCreate();
    }

    /* ************************************************************************* */
    public Object getCreatedObject(UIObject pScreen) throws Exception 
    {
      TranslationValueDataBean bean = new TranslationValueDataBean(); 
      super.updateObject(bean, pScreen);
      // Set after updateObject so the new value always belongs to the selected table, whatever the
      // screen held.
      bean.setTableId(translation.getTableId());
      return translationValueManager.create(bean);
    }

    protected UIObject getScreenForUpdate(Object pObject) throws Exception 
    {        
      return super.getScreenForUpdate(pObject);
    }

    /* ************************************************************************* */
    public void deleteObject(Object pObject) throws Exception 
    {
      super.deleteObject(pObject);
    }

    /* ************************************************************************* */
   protected InputComponent getNewInputComponent(AttributeMeta am)
   throws Exception
   {
       // Both value fields are made 30 characters wide and accept at most 30; the cast assumes the
       // default component for these attributes is a Field. Every other attribute keeps the
       // default component.
       if ("valueFrom".equals(am.getName()))
       {
         cmp = super.getNewInputComponent(am); 
         ((Field)cmp).setLength(30);
         ((Field)cmp).setMaxLength(30);
       }
       else if ("valueTo".equals(am.getName()))
       {
         cmp = super.getNewInputComponent(am);
         ((Field)cmp).setLength(30);
         ((Field)cmp).setMaxLength(30);
       }
       else
       {
           cmp = super.getNewInputComponent(am);
       }
       return cmp;
   }   
 
}
