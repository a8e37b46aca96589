/*
 * Lets users arrange, save and switch between layouts of one screen. A layout string is parsed
 * into a tree of nested absolute layouts, tabbed panels and labels rooted at mainLayout, and the
 * tree is written back in the same format to the settings store. initialize picks the stored
 * default or the factory layout, setScreenActive parses it, and initializeScreen makes the new
 * tree the only child. In edit mode the toolbars, context menus, drag-and-drop listeners and
 * updateField change the tree. Every parse, add and remove must keep the used-name set and name
 * counters in step, because the selection list offers only unused objects.
 */
package nl.quarara.esp.uiobjects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;
import java.util.TreeMap;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.DragAndDropEventListener;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.language.TranslationHelperImpl;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.util.DragAndDropBean;
import nl.quarara.jeelog.Log;
import nl.quarara.vegas.Setting;
import nl.quarara.vegas.SettingsStore;

/**
 * Variablescreen offers an interface in ESP that allows the
 * variable creation of user (admin) defined screens. A variablescreen consists
 * of absolute layouts, which are positioned on an absolute position (x,y) and
 * have a specific size (height, width). An absolute layout can contain ui objects and other absolute layouts.
 * Aside from absolute layouts a variable screen can also hold tabbed panels and custom labels.
 *
 * While in edit mode a toolbar presents additional actions such as aligning, spacing and sizing of
 * the selected layouts, saving, restoring and editing the tab sequence. Layouts and tabbed panels have a
 * context menu with actions such as changing the label, filling the layout, adding and removing tabs.
 *
 * Persistence: a variable screen is saved as a string representation in the SettingsStore
 * (function: name of the screen, type: VS, key1: name of the saved screen, key2: "1" for the default screen).
 * The saved format is the optional screen size, followed by "<--||" and the layout string, in which inner
 * layouts and tabbed panels are written between brackets after their name:
 * width:...;height:...;<--||name=$1(name=obj_110, left=0, top=0, ...), left=0, top=0, ...
 *
 * @see nl.quarara.vegas.SettingsStore
 */
public abstract class VariableScreen extends UIObject {

    private static final long serialVersionUID = -9143228002125003131L;
    /**
     * These three attributes hold either "true" or nothing, because the setters write null instead
     * of "false". The matching getters test only for the string "true".
     */
    public static final String ATTRIBUTE_EDITABLE = "editable";
    public static final String ATTRIBUTE_IN_EDIT_MODE = "inEditMode";
    public static final String ATTRIBUTE_IN_SETTINGTABSEQUENCE_MODE = "inSettingTabSequenceMode";
    /**
     * Returned by getTag to identify this UI object type.
     */
    public static final String tag = "variable-screen";
    /**
     * Key1 of the synthetic screen built by getDefaultScreen. Code that looks up screens checks
     * this key before reading the store, and the save dialog refuses the translated form of it as
     * a new name.
     */
    public static final String FACTORY_DEFAULT_SCREEN = "factory-default-screen";
    /**
     * Used both as the label key and as the UI object name of the two tab sequence actions, so the
     * actions can be found by name.
     */
    private static final String VARIABLESCREEN_TABSEQUENCE_SAVE = "variablescreen-tabsequence-save";
    private static final String VARIABLESCREEN_TABSEQUENCE_EDIT = "variablescreen-tabsequence-edit";

    /**
     * Layout string passed to the constructor. It is used whenever no stored screen applies, and
     * it is the value of the synthetic default screen.
     */
    String factoryDefaultLayout;
    /**
     * Root of the parsed layout tree, always built with the name "$root". It is replaced as a
     * whole on every activate, restore or string edit, and initializeScreen re-adds it as the
     * screen's child.
     */
    AbsoluteLayout mainLayout;
    /**
     * Created once, lazily, by getSelectionWindow and reused after that; later calls only reapply
     * its size and position.
     */
    Window selectionWindow;
    ToolBar editToolBar;
    ToolBar startToolBar;
    Tree selectionTree;
    /**
     * Screen whose layout mainLayout currently shows. Screens are compared by key1 rather than by
     * identity, because getDefaultScreen returns a new object on every call.
     */
    Setting activeScreen;
    @SuppressWarnings("rawtypes")
    private Stack stringBufferStack;
    /**
     * Names of the objects placed on the screen. buildSelectionWindowLayout leaves these out of
     * the selection list, so every parse, drop and removal has to update this set.
     */
    HashSet usedUIObjectsNameList = new HashSet();
    /**
     * Names already given to group layouts, tab layouts, custom labels and tabbed panels.
     * getUnUsedName picks the first free number by checking against these lists.
     */
    ArrayList usedAbsoluteLayouts = new ArrayList(2);
    ArrayList usedAbsoluteLayoutsForTabbedPanels = new ArrayList(2);
    ArrayList usedCustomLabels = new ArrayList(2);
    ArrayList usedTabbedPanels = new ArrayList(0);
    private AbsoluteLayout selectionWindowLayout;
    /**
     * Taken from the translation context once, when the object is constructed, and used for every
     * tooltip and label translated here.
     */
    TranslationHelperImpl translator = (TranslationHelperImpl) ESPTranslationContext.getTranslationHelper();
    /**
     * When false, the start toolbar hides its add and edit actions, and saving skips the name
     * dialog and writes straight under the active screen's key1.
     */
    private boolean isAllowedToAddOrEditScreen = false;
    /**
     * Objects in the order the user picked them while setting the tab sequence. Picking an object
     * again moves it to the end, and a saveTabSequence request replaces the list with an empty
     * one.
     */
    private ArrayList selectedUIObjectsForTabSequence = new ArrayList();

    /**
     * @see nl.quarara.esp.uiobjects.UIObject#getTag()
     */
    public String getTag() {
        // Returns the fixed tag "variable-screen".
        return tag;
    }

    /**
     * The name is set before initialize because stored screens are looked up by getName. The
     * default layout must also be stored first, because setScreenDimensions and getDefaultScreen
     * read it during initialize.
     */
    public VariableScreen(String name, String defaultLayout)
            throws Exception {
        setName(name);
        this.factoryDefaultLayout = defaultLayout;
        initialize();
    }

    /**
     * Builds the screen object for a key from getUIObjectKeyLabelPairs. parseLayoutFromString
     * throws if the returned object carries a different, non-empty name.
     */
    public abstract UIObject createUIObject(String objectName)
            throws Exception;

    /**
     * Called through removeUIObject(String) whenever an object leaves the screen, before its name
     * is freed for the selection list.
     */
    public abstract void deleteUIObject(String objectName)
            throws Exception;

    /**
     * Maps the key of every object that may be placed to a label key. A null or blank label makes
     * the key itself serve as the label in the selection list.
     */
    public abstract Map getUIObjectKeyLabelPairs()
            throws Exception;

    @SuppressWarnings("unchecked")
    public void initialize()
            throws Exception {

        // A stored screen marked with key2 "1" supplies both the size and the layout. Otherwise
        // the factory layout supplies both. Both branches end in setScreenActive, which sets the
        // activeScreen that the toolbars rely on.
        Setting defaultScreen = getStoredDefaultScreen();
        if (defaultScreen == null) {
            setScreenDimensions(null);
            setScreenActive(getDefaultScreen());
        } else {
            setScreenDimensions(defaultScreen);
            setScreenActive(defaultScreen);
        }
    }

    /**
     * Reads the optional size prefix in front of "<--||". For "width:800;height:600;<--||name=..."
     * the prefix is "width:800;height:600;", and width is the text between "width:" and the next
     * ";" (800); height is read the same way (600). With no marker, or with the marker at position
     * 0, the size is left untouched. The layout string must not be null.
     */
    private void setScreenDimensions(Setting screen) {
        String layout = null;
        if (screen == null) {
            layout = factoryDefaultLayout;
        } else {
            layout = screen.getValue();
        }

        int endOfScreenSettings = layout.indexOf("<--||");
        if (endOfScreenSettings > 0) {
            String screenSettings = layout.substring(0, endOfScreenSettings);
            int startOfWidth = screenSettings.indexOf("width:");
            if (startOfWidth > -1) {
                int endOfWidth = screenSettings.indexOf(";", startOfWidth + 6);
                setWidth(Integer.valueOf(screenSettings.substring(startOfWidth + 6, endOfWidth)));
            }
            int startOfHeight = screenSettings.indexOf("height:");
            if (startOfHeight > -1) {
                int endOfHeight = screenSettings.indexOf(";", startOfHeight + 7);
                setHeight(Integer.valueOf(screenSettings.substring(startOfHeight + 7, endOfHeight)));
            }
        }

    }

    /**
     * Returns null outside edit mode. An existing EditContextMenu child is reused; otherwise one
     * is built with a single action that opens the selection window, translated for the current
     * locale and added as a child.
     */
    public ContextMenu getEditContextMenu()
            throws Exception {
        if (!isInEditMode()) {
            return null;
        }
        EditContextMenu contextMenu = (EditContextMenu) getFirstUIObject(EditContextMenu.class, null, false);

        if (contextMenu == null) {
            contextMenu = new EditContextMenu();
            ContextAction addRemoveElementsContextAction = new ContextAction("add-remove-elements") {

                private static final long serialVersionUID = 1L;

                @Override
                public boolean execute(DataObject object)
                        throws Exception {
                    // The window is added only when the session screen does not already hold it,
                    // so repeated clicks do not open a second copy.
                    if (!isSelectionWindowActive()) {
                        object.addUIObject(getSelectionWindow());
                    }
                    return true;
                }
            };
            addRemoveElementsContextAction.setIcon("application_view_detail.png");
            // Disabled when the menu is built while the selection window is open.
            // getSelectionWindow marks this menu modified so it is drawn again.
            addRemoveElementsContextAction.setEnabled(!isSelectionWindowActive());
            contextMenu.addContextMenuItem(addRemoveElementsContextAction);
            LanguageHelper.translate(contextMenu, ESPTranslationContext.getTranslationHelper().getLocale());
            addUIObject(contextMenu);
        }

        // getSelectionWindow finds the menu by this fixed name.
        contextMenu.setName("contextMenuForVariableScreen");
        return contextMenu;
    }

    /**
     * Reads the session's Screen from a fixed session attribute and checks it for a Window named
     * "#selectionWindow#", the name getSelectionWindow gives its window. The attribute must hold a
     * Screen.
     */
    private boolean isSelectionWindowActive() {
        Screen screen = (Screen) ESPSessionContext.getSessionAttribute("esp_scr&8n%");
        return screen.getUIOBjectByName(Window.class, "#selectionWindow#") != null;
    }

