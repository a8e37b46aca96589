package nl.quarara.util;

import java.lang.reflect.InvocationTargetException;

/**
 * Calls a public method by its name.
 */
public class MethodInvoker {

	/**
	 * Calls methodName with these parameter types (null: none) and arguments (null: none); an
	 * exception of the method is thrown as it is.
	 */
	public static Object invoke(Object object, String methodName, Class[] parameterTypes, Object[] arguments) throws Exception {
		try {
			return object.getClass().getMethod(methodName, parameterTypes == null ? new Class[0] : parameterTypes)
					.invoke(object, arguments == null ? new Object[0] : arguments);
		}
		catch (InvocationTargetException e) {
			if (e.getCause() instanceof Exception) {
				throw (Exception) e.getCause();
			}
			throw e;
		}
	}
}
