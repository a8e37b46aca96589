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
	 * Reads all lines of one invoice, keyed by administration, batch and document number, in the
	 * order the API returns them. If the first call already returns USR1696, the collection is
	 * empty.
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
			// Feeds the line number just read back as the key, so each next call is keyed on the
			// previous line.
			api.setFKRGFaktuurregel(api.getFKRGFaktuurregel());
			api.invoke(IGNORE_RETURNCODE_INVOICELINEHELPER);
		}
		return collection;
	}

	/**
	 * Adds the rows in list order, one API call each. An exception stops the loop after earlier
	 * rows have already been sent.
	 */
	public static void addCodeLines(RetrieveInvoiceBean currentInvoice, ArrayList<InvoiceLineCRUDBean> rows) throws Exception {
		InvoiceLineCRUDBean invoiceLineBean;
		for (Iterator<InvoiceLineCRUDBean> selected = rows.iterator(); selected.hasNext();) {
			invoiceLineBean = selected.next();
			addCodeLine(currentInvoice, invoiceLineBean);
		}
	}

	/**
	 * A fresh API instance per line. Header keys come from the invoice and line fields from the
	 * bean; the line number itself is not copied.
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
	 * Copies every line field from the bean onto the API, which is the parameter named bean here.
	 * Header keys and the action code stay as the caller set them.
	 */
	private static void updateApiWithBean(InvoiceLineCRUD bean, InvoiceLineCRUDBean invoiceLineBean2) throws Exception {
		bean.setRekening(invoiceLineBean2.getRekening());
		bean.setKostenplaats(invoiceLineBean2.getKostenplaats());
		bean.setKostendrager(invoiceLineBean2.getKostendrager());
		bean.setAktiviteit(invoiceLineBean2.getAktiviteit());
		bean.setPrestatie(invoiceLineBean2.getPrestatie());
		bean.setFKRGBedrag(invoiceLineBean2.getFKRGBedrag());
		bean.setFKRGAantal(invoiceLineBean2.getFKRGAantal());
		bean.setFKRGPrijs(invoiceLineBean2.getFKRGPrijs());
		bean.setCRDTCrediet(invoiceLineBean2.getCRDTCrediet());
		bean.setFKRGAdmAfbFaktuur(invoiceLineBean2.getFKRGAdmAfbFaktuur());
		bean.setFKRGAdmVPLRSV(invoiceLineBean2.getFKRGAdmVPLRSV());
		bean.setFKRGAfwijkendeAdministr(invoiceLineBean2.getFKRGAfwijkendeAdministr());
		bean.setFKRGAfwijkendToerBedr(invoiceLineBean2.getFKRGAfwijkendToerBedr());
		bean.setFKRGBedragGrondslag(invoiceLineBean2.getFKRGBedragGrondslag());
		bean.setFKRGBkjrVerdTMFAKT(invoiceLineBean2.getFKRGBkjrVerdTMFAKT());
		bean.setFKRGBkjrVerdTMVPRS(invoiceLineBean2.getFKRGBkjrVerdTMVPRS());
		bean.setFKRGBoekdatum(invoiceLineBean2.getFKRGBoekdatum());
		bean.setFKRGBoekingsperiodeFAKT(invoiceLineBean2.getFKRGBoekingsperiodeFAKT());
		bean.setFKRGBoekjaarFAKT(invoiceLineBean2.getFKRGBoekjaarFAKT());
		bean.setFKRGBoekjaarVPLRSV(invoiceLineBean2.getFKRGBoekjaarVPLRSV());
		bean.setFKRGBTWBedrag(invoiceLineBean2.getFKRGBTWBedrag());
		bean.setFKRGBTWPercentage(invoiceLineBean2.getFKRGBTWPercentage());
		bean.setFKRGCMSPRSHoofdproject(invoiceLineBean2.getFKRGCMSPRSHoofdproject());
		bean.setFKRGCMSPRSMedewerker(invoiceLineBean2.getFKRGCMSPRSMedewerker());
		bean.setFKRGCMSPRSSubproject(invoiceLineBean2.getFKRGCMSPRSSubproject());
		bean.setFKRGCMSPRSWerksoort(invoiceLineBean2.getFKRGCMSPRSWerksoort());
		bean.setFKRGExternArtikelnummer(invoiceLineBean2.getFKRGExternArtikelnummer());
		bean.setFKRGFACMutatieindicatie(invoiceLineBean2.getFKRGFACMutatieindicatie());
		bean.setFKRGInternArtikelnummer(invoiceLineBean2.getFKRGInternArtikelnummer());
		bean.setFKRGKombinatieFAKT(invoiceLineBean2.getFKRGKombinatieFAKT());
		bean.setFKRGKorrektiekodeDC(invoiceLineBean2.getFKRGKorrektiekodeDC());
		bean.setFKRGMutatieInd1(invoiceLineBean2.getFKRGMutatieInd1());
		bean.setFKRGMutatieInd2(invoiceLineBean2.getFKRGMutatieInd2());
		bean.setFKRGMutatieInd3(invoiceLineBean2.getFKRGMutatieInd3());
		bean.setFKRGMutatieInd4(invoiceLineBean2.getFKRGMutatieInd4());
		bean.setFKRGMutatieInd5(invoiceLineBean2.getFKRGMutatieInd5());
		bean.setFKRGMutatieInd6(invoiceLineBean2.getFKRGMutatieInd6());
		bean.setFKRGMutatieInd7(invoiceLineBean2.getFKRGMutatieInd7());
		bean.setFKRGMutatieInd8(invoiceLineBean2.getFKRGMutatieInd8());
		bean.setFKRGNietTerugvBedrag(invoiceLineBean2.getFKRGNietTerugvBedrag());
		bean.setFKRGOmrekeneenheid(invoiceLineBean2.getFKRGOmrekeneenheid());	
		bean.setFKRGOmschrijving(invoiceLineBean2.getFKRGOmschrijving());
		bean.setFKRGStuknummer(invoiceLineBean2.getFKRGStuknummer());
		bean.setFKRGPeriodeverdFAKT(invoiceLineBean2.getFKRGPeriodeverdFAKT());
		bean.setFKRGPeriodeverdVPLRSV(invoiceLineBean2.getFKRGPeriodeverdVPLRSV());
		bean.setFKRGPerVerdTMFAKT(invoiceLineBean2.getFKRGPerVerdTMFAKT());
		bean.setFKRGPerVerdTmVPRS(invoiceLineBean2.getFKRGPerVerdTmVPRS());
		bean.setFKRGToerekBTWFAKT(invoiceLineBean2.getFKRGToerekBTWFAKT());
		bean.setFKRGToerekKortingFAKT(invoiceLineBean2.getFKRGToerekKortingFAKT());
		bean.setFKRGVPLRSVAfgewerkt(invoiceLineBean2.getFKRGVPLRSVAfgewerkt());
		bean.setPeriodeAfboeking(invoiceLineBean2.getPeriodeAfboeking());
		bean.setReservering(invoiceLineBean2.getReservering());
		bean.setVPBKVerplichting(invoiceLineBean2.getVPBKVerplichting());
		bean.setFKRGGebruikerscode1(invoiceLineBean2.getFKRGGebruikerscode1());
		bean.setFKRGGebruikerscode2(invoiceLineBean2.getFKRGGebruikerscode2());
		bean.setFKRGGebruikerscode3(invoiceLineBean2.getFKRGGebruikerscode3());
	}

}
