/*
 * Shows the 15 column mappings of a match source for its source A and source B as a grid of field
 * pickers. initialize reads the stored field ids from the MatchSource, looks up each SourceField
 * and preselects it in a picker. update later writes each picker's selected id back to the
 * matching setter, storing an empty string when nothing is selected. The constructor always builds
 * both picker arrays, so update can read them at any time after construction.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.matching.boadapters.SourceBO;
import nl.quarara.matching.boadapters.SourceFieldBO;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.db.SourceFieldManager;
import nl.quarara.matching.db.SourceFieldManagerFactory;

public class MatchSourceFieldsPanel extends Panel
{
	private static final long					serialVersionUID	= 1L;

	/**
	 * Index i maps to column i+1: fldA[0] pairs with Field01A and fldA[14] with Field15A, and fldB
	 * follows the same pattern.
	 */
	private SourceFieldReferenceField[]			fldA				= new SourceFieldReferenceField[15];
	private SourceFieldReferenceField[]			fldB				= new SourceFieldReferenceField[15];

	public MatchSourceFieldsPanel(MatchSource matchSource) throws Exception
	{
		initialize(matchSource);
	}

	private void initialize(MatchSource matchSource) throws Exception
	{
		// SourceBO.get returns an array, and its first element is taken as the source.
		Source sourceA = (Source) SourceBO.get(matchSource.getApplicationA(), matchSource.getSourceA(), matchSource.getDBData())[0];
		Source sourceB = (Source) SourceBO.get(matchSource.getApplicationB(), matchSource.getSourceB(), matchSource.getDBData())[0];

		// Both flags are false here, so every picker below is created editable.
		boolean sourceAHasRecords = false;
		boolean sourceBHasRecords = false;

		// One manager serves all 30 pickers.
		SourceFieldManager mgr = SourceFieldManagerFactory.getInstance(matchSource.getDBData());
		String applicationId = sourceA.getApplicationId();
		String sourceId = sourceA.getId();
		// The id array is first filled with source A's field ids, then overwritten with source B's
		// once the A pickers have been built.
		String[] id = new String[15];
		id[0] = matchSource.getField01A();
		id[1] = matchSource.getField02A();
		id[2] = matchSource.getField03A();
		id[3] = matchSource.getField04A();
		id[4] = matchSource.getField05A();
		id[5] = matchSource.getField06A();
		id[6] = matchSource.getField07A();
		id[7] = matchSource.getField08A();
		id[8] = matchSource.getField09A();
		id[9] = matchSource.getField10A();
		id[10] = matchSource.getField11A();
		id[11] = matchSource.getField12A();
		id[12] = matchSource.getField13A();
		id[13] = matchSource.getField14A();
		id[14] = matchSource.getField15A();

		for (int i = 0; i < 15; i++)
		{
			fldA[i] = new SourceFieldReferenceField(mgr, "", sourceA, null);
			// The stored id is looked up within source A, and element 0 of the result becomes the
			// preselected field.
			fldA[i].setSelectedObject((SourceField) SourceFieldBO.get(applicationId, sourceId, id[i], matchSource.getDBData())[0]);
			// The label is dropped because the grid provides a row label in column 0.
			fldA[i].setDiscardLabel(true);
			fldA[i].setReadonly(sourceAHasRecords);
		}

		// Switches the lookup context to source B before its ids are loaded.
		applicationId = sourceB.getApplicationId();
		sourceId = sourceB.getId();
		id[0] = matchSource.getField01B();
		id[1] = matchSource.getField02B();
		id[2] = matchSource.getField03B();
		id[3] = matchSource.getField04B();
		id[4] = matchSource.getField05B();
		id[5] = matchSource.getField06B();
		id[6] = matchSource.getField07B();
		id[7] = matchSource.getField08B();
		id[8] = matchSource.getField09B();
		id[9] = matchSource.getField10B();
		id[10] = matchSource.getField11B();
		id[11] = matchSource.getField12B();
		id[12] = matchSource.getField13B();
		id[13] = matchSource.getField14B();
		id[14] = matchSource.getField15B();

		for (int i = 0; i < 15; i++)
		{
			fldB[i] = new SourceFieldReferenceField(mgr, "", sourceB, null);
			fldB[i].setSelectedObject((SourceField) SourceFieldBO.get(applicationId, sourceId, id[i], matchSource.getDBData())[0]);
			fldB[i].setDiscardLabel(true);
			fldB[i].setReadonly(sourceBHasRecords);
		}

		// grid: column label, field of source A, field of source B
		int row = 0;
		Label labelA1 = new Label(sourceA.getDescriptionLong());
		Label labelB1 = new Label(sourceB.getDescriptionLong());
		labelA1.setHelpId("SourceA1Desc");
		labelB1.setHelpId("SourceB1Desc");
		ESPGridLayout grid = new ESPGridLayout();
		grid.add(new Label(""), row, 0);
		grid.add(labelA1, row, 1);
		// Row 0 holds the two source descriptions; the post-increment moves to row 1 after the
		// third cell is placed.
		grid.add(labelB1, row++, 2);

		String columnNr = LanguageHelper.getString("Label.columnContent");
		Label label = null;
		for (int i = 0; i < 15; i++)
		{
			// For i=0 this gives row 1, the text "<Label.columnContent> 1" and help id Column_1;
			// i=14 gives row 15 and Column_15.
			label = new Label(columnNr + " " + (i + 1));
			label.setHelpId("Column_" + (i + 1));
			grid.add(label, row, 0);
			grid.add(fldA[i], row, 1);
			grid.add(fldB[i], row++, 2);
		}
		Panel fg = new Panel();
		fg.setForceBorder(false);
		fg.addUIObject(grid);

		this.addUIObject(fg);
	}

	/**
	 * Runs validate first, then copies all 30 selections in index order.
	 */
	public MatchSource update(MatchSource matchSource) throws Exception
	{
		validate();

		// A picker with no selection stores "" rather than null, which clears that column mapping.
		matchSource.setField01A(fldA[0].getSelectedObject() == null ? "" : ((SourceField) fldA[0].getSelectedObject()).getId());
		matchSource.setField02A(fldA[1].getSelectedObject() == null ? "" : ((SourceField) fldA[1].getSelectedObject()).getId());
		matchSource.setField03A(fldA[2].getSelectedObject() == null ? "" : ((SourceField) fldA[2].getSelectedObject()).getId());
		matchSource.setField04A(fldA[3].getSelectedObject() == null ? "" : ((SourceField) fldA[3].getSelectedObject()).getId());
		matchSource.setField05A(fldA[4].getSelectedObject() == null ? "" : ((SourceField) fldA[4].getSelectedObject()).getId());
		matchSource.setField06A(fldA[5].getSelectedObject() == null ? "" : ((SourceField) fldA[5].getSelectedObject()).getId());
		matchSource.setField07A(fldA[6].getSelectedObject() == null ? "" : ((SourceField) fldA[6].getSelectedObject()).getId());
		matchSource.setField08A(fldA[7].getSelectedObject() == null ? "" : ((SourceField) fldA[7].getSelectedObject()).getId());
		matchSource.setField09A(fldA[8].getSelectedObject() == null ? "" : ((SourceField) fldA[8].getSelectedObject()).getId());
		matchSource.setField10A(fldA[9].getSelectedObject() == null ? "" : ((SourceField) fldA[9].getSelectedObject()).getId());
		matchSource.setField11A(fldA[10].getSelectedObject() == null ? "" : ((SourceField) fldA[10].getSelectedObject()).getId());
		matchSource.setField12A(fldA[11].getSelectedObject() == null ? "" : ((SourceField) fldA[11].getSelectedObject()).getId());
		matchSource.setField13A(fldA[12].getSelectedObject() == null ? "" : ((SourceField) fldA[12].getSelectedObject()).getId());
		matchSource.setField14A(fldA[13].getSelectedObject() == null ? "" : ((SourceField) fldA[13].getSelectedObject()).getId());
		matchSource.setField15A(fldA[14].getSelectedObject() == null ? "" : ((SourceField) fldA[14].getSelectedObject()).getId());

		matchSource.setField01B(fldB[0].getSelectedObject() == null ? "" : ((SourceField) fldB[0].getSelectedObject()).getId());
		matchSource.setField02B(fldB[1].getSelectedObject() == null ? "" : ((SourceField) fldB[1].getSelectedObject()).getId());
		matchSource.setField03B(fldB[2].getSelectedObject() == null ? "" : ((SourceField) fldB[2].getSelectedObject()).getId());
		matchSource.setField04B(fldB[3].getSelectedObject() == null ? "" : ((SourceField) fldB[3].getSelectedObject()).getId());
		matchSource.setField05B(fldB[4].getSelectedObject() == null ? "" : ((SourceField) fldB[4].getSelectedObject()).getId());
		matchSource.setField06B(fldB[5].getSelectedObject() == null ? "" : ((SourceField) fldB[5].getSelectedObject()).getId());
		matchSource.setField07B(fldB[6].getSelectedObject() == null ? "" : ((SourceField) fldB[6].getSelectedObject()).getId());
		matchSource.setField08B(fldB[7].getSelectedObject() == null ? "" : ((SourceField) fldB[7].getSelectedObject()).getId());
		matchSource.setField09B(fldB[8].getSelectedObject() == null ? "" : ((SourceField) fldB[8].getSelectedObject()).getId());
		matchSource.setField10B(fldB[9].getSelectedObject() == null ? "" : ((SourceField) fldB[9].getSelectedObject()).getId());
		matchSource.setField11B(fldB[10].getSelectedObject() == null ? "" : ((SourceField) fldB[10].getSelectedObject()).getId());
		matchSource.setField12B(fldB[11].getSelectedObject() == null ? "" : ((SourceField) fldB[11].getSelectedObject()).getId());
		matchSource.setField13B(fldB[12].getSelectedObject() == null ? "" : ((SourceField) fldB[12].getSelectedObject()).getId());
		matchSource.setField14B(fldB[13].getSelectedObject() == null ? "" : ((SourceField) fldB[13].getSelectedObject()).getId());
		matchSource.setField15B(fldB[14].getSelectedObject() == null ? "" : ((SourceField) fldB[14].getSelectedObject()).getId());

		return matchSource;
	}

	/**
	 * Called at the start of update; an exception thrown here stops update before the MatchSource
	 * is changed.
	 */
	public void validate() throws Exception
	{
	}
}
