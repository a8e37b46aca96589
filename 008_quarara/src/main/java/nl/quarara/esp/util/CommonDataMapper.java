/*
 * Reads, writes and looks up the types of object properties by key, using public accessor methods
 * found by reflection. init() scans the class's public methods and fills four maps keyed by
 * property name: getter methods, their return types, one-argument setters and their parameter
 * types. Every lookup passes the key through firstToLowerCase before reading these maps. getValue
 * and getReturnType split a dotted key at its first dot and pass the rest to the shared mapper for
 * the declared type, which comes from getInstance. setValue converts the value with createObject
 * before it invokes the setter.
 */
package nl.quarara.esp.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;

/**
 *
 * CommonDataMapper reads and writes the properties of objects of a class through
 * their public getters and setters. Nested properties are reached with dotted keys.
 */
@SuppressWarnings({"rawtypes","unchecked"})
public class CommonDataMapper implements DataMapper, ObjectDataReader {

    private static final long serialVersionUID = -7668279631738478970L;
    private static final Object[] emptyObjectArray = new Object[0];
    // One mapper per Class, shared by all callers through getInstance; entries are never removed.
    private static HashMap commonObjectReaders = new HashMap();
    // The four maps below are filled together by init() and are transient; each accessor calls
    // init() when its map is null, so they are rebuilt on demand.
    private transient HashMap getters;
    private transient HashMap setters;
    private transient HashMap returnClasses;
    private transient HashMap parmClasses;
    private Class _class;
    // Created lazily by the first conversion in createObject that needs one.
    private static HashMap constructors;

    // Fails fast on null because init() needs a class to introspect; the maps are built here, not
    // on first use.
    protected CommonDataMapper(Class clss) {
        if (clss == null) {
            throw new IllegalArgumentException("Tried to create CommonDataMapper with Class: null!");
        }
        _class = clss;
        init();
    }

    // Returns the cached mapper for clss, creating and caching it on first request, so repeated
    // calls for one class share one instance and introspect the class once. A null class throws
    // from the constructor before anything is cached.
    public static CommonDataMapper getInstance(Class clss){

        CommonDataMapper instance = (CommonDataMapper) commonObjectReaders.get(clss);

        if (instance==null){
            instance = new CommonDataMapper(clss);
            commonObjectReaders.put(clss, instance);
        }
        return instance;
    }

    @Override
	public Class getDataObjectClass() {
        return _class;
    }

    // Resolves a key against object. A null object yields null at any depth, so 'a.b' gives null
    // when getA() returns null, instead of an error. '.' always returns the object itself; 'this'
    // does so only when the class has no 'this' property, because && binds tighter than ||.
    @Override
	public Object getValue(Object object, String key) throws Exception {
        if (object == null) {
            return null;
        } else if (".".equals(key) || "this".equals(key) && !hasGetter(key)) {
            return object;
        }

        // Example: 'address.street' has i = 7, so getAddress() is invoked and the nested mapper
        // resolves 'street'; 'address.' ends in the dot and just returns getAddress()'s result. An
        // unknown property throws IllegalArgumentException from getGetterMethod.
        int i = key.indexOf('.');
        if (i < 0) {
            // zonder . kan geen nested object opgehaald worden
            return getGetterMethod(key).invoke(object, emptyObjectArray);
        } else if (i==key.length()-1){
            // stoppen en de binnenste getter retourneren
            return getGetterMethod(key.substring(0, i)).invoke(object, emptyObjectArray);
        } else{
            Object obj = getGetterMethod(key.substring(0, i)).invoke(object, emptyObjectArray);
            // The nested mapper is chosen from the getter's declared return type, not from obj's
            // runtime class, so a property that only a subclass declares is not reachable.
            Class objClass = getType(key.substring(0, i));
            CommonDataMapper objReader = CommonDataMapper.getInstance(objClass);
            return objReader.getValue(obj, key.substring(i + 1));
        }
    }

    @Override
	public Class getType(String key) throws Exception {
        return getReturnType(key);
    }

    // Same key grammar as getValue, but it works only on declared types, so no instance is needed;
    // e.g. 'address.street' returns getStreet()'s return type as found in the mapper for
    // getAddress()'s return type.
    @Override
	public Class getReturnType(String key) throws Exception {
        if (".".equals(key) || "this".equals(key) && !hasGetter(key)) {
            return _class;
        }
        int i = key.indexOf('.');
        if (i < 0) {
            // zonder . kan geen nested object opgehaald worden
            return getReturnClass(key);
        } else if (i==key.length()-1){
            // stoppen en de binnenste getter retourneren
            return getReturnClass(key.substring(0, i));
        } else{
            Class objClass = getReturnClass(key.substring(0, i));
            CommonDataMapper dataMapper = CommonDataMapper.getInstance(objClass);
            return dataMapper.getReturnType(key.substring(i + 1));
        }
    }

