/*
 * Pairs a day label with a mutable selected flag, and both fields take part in equality.
 */
package com.alletec.player.models

data class DaysModel(
    var day: String,
    var isSelect: Boolean
)
