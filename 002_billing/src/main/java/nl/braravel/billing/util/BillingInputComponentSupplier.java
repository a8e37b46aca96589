/*
 * Maps a data-object class and an attribute name to a newly obtained UI input component for that
 * attribute. getInputComponent asks getCreatorMap for the class's table of creators. That table is
 * built by one of the per-class builder methods the first time the class is asked for, then kept
 * in the static creatorMaps cache. The named Creator from the table then produces the component.
 * Only the creators are cached, so every successful lookup runs a creator again. A class or
 * attribute name without an entry yields null instead of an exception.
 */
package nl.braravel.billing.util;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.db.CompanyData;
import nl.braravel.billing.db.CompanyDataManagerFactory;
import nl.braravel.billing.db.FactuurTemplate;
import nl.braravel.billing.db.GebruikerAccorderen;
import nl.braravel.billing.db.GebruikerAccorderenManagerFactory;
import nl.braravel.billing.db.MailTemplate;
import nl.braravel.billing.db.MailTemplateManagerFactory;
import nl.braravel.billing.db.RouteLocatie;
import nl.braravel.billing.db.RouteLocatieManagerFactory;
import nl.braravel.billing.db.Routetabel;
import nl.braravel.billing.db.RoutetabelManagerFactory;
import nl.braravel.billing.dbhelpers.GebruikerHelper;
import nl.braravel.billing.dbhelpers.GebruiksgroepHelper;
import nl.braravel.billing.uiobjects.BillingCheckBox;
import nl.braravel.billing.uiobjects.combobox.JNField;
import nl.braravel.billing.uiobjects.combobox.administratie.HistorieVerwijderen;
import nl.braravel.billing.uiobjects.combobox.administratie.PlaatsKlantcategorie;
import nl.braravel.billing.uiobjects.combobox.factuur.BTWSoort;
import nl.braravel.billing.uiobjects.combobox.factuur.BlokkeerAutoBetalen;
import nl.braravel.billing.uiobjects.combobox.factuur.CodeAfdrukken;
import nl.braravel.billing.uiobjects.combobox.factuur.JNBField;
import nl.braravel.billing.uiobjects.combobox.factuur.MethodeVersturen;
import nl.braravel.billing.uiobjects.combobox.factuur.Status;
import nl.braravel.billing.uiobjects.combobox.factuurregel.SoortRegel;
import nl.braravel.billing.uiobjects.combobox.factuurtemplate.FAKImageComboBox;
import nl.braravel.billing.uiobjects.combobox.gebruiksgroep.AutoNumConceptComboBox;
import nl.braravel.billing.uiobjects.combobox.gebruiksgroep.AutoNumDefComboBox;
import nl.braravel.billing.uiobjects.combobox.gebruiksgroep.BriefpapierComboBox;
import nl.braravel.billing.uiobjects.combobox.gebruiksgroep.FactuurTemplateComboBox;
import nl.braravel.billing.uiobjects.combobox.gebruiksgroep.MailTemplateComboBox;
import nl.braravel.billing.uiobjects.combobox.gebruiksgroep.StickyAttachmentComboBox;
import nl.braravel.billing.uiobjects.combobox.gebruiksgroepboekjaar.AantalBoeken;
import nl.braravel.billing.uiobjects.combobox.gebruiksgroepboekjaar.Betalingskenmerk;
import nl.braravel.billing.uiobjects.combobox.gebruiksgroepboekjaar.Formuliercode;
import nl.braravel.billing.uiobjects.combobox.gebruiksgroepboekjaar.KlantnummerOvernemen;
import nl.braravel.billing.uiobjects.field.BillingAmountField;
import nl.braravel.billing.uiobjects.field.BillingDateSelectionField;
import nl.braravel.billing.uiobjects.field.BillingPercentageField;
import nl.braravel.billing.uiobjects.field.BillingQuantityField;
import nl.braravel.billing.uiobjects.queryreference.AccorderingsRoutecodeReferenceField;
import nl.braravel.billing.uiobjects.queryreference.AdministratieReferenceField;
import nl.braravel.billing.uiobjects.queryreference.BillingCollectionReferenceField;
import nl.braravel.billing.uiobjects.queryreference.BouwsteencodeReferenceField;
import nl.braravel.billing.uiobjects.queryreference.GebruikerAccorderenReferenceField;
import nl.braravel.billing.uiobjects.queryreference.GebruikerReferenceField;
import nl.braravel.billing.uiobjects.queryreference.GebruiksgroepBoekjaarReferenceField;
import nl.braravel.billing.uiobjects.queryreference.GebruiksgroepReferenceField;
import nl.braravel.billing.uiobjects.queryreference.OmschrijvingBoekingReferenceField;
import nl.braravel.billing.uiobjects.queryreference.PeriodegroepReferenceField;
import nl.braravel.billing.uiobjects.queryreference.RedeCrediterenReferenceField;
import nl.braravel.billing.uiobjects.queryreference.StandaardSluittekstReferenceField;
import nl.braravel.fak.algemeen.db.GebruikerManagerFactory;
import nl.braravel.fak.helpers.ReferenceFieldHelper;
import nl.braravel.fak.uiobjects.combobox.Stamcode;
import nl.braravel.fak.verzorgingsgebied.db.Administratie;
import nl.braravel.fak.verzorgingsgebied.db.AdministratieManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.BouwsteenManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.FactuurManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Factuurregel;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaar;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaarManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregel;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregelManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.KlantCategorie;
import nl.braravel.fak.verzorgingsgebied.db.PeriodegroepManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuur;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregel;
import nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekst;
import nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekstManagerFactory;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.DecimalField;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.ReferenceField;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.vegas.meta.FieldMeta;

/**
 * All members are static and the class is used without instances. Its only mutable state is the
 * creatorMaps cache, which every caller in the process shares.
 */
public class BillingInputComponentSupplier 
{
	/**
	 * Builds the input component for one attribute. It receives the requested attribute name, so
	 * one instance can serve several keys, as the shared checkbox creators further down do.
	 * Extending Serializable lets creator instances be serialized. The anonymous implementations
	 * here are created in static methods, so they carry no enclosing instance.
	 */
	interface Creator extends Serializable{

		/**
		 * Any exception raised while fetching metadata, reference data or session state escapes
		 * from here. getInputComponent passes it to its own caller without catching it.
		 */
		public InputComponent createInputcomponent(String attributename)
			throws Exception;
	}
	/**
	 * Cache from a data-object Class to that class's raw map of attribute name to Creator, filled
	 * lazily by getCreatorMap. HashMap rounds the initial capacity of 30 up to 32 buckets and
	 * resizes after 24 entries, so the 17 classes handled below fit without a resize. The map is
	 * raw-typed, so values are cast back to HashMap when read.
	 */
	static final HashMap creatorMaps = new HashMap(30);

	/**
	 * Map keys for three GebruiksgroepBoekjaar attributes. Callers must ask for exactly these
	 * hyphenated strings. The same string then reaches the component constructor as its attribute
	 * name, because those creators pass attributename straight through.
	 */
	private static final String GEBRUIKSGROEPBOEKJAAR_KLANTNUMMER_OVERNEMEN = "gebruiksgroepboekjaar-klantnummer-overnemen";
	private static final String GEBRUIKSGROEPBOEKJAAR_AANTAL_BOEKEN = "gebruiksgroepboekjaar-aantal-boeken";
	private static final String GEBRUIKSGROEPBOEKJAAR_BETALINGSKENMERK = "gebruiksgroepboekjaar-betalingskenmerk";

