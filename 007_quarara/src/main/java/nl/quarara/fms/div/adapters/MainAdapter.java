/*
 * Runs the screen flow for entering and sending liabilities. main works through a fixed chain: it
 * picks the acting user, then an administration, then a bookyear, and finally shows the liability
 * maintenance panel. Wherever more than one option exists, it stops and renders a choice table.
 * Each choice is kept in a field and pushed to FMSConnectionHelper or a helper class, and the
 * public select methods clear those fields so main runs the chain again. Screens change when
 * Action callbacks assign activePanel; restoreMainPanel returns to the main panel, and the
 * refreshMainTable and setLastPage flags tell showMainPageHook to reload the table. The sub-flows
 * are a wizard for a new liability with its lines, adding, editing, deleting and viewing lines,
 * header and footer texts, a budget info window, and a send flow that writes order-form PDFs,
 * calls LiabilityHelper.sendLiabilities and can then step through the sent liabilities one by one
 * for e-mail.
 */
package nl.quarara.fms.div.adapters;

import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.ErrorCompletingRequestException;
import com.ibm.as400.access.ObjectDoesNotExistException;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Locale;

import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.CommonRow;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.GridLayoutPanel;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.InfoWindow;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.MenuBar;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.NumberField;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.uiobjects.WorkPane;
import nl.quarara.esp.util.CursorEntry;
import nl.quarara.fms.common.api.AmountFormatter;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.bean.RetrieveUserSettingsAllBean;
import nl.quarara.fms.common.apihelpers.AdministrationHelper;
import nl.quarara.fms.common.apihelpers.BookyearHelper;
import nl.quarara.fms.common.apihelpers.BudgetHelper;
import nl.quarara.fms.common.apihelpers.ColumnCodeHelper;
import nl.quarara.fms.common.apihelpers.LiabilityHelper;
import nl.quarara.fms.common.beans.Administration;
import nl.quarara.fms.common.beans.Bookyear;
import nl.quarara.fms.common.beans.BudgetBean;
import nl.quarara.fms.common.beans.OrderFormBean;
import nl.quarara.fms.common.configuration.Configuration;
import nl.quarara.fms.common.db.Liability;
import nl.quarara.fms.common.db.LiabilityLine;
import nl.quarara.fms.common.db.LiabilityLineDataBean;
import nl.quarara.fms.common.db.LiabilityLineManagerFactory;
import nl.quarara.fms.common.db.LiabilityTextsAndSettings;
import nl.quarara.fms.common.db.LiabilityTextsAndSettingsManagerFactory;
import nl.quarara.fms.common.db.LiabilityTextsAndSettingsPK;
import nl.quarara.fms.common.db.Setting;
import nl.quarara.fms.common.db.SettingManagerFactory;
import nl.quarara.fms.common.db.User;
import nl.quarara.fms.common.dbhelpers.UserHelper;
import nl.quarara.fms.common.helpers.EmailHelper;
import nl.quarara.fms.common.helpers.FMSDateAndTimeHelper;
import nl.quarara.fms.common.pdf.OrderFormHelper;
import nl.quarara.fms.common.pdf.PDFFileWriter;
import nl.quarara.fms.common.uiobjects.LogoffAction;
import nl.quarara.fms.common.util.ApplicationIdentifierHelper;
import nl.quarara.fms.div.dbhelpers.LiabilityDBHelper;
import nl.quarara.fms.div.dbhelpers.SettingHelper;
import nl.quarara.fms.div.dbhelpers.TextsAndSettingsHelper;
import nl.quarara.fms.div.uiobjects.BudgetHolderTopPanel;
import nl.quarara.fms.div.uiobjects.SharedMenuBarDecorator;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.vegas.input.Validator;

/**
 * The fields hold the selection and navigation state that main and the Action callbacks below read
 * and change. The constructor calls setSingleton(true) on this instance.
 */
public class MainAdapter extends AbstractLiabilityAdapter {

	private static final long serialVersionUID = 1L;
	/**
	 * The acting user, set only through selectUser(User). While it is null, main starts at the
	 * user-choice step.
	 */
	private User user;
	/**
	 * The panel restoreMainPanel returns to. It is set together with activePanel once a final
	 * screen is reached, and main only takes its redraw fast path when both are non-null.
	 */
	private UIObject mainPanel;
	/**
	 * The screen main adds to the response. Actions navigate by replacing it and returning false.
	 */
	private UIObject activePanel;
	/**
	 * WorkPane reused by the new-liability wizard across its steps. Save and cancel null it so
	 * that the next wizard starts from a fresh pane.
	 */
	private WorkPane wizzardPanel;
	private Administration administration;
	private Bookyear bookyear;
	@SuppressWarnings("rawtypes")
	private ArrayList bookyearsList;
	/**
	 * Built lazily by getLiabilityMaintenancePanel and nulled when the user or administration
	 * changes, so it is rebuilt with the new user's budget-holder rights.
	 */
	private MaintenancePanel liabilityMaintenancePanel;
	/**
	 * A single Action instance, created on first use by getRequestBudgetAction and added to the
	 * bars of the wizard line step, the new-line panel and the edit-line panel.
	 */
	private Action requestBudgetAction;
	/**
	 * When true, selectBookyear picks the bookyear whose text equals the current calendar year.
	 * selectBookyear(DataObject) sets it to false so that the bookyear table is always shown.
	 */
	private boolean autoSelectCurrentBookyear = true;
	/**
	 * Set by actions that changed liabilities or lines. showMainPageHook reloads the main table
	 * only while this is true and then resets it.
	 */
	private boolean refreshMainTable;
	/**
	 * Makes showMainPageHook jump to the last page before reloading, so a newly added liability or
	 * line is visible. It is reset together with refreshMainTable.
	 */
	private boolean setLastPage;
	/**
	 * While true, main may apply the user's stored default administration without showing the
	 * table. It is cleared the first time the default is applied and is set back only by
	 * selectUser(DataObject).
	 */
	private boolean eersteAanlog = true;
	/**
	 * Controls the one-time password-expiry message. selectUser(User) sets it back to true
	 * whenever the acting user id changes.
	 */
	private boolean eersteMain = true;
	/**
	 * Path taken from the administration setting in the send action. restoreMainPanel quotes it in
	 * the confirmation about written order forms.
	 */
	private String pdfOrderFormFilePath;
	private String pdfOrderFormFileName;
	/**
	 * Counts the PDFs written to disk during one send. restoreMainPanel reports the count and
	 * resets it to zero.
	 */
	private int orderFormCounter;
	/**
	 * A confirmation window waiting to be shown. main's fast path adds it once and then clears it.
	 */
	private Window infoWindow;

	MenuBar menuBar;
	
	/**
	 * Only passes the data object to the superclass and marks the instance as a singleton through
	 * setSingleton(true).
	 */
	public MainAdapter(DataObject dataobject) throws Exception {
		super(dataobject);
		setSingleton(true);
	}

