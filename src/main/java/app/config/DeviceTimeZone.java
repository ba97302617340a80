/*
 * Reads the default time zone ID once, when the class initializes, and serves it through getApp.
 */
package app.config;

import java.util.ArrayList;
import java.util.TimeZone;

import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class DeviceTimeZone {

    public static final String app;

    static {
        // Later TimeZone.setDefault calls are never reflected, because app is final.
        String id = TimeZone.getDefault().getID();
        Intrinsics.checkNotNullExpressionValue(id, "getID(...)");
        app = id;
        // Results are built and discarded.
        MapsKt.mapOf(TuplesKt.to("UK", CollectionsKt.listOf(new String[]{"UK", "United Kingdom", "GB", "GBR"})));
        new ArrayList<>();
    }

    public static String getApp() {
        return app;
    }
}