    /**
     * Builds the toolbar with the actions to set the active screen as default, add or edit a screen and
     * switch between the available screens, and adds it to this screen.
     *
     * @throws Exception
     */
    public ToolBar getStartToolBar()
            throws Exception {
        startToolBar = (EditToolBar) getFirstUIObject(EditToolBar.class, "startToolBar", false);
        // A new toolbar is built on every call, so its actions match the current active screen and
        // mode; it is added as a child at the end.
        startToolBar = new EditToolBar();
        startToolBar.setName("startToolBar");
        startToolBar.setTop(14);
        startToolBar.setRight(0);
        startToolBar.setFloating(true);

        Action setAsDefaultAction = new Action() {

            private static final long serialVersionUID = 7701809939132995998L;

            @Override
            public boolean execute(DataObject object)
                    throws Exception {
                // Marks the active screen as the default in the store and marks the toolbar
                // modified so it is drawn again.
                setScreenAsDefault(activeScreen);
                startToolBar.setModified();
                return true;
            }
        };
        setAsDefaultAction.setTooltip(translator.translate("variablescreen-set-as-default"));
        // Enabled or disabled by getSetAsDefaultActionDisabled. The action is hidden unless the
        // screen is editable.
        setAsDefaultAction.setDisabled(getSetAsDefaultActionDisabled());
        setAsDefaultAction.setHidden(!getEditable());

        Action editScreenAction = new Action() {

            private static final long serialVersionUID = 7701809939132995998L;

            @Override
            public boolean execute(DataObject object)
                    throws Exception {

                // Toggles edit mode and disables the start toolbar for as long as edit mode lasts.
                setInEditMode(object, !isInEditMode());
                startToolBar.setDisabled(isInEditMode());
                return true;
            }
        };
        editScreenAction.setTooltip(translator.translate("variablescreen-edit-current"));
        editScreenAction.setHidden(!isAllowedToAddOrEditScreen);

        Action addScreenAction = new Action() {

            private static final long serialVersionUID = 7701809939132995998L;

            public boolean execute(DataObject object)
                    throws Exception {

                // Same toggle as the edit action. A new screen is stored only when the edited
                // layout is later saved under a new name in the save dialog.
                setInEditMode(object, !isInEditMode());
                startToolBar.setDisabled(isInEditMode());
                return true;
            }
        };
        addScreenAction.setTooltip(translator.translate("variablescreen-add-new"));
        addScreenAction.setHidden(!isAllowedToAddOrEditScreen);

        ComboBox switchScreenComboBox = new ComboBox();
        // Adds one option per available screen, with key1 as its value and the translated key1 as
        // its label. The option for the active screen is preselected, and entries with a null key1
        // are left out.
        ArrayList availableScreens = getAvailableScreens();
        if (availableScreens != null && availableScreens.size() > 0) {
            for (int i = 0;i < availableScreens.size();i++) {
                Setting screen = (Setting) availableScreens.get(i);
                String label = translator.translate(screen.getKey1());

                if (screen.getKey1() != null) {
                    if (screen.getKey1().equals(activeScreen.getKey1())) {
                        switchScreenComboBox.addOption(label, screen.getKey1(), true);
                    } else {
                        switchScreenComboBox.addOption(label, screen.getKey1());
                    }
                }
            }
        }
        switchScreenComboBox.addOnChangeListener(new EventListener() {

            public void event(UIObject object, String type)
                    throws Exception {
                // Resolves the chosen key1 back to a Setting and activates it, which parses that
                // screen's layout again.
                setScreenActive(getScreenByName(((ComboBox) object).getSelectedOptionValue()));
                startToolBar.setModified();
            }
        });
        // Switching screens is blocked while editing, so unsaved changes are not replaced by
        // another layout.
        switchScreenComboBox.setDisabled(isInEditMode());

        // Outside edit mode the star is always offered. The factory screen also gets the add
        // action, and a stored screen gets the edit action only when its userEdit flag is set. In
        // edit mode only the disabled combo box is shown.
        if (!isInEditMode()) {
            startToolBar.addAction(setAsDefaultAction, "star.png");
            if (FACTORY_DEFAULT_SCREEN.equals(activeScreen.getKey1())) {
                startToolBar.addAction(addScreenAction, "add.png");
            } else {
                if (activeScreen.getUserEdit()) {
                    startToolBar.addAction(editScreenAction, "pencil.png");
                }
            }
        }
        startToolBar.addUIObject(switchScreenComboBox);

        addUIObject(startToolBar);

        return startToolBar;
    }

    /**
     * Decides whether the star is disabled. With the factory screen active it is disabled only
     * when no default is stored, since the factory layout is then already what initialize loads.
     * With a stored screen active it is disabled only when that screen is the stored default with
     * key2 "1".
     */
    private boolean getSetAsDefaultActionDisabled()
            throws Exception {
        Setting defaultScreen = getStoredDefaultScreen();
        if (FACTORY_DEFAULT_SCREEN.equals(activeScreen.getKey1())) {
            return defaultScreen == null;
        }
        if (defaultScreen == null) {
            return false;
        }
        if (activeScreen.getKey1().equals(defaultScreen.getKey1())) {
            return "1".equals(defaultScreen.getKey2());
        }
        return false;
    }

    /**
     * Maps a key1 back to a Setting. The factory key yields a new synthetic default screen, any
     * other name yields the first stored screen with that key1, and no match gives null.
     */
    private Setting getScreenByName(String value)
            throws Exception {
        if (FACTORY_DEFAULT_SCREEN.equals(value)) {
            return getDefaultScreen();
        }
        ArrayList availableScreens = getAvailableScreens();
        if (availableScreens != null && availableScreens.size() > 0) {
            for (int i = 0;i < availableScreens.size();i++) {
                Setting screen = (Setting) availableScreens.get(i);
                if (value.equals(screen.getKey1())) {
                    return screen;
                }
            }
        }
        return null;
    }

    /**
     * Returns null unless the screen is editable. Otherwise it builds a new bar on every call:
     * layout actions that only carry client script, server actions for restore, save, cancel, the
     * selection window and tab sequence editing, and two actions shown only in debug mode. The
     * buttons appear in the order of the addAction calls.
     */
    public ToolBar getEditToolBar() {
        if (!getEditable()) {
            return null;
        }
        editToolBar = new EditToolBar();
        editToolBar.setName("editToolBar");
        editToolBar.setTop(0);
        editToolBar.setLeft(0);

        Action alignLeftAction = new Action();
        Action alignRightAction = new Action();
        Action alignTopAction = new Action();
        Action alignBottomAction = new Action();
        Action horizontalLineSpacingAction = new Action();
        Action verticalLineSpacingAction = new Action();
        Action horizontalSizeAction = new Action();
        Action verticalSizeAction = new Action();
        Action labelSizeAction = new Action();
        Action saveTabSequenceAction = new Action(VARIABLESCREEN_TABSEQUENCE_SAVE);
        saveTabSequenceAction.setName(VARIABLESCREEN_TABSEQUENCE_SAVE);
        // Only one of the two tab sequence actions is visible: save while in tab sequence mode,
        // edit otherwise.
        saveTabSequenceAction.setHidden(!isInSettingTabSequenceMode());
        Action editTabSequenceAction = new Action(VARIABLESCREEN_TABSEQUENCE_EDIT) {

            @Override
            public boolean execute(DataObject object)
                    throws Exception {

                object.addUIObject(new ConfirmationWindow("confirmation", "question-are-you-sure-you-want-to-set-tabsequence", new Action() {

                    private static final long serialVersionUID = 1L;

                    @Override
                    public boolean execute(DataObject dataObject)
                            throws Exception {
                        // Entering tab sequence mode resets the tabindex of every input through
                        // resetTabIndexes.
                        setInSettingTabSequenceMode(!isInSettingTabSequenceMode());
                        return true;
                    }
                }));

                return true;
            }
        };
        editTabSequenceAction.setName(VARIABLESCREEN_TABSEQUENCE_EDIT);
        editTabSequenceAction.setHidden(isInSettingTabSequenceMode());
        Action restoreAction = new Action("restore") {

            private static final long serialVersionUID = 7701809939132995998L;

            @Override
            public boolean execute(DataObject object)
                    throws Exception {

                object.addUIObject(new ConfirmationWindow("confirmation", "question-are-you-sure-you-want-to-restore-to-defaults", new Action() {

                    private static final long serialVersionUID = 1L;

                    @Override
                    public boolean execute(DataObject dataObject)
                            throws Exception {
                        // Runs only after the user confirms, because restoring discards the stored
                        // value and reloads the factory layout.
                        restoreLayoutToDefault(dataObject);
                        return true;
                    }
                }));

                return true;
            }
        };

        Action saveAction = new Action("save") {

            private static final long serialVersionUID = 7701809939132995998L;

            @Override
            public boolean execute(DataObject object)
                    throws Exception {
                // Edit mode is left before saving. The name dialog's cancel turns it back on, so
                // cancelling returns the user to editing.
                setInEditMode(object, false);
                saveVariablescreen(object, activeScreen);
                return true;
            }
        };

        Action exitAction = new Action("cancel") {

            private static final long serialVersionUID = 7701809939132995998L;

            @Override
            public boolean execute(DataObject object)
                    throws Exception {

                object.addUIObject(new ConfirmationWindow("confirmation", "question-are-you-sure-you-want-to-exit", new Action() {

                    private static final long serialVersionUID = 1L;

                    @Override
                    public boolean execute(DataObject dataObject)
                            throws Exception {

                        // Discards unsaved changes by parsing the active screen's stored layout
                        // again, then toggles edit mode, which here means leaving it.
                        restoreLayoutToLatest();
                        setInEditMode(dataObject, !isInEditMode());
                        return true;
                    }
                }));

                return true;
            }

        };
        Action getSelectionWindowAction = new Action("elements") {

            private static final long serialVersionUID = 7701809939132995998L;

            @Override
            public boolean execute(DataObject object)
                    throws Exception {

                // The lists are rebuilt before the window is shown, so objects placed or removed
                // since the last build are reflected.
                if (!isSelectionWindowActive()) {
                    buildSelectionWindow();
                    object.addUIObject(getSelectionWindow());
                }
                return true;
            }

        };
        Action initScreenAction = new Action();

        Action editScreenAsStringAction = new Action("edit-screen-string") {

            private static final long serialVersionUID = 7701809939132995998L;

            @Override
            public boolean execute(DataObject object)
                    throws Exception {

                // A null window means the active screen has no value; a message is shown instead.
                Window editScreenAsStringWindow = getEditScreenAsStringWindow();
                if (editScreenAsStringWindow != null) {
                    object.addUIObject(editScreenAsStringWindow);
                } else {
                    object.addUIObject(new Message("Geen opgeslagen schermdata gevonden."));
                }
                return true;
            }
        };

        // Each of these actions carries only a client script call and a translated tooltip, and no
        // server-side execute.
        alignLeftAction.setJavaScriptInstruction("alignSelAbsles('left');");
        alignLeftAction.setTooltip(translator.translateFirstToUpper("align-left"));
        alignRightAction.setJavaScriptInstruction("alignSelAbsles('right');");
        alignRightAction.setTooltip(translator.translateFirstToUpper("align-right"));
        alignTopAction.setJavaScriptInstruction("alignSelAbsles('top');");
        alignTopAction.setTooltip(translator.translateFirstToUpper("align-top"));
        alignBottomAction.setJavaScriptInstruction("alignSelAbsles('bottom');");
        alignBottomAction.setTooltip(translator.translateFirstToUpper("align-bottom"));
        horizontalLineSpacingAction.setJavaScriptInstruction("setSpacingSelAbsles('horizontal');");
        horizontalLineSpacingAction.setTooltip(translator.translateFirstToUpper("horizontal-linespacing"));
        verticalLineSpacingAction.setJavaScriptInstruction("setSpacingSelAbsles('vertical');");
        verticalLineSpacingAction.setTooltip(translator.translateFirstToUpper("vertical-linespacing"));
        horizontalSizeAction.setJavaScriptInstruction("sizeSelAbsles('horizontal');");
        horizontalSizeAction.setTooltip(translator.translateFirstToUpper("horizontal-size"));
        verticalSizeAction.setJavaScriptInstruction("sizeSelAbsles('vertical');");
        verticalSizeAction.setTooltip(translator.translateFirstToUpper("vertical-size"));

        labelSizeAction.setJavaScriptInstruction("sizeLabelSelAbsles();");
        labelSizeAction.setTooltip(translator.translateFirstToUpper("label-size"));

        // The screen id is passed so the client script addresses this screen's elements.
        saveTabSequenceAction.setJavaScriptInstruction("saveTabSequence('" + this.getId() + "');");
        initScreenAction.setJavaScriptInstruction("rebuildScreen('" + this.getId() + "');");
        // The rebuild and string edit actions are visible only when debug logging is on.
        initScreenAction.setHidden(!Log.debug());
        initScreenAction.setLabel("init-screen");
        editScreenAsStringAction.setHidden(!Log.debug());

        editToolBar.addAction(alignLeftAction, "shape_align_left.png");
        editToolBar.addAction(alignRightAction, "shape_align_right.png");
        editToolBar.addAction(alignTopAction, "shape_align_top.png");
        editToolBar.addAction(alignBottomAction, "shape_align_bottom.png");
        editToolBar.addAction(horizontalLineSpacingAction, "text_horizontal_linespacing.png");
        editToolBar.addAction(verticalLineSpacingAction, "text_linespacing.png");
        editToolBar.addAction(horizontalSizeAction, "horizontal_size.png");
        editToolBar.addAction(verticalSizeAction, "vertical_size.png");
        editToolBar.addAction(labelSizeAction, "horizontal_size_label.png");
        editToolBar.addAction(initScreenAction, "wrench.png");
        editToolBar.addAction(editScreenAsStringAction, "application_form_edit.png");
        editToolBar.addAction(restoreAction, "arrow_undo.png");
        editToolBar.addAction(saveAction, "disk.png");
        editToolBar.addAction(exitAction, "cancel.png");
        editToolBar.addAction(getSelectionWindowAction, "application_view_detail.png");
        editToolBar.addAction(editTabSequenceAction, "pencil.png");
        editToolBar.addAction(saveTabSequenceAction, "disk.png");
        // The labels of all actions are translated for the current locale once they have all been
        // added.
        LanguageHelper.translate(editToolBar, translator.getLocale());
        editToolBar.setLeft(0);
        editToolBar.setTop(0);
        editToolBar.setDragable(true);

        addUIObject(editToolBar);

        return editToolBar;
    }

