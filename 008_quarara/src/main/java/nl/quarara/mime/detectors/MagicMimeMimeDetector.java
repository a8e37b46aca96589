package nl.quarara.mime.detectors;

/**
 * Tells the MIME type of content by its leading bytes ("magic"), as mime-util's detector of that
 * name does.
 */
public class MagicMimeMimeDetector extends eu.medsea.mimeutil.detector.MagicMimeMimeDetector {
}
