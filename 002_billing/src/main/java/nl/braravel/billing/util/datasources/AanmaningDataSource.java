/*
 * Exposes an XML file as report data in which the header fields of a Bericht document can be asked
 * for by bare name from anywhere in the document. When an instance is built, the field
 * initializers run after the XMLDataSource constructor has returned. Each one looks up one
 * Bericht/Header/ value through the inherited single-argument getValue and keeps it. The
 * overridden getValue(Node, String) then answers those names from the kept strings, ignoring the
 * node, and hands every other expression to XMLDataSource.
 */
package nl.braravel.billing.util.datasources;

import java.io.File;

import nl.quarara.esp.reporting.XMLDataSource;

import org.w3c.dom.Node;

public class AanmaningDataSource extends XMLDataSource {

	/**
	 * Prefix joined to each element name below to form the header path for the lookup. The bare
	 * names are also the keys matched in getValue(Node, String): for example,
	 * "Bericht/Header/Gebruiker" is read once and later returned for the key "Gebruiker".
	 */
	private static final String HEADER = "Bericht/Header/";
	private static final String DOCUMENTTYPE = "Documenttype";
	private static final String GEBRUIKER = "Gebruiker";
	private static final String AANMAAKDATUM = "Aanmaakdatum";
	private static final String AANMAAKTIJD = "Aanmaaktijd";
	private static final String BEOORDELINGSDATUM = "Beoordelingsdatum";
	private static final String BEDRIJFSNAAM = "Bedrijfsnaam";
	private static final String BEDRIJFSADRESREGEL1 = "Bedrijfsadresregel1";
	private static final String BEDRIJFSADRESREGEL2 = "Bedrijfsadresregel2";
	private static final String BEDRIJFSADRESREGEL3 = "Bedrijfsadresregel3";
	private static final String BEDRIJFSTELEFOON = "Bedrijfstelefoon";
	private static final String BETALENVIATEKST = "BetalenviaTekst";
	private static final String BETALEN_BANK1_NAAM = "BetalenBank1Naam";
	private static final String BETALEN_BANK1_NR = "BetalenBank1Nr";
	private static final String BETALEN_BANK2_NAAM = "BetalenBank2Naam";
	private static final String BETALEN_BANK2_NR = "BetalenBank2Nr";
	private static final String FORMULIER_NAAM = "FormulierNaam";

	/**
	 * Java runs these initializers after super(file) returns and before the constructor body. Each
	 * lookup therefore happens once per instance, against the file given to the constructor. The
	 * casts assume the inherited getValue yields a String or null for these paths.
	 */
	String documentType = (String) getValue(HEADER + DOCUMENTTYPE);
	String gebruiker = (String) getValue(HEADER + GEBRUIKER);
	String aanmaakDatum = (String) getValue(HEADER + AANMAAKDATUM);
	String aanmaakTijd = (String) getValue(HEADER + AANMAAKTIJD);
	String beoordelingsDatum = (String) getValue(HEADER + BEOORDELINGSDATUM);
	String bedrijfsNaam = (String) getValue(HEADER + BEDRIJFSNAAM);
	String bedrijfsAdresRegel1 = (String) getValue(HEADER
			+ BEDRIJFSADRESREGEL1);
	String bedrijfsAdresRegel2 = (String) getValue(HEADER
			+ BEDRIJFSADRESREGEL2);
	String bedrijfsAdresRegel3 = (String) getValue(HEADER
			+ BEDRIJFSADRESREGEL3);
	String bedrijfsTelefoon = (String) getValue(HEADER + BEDRIJFSTELEFOON);
	String betalenViaTekst = (String) getValue(HEADER + BETALENVIATEKST);
	String betalenBank1Naam = (String) getValue(HEADER + BETALEN_BANK1_NAAM);
	String betalenBank1Nr = (String) getValue(HEADER + BETALEN_BANK1_NR);
	String betalenBank2Naam = (String) getValue(HEADER + BETALEN_BANK2_NAAM);
	String betalenBank2Nr = (String) getValue(HEADER + BETALEN_BANK2_NR);
	String formulierNaam = (String) getValue(HEADER + FORMULIER_NAAM);

	public AanmaningDataSource(File file) throws Exception {
		super(file);
	}

	
	/**
	 * Matching is case-insensitive and only on the bare element name, so "gebruiker" and
	 * "GEBRUIKER" both return the header value whatever node is current. A full path such as
	 * "Bericht/Header/Gebruiker" matches none of these and goes to the superclass.
	 */
	@Override
	protected String getValue(Node node, String xpath) throws Exception {
		if (DOCUMENTTYPE.equalsIgnoreCase(xpath)) {
			return documentType;
		} else if (GEBRUIKER.equalsIgnoreCase(xpath)) {
			return gebruiker;
		} else if (AANMAAKDATUM.equalsIgnoreCase(xpath)) {
			return aanmaakDatum;
		} else if (AANMAAKTIJD.equalsIgnoreCase(xpath)) {
			return aanmaakTijd;
		} else if (BEOORDELINGSDATUM.equalsIgnoreCase(xpath)) {
			return beoordelingsDatum;
		} else if (BEDRIJFSNAAM.equalsIgnoreCase(xpath)) {
			return bedrijfsNaam;
		} else if (BEDRIJFSADRESREGEL1.equalsIgnoreCase(xpath)) {
			return bedrijfsAdresRegel1;
		} else if (BEDRIJFSADRESREGEL2.equalsIgnoreCase(xpath)) {
			return bedrijfsAdresRegel2;
		} else if (BEDRIJFSADRESREGEL3.equalsIgnoreCase(xpath)) {
			return bedrijfsAdresRegel3;
		} else if (BEDRIJFSTELEFOON.equalsIgnoreCase(xpath)) {
			return bedrijfsTelefoon;
		} else if (BETALENVIATEKST.equalsIgnoreCase(xpath)) {
			return betalenViaTekst;
		} else if (BETALEN_BANK1_NAAM.equalsIgnoreCase(xpath)) {
			return betalenBank1Naam;
		} else if (BETALEN_BANK1_NR.equalsIgnoreCase(xpath)) {
			return betalenBank1Nr;
		} else if (BETALEN_BANK2_NAAM.equalsIgnoreCase(xpath)) {
			return betalenBank2Naam;
		} else if (BETALEN_BANK2_NR.equalsIgnoreCase(xpath)) {
			return betalenBank2Nr;
		} else if (FORMULIER_NAAM.equalsIgnoreCase(xpath)) {
			return formulierNaam;
		} else if ("textContent".equalsIgnoreCase(xpath)) {
			Node fc = node.getFirstChild();
			return fc == null? "" : fc.getNodeValue();
		} else {
			// Every other expression, including full paths, is evaluated by XMLDataSource against
			// the given node.
			return super.getValue(node, xpath);
		}
	}
}
