/*
 * Builds and drives the screens for concept invoices (create, copy, update and details), each
 * pairing the base editor's variable screen with an invoice-line panel from the adapter. Most
 * working state lives on the adapter: the active invoice, the screens, the NAW and NAW-extend
 * collections, the text block map, the closing-text collection and the invoice-line table. The
 * screen builders fill that state, and getCreatedOrCopiedObject and updateObject pass it to
 * FactuurConnector. Three selection windows list concept, standard and historical invoices;
 * updateScreenAfterSelectingCopy copies the chosen source's header and lines into the create
 * screen. A valid create, or an update whose lines have no errors, ends in
 * ApiHelper.afsluitenEnUpdatenFactuur.
 */
package nl.braravel.billing.adapters.gebruiker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.connectors.Connector;
import nl.braravel.billing.connectors.FactuurConnector;
import nl.braravel.billing.dbhelpers.FactuurHelper;
import nl.braravel.billing.dbhelpers.FactuurregelHelper;
import nl.braravel.billing.dbhelpers.GebruiksgroepHelper;
import nl.braravel.billing.dbhelpers.HistorischeFactuurHelper;
import nl.braravel.billing.dbhelpers.InvoiceAttachmentsHelper;
import nl.braravel.billing.dbhelpers.SluittekstregelHelper;
import nl.braravel.billing.uiobjects.BillingCloseWindowAction;
import nl.braravel.billing.uiobjects.BillingODBTable;
import nl.braravel.billing.uiobjects.BillingWindow;
import nl.braravel.billing.uiobjects.combobox.JNField;
import nl.braravel.billing.uiobjects.combobox.factuur.BlokkeerAutoBetalen;
import nl.braravel.billing.uiobjects.combobox.factuur.JNBField;
import nl.braravel.billing.uiobjects.combobox.factuur.KopierenVanuit;
import nl.braravel.billing.uiobjects.queryreference.RedeCrediterenReferenceField;
import nl.braravel.billing.util.BillingEditor;
import nl.braravel.billing.util.BillingInputComponentSupplier;
import nl.braravel.billing.util.helpers.DataBeanHelper;
import nl.braravel.billing.util.helpers.Formathelper;
import nl.braravel.billing.util.transformers.FactuurKeyTransformer;
import nl.braravel.billing.validations.FactuurValidationManager;
import nl.braravel.billing.validations.ValidationManager;
import nl.braravel.fak.api.ApiHelper;
import nl.braravel.fak.helpers.ReferenceFieldHelper;
import nl.braravel.fak.verzorgingsgebied.db.AdministratieManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.AutorisatieGebruiksgroepDataBean;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.FactuurDataBean;
import nl.braravel.fak.verzorgingsgebied.db.FactuurManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuur;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurManagerFactory;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.uiobjects.AbsoluteLayout;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.ContextMenu;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.ReferenceField;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.VariableScreen;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.jeelog.Log;
import nl.quarara.vegas.meta.FieldMeta;
import nl.quarara.vegas.meta.ObjectMeta;
import nl.quarara.vegas.persistence.Manager;

/**
 * Concept-invoice editor bound to one ConceptFacturenAdapter. Its listeners and actions receive
 * this instance and call back into its package-level methods, such as showRelationReferenceField
 * and updateScreenAfterSelectingCopy.
 */
class ConceptFacturenEditor extends BillingEditor {

    private static final long serialVersionUID = -1120794582377633844L;

	/**
	 * Filled on the first getKeyLabelPairs call and returned unchanged afterwards, so pairs the
	 * base editor adds later are not picked up.
	 */
	private Map keyMap;

    /**
     * Set by updateScreenAfterSelectingCopy when the copied source is a StandaardFactuur.
     * getCreateScreen resets it to null before it copies the *STND record.
     */
    private StandaardFactuur standaardFactuur; 

    /**
     * Set when the copied source is a HistorieFactuurkop. Reset to null on each getCreateScreen.
     */
    private HistorieFactuurkop historischeFactuur;

    /**
     * Set when the copied source is a Factuur. Reset to null on each getCreateScreen.
     */
    private Factuur nieuweFactuur;
    
    private ReferenceField relatieReferenceField = null;
    
    private String stamcode = "D";

    /**
     * Records whether the last create screen held fktRedeCrediteren. The historical-invoice window
     * builds its RedeCrediteren field only when this is true, so it stays false until a create
     * screen with that field has been built.
     */
    private boolean redeCrediterenAanwezigOpScherm = false;

    /**
     * Once true it is never reset here, so the listeners attached on the first call of
     * showRelationReferenceField serve every later screen.
     */
    private boolean relatieListenersToegevoegd = false;

    /**
     * Same once-only rule as the relation listeners, for the FMS factuurcode field.
     */
    private boolean factuurCodeListenerToegevoegd = false;

//	  Debtor - Creditor - Relation
    InputComponent debtor = ReferenceFieldHelper.getDebtorReferenceField("fktDebiteurnummer");
    /**
     * The debtor, creditor and relation fields are created once per editor. getInputComponent
     * returns these instances for their keys, so every screen of this editor shares the same field
     * objects and values.
     */
    InputComponent creditor = ReferenceFieldHelper.getCreditorReferenceField("fktCrediteurnummer");
    InputComponent relation = ReferenceFieldHelper.getRelationReferenceField("fktRelatienummer");
    
    /**
     * Set to true after a source has been copied into the create screen. Nothing in this class
     * sets it back to false.
     */
    boolean justCopied = false;

    /**
     * Shared with the adapter that created the editor. Screens, the active invoice and the
     * collections passed to FactuurConnector are read from and written to it.
     */
    ConceptFacturenAdapter adapter;

    /**
     * The base editor is constructed first; the adapter is stored only after super returns.
     */
    ConceptFacturenEditor (final ConceptFacturenAdapter adapter, final String name, final ObjectMeta objectMeta, final String defaultLayout,
    		  final Connector connector, final ValidationManager validationManager, final Set fieldKeys) throws Exception {
        super(name, objectMeta, defaultLayout, connector, validationManager, fieldKeys);
    
    	this.adapter = adapter;
    	
    }
    
    /**
     * Adds the shared debtor field under fktDebiteurnummer when the base map has no entry for that
     * key, then lets the base initialize it. An existing entry is left as it is. Creditor and
     * relation are not added to the map.
     */
    protected Map getInputComponentMap() throws Exception {
        Map map = super.getInputComponentMap();

        if (!map.containsKey("fktDebiteurnummer")) {
        	map.put("fktDebiteurnummer", debtor);
        	initializeInputComponent("fktDebiteurnummer");
        }
        
        return map;
    }
    
