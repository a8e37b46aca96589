package nl.quarara.esp.servlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Told by ESP at the start and end of every request, and when a request fails.
 */
public interface ESPEventListener
{
  public void onInitRequest(HttpServletRequest request, HttpServletResponse response);

  public void onExitRequest(HttpServletRequest request, HttpServletResponse response);

  public void onException(HttpServletRequest request, HttpServletResponse response);
}
