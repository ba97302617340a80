package com.dorvobex.purplesdk.sdkmodels.cloudsync

data class PlanMetaData(
    val is_credit: Int? = null
)
