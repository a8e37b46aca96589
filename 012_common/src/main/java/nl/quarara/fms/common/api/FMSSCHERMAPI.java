package nl.quarara.fms.common.api;

import java.util.ArrayList;

/**
 * API of an FMS screen program: besides the return code it reports the error code (Foutkode) and
 * the screen field (Foutveld) the error belongs to. getFoutkodeCollection gives every error code
 * of the last call.
 */
public interface FMSSCHERMAPI extends FMSAPI {
	public String getFoutkode() throws Exception;
	public String getFoutveld() throws Exception;
	public ArrayList getFoutkodeCollection() throws Exception;
}
