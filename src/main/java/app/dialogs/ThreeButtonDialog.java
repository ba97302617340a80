package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.example.purpleiptv.R2;

import databinding.ThreeButtonBinding;

import app.download2.DeviceUtils;

import app.databinding.m_2;

import k4.v_2;

import app.core.Logger2;

import vv.y2_2;

import vw.a_2;

import ww.l0_2;

/**
 * Three-button dialog configured by Builder. Creating it through Builder.create displays it
 * immediately.
 */
@v_2(parameters = 0)
public final class ThreeButtonDialog extends Dialog {
    public static final int $stable = 8;
    public Activity activity;
    public ThreeButtonBinding dialogBinding;
    public boolean isDialogShown;

    @v_2(parameters = 0)
    public static final class Builder {
        public static final int $stable = 8;
        public Activity activity;
        public a_2<y2_2> primaryListener;
        public a_2<y2_2> tertiaryListener;
        public a_2<y2_2> secondaryListener;

        /**
         * The dialog constructor reads the activity from the builder, so it must be stored first.
         * The builder keeps this reference afterwards.
         */
        public final ThreeButtonDialog create(Activity activity) {
            l0_2.p(activity, "activity");
            this.activity = activity;
            Logger2.INSTANCE.d("TAG", "check activity instance builder=" + activity);
            return new ThreeButtonDialog(this);
        }

        public final Activity getActivity() {
            return this.activity;
        }

        public final a_2<y2_2> getPrimaryListener() {
            return this.primaryListener;
        }

        public final a_2<y2_2> getSecondaryListener() {
            return this.secondaryListener;
        }

        public final a_2<y2_2> getTertiaryListener() {
            return this.tertiaryListener;
        }

        public final void setActivity(Activity activity) {
            this.activity = activity;
        }

        public final Builder withSecondaryListener(a_2<y2_2> action) {
            l0_2.p(action, "onClickListener");
            this.secondaryListener = action;
            return this;
        }

        public final Builder withPrimaryListener( a_2<y2_2> action) {
            l0_2.p(action, "onClickListener");
            this.primaryListener = action;
            return this;
        }

        public final Builder withTertiaryListener( a_2<y2_2> action) {
            l0_2.p(action, "onClickListener");
            this.tertiaryListener = action;
            return this;
        }

        public final void setPrimaryListener(a_2<y2_2> action) {
            this.primaryListener = action;
        }

        public final void setSecondaryListener(a_2<y2_2> action) {
            this.secondaryListener = action;
        }

        public final void setTertiaryListener(a_2<y2_2> action) {
            this.tertiaryListener = action;
        }
    }

    /**
     * setUpViews must run first because it assigns this.activity. showSafely returns without
     * showing while activity is null.
     */
    public ThreeButtonDialog(Builder builder) {
        super(builder.getActivity(), R2.style.DialogTheme);
        setUpViews(builder);
        showSafely();
    }

    /**
     * Each button closes the dialog before running its listener. The listener is read from the
     * builder at click time, so a listener set after create still takes effect. A null listener
     * makes the button just close the dialog.
     */
    public static final void setUpViews$lambda$0(ThreeButtonDialog threeButtonDialog, Builder builder, View view) {
        threeButtonDialog.dismissSafely();
        if (builder.getPrimaryListener() != null) {
            a_2<y2_2> primaryListener = builder.getPrimaryListener();
            l0_2.m(primaryListener);
            primaryListener.invoke();
        }
    }

    public static final void setUpViews$lambda$1(ThreeButtonDialog threeButtonDialog, Builder builder, View view) {
        threeButtonDialog.dismissSafely();
        if (builder.getSecondaryListener() != null) {
            a_2<y2_2> secondaryListener = builder.getSecondaryListener();
            l0_2.m(secondaryListener);
            secondaryListener.invoke();
        }
    }

    public static final void setUpViews$lambda$2(ThreeButtonDialog threeButtonDialog, Builder builder, View view) {
        threeButtonDialog.dismissSafely();
        if (builder.getTertiaryListener() != null) {
            a_2<y2_2> tertiaryListener = builder.getTertiaryListener();
            l0_2.m(tertiaryListener);
            tertiaryListener.invoke();
        }
    }

    /**
     * Does nothing if the activity is null, finishing or destroyed, or the dialog is not showing.
     * isDialogShown is cleared before dismiss, so it stays false even if dismiss throws.
     * Exceptions are printed and swallowed.
     */
    public final void dismissSafely() {
        Activity activity2 = this.activity;
        if (activity2 != null) {
            l0_2.m(activity2);
            if (!activity2.isFinishing()) {
                Activity activity3 = this.activity;
                l0_2.m(activity3);
                if (!activity3.isDestroyed() && isShowing()) {
                    try {
                        this.isDialogShown = false;
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public final void setUpViews(final Builder builder) {
        this.activity = builder.getActivity();
        ThreeButtonBinding binding = m_2.j(LayoutInflater.from(this.activity), R2.layout.dialog_three_button, null, false);
        l0_2.o(binding, "inflate(...)");
        this.dialogBinding = binding;
        ThreeButtonBinding threeButtonBinding = null;
        if (binding == null) {
            l0_2.S("dialogBinding");
            binding = null;
        }
        setContentView(binding.getRoot());
        ThreeButtonBinding threeButtonBinding2 = this.dialogBinding;
        if (threeButtonBinding2 == null) {
            l0_2.S("dialogBinding");
            threeButtonBinding2 = null;
        }
        threeButtonBinding2.primaryButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                setUpViews$lambda$0(ThreeButtonDialog.this, builder, view);
            }
        });
        ThreeButtonBinding threeButtonBinding3 = this.dialogBinding;
        if (threeButtonBinding3 == null) {
            l0_2.S("dialogBinding");
            threeButtonBinding3 = null;
        }
        threeButtonBinding3.secondaryButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                setUpViews$lambda$1(ThreeButtonDialog.this, builder, view);
            }
        });
        ThreeButtonBinding threeButtonBinding4 = this.dialogBinding;
        if (threeButtonBinding4 == null) {
            l0_2.S("dialogBinding");
        } else {
            threeButtonBinding = threeButtonBinding4;
        }
        threeButtonBinding.tertiaryButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                setUpViews$lambda$2(ThreeButtonDialog.this, builder, view);
            }
        });
    }

    /**
     * isDialogShown becomes true only after show returns normally. If show throws, the flag stays
     * false and the exception is only printed.
     */
    public final void showSafely() {
        Activity activity2 = this.activity;
        if (activity2 != null) {
            l0_2.m(activity2);
            if (!activity2.isFinishing()) {
                Activity activity3 = this.activity;
                l0_2.m(activity3);
                if (!activity3.isDestroyed() && !isShowing()) {
                    try {
                        show();
                        this.isDialogShown = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DeviceUtils.DeviceChecker deviceChecker = DeviceUtils.checker;
        Context context = getContext();
        l0_2.o(context, "getContext(...)");
        // Off TV the dialog spans 70% of the screen width.
        if (!deviceChecker.isTv(context)) {
            Window window = getWindow();
            if (window != null) {
                // For a 1920-pixel-wide display this gives 1344 pixels, with height at wrap
                // content. On TV the window keeps the size its theme sets.
                window.setLayout((int) (0.7d * ((double) getContext().getResources().getDisplayMetrics().widthPixels)), -2);
            }
        }
    }
}
