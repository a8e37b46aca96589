/*
 * Runs a MASK import by passing the inherited login helper, database data, match source and
 * primary flag to MaskScript1401 and executing it.
 */
package nl.quarara.matching.script.mask;

import nl.quarara.matching.db.Script;
import nl.quarara.matching.script.ScriptClass;

public class MaskScript extends ScriptClass
{
  public MaskScript(Script script) throws Exception
  {
    super(script);
  }

  public void execute() throws Exception
  {
    initialize();
    
    new MaskScript1401(loginHelper, dbData, matchSource, primary).execute();
  }

  private void initialize() throws Exception
  {
  }
}
