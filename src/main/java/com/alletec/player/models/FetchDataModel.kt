/*
 * Holds boolean flags, an M3U URL string, a media type string and an optional set of PSStreamType
 * values, and carries them through Android Parcels. writeToParcel and the parcel constructor must
 * keep the same field order: seven boolean bytes, two strings, one boolean byte, then the optional
 * set. CREATOR lets the framework rebuild an instance through the parcel constructor.
 */
package com.alletec.player.models

import android.os.Parcel
import android.os.Parcelable
import com.dorvobex.purplesdk.sdknums.PSStreamType

data class FetchDataModel(
    var fromMain: Boolean = false,
    var isFromSetting: Boolean = false,
    var isFromDashboard: Boolean = false,
    var isFromPlayList: Boolean = false,
    var isRefreshAll: Boolean = false,
    var isJumpToDashboard: Boolean = false,
    var isM3u: Boolean = false,
    var isM3uUrl: String? = null,
    var mediaType: String? = null,
    var isRefreshEpg: Boolean = false
) : ParcelableModel() {

    /**
     * Because it is declared in the body, the data-class equals, hashCode, copy and toString
     * ignore this field, so it travels only through the parcel code.
     */
    var mediaTypes: Set<PSStreamType>? = null

    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
        // A presence flag, then the set's size and its entries by name
        val hasSet = parcel.readByte() != 0.toByte()
        if (hasSet) {
            val size = parcel.readInt()
            val set = mutableSetOf<PSStreamType>()
            // For example, a set written with two entries gives a size of 2, and then two names
            // are read.
            for (i in 0 until size) {
                val name = parcel.readString()
                try {
                    // An unknown name makes valueOf throw, and that one entry is dropped while the
                    // rest are still read, so three written names with one unmatched come back as
                    // a set of two.
                    if (name != null) set.add(PSStreamType.valueOf(name))
                } catch (_: Exception) {}
            }
            mediaTypes = set
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (fromMain) 1 else 0)
        parcel.writeByte(if (isFromSetting) 1 else 0)
        parcel.writeByte(if (isFromDashboard) 1 else 0)
        parcel.writeByte(if (isFromPlayList) 1 else 0)
        parcel.writeByte(if (isRefreshAll) 1 else 0)
        parcel.writeByte(if (isJumpToDashboard) 1 else 0)
        parcel.writeByte(if (isM3u) 1 else 0)
        parcel.writeString(isM3uUrl)
        parcel.writeString(mediaType)
        parcel.writeByte(if (isRefreshEpg) 1 else 0)
        
        // A null set writes only a 0 byte, and the reader leaves mediaTypes null. An empty set
        // writes 1 and a size of 0, and it is read back as an empty set.
        if (mediaTypes != null) {
            parcel.writeByte(1)
            parcel.writeInt(mediaTypes!!.size)
            mediaTypes!!.forEach { parcel.writeString(it.name) }
        } else {
            parcel.writeByte(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FetchDataModel> {
        override fun createFromParcel(parcel: Parcel): FetchDataModel = FetchDataModel(parcel)
        override fun newArray(size: Int): Array<FetchDataModel?> = arrayOfNulls(size)
    }
}
