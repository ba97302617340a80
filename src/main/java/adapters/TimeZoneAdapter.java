package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ItemCardBindingBase;

import com.alletec.player.models.SpinnerModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import p30.l_2;

import vv.y2_2;

import ww.l0_2;

@k4.v_2(parameters = 0)
public final class TimeZoneAdapter extends RecyclerView.Adapter<TimeZoneAdapter.TimeZoneHolder> {
  public static final int STABLE = 8;
  @l_2
  public final List<SpinnerModel> timeZoneList;
  @l_2
  public final Function1<SpinnerModel, y2_2> onClickListener;

  public TimeZoneAdapter(
      @l_2 List<SpinnerModel> timeZoneList,
      @l_2 final Function1<? super SpinnerModel, y2_2> onClickListener
  ) {
    l0_2.p(timeZoneList, "timeZoneList");
    l0_2.p(onClickListener, "onClickListener");
    this.timeZoneList = timeZoneList;
    this.onClickListener = (Function1<SpinnerModel, y2_2>) onClickListener;
  }

  @Override
  public int getItemCount() {
    return timeZoneList.size();
  }

  @Override
  public void onBindViewHolder(@l_2 TimeZoneHolder holder, int position) {
    l0_2.p(holder, "holder");
    holder.bind(timeZoneList.get(position));
  }

  @Override
  @l_2
  public TimeZoneHolder onCreateViewHolder(@l_2 final ViewGroup parent, int viewType) {
    l0_2.p(parent, "parent");
    ItemCardBindingBase binding = ItemCardBindingBase.inflate(LayoutInflater.from(parent.getContext()),
        parent, false);
    l0_2.o(binding, "inflate(...)");
    return new TimeZoneHolder(binding);
  }

  public final class TimeZoneHolder extends RecyclerView.ViewHolder {
    @l_2
    public final ItemCardBindingBase binding;

    public TimeZoneHolder(@l_2 final ItemCardBindingBase binding) {
      l0_2.p(binding, "binding");
      super(binding.getRoot());
      this.binding = binding;
    }

    /**
     * The bound spinnerModel is not used here. The item is reread from timeZoneList by the
     * holder's absolute position at click time.
     */
    public static final void bind$lambda$0(TimeZoneAdapter this$0, TimeZoneHolder this$1, View v) {
      this$0.onClickListener.invoke(this$0.timeZoneList.get(this$1.getAbsoluteAdapterPosition()));
    }

    public final void bind(@l_2 final SpinnerModel spinnerModel) {
      l0_2.p(spinnerModel, "spinnerModel");
      // The parts are joined with a literal hyphen: name "GMT" and time "+05:00" give
      // "GMT-+05:00".
      this.binding.titleText.setText(
          spinnerModel.getGmtName() + "-" + spinnerModel.getGmttime());
      this.binding.root.setOnClickListener(
          (v) -> bind$lambda$0(TimeZoneAdapter.this, this, v));
    }
  }
}
