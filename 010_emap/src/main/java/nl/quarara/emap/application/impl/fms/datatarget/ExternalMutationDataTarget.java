/*
 * Books financial mutations into FMS on the host through program adapters, one mutation per write
 * call. init must run first: it signs on, reads the schema of the mapping tables and opens a JDBC
 * connection and statement. write switches the sign-on when the record's administration changes,
 * opens a batch the first time an administration is seen, then fills the mutation adapter from the
 * inherited values and executes it. close signs on for the service area, closes and processes
 * every batch kept in the batches map, then releases the statement, connection and sign-on.
 * Helpers look up account numbers from relation data, build quoted SQL filter values, and apply
 * translation tables, date formats and fixed values to mapped fields.
 */
package nl.quarara.emap.application.impl.fms.datatarget;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;

import nl.quarara.emap.FmsAS400Binding;
import nl.quarara.emap.application.AbstractDataTarget;
import nl.quarara.emap.application.DateConverter;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.Mapping;
import nl.quarara.emap.db.MappingManagerFactory;
import nl.quarara.emap.db.MappingPK;
import nl.quarara.emap.db.TranslateDefinition;
import nl.quarara.emap.db.TranslateDefinitionLine;
import nl.quarara.emap.db.TranslateDefinitionManagerFactory;
import nl.quarara.emap.helpers.FMSRelationSearcher;
import nl.quarara.emap.upload.FMSAdapterTools;
import nl.quarara.esp.util.GeneralObjectConverter;
import nl.quarara.fms.japi.EK1AXFRAdapter;
import nl.quarara.fms.japi.EKBGXFRAdapter;
import nl.quarara.fms.japi.EKGOXFRAdapter;
import nl.quarara.fms.japi.EKIQXFRAdapter;
import nl.quarara.fms.japi.EKQLXFRAdapter;
import nl.quarara.fms.japi.FMSOAINIT_Adapter;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.util.AS400Enhanced;
import nl.quarara.util.PropertiesHelper;

/**
 * Keeps sign-on, batch and counter state between calls, so one instance serves one run: init, any
 * number of write calls, then close.
 */
public class ExternalMutationDataTarget extends AbstractDataTarget 
{
	/**
	 * Action settings given to init; they supply the batch attributes, service area, processing
	 * flags and the action id used to find mappings.
	 */
	ActionData wrapper;
	/**
	 * Stores the binding only; the sign-on and the database connection wait for init.
	 */
	public ExternalMutationDataTarget(FmsAS400Binding binding) throws Exception {
		fmsBinding=binding;
	}

	/**
	 * Batch number per administration code, filled by createBatch and walked by closeBatches; each
	 * administration gets one batch for the whole run.
	 */
	HashMap batches = new HashMap(1);
	/**
	 * Administration currently signed on; it starts null, so the first write always signs on.
	 */
	String admin=null;
	/**
	 * Book year of the most recent mutation; closeBatches signs on with it for every batch.
	 */
	String bookYear=null;
	FmsAS400Binding fmsBinding;
	/**
	 * Host session from the latest login; adapters are built on it, so it is replaced on every
	 * change of administration.
	 */
	AS400Enhanced as400;
	EKQLXFRAdapter ekqlxfr;
	/**
	 * Library of the service area's data files, read from EKQLXFR before the relation query is
	 * built.
	 */
	String fmsDataLibrary;
	/**
	 * Schema that holds the MAPPING table, read from emap_db_schema in jsql_config.properties;
	 * null when the key is absent.
	 */
	String mapLibrary;
	Connection con;
	/**
	 * Plain statement shared by the mapping queries and closed in close.
	 */
	Statement statement;

	/**
	 * Nine-digit zero-padding pattern for concept numbers, e.g. 123 becomes 000000123.
	 */
	private final static String FORMATSTRING = "000000000";
	private final static String FixedValue = "V";
	/**
	 * Marker that applyTranslationsAndDefaultValues replaces with today's date in the mapping's
	 * format; it is matched case-insensitively.
	 */
	private final static String EXECUTING_DATE = "executing_date";
	
	private static GeneralObjectConverter generalObjectConverter = new GeneralObjectConverter();
	/**
	 * Last definition fetched by id in applyTranslationsAndDefaultValues; each lookup overwrites
	 * it.
	 */
	TranslateDefinition translateDefinition;
	
	/**
	 * Lazily filled cache of translation lines per table id that holds only tables with at least
	 * one line; null means not loaded yet.
	 */
	private java.util.HashMap translationTableDetailProxy =  null;
	/**
	 * Every translation table by id, loaded in the same pass as the line cache.
	 */
	private java.util.HashMap translationTableProxy =  null;
		
	/**
	 * Sequence number for each mutation; it counts across all administrations for the life of the
	 * instance, and the first mutation gets 1.
	 */
	int volgnr=0;