    /**
     * With permission, opens a dialog where the user either picks an existing screen from a table
     * or types a mandatory name of up to 35 characters; OK passes the name to
     * createOrReplaceScreen. Without permission the layout is saved directly under the active
     * screen's key1.
     */
    private void saveVariablescreen(DataObject object, final Setting screen) throws Exception {
        if (isAllowedToAddOrEditScreen) {
            final Window window = new Window();
            window.setLabel("save-variable-screen");

            Panel panel = new Panel().setForceBorder(true);
            Label label1 = new Label("select-variable-screen-to-overwrite");
            Label label2 = new Label("or-enter-new-name");
            final Field field = new Field("name");
            field.setLabelWidth(35);
            field.setLength(35);
            field.setMaxLength(35);
            field.setMandatory(true);

            // collectiontable
            CollectionTable table = getSavedScreensCollectionTable(field);

            FloatBar bar = new FloatBar("right");
            bar.addAction(new Action("OK") {

                private static final long serialVersionUID = 1599019062942270607L;

                @Override
                public boolean execute(DataObject object)
                        throws Exception {
                    String name = field.getValue();
                    // Compares the name, ignoring case, with the translated label of the factory
                    // screen (the text shown for it in the screen combo box) and refuses it with a
                    // user message.
                    if (ESPTranslationContext.getTranslationHelper().translate("factory-default-screen").equalsIgnoreCase(name)) {
                        throw new UserMessageException("msg-value-preserved");
                    }
                    createOrReplaceScreen(screen, window, field.getValue(), object);
                    return true;
                }
            }.setDefault(true).setValidationEnabled(true));

            bar.addAction(new Action("cancel") {

                private static final long serialVersionUID = -1045801211747658256L;

                @Override
                public boolean execute(DataObject object)
                        throws Exception {
                    // The save action left edit mode before opening this dialog, so cancelling
                    // turns edit mode back on.
                    setInEditMode(object, true);
                    return window.closeWindow(object);
                }
            });
            // The table and its two hint labels are shown only when there are stored screens other
            // than the factory one.
            if (table.getCollection().size() > 0) {
                panel.addUIObject(label1);
                panel.addUIObject(label2);
                panel.addUIObject(table);
            }
            field.requestFocus(true);
            panel.addUIObject(field);
            window.add(panel);
            window.add(bar);
            object.addUIObject(window);
        } else {
            createOrReplaceScreen(screen, null, activeScreen.getKey1(), object);
        }
    }

