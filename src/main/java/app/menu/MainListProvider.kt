package app.menu

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welmevex.diamond.R

/**
 * Looks up the main content RecyclerView ([R.id.list]) in the inflated layout.
 */
class MainListProvider(private val view: ContentView) : () -> RecyclerView {
    /**
     * Resolved on first use; calling it before inflation fails the cast on null.
     */
    override fun invoke(): RecyclerView = view.findViewById<View>(R.id.list) as RecyclerView
}
