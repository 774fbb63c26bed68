/*
 * Declares one setup call that hands the map context an Android Context.
 */
package com.bramerel.map.interfaces;

import android.content.Context;

public interface IBramerelMapContext {

    void init(Context context);
}
