/*
 * Holds one row of a RetrieveInvoiceManagementInfo result as a separate serializable object. The
 * constructor reads every value for row index i from the api object once. After that, the getters
 * and setters work only on the copied fields and never touch the api again. The public string
 * constants spell out the property names of those fields, so code that addresses the bean's
 * properties by name can use them instead of literals.
 */
package nl.quarara.fms.common.api.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveInvoiceManagementInfo;

/**
 * One level value of the management charts with its counts and amounts per age bucket, as row i of a RetrieveInvoiceManagementInfo call returned it.
 */
public class RetrieveInvoiceManagementInfoBean implements Serializable {

	/**
	 * Java serialization compares this number when it reads back a stored or transmitted bean. If
	 * a field change breaks the serialized form, this value should change too; otherwise the old
	 * and new forms are treated as compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each constant's text equals the name of its field and the property of its getter and setter,
	 * for example NIVOWAARDEGRAFIEKEN matches getNivoWaardeGrafieken and setNivoWaardeGrafieken.
	 * If a field is renamed without updating its constant, by-name lookups point at a property
	 * that no longer exists.
	 */
	public final static String NIVOWAARDEGRAFIEKEN = "nivoWaardeGrafieken";
	public final static String NIVONAAMGRAFIEKEN = "nivoNaamGrafieken";
	public final static String VALUTA = "valuta";
	/**
	 * The numbered constants come in pairs, AANTALFAKTUREN n with WAARDEGRAFIEK n for n from 1 to
	 * 10, mirroring the paired fields below.
	 */
	public final static String AANTALFAKTUREN1 = "aantalFakturen1";
	public final static String WAARDEGRAFIEK1 = "waardeGrafiek1";
	public final static String AANTALFAKTUREN2 = "aantalFakturen2";
	public final static String WAARDEGRAFIEK2 = "waardeGrafiek2";
	public final static String AANTALFAKTUREN3 = "aantalFakturen3";
	public final static String WAARDEGRAFIEK3 = "waardeGrafiek3";
	public final static String AANTALFAKTUREN4 = "aantalFakturen4";
	public final static String WAARDEGRAFIEK4 = "waardeGrafiek4";
	public final static String AANTALFAKTUREN5 = "aantalFakturen5";
	public final static String WAARDEGRAFIEK5 = "waardeGrafiek5";
	public final static String AANTALFAKTUREN6 = "aantalFakturen6";
	public final static String WAARDEGRAFIEK6 = "waardeGrafiek6";
	public final static String AANTALFAKTUREN7 = "aantalFakturen7";
	public final static String WAARDEGRAFIEK7 = "waardeGrafiek7";
	public final static String AANTALFAKTUREN8 = "aantalFakturen8";
	public final static String WAARDEGRAFIEK8 = "waardeGrafiek8";
	public final static String AANTALFAKTUREN9 = "aantalFakturen9";
	public final static String WAARDEGRAFIEK9 = "waardeGrafiek9";
	public final static String AANTALFAKTUREN10 = "aantalFakturen10";
	public final static String WAARDEGRAFIEK10 = "waardeGrafiek10";

	/**
	 * The constructor stores whatever the api getter returns without checking it, so any of these
	 * String values may be null.
	 */
	private String nivoWaardeGrafieken;
	private String nivoNaamGrafieken;
	private String valuta;
	/**
	 * There are ten numbered pairs. aantalFakturen n and waardeGrafiek n are both filled from the
	 * api getters with suffix n for the same row, so index n ties the two values of a pair
	 * together. The BigDecimal values keep the api's scale and precision, since nothing converts
	 * them.
	 */
	private BigDecimal aantalFakturen1;
	private BigDecimal waardeGrafiek1;
	private BigDecimal aantalFakturen2;
	private BigDecimal waardeGrafiek2;
	private BigDecimal aantalFakturen3;
	private BigDecimal waardeGrafiek3;
	private BigDecimal aantalFakturen4;
	private BigDecimal waardeGrafiek4;
	private BigDecimal aantalFakturen5;
	private BigDecimal waardeGrafiek5;
	private BigDecimal aantalFakturen6;
	private BigDecimal waardeGrafiek6;
	private BigDecimal aantalFakturen7;
	private BigDecimal waardeGrafiek7;
	private BigDecimal aantalFakturen8;
	private BigDecimal waardeGrafiek8;
	private BigDecimal aantalFakturen9;
	private BigDecimal waardeGrafiek9;
	private BigDecimal aantalFakturen10;
	private BigDecimal waardeGrafiek10;

