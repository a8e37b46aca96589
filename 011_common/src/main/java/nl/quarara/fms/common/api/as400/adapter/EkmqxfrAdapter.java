/*
 * Wraps one host program call, described by a PCML document, behind typed Java accessors. Each
 * setter writes a value into a named element of the inherited pcml document, and each getter reads
 * one back and casts it to String or BigDecimal. The element paths fall into four groups under the
 * EKMQXFR root: the top-level ReturnCode, the P1PARM structure of scalar fields, the repeated
 * P2PARM structure whose fields are read per index, and a trailing set of top-level scalars from
 * AantalRecordsOpgehaald to Dim5. initialize blanks every element that has a setter, while the
 * P2PARM fields have only getters. initialize, getPcmlName and getPgmName are protected overrides,
 * so they are hooks of PcmlAdapter, which also holds the pcml field that every accessor shares.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveInvoiceGrafieken;

/**
 * Has no instance fields of its own. All data lives in the inherited pcml document, so a value set
 * through one accessor is what the matching getter reads until something else overwrites that
 * element.
 */
public class EkmqxfrAdapter extends PcmlAdapter implements RetrieveInvoiceGrafieken {
	  /**
	   * Dotted document name returned by getPcmlName. It points into the adapter.pcml package, so
	   * moving or renaming the ekmqxfr document means changing this string. It is package-private,
	   * so other classes in this package can read it as well.
	   */
	  static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekmqxfr";
	  /**
	   * Program name returned by getPgmName. The same text, followed by a dot, is the root prefix
	   * hard-coded in every element path below. Renaming the program element in the document
	   * therefore means editing all of those strings, not only this constant.
	   */
	  static final String PGMNAME = "EKMQXFR";

	/**
	 * Only passes the AS400 connection on to the PcmlAdapter constructor. PcmlException is
	 * declared here because that superclass constructor declares it.
	 */
	public EkmqxfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Puts every settable element into a known empty state: String elements get "" and numeric
	 * elements get a BigDecimal zero with scale 0. It covers ReturnCode, all P1PARM fields
	 * including both fillers, and the trailing top-level scalars. No P2PARM field is touched,
	 * because the class has no setter for them.
	 */
	@Override
	protected void initialize() throws PcmlException {
		setReturnCode("");
		setActieveGebruiker("");
		setOrgineleGebruiker("");
		// The __unnamed elements are cleared just like the named ones, so every element of P1PARM
		// holds a defined value after initialize.
		set__unnamed_1("");
		setDoorgestuurdeFactJN("");
		// Numeric elements are set with BigDecimal because the getters cast values from these same
		// paths to BigDecimal. An element must keep one type in both directions, or the getter's
		// cast fails with ClassCastException.
		setAantalRecordsOphalen(new BigDecimal(0));
		setEersteVolgendeAanroep("");
		setSleutelAdministratie("");
		setSleutelFactuurnummer(new BigDecimal(0));
		setFilterenSTS("");
		set__unnamed_2("");
		// AantalRecordsOpgehaald sits at top level, outside P1PARM, yet it is reset here together
		// with the P1PARM fields. This way no earlier count survives initialize.
		setAantalRecordsOpgehaald(new BigDecimal(0));
		setNivoGrafieken("");
		setGegevenssoortGrafieken("");
		// Of the trailing top-level elements, only the two AantalDagenKolom ones are numeric and
		// get zero; NivoGrafieken, GegevenssoortGrafieken, AdministratieGrafieken and Dim2 to Dim5
		// get blank strings.
		setAantalDagenKolomVanaf(new BigDecimal(0));
		setAantalDagenKolomTM(new BigDecimal(0));
		setAdministratieGrafieken("");
		setDim2("");
		setDim3("");
		setDim4("");
		setDim5("");
	}

	/**
	 * Tells PcmlAdapter which PCML document the element paths in this class belong to. That
	 * document must define the EKMQXFR root and every path used below, or the getValue and
	 * setValue calls cannot resolve them.
	 */
	@Override
	protected String getPcmlName() {
		return PCMLNAME;
	}

	/**
	 * Returns the program element name. The accessors in this class do not read it; they repeat
	 * the same EKMQXFR prefix as literals.
	 */
	@Override
	protected String getPgmName() {
		return PGMNAME;
	}

