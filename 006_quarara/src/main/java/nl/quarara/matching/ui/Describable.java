/*
 * Holds a fixed id and description pair; ID and DESCRIPTION are string keys equal to the names of
 * the two getter properties.
 */
package nl.quarara.matching.ui;

public class Describable {
    public static final String ID = "id";
    public static final String DESCRIPTION = "description";

    private String id = "";
    private String description = "";

    public Describable(String id, String description) throws Exception {
        this.id = id;
        this.description = description;
    }

    public String getId() throws Exception {
        return id;
    }

    public String getDescription() throws Exception {
        return description;
    }
}
