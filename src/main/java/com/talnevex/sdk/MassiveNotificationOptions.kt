package com.talnevex.sdk

/**
 * Options to customize the notification that appears to the user when running in the foreground.
 * @see [MassiveOptions.serviceType]
 */
data class MassiveNotificationOptions(
    /**
     * The title to display in the notification.
     */
    val notificationTitle: String,

    /**
     * The text to display in the notification.
     */
    val notificationText: String,

    /**
     * The icon to display in the notification.
     */
    val iconDrawable: Int
) {
    /**
     * A blank or whitespace-only title or text throws IllegalArgumentException at construction;
     * the icon id is not checked.
     */
    init {
        require(!notificationTitle.isBlank())
        require(!notificationText.isBlank())
    }
}