    /**
     * Looks up the three stacked reference fields on the given screen by name. On the first call
     * it attaches the change listeners, then clears or synchronises the values, and finally shows
     * the field that matches the stamcode. Any exception in the body, such as a field missing from
     * the screen, is logged under a message key and swallowed, so the screen can be left partly
     * set up.
     */
    final  void showRelationReferenceField (final UIObject screen, final String geselecteerdeStamcode, boolean clear) throws Exception {
        try {
        	ReferenceField debtor = (ReferenceField) screen.getUIOBjectByName(ReferenceField.class, "fktDebiteurnummer", true);
        	ReferenceField creditor = (ReferenceField) screen.getUIOBjectByName(ReferenceField.class, "fktCrediteurnummer", true);
        	ReferenceField relation = (ReferenceField) screen.getUIOBjectByName(ReferenceField.class, "fktRelatienummer", true);
        	String stamcode = geselecteerdeStamcode;
        	
        	// Listeners are added once, because the three fields are shared by all screens of this
        	// editor.
        	if (!relatieListenersToegevoegd) {
        	creditor.addOnChangeListener(new DebtorReferenceListener (this,debtor));
        	relation.addOnChangeListener(new DebtorReferenceListener (this,debtor));
	    	debtor.addOnChangeListener(new DebtorFieldListener (this,debtor));
	    	relatieListenersToegevoegd = true;
        	}
	    	
	    	// With clear, all values and descriptions are emptied. Otherwise the debtor value is
	    	// mirrored into creditor and relation: debtor 12345 gives creditor 12345 and relation
	    	// 12345. Whichever field is visible therefore shows the same number, and the
	    	// descriptions are emptied only when that number is empty.
	    	if (clear) {
	        	debtor.setValue();
	            creditor.setValue();
	            relation.setValue();
    			debtor.setDescription("");
    			creditor.setDescription("");
	            relation.setDescription("");
	    	} else {
		    	creditor.setValueAsString(debtor.getValue());                	
		    	relation.setValueAsString(debtor.getValue());             	
            	if (debtor.getValue().equalsIgnoreCase("")){
            	debtor.setDescription("");
            	creditor.setDescription("");
            	relation.setDescription("");}	    		    		
	    	}	    	
	    	// The "C" and "R" branches make their field mandatory and the hidden creditor or
	    	// relation field optional, and "D" makes both optional.
	    	if ("C".equals(geselecteerdeStamcode)) {
				// Exactly one of the three stacked fields is left visible in each branch. Any
				// other stamcode, including the empty string that getGeselecteerdeStamcode returns
				// when fktStamkode is absent, matches no branch and keeps the previous visibility
				// and mandatory flags. The debtor field's mandatory flag is never changed here.
				creditor.setHidden(false);
				relation.setHidden(true);
				debtor.setHidden(true);
				creditor.setMandatory(true);
				relation.setMandatory(false);
		    } else if ("R".equals(geselecteerdeStamcode)){
				creditor.setHidden(true);
				debtor.setHidden(true);
				relation.setHidden(false);
				relation.setMandatory(true);
				creditor.setMandatory(false);
		    } else if ("D".equals(geselecteerdeStamcode)) {
	            creditor.setHidden(true);
	            relation.setHidden(true);
	            debtor.setHidden(false);      		
	            creditor.setMandatory(false);
	            relation.setMandatory(false);
		    }
            		    
        } catch (Exception e) {
        	// Callers are not told about the failure; they go on building the screen.
        	Log.error("msg-relation-field-not-found");
        }
    }
    
    /**
     * Acts only when getFisFms equals FMS, ignoring case. It attaches the change listener to
     * fktFactuurcode once and does nothing for other values. A lookup failure is logged and
     * swallowed, like in showRelationReferenceField.
     */
    final void showFactuurCodeReferenceField (final UIObject screen, final String geselecteerdeFactuurcode, boolean b) {
    	if (ReferenceFieldHelper.getFisFms().equalsIgnoreCase("FMS")){
	    	try {
	    		ReferenceField factuurCode = (ReferenceField) screen.getUIOBjectByName(ReferenceField.class, "fktFactuurcode", true);
	    		// Added once, because the field is shared by all screens of this editor.
	    		if (!factuurCodeListenerToegevoegd) {
	    			factuurCode.addOnChangeListener(new FactuurCodeReferenceListener (this,factuurCode));
	    			factuurCodeListenerToegevoegd = true;
	    		}
	    		
	        } catch (Exception e) {
	        	Log.error("msg-factuurcode-field-not-found");
	        }
    	}
    }
        
    /**
     * Sets a value by string on the component returned by getInputComponent. That includes the
     * shared debtor, creditor and relation fields. For a name with no component, nothing is set
     * and no exception is raised.
     */
    final void setValueInputComponent(String name, String value) throws Exception {
    	if (getInputComponent(name) != null) 
    		getInputComponent(name).setValueAsString(value);
    	else {
    		int i = 0;
    	}
    }
    
    /**
     * Editability is decided entirely by FactuurHelper.isWijzigbaar. An object that is not a
     * Factuur fails at the cast with a ClassCastException.
     */
    public boolean allowEdit(final Object object) throws Exception {
        return FactuurHelper.isWijzigbaar((Factuur) object);
    }

    /**
     * Extends the base key/label pairs with the keys that getUIObject builds outside the object
     * metadata, each with an empty label. The map is built only once.
     */
    public Map getKeyLabelPairs() {
        if (keyMap == null) {
            keyMap = new HashMap();
            keyMap.putAll(super.getKeyLabelPairs());
            keyMap.put("admStartconceptnummer", "");
            keyMap.put("box-kopieren-vanuit", "");
            keyMap.put("btn-handmatige-sluittekst", "");
            keyMap.put("", "");
            keyMap.put("", "");
        }

        return keyMap;
    }

    /**
     * The base update runs first, so the status, blocked and attachment images are replaced
     * afterwards and reflect the object as it now stands.
     */
    public void updateUIObject(final Object obj, final UIObject screen) throws Exception {
        super.updateUIObject(obj, screen);
        updateImages(obj, screen);
    }

    /**
     * Each image is swapped only when the screen holds an Image with that name. The status image
     * comes from the invoice status. The run-selection image is the adapter's blocked image for a
     * blocked invoice and a blank image otherwise. The attachment image is touched only for a
     * Factuur, so for other object types it keeps its old content.
     */
    private void updateImages(final Object factuur, final UIObject screen) throws Exception {
        Image statusFactuurImage = (Image) screen.getUIOBjectByName(Image.class,  "fktStatusFactuur", true);
        if (statusFactuurImage != null) {
            screen.replaceUIObject(statusFactuurImage, FactuurHelper.getFactuurStatusImage(factuur));
        }
        Image geselecteerdVoorRunImage = (Image) screen.getUIOBjectByName(Image.class,  "fktGeselekteerdVRun", true);
        if (geselecteerdVoorRunImage != null) {
            if (FactuurHelper.isGeblokkeerd(factuur)) {
                screen.replaceUIObject(geselecteerdVoorRunImage, adapter.getGeblokkeerdeFactuurImage());
            } else {
                screen.replaceUIObject(geselecteerdVoorRunImage, FactuurHelper.getBlankImage("fktGeselekteerdVRun"));
            }
        }
        Image bijlagenImage = (Image) screen.getUIOBjectByName(Image.class, "fktIndicatieBijlage", true);
        if (bijlagenImage != null && factuur instanceof Factuur) {
            if (FactuurHelper.bevatBijlagen((Factuur)factuur)) {
                screen.replaceUIObject(bijlagenImage, FactuurHelper.getFactuurBijlageImage());
            } else {
                screen.replaceUIObject(bijlagenImage, FactuurHelper.getBlankImage("fktIndicatieBijlage"));
            }
        }
    }

