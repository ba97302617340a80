package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import com.example.purpleiptv.R;

/**
 * Binds dialog_buttons.
 * No variables: it maps the ids to slots and passes the views to DialogButtonsBinding2.
 */
public class DialogButtonsBinding2Impl extends DialogButtonsBinding2 {
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.positiveButton, 1);
    sViewsWithIds.put(R.id.negativeButton, 2);
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.buttonBar, 4);
    sViewsWithIds.put(R.id.titleText, 5);
    sViewsWithIds.put(R.id.messageText, 6);
    sViewsWithIds.put(R.id.subtitleText, 7);
  }

  // Set until executeBindings runs.
  private long dirtyFlags = -1L;

  public DialogButtonsBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private DialogButtonsBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (Button) bindings[1],
        (Button) bindings[2],
        (FrameLayout) bindings[3],
        (LinearLayoutCompat) bindings[4],
        (AppCompatTextView) bindings[5],
        (AppCompatTextView) bindings[6],
        (AppCompatTextView) bindings[7]);
    // The root keeps no layout tag once bound; setRootTag records this binding on it.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
