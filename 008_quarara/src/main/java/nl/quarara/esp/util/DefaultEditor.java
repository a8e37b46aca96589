/*
 * Builds the form shown for creating, updating, viewing or copying an object of one class, and
 * keeps the input components between requests. Each public get*Screen method builds through
 * getScreen first and only then records screenType and currentObject, so getScreen compares
 * against the previous request. The same type with an equal object only refreshes values; anything
 * else reapplies read-only flags and either refreshes a predefined screen or refills the shared
 * fieldGroup from field keys. Components live in a map built lazily, from ObjectMeta when
 * available, and the nested HashMap keeps keys in insertion order, so fields appear in that order.
 */
package nl.quarara.esp.util;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.ODBQueryReferenceField;
import nl.quarara.esp.uiobjects.Tab;
import nl.quarara.esp.uiobjects.TabbedPanel;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.ObjectMeta;

public class DefaultEditor extends AbstractEditorImplementation {

  private static final long serialVersionUID = 4329553494268214054L;

  /**
   * Screen kinds. screenType starts at 0, which matches none of them, so the first request of any
   * kind rebuilds.
   */
  private static final int UPDATE_SCREEN = 1;
  private static final int CREATE_SCREEN = 2;
  private static final int DETAILS_SCREEN = 3;
  private static final int COPY_SCREEN = 4;
  private int screenType = 0;

  /**
   * Per-screen field keys; when one is null the default keys are used. Copy screens have no list
   * of their own and always use the defaults.
   */
  private String[] detailsFieldKeys;
  private String[] updateFieldKeys;
  private String[] createFieldKeys;

  String[] defaultFieldKeys;
  /**
   * Predefined screens take precedence over generated ones; defaultScreen is the fallback for
   * every kind without its own.
   */
  private UIObject defaultScreen;
  private UIObject detailsScreen;
  private UIObject updateScreen;
  private UIObject createScreen;
  private UIObject copyScreen;

  Map inputComponentMap;
  /**
   * The one generated screen: every rebuild empties and refills this same object, so a screen
   * returned earlier changes when another kind is requested.
   */
  private FieldGroup fieldGroup = new FieldGroup("", 200, 0);

  public DefaultEditor(Class clss) {
    super(clss);
    fieldGroup.forceBorder(true);
  }

  /**
   * Field order comes from the map's insertion order through the nested HashMap's keySet; a null
   * map leaves the default keys unset, to be derived on first use.
   */
  public DefaultEditor(Class clss, HashMap inputComponentsMap) {
    this(clss, inputComponentsMap, inputComponentsMap == null ? null : (String[]) inputComponentsMap.keySet().toArray(new String[inputComponentsMap.size()]));
  }

  /**
   * Calls this(clss) so the forced border also applies here.
   */
  public DefaultEditor(Class clss, Map inputComponentsMap, String[] defaultFields) {
    this(clss);
    defaultFieldKeys = defaultFields;
    this.inputComponentMap = inputComponentsMap;
  }

  public DefaultEditor(ObjectMeta meta) throws Exception {
    super(meta);
    fieldGroup.forceBorder(true);
  }

  public DefaultEditor(ObjectMeta meta, String[] defaultFields) throws Exception {
    this(meta);
    defaultFieldKeys = defaultFields;
  }

  /**
   * getScreenForCreate must run before screenType and currentObject change, because getScreen
   * compares against the previous request. currentObject is set to null, so a second create
   * request takes the refresh path.
   */
  @Override
  public final UIObject getCreateScreen() throws Exception {
    UIObject screen = getScreenForCreate();
    screenType = CREATE_SCREEN;
    currentObject = null;
    return screen;
  }

  /**
   * Same order as getCreateScreen; a later call with an object that equals this one reuses the
   * screen and only reloads values.
   */
  @Override
  public final UIObject getUpdateScreen(Object object) throws Exception {
    UIObject screen = getScreenForUpdate(object);
    screenType = UPDATE_SCREEN;
    currentObject = object;
    return screen;
  }

  @Override
  public final UIObject getDetailsScreen(Object object) throws Exception {
    UIObject screen = getScreenForDetails(object);
    screenType = DETAILS_SCREEN;
    currentObject = object;
    return screen;
  }

