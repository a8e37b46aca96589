/*
 * Button that holds a script text. setParameters stores a MatchDtaHor, and execute writes the
 * script to the debug log only when one has been stored, then returns true.
 */
package nl.quarara.matching.ui;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.jeelog.Log;
import nl.quarara.matching.db.MatchDtaHor;

public class ScriptButton extends Action
{
  private static final long serialVersionUID = 6638106038450466413L;
  private String script = null;
  private MatchDtaHor matchDtaHor;
  
  public ScriptButton(String label, String script)
    throws Exception
  {
    super(label);
    this.script = script;
  }
  
  public void setParameters(MatchDtaHor matchDtaHor)
    throws Exception
  {
    this.matchDtaHor = matchDtaHor;
  }
  
  @Override
  public boolean execute(DataObject object)
    throws Exception
  {
    if (matchDtaHor != null)
    {
      Log.debug(">>> SCRIPT WORDT UITGEVOERD: " + script);
    }
    
    return true;
  }
}
