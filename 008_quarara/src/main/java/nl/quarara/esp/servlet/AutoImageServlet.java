/*
 * Serves images generated on demand from the request's path info, caching each generated byte
 * array in a static map of soft references keyed by file name so the garbage collector can reclaim
 * them under memory pressure. doGet strips the leading slash, sets the content type from the
 * servlet context and long-lived Expires and Cache-Control headers, then writes the bytes from
 * getImage. getImage checks the cache under the map's lock, generates outside it, then purges
 * cleared entries and stores the result. An empty name gets 404; other failures get 500 if the
 * response is not yet committed.
 */
package nl.quarara.esp.servlet;

import java.io.OutputStream;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import nl.quarara.esp.autoimage.AutoImageGenerator;

public class AutoImageServlet extends HttpServlet
{
	private static final long serialVersionUID = 1L;

	/**
	 * Computed once per servlet instance: if it is created in year Y, Expires names 1 January of
	 * Y+2.
	 */
	private int expireYear = new GregorianCalendar().get(Calendar.YEAR) + 2;

	private String expireDate = "Mon, 1 Jan " + expireYear + " 14:19:41 GMT";

	private static final String cachControle = "max-age=31104000,max-stale=31104000,max-fresh=31104000"; // 360
																																																			 // days

	private static HashMap images = new HashMap();

	/**
	 * Soft references are enqueued here after the collector clears their referents;
	 * removeClearedImages uses it only as a signal.
	 */
	private static final ReferenceQueue clearedImages = new ReferenceQueue();

	public void doGet(HttpServletRequest request, HttpServletResponse response)
	{
		try
		{
			String filename = request.getPathInfo();
			
			// Path info "/a/b.png" becomes "a/b.png"; only one leading slash is removed.
			if (filename != null && filename.startsWith("/")) filename = filename.substring(1);
			if (filename != null && filename.length() > 0)
			{
				response.setContentType(getServletContext().getMimeType(filename));
				response.setHeader("Expires", expireDate);
				response.setHeader("Cache-Control", cachControle);
				OutputStream os = response.getOutputStream();
				os.write(getImage(filename));
				os.flush();
			}
			else
			{
				System.err.println("ERROR! No filename detected.");
				response.sendError(HttpServletResponse.SC_NOT_FOUND);
			}
		}
		catch (Exception e)
		{
			// controlled exit
			e.printStackTrace();
			// reset and sendError are only possible before the response is committed; once bytes
			// have been flushed the client just gets a truncated body.
			if (!response.isCommitted())
			{
				try
				{
					response.reset();
					response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
				}
				catch (Exception sendFailure)
				{
					sendFailure.printStackTrace();
				}
			}
		}
	}
	
	private byte[] getImage(String filename) throws Exception
	{
		synchronized (images)
		{
			SoftReference ref = (SoftReference) images.get(filename);
			byte[] cached = ref == null ? null : (byte[]) ref.get();
			if (cached != null)
				return cached;
		}
		// Generation runs outside the lock, so two requests for the same uncached name may both
		// generate; the later put replaces the earlier entry.
		byte[] image = createImage(filename);
		synchronized (images)
		{
			removeClearedImages();
			images.put(filename, new SoftReference(image, clearedImages));
		}
		return image;
	}

	/**
	 * Caller must hold the images lock. The queue says that something was cleared but not which
	 * key, so after draining it every value is scanned and entries whose referent is gone are
	 * removed.
	 */
	private static void removeClearedImages()
	{
		if (clearedImages.poll() == null)
			return;
		while (clearedImages.poll() != null)
			;
		for (Iterator it = images.values().iterator(); it.hasNext();)
		{
			if (((SoftReference) it.next()).get() == null)
				it.remove();
		}
	}
	
	private byte[] createImage(String filename) throws Exception
	{
		System.out.println(filename);
		return AutoImageGenerator.generate(filename);
	}
}
