package nl.quarara.mime;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import nl.quarara.mime.detectors.MagicMimeMimeDetector;

/**
 * The type of a scanned document told by its content, as the invoice viewer does.
 */
public class MimeUtilTest {

	@Test
	public void typeIsToldByContent() throws Exception {
		MimeUtil mimeUtil = new MimeUtil();
		mimeUtil.registerMimeDetector(MagicMimeMimeDetector.class.getName());
		assertTrue(mimeUtil.getMimeTypes("%PDF-1.4\n".getBytes("ISO-8859-1")).contains("application/pdf"));
		assertTrue(mimeUtil.getMimeTypes(new byte[] { 'I', 'I', 42, 0, 8, 0, 0, 0 }).contains("image/tiff"));
	}
}
