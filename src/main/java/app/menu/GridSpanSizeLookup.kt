package app.menu

import androidx.recyclerview.widget.GridLayoutManager

/**
 * In the 3-column grid the header (position 0) spans all 3 columns and each theme 1.
 */
class GridSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    /**
     * 3 must equal the grid's span count for the header to fill its row.
     */
    override fun getSpanSize(position: Int): Int = if (position == 0) 3 else 1
}
