package nl.quarara.esp.uiobjects;

import java.util.ArrayList;
import java.util.Arrays;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.mail.Attachment;
import nl.quarara.mail.MailHelper;
import nl.quarara.suite.beans.EmailSettings;
import nl.quarara.vegas.suite.Suite;

/**
 * A window to write and send an e-mail: the addresses, the subject, the text, whether it is
 * urgent, the attachments it carries and a file the user can add. "Send" sends it with
 * {@link #mailVerzonden}, through the mail server of the suite settings unless
 * {@link #getMailHelper()} gives another.
 */
public class EmailWindow extends Window {
	private static final long serialVersionUID = 6339219484151808838L;

	private String from;
	private EmailAddressField toAddressField;
	private EmailAddressField ccAddressField;
	private EmailAddressField bccAddressField;
	private Field subjectField;
	private TextArea mailBody;
	private CheckBox urgent;
	private FileSelectionField upload;
	private ArrayList attachments = new ArrayList();
	private ArrayList uploadedAttachments = new ArrayList();
	private boolean showCc;
	private boolean showBcc;
	private boolean readOnly;
	private boolean validation = true;
	private boolean uploadAttachmentsEnabled = true;
	/** The window is laid out when it is first shown, after a subclass is made. */
	private boolean laidOut = false;
	private boolean made = false;

	public EmailWindow(String from, String to, boolean showCc, boolean showBcc, String subject, Attachment[] attachments, String body) {
		this(from, to, showCc, null, showBcc, null, subject, attachments, body, false);
	}

	public EmailWindow(String from, String to, boolean showCc, String cc, boolean showBcc, String bcc, String subject, Attachment[] attachments,
			String body) {
		this(from, to, showCc, cc, showBcc, bcc, subject, attachments, body, false);
	}

	/**
	 * @param readOnly Whether the mail is only shown (e.g. a mail that was sent before)
	 */
	public EmailWindow(String from, String to, boolean showCc, String cc, boolean showBcc, String bcc, String subject, Attachment[] attachments,
			String body, boolean readOnly) {
		this.from = from;
		this.showCc = showCc;
		this.showBcc = showBcc;
		this.readOnly = readOnly;
		setLabel("email");
		setLeft("centered");
		setTop("centered");
		toAddressField = new EmailAddressField("mail-to", "to", to, 60);
		toAddressField.setMandatory(true);
		ccAddressField = new EmailAddressField("mail-cc", "cc", cc, 60);
		bccAddressField = new EmailAddressField("mail-bcc", "bcc", bcc, 60);
		subjectField = new Field("mail-subject", Field.TYPE_TEXT, "subject", subject, 60);
		subjectField.setMandatory(true);
		mailBody = new TextArea("mail-body", TextArea.TYPE_PLAIN, "body", body, 60);
		mailBody.setHeight(10);
		urgent = new CheckBox("mail-urgent");
		upload = new FileSelectionField("mail-add-attachment", 40);
		if (attachments != null)
			this.attachments.addAll(Arrays.asList(attachments));
		made = true;
	}

	public ArrayList getUIObjects() {
		if (made && !laidOut) {
			laidOut = true;
			layOut();
		}
		return super.getUIObjects();
	}

	public boolean hasUIObjects() {
		getUIObjects();
		return super.hasUIObjects();
	}

	private void layOut() {
		FieldGroup group = new FieldGroup(null, 120, -1);
		group.add(getToAddressField());
		if (showCc)
			group.add(getCcAddressField());
		if (showBcc)
			group.add(getBccAddressField());
		group.add(getSubjectField());
		group.add(urgent);
		group.add(getMailBodyUIObject());
		for (int i = 0; i < attachments.size(); i++)
			group.add(new Label(((Attachment) attachments.get(i)).getName()));
		if (uploadAttachmentsEnabled && !readOnly)
			group.add(upload);
		add(group);
		FloatBar bar = new FloatBar();
		if (!readOnly)
			bar.addAction(getSendAction());
		CloseWindowAction cancel = new CloseWindowAction(this);
		cancel.setLabel(readOnly ? "button-close" : "button-cancel");
		cancel.setName(cancel.getLanguageCode());
		bar.addAction(cancel);
		add(bar);
		if (readOnly)
			group.setReadonly(true);
	}

