/*
 * Shows one commitment read-only. The constructor builds a bordered panel with a two-column grid,
 * with labels in the 150-wide column and values in the 400-wide one, one row per property, and
 * adds the given button bar below it. Each addRow call places a label and a field at the row it is
 * given and returns the next row index, so rows appear in call order.
 */
package nl.quarara.fms.common.screens;

import java.math.BigDecimal;

import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.bean.RetrieveLiabilityBean;
import nl.quarara.fms.common.helpers.NumberHelper;
import nl.quarara.fms.common.uiobjects.FMSPanel;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSDateAndTimeTransformer;

/**
 * The details of a commitment (verplichting) as FMS holds it, read-only, with the button bar
 * below.
 */
public class LiabilityDetailsPanel extends FMSPanel {

	private static final long serialVersionUID = 1L;

	public LiabilityDetailsPanel(FloatBar buttonBar, RetrieveLiabilityBean liability) throws Exception {
		Panel panel = new Panel();
		panel.setForceBorder(true);
		ESPGridLayout layout = new ESPGridLayout();
		layout.setColumnWidths(new short[] { 150, 400 });
		int row = 0;
		row = addRow(layout, row, "liability", text(liability.getVPBKVerplichting()));
		row = addRow(layout, row, "administration", liability.getAdministratie());
		row = addRow(layout, row, "bookyear", liability.getBoekjaar());
		// If both parts are null, the joined " " is trimmed to an empty string by nvl inside
		// addRow.
		row = addRow(layout, row, "relation", nvl(liability.getRelatie()) + " " + nvl(liability.getNaamWoonplaats()));
		row = addRow(layout, row, "description", liability.getOmschrijving());
		row = addRow(layout, row, "date", FMSDateAndTimeTransformer.getFormattedDateFromDB10Pos(text(liability.getDatum())));
		row = addRow(layout, row, "Bedragverplicht", amount(liability.getBedragVerplicht()));
		row = addRow(layout, row, "Bedragopenstaand", amount(liability.getBedragOpenstaand()));
		row = addRow(layout, row, "Bonnummer", text(liability.getBonnummer()));
		panel.addUIObject(layout);
		addUIObject(panel);
		addUIObject(buttonBar);
	}

	private static int addRow(ESPGridLayout layout, int row, String label, String value) {
		layout.add(new Label(label), row, 0);
		// The width follows the trimmed value but is at least 10, so "Utrecht" (7 characters) gets
		// 10 and a 25-character name gets 25.
		Field field = new Field(label, Field.TYPE_TEXT, label, nvl(value), Math.max(nvl(value).length(), 10));
		field.setDiscardLabel(true);
		field.setReadonly(true);
		layout.add(field, row, 1);
		return row + 1;
	}

	private static String amount(BigDecimal value) {
		// A null amount shows as empty; otherwise it is formatted with the amount punctuation from
		// FMSConnectionHelper.
		return value == null ? "" : NumberHelper.format(value, FMSConnectionHelper.getAmountPunctuation());
	}

	private static String text(BigDecimal value) {
		// toPlainString avoids exponent notation, so 1E+3 shows as 1000.
		return value == null ? "" : value.toPlainString();
	}

	private static String nvl(String value) {
		return value == null ? "" : value.trim();
	}
}
