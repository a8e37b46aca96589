/*
 * Uploads an invoice to an Ingis HTTP endpoint as one multipart form POST with Basic
 * authentication. upload writes an XML part and an optional PDF part, each with a translated
 * display name. It then closes the stream and reports success only when the server answers 200.
 * main runs one upload against a test address with sample files from the resources folder.
 */
package nl.braravel.billing.external.ingis;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import nl.braravel.billing.util.helpers.BillingPathHelper;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.util.TranslationHelper;
import nl.quarara.jeelog.Log;
import nl.quarara.oxml.Base64;

public class HttpPostUploadClient
{	
	private URL url = null;
	private String username = null;
	private String password = null;	
	private StringBuffer log = new StringBuffer();
	
	private static final String TEST_USER = "";
	private static final String TEST_PASSWORD = "";
	
	public HttpPostUploadClient(URL url, String username, String password)
	{
		this.url = url;
		this.username = username;
		this.password = password;
	}

	/**
	 * The invoice number goes into each display name and file name; a null number or XML stream is
	 * rejected before any connection is opened.
	 */
	public boolean upload(String factuurnummer, InputStream xmlStream, InputStream pdfStream) throws UploadClientException
	{
		if (factuurnummer == null)
		{
			throw new IllegalArgumentException("Argument guid is null");
		}
		if (xmlStream == null)
		{
			throw new IllegalArgumentException("Argument xmlStream is null");
		}
		HttpURLConnection urlConn = null;
		MultiPartFormOutputStream out = null;
		
		try
		{
			urlConn = (HttpURLConnection) MultiPartFormOutputStream.createConnection(url);
			int uploads = 0;
			// Basic authentication header value: Base64 of "username:password", encoded with the
			// platform default charset.
			String encoding = new String(Base64.encode(new String(username+":"+password).getBytes()));
			
			// The same boundary must go into the Content-Type header and the multipart stream, or
			// the server cannot split the parts.
			String boundary = MultiPartFormOutputStream.createBoundary();
			urlConn.setRequestProperty("Authorization", "Basic " + encoding);
			urlConn.setRequestProperty("Accept", "*//*");
			urlConn.setRequestProperty("Content-Type", MultiPartFormOutputStream.getContentType(boundary));
			urlConn.setRequestProperty("Connection", "Keep-Alive");
			urlConn.setRequestProperty("Cache-Control", "no-cache");
			
			out = new MultiPartFormOutputStream(urlConn.getOutputStream(), boundary);
			// Parts are indexed from 0: the XML is always uploads[0] with displayNames[0], and a
			// PDF, when given, becomes uploads[1] with displayNames[1].
			out.writeField("displayNames[" + uploads + "]", translateFirstToUpper("invoice")+" "+factuurnummer);
			out.writeFile("uploads[" + uploads + "]", "text/xml", translateFirstToUpper("invoice")+" "+factuurnummer, xmlStream);
		
			if (pdfStream != null)
			{
				uploads++;
				out.writeField("displayNames[" + uploads + "]", translateFirstToUpper("invoice")+" "+factuurnummer);
				out.writeFile("uploads[" + uploads + "]", "application/pdf", translateFirstToUpper("invoice")+" "+factuurnummer, pdfStream);
			}
		}
		catch (IOException e)
		{
			Log.error("I/O error while uploading files");
			throw new UploadClientException(e);
		}
		finally
		{
			// The body must be flushed and closed before the response is read, since asking for
			// the response code completes the request.
			if (out != null)
			{
				try
				{
					out.flush();
					out.close();
				}
				catch (IOException e)
				{
					Log.error("I/O error while closing output stream");
					throw new UploadClientException(e);
				}
			}
			if (urlConn != null)			
			{
				// Check for response
				try
				{
					Log.error("Response code: "+urlConn.getResponseCode());
					Log.error("Response message: "+urlConn.getResponseMessage());
					// Only status 200 counts as success; any other code, including other 2xx
					// codes, returns false.
					return urlConn.getResponseCode() == 200;
					
				}
				catch (IOException e)
				{
					Log.error("I/O error while closing connection");
					throw new UploadClientException(e);
				}				
			}
		}
		return false;
	}
	
	/**
	 * Translates the key through the current translation context and capitalises its first letter,
	 * e.g. "invoice" in the user's language.
	 */
	private static String translateFirstToUpper(String text)
	{
		TranslationHelper translationHelper = ESPTranslationContext.getTranslationHelper();
		return translationHelper.translateFirstToUpper(text);
	}

	public static void main(String[] args) throws FileNotFoundException, UploadClientException, MalformedURLException
	{
		URL testUrl = new URL("https://stage.upload-host.example/ingis-iu/secure/upload/httppost.do");
		HttpPostUploadClient uploadClient = new HttpPostUploadClient(testUrl, "", "");		
		String guid = "1";
		File xmlFile = new File(BillingPathHelper.getResourcesFolderPath()+File.separator+"Ingis"+File.separator+"iif_sample_1.2_2.xml");
		File pdfFile = new File(BillingPathHelper.getResourcesFolderPath()+File.separator+"Ingis"+File.separator+"Aansluithandleiding Ingis v1 1.doc");
		// The second file goes into the optional PDF part.
		boolean result = uploadClient.upload(guid, new FileInputStream(xmlFile), (pdfFile != null ? new FileInputStream(pdfFile) : null));
		System.out.println("Uploaded: "+result);
	}	
	
	public StringBuffer getLog()
	{
		return log;
	}
}
