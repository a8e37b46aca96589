/*
 * Reads all lines of an invoice and adds new lines to it through a CRUD program call driven by an
 * action code. Every call is keyed on the invoice's administration, batch number and document
 * number taken from a RetrieveInvoiceBean. Each call also passes the shared handler of listed
 * return codes. Reading walks the lines one call at a time, feeding each returned line number back
 * in until the end-of-lines code appears. Adding sends one *ADD call per line bean, with the
 * bean's fields copied across.
 */
package nl.quarara.fms.common.apihelpers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.fms.common.api.InvoiceLineCRUD;
import nl.quarara.fms.common.api.InvoiceLineCRUDFactory;
import nl.quarara.fms.common.api.ReturnCodeHandler;
import nl.quarara.fms.common.api.as400.adapter.IgnoreReturnCodes;
import nl.quarara.fms.common.api.bean.InvoiceLineCRUDBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;

public class InvoiceLineHelper {
	
	/**
	 * Returncodes die bij het aanroepen van de factuurregel-API genegeerd worden.
	 */
	public final static ReturnCodeHandler IGNORE_RETURNCODE_INVOICELINEHELPER = new IgnoreReturnCodes(new String[]{
		"USR1696",
		"USR6308",
		"USR5487",
		"USR5470"
	});

	/**
	 * Starts with *READALL at line number 0. Each call returns one line in the call object's
	 * outputs, which is copied into a new bean before the next call. If the first call already
	 * returns USR1696, the list is empty. The loop stops only on USR1696, so any other return
	 * code, including the other listed ones, is taken as a line.
	 */
	public static Collection<InvoiceLineCRUDBean> getCodeLineCollection(RetrieveInvoiceBean currentInvoice) throws Exception {
		ArrayList<InvoiceLineCRUDBean> collection = new ArrayList<InvoiceLineCRUDBean>();
		
		InvoiceLineCRUD api = InvoiceLineCRUDFactory.getInstance();
		api.setAPIActieCode("*READALL");
		api.setAdministratie(currentInvoice.getAdministratie());
		api.setBatchnummer(currentInvoice.getBatchnummer());
		api.setFKKPFaktuurStuknummer(currentInvoice.getFKKPFaktuurStuknummer());
		//Velden noodzakelijk voor readAll
		api.setFKRGFaktuurregel(new BigDecimal("0"));
		api.invoke(IGNORE_RETURNCODE_INVOICELINEHELPER);
		// USR1696 geeft aan dat er geen regels meer zijn
		while (!(api.getReturnCode().equals("USR1696"))) {
			collection.add(new InvoiceLineCRUDBean(api));
			// Writes the line number of the line just read back as input, so the next call is
			// keyed on it.
			api.setFKRGFaktuurregel(api.getFKRGFaktuurregel());
			api.invoke(IGNORE_RETURNCODE_INVOICELINEHELPER);
		}
		return collection;
	}

	/**
	 * Adds the rows in list order, one call each with its own call object; an empty list makes no
	 * calls. An exception stops the loop, and rows already sent are not undone here.
	 */
	public static void addCodeLines(RetrieveInvoiceBean currentInvoice, ArrayList<InvoiceLineCRUDBean> rows) throws Exception {
		InvoiceLineCRUDBean invoiceLineBean;
		for (Iterator<InvoiceLineCRUDBean> selected = rows.iterator(); selected.hasNext();) {
			invoiceLineBean = selected.next();
			addCodeLine(currentInvoice, invoiceLineBean);
		}
	}

	/**
	 * Sets the header keys and *ADD on a new call object, copies the bean's line fields, and then
	 * invokes it with the handler of listed return codes.
	 */
	public static void addCodeLine(RetrieveInvoiceBean currentInvoice, InvoiceLineCRUDBean invoiceLineBean) throws Exception {
		InvoiceLineCRUD api = InvoiceLineCRUDFactory.getInstance();
		api.setAdministratie(currentInvoice.getAdministratie());
		api.setBatchnummer(currentInvoice.getBatchnummer());
		api.setFKKPFaktuurStuknummer(currentInvoice.getFKKPFaktuurStuknummer());
		api.setAPIActieCode("*ADD");
		updateApiWithBean(api, invoiceLineBean);
		api.invoke(IGNORE_RETURNCODE_INVOICELINEHELPER);
	}
	
