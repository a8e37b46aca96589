package nl.quarara.esp.uiobjects;

/**
 * The object data reader of the esp utilities, as some screens name it in this package.
 */
public interface ObjectDataReader extends nl.quarara.esp.util.ObjectDataReader {
}
