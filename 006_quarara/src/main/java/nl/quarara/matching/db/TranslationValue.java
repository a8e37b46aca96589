/*
 * Describes one translation pair within a table. The tableId and valueFrom key, which matches
 * TranslationValuePK, can only be read. The valueTo and the caseSensitive flag can be set one at a
 * time or through update with a TranslationValueDataBean.
 */
package nl.quarara.matching.db;

public interface TranslationValue extends nl.quarara.jsql.BusinessObject {

	public final static java.lang.String CASE_SENSITIVE = "caseSensitive";

	public final static java.lang.String TABLE_ID = "tableId";

	public final static java.lang.String VALUE_FROM = "valueFrom";

	public final static java.lang.String VALUE_TO = "valueTo";

	public java.lang.String getTableId() throws Exception;

	public java.lang.String getValueFrom() throws Exception;

	public java.lang.String getValueTo() throws Exception;

	/**
	 * TranslationValueDataBean starts this flag as false.
	 */
	public boolean getCaseSensitive() throws Exception;

	public void setValueTo(java.lang.String valueTo) throws Exception;

	public void setCaseSensitive(boolean caseSensitive) throws Exception;

	public nl.quarara.matching.db.TranslationValueDataBean getDataBean() throws Exception;

	public nl.quarara.matching.db.TranslationValueDataBean getTranslationValueDataBean() throws Exception;

	public void delete() throws Exception;

	public void update(nl.quarara.matching.db.TranslationValueDataBean dataBean) throws Exception;

}
