/*
 * Builds the detail and update screens for one match-data record on either the primary or the
 * secondary side of a match source, and writes edited source-field values back onto that record.
 * getScreenForUpdate fills the shared sourceField, updateField, amount fields and
 * amtMatchedBV/amtMatchedVV that getUpdatedObject later reads, so the update screen must be built
 * before getUpdatedObject is called. For a secondary record opened against a primary record,
 * amount, quantity and price inputs are added and the inner listener recalculates matched and
 * accepted values whenever they change. getUpdatedObject then either returns a data bean when the
 * currency field changed, or stores the values, updates process data and refreshes the linked
 * tables, accept panel and add action.
 */
package nl.quarara.matching.adapters;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.DecimalField;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.ReferenceField;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.matching.Constants;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.boadapters.MatchDtaVerBO;
import nl.quarara.matching.boadapters.MatchFieldBO;
import nl.quarara.matching.boadapters.MatchKeyBO;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.boadapters.ScriptBO;
import nl.quarara.matching.boadapters.SourceFieldBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaHorDataBean;
import nl.quarara.matching.db.MatchDtaHorManager;
import nl.quarara.matching.db.MatchDtaVer;
import nl.quarara.matching.db.MatchField;
import nl.quarara.matching.db.MatchKey;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Script;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.enums.MatchKeyStateEnum;
import nl.quarara.matching.enums.MatchStateEnum;
import nl.quarara.matching.script.ScriptHelper;
import nl.quarara.matching.script.fis.FISReferenceField;
import nl.quarara.matching.script.fms.FMSReferenceField;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.matching.ui.MatchDtaHorHelper;
import nl.quarara.matching.ui.MatchDtaHorTable;
import nl.quarara.matching.ui.SourceFieldHelper;

public class MatchDtaHorEditor extends DefaultEditor 
{
  private static final long serialVersionUID = 1L;
	
  /**
   * primaryRecord is the record being matched against; secundaryRecord is set only by
   * getScreenForUpdate when a non-primary record is opened with a primary record present, and the
   * listener reads both.
   */
  private MatchDtaHor primaryRecord, secundaryRecord;
  private MatchDtaHorTable primaryTable, secundaryTable;
  private MatchSource matchSource;
  private AcceptPanel acceptPanel;
  /**
   * Parallel to the value array from MatchDtaHorHelper.getValues: slot i of sourceField,
   * updateField and value describe the same source field. updateField holds only the editable
   * inputs, the rest stay null, which is how getUpdatedObject knows which values to take from the
   * screen.
   */
  private SourceField[] sourceField;
  private InputComponent[] updateField;
  private FieldGroup fgPriceRate;
  private DecimalField amtMatched, amtAcceptedPrice, amtAcceptedRate, amtPrice, amtQuantity, amtRate;
  private DecimalField amtPriceOriginal, amtRateOriginal;
  
  /**
   * amtMatchedBV is the matched amount multiplied by the secondary rate and amtMatchedVV the
   * amount as entered; both start from the match key and are replaced by the listener on each
   * recalculation.
   */
  private BigDecimal 
    ZERO = Constants.ZERO,
    amtMatchedBV,
    amtMatchedVV;

  private String
    stdCurrencyName,
    devCurrencyName;

  private int
    devCurrencyDec,
    stdCurrencyDec;
  
  private Action add;
  private ReferenceField 
    currencyName = new ReferenceField("Label.currency");
  private MyListener myListener = new MyListener();
  
  /**
   * useQtyPrice makes the matched amount come from quantity times price, and the two autoCalc
   * flags decide whether accepted price and accepted rate fields are shown.
   */
  private boolean
    primary,
    useQtyPrice,
    blockEvent,
    autoCalcPrice,
    autoCalcRate,
    editAllowedWhenAllocated;
  
  private DataObject object;

  /**
   * Same as the full constructor without an accept panel, so getUpdatedObject skips refreshing
   * one.
   */
  public MatchDtaHorEditor(MatchDtaHorManager manager, MatchSource matchSource, boolean primary, MatchDtaHor primaryRecord, MatchDtaHorTable primaryTable, Action add) throws Exception
  {
    this(manager, matchSource, primary, primaryRecord, primaryTable, null, add);
  }
  
