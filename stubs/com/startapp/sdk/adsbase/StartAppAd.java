// Stand-in for the StartApp ad SDK, an ad service that is not rebuilt here: shows no ad.
package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.sdk.ads.splash.SplashConfig;

public final class StartAppAd {
  public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
  }

  public static void showAd(Context context) {
  }
}
