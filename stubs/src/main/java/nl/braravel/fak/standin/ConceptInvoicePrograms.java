package nl.braravel.fak.standin;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import nl.braravel.billing.db.InvoiceAttachmentsDataBean;
import nl.braravel.billing.db.InvoiceAttachmentsManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.AdministratieManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.FactuurDataBean;
import nl.braravel.fak.verzorgingsgebied.db.FactuurManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.NAWDataBean;
import nl.braravel.fak.verzorgingsgebied.db.NAWExtendDataBean;
import nl.braravel.fak.verzorgingsgebied.db.NAWExtendManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.NAWExtendPK;
import nl.braravel.fak.verzorgingsgebied.db.NAWManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.NAWPK;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataFactuur;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataFactuurregel;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataNAW;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataNAWExtend;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.sql.DBConnectionPool;
import nl.quarara.jsql.sql.PersistenceMetaData;

import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileInputStream;
import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for the FAK programs on the IBM i host that e-mapping's import of concept invoices calls
 * (FAK on FIS: nl.quarara.api.fakfis, FAK on FMS: nl.quarara.api.fakfms), over the FAK files of
 * FAKPrograms (the default DBData of "verzorgingsgebied"). The job of the connection works in a
 * usage group and on one concept invoice at a time:
 * APSPXFR takes the usage group into the job and tells whether it numbers its concept invoices
 * (J, N, or A: as its administration does); FKS6XFR gives the administration of a usage group,
 * FFIBXFR (FIS) and FAG3XFR (FMS) whether an administration numbers them.
 * APR8XFR and APVDXFR store a header as a new concept invoice of the job's usage group under the
 * next concept number as billing gives it (FKS0006 when the group's range is used up), APSAXFR and
 * APVFXFR under the number given; a higher number becomes the group's last issued one, as billing
 * keeps it. The invoice is then the job's open invoice, the job signed on to the usage group and
 * the book year of the invoice (FAKOAINITB).
 * A header is refused (P0RTN) as the header check FKZNXFR refuses it, or when the number given is
 * in use (FKS0005). APSCXFR and APVHXFR add a line to the open invoice, its amount and VAT computed
 * as FKIFXFR does (FKS0004 when no invoice is open); FKS2XFR totals the open invoice (FATZXFR) and
 * closes it. FAKATTACH attaches a file of the IFS to a concept invoice, as billing's screen keeps
 * an attachment (billing's table FAKATTACH, the invoice's attachment indicator). FKNAW (ship or
 * goods address, FAKPNA) and FKNAWF (invoice address, FADVCPP) give an address to the concept
 * invoice named, FAO5XFR (invoice address with house number) to the open one; an invoice that is
 * not the job's open one (unknown, or closed) is refused with FKS0004.
 * The parameters carry the codes of FAK's fields (P1PARM.P1A3CD is the column FKA3CD of the header
 * file, FRxxxx of the lines); FAK on FIS names a few fields by FIS's codes. Amounts come with their
 * decimals and are kept in cents.
 */
public class ConceptInvoicePrograms implements ProgramCallDocument.ProgramSet {

	/**
	 * No concept invoice open in the job; the concept number given is in use; the usage group's
	 * range of concept numbers is used up.
	 */
	static final String NO_INVOICE = "FKS0004";
	static final String IN_USE = "FKS0005";
	static final String RANGE_USED = "FKS0006";

	/** The usage group and the open concept invoice of each connection's job. */
	private static final Map jobs = new WeakHashMap();

	/** FIS's codes of header and line fields that FAK keeps under its own. */
	private static final Map fisHeader = codes(new String[] { "A5DD", "A1DD", "QKTX", "O8TX", "BEDI", "E4DD", "RPTX", "Q7TX", "TYNB", "R7NB", "TECD", "E2DD",
			"ROST", "UKST" });
	private static final Map fisLine = codes(new String[] { "TFCD", "E5DD", "TGCD", "E6DD", "THCD", "E7DD", "LTNB", "RNNB", "QZTX", "QXTX" });

