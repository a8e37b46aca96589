package nl.braravel.fak;

import java.util.Arrays;
import java.util.List;

/**
 * Constants of the FAK package.
 */
public class ApplicationConstants {

	/**
	 * User profiles that administer FAK itself: they reach the system administration screens.
	 */
	public static final List systemadministrators = Arrays.asList(new String[] { "FAKSYSBEH" });
}
