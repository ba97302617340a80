/*
 * Holds one catName string, which may be null, together with a list of AvatarItem entries, as a
 * Serializable value. The list starts empty and is never null, because its setter rejects null
 * with a Kotlin null-check exception.
 */
package com.alletec.player.models;

import com.dorvobex.purplesdk.sdkmodels.AvatarItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class AvtarModel implements Serializable {
    public static final int $stable = 8;

    @NotNull
    private List<AvatarItem> avtarList = new ArrayList<>();

    @Nullable
    private String catName;

    @Nullable
    public final String getCatName() {
        return this.catName;
    }

    public final void setCatName(@Nullable String catName) {
        this.catName = catName;
    }

    @NotNull
    public final List<AvatarItem> getAvtarList() {
        return this.avtarList;
    }

    public final void setAvtarList(@NotNull List<AvatarItem> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        // Stores the caller's list as given, so later changes the caller makes to that list show
        // through getAvtarList.
        this.avtarList = list;
    }
}
