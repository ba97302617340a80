/*
 * Lists VPN locations as cards labelled with country and city, and passes the tapped entry to the
 * onVpnSelect callback. The adapter holds the caller's list and reports its size, and
 * onBindViewHolder hands each entry to VpnHolder.bind. That method sets the label and a click
 * listener on the card container, and the listener looks the entry up again at click time.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.purplesdk.sdkmodels.VPN;

import java.util.ArrayList;

import app.databinding2.ItemCardBindingBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class VpnAdapter extends RecyclerView.Adapter<VpnAdapter.VpnHolder> {
    public static final int $stable = 8;
    @NotNull
    public final ArrayList<VPN> vpnList;
    @NotNull
    public final Function1<VPN, Unit> onVpnSelect;

    public VpnAdapter(@NotNull ArrayList<VPN> vpnList, @NotNull Function1<? super VPN, Unit> onVpnSelect) {
        Intrinsics.checkNotNullParameter(vpnList, "vpnList");
        Intrinsics.checkNotNullParameter(onVpnSelect, "onVpnSelect");
        this.vpnList = vpnList;
        this.onVpnSelect = (Function1<VPN, Unit>) onVpnSelect;
    }

    public final class VpnHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ItemCardBindingBase binding;

        /**
         * The position is read at click time. NO_POSITION (-1) means the holder is detached from
         * any item, and the click is then ignored instead of indexing the list with -1.
         */
        public static final void bind$lambda$0(VpnAdapter adapter, VpnHolder holder, View it) {
            Function1 function1 = VpnAdapter.access$getOnVpnSelect$p(adapter);
            int position = holder.getAbsoluteAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Object object = VpnAdapter.access$getVpnList$p(adapter).get(position);
            Intrinsics.checkNotNullExpressionValue(object, "get(...)");
            function1.invoke(object);
        }

        public VpnHolder(@NotNull ItemCardBindingBase binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(@NotNull VPN vpn) {
            Intrinsics.checkNotNullParameter(vpn, "vpn");
            // The label is the country followed by the city in parentheses; for example, country
            // Spain and city Madrid give "Spain (Madrid)".
            this.binding.titleText.setText(vpn.getCountry() + " (" + vpn.getCity() + ")");
            View view = this.binding.container;
            VpnAdapter vpnAdapter = VpnAdapter.this;
            VpnHolder holder = this;
            // Set on each bind, replacing the listener of the holder's previous entry; it captures
            // only the adapter and the holder.
            view.setOnClickListener(v -> bind$lambda$0(vpnAdapter, holder, v));
        }
    }

    public static final Function1 access$getOnVpnSelect$p(VpnAdapter adapter) {
        return adapter.onVpnSelect;
    }

    public static final ArrayList access$getVpnList$p(VpnAdapter adapter) {
        return adapter.vpnList;
    }

    public int getItemCount() {
        return this.vpnList.size();
    }

    public void onBindViewHolder(@NotNull VpnHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.vpnList.get(position));
    }

    @NotNull
    public VpnHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemCardBindingBase binding = ItemCardBindingBase.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new VpnHolder(binding);
    }
}
