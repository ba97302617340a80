/*
 * Sets the speedText view's selected flag to true on the activity's binding.
 */
package com.alletec.player.activities

class SelectPlayerViewCoroutine(private val activity: PlayerActivity) {
    suspend fun run(){
        activity.binding.speedText.isSelected = true
    }
}
