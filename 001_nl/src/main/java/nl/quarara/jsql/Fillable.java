package nl.quarara.jsql;

/**
 * Interface to indicate that the implementing subclass is able to fill itself/be filled, using DDS fields of a certain Coda.
 */
public interface Fillable {

  /**
   * Names of the DDS fields that fill() populates.
   */
  public String[] fieldnamesToBeFilled();

  /**
   * Fills this object using the fields named by fieldnamesToBeFilled.
   */
  public void fill();

}
