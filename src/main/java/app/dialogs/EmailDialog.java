/*
 * Shows a modal dialog that displays an email address in a text field and reports the user's
 * choice through callbacks. A caller fills an EmailDialog.Builder with the activity, the email
 * text and two optional callbacks, then calls build. build stores the activity and constructs the
 * dialog. The constructor inflates the layout, wires both buttons and shows the dialog at once.
 * The dialog keeps the owning activity in a field and checks it before every show or dismiss, and
 * isDialogVisible follows whether the last of those calls went through. On non-TV devices onStart
 * sets the window width to 60% of the screen.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.core.Logger2;
import app.databinding2.DialogButtonsBinding2;
import app.download2.DeviceUtils;

import com.example.purpleiptv.R2;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class EmailDialog extends Dialog {
   public static final int STABLE = 8;
   public final String tag = EmailDialog.class.getSimpleName();
   /**
    * Owning activity, copied from the builder in setupContent. showSafely and dismissSafely do
    * nothing while it is null, finishing or destroyed.
    */
   @Nullable
   public Activity activity;
   /**
    * Inflated layout binding, assigned in setupContent. Every read checks it against null and
    * throws an uninitialized-property exception naming dialogBinding if it was never set.
    */
   public DialogButtonsBinding2 binding;
   /**
    * Set to true after a successful show() in showSafely and to false just before dismiss() in
    * dismissSafely. Closing the dialog by any other path leaves it unchanged.
    */
   public boolean isDialogVisible;

   /**
    * requireNonNull throws NullPointerException when the builder has no activity, so build, which
    * sets it, has to run first. setupContent runs before showSafely because showSafely reads the
    * activity it stores, and the dialog is already visible when the constructor returns.
    */
   public EmailDialog(@NotNull Builder builder) {
      super(java.util.Objects.requireNonNull(builder.getActivity()), R2.Style.dialogTheme);
      this.setupContent(builder);
      this.showSafely();
   }

   /**
    * Dismisses first and only then runs the optional cancel callback, so the callback runs with
    * the dialog already closed. With no callback set, the click only closes the dialog.
    */
   public static final void setupContent$lambda$3$lambda$1(EmailDialog dialog, Builder builder, View view) {
      dialog.dismissSafely();
      if (builder.getOnCancelClick() != null) {
         Function0<Unit> onCancelClick = builder.getOnCancelClick();
         Intrinsics.checkNotNull(onCancelClick);
         onCancelClick.invoke();
      }

   }

   /**
    * Reads titleText at click time, so the callback gets whatever the user typed, not the email
    * the builder prefilled. The dialog is dismissed afterwards even when no submit callback is
    * set.
    */
   public static final void setupContent$lambda$3$lambda$2(Builder builder, EmailDialog dialog, View view) {
      if (builder.getOnSubmit() != null) {
         Function1<String, Unit> onSubmit = builder.getOnSubmit();
         Intrinsics.checkNotNull(onSubmit);
         DialogButtonsBinding2 current = dialog.binding;
         DialogButtonsBinding2 binding = current;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
         }

         onSubmit.invoke(binding.titleText.getText().toString());
      }

      dialog.dismissSafely();
   }

   /**
    * Dismisses only when the activity is set, not finishing, not destroyed and the dialog is
    * showing; otherwise it returns without any effect. An exception from dismiss() is printed and
    * swallowed, and isDialogVisible has already been set to false.
    */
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

   /**
    * Inflates the layout with a null parent and attachToRoot false, then installs its root as the
    * content view. It attaches both click handlers and prefills titleText with the builder's
    * email; a null email leaves the field empty.
    */
   public final void setupContent(final Builder builder) {
      this.activity = builder.getActivity();
      ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(builder.getActivity()), R2.Layouts.emailDialog, (ViewGroup)null, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      this.binding = (DialogButtonsBinding2)inflated;
      DialogButtonsBinding2 current = this.binding;
      DialogButtonsBinding2 binding = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
         binding = null;
      }

      this.setContentView(binding.getRoot());
      current = this.binding;
      binding = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
         binding = null;
      }

      binding.positiveButton.setOnClickListener(view -> setupContent$lambda$3$lambda$1(this, builder, view));
      current = this.binding;
      binding = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
         binding = null;
      }

      binding.negativeButton.setOnClickListener(view -> setupContent$lambda$3$lambda$2(builder, this, view));
      DialogButtonsBinding2 latest = this.binding;
      current = latest;
      if (latest == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
         current = null;
      }

      current.titleText.setText(builder.getEmail());
   }

   /**
    * Shows only when the activity is usable and the dialog is not already showing, so a repeated
    * call does not show it twice. If show() throws, the exception is printed and isDialogVisible
    * stays as it was.
    */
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
      // TV devices keep the theme's window size. Elsewhere the width is 60% of the display width
      // and -2 is WRAP_CONTENT for the height. For example, 1080 px gives (int)(1080 × 0.6) = 648
      // px.
      if (!deviceUtils.isTv(context)) {
         Window window = this.getWindow();
         if (window != null) {
            window.setLayout((int)((double)this.getContext().getResources().getDisplayMetrics().widthPixels * 0.6D), -2);
         }
      }

   }

   /**
    * Mutable holder for the dialog's inputs. The set* methods return the builder for chaining,
    * while update* and setActivity return nothing. The values are read once during construction,
    * so later changes do not affect a dialog that is already built.
    */
   @StabilityInferred(parameters = 0)
   public static final class Builder {
      public static final int STABLE = 8;
      @Nullable
      public Activity activity;
      @Nullable
      public Function0<Unit> onCancelClick;
      @Nullable
      public Function1<? super String, Unit> onSubmit;
      @Nullable
      public String email;

      @NotNull
      public final EmailDialog build(@NotNull Activity activity) {
         Intrinsics.checkNotNullParameter(activity, "activity");
         this.activity = activity;
         Logger2.instance.logTagMessage("TAG", "check activity instance builder=" + activity);
         return new EmailDialog(this);
      }

      @Nullable
      public final Activity getActivity() {
         return this.activity;
      }

      @Nullable
      public final String getEmail() {
         return this.email;
      }

      @Nullable
      public final Function0<Unit> getOnCancelClick() {
         return this.onCancelClick;
      }

      @Nullable
      public final Function1<String, Unit> getOnSubmit() {
         return (Function1<String, Unit>) this.onSubmit;
      }

      public final void setActivity(@Nullable Activity activity) {
         this.activity = activity;
      }

      @NotNull
      public final Builder setOnCancelClick(@NotNull Function0<Unit> onClickListener) {
         Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
         this.onCancelClick = onClickListener;
         return this;
      }

      @NotNull
      public final Builder setEmail(@NotNull String email) {
         Intrinsics.checkNotNullParameter(email, "email");
         this.email = email;
         return this;
      }

      public final void updateEmail(@Nullable String email) {
         this.email = email;
      }

      public final void updateOnCancelClick(@Nullable Function0<Unit> onCancelClick) {
         this.onCancelClick = onCancelClick;
      }

      public final void updateOnSubmit(@Nullable Function1<? super String, Unit> onSubmit) {
         this.onSubmit = onSubmit;
      }

      @NotNull
      public final Builder setOnSubmit(@NotNull Function1<? super String, Unit> onClickListener) {
         Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
         this.onSubmit = onClickListener;
         return this;
      }
   }
}
