package com.bramerel.sdkauth;

import android.content.Context;

/**
 * Stand-in for the SDK's sign-in service, which is not rebuilt here. It keeps what it is given and
 * signs in nowhere.
 */
public final class CognitoContext {

    private static Context context;
    private static String appid;
    private static String secret;

    private CognitoContext() {
    }

    public static void initCognito(Context context) {
        CognitoContext.context = context;
    }

    public static void initCognito(Context context, String appid, String secret) {
        CognitoContext.context = context;
        CognitoContext.appid = appid;
        CognitoContext.secret = secret;
    }
}
