package nl.quarara.util.as400;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.ObjectDescription;

/**
 * Checks that objects exist on the host. Each check answers true when the object is missing.
 */
public class CheckObject {

	private AS400 as400;

	public CheckObject(AS400 as400) {
		this.as400 = as400;
	}

	/**
	 * true when library is blank or does not exist.
	 */
	public boolean checkLibrary(String library) throws Exception {
		return library == null || library.trim().length() == 0 || !new ObjectDescription(as400, "QSYS", library, "LIB").exists();
	}

	/**
	 * true when the job queue library/jobQ does not exist.
	 */
	public boolean checkJobQ(String library, String jobQ) throws Exception {
		return checkLibrary(library) || jobQ == null || jobQ.trim().length() == 0
				|| !new ObjectDescription(as400, library, jobQ, "JOBQ").exists();
	}
}
