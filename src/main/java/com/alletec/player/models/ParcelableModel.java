/*
 * Abstract base that adds nothing beyond Parcelable, so subclasses must supply describeContents
 * and writeToParcel.
 */
package com.alletec.player.models;

import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class ParcelableModel implements Parcelable {
    public static final int $stable = 0;
}
