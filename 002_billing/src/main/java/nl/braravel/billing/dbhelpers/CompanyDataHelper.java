package nl.braravel.billing.dbhelpers;

import nl.braravel.billing.db.CompanyData;
import nl.braravel.billing.db.CompanyDataDataBean;
import nl.braravel.billing.db.CompanyDataManagerFactory;
import nl.quarara.jsql.exception.FinderException;

public class CompanyDataHelper {

	/**
	 * The company data of the administration, or null when none are kept.
	 */
	public static CompanyDataDataBean getCompanyData(String administratie) throws Exception {
		try {
			CompanyData companyData = CompanyDataManagerFactory.getInstance().findByPrimaryKey(administratie.trim());
			return companyData == null ? null : companyData.getCompanyDataDataBean();
		} catch (FinderException e) {
			return null;
		}
	}

	/**
	 * The company data the Ingis upload sends as sender; the upload needs them (FinderException
	 * when there are none).
	 */
	public static CompanyDataDataBean getCompanyDataForIngis(String administratie) throws Exception {
		return CompanyDataManagerFactory.getInstance().findByPrimaryKey(administratie.trim()).getCompanyDataDataBean();
	}

	/**
	 * The e-mail address of the company of the administration, or null when it has none.
	 */
	public static String getCompanyEmailAddress(String administratie) throws Exception {
		CompanyDataDataBean companyData = getCompanyData(administratie);
		if (companyData == null || companyData.getEMailAddress() == null || companyData.getEMailAddress().trim().length() == 0) {
			return null;
		}
		return companyData.getEMailAddress().trim();
	}
}
