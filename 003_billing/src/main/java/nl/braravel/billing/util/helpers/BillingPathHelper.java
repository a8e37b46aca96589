package nl.braravel.billing.util.helpers;

import java.io.File;
import java.net.URL;
import java.net.URLDecoder;

import nl.braravel.billing.configuration.ApplicationConfiguration;
import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.uiobjects.combobox.ReportPDFStorePrefix;
import nl.braravel.fak.session.FAKSessionBean;

/**
 * Helper voor het bepalen van diverse paden.
 */
public class BillingPathHelper
{
	public static final String WEB_FOLDER = "billing.webfolder";

	/**
	 * Geeft de parent-folder van de webfolder
	 */
	public static String getApplicationRootFolderPath()
	{
		File	lDir;
		lDir = new File( BillingPathHelper.getWebFolderPath() );
		// Assumes the web folder has a parent; at the filesystem root getParentFile returns null
		// and getPath would throw.
		lDir = lDir.getParentFile();
		return lDir.getPath();
	}

	/**
	 * Geeft het pad naar de archiveringsfolder,
	 * houdt rekening met prefixen
	 *
	 * @return
	 * @throws Exception
	 */
	public static String getArchivePath(String administratie,
                                        String gebruiksgroepCode,
                                        String boekjaar) throws Exception
	{
    String pathPrefix = getArchivePrefix(administratie,gebruiksgroepCode,boekjaar);
		// The prefix may be empty, in which case the store path is returned without a trailing
		// slash.
		if (pathPrefix.trim().length()>0)
		{
			return ApplicationConfiguration.getInstance().getPdfStorePath() + "/" + pathPrefix;
		}
		else
		{
			return ApplicationConfiguration.getInstance().getPdfStorePath();
		}
	}

  public static String getArchivePrefix(String administratie,
                                        String gebruiksgroepCode,
                                        String boekjaar) throws Exception
  {
    String path = "";
    String prefixOption = ApplicationConfiguration.getInstance().getPdfStorePrefix();
    // Options 1 to 3 each add one more level, e.g. option 3 with administratie "ADM",
    // gebruiksgroep "GG" and boekjaar "2020" gives "ADM/GG/2020"; any other option value yields an
    // empty prefix.
    if ("0".equals(prefixOption)) {
      // geen prefix
    } else if ("1".equals(prefixOption))  {
      // Only the arguments that the chosen option uses are trimmed, so a null gebruiksgroepCode or
      // boekjaar only fails for options 2 and 3.
      path = administratie.trim();
    } else if ("2".equals(prefixOption)) {
      path = administratie.trim() + "/" + gebruiksgroepCode.trim();
    } else if ("3".equals(prefixOption)) {
      path = administratie.trim() + "/" + gebruiksgroepCode.trim() + "/" + boekjaar.trim();
    }
    return path;
  }

  /**
   * Geeft het pad naar de archiveringsfolder,
   * houdt géén rekening met prefixen
   *
   * @return
   * @throws Exception
   */
  public static String getArchiveRootPath() throws Exception
  {
    return ApplicationConfiguration.getInstance().getPdfStorePath();
  }

    /**
	 * Geeft de virtuele locatie van de root van de webapplicatie
	 *
	 * @return
	 */
	public static String getWebFolderPath()
	{
		// Derives the simple class name so getResource resolves the class file relative to its own
		// package.
		String className = BillingConnectionHelper.class.getName();
		if(className.lastIndexOf(".") >= 0)
		{
			className = className.substring(className.lastIndexOf(".") + 1);
		}
		
		URL    lURL    = BillingConnectionHelper.class.getResource(className + ".class");
		// Percent-encoded characters such as spaces in the URL path must be decoded before the
		// path can be used as a file path.
		File   lDir    = new File(URLDecoder.decode(lURL.getPath()));
	    // Walks up from the class file until WEB-INF; classes that are not loaded from under a
	    // WEB-INF folder (as under mvn jetty:run) take the folder the servlet container serves
	    // (system property billing.webfolder, set at the start of the application).
	    while(lDir != null && !lDir.getName().equals("WEB-INF"))
	    {
	    	lDir = lDir.getParentFile();
	    }
	    if (lDir == null)
	    {
	    	return System.getProperty(WEB_FOLDER);
	    }
	    // The parent of WEB-INF is the web application root.
	    lDir = lDir.getParentFile();
	 
	    // de filepath naar de applicatie root
	    String lPath = lDir.getPath();
	    // alles tot aan de eerste separator afknippen
  	    lPath  = lPath.substring( lPath.indexOf( File.separator ) );
		return lPath;
	}
		
