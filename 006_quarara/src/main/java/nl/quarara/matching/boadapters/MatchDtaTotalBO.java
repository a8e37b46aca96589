package nl.quarara.matching.boadapters;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.util.MethodInvoker;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.Constants;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaHorManagerFactory;
import nl.quarara.matching.db.MatchDtaTotal;
import nl.quarara.matching.db.MatchDtaTotalDataBean;
import nl.quarara.matching.db.MatchDtaTotalManager;
import nl.quarara.matching.db.MatchDtaTotalManagerFactory;
import nl.quarara.matching.db.MatchDtaTotalPK;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.MatchSourceManagerFactory;
import nl.quarara.matching.db.SettlementKey;
import nl.quarara.matching.db.Tolerance;
import nl.quarara.matching.db.impl.MatchDtaHorManager_Impl;
import nl.quarara.matching.db.impl.MatchDtaTotalManager_Impl;
import nl.quarara.matching.enums.MatchStateEnum;
import nl.quarara.matching.oap.OapHelper;

public abstract class MatchDtaTotalBO extends BOAdapter
{
  private static String NOMATCH = "groupKey='###'"; //Filter that returns nothing

  /**
   * Doubles single quotes so the value can be used inside a quoted SQL string literal.
   */
  private static String escapeSql(String value)
  {
    return value == null ? null : value.replace("'", "''");
  }
  
  // *********************************************************************************************
  // Access and construction of objects ..
  // *********************************************************************************************
  /**
   * Find the group header for the group key of the passed object, or create it when it does not exist.
   * 
   * @param matchSource         Parent MatchSource object.
   * @param objectWith15Values  Object with a group key and (when a MatchDtaHor) the values for a new header.
   * @param primary             True or False to indicate primary or secondary.
   * @return     MatchDtaTotal object
   */
  public static MatchDtaTotal findOrCreateFor(MatchSource matchSource, Object objectWith15Values, boolean primary) throws Exception
  {
    MatchDtaTotal matchDtaTotal = null;
    MatchDtaTotalManager       mgr = MatchDtaTotalManagerFactory.getInstance(matchSource.getDBData());
    // The passed object is accessed by reflection, so any class with a public no-argument
    // getGroupKey() can be passed; a missing method throws NoSuchMethodException.
    Method method = objectWith15Values.getClass().getMethod("getGroupKey", (Class[])null);
    String groupKey = (String) method.invoke(objectWith15Values, (Object[])null);

    StringBuffer sb = new StringBuffer();

    //where for group header
    sb.append("matchSourceId=" + matchSource.getMatchSourceId() + " AND ");
    // The group header is unique per MatchSource, A/B side and group key; the same three values
    // form the primary key used in get().
    sb.append("aB='" + (primary ? "A" : "B") + "' AND ");
    sb.append("groupKey='" + escapeSql(groupKey) + "'");

    ExecutableQuery qry = QueryFactory.create((MatchDtaTotalManager_Impl)mgr, sb.toString());
    qry.setMaxObjects(1);
    matchDtaTotal = mgr.getFirstObject(qry);

    if (matchDtaTotal == null)
    {
      MatchDtaTotalDataBean bean = new MatchDtaTotalDataBean();

      bean.setMatchSourceId(matchSource.getMatchSourceId());
      bean.setAB(primary ? "A" : "B");
      bean.setGroupKey(groupKey);
      // Marked changed so recalculateChangedRecords() picks up the new header.
      bean.setChanged(true);
      bean.setState(MatchStateEnum.OPEN);

      // get the majority of the values to be assigned from the passed bean
      if (objectWith15Values instanceof MatchDtaHor)
      {
        MatchDtaHor matchDtaHor = (MatchDtaHor)objectWith15Values;
        bean.setValue01(matchDtaHor.getValue01());
        bean.setValue02(matchDtaHor.getValue02());
        bean.setValue03(matchDtaHor.getValue03());
        bean.setValue04(matchDtaHor.getValue04());
        bean.setValue05(matchDtaHor.getValue05());
        bean.setValue06(matchDtaHor.getValue06());
        bean.setValue07(matchDtaHor.getValue07());
        bean.setValue08(matchDtaHor.getValue08());
        bean.setValue09(matchDtaHor.getValue09());
        bean.setValue10(matchDtaHor.getValue10());
        bean.setValue11(matchDtaHor.getValue11());
        bean.setValue12(matchDtaHor.getValue12());
        bean.setValue13(matchDtaHor.getValue13());
        bean.setValue14(matchDtaHor.getValue14());
        bean.setValue15(matchDtaHor.getValue15());
        bean.setAmtMatchable(matchDtaHor.getAmtMatchable());
        bean.setAmtMatchableF(matchDtaHor.getAmtMatchableF());
        bean.setAmtToMatch(matchDtaHor.getAmtToMatch());
        bean.setAmtToMatchF(matchDtaHor.getAmtToMatchF());
        bean.setCurrency(matchDtaHor.getCurrency());
        bean.setDocumentId(matchDtaHor.getDocumentId());
        bean.setQtyMatchable(matchDtaHor.getQtyMatchable());
        bean.setQtyToMatch(matchDtaHor.getQtyToMatch());
      }

      matchDtaTotal = mgr.create(bean);        
    }
    return matchDtaTotal;
  }

