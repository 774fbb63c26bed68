/*
 * Defines the Point and Polygon search type strings; the Type marker annotation is discarded at
 * compile time.
 */
package com.bramerel.services.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DistanceSearchType {
    public static final String POINT = "Point";
    public static final String POLYGON = "Polygon";

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
