package nl.quarara.esp.servlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * An ESPEventListener that does nothing, to override only what is needed.
 */
public class ESPEventAdapter implements ESPEventListener
{
  public void onInitRequest(HttpServletRequest request, HttpServletResponse response)
  {
  }

  public void onExitRequest(HttpServletRequest request, HttpServletResponse response)
  {
  }

  public void onException(HttpServletRequest request, HttpServletResponse response)
  {
  }
}
