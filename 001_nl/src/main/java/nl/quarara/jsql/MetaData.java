package nl.quarara.jsql;

/**
 * MetaData is used for, for example, events during table creation/alteration.
 */
public interface MetaData {

}
