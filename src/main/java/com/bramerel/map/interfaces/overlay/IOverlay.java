package com.bramerel.map.interfaces.overlay;

/**
 * Interface that represents an Overlay.
 */
public interface IOverlay {

    /**
     * Removes this overlay from the map.
     */
    void remove();

    /**
     * Returns this overlay's ID.
     */
    String getId();

    /**
     * Sets the z-index for this overlay.
     *
     * @see IOverlay#getZIndex()
     */
    void setZIndex(float zIndex);

    /**
     * Returns the z-index value for this overlay.
     */
    float getZIndex();

    /**
     * Sets the visibility for this overlay.
     *
     * @see IOverlay#isVisible()
     */
    void setVisible(boolean visible);

    /**
     * Returns the visibility for this overlay.
     */
    boolean isVisible();

    /**
     * Used instead of equals and hashCode. Overlays that equalsRemote reports as equal should
     * return the same hashCodeRemote.
     */
    boolean equalsRemote(IOverlay overlay);

    int hashCodeRemote();

    void destroy();
}
