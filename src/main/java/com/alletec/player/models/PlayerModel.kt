/*
 * Carries six nullable strings that describe a media item, so they can be passed through an
 * Android Parcel. writeToParcel writes the fields in declaration order, and the Parcel constructor
 * reads them back in that same order. The two must therefore change together.
 */
package com.alletec.player.models

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

class PlayerModel(
    var media_name: String? = null,
    var media_url: String? = null,
    var user_agent: String? = null,
    var what: String? = null,
    var stream_type: String? = null,
    var media_info: String? = null,
) : ParcelableModel() {
    /**
     * The reads must stay in the same order as the writes in writeToParcel, or the values land in
     * the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * A null field is written as null and comes back as null, so every field keeps its nullability
     * through a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(media_name)
        parcel.writeString(media_url)
        parcel.writeString(user_agent)
        parcel.writeString(what)
        parcel.writeString(stream_type)
        parcel.writeString(media_info)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerModel> = object : Parcelable.Creator<PlayerModel> {
            override fun createFromParcel(parcel: Parcel): PlayerModel {
                return PlayerModel(parcel)
            }

            override fun newArray(size: Int): Array<PlayerModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
