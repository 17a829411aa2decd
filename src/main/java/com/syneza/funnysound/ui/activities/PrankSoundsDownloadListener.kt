/*
 * Takes per-item download results and marks the matching adapter rows for the items that
 * succeeded; failed entries leave their rows unchanged.
 */
package com.syneza.funnysound.ui.activities

class PrankSoundsDownloadListener(private val activity: PrankActivity) : (List<Pair<Int, Boolean>>) -> Unit {

    override fun invoke(results: List<Pair<Int, Boolean>>) {
        results.forEach { (index, success) ->
            if (success) {
                activity.adapter.updateItemBackground(index, success)
            }
        }
    }
}
