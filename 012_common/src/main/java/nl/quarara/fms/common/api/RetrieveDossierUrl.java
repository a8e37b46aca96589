/*
 * Declares getter and setter pairs on top of FMSAPI for a set of String values plus one
 * BigDecimal, FaktuurnummerOnbase. Every accessor declares throws Exception, so each call needs a
 * catch or a rethrow.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

public interface RetrieveDossierUrl extends FMSAPI {
	String getApplicatie() throws Exception;
	void setApplicatie(String value) throws Exception;

	String getBibliotheekFMS() throws Exception;
	void setBibliotheekFMS(String value) throws Exception;

	String getSoortUrl() throws Exception;
	void setSoortUrl(String value) throws Exception;

	String getOnbaseUrl() throws Exception;
	void setOnbaseUrl(String value) throws Exception;

	String getReturncode6() throws Exception;
	void setReturncode6(String value) throws Exception;

	/**
	 * get__unnamed_1 and get__unnamed_2 are String properties like the rest, reached only by these
	 * exact names.
	 */
	String get__unnamed_1() throws Exception;
	void set__unnamed_1(String value) throws Exception;

	String getAdministratie() throws Exception;
	void setAdministratie(String value) throws Exception;

	String getRelStamkode() throws Exception;
	void setRelStamkode(String value) throws Exception;

	String getRelatie() throws Exception;
	void setRelatie(String value) throws Exception;

	String getSoortFaktuur() throws Exception;
	void setSoortFaktuur(String value) throws Exception;

	/**
	 * FaktuurnummerOnbase is the one BigDecimal here; compare it with compareTo, because equals
	 * also checks scale.
	 */
	BigDecimal getFaktuurnummerOnbase() throws Exception;
	void setFaktuurnummerOnbase(BigDecimal value) throws Exception;

	String get__unnamed_2() throws Exception;
	void set__unnamed_2(String value) throws Exception;
}
