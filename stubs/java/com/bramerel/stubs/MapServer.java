/*
 * Reads the data file once, in the constructor, into the building and POI lists, which nothing
 * changes later, and binds the server; requests are answered only after start. handle strips the
 * leading slash, picks a handler through endpoint, decodes the query with params and wraps the
 * handler's result, or a thrown Failure's code, in the envelope, sending that code as the HTTP
 * status too. Most handlers filter with matchingPois or matchingBuildings and cut the list with
 * page.
 */
package com.bramerel.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Stand-in for the SDK's cloud map server, which can't be had here: a small working replacement on
 * the JDK's HTTP server that answers the SDK's GET requests from stubs/map-data.json. It does the
 * filtering, distances, bearings, paging and a direct route itself; it is no routing engine. Every
 * answer is {"code":..,"message":..,"result":..}: 400 for a missing or bad parameter, 404 for an
 * unknown id or path.
 */
public class MapServer {

    public static final String DATA_FILE = "stubs/map-data.json";

    private static final double EARTH_RADIUS_M = 6371008.8;
    private static final double ORIENTATION_HALF_ANGLE = 45;
    private static final Map<String, Double> SPEED_M_PER_S = new HashMap<>();

    static {
        SPEED_M_PER_S.put("foot", 1.4);
        SPEED_M_PER_S.put("wheelchair", 1.0);
    }

    private final Gson gson = new Gson();
    private final List<JsonObject> buildings = new ArrayList<>();
    private final List<JsonObject> pois = new ArrayList<>();
    private final HttpServer server;

    private interface Endpoint {
        Object answer(Map<String, String> params);
    }

    private static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * A server on the given port of this machine (0 takes a free one), serving stubs/map-data.json.
     */
    public MapServer(int port) throws IOException {
        this(Paths.get(DATA_FILE), port);
    }

    public MapServer(Path dataFile, int port) throws IOException {
        JsonObject data = JsonParser.parseString(
                new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement building : data.getAsJsonArray("buildings")) {
            buildings.add(building.getAsJsonObject());
        }
        for (JsonElement poi : data.getAsJsonArray("pois")) {
            pois.add(poi.getAsJsonObject());
        }
        // Binding happens here, so a taken port fails in the constructor with IOException; backlog
        // 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The base URL to give the SDK's bramerel.server.url setting.
     */
    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        MapServer mapServer = new MapServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        mapServer.start();
        System.out.println("Map server at " + mapServer.getUrl());
    }

    private Endpoint endpoint(String path) {
        switch (path) {
            case "poi/building": return this::poisInBuilding;
            case "poi/bound": return this::poisInBound;
            case "poi/nearby": return this::poisNearby;
            case "poi/detail": return params -> find(pois, "id", required(params, "id"));
            case "poi/categories": return this::poiCategories;
            case "poi/orientation": return this::poisAhead;
            case "building/bound": return this::buildingsInBound;
            case "building/global": return params -> page(params, matchingBuildings(params));
            case "building/nearby": return this::buildingsNearby;
            case "building/detail": return params -> find(buildings, "buildingId", required(params, "id"));
            case "point/nearby": return this::buildingsAndPoisNearby;
            case "route": return this::route;
            default: return null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject body = new JsonObject();
        try {
            // A trailing slash or an extra path segment finds no handler and ends as 404.
            Endpoint endpoint = endpoint(exchange.getRequestURI().getPath().substring(1));
            if (endpoint == null) {
                throw new Failure(404, "unknown path: " + exchange.getRequestURI().getPath());
            }
            Object result = endpoint.answer(params(exchange.getRequestURI().getRawQuery()));
            body.addProperty("code", 200);
            body.addProperty("message", "OK");
            body.add("result", gson.toJsonTree(result));
        } catch (Failure failure) {
            body.addProperty("code", failure.code);
            body.addProperty("message", failure.getMessage());
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body.get("code").getAsInt(), bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- endpoints ----

    private Object poisInBuilding(Map<String, String> params) {
        String buildingId = required(params, "buildingId");
        find(buildings, "buildingId", buildingId);
        String floor = params.get("floor");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject poi : matchingPois(params)) {
            if (onFloor(poi, buildingId, floor)) {
                found.add(poi);
            }
        }
        return page(params, found);
    }

    private Object poisInBound(Map<String, String> params) {
        double[] box = bbox(params);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject poi : matchingPois(params)) {
            double lat = latitude(poi);
            double lon = longitude(poi);
            if (lon >= box[0] && lat >= box[1] && lon <= box[2] && lat <= box[3]) {
                found.add(poi);
            }
        }
        return page(params, found);
    }

    private Object poisNearby(Map<String, String> params) {
        double lat = number(params, "lat");
        double lon = number(params, "lon");
        double radius = number(params, "radius");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject poi : matchingPois(params)) {
            if (distance(lat, lon, latitude(poi), longitude(poi)) <= radius) {
                found.add(poi);
            }
        }
        return page(params, found);
    }

