/*
 * Fills in the table-maintenance base for invoice templates. It supplies the manager, columns,
 * layout, connector, validation and a filter on the data environment. Before the panel is built,
 * the templates shipped with the application are stored for the environment. The editor shows the
 * template field as a large plain text area. Validation refuses a new template whose name is
 * taken, whether by a shipped template or an existing one. It also refuses XHTML that fails the
 * check, changes to templates that are not wijzigbaar, and removal of templates that are not
 * wisbaar.
 */
package nl.braravel.billing.adapters.applicatiebeheer;

import java.util.ArrayList;
import java.util.Map;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.connectors.Connector;
import nl.braravel.billing.connectors.FactuurTemplateConnector;
import nl.braravel.billing.db.FactuurTemplate;
import nl.braravel.billing.db.FactuurTemplateDataBean;
import nl.braravel.billing.db.FactuurTemplateManagerFactory;
import nl.braravel.billing.dbhelpers.FactuurTemplateHelper;
import nl.braravel.billing.util.BillingEditor;
import nl.braravel.billing.util.helpers.GeneralHelper;
import nl.braravel.billing.validations.DataBeanValidationManager;
import nl.braravel.billing.validations.ValidationManager;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.persistence.Manager;

/**
 * The invoice templates of the data environment: the XHTML of which the PDF of an invoice is made,
 * and the images it puts on a concept and on a copy invoice. The templates shipped with the
 * application (added at first use) can't be changed or removed; a new one is a copy to change.
 */
public class FactuurTemplatesAdapter extends TabelBeheerAdapter {

	private static final long serialVersionUID = 1L;

	public FactuurTemplatesAdapter(DataObject dataObject) throws Exception {
		super(dataObject, FactuurTemplate.class, "factuurtemplate", "factuurtemplates");
	}

	protected Panel getBeheerPanel() throws Exception {
		// the templates shipped with the application are added to the database first
		FactuurTemplateHelper.getFactuurTemplates(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving());
		// The base panel is built only once the shipped templates are present, so the table
		// includes them.
		return super.getBeheerPanel();
	}

	protected BillingEditor getEditor() throws Exception {
		return new BillingEditor("factuurtemplates", getManager(), getLayout(), getConnector(), getValidationManager(), null) {
			private static final long serialVersionUID = 1L;

			protected InputComponent getNewInputComponent(AttributeMeta am) throws Exception {
				// Only the template attribute gets a text area; all the others keep the default
				// component.
				if ("template".equals(am.getName())) {
					TextArea template = new TextArea(am.getTextKey(), TextArea.TYPE_PLAIN, "template", "", 100);
					template.setHeight(20);
					return template;
				}
				return super.getNewInputComponent(am);
			}
		};
	}

	protected Manager getManager() throws Exception {
		return FactuurTemplateManagerFactory.getInstance();
	}

	/**
	 * The wijzigbaar and wisbaar columns show the user which templates may be changed or removed.
	 */
	protected String[] getColumnNames() {
		return new String[] { "index", "naam", "verzorgingsgebied", "wijzigbaar", "wisbaar" };
	}

	protected String getLayout() {
		// The index, the environment and the flags are not on the edit screen; getBean sets them
		// for a new template.
		return getLayout(new String[] { "naam", "conceptfactuurImageId", "kopieFactuurImageId", "template" });
	}

	protected Connector getConnector() {
		return FactuurTemplateConnector.getInstance();
	}

	protected ValidationManager getValidationManager() {
		return new DataBeanValidationManager(FactuurTemplate.class) {
			private static final long serialVersionUID = 1L;

			/**
			 * A new template of the data environment, under the first free index, that can be
			 * changed and removed.
			 */
			public Object getBean() throws Exception {
				FactuurTemplateDataBean bean = new FactuurTemplateDataBean();
				// The index comes from the helper, and the environment comes from the session, so
				// the filter shows the new template to this environment.
				bean.setIndex(FactuurTemplateHelper.getNewIndexNumber());
				bean.setVerzorgingsgebied(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving());
				bean.setWijzigbaar(true);
				bean.setWisbaar(true);
				return bean;
			}

			public void validateForCreate(Object bean, ArrayList invalidatedFieldKeys, ArrayList messages) throws Exception {
				FactuurTemplateDataBean template = (FactuurTemplateDataBean) bean;
				// Names are trimmed before the comparison, so a name that differs only in
				// surrounding spaces still counts as taken.
				if (FactuurTemplateHelper.isDefaultTemplateName(template.getNaam().trim()) || FactuurTemplateHelper.getAlreadyExists(template.getNaam().trim())) {
					throw new UserMessageException("msg-object-bestaat-reeds");
				}
				// The XHTML is checked only after the name has passed.
				GeneralHelper.validateXHTML(template.getTemplate());
			}

			public void validateForUpdate(Object object, Object bean, ArrayList invalidatedFieldKeys, ArrayList messages) throws Exception {
				// The flag is read from the stored template, not from the edited bean.
				if (!((FactuurTemplate) object).getWijzigbaar()) {
					throw new UserMessageException("msg-factuurtemplate-niet-wijzigbaar");
				}
				GeneralHelper.validateXHTML(((FactuurTemplateDataBean) bean).getTemplate());
			}

			public void validateForDelete(Object bean, ArrayList invalidatedFieldKeys, ArrayList messages) throws Exception {
				// Removal is refused when the template is not wisbaar, before anything is deleted.
				if (!((FactuurTemplateDataBean) bean).getWisbaar()) {
					throw new UserMessageException("msg-factuurtemplate-niet-wisbaar");
				}
			}
		};
	}

	protected String getFilter() {
		// omgeving is a named parameter. Rows whose verzorgingsgebied equals the empty literal
		// pass as well.
		return "verzorgingsgebied == omgeving || verzorgingsgebied == ''";
	}

	/**
	 * This must supply the value for omgeving in the filter.
	 */
	protected Map getFilterParameters() throws Exception {
		return getDataOmgevingParameter();
	}

	protected String getAdapterName() {
		return "adapter-factuurtemplates";
	}
}
