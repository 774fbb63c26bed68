package com.bramerel.map.model.overlay;

import android.graphics.Bitmap;

/**
 * An image for a marker. It keeps its own copy, so the caller may recycle the bitmap it gave.
 */
public final class BitmapDescriptor {

    private final Bitmap bitmap;

    public BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
