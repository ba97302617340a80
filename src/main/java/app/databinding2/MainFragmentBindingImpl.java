package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.leanback.widget.VerticalGridView;
import com.airbnb.lottie.LottieAnimationView;
import com.example.purpleiptv.R;

/**
 * Binds main_fragment.
 * No variables: it maps the ids to slots and passes the views to MainFragmentBinding.
 */
public class MainFragmentBindingImpl extends MainFragmentBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.divider, 1);
    sViewsWithIds.put(R.id.imageView, 2);
    sViewsWithIds.put(R.id.imageView0, 3);
    sViewsWithIds.put(R.id.imageView2, 4);
    sViewsWithIds.put(R.id.lottie, 5);
    sViewsWithIds.put(R.id.newEditText, 6);
    sViewsWithIds.put(R.id.topKeyboardLayout, 7);
    sViewsWithIds.put(R.id.topTextView, 8);
    sViewsWithIds.put(R.id.trackColumn, 9);
    sViewsWithIds.put(R.id.tabs, 10);
    sViewsWithIds.put(R.id.trackItem, 11);
    sViewsWithIds.put(R.id.dividerBottom, 12);
    sViewsWithIds.put(R.id.progressBar, 13);
    sViewsWithIds.put(R.id.titleTextView, 14);
    sViewsWithIds.put(R.id.textView, 15);
    sViewsWithIds.put(R.id.textView2, 16);
    sViewsWithIds.put(R.id.gridView, 17);
    sViewsWithIds.put(R.id.gridView2, 18);
    sViewsWithIds.put(R.id.gridView3, 19);
  }

  // Set until executeBindings runs.
  private long dirtyFlags = -1L;

  public MainFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }

  private MainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (View) bindings[1],
        (ImageView) bindings[2],
        (ImageView) bindings[3],
        (ImageView) bindings[4],
        (LottieAnimationView) bindings[5],
        (EditText) bindings[6],
        bindings[7] != null ? InnerLayoutBinding.bind((View) bindings[7]) : null,
        bindings[8] != null ? PanelBinding.bind((View) bindings[8]) : null,
        (View) bindings[9],
        (LinearLayout) bindings[10],
        (ConstraintLayout) bindings[11],
        (View) bindings[12],
        (ProgressBar) bindings[13],
        (AppCompatTextView) bindings[14],
        (TextView) bindings[15],
        (TextView) bindings[16],
        (VerticalGridView) bindings[17],
        (VerticalGridView) bindings[18],
        (VerticalGridView) bindings[19]);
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
