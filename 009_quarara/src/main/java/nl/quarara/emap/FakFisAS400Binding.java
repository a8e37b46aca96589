package nl.quarara.emap;

import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.properties.ApplicationProperty;

/**
 * The sign-on to FAK on FIS2000 for a mapping definition: its usage group (member), that of the
 * application properties when the definition names none.
 */
public class FakFisAS400Binding extends AS400Binding {

	private static final long serialVersionUID = 1L;

	private String member;

	public FakFisAS400Binding(ActionData actionData) throws Exception {
		super();
		member = actionData.getUserGroup();
		if (member == null || member.trim().length() == 0) {
			member = ApplicationProperty.getInstance().getFakfisgebruikersgroep();
		}
	}

	public String getMember() {
		return member;
	}
}
