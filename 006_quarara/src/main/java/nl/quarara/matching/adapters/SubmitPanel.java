/*
 * Lets the user choose interactive or batch execution and, for batch, a start day, hour and
 * minute. Two inner listeners share the panel's controls. One shows the date and time controls
 * only in batch mode. The other flags those controls and shows the error label when the chosen
 * start is missing or already past. getRunTime and setRunTime convert between the controls and a
 * Timestamp.
 */
package nl.quarara.matching.adapters;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.DateSelectionField;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Option;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;

public class SubmitPanel extends Panel {
	private static final long serialVersionUID = 5796284076244890046L;
	
	public static String INTERACTIVE = "I";
	public static String BATCH = "B";

	private ComboBox executionTime;
	private ComboBox executionTimeHH;
	private ComboBox executionTimeMM;

	private Option optionI = new Option(LanguageHelper.getString("Label.executionTimeInter"), INTERACTIVE);
	private Option optionB = new Option(LanguageHelper.getString("Label.executionTimeBatch"), BATCH);

	private Label executionTimeLbl1 = new Label("Label.executionTime");
	private Label executionTimeLbl2 = new Label("Label.Timestamp");
	private Label executionTimeColon = new Label(":");
	
	private Label error = new Label("runtime_invalid");

	private ESPGridLayout executionTimeGrid = new ESPGridLayout();
	private DateSelectionField executionTimeDD = new DateSelectionField("Label.executionTime");

	private ExecutionTimeListener executionTimeListener = new ExecutionTimeListener();
	private RunTimeListener runTimeListener = new RunTimeListener();

	/**
	 * initialize must run first because it creates the combo boxes that are placed in the grid.
	 * The seven widths match grid columns 0 to 6: mode label, mode combo, time label, date, hour,
	 * colon and minute.
	 */
	public SubmitPanel(String label) throws Exception {
		super(label);
		initialize();
		executionTimeGrid = new ESPGridLayout();
		executionTimeGrid.setColumnWidths(new short[] { 150, 100, 100, 100, 50, 3, 50 });
		executionTimeGrid.add(executionTimeLbl1, 0, 0);
		executionTimeGrid.add(executionTime, 0, 1);
		executionTimeGrid.add(executionTimeLbl2, 0, 2);
		executionTimeGrid.add(executionTimeDD, 0, 3);
		executionTimeGrid.add(executionTimeHH, 0, 4);
		executionTimeGrid.add(executionTimeColon, 0, 5);
		executionTimeGrid.add(executionTimeMM, 0, 6);
		addUIObject(executionTimeGrid);
		addUIObject(error);
	}

	/**
	 * Creates the controls and fills the hour options 00 to 23 and the minute options 00 to 59.
	 * Mode changes go to ExecutionTimeListener; date, hour and minute changes go to
	 * RunTimeListener.
	 */
	private void initialize() throws Exception {
		executionTime = new ComboBox();
		executionTime.addOption(optionI);
		executionTime.addOption(optionB);
		executionTime.setWidth("100");
		executionTime.setDiscardLabel(true);
		executionTime.addOnChangeListener(executionTimeListener);
		executionTimeHH = new ComboBox();
		executionTimeHH.setWidth("40");
		executionTimeHH.setDiscardLabel(true);
		String o = null;
		for (int i = 0; i < 24; i++) {
			// Single digits get a leading zero, so 7 becomes "07" and matches the strings
			// setRunTime selects.
			o = (i<10?"0":"")+i;
			executionTimeHH.addOption(o, o);
		}
		executionTimeMM = new ComboBox();
		executionTimeMM.setWidth("40");
		executionTimeMM.setDiscardLabel(true);
		for (int i = 0; i < 60; i++) {
			o = (i<10?"0":"")+i;
			executionTimeMM.addOption(o, o);
		}
		executionTimeDD = new DateSelectionField("");
		executionTimeDD.setValue(new Date());
		executionTimeDD.setDiscardLabel(true);
		executionTimeDD.addOnChangeListener(runTimeListener);
		executionTimeHH.addOnChangeListener(runTimeListener);
		executionTimeMM.addOnChangeListener(runTimeListener);
		// Applies the visibility rule once, so the controls start out matching the initial mode
		// before any change event.
		executionTimeListener.event(null,"");
		error.setHidden(true);
	}

