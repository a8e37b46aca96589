/*
 * Removes expired documents and their log records. For each of five document kinds, it reads a
 * retention period in days from the shared properties and fetches up to 1000 log records of that
 * kind dated before the cutoff, ordered by document date. Each record's file is deleted before the
 * record itself, and teller counts the records processed in one clean call.
 */
package nl.quarara.spoolfilemanager.deamons;

import java.io.File;
import java.time.LocalDate;
import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;
import java.util.Timer;

import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.db.DocumentLog;
import nl.quarara.spoolfilemanager.db.DocumentLogManagerFactory;
import nl.quarara.spoolfilemanager.helpers.LoginHelper;

public class GarbageRemover
{

	Timer timer;
	File sourceFolder;
	boolean removerActive;
	private boolean active = false;
	private boolean startPending = false;
	private boolean stop = false;
    private ExecutableQuery qry;
	private LoginHelper loginHelper = null;
	private int teller = 0;

	
	public void clean()
	{
		System.out.println("processing Garbage... ");
		long start = System.currentTimeMillis();
		teller = 0;
		try 
		{
			Properties properties = Constants.getProperties();
			// An exception thrown outside process's inner try, such as a non-numeric day count,
			// skips all remaining kinds.
			process("AANMAN", (String)properties.get("AANMAN"));
			process("REKOVZ", (String)properties.get("REKOVZ"));
			process("BETSPC", (String)properties.get("BETSPC"));
			process("INCSPC", (String)properties.get("INCSPC"));
			process("VERREK", (String)properties.get("VERREK"));
			long end = System.currentTimeMillis();
			System.out.println("Removed " + teller + " documents in " + (end - start)/1000  + " seconds... " );
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	private void process(String documentKind, String numberOfDays) throws Exception 
	{
		// A blank or "0" setting disables removal for this kind.
		if(numberOfDays.trim().equals("") || numberOfDays.trim().equals("0"))
		{
			return;
		}
		Collection<DocumentLog> coll = null;
		// Example: " 30 " trims to 30, so only documents dated strictly before the day 30 days
		// back match.
		LocalDate date = LocalDate.now().minusDays(Long.valueOf(numberOfDays.trim()));
		StringBuilder filter = new StringBuilder("documentType = '");
		filter.append(documentKind + "'");
		filter.append(" AND documentDate < '" + date.toString() + "'");
		try 
		{
			qry = QueryFactory.create(DocumentLog.class);
			qry.setCacheable(true);
			qry.setFilter(filter.toString());
			qry.setOrdering("documentDate"); 	
			qry.setMaxObjects(1000);
			coll = DocumentLogManagerFactory.getInstance().getCollection(qry);
			Iterator i = coll.iterator();
			while(i.hasNext())
			{
				DocumentLog log = (DocumentLog) i.next();
				processLog(log);
				teller++;
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();					
		}
	}

	private void processLog(DocumentLog log) throws Exception 
	{
		java.io.File file = new java.io.File(log.getUrl());
		// The record is deleted only once the file is gone, whether deleted now or already
		// missing; otherwise it stays for a later run.
		if(file.delete() || !file.exists())
		{
			log.delete();
		}

	}

	
}
