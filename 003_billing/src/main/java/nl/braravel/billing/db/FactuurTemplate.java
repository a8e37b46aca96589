/*
 * Gives access to one stored FactuurTemplate record, keyed by an int index with no setter. It
 * holds a name, template text, wijzigbaar and wisbaar flags, two int image ids and a
 * verzorgingsgebied string. Every field other than the index has a setter. The whole record can be
 * copied to or from a FactuurTemplateDataBean, updated or deleted.
 */
package nl.braravel.billing.db;

import nl.quarara.jsql.BusinessObject;

public interface FactuurTemplate extends BusinessObject {

    /**
     * Constant values match the getter names with get removed and the first letter lowered; for
     * example, KOPIE_FACTUUR_IMAGE_ID is "kopieFactuurImageId".
     */
    String INDEX = "index" ;
    String NAAM = "naam" ;
    String TEMPLATE = "template" ;
    String WIJZIGBAAR = "wijzigbaar" ;
    String WISBAAR = "wisbaar" ;
    String CONCEPTFACTUUR_IMAGE_ID = "conceptfactuurImageId" ;
    String KOPIE_FACTUUR_IMAGE_ID = "kopieFactuurImageId" ;
    String VERZORGINGSGEBIED = "verzorgingsgebied" ;


    public int getIndex() throws Exception; 

    public String getNaam() throws Exception; 

    public String getTemplate() throws Exception; 

    public boolean getWijzigbaar() throws Exception; 

    public boolean getWisbaar() throws Exception; 

    /**
     * Both image ids are primitive ints, so neither can be null.
     */
    public int getConceptfactuurImageId() throws Exception; 

    public int getKopieFactuurImageId() throws Exception; 

    public String getVerzorgingsgebied() throws Exception; 

    public void setNaam(String naam) throws Exception; 

    public void setTemplate(String template) throws Exception; 

    public void setWijzigbaar(boolean wijzigbaar) throws Exception; 

    public void setWisbaar(boolean wisbaar) throws Exception; 

    public void setConceptfactuurImageId(int conceptfactuurImageId) throws Exception; 

    public void setKopieFactuurImageId(int kopieFactuurImageId) throws Exception; 

    public void setVerzorgingsgebied(String verzorgingsgebied) throws Exception; 

    public FactuurTemplateDataBean getDataBean() throws Exception; 

    public FactuurTemplateDataBean getFactuurTemplateDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(FactuurTemplateDataBean dataBean) throws Exception;
 
}
