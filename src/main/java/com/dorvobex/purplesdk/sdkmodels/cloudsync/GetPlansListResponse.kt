/*
 * Holds an optional plan list with message and status text, all nullable.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync

data class GetPlansListResponse(
    val data: List<PlanInfo>? = null,
    val message: String? = null,
    val status: String? = null
)
