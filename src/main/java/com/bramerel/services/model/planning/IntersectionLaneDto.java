/*
 * Data holder for one intersection lane: a validity flag and an array of indication strings.
 */
package com.bramerel.services.model.planning;

public class IntersectionLaneDto {

    private boolean valid;

    private String[] indications;

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * Returns the stored array itself, so a caller's changes to it show up here.
     */
    public String[] getIndications() {
        return indications;
    }

    public void setIndications(String[] indications) {
        this.indications = indications;
    }
}