	/* (non-Javadoc)
	 * @see nl.quarara.emap.application.AbstractDataTarget#init(nl.quarara.emap.db.ActionData)
	 */
	public void init(ActionData wrapper) throws Exception 
	{
		Log.debug("init");
		this.wrapper=wrapper;
		// Signs on before any adapter is created; write may sign on again for another
		// administration.
		as400 = fmsBinding.login();
		
		Properties properties = PropertiesHelper.getProperties("jsql_config.properties");		
        mapLibrary = properties.getProperty("emap_db_schema",null);
		
		//Make the connection to the mapping database
		con = fmsBinding.getConnection();
		// Created once and reused for each mapping query.
		statement = con.createStatement();
		
	}
	
	/* (non-Javadoc)
	 * @see nl.quarara.emap.application.AbstractDataTarget#write(java.lang.String)
	 */
	public void write(String level) throws Exception 
	{
		Log.debug("write");
	 	// The administration comes from the record itself, so one run can book into several
	 	// administrations.
	 	String value = getMandatoryValue("Administratie");
	 	// Only a change of administration costs a new sign-on. Example: records for 100, 100 and
	 	// 200 sign on twice, and a return to 100 afterwards signs on a third time.
	 	if (!value.equals(admin))
	 	{
	 		admin=value;
	 		login( admin );
	 	}
	 	// The batch is opened after the sign-on so it belongs to the right administration; coming
	 	// back to an earlier administration reuses its batch.
	 	if (!batches.containsKey(admin))
	 		createBatch(admin);
	 	createMutations();
	}

	 /* (non-Javadoc)
	 * @see nl.quarara.emap.targets.DataTarget#close()
	 */
	public void close() throws Exception 
	{
		Log.debug("close");
		// The nested finally blocks release the statement, connection and sign-on even when
		// closing the batches or the statement fails.
		try {
			closeBatches();
		} finally {
			try {
				if (statement!=null)
					statement.close();
				if (con!=null)
					con.close();
			} finally {
				if (fmsBinding!=null)
					fmsBinding.logout();
				// Cleared so that a second close skips the logout.
				fmsBinding=null;
			}
		}
 	}

	
	private void login(final String admin) throws Exception 
	{
		// A failing logout does not stop the switch; the administration is set before the login so
		// the new session opens in it.
		try {fmsBinding.logout();}catch(Exception e){}
		fmsBinding.setAdmin(admin);
		as400=fmsBinding.login();
	}

	/**
	 * Opens a batch through EKBGXFR with the action's type, description, origin, module and
	 * register, and records the returned number under the administration.
	 */
	private void createBatch(final String admin) throws Exception {
		EKBGXFRAdapter ekbgxfradapter = new EKBGXFRAdapter(as400);
		ekbgxfradapter.setSoortGegevenBatch(wrapper.getBatchType());
		ekbgxfradapter.setBatchOmschrijving(wrapper.getDescription());
		ekbgxfradapter.setHerkomstKode(wrapper.getOrigin());
		// The amendable and erasable flags are passed as J or N.
		String value = "N";
		if (wrapper.getAmendable()) value="J";
		ekbgxfradapter.setWijzigbaar(value);
		value = "N";
		if (wrapper.getErasable()) value="J";
		ekbgxfradapter.setWisbaar(value);
		ekbgxfradapter.setModule(wrapper.getModule());
		ekbgxfradapter.setBatchsoort(wrapper.getRegister());

		ekbgxfradapter.execute();
		BigDecimal batchnr = ekbgxfradapter.getBatchnummer();
		Log.debug("De aangemaakte batch heeft nummer :" + batchnr + 
				"in administratie " + admin);
		batches.put(admin,batchnr);
	}

