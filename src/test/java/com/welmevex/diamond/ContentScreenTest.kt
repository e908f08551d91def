/*
 * Drives the gallery screen end to end under Robolectric, one test per job: layout of header and
 * catalogue, full-screen screenshots and back handling, sharing, the apply button, the overflow
 * menu, theme images and taps, the rating prompt, and the banner slot. The helpers launch the
 * screen and drain the main looper so posted work has run before assertions. Started activities
 * are read from a queue, so each started call takes the next one.
 */
package com.welmevex.diamond

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.menu.BannerAdListener
import app.menu.ContentView
import app.menu.HeaderViewHolder
import app.menu.SpanViewHolder
import com.startapp.sdk.ads.banner.Banner
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.time.Duration

/** One test a job of the gallery screen, each through ContentScreen as the app joins it. */
@RunWith(RobolectricTestRunner::class)
class ContentScreenTest {
    /**
     * Idling after setup lets layout and posted work finish before views are read.
     */
    private fun launch(): ContentScreen =
        Robolectric.buildActivity(ContentScreen::class.java).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns and removes the next started intent, or null when none is queued.
     */
    private fun started(screen: ContentScreen) = shadowOf(screen).nextStartedActivity

    /**
     * The market link that AppRatingHelper tries first.
     */
    private fun storePage(packageName: String) = Uri.parse("market://details?id=$packageName")

    private fun <T : View> ContentScreen.view(id: Int): T = findViewById(id)

