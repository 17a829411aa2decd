/*
 * A RecyclerView smooth scroller with a fixed speed that aligns the target item with the start
 * edge on horizontal scrolls.
 */
package com.syneza.funnysound.utils

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class CustomSmoothScroller(context: Context) : LinearSmoothScroller(context) {
     override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // A fixed 0.03 ms per pixel that ignores density, so a 1000 px scroll takes about 30 ms.
        return 0.03f
    }

    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
