package nl.quarara.esp.uiobjects;

import java.util.Calendar;
import java.util.StringTokenizer;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;

/**
 * Panel that edits a cron expression with one row per field. getCronString always emits seven
 * space-separated fields in the order seconds, minutes, hours, day of month, month, day of week
 * and year. setCronString reads them back in that same order.
 */
public class CronSchedulePanel extends Panel {
    private static final long serialVersionUID = 1L;
    
    
    private static final short COLUMNLENGTH = 20;
    private static final short COLUMN_WIDTH = 138;
    private static final String COLUMN_WIDTH_STRING = String.valueOf(COLUMN_WIDTH);
    private static final short[] COLUMN_WIDTHS = {COLUMN_WIDTH, COLUMN_WIDTH, COLUMN_WIDTH, COLUMN_WIDTH, COLUMN_WIDTH};
    private static final String[] MONTH_LABELS = { "january", "february", "march", "april", "may", "june", "july",
            "august", "september", "october", "november", "december" };
    private static final String[] DAY_LABELS = { "sunday", "monday", "tuesday", "wednesday", "thursday", "friday",
            "saturday" };
    private static final String WEST = ESPGridLayoutConstraints.GRID_ANCHOR_WEST;
    private static final String FILL_NONE = ESPGridLayoutConstraints.GRID_FILL_NONE;
    private static final String CENTER = ESPGridLayoutConstraints.GRID_ANCHOR_CENTER;
    private static final String EAST = ESPGridLayoutConstraints.GRID_ANCHOR_EAST;
    private static final String OPTION_DAY_OF_MONTH = "DOM";
    private static final String OPTION_DAY_OF_WEEK = "DOW";
    /**
     * Only read while the panel and its fields are being constructed. Changing it later through
     * setLabelWidth does not resize rows that already exist.
     */
    private short labelWidth;
    private short[] labelWidthAndColumnWidths;
    /**
     * Created by DayField. It decides which of the two day fields exists, and therefore which of
     * the two day positions gets a real value and which gets "?".
     */
    private DayTypeComboBox dayTypeComboBox;

    public CronSchedulePanel() throws Exception {
        this(null, COLUMN_WIDTH);
    }

    public CronSchedulePanel(int labelWidth) throws Exception {
        this(null, labelWidth);
    }

    public CronSchedulePanel(String cronString) throws Exception {
        this(cronString, COLUMN_WIDTH);
    }

    /**
     * The label width goes in the first column and is followed by six equal value columns. The
     * order of the addUIObject calls below sets the row order on screen only, not the order of
     * fields in the cron string.
     */
    public CronSchedulePanel(String cronString, int labelWidth) throws Exception {
        // day of month, hour, minute and seconds will have the same width with the default column width
        this.labelWidth = (short) labelWidth;
        // This array must be filled before any CronField is constructed, because every CronField
        // constructor copies it into its own column widths.
        this.labelWidthAndColumnWidths = new short[] { this.labelWidth, COLUMN_WIDTH, COLUMN_WIDTH,
                COLUMN_WIDTH, COLUMN_WIDTH, COLUMN_WIDTH, COLUMN_WIDTH };
        addUIObject(new YearField());
        addUIObject(new MonthField());
        addUIObject(new DayField());
        addUIObject(new HoureField());
        addUIObject(new MinuteField());
        addUIObject(new SecondField());
        // Must run after every field row has been added, because it looks each field up by class
        // through getFirstUIObject.
        setCronString(cronString);
    }

