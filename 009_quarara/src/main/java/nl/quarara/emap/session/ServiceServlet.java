package nl.quarara.emap.session;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This class servlet will return the version number over
 * a HTTP connection.
 * <br><br>
 * This class extends the {@link javax.servlet.http.HttpServlet} class.
 */
public class ServiceServlet extends HttpServlet {

    private static final long serialVersionUID = 1864830500662297222L;

    /**
     * Only GET is handled, so other HTTP methods get the default HttpServlet response rather than
     * the version string.
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        handleRequest( request, response, "GET" );
    }

    
    /**
     * Handle the request.
     * 
     * @param request
     *            the {@link HttpServletRequest}.
     * @param response
     *            the {@link HttpServletResponse}.
     * @param method
     *            the request method.
     * @throws ServletException
     * @throws IOException
     */
    private void handleRequest(HttpServletRequest request, HttpServletResponse response, String method)
        throws ServletException, IOException {
        try {
            response.setContentType("text/xml");
            // The body is the bare version string with no XML element around it, even though the
            // content type is text/xml.
            response.getOutputStream().print("2025.01.000");
        } catch (Exception e) {
            // Any failure while writing is wrapped so the container sees a ServletException.
            throw new ServletException(e);
        }
    }
}