  /**
   * Get the group members of the passed group header.
   * 
   * @param  matchDtaTotal  Group header.
   * @param  includeClosed  True to include members with state 90 or higher.
   * @return Collection of MatchDtaHor objects.
   */
  public static Collection<MatchDtaHor> getGroupFor(MatchDtaTotal matchDtaTotal, boolean includeClosed) throws Exception
  {
    StringBuffer sb = new StringBuffer();

    sb.append("SELECT * FROM MatchDtaHor WHERE ");
    //where for group header
    sb.append("matchSourceId=" + matchDtaTotal.getMatchSourceId() + " AND ");
    sb.append("aB='" + escapeSql(matchDtaTotal.getAB()) + "' AND ");
    sb.append("groupKey='" + escapeSql(matchDtaTotal.getGroupKey()) + "'");
    if (!includeClosed)
      sb.append(" AND state < 90");

    FreeQuery query = QueryFactory.createFreeQuery((MatchDtaHorManager_Impl)MatchDtaHorManagerFactory.getInstance(matchDtaTotal.getDBData()), sb.toString());
    return query.getCollection();
  }

  /**
   * Get all members of the group the passed MatchDtaHor object belongs to.
   * 
   * @param  matchDtaHor  Group member.
   * @return Collection of MatchDtaHor objects.
   */
  public static Collection<MatchDtaHor> getGroupFor(MatchDtaHor matchDtaHor) throws Exception
  {
    StringBuffer sb = new StringBuffer();

    sb.append("SELECT * FROM MatchDtaHor WHERE ");
    //where for group header
    sb.append("matchSourceId=" + matchDtaHor.getMatchSourceId() + " AND ");
    sb.append("aB='" + escapeSql(matchDtaHor.getAB()) + "' AND ");
    sb.append("groupKey='" + escapeSql(matchDtaHor.getGroupKey()) + "'");

    FreeQuery query = QueryFactory.createFreeQuery((MatchDtaHorManager_Impl)MatchDtaHorManagerFactory.getInstance(matchDtaHor.getDBData()), sb.toString());
    return query.getCollection();
  }

  /**
   * Recalculates (recalculate fields in header) all group headers for MatchSource and A/B
   * with 'changed' field = true.
   * 
   * @param  matchSource  Parent MatchSource object.
   * @param  primary      True or False to indicate primary or secondary.
   */
  public static void recalculateChangedRecords(MatchSource matchSource, boolean primary) throws Exception
  {
    MatchDtaTotal matchDtaTotal = null;

    StringBuffer filter = new StringBuffer();
  
    filter.append("matchSourceId=" + matchSource.getMatchSourceId() + " AND ");
    filter.append("aB='" + (primary ? "A" : "B") + "' AND ");
    filter.append("changed='true'");

    Query query = QueryFactory.create(filter.toString());
    
    for (Iterator<?> iter = MatchDtaTotalManagerFactory.getInstance(matchSource.getDBData()).getCollection(query).iterator(); iter.hasNext(); )
    {
      matchDtaTotal = (MatchDtaTotal)iter.next();
      recalculate(matchSource, matchDtaTotal);
    }
  }

