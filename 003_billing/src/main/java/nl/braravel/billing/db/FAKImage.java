/*
 * Gives access to one stored FAKImage record, shaped like Briefpapier: an int index with no
 * setter, a name and byte-array file content. The record can be copied to or from a
 * FAKImageDataBean, updated or deleted.
 */
package nl.braravel.billing.db;

import nl.quarara.jsql.BusinessObject;

public interface FAKImage extends BusinessObject {

    String INDEX = "index" ;
    String NAAM = "naam" ;
    String FILE = "file" ;


    public int getIndex() throws Exception; 

    public String getNaam() throws Exception; 

    public byte[] getFile() throws Exception; 

    public void setNaam(String naam) throws Exception; 

    public void setFile(byte[] file) throws Exception; 

    public FAKImageDataBean getDataBean() throws Exception; 

    public FAKImageDataBean getFAKImageDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(FAKImageDataBean dataBean) throws Exception;
 
}