    public String getCronString() {
        // The six mandatory and first two optional fields are as follows:
        //
        // Seconds (optional) Seconds 0-59 , - * /
        // Minutes Minutes 0-59 , - * /
        // Hours Hours 0-23 , - * /
        // Day of month Day-of-month 1-31 , - * ? / L W
        // Month Month 1-12 or JAN-DEC , - * /
        // Day of week Day-of-Week 1-7 or SUN-SAT , - * ? / L #
        // Year (optional) Year 1970-2099 , - * /
        //
        // Definitions of the special characters are:
        //
        // Special Description
        // , The comma is used to separate the values of that field - for example: JAN,FEB,MAR,OCT,NOV,DEC
        // - The dash is used to specify a range - for example 1-6 means the same as 1,2,3,4,5,6
        // * The asterisk indicates that all values are relevant for this field - for example: Minutes of "*" means
        // "every minute"
        // ? The question mark may be used instead of '*' for leaving either day-of-month or day-of-week blank.
        // / The forward slash is used to specify increments, e.g. Minutes field "5/15" means every 15 minutes starting
        // at the 5th minute. This doesn't mean that it's a step-value. 5-15/2 means every two minutes from 5 to 15.
        // Note that * is equivalent to saying 0 as the start value
        // L The 'L' character is allowed for the day-of-month and day-of-week fields. This character is short-hand for
        // "last", but it has different meaning in each of the two fields. For example,
        // the value "L" in the day-of-month field means "the last day of the month" - day 28 for February on non-leap
        // years.
        //
        // If used in the day-of-week field by itself, it simply means "7" or "SAT". But if used in the day-of-week
        // field after another value, it means "the last xxx
        // day of the month" - for example "6L" means "the last friday of the month". You can also specify an offset
        // from the last day of the month, such as "L-3" which would
        // mean the third-to-last day of the calendar month. When using the 'L' option, it is important not to specify
        // lists, or ranges of values, as you'll get confusing/unexpected
        // results.
        //
        // W The 'W' character is allowed for the day-of-month field. This character is used to specify the weekday
        // (Monday-Friday) nearest the given day. As an example, if you were to specify "15W" as the value for the
        // day-of-month field, the meaning is: "the nearest weekday to the 15th of the month". So if the 15th is a
        // Saturday, the trigger will fire on Friday the 14th. If the 15th is a Sunday, the trigger will fire on Monday
        // the 16th. If the 15th is a Tuesday, then it will fire on Tuesday the 15th. However if you specify "1W" as the
        // value for day-of-month, and the 1st is a Saturday, the trigger will fire on Monday the 3rd, as it will not
        // 'jump' over the boundary of a month's days. The 'W' character can only be specified when the day-of-month is a
        // single day, not a range or list of days.
        //
        // The 'L' and 'W' characters can also be combined in the day-of-month field to yield 'LW', which translates to
        // "last weekday of the month".
        //
        // C The 'C' character is allowed for the day-of-month and day-of-week fields. This character is short-hand for
        // "calendar". This means values are calculated against the associated calendar, if any. If no calendar is
        // associated, then it is equivalent to having an all-inclusive calendar. A value of "5C" in the day-of-month
        // field means "the first day included by the calendar on or after the 5th". A value of "1C" in the day-of-week
        // field means "the first day included by the calendar on or after sunday".
        //
        // # The '#' character is allowed for the day-of-week field. This character is used to specify "the nth" XXX day
        // of the month. For example, the value of "6#3" in the day-of-week field means the third Friday of the month
        // (day 6 = Friday and "#3" = the 3rd one in the month). Other examples: "2#1" = the first Monday of the month
        // and "4#5" = the fifth Wednesday of the month. Note that if you specify "#5" and there is not 5 of the given
        // day-of-week in the month, then no firing will occur that month.

        StringBuffer buffer = new StringBuffer();
        // The fields are always written in the cron order seconds, minutes, hours, day of month,
        // month, day of week, year, whatever their order on screen.
        buffer.append(getCronValue(SecondField.class));
        buffer.append(" ");
        buffer.append(getCronValue(MinuteField.class));
        buffer.append(" ");
        buffer.append(getCronValue(HoureField.class));
        buffer.append(" ");
        // Only one day field exists at a time, because DayField rebuilds itself on change. The
        // other day position is always written as "?". Asking for the absent field class would
        // find nothing.
        if (OPTION_DAY_OF_MONTH.equals(dayTypeComboBox.getSelectedOptionValue())) {
            buffer.append(getCronValue(DayOfMonthField.class));
        } else {
            buffer.append("?");
        }
        buffer.append(" ");
        buffer.append(getCronValue(MonthField.class));
        buffer.append(" ");
        if (OPTION_DAY_OF_WEEK.equals(dayTypeComboBox.getSelectedOptionValue())) {
            buffer.append(getCronValue(DayOfWeekField.class));
        } else {
            buffer.append("?");
        }
        buffer.append(" ");
        // When no definition type matches, YearField falls back to its default of " ", so the
        // string can end in a space.
        buffer.append(getCronValue(YearField.class));
        return buffer.toString();
    }
    

    @SuppressWarnings("unchecked")
    public void setCronString(String cronValue) throws Exception {
        // A null or blank input is read as "0 0 0 ? * * *". That is second 0, minute 0, hour 0, no
        // day of month, every month, every day of week and every year.
        if (cronValue == null || cronValue.trim().length() == 0) {
            cronValue = "0 0 0 ? * * *";
        }
        // Tokens are split on single spaces and consumed by position. If the input has fewer than
        // seven tokens, the trailing fields keep whatever value they already had.
        StringTokenizer tokenizer = new StringTokenizer(cronValue, " ", false);
        String token;

        if (tokenizer.hasMoreTokens()) {
            setCronValue(SecondField.class, tokenizer.nextToken());
        }
        if (tokenizer.hasMoreTokens()) {
            setCronValue(MinuteField.class, tokenizer.nextToken());
        }
        if (tokenizer.hasMoreTokens()) {
            setCronValue(HoureField.class, tokenizer.nextToken());
        }
        // A "?" leaves the day type untouched. If both day positions are not "?", the day-of-week
        // token is processed last, so day of week ends up selected.
        if (tokenizer.hasMoreTokens()) {
            token = tokenizer.nextToken();
            if (!token.equals("?")) {
                dayTypeComboBox.setSelectedOptionValue(OPTION_DAY_OF_MONTH);
                // Firing the change listener makes DayField replace its child with a new
                // DayOfMonthField. It has to happen before setCronValue, which looks that field up
                // by class.
                dayTypeComboBox.invokeOnChangeListener();
                setCronValue(DayOfMonthField.class, token);
            }
        }
        if (tokenizer.hasMoreTokens()) {
            setCronValue(MonthField.class, tokenizer.nextToken());
        }
        if (tokenizer.hasMoreTokens()) {
            token = tokenizer.nextToken();
            if (!token.equals("?")) {
                dayTypeComboBox.setSelectedOptionValue(OPTION_DAY_OF_WEEK);
                // Same as above for the day of week. The rebuild discards any DayOfMonthField set
                // from the earlier token.
                dayTypeComboBox.invokeOnChangeListener();
                setCronValue(DayOfWeekField.class, token);
            }
        }
        if (tokenizer.hasMoreTokens()) {
            setCronValue(YearField.class, tokenizer.nextToken());
        }
    }

    @SuppressWarnings("unchecked")
    private String getCronValue( Class fieldClass) {
        // Casts to CronField, so fieldClass must be one of the CronField subclasses held by this
        // panel.
        return ((CronField) getFirstUIObject( fieldClass, null, true)).getCronValue();
    }

    @SuppressWarnings("unchecked")
    private void setCronValue(Class fieldClass, String value) throws Exception {
        ((CronField) getFirstUIObject( fieldClass, null, true)).setCronValue(value);
    }

