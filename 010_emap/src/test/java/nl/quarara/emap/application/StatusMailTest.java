package nl.quarara.emap.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.mail.internet.MimeMessage;

import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.ActionDataDataBean;
import nl.quarara.emap.db.ActionDataManagerFactory;
import nl.quarara.emap.db.MappingDataBean;
import nl.quarara.emap.db.MappingManagerFactory;
import nl.quarara.emap.properties.ApplicationProperty;
import nl.quarara.emap.properties.EmailProperty;
import nl.quarara.emap.session.StartStopServlet;
import nl.quarara.util.NameValuePair;
import nl.quarara.util.PropertiesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * The status mail of a run, with mail switched on in the settings: a run that fails always mails
 * the address of its definition, a good run only when the definition asks for it.
 */
public class StatusMailTest {

	/**
	 * The rule starts a fresh server for each test, so the received messages are only this test's
	 * mails.
	 */
	@Rule
	public GreenMailRule greenMail = new GreenMailRule(new ServerSetup(3089, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));

	/**
	 * Settings as read before the test, written back unchanged in tearDown.
	 */
	private List settings;
	/**
	 * 700000 plus the milliseconds mod 90000, from 700000 to 789999.
	 */
	private long id = 700000 + System.currentTimeMillis() % 90000;

	@Before
	public void setUp() throws Exception {
		settings = PropertiesHelper.getPropertyList(EmailProperty.FILENAME);
		// Copies each pair into a new list and appends the three mail settings, leaving the saved
		// list as it was for tearDown.
		List changed = new ArrayList();
		for (Iterator i = settings.iterator(); i.hasNext();) {
			NameValuePair pair = (NameValuePair) i.next();
			changed.add(new NameValuePair(pair.getName(), pair.getValue()));
		}
		changed.add(new NameValuePair("EMAILActive", "true"));
		changed.add(new NameValuePair("Smtp", "127.0.0.1"));
		changed.add(new NameValuePair("SmtpServerPoort", "3089"));
		PropertiesHelper.savePropertyList(changed, EmailProperty.FILENAME);
		StartStopServlet.createFolders();
	}

	@After
	public void tearDown() throws Exception {
		// Restores the mail settings first, before records and files are removed.
		PropertiesHelper.savePropertyList(settings, EmailProperty.FILENAME);
		MappingManagerFactory.getInstance().generalDelete("actionId=" + id);
		ActionDataManagerFactory.getInstance().generalDelete("id=" + id);
		String[] names = { "NotProcessed", "Errors", "Export" };
		for (int i = 0; i < names.length; i++) {
			File[] files = new File(ApplicationProperty.getInstance().getFileRootPath(), names[i]).listFiles();
			for (int j = 0; files != null && j < files.length; j++) {
				// Matches the digits of id anywhere in a name, which also catches Export files of
				// retrieve runs.
				if (files[j].getName().contains(String.valueOf(id))) {
					files[j].delete();
				}
			}
		}
	}

	/**
	 * mailAlways asks for a mail after a good run as well; a failed run is mailed either way.
	 */
	private ActionData define(String processType, String kind, boolean mailAlways) throws Exception {
		ActionDataDataBean bean = new ActionDataDataBean();
		bean.setId(id);
		bean.setKind(kind);
		bean.setApplication("FIS2000");
		bean.setProcessType(processType);
		bean.setExtension("csv");
		bean.setDescription("test " + id);
		bean.setFile("test" + id);
		bean.setSeparation(";");
		bean.setUserID("EMAP");
		bean.setEmailAdress("administratie@quarara.example");
		bean.setMailAlways(mailAlways);
		return ActionDataManagerFactory.getInstance().create(bean);
	}

	/**
	 * A run of an import whose only line lacks the mandatory fields; answers the run's fault.
	 */
	private String failingRun(ActionData actionData) throws Exception {
		MappingDataBean mapping = new MappingDataBean();
		mapping.setActionId(id);
		mapping.setFieldId(1);
		mapping.setFieldType("C");
		mapping.setField("DB Bedrijfsnummer");
		MappingManagerFactory.getInstance().create(mapping);
		File file = new File(ApplicationProperty.getInstance().getFileRootPath(), "NotProcessed/test" + id + ".csv");
		// A single column holding only the company.
		Files.write(file.toPath(), "12\n".getBytes("UTF-8"));
		try {
			ApplicationAdapterFactory.getInstance(actionData).send(actionData, "test" + id, "csv");
		} catch (Exception e) {
			return e.getMessage();
		}
		// null when the send did not throw.
		return null;
	}

