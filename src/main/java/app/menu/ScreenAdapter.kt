package app.menu

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.welmevex.diamond.R

/**
 * An [RecyclerView.Adapter] that handles the display and interaction with screenshots.
 *
 */
class ScreenAdapter
/**
 * Initializes the ScreenAdapter.
 *
 *
 * @param contentView
 * A reference to the parent ContentView, whose context is used to inflate the items.
 *
 * @param fixedSize
 * A boolean indicating whether the screenshots should have a fixed size with rounded
 * corners or scale to fit the screen height.
 */
    (val contentView: ContentView, val fixedSize: Boolean = true) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // Must match the bundled assets: positions 0 to 2 load screen_1 to screen_3, so raising
        // this count without adding files requests missing assets.
        return 3 // Fixed number of screenshots.
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Safe only because onCreateViewHolder always returns a ScreenViewHolder.
        val screenViewHolder = viewHolder as ScreenViewHolder
        val screen = screenViewHolder.itemView.findViewById<ImageView>(R.id.scr)
        if (fixedSize) {
            // Asset names are 1-based, so position 0 maps to screen_1.webp.
            val request = Picasso.with(screen.context)
                .load("file:///android_asset/screen/screen_" + (position + 1) + ".webp")
            request.transform(RoundedCornersTransform(dpToPx(15), 0))
            request.into(screen)
        } else {
            Picasso.with(screen.context)
                .load("file:///android_asset/screen/screen_" + (position + 1) + ".webp")
                .into(screen)
        }
        // The listener is given the adapter and position because recycled holders are rebound to
        // new positions.
        screenViewHolder.itemView.setOnClickListener(ScreenClickListener(this, position))

    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val activity = contentView.context as Activity
        val itemView =
            activity.layoutInflater.inflate(R.layout.scr, viewGroup, false)
        val screenViewHolder = ScreenViewHolder(itemView)
        val screen = itemView.findViewById<ImageView>(R.id.scr)
        if (fixedSize) {
            // Width follows the same 2.0277 height-to-width ratio in both branches, e.g. a height
            // of 726 px gives a width of 358 px.
            val baseHeight = dpToPx(242)
            screen.layoutParams.height = baseHeight
            screen.layoutParams.width = (baseHeight / 2.0277f).toInt()
        } else {
            val screenHeight = activity.applicationContext.resources.displayMetrics.heightPixels
            // Leaves 32 dp below the full display height.
            val finalHeight = screenHeight - dpToPx(32)
            screen.layoutParams.height = finalHeight
            screen.layoutParams.width = (finalHeight / 2.0277f).toInt()
        }
        return screenViewHolder
    }


}
