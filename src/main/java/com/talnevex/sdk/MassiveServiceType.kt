package com.talnevex.sdk

/**
 * How the SDK service runs: Foreground shows a notification (see [MassiveNotificationOptions]),
 * Background runs as a plain started service. ServiceWorker stores the name.
 */
enum class MassiveServiceType {
    Foreground,
    Background,
}
