/*
 * Two-part key of application id and id that SourceManager uses to find, create or remove a
 * Source; both parts stay null until set.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class SourcePK implements Serializable {
	private static final long serialVersionUID = 4974663262835057247L;
	private String applicationId;
	private String id;
	public void setApplicationId(String _applicationId) {
		applicationId = _applicationId;
	}
	public void setId(String _id) {
		id = _id;
	}
	public String getApplicationId() {
		return applicationId;
	}
	public String getId() {
		return id;
	}
}
