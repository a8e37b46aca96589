/*
 * Holds the parameters of DCALD3 in the inherited program call document and gives each a typed
 * getter and setter. A caller sets the inputs, has the base class run the program, and reads the
 * outputs by the same names. Every path is spelled out as the literal "DCALD3." prefix plus the
 * parameter name rather than built from PGMNAME, so renaming the constant alone would not move
 * these paths. Text parameters map to String, while HP1BDR, HP1NR, HP1VNR and HP1VST map to
 * BigDecimal. initialize puts an empty string or a zero in each.
 */
package nl.quarara.api.fis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FIS program DCALD3: its parameters by name in the program call document.
 */
public class Dcald3Adapter extends PcmlAdapter {

	final static String PCMLNAME = "nl.quarara.api.fis.pcml.dcald3";
	final static String PGMNAME = "DCALD3";

	public Dcald3Adapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * ReturnCode has a getter only, so initialize writes it directly because there is no setter to
	 * call.
	 */
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("DCALD3.ReturnCode");
	}

	public String getD3BIC() throws PcmlException {
		return (String)pcml.getValue("DCALD3.D3BIC");
	}

	public void setD3BIC(String _D3BIC) throws PcmlException {
		pcml.setValue("DCALD3.D3BIC",_D3BIC);
	}

	public String getD3IBAN() throws PcmlException {
		return (String)pcml.getValue("DCALD3.D3IBAN");
	}

	public void setD3IBAN(String _D3IBAN) throws PcmlException {
		pcml.setValue("DCALD3.D3IBAN",_D3IBAN);
	}

	public String getD3RNRA() throws PcmlException {
		return (String)pcml.getValue("DCALD3.D3RNRA");
	}

	public void setD3RNRA(String _D3RNRA) throws PcmlException {
		pcml.setValue("DCALD3.D3RNRA",_D3RNRA);
	}

	/**
	 * The cast to BigDecimal needs HP1BDR to be stored as a number in the document. A value of
	 * another type gives a ClassCastException.
	 */
	public BigDecimal getHP1BDR() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCALD3.HP1BDR");
	}

	public void setHP1BDR(BigDecimal _HP1BDR) throws PcmlException {
		pcml.setValue("DCALD3.HP1BDR",_HP1BDR);
	}

	public String getHP1KDC() throws PcmlException {
		return (String)pcml.getValue("DCALD3.HP1KDC");
	}

	public void setHP1KDC(String _HP1KDC) throws PcmlException {
		pcml.setValue("DCALD3.HP1KDC",_HP1KDC);
	}

	public BigDecimal getHP1NR() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCALD3.HP1NR");
	}

	public void setHP1NR(BigDecimal _HP1NR) throws PcmlException {
		pcml.setValue("DCALD3.HP1NR",_HP1NR);
	}

	public String getHP1STK() throws PcmlException {
		return (String)pcml.getValue("DCALD3.HP1STK");
	}

	public void setHP1STK(String _HP1STK) throws PcmlException {
		pcml.setValue("DCALD3.HP1STK",_HP1STK);
	}

	public BigDecimal getHP1VNR() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCALD3.HP1VNR");
	}

	public void setHP1VNR(BigDecimal _HP1VNR) throws PcmlException {
		pcml.setValue("DCALD3.HP1VNR",_HP1VNR);
	}

	public BigDecimal getHP1VST() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCALD3.HP1VST");
	}

	public void setHP1VST(BigDecimal _HP1VST) throws PcmlException {
		pcml.setValue("DCALD3.HP1VST",_HP1VST);
	}

	/**
	 * The four numeric parameters get zero and the rest get an empty string, so each starts with a
	 * value of the type its getter casts to.
	 */
	protected void initialize() throws PcmlException {
		pcml.setValue("DCALD3.ReturnCode","");
		setD3BIC("");
		setD3IBAN("");
		setD3RNRA("");
		setHP1BDR(new BigDecimal(0));
		setHP1KDC("");
		setHP1NR(new BigDecimal(0));
		setHP1STK("");
		setHP1VNR(new BigDecimal(0));
		setHP1VST(new BigDecimal(0));
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
