/*
 * Builds the information block of the approve invoice lines screen from a collection of
 * RetrieveInvoiceInfoBean records. Each record becomes a grid holding an icon, a translated header
 * and a text area whose height follows the text's line count. Consecutive relayed records (kind
 * "1") with the same sender, date, time and kind are merged into one grid, with the recipients
 * separated by semicolons. The panel height comes from getBlokHeigth, which weighs the record
 * count, the extra text lines and the number of screen definitions. The class also offers static
 * methods that map an info kind code to a translated header label or an image.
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
import nl.quarara.fms.common.uiobjects.FMSAPIPanel;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSDateAndTimeTransformer;
import nl.quarara.fms.common.util.FMSTextAreaHelper;

/**
 *
 * Deze class verzorgt het genereren van de detail info van ApproveInvoiceLines screen.
 *
 */

public class ApproveInvoiceLinesScreenPanel extends ApproveScreenPanel {


    public ApproveInvoiceLinesScreenPanel(BeanMeta beanMeta) {
        super(beanMeta);
    }


    /**
     * DIsplays the information messages about the invoice.
     *
     */
    protected Panel infoScreen(Collection infoForwardedCollection, Collection screenDefinitions) throws Exception{
            // The panel is always returned, and stays empty of grids when the collection is null
            // or empty.
            Panel bodyPanel = new Panel("accorderings-info");
            bodyPanel.setForceBorder(true);
            bodyPanel.setWidth("100%");

            // Sums the display lines of all text areas; getBlokHeigth uses the total for the
            // height.
            int totaalAantalRegels = 0;
            // Populate the first screen panel with all information.
            if (infoForwardedCollection != null && infoForwardedCollection.size() > 0) {

                ArrayList<ESPGridLayout> textInfoGridArayList = new ArrayList<ESPGridLayout>();
                // These saved values hold the previous record. Because soortInfoSav starts empty,
                // the first record can never be merged.
                String gebruikerVanSav   = "";
                String soortInfoSav      = "";
                BigDecimal dateSav         = new BigDecimal(0);
                BigDecimal timeSav         = new BigDecimal(0);
                StringBuffer sbGebuikerNaar   = new StringBuffer();

                Iterator iter = infoForwardedCollection.iterator();
                while (iter.hasNext()) {
                    RetrieveInvoiceInfoBean bean = (RetrieveInvoiceInfoBean)iter.next();
                    ESPGridLayout panelBodyGridLayout = new ESPGridLayout();
                    String date = FMSDateAndTimeTransformer.getFormattedDateFromDB10Pos(bean.getDOIDatum().toString());
                    String time = FMSDateAndTimeTransformer.getFormattedTime(bean.getDOITijd().toString());
                    Label infoHeader = new Label("");
                    Image image = new Image("");
                    // A bit complex, checks if this is one line of doorgestuurd by info (sending by more users) info.
                    // Now handle this in one line.
                    if ( ( gebruikerVanSav.equalsIgnoreCase(bean.getGEBRVAN()) &&
                           dateSav.equals(bean.getDOIDatum()) &&
                           timeSav.equals(bean.getDOITijd()) &&
                           soortInfoSav.equalsIgnoreCase(bean.getDOISoortInfo()) ) &&
                           soortInfoSav.equalsIgnoreCase("1")){ // get user_to in doorgestuurd info only

                        // Example: sender A relays at one date and time to B and then to C. The
                        // second record makes the buffer "B;C" and removes the grid built for B,
                        // so only one grid, listing both recipients, remains.
                        sbGebuikerNaar.append(new StringBuilder(";").append(bean.getGEBRNAAR()).toString());
                        textInfoGridArayList.remove(textInfoGridArayList.size() - 1);

                    }else{
                        // For any record that is not merged, the buffer is reset to just this
                        // record's recipient.
                        sbGebuikerNaar.replace(0, (sbGebuikerNaar.length() > 0) ? sbGebuikerNaar.length() : 0, bean.getGEBRNAAR());
                    }

                    // The header is built from the buffer, so a merged grid shows every recipient
                    // collected so far.
                    infoHeader = InfoHelper.getInfoHeader(sbGebuikerNaar, bean, date, time, infoHeader);
                    image = InfoHelper.getInfoImage(bean);

                    Span span = new Span(infoHeader, "smallText");
                    panelBodyGridLayout.add(image, 0, 0, 1, 1, FMSAPIPanel.GRID_FILL_NONE, FMSAPIPanel.GRID_ANCHOR_WEST);
                    panelBodyGridLayout.add(span, 0, 1, 1, 1, FMSAPIPanel.GRID_FILL_NONE, FMSAPIPanel.GRID_ANCHOR_WEST);

                    String areaTekst = "";
                    // default for no lines
                    int aantalRegels = 1;

                    // Text is wrapped at 85 characters. The map pairs the text with its line
                    // count, and if it has several entries the last one read wins.
                    Set set =  FMSTextAreaHelper.fromDataBase12xVariabelMetAantalRegels(bean.getDOIInformatietekst(), 85).entrySet();
                    Iterator i = set.iterator();
                    while(i.hasNext()){
                        Map.Entry me = (Map.Entry) i.next();
                        areaTekst =  (String)me.getKey();
                        aantalRegels = Integer.valueOf( (Integer) me.getValue() ).intValue();
                    }
                    // Counts below 2 are raised by one, so 1 becomes 2 and 0 becomes 1.
                    if(aantalRegels < 2){
                        aantalRegels ++;
                    }

                    TextArea textarea = new TextArea("textArea");
                    panelBodyGridLayout.add(addInputComponent(textarea, true, true), 1, 0, 1,5, FMSAPIPanel.GRID_FILL_NONE, FMSAPIPanel.GRID_ANCHOR_WEST);
                    textarea.setValueAsString(areaTekst);
                    textarea.setLength(145);
                    totaalAantalRegels += aantalRegels;
                    textarea.setHeight(aantalRegels);

                    textInfoGridArayList.add(panelBodyGridLayout);

                    // Saved so the next record can be compared against this one for merging.
                    gebruikerVanSav   = bean.getGEBRVAN();
                    dateSav           = bean.getDOIDatum();
                    timeSav           = bean.getDOITijd();
                    soortInfoSav      = bean.getDOISoortInfo();
                }

                // Grids are added to the panel only after the loop, when all merged grids have
                // already been removed from the list.
                Iterator iter1 = textInfoGridArayList.iterator();
                while (iter1.hasNext()) {
                    ESPGridLayout gridCodingsregels = (ESPGridLayout) iter1.next();
                    bodyPanel.addUIObject(gridCodingsregels);
                }
            }
            // A null collection is passed as an empty list, so getBlokHeigth can still call
            // size().
            int heigtTextBlok = getBlokHeigth(infoForwardedCollection != null ? infoForwardedCollection : new ArrayList(), screenDefinitions, totaalAantalRegels);
            bodyPanel.setHeight(heigtTextBlok);
            return bodyPanel;
        }


