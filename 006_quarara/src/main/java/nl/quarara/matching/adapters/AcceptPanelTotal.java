/*
 * Shows a bordered panel for a match total with the remaining or accepted amount, approve and
 * disapprove buttons, a tolerance tooltip icon and the state as text. The constructor builds the
 * grid once with an empty amount label; update re-reads the total, rewrites the amount and state
 * texts, sets button enablement and visibility from the edit flag and state, and then passes a
 * non-null event to registered listeners. Three transformers format amounts with the match
 * source's decimals for the standard currency, the total's currency and quantities. Both buttons
 * receive this panel as a constructor argument.
 */
package nl.quarara.matching.adapters;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.matching.boadapters.MatchDtaTotalBO;
import nl.quarara.matching.boadapters.ToleranceBO;
import nl.quarara.matching.db.MatchDtaTotal;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Tolerance;
import nl.quarara.matching.enums.MatchStateEnum;
import nl.quarara.matching.ui.ApproveButtonTotal;
import nl.quarara.matching.ui.DisapproveButtonTotal;
import nl.quarara.matching.ui.transformer.DecimalToAmountTransformer;

public class AcceptPanelTotal extends HeaderPanel {

	private static final long serialVersionUID = 1L;

	private Label label;
	private Label status; // state shown as text
	private DecimalToAmountTransformer stdCurrencyTransformer;
	private DecimalToAmountTransformer foreignCurrencyTransformer;
	private DecimalToAmountTransformer quantityTransformer;
	private MatchDtaTotal primaryRecord;
	private MatchSource matchSource;
	private ApproveButtonTotal approveButton;
	private DisapproveButtonTotal disapproveButton;

	/**
	 * Notified in insertion order; a listener added twice is called twice per event.
	 */
	private ArrayList<AcceptPanelListener> listeners = new ArrayList<AcceptPanelListener>();
	
	/**
	 * When false, update hides and disables both buttons.
	 */
	boolean edit;

	public AcceptPanelTotal(MatchSource aMatchSource, MatchDtaTotal aPrimaryRecord, boolean edit) throws Exception {
		super();
		this.setForceBorder(true);
		
		this.primaryRecord = aPrimaryRecord;
		this.matchSource = aMatchSource;
		stdCurrencyTransformer = new DecimalToAmountTransformer(aMatchSource.getDecimals(aMatchSource.getStdCurrency()));
		quantityTransformer = new DecimalToAmountTransformer(aMatchSource.getDecimalsQuantity());
		foreignCurrencyTransformer = new DecimalToAmountTransformer(aMatchSource.getDecimals(aPrimaryRecord.getCurrency()));
		label = new Label("");
		
		// Show the state as text
		status = new Label(LanguageHelper.getString("Label.State") + ": " + LanguageHelper.getString(MatchStateEnum.getValue("" + aPrimaryRecord.getState())));

		// These buttons work on the total record, not on a single member.
		this.approveButton = new ApproveButtonTotal(aMatchSource, primaryRecord, this);
		this.disapproveButton = new DisapproveButtonTotal(aMatchSource, primaryRecord, this);
		
		this.edit = edit;

		// The tolerance of a total is taken from its first member
		Tolerance tolerance = ToleranceBO.getToleranceFor(aMatchSource, MatchDtaTotalBO.getFirstMemberFor(aPrimaryRecord));

		Label toleranceLbl = new Label(LanguageHelper.getString("Label.tolerance") + ": ");
		toleranceLbl.setHelpId("Tolerance");
		
		Image toleranceImg = new Image("");
		toleranceImg.setSource("information.png");
		toleranceImg.setAlignment("center");
		toleranceImg.setTooltip(tolerance.getFormattedDescription(aMatchSource));
		
		ESPGridLayout grid = new ESPGridLayout();
		grid.setColumnWidths(new short[] {550});
		// Single 550-wide column; row 1 stays empty and rows 2 to 6 hold the buttons, tolerance
		// label, image and state.
		grid.add(label, 0, 0, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);
		grid.add(approveButton, 0, 2, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);
		grid.add(disapproveButton, 0, 3, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);
		grid.add(toleranceLbl, 0, 4, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);
		grid.add(toleranceImg, 0, 5, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);
		grid.add(status, 0, 6, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);

		addUIObject(grid);
	}


	public void addListener(AcceptPanelListener aListener) throws Exception {
		listeners.add(aListener);
	}

	/**
	 * An exception from a listener propagates and the listeners after it are not called.
	 */
	private void notifyAcceptPanelListeners(String event) throws Exception {
		Iterator<AcceptPanelListener> iter = listeners.iterator();
		while (iter.hasNext()){
			AcceptPanelListener listener = iter.next();
			listener.handleAcceptPanelEvent(event);
		}
	}
	
