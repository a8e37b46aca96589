/*
 * Serves a test PDF: show renders TestPdf to bytes, wraps them as application/pdf and offers them
 * as a download named Test.pdf.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.matching.reports.TestPdf;

public class ReportTestAdapter extends Adapter {
	private static final long serialVersionUID = 6915407155871334647L;

	public ReportTestAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
	}

	public DataObject show(DataObject dataObject) throws Exception {
		BinaryObject bobj = new BinaryObject(new TestPdf().createPdf().toByteArray(), "application/pdf", dataObject);
		bobj.openSaveAsDialog("Test.pdf");
		return bobj;
	}
}
