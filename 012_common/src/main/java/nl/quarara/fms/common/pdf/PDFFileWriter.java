package nl.quarara.fms.common.pdf;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes a PDF into a folder of the server.
 */
public class PDFFileWriter {

	public static void writePDFFile(String path, String fileName, byte[] pdf) throws Exception {
		File folder = new File(path);
		folder.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(folder, fileName));
		try {
			out.write(pdf);
		} finally {
			out.close();
		}
	}
}