	/**
	 * Builds the response by walking the chain user, administration, bookyear, maintenance panel,
	 * returning at the first step that still needs a choice. The recursive calls after an
	 * automatic choice continue the chain within the same request.
	 */
	@SuppressWarnings("unused")
	public DataObject main(DataObject dataObject) throws Exception {
		// Fast path: when a final screen has already been reached, main only redraws the current
		// screen without the expiry warning and shows a pending info window once. The select
		// methods null activePanel and mainPanel to force the full chain.
		if (mainPanel != null && activePanel != null) {
			clearScreen(true, false);
			dataObject.addUIObject(activePanel);
			if (infoWindow != null) {
				dataObject.addUIObject(infoWindow);
				infoWindow = null;
			}
			return dataObject;
		}
		if (user == null) {
			// The logged-on user is looked up from the user-settings bean in the session. Its
			// authorizations collection lists the users this person may act for.
			RetrieveUserSettingsAllBean alleSettings = (RetrieveUserSettingsAllBean) getSessionAttribute("lggdnsrdtbn#");
			User oniUser = UserHelper.getUserManager().findByPrimaryKey(alleSettings.getGebruiker());
			ArrayList users = (ArrayList) oniUser.getAuthorizationsCollection(null);
			// With no authorizations, a role 1 user acts as themselves on an empty panel. Every
			// other role gets the not-authorized message.
			if (users.size() == 0) {
				if (oniUser.getRole() == 1) {
					activePanel = mainPanel = new Panel();
					selectUser(oniUser);
					clearScreenAndSetExpireWarning(true, false);
					dataObject.addUIObject(activePanel);
					return dataObject;
				}
				else {
				 	throw new UserMessageException(ESPTranslationContext.getTranslationHelper().translate("msg-user-not-authorized"));
				}
			}
			else if (users.size() == 1) {
				// With exactly one authorization there is nothing to choose. The user is selected
				// and main recurses, now skipping the user step.
				selectUser((User) users.get(0));
				return main(dataObject);
			}
			else {
				// With several authorizations the maintenance panel is dropped so that it is
				// rebuilt for whichever user is picked, and the choice table is shown.
				liabilityMaintenancePanel = null;
				activePanel = createChooseUserPanel(users);
				clearScreenAndSetExpireWarning(true, false);
				dataObject.addUIObject(activePanel);
				// The expiry message is added at most once until eersteMain is set back to true by
				// a user switch.
				if (eersteMain) {
					eersteMain = false;
					if (getDaysUntilPasswordExpire() > 0) {
						dataObject.addUIObject(new Message(ESPTranslationContext.getTranslationHelper().translate("msg-pasword-days-before-expired", Integer.valueOf(getDaysUntilPasswordExpire()))));
					}
				}
				return dataObject;
			}
		}
		if (administration == null) {
			// Administration step, reached once a user is set. The list comes from
			// AdministrationHelper for that user.
			ArrayList administrations = getAdministrations(user);
			if (administrations.size() == 0) {
				// As at the user step, an empty list gives a role 1 user a bare panel. Any other
				// role gets an error that names the user.
				if (user.getRole() == 1) {
					activePanel = mainPanel = new Panel();
					clearScreenAndSetExpireWarning(true, false);
					dataObject.addUIObject(activePanel);
					return dataObject;
				}
				else {
					throw new UserMessageException(ESPTranslationContext.getTranslationHelper().translate("msg-no-administrations-found-for-user", user));
				}
			}
			else if (administrations.size() == 1 || (user.getAdministration() != null && user.getAdministration().trim().length() > 0 && eersteAanlog == true)) {
				if (user.getAdministration() != null && user.getAdministration().trim().length() > 0) {
					eersteAanlog = false;
					// The stored administration is matched against the list by code. If no entry
					// matches, no administration is selected in this loop.
					Iterator it = administrations.iterator();
					while (it.hasNext()) {
						Administration administrationItem = (Administration) it.next();
						if (administrationItem.getAdministration().equals(user.getAdministration())) {
							selectAdministration(administrationItem);
						}
					}
				} else {
					selectAdministration((Administration) administrations.get(0));
				}
				// A non-blank stored bookyear on the user is applied directly, without checking it
				// against the bookyear list.
				if (user.getBookyear() != null && user.getBookyear().trim().length() > 0) {
					bookyear = new Bookyear(user.getBookyear());
					BookyearHelper.setBookyear(bookyear);
					ApplicationIdentifierHelper.setApplicationIdentifyingString(this.dataObject);
				}
				// With no stored bookyear, selectBookyear() either picks the current year or
				// leaves the bookyear table in activePanel.
				if (bookyear == null) {
					selectBookyear();
					dataObject.addUIObject(activePanel);
					return dataObject;
				}
				activePanel = mainPanel = getLiabilityMaintenancePanel();
				clearScreenAndSetExpireWarning(true, false);
				dataObject.addUIObject(activePanel);
				return dataObject;
			}
			else {
				// Several administrations and no applicable default: the administration table is
				// shown.
				activePanel = createChooseAdministrationPanel(administrations);
				clearScreenAndSetExpireWarning(true, false);
				dataObject.addUIObject(activePanel);
				return dataObject;
			}
		}
		// Bookyear step, reached when user and administration are already known, for example after
		// a table choice or after selectBookyear(DataObject).
		if (bookyear == null) {
			selectBookyear();
			dataObject.addUIObject(activePanel);
			return dataObject;
		}
		// All three choices are known, so the maintenance panel becomes both the active and the
		// main panel.
		activePanel = mainPanel = getLiabilityMaintenancePanel();
		clearScreenAndSetExpireWarning(true, false);
		dataObject.addUIObject(activePanel);
		return dataObject;
	}

	@SuppressWarnings({ "rawtypes"})
	private void selectBookyear() throws Exception {
		Bookyear bo = null;
		ArrayList bookyears = getBookyears(administration);
		Iterator iter = bookyears.iterator();
		while (iter.hasNext()) {
			bo = (Bookyear) iter.next();
			if (autoSelectCurrentBookyear && bo.getBookyear().equals(Integer.toString(Calendar.getInstance().get(Calendar.YEAR)))) {
				bookyear = bo;
				autoSelectCurrentBookyear = true;
				break;
			}
		}
		// On a match, the bookyear is pushed to BookyearHelper before the identifying string is
		// rebuilt and the maintenance panel is built.
		if (bookyear != null) {
			clearScreenAndSetExpireWarning(true, false);
			BookyearHelper.setBookyear(bookyear);
			ApplicationIdentifierHelper.setApplicationIdentifyingString(dataObject);
			activePanel = mainPanel = getLiabilityMaintenancePanel();
		} else {
			// With no match, or with auto-select turned off, the user picks from the table.
			clearScreenAndSetExpireWarning(true, false);
			activePanel = createChooseBookyearPanel(bookyears);
		}
	}

	/**
	 * Returns to the main panel after a sub-screen. showMainPageHook runs only when the
	 * maintenance panel shows its list and no single active object.
	 */
	protected void restoreMainPanel() throws Exception {
		if ((mainPanel instanceof MaintenancePanel) && ((MaintenancePanel) mainPanel).getActiveObject() == null) {
			showMainPageHook();
		}
		activePanel = mainPanel;
		// Builds the Dutch confirmation once per send. Example: with two PDFs written it uses the
		// plural sentence with the count 2 and the path. Resetting the counter afterwards keeps
		// the message from repeating.
		if (orderFormCounter > 0) {
			String message = "";
			if (orderFormCounter == 1) {
				message = "Er is 1 bon weggeschreven in " + pdfOrderFormFilePath + "."; 
			} else if (orderFormCounter > 1) {
				message = "Er zijn " + orderFormCounter + " bonnen weggeschreven in " + pdfOrderFormFilePath + ".";
			}
			infoWindow = new InfoWindow("confirmation", message); 
		}
		orderFormCounter = 0;
	}

