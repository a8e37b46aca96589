package nl.quarara.esp.uiobjects;

/**
 * A field for one or more e-mail addresses, separated by ';' or ','.
 */
public class EmailAddressField extends Field {
	private static final long serialVersionUID = 4410253716331911306L;
	public static final String TYPE_EMAIL = "email";

	public EmailAddressField(String label, String name) {
		super(label, TYPE_EMAIL, name);
	}

	public EmailAddressField(String label, String name, String value, int length) {
		super(label, TYPE_EMAIL, name, value, length);
	}

	public void setLabelWidth(short width) {
		setLabelWidth((int) width);
	}

	/**
	 * Every address must have a name, one '@' and a domain with a dot.
	 */
	public void validate() throws Exception {
		super.validate();
		String value = getValue();
		if (isHidden() || readOnly || value == null || value.trim().length() == 0)
			return;
		String[] addresses = value.split("[;,]");
		for (int i = 0; i < addresses.length; i++) {
			String address = addresses[i].trim();
			int at = address.indexOf('@');
			if (address.length() == 0 || at < 1 || at != address.lastIndexOf('@') || address.indexOf('.', at) < at + 2
					|| address.endsWith(".") || address.indexOf(' ') >= 0)
				throw invalid("tmp-invalid-emailaddress");
		}
	}
}
