package nl.quarara.emap.properties;

import java.io.Serializable;
import java.util.Properties;

import nl.quarara.util.PropertiesHelper;

/**
 * The settings of e-mapping in emap_application.properties on the classpath (maintained with
 * PropertyAdapter): the file root folder and its preprocessing, the archive, the libraries,
 * service areas, usage groups and book years of the applications, the applications that are
 * active ("&lt;application&gt;Active") and the START single sign-on. getInstance() reads the file
 * again, so a change applies at once.
 */
public class ApplicationProperty implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String FILENAME = "emap_application";

	public static ApplicationProperty instance;

	private Properties properties = new Properties();

	private ApplicationProperty() {
	}

	public static synchronized ApplicationProperty getInstance() throws Exception {
		if (instance == null) {
			instance = new ApplicationProperty();
		}
		instance.properties = PropertiesHelper.getProperties(FILENAME);
		return instance;
	}

	/**
	 * The trimmed value of the setting, "" when it is not set.
	 */
	public String getProperty(String key) {
		String value = properties.getProperty(key);
		return value == null ? "" : value.trim();
	}

	public String getFileRootPath() {
		return getProperty("FileRootPath");
	}

	/**
	 * The folder (under the file root) that the unpacked data files of preprocessing go to:
	 * NotProcessed, or Monitoring.
	 */
	public String getRoute() {
		return getProperty("Route");
	}

	public String getUnzipPattern() {
		return getProperty("UnzipPattern");
	}

	public String getDataPattern() {
		return getProperty("DataPattern");
	}

	public String getImagePattern() {
		return getProperty("ImagePattern");
	}

	public String getAttachmentPattern() {
		return getProperty("AttachmentPattern");
	}

	/**
	 * None, SFM, DocsPro or Folder.
	 */
	public String getArchiveMode() {
		return getProperty("ArchiveMode");
	}

	public String getArchiveURL() {
		return getProperty("ArchiveURL");
	}

	public String getDocsProClientNumber() {
		return getProperty("DocsProClientNumber");
	}

	public String getClearingPeriod() {
		return getProperty("ClearingPeriod");
	}

	public String getFakFolderInvoiceAttachment() {
		return getProperty("FakFolderInvoiceAttachment");
	}

	public String getCentralLibrary() {
		return getProperty("CentralLibrary");
	}

	public String getFISDataLibrary() {
		return getProperty("FISDataLibrary");
	}

	public String getFISProgramLibrary() {
		return getProperty("FISProgramLibrary");
	}

	public String getFISMenulibrary() {
		return getProperty("FISMenulibrary");
	}

	public String getFMSVerzorginsgebied() {
		return getProperty("FMSVerzorgingsgebied");
	}

	public String getFMSFAKverzgebied() {
		return getProperty("FMSFAKVerzorgingsgebied");
	}

	public String getFMSAdminstratie() {
		return getProperty("FMSAdministratie");
	}

	public String getFAKFISVerzorgingsgebied() {
		return getProperty("FAKFISVerzorgingsgebied");
	}

	public String getFAKFMSVerzorgingsgebied() {
		return getProperty("FAKFMSVerzorgingsgebied");
	}

	public String getFakfisgebruikersgroep() {
		return getProperty("FAKFISGebruikersgroep");
	}

	public String getFakfisboekjaar() {
		return getProperty("FAKFISBoekjaar");
	}

	public String getFakfisdtalib() {
		return getProperty("FAKFISDataLibrary");
	}

	public String getFakfmsgebruikersgroep() {
		return getProperty("FAKFMSGebruikersgroep");
	}

	public String getFakfmsboekjaar() {
		return getProperty("FAKFMSBoekjaar");
	}

	public String getFakfmsdtalib() {
		return getProperty("FAKFMSDataLibrary");
	}

	public String getEMISDataLibrary() {
		return getProperty("EMISDataLibrary");
	}

	public String getEMISProgramLibrary() {
		return getProperty("EMISProgramLibrary");
	}

	public String getELSADataLibrary() {
		return getProperty("ELSADataLibrary");
	}

	public String getPRSDataLibrary() {
		return getProperty("PRSDataLibrary");
	}

	public String getStartDatalib() {
		return getProperty("StartDatalib");
	}

	public String getStartExtra() {
		return getProperty("StartExtra");
	}

	/**
	 * True when the users sign on through START (single sign-on) only.
	 */
	public boolean isStartActive() {
		return "true".equalsIgnoreCase(getProperty("StartActive"));
	}
}
