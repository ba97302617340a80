package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.alletec.player.customviews.SkyRoundCornerLayout;
import com.example.purpleiptv.R;

/**
 * Binds abstractListItem.
 * No variables: it maps the ids to slots and passes the views to AbstractListItemBinding.
 */
public class AbstractListItemBindingImpl extends AbstractListItemBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.playButton, 1);
    sViewsWithIds.put(R.id.previewImage, 2);
    sViewsWithIds.put(R.id.favoriteIcon, 3);
    sViewsWithIds.put(R.id.rootLayout, 4);
    sViewsWithIds.put(R.id.cornerLayout, 5);
    sViewsWithIds.put(R.id.titleText, 6);
    sViewsWithIds.put(R.id.subtitleText, 7);
    sViewsWithIds.put(R.id.durationText, 8);
    sViewsWithIds.put(R.id.divider, 9);
    sViewsWithIds.put(R.id.separator, 10);
    sViewsWithIds.put(R.id.overlay, 11);
  }

  // Set until executeBindings runs.
  private long dirtyFlags = -1L;

  public AbstractListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private AbstractListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (ImageView) bindings[2],
        (ImageView) bindings[3],
        (ConstraintLayout) bindings[4],
        (SkyRoundCornerLayout) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (View) bindings[9],
        (View) bindings[10],
        (View) bindings[11]);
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
