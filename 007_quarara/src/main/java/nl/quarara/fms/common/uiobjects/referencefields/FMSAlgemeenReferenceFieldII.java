/*
 * Reads codes and descriptions through FMSAlgemeenReferenceFieldIIHelper instead of the parent's
 * helper. It keeps the inherited search window, table, selection and on-change description. Unlike
 * the parent, neither lookup passes the user from getOrgineleGebruiker, and getCodeName passes no
 * read-only flag.
 */
package nl.quarara.fms.common.uiobjects.referencefields;

import java.util.Collection;

import nl.quarara.fms.common.apihelpers.FMSAlgemeenReferenceFieldIIHelper;
import nl.quarara.fms.common.beans.NumberNameBean;

/**
 * Reference field on an FMS master data kind with codes of 10 positions (e.g. "OG" users),
 * read by the second master data program.
 */
public class FMSAlgemeenReferenceFieldII extends FMSAlgemeenReferenceField {

	private static final long serialVersionUID = 1L;

	public FMSAlgemeenReferenceFieldII(String gegevensSoort, String label, String[] searchFields, String[] searchFieldLabels, String[] positionFields)
			throws Exception {
		super(gegevensSoort, label, searchFields, searchFieldLabels, positionFields);
	}

	public FMSAlgemeenReferenceFieldII(String gegevensSoort, String label, String[] searchFields, String[] searchFieldLabels, String[] positionFields,
			String description) throws Exception {
		super(gegevensSoort, label, searchFields, searchFieldLabels, positionFields, description);
	}

	/**
	 * A null administration or book year is passed as ""; the code itself is passed as given.
	 */
	protected String getCodeName(String code) throws Exception {
		return FMSAlgemeenReferenceFieldIIHelper.getCodeName(nvl(getFKRGAfwijkendeAdministratie()), nvl(getFKRGBoekjaar()), gegevensSoort, code);
	}

	/**
	 * The previous object is cast to NumberNameBean, so the helper must return those beans for the
	 * inherited table row code.
	 */
	protected Collection getNextCollection(Object previous, String filter, String filterField, boolean position, int max) throws Exception {
		return FMSAlgemeenReferenceFieldIIHelper.getNextCollection(nvl(getFKRGAfwijkendeAdministratie()), nvl(getFKRGBoekjaar()), gegevensSoort,
				(NumberNameBean) previous, nvl(filter), nvl(filterField), position, max);
	}
}
