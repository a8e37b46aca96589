/*
 * Provides the reflective base for editors that move values between a bean and the input
 * components of a screen. Subclasses supply a map from property key to component through
 * getInputComponentMap, and the screen-level operations first narrow that map to the components
 * actually present on the given screen. Getters and setters are found by reflection and cached per
 * class in shared static maps, keyed by the derived property name. The mode methods set hidden,
 * readonly and mandatory flags from the object metadata. Creation either calls a manager's create
 * method with a filled data bean or invokes the bean class's no-argument constructor.
 */
package nl.quarara.esp.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Time;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import nl.quarara.esp.helpers.BeanHelper;
import nl.quarara.esp.servlet.ESPUserContext;
import nl.quarara.esp.uiobjects.BaseSelectebleReferenceFields;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.DateSelectionField;
import nl.quarara.esp.uiobjects.DecimalField;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.NumberField;
import nl.quarara.esp.uiobjects.TimeField;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.FieldMeta;
import nl.quarara.vegas.meta.ObjectMeta;
import nl.quarara.vegas.meta.ObjectRelationMeta;

public abstract class AbstractEditorImplementation extends CommonUIDataMapper implements Editor
{
  /**
   * The object being edited: getCreatedCopy copies from it and getUpdatedObject writes screen
   * values into it. It is not assigned in this class, so it must be set before those calls.
   */
  protected Object currentObject;
  /**
   * Bean class used for reflection: default field keys, component types and the no-argument
   * constructor in getCreatedOrCopiedObject.
   */
  protected Class clss;

  /**
   * Takes the bean class from the metadata, so the metadata and the reflective code describe the
   * same type.
   */
  protected AbstractEditorImplementation(ObjectMeta meta)
  {
    super(meta);
    clss = meta.getClassType();
  }

  protected AbstractEditorImplementation(Class clss)
  {
    this.clss = clss;
  }

  /**
   * Subclasses return the map from property key to UI component; the mode methods and
   * getInputComponents skip values that are not InputComponent instances.
   */
  protected abstract Map getInputComponentMap() throws Exception;

  /**
   * On the first request for a class, builds a map from property name to setter and caches it in
   * the shared setters map; later calls are a plain lookup. The name drops the three-letter prefix
   * and lowercases the next letter, so setFirstName gives firstName. Returns null when the class
   * has no setter for the key.
   */
  static final Method getSetter(String key, Class clazz)
  {
    if (setters == null)
    {
      setters = new DefaultEditor.HashMap();
    }
    if (!setters.containsKey(clazz))
    {
      DefaultEditor.HashMap classSetters = new DefaultEditor.HashMap();
      Method[] methods = clazz.getMethods();
      for (int i = 0; i < methods.length; i++)
      {
        if (IntrospectionHelper.isSetter(methods[i]))
        {
          String propertyName = methods[i].getName().substring(3, 4).toLowerCase() + methods[i].getName().substring(4);
          classSetters.put(propertyName, methods[i]);
        }
      }
      setters.put(clazz, classSetters);
    }
    return (Method) ((Map) setters.get(clazz)).get(key);
  }

  /**
   * Same caching as getSetter, for readers: get-methods lose three letters and is-methods two, so
   * getAge gives age and isActive gives active. If both getX and isX exist, whichever comes later
   * in getMethods order overwrites the other.
   */
  static final Method getGetter(String key, Class clazz)
  {
    if (getters == null)
    {
      getters = new DefaultEditor.HashMap();
    }
    if (!getters.containsKey(clazz))
    {
      DefaultEditor.HashMap classGetters = new DefaultEditor.HashMap();
      Method[] methods = clazz.getMethods();
      for (int i = 0; i < methods.length; i++)
      {
        if (IntrospectionHelper.isGetter(methods[i]))
        {
          String propertyName = methods[i].getName().substring(3, 4).toLowerCase() + methods[i].getName().substring(4);
          classGetters.put(propertyName, methods[i]);
        }
        else if (IntrospectionHelper.isIsser(methods[i]))
        {
          String propertyName = methods[i].getName().substring(2, 3).toLowerCase() + methods[i].getName().substring(3);
          classGetters.put(propertyName, methods[i]);
        }
      }
      getters.put(clazz, classGetters);
    }
    return (Method) ((Map) getters.get(clazz)).get(key);
  }
  
