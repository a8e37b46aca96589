/*
 * Lets the user choose the environment the session works in, either directly or through a popup
 * window. The constructor builds the window once: a mandatory environment field filled with the
 * user's default, an OK action that calls activate, and, when allowed, the process finish action.
 * show sends the user to the environment creation form when no environment exists at all.
 * Otherwise it shows the window if the change-environment session flag is set, or tries to
 * activate the user's default and skips the popup when that succeeds. activate applies the chosen
 * environment and stores it as the user's new default.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.matching.boadapters.EnvironmentBO;
import nl.quarara.matching.db.Environment;
import nl.quarara.matching.db.EnvironmentManagerFactory;
import nl.quarara.matching.db.MMUser;

public class ActiveEnvironmentAdapter extends ProjectProcessAwareAdapter {
    private static final long serialVersionUID = -4804098490284234493L;
    public static final String PAGE = ActiveEnvironmentAdapter.class.getName();

    /**
     * Field initializers run after the superclass constructor, so finish is already set here; the
     * window uses the same page id and method as the finish action.
     */
    private Window window = new Window(finish.getPageid(), finish.getMethod());
    private FieldGroup fg = new FieldGroup();
    private EnvironmentReferenceField environmentReferenceField;
    private FloatBar fb = new FloatBar();

    public ActiveEnvironmentAdapter(ESPProcess process, DataObject dataObject, boolean allowFinish) throws Exception {
        super(process, dataObject);
        initialize(dataObject, allowFinish);
    }

    protected void initialize(DataObject dataObject, boolean allowFinish) throws Exception {
        window.setLabel("Title.ActiveEnvironment");
        window.setTop("10%");
        window.setRight("15%");
        MMUser user = (MMUser) dataObject.getSessionAttribute("MMUser");
        environmentReferenceField = new EnvironmentReferenceField(user);
        environmentReferenceField.setSelectableOnly(true);
        environmentReferenceField.setMandatory(true);
        // The field starts on the first object that EnvironmentBO returns for the user's default
        // environment key.
        environmentReferenceField.setValue((Environment) EnvironmentBO.get(user.getDefaultEnvironment())[0]);
        fg.add(environmentReferenceField);
        // The action is routed to this adapter's page inside the owning process. Validation is
        // enabled so the mandatory field is checked before activate runs.
        Action activate = new Action("Button.OK").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("activate").setIcon("tick.png");
        activate.setDefault(true);
        activate.setValidationEnabled(true);
        fb.addAction(activate);
        // Without the finish action, the only way out of the window is to pick an environment and
        // press OK.
        if (allowFinish) fb.addAction(finish);
        fg.add(fb);
        window.add(fg);
    }

    public DataObject show(DataObject dataObject) throws Exception {
        // A null filter is used only to find out whether any environment exists at all.
        Environment e = EnvironmentManagerFactory.getInstance().getFirstObject(null);
        if (e == null) { // No environments found
            RedirectAction redirectAction = new RedirectAction(getProcessAdapterPageName(EnvironmentAdapter.PAGE), "initCreateForm");
            dataObject.addUIObject(redirectAction);
            return dataObject;
        }
        // When the flag is true the popup is always shown, even if the user has a usable default.
        Object o = dataObject.getSessionAttribute("SessionAttr_Change_Environment");
        if (o != null && ((Boolean) o).booleanValue()) {
            dataObject.addUIObject(window);
        } else {
            MMUser user = (MMUser) dataObject.getSessionAttribute("MMUser");
            String defaultEnvironment = user.getDefaultEnvironment();
            if (defaultEnvironment != null && defaultEnvironment.length() > 0) {
                e = (Environment) EnvironmentBO.get(defaultEnvironment)[0];
                // The popup is skipped only when the default resolves to an environment and
                // activation succeeds. Otherwise control falls through to the window below.
                if (e != null && activateEnvironment(dataObject, e, user.getId())) {
                    getProcess().destroyAdapter(dataObject); // no popup needed
                    return showMainPage(dataObject);
                }
            }
            dataObject.addUIObject(window);
        }
        // Both popup branches reach this line, so the next show tries direct activation again. The
        // redirect and the direct-activation returns leave the attribute untouched.
        dataObject.removeSessionAttribute("SessionAttr_Change_Environment");
        return dataObject;
    }

    public DataObject activate(DataObject dataObject) throws Exception {
        MMUser user = (MMUser) dataObject.getSessionAttribute("MMUser");
        // If activation fails, the same dataObject is returned and the window stays open.
        if (activateEnvironment(dataObject, environmentReferenceField.getEnvironment(), user.getId())) {
            // The default is stored as the environment's MMDtaLib value, which is the key that
            // show later passes to EnvironmentBO.get.
            user.setDefaultEnvironment(environmentReferenceField.getEnvironment().getMMDtaLib());
            return finish(dataObject);
        }
        return dataObject;
    }
}
