/*
 * Holds an administration and a bookyear fixed at construction and returns them through the
 * AdministrationProvider getters.
 */
package nl.quarara.fms.common.util;

public class AdministrationProviderImpl implements AdministrationProvider {

    private String administration;
    private String bookyear;

    /**
     * Stores both values as given, so a null argument is returned unchanged by its getter.
     */
    public AdministrationProviderImpl(String administration, String bookyear) {
        this.administration = administration;
        this.bookyear = bookyear;
    }

    @Override
    public String getBookyear() {
        return bookyear;
    }

    @Override
    public String getAdministration() {
        return administration;
    }
}
