package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part EndpointID (see UBLComponent).
 */
public class EndpointID extends UBLComponent {

	public EndpointID(String value) {
		text = value;
	}

	public EndpointID withSchemeID(String schemeID) {
		add("SchemeID", schemeID);
		return this;
	}
}
