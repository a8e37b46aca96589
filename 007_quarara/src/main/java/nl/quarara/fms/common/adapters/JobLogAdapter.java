package nl.quarara.fms.common.adapters;

import com.ibm.as400.access.AS400;

import nl.quarara.esp.adapter.AS400JobLogAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.fms.common.api.FMSConnectionHelper;

/**
 * The job log of the host job of the FMS session.
 */
public class JobLogAdapter extends AS400JobLogAdapter {

	private static final long serialVersionUID = 1L;

	public JobLogAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
	}

	protected AS400 getAS400Connection() throws Exception {
		return FMSConnectionHelper.getAS400Connection();
	}

	/**
	 * The connection is the one of the session and stays open.
	 */
	protected void closeAS400Connection(AS400 as400) throws Exception {
	}
}
