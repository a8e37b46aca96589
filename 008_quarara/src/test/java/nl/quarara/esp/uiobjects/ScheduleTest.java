/*
 * Tests two schedule panels by posting values for their inner combo boxes and fields, then reading
 * the cron strings they build. The cron panel opens on a seven-part expression, and its hour and
 * minute parts are reached by their position among the panel's children. The simple panel returns
 * a pair. Index 0 holds an error key, or null when the input is valid. Index 1 holds the cron
 * expression, followed after "|" by the choices the panel can be reopened from.
 */
package nl.quarara.esp.uiobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;

import org.junit.Test;

/**
 * The cron schedule panel sets a schedule from the choices posted back; the simple schedule
 * panel gives the cron expression of a daily time.
 */
public class ScheduleTest {

	/**
	 * Picks a combo box by its position inside one part of the panel; the tests depend on that
	 * order.
	 */
	private static ComboBox comboBox(UIObject field, int index) {
		ArrayList boxes = field.getUIObjects(ComboBox.class, false);
		return (ComboBox) boxes.get(index);
	}

	@Test
	public void cronSchedulePanelSetsASchedule() throws Exception {
		CronSchedulePanel panel = new CronSchedulePanel("0 30 8 * * ? *");
		ScreenRequest request = new ScreenRequest();
		request.screen.addObject(panel);
		// Children 3 and 4 are the hour and minute parts, so a change in the panel's child order
		// breaks these lookups.
		UIObject hour = (UIObject) panel.getUIObjects().get(3);
		UIObject minute = (UIObject) panel.getUIObjects().get(4);

		// Box 1 of the hour part holds the hour; posting 9 turns "0 30 8" into "0 30 9" and leaves
		// the rest.
		request.post(comboBox(hour, 1).getId(), "9");
		assertEquals("0 30 9 * * ? *", panel.getCronString());

		// After the choice "F" is posted in box 0, boxes 1 and 2 give start 0 and step 15, written
		// as 0/15.
		request.post(comboBox(minute, 0).getId(), "F");
		request.post(comboBox(minute, 1).getId(), "0", comboBox(minute, 2).getId(), "15");
		assertEquals("0 0/15 9 * * ? *", panel.getCronString());
	}

	@Test
	public void cronSchedulePanelOpensAStoredScheduleOfRangesAndSteps() throws Exception {
		CronSchedulePanel panel = new CronSchedulePanel("0 */15 8-17 ? * 2-6 *");
		assertEquals("0 0/15 8-17 ? * 2-6 *", panel.getCronString());
	}

	@Test
	public void simpleSchedulePanelGivesTheCronOfADailyTime() throws Exception {
		CronSimpleSchedulePanel panel = new CronSimpleSchedulePanel(null);
		ScreenRequest request = new ScreenRequest();
		request.screen.addObject(panel);
		ArrayList inputs = panel.getUIObjects(InputComponent.class, true);
		// Input 0 is the type choice and input 2 the time, by their order in the panel.
		ComboBox type = (ComboBox) inputs.get(0);
		Field time = (Field) inputs.get(2);

		// Daily at 8:05 traces to seconds 0, minute 5, hour 8, giving "0 5 8 * * ?".
		request.post(type.getId(), CronSimpleSchedulePanel.DAILY, time.getId(), "8:05");
		String[] cron = panel.getCronString();
		assertNull(cron[0]);
		assertEquals("0 5 8 * * ?|D;8:05;;", cron[1]);

		// Hour 25 does not exist, so index 0 holds the error key instead of null.
		request.post(time.getId(), "25:00");
		assertEquals("msg-schedule-time-invalid", panel.getCronString()[0]);
	}

	@Test
	public void simpleSchedulePanelRunsAnIntervalOfHoursEveryThatManyHours() throws Exception {
		CronSimpleSchedulePanel panel = new CronSimpleSchedulePanel(null);
		// Only the part after "|" is given; the 120 in its last slot becomes the hour step 0/2.
		panel.setCronString(null, "|I;;;120");
		assertEquals("0 0 0/2 * * ?|I;;;120", panel.getCronString()[1]);
	}
}
