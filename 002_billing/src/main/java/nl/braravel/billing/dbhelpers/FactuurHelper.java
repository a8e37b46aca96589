package nl.braravel.billing.dbhelpers;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import nl.braravel.billing.bean.DCGegevensBean;
import nl.braravel.billing.configuration.ApplicationConfiguration;
import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.util.helpers.DataBeanHelper;
import nl.braravel.billing.util.helpers.Formathelper;
import nl.braravel.billing.validations.FactuurregelValidationManager;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.FactuurDataBean;
import nl.braravel.fak.verzorgingsgebied.db.FactuurManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Factuurregel;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregel;
import nl.braravel.fak.verzorgingsgebied.db.NAWExtendManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.NAWManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Sluittekstregel;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuur;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregel;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregelManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Tekstblok;
import nl.braravel.fak.verzorgingsgebied.db.TekstblokDataBean;
import nl.braravel.fak.verzorgingsgebied.db.TekstblokManagerFactory;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.mail.Attachment;
import nl.quarara.mail.MailHelper;
import nl.quarara.suite.beans.EmailSettings;
import nl.quarara.suite.beans.Settings;

/**
 * The rules of a concept invoice: its state (status, run selection, blocking), its numbering,
 * copying it from another invoice, its lines, text blocks, addresses and closing text, and sending
 * an invoice by mail.
 */
public class FactuurHelper {

	/**
	 * The file type an attachment gets when its name has none.
	 */
	public static final String DEFAULT_ATTACHMENT_FILE_EXTENSION = "pdf";

	private static final String STATUS_FOUT = "F";
	private static final String STATUS_AFGEKEURD = "A";
	private static final String STATUS_GOEDGEKEURD = "G";
	private static final String RUN_GESELECTEERD = "J";
	private static final String RUN_GEBLOKKEERD = "B";

	private static String trim(String value) {
		return value == null ? "" : value.trim();
	}

	/**
	 * An invoice selected for a processing run can no longer be changed, nor can an approved one.
	 */
	public static boolean isWijzigbaar(Factuur factuur) throws Exception {
		if (factuur == null) {
			return true;
		}
		return !isInVerwerking(factuur) && !STATUS_GOEDGEKEURD.equals(trim(factuur.getFktStatusFactuur()));
	}

	public static boolean isGeblokkeerd(Object factuur) throws Exception {
		return factuur instanceof Factuur && isGeblokkeerd((Factuur) factuur);
	}

	public static boolean isGeblokkeerd(Factuur factuur) throws Exception {
		return RUN_GEBLOKKEERD.equals(trim(factuur.getFktGeselekteerdVRun()));
	}

	public static boolean isInVerwerking(Factuur factuur) throws Exception {
		return RUN_GESELECTEERD.equals(trim(factuur.getFktGeselekteerdVRun()));
	}

	public static boolean heeftRouteCode(Factuur factuur) throws Exception {
		return trim(factuur.getFktAccRouteCode()).length() > 0;
	}

	public static boolean bevatBijlagen(Factuur factuur) throws Exception {
		return "J".equals(trim(factuur.getFktIndicatieBijlage()));
	}

	public static boolean bevatBijlagen(FactuurDataBean factuur) throws Exception {
		return "J".equals(trim(factuur.getFktIndicatieBijlage()));
	}

	/**
	 * True when the invoice has a line that is no text line, so FAK has amounts to total.
	 */
	public static boolean bevatFactuurregelsDieGeenTekstregelsZijn(Factuur factuur) throws Exception {
		Collection regels = getFactuurregels(factuur);
		for (Iterator iterator = regels.iterator(); iterator.hasNext();) {
			Factuurregel regel = (Factuurregel) iterator.next();
			if (!"J".equals(trim(regel.getFktRTekstregelJN())) && !FactuurregelHelper.isTekstblokRegel(regel)) {
				return true;
			}
		}
		return false;
	}

	private static Collection getFactuurregels(Factuur factuur) throws Exception {
		return FactuurregelManagerFactory.getInstance().getCollection(
				QueryHelper.fieldEquals("fktConceptNummer", factuur.getFktConceptNummer(), "fktRNummer"));
	}


	/* images of the state of an invoice, as the lists show them */

	public static Image getFactuurStatusImage(Object object) throws Exception {
		if (!(object instanceof Factuur)) {
			return getBlankImage("fktStatusFactuur");
		}
		return getFactuurStatusImage((Factuur) object);
	}