    /**
     * Looks up any layout already stored under the chosen name. If a non-blank one exists, storing
     * waits for a confirmation; otherwise it happens at once. In both cases the dialog, when one
     * was given, is closed afterwards.
     */
    private void createOrReplaceScreen(final Setting screen, final Window window, final String name, DataObject object) throws Exception {
        SettingsStore store = ESPSessionContext.getSettingsStore();
        final String newName = name;
        String storedScreenLayout = store.getValue(screen.getFunction(), "VS", newName);
        if (storedScreenLayout != null && storedScreenLayout.trim().length() > 0) {
            object.addUIObject(new ConfirmationWindow("confirmation", "question-are-you-sure", new Action() {

                private static final long serialVersionUID = 1L;

                @Override
                public boolean execute(DataObject object)
                        throws Exception {
                    // same name as the current screen: delete the stored screen before storing it again
                    if (newName.equals(screen.getKey1())) {
                        deleteScreen(screen);
                    }
                    // storeScreenAndSetAsActive keeps the old key2 only when the name equals the
                    // screen's own key1, so overwriting another screen stores it with an empty
                    // key2.
                    storeScreenAndSetAsActive(screen, newName);
                    if (window != null) {
                        window.closeWindow(object);
                    }
                    return true;
                }
            }));
        } else {
            storeScreenAndSetAsActive(screen, newName);
            if (window != null) {
                window.closeWindow(object);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private CollectionTable getSavedScreensCollectionTable(final Field field) throws Exception {
        Collection screens = getAvailableScreensExceptDefaultScreen();
        CollectionTable table = new CollectionTable(Setting.class, screens, 5);
        table.setColumnNames(new String[]{"key1", "userEdit"});
        table.setColumnLabels(new String[]{"esp-label-description", "editable"});
        table.setColumnsToDisplay(new String[]{"key1", "userEdit"});
        table.setColumnSizes(new short[]{200, 120});
        table.setSortable(true);
        table.orderByColumn("user");
        table.setSelectable(false);
        table.setRowAction(new Action() {

            @Override
            public boolean execute(DataObject object)
                    throws Exception {
                Setting settings = (Setting) CommonTable.getClickedTableRowObject(object);
                field.setValue(settings.getKey1());
                return true;
            }
        });
        table.reload();
        return table;
    }

    /**
     * Shows the layout part of the active screen's value, without the size prefix, in a text area.
     * Returns null when that value is null, and the caller then shows a message instead.
     */
    private Window getEditScreenAsStringWindow()
            throws Exception {
        Window window = new Window();
        window.setLabel("variablescreen-as-string");
        window.setTop("15%");
        window.setLeft("15%");
        window.setZIndex("99999");
        window.setWidth(770);
        window.setHeight(370);
        TextArea textArea = new TextArea();

        String storedLayout = activeScreen.getValue();
        if (storedLayout == null) {
            return null;
        }

        // skip the screen size settings in front of the layout
        int startOfLayout = storedLayout.indexOf("<--||");
        String layout = "";
        if (startOfLayout > -1) {
            layout = storedLayout.substring(startOfLayout + 5);
        } else {
            layout = storedLayout;
        }
        textArea.setValueAsString(layout);
        textArea.setLength(92);
        textArea.setHeight(20);
        textArea.setCSSClass("non-proportional");
        window.addUIObject(textArea);
        FloatBar bar = new FloatBar();
        bar.addAction(new Action("update") {

            private static final long serialVersionUID = 1L;

            @Override
            public boolean execute(DataObject object)
                    throws Exception {
                // The current layout is stored under the active screen first. Edit mode is then
                // toggled, and mainLayout is swapped for the tree parsed from the edited text. The
                // edited text itself is written to the store only by a later save.
                storeScreenAndSetAsActive(activeScreen, activeScreen.getKey1());
                setInEditMode(object, !isInEditMode());
                VariableScreen.this.removeUIObject(mainLayout, false);
                mainLayout = parseLayoutFromString("$root", textArea.getValue());
                VariableScreen.this.addUIObject(mainLayout);
                window.closeWindow(object);
                return true;
            }
        });
        bar.addAction(new Action("close") {

            private static final long serialVersionUID = 1L;

            @Override
            public boolean execute(DataObject object)
                    throws Exception {
                window.closeWindow(object);
                return true;
            }
        }.setDefault(true));

        window.addUIObject(bar);

        return window;
    }

    /**
     * Returns the first available screen with key2 "1", or null when there is none, no store or no
     * name. The synthetic factory entry at the head of the list has a null key2, so it is never
     * returned.
     */
    private Setting getStoredDefaultScreen() throws Exception {
        SettingsStore store = ESPSessionContext.getSettingsStore();
        if (store != null && getName() != null) {
            ArrayList availableScreens = getAvailableScreens();
            Iterator iterator = availableScreens.iterator();
            while (iterator.hasNext()) {
                Setting screen = (Setting) iterator.next();
                if ("1".equals(screen.getKey2())) {
                    return screen;
                }
            }
        }
        return null;
    }

    /**
     * The factory key always loads the factory layout. Any other key loads the value of the first
     * stored screen with that key1 and a non-blank value. In both cases the used-name set is
     * cleared before parsing.
     */
    private void setScreenActive(Setting screen)
            throws Exception {
        if (FACTORY_DEFAULT_SCREEN.equals(screen.getKey1())) {
            activeScreen = screen;
            usedUIObjectsNameList.clear();
            mainLayout = parseLayoutFromString("$root", factoryDefaultLayout);
        } else {
            ArrayList availableScreens = getAvailableScreens();
            for (int i = 0;i < availableScreens.size();i++) {
                Setting availableScreen = (Setting) availableScreens.get(i);
                if (screen.getKey1().equals(availableScreen.getKey1())) {
                    String storedLayout = availableScreen.getValue();
                    // Entries with a blank value are skipped, so a later entry with the same key1
                    // can still match.
                    if (storedLayout == null || storedLayout.trim().length() <= 0) {
                        continue;
                    }
                    activeScreen = screen;
                    // Names are cleared before parsing because the parse adds each placed object's
                    // name again.
                    usedUIObjectsNameList.clear();
                    mainLayout = parseLayoutFromString("$root", storedLayout);
                    break;
                }
            }
        }
        // When no stored screen matched, activeScreen and mainLayout stay as they were and the
        // current tree is simply re-added.
        initializeScreen(activeScreen);
    }

    /**
     * Sets the screen as default screen (key2 = "1") and removes this mark from the previous default screen.
     *
     * @param screen
     * @throws Exception
     */
    private void setScreenAsDefault(Setting screen)
            throws Exception {
        // get original, if key2 set as default, store settings and emptyfy original
        SettingsStore store = ESPSessionContext.getSettingsStore();
        if (store != null && getName() != null) {
            Collection screenCollection = store.getSettings(getName(), "VS");
            if (screenCollection.size() > 0) {
                Iterator iterator = screenCollection.iterator();
                while (iterator.hasNext()) {
                    Setting screenInCollection = (Setting) iterator.next();
                    // A different screen that holds key2 "1" is rewritten with an empty key2, by
                    // removing it and setting its value again. Meeting the target screen itself as
                    // the current default ends this first pass early.
                    if ("1".equals(screenInCollection.getKey2())) {
                        if (screen.getKey1().equals(screenInCollection.getKey1())) {
                            break;
                        }
                        store.remove(screenInCollection.getFunction(), screenInCollection.getType(), screenInCollection.getKey1(), true);
                        store.setValue(screenInCollection.getValue(), screenInCollection.getFunction(), screenInCollection.getType(), screenInCollection
                                .getKey1(), "");
                    }
                }
                // The second pass writes the target screen back with key2 "1". For the factory
                // screen no stored entry matches, so choosing it only clears the previous default,
                // and initialize then falls back to the factory layout.
                iterator = screenCollection.iterator();
                while (iterator.hasNext()) {
                    Setting screenInCollection = (Setting) iterator.next();
                    if (screen.getKey1().equals(screenInCollection.getKey1())) {
                        store.remove(screenInCollection.getFunction(), screenInCollection.getType(), screenInCollection.getKey1(), true);
                        store.setValue(screenInCollection.getValue(), screenInCollection.getFunction(), screenInCollection.getType(), screenInCollection
                                .getKey1(), "1");
                        break;
                    }
                }
            }
        }
        setModified();
    }

    public Setting getActiveScreen() {
        return activeScreen;
    }

    /**
     * Writes an optional "width:W;" and "height:H;", then "<--||" and the layout string, for
     * example "width:800;height:600;<--||name=$1(...), left=0". Key2 is kept only when saving
     * under the screen's own key1; under a new name it is empty, so the new screen is not the
     * default. The saved screen is then activated under that name. getStartToolBar must have run
     * first. Does nothing without a store or a screen.
     */
    private void storeScreenAndSetAsActive(Setting screen, String screenName)
            throws Exception {
        SettingsStore store = ESPSessionContext.getSettingsStore();
        if (store != null && screen != null) {
            String storeString = "";
            String width = getWidth();
            String height = getHeight();
            if (width != null) {
                storeString = storeString + "width:" + getWidth() + ";";
            }
            if (height != null) {
                storeString = storeString + "height:" + getHeight() + ";";
            }
            storeString = storeString + "<--||" + parseLayoutToString(mainLayout);
            store
                    .setValue(storeString, getName(), "VS", screenName, screenName.equals(screen.getKey1()) ? screen.getKey2() : "");

            Log.debug("Saving screen " + screenName + " : ");
            Log.debug(storeString);
            System.out.println("Saving screen " + screenName + " : ");
            System.out.println(storeString);
            setScreenActive(getScreenByName(screenName));
            startToolBar.setModified();
            setModified();
        }
    }

    /**
     * Looks up a value under the screen name and type "VS" only. When one exists, it removes that
     * entry, reloads the factory layout, refreshes the selection window lists and leaves edit
     * mode. initializeScreen gets null here, so the current size is kept.
     */
    private void restoreLayoutToDefault(DataObject dataObject)
            throws Exception {
        SettingsStore store = ESPSessionContext.getSettingsStore();
        String key;

        if (store != null && (key = getName()) != null) {
            String layout = store.getValue(key, "VS");
            if (layout != null) {
                store.remove(key, "VS");
                usedUIObjectsNameList.clear();
                mainLayout = parseLayoutFromString("$root", factoryDefaultLayout);
                initializeScreen(null);
                buildSelectionWindow();
                setInEditMode(dataObject, false);
            }
        }
    }

    /**
     * Reloads the stored layout of the active screen, or the factory layout when that value is
     * blank, and shows it with the active screen's size.
     */
    private void restoreLayoutToLatest()
            throws Exception {
        SettingsStore store = ESPSessionContext.getSettingsStore();
        String key;

        if (store != null && (key = getName()) != null) {
            usedUIObjectsNameList.clear();
            String layout = store.getValue(key, "VS", activeScreen.getKey1());

            if (layout != null && layout.trim().length() > 0) {
                mainLayout = parseLayoutFromString("$root", layout);
            } else {
                mainLayout = parseLayoutFromString("$root", factoryDefaultLayout);
            }
            initializeScreen(activeScreen);

        }

    }

    /**
     * Removes every child of this screen, including toolbars and menus added by the getters,
     * applies the screen's stored size when a screen is given, and adds mainLayout as the only
     * child. A null screen keeps the current size.
     */
    protected void initializeScreen(Setting screen)
            throws Exception {
        super.removeAllChildUIObjects();
        if (screen != null) {
            setScreenDimensions(screen);
        }
        addUIObject(mainLayout);
    }

    /**
     * Builds a dialog whose field starts with the object's current label. OK writes the new label
     * to the layout or tab; cancel only closes the dialog.
     */
    protected Window getChangeLabelWindow(final UIObject uiObject)
            throws Exception {
        Window window = new Window();
        window.setName("#changeDescriptionWindow#");
        String changeLabelLabel = translator.translateFirstToUpper("change-label") + " " + translator.translate("of") + " " + uiObject.getName();
        window.setLabel(changeLabelLabel);
        window.setHeight(80);
        window.setLeft("34%");
        window.setTop("30%");

        FieldGroup group = new FieldGroup();
        final Field field = new Field("new-label");
        field.setValueAsString(uiObject.getLabel());
        FloatBar bar = new FloatBar();
        bar.addAction(new Action("OK") {

            private static final long serialVersionUID = -1523989112812752033L;

            @SuppressWarnings("unchecked")
            @Override
            public boolean execute(DataObject object)
                    throws Exception {
                // update the label attribute in the layout that contains this layout
                if (uiObject instanceof AbsoluteLayoutImpl) {
                    // For a layout, the new label goes into the attribute map that the containing
                    // absolute layout keeps under this layout's name, and a blank value removes
                    // that attribute. Only the first containing layout found is updated.
                    ArrayList list = VariableScreen.this.getUIObjects("absolute-layout", true);
                    for (int i = 0;i < list.size();i++) {
                        HashMap map = ((AbsoluteLayoutImpl) list.get(i)).getLayoutMap();
                        String key = ((AbsoluteLayoutImpl) uiObject).getName();
                        if (map.containsKey(key)) {
                            HashMap attr = (HashMap) map.get(key);
                            String value = field.getValue();

                            if (value != null && value.trim().length() > 0) {
                                attr.put("label", field.getValue());
                            } else {
                                attr.remove("label");
                                uiObject.setModified();
                            }
                            System.out.println(attr.toString());
                            ((AbsoluteLayoutImpl) uiObject).setLabel(field.getValue());
                            break;
                        }
                    }

                } else if (uiObject instanceof Tab) {
                    ((Tab) uiObject).setLabel(field.getValue());
                }
                window.closeWindow(object);
                // Re-adding mainLayout makes the screen redraw with the changed label.
                initializeScreen(activeScreen);

                return true;
            }
        }.setDefault(true));

        bar.addAction(new Action("cancel") {

            private static final long serialVersionUID = -1045801211747658256L;

            @Override
            public boolean execute(DataObject object)
                    throws Exception {
                window.closeWindow(object);
                return true;
            }
        });
        bar.alignment(2);
        group.add(field);
        group.forceBorder(false);
        group.setLabelWidth(170);
        window.add(group);
        window.addUIObject(bar);
        return window;
    }

    /**
     * The first call builds a non-modal window with one tab holding the selection list, and
     * registers the drop listener. Every call then sets the window's fixed size and position and
     * marks the screen's context menu modified.
     */
    protected Window getSelectionWindow()
            throws Exception {
        if (selectionWindow == null) {
            selectionWindow = new Window();
            selectionWindow.setModal(false);
            selectionWindow.setLabel("Kies element");

            TabbedPanel tabbedPanel = new TabbedPanel();
            tabbedPanel.setHeight(478);
            Tab tab1 = new Tab("Elementen");
            // buildSelectionWindowLayout creates selectionWindowLayout here; the listener
            // registration below needs it to exist.
            tab1.addUIObject(buildSelectionWindowLayout());
            tabbedPanel.add(tab1);

            selectionWindow.addUIObject(tabbedPanel);
            selectionWindow.setName("#selectionWindow#");
            // de layout opbouwen (draggable)
            selectionWindowLayout.addOnReceiveListener(new DragAndDropEventListener() {

                private static final long serialVersionUID = 1L;

                @Override
                public void event(DragAndDropBean bean, String eventType)
                        throws Exception {
                    // An object dropped from the screen onto the list is removed from its source
                    // layout. Layouts and tabbed panels are then gone for good, while other
                    // objects come back as selection labels in the target.
                    removeUIObjectFromScreen((AbsoluteLayout) bean.sourceObject, bean.draggedObject);
                    if (bean.draggedObject instanceof nl.quarara.esp.uiobjects.VariableScreen.AbsoluteLayoutImpl || bean.draggedObject instanceof TabbedPanelImpl) {
                        // is al weg
                    } else {
                        addUIObjectToSelectionWindow(bean.draggedObject, bean.targetObject);
                        buildSelectionWindow();
                    }
                }
            });
            // Unlocked so that items can be dragged out of the list onto the screen.
            selectionWindowLayout.setLocked(false);
        }

        ContextMenu contextMenu = (ContextMenu) getUIOBjectByName(ContextMenu.class, "contextMenuForVariableScreen");
        if (contextMenu != null) {
            contextMenu.setModified();
        }

        selectionWindow.setWidth(280);
        selectionWindow.setHeight(500);
        selectionWindow.setRight("10%");
        selectionWindow.setTop("10%");
        selectionWindow.setZIndex("99999");

        return selectionWindow;
    }

    /**
     * Puts a dragged-back object into the target layout as a selection label that carries the
     * object's name and attributes. createUIObject is called with that name first.
     */
    private void addUIObjectToSelectionWindow(UIObject uiObject, UIObject layout)
            throws Exception {
        UIObject o = createUIObject(uiObject.getName());
        o.setName(uiObject.getName());
        HashMap attributes = uiObject.getAttributes();
        if (o != null) {
            InternalLabel label = new InternalLabel(o.getName(), o.getName(), attributes);
            ((AbsoluteLayout) layout).addUIObject(label, attributes);
        }
    }

    /**
     * For a layout or tabbed panel, every descendant is deleted and its name freed before the
     * container itself. The object is then taken out of the source layout, and the lists are
     * rebuilt so the freed names show up as selectable again.
     */
    @SuppressWarnings("unchecked")
    private void removeUIObjectFromScreen(AbsoluteLayout layout, UIObject uiObject)
            throws Exception {
        if (uiObject instanceof AbsoluteLayout) {
            ArrayList list = uiObject.getUIObjects(true);
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                UIObject object = (UIObject) iterator.next();
                removeUIObject(object.getName());
                layout.removeFromLayout(uiObject);
            }
            removeUIObject(uiObject.getName());
        } else if (uiObject instanceof TabbedPanel) {
            ArrayList list = uiObject.getUIObjects(true);
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                UIObject object = (UIObject) iterator.next();
                removeUIObject(object.getName());
                layout.removeFromLayout(uiObject);
            }
            removeUIObject(uiObject.getName());
        } else {
            removeUIObject(uiObject.getName());
        }
        layout.removeFromLayout(uiObject);
        buildSelectionWindow();
    }

    /**
     * Refreshes both views of the selection window: the list of unused objects and the tree of the
     * current layout.
     */
    private void buildSelectionWindow()
            throws Exception {
        buildSelectionWindowLayout();
        buildSelectionTree();

    }

    /**
     * Lists every key not yet placed, sorted by its translated label in lower case, and then three
     * fixed items for a new group, label and tabbed panel. Each entry carries its key, or a
     * "###create..." marker, as name, and the receive listener uses that name to decide what to
     * create.
     */
    @SuppressWarnings("unchecked")
    private AbsoluteLayout buildSelectionWindowLayout()
            throws Exception {
        if (selectionWindowLayout == null) {
            selectionWindowLayout = new AbsoluteLayout("selectionwindow");
        } else {
            selectionWindowLayout.clear();
        }
        Map keyLabelPairs = getUIObjectKeyLabelPairs();

        int x = 0;
        // sorted on translated label
        TreeMap treeMap = new TreeMap();
        Iterator iterator = keyLabelPairs.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            // een ui object wat al gebruikt is kan niet meer
            if (usedUIObjectsNameList.contains(key)) {
                continue;
            } else {
                String label = (String) keyLabelPairs.get(key);
                if (label == null || label.trim().length() == 0) {
                    label = key;
                }
                // Keys whose translated labels match, ignoring case, map to the same tree key, so
                // only the last such key is listed.
                treeMap.put(translator.translate(label).toLowerCase(), key);
            }
        }
        iterator = treeMap.values().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String label = (String) keyLabelPairs.get(key);
            if (label == null || label.trim().length() == 0) {
                label = key;
            }
            if (label.trim().length() == 0) {
                continue;
            }
            // Entries are stacked 24 pixels apart: the first at top 0, the next at 24, then 48,
            // and so on.
            selectionWindowLayout.addUIObject(new InternalLabel(label, key, null), createSelectionWindowItemAttributes(String.valueOf(24 * x++)));
        }

