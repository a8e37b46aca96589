/*
 * Reads individual master data through FMSIndividualReferenceFieldHelper, keeping the inherited
 * window, table, selection and on-change description. getNextCollection passes the user from
 * getOrgineleGebruiker, while getCodeName passes none and no read-only flag.
 */
package nl.quarara.fms.common.uiobjects.referencefields;

import java.util.Collection;

import nl.quarara.fms.common.apihelpers.FMSIndividualReferenceFieldHelper;
import nl.quarara.fms.common.beans.NumberNameBean;

/**
 * Reference field on an individual (customer defined) FMS master data kind ("I1" to "I8"), with
 * keys of up to 130 positions, read by the third master data program.
 */
public class FMSIndividualReferenceField extends FMSAlgemeenReferenceField {

	private static final long serialVersionUID = 1L;

	public FMSIndividualReferenceField(String gegevensSoort, String label, String[] searchFields, String[] searchFieldLabels, String[] positionFields)
			throws Exception {
		super(gegevensSoort, label, searchFields, searchFieldLabels, positionFields);
	}

	public FMSIndividualReferenceField(String gegevensSoort, String label, String[] searchFields, String[] searchFieldLabels, String[] positionFields,
			String description) throws Exception {
		super(gegevensSoort, label, searchFields, searchFieldLabels, positionFields, description);
	}

	protected String getCodeName(String code) throws Exception {
		// Null administration and book year become ""; the code is passed unchanged.
		return FMSIndividualReferenceFieldHelper.getCodeName(nvl(getFKRGAfwijkendeAdministratie()), nvl(getFKRGBoekjaar()), gegevensSoort, code);
	}

	protected Collection getNextCollection(Object previous, String filter, String filterField, boolean position, int max) throws Exception {
		// The previous object must be a NumberNameBean, as the inherited createTableRow also
		// expects.
		return FMSIndividualReferenceFieldHelper.getNextCollection(nvl(getOrgineleGebruiker()), nvl(getFKRGAfwijkendeAdministratie()),
				nvl(getFKRGBoekjaar()), gegevensSoort, (NumberNameBean) previous, nvl(filter), nvl(filterField), position, max);
	}
}
