/*
 * Editor used by the application maintenance panel. It lays out the id, short description and
 * description fields. It creates applications but rejects the id "mm" in any case and duplicate
 * keys. It refuses deletion while any match source refers to the application on either side. On
 * delete it first removes the application's settings and then the application itself. The SQL text
 * is built by concatenation, with escapeSql doubling the single quotes.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.boadapters.BOAdapter;
import nl.quarara.matching.db.Application;
import nl.quarara.matching.db.ApplicationDataBean;
import nl.quarara.matching.db.ApplicationManager;
import nl.quarara.matching.db.ApplicationSettingManager;
import nl.quarara.matching.db.ApplicationSettingManagerFactory;
import nl.quarara.matching.db.MatchSourceManagerFactory;
import nl.quarara.matching.db.impl.MatchSourceManager_Impl;
import nl.quarara.vegas.meta.AttributeMeta;

public class ApplicationEditor extends DefaultEditor {
    private static final long serialVersionUID = 1L;
    private ApplicationManager manager;
    private DBData dbData;

    public ApplicationEditor(ApplicationManager manager, DBData dbData) throws Exception {
        super(manager);
        this.manager = manager;
        this.dbData = dbData;
        // The default screen is built in the constructor, and its fields come from
        // getInputComponent, which calls the getNewInputComponent override below.
        setDefaultScreen(createDefaultPanel());
    }

    private Panel createDefaultPanel() throws Exception {
        FieldGroup fg1 = new FieldGroup();
        fg1.add(getInputComponent("id"));
        fg1.add(getInputComponent("descriptionShort"));
        fg1.add(getInputComponent("description"));
        FieldGroup fg2 = new FieldGroup();
        Panel panel = new Panel();
        panel.addUIObject(fg1);
        panel.addUIObject(fg2);
        return panel;
    }

    public Object getCreatedObject(UIObject currentScreen) throws Exception {
        // The check ignores case, so "MM", "mm" and "Mm" are all rejected.
        // ApplicationSettingGeneralPanel stores its general settings under application id "MM".
        if (getInputComponent("id").getValue().equalsIgnoreCase("mm")) {
            getInputComponent("id").setInvalidTag();
            throw new UserMessageException("invalid_value");
        }
        ApplicationDataBean bean = new ApplicationDataBean();
        // The bean is filled from the values on the screen before it is handed to create.
        super.updateObject(bean, currentScreen);
        try {
            return manager.create(bean);
        } catch (Exception e) {
            // Only duplicate-key failures become the "object_exists" message on the id field; any
            // other exception is rethrown unchanged.
            if (!BOAdapter.isDuplicateKey(e)) throw e;
            getInputComponent("id").setInvalidTag();
            throw new UserMessageException("object_exists");
        }
    }

    public boolean allowDelete(Object o) throws Exception {
        Application application = (Application) o;
        StringBuffer query = new StringBuffer();
        // For an application id A'B the condition becomes applicationA='A''B' OR
        // applicationB='A''B'.
        query.append("SELECT * FROM MatchSource WHERE ");
        query.append("applicationA=" + "'" + escapeSql(application.getId()) + "' OR ");
        query.append("applicationB=" + "'" + escapeSql(application.getId()) + "'");
        FreeQuery qry = QueryFactory
                .createFreeQuery((MatchSourceManager_Impl) MatchSourceManagerFactory.getInstance(dbData), query.toString());
        // Deletion is allowed only when no MatchSource row matches.
        return qry.getFirstObject() == null;
    }

    @Override
    public void deleteObject(Object o) throws Exception {
        Application application = (Application) o;
        ApplicationSettingManager asManager = ApplicationSettingManagerFactory.getInstance(dbData);
        // Settings are removed first. If that throws, the application itself is not deleted.
        asManager.generalDelete("applicationId='" + escapeSql(application.getId()) + "'");
        super.deleteObject(o);
    }

    // Doubles single quotes so a value can be placed inside a quoted SQL literal.
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Holds the component most recently created by getNewInputComponent.
     */
    private Field fld;

    protected InputComponent getNewInputComponent(AttributeMeta am) throws Exception {
        if ("id".equals(am.getName())) {
            fld = new Field("Label.id");
            // The id field uses the "upper" type and allows at most three characters.
            fld.setType("upper");
            fld.setMaxLength(3);
            fld.setLength(3);
            return fld;
        } else if ("descriptionShort".equals(am.getName())) {
            fld = new Field("Label.description-short");
            fld.setMaxLength(10);
            fld.setLength(10);
            return fld;
        } else {
            // Any other attribute gets the default component.
            return super.getNewInputComponent(am);
        }
    }
}
