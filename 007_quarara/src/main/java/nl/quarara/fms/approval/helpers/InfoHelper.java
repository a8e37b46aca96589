/*
 * Turns one invoice-info record into display elements. getInfoHeader picks a translation key from
 * the record's info-kind code and fills it with date, time, user and reason values to build a
 * Label. getInfoImage maps the same code to an icon Image. getBlokHeigth sizes a text block from
 * the number of forwarded records and screen definitions. The methods share no state; each one
 * only reads its arguments.
 */
package nl.quarara.fms.approval.helpers;

import java.util.Collection;

import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceInfoBean;

public class InfoHelper
{
  private static final String FILL_NONE = ESPGridLayoutConstraints.GRID_FILL_NONE;
  private static final String ANCHOR_WEST = ESPGridLayoutConstraints.GRID_ANCHOR_WEST;
  
  /**
   * The if blocks are independent rather than else-if, but the codes are distinct, so at most one
   * branch replaces infoHeader. An unmatched code, such as "0" or null, returns the caller's label
   * unchanged. "4".equals(null) is false, so a null code raises no exception. sbGebuikerNaar is
   * read only for code "1", where toString is called on it.
   */
  public static Label getInfoHeader(StringBuffer sbGebuikerNaar, RetrieveInvoiceInfoBean bean, String date, String time, Label infoHeader)
  {
    // Code "4" places the date, time, user, reason code and reason description into its message.
    if ("4".equals(bean.getDOISoortInfo())){
      infoHeader = (new Label(ESPTranslationContext.getTranslationHelper().translate("info-in-de-wacht-gezet-door-met-reden", 
                                                                                     new String[] { date, time, bean.getGEBRVAN(), 
                                                                                                    bean.getARACodeRedenAfkeuren(), 
                                                                                                    bean.getARAOmschrijvingAfkeuren() }, true) ));
    }
    // Codes "1", "6" and "2" share one translation key but differ in the fourth argument: the
    // caller-built recipient text, the bean's email address, or the bean's GEBRNAAR value.
    if ("1".equals(bean.getDOISoortInfo())){
      infoHeader = (new Label(ESPTranslationContext.getTranslationHelper().translate("info-doorgestuurd-door-naar", 
                                                                                     new String[] { date, time, bean.getGEBRVAN(), sbGebuikerNaar.toString() }, true) ));
    }
    if ("6".equals(bean.getDOISoortInfo())){
      infoHeader = (new Label(ESPTranslationContext.getTranslationHelper().translate("info-doorgestuurd-door-naar", 
                                                                                     new String[] { date, time, bean.getGEBRVAN(), bean.getDOIEmailadres() }, true)));
    }     
    if ("2".equals(bean.getDOISoortInfo())){
      infoHeader = (new Label(ESPTranslationContext.getTranslationHelper().translate("info-doorgestuurd-door-naar", 
                                                                                     new String[] { date, time, bean.getGEBRVAN(), bean.getGEBRNAAR() }, true)));
    }   
    if ("3".equals(bean.getDOISoortInfo())){
      infoHeader = (new Label(ESPTranslationContext.getTranslationHelper().translate("info-geaccordeerd-door", 
                                                                                     new String[] { date, time, bean.getGEBRVAN() }, true)));
    }
     // Code "5" picks between two keys depending on whether a reason code is present.
     if ("5".equals(bean.getDOISoortInfo())){
      
        // Trimming makes a whitespace-only code such as "   " count as absent, giving the key
        // without reason fields. A null reason code would throw a NullPointerException here.
        if (bean.getARACodeRedenAfkeuren().trim().equals("")){
          infoHeader = (new Label(ESPTranslationContext.getTranslationHelper().translate("info-afgekeurd-door", 
                                                                                         new String[] { date, time, bean.getGEBRVAN() }, true)));
        } else{
            infoHeader =  (new Label(ESPTranslationContext.getTranslationHelper().translate("info-afgekeurd-door-reden", 
                                                                                             new String[] { date, time, bean.getGEBRVAN(), 
                                                                                                            bean.getARACodeRedenAfkeuren(), 
                                                                                                            bean.getARAOmschrijvingAfkeuren() }, true) ));
        }
    }
    if ("7".equals(bean.getDOISoortInfo())){
      infoHeader = (new Label(ESPTranslationContext.getTranslationHelper().translate("info-teruggestuurd-niet-accoord-door", 
                                                                                     new String[] { date, time, bean.getGEBRVAN() }, true)));
    }
    if ("8".equals(bean.getDOISoortInfo())){
      infoHeader = (new Label(ESPTranslationContext.getTranslationHelper().translate("info-teruggestuurd-accoord-door", 
                                                                                     new String[] { date, time, bean.getGEBRVAN() }, true)));
    }
    if ("9".equals(bean.getDOISoortInfo())){
      infoHeader = (new Label(ESPTranslationContext.getTranslationHelper().translate("info-afgehandeld-door", 
                                                                                     new String[] { date, time, bean.getGEBRVAN() }, true)));
    }
    if ("B".equals(bean.getDOISoortInfo())) {
      infoHeader = (new Label(ESPTranslationContext.getTranslationHelper().translate("info-afgekeurd-afgehandeld-door", 
                                                                                     new String[] { date, time, bean.getGEBRVAN() }, true)));
    }
    if ("C".equals(bean.getDOISoortInfo())) {
      infoHeader = (new Label(ESPTranslationContext.getTranslationHelper().translate("info-wachten-opgeheven-door", 
                                                                                     new String[] { date, time, bean.getGEBRVAN() }, true)));
    }
    if ("D".equals(bean.getDOISoortInfo())) {
      infoHeader = (new Label(ESPTranslationContext.getTranslationHelper().translate("info-doorgestuurd-opgeheven-door", 
                                                                                     new String[] { date, time, bean.getGEBRVAN() }, true)));
    }
    if ("A".equals(bean.getDOISoortInfo()))
    {              
      infoHeader = (new Label(ESPTranslationContext.getTranslationHelper().translate("info-algemene-gemaakt-door", 
                                                                                     new String[] { date, time, bean.getGEBRVAN() }, true)));
    }
    // Code "E" uses the same blank-reason test as "5", with location-specific keys.
    if ("E".equals(bean.getDOISoortInfo())) {
      
      // A blank or whitespace-only reason code selects the three-argument key. Otherwise the
      // reason code and description are added as the fourth and fifth arguments.
      if (bean.getARACodeRedenAfkeuren().trim().equals("")){
        infoHeader = (new Label(ESPTranslationContext.getTranslationHelper().translate("info-locatie-afgekeurd-door", 
                                                         new String[] { date, time, bean.getGEBRVAN() }, true)));
      } else{
          infoHeader = (new Label(ESPTranslationContext.getTranslationHelper().translate("info-locatie-afgekeurd-door-reden", 
                        new String[] { date, time, bean.getGEBRVAN(), bean.getARACodeRedenAfkeuren(), 
                                       bean.getARAOmschrijvingAfkeuren() }, true)));         
      }
    }
    // Returns either the newly built label or, for an unmatched code, the label passed in.
    return(infoHeader);
  }
 
