/*
 * Checks three rules under Robolectric without the full screen's other jobs: the store page falls
 * back to the web page, the rounded-corner transform keeps size while clearing margin and corners,
 * and the rating dialog comes on every third launch without the negative button changing anything.
 */
package app.menu

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import com.welmevex.diamond.ContentScreen
import helper.store.rating.AppRatingHelper
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/** The rules that the gallery screen's jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @Test
    fun storePageFallsBackToWebPageWhenNoAppTakesMarketLinks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With activity checking on, startActivity throws ActivityNotFoundException when nothing
        // resolves the intent, so the market intent fails and only the web intent registered below
        // can start.
        shadowOf(activity.application).checkActivities(true)
        val web = Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, web),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser" } })
        AppRatingHelper.openStorePage(activity, "com.example.app")
        // Only the fallback's intent is recorded, so its data must be the web page.
        assertEquals(web, shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun roundedCornersKeepSizeAndClearMarginAndCorners() {
        val source = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        source.eraseColor(Color.RED)
        // Radius 8 and margin 4 on a 40x30 image give the rounded rectangle x 4..36, y 4..26.
        val output = RoundedCornersTransform(8, 4).transform(source)
        assertEquals(40, output.width)
        assertEquals(30, output.height)
        // x 2 lies in the 4-pixel margin band.
        assertEquals(0, Color.alpha(output.getPixel(2, 15)))
        // Inside the rectangle but in its corner: (5, 5) is about 9 pixels from the corner arc's
        // centre at (12, 12), beyond radius 8.
        assertEquals(0, Color.alpha(output.getPixel(5, 5)))
        // Just inside the left edge at mid-height, outside any corner arc, so the source colour
        // shows.
        assertEquals(Color.RED, output.getPixel(5, 15))
        assertEquals(Color.RED, output.getPixel(20, 15))
        assertNotEquals(RoundedCornersTransform(8, 4).key(), RoundedCornersTransform(4, 8).key())
    }

    @Test
    fun everyThirdLaunchAsksAndNotNowOnlyCloses() {
        // Each pass launches a fresh screen; shared preferences last through the test, so the
        // launch count keeps rising.
        val asked = (1..6).map {
            val screen = Robolectric.buildActivity(ContentScreen::class.java).setup().get()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            // Reset so a dialog from an earlier launch is not counted again for this one.
            ShadowAlertDialog.reset()
            if (dialog != null) {
                // The negative button has no handler, so the dialog just closes; nothing is stored
                // as rated, and no activity starts.
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
                shadowOf(Looper.getMainLooper()).idle()
                assertFalse(dialog.isShowing)
                assertNull(shadowOf(screen).nextStartedActivity)
            }
            dialog != null
        }
        // Launches 3 and 6 ask; the sixth proves the negative button did not stop the asking.
        assertEquals(listOf(false, false, true, false, false, true), asked)
    }
}
