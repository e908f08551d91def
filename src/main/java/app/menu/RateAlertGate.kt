package app.menu

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.welmevex.diamond.R
import helper.store.rating.AppRatingHelper

/**
 * Holds the catalogue that the gallery screen shows, and decides when to ask for a rating.
 */
object RateAlertGate {
    private const val PREFS = "rate_alert"
    private const val LAUNCHES = "launches"
    private const val RATED = "rated"

    var themes: List<Theme> = emptyList()
    var themePackage: String? = null
    var downloads = 0
    var shouldAlert = false

    // Loads the catalogue from res/values/catalogue.xml.
    fun load(context: Context) {
        val resources = context.resources
        val titles = resources.getStringArray(R.array.theme_titles)
        val images = resources.getStringArray(R.array.theme_images)
        val packages = resources.getStringArray(R.array.theme_packages)
        // Indexed by titles, so images and packages need at least as many entries, or this throws.
        themes = titles.indices.map { Theme(titles[it], images[it], packages[it]) }
        themePackage = resources.getString(R.string.theme_package)
        downloads = resources.getInteger(R.integer.downloads)
    }

    // Counts this launch; true on every 3rd launch until the user has chosen Rate.
    fun shouldDisplayAnAlertRate(contentView: ContentView): Boolean {
        val prefs = contentView.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // Once rated, launches are no longer counted and the rating request never returns.
        if (prefs.getBoolean(RATED, false)) return false
        val launches = prefs.getInt(LAUNCHES, 0) + 1
        prefs.edit().putInt(LAUNCHES, launches).apply()
        // Example: a stored 2 becomes 3 and asks; 3 becomes 4 and doesn't; 5 becomes 6 and asks.
        return launches % 3 == 0
    }

    // Asks for a rating when shouldAlert; Rate records the choice and opens the store page.
    fun showIfDue(contentView: ContentView) {
        // Nothing is shown unless shouldAlert was set beforehand.
        if (!shouldAlert) return
        val activity = contentView.context as Activity
        // Not now records nothing, so counting goes on and the dialog returns three launches
        // later.
        AlertDialog.Builder(activity)
            .setTitle(R.string.rate_title)
            .setMessage(R.string.rate_message)
            .setPositiveButton(R.string.rate) { _, _ ->
                activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putBoolean(RATED, true).apply()
                // Opens this app's own page, not the theme's.
                AppRatingHelper.openStorePage(activity, activity.packageName)
            }
            .setNegativeButton(R.string.not_now, null)
            .show()
    }
}