	/**
	 * Fills one EKIQXFR mutation from the current values and executes it in the batch of the
	 * signed-on administration. Journal, period, sign, book year and transaction number are
	 * mandatory; the other fields take whatever getString or getBigDecimal return. Identifier
	 * fields pass through formatId with a two-letter type code and the EM. Afw. Administratie
	 * value.
	 */
	private BigDecimal createMutations() throws Exception{
		EKIQXFRAdapter ekiqxfrAdapter = new EKIQXFRAdapter(as400);
		String account="";

		ekiqxfrAdapter.setAdministratie(fmsBinding.getAdmin() );
		// The batch key is the binding's administration, which write set to the same value as
		// admin.
		ekiqxfrAdapter.setBatchnummer((BigDecimal)batches.get(fmsBinding.getAdmin()));

		ekiqxfrAdapter.setEMDagboek(fmsBinding.formatId(getMandatoryValue("EM. Dagboek"), "DB", getString("EM. Afw. Administratie") ));
		ekiqxfrAdapter.setEMBoekingsperiode(getMandatoryBigDecimal("EM. Boekingsperiode"));
		ekiqxfrAdapter.setEMBedragsteken(getMandatoryValue("EM. Bedragsteken"));
		// Pre-increment: the first mutation gets 1, the next 2, and so on.
		ekiqxfrAdapter.setEMVolgnummer(new BigDecimal(""+(++volgnr)));
		// Remembered for closeBatches, which signs on with the last book year seen.
		bookYear=getMandatoryValue("EM. Boekjaar");
		ekiqxfrAdapter.setEMBoekjaar(getMandatoryValue("EM. Boekjaar"));
		ekiqxfrAdapter.setEMTransaktienummer(getMandatoryBigDecimal("EM. Transaktienummer"));
		// Read straight from the values map and set only when present, so the adapter keeps its
		// own value otherwise.
		String value = (String)values.get("EM. Soort gegeven");
		if (value!=null)
			ekiqxfrAdapter.setEMSoortGegeven(value);
		ekiqxfrAdapter.setEMTellingBedrag(getBigDecimal("EM. Telling bedrag"));
		ekiqxfrAdapter.setEMDagboektelling(getBigDecimal("EM. Dagboektelling"));
		ekiqxfrAdapter.setEMTellingAantal(getBigDecimal("EM. Telling Aantal"));
		ekiqxfrAdapter.setEMTellingRekening(getBigDecimal("EM. Telling Rekening"));
		ekiqxfrAdapter.setEMTellingKostenplaats(getBigDecimal("EM. Telling Kostenplaats"));
		ekiqxfrAdapter.setEMTellingKostendrager(getBigDecimal("EM. Telling Kostendrager"));
		ekiqxfrAdapter.setEMTellingAktiviteit(getBigDecimal("EM. Telling Aktiviteit"));
		ekiqxfrAdapter.setEMTellingPrestatie(getBigDecimal("EM. Telling Prestatie"));
		ekiqxfrAdapter.setEMSchermnummer(getString("EM. Schermnummer"));
		ekiqxfrAdapter.setEMIndividueel1(getBigDecimal("EM. Individueel 1"));
		ekiqxfrAdapter.setEMIndividueel2(getBigDecimal("EM. Individueel 2"));
		ekiqxfrAdapter.setEMIndividueel3(getString("EM. Individueel 3"));
		ekiqxfrAdapter.setEMIndividueel4(getString("EM. Individueel 4"));
		ekiqxfrAdapter.setEMIndividueel5(getString("EM. Individueel 5"));
		ekiqxfrAdapter.setEMIndividueel6(getString("EM. Individueel 6"));
		ekiqxfrAdapter.setEMIndividueel7(getString("EM. Individueel 7"));
		ekiqxfrAdapter.setEMIndividueel8(getString("EM. Individueel 8"));
		ekiqxfrAdapter.setEMAantal(getBigDecimal("EM. Aantal"));
		ekiqxfrAdapter.setEMBedrag(getBigDecimal("EM. Bedrag"));
		ekiqxfrAdapter.setEMOmschrijving(getString("EM. Omschrijving"));
		ekiqxfrAdapter.setEMBoekdatum(getBigDecimal("EM. Boekdatum"));
		ekiqxfrAdapter.setEMStuknummer(getString("EM. Stuknummer"));
		ekiqxfrAdapter.setEMKorrektiekodeDC(getString("EM. Korrektiekode D/C"));
		ekiqxfrAdapter.setEMValutadatum(getBigDecimal("EM. Valutadatum"));
		ekiqxfrAdapter.setEMBedragVreemdGeld(getBigDecimal("EM. Bedrag Vreemd Geld"));
		ekiqxfrAdapter.setEMAfwToerekBedrag(getBigDecimal("EM. Afw. Toerek. Bedrag"));
		ekiqxfrAdapter.setEMAfwijkendeKoers(getBigDecimal("EM. Afwijkende koers"));
		ekiqxfrAdapter.setEMAfwijkendePeriode(getBigDecimal("EM. Afwijkende periode"));
		ekiqxfrAdapter.setEMPeriodeVerdelenTM(getBigDecimal("EM. Periode Verdelen T/M"));
		ekiqxfrAdapter.setEMBoekjaarVerdelenTM( getString("EM. Boekjaar Verdelen T/M") );
		ekiqxfrAdapter.setEMKoersverschil( getString("EM. Koersverschil") );
		ekiqxfrAdapter.setEMAfwToerekPerc( getBigDecimal("EM. Afw. Toerek. Perc.") );
		ekiqxfrAdapter.setEMAfwAdministratie( getString("EM. Afw. Administratie") );
		ekiqxfrAdapter.setEMAfwijkendBoekjaar( getString("EM. Afwijkend Boekjaar") );
		ekiqxfrAdapter.setEMRekening( fmsBinding.formatId(getString("EM. Rekening"), "RK", getString("EM. Afw. Administratie") ) );
		ekiqxfrAdapter.setEMKostenplaats( fmsBinding.formatId(getString("EM. Kostenplaats"), "KP", getString("EM. Afw. Administratie") ) );
		ekiqxfrAdapter.setEMKostendrager( fmsBinding.formatId(getString("EM. Kostendrager"),"KD", getString("EM. Afw. Administratie")) );
		ekiqxfrAdapter.setEMAktiviteit( fmsBinding.formatId(getString("EM. Aktiviteit"),"AK", getString("EM. Afw. Administratie")) );
		ekiqxfrAdapter.setEMPrestatie(fmsBinding.formatId(getString("EM. Prestatie"),"PR", getString("EM. Afw. Administratie")));
		ekiqxfrAdapter.setEMToerekening(  getString("EM. Toerekening") );
		ekiqxfrAdapter.setEMAfwToerekRekening( fmsBinding.formatId(getString("EM. Afw. Toerek. Rekening"),"RK", getString("EM. Afw. Administratie")) );
		ekiqxfrAdapter.setEMValuta(  getString("EM. Valuta") );
		ekiqxfrAdapter.setEMOmrekeneenheid( getString("EM. Omrekeneenheid") );
		ekiqxfrAdapter.setEMKombinatiekode( getString("EM. Kombinatiekode") );
		ekiqxfrAdapter.setEMPeriodeverdeling( getString("EM. Periodeverdeling") );
		ekiqxfrAdapter.setEMMutatieBlokkade( getString("EM. Mutatie Blokkade") );
		ekiqxfrAdapter.setEMReserve( getString("EM. Reserve") );
		ekiqxfrAdapter.setEMFaktuurkode( getString("EM. Faktuurkode") );
		ekiqxfrAdapter.setEMRelatieStamkode( getString("EM. Relatie Stamkode") );

	    // With account retrieval on, the relation number comes from FMSRelationSearcher instead of
	    // EM. Relatie; in both cases the upper-cased, trimmed Relatie Stamkode is the formatId
	    // type.
	    if (wrapper.getRetrieveAccount())
	    	ekiqxfrAdapter.setEMRelatie(fmsBinding.formatId(retrieveAccountNumber(), getString("EM. Relatie Stamkode").toUpperCase().trim() , getString("EM. Afw. Administratie")));
	    else
	     	ekiqxfrAdapter.setEMRelatie( fmsBinding.formatId(getString("EM. Relatie"), getString("EM. Relatie Stamkode").toUpperCase().trim() , getString("EM. Afw. Administratie")));
	    
		ekiqxfrAdapter.setEMFaktNummer( getBigDecimal("EM. Fakt. Nummer") );
		ekiqxfrAdapter.setEMFaktDatum( getBigDecimal("EM. Fakt. Datum") );
		ekiqxfrAdapter.setEMFaktAfwVervaldatum( getBigDecimal("EM. Fakt. Afw.Vervaldatum") );
		ekiqxfrAdapter.setEMBlokkeerAutoBet( getString("EM. Blokkeer Auto.bet.") );
		ekiqxfrAdapter.setEMBlokkeerAanmaning( getString("EM. Blokkeer Aanmaning") );
		ekiqxfrAdapter.setEMBlokkeringskode( getString("EM. Blokkeringskode") );
		ekiqxfrAdapter.setEMFaktAanduidingExt( getString("EM. Fakt. Aanduiding Ext.") );
		ekiqxfrAdapter.setEMAfwRelBGVolgnr( getBigDecimal("EM. Afw. Rel. BG Volgnr.") );
		ekiqxfrAdapter.setEMFaktPerc1GRek( getBigDecimal("EM. Fakt. Perc. 1 G-rek.") );
		ekiqxfrAdapter.setEMFaktPerc2GRek( getBigDecimal("EM. Fakt. Perc. 2 G-rek.") );
		ekiqxfrAdapter.setEMFaktBedragGRek( getBigDecimal("EM. Fakt.bedrag G-rek.") );
		ekiqxfrAdapter.setEMAfwGRekRelBGVN( getBigDecimal("EM. Afw. G-rek. Rel.BG VN") );
		ekiqxfrAdapter.setEMBankkode( getString("EM. Bankkode") );
		ekiqxfrAdapter.setEMToerekGrondslag( getBigDecimal("EM. Toerek. Grondslag") );
		ekiqxfrAdapter.setEMToerBetalingskort( getString("EM. Toer. Betalingskort.") );
		ekiqxfrAdapter.setEMCodeUitvoering( getString("EM. Code uitvoering") );
		ekiqxfrAdapter.setEMBedragBasisValuta( getBigDecimal("EM. Bedrag basis valuta") );
		ekiqxfrAdapter.setEMReferentienummer( getString("EM. Referentienummer") );
		ekiqxfrAdapter.setEMMutatieIndicatie( getString("EM. Mutatie indicatie") );
		ekiqxfrAdapter.setEMFACMutatieIndicatie( getString("EM. FAC Mutatie Indicatie") );
		ekiqxfrAdapter.setEMReserve3( getString("EM. Reserve 3") );
		ekiqxfrAdapter.setEMReserve4( getString("EM. Reserve 4") );
		ekiqxfrAdapter.setEMReserve5( getString("EM. Reserve 5") );
		ekiqxfrAdapter.setEMMutatieAard( getString("EM. Mutatie aard") );
		ekiqxfrAdapter.setEMBegrotingsnummer( fmsBinding.formatId(getString("EM. Begrotingsnummer"),"BN", getString("EM. Afw. Administratie")) );
		// The plan number is formatted like the other identifiers before it reaches the adapter.
		ekiqxfrAdapter.setEMPlannummer(fmsBinding.formatId(getString("EM. Plannummer"),"PN", getString("EM. Afw. Administratie")));
		ekiqxfrAdapter.setEMJaarschijf( getString("EM. Jaarschijf") );
		ekiqxfrAdapter.setEMJaarschijfTM( getString("EM. Jaarschijf t/m") );
		ekiqxfrAdapter.setEMHoofdproject( getString("EM. Hoofdproject") );
		ekiqxfrAdapter.setEMSubproject( getString("EM. Subproject") );
		ekiqxfrAdapter.setEMWerksoort( getString("EM. Werksoort") );
		ekiqxfrAdapter.setEMMedewerker( getString("EM. Medewerker") );
		ekiqxfrAdapter.setEMIMGDocumentID(getString("EM. IMG Document-ID") );
		ekiqxfrAdapter.setEMBetalingskenmerk( getString("EM. Betalingskenmerk") );
		ekiqxfrAdapter.setEMMandaatID( getString("EM. MandaatID") );
		ekiqxfrAdapter.setEMKenmerkReserve( getString("EM. KenmerkReserve") );

		ekiqxfrAdapter.execute();
		
		// A non-blank return code means the host rejected the mutation; its message text is looked
		// up and thrown, which ends the write call.
		if (ekiqxfrAdapter.getP0RTN().trim().length()>0)
			throw new RuntimeException("ekiqxfrAdapter: " +new FMSAdapterTools(as400).getMessage(ekiqxfrAdapter.getP0RTN()));
		// Returns the invoice number value from the record, not a number assigned by the host.
		return getBigDecimal("EM. Fakt. Nummer");
	}
	
