/*
 * Launches the screen once under Robolectric and prints what it shows: the downloads text, the
 * apply button's label, the titles of the list rows that were laid out, and whether the banner
 * slot is visible. Nothing is asserted.
 */
package com.welmevex.diamond

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start, as Android's part (robolectric.properties sets a phone's size): `mvn -q test -Dtest=Launcher`. */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    @Test
    fun start() {
        val screen = Robolectric.buildActivity(ContentScreen::class.java).setup().get()
        // Drains posted work so the list has laid out its rows.
        shadowOf(Looper.getMainLooper()).idle()
        println("Downloads: " + screen.findViewById<TextView>(R.id.txv_downloads).text)
        println("Button: " + screen.findViewById<TextView>(R.id.btn_apply).text)
        val list = screen.findViewById<RecyclerView>(R.id.list)
        // Only rows attached after layout are children; rows with no textview view are skipped by
        // the null-safe call.
        for (i in 0 until list.childCount) {
            list.getChildAt(i).findViewById<TextView>(R.id.textview)?.let { println("Theme: " + it.text) }
        }
        println("Banner slot shown: " + (screen.findViewById<View>(R.id.ad).visibility == View.VISIBLE))
    }
}