    /**
     * Routes the three relation keys to the editor's own shared fields. All other keys go to the
     * base editor, so every screen sees the same debtor, creditor and relation instances.
     */
    public InputComponent getInputComponent(final String key)throws Exception {
    	
        if ("fktDebiteurnummer".equals(key)) {
        	return debtor;
        } else if ("fktCrediteurnummer".equals(key)) {
        	return creditor;
        } else if ("fktRelatienummer".equals(key)) {
        	return relation;
        } else {        
        	return super.getInputComponent(key);
        }
    }
    
    /**
     * Builds the component for one layout key. Metadata attributes get special handling for
     * images, the stamcode combo, the FMS factuurcode field and the stacked relation fields;
     * everything else comes from the base editor. Keys outside the metadata build the extra
     * controls listed in getKeyLabelPairs. A key matched nowhere returns null. The active invoice
     * is read from the maintenance panel and may be null.
     */
    public UIObject getUIObject(final String key) throws Exception {
        Object o = null;
        Factuur factuur = (Factuur) adapter.factuurMaintenancePanel.getActiveObject();
        if (getMeta().getAttribute(key) != null) {
            if ("fktStatusFactuur".equals(key)) {
                o = FactuurHelper.getFactuurStatusImage(factuur);
            } else if ("fktIndicatieBijlage".equals(key)) {
                // Without an active invoice, or when it has no attachments, a blank placeholder
                // named after the key takes the image's place.
                if (factuur != null && FactuurHelper.bevatBijlagen(factuur)) {
	                o = FactuurHelper.getFactuurBijlageImage();
	            } else {
	            	o = FactuurHelper.getBlankImage("fktIndicatieBijlage");
	            }
            } else if ("fktStamkode".equals (key)) {
                ComboBox stamcodeComboBox = (ComboBox) super.getUIObject(key);
                // The combo box comes from the base editor; a StamcodeChangeListener is attached
                // to it before it is returned.
                stamcodeComboBox.addOnChangeListener(new StamcodeChangeListener (this));
                o = stamcodeComboBox;
            } else if ("fktFactuurcode".equals (key) && ReferenceFieldHelper.getFisFms().equalsIgnoreCase("FMS")) {
            	ReferenceField factuurcodeReferenceField = (ReferenceField) super.getUIObject(key);
            	factuurcodeReferenceField.addOnChangeListener(new FactuurcodeChangeListener (this));
                o = factuurcodeReferenceField;
            } else if ("fktDebiteurnummer".equals(key))  { 	
            	// debtor / creditor / relation op dezelfde positie; per stamcode wordt er één getoond
            		AbsoluteLayout layout = new AbsoluteLayout(true);
            		layout.setName("relationInputComponentlayout");
            		layout.setBorder(false);
            		debtor.setDiscardLabel(true); 
                    debtor.setName("fktDebiteurnummer");
            		creditor.setDiscardLabel(true); 
                    creditor.setName("fktCrediteurnummer");
            		relation.setDiscardLabel(true); 
                    relation.setName("fktRelatienummer");
        			layout.addUIObject(creditor, 0, 0);
    				layout.addUIObject(relation, 0, 0);
    				layout.addUIObject(debtor, 0, 0);
                    o = layout;
            } else if ("fktGeselekteerdVRun".equals(key)) {
                // Mirrors updateImages: the blocked image is used only when an active invoice
                // exists and is blocked.
                if (factuur != null && FactuurHelper.isGeblokkeerd(factuur)) {
                    o = adapter.getGeblokkeerdeFactuurImage();
                } else {
                    o = FactuurHelper.getBlankImage("fktGeselekteerdVRun");
                }
            } else {
            	o = super.getUIObject(key);
            }
        } else if ("admStartconceptnummer".equals(key)) {
        	// A read-only field built from the administration metadata and returned directly,
        	// bypassing the final cast. It shows the last issued concept number unformatted;
        	// getCreateScreen later overwrites it with the nine-zero pattern.
        	InputComponent ic = new Field((FieldMeta)AdministratieManagerFactory.getInstance().getAttribute("admStartconceptnummer"));
        	ic.setValueAsString(String.valueOf(FactuurHelper.getLaatstUitgegevenConceptFactuurnummer()));
        	ic.setReadonly(true);
        	return ic;
        } else if ("box-kopieren-vanuit".equals(key)) { 
            o = getKopierenLayout();
        } else if ("btn-handmatige-sluittekst".equals(key)) { 
            // The manual closing-text action is enabled when no invoice is active, and otherwise
            // only when the active invoice is not blocked.
            o = getHandmatigeStandaardSluittekstAction(factuur != null ? !(FactuurHelper.isGeblokkeerd(factuur)) : true);
        } else if ("".equals(key)) {
                o = new JNBField("");
               
        } else if ("".equals(key)) {
                o = new BlokkeerAutoBetalen("");
        }
        // Null comes back for a key that none of the branches matched.
        return (UIObject) o;
    }

    /**
     * When the adapter already has an active invoice, it is updated from the create screen (or
     * from the copy screen when no create screen exists) and returned; no create call is made.
     * Otherwise a bean is filled from the screen, numbered, validated, created through
     * FactuurConnector and closed. It returns null when validation fails.
     */
    public Object getCreatedOrCopiedObject(final UIObject createScreen, final Object bean) throws Exception {
        FactuurDataBean origineleFactuurBean = (FactuurDataBean) bean;
        boolean isCopy = false;

        if (adapter.activeInvoice != null) {
            updateObject(adapter.activeInvoice, adapter.createFactuurScreen != null ? adapter.createFactuurScreen : adapter.copyFactuurScreen);
            return adapter.activeInvoice;
        }

        Factuur factuur =null;
        FactuurDataBean factuurDataBean = null;

        // A bean from the caller marks a copy from the list. The original bean is kept for the
        // debtor comparison and the attachment copy below; without it, the validation manager
        // supplies the bean.
        if (origineleFactuurBean != null) {
            // Copied from existing invoice:
            factuurDataBean = (FactuurDataBean) DataBeanHelper.copy(origineleFactuurBean, new FactuurDataBean());
            isCopy = true;
        } else {
            factuurDataBean = (FactuurDataBean)FactuurValidationManager.getInstance().getBean();
        }

        // Screen input is written onto the bean before numbering, so a concept number typed by the
        // user takes part in the checks below.
        super.setInputOnObject(factuurDataBean, createScreen);

        // With automatic numbering, a blank number gets a new concept number and an entered one is
        // kept as typed. Without it, the entered or newly fetched number is parsed as an int and
        // reformatted with the nine-zero pattern. For example, 123 is parsed to 123 and formatted.
        // Non-numeric input, or a value beyond the int range, throws NumberFormatException.
        if (GebruiksgroepHelper.getAutomatischNummerenConceptFacturen()) {
            //dit wijst een nieuwe factuurnummer toe
            if (factuurDataBean.getFktConceptNummer().trim().length() == 0) {
                factuurDataBean.setFktConceptNummer(FactuurHelper.getNieuwConceptFactuurnummer());
            }
        } else {
            String nieuwFactuurNummer = factuurDataBean.getFktConceptNummer();
            if (nieuwFactuurNummer == null || nieuwFactuurNummer.trim().length() == 0) {
                nieuwFactuurNummer = FactuurHelper.getNieuwConceptFactuurnummer();
            }

            factuurDataBean.setFktConceptNummer(Formathelper.getFormattedNumber("000000000", Integer.parseInt(nieuwFactuurNummer)));
        }
        
        // Nothing is created for an invalid bean; factuur stays null and is returned as such.
        if (isValid(FactuurValidationManager.getInstance().validateForCreate(factuurDataBean))) {
            factuurDataBean.setFktStatusFactuur("");
            // NAW-gegevens wissen indien debiteurnummer gewijzigd is
            if (origineleFactuurBean != null && !origineleFactuurBean.getFktDebiteurnummer().trim().equals(factuurDataBean.getFktDebiteurnummer().trim())) {
                adapter.nawGegevens = null;
                adapter.nawExtendGegevens = null;
            }
            // The lines come from the adapter's line table together with the adapter's text
            // blocks, NAW data, closing text and dc bean. For a copy, the NAW-extend collection is
            // passed as null.
            factuur = (Factuur) FactuurConnector.getInstance().create(factuurDataBean, adapter.factuurregelCollectionTable.getCollection(), adapter.tekstBlokMap, adapter.nawGegevens, (isCopy? null : adapter.nawExtendGegevens), adapter.sluittekstCollection, adapter.dcGegevensBean);
            // Writes back the number actually used, including a generated one, so the screen shows
            // it after creation.
            getInputComponent("fktConceptNummer").setValueAsString(factuurDataBean.getFktConceptNummer());

            // Attachments and the collective-invoice flag apply only to copies from the list.
            if (origineleFactuurBean != null) {
                if (FactuurHelper.bevatBijlagen(origineleFactuurBean)) {
	                // Attachments are looked up by the original's concept number parsed as a long.
	                // The invoice gets J only when at least one attachment was copied onto it; an
	                // empty or null result gives an empty indicator.
	                ArrayList invoiceAttachments = InvoiceAttachmentsHelper.getInvoiceAttachments(Long.valueOf(origineleFactuurBean.getFktConceptNummer()).longValue());
	                if (invoiceAttachments != null && invoiceAttachments.size() > 0) {
	                    InvoiceAttachmentsHelper.setInvoiceAttachments(factuur, invoiceAttachments);
	                    factuur.setFktIndicatieBijlage("J");
	                } else {
	                    factuur.setFktIndicatieBijlage("");
	                }
                }
                factuur.setFktVerzamelfaktuurJN("N"); //invulwaarde opleggen
            }
            // Closing totals the invoice from its lines, those of a copy (or credit note) made on
            // the create screen as well; the caller gets the invoice as returned after closing.
            factuur = ApiHelper.afsluitenEnUpdatenFactuur(factuur);
        }
        return factuur; 	
    }