  /**
   * Marks every key attribute named in the metadata as mandatory; keys without a matching
   * InputComponent are skipped.
   */
  protected static void setKeysMandatory(ObjectMeta meta, Map map)
  {
    String[] keyNames = meta.getKeyNames();
    for(int i=0; i<keyNames.length; i++)
    {
      Object o = map.get(keyNames[i]);
      if(o instanceof InputComponent)
      {
      ((InputComponent)o).setMandatory(true);
      }
    }
  }
  
  /**
   * Same walk as setKeysMandatory, but marks the key components readonly.
   */
  protected static void setKeysReadonly(ObjectMeta meta, Map map)
  {
    String[] keyNames = meta.getKeyNames();
    for(int i=0; i<keyNames.length; i++)
    {
      Object o = map.get(keyNames[i]);
      if(o instanceof InputComponent)
      {
      ((InputComponent)o).setReadonly(true);
      }
    }
  }
  
  /**
   * Shows each metadata field readonly and never mandatory, keeping only its general hidden flag;
   * entries whose attribute is not a FieldMeta, such as relations, are left untouched.
   */
  protected void setInDetailsMode() throws Exception
  {
    ObjectMeta objectMeta = getMeta();
    if(objectMeta == null)
      return;
    Map map = getInputComponentMap();
    for (Iterator iter = map.keySet().iterator(); iter.hasNext();)
    {
      String key = (String) iter.next();
      Object o = map.get(key);
      AttributeMeta am = objectMeta.getAttribute(key);
      if(o instanceof InputComponent && am instanceof FieldMeta)
      {
        InputComponent ic = (InputComponent)o;
        FieldMeta fm = (FieldMeta)am;
        ic.setHidden(fm.isHidden());
        ic.setReadonly(true);
        ic.setMandatory(false);
      }
    }
  }
  
  protected void setInUpdateMode() throws Exception
  {
    ObjectMeta objectMeta = getMeta();
    if(objectMeta == null)
      return;
    Map map = getInputComponentMap();
    for (Iterator iter = map.keySet().iterator(); iter.hasNext();)
    {
      String key = (String) iter.next();
      Object o = map.get(key);
      AttributeMeta am = objectMeta.getAttribute(key);
      if(o instanceof InputComponent && am instanceof FieldMeta)
      {
        InputComponent ic = (InputComponent)o;
        FieldMeta fm = (FieldMeta)am;
        ic.setHidden(fm.isHiddenForUpdate());
        ic.setReadonly(fm.isReadonlyForUpdate());
        ic.setMandatory(fm.isMandatoryForUpdate());
      }
    }
    // Runs after the loop, so key fields end readonly even when the update metadata would let them
    // be edited.
    setKeysReadonly(objectMeta, map);
  }
  
  protected void setInCreateMode() throws Exception
  {
    ObjectMeta objectMeta = getMeta();
    if(objectMeta == null)
      return;
    Map map = getInputComponentMap();
    for (Iterator iter = map.keySet().iterator(); iter.hasNext();)
    {
      String key = (String) iter.next();
      Object o = map.get(key);
      AttributeMeta am = objectMeta.getAttribute(key);
      if(o instanceof InputComponent && am instanceof FieldMeta)
      {
        InputComponent ic = (InputComponent)o;
        FieldMeta fm = (FieldMeta)am;
        ic.setHidden(fm.isHiddenForCreate());
        ic.setReadonly(fm.isReadonlyForCreate());
        ic.setMandatory(fm.isMandatoryForCreate());
      }
    }
    // Runs after the loop, so keys are mandatory on create whatever the per-field metadata says.
    setKeysMandatory(objectMeta, map);
  }