    /**
     * One cron field row. It holds a type selector followed by the editors for the selected type,
     * and those editors are rebuilt each time the type changes.
     */
    private abstract class CronField extends ESPGridLayout {
        private int minValue;
        private int maxValue;
        private Label label;
        private DefinitionTypeComboBox definitionTypeComboBox;
        private ComboBox singleValueComboBox;
        private ReferenceField multiValueReferenceField;
        private ComboBox rangeFromValueComboBox;
        private ComboBox rangeToValueComboBox;
        private ComboBox frequencyStartValueComboBox;
        private ComboBox frequencyStepValueComboBox;
        private ComboBox dayOfWeekValueComboBox;
        private ComboBox dayLastValueComboBox;
        private String defaultValue;

        /**
         * cronDefinition lists the special characters this field accepts, and each character
         * enables one definition type below. minValue and maxValue bound every value list. labels,
         * when given, replace the numbers in the single-value list by position.
         */
        public CronField(String languageCode, String cronDefinition, int minValue, int maxValue, String defaultValue,
                final String[] labels) {
            // DayOfWeekField and DayOfMonthField override this afterwards with COLUMN_WIDTHS,
            // because they have no label column.
            setColumnWidths(labelWidthAndColumnWidths);
            if (languageCode != null) {
                label = new Label(languageCode);
            }
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.defaultValue = defaultValue;
            definitionTypeComboBox = new DefinitionTypeComboBox();
            definitionTypeComboBox.setDiscardLabel(true);

            // if a comma is contained in the cronDefinition string it's a multiValueField
            // if a hyphen "-" is contained in the cronDefinition string it's a rangeField
            // if an asterisk "*" is containted in the string it's an all-field
            // if a forward slash "/" is contained in the string it's a frequency-field
            // if an question mark "?" is contained in the string it's an n/a-field
            // if an "L" is contained in the string it's a last-field
            // if a "D" is contained in the string it's a last-day-field
            // if an "W" is contained in the string it's a workday-field
            // if an "#" is contained in the string it's a nthDayInMonth-field
            definitionTypeComboBox.addOption("single", "S", false);
            if (cronDefinition.indexOf(",") >= 0) {
                definitionTypeComboBox.addOption("multi", "M", false);
            }
            if (cronDefinition.indexOf("-") >= 0) {
                definitionTypeComboBox.addOption("range", "R", false);
            }
            if (cronDefinition.indexOf("*") >= 0) {
                definitionTypeComboBox.addOption("all", "A", false);
            }
            if (cronDefinition.indexOf("/") >= 0) {
                definitionTypeComboBox.addOption("frequency", "F", false);
            }
            if (cronDefinition.indexOf("?") >= 0) {
                definitionTypeComboBox.addOption("n/a", "N", true);
            }
            if (cronDefinition.indexOf("L") >= 0) {
                definitionTypeComboBox.addOption("last", "L", false);
            }
            // Only DayOfWeekField has "D" in its definition, so only it offers "last-day", which
            // is written as for example "6L".
            if (cronDefinition.indexOf("D") >= 0) {
                definitionTypeComboBox.addOption("last-day", "D", false);
            }
            if (cronDefinition.indexOf("W") >= 0) {
                definitionTypeComboBox.addOption("workday", "W", false);
            }
            // "last-workday" needs both "L" and "W", which only DayOfMonthField declares.
            if (cronDefinition.indexOf("L") >= 0 && cronDefinition.indexOf("W") >= 0) {
                definitionTypeComboBox.addOption("last-workday", "LW", false);
            }
            // Each nth option's value starts with "#", and the listener recognises these options
            // by that prefix. The weekday digit is prepended when the value is written.
            if (cronDefinition.indexOf("#") >= 0) {
                definitionTypeComboBox.addOption("first", "" + "#1", false);
                definitionTypeComboBox.addOption("second", "" + "#2", false);
                definitionTypeComboBox.addOption("third", "" + "#3", false);
                definitionTypeComboBox.addOption("fourth", "" + "#4", false);
                definitionTypeComboBox.addOption("fifth", "" + "#5", false);
            }

            // The column counter starts at 0. Fields without a label begin with the type selector
            // in column 0.
            int column = 0;
            if (label != null) {
                add(label, 0, column++, 1, 1, FILL_NONE, WEST);
            }
            add(definitionTypeComboBox, 0, column++, 1, 1, CENTER, WEST);

            definitionTypeComboBox.addOnChangeListener(new EventListener() {
                private static final long serialVersionUID = 1L;

                @Override
                public void event( UIObject object, String eventType) throws Exception {
                    if (definitionTypeComboBox.getSelectedOptionValue().equals("S")) {
                        removeAllChildUIObjects();
                        int column = 0;
                        if (label != null) {
                            add(label, 0, column++, 1, 1, FILL_NONE, WEST);
                        }
                        add(definitionTypeComboBox, 0, column++, 1, 1, CENTER, WEST);
                        singleValueComboBox = new ComboBox();
                        singleValueComboBox.setSortThreshold(Integer.MAX_VALUE);
                        singleValueComboBox.setWidth(COLUMN_WIDTH_STRING);
                        singleValueComboBox.setDiscardLabel(true);
                        // j indexes the labels from 0 while i runs from minValue. For months, i =
                        // 1 shows labels[0], "january", with value "1". If there are fewer labels
                        // than values, the plain number is shown.
                        for (int i = minValue, j = 0; i <= maxValue; i++, j++) {
                            String step = String.valueOf(i);
                            singleValueComboBox.addOption(labels != null && labels.length > j ? labels[j] : step, step);
                        }
                        add(singleValueComboBox, 0, column++, 1, 1, CENTER, WEST);
                    }
                    if (definitionTypeComboBox.getSelectedOptionValue().equals("M")) {
                        removeAllChildUIObjects();
                        int column = 0;
                        if (label != null) {
                            add(label, 0, column++, 1, 1, FILL_NONE, WEST);
                        }
                        add(definitionTypeComboBox, 0, column++, 1, 1, CENTER, WEST);
                        // A new MultiReferenceField is created on each switch to multi, so earlier
                        // selections are not kept.
                        multiValueReferenceField = getMultiValueReferenceField();
                        multiValueReferenceField.showDescription(false);
                        multiValueReferenceField.setDiscardLabel(true);
                        multiValueReferenceField.setSelectableOnly(true);
                        multiValueReferenceField.setLength(COLUMNLENGTH);
                        add(multiValueReferenceField, 0, column++, 1, 1, CENTER, WEST);
                    }
                    if (definitionTypeComboBox.getSelectedOptionValue().equals("R")) {
                        removeAllChildUIObjects();
                        int column = 0;
                        if (label != null) {
                            add(label, 0, column++, 1, 1, FILL_NONE, WEST);
                        }
                        add(definitionTypeComboBox, 0, column++, 1, 1, CENTER, WEST);
                        add(new Label("from"), 0, column++, 1, 1, CENTER, EAST);

                        // The range fromfield combo field
                        rangeFromValueComboBox = new ComboBox();
                        rangeFromValueComboBox.setSortThreshold(Integer.MAX_VALUE);
                        rangeFromValueComboBox.setWidth(COLUMN_WIDTH_STRING);
                        rangeFromValueComboBox.setDiscardLabel(true);
                        for (int i = minValue; i <= maxValue; i++) {
                            String rangeValue = String.valueOf(i);
                            // Label choice is keyed on maxValue. A maximum of 12 uses
                            // MONTH_LABELS[i - 1], a maximum of 7 uses DAY_LABELS[i - 1], and
                            // anything else uses the number. Months start at 1, so i - 1 runs from
                            // 0 to 11.
                            rangeFromValueComboBox.addOption(maxValue == 12 ? MONTH_LABELS[i - 1]
                                    : maxValue == 7 ? DAY_LABELS[i - 1] : rangeValue, rangeValue);
                        }
                        add(rangeFromValueComboBox, 0, column++, 1, 1, CENTER, WEST);

                        // The range tofield combo field
                        add(new Label("to"), 0, column++, 1, 1, CENTER, EAST);
                        rangeToValueComboBox = new ComboBox();
                        rangeToValueComboBox.setSortThreshold(Integer.MAX_VALUE);
                        rangeToValueComboBox.setWidth(COLUMN_WIDTH_STRING);
                        rangeToValueComboBox.setDiscardLabel(true);
                        for (int i = minValue; i <= maxValue; i++) {
                            String rangeValue = String.valueOf(i);
                            rangeToValueComboBox.addOption(maxValue == 12 ? MONTH_LABELS[i - 1]
                                    : maxValue == 7 ? DAY_LABELS[i - 1] : rangeValue, rangeValue);
                        }
                        add(rangeToValueComboBox, 0, column++, 1, 1, CENTER, WEST);
                    }
                    if (definitionTypeComboBox.getSelectedOptionValue().equals("A")) {
                        removeAllChildUIObjects();
                        int column = 0;
                        if (label != null) {
                            add(label, 0, column++, 1, 1, FILL_NONE, WEST);
                        }
                        add(definitionTypeComboBox, 0, column++, 1, 1, CENTER, WEST);
                    }
                    if (definitionTypeComboBox.getSelectedOptionValue().equals("F")) {
                        removeAllChildUIObjects();
                        int column = 0;
                        if (label != null) {
                            add(label, 0, column++, 1, 1, FILL_NONE, WEST);
                        }
                        add(definitionTypeComboBox, 0, column++, 1, 1, CENTER, WEST);

                        add(new Label("start"), 0, column++, 1, 1, CENTER, EAST);
                        // The fequency startvaluefield combo field
                        frequencyStartValueComboBox = new ComboBox();
                        frequencyStartValueComboBox.setSortThreshold(Integer.MAX_VALUE);
                        frequencyStartValueComboBox.setWidth(COLUMN_WIDTH_STRING);
                        frequencyStartValueComboBox.setDiscardLabel(true);
                        for (int i = minValue; i <= maxValue; i++) {
                            String rangeValue = String.valueOf(i);
                            frequencyStartValueComboBox.addOption(maxValue == 12 ? MONTH_LABELS[i - 1]
                                    : maxValue == 7 ? DAY_LABELS[i - 1] : rangeValue, rangeValue);
                        }
                        add(frequencyStartValueComboBox, 0, column++, 1, 1, CENTER, WEST);
                        // The fequency steps field combo field
                        add(new Label("steps"), 0, column++, 1, 1, CENTER, EAST);
                        frequencyStepValueComboBox = new ComboBox();
                        frequencyStepValueComboBox.setSortThreshold(Integer.MAX_VALUE);
                        frequencyStepValueComboBox.setWidth(COLUMN_WIDTH_STRING);
                        frequencyStepValueComboBox.setDiscardLabel(true);
                        // Step values run from 1 and there are as many of them as there are field
                        // values. For minutes, with minValue 0 and maxValue 59, that gives steps 1
                        // to 60.
                        for (int i = minValue, j = 1; i <= maxValue; i++, j++) {
                            String step = String.valueOf(j);
                            frequencyStepValueComboBox.addOption(step, step);
                        }
                        add(frequencyStepValueComboBox, 0, column++, 1, 1, CENTER, WEST);
                    }
                    if (definitionTypeComboBox.getSelectedOptionValue().equals("N")) {
                        removeAllChildUIObjects();
                        int column = 0;
                        if (label != null) {
                            add(label, 0, column++, 1, 1, FILL_NONE, WEST);
                        }
                        add(definitionTypeComboBox, 0, column++, 1, 1, CENTER, WEST);
                    }
                    if (definitionTypeComboBox.getSelectedOptionValue().equals("L")) {
                        removeAllChildUIObjects();
                        int column = 0;
                        if (label != null) {
                            add(label, 0, column++, 1, 1, FILL_NONE, WEST);
                        }
                        add(definitionTypeComboBox, 0, column++, 1, 1, CENTER, WEST);
                    }
                    if (definitionTypeComboBox.getSelectedOptionValue().equals("D")) {
                        removeAllChildUIObjects();
                        int column = 0;
                        if (label != null) {
                            add(label, 0, column++, 1, 1, FILL_NONE, WEST);
                        }
                        add(definitionTypeComboBox, 0, column++, 1, 1, CENTER, WEST);

                        add(new Label("last"), 0, column++, 1, 1, CENTER, EAST);
                        dayLastValueComboBox = new ComboBox();
                        dayLastValueComboBox.setWidth(COLUMN_WIDTH_STRING);
                        dayLastValueComboBox.setDiscardLabel(true);
                        // The weekday list always has 1 to 7 with DAY_LABELS[0] for 1, whatever
                        // minValue and maxValue are.
                        for (int i = 1, j = 0; i <= 7; i++, j++) {
                            String day = String.valueOf(i);
                            dayLastValueComboBox.addOption(DAY_LABELS[j], day);
                        }
                        add(dayLastValueComboBox, 0, column++, 1, 1, CENTER, WEST);
                        add(new Label("every-month"), 0, column++, 1, 1, CENTER, EAST);
                    }
                    if (definitionTypeComboBox.getSelectedOptionValue().equals("W")) {
                        removeAllChildUIObjects();
                        int column = 0;
                        if (label != null) {
                            add(label, 0, column++, 1, 1, FILL_NONE, WEST);
                        }
                        add(definitionTypeComboBox, 0, column++, 1, 1, CENTER, WEST);
                        singleValueComboBox = new ComboBox();
                        singleValueComboBox.setSortThreshold(Integer.MAX_VALUE);
                        singleValueComboBox.setWidth(COLUMN_WIDTH_STRING);
                        singleValueComboBox.setDiscardLabel(true);
                        for (int i = minValue; i <= maxValue; i++) {
                            String step = String.valueOf(i);
                            singleValueComboBox.addOption(step, step);
                        }
                        add(singleValueComboBox, 0, column++, 1, 1, CENTER, WEST);
                    }
                    if (definitionTypeComboBox.getSelectedOptionValue().equals("LW")) {
                        removeAllChildUIObjects();
                        int column = 0;
                        if (label != null) {
                            add(label, 0, column++, 1, 1, FILL_NONE, WEST);
                        }
                        add(definitionTypeComboBox, 0, column++, 1, 1, CENTER, WEST);
                    }
                    if (definitionTypeComboBox.getSelectedOptionValue().startsWith("#")) {
                        removeAllChildUIObjects();
                        int column = 0;
                        if (label != null) {
                            add(label, 0, column++, 1, 1, FILL_NONE, WEST);
                        }
                        // The selector is anchored east here, unlike the other branches.
                        add(definitionTypeComboBox, 0, column++, 1, 1, CENTER, EAST);
                        dayOfWeekValueComboBox = new ComboBox();
                        dayOfWeekValueComboBox.setWidth(COLUMN_WIDTH_STRING);
                        dayOfWeekValueComboBox.setDiscardLabel(true);
                        for (int i = 1, j = 0; i <= 7; i++, j++) {
                            String day = String.valueOf(i);
                            dayOfWeekValueComboBox.addOption(DAY_LABELS[j], day);
                        }
                        add(dayOfWeekValueComboBox, 0, column++, 1, 1, CENTER, WEST);
                        add(new Label("every-month"), 0, column++, 1, 1, CENTER, EAST);
                    }
                    // Marks the row modified after every rebuild, including when the listener is
                    // fired from code.
                    setModified();
                }
            });
        }

