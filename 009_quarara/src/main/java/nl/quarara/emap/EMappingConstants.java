/*
 * Hands out the application, module and version codes of the mapping application, plus shared
 * display settings and a zero value. Most codes are private literals exposed through instance
 * getters on the one object that getInstance creates lazily. The public fields, getAplsysbeh and
 * getCentralLibrary are static instead. Only getCentralLibrary reaches outside, by asking
 * ApplicationProperty. Each module has a short code, and each versioned module has both a short
 * and a long version string.
 */
package nl.quarara.emap;

import java.math.BigDecimal;

import nl.quarara.emap.properties.ApplicationProperty;

public class EMappingConstants implements ApplicationConstants{

	private final static String APLSYSBEH ="APPSYSBEH";
	private final static String APPLICATION_CODE = "EMAP";
	@SuppressWarnings("unused")
	private final static String APPLICATION_NAME = "eMapping";
	private final static String MODULE_CODE = "BAS";    
    private final static String MODULE_FMS_CODE = "FMS";
    private final static String MODULE_TMS_CODE = "TMS";
  	private final static String MODULE_EMIS_CODE = "EMS";
	private final static String MODULE_FIS_CODE = "FIS";
	private final static String MODULE_FAKFMS_CODE = "FAK";
	private final static String MODULE_FAKFIS_CODE = "FKF";
	private final static String MODULE_CMSPRS_CODE = "PRS";
	private final static String MODULE_FIS_INVOICE_CODE = "FII";
	private final static String MODULE_FMS_INVOICE_CODE = "FMI";
	/**
	 * Each short version is its long version with the dots removed, sometimes also dropping the
	 * first two digits; for FAKFMS "06.01.00007" becomes "060100007", while FMS uses one string
	 * for both.
	 */
	private final static String CMSPRS_VERSION = "201201003";
	private final static String CMSPRS_LONGVERSION = "2012.01.003";
	private final static String FAKFIS_VERSION = "060100004";
	private final static String FAKFIS_LONGVERSION = "2006.01.00004";    
	private final static String FAKFMS_VERSION = "060100007";
	private final static String FAKFMS_LONGVERSION = "06.01.00007";
	private final static String FIS_VERSION = "2501000";
	private final static String FIS_LONGVERSION = "2025.01.000";
	private final static String EMIS_VERSION = "0901001";
	private final static String EMIS_LONGVERSION = "2009.01.001";
	private final static String FMS_VERSION = "R15M01005";
	private final static String FMS_LONGVERSION = "R15M01005";
	public final static String LANG = "nl.quarara.emap.uiobjects";
	public final static int NUMBEROFTABLEROWS = 12;
	public final static int FONTSIZE = 10;
	/**
	 * VERSION and VERSION_NAME hold the same text as FIS_LONGVERSION, but each is a separate
	 * literal, so changing one leaves the others unchanged.
	 */
	public static final String VERSION="2025.01.000";
	public static final String VERSION_NAME="2025.01.000";
	public static final String VERSION_SUFFIX="";
	
	
	/**
	 * BigDecimal is immutable, so callers cannot alter this shared zero; it has scale 0, and
	 * because BigDecimal.equals compares scale, ZERO.equals(new BigDecimal("0.00")) is false while
	 * compareTo returns 0.
	 */
	public static final BigDecimal ZERO=new BigDecimal(0);
	
    private static EMappingConstants instance;
        
    /**
     * Retourneer alle constanten.
     * 
     * @return EMappingConstants alle constanten in één instantie.
     */
    public static EMappingConstants getInstance(){
        // The object is created on the first call only, and later calls get that same instance
        // back.
        if (instance == null) instance = new EMappingConstants();
        return instance;
    }
    
    public String getApplicationCode() {
    	
        return APPLICATION_CODE;
    }
    
    public String getModuleCode() {
        return MODULE_CODE;
    }
   
    public String getCMSPRSLongVersion() {
        return CMSPRS_LONGVERSION;
    }
    
    public String getCMSPRSVersion() {
        return CMSPRS_VERSION;
    }

    public String getFAKFISLongVersion() {
        return FAKFIS_LONGVERSION;
    }
    
    public String getFAKFISVersion() {
        return FAKFIS_VERSION;
    }
    
    public String getFISVersion() {
        return FIS_VERSION;
    }
    
    public String getFISLongVersion() {
        return FIS_LONGVERSION;
    }
 
    public String getFAKFMSLongVersion() {
        return FAKFMS_LONGVERSION;
    }
    
    public String getFAKFMSVersion() {
        return FAKFMS_VERSION;
    }

    public String getFMSLongVersion() {
        return FMS_LONGVERSION;
    }
    
    public String getFMSVersion() {
        return FMS_VERSION;
    }

	/**
	 * The value and any Exception come straight from ApplicationProperty's singleton on every
	 * call, with nothing cached here.
	 */
	public static String getCentralLibrary() throws Exception {

		return ApplicationProperty.getInstance().getCentralLibrary();
	}

    public String getEmisLongVersion() {
        return EMIS_LONGVERSION;
    }

    public String getEmisVersion() {
        return EMIS_VERSION;
    }
    
    public String getModuleEMISCode() {
        return MODULE_EMIS_CODE;
    }
    
	public String getModuleFAKFISCode() {
		return MODULE_FAKFIS_CODE;
	}

	public String getModuleFAKFMSCode() {
		return MODULE_FAKFMS_CODE;
	}

    public String getModuleFISCode() {
        return MODULE_FIS_CODE;
    }

    public String getModuleCMSPRSCode() {
        return MODULE_CMSPRS_CODE;
    }
   
    public String getModuleFISInvoiceCode() {
        return MODULE_FIS_INVOICE_CODE;
    }
    
    public String getModuleFMSCode() {
        return MODULE_FMS_CODE;
    }   
    
    public String getModuleFMSInvoiceCode() {
        return MODULE_FMS_INVOICE_CODE;
    }
    
    public String getModuleTMSCode() {
        return MODULE_TMS_CODE;
    }    
    
	/**
	 * Static, unlike the module getters, so it can be read without going through getInstance.
	 */
	public static String getAplsysbeh() {
		return APLSYSBEH;
	}
}
