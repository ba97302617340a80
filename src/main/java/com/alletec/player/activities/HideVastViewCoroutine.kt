/*
 * Removes dummyViewVast from layout by setting it GONE; the shown caller switches to the main
 * thread first.
 */
package com.alletec.player.activities

import android.view.View

class HideVastViewCoroutine(private val activity: PlayerActivity) {
    suspend fun run(){
        val dummyViewVast = activity.binding.dummyViewVast
        dummyViewVast.visibility = View.GONE
    }
}
