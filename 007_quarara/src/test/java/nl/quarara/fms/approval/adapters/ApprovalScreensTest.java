package nl.quarara.fms.approval.adapters;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.fms.approval.screens.budgethouder.ApprovedInvoicesPanel;
import nl.quarara.fms.approval.screens.budgethouder.GraphicalSelectedInvoicesPanel;
import nl.quarara.fms.common.FMSTestSession;

import org.junit.Test;

/**
 * Jobs of FMS approval behind the licence check (logged-in state built directly, users of the
 * stand-in FMS without invoices): my approved invoices, the invoices behind a chart bar, the budget settings, the
 * maintenance lists (all, rejected, complete after route).
 */
public class ApprovalScreensTest {

	private static boolean shows(List added, Class type) {
		for (int i = 0; i < added.size(); i++) {
			if (type.isInstance(added.get(i))) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void myApprovedInvoices() throws Exception {
		FMSTestSession.logon("jansen");
		List added = new ArrayList();
		DataObject dataObject = MainAdapterTest.newDataObject(added);
		new ApprovedAdapter(dataObject).main(dataObject);
		assertTrue(shows(added, ApprovedInvoicesPanel.class));
	}

	@Test
	public void invoicesOfAChartBar() throws Exception {
		FMSTestSession.logon("jansen");
		List added = new ArrayList();
		Map parameters = new HashMap();
		parameters.put("column", new String[] { "2" });
		parameters.put("company", new String[] { "100" });
		parameters.put("level", new String[] { "1" });
		parameters.put("header", new String[] { "Nog te accorderen" });
		DataObject dataObject = MainAdapterTest.newDataObject(added, parameters);
		new ChartDetailsAdapter(dataObject).selectionForOfficial(dataObject);
		assertTrue(shows(added, GraphicalSelectedInvoicesPanel.class));
	}

	@Test
	public void budgetSettings() throws Exception {
		FMSTestSession.logon("jansen");
		List added = new ArrayList();
		DataObject dataObject = MainAdapterTest.newDataObject(added);
		new BudgetSettingsAdapter(dataObject).main(dataObject);
		assertTrue(shows(added, UIObject.class));
	}

	@Test
	public void maintenanceLists() throws Exception {
		FMSTestSession.logon("jansen");
		List added = new ArrayList();
		DataObject dataObject = MainAdapterTest.newDataObject(added);
		new MaintenanceInvoicesAdapter(dataObject).main(dataObject);
		new RejectedInvoicesAdapter(dataObject).main(dataObject);
		new CompleteInvoicesAdapter(dataObject).main(dataObject);
		int lists = 0;
		for (int i = 0; i < added.size(); i++) {
			if (added.get(i) instanceof nl.quarara.fms.approval.screens.budgethouder.ToApproveInvoicesPanel) {
				lists++;
			}
		}
		assertTrue(lists == 3);
	}
}
