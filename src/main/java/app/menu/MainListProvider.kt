package app.menu

import androidx.recyclerview.widget.RecyclerView
import com.welmevex.diamond.R

/**
 * Looks up the main content RecyclerView ([R.id.list]) in the inflated layout.
 */
class MainListProvider(private val view: ContentView) : () -> RecyclerView {
    /**
     * Resolved on first use; calling it before inflation fails on null.
     */
    override fun invoke(): RecyclerView = view.findViewById(R.id.list)
}
