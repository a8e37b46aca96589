/*
 * Shows a settings screen with two check boxes and, on the mail action, opens an e-mail window
 * that sends a problem report with optional attachments. The constructor wires a validated default
 * mail action and an exit action into the button bar. main creates the check boxes and must run
 * before mail, because getAttachments reads them. The mail server, port and default address come
 * either from the full constructor or, in the short one, from the get* hooks that subclasses can
 * override, and subclasses supply the job log text through getExpandedJobLog.
 */
package nl.quarara.esp.adapter;

import java.util.ArrayList;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.EmailWindow;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.jeelog.Log;
import nl.quarara.mail.Attachment;
import nl.quarara.mail.MailHelper;
import nl.quarara.websphere.WebSphereHelper;

/**
 * Generic adapter for mailing a problem report, optionally with the job log
 * and WebSphere logs attached.
 *
 */
public abstract class AbstractProblemAdapter extends Adapter
{

  private static final long serialVersionUID = -5983137869908036165L;
  private static final String MAIL_PANTHEON = "support@acme.example";

  private FloatBar buttonBar = new FloatBar();
  private CheckBox websphere;
  private CheckBox joblog;

  private String application;

  private String version;

  private String mailServer;

  private String mailPort;

  private String defaultMail;



  public AbstractProblemAdapter(DataObject object, String application,
                                String version, String mailServer,
                                String mailPort, String defaultMail) throws Exception
  {
    super(object);
    setSingleton(true);
    this.application = application;
    this.version = version;
    this.mailServer = mailServer;
    this.mailPort = mailPort;
    this.defaultMail  = defaultMail;
    // Invokes this adapter's mail method, with validation enabled, as the default action.
    Action mail = new Action("mail", this, "mail");
    mail.setDefault(true);
    mail.setValidationEnabled(true);
    buttonBar.addAction(mail);
    buttonBar.addAction(new Action("button-exit", this, "finish"));
  }


  /**
   * For an application that gives the mail server, port and default address through
   * getMailServer, getMailPort and getDefaultMail.
   */
  public AbstractProblemAdapter(DataObject object, String application, String version) throws Exception
  {
    // Starts with null settings and then fills them from the hooks. The default hooks return these
    // same fields, so without overrides all three stay null.
    this(object, application, version, null, null, null);
    this.mailServer = getMailServer(object);
    this.mailPort = getMailPort(object);
    this.defaultMail = getDefaultMail(object);
  }

  protected String getMailServer(DataObject object) throws Exception
  {
    return mailServer;
  }

  protected String getMailPort(DataObject object) throws Exception
  {
    return mailPort;
  }

  protected String getDefaultMail(DataObject object) throws Exception
  {
    return defaultMail;
  }


  public DataObject main(DataObject object) throws Exception
  {
    clearScreen(true, false, true);
    object.addUIObject(new Header("settings", "screen_name"));
    // Each call recreates both check boxes, so mail reads the ones shown most recently.
    object.addUIObject(createSettingsFieldGroup());
    object.addUIObject(buttonBar);
    return object;
  }



  public DataObject mail(DataObject object) throws Exception //NOSONAR
  {

    // For example, application "App" with version "1.0" gives the subject "Probleem_Melding App
    // 1.0".
    String subject = "Probleem_Melding " + application + " " + version;

    String body = "";

    // The window gets the default address, the support address, the subject, the selected
    // attachments and an empty body. Its mail helper is built only when the window asks for it,
    // using the current server and port fields.
    EmailWindow emailWindow = new EmailWindow(defaultMail, MAIL_PANTHEON, true, false, subject, getAttachments(), body)
                              {
                                private static final long serialVersionUID = 9071076439373881765L;

                                @Override
                                public MailHelper getMailHelper()
                                {
                                  try
                                  {
                                    // If the helper cannot be created, the failure is logged and
                                    // raised with its cause.
                                    return new MailHelper(mailServer, mailPort);
                                  }
                                  catch (Exception e)
                                  {
                                    Log.debug("MailHelper problem - check mailserver/port settings");
                                    throw new IllegalStateException("MailHelper problem - check mailserver/port settings", e);
                                  }
                                }
                              };

    object.addUIObject(emailWindow);
    return object;
  }



  private Attachment[] getAttachments() throws Exception
  {
    ArrayList<Attachment> attachments = new ArrayList<>();

    // The job log text is converted to bytes with the platform default charset.
    if (joblog.getValueAsBoolean())
    {
      String log = getExpandedJobLog(dataObject);
      attachments.add(new Attachment("joblog.txt", "text/plain", log.getBytes()));
    }
    if (websphere.getValueAsBoolean())
    {
      WebSphereHelper helper = new WebSphereHelper();
      // WebSphere logs are attached only when the helper reports a WebSphere server; otherwise the
      // checked box adds nothing.
      if (helper.isWebsphere())
      {
        attachments.add(new Attachment("SystemOut.log", "text/plain", helper.getSystemOut()));
        attachments.add(new Attachment("SystemErr.log", "text/plain", helper.getSystemErr()));
      }
    }
    // When nothing is selected, the result is a zero-length array, not null.
    Attachment[] att = new Attachment[attachments.size()];
    att = attachments.toArray(att);
    return att;
  }


  private FieldGroup createSettingsFieldGroup() throws Exception
  {
    FieldGroup settingsFieldGroup = new FieldGroup("Settings");

    websphere = new CheckBox("websphere");
    websphere.setName("websphere");
    settingsFieldGroup.add(websphere);

    joblog = new CheckBox("joblog");
    joblog.setName("joblog");
    settingsFieldGroup.add(joblog);

    return settingsFieldGroup;
  }

  /**
   * Returns the expanded joblog
   * @return joblog
   * @throws Exception
   */
  protected abstract String getExpandedJobLog(DataObject object) throws Exception;

  /*
   * (non-Javadoc)
   *
   * @see nl.quarara.esp.adapter.Adapter#getDescription()
   */
  public String getDescription()
  {
    // Translates the short description key, so both descriptions derive from "settings".
    return translate(getShortDescription());
  }

  /*
   * (non-Javadoc)
   *
   * @see nl.quarara.esp.adapter.Adapter#getShortDescription()
   */
  public String getShortDescription()
  {
    return "settings";
  }

  /*
   * (non-Javadoc)
   *
   * @see nl.quarara.esp.adapter.Adapter#getProcessIconUrl()
   */
  public String getProcessIconUrl()
  {
    return "cog.png";
  }

}