	/** The fields that FAK keeps in cents. */
	private static final Set cents = new HashSet(Arrays.asList(new String[] { "fktBedragGRekening", "fktRBedrag", "fktRPrijs" }));

	public void register() {
		ProgramCallDocument.registerProgram("APSPXFR", new Numbering());
		ProgramCallDocument.registerProgram("FKS6XFR", new Administration());
		ProgramCallDocument.registerProgram("FFIBXFR", new AdministrationNumbering("FFIBXFR"));
		ProgramCallDocument.registerProgram("FAG3XFR", new AdministrationNumbering("FAG3XFR"));
		ProgramCallDocument.registerProgram("APR8XFR", new Header("APR8XFR", true, fisHeader));
		ProgramCallDocument.registerProgram("APSAXFR", new Header("APSAXFR", false, fisHeader));
		ProgramCallDocument.registerProgram("APVDXFR", new Header("APVDXFR", true, new HashMap()));
		ProgramCallDocument.registerProgram("APVFXFR", new Header("APVFXFR", false, new HashMap()));
		ProgramCallDocument.registerProgram("APSCXFR", new Line("APSCXFR", fisLine));
		ProgramCallDocument.registerProgram("APVHXFR", new Line("APVHXFR", new HashMap()));
		ProgramCallDocument.registerProgram("FKS2XFR", new Close());
		ProgramCallDocument.registerProgram("FAKATTACH", new Attach());
		ProgramCallDocument.registerProgram("FKNAW", new Address());
		ProgramCallDocument.registerProgram("FKNAWF", new InvoiceAddress("FKNAWF", true));
		ProgramCallDocument.registerProgram("FAO5XFR", new InvoiceAddress("FAO5XFR", false));
	}

	private static Map codes(String[] pairs) {
		Map codes = new HashMap();
		for (int i = 0; i < pairs.length; i += 2) {
			codes.put(pairs[i], pairs[i + 1]);
		}
		return codes;
	}

	/** The usage group and open concept invoice of the connection's job. */
	static String[] job(ProgramCallDocument document) {
		synchronized (jobs) {
			String[] job = (String[]) jobs.get(document.getSystem());
			if (job == null) {
				job = new String[2];
				jobs.put(document.getSystem(), job);
			}
			return job;
		}
	}

	/**
	 * The job's open concept invoice when the number given is its number (with or without leading
	 * zeroes; null: whatever its number), else null.
	 */
	static Factuur openInvoice(ProgramCallDocument document, String number) throws Exception {
		String open = job(document)[1];
		if (open == null || number != null && !number.replaceFirst("^0+(?=.)", "").equals(open.replaceFirst("^0+(?=.)", ""))) {
			return null;
		}
		return FAKPrograms.findInvoice(FAKPrograms.getDBData(document), open);
	}

	/**
	 * Calls another FAK program in the same job with the values (name after the program's, value).
	 */
	static ProgramCallDocument run(ProgramCallDocument caller, String program, Object[][] values) throws PcmlException {
		ProgramCallDocument document = new ProgramCallDocument(caller.getSystem(), program.toLowerCase());
		for (int i = 0; i < values.length; i++) {
			document.setValue(program + "." + values[i][0], values[i][1]);
		}
		document.callProgram(program);
		return document;
	}