  /**
   * Recalculates the amounts, state and values of the group header from its group members.
   * 
   * @param  matchSource       Parent MatchSource object.
   * @param  matchDtaTotal     Group header to recalculate.
   */
  public static void recalculate(MatchSource matchSource, MatchDtaTotal matchDtaTotal) throws Exception
  {
    DBData dbData = matchDtaTotal.getDBData();

    // The first member is fetched before the header is updated, so the values01-15 come from
    // whichever member the query returns first.
    MatchDtaHor firstMember = getFirstMemberFor(matchDtaTotal);
    MatchDtaTotalDataBean bean = matchDtaTotal.getMatchDtaTotalDataBean();

    StringBuffer sb = new StringBuffer();

    sb.append("SELECT SUM(AMTTOMATCH), SUM(AMTTOMTCHF), SUM(AMTMATCHED), SUM(AMTMATCHDF), SUM(AMTMTCHBLE), SUM(AMTMTCHBLF), ");
    sb.append("       SUM(AMTACCEPT), SUM(AMTACCEPTF), SUM(AMTACCEPTP), SUM(AMTACCEPTR), SUM(AMTSETTLE), SUM(AMTSETTLEF), ");
    sb.append("       SUM(AMTWROFF), SUM(AMTWROFFF), SUM(QTYTOMATCH), SUM(QTYMATCHED), SUM(QTYMTCHBLE), MAX(CURRENCY), MAX(DOCID), MIN(STATE), MAX(STATE)");
    sb.append("  FROM " + dbData.getSchema() + ".MATCHDTAH");
    sb.append(" WHERE matchSourceId=" + matchSource.getMatchSourceId());
    sb.append("   AND aB='" + escapeSql(bean.getAB()) + "'");
    sb.append("   AND groupKey='" + escapeSql(bean.getGroupKey()) + "'");

    FreeQuery freeQuery = QueryFactory.createFreeQuery((MatchDtaHorManager_Impl)MatchDtaHorManagerFactory.getInstance(dbData), sb.toString());
    Object[][] obj = freeQuery.getResultArray();

    // The aggregate query always returns one row; with no members every SUM is null, so a null
    // first column means an empty group and the else branch zeroes the header.
    if (obj != null && obj[0][0] != null)
    {
      int x = 0;

      bean.setAmtToMatch((BigDecimal)obj[0][x++]);
      bean.setAmtToMatchF((BigDecimal)obj[0][x++]);
      bean.setAmtMatched((BigDecimal)obj[0][x++]);
      bean.setAmtMatchedF((BigDecimal)obj[0][x++]);
      bean.setAmtMatchable((BigDecimal)obj[0][x++]);
      bean.setAmtMatchableF((BigDecimal)obj[0][x++]);
      bean.setAmtAccepted((BigDecimal)obj[0][x++]);
      bean.setAmtAcceptedF((BigDecimal)obj[0][x++]);
      bean.setAmtAcceptedPrice((BigDecimal)obj[0][x++]);
      bean.setAmtAcceptedRate((BigDecimal)obj[0][x++]);
      bean.setAmtSettled((BigDecimal)obj[0][x++]);
      bean.setAmtSettledF((BigDecimal)obj[0][x++]);
      bean.setAmtWrittenOff((BigDecimal)obj[0][x++]);
      bean.setAmtWrittenOffF((BigDecimal)obj[0][x++]);
      bean.setQtyToMatch((BigDecimal)obj[0][x++]);
      bean.setQtyMatched((BigDecimal)obj[0][x++]);
      bean.setQtyMatchable((BigDecimal)obj[0][x++]);
      bean.setCurrency((String)obj[0][x++]);
      bean.setDocumentId((String)obj[0][x++]);
      // Column order must match the SELECT list: MIN(STATE) is read before MAX(STATE), so the
      // argument order here is min then max.
      bean.setState(recalculateState(matchSource, matchDtaTotal, ((BigDecimal)obj[0][x++]).intValue(), ((BigDecimal)obj[0][x++]).intValue()));
    }
    else
    {
      bean.setAmtToMatch(BigDecimal.ZERO);
      bean.setAmtToMatchF(BigDecimal.ZERO);
      bean.setAmtMatched(BigDecimal.ZERO);
      bean.setAmtMatchedF(BigDecimal.ZERO);
      bean.setAmtMatchable(BigDecimal.ZERO);
      bean.setAmtMatchableF(BigDecimal.ZERO);
      bean.setAmtAccepted(BigDecimal.ZERO);
      bean.setAmtAcceptedF(BigDecimal.ZERO);
      bean.setAmtAcceptedPrice(BigDecimal.ZERO);
      bean.setAmtAcceptedRate(BigDecimal.ZERO);
      bean.setAmtSettled(BigDecimal.ZERO);
      bean.setAmtSettledF(BigDecimal.ZERO);
      bean.setAmtWrittenOff(BigDecimal.ZERO);
      bean.setAmtWrittenOffF(BigDecimal.ZERO);
      bean.setQtyToMatch(BigDecimal.ZERO);
      bean.setQtyMatched(BigDecimal.ZERO);
      bean.setQtyMatchable(BigDecimal.ZERO);
      bean.setCurrency("");
      bean.setDocumentId("");
      bean.setState(MatchStateEnum.OPEN);
    }

    // transfer the field values from the first group member
    if (firstMember != null)
    {
      bean.setValue01(firstMember.getValue01());
      bean.setValue02(firstMember.getValue02());
      bean.setValue03(firstMember.getValue03());
      bean.setValue04(firstMember.getValue04());
      bean.setValue05(firstMember.getValue05());
      bean.setValue06(firstMember.getValue06());
      bean.setValue07(firstMember.getValue07());
      bean.setValue08(firstMember.getValue08());
      bean.setValue09(firstMember.getValue09());
      bean.setValue10(firstMember.getValue10());
      bean.setValue11(firstMember.getValue11());
      bean.setValue12(firstMember.getValue12());
      bean.setValue13(firstMember.getValue13());
      bean.setValue14(firstMember.getValue14());
      bean.setValue15(firstMember.getValue15());
    }
    
    // Clearing the flag keeps recalculateChangedRecords() from processing this header again until
    // a member sets it.
    bean.setChanged(false);
    matchDtaTotal.update(bean);

    addToRecordsToRefresh(matchDtaTotal);
  }

