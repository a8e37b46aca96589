package nl.quarara.matching.usertool;

/** Fieldgroup containing a Environment reference field.
 */
public class UserToolFieldGroup00 extends UserToolFieldGroup {
	private static final long serialVersionUID = 2539521765027218494L;

	public UserToolFieldGroup00() throws Exception {
		super(false);

		// Only the environment field is shown. The match source field and the combo box are still
		// created, but they are never added to the group.
		add(environmentRefFld);
	}
}
