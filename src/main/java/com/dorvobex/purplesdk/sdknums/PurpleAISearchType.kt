package com.dorvobex.purplesdk.sdknums

/** type is sent as the "search" parameter of the AI search request. */
enum class PurpleAISearchType(val type: String) {
    PRE_DATA("pre_data")
}