	 /*
	 * sluit de aangemaakte batches
	 * @throws Exception
	 */
	 private void closeBatches() throws Exception 
	 {
		 // Signs on to the service area with the last administration and book year, and changes an
		 // existing sign-on instead when the host reports one already.
		 EKGOXFRAdapter ekgoxfradapter = new EKGOXFRAdapter(as400);
		 EK1AXFRAdapter ek1axfradapter = new EK1AXFRAdapter(as400);
		  
		 FMSOAINIT_Adapter fmsOAInit= new FMSOAINIT_Adapter(as400);
		 String OAImessage = fmsOAInit.aanmelden(wrapper.getServiceArea(),admin,bookYear);
		 // Either message text means a sign-on already exists, so it is changed rather than
		 // created.
		 if (OAImessage.contains("*AANLOG(N) is reeds actief") || OAImessage.contains("FMS0501"))
			fmsOAInit.wijzigAanmelding(wrapper.getServiceArea(),admin,bookYear);
		  
		 String value = "N";
		 // Whether closed batches are processed further is one setting for all batches.
		 if (wrapper.getDirectExcutable())	value="J";
		 ek1axfradapter.setDoorverwerken(value);
		   
		 // Each batch is closed in turn under the sign-on of its own administration, as the close
		 // takes the batch number only, and then processed with its administration and number as
		 // restrictors.
		 Iterator iterator = batches.entrySet().iterator();
		 while (iterator.hasNext())
		 {
			 Map.Entry entry = (Map.Entry) iterator.next();
			 fmsOAInit.wijzigAanmelding(wrapper.getServiceArea(),(String) entry.getKey(),bookYear);
			 ekgoxfradapter.setBatchnummer((BigDecimal)entry.getValue());
			 ekgoxfradapter.execute();
			 ek1axfradapter.setAdministratieAsRestrictor((String) entry.getKey());
			 ek1axfradapter.setBatchnummerAsRestrictor((BigDecimal)entry.getValue());
			 ek1axfradapter.execute();
		 }
	 }
	 
