/*
 * Holds the foot and wheelchair strings that the IRoutePlanning.route overloads mark with the
 * source-only Vehicle annotation.
 */
package com.bramerel.services.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *
 * RoutePlanningVehicle encapsulation type
 *
 */
public class RoutePlanningVehicle {

    // Foot
    public static final String FOOT = "foot";

    // WHEELCHAIR
    public static final String WHEELCHAIR = "wheelchair";

    @Retention(RetentionPolicy.SOURCE)
    public @interface Vehicle{}
}
