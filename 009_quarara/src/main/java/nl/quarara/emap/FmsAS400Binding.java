package nl.quarara.emap;

import java.sql.Connection;
import java.sql.DriverManager;

import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.properties.ApplicationProperty;
import nl.quarara.fms.japi.EKO9XFRAdapter;
import nl.quarara.fms.japi.FMSOAINIT_Adapter;
import nl.quarara.util.AS400Enhanced;

/**
 * The sign-on to FMS for a mapping definition: a service area (verzorgingsgebied) and an
 * administration, signed on with FMSOAINIT at login and off at logout.
 */
public class FmsAS400Binding extends AS400Binding {

	private static final long serialVersionUID = 1L;

	private String verzgebied;
	private String admin;
	private boolean signedOn;

	public FmsAS400Binding(ActionData actionData) throws Exception {
		super();
		verzgebied = actionData.getServiceAreaFMS();
		if (verzgebied == null || verzgebied.trim().length() == 0) {
			verzgebied = ApplicationProperty.getInstance().getFMSVerzorginsgebied();
		}
		admin = actionData.getAdministration();
		if (admin == null || admin.trim().length() == 0) {
			admin = ApplicationProperty.getInstance().getFMSAdminstratie();
		}
	}

	public String getVerzgebied() {
		return verzgebied;
	}

	public String getAdmin() {
		return admin;
	}

	public void setAdmin(String admin) {
		this.admin = admin;
	}

	public AS400Enhanced login() throws Exception {
		AS400Enhanced as400 = super.login();
		if (!signedOn) {
			FMSOAINIT_Adapter init = new FMSOAINIT_Adapter(as400);
			String returnCode = init.aanmelden(verzgebied, admin, "");
			if (returnCode != null && returnCode.trim().length() > 0) {
				throw new EMappingException("FMSOAINIT: " + returnCode);
			}
			signedOn = true;
		}
		return as400;
	}

	public void logout() throws Exception {
		if (signedOn) {
			signedOn = false;
			new FMSOAINIT_Adapter(super.login()).afmelden(verzgebied, admin, "");
		}
		super.logout();
	}

	/**
	 * The FMS layout (EKO9XFR) of an id of the given kind (DB, RK, KP, KD, AK, PR, BN, PN, or the
	 * master code of a relation); a blank id stays as it is.
	 */
	public String formatId(String id, String kind, String administration) throws Exception {
		if (id == null || id.trim().length() == 0) {
			return id;
		}
		EKO9XFRAdapter adapterOpmaak = new EKO9XFRAdapter(login());
		adapterOpmaak.setStamkodeAsRestrictor(kind);
		adapterOpmaak.setUPDimensieInvoer(id);
		adapterOpmaak.setUPDimensieUitvoer(id);
		adapterOpmaak.execute();
		return adapterOpmaak.getUPDimensieUitvoer();
	}

	/**
	 * A new connection to the database of the host files (the e-mapping settings).
	 */
	public Connection getConnection() throws Exception {
		String driver = EMappingDBConfigProperties.getJDBCDriver();
		if (driver != null && driver.length() > 0) {
			Class.forName(driver);
		}
		return DriverManager.getConnection(EMappingDBConfigProperties.getURL(), EMappingDBConfigProperties.getUser(), EMappingDBConfigProperties.getPassword());
	}
}
