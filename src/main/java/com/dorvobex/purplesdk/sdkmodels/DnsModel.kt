package com.dorvobex.purplesdk.sdkmodels

import com.google.gson.annotations.SerializedName

/**
 * One server of the remote config's dnsArray. The per-module DNS fields, where set, replace mUrl
 * for that stream type.
 */
data class DnsModel(
    @SerializedName("dns_id") var mDnsId: String? = null,
    @SerializedName("title") var mDnsTitle: String? = null,
    @SerializedName("url") var mUrl: String? = null,
    @SerializedName("live_dns") var mLiveDns: String? = null,
    @SerializedName("epg_dns") var mEpgDns: String? = null,
    @SerializedName("movie_dns") var mMovieDns: String? = null,
    @SerializedName("series_dns") var mSeriesDns: String? = null,
    @SerializedName("catchup_dns") var mCatchupDns: String? = null,
    @SerializedName("sport_guide_dns") var mSportGuideDns: String? = null
)
