package nl.quarara.emap.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.List;
import java.util.Map;

import nl.quarara.emap.EMappingDBConfigProperties;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.ActionDataDataBean;
import nl.quarara.emap.db.ActionDataManagerFactory;
import nl.quarara.emap.db.MappingDataBean;
import nl.quarara.emap.db.MappingManagerFactory;
import nl.quarara.emap.properties.ApplicationProperty;
import nl.quarara.emap.session.StartStopServlet;
import nl.quarara.fms.standin.FMSData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * External mutations into FMS (module 0100, general ledger) with the account looked up: the relation of each line is found by
 * its Chamber of Commerce number in the relation file of the FMS data library of the definition's
 * service area (debtor 12345 of administration 100, known to the stand-in FMS); the mutations are kept in a batch of FMS; a
 * line whose relation is not found, or that FMS refuses, sends the file to Errors.
 */
public class ExternalMutationTest {

	private long id = 500000 + System.currentTimeMillis() % 90000;
	private File root;
	private Connection connection;

	@Before
	public void setUp() throws Exception {
		StartStopServlet.createFolders();
		root = new File(ApplicationProperty.getInstance().getFileRootPath());
		connection = DriverManager.getConnection(EMappingDBConfigProperties.getURL(), EMappingDBConfigProperties.getUser(),
				EMappingDBConfigProperties.getPassword());
		PreparedStatement insert = connection.prepareStatement("INSERT INTO FMSDTA.DCERREL1 (ERAACD, ERWZCD, ERTRST, ERLVTK) VALUES ('100', '12345', 'D', ?)");
		insert.setString(1, "KVK" + id);
		insert.executeUpdate();
	}

	@After
	public void tearDown() throws Exception {
		connection.createStatement().executeUpdate("DELETE FROM FMSDTA.DCERREL1 WHERE ERLVTK = 'KVK" + id + "'");
		connection.close();
		MappingManagerFactory.getInstance().generalDelete("actionId=" + id);
		ActionDataManagerFactory.getInstance().generalDelete("id=" + id);
		String[] names = { "NotProcessed", "Processed", "Errors" };
		for (int i = 0; i < names.length; i++) {
			File[] files = new File(root, names[i]).listFiles();
			for (int j = 0; files != null && j < files.length; j++) {
				if (files[j].getName().contains("test" + id)) {
					files[j].delete();
				}
			}
		}
	}

	@Test
	public void accountIsFoundInTheLibraryOfTheServiceArea() throws Exception {
		ActionDataDataBean bean = new ActionDataDataBean();
		bean.setId(id);
		bean.setKind("external_mutationsFMS");
		bean.setApplication("FMS");
		bean.setProcessType("send");
		bean.setExtension("csv");
		bean.setDescription("test " + id);
		bean.setFile("test" + id);
		bean.setSeparation(";");
		bean.setUserID("EMAP");
		bean.setServiceArea(ApplicationProperty.getInstance().getFMSVerzorginsgebied());
		bean.setRetrieveAccount(true);
		bean.setModule("0100");
		ActionData actionData = ActionDataManagerFactory.getInstance().create(bean);
		String[] fields = { "Administratie", "EM. Dagboek", "EM. Boekingsperiode", "EM. Bedragsteken", "EM. Boekjaar", "EM. Transaktienummer",
				"EM. Relatie Stamkode", "EM. Rekening", "EM. Relatie" };
		for (int i = 0; i < fields.length; i++) {
			MappingDataBean mapping = new MappingDataBean();
			mapping.setActionId(id);
			mapping.setFieldId(i + 1);
			mapping.setFieldType("C");
			mapping.setField(fields[i]);
			mapping.setKeyRetrieveAccount(i == fields.length - 1);
			mapping.setFieldMasterFile(i == fields.length - 1 ? "Kvk-nummer" : "");
			MappingManagerFactory.getInstance().create(mapping);
		}

		send(actionData, "100;70;1;D;2025;1;D;4100;KVK" + id + "\n100;70;1;C;2025;1;D;4200;KVK" + id + "\n");
		assertEquals(1, new File(root, "Processed").list((d, n) -> n.contains("test" + id)).length);
		List<?> mutations = FMSData.rows("SELECT M.\"Batchnummer\", B.\"BatchStatus\", M.\"EMBedragsteken\", M.\"EMRekening\", M.\"EMRelatie\" FROM MUTATIE M "
				+ "JOIN BATCH B ON B.\"Administratie\" = M.\"Administratie\" AND B.\"Batchnummer\" = M.\"Batchnummer\" WHERE B.\"BatchOmschrijving\" = ? "
				+ "ORDER BY M.\"EMVolgnummer\"", new Object[] { "test " + id });
		assertEquals(2, mutations.size());
		Map first = (Map) mutations.get(0);
		assertEquals("V D 4100 12345", first.get("BatchStatus") + " " + first.get("EMBedragsteken") + " " + first.get("EMRekening") + " " + first.get("EMRelatie"));
		assertEquals(first.get("Batchnummer") + " C 4200", ((Map) mutations.get(1)).get("Batchnummer") + " " + ((Map) mutations.get(1)).get("EMBedragsteken") + " "
				+ ((Map) mutations.get(1)).get("EMRekening"));

		send(actionData, "100;70;1;D;2025;1;D;4100;KVK0" + id + "\n");
		assertTrue(errors(), errors().contains("Geen Rekeningnr"));

		// an account FMS does not know: the text of its code in FMS's message file
		send(actionData, "100;70;1;D;2025;1;D;4999;KVK" + id + "\n");
		assertTrue(errors(), errors().contains("Rekening is onbekend"));
	}

