package nl.quarara.fms.approval.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nl.quarara.esp.adapter.ActiveProcesses;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.fms.approval.screens.budgethouder.ToApproveInvoicesPanel;
import nl.quarara.fms.common.FMSTestSession;

import org.junit.Test;

/**
 * Job: the invoices to approve of a budget holder (start screen of FMS approval), behind the
 * licence check: the logged-in state is built directly; the stand-in FMS holds no invoices for this user.
 */
public class MainAdapterTest {

	/**
	 * A data object of one request: the objects added to the screen are kept, the session is that
	 * of the request thread.
	 */
	static DataObject newDataObject(final List added) {
		return newDataObject(added, new java.util.HashMap());
	}

	static DataObject newDataObject(final List added, final java.util.Map parameters) {
		final ActiveProcesses processes = new ActiveProcesses();
		return (DataObject) Proxy.newProxyInstance(MainAdapterTest.class.getClassLoader(), new Class[] { DataObject.class }, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				String name = method.getName();
				if (name.equals("addUIObject") && args[0] instanceof UIObject) {
					added.add(args[0]);
				} else if (name.equals("getSessionAttribute")) {
					return ESPSessionContext.getSessionAttribute((String) args[0]);
				} else if (name.equals("setSessionAttribute")) {
					ESPSessionContext.setSessionAttribute((String) args[0], args[1]);
				} else if (name.equals("removeSessionAttribute")) {
					ESPSessionContext.removeSessionAttribute((String) args[0]);
				} else if (name.equals("getParameterMap")) {
					return parameters;
				} else if (name.equals("getActiveProcesses")) {
					return processes;
				} else if (name.equals("getLocale")) {
					return new Locale("nl");
				} else if (name.equals("translate")) {
					return args[0];
				}
				return null;
			}
		});
	}

	@Test
	public void showsTheInvoicesToApprove() throws Exception {
		FMSTestSession.logon("jansen");
		List added = new ArrayList();
		DataObject dataObject = newDataObject(added);
		MainAdapter adapter = new MainAdapter(dataObject);
		adapter.main(dataObject);
		UIObject panel = null;
		for (int i = 0; i < added.size(); i++) {
			if (added.get(i) instanceof ToApproveInvoicesPanel) {
				panel = (UIObject) added.get(i);
			}
		}
		assertNotNull(panel);
		assertEquals(0, adapter.getToApproveTable().getCollection().size());
		boolean nothingFound = false;
		ArrayList labels = panel.getUIObjects(Label.class, true);
		for (int i = 0; i < labels.size(); i++) {
			nothingFound |= "msg-no-invoices-to-be-processed-are-found-for-this-official".equals(((Label) labels.get(i)).getLanguageCode());
		}
		assertTrue(nothingFound);
	}
}