  /**
   * Recalculates the state depending on the information for the group members.
   * 
   * @param  matchSource       Parent MatchSource object.
   * @param  matchDtaTotal     Parent group header object.
   * @param  minMemberState    Minimal state of all structure members.
   * @param  maxMemberState    Maximal state of all structure members.
   * @return The new state for the group header.
   */
  private static int recalculateState(MatchSource matchSource, MatchDtaTotal matchDtaTotal, int minMemberState, int maxMemberState) throws Exception
  {
    int currentState = matchDtaTotal.getState();
    int newState = MatchStateEnum.OPEN;

    // If the current state of the header contains a value that must be kept.
    if (currentState == MatchStateEnum.PREPARED_FOR_CLOSE || currentState == MatchStateEnum.OAP)
    {
      newState = matchDtaTotal.getState();
    }
    else
    {
      MatchDtaHor firstMember = getFirstMemberFor(matchDtaTotal);
  
      // Group structure is concerned, the group members have a state larger then zero.
      if (maxMemberState > MatchStateEnum.OPEN)
      {
        // The tolerance check only runs when the lowest member state is 50 or 99; 50 means the
        // difference is within tolerance, 40 means it is not.
        if (minMemberState == MatchStateEnum.APPROVED || minMemberState == MatchStateEnum.CLOSED)
        {
          Tolerance tolerance = ToleranceBO.getToleranceFor(matchSource, firstMember);
  
          // difference reached, auto approve for execute
          if (allowDifferenceForAmount( matchDtaTotal.getAmtToMatchF()
                                      , matchDtaTotal.getAmtAcceptedF().add(matchDtaTotal.getAmtAcceptedPrice())
                                      , tolerance))
          {
            newState = MatchStateEnum.APPROVED;
          }
          else
          {
            newState = MatchStateEnum.PARTIAL_APPROVED;
          }
        }
        else if (minMemberState == MatchStateEnum.OAP || maxMemberState == MatchStateEnum.OAP)
        {
          newState = MatchStateEnum.OAP;
        }
        else
        {
          newState = MatchStateEnum.ALLOCATED;
        }
      }
    }
    return newState;
  }
  
  /**
   * Add the passed MatchDtaTotal object to the list with MatchDtaTotal objects
   * to refresh, so the user interface, if visible will be reflect the new information.
   * 
   * @param matchDtaTotal  MatchDtaTotal object to add to list.
   */
  private static void addToRecordsToRefresh(MatchDtaTotal matchDtaTotal) throws Exception
  {
    // The list is only present when the session holds it; without it nothing is queued for
    // refresh.
    @SuppressWarnings("unchecked")
    ArrayList<MatchDtaTotal> totalRecordsToUpdate = (ArrayList<MatchDtaTotal>)ESPSessionContext.getSessionAttribute("SessionAttr_TotalRecords_To_Refresh");
    
    // Duplicates are skipped, so a header recalculated several times is refreshed once.
    if (totalRecordsToUpdate != null && !totalRecordsToUpdate.contains(matchDtaTotal))
    {
      totalRecordsToUpdate.add(matchDtaTotal);
    }    
  }

  // *********************************************************************************************
  // Applying actions to the BO ..
  // *********************************************************************************************
  /**
   * Approves the group header.
   * 
   * @param matchDtaTotal  Group header to approve.
   */
  public static void approve(MatchDtaTotal matchDtaTotal) throws Exception
  {
    validateForApprove(matchDtaTotal);
    // The state is only set on the object; persisting it is left to a later update or
    // recalculate().
    matchDtaTotal.setState(MatchStateEnum.APPROVED);
  }

  /**
   * Approves the header and all its DetailRecords for settlement.
   * 
   * @param matchSource    MatchSource of the header/details.
   * @param matchDtaTotal  Header for which the settlement has to occur.
   */
  public static void approveForSettle(MatchSource matchSource, MatchDtaTotal matchDtaTotal) throws Exception
  {
    // The settlement key is approved first, then this header, then every counterpart header found
    // through the settlement keys.
    SettlementKeyBO.approve(matchSource.getMatchSourceId(), matchDtaTotal.getGroupKey(), matchDtaTotal.getDBData());

    // Header record that is part of the settlement.
    matchDtaTotal.setState(MatchStateEnum.APPROVED);
    // Detail records for already settled records.
    approveDetailRecordsForSettle(matchSource, matchDtaTotal);
    // Recalculate after the members are approved, so the header's amounts and state reflect the
    // new member states.
    recalculate(matchSource, matchDtaTotal);


    // Detail records for the other records that are part of the settlement.
    Iterator<?> settled = getSettledRecordsFor(matchDtaTotal).iterator();
    while (settled.hasNext())
    {
      MatchDtaTotal record = (MatchDtaTotal)settled.next();

      record.setState(MatchStateEnum.APPROVED);
      approveDetailRecordsForSettle(matchSource, record);
      recalculate(matchSource, record);
    }
  }

  /**
   * Disapproves the header and all its DetailRecords for settlement.
   * 
   * @param matchSource    MatchSource of the header/details.
   * @param matchDtaTotal  Header for which the settlement has to be disapproved.
   */
  public static void disApproveForSettle(MatchSource matchSource, MatchDtaTotal matchDtaTotal) throws Exception
  {
    SettlementKeyBO.disApprove(matchSource.getMatchSourceId(), matchDtaTotal.getGroupKey(), matchDtaTotal.getDBData());

    // Detail records for already settled records.
    disApproveDetailRecordsForSettle(matchSource, matchDtaTotal);

      
    // Detail records for all other records.
    Iterator<?> settled = getSettledRecordsFor(matchDtaTotal).iterator();
    while (settled.hasNext())
    {
      MatchDtaTotal record = (MatchDtaTotal)settled.next();

      disApproveDetailRecordsForSettle(matchSource, record);
    }
  }

