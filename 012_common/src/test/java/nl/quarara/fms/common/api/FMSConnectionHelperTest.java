package nl.quarara.fms.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import nl.quarara.fms.common.FMSTestSession;
import nl.quarara.fms.common.licence.LicenseHelper;

import org.junit.Test;

/**
 * Jobs: the sign-on of a user to FMS (his settings are read) and the licence check, which the
 * stand-in host refuses.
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
	public void theLicenceIsRefused() throws Exception {
		FMSTestSession.logon("jansen");
		assertFalse(LicenseHelper.validateLicense("OLA").isOK());
		assertFalse(FMSConnectionHelper.getDSBLicensed());
	}
}
