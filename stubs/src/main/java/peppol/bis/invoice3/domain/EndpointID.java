package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part EndpointID (see UBLComponent).
 */
public class EndpointID extends UBLComponent {

	public EndpointID(String a0) {
		text = a0;
	}

	public EndpointID withSchemeID(String a0) {
		add("SchemeID", a0);
		return this;
	}
}
