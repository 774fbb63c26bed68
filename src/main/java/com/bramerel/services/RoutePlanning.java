package com.bramerel.services;

import android.support.annotation.NonNull;

import com.bramerel.map.BramerelMapContext;
import com.bramerel.services.interfaces.IRoutePlanning;
import com.bramerel.services.model.planning.RoutePlanningPoint;
import com.bramerel.services.model.planning.RoutePlanningRequest;
import com.bramerel.services.model.planning.RoutePlanningResult;

/**
 * A route planning service class based on Bramerel Map Service
 */
public class RoutePlanning {
    /**
     * Backend given at construction; each route overload and the listener setter throw
     * IllegalStateException when it is null.
     */
    private IRoutePlanning routePlanningImpl;
    /**
     * Set by the first destroy call so later calls skip the backend.
     */
    private boolean destroyed = false;
    private final static String ROUTE_PLANNING_EMPTY_MESSAGE = "routePlanningImpl is null, please call newInstance first.";

    private RoutePlanning(IRoutePlanning routePlanningImpl) {
        this.routePlanningImpl = routePlanningImpl;
    }

    /**
     * Create a new route planning object {@link RoutePlanning}
     *
     * @return {@link RoutePlanning}
     */
    public static RoutePlanning newInstance() {
        // init runs before wrapping, so a wrapper never holds a backend that was not initialized.
        IRoutePlanning routePlanning = BramerelMapContext.getMapServiceProvider().getRoutePlanning();
        routePlanning.init();
        return new RoutePlanning(routePlanning);
    }

    /**
     * Set route planning listener {@link RoutePlanningResultListener}
     *
     * @param routePlanningListener
     */
    public void setRoutePlanningListener(RoutePlanningResultListener routePlanningListener) {
        // The state check comes first, so a null backend is reported even when the listener is
        // also null.
        if (routePlanningImpl == null) {
            throw new IllegalStateException(ROUTE_PLANNING_EMPTY_MESSAGE);
        }
        if (routePlanningListener == null) {
            throw new IllegalArgumentException("listener can not be null");
        }
        routePlanningImpl.setRoutePlanningListener(routePlanningListener);
    }

    /**
     * Search route planning
     *
     * @param fromPoint routePlanningPoint
     * @param toPoint   routePlanningPoint
     */
    public boolean route(@NonNull RoutePlanningPoint fromPoint, @NonNull RoutePlanningPoint toPoint) {
        if (routePlanningImpl == null) {
            throw new IllegalStateException(ROUTE_PLANNING_EMPTY_MESSAGE);
        }
        // @NonNull is only an annotation, so a null point fails here with NullPointerException
        // from getLat rather than IllegalArgumentException. All four coordinates must be present,
        // for example a toPoint with lat but no lon throws.
        if (fromPoint.getLat() == null || fromPoint.getLon() == null || toPoint.getLat() == null || toPoint.getLon() == null) {
            throw new IllegalArgumentException("routePlanningPoint or  lat or  lon can not be null");
        }

        return routePlanningImpl.route(fromPoint, toPoint);
    }

    /**
     * @param fromPoint           routePlanningPoint
     * @param toPoint             routePlanningPoint
     * @param routePlanningLocale the locale of instruction
     */
    public boolean route(@NonNull RoutePlanningPoint fromPoint, @NonNull RoutePlanningPoint toPoint, @NonNull String routePlanningLocale) {
        if (routePlanningImpl == null) {
            throw new IllegalStateException(ROUTE_PLANNING_EMPTY_MESSAGE);
        }
        // Only the points are checked; routePlanningLocale is forwarded as given.
        if (fromPoint.getLat() == null || fromPoint.getLon() == null || toPoint.getLat() == null || toPoint.getLon() == null) {
            throw new IllegalArgumentException("routePlanningPoint or  lat or  lon can not be null");
        }

        return routePlanningImpl.route(fromPoint, toPoint, routePlanningLocale);
    }

    /**
     * @param request
     */
    public boolean route(@NonNull RoutePlanningRequest request) {
        if (routePlanningImpl == null) {
            throw new IllegalStateException(ROUTE_PLANNING_EMPTY_MESSAGE);
        }
        // Only the request reference is checked; the coordinates inside it are not examined here.
        if (null == request) {
            throw new IllegalArgumentException("routePlanningRequest or  lat or  lon can not be null");
        }
        return routePlanningImpl.route(request);
    }

    /**
     * @param fromPoint routePlanningPoint
     * @param toPoint   routePlanningPoint
     * @param toDoor
     */
    public boolean route(@NonNull RoutePlanningPoint fromPoint, @NonNull RoutePlanningPoint toPoint, @NonNull Boolean toDoor) {
        if (routePlanningImpl == null) {
            throw new IllegalStateException(ROUTE_PLANNING_EMPTY_MESSAGE);
        }
        if (fromPoint.getLat() == null || fromPoint.getLon() == null || toPoint.getLat() == null || toPoint.getLon() == null) {
            throw new IllegalArgumentException("routePlanningPoint or  lat or  lon can not be null");
        }
        return routePlanningImpl.route(fromPoint, toPoint, toDoor);
    }

    /**
     * @param fromPoint           routePlanningPoint
     * @param toPoint             routePlanningPoint
     * @param routePlanningLocale the locale of instruction
     * @param toDoor
     */
    public boolean route(@NonNull RoutePlanningPoint fromPoint, @NonNull RoutePlanningPoint toPoint, @NonNull String routePlanningLocale, @NonNull Boolean toDoor) {
        if (routePlanningImpl == null) {
            throw new IllegalStateException(ROUTE_PLANNING_EMPTY_MESSAGE);
        }
        // The same point checks as the other overloads; the locale and the flag go to the backend
        // unchecked.
        if (fromPoint.getLat() == null || fromPoint.getLon() == null || toPoint.getLat() == null || toPoint.getLon() == null) {
            throw new IllegalArgumentException("routePlanningPoint or  lat or  lon can not be null");
        }
        return routePlanningImpl.route(fromPoint, toPoint, routePlanningLocale, toDoor);
    }

    /**
     * destroy bramerelSearch
     */
    public void destroy() {
        // The flag is set before the backend is told, so the backend's destory runs at most once
        // per wrapper.
        if (!destroyed) {
            destroyed = true;
            routePlanningImpl.destory();
        }
    }

    /**
     * Route planning listener
     */
    public interface RoutePlanningResultListener {

        /**
         * Return the route planning result
         * @param result {@link RoutePlanningResult }
         */
        void onGetRoutePlanningResult(RoutePlanningResult result);

    }

    /**
     * No-op implementation of the single callback, which gives subclasses an empty default.
     */
    public static class RoutePlanningResultListenerAdapter implements RoutePlanningResultListener {

        @Override
        public void onGetRoutePlanningResult(RoutePlanningResult routePlanningResult) {

        }

    }


}
