package nl.quarara.matching.db;

import nl.quarara.jsql.BusinessObject;

/**
 * Interface for the business object class.
 */
public interface MMUserExclusion extends BusinessObject {

    /**
     * Property names used in queries; they must match the bean field names.
     */
    String MATCH_SOURCE_ID = "matchSourceId";
    
    String SEQ_NR = "seqNr";
    
    String USER_ID = "userId";
    
    /**
     * All three key parts are read-only here; a different exclusion needs a new record.
     */
    public int getMatchSourceId() throws Exception;
    
    public int getSeqNr() throws Exception;
    
    public String getUserId() throws Exception;
    
    public MMUserExclusionDataBean getDataBean() throws Exception;
    
    /**
     * Returns the DataBean for this object.
     *
     * @return the DataBean.
     */
    public MMUserExclusionDataBean getMMUserExclusionDataBean() throws Exception;
    
    public void delete() throws Exception;
    
    public void update(MMUserExclusionDataBean dataBean) throws Exception;

    /**
     * Returns the description of the assigned Operator.
     */
    public String getUserDescription() throws Exception;
    
}
