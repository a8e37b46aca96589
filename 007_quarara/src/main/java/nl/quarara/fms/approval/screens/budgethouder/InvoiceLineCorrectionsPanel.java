/*
 * Shows one table in one of two modes, chosen by the constructor used: the corrections of an
 * invoice line, or the route history of an approved invoice. Each constructor gives the base class
 * a different bean meta, adds a matching header and then builds its table. In both modes the table
 * is added only for a non-null, non-empty collection, and the button bar is always added after it.
 * In correction mode each row gets a context action that opens the correction details through
 * CorrectieBoekingenHelper.
 */
package nl.quarara.fms.approval.screens.budgethouder;

import java.util.Collection;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.CommonRow;
import nl.quarara.esp.uiobjects.ContextAction;
import nl.quarara.esp.uiobjects.ContextMenu;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.esp.util.Transformer;
import nl.quarara.fms.approval.adapters.MainAdapter;
import nl.quarara.fms.approval.helpers.CorrectieBoekingenHelper;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.bean.InvoiceLineCRUDBean;
import nl.quarara.fms.common.api.bean.RetrieveApprovedInvoiceAllInOneBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceLineCorrectionsBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceRouteHistoryBean;
import nl.quarara.fms.common.api.meta.RetrieveInvoiceRouteBeanMeta;
import nl.quarara.fms.common.api.meta.RetrieveInvoiceRouteHistoryBeanMeta;
import nl.quarara.fms.common.helpers.AmountHelper;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSDateAndTimeTransformer;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSInvoiceLocationTransformer;

public class InvoiceLineCorrectionsPanel extends ApproveScreenPanel {
	
	static  final String			INVOICENUMBER        		= "invoiceNumber";
	static  final String            RELATION                    = "relation";

	/**
	 * Holds whichever table the constructor built: correction rows or route-history rows.
	 */
	private CollectionTable			correctionsTable;

	/**
	 * Held per panel, so row actions pass on the invoice line of the panel they belong to when
	 * executed.
	 */
	private InvoiceLineCRUDBean   invoiceLine;
	/**
	 * Set by both constructors from the invoice number's toString(), so that number must be
	 * non-null.
	 */
	String	factNr;
	String  relationName;
	String	routeCode;
	String  routeName;	


	public InvoiceLineCorrectionsPanel(MainAdapter adapter, FloatBar buttonBar,
			InvoiceLineCRUDBean invoiceLine, Collection invoiceLineCorrection) throws Exception {
		super(new RetrieveInvoiceRouteBeanMeta());
		// Correction mode: the invoice line is stored before the table is built, because row
		// actions read it later.
		this.invoiceLine = invoiceLine;
		this.factNr = invoiceLine.getFKKPFaktuurStuknummer().toString();
		// Corrections header
		addCorrectionsHeader(invoiceLine, 692);
		buildScreen(adapter, buttonBar, invoiceLineCorrection);
	}

	/**
	 * The history string only selects this overload by its signature; the body does not read its
	 * value.
	 */
	public InvoiceLineCorrectionsPanel(String history, FloatBar buttonBar,
			RetrieveApprovedInvoiceAllInOneBean invoice, Collection routeCollection) throws Exception {
		super(new RetrieveInvoiceRouteHistoryBeanMeta());
		factNr   = invoice.getFKKPFaktuurStuknummer().toString();
		relationName = invoice.getNaamWoonplaats();
		// History mode uses the invoice route header in place of the corrections header.
		addInvoiceRouteHeader(invoice,692);
		buildScreenHistory(buttonBar, routeCollection);		
	}
	
	

