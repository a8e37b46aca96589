package nl.quarara.esp.util;

import java.io.Serializable;

/**
 * Turns a value into another form, for example a stored value into what a table cell or field
 * shows (text, an Image), or typed text into the stored form.
 */
public interface Transformer extends Serializable {

	public Object transform(Object object);
}
