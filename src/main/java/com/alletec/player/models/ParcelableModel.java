package com.alletec.player.models;

import android.os.Parcelable;

import k4.v_2;

/**
 * Abstract base; each subclass supplies the Parcelable methods itself.
 */
@v_2(parameters = 1)
public abstract class ParcelableModel implements Parcelable {
    public static final int $stable = 0;
}
