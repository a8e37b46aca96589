/*
 * Feeds a report over a list of RoutetabelFactuur rows and answers header keys for sender,
 * recipient, row count, application URL, and the distinct data environments and user groups found
 * in the rows; other keys go to ObjectDataSource.
 */
package nl.braravel.billing.util.datasources;

import java.util.ArrayList;
import java.util.Iterator;

import nl.braravel.billing.configuration.ApplicationConfiguration;
import nl.braravel.billing.db.RoutetabelFactuur;
import nl.quarara.esp.reporting.ObjectDataSource;

public class TeAccorderenFacturenDataSource extends ObjectDataSource { 
	private ArrayList <RoutetabelFactuur> teAccorderenFacturen;
	private ArrayList <String> vzg;
	private ArrayList <String> groep;
	private String verzender;
	private String ontvanger;
	private String dataOmgeving;
	private String gebruikersGroep;

	
	/**
	 * Builds the joined strings immediately, so every row's data environment and user group are
	 * read during construction.
	 */
	public TeAccorderenFacturenDataSource(ArrayList teAccorderenFacturen, String verzender, String ontvanger)  throws Exception  {
		super(teAccorderenFacturen);
		this.verzender = verzender;
		this.ontvanger = ontvanger;
		this.teAccorderenFacturen = teAccorderenFacturen;
		setOverigeVariabelen();
	}

	public Object getValue(String key) throws Exception {
		if ("verzender_naam".equals(key)) {
			return verzender;
		}
		if ("ontvanger_naam".equals(key)) {
			return ontvanger;
		}
		if ("aantal_te_accorderen".equals(key)) {
			return teAccorderenFacturen.size();
		}
		if ("url".equals(key)) {
			return ApplicationConfiguration.getInstance().getApplicationURL();
		}
		if ("gebruikersgroep".equals(key)) {
			return gebruikersGroep;
		}
		if ("verzorgingsgebied".equals(key)) {
			return dataOmgeving;
		}
		
	return super.getValue(key);
	}
	
	/**
	 * Keeps each data environment and user group once, in order of first appearance; an empty list
	 * leaves both joined strings empty.
	 */
	private void setOverigeVariabelen() throws Exception {
		vzg = new ArrayList<String>();
		groep = new ArrayList<String>();
		
		for (Iterator iter = teAccorderenFacturen.iterator(); iter.hasNext();) {
			RoutetabelFactuur factuur = (RoutetabelFactuur) iter.next();
			if (!vzg.contains(factuur.getDataOmgeving())) {
				vzg.add(factuur.getDataOmgeving());
			}
			if (!groep.contains(factuur.getGebruiksgroep())) {
				groep.add(factuur.getGebruiksgroep());
			}
		}
		
		setDataOmgeving();
		setGebruikersGroep();
	}
		
	/**
	 * Joins with a trailing space: environments X and Y give "X Y ".
	 */
	private void setDataOmgeving() {
		StringBuilder builder = new StringBuilder();
		for (Iterator iter = vzg.iterator(); iter.hasNext();) {
			builder.append((String) iter.next() + ' ');
		}
		dataOmgeving = builder.toString();
	}

	/**
	 * Joins with a trailing colon: groups A, B, A give "A:B:".
	 */
	private void setGebruikersGroep() {
		StringBuilder builder = new StringBuilder();
		for (Iterator iter = groep.iterator(); iter.hasNext();) {
			builder.append((String) iter.next() + ':');
		}
		gebruikersGroep = builder.toString();
	}

}
