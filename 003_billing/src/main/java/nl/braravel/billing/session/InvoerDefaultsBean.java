package nl.braravel.billing.session;

import java.io.Serializable;

/**
 * The entry defaults of a session: period, book year, date and standard closing text of the first
 * concept invoice made in it, offered again on the next new invoice.
 */
public class InvoerDefaultsBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int periode;
	private String boekjaar;
	private int datum;
	private String standaardSluittxtCode;

	public InvoerDefaultsBean(int periode, String boekjaar, int datum, String standaardSluittxtCode) {
		this.periode = periode;
		this.boekjaar = boekjaar;
		this.datum = datum;
		this.standaardSluittxtCode = standaardSluittxtCode;
	}

	public int getPeriode() {
		return periode;
	}

	public String getBoekjaar() {
		return boekjaar;
	}

	public int getDatum() {
		return datum;
	}

	public String getStandaardSluittxtCode() {
		return standaardSluittxtCode;
	}
}
