package com.dorvobex.purplesdk.sdkcallbacks

interface SettingsCallback {
    fun onSelectionChanged(selection: String?)
}
