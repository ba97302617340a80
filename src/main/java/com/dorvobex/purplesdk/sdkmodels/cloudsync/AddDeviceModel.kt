package com.dorvobex.purplesdk.sdkmodels.cloudsync

/** Body of the add-device request; device_id is filled in once the cloud has registered it. */
data class AddDeviceModel(
    var device_id: String? = null,
    var device_title: String? = null,
    var mac_id: String? = null,
    var plan_id: String? = null
)