    @Test
    fun opensWithHeaderAndCatalogue() {
        val screen = launch()
        val list = screen.view<RecyclerView>(R.id.list)
        val grid = list.layoutManager as GridLayoutManager
        assertEquals(3, grid.spanCount)
        assertTrue(list.findViewHolderForAdapterPosition(0) is HeaderViewHolder)
        // Position 0 spans all 3 columns; the first theme spans 1.
        assertEquals(listOf(3, 1), listOf(0, 1).map { grid.spanSizeLookup.getSpanSize(it) })
        val downloads = screen.resources.getInteger(R.integer.downloads)
        // The downloads integer is shown with a trailing plus sign.
        assertEquals("$downloads+", screen.view<TextView>(R.id.txv_downloads).text.toString())
        assertEquals(3, screen.view<RecyclerView>(R.id.screen_rv).childCount)
        // Adapter positions start at 1 because position 0 is the header, so titles must match
        // theme_titles in order.
        val titles = (1 until list.adapter!!.itemCount)
            .map { (list.findViewHolderForAdapterPosition(it) as SpanViewHolder).textView.text.toString() }
        assertEquals(screen.resources.getStringArray(R.array.theme_titles).toList(), titles)
        // A ContentView built from attributes must still apply the padding they give.
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.paddingTop, "7px").build()
        assertEquals(7, ContentView(screen, attrs).paddingTop)
    }

    @Test
    fun screenshotOpensFullScreenAndBackClosesIt() {
        val screen = launch()
        // Tapping the second screenshot should open the full-screen list at position 1.
        screen.view<RecyclerView>(R.id.screen_rv).getChildAt(1).performClick()
        idle()
        val frame = screen.view<View>(R.id.forever_c)
        assertEquals(View.VISIBLE, frame.visibility)
        val forever = screen.view<RecyclerView>(R.id.forever)
        val layoutManager = forever.layoutManager as LinearLayoutManager
        assertEquals(1, layoutManager.findFirstVisibleItemPosition())
        val metrics = screen.resources.displayMetrics
        // Each full-screen page is the screen height less 32 dp; at density 2 that is 64 pixels
        // less.
        val height = metrics.heightPixels - (32 * metrics.density).toInt()
        assertEquals(height, layoutManager.findViewByPosition(1)!!.layoutParams.height)
        // An attached snap helper sets itself as the list's fling listener.
        assertTrue(forever.onFlingListener is PagerSnapHelper)
        // The first back only hides the full-screen frame; the second finishes the screen.
        screen.onBackPressed()
        assertEquals(View.GONE, frame.visibility)
        assertFalse(screen.isFinishing)
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun shareSendsStoreLinkThroughChooser() {
        val screen = launch()
        screen.view<View>(R.id.txv_share).performClick()
        val chooser = started(screen)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        // The store page prefix plus this app's package name.
        val link = "https://play.google.com/store/apps/details?id=com.welmevex.diamond"
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun applyOpensStoreUntilInstalledThenLaunchesTheme() {
        val theme = "com.example.theme.diamond"
        var screen = launch()
        val button = screen.view<TextView>(R.id.btn_apply)
        // Before the theme package is installed, the button shows get_theme and opens the theme's
        // store page.
        assertEquals(screen.getString(R.string.get_theme), button.text.toString())
        button.performClick()
        assertEquals(storePage(theme), started(screen).data)

        // Registering an activity with a main launcher filter makes the package known and gives it
        // a launch intent.
        val component = ComponentName(theme, "$theme.Main")
        val packageManager = shadowOf(screen.packageManager)
        packageManager.addActivityIfNotPresent(component)
        val launcher = IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        packageManager.addIntentFilterForActivity(component, launcher)
        // A new launch is needed so the button is set up again with the package now present.
        screen = launch()
        val apply = screen.view<TextView>(R.id.btn_apply)
        assertEquals("Apply Theme", apply.text.toString())
        apply.performClick()
        assertEquals(component, started(screen).component)
    }

    @Test
    fun moreMenuRatesAndOpensPrivacyPolicy() {
        val screen = launch()
        screen.view<View>(R.id.more).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        assertTrue(shadowOf(popup).isShowing)
        // The listener is called directly with each item, so no menu click is simulated.
        val listener = shadowOf(popup).onMenuItemClickListener
        listener.onMenuItemClick(popup.menu.findItem(R.id.rate))
        assertEquals(storePage("com.welmevex.diamond"), started(screen).data)
        listener.onMenuItemClick(popup.menu.findItem(R.id.privacy))
        // Only the path is checked, not the host.
        assertEquals("/policy.html", started(screen).data!!.path)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun themeOpensStorePageWithRoundedImageAtRatio() {
        val screen = launch()
        screen.contentView.refreshContent()
        idle()
        val item = screen.view<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(1) as SpanViewHolder
        val image = item.imageView
        // The image height is its width times 1.775, truncated; width 300 gives 532.
        assertEquals((image.width * 1.775f).toInt(), image.height)
        var waits = 0
        // Picasso decodes off the main thread, so this polls up to 100 times, sleeping 20 ms of
        // real time and advancing the looper 100 ms, until a bitmap arrives.
        while (image.drawable !is BitmapDrawable && waits++ < 100) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        // The rounded transform leaves the corner transparent and the centre opaque.
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)))
        assertEquals(255, Color.alpha(bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)))
        item.itemView.performClick()
        // The first theme after the header opens the store page of its own package.
        assertEquals(storePage("com.example.theme.ruby"), started(screen).data)
    }

    @Test
    fun thirdLaunchAsksForRatingUntilRated() {
        // Launches one and two must not ask.
        repeat(2) { launch() }
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        val screen = launch()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        // The positive button stores the rated flag and opens this app's store page.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(storePage("com.welmevex.diamond"), started(screen).data)
        // Launch six would ask again without the flag; the latest dialog staying the same object
        // shows none was created.
        repeat(3) { launch() }
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun bannerSlotShowsOnlyWithAnAd() {
        // The slot is expected visible after launch, since the banner reported an ad.
        val slot = launch().view<FrameLayout>(R.id.ad)
        assertEquals(View.VISIBLE, slot.visibility)
        // A failed ad through the listener hides the slot.
        BannerAdListener(slot).onFailedToReceiveAd(slot.getChildAt(0) as Banner)
        assertEquals(View.GONE, slot.visibility)
    }
}
