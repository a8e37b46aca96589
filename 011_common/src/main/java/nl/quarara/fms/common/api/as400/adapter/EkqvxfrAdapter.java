/*
 * Gives typed read and write access to the parameter elements of the EKQVXFR program call, held in
 * the inherited `pcml` document. Elements fall into three groups by path: ReturnCode, Foutkode and
 * Foutveld sit directly under EKQVXFR, the elements from StuurcodeActie to RelStamkode sit under
 * P1PARM, and the elements from AdministratieNaam to OpenstaandePostJN sit under P2PARM. Each
 * accessor reads or writes one element, casting reads to String or BigDecimal. `initialize` blanks
 * or zeroes every element the class exposes, the two name methods return the constants below, and
 * `getFoutkodeCollection` turns the Foutkode value into a list of zero or one entries.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;
import java.util.ArrayList;

import nl.quarara.fms.common.api.ScreenApprovedInvoices;

public class EkqvxfrAdapter extends PcmlAdapter implements ScreenApprovedInvoices
{
    /**
     * The element paths used throughout this class begin with EKQVXFR, matching PGMNAME. Changing
     * either constant without the paths would leave the accessors pointing at elements that do not
     * exist under the new name.
     */
    static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekqvxfr";

    static final String PGMNAME  = "EKQVXFR";

	public EkqvxfrAdapter(AS400 asCon) throws PcmlException
	{
		super(asCon);
	}

	/**
	 * Overrides a supertype declaration and reads the top-level ReturnCode, not a P1PARM or P2PARM
	 * element.
	 */
	@Override
	public String getReturnCode() throws PcmlException
	{
		return (String)pcml.getValue("EKQVXFR.ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException
	{
		pcml.setValue("EKQVXFR.ReturnCode", _ReturnCode);
	}

	/**
	 * Accessors from here through RelStamkode address elements under EKQVXFR.P1PARM.
	 */
	public String getStuurcodeActie() throws PcmlException
	{
		return (String)pcml.getValue("EKQVXFR.P1PARM.StuurcodeActie");
	}

	public void setStuurcodeActie(String _StuurcodeActie) throws PcmlException
	{
		pcml.setValue("EKQVXFR.P1PARM.StuurcodeActie", _StuurcodeActie);
	}

	public String getGebruiker() throws PcmlException
	{
		return (String)pcml.getValue("EKQVXFR.P1PARM.Gebruiker");
	}

	public void setGebruiker(String _Gebruiker) throws PcmlException
	{
		pcml.setValue("EKQVXFR.P1PARM.Gebruiker", _Gebruiker);
	}

	public String getAdministratie() throws PcmlException
	{
		return (String)pcml.getValue("EKQVXFR.P1PARM.Administratie");
	}

	public void setAdministratie(String _Administratie) throws PcmlException
	{
		pcml.setValue("EKQVXFR.P1PARM.Administratie", _Administratie);
	}

	public String getRelatie() throws PcmlException
	{
		return (String)pcml.getValue("EKQVXFR.P1PARM.Relatie");
	}

	public void setRelatie(String _Relatie) throws PcmlException
	{
		pcml.setValue("EKQVXFR.P1PARM.Relatie", _Relatie);
	}

	/**
	 * The document stores FKKPFaktuurStuknummer as a BigDecimal, so callers must pass a BigDecimal
	 * rather than a String or a primitive.
	 */
	public BigDecimal getFKKPFaktuurStuknummer() throws PcmlException
	{
		return (BigDecimal)pcml.getValue("EKQVXFR.P1PARM.FKKPFaktuurStuknummer");
	}

	public void setFKKPFaktuurStuknummer(BigDecimal _FKKPFaktuurStuknummer) throws PcmlException
	{
		pcml.setValue("EKQVXFR.P1PARM.FKKPFaktuurStuknummer", _FKKPFaktuurStuknummer);
	}

	public String getIMGDocumentID() throws PcmlException
	{
		return (String)pcml.getValue("EKQVXFR.P1PARM.IMGDocumentID");
	}

	public void setIMGDocumentID(String _IMGDocumentID) throws PcmlException
	{
		pcml.setValue("EKQVXFR.P1PARM.IMGDocumentID", _IMGDocumentID);
	}

	public String getValuta() throws PcmlException
	{
		return (String)pcml.getValue("EKQVXFR.P1PARM.Valuta");
	}

	public void setValuta(String _Valuta) throws PcmlException
	{
		pcml.setValue("EKQVXFR.P1PARM.Valuta", _Valuta);
	}

	/**
	 * DatumAccoordVanaf and DatumAccoordTM are both BigDecimal elements, so each pair of reads or
	 * writes goes through the same cast as the other numeric fields.
	 */
	public BigDecimal getDatumAccoordVanaf() throws PcmlException
	{
		return (BigDecimal)pcml.getValue("EKQVXFR.P1PARM.DatumAccoordVanaf");
	}

	public void setDatumAccoordVanaf(BigDecimal _DatumAccoordVanaf) throws PcmlException
	{
		pcml.setValue("EKQVXFR.P1PARM.DatumAccoordVanaf", _DatumAccoordVanaf);
	}

	public BigDecimal getDatumAccoordTM() throws PcmlException
	{
		return (BigDecimal)pcml.getValue("EKQVXFR.P1PARM.DatumAccoordTM");
	}

	public void setDatumAccoordTM(BigDecimal _DatumAccoordTM) throws PcmlException
	{
		pcml.setValue("EKQVXFR.P1PARM.DatumAccoordTM", _DatumAccoordTM);
	}

	public String getRelStamkode() throws PcmlException
	{
		return (String)pcml.getValue("EKQVXFR.P1PARM.RelStamkode");
	}

	public void setRelStamkode(String _RelStamkode) throws PcmlException
	{
		pcml.setValue("EKQVXFR.P1PARM.RelStamkode", _RelStamkode);
	}

	/**
	 * Accessors from here through OpenstaandePostJN address elements under EKQVXFR.P2PARM, a
	 * separate group from P1PARM. A caller reading one of these must use the P2PARM getter,
	 * because a P1PARM element of a similar name is a different element.
	 */
	public String getAdministratieNaam() throws PcmlException
	{
		return (String)pcml.getValue("EKQVXFR.P2PARM.AdministratieNaam");
	}

	public void setAdministratieNaam(String _AdministratieNaam) throws PcmlException
	{
		pcml.setValue("EKQVXFR.P2PARM.AdministratieNaam", _AdministratieNaam);
	}

	public String getNaam1() throws PcmlException
	{
		return (String)pcml.getValue("EKQVXFR.P2PARM.Naam1");
	}

	public void setNaam1(String _Naam1) throws PcmlException
	{
		pcml.setValue("EKQVXFR.P2PARM.Naam1", _Naam1);
	}

	public String getNaam2() throws PcmlException
	{
		return (String)pcml.getValue("EKQVXFR.P2PARM.Naam2");
	}

	public void setNaam2(String _Naam2) throws PcmlException
	{
		pcml.setValue("EKQVXFR.P2PARM.Naam2", _Naam2);
	}

	public String getNaam3() throws PcmlException
	{
		return (String)pcml.getValue("EKQVXFR.P2PARM.Naam3");
	}

	public void setNaam3(String _Naam3) throws PcmlException
	{
		pcml.setValue("EKQVXFR.P2PARM.Naam3", _Naam3);
	}

	public String getPostkode() throws PcmlException
	{
		return (String)pcml.getValue("EKQVXFR.P2PARM.Postkode");
	}

	public void setPostkode(String _Postkode) throws PcmlException
	{
		pcml.setValue("EKQVXFR.P2PARM.Postkode", _Postkode);
	}

	public String getWoonplaats() throws PcmlException
	{
		return (String)pcml.getValue("EKQVXFR.P2PARM.Woonplaats");
	}

	public void setWoonplaats(String _Woonplaats) throws PcmlException
	{
		pcml.setValue("EKQVXFR.P2PARM.Woonplaats", _Woonplaats);
	}

	public String getTelefoon() throws PcmlException
	{
		return (String)pcml.getValue("EKQVXFR.P2PARM.Telefoon");
	}

	public void setTelefoon(String _Telefoon) throws PcmlException
	{
		pcml.setValue("EKQVXFR.P2PARM.Telefoon", _Telefoon);
	}

	public String getNaamVorigeLocatie() throws PcmlException
	{
		return (String)pcml.getValue("EKQVXFR.P2PARM.NaamVorigeLocatie");
	}

	public void setNaamVorigeLocatie(String _NaamVorigeLocatie) throws PcmlException
	{
		pcml.setValue("EKQVXFR.P2PARM.NaamVorigeLocatie", _NaamVorigeLocatie);
	}

	public String getNaamVolgendeLocatie() throws PcmlException
	{
		return (String)pcml.getValue("EKQVXFR.P2PARM.NaamVolgendeLocatie");
	}

	public void setNaamVolgendeLocatie(String _NaamVolgendeLocatie) throws PcmlException
	{
		pcml.setValue("EKQVXFR.P2PARM.NaamVolgendeLocatie", _NaamVolgendeLocatie);
	}

	/**
	 * FKKPFaktuurdatum is stored as a BigDecimal, unlike the String elements around it.
	 */
	public BigDecimal getFKKPFaktuurdatum() throws PcmlException
	{
		return (BigDecimal)pcml.getValue("EKQVXFR.P2PARM.FKKPFaktuurdatum");
	}

	public void setFKKPFaktuurdatum(BigDecimal _FKKPFaktuurdatum) throws PcmlException
	{
		pcml.setValue("EKQVXFR.P2PARM.FKKPFaktuurdatum", _FKKPFaktuurdatum);
	}

	/**
	 * Saldo, AantalDecimalenBedrag and BedragOpgemaakt are separate elements. This class does not
	 * derive one from another; each is simply read from or written to the document as it stands.
	 */
	public BigDecimal getSaldo() throws PcmlException
	{
		return (BigDecimal)pcml.getValue("EKQVXFR.P2PARM.Saldo");
	}

	public void setSaldo(BigDecimal _Saldo) throws PcmlException
	{
		pcml.setValue("EKQVXFR.P2PARM.Saldo", _Saldo);
	}

	public BigDecimal getAantalDecimalenBedrag() throws PcmlException
	{
		return (BigDecimal)pcml.getValue("EKQVXFR.P2PARM.AantalDecimalenBedrag");
	}

	public void setAantalDecimalenBedrag(BigDecimal _AantalDecimalenBedrag) throws PcmlException
	{
		pcml.setValue("EKQVXFR.P2PARM.AantalDecimalenBedrag", _AantalDecimalenBedrag);
	}

	public String getBedragOpgemaakt() throws PcmlException
	{
		return (String)pcml.getValue("EKQVXFR.P2PARM.BedragOpgemaakt");
	}

	public void setBedragOpgemaakt(String _BedragOpgemaakt) throws PcmlException
	{
		pcml.setValue("EKQVXFR.P2PARM.BedragOpgemaakt", _BedragOpgemaakt);
	}

	public String getOpenstaandePostJN() throws PcmlException
	{
		return (String)pcml.getValue("EKQVXFR.P2PARM.OpenstaandePostJN");
	}

	public void setOpenstaandePostJN(String _OpenstaandePostJN) throws PcmlException
	{
		pcml.setValue("EKQVXFR.P2PARM.OpenstaandePostJN", _OpenstaandePostJN);
	}

	/**
	 * Foutkode and Foutveld are top-level elements like ReturnCode, outside both parameter groups.
	 */
	public String getFoutkode() throws PcmlException
	{
		return (String)pcml.getValue("EKQVXFR.Foutkode");
	}

	public void setFoutkode(String _Foutkode) throws PcmlException
	{
		pcml.setValue("EKQVXFR.Foutkode", _Foutkode);
	}

	public String getFoutveld() throws PcmlException
	{
		return (String)pcml.getValue("EKQVXFR.Foutveld");
	}

	public void setFoutveld(String _Foutveld) throws PcmlException
	{
		pcml.setValue("EKQVXFR.Foutveld", _Foutveld);
	}

	/**
	 * Sets all 27 exposed elements across the top level, P1PARM and P2PARM. Strings become "" and
	 * numbers become BigDecimal zero, so no value from an earlier use of the document is left
	 * behind.
	 */
	@Override
	protected void initialize() throws PcmlException
	{
		setReturnCode("");
		setStuurcodeActie("");
		setGebruiker("");
		setAdministratie("");
		setRelatie("");
		// Numeric elements get `new BigDecimal(0)` with scale 0. String elements get "", which
		// keeps every element non-null after this method.
		setFKKPFaktuurStuknummer(new BigDecimal(0));
		setIMGDocumentID("");
		setValuta("");
		setDatumAccoordVanaf(new BigDecimal(0));
		setDatumAccoordTM(new BigDecimal(0));
		setRelStamkode("");
		setAdministratieNaam("");
		setNaam1("");
		setNaam2("");
		setNaam3("");
		setPostkode("");
		setWoonplaats("");
		setTelefoon("");
		setNaamVorigeLocatie("");
		setNaamVolgendeLocatie("");
		setFKKPFaktuurdatum(new BigDecimal(0));
		// Saldo is reset together with the other P2PARM numbers, so a read before a new value
		// arrives returns zero, not a value left from an earlier use.
		setSaldo(new BigDecimal(0));
		setAantalDecimalenBedrag(new BigDecimal(0));
		setBedragOpgemaakt("");
		setOpenstaandePostJN("");
		setFoutkode("");
		setFoutveld("");
	}

    /**
     * Overrides base-class hooks; each simply returns its constant.
     */
    @Override
    protected String getPcmlName()
    {
        return PCMLNAME;
    }

    @Override
    protected String getPgmName()
    {
        return PGMNAME;
    }

    /**
     * Returns a raw ArrayList holding either nothing or the single Foutkode value.
     */
    public ArrayList getFoutkodeCollection() throws Exception
    {
        ArrayList collection = new ArrayList();
        // Foutkode is read twice. Only the test is trimmed, so for "E02  " the list holds "E02  "
        // unchanged, while an all-blank code gives an empty list.
        if (getFoutkode().trim().length() > 0) {
        	collection.add(getFoutkode());
        }
        return collection;
	}
}
