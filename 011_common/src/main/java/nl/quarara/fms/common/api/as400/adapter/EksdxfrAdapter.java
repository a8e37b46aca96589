/*
 * Maps the EKSDXFR program's parameters onto typed getters and setters over the inherited pcml
 * document. Apart from ReturnCode, every value sits inside the P1PARM structure, so its path runs
 * program, structure, field. initialize resets every value to an empty string or zero. The two
 * name methods return the constants that tie this class to its PCML definition and program.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveAllFaktuurRegelsAccepted;

public class EksdxfrAdapter extends PcmlAdapter implements RetrieveAllFaktuurRegelsAccepted{ 

	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.eksdxfr";
	static final String PGMNAME = "EKSDXFR";

   public EksdxfrAdapter(AS400 asCon) throws PcmlException {
	super(asCon);
}

/**
 * getReturnCode is the only accessor here marked as an override. Its value lives at the top level,
 * outside P1PARM, so its path has two parts.
 */
@Override
public String getReturnCode() throws PcmlException {
	return (String) pcml.getValue("EKSDXFR.ReturnCode");
}

public void setReturnCode(String _ReturnCode) throws PcmlException {
	pcml.setValue("EKSDXFR.ReturnCode", _ReturnCode);
}

public String getAdministratie() throws PcmlException {
	return (String) pcml.getValue("EKSDXFR.P1PARM.Administratie");
}
public void setAdministratie(String _Administratie) throws PcmlException {
	pcml.setValue("EKSDXFR.P1PARM.Administratie", _Administratie);
}

public BigDecimal getBatchnummer() throws PcmlException {
	// Numeric PCML fields come back as BigDecimal, so this cast depends on Batchnummer being
	// declared numeric in the PCML.
	return (BigDecimal) pcml.getValue("EKSDXFR.P1PARM.Batchnummer");
}
public void setBatchnummer(BigDecimal _Batchnummer) throws PcmlException {
	pcml.setValue("EKSDXFR.P1PARM.Batchnummer", _Batchnummer);
}

public BigDecimal getFKKPFaktuurStuknummer() throws PcmlException {
	return (BigDecimal) pcml.getValue("EKSDXFR.P1PARM.FKKPFaktuurStuknummer");
}
public void setFKKPFaktuurStuknummer(BigDecimal _FKKPFaktuurStuknummer) throws PcmlException {
	pcml.setValue("EKSDXFR.P1PARM.FKKPFaktuurStuknummer", _FKKPFaktuurStuknummer);
}

public BigDecimal getFKRGFaktuurregel() throws PcmlException {
	return (BigDecimal) pcml.getValue("EKSDXFR.P1PARM.FKRGFaktuurregel");
}
public void setFKRGFaktuurregel(BigDecimal _FKRGFaktuurregel) throws PcmlException {
	pcml.setValue("EKSDXFR.P1PARM.FKRGFaktuurregel", _FKRGFaktuurregel);
}

public String getFKRGStatusGeaccordeerd() throws PcmlException {
	return (String) pcml.getValue("EKSDXFR.P1PARM.FKRGStatusGeaccordeerd");
}
public void setFKRGStatusGeaccordeerd(String _FKRGStatusGeaccordeerd) throws PcmlException {
	pcml.setValue("EKSDXFR.P1PARM.FKRGStatusGeaccordeerd", _FKRGStatusGeaccordeerd);
}

/**
 * The accessor names copy the PCML element name __unnamed_1 exactly. Changing either side alone
 * breaks the lookup.
 */
public String get__unnamed_1() throws PcmlException {
	return (String) pcml.getValue("EKSDXFR.P1PARM.__unnamed_1");
}
public void set__unnamed_1(String _Filler) throws PcmlException {
	pcml.setValue("EKSDXFR.P1PARM.__unnamed_1", _Filler);
}

  /**
   * Strings start empty and numbers start at zero; for example, Batchnummer becomes new
   * BigDecimal(0). This way every parameter has a value.
   */
  protected void initialize() throws PcmlException {
     setReturnCode("");
     setAdministratie("");
     setBatchnummer(new BigDecimal(0));
     setFKKPFaktuurStuknummer(new BigDecimal(0));
     setFKRGFaktuurregel(new BigDecimal(0));
     setFKRGStatusGeaccordeerd("");
     set__unnamed_1("");
  }

  protected String getPcmlName(){
	return PCMLNAME;
  }
  
  protected String getPgmName(){
	return PGMNAME;
  }
  
}
