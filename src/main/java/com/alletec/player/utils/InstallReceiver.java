/*
 * Handles status broadcasts about a package install. Without a status extra, it starts the
 * confirmation intent carried in the broadcast as a new task. A status of 0 plays a short tone,
 * and any other status prints the code and its message.
 */
package com.alletec.player.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.ToneGenerator;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class InstallReceiver extends BroadcastReceiver {
    public static final int $stable = 8;

    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        System.out.println("APP_UPDATE crash exception :: " + intent);
        if (intent != null) {
            // The -1 default means both "no status extra" and a status of -1, and the code treats
            // these two the same way.
            int intExtra = intent.getIntExtra("android.content.pm.extra.STATUS", -1);
            if (intExtra != -1) {
                if (intExtra != 0) {
                    System.out.println("APP_UPDATE crash exception :: received " + intExtra + " and " + intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE"));
                    return;
                }
                ToneGenerator toneGenerator = new ToneGenerator(5, 100);
                toneGenerator.startTone(25);
                return;
            }
            // Reads the nested intent with the untyped getParcelableExtra and casts it to Intent.
            Intent confirmIntent = (Intent) intent.getParcelableExtra("android.intent.extra.INTENT");
            if (context != null) {
                // FLAG_ACTIVITY_NEW_TASK is added because a receiver context is not an activity.
                context.startActivity(confirmIntent != null ? confirmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : null);
            }
        }
    }
}
