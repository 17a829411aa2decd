/*
 * A RecyclerView that, on every touch-down, asks its ancestors not to intercept the rest of that
 * gesture, so scrolls that begin inside it stay with it.
 */
package com.syneza.funnysound.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class TrendingRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
      context, attrs, defStyle
    )


    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            // Keep the parent from stealing the gesture once a touch starts here
            MotionEvent.ACTION_DOWN -> {
                // The request passes up through every ancestor, and the framework clears it when a
                // gesture ends, so it is renewed on each down.
                parent.requestDisallowInterceptTouchEvent(true)

            }
        }

        // Still defers to RecyclerView's own interception so its scrolling keeps working.
        return super.onInterceptTouchEvent(e)
    }
}
