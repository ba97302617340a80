/*
 * Configures the service type; construction fails if Foreground is chosen without notification
 * options.
 */
package com.talnevex.sdk

data class MassiveOptions(
    val serviceType: MassiveServiceType = MassiveServiceType.Background,
    val notificationOptions: MassiveNotificationOptions? = null
) {
    init {
        if (serviceType == MassiveServiceType.Foreground) {
            // Throws IllegalArgumentException when null.
            require(notificationOptions != null)
        }
    }
}
