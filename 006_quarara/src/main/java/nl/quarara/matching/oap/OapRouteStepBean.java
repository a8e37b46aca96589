/*
 * Holds one route step. OapInfoWindow fills a new instance per adapter record through the setters
 * and passes the collection to a CollectionTable built on this class, whose column names are the
 * constants below. Each constant spells the name of a field that has a getter and setter pair
 * here.
 */
package nl.quarara.matching.oap;

import java.math.BigDecimal;

public class OapRouteStepBean
{
	/**
	 * Each value equals a property name, so FUNCTNM is "functionarisNaam", matching
	 * getFunctionarisNaam. Keep the constant and the accessor in step when renaming either one.
	 */
	public static final String VLGN = "volgNr";
	public static final String ACCGRP = "accGroep";
	public static final String DATUMAG = "datumAangeboden";
	public static final String DATUMAK = "datumAkkoord";
	public static final String FUNCT = "functionaris";
	public static final String FUNCTNM = "functionarisNaam";
	public static final String FUNCTV = "functionarisVerdeeld";
	public static final String FUNCTVNM = "functionarisVerdeeldNaam";
	public static final String FUNCTA = "functionarisAkkoord";
	public static final String LOKCOD = "lokatieCode";
	public static final String LOKOMS = "lokatieOmschr";

	private String functionaris;
	private String functionarisNaam;
	private String functionarisVerdeeld;
	private String functionarisVerdeeldNaam;
	private String functionarisAkkoord;
	private String datumAangeboden;
	private String datumAkkoord;
	private String lokatieCode;
	private String lokatieOmschr;
	/**
	 * These two are filled from the adapter outputs PO_VLGRT and PO_ACGP. volgNr has no column in
	 * OapInfoWindow's table, while accGroep is shown through a DecimalToAmountTransformer.
	 */
	private BigDecimal volgNr;
	private BigDecimal accGroep;

	public OapRouteStepBean()
	{
		super();
	}

	// -- Setters

	public void setVolgNr(BigDecimal d) throws Exception
	{
		// Every setter stores the value without any check, so null is stored as null.
		this.volgNr = d;
	}

	public void setAccGroep(BigDecimal d) throws Exception
	{
		this.accGroep = d;
	}

	public void setDatumAangeboden(String s) throws Exception
	{
		this.datumAangeboden = s;
	}

	public void setDatumAkkoord(String s) throws Exception
	{
		this.datumAkkoord = s;
	}

	public void setFunctionaris(String s) throws Exception
	{
		this.functionaris = s;
	}

	public void setFunctionarisNaam(String s) throws Exception
	{
		this.functionarisNaam = s;
	}

	public void setFunctionarisVerdeeld(String s) throws Exception
	{
		this.functionarisVerdeeld = s;
	}

	public void setFunctionarisVerdeeldNaam(String s) throws Exception
	{
		this.functionarisVerdeeldNaam = s;
	}

	public void setFunctionarisAkkoord(String s) throws Exception
	{
		this.functionarisAkkoord = s;
	}

	public void setLokatieCode(String s) throws Exception
	{
		this.lokatieCode = s;
	}

	public void setLokatieOmschr(String s) throws Exception
	{
		this.lokatieOmschr = s;
	}

	// -- Getters

	public BigDecimal getVolgNr() throws Exception
	{
		// Every getter returns the stored value unchanged, which is null if its setter was never
		// called.
		return volgNr;
	}

	public BigDecimal getAccGroep() throws Exception
	{
		return accGroep;
	}

	public String getDatumAangeboden() throws Exception
	{
		return datumAangeboden;
	}

	public String getDatumAkkoord() throws Exception
	{
		return datumAkkoord;
	}

	public String getFunctionaris() throws Exception
	{
		return functionaris;
	}

	public String getFunctionarisNaam() throws Exception
	{
		return functionarisNaam;
	}

	public String getFunctionarisVerdeeld() throws Exception
	{
		return functionarisVerdeeld;
	}

	public String getFunctionarisVerdeeldNaam() throws Exception
	{
		return functionarisVerdeeldNaam;
	}

	public String getFunctionarisAkkoord() throws Exception
	{
		return functionarisAkkoord;
	}

	public String getLokatieCode() throws Exception
	{
		return lokatieCode;
	}

	public String getLokatieOmschr() throws Exception
	{
		return lokatieOmschr;
	}


}
