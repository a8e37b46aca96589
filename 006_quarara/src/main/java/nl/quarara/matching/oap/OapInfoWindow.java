/*
 * Shows the approval route of one invoice as a table in a window with a back action, and on
 * request opens a second window that lists the info records for the same invoice. The route rows
 * are read through the FcalrtsAdapter and the info records through the FcaldiAdapter, both on the
 * AS400 connection that the constructor takes from the LoginHelper. Both reads follow the same
 * call order on PI_STK: one "lees eerste" call, then "lees" calls while PF_RTC stays blank, then a
 * "close" call. createHeader builds the header for both windows, and it adds the info icon only on
 * the route window and only when hasInfo is true.
 */
package nl.quarara.matching.oap;

import com.ibm.as400.access.AS400;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.api.fis.FcaldiAdapter;
import nl.quarara.api.fis.FcalrtsAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.Constants;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.ui.transformer.DecimalToAmountTransformer;

public class OapInfoWindow extends Window
{
	private static final long serialVersionUID = 1L;
	private static String GRID_FILL_NONE = ESPGridLayoutConstraints.GRID_FILL_NONE;
	private static String GRID_ANCHOR_WEST = ESPGridLayoutConstraints.GRID_ANCHOR_WEST;

	private int bedr;
	private int vest;
	private int credNr;
	private int factNr;
	private boolean hasInfo;
	private String credNm;
	/**
	 * Holds the most recent info window. createInfoWindow replaces it on each icon click, and that
	 * window's back action closes whatever this field holds when the action runs.
	 */
	private Window infoWindow;

	/**
	 * Must be set before initialize runs, because every adapter call in this class uses it.
	 */
	private AS400 as400;

	public OapInfoWindow(int bedr, int vest, int credNr, int factNr, String credNm, boolean hasInfo, LoginHelper loginHelper) throws Exception
	{
		this.bedr = bedr;
		this.vest = vest;
		this.credNr = credNr;
		this.factNr = factNr;
		this.credNm = credNm;
		this.hasInfo = hasInfo;
		this.as400 = loginHelper.getAs400();

		initialize();
	}

