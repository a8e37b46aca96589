/*
 * Maps a Java bean class onto XML through reflection: getProperties introspects the class once,
 * keeps only the properties with both a read and a write method, and caches them by name together
 * with an array of their names. Every other method reads that cache, so the first call of any of
 * them triggers the introspection. A deserialized converter rebuilds the transient cache on first
 * use.
 */
package nl.quarara.oxml;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * OXMLConverter for Java beans: the attributes are the properties that have a getter and a
 * setter; the tag is the class name.
 */
public class CommonOXMLConverter implements OXMLConverter, Serializable {

	private static final long serialVersionUID = 1L;

	private Class dataObjectClass;
	/**
	 * Both fields are set inside getProperties and properties is assigned last, so a non-null map
	 * means attributeNames is filled too.
	 */
	private transient HashMap properties;
	private transient String[] attributeNames;

	public CommonOXMLConverter(Class dataObjectClass) {
		this.dataObjectClass = dataObjectClass;
	}

	public Class getDataObjectClass() {
		return dataObjectClass;
	}

	public String getXMLTag() {
		return dataObjectClass.getName();
	}

	private synchronized HashMap getProperties() throws Exception {
		if (properties == null) {
			HashMap map = new HashMap();
			ArrayList names = new ArrayList();
			BeanInfo info = Introspector.getBeanInfo(dataObjectClass);
			PropertyDescriptor[] descriptors = info.getPropertyDescriptors();
			for (int i = 0; i < descriptors.length; i++) {
				// Read-only and write-only properties are skipped: for a bean with getName/setName
				// and only getId, the attributes are just "name", and "class" never appears
				// because getClass has no setter.
				if (descriptors[i].getReadMethod() != null && descriptors[i].getWriteMethod() != null) {
					map.put(descriptors[i].getName(), descriptors[i]);
					names.add(descriptors[i].getName());
				}
			}
			attributeNames = (String[]) names.toArray(new String[names.size()]);
			properties = map;
		}
		return properties;
	}

	private PropertyDescriptor getProperty(String name) throws Exception {
		PropertyDescriptor descriptor = (PropertyDescriptor) getProperties().get(name);
		if (descriptor == null) {
			throw new Exception("No property " + name + " in " + dataObjectClass.getName());
		}
		return descriptor;
	}

	/**
	 * getProperties runs here to fill attributeNames; a failed introspection is rethrown unchecked
	 * because this method declares no exception.
	 */
	public String[] getAttributeNames() {
		try {
			getProperties();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return attributeNames;
	}

	public Class getType(String name) throws Exception {
		return getProperty(name).getPropertyType();
	}

	/**
	 * For an unknown name this returns false, where getType, getValue and setValue throw.
	 */
	public boolean isSettable(String name) throws Exception {
		return getProperties().containsKey(name);
	}

	public Object getValue(Object object, String name) throws Exception {
		Method getter = getProperty(name).getReadMethod();
		return getter.invoke(object, new Object[0]);
	}

	public void setValue(Object object, String name, Object value) throws Exception {
		Method setter = getProperty(name).getWriteMethod();
		setter.invoke(object, new Object[] { value });
	}

}
