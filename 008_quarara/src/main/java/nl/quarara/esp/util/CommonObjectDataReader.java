package nl.quarara.esp.util;

import java.util.HashMap;

/**
 * Reads the columns of objects of one class through their public getters (see CommonDataMapper).
 * Subclasses override getValue and getType for computed columns.
 */
public class CommonObjectDataReader extends CommonDataMapper {

	private static final long serialVersionUID = 1L;

	private static HashMap instances = new HashMap();

	public CommonObjectDataReader(Class clss) {
		super(clss);
	}

	/**
	 * One shared reader per class.
	 */
	public static synchronized CommonObjectDataReader getInstance(Class clss) {
		CommonObjectDataReader instance = (CommonObjectDataReader)instances.get(clss);
		if(instance == null) {
			instance = new CommonObjectDataReader(clss);
			instances.put(clss, instance);
		}
		return instance;
	}
}
