package app.menu

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmevex.diamond.R

/**
 * A custom [FrameLayout] that manages the main content of the gallery screen.
 *
 */
class ContentView
/**
 * Initializes the ContentView. This is the main constructor that will be used when the view is
 * inflated from an XML layout.
 *
 * @param context
 * The `Context` the view is running in, through which it can access the current
 * theme, resources, etc.
 *
 * @param attrs
 * The attributes of the XML tag that is inflating the view. This will be null if the
 * view is instantiated in code.
 *
 * @param defStyleAttr
 * An attribute in the current theme that contains a reference to a style resource
 * that supplies default values for the view. Can be 0 to not look for defaults.
 *
 * @see android.view.View.View
 */
    (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // Lazy-initialized views using the provider classes
    private val mainList: RecyclerView by lazy(MainListProvider(this))
    // These lazy lookups depend on the inflate call in init running first.
    private val forever: RecyclerView by lazy(ForeverListProvider(this))
    private val foreverC: FrameLayout by lazy(ForeverFrameProvider(this))

    // The adapter for the main RecyclerView, lazily initialized.
    private val contentAdapter: ContentAdapter by lazy {
        ContentAdapter(this)
    }

    // The adapter for the "Forever" RecyclerView, lazily initialized.
    private val foreverAdapter: ScreenAdapter by lazy {
        ScreenAdapter(this, false)
    }

    // Order matters: the layout has to be inflated before the first access to any lazy view, or
    // the lookups find nothing.
    init {

        // Inflate the layout, then assign the adapter to the "Forever" RecyclerView.
        inflate(context, R.layout.layout_conent, this)
        forever.adapter = foreverAdapter
        // The snap helper is attached to the full-screen list only, not to the header's list.
        ScreenSnapHelper().attachToRecyclerView(forever)
        val layoutManager = GridLayoutManager(context, 3)
        // The custom span lookup decides how many of the 3 columns each item uses.
        layoutManager.setSpanSizeLookup(GridSpanSizeLookup())
        mainList.layoutManager = layoutManager
        mainList.adapter = contentAdapter
    }

    // Returns false when it consumed the action by hiding the full-screen view, and true when
    // nothing was shown.
    fun hideForeverIfVisible(): Boolean {
        if (foreverC.visibility == VISIBLE) {
            foreverC.visibility = GONE
            return false
        }
        return true;
    }

    fun refreshContent() {
        contentAdapter.notifyDataSetChanged()
    }

    fun setForeverVisible(visible: Boolean, position: Int) {
        if (visible) {
            foreverC.visibility = VISIBLE
            // The position is shared with the header's ScreenAdapter, so both lists have the same
            // three screenshots.
            forever.scrollToPosition(position)
        } else foreverC.visibility = GONE
    }
}
