package com.example.purpleiptv;

import android.content.res.Resources;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding2.AbstractListItemBindingImpl;
import app.databinding2.ActionFormBinding;
import app.databinding2.ActivityBoundDialogBindingImpl;
import app.databinding2.ButtonsBinding;
import app.databinding2.CardRowBinding;
import app.databinding2.ChannelInfoBinding;
import app.databinding2.ChannelInfoBinding2;
import app.databinding2.ChannelRowBinding;
import app.databinding2.ContentLayoutBinding2;
import app.databinding2.ControlBarBinding;
import app.databinding2.CountdownBindingImpl;
import app.databinding2.DetailBinding3;
import app.databinding2.DetailBinding4;
import app.databinding2.DetailBinding5;
import app.databinding2.DetailScreenBinding;
import app.databinding2.DialogBindingImpl;
import app.databinding2.DialogButtonsBinding;
import app.databinding2.DialogButtonsBinding2Impl;
import app.databinding2.EditFormBinding2Impl;
import app.databinding2.FormBinding;
import app.databinding2.FormBinding2;
import app.databinding2.FormFragmentBinding;
import app.databinding2.FragmentHostBindingImpl;
import app.databinding2.HeaderBinding2;
import app.databinding2.InputFormBinding;
import app.databinding2.InputFormBinding2Impl;
import app.databinding2.ListItemBindingImpl;
import app.databinding2.LiveGridBinding2;
import app.databinding2.LoginFormBinding3Impl;
import app.databinding2.MainFragmentBindingImpl;
import app.databinding2.PinDialogBindingImpl;
import app.databinding2.PlayerControlsBinding;
import app.databinding2.PlayerControlsBinding2Impl;
import app.databinding2.PlayerLayoutBindingImpl;
import app.databinding2.PlayerLayoutBindingImpl2;
import app.databinding2.PlayerOverlayBinding;
import app.databinding2.PlayerOverlayBinding3;
import app.databinding2.PlayerViewBinding;
import app.databinding2.PosterItemBinding;
import app.databinding2.ProfileFormBinding;
import app.databinding2.RatingDetailBinding;
import app.databinding2.RecordingBindingImpl;
import app.databinding2.RecordingDialogBindingImpl;
import app.databinding2.RoundCornerGridBinding2;
import app.databinding2.RowItemBinding;
import app.databinding2.ScrollDetailBinding;
import app.databinding2.ScrollFormBinding;
import app.databinding2.SearchBinding;
import app.databinding2.SimpleFrameBinding;
import app.databinding2.TextInputBinding;
import app.databinding2.ThreeButtonBindingImpl;
import app.databinding2.ToolbarBinding;
import app.databinding2.VerticalGridBinding;
import app.databinding2.VideoPlayerBindingImpl;

