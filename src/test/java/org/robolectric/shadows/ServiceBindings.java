package org.robolectric.shadows;

import android.content.ComponentName;

import org.robolectric.shadow.api.Shadow;

/**
 * Robolectric binds every service to a null name and binder unless told otherwise, and the app binds
 * its own services while it starts. Declared here before the application is created (tests with
 * a lazy application), a service's binding fails as it does on a device where it can't be bound.
 */
public final class ServiceBindings {
    private ServiceBindings() {
    }

    public static void unbindable(ComponentName component) {
        ShadowInstrumentation shadow = Shadow.extract(ShadowInstrumentation.getInstrumentation());
        shadow.declareComponentUnbindable(component);
        // As on a device, unbinding calls no onServiceDisconnected.
        shadow.setUnbindServiceCallsOnServiceDisconnected(false);
    }
}