  //approve detail-records for settlement
  public static void approveDetailRecordsForSettle(MatchSource matchSource, MatchDtaTotal matchDtaTotal) throws Exception
  {
    for (Iterator<MatchDtaHor> iter = getGroupFor(matchDtaTotal, false).iterator(); iter.hasNext(); )
    {
      MatchDtaHor matchDtaHor = iter.next();
      
      // Do not process records with an running OapSubscription.
      if (matchDtaHor.getState() > MatchStateEnum.ALLOCATED && OapHelper.isOapPending(matchDtaHor))
        continue;
          
      //only accept if an amount is left to match
      if (matchDtaHor.getAmtMatchableF().doubleValue() != 0 || matchDtaHor.getAmtMatchable().doubleValue() != 0)
        MatchDtaHorBO.accept(matchSource, matchDtaHor, false);

      //approve detail-record for settlement
      MatchDtaHorBO.approve(matchSource, matchDtaHor, false);
    }

    //refresh amounts after approve-records
    matchDtaTotal.refreshData();
  }

  /**
   * Disapprove detail-records for settlement.
   * 
   * @param matchSource    Parent MatchSource object.
   * @param matchDtaTotal  Group header of the detail records.
   */
  public static void disApproveDetailRecordsForSettle(MatchSource matchSource, MatchDtaTotal matchDtaTotal) throws Exception
  {
    for (Iterator<MatchDtaHor> iter = getGroupFor(matchDtaTotal, false).iterator(); iter.hasNext(); )
    {
      MatchDtaHor matchDtaHor = iter.next();
      
      // Only approved detail records with a settled amount are disapproved.
      if (matchDtaHor.getState() == MatchStateEnum.APPROVED && matchDtaHor.getAmtSettledF().doubleValue() != 0)
      {
        //accept the record (so the amount settled can be put to 0)
        if (matchDtaHor.getAmtAcceptedF().doubleValue() != 0)
          MatchDtaHorBO.accept(matchSource, matchDtaHor, false);
          
        //disapprove detail-record for settlement
        MatchDtaHorBO.disApproveForSettle(matchSource, matchDtaHor);
      }
    }

    //refresh amounts after disapprove-records
    matchDtaTotal.refreshData();
    recalculate(matchSource, matchDtaTotal);
  }

  public static void disApprove(MatchDtaTotal matchDtaTotal) throws Exception
  {
    validateForDisApprove(matchDtaTotal);
    matchDtaTotal.setState(MatchStateEnum.PARTIAL_APPROVED);
  }

  // *********************************************************************************************
  // Process specific functions ..
  // *********************************************************************************************
  private static void validateForApprove(MatchDtaTotal matchDtaTotal) throws Exception
  {
    MatchDtaHor firstMember = getFirstMemberFor(matchDtaTotal);
    int state = matchDtaTotal.getState();
      
    if (firstMember != null)
      OapHelper.throwMessageIfOapPending(firstMember);
      
    // A header can only be approved when the foreign matchable amount is exactly zero.
    if (matchDtaTotal.getAmtMatchableF().doubleValue() != 0)
      throw new UserMessageException("cannot_be_approved");
      
    if (state != MatchStateEnum.ALLOCATED && state != MatchStateEnum.PARTIAL_APPROVED && state != MatchStateEnum.OAP)
      throw new UserMessageException("cannot_be_executed_wrong_state");

    // This runs last, after the cheaper checks on the header itself.
    if (!allMembersApprovedFor(matchDtaTotal))
      throw new UserMessageException("cannot_be_approved_details_wrong_status");
  }

  private static void validateForDisApprove(MatchDtaTotal matchDtaTotal) throws Exception
  {
    MatchDtaHor firstMember = getFirstMemberFor(matchDtaTotal);

    if (firstMember != null)
      OapHelper.throwMessageIfOapPending(firstMember);
    
    if (matchDtaTotal.getState() != MatchStateEnum.APPROVED && matchDtaTotal.getState() != MatchStateEnum.OAP)
      throw new UserMessageException("cannot_be_executed_wrong_state");

    // An approved header that is part of a settlement cannot be disapproved.
    if (SettlementKeyBO.isSettled(matchDtaTotal.getMatchSourceId(), matchDtaTotal.getGroupKey(), matchDtaTotal.getDBData()))
    {
      throw new UserMessageException("cannot_be_disapproved");
    }
  }

  public static boolean allowDifferenceForAmount(BigDecimal amtToMatchF, BigDecimal amtAcceptedF, Tolerance tolerance) throws Exception
  {
    BigDecimal toleranceAmount4 = ZERO;
    int tolerancePercentage4 = 0;

    //determine which tolerance to take
    if (amtToMatchF.signum() > 0)
    {
      // When the accepted amount has the opposite sign of the amount to match, the positive
      // tolerance is used, otherwise the negative one; both amounts are compared as absolute
      // values.
      if (amtAcceptedF.signum() < 0)
      {
        amtAcceptedF = amtAcceptedF.abs();

        toleranceAmount4 = tolerance.getToleranceAmountPos4();
        tolerancePercentage4 = tolerance.getTolerancePercPos4();
      }
      else
      {
        toleranceAmount4 = tolerance.getToleranceAmountNeg4();
        tolerancePercentage4 = tolerance.getTolerancePercNeg4();
      }
    }
    else
    {
      amtToMatchF = amtToMatchF.abs();

      if (amtAcceptedF.signum() < 0)
      {
        amtAcceptedF = amtAcceptedF.abs();

        toleranceAmount4 = tolerance.getToleranceAmountNeg4();
        tolerancePercentage4 = tolerance.getTolerancePercNeg4();
      }
      else
      {
        toleranceAmount4 = tolerance.getToleranceAmountPos4();
        tolerancePercentage4 = tolerance.getTolerancePercPos4();
      }
    }
      
    // A percentage of zero means only the fixed tolerance amount applies.
    if (tolerancePercentage4 == 0)
      return amtAcceptedF.compareTo(toleranceAmount4) <= 0;
    else
    {
      // Percentage of the amount to match, rounded up, then capped at the fixed tolerance amount;
      // for example 1234 at 2% gives 24.68, and with a cap of 20 the limit becomes 20.
      BigDecimal tmpAmount = amtToMatchF.multiply(new BigDecimal("" + tolerancePercentage4)).divide(Constants.HUNDRED, BigDecimal.ROUND_CEILING).abs();

      if (tmpAmount.compareTo(toleranceAmount4) > 0)
        tmpAmount = toleranceAmount4;
        
      return amtAcceptedF.compareTo(tmpAmount) <= 0;
    }
  }

