package nl.quarara.fms.div.interfaces;

/** Used to indicate that a component is dependent on the 'active' bookyear, such
 * that it can be reloaded whenever the bookyear changes. */
public interface BookyearDependentComponent
{
	/** Method to reload whenever a bookyear has been changed. */
	public void reload() throws Exception;
}
