/*
 * Declares a usage group record keyed by a numeric object id that adds two job queue strings to
 * the group code. The id is read-only here while the other three properties have setters; bulk
 * transfer goes through a GebruiksgroepExtendDataBean and removal through delete.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import nl.quarara.jsql.BusinessObject;

public interface GebruiksgroepExtend extends BusinessObject
{
  /**
   * As in the other interfaces, each value is the property name behind the matching getter.
   */
  static final String	OBJ_ID								    = "objId";
  static final String	GEBRUIKSGROEPCODE             = "gebruiksgroepcode";
  static final String	GEBRUIKSGROEP_JOBQ            = "gebruiksgroepJobq";
  static final String	GEBRUIKSGROEP_JOBQ_LAATST      = "gebruiksgroepJobqLaatst";

  // ----------------------------------------------------------------------------------
  // Getters
  // ----------------------------------------------------------------------------------
  public long getObjId() throws Exception;

  public String getGebruiksgroepJobq() throws Exception;

  public String getGebruiksgroepcode() throws Exception;
  
  public String getGebruiksgroepJobqLaatst() throws Exception;
  
  // ----------------------------------------------------------------------------------
  // Setters          
  // ----------------------------------------------------------------------------------
  public void setGebruiksgroepJobq(String gebruiksgroepJobq) throws Exception;
  
  public void setGebruiksgroepcode(String gebruiksgroepcode) throws Exception;
  
  public void setGebruiksgroepJobqLaatst(String gebruiksgroepJobqLaatst) throws Exception;

  // ----------------------------------------------------------------------------------
  // Extra databeans        
  // ----------------------------------------------------------------------------------
  GebruiksgroepExtendDataBean getDataBean() throws Exception;

  GebruiksgroepExtendDataBean getGebruiksgroepExtendDataBean() throws Exception;
  


  public void delete() throws Exception;

  /**
   * Applies a whole bean at once, as opposed to the three single-property setters.
   */
  public void update(GebruiksgroepExtendDataBean dataBean) throws Exception;

}
