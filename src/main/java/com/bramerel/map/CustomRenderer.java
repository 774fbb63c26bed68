/*
 * Extends the GLSurfaceView renderer contract with one extra no-argument callback,
 * OnMapReferencechanged.
 */
package com.bramerel.map;

import android.opengl.GLSurfaceView;

public interface CustomRenderer extends GLSurfaceView.Renderer {

    void OnMapReferencechanged();

}
