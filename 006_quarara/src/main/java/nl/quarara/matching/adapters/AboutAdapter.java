package nl.quarara.matching.adapters;

import java.sql.Driver;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.LinkAction;
import nl.quarara.matching.AppDBConfigProperties;
import nl.quarara.matching.FixVersion;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.session.StartStopServlet;

/**
 * About screen for this application; fills the base about page with database details, version,
 * current user and a logo.
 */
public class AboutAdapter extends nl.quarara.esp.adapter.AboutAdapter {

	private static final long serialVersionUID = 169495837976489499L;

	/**
	 * constructor.
	 */
	public AboutAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
	}

	@Override
	protected String[][] getExtraInfo() {
		// Each row is group label key, item label key, value; the driver value is null when the
		// driver class cannot be loaded.
		return new String[][] { { "Label.Database", "Label.JDBCDriver", getDriverDescription() },
				{ "Label.Database", "Label.DBURL", AppDBConfigProperties.getURL() },
				{ "Label.Database", "Label.DBSchema", StartStopServlet.getLibrary() },
				{ "Label.Database", "Label.DBUser", AppDBConfigProperties.getUser() } };
	}

	private String getDriverDescription() {
		String driver = AppDBConfigProperties.getJDBCDriver();
		String driverDescription = null;
		try {
			// Loads and instantiates the configured driver class only to read its compliance flag
			// and version; any failure, including a null class name, yields null.
			Driver driverClass = (Driver) Class.forName(driver).newInstance();

			driverDescription = driver;
			// The word "version" is only added in the non-compliant branch, so a compliant driver
			// reads as "name JDBC compliant, 4.2 ".
			driverDescription += (driverClass.jdbcCompliant() ? " JDBC compliant, " : " NOT JDBC compliant, version ");
			driverDescription += driverClass.getMajorVersion() + "." + driverClass.getMinorVersion() + " ";
		} catch (Exception e) {
			return null;
		}
		return driverDescription;
	}

	/**
	 * @see ESPProcess#getDescription()
	 */
	public String getDescription() {
		return translate("Process.About");
	}

	/**
	 * Returns a "language excerpt" that is short enough to be used as a help
	 * tooltip in, for instance, a navigation panel. It is also used for printing
	 * in htm. html, defaultPage etc. For OUR SAKE: no "_ERR_", just short
	 * sentence, maybe identical to description.
	 * 
	 * @see ESPProcess#getShortDescription()
	 */
	public String getShortDescription() {
		// Returned as a language key, not translated here, unlike getDescription.
		return "Process.About.short";
	}

	/**
	 * Return an icon as graphical representation of the process.
	 * 
	 * @see ESPProcess#getProcessIconUrl()
	 */
	public String getProcessIconUrl() {
		return "info.png";
	}

	protected String getApplicationName() {

		return "MultiMatching";
	}

	protected String getApplicationVersion() {

		// When a fix version exists it is appended, for example "2025.01.0001 FIX 3".
		final String version = "2025.01.0001";
		String fixVersion = FixVersion.getFixVersion();

		if (fixVersion != null) {
			return version + " FIX " + fixVersion;
		} else {
			return version;
		}
	}

	protected String getUserId() {
		try {
			// Returns an empty string when no user is in the session or the attribute is not an
			// MMUser.
			return ((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).getId();
		} catch (Exception e) {
			return "";
		}

	}

	protected String getUserDescription() {
		try {
			return ((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).getDescription();
		} catch (Exception e) {
			return "";
		}
	}

	protected Image getLogo() {
		// The constructor text is replaced in effect by the source image set below.
		Image logo = new Image("Blabla");

		logo.setSource("pantheon_logo_169x64.jpg");
		logo.setAlignment("center");

		logo.addAction(new LinkAction("Supplier", "http://www.vendor-support.example/contact/support/"));

		return logo;
	}

}