  /**
   * Calls a public no-argument delete() on the object itself; if there is none, the exception
   * tells the subclass to override this method. Exceptions thrown inside delete() arrive wrapped
   * by reflection and are not caught here.
   */
  public void deleteObject(Object object) throws Exception
  {
    try
    {
      Method delete = object.getClass().getMethod("delete", null);
      delete.invoke(object, null);
    }
    catch (NoSuchMethodException e)
    {
      throw new Exception("Missing method implementation: " + getClass().getName()
          + ".deleteObject(Object object)!\nTo enable the deletion of objects these objects either should implement a method delete() or you have to overwite in your subclass of DefaultEditor the method .deleteObject(Object object) that is defined in the superclass "
          + DefaultEditor.class.getName());
    }
  }

  /**
   * Deletes one at a time in iteration order; the first failure stops the loop, leaving earlier
   * objects already deleted.
   */
  public void deleteObjects(Collection selectedObjects) throws Exception
  {
    for (Iterator it = selectedObjects.iterator(); it.hasNext();)
      deleteObject(it.next());
  }

  public Object getCreatedCopy(UIObject copyScreen) throws Exception
  {
    return getCreatedOrCopiedObject(copyScreen, currentObject);
  }

  public Object getCreatedObject(UIObject createScreen) throws Exception
  {
    return getCreatedOrCopiedObject(createScreen, null);
  }

  /**
   * Two creation paths. When the metadata object's class name ends in Manager_Impl, it looks for a
   * create method taking the matching data bean, fills a new bean and lets the manager create the
   * object. Otherwise it builds clss with its no-argument constructor. In both paths the
   * original's properties are copied first and the screen values applied afterwards, so screen
   * input wins.
   */
  public Object getCreatedOrCopiedObject(UIObject createScreen, Object original) throws Exception
  {
    try
    {
      ObjectMeta meta = getMeta();
      if(meta != null && meta.getClass().getName().endsWith("Manager_Impl"))
      {
        Class managerImplClass = meta.getClass();
        String businessObjectBaseName = managerImplClass.getName();
        int lastDotIndex = businessObjectBaseName.lastIndexOf('.');
        // For a class named CustomerManager_Impl, the text after the last dot is
        // CustomerManager_Impl; cutting the 12 trailing characters leaves Customer, so the bean
        // name becomes CustomerDataBean.
        businessObjectBaseName = businessObjectBaseName.substring(lastDotIndex<0?0:lastDotIndex+1, businessObjectBaseName.length()-12); // 12=="Manager_Impl".length()
        Method[] methods = managerImplClass.getMethods();
        String beanClassName = businessObjectBaseName + "DataBean";
        for(int i=0; i<methods.length; i++)
        {
          Method method = methods[i];
          // Matches by name suffix: the first single-argument create, in getMethods order, whose
          // parameter class name ends with the bean name is used.
          if("create".equals(method.getName()) && method.getParameterTypes().length==1 && method.getParameterTypes()[0].getName().endsWith(beanClassName))
          {
            // The bean class needs an accessible no-argument constructor for this to succeed.
            Object bean = method.getParameterTypes()[0].newInstance();
            if(original != null)
              BeanHelper.copy(original, bean);
            updateObject(bean, createScreen);
            return method.invoke(meta, new Object[]{bean});
          }
        }
        // Reached only when the manager has no matching create method.
        throw new Exception("Missing method implementation: " + getClass().getName()
            + ".getCreatedObject(UIObject createScreen)!\nTo enable the creation of objects you either should implement a empty public constructor or you have to overwite in your subclass the method getCreatedObject(UIObject createScreen) that is defined in the superclass "
            + DefaultEditor.class.getName());
      }
      else
      {
      Constructor constructor = null;
      // Throws NoSuchMethodException when clss lacks a public no-argument constructor; the catch
      // below turns that into the explanatory exception.
      constructor = clss.getConstructor(new Class[] {});
      Object object = constructor.newInstance(new Object[] {});
      if(original != null)
        BeanHelper.copy(original, object);
      updateObject(object, createScreen);
      return object;
      }
    }
    catch (NoSuchMethodException e)
    {
      throw new Exception("Missing method implementation: " + getClass().getName()
          + ".getCreatedObject(UIObject createScreen)!\nTo enable the creation of objects you either should implement a empty public constructor or you have to overwite in your subclass the method getCreatedObject(UIObject createScreen) that is defined in the superclass "
          + DefaultEditor.class.getName());
    }
  }

  

