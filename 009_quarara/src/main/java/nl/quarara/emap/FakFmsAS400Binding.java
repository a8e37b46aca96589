package nl.quarara.emap;

import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.properties.ApplicationProperty;

/**
 * The sign-on to FAK on FMS for a mapping definition: its usage group (member) and FMS
 * administration, those of the application properties when the definition names none.
 */
public class FakFmsAS400Binding extends AS400Binding {

	private static final long serialVersionUID = 1L;

	private String member;
	private String fmsAdmin;

	public FakFmsAS400Binding(ActionData actionData) throws Exception {
		super();
		member = actionData.getUserGroup();
		if (member == null || member.trim().length() == 0) {
			member = ApplicationProperty.getInstance().getFakfmsgebruikersgroep();
		}
		fmsAdmin = actionData.getAdministration();
		if (fmsAdmin == null || fmsAdmin.trim().length() == 0) {
			fmsAdmin = ApplicationProperty.getInstance().getFMSAdminstratie();
		}
	}

	public String getMember() {
		return member;
	}

	public String getFMSAdmin() {
		return fmsAdmin;
	}
}
