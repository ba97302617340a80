package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.core.Logger2;

import app.download2.DeviceUtils;

import app.databinding2.ImportFileContinuation;

import com.example.purpleiptv.R;

import app.databinding.n0_2;

import k4.v_2;

import p30.l_2;
import p30.m_2;

import vv.y2_2;

import vw.a_2;

import ww.l0_2;

/**
 * Dialog bound to an activity: it shows itself when created and is only shown or
 * dismissed while that activity is neither finishing nor destroyed.
 */
@v_2(parameters = 0)
public final class ActivityBoundDialog extends Dialog {
    public static final int $stable = 8;
    public boolean isDialogShown;

    @m_2
    public Activity activity;

    public ImportFileContinuation dialogBinding;

    /**
     * Creating the dialog also shows it. initialize must run first so content and listeners exist
     * before show().
     */
    public ActivityBoundDialog(@l_2 ActivityBoundDialog.Builder builder) {
        super(requireActivity(builder), R.style.activityBoundDialog);
        initialize(builder);
        showSafely();

    }

    // Runs the builder checks before the superclass constructor receives the activity.
    private static Activity requireActivity(
            ActivityBoundDialog.Builder builder
    ) {
        l0_2.p(builder, "builder");
        Activity activity2 = builder.getActivity();
        l0_2.m(activity2);
        return activity2;
    }

    public final void initialize(ActivityBoundDialog.Builder builder) {
        activity = builder.getActivity();
        n0_2 viewBinding = j9.m_2.j(
                LayoutInflater.from(activity), R.layout.activityBoundDialog, null, false
        );
        l0_2.o(viewBinding, "inflate(...)");
        // The inflated binding is cast to ImportFileContinuation. If the layout produces another
        // type, this throws ClassCastException.
        dialogBinding = (ImportFileContinuation) viewBinding;
        setContentView(dialogBinding.getRoot());
        // Back press does not close it.
        setCancelable(false);
        // Posted so focus is requested once the button is attached, not during construction.
        dialogBinding.confirmButton.post(() -> requestInitialFocus(this));
        // The builder itself is captured, so its listener is read at click time. A listener set
        // after create still applies.
        dialogBinding.confirmButton.setOnClickListener(view -> onDismissClick(this, builder, view));

    }

    public static final void requestInitialFocus(ActivityBoundDialog activityBoundDialog) {
        activityBoundDialog.dialogBinding.confirmButton.requestFocus();
    }

    public static final void onDismissClick(
            ActivityBoundDialog activityBoundDialog,
            ActivityBoundDialog.Builder builder,
            View view
    ) {
        // Dismisses first. The listener still runs when dismissSafely skipped dismissal because
        // the activity was finishing or destroyed.
        activityBoundDialog.dismissSafely();
        if (builder.getOnClickListener() == null) {
            return;
        }
        a_2<y2_2> onClickListener = builder.getOnClickListener();
        l0_2.m(onClickListener);
        onClickListener.invoke();
    }

    public final void showSafely() {
        // Skips showing when the activity is null, finishing or destroyed, or the dialog is
        // already showing. Any exception from show() is caught.
        if (activity != null) {
            Activity activity2 = activity;
            l0_2.m(activity2);
            if (activity2.isFinishing()) {
                return;
            }
            Activity activity3 = activity;
            l0_2.m(activity3);
            if (activity3.isDestroyed()) {
                return;
            }
            if (isShowing()) {
                return;
            }
            try {
                show();
                // Set only after show() returns. On an exception the flag keeps its previous value
                // and the error is only printed.
                isDialogShown = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void dismissSafely() {
        if (activity == null) {
            return;
        }
        Activity activity2 = activity;
        l0_2.m(activity2);
        if (activity2.isFinishing()) {
            return;
        }
        Activity activity3 = activity;
        l0_2.m(activity3);
        if (activity3.isDestroyed() || !isShowing()) {
            return;
        }
        try {
            // Cleared before dismiss(), so it reads false even if dismiss() throws.
            isDialogShown = false;
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // On non-mobile devices the width is 60% of the screen: 1920 px gives 1152 px. Height
        // wraps content. Mobile devices keep the theme's layout.
        if (!DeviceUtils.Companion.isMobile(getContext())) {
            Window window = getWindow();
            if (window != null) {
                window.setLayout((int) ((double) getContext().getResources().getDisplayMetrics().widthPixels * 0.6), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @v_2(parameters = 0)
    public static final class Builder {
        public static final int $stable = 8;

        @m_2 public Activity activity;

        @m_2
        public a_2<y2_2> onClickListener;

        @l_2
        public final ActivityBoundDialog create(
                @l_2 Activity activity2
        ) {
            l0_2.p(activity2, "activity");
            // Stored before constructing, because the dialog constructor reads the activity back
            // from this builder.
            this.activity = activity2;
            Logger2.instance.logTagMessage("TAG", "check activity instance builder=" + activity2);
            return new ActivityBoundDialog(this);
        }


        @m_2
        public final Activity getActivity() {
            return activity;
        }

        public final void setActivity(@m_2 Activity activity2) {
            activity = activity2;
        }

        @l_2
        public final Builder withOnClickListener(@l_2 a_2<y2_2> onClickListener) {
            l0_2.p(onClickListener, "onClickListener");
            this.onClickListener = onClickListener;
            return this;
        }

        @m_2
        public final a_2<y2_2> getOnClickListener() {
            return onClickListener;
        }

        public final void setOnClickListener(@m_2 a_2<y2_2> onClickListener2) {
            onClickListener = onClickListener2;
        }
    }
}