    // Handles direct properties only: a dotted key such as 'a.b' is looked up as a setter
    // literally named 'a.b' and throws. The value is first converted to the setter's parameter
    // type.
    @Override
	public void setValue(Object object, String key, Object value) throws Exception {
        getSetterMethod(key).invoke(object, new Object[]{createObject(value, getParameterType(key))});
    }

    // Converts value to type only when it is not already assignable; null and assignable values
    // come back unchanged. Primitive types are swapped for their wrappers first, because a
    // primitive class is never assignable from a boxed value and has no constructors.
    private Object createObject(final Object value, Class type) throws Exception {
        if (value != null && !type.isAssignableFrom(value.getClass())) {
            if (constructors == null) {
                constructors = new HashMap();
            }
            if (type.isPrimitive()) {
                if (type == Integer.TYPE) {
                    type = Integer.class;
                } else if (type == Short.TYPE) {
                    type = Short.class;
                } else if (type == Long.TYPE) {
                    type = Long.class;
                } else if (type == Double.TYPE) {
                    type = Double.class;
                } else if (type == Float.TYPE) {
                    type = Float.class;
                } else if (type == Boolean.TYPE) {
                    type = Boolean.class;
                } else if (type == Byte.TYPE) {
                    type = Byte.class;
                } else if (type == Character.TYPE) {
                    type = Character.class;
                }
            }
            // Collects the public one-argument constructors of the target type, keyed by their
            // parameter type.
            HashMap constructorsForClass = (HashMap) constructors.get(type);
            if (constructorsForClass == null) {
                constructorsForClass = new HashMap();
                Constructor[] ca = type.getConstructors();
                for (int i = 0; i < ca.length; i++) {
                    if (ca[i].getParameterTypes().length == 1) {
                        constructorsForClass.put(ca[i].getParameterTypes()[0], ca[i]);
                    }
                }
            }
            // Tries an exact parameter-type match first, then any constructor whose parameter type
            // accepts the value; if several accept it, the last one met in the map's iteration
            // order is used.
            Constructor constructor = (Constructor) constructorsForClass.get(value.getClass());
            if (constructor == null) {
                // zoek een constructor waarvan het parametertype de waarde kan ontvangen
                Iterator iter = constructorsForClass.keySet().iterator();
                while (iter.hasNext()) {
                    Class clss = (Class) iter.next();
                    if (clss.isAssignableFrom(value.getClass())) {
                        constructor = (Constructor) constructorsForClass.get(clss);
                    }
                }
                if (constructor != null) {
                    // Hierdoor wordt het object wat gevonden wordt opgeslagen zodat er niet keer op keer naar
                    // dit object gezocht moet worden.
                    constructorsForClass.put(value.getClass(), constructor);
                }
            }

            if (constructor != null) {
                return constructor.newInstance(new Object[]{value});
            }
            // Last resort parses the string form. Example: an int setter given Long 5 finds
            // neither Integer(Long) nor a parameter type that accepts Long, so it builds
            // Integer("5"); given String "42", the exact String match builds Integer("42").
            // Without a String constructor a plain Exception is thrown.
            constructor = (Constructor) constructorsForClass.get(String.class);
            if (constructor != null) {
                return constructor.newInstance(new Object[]{String.valueOf(value)});
            } else {
                throw new Exception("could not caste or parse " + type.getName() + " to " + value.getClass().getName());
            }
        }
        return value;
    }

    // Derives property names by stripping 'get', 'is' or 'set' and lower-casing the next letter:
    // getFirstName and setFirstName both map to 'firstName', and isActive maps to 'active'.
    // Setters must take exactly one parameter. When several methods yield the same name, the one
    // later in the getMethods array replaces the earlier, and that order is unspecified.
    private void init() {
        Method[] all = _class.getMethods();
        getters = new HashMap();
        returnClasses = new HashMap();
        setters = new HashMap();
        parmClasses = new HashMap();

        for (int i = 0; i < all.length; i++) {
            String methodName = all[i].getName();
            if (IntrospectionHelper.isGetter(all[i]) && Modifier.isPublic(all[i].getModifiers())) {
                String name = methodName.substring(3, 4).toLowerCase() + methodName.substring(4);
                getters.put(name, all[i]);
                returnClasses.put(name, all[i].getReturnType());
            } else if (IntrospectionHelper.isIsser(all[i]) &&  Modifier.isPublic(all[i].getModifiers())) {
                // boolean isXXXX()
                String name = methodName.substring(2, 3).toLowerCase() + methodName.substring(3);
                getters.put(name, all[i]);
                returnClasses.put(name, all[i].getReturnType());
            } else if (methodName.startsWith("set") && methodName.length() > 3 && all[i].getParameterTypes().length == 1 &&  Modifier.isPublic(all[i].getModifiers())) {
                String name = methodName.substring(3, 4).toLowerCase() + methodName.substring(4);
                setters.put(name, all[i]);
                parmClasses.put(name, all[i].getParameterTypes()[0]);
            }
        }
    }

