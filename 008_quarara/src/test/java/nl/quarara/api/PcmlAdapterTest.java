/*
 * Runs against a live host reached through an AS400 connection: a program call through a
 * PcmlAdapter subclass, a message lookup through QmhrtvmAdapter and a licence check through
 * LicenseChecker. TestxfrAdapter shows the shape of a program adapter: it names its PCML document
 * and program, gives its inputs values in initialize, and reads and writes elements through pcml
 * paths. Each test checks the host's answer for the case it sets up.
 */
package nl.quarara.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;

import org.junit.Test;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.api.util.LicenseChecker;
import nl.quarara.api.util.QmhrtvmAdapter;

/**
 * A program call through a PcmlAdapter, the message lookup and the licence check on the host.
 */
public class PcmlAdapterTest {

	/** An adapter in the form of the program adapters. */
	public static class TestxfrAdapter extends PcmlAdapter {
		public TestxfrAdapter(AS400 as400) throws PcmlException {
			super(as400);
		}

		public String getReturnCode() throws PcmlException {
			return (String) pcml.getValue("TESTXFR.ReturnCode");
		}

		public void setBedrag(int i, BigDecimal bedrag) throws PcmlException {
			// The int array is the index into the repeated RESULTSET element, so setBedrag(1, x)
			// writes the second Bedrag entry.
			pcml.setValue("TESTXFR.RESULTSET.Bedrag", new int[] { i }, bedrag);
		}

		/**
		 * Gives ReturnCode and both Bedrag entries, index 0 and 1, a value before any call.
		 */
		protected void initialize() throws PcmlException {
			pcml.setValue("TESTXFR.ReturnCode", "");
			setBedrag(0, new BigDecimal(0));
			setBedrag(1, new BigDecimal(0));
		}

		protected String getPcmlName() {
			return "nl.quarara.api.pcml.testxfr";
		}

		protected String getPgmName() {
			return "TESTXFR";
		}
	}

	private AS400 as400 = new AS400("LOCAL", "USER", "secret");

	@Test
	public void aCallOnTheHostEndsWithoutMessagesOrReturnCode() throws Exception {
		TestxfrAdapter adapter = new TestxfrAdapter(as400);
		adapter.setPath("FISOBJ");
		assertTrue(adapter.execute());
		assertEquals("", adapter.getFirstMessage());
		assertEquals("", adapter.getReturnCode());
	}

	@Test
	public void aMessageTheHostDoesNotHaveIsAnError() throws Exception {
		try {
			// fail() throws an AssertionError, which is not an Exception, so the catch below
			// cannot swallow it; the test passes only when getMessage itself throws.
			new QmhrtvmAdapter(as400).getMessage("USR0454", "FKFKMSG", "*LIBL");
			fail();
		}
		catch (Exception e) {
			// The expected text names the message id and the file as library/file, here
			// *LIBL/FKFKMSG.
			assertEquals("Message USR0454 not found in message file *LIBL/FKFKMSG.", e.getMessage());
		}
	}

	@Test
	public void theHostHoldsNoLicence() throws Exception {
		LicenseChecker checker = new LicenseChecker(as400);
		checker.setCentralLibrary("CENTRAL");
		LicenseChecker.Result result = checker.validateLicense("MM", "BAS");
		assertTrue(result.isNOTOk());
		assertEquals("license_not_valid", result.getMessage());
		assertEquals(0, result.getDaysBeforeExpiration());
	}
}
