/*
 * Gives the inherited job log adapter its AS400 connection by logging in through the AS400Binding
 * stored in the current session; all other job log handling is inherited.
 */
package nl.quarara.emap.adapters;

import com.ibm.as400.access.AS400;

import nl.quarara.emap.AS400Binding;
import nl.quarara.emap.session.SessionHelper;
import nl.quarara.esp.adapter.AS400JobLogAdapter;
import nl.quarara.esp.dataobject.DataObject;

public class JobLogAdapter extends AS400JobLogAdapter {

	private static final long serialVersionUID = 1L;

	public JobLogAdapter(DataObject _dataObject) throws Exception {
		super(_dataObject);
	}
	
	protected AS400 getAS400Connection() throws Exception {
		AS400Binding binding = SessionHelper.getAS400Binding(dataObject);
    return binding.login();
	}

}
