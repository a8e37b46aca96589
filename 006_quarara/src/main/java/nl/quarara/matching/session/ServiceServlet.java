package nl.quarara.matching.session;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Simple servlet that can be called to make sure the web application is deployed.
 * It returns the current version of Matching.
 */
public class ServiceServlet extends HttpServlet {
	/**
	 * Only the servlet's response body holds the version string; GET is the only method handled.
	 */
	private static final long serialVersionUID = 1864830500662297222L;

	/**
	 * Implementation of a HTTP GET request
	 * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		handleRequest(request, response, "GET");
	}

	/**
	 * Actual handling of the request
	 * @param request
	 * @param response
	 * @param method
	 * @throws ServletException
	 * @throws IOException
	 */
	private void handleRequest(HttpServletRequest request, HttpServletResponse response, String method) throws ServletException, IOException {
		// Any failure writing the response is wrapped so the container reports it as a servlet
		// error.
		try {
			response.setContentType("text/xml");
			response.getOutputStream().print("2025.01.0001");
		} catch (Exception e) {
			throw new ServletException (e);
		}
	}

}
