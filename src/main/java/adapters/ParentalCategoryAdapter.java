/*
 * Lists live, movie and series categories, each with a lock toggle for parental control. Every row
 * shows the category name with an uncategorized fallback, its item count, and a lock icon whose
 * selected state mirrors the model's lock flag. Clicking a row passes the model to onClick, flips
 * its lock flag in place and requests a partial rebind with payload 100. The three-argument
 * onBindViewHolder routes that payload to updateLock, so only the lock icon is refreshed. Models
 * other than LiveChannel, Vod or Series get no text and are never toggled.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.purplesdk.sdkmodels.BaseModel;
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;
import com.dorvobex.purplesdk.sdkmodels.models.Series;
import com.dorvobex.purplesdk.sdkmodels.models.Vod;

import app.databinding2.CategoryItemBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

import app.navigation.StringExtKt;

@StabilityInferred(parameters = 0)
public final class ParentalCategoryAdapter extends RecyclerView.Adapter<ParentalCategoryAdapter.ParentalCategoryViewHolder> {
    public static final int $stable = 8;

    /**
     * The element type decides which getters bind, updateLock and the click handler use. The
     * constructor keeps the caller's list reference, so lock changes made here are visible
     * wherever else that list is used.
     */
    @NotNull
    public final List<BaseModel> categoryList;

    @NotNull
    public final Function1<BaseModel, Unit> onClick;

    @SourceDebugExtension({"SMAP\nParentalCategoryAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ParentalCategoryAdapter.kt\ncom/alletec/player/adapters/ParentalCategoryAdapter$ParentalCategoryViewHolder\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,106:1\n257#2,2:107\n*S KotlinDebug\n*F\n+ 1 ParentalCategoryAdapter.kt\ncom/alletec/player/adapters/ParentalCategoryAdapter$ParentalCategoryViewHolder\n*L\n54#1:107,2\n*E\n"})
    public final class ParentalCategoryViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final CategoryItemBinding binding;

        public ParentalCategoryViewHolder(@NotNull CategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // Mirrors the row's focus onto the name label's selected state, so the label is
        // highlighted only while the row has focus.
        public static final void _init_$lambda$0(ParentalCategoryViewHolder this$0, View v, boolean hasFocus) {
            this$0.binding.textCategoryName.setSelected(hasFocus);
        }

        // Reads the position at click time and invokes onClick before flipping the flag, so the
        // callback sees the state the row showed before the tap. For example, an unlocked
        // LiveChannel is passed with getLock() false and is then set to true. notifyItemChanged
        // with payload 100 then refreshes just the lock icon instead of running a full bind.
        public static final void _init_$lambda$2(ParentalCategoryViewHolder this$0, ParentalCategoryAdapter this$1, View view) {
            int pos = this$0.getAbsoluteAdapterPosition();
            BaseModel baseModel = this$1.categoryList.get(pos);
            this$1.onClick.invoke(baseModel);
            if (baseModel instanceof LiveChannel) {
                ((LiveChannel) baseModel).setLock(!((LiveChannel) baseModel).getLock());
            } else if (baseModel instanceof Vod) {
                ((Vod) baseModel).setLock(!((Vod) baseModel).getLock());
            } else if (baseModel instanceof Series) {
                ((Series) baseModel).setLock(!((Series) baseModel).getLock());
            }
            this$1.notifyItemChanged(pos, (Object) 100);
        }

        @NotNull
        public final CategoryItemBinding getBinding() {
            return this.binding;
        }

        // Runs from the two-argument onBindViewHolder, which the payload overload reaches through
        // super when no payload is present. Listeners are reinstalled on every bind, replacing
        // those left by the row's previous occupant.
        public final void bind(int position, @NotNull BaseModel baseModel) {
            Intrinsics.checkNotNullParameter(baseModel, "baseModel");
            View viewTopMargin = this.binding.viewTopMargin;
            Intrinsics.checkNotNullExpressionValue(viewTopMargin, "viewTopMargin");
            // Only the last row shows the top-margin view: with 5 items, position 4 gets VISIBLE
            // (0) and positions 0 to 3 get GONE (8).
            viewTopMargin.setVisibility(position == (ParentalCategoryAdapter.this.getItemCount() - 1) ? 0 : 8);

            if (baseModel instanceof LiveChannel) {
                this.binding.textCategoryName.setText(StringExtKt.orUncategorized(((LiveChannel) baseModel).getCategoryName()));
                this.binding.textChannelCount.setText(String.valueOf(((LiveChannel) baseModel).getChannelCountPerGroup()));
                this.binding.imageLock.setSelected(((LiveChannel) baseModel).getLock());
            } else if (baseModel instanceof Vod) {
                this.binding.textCategoryName.setText(StringExtKt.orUncategorized(((Vod) baseModel).getCategoryName()));
                this.binding.textChannelCount.setText(String.valueOf(((Vod) baseModel).getChannelCountPerGroup()));
                this.binding.imageLock.setSelected(((Vod) baseModel).getLock());
            } else if (baseModel instanceof Series) {
                this.binding.textCategoryName.setText(StringExtKt.orUncategorized(((Series) baseModel).getCategoryName()));
                this.binding.textChannelCount.setText(String.valueOf(((Series) baseModel).getChannelCountPerGroup()));
                this.binding.imageLock.setSelected(((Series) baseModel).getLock());
            }

            this.binding.layoutCategory.setOnFocusChangeListener((v, hasFocus) -> {
                _init_$lambda$0(ParentalCategoryViewHolder.this, v, hasFocus);
            });
            View constraintLayout = this.binding.layoutCategory;
            final ParentalCategoryAdapter parentalCategoryAdapter = ParentalCategoryAdapter.this;
            constraintLayout.setOnClickListener(v -> {
                _init_$lambda$2(ParentalCategoryViewHolder.this, parentalCategoryAdapter, v);
            });
        }

        // Refreshes only the lock icon from the model currently at position; the name, count and
        // listeners stay as set by the last full bind.
        public final void updateLock(int position) {
            BaseModel baseModel = ParentalCategoryAdapter.this.categoryList.get(position);
            if (baseModel instanceof LiveChannel) {
                this.binding.imageLock.setSelected(((LiveChannel) baseModel).getLock());
            } else if (baseModel instanceof Vod) {
                this.binding.imageLock.setSelected(((Vod) baseModel).getLock());
            } else if (baseModel instanceof Series) {
                this.binding.imageLock.setSelected(((Series) baseModel).getLock());
            }
        }
    }

    public ParentalCategoryAdapter(@NotNull List<? extends BaseModel> categoryList, @NotNull Function1<? super BaseModel, Unit> onClick) {
        Intrinsics.checkNotNullParameter(categoryList, "categoryList");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.categoryList = (List<BaseModel>) categoryList;
        this.onClick = (Function1<BaseModel, Unit>) onClick;
    }

    @NotNull
    public final Function1<BaseModel, Unit> getOnClick() {
        return this.onClick;
    }

    @Override
    public int getItemCount() {
        return this.categoryList.size();
    }

    @Override
    public void onBindViewHolder(@NotNull ParentalCategoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(position, this.categoryList.get(position));
    }

    /**
     * Only the first payload is inspected. An empty list falls back to a full bind, and a first
     * payload other than 100 leaves the row unchanged.
     */
    @Override
    public void onBindViewHolder(@NotNull ParentalCategoryViewHolder holder, int position, @NotNull List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else if (Intrinsics.areEqual(payloads.get(0), 100)) {
            // Payload 100 refreshes only the lock state
            holder.updateLock(position);
        }
    }

    @NotNull
    @Override
    public ParentalCategoryViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CategoryItemBinding binding = CategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ParentalCategoryViewHolder(binding);
    }
}
