package nl.quarara.fms.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import nl.quarara.esp.uiobjects.UserMessageException;

import nl.quarara.fms.common.FMSTestSession;
import nl.quarara.fms.common.apihelpers.FMSIndividualReferenceFieldHelper;
import nl.quarara.fms.common.api.bean.RetrieveApproveUsersAllBean;
import nl.quarara.fms.common.beans.NumberNameBean;
import nl.quarara.fms.common.db.User;
import nl.quarara.fms.common.licence.LicenseHelper;
import nl.quarara.fms.standin.FMSData;

import org.junit.Test;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Jobs: the sign-on of a user to FMS (his settings are read), the check of the release of FMS,
 * the list of the approving users and the licence check, which the stand-in host refuses.
 */
public class FMSConnectionHelperTest {

	@Test
	public void signOnReadsTheSettingsOfTheUser() throws Exception {
		FMSTestSession.logon("jansen");
		assertEquals("JANSEN", FMSConnectionHelper.getLogonUserId());
		assertEquals("JANSEN", FMSConnectionHelper.getActiveUserId());
		assertNotNull(FMSConnectionHelper.getRetrieveUserSettingsAllBean());
		assertEquals("J", FMSConnectionHelper.getRetrieveUserSettingsAllBean().getGebruikerApproveJN());
		FMSConnectionHelper.clearConnectionData();
		assertEquals(null, FMSConnectionHelper.getLogonUserId());
	}

	@Test
	public void theReleaseOfFMSMustBeTheOneTheApplicationNeeds() throws Exception {
		FMSTestSession.logon("jansen");
		FMSConnectionHelper.checkIfValidFMSVersion("OAP", "FMS Online Approval", "21.01.001", "R21M01001");
		try {
			FMSConnectionHelper.checkIfValidFMSVersion("DIV", "FMS Invoer Verplichtingen", "22.01.001", "R22M01001");
			fail();
		} catch (UserMessageException e) {
			assertTrue(e.getMessage(), e.getMessage().endsWith("R22M01001 <> R21M01001"));
		}
	}

	/**
	 * The users of the approval module are read in pages of 100, each after the last user of the
	 * page before.
	 */
	@Test
	public void theApprovingUsersAreReadPageAfterPage() throws Exception {
		FMSTestSession.logon("jansen");
		int before = RetrieveApproveUsersAllFactory.getApproveUsersCollection("JANSEN").size();
		for (int i = 0; i < 120; i++) {
			FMSData.update("INSERT INTO GEBRUIKER VALUES (?, 'Lezer', '', '001', '100')", new Object[] { "ZLEZER" + (1000 + i) });
		}
		try {
			ArrayList users = new ArrayList(RetrieveApproveUsersAllFactory.getApproveUsersCollection("JANSEN"));
			HashSet ids = new HashSet();
			for (int i = 0; i < users.size(); i++) {
				ids.add(((RetrieveApproveUsersAllBean) users.get(i)).getGebruiker());
			}
			assertEquals(before + 120, ids.size());
			assertEquals(ids.size(), users.size());
		} finally {
			FMSData.update("DELETE FROM GEBRUIKER WHERE \"Gebruiker\" LIKE 'ZLEZER%'", new Object[0]);
		}
	}

	@Test
	public void theLicenceIsRefused() throws Exception {
		FMSTestSession.logon("jansen");
		assertFalse(LicenseHelper.validateLicense("OLA").isOK());
		assertFalse(FMSConnectionHelper.getDSBLicensed());
	}

	/**
	 * A session that worked for another user and then for its logon user again has the FMS job
	 * switched back to the logon user (program EKSCXFR).
	 */
	@Test
	public void theFMSJobWorksForTheLogonUserAgainAfterAnotherUser() throws Exception {
		FMSTestSession.logon("jansen");
		final ArrayList switched = new ArrayList();
		ProgramCallDocument.registerProgram("EKSCXFR", new ProgramCallDocument.Program() {
			public void call(ProgramCallDocument document) throws PcmlException {
				switched.add(FMSData.text(document, "EKSCXFR.Gebruiker"));
			}
		});
		try {
			FMSConnectionHelper.setActiveUser(user("PIETERS"));
			FMSConnectionHelper.setActiveUser(user("JANSEN"));
		} finally {
			ProgramCallDocument.registerProgram("EKSCXFR", new ProgramCallDocument.Program() {
				public void call(ProgramCallDocument document) {
				}
			});
		}
		assertEquals(Arrays.asList(new String[] { "PIETERS", "JANSEN" }), switched);
	}

	/**
	 * A look-up of codes given a connection asks FMS on that connection, also outside its session.
	 */
	@Test
	public void theCodesAreReadOnTheConnectionGiven() throws Exception {
		FMSTestSession.logon("jansen");
		FMSConnection connection = FMSConnectionHelper.getAS400Connection();
		FMSTestSession.newSession();
		ArrayList codes = FMSIndividualReferenceFieldHelper.getNextCollection(connection, "JANSEN", "", "", "AD", null, "", "", true, 10);
		assertEquals("100", ((NumberNameBean) codes.get(0)).getNumber());
	}

	private static User user(final String userId) {
		return (User) Proxy.newProxyInstance(User.class.getClassLoader(), new Class[] { User.class }, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				return method.getName().equals("getUserId") ? userId : null;
			}
		});
	}
}