  /**
   * Pushes values from obj into each component present on the screen, one key at a time through
   * updateInputComponent.
   */
  public void updateScreen(Object obj, UIObject screen) throws Exception
  {
    Map ics = getInputComponents(screen);
    Iterator it = ics.keySet().iterator();
    while (it.hasNext())
      updateInputComponent((String) it.next(), obj);
  }

  /**
   * Reverse direction: reads each screen component back into obj through the three-argument
   * updateObject.
   */
  public void updateObject(Object obj, UIObject screen) throws Exception
  {
    Map ics = getInputComponents(screen);
    Iterator it = ics.keySet().iterator();
    while (it.hasNext())
    {
      String key = (String) it.next();
      InputComponent ic = (InputComponent) ics.get(key);
      if (ic != null)
        updateObject(obj, key, ic);
    }
  }

  public InputComponent getInputComponent(String key) throws Exception
  {
    return (InputComponent) getInputComponentMap().get(key);
  }

  /**
   * Keeps only the map entries whose component appears on the screen, preserving the subclass's
   * keys; the contains check relies on the components' equals.
   */
  protected Map getInputComponents(UIObject screen) throws Exception
  {
    ArrayList al = screen.getUIObjects(InputComponent.class, true);
    Map map = new DefaultEditor.HashMap();
    Map inputComponents = getInputComponentMap();
    Iterator it = inputComponents.keySet().iterator();
    while (it.hasNext())
    {
      String key = (String) it.next();
      Object ic = inputComponents.get(key);
      if (ic instanceof InputComponent && al.contains(ic))
        map.put(key, ic);
    }
    return map;
  }

  public void updateInputComponent(String key, Object object) throws Exception
  {
    InputComponent ic = getInputComponent(key);
    updateInputComponent(ic, key, object);
  }

