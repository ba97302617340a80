package tv.danmaku.ijk.media.player;

/** Stand-in for ijkplayer's IMediaPlayer (served by no registry): the members the code reads of a player. */
public interface IMediaPlayer {
    /** In milliseconds. */
    long getDuration();

    /** In milliseconds. */
    long getCurrentPosition();
}
