package nl.braravel.billing.validations;

import java.util.ArrayList;
import java.util.Set;

/**
 * The validation of a table that has no rules beyond its metadata (mandatory fields): it only hands
 * the editors the data bean of the business object, named as its family names it (Type: a new
 * TypeDataBean, and getTypeDataBean() of a business object).
 */
public class DataBeanValidationManager extends ValidationManager {

	private static final long serialVersionUID = 1L;

	private final Class type;

	public DataBeanValidationManager(Class type) {
		this.type = type;
	}

	public Set getExtraMandatoryKeysForCreate() {
		return null;
	}

	public Set getExtraMandatoryKeysForUpdate() {
		return null;
	}

	public Set getExtraReadOnlyKeysForCreate() {
		return null;
	}

	public Set getExtraReadOnlyKeysForUpdate() {
		return null;
	}

	public Object getBean() throws Exception {
		return Class.forName(type.getName() + "DataBean").getDeclaredConstructor().newInstance();
	}

	public Object getBean(Object object) throws Exception {
		return type.getMethod("get" + type.getSimpleName() + "DataBean").invoke(object);
	}

	public void validateForCreate(Object bean, ArrayList invalidatedFieldKeys, ArrayList messages) throws Exception {
	}

	public void validateForUpdate(Object object, Object bean, ArrayList invalidatedFieldKeys, ArrayList messages) throws Exception {
	}

	public void validateForDelete(Object bean, ArrayList invalidatedFieldKeys, ArrayList messages) throws Exception {
	}
}
