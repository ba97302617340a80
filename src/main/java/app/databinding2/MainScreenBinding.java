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
import app.databinding.m_2;
import app.databinding.n0_2;
import z.o0_2;
import z.q0_2;

/**
 * Holds one final reference per view of the mainScreen layout, plus the nested InnerLayoutBinding.
 * It is abstract, so only a subclass can call the constructor. Every factory method below returns
 * this type by casting, and every one of them uses the same layout id, R2.Layouts.mainScreen.
 */
public abstract class MainScreenBinding extends n0_2 {
    /**
     * This is stored separately from the _root argument given to the constructor. Nothing here
     * requires the two to be the same object.
     */
    @o0_2
    public final View rootView;

    @o0_2
    public final AppCompatTextView titleText;

    @o0_2
    public final AppCompatTextView subtitleText;

    @o0_2
    public final AppCompatTextView descriptionText;

    @o0_2
    public final AppCompatTextView timeText;

    @o0_2
    public final AppCompatTextView durationText;

    @o0_2
    public final AppCompatTextView ratingText;

    @o0_2
    public final AppCompatTextView genreText;

    @o0_2
    public final AppCompatTextView infoText;

    @o0_2
    public final AppCompatTextView priceText;

    @o0_2
    public final AppCompatTextView countText;

    @o0_2
    public final SwitchCompat autoPlaySwitch;

    @o0_2
    public final AppCompatTextView nameText;

    @o0_2
    public final SwitchCompat favoriteSwitch;

    @o0_2
    public final AppCompatTextView dateText;

    @o0_2
    public final AppCompatTextView statusText;

    @o0_2
    public final AppCompatTextView bufferText;

    @o0_2
    public final AppCompatTextView volumeText;

    @o0_2
    public final AppCompatTextView qualityText;

    @o0_2
    public final AppCompatTextView speedText;

    @o0_2
    public final SwitchCompat subtitleSwitch;

    @o0_2
    public final AppCompatTextView languageText;

    @o0_2
    public final Button actionButton;

    @o0_2
    public final AppCompatTextView hintText;

    @o0_2
    public final AppCompatTextView headerText;

    @o0_2
    public final AppCompatTextView footerText;

    @o0_2
    public final AppCompatTextView sectionText;

    @o0_2
    public final AppCompatTextView labelText;

    @o0_2
    public final AppCompatTextView messageText;

    @o0_2
    public final AppCompatTextView errorText;

    @o0_2
    public final AppCompatTextView warningText;

    @o0_2
    public final AppCompatTextView noticeText;

    @o0_2
    public final AppCompatTextView tipText;

    @o0_2
    public final AppCompatTextView channelText;

    @o0_2
    public final AppCompatTextView channelNumberText;

    @o0_2
    public final AppCompatTextView epgText;

    @o0_2
    public final AppCompatTextView categoryText;

    @o0_2
    public final AppCompatTextView groupText;

    @o0_2
    public final AppCompatTextView playlistText;

    @o0_2
    public final AppCompatTextView sourceText;

    @o0_2
    public final GridLayout contentGrid;

    @o0_2
    public final ImageView logoImage;

    @o0_2
    public final ImageView posterImage;

    @o0_2
    public final ImageView thumbnailImage;

    @o0_2
    public final ImageView iconOne;

    @o0_2
    public final ImageView iconTwo;

    @o0_2
    public final ImageView iconThree;

    @o0_2
    public final ImageView iconFour;

    @o0_2
    public final ImageView iconFive;

    @o0_2
    public final ImageView iconSix;

    @o0_2
    public final ImageView iconSeven;

    /**
     * This field is typed as InnerLayoutBinding rather than a View subclass, unlike every other
     * field. Views inside that layout are reached through this object, not through fields of this
     * class.
     */
    @o0_2
    public final InnerLayoutBinding innerLayout;

    @o0_2
    public final LinearLayout rowLayoutOne;

    @o0_2
    public final LinearLayout rowLayoutTwo;

    @o0_2
    public final LinearLayout rowLayoutThree;

    @o0_2
    public final LinearLayout rowLayoutFour;

    @o0_2
    public final LinearLayout rowLayoutFive;

    @o0_2
    public final ConstraintLayout cardPanelOne;

    @o0_2
    public final ConstraintLayout cardPanelTwo;

    @o0_2
    public final ConstraintLayout cardPanelThree;

