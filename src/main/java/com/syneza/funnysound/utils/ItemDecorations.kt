package com.syneza.funnysound.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syneza.funnysound.R

/** The same space, in pixels, on every side of every item. */
class EqualSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(spacing, spacing, spacing, spacing)
    }
}

/** Space above the first item of a vertical list, and `spacing` between the items. */
class TopSpaceItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = spaceBefore(view, parent)
    }
}

/** Space before the first item of a horizontal list, and `spacing` between the items. */
class LeftSpaceItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = spaceBefore(view, parent)
    }
}

/** The first item gets `space_for_first_item`, every other item `spacing`. */
private fun spaceBefore(view: View, parent: RecyclerView): Int = parent.resources.getDimensionPixelSize(
    if (parent.getChildAdapterPosition(view) == 0) R.dimen.space_for_first_item else R.dimen.spacing
)
