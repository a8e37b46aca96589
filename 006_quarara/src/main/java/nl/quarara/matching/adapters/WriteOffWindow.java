/*
 * Shows a window in which the user writes off part or all of the remaining amount of one
 * MatchDtaHor record and books it against a journal account. The constructor only stores its
 * arguments and calls initialize. initialize checks the record with
 * MatchDtaHorBO.validateForWriteOff and then either builds the entry form or shows the validation
 * message with the OK action disabled. While the form is open, AmtToWriteOffFListener keeps the
 * account field and the approval checkbox in step with the entered amount. OK runs validate and
 * then MatchDtaHorBO.writeOff; whether that succeeds or fails, the window closes and a redirect to
 * returnPage with methodOK and processId is queued.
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
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.ui.GeneralHelper;

public class WriteOffWindow extends Window{

  private static final long serialVersionUID = 1L;
  private MatchSource matchSource;
  private MatchDtaHor recordToWriteOff;
  private LoginHelper loginHelper;
  /**
   * Upper bound for the write-off: the matchable, already written-off and accepted amounts of the
   * record added together. It is set only when write-off is allowed, so the listener and validate
   * depend on that branch having run.
   */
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
   * Decides the whole window: false shows only errorLabel, disables the OK action and turns
   * writeOff into a no-op.
   */
  private boolean writeOffAllowed;
  private int processId;

  public WriteOffWindow(
      MatchSource matchSource, 
      MatchDtaHor recordToWriteOff,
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
   
    primary = recordToWriteOff.isPrimary();
    loginHelper = (LoginHelper)ESPSessionContext.getSessionAttribute(LoginHelper.LOGINHELPER);
    int decimals = matchSource.getDecimals(recordToWriteOff.getCurrency());
    DBData dbData = recordToWriteOff.getDBData();
    
    try {
      
      // Throws when the record may not be written off; the exception message becomes the red error
      // label instead of stopping the window from opening.
      MatchDtaHorBO.validateForWriteOff(matchSource, recordToWriteOff);
      writeOffAllowed = true;
      
    } catch (Exception e1) {

			errorLabel = new Label(e1.getMessage());
			errorLabel.setColor("RED");
			writeOffAllowed = false;
    
    }
    
    DecimalField amtMatchedF = null; 
    DecimalField amtSettledF = null;
   
      try {
        
        // If the account field cannot be built while write-off is allowed the cause is rethrown,
        // since the listener and OK action use it without a null check; otherwise it stays null.
        jrnAccountField = new JrnAccountField(matchSource.getFetchMethod(), loginHelper, "Label.jrnAccount", true, dbData);
        jrnAccountField.setValues(defaultAccounts);
        
      } catch (Exception e) {
      
          jrnAccountField = null;
          if (writeOffAllowed) throw e;
      
      }
    
    Panel myPanel = new Panel();
    // The record header is shown both when write-off is allowed and when the error label is shown.
    myPanel.addUIObject(GeneralHelper.getHeaderFor(recordToWriteOff));
    
    if (writeOffAllowed){
      
        // Matched and settled amounts are shown only when non-zero; otherwise the variable stays
        // null and is still handed to addUIObject below.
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
        // The field starts at the maximum unless something is already written off: with 20 written
        // off it starts at 20, with nothing written off at 125.
        amtToWriteOffF.setValue(recordToWriteOff.getAmtWrittenOffF().doubleValue() == 0 ? maxAmtToWriteOffF : recordToWriteOff.getAmtWrittenOffF());
        
        // The allowed range always contains zero and runs toward the sign of the maximum: a
        // maximum of 125 allows 0 to 125, a maximum of -40 allows -40 to 0.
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
        
        // Checked here, but the listener call just below hides and clears it again when the
        // starting amount is not the full maximum.
        doApprove.setValue(true);
        myPanel.addUIObject(doApprove);
        
        amtToWriteOffF.addOnChangeListener(listener);
        // Runs the listener once with no caller so the initial visibility matches the starting
        // amount; starting at a maximum of 125 leaves the approval box visible and checked.
        listener.event(null, "");
        
    } else {
      
      myPanel.addUIObject(errorLabel);
      
    }

    Action writeOffOK = new Action("OK"){

			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject caller) throws Exception {
        
        try{
          
          // Any failure from the account field, validate or the write-off itself becomes one user
          // message: the translated template with {0} replaced by the record's legacy key,
          // followed by the exception message looked up as a language key.
          jrnAccountField.validate();
          writeOff(defaultAccounts);

        
        } catch (Exception e){

          String message = LanguageHelper.getString("record_x_cannot_be_writtenOff");
          message = message.replace("{0}", recordToWriteOff.getLegacyKey()) + " " + LanguageHelper.getString(e.getMessage());
        
          throw new UserMessageException(message);
        
        } finally {

           // The finally block runs on success and on failure, so the window is closed and the
           // redirect to methodOK is queued even while the UserMessageException reports the
           // failure.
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
   * Checks writeOffAllowed itself, so calling it on a window whose record failed validation does
   * nothing. An empty account field means the passed-in defaults are booked; the chosen accounts,
   * the defaults and the approval flag all go to MatchDtaHorBO.writeOff.
   */
  public void writeOff(String[] defaultAccountsForWriteOff) throws Exception{
    
    if (writeOffAllowed){
     
      validate();
      
      String[] account;
      
      if (jrnAccountField.isEmpty()){
      
        account = defaultAccountsForWriteOff;
      
      } else {
        
        account = jrnAccountField.getValues();
        
      }
      
      MatchDtaHorBO.writeOff(
          matchSource, 
          recordToWriteOff, 
          amtToWriteOffF.getBigDecimal(), 
          account, 
          defaultAccountsForWriteOff,
          doApprove.getValueAsBoolean());
    
    }
    
  }

  /**
   * Approval is accepted only for a full write-off. The amounts are compared as doubles, so 125.00
   * against a maximum of 125 counts as full, while 100 with approval checked marks the checkbox
   * invalid and throws.
   */
  private void validate() throws Exception{
    
    if (amtToWriteOffF.getBigDecimal().doubleValue() != maxAmtToWriteOffF.doubleValue() && doApprove.getValueAsBoolean()){
      
      doApprove.setInvalidTag();
      throw new UserMessageException("invalid_value");
      
    }
  
  }

  /**
   * Runs on each change of the amount field and once from initialize. At 0 the account field and
   * approval box are hidden and approval is cleared. A non-zero amount shows the account field,
   * and approval is shown and checked only when the amount equals a non-zero maximum, so a partial
   * amount leaves approval cleared before validate sees it.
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
