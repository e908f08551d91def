package app.menu

import android.view.View

/**
 * Shows the full-screen screenshot list at the tapped screenshot's [position].
 */
class ScreenClickListener(private val adapter: ScreenAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Uses the position captured at construction, not the holder's current one.
        adapter.contentView.setForeverVisible(true, position)
    }
}
