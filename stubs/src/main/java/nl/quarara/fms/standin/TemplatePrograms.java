package nl.quarara.fms.standin;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for the FMS programs on the IBM i host that code invoices from input templates and
 * answer the approval settings (over the tables SJABLOON, SJABLOONREGEL, FACTUURREGEL and
 * INSTELLING of FMSData): the templates of a relation one by one from a sequence number on
 * (EKIAXFR, USR5682 after the last), their lines likewise (RetrieveInvoerSjabloonRegels, USR5684),
 * whether the relation has templates (EKT9XFR), the coding of an invoice with the lines of a
 * template (EKSUXFR), the approval settings (ApproveSettings) and the fields of a screen
 * definition, such as the coding screen the settings name (RetrieveScreenDefinitionFields, over
 * SCHERMRUBRIEK).
 */
public class TemplatePrograms {

	static void register() {
		ProgramCallDocument.registerProgram("EKIAXFR", new Templates());
		ProgramCallDocument.registerProgram("RetrieveInvoerSjabloonRegels", new TemplateLines());
		ProgramCallDocument.registerProgram("EKT9XFR", new UseTemplates());
		ProgramCallDocument.registerProgram("EKSUXFR", new CodeWithTemplate());
		ProgramCallDocument.registerProgram("ApproveSettings", new Settings());
		ProgramCallDocument.registerProgram("RetrieveScreenDefinitionFields", new ScreenDefinition());
	}

	static final String TEMPLATE = "\"ISStamcode\" = ? AND \"ISInvoersjabloonCode\" = ?";

