package nl.quarara.util;

import com.ibm.as400.access.AS400;

/**
 * A connection to the host as AS400ConnectionManager hands it out and takes it back.
 */
public class AS400Enhanced extends AS400 {

	private static final long serialVersionUID = 1L;

	public AS400Enhanced(String system, String user, String password) {
		super(system, user, password);
	}
}
