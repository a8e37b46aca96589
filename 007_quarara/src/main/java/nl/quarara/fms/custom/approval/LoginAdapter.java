/*
 * Extends the approval login so that, after the inherited login has finished, a fixed host command
 * is run through FMSConnectionHelper.
 */
package nl.quarara.fms.custom.approval;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.fms.common.api.FMSConnectionHelper;

public class LoginAdapter
  extends nl.quarara.fms.approval.adapters.LoginAdapter
{

  public LoginAdapter( DataObject dataObject )
    throws Exception
  {
    super( dataObject );
  }

  @Override
  protected void completeLogin( String id )
    throws Exception
  {
    super.completeLogin( id );
    FMSConnectionHelper.runCommand( "ADDLIBLE LIB(FMSBMOVE81) POSITION(*AFTER IBSNLCENV)" );
  }
  
}
