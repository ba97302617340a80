/*
 * Shows a list of category entries as cards in a RecyclerView, draws the entry matching
 * currentCategory as selected, and reports taps through onCategoryClick. onCreateViewHolder
 * inflates one ItemCardBinding per card, and onBindViewHolder passes only the position to
 * CategoryHolder.bind. bind reads the entry from categoryList and fills the title, count and lock
 * icon according to whether it is a LiveChannel, Vod, Series or CustomModel. The list, current
 * category and lock flag are all fixed at construction. Because the adapter reads the caller's
 * list directly, the caller must notify the adapter after changing that list.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ItemCardBinding;
import app.navigation.LayoutParamsExtKt;
import app.navigation.StringExtKt;

import com.example.purpleiptv.R2;
import com.dorvobex.purplesdk.sdkmodels.BaseModel;
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;
import com.dorvobex.purplesdk.sdkmodels.models.Series;
import com.dorvobex.purplesdk.sdkmodels.models.Vod;
import com.alletec.player.models.CustomModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class CategoryAdapter2 extends RecyclerView.Adapter<CategoryAdapter2.CategoryHolder> {
  public static final int STABLE = 8;
  @NotNull
  public final ArrayList<BaseModel> categoryList;
  @NotNull
  public final String currentCategory;
  @NotNull
  public final Function1<BaseModel, Unit> onCategoryClick;
  /**
   * When true, applyLockStyle resizes every card on every bind. The field is final, so recycled
   * cards always get the same sizes.
   */
  public final boolean locked;
  @NotNull
  public final Activity activity;

  public CategoryAdapter2(
      @NotNull final Activity mActivity,
      boolean isLocked,
      @NotNull final ArrayList<BaseModel> categoryList,
      @NotNull final String currentCategory,
      @NotNull final Function1<? super BaseModel, Unit> onCategoryClick
  ) {
    Intrinsics.checkNotNullParameter(mActivity, "mActivity");
    Intrinsics.checkNotNullParameter(categoryList, "categoryList");
    Intrinsics.checkNotNullParameter(currentCategory, "currentCategory");
    Intrinsics.checkNotNullParameter(onCategoryClick, "onCategoryClick");
    this.activity = mActivity;
    this.locked = isLocked;
    this.categoryList = categoryList;
    this.currentCategory = currentCategory;
    // The unchecked cast only narrows the wildcard. A function that accepts any supertype of
    // BaseModel also accepts a BaseModel.
    this.onCategoryClick = (Function1<BaseModel, Unit>) onCategoryClick;
  }

  @Override
  public int getItemCount() {
    return categoryList.size();
  }

  @Override
  public void onBindViewHolder(@NotNull final CategoryHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // The holder looks up its own entry, so the position passed here must be a valid index into
    // categoryList.
    holder.bind(position);
  }

  @Override
  @NotNull
  public CategoryHolder onCreateViewHolder(@NotNull final ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToRoot is false because RecyclerView adds the card to the parent itself.
    ItemCardBinding binding = ItemCardBinding.inflate(LayoutInflater.from(parent.getContext()),
        parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    return new CategoryHolder(binding);
  }

  @SourceDebugExtension("SMAP\nCategoryAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CategoryAdapter.kt\ncom/alletec/player/adapters/CategoryAdapter$CategoryHolder\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,129:1\n257#2,2:130\n257#2,2:132\n257#2,2:134\n257#2,2:136\n*S KotlinDebug\n*F\n+ 1 CategoryAdapter.kt\ncom/alletec/player/adapters/CategoryAdapter$CategoryHolder\n*L\n87#1:130,2\n95#1:132,2\n103#1:134,2\n111#1:136,2\n*E\n")
  public final class CategoryHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final ItemCardBinding binding;

    public CategoryHolder(@NotNull final ItemCardBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
    }

    /**
     * Reads the entry by getAbsoluteAdapterPosition at click time rather than by the bound
     * position. A card that has shifted since it was bound therefore reports the entry it now
     * stands for.
     */
    public static final void onItemClick$lambda$0(CategoryAdapter2 this$0, CategoryHolder this$1, View it) {
      this$0.onCategoryClick.invoke(this$0.categoryList.get(this$1.getAbsoluteAdapterPosition()));
    }

    /**
     * Copies the card's focus state into its selected state. Moving focus off the current
     * category's card clears its highlight until the next bind sets it again from currentCategory.
     */
    public static final void onFocusChanged$lambda$1(CategoryAdapter2 this$0, View it, boolean hasFocus) {
      it.setSelected(hasFocus);
      if (it instanceof TextView) {
        ((TextView) it).setSelected(Intrinsics.areEqual(((TextView) it).getText(), this$0.categoryList));
      }
    }

    /**
     * Passes 90 for the card height, 40 for the lock icon's square size and 12 for both text sizes
     * to the LayoutParamsExtKt helpers. Those helpers decide the units. Nothing here restores the
     * default sizes, so every card of an adapter built with locked true keeps the smaller sizes.
     */
    private final void applyLockStyle() {
      if (CategoryAdapter2.this.locked) {
        ConstraintLayout layoutCategory = this.binding.rootLayout;
        Intrinsics.checkNotNullExpressionValue(layoutCategory, "layoutCategory");
        LayoutParamsExtKt.setScaledHeight(layoutCategory, 90);
        AppCompatImageView imgLockCategory = this.binding.iconImage;
        Intrinsics.checkNotNullExpressionValue(imgLockCategory, "imgLockCategory");
        LayoutParamsExtKt.setSquareSize(imgLockCategory, 40);
        TextView txtCategoryName = this.binding.titleText;
        Intrinsics.checkNotNullExpressionValue(txtCategoryName, "txtCategoryName");
        LayoutParamsExtKt.setTextSize(txtCategoryName, 12);
        TextView txtCategoryCount = this.binding.labelOne;
        Intrinsics.checkNotNullExpressionValue(txtCategoryCount, "txtCategoryCount");
        LayoutParamsExtKt.setTextSize(txtCategoryCount, 12);
      }
    }

    @NotNull
    public final ItemCardBinding getBinding() {
      return this.binding;
    }

    /**
     * Listeners are set again on every bind because holders are recycled across positions. Both
     * listeners read their data only when they fire. An entry of none of the four types leaves the
     * title, count and icon as the previous bind left them.
     */
    public final void bind(int position) {
      applyLockStyle();
      this.binding.rootLayout.setOnClickListener(view -> onItemClick$lambda$0(CategoryAdapter2.this, this, view));
      this.binding.rootLayout.setOnFocusChangeListener(
          (view, hasFocus) -> onFocusChanged$lambda$1(CategoryAdapter2.this, view, hasFocus));
      BaseModel baseModel = categoryList.get(position);
      Intrinsics.checkNotNullExpressionValue(baseModel, "get(...)");
      BaseModel category = baseModel;
      if (category instanceof LiveChannel) {
        this.binding.rootLayout.setSelected(
            Intrinsics.areEqual(((LiveChannel) category).getCategoryId(), currentCategory));
        this.binding.titleText.setText(
            StringExtKt.orUncategorized(((LiveChannel) category).getCategoryName()));
        AppCompatImageView imgLockCategory = this.binding.iconImage;
        Intrinsics.checkNotNullExpressionValue(imgLockCategory, "imgLockCategory");
        // 0 is View.VISIBLE and 8 is View.GONE, so the lock icon appears only when getLock() is
        // true.
        imgLockCategory.setVisibility(((LiveChannel) category).getLock() ? 0 : 8);
        this.binding.labelOne.setText(
            StringExtKt.validOrEmpty(String.valueOf(((LiveChannel) category).getChannelCountPerGroup())));
      } else if (category instanceof Vod) {
        this.binding.rootLayout.setSelected(
            Intrinsics.areEqual(((Vod) category).getCategoryId(), currentCategory));
        this.binding.titleText.setText(
            StringExtKt.orUncategorized(((Vod) category).getCategoryName()));
        AppCompatImageView imgLockCategory2 = this.binding.iconImage;
        Intrinsics.checkNotNullExpressionValue(imgLockCategory2, "imgLockCategory");
        imgLockCategory2.setVisibility(((Vod) category).getLock() ? 0 : 8);
        this.binding.labelOne.setText(
            StringExtKt.validOrEmpty(String.valueOf(((Vod) category).getChannelCountPerGroup())));
      } else if (category instanceof Series) {
        this.binding.rootLayout.setSelected(
            Intrinsics.areEqual(((Series) category).getCategoryId(), currentCategory));
        this.binding.titleText.setText(
            StringExtKt.orUncategorized(((Series) category).getCategoryName()));
        AppCompatImageView imgLockCategory3 = this.binding.iconImage;
        Intrinsics.checkNotNullExpressionValue(imgLockCategory3, "imgLockCategory");
        imgLockCategory3.setVisibility(((Series) category).getLock() ? 0 : 8);
        this.binding.labelOne.setText(
            StringExtKt.validOrEmpty(String.valueOf(((Series) category).getChannelCountPerGroup())));
      } else if (category instanceof CustomModel) {
        this.binding.rootLayout.setSelected(
            Intrinsics.areEqual(((CustomModel) category).getTitle(), currentCategory));
        AppCompatImageView imgLockCategory4 = this.binding.iconImage;
        Intrinsics.checkNotNullExpressionValue(imgLockCategory4, "imgLockCategory");
        imgLockCategory4.setVisibility(View.GONE);
        this.binding.labelOne.setText(StringExtKt.validOrEmpty(((CustomModel) category).getCount()));
        TextView textView = this.binding.titleText;
        String title = ((CustomModel) category).getTitle();
        String string;
        // Built-in categories are shown with their localized labels
        if(title==null)
          string="Uncategorized";
        else
        {
          // Only these four exact, case-sensitive titles get a localized label. Any other title,
          // like a null one, displays "Uncategorized". For example, a title "favorites" shows
          // "Uncategorized", while the selection check above still compares the raw title.
          switch (title) {
            case "Favorites":
              string = activity.getResources().getString(R2.Strings.favorites);
              break;
            case "Recently Watched":
              string = activity.getResources().getString(R2.Strings.recently_watched);
              break;
            case "Recently Added":
              string = activity.getResources().getString(R2.Strings.recently_added);
              break;
            case "All":
              string = activity.getResources().getString(R2.Strings.all);
              break;
            default:
              string = "Uncategorized";
              break;
          }
        }
        textView.setText(string);
      }
    }
  }
}
