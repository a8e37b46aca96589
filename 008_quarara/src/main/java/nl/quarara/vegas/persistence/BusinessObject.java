package nl.quarara.vegas.persistence;

/**
 * An object that a Manager keeps in a persistent store.
 */
public interface BusinessObject {

}