    /**
     * Build order matters. The base screen is stored on the adapter first, because the later steps
     * look up fields on adapter.createFactuurScreen. The copy-source fields are reset, the *STND
     * standard invoice is copied in when it exists, and the adapter collections are replaced last.
     */
    public UIObject getCreateScreen() throws Exception {
    	final Panel createFactuurPanel = new Panel();
        createFactuurPanel.setName("createPanel");

        adapter.createFactuurScreen = (VariableScreen) super.getCreateScreen();
        
        nieuweFactuur = null;
        standaardFactuur = null;
        historischeFactuur = null;

        showRelationReferenceField(adapter.createFactuurScreen, getGeselecteerdeStamcode(), false);
        showFactuurCodeReferenceField(adapter.createFactuurScreen, getGeselecteerdeFactuurcode(), false);

        InputComponent laatstUitgegevenFactuurnummerIc = (InputComponent) adapter.createFactuurScreen.getUIOBjectByName(InputComponent.class, "admStartconceptnummer", true);
        if (laatstUitgegevenFactuurnummerIc != null) {
        	laatstUitgegevenFactuurnummerIc.setValueAsString(Formathelper.getFormattedNumber("000000000", FactuurHelper.getLaatstUitgegevenConceptFactuurnummer()));
        }

        // Whether the concept number is mandatory is decided by the adapter.
        getInputComponent("fktConceptNummer").setMandatory(adapter.isConceptNummerVerplichtVeld());

        // Redecrediteren standaard verbergen en onthouden of het veld op het scherm staat.
        InputComponent redeCrediteren = (InputComponent)adapter.createFactuurScreen.getUIOBjectByName(InputComponent.class, "fktRedeCrediteren", true);
        if (redeCrediteren != null) {
            redeCrediteren.setHidden(true);
            redeCrediterenAanwezigOpScherm = true;
        } else {
            redeCrediterenAanwezigOpScherm = false;
        }

        // Na het laden van het scherm moet bepaald worden wat bij aanmaken nieuwe factuur de defaultwaarden
        // zijn bij de attributen op het scherm.
        adapter.getAndSetFactuurDefaults(adapter.factuurEditor);

        StandaardFactuur stnd= null;

        try {
        	// A missing or failing lookup of *STND is only logged, and the screen is built without
        	// a prefilled copy.
        	stnd = StandaardFactuurManagerFactory.getInstance().findByPrimaryKey("*STND");
        } catch (Exception e) {
        	Log.error("msg-stnd-factuur-niet-gevonden");
        }
        
        if (stnd != null) {
            // Crediteren N makes credit false. The short-circuit in updateScreenAfterSelectingCopy
            // therefore never reads the null RedeCrediteren value.
            updateScreenAfterSelectingCopy(stnd, "N", null);
        }

        createFactuurPanel.addUIObject(adapter.createFactuurScreen);
        createFactuurPanel.addUIObject(adapter.getFactuurregelsPanel(true, true));

        // The panel is named createPanel above, so this call shows the copy-source box.
        resetKopierenVanuitBoxStatus(createFactuurPanel);

        // These are reset after the *STND copy, so a create starts with empty NAW and closing-text
        // lists. tekstBlokMap is not reset here, so the map set by that copy stays in effect.
        adapter.nawGegevens = new ArrayList();
        adapter.nawExtendGegevens = new ArrayList();
        adapter.sluittekstCollection = new ArrayList();

        return createFactuurPanel;
    }

    /**
     * Starts a copy from an existing invoice. The concept number is cleared, so create assigns or
     * formats a new one. The line panel is filled with the source's lines as beans, and the
     * adapter's NAW, NAW-extend, text block and closing-text data are loaded from the source, so
     * getCreatedOrCopiedObject sends them along.
     */
    public UIObject getCopyScreen(final Object object) throws Exception {
        Factuur factuur = (Factuur) object;
        Panel copyFactuurPanel = new Panel();
        adapter.copyFactuurScreen = (VariableScreen) super.getCopyScreen(factuur);
        copyFactuurPanel.addUIObject(adapter.copyFactuurScreen);
        
		InputComponent factuurnummerIc = getInputComponent("fktConceptNummer");
		getInputComponent("fktConceptNummer").setMandatory(adapter.isConceptNummerVerplichtVeld());
		factuurnummerIc.setValueAsString("");
		
		showRelationReferenceField(adapter.copyFactuurScreen, getGeselecteerdeStamcode(), false);
        showFactuurCodeReferenceField(adapter.copyFactuurScreen, getGeselecteerdeFactuurcode(), false);

        copyFactuurPanel.addUIObject(adapter.getFactuurregelsPanel(true, false,  FactuurHelper.getFactuurregelsAsBeans(factuur)));
		
        // The copy panel has no name, so it is not createPanel and the copy-source box is hidden.
        resetKopierenVanuitBoxStatus(copyFactuurPanel);

        adapter.nawGegevens = FactuurHelper.getNAWgegevens(factuur);
        adapter.nawExtendGegevens = FactuurHelper.getNAWExtendgegevens(factuur);
        adapter.tekstBlokMap = FactuurHelper.getTekstblokMap(factuur);
        adapter.sluittekstCollection = SluittekstregelHelper.getSluittekstregelsCollection(factuur);
        
        // The shared debtor field takes the focus, since it is the field most likely changed on a
        // copy.
        InputComponent firstFocussedInputComponent = getInputComponent("fktDebiteurnummer");
        if (firstFocussedInputComponent != null) {
            firstFocussedInputComponent.requestFocus(true);
        }

        return copyFactuurPanel;
    }

