/*
 * Declares a marker annotation kept only in source, discarded when compiled.
 */
package com.bramerel.map.model.anno;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SelectorPositionDef {
}
