package com.bramerel.services.impl;

import com.bramerel.map.impl.BramerelMapContextImpl;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * What the searchers share: the loader, made at init, and the listener, dropped at destory.
 */
abstract class ServerSearch<L> {

    private final BramerelMapContextImpl mapContext;
    SearchDataLoader loader;
    L listener;

    ServerSearch(BramerelMapContextImpl mapContext) {
        this.mapContext = mapContext;
    }

    public void init() {
        loader = new SearchDataLoader(mapContext);
    }

    public void destory() {
        listener = null;
    }

    /**
     * Hands a result to the listener, unless it has been dropped by then.
     */
    <R> Consumer<R> toListener(final BiConsumer<L, R> call) {
        return result -> {
            if (listener != null) {
                call.accept(listener, result);
            }
        };
    }
}
