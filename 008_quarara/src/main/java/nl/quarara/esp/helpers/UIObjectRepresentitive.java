package nl.quarara.esp.helpers;

/**
 * How a page refers to an adapter instance: the page name, PROCESS_ID_SEPERATOR and the process
 * id (for example "nl.x.MyAdapter~3").
 */
public abstract class UIObjectRepresentitive
{
  public static final String PROCESS_ID_SEPERATOR = "~";
}