	public static Image getFactuurStatusImage(Factuur factuur) throws Exception {
		if (factuur == null) {
			return getBlankImage("fktStatusFactuur");
		}
		String status = trim(factuur.getFktStatusFactuur());
		Image image;
		if (STATUS_FOUT.equals(status)) {
			image = new Image("factuur-bevat-fouten", "exclamation.png");
		} else if (STATUS_AFGEKEURD.equals(status)) {
			image = getAfgekeurdeFactuurImage();
		} else if (STATUS_GOEDGEKEURD.equals(status)) {
			image = getGeaccordeerdeFactuurImage();
		} else if (heeftRouteCode(factuur) && trim(factuur.getFktHuidigeLocatie()).length() > 0) {
			image = getHuidigeLocatieFactuurImage();
		} else {
			return getBlankImage("fktStatusFactuur");
		}
		image.setName("fktStatusFactuur");
		return image;
	}

	public static Image getAfgekeurdeFactuurImage() {
		return rowImage(new Image("factuur-afgekeurd", "cross.png"));
	}

	public static Image getGeaccordeerdeFactuurImage() {
		return rowImage(new Image("factuur-geaccordeerd", "tick.png"));
	}

	public static Image getHuidigeLocatieFactuurImage() {
		return rowImage(new Image("factuur-ter-accordering", "user_go.png"));
	}

	public static Image getFactuurBijlageImage() {
		Image image = rowImage(new Image("factuur-bevat-bijlagen", "attach.png"));
		image.setName("fktIndicatieBijlage");
		return image;
	}

	public static Image getBlankImage(String name) {
		Image image = rowImage(new Image("", "nix.gif"));
		image.setName(name);
		return image;
	}

	private static Image rowImage(Image image) {
		image.setCSSClass("img16pxrow");
		return image;
	}

	/* numbering of concept invoices, by usage group */

	public static int getLaatstUitgegevenConceptFactuurnummer() throws Exception {
		return BillingConnectionHelper.getFAKSessionBean().getGebruiksgroep().getGbrGrpLaatstUitgConc();
	}

	/**
	 * The next free concept number of the usage group, within its range of concept numbers.
	 */
	public static String getNieuwConceptFactuurnummer() throws Exception {
		Gebruiksgroep gebruiksgroep = BillingConnectionHelper.getFAKSessionBean().getGebruiksgroep();
		int nummer = Math.max(gebruiksgroep.getGbrGrpLaatstUitgConc() + 1, gebruiksgroep.getGbrGrpConceptVan());
		if (nummer == 0) {
			nummer = 1;
		}
		while (bestaatConceptnummer(Formathelper.getFormattedNumber("000000000", nummer))) {
			nummer++;
		}
		if (gebruiksgroep.getGbrGrpConceptTM() > 0 && nummer > gebruiksgroep.getGbrGrpConceptTM()) {
			throw new UserMessageException("msg-conceptnummers-gebruiksgroep-op");
		}
		return Formathelper.getFormattedNumber("000000000", nummer);
	}

	private static boolean bestaatConceptnummer(String conceptnummer) throws Exception {
		try {
			FactuurManagerFactory.getInstance().findByPrimaryKey(conceptnummer);
			return true;
		} catch (FinderException e) {
			return false;
		}
	}

	/**
	 * Records the concept number as the last one issued when it is higher than that.
	 */
	public static void setLaatstGebruiktConceptnummer(String conceptnummer) throws Exception {
		int nummer;
		try {
			nummer = Integer.parseInt(trim(conceptnummer));
		} catch (NumberFormatException e) {
			return;
		}
		Gebruiksgroep gebruiksgroep = BillingConnectionHelper.getFAKSessionBean().getGebruiksgroep();
		if (nummer > gebruiksgroep.getGbrGrpLaatstUitgConc()) {
			gebruiksgroep.setGbrGrpLaatstUitgConc(nummer);
		}
	}

	/**
	 * Records the line number as the highest of the invoice when it is higher than that.
	 */
	public static void setLaatstGebruiktFactuurregelnummer(Factuur factuur, String regelnummer) throws Exception {
		int nummer = Integer.parseInt(trim(regelnummer));
		if (nummer > factuur.getFktHoogsteFaktuurregel()) {
			factuur.setFktHoogsteFaktuurregel(nummer);
		}
	}

	/* copying an invoice: the header into a new data bean, the lines as new line beans */

	public static FactuurDataBean copy(Factuur factuur, FactuurDataBean factuurDataBean) throws Exception {
		return (FactuurDataBean) DataBeanHelper.copy(factuur.getFactuurDataBean(), factuurDataBean);
	}