	public String getExecutiontime() {
		return executionTime.getSelectedOptionValue();
	}

	/**
	 * Takes the selected day, sets the hour and minute from the combo strings and clears seconds
	 * and milliseconds. Hour "07" and minute "05" give that day at 07:05:00.000 in the default
	 * time zone. Any exception, such as an empty or non-numeric value, yields null.
	 */
	public Timestamp getRunTime() {
		try {
			Calendar tmpCal = Calendar.getInstance();
			tmpCal.setTime(executionTimeDD.getValueAsDate());
			tmpCal.set(Calendar.HOUR_OF_DAY, Integer.valueOf(executionTimeHH.getValue()).intValue());
			tmpCal.set(Calendar.MINUTE, Integer.valueOf(executionTimeMM.getValue()).intValue());
			tmpCal.set(Calendar.SECOND, 0);
			tmpCal.set(Calendar.MILLISECOND, 0);
			return new Timestamp(tmpCal.getTimeInMillis());
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * A null time selects interactive mode and leaves the date and time controls as they were.
	 * Otherwise batch is selected and the time is split into hour and minute, so 9:05 selects the
	 * options "09" and "05".
	 */
	public void setRunTime(Timestamp runTime) {
		if (runTime == null) {
			executionTime.setSelectedOption(optionI);
			return;
		} else {
			executionTime.setSelectedOption(optionB);
		}
		Calendar tmpCal = Calendar.getInstance();
		tmpCal.setTime(runTime);
		int hour = tmpCal.get(Calendar.HOUR_OF_DAY);
		int min = tmpCal.get(Calendar.MINUTE);
		executionTimeDD.setValue(runTime);
		executionTimeHH.setSelectedOptionValue((hour<10?"0":"")+hour);
		executionTimeMM.setSelectedOptionValue((min<10?"0":"")+min);
	}

	public void setReadOnly(boolean isReadonly) {
		executionTime.setReadonly(isReadonly);
		executionTimeDD.setReadonly(isReadonly);
		executionTimeHH.setReadonly(isReadonly);
		executionTimeMM.setReadonly(isReadonly);
	}

	private class ExecutionTimeListener implements EventListener {
		private static final long serialVersionUID = -7646764635998692603L;

		public ExecutionTimeListener() {
		}

		/**
		 * The time label, colon, date, hour and minute are hidden unless the selected mode value
		 * equals BATCH. The mode label and the mode combo always stay visible.
		 */
		public void event(UIObject object, String eventType) throws Exception {
			boolean isHidden = !executionTime.getSelectedOptionValue().equals(BATCH);
			executionTimeLbl1.setHidden(false);
			executionTime.setHidden(false);
			executionTimeLbl2.setHidden(isHidden);
			executionTimeColon.setHidden(isHidden);
			executionTimeDD.setHidden(isHidden);
			executionTimeHH.setHidden(isHidden);
			executionTimeMM.setHidden(isHidden);
			executionTimeGrid.setModified();
		}
	}

	private class RunTimeListener implements EventListener {
		private static final long serialVersionUID = -7808680035249619672L;

		public RunTimeListener() {
		}

		/**
		 * A start equal to or after now counts as valid and clears the invalid tags. A null from
		 * getRunTime, or a moment already passed, tags all three controls and shows the error
		 * label.
		 */
		public void event(UIObject object, String eventType) throws Exception {
			Timestamp currentTime = new Timestamp(System.currentTimeMillis());
			Timestamp runTime = getRunTime();
			if (runTime != null && !runTime.before(currentTime)) {
				executionTimeDD.removeInvalidTag();
				executionTimeHH.removeInvalidTag();
				executionTimeMM.removeInvalidTag();
				error.setHidden(true);
			} else {
				executionTimeDD.setInvalidTag();
				executionTimeHH.setInvalidTag();
				executionTimeMM.setInvalidTag();
				error.setHidden(false);
				
			}
		}
	}
}
