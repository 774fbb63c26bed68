/*
 * Sets up the map layer through static state: init stores the application context, picks a map
 * service provider found through java.util.ServiceLoader, starts Cognito, then gets the provider's
 * context implementation and initializes it. Until init runs, getMapServiceProvider and getContext
 * return null. When several providers are registered, the first one the loader yields is used and
 * all of them are logged.
 */
package com.bramerel.map;

import android.content.Context;

import com.bramerel.log.Logger;
import com.bramerel.map.interfaces.IMapServiceProvider;
import com.bramerel.map.interfaces.IBramerelMapContext;
import com.bramerel.map.utils.ServiceLoaderClassLoader;
import com.bramerel.sdkauth.CognitoContext;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

public class BramerelMapContext {

  private static Context mContext;
  private static IMapServiceProvider mapServiceProvider;
  private static IBramerelMapContext bramerelMapContextImpl;

  private BramerelMapContext() {
  }

  public static void init(Context context) {
    mContext = context.getApplicationContext();
    //bind mapService
    bind();
    //connect cognito
    CognitoContext.initCognito(mContext);
    // When no provider is found, Cognito has still been started, but bramerelMapContextImpl is
    // left as it was and only an error is logged.
    if (mapServiceProvider != null) {
      bramerelMapContextImpl = mapServiceProvider.getBramerelMapContext();
      bramerelMapContextImpl.init(mContext);
    } else {
      Logger.e("No mapServiceProvider  were found.");
    }
  }

  /**
   * Runs the same steps as init(Context), except that Cognito gets the app id and secret.
   */
  public static void init(Context context,String appid,String secret) {
    mContext = context.getApplicationContext();
    //bind mapService
    bind();
    //connect cognito
    CognitoContext.initCognito(mContext,appid,secret);
    if (mapServiceProvider != null) {
      bramerelMapContextImpl = mapServiceProvider.getBramerelMapContext();
      bramerelMapContextImpl.init(mContext);
    } else {
      Logger.e("No mapServiceProvider  were found.");
    }
  }

  private static void bind() {

    List<IMapServiceProvider> providersList = findServiceProviders();

    reportMultipleBindingAmbiguity(providersList);

    if (providersList.isEmpty()) {
      Logger.w("No map providers were found.");
    } else {
      // Loader iteration order decides the winner: with two providers registered, index 0 is bound
      // and both are listed in warnings.
      mapServiceProvider = providersList.get(0);
      Logger.i("bind mapServiceProvider success");
      reportActualBinding();
    }
  }

  private static List<IMapServiceProvider> findServiceProviders() {
    ClassLoader classLoader = BramerelMapContext.class.getClassLoader();
    // Passes a loader built from this class's own class loader, so the lookup does not use the
    // thread context loader.
    ServiceLoader<IMapServiceProvider> serviceLoader = ServiceLoader.load(IMapServiceProvider.class, new ServiceLoaderClassLoader(classLoader));
    List<IMapServiceProvider> providerList = new ArrayList<>();
    // Iterating creates each provider; a provider that cannot be loaded raises
    // ServiceConfigurationError, which escapes from init.
    for (IMapServiceProvider provider : serviceLoader) {
      providerList.add(provider);
    }
    return providerList;
  }

  private static void reportMultipleBindingAmbiguity(List<IMapServiceProvider> providerList) {
    if (isAmbiguousProviderList(providerList)) {
      Logger.w("Class path contains multiple IMapServiceProvider providers.");
      for (IMapServiceProvider provider : providerList) {
        Logger.w("Found provider [%s]", provider.toString());
      }
    }
  }

  private static boolean isAmbiguousProviderList(List<IMapServiceProvider> providerList) {
    return providerList.size() > 1;
  }

  private static void reportActualBinding() {
    if (mapServiceProvider != null) {
      Logger.i("Actual provider is of type [" + mapServiceProvider + "]");
    }
  }

  public static IMapServiceProvider getMapServiceProvider() {
    return mapServiceProvider;
  }

  public static Context getContext() {
    return mContext;
  }

}
