package peppol.bis.invoice3.domain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in base of the UBL (Peppol BIS Billing 3) invoice parts: a part keeps what it was given
 * (constructor arguments and with... values), in that order, as named child values; the API
 * (PeppolBillingApi) writes it as an XML element with the class name and these children.
 */
public abstract class UBLComponent {

	/** A named value of the part: a text, a number, a date, another part or a list of parts. */
	public static final class Child {
		public final String name;
		public final Object value;
		public final boolean attribute;

		Child(String name, Object value, boolean attribute) {
			this.name = name;
			this.value = value;
			this.attribute = attribute;
		}
	}

	private final List<Child> children = new ArrayList<Child>();

	/**
	 * The text of the element itself (e.g. the amount of an Amount); null for a part with children.
	 */
	protected Object text;

	protected void add(String name, Object value) {
		if (value instanceof Collection) {
			for (Object element : (Collection<?>) value) {
				children.add(new Child(name, element, false));
			}
		} else if (value instanceof Object[]) {
			for (Object element : (Object[]) value) {
				children.add(new Child(name, element, false));
			}
		} else {
			children.add(new Child(name, value, false));
		}
	}

	protected void attribute(String name, Object value) {
		children.add(new Child(name, value, true));
	}

	public List<Child> getChildren() {
		return children;
	}

	public Object getText() {
		return text;
	}

	/**
	 * @return The UBL element name (cac: parts, cbc: values)
	 */
	public String getElementName() {
		return (text != null ? "cbc:" : "cac:") + getClass().getSimpleName();
	}

	protected static String format(Object value) {
		if (value instanceof BigDecimal) {
			return ((BigDecimal) value).toPlainString();
		}
		return String.valueOf(value);
	}
}
