/*
 * Gives typed Java access to the views of one data-binding layout, and creates or attaches the
 * binding object for it. Views reach the fields in two ways. First the constructor stores the
 * views it is handed as parameters, then it looks up a second set by id under the root view it was
 * given. The static inflateView overloads inflate the layout through ViewDataBinding and cast the
 * result, while the bindView overloads attach a binding to a view tree that already exists. Every
 * overload without a component argument fills in DataBindingUtil's default component and forwards
 * to its deprecated counterpart, so all creation goes through two library calls.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.alletec.player.customviews.SkyRoundCornerLayout;

import com.example.purpleiptv.R2;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract, so it is never instantiated directly. The factory methods below get an instance from
 * ViewDataBinding and cast it to this type, and the cast succeeds only when the library returns
 * this class or a subclass for the layout id it was given. Every field is public and final, so
 * code holding the binding reads views straight from it and no field can be reassigned once the
 * constructor has run.
 */
public abstract class MainScreenBinding extends ViewDataBinding {
  /**
   * Start of the fields that are not constructor parameters. Each one gets its value at the end of
   * the constructor from a findViewById call on _root with the id of the same name. The fully
   * qualified type names here denote the same platform and library classes as the short imported
   * names used by the later fields, so the two spellings give the same compiled type.
   */
  @NonNull
  public final android.widget.LinearLayout layoutRefreshMovie;

  @NonNull
  public final android.widget.LinearLayout layoutRefreshSeries;

  @NonNull
  public final android.widget.LinearLayout layoutRefreshAll;

  @NonNull
  public final android.widget.LinearLayout layoutVpn;

  /**
   * Only the RecyclerView reference is stored. No adapter or layout manager is set in this class,
   * so the list shows nothing until code holding the binding supplies one.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSettingList;

  /**
   * This switch and btnViewDNS further down are both SwitchCompat views with different ids. Each
   * is found by its own id, so toggling one does not touch the other unless a caller links them.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchViewDns;

  @NonNull
  public final android.widget.LinearLayout layoutTs;

  /**
   * The hour options, like the other option rows here, are separate LinearLayout references with
   * no grouping between them in this class. Any single-choice behaviour across them has to come
   * from code that uses the binding.
   */
  @NonNull
  public final android.widget.LinearLayout layout2Hour;

  @NonNull
  public final android.widget.LinearLayout layoutM3u8;

  @NonNull
  public final android.widget.LinearLayout layout4Hour;

  @NonNull
  public final android.widget.LinearLayout layoutDefault;

  @NonNull
  public final android.widget.LinearLayout layout6Hour;

  @NonNull
  public final android.widget.LinearLayout layoutNever;

  @NonNull
  public final android.widget.ImageView ivAutoSubtitleDownload;

  @NonNull
  public final android.widget.TextView tvUserName;

  /**
   * VerticalGridView is the leanback RecyclerView subclass that lays items out in a vertical grid.
   * Like the other lists here, it is stored without an adapter.
   */
  @NonNull
  public final androidx.leanback.widget.VerticalGridView vgvLanguageList;

  @NonNull
  public final android.widget.LinearLayout layout12Hour;

  @NonNull
  public final android.widget.LinearLayout layout24Hour;

  /**
   * A TextView reference only. Whatever text it shows comes from the layout or from callers, since
   * nothing in this class sets it.
   */
  @NonNull
  public final android.widget.TextView selectedTimeZone;

  @NonNull
  public final android.widget.LinearLayout layoutTv;

  /**
   * Held as TextView whatever its prefix suggests, so only TextView methods are reachable through
   * this field. A click listener can still be set, because every View accepts one.
   */
  @NonNull
  public final android.widget.TextView btnEditProfile;

  @NonNull
  public final android.widget.TextView btnSwitchProfile;

  @NonNull
  public final android.widget.LinearLayout layoutMobile;

  @NonNull
  public final android.widget.LinearLayout layoutProfileInfo;

  @NonNull
  public final android.widget.LinearLayout layoutAccountInfo;

  @NonNull
  public final android.widget.LinearLayout layoutPlaylistInfo;

  @NonNull
  public final android.widget.LinearLayout layoutStreamFormat;

  /**
   * Declared as FrameLayout while its neighbours are LinearLayout. The declared type must be the
   * class of the view the layout gives this id, or one of its superclasses. The typed lookup in
   * the constructor casts the found view to the field's type and throws ClassCastException on a
   * mismatch, for example if the view with this id were a LinearLayout.
   */
  @NonNull
  public final android.widget.FrameLayout layoutParentalControl;

  @NonNull
  public final android.widget.LinearLayout layoutDeviceType;

  @NonNull
  public final android.widget.LinearLayout layoutPlayerSelection;

  @NonNull
  public final android.widget.LinearLayout layoutExternalPlayer;

  @NonNull
  public final android.widget.LinearLayout layoutTimeFormat;

  @NonNull
  public final android.widget.LinearLayout layoutClearCache;

  @NonNull
  public final android.widget.LinearLayout layoutChangeLanguage;

  @NonNull
  public final android.widget.LinearLayout layoutPrivacyPolicy;

  @NonNull
  public final android.widget.LinearLayout layoutCheckUpdate;

  /**
   * Another FrameLayout among the option rows. It is held only as a view reference, and this class
   * places no fragment or child view in it.
   */
  @NonNull
  public final android.widget.FrameLayout layoutFragmentContainer;

  @NonNull
  public final android.widget.LinearLayout layoutGeneralSetting;

  @NonNull
  public final android.widget.LinearLayout layoutRefreshData;

  @NonNull
  public final android.widget.LinearLayout layoutRemoveAds;

  @NonNull
  public final android.widget.LinearLayout layoutUserConsent;

  @NonNull
  public final android.widget.FrameLayout layoutFragmentThemeSelection;

  @NonNull
  public final android.widget.LinearLayout layoutSubtitleSelection;

  @NonNull
  public final android.widget.LinearLayout layoutDeviceAuth;

  @NonNull
  public final android.widget.LinearLayout layoutHoneyGainConsent;

  @NonNull
  public final android.widget.LinearLayout layoutAutoPause;

  @NonNull
  public final android.widget.LinearLayout layoutLanguageSelect;

  /**
   * A ProgressBar reference. Its visibility and progress start as the layout defines them and
   * change only through code outside this class.
   */
  @NonNull
  public final android.widget.ProgressBar progressVpn;

  @NonNull
  public final android.widget.TextView txtPUserLogIn;

  @NonNull
  public final android.widget.TextView txtPUserRegister;

  @NonNull
  public final android.widget.TextView txtAllPlaylist;

  @NonNull
  public final android.widget.TextView txtChangePassword;

  @NonNull
  public final android.widget.TextView txtLogout;

  @NonNull
  public final android.widget.TextView txtDeleteAccount;

