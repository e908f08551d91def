/*
 * Sets up the gallery header once per holder. It gives the nested screenshot list its own
 * ScreenAdapter, loads the header image from assets, and attaches the share, apply and menu click
 * listeners. Later binds in ContentAdapter only update labels and refresh screenAdapter.
 */
package app.menu

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.welmevex.diamond.R

/**
 * A [RecyclerView.ViewHolder] representing the header of the gallery screen.
 *
 */
class HeaderViewHolder(itemView: View, contentView: ContentView) :
    BaseViewHolder(itemView) {
    val screenList: RecyclerView
    /**
     * Public so that ContentAdapter can refresh the nested list on each header bind.
     */
    val screenAdapter: ScreenAdapter

    init {

        screenList = itemView.findViewById(R.id.screen_rv)
        // The default fixedSize of true gives rounded, fixed-height screenshots here.
        screenAdapter = ScreenAdapter(contentView)
        screenList.adapter = screenAdapter
        val img = itemView.findViewById<ImageView>(R.id.img_head)
        Picasso.with(img.context).load("file:///android_asset/large.webp")
            .into(img)

        // hostActivity stays null when the context is not an Activity, and the menu listener then
        // receives null.
        var hostActivity: Activity? = null
        if (itemView.context is Activity) {
            hostActivity = itemView.context as Activity
        }
        val shr = itemView.findViewById<TextView>(R.id.txv_share)
        shr.setOnClickListener(ShareClickListener)
        val apl = itemView.findViewById<Button>(R.id.btn_apply)
        apl.setOnClickListener(ApplyThemeClickListener(contentView))
        val showMenuBtn = itemView.findViewById<View>(R.id.more)
        showMenuBtn.setOnClickListener(PopupMenuClickListener(hostActivity))

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