	/**
	 * Sets each property of the bean whose column is the column prefix and the code of a parameter
	 * under the prefix (P1PARM.P1A3CD: FKA3CD), or the code FAK keeps that field under.
	 */
	static void fill(ProgramCallDocument document, String prefix, Map codes, String columnPrefix, PersistenceMetaData pmd, Object bean) throws Exception {
		DBConnectionPool pool = DBConnectionPool.getInstance(FAKPrograms.getDBData(document));
		Map setters = new HashMap();
		Method[] methods = bean.getClass().getMethods();
		for (Iterator names = pmd.getJavaVariableNames().iterator(); names.hasNext();) {
			String name = (String) names.next();
			for (int i = 0; i < methods.length; i++) {
				if (methods[i].getName().equalsIgnoreCase("set" + name) && methods[i].getParameterTypes().length == 1) {
					setters.put(pmd.getFieldNameForJavaField(name, pool), methods[i]);
				}
			}
		}
		for (Iterator names = document.getNames(prefix + "P1").iterator(); names.hasNext();) {
			String name = (String) names.next();
			String code = name.substring(prefix.length() + 2);
			Method setter = (Method) setters.get(columnPrefix + (codes.containsKey(code) ? codes.get(code) : code));
			if (setter != null) {
				Object value = document.getValue(name);
				if (cents.contains(setter.getName().substring(3, 4).toLowerCase() + setter.getName().substring(4))) {
					value = FAKPrograms.number(value).movePointRight(2).setScale(0, RoundingMode.HALF_UP);
				}
				setter.invoke(bean, new Object[] { FAKPrograms.convert(value, setter.getParameterTypes()[0]) });
			}
		}
	}

