/*
 * Runs the FTP transfers of a stored mapping definition against a FakeFtpServer that serves an
 * in-memory Unix file system on a free local port. setUp starts the server with one account whose
 * home is /data. Each test stores a definition through define pointing at that server and then
 * checks the server's files. tearDown stops the server and deletes the stored row by its id.
 * define has to run after the server has started, because it reads the port the server bound.
 */
package nl.quarara.emap.ftp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import nl.quarara.emap.adapters.ActionDefinitionHelper;
import nl.quarara.emap.application.ApplicationAdapterFactory;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.ActionDataDataBean;
import nl.quarara.emap.db.ActionDataManagerFactory;
import nl.quarara.emap.properties.ApplicationProperty;
import nl.quarara.emap.session.StartStopServlet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

/**
 * The FTP transfers of mapping definitions against an FTP server on this machine: an import gets
 * the files matching its file name before it looks for its file, an export puts the file it wrote,
 * and the connection test of the FTP settings tells a refused sign-on.
 */
public class FtpTest {

	private FakeFtpServer server;
	private UnixFakeFileSystem fileSystem;
	/**
	 * Falls in 600000..689999. For example, a clock ending in 123456 gives 123456 % 90000 = 33456
	 * and id 633456. The same id keys both the stored row and the file names.
	 */
	private long id = 600000 + System.currentTimeMillis() % 90000;

	@Before
	public void setUp() throws Exception {
		StartStopServlet.createFolders();
		server = new FakeFtpServer();
		// Port 0 lets the system pick a free port, and getServerControlPort reports the real one
		// only after start.
		server.setServerControlPort(0);
		server.addUserAccount(new UserAccount("emap", "secret", "/data"));
		fileSystem = new UnixFakeFileSystem();
		fileSystem.add(new DirectoryEntry("/data"));
		server.setFileSystem(fileSystem);
		server.start();
	}

	@After
	public void tearDown() throws Exception {
		server.stop();
		// Removes the row that define stored, for example with the text id=633456, and runs even
		// when the test failed.
		ActionDataManagerFactory.getInstance().generalDelete("id=" + id);
	}

	private ActionData define(String processType, String kind, String file, String password) throws Exception {
		ActionDataDataBean bean = new ActionDataDataBean();
		bean.setId(id);
		bean.setKind(kind);
		bean.setApplication("FIS2000");
		bean.setProcessType(processType);
		bean.setExtension("csv");
		bean.setDescription("test " + id);
		bean.setFile(file);
		bean.setSeparation(";");
		bean.setFTPUse(true);
		bean.setFTPServer("127.0.0.1");
		bean.setFTPPort(server.getServerControlPort());
		bean.setFTPUser("emap");
		bean.setFTPPassword(password);
		bean.setFTPDirectory("/data");
		return ActionDataManagerFactory.getInstance().create(bean);
	}

	@Test
	public void importGetsTheMatchingFilesFirst() throws Exception {
		fileSystem.add(new FileEntry("/data/orders" + id + ".csv", "12;0;7\n"));
		fileSystem.add(new FileEntry("/data/other" + id + ".csv", "13;0;7\n"));
		// The pattern orders<id>* matches only the first of the two files, so the second one has
		// to stay on the server.
		ActionData actionData = define("send", "invoiceFIS", "orders" + id + "*", "secret");
		File local = new File(ApplicationProperty.getInstance().getFileRootPath(), "NotProcessed/orders" + id + ".csv");
		try {
			String[] found = ActionDefinitionHelper.validateForImport(actionData);
			// Element 1 of the result holds the matched name without its .csv extension.
			assertEquals("orders" + id, found[1]);
			assertEquals("12;0;7\n", new String(Files.readAllBytes(local.toPath()), "UTF-8"));
			assertFalse(fileSystem.exists("/data/orders" + id + ".csv"));
			assertTrue(fileSystem.exists("/data/other" + id + ".csv"));
		} finally {
			local.delete();
		}
	}

	@Test
	public void exportPutsItsFile() throws Exception {
		// The file is named without an extension, and the server file is checked as
		// debtors<id>.csv, which carries the csv extension set in define.
		ActionData actionData = define("retrieve", "invoice_detailsDebitFIS", "debtors" + id, "secret");
		assertTrue(new FTPHelper(actionData).testConnection());
		ApplicationAdapterFactory.getInstance(actionData).retrieve(actionData);
		assertTrue(fileSystem.exists("/data/debtors" + id + ".csv"));
		new File(ApplicationProperty.getInstance().getFileRootPath(), "Export/debtors" + id + ".csv").delete();

		actionData.setFTPPassword("wrong");
		FTPHelper helper = new FTPHelper(actionData);
		assertFalse(helper.testConnection());
		// 530 is the FTP reply for a refused login, and the full reply string is shown if this
		// assertion fails.
		assertTrue(helper.getReplyString(), helper.getReplyString().startsWith("530"));
	}
}
