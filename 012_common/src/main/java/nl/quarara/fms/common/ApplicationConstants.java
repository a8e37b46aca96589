package nl.quarara.fms.common;

/**
 * Base of the module identity and version constants of the FMS web applications; each
 * application extends it with its own values.
 */
public class ApplicationConstants {
}
