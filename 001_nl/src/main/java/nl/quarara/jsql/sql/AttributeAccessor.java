package nl.quarara.jsql.sql;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Reads and writes fields of objects by name, also private fields of the class and its
 * superclasses. Created with a class, it looks the fields up in that class; without, in the
 * class of each object it is given.
 */
public class AttributeAccessor {

	private Class clss;

	/**
	 * Fields by class and name.
	 */
	private HashMap fields = new HashMap();

	public AttributeAccessor() {
	}

	public AttributeAccessor(Class clss) {
		this.clss = clss;
	}

	private Field getField(Class c, String name) throws NoSuchFieldException {
		String key = c.getName() + "#" + name;
		synchronized (fields) {
			Field field = (Field) fields.get(key);
			if (field == null) {
				for (Class k = c; k != null && field == null; k = k.getSuperclass()) {
					try {
						field = k.getDeclaredField(name);
					} catch (NoSuchFieldException e) {
					}
				}
				if (field == null) {
					throw new NoSuchFieldException(c.getName() + "." + name);
				}
				field.setAccessible(true);
				fields.put(key, field);
			}
			return field;
		}
	}

	/**
	 * Sets the field of the object; a wrapper value is unwrapped for a primitive field.
	 */
	public void setAttribute(Object object, String name, Object value) throws Exception {
		Field field = getField(clss == null ? object.getClass() : clss, name);
		if (value == null && field.getType().isPrimitive()) {
			return;
		}
		if (value instanceof Number && field.getType().isPrimitive()) {
			Number n = (Number) value;
			Class t = field.getType();
			value = t == int.class ? (Object) Integer.valueOf(n.intValue()) : t == long.class ? (Object) Long.valueOf(n
					.longValue()) : t == short.class ? (Object) Short.valueOf(n.shortValue())
					: t == double.class ? (Object) Double.valueOf(n.doubleValue()) : t == float.class ? (Object) Float
							.valueOf(n.floatValue()) : t == byte.class ? (Object) Byte.valueOf(n.byteValue()) : value;
		}
		field.set(object, value);
	}

	/**
	 * Returns the name of the field of the class whose name equals the given name ignoring case,
	 * or null.
	 */
	public String getFieldName(String name) {
		for (Class k = clss; k != null; k = k.getSuperclass()) {
			Field[] declared = k.getDeclaredFields();
			for (int i = 0; i < declared.length; i++) {
				if (declared[i].getName().equalsIgnoreCase(name)) {
					return declared[i].getName();
				}
			}
		}
		return null;
	}

}
