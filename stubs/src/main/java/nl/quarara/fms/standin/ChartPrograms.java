package nl.quarara.fms.standin;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for the FMS programs on the IBM i host behind the management charts of the approval,
 * over the open invoices of FMSData: the number and value of the invoices still to approve per
 * administration or user, in columns of days since the invoice date, the date they reached the
 * user or the due date (RetrieveInvoiceManagementInfo), and the invoices of one bar of such a
 * chart (EKMQXFR).
 */
public class ChartPrograms {

	static final String LEVEL_ADMINISTRATION = "2";
	static final String LEVEL_USER_ROUTE = "4";

	static void register() {
		ProgramCallDocument.registerProgram("RetrieveInvoiceManagementInfo", new ManagementInfo());
		ProgramCallDocument.registerProgram("EKMQXFR", new BarInvoices());
	}

	/**
	 * The open invoices (one row for each user of the route still to come at level 4), with the
	 * user and administration of the level and the column of days (1-10) each falls in.
	 */
	static List invoices(ProgramCallDocument document, String level, String criterion, String administration, String user, String[] dimensions,
			int[] columns) throws PcmlException {
		StringBuffer sql = new StringBuffer(InvoicePrograms.INVOICES);
		sql.append(LEVEL_USER_ROUTE.equals(level) ? "JOIN ROUTE L ON L.\"Administratie\" = F.\"Administratie\" AND L.\"Batchnummer\" = F.\"Batchnummer\" "
				+ "AND L.\"FKKPFaktuurStuknummer\" = F.\"FKKPFaktuurStuknummer\" AND L.\"FKRTVolgnrRoute\" >= F.\"FKRTVolgnrRoute\" " : "");
		sql.append("WHERE F.\"FKKPVerwerkingsstatus\" = '' AND (? = '' OR F.\"Administratie\" = ?) ");
		String userColumn = LEVEL_USER_ROUTE.equals(level) ? "L.\"GEBRGebruiker\"" : "F.\"FKKPHuidigeLocatie\"";
		sql.append("AND (? = '' OR UPPER(" + userColumn + ") = ?) ");
		String[] names = new String[] { "Kostenplaats", "Kostendrager", "Aktiviteit", "Prestatie" };
		List parameters = new ArrayList();
		parameters.add(FMSData.user(document));
		parameters.add(administration);
		parameters.add(administration);
		parameters.add(user.toUpperCase());
		parameters.add(user.toUpperCase());
		for (int i = 0; i < names.length; i++) {
			if (dimensions[i].length() > 0) {
				sql.append("AND F.\"" + names[i] + "\" = ? ");
				parameters.add(dimensions[i]);
			}
		}
		List rows = FMSData.rows(sql.toString().replace("SELECT F.*", "SELECT " + userColumn + " AS \"NivoGebruiker\", F.*"), parameters.toArray());
		LocalDate today = LocalDate.now();
		for (Iterator iter = rows.iterator(); iter.hasNext();) {
			Map row = (Map) iter.next();
			String date = ((BigDecimal) row.get("3".equals(criterion) ? "FKKPVervaldatum" : "2".equals(criterion) ? "FKRTDatumOntvangen" : "FKKPFaktuurdatum"))
					.toPlainString();
			long age = date.length() == 8 ? ChronoUnit.DAYS.between(LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE), today) : 0;
			// the last column whose days (from the first, ascending) the invoice has reached
			int column = 0;
			for (int c = 1; c < columns.length; c++) {
				if (columns[c] > columns[c - 1] && age >= columns[c]) {
					column = c;
				}
			}
			row.put("Kolom", Integer.valueOf(column + 1));
			row.put("Dagen", Long.valueOf(age));
			row.put("BedragOpgemaakt", InvoicePrograms.amount(row.get("FKKPFaktuurbedrag")));
		}
		return rows;
	}

	static String[] dimensions(ProgramCallDocument document, String[] paths) throws PcmlException {
		String[] values = new String[paths.length];
		for (int i = 0; i < paths.length; i++) {
			values[i] = FMSData.text(document, paths[i]);
		}
		return values;
	}

	/**
	 * RetrieveInvoiceManagementInfo: per administration (level 2) or user (level 3, or 4 for the
	 * users still to come on the route) the number and value of the invoices in each column of
	 * days; groups outside the numbers and amounts from/to asked (0 is no limit) are left out.
	 * Pages of the size asked ("E" first, "V" next).
	 */
	static class ManagementInfo implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "RetrieveInvoiceManagementInfo.P1PARM.";
			String level = FMSData.text(document, prefix + "NivoGrafieken");
			int[] columns = new int[10];
			for (int i = 0; i < columns.length; i++) {
				columns[i] = FMSData.number(document, prefix + "AantalDagen" + (i + 1)).intValue();
			}
			boolean first = !"V".equals(FMSData.text(document, prefix + "EersteVolgendeAanroep"));
			// the next pages are of the user asked first (the caller sets the last user as key)
			if (first) {
				document.setValue("RetrieveInvoiceManagementInfo.standin.user", FMSData.text(document, prefix + "Gebruiker"));
			}
			List invoices = invoices(document, level, FMSData.text(document, prefix + "GegevenssoortGrafieken"), FMSData.text(document, prefix + "Administratie"),
					(String) document.getValue("RetrieveInvoiceManagementInfo.standin.user"), dimensions(document, new String[] { prefix + "Kostenplaats",
							prefix + "Kostendrager", prefix + "Aktiviteit", prefix + "Prestatie" }), columns);
			TreeMap groups = new TreeMap();
			for (Iterator iter = invoices.iterator(); iter.hasNext();) {
				Map invoice = (Map) iter.next();
				String key = (String) invoice.get(LEVEL_ADMINISTRATION.equals(level) ? "Administratie" : "NivoGebruiker");
				Map group = (Map) groups.get(key);
				if (group == null) {
					group = new HashMap();
					group.put("NivoWaardeGrafieken", key);
					group.put("NivoNaamGrafieken", LEVEL_ADMINISTRATION.equals(level) ? MasterDataPrograms.name("", "AD", key) : Users.name(key));
					group.put("Valuta", invoice.get("Valuta"));
					for (int c = 1; c <= 10; c++) {
						group.put("AantalFakturen" + c, new BigDecimal(0));
						group.put("WaardeGrafiek" + c, new BigDecimal(0));
					}
					groups.put(key, group);
				}
				String column = invoice.get("Kolom").toString();
				group.put("AantalFakturen" + column, ((BigDecimal) group.get("AantalFakturen" + column)).add(new BigDecimal(1)));
				group.put("WaardeGrafiek" + column, ((BigDecimal) group.get("WaardeGrafiek" + column)).add((BigDecimal) invoice.get("FKKPFaktuurbedrag")));
			}
			int numberFrom = FMSData.number(document, prefix + "AantalFakturenVanaf").intValue();
			int numberTo = FMSData.number(document, prefix + "AantalFakturenTm").intValue();
			BigDecimal amountFrom = FMSData.number(document, prefix + "BedragVanaf");
			BigDecimal amountTo = FMSData.number(document, prefix + "BedragTM");
			List rows = new ArrayList();
			for (Iterator iter = groups.values().iterator(); iter.hasNext();) {
				Map group = (Map) iter.next();
				int number = 0;
				BigDecimal amount = new BigDecimal(0);
				for (int c = 1; c <= 10; c++) {
					number += ((BigDecimal) group.get("AantalFakturen" + c)).intValue();
					amount = amount.add((BigDecimal) group.get("WaardeGrafiek" + c));
				}
				if (number >= numberFrom && (numberTo <= 0 || number <= numberTo) && amount.compareTo(amountFrom) >= 0
						&& (amountTo.signum() <= 0 || amount.compareTo(amountTo) <= 0)) {
					rows.add(group);
				}
			}
			FMSData.page(document, "RetrieveInvoiceManagementInfo", "RetrieveInvoiceManagementInfo.P2PARM.", prefix + "AantalRecordsOphalen", prefix
					+ "AantalRecordsOpgehaald", first, null, rows);
			document.setValue("RetrieveInvoiceManagementInfo.ReturnCode", "");
		}
	}

	/**
	 * EKMQXFR: the invoices of the bar of a chart: of the administration or user of the level, as
	 * many days old as from/to (999 and more: no limit).
	 */
	static class BarInvoices implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String level = FMSData.text(document, "EKMQXFR.NivoGrafieken");
			long from = FMSData.number(document, "EKMQXFR.AantalDagenKolomVanaf").longValue();
			long to = FMSData.number(document, "EKMQXFR.AantalDagenKolomTM").longValue();
			List invoices = invoices(document, level, FMSData.text(document, "EKMQXFR.GegevenssoortGrafieken"), FMSData.text(document,
					"EKMQXFR.AdministratieGrafieken"), LEVEL_ADMINISTRATION.equals(level) ? "" : FMSData.text(document, "EKMQXFR.P1PARM.ActieveGebruiker"),
					dimensions(document, new String[] { "EKMQXFR.Dim2", "EKMQXFR.Dim3", "EKMQXFR.Dim4", "EKMQXFR.Dim5" }), new int[10]);
			List rows = new ArrayList();
			for (Iterator iter = invoices.iterator(); iter.hasNext();) {
				Map invoice = (Map) iter.next();
				long age = ((Long) invoice.get("Dagen")).longValue();
				if (age >= from && (age <= to || to >= 999)) {
					invoice.remove("Kolom");
					invoice.remove("Dagen");
					invoice.remove("NivoGebruiker");
					rows.add(invoice);
				}
			}
			FMSData.page(document, "EKMQXFR", "EKMQXFR.P2PARM.", "EKMQXFR.P1PARM.AantalRecordsOphalen", "EKMQXFR.AantalRecordsOpgehaald", !"V"
					.equals(FMSData.text(document, "EKMQXFR.P1PARM.EersteVolgendeAanroep")), null, rows);
			document.setValue("EKMQXFR.ReturnCode", "");
		}
	}
}
