/*
 * Maps an integer role code to an Image with a label and icon file, or to an empty string
 * otherwise; callers share one instance created lazily by getInstance.
 */
package nl.quarara.fms.div.uitransformers;

import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.util.Transformer;

public class UserRoleTransformer implements Transformer
{
	private static final long serialVersionUID = 1L;
	
	static UserRoleTransformer instance = null;
	
	private UserRoleTransformer() {}

	@Override
	public Object transform(Object object)
	{
		if (object instanceof Integer)
		{
			Integer i = (Integer) object;
			// 1 = administrator, 2 = generic user
			if (i.intValue() == 1)
				return new Image("administrator",  "user_suit.png");
			if (i.intValue() == 2)
				return new Image("user",  "user.png");
		}
		// Null, non-Integer input and codes other than 1 or 2 all reach this empty string.
		return "";
	}
	
	public static Transformer getInstance()
	{
		if (instance == null)
			instance = new UserRoleTransformer();
		
		return instance;
	}

}