  /**
   * Get the first group member for the passed group header.
   * 
   * @param  matchDtaTotal  Group header for which the first member must be returned.
   * @return MatchDtaHor object or null.
   */
  public static MatchDtaHor getFirstMemberFor(MatchDtaTotal matchDtaTotal) throws Exception
  {
    StringBuffer filter = new StringBuffer();
  
    filter.append("matchSourceId=" + matchDtaTotal.getMatchSourceId() + " AND ");
    filter.append("aB='" + escapeSql(matchDtaTotal.getAB()) + "' AND ");
    filter.append("groupKey='" + escapeSql(matchDtaTotal.getGroupKey()) + "'");

    Query query = QueryFactory.create(filter.toString());
    query.setMaxObjects(1);
    
    return MatchDtaHorManagerFactory.getInstance(matchDtaTotal.getDBData()).getFirstObject(query);
  }

  /**
   * Check if all members that are assigned to MatchDtaTotal have state 50 or 99.
   * @param matchDtaTotal  Group header.
   * @return  True whenever no member record has a state other than 50 or 99, else False.
   */
  public static boolean allMembersApprovedFor(MatchDtaTotal matchDtaTotal) throws Exception
  {
    StringBuffer filter = new StringBuffer();

    filter.append("matchSourceId=" + matchDtaTotal.getMatchSourceId() + " AND ");
    filter.append("aB='" + escapeSql(matchDtaTotal.getAB()) + "' AND ");
    // The parentheses keep both state conditions together, so a group with no members also counts
    // as all approved.
    filter.append("groupKey='" + escapeSql(matchDtaTotal.getGroupKey()) + "' AND  (");
    filter.append("state<>50 AND ");
    filter.append("state<>99)" );

    Query query = QueryFactory.create(filter.toString());
    query.setMaxObjects(1);

    return MatchDtaHorManagerFactory.getInstance(matchDtaTotal.getDBData()).getFirstObject(query) == null;
  }

  public static boolean allMembersClosedFor(MatchDtaTotal matchDtaTotal) throws Exception
  {
    StringBuffer filter = new StringBuffer();

    filter.append("matchSourceId=" + matchDtaTotal.getMatchSourceId() + " AND ");
    filter.append("aB='" + escapeSql(matchDtaTotal.getAB()) + "' AND ");
    filter.append("groupKey='" + escapeSql(matchDtaTotal.getGroupKey()) + "' AND ");
    // A group with no members counts as all closed.
    filter.append("state<90");

    Query query = QueryFactory.create(filter.toString());
    query.setMaxObjects(1);

    return MatchDtaHorManagerFactory.getInstance(matchDtaTotal.getDBData()).getFirstObject(query) == null;
  }

  /**
   * Get all MatchDtaTotal records that are settled as part of the
   * settlement of the passed header.
   * 
   * @param matchDtaTotal  Header for which to get the settled records for.
   * @return Collection of MatchDtaTotal objects.
   */
  public static Collection<?> getSettledRecordsFor(MatchDtaTotal matchDtaTotal) throws Exception
  {
    int matchSourceId = matchDtaTotal.getMatchSourceId();
    String applicationId = matchDtaTotal.getAB();

    SettlementKey settlementkey = null;
    ArrayList<MatchDtaTotal> result = new ArrayList<MatchDtaTotal>();

    for (Iterator<?> iter = SettlementKeyBO.getSettledRecordsFor(matchDtaTotal.getMatchSourceId(), matchDtaTotal.getGroupKey(), matchDtaTotal.getDBData()).iterator(); iter.hasNext();)
    {
      settlementkey = (SettlementKey)iter.next();

      // Each settlement key links two group keys; the one that is not this header's key is the
      // counterpart. Headers that do not exist are skipped.
      MatchDtaTotal counterpart = MatchDtaTotalBO.get( matchSourceId, applicationId
                                    , matchDtaTotal.getGroupKey().equals(settlementkey.getLegacyKeyA1()) ? settlementkey.getLegacyKeyA2() : settlementkey.getLegacyKeyA1(), matchDtaTotal.getDBData());
      if (counterpart != null)
        result.add(counterpart);
    }

    return result;
  }

