package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part CompanyID (see UBLComponent).
 */
public class CompanyID extends UBLComponent {

	public CompanyID(String value) {
		text = value;
	}

	public CompanyID withSchemeID(String schemeID) {
		add("SchemeID", schemeID);
		return this;
	}
}
