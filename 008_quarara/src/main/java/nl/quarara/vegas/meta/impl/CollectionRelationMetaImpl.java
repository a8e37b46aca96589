package nl.quarara.vegas.meta.impl;

import java.io.Serializable;

import nl.quarara.vegas.meta.ObjectRelationMeta;
import nl.quarara.vegas.persistence.Manager;

/**
 * Relation to a collection of objects of another manager, as the generated managers declare it.
 */
public class CollectionRelationMetaImpl implements ObjectRelationMeta, Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String textKey;
	private String textKeyShort;
	private String textKeyDescription;
	private Manager relationManager;

	/**
	 * @param owned true when the related objects belong to the owning object
	 */
	public CollectionRelationMetaImpl(String name, String textKey, String textKeyShort, String textKeyDescription,
			Manager relationManager, boolean owned) {
		this.name = name;
		this.textKey = textKey;
		this.textKeyShort = textKeyShort;
		this.textKeyDescription = textKeyDescription;
		this.relationManager = relationManager;
	}

	public String getName() {
		return name;
	}

	public String getTextKey() {
		return textKey;
	}

	public String getTextKeyShort() {
		return textKeyShort;
	}

	public String getTextKeyDescription() {
		return textKeyDescription;
	}

	public Manager getRelationManager() {
		return relationManager;
	}

	/**
	 * All objects of the related manager belong to the relation; the owning object narrows them by
	 * its keys.
	 */
	public String getRelationFilter() {
		return null;
	}

}
