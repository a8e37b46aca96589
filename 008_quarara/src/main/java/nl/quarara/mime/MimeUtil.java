package nl.quarara.mime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import eu.medsea.mimeutil.MimeUtil2;

/**
 * Tells the MIME types of content (e.g. "image/tiff") with the registered detectors, through
 * mime-util.
 */
public class MimeUtil {

	private MimeUtil2 mimeUtil = new MimeUtil2();

	/**
	 * @param detector the class name of a detector, e.g. of detectors.MagicMimeMimeDetector
	 */
	public void registerMimeDetector(String detector) {
		mimeUtil.registerMimeDetector(detector);
	}

	/**
	 * The MIME types of the content as text.
	 */
	public Collection getMimeTypes(byte[] data) {
		Collection result = new ArrayList();
		for (Iterator iterator = mimeUtil.getMimeTypes(data).iterator(); iterator.hasNext();) {
			result.add(iterator.next().toString());
		}
		return result;
	}
}
