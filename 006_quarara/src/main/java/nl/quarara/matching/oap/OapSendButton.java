/*
 * Acts on the selected row of a table by collecting the records to re-route and opening an
 * OapSendWindow for them. For a MatchDtaHor row, the collection holds that row alone, or its whole
 * group when detail matching applies. For a MatchDtaTotal row, it holds the group behind that row.
 * The first record of a group stands for the group in the later state checks, and approved rows or
 * rows whose state is above OAP are refused with a user message.
 */
package nl.quarara.matching.oap;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.matching.boadapters.MatchDtaTotalBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaTotal;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.enums.MatchStateEnum;
import nl.quarara.matching.ui.GeneralHelper;

public class OapSendButton extends Action
{
	private static final long serialVersionUID = 4320510769541231720L;

	private ODBTable table;
	private MatchSource matchSource;
	/**
	 * Passed unchanged to OapSendWindow.
	 */
	private boolean primary;

	public OapSendButton(String label, ODBTable table, MatchSource matchSource, boolean primary) throws Exception
	{
		super(label);
		this.table = table;
		this.matchSource = matchSource;
		this.primary = primary;
		this.setIcon("arrow_switch.png");
	}

	@Override
	public boolean execute(DataObject object) throws Exception
	{
		Object obj = GeneralHelper.getSelectedItem(table, object);

		Collection<MatchDtaHor> col = new ArrayList<MatchDtaHor>();
		MatchDtaHor matchDtaHor = null;
		MatchDtaTotal matchDtaTot = null;

		// Tells OapSendWindow whether the selection came from a total row. It is set to true only
		// in the MatchDtaTotal branch.
		boolean totalMode = false;

		if (obj instanceof MatchDtaHor) 
		{
			matchDtaHor = (MatchDtaHor) obj;
			if (matchDtaHor.getState() == MatchStateEnum.APPROVED)
			{
				// Clears the selection before throwing, so the refused row does not stay selected.
				table.unSelect();
				String message = LanguageHelper.getString("record_not_suitable_for_route_change");
				throw new UserMessageException(message);

			}
			
			totalMode = false;
			// Als Detailmatching wordt gedraaid moet Groeps factuur worden meegenomen 
			if (matchSource.useDetailMatching(matchDtaHor.isPrimary()))
			{
				Collection<MatchDtaHor> col2 = MatchDtaTotalBO.getGroupFor(matchDtaHor);
				// The first record of the group replaces the selected record, so the checks below
				// judge the whole group by that one record.
				matchDtaHor = (MatchDtaHor) col2.toArray()[0];
				col.addAll(col2);
				
			}
			else
			{
				col.add(matchDtaHor);
			}

		}
		else if (obj instanceof MatchDtaTotal)
		{
			matchDtaTot = (MatchDtaTotal) obj;
			if (matchDtaTot.getState() == MatchStateEnum.APPROVED)
			{
				table.unSelect();
				String message = LanguageHelper.getString("record_not_suitable_for_route_change");
				throw new UserMessageException(message);
			}
			totalMode = true;
			Collection<MatchDtaHor> col2 = MatchDtaTotalBO.getGroupFor(matchDtaTot, false);
			matchDtaHor = (MatchDtaHor) col2.toArray()[0];
			col.addAll(col2);
		}

		table.unSelect();

		OapHelper.throwMessageIfOapPending(matchDtaHor);
		
		//Alle Groepsfacturen opvoeren in OapSendWindow
		if(matchDtaHor.getState() <= MatchStateEnum.OAP)
		{
			// States compare as ordered numbers: any state at or below OAP opens the window, and
			// any higher state is refused. APPROVED rows were already refused above.
			object.addUIObject(new OapSendWindow(matchSource, primary, col, table, totalMode));
		}
		else
		{
			String message = LanguageHelper.getString("record_not_suitable_for_route_change");
			throw new UserMessageException(message);
		}

		return true;
	}

}
