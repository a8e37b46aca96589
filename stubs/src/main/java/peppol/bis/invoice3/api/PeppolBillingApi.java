package peppol.bis.invoice3.api;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import peppol.bis.invoice3.domain.UBLComponent;

/**
 * Stand-in of the writer of a Peppol BIS Billing 3 document: writes the parts of the document as
 * UBL-like XML (element per part, cbc: values, attributes where a part has them), UTF-8.
 */
public class PeppolBillingApi<T extends UBLComponent> {

	private final T document;
	private boolean pretty;

	private PeppolBillingApi(T document) {
		this.document = document;
	}

	public static <T extends UBLComponent> PeppolBillingApi<T> create(T document) {
		return new PeppolBillingApi<T>(document);
	}

	/**
	 * Indents the XML written from now on.
	 */
	public PeppolBillingApi<T> prettyPrint() {
		pretty = true;
		return this;
	}

	public String xml() {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		if (pretty) {
			xml.append('\n');
		}
		write(xml, "Invoice", document, 0, true);
		return xml.toString();
	}

	public byte[] byteArray() {
		return xml().getBytes(StandardCharsets.UTF_8);
	}

	public InputStream inputStream() {
		return new ByteArrayInputStream(byteArray());
	}

	private void write(StringBuilder xml, String name, Object value, int depth, boolean root) {
		if (value == null) {
			return;
		}
		if (pretty) {
			for (int i = 0; i < depth; i++) {
				xml.append("  ");
			}
		}
		if (value instanceof UBLComponent) {
			UBLComponent part = (UBLComponent) value;
			String element = root ? name : (part.getText() != null ? "cbc:" : "cac:") + name;
			xml.append('<').append(element);
			if (root) {
				xml.append(" xmlns=\"urn:oasis:names:specification:ubl:schema:xsd:Invoice-2\"")
						.append(" xmlns:cac=\"urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2\"")
						.append(" xmlns:cbc=\"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2\"");
			}
			for (UBLComponent.Child child : part.getChildren()) {
				if (child.attribute && child.value != null) {
					xml.append(' ').append(child.name).append("=\"").append(escape(String.valueOf(child.value))).append('"');
				}
			}
			xml.append('>');
			if (part.getText() != null) {
				xml.append(escape(text(part.getText())));
			} else {
				if (pretty) {
					xml.append('\n');
				}
				for (UBLComponent.Child child : part.getChildren()) {
					if (!child.attribute) {
						write(xml, child.name, child.value, depth + 1, false);
					}
				}
				if (pretty) {
					for (int i = 0; i < depth; i++) {
						xml.append("  ");
					}
				}
			}
			xml.append("</").append(element).append('>');
		} else {
			String element = "cbc:" + name;
			xml.append('<').append(element).append('>').append(escape(text(value))).append("</").append(element).append('>');
		}
		if (pretty) {
			xml.append('\n');
		}
	}

	private static String text(Object value) {
		if (value instanceof java.math.BigDecimal) {
			return ((java.math.BigDecimal) value).toPlainString();
		}
		if (value instanceof byte[]) {
			return java.util.Base64.getEncoder().encodeToString((byte[]) value);
		}
		return String.valueOf(value);
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
