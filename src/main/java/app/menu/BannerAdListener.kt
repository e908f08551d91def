package app.menu

import android.view.View
import android.widget.FrameLayout
import com.startapp.sdk.ads.banner.BannerListener

/**
 * Shows the banner slot when an ad is received and hides it when none comes.
 */
class BannerAdListener(private val wrapper: FrameLayout) : BannerListener {
    override fun onReceiveAd(banner: View) {
        wrapper.visibility = View.VISIBLE
    }

    /**
     * GONE rather than INVISIBLE, so the empty slot takes no layout space.
     */
    override fun onFailedToReceiveAd(banner: View) {
        wrapper.visibility = View.GONE
    }
}
