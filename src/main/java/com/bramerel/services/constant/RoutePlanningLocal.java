/*
 * Holds three route planning language code strings; the class and its Local marker annotation are
 * deprecated, and the annotation is dropped at compile time.
 */
package com.bramerel.services.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *
 * RoutePlanningLocal language codes
 *
 */
@Deprecated
public class RoutePlanningLocal {
    public static final String ZH_CN = "zh-cn";
    public static final String ZH_HK = "zh-hk";
    public static final String EN = "en";

    @Deprecated
    @Retention(RetentionPolicy.SOURCE)
    public @interface Local{}
}
