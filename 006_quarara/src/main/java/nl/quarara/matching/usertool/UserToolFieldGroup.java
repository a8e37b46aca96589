/*
 * Builds a form group holding an environment picker, a match-source picker and an A/B combo box,
 * seeded from the session's user, active database data and stored match source. Selecting a match
 * source, or changing the combo box when it is shown, makes MatchSourceListener read both fields
 * and pass the match source and primary flag to every registered
 * UserToolMatchSourceChangeListener. Selecting an environment switches dbData and swaps in a new
 * match-source field bound to that environment's data. It then notifies the listeners at once.
 * Subclasses choose which of the three fields to add.
 */
package nl.quarara.matching.usertool;

import java.util.ArrayList;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.adapters.EnvironmentReferenceField;
import nl.quarara.matching.adapters.MatchSourceReferenceField;
import nl.quarara.matching.boadapters.EnvironmentBO;
import nl.quarara.matching.db.Environment;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.MatchSourceManagerFactory;

/** Fieldgroup containing a Environment reference field, a MatchSource reference field and a comboBox containing primary/secondary.
 * <br>When one of these changes, events are fired to interested userTools (implementing UserToolMatchSourceChangeListener).
 */
public abstract class UserToolFieldGroup extends FieldGroup {
	private static final long serialVersionUID = 1L;

	protected EnvironmentReferenceField environmentRefFld;
	protected MatchSourceReferenceField matchSourceRefFld;
	protected Environment environment;
	protected MatchSource matchSource;
	protected DBData dbData;
	protected ComboBox cbPrimary;
	protected boolean showPrimarySecundary;
	/**
	 * True when option "A" is selected; starts true and is recomputed from the combo box on every
	 * match-source event.
	 */
	protected boolean primary = true;
	/**
	 * Notified in registration order; addOnChangeListener rejects a listener that is already
	 * present.
	 */
	private ArrayList<UserToolMatchSourceChangeListener> listeners;

	public UserToolFieldGroup(boolean showPrimarySecundary) throws Exception {
		this.showPrimarySecundary = showPrimarySecundary;
		initialize();
	}

	private void initialize() throws Exception {
		MMUser user = (MMUser)ESPSessionContext.getSessionAttribute("MMUser");
		dbData = (DBData)ESPSessionContext.getSessionAttribute("ActiveDBData");
		// The first environment EnvironmentBO returns for the active schema becomes the initial
		// selection of the environment field.
		environment = (Environment)EnvironmentBO.get(dbData.getSchema())[0];
		matchSource = (MatchSource)ESPSessionContext.getSessionAttribute("SessionAttr_MatchSource");

		listeners = new ArrayList<UserToolMatchSourceChangeListener>();
		// One listener instance serves both the match-source field and the combo box, so either
		// change reports both current values together.
		MatchSourceListener matchSourceListener = new MatchSourceListener();

		environmentRefFld = new EnvironmentReferenceField(user);
		environmentRefFld.setDescriptionLength(50);
		environmentRefFld.setMandatory(true);
		environmentRefFld.setSelectedObject(environment);
		environmentRefFld.addOnChangeListener(new EnvironmentListener());

		matchSourceRefFld = new MatchSourceReferenceField(MatchSourceManagerFactory.getInstance(dbData), LanguageHelper.getString("Label.MatchSource"));
		matchSourceRefFld.setLength(12);
		matchSourceRefFld.setMaxLength(3);
		matchSourceRefFld.setDescriptionLength(50);
		matchSourceRefFld.setMandatory(true);
		matchSourceRefFld.setSelectedObject(matchSource);
		matchSourceRefFld.addOnChangeListener(matchSourceListener);

		cbPrimary = new ComboBox("Label.source");
		cbPrimary.addOption("A", "A");
		cbPrimary.addOption("B", "B");
		cbPrimary.setWidth("40");
		// When hidden the combo box gets no listener, but its selected value is still read
		// whenever the match source changes.
		if (showPrimarySecundary) {
			cbPrimary.setHidden(false);
			cbPrimary.addOnChangeListener(matchSourceListener);
		} else {
			cbPrimary.setHidden(true);
		}
	}

	public Environment getEnvironment() throws Exception {
		return environment;
	}

	public MatchSource getMatchSource() throws Exception {
		return matchSource;
	}

	public boolean getPrimary() throws Exception {
		return primary;
	}

	public void addOnChangeListener(UserToolMatchSourceChangeListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	private class EnvironmentListener implements EventListener {
		private static final long serialVersionUID = 990100619209012156L;

		public void event(UIObject object, String type) throws Exception {
			environment = (Environment)environmentRefFld.getSelectedObject();
			// The old match source belongs to the previous environment's data, so it is dropped
			// before dbData is switched to the new environment.
			matchSource = null;
			dbData = EnvironmentBO.getDBData(environment.getMMDtaLib());
			MatchSourceReferenceField newMatchSourceRefFld = new MatchSourceReferenceField(MatchSourceManagerFactory.getInstance(dbData), LanguageHelper.getString("Label.MatchSource"));
			newMatchSourceRefFld.setLength(12);
			newMatchSourceRefFld.setMaxLength(3);
			newMatchSourceRefFld.setDescriptionLength(50);
			newMatchSourceRefFld.setMandatory(true);
			// The field is replaced rather than updated because its manager is bound to dbData
			// when it is constructed; the replacement repeats the size and mandatory settings used
			// in initialize.
			replaceUIObject(matchSourceRefFld, newMatchSourceRefFld);
			matchSourceRefFld = newMatchSourceRefFld;
			MatchSourceListener matchSourceListener = new MatchSourceListener();
			// Fired directly so listeners learn of the environment switch at once; it reads the
			// new field's selection, which is not set here.
			matchSourceListener.event(null, "");
			matchSourceRefFld.addOnChangeListener(matchSourceListener);
		}
	};	

	private class MatchSourceListener implements EventListener {
		private static final long serialVersionUID = 4131978105592724934L;

		public void event(UIObject object, String type) throws Exception {
			matchSource = (MatchSource)matchSourceRefFld.getSelectedObject();
			// Option "A" counts as primary; any other selected value counts as secondary.
			primary = cbPrimary.getSelectedOptionValue().equals("A");
			for (int i = 0;i < listeners.size();i++) {
				listeners.get(i).listenToMatchSourceChange(matchSource, primary);
			}
		}
	};	
}
