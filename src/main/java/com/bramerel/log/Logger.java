package com.bramerel.log;

import android.util.Log;

/**
 * SDK log lines, all under one tag. A message without arguments is logged as it is.
 */
public final class Logger {

    private static final String TAG = "BramerelMap";

    private Logger() {
    }

    public static void i(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void w(String format, Object... args) {
        Log.w(TAG, format(format, args));
    }

    public static void e(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    private static String format(String format, Object... args) {
        return args.length == 0 ? format : String.format(format, args);
    }
}