  /**
   * Time extends Date, so the first branch excludes it and Time gets a time-only formatter. Both
   * formatters are created once and cached, so the locale seen on the first call stays for later
   * calls. Anything else, including null, goes through String.valueOf, which gives "null" for
   * null.
   */
  public String valueToString(Object value)
  {
    if (value instanceof Date && !(value instanceof Time))
    {
      if (dateFormat == null)
        dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, ESPUserContext.getLocale());
      return dateFormat.format((Date) value);
    }
    else if (value instanceof Time)
    {
      if (timeFormat == null)
        timeFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM, ESPUserContext.getLocale());
      return timeFormat.format((Time) value);
    }
    return String.valueOf(value);
  }

  /**
   * Writes into currentObject in place and returns that same instance.
   */
  public Object getUpdatedObject(UIObject updateScreen) throws Exception
  {
    updateObject(currentObject, updateScreen);
    return currentObject;
  }

  /**
   * Lists properties that can round-trip: a getter or is-method whose setter takes exactly the
   * getter's return type. getAge returning int with setAge(int) yields age; with setAge(Integer)
   * it is left out, because int and Integer are different classes.
   */
  protected String[] createDefaultFieldKeys()
  {
    Method[] mts = clss.getMethods();
    ArrayList keys = new ArrayList();
    for (int i = 0; i < mts.length; i++)
    {
      if (IntrospectionHelper.isGetter(mts[i]) || IntrospectionHelper.isIsser(mts[i]))
      {
        String key = IntrospectionHelper.isGetter(mts[i]) ? mts[i].getName().substring(3, 4).toLowerCase() + mts[i].getName().substring(4) : mts[i]
            .getName().substring(2, 3).toLowerCase()
            + mts[i].getName().substring(3);
        Method setter = getSetter(key, clss);
        if (setter != null && setter.getParameterTypes()[0] == mts[i].getReturnType())
        {
          keys.add(key);
        }
      }
    }
    return (String[]) keys.toArray(new String[keys.size()]);
  }
  
  /**
   * Picks a component from the getter's return type. Time is tested before Date because a Time is
   * also a Date. Types that match none of the branches, such as char, byte or String, get a plain
   * Field; with no getter the result is null.
   */
  protected InputComponent createInputComponent(String key)
  {
    Method getter = getGetter(key, clss);
    if (getter != null)
    {
      if (Time.class.isAssignableFrom(getter.getReturnType()))
      {
        return new TimeField(key);
      }
      else if (Date.class.isAssignableFrom(getter.getReturnType()))
      {
        return new nl.quarara.esp.uiobjects.DateSelectionField(key);
      }
      else if (Boolean.class.isAssignableFrom(getter.getReturnType()) || getter.getReturnType() == boolean.class)
      {
        return new nl.quarara.esp.uiobjects.CheckBox(key);
      }
      else if (Number.class.isAssignableFrom(getter.getReturnType()) || getter.getReturnType() == int.class
          || getter.getReturnType() == short.class || getter.getReturnType() == long.class || getter.getReturnType() == double.class
          || getter.getReturnType() == float.class)
      {
        return new nl.quarara.esp.uiobjects.NumberField(key, 0L, "23");
      }
      else
      {
        return new Field(key);
      }
    }
    else
    {
      return null;
    }
  }
  
  /**
   * Metadata-driven counterpart of createInputComponent; attribute kinds other than fields and
   * object relations yield null.
   */
  protected InputComponent getNewInputComponent(AttributeMeta am) throws Exception
  {
    if(am instanceof FieldMeta)
      return InputComponent.createInputComponent((FieldMeta)am);
    else if (am instanceof ObjectRelationMeta)
      return InputComponent.createInputComponent((ObjectRelationMeta)am);
    else
      return null;
  }
  
  /**
   * Resets one component based on its kind and the property type reported by the data mapper.
   * Branch order matters: a DecimalField gets 0.0 before the generic numeric test, and a ComboBox
   * is cleared even when its property is numeric. Other numeric types are set through the string
   * "0".
   */
  public void initializeInputComponent(String key) throws Exception
  {
    InputComponent ic = getInputComponent(key);
    Class type = getDataMapper(clss).getReturnType(key);

    if (ic instanceof BaseSelectebleReferenceFields)
    {
      ((BaseSelectebleReferenceFields) ic).setSelectedObject(null);
    }
    else if (ic instanceof CheckBox)
    {
      ((CheckBox) ic).setValue(false);

    }
    else if (String.class.isAssignableFrom(type) || ic instanceof ComboBox)
    {
      ic.setValue();
    }
    else if (ic instanceof DecimalField)
    {
      ((DecimalField) ic).setValue(0.0);
    }
    else if (type == int.class || type == Integer.class || type == long.class || type == Long.class || type == BigDecimal.class
        || type == BigInteger.class || type == short.class || type == Short.class || type == double.class || type == Double.class
        || type == float.class || type == Float.class)
    {
      ic.setValueAsString("0");
    }
    else
    {
      ic.setValue();
    }
  }

  /**
   * Resets only the components present on the screen; components of the map that are not on it
   * keep their values.
   */
  public void initializeScreen(UIObject screen) throws Exception
  {
    Map ics = getInputComponents(screen);
    Iterator it = ics.keySet().iterator();
    while (it.hasNext())
    {
      initializeInputComponent((String) it.next());
    }
  }

/**
 * Base permissions: every object may be deleted, viewed, edited and copied unless a subclass
 * overrides these methods.
 */
public boolean allowDelete(Object object) throws Exception
{
return true;
}

public boolean allowDetails(Object object) throws Exception
{
return true;
}

public boolean allowEdit(Object object) throws Exception
{
return true;
}

public boolean allowCopy(Object object) throws Exception
{
return true;
}
}