  /**
   * Reads the match-source settings and standard currency once; the record currency and its
   * decimals are only resolved per update screen.
   */
  public MatchDtaHorEditor(MatchDtaHorManager manager, MatchSource matchSource, boolean primary, MatchDtaHor primaryRecord, MatchDtaHorTable primaryTable, AcceptPanel acceptPanel, Action add) throws Exception
  {
    super(manager);
    this.matchSource = matchSource;
    this.primary = primary;
    this.primaryRecord = primaryRecord;
    this.primaryTable = primaryTable;
    this.acceptPanel = acceptPanel;
    this.add = add;
    useQtyPrice = matchSource.getUseQtyPrice();
    autoCalcPrice = matchSource.doCalculateAcceptedPrice();
    autoCalcRate = matchSource.doCalculateAcceptedRate();
    stdCurrencyName = matchSource.getStdCurrency();
    stdCurrencyDec = matchSource.getDecimals(matchSource.getStdCurrency());
    // The currency is shown, not edited, in a field of length 3.
    currencyName.setReadonly(true);
    currencyName.setLength(3);    
  }
  
  /**
   * Shows every non-null source field read-only, each followed by its extended values without a
   * label, then adds fields found only in the vertical data. srcFldId remembers the header field
   * ids so the second loop does not show a field twice.
   */
  protected UIObject getScreenForDetails(Object object) throws Exception 
  {
    MatchDtaHor matchDtaHor = (MatchDtaHor)object;
    String[] value = MatchDtaHorHelper.getValues(matchDtaHor);
    String[] extendedValues = MatchDtaHorHelper.getExtendedValues(matchDtaHor);
    ArrayList<String> srcFldId = new ArrayList<String>();
    InputComponent fld = null;
    sourceField = MatchSourceBO.getSourceFieldsFor(matchSource, primary);
    HeaderPanel headerPanel = new HeaderPanel();
    for (int i = 0; i < sourceField.length; i++) 
    {
      if (sourceField[i] != null) 
      {
        srcFldId.add(sourceField[i].getId());
        fld = SourceFieldHelper.getFieldForValue(sourceField[i], value[i], true);
        fld.setHelpId("VarField");
        headerPanel.addUIObject(fld);
        if (extendedValues != null)
        {
          String[] extVal = MatchDtaHorHelper.getExtendedValuesFor(sourceField[i].getId(), extendedValues);
          for (int j=0; j<extVal.length; j++)
          {
            fld = SourceFieldHelper.getFieldForValue(sourceField[i], extVal[j], true);
            fld.setHelpId("VarField");
            fld.setLabel("");
            headerPanel.addUIObject(fld);
          }
        }
      }
    }
    
    Panel extraInfo = new Panel();
    MatchDtaVer matchDtaVer = null;
    SourceField srcFld = null;
    String val;
    // Each vertical entry is resolved to its source field definition (first element of the lookup
    // result); entries whose field is unknown or already in the header are skipped.
    Iterator<?> iter = MatchDtaVerBO.get(matchDtaHor).iterator();
    while (iter.hasNext())
    {
      matchDtaVer = (MatchDtaVer)iter.next();
      srcFld = (SourceField)SourceFieldBO.get(matchDtaVer.getApplicationId(), matchDtaVer.getSourceId(), matchDtaVer.getSourceFieldId(), matchDtaVer.getDBData())[0];
      if (srcFld != null && !srcFldId.contains(srcFld.getId()))
      {
        val = matchDtaVer.getValue();
        fld = SourceFieldHelper.getFieldForValue(srcFld, val, true);
        fld.setHelpId("VarField");
        extraInfo.addUIObject(fld);
        if (extendedValues != null)
        {
          String[] extVal = MatchDtaHorHelper.getExtendedValuesFor(srcFld.getId(), extendedValues);
          for (int j=0; j<extVal.length; j++)
          {
            fld = SourceFieldHelper.getFieldForValue(srcFld, extVal[j], true);
            fld.setLabel("");
            extraInfo.addUIObject(fld);
          }
        }
      }
    }
    
    Panel panel = new Panel();
    panel.addUIObject(headerPanel);
    panel.addUIObject(extraInfo);
    return panel;
  }  
  
