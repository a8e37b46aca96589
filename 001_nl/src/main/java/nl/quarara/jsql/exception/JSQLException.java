package nl.quarara.jsql.exception;

/**
 * 
 * Marker for exceptions thrown by JSQL.
 * 
 */
public interface JSQLException {

}
