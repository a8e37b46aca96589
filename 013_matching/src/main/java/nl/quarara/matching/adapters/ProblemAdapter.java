package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.AbstractProblemAdapter;
import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.servlet.Configuration;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.matching.db.ApplicationSetting;
import nl.quarara.matching.db.ApplicationSettingManagerFactory;
import nl.quarara.matching.db.ApplicationSettingPK;

/**
 * Problem adapter that reads its mail settings from the application settings.
 */
public class ProblemAdapter extends AbstractProblemAdapter {
	
    private static final long serialVersionUID = -5983137869908036165L;
	private DBData dbData;
	
	/**
	 * The short code "mm" and version string are passed to the base adapter;
	 * RecoveryEditor.allowDetails and ReorganizeBP compare recovery versions against the same
	 * "2025.01.0001" text, so a change here is usually made in all three places.
	 */
	public ProblemAdapter(DataObject object) throws Exception {
    	super(object, "mm","2025.01.0001");
    }
	
	protected String getExpandedJobLog(DataObject _object) throws Exception {
		JobLogAdapter joblog = new JobLogAdapter(dataObject);
		return joblog.getExpandedJobLog();
	}
	
	/**
	 * Returns the default mail address for the application.
	 */
	protected String getDefaultMail(DataObject _object) throws Exception {
    	// The DBData comes from the session on every call, so each lookup uses the database active
    	// for that session rather than one captured at construction.
    	dbData = (DBData) _object.getSessionAttribute("ActiveDBData");
		ApplicationSetting setting = null;
		try {
			// A missing setting raises FinderException, which is turned into an empty string so
			// callers get "" instead of an error when no default mail is configured.
			setting = ApplicationSettingManagerFactory.getInstance(dbData).findByPrimaryKey(getKey("dftMail"));
		} catch (FinderException e) {
			return "";
		}	
		return setting.getValue();
	}
	
	/**
	 * Returns the default mailserver for the application.
	 */
	protected String getMailServer(DataObject _object) throws Exception {
    	dbData = (DBData) _object.getSessionAttribute("ActiveDBData");
		ApplicationSetting setting = null;
		try {
			// Same lookup as getDefaultMail with key "mailserver"; an absent row yields "".
			setting = ApplicationSettingManagerFactory.getInstance(dbData).findByPrimaryKey(getKey("mailserver"));
		} catch (FinderException e) {
			return "";
		}	
		return setting.getValue();
	}
	
	/**
	 * Returns the default mailport for the application.
	 */
	protected String getMailPort(DataObject _object) throws Exception {
    	dbData = (DBData) _object.getSessionAttribute("ActiveDBData");
		ApplicationSetting setting = null;
		try {
			// The port is returned as the stored text, not a number; an absent row yields "".
			setting = ApplicationSettingManagerFactory.getInstance(dbData).findByPrimaryKey(getKey("mailport"));
		} catch (FinderException e) {
			return "";
		}	
		return setting.getValue();
	}
	
	/**
     * Overriden method, in order to get link back to active main process.
     */
    public DataObject showMainPage(DataObject object) throws Exception {
    	String id = (String)object.getSessionAttribute("MainEspProcessId");
    	// A blank or whitespace-only id is treated like no id, so the default page is shown.
    	if (id!=null && id.trim().length() > 0) {
    		Adapter main = object.getActiveProcesses().getActiveProcessById(id);
    		if (main != null) {
    			// Resuming the main process returns its page, so the default redirect below is
    			// skipped.
    			return main.resume(object);
    		}
    	}

		// Seems not to be a main process. Show default page
		Configuration conf = object.getConfiguration();
		object.addUIObject(new RedirectAction(conf.getDefaultPage(), conf.getDefaultAction()));
		return object;
    }
	
	/**
	 * Returns the primary key for an application setting
	 * @param property
	 * @return
	 * @throws Exception
	 */
	private static ApplicationSettingPK getKey(String property) throws Exception {
		// Application settings are looked up under match source 0, application "MM" and an empty
		// source id; only the key field varies per property.
		ApplicationSettingPK key = new ApplicationSettingPK();
		key.setMatchSourceId(0);
		key.setApplicationId("MM");
		key.setSourceId("");
		key.setKeyField(property);
		return key;
	}
}
