package nl.quarara.emap.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import nl.quarara.emap.EMappingDBConfigProperties;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.ActionDataDataBean;
import nl.quarara.emap.db.ActionDataManagerFactory;
import nl.quarara.emap.db.MappingDataBean;
import nl.quarara.emap.db.MappingManagerFactory;
import nl.quarara.emap.properties.ApplicationProperty;
import nl.quarara.emap.session.StartStopServlet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * External mutations into FMS (module 0100, general ledger) with the account looked up: the relation of each line is found by
 * its Chamber of Commerce number in the relation file of the FMS data library of the definition's
 * service area; a line whose relation is unknown sends the file to Errors.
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
		PreparedStatement insert = connection.prepareStatement("INSERT INTO FMSDTA.DCERREL1 (ERAACD, ERWZCD, ERTRST, ERLVTK) VALUES ('100', ?, 'D', ?)");
		insert.setString(1, "D" + id);
		insert.setString(2, "KVK" + id);
		insert.executeUpdate();
	}

	@After
	public void tearDown() throws Exception {
		connection.createStatement().executeUpdate("DELETE FROM FMSDTA.DCERREL1 WHERE ERWZCD = 'D" + id + "'");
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
				"EM. Relatie Stamkode", "EM. Relatie" };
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

		send(actionData, "100;70;1;D;2025;1;D;KVK" + id + "\n");
		assertEquals(1, new File(root, "Processed").list((d, n) -> n.contains("test" + id)).length);

		send(actionData, "100;70;1;D;2025;1;D;KVK0" + id + "\n");
		File[] errors = new File(root, "Errors").listFiles((d, n) -> n.startsWith("test" + id) && n.endsWith("errors.csv"));
		assertEquals(1, errors.length);
		String text = new String(Files.readAllBytes(errors[0].toPath()), "ISO-8859-1");
		assertTrue(text, text.contains("Geen Rekeningnr"));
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
