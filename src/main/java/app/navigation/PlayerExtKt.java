/*
 * Reports playback progress as a position-over-duration fraction in string form, with matching
 * versions for an ExoPlayer and an IMediaPlayer.
 */
package app.navigation;

import androidx.media3.exoplayer.ExoPlayer;

import org.jetbrains.annotations.NotNull;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerExtKt {

    @NotNull
    public static final String getProgressString(@NotNull ExoPlayer exoPlayer) {
        Intrinsics.checkNotNullParameter(exoPlayer, "<this>");
        long duration = exoPlayer.getDuration();
        long currentPosition = exoPlayer.getCurrentPosition();

        float progress = 0.0F;
        // A duration of zero or below, including ExoPlayer's negative unset marker while the
        // duration is unknown, leaves progress at 0 and avoids dividing by it; otherwise 30000 ms
        // of 120000 ms gives "0.25".
        if (duration > 0) {
            progress = ((float) currentPosition) / ((float) duration);
        }
        return String.valueOf(progress);
    }

    @NotNull
    public static final String getProgressString(@NotNull IMediaPlayer iMediaPlayer) {
        Intrinsics.checkNotNullParameter(iMediaPlayer, "<this>");
        long duration = iMediaPlayer.getDuration();
        long currentPosition = iMediaPlayer.getCurrentPosition();

        float progress = 0.0F;
        // Same guard as the ExoPlayer version: a non-positive duration reports "0.0".
        if (duration > 0) {
            progress = ((float) currentPosition) / ((float) duration);
        }
        return String.valueOf(progress);
    }
}
