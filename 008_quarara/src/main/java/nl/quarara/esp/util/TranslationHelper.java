package nl.quarara.esp.util;

import java.io.Serializable;
import java.util.Locale;

/**
 * Translates text codes into the language of the current user (ESPTranslationContext hands out
 * the helper of the request).
 */
public interface TranslationHelper extends Serializable {

	public String translate(String code);

	/**
	 * @param parameter the value (or an array of values) put into the text in place of its
	 * placeholders
	 */
	public String translate(String code, Object parameter);

	/**
	 * @param translateParameter true when the parameter values are text codes themselves
	 */
	public String translate(String code, Object parameter, boolean translateParameter);

	/**
	 * The translation with its first letter in upper case.
	 */
	public String translateFirstToUpper(String code);

	public Locale getLocale();
}
