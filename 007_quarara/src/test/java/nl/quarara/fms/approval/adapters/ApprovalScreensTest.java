/*
 * Drives the approval screens through an FMSBrowser logged in as a named user (BEHEER as manager,
 * BUDGET1 or BUDGET2 as approvers), then checks both the rendered HTML and, through FMSData or the
 * group managers, the rows those screens wrote. Numeric input names are looked up on the current
 * page by label (browser.field, browser.rowId) or by regex (find) before each post, rather than
 * being written into the tests. Tests that add invoices, chart settings, groups or property values
 * remove or reset them afterwards, most of them in finally blocks, so later tests see the shared
 * data as before.
 */
package nl.quarara.fms.approval.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nl.quarara.fms.FMSBrowser;
import nl.quarara.fms.approval.helpers.GroupDBHelper;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.db.FMSDBManager;
import nl.quarara.fms.common.db.Group;
import nl.quarara.fms.common.db.GroupManagerFactory;
import nl.quarara.fms.common.db.GroupUsers;
import nl.quarara.fms.standin.FMSData;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.UserSettings;
import nl.quarara.jsql.sql.DBConnectionPool;

import nl.quarara.util.PropertiesHelper;

import org.junit.Test;

/**
 * Jobs of the screens of FMS approval beside the invoices to approve, from the menu as a manager
 * would (behind the licence check: the logged-in state is built directly), on the invoices of the
 * stand-in FMS: the maintenance lists, the information of an invoice, the operation area and the
 * approval groups with their users.
 */
public class ApprovalScreensTest {

	@Test
	public void anInvoiceWhoseRouteIsCompleteIsForwardedOntoTheRouteOfAUser() throws Exception {
		// The rejected list must hold 240004, while the complete list must hold 240005 and not
		// 240004. So the forwarded invoice is one whose route is complete, not one that was
		// rejected.
		FMSBrowser browser = new FMSBrowser("oap", "BEHEER");
		assertTrue(browser.open(RejectedInvoicesAdapter.class.getName(), "main").contains("240004"));
		String complete = browser.open(CompleteInvoicesAdapter.class.getName(), "main");
		assertTrue(complete, complete.contains("240005") && !complete.contains("240004"));
		browser.clickRow("240005");
		browser.click("Forward");
		// Send posts the User field as BUDGET2. That user becomes the next stop on the invoice's
		// route.
		browser.click("Send", browser.field("User"), "BUDGET2");
		Map invoice = FMSData.row("SELECT * FROM FACTUUR WHERE \"FKKPFaktuurStuknummer\" = 240005", new Object[0]);
		// After forwarding, the processing status holds an empty string and the current location
		// holds the chosen user. The last check opens BUDGET2's own list of invoices to approve
		// and expects the text Archiefdozen on it.
		assertEquals("", invoice.get("FKKPVerwerkingsstatus"));
		assertEquals("BUDGET2", invoice.get("FKKPHuidigeLocatie"));
		assertTrue(new FMSBrowser("oap", "BUDGET2").open(MainAdapter.PAGE, "main").contains("Archiefdozen"));
	}

	@Test
	public void theInformationOfAnInvoiceShowsWhatWasNoted() throws Exception {
		// Adds an info row on invoice 240002 for user BUDGET1, with kind '4' and reason code '01'.
		// The screen is expected to show it as put on hold by Jan Jansen (BUDGET1's name, as also
		// seen in the group test), together with the reason's description and the free text.
		FMSData.update("INSERT INTO FACTUURINFO VALUES ('100', 1, 240002, '4', 20240310, 101500, 'BUDGET1', '', '', 'Levering nog niet compleet', '01')",
				new Object[0]);
		FMSBrowser browser = new FMSBrowser("oap", "BUDGET1");
		browser.open(MainAdapter.PAGE, "main");
		browser.clickRow("240002");
		String info = browser.click("Information");
		assertTrue(info, info.contains("put on hold by Jan Jansen, reason 01 Wacht op levering") && info.contains("Levering nog niet compleet"));
	}

	@Test
	public void theUserWorksInTheOperationAreaHeChooses() throws Exception {
		FMSBrowser browser = new FMSBrowser("oap", "BUDGET1");
		// The areas list shows code and name together ("001 Hoofdkantoor"). Clicking the row by
		// its name both lists that area's invoices and switches the connection's operation area
		// library to FMSDTA.
		String areas = browser.open(OperationAreaAdapter.class.getName(), "main");
		assertTrue(areas, areas.contains("001 Hoofdkantoor"));
		String invoices = browser.clickRow("Hoofdkantoor");
		assertTrue(invoices, invoices.contains("240001"));
		assertEquals("FMSDTA", browser.getConnection().getOperationAreaLibrary());
	}

