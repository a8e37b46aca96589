package nl.quarara.esp.uiobjects;

/**
 * Marks an exception whose message is meant for the user of the screen.
 */
public interface ThrowableUserMessage {
}