        abstract ReferenceField getMultiValueReferenceField();

        /**
         * The checks run in a fixed order and the first match wins. A comma wins over a dash, so
         * "1-3,5" is treated as a multi value. A dash is checked before "L", so "L-3" is read as a
         * range.
         */
        public void setCronValue( String value) throws Exception {
            // - The dash is used to specify a range
            // * The asterisk indicates that all values are relevant for this field
            // ? The question mark may be used instead of '*' for leaving either day-of-month or day-of-week blank.
            // / The forward slash is used to specify increments
            // L The 'L' character is allowed for the day-of-month and day-of-week fields
            // W The 'W' character is allowed for the day-of-month field. This character is used to specify the weekday
            // # The '#' character is allowed for the day-of-week field. This character is used to specify "the nth" XXX
            // day of the month.

            if (value.indexOf(",") >= 0) {
                // Each branch with an editor fires the change listener explicitly, so the editor
                // exists before its value is set.
                definitionTypeComboBox.setValueAsString("M");
                definitionTypeComboBox.invokeOnChangeListener();
                multiValueReferenceField.setValueAsString(value);
            } else if (value.indexOf("-") >= 0) {
                definitionTypeComboBox.setValueAsString("R");
                definitionTypeComboBox.invokeOnChangeListener();
                // Splits on the first dash. "10-20" gives from "10" and to "20".
                int i = value.indexOf("-");
                rangeFromValueComboBox.setValueAsString(value.substring(0, i));
                rangeToValueComboBox.setValueAsString(value.substring(i + 1));
            } else if (value.indexOf("*") >= 0 && value.indexOf("/") < 0) {
                definitionTypeComboBox.setValueAsString("A");
            } else if (value.indexOf("?") >= 0) {
                definitionTypeComboBox.setValueAsString("N");
            } else if (value.indexOf("/") >= 0) {
                definitionTypeComboBox.setValueAsString("F");
                definitionTypeComboBox.invokeOnChangeListener();
                // Splits on the first slash. "5/15" gives start "5" and step "15". A start of "*"
                // is read as the lowest value.
                int i = value.indexOf("/");
                frequencyStartValueComboBox.setValueAsString(value.startsWith("*") ? String.valueOf(minValue)
                        : value.substring(0, i));
                frequencyStepValueComboBox.setValueAsString(value.substring(i + 1));
            } else if (value.indexOf("L") >= 0) {
                // A lone "L" is "last". Otherwise the second character decides. "LW" selects last
                // workday, and "6L" selects last-day with weekday "6" taken from the first
                // character.
                if (value.trim().length() > 1) {
                    if (value.substring(1, 2).equalsIgnoreCase("W")) {
                        definitionTypeComboBox.setValueAsString("LW");
                    } else {
                        definitionTypeComboBox.setValueAsString("D");
                        definitionTypeComboBox.invokeOnChangeListener();
                        dayLastValueComboBox.setValueAsString(value.substring(0, 1));
                    }
                } else {
                    definitionTypeComboBox.setValueAsString("L");
                }
            } else if (value.indexOf("W") >= 0) {
                definitionTypeComboBox.setValueAsString("W");
                definitionTypeComboBox.invokeOnChangeListener();
                singleValueComboBox.setValueAsString(value.substring(0, value.indexOf("W")));
            } else if (value.indexOf("#") >= 0) {
                // Expects a single weekday digit before "#". "6#3" selects option "#3", taken from
                // characters 1 to 2, and weekday "6".
                int i = value.indexOf("#");
                definitionTypeComboBox.setValueAsString("" + value.substring(i, 3));
                definitionTypeComboBox.invokeOnChangeListener();
                dayOfWeekValueComboBox.setValueAsString(value.substring(0, 1));
            } else {
                definitionTypeComboBox.setValueAsString("S");
                // Fires the change listener so the single-value combo box exists before its value
                // is set.
                definitionTypeComboBox.invokeOnChangeListener();
                singleValueComboBox.setValueAsString(value);
            }
        }