  /**
   * A second leanback grid in this block, found by its own id. vgvLanguageList and
   * vgvChooseLanguage are separate fields as well, so each needs its own adapter.
   */
  @NonNull
  public final androidx.leanback.widget.VerticalGridView vgvSetting;

  @NonNull
  public final android.widget.LinearLayout linearSwitchPlaylist;

  @NonNull
  public final android.widget.TextView txtViewDNS;

  /**
   * Held as SwitchCompat while txtViewDNS beside it is a TextView. The label and the switch are
   * separate views, so changing the label's text leaves the switch's checked state as it was.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat btnViewDNS;

  @NonNull
  public final android.widget.LinearLayout visibleDNS;

  /**
   * Typed as TextView like btnEditProfile. No listener is set on it here.
   */
  @NonNull
  public final android.widget.TextView buttonAddNewDevice;

  @NonNull
  public final android.widget.TextView txtMaxConnection;

  /**
   * The only EditText field. EditText extends TextView, so text can be read and set through it. No
   * input type, filter or listener is set here, so any limit on what may be typed comes from the
   * layout or from callers.
   */
  @NonNull
  public final android.widget.EditText edtMaxConnection;

  /**
   * A plain View. The lookup casts to View, which every found view satisfies, so this field cannot
   * fail the cast whatever view class the layout uses for that id.
   */
  @NonNull
  public final android.view.View bgTab;

  @NonNull
  public final android.widget.LinearLayout llAutoUpdate;

  @NonNull
  public final android.widget.LinearLayout llCatchUpSetting;

  @NonNull
  public final android.widget.LinearLayout llPlaybackSetting;

  @NonNull
  public final android.widget.LinearLayout llOtherSetting;

  @NonNull
  public final android.widget.LinearLayout llEpgSetting;

  @NonNull
  public final androidx.leanback.widget.VerticalGridView vgvChooseLanguage;

  /**
   * The logged-out and logged-in containers are independent LinearLayout references. Making one
   * visible does not hide the other, so a caller switching between them must set both
   * visibilities.
   */
  @NonNull
  public final android.widget.LinearLayout layoutNotLoggedInAc;

  @NonNull
  public final android.widget.LinearLayout layoutLoggedInAc;

  @NonNull
  public final android.widget.TextView txtUserName;

  @NonNull
  public final android.widget.TextView txtUserEmail;

  /**
   * An ImageView with no image loaded by this class. Any profile picture is set by callers.
   */
  @NonNull
  public final android.widget.ImageView imgProfile;

  @NonNull
  public final android.widget.TextView txtDeviceCount;

  @NonNull
  public final android.widget.FrameLayout layoutChangePassword;

  @NonNull
  public final android.widget.TextView txtSettingTitle;

  @NonNull
  public final android.widget.LinearLayout layoutRight;

  /**
   * The time-format and device-type choices are ImageView and TextView pairs, not RadioButton
   * views. The platform therefore keeps no checked state or mutual exclusion for them, and which
   * image shows as selected is entirely up to the code that sets it.
   */
  @NonNull
  public final android.widget.ImageView radio24H;

  @NonNull
  public final android.widget.ImageView radio12H;

  @NonNull
  public final android.widget.TextView txt24H;

  @NonNull
  public final android.widget.TextView txt12H;

  @NonNull
  public final android.widget.ImageView radioTv;

  @NonNull
  public final android.widget.ImageView radioMobile;

  @NonNull
  public final android.widget.TextView txtTv;

  @NonNull
  public final android.widget.TextView txtMobile;

  @NonNull
  public final android.widget.TextView txtDeviceTypeTitle;

    /**
     * Start of the fields filled from constructor parameters, in the same order as the parameter
     * list. rootView is stored as passed and is a separate argument from _root, which goes to the
     * superclass and serves the id lookups. Nothing here checks that the two are the same view.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView durationText;

    @NonNull
    public final AppCompatTextView ratingText;

    @NonNull
    public final AppCompatTextView genreText;

    @NonNull
    public final AppCompatTextView infoText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView countText;

    /**
     * The SwitchCompat fields in this block, autoPlaySwitch, favoriteSwitch and subtitleSwitch,
     * arrive as separate parameters. Their checked state is whatever the layout or callers set.
     */
    @NonNull
    public final SwitchCompat autoPlaySwitch;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final SwitchCompat favoriteSwitch;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView bufferText;

    @NonNull
    public final AppCompatTextView volumeText;

    @NonNull
    public final AppCompatTextView qualityText;

    @NonNull
    public final AppCompatTextView speedText;

    @NonNull
    public final SwitchCompat subtitleSwitch;

    @NonNull
    public final AppCompatTextView languageText;

    /**
     * The only field typed as Button. No click listener is set here or on any other field;
     * listeners are attached by code that holds the binding.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView sectionText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final AppCompatTextView warningText;

    @NonNull
    public final AppCompatTextView noticeText;

    @NonNull
    public final AppCompatTextView tipText;

    @NonNull
    public final AppCompatTextView channelText;

    @NonNull
    public final AppCompatTextView channelNumberText;

    @NonNull
    public final AppCompatTextView epgText;

    @NonNull
    public final AppCompatTextView categoryText;

    @NonNull
    public final AppCompatTextView groupText;

    @NonNull
    public final AppCompatTextView playlistText;

    @NonNull
    public final AppCompatTextView sourceText;

    /**
     * GridLayout from android.widget, not the support-library variant. It is stored as given, and
     * no rows or columns are changed here.
     */
    @NonNull
    public final GridLayout contentGrid;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final ImageView iconFive;

    @NonNull
    public final ImageView iconSix;

    @NonNull
    public final ImageView iconSeven;

    /**
     * Not a view but another binding object of type InnerLayoutBinding, received ready-made and
     * stored as is. The views inside it are reached through that object's own members.
     */
    @NonNull
    public final InnerLayoutBinding innerLayout;

    @NonNull
    public final LinearLayout rowLayoutOne;

    @NonNull
    public final LinearLayout rowLayoutTwo;

    @NonNull
    public final LinearLayout rowLayoutThree;

    @NonNull
    public final LinearLayout rowLayoutFour;

    @NonNull
    public final LinearLayout rowLayoutFive;

    @NonNull
    public final ConstraintLayout cardPanelOne;

    @NonNull
    public final ConstraintLayout cardPanelTwo;

    @NonNull
    public final ConstraintLayout cardPanelThree;

    @NonNull
    public final ConstraintLayout cardPanelFour;

    @NonNull
    public final ConstraintLayout cardPanelFive;

    @NonNull
    public final LinearLayout rowLayoutSix;

    @NonNull
    public final ConstraintLayout cardPanelSix;

    @NonNull
    public final ConstraintLayout cardPanelSeven;

    @NonNull
    public final FrameLayout framePanelOne;

