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
 * Binds xstream_login_form.
 * No variables: it maps the ids to slots and passes the views to LoginFormBinding3.
 */
public class LoginFormBinding3Impl extends LoginFormBinding3 {
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.usernameLabel, 1);
    sViewsWithIds.put(R.id.passwordLabel, 2);
    sViewsWithIds.put(R.id.usernameInput, 3);
    sViewsWithIds.put(R.id.passwordInput, 4);
    sViewsWithIds.put(R.id.serverInput, 5);
    sViewsWithIds.put(R.id.portInput, 6);
    sViewsWithIds.put(R.id.serverLabel, 7);
    sViewsWithIds.put(R.id.portLabel, 8);
    sViewsWithIds.put(R.id.submitLabel, 9);
    sViewsWithIds.put(R.id.usernameLayout, 10);
    sViewsWithIds.put(R.id.passwordLayout, 11);
    sViewsWithIds.put(R.id.serverLayout, 12);
    sViewsWithIds.put(R.id.portLayout, 13);
    sViewsWithIds.put(com.example.purpleiptv.R.id.btnVPNConnect, 14);
    sViewsWithIds.put(com.example.purpleiptv.R.id.btnXstreamSubmit, 15);
    sViewsWithIds.put(com.example.purpleiptv.R.id.edtXstreamPlaylistName, 16);
    sViewsWithIds.put(com.example.purpleiptv.R.id.edtXstreamPwd, 17);
    sViewsWithIds.put(com.example.purpleiptv.R.id.edtXstreamUrl, 18);
    sViewsWithIds.put(com.example.purpleiptv.R.id.edtXstreamUsername, 19);
    sViewsWithIds.put(com.example.purpleiptv.R.id.txtTitleM3u, 20);
  }

  // Set until executeBindings runs.
  private long dirtyFlags = -1L;

  public LoginFormBinding3Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
  }

  private LoginFormBinding3Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (AppCompatTextView) bindings[1],
        (AppCompatTextView) bindings[2],
        (TextInputEditText) bindings[3],
        (TextInputEditText) bindings[4],
        (TextInputEditText) bindings[5],
        (TextInputEditText) bindings[6],
        (AppCompatTextView) bindings[7],
        (AppCompatTextView) bindings[8],
        (AppCompatTextView) bindings[9],
        (TextInputLayout) bindings[10],
        (TextInputLayout) bindings[11],
        (TextInputLayout) bindings[12],
        (TextInputLayout) bindings[13],
        (android.widget.Button) bindings[14],
        (android.widget.Button) bindings[15],
        (android.widget.EditText) bindings[16],
        (android.widget.EditText) bindings[17],
        (android.widget.EditText) bindings[18],
        (android.widget.EditText) bindings[19],
        (android.widget.TextView) bindings[20]);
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
