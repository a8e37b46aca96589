/*
 * A serializable value holder for one FAK400Versie row that carries no key: six text fields ending
 * in Bibl, six int fields ending in Locatie, and the text versieIndicatie. Each getter and setter
 * passes its value through unchanged. FAK400Versie_Impl fills a new bean from its trimmed getters
 * in getDataBean, and reads every field back in its bean constructor and in set. A field added
 * here therefore has to be added in all three places there. Because objId is not part of the bean,
 * copying a row through a bean and building a new object from it produces a new row with a new
 * key.
 */
package nl.braravel.fak.qgpl.db;

import java.io.Serializable;

public class FAK400VersieDataBean implements Serializable {

    /**
     * Text fields start as "" and int fields as 0, which are the same defaults
     * initializeTheImplementationClass gives the persistent object, so an unfilled bean writes
     * empty values rather than nulls.
     */
    protected String versieAlgVerzBibl = "";
    protected int versiePTFLocatie = 0;
    protected String versiePTFBibl = "";
    protected int versieProgrammaLocatie = 0;
    protected int versieRuntimeLocatie = 0;
    protected String versieProgrammaBibl = "";
    protected int versieEnrty1Locatie = 0;
    protected String versieIndicatie = "";
    protected int versieAlgVerzLocatie = 0;
    protected String versieRuntimeBibl = "";
    protected String versieAlgBestBibl = "";
    protected String versieEntry1Bibl = "";
    protected int versieAlgBestLocatie = 0;

    /**
     * The getters and setter names must match the calls in FAK400Versie_Impl exactly, Enrty1
     * spelling included, because that class copies field by field.
     */
    public String getVersieAlgVerzBibl() {

    	return versieAlgVerzBibl;
    }

    public int getVersiePTFLocatie() {

    	return versiePTFLocatie;
    }

    public String getVersiePTFBibl() {

    	return versiePTFBibl;
    }

    public int getVersieProgrammaLocatie() {

    	return versieProgrammaLocatie;
    }

    public int getVersieRuntimeLocatie() {

    	return versieRuntimeLocatie;
    }

    public String getVersieProgrammaBibl() {

    	return versieProgrammaBibl;
    }

    public int getVersieEnrty1Locatie() {

    	return versieEnrty1Locatie;
    }

    public String getVersieIndicatie() {

    	return versieIndicatie;
    }

    public int getVersieAlgVerzLocatie() {

    	return versieAlgVerzLocatie;
    }

    public String getVersieRuntimeBibl() {

    	return versieRuntimeBibl;
    }

    public String getVersieAlgBestBibl() {

    	return versieAlgBestBibl;
    }

    public String getVersieEntry1Bibl() {

    	return versieEntry1Bibl;
    }

    public int getVersieAlgBestLocatie() {

    	return versieAlgBestLocatie;
    }

    /**
     * The setters store the argument as given, null included; the setters of FAK400Versie_Impl are
     * the ones that turn a null text into "".
     */
    public void setVersieAlgVerzBibl(String _versieAlgVerzBibl) {

        this.versieAlgVerzBibl = _versieAlgVerzBibl;
    }

    public void setVersiePTFLocatie(int _versiePTFLocatie) {

        this.versiePTFLocatie = _versiePTFLocatie;
    }

    public void setVersiePTFBibl(String _versiePTFBibl) {

        this.versiePTFBibl = _versiePTFBibl;
    }

    public void setVersieProgrammaLocatie(int _versieProgrammaLocatie) {

        this.versieProgrammaLocatie = _versieProgrammaLocatie;
    }

    public void setVersieRuntimeLocatie(int _versieRuntimeLocatie) {

        this.versieRuntimeLocatie = _versieRuntimeLocatie;
    }

    public void setVersieProgrammaBibl(String _versieProgrammaBibl) {

        this.versieProgrammaBibl = _versieProgrammaBibl;
    }

    public void setVersieEnrty1Locatie(int _versieEnrty1Locatie) {

        this.versieEnrty1Locatie = _versieEnrty1Locatie;
    }

    public void setVersieIndicatie(String _versieIndicatie) {

        this.versieIndicatie = _versieIndicatie;
    }

    public void setVersieAlgVerzLocatie(int _versieAlgVerzLocatie) {

        this.versieAlgVerzLocatie = _versieAlgVerzLocatie;
    }

    public void setVersieRuntimeBibl(String _versieRuntimeBibl) {

        this.versieRuntimeBibl = _versieRuntimeBibl;
    }

    public void setVersieAlgBestBibl(String _versieAlgBestBibl) {

        this.versieAlgBestBibl = _versieAlgBestBibl;
    }

    public void setVersieEntry1Bibl(String _versieEntry1Bibl) {

        this.versieEntry1Bibl = _versieEntry1Bibl;
    }

    public void setVersieAlgBestLocatie(int _versieAlgBestLocatie) {

        this.versieAlgBestLocatie = _versieAlgBestLocatie;
    }

}