    @Override
    public String getReturnCode() throws PcmlException {
        return (java.lang.String)pcml.getValue("EKMQXFR.ReturnCode");
    }

    /**
     * Paired setter, used by initialize to blank the code, so after initialize the getter returns
     * "" rather than an earlier value.
     */
    public void setReturnCode(String _ReturnCode) throws PcmlException {
        pcml.setValue("EKMQXFR.ReturnCode", _ReturnCode);
    }

    /**
     * The accessors from here to __unnamed_2 address fields inside the P1PARM structure. Each
     * getter and setter pair repeats the same path string, so a renamed element must be changed in
     * both.
     */
    public String getActieveGebruiker() throws PcmlException {
        return (java.lang.String)pcml.getValue("EKMQXFR.P1PARM.ActieveGebruiker");
    }

    public void setActieveGebruiker(String _ActieveGebruiker) throws PcmlException {
        pcml.setValue("EKMQXFR.P1PARM.ActieveGebruiker", _ActieveGebruiker);
    }

    public String getOrgineleGebruiker() throws PcmlException {
        return (java.lang.String)pcml.getValue("EKMQXFR.P1PARM.OrgineleGebruiker");
    }

    public void setOrgineleGebruiker(String _OrgineleGebruiker) throws PcmlException {
        pcml.setValue("EKMQXFR.P1PARM.OrgineleGebruiker", _OrgineleGebruiker);
    }

    public String get__unnamed_1() throws PcmlException {
        return (java.lang.String)pcml.getValue("EKMQXFR.P1PARM.__unnamed_1");
    }

    /**
     * The parameter is called _filler1 while the path says __unnamed_1; only the path string
     * matters to the document.
     */
    public void set__unnamed_1(String _filler1) throws PcmlException {
        pcml.setValue("EKMQXFR.P1PARM.__unnamed_1", _filler1);
    }

    public String getDoorgestuurdeFactJN() throws PcmlException {
        return (java.lang.String)pcml.getValue("EKMQXFR.P1PARM.DoorgestuurdeFactJN");
    }

    public void setDoorgestuurdeFactJN(String _DoorgestuurdeFactJN) throws PcmlException {
        pcml.setValue("EKMQXFR.P1PARM.DoorgestuurdeFactJN", _DoorgestuurdeFactJN);
    }

    /**
     * AantalRecordsOphalen is one of the two numeric P1PARM fields, so both its getter and its
     * setter use BigDecimal. It holds zero after initialize.
     */
    public BigDecimal getAantalRecordsOphalen() throws PcmlException {
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P1PARM.AantalRecordsOphalen");
    }

    public void setAantalRecordsOphalen(BigDecimal _AantalRecordsOphalen) throws PcmlException {
        pcml.setValue("EKMQXFR.P1PARM.AantalRecordsOphalen", _AantalRecordsOphalen);
    }

    public String getEersteVolgendeAanroep() throws PcmlException {
        return (java.lang.String)pcml.getValue("EKMQXFR.P1PARM.EersteVolgendeAanroep");
    }

    public void setEersteVolgendeAanroep(String _EersteVolgendeAanroep) throws PcmlException {
        pcml.setValue("EKMQXFR.P1PARM.EersteVolgendeAanroep", _EersteVolgendeAanroep);
    }

    public String getSleutelAdministratie() throws PcmlException {
        return (java.lang.String)pcml.getValue("EKMQXFR.P1PARM.SleutelAdministratie");
    }

    public void setSleutelAdministratie(String _SleutelAdministratie) throws PcmlException {
        pcml.setValue("EKMQXFR.P1PARM.SleutelAdministratie", _SleutelAdministratie);
    }

    /**
     * SleutelFactuurnummer is numeric while SleutelAdministratie is a String. Callers setting both
     * must supply a BigDecimal for this one.
     */
    public BigDecimal getSleutelFactuurnummer() throws PcmlException {
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P1PARM.SleutelFactuurnummer");
    }

    public void setSleutelFactuurnummer(BigDecimal _SleutelFactuurnummer) throws PcmlException {
        pcml.setValue("EKMQXFR.P1PARM.SleutelFactuurnummer", _SleutelFactuurnummer);
    }

    public String getFilterenSTS() throws PcmlException {
        return (java.lang.String)pcml.getValue("EKMQXFR.P1PARM.FilterenSTS");
    }