	static class Templates implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "EKIAXFR.P1PARM.";
			Map template = FMSData.row("SELECT * FROM SJABLOON WHERE " + TEMPLATE + " AND \"ISInvoersjabloonVolgnr\" >= ? ORDER BY \"ISInvoersjabloonVolgnr\"",
					new Object[] { FMSData.text(document, prefix + "ISStamcode"), FMSData.text(document, prefix + "ISInvoersjabloonCode"),
							FMSData.number(document, prefix + "ISInvoersjabloonVolgnr") });
			if (template == null) {
				document.setValue("EKIAXFR.ReturnCode", "USR5682");
				return;
			}
			FMSData.fill(document, prefix, template, -1);
			document.setValue("EKIAXFR.ReturnCode", "");
		}
	}

	static class TemplateLines implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "RetrieveInvoerSjabloonRegels.P1PARM.";
			Map line = FMSData.row("SELECT * FROM SJABLOONREGEL WHERE " + TEMPLATE + " AND \"ISInvoersjabloonVolgnr\" = ? AND \"ISRInvSjabloonRglVnr\" >= ? "
					+ "ORDER BY \"ISRInvSjabloonRglVnr\"", new Object[] { FMSData.text(document, prefix + "ISStamcode"), FMSData.text(document,
					prefix + "ISInvoersjabloonCode"), FMSData.number(document, prefix + "ISInvoersjabloonVolgnr"), FMSData.number(document,
					prefix + "ISRInvSjabloonRglVnr") });
			if (line == null) {
				document.setValue("RetrieveInvoerSjabloonRegels.ReturnCode", "USR5684");
				return;
			}
			FMSData.fill(document, prefix, line, -1);
			document.setValue("RetrieveInvoerSjabloonRegels.ReturnCode", "");
		}
	}

	static class UseTemplates implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "EKT9XFR.P1PARM.";
			Map template = FMSData.row("SELECT 1 FROM SJABLOON WHERE " + TEMPLATE, new Object[] { FMSData.text(document, prefix + "ISStamcode"),
					FMSData.text(document, prefix + "ISInvoersjabloonCode") });
			document.setValue("EKT9XFR.InvSjabloonSelectAFB", template == null ? "N" : "J");
		}
	}

	/**
	 * EKSUXFR: the lines of the template become coding lines of the invoice (after its last line).
	 */
	static class CodeWithTemplate implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "EKSUXFR.P1PARM.";
			Object[] key = new Object[] { FMSData.text(document, prefix + "ISAdministratie"), FMSData.number(document, "EKSUXFR.Batchnummer"),
					FMSData.number(document, "EKSUXFR.FKKPFaktuurStuknummer") };
			List lines = FMSData.rows("SELECT * FROM SJABLOONREGEL WHERE " + TEMPLATE + " AND \"ISInvoersjabloonVolgnr\" = ? ORDER BY \"ISRInvSjabloonRglVnr\"",
					new Object[] { FMSData.text(document, prefix + "ISStamcode"), FMSData.text(document, prefix + "ISInvoersjabloonCode"),
							FMSData.number(document, prefix + "ISInvoersjabloonVolgnr") });
			if (InvoicePrograms.invoice(key) == null || lines.isEmpty()) {
				document.setValue("EKSUXFR.ReturnCode", "USR1602");
				return;
			}
			BigDecimal number = (BigDecimal) FMSData.row("SELECT COALESCE(MAX(\"FKRGFaktuurregel\"), 0) AS \"Regel\" FROM FACTUURREGEL WHERE "
					+ InvoicePrograms.KEY, key).get("Regel");
			for (Iterator iter = lines.iterator(); iter.hasNext();) {
				Map line = (Map) iter.next();
				number = number.add(new BigDecimal(1));
				FMSData.update("INSERT INTO FACTUURREGEL VALUES (?, ?, ?, ?, ?, ?, 0, ?, ?, ?, ?, ?, ?, ?)", InvoicePrograms.with(key, new Object[] { number,
						line.get("ISROmschrijving"), line.get("ISRBedrag"), line.get("ISRAantal"), line.get("ISRPrijs"), line.get("ISRRekening"),
						line.get("ISRKostenplaats"), line.get("ISRKostendrager"), line.get("ISRActiviteit"), line.get("ISRPrestatie") }));
			}
			FMSData.update("UPDATE FACTUUR F SET \"FKKPReedsVerantwBedrag\" = (SELECT COALESCE(SUM(\"FKRGBedrag\"), 0) FROM FACTUURREGEL L WHERE "
					+ "L.\"Administratie\" = F.\"Administratie\" AND L.\"Batchnummer\" = F.\"Batchnummer\" AND L.\"FKKPFaktuurStuknummer\" = F.\"FKKPFaktuurStuknummer\") "
					+ "WHERE " + InvoicePrograms.KEY, key);
			document.setValue("EKSUXFR.AantalRecords", new BigDecimal(lines.size()));
			document.setValue("EKSUXFR.ReturnCode", "");
		}
	}

	static class Settings implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			List settings = FMSData.rows("SELECT * FROM INSTELLING", new Object[0]);
			for (Iterator iter = settings.iterator(); iter.hasNext();) {
				Map setting = (Map) iter.next();
				document.setValue("ApproveSettings.P1PARM." + setting.get("Veld"), setting.get("Waarde"));
			}
			document.setValue("ApproveSettings.ReturnCode", "");
		}
	}

	/**
	 * RetrieveScreenDefinitionFields: the fields of the screen definition of an administration (of
	 * the approval when VSDApproveschermJN is J), in the order of the screen.
	 */
	static class ScreenDefinition implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String program = "RetrieveScreenDefinitionFields";
			List fields = FMSData.rows("SELECT \"VSIRubriek\", \"VSIOmschrijving\", \"RubriekOmschrijving\", \"VSRRubrieklengte\", \"VSRTypeRubriek\", "
					+ "\"InputField\", \"Referencefield\" FROM SCHERMRUBRIEK WHERE \"Administratie\" = ? AND \"VSDSchermCode\" = ? AND \"VSDApproveschermJN\" = ? "
					+ "ORDER BY \"Volgnummer\"", new Object[] { FMSData.text(document, program + ".P1PARM.Administratie"), FMSData.text(document,
					program + ".P1PARM.VSDSchermCode"), FMSData.text(document, program + ".P1PARM.VSDApproveschermJN") });
			for (int i = 0; i < fields.size(); i++) {
				FMSData.fill(document, program + ".P2PARM.", (Map) fields.get(i), i);
			}
			document.setValue(program + ".P1PARM.AantalGevondenRecords", new BigDecimal(fields.size()));
			document.setValue(program + ".ReturnCode", "");
		}
	}
}