	@Test
	public void allFieldsFindTheAccountInTheAdministrationOnly() throws Exception {
		// the number is the Chamber of Commerce number of 12345 in administration 100 and the VAT number of a relation of 200
		connection.createStatement().executeUpdate("INSERT INTO FMSDTA.DCERREL1 (ERAACD, ERWZCD, ERTRST, ERLVTK) VALUES ('100', '12345', 'D', '" + id + "')");
		connection.createStatement().executeUpdate("INSERT INTO FMSDTA.DCERREL1 (ERAACD, ERWZCD, ERTRST, ERJSNA) VALUES ('200', '67890', 'D', '" + id + "')");
		try {
			send(definition("Alle Velden"), "100;70;1;D;2025;1;D;4100;" + id + "\n");
			assertEquals(errors(), 1, new File(root, "Processed").list((d, n) -> n.contains("test" + id)).length);
		} finally {
			connection.createStatement().executeUpdate("DELETE FROM FMSDTA.DCERREL1 WHERE ERLVTK = '" + id + "' OR ERJSNA = '" + id + "'");
		}
	}

	/** A run with lines of two administrations: the batch of each is closed under its own administration, and processed. */
	@Test
	public void theBatchOfEachAdministrationIsClosedAndProcessed() throws Exception {
		FMSData.update("INSERT INTO STAMGEGEVENS VALUES ('200', 'DB', '70', 'Memoriaal')", new Object[0]);
		try {
			ActionData actionData = definition("");
			actionData.setRetrieveAccount(false);
			send(actionData, "100;70;1;D;2025;1;D;;\n200;70;1;D;2025;1;D;;\n");
			assertEquals(errors(), "[{S=100 V}, {S=200 V}]", FMSData.rows("SELECT \"Administratie\" || ' ' || \"BatchStatus\" AS S FROM BATCH "
					+ "WHERE \"BatchOmschrijving\" = ? ORDER BY 1", new Object[] { "test " + id }).toString());
		} finally {
			FMSData.update("DELETE FROM STAMGEGEVENS WHERE \"Administratie\" = '200' AND \"APIGegevenssoort\" = 'DB'", new Object[0]);
		}
	}

	/** An import of external mutations whose relation (the last field) is looked up by the given field of the relation file. */
	private ActionData definition(String fieldMasterFile) throws Exception {
		ActionDataDataBean bean = new ActionDataDataBean();
		bean.setId(id);
		bean.setKind("external_mutationsFMS");
		bean.setApplication("FMS");
		bean.setProcessType("send");
		bean.setExtension("csv");
		bean.setDescription("test " + id);
		bean.setFile("test" + id);
		bean.setSeparation(";");
		bean.setUserID("EMAP");
		bean.setServiceArea(ApplicationProperty.getInstance().getFMSVerzorginsgebied());
		bean.setRetrieveAccount(true);
		bean.setModule("0100");
		ActionData actionData = ActionDataManagerFactory.getInstance().create(bean);
		String[] fields = { "Administratie", "EM. Dagboek", "EM. Boekingsperiode", "EM. Bedragsteken", "EM. Boekjaar", "EM. Transaktienummer",
				"EM. Relatie Stamkode", "EM. Rekening", "EM. Relatie" };
		for (int i = 0; i < fields.length; i++) {
			MappingDataBean mapping = new MappingDataBean();
			mapping.setActionId(id);
			mapping.setFieldId(i + 1);
			mapping.setFieldType("C");
			mapping.setField(fields[i]);
			mapping.setKeyRetrieveAccount(i == fields.length - 1);
			mapping.setFieldMasterFile(i == fields.length - 1 ? fieldMasterFile : "");
			MappingManagerFactory.getInstance().create(mapping);
		}
		return actionData;
	}

	/** The error files of the definition's runs. */
	private String errors() throws Exception {
		StringBuffer text = new StringBuffer();
		for (File file : new File(root, "Errors").listFiles((d, n) -> n.startsWith("test" + id) && n.endsWith("errors.csv"))) {
			text.append(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1"));
		}
		return text.toString();
	}

	private void send(ActionData actionData, String content) throws Exception {
		Files.write(new File(root, "NotProcessed/test" + id + ".csv").toPath(), content.getBytes("UTF-8"));
		try {
			ApplicationAdapterFactory.getInstance(actionData).send(actionData, "test" + id, "csv");
		} catch (Exception e) {
			// a faulty line is reported in the error file
		}
	}
}
