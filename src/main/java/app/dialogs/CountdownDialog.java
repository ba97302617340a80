/*
 * Shows a dialog with a title, up to two buttons and a ten-second countdown that, when it ends,
 * closes the dialog and fires the second button's action. A caller fills a Builder with the
 * activity, title, cancel flag and callbacks, then calls create, which runs the constructor. The
 * constructor builds and wires the views in initViews and then shows the dialog at once. The
 * button handlers, the cancel listener and the timer callback all share the dialogShown flag and
 * the countdownTimer subscription. Whichever of them closes the dialog first clears the flag and
 * stops the timer, so no second action fires.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.DataBindingUtil;

import app.dashboard.BaseDialog;
import app.databinding2.CountdownBinding;

import com.example.purpleiptv.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.text.StringsKt;

@StabilityInferred(parameters = 0)
@SourceDebugExtension({"SMAP\nSkipDialog.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SkipDialog.kt\ncom/sampleapp/player/dialogs/SkipDialog\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,165:1\n257#2,2:166\n257#2,2:168\n257#2,2:170\n257#2,2:172\n257#2,2:174\n*S KotlinDebug\n*F\n+ 1 SkipDialog.kt\ncom/sampleapp/player/dialogs/SkipDialog\n*L\n44#1:166,2\n49#1:168,2\n52#1:170,2\n59#1:172,2\n94#1:174,2\n*E\n"})
public final class CountdownDialog extends BaseDialog {
    // Copied from the builder in initViews; showSafely and dismissSafely check whether it is
    // finishing or destroyed before touching the window.
    @Nullable
    public Activity activity;
    public CountdownBinding binding;

    // Subscription to the once-a-second countdown started in initViews. It is disposed and set to
    // null when a button, the timer itself or a cancel closes the dialog, so no later tick runs.
    @Nullable
    public Disposable countdownTimer;

    // Set to true only after show() returns without throwing, and cleared by dismissSafely and the
    // cancel listener; dismissSafely relies on it to act at most once per showing.
    public boolean dialogShown;
    public final String tag = CountdownDialog.class.getSimpleName();

    // Order matters: initViews must set activity and the content view before showSafely checks the
    // activity and calls show(), so building the dialog also displays it.
    public CountdownDialog(@NotNull Builder builder) {
        super(builder.getActivity(), R.style.dialogStyle);
        initViews(builder);
        showSafely();
    }

    // Shows the dialog only when an activity is set, that activity is neither finishing nor
    // destroyed, and the dialog is not already visible; an exception from show() is printed and
    // leaves dialogShown false.
    private final void showSafely() {
        if (this.activity != null) {
            Intrinsics.checkNotNull(this.activity);
            if (!this.activity.isFinishing()) {
                Intrinsics.checkNotNull(this.activity);
                if (!this.activity.isDestroyed()) {
                    if (!isShowing()) {
                        try {
                            show();
                            dialogShown = true;

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    // Returns true only when this call actually closed the dialog, so callers run their listener
    // at most once. After the first successful call dialogShown is false, and any later call, such
    // as a second tap or the final timer tick, returns false and does nothing.
    public final boolean dismissSafely() {
        if (this.dialogShown) {
            // activity is expected to be non-null here, because dialogShown only becomes true
            // after showSafely has seen a non-null activity.
            Intrinsics.checkNotNull(this.activity);
            if (!this.activity.isFinishing()) {
                Intrinsics.checkNotNull(this.activity);
                if (!this.activity.isDestroyed()) {
                    try {
                        dialogShown = false;
                        // Stopping the countdown here keeps a pending tick from rewriting the
                        // label or firing the second button's action after a button has already
                        // closed the dialog.
                        Disposable disposable = this.countdownTimer;
                        if (disposable != null)
                            disposable.dispose();
                        this.countdownTimer = null;

                        CountdownBinding countdownBinding = this.binding;
                        if (countdownBinding == null) {
                            // initViews assigns the binding and checks it is non-null during
                            // construction, so this branch does not run once the dialog exists.
                            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                            countdownBinding = null;
                        }
                        View root = countdownBinding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        root.setVisibility(View.GONE);
                        dismiss();
                        return true;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

        // Reached when the dialog was never shown or is already closed, when its activity is
        // finishing or destroyed, or when closing threw.
        return false;
    }

    // Builds all view state from the builder: it inflates the countdown layout, applies the cancel
    // flag, title and button visibility, and starts the countdown. It runs once, from the
    // constructor, before the dialog is shown.
    public final void initViews(Builder builder) {
        this.activity = builder.getActivity();
        CountdownBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.dialog_countdown, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        setContentView(binding.getRoot());
        // Whether the dialog may be cancelled comes from the builder, which defaults to true.
        setCancelable(builder.isCancelable());
        // A cancel does not go through dismissSafely, so this listener does the same cleanup of
        // the flag and timer itself before running the builder's cancel callback.
        setOnCancelListener(di -> {
            dialogShown = false;
            if (countdownTimer != null)
                countdownTimer.dispose();
            countdownTimer = null;
            onCancelled(builder, di);
        });
        CountdownBinding countdownBinding = null;


        CountdownBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding2 = null;
        }
        // The title is the only builder text placed into the views here; the second button's label
        // comes from the skip string resource.
        binding2.txtDialogTitle.setText(builder.getTitle());
        // Each button is shown and wired only when its listener is set, and hidden otherwise. With
        // no listeners the dialog shows just the title and still closes itself when the countdown
        // ends.
        if (builder.getButton1Listener() != null) {
            CountdownBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                binding3 = null;
            }
            View view = binding3.txtDialogBtn1;
            Intrinsics.checkNotNullExpressionValue(view, "txtDialogBtn1");
            view.setVisibility(View.VISIBLE);
            CountdownBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                binding4 = null;
            }
            binding4.txtDialogBtn1.setOnClickListener(view1 -> onButton1Click(this, builder, view1));
        } else {
            CountdownBinding binding6 = this.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                binding6 = null;
            }
            View view2 = binding6.txtDialogBtn1;
            Intrinsics.checkNotNullExpressionValue(view2, "txtDialogBtn1");
            view2.setVisibility(View.GONE);
        }


        if (builder.getButton2Listener() != null) {
            CountdownBinding binding9 = this.binding;
            if (binding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                binding9 = null;
            }
            View view3 = binding9.txtDialogBtn2;
            Intrinsics.checkNotNullExpressionValue(view3, "txtDialogBtn2");
            view3.setVisibility(View.VISIBLE);
            CountdownBinding binding10 = this.binding;
            if (binding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                binding10 = null;
            }
            TextView textView = binding10.txtDialogBtn2;

            // "##" in the label is replaced with the seconds left
            String string2 = null;
            if (this.activity != null) {
                Resources resources = activity.getResources();

                if (resources != null) {
                    String str = resources.getString(R.string.skip);
                    if (str != null) {
                        // The label starts at 10 because the first tick arrives one second later
                        // and shows 9.
                        string2 = StringsKt.replace(str, "##", "10", false);
                    }
                }
            }
            textView.setText(string2);
            CountdownBinding binding11 = this.binding;
            if (binding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            } else {
                countdownBinding = binding11;
            }
            // The click goes through onButton2Click, which applies the same check the final timer
            // tick makes before running the listener.
            countdownBinding.txtDialogBtn2.setOnClickListener(view4 -> onButton2Click(this, builder, view4));
        } else {
            CountdownBinding binding13 = this.binding;
            if (binding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            } else {
                countdownBinding = binding13;
            }
            View view5 = countdownBinding.txtDialogBtn2;
            Intrinsics.checkNotNullExpressionValue(view5, "txtDialogBtn2");
            view5.setVisibility(View.GONE);
        }


        // Ticks once a second; on the tenth tick the second button's action runs by itself
        this.countdownTimer = Observable.intervalRange(1L, 10L, 1L, 1L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    // Receives the values 1 to 10, the first one second after subscribing and then
                    // one per second. observeOn the main thread lets it change views and dismiss
                    // the dialog directly.
                    public void accept(Long l) {
                        Intrinsics.checkNotNullParameter(l, "it");
                        if (l.longValue() == 10L) {
                            // dismissSafely returns false when the dialog is not currently shown,
                            // and then the action is skipped. If the dialog is still up at this
                            // tick it is closed even when no second-button listener was given.
                            if (CountdownDialog.this.dismissSafely() && builder.getButton2Listener() != null) {
                                Function0<Unit> button2Listener = builder.getButton2Listener();
                                Intrinsics.checkNotNull(button2Listener);
                                button2Listener.invoke();
                                return;
                            }
                            return;
                        }
                        CountdownBinding countdownBinding = CountdownDialog.this.binding;
                        String str = null;
                        if (countdownBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                            countdownBinding = null;
                        }
                        TextView textView = countdownBinding.txtDialogBtn2;
                        if (activity != null) {
                            Resources resources = activity.getResources();

                            if (resources != null) {
                                String string = resources.getString(R.string.skip);

                                if (string != null) {
                                    // The seconds left are 10 minus the tick: tick 3 arrives about
                                    // three seconds in and the placeholder becomes 7, and tick 9
                                    // shows 1.
                                    str = StringsKt.replace(string, "##", String.valueOf(10L - l.longValue()), false);
                                }
                            }
                        }
                        textView.setText(str);
                    }
                });
    }

    // Runs the builder's cancel callback if one was set; the listener that calls this has already
    // cleared the flag and stopped the timer.
    public static final void onCancelled(Builder builder, DialogInterface dialogInterface) {
        if (builder.getCancelListener() != null) {
            Function0<Unit> cancelListener = builder.getCancelListener();
            Intrinsics.checkNotNull(cancelListener);
            cancelListener.invoke();
        }
    }

    // The listener runs after the dialog closes, and only if this tap is the one that closed it,
    // so a quick double tap cannot call it twice.
    public static final void onButton1Click(CountdownDialog countdownDialog, Builder builder, View view) {
        if (countdownDialog.dismissSafely() && builder.getButton1Listener() != null) {
            Function0<Unit> button1Listener = builder.getButton1Listener();
            Intrinsics.checkNotNull(button1Listener);
            button1Listener.invoke();
        }
    }

    // A tap and the final timer tick both pass through dismissSafely before the second listener
    // runs. Only the first of them gets true, so the button and the countdown can never both fire
    // the listener.
    public static final void onButton2Click(CountdownDialog countdownDialog, Builder builder, View view) {
        if (countdownDialog.dismissSafely() && builder.getButton2Listener() != null) {
            Function0<Unit> button2Listener = builder.getButton2Listener();
            Intrinsics.checkNotNull(button2Listener);
            button2Listener.invoke();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // The dialog keeps a reference to this builder. The title, cancel flag and which buttons are
    // visible are read once while the dialog is built. The listeners are fetched again at each
    // click, cancel or final tick, so replacing one after create changes what runs.
    @StabilityInferred(parameters = 0)
    public static final class Builder {
        public Builder() {
        }

        @Nullable
        public Activity activity;
        /**
         * Cancelable unless withCancelable or setCancelable turns it off.
         */
        public boolean cancelable = true;
        @Nullable
        public String title = "";
        @Nullable
        public String button1Text = "";
        @Nullable
        public String message = "";
        @Nullable
        public String button2Text = "";

        @Nullable
        public Function0<Unit> cancelListener;

        @Nullable
        public Function0<Unit> button2Listener;

        @Nullable
        public Function0<Unit> button1Listener;


        public final void setCancelable(boolean z) {
            this.cancelable = z;
        }

        public final void setButton1Text(@Nullable String str) {
            this.button1Text = str;
        }

        public final void setButton2Text(@Nullable String str) {
            this.button2Text = str;
        }

        public final void setCancelListener(@Nullable Function0<Unit> action) {
            this.cancelListener = action;
        }

        public final void setButton2Listener(@Nullable Function0<Unit> action) {
            this.button2Listener = action;
        }

        public final void setActivity(@Nullable Activity activity) {
            this.activity = activity;
        }

        public final void setButton1Listener(@Nullable Function0<Unit> action) {
            this.button1Listener = action;
        }

        public final void setMessage(@Nullable String str) {
            this.message = str;
        }

        public final void setTitle(@Nullable String str) {
            this.title = str;
        }

        /**
         * The with methods return the same builder so calls can be chained before create; the
         * listener variants reject null, while the plain setters accept it.
         */
        @NotNull
        public final Builder withTitle(@Nullable String title) {
            this.title = title;
            return this;
        }

        @NotNull
        public final Builder withButton1Text(@Nullable String title) {
            this.button1Text = title;
            return this;
        }

        @NotNull
        public final Builder withButton1Listener(@NotNull Function0<Unit> listener) {
            Intrinsics.checkNotNullParameter(listener, "onClickListener");
            this.button1Listener = listener;
            return this;
        }

        @NotNull
        public final Builder withButton2Listener(@NotNull Function0<Unit> listener) {
            Intrinsics.checkNotNullParameter(listener, "onClickListener");
            this.button2Listener = listener;
            return this;
        }

        @NotNull
        public final Builder withCancelListener(@NotNull Function0<Unit> listener) {
            Intrinsics.checkNotNullParameter(listener, "onClickListener");
            this.cancelListener = listener;
            return this;
        }

        @NotNull
        public final Builder withCancelable(boolean value) {
            this.cancelable = value;
            return this;
        }


        /**
         * Stores the activity and builds the dialog, which shows itself at once if the activity is
         * still alive; keep the returned instance to close it later with dismissSafely.
         */
        @NotNull
        public final CountdownDialog create(@NotNull Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.activity = activity;
            return new CountdownDialog(this);
        }

        @Nullable
        public final Activity getActivity() {
            return this.activity;
        }

        public final boolean isCancelable() {
            return this.cancelable;
        }

        @Nullable
        public final String getButton1Text() {
            return this.button1Text;
        }

        @Nullable
        public final String getButton2Text() {
            return this.button2Text;
        }

        @Nullable
        public final Function0<Unit> getCancelListener() {
            return this.cancelListener;
        }

        @Nullable
        public final Function0<Unit> getButton2Listener() {
            return this.button2Listener;
        }

        @Nullable
        public final Function0<Unit> getButton1Listener() {
            return this.button1Listener;
        }

        @Nullable
        public final String getMessage() {
            return this.message;
        }

        @Nullable
        public final String getTitle() {
            return this.title;
        }
    }
}