    /**
     * One row: the label, the KopierenVanuit combo and the select action in columns 0 to 2, with
     * widths 235, 160 and 130. The action receives the combo to read the chosen source kind. It is
     * enabled only if the adapter already held a create screen when the layout was built.
     */
    private ESPGridLayout getKopierenLayout() throws Exception {
        ESPGridLayout layout = new ESPGridLayout();
        layout.setCellPadding(0);
        layout.setCellSpacing(0);
        layout.setPaddingBottom(0);
        layout.setPaddingTop(0);
        layout.setName("box-kopieren-vanuit");
        layout.setColumnWidths(new short[]{235, 160, 130});

        Label soortFactuurBoxLabel = new Label("box-kopieren-vanuit");
        ComboBox soortFactuurBox = new KopierenVanuit("");
        soortFactuurBox.setDiscardLabel(true);

        layout.add(soortFactuurBoxLabel, 0, 0, 1, 1, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);
        layout.add(soortFactuurBox, 0, 1, 1, 1, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);

        Action selectAction = new SoortFactuurAction(this, "btn-select", soortFactuurBox).setEnabled(adapter.createFactuurScreen != null);
        selectAction.setName("factuur-kopieren-vanuit");

        layout.add(selectAction, 0, 2);

        return layout;
    }

    /**
     * The caller decides enablement; getUIObject passes false when the active invoice is blocked.
     */
    private Action getHandmatigeStandaardSluittekstAction(boolean enabled) throws Exception {
        final Factuur factuur = (Factuur) adapter.factuurMaintenancePanel.getActiveObject();
        Action selectAction = new SluittekstAction(this, "btn-handmatige-sluittekst").setIcon("page_white_put.png");
        selectAction.setName("btn-handmatige-sluittekst");
        selectAction.setEnabled(enabled);

        return selectAction;
    }

    /**
     * Fills the adapter's concept key maps and data, then builds a fresh ConceptFactuurODBTable
     * and stores it on the adapter, replacing any earlier one. The table is configured from the
     * adapter's column arrays, loaded, given a search panel, and placed with an OK action that
     * copies the selected concept invoice. A close action shuts the window.
     */
    final Window getSelecteerConceptFactuurWindow(final UIObject variableScreen) throws Exception  {
    	BillingWindow window = new BillingWindow();
        window.setLabel("selecteer-concept-factuur");
        adapter.fillConceptKeyMaps();
        adapter.initConceptFactuurData(adapter.dataObject);

        final Panel panel = new Panel();
        CommonObjectDataReader conceptFactuurReader = new FactuurDataReader(this, Factuur.class);
        Manager factuurManager = FactuurManagerFactory.getInstance();
        adapter.conceptFactuurODBTable = new ConceptFactuurODBTable(this, factuurManager, conceptFactuurReader);
        
        
        adapter.conceptFactuurODBTable.setName("conceptFacturen");
        adapter.conceptFactuurODBTable.setColumnNames(adapter.conceptFactuurOrderedColumnNames);
        // The settings text consists of pipe-separated key=value pairs: per-column sizes,
        // tableWidth, tableHeight, the visible columns separated by semicolons, and the initial
        // sort on fktConceptNummer in descending order.
        adapter.conceptFactuurODBTable.setDefaultSettings("selectColumn=22|fktBTWSoort=10|cMSPRSHoofdproject=140|cMSPRSMedewerker=80"
				+"|cMSPRSSubproject=140|cMSPRSWerksoort=80|fktBankkode=40|fktBedragGRekening=150|fktBedragInclBTWJN=10"
				+"|fktBetalingskortPerct=50|fktBlokkeerAanmaning=10|fktBlokkeerAutoBet=10|fktBoekjaar=40|fktBurgerservicenr=90"
				+"|fktKombinatiekode=90|fktKorrektiekodeDC=10|fktDebiteurnummer=90|fktTotaalFaktuurBedrag=137"
				+"|fktFactuurcode=50|fktDatum=98|fktConceptNummer=118|fktIndicatieBijlage=20|fktRedeCrediteren=30|fktGeselekteerdVRun=20|fktHistorieBewarenJN=10|fktKoersdatum=70"
				+"|fktKostendrager=90|fktKostenplaats=90|fktKrediettermijn=30|fktReferentieOmschr=296"
				+"|fktPercentageGRekening=50|fktPeriode=20|periodegroepCode=60|standaardSluittxtCode=60"
				+"|fktStamkode=20|fktAktiviteit=90|fktPrestatie=90|fktStatistiekkode3=90|fktStatusFactuur=20"
				+"|timDatum=70|timGebruiker=100|timTijd=60|timWerkstation=100"
				+"|fktToerBetalingskort=60|fktToerekeningFaktKort=60|fktValuta=60"
				+"|fktVervalDatum=70|fktVerzamelenJN=10|fktVerzamelfaktuurJN=20"
				+"|fktMethodeVerstuurd=10|fktVerzendomschrijving=240|tableWidth=980"
				+"|tableHeight=339|columnsToDisplay=fktStatusFactuur;fktGeselekteerdVRun;fktConceptNummer;fktStamkode;fktDebiteurnummer;fktDatum;fktReferentieOmschr;fktValuta;fktTotaalFaktuurBedrag;fktVerzamelfaktuurJN;fktIndicatieBijlage"
				+"|sortedColumn=fktConceptNummer|desc=true"
        		);
        
        adapter.conceptFactuurODBTable.setColumnTypes(adapter.conceptFactuurOrderedFieldTypes);
        adapter.conceptFactuurODBTable.setColumnLabels(adapter.conceptFactuurOrderedColumnLabels);
        adapter.conceptFactuurODBTable.setColumnTooltipCodes(adapter.conceptFactuurOrderedToolTips);
        adapter.conceptFactuurODBTable.setColumnSortable(adapter.conceptFactuurColumnsSortable);
        adapter.conceptFactuurODBTable.orderByColumn("fktConceptNummer");
        adapter.conceptFactuurODBTable.setDisplayTransformers(adapter.conceptFactuurDisplayTransFormers);
        adapter.conceptFactuurODBTable.setSortable(true);
        adapter.conceptFactuurODBTable.setMultipleSelectable();
        adapter.conceptFactuurODBTable.setDescending(true);
        adapter.conceptFactuurODBTable.setSortable(true);
        adapter.conceptFactuurODBTable.setSingleSelectable();
        adapter.conceptFactuurODBTable.setWidth(700);
        adapter.conceptFactuurODBTable.setHeight(247);
        adapter.conceptFactuurODBTable.setContextMenu(getContextMenu());
        adapter.conceptFactuurODBTable.reload();
        CommonTable.SearchPanel searchPanel = adapter.conceptFactuurODBTable.createSearchWithFilterPanel(adapter.conceptFactuurColumnNames, true);
        searchPanel.setDefaultInputTransformer(new FactuurKeyTransformer());
        // Search inputs come from getKopierenVanuitSearchPanelInputComponents; columns without a
        // supplied component get no entry.
        adapter.conceptFactuurODBTable.setInputComponents(getKopierenVanuitSearchPanelInputComponents(Factuur.class, adapter.conceptFactuurColumnNames));

        panel.addUIObject(searchPanel);
        panel.addUIObject(adapter.conceptFactuurODBTable);

        FloatBar bar = new FloatBar();               
        // Validation is enabled on OK, unlike the standard-invoice window.
        bar.addAction(new CopyConceptFactuurAction(this, "OK", window).setIcon("tick.png").setValidationEnabled(true));
        bar.addAction(new BillingCloseWindowAction(window));
        
        panel.addUIObject(bar);

        window.add(panel);
        
        return window;
    }

