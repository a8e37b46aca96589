/*
 * Contract for a BTW data record linked to a Factuur. It has fourteen property name constants,
 * each with a getter. Setters exist only for the amounts, the percentage and the reference
 * counter. Amounts are long and the percentage is a BigDecimal. getFactuur returns a Factuur, and
 * ownedByBusinessObject returns an owner typed only as BusinessObject.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.math.BigDecimal;

import nl.quarara.jsql.BusinessObject;

public abstract interface BTWGegevens extends BusinessObject
{
   /**
    * FACTUUR names the property behind getFactuur, which returns a Factuur object rather than a
    * plain value and has no setter.
    */
   public static final String FACTUUR                 = "factuur";
   public static final String BTW_TOEREKENING         = "bTWToerekening";
   public static final String FKT_R_SOORT_REGEL       = "fktRSoortRegel";
   public static final String BTW_GOED_BEDRAG_EXCL_BTW = "bTWGoedBedragExclBTW";
   public static final String BTW_BEDRAG_KRED_BEPERK  = "bTWBedragKredBeperk";
   public static final String BTW_BEDRAG_REG_KORTING  = "bTWBedragRegKorting";
   public static final String BTW_GRONDSLAG           = "bTWGrondslag";
   public static final String FKT_CONCEPT_NUMMER      = "fktConceptNummer";
   public static final String BTW_NETTO_REGEL_BEDRAG  = "bTWNettoRegelBedrag";
   public static final String BTW_REFERENTIE_TELLER   = "bTWReferentieTeller";
   public static final String BTW_BEDRAG_FAKT_KORTING = "bTWBedragFaktKorting";
   public static final String BTW_PERCENTAGE          = "bTWPercentage";
   /**
    * BTWBTW_BEDRAG maps to "bTWBTWBedrag" and is read by getBTWBTWBedrag.
    */
   public static final String BTWBTW_BEDRAG           = "bTWBTWBedrag";
   public static final String BTW_BEDRAG_REL_KORTING  = "bTWBedragRelKorting";
   /**
    * bTWToerekening, fktRSoortRegel and fktConceptNummer are read-only through this interface,
    * because they have getters but no setters.
    */
   public abstract String getBTWToerekening() throws Exception;
   public abstract String getFktRSoortRegel() throws Exception;
   public abstract long getBTWGoedBedragExclBTW() throws Exception;
   public abstract long getBTWBedragKredBeperk() throws Exception;
   public abstract long getBTWBedragRegKorting() throws Exception;
   public abstract long getBTWGrondslag() throws Exception;
   public abstract String getFktConceptNummer() throws Exception;
   public abstract long getBTWNettoRegelBedrag() throws Exception;
   public abstract int getBTWReferentieTeller() throws Exception;
   public abstract long getBTWBedragFaktKorting() throws Exception;
   /**
    * The percentage is a BigDecimal while every amount is a long, so arithmetic that combines them
    * needs an explicit conversion.
    */
   public abstract BigDecimal getBTWPercentage() throws Exception;
   public abstract long getBTWBTWBedrag() throws Exception;
   public abstract long getBTWBedragRelKorting() throws Exception;
   public abstract Factuur getFactuur() throws Exception;
   public abstract BusinessObject ownedByBusinessObject() throws Exception;
   public abstract void setBTWGoedBedragExclBTW( long value) throws Exception;
   public abstract void setBTWBedragKredBeperk( long value) throws Exception;
   public abstract void setBTWBedragRegKorting( long value) throws Exception;
   public abstract void setBTWGrondslag( long value) throws Exception;
   public abstract void setBTWNettoRegelBedrag( long value) throws Exception;
   /**
    * The reference counter is the only int property. The other numeric setters take long, apart
    * from the BigDecimal percentage.
    */
   public abstract void setBTWReferentieTeller( int value) throws Exception;
   public abstract void setBTWBedragFaktKorting( long value) throws Exception;
   public abstract void setBTWPercentage( BigDecimal value) throws Exception;
   public abstract void setBTWBTWBedrag( long value) throws Exception;
   public abstract void setBTWBedragRelKorting( long value) throws Exception;
   /**
    * Both methods return the BTWGegevensDataBean type that update takes.
    */
   public abstract BTWGegevensDataBean getDataBean() throws Exception;
   public abstract BTWGegevensDataBean getBTWGegevensDataBean() throws Exception;
   public abstract void delete() throws Exception;
   public abstract void update(BTWGegevensDataBean db) throws Exception;
}
