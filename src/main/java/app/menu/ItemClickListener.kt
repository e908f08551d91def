package app.menu

import android.app.Activity
import android.view.View
import helper.store.rating.AppRatingHelper

/**
 * Opens the store page of the tapped theme's package.
 */
class ItemClickListener(private val item: Theme) : View.OnClickListener {
    override fun onClick(view: View) {
        // Throws ClassCastException when the view's context is not an Activity.
        AppRatingHelper.openStorePage(view.context as Activity, item.packageName)
    }
}
