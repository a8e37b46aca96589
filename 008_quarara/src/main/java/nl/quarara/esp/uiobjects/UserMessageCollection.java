/*
 * An exception that gathers several user messages so they can be thrown as one. Its list may hold
 * Throwables or ThrowableCollections. getThrowables flattens one level of nesting into an array,
 * while addThrowable expands a collection into its members as it is added. Lists passed in are
 * checked item by item before they are accepted.
 */
package nl.quarara.esp.uiobjects;

import java.util.ArrayList;

public class UserMessageCollection extends Exception implements ThrowableUserMessage, ThrowableCollection {
	private static final long serialVersionUID = -6074376990694189699L;
	private static final Throwable[] NO_THROWABLES = new Throwable[0];
	/**
	 * Stays null until a non-null list is given or getList creates one.
	 */
	private ArrayList throwables;

	public UserMessageCollection(String message, ArrayList throwables) {
		super(message);
		if (throwables == null) {
			return;
		}
		// The caller's list itself is stored after the check.
		this.throwables = getValidatedList(throwables);
	}

	public Throwable[] getThrowables() {
		if (this.throwables != null) {
			ArrayList result = new ArrayList();
			for (int i = 0; i < throwables.size(); i++) {
				Object item = throwables.get(i);
				// An item that is both Throwable and ThrowableCollection, such as another
				// UserMessageCollection in a passed list, is returned whole and not expanded.
				if (item instanceof Throwable) {
					result.add(item);
				} else {
					// Any other item must be a ThrowableCollection, because the lists are checked
					// on entry and addThrowable adds only Throwables.
					Throwable[] nested = ((ThrowableCollection) item).getThrowables();
					for (int j = 0; j < nested.length; j++) {
						result.add(nested[j]);
					}
				}
			}
			return (Throwable[]) result.toArray(new Throwable[result.size()]);
		}
		// With nothing collected, one shared empty array is returned.
		return NO_THROWABLES;
	}

	public void addThrowable(Throwable throwable) {
		// A collection is expanded into its members here; a null argument is ignored.
		if (throwable instanceof ThrowableCollection) {
			Throwable[] throwables = ((ThrowableCollection) throwable).getThrowables();
			for (int i = 0; i < throwables.length; i++) {
				getList().add(throwables[i]);
			}
		} else if (throwable != null) {
			getList().add(throwable);
		}
	}

	public void addThrowables(ArrayList throwables) {
		if (throwables == null || throwables.size() == 0) {
			return;
		}
		getList().addAll(getValidatedList(throwables));
	}

	private ArrayList getList() {
		if (throwables == null) {
			throwables = new ArrayList();
		}
		return throwables;
	}

	private ArrayList getValidatedList(ArrayList throwables) {
		for (int i = 0; i < throwables.size(); i++) {
			// A single invalid item rejects the whole list, and nothing from it is added.
			if (!(throwables.get(i) instanceof Throwable) && !(throwables.get(i) instanceof ThrowableCollection)) {
				throw new IllegalArgumentException("ArrayList contains item of type '" + throwables.get(i).getClass().getName()
						+ "' that is neither an instance of Throwable nor ThrowableCollection");
			}
		}
		return throwables;
	}
}