	public EmailAddressField getToAddressField() {
		return toAddressField;
	}

	public EmailAddressField getCcAddressField() {
		return ccAddressField;
	}

	public EmailAddressField getBccAddressField() {
		return bccAddressField;
	}

	public Field getSubjectField() {
		return subjectField;
	}

	public TextArea getMailBodyUIObject() {
		return mailBody;
	}

	public CheckBox getUrgentCheckBox() {
		return urgent;
	}

	/**
	 * Lets the user add a file to the mail (or not).
	 */
	public void setUploadAttachmentsEnabled(boolean enabled) {
		uploadAttachmentsEnabled = enabled;
	}

	/**
	 * Whether the input is checked before the mail is sent.
	 */
	public void setValidation(boolean validation) {
		this.validation = validation;
	}

	public Attachment[] getAttachments() {
		ArrayList all = new ArrayList(attachments);
		all.addAll(uploadedAttachments);
		return (Attachment[]) all.toArray(new Attachment[all.size()]);
	}

	/**
	 * @return The attachments the window was opened with (still listed), without the files the user
	 *         added
	 */
	public Attachment[] get() {
		return (Attachment[]) attachments.toArray(new Attachment[attachments.size()]);
	}

	/**
	 * @return The documents the mail sends out (as {@link #get()}); the files the user added come
	 *         from {@link #getUploadedAttachments()}
	 */
	public Attachment[] getOutputStream() {
		return get();
	}

	public Attachment[] getUploadedAttachments() {
		return (Attachment[]) uploadedAttachments.toArray(new Attachment[uploadedAttachments.size()]);
	}

	/**
	 * @param attachments The attachments (of {@link Attachment}) the mail carries from now on
	 */
	public void replaceAttachments(ArrayList attachments) {
		this.attachments = new ArrayList(attachments);
	}

	/**
	 * @return The helper that sends the mail through the mail server of the suite settings, or
	 *         null when the suite has no mail settings
	 */
	public MailHelper getMailHelper() {
		if (!Suite.hasEmailSettings())
			return null;
		EmailSettings settings = Suite.getEmailSettings();
		return new MailHelper(settings.getSmtpHost(), String.valueOf(settings.getSmtpPort()));
	}

	/**
	 * Sends the mail.
	 *
	 * @return Whether the mail was sent
	 */
	public boolean mailVerzonden(DataObject object, String from, String to, String cc, String bcc, String subject, String body,
			Attachment[] attachments, String tempDir) throws Exception {
		MailHelper mailHelper = getMailHelper();
		if (mailHelper == null)
			throw new UserErrorMessage("msg-no-mail-settings");
		mailHelper.sendMessage(from, to, cc, bcc, subject, body, attachments, null, urgent.isChecked());
		return true;
	}

	/**
	 * @return The action that sends the mail
	 */
	public Action getSendAction() {
		return new Action("button-send") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject object) throws Exception {
				send(object);
				return true;
			}
		}.setDefault(true).setIcon("email_go.png");
	}

	/**
	 * Checks the input, takes the added file and sends the mail; a sent mail closes the window.
	 */
	void send(DataObject object) throws Exception {
		if (validation)
			validateAll();
		byte[] file = uploadAttachmentsEnabled ? upload.getFileContent(object) : null;
		if (file != null && file.length > 0) {
			String name = upload.getValue() == null || upload.getValue().length() == 0 ? "attachment" : upload.getValue();
			uploadedAttachments.clear();
			uploadedAttachments.add(new Attachment(name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1),
					"application/octet-stream", file));
		}
		boolean sent = mailVerzonden(object, from, toAddressField.getValue(), showCc ? ccAddressField.getValue() : null,
				showBcc ? bccAddressField.getValue() : null, subjectField.getValue(), mailBody.getValue(), getAttachments(),
				System.getProperty("java.io.tmpdir"));
		if (!sent)
			throw new UserErrorMessage("msg-mail-not-sent");
		closeWindow(object);
		object.addUIObject(new Message("msg-mail-sent", Message.TYPE_CONFIRM));
	}
}