    public void setFilterenSTS(String _FilterenSTS) throws PcmlException {
        pcml.setValue("EKMQXFR.P1PARM.FilterenSTS", _FilterenSTS);
    }

    public String get__unnamed_2() throws PcmlException {
        return (java.lang.String)pcml.getValue("EKMQXFR.P1PARM.__unnamed_2");
    }

    public void set__unnamed_2(String _filler2) throws PcmlException {
        pcml.setValue("EKMQXFR.P1PARM.__unnamed_2", _filler2);
    }

    /**
     * From here to FaktuursoortNaam, every getter reads one entry of the repeated P2PARM
     * structure. The index is wrapped in an int array, and the indexed getValue overload takes one
     * subscript per array dimension. None of these fields has a setter, and the index is passed
     * through unchecked, so its valid range comes only from the document's definition of P2PARM.
     */
    public String getKEYAdministratie( int index) throws PcmlException {
        // Exactly one subscript means the path must name a field of a one-dimensional array. A
        // field nested in a second repeated level would need a longer indices array.
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.KEYAdministratie", indices);
    }

    /**
     * Example: getKEYAdministratie(2) and getKEYFactuurnummer(2) read both KEY fields of the same
     * P2PARM entry, because both use subscript 2. Note that KEYFactuurnummer is a BigDecimal while
     * KEYAdministratie is a String.
     */
    public BigDecimal getKEYFactuurnummer( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P2PARM.KEYFactuurnummer", indices);
    }

    /**
     * FaktDatum, like FKRTDatumOntvangen and FKKPVervaldatum, is read as a BigDecimal. The getter
     * does no further conversion, so any interpretation of the number is left to callers.
     */
    public BigDecimal getFaktDatum( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P2PARM.FaktDatum", indices);
    }

    public BigDecimal getFKRTDatumOntvangen( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P2PARM.FKRTDatumOntvangen", indices);
    }

    public BigDecimal getFKKPVervaldatum( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P2PARM.FKKPVervaldatum", indices);
    }

    /**
     * Getters for the same index can be called in any order and any number of times. Each call is
     * an independent lookup in the document, with no row cached in this class.
     */
    public String getNaamWoonplaats( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.NaamWoonplaats", indices);
    }

    public String getValutaNaamVerkort( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.ValutaNaamVerkort", indices);
    }

    public String getVolgendeLocatie( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.VolgendeLocatie", indices);
    }

    public String getFKRTFactuurDoorgestuurd( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKRTFactuurDoorgestuurd", indices);
    }

    public String getDOIGebruikerNaar( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.DOIGebruikerNaar", indices);
    }

    public String getNaamDoorgestuurdNaar( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.NaamDoorgestuurdNaar", indices);
    }

    public String getDoorstuurInfoAanwezig( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.DoorstuurInfoAanwezig", indices);
    }

    public String getCoderingenAanwezig( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.CoderingenAanwezig", indices);
    }

    public String getVolledigGecodeerdJN( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.VolledigGecodeerdJN", indices);
    }

    public BigDecimal getFKRTVolgnrRoute( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P2PARM.FKRTVolgnrRoute", indices);
    }

    public String getIMGDocumentID( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.IMGDocumentID", indices);
    }

    public String getDOIGebruikerVan( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.DOIGebruikerVan", indices);
    }

    public String getNaamDoorgestuurdVan( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.NaamDoorgestuurdVan", indices);
    }

    /**
     * BedragOpgemaakt is read as a String, unlike the BigDecimal amounts such as FKKPFaktuurbedrag
     * further down. It cannot be used in arithmetic without parsing.
     */
    public String getBedragOpgemaakt( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.BedragOpgemaakt", indices);
    }

    public String getAdministratie( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.Administratie", indices);
    }

    public BigDecimal getBatchnummer( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P2PARM.Batchnummer", indices);
    }

    public BigDecimal getFKKPFaktuurStuknummer( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P2PARM.FKKPFaktuurStuknummer", indices);
    }

    public String getBoekjaar( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.Boekjaar", indices);
    }

    public BigDecimal getFKKPBoekingsperiode( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P2PARM.FKKPBoekingsperiode", indices);
    }

    public String getRelStamkode( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.RelStamkode", indices);
    }

    public String getRelatie( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.Relatie", indices);
    }

    public String getFKKPOmschrijving( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKKPOmschrijving", indices);
    }

