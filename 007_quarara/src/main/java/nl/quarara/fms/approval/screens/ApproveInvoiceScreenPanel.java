/*
 * Builds the read-only history block of an invoice's approval screen, turning a collection of
 * invoice info records into a bordered panel of entries. Each entry is a grid holding an icon, a
 * translated header line with date, time and users, and a text area with the record's info text.
 * Consecutive forward records that share sender, date and time are merged into one entry whose
 * header lists every recipient. The class also maps each info kind code to a translation key and
 * an icon, and works out a block height from the counts of records and screen definitions.
 */
package nl.quarara.fms.approval.screens;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.Span;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.fms.approval.helpers.InfoHelper;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceInfoBean;
import nl.quarara.fms.common.api.meta.BeanMeta;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSDateAndTimeTransformer;
import nl.quarara.fms.common.util.FMSTextAreaHelper;

// uitsluitend voor InfoScreen Factuur
public class ApproveInvoiceScreenPanel extends ApproveScreenPanel{

	public ApproveInvoiceScreenPanel(BeanMeta beanMeta) {
		super(beanMeta);
	}
	
	/**
	 * Returns the 690 by 360 bordered panel in every case. The loop compares each record with the
	 * fields saved from the one before it, so entries depend on the order of the collection.
	 */
	protected nl.quarara.esp.uiobjects.Panel infoScreen(Collection infoForwardedCollection) throws Exception {
		Panel bodyPanel = new Panel();
		bodyPanel.setForceBorder(true);
		bodyPanel.setWidth(690);
		bodyPanel.setHeight(360);
	// For a null or empty collection the panel is returned with no entries.
	if (infoForwardedCollection != null && infoForwardedCollection.size() > 0) { // alleen het blok tonen als er informatie is
		String gebruikerVanSav ="";
		String soortInfoSav ="";
		BigDecimal dateSav = new BigDecimal(0);
		BigDecimal timeSav = new BigDecimal(0);
		StringBuffer sbGebuikerNaar  = new StringBuffer();
		ArrayList<ESPGridLayout> textInfoGridArayList = new ArrayList();
		Iterator iter = infoForwardedCollection.iterator();
		while (iter.hasNext()) {
			RetrieveInvoiceInfoBean bean = (RetrieveInvoiceInfoBean) iter.next();
			// Merging needs the previous kind to be "1" and the current kind to equal it. The
			// first record never merges, because the saved kind starts as "" and not "1", so the
			// remove below never runs on an empty list. The date and time comparisons use
			// BigDecimal.equals, which also compares scale.
			if (gebruikerVanSav.equalsIgnoreCase(bean.getGEBRVAN()) && dateSav.equals(bean.getDOIDatum()) &&
					timeSav.equals(bean.getDOITijd()) && soortInfoSav.equalsIgnoreCase(bean.getDOISoortInfo())
					&& soortInfoSav.equalsIgnoreCase("1")) {
				// The shared buffer grows to a list such as "A;B", and the entry built for the
				// previous record is dropped, so that the one built next shows every recipient.
				sbGebuikerNaar= sbGebuikerNaar.append(";" + bean.getGEBRNAAR()); // voeg ook de ($gebruikersnaam) toe
				textInfoGridArayList.remove(textInfoGridArayList.size()-1);
			} else {
				// Replaces the whole buffer content with this record's recipient, starting a new
				// recipient list.
				sbGebuikerNaar = sbGebuikerNaar.replace(0,sbGebuikerNaar.length() > 0 ? sbGebuikerNaar.length() : 0 , bean.getGEBRNAAR());
			}
			String date = "";
			String time = "";
			ESPGridLayout panelBodyGridLayout = new ESPGridLayout();
			// A date or time of zero or less stays an empty string in the header.
			if (bean.getDOIDatum().intValue()> 0)
				date = FMSDateAndTimeTransformer.getFormattedDateFromDB10Pos(bean.getDOIDatum().toString());
			if (bean.getDOITijd().intValue() > 0)
				time = FMSDateAndTimeTransformer.getFormattedTime(bean.getDOITijd().toString());
			Label infoHeader = new Label("");
			Image image = new Image("");
			// The header reads the shared buffer, so for merged forwards it holds the accumulated
			// recipients.
			infoHeader = InfoHelper.getInfoHeader(sbGebuikerNaar,bean, date, time, infoHeader); // info regel via de vertaling afleiden
			image = InfoHelper.getInfoImage(bean);
			Span span = new Span(infoHeader,"smallText");
			panelBodyGridLayout.add(image,0,0,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST); //plaats image info afkeuringstekst
			panelBodyGridLayout.add(span,0,1,1,1,GRID_FILL_NONE,GRID_ANCHOR_WEST); // plaats de info tekst een regel lager
			String areaTekst= "";
			int aantalRegels = 1;
			// Only the last map entry is kept: its key becomes the area text and its value the
			// line count.
			Set set = FMSTextAreaHelper.fromDataBase12xVariabelMetAantalRegels(bean.getDOIInformatietekst(),85).entrySet();
			Iterator entryIter = set.iterator();
			while (entryIter.hasNext()) {
				Map.Entry entry = (Map.Entry) entryIter.next();
				areaTekst = (String)entry.getKey();
				aantalRegels = ((Integer)entry.getValue()).intValue();
			}
			// A one-line text gets a height of 2; a four-line text keeps 4.
			if (aantalRegels < 2)  { // verleng het tekstveld een beetje voor extra ruimte.
				aantalRegels += 1;
			}
			TextArea textarea = new TextArea();
			// The text area takes a 1 by 5 cell next to the image and header cells, and its value
			// and size are set after it is placed.
			panelBodyGridLayout.add(addInputComponent(textarea,true,true),1,0,1,5,GRID_FILL_NONE,GRID_ANCHOR_WEST);
			textarea.setValueAsString(areaTekst);
			textarea.setLength(105);
			textarea.setHeight(aantalRegels);
			textInfoGridArayList.add(panelBodyGridLayout);
			gebruikerVanSav = bean.getGEBRVAN();
			dateSav = bean.getDOIDatum();
			timeSav = bean.getDOITijd();
			soortInfoSav = bean.getDOISoortInfo();
		}
		// Entries are added to the panel in the order the records were read, with merged forwards
		// left as one entry.
		Iterator textInfoIter = textInfoGridArayList.iterator();
		while (textInfoIter.hasNext()) {
			bodyPanel.addUIObject(((ESPGridLayout)textInfoIter.next()));
		}	
	}
	return bodyPanel;
}