        // The three fixed items follow the sorted ones; with two sorted entries they land at tops
        // 48, 72 and 96.
        selectionWindowLayout.addUIObject(new InternalLabel("new-group", "###createNewGroup", null), createSelectionWindowItemAttributes(String
                .valueOf(24 * x++)));
        selectionWindowLayout.addUIObject(new InternalLabel("new-label", "###createNewLabel", null), createSelectionWindowItemAttributes(String
                .valueOf(24 * x++)));
        selectionWindowLayout.addUIObject(new InternalLabel("new-tabbed-panel", "###createNewTabbedPanel", null), createSelectionWindowItemAttributes(String
                .valueOf(24 * x++)));
        return selectionWindowLayout;
    }

    /**
     * Rebuilds the tree from mainLayout, with every node draggable and all nodes expanded. Moving
     * nodes between parents is off, so a drag can only reorder siblings.
     */
    private Tree buildSelectionTree()
            throws Exception {
        if (selectionTree == null) {
            selectionTree = new Tree(getName());
        } else {
            selectionTree.clear();
        }

        TreeNode rootNode = getNode(selectionTree, mainLayout.getName(), mainLayout, parseLayoutToString(mainLayout));
        rootNode.setIcon("layout.png");
        rootNode.setUIObject(mainLayout);
        selectionTree.addTreeNode(rootNode);
        selectionTree.setExpandAll();
        selectionTree.setDraggingAllowed(true);
        selectionTree.setMovingBetweenParentsAllowed(false);
        selectionTree.setHeight(473);
        return selectionTree;
    }

    /**
     * Builds the node for one layout recursively. Context menus are skipped. Nested layouts become
     * subnodes, a tabbed panel becomes a node with one child per tab built from the layout inside
     * that tab, and any other object becomes a leaf.
     */
    private TreeNode getNode(Tree tree, String name, AbsoluteLayout layout, String layoutString) {
        TreeNode treeNode = new TreeNode(tree, null);

        ArrayList uiObjects = layout.getUIObjects();
        for (int i = 0;i < uiObjects.size();i++) {
            UIObject uiObject = (UIObject) uiObjects.get(i);
            if (uiObject instanceof ContextMenu) {
                continue;
            } else if (uiObject instanceof AbsoluteLayoutImpl) {
                layout = (AbsoluteLayout) uiObject;
                TreeNode node = getNode(tree, name, layout, layoutString).setIcon("layout.png");
                node.setParent(treeNode);
                treeNode.add(treeNode, node, layout);
            } else if (uiObject instanceof TabbedPanelImpl) {
                TabbedPanelImpl tabbedPanel = (TabbedPanelImpl) uiObject;
                TreeNode tabbedPanelNode = new TreeNode(tree, treeNode, tabbedPanel.getName());
                tabbedPanelNode.setIcon("layout.png");
                // tabbladen toevoegen
                int tabs = tabbedPanel.getNumberOfTabs();
                for (int j = 0;j < tabs;j++) {
                    // Each tab must hold an absolute layout as a child, since the tab's node is
                    // built from it.
                    AbsoluteLayoutImpl layoutInTab = (AbsoluteLayoutImpl) tabbedPanel.getTab(j).getFirstChildWithTag("absolute-layout");
                    TreeNode tabNode = getNode(tree, name, layoutInTab, layoutString).setIcon("tab.png");
                    tabNode.setLabel("Tabje");
                    tabbedPanelNode.add(tabNode, tabNode, layoutInTab);
                }
                treeNode.add(treeNode, tabbedPanelNode, tabbedPanel);
            } else {
                final TreeNode node = new TreeNode(tree, treeNode, uiObject.getName(), uiObject).setIcon("bullet_picture.png");
                // After a sibling drag, the order of the parent node's children is copied into the
                // parent layout's list of UI objects, so the new order also changes the order of
                // the objects in that layout.
                node.addOnReceiveListener(new DragAndDropEventListener() {

                    private static final long serialVersionUID = 5638528172393066443L;

                    @Override
                    public void event(DragAndDropBean bean, String eventType)
                            throws Exception {
                        AbsoluteLayout layout = (AbsoluteLayout) node.getParent().getUIObject();

                        // take over the order of the nodes as order of the ui objects in the layout
                        TreeNode parentNode = node.getParent();
                        ArrayList nodes = parentNode.getTreeNodes();
                        ArrayList uiObjects = new ArrayList();
                        for (int j = 0;j < nodes.size();j++) {
                            uiObjects.add(((TreeNode) nodes.get(j)).getUIObject());
                        }
                        layout.setUiObjects(uiObjects);
                    }
                });
                treeNode.add(node);
            }
        }
        return treeNode;
    }

    /**
     * Items may be dropped on the main layout, the selection list or any container. Their width of
     * 246 fits inside the 280-pixel window.
     */
    private String[][] createSelectionWindowItemAttributes(String top) {
        return new String[][]{{"top", top}, {"dragable", "true"}, {"includeTargets", mainLayout.getName() + ",selectionwindow,container"}, {
                "width", "246"}};
    }

    /**
     * Serializes a layout by writing each nested layout or tabbed panel in brackets after its
     * name. For the layout string "name=$1, left=0" with child "$1" serialized as "name=obj_110,
     * left=0", the result is "name=$1(name=obj_110, left=0), left=0". Names without "$" stay as
     * they are.
     */
    private String parseLayoutToString(AbsoluteLayout layout)
            throws Exception {
        StringBuffer buffer = getStringBuffer();
        buffer.append(layout.getLayoutString());
        int pointer = 0;
        int endOfInnerElement = 0;
        while (pointer >= 0) {
            pointer = buffer.indexOf("name=$", pointer);
            if (pointer >= 0) {
                // The pointer now sits on the "$"; the name runs up to the next comma, minus any
                // trailing spaces.
                pointer += 5;
                endOfInnerElement = buffer.indexOf(",", pointer + 1);
                // bepaal de eindpositie van dit element door vanaf de komma terug te lopen over spaties
                while (true == true) {
                    if (endOfInnerElement - 1 > pointer + 6 && buffer.charAt(endOfInnerElement - 1) == ' ') {
                        endOfInnerElement--;
                    } else {
                        break;
                    }
                }
                // A name that contains "tabbedPanel" after its first character is written by
                // parseInnerTabbedPanelToString; any other name is written as a nested layout. A
                // name not found among the layout's children is left without brackets.
                if (buffer.substring(pointer, endOfInnerElement).indexOf("tabbedPanel") > 0) {
                    TabbedPanelImpl innerTabbedPanel = (TabbedPanelImpl) layout.getUIOBjectByName(TabbedPanelImpl.class, buffer.substring(pointer, endOfInnerElement));
                    if (innerTabbedPanel != null) {
                        // The growth since preInsertLength is one for "(" plus the length of the
                        // inner text, so ")" lands right after the inner text. In the example
                        // above: "(" at 7, inner text at 8, ")" at 7+21=28, and the search resumes
                        // at 28, past the inner names.
                        int preInsertLength = buffer.length();

                        buffer.insert(endOfInnerElement, "(");
                        buffer.insert(endOfInnerElement + 1, parseInnerTabbedPanelToString(innerTabbedPanel));
                        buffer.insert(endOfInnerElement + buffer.length() - preInsertLength, ")");
                        pointer = endOfInnerElement + buffer.length() - preInsertLength;
                    }
                } else {
                    AbsoluteLayout innerLayout = (AbsoluteLayout) layout.getUIOBjectByName(AbsoluteLayout.class, buffer.substring(pointer, endOfInnerElement));
                    if (innerLayout != null) {
                        int preInsertLength = buffer.length();

                        buffer.insert(endOfInnerElement, "(");
                        buffer.insert(endOfInnerElement + 1, parseLayoutToString(innerLayout));
                        buffer.insert(endOfInnerElement + buffer.length() - preInsertLength, ")");
                        pointer = endOfInnerElement + buffer.length() - preInsertLength;
                    }
                }
            }
        }
        return buffer.toString();
    }

    /**
     * Writes each tab as "$tabN(" + its layout + "),label='" + its label + "';". A panel whose
     * tabs are labelled Main and Extra becomes
     * "$tab1(...),label='Main';$tab2(...),label='Extra';". parseInnerTabbedPanelFromString relies
     * on that trailing "';".
     */
    private String parseInnerTabbedPanelToString(TabbedPanelImpl innerTabbedPanel)
            throws Exception {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0;i < innerTabbedPanel.getNumberOfTabs();i++) {
            buffer.append("$tab" + (i + 1) + "(");
            Tab currentTab = innerTabbedPanel.getTab(i);
            AbsoluteLayout layout = ((AbsoluteLayout) currentTab.getFirstChildWithTag("absolute-layout"));
            buffer.append(parseLayoutToString(layout));
            buffer.append("),label='");
            buffer.append(currentTab.getLabel());
            buffer.append("';");
        }
        return buffer.toString();
    }

    /**
     * Parses a layout that does not sit inside a tab.
     */
    private AbsoluteLayout parseLayoutFromString(String name, String layout)
            throws Exception {
        return parseLayoutFromString(name, layout, false);
    }

    /**
     * Builds a layout from its string. The text outside brackets becomes this layout's own string,
     * each "name=$..." part with brackets is parsed recursively into a nested layout or tabbed
     * panel, and every other "name=" creates an object through createUIObject or as a custom
     * label. Every object found is added to this layout in string order.
     */
    private AbsoluteLayout parseLayoutFromString(String name, String layout, boolean isLayoutInTab)
            throws Exception {
        // haal eerst de attr op van dit layout deel (alles buiten de haakjes)
        StringBuffer buffer = getStringBuffer();
        int pointer = 0;
        int openingBracket = 0;
        int closingBracket = 0;
        // Tracks bracket depth and keeps only characters at depth zero, so "name=$1(name=a,
        // left=0), left=5" becomes "name=$1, left=5".
        while (pointer < layout.length()) {
            char c = layout.charAt(pointer++);
            if (c == '(') {
                openingBracket++;
            } else if (c == ')') {
                openingBracket--;
            } else if (openingBracket == 0) {
                buffer.append(c);
            }
        }

        // layout van dit deel onderhanden
        AbsoluteLayout absoluteLayout = new AbsoluteLayoutImpl(name, buffer.toString(), isLayoutInTab);
        // The buffer goes back to the pool only once the constructor has received its text.
        returnStringBuffer(buffer);
        String objectName = "";
        pointer = 0;
        openingBracket = 0;
        closingBracket = 0;
        while (pointer >= 0) {
            pointer = layout.indexOf("name=", pointer);
            if (pointer >= 0) {
                UIObject uiObject = null;
                // inner layout or tabbed panel
                if (layout.charAt(pointer + 5) == '$') {
                    // The part name runs from after "name=" to the first "(", and
                    // getClosingBracket finds the matching ")". In "name=$1(name=a,
                    // left=0),label='X', left=5" the part name is "$1", the contents are "name=a,
                    // left=0" and the label is "X".
                    openingBracket = layout.indexOf("(", pointer + 5);
                    closingBracket = getClosingBracket(layout, openingBracket);

                    // aanmaken inner layout!
                    String partName = layout.substring(pointer + 5, openingBracket);
                    String partContents = layout.substring(openingBracket + 1, closingBracket);
                    // The label search starts after the closing bracket and stops at the next
                    // element, so a label belonging to a later element is not picked up.
                    int startLabel = layout.indexOf(",label='", closingBracket);
                    int nextElement = layout.indexOf("name=", closingBracket);
                    if (nextElement > -1 && startLabel > nextElement) {
                        startLabel = -1;
                    }
                    String label = "";
                    if (startLabel > -1) {
                        startLabel += 8;
                        int endLabel = layout.indexOf("'", startLabel);
                        label = layout.substring(startLabel, endLabel);
                    }

                    // Parts named "$tabbedPanel..." become tabbed panels; any other part becomes a
                    // nested layout.
                    if (layout.startsWith("$tabbedPanel", pointer + 5)) {
                        uiObject = parseInnerTabbedPanelFromString(partName, partContents);
                    } else {
                        uiObject = parseLayoutFromString(partName, partContents);
                    }
                    absoluteLayout.addUIObject(uiObject);
                    if (label != null && label.trim().length() > 0) {
                        uiObject.setLabel(label);
                    }
                    // Jumping to the closing bracket skips the names inside the part, which the
                    // recursive call has already placed.
                    pointer = closingBracket;
                    // Recording the part name keeps getUnUsedName from handing it out again.
                    usedAbsoluteLayouts.add(partName);
                } else {
                    // A plain object name ends at the next comma, or at the end of the string for
                    // the last element.
                    int startAttributes = layout.indexOf(",", pointer + 5);

                    if (startAttributes < 0) {
                        startAttributes = layout.length();
                    }
                    objectName = layout.substring(pointer + 5, startAttributes);
                    // Custom labels are built here rather than by the subclass, and their names
                    // feed the customLabel counter.
                    if (objectName.startsWith("customLabel")) {
                        uiObject = new LabelImpl(objectName);
                        usedCustomLabels.add(objectName);
                    } else {
                        uiObject = createUIObject(objectName);
                        uiObject.setName(objectName);
                    }
                    // Recording the name removes this object from the selection list.
                    usedUIObjectsNameList.add(uiObject.getName());
                    if (!objectName.equals(uiObject.getName())) {
                        // An object returned without a name receives the requested one; a
                        // different non-blank name is treated as an error.
                        if (uiObject.getName() == null || uiObject.getName().trim().length() == 0) {
                            uiObject.setName(objectName);
                        } else {
                            throw new Exception("Developer asked for ui object with name " + objectName + ", but got ui object with name: " + uiObject
                                    .getName());
                        }
                    }
                    absoluteLayout.addUIObject(uiObject);
                    pointer = startAttributes;
                }
            }
        }
        // The layout can be moved only in edit mode.
        absoluteLayout.setLocked(!isInEditMode());
        // Keeps the full string, brackets included, as the layout's string.
        absoluteLayout.setLayout(layout);
        return absoluteLayout;
    }

    /**
     * Parses the contents written by parseInnerTabbedPanelToString. For "$tab1(name=a,
     * left=0),label='Main';" it creates a tab labelled Main holding a layout named "$tab1", parsed
     * as a layout in a tab. Parsing stops at the first position that does not start with "$tab". A
     * null or blank string gives a panel with no tabs.
     */
    private TabbedPanelImpl parseInnerTabbedPanelFromString(String tabbedPanelName, String tabbedPanelContents)
            throws Exception {
        TabbedPanelImpl tabbedPanel = new TabbedPanelImpl(tabbedPanelName);
        tabbedPanel.setHeight("100%");

        if (tabbedPanelContents != null && tabbedPanelContents.trim().length() > 0) {
            int pointer = 0;
            int openingBracket = 0;
            int closingBracket = 0;
            while (pointer >= 0) {
                // parse elke tab
                if (tabbedPanelContents.startsWith("$tab", pointer)) {
                    // The layout name is taken from the start of this tab up to its "(".
                    String name = tabbedPanelContents.substring(pointer, tabbedPanelContents.indexOf("(", pointer));
                    // Searching from five characters past the tab's start finds the "(" right
                    // after "$tab1", or the one after a longer number.
                    openingBracket = tabbedPanelContents.indexOf("(", pointer + 5);
                    closingBracket = getClosingBracket(tabbedPanelContents, openingBracket);
                    int startLabel = tabbedPanelContents.indexOf(",label='", closingBracket) + 8;
                    int endLabel = tabbedPanelContents.indexOf("'", startLabel);
                    String tabLabel = tabbedPanelContents.substring(startLabel, endLabel);
                    String tabContents = tabbedPanelContents.substring(openingBracket + 1, closingBracket);
                    //maak tab aan met label en contents
                    Tab tab = new Tab(tabLabel);
                    AbsoluteLayoutImpl layout = ((AbsoluteLayoutImpl) parseLayoutFromString(name, tabContents, true));
                    tab.add(layout);
                    tabbedPanel.add(tab);

                    // positioneer pointer na ; sign
                    pointer = tabbedPanelContents.indexOf(";", endLabel) + 1;
                } else {
                    pointer = -1;
                }
            }
        }

        // Recording the panel name keeps getUnUsedName from reusing it.
        usedTabbedPanels.add(tabbedPanelName);
        return tabbedPanel;
    }

    /**
     * Label used as a draggable entry in the selection list. Its name holds the object key or a
     * "###create..." marker, and its help id is cleared.
     */
    private class InternalLabel extends Label {

        private static final long serialVersionUID = -57128919513347548L;

        public InternalLabel(String label, String name, HashMap attributes) {
            super(label, null, name, null);

            if (attributes != null) {
                super.setAttributes(attributes);
            }
            this.setHelpId(null);
        }
    }

    /**
     * Geef de sluit positie van de zojuist geopende haak
     *
     * @param layout
     * @param z
     * @return
     */
    public static int getClosingBracket(String layout, int z) {
        // Counts bracket depth from 1, starting at the opening bracket z. For "a(b(c)d)e" with z=1
        // the depth becomes 2 at index 3, 1 at index 5 and 0 at index 7, so 7 is returned.
        int haakjes = 1;
        //als nog niet alle haakjes gesloten zijn
        while (haakjes > 0 && z < layout.length()) {
            z++; //loop naar volgende positie
            if (layout.charAt(z) == '(') {
                //als een haakje open gaat, dan moet er dus een extra dicht
                haakjes++;
            } else if (layout.charAt(z) == ')') {
                //als een haakje dicht gaat, dan is er een open haakje minder
                haakjes--;
            }
        }
        return z;
    }

    @SuppressWarnings("rawtypes")
    private DragAndDropEventListener getLayoutRemoveListener() {
        DragAndDropEventListener listener = new DragAndDropEventListener() {

            private static final long serialVersionUID = 1L;

            @Override
            public void event(DragAndDropBean bean, String eventType)
                    throws Exception {
                ((AbsoluteLayout) bean.sourceObject).removeFromLayout(bean.draggedObject);
                buildSelectionWindow();

            }
        };
        return listener;
    }

    @SuppressWarnings("rawtypes")
    private DragAndDropEventListener getLayoutReceiveListener() {
        DragAndDropEventListener listener = new DragAndDropEventListener() {

            private static final long serialVersionUID = 1L;

            @Override
            public void event(DragAndDropBean bean, String eventType)
                    throws Exception {

                if (bean.draggedObject instanceof InternalLabel) {
                    InternalLabel label = (InternalLabel) bean.draggedObject;
                    Map attributes = new HashMap(2);
                    // The position is relative to the target's inner edge: a drop at x=350 on a
                    // target at x=100 with a 2-pixel left border gives left 248.
                    attributes.put("left", String.valueOf((bean.draggedObjectX - bean.targetX - bean.targetBorderLeft)));
                    attributes.put("top", String.valueOf((bean.draggedObjectY - bean.targetY - bean.targetBorderTop)));
                    UIObject uiObject;
                    String name = label.getName();
                    if ("###createNewGroup".equals(name)) {
                        // The new-group and new-tabbed-panel helpers write width and height 80
                        // into this same map, so both get that size when added.
                        uiObject = getNewAbsoluteLayout(attributes, null, false);
                    } else if ("###createNewLabel".equals(name)) {
                        uiObject = getNewLabel(attributes);
                    } else if ("###createNewTabbedPanel".equals(name)) {
                        uiObject = getNewTabbedPanel(attributes);
                    } else {
                        uiObject = createUIObject(label.getName());
                        attributes.put("width", "300");
                    }
                    //toevoegen aan lijst van gebruikte dingen
                    usedUIObjectsNameList.add(uiObject.getName());
                    ((AbsoluteLayout) bean.targetObject).addUIObject(uiObject, attributes);
                } else {
                    Map attributes = ((AbsoluteLayout) bean.sourceObject).getAttributesMap(bean.draggedObject);
                    attributes.put("left", String.valueOf((bean.draggedObjectX - bean.targetX - bean.targetBorderLeft)));
                    attributes.put("top", String.valueOf((bean.draggedObjectY - bean.targetY - bean.targetBorderTop)));

                    ((AbsoluteLayout) bean.targetObject).addUIObject(bean.draggedObject, attributes);
                }

                buildSelectionWindow();
            }
        };
        return listener;
    }

    /**
     * Switches tab sequence mode on mainLayout and on every descendant layout whose name starts
     * with "$". Entering the mode resets all tabindex values to -1, while leaving it removes the
     * attribute.
     */
    public VariableScreen setInSettingTabSequenceMode(boolean inEditMode) throws Exception {
        ArrayList list = mainLayout.getUIObjects(true);
        UIObject uiObject = null;
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            uiObject = (UIObject) iter.next();
            if (uiObject instanceof AbsoluteLayout && (uiObject.getName().startsWith("$") || uiObject.getName().startsWith("$tab"))) {
                ((AbsoluteLayout) uiObject).setSettingTabSequence(inEditMode);
            }
        }

        mainLayout.setSettingTabSequence(inEditMode);

        setAttribute(ATTRIBUTE_IN_SETTINGTABSEQUENCE_MODE, inEditMode ? String.valueOf(inEditMode) : null);
        if (inEditMode) {
            resetTabIndexes();
        }
        return this;
    }

    /**
     * Shows or hides context menus on all inner layouts and tabbed panels, sets the attribute, and
     * unlocks or locks mainLayout and each "$"-named descendant layout. When a DataObject is
     * given, it also closes the selection window on leaving, and disables the page's menu bar,
     * button bars and float bars while editing.
     */
    public VariableScreen setInEditMode(DataObject dataObject, boolean inEditMode) throws Exception {
        ArrayList innerLayouts = getUIObjects(AbsoluteLayoutImpl.class, true);
        Iterator layoutIterator = innerLayouts.iterator();
        while (layoutIterator.hasNext()) {
            AbsoluteLayoutImpl layout = (AbsoluteLayoutImpl) layoutIterator.next();
            layout.showContextMenu(inEditMode);
        }

        ArrayList innerTabbedPanels = getUIObjects(TabbedPanelImpl.class, true);
        Iterator tabbedPanelIterator = innerTabbedPanels.iterator();
        while (tabbedPanelIterator.hasNext()) {
            TabbedPanelImpl tabbedPanel = (TabbedPanelImpl) tabbedPanelIterator.next();
            tabbedPanel.setEditable(inEditMode);
        }

        setAttribute(ATTRIBUTE_IN_EDIT_MODE, inEditMode ? String.valueOf(inEditMode) : null);
        mainLayout.setLocked(!inEditMode);
        ArrayList list = mainLayout.getUIObjects(true);
        UIObject uiObject = null;
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            uiObject = (UIObject) iter.next();
            if (uiObject instanceof AbsoluteLayout && (uiObject.getName().startsWith("$") || uiObject.getName().startsWith("$tab"))) {
                ((AbsoluteLayout) uiObject).setLocked(!inEditMode);
            }
        }

        // updateField passes null here, so toggling from the client leaves the page's bars as they
        // are.
        if (dataObject != null) {
            if (!inEditMode && selectionWindow != null) {
                dataObject.getScreen().removeUIObject(selectionWindow, false);
            }

            MenuBar menuBar = dataObject.getScreen().getMenuBar();
            if (menuBar != null) {
                menuBar.setEnabled(!inEditMode);
            }

            ButtonBar buttonBar;
            FloatBar floatBar;
            ArrayList uiObjects = dataObject.getScreen().getUIObjects(true);
            Iterator iterator = uiObjects.iterator();
            while (iterator.hasNext()) {
                uiObject = (UIObject) iterator.next();
                if (uiObject instanceof ButtonBar) {
                    buttonBar = (ButtonBar) uiObject;
                    buttonBar.setEnabled(!inEditMode);
                } else if (uiObject instanceof FloatBar) {
                    floatBar = (FloatBar) uiObject;
                    floatBar.setEnabled(!inEditMode);
                }
            }
        }
        setModified();
        return this;
    }

    /**
     * Absolute layout of a variable screen, with a context menu to change the label, fill or delete the layout.
     */
    @SuppressWarnings("rawtypes")
    private class AbsoluteLayoutImpl extends AbsoluteLayout {

        private static final long serialVersionUID = 1L;

        /**
         * Layouts inside tabs get no context menu.
         */
        public boolean isLayoutInTab = false;

        ContextMenu contextMenu;

        /**
         * Field initializers run after the superclass constructor and in textual order, so this
         * text is ready before the context action below is created with it as its label.
         */
        String addOrChangeLabelString = ((getLabel() == null || getLabel().trim().length() <= 0) ? translator.translateFirstToUpper("add-label") : translator
                .translateFirstToUpper("change-label"));

        private UIObject getLayout() {
            return this;
        }

        @Override
        public UIObject setLabel(String label) {
            super.setLabel(label);
            if (label != null) {
                addOrChangeLabelString = ((label == null || label.trim().length() <= 0) ? translator.translateFirstToUpper("add-label") : translator
                        .translateFirstToUpper("change-label"));
                addOrChangeLabelContextAction.setLabel(addOrChangeLabelString);
            }
            return this;
        }

        ContextAction addOrChangeLabelContextAction = new ContextAction(addOrChangeLabelString, 4) {

            private static final long serialVersionUID = 1L;

            @Override
            public boolean execute(DataObject object)
                    throws Exception {
                object.addUIObject(getChangeLabelWindow(getLayout()));
                return true;
            }
        };

        /**
         * Registers the receive and remove listeners on every layout. Only layouts that are
         * neither in a tab nor the root get a context menu to change the label, fill or delete,
         * and it starts hidden until edit mode shows it.
         */
        public AbsoluteLayoutImpl(String name, String layout, boolean isLayoutInTab) throws Exception {
            super(name, layout);
            this.isLayoutInTab = isLayoutInTab;
            this.addOnReceiveListener(getLayoutReceiveListener());
            this.addOnRemoveListener(getLayoutRemoveListener());
            setName(name);
            if (isInEditMode()) {
                showContextMenu(true);
            }
            if (isLayoutInTab || "$root".equals(name)) {
                // geen contextmenu maken voor deze
            } else {
                contextMenu = new ContextMenu();
                addOrChangeLabelContextAction.setIcon("pencil.png");
                contextMenu.addContextMenuItem(addOrChangeLabelContextAction);
                ContextAction fillLayoutContextAction = new ContextAction("fill-layout", 4);
                fillLayoutContextAction.setIcon("paintcan.png");
                fillLayoutContextAction.setJavaScriptInstruction("fillAbsle('" + this.getId() + "');");
                contextMenu.addContextMenuItem(fillLayoutContextAction);
                contextMenu.addContextMenuItem(getDeleteLayoutContextAction(this, "delete"));
                contextMenu.setUnique(true);
                contextMenu.setHidden(true);
                addUIObject(contextMenu);
            }
        }

        /**
         * Has no effect on layouts built without a context menu.
         */
        public void showContextMenu(boolean inEditMode) throws Exception {
            if (contextMenu != null) {
                contextMenu.setHidden(!inEditMode);
            }
        }

        /**
         * Generic verwijder functie
         */
        public void removeFromLayout(UIObject uiObject)
                throws Exception {

            // For a nested layout, the names of its descendants are freed one by one, depth first,
            // before the superclass removes the layout.
            if (uiObject instanceof AbsoluteLayout) {
                ArrayList list = uiObject.getUIObjects(true);
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    UIObject o = (UIObject) iterator.next();
                    usedUIObjectsNameList.remove(o.getName());
                    removeFromLayout(o);
                }
            } else {
                usedUIObjectsNameList.remove(uiObject.getName());
            }

            super.removeFromLayout(uiObject);
        }

        @Override
        public String getAttributeValue(String key, String attribute) {

            String string = super.getAttributeValue(key, attribute);
            if ((string == null || string.trim().length() == 0 || "none".equals(string)) && isInEditMode()) {
                if ("dragable".equals(attribute)) {
                    return "true";
                } else if ("resizable".equals(attribute)) {
                    return "true";
                } else if ("selector".equals(attribute) && (key.startsWith("$") || key.startsWith("$tab") || mainLayout.getName().equals(key))) {
                    // alleen absles met een naam die begint met $
                    if ("none".equals(string)) {
                        return "";
                    }
                    return "container";
                } else if ("selector".equals(attribute) && "selectionwindow".equals(key)) {
                    return "selectionwindow";
                } else if ("includeTargets".equals(attribute)) {
                    if ("#selectionWindow#".equals(key)) {
                        return "";
                    }
                    return mainLayout.getName() + ",container,selectionwindow";
                } else if ("excludeTargets".equals(attribute)) {
                    if ("#selectionWindow#".equals(key)) {
                        return "";
                    }
                    return "";
                }
            }
            return string;
        }

        @Override
        public String getLayoutString() {
            // Clears any string set through setLayout, such as the bracketed one from
            // parseLayoutFromString, before the superclass is asked for the layout string.
            setLayout(null);
            return super.getLayoutString();
        }

    }

    /**
     * The delete action only calls a client script with the object's id.
     */
    private ContextAction getDeleteLayoutContextAction(final UIObject uiObject, String label) {
        final ContextAction deleteLayoutContextAction = new ContextAction(label);
        deleteLayoutContextAction.setIcon("cross.png");
        deleteLayoutContextAction.setJavaScriptInstruction("deleteAbsleFromScreen('" + uiObject.getId() + "');");
        return deleteLayoutContextAction;
    }

    /**
     * Plain label placed by the user; its name follows the "customLabel" pattern used by the
     * parser and getNewLabel.
     */
    public class LabelImpl extends Label {

        private static final long serialVersionUID = 1L;

        public LabelImpl(String name)
                throws Exception {
            this.setName(name);
        }
    }

    /**
     * Tabbed panel of a variable screen, with a context menu to change the tab label, add and remove tabs
     * and delete the tabbed panel.
     */
    public class TabbedPanelImpl extends TabbedPanel {

        private static final long serialVersionUID = 1L;

        private ContextMenu contextMenu;

        /**
         * Builds a context menu to change the active tab's label, add a tab, remove the active tab
         * and delete the panel. The menu is shown or hidden to match the current edit mode.
         */
        public TabbedPanelImpl(String name) throws Exception {
            this.setName(name);

            ContextAction removeTabContextAction = new ContextAction("remove-tab") {

                private static final long serialVersionUID = 1L;

                @Override
                public boolean execute(DataObject object)
                        throws Exception {
                    // Every object in the active tab's layout is removed from the screen first.
                    // The tab itself is removed only when more than one tab remains, so the last
                    // tab just gets emptied.
                    AbsoluteLayout layout = (AbsoluteLayout) activeTab.getFirstChildWithTag("absolute-layout");
                    ArrayList uiObjects = layout.getUIObjects();
                    for (int i = 0;i < uiObjects.size();i++) {
                        removeUIObjectFromScreen(layout, (UIObject) uiObjects.get(i));
                    }
                    if (getNumberOfTabs() > 1) {
                        TabbedPanelImpl.this.remove(activeTab);
                        usedUIObjectsNameList.remove(activeTab.getName());
                        setActiveTab(0);
                        buildSelectionWindow();
                    }
                    resetRemoveTabContextAction();
                    VariableScreen.this.setModified();
                    return true;
                }
            };
            removeTabContextAction.setIcon("cross.png");
            ContextAction changeDescriptionContextAction = new ContextAction("change-tab-label", 4) {

                private static final long serialVersionUID = 1L;

                @Override
                public boolean execute(DataObject object)
                        throws Exception {
                    object.addUIObject(getChangeLabelWindow(getActiveTab()));
                    return true;
                }
            };
            changeDescriptionContextAction.setIcon("tab_edit.png");

            ContextAction addNewTabContextAction = new ContextAction("add-new-tab") {

                private static final long serialVersionUID = 1L;

                @Override
                public boolean execute(DataObject object)
                        throws Exception {
                    // voeg een nieuw tabblad toe
                    Tab tab = new Tab("$tab" + (TabbedPanelImpl.this.getNumberOfTabs() + 1));
                    // With two tabs, the new tab is named "$tab3". Its layout takes its name from
                    // the separate tab-layout counter, so the two names can differ.
                    TabbedPanelImpl.this.add(tab);
                    // maak een nieuwe absolute layout aan met de juiste naam
                    AbsoluteLayoutImpl layout = getNewAbsoluteLayoutForTabbedPanel(attributes);
                    // Width and height 80 are written into the panel's own attribute map while
                    // this layout is created.
                    tab.add(layout);
                    usedUIObjectsNameList.add(tab.getName());
                    // rebuild building selection window
                    buildSelectionWindow();
                    resetRemoveTabContextAction();
                    VariableScreen.this.setModified();
                    return true;
                }
            };
            addNewTabContextAction.setIcon("tab.png");
            contextMenu = new ContextMenu();
            contextMenu.addContextMenuItem(changeDescriptionContextAction);
            contextMenu.addContextMenuItem(addNewTabContextAction);
            contextMenu.addContextMenuItem(removeTabContextAction);
            contextMenu.addContextMenuItem(getDeleteLayoutContextAction(this, "delete-tabbedPanel"));
            contextMenu.setUnique(true);
            addUIObject(contextMenu);

            setEditable(isInEditMode());
        }

        /**
         * Shows the menu in edit mode and hides it otherwise.
         */
        private void setEditable(boolean isInEditMode) throws Exception {
            if (contextMenu == null) {
                return;
            }
            contextMenu.setHidden(!isInEditMode);
            // Entering edit mode also refreshes whether remove-tab is enabled.
            if (isInEditMode) {
                resetRemoveTabContextAction();
            }
        }

        /**
         * disable indien 1 tab
         */
        private void resetRemoveTabContextAction() {
            // The action is found by its name "remove-tab". It is disabled while only one tab
            // exists, so a panel always keeps at least one tab.
            ContextAction action = (ContextAction) contextMenu.getUIOBjectByName(ContextAction.class, "remove-tab");
            if (getNumberOfTabs() > 1) {
                action.setDisabled(false);
            } else {
                action.setDisabled(true);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void add(final Tab tab) {
            // A tab already in the panel is not added twice. Activating a tab also marks the whole
            // screen modified, so the screen is drawn again.
            if (!tabCollection.contains(tab)) {
                add(tab, new TabActivateAction(tab, this) {

                    @Override
                    public boolean execute(DataObject object)
                            throws Exception {
                        getSelectedUIObjectsForTabSequence();
                        VariableScreen.this.setModified();
                        return super.execute(object);
                    }

                });
            }
        }
    }

    /**
     * Creeer een nieuwe absolute layout met de juiste attr en opmaak
     *
     * @param attributes
     * @param name
     * @param isLayoutInTab
     * @return
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    private AbsoluteLayoutImpl getNewAbsoluteLayout(Map attributes, String name, boolean isLayoutInTab)
            throws Exception {
        // Without a name, the first free "$N" is used, for example "$3" when "$1" and "$2" are
        // taken. Width and height 80 are written into the caller's map, which the drop handler
        // then uses to add the layout.
        if (name == null) {
            name = getUnUsedName(usedAbsoluteLayouts, "$");
        }
        AbsoluteLayoutImpl layout = new AbsoluteLayoutImpl(name, null, isLayoutInTab);
        attributes.put("width", "80");
        attributes.put("height", "80");
        usedAbsoluteLayouts.add(name);
        layout.showContextMenu(isInEditMode());
        return layout;
    }

    /**
     * The ui objects selected for the tab sequence, in order of selection.
     *
     * @return
     */
    protected ArrayList getSelectedUIObjectsForTabSequence() {
        return selectedUIObjectsForTabSequence;
    }

    private LabelImpl getNewLabel(Map attributes)
            throws Exception {
        // Takes the first free "customLabelN" name and gives it a default text key with a size of
        // 150 by 17.
        String name = getUnUsedName(usedCustomLabels, "customLabel");
        LabelImpl label = new LabelImpl(name);
        label.setLabel("default-labelname");
        attributes.put("width", "150");
        attributes.put("height", "17");
        usedCustomLabels.add(name);
        return label;
    }

    /**
     * Creeert nieuw tabbedpanel met bijbehorende tab(1) en absolute layout
     *
     * @return
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    private TabbedPanelImpl getNewTabbedPanel(Map attributes)
            throws Exception {
        // Takes the first free "$tabbedPanelN" name and creates one tab named "$tab1" holding a
        // new tab layout, at 100% height. The tab name is recorded as used.
        String name = getUnUsedName(usedTabbedPanels, "$tabbedPanel");
        TabbedPanelImpl tabbedPanel = new TabbedPanelImpl(name);
        Tab tab1 = new Tab("$tab1");
        AbsoluteLayoutImpl layout = getNewAbsoluteLayoutForTabbedPanel(attributes);
        tab1.add(layout);
        tabbedPanel.add(tab1);
        usedUIObjectsNameList.add(tab1.getName());
        tabbedPanel.setHeight("100%");
        usedTabbedPanels.add(name);
        return tabbedPanel;
    }

    /**
     * Haal nieuwe absolute layout op voor een tab, met naam '$tab' + volgnummer
     *
     * @return
     * @throws Exception
     */
    private AbsoluteLayoutImpl getNewAbsoluteLayoutForTabbedPanel(Map attributes)
            throws Exception {
        // Tab layouts use their own counter, so their "$tabN" names do not clash with the "$N"
        // group names; getNewAbsoluteLayout records them in the group list as well.
        String name = getUnUsedName(usedAbsoluteLayoutsForTabbedPanels, "$tab");
        AbsoluteLayoutImpl layout = getNewAbsoluteLayout(attributes, name, true);
        usedAbsoluteLayoutsForTabbedPanels.add(name);
        return layout;
    }

    /**
     * The size is kept as string attributes; storeScreenAndSetAsActive writes whichever of them is
     * non-null into the size prefix.
     */
    public VariableScreen setWidth(int width) {
        setAttribute("width", String.valueOf(width));
        return this;
    }

    public VariableScreen setHeight(int height) {
        setAttribute("height", String.valueOf(height));
        return this;
    }

    public String getWidth() {
        return getAttribute("width");
    }

    public String getHeight() {
        return getAttribute("height");
    }

    /**
     * True only when the editable attribute is "true".
     */
    public boolean getEditable() {
        return "true".equals(getAttribute(ATTRIBUTE_EDITABLE));
    }

    /**
     * Generieke functie voor het verwijderen van ui objects uit de usedUIObjectsList
     *
     * @param objectName
     */
    private void removeUIObject(String objectName)
            throws Exception {
        // The subclass deletes the object first, and then the name becomes selectable again.
        deleteUIObject(objectName);
        usedUIObjectsNameList.remove(objectName);
    }

    /**
     * False removes the attribute rather than storing "false".
     */
    public VariableScreen setEditable(boolean editable) {
        setAttribute(ATTRIBUTE_EDITABLE, editable ? String.valueOf(editable) : null);
        return this;
    }

    public boolean isInEditMode() {
        return "true".equals(getAttribute(ATTRIBUTE_IN_EDIT_MODE));
    }

    public boolean isInSettingTabSequenceMode() {
        return "true".equals(getAttribute(ATTRIBUTE_IN_SETTINGTABSEQUENCE_MODE));
    }

    /**
     * Subclass that lets the toolbar be found by class among the screen's children.
     */
    @SuppressWarnings("rawtypes")
    public static class EditToolBar extends ToolBar {

        private static final long serialVersionUID = 1L;
    }

    @SuppressWarnings("rawtypes")
    public static class EditContextMenu extends ContextMenu {

        private static final long serialVersionUID = 1L;
    }

    /**
     * Returns the first name prefix + number (1 to 98) that is not in the list, or an empty string.
     *
     * @param list
     * @param prefix
     * @return
     */
    @SuppressWarnings("rawtypes")
    private String getUnUsedName(ArrayList list, String prefix) {
        // Returns the first name from prefix+1 to prefix+98 not in the list: with "$1" and "$2"
        // taken and prefix "$", it returns "$3". When all 98 are taken it returns "".
        for (int i = 1;i < 99;i++) {
            if (!list.contains(prefix + i)) {
                return prefix + i;
            }
        }
        return "";
    }

    @SuppressWarnings("rawtypes")
    protected void updateField(Map parameterMap)
            throws Exception {
        // Handles client requests whose parameter name starts with "vs" plus this screen's id. The
        // part after the first "$" names a layout and, after a second "$", an element within it.
        // The value names the command. Every other parameter is passed on to the superclass
        // unchanged.
        Iterator iterator = parameterMap.keySet().iterator();
        String delimiter = "$";
        while (iterator.hasNext()) {
            String paramName = (String) iterator.next();
            String prefix = "vs" + getId() + delimiter;
            String[] parm;
            if (paramName.startsWith(prefix)) {
                parm = (String[]) parameterMap.get(paramName);
                for (int i = 0;i < parm.length;i++) {
                    if ("delete".equals(parm[i])) {
                        String layoutId = null;
                        String elementId = null;
                        // For "vs12$L5$E7" the remainder is "L5$E7", which splits into layout "L5"
                        // and element "E7". A remainder without a second "$" gives no element, and
                        // the request is then ignored.
                        layoutId = paramName.substring(paramName.indexOf(delimiter) + 1, paramName.length());
                        // An element id is present only when the remainder holds a second "$".
                        if (layoutId.indexOf(delimiter) > 0) {
                            elementId = layoutId.substring(layoutId.indexOf(delimiter) + 1);
                            layoutId = layoutId.substring(0, layoutId.indexOf(delimiter));
                        }
                        // nu is er een layoutId en een elementId, deze moet uit de schermtree zijn verwijderd
                        if (elementId != null) {
                            AbsoluteLayout layout = (AbsoluteLayout) getUIOBjectById(layoutId);
                            UIObject uiObject = getUIOBjectById(layoutId).getUIOBjectById(elementId);
                            removeUIObjectFromScreen(layout, uiObject);
                        }
                    } else if (parm[i].startsWith("selectElementForTabSequence")) {
                        String layoutId = null;
                        String elementId = null;
                        String tabIndex = null;
                        layoutId = paramName.substring(paramName.indexOf(delimiter) + 1, paramName.length());
                        // An element id is present only when the remainder holds a second "$"; the
                        // tab index is taken after the "#" in the value.
                        if (layoutId.indexOf(delimiter) > 0) {
                            elementId = layoutId.substring(layoutId.indexOf(delimiter) + 1);
                            layoutId = layoutId.substring(0, layoutId.indexOf(delimiter));
                            // A value such as "selectElementForTabSequence#3" gives the tab index
                            // "3".
                            tabIndex = parm[i].substring(parm[i].indexOf("#") + 1);
                        }
                        // element moves to the end of the tab sequence and gets the given tab index
                        if (elementId != null) {
                            AbsoluteLayout layout = (AbsoluteLayout) getUIOBjectById(layoutId);
                            UIObject uiObject = getUIOBjectById(layoutId).getUIOBjectById(elementId);
                            if (selectedUIObjectsForTabSequence.contains(uiObject)) {
                                selectedUIObjectsForTabSequence.remove(uiObject);
                            }
                            selectedUIObjectsForTabSequence.add(uiObject);
                            layout.updateAttribute(uiObject.getName(), "tabindex", tabIndex);
                        }
                    } else if ("switchLabelOnTop".equals(parm[i])) {
                        String layoutId = null;
                        String elementId = null;

                        // per label toggle labelOnTop
                        layoutId = paramName.substring(paramName.indexOf(delimiter) + 1, paramName.length());
                        if (layoutId.indexOf(delimiter) > 0) {
                            elementId = layoutId.substring(layoutId.indexOf(delimiter) + 1);
                            layoutId = layoutId.substring(0, layoutId.indexOf(delimiter));
                        }
                        if (elementId != null) {
                            AbsoluteLayout layout = (AbsoluteLayout) getUIOBjectById(layoutId);
                            UIObject uiObject = getUIOBjectById(layoutId).getUIOBjectById(elementId);
                            HashMap map = layout.getLayoutMap();
                            HashMap attr = (HashMap) map.get(uiObject.getName());
                            // Each request flips labelOnTop for the element within its layout's
                            // attribute map.
                            if (attr.containsKey("labelOnTop")) {
                                attr.remove("labelOnTop");
                            } else {
                                attr.put("labelOnTop", "true");
                            }
                            layout.setModified();
                        }
                    } else if ("adjustScreenSize".equals(parm[i])) {
                        // For a parameter name such as "vs12$_width800_height600", the width is
                        // the text between "_width" and the next "_" (800), and the height is
                        // everything after "_height" (600).
                        int startOfWidth = paramName.indexOf("_width") + 6;
                        int endOfWidth = paramName.indexOf("_", startOfWidth);
                        setWidth(Integer.valueOf(paramName.substring(startOfWidth, endOfWidth)));
                        int startOfHeight = paramName.indexOf("_height") + 7;
                        setHeight(Integer.valueOf(paramName.substring(startOfHeight)));
                    } else if ("fill".equals(parm[i])) {
                        String layoutId = null;
                        String elementId = null;

                        // per layout toggle the fill css class
                        layoutId = paramName.substring(paramName.indexOf(delimiter) + 1, paramName.length());
                        if (layoutId.indexOf(delimiter) > 0) {
                            elementId = layoutId.substring(layoutId.indexOf(delimiter) + 1);
                            layoutId = layoutId.substring(0, layoutId.indexOf(delimiter));
                        }
                        if (elementId != null) {
                            AbsoluteLayout layout = (AbsoluteLayout) getUIOBjectById(layoutId);
                            UIObject uiObject = getUIOBjectById(layoutId).getUIOBjectById(elementId);
                            HashMap map = layout.getLayoutMap();
                            // Each request toggles the "headerPanel" css class on the element; an
                            // element missing from the layout's map is left alone.
                            if (map.containsKey(uiObject.getName())) {
                                HashMap attr = (HashMap) map.get(uiObject.getName());
                                if (attr.containsKey("cssClass")) {
                                    attr.remove("cssClass");
                                } else {
                                    attr.put("cssClass", "headerPanel");
                                }

                                setModified();
                            }
                        }
                    }
                }
            } else if (paramName.startsWith("vs" + getId())) {
                parm = (String[]) parameterMap.get(paramName);
                for (int i = 0;i < parm.length;i++) {
                    // Parameters named "vs" plus the id without "$" carry screen-wide commands:
                    // toggle edit mode, leave tab sequence mode, or save the tab sequence, which
                    // also starts a new, empty selection list.
                    if ("toggleEditMode".equals(parm[i])) {
                        setInEditMode(null, !isInEditMode());
                    } else if ("no-absles-selected".equals(parm[i])) {
                        setInSettingTabSequenceMode(false);
                    } else if ("saveTabSequence".equals(parm[i])) {
                        selectedUIObjectsForTabSequence = new ArrayList();
                        setInSettingTabSequenceMode(false);
                    }
                }
            }
        }
        // The superclass still sees all parameters, including those handled above.
        super.updateField(parameterMap);
    }

    /**
     * Sets the tabindex of every direct input child of every absolute layout to -1, so a new
     * sequence starts from nothing.
     */
    private void resetTabIndexes() {
        ArrayList layouts = getUIObjects(AbsoluteLayout.class, true);
        Iterator iterator = layouts.iterator();
        while (iterator.hasNext()) {
            AbsoluteLayout layout = (AbsoluteLayout) iterator.next();
            ArrayList inputComponents = layout.getUIObjects(InputComponent.class, false);
            Iterator iterator2 = inputComponents.iterator();
            while (iterator2.hasNext()) {
                InputComponent ic = (InputComponent) iterator2.next();
                layout.updateAttribute(ic.getName(), "tabindex", "-1");
            }
        }
    }

    /**
     * Same list as getAvailableScreens but without any entry keyed as the factory screen, for the
     * save dialog's table.
     */
    public ArrayList getAvailableScreensExceptDefaultScreen()
            throws Exception {
        ArrayList availableScreens = getAvailableScreens();
        Iterator iterator = availableScreens.iterator();
        while (iterator.hasNext()) {
            Setting setting = (Setting) iterator.next();
            if (FACTORY_DEFAULT_SCREEN.equals(setting.getKey1())) {
                iterator.remove();
            }
        }

        return availableScreens;
    }

    /**
     * Builds a new list on every call: the synthetic factory screen first, then this screen's
     * stored "VS" settings, so callers may change it freely.
     */
    public ArrayList getAvailableScreens()
            throws Exception {
        ArrayList availableScreens = new ArrayList();
        availableScreens.add(getDefaultScreen());
        Collection screenCollection = ESPSessionContext.getSettingsStore().getSettings(getName(), "VS");
        if (screenCollection != null && screenCollection.size() > 0) {
            availableScreens.addAll(screenCollection);
        }
        return availableScreens;
    }

    /**
     * Removes the stored entry by function, type and key1.
     */
    private void deleteScreen(Setting screen)
            throws Exception {
        SettingsStore store = ESPSessionContext.getSettingsStore();
        if (store != null) {
            store.remove(screen.getFunction(), screen.getType(), screen.getKey1());
        }
    }

    /**
     * Builds a synthetic, unstored screen whose value is the factory layout. Its key2 is null, so
     * it is never found as the stored default, and its userEdit flag is false, so the start
     * toolbar offers no edit action for it.
     */
    private Setting getDefaultScreen() {
        return new Setting() {

            @Override
            public String getContext() {
                return null;
            }

            @Override
            public String getFunction() {
                return getName();
            }

            @Override
            public String getKey1() {
                return VariableScreen.FACTORY_DEFAULT_SCREEN;
            }

            @Override
            public String getKey2() {
                return null;
            }

            @Override
            public String getKey3() {
                return null;
            }

            @Override
            public String getType() {
                return null;
            }

            @Override
            public String getUser() {
                return null;
            }

            @Override
            public boolean getUserEdit() {
                return false;
            }

            @Override
            public String getUserType() {
                return null;
            }

            @Override
            public String getValue() {
                return factoryDefaultLayout;
            }
        };
    }

    /**
     * @return StringBuffer
     */
    @SuppressWarnings("unchecked")
    private StringBuffer getStringBuffer() {
        // Takes a buffer from the pool and resets its length to zero, or creates a new one when
        // the pool is empty.
        if (stringBufferStack == null || stringBufferStack.size() == 0) {
            return new StringBuffer();
        }
        StringBuffer buffer = (StringBuffer) stringBufferStack.pop();
        buffer.setLength(0);
        return buffer;
    }

    @SuppressWarnings("unchecked")
    private void returnStringBuffer(StringBuffer buffer) {
        if (stringBufferStack == null) {
            stringBufferStack = new Stack();
        }
        stringBufferStack.push(buffer);
    }

    public boolean isAllowedToAddOrEditScreen() {
        return isAllowedToAddOrEditScreen;
    }

    /**
     * Must be set before the toolbars are built, because their actions read it only when they are
     * created.
     */
    public void setAllowedToAddOrEditScreen(boolean value) {
        isAllowedToAddOrEditScreen = value;
    }
}
