/*
 * Shows category rows built from live channel entries or custom entries. One row is highlighted by
 * the adapter's selectedPosition, and a lock icon appears for locked channel categories. The
 * adapter owns the list, the selection and a callback. CategoryHolder.bind sets the selected look,
 * the label, the lock icon and the listeners. A click moves the selection, rebinds the old and new
 * rows, then passes the clicked entry and its position to the callback. Focus only toggles the
 * label's selected state. Custom entries titled All, Favorites or Recently Added get localized
 * strings from the activity, and any other title shows Uncategorized.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.example.purpleiptv.R;
import com.dorvobex.purplesdk.sdkmodels.BaseModel;
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;
import com.alletec.player.models.CustomModel;

import java.util.ArrayList;

import app.databinding2.EpgCategoryItemBinding;

import app.navigation.LayoutParamsExtKt;
import app.navigation.StringExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

/* compiled from: EpgCategoryAdapter.kt */
@StabilityInferred(parameters = 0)
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {
    public static final int VERSION = 8;
    @NotNull
    public final Activity activity;
    /**
     * Kept by reference. An entry that is neither LiveChannel nor CustomModel gets no label or
     * lock setting in bind, so its row keeps whatever the recycled view showed.
     */
    @NotNull
    public final ArrayList<BaseModel> categories;
    @NotNull
    public final String currentCategory;
    public final boolean lockEnabled;
    @NotNull
    public final Function2<BaseModel, Integer, Unit> onCategoryClick;
    /**
     * Position of the highlighted row, 0 by default, so the first row is drawn selected before any
     * click.
     */
    public int selectedPosition;

    public CategoryAdapter(boolean lockEnabled, @NotNull Activity mActivity, @NotNull ArrayList<BaseModel> categoryList, @NotNull String currentCategory, @NotNull Function2<? super BaseModel, ? super Integer, Unit> onCategoryClick) {
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        Intrinsics.checkNotNullParameter(categoryList, "categoryList");
        Intrinsics.checkNotNullParameter(currentCategory, "currentCategory");
        Intrinsics.checkNotNullParameter(onCategoryClick, "onCategoryClick");
        this.lockEnabled = lockEnabled;
        this.activity = mActivity;
        this.categories = categoryList;
        this.currentCategory = currentCategory;
        this.onCategoryClick = (Function2<BaseModel, Integer, Unit>) onCategoryClick;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(@NotNull CategoryHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(position);
    }

    @Override
    @NotNull
    public CategoryHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        EpgCategoryItemBinding categoryItemBinding = EpgCategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(categoryItemBinding, "inflate(...)");
        return new CategoryHolder(categoryItemBinding);
    }

    /* compiled from: EpgCategoryAdapter.kt */
    @SourceDebugExtension({"SMAP\nEpgCategoryAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 EpgCategoryAdapter.kt\ncom/alletec/player/adapters/EpgCategoryAdapter$CategoryHolder\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,109:1\n257#2,2:110\n257#2,2:112\n*S KotlinDebug\n*F\n+ 1 EpgCategoryAdapter.kt\ncom/alletec/player/adapters/EpgCategoryAdapter$CategoryHolder\n*L\n87#1:110,2\n93#1:112,2\n*E\n"})
    public final class CategoryHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final EpgCategoryItemBinding binding;

        @NotNull
        public final EpgCategoryItemBinding getBinding() {
            return this.binding;
        }

        public CategoryHolder(@NotNull EpgCategoryItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(int position) {
            // Only with lockEnabled does every bind set the label text size to 12.
            if (CategoryAdapter.this.lockEnabled) {
                TextView textCategory = this.binding.textCategory;
                Intrinsics.checkNotNullExpressionValue(textCategory, "textCategory");
                LayoutParamsExtKt.setTextSize(textCategory, 12);
            }
            // Compares the binding position with selectedPosition on every bind, so a recycled row
            // does not carry a stale highlight.
            this.binding.categoryItem.setSelected(getBindingAdapterPosition() == CategoryAdapter.this.selectedPosition);
            View view = this.binding.categoryItem;
            final CategoryAdapter categoryAdapter = CategoryAdapter.this;
            view.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view2) {
                    CategoryAdapter.CategoryHolder.handleClick(categoryAdapter, CategoryAdapter.CategoryHolder.this, view2);
                }
            });
            // Both listeners go on the same categoryItem view and replace any set by an earlier
            // bind.
            view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override // android.view.View.OnFocusChangeListener
                public final void onFocusChange(View view2, boolean z) {
                    CategoryAdapter.CategoryHolder.handleFocusChange(CategoryAdapter.CategoryHolder.this, view2, z);
                }
            });
            Object obj = CategoryAdapter.this.categories.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            BaseModel baseModel = (BaseModel) obj;
            // A channel entry shows its category name after orUncategorized is applied, and the
            // lock icon is visible only when getLock is true (0 is VISIBLE, 8 is GONE).
            if (baseModel instanceof LiveChannel) {
                TextView textView = this.binding.textCategory;
                LiveChannel liveChannel = (LiveChannel) baseModel;
                String categoryName = liveChannel.getCategoryName();
                textView.setText(StringExtKt.orUncategorized(categoryName));
                View imageView = this.binding.imgLockCategory;
                Intrinsics.checkNotNullExpressionValue(imageView, "imgLockCategory");
                imageView.setVisibility(liveChannel.getLock() ? 0 : 8);
                // Returning here keeps the custom-entry branch from running for channels.
                return;
            }
            if (baseModel instanceof CustomModel) {
                View imageView2 = this.binding.imgLockCategory;
                Intrinsics.checkNotNullExpressionValue(imageView2, "imgLockCategory");
                imageView2.setVisibility(View.GONE);
                TextView textView2 = this.binding.textCategory;
                CustomModel customModel = (CustomModel) baseModel;
                String title = customModel.getTitle();
                // Exact, case-sensitive matches on the English titles choose a localized resource;
                // a null title or any other title shows the literal Uncategorized. For example,
                // the title Favorites shows R.string.favorites.
                textView2.setText((title != null && title.equals("All")) ? CategoryAdapter.this.activity.getResources().getString(R.string.all) : (title != null && title.equals("Favorites")) ? CategoryAdapter.this.activity.getResources().getString(R.string.favorites) : (title != null && title.equals("Recently Added")) ? CategoryAdapter.this.activity.getResources().getString(R.string.recently_added) : "Uncategorized");
            }
        }

        public static final void handleClick(CategoryAdapter adapter, CategoryHolder holder, View view) {
            // The old position is saved before it is overwritten so both rows can be refreshed.
            // For example, with row 1 selected and a click on row 4: selectedPosition becomes 4,
            // rows 1 and 4 are rebound, and the callback gets the entry at 4 with 4. Clicking the
            // selected row again rebinds it and still fires the callback.
            int selectedPosition = adapter.selectedPosition;
            adapter.selectedPosition = holder.getBindingAdapterPosition();
            adapter.notifyItemChanged(selectedPosition);
            adapter.notifyItemChanged(adapter.selectedPosition);
            Function2<BaseModel, Integer, Unit> onCategoryClick = adapter.onCategoryClick;
            // The entry is read by absolute position while the reported index is the binding
            // position; when this adapter is used on its own, the two are equal.
            BaseModel obj = adapter.categories.get(holder.getAbsoluteAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            onCategoryClick.invoke(obj, Integer.valueOf(holder.getBindingAdapterPosition()));
        }

        public static final void handleFocusChange(CategoryHolder holder, View view, boolean z) {
            // The label's selected state follows focus, separately from the row's selected state
            // set in bind.
            holder.binding.textCategory.setSelected(z);
        }
    }
}