    @o0_2
    public final ConstraintLayout cardPanelFour;

    @o0_2
    public final ConstraintLayout cardPanelFive;

    @o0_2
    public final LinearLayout rowLayoutSix;

    @o0_2
    public final ConstraintLayout cardPanelSix;

    @o0_2
    public final ConstraintLayout cardPanelSeven;

    @o0_2
    public final FrameLayout framePanelOne;

    @o0_2
    public final ConstraintLayout cardPanelEight;

    @o0_2
    public final FrameLayout framePanelTwo;

    @o0_2
    public final FrameLayout framePanelThree;

    @o0_2
    public final ConstraintLayout cardPanelNine;

    @o0_2
    public final ConstraintLayout cardPanelTen;

    @o0_2
    public final ConstraintLayout cardPanelEleven;

    @o0_2
    public final ConstraintLayout cardPanelTwelve;

    @o0_2
    public final LinearLayout rowLayoutSeven;

    @o0_2
    public final LinearLayout rowLayoutEight;

    @o0_2
    public final LinearLayout rowLayoutNine;

    @o0_2
    public final LinearLayout rowLayoutTen;

    @o0_2
    public final LinearLayout rowLayoutEleven;

    @o0_2
    public final ConstraintLayout cardPanelThirteen;

    @o0_2
    public final ConstraintLayout cardPanelFourteen;

    @o0_2
    public final ConstraintLayout cardPanelFifteen;

    @o0_2
    public final ConstraintLayout cardPanelSixteen;

    @o0_2
    public final ConstraintLayout cardPanelSeventeen;

    @o0_2
    public final FrameLayout framePanelFour;

    @o0_2
    public final ConstraintLayout cardPanelEighteen;

    @o0_2
    public final FrameLayout framePanelFive;

    @o0_2
    public final FrameLayout framePanelSix;

    @o0_2
    public final FrameLayout framePanelSeven;

    @o0_2
    public final FrameLayout framePanelEight;

    @o0_2
    public final ConstraintLayout cardPanelNineteen;

    /**
     * The only field of type SkyRoundCornerLayout. Code that treats the panels uniformly as
     * ConstraintLayout or FrameLayout will not cover this one.
     */
    @o0_2
    public final SkyRoundCornerLayout roundedContainer;

    @o0_2
    public final ConstraintLayout cardPanelTwenty;

    @o0_2
    public final ConstraintLayout cardPanelTwentyOne;

    @o0_2
    public final ConstraintLayout cardPanelTwentyTwo;

    @o0_2
    public final LinearLayout rowLayoutTwelve;

    @o0_2
    public final LinearLayout rowLayoutThirteen;

    @o0_2
    public final ConstraintLayout cardPanelTwentyThree;

    @o0_2
    public final ConstraintLayout cardPanelTwentyFour;

    @o0_2
    public final LinearLayout rowLayoutFourteen;

    @o0_2
    public final LinearLayout rowLayoutFifteen;

    @o0_2
    public final LinearLayout rowLayoutSixteen;

    @o0_2
    public final LinearLayout rowLayoutSeventeen;

    @o0_2
    public final LinearLayoutCompat compatRowOne;

    @o0_2
    public final LinearLayoutCompat compatRowTwo;

    @o0_2
    public final LinearLayoutCompat compatRowThree;

    @o0_2
    public final LinearLayoutCompat compatRowFour;

    @o0_2
    public final LinearLayoutCompat compatRowFive;

    @o0_2
    public final LinearLayout rowLayoutEighteen;

    @o0_2
    public final LottieAnimationView loadingAnimation;

    @o0_2
    public final ProgressBar progressBar;

    @o0_2
    public final ImageView arrowIconOne;

    @o0_2
    public final ImageView arrowIconTwo;

    @o0_2
    public final AppCompatImageView menuIconOne;

    @o0_2
    public final AppCompatImageView menuIconTwo;

    @o0_2
    public final AppCompatImageView menuIconThree;

    @o0_2
    public final ImageView navIconOne;

    @o0_2
    public final ImageView navIconTwo;

    @o0_2
    public final ImageView navIconThree;

    @o0_2
    public final ImageView navIconFour;

    @o0_2
    public final AppCompatImageView navIconFive;

    @o0_2
    public final ImageView navIconSix;

    @o0_2
    public final ImageView navIconSeven;

    @o0_2
    public final ImageView navIconEight;

