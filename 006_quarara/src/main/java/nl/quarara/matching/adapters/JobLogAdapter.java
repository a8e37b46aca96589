/*
 * Lets the inherited job log screen use the AS400 connection held by the session's LoginHelper.
 * Closing is overridden to do nothing, so the shared connection stays open after the job log is
 * read.
 */
package nl.quarara.matching.adapters;

import com.ibm.as400.access.AS400;

import nl.quarara.esp.adapter.AS400JobLogAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.matching.LoginHelper;

public class JobLogAdapter extends AS400JobLogAdapter
{
	private static final long	serialVersionUID	= 1L;

	private LoginHelper	loginHelper;

	public JobLogAdapter(DataObject _dataObject) throws Exception
	{
		super(_dataObject);
	}

	@Override
	protected AS400 getAS400Connection() throws Exception
	{
		// The helper is looked up in the session on each call, so the connection comes from
		// whatever LoginHelper is current.
		LoginHelper loginHelper = (LoginHelper) getSessionAttribute(LoginHelper.LOGINHELPER);

		return loginHelper.getAs400();
	}

	/*
	 * De connectie blijft open.
	 */
	@Override
	protected void closeAS400Connection(AS400 _as400) throws Exception
	{
	}
}
