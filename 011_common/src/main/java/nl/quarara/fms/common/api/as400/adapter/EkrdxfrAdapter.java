/*
 * Wraps the host program EKRDXFR by reading and writing its parameters, by name, in the inherited
 * pcml document. Each name has the form program.structure.field or program.field, and must match
 * the PCML source named by PCMLNAME. Callers fill the PI_PARM input fields through the setters.
 * They read per-row results from the RESULTSET and RESULTSET2 arrays by index, and read Foutkode,
 * Foutveld, AantalRecordsOpgehaald and ReturnCode at top level. initialize resets every scalar
 * field to blank or zero, and getFoutkodeCollection turns Foutkode into a list.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;
import java.util.ArrayList;

import nl.quarara.fms.common.api.RetrieveApprovedInvoice;

/**
 * Besides the PcmlAdapter plumbing, the only RetrieveApprovedInvoice member shown is
 * getFoutkodeCollection; every other method is a typed accessor over a PCML name.
 */
public class EkrdxfrAdapter extends PcmlAdapter implements RetrieveApprovedInvoice
{
    /**
     * Dotted name of the PCML document that describes EKRDXFR, handed out by getPcmlName; every
     * path string below must exist in it.
     */
    final static String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekrdxfr";
    /**
     * Program name handed out by getPgmName; it matches the first segment of every PCML path used
     * here.
     */
    final static String PGMNAME = "EKRDXFR";

    /**
     * Passes the AS400 connection to PcmlAdapter; this constructor does no setup of its own.
     */
    public EkrdxfrAdapter (AS400 asCon) throws PcmlException
    {
        super(asCon);

    }
    //
    // Access methods for data members of parameter structure PI_PARM.
    // 
    public String getActieveGebruiker() throws PcmlException
    {
        // The cast follows the PCML data type of the field. Text fields come back as String, so a
        // type change in the PCML makes this cast throw ClassCastException.
        return (String)pcml.getValue("EKRDXFR.PI_PARM.ActieveGebruiker");
    }
    public void setActieveGebruiker(String _ActieveGebruiker) throws PcmlException
    {
        pcml.setValue("EKRDXFR.PI_PARM.ActieveGebruiker", _ActieveGebruiker);
    }
    public String getStuurcodeActie() throws PcmlException
    {
        return (String)pcml.getValue("EKRDXFR.PI_PARM.StuurcodeActie");
    }
    public void setStuurcodeActie(String _StuurcodeActie) throws PcmlException
    {
        pcml.setValue("EKRDXFR.PI_PARM.StuurcodeActie", _StuurcodeActie);
    }
    public String getAdministratieInput() throws PcmlException
    {
        return (String)pcml.getValue("EKRDXFR.PI_PARM.AdministratieInput");
    }
    public void setAdministratieInput(String _AdministratieInput) throws PcmlException
    {
        pcml.setValue("EKRDXFR.PI_PARM.AdministratieInput", _AdministratieInput);
    }
    public String getRelatieInput() throws PcmlException
    {
        return (String)pcml.getValue("EKRDXFR.PI_PARM.RelatieInput");
    }
    public void setRelatieInput(String _RelatieInput) throws PcmlException
    {
        pcml.setValue("EKRDXFR.PI_PARM.RelatieInput", _RelatieInput);
    }
    public BigDecimal getFactuurnummerInput() throws PcmlException
    {
        // Numeric PCML fields are cast to BigDecimal, so callers get exact decimal values rather
        // than floating point.
        return (BigDecimal)pcml.getValue("EKRDXFR.PI_PARM.FactuurnummerInput");
    }
    public void setFactuurnummerInput(BigDecimal _FactuurnummerInput) throws PcmlException
    {
        pcml.setValue("EKRDXFR.PI_PARM.FactuurnummerInput", _FactuurnummerInput);
    }
    public BigDecimal getDatumAccoordVanaf() throws PcmlException
    {
        return (BigDecimal)pcml.getValue("EKRDXFR.PI_PARM.DatumAccoordVanaf");
    }
    public void setDatumAccoordVanaf(BigDecimal _DatumAccoordVanaf) throws PcmlException
    {
        pcml.setValue("EKRDXFR.PI_PARM.DatumAccoordVanaf", _DatumAccoordVanaf);
    }
    public BigDecimal getDatumAccoordTM() throws PcmlException
    {
        return (BigDecimal)pcml.getValue("EKRDXFR.PI_PARM.DatumAccoordTM");
    }
    public void setDatumAccoordTM(BigDecimal _DatumAccoordTM) throws PcmlException
    {
        pcml.setValue("EKRDXFR.PI_PARM.DatumAccoordTM", _DatumAccoordTM);
    }
    public BigDecimal getAantalRecordsOphalen() throws PcmlException
    {
        // Same pattern as the other PI_PARM accessors: a single scalar addressed through structure
        // PI_PARM, with no index.
        return (BigDecimal)pcml.getValue("EKRDXFR.PI_PARM.AantalRecordsOphalen");
    }
    public void setAantalRecordsOphalen(BigDecimal _AantalRecordsOphalen) throws PcmlException
    {
        pcml.setValue("EKRDXFR.PI_PARM.AantalRecordsOphalen", _AantalRecordsOphalen);
    }

