package nl.quarara.esp.util;

import java.lang.reflect.Method;

/**
 * Calls the getter or setter of a named property, e.g. "straatRef" calls getStraatRef() or
 * setStraatRef(value).
 */
public class MethodInvoker {

	private static final Class[][] PRIMITIVES = {
		{ boolean.class, Boolean.class }, { byte.class, Byte.class }, { char.class, Character.class }, { short.class, Short.class },
		{ int.class, Integer.class }, { long.class, Long.class }, { float.class, Float.class }, { double.class, Double.class } };

	/**
	 * @return the value of getName() or, for a boolean property, isName()
	 */
	public static Object invokeGetter(Object object, String name) throws Exception {
		String property = firstToUpperCase(name);
		Method method;
		try {
			method = object.getClass().getMethod("get" + property, new Class[0]);
		} catch(NoSuchMethodException e) {
			method = object.getClass().getMethod("is" + property, new Class[0]);
		}
		return method.invoke(object, new Object[0]);
	}

	/**
	 * Calls the one-parameter setName whose parameter takes the value; a null value goes to a
	 * setter with an object parameter.
	 */
	public static void invokeSetter(Object object, String name, Object value) throws Exception {
		String methodName = "set" + firstToUpperCase(name);
		Method[] methods = object.getClass().getMethods();
		for(int i = 0; i < methods.length; i++) {
			if(methods[i].getName().equals(methodName) && methods[i].getParameterTypes().length == 1
			&& accepts(methods[i].getParameterTypes()[0], value)) {
				methods[i].invoke(object, new Object[] { value });
				return;
			}
		}
		throw new NoSuchMethodException(object.getClass().getName() + "." + methodName + "(" + (value == null ? "null" : value.getClass().getName()) + ")");
	}

	private static boolean accepts(Class type, Object value) {
		if(value == null) {
			return !type.isPrimitive();
		}
		if(type.isInstance(value)) {
			return true;
		}
		for(int i = 0; i < PRIMITIVES.length; i++) {
			if(PRIMITIVES[i][0] == type) {
				return PRIMITIVES[i][1].isInstance(value);
			}
		}
		return false;
	}

	private static String firstToUpperCase(String name) {
		return name.substring(0, 1).toUpperCase() + name.substring(1);
	}
}
