package nl.quarara.esp.renderer;

import java.util.ArrayList;

/**
 * JavaScript statements that code of the current request wants run in the page; the
 * AjaxRenderer sends them with the response (full page or update) and empties the list.
 */
public abstract class JavaScriptInstructionSet
{
  private static final ThreadLocal instructions = new ThreadLocal();

  public static void addInstruction(String instruction)
  {
    getInstructions().add(instruction);
  }

  /**
   * The statements of this request thread, in the order they were added.
   */
  public static ArrayList getInstructions()
  {
    ArrayList list = (ArrayList)instructions.get();
    if (list == null)
    {
      list = new ArrayList();
      instructions.set(list);
    }
    return list;
  }
}
