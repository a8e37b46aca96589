package nl.quarara.matching;

import java.lang.reflect.Method;

/**
 * Helper class to execute a command class via reflection
 */
public abstract class CommandHelper {

	/**
	 * get arguments for the method execute 
	 * @param selections 0 = name of elements, 1 = value of elements
	 * @return parms array of names and values
	 */
	public static String[] getArguments(String[][] selections) {
		// Flattens the pairs in order into name1, value1, name2, value2 and so on.
		String[] parms = new String[selections.length * 2];
		int j = -1;
		for (int i = 0; i < selections.length; i++) {
			j++;
			parms[j] = selections[i][0];
			j++;
			parms[j] = selections[i][1];
		}
		return parms;
	}

	/**
	 * Execute the static method execute of a command class with selections
	 * @param className Name of entity with command class
	 * @param selections 0 = name of elements, 1 = value of elements
	 * @return value returned by the method execute
	 * @throws Exception
	 */
	public static Object execute(String className, String[][] selections) throws Exception {
		
		Class[] argTypes = new Class[]{String[].class};
		
		// The class must declare a public execute(String[]) method; invoking with a null target
		// requires it to be static.
		Method method = Class.forName(className).getMethod("execute", argTypes);
		
		String[] parms = getArguments(selections);
		
		Object[] methodData = new Object[]{parms};

		return method.invoke(null, methodData);
		
	}

}
