/*
 * Declares a business object with four String properties whose name constants equal the
 * RedeCrediterenDataBean field names. Only rcTekst1 and rcTekst2 have setters; gebruiksgroepcode
 * and rcCodeTekst, the two parts of RedeCrediterenPK, can only be read here.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import nl.quarara.jsql.BusinessObject;

public interface RedeCrediteren extends BusinessObject {

    String RC_CODE_TEKST = "rcCodeTekst" ;
    String GEBRUIKSGROEPCODE = "gebruiksgroepcode" ;
    String RC_TEKST1 = "rcTekst1" ;
    String RC_TEKST2 = "rcTekst2" ;


    public String getRcCodeTekst() throws Exception; 

    public String getGebruiksgroepcode() throws Exception; 

    public String getRcTekst1() throws Exception; 

    public String getRcTekst2() throws Exception; 

    public void setRcTekst1(String rcTekst1) throws Exception; 

    public void setRcTekst2(String rcTekst2) throws Exception; 

    public RedeCrediterenDataBean getDataBean() throws Exception; 

    public RedeCrediterenDataBean getRedeCrediterenDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(RedeCrediterenDataBean dataBean) throws Exception;
 
}