  /**
   * Maps each info-kind code to a fixed Image built from a name and an icon file. Unmatched codes
   * return null, so callers must handle a missing image. Some codes share an icon: "9" and "B"
   * both use cog_go.png, and "C" and "D" both use arrow_undo.png.
   */
  public static Image getInfoImage(RetrieveInvoiceInfoBean bean)
  {
    Image image = null;
    if ("4".equals(bean.getDOISoortInfo())){ 
      image = (new Image("wait", "clock.png"));
    }
    if ("1".equals(bean.getDOISoortInfo())){
      image = (new Image("relayed", "arrow_right.png"));
    }
    if ("6".equals(bean.getDOISoortInfo())){     
      image = (new Image("relayed", "email_go.png"));
    }
    if ("2".equals(bean.getDOISoortInfo())){
      image = (new Image("sent-back", "arrow_left.png"));
    }
    if ("3".equals(bean.getDOISoortInfo())){
      image = (new Image("approved", "thumb_up.png"));
    }
    if ("5".equals(bean.getDOISoortInfo())){ 
      image = (new Image("rejected", "thumb_down.png"));
    }
    // 7 = Teruggestuurd, niet accoord
    if ("7".equals(bean.getDOISoortInfo())){
      image = (new Image("sent-back-not-agreed2", "thumb_down_back.png"));
    }
    // 8 = Teruggestuurd,Accoord
    if ("8".equals(bean.getDOISoortInfo())){
      image = (new Image("sent-back-agreed2", "thumb_up_back.png"));
    }
    if ("9".equals(bean.getDOISoortInfo())){ 
      image = (new Image("settled", "cog_go.png"));
    }
    if ("B".equals(bean.getDOISoortInfo())){ 
              image = (new Image("settled", "cog_go.png"));
      }
    if ("C".equals(bean.getDOISoortInfo())){ 
      image = (new Image("settled", "arrow_undo.png"));
    }
    if ("D".equals(bean.getDOISoortInfo())){ 
      image = (new Image("settled", "arrow_undo.png"));
    }
    if ("A".equals(bean.getDOISoortInfo())){  
      image = (new Image("general-information", "information.png"));
    }
    if ("E".equals(bean.getDOISoortInfo())){  
      image = (new Image("naar-volgende-gestuurd", "arrow_undo_red.png"));
  
    }
    return image;
  }
 
  /**
   * Starts from 130 height units and adds 26 per extra line. Extra lines are 12 minus half the
   * number of screen definitions. The result is then capped at 91 units per forwarded record.
   * Example: with 10 definitions, 12 - 5 = 7 extra lines, giving 130 + 182 = 312. With 2 forwarded
   * records, 2 * 91 = 182 is below 312, so 182 is returned.
   */
  protected int getBlokHeigth(Collection infoForwardedCollection, Collection screenDefinitions)
  {
    int heigtTextBlok = 130;
    int minderRegels = 0;
    int regelGrootte = 91;
    int totaleRegelHeigth = 0;
  
    // Integer division truncates: 5 definitions give 12 - 2 = 10. With 24 or more definitions the
    // value is zero or negative, and the height stays at 130.
    int extraRegels = 12 - screenDefinitions.size() / 2;
    if (extraRegels > 0)
    {
      heigtTextBlok += extraRegels * 26;
    }
    // An empty forwarded collection keeps the computed height rather than shrinking the block to
    // 0.
    if (infoForwardedCollection.size() > 0)
    {
      totaleRegelHeigth = infoForwardedCollection.size() * regelGrootte;
      if (totaleRegelHeigth < heigtTextBlok)
      {
        heigtTextBlok = totaleRegelHeigth;
      }
    }
    return heigtTextBlok;
  }  
}
