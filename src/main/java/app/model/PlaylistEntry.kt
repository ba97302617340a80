package app.model

/** One #EXTINF entry of an M3U playlist with its stream URL (app/playlist/M3uParser). */
class PlaylistEntry {
    var url: String? = null
    var streamId: String? = null
    var category: String? = null
    var epgChannelId: String? = null
    var tvgName: String? = null
    var logo: String? = null
    var groupTitle: String? = null
}
