package nl.quarara.fms.common.util;

public class AdministrationProviderImpl implements AdministrationProvider {

    /**
     * Holds the administration value; getAdministration returns it as given, including null.
     */
    private String company;
    private String bookyear;

    public AdministrationProviderImpl(String administration, String bookyear) {
        this.company = administration;
        this.bookyear = bookyear;
    }

    @Override
    public String getBookyear() {
        return bookyear;
    }

    @Override
    public String getAdministration() {
        return company;
    }
}
