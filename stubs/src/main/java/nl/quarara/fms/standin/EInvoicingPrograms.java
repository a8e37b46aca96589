package nl.quarara.fms.standin;

import java.util.HashMap;
import java.util.Map;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for the FMS program on the IBM i host that keeps the e-invoicing data of a relation
 * (EKGJXFR): how its invoices go out, in which XML form, its e-mail address, route code, Peppol
 * id, OIN and EORI number. "*CHG" stores them for the administration, stamcode and relation,
 * "*RTV" gives them (blank for a relation that has none). They are kept in memory.
 */
public class EInvoicingPrograms {

	private static final String PREFIX = "EKGJXFR.P1PARM.";

	private static final String[] FIELDS = { "RelRoutecodeFAKFMS", "RelEmailadres", "RelEFacturatie", "RelCodeVerzendenEFac", "RelEORINummer",
			"RelFacturenFAKMailen", "P1LMTM", "P1LKTM" };

	private static final Map relations = new HashMap();

	static void register() {
		ProgramCallDocument.registerProgram("EKGJXFR", new Relation());
	}

	static class Relation implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String key = FMSData.text(document, PREFIX + "Administratie") + "/" + FMSData.text(document, PREFIX + "RelStamkode") + "/"
					+ FMSData.text(document, PREFIX + "Relatie");
			synchronized (relations) {
				if ("*CHG".equals(FMSData.text(document, PREFIX + "WP0002"))) {
					Map values = new HashMap();
					for (int i = 0; i < FIELDS.length; i++) {
						values.put(FIELDS[i], FMSData.text(document, PREFIX + FIELDS[i]));
					}
					relations.put(key, values);
				} else {
					Map values = (Map) relations.get(key);
					for (int i = 0; i < FIELDS.length; i++) {
						document.setValue(PREFIX + FIELDS[i], values == null ? "" : values.get(FIELDS[i]));
					}
				}
			}
			document.setValue("EKGJXFR.ReturnCode", "");
		}
	}
}
