/*
 * Fills a RecyclerView with one header row followed by one row per entry in RateAlertGate.themes.
 * Position 0 inflates R.layout.main into a HeaderViewHolder, and every later position inflates
 * R.layout.span into a SpanViewHolder bound to a theme. Rows read shared RateAlertGate state
 * (themes, themePackage, downloads) when bound, so changes appear only after a
 * notifyDataSetChanged call.
 */
package app.menu

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.welmevex.diamond.R

/**
 * A [RecyclerView.Adapter] that handles the display of content on the gallery screen.
 *
 */
class ContentAdapter(private val contentView: ContentView) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // The extra 1 is the header row, so 4 themes give 5 rows.
        return 1 + RateAlertGate.themes.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_HEADER
        } else {
            TYPE_DATA
        }
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (viewHolder is SpanViewHolder) {
            // Subtracting 1 skips the header: position 1 maps to themes[0].
            val item: Theme = RateAlertGate.themes.get(position - 1)
            viewHolder.textView.text = item.title
            val imageView = viewHolder.imageView
            val url = item.url
            // The height is set only after the view has been measured, so a first bind with width
            // 0 keeps the layout's own height. A width of 200 px gives a height of 355 px.
            if (imageView.width > 0) {
                imageView.layoutParams.height = (imageView.width * 1.775f).toInt()
            }
            val request = Picasso.with(imageView.context).load(url)
            request.transform(RoundedCornersTransform(dpToPx(10), 0))
            request.into(imageView)
            viewHolder.itemView.setOnClickListener(ItemClickListener(item))
        } else if (viewHolder is HeaderViewHolder) {
            var host: Activity? = null
            if (viewHolder.itemView.context is Activity) {
                host = viewHolder.itemView.context as Activity
            }
            if (host != null) {
                // The label changes only when a package name is set and that package is installed.
                if (!RateAlertGate.themePackage.isNullOrEmpty() && isAppInstalled(host, RateAlertGate.themePackage!!)) {
                    val apl = viewHolder.itemView.findViewById<Button>(R.id.btn_apply)
                    apl.text = "Apply Theme"
                }
            }
            // Each header bind also rebinds the nested screenshot list.
            viewHolder.screenAdapter.notifyDataSetChanged()
            val downloadsText = viewHolder.itemView.findViewById<TextView>(R.id.txv_downloads)
            // Shows the count with a trailing plus, so 500 becomes "500+".
            downloadsText.setText("${RateAlertGate.downloads}+")
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val itemView =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.main, viewGroup, false)
            HeaderViewHolder(itemView, contentView)
        } else {
            val itemView =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.span, viewGroup, false)
            SpanViewHolder(itemView)
        }
    }

    companion object {
        private const val TYPE_HEADER = 1
        private const val TYPE_DATA = 2
    }
}
