package app.menu

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welmevex.diamond.R

/**
 * A [RecyclerView.ViewHolder] for displaying a single item in a RecyclerView with an image and
 * text.
 *
 */
class SpanViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * Looked up once here so that rebinding a recycled row does not search the view tree again.
     */
    val imageView: ImageView = itemView.findViewById(R.id.imageview)
    val textView: TextView = itemView.findViewById(R.id.textview)
}