    public String getKostenplaats( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.Kostenplaats", indices);
    }

    public String getKostendrager( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.Kostendrager", indices);
    }

    public String getAktiviteit( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.Aktiviteit", indices);
    }

    public String getPrestatie( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.Prestatie", indices);
    }

    /**
     * FKKPBankGiroGRekening and FKKPBankGiroRelatie are numeric, while Bankkode right after is a
     * String. The cast in each getter has to match the type the document returns for that path.
     */
    public BigDecimal getFKKPBankGiroGRekening( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P2PARM.FKKPBankGiroGRekening", indices);
    }

    public String getBankkode( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.Bankkode", indices);
    }

    public String getValuta( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.Valuta", indices);
    }

    /**
     * FKKPKoers comes back as a BigDecimal, so its decimal digits are kept exactly rather than
     * rounded through a double. The same holds for the amount and percentage fields that follow.
     */
    public BigDecimal getFKKPKoers( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P2PARM.FKKPKoers", indices);
    }

    public BigDecimal getFKKPValutadatum( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P2PARM.FKKPValutadatum", indices);
    }

    /**
     * FKKPFaktuurbedrag and FKKPFaktuurbedragBasis are separate elements of the same entry;
     * neither getter derives one from the other.
     */
    public BigDecimal getFKKPFaktuurbedrag( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P2PARM.FKKPFaktuurbedrag", indices);
    }

    public BigDecimal getFKKPFaktuurbedragBasis( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P2PARM.FKKPFaktuurbedragBasis", indices);
    }

    public BigDecimal getFKKPTeVerantwBedrag( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P2PARM.FKKPTeVerantwBedrag", indices);
    }

    public BigDecimal getFKKPReedsVerantwBedrag( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P2PARM.FKKPReedsVerantwBedrag", indices);
    }

    public BigDecimal getFKKPTeVerantwoordenBTW( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P2PARM.FKKPTeVerantwoordenBTW", indices);
    }

    public BigDecimal getFKKPReedsVerantwBTW( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P2PARM.FKKPReedsVerantwBTW", indices);
    }

    public String getFKKPToerekBetKorting( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKKPToerekBetKorting", indices);
    }

    public String getFKKPToerekKredietbep( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKKPToerekKredietbep", indices);
    }

    /**
     * FKKPPerc1GRekening, FKKPPerc2GRekening and FKKPBedragGRekening are three independent numeric
     * reads. Nothing in this class combines them into a total.
     */
    public BigDecimal getFKKPPerc1GRekening( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P2PARM.FKKPPerc1GRekening", indices);
    }

    public BigDecimal getFKKPPerc2GRekening( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P2PARM.FKKPPerc2GRekening", indices);
    }

    public BigDecimal getFKKPBedragGRekening( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P2PARM.FKKPBedragGRekening", indices);
    }

    public BigDecimal getFKKPBankGiroRelatie( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P2PARM.FKKPBankGiroRelatie", indices);
    }

    public BigDecimal getFKKPDatumOntvangst( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P2PARM.FKKPDatumOntvangst", indices);
    }

    public BigDecimal getFKKPFaktuurdatum( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P2PARM.FKKPFaktuurdatum", indices);
    }

    public BigDecimal getFKKPOmloopdatum( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P2PARM.FKKPOmloopdatum", indices);
    }

    public String getRTTBRouteCode( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.RTTBRouteCode", indices);
    }

    public String getFKKPHuidigeLocatie( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKKPHuidigeLocatie", indices);
    }

    public String getFKKPVerwerkingsstatus( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKKPVerwerkingsstatus", indices);
    }

    public String getFKKPFOGejournaliseerd( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKKPFOGejournaliseerd", indices);
    }

    public String getFKKPGefiatteerd( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKKPGefiatteerd", indices);
    }

    public String getFaktBlokkeringskode( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FaktBlokkeringskode", indices);
    }

    public String getFKKPBlokkeerAutomBet( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKKPBlokkeerAutomBet", indices);
    }

    /**
     * FKKPExternFaktuurnummer is a String, whereas KEYFactuurnummer and SleutelFactuurnummer are
     * BigDecimal. Comparing them needs an explicit conversion by the caller.
     */
    public String getFKKPExternFaktuurnummer( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKKPExternFaktuurnummer", indices);
    }

    public String getFKKPBetalingsreferentie( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKKPBetalingsreferentie", indices);
    }

