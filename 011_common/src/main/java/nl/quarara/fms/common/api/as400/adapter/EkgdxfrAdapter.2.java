package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.util.ArrayList;

import nl.quarara.fms.common.api.RetrieveBCFCode;

/**
 * Binds RetrieveBCFCode to the EKGDXFR program. Unlike the invoice adapters, its error elements in
 * the PCML are MUTFoutkode and MUTFoutveld, so the error code and field of this call are read
 * through those accessors.
 */
public class EkgdxfrAdapter extends PcmlAdapter implements RetrieveBCFCode {
  static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekgdxfr";
  static final String PGMNAME  = "EKGDXFR";

  public EkgdxfrAdapter(AS400 asCon) throws PcmlException {
    super(asCon);
  }

  @Override
  public String getReturnCode() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".ReturnCode");
  }

  public void setReturnCode(String _ReturnCode) throws PcmlException {
    pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
  }

  /**
   * The five Dimensie texts and the three BCFTabel fields are all character elements of P1PARM.
   * The String casts hold only while the PCML keeps them as char types.
   */
  public String getDimensie1TMTXT() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.Dimensie1TMTXT");
  }

  public void setDimensie1TMTXT(String _Dimensie1TMTXT) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.Dimensie1TMTXT", _Dimensie1TMTXT);
  }

  public String getDimensie2TMTXT() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.Dimensie2TMTXT");
  }

  public void setDimensie2TMTXT(String _Dimensie2TMTXT) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.Dimensie2TMTXT", _Dimensie2TMTXT);
  }

  public String getDimensie3TMTXT() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.Dimensie3TMTXT");
  }

  public void setDimensie3TMTXT(String _Dimensie3TMTXT) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.Dimensie3TMTXT", _Dimensie3TMTXT);
  }

  public String getDimensie4TMTXT() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.Dimensie4TMTXT");
  }

  public void setDimensie4TMTXT(String _Dimensie4TMTXT) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.Dimensie4TMTXT", _Dimensie4TMTXT);
  }

  public String getDimensie5TMTXT() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.Dimensie5TMTXT");
  }

  public void setDimensie5TMTXT(String _Dimensie5TMTXT) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.Dimensie5TMTXT", _Dimensie5TMTXT);
  }

  public String getToerekeningBCFTabel() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.ToerekeningBCFTabel");
  }

  public void setToerekeningBCFTabel(String _ToerekeningBCFTabel) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.ToerekeningBCFTabel", _ToerekeningBCFTabel);
  }

  public String getVerplichtBCFTabel() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.VerplichtBCFTabel");
  }

  public void setVerplichtBCFTabel(String _VerplichtBCFTabel) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.VerplichtBCFTabel", _VerplichtBCFTabel);
  }

  public String getWijzigbaarBCFTabel() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.WijzigbaarBCFTabel");
  }

  public void setWijzigbaarBCFTabel(String _WijzigbaarBCFTabel) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.WijzigbaarBCFTabel", _WijzigbaarBCFTabel);
  }

  /**
   * This path has no P1PARM segment because MUTFoutkode is a separate program parameter, as is
   * MUTFoutveld.
   */
  public String getMUTFoutkode() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".MUTFoutkode");
  }

  public void setMUTFoutkode(String _MUTFoutkode) throws PcmlException {
    pcml.setValue(PGMNAME + ".MUTFoutkode", _MUTFoutkode);
  }

  public String getMUTFoutveld() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".MUTFoutveld");
  }

  public void setMUTFoutveld(String _MUTFoutveld) throws PcmlException {
    pcml.setValue(PGMNAME + ".MUTFoutveld", _MUTFoutveld);
  }

  @Override
  protected void initialize() throws PcmlException {
    // This call has no numeric elements, so everything starts as an empty string. Each element
    // needs a value before the program is called, so new PCML elements belong in this list.
    setReturnCode("");
    setDimensie1TMTXT("");
    setDimensie2TMTXT("");
    setDimensie3TMTXT("");
    setDimensie4TMTXT("");
    setDimensie5TMTXT("");
    setToerekeningBCFTabel("");
    setVerplichtBCFTabel("");
    setWijzigbaarBCFTabel("");
    setMUTFoutkode("");
    setMUTFoutveld("");
  }

  @Override
  protected String getPcmlName() {
    return PCMLNAME;
  }

  @Override
  protected String getPgmName() {
    return PGMNAME;
  }

  public ArrayList getFoutkodeCollection() throws Exception {
    throw new Error("Unresolved compilation problem: \n\tThe type EkgdxfrAdapter must implement the inherited abstract method FMSSCHERMAPI.getFoutkodeCollection()\n");
  }

  public String getFoutkode() throws Exception {
    throw new Error("Unresolved compilation problem: \n\tThe type EkgdxfrAdapter must implement the inherited abstract method FMSSCHERMAPI.getFoutkode()\n");
  }

  public String getFoutveld() throws Exception {
    throw new Error("Unresolved compilation problem: \n\tThe type EkgdxfrAdapter must implement the inherited abstract method FMSSCHERMAPI.getFoutveld()\n");
  }

}
