package nl.quarara.fms.approval.adapters;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.ContextMenu;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.esp.util.Transformer;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.fms.approval.keytransformers.FMSAmountKeyTransformer;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;
import nl.quarara.fms.approval.screens.budgethouder.GrafiekenApproveInvoiceWithInfoPanel;
import nl.quarara.fms.approval.screens.budgethouder.GrafiekenDeclineInvoicePanel;
import nl.quarara.fms.approval.screens.budgethouder.GrafiekenForwardUnforwardInvoicePanel;
import nl.quarara.fms.approval.screens.budgethouder.GrafiekenToApproveInvoiceDetailPanel;
import nl.quarara.fms.approval.screens.budgethouder.GrafiekenWaitInvoicePanel;
import nl.quarara.fms.approval.screens.budgethouder.GraphicalSelectedInvoicesPanel;
import nl.quarara.fms.common.api.ApproveInvoice;
import nl.quarara.fms.common.api.ApproveInvoiceFactory;
import nl.quarara.fms.common.api.DeclineInvoice;
import nl.quarara.fms.common.api.DeclineInvoiceFactory;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.ForwardInvoice;
import nl.quarara.fms.common.api.ForwardInvoiceFactory;
import nl.quarara.fms.common.api.RetrieveInvoiceGrafieken;
import nl.quarara.fms.common.api.RetrieveInvoiceGrafiekenFactory;
import nl.quarara.fms.common.api.ScreenToApproveInvoices;
import nl.quarara.fms.common.api.ScreenToApproveInvoicesFactory;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceGrafiekenBean;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSConfirmTransformer;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSDateAndTimeTransformer;
import nl.quarara.fms.common.util.JavaScriptInstructionSet;

/**
 * The invoices behind a bar of a management chart (ChartAdapter): those still to approve at a
 * level (user, administration) in a column of days (FMS program EKMQXFR), with their details and
 * image; from the details a manager approves (with a note), rejects, forwards or holds an
 * invoice for the official of the bar (the Grafieken panels). The chart link calls selectionForOfficial with the selection as request parameters.
 */
public class ChartDetailsAdapter extends FMSApproveAdapter {

	private static final long serialVersionUID = 1L;

	private static final int PAGE_SIZE = 50;

	private static final String[] COLUMN_NAMES = new String[] { "fKKPFaktuurStuknummer", "faktDatum", "naamWoonplaats", "bedragOpgemaakt",
			"valutaNaamVerkort", "fKKPOmschrijving", "fKKPVervaldatum", "naamHuidigeLocatie", "faktuurInfoAanwezigJN", "administratie" };
	private static final String[] COLUMN_LABELS = new String[] { "invoice", "invoice-date", "relation", "invoice-amount", "currency-short",
			"invoice-description", "due-date", "current-location", "information-present", "administration" };

	private GraphicalSelectedInvoicesPanel mainPanel;
	private Panel activePanel;
	private ComboBox filterBox = new ComboBox("filter", new String[] { "all" }, new String[] { "0" }, "0");
	private Map selection;