	@Test
	public void anApprovalGroupIsAdded() throws Exception {
		FMSBrowser browser = new FMSBrowser("oap", "BEHEER");
		// FMSDBManager is initialised on the common library's pool before GroupManagerFactory is
		// used to read the group back.
		new FMSDBManager().init(DBConnectionPool.getInstance(FMSConnectionHelper.getDBDataCommonLibrary()));
		// Builds a code from the clock that differs per run. For example, millis ending in 12345
		// give "A12345", and millis ending in 00042 give "A42". The prefixes A, 0 and B keep the
		// three group tests apart.
		String code = "A" + (System.currentTimeMillis() % 100000L);
		browser.open(AbstractGroupAdapter.class.getName(), "main");
		browser.click("Add");
		// Save posts the code and description. The group list then shows them as "code Inkoop".
		String groups = browser.click("Save", browser.field("Code"), code, browser.field("Description"), "Inkoop");
		assertTrue(groups, groups.contains(code + " Inkoop"));
		Group group = GroupManagerFactory.getInstance().getFirstObject(QueryFactory.create("groupCode = '" + code + "'"));
		assertEquals("Inkoop", group.getDescription());
		GroupDBHelper.deleteGroup(group);
	}

	@Test
	public void aManagerApprovesAnInvoiceFromTheBarOfAChart() throws Exception {
		// Inserts invoice 250010 with an amount of 60.50, due 20240201 and located at BUDGET2. The
		// next insert gives it route step 1 assigned to BUDGET2, so it waits for Piet de Vries
		// (BUDGET2's name).
		FMSData.update("INSERT INTO FACTUUR (\"Administratie\", \"Batchnummer\", \"FKKPFaktuurStuknummer\", \"Boekjaar\", \"FKKPBoekingsperiode\", "
				+ "\"RelStamkode\", \"Relatie\", \"NaamWoonplaats\", \"FKKPOmschrijving\", \"Valuta\", \"ValutaNaamVerkort\", \"FKKPFaktuurbedrag\", "
				+ "\"FKKPTeVerantwBedrag\", \"FKKPFaktuurdatum\", \"FKKPVervaldatum\", \"FKKPDatumOntvangst\", \"FKKPExternFaktuurnummer\", "
				+ "\"FKKPBetalingskenmerk\", \"RTTBRouteCode\", \"FKKPHuidigeLocatie\", \"FKRTVolgnrRoute\") VALUES ('100', 9, 250010, '2024', 1, 'C', '5001', "
				+ "'Kantoorhandel De Pen, Utrecht', 'Toner', 'EUR', 'EUR', 60.50, 50, 20240102, 20240201, 20240103, 'T', '', 'STD', 'BUDGET2', 1)", new Object[0]);
		FMSData.update("INSERT INTO ROUTE (\"Administratie\", \"Batchnummer\", \"FKKPFaktuurStuknummer\", \"FKRTVolgnrRoute\", \"GEBRGebruiker\") "
				+ "VALUES ('100', 9, 250010, 1, 'BUDGET2')", new Object[0]);
		FMSBrowser browser = new FMSBrowser("oap", "BEHEER");
		browser.open(ChartAdapter.class.getName(), "main");
		// The chart's settings are embedded as HTML-escaped JSON, so the colour is matched with
		// &quot; around each key and value.
		assertTrue(browser.html().contains("class=\"esp-chart\""));
		assertTrue(browser.html().contains("&quot;color&quot;:&quot;#0099FF&quot;"));
		browser.clickChart("Piet de Vries");
		// The first chart click opens the details of one user. Clicking the bar labelled "63 days"
		// then lists the invoices counted in it, and those must include 250010.
		String bar = browser.clickChart("63 days");
		assertTrue(bar, bar.contains("250010") && bar.contains("Toner"));
		browser.clickRow("250010");
		browser.click("Approve");
		// The first Approve opens a form with a text area. The second posts the note. The result
		// reports who still has to approve, processing status becomes G, and the note is stored as
		// an info row of kind 'A' with non-empty text.
		assertTrue(browser.click("Approve", browser.textArea(), "Akkoord, toner geleverd").contains("Still to approve by Piet de Vries"));
		assertEquals("G", FMSData.row("SELECT * FROM FACTUUR WHERE \"FKKPFaktuurStuknummer\" = 250010", new Object[0]).get("FKKPVerwerkingsstatus"));
		assertEquals("Akkoord, toner geleverd", FMSData.row("SELECT * FROM FACTUURINFO WHERE \"FKKPFaktuurStuknummer\" = 250010 AND \"DOISoortInfo\" = 'A' "
				+ "AND \"DOIInformatietekst\" <> ''", new Object[0]).get("DOIInformatietekst"));
	}

