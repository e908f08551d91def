/*
 * Hosts the lazily built ContentView: onCreate starts the StartApp SDK and splash ad, loads
 * RateAlertGate, sets the view, fills the ad frame with a banner, then computes and shows the rate
 * alert, in that order.
 */
package com.welmevex.diamond

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import app.menu.BannerAdListener
import app.menu.ContentView
import app.menu.RateAlertGate
import com.startapp.sdk.ads.banner.Banner
import com.startapp.sdk.ads.splash.SplashConfig
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import java.util.Random

class ContentScreen: Activity() {
    val contentView: ContentView by lazy {
        ContentView(this)
    }

    override fun onBackPressed() {
        // When hideForeverIfVisible returns true, default back handling runs; otherwise nextInt(3)
        // gives 0 to 2, so an ad shows on about one press in three.
        if (contentView.hideForeverIfVisible())
            super.onBackPressed()
        else
            if (Random().nextInt(3) == 2)
                StartAppAd.showAd(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
           super.onCreate(savedInstanceState)
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID",  true)
           StartAppAd.showSplash(this, savedInstanceState,
                  SplashConfig().setTheme(SplashConfig.Theme.ASHEN_SKY)
           )
        RateAlertGate.load(this)
            setContentView(contentView)

            // banner
        val bannerWrapper = contentView.findViewById<FrameLayout>(R.id.ad)
            // The cast holds because contentView was built with this activity as its context.
            val banner = Banner(contentView.context as Activity)
               banner.setBannerListener(BannerAdListener(bannerWrapper))
               bannerWrapper.addView(banner)
               banner.loadAd()
        // shouldAlert is set before showIfDue so that call sees the fresh decision.
        RateAlertGate.shouldAlert = RateAlertGate.shouldDisplayAnAlertRate(contentView)
        RateAlertGate.showIfDue(contentView)
    }
}