	public ChartDetailsAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
		setSingleton(true);
	}

	private String parameter(String name) {
		if (selection == null) {
			return "";
		}
		Object value = selection.get(name);
		if (value instanceof String[]) {
			return ((String[]) value).length == 0 || ((String[]) value)[0] == null ? "" : ((String[]) value)[0].trim();
		}
		return value == null ? "" : value.toString().trim();
	}

	/**
	 * The invoices of the bar clicked (parameters column, official, company, office,
	 * dimensieType, dimensie, level, selectionCriterium, header, subheader and the days
	 * dagenvanaf/dagentot of the column).
	 */
	public DataObject selectionForOfficial(DataObject dataObject) throws Exception {
		selection = new java.util.HashMap(dataObject.getParameterMap());
		CollectionTable table = createTable(getInvoiceCollection());
		FloatBar buttonBar = new FloatBar();
		buttonBar.addAction(getCloseAction().setIcon("cancel.png"));
		if (mainPanel == null) {
			mainPanel = new GraphicalSelectedInvoicesPanel(parameter("header"), parameter("subheader"), table, buttonBar, null, COLUMN_NAMES,
					COLUMN_LABELS, filterBox);
		} else {
			mainPanel.reset(parameter("header"), parameter("subheader"), table, buttonBar, COLUMN_NAMES, COLUMN_LABELS, filterBox);
		}
		activePanel = mainPanel;
		return main(dataObject);
	}

	public DataObject main(DataObject dataObject) throws Exception {
		clearScreen(true, false);
		if (activePanel != null) {
			dataObject.addUIObject(activePanel);
		}
		return dataObject;
	}

	private Collection getInvoiceCollection() throws Exception {
		ArrayList collection = new ArrayList();
		RetrieveInvoiceGrafieken api = RetrieveInvoiceGrafiekenFactory.getInstance();
		api.setActieveGebruiker(parameter("official"));
		api.setOrgineleGebruiker(FMSConnectionHelper.getLogonUserId());
		api.setAantalRecordsOphalen(new BigDecimal(PAGE_SIZE));
		api.setEersteVolgendeAanroep("E");
		api.setFilterenSTS("0");
		api.setNivoGrafieken(parameter("level"));
		api.setGegevenssoortGrafieken(parameter("selectionCriterium"));
		api.setAantalDagenKolomVanaf(parameter("dagenvanaf").length() == 0 ? new BigDecimal(0) : new BigDecimal(parameter("dagenvanaf")));
		api.setAantalDagenKolomTM(parameter("dagentot").length() == 0 ? new BigDecimal(999) : new BigDecimal(parameter("dagentot")));
		api.setAdministratieGrafieken(parameter("company"));
		String dimension = parameter("dimensie");
		String dimensionType = parameter("dimensieType");
		api.setDim2(ChartAdapter.SELECTION_DIM2.equals(dimensionType) ? dimension : "");
		api.setDim3(ChartAdapter.SELECTION_DIM3.equals(dimensionType) ? dimension : "");
		api.setDim4(ChartAdapter.SELECTION_DIM4.equals(dimensionType) ? dimension : "");
		api.setDim5(ChartAdapter.SELECTION_DIM5.equals(dimensionType) ? dimension : "");
		api.invoke();
		while (api.getAantalRecordsOpgehaald() != null && api.getAantalRecordsOpgehaald().intValue() > 0) {
			int found = api.getAantalRecordsOpgehaald().intValue();
			for (int i = 0; i < found; i++) {
				collection.add(new RetrieveInvoiceGrafiekenBean(api, i));
			}
			if (found < PAGE_SIZE) {
				break;
			}
			RetrieveInvoiceGrafiekenBean last = (RetrieveInvoiceGrafiekenBean) collection.get(collection.size() - 1);
			api.setSleutelAdministratie(last.getAdministratie());
			api.setSleutelFactuurnummer(last.getFKKPFaktuurStuknummer());
			api.setEersteVolgendeAanroep("V");
			api.invoke();
		}
		return collection;
	}

	private CollectionTable createTable(Collection invoices) throws Exception {
		CollectionTable table = new CollectionTable(new CommonObjectDataReader(RetrieveInvoiceGrafiekenBean.class), invoices, 12) {
			private static final long serialVersionUID = 1L;

			protected void postprocesCreatedRow(TableRow row) throws Exception {
				final RetrieveInvoiceGrafiekenBean invoice = (RetrieveInvoiceGrafiekenBean) row.getObject();
				if (invoice == null) {
					return;
				}
				ContextMenu menu = new ContextMenu();
				row.setContextMenu(menu);
				menu.addContextMenuItem(new AllToApproveInvoicesDisplayAdapter.RowContextAction("application_view_detail.png", "details",
						ChartDetailsAdapter.this, getDefaultAction()) {
					private static final long serialVersionUID = 1L;

					public boolean execute(DataObject dataObject) throws Exception {
						activePanel = createDetailScreen(invoice);
						return false;
					}
				});
				if (invoice.getIMGDocumentID() != null && invoice.getIMGDocumentID().trim().length() > 0) {
					menu.addContextMenuItem(new AllToApproveInvoicesDisplayAdapter.RowContextAction("page_white_magnify.png", "display-invoice",
							ChartDetailsAdapter.this, getDefaultAction()) {
						private static final long serialVersionUID = 1L;

						public boolean execute(DataObject dataObject) throws Exception {
							JavaScriptInstructionSet.addInstruction(getShowInvoiceScript(invoice));
							return true;
						}
					});
				}
			}
		};
		table.setColumnNames(COLUMN_NAMES);
		table.setColumnLabels(COLUMN_LABELS);
		table.setColumnSizes(new short[] { 80, 90, 250, 110, 50, 220, 90, 150, 30, 60 });
		table.setColumnTypes(new String[] { "decimal", "decimal", null, "decimal", null, null, "decimal", null, null, null });
		table.setDisplayTransformers(new Transformer[] { null, FMSDateAndTimeTransformer.getInstance(), null, null, null, null,
				FMSDateAndTimeTransformer.getInstance(), null, FMSConfirmTransformer.getInstance(), null });
		// the amount as FMS formats it sorts and is searched by its number, as in My approved invoices
		table.setKeyTransformers(new Transformer[] { null, null, null, FMSAmountKeyTransformer.getInstance() });
		table.setSortable(true);
		table.setName("chartDetailsTable");
		table.setRowAction(new Action("details", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				activePanel = createDetailScreen((RetrieveInvoiceGrafiekenBean) getObject("jBJCTSTjSQL"));
				return false;
			}
		});
		table.reload();
		return table;
	}

	private Panel createDetailScreen(final RetrieveInvoiceGrafiekenBean invoice) throws Exception {
		FloatBar buttonBar = new FloatBar();
		GrafiekenToApproveInvoiceDetailPanel panel = new GrafiekenToApproveInvoiceDetailPanel(buttonBar, invoice, FMSApproveAdapter.TOAPPROVESCREEN);
		ScreenToApproveInvoices api = ScreenToApproveInvoicesFactory.getInstance();
		api.setStuurcodeActie("INIT DETAIL");
		api.setAdministratie(invoice.getAdministratie());
		api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
		api.setBatchnummer(invoice.getBatchnummer());
		api.setFKRTVolgnrRoute(invoice.getFKRTVolgnrRoute());
		api.setGebruiker(invoice.getActieveGebruiker());
		api.setRelatie(invoice.getRelatie());
		api.setValuta(invoice.getValuta());
		initializeDetailScreen(api, panel);
		buttonBar.addAction(new Action("approve", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				dataObject.addUIObject(createApproveWindow(invoice));
				return true;
			}
		}.setIcon("accept.png"));
		buttonBar.addAction(new Action("decline", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				dataObject.addUIObject(createDeclineWindow(invoice));
				return true;
			}
		}.setIcon("cancel.png"));
		buttonBar.addAction(new Action("forward", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				dataObject.addUIObject(createForwardWindow(invoice));
				return true;
			}
		}.setIcon("arrow_right.png"));
		buttonBar.addAction(new Action("wait", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				dataObject.addUIObject(createWaitWindow(invoice));
				return true;
			}
		}.setIcon("clock.png"));
		if (invoice.getIMGDocumentID() != null && invoice.getIMGDocumentID().trim().length() > 0) {
			buttonBar.addAction(new Action("display-invoice", this, getDefaultAction()) {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					JavaScriptInstructionSet.addInstruction(getShowInvoiceScript(invoice));
					return true;
				}
			}.setIcon("page_white_magnify.png"));
		}
		buttonBar.addAction(new Action("back", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				activePanel = mainPanel;
				return false;
			}
		}.setDefault(true).setIcon("resultset_previous.png"));
		return panel;
	}

	/**
	 * A window around a panel of the invoice with the action that handles it and a close action;
	 * after the action the invoices of the bar are read again.
	 */
	private Window createWindow(String title, final ApproveScreenPanel panel, FloatBar buttonBar, final WindowAction handler, String label, String icon)
			throws Exception {
		final Window window = new Window();
		window.setLanguageCode(title);
		window.setTop("10%");
		window.setLeft("20%");
		buttonBar.addAction(new Action(label, this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				handler.execute(panel);
				window.closeWindow(dataObject);
				mainPanel.reset(parameter("header"), parameter("subheader"), createTable(getInvoiceCollection()), mainButtonBar(), COLUMN_NAMES, COLUMN_LABELS,
						filterBox);
				activePanel = mainPanel;
				return false;
			}
		}.setDefault(true).setValidationEnabled(true).setIcon(icon));
		buttonBar.addAction(new Action("back", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				window.closeWindow(dataObject);
				return true;
			}
		}.setIcon("resultset_previous.png"));
		window.add(panel);
		return window;
	}

	/**
	 * What the action of a window does with its panel.
	 */
	private interface WindowAction extends java.io.Serializable {
		void execute(ApproveScreenPanel panel) throws Exception;
	}

	private FloatBar mainButtonBar() {
		FloatBar buttonBar = new FloatBar();
		buttonBar.addAction(getCloseAction().setIcon("cancel.png"));
		return buttonBar;
	}

	/**
	 * The information and key of the invoice for FMS's forward program (EKVPXFR).
	 */
	private ForwardInvoice forwardApi(RetrieveInvoiceGrafiekenBean invoice, String action) throws Exception {
		ForwardInvoice api = ForwardInvoiceFactory.getInstance();
		api.setAdministratie(invoice.getAdministratie());
		api.setBatchnummer(invoice.getBatchnummer());
		api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
		api.setFKRTVolgnrRoute(invoice.getFKRTVolgnrRoute());
		api.setDOIGebruikerVan(invoice.getActieveGebruiker());
		api.setRelatie(invoice.getRelatie());
		api.setNaamWoonplaats(invoice.getNaamWoonplaats());
		api.setStuurcodeActie(action);
		return api;
	}

	/**
	 * Approves the invoice at the location of the official of the bar, with a note when one is
	 * given (kept as approval information, kind "A").
	 */
	private Window createApproveWindow(final RetrieveInvoiceGrafiekenBean invoice) throws Exception {
		FloatBar buttonBar = new FloatBar();
		return createWindow("approve", new GrafiekenApproveInvoiceWithInfoPanel(buttonBar, invoice), buttonBar, new WindowAction() {
			private static final long serialVersionUID = 1L;

			public void execute(ApproveScreenPanel panel) throws Exception {
				if (((GrafiekenApproveInvoiceWithInfoPanel) panel).getText().trim().length() > 0) {
					ForwardInvoice info = forwardApi(invoice, "INFO");
					info.setDOISoortInfo("A");
					panel.updateBean(info);
					info.invoke();
					handleReturnCodeAfterExecution(info, panel);
				}
				ApproveInvoice api = ApproveInvoiceFactory.getInstance();
				api.setAdministratie(invoice.getAdministratie());
				api.setBatchnummer(invoice.getBatchnummer());
				api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
				api.setGEBRGebruiker(invoice.getActieveGebruiker());
				api.invoke();
				handleReturnCodeAfterExecution(api, panel);
			}
		}, "approve", "accept.png");
	}

	private Window createDeclineWindow(final RetrieveInvoiceGrafiekenBean invoice) throws Exception {
		FloatBar buttonBar = new FloatBar();
		return createWindow("decline", new GrafiekenDeclineInvoicePanel(buttonBar, invoice), buttonBar, new WindowAction() {
			private static final long serialVersionUID = 1L;

			public void execute(ApproveScreenPanel panel) throws Exception {
				DeclineInvoice api = DeclineInvoiceFactory.getInstance();
				api.setStuurcodeActie("AFKEUREN");
				api.setGebruiker(invoice.getActieveGebruiker());
				api.setAdministratie(invoice.getAdministratie());
				api.setBatchnummer(invoice.getBatchnummer());
				api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
				api.setFKRTVolgnrRoute(invoice.getFKRTVolgnrRoute());
				api.setRelatie(invoice.getRelatie());
				api.setNaamWoonplaats(invoice.getNaamWoonplaats());
				api.setARACodeRedenAfkeuren(((GrafiekenDeclineInvoicePanel) panel).getRejectedReason().getValue());
				panel.updateBean(api);
				api.invoke();
				handleReturnCodeAfterExecution(api, panel);
			}
		}, "decline", "cancel.png");
	}

	private Window createForwardWindow(final RetrieveInvoiceGrafiekenBean invoice) throws Exception {
		FloatBar buttonBar = new FloatBar();
		String script = invoice.getIMGDocumentID() != null && invoice.getIMGDocumentID().trim().length() > 0 ? getShowInvoiceScript(invoice) : "";
		return createWindow("forward", new GrafiekenForwardUnforwardInvoicePanel(buttonBar, invoice, false, false, script, false), buttonBar,
				new WindowAction() {
					private static final long serialVersionUID = 1L;

					public void execute(ApproveScreenPanel panel) throws Exception {
						GrafiekenForwardUnforwardInvoicePanel forward = (GrafiekenForwardUnforwardInvoicePanel) panel;
						ForwardInvoice api = forwardApi(invoice, "DOORSTUREN");
						api.setDOIGebruikerNaar(forward.getAdressedApproveUser());
						api.setDOISoortInfo(FMSApproveAdapter.SOORTINFO_RELAY);
						api.setFKRTFactuurDoorgestuurd("J");
						panel.updateBean(api);
						api.invoke();
						handleReturnCodeAfterExecution(api, panel);
					}
				}, "send", "arrow_right.png");
	}

	private Window createWaitWindow(final RetrieveInvoiceGrafiekenBean invoice) throws Exception {
		FloatBar buttonBar = new FloatBar();
		return createWindow("wait", new GrafiekenWaitInvoicePanel(buttonBar, invoice, null, invoice.getFKRTCodeRedenWachtOp(), false), buttonBar,
				new WindowAction() {
					private static final long serialVersionUID = 1L;

					public void execute(ApproveScreenPanel panel) throws Exception {
						ForwardInvoice api = forwardApi(invoice, "WACHTEN OP");
						api.setFKRTCodeRedenWachtOp(((GrafiekenWaitInvoicePanel) panel).getWaitingCode().getValue());
						panel.updateBean(api);
						api.invoke();
						handleReturnCodeAfterExecution(api, panel);
					}
				}, "wait", "clock.png");
	}

	protected String getAdapterName() {
		return "overview-invoices-to-approve";
	}
}
