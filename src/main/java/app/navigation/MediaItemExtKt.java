/*
 * Reads a display name and an ID from a LiveChannel, Vod or Series by checking the runtime type;
 * any other object, or null, yields an empty string.
 */
package app.navigation;

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;
import com.dorvobex.purplesdk.sdkmodels.models.Series;
import com.dorvobex.purplesdk.sdkmodels.models.Vod;

import org.jetbrains.annotations.Nullable;

public final class MediaItemExtKt {

    @Nullable
    public static final String getName2(@Nullable Object receiver) {
        if (receiver instanceof LiveChannel) {
            return ((LiveChannel) receiver).getName();
        }
        return receiver instanceof Vod ? ((Vod) receiver).getName() : receiver instanceof Series ? ((Series) receiver).getName() : "";
    }

    @Nullable
    public static final String getStreamId2(@Nullable Object receiver) {
        if (receiver instanceof LiveChannel) {
            return ((LiveChannel) receiver).getStreamId();
        }
        // For a Series the returned value is getSeriesId(), while the other two types return
        // getStreamId().
        return receiver instanceof Vod ? ((Vod) receiver).getStreamId() : receiver instanceof Series ? ((Series) receiver).getSeriesId() : "";
    }
}