    public String getFaktuurkode( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.Faktuurkode", indices);
    }

    public String getFKKPCodeUitvoering( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKKPCodeUitvoering", indices);
    }

    public BigDecimal getFKKPOpdrachtbonnummer( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P2PARM.FKKPOpdrachtbonnummer", indices);
    }

    public BigDecimal getFKFPFMVolgnummer( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P2PARM.FKFPFMVolgnummer", indices);
    }

    public String getFKKPFoutcode( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKKPFoutcode", indices);
    }

    public String getFKKPFaktuurVerwijderen( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKKPFaktuurVerwijderen", indices);
    }

    /**
     * FKKPLaatsteFaktuurrgl is one of the few numeric fields in this later stretch; most P2PARM
     * getters from here on return Strings.
     */
    public BigDecimal getFKKPLaatsteFaktuurrgl( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.P2PARM.FKKPLaatsteFaktuurrgl", indices);
    }

    public String getFKKPGebruikerscode1( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKKPGebruikerscode1", indices);
    }

    public String getFKKPGebruikerscode2( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKKPGebruikerscode2", indices);
    }

    public String getFKKPGebruikerscode3( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKKPGebruikerscode3", indices);
    }

    public String getFKKPFactuurInBewerking( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKKPFactuurInBewerking", indices);
    }

    public String getFKKPFactuurSituatie( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKKPFactuurSituatie", indices);
    }

    public String getFKKPKorrektiekodeDC( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKKPKorrektiekodeDC", indices);
    }

    public String getTermijnbetAanwezigBFO( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.TermijnbetAanwezigBFO", indices);
    }

    public String getFKKPGeblokkNaRoute( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKKPGeblokkNaRoute", indices);
    }

    /**
     * FKKPBetalingskenmerk and FKKPBetalingsreferentie, read earlier, are separate String
     * elements, each with its own path.
     */
    public String getFKKPBetalingskenmerk( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKKPBetalingskenmerk", indices);
    }

    public String getFKKPFactuurAfgekeurd( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKKPFactuurAfgekeurd", indices);
    }

    public String getFKKPFactuurDoorgestuurd( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKKPFactuurDoorgestuurd", indices);
    }

    public String getFKKPWachtenOp( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKKPWachtenOp", indices);
    }

    public String getFKKPReserveStatus15( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKKPReserveStatus15", indices);
    }

    public String getFaktuurInfoAanwezigJN( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FaktuurInfoAanwezigJN", indices);
    }

    public String getWachtenOpInfoAanwzJN( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.WachtenOpInfoAanwzJN", indices);
    }

    public String getFKRTCodeRedenWachtOp( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKRTCodeRedenWachtOp", indices);
    }

    public String getNaamHuidigeLocatie( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.NaamHuidigeLocatie", indices);
    }

    /**
     * DOIEmailadres is returned as the raw String from the document; the getter does no format
     * check.
     */
    public String getDOIEmailadres( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.DOIEmailadres", indices);
    }

    public String getFKRTGroepscode( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKRTGroepscode", indices);
    }

    public String getFKRTGrpsvolgVolgLoc( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKRTGrpsvolgVolgLoc", indices);
    }

    public String getNaamVolgendeLocatie( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.NaamVolgendeLocatie", indices);
    }

    public String getAccordInfoAanwezigJN( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.AccordInfoAanwezigJN", indices);
    }

    public String getFKRTFaktuurWachtenOp( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKRTFaktuurWachtenOp", indices);
    }

    public String getBeantwoordDoor( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.BeantwoordDoor", indices);
    }

    public String getVorigeLocatie( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.VorigeLocatie", indices);
    }

    public String getNaamVorigeLocatie( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.NaamVorigeLocatie", indices);
    }

    public String getFKRTGrpsvolgVorigLoc( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FKRTGrpsvolgVorigLoc", indices);
    }

    public String getRTTBRouteOmschrijving( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.RTTBRouteOmschrijving", indices);
    }

    /**
     * FaktuursoortNaam is the last P2PARM field. The accessors after it return to paths directly
     * under EKMQXFR and take no index.
     */
    public String getFaktuursoortNaam( int index) throws PcmlException {
        int[] indices = new int[1];
        indices[0]=index;
        return (java.lang.String)pcml.getValue("EKMQXFR.P2PARM.FaktuursoortNaam", indices);
    }

