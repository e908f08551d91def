package app.menu

import android.widget.FrameLayout
import com.welmevex.diamond.R

/**
 * Looks up the FrameLayout holding the full-screen screenshots ([R.id.forever_c]) in the
 * inflated layout.
 */
class ForeverFrameProvider(private val view: ContentView) : () -> FrameLayout {
    /**
     * Resolved on first use, so it must not be called before the layout is inflated into the view.
     */
    override fun invoke(): FrameLayout = view.findViewById(R.id.forever_c)
}
