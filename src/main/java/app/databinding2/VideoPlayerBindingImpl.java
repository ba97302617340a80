package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.media3.ui.BluePlayerView;
import com.alletec.player.views.ImageTextButtonConstraintVertical;
import com.alletec.player.views.ImageTextButtonVertical;
import com.example.purpleiptv.R;

/**
 * Binds video_player.
 * No variables: it maps the ids to slots and passes the views to VideoPlayerBinding.
 */
public class VideoPlayerBindingImpl extends VideoPlayerBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.playerView, 1);
    sViewsWithIds.put(R.id.primaryButton, 2);
    sViewsWithIds.put(R.id.rewindButton, 3);
    sViewsWithIds.put(R.id.forwardButton, 4);
    sViewsWithIds.put(R.id.previousButton, 5);
    sViewsWithIds.put(R.id.nextButton, 6);
    sViewsWithIds.put(R.id.shuffleButton, 7);
    sViewsWithIds.put(R.id.repeatButton, 8);
    sViewsWithIds.put(R.id.controlsContainer, 9);
    sViewsWithIds.put(R.id.lockIcon, 10);
    sViewsWithIds.put(R.id.castIcon, 11);
    sViewsWithIds.put(R.id.subtitleIcon, 12);
    sViewsWithIds.put(R.id.settingsIcon, 13);
    sViewsWithIds.put(R.id.fullscreenIcon, 14);
    sViewsWithIds.put(R.id.volumeIcon, 15);
    sViewsWithIds.put(R.id.muteIcon, 16);
    sViewsWithIds.put(R.id.backIcon, 17);
    sViewsWithIds.put(R.id.closeIcon, 18);
    sViewsWithIds.put(R.id.zoomIcon, 19);
    sViewsWithIds.put(R.id.aspectIcon, 20);
    sViewsWithIds.put(R.id.pipIcon, 21);
    sViewsWithIds.put(R.id.header, 22);
    sViewsWithIds.put(R.id.timeBar, 23);
    sViewsWithIds.put(R.id.adContainer, 24);
    sViewsWithIds.put(R.id.castContainer, 25);
    sViewsWithIds.put(R.id.overlayContainer, 26);
    sViewsWithIds.put(R.id.surfaceContainer, 27);
    sViewsWithIds.put(R.id.titleText, 28);
    sViewsWithIds.put(R.id.timeText, 29);
    sViewsWithIds.put(R.id.durationText, 30);
    sViewsWithIds.put(R.id.liveText, 31);
    sViewsWithIds.put(R.id.speedText, 32);
    sViewsWithIds.put(R.id.qualityText, 33);
    sViewsWithIds.put(R.id.channelText, 34);
    sViewsWithIds.put(R.id.epgText, 35);
  }

  // Set until executeBindings runs.
  private long dirtyFlags = -1L;

  public VideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 36, null, sViewsWithIds));
  }

  private VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (BluePlayerView) bindings[1],
        (ImageTextButtonConstraintVertical) bindings[2],
        (ImageTextButtonVertical) bindings[3],
        (ImageTextButtonVertical) bindings[4],
        (ImageTextButtonVertical) bindings[5],
        (ImageTextButtonVertical) bindings[6],
        (ImageTextButtonVertical) bindings[7],
        (ImageTextButtonVertical) bindings[8],
        (ConstraintLayout) bindings[9],
        (ImageView) bindings[10],
        (ImageView) bindings[11],
        (ImageView) bindings[12],
        (ImageView) bindings[13],
        (ImageView) bindings[14],
        (ImageView) bindings[15],
        (ImageView) bindings[16],
        (ImageView) bindings[17],
        (ImageView) bindings[18],
        (ImageView) bindings[19],
        (ImageView) bindings[20],
        (ImageView) bindings[21],
        bindings[22] != null ? LayoutHeaderBinding.bind((View) bindings[22]) : null,
        (LinearLayout) bindings[23],
        (FrameLayout) bindings[24],
        (FrameLayout) bindings[25],
        (FrameLayout) bindings[26],
        (FrameLayout) bindings[27],
        (AppCompatTextView) bindings[28],
        (AppCompatTextView) bindings[29],
        (AppCompatTextView) bindings[30],
        (AppCompatTextView) bindings[31],
        (AppCompatTextView) bindings[32],
        (AppCompatTextView) bindings[33],
        (AppCompatTextView) bindings[34],
        (AppCompatTextView) bindings[35]);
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
