/*
 * Carries a language name and code through Android Parcels. writeToParcel writes the name first
 * and the code second, and the parcel constructor reads them back in that same order, so changing
 * either order would swap the two values. CREATOR rebuilds instances from a parcel.
 */
package com.alletec.player.models

import android.os.Parcel
import android.os.Parcelable

data class LanguageModel(
    var languageName: String? = null, var languageCode: String? = null
) : ParcelableModel() {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(languageName)
        parcel.writeString(languageCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LanguageModel> {
        override fun createFromParcel(parcel: Parcel): LanguageModel {
            return LanguageModel(parcel)
        }

        override fun newArray(size: Int): Array<LanguageModel?> {
            return arrayOfNulls(size)
        }
    }
}
