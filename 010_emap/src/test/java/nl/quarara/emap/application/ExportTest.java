package nl.quarara.emap.application;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;

import nl.quarara.emap.EMapBrowser;
import nl.quarara.emap.EMappingDBConfigProperties;
import nl.quarara.emap.adapters.FileAdapter;
import nl.quarara.emap.db.ActionDataDataBean;
import nl.quarara.emap.db.ActionDataManagerFactory;
import nl.quarara.emap.db.MappingDataBean;
import nl.quarara.emap.db.MappingManagerFactory;
import nl.quarara.emap.properties.ApplicationProperty;
import nl.quarara.emap.session.StartStopServlet;

import org.junit.Before;
import org.junit.Test;

/**
 * A CSV export of the open debtor items of FIS from the Run screen: every administration of the
 * central administration file is read, and the export file gets its heading line of the mapped
 * columns (the stand-in FIS holds no open items).
 */
public class ExportTest {

	@Before
	public void setUp() throws Exception {
		StartStopServlet.createFolders();
	}

	@Test
	public void exportWritesItsFileWithHeadingIntoExport() throws Exception {
		long id = 800000 + System.currentTimeMillis() % 90000;
		ActionDataDataBean bean = new ActionDataDataBean();
		bean.setId(id);
		bean.setKind("invoice_detailsDebitFIS");
		bean.setApplication("FIS2000");
		bean.setProcessType("retrieve");
		bean.setExtension("csv");
		bean.setDescription("test " + id);
		bean.setFile("debtors" + id);
		bean.setSeparation(";");
		bean.setEndOfLine("unix");
		bean.setHeading(true);
		bean.setDataLibrary("FISDTA");
		ActionDataManagerFactory.getInstance().create(bean);
		String[][] columns = { { "Rekeningnummer", "Debiteur" }, { "Faktuurnummer", "" }, { "Saldo basisvaluta", "Saldo" } };
		for (int i = 0; i < columns.length; i++) {
			MappingDataBean mapping = new MappingDataBean();
			mapping.setActionId(id);
			mapping.setFieldId(i + 1);
			mapping.setFieldType("B");
			mapping.setField(columns[i][0]);
			mapping.setColumnHead(columns[i][1]);
			MappingManagerFactory.getInstance().create(mapping);
		}
		Connection connection = DriverManager.getConnection(EMappingDBConfigProperties.getURL(), EMappingDBConfigProperties.getUser(),
				EMappingDBConfigProperties.getPassword());
		connection.createStatement().executeUpdate("INSERT INTO FISDTA.DCIA VALUES (" + (id % 1000) + ", 0, ' ', 0, 0)");
		File export = new File(ApplicationProperty.getInstance().getFileRootPath(), "Export/debtors" + id + ".csv");
		try {
			EMapBrowser browser = new EMapBrowser("APPSYSBEH");
			browser.open(FileAdapter.class.getName(), "show");
			String text = browser.click("Uitvoeren", browser.rowId("test " + id), "true");
			for (int i = 0; i < 50 && text.contains("Vernieuwen"); i++) {
				Thread.sleep(200);
				text = browser.click("Vernieuwen");
			}
			assertEquals("Debiteur;Faktuurnummer;Saldo\n", new String(Files.readAllBytes(export.toPath()), "UTF-8"));
		} finally {
			connection.createStatement().executeUpdate("DELETE FROM FISDTA.DCIA WHERE IABEDR = " + (id % 1000));
			connection.close();
			export.delete();
			MappingManagerFactory.getInstance().generalDelete("actionId=" + id);
			ActionDataManagerFactory.getInstance().generalDelete("id=" + id);
		}
	}
}
