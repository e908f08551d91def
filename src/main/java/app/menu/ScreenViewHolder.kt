package app.menu

import android.view.View

/**
 * Holds one screenshot of a [ScreenAdapter].
 */
class ScreenViewHolder(itemView: View) : BaseViewHolder(itemView)