	/**
	 * Copies every line field from the bean onto the API. Header keys and the action code stay as
	 * the caller set them.
	 */
	private static void updateApiWithBean(InvoiceLineCRUD api, InvoiceLineCRUDBean invoiceLineBean) throws Exception {
		// The line number is not among the copied fields, so the bean's FKRGFaktuurregel is not
		// sent with an add.
		api.setRekening(invoiceLineBean.getRekening());
		api.setKostenplaats(invoiceLineBean.getKostenplaats());
		api.setKostendrager(invoiceLineBean.getKostendrager());
		api.setAktiviteit(invoiceLineBean.getAktiviteit());
		api.setPrestatie(invoiceLineBean.getPrestatie());
		api.setFKRGBedrag(invoiceLineBean.getFKRGBedrag());
		api.setFKRGAantal(invoiceLineBean.getFKRGAantal());
		api.setFKRGPrijs(invoiceLineBean.getFKRGPrijs());
		api.setCRDTCrediet(invoiceLineBean.getCRDTCrediet());
		api.setFKRGAdmAfbFaktuur(invoiceLineBean.getFKRGAdmAfbFaktuur());
		api.setFKRGAdmVPLRSV(invoiceLineBean.getFKRGAdmVPLRSV());
		api.setFKRGAfwijkendeAdministr(invoiceLineBean.getFKRGAfwijkendeAdministr());
		api.setFKRGAfwijkendToerBedr(invoiceLineBean.getFKRGAfwijkendToerBedr());
		api.setFKRGBedragGrondslag(invoiceLineBean.getFKRGBedragGrondslag());
		api.setFKRGBkjrVerdTMFAKT(invoiceLineBean.getFKRGBkjrVerdTMFAKT());
		api.setFKRGBkjrVerdTMVPRS(invoiceLineBean.getFKRGBkjrVerdTMVPRS());
		api.setFKRGBoekdatum(invoiceLineBean.getFKRGBoekdatum());
		api.setFKRGBoekingsperiodeFAKT(invoiceLineBean.getFKRGBoekingsperiodeFAKT());
		api.setFKRGBoekjaarFAKT(invoiceLineBean.getFKRGBoekjaarFAKT());
		api.setFKRGBoekjaarVPLRSV(invoiceLineBean.getFKRGBoekjaarVPLRSV());
		api.setFKRGBTWBedrag(invoiceLineBean.getFKRGBTWBedrag());
		api.setFKRGBTWPercentage(invoiceLineBean.getFKRGBTWPercentage());
		api.setFKRGCMSPRSHoofdproject(invoiceLineBean.getFKRGCMSPRSHoofdproject());
		api.setFKRGCMSPRSMedewerker(invoiceLineBean.getFKRGCMSPRSMedewerker());
		api.setFKRGCMSPRSSubproject(invoiceLineBean.getFKRGCMSPRSSubproject());
		api.setFKRGCMSPRSWerksoort(invoiceLineBean.getFKRGCMSPRSWerksoort());
		api.setFKRGExternArtikelnummer(invoiceLineBean.getFKRGExternArtikelnummer());
		api.setFKRGFACMutatieindicatie(invoiceLineBean.getFKRGFACMutatieindicatie());
		api.setFKRGInternArtikelnummer(invoiceLineBean.getFKRGInternArtikelnummer());
		api.setFKRGKombinatieFAKT(invoiceLineBean.getFKRGKombinatieFAKT());
		api.setFKRGKorrektiekodeDC(invoiceLineBean.getFKRGKorrektiekodeDC());
		api.setFKRGMutatieInd1(invoiceLineBean.getFKRGMutatieInd1());
		api.setFKRGMutatieInd2(invoiceLineBean.getFKRGMutatieInd2());
		api.setFKRGMutatieInd3(invoiceLineBean.getFKRGMutatieInd3());
		api.setFKRGMutatieInd4(invoiceLineBean.getFKRGMutatieInd4());
		api.setFKRGMutatieInd5(invoiceLineBean.getFKRGMutatieInd5());
		api.setFKRGMutatieInd6(invoiceLineBean.getFKRGMutatieInd6());
		api.setFKRGMutatieInd7(invoiceLineBean.getFKRGMutatieInd7());
		api.setFKRGMutatieInd8(invoiceLineBean.getFKRGMutatieInd8());
		api.setFKRGNietTerugvBedrag(invoiceLineBean.getFKRGNietTerugvBedrag());
		api.setFKRGOmrekeneenheid(invoiceLineBean.getFKRGOmrekeneenheid());	
		api.setFKRGOmschrijving(invoiceLineBean.getFKRGOmschrijving());
		api.setFKRGStuknummer(invoiceLineBean.getFKRGStuknummer());
		api.setFKRGPeriodeverdFAKT(invoiceLineBean.getFKRGPeriodeverdFAKT());
		api.setFKRGPeriodeverdVPLRSV(invoiceLineBean.getFKRGPeriodeverdVPLRSV());
		api.setFKRGPerVerdTMFAKT(invoiceLineBean.getFKRGPerVerdTMFAKT());
		api.setFKRGPerVerdTmVPRS(invoiceLineBean.getFKRGPerVerdTmVPRS());
		api.setFKRGToerekBTWFAKT(invoiceLineBean.getFKRGToerekBTWFAKT());
		api.setFKRGToerekKortingFAKT(invoiceLineBean.getFKRGToerekKortingFAKT());
		api.setFKRGVPLRSVAfgewerkt(invoiceLineBean.getFKRGVPLRSVAfgewerkt());
		api.setPeriodeAfboeking(invoiceLineBean.getPeriodeAfboeking());
		api.setReservering(invoiceLineBean.getReservering());
		api.setVPBKVerplichting(invoiceLineBean.getVPBKVerplichting());
		api.setFKRGGebruikerscode1(invoiceLineBean.getFKRGGebruikerscode1());
		api.setFKRGGebruikerscode2(invoiceLineBean.getFKRGGebruikerscode2());
		api.setFKRGGebruikerscode3(invoiceLineBean.getFKRGGebruikerscode3());
	}

}
