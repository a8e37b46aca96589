/*
 * Holds the seven values that a RetrieveRoute object reports for one row index as a serializable
 * object. The constructor reads them once through indexed getters and stores them, after which the
 * bean is independent of the api. Getters and setters expose each field directly, and public
 * constants spell the field names.
 */
package nl.quarara.fms.common.api.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveRoute;

/**
 * One location of a route, as row i of a RetrieveRoute call returned it.
 */
public class RetrieveRouteBean implements Serializable {

	/**
	 * Fixed at 1, so only a type change of an existing field breaks reading previously serialized
	 * instances.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Values match field names exactly, such as rTLKVolgnummerRoute with its lower-case first
	 * letter.
	 */
	public final static String RTTBROUTECODE = "rTTBRouteCode";
	public final static String RTLKVOLGNUMMERROUTE = "rTLKVolgnummerRoute";
	public final static String RTLKLOCATIE = "rTLKLocatie";
	public final static String RTLKBEDRAGVANAF = "rTLKBedragVanaf";
	public final static String RTLKGROEPSCODE = "rTLKGroepscode";
	public final static String RTLKRELATIEENOF = "rTLKRelatieEnOf";
	public final static String RTLKVOLLEDIGGECODEERD = "rTLKVolledigGecodeerd";

	private String rTTBRouteCode;
	/**
	 * rTLKVolgnummerRoute and rTLKBedragVanaf are BigDecimal. Ordering or matching by them should
	 * use compareTo, because equals also weighs scale.
	 */
	private BigDecimal rTLKVolgnummerRoute;
	private String rTLKLocatie;
	private BigDecimal rTLKBedragVanaf;
	private String rTLKGroepscode;
	private String rTLKRelatieEnOf;
	private String rTLKVolledigGecodeerd;

	/**
	 * Fills the fields for row i in declaration order. i is not checked here, and getter
	 * exceptions propagate.
	 */
	public RetrieveRouteBean(RetrieveRoute api, int i) throws Exception {
		rTTBRouteCode = api.getRTTBRouteCode(i);
		rTLKVolgnummerRoute = api.getRTLKVolgnummerRoute(i);
		rTLKLocatie = api.getRTLKLocatie(i);
		rTLKBedragVanaf = api.getRTLKBedragVanaf(i);
		rTLKGroepscode = api.getRTLKGroepscode(i);
		rTLKRelatieEnOf = api.getRTLKRelatieEnOf(i);
		rTLKVolledigGecodeerd = api.getRTLKVolledigGecodeerd(i);
	}

	public String getRTTBRouteCode() {
		return rTTBRouteCode;
	}

	public void setRTTBRouteCode(String rTTBRouteCode) {
		this.rTTBRouteCode = rTTBRouteCode;
	}

	public BigDecimal getRTLKVolgnummerRoute() {
		return rTLKVolgnummerRoute;
	}

	public void setRTLKVolgnummerRoute(BigDecimal rTLKVolgnummerRoute) {
		this.rTLKVolgnummerRoute = rTLKVolgnummerRoute;
	}

	public String getRTLKLocatie() {
		return rTLKLocatie;
	}

	public void setRTLKLocatie(String rTLKLocatie) {
		this.rTLKLocatie = rTLKLocatie;
	}

	public BigDecimal getRTLKBedragVanaf() {
		return rTLKBedragVanaf;
	}

	public void setRTLKBedragVanaf(BigDecimal rTLKBedragVanaf) {
		this.rTLKBedragVanaf = rTLKBedragVanaf;
	}

	public String getRTLKGroepscode() {
		return rTLKGroepscode;
	}

	public void setRTLKGroepscode(String rTLKGroepscode) {
		this.rTLKGroepscode = rTLKGroepscode;
	}

	public String getRTLKRelatieEnOf() {
		return rTLKRelatieEnOf;
	}

	public void setRTLKRelatieEnOf(String rTLKRelatieEnOf) {
		this.rTLKRelatieEnOf = rTLKRelatieEnOf;
	}

	public String getRTLKVolledigGecodeerd() {
		return rTLKVolledigGecodeerd;
	}

	/**
	 * Plain assignment, as in every setter here, with no value check.
	 */
	public void setRTLKVolledigGecodeerd(String rTLKVolledigGecodeerd) {
		this.rTLKVolledigGecodeerd = rTLKVolledigGecodeerd;
	}
}