  /**
   * Secondary records are refused once their match key is APPROVED or later, and also once the
   * record itself is ALLOCATED or later unless editAllowedWhenAllocated is set. Primary records
   * pass both checks but get only read-only fields and no amount section.
   */
  public UIObject getScreenForUpdate(Object object) throws Exception
  {
    MatchDtaHor record = (MatchDtaHor)object;
    MatchKey matchKey = null;
    if (!primary && primaryRecord != null)
    {
      secundaryRecord = record;
      matchKey = MatchKeyBO.get(primaryRecord, secundaryRecord);
      if (matchKey.getState() >= MatchKeyStateEnum.APPROVED)
      {
        // not possible to update a secundary record when it is partially/fully accepted
        throw new UserMessageException("cannot_be_updated");
      }
    }
    if (!primary && record != null && !isEditAllowedWhenAllocated() && record.getState() >= MatchStateEnum.ALLOCATED)
    {
      throw new UserMessageException("cannot_be_updated");
    }
    String[] value = MatchDtaHorHelper.getValues(record);
    String[] extendedValues = MatchDtaHorHelper.getExtendedValues(record);
    InputComponent fld = null;
    // Amounts are shown in the primary record's currency when there is one, otherwise in the
    // standard currency; its decimal count sizes amtMatched and amtAcceptedPrice.
    devCurrencyName = (primaryRecord==null ? stdCurrencyName : primaryRecord.getCurrency());
    devCurrencyDec = matchSource.getDecimals(devCurrencyName); 
    currencyName.setValue(devCurrencyName);
    try
    {
      // A failing currency lookup only leaves "???" as description instead of aborting the screen.
      currencyName.setDescription(matchSource.getCurrency(devCurrencyName).getDescription());
    }
    catch (Exception e)
    {
      currencyName.setDescription("???");
    }
    // Fifteen slots, the same size as the all-false editable array used for primary records.
    updateField = new InputComponent[15];
    sourceField = MatchSourceBO.getSourceFieldsFor(matchSource, primary);
    Collection<?> matchFields = MatchFieldBO.findAll(matchSource, false);
    // fields of a primary record are always readonly
    boolean[] isEditable = primary ? new boolean[15] : MatchSourceBO.isSourceFieldEditable(matchSource, primary);
    boolean hasEditableFields = false;
    String applicId, sourceId;
    // determine ApplicationId and SourceId
    if (primary)
    {
      applicId = matchSource.getApplicationA();
      sourceId = matchSource.getSourceA();
    }
    else
    {
      applicId = matchSource.getApplicationB();
      sourceId = matchSource.getSourceB();
    }
    HeaderPanel headerPanel = new HeaderPanel();
    Panel editPanel = new Panel();
    for (int i = 0; i < sourceField.length; i++) 
    {
      if (sourceField[i] != null) 
      {
        fld = null;
        if (isEditable[i])
        {
          String sourceFieldId = null;
          MatchField matchField = null;
          // lookup matchField
          Iterator<?> iter = matchFields.iterator();
          while (iter.hasNext())
          {
            matchField = (MatchField)iter.next();
            sourceFieldId = primary ?
              matchField.getSourceFieldA() :
                matchField.getSourceFieldB();
            if (sourceFieldId.equals(sourceField[i].getId()))
            {
              Script script = null;
              String[] cmd;
              String scriptId = primary ?
                matchField.getSelectionScriptA() :
                  matchField.getSelectionScriptB();
              if (scriptId != null && scriptId.trim().length() > 0)
              {
                script = ScriptBO.get(applicId, sourceId, scriptId, "S", matchSource.getDBData());
                // Only a script consisting of one command starting with SELECT FIS( or SELECT FMS(
                // gets a specialised field. The number between the parenthesis and the first
                // closing parenthesis starts at offset 11, the length of that prefix: "SELECT FIS(
                // 3 )" gives " 3 ", trimmed and parsed as 3.
                cmd = script.getCommand().split(";");
                String label = sourceField[i].getDescription(); 
                if (cmd.length == 1)
                {
                  if (cmd[0].startsWith("SELECT FIS("))
                  {
                    // The fetch method is split on '/'; when its first part is "1", parts 3 to 5
                    // go to the field together with the parsed index, otherwise fixed values and
                    // index 0 are used. Fewer than six parts would make the array access throw.
                    String[] parm = matchSource.getFetchMethod().toString().split("/");
                    if (parm[0].equals("1"))
                    {
                      int index = Integer.parseInt(cmd[0].substring(11, cmd[0].indexOf(")")).trim());
                      fld = new FISReferenceField(
                        GeneralHelper.getLoginHelper(), 
                        label, 
                        index,
                        parm[3],
                        parm[4],
                        parm[5],
                        true);
                    }
                    else
                    {
                      fld = new FISReferenceField(
                        GeneralHelper.getLoginHelper(), 
                        label, 
                        0,
                        "000",
                        "000",
                        "0000",
                        false);
                    }
                  }
                  else if (cmd[0].startsWith("SELECT FMS("))
                  {
                    int index = Integer.parseInt(cmd[0].substring(11, cmd[0].indexOf(")")).trim());
                    fld = new FMSReferenceField(GeneralHelper.getLoginHelper(), label, index, true);
                  }
                }
                // Any other script is executed and its output becomes the choice list of a general
                // reference field; the current value is then preselected.
                if (fld == null)
                {
                  fld = new DescribableReferenceField(label, ScriptHelper.executeOutputScript(matchSource, script), 0, true);
                }
                fld.setValueAsString(value[i]);
              }
              break;
            }
          }
        }
        // Fields without a usable script, and all non-editable fields, come from the generic
        // helper, read-only exactly when not editable.
        if (fld == null)
        {
          fld = SourceFieldHelper.getFieldForValue(sourceField[i], value[i], !isEditable[i]);
        }
        fld.setHelpId("VarField");
        // Editable inputs are kept in updateField and placed in the edit panel; the rest go to the
        // header. Extended values are always read-only copies.
        if (isEditable[i])
        {
          updateField[i] = fld;
          editPanel.addUIObject(fld);
          if (extendedValues != null)
          {
            String[] extVal = MatchDtaHorHelper.getExtendedValuesFor(sourceField[i].getId(), extendedValues);
            for (int j=0; j<extVal.length; j++)
            {
              fld = SourceFieldHelper.getFieldForValue(sourceField[i], extVal[j], true);
              fld.setHelpId("VarField");
              fld.setLabel("");
              editPanel.addUIObject(fld);
            }
          }
          hasEditableFields = true;
        }
        else
        {
          headerPanel.addUIObject(fld);
          if (extendedValues != null)
          {
            String[] extVal = MatchDtaHorHelper.getExtendedValuesFor(sourceField[i].getId(), extendedValues);
            for (int j=0; j<extVal.length; j++)
            {
              fld = SourceFieldHelper.getFieldForValue(sourceField[i], extVal[j], true);
              fld.setHelpId("VarField");
              fld.setLabel("");
              headerPanel.addUIObject(fld);
            }
          }
        }
      }
    }
    FieldGroup fgCurrency = new FieldGroup("");
    fgCurrency.add(currencyName);
    editPanel.addUIObject(fgCurrency);
    // The amount section needs a match key, which exists only for a secondary record with a
    // primary record, and the record must still be before PREPARED_FOR_CLOSE.
    if (matchKey != null && record.getState() < MatchStateEnum.PREPARED_FOR_CLOSE)
    {
      amtMatchedBV = matchKey.getAmtMatched();
      amtMatchedVV = matchKey.getAmtMatchedF();
      amtMatched = new DecimalField("Label.amt-matched", 15, devCurrencyDec, false);
      amtMatched.setValue(amtMatchedVV);
      amtRate = new DecimalField("Label.amt-rate", 15, matchSource.getDecimalsRate(), false);
      amtRate.setValue(secundaryRecord.getRate());
      amtRate.setReadonly(true);
      amtRateOriginal = new DecimalField("Label.amt-rate-org", 15, matchSource.getDecimalsRate(), false);
      amtRateOriginal.setValue(primaryRecord.getRate());
      amtRateOriginal.setReadonly(true);
      amtAcceptedRate = new DecimalField("Label.amt-acceptedRate", 15, stdCurrencyDec, false);
      amtAcceptedRate.setReadonly(true);
      // With quantity and price, the matched amount is derived and so read-only; quantity changes
      // always recalculate, while price is editable and listened to only when accepted price is
      // auto-calculated. Without them the matched amount itself is the editable input.
      if (useQtyPrice)
      {
        amtMatched.setReadonly(true);
        amtQuantity = new DecimalField("Label.amt-quantity", 15, matchSource.getDecimalsQuantity(), false);
        amtQuantity.setValue(matchKey.getQuantity());
        amtQuantity.addOnChangeListener(myListener);
        amtPrice = new DecimalField("Label.amt-price", 15, matchSource.getDecimalsPrice(), false);
        amtPrice.setValue(matchKey.getPrice());
        amtPrice.setReadonly(!autoCalcPrice);
        amtPrice.addOnChangeListener(!autoCalcPrice ? null : myListener);
        amtPriceOriginal = new DecimalField("Label.amt-price-org", 15, matchSource.getDecimalsPrice(), false);
        amtPriceOriginal.setValue(primaryRecord.getPrice());
        amtPriceOriginal.setReadonly(true);
        amtAcceptedPrice = new DecimalField("Label.amt-acceptedPrice", 15, devCurrencyDec, false);
        amtAcceptedPrice.setReadonly(true);
        FieldGroup fg = new FieldGroup();
        fg.add(amtQuantity);
        fg.add(amtPrice);
        editPanel.addUIObject(fg);
      }
      else
      {
        amtMatched.setReadonly(false);
        amtMatched.addOnChangeListener(myListener);
      }
      FieldGroup fgAmtMatched = new FieldGroup("");
      fgAmtMatched.add(amtMatched);
      editPanel.addUIObject(fgAmtMatched);
      if (autoCalcPrice || autoCalcRate)
      {
        fgPriceRate = new FieldGroup("Label.AcceptBookings");
        // The price fields are added only when both flags hold, because amtPriceOriginal and
        // amtAcceptedPrice are created only in quantity/price mode.
        if (autoCalcPrice && useQtyPrice)
        {
          if (!useQtyPrice)
          {
            fgPriceRate.add(amtPrice);
          }
          fgPriceRate.add(amtPriceOriginal);
          fgPriceRate.add(amtAcceptedPrice);
        }
        if (autoCalcRate)
        {
          fgPriceRate.add(amtRate);
          fgPriceRate.add(amtRateOriginal);
          fgPriceRate.add(amtAcceptedRate);
        }
        editPanel.addUIObject(fgPriceRate);
      }
      // Runs the calculation once so accepted values, hidden states and amtMatchedBV/amtMatchedVV
      // are set before the screen is shown.
      myListener.event(null, "");
      hasEditableFields = true;
    }
    Panel panel = new Panel();
    panel.addUIObject(headerPanel);
    // With nothing editable a message replaces the edit panel, which also leaves out the currency
    // field.
    if (hasEditableFields)
    {
      panel.addUIObject(editPanel);
    }
    else
    {
      panel.addUIObject(new Label("has_no_editable_fields"));
    }
    return panel;
  }
  
