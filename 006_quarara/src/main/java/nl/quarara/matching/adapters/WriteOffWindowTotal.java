/*
 * Shows the same write-off form as the single-record window, but for a MatchDtaTotal record. The
 * constructor stores its arguments and calls initialize, which sets writeOffAllowed, tries to
 * build the journal account field and adds read-only matched and settled amounts and a bounded
 * amount field. The approval checkbox and AmtToWriteOffFListener are added only when primary is
 * set. Unlike the single-record window, no record validation runs, no header is added, and a
 * failure to build the account field leaves it null instead of stopping construction. OK calls
 * writeOff, which runs validate and chooses between the entered and the default accounts, and then
 * always closes the window and redirects to returnPage with methodOK.
 */
package nl.quarara.matching.adapters;

import java.math.BigDecimal;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.DecimalField;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.db.MatchDtaTotal;
import nl.quarara.matching.db.MatchSource;

public class WriteOffWindowTotal extends Window{


  private static final long serialVersionUID = 1L;
  private MatchSource matchSource;
  private MatchDtaTotal recordToWriteOff;
  private LoginHelper loginHelper;
  private BigDecimal maxAmtToWriteOffF;
  private DecimalField amtToWriteOffF;
  private JrnAccountField jrnAccountField;
  private CheckBox doApprove = new CheckBox("Label.doApprove");
  private AmtToWriteOffFListener listener = new AmtToWriteOffFListener();
  private Label errorLabel;
  private String[] defaultAccounts; 
  private String returnPage; 
  private String methodOK;
  private String methodCancel;
  private boolean primary;
  /**
   * When false only errorLabel is shown and the OK action is disabled and not the default.
   */
  private boolean writeOffAllowed;
  private int processId;

  public WriteOffWindowTotal(
      MatchSource matchSource, 
      MatchDtaTotal recordToWriteOff,
      String[] defaultAccounts, 
      String returnPage, 
      String methodOK,
      String methodCancel,
      int processId
    ) throws Exception {
    
    this.matchSource = matchSource;
    this.recordToWriteOff = recordToWriteOff;
    this.defaultAccounts = defaultAccounts; 
    this.returnPage = returnPage; 
    this.methodOK = methodOK;
    this.methodCancel = methodCancel;
    this.processId = processId;
    this.initialize();
  
  }

  private void initialize() throws Exception{
   
    loginHelper = (LoginHelper)ESPSessionContext.getSessionAttribute(LoginHelper.LOGINHELPER);
    int decimals = matchSource.getDecimals(recordToWriteOff.getCurrency());
    DBData dbData = recordToWriteOff.getDBData();
    
    try {
      
      writeOffAllowed = true;
      
    } catch (Exception e1) {

    	// The label shows the translated template as it is, with no record key filled in and no
    	// cause appended.
    	String message = LanguageHelper.getString("record_x_cannot_be_writtenOff");
			errorLabel = new Label(message);
			errorLabel.setColor("RED");
			writeOffAllowed = false;
    
    }
    
    DecimalField amtMatchedF = null; 
    DecimalField amtSettledF = null;
   
      // A failure here is swallowed whatever writeOffAllowed is: the field stays null, is handed
      // to the panel as null, and writeOff then falls back to the default accounts.
      try {
        
        jrnAccountField = new JrnAccountField(matchSource.getFetchMethod(), loginHelper, "Label.jrnAccount", true, dbData);
        jrnAccountField.setValues(defaultAccounts);
        
      } catch (Exception e) {
      
          jrnAccountField = null;
      
      }
    
    Panel myPanel = new Panel();
    
    if (writeOffAllowed){
      
        if (recordToWriteOff.getAmtMatchedF().doubleValue() != 0){
          
          amtMatchedF = new DecimalField("Label.amt-matchedF", 15, decimals, false);
          amtMatchedF.setValue(recordToWriteOff.getAmtMatchedF());
          amtMatchedF.setReadonly(true);
        
        }

        if (recordToWriteOff.getAmtSettledF().doubleValue() != 0){
          
          amtSettledF = new DecimalField("Label.amt-settledF", 15, decimals, false);
          amtSettledF.setValue(recordToWriteOff.getAmtSettledF());
          amtSettledF.setReadonly(true);
        
        }
        
        // Example: matchable 100, written off 20 and accepted 5 give a maximum of 125.
        maxAmtToWriteOffF = recordToWriteOff.getAmtMatchableF().add(recordToWriteOff.getAmtWrittenOffF()).add(recordToWriteOff.getAmtAcceptedF());
        amtToWriteOffF = new DecimalField("Label.amt-to-write-off-f", 15, decimals, false);
        amtToWriteOffF.setNullable(false);
        // Starts at the maximum unless an amount is already written off, in which case that amount
        // is shown.
        amtToWriteOffF.setValue(recordToWriteOff.getAmtWrittenOffF().doubleValue() == 0 ? maxAmtToWriteOffF : recordToWriteOff.getAmtWrittenOffF());
        
        // The range always contains zero: a maximum of 125 allows 0 to 125, a maximum of -40
        // allows -40 to 0.
        if ( maxAmtToWriteOffF.doubleValue() >= 0 ){
        
          amtToWriteOffF.setMinValue(BigDecimal.ZERO, true); 
          amtToWriteOffF.setMaxValue(maxAmtToWriteOffF, true);
        
        } else {
          
          amtToWriteOffF.setMinValue(maxAmtToWriteOffF, true); 
          amtToWriteOffF.setMaxValue(BigDecimal.ZERO, true);
          
        }
        
        myPanel.addUIObject(amtMatchedF);
        myPanel.addUIObject(amtSettledF);
        myPanel.addUIObject(amtToWriteOffF);
        myPanel.addUIObject(jrnAccountField);
        
        // Only with primary set are the approval box shown, the listener attached and its initial
        // run made; otherwise the account field is not hidden when the amount is zero.
        if (primary){
          
          doApprove.setValue(true);
          myPanel.addUIObject(doApprove);
          amtToWriteOffF.addOnChangeListener(listener);
          listener.event(null, "");
        
        }
        
    } else {
      
      myPanel.addUIObject(errorLabel);
      
    }

    Action writeOffOK = new Action("OK"){

			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject caller) throws Exception {
        
        try{

          
          // Unlike the single-record window, the account field is not validated before writeOff
          // runs.
          writeOff(defaultAccounts);

        
        } catch (Exception e){

          // The user sees only the translated template; neither the record key nor the exception
          // message is added.
          String message = LanguageHelper.getString("record_x_cannot_be_writtenOff");
        
          throw new UserMessageException(message);
        
        } finally {

           // Runs on success and on failure, so the window closes and the redirect to methodOK is
           // queued in both cases.
           closeWindow(caller);
           caller.addUIObject( new RedirectAction(
               returnPage, 
               methodOK,
               processId));

        }  
        return false;
      
      };
    
    }.setIcon("tick.png")
     .setValidationEnabled(true)
     .setDefault(writeOffAllowed)
     .setEnabled(writeOffAllowed);
    
