package nl.quarara.fms.approval.adapters;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.RetrieveBudgetSettings;
import nl.quarara.fms.common.api.RetrieveBudgetSettingsFactory;
import nl.quarara.fms.common.api.meta.BeanFieldMeta;
import nl.quarara.fms.common.api.meta.RetrieveBudgetSettingsBeanMeta;
import nl.quarara.fms.common.uiobjects.referencefields.AdministrationReferenceField;

/**
 * Maintenance of the budget settings FMS keeps per administration for the commitments
 * application (RetrieveBudgetSettingsBeanMeta describes them): choose the administration, change
 * the settings, save.
 */
public class BudgetSettingsAdapter extends FMSApproveAdapter {

	private static final long serialVersionUID = 1L;

	private static final String ADMINISTRATION = RetrieveBudgetSettingsBeanMeta.DVIINSTADMINISTRATIE;

	private ApproveScreenPanel panel;
	private AdministrationReferenceField administration;

	public BudgetSettingsAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
		setSingleton(true);
		final FloatBar buttonBar = new FloatBar();
		buttonBar.addAction(new Action("save", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject object) throws Exception {
				save();
				return false;
			}
		}.setDefault(true).setValidationEnabled(true).setIcon("disk.png"));
		buttonBar.addAction(getCloseAction().setIcon("cancel.png"));

		panel = new ApproveScreenPanel(new RetrieveBudgetSettingsBeanMeta()) {
			private static final long serialVersionUID = 1L;
			{
				addUIObject(new Header("budget-settings", "screen_name"));
				Panel top = new Panel();
				top.setForceBorder(true);
				ESPGridLayout topLayout = new ESPGridLayout();
				topLayout.setColumnWidths(new short[] { 200, 400 });
				administration = new AdministrationReferenceField("administration", new String[] { "1", "2" }, new String[] { "administration",
						"description" }, new String[] { "1" }, false);
				administration.setName(ADMINISTRATION);
				administration.setDiscardLabel(true);
				administration.setMandatory(true);
				inputComponents.add(administration);
				topLayout.add(new Label("administration"), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
				topLayout.add(administration, 0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
				top.addUIObject(topLayout);
				addUIObject(top);

				Panel settings = new Panel("settings");
				settings.setForceBorder(true);
				ESPGridLayout layout = new ESPGridLayout();
				layout.setColumnWidths(new short[] { 200, 400 });
				BeanFieldMeta[] fields = getBeanMeta().getBeanFieldMeta();
				int row = 0;
				for (int i = 0; i < fields.length; i++) {
					String key = fields[i].getName();
					if (ADMINISTRATION.equals(key)) {
						continue;
					}
					layout.add(new Label(key), row, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
					layout.add("amount".equals(fields[i].getType()) ? createAndAddField(key, DISCARD_LABEL, false, "number") : createAndAddField(key,
							DISCARD_LABEL, false), row, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
					row++;
				}
				settings.addUIObject(layout);
				addUIObject(settings);
				addUIObject(buttonBar);
			}
		};
		administration.addOnChangeListener(new EventListener() {
			private static final long serialVersionUID = 1L;

			public void event(UIObject object, String type) throws Exception {
				read(administration.getValue());
			}
		});
		String current = FMSConnectionHelper.getAdministration();
		if (current != null && current.trim().length() > 0) {
			administration.setValue(current.trim());
			read(current.trim());
		}
	}

	private void read(String administrationCode) throws Exception {
		RetrieveBudgetSettings api = RetrieveBudgetSettingsFactory.getInstance();
		api.setStuurcodeActie("LEZEN");
		api.setDVIInstAdministratie(administrationCode == null ? "" : administrationCode.trim());
		api.invoke();
		initializeScreen(api, panel);
	}

	private void save() throws Exception {
		if (administration.getValue() == null || administration.getValue().trim().length() == 0) {
			administration.setInvalidTag();
			throw new UserMessageException("msg-administration-mandatory");
		}
		RetrieveBudgetSettings api = RetrieveBudgetSettingsFactory.getInstance();
		panel.updateBean(api);
		api.setStuurcodeActie("WIJZIGEN");
		api.invoke();
	}

	public DataObject main(DataObject dataObject) throws Exception {
		clearScreen(true, false);
		dataObject.addUIObject(panel);
		return dataObject;
	}

	protected String getAdapterName() {
		return "budget-settings";
	}
}
