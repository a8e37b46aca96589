/*
 * Serializable pair of an administration code and a relation code, with getters and setters for
 * each.
 */
package nl.quarara.fms.approval.beans;

import java.io.Serializable;

public class RelationBean implements Serializable {

    String administration;
    String relation;

    public RelationBean(String administration, String relation) {
        this.administration = administration;
        this.relation = relation;
    }

    public String getAdministration() {
        return administration;
    }

    public void setAdministration(String administration) {
        this.administration = administration;
    }

    public String getRelation() {
        return relation;
    }

    /**
     * Despite its name, this setter writes the relation field; the class has no setter named after
     * relation.
     */
    public void setCreditor(String relation) {
        this.relation = relation;
    }
}
