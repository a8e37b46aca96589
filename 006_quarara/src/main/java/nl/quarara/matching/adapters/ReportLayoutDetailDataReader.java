/*
 * Supplies column values for ReportLayoutDetail rows and adds a computed column holding the
 * description of each detail's source field. The constructor fixes the application and source of a
 * SourceFieldPK from side A or side B of the match source. getValue then fills in each row's field
 * id and looks the field up.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.ReportLayoutDetail;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.db.SourceFieldManager;
import nl.quarara.matching.db.SourceFieldManagerFactory;
import nl.quarara.matching.db.SourceFieldPK;

public class ReportLayoutDetailDataReader extends CommonObjectDataReader
{
    private static final long serialVersionUID = 8572916440747191271L;

    public static final String SOURCEFIELD_DESCRIPTION = "sourceFieldDescription";

    private SourceFieldManager sfMgr;

    /**
     * One key object is shared across calls; getValue overwrites its id each time before the
     * lookup.
     */
    private SourceFieldPK sfPK;

    public ReportLayoutDetailDataReader(MatchSource matchSource, boolean primary) throws Exception
    {
        super(ReportLayoutDetail.class);
        sfMgr = SourceFieldManagerFactory.getInstance(matchSource.getDBData());
        sfPK = new SourceFieldPK();
        if (primary)
        {
            sfPK.setApplicationId(matchSource.getApplicationA());
            sfPK.setSourceId(matchSource.getSourceA());
        }
        else
        {
            sfPK.setApplicationId(matchSource.getApplicationB());
            sfPK.setSourceId(matchSource.getSourceB());
        }
    }

    @Override
    public Object getValue(Object object, String key) throws Exception
    {
        ReportLayoutDetail detail = (ReportLayoutDetail) object;
        sfPK.setId(detail.getSourceFieldId());
        // The lookup runs for every key, not only for the description column. When no field
        // matches, the description column shows an empty string rather than null.
        SourceField sourceField = sfMgr.findByPrimaryKey(sfPK);
        if (key.equals(SOURCEFIELD_DESCRIPTION))
        {
            return sourceField == null ? "" : sourceField.getDescription();
        }
        return super.getValue(object, key);
    }

    @Override
    public Class<?> getType(String key) throws Exception
    {
        // The computed column is typed as String; every other key is answered by the base reader.
        if (key.equals(SOURCEFIELD_DESCRIPTION))
        {
            return String.class;
        }
        return super.getType(key);
    }
}
