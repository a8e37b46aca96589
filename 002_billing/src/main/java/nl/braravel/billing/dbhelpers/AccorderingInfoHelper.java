/*
 * Reads, creates and deletes approval-information records for an invoice. Each row is keyed by
 * data environment, user group and concept number, and carries one of the state codes declared
 * below as its soortinfo. Lookup and delete build a where-clause text with single quotes doubled
 * by escapeQuotes, and the read methods then sort the returned list in place by timestamp,
 * ascending. A new record is built by getNieuwAccorderingInfoBeanVoorFactuur and stored separately
 * through createAccorderingsInfoBean, so a caller must make both calls.
 */
package nl.braravel.billing.dbhelpers;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.db.AccorderingInfo;
import nl.braravel.billing.db.AccorderingInfoDataBean;
import nl.braravel.billing.db.AccorderingInfoManagerFactory;
import nl.braravel.billing.db.impl.AccorderingInfoManager_Impl;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.quarara.jsql.QueryFactory;

public class AccorderingInfoHelper
{
    /**
     * State codes written to soortinfo by getNieuwAccorderingInfoBeanVoorFactuur; they are
     * strings, so compare them with equals.
     */
    public static final String EERSTE_ROUTESTAP = "0";
    public static final String DOORGESTUURD = "1";
    public static final String DOORGESTUURD_ANTWOORD = "2";
    public static final String ACCOORD = "3";
    public static final String WACHT = "4";
    public static final String AFGEKEURD = "5";
    public static final String DOORGESTUURD_EMAIL = "6";
    public static final String TERUG_NIET_ACCOORD = "7";
    public static final String TERUG_ACCOORD = "8";
    public static final String DOORSTUREN_OPGEHEVEN = "9";

    public AccorderingInfoHelper()
    {
    }
    
    /**
     * Verwijder alle accorderingsinformatie van de factuur
	 */
	public static int verwijderInfo(Factuur factuur) throws Exception
	{
		// The filter takes data environment and user group from the session, not from the invoice,
		// so rows written with the invoice's own group are only removed when that group matches
		// the session's.
		int deleted = AccorderingInfoManagerFactory.getInstance().generalDelete("dataOmgeving" + "='" + escapeQuotes(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving()) + "' AND "
				+   "gebruiksgroep" + "='" + escapeQuotes(BillingConnectionHelper.getFAKSessionBean().getGebruiksgroepCode()) + "' AND "
				+   "conceptnummer" + "='" + escapeQuotes(factuur.getFktConceptNummer()) + "'");
		// Returns the count reported by generalDelete; zero means the invoice had no matching
		// rows.
		return deleted;
	}

	/**
	 * Maakt een nieuwe databean aan vanuit de factuur en welke state (AccorderingInfoHelper.xx) er opgegeven wordt.
	 */
    public static AccorderingInfoDataBean getNieuwAccorderingInfoBeanVoorFactuur(Factuur factuur, String soortInfo) throws Exception 
    {
    	AccorderingInfoDataBean bean = new AccorderingInfoDataBean();
		bean.setDataOmgeving(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving());
		// A null, empty or blank-only group code on the invoice falls back to the session's group;
		// for example "  " trims to length 0 and takes the session value.
		if (   factuur.getFktGebruiksgroepcode() != null 
		    && factuur.getFktGebruiksgroepcode().trim().length() > 0 
		   )
	    {
		    bean.setGebruiksgroep(factuur.getFktGebruiksgroepcode());
	    }
		else
		{
		    bean.setGebruiksgroep(BillingConnectionHelper.getFAKSessionBean().getGebruiksgroepCode());
		}
		bean.setConceptnummer(Integer.valueOf(factuur.getFktConceptNummer()).intValue());
		bean.setGebruikervan(factuur.getFktHuidigeLocatie());
		// This creation time is what sorteerAccorderingsInfo later orders by.
		bean.setTimestampAccinfo(new Timestamp(System.currentTimeMillis())); 
		bean.setSoortinfo(soortInfo);	
		return bean;	
    }

    public static void createAccorderingsInfoBean(AccorderingInfoDataBean accorderingsInfoBean) throws Exception
    {
        // Persists through AccorderingInfoManager_Impl directly, while the reads and deletes go
        // through the factory instance.
        AccorderingInfoManager_Impl.getInstance().create(accorderingsInfoBean);
    }

    /**
     * Geeft de op timestamp gesorteerde collection van accorderingsinformatie terug voor deze factuur
     */
    public static Collection getAccordingsInfoCollection(Factuur factuur) throws Exception
    {
		// The cast to ArrayList lets sorteerAccorderingsInfo sort the result in place.
		ArrayList list = (ArrayList) AccorderingInfoManagerFactory.getInstance().getCollection(QueryFactory.create(
				  "dataOmgeving" + "='" + escapeQuotes(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving()) + "' AND " 
				+ "gebruiksgroep" + "='" + escapeQuotes(BillingConnectionHelper.getFAKSessionBean().getGebruiksgroepCode()) + "' AND " 
				+ "conceptnummer" + "='" + escapeQuotes(factuur.getFktConceptNummer()) + "'"));
		sorteerAccorderingsInfo(list);
		return list;
    }	
    
    /**
     * Geeft de op timestamp gesorteerde collection van accorderingsinformatie terug voor deze gefactureerde factuur
     */
    public static Collection getAccordingsInfoCollection(HistorieFactuurkop factuur) throws Exception
    {
		// For an invoiced header, the group and the original concept number come from the history
		// record, and only the data environment is taken from the session.
		ArrayList list = (ArrayList) AccorderingInfoManagerFactory.getInstance().getCollection(QueryFactory.create(
				  "dataOmgeving" + "='" + escapeQuotes(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving()) + "' AND " 
				+ "gebruiksgroep" + "='" + escapeQuotes(factuur.getHstFGebruiksgroepAtr())+ "' AND " 
				+ "conceptnummer" + "='" + escapeQuotes(factuur.getHstFOorsprConceptnr())+ "'"));
		sorteerAccorderingsInfo(list);
		return list;
    }	
    /**
     * Sorteert de meegegeven collection op timestamp in oplopende volgorde
     */
    private static void sorteerAccorderingsInfo(ArrayList list)
	{
    	// Collections.sort is stable, so records with equal timestamps keep the order the query
    	// returned them in.
    	Collections.sort(list, 
    			new Comparator()
    	        {
		           public int compare(Object o1, Object o2)
		           {
		               AccorderingInfo info1 = (AccorderingInfo)o1;
		               AccorderingInfo info2 = (AccorderingInfo)o2;
		           	   // x stays 0 when the timestamps are equal. It also stays 0 when reading or
		           	   // comparing them throws, for example on a null timestamp; the stack trace
		           	   // is then printed and the pair counts as equal.
		           	   int x = 0;
		               try 
		               {
						   if (info1.getTimestampAccinfo().before(info2.getTimestampAccinfo()))
						   {
						      x = -1;
						   }
						   else
						   {
						   	  if (info1.getTimestampAccinfo().after(info2.getTimestampAccinfo()))
							  {
						   	     x = 1;
							  }               	
		               		}
					   }
		               catch (Exception e)
					   {
		                   e.printStackTrace();
					   }
		           return x;
		       }
		   }
		);
	}

    /**
     * Verdubbelt enkele aanhalingstekens zodat de waarde als letterlijke tekst in de query staat
     */
    private static String escapeQuotes(Object value)
    {
        // Doubling quotes keeps a value inside its quoted literal, so a'b becomes a''b; a null
        // value becomes the text null.
        return String.valueOf(value).replace("'", "''");
    }
}
