package nl.quarara.esp.uiobjects;

import nl.quarara.esp.dataobject.DataObject;

/**
 * A window that asks the question of its message. Both answers run the given action, with the
 * answer ("true" for yes, "false" for no) in the request parameter esp_dialogAnswer, which the
 * adapter reads with getDialogAnswer.
 */
public class Dialog extends Window {
	private static final long serialVersionUID = 3040577856796932707L;

	public Dialog(Message message, Action action) {
		super(new AnswerAction("button-no", action, "false"));
		setLeft("centered");
		setTop("centered");
		add(message);
		FloatBar bar = new FloatBar();
		bar.addAction(new AnswerAction("button-yes", action, "true").setDefault(true).setIcon("tick.png"));
		bar.addAction(new AnswerAction("button-no", action, "false").setIcon("cancel.png"));
		add(bar);
	}

	/**
	 * Gives the answer to the action and runs it.
	 */
	private static class AnswerAction extends Action {
		private static final long serialVersionUID = 1L;
		private Action action;
		private String answer;

		AnswerAction(String label, Action action, String answer) {
			super(label, action.getPageid(), action.getMethod());
			this.action = action;
			this.answer = answer;
		}

		public boolean execute(DataObject object) throws Exception {
			object.getParameterMap().put("esp_dialogAnswer", new String[] { answer });
			return action.execute(object);
		}
	}
}