	/**
	 * Refreshes the total first so every figure, the state and the button rules use current data.
	 */
	public void update(String anEvent) throws Exception {
		primaryRecord.refreshData();
		String key;
		BigDecimal amountB;
		BigDecimal amountF;
		// A non-zero matchable foreign amount shows the still allocatable figures, otherwise the
		// accepted ones; e.g. amtMatchableF 50 selects matchable amounts, 0 selects accepted
		// amounts.
		if (primaryRecord.getAmtMatchableF().doubleValue() != 0){
			key = "Label.allocatable";
			amountB = primaryRecord.getAmtMatchable();
			amountF = primaryRecord.getAmtMatchableF();
		} else {
			key = "Label.amt-acceptedAmt";
			amountB = primaryRecord.getAmtAccepted();
			amountF = primaryRecord.getAmtAcceptedF();
		}
		BigDecimal amtAcceptedPrice = primaryRecord.getAmtAcceptedPrice();
		// Comparing doubleValue against zero treats 0 and 0.00 alike; the label is hidden only
		// when base, foreign and price amounts are all zero.
		if ((amountB.doubleValue() == 0) && (amountF.doubleValue() == 0) && (amtAcceptedPrice.doubleValue() == 0)){
			label.setHidden(true);
		} else {
			label.setHidden(false);

			StringBuffer sb = new StringBuffer();
		
			// Amount and quantity parts appear only when the base or foreign amount is non-zero.
			if ((amountB.doubleValue() != 0) || (amountF.doubleValue() != 0)) {
				sb.append(LanguageHelper.getString(key).trim());
				sb.append(": ");
				if (matchSource.getMatchOnAmount()) {
					sb.append(" ");
					sb.append(LanguageHelper.getString("Label.amount").trim());
					sb.append("=");
					// With different currencies the foreign amount comes first and the standard
					// amount follows in brackets, e.g. "amount=100 USD (90 EUR)", without the rate
					// shown on the single-record panel.
					if (matchSource.getStdCurrency().equals(primaryRecord.getCurrency())){
						sb.append(amountB.doubleValue()==0 ? "0" : stdCurrencyTransformer.transform(amountB));
						sb.append(" ");
						sb.append(matchSource.getStdCurrency());
					} else {
						sb.append(amountF.doubleValue()==0 ? "0" : foreignCurrencyTransformer.transform(amountF));
						sb.append(" ");
						sb.append(primaryRecord.getCurrency());
						sb.append(" (");
						sb.append(amountB.doubleValue()==0 ? "0" : stdCurrencyTransformer.transform(amountB));
						sb.append(" ");
						sb.append(matchSource.getStdCurrency());
						sb.append(")");
					}
				}

				if (matchSource.getMatchOnQuantity()){
					// Remaining quantity, e.g. 10 to match minus 4 matched shows "/quantity=6".
					BigDecimal quantity = primaryRecord.getQtyToMatch().subtract(primaryRecord.getQtyMatched());
					sb.append("/");
					sb.append(LanguageHelper.getString("Label.quantity").trim());
					sb.append("=");
					sb.append(quantity.doubleValue()==0 ? "0" : quantityTransformer.transform(quantity));
				}
			} 
			
			// The separator is added only when earlier text exists; the price uses the total's
			// currency decimals.
			if (amtAcceptedPrice.doubleValue() != 0){
				if (sb.length() > 0){
					sb.append("/");
				}
				sb.append(LanguageHelper.getString("Label.amt-acceptedPrice").trim());
				sb.append("=");
				sb.append(foreignCurrencyTransformer.transform(amtAcceptedPrice));
				sb.append(" ");
				sb.append(primaryRecord.getCurrency());
			}

			// Built from translated pieces, so the same string serves as raw and translated label.
			label.setLabel(sb.toString());
			label.setTranslatedLabel(sb.toString());
		}

		// Show the state as text
		String statusString = LanguageHelper.getString("Label.State") + ": " + LanguageHelper.getString(MatchStateEnum.getValue("" + primaryRecord.getState()));
		status.setLabel(statusString);
		status.setTranslatedLabel(statusString);
		status.setHelpId("State");
		
		label.setHelpId("AmtToMatch");

		int state = primaryRecord.getState();
		// In edit mode approve is enabled for ALLOCATED or OAP totals, or OPEN totals with a zero
		// matchable foreign amount; disapprove only for APPROVED ones.
		approveButton.setEnabled((edit && (
									((state == MatchStateEnum.ALLOCATED) || 
									 (state == MatchStateEnum.OAP))
									|| 
									((state == MatchStateEnum.OPEN) && (primaryRecord.getAmtMatchableF().doubleValue() == 0) )
								))
								);
		approveButton.setHidden(!edit);
		disapproveButton.setEnabled(edit && (state == MatchStateEnum.APPROVED));
		disapproveButton.setHidden(!edit);
		
		// A null event refreshes the display only; listeners are called after all controls are
		// updated.
		if ( anEvent != null ) {
			notifyAcceptPanelListeners(anEvent);
		}
		
		setModified();
	}

}
