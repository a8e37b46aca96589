package nl.quarara.util.http;

/**
 * The URL parameter that carries an external request to the application.
 */
public class DecodedURLParameters {

	public static final String PARAMETER_ID = "pd";
}