	/**
	 * APSPXFR: the usage group WP0001 becomes the job's; WP0003 its numbering of concept invoices.
	 */
	static class Numbering implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String group = FAKPrograms.text(document.getValue("APSPXFR.WP0001"));
			job(document)[0] = group;
			String numbering = "";
			try {
				numbering = GebruiksgroepManagerFactory.getInstance(FAKPrograms.getDBData(document)).findByPrimaryKey(group).getGbrGrpAutNumConc();
			} catch (FinderException e) {
			} catch (Exception e) {
				throw new PcmlException("APSPXFR: " + e.getMessage());
			}
			document.setValue("APSPXFR.WP0003", FAKPrograms.text(numbering));
			document.setValue("APSPXFR.ReturnCode", "");
		}
	}

	/**
	 * FKS6XFR: the administration WP0002 of the usage group WP0001, blank for an unknown group.
	 */
	static class Administration implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String administration = "";
			try {
				administration = GebruiksgroepManagerFactory.getInstance(FAKPrograms.getDBData(document))
						.findByPrimaryKey(FAKPrograms.text(document.getValue("FKS6XFR.WP0001"))).getAdmAdministratieNummer();
			} catch (FinderException e) {
			} catch (Exception e) {
				throw new PcmlException("FKS6XFR: " + e.getMessage());
			}
			document.setValue("FKS6XFR.WP0002", FAKPrograms.text(administration));
			document.setValue("FKS6XFR.ReturnCode", "");
		}
	}

	/**
	 * FFIBXFR, FAG3XFR: P1AUTC, whether the administration P1ADNR numbers its concept invoices
	 * (J or N), blank for an unknown administration.
	 */
	static class AdministrationNumbering implements ProgramCallDocument.Program {
		private String program;

		AdministrationNumbering(String program) {
			this.program = program;
		}

		public void call(ProgramCallDocument document) throws PcmlException {
			String numbering = "";
			try {
				numbering = AdministratieManagerFactory.getInstance(FAKPrograms.getDBData(document))
						.findByPrimaryKey(FAKPrograms.text(document.getValue(program + ".P1ADNR"))).getAdmAutomNumConcept();
			} catch (FinderException e) {
			} catch (Exception e) {
				throw new PcmlException(program + ": " + e.getMessage());
			}
			document.setValue(program + ".P1AUTC", FAKPrograms.text(numbering));
			document.setValue(program + ".ReturnCode", "");
		}
	}

	/**
	 * APR8XFR, APVDXFR (numbered as billing numbers, FAKPrograms.nextConceptNumber), APSAXFR, APVFXFR
	 * (number P1AKNB given): a new concept invoice of the job's usage group, open in the job, its
	 * number the group's last issued one when higher; a header without book year gets that of its
	 * date.
	 */
	static class Header implements ProgramCallDocument.Program {
		private String program;
		private boolean numbered;
		private Map codes;

		Header(String program, boolean numbered, Map codes) {
			this.program = program;
			this.numbered = numbered;
			this.codes = codes;
		}

		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = program + ".P1PARM.";
			try {
				DBData dbData = FAKPrograms.getDBData(document);
				String[] job = job(document);
				job[1] = null;
				FactuurDataBean bean = new FactuurDataBean();
				fill(document, prefix, codes, "FK", PersistenceMetaDataFactuur.getInstance(), bean);
				if (FAKPrograms.text(bean.getFktBoekjaar()).length() == 0) {
					bean.setFktBoekjaar(String.valueOf(1900 + bean.getFktDatum() / 10000));
				}
				bean.setFktGebruiksgroepcode(job[0]);
				run(document, "FAKOAINITB", new Object[][] { { "Member", job[0] }, { "Boekjaar", bean.getFktBoekjaar() } });
				String code = FAKPrograms.text(run(document, "FKZNXFR", new Object[][] { { "P1PARM.FktStamkode", bean.getFktStamkode() },
						{ "P1PARM.FktDebiteurnummer", bean.getFktDebiteurnummer() }, { "P1PARM.FktDatum", new BigDecimal(bean.getFktDatum()) } }).getValue(
						"FKZNXFR.P1PARM.FktFoutcode"));
				if (numbered && code.length() == 0) {
					bean.setFktConceptNummer(FAKPrograms.nextConceptNumber(dbData, job[0]));
					if (bean.getFktConceptNummer() == null) {
						code = RANGE_USED;
					}
				} else if (!numbered && code.length() == 0 && FAKPrograms.findInvoice(dbData, bean.getFktConceptNummer()) != null) {
					code = IN_USE;
				}
				document.setValue(program + ".P0RTN", code);
				if (code.length() == 0) {
					FactuurManagerFactory.getInstance(dbData).create(bean);
					FAKPrograms.conceptNumberIssued(dbData, job[0], bean.getFktConceptNummer());
					job[1] = bean.getFktConceptNummer();
					document.setValue(prefix + "P1AKNB", bean.getFktConceptNummer());
				}
			} catch (Exception e) {
				throw new PcmlException(program + ": " + e.getMessage());
			}
		}
	}

	/**
	 * APSCXFR, APVHXFR: a line of the job's open invoice under the next line number, its quantity
	 * kept with its decimals, its amount and VAT computed by FKIFXFR.
	 */
	static class Line implements ProgramCallDocument.Program {
		private String program;
		private Map codes;

		Line(String program, Map codes) {
			this.program = program;
			this.codes = codes;
		}

		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = program + ".P1PARM.";
			try {
				DBData dbData = FAKPrograms.getDBData(document);
				String concept = job(document)[1];
				if (concept == null) {
					document.setValue(program + ".P0RTN", NO_INVOICE);
					return;
				}
				FactuurregelDataBean line = new FactuurregelDataBean();
				fill(document, prefix, codes, "FR", PersistenceMetaDataFactuurregel.getInstance(), line);
				BigDecimal quantity = FAKPrograms.number(document.getValue(prefix + "P1ABQT"));
				int decimals = Math.max(FAKPrograms.number(document.getValue(prefix + "P1ASNB")).intValue(), quantity.stripTrailingZeros().scale());
				line.setFktRAantal(quantity.movePointRight(decimals).longValue());
				line.setFktRAantalDecAantal(decimals);
				line.setFktConceptNummer(concept);
				line.setFktRNummer(FAKPrograms.nextNumber(dbData, PersistenceMetaDataFactuurregel.getInstance(), "fktRNummer", "fktConceptNummer", concept, 5));
				String computedPrefix = "FKIFXFR.P1PARM.";
				ProgramCallDocument computed = run(document, "FKIFXFR", new Object[][] { { "P1PARM.FktRTekstregelJN", line.getFktRTekstregelJN() },
						{ "P1PARM.FktRAantal", new BigDecimal(line.getFktRAantal()) }, { "P1PARM.FktRAantalDecAantal", new BigDecimal(decimals) },
						{ "P1PARM.FktRPrijs", new BigDecimal(line.getFktRPrijs()) }, { "P1PARM.FktRPrijsPer", new BigDecimal(line.getFktRPrijsPer()) },
						{ "P1PARM.FktRBedrag", new BigDecimal(line.getFktRBedrag()) }, { "P1PARM.FktRKortingspercentage", line.getFktRKortingspercentage() },
						{ "P1PARM.FktRBTWToerekeningAtr", line.getFktRBTWToerekeningAtr() } });
				line.setFktRBTWPercentage(FAKPrograms.number(computed.getValue(computedPrefix + "FktRBTWPercentage")));
				line.setFktRBerekendBedrag(FAKPrograms.number(computed.getValue(computedPrefix + "FktRBerekendBedrag")).longValue());
				line.setFktRBtwBedrag(FAKPrograms.number(computed.getValue(computedPrefix + "FktRBtwBedrag")).longValue());
				FactuurregelManagerFactory.getInstance(dbData).create(line);
				document.setValue(program + ".P0RTN", "");
			} catch (Exception e) {
				throw new PcmlException(program + ": " + e.getMessage());
			}
		}
	}

	/**
	 * FKS2XFR: the job's open invoice gets its totals (FATZXFR) and highest line number, and is
	 * closed.
	 */
	static class Close implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String[] job = job(document);
			try {
				Factuur factuur = job[1] == null ? null : FAKPrograms.findInvoice(FAKPrograms.getDBData(document), job[1]);
				if (factuur != null) {
					ProgramCallDocument totals = run(document, "FATZXFR", new Object[][] { { "FktConceptNummer", job[1] } });
					FactuurDataBean bean = factuur.getFactuurDataBean();
					bean.setFktGoederenBedrag(FAKPrograms.number(totals.getValue("FATZXFR.FktGoederenBedrag")).longValue());
					bean.setFktTotaalFaktuurBedrag(FAKPrograms.number(totals.getValue("FATZXFR.FktTotaalFaktuurBedrag")).longValue());
					bean.setFktFinMutBedrag(FAKPrograms.number(totals.getValue("FATZXFR.FktFinMutBedrag")).longValue());
					bean.setFktHoogsteFaktuurregel(Integer.parseInt(FAKPrograms.nextNumber(FAKPrograms.getDBData(document), PersistenceMetaDataFactuurregel
							.getInstance(), "fktRNummer", "fktConceptNummer", job[1], 0)) - 1);
					factuur.update(bean);
				}
				job[1] = null;
				document.setValue("FKS2XFR.ReturnCode", "");
			} catch (Exception e) {
				throw new PcmlException("FKS2XFR: " + e.getMessage());
			}
		}
	}

	/**
	 * FAKATTACH: the file OBJECT of the IFS folder DIRECTORY becomes an attachment of the concept
	 * invoice CONCEPTNUMMER (FKS0004 for an unknown invoice).
	 */
	static class Attach implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			try {
				long number = FAKPrograms.number(document.getValue("FAKATTACH.CONCEPTNUMMER")).longValue();
				Factuur factuur = FAKPrograms.findInvoice(FAKPrograms.getDBData(document), String.format("%09d", Long.valueOf(number)));
				if (factuur == null) {
					document.setValue("FAKATTACH.ReturnCode", NO_INVOICE);
					return;
				}
				String directory = FAKPrograms.text(document.getValue("FAKATTACH.DIRECTORY"));
				String name = FAKPrograms.text(document.getValue("FAKATTACH.OBJECT"));
				IFSFileInputStream in = new IFSFileInputStream(new IFSFile(document.getSystem(), directory, name));
				InvoiceAttachmentsDataBean attachment = new InvoiceAttachmentsDataBean();
				try {
					attachment.setAttachment(in.readAllBytes());
				} finally {
					in.close();
				}
				attachment.setConceptfactuurnummer(number);
				attachment.setName(name);
				attachment.setPath(directory);
				attachment.setFilesize(attachment.getAttachment().length);
				InvoiceAttachmentsManagerFactory.getInstance().create(attachment);
				factuur.setFktIndicatieBijlage("J");
				document.setValue("FAKATTACH.ReturnCode", "");
			} catch (Exception e) {
				throw new PcmlException("FAKATTACH: " + e.getMessage());
			}
		}
	}

	/**
	 * FKNAW: the ship (P1BEST V) or goods (G) address of the concept invoice P1AKNB: lines P1A2NA
	 * to P1A6NA and postcode P1BZCD (FAKPNA).
	 */
	static class Address implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			try {
				Factuur factuur = openInvoice(document, FAKPrograms.text(document.getValue("FKNAW.P1AKNB")));
				if (factuur != null) {
					NAWDataBean bean = new NAWDataBean();
					fill(document, "FKNAW.", new HashMap(), "NA", PersistenceMetaDataNAW.getInstance(), bean);
					bean.setFktConceptNummer(factuur.getFktConceptNummer());
					NAWPK key = new NAWPK();
					key.setFktConceptNummer(bean.getFktConceptNummer());
					key.setNawSoortVG(bean.getNawSoortVG());
					NAWManagerFactory.getInstance(FAKPrograms.getDBData(document)).findOrCreate(key).update(bean);
				}
				document.setValue("FKNAW.P0RTN", factuur == null ? NO_INVOICE : "");
			} catch (Exception e) {
				throw new PcmlException("FKNAW: " + e.getMessage());
			}
		}
	}

	/**
	 * FKNAWF (of the concept invoice P1AKNB), FAO5XFR (of the job's open invoice): the invoice
	 * address (FADVCPP, kind F as the historic invoice keeps it): names P1HFNA to P1HHNA, street
	 * P1HBNA, house number P1HJNB and its addition P1EYTX, postcode P1MZCD, town P1HCNA, country
	 * P1HDNA.
	 */
	static class InvoiceAddress implements ProgramCallDocument.Program {
		private String program;
		private boolean numbered;

		InvoiceAddress(String program, boolean numbered) {
			this.program = program;
			this.numbered = numbered;
		}

		public void call(ProgramCallDocument document) throws PcmlException {
			try {
				Factuur factuur = openInvoice(document, numbered ? FAKPrograms.text(document.getValue(program + ".P1AKNB")) : null);
				if (factuur != null) {
					NAWExtendDataBean bean = new NAWExtendDataBean();
					fill(document, program + ".", new HashMap(), "DV", PersistenceMetaDataNAWExtend.getInstance(), bean);
					bean.setGebruiksgroepcode(factuur.getFktGebruiksgroepcode());
					bean.setFktConceptNummer(factuur.getFktConceptNummer());
					bean.setNawSoortVG("F");
					NAWExtendPK key = new NAWExtendPK();
					key.setGebruiksgroepcode(bean.getGebruiksgroepcode());
					key.setFktConceptNummer(bean.getFktConceptNummer());
					key.setNawSoortVG(bean.getNawSoortVG());
					NAWExtendManagerFactory.getInstance(FAKPrograms.getDBData(document)).findOrCreate(key).update(bean);
				}
				document.setValue(program + ".P0RTN", factuur == null ? NO_INVOICE : "");
			} catch (Exception e) {
				throw new PcmlException(program + ": " + e.getMessage());
			}
		}
	}
}
