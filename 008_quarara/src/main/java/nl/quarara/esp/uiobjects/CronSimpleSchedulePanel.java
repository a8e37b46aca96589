package nl.quarara.esp.uiobjects;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;

/**
 * A simple schedule: never, every number of minutes, daily, weekly or monthly at a time. It gives
 * the schedule as a cron expression (for the scheduler) together with its own form, the internal
 * schedule "type;HH:mm;day;minutes", separated by '|'.
 */
public class CronSimpleSchedulePanel extends Panel {
	private static final long serialVersionUID = -1838711227221839390L;

	public static final String NONE = "";
	public static final String INTERVAL = "I";
	public static final String DAILY = "D";
	public static final String WEEKLY = "W";
	public static final String MONTHLY = "M";
	private static final String[] DAYS = { "SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT" };
	private static final String[] DAY_LABELS = { "sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday" };

	private ComboBox typeBox;
	private NumberField minutesField;
	private Field timeField;
	private ComboBox dayOfWeekBox;
	private NumberField dayOfMonthField;

	/**
	 * @param request The request that shows the panel
	 */
	public CronSimpleSchedulePanel(DataObject request) {
		typeBox = new ComboBox("schedule", new String[] { "schedule-none", "schedule-interval", "schedule-daily", "schedule-weekly",
				"schedule-monthly" }, new String[] { NONE, INTERVAL, DAILY, WEEKLY, MONTHLY }, NONE);
		minutesField = new NumberField("schedule-minutes", 4, false);
		minutesField.setMinValue(1L, true);
		minutesField.setMaxValue(1440L, true);
		timeField = new Field("schedule-time");
		timeField.setLength(5);
		timeField.setMaxLength(5);
		dayOfWeekBox = new ComboBox("schedule-day-of-week", DAY_LABELS, DAYS, DAYS[1]);
		dayOfMonthField = new NumberField("schedule-day-of-month", 2, false);
		dayOfMonthField.setMinValue(1L, true);
		dayOfMonthField.setMaxValue(31L, true);
		typeBox.addOnChangeListener(new EventListener() {
			private static final long serialVersionUID = 1L;

			public void event(UIObject object, String eventType) {
				showFields();
			}
		});
		FieldGroup group = new FieldGroup(null, 150, -1);
		group.add(typeBox);
		group.add(minutesField);
		group.add(timeField);
		group.add(dayOfWeekBox);
		group.add(dayOfMonthField);
		addUIObject(group);
		showFields();
	}

	/**
	 * Shows the fields the type of schedule needs.
	 */
	private void showFields() {
		String type = typeBox.getSelectedOptionValue();
		minutesField.setHidden(!INTERVAL.equals(type));
		timeField.setHidden(!(DAILY.equals(type) || WEEKLY.equals(type) || MONTHLY.equals(type)));
		dayOfWeekBox.setHidden(!WEEKLY.equals(type));
		dayOfMonthField.setHidden(!MONTHLY.equals(type));
	}

	/**
	 * @param cronString The schedule as getCronString gives it, "cron|internal"; only the internal
	 *            part is read
	 */
	public void setCronString(DataObject request, String cronString) {
		String internal = cronString == null ? "" : cronString.substring(cronString.indexOf('|') + 1);
		String[] parts = (internal + ";;;").split(";", -1);
		typeBox.setSelectedOptionValue(parts[0]);
		timeField.setValue(parts[1]);
		if (parts[2].length() > 0) {
			if (WEEKLY.equals(parts[0]))
				dayOfWeekBox.setSelectedOptionValue(parts[2]);
			else
				dayOfMonthField.setValueAsString(parts[2]);
		}
		minutesField.setValueAsString(parts[3]);
		showFields();
	}

	/**
	 * @return The text code of what is wrong with the schedule, or null when it is right
	 */
	public String validateSettings() {
		String type = typeBox.getSelectedOptionValue();
		try {
			if (INTERVAL.equals(type)) {
				minutesField.validate();
				if (minutesField.getBigInteger() == null)
					return "msg-schedule-minutes-missing";
				// an hour or more is a step of the hours, which cron cannot take in minutes
				if (minutesField.getIntValue() >= 60 && minutesField.getIntValue() % 60 != 0)
					return "msg-schedule-minutes-hours";
			} else if (!NONE.equals(type)) {
				if (!timeField.getValue().matches("([01]?[0-9]|2[0-3]):[0-5][0-9]")) {
					timeField.setInvalidTag();
					return "msg-schedule-time-invalid";
				}
				if (MONTHLY.equals(type)) {
					dayOfMonthField.validate();
					if (dayOfMonthField.getBigInteger() == null)
						return "msg-schedule-day-missing";
				}
			}
		} catch (Exception e) {
			return e.getMessage();
		}
		return null;
	}

	/**
	 * @return The text code of what is wrong (or null), and the schedule "cron|internal"
	 */
	public String[] getCronString() {
		String error = validateSettings();
		if (error != null)
			return new String[] { error, null };
		String type = typeBox.getSelectedOptionValue();
		String cron = "";
		String day = "";
		if (!NONE.equals(type) && !INTERVAL.equals(type)) {
			String[] time = timeField.getValue().split(":");
			String minute = String.valueOf(Integer.parseInt(time[1]));
			String hour = String.valueOf(Integer.parseInt(time[0]));
			if (DAILY.equals(type)) {
				cron = "0 " + minute + " " + hour + " * * ?";
			} else if (WEEKLY.equals(type)) {
				day = dayOfWeekBox.getSelectedOptionValue();
				cron = "0 " + minute + " " + hour + " ? * " + day;
			} else {
				day = String.valueOf(dayOfMonthField.getIntValue());
				cron = "0 " + minute + " " + hour + " " + day + " * ?";
			}
		}
		String minutes = "";
		if (INTERVAL.equals(type)) {
			minutes = String.valueOf(minutesField.getIntValue());
			cron = minutesField.getIntValue() < 60 ? "0 0/" + minutes + " * * * ?" : "0 0 0/" + minutesField.getIntValue() / 60 + " * * ?";
		}
		String internal = NONE.equals(type) ? "" : type + ";" + (INTERVAL.equals(type) ? "" : timeField.getValue()) + ";" + day + ";" + minutes;
		return new String[] { null, cron + "|" + internal };
	}
}
