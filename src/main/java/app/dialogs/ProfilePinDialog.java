/*
 * Shows a modal dialog that asks for a PIN, optionally together with a repeated PIN, and passes
 * the trimmed PIN to a callback. ProfilePinDialog.Builder collects the activity, texts, callbacks
 * and the showRePin flag. build stores the activity and constructs the dialog, whose constructor
 * inflates and wires the layout, shows it and installs the cancel listener. Confirm runs a
 * validation handler that shows a toast and stops at the first failed check; otherwise it calls
 * onPinEntered and dismisses. Cancel dismisses and runs onCancelClick, while a cancel by other
 * means runs the cancelListener given to build. On non-TV devices, showSafely sets the width to
 * 50% and onStart sets it to 70%.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import android.widget.Toast;
import app.core.Logger2;
import app.databinding2.ProfilePinBinding;
import app.download2.DeviceUtils;
import app.navigation.ActivityExtKt;
import app.navigation.CommonExtKt;

import com.example.purpleiptv.R2;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@StabilityInferred(parameters = 0)
@SourceDebugExtension( { "SMAP\nProfilePinDialog.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ProfilePinDialog.kt\ncom/alletec/player/dialogs/ProfilePinDialog\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,259:1\n257#2,2:260\n257#2,2:262\n255#2:264\n255#2:265\n255#2:266\n*S KotlinDebug\n*F\n+ 1 ProfilePinDialog.kt\ncom/alletec/player/dialogs/ProfilePinDialog\n*L\n39#1:260,2\n40#1:262,2\n88#1:264\n92#1:265\n98#1:266\n*E\n" } )
public final class ProfilePinDialog extends Dialog {
   public static final int STABLE = 8;
   // Run by the dialog's OnCancelListener, which fires when the dialog is cancelled. It does not
   // fire when btnCancel is clicked, because that handler calls dismiss rather than cancel.
   @NotNull
   public final Function0<Unit> cancelListener;
   // Owning activity, stored in setupContent. It is used for the show and dismiss checks, the
   // toasts, hiding the keyboard and the screen width in showSafely.
   @Nullable
   public Activity activity;
   // Inflated layout binding. Every read checks it against null and throws an
   // uninitialized-property exception naming dialogBinding if it was never assigned.
   public ProfilePinBinding binding;
   // Set to true after a successful show() and to false just before dismiss() in dismissSafely. A
   // cancel by back press does not update it.
   public boolean isDialogVisible;

   // The builder's activity goes to super before any check runs, and checkNotNull then rejects a
   // builder without one. The cancel listener is registered after showSafely, so it is attached
   // while the dialog is already visible.
   public ProfilePinDialog(@NotNull Builder builder, @NotNull Function0<Unit> cancelListener) {
      super(builder.getActivity(), R2.Style.dialogTheme);
      Intrinsics.checkNotNullParameter(builder, "builder");
      Intrinsics.checkNotNullParameter(cancelListener, "cancelListener");
      Activity activity = builder.getActivity();
      Intrinsics.checkNotNull(activity);
      this.cancelListener = cancelListener;
      this.setupContent(builder);
      this.showSafely();
      this.setOnCancelListener(dialogInterface -> _init_$lambda$0(this, dialogInterface));
   }

   // Forwards every cancel of the dialog to the cancelListener given at build time.
   public static final void _init_$lambda$0(ProfilePinDialog dialog, DialogInterface dialogInterface) {
      dialog.cancelListener.invoke();
   }

   // Gives the TextWatcher classes read access to the activity field.
   public static final Activity access$getActivity(ProfilePinDialog dialog) {
      return dialog.activity;
   }

   // Cancel button handler. It dismisses first, then runs the optional onCancelClick. Because it
   // uses dismiss, the cancelListener does not run on this path.
   public static final void setupContent$lambda$5(ProfilePinDialog dialog, Builder builder, View view) {
      dialog.dismissSafely();
      if (builder.getOnCancelClick() != null) {
         Function0<Unit> onCancelClick = builder.getOnCancelClick();
         Intrinsics.checkNotNull(onCancelClick);
         onCancelClick.invoke();
      }

   }

   // Validates the entered PIN (and the repeated PIN when shown) before handing it to the builder's callback.
   public static final void setupContent$lambda$9$lambda$8(ProfilePinDialog dialog, Builder builder, View view) {
      // The checks run in a fixed order, and the first failure shows its toast and returns. The
      // order is: PIN empty; PIN shorter than 4; then, only while secondPinView is visible, repeat
      // empty, repeat shorter than 4 and mismatch. Lengths are measured after trimming, so " 12 "
      // counts as 2 characters. When activity is null the toast is skipped, but the handler still
      // stops.
      ProfilePinBinding binding = dialog.binding;
      ProfilePinBinding pinBinding = null;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
         binding = null;
      }

      View secondPinView;
      Activity activity;
      // Input made only of spaces trims to length 0, so it gets the empty message rather than the
      // too-short one.
      if (StringsKt.trim(String.valueOf(binding.pinView.getText())).toString().length() == 0) {
         activity = dialog.activity;
         if (activity != null) {
            String message = dialog.getContext().getString(R2.Strings.pinEmptyMessage);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            ActivityExtKt.showTextToast(activity, message, Toast.LENGTH_SHORT);
         }

      } else {
         binding = dialog.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
         }

         // Only a lower bound is enforced, so a 6-character PIN passes. The same too-short message
         // is reused for the repeat field below.
         if (StringsKt.trim(String.valueOf(binding.pinView.getText())).toString().length() < 4) {
            activity = dialog.activity;
            if (activity != null) {
               String message = dialog.getContext().getString(R2.Strings.pinTooShortMessage);
               Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
               ActivityExtKt.showTextToast(activity, message, Toast.LENGTH_SHORT);
            }

         } else {
            binding = dialog.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
               binding = null;
            }

            secondPinView = binding.secondPinView;
            Intrinsics.checkNotNullExpressionValue(secondPinView, "secondPinView");
            // 0 is View.VISIBLE. When showRePin is false the field is GONE (8), and both repeat
            // checks are skipped.
            if (secondPinView.getVisibility() == 0) {
               binding = dialog.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                  binding = null;
               }

               if (StringsKt.trim(String.valueOf(binding.secondPinView.getText())).toString().length() == 0) {
                  activity = dialog.activity;
                  if (activity != null) {
                     String message = dialog.getContext().getString(R2.Strings.rePinEmptyMessage);
                     Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                     ActivityExtKt.showTextToast(activity, message, Toast.LENGTH_SHORT);
                  }

                  return;
               }
            }

            binding = dialog.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
               binding = null;
            }

            secondPinView = binding.secondPinView;
            Intrinsics.checkNotNullExpressionValue(secondPinView, "secondPinView");
            if (secondPinView.getVisibility() == 0) {
               binding = dialog.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                  binding = null;
               }

               if (StringsKt.trim(String.valueOf(binding.secondPinView.getText())).toString().length() < 4) {
                  activity = dialog.activity;
                  if (activity != null) {
                     String message = dialog.getContext().getString(R2.Strings.pinTooShortMessage);
                     Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                     ActivityExtKt.showTextToast(activity, message, Toast.LENGTH_SHORT);
                  }

                  return;
               }
            }

            binding = dialog.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
               binding = null;
            }

            String pin = StringsKt.trim(String.valueOf(binding.pinView.getText())).toString();
            binding = dialog.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
               binding = null;
            }

            // The comparison runs even when the repeat field is hidden, but a mismatch blocks
            // submission only while that field is visible. For example, with showRePin false, a
            // PIN of 1234 and an empty hidden field, the mismatch is ignored and 1234 is
            // submitted.
            if (!Intrinsics.areEqual(pin, StringsKt.trim(String.valueOf(binding.secondPinView.getText())).toString())) {
               binding = dialog.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                  binding = null;
               }

               secondPinView = binding.secondPinView;
               Intrinsics.checkNotNullExpressionValue(secondPinView, "secondPinView");
               if (secondPinView.getVisibility() == 0) {
                  activity = dialog.activity;
                  if (activity != null) {
                     String message = dialog.getContext().getString(R2.Strings.pinMismatchMessage);
                     Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                     ActivityExtKt.showTextToast(activity, message, Toast.LENGTH_SHORT);
                  }

                  return;
               }
            }

            // The callback receives the trimmed text read again from pinView. The dialog is
            // dismissed afterwards even when no callback is set. For example, entering " 1234 " in
            // both fields passes every check and delivers 1234.
            if (builder.getOnPinEntered() != null) {
               Function1<String, Unit> onPinEntered = builder.getOnPinEntered();
               Intrinsics.checkNotNull(onPinEntered);
               binding = dialog.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
               } else {
                  pinBinding = binding;
               }

               onPinEntered.invoke(StringsKt.trim(String.valueOf(pinBinding.pinView.getText())).toString());
            }

            dialog.dismissSafely();
         }
      }
   }

   // Dismisses only when the activity is set, not finishing, not destroyed and the dialog is
   // showing; otherwise it returns without any effect. An exception from dismiss() is printed and
   // swallowed, and isDialogVisible is already false by then.
   public final void dismissSafely() {
      Activity current = this.activity;
      if (current != null) {
         Intrinsics.checkNotNull(current);
         if (!current.isFinishing()) {
            current = this.activity;
            Intrinsics.checkNotNull(current);
            if (!current.isDestroyed() && this.isShowing()) {
               try {
                  this.isDialogVisible = false;
                  this.dismiss();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         }
      }

   }

   @NotNull
   public final Function0<Unit> getCancelListener() {
      return this.cancelListener;
   }

   // Has to run before showSafely, which checks the activity stored here. It applies the builder's
   // title and button texts. It shows textRePinLbl and secondPinView (0) or removes them from the
   // layout (8) according to showRePin, then attaches the handlers. Null texts leave the views
   // empty.
   public final void setupContent(final Builder builder) {
      this.activity = builder.getActivity();
      ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(builder.getActivity()), R2.Layouts.profilePinDialog, (ViewGroup)null, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      this.binding = (ProfilePinBinding)inflated;
      ProfilePinBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
         binding = null;
      }

      this.setContentView(binding.getRoot());
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
         binding = null;
      }

      binding.textTitle.setText(builder.getTitle());
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
         binding = null;
      }

      View view = binding.textRePinLbl;
      Intrinsics.checkNotNullExpressionValue(view, "textRePinLbl");
      // 0 is VISIBLE and 8 is GONE, so a hidden label also takes up no space.
      view.setVisibility(builder.isShowRePin() ? 0 : 8);
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
         binding = null;
      }

      view = binding.secondPinView;
      Intrinsics.checkNotNullExpressionValue(view, "secondPinView");
      view.setVisibility(builder.isShowRePin() ? 0 : 8);
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
         binding = null;
      }

      binding.btnCancel.setText(builder.getCancelText());
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
         binding = null;
      }

      binding.btnConfirm.setText(builder.getConfirmText());
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
         binding = null;
      }

      binding.btnCancel.setOnClickListener(clicked -> setupContent$lambda$5(this, builder, clicked));
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
         binding = null;
      }

      // Hide the keyboard once a full 4-digit PIN has been typed
      binding.pinView.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Checks the untrimmed length for exactly 4. The keyboard hides when the field reaches
            // four characters but not at five or more. Deleting from five characters back to four
            // triggers it again.
            if (String.valueOf(s).length() == 4) {
               Activity activity = ProfilePinDialog.access$getActivity(ProfilePinDialog.this);
               if (activity != null) {
                  CommonExtKt.hideKeyboard(activity);
               }
            }

         }
      });
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
         binding = null;
      }

      // Same rule for the repeat field: the keyboard also hides once the repeated PIN reaches four
      // characters.
      binding.secondPinView.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (String.valueOf(s).length() == 4) {
               Activity activity = ProfilePinDialog.access$getActivity(ProfilePinDialog.this);
               if (activity != null) {
                  CommonExtKt.hideKeyboard(activity);
               }
            }

         }
      });
      ProfilePinBinding current = this.binding;
      binding = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
         binding = null;
      }

      // The confirm handler reads both fields when clicked, not when it is set up, so it always
      // validates the current input.
      binding.btnConfirm.setOnClickListener(clicked -> setupContent$lambda$9$lambda$8(this, builder, clicked));
   }

   // Shows only when the activity is usable and the dialog is not already showing. After show(),
   // on non-TV devices, it copies the window's current attributes and changes only the width, to
   // half the activity display width. For example, 1920 px gives 960. An exception anywhere in the
   // try block is printed and swallowed; if show() itself succeeded, isDialogVisible is already
   // true.
   public final void showSafely() {
      Activity current = this.activity;
      if (current != null) {
         Intrinsics.checkNotNull(current);
         if (!current.isFinishing()) {
            current = this.activity;
            Intrinsics.checkNotNull(current);
            if (!current.isDestroyed() && !this.isShowing()) {
               try {
                  this.show();
                  this.isDialogVisible = true;
                  DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                  Context context = this.getContext();
                  Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                  if (!deviceUtils.isTv(context)) {
                     Window window = this.getWindow();
                     if (window != null) {
                        // Limit the dialog to half of the screen width
                        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                        params.copyFrom(window.getAttributes());
                        DisplayMetrics metrics = new DisplayMetrics();
                        Activity owner = this.activity;
                        Intrinsics.checkNotNull(owner);
                        owner.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        params.width = (int)((double)metrics.widthPixels * 0.5D);
                        window.setAttributes(params);
                     }
                  }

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
      DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
      Context context = this.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      // On non-TV devices, each start sets the width to 70% of the display width from resources,
      // with -2 (WRAP_CONTENT) as the height. For example, 1080 px gives (int)(1080 × 0.7) = 756.
      if (!deviceUtils.isTv(context)) {
         Window window = this.getWindow();
         if (window != null) {
            window.setLayout((int)((double)this.getContext().getResources().getDisplayMetrics().widthPixels * 0.7D), -2);
         }
      }

   }

   // Mutable holder for the dialog's inputs. The set* methods return the builder for chaining,
   // while update* and setActivity return nothing. Title, button texts and showRePin are read once
   // in setupContent, so changing them after build does not affect a dialog already built.
   @StabilityInferred(parameters = 0)
   public static final class Builder {
      public static final int STABLE = 8;
      @Nullable
      public Activity activity;
      @Nullable
      public Function0<Unit> onCancelClick;
      @Nullable
      public Function1<? super String, Unit> onPinEntered;
      /**
       * When true, the repeat label and field are visible, and the confirm handler also validates
       * the repeat PIN and compares it with the first.
       */
      public boolean showRePin;
      @Nullable
      public String cancelText;
      @Nullable
      public String confirmText;
      @Nullable
      public String title;
      @Nullable
      public String subtitle;
      @Nullable
      public Integer titleResId;

      // Bit 2 of the mask means no cancel listener was given, so a no-op one is used
      public static ProfilePinDialog build$default(Builder builder, Activity activity, Function0 cancelListener, int mask, Object marker) {
         // Mask value 2 selects the second parameter. With mask 2 the passed cancelListener is
         // ignored and the no-op build$lambda$0 is used; with mask 0 it is passed through. The
         // marker argument is not read.
         return builder.build(activity, (mask & 2) != 0 ? (() -> build$lambda$0()) : cancelListener);
      }

      /**
       * No-op cancel listener that just returns Unit, so cancelling the dialog does nothing extra.
       */
      public static final Unit build$lambda$0() {
         return Unit.INSTANCE;
      }

      @Nullable
      public final Activity getActivity() {
         return this.activity;
      }

      public final void setActivity(@Nullable Activity activity) {
         this.activity = activity;
      }

      public final boolean isShowRePin() {
         return this.showRePin;
      }

      @NotNull
      public final Builder setShowRePin(boolean showRePin) {
         this.showRePin = showRePin;
         return this;
      }

      @Nullable
      public final String getCancelText() {
         return this.cancelText;
      }

      @NotNull
      public final Builder setCancelText(@Nullable String cancelText) {
         this.cancelText = cancelText;
         return this;
      }

      @Nullable
      public final Integer getTitleResId() {
         return this.titleResId;
      }

      @NotNull
      public final Builder setTitleResId(@Nullable Integer titleResId) {
         this.titleResId = titleResId;
         return this;
      }

      @Nullable
      public final String getSubtitle() {
         return this.subtitle;
      }

      @NotNull
      public final Builder setSubtitle(@Nullable String subtitle) {
         this.subtitle = subtitle;
         return this;
      }

      @Nullable
      public final Function0<Unit> getOnCancelClick() {
         return this.onCancelClick;
      }

      @NotNull
      public final Builder setOnCancelClick(@NotNull Function0<Unit> onClickListener) {
         Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
         this.onCancelClick = onClickListener;
         return this;
      }

      @Nullable
      public final Function1<String, Unit> getOnPinEntered() {
         return (Function1<String, Unit>) this.onPinEntered;
      }

      @NotNull
      public final Builder setOnPinEntered(@NotNull Function1<? super String, Unit> onClickListener) {
         Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
         this.onPinEntered = onClickListener;
         return this;
      }

      @Nullable
      public final String getConfirmText() {
         return this.confirmText;
      }

      @NotNull
      public final Builder setConfirmText(@Nullable String confirmText) {
         this.confirmText = confirmText;
         return this;
      }

      @Nullable
      public final String getTitle() {
         return this.title;
      }

      @NotNull
      public final Builder setTitle(@Nullable String title) {
         this.title = title;
         return this;
      }

      @NotNull
      public final ProfilePinDialog build(@NotNull Activity activity, @NotNull Function0<Unit> cancelListener) {
         Intrinsics.checkNotNullParameter(activity, "activity");
         Intrinsics.checkNotNullParameter(cancelListener, "cancelListener");
         this.activity = activity;
         Logger2.instance.logTagMessage("TAG", "check activity instance builder=" + activity);
         return new ProfilePinDialog(this, cancelListener);
      }

      public final void updateTitle(@Nullable String title) {
         this.title = title;
      }

      public final void updateShowRePin(boolean showRePin) {
         this.showRePin = showRePin;
      }

      public final void updateCancelText(@Nullable String cancelText) {
         this.cancelText = cancelText;
      }

      public final void updateTitleResId(@Nullable Integer titleResId) {
         this.titleResId = titleResId;
      }

      public final void updateSubtitle(@Nullable String subtitle) {
         this.subtitle = subtitle;
      }

      public final void updateOnCancelClick(@Nullable Function0<Unit> onCancelClick) {
         this.onCancelClick = onCancelClick;
      }

      public final void updateOnPinEntered(@Nullable Function1<? super String, Unit> onPinEntered) {
         this.onPinEntered = onPinEntered;
      }

      public final void updateConfirmText(@Nullable String confirmText) {
         this.confirmText = confirmText;
      }
   }
}
