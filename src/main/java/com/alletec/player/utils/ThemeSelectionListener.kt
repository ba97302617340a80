package com.alletec.player.utils

/** A host screen told which dashboard layout (L1, L2, L4) the user picked in ThemeSelectionFragment. */
interface ThemeSelectionListener {
    fun onThemeSelected(layout: String)
}
