/*
 * Shows a recording setup dialog configured through RecordingDialogBuilder, whose create() stores
 * the host activity and passes the builder to the constructor. The constructor runs initViews and
 * then showDialog. initViews inflates the layout, prefills the file name, and wires the start,
 * save and acceptance controls. It also builds the terms text with two underlined, accent-coloured
 * clickable spans. Saving is gated twice: the save button is enabled only while the acceptance
 * checkbox is checked, and onSaveClicked checks the file name and the startTime and endTime fields
 * before handing them to the builder's save callback and dismissing. The start button skips all
 * checks; it dismisses the dialog and runs the confirm callback.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;

import android.widget.Toast;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.RecordingDialogBinding;

import app.core.Logger2;
import app.core.PaddedDrawableSpan;

import app.dashboard.BaseDialog;

import app.navigation.ActivityExtKt;
import app.navigation.CommonExtKt;

import com.example.purpleiptv.R2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class RecordingDialog2 extends BaseDialog {
    public static final int $stable = 8;

    public final String tag = RecordingDialog2.class.getSimpleName();
    /**
     * Both times start at 0. onSaveClicked compares them with System.currentTimeMillis(), so they
     * are read as epoch milliseconds.
     */
    public long startTime;
    public long endTime;
    public RecordingDialogBinding binding;
    /**
     * Set true only after show() returns without throwing, and cleared just before dismiss() is
     * called.
     */
    public boolean shown;
    @Nullable
    public Activity activity;

    /**
     * requireActivity runs as the superclass argument, so a builder without an activity fails
     * before any view is inflated. initViews must run before showDialog because it stores the
     * activity that showDialog checks.
     */
    public RecordingDialog2(@NotNull RecordingDialogBuilder builder) {
        super(RecordingDialogBuilder.requireActivity(builder), R2.Styles.RecordingDialog);
        initViews(builder);
        showDialog();
    }

    /**
     * Static accessor used by the clickable spans that initViews creates.
     */
    public static final Activity getActivity(RecordingDialog2 recordingDialog) {
        return recordingDialog.activity;
    }

    /**
     * Logs the previously and newly focused views under this dialog's tag each time focus moves
     * within its view tree.
     */
    public static final void onFocusChanged(RecordingDialog2 recordingDialog, View view, View view2) {
        Logger2 logger = Logger2.INSTANCE;
        String str = recordingDialog.tag;
        Intrinsics.checkNotNullExpressionValue(str, "TAG");
        logger.logTagMessage(str, "oldFocus:" + view + ",newFocus: " + view2 + " ");
    }

    /**
     * Cancelling does nothing beyond the default dialog dismissal.
     */
    private static final void onCancelled(DialogInterface dialogInterface) {
    }

    /**
     * Performs no validation and ignores the acceptance checkbox. It dismisses first and then runs
     * the builder's confirm callback, if one is set.
     */
    public static final void onStartClicked(RecordingDialog2 recordingDialog, RecordingDialogBuilder recordingDialogBuilder, View view) {
        recordingDialog.dismissDialog();
        if (recordingDialogBuilder.getOnConfirm() != null) {
            Function0<Unit> onConfirm = recordingDialogBuilder.getOnConfirm();
            Intrinsics.checkNotNull(onConfirm);
            onConfirm.invoke();
        }
    }

    /**
     * Clicking the label toggles the checkbox through performClick, which fires onAcceptChanged
     * just as a direct tap on the box would.
     */
    public static final void onAcceptClicked(RecordingDialog2 recordingDialog, View view) {
        RecordingDialogBinding recordingDialogBinding = recordingDialog.binding;
        if (recordingDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            recordingDialogBinding = null;
        }
        recordingDialogBinding.acceptCheckBox.performClick();
    }

    /**
     * The save button is enabled and focusable only while the box is checked, so a disabled button
     * cannot take focus during key navigation.
     */
    public static final void onAcceptChanged(RecordingDialog2 recordingDialog, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(compoundButton, "buttonView");
        RecordingDialogBinding recordingDialogBinding = recordingDialog.binding;
        RecordingDialogBinding recordingDialogBinding2 = null;
        if (recordingDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            recordingDialogBinding = null;
        }
        recordingDialogBinding.saveButton.setEnabled(isChecked);
        RecordingDialogBinding recordingDialogBinding3 = recordingDialog.binding;
        if (recordingDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
        } else {
            recordingDialogBinding2 = recordingDialogBinding3;
        }
        recordingDialogBinding2.saveButton.setFocusable(isChecked);
    }

    /**
     * Checks run in a fixed order, and the first failure shows a short toast and returns with the
     * dialog still open. If the activity is null, the check still returns, but without a toast.
     */
    public static final void onSaveClicked(RecordingDialog2 recordingDialog, RecordingDialogBuilder recordingDialogBuilder, View view) {
        // The current time is read once, so every comparison below uses the same instant.
        long time = System.currentTimeMillis();
        RecordingDialogBinding recordingDialogBinding = recordingDialog.binding;
        if (recordingDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            recordingDialogBinding = null;
        }
        // A file name made only of whitespace counts as empty.
        if (StringsKt.trim(String.valueOf(recordingDialogBinding.fileNameEdit.getText())).toString().length() == 0) {
            Activity activity = recordingDialog.activity;
            if (activity != null) {
                ActivityExtKt.showTextToast(activity, "Please enter file name", Toast.LENGTH_SHORT);
                return;
            }
            return;
        }
        // Rejects only when both times are at most 0. For example, start 0 with end 5000 passes
        // here and is then rejected by the next check, because 0 is not after the current time.
        if (recordingDialog.startTime <= 0 && recordingDialog.endTime <= 0) {
            Activity activity2 = recordingDialog.activity;
            if (activity2 != null) {
                ActivityExtKt.showTextToast(activity2, "Please select valid time", Toast.LENGTH_SHORT);
                return;
            }
            return;
        }
        // The start time must be strictly later than now. A start equal to the captured time
        // fails, and with now at 1000, a start of 1500 passes.
        if (recordingDialog.startTime <= time) {
            Activity activity3 = recordingDialog.activity;
            if (activity3 != null) {
                ActivityExtKt.showTextToast(activity3, "startTime should be current or future time", Toast.LENGTH_SHORT);
                return;
            }
            return;
        }
        // The end time may equal the start time. With start 1500 and end 1400 this check fails,
        // while end 1500 passes.
        if (recordingDialog.endTime < recordingDialog.startTime) {
            Activity activity4 = recordingDialog.activity;
            if (activity4 != null) {
                ActivityExtKt.showTextToast(activity4, "endTime should be greater than startTime", Toast.LENGTH_SHORT);
                return;
            }
            return;
        }
        // The callback receives the trimmed file name and both times, and runs before the dialog
        // is dismissed. Without a callback, a valid save only dismisses.
        if (recordingDialogBuilder.getOnSave() != null) {
            Function3<String, Long, Long, Unit> onSave = recordingDialogBuilder.getOnSave();
            Intrinsics.checkNotNull(onSave);
            RecordingDialogBinding recordingDialogBinding2 = recordingDialog.binding;
            if (recordingDialogBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                recordingDialogBinding2 = null;
            }
            onSave.invoke(StringsKt.trim(String.valueOf(recordingDialogBinding2.fileNameEdit.getText())).toString(), Long.valueOf(recordingDialog.startTime), Long.valueOf(recordingDialog.endTime));
        }
        recordingDialog.dismissDialog();
    }

    /**
     * Shows the dialog only while the stored activity exists, is neither finishing nor destroyed,
     * and the dialog is not already showing. An exception from show() is printed and leaves shown
     * false.
     */
    private final void showDialog() {
        if (this.activity != null) {
            Intrinsics.checkNotNull(activity);
            if (activity.isFinishing()) {
                return;
            }
            Activity activity2 = this.activity;
            Intrinsics.checkNotNull(activity2);
            if (activity2.isDestroyed() || isShowing()) {
                return;
            }
            try {
                show();
                this.shown = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requires this.activity to be set, because checkNotNull throws otherwise. Returns early when
     * the activity is finishing or destroyed or the dialog is not showing, so a second call does
     * nothing.
     */
    public final void dismissDialog() {
        Intrinsics.checkNotNull(this.activity);
        if (this.activity.isFinishing()) {
            return;
        }
        Activity activity = this.activity;
        Intrinsics.checkNotNull(activity);
        if (activity.isDestroyed() || !isShowing()) {
            return;
        }
        try {
            this.shown = false;
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initViews(final RecordingDialogBuilder recordingDialogBuilder) {
        RecordingDialogBinding currentDialogBinding;
        RecordingDialogBinding recordingDialogBinding;
        Context context;
        // The assignment inside the call copies the builder's activity into this.activity. The
        // layout is inflated with no parent, and setContentView attaches it below.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(this.activity = recordingDialogBuilder.getActivity()), R2.Layouts.dialogRecording, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = (RecordingDialogBinding) inflate;
        RecordingDialogBinding recordingDialogBinding2 = null;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            currentDialogBinding = null;
        } else {
            RecordingDialogBinding recordingDialogBinding3 = this.binding;
            if (recordingDialogBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                recordingDialogBinding3 = null;
            }
            currentDialogBinding = recordingDialogBinding3;
        }
        setContentView(currentDialogBinding.getRoot());
        RecordingDialogBinding recordingDialogBinding4 = this.binding;
        if (recordingDialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            recordingDialogBinding = null;
        } else {
            recordingDialogBinding = recordingDialogBinding4;
        }
        // The focus listener is registered on the root's ViewTreeObserver, so it reports focus
        // moves anywhere in the dialog's view tree.
        recordingDialogBinding.getRoot().getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override // android.view.ViewTreeObserver.OnGlobalFocusChangeListener
            public final void onGlobalFocusChanged(View view, View view2) {
                RecordingDialog2.onFocusChanged(RecordingDialog2.this, view, view2);
            }
        });
        // Back and outside-touch cancellation follow the builder's cancelable flag, which defaults
        // to true.
        setCancelable(recordingDialogBuilder.isCancelable());
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override // android.content.DialogInterface.OnCancelListener
            public final void onCancel(DialogInterface dialogInterface) {
                RecordingDialog2.onCancelled(dialogInterface);
            }
        });
        RecordingDialogBinding recordingDialogBinding5 = this.binding;
        if (recordingDialogBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            recordingDialogBinding5 = null;
        }
        // The listener keeps the builder and reads its confirm callback only at click time.
        recordingDialogBinding5.startButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                RecordingDialog2.onStartClicked(RecordingDialog2.this, recordingDialogBuilder, view);
            }
        });
        Activity activity = this.activity;
        // The context comes from the activity's base context; with no activity, checkNotNull
        // throws on the next line.
        if (activity == null || (context = activity.getBaseContext()) == null) {
            context = null;
        }
        Intrinsics.checkNotNull(context);
        // The info drawable must resolve, because checkNotNull throws otherwise.
        Drawable drawable = ContextCompat.getDrawable(context, R2.Drawables.ic_info);
        Intrinsics.checkNotNull(drawable);
        new PaddedDrawableSpan(drawable, 8, 4);
        new PaddedDrawableSpan(drawable, 8, 4);
        SpannableString spannableString = new SpannableString("By clicking \"Start Recording,\" you hereby acknowledge and accept that you are solely responsible for your recordings. You further acknowledge that Vistaplay disclaims any liability or involvement in such recordings, and you confirm that you have read and understood our Terms of Service and Privacy Policy for further details.");
        RecordingDialogBinding recordingDialogBinding6 = this.binding;
        if (recordingDialogBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            recordingDialogBinding6 = null;
        }
        // Prefills the file name from the builder so the user can edit it before saving.
        recordingDialogBinding6.fileNameEdit.setText(recordingDialogBuilder.getFileName());
        RecordingDialogBinding recordingDialogBinding7 = this.binding;
        if (recordingDialogBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            recordingDialogBinding7 = null;
        }
        recordingDialogBinding7.acceptLabel.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                RecordingDialog2.onAcceptClicked(RecordingDialog2.this, view);
            }
        });
        RecordingDialogBinding recordingDialogBinding8 = this.binding;
        if (recordingDialogBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            recordingDialogBinding8 = null;
        }
        // This listener is the only thing that enables the save button, and it also runs when the
        // label is clicked.
        recordingDialogBinding8.acceptCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                RecordingDialog2.onAcceptChanged(RecordingDialog2.this, compoundButton, isChecked);
            }
        });
        // The span styles the matched phrase as underlined text in the theme's accent colour. The
        // activity must be non-null at draw time, because checkNotNull on the resolved colour
        // throws otherwise.
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override // android.text.style.ClickableSpan
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "widget");
            }

            @Override // android.text.style.CharacterStyle
            public void updateDrawState(TextPaint textPaint) {
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(true);
                Integer num = null;
                Activity activity2 = RecordingDialog2.getActivity(RecordingDialog2.this);
                if (activity2 != null) {
                    num = CommonExtKt.resolveColor(activity2, R2.Colors.accent);
                }
                Intrinsics.checkNotNull(num);
                textPaint.setColor(num.intValue());
            }
        };
        // Styles the second phrase the same way as the first span.
        final ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override // android.text.style.ClickableSpan
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "widget");
            }

            @Override // android.text.style.CharacterStyle
            public void updateDrawState(TextPaint textPaint) {
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(true);
                Integer num = null;
                Activity activity2 = RecordingDialog2.getActivity(RecordingDialog2.this);
                if (activity2 != null) {
                    num = CommonExtKt.resolveColor(activity2, R2.Colors.accent);
                }
                Intrinsics.checkNotNull(num);
                textPaint.setColor(num.intValue());
            }
        };
        // The span covers the phrase from its index to its index plus 14, the length of "Privacy
        // Policy". Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
        // absorbed. The phrase must occur in the text, because otherwise indexOf gives -1 and
        // setSpan throws.
        spannableString.setSpan(clickableSpan, StringsKt.indexOf("By clicking \"Start Recording,\" you hereby acknowledge and accept that you are solely responsible for your recordings. You further acknowledge that Vistaplay disclaims any liability or involvement in such recordings, and you confirm that you have read and understood our Terms of Service and Privacy Policy for further details.", "Privacy Policy", 0, false), StringsKt.indexOf("By clicking \"Start Recording,\" you hereby acknowledge and accept that you are solely responsible for your recordings. You further acknowledge that Vistaplay disclaims any liability or involvement in such recordings, and you confirm that you have read and understood our Terms of Service and Privacy Policy for further details.", "Privacy Policy", 0, false) + 14, 33);
        // Same scheme for the other phrase, whose span ends 16 characters after its start, the
        // length of "Terms of Service".
        spannableString.setSpan(clickableSpan2, StringsKt.indexOf("By clicking \"Start Recording,\" you hereby acknowledge and accept that you are solely responsible for your recordings. You further acknowledge that Vistaplay disclaims any liability or involvement in such recordings, and you confirm that you have read and understood our Terms of Service and Privacy Policy for further details.", "Terms of Service", 0, false), StringsKt.indexOf("By clicking \"Start Recording,\" you hereby acknowledge and accept that you are solely responsible for your recordings. You further acknowledge that Vistaplay disclaims any liability or involvement in such recordings, and you confirm that you have read and understood our Terms of Service and Privacy Policy for further details.", "Terms of Service", 0, false) + 16, 33);
        RecordingDialogBinding recordingDialogBinding9 = this.binding;
        if (recordingDialogBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            recordingDialogBinding9 = null;
        }
        recordingDialogBinding9.termsText.setText(spannableString);
        RecordingDialogBinding recordingDialogBinding10 = this.binding;
        if (recordingDialogBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            recordingDialogBinding10 = null;
        }
        // LinkMovementMethod routes touches on the text to its ClickableSpans; without it, clicks
        // on the styled phrases would not reach the spans.
        recordingDialogBinding10.termsText.setMovementMethod(LinkMovementMethod.getInstance());
        RecordingDialogBinding recordingDialogBinding11 = this.binding;
        if (recordingDialogBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
        } else {
            recordingDialogBinding2 = recordingDialogBinding11;
        }
        // The save listener keeps the builder so onSaveClicked can read the save callback at click
        // time.
        recordingDialogBinding2.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                RecordingDialog2.onSaveClicked(RecordingDialog2.this, recordingDialogBuilder, view);
            }
        });
    }

    /**
     * Defers to Dialog's default handling, which cancels the dialog only when it is cancelable.
     */
    @Override // android.app.Dialog
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Collects the activity, file name, callbacks and cancel flag for a RecordingDialog2. Any
     * field may be left unset, and the activity is filled in by create().
     */
    @StabilityInferred(parameters = 0)
    public static final class RecordingDialogBuilder {
        public static final int $stable = 8;
        @Nullable
        public Activity activity;
        @Nullable
        public String fileName;
        @Nullable
        public Function0<Unit> onConfirm;
        /**
         * Called with the trimmed file name, the start time and the end time.
         */
        @Nullable
        public Function3<? super String, ? super Long, ? super Long, Unit> onSave;
        public boolean cancelable = true;
        @Nullable
        public String title = "";
        @Nullable
        public String message = "";
        @Nullable
        public String positiveText = "";
        @Nullable
        public String negativeText = "";

        /**
         * Stores the activity before constructing, because the dialog constructor needs the
         * builder's activity to be non-null.
         */
        @NotNull
        public final RecordingDialog2 create(@NotNull Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.activity = activity;
            return new RecordingDialog2(this);
        }

        @Nullable
        public final Activity getActivity() {
            return this.activity;
        }

        public final boolean isCancelable() {
            return this.cancelable;
        }

        @Nullable
        public final String getFileName() {
            return this.fileName;
        }

        @Nullable
        public final String getMessage() {
            return this.message;
        }

        @Nullable
        public final String getNegativeText() {
            return this.negativeText;
        }

        @Nullable
        public final Function0<Unit> getOnConfirm() {
            return this.onConfirm;
        }

        /**
         * Narrows the stored wildcard type to the concrete String, Long, Long form that
         * onSaveClicked invokes.
         */
        @Nullable
        public final Function3<String, Long, Long, Unit> getOnSave() {
            return (Function3<String, Long, Long, Unit>) this.onSave;
        }

        @Nullable
        public final String getPositiveText() {
            return this.positiveText;
        }

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        public final void setActivity(@Nullable Activity activity) {
            this.activity = activity;
        }

        public final void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public final void setFileName(@Nullable String str) {
            this.fileName = str;
        }

        public final void setMessage(@Nullable String str) {
            this.message = str;
        }

        public final void setNegativeText(@Nullable String str) {
            this.negativeText = str;
        }

        public final void setOnConfirm(@Nullable Function0<Unit> action) {
            this.onConfirm = action;
        }

        public final void setOnSave(@Nullable Function3<? super String, ? super Long, ? super Long, Unit> function3) {
            this.onSave = function3;
        }

        public final void setPositiveText(@Nullable String str) {
            this.positiveText = str;
        }

        public final void setTitle(@Nullable String str) {
            this.title = str;
        }

        @NotNull
        public final RecordingDialogBuilder title(@Nullable String str) {
            this.title = str;
            return this;
        }

        @NotNull
        public final RecordingDialogBuilder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        @NotNull
        public final RecordingDialogBuilder message(@Nullable String str) {
            this.message = str;
            return this;
        }

        @NotNull
        public final RecordingDialogBuilder fileName(@Nullable String str) {
            this.fileName = str;
            return this;
        }

        /**
         * Fluent setter that rejects null, unlike setOnSave, which accepts null to clear the
         * callback.
         */
        @NotNull
        public final RecordingDialogBuilder onSave(@NotNull Function3<? super String, ? super Long, ? super Long, Unit> function3) {
            Intrinsics.checkNotNullParameter(function3, "onClickListener");
            this.onSave = function3;
            return this;
        }

        // Checks the builder and its activity before the dialog's superclass constructor runs.
        private static final Activity requireActivity(RecordingDialogBuilder recordingDialogBuilder) {
            Intrinsics.checkNotNullParameter(recordingDialogBuilder, "builder");
            Activity activity = recordingDialogBuilder.getActivity();
            Intrinsics.checkNotNull(activity);
            return activity;
        }
    }
}
