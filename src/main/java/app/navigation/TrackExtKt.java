/*
 * Builds readable track titles for Media3 track groups and checks whether a renderer has tracks
 * worth listing. describeTrack reads only the group's first Format. hasTracks first requires at
 * least one track group and then defers to isTrackType for the renderer's type.
 */
package app.navigation;

import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TrackExtKt {

    @NotNull
    public static final String describeTrack(@NotNull TrackGroup receiver, int trackType, int trackIndex) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");

        // Only format 0 is read, so a group holding several formats is described by its first.
        Format format = receiver.getFormat(0);
        Intrinsics.checkNotNullExpressionValue(format, "getFormat(...)");
        String name = format.language;
        String label = format.label;
        StringBuilder sb = new StringBuilder();

        if (label != null) {
            sb.append(label);
        }
        // With no label, the title carries the 1-based index. Audio index 0 gives "Audio Track
        // #1".
        if (sb.length() == 0) {

            int number = trackIndex+1;
            // Type 3 is Media3's text track type, so subtitles get their own title; every other
            // type is titled as audio.
            if (trackType == 3) {
                sb.append("Subtitle Track #"+number);
            } else {
                sb.append("Audio Track #"+number);
            }
        }
        // The display language, in the device default locale, is appended with no separator: no
        // label, index 0 and language "fr" give "Audio Track #1French". The code "und"
        // (undetermined) is skipped.
        if (!(name == null || Intrinsics.areEqual(name, "und"))) {
            sb.append(new Locale(name).getDisplayLanguage());
        }

        return sb.toString();
    }

    public static final boolean hasTracks(@NotNull MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex) {
        Intrinsics.checkNotNullParameter(mappedTrackInfo, "<this>");
        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
        Intrinsics.checkNotNullExpressionValue(trackGroups, "getTrackGroups(...)");

        if (trackGroups.length == 0) {
            return false;
        }

        return isTrackType(mappedTrackInfo.getRendererType(rendererIndex));


    }

    public static final boolean isTrackType(int rendererType) {
        // Accepts Media3 types 1, 2 and 3, which are audio, video and text.
        return rendererType == 1 || rendererType == 2 || rendererType == 3;
    }
}
