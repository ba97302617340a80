package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.airbnb.lottie.LottieAnimationView;
import com.alletec.player.views.FullScreenVideoView;
import com.example.purpleiptv.R;

/**
 * Binds player_controls.
 * No variables: it maps the ids to slots and passes the views to PlayerControlsBinding2.
 */
public class PlayerControlsBinding2Impl extends PlayerControlsBinding2 {
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.durationText, 1);
    sViewsWithIds.put(R.id.labelText, 2);
    sViewsWithIds.put(R.id.favoriteCheck, 3);
    sViewsWithIds.put(R.id.progressContainer, 4);
    sViewsWithIds.put(R.id.controlsLayout, 5);
    sViewsWithIds.put(R.id.previousButton, 6);
    sViewsWithIds.put(R.id.playButton, 7);
    sViewsWithIds.put(R.id.nextButton, 8);
    sViewsWithIds.put(R.id.bottomBar, 9);
    sViewsWithIds.put(R.id.loadingAnimation, 10);
    sViewsWithIds.put(R.id.errorAnimation, 11);
    sViewsWithIds.put(R.id.qualityText, 12);
    sViewsWithIds.put(R.id.speedText, 13);
    sViewsWithIds.put(R.id.sizeText, 14);
    sViewsWithIds.put(R.id.timeText, 15);
    sViewsWithIds.put(R.id.titleText, 16);
    sViewsWithIds.put(R.id.videoView, 17);
  }

  // Set until executeBindings runs.
  private long dirtyFlags = -1L;

  public PlayerControlsBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  private PlayerControlsBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (AppCompatTextView) bindings[1],
        (AppCompatTextView) bindings[2],
        (AppCompatCheckBox) bindings[3],
        (FrameLayout) bindings[4],
        (ConstraintLayout) bindings[5],
        (ImageView) bindings[6],
        (ImageView) bindings[7],
        (ImageView) bindings[8],
        (ConstraintLayout) bindings[9],
        (LottieAnimationView) bindings[10],
        (LottieAnimationView) bindings[11],
        (AppCompatTextView) bindings[12],
        (AppCompatTextView) bindings[13],
        (AppCompatTextView) bindings[14],
        (AppCompatTextView) bindings[15],
        (AppCompatTextView) bindings[16],
        (FullScreenVideoView) bindings[17]);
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
