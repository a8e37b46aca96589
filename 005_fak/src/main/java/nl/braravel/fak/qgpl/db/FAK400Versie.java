/*
 * Declares the contract for a business object with an object id and thirteen version fields, each
 * with a getter and setter, plus conversion to a data bean, update from one, and delete. Each
 * field's name is also held as a string constant, and every method declares a checked Exception,
 * so callers must handle or rethrow it.
 */
package nl.braravel.fak.qgpl.db;

import nl.quarara.jsql.BusinessObject;

public interface FAK400Versie extends BusinessObject {

	// field name constants
	String OBJ_ID = "objId";
	String VERSIE_ALG_BEST_LOCATIE = "versieAlgBestLocatie";
	String VERSIE_ALG_VERZ_LOCATIE = "versieAlgVerzLocatie";
	String VERSIE_RUNTIME_LOCATIE = "versieRuntimeLocatie";
	String VERSIE_PROGRAMMA_LOCATIE = "versieProgrammaLocatie";
	String VERSIE_PTF_LOCATIE = "versiePTFLocatie";
	String VERSIE_ENRTY1_LOCATIE = "versieEnrty1Locatie";
	String VERSIE_ALG_BEST_BIBL = "versieAlgBestBibl";
	String VERSIE_RUNTIME_BIBL = "versieRuntimeBibl";
	String VERSIE_ENTRY1_BIBL = "versieEntry1Bibl";
	String VERSIE_PROGRAMMA_BIBL = "versieProgrammaBibl";
	String VERSIE_ALG_VERZ_BIBL = "versieAlgVerzBibl";
	String VERSIE_PTF_BIBL = "versiePTFBibl";
	String VERSIE_INDICATIE = "versieIndicatie";

	/**
	 * The object id has a getter but no setter, so it cannot be changed through this interface.
	 */
	long getObjId() throws Exception;

	String getVersieAlgVerzBibl() throws Exception;

	/**
	 * Every field ending in Locatie is an int, and every field ending in Bibl, plus
	 * versieIndicatie, is a String.
	 */
	int getVersiePTFLocatie() throws Exception;

	String getVersiePTFBibl() throws Exception;

	int getVersieProgrammaLocatie() throws Exception;

	int getVersieRuntimeLocatie() throws Exception;

	String getVersieProgrammaBibl() throws Exception;

	int getVersieEnrty1Locatie() throws Exception;

	String getVersieIndicatie() throws Exception;

	int getVersieAlgVerzLocatie() throws Exception;

	String getVersieRuntimeBibl() throws Exception;

	String getVersieAlgBestBibl() throws Exception;

	String getVersieEntry1Bibl() throws Exception;

	int getVersieAlgBestLocatie() throws Exception;

	void setVersieAlgVerzBibl( String versieAlgVerzBibl ) throws Exception;

	void setVersiePTFLocatie( int versiePTFLocatie ) throws Exception;

	void setVersiePTFBibl( String versiePTFBibl ) throws Exception;

	void setVersieProgrammaLocatie( int versieProgrammaLocatie ) throws Exception;

	void setVersieRuntimeLocatie( int versieRuntimeLocatie ) throws Exception;

	void setVersieProgrammaBibl( String versieProgrammaBibl ) throws Exception;

	void setVersieEnrty1Locatie( int versieEnrty1Locatie ) throws Exception;

	void setVersieIndicatie( String versieIndicatie ) throws Exception;

	void setVersieAlgVerzLocatie( int versieAlgVerzLocatie ) throws Exception;

	void setVersieRuntimeBibl( String versieRuntimeBibl ) throws Exception;

	void setVersieAlgBestBibl( String versieAlgBestBibl ) throws Exception;

	void setVersieEntry1Bibl( String versieEntry1Bibl ) throws Exception;

	void setVersieAlgBestLocatie( int versieAlgBestLocatie ) throws Exception;

	/**
	 * Both bean accessors return FAK400VersieDataBean.
	 */
	FAK400VersieDataBean getDataBean() throws Exception;

	FAK400VersieDataBean getFAK400VersieDataBean() throws Exception;

	@Override
	void delete() throws Exception;

	/**
	 * Takes a whole data bean rather than one field at a time.
	 */
	void update( FAK400VersieDataBean dataBean ) throws Exception;

}