    /**
     * The checks are independent ifs on the info kind code; an unmatched code returns the label
     * passed in. Codes 1, 6 and 2 share one translation key but supply the merged recipients, the
     * email address and the single recipient respectively.
     */
    public static Label getInfoHeader(StringBuffer sbGebuikerNaar ,RetrieveInvoiceInfoBean bean, String date, String time, Label infoHeader){
        // Info status waiting
        if("4".equals(bean.getDOISoortInfo())){
            infoHeader = new Label(ESPTranslationContext.getTranslationHelper().translate("info-in-de-wacht-gezet-door-met-reden", new String[]{date, time,bean.getGEBRVAN(), bean.getARACodeRedenAfkeuren(), bean.getARAOmschrijvingAfkeuren()}, true));
        }
        // Info status relayed
        if("1".equals(bean.getDOISoortInfo())){
          infoHeader = new Label(ESPTranslationContext.getTranslationHelper().translate("info-doorgestuurd-door-naar", new String[]{date, time,bean.getGEBRVAN(), sbGebuikerNaar.toString()}, true));
        }
        // Info status mailed
        if("6".equals(bean.getDOISoortInfo())){
          infoHeader = new Label(ESPTranslationContext.getTranslationHelper().translate("info-doorgestuurd-door-naar", new String[]{date, time,bean.getGEBRVAN(), bean.getDOIEmailadres() }, true));
        }
        // Info status give
        if("2".equals(bean.getDOISoortInfo())){
          infoHeader = new Label(ESPTranslationContext.getTranslationHelper().translate("info-doorgestuurd-door-naar", new String[]{date, time,bean.getGEBRVAN(), bean.getGEBRNAAR() }, true));
        }

        // Info status approve
        if("3".equals(bean.getDOISoortInfo())){
          infoHeader = new Label(ESPTranslationContext.getTranslationHelper().translate("info-geaccordeerd-door", new String[]{date, time,bean.getGEBRVAN()}, true));
        }
        if("5".equals(bean.getDOISoortInfo())){
            // A blank reason code picks the key without a reason; otherwise the reason code and
            // description are added.
            if(bean.getARACodeRedenAfkeuren().trim().equals("")){ // not filled
                 infoHeader = new Label(ESPTranslationContext.getTranslationHelper().translate("info-afgekeurd-door", new String[]{date, time,bean.getGEBRVAN()}, true));
            }else{ // filed
                infoHeader = new Label(ESPTranslationContext.getTranslationHelper().translate("info-afgekeurd-door-reden", new String[]{date, time,bean.getGEBRVAN(), bean.getARACodeRedenAfkeuren(), bean.getARAOmschrijvingAfkeuren()}, true));
            }
        }
        if("7".equals(bean.getDOISoortInfo())){
          infoHeader = new Label(ESPTranslationContext.getTranslationHelper().translate("info-teruggestuurd-niet-accoord-door", new String[]{date, time,bean.getGEBRVAN()}, true));
        }

        if("8".equals(bean.getDOISoortInfo())){
          infoHeader = new Label(ESPTranslationContext.getTranslationHelper().translate("info-teruggestuurd-accoord-door", new String[]{date, time,bean.getGEBRVAN()}, true));
        }

        if("9".equals(bean.getDOISoortInfo())){
          infoHeader = new Label(ESPTranslationContext.getTranslationHelper().translate("info-afgehandeld-door", new String[]{date, time,bean.getGEBRVAN()}, true));
        }

        if("B".equals(bean.getDOISoortInfo())){
          infoHeader = new Label(ESPTranslationContext.getTranslationHelper().translate("info-afgekeurd-afgehandeld-door", new String[]{date, time,bean.getGEBRVAN()}, true));
        }

        // Info status general information
        if("A".equals(bean.getDOISoortInfo())){
          infoHeader = new Label(ESPTranslationContext.getTranslationHelper().translate("info-algemene-gemaakt-door", new String[]{date, time,bean.getGEBRVAN() }, true));
        }
         return infoHeader;
    }

