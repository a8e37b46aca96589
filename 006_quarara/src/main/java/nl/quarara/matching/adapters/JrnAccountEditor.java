/*
 * Edits JrnAccount records on top of DefaultEditor, using the manager the adapter passes in.
 * getNewInputComponent builds the id and description fields with fixed length limits and leaves
 * any other attribute to the default. getCreatedObject turns the create screen into a new record
 * through the same manager.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.matching.boadapters.BOAdapter;
import nl.quarara.matching.db.JrnAccountDataBean;
import nl.quarara.matching.db.JrnAccountManager;
import nl.quarara.vegas.meta.AttributeMeta;

public class JrnAccountEditor extends DefaultEditor {
    private static final long serialVersionUID = 1L;

    private JrnAccountManager manager;

    /**
     * Holds the field most recently built by getNewInputComponent; each call for id or description
     * replaces it.
     */
    private Field fld;


    public JrnAccountEditor(JrnAccountManager manager) throws Exception {
        super(manager);
        this.manager = manager;
    }

    /**
     * A duplicate key from create is reported to the user as an existing object, and the id field
     * is flagged invalid; any other failure is passed on as is.
     */
    public Object getCreatedObject(UIObject screenCreate) throws Exception {
        JrnAccountDataBean bean = new JrnAccountDataBean();
        // Copies the values entered on the create screen into the empty bean before it is stored.
        super.updateObject(bean, screenCreate);
        try {
            return manager.create(bean);
        } catch (Exception x) {
            if (!BOAdapter.isDuplicateKey(x)) throw x;
            // Marks the id input as invalid, so the user can see which value clashed with an
            // existing record.
            getInputComponent("id").setInvalidTag();

            throw new UserMessageException("object_exists");
        }
    }

    @Override
    protected InputComponent getNewInputComponent(AttributeMeta fieldMetaData) throws Exception {
        if ("id".equals(fieldMetaData.getName())) {
            fld = new Field("Label.id");
            // Ids are typed as "upper" and limited to 10 characters, while descriptions below are
            // limited to 30.
            fld.setType("upper");
            fld.setMaxLength(10);
            fld.setLength(10);

            return fld;
        }
        if ("description".equals(fieldMetaData.getName())) {
            fld = new Field("Label.description");
            fld.setMaxLength(30);
            fld.setLength(30);

            return fld;
        }
        // Any attribute other than id or description gets the default input component from
        // DefaultEditor.
        return super.getNewInputComponent(fieldMetaData);
    }

}