    @NonNull
    public final ConstraintLayout cardPanelEight;

    @NonNull
    public final FrameLayout framePanelTwo;

    @NonNull
    public final FrameLayout framePanelThree;

    @NonNull
    public final ConstraintLayout cardPanelNine;

    @NonNull
    public final ConstraintLayout cardPanelTen;

    @NonNull
    public final ConstraintLayout cardPanelEleven;

    @NonNull
    public final ConstraintLayout cardPanelTwelve;

    @NonNull
    public final LinearLayout rowLayoutSeven;

    @NonNull
    public final LinearLayout rowLayoutEight;

    @NonNull
    public final LinearLayout rowLayoutNine;

    @NonNull
    public final LinearLayout rowLayoutTen;

    @NonNull
    public final LinearLayout rowLayoutEleven;

    @NonNull
    public final ConstraintLayout cardPanelThirteen;

    @NonNull
    public final ConstraintLayout cardPanelFourteen;

    @NonNull
    public final ConstraintLayout cardPanelFifteen;

    @NonNull
    public final ConstraintLayout cardPanelSixteen;

    @NonNull
    public final ConstraintLayout cardPanelSeventeen;

    @NonNull
    public final FrameLayout framePanelFour;

    @NonNull
    public final ConstraintLayout cardPanelEighteen;

    @NonNull
    public final FrameLayout framePanelFive;

    @NonNull
    public final FrameLayout framePanelSix;

    @NonNull
    public final FrameLayout framePanelSeven;

    @NonNull
    public final FrameLayout framePanelEight;

    @NonNull
    public final ConstraintLayout cardPanelNineteen;

    /**
     * Typed with a layout class from an imported library. Like every other constructor-supplied
     * field, it is stored exactly as passed, with no configuration here.
     */
    @NonNull
    public final SkyRoundCornerLayout roundedContainer;

    @NonNull
    public final ConstraintLayout cardPanelTwenty;

    @NonNull
    public final ConstraintLayout cardPanelTwentyOne;

    @NonNull
    public final ConstraintLayout cardPanelTwentyTwo;

    @NonNull
    public final LinearLayout rowLayoutTwelve;

    @NonNull
    public final LinearLayout rowLayoutThirteen;

    @NonNull
    public final ConstraintLayout cardPanelTwentyThree;

    @NonNull
    public final ConstraintLayout cardPanelTwentyFour;

    @NonNull
    public final LinearLayout rowLayoutFourteen;

    @NonNull
    public final LinearLayout rowLayoutFifteen;

    @NonNull
    public final LinearLayout rowLayoutSixteen;

    @NonNull
    public final LinearLayout rowLayoutSeventeen;

    /**
     * LinearLayoutCompat rows sit beside plain LinearLayout rows in this class. Both are stored
     * only as references, and the field type decides which methods callers can reach without a
     * cast.
     */
    @NonNull
    public final LinearLayoutCompat compatRowOne;

    @NonNull
    public final LinearLayoutCompat compatRowTwo;

    @NonNull
    public final LinearLayoutCompat compatRowThree;

    @NonNull
    public final LinearLayoutCompat compatRowFour;

    @NonNull
    public final LinearLayoutCompat compatRowFive;

    @NonNull
    public final LinearLayout rowLayoutEighteen;

    /**
     * A Lottie animation view. The binding holds it but neither loads nor starts an animation, so
     * playback depends on the layout attributes or on callers.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView arrowIconOne;

    @NonNull
    public final ImageView arrowIconTwo;

    @NonNull
    public final AppCompatImageView menuIconOne;

    @NonNull
    public final AppCompatImageView menuIconTwo;

    @NonNull
    public final AppCompatImageView menuIconThree;

    @NonNull
    public final ImageView navIconOne;

    @NonNull
    public final ImageView navIconTwo;

    @NonNull
    public final ImageView navIconThree;

    @NonNull
    public final ImageView navIconFour;

    /**
     * The only nav icon typed AppCompatImageView; the others are ImageView. AppCompat-specific
     * methods are therefore reachable without a cast only through this field.
     */
    @NonNull
    public final AppCompatImageView navIconFive;

    @NonNull
    public final ImageView navIconSix;

    @NonNull
    public final ImageView navIconSeven;

    @NonNull
    public final ImageView navIconEight;

    @NonNull
    public final ImageView navIconNine;

    @NonNull
    public final ImageView navIconTen;

    /**
     * Plain text views, not TabLayout.Tab objects. Changing their text does not change any tab in
     * tabLayout.
     */
    @NonNull
    public final AppCompatTextView tabTitleOne;

    @NonNull
    public final AppCompatTextView tabTitleTwo;

    /**
     * The Material TabLayout and the pager field below are separate references, and nothing in
     * this class connects them. Tabs and pages stay independent until a caller links them, for
     * example with TabLayoutMediator.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView tabLabelOne;

    @NonNull
    public final AppCompatTextView tabLabelTwo;

    @NonNull
    public final AppCompatTextView tabLabelThree;

    @NonNull
    public final AppCompatTextView tabLabelFour;

    @NonNull
    public final AppCompatTextView tabLabelFive;

    @NonNull
    public final AppCompatTextView tabLabelSix;

    @NonNull
    public final AppCompatTextView tabLabelSeven;

    @NonNull
    public final AppCompatTextView tabLabelEight;

    @NonNull
    public final AppCompatTextView tabLabelNine;

    @NonNull
    public final AppCompatTextView tabLabelTen;

    @NonNull
    public final AppCompatTextView tabLabelEleven;

    @NonNull
    public final AppCompatTextView tabLabelTwelve;

    @NonNull
    public final LinearLayout rowLayoutNineteen;

    @NonNull
    public final LinearLayout rowLayoutTwenty;

    /**
     * AppCompatTextView fields, not Material Chip views, so they carry no checkable state of their
     * own.
     */
    @NonNull
    public final AppCompatTextView chipTextOne;

    @NonNull
    public final AppCompatTextView chipTextTwo;

    @NonNull
    public final AppCompatTextView chipTextThree;

    @NonNull
    public final AppCompatTextView chipTextFour;

    @NonNull
    public final AppCompatTextView chipTextFive;

    @NonNull
    public final AppCompatTextView chipTextSix;

    @NonNull
    public final AppCompatTextView chipTextSeven;

    @NonNull
    public final LinearLayout rowLayoutTwentyOne;

    @NonNull
    public final AppCompatTextView listTextOne;

    @NonNull
    public final AppCompatTextView listTextTwo;

    @NonNull
    public final AppCompatTextView listTextThree;

    @NonNull
    public final AppCompatTextView listTextFour;

    @NonNull
    public final AppCompatTextView listTextFive;

    @NonNull
    public final AppCompatTextView listTextSix;

    @NonNull
    public final AppCompatTextView listTextSeven;

    @NonNull
    public final AppCompatTextView listTextEight;

