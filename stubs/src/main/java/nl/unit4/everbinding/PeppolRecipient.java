package nl.unit4.everbinding;

/**
 * Stand-in of the e-invoicing service's question which invoice format a receiving party takes.
 * The answer comes from the system property "everbinding.format": "BIS3" (Peppol BIS 3, the
 * default), "SIUBL" (SI-UBL 2.0) or "NONE".
 */
public class PeppolRecipient {

	private final String token;

	public PeppolRecipient(String token, String subscriptionKey, String url) {
		this.token = token;
	}

	private static String getFormat() {
		return System.getProperty("everbinding.format", "BIS3").trim().toUpperCase();
	}

	public boolean isPeppolBIS3Enabled(String partyId) {
		return token != null && "BIS3".equals(getFormat());
	}

	public boolean isSIUBLEnabled(String partyId) {
		return token != null && "SIUBL".equals(getFormat());
	}
}
