/*
 * Gathers the persistence metadata singletons of the billing tables into one static array, with
 * the DBObjectIDGenerator instance at index 0, and hands that array out through getArray. The
 * array is filled once, when the class is first initialized, by calling each getInstance in the
 * listed order.
 */
package nl.braravel.billing.db;

import nl.braravel.billing.db.impl.PersistenceMetaDataAccorderingInfo;
import nl.braravel.billing.db.impl.PersistenceMetaDataBriefpapier;
import nl.braravel.billing.db.impl.PersistenceMetaDataCompanyData;
import nl.braravel.billing.db.impl.PersistenceMetaDataEverbindingSettings;
import nl.braravel.billing.db.impl.PersistenceMetaDataFAKImage;
import nl.braravel.billing.db.impl.PersistenceMetaDataFactuurTemplate;
import nl.braravel.billing.db.impl.PersistenceMetaDataGebruikerAccorderen;
import nl.braravel.billing.db.impl.PersistenceMetaDataIngisSettings;
import nl.braravel.billing.db.impl.PersistenceMetaDataInternalAtachments;
import nl.braravel.billing.db.impl.PersistenceMetaDataInvoiceAttachments;
import nl.braravel.billing.db.impl.PersistenceMetaDataInvoiceProcess;
import nl.braravel.billing.db.impl.PersistenceMetaDataMailAgentSettings;
import nl.braravel.billing.db.impl.PersistenceMetaDataMailHistory;
import nl.braravel.billing.db.impl.PersistenceMetaDataMailTemplate;
import nl.braravel.billing.db.impl.PersistenceMetaDataReden;
import nl.braravel.billing.db.impl.PersistenceMetaDataRouteLocatie;
import nl.braravel.billing.db.impl.PersistenceMetaDataRoutetabel;
import nl.braravel.billing.db.impl.PersistenceMetaDataRoutetabelFactuur;
import nl.braravel.billing.db.impl.PersistenceMetaDataStickyAttachment;
import nl.quarara.jsql.sql.DBObjectIDGenerator;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataSet {


    /**
     * Each entry's getInstance runs during class initialization, so an exception from any of them
     * surfaces as ExceptionInInitializerError on first use of this class. A type whose metadata is
     * not listed here is absent from what getArray returns.
     */
    private static PersistenceMetaData[] pmds = { DBObjectIDGenerator.getInstance() , 
	PersistenceMetaDataCompanyData.getInstance(),
	PersistenceMetaDataRoutetabel.getInstance(),
	PersistenceMetaDataFactuurTemplate.getInstance(),
	PersistenceMetaDataBriefpapier.getInstance(),
	PersistenceMetaDataIngisSettings.getInstance(),
	PersistenceMetaDataEverbindingSettings.getInstance(),
	PersistenceMetaDataAccorderingInfo.getInstance(),
	PersistenceMetaDataInvoiceAttachments.getInstance(),
	PersistenceMetaDataMailAgentSettings.getInstance(),
	PersistenceMetaDataFAKImage.getInstance(),
	PersistenceMetaDataReden.getInstance(),
	PersistenceMetaDataRouteLocatie.getInstance(),
	PersistenceMetaDataMailTemplate.getInstance(),
	PersistenceMetaDataInvoiceProcess.getInstance(),
	PersistenceMetaDataMailHistory.getInstance(),
	PersistenceMetaDataRoutetabelFactuur.getInstance(),
	PersistenceMetaDataStickyAttachment.getInstance(),
	PersistenceMetaDataGebruikerAccorderen.getInstance(),
	PersistenceMetaDataInternalAtachments.getInstance()
    };


    /**
     * This method delivers an array of all available persistence meta data objects.
     * @return PersistenceMetaData[]
     */
    public static PersistenceMetaData[] getArray() {

         // Returns the same array object on every call rather than a copy, so a caller that
         // replaces an element changes it for every later caller.
         return pmds;
    }
}
