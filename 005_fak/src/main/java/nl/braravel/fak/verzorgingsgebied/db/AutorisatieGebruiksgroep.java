/*
 * Contract for a user-group authorisation record. It has seven named properties, each with a name
 * constant and a getter, and a setter for every property except gebruikersCode. timDatum and
 * timTijd are int and the others are Strings. The record can be returned as an
 * AutorisatieGebruiksgroepDataBean, updated from one, or deleted.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import nl.quarara.jsql.BusinessObject;

public abstract interface AutorisatieGebruiksgroep extends BusinessObject
{
   public static final String TIM_DATUM              = "timDatum";
   public static final String GEBRUIKS_NAAM          = "gebruiksNaam";
   public static final String GEBRUIKSGROEPCODE      = "gebruiksgroepcode";
   public static final String TIM_TIJD               = "timTijd";
   public static final String TIM_GEBRUIKER          = "timGebruiker";
   public static final String TIM_WERKSTATION        = "timWerkstation";
   /**
    * gebruikersCode has a getter below but no matching setter.
    */
   public static final String GEBRUIKERS_CODE        = "gebruikersCode";
   public abstract String getTimWerkstation() throws Exception;
   public abstract String getGebruiksNaam() throws Exception;
   public abstract String getGebruikersCode() throws Exception;
   public abstract int getTimDatum() throws Exception;
   public abstract String getGebruiksgroepcode() throws Exception;
   public abstract int getTimTijd() throws Exception;
   public abstract String getTimGebruiker() throws Exception;
   public abstract void setTimWerkstation( String value) throws Exception;
   public abstract void setGebruiksNaam( String value) throws Exception;
   public abstract void setTimDatum( int value) throws Exception;
   public abstract void setGebruiksgroepcode( String value) throws Exception;
   public abstract void setTimTijd( int value) throws Exception;
   public abstract void setTimGebruiker( String value) throws Exception;
   /**
    * Both methods return the bean type that update accepts.
    */
   public abstract AutorisatieGebruiksgroepDataBean getDataBean() throws Exception;
   public abstract AutorisatieGebruiksgroepDataBean getAutorisatieGebruiksgroepDataBean() throws Exception;
   public abstract void delete() throws Exception;
   public abstract void update(AutorisatieGebruiksgroepDataBean db) throws Exception;
}
