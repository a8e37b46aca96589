/*
 * Binds the EKGDXFR host program to RetrieveBCFCode through the PCML document in the inherited
 * pcml field. Every value is a String: five Dimensie TMTXT fields and three BCFTabel fields in
 * P1PARM, plus ReturnCode, MUTFoutkode and MUTFoutveld at the top level of EKGDXFR. The error
 * values carry the MUT prefix here, so getFoutkode and getFoutveld are added as aliases that read
 * them. That lets getFoutkodeCollection keep the same body as in the other adapters.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.util.ArrayList;

import nl.quarara.fms.common.api.RetrieveBCFCode;

public class EkgdxfrAdapter extends PcmlAdapter implements RetrieveBCFCode {
	
	/**
	 * Document name returned by getPcmlName, and every value path below begins with the program
	 * element EKGDXFR.
	 */
	final static String PCMLNAME ="nl.quarara.fms.common.api.as400.adapter.pcml.ekgdxfr";
	final static String PGMNAME = "EKGDXFR";

	public EkgdxfrAdapter(AS400 asCon) throws PcmlException
	{
	  super(asCon);
	}

	@Override
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("EKGDXFR.ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue("EKGDXFR.ReturnCode",_ReturnCode);
	}

	/**
	 * Dimensie1 to Dimensie5 TMTXT are five parallel String fields that differ only by the number
	 * in their path.
	 */
	public String getDimensie1TMTXT() throws PcmlException {
		return (String)pcml.getValue("EKGDXFR.P1PARM.Dimensie1TMTXT");
	}

	public void setDimensie1TMTXT(String _Dimensie1TMTXT) throws PcmlException {
		pcml.setValue("EKGDXFR.P1PARM.Dimensie1TMTXT",_Dimensie1TMTXT);
	}

	public String getDimensie2TMTXT() throws PcmlException {
		return (String)pcml.getValue("EKGDXFR.P1PARM.Dimensie2TMTXT");
	}

	public void setDimensie2TMTXT(String _Dimensie2TMTXT) throws PcmlException {
		pcml.setValue("EKGDXFR.P1PARM.Dimensie2TMTXT",_Dimensie2TMTXT);
	}

	public String getDimensie3TMTXT() throws PcmlException {
		return (String)pcml.getValue("EKGDXFR.P1PARM.Dimensie3TMTXT");
	}

	public void setDimensie3TMTXT(String _Dimensie3TMTXT) throws PcmlException {
		pcml.setValue("EKGDXFR.P1PARM.Dimensie3TMTXT",_Dimensie3TMTXT);
	}

	public String getDimensie4TMTXT() throws PcmlException {
		return (String)pcml.getValue("EKGDXFR.P1PARM.Dimensie4TMTXT");
	}

	public void setDimensie4TMTXT(String _Dimensie4TMTXT) throws PcmlException {
		pcml.setValue("EKGDXFR.P1PARM.Dimensie4TMTXT",_Dimensie4TMTXT);
	}

	public String getDimensie5TMTXT() throws PcmlException {
		return (String)pcml.getValue("EKGDXFR.P1PARM.Dimensie5TMTXT");
	}

	public void setDimensie5TMTXT(String _Dimensie5TMTXT) throws PcmlException {
		pcml.setValue("EKGDXFR.P1PARM.Dimensie5TMTXT",_Dimensie5TMTXT);
	}

	/**
	 * The three BCFTabel values share the P1PARM structure with the Dimensie fields, and this
	 * class reads and writes them without checking their content.
	 */
	public String getToerekeningBCFTabel() throws PcmlException {
		return (String)pcml.getValue("EKGDXFR.P1PARM.ToerekeningBCFTabel");
	}

	public void setToerekeningBCFTabel(String _ToerekeningBCFTabel) throws PcmlException {
		pcml.setValue("EKGDXFR.P1PARM.ToerekeningBCFTabel",_ToerekeningBCFTabel);
	}

	public String getVerplichtBCFTabel() throws PcmlException {
		return (String)pcml.getValue("EKGDXFR.P1PARM.VerplichtBCFTabel");
	}

	public void setVerplichtBCFTabel(String _VerplichtBCFTabel) throws PcmlException {
		pcml.setValue("EKGDXFR.P1PARM.VerplichtBCFTabel",_VerplichtBCFTabel);
	}

	public String getWijzigbaarBCFTabel() throws PcmlException {
		return (String)pcml.getValue("EKGDXFR.P1PARM.WijzigbaarBCFTabel");
	}

	public void setWijzigbaarBCFTabel(String _WijzigbaarBCFTabel) throws PcmlException {
		pcml.setValue("EKGDXFR.P1PARM.WijzigbaarBCFTabel",_WijzigbaarBCFTabel);
	}

	
	/**
	 * MUTFoutkode is the top-level error value read by getFoutkode and, through it, by
	 * getFoutkodeCollection.
	 */
	public String getMUTFoutkode() throws PcmlException {
		return (String)pcml.getValue("EKGDXFR.MUTFoutkode");
	}

	public void setMUTFoutkode(String _MUTFoutkode) throws PcmlException {
		pcml.setValue("EKGDXFR.MUTFoutkode",_MUTFoutkode);
	}

	public String getMUTFoutveld() throws PcmlException {
		return (String)pcml.getValue("EKGDXFR.MUTFoutveld");
	}

	public void setMUTFoutveld(String _MUTFoutveld) throws PcmlException {
		pcml.setValue("EKGDXFR.MUTFoutveld",_MUTFoutveld);
	}

	

	/**
	 * Resets all eleven values to empty strings, because no accessor in this class uses a
	 * BigDecimal.
	 */
	@Override
	protected void initialize() throws PcmlException {			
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
	
	/**
	 * Reads through getFoutkode, which returns MUTFoutkode. So " X" yields [" X"], while a blank
	 * or empty MUTFoutkode yields an empty list.
	 */
	@SuppressWarnings("rawtypes")
	public ArrayList getFoutkodeCollection() throws Exception {
		ArrayList collection = new ArrayList();
		if (getFoutkode().trim().length() > 0) {
			collection.add(getFoutkode());
		}
		return collection;
	}
	/**
	 * Alias under the Foutkode name used by the other adapters, and it declares Exception rather
	 * than PcmlException.
	 */
	public String getFoutkode() throws Exception {
		return getMUTFoutkode();
	}
	/**
	 * Alias for MUTFoutveld under the Foutveld name of the other adapters.
	 */
	public String getFoutveld() throws Exception {
		return getMUTFoutveld();
	}

}