  /**
   * Rejects records from PREPARED_FOR_CLOSE on, then overwrites only the slots that had an
   * editable input, keeping stored values for the rest.
   */
  public Object getUpdatedObject(UIObject updateScreen) throws Exception 
  {
    MatchDtaHor record = (MatchDtaHor)super.getUpdatedObject(updateScreen);
    if (record.getState() >= MatchStateEnum.PREPARED_FOR_CLOSE)
    {
      throw new UserMessageException("cannot_be_updated");
    }
    String[] value = MatchDtaHorHelper.getValues(record);
    for (int i=0; i<updateField.length; i++)
    {
      if (updateField[i] != null)
      {
        value[i] = SourceFieldHelper.getStringFor(sourceField[i], updateField[i]);
      }
    }
    MatchDtaHorDataBean bean = MatchDtaHorHelper.getUpdatedDataBean(record, value);
    // With currency change allowed and no detail matching, a changed "CRED" field returns the new
    // bean and leaves the record and process data untouched.
    if (matchSource.getCurrencyChange() && !matchSource.getUseDetailMatching() && !(MatchDtaHorHelper.compareField(bean, record, "CRED")))
    {  
      // currency has changed: return the bean instead of updating the record
      return bean;
    }
    else
    {
      MatchDtaHorHelper.setValues(record, value);
      if (!primary && primaryRecord != null)
      {
        // decimals correction
        BigDecimal amt = amtMatchedBV.setScale(stdCurrencyDec, 4);
        BigDecimal amtF = amtMatchedVV.setScale(5, 4);
        BigDecimal qty = amtQuantity == null ? ZERO : amtQuantity.getBigDecimal();
        BigDecimal price = amtPrice == null ? ZERO : amtPrice.getBigDecimal();
        MatchDtaHorBO.updateProcessData(matchSource, primaryRecord, record, amt, amtF, qty, price);
        if (primaryTable != null)
        {
          primaryTable.refreshData();
        }
        if (secundaryTable != null)
        {
          secundaryTable.refreshData();
        }
        if (acceptPanel != null)
        {
          acceptPanel.update(null);
        }
        // Adding stays possible only while the primary record still has a non-zero matchable
        // amount and is below CLOSED.
        add.setEnabled(primaryRecord.getAmtMatchable().doubleValue() == 0.0 || primaryRecord.getState() >= MatchStateEnum.CLOSED ? false : true);
      }
      return record;
    }
  }
  