    @o0_2
    public final ImageView navIconNine;

    @o0_2
    public final ImageView navIconTen;

    @o0_2
    public final AppCompatTextView tabTitleOne;

    @o0_2
    public final AppCompatTextView tabTitleTwo;

    @o0_2
    public final TabLayout tabLayout;

    @o0_2
    public final AppCompatTextView tabLabelOne;

    @o0_2
    public final AppCompatTextView tabLabelTwo;

    @o0_2
    public final AppCompatTextView tabLabelThree;

    @o0_2
    public final AppCompatTextView tabLabelFour;

    @o0_2
    public final AppCompatTextView tabLabelFive;

    @o0_2
    public final AppCompatTextView tabLabelSix;

    @o0_2
    public final AppCompatTextView tabLabelSeven;

    @o0_2
    public final AppCompatTextView tabLabelEight;

    @o0_2
    public final AppCompatTextView tabLabelNine;

    @o0_2
    public final AppCompatTextView tabLabelTen;

    @o0_2
    public final AppCompatTextView tabLabelEleven;

    @o0_2
    public final AppCompatTextView tabLabelTwelve;

    @o0_2
    public final LinearLayout rowLayoutNineteen;

    @o0_2
    public final LinearLayout rowLayoutTwenty;

    @o0_2
    public final AppCompatTextView chipTextOne;

    @o0_2
    public final AppCompatTextView chipTextTwo;

    @o0_2
    public final AppCompatTextView chipTextThree;

    @o0_2
    public final AppCompatTextView chipTextFour;

    @o0_2
    public final AppCompatTextView chipTextFive;

    @o0_2
    public final AppCompatTextView chipTextSix;

    @o0_2
    public final AppCompatTextView chipTextSeven;

    @o0_2
    public final LinearLayout rowLayoutTwentyOne;

    @o0_2
    public final AppCompatTextView listTextOne;

    @o0_2
    public final AppCompatTextView listTextTwo;

    @o0_2
    public final AppCompatTextView listTextThree;

    @o0_2
    public final AppCompatTextView listTextFour;

    @o0_2
    public final AppCompatTextView listTextFive;

    @o0_2
    public final AppCompatTextView listTextSix;

    @o0_2
    public final AppCompatTextView listTextSeven;

    @o0_2
    public final AppCompatTextView listTextEight;

    @o0_2
    public final LinearLayout rowLayoutTwentyTwo;

    @o0_2
    public final AppCompatTextView detailTextOne;

    @o0_2
    public final AppCompatTextView detailTextTwo;

    @o0_2
    public final AppCompatTextView detailTextThree;

    @o0_2
    public final AppCompatTextView detailTextFour;

    @o0_2
    public final AppCompatTextView detailTextFive;

    @o0_2
    public final AppCompatTextView detailTextSix;

    @o0_2
    public final AppCompatTextView detailTextSeven;

    @o0_2
    public final AppCompatTextView detailTextEight;

    @o0_2
    public final AppCompatTextView detailTextNine;

    @o0_2
    public final AppCompatTextView detailTextTen;

    @o0_2
    public final AppCompatTextView detailTextEleven;

    @o0_2
    public final AppCompatTextView detailTextTwelve;

    @o0_2
    public final AppCompatTextView detailTextThirteen;

    @o0_2
    public final AppCompatTextView rateTextOne;

    @o0_2
    public final AppCompatTextView rateTextTwo;

    @o0_2
    public final AppCompatTextView rateTextThree;

    @o0_2
    public final AppCompatTextView rateTextFour;

    @o0_2
    public final AppCompatTextView rateTextFive;

    @o0_2
    public final AppCompatTextView rateTextSix;

    @o0_2
    public final AppCompatTextView rateTextSeven;

    @o0_2
    public final AppCompatTextView rateTextEight;

    @o0_2
    public final AppCompatTextView rateTextNine;

    @o0_2
    public final AppCompatTextView rateTextTen;

    @o0_2
    public final AppCompatTextView rateTextEleven;

    @o0_2
    public final AppCompatTextView rateTextTwelve;

    @o0_2
    public final AppCompatTextView rateTextThirteen;

    @o0_2
    public final AppCompatTextView rateTextFourteen;

    @o0_2
    public final AppCompatTextView rateTextFifteen;

    @o0_2
    public final AppCompatTextView rateTextSixteen;

