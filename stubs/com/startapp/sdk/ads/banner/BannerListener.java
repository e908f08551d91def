// Stand-in for the StartApp ad SDK: what a banner tells its listener.
package com.startapp.sdk.ads.banner;

import android.view.View;

public interface BannerListener {
  void onReceiveAd(View banner);

  void onFailedToReceiveAd(View banner);
}
