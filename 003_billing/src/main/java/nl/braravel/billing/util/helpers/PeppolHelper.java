/*
 * Checks attachment content types against a fixed whitelist and finds an invoice's stored XML
 * document. getDocument reads the bytes at the path getDocumentPath builds. That path joins
 * getArchivePath's folder, derived from the invoice's administration number, gebruiksgroep and
 * boekjaar, with the archive name given the ".xml" extension.
 */
package nl.braravel.billing.util.helpers;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import nl.braravel.billing.connection.BillingConnection;
import nl.braravel.billing.dbhelpers.HistorischeFactuurHelper;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;

public class PeppolHelper implements Serializable {
	private static final String	TYPE_PDF	= "application/pdf";
	private static final String	TYPE_JPEG	= "image/jpeg";
	private static final String	TYPE_PNG	= "image/png";
	private static final String	TYPE_CSV	= "text/csv";
	private static final String	TYPE_XLSX	= "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
	private static final String	TYPE_ODS	= "application/vnd.oasis.opendocument.spreadsheet";
	/**
	 * Six MIME types, matched by List.contains with exact, case-sensitive equality.
	 * "application/pdf; charset=x" and "Application/PDF" are rejected, and a null contentType
	 * yields false.
	 */
	private static final List<String> list = Arrays.asList(TYPE_CSV, TYPE_JPEG, TYPE_ODS, TYPE_PDF, TYPE_PNG, TYPE_XLSX);

	public boolean isDocmentTypeAllowed(String contentType) throws Exception {
		return list.contains(contentType);
	}

	public byte[] getDocument(BillingConnection connection, HistorieFactuurkop factuur) throws Exception {
		return Filehelper.getBytesFromIFSFile(getDocumentPath(connection, factuur));
	}

	public String getDocumentPath(BillingConnection connection, HistorieFactuurkop factuur) throws Exception {
		return getArchivePath(factuur) + "/" + HistorischeFactuurHelper.getFactuurArchiefNaam(connection, factuur, ".xml");
	}

	public String getArchivePath(HistorieFactuurkop factuur) throws Exception {
		return BillingPathHelper.getUBLPath(factuur.getAdmAdministratieNummer(), factuur.getHstFGebruiksgroepAtr(), factuur.getHstFBoekjaar());
	}

}