  @Override
  public final UIObject getCopyScreen(Object object) throws Exception {
    UIObject screen = getScreenForCopy(object);
    screenType = COPY_SCREEN;
    currentObject = object;
    return screen;
  }

  /**
   * Protected hooks between the public entry points and getScreen; overriding one changes how its
   * screen is built, while the entry point still records the state.
   */
  protected UIObject getScreenForCreate() throws Exception {
    return getScreen(CREATE_SCREEN);
  }

  protected UIObject getScreenForUpdate(Object object) throws Exception {
    return getScreen(UPDATE_SCREEN, object);
  }

  protected UIObject getScreenForCopy(Object object) throws Exception {
    return getScreen(COPY_SCREEN, object);
  }

  protected UIObject getScreenForDetails(Object object) throws Exception {
    return getScreen(DETAILS_SCREEN, object);
  }

  // Fields
  // -----------------------------------------------------------------------------------
  protected void addInputComponent(FieldGroup fieldGroup, String key) throws Exception {
    addInputComponent(fieldGroup, key, null);
  }

  /**
   * These overloads set the read-only flag before adding, whereas getScreen relies on
   * enableInputComponents for the flags.
   */
  protected void addInputComponent(FieldGroup fieldGroup, String key, boolean readOnly) throws Exception {
    getInputComponent(key).setReadonly(readOnly);
    addInputComponent(fieldGroup, key, null);
  }

  protected void addInputComponent(FieldGroup fieldGroup, String key, boolean readOnly, Object object) throws Exception {
    getInputComponent(key).setReadonly(readOnly);
    addInputComponent(fieldGroup, key, object);
  }

  /**
   * A non-null object fills the component from it; null initializes it instead. Only Field,
   * CheckBox, ComboBox and TextArea components are placed in the group; any other kind is prepared
   * but not added.
   */
  protected void addInputComponent(FieldGroup fieldGroup, String key, Object object) throws Exception {
    InputComponent ic = getInputComponent(key);
    if (object != null) {
      updateInputComponent(key, object);
    } else {
      initializeInputComponent(key);
    }
    if (ic instanceof Field) {
      fieldGroup.add((Field) ic);
    } else if (ic instanceof CheckBox) {
      fieldGroup.add((CheckBox) ic);
    } else if (ic instanceof ComboBox) {
      fieldGroup.add((ComboBox) ic);
    } else if (ic instanceof TextArea) {
      fieldGroup.add((TextArea) ic);
    }
  }

  // Setters
  // --------------------------------------------------------------------------------
  public void setCreateFieldKeys(String[] strings) {
    this.createFieldKeys = strings;
  }

  public void setDefaultFieldKeys(String[] strings) {
    this.defaultFieldKeys = strings;
  }

  public void setDetailsFieldKeys(String[] strings) {
    this.detailsFieldKeys = strings;
  }

  public void setUpdateFieldKeys(String[] strings) {
    this.updateFieldKeys = strings;
  }

  public void setCreateScreen(UIObject object) {
    this.createScreen = object;
  }

  public void setDefaultScreen(UIObject object) {
    this.defaultScreen = object;
  }

  public void setDetailsScreen(UIObject object) {
    this.detailsScreen = object;
  }

  public void setUpdateScreen(UIObject object) {
    this.updateScreen = object;
  }

  public void setCopyScreen(UIObject object) {
    this.copyScreen = object;
  }

  public void setCurrentObject(Object object) {
    this.currentObject = object;
  }

  public Object getCurrentObject() {
    return this.currentObject;
  }

  /**
   * Makes the first 'tab' child of every tabbed panel found under ui, and of ui itself when it is
   * one, the active tab. It is called only when a predefined screen is rebuilt, so a refresh keeps
   * the tab the user had open.
   */
  private void resetTabbedPanels(UIObject ui) {
    ArrayList panels = ui.getUIObjects("tabbed-panel", true);
    if (ui instanceof TabbedPanel) {
      panels.add(ui);
    }

    for (int i = 0; i < panels.size(); i++) {
      TabbedPanel panel = (TabbedPanel) panels.get(i);
      ArrayList tabs = panel.getUIObjects("tab", false);

      if (tabs.size() > 0) {
        panel.setActiveTab((Tab) tabs.get(0));
      }
    }
  }

