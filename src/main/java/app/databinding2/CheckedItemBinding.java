/*
 * Wraps a layout whose root view is itself a CheckedTextView. Both fields and getRoot point at
 * that one view, and bind casts the root instead of searching for children. The inflate and
 * inflateWithParent methods only build the view tree and then delegate to bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.R2;

import androidx.viewbinding.ViewBinding;

public final class CheckedItemBinding implements ViewBinding {
    @NonNull
    public final CheckedTextView checkedText;
    @NonNull
    public final CheckedTextView checkedTextTwin;

    /**
     * Callers of this constructor may pass two different views, whereas bind always passes the
     * same one twice.
     */
    public CheckedItemBinding(@NonNull CheckedTextView checkedText, @NonNull CheckedTextView checkedTextTwin) {
        this.checkedText = checkedText;
        this.checkedTextTwin = checkedTextTwin;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CheckedTextView getRoot() {
        return this.checkedText;
    }

    @NonNull
    public static CheckedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static CheckedItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always given false for attaching, and the attach is done by addView
        // below. A non-null parent still supplies layout params, and it must be non-null whenever
        // attachToParent is true.
        View view = inflater.inflate(R2.Layouts.checked_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CheckedItemBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The root view is itself the checked text view.
        CheckedTextView rootCheckedText = (CheckedTextView) view;
        return new CheckedItemBinding(rootCheckedText, rootCheckedText);
    }
}