	/**
	 * Reads all route steps into beans and then builds the table, the back action and the header,
	 * so the window is complete when the constructor returns.
	 */
	private void initialize() throws Exception
	{
		Collection<OapRouteStepBean> beans = new ArrayList<OapRouteStepBean>();

		FcalrtsAdapter api = new FcalrtsAdapter(as400);
		api.setPI_BEDR(new BigDecimal(bedr));
		api.setPI_VEST(new BigDecimal(vest));
		api.setPI_CRED(new BigDecimal(credNr));
		api.setPI_FACTNR(new BigDecimal(factNr));
		api.setPI_STK("lees eerste");
		// The first execute starts the read. If it returns false, the loop is skipped, but the
		// close call below still runs.
		boolean ok = api.execute();
		while (ok)
		{
			// A non-blank return code ends the read without adding a row, so the values returned
			// with that code are never shown.
			if (api.getPF_RTC().trim().equals(""))
			{
				OapRouteStepBean bean = new OapRouteStepBean();
				bean.setAccGroep(api.getPO_ACGP());
				bean.setDatumAangeboden(api.getPO_DTAG());
				bean.setDatumAkkoord(api.getPO_DTAK());
				bean.setFunctionaris(api.getPO_FNKT());
				bean.setFunctionarisAkkoord(api.getPO_FNKG());
				bean.setFunctionarisNaam(api.getPO_FNKN());
				bean.setFunctionarisVerdeeld(api.getPO_FNKV());
				bean.setFunctionarisVerdeeldNaam(api.getPO_FNKVN());
				bean.setLokatieCode(api.getPO_LOCC());
				bean.setLokatieOmschr(api.getPO_LOCO());
				bean.setVolgNr(api.getPO_VLGRT());
				beans.add(bean);
				// Later calls change only PI_STK to "lees". The key fields set above stay as they
				// are.
				api.setPI_STK("lees");
				ok = api.execute();
			}
			else
			{
				ok = false;
			}
		}
		// Runs whether the loop ended on a false execute or on a return code. Its result is
		// ignored.
		api.setPI_STK("close");
		api.execute();

		CollectionTable table = new CollectionTable(OapRouteStepBean.class, beans, Constants.NUMBEROFTABLEROWS);
		table.setName("OapRouteStepTable");
		// These entries are property constants of OapRouteStepBean. The labels, sizes and
		// transformers below are positional arrays in the same order, so the fourth entry, ACCGRP,
		// gets width 80 and the DecimalToAmountTransformer.
		table.setColumnNames(new String[] { 
				OapRouteStepBean.FUNCTNM,
				OapRouteStepBean.FUNCTA,
				OapRouteStepBean.LOKOMS,
				OapRouteStepBean.ACCGRP,
				OapRouteStepBean.DATUMAG,
				OapRouteStepBean.DATUMAK, });
		table.setColumnLabels(new String[] { 
				"oapFuncR",
				"oapFuncA",
				"oapLocation",
				"oapAccGrp",
				"oapDatAang",
				"oapDatAcc", });
		// Label editing depends on the isAdmin flag of the MMUser object stored in the session.
		table.setColumnLabelsEditable( ((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).isAdmin() );

		table.setColumnSizes(new short[] { 150, 150, 250, 80, 80, 80 });
		table.setDisplayTransformers(new Transformer[] { null, null, null, new DecimalToAmountTransformer(0), null, null });
		table.setSortable(false);
		table.reload();

		FloatBar fb = new FloatBar();

		Action back = new Action("back")
		{
			private static final long serialVersionUID = 1L;

			@Override
			public boolean execute(DataObject object) throws Exception
			{
				OapInfoWindow.this.closeWindow(object);
				return false;
			}
		}
		.setIcon("arrow_left.png");
		fb.addAction(back);

		this.setLabel("oapRoute");
		// Passing true only allows the info icon; it appears only when hasInfo is also true.
		this.add(createHeader(true));
		this.add(table);
		this.add(fb);
	}

	/**
	 * Builds read-only fields for the invoice number and the creditor name under a label. When
	 * both showInfoIcon and hasInfo hold, it also adds an icon whose action opens the info window.
	 */
	private HeaderPanel createHeader(boolean showInfoIcon) throws Exception
	{
		Field fldFactNr = new Field("").setValue(""+factNr);
		fldFactNr.setDiscardLabel(true);
		fldFactNr.setLength(15);
		fldFactNr.setReadonly(true);
		

		Field fldCredNm = new Field("").setValue(""+credNm);
		fldCredNm.setDiscardLabel(true);
		fldCredNm.setLength(50);
		fldCredNm.setReadonly(true);

		ESPGridLayout grid = new ESPGridLayout();
		grid.setColumnWidths(new short[] { 150 });

		grid.add(new Label(LanguageHelper.getString("oapInvoiceNr")), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		grid.add(fldFactNr, 0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		grid.add(fldCredNm, 0, 2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

		// The info window passes false, so its own header never offers another info icon.
		if (showInfoIcon && hasInfo)
		{
			Image img = new Image("");
			img.setSource("information.png");
			img.setAlignment("center");
			img.setTooltip(LanguageHelper.getString("oapClickForInfo"));
			img.addAction(new Action("")
			{
				private static final long serialVersionUID = 1L;

				@Override
				public boolean execute(DataObject object) throws Exception
				{
					// Must run before addUIObject, because it is what fills infoWindow. Each click
					// reads the info records again and builds a new window.
					createInfoWindow();
					object.addUIObject(infoWindow);

					return true;
				}
			});
			grid.add(img, 0, 3, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		}

		HeaderPanel hdr = new HeaderPanel();
		hdr.addUIObject(grid);
		return hdr;
	}

	/**
	 * Reads every info record for the invoice and adds one grid per record to a bordered panel of
	 * height 308. It then stores the finished window in infoWindow, and the caller shows it.
	 */
	private void createInfoWindow() throws Exception
	{
		Panel bodyPanel = new Panel();
		bodyPanel.setForceBorder(true);
		bodyPanel.setHeight(308);
		FcaldiAdapter api = new FcaldiAdapter(as400);
		api.setPI_BEDR(new BigDecimal(bedr));
		api.setPI_VEST(new BigDecimal(vest));
		api.setPI_CRED(new BigDecimal(credNr));
		api.setPI_FACTNR(new BigDecimal(factNr));
		api.setPI_STK("lees eerste");
		
		boolean ok = api.execute();

		while (ok)
		{
			if (api.getPF_RTC().trim().equals(""))
			{
				ESPGridLayout panelBodyGridLayout = new ESPGridLayout();
				panelBodyGridLayout.setColumnWidths(new short[] { 200, 20, 200, 90, 90 });
				String srtInfo = api.getPO_SRTINFO();
				
				// PO_SRTINFO chooses the name cells and the icon. For 1 and 7 the cells are the
				// PO_FNKTNAAMV name, a right arrow and the PO_FNKTNAAMN name; 2 and 8 swap the two
				// names and use a left arrow. For 3, 4 and 5 the cells are only the PO_FNKTNAAMV
				// name and one icon. Any other value adds none of these cells, but the PO_DTDI,
				// PO_TDDI and text cells below are still added.
				if ("1".equals(srtInfo))
				{
					panelBodyGridLayout.add(new Label(api.getPO_FNKTNAAMV()), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
					panelBodyGridLayout.add(new Image(LanguageHelper.getString("oapInfoType1"), "arrow_right.png").setHeight("16"), 0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
					panelBodyGridLayout.add(new Label(api.getPO_FNKTNAAMN()), 0, 2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
				}
				else if ("2".equals(srtInfo))
				{
					panelBodyGridLayout.add(new Label(api.getPO_FNKTNAAMN()), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
					panelBodyGridLayout.add(new Image(LanguageHelper.getString("oapInfoType2"), "arrow_left.png").setHeight("16"), 0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
					panelBodyGridLayout.add(new Label(api.getPO_FNKTNAAMV()), 0, 2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
				}
				else if ("3".equals(srtInfo))
				{
					panelBodyGridLayout.add(new Label(api.getPO_FNKTNAAMV()), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
					panelBodyGridLayout.add(new Image(LanguageHelper.getString("oapInfoType3"), "thumb_up_plus.png").setHeight("16"), 0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
				}
				else if ("4".equals(srtInfo))
				{
					panelBodyGridLayout.add(new Label(api.getPO_FNKTNAAMV()), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
					panelBodyGridLayout.add(new Image(LanguageHelper.getString("oapInfoType4"), "clock.png").setHeight("16"), 0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
				}
				else if ("5".equals(srtInfo))
				{
					panelBodyGridLayout.add(new Label(api.getPO_FNKTNAAMV()), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
					panelBodyGridLayout.add(new Image(LanguageHelper.getString("oapInfoType5"), "thumb_down.png").setHeight("16"), 0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
				}
				else if ("7".equals(srtInfo))
				{
					panelBodyGridLayout.add(new Label(api.getPO_FNKTNAAMV()), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
					panelBodyGridLayout.add(new Image(LanguageHelper.getString("oapInfoType7"), "arrow_right.png").setHeight("16"), 0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
					panelBodyGridLayout.add(new Label(api.getPO_FNKTNAAMN()), 0, 2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
				}
				else if ("8".equals(srtInfo))
				{
					panelBodyGridLayout.add(new Label(api.getPO_FNKTNAAMN()), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
					panelBodyGridLayout.add(new Image(LanguageHelper.getString("oapInfoType8"), "arrow_left.png").setHeight("16"), 0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
					panelBodyGridLayout.add(new Label(api.getPO_FNKTNAAMV()), 0, 2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
				}
				panelBodyGridLayout.add(new Label(api.getPO_DTDI()), 0, 3, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
				panelBodyGridLayout.add(new Label(api.getPO_TDDI()), 0, 4, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
				TextArea area = new TextArea();
				panelBodyGridLayout.add(area, 1, 0, 1, 5, GRID_FILL_NONE, GRID_ANCHOR_WEST);
				// fromDataBase20x60 splits PO_TEKSTDATA into 60-character lines, and the 1200
				// maximum set below equals 20 such lines.
				area.setValueAsString(fromDataBase20x60(api.getPO_TEKSTDATA()));
				area.setLength(90);
				area.setHeight(5);
				area.setMaxLength(1200);
				area.setReadOnly(true);
				
				bodyPanel.addUIObject(panelBodyGridLayout);
				api.setPI_STK("lees");
				ok = api.execute();
			}
			else
			{
				ok = false;
			}
		}
		api.setPI_STK("close");
		api.execute();

		FloatBar fb = new FloatBar();

		Action back = new Action("back")
		{
			private static final long serialVersionUID = 1L;

			@Override
			public boolean execute(DataObject object) throws Exception
			{
				// Reads the field rather than a captured copy, so it closes whichever window
				// infoWindow holds when pressed.
				infoWindow.closeWindow(object);
				return true;
			}
		}
		.setIcon("arrow_left.png");
		fb.addAction(back);

		infoWindow = new Window();
		infoWindow.setLabel("oapInfo");
		infoWindow.add(createHeader(false));
		infoWindow.add(bodyPanel);
		infoWindow.add(fb);
	}
	/**
	 * Cuts the text into 60-character chunks, strips trailing blanks from each chunk and ends
	 * every chunk with a newline. For 120 characters holding "abc" padded to 60 and "de" padded to
	 * 60, the result is "abc\nde\n". A final chunk shorter than 60 is used as it is, and an empty
	 * string gives an empty result. The input must not be null.
	 */
	public static String fromDataBase20x60(String string)
	{
		StringBuffer buffer = new StringBuffer(128);

		for (int i = 0; i < string.length(); i += 60)
		{
			String line = string.substring(i, Math.min(string.length(), i + 60));
			line = trimRight(line);
			buffer.append(line);
			buffer.append('\n');
		}
		return buffer.toString();
	}
			
	/**
	 * Removes only trailing characters whose code is ' ' or lower, such as spaces and tabs, and
	 * leaves leading ones in place, unlike String.trim. For "ab \t" it returns "ab", and for an
	 * all-blank string it returns "".
	 */
	public static String trimRight(String string)
	{
		char[] c = string.toCharArray();
		int length;
		for (length = c.length; length > 0 && c[length - 1] <= ' '; length--)
				;
		return string.substring(0, length);
	}
}