  private UIObject getScreen(int type) throws Exception {
    return getScreen(type, null);
  }

  /**
   * Example: getUpdateScreen(a) after getDetailsScreen(a) changes type, so flags are reapplied
   * with update rules. Calling getUpdateScreen(a) again takes the first branch and only reloads
   * values, skipping enableInputComponents and the tab reset.
   */
  private UIObject getScreen(int type, Object object) throws Exception {
    UIObject predefinedScreen = getPreDefinedScreen(type);
    UIObject screen;
    if (screenType == type && equals(object, currentObject)) {
      screen = (predefinedScreen != null ? predefinedScreen : fieldGroup);
      if (object != null) {
        updateScreen(object, screen);
      } else {
        initializeScreen(screen);
      }
    } else {
      enableInputComponents(type, object);
      if (predefinedScreen != null) {
        if (object != null) {
          updateScreen(object, predefinedScreen);
        } else {
          initializeScreen(predefinedScreen);
        }
        resetTabbedPanels(predefinedScreen);
        screen = predefinedScreen;
      } else {
        // Components are removed and re-added in getFieldKeys order on each rebuild.
        fieldGroup.removeAllChildUIObjects();
        String[] fields = getFieldKeys(type);
        for (int i = 0; i < fields.length; i++) {
          addInputComponent(fieldGroup, fields[i], object);
        }
        screen = fieldGroup;
      }
    }
    // The mode call runs on both paths; copy screens use create mode.
    if (type == DETAILS_SCREEN) {
      setInDetailsMode();
    }
    if (type == UPDATE_SCREEN) {
      setInUpdateMode();
    }
    if (type == CREATE_SCREEN) {
      setInCreateMode();
    }
    if (type == COPY_SCREEN) {
      setInCreateMode();
    }
    return screen;
  }

  /**
   * When defaultScreen is also null, the null result sends getScreen to the generated fieldGroup.
   */
  private UIObject getPreDefinedScreen(int type) {
    if (type == CREATE_SCREEN && createScreen != null) {
      return createScreen;
    }

    if (type == DETAILS_SCREEN && detailsScreen != null) {
      return detailsScreen;
    }

    if (type == UPDATE_SCREEN && updateScreen != null) {
      return updateScreen;
    }

    if (type == COPY_SCREEN && copyScreen != null) {
      return copyScreen;
    }
    return defaultScreen;
  }

  /**
   * COPY_SCREEN has no branch here, so it falls through to the default keys.
   */
  private String[] getFieldKeys(int type) {
    if (type == CREATE_SCREEN && createFieldKeys != null) {
      return createFieldKeys;
    }

    if (type == DETAILS_SCREEN && detailsFieldKeys != null) {
      return detailsFieldKeys;
    }

    if (type == UPDATE_SCREEN && updateFieldKeys != null) {
      return updateFieldKeys;
    }
    return getDefaultFieldKeys();
  }

  /**
   * Computed once by createDefaultFieldKeys and then kept; getInputComponentMap may instead set it
   * from the meta attributes.
   */
  public String[] getDefaultFieldKeys() {
    if (defaultFieldKeys == null) {
      defaultFieldKeys = createDefaultFieldKeys();
    }
    return defaultFieldKeys;
  }

  /**
   * Goes through getInputComponentMap, so the map is built first and the new component replaces
   * any already stored under key.
   */
  public void setInputComponent(String key, nl.quarara.esp.uiobjects.InputComponent component) throws Exception {
    getInputComponentMap().put(key, component);
  }

  /**
   * Components are keyed by the attribute's own name, not by keys[i], and attributes for which
   * getNewInputComponent returns null are left out. setKeysMandatory runs only after the whole map
   * is built.
   */
  HashMap createInputComponents(ObjectMeta meta, String[] keys) throws Exception {
    HashMap map = new HashMap();
    for (int i = 0; i < keys.length; i++) {
      AttributeMeta am = meta.getAttribute(keys[i]);
      InputComponent ic = getNewInputComponent(am);
      if (ic != null) {
        map.put(am.getName(), ic);
      }
    }
    setKeysMandatory(meta, map);
    return map;
  }

