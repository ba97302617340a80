package com.alletec.player.utils

/** The host of ThemeSelectionFragment hears here which dashboard layout was chosen ("L1", "L2", "L4"). */
interface ThemeSelectionListener {
    fun onThemeSelected(layout: String)
}
