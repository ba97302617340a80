/*
 * Resolves the views of the R2.Layouts.itemCard layout into final typed fields, giving one object
 * that callers keep instead of repeating findViewById lookups. inflate creates the view tree and
 * hands it to bind. bind looks up every required view by ID and throws if any is absent, so a
 * binding is only built when all of them were found. getRoot returns the top ConstraintLayout,
 * which a caller adds to a parent or uses as an item view. The object holds no state besides these
 * references.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R2;
import com.google.android.material.textview.MaterialTextView;

public final class ItemCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final MaterialTextView titleText;
    /**
     * selectCheckBox, favoriteCheckBox and hideCheckBox are three distinct CheckBox views; bind
     * matches each to its own ID.
     */
    @NonNull
    public final CheckBox selectCheckBox;
    @NonNull
    public final CheckBox favoriteCheckBox;
    @NonNull
    public final CheckBox hideCheckBox;
    @NonNull
    public final ConstraintLayout actionsLayout;
    @NonNull
    public final LinearLayoutCompat rowOne;
    @NonNull
    public final LinearLayoutCompat rowTwo;
    @NonNull
    public final LinearLayoutCompat rowThree;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final MaterialTextView labelOne;
    @NonNull
    public final MaterialTextView labelTwo;
    @NonNull
    public final MaterialTextView labelThree;
    @NonNull
    public final MaterialTextView labelFour;
    @NonNull
    public final MaterialTextView labelFive;
    @NonNull
    public final MaterialTextView labelSix;
    @NonNull
    public final MaterialTextView labelSeven;
    @NonNull
    public final MaterialTextView labelEight;
    @NonNull
    public final MaterialTextView labelNine;
    @NonNull
    public final MaterialTextView labelTen;
    @NonNull
    public final MaterialTextView labelEleven;
    @NonNull
    public final MaterialTextView labelTwelve;
    @NonNull
    public final MaterialTextView labelThirteen;
    /**
     * These three containers are declared after the labels but are resolved before the labels in
     * bind.
     */
    @NonNull
    public final ConstraintLayout leftContainer;
    @NonNull
    public final ConstraintLayout centerContainer;
    @NonNull
    public final ConstraintLayout rightContainer;
    @NonNull
    public final MaterialTextView labelFourteen;
    @NonNull
    public final MaterialTextView labelFifteen;

  @NonNull
  public final android.widget.CheckBox checkbox1year;

  @NonNull
  public final android.widget.CheckBox checkbox6month;

  @NonNull
  public final android.widget.CheckBox checkboxLifetime;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraint1YearSelection;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraint6MonthSelection;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLifetimeSelection;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llPrice6Month;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llPriceLifetime;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llPriceYear;

    /**
     * Stores each view as given without checks. The parameter order differs from the field order,
     * so callers must follow this signature, as bind does.
     */
    public ItemCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialTextView titleText,
        @NonNull CardView cardView, @NonNull CheckBox selectCheckBox,
        @NonNull CheckBox favoriteCheckBox, @NonNull CheckBox hideCheckBox,
        @NonNull ConstraintLayout leftContainer, @NonNull ConstraintLayout centerContainer,
        @NonNull ConstraintLayout rightContainer, @NonNull AppCompatImageView iconImage,
        @NonNull ConstraintLayout actionsLayout, @NonNull LinearLayoutCompat rowOne,
        @NonNull LinearLayoutCompat rowTwo, @NonNull LinearLayoutCompat rowThree,
        @NonNull ConstraintLayout footerLayout,
        @NonNull MaterialTextView labelOne, @NonNull MaterialTextView labelTwo,
        @NonNull MaterialTextView labelThree, @NonNull MaterialTextView labelFour,
        @NonNull MaterialTextView labelFive, @NonNull MaterialTextView labelSix,
        @NonNull MaterialTextView labelSeven, @NonNull MaterialTextView labelEight,
        @NonNull MaterialTextView labelNine, @NonNull MaterialTextView labelTen,
        @NonNull MaterialTextView labelEleven, @NonNull MaterialTextView labelTwelve,
        @NonNull MaterialTextView labelThirteen, @NonNull MaterialTextView labelFourteen,
        @NonNull MaterialTextView labelFifteen, @NonNull android.widget.CheckBox checkbox1year, @NonNull android.widget.CheckBox checkbox6month, @NonNull android.widget.CheckBox checkboxLifetime, @NonNull androidx.constraintlayout.widget.ConstraintLayout constraint1YearSelection, @NonNull androidx.constraintlayout.widget.ConstraintLayout constraint6MonthSelection, @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLifetimeSelection, @NonNull androidx.appcompat.widget.LinearLayoutCompat llPrice6Month, @NonNull androidx.appcompat.widget.LinearLayoutCompat llPriceLifetime, @NonNull androidx.appcompat.widget.LinearLayoutCompat llPriceYear) {
      this.rootLayout = rootLayout;
    this.checkbox1year = checkbox1year;
    this.checkbox6month = checkbox6month;
    this.checkboxLifetime = checkboxLifetime;
    this.constraint1YearSelection = constraint1YearSelection;
    this.constraint6MonthSelection = constraint6MonthSelection;
    this.constraintLifetimeSelection = constraintLifetimeSelection;
    this.llPrice6Month = llPrice6Month;
    this.llPriceLifetime = llPriceLifetime;
    this.llPriceYear = llPriceYear;
      this.cardView = cardView;
      this.iconImage = iconImage;
      this.titleText = titleText;
      this.selectCheckBox = selectCheckBox;
      this.favoriteCheckBox = favoriteCheckBox;
      this.hideCheckBox = hideCheckBox;
      this.actionsLayout = actionsLayout;
      this.rowOne = rowOne;
      this.rowTwo = rowTwo;
      this.rowThree = rowThree;
      this.footerLayout = footerLayout;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.labelThree = labelThree;
      this.labelFour = labelFour;
      this.labelFive = labelFive;
      this.labelSix = labelSix;
      this.labelSeven = labelSeven;
      this.labelEight = labelEight;
      this.labelNine = labelNine;
      this.labelTen = labelTen;
      this.labelEleven = labelEleven;
      this.labelTwelve = labelTwelve;
      this.labelThirteen = labelThirteen;
      this.leftContainer = leftContainer;
      this.centerContainer = centerContainer;
      this.rightContainer = rightContainer;
      this.labelFourteen = labelFourteen;
      this.labelFifteen = labelFifteen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      // The same view passed in as rootLayout, which is the view that inflate created and bind
      // received.
      return rootLayout;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root's layout attributes get no container to resolve
      // against and the view is left detached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToParent false even when attaching is wanted. The parent is still used
      // to build layout params, but the call returns the inflated root rather than the parent, and
      // the root is then added by hand.
      View root = inflater.inflate(R2.Layouts.itemCard, parent, false);
      // When attachToParent is true, parent must be non-null, otherwise addView throws a
      // NullPointerException.
      if (attachToParent) {
        parent.addView(root);
      }
      // Returns the result of bind, so a layout lacking any required ID fails here, after the root
      // may already have been attached.
      return bind(root);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
      // id always holds the ID of the lookup in progress, so after a break it names the view that
      // was missing.
      int id;
      // Any break out of this labelled block skips the return and falls through to the exception
      // below; only a complete set of views reaches the constructor.
      missingId: {
        id = R2.Id.itemTitleText;
        // findChildViewById searches under rootView by ID and returns null when nothing matches.
        // The result is cast to the variable's type, so a view of another class under this ID
        // fails with ClassCastException.
        MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = R2.Id.itemCardView;
        CardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) {
          break missingId;
        }

        id = R2.Id.itemSelectCheckBox;
        CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (selectCheckBox == null) {
          break missingId;
        }

        id = R2.Id.itemFavoriteCheckBox;
        CheckBox favoriteCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (favoriteCheckBox == null) {
          break missingId;
        }

        id = R2.Id.itemHideCheckBox;
        CheckBox hideCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (hideCheckBox == null) {
          break missingId;
        }

        id = R2.Id.itemLeftContainer;
        ConstraintLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
        if (leftContainer == null) {
          break missingId;
        }

        id = R2.Id.itemCenterContainer;
        ConstraintLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
        if (centerContainer == null) {
          break missingId;
        }

        id = R2.Id.itemRightContainer;
        ConstraintLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
        if (rightContainer == null) {
          break missingId;
        }

        id = R2.Id.itemIconImage;
        AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
          break missingId;
        }

        id = R2.Id.itemActionsLayout;
        ConstraintLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
        if (actionsLayout == null) {
          break missingId;
        }

        id = R2.Id.itemRowOne;
        LinearLayoutCompat rowOne = ViewBindings.findChildViewById(rootView, id);
        if (rowOne == null) {
          break missingId;
        }

        id = R2.Id.itemRowTwo;
        LinearLayoutCompat rowTwo = ViewBindings.findChildViewById(rootView, id);
        if (rowTwo == null) {
          break missingId;
        }

        id = R2.Id.itemRowThree;
        LinearLayoutCompat rowThree = ViewBindings.findChildViewById(rootView, id);
        if (rowThree == null) {
          break missingId;
        }

        // The root is cast, not looked up, so bind requires rootView itself to be a
        // ConstraintLayout and throws ClassCastException otherwise. This cast sits in the middle
        // of the sequence, so that failure comes only after the earlier lookups succeeded.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        // Labels are checked in numeric order. For a root lacking both itemLabelFour and
        // itemLabelNine, the sequence stops at itemLabelFour, and only that ID is reported.
        id = R2.Id.itemLabelOne;
        MaterialTextView labelOne = ViewBindings.findChildViewById(rootView, id);
        if (labelOne == null) {
          break missingId;
        }

        id = R2.Id.itemLabelTwo;
        MaterialTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
        if (labelTwo == null) {
          break missingId;
        }

        id = R2.Id.itemLabelThree;
        MaterialTextView labelThree = ViewBindings.findChildViewById(rootView, id);
        if (labelThree == null) {
          break missingId;
        }

        id = R2.Id.itemLabelFour;
        MaterialTextView labelFour = ViewBindings.findChildViewById(rootView, id);
        if (labelFour == null) {
          break missingId;
        }

        id = R2.Id.itemLabelFive;
        MaterialTextView labelFive = ViewBindings.findChildViewById(rootView, id);
        if (labelFive == null) {
          break missingId;
        }

        id = R2.Id.itemLabelSix;
        MaterialTextView labelSix = ViewBindings.findChildViewById(rootView, id);
        if (labelSix == null) {
          break missingId;
        }

        id = R2.Id.itemLabelSeven;
        MaterialTextView labelSeven = ViewBindings.findChildViewById(rootView, id);
        if (labelSeven == null) {
          break missingId;
        }

        id = R2.Id.itemLabelEight;
        MaterialTextView labelEight = ViewBindings.findChildViewById(rootView, id);
        if (labelEight == null) {
          break missingId;
        }

        id = R2.Id.itemLabelNine;
        MaterialTextView labelNine = ViewBindings.findChildViewById(rootView, id);
        if (labelNine == null) {
          break missingId;
        }

        id = R2.Id.itemLabelTen;
        MaterialTextView labelTen = ViewBindings.findChildViewById(rootView, id);
        if (labelTen == null) {
          break missingId;
        }

        id = R2.Id.itemLabelEleven;
        MaterialTextView labelEleven = ViewBindings.findChildViewById(rootView, id);
        if (labelEleven == null) {
          break missingId;
        }

        id = R2.Id.itemLabelTwelve;
        MaterialTextView labelTwelve = ViewBindings.findChildViewById(rootView, id);
        if (labelTwelve == null) {
          break missingId;
        }

        id = R2.Id.itemLabelThirteen;
        MaterialTextView labelThirteen = ViewBindings.findChildViewById(rootView, id);
        if (labelThirteen == null) {
          break missingId;
        }

        id = R2.Id.itemLabelFourteen;
        MaterialTextView labelFourteen = ViewBindings.findChildViewById(rootView, id);
        if (labelFourteen == null) {
          break missingId;
        }

        id = R2.Id.itemLabelFifteen;
        MaterialTextView labelFifteen = ViewBindings.findChildViewById(rootView, id);
        if (labelFifteen == null) {
          break missingId;
        }

        // Arguments follow the constructor's parameter order, which starts with the root and title
        // rather than following the field order. Swapping two views of the same type here would
        // still compile but would bind the wrong widgets.
        id = com.example.purpleiptv.R.id.checkbox1year;
      android.widget.CheckBox checkbox1year = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1year == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.checkbox6month;
      android.widget.CheckBox checkbox6month = ViewBindings.findChildViewById(rootView, id);
      if (checkbox6month == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.checkboxLifetime;
      android.widget.CheckBox checkboxLifetime = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLifetime == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.constraint1YearSelection;
      androidx.constraintlayout.widget.ConstraintLayout constraint1YearSelection = ViewBindings.findChildViewById(rootView, id);
      if (constraint1YearSelection == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.constraint6MonthSelection;
      androidx.constraintlayout.widget.ConstraintLayout constraint6MonthSelection = ViewBindings.findChildViewById(rootView, id);
      if (constraint6MonthSelection == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.constraintLifetimeSelection;
      androidx.constraintlayout.widget.ConstraintLayout constraintLifetimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (constraintLifetimeSelection == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.llPrice6Month;
      androidx.appcompat.widget.LinearLayoutCompat llPrice6Month = ViewBindings.findChildViewById(rootView, id);
      if (llPrice6Month == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.llPriceLifetime;
      androidx.appcompat.widget.LinearLayoutCompat llPriceLifetime = ViewBindings.findChildViewById(rootView, id);
      if (llPriceLifetime == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.llPriceYear;
      androidx.appcompat.widget.LinearLayoutCompat llPriceYear = ViewBindings.findChildViewById(rootView, id);
      if (llPriceYear == null) {
        break missingId;
      }
      return new ItemCardBinding((ConstraintLayout) rootView, titleText, cardView,
            selectCheckBox, favoriteCheckBox, hideCheckBox, leftContainer, centerContainer,
            rightContainer, iconImage, actionsLayout, rowOne, rowTwo, rowThree,
            rootLayout, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven,
            labelEight, labelNine, labelTen, labelEleven, labelTwelve, labelThirteen,
            labelFourteen, labelFifteen, checkbox1year, checkbox6month, checkboxLifetime, constraint1YearSelection, constraint6MonthSelection, constraintLifetimeSelection, llPrice6Month, llPriceLifetime, llPriceYear);
      }
      // getResourceName turns the numeric ID into its package:type/entry name for the message; it
      // throws Resources.NotFoundException if the root's resources do not know the ID.
      String missingId = rootView.getResources().getResourceName(id);
      // A missing view is reported as an unchecked NullPointerException, so callers need no try
      // block; the message ends with the resource name from the line above.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
