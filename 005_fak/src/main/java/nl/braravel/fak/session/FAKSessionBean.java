package nl.braravel.fak.session;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

import nl.braravel.billing.dbhelpers.GebruikerHelper;
import nl.braravel.billing.session.BillingSessionBean;
import nl.braravel.billing.session.InvoerDefaultsBean;
import nl.braravel.fak.algemeen.db.Gebruiker;
import nl.braravel.fak.algemeen.db.GebruikerManagerFactory;
import nl.braravel.fak.helpers.ReferenceFieldHelper;
import nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepManagerFactory;

/**
 * The FAK state of one session: besides what BillingSessionBean holds, the book year of the usage
 * group, the sign-on (system, password), the data library of the data environment, the deviating
 * administration and book year that the screens work with, the entry defaults, the licence answers
 * already asked and values a screen hands to the logic behind it.
 */
public class FAKSessionBean extends BillingSessionBean {

	private static final long serialVersionUID = 1L;

	private String gebruiksgroepBoekjaar = "";
	private String system = "";
	private String password = "";
	private String billingDataLibrary = "";
	private String verzorgingsgebiedFMS = "";
	private String afwBoekjaar = "";
	private String afwAdministratie = "";
	private String stamcodeInrichting = "D";
	private InvoerDefaultsBean invoerDefaults;
	private HashMap localData = new HashMap();
	private HashMap licensedModules = new HashMap();

	public String getGebruiksgroepBoekjaar() {
		return gebruiksgroepBoekjaar;
	}

	public void setGebruiksgroepBoekjaar(String gebruiksgroepBoekjaar) {
		this.gebruiksgroepBoekjaar = gebruiksgroepBoekjaar == null ? "" : gebruiksgroepBoekjaar;
	}

	public String getSystem() {
		return system;
	}

	public void setSystem(String system) {
		this.system = system == null ? "" : system;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password == null ? "" : password;
	}

	/**
	 * The library holding the FAK files of the data environment.
	 */
	public String getBillingDataLibrary() {
		return billingDataLibrary;
	}

	public void setBillingDataLibrary(String billingDataLibrary) {
		this.billingDataLibrary = billingDataLibrary == null ? "" : billingDataLibrary;
	}

	/**
	 * The FMS data environment (verzorgingsgebied) that FAK books in.
	 */
	public String getVerzorgingsgebiedFMS() {
		return verzorgingsgebiedFMS;
	}

	public void setVerzorgingsgebiedFMS(String verzorgingsgebiedFMS) {
		this.verzorgingsgebiedFMS = verzorgingsgebiedFMS == null ? "" : verzorgingsgebiedFMS;
	}

	/**
	 * The book year a screen works with when it differs from the book year of the usage group.
	 */
	public String getAfwBoekjaar() {
		return afwBoekjaar.length() == 0 ? gebruiksgroepBoekjaar : afwBoekjaar;
	}

	public void setAfwBoekjaar(String afwBoekjaar) {
		this.afwBoekjaar = afwBoekjaar == null ? "" : afwBoekjaar;
	}

	/**
	 * The administration a screen works with when it differs from the session's administration.
	 */
	public String getAfwAdministratie() {
		return afwAdministratie.length() == 0 ? getAdministratieCode() : afwAdministratie;
	}

	public void setAfwAdministratie(String afwAdministratie) {
		this.afwAdministratie = afwAdministratie == null ? "" : afwAdministratie;
	}

	public InvoerDefaultsBean getInvoerDefaults() {
		return invoerDefaults;
	}

	public void setInvoerDefaults(InvoerDefaultsBean invoerDefaults) {
		this.invoerDefaults = invoerDefaults;
	}

	public Object getLocalData(String key) {
		return localData.get(key);
	}

	public void setLocalData(String key, Object value) {
		localData.put(key, value);
	}

	/**
	 * "true" or "false" once the licence of the module was checked in this session, null before.
	 */
	public String isLicensedForModule(String module) {
		return (String) licensedModules.get(module);
	}

	public void setLicensedForModule(String module, boolean licensed) {
		licensedModules.put(module, String.valueOf(licensed));
	}

	/**
	 * The user of the session in the general FAK library.
	 */
	public Gebruiker getGebruiker() throws Exception {
		return GebruikerManagerFactory.getInstance().findByPrimaryKey(getGebruikersCode());
	}

	/**
	 * The usage group the session works in.
	 */
	public Gebruiksgroep getGebruiksgroep() throws Exception {
		return GebruiksgroepManagerFactory.getInstance().findByPrimaryKey(getGebruiksgroepCode());
	}

	/**
	 * The level of the user: S (system administrator), A (application administrator) or G (user).
	 */
	public String getNiveau() throws Exception {
		if (GebruikerHelper.isFAKSYSBEH(getGebruikersCode())) {
			return "S";
		}
		Gebruiker gebruiker = getGebruiker();
		return "B".equals(gebruiker.getGebrAutCode()) ? "A" : "G";
	}

	public String getTypeGebruiker() throws Exception {
		return getNiveau();
	}

	/**
	 * The master codes (D debtor, C creditor, R relation) an invoice may be addressed to; the
	 * financial package decides them, so they are taken again after every log-on to it.
	 */
	public void setStamcodeInrichting() throws Exception {
		stamcodeInrichting = "FMS".equalsIgnoreCase(ReferenceFieldHelper.getFisFms()) ? "DCR" : "D";
	}

	public String getStamcodeInrichting() {
		return stamcodeInrichting;
	}

	/**
	 * Percentages are shown with two decimals and a decimal comma.
	 */
	public DecimalFormat getPercentageFormatter() {
		return new DecimalFormat("##0.00", new DecimalFormatSymbols(new Locale("nl", "NL")));
	}
}
