/*
 * Describes a report booking as a business object: a set of named properties with typed getters
 * and setters. The same fields can also be exchanged as a VerslagBoekingDataBean through
 * getDataBean, getVerslagBoekingDataBean and update. delete is redeclared from BusinessObject.
 * Every accessor declares the checked Exception.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import nl.quarara.jsql.BusinessObject;

/**
 * Business object interface for a report booking.
 */
@SuppressWarnings({"unused", "checkstyle:superclassesshouldnotbeasdeprecated", "checkstyle:interfaceistype"})
public interface VerslagBoeking extends BusinessObject {
    // Each constant holds the property name of one accessor pair. The CMSPRS constants keep the
    // accessor case with only the first letter lowered, for example "cMSPRSMedewerker", so string
    // matches must be case-sensitive.
    String BEDRAG_NIET_OPGEMAAKT  = "bedragNietOpgemaakt";
    String CMSPRS_HOOFDPROJECT    = "cMSPRSHoofdproject";
    String CMSPRS_MEDEWERKER      = "cMSPRSMedewerker";
    String CMSPRS_SUBPROJECT      = "cMSPRSSubproject";
    String CMSPRS_WERKSOORT       = "cMSPRSWerksoort";
    String FKT_AKTIVITEIT         = "fktAktiviteit";
    String FKT_CONCEPT_NUMMER     = "fktConceptNummer";
    String FKT_DATUM              = "fktDatum";
    String FKT_DEBITEURNUMMER     = "fktDebiteurnummer";
    String FKT_KORREKTIEKODE_DC   = "fktKorrektiekodeDC";
    String FKT_KOSTENDRAGER       = "fktKostendrager";
    String FKT_KOSTENPLAATS       = "fktKostenplaats";
    String FKT_PRESTATIE          = "fktPrestatie";
    String FKT_R_AANTAL           = "fktRAantal";
    String FKT_REKENING           = "fktRekening";
    String FKT_STAMKODE           = "fktStamkode";
    String FKT_STATISTIEKKODE3    = "fktStatistiekkode3";
    String GEBRUIKERS_CODE        = "gebruikersCode";
    String OMSCHRIJVING           = "omschrijving";
    String TOEREKENING            = "toerekening";
    String VALUTA                 = "valuta";
    String VOLGNUMMER             = "volgnummer";

    // The amount is typed long, like the count at setFktRAantal. No property of this interface
    // uses a decimal type.
    void setBedragNietOpgemaakt(final long bedragNietOpgemaakt) throws Exception;

    long getBedragNietOpgemaakt() throws Exception;

    void setFktKostendrager(final String fktKostendrager) throws Exception;

    String getFktKostendrager() throws Exception;

    void setOmschrijving(final String omschrijving) throws Exception;

    String getOmschrijving() throws Exception;

    // volgnummer is an int. Nothing in the interface itself enforces ordering or uniqueness.
    void setVolgnummer(final int volgnummer) throws Exception;

    int getVolgnummer() throws Exception;

    void setCMSPRSMedewerker(final String cMSPRSMedewerker) throws Exception;

    String getCMSPRSMedewerker() throws Exception;

    void setFktRekening(final String fktRekening) throws Exception;

    String getFktRekening() throws Exception;

    void setCMSPRSWerksoort(final String cMSPRSWerksoort) throws Exception;

    String getCMSPRSWerksoort() throws Exception;

    void setFktStatistiekkode3(final String fktStatistiekkode3) throws Exception;

    String getFktStatistiekkode3() throws Exception;

    void setToerekening(final String toerekening) throws Exception;

    String getToerekening() throws Exception;

    void setFktRAantal(final long fktRAantal) throws Exception;

    long getFktRAantal() throws Exception;

    void setFktKorrektiekodeDC(final String fktKorrektiekodeDC) throws Exception;

    String getFktKorrektiekodeDC() throws Exception;

    // The date is an int, so any encoding is left to the code that writes it.
    void setFktDatum(final int fktDatum) throws Exception;

    int getFktDatum() throws Exception;

    // gebruikersCode has a getter and no setter, so it is read-only through this interface, unlike
    // the other properties.
    String getGebruikersCode() throws Exception;

    void setFktStamkode(final String fktStamkode) throws Exception;

    String getFktStamkode() throws Exception;

    void setCMSPRSSubproject(final String cMSPRSSubproject) throws Exception;

    String getCMSPRSSubproject() throws Exception;

    void setFktPrestatie(final String fktPrestatie) throws Exception;

    String getFktPrestatie() throws Exception;

    void setFktConceptNummer(final String fktConceptNummer) throws Exception;

    String getFktConceptNummer() throws Exception;

    void setFktDebiteurnummer(final String fktDebiteurnummer) throws Exception;

    String getFktDebiteurnummer() throws Exception;

    void setValuta(final String valuta) throws Exception;

    String getValuta() throws Exception;

    void setFktAktiviteit(final String fktAktiviteit) throws Exception;

    String getFktAktiviteit() throws Exception;

    void setFktKostenplaats(final String fktKostenplaats) throws Exception;

    String getFktKostenplaats() throws Exception;

    void setCMSPRSHoofdproject(final String cMSPRSHoofdproject) throws Exception;

    String getCMSPRSHoofdproject() throws Exception;

    // Returns the fields as a VerslagBoekingDataBean. A second accessor with the same return type
    // follows.
    VerslagBoekingDataBean getDataBean() throws Exception;

    VerslagBoekingDataBean getVerslagBoekingDataBean() throws Exception;

    // Redeclares delete from BusinessObject with throws Exception.
    @Override
    void delete() throws Exception;

    // Accepts a full data bean of the type returned by getDataBean, so a caller can round-trip all
    // fields in one call instead of calling each setter.
    void update(final VerslagBoekingDataBean dataBean) throws Exception;
}
