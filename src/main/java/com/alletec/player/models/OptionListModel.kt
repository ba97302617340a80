/*
 * Mutable option entry with a type, a name, and an optional icon number or image string.
 */
package com.alletec.player.models

data class OptionListModel(
    var type: Int,
    var name: String,
    var icon: Int? = null,
    var image: String? = null
)