    @o0_2
    public final AppCompatTextView rateTextSeventeen;

    @o0_2
    public final RecyclerView itemList;

    @o0_2
    public final VerticalGridView gridOne;

    @o0_2
    public final VerticalGridView gridTwo;

    @o0_2
    public final VerticalGridView gridThree;

    /**
     * Typed as plain View, so only View methods are available without a cast. The same holds for
     * dividerTwo and rootView.
     */
    @o0_2
    public final View dividerOne;

    @o0_2
    public final View dividerTwo;

    @o0_2
    public final FragmentContainerView fragmentHost;

    @o0_2
    public final ViewPager2 pager;

    /**
     * A ConstraintLayout Group: setting its visibility also applies to the views it references. A
     * visibility change made directly on one of those views can be overridden the next time the
     * group applies its own.
     */
    @o0_2
    public final Group group;

    @o0_2
    public final WebView webView;

    /**
     * The constructor takes 202 parameters: the binding component, the root, the local field
     * count, then one per view field in declaration order (199 of them). Each is a reference or an
     * int, so each uses one JVM parameter slot, and `this` adds one more, for 203 of the 255
     * allowed. That leaves room for 52 more view parameters before the class stops compiling.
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
        // Java requires the super call to come first. The three leading arguments go to n0_2
        // unchanged and none of them is kept in a field here.
        super(_bindingComponent, _root, _localFieldCount);
        // Every view field is final, so each needs exactly one assignment in this constructor.
        // Dropping a line fails compilation; a second assignment to the same field also fails.
        // After construction the references never change, so a view replaced later in the
        // hierarchy is not reflected in these fields.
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
        // Assigned from its own parameter like the views. Because the field is final, the nested
        // binding object passed in stays the one exposed here for the life of this instance.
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
    }

    @o0_2
    public static MainScreenBinding inflateView(@o0_2 LayoutInflater inflater) {
        // This passes the value of m_2.i() as the binding component, so it behaves like the
        // deprecated overload called with that value.
        return inflateView(inflater, m_2.i());
    }

    /**
     * Marked deprecated, so callers that pick the component themselves get a compiler warning. The
     * non-deprecated overloads still route through here.
     */
    @Deprecated
    @o0_2
    public static MainScreenBinding inflateView(@o0_2 LayoutInflater inflater, @q0_2 Object bindingComponent) {
        // The cast turns whatever inflateInternal returns into MainScreenBinding. If that object
        // is of another type, the call throws ClassCastException. If it is null, the cast passes
        // null through and the caller gets null. The root is null and attachToRoot is false, so
        // the result is not placed under any parent by this call.
        return (MainScreenBinding)n0_2.inflateInternal(inflater, R2.Layouts.mainScreen, null, false, bindingComponent);
    }

    @o0_2
    public static MainScreenBinding inflateView(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup root,
            boolean attachToRoot) {
        // Delegates with m_2.i() as the binding component and keeps the caller's root and
        // attachToRoot as given.
        return inflateView(inflater, root, attachToRoot, m_2.i());
    }

    /**
     * Deprecated in the same way as the two-argument form. Both non-deprecated three-argument
     * paths end here.
     */
    @Deprecated
    @o0_2
    public static MainScreenBinding inflateView(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup root,
            boolean attachToRoot, @q0_2 Object bindingComponent) {
        // Same cast rules as the two-argument deprecated overload: a wrong type throws
        // ClassCastException, and null comes back as null. Here root and attachToRoot come from
        // the caller and are passed on unchanged.
        return (MainScreenBinding)n0_2.inflateInternal(inflater, R2.Layouts.mainScreen, root, attachToRoot, bindingComponent);
    }

    public static MainScreenBinding bindView(@o0_2 View view) {
        // Uses m_2.i() as the component, the same default the inflate overloads use.
        return bindView(view, m_2.i());
    }

    /**
     * Deprecated like the inflate overloads that take a component argument. The one-argument
     * bindView delegates here.
     */
    @Deprecated
    public static MainScreenBinding bindView(@o0_2 View view, @q0_2 Object bindingComponent) {
        // The view is passed together with the same layout id that the inflate overloads use. The
        // cast fails with ClassCastException if bind returns an object of another type, and
        // returns null unchanged if bind returns null.
        return (MainScreenBinding)n0_2.bind(bindingComponent, view, R2.Layouts.mainScreen);
    }
}
