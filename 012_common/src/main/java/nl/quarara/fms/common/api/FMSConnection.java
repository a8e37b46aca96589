/*
 * FMSConnectionHelper keeps one FMSConnection per HTTP session id and reads and writes the logon
 * fields through it. Locking here is bookkeeping in memory only: each add, remove or check turns
 * an invoice bean into one text key via key() and works on invoicesInUse, so three bean types
 * share one set. Nothing in this class calls the host itself.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import nl.quarara.fms.common.api.bean.RetrieveApprovedInvoiceAllInOneBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceGrafiekenBean;

/**
 * The host connection of one FMS session. Besides the sign-on it keeps the FMS logon state of the
 * session (operation area with its data library, administration, book year and the user the
 * session works for) and the invoices this session has locked, by administration, batch and
 * invoice number.
 */
public class FMSConnection extends AS400 {

	private static final long serialVersionUID = 1L;

	/**
	 * The four logon fields start as "" and their setters turn null into "", so their getters
	 * never return null. FMSConnectionHelper.changeOperationAreaAfterSelection counts on this when
	 * it calls getOperationArea().length().
	 */
	private String operationArea = "";
	private String operationAreaLibrary = "";
	private String administration = "";
	private String bookyear = "";
	/**
	 * activeUser starts as the user passed to the constructor, and its setter accepts null.
	 * FMSConnectionHelper.getActiveUserId then falls back to the logon user.
	 */
	private String activeUser;
	/**
	 * This is a set, not a count: locking the same invoice twice and releasing it once leaves it
	 * unlocked.
	 */
	private Set invoicesInUse = new HashSet();

	public FMSConnection(String system, String user, String password) {
		super(system, user, password);
		activeUser = user;
	}

	/**
	 * Joins the three parts with "/", so "A1", 7 and 1234 give "A1/7/1234". BigDecimal.toString
	 * keeps the scale, so 7 and 7.0 give different keys, and a null part becomes "null".
	 */
	private static String key(String administratie, BigDecimal batchnummer, BigDecimal faktuurStuknummer) {
		return administratie + "/" + batchnummer + "/" + faktuurStuknummer;
	}

	public void addInvoiceInUse(RetrieveInvoiceBean invoice) {
		invoicesInUse.add(key(invoice.getAdministratie(), invoice.getBatchnummer(), invoice.getFKKPFaktuurStuknummer()));
	}

	public void addInvoiceInUse(RetrieveInvoiceGrafiekenBean invoice) {
		invoicesInUse.add(key(invoice.getAdministratie(), invoice.getBatchnummer(), invoice.getFKKPFaktuurStuknummer()));
	}

	public void addApprovedInvoiceInUse(RetrieveApprovedInvoiceAllInOneBean invoice) {
		invoicesInUse.add(key(invoice.getAdministratie(), invoice.getBatchnummer(), invoice.getFKKPFaktuurStuknummer()));
	}

	/**
	 * Removing a key that is not in the set does nothing, so releasing an invoice that was never
	 * added changes nothing.
	 */
	public void removeInvoiceInUse(RetrieveInvoiceBean invoice) {
		invoicesInUse.remove(key(invoice.getAdministratie(), invoice.getBatchnummer(), invoice.getFKKPFaktuurStuknummer()));
	}

	public void removeInvoiceInUse(RetrieveInvoiceGrafiekenBean invoice) {
		invoicesInUse.remove(key(invoice.getAdministratie(), invoice.getBatchnummer(), invoice.getFKKPFaktuurStuknummer()));
	}

	public void removeApprovedInvoiceInUse(RetrieveApprovedInvoiceAllInOneBean invoice) {
		invoicesInUse.remove(key(invoice.getAdministratie(), invoice.getBatchnummer(), invoice.getFKKPFaktuurStuknummer()));
	}

	public boolean invoiceAlreadyLocked(RetrieveInvoiceBean invoice) {
		return invoicesInUse.contains(key(invoice.getAdministratie(), invoice.getBatchnummer(), invoice.getFKKPFaktuurStuknummer()));
	}

	public boolean invoiceAlreadyLocked(RetrieveInvoiceGrafiekenBean invoice) {
		return invoicesInUse.contains(key(invoice.getAdministratie(), invoice.getBatchnummer(), invoice.getFKKPFaktuurStuknummer()));
	}

	public String getOperationArea() {
		return operationArea;
	}

	public void setOperationArea(String operationArea) {
		this.operationArea = operationArea == null ? "" : operationArea;
	}

	public String getOperationAreaLibrary() {
		return operationAreaLibrary;
	}

	public void setOperationAreaLibrary(String operationAreaLibrary) {
		this.operationAreaLibrary = operationAreaLibrary == null ? "" : operationAreaLibrary;
	}

	public String getAdministration() {
		return administration;
	}

	public void setAdministration(String administration) {
		this.administration = administration == null ? "" : administration;
	}

	public String getBookyear() {
		return bookyear;
	}

	public void setBookyear(String bookyear) {
		this.bookyear = bookyear == null ? "" : bookyear;
	}

	public String getActiveUser() {
		return activeUser;
	}

	public void setActiveUser(String activeUser) {
		this.activeUser = activeUser;
	}
}
