package nl.quarara.vegas.meta;

import nl.quarara.vegas.persistence.Manager;

/**
 * Describes a relation of a business object to objects of another manager.
 */
public interface ObjectRelationMeta extends AttributeMeta {

	Manager getRelationManager();

	/**
	 * Filter on the related objects, in which "?field" stands for a field of the owning object;
	 * null when all objects of the manager relate.
	 */
	String getRelationFilter();

}