	/**
	 * Picks a translation key by info kind and fills it with date, time and users. The codes
	 * tested are all different, so at most one branch runs; an unknown code returns the label
	 * passed in. Kind "1" uses the merged recipient buffer, "6" the email address and "2" the
	 * single recipient.
	 */
	public static Label getInfoHeader(StringBuffer sbGebuikerNaar, RetrieveInvoiceInfoBean bean, String date, String time, Label infoHeader) {
		if ("4".equals(bean.getDOISoortInfo())) {
			infoHeader = new Label(ESPTranslationContext.getTranslationHelper().translate("info-in-de-wacht-gezet-door-met-reden", new String[]{date,time,bean.getGEBRVAN(),bean.getARACodeRedenAfkeuren()
					,bean.getARAOmschrijvingAfkeuren()},true));
		}
		if ("1".equals(bean.getDOISoortInfo())) {
			infoHeader = new Label(ESPTranslationContext.getTranslationHelper().translate("info-doorgestuurd-door-naar", new String[]{date,time,bean.getGEBRVAN(),sbGebuikerNaar.toString()},true));
		}
		if ("6".equals(bean.getDOISoortInfo())) {
			infoHeader = new Label(ESPTranslationContext.getTranslationHelper().translate("info-doorgestuurd-door-naar", new String[]{date,time,bean.getGEBRVAN(),bean.getDOIEmailadres()},true));
		}
		if ("2".equals(bean.getDOISoortInfo())) {
			infoHeader = new Label(ESPTranslationContext.getTranslationHelper().translate("info-doorgestuurd-door-naar", new String[]{date,time,bean.getGEBRVAN(),bean.getGEBRNAAR()},true));
		}
		if ("3".equals(bean.getDOISoortInfo())) {
			infoHeader = new Label(ESPTranslationContext.getTranslationHelper().translate("info-geaccordeerd-door", new String[]{date,time,bean.getGEBRVAN()},true));
		}
		if ("5".equals(bean.getDOISoortInfo())) {
			// A reason code that is blank after trimming selects the key without reason code and
			// description.
			if (bean.getARACodeRedenAfkeuren().trim().equals("")) {
				infoHeader = new Label(ESPTranslationContext.getTranslationHelper().translate("info-afgekeurd-door", new String[]{date,time,bean.getGEBRVAN()},true));
			} else {
				infoHeader = new Label(ESPTranslationContext.getTranslationHelper().translate("info-afgekeurd-door-reden", new String[]{date,time,bean.getGEBRVAN(),bean.getARACodeRedenAfkeuren(),bean.getARAOmschrijvingAfkeuren()},true));
			}
		}
		if ("7".equals(bean.getDOISoortInfo())) {
			infoHeader = new Label(ESPTranslationContext.getTranslationHelper().translate("info-teruggestuurd-niet-accoord-door", new String[]{date,time,bean.getGEBRVAN()},true));
		}
		if ("8".equals(bean.getDOISoortInfo())) {
			infoHeader = new Label(ESPTranslationContext.getTranslationHelper().translate("info-teruggestuurd-accoord-door", new String[]{date,time,bean.getGEBRVAN()},true));
		}
		if ("9".equals(bean.getDOISoortInfo())) {
			infoHeader = new Label(ESPTranslationContext.getTranslationHelper().translate("info-afgehandeld-door", new String[]{date,time,bean.getGEBRVAN()},true));
		}
		if ("B".equals(bean.getDOISoortInfo())) {
			infoHeader = new Label(ESPTranslationContext.getTranslationHelper().translate("info-afgekeurd-afgehandeld-door", new String[]{date,time,bean.getGEBRVAN()},true));
		}
		if ("A".equals(bean.getDOISoortInfo())) {
			infoHeader = new Label(ESPTranslationContext.getTranslationHelper().translate("info-algemene-gemaakt-door", new String[]{date,time,bean.getGEBRVAN()},true));
		}
		if ("E".equals(bean.getDOISoortInfo())) {
			if (bean.getARACodeRedenAfkeuren().trim().equals("")) {
				infoHeader = new Label(ESPTranslationContext.getTranslationHelper().translate("info-locatie-afgekeurd-door", new String[]{date,time,bean.getGEBRVAN()},true));
			} else {
				infoHeader = new Label(ESPTranslationContext.getTranslationHelper().translate("info-locatie-afgekeurd-door-reden", new String[]{date,time,bean.getGEBRVAN(),bean.getARACodeRedenAfkeuren(),bean.getARAOmschrijvingAfkeuren()},true));
			}
		}
		return infoHeader;
	}

