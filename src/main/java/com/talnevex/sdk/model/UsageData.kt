/*
 * Lets Moshi read and write usage data as a bare JSON array of string-to-long maps.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

data class UsageData(
    val entries: List<Map<String, Long>> = emptyList()
) {

    /**
     * Register this with Moshi so UsageData round-trips without an "entries" wrapper object.
     */
    class Adapter {

        @FromJson
        fun fromJson(list: List<Map<String, Long>>): UsageData {
            return UsageData(list)
        }

        @ToJson
        fun toJson(data: UsageData): List<Map<String, Long>> {
            return data.entries
        }
    }
}