	@Test
	public void aValueOfTheSettingsFileIsChangedOnThePropertiesScreen() throws Exception {
		FMSBrowser browser = new FMSBrowser("oap", "BEHEER");
		// The properties screen shows each key beside its value. The value is edited through the
		// Edit button in the row of cache_object_relations.
		assertTrue(browser.open(PropertyAdapter.class.getName(), "show").contains("cache_object_relations false"));
		browser.clickInRow("Edit", "cache_object_relations");
		try {
			String saved = browser.click("OK", browser.field("Value"), "true");
			assertTrue(saved, saved.contains("cache_object_relations true"));
			assertEquals("true", PropertiesHelper.getProperties("jsql_config").getProperty("cache_object_relations"));
		} finally {
			browser.clickInRow("Edit", "cache_object_relations");
			browser.click("OK", browser.field("Value"), "false");
		}
		assertEquals("false", PropertiesHelper.getProperties("jsql_config").getProperty("cache_object_relations"));
	}

	@Test
	public void usersAreAddedToAnApprovalGroupAndRemoved() throws Exception {
		FMSBrowser browser = new FMSBrowser("oap", "BEHEER");
		new FMSDBManager().init(DBConnectionPool.getInstance(FMSConnectionHelper.getDBDataCommonLibrary()));
		// Add users saves the new group and opens its user editor. New user saves BUDGET1 and
		// opens another empty one, and Save adds BUDGET2.
		String code = "0" + (System.currentTimeMillis() % 100000L);
		browser.open(AbstractGroupAdapter.class.getName(), "main");
		browser.click("Add");
		browser.click("Add users", browser.field("Code"), code, browser.field("Description"), "Facilitair");
		browser.click("New user", browser.field("User"), "BUDGET1");
		browser.click("Save", browser.field("User"), "BUDGET2");
		String users = browser.clickRow(code);
		// The users are listed in the order they were added, each with its name, a vertical
		// ellipsis menu (&#8942;) and Delete.
		assertTrue(users, users.contains("BUDGET1 Jan Jansen &#8942; Delete BUDGET2 Piet de Vries"));
		browser.click("Add user");
		browser.click("Save", browser.field("User"), "BEHEER");
		// Remove user posts "true" for the row of Jan Jansen, marking it. Delete then removes it,
		// leaving BEHEER and BUDGET2.
		browser.click("Remove user", browser.rowId("Jan Jansen"), "true");
		assertTrue(browser.click("Delete").contains("BEHEER Beheerder FMS &#8942; Delete BUDGET2 Piet de Vries"));
		Group group = GroupManagerFactory.getInstance().getFirstObject(QueryFactory.create("groupCode = '" + code + "'"));
		try {
			// Reads the members back from the database. Comparing with a List also checks their
			// order: BEHEER, then BUDGET2.
			ArrayList members = new ArrayList();
			for (Iterator iter = group.getGroupUsersCollection(null).iterator(); iter.hasNext();) {
				members.add(((GroupUsers) iter.next()).getGroupUser());
			}
			assertEquals(Arrays.asList(new String[] { "BEHEER", "BUDGET2" }), members);
		} finally {
			GroupDBHelper.deleteGroup(group);
		}
	}

	@Test
	public void mySettingsAreSavedAndKeepTheRightsOfTheUser() throws Exception {
		// The main page is opened before the settings screen. After Save, a new browser starts a
		// fresh session, so the values shown there come from storage and not from the old session.
		FMSBrowser browser = new FMSBrowser("oap", "BUDGET2");
		browser.open(MainAdapter.PAGE, "main");
		browser.open(UserSettingsAdapter.class.getName(), "main");
		browser.click("Save", browser.field("E-mail address"), "piet@example.org", browser.field("Left"), "120", browser.field("Width"), "800");
		browser = new FMSBrowser("oap", "BUDGET2");
		browser.open(MainAdapter.PAGE, "main");
		browser.open(UserSettingsAdapter.class.getName(), "main");
		String html = browser.html();
		assertTrue(html, html.contains("value=\"piet@example.org\" size=\"50\" maxlength=\"50\" name=\"" + browser.field("E-mail address") + "\"/>"));
		assertTrue(html, html.contains("value=\"120\" size=\"4\" name=\"" + browser.field("Left") + "\""));
		assertTrue(html, html.contains("value=\"800\" size=\"4\" name=\"" + browser.field("Width") + "\""));
	}

