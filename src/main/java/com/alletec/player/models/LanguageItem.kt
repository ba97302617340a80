/*
 * Pairs a language name with its code, and both default to empty strings instead of null.
 */
package com.alletec.player.models

data class LanguageItem(
    val name: String? = "",
    val code: String? = ""
)
