package com.bramerel.services.model;

/**
 *
 * DetailSearchOption, Conditions for Building Details
 *
 */
public class DetailSearchOption {
    /**
     * The building or POI id to fetch; it stays null until set.
     */
    public String id;

    public DetailSearchOption id(String id) {
        this.id = id;
        return this;
    }
}
