package app.menu

import android.app.Activity
import android.view.View
import helper.store.rating.AppRatingHelper

/**
 * Starts the theme package when it is installed, and opens its store page otherwise.
 */
class ApplyThemeClickListener(private val contentView: ContentView) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = contentView.context as Activity
        // Before load() sets a theme package, the tap does nothing.
        val themePackage = RateAlertGate.themePackage ?: return
        if (isAppInstalled(activity, themePackage)) {
            // A package with no launcher activity gives null, and then the tap does nothing.
            activity.packageManager.getLaunchIntentForPackage(themePackage)
                ?.let { activity.startActivity(it) }
        } else {
            AppRatingHelper.openStorePage(activity, themePackage)
        }
    }
}
