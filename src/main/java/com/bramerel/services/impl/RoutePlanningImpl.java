/*
 * Builds a RoutePlanningRequest from endpoints and optional settings. send validates it, turns its
 * fields into a route query, and gives the loader a callback whose result factory pre-fills the
 * two endpoints. The four endpoint overloads differ only in which setters run before send. The
 * request overload instead rebuilds the endpoints from the request's getters, so its result still
 * carries them.
 */
package com.bramerel.services.impl;

import com.bramerel.map.impl.BramerelMapContextImpl;
import com.bramerel.services.RoutePlanning;
import com.bramerel.services.interfaces.IRoutePlanning;
import com.bramerel.services.model.planning.RoutePlanningPoint;
import com.bramerel.services.model.planning.RoutePlanningRequest;
import com.bramerel.services.model.planning.RoutePlanningResult;
import com.bramerel.services.model.planning.RouteResponseDto;

import static com.bramerel.services.impl.SearchDataLoader.query;

/**
 * Route planning against the map server. As the RoutePlanning facade calls it, the String is the
 * instruction locale and the Boolean is "to the door"; a request that does not validate is not
 * sent.
 */
public class RoutePlanningImpl extends ServerSearch<RoutePlanning.RoutePlanningResultListener> implements IRoutePlanning {

    public RoutePlanningImpl(BramerelMapContextImpl mapContext) {
        super(mapContext);
    }

    @Override
    public void setRoutePlanningListener(RoutePlanning.RoutePlanningResultListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean route(RoutePlanningPoint fromPoint, RoutePlanningPoint toPoint) {
        return send(new RoutePlanningRequest(fromPoint, toPoint), fromPoint, toPoint);
    }

    @Override
    public boolean route(RoutePlanningPoint fromPoint, RoutePlanningPoint toPoint, String routePlanningLocale) {
        RoutePlanningRequest request = new RoutePlanningRequest(fromPoint, toPoint);
        request.setLocale(routePlanningLocale);
        return send(request, fromPoint, toPoint);
    }

    @Override
    public boolean route(RoutePlanningPoint fromPoint, RoutePlanningPoint toPoint, Boolean toDoor) {
        RoutePlanningRequest request = new RoutePlanningRequest(fromPoint, toPoint);
        request.setToDoor(toDoor);
        return send(request, fromPoint, toPoint);
    }

    @Override
    public boolean route(RoutePlanningPoint fromPoint, RoutePlanningPoint toPoint, String routePlanningLocale,
                         Boolean toDoor) {
        RoutePlanningRequest request = new RoutePlanningRequest(fromPoint, toPoint);
        request.setLocale(routePlanningLocale);
        request.setToDoor(toDoor);
        return send(request, fromPoint, toPoint);
    }

    @Override
    public boolean route(RoutePlanningRequest request) {
        // The points are rebuilt in constructor order lat, lon, floor, building, while the query
        // sends building before floor; mixing up these two orders would swap building and floor.
        return send(request,
                new RoutePlanningPoint(request.getFromLat(), request.getFromLon(), request.getFromFloor(),
                        request.getFromBuilding()),
                new RoutePlanningPoint(request.getToLat(), request.getToLon(), request.getToFloor(),
                        request.getToBuilding()));
    }

    private boolean send(RoutePlanningRequest request, final RoutePlanningPoint fromPoint,
                         final RoutePlanningPoint toPoint) {
        // Validation runs before anything is sent. On false the listener is never called, so the
        // caller must handle the false return itself.
        if (!request.validate()) {
            return false;
        }
        loader.load("route",
                query("fromLat", request.getFromLat(), "fromLon", request.getFromLon(),
                        "fromBuilding", request.getFromBuilding(), "fromFloor", request.getFromFloor(),
                        "toLat", request.getToLat(), "toLon", request.getToLon(),
                        "toBuilding", request.getToBuilding(), "toFloor", request.getToFloor(),
                        "toDoor", request.getToDoor(), "locale", request.getLocale(),
                        "vehicle", request.getVehicle()),
                RouteResponseDto.class,
                new ResultCallback<RouteResponseDto, RoutePlanningResult>(
                        () -> {
                            // This factory runs for success and for errors alike, so even a failed
                            // result names the endpoints it was for.
                            RoutePlanningResult result = new RoutePlanningResult();
                            result.setFromPoint(fromPoint);
                            result.setToPoint(toPoint);
                            return result;
                        },
                        RoutePlanningResult::setRouteResponseDto,
                        toListener(RoutePlanning.RoutePlanningResultListener::onGetRoutePlanningResult)));
        return true;
    }
}
