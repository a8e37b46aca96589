/*
 * Decides which currency screen follows for an edited record. The four-argument constructor reads
 * the editor's updated bean from the screen and loads its match source. execute later takes the
 * CRED value from that bean and asks FagLd2 for the creditor's currency code, then redirects to
 * CurrencyCodeWindow when the code is 99 and to ChangedDataWindow otherwise, passing the stored
 * process id.
 */
package nl.quarara.matching.convert;

import java.math.BigDecimal;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.adapters.MatchDtaHorEditor;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaHorDataBean;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.fis.api.FagLd2;
import nl.quarara.matching.ui.MatchDtaHorHelper;

public class ConvertRecordAction extends Action {

	private static final long serialVersionUID = 1L;

	private MatchDtaHorDataBean bean;

	private MatchDtaHorEditor editor;
	private MatchDtaHor recordOld;
	/**
	 * Matched with compareTo, so scale is ignored and 99.00 counts as 99.
	 */
	private BigDecimal nummer99 = new BigDecimal(99);
	private MatchSource matchSource;
	private DBData dbData;
	private UIObject screen;

	private int processid;

	public ConvertRecordAction(String caption) throws Exception {
		super(caption);
	}

	public ConvertRecordAction(MatchDtaHorEditor editor, MatchDtaHor recordOld, UIObject screen, int processid) throws Exception { // NOPMD
		this.processid = processid;
		this.screen = screen;
		this.recordOld = recordOld;
		this.editor = editor;

		// The bean reflects the screen at construction time, not at the time execute runs.
		bean = (MatchDtaHorDataBean) editor.getUpdatedObject(screen);
		dbData = recordOld.getDBData();
		matchSource = MatchSourceBO.get(bean.getMatchSourceId(), dbData);

	}

	@Override
	public boolean execute(DataObject dataObject) throws Exception {

		// Check of crediteur een oude valuta heeft.
		FagLd2 fagLd2 = new FagLd2(matchSource);
		// parseInt throws NumberFormatException if the CRED value is not an integer.
		int creditor = Integer.parseInt(MatchDtaHorHelper.getValue(bean, "CRED", dbData, false));

		BigDecimal code = fagLd2.getCurrencyCode(creditor);
		if (code.compareTo(nummer99) == 0) {
			// Bij valuta = 99 tonen we de valuta in het scherm, waarna de
			// waarden opgeslagen worden.
			dataObject.addUIObject(new RedirectAction(CurrencyCodeWindow.class.getName(), "show", processid));
		} else {
			// Zo niet dan tonen we de conversie
			dataObject.addUIObject(new RedirectAction(ChangedDataWindow.class.getName(), "show", processid));
		}

		return false;
	}
}
