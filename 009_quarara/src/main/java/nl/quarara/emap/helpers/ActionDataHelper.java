/*
 * Runs a batch of action records on a background thread that the constructor starts, sending or
 * retrieving each record through an adapter chosen for it, while another thread polls the volatile
 * status fields. The same instance is passed to each adapter as its stop callback, and isStopped
 * reports actionComplete, which only setActionComplete changes. getProgress turns the per-record
 * ceiling written by the worker into a smoothly rising value. Any exception ends the batch and is
 * kept for the poller in actionException and message.
 */
package nl.quarara.emap.helpers;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.emap.application.ApplicationAdapter;
import nl.quarara.emap.application.ApplicationAdapterFactory;
import nl.quarara.emap.db.ActionData;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.util.TranslationHelper;

public class ActionDataHelper implements ApplicationAdapter.IsStoppedCallBack, Serializable {
	private static final long serialVersionUID = 1L;
	private volatile String actionStatus;
	private volatile int actionProgress;
	private volatile String actionErrorMessage;
	private volatile String actionErrorParam;
	private volatile Exception actionException;
	/**
	 * Displayed progress; the worker resets it and getProgress moves it toward max on each call.
	 */
	private volatile int progress;
	/**
	 * Ceiling for the record being processed; getProgress never returns more than this value.
	 */
	private volatile int max;
	private volatile boolean actionComplete = false;
	private volatile String message;

	public ActionDataHelper(final CollectionTable actionTable,
			final Collection actionDataWrappers, final String fileName, final String extension) {
		Runnable r = new Runnable() {
			public void run() {
				TranslationHelper translationHelper = ESPTranslationContext
						.getTranslationHelper();
				progress = 0;

				try {
					int i = actionDataWrappers.size();

					for (Iterator iter = actionDataWrappers.iterator(); iter
							.hasNext();) {
						// The ceiling rises as fewer records remain, because i is read before it
						// is decremented and integer division is used. With 4 records the ceilings
						// are 100/4-5=20, then 28, 45 and 95.
						max = (100 / i--) - 5;
						ActionData actionDataWrapper = (ActionData) iter
								.next();
						ApplicationAdapter applicationAdapter = ApplicationAdapterFactory
								.getInstance(actionDataWrapper);

						if (actionDataWrapper.getProcessType().equals("send")) {
							actionStatus = "Versturen van "
									+ translationHelper
											.translate(actionDataWrapper
													.getKind());
							applicationAdapter.send(actionDataWrapper,
									ActionDataHelper.this, fileName, extension);
							// With combined files the record's data target is closed and cleared
							// right after its send.
							if (actionDataWrapper.getCombineFiles()) {
								actionDataWrapper.getDataTarget().close();
								actionDataWrapper.setDataTarget(null);
							}
						} else if (actionDataWrapper.getProcessType().equals(
								"retrieve")) {
							actionStatus = "Ophalen van "
									+ translationHelper
											.translate(actionDataWrapper
													.getKind());
							applicationAdapter.retrieve(actionDataWrapper,
									ActionDataHelper.this);
						} else {
							// Thrown inside the try, so it lands in the catch below and ends the
							// loop; later records are not processed.
							throw new Exception(
									"Unknown ActionDataWrapper class: "
											+ actionDataWrapper.getClass()
													.getName());
						}

						// A record is unselected only after its send or retrieve returned without
						// an exception.
						if (actionTable != null) {
							actionTable.unSelect(actionDataWrapper);
						}
					}
					// Both writes happen under the same lock getProgress holds, so a poll sees
					// either the old pair or 100/100 and never a mix.
					synchronized (ActionDataHelper.this) {
						progress = 100;
						max = 100;
					}
				} catch (Exception e) {
					actionException = e;
					message = e.getMessage();
					e.printStackTrace();
				}
			}
		};
		// The constructor returns as soon as the thread starts, so the getters may be called while
		// work is still running.
		Thread t = new Thread(r);

		t.start();
	}

	public int getActionProgress() throws Exception {
		return actionProgress;
	}

	public String getActionErrorMessage() throws Exception {
		return actionErrorMessage;
	}

	public String getActionErrorParam() throws Exception {
		return actionErrorParam;
	}

	public boolean isActionComplete() {
		return actionComplete;
	}

	public void setActionComplete(boolean actionComplete) {
		this.actionComplete = actionComplete;
	}

	public Exception getActionException() {
		return actionException;
	}

	public void setActionException(Exception actionException) {
		this.actionException = actionException;
	}

	public String getActionStatus() {
		return actionStatus;
	}

	public void setActionStatus(String actionStatus) {
		this.actionStatus = actionStatus;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Each call moves progress a fifth of the remaining distance, rounded down. With progress 0
	 * and max 20 successive calls return 4, 7, 9, 11; once the gap is under 5 the step is 0, so it
	 * settles up to 4 below max until the worker sets 100.
	 */
	public synchronized int getProgress() {
		progress += (max - progress) / 5;
		// If max is below progress, the step is negative and min caps the result at max.
		progress = Math.min(progress, max);
		return progress;
	}

	public void setActionErrorMessage(String actionErrorMessage) {
		this.actionErrorMessage = actionErrorMessage;
	}

	public void setActionErrorParam(String actionErrorParam) {
		this.actionErrorParam = actionErrorParam;
	}

	public void setActionProgress(int actionProgress) {
		this.actionProgress = actionProgress;
	}

	/**
	 * Lets an adapter ask whether to stop; it answers true once setActionComplete(true) has been
	 * called.
	 */
	public boolean isStopped() {
		return isActionComplete();
	}

}
