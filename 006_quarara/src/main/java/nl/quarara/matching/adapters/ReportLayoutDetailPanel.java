package nl.quarara.matching.adapters;

import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.ODBQueryImpl;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.util.Transformer;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.Constants;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.ReportLayoutDetail;
import nl.quarara.matching.db.ReportLayoutDetailManager;
import nl.quarara.matching.db.ReportLayoutDetailManagerFactory;
import nl.quarara.matching.db.ReportLayoutHeader;
import nl.quarara.matching.db.impl.ReportLayoutDetailManager_Impl;
import nl.quarara.matching.ui.MoveButton;
import nl.quarara.matching.ui.transformer.BooleanTransformer;
import nl.quarara.matching.ui.transformer.SortingOrderTransformer;

/**
 * This class is responsible for showing the standard maintenance panel of
 * the source fields of a report layout. <br>
 * <br>
 * The ReportLayoutDetailPanel class extends the <i>Panel</i> superclass.
 */
public class ReportLayoutDetailPanel extends Panel
{
	private static final long serialVersionUID = 1L;
	private StringBuffer detailFilter;
	private DBData dbData;
	private MatchSource matchSource;
    private boolean primary;
	private ReportLayoutHeader reportLayoutHeader;
	private ReportLayoutDetailManager detMgr;

	/**
	 * Display maintenance panel for the given report layout header.
	 * 
	 * @param reportLayoutHeader
	 *            The report's layout header
	 * @param matchSource
	 *            The data source
	 * @param primary
	 *            true for the A side, false for the B side
	 */
	public ReportLayoutDetailPanel(ReportLayoutHeader reportLayoutHeader, MatchSource matchSource, boolean primary) throws Exception
	{
		this.reportLayoutHeader = reportLayoutHeader;
		this.matchSource = matchSource;
        this.primary = primary;
		initialize();
	}

	/**
	 * Initialize the panel Build a filter for reporting details
	 */
	private void initialize() throws Exception
	{
		dbData = reportLayoutHeader.getDBData();

		detMgr = ReportLayoutDetailManagerFactory.getInstance(dbData);

		// This filter picks out the details of one header and one side. It is used by the table
		// query, the table filter and the editor's MAX(seqNr) query.
		detailFilter = new StringBuffer();
		// matchSourceId and type are added without quotes, so they are written as numeric
		// literals.
		detailFilter.append("matchSourceId=" + reportLayoutHeader.getMatchSourceId() + " AND ");
		detailFilter.append("type=" + reportLayoutHeader.getType() + " AND ");
		// Quotes in the layout are doubled so they stay inside the literal
		detailFilter.append("layout='" + String.valueOf(reportLayoutHeader.getLayout()).replace("'", "''") + "' AND ");
		// aB holds "A" for the primary side and "B" otherwise, matching bean.setAB in the editor.
		detailFilter.append("aB='"+(primary ? "A" : "B")+"' ");

		ExecutableQuery query = QueryFactory.create((ReportLayoutDetailManager_Impl)detMgr, detailFilter.toString());
		// Rows are shown in seqNr order, which is the order the move buttons change.
		query.setOrdering("seqNr");
        ODBTable table = new ODBTable(new ReportLayoutDetailDataReader(matchSource,primary), new ODBQueryImpl(query), new String[] { "seqNr" }, Constants.NUMBEROFTABLEROWS);
        table.setName("ReportLayoutDetailPanel");
		table.setFilter(detailFilter.toString(), null);
		table.setColumnNames(new String[] {"seqNr", "sourceFieldDescription", "sortingOrder", "width", "levelBreak" });
		table.setColumnLabels(new String[] {"Kolom", "Label.description", "Label.sorting", "Label.columnwidth", "Label.levelBreak_short" });
		// Only admin users can edit the column labels. This expects an MMUser to be stored in the
		// session under "MMUser".
		table.setColumnLabelsEditable(((MMUser)ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
		table.setColumnSizes(new short[] {50, 300, 100, 80, 50 });
        table.setDisplayTransformers(new Transformer[] {null, null, new SortingOrderTransformer(), null, new BooleanTransformer() });

		table.setSelectable(true);
		// The same up and down move buttons appear both in the table's row menu and on the main
		// button bar.
		TableHelper.createMenu(table,null,new Action[] {new MoveButton(table, true), new MoveButton(table, false) });
		// With no row action, clicking a row only selects it and does not open the editor. Details
		// are also disabled below.
		table.setRowAction(null);

		// And a maintenance panel can be shown with this reference field
        ReportLayoutDetailEditor editor = new ReportLayoutDetailEditor(reportLayoutHeader, matchSource, primary, detailFilter.toString(), detMgr);
		MaintenancePanel maintenancePanel = new MaintenancePanel(ReportLayoutDetail.class, "Label.sourceField", "Label.sourceFields", table, editor, null);
		maintenancePanel.setUseWindows(true);
		maintenancePanel.setShowHeaders(false);
		maintenancePanel.setCopyEnabled(false);
		maintenancePanel.setCreateEnabled(true);
		maintenancePanel.setDeleteEnabled(true);
		maintenancePanel.setDetailsEnabled(false);
		maintenancePanel.setEditEnabled(true);
		maintenancePanel.addActionForMainButtonBar(new MoveButton(table, true));
		maintenancePanel.addActionForMainButtonBar(new MoveButton(table, false));
        Panel fg = new Panel("Vrije rubrieken");
        fg.addUIObject(maintenancePanel);
        this.addUIObject(fg);
	}

}
