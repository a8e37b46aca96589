package nl.quarara.fms.common.util;

/**
 * The JavaScript statements FMS screens want run in the page (viewer windows, downloads); the
 * instructions of the current request are kept by the ESP instruction set and sent by the
 * renderer with its response.
 */
public abstract class JavaScriptInstructionSet extends nl.quarara.esp.renderer.JavaScriptInstructionSet {
}
