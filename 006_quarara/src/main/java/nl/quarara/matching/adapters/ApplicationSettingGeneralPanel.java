/*
 * Edits two general settings stored as ApplicationSetting rows under application "MM", match
 * source 0 and an empty source id. EXT_JOB holds the polling interval for external jobs and
 * SEL_ALL holds the select-all threshold. A row exists only while its checkbox is ticked. Loading
 * therefore maps found and not found to checked and unchecked, and save updates, deletes or
 * creates the row to match. A single key object is reused by changing its key field before each
 * lookup. After saving, external job polling is stopped and started again with the same dbData.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.NumberField;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.matching.db.ApplicationSetting;
import nl.quarara.matching.db.ApplicationSettingDataBean;
import nl.quarara.matching.db.ApplicationSettingManager;
import nl.quarara.matching.db.ApplicationSettingManagerFactory;
import nl.quarara.matching.db.ApplicationSettingPK;
import nl.quarara.matching.session.StartStopServlet;

public class ApplicationSettingGeneralPanel extends Panel {
    private static final long serialVersionUID = 1L;

    private CheckBox doPollingForExternalJob;
    private CheckBox doConfirmSelectAll;
    private NumberField pollingInterval;
    private NumberField thresholdSelectAll;
    private ApplicationSetting setting = null;
    /**
     * key and bean are single shared instances that are changed for each setting. Only the key
     * field and the value differ between EXT_JOB and SEL_ALL.
     */
    private ApplicationSettingPK key = new ApplicationSettingPK();
    private ApplicationSettingDataBean bean = new ApplicationSettingDataBean();
    private ApplicationSettingManager manager;

    /**
     * There are two listener instances, but each runs the same logic and refreshes both number
     * fields.
     */
    private MyInputListener doPollingListener = new MyInputListener();
    private MyInputListener doConfirmSelectAllListener = new MyInputListener();
    private DBData dbData;

    public ApplicationSettingGeneralPanel(DataObject dataObject, DBData dbData) throws Exception {
        super();
        this.dbData = dbData;
        // Only the key field and the value are changed later, so every row created by save belongs
        // to application "MM".
        bean.setApplicationId("MM");
        key.setMatchSourceId(0);
        key.setApplicationId("MM");
        key.setSourceId("");
        manager = ApplicationSettingManagerFactory.getInstance(dbData);
        initialize(dataObject);
        getValues();
    }

    private void initialize(DataObject dataObject) throws Exception {
        doPollingForExternalJob = new CheckBox("Label.doPollingForExternalJob");
        doPollingForExternalJob.addOnChangeListener(doPollingListener);
        pollingInterval = new NumberField("Label.pollingInterval", 6, false);
        pollingInterval.setMinValue(0L, true);
        pollingInterval.setMaxValue(1440L, true); // 1440 minutes in 24 hours
        FieldGroup fg1 = new FieldGroup("");
        fg1.setLabelWidth(300);
        fg1.add(doPollingForExternalJob);
        fg1.add(pollingInterval);
        doConfirmSelectAll = new CheckBox("Label.doConfirmSelectAll");
        doConfirmSelectAll.addOnChangeListener(doConfirmSelectAllListener);
        // Unlike the interval, the threshold has no range set; the only check is the at-least-one
        // rule in validate.
        thresholdSelectAll = new NumberField("Label.selectAllThreshold", 6, false);
        FieldGroup fg2 = new FieldGroup("");
        fg2.setLabelWidth(300);
        fg2.add(doConfirmSelectAll);
        fg2.add(thresholdSelectAll);
        addUIObject(fg1);
        addUIObject(fg2);
    }

    private void getValues() throws Exception {
        key.setKeyField("EXT_JOB");
        try {
            // A FinderException means no row exists, which is shown as an unticked box with 0.
            setting = manager.findByPrimaryKey(key);
            doPollingForExternalJob.setValue(true);
            // Stored values are trimmed before they are shown.
            pollingInterval.setValue(setting.getValue().trim());
        } catch (FinderException e) {
            doPollingForExternalJob.setValue(false);
            pollingInterval.setValue(0L);
        }
        key.setKeyField("SEL_ALL");
        try {
            setting = manager.findByPrimaryKey(key);
            doConfirmSelectAll.setValue(true);
            thresholdSelectAll.setValue(setting.getValue().trim());
        } catch (FinderException e) {
            doConfirmSelectAll.setValue(false);
            thresholdSelectAll.setValue(0L);
        }
        // Setting the boxes does not fire the listener, so it runs once they are loaded: a number
        // shows when its box is checked.
        doPollingListener.event(null, "");
    }

    public void save() throws Exception {
        validate();
        key.setKeyField("EXT_JOB");
        // The value is read before the lookup and is used in both the update branch and the create
        // branch.
        String value = pollingInterval.getValue().trim();
        try {
            setting = manager.findByPrimaryKey(key);
            // Worked cases: ticked with interval 15 and a row → the value becomes 15. Unticked
            // with a row → the row is deleted. Ticked with no row → a row is created with 15.
            // Unticked with no row → nothing happens.
            setting.setValue(value);
            if (!(doPollingForExternalJob.isChecked())) setting.delete();
        } catch (FinderException e) {
            if (doPollingForExternalJob.isChecked()) {
                bean.setKeyField(key.getKeyField());
                bean.setValue(value);
                setting = manager.create(bean);
            }
        }
        key.setKeyField("SEL_ALL");
        value = thresholdSelectAll.getValue().trim();
        try {
            setting = manager.findByPrimaryKey(key);
            setting.setValue(value);
            if (!(doConfirmSelectAll.isChecked())) setting.delete();
        } catch (FinderException e) {
            if (doConfirmSelectAll.isChecked()) {
                bean.setKeyField(key.getKeyField());
                bean.setValue(value);
                setting = manager.create(bean);
            }
        }
        // The restart runs on every save, even when neither setting changed.
        StartStopServlet.externalJobStarter.stopPolling(dbData);
        StartStopServlet.externalJobStarter.startPolling(dbData);
    }

    private void validate() throws Exception {
        // A ticked box with 0 is rejected. An unticked box always passes, because the listener
        // resets its hidden field to 0. Polling is checked first, so only one error is reported
        // per save.
        if (doPollingForExternalJob.isChecked() && pollingInterval.getBigInteger().longValue() < 1) {
            pollingInterval.setInvalidTag();
            throw new UserMessageException("invalid_value");
        } else if (doConfirmSelectAll.isChecked() && thresholdSelectAll.getBigInteger().longValue() < 1) {
            thresholdSelectAll.setInvalidTag();
            throw new UserMessageException("invalid_value");
        }
    }

    /**
     * Ignores its arguments, so it can be called with null to bring visibility in line with the
     * boxes.
     */
    private class MyInputListener implements EventListener {
        private static final long serialVersionUID = 8436760002829473158L;

        public void event(UIObject eventObject, String eventName) throws Exception {
            if (doPollingForExternalJob.getValueAsBoolean()) {
                pollingInterval.setHidden(false);
            } else {
                // Resets the hidden field to 0, so a leftover value cannot fail validation or be
                // shown again later.
                pollingInterval.setValue(0L);
                pollingInterval.setHidden(true);
            }
            if (doConfirmSelectAll.getValueAsBoolean()) {
                thresholdSelectAll.setHidden(false);
            } else {
                thresholdSelectAll.setValue(0L);
                thresholdSelectAll.setHidden(true);
            }
        }
    }
}
