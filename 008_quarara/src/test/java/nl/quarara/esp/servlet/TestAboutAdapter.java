/*
 * Answers the about page of the test configuration with fixed values: a user description, version
 * and application name. The user id is read from the esp_test_user session attribute.
 */
package nl.quarara.esp.servlet;

import nl.quarara.esp.adapter.AboutAdapter;
import nl.quarara.esp.dataobject.DataObject;

public class TestAboutAdapter extends AboutAdapter
{
  private static final long serialVersionUID = 1L;

  public TestAboutAdapter(DataObject dataObject) throws Exception
  {
    super(dataObject);
  }

  protected String getUserDescription()
  {
    return "Tester";
  }

  protected String getUserId()
  {
    return (String)getSessionAttribute("esp_test_user");
  }

  protected String getApplicationVersion()
  {
    return "1.0";
  }

  protected String getApplicationName()
  {
    return "esptest";
  }
}