	@Test
	public void failedRunIsMailed() throws Exception {
		failingRun(define("send", "invoiceFIS", false));
		MimeMessage[] received = greenMail.getReceivedMessages();
		assertEquals(1, received.length);
		assertEquals("administratie@quarara.example", received[0].getAllRecipients()[0].toString());
		assertEquals("eMapping Status bericht", received[0].getSubject());
		assertTrue(GreenMailUtil.getBody(received[0]).contains("beeindigd met fouten"));
	}

	@Test
	public void failedRunWithoutAddressReportsItsFault() throws Exception {
		ActionData actionData = define("send", "invoiceFIS", false);
		// Clears the address on the in-memory definition that is passed to the run.
		actionData.setEmailAdress("");
		String fault = failingRun(actionData);
		// The fault is reported and no mail is sent, but the error file is still written.
		assertTrue(fault, fault.startsWith("Problem occurred while processing"));
		assertEquals(0, greenMail.getReceivedMessages().length);
		File errors = new File(ApplicationProperty.getInstance().getFileRootPath(), "Errors");
		assertEquals(1, errors.list((d, n) -> n.startsWith("test" + id) && n.endsWith("errors.csv")).length);
	}

	/**
	 * Runs that a fault stops, not a faulty line, of a definition that asks for a mail of a good run:
	 * an import whose date does not fit the format of its column (its file goes to Errors with its
	 * error file) and an export whose data library FIS does not hold are both mailed as failed.
	 */
	@Test
	public void runStoppedByAFaultIsMailedAsFailed() throws Exception {
		ActionData actionData = define("send", "invoiceFIS", true);
		MappingDataBean mapping = new MappingDataBean();
		mapping.setActionId(id);
		mapping.setFieldId(1);
		mapping.setFieldType("C");
		mapping.setField("FM Boekstukdatum (ddmmjj)");
		mapping.setFormat("dd-mm-eeyy");
		mapping.setFormatOriginal("ddmmyy");
		MappingManagerFactory.getInstance().create(mapping);
		File file = new File(ApplicationProperty.getInstance().getFileRootPath(), "NotProcessed/test" + id + ".csv");
		// Text that does not fit dd-mm-eeyy, so the run stops instead of reporting a faulty line.
		Files.write(file.toPath(), "31 januari 2025\n".getBytes("UTF-8"));
		try {
			ApplicationAdapterFactory.getInstance(actionData).send(actionData, "test" + id, "csv");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("Problem occurred while processing"));
		}
		File errors = new File(ApplicationProperty.getInstance().getFileRootPath(), "Errors");
		assertEquals(1, errors.list((d, n) -> n.startsWith("test" + id) && n.endsWith("errors.csv")).length);

		ActionDataDataBean bean = actionData.getActionDataDataBean();
		bean.setProcessType("retrieve");
		bean.setKind("invoice_detailsDebitFIS");
		// Library name built from NOLIB and id % 1000.
		bean.setDataLibrary("NOLIB" + id % 1000);
		actionData.update(bean);
		try {
			ApplicationAdapterFactory.getInstance(actionData).retrieve(actionData);
			fail();
		} catch (Exception e) {
			// the data library is not found
		}
		MimeMessage[] received = greenMail.getReceivedMessages();
		// One mail for each stopped run, both reporting failure even though mail-always is set.
		assertEquals(2, received.length);
		for (int i = 0; i < received.length; i++) {
			assertTrue(GreenMailUtil.getBody(received[i]).contains("beeindigd met fouten"));
		}
	}

	@Test
	public void goodRunIsMailedWhenAsked() throws Exception {
		// A good retrieve without mail-always sends no mail.
		ActionData actionData = define("retrieve", "invoice_detailsDebitFIS", false);
		ApplicationAdapterFactory.getInstance(actionData).retrieve(actionData);
		assertEquals(0, greenMail.getReceivedMessages().length);

		// The flag is set on the in-memory definition; the next good retrieve must send one mail
		// saying "goed uitgevoerd".
		actionData.setMailAlways(true);
		ApplicationAdapterFactory.getInstance(actionData).retrieve(actionData);
		MimeMessage[] received = greenMail.getReceivedMessages();
		assertEquals(1, received.length);
		assertTrue(GreenMailUtil.getBody(received[0]).contains("goed uitgevoerd"));
	}
}
