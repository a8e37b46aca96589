package nl.quarara.esp.servlet;

/**
 * Named in an ESP configuration (event-listener-factory) to give ESP the application's listener.
 */
public interface ESPEventListenerFactory
{
  public ESPEventListener createESPEventListener();
}
