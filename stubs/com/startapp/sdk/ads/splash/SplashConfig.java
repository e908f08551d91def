// Stand-in for the StartApp ad SDK's splash settings: shows nothing.
package com.startapp.sdk.ads.splash;

public final class SplashConfig {
  public enum Theme { ASHEN_SKY }

  public SplashConfig setTheme(Theme theme) {
    return this;
  }
}