    //
    // Access methods for data members of field RESULTSET.
    // 
    public String getAdministratie(int index) throws PcmlException
    {
        // A one-element indices array selects the row of the RESULTSET array that the field is
        // read from. For example, index 2 reads the third row's Administratie.
        int[] indices = new int[1];
        indices[0] = index;
        // The two-argument getValue addresses an array element, while the one-argument form used
        // for PI_PARM addresses a scalar.
        return (String)pcml.getValue("EKRDXFR.RESULTSET.Administratie", indices);
    } 
    public String getBoekjaar(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        return (String)pcml.getValue("EKRDXFR.RESULTSET.Boekjaar", indices);
    } 
    public BigDecimal getBatchnummer(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        return (BigDecimal)pcml.getValue("EKRDXFR.RESULTSET.Batchnummer", indices);
    } 
    public String getRelStamkode(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        return (String)pcml.getValue("EKRDXFR.RESULTSET.RelStamkode", indices);
    } 
    public String getRelatie(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        return (String)pcml.getValue("EKRDXFR.RESULTSET.Relatie", indices);
    } 
    public String getRelVerkorteNaam(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        return (String)pcml.getValue("EKRDXFR.RESULTSET.RelVerkorteNaam", indices);
    } 
    public String getWoonplaats(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        return (String)pcml.getValue("EKRDXFR.RESULTSET.Woonplaats", indices);
    } 
    public BigDecimal getFKKPFaktuurStuknummer(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        return (BigDecimal)pcml.getValue("EKRDXFR.RESULTSET.FKKPFaktuurStuknummer", indices);
    } 
    public String getIMGDocumentID(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        return (String)pcml.getValue("EKRDXFR.RESULTSET.IMGDocumentID", indices);
    } 
    public BigDecimal getFKRTDatumAfgehandeld(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        return (BigDecimal)pcml.getValue("EKRDXFR.RESULTSET.FKRTDatumAfgehandeld", indices);
    } 
    public BigDecimal getFKKPFaktuurbedrag(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        return (BigDecimal)pcml.getValue("EKRDXFR.RESULTSET.FKKPFaktuurbedrag", indices);
    } 
    public String getValuta(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        return (String)pcml.getValue("EKRDXFR.RESULTSET.Valuta", indices);
    } 
    public String getValutaNaamVerkort(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        return (String)pcml.getValue("EKRDXFR.RESULTSET.ValutaNaamVerkort", indices);
    } 
    public BigDecimal getFKKPTeVerantwBedrag(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        return (BigDecimal)pcml.getValue("EKRDXFR.RESULTSET.FKKPTeVerantwBedrag", indices);
    } 
    public BigDecimal getFKKPReedsVerantwBedrag(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        return (BigDecimal)pcml.getValue("EKRDXFR.RESULTSET.FKKPReedsVerantwBedrag", indices);
    } 
    public BigDecimal getFKKPLaatsteFaktuurrgl(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        return (BigDecimal)pcml.getValue("EKRDXFR.RESULTSET.FKKPLaatsteFaktuurrgl", indices);
    } 
    public BigDecimal getFKKPFaktuurdatum(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        return (BigDecimal)pcml.getValue("EKRDXFR.RESULTSET.FKKPFaktuurdatum", indices);
    } 
    public BigDecimal getFKKPVervaldatum(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        return (BigDecimal)pcml.getValue("EKRDXFR.RESULTSET.FKKPVervaldatum", indices);
    } 
    public BigDecimal getFKKPDatumOntvangst(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        return (BigDecimal)pcml.getValue("EKRDXFR.RESULTSET.FKKPDatumOntvangst", indices);
    } 
    public String getFKKPBetalingskenmerk(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        return (String)pcml.getValue("EKRDXFR.RESULTSET.FKKPBetalingskenmerk", indices);
    } 
    public String getFKKPOmschrijving(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        return (String)pcml.getValue("EKRDXFR.RESULTSET.FKKPOmschrijving", indices);
    } 
    public BigDecimal getFKKPReedsVerantwBTW(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        return (BigDecimal)pcml.getValue("EKRDXFR.RESULTSET.FKKPReedsVerantwBTW", indices);
    } 

