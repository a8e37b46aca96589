package nl.quarara.matching;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import nl.quarara.api.util.LicenseChecker;

import org.junit.Test;

/**
 * Login: the user signs on to the host with user and password; the licence check of the
 * application then refuses (the host holds no licence), and a blank password is refused at
 * sign-on.
 */
public class LoginHelperTest
{
	@Test
	public void signsOnAndRefusesWithoutLicence() throws Exception
	{
		MatchingFixture.getDBData();
		LoginHelper loginHelper = new LoginHelper("test-session", null, "MMSYSBEH", "secret", null);
		assertNull(loginHelper.login());
		try
		{
			LicenseChecker.Result result = new ProjectLicenseChecker(loginHelper.getAs400()).validateLicense();
			assertTrue(result.isNOTOk());
			assertTrue(result.getMessage().length() > 0);
		}
		finally
		{
			loginHelper.logout();
		}

		assertNotNull(new LoginHelper("other-session", null, "MMSYSBEH", "", null).login());
	}
}
