/*
 * Composite key naming one SourceField by application, source and field id; SourceFieldManager's
 * findByPrimaryKey, findOrCreate and removeByPrimaryKey take it, and each part stays null until
 * its setter is called.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class SourceFieldPK implements Serializable {
	private String applicationId;
	private String sourceId;
	private String id;
	public void setApplicationId(String _applicationId) {
		applicationId = _applicationId;
	}
	public void setSourceId(String _sourceId) {
		sourceId = _sourceId;
	}
	public void setId(String _id) {
		id = _id;
	}
	public String getApplicationId() {
		return applicationId;
	}
	public String getSourceId() {
		return sourceId;
	}
	public String getId() {
		return id;
	}
}
