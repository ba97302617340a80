/*
 * Shows the onboarding layout full screen. It sets a translucent status bar, applies the current
 * locale and sets the system UI visibility flags 5894. It re-applies those flags when the reported
 * visibility changes and when the window regains focus. It also records the startup_device_select
 * intent flag.
 */
package com.alletec.player.activities;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.dashboard.BaseActivity;

import com.example.purpleiptv.R2;

import app.core.LocaleManager;
import com.alletec.player.fragments.onboarding.OnboardingFragment;

public final class OnBoardingActivity extends BaseActivity {

    public int sdkVersion;
    public boolean startupDeviceSelect;

    /**
     * Back is swallowed: without a super call, the back key never leaves this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        LocaleManager.INSTANCE.wrapWithCurrentLanguage(OnBoardingActivity.this);

        sdkVersion = Build.VERSION.SDK_INT;
        window.getDecorView().setSystemUiVisibility(5894);
        final View decorView = window.getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> onCreate$lambda$0(decorView, 5894, visibility));

        setContentView(R2.Layouts.activity_onboarding);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(com.example.purpleiptv.R.id.onboarding_fragment, new OnboardingFragment()).commit();
        }
        loadStartupFlag();
    }

    @SuppressLint("NewApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // sdkVersion is set in onCreate, which always runs before any window focus change.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    public static final void onCreate$lambda$0(View $decorView, int flags, int visibility) {
        // Re-applies the flags only when bit 4 is clear in the new visibility, so changes that
        // keep it set cause no extra call.
        if ((visibility & 4) == 0) {
            $decorView.setSystemUiVisibility(flags);
        }
    }

    public final void loadStartupFlag() {
        // Defaults to false when the intent carries no such extra.
        startupDeviceSelect = getIntent().getBooleanExtra("startup_device_select", false);
    }
}
