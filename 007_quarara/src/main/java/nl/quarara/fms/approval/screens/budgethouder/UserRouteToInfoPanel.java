/*
 * Shows a read-only panel about one routing step of an invoice. The panel has an icon, a dated
 * one-line header naming the user who acted, a text area with the stored info text, and the given
 * button bar below. The icon and header wording depend on the forwarding status code, matched
 * against "2", "3" and "4". The addInputComponent override registers the text area, and
 * updateUIObject converts the info text from its database form for the "dOIInformatietekst" key,
 * the same way buildScreen does when it first fills the text area.
 */
package nl.quarara.fms.approval.screens.budgethouder;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.Span;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceRouteUsersToBean;
import nl.quarara.fms.common.api.meta.RetrieveInvoiceInfoBeanMeta;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSDateAndTimeTransformer;
import nl.quarara.fms.common.util.FMSTextAreaHelper;

public class UserRouteToInfoPanel extends ApproveScreenPanel {
	static final String INVOICENUMBER = "invoiceNumber";
static final String RELATION = "relation";
String factNr;
String credNaam;

public UserRouteToInfoPanel(FloatBar buttonBar, RetrieveInvoiceRouteUsersToBean userTo) throws Exception {
	super(new RetrieveInvoiceInfoBeanMeta());
	buildScreen(buttonBar, userTo);
}
/**
 * Lays out a bordered body panel of 690 by 360 and then adds the button bar after it, so the
 * buttons appear below the info.
 */
private void buildScreen(FloatBar buttonBar, RetrieveInvoiceRouteUsersToBean userTo) throws Exception {
	Panel bodyPanel = new Panel();
	bodyPanel.setForceBorder(true);
	bodyPanel.setWidth(690);
	bodyPanel.setHeight(360);
	String gebruikerVanSav = "";
	String soortInfoSav = "";
	BigDecimal doiNummerCrediteurSav = new BigDecimal(0);
	BigDecimal doiVolgnummerInformatieSav = new BigDecimal(0);
	StringBuffer sbGebuikerNaar = new StringBuffer();
	ArrayList<ESPGridLayout> textInfoGridArayList = new ArrayList<ESPGridLayout>();
	ESPGridLayout panelBodyGridLayout = null;
	panelBodyGridLayout = new ESPGridLayout();
	sbGebuikerNaar = sbGebuikerNaar.replace(0, sbGebuikerNaar.length() > 0 ? sbGebuikerNaar.length() : 0, userTo.getFKDSGebrDoorgestuurd());
	// The stored date is turned into a string and passed through the 10-position database date
	// formatter before being embedded in the header text.
	String date = FMSDateAndTimeTransformer.getFormattedDateFromDB10Pos(userTo.getDOIDatum().toString());
	// Empty defaults remain when the status code matches none of the three cases, giving a blank
	// header and image.
	Label infoHeader = new Label("");
	Image image = new Image("");
	// The constant is compared first, so a null status simply matches no case instead of failing.
	if("2".equals(userTo.getFKDSDoorgestuurd())){ // forwarded
		infoHeader = new Label("Op "+date+" stuurde "+getUserdoorgestuurd(userTo)+" deze factuur naar :");
		image = new Image("sent-back","arrow_left.png");
	}
	if("4".equals(userTo.getFKDSDoorgestuurd())){ //NIET Acoord (OK)
		infoHeader = new Label("Op "+date+" werd deze factuur teruggestuurd niet accoord door "+getUserdoorgestuurd(userTo)+":");
		image = new Image("sent-back-not-agreed2","thumb_down_back.png");
	}
	if("3".equals(userTo.getFKDSDoorgestuurd())){ //WEL Acoord (OK)
		infoHeader = new Label("Op "+date+" werd deze factuur teruggestuurd accoord door "+getUserdoorgestuurd(userTo)+":");
		image = new Image("sent-back-agreed2","thumb_up_back.png");
	}
	Span span = new Span(infoHeader, "smallText");
	panelBodyGridLayout.add(image ,0,0,1, 1, GRID_FILL_NONE , GRID_ANCHOR_WEST);
	panelBodyGridLayout.add(span ,0,1,1, 1, GRID_FILL_NONE , GRID_ANCHOR_WEST);
	TextArea textarea = new TextArea();
	// The text area is added without a label and read-only, spanning 5 in the layout's span
	// arguments.
	panelBodyGridLayout.add(addInputComponent(textarea, true, true),1,0,1, 5, GRID_FILL_NONE , GRID_ANCHOR_WEST);
	// Stored text is converted with fromDataBase16x75 before display, and the text area is sized
	// to 86 by 6.
	textarea.setValueAsString(FMSTextAreaHelper.fromDataBase16x75(userTo.getDOIInformatietekst()));
	textarea.setLength(86);
	textarea.setHeight(6);
	// The list holds a single grid, so the loop adds exactly one layout to the body panel.
	textInfoGridArayList.add(panelBodyGridLayout);
	Iterator iter = textInfoGridArayList.iterator();
	while (iter.hasNext()) {
		bodyPanel.addUIObject((ESPGridLayout)iter.next());
	}
	addUIObject(bodyPanel);
	addUIObject(buttonBar);
}
/**
 * Returns the substitute user when that field is non-blank after trimming, otherwise the user the
 * invoice was forwarded to; the substitute field must be non-null because trim is called on it.
 */
private String getUserdoorgestuurd(RetrieveInvoiceRouteUsersToBean userTo) {
	if(userTo.getVervangendeGebruiker().trim().equalsIgnoreCase("")){
		return userTo.getFKDSGebrDoorgestuurd();
	} else {
		return userTo.getVervangendeGebruiker();
	}
}
@Override
protected InputComponent addInputComponent(InputComponent ic, boolean discardLabel, boolean readonly) throws Exception {
	if (discardLabel) {
		ic.setDiscardLabel(discardLabel);
	}
	if (readonly) {
		ic.setReadonly(readonly);
	}
	inputComponents.add(ic);
	return ic;
}
@Override
protected void updateUIObject(String key, UIObject uiObject, Object bean) throws Exception {
	if ("dOIInformatietekst".equals(key)) {
		Method getter = getGetter(key);
		String value = (String) getter.invoke(bean, emptyObjectArray);
		((InputComponent) getInputComponent("dOIInformatietekst")).setValueAsString( FMSTextAreaHelper.fromDataBase16x75(value));
	} else {
		super.updateUIObject(key, uiObject, bean);
	}
}
}
