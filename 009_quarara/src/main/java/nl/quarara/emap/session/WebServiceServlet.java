package nl.quarara.emap.session;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import nl.quarara.api.util.LicenseChecker;
import nl.quarara.emap.AS400Binding;
import nl.quarara.emap.EMappingConstants;
import nl.quarara.emap.EMappingDBConfigProperties;
import nl.quarara.emap.EMappingLicenseChecker;
import nl.quarara.emap.application.ApplicationAdapterFactory;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.ActionDataManagerFactory;
import nl.quarara.jeelog.Log;

/**
 * The web service of e-mapping: the XML of a POST is imported by the mapping definition "id"
 * (ApplicationAdapter.sendWebFile), a GET answers the XML export of the definition
 * (ApplicationAdapter.retrieveWebFile, with the values of its filter in "filter":
 * "$PARM1=value;$PARM2=value"). The caller signs on with "user" and "password" on the host of
 * e-mapping and the licence is checked, as at the login; the user needs web services in the
 * users of e-mapping.
 */
public class WebServiceServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		handleRequest(request, response, false);
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		handleRequest(request, response, true);
	}

	private void handleRequest(HttpServletRequest request, HttpServletResponse response, boolean send) throws ServletException, IOException {
		String userId = request.getParameter("user") == null ? "" : request.getParameter("user").trim().toUpperCase();
		AS400Binding binding = new AS400Binding(EMappingConstants.getInstance());
		binding.setAS400Name(EMappingDBConfigProperties.getSystem());
		binding.setUsername(userId);
		binding.setPassword(request.getParameter("password"));
		try {
			LicenseChecker.Result result = new EMappingLicenseChecker(binding.login()).validateLicense();
			if (result.getMessage() != null && result.getDaysBeforeExpiration() == 0) {
				response.sendError(HttpServletResponse.SC_FORBIDDEN, result.getMessage());
				return;
			}
			ActionData actionData = ActionDataManagerFactory.getInstance().findByPrimaryKey(Long.parseLong(request.getParameter("id")));
			response.setContentType("text/xml");
			if (send) {
				InputStream in = request.getInputStream();
				String xml = new String(in.readAllBytes(), request.getCharacterEncoding() == null ? "UTF-8" : request.getCharacterEncoding());
				ApplicationAdapterFactory.getInstance(actionData).sendWebFile(actionData, xml, userId);
				response.getOutputStream().print("<result>OK</result>");
			} else {
				String filter = request.getParameter("filter") == null ? "" : request.getParameter("filter");
				response.getOutputStream().write(ApplicationAdapterFactory.getInstance(actionData).retrieveWebFile(actionData, filter, userId));
			}
		} catch (Exception e) {
			Log.error(e);
			response.sendError(HttpServletResponse.SC_BAD_REQUEST, String.valueOf(e.getMessage()));
		} finally {
			try {
				binding.logout();
			} catch (Exception e) {
				Log.error(e);
			}
		}
	}
}