  /**
   * Held only for this getter and setter; nothing else in the class reads it.
   */
  public DataObject getDataObject()
  {
    return object;
  }
  
  public void setDataObject(DataObject object)
  {
    this.object = object;  
  }
  
  /**
   * Stays null unless set, in which case getUpdatedObject skips its refresh.
   */
  public void setSecundaryTable(MatchDtaHorTable secundaryTable) throws Exception
  {
    this.secundaryTable = secundaryTable;
  }
  
  /**
   * Recalculates from the current field values. In quantity/price mode, quantity 10 and price 2.50
   * set the matched amount to 25.00 and the accepted price comes from the business object. The
   * matched amount is then multiplied by the secondary rate, e.g. 25.00 × 1.1 = 27.500 for
   * amtMatchedBV, and the accepted rate is computed from both records' rates and currencies.
   */
  private class MyListener implements EventListener
  {
    private static final long serialVersionUID = -2262613567225919593L;

    public void event(UIObject object, String eventType) throws Exception 
    {
      // Returns without recalculating while blockEvent is set.
      if (blockEvent)
      {
        return;
      }
      BigDecimal 
        quantity,
        price,
        amt,
        originPrice,
        accPrice;
      boolean 
        hidePrice = true, 
        hideRate = true;
      // Calculate Accepted Price
      if (useQtyPrice)
      {
        quantity = amtQuantity.getBigDecimal();
        price = amtPrice.getBigDecimal();
        amt = quantity.multiply(price);
        originPrice = primaryRecord.getPrice();
        accPrice = MatchDtaHorBO.calculateAmtAcceptPrice(quantity, originPrice, price, matchSource, primaryRecord.getCurrency());
        // A zero accepted price hides the original and accepted price; hidePrice stays true
        // outside quantity/price mode.
        hidePrice = accPrice.doubleValue() == 0.0 ? true : false;
        amtMatched.setValue(amt);
        amtPriceOriginal.setHidden(hidePrice);
        amtAcceptedPrice.setHidden(hidePrice);
        amtAcceptedPrice.setValue(accPrice);
      }
      // Calculate Accepted Rate
      amtMatchedBV = amtMatched.getBigDecimal().multiply(secundaryRecord.getRate());
      amtMatchedVV = amtMatched.getBigDecimal();
      BigDecimal accRate = ZERO;
      accRate = MatchDtaHorBO.calculateAmtAcceptRate(matchSource, amtMatchedVV, primaryRecord.getRate(), primaryRecord.getCurrency(), secundaryRecord.getRate(), secundaryRecord.getCurrency());
      // A zero accepted rate hides all three rate fields, and the whole group is hidden when both
      // price and rate are hidden.
      hideRate = accRate.doubleValue() == 0.0 ? true : false;
      amtRate.setHidden(hideRate);
      amtRateOriginal.setHidden(hideRate);
      amtAcceptedRate.setHidden(hideRate);
      amtAcceptedRate.setValue(accRate);
      if (fgPriceRate != null)
      {
        fgPriceRate.setHidden(hidePrice && hideRate);
      }
    }
  }
  
  /**
   * Deleting and editing are allowed up to and including ALLOCATED; getScreenForUpdate adds the
   * stricter secondary-record checks.
   */
  public boolean allowDelete(Object object) throws Exception 
  {
    return ((MatchDtaHor)object).getState() <= MatchStateEnum.ALLOCATED;
  }  
  
  public boolean allowEdit(Object object) throws Exception 
  {
    return ((MatchDtaHor)object).getState() <= MatchStateEnum.ALLOCATED;
  }

  /**
   * Consulted by getScreenForUpdate for secondary records in state ALLOCATED or later; false until
   * set.
   */
  public boolean isEditAllowedWhenAllocated()
  {
    return editAllowedWhenAllocated;
  }

  public void setEditAllowedWhenAllocated(boolean editAllowedWhenAllocated)
  {
    this.editAllowedWhenAllocated = editAllowedWhenAllocated;
  }

}
