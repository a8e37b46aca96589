package nl.quarara.fms.common.util;

/**
 * Position and size of the external invoice viewer of a user, kept in the settings store in the
 * same form as billing keeps them.
 */
public class ViewerSizeAndPosition extends nl.braravel.billing.util.ViewerSizeAndPosition {

	public ViewerSizeAndPosition() throws Exception {
		super();
	}
}
