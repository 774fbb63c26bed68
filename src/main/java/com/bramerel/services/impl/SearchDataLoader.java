/*
 * Each load call starts its own thread. That thread builds a GET URL from the base setting, the
 * path and the query map, reads the JSON envelope, and posts one of three callbacks to the main
 * looper: success with the parsed result, failure with the envelope, or the caught exception. The
 * static query and bbox helpers build the parameter maps the searchers pass in. Because every call
 * has its own thread, answers to several loads may arrive in any order.
 */
package com.bramerel.services.impl;

import android.os.Handler;

import com.bramerel.map.impl.BramerelMapContextImpl;
import com.bramerel.map.interfaces.listener.SearchDataCallback;
import com.bramerel.map.model.LatLngBounds;
import com.bramerel.map.model.response.ResponseDto;
import com.bramerel.services.utils.BBoxUtils;
import com.bramerel.services.utils.LatLngBoundUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends a GET to the map server off the main thread and hands the answer to a
 * SearchDataCallback on the main looper. The server's address is the setting
 * bramerel.server.url (a Java system property). Every answer is
 * {"code":..,"message":..,"result":..}; code 200 carries the result.
 */
public class SearchDataLoader {

    public static final String SERVER_URL_SETTING = "bramerel.server.url";
    /**
     * Used only when the system property is absent. Any base URL must end with a slash, because
     * the path is appended to it directly.
     */
    private static final String DEFAULT_SERVER_URL = "http://localhost:8080/";
    /**
     * Package-visible so that ResultCallback stamps successful results with the same code that is
     * checked here.
     */
    static final int SUCCESS = 200;
    /**
     * Applies separately to connecting and to each read, so one request as a whole can take longer
     * than this.
     */
    private static final int TIMEOUT_MS = 10000;
    private static final Gson GSON = new Gson();

    private final Handler mainHandler;

    public SearchDataLoader(BramerelMapContextImpl mapContext) {
        // Needs an initialized context: before init, getContext returns null and this line throws,
        // so the loader cannot be built.
        this.mainHandler = new Handler(mapContext.getContext().getMainLooper());
    }

    /**
     * Query parameters from alternating names and values, in order; a null value is left out.
     */
    static Map<String, Object> query(Object... namesAndValues) {
        Map<String, Object> query = new LinkedHashMap<>();
        // Steps through the array in pairs and stops when a name has no value, so a trailing odd
        // name is ignored. Example: query("a", 1, "b", null, "c") gives {a=1}. Names are cast to
        // String, so a name of any other type throws ClassCastException.
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            if (namesAndValues[i + 1] != null) {
                query.put((String) namesAndValues[i], namesAndValues[i + 1]);
            }
        }
        return query;
    }

    /**
     * A bound as the server's bbox parameter: minLon,minLat,maxLon,maxLat.
     */
    static String bbox(LatLngBounds bounds) {
        return BBoxUtils.generateBBoxString(LatLngBoundUtils.convertToBbox(bounds));
    }

    public <E> void load(final String path, final Map<String, Object> query, final Type resultType,
                         final SearchDataCallback<E> callback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JsonObject body = get(path, query);
                    // The envelope is read first only to check its code; the result field is
                    // parsed into the caller's type only when that code is 200.
                    final ResponseDto responseDto = GSON.fromJson(body, ResponseDto.class);
                    if (responseDto.getCode() == SUCCESS) {
                        // If the envelope has no result field, Gson returns null for it and the
                        // success callback receives null data.
                        final E data = GSON.fromJson(body.get("result"), resultType);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSearchDataSuccess(data);
                            }
                        });
                    } else {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSearchDataFailed(responseDto);
                            }
                        });
                    }
                } catch (final Exception exception) {
                    // Anything thrown on the way lands here and becomes the exception callback:
                    // network errors, timeouts, JSON that is not an object, or a result that does
                    // not fit the type.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSearchDataCatchException(exception);
                        }
                    });
                }
            }
        }, "bramerel-search");
        // A daemon thread does not keep the JVM from exiting while a request is still in flight.
        thread.setDaemon(true);
        thread.start();
    }

    private static JsonObject get(String path, Map<String, Object> query) throws Exception {
        StringBuilder url = new StringBuilder(System.getProperty(SERVER_URL_SETTING, DEFAULT_SERVER_URL)).append(path);
        char separator = '?';
        for (Map.Entry<String, Object> entry : query.entrySet()) {
            url.append(separator).append(entry.getKey()).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            separator = '&';
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            // Error answers carry the same envelope in their body.
            InputStream stream = connection.getResponseCode() >= 400
                    ? connection.getErrorStream() : connection.getInputStream();
            // If an error answer has no body, getErrorStream returns null and building the reader
            // throws; load then reports that as an exception.
            try (Reader reader = new InputStreamReader(stream, "UTF-8")) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } finally {
            // Runs on every path, including parse errors, so the connection is disconnected after
            // each request.
            connection.disconnect();
        }
    }
}