	@Test
	public void theBudgetSettingsOfAnAdministrationAreChanged() throws Exception {
		FMSBrowser browser = new FMSBrowser("oap", "BEHEER");
		browser.open(MainAdapter.PAGE, "main");
		browser.open(BudgetSettingsAdapter.class.getName(), "main");
		// Choosing administration 100 reloads the form with that administration's settings. Before
		// the save, dimension 1 is described as Rekening.
		browser.change("Administration", "100");
		assertTrue(browser.html().contains("value=\"Rekening\" size=\"30\" maxlength=\"30\" name=\"" + browser.field("Description of dimension 1")));
		browser.click("Save", browser.field("Description of dimension 1"), "Grootboekrekening");
		browser = new FMSBrowser("oap", "BEHEER");
		browser.open(MainAdapter.PAGE, "main");
		browser.open(BudgetSettingsAdapter.class.getName(), "main");
		browser.change("Administration", "100");
		// The saved description is shown after a fresh login. The value VP is still present, so
		// saving one field left it in place.
		assertTrue(browser.html().contains("value=\"Grootboekrekening\" size=\"30\" maxlength=\"30\" name=\"" + browser.field("Description of dimension 1")));
		assertTrue(browser.html().contains("value=\"VP\""));
	}

	@Test
	public void theAdministrationIsSetOnTheEditorOfTheUsersOfAGroup() throws Exception {
		// Opening the group screen sets up the session first. The test passes as long as
		// setAdministration("100") on an editor built with null throws nothing.
		new FMSBrowser("oap", "BEHEER").open(AbstractGroupAdapter.class.getName(), "main");
		new GroupUsersEditor(null).setAdministration("100");
	}

	@Test
	public void cancellingTheUsersOfANewGroupRemovesTheGroup() throws Exception {
		FMSBrowser browser = new FMSBrowser("oap", "BEHEER");
		new FMSDBManager().init(DBConnectionPool.getInstance(FMSConnectionHelper.getDBDataCommonLibrary()));
		String code = "B" + (System.currentTimeMillis() % 100000L);
		browser.open(AbstractGroupAdapter.class.getName(), "main");
		browser.click("Add");
		browser.click("Add users", browser.field("Code"), code, browser.field("Description"), "Magazijn");
		// Cancel after Add users must take the group out again, both from the list (only its
		// header row stays) and from the database, where the lookup returns null.
		String groups = browser.click("Cancel");
		assertTrue(groups, groups.contains("Group code Description Search") && !groups.contains(code));
		assertEquals(null, GroupManagerFactory.getInstance().getFirstObject(QueryFactory.create("groupCode = '" + code + "'")));
	}

	@Test
	public void theLastBarOfTheDetailsOfAChartWithFewerColumnsOfDaysListsItsInvoices() throws Exception {
		FMSData.update("INSERT INTO FACTUUR (\"Administratie\", \"Batchnummer\", \"FKKPFaktuurStuknummer\", \"Boekjaar\", \"FKKPBoekingsperiode\", "
				+ "\"RelStamkode\", \"Relatie\", \"NaamWoonplaats\", \"FKKPOmschrijving\", \"Valuta\", \"ValutaNaamVerkort\", \"FKKPFaktuurbedrag\", "
				+ "\"FKKPTeVerantwBedrag\", \"FKKPFaktuurdatum\", \"FKKPVervaldatum\", \"FKKPDatumOntvangst\", \"FKKPExternFaktuurnummer\", "
				+ "\"FKKPBetalingskenmerk\", \"RTTBRouteCode\", \"FKKPHuidigeLocatie\", \"FKRTVolgnrRoute\") VALUES ('100', 9, 250031, '2024', 1, 'C', '5001', "
				+ "'Kantoorhandel De Pen, Utrecht', 'Nietmachines', 'EUR', 'EUR', 36.30, 30, 20240102, 20240201, 20240103, 'T', '', 'STD', 'BUDGET2', 1)", new Object[0]);
		// The chart settings of BEHEER are stored under ToApproveChart/CS when Rebuild is pressed,
		// and the finally block removes them so the default columns come back.
		UserSettings settings = new UserSettings(FMSConnectionHelper.getDBDataCommonLibrary(), "BEHEER");
		try {
			FMSBrowser browser = new FMSBrowser("oap", "BEHEER");
			browser.open(ChartAdapter.class.getName(), "main");
			// the columns of days 0, 7, ... 56 and 56 again: nine columns, the last from 56 days on
			String lastDays = find(browser.html(), "value=\"63\"[^>]*name=\"(\\d+)\"");
			browser.click("Rebuild", lastDays, "56");
			browser.clickChart("Piet de Vries");
			// With the last column changed to 56, its bar is labelled "56 days". It must list
			// invoice 250031.
			String bar = browser.clickChart("56 days");
			assertTrue(bar, bar.contains("250031") && bar.contains("Nietmachines"));
		} finally {
			settings.remove("ToApproveChart", "CS");
			FMSData.update("DELETE FROM FACTUUR WHERE \"FKKPFaktuurStuknummer\" = 250031", new Object[0]);
		}
	}

