/*
 * Reacts to incoming broadcasts by optionally starting SplashActivity after the device finishes
 * booting. Every broadcast first initialises the shared PrefsStore with the given context, and
 * only then reads the start-on-boot preference. The activity is opened only when the action is
 * BOOT_COMPLETED and that preference is set; the preference counts as set when it has never been
 * stored.
 */
package com.alletec.player.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alletec.player.activities.SplashActivity;

import androidx.compose.runtime.internal.StabilityInferred;

import app.core.PrefKeys;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.core.PrefsStore;

@StabilityInferred(parameters = 0)
public final class BootReceiver extends BroadcastReceiver {
    public static final int $stable = 8;

    @Override
    public void onReceive(@NotNull Context context, @NotNull Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        PrefsStore prefsStore = PrefsStore.instance;
        // The store is initialised before getBoolean reads it, because the receiver may run in a
        // fresh process where nothing has set it up yet.
        prefsStore.init(context);
        if (Intrinsics.areEqual("android.intent.action.BOOT_COMPLETED", intent.getAction()) && prefsStore.getBoolean(PrefKeys.KEY_SETTINGS_CANBOOTONSTARTUP, true)) {
            Intent splashIntent = new Intent(context, SplashActivity.class);
            // A receiver's context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK to open it in a task of its own.
            splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(splashIntent);
        }
    }
}