    // Keys come from the getters map, so their order follows HashMap iteration, not declaration
    // order.
    @Override
	public String[] getGetterKeys() {
        if (getters == null) {
            init();
        }
        return (String[]) getters.keySet().toArray(new String[getters.size()]);
    }

    public String[] getSetterKeys() {
        if (setters == null) {
            init();
        }
        return (String[]) setters.keySet().toArray(new String[setters.size()]);
    }

    // Only the first letter is case-insensitive: 'FirstName' finds 'firstName', but 'firstname'
    // does not.
    @Override
	public boolean hasSetter(String name) {
        if (setters == null) {
            init();
        }
        return setters.containsKey(firstToLowerCase(name));
    }

    @Override
	public boolean hasGetter(String name) {
        if (getters == null) {
            init();
        }
        return getters.containsKey(firstToLowerCase(name));
    }

    // Throws IllegalArgumentException instead of returning null, so getValue fails loudly on an
    // unknown key; getSetterMethod behaves the same for setters.
    private Method getGetterMethod(String name) {
        if (getters == null) {
            init();
        }
        Method method = (Method) getters.get(firstToLowerCase(name));
        if (method != null) {
            return method;
        }
        throw createGetterException(name);
    }

    protected Method getSetterMethod(String name) {
        if (setters == null) {
            init();
        }
        Method method = (Method) setters.get(firstToLowerCase(name));
        if (method != null) {
            return method;
        }
        throw createSetterException(name);
    }

    // Public, unlike getGetterMethod; both it and getParameterClass throw IllegalArgumentException
    // naming the class when the property is unknown.
    public Class getReturnClass(String name) {
        if (returnClasses == null) {
            init();
        }
        Class clss = (Class) returnClasses.get(firstToLowerCase(name));
        if (clss != null) {
            return clss;
        }
        throw createReturnClassException(name);
    }

    public Class getParameterClass(String name) {
        if (parmClasses == null) {
            init();
        }
        Class clss = (Class) parmClasses.get(firstToLowerCase(name));
        if (clss != null) {
            return clss;
        }
        throw createParameterClassException(name);
    }

    // These helpers only build the exception, and the lookup methods throw it; firstToUpperCase
    // rebuilds the accessor name, so 'firstName' appears as 'getFirstName()' in the message.
    private IllegalArgumentException createGetterException(String name) {
        return new IllegalArgumentException("Could not find getter 'get" + firstToUpperCase(name) + "()' for class " + _class.getName() + "!!. Either change the column name '" + name + "' to name to match a valid public getXXX() method wich return type is not void, or instantiate with a different Class as argument!");
    }

    private IllegalArgumentException createSetterException(String name) {
        return new IllegalArgumentException("Could not find setter 'set" + firstToUpperCase(name) + "()' for class " + _class.getName() + "!!. Either change the column name '" + name + "' to name to match a valid public getXXX() method wich return type is not void, or instantiate with a different Class as argument!");
    }

    private IllegalArgumentException createReturnClassException(String name) {
        return new IllegalArgumentException("Could not find return class for getter 'get" + firstToUpperCase(name) + "()' for class " + _class.getName() + "!!. Either change the column name '" + name + "' to name to match a valid public getXXX() method wich return type is not void and takes no arguments, or instantiate with a different Class as argument!");
    }

    private IllegalArgumentException createParameterClassException(String name) {
        return new IllegalArgumentException("Could not find parameter class for setter 'set" + firstToUpperCase(name) + "()' for class " + _class.getName() + "!!. Either change the column name '" + name + "' to name to match a valid public getXXX() method wich return type is void and takes an parameter as argument, or instantiate with a different Class as argument!");
    }

    // Trims the string and upper-cases its first character only when that character is lower case;
    // otherwise it returns the input untouched and untrimmed. Null is returned as is, and an empty
    // or blank string throws StringIndexOutOfBoundsException from charAt(0).
    private static String firstToUpperCase(String string) {
        if ((string != null) && Character.isLowerCase(string.trim().charAt(0))) {
            string = string.trim();
            return string.substring(0, 1).toUpperCase() + string.substring(1);
        }
        return string;
    }

    // Used for every map lookup: 'Name' and ' Name ' both become 'name', but ' name ' is returned
    // untrimmed and then matches nothing.
    private static String firstToLowerCase(String string) {
        if ((string != null) && !Character.isLowerCase(string.trim().charAt(0))) {
            string = string.trim();
            return string.substring(0, 1).toLowerCase() + string.substring(1);
        }
        return string;
    }

	// Delegates to getParameterClass, so an unknown key raises IllegalArgumentException rather
	// than a checked exception.
	@Override
	public Class getParameterType(String key) throws Exception {
		return getParameterClass(key);
	}

}