  /**
   * Returns a filterString for all MatchDtaTotal records that participate
   * in the settlement with the current record.
   * NOTE: if no settled records could be found a filter is returned
   * that returns no records at all.
   * 
   * @param matchDtaTotal  Primary object to check.
   * @return String with filter.
   */
  public static String getSettledRecordsFilterFor(MatchDtaTotal matchDtaTotal) throws Exception
  {
    StringBuffer sb = new StringBuffer();
    Collection<?> col = getSettledRecordsFor(matchDtaTotal);

    // An empty OR list would make an empty filter, so a filter that matches nothing is returned
    // instead.
    if (col.size() == 0)
      return NOMATCH;
    
    for (Iterator<?> iter = col.iterator(); iter.hasNext();)
    {
      MatchDtaTotal record = (MatchDtaTotal)iter.next();

      if (sb.length() > 0)
        sb.append(" OR ");

      sb.append("groupKey='" + escapeSql(record.getGroupKey()) + "'");
    }

    return sb.toString();
  }

  /**
   * Returns null when no header exists for the key.
   */
  public static MatchDtaTotal get(int matchSourceId, String applicationId, String groupKey, DBData dbData) throws Exception
  {
    MatchDtaTotalManager  mgr = null;

    MatchDtaTotalPK pk = new MatchDtaTotalPK();
    pk.setMatchSourceId(matchSourceId);
    pk.setAB(applicationId);
    pk.setGroupKey(groupKey);

    MatchDtaTotal matchDtaTotal;
    mgr = MatchDtaTotalManagerFactory.getInstance(dbData);
    matchDtaTotal = mgr.findByPrimaryKey(pk);

    return matchDtaTotal;
  }



/**
 * Settle (T) all detail records for the MatchDtaTotal.
 * @param matchDtaTotal  Group header.
 * @param matchSource    Parent MatchSource object.
 * @param groupKey       Group key of the counterpart.
 * @param primary        True or False to indicate primary or secondary.
 * @throws Exception
 */
  public static void SettleDetailRecords(MatchDtaTotal matchDtaTotal, MatchSource matchSource, String groupKey, boolean primary) throws Exception
  {
    Iterator<MatchDtaHor> iter = getGroupFor(matchDtaTotal, false).iterator();
    // Only the first processed member takes over the header's accepted amounts; members skipped
    // because of a pending OAP subscription do not count as first.
    boolean first = true;

    EventBO eventBO = matchSource.getEventBO();
    
    while (iter.hasNext())
    {
      MatchDtaHor matchDtaHor = iter.next();

      // Do not process records with an running OapSubscription.
      if (matchDtaHor.getState() > MatchStateEnum.ALLOCATED && OapHelper.isOapPending(matchDtaHor))
        continue;

      
      eventBO.create( matchSource.getMatchSourceId()
                    , primary ? matchDtaHor.getLegacyKey() : groupKey
                    , primary ? groupKey : matchDtaHor.getLegacyKey()
                    , 24 // Event: Settle
                    , 0L, matchDtaHor.getAmtMatchable(), matchDtaHor.getAmtMatchableF(), matchDtaTotal.getDBData());
      
      // The first record takes over the accepted amounts of the header.
      if (first)
      {
        matchDtaHor.setAmtAccepted(matchDtaTotal.getAmtAccepted());
        matchDtaHor.setAmtAcceptedF(matchDtaTotal.getAmtAcceptedF());
      }
      
      MatchDtaHorBO.SettleRecordT(matchDtaHor, first, matchDtaTotal.getAmtAcceptedRate());
      first = false;
    }
  }

  public static void unSettleRecords(MatchDtaTotal matchDtaTotal, MatchSource matchSource, String groupKey, boolean primary) throws Exception
  {
    Iterator<MatchDtaHor> iter = getGroupFor(matchDtaTotal, false).iterator();
    
    EventBO eventBO = matchSource.getEventBO();
    
    while (iter.hasNext()) 
    {
      MatchDtaHor matchDtaHor = iter.next();

      // Only records with state 10 or lower are unsettled.
      if (matchDtaHor.getState() <= MatchStateEnum.ALLOCATED)
      {
        eventBO.create( matchSource.getMatchSourceId()
                      , primary ? matchDtaHor.getLegacyKey() : groupKey
                      , primary ? groupKey : matchDtaHor.getLegacyKey()
                      , 31 // Event: Unsettle
                      , 0L, ZERO, ZERO, matchDtaTotal.getDBData());

        MatchDtaHorBO.unSettleRecord(matchDtaHor);
      }
    }
  }

