package nl.quarara.matching.adapters;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;

import nl.quarara.matching.MatchingBrowser;
import nl.quarara.matching.MatchingFixture;

import org.junit.Test;

/**
 * Report a problem: the mail of the problem report goes from the application's default address
 * through its mail server (the settings dftMail, mailserver and mailport; here a small SMTP
 * listener of the test).
 */
public class ProblemReportTest
{
	@Test
	public void problemReportIsMailed() throws Exception
	{
		final ServerSocket server = new ServerSocket(0);
		final StringBuffer received = new StringBuffer();
		Thread smtp = new Thread()
		{
			public void run()
			{
				try
				{
					Socket socket = server.accept();
					BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
					PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
					out.print("220 test\r\n");
					out.flush();
					boolean data = false;
					for (String line = in.readLine(); line != null; line = in.readLine())
					{
						if (data)
						{
							data = !line.equals(".");
							received.append(line).append('\n');
							if (!data)
							{
								out.print("250 OK\r\n");
							}
						}
						else if (line.toUpperCase().startsWith("DATA"))
						{
							data = true;
							out.print("354 go\r\n");
						}
						else if (line.toUpperCase().startsWith("QUIT"))
						{
							out.print("221 bye\r\n");
							out.flush();
							break;
						}
						else
						{
							out.print("250 OK\r\n");
						}
						out.flush();
					}
					socket.close();
				}
				catch (Exception e)
				{
					received.append(e);
				}
			}
		};
		smtp.start();
		String settings = "INSERT INTO " + MatchingFixture.ENVIRONMENT + ".APPSET (MSID, APPID, SOURCEID, KEYFLD, \"VALUE\") VALUES (0, 'MM', '', ?, ?)";
		MatchingFixture.execute(settings, "dftMail", "matching@example.com");
		MatchingFixture.execute(settings, "mailserver", "127.0.0.1");
		MatchingFixture.execute(settings, "mailport", String.valueOf(server.getLocalPort()));
		try
		{
			MatchingBrowser browser = new MatchingBrowser("MMSYSBEH");
			if (browser.start().contains("Choose the environment"))
			{
				browser.click("OK", browser.field("Environment"), MatchingFixture.ENVIRONMENT);
			}
			browser.click("Report a problem");
			browser.click("Mail");
			String screen = browser.click("Send", browser.field("To"), "support@example.com", browser.field("Subject"), "Problem",
					browser.field("Text"), "The report");
			assertTrue(screen, screen.contains("The mail has been sent"));
			smtp.join(10000);
			assertTrue(received.toString(), received.toString().contains("From: matching@example.com"));
			assertTrue(received.toString(), received.toString().contains("The report"));
		}
		finally
		{
			MatchingFixture.execute("DELETE FROM " + MatchingFixture.ENVIRONMENT + ".APPSET WHERE MSID=0 AND APPID='MM' AND KEYFLD IN ('dftMail', 'mailserver', 'mailport')");
			server.close();
		}
	}
}