/**
 * The app's DataBinderMapper, normally written by the data-binding compiler. It creates the
 * binding of each data-binding layout from the layout's inflated root. Every name under which the
 * code inflates a layout maps to the binding that layout's callers cast to; the root must carry the
 * tag layout/NAME_0 of its layout file.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private interface Factory {
    ViewDataBinding create(DataBindingComponent component, View root);
  }

  private static final SparseArray<Factory> BINDINGS = new SparseArray<>();

  // Root tag to layout id, for DataBindingUtil.bind(View).
  private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

  static {
    add(R.layout.fragment_data, "fragment_data", PlayerLayoutBindingImpl::new);
    add(R2.Layouts.browseFragment, "browseFragment", ControlBarBinding::new);
    add(R.layout.button_panel, "button_panel", DialogButtonsBinding::new);
    add(R2.Layouts.callback_dialog, "callback_dialog", DialogButtonsBinding::new);
    add(R2.Layouts.button_row, "button_row", RowItemBinding::new);
    add(R2.Layouts.playback_confirmation_dialog, "playback_confirmation_dialog", RowItemBinding::new);
    add(R2.Layouts.detail_page, "detail_page", RatingDetailBinding::new);
    add(R2.Layouts.detail_sheet, "detail_sheet", ChannelRowBinding::new);
    // player_screen binds its movie include as a DetailSheetBinding and its live-TV include as a
    // MovieDetailBinding (PlayerViewBinding).
    add(R2.Layouts.include_home_movie_description, "include_home_movie_description", ChannelRowBinding::new);
    add(R.layout.detailsLayout, "detailsLayout", DetailBinding5::new);
    add(R2.Layouts.detailsPanel, "detailsPanel", ScrollDetailBinding::new);
    add(R2.layout.dialog_announcement, "dialog_announcement", ScrollDetailBinding::new);
    add(R.layout.dialogButtons, "dialogButtons", ButtonsBinding::new);
    add(R2.Layouts.action_dialog, "action_dialog", ButtonsBinding::new);
    add(R2.Layouts.Z, "Z", PlayerOverlayBinding::new);
    add(R2.Layouts.edit_form, "edit_form", FormFragmentBinding::new);
    add(R.layout.editProfile, "editProfile", SearchBinding::new);
    add(R2.Layouts.epgCard, "epgCard", ChannelInfoBinding2::new);
    add(R2.Layouts.form_dialog, "form_dialog", ActionFormBinding::new);
    add(R2.Layouts.FORM_DIALOG, "FORM_DIALOG", ActionFormBinding::new);
    add(R2.Layouts.icon_label, "icon_label", HeaderBinding2::new);
    add(R.layout.input_form, "input_form", ProfileFormBinding::new);
    add(R2.Layouts.item_detail, "item_detail", DetailBinding3::new);
    add(R2.Layouts.MESSAGE_DIALOG, "MESSAGE_DIALOG", DetailBinding3::new);
    add(R2.Layouts.L, "L", VerticalGridBinding::new);
    add(R2.layout.dialog_all_account, "dialog_all_account", VerticalGridBinding::new);
    add(R.layout.live_grid, "live_grid", LiveGridBinding2::new);
    add(R2.Layouts.login_form, "login_form", FormBinding2::new);
    add(R.layout.xstream_login_form, "xstream_login_form", LoginFormBinding3Impl::new);
    add(R2.Layouts.logoItem, "logoItem", PosterItemBinding::new);
    add(R2.Layouts.activity_main, "activity_main", DetailScreenBinding::new);
    add(R2.Layouts.mainScreen, "mainScreen", ContentLayoutBinding2::new);
    add(R2.Layouts.main_screen, "main_screen", SimpleFrameBinding::new);
    add(R.layout.movie_detail, "movie_detail", ChannelInfoBinding::new);
    add(R2.Layouts.include_home_livetv_description, "include_home_livetv_description", ChannelInfoBinding::new);
    add(R.layout.player_overlay, "player_overlay", PlayerOverlayBinding3::new);
    add(R2.Layouts.player_screen, "player_screen", PlayerViewBinding::new);
    add(R.layout.round_corner_grid, "round_corner_grid", RoundCornerGridBinding2::new);
    add(R.layout.sky_layout, "sky_layout", PlayerControlsBinding::new);
    add(R.layout.stats, "stats", ToolbarBinding::new);
    add(R2.Layouts.settingsItem, "settingsItem", ScrollFormBinding::new);
    add(R2.Layouts.profilePinDialog, "profilePinDialog", InputFormBinding::new);
    add(R.layout.dialog_input, "dialog_input", FormBinding::new);
    add(R.layout.dialog_text_input, "dialog_text_input", TextInputBinding::new);
    add(R.layout.item_card_base, "item_card_base", CardRowBinding::new);
    add(R.layout.live_dash_item, "live_dash_item", DetailBinding4::new);
    add(R2.Layouts.abstractListItem, "abstractListItem", AbstractListItemBindingImpl::new);
    add(R2.Layouts.dialog, "dialog", DialogBindingImpl::new);
    add(R2.Layouts.dialog_buttons, "dialog_buttons", DialogButtonsBinding2Impl::new);
    add(R2.Layouts.emailDialog, "emailDialog", DialogButtonsBinding2Impl::new);
    // Where an R2 name and an R name are the same layout, the later entry (the one a screen
    // inflates) wins.
    add(R.layout.edit_form, "edit_form", EditFormBinding2Impl::new);
    add(R.layout.fragment_host, "fragment_host", FragmentHostBindingImpl::new);
    add(R2.Layouts.input_form2, "input_form2", InputFormBinding2Impl::new);
    add(R.layout.list_item, "list_item", ListItemBindingImpl::new);
    add(R2.Layouts.DIALOG_COMMON, "DIALOG_COMMON", ListItemBindingImpl::new);
    add(R2.Layouts.main_fragment, "main_fragment", MainFragmentBindingImpl::new);
    add(R.layout.player_controls, "player_controls", PlayerControlsBinding2Impl::new);
    add(R.layout.player_layout, "player_layout", PlayerLayoutBindingImpl2::new);
    add(R2.Layouts.video_player, "video_player", VideoPlayerBindingImpl::new);
    add(R.layout.dialog_countdown, "dialog_countdown", CountdownBindingImpl::new);
    add(R2.Layouts.dialogPin, "dialogPin", PinDialogBindingImpl::new);
    add(R2.layout.dialog_three_button, "dialog_three_button", ThreeButtonBindingImpl::new);
    add(R2.Layouts.dialogRecording, "dialogRecording", RecordingDialogBindingImpl::new);
    add(R.layout.c0, "c0", RecordingBindingImpl::new);
    add(R.layout.activityBoundDialog, "activityBoundDialog", ActivityBoundDialogBindingImpl::new);
  }

  private static void add(int layoutId, String name, Factory factory) {
    BINDINGS.put(layoutId, factory);
    LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Factory factory = BINDINGS.get(layoutId);
    if (factory == null) {
      // Another mapper's layout.
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!isTagOf(view.getResources(), layoutId, tag)) {
      throw new IllegalArgumentException("The tag for " + view.getResources().getResourceEntryName(layoutId)
          + " is invalid. Received: " + tag);
    }
    return factory.create(component, view);
  }

  /**
   * A root carries the tag of its layout file; a name that is a value alias resolves to the file it
   * names. The name the code inflates is accepted as well.
   */
  private static boolean isTagOf(Resources resources, int layoutId, Object tag) {
    TypedValue value = new TypedValue();
    resources.getValue(layoutId, value, true);
    String file = String.valueOf(value.string);
    file = file.substring(file.lastIndexOf('/') + 1);
    if (file.indexOf('.') >= 0) {
      file = file.substring(0, file.indexOf('.'));
    }
    return ("layout/" + file + "_0").equals(tag)
        || ("layout/" + resources.getResourceEntryName(layoutId) + "_0").equals(tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only merge layouts bind several roots, and the app has none.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LAYOUT_IDS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The layouts declare no variables, so the only BR id is 0.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jaldevan.android.vlcplayer.DataBinderMapperImpl());
    return result;
  }
}
