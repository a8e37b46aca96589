package nl.quarara.matching.usertool;

/** Fieldgroup containing a Environment reference field, a MatchSource reference field and a comboBox containing primary/secondary.
 * <br>When one of these changes, events are fired to interested userTools (implementing UserToolMatchSourceChangeListener).
 */
public class UserToolFieldGroup01 extends UserToolFieldGroup {
	private static final long serialVersionUID = 1L;

	public UserToolFieldGroup01(boolean showPrimarySecundary) throws Exception {
		super(showPrimarySecundary);

		add(environmentRefFld);
		add(matchSourceRefFld);
		add(cbPrimary);
	}
}
