/*
 * Declares on/off switches, with matching getters, for two selectors, and one int setting for the
 * selector's position.
 */
package com.bramerel.map.interfaces;

public interface IUiSettings {

    void setSelectorEnabled(boolean enabled);

    void setBuildingSelectorEnabled(boolean enabled);

    boolean isSelectorEnabled();

    boolean isBuildingSelectorEnabled();

    void setSelectorPosition(int selectorPosition);
}
