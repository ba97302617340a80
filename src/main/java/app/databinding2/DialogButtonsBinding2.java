/*
 * Declares the typed view fields of the dialog_buttons layout as an abstract data binding. A
 * concrete subclass, chosen by the data binding mapper for that layout, fills these fields through
 * the constructor. Every static factory funnels into either inflateInternal or bind with the
 * layout id. The overloads without a component supply DataBindingUtil's default component first,
 * and each result is cast back to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;

public abstract class DialogButtonsBinding2 extends ViewDataBinding {
	// views
	@NonNull
	public final android.widget.Button positiveButton;
	@NonNull
	public final android.widget.Button negativeButton;
	@NonNull
	public final android.widget.FrameLayout container;
	@NonNull
	public final androidx.appcompat.widget.LinearLayoutCompat buttonBar;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView titleText;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView messageText;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView subtitleText;
	/**
	 * The subclass passes the views in exactly this order. Two Buttons and three text views share
	 * types, so swapping arguments still compiles but binds the wrong view. _localFieldCount is
	 * the number of observable fields the subclass will watch.
	 */
	public DialogButtonsBinding2(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.Button positiveButton
		, android.widget.Button negativeButton
		, android.widget.FrameLayout container
		, androidx.appcompat.widget.LinearLayoutCompat buttonBar
		, androidx.appcompat.widget.AppCompatTextView titleText
		, androidx.appcompat.widget.AppCompatTextView messageText
		, androidx.appcompat.widget.AppCompatTextView subtitleText
	) {
		// ViewDataBinding has to be built before the final view fields can be assigned.
		super(_bindingComponent, _root, _localFieldCount);
		this.positiveButton = positiveButton;
		this.negativeButton = negativeButton;
		this.container = container;
		this.buttonBar = buttonBar;
		this.titleText = titleText;
		this.messageText = messageText;
		this.subtitleText = subtitleText;
	}
	@NonNull
	public static DialogButtonsBinding2 inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Supplies the default component, so callers without their own component take the same
		// path as the deprecated overload.
		return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static DialogButtonsBinding2 inflateDefault(@NonNull LayoutInflater inflater) {
		// Inflates detached, with no parent, through the overload below.
		return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static DialogButtonsBinding2 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates dialog_buttons and asks the mapper for the binding of the
		// resulting root. The cast throws ClassCastException if the mapper returns any other
		// binding type.
		return (DialogButtonsBinding2)ViewDataBinding.inflateInternal(inflater, R2.Layouts.dialog_buttons, root, attachToRoot, component);
	}
	@Deprecated
	@NonNull
	public static DialogButtonsBinding2 inflateNoParent(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Same path as above, but with no parent and attachment always off.
		return (DialogButtonsBinding2)ViewDataBinding.inflateInternal(inflater, R2.Layouts.dialog_buttons, null, false, component);
	}
	public static DialogButtonsBinding2 bindView(@NonNull View root) {
		// Binds a view already inflated from dialog_buttons, without inflating it again.
		return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static DialogButtonsBinding2 bindWithComponent(@NonNull View viewRoot, @Nullable Object component) {
		// bind looks up the mapper's binding for this layout id on viewRoot, and the cast requires
		// it to be this type.
		return (DialogButtonsBinding2)ViewDataBinding.bind(component, viewRoot, R2.Layouts.dialog_buttons);
	}
}