        /**
         * Rebuilds the field text from the editors of the selected type. For example, range from
         * 10 to 20 gives "10-20", and "#3" with weekday 6 gives "6#3".
         */
        public String getCronValue() {
            if (definitionTypeComboBox.getSelectedOptionValue().equals("S")) {
                return singleValueComboBox.getValue();
            } else if (definitionTypeComboBox.getSelectedOptionValue().equals("M")) {
                return multiValueReferenceField.getValue();
            } else if (definitionTypeComboBox.getSelectedOptionValue().equals("R")) {
                return rangeFromValueComboBox.getValue() + "-" + rangeToValueComboBox.getValue();
            } else if (definitionTypeComboBox.getSelectedOptionValue().equals("LW")) {
                return "LW";
            } else if (definitionTypeComboBox.getSelectedOptionValue().equals("A")) {
                return "*";
            } else if (definitionTypeComboBox.getSelectedOptionValue().equals("N")) {
                return "?";
            } else if (definitionTypeComboBox.getSelectedOptionValue().equals("F")) {
                return frequencyStartValueComboBox.getValue() + "/" + frequencyStepValueComboBox.getValue();
            } else if (definitionTypeComboBox.getSelectedOptionValue().equals("L")) {
                return "L";
            } else if (definitionTypeComboBox.getSelectedOptionValue().equals("D")) {
                return dayLastValueComboBox.getSelectedOptionValue() + "L";
            } else if (definitionTypeComboBox.getSelectedOptionValue().equals("W")) {
                return singleValueComboBox.getValue() + "W";
            } else {
                if (definitionTypeComboBox.getSelectedOptionValue().equalsIgnoreCase("#1")) {
                    return dayOfWeekValueComboBox.getSelectedOptionValue() + "#1";
                }
                if (definitionTypeComboBox.getSelectedOptionValue().equalsIgnoreCase("#2")) {
                    return dayOfWeekValueComboBox.getSelectedOptionValue() + "#2";
                }
                if (definitionTypeComboBox.getSelectedOptionValue().equalsIgnoreCase("#3")) {
                    return dayOfWeekValueComboBox.getSelectedOptionValue() + "#3";
                }
                if (definitionTypeComboBox.getSelectedOptionValue().equalsIgnoreCase("#4")) {
                    return dayOfWeekValueComboBox.getSelectedOptionValue() + "#4";
                }
                if (definitionTypeComboBox.getSelectedOptionValue().equalsIgnoreCase("#5")) {
                    return dayOfWeekValueComboBox.getSelectedOptionValue() + "#5";
                }
            }
            // Reached when no type matches.
            return defaultValue;
        }
    }

