package app.playlist

/** Checks on the pieces of an M3U playlist text that M3uParser splits at each "#EXTINF:". */
object ApiService {

    /**
     * Whether a piece is a whole entry: an attribute line holding the ",title" separator, then a
     * non-blank stream URL line. Anything else would make M3uParser.parseEntry throw.
     */
    fun isEntryLine(entry: String): Boolean {
        val lineEnd = entry.indexOf('\n')
        if (lineEnd < 0) return false
        return entry.substring(0, lineEnd).contains(',') && entry.substring(lineEnd + 1).isNotBlank()
    }
}