	@Override
	protected void showMainPageHook() {
		try {
			if (refreshMainTable) {
				getTable().clear();
				if (setLastPage) {
					getTable().setLastPage();
				}
				getTable().reload();
				setLastPage = false;
				refreshMainTable = false;
			}			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Clears the screen and then shows the EXPIRE_WARNING session message at most once. Setting
	 * the attribute to null after display prevents a repeat on the next screen.
	 */
	private void clearScreenAndSetExpireWarning(final boolean shareMenuBar, final boolean excludeButtonBars) throws Exception {
		clearScreen(shareMenuBar, excludeButtonBars);
		final String warning = (String) dataObject.getSessionAttribute("EXPIRE_WARNING");
		if (warning != null) {
			dataObject.addUIObject(new Message(warning));
			dataObject.setSessionAttribute("EXPIRE_WARNING", null);
		}
	}
	
	//Uiteindelijke hoofdscherm
	public MaintenancePanel getLiabilityMaintenancePanel() throws Exception {
		if (liabilityMaintenancePanel == null) {
			liabilityMaintenancePanel = createLiabilityMaintenancePanel(new Action("add", this, getDefaultAction()) {
				@Override
				public boolean execute(final DataObject dataObject) throws Exception {
					dataObject.removeMessages();
					activePanel = createWizzardNewLiabilityPanel(null);
					return false;
				}
			}.setIcon("add.png"));
			liabilityMaintenancePanel.setHeaderForMainScreen(new Header("liabilities-to-send", "screen_name"));
 
			// Budget-holder status is the string "1". Other users get a read-only panel that
			// allows only details.
			final boolean isBudgetHolder = "1".equals(user.getBudgetHolder());
			if (!isBudgetHolder) {
				liabilityMaintenancePanel.setEditEnabled(false);
				liabilityMaintenancePanel.setCreateEnabled(false);
				liabilityMaintenancePanel.setDeleteEnabled(false);
				liabilityMaintenancePanel.setDetailsEnabled(true);
			}
			
			Action sendAction = createSendLiabilityAction();
			
			Setting setting = SettingHelper.getSetting();
			// When settings reserve 1 is "1", sending is disabled while the logged-on user acts
			// for a different user id. The comparison ignores case.
			if (setting.getSettingsReserve1().equalsIgnoreCase("1")) {
				if (!(FMSConnectionHelper.getLogonUserId().equalsIgnoreCase(FMSConnectionHelper.getActiveUserId()))) {
					sendAction.setDisabled(true);
				}
			}

			liabilityMaintenancePanel.addActionForMainButtonBar(sendAction);

			// Adding and deleting lines from the edit screen is offered only to budget holders,
			// matching the row action in getLineTableRowAction.
			if (isBudgetHolder) {
				liabilityMaintenancePanel.addActionForEditButtonBar(new Action("add-line", this, getDefaultAction()) {
					@Override
					public boolean execute(final DataObject dataObject) throws Exception {
						dataObject.removeMessages();
						activePanel = createNewLinePanel();
						return false;
					}
				}.setIcon("add.png"));
				liabilityMaintenancePanel.addActionForEditButtonBar(new Action("delete-line", this, getDefaultAction()) {
					@Override
					public boolean execute(final DataObject dataObject) throws Exception {
						dataObject.removeMessages();
						activePanel = createDeleteLinePanel();
						return false;
					}
				}.setIcon("delete.png"));
			}

			liabilityMaintenancePanel.addActionForEditButtonBar(new Action("header-footer-texts", this, getDefaultAction()) {
				public boolean execute(final DataObject dataObject) throws Exception {
					dataObject.removeMessages();
					// Passes the liability being edited and the value of its
					// gebruikOrderBevestiging input. The text panel uses that value to pick
					// default header and footer texts.
					final InputComponent ic = getLiabilityEditor().getInputComponent("gebruikOrderBevestiging");
					activePanel = createLiabilityTextPanel((Liability) getLiabilityEditor().getCurrentObject(), ic.getValue());
					return false;
				}
			}.setIcon("application_form_edit.png"));

			// A download action. It only stores the active liability with putObject, keyed by the
			// Liability class name, and returns false.
			liabilityMaintenancePanel.addActionForEditButtonBar(new Action("order-form", this, "orderFormPDF") {
				public boolean execute(final DataObject dataObject) throws Exception {
					final Liability lia = (Liability) getLiabilityMaintenancePanel().getActiveObject();
					putObject(Liability.class.getName(), lia);
					return false;
				}
			}.setIsDownloadAction(true).setIcon("page.png"));
		}
		// reload runs on every call, not only when the panel is first built, so returning to the
		// main screen through main refreshes it.
		reload();
		
		// The expiry warning rides along as the message for the next screen, once per eersteMain
		// cycle.
		if (eersteMain) {
			eersteMain = false;
			if (getDaysUntilPasswordExpire() > 0) {
				liabilityMaintenancePanel.setMessageForNextScreen(new Message(ESPTranslationContext.getTranslationHelper().translate("msg-pasword-days-before-expired", Integer.valueOf(getDaysUntilPasswordExpire()))));
			}
		}
		
		return liabilityMaintenancePanel;
	}
	
	/**
	 * Asks the AS400 access library for the active user's remaining password days, using the
	 * shared connection. Callers show a message only for a positive count, and each call does a
	 * new lookup.
	 */
	private int getDaysUntilPasswordExpire()
			throws AS400SecurityException, ErrorCompletingRequestException,
			InterruptedException, IOException, ObjectDoesNotExistException,
			Exception {

		com.ibm.as400.access.User userI = new com.ibm.as400.access.User(
				FMSConnectionHelper.getAS400Connection(),
				FMSConnectionHelper.getActiveUserId());

		return userI.getDaysUntilPasswordExpire();
	}

	@Override
	protected Action getLineTableRowAction() {
		return new Action(this, getDefaultAction()) {
			@Override
			public boolean execute(final DataObject dataObject) throws Exception { 
				dataObject.removeMessages();
				final LiabilityLine line = (LiabilityLine) CommonTable.getClickedTableRowObject(dataObject);
				if ("1".equals(user.getBudgetHolder())) {
					activePanel = createEditLinePanel(line);
				}
				else {
					activePanel = createDetailsLinePanel(line);
				}
				return false;
			}
		};
	}
	
	@SuppressWarnings({ "rawtypes"})
	private ArrayList getAdministrations(final User user) throws Exception {
		return AdministrationHelper.getSelectableAdministrationListForUser(user);
	 
	}

	@SuppressWarnings({ "rawtypes"})
	private ArrayList getBookyears(final Administration administration) throws Exception {
		bookyearsList = BookyearHelper.getBookyears();
		return bookyearsList;
	}

	/**
	 * Activates a user. A different user id than the current one sets eersteMain back to true. The
	 * active user is set in FMSConnectionHelper before the menu bar decorator reads the active
	 * user's data bean.
	 */
	private void selectUser(final User user) throws Exception {
		if(!user.getUserId().equalsIgnoreCase(getUser().getUserId())) {
			eersteMain = true;
		}
		FMSConnectionHelper.setActiveUser(user);
		setSessionAttribute("actvsrdtbn#", user.getUserDataBean());
		this.user = user;
		((MenuBar)getSharedMenuBar()).setDecorator(new SharedMenuBarDecorator(FMSConnectionHelper.getLogonUserDataBean(), FMSConnectionHelper.getActiveUserDataBean()));
	}

	/**
	 * Full reset back to the logged-on user. All selections, the table and eersteAanlog are
	 * cleared, the connection helper is returned to the original user with empty administration
	 * and bookyear, and main restarts at the user step.
	 */
	public DataObject selectUser(final DataObject dataObject) throws Exception {
		table = null;
		activePanel = null;
		mainPanel = null;
		administration = null;
		bookyear = null;
		//Nog een keer checken ofdit correct is
		user = null; 
		autoSelectCurrentBookyear = true;
		eersteAanlog = true;
		FMSConnectionHelper.setActiveUser(FMSConnectionHelper.getLogonUserId());
		FMSConnectionHelper.setAdministration("");
		FMSConnectionHelper.setBookyear("");
		FMSConnectionHelper.switchUserToOriginalUser();
		FMSConnectionHelper.changeLogon("", "", "");
		return main(dataObject);
	}

	@SuppressWarnings("rawtypes")
	public DataObject selectUser(final DataObject dataObject, final boolean terugVanUserInstellingen) throws Exception {
		
		activePanel = null;
		mainPanel = null;
		administration = null;
		bookyear = null;
		autoSelectCurrentBookyear = true;
		FMSConnectionHelper.setAdministration("");
		FMSConnectionHelper.setBookyear("");
		RetrieveUserSettingsAllBean alleSettings = (RetrieveUserSettingsAllBean) getSessionAttribute("lggdnsrdtbn#");
		User oniUser = UserHelper.getUserManager().findByPrimaryKey(alleSettings.getGebruiker());
		ArrayList users = (ArrayList) oniUser.getAuthorizationsCollection(null);
		if (users.size() == 0) {
			if (oniUser.getRole() == 1) {
				activePanel = mainPanel = new Panel();
				selectUser(oniUser);
				clearScreenAndSetExpireWarning(true, false);
				dataObject.addUIObject(activePanel);
				return dataObject;
			}
			else {
			 	throw new UserMessageException(ESPTranslationContext.getTranslationHelper().translate("msg-user-not-authorized"));
			}
		}
		else if (users.size() == 1) {
			selectUser((User) users.get(0));
			return main(dataObject);
		}
		liabilityMaintenancePanel = null;
		activePanel = createChooseUserPanel(users);
		clearScreenAndSetExpireWarning(false, false);
		dataObject.addUIObject(activePanel);
		return dataObject;
	}
		
	/**
	 * Pushes the administration to AdministrationHelper before rebuilding the identifying string.
	 */
	private void selectAdministration(final Administration administration) throws Exception {
		AdministrationHelper.setAdministration(administration);
		this.administration = administration;
		ApplicationIdentifierHelper.setApplicationIdentifyingString(dataObject);
	}

	/**
	 * Used by the bookyear table's row action. After the bookyear is pushed, it goes straight to
	 * the maintenance panel.
	 */
	private void selectBookyear(final Bookyear bookyear) throws Exception {
		BookyearHelper.setBookyear(bookyear);
		this.bookyear = bookyear;
		ApplicationIdentifierHelper.setApplicationIdentifyingString(dataObject);
		activePanel = mainPanel = getLiabilityMaintenancePanel();
	}

	/**
	 * Clears the administration and bookyear and drops the maintenance panel and table, then
	 * reruns main. eersteAanlog is not reset, so the stored default administration is not applied
	 * again and the table is shown when there are several administrations.
	 */
	public DataObject selectAdministration(final DataObject dataObject) throws Exception {
		table = null;
		liabilityMaintenancePanel = null;

		activePanel = null;
		mainPanel = null;
		administration = null;
		//Nog een keer wordt gecheckt of dit wel correct is !!!!
		bookyear = null;
		autoSelectCurrentBookyear = true;
		FMSConnectionHelper.setAdministration("");
		FMSConnectionHelper.setBookyear("");
		return main(dataObject);
	}

	/**
	 * Clears only the bookyear and turns off auto-select, so main's bookyear step always shows the
	 * table. The maintenance panel is kept and reused after the pick.
	 */
	public DataObject selectBookyear(final DataObject dataObject) throws Exception {
		activePanel = null;
		mainPanel = null;
		bookyear = null;
		autoSelectCurrentBookyear = false;
		FMSConnectionHelper.setBookyear("");
		return main(dataObject);
	}
	
	boolean history(){
		return false;
	}	

	/**
	 * True for users who are not budget holders. Any exception, including one from a null user,
	 * yields false.
	 */
	boolean accordeerder(){
		try {
			if("1".equals(user.getBudgetHolder())){
				return false;
			}
			else {
				return true;
			}			
		} catch (Exception e) {
			return false;
		}
	}	
	
	/**
	 * The user choice table shows 20 rows per page and sorts by id, name and department. The row
	 * action reads the clicked object with getObject, using the same key as the other two choice
	 * tables.
	 */
	private Panel createChooseUserPanel(final ArrayList users) throws Exception {
		final Panel panel = new Panel();

		panel.addUIObject(new Header("select-user", "screen_name")); //Gebruiker selecteren
		final CollectionTable userTable = new CollectionTable(User.class, users, 20);
		userTable.setName("SelectUsersTable");				
		userTable.setColumnNames(new String[] { "userId", "name", "department" });
		userTable.setColumnLabels(new String[] { "user-id", "name", "department" });	
		userTable.setColumnSizes(new short[] { 150, 400,420 });								

		userTable.setSortable(true);
		userTable.setTextCodeMultipleObjects("users");
		userTable.setTextCodeSingleObject("user");
		userTable.setRowAction(new Action(this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(final DataObject dataObject1) throws Exception {
				selectUser((User) getObject("jBJCTSTjSQL"));
				return false;
			}
		});
		userTable.reload();
		panel.addUIObject(userTable);
		panel.addUIObject(new LogoffAction().setIcon("door_out.png"));
		return panel;
	}

//--Administration
	private Panel createChooseAdministrationPanel(final ArrayList administrations) throws Exception {
		final Panel panel = new Panel();

		panel.addUIObject(new Header("select-administration", "screen_name")); //Administratie selecteren 
		final CollectionTable selectAdministrationsTable = new CollectionTable(Administration.class, administrations, 20);
		selectAdministrationsTable.setName("SelectAdministrationsTable");		
		selectAdministrationsTable.setColumnNames(new String[] { Administration.OPERATION_AREA, Administration.ADMINISTRATION, Administration.ADMINISTRATION_NAME });
		selectAdministrationsTable.setColumnLabels(new String[] { "operation-area", "administration", "name" });			
		selectAdministrationsTable.setColumnSizes(new short[] { 100, 100, 770});									

		selectAdministrationsTable.setSortable(true);
		selectAdministrationsTable.setTextCodeMultipleObjects("administrations");
		selectAdministrationsTable.setTextCodeSingleObject("administration");
		selectAdministrationsTable.setRowAction(new Action(this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(final DataObject dataObject1) throws Exception {
			  selectAdministration((Administration) getObject("jBJCTSTjSQL"));
			  return false;
			}
		});
		 
		selectAdministrationsTable.reload();
		final CommonTable.SearchPanel searchPanel = selectAdministrationsTable.createSearch(new String[] { Administration.OPERATION_AREA, Administration.ADMINISTRATION, Administration.ADMINISTRATION_NAME});
		panel.addUIObject(searchPanel);
		panel.addUIObject(selectAdministrationsTable);
		panel.addUIObject(new LogoffAction().setIcon("door_out.png"));
		return panel;
	}
//--Bookyear
	private Panel createChooseBookyearPanel(final ArrayList bookyears) throws Exception {
		final Panel panel = new Panel();

		panel.addUIObject(new Header("select-bookyear", "screen_name")); //Bookyear selecteren
		final CollectionTable selectBookyearsTable = new CollectionTable(Bookyear.class, bookyears, 20);
		selectBookyearsTable.setName("SelectBookyearsTable");		
		selectBookyearsTable.setColumnNames(new String[] { Bookyear.BOOKYEAR });
		selectBookyearsTable.setColumnLabels(new String[] { "bookyear" });	
		selectBookyearsTable.setColumnSizes(new short[] { 970 });									

		selectBookyearsTable.setSortable(true);
		selectBookyearsTable.setTextCodeMultipleObjects("bookyears");
		selectBookyearsTable.setTextCodeSingleObject("bookyear");
		selectBookyearsTable.setRowAction(new Action(this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(final DataObject dataObject1) throws Exception {
			  selectBookyear((Bookyear) getObject("jBJCTSTjSQL"));
			  return false;
			}
		});
		 
		selectBookyearsTable.reload();
		final CommonTable.SearchPanel searchPanel = selectBookyearsTable.createSearch(new String[] { Bookyear.BOOKYEAR });
		panel.addUIObject(searchPanel);
		panel.addUIObject(selectBookyearsTable);
		return panel;
	}
	
		
	/**
	 * Edits the header text (type 1) and footer text (type 2) of one liability. Both share one key
	 * object whose type field is switched. A FinderException just means no text is stored yet, and
	 * the text area then shows the default for the order-confirmation value.
	 */
	private Panel createLiabilityTextPanel(final Liability liability, final String orderBevestiging) throws Exception {
		final Panel panel = new Panel();
		final LiabilityTextsAndSettingsPK pk = new LiabilityTextsAndSettingsPK();
		pk.setAdministration(liability.getAdministration());
		pk.setBookyear(liability.getBookyear());
		pk.setLiabilityNumber(liability.getLiabilityNumber());
		pk.setType(1);
		LiabilityTextsAndSettings hdr = null;
		LiabilityTextsAndSettings ftr = null;
		try {
			hdr = LiabilityTextsAndSettingsManagerFactory.getInstance().findByPrimaryKey(pk);
		} catch (final FinderException x) { /*okay*/ }
		// The key is left at type 2 after this line. That is why the save action sets the type
		// again before each findOrCreate.
		pk.setType(2);
		try {
			ftr = LiabilityTextsAndSettingsManagerFactory.getInstance().findByPrimaryKey(pk);
		} catch (final FinderException x) { /*okay*/ }
		final LiabilityTextsAndSettings header = hdr;
		final LiabilityTextsAndSettings footer = ftr;
		panel.addUIObject(new Header("texts", "screen_name")); //Teksten
		final BudgetHolderTopPanel budgetHolderTopPanel = new BudgetHolderTopPanel((short) 120);
		budgetHolderTopPanel.add(setReanonly(new Field("creditor", "text", "credit", liability.getName1(), 30)));
		budgetHolderTopPanel.add(setReanonly(new Field("description", "text", "description", liability.getDescription(), 30)));
		panel.addUIObject(budgetHolderTopPanel);

		final FieldGroup headingTexts = new FieldGroup("header-text"); //Aanhefteksten 
		final TextArea headerTextArea = new TextArea("header-text", "automatic", "header", header == null ? TextsAndSettingsHelper.getOrderHeaderText(orderBevestiging) : header.getText());
		headerTextArea.setDiscardLabel(true);
		headerTextArea.setHeight(6);
		headerTextArea.setLength(124);
		headingTexts.add(headerTextArea);
		panel.addUIObject(headingTexts);
		final FieldGroup closingTexts = new FieldGroup("footer-text"); //Afsluittekst
		final TextArea footerTextArea = new TextArea("footer-text", "automatic", "footer", footer == null ? TextsAndSettingsHelper.getOrderFooterText(orderBevestiging) : footer.getText());
		footerTextArea.setDiscardLabel(true);
		footerTextArea.setHeight(6);
		footerTextArea.setLength(124);
		closingTexts.add(footerTextArea);
		panel.addUIObject(closingTexts);
		final FloatBar bar = new FloatBar();
		bar.addAction(new Action("save", this, getDefaultAction()) { 
			@Override
			public boolean execute(final DataObject dataObject1) throws Exception {
				final String headerString = headerTextArea.getValue();
				// A blank header deletes an existing record, and non-blank text over 1200
				// characters is rejected. The header is stored before the footer is checked, so a
				// footer that is too long still leaves the header change in place.
				if (headerString.trim().length() > 0) {
					if (headerString.length() > 1200) {
						throw new UserErrorMessage("msg-text-exceeds-1200"); //De tekst mag niet langer zijn dan 1200 karakters.
					}
					if (header == null) {
						pk.setType(1);
						LiabilityTextsAndSettingsManagerFactory.getInstance().findOrCreate(pk).setText(headerString);
					}
					else {
						header.setText(headerString);
					}
				}
				else {
					if (header != null) {
						header.delete();
					}
				}
				final String footerString = footerTextArea.getValue();
				if (footerString.trim().length() > 0) {
					if (footerString.length() > 1200) {
						throw new UserErrorMessage("msg-text-exceeds-1200"); //De tekst mag niet langer zijn dan 1200 karakters.
					}
					if (footer == null) {
						pk.setType(2);
						LiabilityTextsAndSettingsManagerFactory.getInstance().findOrCreate(pk).setText(footerString);
					}
					else {
						footer.setText(footerString);
					}
				}
				else {
					if (footer != null) {
						footer.delete();
					}
				}
				restoreMainPanel();
				return false;
			}
		}.setValidationEnabled(true).setIcon("disk.png"));
		bar.addAction(new Action("clear", this, getDefaultAction()) {
			@Override
			public boolean execute(final DataObject dataObject1) throws Exception {
				// Clear deletes both stored texts, so the next visit shows the defaults again.
				if (header != null) {
					header.delete();
				}
				if (footer != null) {
					footer.delete();
				}
				restoreMainPanel();
				return false;
			}
		});
		bar.addAction(new Action("cancel", this, getDefaultAction()) {
			@Override
			public boolean execute(final DataObject dataObject1) throws Exception {
				restoreMainPanel();
				return false;
			}
		}.setIcon("resultset_previous.png"));
		panel.addUIObject(bar);
		return panel;
	}
 
	/**
	 * Marks the field read-only and returns it, so it can wrap a constructor call inline.
	 */
	private static final Field setReanonly(final Field field) {
		field.setReadonly(true);
		return field;
	}

	/**
	 * Shows a confirmation copy of the current liability's line table, from which lines can be
	 * picked for deletion.
	 */
	private Panel createDeleteLinePanel() throws Exception {
		final Panel panel = new Panel();

		panel.addUIObject(new Header("remove-liability-lines", "screen_name")); // Regels verwijderen
		final ODBTable liabilityLinesTable = getLiabilityEditor().getLiabilityLinesTable();
		final CommonTable liabilityLinesConformationTable = liabilityLinesTable.getConfirmationTable(true, 20);
		panel.addUIObject(liabilityLinesConformationTable);
		final FloatBar bar = new FloatBar();										  
		bar.addAction(new Action("delete", this, getDefaultAction()) {
			public boolean execute(final DataObject dataObject) throws Exception {
				// Deletes each selected line, reloads the line table, and recomputes the liability
				// amount from the remaining lines before the main table is flagged for refresh.
				final ArrayList deletableLines = liabilityLinesConformationTable.getSelectedObjects();
				for (int i = 0; i < deletableLines.size(); i++) {
					final LiabilityLine line = (LiabilityLine) deletableLines.get(i);
					line.delete();
				}
				getLiabilityEditor().getLiabilityLinesTable().clear();
				getLiabilityEditor().getLiabilityLinesTable().reload();
				final Liability liability = (Liability) getLiabilityEditor().getCurrentObject();
				LiabilityDBHelper.recalculateLiabilityAmount(liability);
				refreshMainTable = true;
				restoreMainPanel();
				return false;
			}
		}.setDefault(true).setIcon("delete.png"));
		bar.addAction(new Action("cancel", this, getDefaultAction()) { //Annuleren
			public boolean execute(final DataObject dataObject) throws Exception {
				restoreMainPanel();
				return false;
			}
		}.setIcon("resultset_previous.png"));
		panel.addUIObject(bar);
		return panel;
	}

	/**
	 * First wizard step. A null liability gives the create screen. A non-null one comes back from
	 * the line step through back and gets the update screen. Wizard actions return true and
	 * rebuild wizzardPanel in place, while the exits return false after setting activePanel.
	 */
	private UIObject createWizzardNewLiabilityPanel(final Liability liability) throws Exception {
		if (wizzardPanel == null) {
			wizzardPanel = new WorkPane();
		}
		else {
			wizzardPanel.removeAllChildUIObjects();
			wizzardPanel.resetState();
		}
		final UIObject createScreen = liability != null ? getLiabilityEditor().getUpdateScreen(liability) : getLiabilityEditor().getScreenForCreate();
		wizzardPanel.addUIObject(new Header(null, "screen_name").setLabel("tmp-maintenance-header-create", "liability", true));
		wizzardPanel.addUIObject(createScreen);
		final FloatBar bar = new FloatBar();
		final Action addLinesAction = new Action("lines", this, getDefaultAction()) {
			public boolean execute(final DataObject dataObject) throws Exception {
				// Saves or updates the liability from the screen and moves to the line step with
				// an empty list of created lines.
				if (liability != null) {
					getLiabilityEditor().getUpdatedObject(createScreen);
					setWizzardNewLinePanel(liability, new ArrayList(4), false);
				}
				else {
					final Liability newLiability = (Liability) getLiabilityEditor().getCreatedObject(createScreen);
					setWizzardNewLinePanel(newLiability, new ArrayList(4), false);
				}
				return true;
			}
		}.setValidationEnabled(true).setDefault(true).setIcon("add.png");
		addLinesAction.setTooltipcode("adding-new-lines"); //Nieuwe regels toevoegen voor verplichting.
		bar.addAction(addLinesAction);

		// Saves the liability without lines and flags the main table to reload on its last page,
		// where the new entry appears.
		final Action addAction = new Action("save", this, getDefaultAction()) {
			public boolean execute(final DataObject dataObject) throws Exception {
				if (liability != null) {
					getLiabilityEditor().getUpdatedObject(createScreen);
				}
				else {
					getLiabilityEditor().getCreatedObject(createScreen);
				}
				refreshMainTable = true;
				setLastPage = true;
				restoreMainPanel();
				wizzardPanel = null;
				return false;
			}
		}.setValidationEnabled(true).setIcon("disk.png");
		addAction.setTooltipcode("save-liability-without-lines"); //Verplichtingis wegschrijven in database zonder regels. 
		bar.addAction(addAction);
		
		final Action cancelAction = new Action("cancel", this, getDefaultAction()) { 
			public boolean execute(final DataObject dataObject) throws Exception {
				
				// Cancel deletes the liability only when one was already created. In both cases it
				// lowers the administration's stored order-form number by one, for example from 57
				// to 56.
				if (liability != null) {
					LiabilityDBHelper.deleteLiability(liability);
				}
				
				final Setting setting = SettingManagerFactory.getInstance().findByPrimaryKey(administration.getAdministration());
				int number = setting.getOrderFormNumber();
				number--;
				setting.setOrderFormNumber(number);
				wizzardPanel = null;
				restoreMainPanel();
				return false;
			}
		}.setIcon("resultset_previous.png");
		cancelAction.setTooltipcode("cancel-the-creation-of-the-liability"); //Annuleren van aanmaken van de verplichting.
		bar.addAction(cancelAction);

		wizzardPanel.addUIObject(bar);
		return wizzardPanel;
	}

	/**
	 * Line step. lines holds the lines created so far, in order, and showLastLine shows the last
	 * of them for update instead of a blank create screen.
	 */
	private void setWizzardNewLinePanel(final Liability liability, final ArrayList lines, final boolean showLastLine) throws Exception {
		wizzardPanel.removeAllChildUIObjects();
		wizzardPanel.resetState();														 
		final LiabilityLineEditor lineEditor = getLiabilityLineEditor();
		// the line editor recalculates the total of the commitment editor's current commitment
		getLiabilityEditor().setCurrentObject(liability);
		final UIObject screen = showLastLine ? lineEditor.getUpdateScreen(getLine(lines.get(lines.size() - 1))) : lineEditor.getCreateScreen();
		wizzardPanel.addUIObject(new Header("add-liability-line", "screen_name")); //Regel toevoegen aan verplichting
		wizzardPanel.addUIObject(screen);
		lineEditor.setLiabilityCreditor(getLiabilityEditor().getInputComponent("name1").getValue());
		// the line shown for update keeps its own description, as on the edit line screen
		if (showLastLine) {
			lineEditor.setDescription(getLiabilityEditor().getInputComponent("description").getValue());
		}
		else {
			lineEditor.setLiabilityDescription(getLiabilityEditor().getInputComponent("description").getValue());
		}
		final FloatBar bar = new FloatBar();
		final Action backAction = new Action("back", this, getDefaultAction()) {
			public boolean execute(final DataObject dataObject) throws Exception {
				if (showLastLine && lines.size() > 0) {
					getLine(lines.get(lines.size() - 1)).delete();
					lines.remove(lines.size() - 1);
				}
				if (lines.size() > 0) {
					setWizzardNewLinePanel(liability, lines, true);
				}
				else {
					createWizzardNewLiabilityPanel(liability);
				}
				return true;
			}
		}.setIcon("resultset_previous.png");
		if (showLastLine && lines.size() > 0) {
			backAction.setTooltipcode("remove-current-line-from-liability-and-go-back-to-previous-screen"); //Huidige verpichting regel verwijderen en naar vorig scherm gaan.
		} else {
			backAction.setTooltipcode("cancel-the-creation-of-current-line-and-go-back-to-previous-screen"); //Aanmaken van de huidige verpichtinparegel annuleren en naar vorig scherm gaan.
		}
		bar.addAction(backAction);
	
		final Action nextLineAction = new Action("new-line", this, getDefaultAction()) { //Volgende regel
			public boolean execute(final DataObject dataObject) throws Exception {
				// Looks up an action named add on this bar and, if one is present, drops its
				// default flag before this action becomes the default.
				final Action finishAction = (Action) bar.getUIOBjectByName(Action.class, "add");
				if (finishAction != null) {
					finishAction.setDefault(false);
				}
				setDefault(true);
				// On an update screen the shown line already exists and is only updated. On a
				// create screen a new line is created and appended, and a fresh create screen
				// follows.
				if (showLastLine) {
					lineEditor.getUpdatedObject(screen);
				}
				else {
					final LiabilityLine line = createLine(screen, lineEditor, liability, lines);
					lines.add(line);
				}
				setWizzardNewLinePanel(liability, lines, false);
				return true;
			}
		}.setValidationEnabled(true).setIcon("add.png");
		nextLineAction.setTooltipcode("add-current-line-to-liability-and-create-the-next-line"); //Huidige regel aan verplichting toevoegen en volgende regel aanmaken
		bar.addAction(nextLineAction);

		bar.addAction(getRequestBudgetAction().setIcon("table.png"));

		final Action finishAction = new Action("save", this, getDefaultAction()) {
			public boolean execute(final DataObject dataObject) throws Exception {
				nextLineAction.setDefault(false);
				setDefault(true);
				// Only a create screen yields a new line here. The line shown for update was
				// already created by the earlier new-line step, so it is updated in place.
				if (showLastLine) {
					lineEditor.getUpdatedObject(screen);
				}
				else {
					createLine(screen, lineEditor, liability, lines);
				}
				// Flags the main table to reload on its last page and discards the wizard.
				refreshMainTable = true;
				setLastPage = true;
				restoreMainPanel();
				wizzardPanel = null;
				return false;
			}
		}.setDefault(true).setValidationEnabled(true).setIcon("disk.png");
		finishAction.setTooltipcode("save-liability-with-lines"); //Verplichting wegschrijven in database met regels.
		bar.addAction(finishAction);
		final Action cancelAction = new Action("cancel", this, getDefaultAction()) { 
			public boolean execute(final DataObject dataObject) throws Exception {
				// Cancelling here always deletes the liability, because it exists by this step,
				// and lowers the administration's order-form number by one, as on the first step.
				LiabilityDBHelper.deleteLiability(liability);
				
				final Setting setting = SettingManagerFactory.getInstance().findByPrimaryKey(administration.getAdministration());
				int number = setting.getOrderFormNumber();
				number--;
				setting.setOrderFormNumber(number);
				wizzardPanel = null;
				restoreMainPanel();
				return false;
			}
		}.setIcon("resultset_previous.png");
		cancelAction.setTooltipcode("cancel-the-creation-of-the-liability");//Annuleren van aanmaken van de verplichting.
		bar.addAction(cancelAction);
		wizzardPanel.addUIObject(bar);
	}

	/**
	 * E-mail loop after sending: index 0 of the selected liabilities is the current one. An empty
	 * selection returns the main panel directly. The year, period and batch arguments are not
	 * read.
	 */
	private UIObject createSendSelectedLiabilitiesPanel(final String year, final String period, final String batchDescription) throws Exception {
		final ArrayList selectedLiabilities = getTable().getSelectedObjects();
		if (selectedLiabilities.size() == 0) {
			return mainPanel;
		}
		final WorkPane sendPanel = new WorkPane();
		final Field fromField = new Field("email-from");
		fromField.setLength(70);
		fromField.setMandatory(true);
		fromField.addValidator(new Validator() {
			@Override
			public void validate(final String value, final String label) throws Exception {
				if (!EmailHelper.isValidEmailAddress(value)) {
					throw new UserMessageException("msg-emailaddress-not-valid");
				}
			}
		});
		final Field toField = new Field("email-to");
		toField.setLength(70);
		toField.setMandatory(true);
		toField.addValidator(new Validator() {
			@Override
			public void validate(final String value, final String label) throws Exception {
				if (!EmailHelper.isValidEmailAddress(value)) {
					throw new UserMessageException("msg-emailaddress-not-valid");
				}
			}
		});
		final Field ccField = new Field("email-cc");
		ccField.setLength(70);
		ccField.addValidator(new Validator() {
			@Override
			public void validate(final String value, final String label) throws Exception {
				if (!EmailHelper.isValidEmailAddress(value)) {
					throw new UserMessageException("msg-emailaddress-not-valid");
				}
			}
		});
		final Field bccField = new Field("BCC");
		bccField.setLength(70);
		bccField.addValidator(new Validator() {
			@Override
			public void validate(final String value, final String label) throws Exception {
				if (!EmailHelper.isValidEmailAddress(value)) {
					throw new UserMessageException("msg-emailaddress-not-valid");
				}
			}
		});
		final Field subjectField = new Field("subject");
		subjectField.setLength(125);
		subjectField.setDiscardLabel(true);
		final TextArea messageTextArray = new TextArea("message");
		messageTextArray.setLength(125);
		messageTextArray.setHeight(15);
		messageTextArray.setDiscardLabel(true);
		sendPanel.addUIObject(new Header("send-email", "screen_name")); //E-mail verzenden
		final GridLayoutPanel addressPanel = new GridLayoutPanel("");
		addressPanel.setForceBorder(true);
		final ESPGridLayout addressGrid = addressPanel.getGridLayout();
		addressGrid.setColumnWidths(new short[] { 120, 600 });
		addressGrid.add(fromField, 0, 0, 1, 2, ESPGridLayoutConstraints.GRID_FILL_NONE);
		addressGrid.add(toField, 1, 0, 1, 2, ESPGridLayoutConstraints.GRID_FILL_NONE);
		addressGrid.add(ccField, 2, 0, 1, 2, ESPGridLayoutConstraints.GRID_FILL_NONE);
		addressGrid.add(bccField, 3, 0, 1, 2, ESPGridLayoutConstraints.GRID_FILL_NONE);
		sendPanel.add(addressPanel);
		final Panel panel = new Panel("subject");
		panel.addUIObject(subjectField);
		sendPanel.add(panel);
		final Panel plainTextPanel = new Panel("message");
		plainTextPanel.addUIObject(messageTextArray);
		sendPanel.addUIObject(plainTextPanel);
		// From defaults to the active user as "name <address>". CC and BCC come from that user's
		// settings, and the message starts as the default e-mail text.
		final String emailAddress = FMSConnectionHelper.getActiveUserDataBean().getName() 
		+ " <" + FMSConnectionHelper.getActiveUserDataBean().getEmailAddress() + ">";
		fromField.setValue(emailAddress);
		ccField.setValue(FMSConnectionHelper.getActiveUserDataBean().getEmailAddressCc());
		bccField.setValue(FMSConnectionHelper.getActiveUserDataBean().getEmailAddressBcc());
		final String defaultMessage = TextsAndSettingsHelper.getDefaultEmailText();
		messageTextArray.setValueAsString(defaultMessage);
		final Liability liability = (Liability) selectedLiabilities.get(0);
		toField.setValue(liability.getEmail());
		subjectField.setValue(liability.getDescription());
		final FloatBar bar = new FloatBar();
		bar.addAction(new Action("send-email", this, getDefaultAction()) { //E-mail nu verzenden
			
			public boolean execute(final DataObject dataObject) throws Exception {
				dataObject.removeMessages();
				// Sends the mail for the current liability, removes it, and refills to and subject
				// for the next one. Once the list is empty, it flags a refresh and returns to the
				// main panel.
				EmailHelper.sendEmail(fromField.getValue(), toField.getValue(), ccField.getValue(), bccField.getValue(),
						subjectField.getValue(), messageTextArray.getValue(), (Liability) selectedLiabilities.get(0));
				selectedLiabilities.remove(0);
				if (selectedLiabilities.size() == 0) {
					refreshMainTable = true;
					restoreMainPanel();
					return false;
				}
				final Liability liability = (Liability) selectedLiabilities.get(0);
				ccField.setValue();
				toField.setValue(liability.getEmail());
				subjectField.setValue(liability.getDescription());
				messageTextArray.setValueAsString(defaultMessage);
				return true;
			}
		}.setValidationEnabled(true));
		bar.addAction(new Action("do-not-send-email", this, getDefaultAction()) {
			// Skips the current liability without mailing it and advances exactly as the send
			// action does.
			public boolean execute(final DataObject dataObject) throws Exception {
				dataObject.removeMessages();
				selectedLiabilities.remove(0);
				if (selectedLiabilities.size() == 0) {
					refreshMainTable = true;
					restoreMainPanel();
					return false;
				}
				final Liability liability = (Liability) selectedLiabilities.get(0);
				ccField.setValue();
				toField.setValue(liability.getEmail());
				subjectField.setValue(liability.getDescription());
				messageTextArray.setValueAsString(defaultMessage);
				return true;
			}
		});
		// Download of the order form for the liability currently at index 0. It only stores it
		// with putObject under the Liability class name.
		bar.addAction(new Action("order-form", this, "orderFormPDF") { //Aftrekbon printen
			@Override
			public boolean execute(final DataObject dataObject) throws Exception {
				final Liability lia = (Liability) selectedLiabilities.get(0);
				putObject(Liability.class.getName(), lia);
				return false;
			}
		}.setIsDownloadAction(true));
		sendPanel.addUIObject(bar);
		return sendPanel;
	}

	/**
	 * Validates the screen and creates the next line. Example: existing line numbers 1, 2 and 5
	 * give 6, and an empty collection gives 1. The amount is checked on the bean before creation,
	 * extra info is set after creation, and the liability total is recomputed last.
	 */
	private LiabilityLine createLine(final UIObject screen, final LiabilityLineEditor lineEditor,final Liability liability, final Collection lines) throws Exception {
		lineEditor.checkInput(screen);	
		int highestLineNumber = 0;
		final Iterator iter = lines.iterator();
		while (iter.hasNext()) {
			final LiabilityLine line = getLine(iter.next());
			highestLineNumber = Math.max(highestLineNumber, line.getLineNumber());
		}
		final LiabilityLineDataBean bean = new LiabilityLineDataBean();
		lineEditor.updateObject(bean, screen);
		bean.setAdministration(liability.getAdministration());
		bean.setBookyear(liability.getBookyear());
		bean.setLiabilityNumber(liability.getLiabilityNumber());
		bean.setLineNumber(highestLineNumber + 1);
		lineEditor.checkLiabilityAmount(bean);
		final LiabilityLine liabilityLine = LiabilityLineManagerFactory.getInstance().create(bean);
		lineEditor.updateExtraLineInfo(liabilityLine);
		LiabilityDBHelper.recalculateLiabilityAmount(liability);
		return liabilityLine;
	}

	/**
	 * The wizard's list holds LiabilityLine objects, while the line table's cursor contents hold
	 * CursorEntry wrappers. This method unwraps both.
	 */
	private LiabilityLine getLine(final Object o) {
		return o instanceof LiabilityLine ? (LiabilityLine) o : (LiabilityLine) ((CursorEntry) o).getObject();
	}

	/**
	 * Adds one line to the liability open in the editor. The line table's cursor contents are
	 * passed so numbering continues after the existing lines.
	 */
	private Panel createNewLinePanel() throws Exception {
		final Panel panel = new Panel();
		final LiabilityLineEditor lineEditor = getLiabilityLineEditor();
		final UIObject screen = lineEditor.getCreateScreen();
		panel.addUIObject(new Header("add-liability-line", "screen_name")); //Regel toevoegen aan verplichting
		panel.addUIObject(screen);	
		lineEditor.setLiabilityCreditor(getLiabilityEditor().getInputComponent("name1").getValue());
		lineEditor.setLiabilityDescription(getLiabilityEditor().getInputComponent("description").getValue());
		final FloatBar bar = new FloatBar();
		bar.addAction(new Action("save", this, getDefaultAction()) {
			public boolean execute(final DataObject dataObject) throws Exception {
				final Liability liability = (Liability) getLiabilityEditor().getCurrentObject();
				createLine(screen, lineEditor, liability, getLiabilityEditor().getLiabilityLinesTable().getODBCursor().getContents());
				// The line table is reloaded and moved to its last page so the new line is visible
				// there, and the main table is flagged the same way.
				final ODBTable lineTable = getLiabilityEditor().getLiabilityLinesTable();
				lineTable.clear();
				lineTable.reload();
				lineTable.setLastPage();
				refreshMainTable = true;
				setLastPage = true;
				restoreMainPanel();
				return false;
			}
		}.setDefault(true).setValidationEnabled(true));

		bar.addAction(getRequestBudgetAction());

		bar.addAction(new Action("cancel", this, getDefaultAction()) { // Annuleren
			public boolean execute(final DataObject dataObject) throws Exception {
				restoreMainPanel();
				return false;
			}
		}.setIcon("resultset_previous.png"));
		panel.addUIObject(bar);
		return panel;
	}

	/**
	 * Edits an existing line. reloadPage keeps the line table on its current page after the
	 * update.
	 */
	private Panel createEditLinePanel(final LiabilityLine line) throws Exception {
		final Panel panel = new Panel();
		final LiabilityLineEditor lineEditor = getLiabilityLineEditor();
		final UIObject screen = lineEditor.getUpdateScreen(line);
		panel.addUIObject(new Header("edit-liability-line", "screen_name")); //Verpichtingregel aanpassen
		panel.addUIObject(screen);	 	
		lineEditor.setLiabilityCreditor(getLiabilityEditor().getInputComponent("name1").getValue());
		lineEditor.setDescription(getLiabilityEditor().getInputComponent("description").getValue());
		final FloatBar bar = new FloatBar();
		bar.addAction(new Action("update", this, getDefaultAction()) {
			@Override
			public boolean execute(final DataObject dataObject) throws Exception {
				lineEditor.getUpdatedObject(screen);
				final ODBTable lineTable = getLiabilityEditor().getLiabilityLinesTable();
				lineTable.clear();
				lineTable.reloadPage();
				refreshMainTable = true;
				setLastPage = true;
				restoreMainPanel();
				return false;
			}
		}.setDefault(true).setValidationEnabled(true).setIcon("pencil.png"));
		bar.addAction(getRequestBudgetAction());
		bar.addAction(new Action("cancel", this, getDefaultAction()) { // Annuleren
			public boolean execute(final DataObject dataObject) throws Exception {
				restoreMainPanel();
				return false;
			}
		}.setIcon("resultset_previous.png"));
		panel.addUIObject(bar);
		return panel;
	}

	/**
	 * Opens the send window over the current screen instead of replacing activePanel. Unlike the
	 * other actions, it is built without the adapter and default-action arguments.
	 */
	private Action createSendLiabilityAction() {
		return new Action("send") {
			@Override
			public boolean execute(final DataObject dataObject1) throws Exception {
				dataObject1.addUIObject(createSendLiabilityWindow());
				return true;
			}
		}.setIcon("package_go.png");
		
	}

	/**
	 * Returns the same request-budget Action on every call, creating it on first use.
	 */
	private Action getRequestBudgetAction() {
		if (requestBudgetAction == null) {
			requestBudgetAction = createRequestBudgetAction();
		}
		return requestBudgetAction;
	}

	private Action createRequestBudgetAction() {
		return new Action("request-budget", this, getDefaultAction()) { // Budgetinformatie
			public boolean execute(final DataObject dataObject) throws Exception {
				dataObject.addUIObject(createBudgetInfoWindow());
				return true;
			}
		}.setIcon("application_go.png");
	}
 

	/**
	 * Shows the budget for the five dimension values currently on the line editor's screen. Field
	 * labels come from the column codes in the active administration's setting.
	 */
	private Window createBudgetInfoWindow() throws Exception {
		final Window window = new Window();
		final LiabilityLineEditor lineEditor = getLiabilityLineEditor();
		window.setLabel("budget-info"); //Budgetinfo
		final FieldGroup group = new FieldGroup();
		final Setting setting = SettingManagerFactory.getInstance().findByPrimaryKey(FMSConnectionHelper.getAdministration());
		final Field columnCode01 = new Field(ColumnCodeHelper.getColumnCodeDescription(setting.getColumnCode01()), "number", "columnCode01", "", 18);		
		final Field columnCode02 = new Field(ColumnCodeHelper.getColumnCodeDescription(setting.getColumnCode02()), "number", "columnCode02", "", 18);
		final Field columnCode03 = new Field(ColumnCodeHelper.getColumnCodeDescription(setting.getColumnCode03()), "number", "columnCode03", "", 18);
		final Field columnCode04 = new Field(ColumnCodeHelper.getColumnCodeDescription(setting.getColumnCode04()), "number", "columnCode04", "", 18);
		final Field columnCode05 = new Field(ColumnCodeHelper.getColumnCodeDescription(setting.getColumnCode05()), "number", "columnCode05", "", 18);
		final Field columnCode06 = new Field(ColumnCodeHelper.getColumnCodeDescription(setting.getColumnCode06()), "number", "columnCode06", "", 18);
		final Field columnCode07 = new Field(ColumnCodeHelper.getColumnCodeDescription(setting.getColumnCode07()), "number", "columnCode07", "", 18);
		final Field columnCode08 = new Field(ColumnCodeHelper.getColumnCodeDescription(setting.getColumnCode08()), "number", "columnCode08", "", 18);
		columnCode01.setReadonly(true);	
		columnCode02.setReadonly(true);
		columnCode03.setReadonly(true);
		columnCode04.setReadonly(true);
		columnCode05.setReadonly(true);
		columnCode06.setReadonly(true);
		columnCode07.setReadonly(true);
		columnCode08.setReadonly(true);
		group.add(columnCode01);
		group.add(columnCode02);
		group.add(columnCode03);
		group.add(columnCode04);
		group.add(columnCode05);
		group.add(columnCode06);
		group.add(columnCode07);
		group.add(columnCode08);
		
		final String d1 = lineEditor.getInputComponent("dimension1").getValue();
		final String d2 = lineEditor.getInputComponent("dimension2").getValue();
		final String d3 = lineEditor.getInputComponent("dimension3").getValue();
		final String d4 = lineEditor.getInputComponent("dimension4").getValue();
		final String d5 = lineEditor.getInputComponent("dimension5").getValue();
		
		final BudgetBean budgetBean = BudgetHelper.getBudget(d1,d2,d3,d4,d5);
	    
		// Each of the eight amounts is shown trimmed, or its field is hidden when the amount is
		// null or blank. Example: with only amounts 1 and 3 filled, just those two fields appear.
		if (budgetBean.getAmount1() != null && budgetBean.getAmount1().trim().length() > 0) {
			columnCode01.setValue(budgetBean.getAmount1().trim());
		} else {
			columnCode01.setHidden(true);
		}
		if (budgetBean.getAmount2() != null && budgetBean.getAmount2().trim().length() > 0) {
			columnCode02.setValue(budgetBean.getAmount2().trim());
		} else {
			columnCode02.setHidden(true);
		}
		if (budgetBean.getAmount3() != null && budgetBean.getAmount3().trim().length() > 0) {
			columnCode03.setValue(budgetBean.getAmount3().trim());
		} else {
			columnCode03.setHidden(true);
		}
		if (budgetBean.getAmount4() != null && budgetBean.getAmount4().trim().length() > 0) {
			columnCode04.setValue(budgetBean.getAmount4().trim());
		} else {
			columnCode04.setHidden(true);
		}
		if (budgetBean.getAmount5() != null && budgetBean.getAmount5().trim().length() > 0) {
			columnCode05.setValue(budgetBean.getAmount5().trim());
		} else {
			columnCode05.setHidden(true);
		}
		if (budgetBean.getAmount6() != null && budgetBean.getAmount6().trim().length() > 0) {
			columnCode06.setValue(budgetBean.getAmount6().trim());
		} else {
			columnCode06.setHidden(true);
		}
		if (budgetBean.getAmount7() != null && budgetBean.getAmount7().trim().length() > 0) {
			columnCode07.setValue(budgetBean.getAmount7().trim());
		} else {
			columnCode07.setHidden(true);
		}
		if (budgetBean.getAmount8() != null && budgetBean.getAmount8().trim().length() > 0) {
			columnCode08.setValue(budgetBean.getAmount8().trim());
		} else {
			columnCode08.setHidden(true);
		}
		
		window.add(group);
		window.add(new Action("close").setDefault(true));
		return window;
	}

	@SuppressWarnings({ "unchecked" })
	private Window createSendLiabilityWindow() throws Exception {
		final ArrayList selectedRows = getTable().getSelectedRows();
		if (selectedRows.size() == 0) {
			throw new UserErrorMessage("msg-no-liabilities-selected-to-send"); //Er zijn geen verplichtingen geselecteerd om te verzenden
		}
		
		boolean ok = false;
		for (int i = 0; i < selectedRows.size(); i++) {
			final TableRow row = (TableRow) selectedRows.get(i);
			final String creditorNumber = ((Liability) ((CommonRow) row).getObject()).getCreditorNumber();
			final long amount = ((Liability) ((CommonRow) row).getObject()).getAmount();
			
			// The limit test comes before the creditor test, so even a row that would be
			// deselected can abort the send.
			if(user.getBedragAccTm() > 0 && amount > user.getBedragAccTm()) {
				AmountFormatter amountFormatter = new AmountFormatter();
				final String sAmount = amountFormatter.format(user.getBedragAccTm());
				throw new UserMessageException(ESPTranslationContext.getTranslationHelper().translate("msg-bedrag-verplichting-groter-dan-bedrag-gebruiker-verzenden-tm", sAmount));
			}
			
			if (creditorNumber == null || creditorNumber.trim().length() == 0 || creditorNumber.trim().equals("0")) {
				row.setSelected(false);
			}
			else {
				ok = true;
			}
		}
		if (!ok) {
			throw new UserErrorMessage("msg-only-liabilities-selected-with-no-credit-number-set"); //Er zijn alleen verplichtingen geselecteerd zonder crediteurnummer
		}
		final Window window = new Window();
		window.setLabel("send");
		final FieldGroup group = new FieldGroup();
		final Field batchDescription = new Field("Batch omschrijving");
		batchDescription.setValue("FMS Invoer Verplichtingen");
		batchDescription.setLength(25);
		batchDescription.setMaxLength(25);
		
		// Defaults to the connection's bookyear, and the custom format shows it without grouping
		// separators. Period defaults to the current month as 1 to 12, because Calendar.MONTH
		// counts from zero.
		final NumberField year = new NumberField("year", Long.parseLong(FMSConnectionHelper.getBookyear()), 4) {
			@Override
			protected DecimalFormat getFormat(final Locale language) {
				return new DecimalFormat("########0");
			}
		};
		final NumberField period = new NumberField("period", new GregorianCalendar().get(Calendar.MONTH) + 1, 2);
		group.add(batchDescription);
		group.add(year);
		group.add(period);
		final FloatBar bar = new FloatBar();
		bar.addAction(new Action("OK", this, getDefaultAction()) { 
			@Override
			public boolean execute(final DataObject dataObject) throws Exception {
				// Closes the window and builds an order-form PDF for each selected liability. The
				// setting is read again inside the loop before the file name is formed.
				Setting setting = SettingManagerFactory.getInstance().findByPrimaryKey(FMSConnectionHelper.getAdministration());
				window.closeWindow(dataObject);
				dataObject.removeMessages();
				final ArrayList selectedLiabilities = getTable().getSelectedObjects();
				for (int i = 0; i < selectedLiabilities.size(); i++) {
					final Liability liability = (Liability) selectedLiabilities.get(i);
					final byte[] pdf = OrderFormHelper.getOrderFormPDF(new OrderFormBean(liability));
					if (pdf != null) {
						final BinaryObject bo = new BinaryObject(pdf, "text/plain", dataObject);
						String id = "";
						setting = SettingManagerFactory.getInstance().findByPrimaryKey(FMSConnectionHelper.getAdministration());
						// The id part of the file name is the order-form number when
						// AddOrderFormNumber is "1", otherwise the creditor number when present,
						// otherwise empty. Example: number 57 as the first item gives the
						// translated order-form text, then _57_, date, time and _1.pdf.
						if (setting.getAddOrderFormNumber().equals("1")) {
							id = Integer.toString(liability.getOrderFormNumber())+ "_";
						}	else {
							if (liability.getCreditorNumber() != null && liability.getCreditorNumber().length() > 0) {
								id = liability.getCreditorNumber() +"_"; 
							}	
						}
						pdfOrderFormFilePath = setting.getPathPDFOrderForm();
						pdfOrderFormFileName = translate("order-form") + "_" + id + FMSDateAndTimeHelper.getTodayDateFormatted() + "_" +FMSDateAndTimeHelper.getTimeFormatted() + "_" + (i + 1) + ".pdf";
						bo.setName(pdfOrderFormFileName);
						bo.setDescription(pdfOrderFormFileName);
						// Files are written only when the setting gives a non-blank path, and only
						// those writes are counted for the confirmation message.
						if (pdfOrderFormFilePath != null && pdfOrderFormFilePath.trim().length() > 0) {
						 PDFFileWriter.writePDFFile(pdfOrderFormFilePath, pdfOrderFormFileName, pdf);	
						 orderFormCounter++;
						}
					}
				}
				// With no SMTP host configured, the sent liabilities are removed from the table
				// and the flow ends. Otherwise the e-mail loop panel opens for the same selection.
				LiabilityHelper.sendLiabilities(selectedLiabilities, year.getValue(), period.getValue(), batchDescription.getValue());
				final String smtpHost = Configuration.getSMTPHost();
				if (smtpHost == null || smtpHost.trim().length() <= 0) {
					for (int j = 0; j < selectedLiabilities.size(); j++) {
						final Liability liability = (Liability) selectedLiabilities.get(j);
						getTable().removeObject(liability);					 
					}
					refreshMainTable = true;
					restoreMainPanel();
					return false;
				}
				activePanel = createSendSelectedLiabilitiesPanel(year.getValue(), period.getValue(), batchDescription.getValue());
				return false;
			}
		}.setDefault(true));
		// Closes the window without sending and leaves the current screen in place.
		bar.addAction(new Action("cancel") { // Annuleren
			public boolean execute(final DataObject dataObject) throws Exception {
				dataObject.removeMessages();
				window.closeWindow(dataObject);
				return true;
			}
		}.setIcon("resultset_previous.png"));
		group.add(bar);
		window.add(group);
		return window;
	}

	/**
	 * Read-only view of one line for users who are not budget holders. Back sets the maintenance
	 * panel directly instead of calling restoreMainPanel, so no refresh or order-form message
	 * follows.
	 */
	private Panel createDetailsLinePanel(final LiabilityLine line) throws Exception {
		final Panel panel = new Panel();
		final LiabilityLineEditor lineEditor = getLiabilityLineEditor();
		final UIObject screen = lineEditor.getDetailsScreen(line);
		panel.addUIObject(new Header("details-liability-line", "screen_name")); //Details verplichtingregel
		panel.addUIObject(screen);
		lineEditor.setLiabilityCreditor(getLiabilityEditor().getInputComponent("name1").getValue());
		lineEditor.setDescription(getLiabilityEditor().getInputComponent("description").getValue());
		final FloatBar bar = new FloatBar();
		bar.addAction(new Action("back", this, getDefaultAction()) { //Terug
			public boolean execute(final DataObject dataObject) throws Exception {
				activePanel = liabilityMaintenancePanel;
				return false;
			}
		}.setIcon("resultset_previous.png"));
		bar.addAction(getCloseAction().setIcon("cancel.png"));
		panel.addUIObject(bar);
		return panel;
	}
}