    private Object poiCategories(Map<String, String> params) {
        String buildingId = required(params, "buildingId");
        find(buildings, "buildingId", buildingId);
        String floor = params.get("floor");
        TreeSet<String> categories = new TreeSet<>();
        for (JsonObject poi : pois) {
            if (onFloor(poi, buildingId, floor)) {
                categories.add(string(poi, "category"));
            }
        }
        return categories;
    }

    /**
     * POIs of the building and floor within 45 degrees either side of the orientation, nearest
     * first. Polygon is measured like Point: the data holds points only.
     */
    private Object poisAhead(Map<String, String> params) {
        double lat = number(params, "lat");
        double lon = number(params, "lon");
        String buildingId = required(params, "buildingId");
        find(buildings, "buildingId", buildingId);
        String floor = params.get("floor");
        double orientation = number(params, "orientation");
        // A missing, zero or negative radius sets no distance limit.
        double radius = params.containsKey("radius") ? number(params, "radius") : 0;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject poi : pois) {
            if (!onFloor(poi, buildingId, floor)) {
                continue;
            }
            double distance = distance(lat, lon, latitude(poi), longitude(poi));
            // Java's % keeps the sign, so 540 is added before the second %; the result lies in
            // [-180, 180). Bearing 10 with orientation 350: -340 % 360 = -340, +540 = 200, % 360 =
            // 200, -180 = 20, so the POI is ahead.
            double angle = ((bearing(lat, lon, latitude(poi), longitude(poi)) - orientation) % 360 + 540) % 360 - 180;
            if (Math.abs(angle) <= ORIENTATION_HALF_ANGLE && (radius <= 0 || distance <= radius)) {
                JsonObject ahead = new JsonObject();
                ahead.add("id", poi.get("id"));
                ahead.add("name", poi.get("name"));
                ahead.addProperty("angle", angle);
                ahead.addProperty("distance", distance);
                found.add(ahead);
            }
        }
        found.sort(Comparator.comparingDouble(ahead -> ahead.get("distance").getAsDouble()));
        return found;
    }

    private Object buildingsInBound(Map<String, String> params) {
        double[] box = bbox(params);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject building : matchingBuildings(params)) {
            JsonObject b = building.getAsJsonObject("bbox");
            // Boxes overlap when each side reaches past the other's opposite side; touching edges
            // count.
            if (number(b, "minLon") <= box[2] && number(b, "maxLon") >= box[0]
                    && number(b, "minLat") <= box[3] && number(b, "maxLat") >= box[1]) {
                found.add(building);
            }
        }
        return page(params, found);
    }

    private Object buildingsNearby(Map<String, String> params) {
        return page(params, buildingsWithin(params, matchingBuildings(params)));
    }

    private Object buildingsAndPoisNearby(Map<String, String> params) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject building : buildingsWithin(params, matchingBuildings(params))) {
            JsonArray buildingPois = new JsonArray();
            for (JsonObject poi : pois) {
                if (string(building, "buildingId").equals(string(poi, "buildingId")) && inCategory(params, poi)) {
                    buildingPois.add(poi);
                }
            }
            JsonObject point = new JsonObject();
            point.add("building", building);
            point.add("pois", buildingPois);
            found.add(point);
        }
        return page(params, found);
    }

    /**
     * A direct path from start to end: great-circle distance, time at the vehicle's speed.
     */
    private Object route(Map<String, String> params) {
        double fromLat = number(params, "fromLat");
        double fromLon = number(params, "fromLon");
        double toLat = number(params, "toLat");
        double toLon = number(params, "toLon");
        String vehicle = params.containsKey("vehicle") ? params.get("vehicle") : "foot";
        Double speed = SPEED_M_PER_S.get(vehicle);
        if (speed == null) {
            throw new Failure(400, "unknown vehicle: " + vehicle);
        }
        double distance = distance(fromLat, fromLon, toLat, toLon);
        JsonObject hints = new JsonObject();
        // The hints are fixed strings, not counts of any search.
        hints.addProperty("visited_nodes.average", "2");
        hints.addProperty("visited_nodes.sum", "2");
        JsonObject route = new JsonObject();
        route.add("hints", hints);
        route.addProperty("distance", distance);
        // Milliseconds, rounded: 140 m on foot at 1.4 m/s is 100 s, so 100000.
        route.addProperty("time", Math.round(distance / speed * 1000));
        route.addProperty("coordinates", coordinate(fromLon, fromLat, params.get("fromBuilding"), params.get("fromFloor"))
                + ";" + coordinate(toLon, toLat, params.get("toBuilding"), params.get("toFloor")));
        return route;
    }

    // ---- filters, paging and geometry ----

    private List<JsonObject> matchingPois(Map<String, String> params) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject poi : pois) {
            if (matchesKeyword(params, poi) && inCategory(params, poi)) {
                found.add(poi);
            }
        }
        return found;
    }

    private List<JsonObject> matchingBuildings(Map<String, String> params) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject building : buildings) {
            if (matchesKeyword(params, building)) {
                found.add(building);
            }
        }
        return found;
    }

    /**
     * Buildings whose box centre lies within the radius of lat, lon.
     */
    private List<JsonObject> buildingsWithin(Map<String, String> params, List<JsonObject> candidates) {
        double lat = number(params, "lat");
        double lon = number(params, "lon");
        double radius = number(params, "radius");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject building : candidates) {
            JsonObject b = building.getAsJsonObject("bbox");
            double centreLat = (number(b, "minLat") + number(b, "maxLat")) / 2;
            double centreLon = (number(b, "minLon") + number(b, "maxLon")) / 2;
            if (distance(lat, lon, centreLat, centreLon) <= radius) {
                found.add(building);
            }
        }
        return found;
    }

    /**
     * The POI is in the building, and on the floor when one is given.
     */
    private static boolean onFloor(JsonObject poi, String buildingId, String floor) {
        return buildingId.equals(string(poi, "buildingId")) && (floor == null || floor.equals(string(poi, "floor")));
    }

    /**
     * Empty, missing or * matches all; else a case-insensitive part of the name.
     */
    private static boolean matchesKeyword(Map<String, String> params, JsonObject item) {
        String keyword = params.get("keyword");
        return keyword == null || keyword.isEmpty() || keyword.equals("*")
                || string(item, "name").toLowerCase().contains(keyword.toLowerCase());
    }

    /**
     * Comma-separated category ids; any of them matches. Empty or missing matches all.
     */
    private static boolean inCategory(Map<String, String> params, JsonObject poi) {
        String category = params.get("category");
        return category == null || category.isEmpty()
                || Arrays.asList(category.split(",")).contains(string(poi, "category"));
    }

    private Object page(Map<String, String> params, List<JsonObject> all) {
        int page = positive(params, "page", 1);
        int size = positive(params, "size", 10);
        // The long product keeps a large page from overflowing int. With 25 items and size 10,
        // page 3 gives items 20 to 24 and page 4 an empty list, total still 25.
        int from = (int) Math.min((long) (page - 1) * size, all.size());
        JsonObject result = new JsonObject();
        result.addProperty("total", all.size());
        result.add("list", gson.toJsonTree(all.subList(from, Math.min(from + size, all.size()))));
        return result;
    }

    private static JsonObject find(List<JsonObject> items, String idField, String id) {
        for (JsonObject item : items) {
            if (id.equals(string(item, idField))) {
                return item;
            }
        }
        throw new Failure(404, "unknown id: " + id);
    }

    private static String coordinate(double lon, double lat, String building, String floor) {
        String coordinate = lon + "," + lat;
        return building == null || floor == null ? coordinate : coordinate + "," + building + "," + floor;
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        // min(1, ...) keeps rounding from pushing asin past its domain.
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /**
     * Initial bearing from the first point to the second, degrees clockwise from north.
     */
    private static double bearing(double lat1, double lon1, double lat2, double lon2) {
        double phi1 = Math.toRadians(lat1);
        double phi2 = Math.toRadians(lat2);
        double dLon = Math.toRadians(lon2 - lon1);
        double y = Math.sin(dLon) * Math.cos(phi2);
        double x = Math.cos(phi1) * Math.sin(phi2) - Math.sin(phi1) * Math.cos(phi2) * Math.cos(dLon);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    // ---- parameters and data fields ----

    private static Map<String, String> params(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) {
            return params;
        }
        try {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                // eq > 0 skips pairs without = or with an empty name; a repeated name keeps its
                // last value, and + decodes to a space.
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            // IllegalArgumentException comes from a malformed % escape.
            throw new Failure(400, "bad query: " + e.getMessage());
        }
        return params;
    }

    private static String required(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new Failure(400, "missing parameter: " + name);
        }
        return value;
    }

    private static double number(Map<String, String> params, String name) {
        try {
            double value = Double.parseDouble(required(params, name));
            if (Double.isNaN(value) || Double.isInfinite(value)) {
                throw new NumberFormatException();
            }
            return value;
        } catch (NumberFormatException e) {
            throw new Failure(400, "bad parameter: " + name);
        }
    }

    private static int positive(Map<String, String> params, String name, int byDefault) {
        // Absent takes the default; present but empty, not an integer or below 1 is a 400.
        if (!params.containsKey(name)) {
            return byDefault;
        }
        try {
            int value = Integer.parseInt(params.get(name));
            if (value >= 1) {
                return value;
            }
        } catch (NumberFormatException e) {
            // reported below
        }
        throw new Failure(400, "bad parameter: " + name);
    }

    /**
     * minLon,minLat,maxLon,maxLat
     */
    private static double[] bbox(Map<String, String> params) {
        String[] parts = required(params, "bbox").split(",");
        if (parts.length != 4) {
            throw new Failure(400, "bad parameter: bbox");
        }
        double[] box = new double[4];
        try {
            for (int i = 0; i < 4; i++) {
                box[i] = Double.parseDouble(parts[i]);
            }
        } catch (NumberFormatException e) {
            throw new Failure(400, "bad parameter: bbox");
        }
        return box;
    }

    private static String string(JsonObject item, String field) {
        JsonElement value = item.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static double number(JsonObject item, String field) {
        return item.get(field).getAsDouble();
    }

    private static double latitude(JsonObject poi) {
        return number(poi.getAsJsonObject("location"), "latitude");
    }

    private static double longitude(JsonObject poi) {
        return number(poi.getAsJsonObject("location"), "longitude");
    }
}