    private class SecondField extends CronField {
        private static final long serialVersionUID = 1L;

        public SecondField() {
            // No labels are passed, so single values show as plain numbers 0 to 59.
            super("seconds", ",-*/", 0, 59, "0", null);
        }

        ReferenceField getMultiValueReferenceField() {
            // The selection grid has 10 checkboxes per row. The headings are the last digit and
            // the row labels are the tens, so row "20" column "3" is 23.
            return new MultiReferenceField("seconds", 0, 59, 10, new String[] { "", "0", "1", "2", "3", "4", "5", "6",
                    "7", "8", "9" }, new String[] { "", "0", "10", "20", "30", "40", "50" });
        }
    }

    private class MinuteField extends CronField {
        private static final long serialVersionUID = 1L;

        public MinuteField() {
            super("minutes", ",-*/", 0, 59, "0", null);
        }

        ReferenceField getMultiValueReferenceField() {
            return new MultiReferenceField("minutes", 0, 59, 10, new String[] { "", "0", "1", "2", "3", "4", "5", "6",
                    "7", "8", "9" }, new String[] { "", "0", "10", "20", "30", "40", "50" });
        }
    }

    private class HoureField extends CronField {
        private static final long serialVersionUID = 1L;

        public HoureField() {
            super("houres", ",-*/", 0, 23, "0", null);
        }