	/**
	 * Copies row i into the bean by calling each of the api's 23 indexed getters with the same i,
	 * in field order. Nothing is checked. A null api fails with NullPointerException at the first
	 * call, and whatever a getter returns, null included, is stored as is. An exception thrown by
	 * any getter propagates out of the constructor, so the caller never receives a half-filled
	 * bean.
	 */
	public RetrieveInvoiceManagementInfoBean(RetrieveInvoiceManagementInfo api, int i) throws Exception {
		nivoWaardeGrafieken = api.getNivoWaardeGrafieken(i);
		nivoNaamGrafieken = api.getNivoNaamGrafieken(i);
		valuta = api.getValuta(i);
		aantalFakturen1 = api.getAantalFakturen1(i);
		waardeGrafiek1 = api.getWaardeGrafiek1(i);
		aantalFakturen2 = api.getAantalFakturen2(i);
		waardeGrafiek2 = api.getWaardeGrafiek2(i);
		aantalFakturen3 = api.getAantalFakturen3(i);
		waardeGrafiek3 = api.getWaardeGrafiek3(i);
		aantalFakturen4 = api.getAantalFakturen4(i);
		waardeGrafiek4 = api.getWaardeGrafiek4(i);
		aantalFakturen5 = api.getAantalFakturen5(i);
		waardeGrafiek5 = api.getWaardeGrafiek5(i);
		aantalFakturen6 = api.getAantalFakturen6(i);
		waardeGrafiek6 = api.getWaardeGrafiek6(i);
		aantalFakturen7 = api.getAantalFakturen7(i);
		waardeGrafiek7 = api.getWaardeGrafiek7(i);
		aantalFakturen8 = api.getAantalFakturen8(i);
		waardeGrafiek8 = api.getWaardeGrafiek8(i);
		aantalFakturen9 = api.getAantalFakturen9(i);
		waardeGrafiek9 = api.getWaardeGrafiek9(i);
		aantalFakturen10 = api.getAantalFakturen10(i);
		waardeGrafiek10 = api.getWaardeGrafiek10(i);
	}

	/**
	 * Getters return the stored reference. String and BigDecimal are immutable, so a caller cannot
	 * change the bean's state through a returned value.
	 */
	public String getNivoWaardeGrafieken() {
		return nivoWaardeGrafieken;
	}

	/**
	 * Setters replace the value read at construction without validation and accept null. Later
	 * reads see the new value, while the api row it came from is left as it was.
	 */
	public void setNivoWaardeGrafieken(String nivoWaardeGrafieken) {
		this.nivoWaardeGrafieken = nivoWaardeGrafieken;
	}

	public String getNivoNaamGrafieken() {
		return nivoNaamGrafieken;
	}

	public void setNivoNaamGrafieken(String nivoNaamGrafieken) {
		this.nivoNaamGrafieken = nivoNaamGrafieken;
	}

	public String getValuta() {
		return valuta;
	}

	public void setValuta(String valuta) {
		this.valuta = valuta;
	}

	public BigDecimal getAantalFakturen1() {
		return aantalFakturen1;
	}

	public void setAantalFakturen1(BigDecimal aantalFakturen1) {
		this.aantalFakturen1 = aantalFakturen1;
	}

	public BigDecimal getWaardeGrafiek1() {
		return waardeGrafiek1;
	}

	public void setWaardeGrafiek1(BigDecimal waardeGrafiek1) {
		this.waardeGrafiek1 = waardeGrafiek1;
	}

	public BigDecimal getAantalFakturen2() {
		return aantalFakturen2;
	}

	public void setAantalFakturen2(BigDecimal aantalFakturen2) {
		this.aantalFakturen2 = aantalFakturen2;
	}

	public BigDecimal getWaardeGrafiek2() {
		return waardeGrafiek2;
	}