  HashMap createInputComponents(ObjectMeta meta) throws Exception {
    HashMap map = new HashMap();
    AttributeMeta[] ams = meta.getAttributes();
    for (int i = 0; i < ams.length; i++) {
      InputComponent ic = getNewInputComponent(ams[i]);
      if (ic != null) {
        map.put(ams[i].getName(), ic);
      }
    }
    setKeysMandatory(meta, map);
    return map;
  }

  /**
   * Built once. With meta and no default keys, every attribute gets a component and the default
   * keys become the map's keys in attribute order. With default keys, only those attributes are
   * used. Without meta, components are created per default key.
   */
  @Override
  protected Map getInputComponentMap() throws Exception {
    if (inputComponentMap == null) {
      ObjectMeta meta = getMeta();
      if (meta != null) {
        if (defaultFieldKeys == null) {
          inputComponentMap = createInputComponents(meta);
          defaultFieldKeys = (String[]) inputComponentMap.keySet().toArray(new String[inputComponentMap.size()]);
        } else {
          inputComponentMap = createInputComponents(meta, defaultFieldKeys);
        }
      } else {
        inputComponentMap = createInputComponentMap();
      }
    }
    return inputComponentMap;
  }

  /**
   * Keys for which createInputComponent returns null get no entry.
   */
  final Map createInputComponentMap() {
    Map components = new HashMap();
    String[] keys = getDefaultFieldKeys();
    for (int i = 0; i < keys.length; i++) {
      String key = keys[i];
      InputComponent ic = createInputComponent(key);
      if (ic != null) {
        components.put(key, ic);
      }
    }
    return components;
  }

  /**
   * Null-safe comparison for the reuse check; it uses the object's own equals, so a different but
   * equal object also reuses the screen.
   */
  private static boolean equals(Object first, Object second) {
    if (first == null) {
      return second == null;
    }
    return first.equals(second);
  }

  /**
   * Details screens are always read-only; update screens lock a field when getSetter yields null
   * for its key; create and copy leave every field editable. Query reference fields receive the
   * object as filter, which is null for create.
   */
  private void enableInputComponents(int type, Object object) throws Exception {
    final Map inputComponents = getInputComponentMap();
    Iterator it = inputComponents.keySet().iterator();
    while (it.hasNext()) {
      String key = (String) it.next();
      InputComponent ic = (InputComponent) inputComponents.get(key);
      ic.setReadonly(type == DETAILS_SCREEN || (type == UPDATE_SCREEN && getSetter(key, clss) == null));
      if (ic instanceof ODBQueryReferenceField) {
        ((ODBQueryReferenceField) ic).setFilterObject(object);
      }
    }
  }

  // HashMap die de volgorde van toevoegen van de keys bewaart
  public static class HashMap extends java.util.HashMap {

    private static final long serialVersionUID = 1093173497130745707L;
    /**
     * Keys in first-insertion order, kept in step with the map by put and remove.
     */
    private ArrayList kl = new ArrayList();
    private Set st = new SetImpl(kl);

    /**
     * Re-putting an existing key replaces its value but keeps its position.
     */
    @Override
    public Object put(Object key, Object value) {
      if (!super.containsKey(key)) {
        kl.add(key);
      }
      return super.put(key, value);
    }

    @Override
    public Object remove(Object key) {
      kl.remove(key);
      return super.remove(key);
    }

    /**
     * Only keySet follows insertion order; values() and entrySet() are inherited and keep
     * java.util.HashMap order.
     */
    @Override
    public Set keySet() {
      return st;
    }
  }

  /**
   * Live set view over the key list: size and iteration reflect later puts and removes.
   */
  private static class SetImpl extends AbstractSet implements Serializable {

    private static final long serialVersionUID = -8775977044256766555L;
    ArrayList l;

    public SetImpl(ArrayList l) {
      super();
      this.l = l;
    }

    @Override
    public int size() {
      return l.size();
    }

    @Override
    public Iterator iterator() {
      return l.iterator();
    }
  }
}
