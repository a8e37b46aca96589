package nl.quarara.esp.util;

import java.lang.reflect.Method;

/**
 * Tells the bean accessors apart: getX(), isX() and setX(value).
 */
public class IntrospectionHelper {

	/**
	 * getX() with no parameters and a result.
	 */
	public static boolean isGetter(Method method) {
		String name = method.getName();
		return name.startsWith("get") && name.length() > 3 && method.getParameterTypes().length == 0 && method.getReturnType() != void.class;
	}

	/**
	 * isX() with no parameters and a boolean result.
	 */
	public static boolean isIsser(Method method) {
		String name = method.getName();
		return name.startsWith("is") && name.length() > 2 && method.getParameterTypes().length == 0
		&& (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class);
	}

	/**
	 * setX(value) with one parameter.
	 */
	public static boolean isSetter(Method method) {
		String name = method.getName();
		return name.startsWith("set") && name.length() > 3 && method.getParameterTypes().length == 1;
	}
}
