/*
 * Lists time zones as one-line rows and passes the tapped SpinnerModel to onClickListener. Each
 * row shows the GMT name and the GMT time joined by a hyphen. The list is kept as given and read
 * both at bind time and at click time.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ItemCardBindingBase;

import com.alletec.player.models.SpinnerModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class TimeZoneAdapter extends RecyclerView.Adapter<TimeZoneAdapter.TimeZoneHolder> {
  public static final int STABLE = 8;
  @NotNull
  public final List<SpinnerModel> timeZoneList;
  @NotNull
  public final Function1<SpinnerModel, Unit> onClickListener;

  public TimeZoneAdapter(
      @NotNull List<SpinnerModel> timeZoneList,
      @NotNull final Function1<? super SpinnerModel, Unit> onClickListener
  ) {
    Intrinsics.checkNotNullParameter(timeZoneList, "timeZoneList");
    Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
    this.timeZoneList = timeZoneList;
    // The unchecked cast only narrows the wildcard, which is valid because the function accepts a
    // SpinnerModel.
    this.onClickListener = (Function1<SpinnerModel, Unit>) onClickListener;
  }

  @Override
  public int getItemCount() {
    return timeZoneList.size();
  }

  @Override
  public void onBindViewHolder(@NotNull TimeZoneHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // The model is taken directly from timeZoneList, with no null check, before being handed to
    // bind.
    holder.bind(timeZoneList.get(position));
  }

  @Override
  @NotNull
  public TimeZoneHolder onCreateViewHolder(@NotNull final ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    ItemCardBindingBase binding = ItemCardBindingBase.inflate(LayoutInflater.from(parent.getContext()),
        parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    return new TimeZoneHolder(binding);
  }

  public final class TimeZoneHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final ItemCardBindingBase binding;

    public TimeZoneHolder(@NotNull final ItemCardBindingBase binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
    }

    /**
     * Looks the model up by the holder's adapter position at click time, so it reports whatever
     * timeZoneList holds at that position then.
     */
    public static final void bind$lambda$0(TimeZoneAdapter this$0, TimeZoneHolder this$1, View v) {
      this$0.onClickListener.invoke(this$0.timeZoneList.get(this$1.getAbsoluteAdapterPosition()));
    }

    public final void bind(@NotNull final SpinnerModel spinnerModel) {
      Intrinsics.checkNotNullParameter(spinnerModel, "spinnerModel");
      // String concatenation joins name and time as they are. For example, name "A" and time "B"
      // show "A-B", and a null part appears as the text "null".
      this.binding.titleText.setText(
          spinnerModel.getGmtName() + "-" + spinnerModel.getGmttime());
      // Reset on every bind because recycled rows reuse their container view.
      this.binding.container.setOnClickListener(
          (v) -> bind$lambda$0(TimeZoneAdapter.this, this, v));
    }
  }
}