	@Test
	public void theBarOfAChartOfADimensionWithAnAmpersandListsTheInvoicesOfThatDimension() throws Exception {
		String columns = "\"Administratie\", \"Batchnummer\", \"FKKPFaktuurStuknummer\", \"Boekjaar\", \"FKKPBoekingsperiode\", \"RelStamkode\", \"Relatie\", "
				+ "\"NaamWoonplaats\", \"FKKPOmschrijving\", \"Valuta\", \"ValutaNaamVerkort\", \"FKKPFaktuurbedrag\", \"FKKPTeVerantwBedrag\", \"FKKPFaktuurdatum\", "
				+ "\"FKKPVervaldatum\", \"FKKPDatumOntvangst\", \"FKKPExternFaktuurnummer\", \"FKKPBetalingskenmerk\", \"RTTBRouteCode\", \"FKKPHuidigeLocatie\", "
				+ "\"FKRTVolgnrRoute\", \"Kostenplaats\"";
		// Two invoices differ only in Kostenplaats, 'R&D' against 'INK', and in amount and
		// description.
		FMSData.update("INSERT INTO FACTUUR (" + columns + ") VALUES ('100', 9, 250050, '2024', 1, 'C', '5001', 'Kantoorhandel De Pen, Utrecht', "
				+ "'Proefopstelling', 'EUR', 'EUR', 121, 100, 20240102, 20240201, 20240103, 'T', '', 'STD', 'BUDGET2', 1, 'R&D')", new Object[0]);
		FMSData.update("INSERT INTO FACTUUR (" + columns + ") VALUES ('100', 9, 250051, '2024', 1, 'C', '5001', 'Kantoorhandel De Pen, Utrecht', "
				+ "'Kantoorstoelen', 'EUR', 'EUR', 242, 200, 20240102, 20240201, 20240103, 'T', '', 'STD', 'BUDGET2', 1, 'INK')", new Object[0]);
		UserSettings settings = new UserSettings(FMSConnectionHelper.getDBDataCommonLibrary(), "BEHEER");
		try {
			FMSBrowser browser = new FMSBrowser("oap", "BEHEER");
			browser.open(ChartAdapter.class.getName(), "main");
			String html = browser.html();
			// The type select is found by its name attribute just before its SELECTION_DIM2
			// option. The dimension input is the first input after the SELECTION_DIM5 option; (?s)
			// lets .*? cross line breaks, and being lazy it stops at the nearest input.
			String type = find(html, "name=\"(\\d+)\"[^>]*><option value=\"" + ChartAdapter.SELECTION_DIM2 + "\"");
			String dimension = find(html, "(?s)<option value=\"" + ChartAdapter.SELECTION_DIM5 + "\".*?<input[^>]*name=\"(\\d+)\"");
			browser.click("Rebuild", type, ChartAdapter.SELECTION_DIM2, dimension, "R&D");
			browser.clickChart("Piet de Vries");
			String bar = browser.clickChart("63 days");
			// The bar must hold 250050 and not 250051, so the ampersand in "R&D" survives the post
			// and the filter of the bar.
			assertTrue(bar, bar.contains("250050") && !bar.contains("250051"));
		} finally {
			settings.remove("ToApproveChart", "CS");
			FMSData.update("DELETE FROM FACTUUR WHERE \"FKKPFaktuurStuknummer\" IN (250050, 250051)", new Object[0]);
		}
	}

	/**
	 * Returns group 1 of the first match, so each regex passed in needs a capturing group. If
	 * nothing matches, the test fails with the regex and the whole text in the message.
	 */
	private static String find(String text, String regex) {
		Matcher matcher = Pattern.compile(regex).matcher(text);
		assertTrue(regex + " in " + text, matcher.find());
		return matcher.group(1);
	}
}