    /**
     * Lists standard invoices in a local table with three columns; only the first column is typed,
     * as decimal. The table is passed straight to CopyStandaardFactuurAction instead of being
     * stored on the adapter, and single selection means at most one row is chosen.
     */
    final UIObject getSelecteerStandaardFactuurWindow(final UIObject variableScreen) throws Exception {
        BillingWindow window = new BillingWindow();
        window.setLabel("selecteer-standaard-factuur");

        final Panel panel = new Panel();
        BillingODBTable standaardFactuurTable = new BillingODBTable(StandaardFactuurManagerFactory.getInstance());
        String[] columnNames = {
            "stdFNummer",
            "stdFReferentieOmschr",
            "standaardSluittxtCode"
        };
        standaardFactuurTable.setColumnNames(columnNames);
        standaardFactuurTable.setColumnSizes(new short[]{100, 300, 90});
        standaardFactuurTable.orderByColumn("stdFNummer");
        standaardFactuurTable.setColumnTypes(new String[]{"decimal"});
        standaardFactuurTable.setSortable(true);
        standaardFactuurTable.setSingleSelectable();
        standaardFactuurTable.setWidth(600);
        standaardFactuurTable.setHeight(247);
        standaardFactuurTable.reload();

        CommonTable.SearchPanel searchPanel = standaardFactuurTable.createSearchWithFilterPanel(columnNames, true);

        standaardFactuurTable.setInputComponents(getKopierenVanuitSearchPanelInputComponents(StandaardFactuur.class, columnNames));
        panel.addUIObject(searchPanel);
        panel.addUIObject(standaardFactuurTable);

        FloatBar bar = new FloatBar();
        bar.addAction(new CopyStandaardFactuurAction(this, "OK",standaardFactuurTable, window).setIcon("tick.png"));
        bar.addAction(new BillingCloseWindowAction(window));
        panel.addUIObject(bar);

        window.add(panel);

        return window;
    }

    /**
     * Each call returns a new, empty menu, so the two tables do not share one instance.
     */
    private ContextMenu getContextMenu() throws Exception {
        return new ContextMenu();
        }

    /**
     * Lists historical invoice headers, filtered to a user group, together with a credit choice
     * and an optional RedeCrediteren field. OK passes the selection, the credit combo and the
     * field to SelecteerKopieAction. Throws UserMessageException before the window is complete
     * when the user has no authorised group in the administration.
     */
    final UIObject getSelecteerHistorischeFactuurWindow(final UIObject variableScreen) throws Exception {
        BillingWindow window = new BillingWindow();
        window.setLabel("selecteer-historische-factuur");

    	adapter.fillHistoryKeyMaps();
        adapter.initHistorischeFactuurData(adapter.dataObject);

        final Panel panel = new Panel();

        adapter.historischeFactuurODBTable = new BillingODBTable(HistorieFactuurkopManagerFactory.getInstance());
        CommonObjectDataReader historischeFactuurReader = new HistorieFactuurkopDataReader(this, HistorieFactuurkop.class);
        Manager historischeFactuurManager = HistorieFactuurkopManagerFactory.getInstance();
        adapter.historischeFactuurODBTable = new HistorischeFactuurODBTable(this, historischeFactuurManager, historischeFactuurReader);
        
        adapter.historischeFactuurODBTable.setName("HistorischeFacturen");
        adapter.historischeFactuurODBTable.setColumnNames(adapter.historischeFactuurOrderedColumnNames);
        adapter.historischeFactuurODBTable.setDefaultSettings("selectColumn=22|hstFBtwSoort=10|hstFCMSPRSHoofdproj=140|hstFCMSPRSMedewerker=80|hstFCMSPRSSubproj=140" +
                "|hstFCMSPRSWerksoort=80|hstFKorrektiekodeDC=10|hstFAktiviteit=90|hstFBankVolgnrIncas=20|hstFBankkode=40" +
                "|hstFBedragInclBtwJn=10|hstFBetalingskortPct=50|hstFIndicatieBijlage=20|hstFBlokkeerAanmaning=10|hstFBlokkeerAutoBet=10" +
                "|hstFBoekjaar=40|hstFBurgerservicenr=90|hstFOorsprConceptnr=118|hstFDatum=98|hstFDebiteurnaam=200|hstFDebiteurnummer=90" +
                "|eFEMailVerstJNA=21|eFDatumEMailVerstA=80|eFEmailAdresA=240|hstFElectrVerstuurd=10|hstFFactuurcode=50|hstFFaktuurKortingOpg=170|hstFFaktuurkortingToer=60|hstFFaktuurkortPct=50" +
                "|hstFNummer=92|eFFactuurTypeA=20|hstFFaktPerc2GRek=50|hstFGebruiksgroepAtr=137|hstFKoersdatum=70|hstFKostendrager=90|hstFKostenplaats=90" +
                "|hstFKrediettermijn=30|hstFMandaatID=240|hstFMethodeVerstuurd=10|hstFReferentieOmschr=220|hstFPeriode=20|hstFPeriodekode=60|hstFPostcode=90|hstFPrestatie=90" +
                "|hstFRedeCrediteren=30|hstFRekening=90|hstFRunnummer=50|hstFStamkode=20|timDatum=86|timGebruiker=100|timTijd=60|timWerkstation=100" +
                "|hstFToerBetalingskort=60|hstFTotaalFaktuurBedr=129|hstFValuta=49|hstFVervalDatum=70|hstFVerzamelfaktuurJN=10|hstFVerzendomschrijving=240" +
                "|tableWidth=980|tableHeight=339|columnsToDisplay=hstFNummer;hstFStamkode;hstFDebiteurnummer;hstFDatum;hstFDebiteurnaam;hstFReferentieOmschr"
                + "|sortedColumn=hstFNummer|desc=true");
              
        adapter.historischeFactuurODBTable.setColumnTypes(adapter.historischeFactuurOrderedFieldTypes);
        adapter.historischeFactuurODBTable.setColumnLabels(adapter.historischeFactuurOrderedColumnLabels);
        adapter.historischeFactuurODBTable.setColumnTooltipCodes(adapter.historischeFactuurOrderedToolTips);
        adapter.historischeFactuurODBTable.setColumnSortable(adapter.historischeFactuurColumnsSortable);
        adapter.historischeFactuurODBTable.orderByColumn("hstFNummer");
        adapter.historischeFactuurODBTable.setDisplayTransformers(adapter.historischeFactuurDisplayTransFormers);
        adapter.historischeFactuurODBTable.setSortable(true);
        adapter.historischeFactuurODBTable.setSingleSelectable();
        adapter.historischeFactuurODBTable.setDescending(true);
        // The list starts filtered on the session's user group (its quotes doubled, as the combo
        // box listener does); the combo box below lets the user switch groups.
        adapter.historischeFactuurODBTable.setFilter("hstFGebruiksgroepAtr='" +
                String.valueOf(BillingConnectionHelper.getFAKSessionBean().getGebruiksgroepCode()).replace("'", "''") + "'",
                null);
        adapter.historischeFactuurODBTable.setWidth(810);
        adapter.historischeFactuurODBTable.setHeight(247);
        adapter.historischeFactuurODBTable.setContextMenu(getContextMenu());
        adapter.historischeFactuurODBTable.reload();

        ComboBox gebruiksgroepComboBox = new ComboBox("gebruiksgroepcode");
        Collection gebruiksgroepCollection = GebruiksgroepHelper.getGeautoriseerdeGebruiksgroepenBinnenAdministratie(BillingConnectionHelper.getFAKSessionBean().getAdministratieCode());
        String defaultGebruiksgroep = null;
        // The first group returned becomes the default selection. Every group is added as an
        // option with its code as both arguments.
        for (Iterator iterator = gebruiksgroepCollection.iterator(); iterator.hasNext();) {
            AutorisatieGebruiksgroepDataBean gebruiksgroep = (AutorisatieGebruiksgroepDataBean) iterator.next();
            if (defaultGebruiksgroep == null) {
                defaultGebruiksgroep = gebruiksgroep.getGebruiksgroepcode();
            }
            gebruiksgroepComboBox.addOption(gebruiksgroep.getGebruiksgroepcode(), gebruiksgroep.getGebruiksgroepcode());
        }
        // An empty group collection leaves the default null, and the window is refused with a user
        // message.
        if (defaultGebruiksgroep == null) {
        	throw new UserMessageException("msg-geen-gebruiksgroepautorisatie-aanwezig");
        }
        gebruiksgroepComboBox.addOnChangeListener(new HistorischeFactuurGebruiksgroepListener(this, window));
        gebruiksgroepComboBox.setSelectedOptionValue(defaultGebruiksgroep);

        CommonTable.SearchPanel searchPanel = adapter.historischeFactuurODBTable.createSearchWithFilterPanel(adapter.historischeFactuurOrderedColumnNames, true);
        searchPanel.setDefaultInputTransformer(new FactuurKeyTransformer());

        adapter.historischeFactuurODBTable.setInputComponents(getKopierenVanuitSearchPanelInputComponents(HistorieFactuurkop.class, adapter.historischeFactuurOrderedColumnNames));
        panel.addUIObject(gebruiksgroepComboBox);
        panel.addUIObject(searchPanel);
        panel.addUIObject(adapter.historischeFactuurODBTable);
        // The credit choice starts at N, so a copy is not a credit unless the user changes it.
        ComboBox crediteren = new JNField("", "N");
        // Built only when the last create screen had fktRedeCrediteren. It starts disabled, and
        // CrediterenChangeListener receives it for later changes of the credit choice. Without it,
        // null is passed to the grid and the OK action.
        RedeCrediterenReferenceField field = redeCrediterenAanwezigOpScherm ? new RedeCrediterenReferenceField((FieldMeta) FactuurManagerFactory.getInstance().getAttribute("fktRedeCrediteren")) : null;

        if (field != null) {
            ((Field) field).setDisabled(true);
            crediteren.addOnChangeListener(new CrediterenChangeListener(this, (Field) field));
        }

        panel.addUIObject(adapter.getCrediterenGrid(crediteren, (Field) field));

        FloatBar bar = new FloatBar();
        bar.addAction(new SelecteerKopieAction(this, "OK", crediteren, (Field) field, window).setIcon("tick.png").setValidationEnabled(true));
        bar.addAction(new BillingCloseWindowAction(window));
        panel.addUIObject(bar);

        window.add(panel);

        return window;
    }

