package nl.braravel.fak.standin;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import nl.braravel.billing.connection.BillingConnection;
import nl.braravel.billing.dbhelpers.QueryHelper;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.FISBTW;
import nl.braravel.fak.verzorgingsgebied.db.FISBTWManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.FactuurDataBean;
import nl.braravel.fak.verzorgingsgebied.db.FactuurManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Factuurregel;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieBTW;
import nl.braravel.fak.verzorgingsgebied.db.HistorieBTWDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieBTWManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopPK;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregel;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregelManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieNAW;
import nl.braravel.fak.verzorgingsgebied.db.HistorieNAWDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieNAWManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.NAW;
import nl.braravel.fak.verzorgingsgebied.db.NAWExtend;
import nl.braravel.fak.verzorgingsgebied.db.NAWExtendManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.NAWManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.VerwerkingsverslagBoekingDataBean;
import nl.braravel.fak.verzorgingsgebied.db.VerwerkingsverslagBoekingManager;
import nl.braravel.fak.verzorgingsgebied.db.VerwerkingsverslagBoekingManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataHistorieFactuurkop;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataNAW;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataNAWExtend;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataSluittekstregel;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataVerwerkingsverslagBoeking;
import nl.quarara.api.fms.Ekh1xfrAdapter;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.DBConnectionPool;
import nl.quarara.jsql.sql.PersistenceMetaData;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for the FAK programs on the IBM i host (the invoicing package that billing calls
 * through its PCML adapters, nl.braravel.fak.api.as400.adapter). They work on the FAK files of the
 * data library, the tables that the billing screens read (the DBData of the BillingConnection,
 * else the default of "verzorgingsgebied"):
 * FAKOAINITB signs the connection on to a usage group and book year (FAKOAINITE off again);
 * FAUSXFR stores a new concept invoice in the usage group signed on to; FAUTXFR changes the header of
 * a concept invoice; FKZNXFR checks an invoice header (its debtor in FMS's relations); FKIFXFR
 * computes the amount and VAT of a line; FATZXFR totals an invoice; FAUQXFR deletes a concept
 * invoice; FAKC695BIL books a concept invoice into the history under the next definitive number of
 * the administration, with its VAT and addresses, and notes it (with the debtor's name from FMS) in the booking report of the user's run; APVOXFR
 * gives that number; FAVLXFR deletes a historic invoice with its VAT and addresses; FKU3XFR collects the concept invoices marked to be collected
 * into one collective invoice a debtor. The other FAK programs keep the host stand-in's default.
 */
public class FAKPrograms implements ProgramCallDocument.ProgramSet {

	/** The header check's codes: no debtor, no invoice date, a debtor that FMS does not hold. */
	static final String NO_DEBTOR = "FKS0001";
	static final String NO_DATE = "FKS0002";
	static final String UNKNOWN_DEBTOR = "FKS0003";

	/** The usage group and book year each connection signed on to (FAKOAINITB). */
	private static final Map signedOn = new WeakHashMap();

	public void register() {
		ProgramCallDocument.registerProgram("FAKOAINITB", new SignOn());
		ProgramCallDocument.registerProgram("FAKOAINITE", new SignOff());
		ProgramCallDocument.registerProgram("FAUSXFR", new SaveInvoice());
		ProgramCallDocument.registerProgram("FAUTXFR", new UpdateInvoice());
		ProgramCallDocument.registerProgram("FKZNXFR", new CheckInvoice());
		ProgramCallDocument.registerProgram("FKIFXFR", new ComputeLine());
		ProgramCallDocument.registerProgram("FATZXFR", new TotalInvoice());
		ProgramCallDocument.registerProgram("FAUQXFR", new DeleteInvoice());
		ProgramCallDocument.registerProgram("FAKC695BIL", new BookInvoice());
		ProgramCallDocument.registerProgram("APVOXFR", new InvoiceNumber());
		ProgramCallDocument.registerProgram("FAVLXFR", new DeleteHistoricInvoice());
		ProgramCallDocument.registerProgram("FKU3XFR", new CollectInvoices());
	}

	static DBData getDBData(ProgramCallDocument document) {
		AS400 system = document.getSystem();
		if (system instanceof BillingConnection && ((BillingConnection) system).getDbData() != null) {
			return ((BillingConnection) system).getDbData();
		}
		return DBData.getDefaultDBData("verzorgingsgebied");
	}

	static String text(Object value) {
		return value == null ? "" : value.toString().trim();
	}

	static BigDecimal number(Object value) {
		String text = text(value);
		return text.length() == 0 ? BigDecimal.ZERO : new BigDecimal(text);
	}

	/**
	 * Sets each property of the bean that the document holds under prefix + the property's name.
	 */
	static void toBean(ProgramCallDocument document, String prefix, Object bean) throws Exception {
		Method[] methods = bean.getClass().getMethods();
		for (int i = 0; i < methods.length; i++) {
			Method setter = methods[i];
			if (!setter.getName().startsWith("set") || setter.getParameterTypes().length != 1) {
				continue;
			}
			Object value = document.getValue(prefix + setter.getName().substring(3));
			if (value != null) {
				setter.invoke(bean, new Object[] { convert(value, setter.getParameterTypes()[0]) });
			}
		}
	}

	/**
	 * Copies the properties of the source to the properties of the target whose name is the same
	 * after the prefixes (e.g. getFktBoekjaar to setHstFBoekjaar).
	 */
	static void copy(Object source, String sourcePrefix, Object target, String targetPrefix) throws Exception {
		Method[] setters = target.getClass().getMethods();
		for (int i = 0; i < setters.length; i++) {
			Method setter = setters[i];
			String name = setter.getName();
			if (!name.startsWith("set" + targetPrefix) || setter.getParameterTypes().length != 1) {
				continue;
			}
			Method getter = getter(source.getClass(), "get" + sourcePrefix + name.substring(3 + targetPrefix.length()));
			if (getter != null) {
				Object value = getter.invoke(source, new Object[0]);
				if (value != null) {
					setter.invoke(target, new Object[] { convert(value, setter.getParameterTypes()[0]) });
				}
			}
		}
	}

	private static Method getter(Class type, String name) {
		Method[] methods = type.getMethods();
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().equalsIgnoreCase(name) && methods[i].getParameterTypes().length == 0) {
				return methods[i];
			}
		}
		return null;
	}

	static Object convert(Object value, Class type) {
		if (type.isInstance(value)) {
			return value;
		}
		if (type == String.class) {
			return text(value);
		}
		BigDecimal number = number(value);
		if (type == BigDecimal.class) {
			return number;
		}
		if (type == int.class || type == Integer.class) {
			return Integer.valueOf(number.intValue());
		}
		if (type == long.class || type == Long.class) {
			return Long.valueOf(number.longValue());
		}
		if (type == short.class || type == Short.class) {
			return Short.valueOf(number.shortValue());
		}
		return value;
	}

	/**
	 * The number after the highest number in the column, as text of the given length with leading
	 * zeroes; with a condition column, only the rows that have the value in it count.
	 */
	static String nextNumber(DBData dbData, PersistenceMetaData pmd, String field, String whereField, String whereValue, int length) throws Exception {
		DBConnectionPool pool = DBConnectionPool.getInstance(dbData);
		DBConnection con = pool.getConnection();
		try {
			String column = pmd.getFieldNameForJavaField(field, pool);
			String sql = "SELECT " + column + " FROM " + pool.getPrefix() + pmd.getTableName(pool);
			if (whereField != null) {
				sql += " WHERE " + pmd.getFieldNameForJavaField(whereField, pool) + " = ?";
			}
			PreparedStatement statement = con.createPreparedStatement(sql, 0);
			try {
				if (whereField != null) {
					statement.setString(1, whereValue);
				}
				long highest = 0;
				ResultSet rs = statement.executeQuery();
				while (rs.next()) {
					String value = text(rs.getString(1));
					if (value.matches("\\d+")) {
						highest = Math.max(highest, Long.parseLong(value));
					}
				}
				String next = String.valueOf(highest + 1);
				while (next.length() < length) {
					next = "0" + next;
				}
				return next;
			} finally {
				statement.close();
			}
		} finally {
			pool.returnConnection(con);
		}
	}

	/**
	 * The next concept number of the usage group as billing gives it (FactuurHelper): after the
	 * group's last issued one, not below the start of its range, skipping numbers in use; null when
	 * that is beyond the end of its range.
	 */
	static String nextConceptNumber(DBData dbData, String group) throws Exception {
		Gebruiksgroep gebruiksgroep = GebruiksgroepManagerFactory.getInstance(dbData).findByPrimaryKey(text(group));
		int number = Math.max(gebruiksgroep.getGbrGrpLaatstUitgConc() + 1, gebruiksgroep.getGbrGrpConceptVan());
		while (findInvoice(dbData, String.format("%09d", Integer.valueOf(number))) != null) {
			number++;
		}
		if (gebruiksgroep.getGbrGrpConceptTM() > 0 && number > gebruiksgroep.getGbrGrpConceptTM()) {
			return null;
		}
		return String.format("%09d", Integer.valueOf(number));
	}

	/**
	 * The concept number becomes the usage group's last issued one when it is higher.
	 */
	static void conceptNumberIssued(DBData dbData, String group, String conceptNumber) throws Exception {
		Gebruiksgroep gebruiksgroep = GebruiksgroepManagerFactory.getInstance(dbData).findByPrimaryKey(text(group));
		int number = number(conceptNumber).intValue();
		if (number > gebruiksgroep.getGbrGrpLaatstUitgConc()) {
			gebruiksgroep.setGbrGrpLaatstUitgConc(number);
		}
	}

	/**
	 * Deletes the rows of the table whose column of the field holds the value.
	 */
	static void delete(DBData dbData, PersistenceMetaData pmd, String field, String value) throws Exception {
		DBConnectionPool pool = DBConnectionPool.getInstance(dbData);
		DBConnection con = pool.getConnection();
		try {
			PreparedStatement statement = con.createPreparedStatement("DELETE FROM " + pool.getPrefix() + pmd.getTableName(pool) + " WHERE "
					+ pmd.getFieldNameForJavaField(field, pool) + " = ?", 0);
			try {
				statement.setString(1, value);
				statement.executeUpdate();
			} finally {
				statement.close();
			}
		} finally {
			pool.returnConnection(con);
		}
	}

	static Factuur findInvoice(DBData dbData, String conceptNumber) throws Exception {
		try {
			return FactuurManagerFactory.getInstance(dbData).findByPrimaryKey(conceptNumber);
		} catch (FinderException e) {
			String trimmed = conceptNumber.replaceFirst("^0+(?=.)", "");
			return trimmed.equals(conceptNumber) ? null : findInvoice(dbData, trimmed);
		}
	}

	/**
	 * FAKOAINITB: signs the connection on to the usage group (member) and book year; option *AFLOG
	 * signs it off.
	 */
	static class SignOn implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			synchronized (signedOn) {
				if ("*AFLOG".equals(text(document.getValue("FAKOAINITB.Optie")))) {
					signedOn.remove(document.getSystem());
				} else {
					signedOn.put(document.getSystem(), new String[] { text(document.getValue("FAKOAINITB.Member")),
							text(document.getValue("FAKOAINITB.Boekjaar")) });
				}
			}
			document.setValue("FAKOAINITB.ReturnCode", "");
		}
	}

	/**
	 * FAKOAINITE: signs the connection off.
	 */
	static class SignOff implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			synchronized (signedOn) {
				signedOn.remove(document.getSystem());
			}
		}
	}

	/**
	 * FAUSXFR: stores the invoice header as a new concept invoice of the usage group the
	 * connection signed on to.
	 */
	static class SaveInvoice implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			try {
				DBData dbData = getDBData(document);
				FactuurDataBean bean = new FactuurDataBean();
				toBean(document, "FAUSXFR.P1PARM.", bean);
				String[] session;
				synchronized (signedOn) {
					session = (String[]) signedOn.get(document.getSystem());
				}
				if (session != null) {
					bean.setFktGebruiksgroepcode(session[0]);
				}
				FactuurManagerFactory.getInstance(dbData).create(bean);
				document.setValue("FAUSXFR.P1PARM.FktConceptNummer", bean.getFktConceptNummer());
				document.setValue("FAUSXFR.ReturnCode", "");
			} catch (Exception e) {
				throw new PcmlException("FAUSXFR: " + e.getMessage());
			}
		}
	}

	/**
	 * FAUTXFR: the header of the concept invoice takes the values given.
	 */
	static class UpdateInvoice implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			try {
				DBData dbData = getDBData(document);
				String concept = text(document.getValue("FAUTXFR.P1PARM.FktConceptNummer"));
				Factuur factuur = findInvoice(dbData, concept);
				if (factuur == null) {
					throw new Exception("concept invoice " + concept + " not found");
				}
				FactuurDataBean bean = factuur.getFactuurDataBean();
				toBean(document, "FAUTXFR.P1PARM.", bean);
				bean.setFktConceptNummer(factuur.getFktConceptNummer());
				bean.setFktGebruiksgroepcode(factuur.getFktGebruiksgroepcode());
				factuur.update(bean);
				document.setValue("FAUTXFR.ReturnCode", "");
			} catch (Exception e) {
				throw new PcmlException("FAUTXFR: " + e.getMessage());
			}
		}
	}

	/**
	 * FKZNXFR: an invoice needs a debtor that the financial package holds among the relations of
	 * the administration (EKH1XFR; stamcode D when none is given) and an invoice date; the error
	 * code tells what is wrong, blank when nothing is.
	 */
	static class CheckInvoice implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String code = "";
			if (text(document.getValue("FKZNXFR.P1PARM.FktDebiteurnummer")).length() == 0) {
				code = NO_DEBTOR;
			} else if (!debtorKnown(document)) {
				code = UNKNOWN_DEBTOR;
			} else if (number(document.getValue("FKZNXFR.P1PARM.FktDatum")).signum() == 0) {
				code = NO_DATE;
			}
			document.setValue("FKZNXFR.P1PARM.FktFoutcode", code);
		}

		static boolean debtorKnown(ProgramCallDocument document) throws PcmlException {
			String[] session;
			synchronized (signedOn) {
				session = (String[]) signedOn.get(document.getSystem());
			}
			try {
				return !"USR0454".equals(text(relation(document, session == null ? "" : text(GebruiksgroepManagerFactory.getInstance(getDBData(document))
						.findByPrimaryKey(session[0]).getAdmAdministratieNummer()), text(document.getValue("FKZNXFR.P1PARM.FktStamkode")), text(document
						.getValue("FKZNXFR.P1PARM.FktDebiteurnummer"))).getP0RTN()));
			} catch (Exception e) {
				throw new PcmlException("FKZNXFR: " + e.getMessage());
			}
		}
	}

	/**
	 * The record of the relation (a debtor when no master code is given) among the relations of the
	 * administration in FMS (EKH1XFR).
	 */
	static Ekh1xfrAdapter relation(ProgramCallDocument document, String administration, String stamcode, String relatie) throws Exception {
		Ekh1xfrAdapter relation = new Ekh1xfrAdapter(document.getSystem());
		relation.setP1AACD(administration);
		relation.setP1TRST(stamcode.length() == 0 ? "D" : stamcode);
		relation.setP1WZCD(relatie);
		relation.execute();
		return relation;
	}

	/**
	 * FKIFXFR: the computed amount of a line is quantity (with its decimals) times price per price
	 * unit, or its amount when it has no quantity, less the discount percentage; the VAT amount is
	 * that amount times the percentage of its VAT allocation code in the VAT table. Text lines have
	 * no amounts.
	 */
	static class ComputeLine implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "FKIFXFR.P1PARM.";
			BigDecimal amount = BigDecimal.ZERO;
			if (!"J".equals(text(document.getValue(prefix + "FktRTekstregelJN")))) {
				BigDecimal quantity = number(document.getValue(prefix + "FktRAantal")).movePointLeft(number(document.getValue(prefix + "FktRAantalDecAantal")).intValue());
				BigDecimal price = number(document.getValue(prefix + "FktRPrijs"));
				if (quantity.signum() != 0 && price.signum() != 0) {
					BigDecimal per = number(document.getValue(prefix + "FktRPrijsPer"));
					amount = quantity.multiply(price).divide(per.signum() == 0 ? BigDecimal.ONE : per, 0, RoundingMode.HALF_UP);
				} else {
					amount = number(document.getValue(prefix + "FktRBedrag"));
				}
				BigDecimal discount = number(document.getValue(prefix + "FktRKortingspercentage"));
				amount = amount.subtract(amount.multiply(discount).divide(new BigDecimal(100), 0, RoundingMode.HALF_UP));
			}
			BigDecimal percentage = vatPercentage(document, text(document.getValue(prefix + "FktRBTWToerekeningAtr")));
			BigDecimal vat = amount.multiply(percentage).divide(new BigDecimal(100), 0, RoundingMode.HALF_UP);
			document.setValue(prefix + "FktRBTWPercentage", percentage);
			document.setValue(prefix + "FktRBerekendBedrag", amount);
			document.setValue(prefix + "FktRBtwBedrag", vat);
			document.setValue("FKIFXFR.FoutenGekonstateerdJN", "N");
			document.setValue("FKIFXFR.ReturnCode", "");
		}
	}

	/**
	 * The percentage of the VAT allocation code in the VAT table (FISBTW, book years of two digits)
	 * for the book year the connection signed on to; 0 for a code not in it.
	 */
	static BigDecimal vatPercentage(ProgramCallDocument document, String code) throws PcmlException {
		String[] session;
		synchronized (signedOn) {
			session = (String[]) signedOn.get(document.getSystem());
		}
		try {
			Collection rows = FISBTWManagerFactory.getInstance(getDBData(document)).getCollection(QueryHelper.create("toerekening == value0 && fISBoekjaar == value1",
					null, new Object[] { code, Integer.valueOf(session == null ? 0 : number(session[1]).intValue() % 100) }));
			return rows.isEmpty() ? BigDecimal.ZERO : ((FISBTW) rows.iterator().next()).getFISPercentageRekenen();
		} catch (Exception e) {
			throw new PcmlException("FKIFXFR: " + e.getMessage());
		}
	}

	/**
	 * FATZXFR: the goods amount of an invoice is the sum of the computed amounts of its lines, the
	 * total adds their VAT; the financial amount is the total.
	 */
	static class TotalInvoice implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			try {
				Factuur factuur = findInvoice(getDBData(document), text(document.getValue("FATZXFR.FktConceptNummer")));
				long goods = 0;
				long vat = 0;
				if (factuur != null) {
					for (Iterator lines = factuur.getFactuurregelCollection(QueryFactory.create()).iterator(); lines.hasNext();) {
						Factuurregel line = (Factuurregel) lines.next();
						goods += line.getFktRBerekendBedrag();
						vat += line.getFktRBtwBedrag();
					}
				}
				document.setValue("FATZXFR.FktGoederenBedrag", new BigDecimal(goods));
				document.setValue("FATZXFR.FktTotaalFaktuurBedrag", new BigDecimal(goods + vat));
				document.setValue("FATZXFR.FktFinMutBedrag", new BigDecimal(goods + vat));
				document.setValue("FATZXFR.ReturnCode", "");
			} catch (Exception e) {
				throw new PcmlException("FATZXFR: " + e.getMessage());
			}
		}
	}

	/**
	 * FAUQXFR: deletes the concept invoice with its lines, closing text and addresses.
	 */
	static class DeleteInvoice implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			try {
				DBData dbData = getDBData(document);
				Factuur factuur = findInvoice(dbData, text(document.getValue("FAUQXFR.P1PARM.FktConceptNummer")));
				if (factuur != null) {
					removeConcept(dbData, factuur);
				}
				document.setValue("FAUQXFR.ReturnCode", "");
			} catch (Exception e) {
				throw new PcmlException("FAUQXFR: " + e.getMessage());
			}
		}
	}

	static void removeConcept(DBData dbData, Factuur factuur) throws Exception {
		String number = factuur.getFktConceptNummer();
		for (Iterator lines = factuur.getFactuurregelCollection(QueryFactory.create()).iterator(); lines.hasNext();) {
			((Factuurregel) lines.next()).delete();
		}
		delete(dbData, PersistenceMetaDataSluittekstregel.getInstance(), "fktConceptNummer", number);
		delete(dbData, PersistenceMetaDataNAW.getInstance(), "fktConceptNummer", number);
		delete(dbData, PersistenceMetaDataNAWExtend.getInstance(), "fktConceptNummer", number);
		factuur.delete();
	}

	/**
	 * FAKC695BIL: books the concept invoice: it becomes a historic invoice of the administration,
	 * with its lines, its addresses and the debtor's name from FMS, under the next definitive number, and the
	 * concept invoice is removed. The run number of the first invoice of a run is the definitive number.
	 */
	static class BookInvoice implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			try {
				DBData dbData = getDBData(document);
				String concept = text(document.getValue("FAKC695BIL.CONCNR"));
				Factuur factuur = findInvoice(dbData, concept);
				if (factuur == null) {
					throw new Exception("concept invoice " + concept + " not found");
				}
				String administration = text(document.getValue("FAKC695BIL.FMSADM"));
				String number = nextNumber(dbData, PersistenceMetaDataHistorieFactuurkop.getInstance(), "hstFNummer", "admAdministratieNummer", administration,
						9);
				HistorieFactuurkopDataBean header = new HistorieFactuurkopDataBean();
				copy(factuur.getFactuurDataBean(), "Fkt", header, "HstF");
				FactuurDataBean values = factuur.getFactuurDataBean();
				header.setHstFTotaalFaktuurBedr(values.getFktTotaalFaktuurBedrag());
				// the goods amount also as FAK prints it
				header.setHstFGoederenBedragOpg(BigDecimal.valueOf(values.getFktGoederenBedrag(), 2).toPlainString().replace('.', ','));
				header.setHstFGoedBedrExclBTW(header.getHstFGoederenBedragOpg());
				header.setHstFExtFactuurnummer(values.getFktExternFactuurnummer());
				header.setHstFStatistiek3(values.getFktStatistiekkode3());
				header.setHstFBankVolgnrIncas(values.getFktBankVolgnrIncasso());
				header.setAdmAdministratieNummer(administration);
				header.setHstFNummer(number);
				header.setHstFOorsprConceptnr(factuur.getFktConceptNummer());
				header.setHstFGebruiksgroepAtr(text(document.getValue("FAKC695BIL.FAKGG")));
				// the date of processing (CYYMMDD), when one is given
				if (number(document.getValue("FAKC695BIL.FKTDF")).signum() != 0) {
					header.setHstFDatum(number(document.getValue("FAKC695BIL.FKTDF")).intValue());
				}
				String user = document.getSystem().getUserId();
				String run = text(document.getValue("FAKC695BIL.RUNNR"));
				if (run.length() == 0) {
					run = String.valueOf(Long.parseLong(number));
					// a new run: the user's booking report starts empty
					delete(dbData, PersistenceMetaDataVerwerkingsverslagBoeking.getInstance(), "gebruikersCode", user);
				}
				header.setHstFRunnummer(Integer.parseInt(run));
				// not mailed yet: the lowest date and time of the host
				header.setEFDatumEMailVerstA(java.sql.Date.valueOf("0001-01-01"));
				header.setEFTijdEMailVerstA(java.sql.Time.valueOf("00:00:00"));
				// the name of the debtor as FMS holds it
				String name = text(relation(document, administration, text(values.getFktStamkode()), text(values.getFktDebiteurnummer())).getP1DMNA());
				header.setHstFDebiteurnaam(name);
				HistorieFactuurkopManagerFactory.getInstance(dbData).create(header);
				// its ship and goods addresses (V, G) and its invoice address (F)
				for (Iterator addresses = NAWManagerFactory.getInstance(dbData).getCollection(
						QueryHelper.fieldEquals("fktConceptNummer", factuur.getFktConceptNummer())).iterator(); addresses.hasNext();) {
					NAW naw = (NAW) addresses.next();
					HistorieNAWDataBean address = new HistorieNAWDataBean();
					copy(naw, "Naw", address, "HstN");
					address.setHstNSoortVGF(naw.getNawSoortVG());
					address.setAdmAdministratieNummer(administration);
					address.setHstFNummer(number);
					HistorieNAWManagerFactory.getInstance(dbData).create(address);
				}
				for (Iterator addresses = NAWExtendManagerFactory.getInstance(dbData).getCollection(
						QueryHelper.fieldEquals("fktConceptNummer", factuur.getFktConceptNummer())).iterator(); addresses.hasNext();) {
					NAWExtend naw = (NAWExtend) addresses.next();
					HistorieNAWDataBean address = new HistorieNAWDataBean();
					copy(naw, "FaktuurAdres", address, "HstN");
					address.setHstNRegel1(naw.getFaktuurAdresNaam1());
					address.setHstNRegel2(naw.getFaktuurAdresNaam2());
					address.setHstNRegel3(naw.getFaktuurAdresNaam3());
					address.setHstNHuisnummer(naw.getFaktuurAdresHuisnr());
					address.setHstNHuisnummerToev(naw.getFaktuurAdresHuisnrToev());
					address.setHstNPostcode(naw.getFaktuurAdresPostkode());
					address.setHstNSoortVGF(naw.getNawSoortVG());
					address.setAdmAdministratieNummer(administration);
					address.setHstFNummer(number);
					HistorieNAWManagerFactory.getInstance(dbData).create(address);
				}
				// the VAT of the invoice by VAT allocation code of its lines
				Map vat = new LinkedHashMap();
				for (Iterator lines = factuur.getFactuurregelCollection(QueryFactory.create()).iterator(); lines.hasNext();) {
					Factuurregel line = (Factuurregel) lines.next();
					HistorieFactuurregelDataBean historicLine = new HistorieFactuurregelDataBean();
					copy(line, "FktR", historicLine, "HstR");
					historicLine.setHstRRglNummer(line.getFktRNummer());
					historicLine.setAdmAdministratieNummer(administration);
					historicLine.setHstFNummer(number);
					historicLine.setHstRBTWToerekening(line.getFktRBTWToerekeningAtr());
					historicLine.setHstRBTWPercentageAtr(line.getFktRBTWPercentage());
					HistorieFactuurregelManagerFactory.getInstance(dbData).create(historicLine);
					String code = historicLine.getHstRBTWToerekening();
					HistorieBTWDataBean btw = (HistorieBTWDataBean) vat.get(code);
					if (btw == null) {
						btw = new HistorieBTWDataBean();
						btw.setAdmAdministratieNummer(administration);
						btw.setHstFNummer(number);
						btw.setHstBBTWToerekening(code);
						btw.setHstBBTWPercentage(line.getFktRBTWPercentage());
						vat.put(code, btw);
					}
					btw.setHstBBTWGronslag(btw.getHstBBTWGronslag() + line.getFktRBerekendBedrag());
					btw.setHstBGoedBedrExclBTW(btw.getHstBGoedBedrExclBTW() + line.getFktRBerekendBedrag());
					btw.setHstBBedrag(btw.getHstBBedrag() + line.getFktRBtwBedrag());
					btw.setHstBNettoRegelBedrag(btw.getHstBNettoRegelBedrag() + line.getFktRBerekendBedrag());
				}
				for (Iterator iterator = vat.values().iterator(); iterator.hasNext();) {
					HistorieBTWManagerFactory.getInstance(dbData).create((HistorieBTWDataBean) iterator.next());
				}
				// the booking report of the user's run (FAFJCPP): a line the invoice booked
				VerwerkingsverslagBoekingManager report = VerwerkingsverslagBoekingManagerFactory.getInstance(dbData);
				VerwerkingsverslagBoekingDataBean booking = new VerwerkingsverslagBoekingDataBean();
				booking.setGebruikersCode(user);
				booking.setVolgnummerVeld(Integer.parseInt(nextNumber(dbData, PersistenceMetaDataVerwerkingsverslagBoeking.getInstance(), "volgnummerVeld",
						"gebruikersCode", user, 0)));
				booking.setFktConceptNummer(factuur.getFktConceptNummer());
				booking.setFktStamkode(values.getFktStamkode());
				booking.setFktDatum(header.getHstFDatum());
				booking.setFktDebiteurnummer(values.getFktDebiteurnummer());
				booking.setNawRegel1(name);
				booking.setGoedBedragExclBTWNo(values.getFktGoederenBedrag());
				booking.setGoederenBedragExclBTW(header.getHstFGoederenBedragOpg());
				booking.setFaktuurBedragNietOpg(values.getFktTotaalFaktuurBedrag());
				booking.setFaktuurBedrag(BigDecimal.valueOf(values.getFktTotaalFaktuurBedrag(), 2).toPlainString().replace('.', ','));
				report.create(booking);
				removeConcept(dbData, factuur);
				document.setValue("FAKC695BIL.DEFNR", number);
				document.setValue("FAKC695BIL.RUNNR", run);
			} catch (Exception e) {
				throw new PcmlException("FAKC695BIL: " + e.getMessage());
			}
		}
	}

	/**
	 * APVOXFR: the definitive number of the invoice booked from the concept number.
	 */
	static class InvoiceNumber implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			try {
				String concept = text(document.getValue("APVOXFR.HstFOorsprConceptnr")).replaceFirst("^0+(?=.)", "");
				String administration = text(document.getValue("APVOXFR.AdmAdministratieNummer"));
				String number = "";
				for (Iterator invoices = HistorieFactuurkopManagerFactory.getInstance(getDBData(document)).getCollection(QueryFactory.create()).iterator(); invoices
						.hasNext();) {
					HistorieFactuurkop invoice = (HistorieFactuurkop) invoices.next();
					if (administration.equals(text(invoice.getAdmAdministratieNummer()))
							&& concept.equals(text(invoice.getHstFOorsprConceptnr()).replaceFirst("^0+(?=.)", ""))) {
						number = invoice.getHstFNummer();
					}
				}
				document.setValue("APVOXFR.HstFNummer", number);
				document.setValue("APVOXFR.ReturnCode", "");
			} catch (Exception e) {
				throw new PcmlException("APVOXFR: " + e.getMessage());
			}
		}
	}

	/**
	 * FAVLXFR: deletes the historic invoice with its lines, its VAT and its addresses.
	 */
	static class DeleteHistoricInvoice implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			try {
				HistorieFactuurkopPK key = new HistorieFactuurkopPK();
				key.setAdmAdministratieNummer(text(document.getValue("FAVLXFR.AdmAdministratieNummer")));
				key.setHstFNummer(text(document.getValue("FAVLXFR.HstFNummer")));
				HistorieFactuurkop invoice = HistorieFactuurkopManagerFactory.getInstance(getDBData(document)).findByPrimaryKey(key);
				for (Iterator lines = invoice.getHistorieFactuurregelCollection(QueryFactory.create()).iterator(); lines.hasNext();) {
					((HistorieFactuurregel) lines.next()).delete();
				}
				for (Iterator rows = invoice.getHistorieBTWCollection(QueryFactory.create()).iterator(); rows.hasNext();) {
					((HistorieBTW) rows.next()).delete();
				}
				for (Iterator rows = HistorieNAWManagerFactory.getInstance(getDBData(document)).getCollection(QueryHelper.create(
						"admAdministratieNummer == value0 && hstFNummer == value1", null, new Object[] { key.getAdmAdministratieNummer(), key.getHstFNummer() }))
						.iterator(); rows.hasNext();) {
					((HistorieNAW) rows.next()).delete();
				}
				invoice.delete();
				document.setValue("FAVLXFR.ReturnCode", "");
			} catch (FinderException e) {
				document.setValue("FAVLXFR.ReturnCode", "");
			} catch (Exception e) {
				throw new PcmlException("FAVLXFR: " + e.getMessage());
			}
		}
	}

	/**
	 * FKU3XFR: the concept invoices of the usage group signed on to that are marked to be collected
	 * (and are no collective invoice themselves) become one new concept invoice a debtor: the
	 * header of the first, marked as collective invoice, with the lines of all of them numbered
	 * anew and totalled, numbered as billing numbers a concept invoice of its usage group; the
	 * invoices collected are removed. Gives the concept number of the last collective invoice made,
	 * blank when there was nothing to collect.
	 */
	static class CollectInvoices implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			try {
				DBData dbData = getDBData(document);
				String[] session;
				synchronized (signedOn) {
					session = (String[]) signedOn.get(document.getSystem());
				}
				Map debtors = new LinkedHashMap();
				for (Iterator invoices = FactuurManagerFactory.getInstance(dbData).getCollection(QueryFactory.create((String) null, "fktConceptNummer")).iterator(); invoices
						.hasNext();) {
					Factuur invoice = (Factuur) invoices.next();
					if ((session == null || session[0].equals(text(invoice.getFktGebruiksgroepcode()))) && "J".equals(text(invoice.getFktVerzamelenJN()))
							&& !"J".equals(text(invoice.getFktVerzamelfaktuurJN()))) {
						String debtor = text(invoice.getFktDebiteurnummer());
						if (!debtors.containsKey(debtor)) {
							debtors.put(debtor, new ArrayList());
						}
						((ArrayList) debtors.get(debtor)).add(invoice);
					}
				}
				String made = "";
				for (Iterator groups = debtors.values().iterator(); groups.hasNext();) {
					ArrayList collected = (ArrayList) groups.next();
					FactuurDataBean header = ((Factuur) collected.get(0)).getFactuurDataBean();
					made = nextConceptNumber(dbData, header.getFktGebruiksgroepcode());
					if (made == null) {
						throw new Exception(ConceptInvoicePrograms.RANGE_USED);
					}
					header.setFktConceptNummer(made);
					header.setFktVerzamelfaktuurJN("J");
					header.setFktVerzamelenJN("N");
					header.setFktStatusFactuur("");
					long goods = 0;
					long vat = 0;
					int number = 0;
					ArrayList lines = new ArrayList();
					for (Iterator invoices = collected.iterator(); invoices.hasNext();) {
						Factuur invoice = (Factuur) invoices.next();
						for (Iterator old = invoice.getFactuurregelCollection(QueryFactory.create((String) null, "fktRNummer")).iterator(); old.hasNext();) {
							FactuurregelDataBean line = ((Factuurregel) old.next()).getFactuurregelDataBean();
							line.setFktConceptNummer(made);
							line.setFktRNummer(String.valueOf(++number));
							goods += line.getFktRBerekendBedrag();
							vat += line.getFktRBtwBedrag();
							lines.add(line);
						}
						removeConcept(dbData, invoice);
					}
					header.setFktGoederenBedrag(goods);
					header.setFktTotaalFaktuurBedrag(goods + vat);
					header.setFktFinMutBedrag(goods + vat);
					FactuurManagerFactory.getInstance(dbData).create(header);
					conceptNumberIssued(dbData, header.getFktGebruiksgroepcode(), made);
					for (Iterator iterator = lines.iterator(); iterator.hasNext();) {
						FactuurregelManagerFactory.getInstance(dbData).create((FactuurregelDataBean) iterator.next());
					}
				}
				document.setValue("FKU3XFR.FktConceptNummer", made);
				document.setValue("FKU3XFR.ReturnCode", "");
			} catch (Exception e) {
				throw new PcmlException("FKU3XFR: " + e.getMessage());
			}
		}
	}
}
