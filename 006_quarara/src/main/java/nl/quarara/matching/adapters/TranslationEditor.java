/*
 * Creates and deletes translation tables and builds their input fields. Creation reads the create
 * screen into a new data bean and reports a duplicate id as a user message. Deletion first removes
 * every translation value with the same tableId, then the translation itself. The id field takes
 * up to 10 characters of type "upper", the description up to 30.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.matching.boadapters.BOAdapter;
import nl.quarara.matching.db.Translation;
import nl.quarara.matching.db.TranslationDataBean;
import nl.quarara.matching.db.TranslationManager;
import nl.quarara.matching.db.TranslationValueManagerFactory;
import nl.quarara.vegas.meta.AttributeMeta;

public class TranslationEditor extends DefaultEditor {

  private static final long  serialVersionUID = 1L;

  private TranslationManager manager;
  private Field              fld;

  public TranslationEditor(TranslationManager manager) throws Exception {
    super(manager);
    this.manager = manager;
  }

  public Object getCreatedObject(UIObject createScreen) throws Exception {
    TranslationDataBean bean = new TranslationDataBean();
    // The base editor copies the create screen's inputs into the new bean before it is created.
    super.updateObject(bean, createScreen);
    try {
      return (this.manager.create(bean));
    }
    catch (Exception ex) {
      if (!BOAdapter.isDuplicateKey(ex)) throw ex;
      // On a duplicate key, the id input is marked invalid before the "object_exists" message is
      // thrown.
      getInputComponent("tableId").setInvalidTag();
      throw new UserMessageException("object_exists");
    }
  }

  @Override
  public void deleteObject(Object object) throws Exception {
    Translation translation = (Translation) object;
    // quotes in the id are doubled so they stay inside the literal
    TranslationValueManagerFactory.getInstance(translation.getDBData()).generalDelete("tableId" + "='" + String.valueOf(translation.getTableId()).replace("'", "''") + "'");
    super.deleteObject(object);
  }

  @Override
  protected InputComponent getNewInputComponent(AttributeMeta am) throws Exception {
    // Only tableId and description get custom fields; all other attributes use the base editor's
    // components.
    if ("tableId".equals(am.getName())) {
      this.fld = new Field("Label.id");
      this.fld.setType("upper");
      this.fld.setMaxLength(10);
      this.fld.setLength(10);
      return this.fld;
    }
    else if ("description".equals(am.getName())) {
      this.fld = new Field("Label.description");
      this.fld.setMaxLength(30);
      this.fld.setLength(30);
      return this.fld;
    }
    else {
      return super.getNewInputComponent(am);
    }
  }

}
