package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import com.example.purpleiptv.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds edit_form.
 * No variables: it maps the ids to slots and passes the views to EditFormBinding2.
 */
public class EditFormBinding2Impl extends EditFormBinding2 {
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.titleLabel, 1);
    sViewsWithIds.put(R.id.emailLabel, 2);
    sViewsWithIds.put(R.id.passwordLabel, 3);
    sViewsWithIds.put(R.id.emailInput, 4);
    sViewsWithIds.put(R.id.passwordInput, 5);
    sViewsWithIds.put(R.id.confirmInput, 6);
    sViewsWithIds.put(R.id.emailLayout, 7);
    sViewsWithIds.put(R.id.actionText, 8);
    sViewsWithIds.put(R.id.passwordLayout, 9);
    sViewsWithIds.put(R.id.confirmLayout, 10);
    sViewsWithIds.put(R.id.footerText, 11);
    sViewsWithIds.put(com.example.purpleiptv.R.id.btnAddPlaylistSubmit, 12);
    sViewsWithIds.put(com.example.purpleiptv.R.id.btnVPNConnect, 13);
    sViewsWithIds.put(com.example.purpleiptv.R.id.edtEpgUrl, 14);
    sViewsWithIds.put(com.example.purpleiptv.R.id.edtPlayListName, 15);
    sViewsWithIds.put(com.example.purpleiptv.R.id.edtPlaylistUrl, 16);
    sViewsWithIds.put(com.example.purpleiptv.R.id.txtTitleM3u, 17);
  }

  // Set until executeBindings runs.
  private long dirtyFlags = -1L;

  public EditFormBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  private EditFormBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (AppCompatTextView) bindings[1],
        (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[3],
        (TextInputEditText) bindings[4],
        (TextInputEditText) bindings[5],
        (TextInputEditText) bindings[6],
        (TextInputLayout) bindings[7],
        (AppCompatTextView) bindings[8],
        (TextInputLayout) bindings[9],
        (TextInputLayout) bindings[10],
        (AppCompatTextView) bindings[11],
        (android.widget.Button) bindings[12],
        (android.widget.Button) bindings[13],
        (android.widget.EditText) bindings[14],
        (android.widget.EditText) bindings[15],
        (android.widget.EditText) bindings[16],
        (android.widget.TextView) bindings[17]);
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
