/*
 * Tests ServiceServlet by calling doGet directly with proxy request and response objects and
 * comparing the text written to the response. The expected answer is the version, a "/" and the
 * count of invoices waiting for the user, or the version alone when the sign-on fails.
 */
package nl.quarara.fms.common.servlet;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import nl.quarara.fms.common.FMSTestSession;

import nl.quarara.fms.standin.FMSData;

import org.junit.Test;

/**
 * Job: the count of the invoices waiting for a user (GET /fms/service?user=&password=), on the
 * invoices of the stand-in FMS.
 */
public class ServiceServletTest {

	private String get(final Map parameters) throws Exception {
		// Each call gets a new session, which newSession also makes the session of the thread. The
		// request proxy answers only getParameter, from the map, and getSession; it returns null
		// for anything else.
		final HttpSession session = FMSTestSession.newSession();
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { HttpServletRequest.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						if (method.getName().equals("getParameter")) {
							return parameters.get(args[0]);
						} else if (method.getName().equals("getSession")) {
							return session;
						}
						return null;
					}
				});
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Collects everything the servlet writes; isReady and setWriteListener have to be given
		// because ServletOutputStream declares them abstract.
		final ServletOutputStream out = new ServletOutputStream() {
			public void write(int b) {
				bytes.write(b);
			}

			public boolean isReady() {
				return true;
			}

			public void setWriteListener(WriteListener listener) {
			}
		};
		HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { HttpServletResponse.class }, new InvocationHandler() {
					// Only getOutputStream is served; other response calls, such as setting a
					// header, do nothing and return null.
					public Object invoke(Object proxy, Method method, Object[] args) {
						if (method.getName().equals("getOutputStream")) {
							return out;
						}
						return null;
					}
				});
		new ServiceServlet().doGet(request, response);
		return bytes.toString("UTF-8");
	}

	@Test
	public void countsTheWaitingInvoicesOfTheUser() throws Exception {
		Map parameters = new HashMap();
		parameters.put("user", "TELLER");
		parameters.put("password", "secret");
		// Before TELLER exists and has an invoice, the count is 0. After the user row and one
		// invoice whose current location is TELLER are inserted, it is 1.
		assertEquals("23.01.001/0", get(parameters));
		FMSData.update("INSERT INTO GEBRUIKER VALUES ('TELLER', 'Teller', '', '001', '100')", new Object[0]);
		FMSData.update("INSERT INTO FACTUUR (\"Administratie\", \"Batchnummer\", \"FKKPFaktuurStuknummer\", \"NaamWoonplaats\", \"FKKPFaktuurbedrag\", "
				+ "\"FKKPTeVerantwBedrag\", \"FKKPHuidigeLocatie\", \"FKRTVolgnrRoute\") VALUES ('100', 8, 260001, 'Test', 10, 10, 'TELLER', 1)", new Object[0]);
		assertEquals("23.01.001/1", get(parameters));
	}

	@Test
	public void answersTheVersionAloneWhenTheSignOnFails() throws Exception {
		// With no parameters, user and password are null, so the sign-on fails and no "/count"
		// follows the version.
		assertEquals("23.01.001", get(new HashMap()));
	}
}
