// Stand-in for the StartApp ad SDK's banner, an ad service that is not rebuilt here: it fetches
// nothing, and loadAd() tells its listener that an ad was received.
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
  private BannerListener listener;

  public Banner(Activity activity) {
    super(activity);
  }

  public void setBannerListener(BannerListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    if (listener != null) {
      listener.onReceiveAd(this);
    }
  }
}
