/*
 * Carries the notification title, text and icon resource across a Parcel. writeToParcel and
 * createFromParcel must keep the same field order, and ServiceOptions embeds this layout directly.
 */
package com.talnevex.sdk.service

import android.os.Parcel
import android.os.Parcelable
import com.talnevex.sdk.MassiveNotificationOptions

/**
 * Parcelable implementation of ForegroundServiceData.
 */
data class ForegroundServiceData(
    val notificationTitle: String,
    val notificationText: String,
    val iconDrawable: Int
) : Parcelable {
    /**
     * Copies the three notification fields from the public options object.
     */
    constructor(options: MassiveNotificationOptions) : this(
        options.notificationTitle,
        options.notificationText,
        options.iconDrawable
    )

    companion object CREATOR : Parcelable.Creator<ForegroundServiceData> {
        override fun createFromParcel(parcel: Parcel): ForegroundServiceData {
            // Reads in write order: title, text, icon; a null string throws here.
            return ForegroundServiceData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ForegroundServiceData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order must match createFromParcel.
        dest.writeString(notificationTitle)
        dest.writeString(notificationText)
        dest.writeInt(iconDrawable)
    }
}
