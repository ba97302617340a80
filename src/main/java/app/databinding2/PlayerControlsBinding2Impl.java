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
    sViewsWithIds.put(R.id.splashLoader, 18);
    sViewsWithIds.put(R.id.grpIAgree, 19);
    sViewsWithIds.put(R.id.logoLayout, 20);
    sViewsWithIds.put(R.id.txtPrivacy, 21);
    sViewsWithIds.put(R.id.txtHeaderLayoutTitle, 22);
    sViewsWithIds.put(R.id.chkIAgree, 23);
    sViewsWithIds.put(R.id.btnIAgree, 24);
    sViewsWithIds.put(R.id.txtLegalMsg, 25);
    sViewsWithIds.put(R.id.agreeContainer, 26);
    sViewsWithIds.put(R.id.txtVpnConnectMsg, 27);
    sViewsWithIds.put(R.id.appLogo, 28);
    sViewsWithIds.put(R.id.splashImage, 29);
  }

  // Set until executeBindings runs.
  private long dirtyFlags = -1L;

  public PlayerControlsBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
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
        (FullScreenVideoView) bindings[17],
        (android.widget.ProgressBar) bindings[18],
        (android.widget.LinearLayout) bindings[19],
        (android.widget.FrameLayout) bindings[20],
        (android.widget.TextView) bindings[21],
        (android.widget.TextView) bindings[22],
        (android.widget.CheckBox) bindings[23],
        (android.widget.Button) bindings[24],
        (android.widget.TextView) bindings[25],
        (android.widget.LinearLayout) bindings[26],
        (android.widget.TextView) bindings[27],
        (android.widget.ImageView) bindings[28],
        (android.widget.ImageView) bindings[29]);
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