	/**
	 * Two-step lookup: the class gives a creator map, then the name gives a Creator. A null at
	 * either step returns null; that happens for a class with no branch in getCreatorMap or a name
	 * missing from its map. For example, getInputComponent(Factuur.class, "fktDatum") fills the
	 * Factuur map on first use and returns a BillingDateSelectionField built for "fktDatum". A
	 * second identical call reuses the cached map but invokes the creator again.
	 */
	public static InputComponent getInputComponent(Class clss, String name)
			throws Exception {
		HashMap creators = getCreatorMap(clss);
		Creator creator = creators == null ? null:(Creator) creators.get(name);
		// The requested name is handed to the creator as well as used as the key. Creators that
		// read attributename therefore build for exactly the key that matched.
		return creator == null ? null: creator.createInputcomponent(name);
	}
	// Builds the creator map for a class on first request and caches it
	private static HashMap getCreatorMap(Class clss) 
	{
		// On a cache hit the whole chain below is skipped and the stored map is returned as is.
		HashMap creators = (HashMap) creatorMaps.get( clss );
		if ( creators == null )
		{
			// Classes are compared by identity, so a subclass of one of these types matches no
			// branch and gets no map. When no branch matches, nothing is stored, the re-read below
			// returns null, and the chain is walked again on the next request for that class.
			if ( clss == Factuur.class )
			{
				creatorMaps.put(Factuur.class, getFactuurCreators());
			}
			else if ( clss == Factuurregel.class )
			{
				creatorMaps.put(Factuurregel.class, getFactuurregelCreators());
			}
			else if ( clss == StandaardFactuur.class )
			{
				creatorMaps.put(StandaardFactuur.class, getStandaardFactuurCreators());
			}
			else if ( clss == StandaardFactuurregel.class )
			{
				creatorMaps.put(StandaardFactuurregel.class, getStandaardFactuurregelCreators());
			}
			else if ( clss == HistorieFactuurkop.class )
			{
				creatorMaps.put(HistorieFactuurkop.class, getHistorieFactuurkopCreators());
			}
			else if ( clss == HistorieFactuurregel.class )
			{
				creatorMaps.put(HistorieFactuurregel.class, getHistorieFactuurregelCreators());
			}
			else if ( clss == StandaardSluittekst.class )
			{
				creatorMaps.put(StandaardSluittekst.class, getStandaardSluittekstCreators());
			}
			else if ( clss == KlantCategorie.class )
			{
				creatorMaps.put(KlantCategorie.class, getKlantCategorieCreators());
			}
			else if ( clss == FactuurTemplate.class )
			{
				creatorMaps.put(FactuurTemplate.class, getFactuurTemplateCreators());
			}
			else if ( clss == MailTemplate.class )
			{
				creatorMaps.put(MailTemplate.class, getMailTemplateCreators());
			}

			else if ( clss == Administratie.class )
			{
				creatorMaps.put(Administratie.class, getAdministratieCreators());
			}
			else if ( clss == Gebruiksgroep.class )
			{
				creatorMaps.put(Gebruiksgroep.class, getGebruiksgroepCreators());
			}
			else if ( clss == GebruiksgroepBoekjaar.class )
			{
				creatorMaps.put(GebruiksgroepBoekjaar.class, getGebruiksgroepBoekjaarCreators());
			}
			else if ( clss == CompanyData.class )
			{
				creatorMaps.put(CompanyData.class, getCompanyDataCreators());
			}
			else if ( clss == Routetabel.class )
			{
				creatorMaps.put(Routetabel.class, getRouteTabelCreators());
			}
			else if ( clss == RouteLocatie.class )
			{
				creatorMaps.put(RouteLocatie.class, getRouteLocatieCreators());
			}
			else if ( clss == GebruikerAccorderen.class )
			{
				creatorMaps.put(GebruikerAccorderen.class, getGebruikerAccorderenCreators());
			}
			// The map is read back from the cache instead of being taken from the builder's return
			// value, because several builders are declared to return Object. Each builder actually
			// returns a HashMap, which keeps this cast valid.
			creators = (HashMap) creatorMaps.get( clss );
		}

		return creators;
	}

