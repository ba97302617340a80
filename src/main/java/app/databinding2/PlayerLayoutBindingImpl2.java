package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.media3.ui.BluePlayerView;
import com.alletec.player.views.ImageTextButtonConstraintVertical;
import com.alletec.player.views.ImageTextButtonVertical;
import com.example.purpleiptv.R;

/**
 * Binds player_layout.
 * No variables: it maps the ids to slots and passes the views to PlayerLayoutBinding.
 */
public class PlayerLayoutBindingImpl2 extends PlayerLayoutBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.playerView, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.constraintButton, 3);
    sViewsWithIds.put(R.id.firstButton, 4);
    sViewsWithIds.put(R.id.secondButton, 5);
    sViewsWithIds.put(R.id.thirdButton, 6);
    sViewsWithIds.put(R.id.fourthButton, 7);
    sViewsWithIds.put(R.id.fifthButton, 8);
    sViewsWithIds.put(R.id.sixthButton, 9);
    sViewsWithIds.put(R.id.topPanel, 10);
    sViewsWithIds.put(R.id.bottomPanel, 11);
    sViewsWithIds.put(R.id.imageLeft, 12);
    sViewsWithIds.put(R.id.imageCenter, 13);
    sViewsWithIds.put(R.id.imageRight, 14);
    sViewsWithIds.put(R.id.logoImage, 15);
    sViewsWithIds.put(R.id.thumbnailImage, 16);
    sViewsWithIds.put(R.id.posterImage, 17);
    sViewsWithIds.put(R.id.badgeImage, 18);
    sViewsWithIds.put(R.id.arrowImage, 19);
    sViewsWithIds.put(R.id.iconTop, 20);
    sViewsWithIds.put(R.id.iconBottom, 21);
    sViewsWithIds.put(R.id.iconStart, 22);
    sViewsWithIds.put(R.id.iconEnd, 23);
    sViewsWithIds.put(R.id.includedBar, 24);
    sViewsWithIds.put(R.id.extraLayout, 25);
    sViewsWithIds.put(R.id.controlsLayout, 26);
    sViewsWithIds.put(R.id.leftPanel, 27);
    sViewsWithIds.put(R.id.rightPanel, 28);
    sViewsWithIds.put(R.id.footerLayout, 29);
    sViewsWithIds.put(R.id.titleText, 30);
    sViewsWithIds.put(R.id.subtitleText, 31);
    sViewsWithIds.put(R.id.timeText, 32);
    sViewsWithIds.put(R.id.durationText, 33);
    sViewsWithIds.put(R.id.labelText, 34);
    sViewsWithIds.put(R.id.valueText, 35);
    sViewsWithIds.put(R.id.statusText, 36);
    sViewsWithIds.put(R.id.hintText, 37);
    sViewsWithIds.put(R.id.counterText, 38);
    sViewsWithIds.put(R.id.captionText, 39);
    sViewsWithIds.put(R.id.shadowView, 40);
  }

  // Set until executeBindings runs.
  private long dirtyFlags = -1L;

  public PlayerLayoutBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 41, null, sViewsWithIds));
  }

  private PlayerLayoutBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (BluePlayerView) bindings[1],
        (View) bindings[2],
        (ImageTextButtonConstraintVertical) bindings[3],
        (ImageTextButtonVertical) bindings[4],
        (ImageTextButtonVertical) bindings[5],
        (ImageTextButtonVertical) bindings[6],
        (ImageTextButtonVertical) bindings[7],
        (ImageTextButtonVertical) bindings[8],
        (ImageTextButtonVertical) bindings[9],
        (ConstraintLayout) bindings[10],
        (ConstraintLayout) bindings[11],
        (AppCompatImageView) bindings[12],
        (AppCompatImageView) bindings[13],
        (AppCompatImageView) bindings[14],
        (ImageView) bindings[15],
        (ImageView) bindings[16],
        (ImageView) bindings[17],
        (ImageView) bindings[18],
        (AppCompatImageView) bindings[19],
        (ImageView) bindings[20],
        (ImageView) bindings[21],
        (ImageView) bindings[22],
        (ImageView) bindings[23],
        bindings[24] != null ? LayoutHeaderBinding.bind((View) bindings[24]) : null,
        (LinearLayout) bindings[25],
        (ConstraintLayout) bindings[26],
        (FrameLayout) bindings[27],
        (FrameLayout) bindings[28],
        (ConstraintLayout) bindings[29],
        (AppCompatTextView) bindings[30],
        (AppCompatTextView) bindings[31],
        (AppCompatTextView) bindings[32],
        (AppCompatTextView) bindings[33],
        (AppCompatTextView) bindings[34],
        (AppCompatTextView) bindings[35],
        (AppCompatTextView) bindings[36],
        (AppCompatTextView) bindings[37],
        (AppCompatTextView) bindings[38],
        (AppCompatTextView) bindings[39],
        (View) bindings[40]);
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
