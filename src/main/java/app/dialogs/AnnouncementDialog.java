/*
 * Shows a single announcement (image, date, title and short description) in a dialog set up
 * through the nested Builder. Builder.create stores the activity and runs the constructor, which
 * builds the views from the builder and then shows the dialog at once. So create returns a dialog
 * that is already visible unless the activity is finishing or destroyed. The metaText view acts as
 * the close control: clicking it dismisses the dialog and then runs the builder's close listener.
 * The activity field, set during setUpViews, is shared by showSafely and dismissSafely, which
 * check its lifecycle before touching the window.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvobex.purplesdk.sdkmodels.AppAnnounceModel;

import app.dashboard.BaseDialog;

import com.example.purpleiptv.R2;

import app.databinding2.DetailsPanelBinding;

import app.navigation.TimeFormatKt;

import app.core.ImageUtils;

import androidx.databinding.DataBindingUtil;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class AnnouncementDialog extends BaseDialog {
    public static final int $stable = 8;
    public Activity activity;
    public DetailsPanelBinding dialogBinding;
    /**
     * Set to true only after show returns without throwing, and to false just before dismiss is
     * called.
     */
    public boolean isDialogShown;
    public final String tag = AnnouncementDialog.class.getSimpleName();

    @StabilityInferred(parameters = 0)
    public static final class Builder {
        public static final int $stable = 8;
        public Activity activity;
        public AppAnnounceModel announcement;
        /**
         * Defaults to true, so Back and outside taps close the dialog unless withCancelable(false)
         * or setCancelable(false) is used.
         */
        public boolean cancelable = true;
        public String buttonLabel = "";
        public Function0<Unit> onCloseListener;
        public String title = "";

        /**
         * Call it after the with... setters, because the returned dialog has already read them and
         * been shown.
         */
        public final AnnouncementDialog create(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.activity = activity;
            return new AnnouncementDialog(this);
        }

        public final Activity getActivity() {
            return this.activity;
        }

        public final AppAnnounceModel getAnnouncement() {
            return this.announcement;
        }

        public final boolean isCancelable() {
            return this.cancelable;
        }

        public final String getButtonLabel() {
            return this.buttonLabel;
        }

        public final Function0<Unit> getOnCloseListener() {
            return this.onCloseListener;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setActivity(Activity activity) {
            this.activity = activity;
        }

        public final void setAnnouncement(AppAnnounceModel appAnnounceModel) {
            this.announcement = appAnnounceModel;
        }

        /**
         * The with... variants return the builder for chaining and reject null arguments, while
         * the plain setters accept null.
         */
        public final Builder withAnnouncement(AppAnnounceModel appAnnounceModel) {
            Intrinsics.checkNotNullParameter(appAnnounceModel, "appAnnounceModel");
            this.announcement = appAnnounceModel;
            return this;
        }

        public final Builder withCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public final void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public final void setButtonLabel(String buttonLabel) {
            this.buttonLabel = buttonLabel;
        }

        public final void setOnCloseListener(Function0<Unit> action) {
            this.onCloseListener = action;
        }

        public final Builder withOnCloseListener( Function0<Unit> action) {
            Intrinsics.checkNotNullParameter(action, "onClickListener");
            this.onCloseListener = action;
            return this;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * setUpViews must run before showSafely: it assigns this.activity, and showSafely does nothing
     * while that field is null.
     */
    public AnnouncementDialog(Builder builder) {
        super(builder.getActivity(), R2.style.DialogTheme);
        setUpViews(builder);
        showSafely();
    }

    public static final void onBackButtonPressed$lambda$0(DialogInterface dialogInterface) {
    }

    /**
     * Dismisses first and then runs the close listener if one is set; with no listener the click
     * only closes the dialog.
     */
    public static final void setUpViews$lambda$1(AnnouncementDialog announcementDialog, Builder builder, View view) {
        announcementDialog.dismissSafely();
        if (builder.getOnCloseListener() != null) {
            Function0<Unit> onCloseListener = builder.getOnCloseListener();
            Intrinsics.checkNotNull(onCloseListener);
            onCloseListener.invoke();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Needs activity to be set, which setUpViews always does from the builder; a null activity
     * makes checkNotNull throw a NullPointerException. Calling it while the dialog is hidden or
     * after the activity has ended does nothing.
     */
    public final void dismissSafely() {
        Activity activity2 = this.activity;
        Intrinsics.checkNotNull(activity2);
        if (!activity2.isFinishing()) {
            Activity activity3 = this.activity;
            Intrinsics.checkNotNull(activity3);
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

    /**
     * Builds the view tree from the builder in a fixed order: activity, inflation, cancel policy,
     * texts, image, then focus and the close click handler.
     */
    public final void setUpViews(final Builder builder) {
        // Assigned first because the inflater, the image load and both show and dismiss checks
        // read this field.
        this.activity = builder.getActivity();
        DetailsPanelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), R2.layout.dialog_announcement, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.dialogBinding = binding;
        DetailsPanelBinding detailsPanelBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        setContentView(binding.getRoot());
        // Back and taps outside close this dialog only when the builder's cancelable value is true.
        setCancelable(builder.isCancelable());
        setCanceledOnTouchOutside(builder.isCancelable());

        setOnCancelListener(new DialogInterface.OnCancelListener() {
            public final void onCancel(DialogInterface dialogInterface) {
                onBackButtonPressed$lambda$0(dialogInterface);
            }
        });

        DetailsPanelBinding detailsPanelBinding2 = this.dialogBinding;
        if (detailsPanelBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            detailsPanelBinding2 = null;
        }
        // Selecting these text views lets a marquee ellipsize defined in the layout start
        // scrolling long text.
        detailsPanelBinding2.titleText.setSelected(true);
        DetailsPanelBinding detailsPanelBinding3 = this.dialogBinding;
        if (detailsPanelBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            detailsPanelBinding3 = null;
        }
        detailsPanelBinding3.descriptionText.setSelected(true);
        DetailsPanelBinding detailsPanelBinding4 = this.dialogBinding;
        if (detailsPanelBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            detailsPanelBinding4 = null;
        }
        TextView textView = detailsPanelBinding4.subtitleText;
        AppAnnounceModel announcement = builder.getAnnouncement();
        // A missing announcement or creation time leaves the date view empty. Otherwise the stored
        // year-month-day time stamp is shown in day-month-year order with the time part dropped.
        String createdAt = announcement != null ? announcement.getCreatedAt() : null;
        textView.setText(createdAt != null ? TimeFormatKt.reformatDate(createdAt, "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy") : null);
        DetailsPanelBinding detailsPanelBinding5 = this.dialogBinding;
        if (detailsPanelBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            detailsPanelBinding5 = null;
        }
        TextView textView2 = detailsPanelBinding5.descriptionText;
        AppAnnounceModel announcement2 = builder.getAnnouncement();
        // The announcement's title is placed in descriptionText, and its short description in
        // titleText below.
        textView2.setText(announcement2 != null ? announcement2.getTitle() : null);
        DetailsPanelBinding detailsPanelBinding6 = this.dialogBinding;
        if (detailsPanelBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            detailsPanelBinding6 = null;
        }
        TextView textView3 = detailsPanelBinding6.titleText;
        AppAnnounceModel announcement3 = builder.getAnnouncement();
        textView3.setText(announcement3 != null ? announcement3.getShortDescription() : null);
        // A missing image URL is passed as an empty string together with the placeholder drawable,
        // so loadImage always receives a non-null string.
        if (this.activity != null) {
            DetailsPanelBinding detailsPanelBinding7 = this.dialogBinding;
            if (detailsPanelBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                detailsPanelBinding7 = null;
            }
            ImageView imageView = detailsPanelBinding7.backdropImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "imageAnnouncement");
            Activity activity2 = this.activity;
            Intrinsics.checkNotNull(activity2);
            AppAnnounceModel announcement4 = builder.getAnnouncement();
            String image = announcement4 != null ? announcement4.getImage() : null;
            if (image == null) {
                image = "";
            }
            ImageUtils.loadImage(imageView, activity2, image, R2.drawable.announcement_placeholder);
        }
        DetailsPanelBinding detailsPanelBinding8 = this.dialogBinding;
        if (detailsPanelBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            detailsPanelBinding8 = null;
        }
        // The close control gets initial focus, so a single remote confirm press closes the
        // announcement.
        detailsPanelBinding8.metaText.requestFocus();
        DetailsPanelBinding detailsPanelBinding9 = this.dialogBinding;
        if (detailsPanelBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
        } else {
            detailsPanelBinding = detailsPanelBinding9;
        }
        detailsPanelBinding.metaText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                setUpViews$lambda$1(AnnouncementDialog.this, builder, view);
            }
        });
    }

    /**
     * Does nothing when activity is null, the activity is finishing or destroyed, or the dialog is
     * already showing; isDialogShown becomes true only if show did not throw.
     */
    public final void showSafely() {
        Activity activity2 = this.activity;
        if (activity2 != null) {
            Intrinsics.checkNotNull(activity2);
            if (!activity2.isFinishing()) {
                Activity activity3 = this.activity;
                Intrinsics.checkNotNull(activity3);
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
}
