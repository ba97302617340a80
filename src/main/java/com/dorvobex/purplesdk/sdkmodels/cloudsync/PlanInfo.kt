package com.dorvobex.purplesdk.sdkmodels.cloudsync

/** One subscription plan of get-plan: billing_period is "m", "y" or "" (lifetime). */
data class PlanInfo(
    val id: Int? = null,
    val plan_name: String? = null,
    val price: Double? = null,
    val currency_symbol: String? = null,
    val billing_period: String? = null,
    val meta_data: PlanMetaData? = null
)
