package nl.quarara.matching.boadapters;

import nl.quarara.jsql.DBData;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.db.SourceManagerFactory;
import nl.quarara.matching.db.SourcePK;

public abstract class SourceBO extends BOAdapter
{

/**
 * get returns an object array with the found record AND with a message.
 * returnobject[0] contains the record, if the key was not found then 
 * returnobject[1] contains a message as to why it could not be found.
 */
public static Object[] get( String applicationId, String sourceId, DBData dbData ) throws Exception
{
	Object[] result = new Object[2];
	try
	{
		SourcePK key = new SourcePK();
		key.setApplicationId( applicationId );
		key.setId( sourceId );
		result[ 0 ] = SourceManagerFactory.getInstance( dbData ).findByPrimaryKey( key );
	}

	catch (FinderException e)
	{
		result[ 1 ] = "key_not_found";
	}

	return result;
}
/**
 * Throws a NullPointerException when the source does not exist, since slot 0 is then null.
 */
public static String getDescriptionLong( String applicationId,  String sourceId, DBData dbData ) throws Exception
{
	Object[] obj =get (applicationId, sourceId, dbData );
	Source source = (Source)obj[ 0 ];
	return source.getDescriptionLong();
}
}
