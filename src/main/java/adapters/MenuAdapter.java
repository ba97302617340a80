/*
 * Shows a list of strings as clickable cards, each titled with one string, and reports clicks to
 * the caller by index. The list is read directly, so the index passed to the callback is the
 * string's position in that list.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ItemCardBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    @NotNull
    public final List<String> menuList;
    @NotNull
    public final Function1<? super Integer, Unit> onClickListener;
    public final String tag;

    public MenuAdapter(@NotNull List<String> menuList, @NotNull Function1<? super Integer, Unit> onClickListener) {
        super();
        this.menuList = menuList;
        this.onClickListener = onClickListener;
        // Holds the simple class name, "MenuAdapter", as a tag string, and nothing shown here
        // reads it.
        this.tag = MenuAdapter.class.getSimpleName();
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    @Override
    public void onBindViewHolder(@NotNull MenuViewHolder holder, int position) {
        holder.bind(menuList.get(position));
    }

    @Override
    @NotNull
    public MenuViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ItemCardBinding binding = ItemCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MenuViewHolder(binding);
    }

    /**
     * ViewHolder for managing individual card items
     */
    public final class MenuViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ItemCardBinding binding;

        public MenuViewHolder(@NotNull ItemCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(@NotNull String title) {
            binding.titleText.setText(title);
            // The position is read when the click happens, not at bind time, so it reflects moves
            // since binding. It can be RecyclerView.NO_POSITION (-1) while the holder is being
            // removed, and this listener passes that value to the callback as is.
            binding.cardView.setOnClickListener(view -> onClickListener.invoke(getAbsoluteAdapterPosition()));
        }
    }
}