	public void setWaardeGrafiek2(BigDecimal waardeGrafiek2) {
		this.waardeGrafiek2 = waardeGrafiek2;
	}

	public BigDecimal getAantalFakturen3() {
		return aantalFakturen3;
	}

	public void setAantalFakturen3(BigDecimal aantalFakturen3) {
		this.aantalFakturen3 = aantalFakturen3;
	}

	public BigDecimal getWaardeGrafiek3() {
		return waardeGrafiek3;
	}

	public void setWaardeGrafiek3(BigDecimal waardeGrafiek3) {
		this.waardeGrafiek3 = waardeGrafiek3;
	}

	public BigDecimal getAantalFakturen4() {
		return aantalFakturen4;
	}

	public void setAantalFakturen4(BigDecimal aantalFakturen4) {
		this.aantalFakturen4 = aantalFakturen4;
	}

	public BigDecimal getWaardeGrafiek4() {
		return waardeGrafiek4;
	}

	public void setWaardeGrafiek4(BigDecimal waardeGrafiek4) {
		this.waardeGrafiek4 = waardeGrafiek4;
	}

	public BigDecimal getAantalFakturen5() {
		return aantalFakturen5;
	}

	public void setAantalFakturen5(BigDecimal aantalFakturen5) {
		this.aantalFakturen5 = aantalFakturen5;
	}

	public BigDecimal getWaardeGrafiek5() {
		return waardeGrafiek5;
	}

	public void setWaardeGrafiek5(BigDecimal waardeGrafiek5) {
		this.waardeGrafiek5 = waardeGrafiek5;
	}

	public BigDecimal getAantalFakturen6() {
		return aantalFakturen6;
	}

	public void setAantalFakturen6(BigDecimal aantalFakturen6) {
		this.aantalFakturen6 = aantalFakturen6;
	}

	public BigDecimal getWaardeGrafiek6() {
		return waardeGrafiek6;
	}

	public void setWaardeGrafiek6(BigDecimal waardeGrafiek6) {
		this.waardeGrafiek6 = waardeGrafiek6;
	}

	public BigDecimal getAantalFakturen7() {
		return aantalFakturen7;
	}

	public void setAantalFakturen7(BigDecimal aantalFakturen7) {
		this.aantalFakturen7 = aantalFakturen7;
	}

	public BigDecimal getWaardeGrafiek7() {
		return waardeGrafiek7;
	}

	public void setWaardeGrafiek7(BigDecimal waardeGrafiek7) {
		this.waardeGrafiek7 = waardeGrafiek7;
	}

	public BigDecimal getAantalFakturen8() {
		return aantalFakturen8;
	}

	public void setAantalFakturen8(BigDecimal aantalFakturen8) {
		this.aantalFakturen8 = aantalFakturen8;
	}

	public BigDecimal getWaardeGrafiek8() {
		return waardeGrafiek8;
	}

	public void setWaardeGrafiek8(BigDecimal waardeGrafiek8) {
		this.waardeGrafiek8 = waardeGrafiek8;
	}

	public BigDecimal getAantalFakturen9() {
		return aantalFakturen9;
	}

	public void setAantalFakturen9(BigDecimal aantalFakturen9) {
		this.aantalFakturen9 = aantalFakturen9;
	}

	public BigDecimal getWaardeGrafiek9() {
		return waardeGrafiek9;
	}

	public void setWaardeGrafiek9(BigDecimal waardeGrafiek9) {
		this.waardeGrafiek9 = waardeGrafiek9;
	}

	/**
	 * This is the last numbered pair. Adding an eleventh pair needs a constant, a field, a
	 * constructor line and a getter and setter, all following the same suffix pattern.
	 */
	public BigDecimal getAantalFakturen10() {
		return aantalFakturen10;
	}

	public void setAantalFakturen10(BigDecimal aantalFakturen10) {
		this.aantalFakturen10 = aantalFakturen10;
	}

	public BigDecimal getWaardeGrafiek10() {
		return waardeGrafiek10;
	}

	public void setWaardeGrafiek10(BigDecimal waardeGrafiek10) {
		this.waardeGrafiek10 = waardeGrafiek10;
	}
}