	/**
	 * Resolves the relation's account through FMSRelationSearcher, using this connection and
	 * session with the record's administration and EM. Relatie value.
	 */
	private String retrieveAccountNumber() throws Exception, SQLException {
		 FMSRelationSearcher searcher = new FMSRelationSearcher(con, wrapper, as400);
		 return searcher.retrieveAccountNumber(getMandatoryValue("Administratie"), getString("EM. Relatie"));
	}

	 
	 /**
	  * Looks up an account number in the service area's relation files when account retrieval is
	  * on; otherwise the given account is returned unchanged.
	  */
	 private String retrieveAccountNumber(String account) throws Exception
	 {
		 String fieldName = "ERWZCD";
		 
		 if (wrapper.getRetrieveAccount())
		 {
			 // EKQLXFR supplies the library name of the service area's data, which prefixes every
			 // table in the query.
			 ekqlxfr = new EKQLXFRAdapter(as400);	
			 ekqlxfr.setVerzorgingsgebiedAsRestrictor(fmsBinding.getVerzgebied());
			
			 ekqlxfr.execute();
			
			 fmsDataLibrary = ekqlxfr.getVerzGebBibliotheekNaam().trim();
	
			 // Select the FMS relation records
			 StringBuffer selectStatement = getStringBuffer();
			 selectStatement.append("SELECT ERWZCD FROM ");
			 selectStatement.append(fmsDataLibrary);
			 selectStatement.append(".DCERREL1 ");
	       
			 selectStatement.append(" WHERE ");
			 selectStatement.append(fmsDataLibrary);
			 selectStatement.append(".DCERREL1.ERAACD = ");
			 selectStatement.append("?");
			 selectStatement.append(" and "+fmsDataLibrary);
			 selectStatement.append(".DCERREL1.ERTRST = ");
			 selectStatement.append("?");
			 	
			 // Mapping rows of this action flagged MAPKEYRK = 'true' decide which extra relation
			 // filters are added.
			 StringBuffer selectStatementMap = getStringBuffer();
			 selectStatementMap.append("SELECT * FROM ");
			 selectStatementMap.append(mapLibrary);
			 selectStatementMap.append(".MAPPING ");
			 selectStatementMap.append(" WHERE ");
			 selectStatementMap.append(mapLibrary);
			 selectStatementMap.append(".MAPPING.MAPACTID = ");
			 selectStatementMap.append(wrapper.getActionDataDataBean().getId());
			 selectStatementMap.append(" and "+mapLibrary);
			 selectStatementMap.append(".MAPPING.MAPKEYRK = 'true' ");
			 	
			 // Retrieve mapping data for selected data
			 ResultSet resultSetMap = statement.executeQuery(selectStatementMap.toString());
			 while (resultSetMap.next())
			 { 
				 MappingPK mappingPK = new MappingPK();
				 mappingPK.setActionId(new Long(resultSetMap.getString("MAPACTID")));
				 mappingPK.setMappingId(new Long(resultSetMap.getString("MAPMAPID")));
				 mappingPK.setLevelId(new Long(resultSetMap.getString("MAPLVLID")));
				 mappingPK.setFieldId(new Long(resultSetMap.getString("MAPFLDID")));  
				 Mapping mapping = null;
				 // A mapping that cannot be found stays null, and the lookup error is dropped.
				 try { mapping = MappingManagerFactory.getInstance().findByPrimaryKey(mappingPK); } catch (Exception e) {}
	
				 // For IBAN the whole query so far is rewritten from DCERREL1 and its ER columns
				 // to DCESREL1 and the matching ES columns.
				 if ( resultSetMap.getString("MAPFLDRK").equalsIgnoreCase("IBAN-Nummer") )
				 {
					 selectStatement.append(" and "+ fmsDataLibrary );
					 selectStatement.append(".DCESREL1.ESQ6TK = '");
					 
					 // change fields to filter on to accomodate choice between main address to subsidiary
					 String s = selectStatement.toString().replaceAll("DCERREL1", "DCESREL1").replace("ERWZCD","ESWZCD").replace("ERAACD","ESAACD").replace("ERTRST","ESTRST");
					 fieldName = "ESWZCD";
					 selectStatement = new StringBuffer(s);
					 
				 }
				 if ( resultSetMap.getString("MAPFLDRK").equalsIgnoreCase("Kvk-nummer") )
				 {
					 selectStatement.append(" and "+ fmsDataLibrary );
					 selectStatement.append(".DCERREL1.ERLVTK = '");
				 }
				 if ( resultSetMap.getString("MAPFLDRK").equalsIgnoreCase("Rel. BTW-nummer") )
				 {
					 selectStatement.append(" and "+ fmsDataLibrary );
					 selectStatement.append(".DCERREL1.ERJSNA = '");
				 }
	
			 }
			 // Administration and master code are fixed by the parameters, so the rows come out
			 // ordered by account.
			 selectStatement.append(" ORDER BY " + fmsDataLibrary );
			 selectStatement.append(".DCERREL1.ERAACD, " + fmsDataLibrary );
			 selectStatement.append(".DCERREL1.ERTRST, " + fmsDataLibrary );
			 selectStatement.append(".DCERREL1.ERWZCD");
				
			 // Parameter 1 is the signed-on administration and parameter 2 the record's relation
			 // master code, both trimmed.
			 PreparedStatement accountStatement = con.prepareStatement(selectStatement.toString());
			 accountStatement.setString(1, fmsBinding.getAdmin().trim());
			 accountStatement.setString(2, getMandatoryValue("EM. Relatie Stamkode").trim());
			 ResultSet resultSet = accountStatement.executeQuery();
			 account = "";
			 String previousAccount = "";
			 boolean first = true;
	
			 // Several rows are accepted only when they carry the same account, which is read from
			 // the ERWZCD column. Example: rows 123, 123 give 123; rows 123, 456 close the result
			 // set and throw, naming both.
			 while (resultSet.next())
			 {
				 account = resultSet.getString("ERWZCD");
				 if (first){
					 first = false;
					 previousAccount = resultSet.getString("ERWZCD");
				 }
				 else if ( account.compareTo(previousAccount) != 0)
				 {
					 resultSet.close();
					 throw new RuntimeException("Meerdere Rekeningnrs." + previousAccount + ", " + account + " "
							 + "gevonden.");
				 }
				 System.out.println("Rekeningnr. :" + account);
			 }
			
			 // When no row matches, account stays empty, and that throws.
			 if (account.trim().length() < 1)
			 {
				 throw new RuntimeException("Geen Rekeningnr." + account + " gevonden.");
			 }
	
	
			 if ( (account == null) ||  account.trim().length() < 1 ) 
			 {
				 throw new RuntimeException("Geen selectie gespecificeerd of selectie geeft geen resultaat.");
			 }
	
			 resultSet.close();
			 accountStatement.close();
		 }
		 return account;
	 }

	 
	 /**
	  * Pool of StringBuffers shared by all instances and guarded by locking on the stack itself.
	  */
	 private static Stack stringBuffers = new Stack();
	
