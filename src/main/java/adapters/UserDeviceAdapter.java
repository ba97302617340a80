/*
 * Shows cloud-sync device entries as cards, starting empty until setPlaylists supplies a list. For
 * each DeviceInfo, bind loads a type icon with Glide and shows the title and a status line. The
 * entry whose mac_id matches the app's unique id reads "This Device" and, based on stored
 * activation preferences, shows either a use-code button or a premium badge. Other entries read
 * Activated or Inactive in a matching status color. Four listeners turn taps on the card, two
 * icons and the use-code button into the four constructor callbacks, each resolving the entry at
 * the holder's current position.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.CardItemBinding;

import com.bumptech.glide.Glide;
import com.example.purpleiptv.R2;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.DeviceInfo;
import com.dorvobex.purplesdk.sdknums.DeviceType;
import com.alletec.player.utils.MyApplication;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import app.core.PrefKeys;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.navigation.CommonExtKt;

import app.core.Logger2;
import app.core.PrefsStore;

@StabilityInferred(parameters = 0)
public final class UserDeviceAdapter extends RecyclerView.Adapter<UserDeviceAdapter.DevicesHolder> {
    public static final int $stable = 8;

    /**
     * Fired by a tap anywhere on the card, with the entry at the tapped position.
     */
    @NotNull
    public final Function1<DeviceInfo, Unit> onPlaylistClick;

    /**
     * Fired by a tap on the use-code button, with the entry at the tapped position.
     */
    @NotNull
    public final Function1<DeviceInfo, Unit> onUseCodeClick;

    /**
     * Receives the absolute adapter position and the entry when iconTwo is tapped.
     */
    @NotNull
    public final Function2<Integer, DeviceInfo, Unit> onEditPlaylist;

    /**
     * Receives the absolute adapter position and the entry when iconOne is tapped.
     */
    @NotNull
    public final Function2<Integer, DeviceInfo, Unit> onDeletePlaylist;

    /**
     * Replaced wholesale by setPlaylists and shrunk by removeDevice. Click handlers index into it
     * at tap time, so it must stay in step with what the RecyclerView displays.
     */
    @NotNull
    public List<DeviceInfo> playlists;

    @SourceDebugExtension({"SMAP\nUserDeviceAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 UserDeviceAdapter.kt\ncom/alletec/player/adapters/UserDeviceAdapter$DevicesHolder\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,148:1\n257#2,2:149\n257#2,2:151\n257#2,2:153\n257#2,2:155\n*S KotlinDebug\n*F\n+ 1 UserDeviceAdapter.kt\ncom/alletec/player/adapters/UserDeviceAdapter$DevicesHolder\n*L\n72#1:149,2\n73#1:151,2\n75#1:153,2\n76#1:155,2\n*E\n"})
    public final class DevicesHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final CardItemBinding binding;

        public DevicesHolder(@NotNull CardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // Each click handler resolves the entry from getAbsoluteAdapterPosition at tap time rather
        // than using the model passed to bind, so after a removal the position and entry reflect
        // the current list.
        public static final void _init_$lambda$2$lambda$1(UserDeviceAdapter this$0, DevicesHolder this$1, View view) {
            this$0.onPlaylistClick.invoke(this$0.playlists.get(this$1.getAbsoluteAdapterPosition()));
        }

        public static final void _init_$lambda$4$lambda$3(UserDeviceAdapter this$0, DevicesHolder this$1, View view) {
            this$0.onEditPlaylist.invoke(this$1.getAbsoluteAdapterPosition(), this$0.playlists.get(this$1.getAbsoluteAdapterPosition()));
        }

        public static final void _init_$lambda$6$lambda$5(UserDeviceAdapter this$0, DevicesHolder this$1, View view) {
            this$0.onDeletePlaylist.invoke(this$1.getAbsoluteAdapterPosition(), this$0.playlists.get(this$1.getAbsoluteAdapterPosition()));
        }

        public static final void _init_$lambda$9$lambda$8(UserDeviceAdapter this$0, DevicesHolder this$1, View view) {
            this$0.onUseCodeClick.invoke(this$0.playlists.get(this$1.getAbsoluteAdapterPosition()));
        }

        @NotNull
        public final CardItemBinding getBinding() {
            return this.binding;
        }

        // Maps device_type to a drawable by comparing it with the DeviceType names: MOBILE,
        // TABLET, TV and WEB each get their own icon. Any other string, null included, falls back
        // to the mobile icon, so every path returns a drawable id.
        @Nullable
        public final Integer getDeviceTypeIcon(@Nullable String deviceType) {
            return (!Intrinsics.areEqual(deviceType, DeviceType.MOBILE.toString())) ?
                    (!Intrinsics.areEqual(deviceType, DeviceType.TABLET.toString())) ?
                            (!Intrinsics.areEqual(deviceType, DeviceType.TV.toString())) ?
                                    (!Intrinsics.areEqual(deviceType, DeviceType.WEB.toString())) ?
                                            Integer.valueOf(R2.Drawables.ic_device_mobile) : Integer.valueOf(R2.Drawables.ic_device_web) : Integer.valueOf(R2.Drawables.ic_device_tv) : Integer.valueOf(R2.Drawables.ic_device_tablet) : Integer.valueOf(R2.Drawables.ic_device_mobile);
        }

        public final void bind(int position, @NotNull DeviceInfo dataModel) {
            Intrinsics.checkNotNullParameter(dataModel, "dataModel");
            // The drawable id from getDeviceTypeIcon is handed to Glide as the load source and
            // drawn into iconThree.
            Glide.with(this.binding.iconThree).n().load(getDeviceTypeIcon(dataModel.getDevice_type())).into(this.binding.iconThree);
            this.binding.captionText.setText(dataModel.getDevice_title());
            // An empty unique id skips the this-device check entirely, so every entry then gets
            // the Activated or Inactive status.
            if (MyApplication.Companion.getUniqueId().length() > 0) {
                if (Intrinsics.areEqual(dataModel.getMac_id(), MyApplication.Companion.getUniqueId())) {
                    Logger2.INSTANCE.logTagMessage( "Device","thisdevice");
                    // The device counts as activated when the stored flag is true or a non-empty
                    // activation code is stored. Either condition hides the use-code button and
                    // shows the premium badge; e.g. a false flag with a stored code still hides
                    // the button.
                    if (PrefsStore.getBoolean$default(PrefsStore.instance, PrefKeys.KEY_IS_ACTIVATE_DEVICE, false, 2, null) ||
                            PrefsStore.getString$default(PrefsStore.instance, PrefKeys.KEY_ACTIVATION_CODE, null, 2, null).length() > 0) {
                        View buttonUseCode = this.binding.buttonUseCode;
                        Intrinsics.checkNotNullExpressionValue(buttonUseCode, "buttonUseCode");
                        buttonUseCode.setVisibility(8);
                        View imagePremiumUser = this.binding.imagePremiumUser;
                        Intrinsics.checkNotNullExpressionValue(imagePremiumUser, "imagePremiumUser");
                        imagePremiumUser.setVisibility(0);
                    }else{
                        View buttonUseCode = this.binding.buttonUseCode;
                        Intrinsics.checkNotNullExpressionValue(buttonUseCode, "buttonUseCode");
                        buttonUseCode.setVisibility(0);
                        View imagePremiumUser = this.binding.imagePremiumUser;
                        Intrinsics.checkNotNullExpressionValue(imagePremiumUser, "imagePremiumUser");
                        imagePremiumUser.setVisibility(8);
                    }
                    // This branch sets only the text, not the subtitle color used by the status
                    // branches.
                    this.binding.subtitleText.setText("This Device");
                }else{
                    // A null is_active counts as active, and only an explicit 0 yields Inactive;
                    // e.g. both null and 1 show Activated in the active color.
                    Integer is_active = dataModel.is_active();
                    if (is_active == null || is_active.intValue() != 0) {
                        TextView setTextColor = this.binding.subtitleText;
                        Context context = this.itemView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        setTextColor.setTextColor(CommonExtKt.colorStateList(context, R2.Colors.device_status_active));
                        this.binding.subtitleText.setText("Activated");
                    } else {
                        this.binding.subtitleText.setText("Inactive");
                        TextView setTextColor2 = this.binding.subtitleText;
                        Context context2 = this.itemView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                        setTextColor2.setTextColor(CommonExtKt.colorStateList(context2, R2.Colors.device_status_inactive));
                    }
                }
            }else{
                // Applies the same status rule used for other devices when no unique id is
                // available.
                Integer is_active2 = dataModel.is_active();
                if (is_active2 == null || is_active2.intValue() != 0) {
                    TextView setTextColor3 = this.binding.subtitleText;
                    Context context3 = this.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                    setTextColor3.setTextColor(CommonExtKt.colorStateList(context3, R2.Colors.device_status_active));
                    this.binding.subtitleText.setText("Activated");
                } else {
                    this.binding.subtitleText.setText("Inactive");
                    TextView setTextColor4 = this.binding.subtitleText;
                    Context context4 = this.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                    setTextColor4.setTextColor(CommonExtKt.colorStateList(context4, R2.Colors.device_status_inactive));
                }
            }
            // Listeners are reattached on each bind: the card opens the entry, iconTwo edits it
            // and iconOne deletes it, and the last two also receive the position.
            View cardLayout = this.binding.cardLayout;
            final UserDeviceAdapter userDeviceAdapter = UserDeviceAdapter.this;
            cardLayout.setOnClickListener(v -> {
                _init_$lambda$2$lambda$1(userDeviceAdapter, this, v);
            });
            View iconTwo = this.binding.iconTwo;
            final UserDeviceAdapter userDeviceAdapter1 = UserDeviceAdapter.this;
            iconTwo.setOnClickListener(v -> {
                _init_$lambda$4$lambda$3(userDeviceAdapter1, this, v);
            });
            View iconOne = this.binding.iconOne;
            final UserDeviceAdapter userDeviceAdapter2 = UserDeviceAdapter.this;
            iconOne.setOnClickListener(v -> {
                _init_$lambda$6$lambda$5(userDeviceAdapter2, this, v);
            });
            View buttonUseCode = this.binding.buttonUseCode;
            final UserDeviceAdapter userDeviceAdapter3 = UserDeviceAdapter.this;
            buttonUseCode.setOnClickListener(v -> {
                _init_$lambda$9$lambda$8(userDeviceAdapter3, this, v);
            });
        }
    }

    public UserDeviceAdapter(@NotNull Function1<? super DeviceInfo, Unit> onPlaylistClickListener,
                             @NotNull Function1<? super DeviceInfo, Unit> onUseCodeClick,
                             @NotNull Function2<? super Integer, ? super DeviceInfo, Unit> onEditPlaylist,
                             @NotNull Function2<? super Integer, ? super DeviceInfo, Unit> onDeletePlaylist) {
        Intrinsics.checkNotNullParameter(onPlaylistClickListener, "onPlaylistClickListener");
        Intrinsics.checkNotNullParameter(onUseCodeClick, "onUseCodeClick");
        Intrinsics.checkNotNullParameter(onEditPlaylist, "onEditPlaylist");
        Intrinsics.checkNotNullParameter(onDeletePlaylist, "onDeletePlaylist");
        this.onPlaylistClick = (Function1<DeviceInfo, Unit>) onPlaylistClickListener;
        this.onUseCodeClick = (Function1<DeviceInfo, Unit>) onUseCodeClick;
        this.onEditPlaylist = (Function2<Integer, DeviceInfo, Unit>) onEditPlaylist;
        this.onDeletePlaylist = (Function2<Integer, DeviceInfo, Unit>) onDeletePlaylist;
        // Starts empty, so getItemCount returns 0 until setPlaylists is called.
        this.playlists = new ArrayList<>();
    }

    @NotNull
    public final List<DeviceInfo> getPlaylists() {
        return this.playlists;
    }

    /**
     * Keeps the given list itself and calls notifyDataSetChanged, so every visible row is rebound
     * without item animations.
     */
    public final void setPlaylists(@NotNull List<DeviceInfo> playlists) {
        Intrinsics.checkNotNullParameter(playlists, "playlists");
        this.playlists = playlists;
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to connection and announces removal at position. For the row
     * animation to match the list, position must be the index that entry held before removal.
     */
    public final void removeDevice(int position, @NotNull DeviceInfo connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        this.playlists.remove(connection);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return this.playlists.size();
    }

    @Override
    public void onBindViewHolder(@NotNull DevicesHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(position, this.playlists.get(position));
    }

    @NotNull
    @Override
    public DevicesHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CardItemBinding binding = CardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new DevicesHolder(binding);
    }
}
