/*
 * Declares a single source for the map context and four searcher kinds. Callers reach every
 * service through one object and never name the implementation classes.
 */
package com.bramerel.map.interfaces;

import com.bramerel.services.interfaces.IBuildingSearch;
import com.bramerel.services.interfaces.IPoiSearch;
import com.bramerel.services.interfaces.IPointSearch;
import com.bramerel.services.interfaces.IRoutePlanning;

/**
 * The implementation that BramerelMapContext finds through assets/services.
 */
public interface IMapServiceProvider {

    IBramerelMapContext getBramerelMapContext();

    IPoiSearch getPoiSearch();

    IBuildingSearch getBuildingSearch();

    IPointSearch getPointSearch();

    IRoutePlanning getRoutePlanning();
}
