package nl.quarara.util.socket.requestdispatcher;

import java.io.Serializable;

/**
 * A request handed to the application by another application, as the parameter
 * DecodedURLParameters.PARAMETER_ID carried it. The parameter is kept as it came: nothing in the
 * suite reads it further.
 */
public class ExternalRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private String parameter;

	public ExternalRequest(String parameter) {
		this.parameter = parameter;
	}
}