	/**
	 * Maps each column name to the input component the supplier returns for the class and column,
	 * skipping nulls. An empty array gives an empty map.
	 */
	private Map getKopierenVanuitSearchPanelInputComponents(final Class clazz, final String[] columnNames) throws Exception {
        Map map = new HashMap();
   		for (int i = 0; i < columnNames.length; i++) {
   		    InputComponent ic =  BillingInputComponentSupplier.getInputComponent(clazz, columnNames[i]);
   		    if (ic != null) {
   		        map.put(columnNames[i], ic);
   		    }
   		}
        return map;
	}

    /**
     * Copies the chosen source into the create screen. The source's type picks how the header and
     * lines are copied (credit when crediteren is J) and where the text blocks and closing text
     * come from. A standard invoice leaves sluittekstCollection unchanged, and an unrecognised
     * type leaves an empty bean and no lines. adapter.createFactuurScreen must be set, as
     * getCreateScreen ensures before its own call.
     */
    protected void updateScreenAfterSelectingCopy(Object object, String crediteren, String redeCrediterenValue) throws Exception {
        ArrayList factuurregels = new ArrayList();
        
        boolean credit = "J".equals(crediteren);
        FactuurDataBean factuurDataBean = new FactuurDataBean();
        
        if (object instanceof HistorieFactuurkop) { //historisch opgeslagen factuur
            historischeFactuur = (HistorieFactuurkop) object;
            factuurDataBean = FactuurHelper.copy(historischeFactuur, factuurDataBean);
            factuurregels = FactuurHelper.kopieerFactuurregelsVanuitHistorie(historischeFactuur, factuurDataBean, credit);
            adapter.tekstBlokMap = HistorischeFactuurHelper.getTekstblokMapVoorNieuweFactuur(historischeFactuur);
            adapter.sluittekstCollection = HistorischeFactuurHelper.getHistorieSluittekstregelsCollectionVoorNieuweFactuur(historischeFactuur);
            // Sluittekstcode invullen
            if (adapter.sluittekstCollection != null && adapter.sluittekstCollection.size() > 0) {
                // A star code is set only when the historical invoice has closing-text lines;
                // otherwise the code stays as the header copy left it.
                factuurDataBean.setStandaardSluittxtCode("*");
            }
        } else if (object instanceof StandaardFactuur) { //speciale standaard-factuur
            standaardFactuur = (StandaardFactuur)object;
            factuurDataBean = FactuurHelper.copy(standaardFactuur, factuurDataBean);
            factuurregels = FactuurHelper.kopieerFactuurregelsVanuitStandaardFactuur(standaardFactuur, factuurDataBean, credit);
            adapter.tekstBlokMap = FactuurHelper.getTekstblokMap(standaardFactuur);
        } else if (object instanceof Factuur) { //nieuwe factuur
            nieuweFactuur = (Factuur)object;
            factuurDataBean = FactuurHelper.copy(nieuweFactuur, factuurDataBean);
            factuurregels = FactuurHelper.kopieerFactuurregelsVanuitFactuur(nieuweFactuur, factuurDataBean, credit);
            adapter.tekstBlokMap = FactuurHelper.getTekstblokMap(nieuweFactuur);
            adapter.sluittekstCollection = SluittekstregelHelper.getSluittekstregelsCollection(nieuweFactuur);
        }
        
        // Without a line table, the copied lines are dropped and only the header reaches the
        // screen.
        if (adapter.factuurregelCollectionTable != null) {
            adapter.factuurregelCollectionTable.clear();
            adapter.factuurregelCollectionTable.addObjects(factuurregels);
            adapter.factuurregelCollectionTable.reload();
        }
        // A RedeCrediteren value is applied and its field unhidden only for a credit copy with a
        // non-blank value.
        if (credit && redeCrediterenValue.trim().length() > 0) {
            factuurDataBean.setFktRedeCrediteren(redeCrediterenValue);
            InputComponent redeCrediteren = (InputComponent)adapter.createFactuurScreen.getUIOBjectByName(InputComponent.class, "fktRedeCrediteren", true);
            if (redeCrediteren != null) {
                redeCrediteren.setHidden(false);
            }
            adapter.createFactuurScreen.setModified();
        }
        // Marked modified in every case, so the copied data counts as an unsaved change on the
        // create screen.
        justCopied = true;
        adapter.createFactuurScreen.setModified();
        // Cleared so the later create assigns or formats a new concept number instead of reusing
        // the source's.
        factuurDataBean.setFktConceptNummer("");
        updateScreen(factuurDataBean, adapter.createFactuurScreen);
    }