	/**
	 * Creators for RouteLocatie attributes. Builders declared as returning Object still hand back
	 * a HashMap, and getCreatorMap depends on that when it casts the cached value.
	 */
	private static Object getRouteLocatieCreators() 
	{
		final HashMap creators = new HashMap( 32 );
		creators.put( "locatie", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				Collection locatieGebruikersCollection = GebruikerHelper.getGebruikers(  );
				return new GebruikerReferenceField(locatieGebruikersCollection, (FieldMeta) RouteLocatieManagerFactory.getInstance().getAttribute("locatie"));
			}
		}
		);	
		// An amount input built from the metadata of the RouteLocatie attribute with the same
		// name.
		creators.put( "bedragVanaf", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new BillingAmountField((FieldMeta) RouteLocatieManagerFactory.getInstance().getAttribute( "bedragVanaf" ) );
			}
		}
		);	
		// Builds a GebruikerAccorderenReferenceField from the metadata of GebruikerAccorderen's
		// gebruiker attribute, not from a RouteLocatie attribute.
		creators.put( "locatie", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new GebruikerAccorderenReferenceField((FieldMeta) GebruikerAccorderenManagerFactory.getInstance().getAttribute( "gebruiker" ) );
			}
		}
		);	

		return creators;

	}
	/**
	 * Creators for Routetabel. Only the gebruiksgroep attribute has an entry, so a request for any
	 * other Routetabel attribute returns null.
	 */
	private static Object getRouteTabelCreators() 
	{
		final HashMap creators = new HashMap( 32 );
		creators.put( "gebruiksgroep", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				// The group list is loaded from GebruiksgroepHelper each time this creator runs. A
				// new field therefore lists the groups present when it is built, not those present
				// when the map was cached.
				Collection gebruiksgroepenCollection = GebruiksgroepHelper.getGebruiksgroepen(  );
				return new GebruiksgroepReferenceField(gebruiksgroepenCollection,(FieldMeta) RoutetabelManagerFactory.getInstance().getAttribute("gebruiksgroep"));
			}
		}
		);	
		return creators;
	}
	/**
	 * Creators for GebruikerAccorderen attributes: the gebruiker user reference, the vervanger
	 * reference and a disabled tijdstipLaatsteMail field.
	 */
	private static Object getGebruikerAccorderenCreators() 
	{
		final HashMap creators = new HashMap( 32 );

		creators.put( "gebruiker", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				// The collection starts as null and is filled only in beforeSelectWindowHook. The
				// user list is therefore recomputed from the current session's data environment
				// each time the select window is prepared, not once at construction. The metadata
				// comes from the Gebruiker entity's gebruikersCode attribute.
				BillingCollectionReferenceField field = new GebruikerReferenceField(null, 
						(FieldMeta) GebruikerManagerFactory.getInstance().getAttribute("gebruikersCode" ) ) {

					@Override
					protected void beforeSelectWindowHook(DataObject dataObject)
							throws Exception {
						// The base hook runs first so its own preparation is kept. The collection
						// is replaced only after it returns, so anything the base hook sets up is
						// not lost.
						super.beforeSelectWindowHook(dataObject);
						// The session bean is looked up inside the hook. The offered users
						// therefore follow the data environment of the session active when the
						// window opens.
						setNewCollection(GebruikerHelper.getGebruikersDieMogenAccorderen(
								BillingConnectionHelper.getFAKSessionBean().getDataOmgeving()));
					}
					
				};
				// Both settings are applied once, right after construction and before the field is
				// returned. The hook override above does not change them, so they stay in force
				// while the collection is swapped.
				field.showDescription( false );
				field.setSelectableOnly( true );
				return field;

			}
		}
		);
		
		creators.put( "vervanger", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				// The vervanger field reuses the metadata of the gebruiker attribute. Only the
				// label set on the next line tells it apart from a field built for gebruiker.
				GebruikerAccorderenReferenceField field =  new GebruikerAccorderenReferenceField((FieldMeta) GebruikerAccorderenManagerFactory.getInstance().getAttribute("gebruiker"));
				field.setLabel("vervanger");
				return field;
			}
		}
		);
		
		creators.put( "tijdstipLaatsteMail", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				// Disabled, so the stored timestamp is displayed through this component but cannot
				// be edited with it.
				Field tijdstipLaatsteMail =  new Field((FieldMeta) GebruikerAccorderenManagerFactory.getInstance().getAttribute("tijdstipLaatsteMail"));
				tijdstipLaatsteMail.setDisabled( true );
				return tijdstipLaatsteMail;
			}
		}
		);

		return creators;
	}

	/**
	 * Creators for CompanyData name1 through name10. All ten build a plain Field from the metadata
	 * of the CompanyData attribute with the same name, with no further settings.
	 */
	private static Object getCompanyDataCreators() 
	{
		final HashMap creators = new HashMap( 32 );

		creators.put( "name1", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				// The attribute name is written out in each creator instead of reading
				// attributename. Because lookups go by the same key, both strings are equal
				// whenever this creator is reached through the map.
				return new Field((FieldMeta) CompanyDataManagerFactory.getInstance().getAttribute("name1") );
			}
		}
		);

		creators.put( "name2", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new Field((FieldMeta) CompanyDataManagerFactory.getInstance().getAttribute("name2") );
			}
		}
		);

		creators.put( "name3", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new Field((FieldMeta) CompanyDataManagerFactory.getInstance().getAttribute("name3") );
			}
		}
		);
		
		creators.put( "name4", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new Field((FieldMeta) CompanyDataManagerFactory.getInstance().getAttribute("name4") );
			}
		}
		);
		
		creators.put( "name5", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new Field((FieldMeta) CompanyDataManagerFactory.getInstance().getAttribute("name5") );
			}
		}
		);
		
		creators.put( "name6", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new Field((FieldMeta) CompanyDataManagerFactory.getInstance().getAttribute("name6") );
			}
		}
		);
		
		creators.put( "name7", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new Field((FieldMeta) CompanyDataManagerFactory.getInstance().getAttribute("name7") );
			}
		}
		);
		
		creators.put( "name8", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new Field((FieldMeta) CompanyDataManagerFactory.getInstance().getAttribute("name8") );
			}
		}
		);
		
		creators.put( "name9", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new Field((FieldMeta) CompanyDataManagerFactory.getInstance().getAttribute("name9") );
			}
		}
		);
		
		creators.put( "name10", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new Field((FieldMeta) CompanyDataManagerFactory.getInstance().getAttribute("name10") );
			}
		}
		);


		return creators;
	}

	/**
	 * Creators for Administratie attributes: a reference field for the administration number, two
	 * JNField choices, a booking-description reference field, and the HistorieVerwijderen and
	 * PlaatsKlantcategorie comboboxes, which need only the attribute name.
	 */
	private static Object getAdministratieCreators() 
	{
		final HashMap creators = new HashMap( 32 );

		creators.put( "admAdministratieNummer", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new  AdministratieReferenceField((FieldMeta ) AdministratieManagerFactory.getInstance().getAttribute("admAdministratieNummer") );
			}
		}
		);
		creators.put( "admHistorieVerwijderen", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new HistorieVerwijderen(attributename);
			}
		}
		);
		creators.put( "admAutomNumDefVerw", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				// JNField takes the requested name and the string "N" as its second argument. The
				// same pattern with either "N" or "J" recurs throughout the builders below, and
				// that second argument is the only difference between such creators.
				return new JNField(attributename, "N" );
			}
		}
		);
		creators.put( "admAutomNumConcept", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new JNField(attributename, "N" );
			}
		}
		);
		creators.put( "admGebrGrpOmsInBoek", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new OmschrijvingBoekingReferenceField((FieldMeta) AdministratieManagerFactory.getInstance().getAttribute("admGebrGrpOmsInBoek") );
			}
		}
		);

		creators.put( "admPlaatsKlantKateg", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new PlaatsKlantcategorie(attributename);
			}
		}
		);

		return creators;

	}

	/**
	 * Creators for Gebruiksgroep attributes: reference fields, comboboxes built from fixed
	 * attribute names, JNField choices and helper-built reference fields. The five
	 * gbrGrpIndivNInGebr keys all share one left-labelled checkbox creator instance.
	 */
	private static Object getGebruiksgroepCreators() 
	{
		final HashMap creators = new HashMap( 32 );

		creators.put( "admAdministratieNummer", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				// The extra constructor argument true is passed here. The Administratie builder
				// creates the same field type for the same key without it.
				return new AdministratieReferenceField((FieldMeta) GebruiksgroepManagerFactory.getInstance().getAttribute("admAdministratieNummer" ), true );
			}
		}
		);

		creators.put( "gebruiksgroepcode", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				Collection gebruiksgroepenCollection = GebruiksgroepHelper.getGebruiksgroepen(  );
				return new GebruiksgroepReferenceField(gebruiksgroepenCollection, (FieldMeta) GebruiksgroepManagerFactory.getInstance().getAttribute("gebruiksgroepcode") );
			}
		}
		);
		
		creators.put( "gbrGrpAutNumConc", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				// Each Gebruiksgroep combobox is constructed from a literal attribute name. That
				// literal equals the map key, so the unused attributename would give the same
				// string.
				return new AutoNumConceptComboBox("gbrGrpAutNumConc");
			}
		}
		);
		
		creators.put( "gbrGrpAutoNumDef", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new AutoNumDefComboBox("gbrGrpAutoNumDef");
			}
		}
		);
		
		creators.put( "gbrGrpIndexBriefpap", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new BriefpapierComboBox("gbrGrpIndexBriefpap");
			}
		}
		);
		
		creators.put( "reserve2Nbr3", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				// Attribute reserve2Nbr3 is edited through a StickyAttachmentComboBox. Searching
				// for the combobox's attribute means searching for this key.
				return new StickyAttachmentComboBox("reserve2Nbr3");
			}
		}
		);
		
		creators.put( "gbrGrpIndexFactTemp", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new FactuurTemplateComboBox("gbrGrpIndexFactTemp");
			}
		}
		);
		
		creators.put( "gbrGrpIndexMailtemp", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new MailTemplateComboBox("gbrGrpIndexMailtemp");
			}
		}
		);

		creators.put( "gebrGrpExternGeauth", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new JNField(attributename, "N");
			}
		}
		);

		creators.put( "gebrGrpFmDefVerwFkt", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new JNField(attributename, "N");
			}
		}
		);

		creators.put( "gebrGrpHistOvzNJM", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new JNField(attributename, "N");
			}
		}
		);
		creators.put( "koppelingCMSPRSJN", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new JNField(attributename, "N");
			}
		}
		);
		creators.put( "gebrGrpFaktuurkode", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new Field((FieldMeta) GebruiksgroepManagerFactory.getInstance().getAttribute(attributename));
			}
		}
		);
		creators.put( "gebrGrpNaarBankkode", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				// ReferenceFieldHelper builds the bank-code reference field from the attribute
				// name alone. The concrete component type is whatever the helper returns.
				return ReferenceFieldHelper.getBankCodeReferenceField(attributename);
			}
		}
		);
		creators.put( "gbrGrpRouteCode", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				// The routecode reference field is shown without its description. The Factuur
				// builder creates the same field type for fktAccRouteCode and leaves the default
				// setting.
				AccorderingsRoutecodeReferenceField field = new AccorderingsRoutecodeReferenceField((FieldMeta) GebruiksgroepManagerFactory.getInstance().getAttribute(attributename));
				field.showDescription( false );
				return field;
			}
		}
		);
		
		
		creators.put( "gebrGrpFaktuurkode", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return ReferenceFieldHelper.getFactuurCodeReferenceField(attributename);
			}
		}
		);

		// One creator instance is stored under five keys. This works because it holds no state and
		// builds from the attributename it receives, so each box is made for the key that was
		// looked up.
		creators.put( "gbrGrpIndiv1InGebr", defaultBillingCheckBoxCreatorLeftLabelled );

		creators.put( "gbrGrpIndiv2InGebr", defaultBillingCheckBoxCreatorLeftLabelled );

		creators.put( "gbrGrpIndiv3InGebr", defaultBillingCheckBoxCreatorLeftLabelled );

		creators.put( "gbrGrpIndiv4InGebr", defaultBillingCheckBoxCreatorLeftLabelled );

		creators.put( "gbrGrpIndiv5InGebr", defaultBillingCheckBoxCreatorLeftLabelled );


		return creators;

	}


	/**
	 * Creators for GebruiksgroepBoekjaar attributes, including the three keys held in the
	 * hyphenated constants at the top of the class.
	 */
	private static Object getGebruiksgroepBoekjaarCreators() 
	{
		final HashMap creators = new HashMap( 32 );

		creators.put( "gebruiksgroepcode", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				Collection gebruiksgroepenCollection = GebruiksgroepHelper.getGebruiksgroepen(  );
				// The metadata is fetched by the requested name from
				// GebruiksgroepBoekjaarManagerFactory, while the group list comes from
				// GebruiksgroepHelper at creation time.
				return new GebruiksgroepReferenceField(gebruiksgroepenCollection,
				(FieldMeta) GebruiksgroepBoekjaarManagerFactory.getInstance().getAttribute(attributename));
			}
		}
		);

		creators.put( "gbrGBoekjaar", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				// The helper result is cast straight to ReferenceField, with no instanceof check
				// as in the gbrGDagboek creator below. This creator therefore needs the helper to
				// return a ReferenceField for the book-year attribute. A different type would
				// surface as a ClassCastException from getInputComponent.
				ReferenceField field = (ReferenceField) ReferenceFieldHelper.getBookyearReferenceField(attributename);
				field.setSelectableOnly( true );
				return field;
			}
		}
		);
		creators.put( "gbrGDagboek", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				
				Field field = (Field) ReferenceFieldHelper.getDayBookForGebruiksgroepBoekjaarReferenceField(attributename);
				// The helper's declared return type is cast to Field. Only a ReferenceField is
				// restricted to selectable values; any other Field is returned unchanged.
				if ( field instanceof ReferenceField )
				{
					((ReferenceField) field ).setSelectableOnly( true );
				}
				return field;
			}
		}
		);

		creators.put( "gbrGCreditBlancoAcc", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new JNField(attributename, "N");
			}
		}
		);
		
		// Formuliercode, KlantnummerOvernemen, AantalBoeken and Betalingskenmerk all take only the
		// attribute name. For the last three that name is the hyphenated constant, not a
		// camel-case column name.
		creators.put( "gbrGFormuliercode", new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new Formuliercode(attributename);
			}
		}
		);
		
		creators.put( GEBRUIKSGROEPBOEKJAAR_KLANTNUMMER_OVERNEMEN, new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new KlantnummerOvernemen(attributename);
			}
		}
		);
		
		creators.put( GEBRUIKSGROEPBOEKJAAR_AANTAL_BOEKEN, new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new AantalBoeken(attributename);
			}
		}
		);
		
		creators.put( GEBRUIKSGROEPBOEKJAAR_BETALINGSKENMERK, new Creator(  ) {

			public InputComponent createInputcomponent(String attributename)
			throws Exception {
				return new Betalingskenmerk(attributename);
			}
		}
		);

		return creators;
	}	
	/**
	 * Creators for FactuurTemplate: a name field, two checkboxes from the shared creator and two
	 * FAKImageComboBox instances.
	 */
	private static Object getFactuurTemplateCreators() 
	{
		final HashMap creators = new HashMap( 32 );
		creators.put( "naam", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new Field((FieldMeta) MailTemplateManagerFactory.getInstance().getAttribute(name) );
			}
		}
		);
		// wijzigbaar and wisbaar reuse defaultBillingCheckBoxCreator, a static field declared
		// further down. It is already set when this builder runs, because builders are only
		// reached through getInputComponent, after class initialization has completed.
		creators.put( "wijzigbaar", defaultBillingCheckBoxCreator  );
		
		creators.put( "wisbaar", defaultBillingCheckBoxCreator  );
		
		creators.put( "conceptfactuurImageId", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				// The image comboboxes are built from literal names, so the name parameter is not
				// read. Both literals match their map keys.
				return new FAKImageComboBox("conceptfactuurImageId");
			}
		}
		);
		creators.put( "kopieFactuurImageId", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new FAKImageComboBox("kopieFactuurImageId");
			}
		}
		);
		return creators;
	}
	/**
	 * Creators for MailTemplate: the naam field plus the two shared checkbox entries, without the
	 * image comboboxes that FactuurTemplate adds.
	 */
	private static Object getMailTemplateCreators() 
	{
		final HashMap creators = new HashMap( 32 );
		creators.put( "naam", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new Field((FieldMeta) MailTemplateManagerFactory.getInstance().getAttribute(name) );
			}
		}
		);
		creators.put( "wijzigbaar", defaultBillingCheckBoxCreator  );
		
		creators.put( "wisbaar", defaultBillingCheckBoxCreator  );
		return creators;
	}
	/**
	 * Shared checkbox creator that builds a BillingCheckBox for whatever attribute name it is
	 * asked for. Static fields are initialised in declaration order, after creatorMaps. Builders
	 * that read this field run only after initialization, so they see it set. A static initializer
	 * placed above this field that called getCreatorMap would find it still null.
	 */
	private static Creator defaultBillingCheckBoxCreator = new Creator(  ) {

		public InputComponent createInputcomponent(String attributename)
		throws Exception {
			return new BillingCheckBox(attributename);
		}
	};

	/**
	 * Variant of the shared checkbox creator: it calls setOrientationCheckBFirst on the new box
	 * before returning it. The Gebruiksgroep builder uses it for its five gbrGrpIndivNInGebr keys.
	 */
	private static Creator defaultBillingCheckBoxCreatorLeftLabelled = new Creator(  ) {

		public InputComponent createInputcomponent(String attributename)
		throws Exception {
			BillingCheckBox box = new BillingCheckBox(attributename);
			box.setOrientationCheckBFirst(  );
			return box;
		}
	};

	/**
	 * KlantCategorie has a single entry, so requests for its other attributes return null.
	 */
	private static Object getKlantCategorieCreators() 
	{
		final HashMap creators = new HashMap( 32 );
		creators.put( "katVerzamelenJN", defaultBillingCheckBoxCreator  );
		return creators;
	}
	/**
	 * Creators for Factuur attributes: status and other comboboxes, date pickers, amount and
	 * percentage fields, JNField choices and many ReferenceFieldHelper reference fields. With 45
	 * keys the map outgrows its initial 32 buckets. HashMap resizes when the 25th entry arrives
	 * (0.75 × 32 = 24), so the given capacity is only a starting size.
	 */
	private static HashMap getFactuurCreators() {
		HashMap creators = new HashMap( 32 );
		creators.put( "fktStatusFactuur", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new Status(name);
			}
		}
		);
		creators.put( "fktDatum", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new BillingDateSelectionField(name);
			}
		}
		);
		creators.put( "fktBurgerservicenr", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				// The Field is built from the name alone, without explicit metadata. Its length is
				// then set with the string "9" rather than an int.
				Field bsnField = new Field(name);
				bsnField.setLengthAsString( "9" );
				return bsnField;
			}
		}
		);

		creators.put( "fktDebiteurnummer", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				// Helper-built reference fields receive the literal attribute name. The same
				// helpers are used again by the standaard and historie builders, each time with
				// that entity's own attribute name.
				return ReferenceFieldHelper.getDebtorReferenceField("fktDebiteurnummer");
			}
		}
		);

		creators.put( "fktValuta", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCurrencyReferenceField("fktValuta");
			}
		}
		);

		creators.put( "fktBankkode", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getFactuurBankCodeReferenceField("fktBankkode");
			}
		}
		);

		creators.put( "fktVervalDatum", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new BillingDateSelectionField(name);
			}
		}
		);

		creators.put( "fktKoersdatum", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new BillingDateSelectionField(name);
			}
		}
		);

		creators.put( "fktBetalingskortPerct", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				// The percentage field needs both metadata and the percentage formatter from the
				// session bean. The session is queried while the component is created, so the
				// formatter belongs to the session current at that moment. A failure there
				// propagates out of getInputComponent.
				return new BillingPercentageField((FieldMeta) FactuurManagerFactory.getInstance().getAttribute("fktBetalingskortPerct"),BillingConnectionHelper.getFAKSessionBean().getPercentageFormatter());
			}
		}
		);

		creators.put( "fktPercentageGRekening", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new BillingPercentageField((FieldMeta) FactuurManagerFactory.getInstance().getAttribute("fktBetalingskortPerct"),BillingConnectionHelper.getFAKSessionBean().getPercentageFormatter());
			}
		
		});

		creators.put( "fktBoekjaar", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				// Book-year field for fktBoekjaar, built from the metadata of
				// GebruiksgroepBoekjaar's gbrGBoekjaar attribute instead of a Factuur attribute.
				// The standaard and historie builders use the same metadata for their book-year
				// keys.
				return new GebruiksgroepBoekjaarReferenceField((FieldMeta) GebruiksgroepBoekjaarManagerFactory.getInstance().getAttribute("gbrGBoekjaar"));
			}
		});
	
		// The metadata is taken from the StandaardSluittekst entity. The StandaardFactuur builder
		// registers an identical creator under the same key in its own map.
		creators.put( "standaardSluittxtCode", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new StandaardSluittekstReferenceField((FieldMeta) StandaardSluittekstManagerFactory.getInstance().getAttribute("standaardSluittxtCode"));
			}
		});
		
		creators.put( "periodegroepCode", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new PeriodegroepReferenceField((FieldMeta) PeriodegroepManagerFactory.getInstance().getAttribute("periodegroepCode"));
			}
		});

		// The four JNField keys starting here pass "J" as the second argument, and the three
		// starting at fktTermijnfaktuurJN pass "N". When copying one of these creators, keep the
		// argument of the one being copied.
		creators.put( "fktElFactAfdrukken", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"J");
			}
		});
		creators.put( "fktBedragInclBTWJN", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"J");
			}
		});
		
		creators.put( "fktFaktuurWijzigbaar", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"J");
			}
		});
		creators.put( "fktHistorieBewarenJN", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"J");
			}
		});
		
		creators.put( "fktTermijnfaktuurJN", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"N");
			}
		});
		
		creators.put( "fktVerzamelenJN", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"N");
			}
		});

		creators.put( "fktVerzamelfaktuurJN", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"N");
			}
		});
		
		// BTWSoort and Stamcode are comboboxes that need only the attribute name passed to them.
		creators.put( "fktBTWSoort", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new BTWSoort(name);
			}
		});

		
		creators.put( "fktStamkode", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new Stamcode(name);
			}
		});
		
		

		// Cost-dimension reference fields: kostenplaats, kostendrager, aktiviteit through
		// getDimension4ReferenceField, prestatie through getDimension5ReferenceField, and
		// statistiekkode 3. Each comes from its own ReferenceFieldHelper method with a literal
		// attribute name.
		creators.put( "fktKostenplaats", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCostCentreReferenceField("fktKostenplaats");
			}
		});
		creators.put( "fktKostendrager", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCostUnitReferenceField("fktKostendrager");
			}
		});
		creators.put( "fktAktiviteit", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getDimension4ReferenceField("fktAktiviteit");
			}
		});
		creators.put( "fktPrestatie", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getDimension5ReferenceField("fktPrestatie");
			}
		});
		creators.put( "fktStatistiekkode3", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getStatistics3ReferenceField("fktStatistiekkode3");
			}
		});
		// Factuur and Factuurregel share the four cMSPRS key names. Because each class has its own
		// map, the same key holds separate creator instances in each without any clash.
		creators.put( "cMSPRSHoofdproject", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCMSPRSHoofdProjectReferenceField("cMSPRSHoofdproject");
			}
		});
		creators.put( "cMSPRSSubproject", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCMSPRSSubProjectReferenceField("cMSPRSSubproject");
			}
		});
		creators.put( "cMSPRSMedewerker", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCMSPRSMedewerkerReferenceField("cMSPRSMedewerker");
			}
		});

		creators.put( "cMSPRSWerksoort", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCMSPRSWerksoortReferenceField("cMSPRSWerksoort");
			}
		});


		creators.put( "fktKombinatiekode", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getBookingCombinationReferenceField("fktKombinatiekode");
			}
		});
		creators.put( "fktToerekeningFaktKort", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getToerekeningFactuurkortingReferenceField("fktToerekeningFaktKort");
			}
		});
		
		creators.put( "fktKorrektiekodeDC", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"N");
			}
		});

		// BlokkeerAutoBetalen and JNBField take only the name. The blocking keys in the standaard
		// builder are wired the same way.
		creators.put( "fktBlokkeerAutoBet", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new BlokkeerAutoBetalen(name);
			}
		});

		creators.put( "fktBlokkeerAanmaning", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNBField(name);
			}
		});

		creators.put( "fktBedragGRekening", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				// Both amount fields get metadata from the Factuur attribute with the same name as
				// their key.
				return new BillingAmountField((FieldMeta) FactuurManagerFactory.getInstance().getAttribute("fktBedragGRekening"));
			}
		});
		
		creators.put( "fktTotaalFaktuurBedrag", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new BillingAmountField((FieldMeta) FactuurManagerFactory.getInstance().getAttribute("fktTotaalFaktuurBedrag"));
			}
		});
		

		creators.put( "fktMethodeVerstuurd", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new MethodeVersturen(name);
			}
		});
		
		creators.put( "fktCodeAfdrukken", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new CodeAfdrukken(name);
			}
		});

		creators.put( "fktRedeCrediteren", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new  RedeCrediterenReferenceField((FieldMeta) FactuurManagerFactory.getInstance().getAttribute("fktRedeCrediteren"));
			}
		});
		
		creators.put( "fktMandaatID", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				// Unlike most helper-based creators here, the mandate and factuurcode creators
				// pass the received name through instead of a literal. The result is the same,
				// because the name equals the key.
				return ReferenceFieldHelper.getMandaatReferenceField(name);
			}
		});
		
		creators.put( "fktBankVolgnrIncasso", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				// setLength(2) is chained on the new DecimalField and its result is returned
				// directly. This compiles only because setLength returns a value assignable to
				// InputComponent, so a change to that return type breaks this creator.
				return (new DecimalField((FieldMeta) FactuurManagerFactory.getInstance().getAttribute("fktBankVolgnrIncasso"))).setLength(2);
			}
		});
		
		creators.put( "fktAccRouteCode", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new AccorderingsRoutecodeReferenceField((FieldMeta) FactuurManagerFactory.getInstance().getAttribute("fktAccRouteCode"));
			}
		});
		
		creators.put( "fktFactuurcode", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getFactuurCodeReferenceField(name);
			}
		});
		
		return creators;
	}


	/**
	 * Creators for Factuurregel attributes. Two of them, fktRAfwAdministratie and fktRAfwBoekjaar,
	 * also write the field's value into the session bean on each change. Other code reading that
	 * session therefore sees the line's current values.
	 */
	private static HashMap getFactuurregelCreators() {

		HashMap creators = new HashMap( 32 );

		creators.put( "fktRSoortRegel", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new SoortRegel(name);
			}
		});
		creators.put( "fktRKorrektiekodeDC", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"N");
			}
		});

		creators.put( "fktRTekstregelJN", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"N");
			}
		});

		creators.put( "bouwsteencode", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new  BouwsteencodeReferenceField((FieldMeta) FactuurregelManagerFactory.getInstance().getAttribute("bouwsteencode"));
			}
		});
		
		creators.put( "fktRBoekjaarTot", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return  new GebruiksgroepBoekjaarReferenceField((FieldMeta) FactuurregelManagerFactory.getInstance().getAttribute("fktRBoekjaarTot"));
			}
		});
		creators.put( "fktRDatum", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new BillingDateSelectionField(name);
			}
		});
		
		
		creators.put( "fktRBTWToerekeningAtr", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getToerekeningBTWReferenceField("fktRBTWToerekeningAtr");
			}
		});
		creators.put( "fktRToerekeningKorting", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getToerekeningFactuurkortingReferenceField("fktRToerekeningKorting");
			}
		});

		creators.put( "fktRAfwAdministratie", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				// Declared final so the anonymous listener can use it. The listener calls getValue
				// when the event fires, so the session receives the value after the change, not
				// the value present at creation.
				final InputComponent administrationField= ReferenceFieldHelper.getAdministrationReferenceField("fktRAfwAdministratie");
				// keep the session's deviating administration in sync with the field
				administrationField.addOnChangeListener(new EventListener () {

					// A fixed serialVersionUID keeps this listener class's serialized identity
					// stable if it is serialized together with the field that holds it.
					private static final long serialVersionUID = 1L;

					public void event(UIObject object, String action) throws Exception {
						// The session bean is fetched inside the event, so the value goes to the
						// session active when the change happens. Exceptions from the helper or
						// setter leave event(), which declares throws Exception.
						BillingConnectionHelper.getFAKSessionBean().setAfwAdministratie(administrationField.getValue());
					}
				
				} );
				return administrationField;
			}
		});

		creators.put( "fktRAfwBoekjaar", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				// Same final-capture pattern as the administration field. Here the book-year value
				// is pushed to setAfwBoekjaar on each change.
				final InputComponent bookyearField= ReferenceFieldHelper.getBookyearReferenceField("fktRAfwBoekjaar");
				// keep the session's deviating book year in sync with the field
				bookyearField.addOnChangeListener(new EventListener () {

					private static final long serialVersionUID = 1L;

					public void event(UIObject object, String action) throws Exception {
						BillingConnectionHelper.getFAKSessionBean().setAfwBoekjaar(bookyearField.getValue());
					}
				
				} );
				return bookyearField;
			}
		});

		creators.put( "fktRRekening", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				// The account, cost and project reference fields below mirror the Factuur builder
				// but use Factuurregel attribute names, except the four shared cMSPRS keys.
				return ReferenceFieldHelper.getAccountNumberReferenceField("fktRRekening");
			}
		});
		creators.put( "fktRKostenplaats", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCostCentreReferenceField("fktRKostenplaats");
			}
		});
		creators.put( "fktRKostendrager", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCostUnitReferenceField("fktRKostendrager");
			}
		});
		creators.put( "fktRAktiviteit", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getDimension4ReferenceField("fktRAktiviteit");
			}
		});
		creators.put( "fktRPrestatie", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getDimension5ReferenceField("fktRPrestatie");
			}
		});
		creators.put( "fktRStatistiekkode3", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getStatistics3ReferenceField("fktRStatistiekkode3");
			}
		});
		creators.put( "cMSPRSHoofdproject", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCMSPRSHoofdProjectReferenceField("cMSPRSHoofdproject");
			}
		});
		creators.put( "cMSPRSSubproject", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCMSPRSSubProjectReferenceField("cMSPRSSubproject");
			}
		});
		creators.put( "cMSPRSMedewerker", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCMSPRSMedewerkerReferenceField("cMSPRSMedewerker");
			}
		});

		creators.put( "cMSPRSWerksoort", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCMSPRSWerksoortReferenceField("cMSPRSWerksoort");
			}
		});

		creators.put( "fktRKombinatiekode", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getBookingCombinationReferenceField("fktRKombinatiekode");
			}
		});
		// Amount fields for line amount, price and VAT amount, each with metadata from the
		// Factuurregel attribute named like its key.
		creators.put( "fktRBedrag", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new BillingAmountField((FieldMeta) FactuurregelManagerFactory.getInstance().getAttribute("fktRBedrag"));
			}
		});
		creators.put( "fktRPrijs", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new BillingAmountField((FieldMeta) FactuurregelManagerFactory.getInstance().getAttribute("fktRPrijs"));
			}
		});

		creators.put( "fktRBtwBedrag", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new BillingAmountField((FieldMeta) FactuurregelManagerFactory.getInstance().getAttribute("fktRBtwBedrag"));
			}
		});

		creators.put( "fktRGRekeningJN", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"N");
			}
		});

		return creators;
	}
	/**
	 * Creators for StandaardFactuur attributes. Most mirror Factuur creators under stdF-prefixed
	 * keys. standaardSluittxtCode and periodegroepCode use the same metadata as in the Factuur
	 * map.
	 */
	private static HashMap getStandaardFactuurCreators() {
		HashMap creators = new HashMap( 32 );
		creators.put( "stdFDebiteurnummer", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getDebtorReferenceField("stdFDebiteurnummer");
			}
		}
		);
		
		creators.put( "stdFValuta", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCurrencyReferenceField("stdFValuta");
			}
		});
		creators.put( "stdFBankkode", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getFactuurBankCodeReferenceField("stdFBankkode");
			}
		});
		creators.put( "stdFDatum", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new BillingDateSelectionField(name);
			}
		});
		creators.put( "stdFVervalDatum", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new BillingDateSelectionField(name);
			}
		});
		creators.put( "stdFKoersdatum", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new BillingDateSelectionField(name);
			}
		});
		// The book year again borrows GebruiksgroepBoekjaar's gbrGBoekjaar metadata, as
		// fktBoekjaar does in the Factuur builder.
		creators.put( "stdFBoekjaar", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new GebruiksgroepBoekjaarReferenceField((FieldMeta) GebruiksgroepBoekjaarManagerFactory.getInstance().getAttribute("gbrGBoekjaar"));
			}
		});
		creators.put( "standaardSluittxtCode", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new StandaardSluittekstReferenceField((FieldMeta) StandaardSluittekstManagerFactory.getInstance().getAttribute("standaardSluittxtCode"));
			}
		});
		creators.put( "stdFToerekeningFakKrt", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getToerekeningFactuurkortingReferenceField("stdFToerekeningFakKrt");
			}
		});
		creators.put( "periodegroepCode", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new PeriodegroepReferenceField((FieldMeta) PeriodegroepManagerFactory.getInstance().getAttribute("periodegroepCode"));
			}
		});
		creators.put( "stdFElFactuurAfdr", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				// As in the Factuur builder, the afdrukken, inclusive-BTW and historie-bewaren
				// choices pass "J" and the remaining JNField keys pass "N".
				return new JNField(name,"J");
			}
		});
		creators.put( "stdFBedragInclBTWJn", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"J");
			}
		});
		creators.put( "stdFBtwSoort", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new BTWSoort(name);
			}
		});
		
		creators.put( "stdFHistorieBewarenJN", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"J");
			}
		});
		creators.put( "stdFTermijnfaktuurJN", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"N");
			}
		});
		creators.put( "stdFVerzamelenJN", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"N");
			}
		});
		creators.put( "stdFVerzamelenJN", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"N");
			}
		});
		creators.put( "stdFStamkode", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new Stamcode(name);
			}
		});
		creators.put( "stdFKorrektiekodeDC", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"N");
			}
		});
		creators.put( "stdFDatum", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new BillingDateSelectionField(name);
			}
		});
		creators.put( "stdFKostenplaats", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCostCentreReferenceField("stdFKostenplaats");
			}
		});
		creators.put( "stdFKostendrager", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCostUnitReferenceField("stdFKostendrager");
			}
		});
		creators.put( "stdFAktiviteit", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getDimension4ReferenceField("stdFAktiviteit");
			}
		});
		creators.put( "stdFPrestatie", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getDimension5ReferenceField("stdFPrestatie");
			}
		});
		
		creators.put( "stdFStatistiek3", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getStatistics3ReferenceField("stdFStatistiek3");
			}
		});

		creators.put( "stdFKombinatiekode", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getBookingCombinationReferenceField("stdFKombinatiekode");
			}
		});

		creators.put( "stdFBlokkeerAutoBet", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new BlokkeerAutoBetalen(name);
			}
		});

		creators.put( "stdFBlokkeerAanmaning", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNBField(name);
			}
		});

		return creators;

	}

	/**
	 * Creators for StandaardFactuurregel. Several borrow metadata from other entities:
	 * bouwsteencode from Bouwsteen, the administration, bedrag and prijs fields from Factuurregel
	 * attributes, and both book-year keys from GebruiksgroepBoekjaar's gbrGBoekjaar.
	 */
	private static HashMap getStandaardFactuurregelCreators() {
		HashMap creators = new HashMap( 32 );

		creators.put( "stdFrSoortRegel", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new SoortRegel(name);
			}
		});

		creators.put( "stdFrKorrektiekodeDC", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"N");
			}
		});
		
		creators.put( "bouwsteencode", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new  BouwsteencodeReferenceField((FieldMeta) BouwsteenManagerFactory.getInstance().getAttribute("bouwsteencode"));
			}
		});
		
		creators.put( "stdFrBoekjaarTot", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return  new GebruiksgroepBoekjaarReferenceField((FieldMeta) GebruiksgroepBoekjaarManagerFactory.getInstance().getAttribute("gbrGBoekjaar"));
			}
		});
		
		creators.put( "stdFrToerekeningBTW", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getToerekeningBTWReferenceField("stdFrToerekeningBTW");
			}
		});
		creators.put( "stdFrToerekeningKort", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getToerekeningFactuurkortingReferenceField("stdFrToerekeningKort");
			}
		});

		// This field is built directly from Factuurregel metadata and gets no change listener.
		// Editing it does not update the session bean, unlike fktRAfwAdministratie in the
		// Factuurregel builder.
		creators.put( "stdFrAfwAdministratie", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new AdministratieReferenceField((FieldMeta) FactuurregelManagerFactory.getInstance().getAttribute("fktRAfwAdministratie"));
			}
		});

		// Like the administration field above, this book-year field has no listener and leaves the
		// session's AfwBoekjaar untouched.
		creators.put( "stdFrAfwBoekjaar", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new GebruiksgroepBoekjaarReferenceField((FieldMeta) GebruiksgroepBoekjaarManagerFactory.getInstance().getAttribute("gbrGBoekjaar"));
			}
		});


		creators.put( "stdFrRekening", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getAccountNumberReferenceField("stdFrRekening");
			}
		});
		creators.put( "stdFrKostenplaats", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCostCentreReferenceField("stdFrKostenplaats");
			}
		});
		creators.put( "stdFrKostendrager", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCostUnitReferenceField("stdFrKostendrager");
			}
		});
		creators.put( "stdFrAktiviteit", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getDimension4ReferenceField("stdFrAktiviteit");
			}
		});
		creators.put( "stdFrPrestatie", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getDimension5ReferenceField("stdFrPrestatie");
			}
		});
		creators.put( "stdFrStatistiek3", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getStatistics3ReferenceField("stdFrStatistiek3");
			}
		});


		// These project keys drop the cMSPRS prefix but call the same helpers as the Factuurregel
		// cMSPRS keys.
		creators.put( "stdFrHoofdproject", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCMSPRSHoofdProjectReferenceField("stdFrHoofdproject");
			}
		});
		creators.put( "stdFrSubproject", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCMSPRSSubProjectReferenceField("stdFrSubproject");
			}
		});
		creators.put( "stdFrMedewerker", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCMSPRSMedewerkerReferenceField("stdFrMedewerker");
			}
		});

		creators.put( "stdFrWerksoort", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCMSPRSWerksoortReferenceField("stdFrWerksoort");
			}
		});


		creators.put( "stdFrKombinatiekode", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getBookingCombinationReferenceField("stdFrKombinatiekode");
			}
		});
		creators.put( "stdFrBedrag", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new BillingAmountField((FieldMeta) FactuurregelManagerFactory.getInstance().getAttribute("fktRBedrag"));
			}
		});
		creators.put( "stdFrPrijs", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new BillingAmountField((FieldMeta) FactuurregelManagerFactory.getInstance().getAttribute("fktRPrijs"));
			}
		});

		creators.put( "stdFrGRekeningJN", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"N");
			}
		});
		

		return creators;

	}

	/**
	 * Creators for HistorieFactuurkop attributes, mostly the hstF-prefixed counterparts of Factuur
	 * creators. Some reuse Factuur or Gebruiksgroep metadata.
	 */
	private static HashMap getHistorieFactuurkopCreators() {
		HashMap creators = new HashMap( 32 );
		creators.put( "hstFStamkode", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new Stamcode(name);
			}
		}
		);
		
		creators.put( "hstFDatum", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new BillingDateSelectionField(name);
			}
		}
		);
		creators.put( "hstFDebiteurnummer", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getDebtorReferenceField("hstFDebiteurnummer");
			}
		}
		);
		creators.put( "hstFValuta", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCurrencyReferenceField("hstFValuta");
			}
		}
		);
		creators.put( "hstFBankkode", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getFactuurBankCodeReferenceField("hstFBankkode");
			}
		}
		);
		creators.put( "hstFVervalDatum", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new BillingDateSelectionField(name);
			}
		}
		);
		creators.put( "hstFKoersdatum", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new BillingDateSelectionField(name);
			}
		}
		);
		
		
		creators.put( "hstFBetalingskortPct", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				// Metadata comes from the Factuur attribute fktBetalingskortPerct, and the
				// formatter from the session bean at creation time.
				return new BillingPercentageField((FieldMeta) FactuurManagerFactory.getInstance().getAttribute("fktBetalingskortPerct"),BillingConnectionHelper.getFAKSessionBean().getPercentageFormatter());
			}
		}
		);

		creators.put( "hstFPercentageGRek", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				// A BillingQuantityField without a formatter, built from Factuur's
				// fktPercentageGRekening metadata. hstFBetalingskortPct above uses a
				// BillingPercentageField with the session formatter instead.
				return new BillingQuantityField((FieldMeta) FactuurManagerFactory.getInstance().getAttribute("fktPercentageGRekening"));
			}
		}
		);
		creators.put( "hstFBoekjaar", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new GebruiksgroepBoekjaarReferenceField((FieldMeta) GebruiksgroepBoekjaarManagerFactory.getInstance().getAttribute("gbrGBoekjaar"));
			}
		}
		);

		creators.put( "hstFBedragInclBtwJn", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"J");
			}
		}
		);
		
		creators.put( "hstFVerzamelenJN", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"N");
			}
		}
		);
		
		creators.put( "hstFVerzamelfaktuurJN", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"N");
			}
		}
		);
		
		creators.put( "hstFBtwSoort", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new BTWSoort(name);
			}
		}
		);
		
		creators.put( "hstFRekening", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getAccountNumberReferenceField("hstFRekening");
			}
		}
		);
		creators.put( "hstFKostenplaats", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCostCentreReferenceField("hstFKostenplaats");
			}
		}
		);
		creators.put( "hstFKostendrager", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCostUnitReferenceField("hstFKostendrager");
			}
		}
		);
		creators.put( "hstFAktiviteit", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getDimension4ReferenceField("hstFAktiviteit");
			}
		}
		);
		creators.put( "hstFPrestatie", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getDimension5ReferenceField("hstFPrestatie");
			}
		}
		);
		creators.put( "hstFStatistiek3", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getStatistics3ReferenceField("hstFStatistiek3");
			}
		}
		);
		
		
		// The historie project keys use their own hstFCMSPRS names but call the same four CMSPRS
		// helpers as Factuur and Factuurregel.
		creators.put( "hstFCMSPRSHoofdproj", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCMSPRSHoofdProjectReferenceField("hstFCMSPRSHoofdproj");
			}
		}
		);
		
		creators.put( "hstFCMSPRSSubproj", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCMSPRSSubProjectReferenceField("hstFCMSPRSSubproj");
			}
		}
		);
		creators.put( "hstFCMSPRSMedewerker", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCMSPRSMedewerkerReferenceField("hstFCMSPRSMedewerker");
			}
		}
		);
		creators.put( "hstFCMSPRSWerksoort", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCMSPRSWerksoortReferenceField("hstFCMSPRSWerksoort");
			}
		}
		);
		
		creators.put("hstFKorrektiekodeDC", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"N");
			}
		});
		creators.put("hstFFaktuurKortingOpg", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"N");
			}
		});
		
		creators.put("eFEMailVerstJNA", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"N");
			}
		});
		creators.put("hstFGebruiksgroepAtr", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				Collection gebruiksgroepenCollection = GebruiksgroepHelper.getGebruiksgroepen(  );
				// A gebruiksgroep reference field built from Gebruiksgroep's gebruiksgroepcode
				// metadata. The group list is loaded when the field is created.
				return new GebruiksgroepReferenceField(gebruiksgroepenCollection, (FieldMeta) GebruiksgroepManagerFactory.getInstance().getAttribute("gebruiksgroepcode") );
			}
		});

		creators.put("hstFBlokkeerAutoBet", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new BlokkeerAutoBetalen(name);
			}
		});
		
		creators.put("hstFBlokkeerAanmaning", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"N");
			}
		});
		
		creators.put( "hstFBedragGRekening", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				// The amount fields in this builder take metadata from HistorieFactuurkop's own
				// attributes, not from Factuur.
				return new BillingAmountField((FieldMeta) HistorieFactuurkopManagerFactory.getInstance().getAttribute("hstFBedragGRekening"));
			}
		});
		
		creators.put( "hstFTotaalFaktuurBedr", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new BillingAmountField((FieldMeta) HistorieFactuurkopManagerFactory.getInstance().getAttribute("hstFTotaalFaktuurBedr"));
			}
		});

		creators.put("hstFRunnummer", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				// The runnummer is a plain Field, built from the metadata of the
				// HistorieFactuurkop attribute with the same name.
				return new Field((FieldMeta) HistorieFactuurkopManagerFactory.getInstance().getAttribute("hstFRunnummer") );
			}
		}
		);
		return creators;
	}
	/**
	 * Creators for HistorieFactuurregel attributes, the hstR-prefixed counterparts of Factuurregel
	 * creators. They have no session-updating listeners.
	 */
	private static HashMap getHistorieFactuurregelCreators() {
		HashMap creators = new HashMap( 32 );
		creators.put( "hstRSoortRegel", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new SoortRegel(name);
			}
		});
		creators.put( "hstRKorrektiekodeDC", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"N");
			}
		});
		creators.put( "hstRTekstregelJN", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"N");
			}
		});
		creators.put( "hstRBoekjaarTot", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				// Both book-year keys in this builder, hstRBoekjaarTot and hstRAfwBoekjaar, use
				// GebruiksgroepBoekjaar's gbrGBoekjaar metadata.
				return new GebruiksgroepBoekjaarReferenceField((FieldMeta) GebruiksgroepBoekjaarManagerFactory.getInstance().getAttribute("gbrGBoekjaar"));
			}
		});
		creators.put( "hstRBTWToerekening", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getToerekeningBTWReferenceField("hstRBTWToerekening");
			}
		});
		creators.put( "hstRToerekeningKorting", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getToerekeningFactuurkortingReferenceField("hstRToerekeningKorting");
			}
		});
		creators.put( "hstRAfwBoekjaar", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new GebruiksgroepBoekjaarReferenceField((FieldMeta) GebruiksgroepBoekjaarManagerFactory.getInstance().getAttribute("gbrGBoekjaar"));
			}
		});
		creators.put( "hstRRekening", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getAccountNumberReferenceField("hstRRekening");
			}
		});
		creators.put( "hstRKostenplaats", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCostCentreReferenceField("hstRKostenplaats");
			}
		});
		creators.put( "hstRKostendrager", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCostUnitReferenceField("hstRKostendrager");
			}
		});
		creators.put( "hstRAktiviteit", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getDimension4ReferenceField("hstRAktiviteit");
			}
		});
		creators.put( "hstRPrestatie", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getDimension5ReferenceField("hstRPrestatie");
			}
		});
		creators.put( "hstRStatistiek3", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getStatistics3ReferenceField("hstRStatistiek3");
			}
		});

		creators.put( "hstRHoofdproject", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCMSPRSHoofdProjectReferenceField("hstRHoofdproject");
			}
		});
		creators.put( "hstRSubproject", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCMSPRSSubProjectReferenceField("hstRSubproject");
			}
		});
		creators.put( "hstRMedewerker", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCMSPRSMedewerkerReferenceField("hstRMedewerker");
			}
		});

		creators.put( "hstRWerksoort", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return ReferenceFieldHelper.getCMSPRSWerksoortReferenceField("hstRWerksoort");
			}
		});

		
		creators.put( "hstRBedrag", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				// Line amount and price fields use metadata from HistorieFactuurregel's own
				// attributes.
				return new BillingAmountField((FieldMeta) HistorieFactuurregelManagerFactory.getInstance().getAttribute("hstRBedrag"));
			}
		});
		creators.put( "hstRPrijs", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new BillingAmountField((FieldMeta) HistorieFactuurregelManagerFactory.getInstance().getAttribute("hstRPrijs"));
			}
		});

		creators.put( "hstRGRekeningJN", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				return new JNField(name,"N");
			}
		});

		
		
		return creators;

	}

	/**
	 * Only standaardSluittxtCode has a creator, so other StandaardSluittekst attributes return
	 * null.
	 */
	private static HashMap getStandaardSluittekstCreators() {
		HashMap creators = new HashMap( 32 );
		creators.put( "standaardSluittxtCode", new Creator(  ) {

			public InputComponent createInputcomponent(String name)
			throws Exception {
				Field field = new Field((FieldMeta) StandaardSluittekstManagerFactory.getInstance().getAttribute(name));
				// The type "upper" is set on the plain Field after it is built from metadata and
				// before it is returned.
				field.setType( "upper" );
				return field;
			}
		}
		);
		return creators;
	}



	private static HashMap getXXXXCreators() {
		HashMap creators = new HashMap(  );

		return creators;
	}

}
