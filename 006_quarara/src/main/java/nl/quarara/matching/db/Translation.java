/*
 * Describes one translation entry keyed by tableId, which has a getter but no setter. Only the
 * description can change, either through setDescription or through update with a
 * TranslationDataBean.
 */
package nl.quarara.matching.db;

public interface Translation extends nl.quarara.jsql.BusinessObject {

	public final static java.lang.String DESCRIPTION = "description";

	public final static java.lang.String TABLE_ID = "tableId";

	public java.lang.String getTableId() throws Exception;

	public java.lang.String getDescription() throws Exception;

	public void setDescription(java.lang.String description) throws Exception;

	public nl.quarara.matching.db.TranslationDataBean getDataBean() throws Exception;

	public nl.quarara.matching.db.TranslationDataBean getTranslationDataBean() throws Exception;

	public void delete() throws Exception;

	public void update(nl.quarara.matching.db.TranslationDataBean dataBean) throws Exception;

}
