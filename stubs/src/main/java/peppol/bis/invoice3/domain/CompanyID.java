package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part CompanyID (see UBLComponent).
 */
public class CompanyID extends UBLComponent {

	public CompanyID(String a0) {
		text = a0;
	}

	public CompanyID withSchemeID(String a0) {
		add("SchemeID", a0);
		return this;
	}
}
