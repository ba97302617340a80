/*
 * Wraps the foreground notification data so it can be passed to the service in a Parcel. It writes
 * nothing of its own, so its parcel layout is exactly that of ForegroundServiceData.
 */
package com.talnevex.sdk.service

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable implementation of ServiceOptions.
 */
data class ServiceOptions(val foregroundData: ForegroundServiceData) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ServiceOptions> {
        override fun createFromParcel(parcel: Parcel): ServiceOptions {
            // Delegates reading so the nested fields are read in the same order they were written.
            return ServiceOptions(ForegroundServiceData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ServiceOptions?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        foregroundData.writeToParcel(parcel, flags)
    }
}
