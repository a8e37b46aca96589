package nl.quarara.esp.servlet;

import nl.quarara.esp.adapter.AbstractProblemAdapter;
import nl.quarara.esp.dataobject.DataObject;

/**
 * The problem report page of the test configuration: mails to the SMTP server on localhost:3025.
 */
public class TestProblemAdapter extends AbstractProblemAdapter
{
  private static final long serialVersionUID = 1L;

  public TestProblemAdapter(DataObject dataObject) throws Exception
  {
    super(dataObject, "esptest", "1.0", "localhost", "3025", "tester@localhost");
  }

  protected String getExpandedJobLog(DataObject object)
  {
    return "CPF1124\tJob started";
  }
}
