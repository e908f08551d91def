package app.menu

import androidx.recyclerview.widget.RecyclerView
import com.welmevex.diamond.R

/**
 * Looks up the full-screen screenshot RecyclerView ([R.id.forever]) in the inflated
 * layout.
 */
class ForeverListProvider(private val view: ContentView) : () -> RecyclerView {
    /**
     * Resolved on first use, so it must not be called before the layout is inflated into the view.
     */
    override fun invoke(): RecyclerView = view.findViewById(R.id.forever)
}
