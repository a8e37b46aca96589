package nl.quarara.vegas.suite;

/**
 * The database of an application (Application.getDatabase).
 */
public interface Database
{
}
