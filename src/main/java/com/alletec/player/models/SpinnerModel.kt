/*
 * Mutable pair of strings, gmtName and gmttime, both empty by default.
 */
package com.alletec.player.models

data class SpinnerModel(
    var gmtName: String = "",
    var gmttime: String = ""
)
