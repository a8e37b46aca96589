/*
 * Reads column values from MatchDtaTotal objects. For the OapState key it returns an icon computed
 * from the total's first MatchDtaHor member. All other keys go to the base reader.
 */
package nl.quarara.matching.ui;

import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.matching.boadapters.MatchDtaTotalBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaTotal;
import nl.quarara.matching.oap.OapHelper;

public class MatchDtaTotDataReader extends CommonObjectDataReader
{	
	private static final long serialVersionUID = 7192833760745678942L;

	public static final String STATE_STRING = "StateAsString";
	public static final String OAP_STATE = "OapState";
	
	private MatchDtaTotal matchDtaTotal;
	private MatchDtaHor matchDtaHor;
	
	public MatchDtaTotDataReader() throws Exception
	{
		super(MatchDtaTotal.class);
	}

	@Override
	public Object getValue(Object object, String key) throws Exception
	{
		// Compares by identity and caches the last total with its first member, so reading several
		// keys of the same row runs the member lookup once. When there is no member, OapState
		// falls through to super.
		if(object != matchDtaTotal)
		{
			matchDtaTotal = (MatchDtaTotal) object;
			matchDtaHor = MatchDtaTotalBO.getFirstMemberFor(matchDtaTotal);
		}
		if (matchDtaHor != null && key.equals(OAP_STATE))
			return OapHelper.getOapInfoIcon(matchDtaHor);

		return super.getValue(object, key);
	}
	
	@Override
	public Class<?> getType(String key) throws Exception
	{
		// Uses startsWith, so any key that begins with OapState is typed as Image.
		if (key.startsWith(OAP_STATE))
			return Image.class;

		return super.getType(key);
	}
}
