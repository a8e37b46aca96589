/*
 * Gives typed access to the parameters of one call of the program EKYSXFR, stored under
 * "EKYSXFR.<field>" in the document named by PCMLNAME. Callers set inputs, call execute(), then
 * read results.
 */
package nl.quarara.fms.japi;

import com.ibm.as400.access.AS400;

/**
 * Adapter for the FMS program EKYSXFR: its parameters by name in the program call document.
 * Failures of the document are reported as unchecked exceptions.
 */
public class EKYSXFRAdapter extends JapiAdapter {

	final static String PCMLNAME = "nl.quarara.fms.japi.pcml.ekysxfr";
	final static String PGMNAME = "EKYSXFR";

	public EKYSXFRAdapter(AS400 asCon) {
		super(asCon);
	}

	public String getAPIRtvAddChg() {
		return (String)getValue("EKYSXFR.APIRtvAddChg");
	}

	public void setAPIRtvAddChg(String _APIRtvAddChg) {
		setValue("EKYSXFR.APIRtvAddChg",_APIRtvAddChg);
	}

	public String getGebruikerAsRestrictor() {
		return (String)getValue("EKYSXFR.GebruikerAsRestrictor");
	}

	public void setGebruikerAsRestrictor(String _GebruikerAsRestrictor) {
		setValue("EKYSXFR.GebruikerAsRestrictor",_GebruikerAsRestrictor);
	}

	public String getVersieIndicatie() {
		return (String)getValue("EKYSXFR.VersieIndicatie");
	}

	public void setVersieIndicatie(String _VersieIndicatie) {
		setValue("EKYSXFR.VersieIndicatie",_VersieIndicatie);
	}

	/**
	 * Runs inside the JapiAdapter constructor, so a new adapter holds "" in all three parameters
	 * until a setter overwrites them. A PcmlException thrown here surfaces from the constructor as
	 * an IllegalStateException.
	 */
	protected void initialize() {
		setAPIRtvAddChg("");
		setGebruikerAsRestrictor("");
		setVersieIndicatie("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
