package nl.quarara.fms.standin;

import java.util.HashMap;
import java.util.Map;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.Job;
import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for FMS's sign-on of a job (FMSOAINIT) on the IBM i host: the job of the connection
 * keeps the operation area, administration and book year it signed on to, and the FMS programs
 * that carry no administration of their own (e.g. EKBGXFR, EK08XFR, EKBYXFR) read them here. Both
 * layouts of the program: FMSOAINIT.Aktie AANMELDEN, WIJZIGEN (change) and AFMELDEN with
 * Verzorgingsgebied, Administratie and Boekjaar; FMSOAINIT.P1PARM.Optie *AANLOG and *AFLOG with
 * VerzorgingsgebiedCode and Administratie (the book year is kept). Signing off clears them.
 */
public class SignOn {

	/** the job number to its operation area, administration and book year */
	private static final Map signOns = new HashMap();

	static void register() {
		ProgramCallDocument.registerProgram("FMSOAINIT", new Init());
	}

	private static String job(ProgramCallDocument document) {
		Job[] jobs = document.getSystem() == null ? new Job[0] : document.getSystem().getJobs(AS400.COMMAND);
		return jobs.length == 0 ? "" : jobs[0].getNumber();
	}

	/**
	 * The operation area, administration and book year the job of the document is signed on to
	 * ("" each when it is not).
	 */
	public static String[] of(ProgramCallDocument document) {
		synchronized (signOns) {
			String[] signOn = (String[]) signOns.get(job(document));
			return signOn == null ? new String[] { "", "", "" } : signOn.clone();
		}
	}

	/** The administration the job of the document is signed on to, "" when none. */
	public static String administration(ProgramCallDocument document) {
		return of(document)[1];
	}

	static class Init implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String[] signOn = of(document);
			String action;
			if (document.getValue("FMSOAINIT.P1PARM.Optie") != null) {
				action = FMSData.text(document, "FMSOAINIT.P1PARM.Optie");
				signOn[0] = FMSData.text(document, "FMSOAINIT.P1PARM.VerzorgingsgebiedCode");
				signOn[1] = FMSData.text(document, "FMSOAINIT.P1PARM.Administratie");
			} else {
				action = FMSData.text(document, "FMSOAINIT.Aktie");
				signOn[0] = FMSData.text(document, "FMSOAINIT.Verzorgingsgebied");
				signOn[1] = FMSData.text(document, "FMSOAINIT.Administratie");
				signOn[2] = FMSData.text(document, "FMSOAINIT.Boekjaar");
			}
			synchronized (signOns) {
				if ("AFMELDEN".equals(action) || "*AFLOG".equals(action)) {
					signOns.remove(job(document));
				} else {
					signOns.put(job(document), signOn);
				}
			}
			document.setValue("FMSOAINIT.ReturnCode", "");
		}
	}
}
