/*
 * Exposes the EKSUXFR program's parameters as typed Java accessors over the inherited pcml
 * document. Six values, from ISAdministratie to __unnamed_1, live inside the P1PARM structure.
 * ReturnCode, Batchnummer, FKKPFaktuurStuknummer and AantalRecords sit at the top level, so the
 * two groups use paths of different depth. initialize gives all ten a starting value. The name
 * methods return the constants linking the class to its PCML definition and program.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.CreateInvoiceLineViaSjabloon;

public class EksuxfrAdapter extends PcmlAdapter implements CreateInvoiceLineViaSjabloon{ 

	/**
	 * Every value path below begins with EKSUXFR, the same text as PGMNAME. Renaming the program
	 * element in the PCML means updating each string literal in this class.
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.eksuxfr";
	static final String PGMNAME = "EKSUXFR";

   public EksuxfrAdapter(AS400 asCon) throws PcmlException {
	super(asCon);
}

@Override
public String getReturnCode() throws PcmlException {
	return (String) pcml.getValue("EKSUXFR.ReturnCode");
}

public void setReturnCode(String _ReturnCode) throws PcmlException {
	pcml.setValue("EKSUXFR.ReturnCode", _ReturnCode);
}

public String getISAdministratie() throws PcmlException {
	return (String) pcml.getValue("EKSUXFR.P1PARM.ISAdministratie");
}
public void setISAdministratie(String _ISAdministratie) throws PcmlException {
	pcml.setValue("EKSUXFR.P1PARM.ISAdministratie", _ISAdministratie);
}

public String getISBoekjaar() throws PcmlException {
	return (String) pcml.getValue("EKSUXFR.P1PARM.ISBoekjaar");
}
public void setISBoekjaar(String _ISBoekjaar) throws PcmlException {
	pcml.setValue("EKSUXFR.P1PARM.ISBoekjaar", _ISBoekjaar);
}

public String getISStamcode() throws PcmlException {
	return (String) pcml.getValue("EKSUXFR.P1PARM.ISStamcode");
}
public void setISStamcode(String _ISStamcode) throws PcmlException {
	pcml.setValue("EKSUXFR.P1PARM.ISStamcode", _ISStamcode);
}

public String getISInvoersjabloonCode() throws PcmlException {
	return (String) pcml.getValue("EKSUXFR.P1PARM.ISInvoersjabloonCode");
}
public void setISInvoersjabloonCode(String _ISInvoersjabloonCode) throws PcmlException {
	pcml.setValue("EKSUXFR.P1PARM.ISInvoersjabloonCode", _ISInvoersjabloonCode);
}

/**
 * Unlike the other P1PARM fields except __unnamed_1's neighbours of type String, the template
 * sequence number is numeric. It is therefore read and written as BigDecimal.
 */
public BigDecimal getISInvoersjabloonVolgnr() throws PcmlException {
	return (BigDecimal) pcml.getValue("EKSUXFR.P1PARM.ISInvoersjabloonVolgnr");
}
public void setISInvoersjabloonVolgnr(BigDecimal _ISInvoersjabloonVolgnr) throws PcmlException {
	pcml.setValue("EKSUXFR.P1PARM.ISInvoersjabloonVolgnr", _ISInvoersjabloonVolgnr);
}

public String get__unnamed_1() throws PcmlException {
	return (String) pcml.getValue("EKSUXFR.P1PARM.__unnamed_1");
}
public void set__unnamed_1(String _Filler) throws PcmlException {
	pcml.setValue("EKSUXFR.P1PARM.__unnamed_1", _Filler);
}

/**
 * From here on the paths skip P1PARM, because Batchnummer, FKKPFaktuurStuknummer and AantalRecords
 * are separate top-level values of the program.
 */
public BigDecimal getBatchnummer() throws PcmlException {
	return (BigDecimal) pcml.getValue("EKSUXFR.Batchnummer");
}
public void setBatchnummer(BigDecimal _Batchnummer) throws PcmlException {
	pcml.setValue("EKSUXFR.Batchnummer", _Batchnummer);
}

public BigDecimal getFKKPFaktuurStuknummer() throws PcmlException {
	return (BigDecimal) pcml.getValue("EKSUXFR.FKKPFaktuurStuknummer");
}
public void setFKKPFaktuurStuknummer(BigDecimal _FKKPFaktuurStuknummer) throws PcmlException {
	pcml.setValue("EKSUXFR.FKKPFaktuurStuknummer", _FKKPFaktuurStuknummer);
}

public BigDecimal getAantalRecords() throws PcmlException {
	return (BigDecimal) pcml.getValue("EKSUXFR.AantalRecords");
}
public void setAantalRecords(BigDecimal _AantalRecords) throws PcmlException {
	pcml.setValue("EKSUXFR.AantalRecords", _AantalRecords);
}

  /**
   * Each of the ten values receives a starting value here: every String gets "", and each of the
   * four numeric fields gets new BigDecimal(0).
   */
  protected void initialize() throws PcmlException {
     setReturnCode("");
     setISAdministratie("");
     setISBoekjaar("");
     setISStamcode("");
     setISInvoersjabloonCode("");
     setISInvoersjabloonVolgnr(new BigDecimal(0));
     set__unnamed_1("");
     setBatchnummer(new BigDecimal(0));
     setFKKPFaktuurStuknummer(new BigDecimal(0));
     setAantalRecords(new BigDecimal(0));
  }

  protected String getPcmlName(){
	return PCMLNAME;
  }
  
  protected String getPgmName(){
	return PGMNAME;
  }
  
}