        ReferenceField getMultiValueReferenceField() {
            return new MultiReferenceField("houres", 0, 23, 10, new String[] { "", "0", "1", "2", "3", "4", "5", "6",
                    "7", "8", "9" }, new String[] { " ", "0", "10", "20" });
        }

    }

    private class DayOfWeekField extends CronField {
        private static final long serialVersionUID = 1L;

        public DayOfWeekField() {
            // Has no own label, because the "day" label and the day type selector sit in DayField.
            // Its "D" and "#" enable the last-day and nth-weekday types.
            super(null, ",-*?/LD#", 1, 7, "1", DAY_LABELS);
            setColumnWidths(COLUMN_WIDTHS);
        }

        ReferenceField getMultiValueReferenceField() {
            return new MultiReferenceField("day-of-week", 1, 7, 1, null, DAY_LABELS);
        }

    }

    private class DayOfMonthField extends CronField {
        private static final long serialVersionUID = 1L;

        public DayOfMonthField() {
            // Its "W" together with "L" enables both the workday type and the last-workday type.
            super(null, ",-*?/LW", 1, 31, "1", null);
            setColumnWidths(COLUMN_WIDTHS);
        }

        ReferenceField getMultiValueReferenceField() {
            return new MultiReferenceField("day-of-month", 1, 31, 10, new String[] { "", "1", "2", "3", "4", "5", "6",
                    "7", "8", "9", "10" }, new String[] { "", "1", "11", "21", "31" });
        }

    }

    /**
     * Row holding the day type selector and, in column 2, a DayOfWeekField or DayOfMonthField.
     * Only one of them is present at a time.
     */
    private class DayField extends ESPGridLayout {
        private static final long serialVersionUID = 1L;

        /**
         * This constructor assigns the outer dayTypeComboBox field, which getCronString and
         * setCronString rely on.
         */
        public DayField() {
            setColumnWidths(new short[] { labelWidth, COLUMN_WIDTH });

            dayTypeComboBox = new DayTypeComboBox();
            dayTypeComboBox.setDiscardLabel(true);
            // No day field is added here. One appears only when the change listener runs, as
            // setCronString triggers it.
            dayTypeComboBox.addOption("day-of-week", OPTION_DAY_OF_WEEK, false);
            dayTypeComboBox.addOption("day-of-month", OPTION_DAY_OF_MONTH, false);

            add(new Label("day"), 0, 0, 1, 1, FILL_NONE, WEST);
            add(dayTypeComboBox, 0, 1, 1, 1, CENTER, WEST);

            dayTypeComboBox.addOnChangeListener(new EventListener() {
                private static final long serialVersionUID = 1L;

                @Override
                public void event( UIObject object, String eventType) throws Exception {
                    if (dayTypeComboBox.getSelectedOptionValue().equals(OPTION_DAY_OF_WEEK)) {
                        // Switching type replaces the day field with a new instance, so values
                        // entered for the other type are lost.
                        removeAllChildUIObjects();
                        add(new Label("day"), 0, 0, 1, 1, FILL_NONE, WEST);
                        add(dayTypeComboBox, 0, 1, 1, 1, FILL_NONE, WEST);
                        add(new DayOfWeekField(), 0, 2, 1, 1, FILL_NONE, WEST);
                    }
                    if (dayTypeComboBox.getSelectedOptionValue().equals(OPTION_DAY_OF_MONTH)) {
                        removeAllChildUIObjects();
                        add(new Label("day"), 0, 0, 1, 1, FILL_NONE, WEST);
                        add(dayTypeComboBox, 0, 1, 1, 1, FILL_NONE, WEST);
                        add(new DayOfMonthField(), 0, 2, 1, 1, FILL_NONE, WEST);
                    }
                    setModified();
                }
            });
        }
    }

    private class MonthField extends CronField {
        private static final long serialVersionUID = 1L;

        public MonthField() {
            super("month", ",-*/", 1, 12, "1", MONTH_LABELS);
        }

        ReferenceField getMultiValueReferenceField() {
            return new MultiReferenceField("month", 1, 12, 1, null, MONTH_LABELS);
        }

    }

    private class YearField extends CronField {
        private static final long serialVersionUID = 1L;

        public YearField() {
            // The single, range and frequency lists start at the current calendar year, read once
            // when the field is built, and run up to 2099. The fallback value is " ".
            super("year", ",-*/", Calendar.getInstance().get(Calendar.YEAR), 2099, " ", null);
        }

