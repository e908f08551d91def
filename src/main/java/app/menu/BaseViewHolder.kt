package app.menu

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The [RecyclerView.ViewHolder] that the gallery screen's holders extend.
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