    /**
     * Returns null for any code not listed. Codes 9 and B share the same image.
     */
    public static Image getInfoImage(RetrieveInvoiceInfoBean bean){
        Image image = null;
        // Info status waiting
        if("4".equals(bean.getDOISoortInfo())){
          image = new Image("wait", "clock.png");
        }
        // Info status relayed
        if("1".equals(bean.getDOISoortInfo())){
          image = new Image("relayed", "arrow_right.png");
        }
        // Info status mailing
        if("6".equals(bean.getDOISoortInfo())){
          image = new Image("relayed", "email_go.png");
        }

        // Info status give
        if("2".equals(bean.getDOISoortInfo())){
          image = new Image("sent-back", "arrow_left.png");
        }

        // Info status approve
        if("3".equals(bean.getDOISoortInfo())){
          image = new Image("approved", "thumb_up.png");
        }
        if("5".equals(bean.getDOISoortInfo())){
          image = new Image("rejected", "thumb_down.png");
        }
        if("7".equals(bean.getDOISoortInfo())){
          image = new Image("sent-back-not-agreed2", "thumb_down_back.png");
        }
        if("8".equals(bean.getDOISoortInfo())){
          image = new Image("sent-back-agreed2", "thumb_up_back.png");
        }
        if("9".equals(bean.getDOISoortInfo())){
          image = new Image("settled", "cog_go.png");
        }
        if("B".equals(bean.getDOISoortInfo())){
          image = new Image("settled", "cog_go.png");
        }

        if("A".equals(bean.getDOISoortInfo())){
          image = new Image("general-information", "information.png");
        }
         return image;
    }

  /**
   * Example: with 10 screen definitions, extraRegels is 12 - 5 = 7, so the base becomes 130 + 7 *
   * 26 = 312. With 3 records and 8 total lines, the rows give 210, plus 5 extra lines * 14 = 280.
   * That is under 312, so the height is 280.
   */
  protected int getBlokHeigth(Collection infoForwardedCollection, Collection screenDefinitions, int totaalAantalRegels){
    int heigtTextBlok    = 130;
    int minderRegels     = 0;
    int regelGrootte     = 70;
    int totaleRegelHeigth   = 0;
    // Integer division, so 11 definitions count the same as 10; with 24 or more, no extra height
    // is added.
    int extraRegels         = 12 - (screenDefinitions.size() / 2) ;
    int extraTotaalAantalRegels = totaalAantalRegels - infoForwardedCollection.size();
    if(extraRegels > 0){
      heigtTextBlok   += extraRegels * 26  ;
    }
    if(infoForwardedCollection.size() > 0){
      totaleRegelHeigth = (infoForwardedCollection.size()) * regelGrootte ;
      if(totaleRegelHeigth < heigtTextBlok){
        if(extraTotaalAantalRegels > 0){
          // Each line beyond one per record adds regelGrootte/5, which is 14.
          totaleRegelHeigth += (extraTotaalAantalRegels) * (regelGrootte/5) ;
        }
        if(totaleRegelHeigth < heigtTextBlok){
          // The computed height can only lower the block height, never raise it above the base
          // value.
          heigtTextBlok = totaleRegelHeigth;
        }
      }
    }
    return heigtTextBlok;
  }
}
