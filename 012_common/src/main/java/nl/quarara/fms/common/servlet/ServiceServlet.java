/*
 * Answers an HTTP GET by logging the caller on to the FMS connection with the "user" and
 * "password" request parameters, loading that user's approval settings, switching to the operation
 * area those settings name, and counting forwarded invoices. handleRequest drives the steps in
 * order. resetApproveUserSettings stores the settings bean in a field that logonToDataLibrary then
 * reads, so the settings call must run first. getInvoiceCollection pages through invoices, keeping
 * the last key read in shared fields. The body is "23.01.001/" plus the count, or "23.01.001"
 * alone on any exception, and the session's connection is removed in both cases.
 */
package nl.quarara.fms.common.servlet;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.fms.common.api.ApproveUserSettings;
import nl.quarara.fms.common.api.ApproveUserSettingsFactory;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.RetrieveInvoice;
import nl.quarara.fms.common.api.RetrieveInvoiceFactory;
import nl.quarara.fms.common.api.ReturnCodeHandler;
import nl.quarara.fms.common.api.as400.adapter.IgnoreReturnCodes;
import nl.quarara.fms.common.api.bean.ApproveUserSettingsBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
import nl.quarara.jeelog.Log;

/**
 * Servlet that logs on a user and returns the number of forwarded invoices.
 */
public class ServiceServlet extends HttpServlet {
	
	private static final long serialVersionUID = 1864830500662297222L;
	private ApproveUserSettingsBean approveUserSettingsBean;
	/**
	 * Handler built from return code USR5808, passed to every settings call.
	 */
	public static final ReturnCodeHandler IGNORE_RETURNCODE_USERSETTINGSNOTLOGGEDINOPERATIONCODE = new IgnoreReturnCodes(new String[]{"USR5808"});
	/**
	 * These per-request values live on the single servlet instance; handleRequest is synchronized
	 * so concurrent requests cannot interleave writes to them.
	 */
	private String approveUser;
	private String administratie;
	private String vervangendeGebruiker;
	private BigDecimal factuurnummer;

    /**
     * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse
     *      response)
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException,
                                                                                         IOException {
        handleRequest(request, response, "GET");
    }

    // Process the HTTP Get request
    private synchronized void handleRequest(HttpServletRequest request, HttpServletResponse response, String method) throws ServletException, IOException {

        try {
        	String userId = request.getParameter("user");
        	Log.debug(userId);
        	String password = request.getParameter("password");

			ESPSessionContext.setSession(request.getSession());
            FMSConnectionHelper.setLogonUser(userId, password);
        	FMSConnectionHelper.setActiveUser(FMSConnectionHelper.getAS400Connection().getUserId());
        	approveUser = FMSConnectionHelper.getActiveUserId();
        	
            // Settings are read once to learn the operation area, then read again after the switch
            // so the stored bean and active user follow the possibly changed area.
            resetApproveUserSettings(approveUser);
      
            logonToDataLibrary();
		    
		    resetApproveUserSettings(approveUser);
		    
		    int count = 0;

            // A blank operation area skips retrieval, giving the body "23.01.001/0".
            if (FMSConnectionHelper.getOperationArea().trim().length() > 0){
            	// "2" goes to setDoorgestuurdeFactJN and "0" to setFilterenSTS.
            	count = getInvoiceCollection("2", "0").size();
            }
            response.setContentType("text/xml");
            response.getOutputStream().print("23.01.001/"+count);

        }
        catch (Exception e) {
        	// Any exception, including a failed logon, yields the bare "23.01.001" with no count.
        	response.setContentType("text/xml");
            response.getOutputStream().print("23.01.001");
        }
        finally {
            // The connection keyed by this session id is dropped whether the request succeeded or
            // failed.
            FMSConnectionHelper.removeConnection(request.getSession().getId());
        }

    }

	private void resetApproveUserSettings(String approveUser) throws Exception {
        ApproveUserSettings approveUserSettings = ApproveUserSettingsFactory.getInstance();
        approveUserSettings.setGebruiker(approveUser);
        approveUserSettings.invoke(IGNORE_RETURNCODE_USERSETTINGSNOTLOGGEDINOPERATIONCODE);
		FMSConnectionHelper.setActiveUser(approveUser);
        // The assignment inside the call also keeps the bean in the field that logonToDataLibrary
        // reads.
        FMSConnectionHelper.setApproveUserSettingsBean(approveUserSettingsBean = new ApproveUserSettingsBean(approveUserSettings));
	}

    private void logonToDataLibrary() throws Exception {
        String verzorgingsgebied = approveUserSettingsBean.getGBEVerzorgingsgebied();
		// A null or blank area leaves the connection's current operation area unchanged.
		if ((verzorgingsgebied != null) && (verzorgingsgebied.trim().length() > 0)){
        	FMSConnectionHelper.changeOperationArea(approveUserSettingsBean.getGBEVerzorgingsgebied());
        }
	}

	private Collection getInvoiceCollection(String soortFactuur, String filter) throws Exception {
		
    	ArrayList collection = new ArrayList();
    	
		final RetrieveInvoice api = RetrieveInvoiceFactory.getInstance();
	    
		boolean eof = false;
    	api.setActieveGebruiker(approveUser);
    	api.setOrgineleGebruiker(FMSConnectionHelper.getLogonUserId());
    	// The first call uses "E"; each later page switches to "V" and resumes after the stored
    	// key.
    	api.setAantalRecordsOphalen(new BigDecimal("50"));
    	api.setEersteVolgendeAanroep("E");
    	api.setDoorgestuurdeFactJN(soortFactuur);
    	api.setFilterenSTS(filter);
    	api.invoke();
    	
		// Page through the invoices, 50 records per call, continuing after the last key read
		while ((api.getAantalRecordsOpgehaald().intValue() != 0) && (!eof)){
			for (int i=0; i < api.getAantalRecordsOpgehaald().intValue() ; i++){
				collection.add(new RetrieveInvoiceBean(api, i));
				RetrieveInvoiceBean invoice = (RetrieveInvoiceBean)collection.get(i);
				invoice.getKostendrager();
				// Overwritten per row, so after the loop these hold the page's last record, which
				// becomes the resume key.
				administratie = api.getAdministratie(i);
				factuurnummer = api.getFKKPFaktuurStuknummer(i);
				vervangendeGebruiker = api.getFKKPHuidigeLocatie(i);
			}
			api.setSleutelAdministratie(administratie);
			api.setSleutelFactuurnummer(factuurnummer);
			// For type "2", the next page is requested with the last invoice's current location as
			// the original user.
			if (soortFactuur.equals("2")){
				api.setOrgineleGebruiker(vervangendeGebruiker);
			}
			
			// A short page ends paging. For example, 120 invoices arrive as 50, 50, 20, and the
			// loop stops after 120. With exactly 100, the third call returns 0 and the while
			// condition ends the loop.
			if (api.getAantalRecordsOpgehaald().intValue() < 50){
				eof = true;
			}else{
				api.setEersteVolgendeAanroep("V");
				api.invoke();
			}
		}
    	
		return collection;
	}

}
