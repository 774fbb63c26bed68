package com.bramerel.positioning.provider.api;

/**
 * Stand-in for the positioning SDK's location provider type; the map only holds one.
 */
public abstract class IndoorLocationProvider {
}
