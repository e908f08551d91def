package app.menu

import androidx.recyclerview.widget.PagerSnapHelper

/**
 * Snaps the full-screen screenshot list one screenshot at a time.
 */
class ScreenSnapHelper : PagerSnapHelper()
