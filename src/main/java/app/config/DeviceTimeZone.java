/*
 * Reads the default time zone ID once, when the class initializes, and serves it through getApp.
 */
package app.config;

import java.util.ArrayList;
import java.util.TimeZone;

import vv.x1_2;

import ww.l0_2;

import xv.h0_2;
import xv.n1_2;

public abstract class DeviceTimeZone {

    public static final String app;

    static {
        // Later TimeZone.setDefault calls are never reflected, because app is final.
        String id = TimeZone.getDefault().getID();
        l0_2.o(id, "getID(...)");
        app = id;
        // Results are built and discarded.
        n1_2.M(x1_2.a("UK", h0_2.Q(new String[]{"UK", "United Kingdom", "GB", "GBR"})));
        new ArrayList<>();
    }

    public static String getApp() {
        return app;
    }
}
