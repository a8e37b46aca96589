package nl.quarara.spoolfilemanager.standin;

import com.ibm.as400.access.IFSFileOutputStream;
import com.ibm.as400.access.SpooledFile;
import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

import nl.quarara.util.SpooledFileConverter;
import nl.quarara.util.SpooledFileInfo;

/**
 * Stand-in for the PDF program of the IBM i host that the spool file manager calls for its
 * external PDFs (document types XTER..., SpooledFileHandler.handleExternalPDF): CALL
 * PGM(CSVIPDF/CRTPDFCL) PARM(job user, spooled file, job name, job number, spooled file number,
 * IFS folder) turns the spooled file of the stand-in host into a PDF with the suite's own
 * SpooledFileConverter and writes it into the folder as USER_FILE_JOB_NUMBER_NNNNNN.PDF. The host
 * stand-in finds this set through java.util.ServiceLoader.
 */
public class PDFPrograms implements ProgramCallDocument.ProgramSet {

	public void register() {
		ProgramCallDocument.registerProgram("CRTPDFCL", new CreatePDF());
	}

	static class CreatePDF implements ProgramCallDocument.Program {

		public void call(ProgramCallDocument document) throws PcmlException {
			String[] parms = new String[6];
			for (int i = 0; i < parms.length; i++) {
				Object value = document.getValue("CRTPDFCL.PARM", new int[] { i });
				if (value == null) {
					throw new PcmlException("CRTPDFCL: parameter " + (i + 1) + " is missing");
				}
				parms[i] = value.toString().trim();
			}
			String fileName = parms[0] + "_" + parms[1] + "_" + parms[2] + "_" + parms[3] + "_" + parms[4] + ".PDF";
			try {
				SpooledFile spooledFile = new SpooledFile(document.getSystem(), parms[1], Integer.parseInt(parms[4]), parms[2], parms[0], parms[3]);
				byte[] pdf = SpooledFileConverter.cvtToPdf(new SpooledFileInfo(spooledFile));
				IFSFileOutputStream out = new IFSFileOutputStream(document.getSystem(), parms[5] + "/" + fileName);
				try {
					out.write(pdf);
				}
				finally {
					out.close();
				}
			}
			catch (Exception e) {
				throw new PcmlException("CRTPDFCL: " + fileName + ": " + e.getMessage());
			}
		}
	}
}
