package nl.braravel.billing.util;

import java.lang.reflect.Method;
import java.math.BigDecimal;

/**
 * Reads and writes bean properties by name, and copies the properties of a data bean onto the
 * parameters of a program adapter that have the same name.
 */
public class MethodInvoker {

	/**
	 * The value of the property: getName() for "name" or "Name".
	 */
	public static Object invokeGetter(Object object, String property) throws Exception {
		Method getter = object.getClass().getMethod("get" + capitalize(property), new Class[0]);
		return getter.invoke(object, new Object[0]);
	}

	/**
	 * Sets the property through its one-argument setter, converting the value to the setter's type.
	 */
	public static void invokeSetter(Object object, String property, Object value) throws Exception {
		Method setter = findSetter(object.getClass(), "set" + capitalize(property));
		if (setter == null) {
			throw new NoSuchMethodException(object.getClass().getName() + ".set" + capitalize(property));
		}
		setter.invoke(object, new Object[] { convert(value, setter.getParameterTypes()[0]) });
	}

	/**
	 * Gives every parameter of the adapter that the bean has a property of the same name the value
	 * of that property. Parameters the bean does not know keep their value.
	 */
	public static void setBeanOnAdapter(Object bean, Object adapter) throws Exception {
		Method[] getters = bean.getClass().getMethods();
		for (int i = 0; i < getters.length; i++) {
			Method getter = getters[i];
			String name = getter.getName();
			if (!name.startsWith("get") || name.length() == 3 || getter.getParameterTypes().length != 0 || getter.getDeclaringClass() == Object.class) {
				continue;
			}
			Method setter = findSetter(adapter.getClass(), "set" + name.substring(3));
			if (setter == null) {
				continue;
			}
			Object value = getter.invoke(bean, new Object[0]);
			if (value == null) {
				continue;
			}
			setter.invoke(adapter, new Object[] { convert(value, setter.getParameterTypes()[0]) });
		}
	}

	private static Method findSetter(Class clazz, String name) {
		Method[] methods = clazz.getMethods();
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().equalsIgnoreCase(name) && methods[i].getParameterTypes().length == 1) {
				return methods[i];
			}
		}
		return null;
	}

	private static Object convert(Object value, Class type) {
		if (value == null || type.isInstance(value)) {
			return value;
		}
		if (type == String.class) {
			return String.valueOf(value);
		}
		if (type == BigDecimal.class) {
			return new BigDecimal(String.valueOf(value).trim().length() == 0 ? "0" : String.valueOf(value).trim());
		}
		if (value instanceof Number) {
			Number number = (Number) value;
			if (type == int.class || type == Integer.class) {
				return Integer.valueOf(number.intValue());
			}
			if (type == long.class || type == Long.class) {
				return Long.valueOf(number.longValue());
			}
			if (type == short.class || type == Short.class) {
				return Short.valueOf(number.shortValue());
			}
		}
		if (value instanceof String) {
			String text = ((String) value).trim();
			if (type == int.class || type == Integer.class) {
				return Integer.valueOf(text.length() == 0 ? 0 : Integer.parseInt(text));
			}
			if (type == long.class || type == Long.class) {
				return Long.valueOf(text.length() == 0 ? 0 : Long.parseLong(text));
			}
		}
		return value;
	}

	private static String capitalize(String name) {
		return name.length() == 0 ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
	}
}
