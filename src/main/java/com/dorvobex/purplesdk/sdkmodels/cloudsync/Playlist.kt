/*
 * Holds one playlist record as plain data, with no logic of its own.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync

/**
 * Every property defaults to null, so any subset can be passed by name, and the generated equals,
 * hashCode and copy compare or copy all of them.
 */
data class Playlist(
    val id: Int? = null,
    val user_id: String? = null,
    val playlist_name: String? = null,
    val type: String? = null,
    val dns: String? = null,
    val dns_id: DnsId? = null,
    val username: String? = null,
    val password: String? = null,
    val reseller_code: String? = null,
    val m3u_url: String? = null,
    val epg: String? = null,
    val user_agent: String? = null,
    val status: Int? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
    val deleted_at: String? = null,
    val live_dns: String? = null,
    val epg_dns: String? = null,
    val movie_dns: String? = null,
    val series_dns: String? = null,
    val catchup_dns: String? = null,
    val sport_guide_dns: String? = null
)