	/**
	 * Bouw het scherm tbv code line corrections
	 * @param adapter
	 * @param buttonBar
	 * @param invoiceLineCorrectionCollection
	 * @throws Exception
	 */
	private void buildScreen(MainAdapter adapter, FloatBar buttonBar,
			  Collection invoiceLineCorrectionCollection) throws Exception {

		// A null or empty collection creates no table, so only the button bar is shown.
		if (invoiceLineCorrectionCollection != null && invoiceLineCorrectionCollection.size() > 0) {

			CommonObjectDataReader objectDataReader = new CommonObjectDataReader(RetrieveInvoiceLineCorrectionsBean.class) {
				@Override
				public Object getValue(Object object, String key) throws Exception
				{
					// Only boekingBedrag is intercepted, so the amount reaches the table already
					// formatted with the row's administration and currency; a null amount shows as
					// an empty string. Every other key uses the default bean lookup.
					if ("boekingBedrag".equals(key))
					{
						RetrieveInvoiceLineCorrectionsBean bean = (RetrieveInvoiceLineCorrectionsBean) object;

						if (bean.getBoekingBedrag() != null)
						{
							return AmountHelper.getFormattedAmount(bean.getAdministratie(), bean.getBoekingValuta(),
									bean.getBoekingBedrag());
						}
						else
						{
							return "";
						}
					}
					else
					{
						return super.getValue(object, key);
					}
				}
			};

			correctionsTable = new CollectionTable(objectDataReader, invoiceLineCorrectionCollection, 50) {
				// Called for each created row, so every row gets its own context menu entry.
				protected void postprocesCreatedRow(TableRow row)
						throws Exception {
					appendCodeLineCorrectionsTableRowContextActions(adapter, row);
				}
			};

			// These names are the keys passed to the data reader; the labels, sizes and displayed
			// columns are matched to them by position, seven entries each.
			correctionsTable.setColumnNames(new String[]{
					"boekingRekening", "boekingKostenplaats", "boekingKostendrager",
					"boekingAktiviteit", "boekingPrestatie", "boekingOmschrijving", "boekingBedrag"
			});
			// The first five labels are code abbreviations read from the master data settings; the
			// last two are text codes.
			correctionsTable.setColumnLabels(new String[]{
					FMSConnectionHelper.getMasterDataSettingsBean().getRekStamkodeAfkorting(),
					FMSConnectionHelper.getMasterDataSettingsBean().getKplStamkodeAfkorting(),
					FMSConnectionHelper.getMasterDataSettingsBean().getKdrStamkodeAfkorting(),
					FMSConnectionHelper.getMasterDataSettingsBean().getAktStamkodeAfkorting(),
					FMSConnectionHelper.getMasterDataSettingsBean().getPrtStamkodeAfkorting(),
					"description",
					"amount"
			});
			correctionsTable.setColumnSizes(new short[]{88, 88, 88, 88, 88, 220, 120});
			correctionsTable.setColumnTypes(new String[4]);
			correctionsTable.setColumnsToDisplay(new String[]{
					"boekingRekening", "boekingKostenplaats", "boekingKostendrager",
					"boekingAktiviteit", "boekingPrestatie", "boekingOmschrijving", "boekingBedrag"
			});

			// All seven transformers are null, so no display transformer is applied; the amount is
			// already formatted by the reader.
			correctionsTable.setDisplayTransformers(new Transformer[7]);
			correctionsTable.setMultipleSelectable();
			correctionsTable.setSortable(true);
			correctionsTable.setName("codeLineCorrectionsTable");
			correctionsTable.setTextCodeMultipleObjects("corrections");
			correctionsTable.setTextCodeSingleObject("corrections");
			correctionsTable.setHeight(243);

			// Reload runs after all column settings are in place, and only then is the table added
			// to the panel.
			correctionsTable.reload();

			addUIObject(correctionsTable);
		}

		addUIObject(buttonBar);
	}

	/**
	 * Voeg menu toe
	 * @param adapter
	 * @param row
	 * @throws Exception
	 */
	private void appendCodeLineCorrectionsTableRowContextActions(
			MainAdapter adapter, TableRow row) throws Exception {

		ContextMenu menu = row.getContextMenu();

		// An existing context menu on the row is reused; otherwise a new one is attached first.
		if (menu == null) {
			menu = new ContextMenu();
			row.setContextMenu(menu);
		}
		RetrieveInvoiceLineCorrectionsBean correctionsBean =(RetrieveInvoiceLineCorrectionsBean)((CommonRow)row).getObject();

		ContextAction contextAction;

		contextAction = new MainAdapter.RowContextAction(
				"correction-details", adapter, adapter.getDefaultAction()) {
			@Override
			public boolean execute(DataObject object) throws Exception {

				// The row and its bean are read when the action runs, from the object the menu was
				// opened on.
				CommonRow row = (CommonRow)this.getContextedUIObject();

				RetrieveInvoiceLineCorrectionsBean correctionsBean = 
						(RetrieveInvoiceLineCorrectionsBean) row.getObject();

				// Passes this panel's invoice line with the clicked correction, and the helper's
				// boolean result becomes the action's result.
				return CorrectieBoekingenHelper.executeCorrectionDetailsWindowAction(object, adapter, InvoiceLineCorrectionsPanel.this.invoiceLine, correctionsBean);	
		}};
		// TARGET_ROW ties the action to a single row.
		contextAction.setContextTarget(ContextAction.TARGET_ROW);
		menu.addContextMenuItem(contextAction);
	};

	private void buildScreenHistory(FloatBar buttonBar, Collection routeCollection) throws Exception {
		if (routeCollection != null && routeCollection.size() > 0) {
			correctionsTable = new CollectionTable(RetrieveInvoiceRouteHistoryBean.class, routeCollection, 12);
			correctionsTable.setColumnNames(new String[] {
					"gEBRGebruiker", "gebruikerNaam", "hSRTVolgnrOntvangst", "hSRTDatumOntvangen","hSRTDatumAfgehandeld", "hSRTTijdAfgehandeld", "hSRTGebrGeaccordeerd"
			});
			correctionsTable.setColumnLabels(new String[] {
					"user", "username", "indication-location", "received", "agreed", "time-agreed", "user-agreed"
			});
			correctionsTable.setColumnSizes(new short[] {90, 240, 233, 90, 90, 90, 90});
			// Arrays are aligned by position: the three date and time columns are typed text, the
			// location column is displayed through FMSInvoiceLocationTransformer, and the date and
			// time columns through FMSDateAndTimeTransformer.
			correctionsTable.setColumnTypes(new String[] { null, null, null, "text", "text", "text", null });
			correctionsTable.setDisplayTransformers(new Transformer[] {null, null, FMSInvoiceLocationTransformer.getInstance(),
					FMSDateAndTimeTransformer.getInstance(), FMSDateAndTimeTransformer.getInstance(), FMSDateAndTimeTransformer.getInstance(), null});
			correctionsTable.setHeight(285);
			correctionsTable.reload();
			addUIObject(correctionsTable);
		}
		addUIObject(buttonBar);		
	}
	
	

}
