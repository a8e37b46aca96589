package nl.braravel.billing.validations;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

/**
 * The rules of one kind of business object, as the editors and connectors apply them before a
 * create, update or delete: which fields are mandatory or read-only beyond the metadata, the data
 * bean to edit, and the checks that collect the invalid field keys and the messages.
 */
public abstract class ValidationManager implements Serializable {

	private static final long serialVersionUID = 1L;

	public abstract Set getExtraMandatoryKeysForCreate();

	public abstract Set getExtraMandatoryKeysForUpdate();

	public abstract Set getExtraReadOnlyKeysForCreate();

	public abstract Set getExtraReadOnlyKeysForUpdate();

	/**
	 * A new data bean for a new object.
	 */
	public abstract Object getBean() throws Exception;

	/**
	 * A data bean holding the values of the object.
	 */
	public abstract Object getBean(Object object) throws Exception;

	public abstract void validateForCreate(Object bean, ArrayList invalidatedFieldKeys, ArrayList messages) throws Exception;

	public abstract void validateForUpdate(Object object, Object bean, ArrayList invalidatedFieldKeys, ArrayList messages) throws Exception;

	public abstract void validateForDelete(Object bean, ArrayList invalidatedFieldKeys, ArrayList messages) throws Exception;

	public ValidationResult validateForCreate(Object bean) throws Exception {
		ArrayList keys = new ArrayList();
		ArrayList messages = new ArrayList();
		validateForCreate(bean, keys, messages);
		return new ValidationResult(keys, messages);
	}

	public ValidationResult validateForUpdate(Object object, Object bean) throws Exception {
		ArrayList keys = new ArrayList();
		ArrayList messages = new ArrayList();
		validateForUpdate(object, bean, keys, messages);
		return new ValidationResult(keys, messages);
	}

	public ValidationResult validateForDelete(Object bean) throws Exception {
		ArrayList keys = new ArrayList();
		ArrayList messages = new ArrayList();
		validateForDelete(bean, keys, messages);
		return new ValidationResult(keys, messages);
	}
}
