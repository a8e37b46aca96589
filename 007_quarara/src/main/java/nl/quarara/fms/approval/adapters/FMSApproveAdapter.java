/*
 * Abstract base for approval screens that locks, unlocks and re-reads invoices through the
 * lock/unlock API for three invoice bean types. Invoices in use are recorded on the shared
 * FMSConnection, so locking an invoice that is already recorded only re-reads its record. Approved
 * all-in-one invoices are locked and unlocked only when their indicator is "F". The class also
 * builds JavaScript invokeViewer(...) calls that open an invoice document or dossier URL, using
 * the saved window size and position. Smaller helpers unselect table rows while iterating,
 * unscramble text with a fallback, and wrap PDF bytes for a mobile download.
 */
package nl.quarara.fms.approval.adapters;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Iterator;

import nl.quarara.cm.web.ViewerParameter;
import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.fms.common.adapters.FMSUIAdapter;
import nl.quarara.fms.common.api.FMSConnection;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.RetrieveAndLockOrUnlockInvoice;
import nl.quarara.fms.common.api.RetrieveAndLockOrUnlockInvoiceFactory;
import nl.quarara.fms.common.api.RetrieveDossierUrl;
import nl.quarara.fms.common.api.RetrieveFMSUrlForShowingInvoice;
import nl.quarara.fms.common.api.bean.RetrieveApprovedInvoiceAllInOneBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceGrafiekenBean;
import nl.quarara.fms.common.util.ViewerSizeAndPosition;
import nl.quarara.jsql.UserSettings;
import nl.quarara.util.Scrambler;
import nl.quarara.util.Scrambler2;

public abstract class FMSApproveAdapter extends FMSUIAdapter {
	public static final String FORWARDEDSCREEN = "FORWARDED";
	public static final String TOAPPROVESCREEN = "TOAPPROVE";
	public static final String SOORTINFO_WAIT = "W";
	public static final String SOORTINFO_RELAY = "D";

	/** Geeft aan of de sessie van een mobiel apparaat komt. */
	boolean isMobileDevice = ESPSessionContext.isMobileDevice();

	public FMSApproveAdapter(DataObject bean) {
		super(bean);
	}

	/**
	 * This overload and the next two only take the document ID from their bean type and delegate
	 * to getShowInvoiceScript(String).
	 */
	protected String getShowInvoiceScript(RetrieveInvoiceBean currentInvoice) throws Exception {
		return getShowInvoiceScript(currentInvoice.getIMGDocumentID());

	}

	protected String getShowInvoiceScript(RetrieveInvoiceGrafiekenBean currentInvoice) throws Exception {
		return getShowInvoiceScript(currentInvoice.getIMGDocumentID());

	}

	protected String getShowInvoiceScript(RetrieveApprovedInvoiceAllInOneBean currentInvoice) throws Exception {

		return getShowInvoiceScript(currentInvoice.getIMGDocumentID());
	}

	/**
	 * Sends *LOCKOUT and then removes the invoice from the connection's in-use registry. If invoke
	 * throws, the registry entry stays, because removal comes after it. A null invoice does
	 * nothing.
	 */
	public static void unlockInvoice(RetrieveInvoiceBean invoice) throws Exception {
		if (invoice != null) {

			RetrieveAndLockOrUnlockInvoice api = RetrieveAndLockOrUnlockInvoiceFactory.getInstance();
			api.setAdministratie(invoice.getAdministratie());
			api.setBatchnummer(invoice.getBatchnummer());
			api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
			api.setAPIActieCode("*LOCKOUT");
			api.invoke();
			FMSConnection connection = FMSConnectionHelper.getAS400Connection();
			connection.removeInvoiceInUse(invoice);
		}
	}

	public static void unlockInvoice(RetrieveInvoiceGrafiekenBean invoice) throws Exception {
		if (invoice != null) {

			RetrieveAndLockOrUnlockInvoice api = RetrieveAndLockOrUnlockInvoiceFactory.getInstance();
			api.setAdministratie(invoice.getAdministratie());
			api.setBatchnummer(invoice.getBatchnummer());
			api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
			api.setAPIActieCode("*LOCKOUT");
			api.invoke();
			FMSConnection connection = FMSConnectionHelper.getAS400Connection();
			connection.removeInvoiceInUse(invoice);
		}
	}

