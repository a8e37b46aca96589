package nl.braravel.billing.util.helpers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Helper voor bewerking op beans.
 * 
 *
 */
public class DataBeanHelper
{
 
	/**
	 * Caches are keyed on the classes of the from and to objects, so each class pair adds a
	 * single entry. HashMap is not synchronised.
	 */
	static final HashMap copyEntrys = new HashMap();
	static final HashMap setterMaps = new HashMap();
	static final Object [] emptyObjectArray = new Object[0];	
	
	public static Object copy(Object from,Object to) throws Exception {
		// de copy-entries opvragen voor deze combinatie
		HashMap map =(HashMap) copyEntrys.get(from.getClass());
		if (map == null) {
			map = new HashMap();
			copyEntrys.put(from.getClass(), map);
		}
		
		CopyEntry[] copyEntryArray = (CopyEntry[]) map.get(to.getClass());
		if (copyEntryArray == null) {
			copyEntryArray = getCopyEntrysArray(from,to);
			map.put(to.getClass(), copyEntryArray);		
		}
		
		// voeren de copy uit
		for (int i = 0;i < copyEntryArray.length; i++) {
			copyEntryArray[i].copy(from, to);		
		}
		
		return to;
	}
	
/**
 * Bepaald de gelijkende attributen.
 * 
 * @param from
 * @param to
 * @return
 * @throws Exception
 */
public static CopyEntry[] getCopyEntrysArray(Object from,Object to) throws Exception {
		
	// de getters ophalen
	Method fromMethods[] = from.getClass().getMethods();
	
	HashMap settersMap = getSettersMap(to);

	// de copyentries opstellen
	ArrayList copyEntryLIst = new ArrayList();
	for (int i = 0; i < fromMethods.length; i++) {
		Method getMethod = fromMethods[i];
		// Getters are matched to setters by name, so getFoo pairs with setFoo; getClass finds no
		// setClass and is skipped.
		Method setMethod = (Method) settersMap.get(getMethod.getName());
		
		// indien er geen bijbehorende set methode is dan krijg je geen copy-entry
		if (setMethod != null) {
			// alleen getters zonder parameters waarvan het type overeenkomt met de setter
			if (!(getMethod.getParameterTypes().length == 0 && getMethod.getReturnType() != Void.class
					&& setMethod.getParameterTypes()[0] == getMethod.getReturnType())) {						
						continue;
			}
			
			copyEntryLIst.add(new CopyEntry(getMethod,setMethod));
		}
	}
	
	return (CopyEntry[]) copyEntryLIst.toArray(new CopyEntry[copyEntryLIst.size()]);
}

private static HashMap getSettersMap(Object o) {
	HashMap settersMap = (HashMap) setterMaps.get(o.getClass());
	if (settersMap == null) {
		settersMap = new HashMap();
		// methoden opvragen
		Method toMethods[] = o.getClass().getMethods();
		for (int i = 0; i < toMethods.length; i++) {
			Method method = toMethods[i];
			// alle setter-methoden met 1 parameter accepteren
			if (method.getName().startsWith("set") && method.getParameterTypes().length == 1) {
				// de methode toevoegen onder de naam van de bijbehorende getter
				settersMap.put("get" + method.getName().substring(3) ,method);
				if (method.getParameterTypes()[0] == boolean.class) {
					settersMap.put("is" + method.getName().substring(3) ,method);
				}
			}
		}
		setterMaps.put(o.getClass(), settersMap);
	}
	return settersMap;
}

/**
 * Verantwoordelijk voor het zetten van een bepaalde waarde.
 *
 */
  private static class CopyEntry {	  	
	Method getter;
	Method setter;
	
  	public CopyEntry(Method getter,Method setter) {
  		this.getter=getter;
  		this.setter = setter;
  	}
  	
  	public void copy(Object source,Object target) throws Exception {
  		// Getters are called with an empty argument array; any exception from a getter or setter
  		// is passed up to the caller of copy.
  		setter.invoke(target, getter.invoke(source, emptyObjectArray));  		
  	}
  	
  }
 
}
