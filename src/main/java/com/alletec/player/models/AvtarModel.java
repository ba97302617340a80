package com.alletec.player.models;

import com.dorvobex.purplesdk.sdkmodels.AvatarItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import k4.v_2;

import p30.l_2;
import p30.m_2;

import ww.l0_2;

/**
 * Serializable, so every AvatarItem stored in avtarList must be serializable too, or serializing
 * the model fails.
 */
@v_2(parameters = 0)
public final class AvtarModel implements Serializable {
    public static final int $stable = 8;

    /**
     * Starts as an empty list, so readers never need a null check before iterating.
     */
    @l_2
    private List<AvatarItem> avtarList = new ArrayList<>();

    /**
     * Stays null until setCatName is called.
     */
    @m_2
    private String catName;

    @m_2
    public final String getCatName() {
        return this.catName;
    }

    public final void setCatName(@m_2 String catName) {
        this.catName = catName;
    }

    @l_2
    public final List<AvatarItem> getAvtarList() {
        return this.avtarList;
    }

    public final void setAvtarList(@l_2 List<AvatarItem> list) {
        l0_2.p(list, "<set-?>");
        this.avtarList = list;
    }
}
