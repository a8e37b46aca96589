/*
 * Sends the sign-off request to FAKOAINITE. logout fills the data environment, usage group and
 * book year, sets OPTIE to *AFLOG, runs the inherited execute and turns a false result into an
 * exception. ReturnCode and OPTIE can also be set and read directly, and initialize blanks all
 * five parameters.
 */
package nl.quarara.api.fakfms;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.api.PcmlAdapter;

/**
 * Program FAKOAINITE: ends the FAK session of a data environment, usage group and book year
 * (option *AFLOG).
 */
public class FakoainiteAdapter extends PcmlAdapter {

	static final String PCMLNAME = "nl.quarara.api.fakfms.pcml.fakoainite";
	static final String PGMNAME = "FAKOAINITE";

	public FakoainiteAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String returnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", returnCode);
	}

	public void setOPTIE(String optie) throws PcmlException {
		pcml.setValue(PGMNAME + ".OPTIE", optie);
	}

	public String getOPTIE() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".OPTIE");
	}

	/**
	 * Signs the session off the usage group and book year of the data environment.
	 */
	public void logout(String verzorgingsgebied, String gebruiksgroep, String boekjaar) throws Exception {
		pcml.setValue(PGMNAME + ".Verzorgingsgebied", verzorgingsgebied);
		// The usage group goes into the parameter named Member, and no parameter in this class
		// carries the usage group's own name.
		pcml.setValue(PGMNAME + ".Member", gebruiksgroep);
		pcml.setValue(PGMNAME + ".Boekjaar", boekjaar);
		setOPTIE("*AFLOG");
		// On failure the exception text is the program name, a colon and the host's first message,
		// for example "FAKOAINITE: " followed by that message. On success nothing is returned.
		if (!execute()) {
			throw new Exception(PGMNAME + ": " + getFirstMessage());
		}
	}

	protected void initialize() throws PcmlException {
		setReturnCode("");
		setOPTIE("");
		pcml.setValue(PGMNAME + ".Verzorgingsgebied", "");
		pcml.setValue(PGMNAME + ".Member", "");
		pcml.setValue(PGMNAME + ".Boekjaar", "");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}
}