    @NonNull
    public final LinearLayout rowLayoutTwentyTwo;

    @NonNull
    public final AppCompatTextView detailTextOne;

    @NonNull
    public final AppCompatTextView detailTextTwo;

    @NonNull
    public final AppCompatTextView detailTextThree;

    @NonNull
    public final AppCompatTextView detailTextFour;

    @NonNull
    public final AppCompatTextView detailTextFive;

    @NonNull
    public final AppCompatTextView detailTextSix;

    @NonNull
    public final AppCompatTextView detailTextSeven;

    @NonNull
    public final AppCompatTextView detailTextEight;

    @NonNull
    public final AppCompatTextView detailTextNine;

    @NonNull
    public final AppCompatTextView detailTextTen;

    @NonNull
    public final AppCompatTextView detailTextEleven;

    @NonNull
    public final AppCompatTextView detailTextTwelve;

    @NonNull
    public final AppCompatTextView detailTextThirteen;

    @NonNull
    public final AppCompatTextView rateTextOne;

    @NonNull
    public final AppCompatTextView rateTextTwo;

    @NonNull
    public final AppCompatTextView rateTextThree;

    @NonNull
    public final AppCompatTextView rateTextFour;

    @NonNull
    public final AppCompatTextView rateTextFive;

    @NonNull
    public final AppCompatTextView rateTextSix;

    @NonNull
    public final AppCompatTextView rateTextSeven;

    @NonNull
    public final AppCompatTextView rateTextEight;

    @NonNull
    public final AppCompatTextView rateTextNine;

    @NonNull
    public final AppCompatTextView rateTextTen;

    @NonNull
    public final AppCompatTextView rateTextEleven;

    @NonNull
    public final AppCompatTextView rateTextTwelve;

    @NonNull
    public final AppCompatTextView rateTextThirteen;

    @NonNull
    public final AppCompatTextView rateTextFourteen;

    @NonNull
    public final AppCompatTextView rateTextFifteen;

    @NonNull
    public final AppCompatTextView rateTextSixteen;

    @NonNull
    public final AppCompatTextView rateTextSeventeen;

    /**
     * A RecyclerView received as a parameter. It is a different field from rvSettingList, which is
     * filled by an id lookup in the constructor instead.
     */
    @NonNull
    public final RecyclerView itemList;

    /**
     * gridOne to gridThree are leanback vertical grids passed in as parameters. They are separate
     * from the grids found by id in the first block.
     */
    @NonNull
    public final VerticalGridView gridOne;

    @NonNull
    public final VerticalGridView gridTwo;

    @NonNull
    public final VerticalGridView gridThree;

    /**
     * The divider fields are plain View references, so any view class satisfies their type.
     */
    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    /**
     * FragmentContainerView is the AndroidX view for hosting fragments. This class only stores it;
     * a caller adds any fragment through a FragmentManager.
     */
    @NonNull
    public final FragmentContainerView fragmentHost;

    /**
     * ViewPager2 held without an adapter, so pages appear only after a caller sets one.
     */
    @NonNull
    public final ViewPager2 pager;

    /**
     * A ConstraintLayout Group. Setting its visibility applies to every view it references by id
     * within the same ConstraintLayout, so hiding it can also hide views held in other fields.
     */
    @NonNull
    public final Group group;

    /**
     * The WebView keeps the settings it was created with. This class loads no page and changes no
     * WebSettings.
     */
    @NonNull
    public final WebView webView;

