/*
 * Builds a plain-text send intent whose text is the store page prefix followed by this app's
 * package name, and starts it inside a chooser titled with share_via.
 */
package app.menu

import android.content.Intent
import android.view.View
import com.welmevex.diamond.R
import helper.store.rating.AppRatingHelper

/**
 * Shares this app's store link through a chooser.
 */
object ShareClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        val context = view.context
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, AppRatingHelper.STORE_PAGE + context.packageName)
        context.startActivity(Intent.createChooser(send, context.getString(R.string.share_via)))
    }
}