	 /**
	  * Levert een StringBuffer uit de pool, of een nieuwe StringBuffer als
	  * de pool leeg is.
	  * 
	  * @return een StringBuffer
	  */
	 public static StringBuffer getStringBuffer( )
	 {
		 // The lock makes the empty check and the pop one step, so two threads cannot both take
		 // the last buffer.
		 synchronized (stringBuffers)
		 {
			 if (!stringBuffers.empty()) {
				 return (StringBuffer) stringBuffers.pop();
			 }
			 return new StringBuffer();
		 }
	 }
	
	 /**
	  * Appends one quoted value to a query according to the mapping row's MAPFTYP: V is translated
	  * through applyTranslationsAndDefaultValues for sending, D is the stored MAPFVAL as is, * is
	  * today's date, and any other type uses the MAPFLD content.
	  */
	 private void testFileType(Mapping mapping, StringBuffer selectStatement, ResultSet resultSetMap) throws SQLException, Exception
	 {
		 if 	( resultSetMap.getString("MAPFTYP").equalsIgnoreCase("V") )
		 {
			 selectStatement.append("'" + (applyTranslationsAndDefaultValues(mapping, resultSetMap.getString("MAPFVAL").trim(), true)).trim() + "'");
		 }
		 else if ( resultSetMap.getString("MAPFTYP").equalsIgnoreCase("D") )
		 {
			 selectStatement.append("'" + (resultSetMap.getString("MAPFVAL").trim() + "'"));
		 }
		 else if ( resultSetMap.getString("MAPFTYP").equalsIgnoreCase("*") )
		 {
				// Today's date is formed as yyyyMMdd and converted from eeyymmdd into the row's
				// MAPFORMAT.
				Calendar cal_now = Calendar.getInstance();
				SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMdd");
				
				String	dateNow = sdfDate.format(cal_now.getTime());					

				String newDate = DateConverter.convert("eeyymmdd", resultSetMap.getString("MAPFORMAT"), dateNow);

				selectStatement.append("'" + newDate.trim() + "'");
		 }
		 else
		 {
			 selectStatement.append("'" + resultSetMap.getString("MAPFLD").trim() + "'");
		 }
	 }

