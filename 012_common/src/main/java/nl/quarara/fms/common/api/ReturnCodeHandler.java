package nl.quarara.fms.common.api;

import java.io.Serializable;

/**
 * Tells which codes a caller handles itself. Given to FMSAPI.invoke, a non-blank return code the
 * handler does not handle ends the call with the FMS message of that code.
 */
public interface ReturnCodeHandler extends Serializable {
	public boolean handle(String returnCode);
}