    /**
     * Stores the selected kind of deletion in the session's local data under soort-verwijdering
     * before the base delete runs.
     */
    public void deleteObject(final Object object) throws Exception {
        BillingConnectionHelper.getFAKSessionBean().setLocalData("soort-verwijdering", adapter.soortVerwijdering.getSelectedValue());
        super.deleteObject(object);
    }

    /**
     * Fills a bean for the invoice from the screen and validates it for update. On failure nothing
     * is saved and no exception is raised here. On success the update uses the invoice's own text
     * block map rather than the adapter's. Afterwards, any line error sets status F and skips
     * closing; otherwise the status is cleared and the invoice is closed.
     */
    public void updateObject(final Object object, final UIObject screen) throws Exception {

    	final Factuur factuur = (Factuur) object;
        FactuurDataBean factuurDataBean = (FactuurDataBean) FactuurValidationManager.getInstance().getBean(object);
        super.setInputOnObject(factuurDataBean, screen);

        if (isValid(FactuurValidationManager.getInstance().validateForUpdate(factuur, factuurDataBean))) {
            // NAW-gegevens wissen indien debiteurnummer gewijzigd is
           if (!factuur.getFktDebiteurnummer().trim().equals(factuurDataBean.getFktDebiteurnummer().trim())) {
                adapter.nawGegevens = null;
                adapter.nawExtendGegevens = null;
            }
            FactuurConnector.getInstance().update(factuur, factuurDataBean, adapter.factuurregelCollectionTable.getCollection(), adapter.nawGegevens, adapter.nawExtendGegevens, FactuurHelper.getTekstblokMap(factuur), adapter.sluittekstCollection, adapter.dcGegevensBean);

            if (FactuurregelHelper.bevatEenOfMeerFouten(adapter.factuurregelCollectionTable.getCollection())) {
                factuur.setFktStatusFactuur("F");
            } else {
                factuur.setFktStatusFactuur("");
                ApiHelper.afsluitenEnUpdatenFactuur(factuur);
            }
        }
    }

    /**
     * Makes the object the adapter's active invoice, which getCreatedOrCopiedObject later updates
     * instead of creating a new one. Lines are editable only for an editable invoice, and the
     * copy-source box is hidden.
     */
    public UIObject getDetailsScreen(final Object object) throws Exception {
        adapter.activeInvoice = (Factuur)object;

        Panel detailsFactuurPanel = new Panel();
        adapter.detailsFactuurScreen = (VariableScreen) super.getDetailsScreen(adapter.activeInvoice);
        detailsFactuurPanel.addUIObject(adapter.detailsFactuurScreen);
        detailsFactuurPanel.addUIObject(adapter.getFactuurregelsPanel(FactuurHelper.isWijzigbaar(adapter.activeInvoice), false));

        adapter.nawGegevens = FactuurHelper.getNAWgegevens(adapter.activeInvoice);
        adapter.nawExtendGegevens = FactuurHelper.getNAWExtendgegevens(adapter.activeInvoice);
        adapter.sluittekstCollection = SluittekstregelHelper.getSluittekstregelsCollection(adapter.activeInvoice);

        resetKopierenVanuitBoxStatus(detailsFactuurPanel);

        return detailsFactuurPanel;
    }

    /**
     * A non-editable invoice gets the details screen instead. Otherwise the relation and
     * factuurcode fields are set up without clearing, and the adapter collections are loaded from
     * the invoice for updateObject.
     */
    public UIObject getUpdateScreen(final Object object) throws Exception {
        adapter.activeInvoice = (Factuur)object;
        
        if (!FactuurHelper.isWijzigbaar(adapter.activeInvoice)) {
            return getDetailsScreen(adapter.activeInvoice);
        }
        adapter.updateFactuurScreen = (VariableScreen) super.getUpdateScreen(object);
        
        showRelationReferenceField(adapter.updateFactuurScreen, getGeselecteerdeStamcode(), false);
        showFactuurCodeReferenceField(adapter.updateFactuurScreen, getGeselecteerdeFactuurcode(), false);
        
    	Panel updateFactuurPanel = new Panel();

        adapter.nawGegevens = FactuurHelper.getNAWgegevens(adapter.activeInvoice);
        adapter.nawExtendGegevens = FactuurHelper.getNAWExtendgegevens(adapter.activeInvoice);
        adapter.sluittekstCollection = SluittekstregelHelper.getSluittekstregelsCollection(adapter.activeInvoice);

        updateFactuurPanel.addUIObject(adapter.updateFactuurScreen);
        updateFactuurPanel.addUIObject(adapter.getFactuurregelsPanel(FactuurHelper.isWijzigbaar(adapter.activeInvoice), true));    

        resetKopierenVanuitBoxStatus(updateFactuurPanel);
        
        return updateFactuurPanel;
    }
    
    /**
     * Returns the trimmed stamcode, or an empty string when the editor has no fktStamkode
     * component. The empty string matches no branch in showRelationReferenceField.
     */
    final String getGeselecteerdeStamcode() throws Exception {
        InputComponent stamCode = getInputComponent("fktStamkode");
        return stamCode == null ? "" : stamCode.getValue().trim();
    }
    
    /**
     * Trimmed factuurcode, or an empty string when the component is absent.
     */
    final String getGeselecteerdeFactuurcode() throws Exception {
        InputComponent factuurCode = getInputComponent("fktFactuurcode");
        return factuurCode == null ? "" : factuurCode.getValue().trim();
    }    
    
    /**
     * Shows the copy-source box only on the panel named createPanel. Copy, update and details
     * panels hide it, and a panel without the box is left untouched.
     */
    private void resetKopierenVanuitBoxStatus(Panel panel) {
        ESPGridLayout kopierenVanuit = (ESPGridLayout) panel.getUIOBjectByName(ESPGridLayout.class, "box-kopieren-vanuit", true);
        if (kopierenVanuit != null) {
	        if ("createPanel".equals(panel.getName())) {
	            kopierenVanuit.setHidden(false);
	        } else {
	            kopierenVanuit.setHidden(true);
	    }
	}
    }
    
}
