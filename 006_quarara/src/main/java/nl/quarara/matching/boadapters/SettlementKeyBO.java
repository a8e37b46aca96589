/*
 * Creates, looks up, validates and deletes settlement key rows, each linking two match records of
 * one match source through the composite key (match source id, legacy key A1, legacy key A2). The
 * totals variants put group keys in the same two key fields. Lookups go through
 * SettlementKeyManagerFactory for the record's DBData, and a FinderException means no row exists,
 * which gives null or, in findOrCreate, leads to create. A row starts in state 0; approve moves it
 * to 1, disApprove moves it back, and close moves 1 to 2. Several methods build SQL text or WHERE
 * fragments, passing string values through escapeSql.
 */
package nl.quarara.matching.boadapters;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaTotal;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SettlementKey;
import nl.quarara.matching.db.SettlementKeyDataBean;
import nl.quarara.matching.db.SettlementKeyManagerFactory;
import nl.quarara.matching.db.SettlementKeyPK;
import nl.quarara.matching.db.impl.SettlementKeyManager_Impl;
import nl.quarara.matching.enums.MatchStateEnum;
import nl.quarara.matching.oap.OapHelper;

public abstract class SettlementKeyBO extends BOAdapter
{
	/**
	 * Returned by getFilterForSettledRecords when no settled records exist, so callers get a
	 * legacyKey condition rather than an empty filter string.
	 */
	private static String NOMATCH = "legacyKey='###'";
	
/**
 * Uses A's match source id and looks up only the order (A, B); getSettlementKey also tries the
 * reverse order.
 */
public static SettlementKey get( MatchDtaHor matchDtaHorA, MatchDtaHor matchDtaHorB, DBData dbData ) throws Exception
{
	return get(
			matchDtaHorA.getMatchSourceId(),
			matchDtaHorA.getLegacyKey(),
			matchDtaHorB.getLegacyKey(), dbData );
}
/**
 * The key pair is ordered, so the lookup runs first as (A1, A2) and then as (A2, A1). Both lookups
 * use A1's match source id and DBData, and the result is null when neither order exists.
 */
public static SettlementKey getSettlementKey( MatchDtaHor matchDtaHorA1, MatchDtaHor matchDtaHorA2) throws Exception
{
	SettlementKey key = null;
	key = get(
			matchDtaHorA1.getMatchSourceId(),
			matchDtaHorA1.getLegacyKey(),
			matchDtaHorA2.getLegacyKey(),
			matchDtaHorA1.getDBData());
	if( key == null )
	{
		key = get(
				matchDtaHorA1.getMatchSourceId(),
				matchDtaHorA2.getLegacyKey(),
				matchDtaHorA1.getLegacyKey(),
				matchDtaHorA1.getDBData());
	}
	return key;
}
/**
 * Only a FinderException becomes a null result; any other failure from the manager propagates to
 * the caller.
 */
public static SettlementKey get( int matchSourceId, String legacyKeyA, String legacyKeyB, DBData dbData  ) throws Exception
{
	try
	{
		SettlementKeyPK key = new SettlementKeyPK();
		key.setMatchSourceId( matchSourceId );
		key.setLegacyKeyA1( legacyKeyA );
		key.setLegacyKeyA2( legacyKeyB );	
		return SettlementKeyManagerFactory.getInstance( dbData ).findByPrimaryKey( key );
	}
	catch (FinderException e)
	{
		return null;
	}
}
/**
 * Only a FinderException from the lookup leads to create, so other lookup errors propagate and no
 * row is inserted.
 */
public static SettlementKey findOrCreate( MatchSource matchSource, MatchDtaHor matchDtaHorA1, MatchDtaHor matchDtaHorA2, boolean manual ) throws Exception
{
	try
	{
		SettlementKeyPK key = new SettlementKeyPK();
		key.setMatchSourceId( matchDtaHorA1.getMatchSourceId() );
		key.setLegacyKeyA1( matchDtaHorA1.getLegacyKey() );
		key.setLegacyKeyA2( matchDtaHorA2.getLegacyKey() );	
		return SettlementKeyManagerFactory.getInstance( matchDtaHorA1.getDBData() ).findByPrimaryKey( key );
	}
	catch (FinderException e)
	{
		return create( matchSource, matchDtaHorA1, matchDtaHorA2, manual );
	}
}
/**
 * Same as the detail variant, but with each total's group key in the legacy key fields of the
 * primary key.
 */
public static SettlementKey findOrCreate( MatchSource matchSource, MatchDtaTotal matchDtaTotA1, MatchDtaTotal matchDtaTotA2, boolean manual ) throws Exception
{
	try
	{
		SettlementKeyPK key = new SettlementKeyPK();
		key.setMatchSourceId( matchDtaTotA1.getMatchSourceId() );
		key.setLegacyKeyA1( matchDtaTotA1.getGroupKey() );
		key.setLegacyKeyA2( matchDtaTotA2.getGroupKey() );	
		return SettlementKeyManagerFactory.getInstance( matchDtaTotA1.getDBData() ).findByPrimaryKey( key );
	}
	catch (FinderException e)
	{
		return create( matchSource, matchDtaTotA1, matchDtaTotA2, manual );
	}
}
/**
 * Settles A2's whole foreign matchable amount against A1. It rejects the pair when either record
 * has reached PREPARED_FOR_CLOSE, then inserts a state 0 row and logs events through the match
 * source's EventBO.
 */
public static SettlementKey create( MatchSource matchSource, MatchDtaHor matchDtaHorA1, MatchDtaHor matchDtaHorA2, boolean manual ) throws Exception
{
	BigDecimal amtForeignCurrency2;
	BigDecimal amtAcceptedRate;
	BigDecimal amtMatchableA2;
	BigDecimal qtyMatchableA1;
	BigDecimal qtyMatchableA2;
	amtMatchableA2 = matchDtaHorA2.getAmtMatchableF();
	qtyMatchableA1 = matchDtaHorA1.getQtyMatchable();
	qtyMatchableA2 = matchDtaHorA2.getQtyMatchable();
	BigDecimal qtySettled;
	if( matchDtaHorA1.getState() >= MatchStateEnum.PREPARED_FOR_CLOSE || matchDtaHorA2.getState() >= MatchStateEnum.PREPARED_FOR_CLOSE )
		throw new UserMessageException("cannot_be_settled");

	EventBO eventBO = matchSource.getEventBO();
	amtForeignCurrency2 = amtMatchableA2;
	// The base amount is A2's foreign amount times A2's rate, rounded half up to the match
	// source's standard decimals; for example, 150.00 × 1.12345 = 168.5175 becomes 168.52 with 2
	// decimals.
	BigDecimal amtBase1 = amtForeignCurrency2.multiply( matchDtaHorA2.getRate() ).setScale( matchSource.getStdDecimals(), BigDecimal.ROUND_HALF_UP );
	amtAcceptedRate = MatchDtaHorBO.calculateAmtAcceptRate(
															matchSource,
															amtForeignCurrency2,
															matchDtaHorA2.getRate(),
															matchDtaHorA2.getCurrency(),
															matchDtaHorA1.getRate(),
															matchDtaHorA1.getCurrency() );
	// The quantity with the smaller absolute value wins. For A1 = 5 and A2 = -8 the result is A1
	// negated, -5. For A1 = -8 and A2 = 5 the result is A2 as is, 5.
	qtySettled = (qtyMatchableA1.abs().compareTo( qtyMatchableA2.abs() ) < 0 ) ? qtyMatchableA1.negate() : qtyMatchableA2;
	amtMatchableA2.subtract( amtForeignCurrency2 );
	matchDtaHorA2.getAmtMatchable().subtract( amtBase1 );
	SettlementKeyDataBean bean = new SettlementKeyDataBean();
	bean.setMatchSourceId( matchDtaHorA1.getMatchSourceId() );
	bean.setLegacyKeyA1( matchDtaHorA1.getLegacyKey() );
	bean.setLegacyKeyA2( matchDtaHorA2.getLegacyKey() );
	bean.setAmtSettled( amtBase1 );
	bean.setAmtSettledF( amtForeignCurrency2 );
	bean.setAmtAcceptedPrice( ZERO );
	bean.setAmtAcceptedRate( amtAcceptedRate );
	bean.setQtySettled( qtySettled );
	bean.setTimestamp( new Timestamp( System.currentTimeMillis() ) );
	// Rows start in state 0; approve only moves rows in state 0, and validateForDelete refuses
	// rows in state 1 or higher.
	bean.setState( 0 );
	SettlementKey settlementKey = null;

	try
	{
		// The insert and the event writes share one try block, so a duplicate key from either one
		// is reported as the user message. Event 27 is written only when the accepted rate is
		// non-zero.
		settlementKey = SettlementKeyManagerFactory.getInstance( matchDtaHorA1.getDBData() ).create( bean );
		eventBO.create( settlementKey, 24, amtBase1, amtForeignCurrency2 );
		// Comparing doubleValue with 0 treats 0 and 0.00 alike, which BigDecimal.equals would not.
		if (amtAcceptedRate.doubleValue() != 0)
			eventBO.create(settlementKey, 27, amtAcceptedRate, amtAcceptedRate);
	}
	catch(Exception e)
	{
		// SQL0803: duplicate key on insert
		if (isDuplicateKey(e))
			throw new UserMessageException( "duplicate_key" );
		
		// Every failure other than a duplicate key is rethrown unchanged.
		throw e;
	}

	return settlementKey;
}
/**
 * Totals variant: the same state check, but no events are written and insert failures propagate
 * without the duplicate key translation.
 */
public static SettlementKey create( MatchSource matchSource, MatchDtaTotal matchDtaTotA1, MatchDtaTotal matchDtaTotA2, boolean manual ) throws Exception
{
	BigDecimal amtForeignCurrency1;
	BigDecimal amtForeignCurrency2;
	BigDecimal amtAcceptedRate;
	BigDecimal amtMatchableA1F;
	BigDecimal amtMatchableA2F;
	BigDecimal amtMatchableA1;
	BigDecimal qtyMatchableA1;
	BigDecimal qtyMatchableA2;
	amtMatchableA1F = matchDtaTotA1.getAmtMatchableF();
	amtMatchableA2F = matchDtaTotA2.getAmtMatchableF();
	amtMatchableA1 = matchDtaTotA1.getAmtMatchable();
	matchDtaTotA2.getAmtMatchable();
	qtyMatchableA1 = matchDtaTotA1.getQtyMatchable();
	qtyMatchableA2 = matchDtaTotA2.getQtyMatchable();
	BigDecimal qtySettled;
	
	if( matchDtaTotA1.getState() >= MatchStateEnum.PREPARED_FOR_CLOSE || matchDtaTotA2.getState() >= MatchStateEnum.PREPARED_FOR_CLOSE )
		throw new UserMessageException("cannot_be_settled");

	// The foreign amount is A1's value negated when A1's absolute value is smaller, and otherwise
	// minus A2's absolute value. For A1F = 40 and A2F = -100 the result is -40. For A1F = -100 and
	// A2F = 60 the result is -60.
	amtForeignCurrency1 = (amtMatchableA1F.abs().compareTo( amtMatchableA2F.abs() ) < 0 ) ? amtMatchableA1F.negate() : amtMatchableA2F.abs().negate();
	// The base amount always comes from A1's matchable amount, negated and rounded half up,
	// whichever side had the smaller foreign amount.
	amtForeignCurrency2 = amtMatchableA1.negate().setScale( matchSource.getStdDecimals(), BigDecimal.ROUND_HALF_UP );	
	qtySettled = (qtyMatchableA1.abs().compareTo( qtyMatchableA2.abs() ) < 0 ) ? qtyMatchableA1.negate() : qtyMatchableA2;
	amtAcceptedRate = new BigDecimal("0");

	SettlementKeyDataBean bean = new SettlementKeyDataBean();
	bean.setMatchSourceId( matchDtaTotA1.getMatchSourceId() );
	bean.setLegacyKeyA1( matchDtaTotA1.getGroupKey() );
	bean.setLegacyKeyA2( matchDtaTotA2.getGroupKey() );
	// AmtSettled takes the base figure built from A1's matchable amount, and AmtSettledF takes the
	// foreign figure chosen by the absolute value comparison.
	bean.setAmtSettled( amtForeignCurrency2 );
	bean.setAmtSettledF( amtForeignCurrency1 );
	bean.setAmtAcceptedPrice( ZERO );
	bean.setAmtAcceptedRate( amtAcceptedRate );
	bean.setQtySettled( qtySettled );
	bean.setTimestamp( new Timestamp( System.currentTimeMillis() ) );
	bean.setState( 0 );
	SettlementKey settlementKey = SettlementKeyManagerFactory.getInstance( matchDtaTotA1.getDBData() ).create( bean );
	
	return settlementKey;
}
/**
 * The order is: find the row, validate, delete it, reset the amounts on both records, log event
 * 31, reset states and recalculate. Each record becomes ALLOCATED when MatchKeyBO reports it
 * allocated, and OPEN otherwise.
 */
public static void delete( MatchSource matchSource, MatchDtaHor matchDtaHorA1, MatchDtaHor matchDtaHorA2, boolean manual ) throws Exception
{
	SettlementKey settlementKey = findOrCreate( matchSource, matchDtaHorA1, matchDtaHorA2, manual );

	validateForDelete( matchSource, matchDtaHorA1, matchDtaHorA2, settlementKey );
	settlementKey.delete();

	// The refresh comes after the row is deleted and before the fields are reset, so the zero
	// values apply on top of the freshly loaded data.
	matchDtaHorA1.refreshData();
	matchDtaHorA2.refreshData();

	matchDtaHorA1.setAmtAcceptedF( ZERO );
	matchDtaHorA1.setAmtAccepted( ZERO );
	matchDtaHorA1.setAmtWrittenOffF( ZERO );
	matchDtaHorA1.setAmtWrittenOff( ZERO );
	matchDtaHorA1.setAmtSettled( ZERO );
	matchDtaHorA1.setAmtSettledF( ZERO );
	
	matchDtaHorA2.setAmtAcceptedF( ZERO );
	matchDtaHorA2.setAmtAccepted( ZERO );
	matchDtaHorA2.setAmtWrittenOffF( ZERO );
	matchDtaHorA2.setAmtWrittenOff( ZERO );
	
	// The event refers to the key object of the row that was just deleted, with zero amounts.
	matchSource.getEventBO().create( settlementKey, 31, ZERO, ZERO );	
	if ( !MatchKeyBO.isAllocated( matchDtaHorA1 ) )
		matchDtaHorA1.setState( MatchStateEnum.OPEN );
	else
		matchDtaHorA1.setState( MatchStateEnum.ALLOCATED );	
	// recalculate returns the record to use from here on, so the reference is reassigned.
	matchDtaHorA1 = MatchDtaHorBO.recalculate( matchDtaHorA1, matchSource );

	// A2's settled amounts are reset only here, after A1 has been recalculated; A1's were reset
	// together with its other amounts.
	matchDtaHorA2.setAmtSettled( ZERO );
	matchDtaHorA2.setAmtSettledF( ZERO );
	if ( !MatchKeyBO.isAllocated( matchDtaHorA2 ) )
		matchDtaHorA2.setState( MatchStateEnum.OPEN );
	else
		matchDtaHorA2.setState( MatchStateEnum.ALLOCATED );
	matchDtaHorA2 = MatchDtaHorBO.recalculate( matchDtaHorA2, matchSource );

	// With detail matching, both records' totals are flagged as changed so they reflect the
	// removed settlement.
	if( matchSource.useDetailMatching(true) )
	{
		matchDtaHorA1.getMatchDtaTotal( matchSource ).setChanged( true );		
		matchDtaHorA2.getMatchDtaTotal( matchSource ).setChanged( true );
	}
	
}
/**
 * The lookup uses the exact order (key1, key2), and get returns null when no row exists in that
 * order.
 */
public static void delete( int matchSourceId, String key1, String key2, DBData dbData ) throws Exception
{
	SettlementKey settlementKey = get( matchSourceId, key1, key2, dbData );
	settlementKey.delete();
}
/**
 * Any exception thrown by validateForSettlement, of any kind, turns into false.
 */
public static boolean isValidForSettlement( MatchDtaHor primaryRecord) throws Exception
{
	try
	{
		validateForSettlement( primaryRecord );
	}
	catch (Exception e)
	{
		return false;
	}
	return true;
}
/**
 * The checks run in this order: pending OAP request, then state, then amounts. A record that has
 * no settled amount is rejected when either its base or its foreign matchable amount is zero; for
 * example, settled 0 with matchable 50 and matchableF 0 fails.
 */
public static void validateForSettlement( MatchDtaHor primaryRecord ) throws Exception
{
	OapHelper.throwMessageIfOapPending( primaryRecord );
	if (primaryRecord.getState() >= MatchStateEnum.PREPARED_FOR_CLOSE)
		throw new UserMessageException( "cannot_be_executed_wrong_state" );
	if ( primaryRecord.getAmtSettled().doubleValue() == 0 && 
				( primaryRecord.getAmtMatchable().doubleValue() == 0 || primaryRecord.getAmtMatchableF().doubleValue() == 0 ) )			
		throw new UserMessageException( "record_not_suitable_for_settling" );
}
/**
 * Only A1's state and the key's state are checked here; A2 is passed in but its state is not read.
 */
public static void validateForDelete( MatchSource matchSource, MatchDtaHor matchDtaHorA1, MatchDtaHor matchDtaHorA2, SettlementKey settlementKey ) throws Exception
{
	// State 50 and above blocks deletion, except 70, which is allowed unless an OAP request is
	// still pending. The last check below can never hold, since state 50 is already rejected here.
	if ((matchDtaHorA1.getState() >= MatchStateEnum.APPROVED && matchDtaHorA1.getState() != MatchStateEnum.OAP) || settlementKey.getState() >= 1)
		throw new UserMessageException( "cannot_be_executed_wrong_state" );
	if (matchDtaHorA1.getState() == MatchStateEnum.OAP && OapHelper.isOapPending( matchDtaHorA1 ))
		throw new UserMessageException( "cannot_be_executed_wrong_state" );
	if (matchDtaHorA1.getState() == MatchStateEnum.APPROVED && matchDtaHorA1.getAmtMatchable().doubleValue() == 0)
		throw new UserMessageException( "line_cannot_be_deleted_events_journalized" );
}
/**
 * Unlike the detail variant, there is no OAP exception here, so every total at APPROVED or above
 * is refused.
 */
public static void validateForDelete( MatchSource matchSource, MatchDtaTotal matchDtaTotA1, MatchDtaTotal matchDtaTotA2, SettlementKey settlementKey ) throws Exception
{
	if (matchDtaTotA1.getState() >= MatchStateEnum.APPROVED || settlementKey.getState() >= 1)
		throw new UserMessageException( "cannot_be_executed_wrong_state" );
	if (matchDtaTotA1.getState() == MatchStateEnum.APPROVED && matchDtaTotA1.getAmtMatchable().doubleValue() == 0)
		throw new UserMessageException( "line_cannot_be_deleted_events_journalized" );
}
/**
 * Matches the key on either side of the pair, so the result holds the rows where the record is A1
 * and those where it is A2.
 */
public static Collection<?> getSettledRecordsFor( int matchSourceId, String key, DBData dbData ) throws Exception
{
	StringBuffer sb = new StringBuffer();
	sb.append( "SELECT * FROM SettlementKey" );
	sb.append( " WHERE matchSourceId = " +  matchSourceId );
	sb.append( " AND (legacyKeyA1 = '" +  escapeSql( key ) + "'" );
	sb.append( " OR legacyKeyA2 = '" +  escapeSql( key ) + "')" );
	sb.append( " ORDER BY timestamp descending" );
	FreeQuery query = QueryFactory.createFreeQuery( (SettlementKeyManager_Impl) SettlementKeyManagerFactory.getInstance( dbData ), sb.toString() );
	return query.getCollection();
}
/**
 * Builds a WHERE fragment for counterpart records: same match source, application, source and
 * currency, a different legacy key, the settlement group fields, and a non-zero foreign matchable
 * amount.
 */
public static String getFilterForSettlement( MatchDtaHor primaryRecord )
throws Exception
{
	String fieldsToCheck = MatchDtaHorBO.getSettlementGroupFields( primaryRecord );
	
	StringBuffer sb = new StringBuffer();
	sb.append( "matchSourceId=" + primaryRecord.getMatchSourceId() + " AND " );
	sb.append( "applicationId='" + escapeSql( primaryRecord.getApplicationId() ) + "' AND ");
	sb.append( "sourceId='" + escapeSql( primaryRecord.getSourceId() ) + "' AND ");
	sb.append( "legacyKey<>'" + escapeSql( primaryRecord.getLegacyKey() ) + "' AND ");
	// An empty group field string is skipped, so the fragment never contains two ANDs in a row.
	if (fieldsToCheck.length() > 0)
		sb.append( fieldsToCheck + " AND ");
	sb.append( "currency='" + escapeSql( primaryRecord.getCurrency() ) + "' AND ");
	sb.append( "amtMatchableF<>0 ");
	return sb.toString();
}
/**
 * Group key, group fields and currency come from the total's first member record. Rows with a
 * non-zero accepted price also qualify even when their foreign matchable amount is zero.
 */
public static String getFilterForSettlement( MatchDtaTotal matchDtaTotal )
throws Exception
{
	MatchDtaHor primaryRecord = MatchDtaTotalBO.getFirstMemberFor( matchDtaTotal ); 
	String fieldsToCheck = MatchDtaHorBO.getSettlementGroupFields( primaryRecord );
	
	StringBuffer sb = new StringBuffer();
	sb.append( "matchSourceId=" + matchDtaTotal.getMatchSourceId() + " AND " );
	sb.append( "groupKey<>'" + escapeSql( primaryRecord.getGroupKey() ) + "' AND ");
	if (fieldsToCheck.length() > 0)
		sb.append( fieldsToCheck + " AND ");
	// The parentheses keep the OR inside this last condition instead of letting it split the whole
	// chain of ANDs.
	sb.append( "currency='" + escapeSql( primaryRecord.getCurrency() ) + "' AND (");
	sb.append( "amtMatchableF<>0 "+" OR ");
	sb.append( "amtAcceptedPrice<>0 )");
	return sb.toString();
}
/**
 * Joins the settled records' legacy keys with OR; for keys A and B the result is legacyKey='A' OR
 * legacyKey='B'.
 */
public static String getFilterForSettledRecords( MatchDtaHor matchDtaHor ) throws Exception
{
	StringBuffer sb = new StringBuffer();
	Collection<?> col = MatchDtaHorBO.getSettledRecordsFor( matchDtaHor );
	if (col.size() == 0)
		return NOMATCH;
	Iterator<?> iter = col.iterator();
	while (iter.hasNext())
	{
		MatchDtaHor record = (MatchDtaHor)iter.next();
		if (sb.length() > 0)
			sb.append( " OR " );
		sb.append( "legacyKey='" + escapeSql( record.getLegacyKey() ) + "'");
	}
	return sb.toString();
}
/**
 * Only rows that have key1 on the A1 side and state 0 move to state 1; rows that hold the key as
 * A2 are left alone.
 */
public static void approve( int matchSourceId, String key1, DBData dbData ) throws Exception
{
	StringBuffer sb = new StringBuffer();
	sb.append( "matchSourceId=" + matchSourceId + " AND " );
	sb.append( "legacyKeyA1='" + escapeSql( key1 ) + "' AND ");
	sb.append( "state=0"  );
	SettlementKeyManagerFactory.getInstance( dbData ).generalUpdate( "state=1", sb.toString() );
}
public static void disApprove( int matchSourceId, String key1, DBData dbData ) throws Exception
{
	StringBuffer sb = new StringBuffer();
	sb.append( "matchSourceId=" + matchSourceId + " AND " );
	sb.append( "legacyKeyA1='" + escapeSql( key1 ) + "' AND ");
	sb.append( "state=1"  );
	SettlementKeyManagerFactory.getInstance( dbData ).generalUpdate( "state=0", sb.toString() );
}	
/**
 * True when any row holds the key on either side, whatever its state.
 */
public static boolean isSettled( int matchSourceId, String key, DBData dbData ) throws Exception
{
	Collection<?> col = getSettledRecordsFor( matchSourceId, key, dbData );
	return col.size() != 0;
}
/**
 * True when at least one row in state 1 holds the record's legacy key on either side; the query
 * fetches at most one object.
 */
public static boolean isReadyForPrepare( MatchDtaHor matchDtaHor ) throws Exception
{
	StringBuffer sb = new StringBuffer();
	sb.append( "SELECT * FROM SettlementKey" );
	sb.append( " WHERE matchSourceId = " + matchDtaHor.getMatchSourceId() );
	sb.append( " AND  (legacyKeyA1 = '" + escapeSql( matchDtaHor.getLegacyKey() ) + "'" );
	sb.append( " OR  legacyKeyA2 = '" + escapeSql( matchDtaHor.getLegacyKey() ) + "')" );
	sb.append( " AND state = 1") ;

	FreeQuery query = QueryFactory.createFreeQuery( (SettlementKeyManager_Impl) SettlementKeyManagerFactory.getInstance( matchDtaHor.getDBData() ), sb.toString() );
	query.setMaxObjects(1);

	return ( query.getFirstObject() == null) ? false : true;
}
/**
 * Debit records are matched through the A1 column and all others through A2; only rows in state 1
 * move to 2.
 */
public static void close( MatchDtaHor matchDtaHor ) throws Exception
{
	StringBuffer sb = new StringBuffer();
	sb.append( "matchSourceId=" + matchDtaHor.getMatchSourceId() + " AND " );
	sb.append( (matchDtaHor.isDebit() ? "legacyKeyA1" : "legacyKeyA2" ) + "='" + escapeSql( matchDtaHor.getLegacyKey() ) + "' AND ");
	sb.append( "state=1"  );
	SettlementKeyManagerFactory.getInstance( matchDtaHor.getDBData() ).generalUpdate( "state=2", sb.toString() );
}	
/**
 * Returns the first row that holds the key on the A2 side, or null when there is none.
 */
public static SettlementKey getPrimaryInvoice( int msid, String key, DBData dbData ) throws Exception
{
	StringBuffer sb = new StringBuffer();

	sb.append( "SELECT  * FROM SettlementKey" );
	sb.append( " WHERE matchSourceId = " + msid );
	sb.append( " AND legacyKeyA2 = '" +  escapeSql( key ) + "'" );

	FreeQuery query = QueryFactory.createFreeQuery( (SettlementKeyManager_Impl) SettlementKeyManagerFactory.getInstance( dbData ), sb.toString() );
	return query.getFirstObject() == null ? null : (SettlementKey)query.getFirstObject();
}
/**
 * Returns true only when no row holds the key on the A2 side.
 */
public static boolean isPrimaryInvoice( int msid, String key, DBData dbData ) throws Exception
{
	SettlementKey settlementKey = getPrimaryInvoice( msid, key, dbData );
	return settlementKey == null;
}
// Doubles single quotes so a value can be placed inside an SQL string literal
private static String escapeSql( String value )
{
	return value == null ? null : value.replace( "'", "''" );
}
}
