package com.alletec.player.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alletec.player.activities.SplashActivity;

import k4.v_2;

import constants.PrefKeys;

import p30.l_2;

import ww.l0_2;

import app.core.PrefsStore;

/**
 * Launches the app after the device finishes booting, unless the user has turned that setting off.
 */
@v_2(parameters = 0)
public final class BootReceiver extends BroadcastReceiver {
    public static final int $stable = 8;

    @Override
    public void onReceive(@l_2 Context context, @l_2 Intent intent) {
        l0_2.p(context, "context");
        l0_2.p(intent, "intent");
        PrefsStore prefsStore = PrefsStore.instance;
        // The store is initialized before it is read, because this receiver can be the first entry
        // point in the process.
        prefsStore.init(context);
        // The default is true, so the app launches at boot when the preference has never been
        // saved.
        if (l0_2.g("android.intent.action.BOOT_COMPLETED", intent.getAction()) && prefsStore.getBoolean(PrefKeys.KEY_SETTINGS_CANBOOTONSTARTUP, true)) {
            Intent splashIntent = new Intent(context, SplashActivity.class);
            // This flag is required because a receiver Context has no task to start an activity
            // in.
            splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(splashIntent);
        }
    }
}
