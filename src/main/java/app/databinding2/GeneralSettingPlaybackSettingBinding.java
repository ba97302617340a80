package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.purpleiptv.R;

/**
 * Resume-playback setting: resume, start over or ask at start-up.
 */
public final class GeneralSettingPlaybackSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView txtResumePlayback;

  @NonNull
  public final ConstraintLayout radioResume;

  @NonNull
  public final AppCompatImageView radioYes;

  @NonNull
  public final AppCompatTextView txtYes;

  @NonNull
  public final ConstraintLayout radioStartOver;

  @NonNull
  public final AppCompatImageView radioNo;

  @NonNull
  public final AppCompatTextView txtNo;

  @NonNull
  public final ConstraintLayout radioAskAtStartup;

  @NonNull
  public final AppCompatImageView radioAskAtVideoStartup;

  @NonNull
  public final AppCompatTextView txtAskAtVideoStartup;

  private GeneralSettingPlaybackSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView txtResumePlayback, @NonNull ConstraintLayout radioResume,
      @NonNull AppCompatImageView radioYes, @NonNull AppCompatTextView txtYes,
      @NonNull ConstraintLayout radioStartOver, @NonNull AppCompatImageView radioNo,
      @NonNull AppCompatTextView txtNo, @NonNull ConstraintLayout radioAskAtStartup,
      @NonNull AppCompatImageView radioAskAtVideoStartup,
      @NonNull AppCompatTextView txtAskAtVideoStartup) {
    this.rootView = rootView;
    this.txtResumePlayback = txtResumePlayback;
    this.radioResume = radioResume;
    this.radioYes = radioYes;
    this.txtYes = txtYes;
    this.radioStartOver = radioStartOver;
    this.radioNo = radioNo;
    this.txtNo = txtNo;
    this.radioAskAtStartup = radioAskAtStartup;
    this.radioAskAtVideoStartup = radioAskAtVideoStartup;
    this.txtAskAtVideoStartup = txtAskAtVideoStartup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralSettingPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralSettingPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.general_setting_playback_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralSettingPlaybackSettingBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.txtResumePlayback;
      AppCompatTextView txtResumePlayback = ViewBindings.findChildViewById(rootView, id);
      if (txtResumePlayback == null) {
        break missingId;
      }
      id = R.id.radioResume;
      ConstraintLayout radioResume = ViewBindings.findChildViewById(rootView, id);
      if (radioResume == null) {
        break missingId;
      }
      id = R.id.radioYes;
      AppCompatImageView radioYes = ViewBindings.findChildViewById(rootView, id);
      if (radioYes == null) {
        break missingId;
      }
      id = R.id.txtYes;
      AppCompatTextView txtYes = ViewBindings.findChildViewById(rootView, id);
      if (txtYes == null) {
        break missingId;
      }
      id = R.id.radioStartOver;
      ConstraintLayout radioStartOver = ViewBindings.findChildViewById(rootView, id);
      if (radioStartOver == null) {
        break missingId;
      }
      id = R.id.radioNo;
      AppCompatImageView radioNo = ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }
      id = R.id.txtNo;
      AppCompatTextView txtNo = ViewBindings.findChildViewById(rootView, id);
      if (txtNo == null) {
        break missingId;
      }
      id = R.id.radioAskAtStartup;
      ConstraintLayout radioAskAtStartup = ViewBindings.findChildViewById(rootView, id);
      if (radioAskAtStartup == null) {
        break missingId;
      }
      id = R.id.radioAskAtVideoStartup;
      AppCompatImageView radioAskAtVideoStartup = ViewBindings.findChildViewById(rootView, id);
      if (radioAskAtVideoStartup == null) {
        break missingId;
      }
      id = R.id.txtAskAtVideoStartup;
      AppCompatTextView txtAskAtVideoStartup = ViewBindings.findChildViewById(rootView, id);
      if (txtAskAtVideoStartup == null) {
        break missingId;
      }
      return new GeneralSettingPlaybackSettingBinding((LinearLayout) rootView, txtResumePlayback,
          radioResume, radioYes, txtYes, radioStartOver, radioNo, txtNo, radioAskAtStartup,
          radioAskAtVideoStartup, txtAskAtVideoStartup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
