// Stand-in for the StartApp ad SDK, an ad service that is not rebuilt here: it fetches nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {
  public static void init(Context context, String appId, boolean returnAds) {
  }
}
