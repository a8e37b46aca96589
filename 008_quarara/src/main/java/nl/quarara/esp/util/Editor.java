package nl.quarara.esp.util;

import java.io.Serializable;
import java.util.Collection;

import nl.quarara.esp.uiobjects.UIObject;

/**
 * Builds the screens to create, change, view and copy objects of one kind, and turns what the user
 * entered on them into created, changed or deleted objects (used by the maintenance panels).
 */
public interface Editor extends Serializable {

	public UIObject getCreateScreen() throws Exception;

	public UIObject getUpdateScreen(Object object) throws Exception;

	public UIObject getDetailsScreen(Object object) throws Exception;

	public UIObject getCopyScreen(Object object) throws Exception;

	/**
	 * @return the object created from the input on the create screen
	 */
	public Object getCreatedObject(UIObject createScreen) throws Exception;

	/**
	 * @return the object changed by the input on the update screen
	 */
	public Object getUpdatedObject(UIObject updateScreen) throws Exception;

	/**
	 * @return the copy created from the input on the copy screen
	 */
	public Object getCreatedCopy(UIObject copyScreen) throws Exception;

	public void deleteObject(Object object) throws Exception;

	public void deleteObjects(Collection selectedObjects) throws Exception;

	public boolean allowEdit(Object object) throws Exception;

	public boolean allowDetails(Object object) throws Exception;

	public boolean allowDelete(Object object) throws Exception;

	public boolean allowCopy(Object object) throws Exception;
}
