package nl.quarara.fms.standin;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for the FMS programs on the IBM i host that change the route of an invoice (over the
 * tables ROUTE, ROUTELOCATIE and MACHTIGING of FMSData): how far a user may change routes
 * (RetrieveUserFoVpAuthorisation), the locations of a route code (RetrieveRoute) and the changes
 * themselves (EKEHXFR, action code 1 add a location, 2 change one, 3 remove one, 4 make one the
 * current location, 5 give the invoice another route from its current location on, 6 add a route
 * at the end, 7 remove the locations after the current one, 8 send it on to the next location).
 */
public class RoutePrograms {

	static void register() {
		ProgramCallDocument.registerProgram("RetrieveUserFoVpAuthorisation", new Authorisation());
		ProgramCallDocument.registerProgram("RetrieveRoute", new Route());
		ProgramCallDocument.registerProgram("EKEHXFR", new ChangeRoute());
	}

	static class Authorisation implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "RetrieveUserFoVpAuthorisation.P1PARM.";
			Map row = FMSData.row("SELECT \"GEBRMachtigingRouteloc\" FROM MACHTIGING WHERE \"Gebruiker\" = ? AND \"Administratie\" = ?", new Object[] {
					FMSData.text(document, prefix + "GEBRGebruiker").toUpperCase(), FMSData.text(document, prefix + "Administratie") });
			document.setValue(prefix + "GEBRMachtigingRouteloc", row == null ? "0" : row.get("GEBRMachtigingRouteloc"));
		}
	}

	/**
	 * RetrieveRoute: the locations of a route code, page by page ("Read", "Next"; "Close" at the
	 * end).
	 */
	static class Route implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "RetrieveRoute.P1PARM.";
			List rows = FMSData.rows("SELECT \"RTTBRouteCode\", \"RTLKVolgnummerRoute\", \"RTLKLocatie\", \"RTLKGroepscode\", \"RTLKRelatieEnOf\", "
					+ "\"RTLKVolledigGecodeerd\", \"RTLKBedragVanaf\" FROM ROUTELOCATIE WHERE \"Administratie\" = ? AND \"RTTBRouteCode\" = ? "
					+ "ORDER BY \"RTLKVolgnummerRoute\"", new Object[] { FMSData.text(document, prefix + "ADMINISTRKEY"), FMSData.text(document, prefix + "ROUTECODE") });
			FMSData.page(document, "RetrieveRoute", "RetrieveRoute.P2PARM.", prefix + "AANTALRECORDS", prefix + "AANTALRECORDS", "Read".equals(FMSData.text(
					document, prefix + "STUURCODE")), prefix + "STUURCODE", rows);
		}
	}

	/**
	 * EKEHXFR in two layouts: that of the approval (P1PARM.Administratie, Batchnummer,
	 * FKKPFaktuurStuknummer, ..., Aktiekode and RTTBRouteCode, ReturnCode) and that of matching's
	 * script (P1PARM.P1AACD, P1BBNB, P1IUN9, WP0001 the route, WP0002 the action code, P0RTN), told
	 * by which the caller set.
	 */
	static class ChangeRoute implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "EKEHXFR.P1PARM.";
			if (document.getValue(prefix + "P1AACD") != null) {
				document.setValue(prefix + "Administratie", FMSData.text(document, prefix + "P1AACD"));
				document.setValue(prefix + "Batchnummer", FMSData.number(document, prefix + "P1BBNB"));
				document.setValue(prefix + "FKKPFaktuurStuknummer", FMSData.number(document, prefix + "P1IUN9"));
				document.setValue("EKEHXFR.RTTBRouteCode", FMSData.text(document, "EKEHXFR.WP0001"));
				document.setValue("EKEHXFR.Aktiekode", FMSData.text(document, "EKEHXFR.WP0002"));
				change(document, prefix);
				document.setValue("EKEHXFR.P0RTN", FMSData.text(document, "EKEHXFR.ReturnCode"));
			} else {
				change(document, prefix);
			}
		}

		private static void change(ProgramCallDocument document, String prefix) throws PcmlException {
			Object[] key = InvoicePrograms.key(document, prefix);
			Map invoice = InvoicePrograms.invoice(key);
			String action = FMSData.text(document, "EKEHXFR.Aktiekode");
			if (invoice == null) {
				document.setValue("EKEHXFR.ReturnCode", "USR1602");
				return;
			}
			String where = InvoicePrograms.KEY + " AND \"FKRTVolgnrRoute\" = ?";
			BigDecimal current = (BigDecimal) invoice.get("FKRTVolgnrRoute");
			BigDecimal sequence = FMSData.number(document, prefix + "FKRTVolgnrRoute");
			String user = FMSData.text(document, prefix + "GEBRGebruiker").toUpperCase();
			if ("1".equals(action)) {
				BigDecimal at = sequence.signum() > 0 ? sequence : last(key).add(new BigDecimal(1));
				FMSData.update("UPDATE ROUTE SET \"FKRTVolgnrRoute\" = \"FKRTVolgnrRoute\" + 1 WHERE " + InvoicePrograms.KEY + " AND \"FKRTVolgnrRoute\" >= ?",
						InvoicePrograms.with(key, new Object[] { at }));
				FMSData.update("INSERT INTO ROUTE (\"Administratie\", \"Batchnummer\", \"FKKPFaktuurStuknummer\", \"FKRTVolgnrRoute\", \"GEBRGebruiker\", "
						+ "\"FKRTGroepscode\", \"FKRTRelatieEnOf\", \"FKRTVolledigGecodeerd\") VALUES (?, ?, ?, ?, ?, ?, ?, ?)", InvoicePrograms.with(key,
						new Object[] { at, user, FMSData.text(document, prefix + "FKRTGroepscode"), FMSData.text(document, prefix + "FKRTRelatieEnOf"),
								FMSData.text(document, prefix + "FKRTVolledigGecodeerd") }));
			} else if ("2".equals(action)) {
				FMSData.update("UPDATE ROUTE SET \"GEBRGebruiker\" = ?, \"FKRTGroepscode\" = ?, \"FKRTRelatieEnOf\" = ?, \"FKRTVolledigGecodeerd\" = ? WHERE "
						+ where, InvoicePrograms.with(new Object[] { user, FMSData.text(document, prefix + "FKRTGroepscode"), FMSData.text(document,
						prefix + "FKRTRelatieEnOf"), FMSData.text(document, prefix + "FKRTVolledigGecodeerd") }, InvoicePrograms.with(key,
						new Object[] { sequence })));
				if (sequence.compareTo(current) == 0) {
					FMSData.update("UPDATE FACTUUR SET \"FKKPHuidigeLocatie\" = ? WHERE " + InvoicePrograms.KEY, InvoicePrograms.with(new Object[] { user }, key));
				}
			} else if ("3".equals(action)) {
				if (sequence.compareTo(current) == 0) {
					document.setValue("EKEHXFR.ReturnCode", "USR1605");
					return;
				}
				FMSData.update("DELETE FROM ROUTE WHERE " + where, InvoicePrograms.with(key, new Object[] { sequence }));
			} else if ("4".equals(action) || "8".equals(action)) {
				Map location = "4".equals(action) ? FMSData.row("SELECT * FROM ROUTE WHERE " + where, InvoicePrograms.with(key, new Object[] { sequence }))
						: FMSData.row("SELECT * FROM ROUTE WHERE " + InvoicePrograms.KEY + " AND \"FKRTVolgnrRoute\" > ? ORDER BY \"FKRTVolgnrRoute\"",
								InvoicePrograms.with(key, new Object[] { current }));
				if (location == null) {
					document.setValue("EKEHXFR.ReturnCode", "USR1602");
					return;
				}
				FMSData.update("UPDATE ROUTE SET \"FKRTDatumOntvangen\" = ? WHERE " + where, InvoicePrograms.with(new Object[] { FMSData.today() },
						InvoicePrograms.with(key, new Object[] { location.get("FKRTVolgnrRoute") })));
				FMSData.update("UPDATE FACTUUR SET \"FKKPHuidigeLocatie\" = ?, \"FKRTVolgnrRoute\" = ?, \"FKKPVerwerkingsstatus\" = '' WHERE "
						+ InvoicePrograms.KEY, InvoicePrograms.with(new Object[] { location.get("GEBRGebruiker"), location.get("FKRTVolgnrRoute") }, key));
			} else if ("5".equals(action) || "6".equals(action) || "7".equals(action)) {
				String route = FMSData.text(document, "EKEHXFR.RTTBRouteCode");
				List locations = "7".equals(action) ? null : FMSData.rows("SELECT * FROM ROUTELOCATIE WHERE \"Administratie\" = ? AND \"RTTBRouteCode\" = ? "
						+ "ORDER BY \"RTLKVolgnummerRoute\"", new Object[] { key[0], route });
				if (locations != null && locations.isEmpty()) {
					document.setValue("EKEHXFR.ReturnCode", "USR1602");
					return;
				}
				if (!"6".equals(action)) {
					FMSData.update("DELETE FROM ROUTE WHERE " + InvoicePrograms.KEY + " AND \"FKRTVolgnrRoute\" > ?", InvoicePrograms.with(key,
							new Object[] { current }));
				}
				if (locations != null) {
					BigDecimal at = last(key);
					for (Iterator iter = locations.iterator(); iter.hasNext();) {
						Map location = (Map) iter.next();
						at = at.add(new BigDecimal(1));
						FMSData.update("INSERT INTO ROUTE (\"Administratie\", \"Batchnummer\", \"FKKPFaktuurStuknummer\", \"FKRTVolgnrRoute\", \"GEBRGebruiker\", "
								+ "\"FKRTGroepscode\", \"FKRTRelatieEnOf\", \"FKRTVolledigGecodeerd\") VALUES (?, ?, ?, ?, ?, ?, ?, ?)", InvoicePrograms.with(key,
								new Object[] { at, location.get("RTLKLocatie"), location.get("RTLKGroepscode"), location.get("RTLKRelatieEnOf"),
										location.get("RTLKVolledigGecodeerd") }));
					}
					FMSData.update("UPDATE FACTUUR SET \"RTTBRouteCode\" = ? WHERE " + InvoicePrograms.KEY, InvoicePrograms.with(new Object[] { route }, key));
				}
			} else {
				document.setValue("EKEHXFR.ReturnCode", "USR1602");
			}
		}

		private static BigDecimal last(Object[] key) throws PcmlException {
			return (BigDecimal) FMSData.row("SELECT COALESCE(MAX(\"FKRTVolgnrRoute\"), 0) AS \"Laatste\" FROM ROUTE WHERE " + InvoicePrograms.KEY, key).get(
					"Laatste");
		}
	}
}
