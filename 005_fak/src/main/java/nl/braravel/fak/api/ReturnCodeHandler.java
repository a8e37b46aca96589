package nl.braravel.fak.api;

import java.io.Serializable;

/**
 * Tells which codes a caller handles itself. Given to FAKAPI.invoke, a non-blank return code the
 * handler does not handle ends the call with that code; a handler may also throw its own message.
 */
public interface ReturnCodeHandler extends Serializable {
	public boolean handle(String returnCode) throws Exception;
}
