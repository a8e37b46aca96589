/*
 * Shows the user button definitions that belong to one match source and lets them be maintained
 * through a table and an editor. initialize filters the table to the match source's id and sets up
 * its columns and CSV and PDF downloads. It then hands the table and a UserButtonEditor to a
 * MaintenancePanel, which is added to this panel. update only runs validate and returns the match
 * source as it came in, because this panel writes nothing into the MatchSource.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.Constants;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.UserButtonDefinition;
import nl.quarara.matching.db.UserButtonDefinitionManager;
import nl.quarara.matching.db.UserButtonDefinitionManagerFactory;
import nl.quarara.matching.ui.transformer.UserButtonUsageTransformer;

public class MatchSourceUserButtonPanel extends Panel
{
	private static final long serialVersionUID = 1L;

	private MaintenancePanel maintenancePanel;
	private UserButtonEditor editor;
	private UserButtonDefinitionManager manager;

	/**
	 * Constructor for MatchSourceUserButtonPanel.
	 */
	public MatchSourceUserButtonPanel(MatchSource matchSource) throws Exception
	{
		initialize(matchSource);
	}

	private void initialize(MatchSource matchSource) throws Exception
	{
	    manager = UserButtonDefinitionManagerFactory.getInstance(matchSource.getDBData());
	    ODBTable table = new ODBTable(manager, Constants.NUMBEROFTABLEROWS);
		// The filter text embeds the numeric id, for example matchSourceId=7, so only the buttons
		// of this match source are listed.
		table.setFilter("matchSourceId="+matchSource.getMatchSourceId(), null);
		table.setName("MatchSourceUserButton");
		table.setColumnNames(new String[] {"label", "usage" });
        table.setColumnLabels(new String[] {"Label.buttonLabel", "Label.buttonUsage" });
        // An MMUser must be present in the session; only administrators may edit the column
        // labels.
        table.setColumnLabelsEditable(((MMUser)ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
		table.setColumnSizes(new short[] { 300, 200});
        table.setColumnTypes(new String[] {
          	"text",
        	"text",
        });
	    // Transformers pair with columns by position: the usage column is shown through
	    // UserButtonUsageTransformer, while the label column has none.
	    table.setDisplayTransformers(new Transformer[] {
	      	null,
	    	new UserButtonUsageTransformer()
		});
	    table.addDownloadCSVContextAction("Label.userButtons");
	    table.addDownloadPDFContextAction("Label.userButtons");
	          
	    // The editor shares the table's manager and also receives the match source.
	    editor = new UserButtonEditor(manager, matchSource);

		maintenancePanel = new MaintenancePanel(UserButtonDefinition.class, "Label.userButton", "Label.userButtons", table, editor, null);
		maintenancePanel.setUseWindows(true);
		maintenancePanel.setShowHeaders(false);
		addUIObject(maintenancePanel);
	}

	public MatchSource update(MatchSource matchSource) throws Exception
	{
		validate();
		return matchSource;
	}

	public void validate() throws Exception
	{
	}

}
