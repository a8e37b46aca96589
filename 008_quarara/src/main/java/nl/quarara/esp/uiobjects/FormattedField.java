package nl.quarara.esp.uiobjects;

/**
 * A field whose value is shown in another form than it is typed; the formatted form is the id as
 * the back end knows it.
 */
public interface FormattedField {
	public String getFormattedId();
}