	public static FactuurDataBean copy(HistorieFactuurkop factuur, FactuurDataBean factuurDataBean) throws Exception {
		copyByPrefix(factuur, "getHstF", factuurDataBean, "setFkt");
		factuurDataBean.setFktDebiteurnummer(factuur.getHstFDebiteurnummer());
		factuurDataBean.setFktStamkode(factuur.getHstFStamkode());
		factuurDataBean.setFktStatusFactuur("");
		factuurDataBean.setFktGeselekteerdVRun("");
		return factuurDataBean;
	}

	public static FactuurDataBean copy(StandaardFactuur factuur, FactuurDataBean factuurDataBean) throws Exception {
		copyByPrefix(factuur, "getStdF", factuurDataBean, "setFkt");
		factuurDataBean.setStandaardSluittxtCode(factuur.getStandaardSluittxtCode());
		factuurDataBean.setPeriodegroepCode(factuur.getPeriodegroepCode());
		factuurDataBean.setFktStatusFactuur("");
		factuurDataBean.setFktGeselekteerdVRun("");
		return factuurDataBean;
	}

	/**
	 * Copies every value whose getter, without the prefix of the source, matches a setter, without
	 * the prefix of the target, of the same type: getHstFValuta() to setFktValuta(String).
	 */
	static void copyByPrefix(Object from, String getPrefix, Object to, String setPrefix) throws Exception {
		HashMap setters = new HashMap();
		Method[] methods = to.getClass().getMethods();
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().startsWith(setPrefix) && methods[i].getParameterTypes().length == 1) {
				setters.put(methods[i].getName().substring(setPrefix.length()).toLowerCase(), methods[i]);
			}
		}
		methods = from.getClass().getMethods();
		for (int i = 0; i < methods.length; i++) {
			Method getter = methods[i];
			if (!getter.getName().startsWith(getPrefix) || getter.getParameterTypes().length != 0) {
				continue;
			}
			Method setter = (Method) setters.get(getter.getName().substring(getPrefix.length()).toLowerCase());
			if (setter != null && setter.getParameterTypes()[0] == getter.getReturnType()) {
				setter.invoke(to, new Object[] { getter.invoke(from, new Object[0]) });
			}
		}
	}

	public static ArrayList getFactuurregelsAsBeans(Factuur factuur) throws Exception {
		ArrayList beans = new ArrayList();
		for (Iterator iterator = getFactuurregels(factuur).iterator(); iterator.hasNext();) {
			beans.add(((Factuurregel) iterator.next()).getFactuurregelDataBean());
		}
		return beans;
	}

	public static ArrayList kopieerFactuurregelsVanuitFactuur(Factuur factuur, FactuurDataBean factuurDataBean, boolean credit) throws Exception {
		ArrayList regels = getFactuurregelsAsBeans(factuur);
		for (Iterator iterator = regels.iterator(); iterator.hasNext();) {
			nieuweRegel((FactuurregelDataBean) iterator.next(), factuurDataBean, credit);
		}
		return regels;
	}

	public static ArrayList kopieerFactuurregelsVanuitHistorie(HistorieFactuurkop factuur, FactuurDataBean factuurDataBean, boolean credit) throws Exception {
		ArrayList regels = new ArrayList();
		Collection historie = factuur.getHistorieFactuurregelCollection(QueryFactory.create());
		for (Iterator iterator = historie.iterator(); iterator.hasNext();) {
			HistorieFactuurregel historieRegel = (HistorieFactuurregel) iterator.next();
			FactuurregelDataBean regel = new FactuurregelDataBean();
			copyByPrefix(historieRegel, "getHstR", regel, "setFktR");
			regel.setFktRNummer(Formathelper.getFormattedNumber("00000", Integer.parseInt(trim(historieRegel.getHstRRglNummer()))));
			regels.add(nieuweRegel(regel, factuurDataBean, credit));
		}
		return regels;
	}

	public static ArrayList kopieerFactuurregelsVanuitStandaardFactuur(StandaardFactuur factuur, FactuurDataBean factuurDataBean, boolean credit) throws Exception {
		ArrayList regels = new ArrayList();
		Collection standaard = StandaardFactuurregelManagerFactory.getInstance().getCollection(
				QueryHelper.fieldEquals("stdFNummer", factuur.getStdFNummer(), "stdFrNummer"));
		for (Iterator iterator = standaard.iterator(); iterator.hasNext();) {
			StandaardFactuurregel standaardRegel = (StandaardFactuurregel) iterator.next();
			FactuurregelDataBean regel = new FactuurregelDataBean();
			copyByPrefix(standaardRegel, "getStdFr", regel, "setFktR");
			regel.setBouwsteencode(standaardRegel.getBouwsteencode());
			regel.setFktRNummer(standaardRegel.getStdFrNummer());
			// a standard line holds no computed amount: FAK computes it, as for a line saved on the screen
			FactuurregelValidationManager.getInstance().validateForCreate(regel);
			regels.add(nieuweRegel(regel, factuurDataBean, credit));
		}
		return regels;
	}

	/**
	 * Makes the copied line a line of the new invoice; a credit line gets the opposite amounts.
	 */
	private static FactuurregelDataBean nieuweRegel(FactuurregelDataBean regel, FactuurDataBean factuurDataBean, boolean credit) {
		regel.setFktConceptNummer(factuurDataBean.getFktConceptNummer());
		if (credit) {
			regel.setFktRBedrag(-regel.getFktRBedrag());
			regel.setFktRBerekendBedrag(-regel.getFktRBerekendBedrag());
			regel.setFktRBtwBedrag(-regel.getFktRBtwBedrag());
			regel.setFktRPrijs(-regel.getFktRPrijs());
		}
		return regel;
	}

	/* text blocks, closing text and addresses of an invoice */

	/**
	 * The text block lines of the invoice by the number of the line they belong to.
	 */
	public static HashMap getTekstblokMap(Factuur factuur) throws Exception {
		return getTekstblokMap(factuur.getFktConceptNummer());
	}

	public static HashMap getTekstblokMap(StandaardFactuur factuur) throws Exception {
		return getTekstblokMap(factuur.getStdFNummer());
	}

	private static HashMap getTekstblokMap(String nummer) throws Exception {
		HashMap map = new HashMap();
		Collection tekstblokken = TekstblokManagerFactory.getInstance().getCollection(
				QueryHelper.fieldEquals("fktConceptNummer", nummer, "regelnummer"));
		for (Iterator iterator = tekstblokken.iterator(); iterator.hasNext();) {
			TekstblokDataBean tekstblok = ((Tekstblok) iterator.next()).getTekstblokDataBean();
			String key = tekstblok.getTekstblokkode();
			ArrayList regels = (ArrayList) map.get(key);
			if (regels == null) {
				regels = new ArrayList();
				map.put(key, regels);
			}
			regels.add(tekstblok);
		}
		return map;
	}

	/**
	 * The text of the text block of the line, one text line a line.
	 */
	public static String getTekstblokAsString(Factuur factuur, Factuurregel factuurregel) throws Exception {
		ArrayList regels = (ArrayList) getTekstblokMap(factuur).get(factuurregel.getFktRNummer());
		StringBuffer buffer = new StringBuffer();
		if (regels != null) {
			for (Iterator iterator = regels.iterator(); iterator.hasNext();) {
				if (buffer.length() > 0) {
					buffer.append('\n');
				}
				buffer.append(trim(((TekstblokDataBean) iterator.next()).getTekstRegel()));
			}
		}
		return buffer.toString();
	}

	/**
	 * The closing text of the invoice, one text line a line.
	 */
	public static String getSluittekstregelsVoorPDF(Factuur factuur) throws Exception {
		StringBuffer buffer = new StringBuffer();
		for (Iterator iterator = SluittekstregelHelper.getSluittekstregelsCollection(factuur).iterator(); iterator.hasNext();) {
			if (buffer.length() > 0) {
				buffer.append('\n');
			}
			buffer.append(trim(((Sluittekstregel) iterator.next()).getSluittekstRegeltekst()));
		}
		return buffer.toString();
	}

	/**
	 * The discount line of the invoice for the printed invoice: the discount percentage and amount,
	 * or "" when the invoice has none.
	 */
	public static String getKortingsregelVoorAfdruk(Factuur factuur) throws Exception {
		BigDecimal percentage = factuur.getFktBetalingskortPerct();
		if (percentage == null || percentage.signum() == 0) {
			return "";
		}
		long korting = BigDecimal.valueOf(factuur.getFktGoederenBedrag()).multiply(percentage).divide(new BigDecimal(100), 0, BigDecimal.ROUND_HALF_UP).longValue();
		return Formathelper.getFormattedAmount(percentage) + "% " + Formathelper.getFormattedAmount(Long.valueOf(korting));
	}

	public static Collection getNAWgegevens(Factuur factuur) throws Exception {
		return NAWManagerFactory.getInstance().getCollection(QueryHelper.fieldEquals("fktConceptNummer", factuur.getFktConceptNummer()));
	}

	public static Collection getNAWExtendgegevens(Factuur factuur) throws Exception {
		return NAWExtendManagerFactory.getInstance().getCollection(QueryHelper.fieldEquals("fktConceptNummer", factuur.getFktConceptNummer()));
	}

	/**
	 * Takes the postal code of the invoice address of the relation onto the invoice.
	 */
	public static void setFactuurAdres(Factuur factuur, DCGegevensBean dcGegevensBean) throws Exception {
		if (dcGegevensBean != null) {
			factuur.setFktPostcode(dcGegevensBean.getPostcode());
		}
	}

	/* mail */

	/**
	 * Mail needs an SMTP host in the suite settings and a sender in the application settings.
	 */
	public static void validateMailSettings() throws Exception {
		Settings settings = Settings.load();
		if (!settings.hasEmailSettings() || trim(settings.getEmailSettings().getSmtpHost()).length() == 0) {
			throw new UserMessageException("msg-geen-smtp-server-ingesteld");
		}
		if (trim(ApplicationConfiguration.getInstance().getMailSenderEmailAddress()).length() == 0) {
			throw new UserMessageException("msg-geen-afzender-ingesteld");
		}
	}

	/**
	 * Mail needs a mail template for the usage group.
	 */
	public static void validateMailTemplate() throws Exception {
		if (trim(GebruiksgroepHelper.getMailTemplate()).length() == 0) {
			throw new UserMessageException("msg-geen-mailtemplate-ingesteld");
		}
	}

	/**
	 * Sends the invoice mail through the mail server of the suite settings. The documents of the
	 * invoice and the files the user added travel as attachments; a name without an extension gets
	 * the default extension.
	 *
	 * @param tempDir not used: the attachments are sent from memory
	 * @return Whether the mail was sent
	 */
	public static boolean sendInvoiceAsEmail(String from, String to, String cc, String bcc, String subject, String body, Attachment[] attachments,
			String tempDir, String defaultExtension, Attachment[] uploadedAttachments) throws Exception {
		validateMailSettings();
		ArrayList all = new ArrayList();
		addWithExtension(all, attachments, defaultExtension);
		addWithExtension(all, uploadedAttachments, defaultExtension);
		getMailHelper().sendMessage(from, to, cc, bcc, subject, body, (Attachment[]) all.toArray(new Attachment[all.size()]), null);
		return true;
	}

	/**
	 * Sends the documents of the invoices in one zip file (invoices.zip) to the address.
	 *
	 * @param tempDir not used: the zip file is made in memory
	 * @return Whether the mail was sent; false when there is nothing to send
	 */
	public static boolean sendZipFileWithInvoices(String to, String subject, String body, Attachment[] invoices, String tempDir) throws Exception {
		if (trim(to).length() == 0 || invoices == null || invoices.length == 0) {
			return false;
		}
		validateMailSettings();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		HashSet names = new HashSet();
		for (int i = 0; i < invoices.length; i++) {
			String name = invoices[i].getName();
			// a zip file cannot hold two entries of the same name
			for (int n = 2; !names.add(name); n++) {
				name = n + "_" + invoices[i].getName();
			}
			zip.putNextEntry(new ZipEntry(name));
			zip.write(invoices[i].getContent());
			zip.closeEntry();
		}
		zip.close();
		Attachment zipFile = new Attachment("invoices.zip", "application/zip", bytes.toByteArray());
		getMailHelper().sendMessage(ApplicationConfiguration.getInstance().getMailSenderEmailAddress(), to, null, null, subject, body,
				new Attachment[] { zipFile }, null);
		return true;
	}

	private static void addWithExtension(ArrayList list, Attachment[] attachments, String defaultExtension) {
		if (attachments == null) {
			return;
		}
		for (int i = 0; i < attachments.length; i++) {
			Attachment attachment = attachments[i];
			if (attachment == null) {
				continue;
			}
			String name = attachment.getName() == null ? "attachment" : attachment.getName();
			if (name.indexOf('.') < 0 && defaultExtension != null && defaultExtension.length() > 0) {
				Attachment renamed = new Attachment(name + "." + defaultExtension, attachment.getMimeType(), attachment.getContent(), attachment.isBinary());
				renamed.setIntern(attachment.getIntern());
				attachment = renamed;
			}
			list.add(attachment);
		}
	}

	private static MailHelper getMailHelper() throws Exception {
		EmailSettings settings = Settings.load().getEmailSettings();
		return new MailHelper(settings.getSmtpHost(), settings.getSmtpPort());
	}
}