	protected static void unlockInvoice(RetrieveApprovedInvoiceAllInOneBean invoice) throws Exception {
		// Only invoices whose IndFaktFOHistFakt is "F" are unlocked; any other value leaves the
		// invoice and the registry untouched.
		if (invoice != null && invoice.getIndFaktFOHistFakt().equals("F")) {

			RetrieveAndLockOrUnlockInvoice api = RetrieveAndLockOrUnlockInvoiceFactory.getInstance();
			api.setAdministratie(invoice.getAdministratie());
			api.setBatchnummer(invoice.getBatchnummer());
			api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());

			api.setAPIActieCode("*LOCKOUT");
			api.invoke();
			FMSConnection connection = FMSConnectionHelper.getAS400Connection();
			connection.removeApprovedInvoiceInUse(invoice);
		}
	}

	/**
	 * The registry decides the action code. An invoice already recorded gets only *RTV, so it is
	 * not locked twice. Otherwise it gets *LOCKIN and is then recorded. A null invoice throws
	 * NullPointerException at the first getter.
	 */
	public void lockInvoice(RetrieveInvoiceBean invoice) throws Exception {

		FMSConnection connection = FMSConnectionHelper.getAS400Connection();

		RetrieveAndLockOrUnlockInvoice api = RetrieveAndLockOrUnlockInvoiceFactory.getInstance();
		api.setAdministratie(invoice.getAdministratie());
		api.setBatchnummer(invoice.getBatchnummer());
		api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());

		if (connection.invoiceAlreadyLocked(invoice)) {
			api.setAPIActieCode("*RTV"); // Alleen het record retourneren
			api.invoke();
		}
		else {
			api.setAPIActieCode("*LOCKIN");
			api.invoke();
			connection.addInvoiceInUse(invoice);// Marker dat factuur in
			// bewerking is
		}
	}

	/**
	 * Same flow as the RetrieveInvoiceBean overload, using this bean type's key fields.
	 */
	public void lockInvoice(RetrieveInvoiceGrafiekenBean invoice) throws Exception {

		FMSConnection connection = FMSConnectionHelper.getAS400Connection();

		RetrieveAndLockOrUnlockInvoice api = RetrieveAndLockOrUnlockInvoiceFactory.getInstance();
		api.setAdministratie(invoice.getAdministratie());
		api.setBatchnummer(invoice.getBatchnummer());
		api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());

		if (connection.invoiceAlreadyLocked(invoice)) {
			api.setAPIActieCode("*RTV"); // Alleen het record retourneren
			api.invoke();
		}
		else {
			api.setAPIActieCode("*LOCKIN");
			api.invoke();
			connection.addInvoiceInUse(invoice);// Marker dat factuur in
			// bewerking is
		}
	}

	protected void lockInvoice(RetrieveApprovedInvoiceAllInOneBean invoice) throws Exception {
		// Unlike the other lockInvoice overloads, this one does not consult the registry: every
		// "F" invoice gets *LOCKIN and is added to the approved in-use set.
		if (invoice != null && invoice.getIndFaktFOHistFakt().equals("F")) {
			RetrieveAndLockOrUnlockInvoice api = RetrieveAndLockOrUnlockInvoiceFactory.getInstance();
			api.setAdministratie(invoice.getAdministratie());
			api.setBatchnummer(invoice.getBatchnummer());
			api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
			api.setAPIActieCode("*LOCKIN");
			
			api.invoke();
			FMSConnection connection = FMSConnectionHelper.getAS400Connection();
			connection.addApprovedInvoiceInUse(invoice);
		}
	}

	/** Vind een gelockte rij en retourneer de up-to-date versie.
	 * 
	 * @param invoice
	 * 
	 * @return The API object after retrieving the invoice; the invoice is
	 *         locked first if it was not locked yet. */
	@SuppressWarnings("null")
	protected RetrieveAndLockOrUnlockInvoice retrieveUpdatedInvoice(RetrieveInvoiceBean invoice) throws Exception {

		FMSConnection connection = FMSConnectionHelper.getAS400Connection();

		RetrieveAndLockOrUnlockInvoice api = RetrieveAndLockOrUnlockInvoiceFactory.getInstance();
		api.setAdministratie(invoice.getAdministratie());
		api.setBatchnummer(invoice.getBatchnummer());
		api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());

		if (connection.invoiceAlreadyLocked(invoice)) {
			api.setAPIActieCode("*RTV"); // Alleen het record retourneren
			api.invoke();
		}
		else {
			api.setAPIActieCode("*LOCKIN");
			api.invoke();
			connection.addInvoiceInUse(invoice);// Marker dat factuur in
			// bewerking is
			api.setAPIActieCode("*RTV");
			api.invoke();

		}
		return api;
	}

	/** Vind een gelockte rij en retourneer de up-to-date versie.
	 * 
	 * @param invoice
	 * 
	 * @return The API object after retrieving the invoice; the invoice is
	 *         locked first if it was not locked yet. */
	@SuppressWarnings("null")
	protected RetrieveAndLockOrUnlockInvoice retrieveUpdatedInvoice(RetrieveInvoiceGrafiekenBean invoice) throws Exception {

		FMSConnection connection = FMSConnectionHelper.getAS400Connection();

		RetrieveAndLockOrUnlockInvoice api = RetrieveAndLockOrUnlockInvoiceFactory.getInstance();
		api.setAdministratie(invoice.getAdministratie());
		api.setBatchnummer(invoice.getBatchnummer());
		api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());

		if (connection.invoiceAlreadyLocked(invoice)) {
			api.setAPIActieCode("*RTV"); // Alleen het record retourneren
			api.invoke();
		}
		else {
			api.setAPIActieCode("*LOCKIN");
			api.invoke();
			connection.addInvoiceInUse(invoice);// Marker dat factuur in
			// bewerking is
			api.setAPIActieCode("*RTV");
			api.invoke();

		}
		return api;
	}

	/** Haal de up-to-date versie van de rij op, zonder te locken.
	 * 
	 * @param invoice
	 * 
	 * @return The API object after retrieving the invoice. */

	protected RetrieveAndLockOrUnlockInvoice retrieveUpdatedInvoice(RetrieveApprovedInvoiceAllInOneBean invoice) throws Exception {

		RetrieveAndLockOrUnlockInvoice api = RetrieveAndLockOrUnlockInvoiceFactory.getInstance();
		api.setAdministratie(invoice.getAdministratie());
		api.setBatchnummer(invoice.getBatchnummer());
		api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
		api.setAPIActieCode("*RTV");
		api.invoke();

		return api;
	}

	/**
	 * Wraps an iterator so that each element handed out by next() is unselected in the table
	 * first. Iterating over selected rows therefore clears the selection as they are processed.
	 * Serializable is declared, but serialization succeeds only if the wrapped iterator and table
	 * are serializable too.
	 */
	protected static class AutoUnselectIterator implements Iterator, Serializable {
		private Iterator iterator;
		private CollectionTable table;

		public AutoUnselectIterator(Iterator iterator, CollectionTable table) {
			this.iterator = iterator;
			this.table = table;
		}

		@Override
		public final boolean hasNext() {
			return iterator.hasNext();
		}

		@Override
		public Object next() {
			// A failing unSelect is wrapped in RuntimeException, because Iterator.next cannot
			// declare checked exceptions. The element is then not returned.
			Object o = iterator.next();
			try {
				table.unSelect(o);
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
			return o;
		}

		@Override
		public void remove() {
			// Removal is delegated to the wrapped iterator only; the table selection is not
			// changed here.
			iterator.remove();
		}
	}

	/**
	 * Builds the viewer URL and wraps it in an invokeViewer call. For a viewer base "x/app" the
	 * URL becomes "x/app/servlet/CMServlet?" followed by the encoded parameters. For
	 * "x/app/servlet/CMServlet?" the trailing "?" is cut off and added again, so exactly one "?"
	 * separates base and parameters.
	 */
	protected String getShowInvoiceScript(String docId) throws Exception {

		StringBuffer script = new StringBuffer();

		RetrieveFMSUrlForShowingInvoice apiFmsUrl = FMSConnectionHelper.getFMSUrlShowInvoice(docId);
		ViewerParameter in = new ViewerParameter(docId, FMSConnectionHelper.getSystem(), apiFmsUrl.getINSGebruiker(), apiFmsUrl.getINSWachtwoord(), FMSConnectionHelper.getLogonUserName(), true, true);

		// The viewer receives the lower-cased language of the current translation locale.
		in.setLanguage(ESPTranslationContext.getLocale().getLanguage().toLowerCase());

		String urlPart = in.encode();
		// Viewer type "3" uses the external URL alone; the encoded parameters are not appended.
		if (apiFmsUrl.getINSTypeViewer().equals("3")) {
			// Viewertype 3: de externe URL direct gebruiken
			script.append(apiFmsUrl.getURLExternOmgesleuteld());
			return getShowInvoiceScriptForViewer(script.toString());
		}

		script.append(apiFmsUrl.getINSURLViewer());
		// The servlet path is appended only when the base lacks it, with a "/" added if the base
		// does not end in one.
		if (apiFmsUrl.getINSURLViewer().indexOf("servlet/CMServlet") < 0) {
			if (!apiFmsUrl.getINSURLViewer().endsWith("/")) {
				script.append("/");
			}
			script.append("servlet/CMServlet");
		}
		else {
			if (apiFmsUrl.getINSURLViewer().endsWith("?")) {
				script.setLength(script.length() - 1);
			}
		}
		script.append("?");

		script.append(urlPart);

		return getShowInvoiceScriptForViewer(script.toString());
	}

	/**
	 * Produces a call such as invokeViewer('u',50,50,500,300); where stored position and size
	 * values are missing. The URL is placed between single quotes as the first argument.
	 */
	protected String getShowInvoiceScriptForViewerWindow(String url) throws Exception {
		// Set before the settings store is read, as in each viewer-script method here.
		UserSettings.setIncludeUserIsDefault(true);
		StringBuffer script = new StringBuffer();
		script.append("invokeViewer('");
		script.append(url);

		ViewerSizeAndPosition viewerSizeAndPosition = new ViewerSizeAndPosition();
		viewerSizeAndPosition.readValues(ESPSessionContext.getSettingsStore());

		String left = viewerSizeAndPosition.getLeft("50");
		String top = viewerSizeAndPosition.getTop("50");
		String width = viewerSizeAndPosition.getWidth("500");
		String height = viewerSizeAndPosition.getHeight("300");

		script.append("',");
		script.append(left);
		script.append(",");
		script.append(top);
		script.append(",");
		script.append(width);
		script.append(",");
		script.append(height);
		script.append(");");

		return script.toString();
	}

	/**
	 * Like the window variant, but the fallback is the text "null". Missing settings therefore
	 * produce invokeViewer('u',null,null,null,null); in the script.
	 */
	protected String getShowInvoiceScriptForViewer(String url) throws Exception {
		UserSettings.setIncludeUserIsDefault(true);
		StringBuffer script = new StringBuffer();
		script.append("invokeViewer('");
		script.append(url);

		ViewerSizeAndPosition viewerSizeAndPosition = new ViewerSizeAndPosition();
		viewerSizeAndPosition.readValues(ESPSessionContext.getSettingsStore());

		String left = viewerSizeAndPosition.getLeft("null");
		String top = viewerSizeAndPosition.getTop("null");
		String width = viewerSizeAndPosition.getWidth("null");
		String height = viewerSizeAndPosition.getHeight("null");

		script.append("',");
		script.append(left);
		script.append(",");
		script.append(top);
		script.append(",");
		script.append(width);
		script.append(",");
		script.append(height);
		script.append(");");

		return script.toString();
	}

	/** Haal URL op en voeg een comando toe van de browserviewer.
	 * 
	 * @param currentInvoice
	 * @param soortUrl
	 * @return */
	protected String getShowInvoiceScriptDsb(RetrieveApprovedInvoiceAllInOneBean currentInvoice, String soortUrl) throws Exception {

		UserSettings.setIncludeUserIsDefault(true);

		StringBuffer script = new StringBuffer();
		RetrieveDossierUrl apiDsbUrl = FMSConnectionHelper.getDossierUrl(currentInvoice, soortUrl);

		script.append("invokeViewer('");
		script.append(apiDsbUrl.getOnbaseUrl());

		ViewerSizeAndPosition viewerSizeAndPosition = new ViewerSizeAndPosition();
		viewerSizeAndPosition.readValues(ESPSessionContext.getSettingsStore());

		String left = viewerSizeAndPosition.getLeft("null");
		String top = viewerSizeAndPosition.getTop("null");
		String width = viewerSizeAndPosition.getWidth("null");
		String height = viewerSizeAndPosition.getHeight("null");

		script.append("',");
		script.append(left);
		script.append(",");
		script.append(top);
		script.append(",");
		script.append(width);
		script.append(",");
		script.append(height);
		script.append(");");

		return script.toString();
	}

	/** Haal URL op en voeg een comando toe van de browserviewer.
	 * 
	 * @param currentInvoice
	 * @param soortUrl
	 * @return */
	protected String getShowInvoiceScriptDsb(RetrieveInvoiceGrafiekenBean currentInvoice, String soortUrl) throws Exception {

		UserSettings.setIncludeUserIsDefault(true);

		StringBuffer script = new StringBuffer();
		RetrieveDossierUrl apiDsbUrl = FMSConnectionHelper.getDossierUrl(currentInvoice, soortUrl);

		script.append("invokeViewer('");
		script.append(apiDsbUrl.getOnbaseUrl());

		ViewerSizeAndPosition viewerSizeAndPosition = new ViewerSizeAndPosition();
		viewerSizeAndPosition.readValues(ESPSessionContext.getSettingsStore());

		String left = viewerSizeAndPosition.getLeft("null");
		String top = viewerSizeAndPosition.getTop("null");
		String width = viewerSizeAndPosition.getWidth("null");
		String height = viewerSizeAndPosition.getHeight("null");

		script.append("',");
		script.append(left);
		script.append(",");
		script.append(top);
		script.append(",");
		script.append(width);
		script.append(",");
		script.append(height);
		script.append(");");

		return script.toString();
	}

	/** Haal URL op en voeg een comando toe van de browserviewer.
	 * 
	 * @param currentInvoice
	 * @param soortUrl
	 * @return */
	protected String getShowInvoiceScriptDsb(RetrieveInvoiceBean currentInvoice, String soortUrl) throws Exception {

		UserSettings.setIncludeUserIsDefault(true);

		StringBuffer script = new StringBuffer();
		RetrieveDossierUrl apiDsbUrl = FMSConnectionHelper.getDossierUrl(currentInvoice, soortUrl);

		script.append("invokeViewer('");
		script.append(apiDsbUrl.getOnbaseUrl());

		ViewerSizeAndPosition viewerSizeAndPosition = new ViewerSizeAndPosition();
		viewerSizeAndPosition.readValues(ESPSessionContext.getSettingsStore());

		String left = viewerSizeAndPosition.getLeft("null");
		String top = viewerSizeAndPosition.getTop("null");
		String width = viewerSizeAndPosition.getWidth("null");
		String height = viewerSizeAndPosition.getHeight("null");

		script.append("',");
		script.append(left);
		script.append(",");
		script.append(top);
		script.append(",");
		script.append(width);
		script.append(",");
		script.append(height);
		script.append(");");

		return script.toString();
	}

	/**
	 * Tries Scrambler first. Any exception from it switches to Scrambler2, whose own exceptions
	 * propagate to the caller.
	 */
	public String unscramble(String scrambledtext) {
		try {
			return Scrambler.unscramble(scrambledtext);
		}
		catch (Exception notSuchScrambledText) {
			return Scrambler2.unscramble(scrambledtext);
		}
	}

	/** Download helper for mobile-tablet PDF downloads.
	 * 
	 * @param bean
	 * @return
	 * @throws Exception */
	public DataObject downloadToMobileDevice(DataObject bean) throws Exception {
		// Expects an InputStream under "pdfbytes" in the executed action object; any other type
		// throws ClassCastException. It is served as application/octet-stream.
		BinaryObject bo = new BinaryObject((InputStream)bean.getExecutedActionObject().getObject("pdfbytes"), "application/octet-stream", bean);
		String filename = (String)bean.getExecutedActionObject().getObject("filename");
		// Standaardnaam als er geen bestandsnaam is meegegeven
		if (filename == null || filename.trim().length() == 0) {
			filename = "Factuur";
		}
		// ".pdf" is always appended. For example, "INV1" becomes "INV1.pdf", and a name already
		// ending in ".pdf" gets it twice.
		filename = filename + ".pdf";
		bo.setName(filename);
		bo.setDescription(filename);
		return bo;
	}

}
