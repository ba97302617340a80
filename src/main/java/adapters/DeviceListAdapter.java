/*
 * Lists the devices logged in to the account, one row per LoginDeviceData, each with a delete
 * button. bind fills the name and last-login text and picks an icon from device_type. It shows the
 * current-device label when the row's device_key equals the MAC address reported by PurpleSDK.
 * Tapping delete only forwards the row position and model to onDeleteClick. The row stays until
 * removeDeviceByKey is called, which drops the first matching entry from the list and animates its
 * removal.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.example.purpleiptv.R2;
import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.LoginDeviceData;

import app.databinding2.LoginDeviceItemBinding;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

@SourceDebugExtension({"SMAP\nDeviceListAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DeviceListAdapter.kt\ncom/alletec/player/adapters/DeviceListAdapter\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,62:1\n363#2,7:63\n*S KotlinDebug\n*F\n+ 1 DeviceListAdapter.kt\ncom/alletec/player/adapters/DeviceListAdapter\n*L\n55#1:63,7\n*E\n"})
@StabilityInferred(parameters = 0)
public final class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.LoginDeviceHolder> {
    public static final int $stable = 8;

    // Held by reference from the constructor and mutated by removeDeviceByKey, so the list passed
    // in must support remove.
    @NotNull
    public final List<LoginDeviceData> devices;

    // Called with the row's binding adapter position read at click time and the model captured
    // when the row was last bound.
    @NotNull
    public final Function2<Integer, LoginDeviceData, Unit> onDeleteClick;

    @SourceDebugExtension({"SMAP\nDeviceListAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DeviceListAdapter.kt\ncom/alletec/player/adapters/DeviceListAdapter$LoginDeviceHolder\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,62:1\n257#2,2:63\n*S KotlinDebug\n*F\n+ 1 DeviceListAdapter.kt\ncom/alletec/player/adapters/DeviceListAdapter$LoginDeviceHolder\n*L\n40#1:63,2\n*E\n"})
    public final class LoginDeviceHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final LoginDeviceItemBinding binding;

        public LoginDeviceHolder(@NotNull LoginDeviceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static final void _init_$lambda$2(LoginDeviceHolder this$0, LoginDeviceData model, DeviceListAdapter this$1, View view) {
            this$1.onDeleteClick.invoke(this$0.getBindingAdapterPosition(), model);
        }

        public final void bind(@NotNull LoginDeviceData model) {
            Intrinsics.checkNotNullParameter(model, "model");
            this.binding.textDeviceName.setText(model.getDevice_name());
            // Null-safe equality is used, so a row without a device_key is marked current only if
            // the reported MAC address is also null.
            if (Intrinsics.areEqual(PurpleSDK.Companion.getMacAddress(), model.getDevice_key())) {
                TextView textCurrentDevice = this.binding.textCurrentDevice;
                Intrinsics.checkNotNullExpressionValue(textCurrentDevice, "textCurrentDevice");
                textCurrentDevice.setVisibility(View.VISIBLE);
            } else {
                // Both branches set the visibility because holders are reused; without the GONE
                // case, a holder recycled from the current-device row would keep showing the
                // label.
                TextView textCurrentDevice2 = this.binding.textCurrentDevice;
                Intrinsics.checkNotNullExpressionValue(textCurrentDevice2, "textCurrentDevice");
                textCurrentDevice2.setVisibility(View.GONE);
            }
            // Only type 1 gets the dedicated icon; every other value, including unexpected ones,
            // falls back to the generic device icon.
            if (model.getDevice_type() == 1) {
                this.binding.imageDeviceType.setImageResource(R2.Drawables.ic_login_device_type_one);
            } else {
                this.binding.imageDeviceType.setImageResource(R2.Drawables.ic_login_device_other);
            }
            this.binding.textLastLogin.setText(model.getLast_login());
            View buttonDelete = this.binding.buttonDelete;
            final DeviceListAdapter deviceListAdapter = DeviceListAdapter.this;
            buttonDelete.setOnClickListener(v -> {
                _init_$lambda$2(LoginDeviceHolder.this, model, deviceListAdapter, v);
            });
        }
    }

    public DeviceListAdapter(@NotNull List<LoginDeviceData> list,
                             @NotNull Function2<? super Integer, ? super LoginDeviceData, Unit> onDeleteClick) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(onDeleteClick, "onDeleteClick");
        this.devices = list;
        this.onDeleteClick = (Function2<Integer, LoginDeviceData, Unit>) onDeleteClick;
    }

    @NotNull
    public final List<LoginDeviceData> getDevices() {
        return this.devices;
    }

    @Override
    public int getItemCount() {
        return this.devices.size();
    }

    // Searches linearly for the first entry whose device_key equals deviceKey; index is set to -1
    // when the iterator runs out. Example: keys [a, b, c] with deviceKey b stop at index 1, so
    // entry 1 is removed and notifyItemRemoved(1) lets the later rows shift up. With duplicate
    // keys only the first is removed, and an unknown key changes nothing.
    public final void removeDeviceByKey(@NotNull String deviceKey) {
        Intrinsics.checkNotNullParameter(deviceKey, "deviceKey");
        Iterator<LoginDeviceData> it = this.devices.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else {
                if (Intrinsics.areEqual(it.next().getDevice_key(), deviceKey)) {
                    break;
                } else {
                    index++;
                }
            }
        }
        int foundIndex = index;
        if (foundIndex == -1) {
            return;
        }
        this.devices.remove(foundIndex);
        notifyItemRemoved(foundIndex);
    }

    @Override
    public void onBindViewHolder(@NotNull LoginDeviceHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.devices.get(position));
    }

    @NotNull
    @Override
    public LoginDeviceHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LoginDeviceItemBinding binding = LoginDeviceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new LoginDeviceHolder(binding);
    }
}