    Action writeOffCancel = new Action("back"){
			
      private static final long serialVersionUID = 1L;
			
      public boolean execute(DataObject caller) throws Exception {
        
        closeWindow(caller);
        
        // Without a cancel method no redirect is queued and the action returns true instead of
        // false.
        if (methodCancel == null){
          
          return true;
        
        }
        
        caller.addUIObject( new RedirectAction(
            returnPage, 
            methodCancel,
            processId));
        
        return false;
      
      };
      
    }.setIcon("arrow_left.png");
    
    FloatBar myFloatBar = new FloatBar();
    myFloatBar.addAction(writeOffOK);
    myFloatBar.addAction(writeOffCancel);
    
    this.addUIObject(myPanel);
    this.addUIObject(myFloatBar);
    this.setLabel("Label.writeOff");
      
  }

  /**
   * Checks writeOffAllowed itself before validating. The defaults are used only when the account
   * field could not be built; a field that exists but is empty still supplies its own values.
   */
  public void writeOff(String[] defaultAccountsForWriteOff) throws Exception{
    
    if (writeOffAllowed){
    
    	validate();
      
      String[] account;
      
      if (jrnAccountField == null){
      
        account = defaultAccountsForWriteOff;
      
      } else {
        
        account = jrnAccountField.getValues();
        
      }
    
    }
    
  }

  /**
   * Rejects approval of a partial amount, comparing as doubles: 80 against a maximum of 125 with
   * approval checked marks the box invalid and throws, while 125.00 against 125 passes.
   */
  private void validate() throws Exception{
    
    if (amtToWriteOffF.getBigDecimal().doubleValue() != maxAmtToWriteOffF.doubleValue() && doApprove.getValueAsBoolean()){
      
      doApprove.setInvalidTag();
      throw new UserMessageException("invalid_value");
      
    }
  
  }

  /**
   * Needs jrnAccountField to be non-null, since it is hidden or shown without a check. At 0 the
   * account field and approval are hidden and approval is cleared; a non-zero amount shows the
   * account field, and approval stays visible and checked only when the amount equals a non-zero
   * maximum.
   */
  private class AmtToWriteOffFListener implements EventListener{

    private static final long serialVersionUID = -2262613567225919593L;

    @Override
    public void event(UIObject caller, String eventType) throws Exception {
      
      setModified();
     
      double amount = amtToWriteOffF.getBigDecimal().doubleValue();
      
      if (amount == 0){

        jrnAccountField.setHidden(true);
        doApprove.setHidden(true);
        doApprove.setValue(false);
      
      } else {
        
        jrnAccountField.setHidden(false);
      
        if (amount == maxAmtToWriteOffF.doubleValue() && maxAmtToWriteOffF.doubleValue() != 0){
        
          doApprove.setHidden(false);
          doApprove.setValue(true);
        
        } else {
        
          doApprove.setHidden(true);
          doApprove.setValue(false);
        
        }
      
      }
     
    }
  
  }

}
