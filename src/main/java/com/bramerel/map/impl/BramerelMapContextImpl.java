package com.bramerel.map.impl;

import android.content.Context;

import com.bramerel.map.interfaces.IBramerelMapContext;

/**
 * Holds the application context; search results are delivered on its main looper.
 */
public class BramerelMapContextImpl implements IBramerelMapContext {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