	 /**
	  * Turns a mapped field value into the value to use, in fixed steps: a default for a missing
	  * value, date format conversion, translation lines with fallbacks, fixed values for odd
	  * fields, the executing-date marker, a named conversion and concept-number padding. The send
	  * flag picks the direction of the date conversion.
	  */
	 private String applyTranslationsAndDefaultValues(Mapping mapping, String value, boolean send) throws Exception
	 {
			long translationTableId = mapping.getTranslateTableId();

			// Because && binds tighter than ||, a null value takes the definition's default
			// whatever the table id, while a blank value does so only when a table is set.
			if (value==null || value.trim().length()==0 && translationTableId>0)
			{
				translateDefinition = TranslateDefinitionManagerFactory.getInstance().findByPrimaryKey(translationTableId);
				value=translateDefinition.getDefaultValue();
			}

			if (value==null)
				value="";

			// Date conversion runs only when the mapping has a format and the value has more than
			// one character, so a single digit such as 0 is left alone. Sending converts from the
			// mapping format to the original format; receiving goes the other way.
			if (!"".equalsIgnoreCase(mapping.getFormat()) && value.length()>1 && value != "0")  // <> 0
			{
				String formatOrginal = mapping.getFormatOriginal();  // on emap entry		
				// Without an original format, ddmmyy is assumed.
				if (formatOrginal == null || formatOrginal.trim().length() == 0)
				{ formatOrginal = "ddmmyy"; }   	

				if (send){
					value=DateConverter.convert( mapping.getFormat(), formatOrginal, value);
				}
				else{
					value=DateConverter.convert( formatOrginal, mapping.getFormat(), value);
				}
			}

			if (translationTableId>0)
			{
				// The first use of any table loads all tables and their lines at once; the cache
				// then lasts as long as the instance, so later table changes are not seen.
				if (translationTableDetailProxy==null)
				{
					translationTableProxy =  new java.util.HashMap();
					translationTableDetailProxy =  new java.util.HashMap();

					java.util.Collection translationTables = TranslateDefinitionManagerFactory.getInstance().getCollection(QueryFactory.create());
					java.util.Iterator ti = translationTables.iterator();

					while(ti.hasNext())
					{
						TranslateDefinition translationTable =(TranslateDefinition) ti.next();
						translationTableProxy.put(translationTable.getId(), translationTable);

						java.util.Collection translationTableDetails = translationTable.getTranslateDefinitionLinesCollection(QueryFactory.create());
						// Tables without lines get no entry, so their values skip line matching
						// and the fallbacks below.
						if (translationTableDetails.size() > 0 ) 
						{
							translationTableDetailProxy.put(translationTable.getId(), translationTableDetails);
						}
					}
				}

				if (translationTableDetailProxy.containsKey(translationTableId))
				{       
					String savedValue = value;       
					java.util.Collection translationTableDetails = (java.util.Collection) translationTableDetailProxy.get(translationTableId);
					java.util.Iterator ttdi = translationTableDetails.iterator(); 

					// All lines are tried in order against the current value, so a later match
					// overrides an earlier one and a translated value can be translated again.
					// Example: lines equals A to B, then equals B to C, turn A into C.
					while(ttdi.hasNext())
					{
						TranslateDefinitionLine translationTableDetail =(TranslateDefinitionLine) ttdi.next();

						if (translationTableDetail.getType().equals("equals") && value.equals(translationTableDetail.getFrom()))
							value=translationTableDetail.getTo();

						if (translationTableDetail.getType().equals("contains") && value.indexOf(translationTableDetail.getFrom())>=0 )
							value=translationTableDetail.getTo();

						if (translationTableDetail.getType().equals("startswith") && value.startsWith(translationTableDetail.getFrom()) )
							value=translationTableDetail.getTo();
					}

					// no translation line matched
					if (value.equals(savedValue)) 
					{

						// A line whose target equals the value also counts as no match. The
						// fallback order is the table's non-blank default first; otherwise, with
						// the zeroes-or-blanks option, numeric values become 0 and others become
						// blank. Example: 42 becomes 0, AB becomes blank, and a number too large
						// for an int also becomes blank.
						TranslateDefinition translationTable = (TranslateDefinition) translationTableProxy.get(translationTableId);
						if (translationTable.getDefaultValue().trim().length()>0)
							value=translationTable.getDefaultValue();
						else
						{
							translateDefinition = TranslateDefinitionManagerFactory.getInstance().findByPrimaryKey(mapping.getTranslateTableId());

							if (translateDefinition.getZeroesBlancs())
							{
								try 
								{
									// check on numeric
									Integer.parseInt(value.trim());

									// if numeric set to 0 
									value="0"; 
								} 
								catch (Exception e) 
								{ 
									// not numeric either set to blanc
									value="";
								}
							}
						}
					}
				}
			}

			// Odd fields without a translation table take their fixed value for field types V and
			// D; type * sets the executing-date marker instead.
			if (translationTableId==0 && mapping.getOddField() && mapping.getFixedValue() != null && mapping.getFieldType().equals(FixedValue))
			{
					value=mapping.getFixedValue();
			}

			if (translationTableId==0 && mapping.getOddField() && mapping.getFixedValue() != null && mapping.getFieldType().equals("D"))
			{
					value=mapping.getFixedValue();
			}

			// only for created date/time element
			if (translationTableId==0 && mapping.getOddField() && mapping.getFixedValue() != null && mapping.getFieldType().equals("*"))
			{
					value=EXECUTING_DATE;
			}
			// The marker, whether set above or arriving as the value itself, returns today's date
			// in the mapping format at once, skipping conversion and padding.
			if (value != null && value.equalsIgnoreCase(EXECUTING_DATE)) 
			{
					Calendar cal_now = Calendar.getInstance();
					SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMdd");					
					String	dateNow = sdfDate.format(cal_now.getTime());					
					value = DateConverter.convert("eeyymmdd", mapping.getFormat(), dateNow);
					
					return value;
			}
			else
			{
		 		// A non-blank conversion name is applied through the shared
		 		// GeneralObjectConverter, and the result is turned back into a string.
		 		String conversion=mapping.getConversion();
				if (conversion!=null && conversion.trim().length()>0)
				{
					value = String.valueOf(generalObjectConverter.convert(value, conversion));
				}

	        	// specific for businesspartner number vs conceptnumber
			    if (mapping.getField().equalsIgnoreCase("Conceptnummer"))
			    {
			    	//zero pad concept number to length 9, however taking into account given value might be > 9
					DecimalFormat df = new DecimalFormat(FORMATSTRING);
					// Pads to nine digits: 12345 gives 000012345; a longer number keeps all its
					// digits, while a non-numeric value or one beyond int range throws
					// NumberFormatException.
					value=df.format(Integer.parseInt(value.trim()) );
			    }
			}
			return value;
	  }

}
