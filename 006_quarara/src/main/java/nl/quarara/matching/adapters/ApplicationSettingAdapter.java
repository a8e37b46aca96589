/*
 * Settings screen with one tab per application, a general tab, a header and an OK/finish bar. The
 * first show builds everything. It loads the applications through ApplicationBO, creates an
 * ApplicationSettingPanel for each one keyed by tab name, and adds the general panel last.
 * Activating a tab stores its name in a session attribute, so the next show reopens that tab. save
 * calls save on every application panel, then on the general panel, and then finishes the process.
 */
package nl.quarara.matching.adapters;

import java.util.HashMap;
import java.util.Iterator;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Tab;
import nl.quarara.esp.uiobjects.TabActivateAction;
import nl.quarara.esp.uiobjects.TabbedPanel;
import nl.quarara.matching.boadapters.ApplicationBO;
import nl.quarara.matching.db.Application;

public class ApplicationSettingAdapter extends ProjectProcessAwareAdapter {
    private static final long serialVersionUID = -3257942601541904148L;

    public static final String PAGE = ApplicationSettingAdapter.class.getName();
    private ApplicationSettingPanel maintenancePanel;
    private ApplicationSettingGeneralPanel maintenanceGeneralPanel;
    /**
     * Keyed by tab name, which is the application's short description. An application whose short
     * description equals an earlier one replaces that entry, so save reaches only the later panel.
     */
    private HashMap<String, ApplicationSettingPanel> maintenancePanels = new HashMap<String, ApplicationSettingPanel>();
    private TabbedPanel tabbedPanel;
    private Tab tab;
    private FloatBar fb;

    public ApplicationSettingAdapter(ESPProcess process, DataObject dataObject) throws Exception {
        super(process, dataObject);
    }

    public DataObject show(DataObject dataObject) throws Exception {
        if (!initialized) {
            initialize(dataObject);
        }
        clearScreen(true, false);
        dataObject.addUIObject(new Header("Title.ApplSettings", "screen_name"));
        dataObject.addUIObject(tabbedPanel);
        dataObject.addUIObject(fb);
        // On a first visit the attribute is null and the tabbed panel keeps its own default tab.
        String activeTabName = (String) dataObject.getSessionAttribute("SessionAttr_ApplicationDescrShort");
        if (activeTabName != null) {
            tabbedPanel.setActiveTabByName(activeTabName);
        }
        return dataObject;
    }

    private void initialize(DataObject dataObject) throws Exception {
        createTabbedPanel(dataObject);
        fb = new FloatBar();
        fb.addAction(new Action("OK")
                .setAdapter(getProcessAdapterPageName(PAGE))
                .setMethod("save")
                .setValidationEnabled(true)
                .setDefault(true)
                .setIcon("tick.png"));
        fb.addAction(finish);
        initialized = true;
    }

    private void createTabbedPanel(DataObject dataObject) throws Exception {
        tabbedPanel = new TabbedPanel();
        // Tabs appear in the order of the collection returned by ApplicationBO. The general tab
        // always comes after them.
        Iterator<?> i = ApplicationBO.getApplications(null, dbData).iterator();
        Application application = null;
        while (i.hasNext()) {
            application = (Application) i.next();
            tabbedPanel.add(createTab(dataObject, application));
        }
        tabbedPanel.add(createGeneralTab(dataObject));
    }

    private Tab createGeneralTab(DataObject dataObject) throws Exception {
        tab = new Tab("Label.general");
        maintenanceGeneralPanel = new ApplicationSettingGeneralPanel(dataObject, dbData);
        tab.add(maintenanceGeneralPanel);
        tabbedPanel.add(tab, new MyTabActivateAction(tab, tabbedPanel));
        return tab;
    }

    private Tab createTab(DataObject dataObject, Application application) throws Exception {
        tab = new Tab(application.getDescriptionShort());
        maintenancePanel = new ApplicationSettingPanel(dataObject, application);
        maintenancePanels.put(tab.getName(), maintenancePanel);
        tab.add(maintenancePanel);
        tabbedPanel.add(tab, new MyTabActivateAction(tab, tabbedPanel));
        return tab;
    }

    public DataObject save(DataObject dataObject) throws Exception {
        // HashMap iteration has no fixed order, so the application panels save in an unspecified
        // order. The general panel always saves last.
        Iterator<?> i = maintenancePanels.keySet().iterator();
        while (i.hasNext()) {
            maintenancePanel = maintenancePanels.get(i.next());
            maintenancePanel.save();
        }
        maintenanceGeneralPanel.save();
        // If any panel's save throws, finish is not reached and the screen stays open. Panels that
        // saved earlier keep their changes.
        return finish(dataObject);
    }

    /**
     * Works on the outer adapter's tabbedPanel, so it only makes sense inside an instance of this
     * adapter.
     */
    private class MyTabActivateAction extends TabActivateAction {
        private static final long serialVersionUID = 3763115579290957849L;

        public MyTabActivateAction(Tab tab, TabbedPanel tabbedPanel) {
            super(tab, tabbedPanel);
        }

        @Override
        public boolean execute(DataObject dataObject) throws Exception {
            // super runs first so the tab switch is done and getActiveTabName returns the new tab.
            super.execute(dataObject);
            dataObject.setSessionAttribute("SessionAttr_ApplicationDescrShort",
                    ApplicationSettingAdapter.this.tabbedPanel.getActiveTabName());
            // Returns true whatever super.execute returned.
            return true;
        }
    }
}
