/*
 * Builds an approval-screen panel that lists the users an invoice was routed past, as a table
 * above a button bar. Each constructor hands a bean meta to the superclass, then stores the
 * invoice number and either the route code or the relation name. It adds the invoice header at
 * width 692 and then builds the table. The variant with an extra String argument shows route
 * history rows; the other two show current route rows.
 */
package nl.quarara.fms.approval.screens.budgethouder;

import java.util.Collection;

import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.util.Transformer;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;
import nl.quarara.fms.common.api.bean.RetrieveApprovedInvoiceAllInOneBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceRouteBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceRouteHistoryBean;
import nl.quarara.fms.common.api.meta.RetrieveInvoiceRouteBeanMeta;
import nl.quarara.fms.common.api.meta.RetrieveInvoiceRouteHistoryBeanMeta;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSAndOrRelationTransformer;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSConfirmTransformer;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSDateAndTimeTransformer;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSFactuurNietVoorMijTransformer;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSInvoiceLocationTransformer;

public class InvoiceRoutePanel extends ApproveScreenPanel {
	static final String INVOICENUMBER = "invoiceNumber";
	static final String RELATION = "relation";

	//Variable declaration
	private CollectionTable routeTable;

	/**
	 * Set in every constructor from the invoice's document number; toString() throws a
	 * NullPointerException if that number is null.
	 */
	String factNr;

	/**
	 * Filled only by the two constructors that take a RetrieveApprovedInvoiceAllInOneBean; it
	 * stays null otherwise.
	 */
	String relationName;

	/**
	 * Filled only by the RetrieveInvoiceBean constructor; it stays null for the other two.
	 */
	String routeCode;

	String routeName;

	/**
	 * Constructor for InvoiceRoutePanel
	 * @param buttonBar The buttonbar
	 * @param invoice de RetrieveInvoiceBean
	 * @param routeCollection De collectie
	 * @exception  java.lang.Exception 
	 */
	public InvoiceRoutePanel(FloatBar buttonBar,RetrieveInvoiceBean invoice, Collection routeCollection) throws Exception {
		// The route meta matches the RetrieveInvoiceRouteBean rows that buildScreen puts in the
		// table.
		super(new RetrieveInvoiceRouteBeanMeta());

		factNr = invoice.getFKKPFaktuurStuknummer().toString();
		routeCode = invoice.getRTTBRouteCode().toString();
		addInvoiceRouteHeader(invoice, 692);
		buildScreen(buttonBar,routeCollection);
	}
		
	/**
	 * Constructor for InvoiceRoutePanel
	 * @param buttonBar The buttonbar
	 * @param invoice de RetrieveApprovedInvoiceAllInOneBean
	 * @param routeCollection De collectie
	 * @exception  java.lang.Exception 
	 */
	public InvoiceRoutePanel(FloatBar buttonBar,RetrieveApprovedInvoiceAllInOneBean invoice, Collection routeCollection) throws Exception {
		super(new RetrieveInvoiceRouteBeanMeta());

		factNr = invoice.getFKKPFaktuurStuknummer().toString();
		relationName = invoice.getNaamWoonplaats();
		addInvoiceRouteHeader(invoice, 692);
		buildScreen(buttonBar,routeCollection);
	}

	/**
	 * Constructor for InvoiceRoutePanel showing the route history
	 * @param history Selects the history variant; the value is not used
	 * @param buttonBar The buttonbar
	 * @param invoice de RetrieveApprovedInvoiceAllInOneBean
	 * @param routeCollection De collectie
	 * @exception  java.lang.Exception 
	 */
	public InvoiceRoutePanel(String history, FloatBar buttonBar,RetrieveApprovedInvoiceAllInOneBean invoice, Collection routeCollection) throws Exception {
		// The history meta matches the RetrieveInvoiceRouteHistoryBean rows used by
		// buildScreenHistory, so the two must change together.
		super(new RetrieveInvoiceRouteHistoryBeanMeta());

		factNr = invoice.getFKKPFaktuurStuknummer().toString();
		relationName = invoice.getNaamWoonplaats();
		addInvoiceRouteHeader(invoice, 692);
		// The history argument is never read; its type alone selects this constructor instead of
		// the current-route one.
		buildScreenHistory(buttonBar,routeCollection);
	}