    /**
     * Builds the binding in three steps: the superclass call, the assignment of each passed view
     * to the field of the same name, and the id lookups under _root. Every field is final, so each
     * must be set exactly once before the constructor returns, which is why the lookups happen
     * here and not lazily. The parameters are positional and many share the type
     * AppCompatTextView. A caller that swaps two of them, say titleText and subtitleText, still
     * compiles and runs, but leaves each field pointing at the other view.
     */
    public MainScreenBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            View rootView,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView descriptionText,
            AppCompatTextView timeText,
            AppCompatTextView durationText,
            AppCompatTextView ratingText,
            AppCompatTextView genreText,
            AppCompatTextView infoText,
            AppCompatTextView priceText,
            AppCompatTextView countText,
            SwitchCompat autoPlaySwitch,
            AppCompatTextView nameText,
            SwitchCompat favoriteSwitch,
            AppCompatTextView dateText,
            AppCompatTextView statusText,
            AppCompatTextView bufferText,
            AppCompatTextView volumeText,
            AppCompatTextView qualityText,
            AppCompatTextView speedText,
            SwitchCompat subtitleSwitch,
            AppCompatTextView languageText,
            Button actionButton,
            AppCompatTextView hintText,
            AppCompatTextView headerText,
            AppCompatTextView footerText,
            AppCompatTextView sectionText,
            AppCompatTextView labelText,
            AppCompatTextView messageText,
            AppCompatTextView errorText,
            AppCompatTextView warningText,
            AppCompatTextView noticeText,
            AppCompatTextView tipText,
            AppCompatTextView channelText,
            AppCompatTextView channelNumberText,
            AppCompatTextView epgText,
            AppCompatTextView categoryText,
            AppCompatTextView groupText,
            AppCompatTextView playlistText,
            AppCompatTextView sourceText,
            GridLayout contentGrid,
            ImageView logoImage,
            ImageView posterImage,
            ImageView thumbnailImage,
            ImageView iconOne,
            ImageView iconTwo,
            ImageView iconThree,
            ImageView iconFour,
            ImageView iconFive,
            ImageView iconSix,
            ImageView iconSeven,
            InnerLayoutBinding innerLayout,
            LinearLayout rowLayoutOne,
            LinearLayout rowLayoutTwo,
            LinearLayout rowLayoutThree,
            LinearLayout rowLayoutFour,
            LinearLayout rowLayoutFive,
            ConstraintLayout cardPanelOne,
            ConstraintLayout cardPanelTwo,
            ConstraintLayout cardPanelThree,
            ConstraintLayout cardPanelFour,
            ConstraintLayout cardPanelFive,
            LinearLayout rowLayoutSix,
            ConstraintLayout cardPanelSix,
            ConstraintLayout cardPanelSeven,
            FrameLayout framePanelOne,
            ConstraintLayout cardPanelEight,
            FrameLayout framePanelTwo,
            FrameLayout framePanelThree,
            ConstraintLayout cardPanelNine,
            ConstraintLayout cardPanelTen,
            ConstraintLayout cardPanelEleven,
            ConstraintLayout cardPanelTwelve,
            LinearLayout rowLayoutSeven,
            LinearLayout rowLayoutEight,
            LinearLayout rowLayoutNine,
            LinearLayout rowLayoutTen,
            LinearLayout rowLayoutEleven,
            ConstraintLayout cardPanelThirteen,
            ConstraintLayout cardPanelFourteen,
            ConstraintLayout cardPanelFifteen,
            ConstraintLayout cardPanelSixteen,
            ConstraintLayout cardPanelSeventeen,
            FrameLayout framePanelFour,
            ConstraintLayout cardPanelEighteen,
            FrameLayout framePanelFive,
            FrameLayout framePanelSix,
            FrameLayout framePanelSeven,
            FrameLayout framePanelEight,
            ConstraintLayout cardPanelNineteen,
            SkyRoundCornerLayout roundedContainer,
            ConstraintLayout cardPanelTwenty,
            ConstraintLayout cardPanelTwentyOne,
            ConstraintLayout cardPanelTwentyTwo,
            LinearLayout rowLayoutTwelve,
            LinearLayout rowLayoutThirteen,
            ConstraintLayout cardPanelTwentyThree,
            ConstraintLayout cardPanelTwentyFour,
            LinearLayout rowLayoutFourteen,
            LinearLayout rowLayoutFifteen,
            LinearLayout rowLayoutSixteen,
            LinearLayout rowLayoutSeventeen,
            LinearLayoutCompat compatRowOne,
            LinearLayoutCompat compatRowTwo,
            LinearLayoutCompat compatRowThree,
            LinearLayoutCompat compatRowFour,
            LinearLayoutCompat compatRowFive,
            LinearLayout rowLayoutEighteen,
            LottieAnimationView loadingAnimation,
            ProgressBar progressBar,
            ImageView arrowIconOne,
            ImageView arrowIconTwo,
            AppCompatImageView menuIconOne,
            AppCompatImageView menuIconTwo,
            AppCompatImageView menuIconThree,
            ImageView navIconOne,
            ImageView navIconTwo,
            ImageView navIconThree,
            ImageView navIconFour,
            AppCompatImageView navIconFive,
            ImageView navIconSix,
            ImageView navIconSeven,
            ImageView navIconEight,
            ImageView navIconNine,
            ImageView navIconTen,
            AppCompatTextView tabTitleOne,
            AppCompatTextView tabTitleTwo,
            TabLayout tabLayout,
            AppCompatTextView tabLabelOne,
            AppCompatTextView tabLabelTwo,
            AppCompatTextView tabLabelThree,
            AppCompatTextView tabLabelFour,
            AppCompatTextView tabLabelFive,
            AppCompatTextView tabLabelSix,
            AppCompatTextView tabLabelSeven,
            AppCompatTextView tabLabelEight,
            AppCompatTextView tabLabelNine,
            AppCompatTextView tabLabelTen,
            AppCompatTextView tabLabelEleven,
            AppCompatTextView tabLabelTwelve,
            LinearLayout rowLayoutNineteen,
            LinearLayout rowLayoutTwenty,
            AppCompatTextView chipTextOne,
            AppCompatTextView chipTextTwo,
            AppCompatTextView chipTextThree,
            AppCompatTextView chipTextFour,
            AppCompatTextView chipTextFive,
            AppCompatTextView chipTextSix,
            AppCompatTextView chipTextSeven,
            LinearLayout rowLayoutTwentyOne,
            AppCompatTextView listTextOne,
            AppCompatTextView listTextTwo,
            AppCompatTextView listTextThree,
            AppCompatTextView listTextFour,
            AppCompatTextView listTextFive,
            AppCompatTextView listTextSix,
            AppCompatTextView listTextSeven,
            AppCompatTextView listTextEight,
            LinearLayout rowLayoutTwentyTwo,
            AppCompatTextView detailTextOne,
            AppCompatTextView detailTextTwo,
            AppCompatTextView detailTextThree,
            AppCompatTextView detailTextFour,
            AppCompatTextView detailTextFive,
            AppCompatTextView detailTextSix,
            AppCompatTextView detailTextSeven,
            AppCompatTextView detailTextEight,
            AppCompatTextView detailTextNine,
            AppCompatTextView detailTextTen,
            AppCompatTextView detailTextEleven,
            AppCompatTextView detailTextTwelve,
            AppCompatTextView detailTextThirteen,
            AppCompatTextView rateTextOne,
            AppCompatTextView rateTextTwo,
            AppCompatTextView rateTextThree,
            AppCompatTextView rateTextFour,
            AppCompatTextView rateTextFive,
            AppCompatTextView rateTextSix,
            AppCompatTextView rateTextSeven,
            AppCompatTextView rateTextEight,
            AppCompatTextView rateTextNine,
            AppCompatTextView rateTextTen,
            AppCompatTextView rateTextEleven,
            AppCompatTextView rateTextTwelve,
            AppCompatTextView rateTextThirteen,
            AppCompatTextView rateTextFourteen,
            AppCompatTextView rateTextFifteen,
            AppCompatTextView rateTextSixteen,
            AppCompatTextView rateTextSeventeen,
            RecyclerView itemList,
            VerticalGridView gridOne,
            VerticalGridView gridTwo,
            VerticalGridView gridThree,
            View dividerOne,
            View dividerTwo,
            FragmentContainerView fragmentHost,
            ViewPager2 pager,
            Group group,
            WebView webView) {
        // Java requires the super call to come first. The three leading arguments go to ViewDataBinding
        // unchanged and none of them is kept in a field here.
        super(_bindingComponent, _root, _localFieldCount);
        // The assignments follow the parameter order one to one. Each field gets the very object
        // its same-named parameter carried, with no null check.
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.ratingText = ratingText;
        this.genreText = genreText;
        this.infoText = infoText;
        this.priceText = priceText;
        this.countText = countText;
        this.autoPlaySwitch = autoPlaySwitch;
        this.nameText = nameText;
        this.favoriteSwitch = favoriteSwitch;
        this.dateText = dateText;
        this.statusText = statusText;
        this.bufferText = bufferText;
        this.volumeText = volumeText;
        this.qualityText = qualityText;
        this.speedText = speedText;
        this.subtitleSwitch = subtitleSwitch;
        this.languageText = languageText;
        this.actionButton = actionButton;
        this.hintText = hintText;
        this.headerText = headerText;
        this.footerText = footerText;
        this.sectionText = sectionText;
        this.labelText = labelText;
        this.messageText = messageText;
        this.errorText = errorText;
        this.warningText = warningText;
        this.noticeText = noticeText;
        this.tipText = tipText;
        this.channelText = channelText;
        this.channelNumberText = channelNumberText;
        this.epgText = epgText;
        this.categoryText = categoryText;
        this.groupText = groupText;
        this.playlistText = playlistText;
        this.sourceText = sourceText;
        this.contentGrid = contentGrid;
        this.logoImage = logoImage;
        this.posterImage = posterImage;
        this.thumbnailImage = thumbnailImage;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        // The nested binding is stored like a view reference. Nothing here reads from it or binds
        // it again.
        this.innerLayout = innerLayout;
        this.rowLayoutOne = rowLayoutOne;
        this.rowLayoutTwo = rowLayoutTwo;
        this.rowLayoutThree = rowLayoutThree;
        this.rowLayoutFour = rowLayoutFour;
        this.rowLayoutFive = rowLayoutFive;
        this.cardPanelOne = cardPanelOne;
        this.cardPanelTwo = cardPanelTwo;
        this.cardPanelThree = cardPanelThree;
        this.cardPanelFour = cardPanelFour;
        this.cardPanelFive = cardPanelFive;
        this.rowLayoutSix = rowLayoutSix;
        this.cardPanelSix = cardPanelSix;
        this.cardPanelSeven = cardPanelSeven;
        this.framePanelOne = framePanelOne;
        this.cardPanelEight = cardPanelEight;
        this.framePanelTwo = framePanelTwo;
        this.framePanelThree = framePanelThree;
        this.cardPanelNine = cardPanelNine;
        this.cardPanelTen = cardPanelTen;
        this.cardPanelEleven = cardPanelEleven;
        this.cardPanelTwelve = cardPanelTwelve;
        this.rowLayoutSeven = rowLayoutSeven;
        this.rowLayoutEight = rowLayoutEight;
        this.rowLayoutNine = rowLayoutNine;
        this.rowLayoutTen = rowLayoutTen;
        this.rowLayoutEleven = rowLayoutEleven;
        this.cardPanelThirteen = cardPanelThirteen;
        this.cardPanelFourteen = cardPanelFourteen;
        this.cardPanelFifteen = cardPanelFifteen;
        this.cardPanelSixteen = cardPanelSixteen;
        this.cardPanelSeventeen = cardPanelSeventeen;
        this.framePanelFour = framePanelFour;
        this.cardPanelEighteen = cardPanelEighteen;
        this.framePanelFive = framePanelFive;
        this.framePanelSix = framePanelSix;
        this.framePanelSeven = framePanelSeven;
        this.framePanelEight = framePanelEight;
        this.cardPanelNineteen = cardPanelNineteen;
        this.roundedContainer = roundedContainer;
        this.cardPanelTwenty = cardPanelTwenty;
        this.cardPanelTwentyOne = cardPanelTwentyOne;
        this.cardPanelTwentyTwo = cardPanelTwentyTwo;
        this.rowLayoutTwelve = rowLayoutTwelve;
        this.rowLayoutThirteen = rowLayoutThirteen;
        this.cardPanelTwentyThree = cardPanelTwentyThree;
        this.cardPanelTwentyFour = cardPanelTwentyFour;
        this.rowLayoutFourteen = rowLayoutFourteen;
        this.rowLayoutFifteen = rowLayoutFifteen;
        this.rowLayoutSixteen = rowLayoutSixteen;
        this.rowLayoutSeventeen = rowLayoutSeventeen;
        this.compatRowOne = compatRowOne;
        this.compatRowTwo = compatRowTwo;
        this.compatRowThree = compatRowThree;
        this.compatRowFour = compatRowFour;
        this.compatRowFive = compatRowFive;
        this.rowLayoutEighteen = rowLayoutEighteen;
        this.loadingAnimation = loadingAnimation;
        this.progressBar = progressBar;
        this.arrowIconOne = arrowIconOne;
        this.arrowIconTwo = arrowIconTwo;
        this.menuIconOne = menuIconOne;
        this.menuIconTwo = menuIconTwo;
        this.menuIconThree = menuIconThree;
        this.navIconOne = navIconOne;
        this.navIconTwo = navIconTwo;
        this.navIconThree = navIconThree;
        this.navIconFour = navIconFour;
        this.navIconFive = navIconFive;
        this.navIconSix = navIconSix;
        this.navIconSeven = navIconSeven;
        this.navIconEight = navIconEight;
        this.navIconNine = navIconNine;
        this.navIconTen = navIconTen;
        this.tabTitleOne = tabTitleOne;
        this.tabTitleTwo = tabTitleTwo;
        this.tabLayout = tabLayout;
        this.tabLabelOne = tabLabelOne;
        this.tabLabelTwo = tabLabelTwo;
        this.tabLabelThree = tabLabelThree;
        this.tabLabelFour = tabLabelFour;
        this.tabLabelFive = tabLabelFive;
        this.tabLabelSix = tabLabelSix;
        this.tabLabelSeven = tabLabelSeven;
        this.tabLabelEight = tabLabelEight;
        this.tabLabelNine = tabLabelNine;
        this.tabLabelTen = tabLabelTen;
        this.tabLabelEleven = tabLabelEleven;
        this.tabLabelTwelve = tabLabelTwelve;
        this.rowLayoutNineteen = rowLayoutNineteen;
        this.rowLayoutTwenty = rowLayoutTwenty;
        this.chipTextOne = chipTextOne;
        this.chipTextTwo = chipTextTwo;
        this.chipTextThree = chipTextThree;
        this.chipTextFour = chipTextFour;
        this.chipTextFive = chipTextFive;
        this.chipTextSix = chipTextSix;
        this.chipTextSeven = chipTextSeven;
        this.rowLayoutTwentyOne = rowLayoutTwentyOne;
        this.listTextOne = listTextOne;
        this.listTextTwo = listTextTwo;
        this.listTextThree = listTextThree;
        this.listTextFour = listTextFour;
        this.listTextFive = listTextFive;
        this.listTextSix = listTextSix;
        this.listTextSeven = listTextSeven;
        this.listTextEight = listTextEight;
        this.rowLayoutTwentyTwo = rowLayoutTwentyTwo;
        this.detailTextOne = detailTextOne;
        this.detailTextTwo = detailTextTwo;
        this.detailTextThree = detailTextThree;
        this.detailTextFour = detailTextFour;
        this.detailTextFive = detailTextFive;
        this.detailTextSix = detailTextSix;
        this.detailTextSeven = detailTextSeven;
        this.detailTextEight = detailTextEight;
        this.detailTextNine = detailTextNine;
        this.detailTextTen = detailTextTen;
        this.detailTextEleven = detailTextEleven;
        this.detailTextTwelve = detailTextTwelve;
        this.detailTextThirteen = detailTextThirteen;
        this.rateTextOne = rateTextOne;
        this.rateTextTwo = rateTextTwo;
        this.rateTextThree = rateTextThree;
        this.rateTextFour = rateTextFour;
        this.rateTextFive = rateTextFive;
        this.rateTextSix = rateTextSix;
        this.rateTextSeven = rateTextSeven;
        this.rateTextEight = rateTextEight;
        this.rateTextNine = rateTextNine;
        this.rateTextTen = rateTextTen;
        this.rateTextEleven = rateTextEleven;
        this.rateTextTwelve = rateTextTwelve;
        this.rateTextThirteen = rateTextThirteen;
        this.rateTextFourteen = rateTextFourteen;
        this.rateTextFifteen = rateTextFifteen;
        this.rateTextSixteen = rateTextSixteen;
        this.rateTextSeventeen = rateTextSeventeen;
        this.itemList = itemList;
        this.gridOne = gridOne;
        this.gridTwo = gridTwo;
        this.gridThree = gridThree;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.fragmentHost = fragmentHost;
        this.pager = pager;
        this.group = group;
        this.webView = webView;
    // From here on, the fields are filled by id. findViewById checks _root itself and then its
    // descendants depth first, returning the first view with a matching id, so if the layout used
    // one id twice, the field would get the first in that order. The generic findViewById takes
    // the field's type as its result type, and the implied cast is where a type mismatch would
    // surface as ClassCastException.
    this.layoutRefreshMovie = _root.findViewById(com.example.purpleiptv.R.id.layoutRefreshMovie);
    this.layoutRefreshSeries = _root.findViewById(com.example.purpleiptv.R.id.layoutRefreshSeries);
    this.layoutRefreshAll = _root.findViewById(com.example.purpleiptv.R.id.layoutRefreshAll);
    this.layoutVpn = _root.findViewById(com.example.purpleiptv.R.id.layoutVpn);
    this.rvSettingList = _root.findViewById(com.example.purpleiptv.R.id.rvSettingList);
    this.switchViewDns = _root.findViewById(com.example.purpleiptv.R.id.switchViewDns);
    this.layoutTs = _root.findViewById(com.example.purpleiptv.R.id.layoutTs);
    this.layout2Hour = _root.findViewById(com.example.purpleiptv.R.id.layout2Hour);
    this.layoutM3u8 = _root.findViewById(com.example.purpleiptv.R.id.layoutM3u8);
    this.layout4Hour = _root.findViewById(com.example.purpleiptv.R.id.layout4Hour);
    this.layoutDefault = _root.findViewById(com.example.purpleiptv.R.id.layoutDefault);
    this.layout6Hour = _root.findViewById(com.example.purpleiptv.R.id.layout6Hour);
    this.layoutNever = _root.findViewById(com.example.purpleiptv.R.id.layoutNever);
    this.ivAutoSubtitleDownload = _root.findViewById(com.example.purpleiptv.R.id.ivAutoSubtitleDownload);
    this.tvUserName = _root.findViewById(com.example.purpleiptv.R.id.tvUserName);
    this.vgvLanguageList = _root.findViewById(com.example.purpleiptv.R.id.vgvLanguageList);
    this.layout12Hour = _root.findViewById(com.example.purpleiptv.R.id.layout12Hour);
    this.layout24Hour = _root.findViewById(com.example.purpleiptv.R.id.layout24Hour);
    this.selectedTimeZone = _root.findViewById(com.example.purpleiptv.R.id.selectedTimeZone);
    this.layoutTv = _root.findViewById(com.example.purpleiptv.R.id.layoutTv);
    this.btnEditProfile = _root.findViewById(com.example.purpleiptv.R.id.btnEditProfile);
    this.btnSwitchProfile = _root.findViewById(com.example.purpleiptv.R.id.btnSwitchProfile);
    this.layoutMobile = _root.findViewById(com.example.purpleiptv.R.id.layoutMobile);
    this.layoutProfileInfo = _root.findViewById(com.example.purpleiptv.R.id.layoutProfileInfo);
    this.layoutAccountInfo = _root.findViewById(com.example.purpleiptv.R.id.layoutAccountInfo);
    this.layoutPlaylistInfo = _root.findViewById(com.example.purpleiptv.R.id.layoutPlaylistInfo);
    this.layoutStreamFormat = _root.findViewById(com.example.purpleiptv.R.id.layoutStreamFormat);
    // This lookup and the other FrameLayout ones depend on the cast rule above. The view with this
    // id must be a FrameLayout or a subclass of it; otherwise construction stops with
    // ClassCastException and no binding is returned.
    this.layoutParentalControl = _root.findViewById(com.example.purpleiptv.R.id.layoutParentalControl);
    this.layoutDeviceType = _root.findViewById(com.example.purpleiptv.R.id.layoutDeviceType);
    this.layoutPlayerSelection = _root.findViewById(com.example.purpleiptv.R.id.layoutPlayerSelection);
    this.layoutExternalPlayer = _root.findViewById(com.example.purpleiptv.R.id.layoutExternalPlayer);
    this.layoutTimeFormat = _root.findViewById(com.example.purpleiptv.R.id.layoutTimeFormat);
    this.layoutClearCache = _root.findViewById(com.example.purpleiptv.R.id.layoutClearCache);
    this.layoutChangeLanguage = _root.findViewById(com.example.purpleiptv.R.id.layoutChangeLanguage);
    this.layoutPrivacyPolicy = _root.findViewById(com.example.purpleiptv.R.id.layoutPrivacyPolicy);
    this.layoutCheckUpdate = _root.findViewById(com.example.purpleiptv.R.id.layoutCheckUpdate);
    this.layoutFragmentContainer = _root.findViewById(com.example.purpleiptv.R.id.layoutFragmentContainer);
    this.layoutGeneralSetting = _root.findViewById(com.example.purpleiptv.R.id.layoutGeneralSetting);
    this.layoutRefreshData = _root.findViewById(com.example.purpleiptv.R.id.layoutRefreshData);
    this.layoutRemoveAds = _root.findViewById(com.example.purpleiptv.R.id.layoutRemoveAds);
    this.layoutUserConsent = _root.findViewById(com.example.purpleiptv.R.id.layoutUserConsent);
    this.layoutFragmentThemeSelection = _root.findViewById(com.example.purpleiptv.R.id.layoutFragmentThemeSelection);
    this.layoutSubtitleSelection = _root.findViewById(com.example.purpleiptv.R.id.layoutSubtitleSelection);
    this.layoutDeviceAuth = _root.findViewById(com.example.purpleiptv.R.id.layoutDeviceAuth);
    this.layoutHoneyGainConsent = _root.findViewById(com.example.purpleiptv.R.id.layoutHoneyGainConsent);
    this.layoutAutoPause = _root.findViewById(com.example.purpleiptv.R.id.layoutAutoPause);
    this.layoutLanguageSelect = _root.findViewById(com.example.purpleiptv.R.id.layoutLanguageSelect);
    this.progressVpn = _root.findViewById(com.example.purpleiptv.R.id.progressVpn);
    this.txtPUserLogIn = _root.findViewById(com.example.purpleiptv.R.id.txtPUserLogIn);
    this.txtPUserRegister = _root.findViewById(com.example.purpleiptv.R.id.txtPUserRegister);
    this.txtAllPlaylist = _root.findViewById(com.example.purpleiptv.R.id.txtAllPlaylist);
    this.txtChangePassword = _root.findViewById(com.example.purpleiptv.R.id.txtChangePassword);
    this.txtLogout = _root.findViewById(com.example.purpleiptv.R.id.txtLogout);
    this.txtDeleteAccount = _root.findViewById(com.example.purpleiptv.R.id.txtDeleteAccount);
    this.vgvSetting = _root.findViewById(com.example.purpleiptv.R.id.vgvSetting);
    this.linearSwitchPlaylist = _root.findViewById(com.example.purpleiptv.R.id.linearSwitchPlaylist);
    this.txtViewDNS = _root.findViewById(com.example.purpleiptv.R.id.txtViewDNS);
    this.btnViewDNS = _root.findViewById(com.example.purpleiptv.R.id.btnViewDNS);
    this.visibleDNS = _root.findViewById(com.example.purpleiptv.R.id.visibleDNS);
    this.buttonAddNewDevice = _root.findViewById(com.example.purpleiptv.R.id.buttonAddNewDevice);
    this.txtMaxConnection = _root.findViewById(com.example.purpleiptv.R.id.txtMaxConnection);
    // The EditText lookup casts to android.widget.EditText. A plain TextView with this id would
    // fail the cast, because TextView is EditText's superclass and not the reverse.
    this.edtMaxConnection = _root.findViewById(com.example.purpleiptv.R.id.edtMaxConnection);
    this.bgTab = _root.findViewById(com.example.purpleiptv.R.id.bgTab);
    this.llAutoUpdate = _root.findViewById(com.example.purpleiptv.R.id.llAutoUpdate);
    this.llCatchUpSetting = _root.findViewById(com.example.purpleiptv.R.id.llCatchUpSetting);
    this.llPlaybackSetting = _root.findViewById(com.example.purpleiptv.R.id.llPlaybackSetting);
    this.llOtherSetting = _root.findViewById(com.example.purpleiptv.R.id.llOtherSetting);
    this.llEpgSetting = _root.findViewById(com.example.purpleiptv.R.id.llEpgSetting);
    this.vgvChooseLanguage = _root.findViewById(com.example.purpleiptv.R.id.vgvChooseLanguage);
    this.layoutNotLoggedInAc = _root.findViewById(com.example.purpleiptv.R.id.layoutNotLoggedInAc);
    this.layoutLoggedInAc = _root.findViewById(com.example.purpleiptv.R.id.layoutLoggedInAc);
    this.txtUserName = _root.findViewById(com.example.purpleiptv.R.id.txtUserName);
    this.txtUserEmail = _root.findViewById(com.example.purpleiptv.R.id.txtUserEmail);
    this.imgProfile = _root.findViewById(com.example.purpleiptv.R.id.imgProfile);
    this.txtDeviceCount = _root.findViewById(com.example.purpleiptv.R.id.txtDeviceCount);
    this.layoutChangePassword = _root.findViewById(com.example.purpleiptv.R.id.layoutChangePassword);
    this.txtSettingTitle = _root.findViewById(com.example.purpleiptv.R.id.txtSettingTitle);
    this.layoutRight = _root.findViewById(com.example.purpleiptv.R.id.layoutRight);
    this.radio24H = _root.findViewById(com.example.purpleiptv.R.id.radio24H);
    this.radio12H = _root.findViewById(com.example.purpleiptv.R.id.radio12H);
    this.txt24H = _root.findViewById(com.example.purpleiptv.R.id.txt24H);
    this.txt12H = _root.findViewById(com.example.purpleiptv.R.id.txt12H);
    this.radioTv = _root.findViewById(com.example.purpleiptv.R.id.radioTv);
    this.radioMobile = _root.findViewById(com.example.purpleiptv.R.id.radioMobile);
    this.txtTv = _root.findViewById(com.example.purpleiptv.R.id.txtTv);
    this.txtMobile = _root.findViewById(com.example.purpleiptv.R.id.txtMobile);
    // This is the last lookup. Once the constructor returns, every final field has been set,
    // either from a parameter or from a lookup. The order of the lookups among themselves has no
    // effect, because each one only reads _root.
    this.txtDeviceTypeTitle = _root.findViewById(com.example.purpleiptv.R.id.txtDeviceTypeTitle);
    }

    /**
     * Inflates the layout with no parent, so the root element's layout_ attributes are dropped:
     * LayoutInflater needs a parent to turn them into layout parameters. This suits callers that
     * place the view themselves, such as an activity passing getRoot() to setContentView.
     */
    @NonNull
    public static MainScreenBinding inflateView(@NonNull LayoutInflater inflater) {
        // This passes the value of DataBindingUtil.getDefaultComponent() as the binding component, so it behaves like the
        // deprecated overload called with that value.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated here, yet the single-argument overload above calls it. It passes a null
     * parent and attachToRoot false to inflateInternal, so the layout is inflated on its own.
     * bindingComponent may be null and is handed to the library unchanged.
     */
    @Deprecated
    @NonNull
    public static MainScreenBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // inflateInternal returns the base ViewDataBinding type. The cast to this class holds only
        // if the library's binding for this layout id is this class or a subclass; otherwise it
        // throws ClassCastException.
        return (MainScreenBinding)ViewDataBinding.inflateInternal(inflater, R2.Layouts.mainScreen, null, false, bindingComponent);
    }

    /**
     * Inflates with a parent, so the root element's layout_ attributes become layout parameters of
     * that parent's type. With attachToRoot true and a non-null root, the inflated view is also
     * added to root. With root null, LayoutInflater has nothing to attach to, so attachToRoot then
     * has no effect.
     */
    @NonNull
    public static MainScreenBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the binding component and keeps the caller's root and
        // attachToRoot as given.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument overload ends here. All four arguments go to inflateInternal as given,
     * with the layout id fixed to this screen's layout.
     */
    @Deprecated
    @NonNull
    public static MainScreenBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // Unlike the parentless overload, root and attachToRoot are passed through. A caller that
        // must not let the inflater attach the view, as in a RecyclerView adapter, passes
        // attachToRoot false and still gets layout parameters built for that parent.
        return (MainScreenBinding)ViewDataBinding.inflateInternal(inflater, R2.Layouts.mainScreen, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view tree that already exists instead of inflating a new one. The view must be the
     * root of a tree inflated from this screen's layout, and the tree is reused as is, so the
     * fields point at views already in place.
     */
    public static MainScreenBinding bindView(@NonNull View view) {
        // Uses DataBindingUtil.getDefaultComponent() as the component, the same default the inflate overloads use.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated like the other overloads that take a component. bindingComponent may be null and
     * is passed on unchanged.
     */
    @Deprecated
    public static MainScreenBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind takes the component first and the view second, the reverse of this
        // method's parameter order. The layout id tells the library which binding to build, and
        // the cast to this class follows the same rule as in the inflate overloads.
        return (MainScreenBinding)ViewDataBinding.bind(bindingComponent, view, R2.Layouts.mainScreen);
    }
}
