/*
 * Defines a stored mail template identified by an int index. It has getters for every column and
 * setters for all but the index: naam, the template text, the wijzigbaar and wisbaar flags and
 * verzorgingsgebied. The interface offers delete and update with a MailTemplateDataBean but no
 * save.
 */
package nl.braravel.billing.db;

import nl.quarara.jsql.BusinessObject;

public interface MailTemplate extends BusinessObject {

    /**
     * Like the other constants, INDEX is the spelling of the matching MailTemplateDataBean field.
     */
    String INDEX = "index" ;
    String NAAM = "naam" ;
    String TEMPLATE = "template" ;
    String WIJZIGBAAR = "wijzigbaar" ;
    String WISBAAR = "wisbaar" ;
    String VERZORGINGSGEBIED = "verzorgingsgebied" ;


    public int getIndex() throws Exception; 

    public String getNaam() throws Exception; 

    public String getTemplate() throws Exception; 

    public boolean getWijzigbaar() throws Exception; 

    public boolean getWisbaar() throws Exception; 

    public String getVerzorgingsgebied() throws Exception; 

    public void setNaam(String naam) throws Exception; 

    public void setTemplate(String template) throws Exception; 

    public void setWijzigbaar(boolean wijzigbaar) throws Exception; 

    public void setWisbaar(boolean wisbaar) throws Exception; 

    public void setVerzorgingsgebied(String verzorgingsgebied) throws Exception; 

    public MailTemplateDataBean getDataBean() throws Exception; 

    public MailTemplateDataBean getMailTemplateDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(MailTemplateDataBean dataBean) throws Exception;
 
}