  /**
   * Calculate the settlement amounts of the header from the settled records.
   */
  public static void calculateSettleDifferences(MatchDtaTotal matchDtaTotal
                                              , Collection<MatchDtaTotal> settledRecords) throws Exception
  {
    // Calculate rate for the primary invoice ..
    BigDecimal rateA1 = matchDtaTotal.getAmtToMatch().divide(matchDtaTotal.getAmtToMatchF(), 9, RoundingMode.HALF_UP);
 
    BigDecimal amtSettledA2   = new BigDecimal("0");
    BigDecimal amtSettledFA2  = new BigDecimal("0");
    BigDecimal amtToMatchA2   = new BigDecimal("0");
    BigDecimal amtToMatchFA2  = new BigDecimal("0");
    BigDecimal amtMatchableFA2= new BigDecimal("0");
    BigDecimal amtMatchableA2 = new BigDecimal("0");

    // loop through list of already settled items
    for (Iterator<MatchDtaTotal> iter = settledRecords.iterator(); iter.hasNext();)
    {
      MatchDtaTotal settledRecord = iter.next();
      
      amtSettledA2  = amtSettledA2.add  (settledRecord.getAmtMatchable ().negate());
      amtSettledFA2 = amtSettledFA2.add (settledRecord.getAmtMatchableF().negate());

      // Differ between debit and credit items.
      if (matchDtaTotal.getAmtToMatch().doubleValue() > 0) // Debit items.
      {
        amtToMatchA2 = amtToMatchA2.add(settledRecord.getAmtToMatch().abs());
        amtToMatchFA2 = amtToMatchFA2.add(settledRecord.getAmtToMatchF().abs());
  
        amtMatchableA2 = amtMatchableA2.add(settledRecord.getAmtToMatch().abs());
        amtMatchableFA2 = amtMatchableFA2.add(settledRecord.getAmtToMatchF().abs());
      }
      else // Credit items.
      {
        amtToMatchA2 = amtToMatchA2.add(settledRecord.getAmtToMatch());
        amtToMatchFA2 = amtToMatchFA2.add(settledRecord.getAmtToMatchF());
  
        // Each record's amount is negated before it is added; with two records of -100 and -50
        // the result is 150.
        amtMatchableA2 = amtMatchableA2.add(settledRecord.getAmtToMatch().negate());
        amtMatchableFA2 = amtMatchableFA2.add(settledRecord.getAmtToMatchF().negate());
      }
    }

    // Throws ArithmeticException when the settled records sum to a zero foreign amount, including
    // when the collection is empty.
    BigDecimal rateA2 = amtToMatchA2.divide(amtToMatchFA2, 9, RoundingMode.HALF_UP);
    // The rate difference times the counterpart foreign amount, rounded to cents; for example 1000
    // x (1.100000000 - 1.050000000) gives 50.00.
    BigDecimal acceptedRate = amtMatchableFA2.multiply(rateA1.subtract(rateA2)).setScale(2, RoundingMode.HALF_UP);

    matchDtaTotal.setAmtAcceptedRate(acceptedRate);
    matchDtaTotal.setAmtAcceptedF(matchDtaTotal.getAmtMatchableF().subtract(amtSettledFA2));
    // The rate difference is subtracted only from the local accepted amount; the foreign accepted
    // amount has no rate component.
    matchDtaTotal.setAmtAccepted(matchDtaTotal.getAmtMatchable().subtract(amtSettledA2).subtract(acceptedRate));

    matchDtaTotal.setAmtSettled(amtSettledA2);
    matchDtaTotal.setAmtSettledF(amtSettledFA2);
  }

  public static String getPrimarySettledInvoice(MatchSource matchSource, MatchDtaTotal matchDtaTotal) throws Exception
  {
    MatchDtaTotal primaryRecord;
    SettlementKey key = SettlementKeyBO.getPrimaryInvoice(matchDtaTotal.getMatchSourceId(), matchDtaTotal.getGroupKey(), matchDtaTotal.getDBData());

    // No settlements found for primary invoice.
    if (key == null)
      return "0";

    primaryRecord = MatchDtaTotalBO.get( matchDtaTotal.getMatchSourceId()
                                       , matchDtaTotal.getAB()
                                       , key.getLegacyKeyA1()
                                       , matchDtaTotal.getDBData());

    HashMap<String,String> valueFields = MatchSourceBO.getValueFieldNameFor(matchSource, true);
    // The invoice number is read from whichever value field the MatchSource maps to FACTNR.
    String valueField = valueFields.get("FACTNR");
    String value;
    
    try
    {
      value = (String)MethodInvoker.invokeGetter(primaryRecord, valueField);
    }
    catch (Exception e)
    {
      throw e;
    }

    return value;
  }

  public static void validateForSettle(MatchDtaTotal matchDtaTotal) throws Exception
  {
    MatchSource matchSource = MatchSourceManagerFactory.getInstance(matchDtaTotal.getDBData()).findByPrimaryKey(matchDtaTotal.getMatchSourceId());
    
    // Is this record involved in a settlement?
    String invoiceNumber = getPrimarySettledInvoice(matchSource, matchDtaTotal);
        
    // Any value other than "0" means this header is already part of a settlement, and its invoice
    // number is shown in the message.
    if (!invoiceNumber.equals("0"))
    {
      StringBuffer message = new StringBuffer();
      
      message.append(LanguageHelper.getString("cannot_be_settled") + " ");                                       
      message.append(LanguageHelper.getString("record_already_settled") + " ");
      message.append(invoiceNumber);
      
      throw new UserMessageException(message.toString());
    }
      
    // Avoid locked (in an OapSubscription) records to get in a settlement (for all states).
    OapHelper.throwMessageIfOapPending(getFirstMemberFor(matchDtaTotal)); 

    // Avoid not allowed states to be settlement.
    if (matchDtaTotal.getState() > MatchStateEnum.ALLOCATED && OapHelper.isOapPending(getFirstMemberFor(matchDtaTotal)) )
      throw new UserMessageException("cannot_be_executed_wrong_state");
  }

}
