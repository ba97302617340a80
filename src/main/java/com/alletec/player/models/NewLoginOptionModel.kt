/*
 * Holds an icon number, a login type number and a display label, all read-only.
 */
package com.alletec.player.models

data class NewLoginOptionModel(
    val icon: Int,
    val loginType: Int,
    val label: String,
)