	/**
	 * Maps info kind to an icon name and file. Kinds "9" and "B" share the same icon, and any code
	 * not tested here, "E" among them, yields null.
	 */
	public static Image getInfoImage(RetrieveInvoiceInfoBean bean) {
		Image image = null;
		if ("4".equals(bean.getDOISoortInfo())) { 
			image = new Image("wait","clock.png");
		}
		if ("1".equals(bean.getDOISoortInfo())) { // forward
			image = new Image("relayed","arrow_right.png");
		}
		if ("6".equals(bean.getDOISoortInfo())) { // forward
			image = new Image("relayed","email_go.png");
		}
		if ("2".equals(bean.getDOISoortInfo())) { // send-back
			image = new Image("sent-back","arrow_left.png");
		}
		if ("3".equals(bean.getDOISoortInfo())) {
			image = new Image("approved", "thumb_up.png");
		}
		if ("5".equals(bean.getDOISoortInfo())) {
			image = new Image("rejected", "thumb_down.png");
		}
		if ("7".equals(bean.getDOISoortInfo())) {
			image = new Image("sent-back-not-agreed2","thumb_down_back.png");
		}
		if ("8".equals(bean.getDOISoortInfo())) {
			image = new Image("sent-back-agreed2","thumb_up_back.png");
		}
		if ("9".equals(bean.getDOISoortInfo())) {
			image = new Image("settled","cog_go.png");
		}
		if ("B".equals(bean.getDOISoortInfo())) {
			image = new Image("settled","cog_go.png");
		}
		if ("A".equals(bean.getDOISoortInfo())) {
			image = new Image("general-information", "information.png");
		}
		return image;
	}

	/**
	 * Starts at 130 and adds 26 per free row, where free rows are 12 minus half the
	 * screen-definition count in integer division. With 10 definitions that gives 7 rows and 312.
	 * Two records at 91 each give 182, which is smaller and is returned; five records give 455 and
	 * 312 stays.
	 */
	protected int getBlokHeigth(Collection infoForwardedCollection, Collection screenDefinitions ) {
		int heigtTextBlok = 130;
		int minderRegels  = 0;
		int regelGrootte = 91; // grote regel, incl datum header
		int totaleRegelHeigth = 0;
		// With 24 or more screen definitions the count is zero or negative and the base of 130 is
		// kept.
		int extraRegels= 12 - (screenDefinitions.size()/2);
		if (extraRegels > 0) {  // bepaal aantal extra regels
			heigtTextBlok = heigtTextBlok + (extraRegels * 26); // voeg per extra regel hoogte toe aan het tekstblok
		}
		// With no records the height from screen definitions is returned unchanged.
		if (infoForwardedCollection.size()> 0) { // er is informatie aangemaakt
			totaleRegelHeigth = (infoForwardedCollection.size()* regelGrootte);
			if (totaleRegelHeigth < heigtTextBlok) {
				heigtTextBlok = totaleRegelHeigth;
			}

		}
		
		return heigtTextBlok;
	}

}
