package nl.quarara.vegas.suite;

/**
 * A module of an application (Application.getModules).
 */
public interface Module
{
}
