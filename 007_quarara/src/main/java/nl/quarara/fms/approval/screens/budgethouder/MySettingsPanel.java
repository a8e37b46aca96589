/*
 * Builds the approver's personal settings screen from an ApproveUserSettingsBeanMeta, with a
 * header, a general panel with an invoice-image choice, an email panel, an absence panel, a
 * viewer-position panel and the caller's button bar. Two private checks decide whether the email
 * fields and the absence fields are editable. Each check first reads the user's
 * GBEStandInstGebruiken flag and, depending on it, takes the permission from either the global
 * approve settings or the user's own settings. The constructor also prints a series of
 * week-of-year values to standard output, computed under different locales, time zones and week
 * rules.
 */
package nl.quarara.fms.approval.screens.budgethouder;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.GridLayoutPanel;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;
import nl.quarara.fms.common.api.ApproveUserSettings;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.meta.ApproveUserSettingsBeanMeta;
import nl.quarara.fms.common.helpers.ConfirmHelper;
import nl.quarara.fms.common.helpers.SettingsComboBox;

public class MySettingsPanel extends ApproveScreenPanel {
	Action saveAction;
	FieldGroup viewerGroup;
	GridLayoutPanel headerPanel;

	/**
	 * Builds and adds every UI object in one pass, so the panel is complete when construction
	 * returns. The user and userName are only forwarded to the header when actie equals
	 * "parameter", ignoring case; for any other actie both are passed as null. The api argument is
	 * read only for the image combo box's initial value, and saveAction is kept in the field of
	 * that name.
	 */
	public MySettingsPanel(String actie,String user,String userName,ApproveUserSettings api,FloatBar buttonBar,Action saveAction) throws Exception {
		super(new ApproveUserSettingsBeanMeta());
		this.saveAction = saveAction;
		
		// This Header is added before the rest, so it is the first object on the panel;
		// headerPanel and the settings panels follow in the order of the later addUIObject calls.
		addUIObject(new Header("settings", "screen_name"));
		
		if(actie.equalsIgnoreCase("parameter")){
			headerPanel = createHeaderPanel(actie, user, userName, true, null);
		}
		else{
			headerPanel = createHeaderPanel(actie, null,null, true, null);
		}
		headerPanel.setCSSClass("headerPanel");
		
		// The flags are inverted permissions: a field becomes read-only exactly when the matching
		// check returns false.
		boolean readOnlyVar = false;
		if(!getEigenEmailAanpassingToegestaan()){
			readOnlyVar = true;
		}
		boolean readOnlyVarAfwezigheid = false;
		if(!getAfwezigheidGegevensAanpassingToegestaan()){
			readOnlyVarAfwezigheid = true;
		}
		
		//Factuurimages
		Panel generalSettingsPanel = new Panel("general");
		generalSettingsPanel.setForceBorder(true);
		ESPGridLayout imageGridLayout = new ESPGridLayout();
		imageGridLayout.setColumnWidths(new short[]{300});
		imageGridLayout.add(new nl.quarara.esp.uiobjects.Label("show-image-automatic"),0,0,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		
		// The option labels and values come from two parallel arrays and pair by index, so the
		// first label goes with "D", the second with "0" and the third with "1". The preselected
		// value is taken from the api bean passed in, not from the connection helper.
		ComboBox cbImage = new SettingsComboBox("gBEFactuurimageAfb",getImagesOptionLabels(), getImagesOptionValues(), api.getGBEFactuurimageAfb());
		cbImage.setDiscardLabel(true);
		// This box is put into inputComponents directly because it is built with new rather than
		// through one of the createAndAdd helpers.
		inputComponents.add(cbImage);
		imageGridLayout.add(cbImage,0,2,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		generalSettingsPanel.addUIObject(imageGridLayout);
		
		//Email
		Panel mailSettingsPanel = new Panel("email");
		mailSettingsPanel.setForceBorder(true);
		ESPGridLayout mailGridLayout = new ESPGridLayout();
		mailGridLayout.setColumnWidths(new short[]{150});
		mailGridLayout.add(new nl.quarara.esp.uiobjects.Label("email-address"),0,0,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		mailGridLayout.add(createAndAddField("gBEEmailadresApprove",DISCARD_LABEL,readOnlyVar),0,1,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		ESPGridLayout receiveMailAtGridLayout = new ESPGridLayout();
		// Five widths for the day grid. Each weekday label sits at an odd second coordinate with
		// its checkbox at the next even one, and the first coordinate groups the days: Monday to
		// Wednesday use 1, Thursday to Saturday use 2, and Sunday uses 3 on its own.
		receiveMailAtGridLayout.setColumnWidths(new short[]{150,0,50,0,50});
		receiveMailAtGridLayout.add(new nl.quarara.esp.uiobjects.Label("mail-receive-at"),1,0,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		receiveMailAtGridLayout.add(new nl.quarara.esp.uiobjects.Label("monday"),1,1,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		// All seven day checkboxes share readOnlyVar with the email address field, so one
		// permission check locks or unlocks the whole email panel.
		receiveMailAtGridLayout.add(createAndAddCheckBox("gBEMailSturenMaandag",DISCARD_LABEL,readOnlyVar),1,2,1,1 ,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		receiveMailAtGridLayout.add(new nl.quarara.esp.uiobjects.Label("tuesday"),1,3,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		receiveMailAtGridLayout.add(createAndAddCheckBox("gBEMailSturenDinsdag",DISCARD_LABEL,readOnlyVar),1,4,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		receiveMailAtGridLayout.add(new nl.quarara.esp.uiobjects.Label("wednesday"),1,5,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		receiveMailAtGridLayout.add(createAndAddCheckBox("gBEMailSturenWoensdag",DISCARD_LABEL,readOnlyVar),1,6,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		receiveMailAtGridLayout.add(new nl.quarara.esp.uiobjects.Label("thursday"),2,1,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		receiveMailAtGridLayout.add(createAndAddCheckBox("gBEMailSturenDonderdag",DISCARD_LABEL,readOnlyVar),2,2,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		receiveMailAtGridLayout.add(new nl.quarara.esp.uiobjects.Label("friday"),2,3,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		receiveMailAtGridLayout.add(createAndAddCheckBox("gBEMailSturenVrijdag",DISCARD_LABEL,readOnlyVar),2,4,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		receiveMailAtGridLayout.add(new nl.quarara.esp.uiobjects.Label("saturday"),2,5,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		receiveMailAtGridLayout.add(createAndAddCheckBox("gBEMailSturenZaterdag",DISCARD_LABEL,readOnlyVar),2,6,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		receiveMailAtGridLayout.add(new nl.quarara.esp.uiobjects.Label("sunday"),3,1,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		receiveMailAtGridLayout.add(createAndAddCheckBox("gBEMailSturenZondag",DISCARD_LABEL,readOnlyVar),3,2,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		mailSettingsPanel.addUIObject(mailGridLayout);
		mailSettingsPanel.addUIObject(receiveMailAtGridLayout);
		// Week-of-year diagnostics for different locales, time zones and week rules
		Calendar testCalendar = Calendar.getInstance(new Locale("nl"));
		testCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
		// The get call recomputes fields for the current time in UTC using the rules of the "nl"
		// locale. The printed value depends on the moment the panel is built and is not used by
		// any UI object.
		System.out.println("weekofyear UTC: " + testCalendar.get(Calendar.WEEK_OF_YEAR));
		testCalendar = Calendar.getInstance(new Locale("us"));
		testCalendar.setTimeZone(TimeZone.getTimeZone("GMT"));
		System.out.println("weekofyear GMT: " + testCalendar.get(Calendar.WEEK_OF_YEAR));
		Calendar c = Calendar.getInstance();
		// Four minimal days in the first week, together with Monday as the first day, is the ISO
		// 8601 week rule. The calls that follow change the rules on this same instance, so each
		// print reflects the settings set just before it.
		c.setMinimalDaysInFirstWeek(4);
		c.setFirstDayOfWeek(Calendar.MONDAY);
		System.out.println("weekofyear monday: " + c.get(Calendar.WEEK_OF_YEAR));
		c.setMinimalDaysInFirstWeek(3);
		c.setFirstDayOfWeek(Calendar.SUNDAY);
		System.out.println("weekofyear sunday: " + c.get(Calendar.WEEK_OF_YEAR));
		
		c.setMinimalDaysInFirstWeek(2);
		c.setFirstDayOfWeek(Calendar.MONDAY);
		System.out.println("weekofyear monday/1days: " + c.get(Calendar.WEEK_OF_YEAR));
		c.setMinimalDaysInFirstWeek(2);
		c.setFirstDayOfWeek(Calendar.SUNDAY);
		System.out.println("weekofyear sunday/1days: " + c.get(Calendar.WEEK_OF_YEAR));

		// GregorianCalendar months are zero-based, so month 0 with day 1 is 1 January of each year
		// tested. The four years give four different weekdays for that date, and those weekdays
		// decide whether it counts as week 1 or as the last week of the year before.
		GregorianCalendar gc = new GregorianCalendar(2008, 0, 1);//dinsdag
		System.out.println("weekofyear gc 2008, 0, 1: " + gc.get(Calendar.WEEK_OF_YEAR));
		gc = new GregorianCalendar(2009, 0, 1);//donderdag
		System.out.println("weekofyear gc 2009, 0, 1: " + gc.get(Calendar.WEEK_OF_YEAR));
		gc = new GregorianCalendar(2010, 0, 1);//vrijdag
		System.out.println("weekofyear gc 2010, 0, 1: " + gc.get(Calendar.WEEK_OF_YEAR));
		gc = new GregorianCalendar(2011, 0, 1);//zaterdag
		System.out.println("weekofyear gc 2011, 0, 1: " + gc.get(Calendar.WEEK_OF_YEAR));
		
		// The same four dates are printed again after moving the calendar to UTC. The date was set
		// in the default time zone, so changing the zone can move the wall-clock day and change
		// the printed week.
		gc = new GregorianCalendar(2008, 0, 1);
		gc.setTimeZone(TimeZone.getTimeZone("UTC"));
		System.out.println("weekofyear gcUTC 2008, 0, 1: " + gc.get(Calendar.WEEK_OF_YEAR));
		gc = new GregorianCalendar(2009, 0, 1);
		gc.setTimeZone(TimeZone.getTimeZone("UTC"));
		System.out.println("weekofyear gcUTC 2009, 0, 1: " + gc.get(Calendar.WEEK_OF_YEAR));
		gc = new GregorianCalendar(2010, 0, 1);
		gc.setTimeZone(TimeZone.getTimeZone("UTC"));
		System.out.println("weekofyear gcUTC 2010, 0, 1: " + gc.get(Calendar.WEEK_OF_YEAR));
		gc = new GregorianCalendar(2011, 0, 1);
		gc.setTimeZone(TimeZone.getTimeZone("UTC"));
		System.out.println("weekofyear gcUTC 2011, 0, 1: " + gc.get(Calendar.WEEK_OF_YEAR));

		gc = new GregorianCalendar(2008, 0, 1);
		gc.setTimeZone(TimeZone.getTimeZone("GMT"));
		System.out.println("weekofyear gc GMT 2008, 0, 1: " + gc.get(Calendar.WEEK_OF_YEAR));
		gc = new GregorianCalendar(2009, 0, 1);
		gc.setTimeZone(TimeZone.getTimeZone("GMT"));
		System.out.println("weekofyear gc GMT 2009, 0, 1: " + gc.get(Calendar.WEEK_OF_YEAR));
		gc = new GregorianCalendar(2010, 0, 1);
		gc.setTimeZone(TimeZone.getTimeZone("GMT"));
		System.out.println("weekofyear gc GMT 2010, 0, 1: " + gc.get(Calendar.WEEK_OF_YEAR));
		gc = new GregorianCalendar(2011, 0, 1);
		gc.setTimeZone(TimeZone.getTimeZone("GMT"));
		System.out.println("weekofyear gc GMT 2011, 0, 1: " + gc.get(Calendar.WEEK_OF_YEAR));

		// Setting Sunday as the first day while keeping the default minimal days changes where
		// week boundaries fall for the same four dates.
		gc = new GregorianCalendar(2008, 0, 1);
		gc.setFirstDayOfWeek(Calendar.SUNDAY);
		System.out.println("weekofyear gc SUNDAY 2008, 0, 1: " + gc.get(Calendar.WEEK_OF_YEAR));
		gc = new GregorianCalendar(2009, 0, 1);
		gc.setFirstDayOfWeek(Calendar.SUNDAY);
		System.out.println("weekofyear gc SUNDAY 2009, 0, 1: " + gc.get(Calendar.WEEK_OF_YEAR));
		gc = new GregorianCalendar(2010, 0, 1);
		gc.setFirstDayOfWeek(Calendar.SUNDAY);
		System.out.println("weekofyear gc SUNDAY 2010, 0, 1: " + gc.get(Calendar.WEEK_OF_YEAR));
		gc = new GregorianCalendar(2011, 0, 1);
		gc.setFirstDayOfWeek(Calendar.SUNDAY);
		System.out.println("weekofyear gc SUNDAY 2011, 0, 1: " + gc.get(Calendar.WEEK_OF_YEAR));

		
		//Afwezigheid
		Panel skipMailSettingsPanel = new Panel("skip");
		skipMailSettingsPanel.setForceBorder(true);
		ESPGridLayout skipDateGridLayout = new ESPGridLayout();
		skipDateGridLayout.setColumnWidths(new short[]{150});
		skipDateGridLayout.add(new nl.quarara.esp.uiobjects.Label("skip-data"),0,0,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		// There are ten single-date absence fields. 01 to 05 use the full add form at first
		// coordinate 0, and 06 to 10 use the two-argument add at first coordinate 1, placed under
		// the same second coordinates 1 to 5.
		skipDateGridLayout.add(createAndAddDateSelectionField("gBEDatumAfwezig01",DISCARD_LABEL,readOnlyVarAfwezigheid),0,1,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		skipDateGridLayout.add(createAndAddDateSelectionField("gBEDatumAfwezig02",DISCARD_LABEL,readOnlyVarAfwezigheid),0,2,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		skipDateGridLayout.add(createAndAddDateSelectionField("gBEDatumAfwezig03",DISCARD_LABEL,readOnlyVarAfwezigheid),0,3,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		skipDateGridLayout.add(createAndAddDateSelectionField("gBEDatumAfwezig04",DISCARD_LABEL,readOnlyVarAfwezigheid),0,4,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		skipDateGridLayout.add(createAndAddDateSelectionField("gBEDatumAfwezig05",DISCARD_LABEL,readOnlyVarAfwezigheid),0,5,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		skipDateGridLayout.add(createAndAddDateSelectionField("gBEDatumAfwezig06",DISCARD_LABEL,readOnlyVarAfwezigheid),1,1);
		skipDateGridLayout.add(createAndAddDateSelectionField("gBEDatumAfwezig07",DISCARD_LABEL,readOnlyVarAfwezigheid),1,2);
		skipDateGridLayout.add(createAndAddDateSelectionField("gBEDatumAfwezig08",DISCARD_LABEL,readOnlyVarAfwezigheid),1,3);
		skipDateGridLayout.add(createAndAddDateSelectionField("gBEDatumAfwezig09",DISCARD_LABEL,readOnlyVarAfwezigheid),1,4);
		skipDateGridLayout.add(createAndAddDateSelectionField("gBEDatumAfwezig10",DISCARD_LABEL,readOnlyVarAfwezigheid),1,5);
		skipMailSettingsPanel.addUIObject(skipDateGridLayout);
		ESPGridLayout skipPeriodGridLayout = new ESPGridLayout();

		skipPeriodGridLayout.setColumnWidths(new short[]{150});
		skipPeriodGridLayout.add(new nl.quarara.esp.uiobjects.Label("skip-period"),0,0,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		// The period start and end fields sit at second coordinates 1 and 3, with the short
		// "period-to" label between them at 2.
		skipPeriodGridLayout.add(createAndAddDateSelectionField("gBEPeriodeAfwezigVan",DISCARD_LABEL,readOnlyVarAfwezigheid),0,1,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		skipPeriodGridLayout.add(new nl.quarara.esp.uiobjects.Label("period-to-short"),0,2,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		skipPeriodGridLayout.add(createAndAddDateSelectionField("gBEPeriodeAfwezigTM",DISCARD_LABEL,readOnlyVarAfwezigheid),0,3,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		skipMailSettingsPanel.addUIObject(skipPeriodGridLayout);
		ESPGridLayout vervangendeUserGridLayout = new ESPGridLayout();
		vervangendeUserGridLayout.setColumnWidths(new short[]{150});
		vervangendeUserGridLayout.add(new nl.quarara.esp.uiobjects.Label("skip-user"),0,0,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		// The substitute-user reference field is locked by the same absence permission as the
		// dates, so a user who may not edit absence data also cannot change the substitute.
		vervangendeUserGridLayout.add(createAndAddApproveUserReferenceField("gBEOAPVervanger",DISCARD_LABEL,readOnlyVarAfwezigheid),0,1,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST);
		skipMailSettingsPanel.addUIObject(vervangendeUserGridLayout);
		
		addUIObject(headerPanel);
		addUIObject(generalSettingsPanel);
		addUIObject(mailSettingsPanel);
		addUIObject(skipMailSettingsPanel);
		Panel viewerPanel = new Panel("viewer");
		// The viewer group holds four numeric fields of size 4. They are added through
		// addInputComponent with both flags false, not through the createAndAdd helpers used by
		// the other panels.
		viewerGroup = new FieldGroup(null, 150, -1);
		viewerGroup.add(addInputComponent(new Field("left","number",null, null,4),false,false));
		viewerGroup.add(addInputComponent(new Field("top","number",null, null,4),false,false));
		viewerGroup.add(addInputComponent(new Field("width","number",null, null,4),false,false));
		viewerGroup.add(addInputComponent(new Field("height","number",null, null,4),false,false));
		viewerPanel.addUIObject(viewerGroup);
		addUIObject(viewerPanel);
		// The button bar is added last, so it appears after all settings panels.
		addUIObject(buttonBar);
	}
	
	@Override
	public void updatePanel(Object bean) throws Exception {
		super.updatePanel(bean);
	}
	
	/**
	 * Chooses the source of the email permission. If the user's GBEStandInstGebruiken value
	 * confirms, the global approve settings flag APREigenMailinstAanp decides; otherwise the
	 * user's own GBEEigenMailinstAanp decides. For example, when the user flag confirms and the
	 * global flag does not, the result is false whatever the user-level email flag says. Both
	 * beans are fetched from FMSConnectionHelper and not from the api passed to the constructor.
	 */
	private boolean getEigenEmailAanpassingToegestaan(){
		boolean emailAanpassenToegstaan = false;
		if(ConfirmHelper.isConfirm(FMSConnectionHelper.getApproveUserSettingsBean().getGBEStandInstGebruiken())){
			if(ConfirmHelper.isConfirm(FMSConnectionHelper.getApproveSettingsBean().getAPREigenMailinstAanp())){
				emailAanpassenToegstaan = true;
			}
		}
		else{
			if(ConfirmHelper.isConfirm(FMSConnectionHelper.getApproveUserSettingsBean().getGBEEigenMailinstAanp())){
				emailAanpassenToegstaan = true;
			}
		}
		return emailAanpassenToegstaan;
	}
	/**
	 * Uses the same two-level choice as the email check, but reads APRAfwezigheidOpgeven from the
	 * global approve settings or GBEAfwezigheidOpgeven from the user's settings. It returns false
	 * unless the chosen flag confirms.
	 */
	private boolean getAfwezigheidGegevensAanpassingToegestaan() throws Exception{
		boolean afwezigheidAanpassenToegstaan = false;
		if(ConfirmHelper.isConfirm(FMSConnectionHelper.getApproveUserSettingsBean().getGBEStandInstGebruiken())){
			if(ConfirmHelper.isConfirm(FMSConnectionHelper.getApproveSettingsBean().getAPRAfwezigheidOpgeven())){
				afwezigheidAanpassenToegstaan = true;
			}
		}
		else{
			if(ConfirmHelper.isConfirm(FMSConnectionHelper.getApproveUserSettingsBean().getGBEAfwezigheidOpgeven())){
				afwezigheidAanpassenToegstaan = true;
			}
		}
		return afwezigheidAanpassenToegstaan;
	}
	/**
	 * Must stay the same length and order as getImagesOptionValues, because the combo box pairs
	 * labels with values by position.
	 */
	private String[] getImagesOptionLabels() {
		return new String []{"settings-show-image-D","settings-show-image-0","settings-show-image-1"};
	}
	private String[] getImagesOptionValues() {
		return new String[]{"D","0","1"};
	}
}