	private void buildScreen(FloatBar buttonBar,Collection routeCollection) throws Exception {
		// With a null or empty collection no table is created and routeTable stays null, so the
		// panel shows only the button bar.
		if (routeCollection != null && routeCollection.size() > 0) {
			routeTable = new CollectionTable(RetrieveInvoiceRouteBean.class,
					routeCollection, 12);
			// The arrays for names, labels, sizes, types and transformers must each hold eleven
			// entries in the same order. For example, index 2 joins fKRTIndicatieLocatie,
			// "indication-location", width 220 and the location transformer.
			routeTable
					.setColumnNames(new String[] { "gEBRGebruiker", "gebruikerNaam", "fKRTIndicatieLocatie",
							"fKRTDatumOntvangen", "fKRTDatumAfgehandeld",
							"fKRTTijdAfgehandeld",
							"fKRTGebrGeaccordeerd", "fKRTGroepscode", "fKRTRelatieEnOf", 
							"fKRTVolledigGecodeerd","fKRTLocatieAfgekeurd" });
			// Only the first seven columns are shown. The last four still need matching entries in
			// every other array to keep the indexes aligned.
			routeTable.setColumnsToDisplay(new String[] { "gEBRGebruiker", "gebruikerNaam", "fKRTIndicatieLocatie",
					"fKRTDatumOntvangen", "fKRTDatumAfgehandeld",
					"fKRTTijdAfgehandeld",
					"fKRTGebrGeaccordeerd" });
			routeTable.setColumnLabels(new String[] { "user-capital",
					"username", "indication-location", "received",
					"agreed", "time-agreed", "user-agreed", 
					"group-code", "and-or-group", "volledig-coderen",
					"niet-voor-mij" });
			routeTable.setColumnSizes(new short[] { 90, 220, 220, 90,
					90, 90, 100, 90, 50, 90, 90 });
			routeTable.setColumnTypes(new String[] { null, null, null,
					"text", "text", "text", null, "text", "text", "text", null });
			// Null means the raw value is shown. Indexes 3 to 5 share one date-and-time
			// transformer instance.
			routeTable.setDisplayTransformers(new Transformer[] {
					null, null,
					FMSInvoiceLocationTransformer.getInstance(),
					FMSDateAndTimeTransformer
							.getInstance(),
					FMSDateAndTimeTransformer
							.getInstance(),
					FMSDateAndTimeTransformer
							.getInstance(),
					null, null, 
					FMSAndOrRelationTransformer.getInstance(),
					FMSConfirmTransformer.getInstance(),
					FMSFactuurNietVoorMijTransformer.getInstance()});
			
			routeTable.setHeight(285);
			routeTable.setName("routeTable");
			routeTable.setTextCodeMultipleObjects("locations");
			routeTable.setTextCodeSingleObject("location");
			// Reload is called once every setting is applied and before the table joins the panel.
			routeTable.reload();
			this.addUIObject(routeTable);
		}
		// Added after the table, so the button bar always comes last in the panel, with or without
		// a table.
		this.addUIObject(buttonBar);
	}

	private void buildScreenHistory(FloatBar buttonBar,Collection routeCollection) throws Exception {
	if (routeCollection != null && routeCollection.size() > 0) {
	routeTable = new CollectionTable(RetrieveInvoiceRouteHistoryBean.class,
			routeCollection, 12);
	// The history table defines seven columns and calls no setColumnsToDisplay, so all seven
	// sizes, types and transformers line up with these names. It also sets no name or text codes,
	// unlike buildScreen.
	routeTable
			.setColumnNames(new String[] { "gEBRGebruiker", "gebruikerNaam", "hSRTVolgnrOntvangst",
					"hSRTDatumOntvangen", "hSRTDatumAfgehandeld",
					"hSRTTijdAfgehandeld",
					"hSRTGebrGeaccordeerd" });
			routeTable.setColumnLabels(new String[] { "user",
					"username", "indication-location", "received",
					"agreed", "time-agreed", "user-agreed" });
			routeTable.setColumnSizes(new short[] { 90, 240, 233, 90,
					90, 90, 90 });
			routeTable.setColumnTypes(new String[] { null, null, null,
					"text", "text", "text", null });
			// Index 2 (hSRTVolgnrOntvangst) goes through the location transformer, and indexes 3
			// to 5 through the date-and-time transformer.
			routeTable.setDisplayTransformers(new Transformer[] {
					null, null,
					FMSInvoiceLocationTransformer.getInstance(),
					FMSDateAndTimeTransformer
							.getInstance(),
					FMSDateAndTimeTransformer
							.getInstance(),
					FMSDateAndTimeTransformer
							.getInstance(),
					null});
			
			routeTable.setHeight(285);
			routeTable.reload();
			this.addUIObject(routeTable);
		}
		this.addUIObject(buttonBar);
	}
	
}
