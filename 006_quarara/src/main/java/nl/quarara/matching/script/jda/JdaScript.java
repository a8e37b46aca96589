/*
 * Runs a JDA import by passing the inherited login helper, database data, match source and primary
 * flag to JdaScript1601 and executing it.
 */
package nl.quarara.matching.script.jda;

import nl.quarara.matching.db.Script;
import nl.quarara.matching.script.ScriptClass;

public class JdaScript extends ScriptClass
{
  public JdaScript(Script script) throws Exception
  {
    super(script);
  }

  public void execute() throws Exception
  {
    initialize();

    new JdaScript1601(loginHelper, dbData, matchSource, primary).execute();
  }

  private void initialize() throws Exception
  {
  }
}