	/**
	 * Geeft het pad naar de resources-folder in de applicatie root,
	 * of de webfolder indien deze niet bestaat
	 *  
	 * @return
	 */
	public static String getResourcesFolderPath()
	{
		// Falls back to the web folder when no resources folder sits next to it.
		File lDir = new File( BillingPathHelper.getApplicationRootFolderPath() + File.separator + "resources" );
		if ( lDir.exists() )
		return lDir.getPath();
		else
		return BillingPathHelper.getWebFolderPath();
	}
	
	/**
	 * Geeft het path naar de Jasper-templates
	 * 
	 * @return
	 * @throws Exception
	 */
	public static String getReportTemplatesPath() throws Exception
	{
		// Gives resourcesFolder/templates/overzichten/fakfms, using the platform separator between
		// parts.
		return getResourcesFolderPath() + File.separator+"templates"+File.separator+"overzichten"+File.separator+ "FAKFMS".toLowerCase();
	}

	public static String getReportsPath(String pUserID,String pAdministratie,String pgebruiksgroep) throws Exception
	{
		String lBaseFolder = ApplicationConfiguration.getInstance().getReportPDFStoreBasePath();
		// A blank or unset base path means report storage is disabled and null is returned.
		if (lBaseFolder != null && lBaseFolder.trim().length() > 0)
		{
			String laatsteFolder = ApplicationConfiguration.getInstance().getReportPDFStorePrefix();
			if(ReportPDFStorePrefix.GEBRUIKER.equals(laatsteFolder) )
			{
				// The user folder is added with the platform separator while the other branches
				// use "/".
				lBaseFolder += File.separator + pUserID;
			}
			else if(ReportPDFStorePrefix.ADMINISTRATIE.equals(laatsteFolder)  && (pAdministratie != null))
			{
        lBaseFolder += "/" + pAdministratie;
			}
			else if(ReportPDFStorePrefix.ADMINISTRATIE_GEBRUIKSGROEP.equals(laatsteFolder)  && (pAdministratie != null) && (pgebruiksgroep != null))
			{
        lBaseFolder += "/" + pAdministratie + "/" + pgebruiksgroep;
			}
			if (!new File(lBaseFolder).exists()) {
				// mkdirs also creates missing parent folders; its result is not checked.
				new File(lBaseFolder).mkdirs();
			}
      return lBaseFolder;
		}
		else
		{
			return null;
		}
	}

	public static String getUBLPath(String pAdministratie,String pgebruiksgroep,String boekjaar) throws Exception
	{
		String lBaseFolder = getArchivePath(pAdministratie,pgebruiksgroep,boekjaar);
		// getArchivePath builds the path by concatenation and so does not return null; the null
		// test has no effect here.
		if (lBaseFolder != null && lBaseFolder.trim().length() > 0)
		{
      lBaseFolder += "/" + "UBL";
			if (!new File(lBaseFolder).exists()) {
				// Only the final UBL folder is created and the mkdir result
				// is ignored.
				new File(lBaseFolder).mkdir();
			}
			return lBaseFolder;
		}
		else
		{
			return null;
		}
	}

	public static String getReportsPath(String pUserID) throws Exception
	{
		FAKSessionBean lSessionBean;
		// Takes administratie and gebruiksgroep from the current session bean.
		lSessionBean = BillingConnectionHelper.getOrCreateFAKSessionBean();
		return getReportsPath(pUserID,lSessionBean.getAdministratieCode(),lSessionBean.getGebruiksgroepCode());
	}

	/**
	 * Geeft het pad naar de testfolder
	 *
	 * @return
	 */
	public static String getTestPath()
	{
		return "/home/Billing/test";
	}
}
