package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Getter/setter pairs for Ekrqxfr's parameter fields. EkrqxfrFactory hands out an EkrqxfrAdapter
 * for this type.
 */
public interface Ekrqxfr extends FMSAPI {

	public String get__unnamed_1()
			throws Exception;

	public void set__unnamed_1(String unnamed1)
			throws Exception;

	public String getFaktuurkode()
			throws Exception;

	public void setFaktuurkode(String faktuurkode)
			throws Exception;

	public String getFaktuursoortNaam()
			throws Exception;

	public void setFaktuursoortNaam(String faktuursoortNaam)
			throws Exception;

	public String getUitgaandeFactuur()
			throws Exception;

	public void setUitgaandeFactuur(String uitgaandeFactuur)
			throws Exception;

	public String getFaktOmschrijvingKpl()
			throws Exception;

	public void setFaktOmschrijvingKpl(String faktOmschrijvingKpl)
			throws Exception;

	public String getFaktOmschrijvingKdr()
			throws Exception;

	public void setFaktOmschrijvingKdr(String faktOmschrijvingKdr)
			throws Exception;

	public String getFaktOmschrijvingAkt()
			throws Exception;

	public void setFaktOmschrijvingAkt(String faktOmschrijvingAkt)
			throws Exception;

	public String getFaktOmschrijvingPrt()
			throws Exception;

	public void setFaktOmschrijvingPrt(String faktOmschrijvingPrt)
			throws Exception;

	public String getFaktBlokkeerBetInkas()
			throws Exception;

	public void setFaktBlokkeerBetInkas(String faktBlokkeerBetInkas)
			throws Exception;

	public String getFaktBlokkeerAanmJN()
			throws Exception;

	public void setFaktBlokkeerAanmJN(String faktBlokkeerAanmJN)
			throws Exception;

	public String getFaktBlokkeringskode()
			throws Exception;

	public void setFaktBlokkeringskode(String faktBlokkeringskode)
			throws Exception;

	/**
	 * The maintenance user and workstation are plain text, with no format enforced by the
	 * contract.
	 */
	public String getGebruikerOnderhoud()
			throws Exception;

	public void setGebruikerOnderhoud(String gebruikerOnderhoud)
			throws Exception;

	public String getWerkstationOnderhoud()
			throws Exception;

	public void setWerkstationOnderhoud(String werkstationOnderhoud)
			throws Exception;

	/**
	 * The maintenance date and time stay BigDecimal. Nothing at this level converts them to a date
	 * or time type, so callers read and write the numeric form as is.
	 */
	public BigDecimal getDatumOnderhoud()
			throws Exception;

	public void setDatumOnderhoud(BigDecimal datumOnderhoud)
			throws Exception;

	public BigDecimal getTijdstipOnderhoud()
			throws Exception;

	public void setTijdstipOnderhoud(BigDecimal tijdstipOnderhoud)
			throws Exception;
}
