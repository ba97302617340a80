/*
 * Assigns the loaded list to the activity's timeZoneList before calling updateTimeZoneText, so the
 * refresh sees the new list.
 */
package com.alletec.player.activities

import com.alletec.player.models.SpinnerModel

class GmtListLoader (private val activity: SettingActivity, private val loadedList: ArrayList<SpinnerModel>) {
    suspend operator fun invoke() {
        activity.timeZoneList = loadedList
        activity.updateTimeZoneText()
    }
}
