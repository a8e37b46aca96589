package nl.quarara.esp.uiobjects;

/**
 * An exception that carries several exceptions, e.g. all validation messages of a screen.
 */
public interface ThrowableCollection {
	public Throwable[] getThrowables();
}