    /**
     * AantalRecordsOpgehaald is a single top-level number with both a getter and a setter, and
     * initialize sets it to zero. Nothing in this class ties it to the P2PARM index range, so
     * callers that loop over entries choose their own bound.
     */
    public BigDecimal getAantalRecordsOpgehaald() throws PcmlException {
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.AantalRecordsOpgehaald");
    }

    public void setAantalRecordsOpgehaald(BigDecimal _AantalRecordsOpgehaald) throws PcmlException {
        pcml.setValue("EKMQXFR.AantalRecordsOpgehaald", _AantalRecordsOpgehaald);
    }

    /**
     * NivoGrafieken, GegevenssoortGrafieken and AdministratieGrafieken are top-level Strings with
     * both getter and setter. Each is reset to blank by initialize.
     */
    public String getNivoGrafieken() throws PcmlException {
        return (java.lang.String)pcml.getValue("EKMQXFR.NivoGrafieken");
    }

    public void setNivoGrafieken(String _NivoGrafieken) throws PcmlException {
        pcml.setValue("EKMQXFR.NivoGrafieken", _NivoGrafieken);
    }

    public String getGegevenssoortGrafieken() throws PcmlException {
        return (java.lang.String)pcml.getValue("EKMQXFR.GegevenssoortGrafieken");
    }

    public void setGegevenssoortGrafieken(String _GegevenssoortGrafieken) throws PcmlException {
        pcml.setValue("EKMQXFR.GegevenssoortGrafieken", _GegevenssoortGrafieken);
    }

    /**
     * AantalDagenKolomVanaf and AantalDagenKolomTM are the two top-level numeric inputs besides
     * AantalRecordsOpgehaald, and both are zero after initialize. They use BigDecimal in both
     * directions, like the P1PARM numbers.
     */
    public BigDecimal getAantalDagenKolomVanaf() throws PcmlException {
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.AantalDagenKolomVanaf");
    }

    public void setAantalDagenKolomVanaf(BigDecimal _AantalDagenKolomVanaf) throws PcmlException {
        pcml.setValue("EKMQXFR.AantalDagenKolomVanaf", _AantalDagenKolomVanaf);
    }

    public BigDecimal getAantalDagenKolomTM() throws PcmlException {
        return (java.math.BigDecimal)pcml.getValue("EKMQXFR.AantalDagenKolomTM");
    }

    public void setAantalDagenKolomTM(BigDecimal _AantalDagenKolomTM) throws PcmlException {
        pcml.setValue("EKMQXFR.AantalDagenKolomTM", _AantalDagenKolomTM);
    }

    public String getAdministratieGrafieken() throws PcmlException {
        return (java.lang.String)pcml.getValue("EKMQXFR.AdministratieGrafieken");
    }

    public void setAdministratieGrafieken(String _AdministratieGrafieken) throws PcmlException {
        pcml.setValue("EKMQXFR.AdministratieGrafieken", _AdministratieGrafieken);
    }

    /**
     * Dim2 to Dim5 are four top-level Strings with identical handling. Each getter and setter pair
     * shares one path, and initialize blanks all four.
     */
    public String getDim2() throws PcmlException {
        return (java.lang.String)pcml.getValue("EKMQXFR.Dim2");
    }

    public void setDim2(String _Dim2) throws PcmlException {
        pcml.setValue("EKMQXFR.Dim2", _Dim2);
    }

    public String getDim3() throws PcmlException {
        return (java.lang.String)pcml.getValue("EKMQXFR.Dim3");
    }

    public void setDim3(String _Dim3) throws PcmlException {
        pcml.setValue("EKMQXFR.Dim3", _Dim3);
    }

    public String getDim4() throws PcmlException {
        return (java.lang.String)pcml.getValue("EKMQXFR.Dim4");
    }

    public void setDim4(String _Dim4) throws PcmlException {
        pcml.setValue("EKMQXFR.Dim4", _Dim4);
    }

    public String getDim5() throws PcmlException {
        return (java.lang.String)pcml.getValue("EKMQXFR.Dim5");
    }

    /**
     * This is the last accessor. Like every setter here, it changes only the in-memory pcml
     * document, and nothing in this class contacts the system.
     */
    public void setDim5(String _Dim5) throws PcmlException {
        pcml.setValue("EKMQXFR.Dim5", _Dim5);
    }
}
