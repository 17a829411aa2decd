package com.jallaro.speedtest.utils

import android.os.Handler
import android.os.Looper

/**
 * A class to manage rapid click events by limiting the frequency of event publishing.
 *
 * This class ensures that only one message is processed within the specified threshold time
 * to prevent rapid firing of events, which can happen with quick user interactions.
 *
 * @param threshold The minimum time interval (in milliseconds) before another message can be published.
 */
class RapidClicker(
    private val threshold: Long // Time interval in milliseconds to debounce the events
) {

    /**
     * Handler is used to manage message posting and delayed messages on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Publishes a Runnable if not already handled within the debounce threshold.
     * If the action has been published recently (within the threshold), the method does nothing.
     *
     * @param runnable The Runnable to execute.
     */
    fun publish(runnable: Runnable) {
        // If there's already a message in the queue, ignore the current one
        if (handler.hasMessages(WHAT)) return

        // Run the provided Runnable
        runnable.run()

        // Send a message that will clear the debounce lock after the threshold has passed
        handler.sendMessageDelayed(handler.obtainMessage(WHAT), threshold)
    }

    /**
     * Clears all pending messages and allows the next event to occur immediately.
     */
    fun clear() {
        // Removes every pending message and callback on this handler. The handler is private and
        // only ever carries the WHAT lock, so this just releases the lock early.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Each instance owns its own handler, so every RapidClicker debounces independently of the
     * others.
     */
    companion object {
        /**
         * A constant used as the identifier for the debounce message.
         * This value doesn't matter as long as it is consistent across all messages for debounce control.
         */
        private const val WHAT = 8675309
    }
}
