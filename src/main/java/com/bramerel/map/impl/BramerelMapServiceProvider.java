/*
 * Supplies the map context and the search services. One context object is created with the
 * provider and returned on every call, while each searcher getter builds a fresh searcher around
 * that same context. Searchers therefore share the context but no other state. The context's
 * getContext stays null until init runs, so init should come before any searcher is requested.
 */
package com.bramerel.map.impl;

import com.bramerel.map.interfaces.IMapServiceProvider;
import com.bramerel.services.impl.BuildingSearchImpl;
import com.bramerel.services.impl.PoiSearchImpl;
import com.bramerel.services.impl.PointSearchImpl;
import com.bramerel.services.impl.RoutePlanningImpl;
import com.bramerel.services.interfaces.IBuildingSearch;
import com.bramerel.services.interfaces.IPoiSearch;
import com.bramerel.services.interfaces.IPointSearch;
import com.bramerel.services.interfaces.IRoutePlanning;

/**
 * The provider named in assets/services: one map context, a new searcher on each get.
 */
public class BramerelMapServiceProvider implements IMapServiceProvider {

    private final BramerelMapContextImpl mapContext = new BramerelMapContextImpl();

    @Override
    public BramerelMapContextImpl getBramerelMapContext() {
        return mapContext;
    }

    @Override
    public IPoiSearch getPoiSearch() {
        // A new instance on each call, so a listener set on one searcher is not seen by another.
        return new PoiSearchImpl(mapContext);
    }

    @Override
    public IBuildingSearch getBuildingSearch() {
        return new BuildingSearchImpl(mapContext);
    }

    @Override
    public IPointSearch getPointSearch() {
        return new PointSearchImpl(mapContext);
    }

    @Override
    public IRoutePlanning getRoutePlanning() {
        return new RoutePlanningImpl(mapContext);
    }
}
