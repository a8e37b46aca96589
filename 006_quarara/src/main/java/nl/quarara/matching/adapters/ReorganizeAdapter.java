/*
 * Lets a user pick one match source and reorganize it, either at once or as a scheduled job. On
 * its first call, show builds a paged table of the sources the session user's query returns. When
 * that table holds exactly one row, show skips the list and redirects straight to reorganizeForm.
 * reorganizeForm fixes the chosen source and its id, then shows warnings, a ReorganizeSelection
 * panel and a SubmitPanel, and its OK calls reorganize, which reads both panels. The source,
 * selection and submit panel live in fields, so the calls must come in the order show,
 * reorganizeForm, reorganize.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CommonRow;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.Constants;
import nl.quarara.matching.bp.ReorganizeBP;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.MatchSourceManager;
import nl.quarara.matching.db.MatchSourceManagerFactory;
import nl.quarara.matching.enums.SubmittedJobTypeEnum;
import nl.quarara.matching.query.MMQuery;
import nl.quarara.matching.selection.ReorganizeSelection;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.quartz.SubmittedJobHelper;

public class ReorganizeAdapter extends ProjectProcessAwareAdapter
{
    private static final long serialVersionUID = 8782355121966110309L;

    public static final String PAGE = ReorganizeAdapter.class.getName();

    public static final String REORGANIZE_FORM = "reorganizeForm";

    private ODBTable table;

    private MaintenancePanel maintenancePanel;

    private ReorganizeSelection selection;

    private SubmitPanel submitPanel;

    private MatchSource matchSource;

    private MatchSourceEditor editor;

    private MatchSourceManager manager;

    /**
     * OK of the form built by reorganizeForm; it calls reorganize, which reads the selection and
     * submit panels that form created.
     */
    private Action reorganize = new Action("OK").setAdapter(getProcessAdapterPageName(PAGE))
                                                .setMethod("reorganize")
                                                .setValidationEnabled(true)
                                                .setIcon("tick.png");

    /**
     * OK of the source list, placed both in the button bar and in the row menu; it opens
     * reorganizeForm for the chosen source.
     */
    private Action reorganizeForm = new Action("OK").setAdapter(getProcessAdapterPageName(PAGE))
                                                    .setMethod("reorganizeForm")
                                                    .setValidationEnabled(true)
                                                    .setIcon("tick.png");

    /**
     * Id of the chosen source, copied by validateMatchSource and passed to ReorganizeSelection; it
     * stays zero until a source is chosen.
     */
    private int msId;

    public ReorganizeAdapter(ESPProcess process, DataObject dataObject) throws Exception
    {
        super(process, dataObject);
    }

    @Override
    public DataObject show(DataObject dataObject) throws Exception
    {
        // The table and panel are built once and kept in fields, so later calls reuse them.
        if (!initialized)
        {
            initialize(dataObject);
        }
        // Any row count other than one, including zero, shows the list. With exactly one source
        // there is nothing to choose, so it is stored in matchSource and the page redirects, and
        // validateMatchSource then finds it already set.
        if (table.getRows().size() != 1)
        {
            clearScreen(true, false);
            dataObject.addUIObject(new Header("Title.Reorganize", "screen_name"));
            dataObject.addUIObject(maintenancePanel);
        }
        else
        {
            matchSource = (MatchSource) ((CommonRow) table.getRows().get(0)).getObject();
            dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(PAGE), REORGANIZE_FORM, getProcess().getProcessId()));
        }
        return dataObject;
    }

    private void initialize(DataObject dataObject) throws Exception
    {
        createMaintenancePanel(dataObject);
        initialized = true;
    }

    private void createMaintenancePanel(DataObject dataObject) throws Exception
    {
        // The query takes the session user, and the same query object also serves as the table's
        // row counter.
        manager = MatchSourceManagerFactory.getInstance(dbData);
        MMQuery query = new MMQuery((MMUser) dataObject.getSessionAttribute("MMUser"), manager, dbData);
        table = new ODBTable(manager, query, Constants.NUMBEROFTABLEROWS);
        table.setName("InfoAdapter");
        table.setCounter(query);
        table.setColumnNames(new String[] { "descriptionA", "descriptionB" });
        table.setColumnLabels(new String[] { "Label.sourceA", "Label.sourceB" });
        table.setColumnLabelsEditable(((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
        table.setColumnSizes(new short[] { 200, 200 });
        table.setColumnTypes(new String[] { null, null });
        table.setDisplayTransformers(new Transformer[] { null, null });
        table.setSelectable(true);
        // The table's row menu offers the same OK as the button bar: the form for that row's source.
        TableHelper.createMenu(table, null, new Action[] { reorganizeForm });
        table.reload();
        // The editor is handed to the panel, but create, delete, edit and details are all switched
        // off below, so the panel only lets the user pick a row and press OK or finish.
        editor = new MatchSourceEditor(manager, dbData);
        maintenancePanel = new MaintenancePanel(MatchSource.class, "Label.MatchSource", "Label.MatchSources", table, editor, null);
        maintenancePanel.setUseWindows(true);
        maintenancePanel.setCreateEnabled(false);
        maintenancePanel.setDeleteEnabled(false);
        maintenancePanel.setEditEnabled(false);
        maintenancePanel.setDetailsEnabled(false);
        maintenancePanel.setShowHeaders(false);
        maintenancePanel.addActionForMainButtonBar(reorganizeForm);
        maintenancePanel.addActionForMainButtonBar(finish);
    }

    public DataObject reorganizeForm(DataObject object) throws Exception
    {
        // Must run first, because it sets matchSource and msId, which the header field and the
        // ReorganizeSelection below read.
        validateMatchSource(object);
        clearScreen(true, false);
        Panel reorganizeForm = new Panel();
        reorganizeForm.addUIObject(new Header("Title.Reorganize", "screen_name"));
        OutputField matchSourceFld = new OutputField(matchSource.getDescriptionA() + " - " + matchSource.getDescriptionB());
        matchSourceFld.setLabel("Label.MatchSource");
        HeaderPanel headerPanel = new HeaderPanel();
        headerPanel.setWidth(750);
        headerPanel.addUIObject(matchSourceFld);
        reorganizeForm.addUIObject(headerPanel);
        Label warning1 = new Label("Label.WARNING1");
        Label warning2 = new Label("Label.WARNING2");
        warning1.setColor("RED");
        ESPGridLayout grid = new ESPGridLayout();
        grid.setColumnWidths(new short[] { 100, 1000 });
        grid.add(warning1, 0, 0);
        grid.add(warning2, 0, 1);
        reorganizeForm.addUIObject(grid);
        // A new selection and submit panel are made on every call, replacing any from an earlier
        // visit; reorganize uses whichever this call created.
        selection = new ReorganizeSelection(msId);
        submitPanel = new SubmitPanel("");
        reorganizeForm.addUIObject(selection.getPanel());
        reorganizeForm.addUIObject(submitPanel);
        FloatBar fb = new FloatBar();
        fb.addAction(reorganize);
        fb.addAction(finish);
        reorganizeForm.addUIObject(fb);
        object.addUIObject(reorganizeForm);
        return object;
    }

    public DataObject reorganize(DataObject object) throws Exception
    {
        // Checks the selection input before anything is run or scheduled; if it throws, no work or
        // job is started.
        selection.validatePanel();
        String msg = null;
        // Interactive runs ReorganizeBP in this request against the adapter's dbData. Any other
        // execution time creates a REORGANIZE job for the source's own DBData and id, with the
        // selection as a string, to run at the submit panel's run time under the session user's
        // id.
        if (submitPanel.getExecutiontime().equals(SubmitPanel.INTERACTIVE))
        {
            new ReorganizeBP().execute(selection, dbData);
            msg = LanguageHelper.getString("KLAAR");
        }
        else
        {
            String userId = ((MMUser) object.getSessionAttribute("MMUser")).getId();
            SubmittedJobHelper.createJob(matchSource.getDBData(), matchSource.getMatchSourceId(), SubmittedJobTypeEnum.REORGANIZE, selection.getSelectionAsString(), null, submitPanel.getRunTime(), userId);
            msg = LanguageHelper.getString("SUBMITTED");
        }
        object.addUIObject(new Message(msg));
        return finish(object);
    }
    
    private void validateMatchSource(DataObject object) throws Exception
    {
        // Once matchSource is set, by show's single-row case or by an earlier call, the table
        // selection is not read again. Otherwise the selected row is taken and then unselected in
        // the table.
        if (matchSource == null)
        {
            matchSource = (MatchSource) GeneralHelper.getSelectedItem(table, object);
            table.unSelect(matchSource);
        }
        // Still null means no row was selected, so the user gets the message under this key and
        // the form is not built.
        if (matchSource == null)
        {
            throw new UserMessageException("reorganize_function_halted_no_matchsource");
        }
        msId = matchSource.getMatchSourceId();
    }
}
