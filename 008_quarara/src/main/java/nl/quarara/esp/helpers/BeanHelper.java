package nl.quarara.esp.helpers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class offer the ability to copy values from one Bean object to another Bean object.
 */
public class BeanHelper {

	/** HashMap with a HashMap as value with the CopyEntry values. For the specific method are Method objects used so the overhead is reduced. The key of the HashMap is the from object's class and the to object's class. */
	final static HashMap copyEntrys = new HashMap();

	/** Values with the setter methods. Reusable for every get method. The key is the to objects class. */
	final static HashMap setterMaps = new HashMap();

	/**
	 * A shared empty argument array for invoking the no-argument getters.
	 */
	final static Object[] emptyObjectArray = new Object[0];

	/**
	 * Simply copy all Bean values from the get* to the set* methods between both objects.
	 * 
	 * @param from The object to copy the values from.
	 * @param to The object to copy the values to.
	 * 
	 * @throws Exception A reason that something went wrong.
	 */
	public static void copy(Object from, Object to) throws Exception{

		// The cache is keyed by the classes of the from and to objects, with one inner map per from
		// class, so each pair of classes builds its entries once.
		HashMap map = (HashMap) copyEntrys.get(from.getClass());
		if(map==null){
			map = new HashMap();
			copyEntrys.put(from.getClass(),map);
		}

		CopyEntry[] copyEntryArray = (CopyEntry[]) map.get(to.getClass());

		if(copyEntryArray==null){
			copyEntryArray = getCopyEntrysArray(from, to);
			map.put(to.getClass(),copyEntryArray);
		}

		for(int i=0;i<copyEntryArray.length;i++){
			copyEntryArray[i].copy(from,to);
		}

	}

	/**
	 * Get an array with CopyEntry values so the copying goes faster.
	 * 
	 * @param from The object to copy the values from.
	 * @param to The object to copy the values to.
	 * @return array with CopyEntry values
	 * @throws Exception A reason that something went wrong.
	 */
	public static CopyEntry[] getCopyEntrysArray(
		Object from,
		Object to)
		throws Exception {
		Method[] fromMethods = from.getClass().getMethods();

		HashMap settersMap = getSettersMap(to);

		Method getMethod;
		Method setMethod;
		ArrayList copyEntryList = new ArrayList();

		for(int i=0;i<fromMethods.length;i++){

			getMethod = fromMethods[i];

			// see if its valid and if we can find the setter method.
			setMethod = null;
			// Setters are stored under the name of the matching getter ("setName" under
			// "getName"), so only get-prefixed getters can match, and "is" getters are never
			// copied.
			setMethod = (Method) settersMap.get(getMethod.getName());

			if(setMethod!=null){
				if(getMethod.getParameterTypes().length==0 && getMethod.getReturnType()!=Void.class){
					// The setter's parameter type must be exactly the getter's return type: no
					// boxing or widening, so getCount() returning int is not paired with
					// setCount(Integer).
					if(setMethod.getParameterTypes()[0]==getMethod.getReturnType()){
						copyEntryList.add(new CopyEntry(getMethod,setMethod));
					}
				}
			}
		}

		return (CopyEntry[]) copyEntryList.toArray(new CopyEntry[copyEntryList.size()]);
	}

	/**
	 * Get a map with the setters of the to object. The key of the map is the replaced starting set with get, the value is a Method object with the setter.
	 * 
	 * @param to The object to get the setters of.
	 * @return A map with the setMethods of the to object
	 */
	private static HashMap getSettersMap(Object to) {

		HashMap map = (HashMap) setterMaps.get(to.getClass());
		if(map!=null){
			return map;
		}

		map = new HashMap();
		Method[] toMethods = to.getClass().getMethods();

		Method toMethod;

		for(int i=0;i<toMethods.length;i++){
			toMethod = toMethods[i];
			if(toMethod.getName().startsWith("set") && toMethod.getParameterTypes().length==1){
				// A later one-argument setter with the same name replaces an earlier one in the
				// map.
				map.put("get" + toMethod.getName().substring(3), toMethod);
			}
		}

		setterMaps.put(to.getClass(),map);

		return map;
	}

	/**
	 * The CopyEntry holds objects to speed up the copy.
	 */
	private static class CopyEntry {

		Method getter;
		Method setter;

		public CopyEntry(Method getter, Method setter) {
			super();
			this.getter = getter;
			this.setter = setter;
		}

		public void copy(Object source, Object target) throws Exception{
			// The getter's return value is passed to the setter unchanged, so both objects share
			// any mutable value that is copied.
			setter.invoke(target,getter.invoke(source, emptyObjectArray));
		}

	}

}