    //
    // Access methods for data members of field RESULTSET2.
    // 
    public String getDoorstuurInfoAanwezig(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        // RESULTSET2 is a second result array read with the same index scheme as RESULTSET, so the
        // same index reaches both.
        return (String)pcml.getValue("EKRDXFR.RESULTSET2.DoorstuurInfoAanwezig", indices);
    } 
    public String getVolledigGecodeerdJN(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        return (String)pcml.getValue("EKRDXFR.RESULTSET2.VolledigGecodeerdJN", indices);
    } 
    public String getCoderingenAanwezig(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        return (String)pcml.getValue("EKRDXFR.RESULTSET2.CoderingenAanwezig", indices);
    } 
    public String getBedragOpgemaakt(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        return (String)pcml.getValue("EKRDXFR.RESULTSET2.BedragOpgemaakt", indices);
    } 
    public String getNaamWoonplaats(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        return (String)pcml.getValue("EKRDXFR.RESULTSET2.NaamWoonplaats", indices);
    } 
    public String getIndFaktFOHistFakt(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        return (String)pcml.getValue("EKRDXFR.RESULTSET2.IndFaktFOHistFakt", indices);
    } 
    public String getReturnCode(int index) throws PcmlException
    {
        int[] indices = new int[1];
        indices[0] = index;
        // This overload reads the per-row ReturnCode inside RESULTSET2. It is separate from the
        // no-argument getReturnCode, which reads the program-level EKRDXFR.ReturnCode.
        return (String)pcml.getValue("EKRDXFR.RESULTSET2.ReturnCode", indices);
    } 

    //
    // Access methods for the top-level data members of the program.
    // 
    public String getFoutkode() throws PcmlException
    {
        // Top-level fields have no structure segment in their path. Foutkode is also what
        // getFoutkodeCollection inspects.
        return (String)pcml.getValue("EKRDXFR.Foutkode");
    }
    public void setFoutkode(String _Foutkode) throws PcmlException
    {
        pcml.setValue("EKRDXFR.Foutkode", _Foutkode);
    }
    public String getFoutveld() throws PcmlException
    {
        return (String)pcml.getValue("EKRDXFR.Foutveld");
    }
    public void setFoutveld(String _Foutveld) throws PcmlException
    {
        pcml.setValue("EKRDXFR.Foutveld", _Foutveld);
    }
    public BigDecimal getAantalRecordsOpgehaald() throws PcmlException
    {
        // Returned as BigDecimal like the other numeric fields; its setter lets initialize reset
        // it to zero.
        return (BigDecimal)pcml.getValue("EKRDXFR.AantalRecordsOpgehaald");
    }
    public void setAantalRecordsOpgehaald(BigDecimal _AantalRecordsOpgehaald) throws PcmlException
    {
        pcml.setValue("EKRDXFR.AantalRecordsOpgehaald", _AantalRecordsOpgehaald);
    }
    public String getReturnCode() throws PcmlException
    {
        // Program-level return code, distinct from the indexed getReturnCode(int) on RESULTSET2.
        return (String)pcml.getValue("EKRDXFR.ReturnCode");
    }
    public void setReturnCode(String _ReturnCode) throws PcmlException
    {
        pcml.setValue("EKRDXFR.ReturnCode", _ReturnCode);
    }

    /**
     * Writes a blank string to each text field and zero to each numeric field of PI_PARM and of
     * the top level, so no value from an earlier set stays in the document. The RESULTSET and
     * RESULTSET2 arrays are not touched here.
     */
    protected void initialize() throws PcmlException
    {
        setActieveGebruiker("");
        setStuurcodeActie("");
        setAdministratieInput("");
        setRelatieInput("");
        // A new BigDecimal(0) is passed for each numeric field, matching the type the getters cast
        // to.
        setFactuurnummerInput(new BigDecimal(0));
        setDatumAccoordVanaf(new BigDecimal(0));
        setDatumAccoordTM(new BigDecimal(0));
        setAantalRecordsOphalen(new BigDecimal(0));
        // Output fields (Foutkode, Foutveld, AantalRecordsOpgehaald, ReturnCode) are cleared too,
        // so a stale error code from a previous set does not remain.
        setFoutkode("");
        setFoutveld("");
        setAantalRecordsOpgehaald(new BigDecimal(0));
        setReturnCode("");
    } 

    /**
     * Returns the constant PCMLNAME.
     */
    protected String getPcmlName()
    {
        return PCMLNAME;
    }

    /**
     * Returns the constant PGMNAME.
     */
    protected String getPgmName()
    {
        return PGMNAME;
    }

	/**
	 * Builds a raw ArrayList holding either nothing or the single Foutkode value, so the list size
	 * is always 0 or 1.
	 */
	@Override
	public ArrayList getFoutkodeCollection() throws Exception {
		ArrayList collection = new ArrayList();
		// Only a Foutkode with at least one non-whitespace character counts. For example, "   "
		// trims to length 0 and yields an empty list, while "E12 " trims to "E12", length 3, and
		// is added.
		if (getFoutkode().trim().length() > 0) {
			// getFoutkode is read again and added untrimmed, so "E12 " lands in the list with its
			// trailing space.
			collection.add(getFoutkode());
		}
		return collection;
	}
}