        ReferenceField getMultiValueReferenceField() {
            // The multi-select grid instead always covers 2001 to 2099, in rows of ten under the
            // headings 1 to 10.
            return new MultiReferenceField("year", 2001, 2099, 10, new String[] { "", "1", "2", "3", "4", "5", "6", "7",
                    "8", "9", "10" }, new String[] { "", "2001", "2011", "2021", "2031", "2041", "2051", "2061",
                    "2071", "2081", "2091" });
        }

    }

    /**
     * Reference field whose button opens a window of checkboxes, one for each value from minValue
     * to maxValue. Its value is the checked values joined by commas.
     */
    private class MultiReferenceField extends ReferenceField {
        private static final long serialVersionUID = 1L;
        
        CheckBox[] checkboxes;
        private int minValue;
        private int maxValue;
        private int numberOfColumns;
        private String[] columnHeadings;
        private String[] rowLabels;

        public MultiReferenceField(String label, int minValue, int maxValue, int numberOfColumns) {
            this(label, minValue, maxValue, numberOfColumns, null, null);
        }

        /**
         * columnHeadings fill row 0. rowLabels are placed at the start of each row, indexed by
         * grid row number, so with headings present rowLabels[0] is never used.
         */
        public MultiReferenceField(final String label, int minValue, int maxValue, int numberOfColumns,
                String[] columnHeadings, String[] rowLabels) {
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.numberOfColumns = numberOfColumns;
            this.columnHeadings = columnHeadings;
            this.rowLabels = rowLabels;
            // the action that is executed when selecting the reference button
            addAction(new Action() {
                private static final long serialVersionUID = 1L;

                public boolean execute(DataObject dataObject) throws Exception {
                    dataObject.addUIObject(getSelectionWindow(label));
                    return true;
                }
            });
        }

        /**
         * Builds a new window and a new checkbox array on each open, then checks the boxes named
         * in the current value.
         */
        private UIObject getSelectionWindow(String label) {
            Window window = new Window();
            window.setLabel(label);
            ESPGridLayout layout = new ESPGridLayout();
            int row = 0;
            int column = 0;
            if (columnHeadings != null) {
                for (int i = 0; i < columnHeadings.length; i++) {
                    layout.add(new Label(columnHeadings[i]), 0, i);
                }
                row++;
                column = 0;
            }
            checkboxes = new CheckBox[maxValue - minValue + 1];
            for (int i = minValue; i <= maxValue; i++) {
                // The check is on > rather than >=. A row label also takes a column, so a row
                // holds numberOfColumns checkboxes plus the label, and without row labels one
                // extra checkbox.
                if (column > numberOfColumns) {
                    row++;
                    column = 0;
                }
                if (column == 0 && rowLabels != null && rowLabels.length > row) {
                    layout.add(new Label(rowLabels[row]), row, column++);
                }
                // The checkbox for value i is stored at index i - minValue. For hours, with
                // minValue 0, hour 5 is at index 5.
                checkboxes[i - minValue] = new CheckBox();
                layout.add(checkboxes[i-minValue], row, column++);
            }

            FloatBar floatBar = new FloatBar();
            floatBar.addAction(new Action("ok") {
                private static final long serialVersionUID = 1L;

                public boolean execute(DataObject dataObject) throws Exception {
                    window.closeWindow(dataObject);
                    setSelectedValue();
                    return true;
                }
            });
            row++;
            // The OK bar sits on the row below the last checkbox and spans maxValue - minValue
            // columns.
            layout.add(floatBar, row, 0, 1, maxValue - minValue, FILL_NONE);
            
            window.add(layout);
            init();
            return window;
        }
        
        /**
         * Checked boxes are joined in ascending order. With minValue 1 and boxes 0 and 2 checked,
         * the value becomes "1,3".
         */
        private void setSelectedValue () {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i=0 ; i< checkboxes.length ; i++) {
                if (checkboxes[i].isChecked()) {
                    if (stringBuffer.length() > 0) {
                        stringBuffer.append(",");
                    }
                    stringBuffer.append(i+minValue);
                }
            }
            setValue(stringBuffer.toString());
        }

        private void init() {
            String value = getValue();
            // An empty value leaves all boxes unchecked.
            if (value == null || value.trim().length() == 0) {
                return;
            }
            StringTokenizer tokenizer = new StringTokenizer(value, ",", false);
            String singleValueString;
            int singleValue;
            while (tokenizer.hasMoreTokens()) {
                singleValueString = tokenizer.nextToken();
                // Each token must parse as an integer, otherwise Integer.parseInt throws
                // NumberFormatException. Values beyond the top of the range are skipped.
                singleValue = Integer.parseInt(singleValueString);
                int index = singleValue - minValue;
                if (index < checkboxes.length) {
                    checkboxes[index].setValue(true);
                }
            }
        }
    }    

    private static class DayTypeComboBox extends ComboBox {
        private static final long serialVersionUID = 1L;

        public DayTypeComboBox() {
            setWidth(COLUMN_WIDTH_STRING);
        }

        /**
         * Lets the panel fire onChange from code, so the day field is rebuilt as if the user had
         * picked the option.
         */
        protected void invokeOnChangeListener() throws Exception {
            super.notifyListeners("onChange");
        }

    }
    
    private static class DefinitionTypeComboBox extends ComboBox {
        private static final long serialVersionUID = 1L;

        public DefinitionTypeComboBox() {
            setWidth(COLUMN_WIDTH_STRING);
        }

        /**
         * Lets the panel fire onChange from code, so the value editors are rebuilt without user
         * input.
         */
        protected void invokeOnChangeListener() throws Exception {
            super.notifyListeners("onChange");
        }

    }  

    public void setLabelWidth(short labelWidth) {
        this.labelWidth = labelWidth;
    }

}
