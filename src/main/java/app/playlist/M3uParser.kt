/*
 * Imports an M3U playlist from a stream into the database as live channels, VOD items or series.
 * importLiveStreams and importPlaylist read the stream as UTF-8 in 8K-char reads and build up a
 * buffer. At about 8M chars, they pass everything before the last "#EXTINF:" marker to a save
 * method and keep the rest. The save methods split the text on "#EXTINF:", parse each piece with
 * parseEntry (which uses extractAttribute), build models and write them in batches of 5000. The
 * shared sequence counter numbers every built item, and only importLiveStreams resets it.
 */
package app.playlist

import android.text.TextUtils
import androidx.room.CoroutinesRoom
import app.api.endpoints.DateFormatter
import app.api.endpoints.StringUtils
import app.dao.InsertChannelsCallable
import app.dao.DeleteSeriesListTransaction
import app.dao.LiveChannelDaoImpl
import app.dao.SeriesDao
import app.dao.VodDao
import app.model.PlaylistEntry
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.regex.Pattern

object M3uParser {
    /**
     * Running item number shared by every build and save method in this singleton. It is reset
     * only at the start of importLiveStreams, so VOD and series numbering continues from whatever
     * value the last call left.
     */
    var sequence: Long = 0

    /**
     * Converts one parsed entry into a LiveChannelModel for connectionId, giving every archive and
     * source field a fixed default.
     */
    fun buildLiveChannel(
        entry: PlaylistEntry,
        connectionId: Long,
    ): LiveChannelModel {
        val channel = LiveChannelModel()
        // When the entry's stream id fails this check, a bare LiveChannelModel comes back without
        // connectionId or num, and sequence does not advance. saveLiveChannels still counts and
        // stores that model.
        if (entry.streamId == null || StringUtils.isNullOrNullText(entry.streamId)) {
            return channel
        }
        channel.connectionId = connectionId
        channel.streamType = "24_7"
        // Pre-increment, so the first accepted channel after a reset gets num 1. The third one
        // without a tvg-name gets num 3 and the name "Channel 3".
        sequence++
        channel.num = sequence;
        if (entry.tvgName != null) {
            channel.name = entry.tvgName
        } else {
            channel.name = "Channel $sequence"
        }
        // The model's streamId holds the entry URL. The entry's own streamId, the text after the
        // comma, is used only for the check above.
        channel.streamId = StringUtils.orEmptyIfNull(entry.url)
        channel.streamIcon = StringUtils.orEmptyIfNull(entry.logo)
        channel.epgChannelId = StringUtils.orEmptyIfNull(entry.epgChannelId)
        // A null, empty or null-text group title puts the channel in "Unknown", which is used for
        // both the category name and id.
        if (entry.groupTitle == null || TextUtils.isEmpty(entry.groupTitle) || StringUtils.isNullOrNullText(
                entry.groupTitle
            )
        ) {
            channel.categoryName = "Unknown"
            channel.categoryId = "Unknown"
        } else {
            channel.categoryName = entry.groupTitle
            channel.categoryId = entry.groupTitle
        }
        channel.userAgent = ""
        channel.added = "0"
        channel.customSid = ""
        channel.directSource = ""
        channel.tvArchive = "0"
        channel.tvArchiveId = ""
        channel.tvArchiveDuration = "0"
        return channel
    }

    /**
     * Returns the trimmed quoted value of the first occurrence of attributeName, or null when the
     * name does not appear. For `tvg-id="abc" tvg-name="x"` and "tvg-id", the value is cut after
     * the 8 chars of the name plus `="`, giving `abc" tvg-name="x"`, which ends at its first quote
     * to give "abc".
     */
    fun extractAttribute(
        extinfData: String,
        attributeName: String,
    ): String? {
        var extinfData = extinfData
        var ret: String? = null
        if (extinfData.contains(attributeName)) {
            val startIndex = extinfData.indexOf(attributeName)
            // The + 2 assumes the name is followed directly by `="`. Any other spacing shifts the
            // cut.
            extinfData = extinfData.substring(startIndex + attributeName.length + 2)
            // With no closing quote, indexOf returns -1 and the substring throws
            // StringIndexOutOfBoundsException.
            val valueEndIndex = extinfData.indexOf("\"")
            extinfData = extinfData.substring(0, valueEndIndex)
            extinfData = extinfData.replace("\"", "")
            ret = extinfData.trim { it <= ' ' }
        }
        return ret
    }

    fun parseEntry(entry: String): PlaylistEntry {
        val playlistEntry = PlaylistEntry()
        // Everything after the first newline, trimmed, becomes the URL. An entry with no newline
        // makes the substring below throw.
        val firstLineEndIndex = entry.indexOf("\n")
        var entryUrl = entry.substring(firstLineEndIndex + 1)
        playlistEntry.url = entryUrl.trim { it <= ' ' }
        var firstLine = entry.substring(0, firstLineEndIndex)
        // Starts at the last comma and keeps it: ",News" here. The comma is removed later by
        // replace when this is used as a fallback name. A first line without a comma throws here.
        val tvgName: String? =
            firstLine.substring(firstLine.lastIndexOf(","))
        var idx = firstLine.length
        var quoteFreeSegment: String
        // Find the last quote that is not escaped with a backslash
        do {
            quoteFreeSegment = firstLine.substring(0, idx)
            idx = quoteFreeSegment.lastIndexOf("\"")
        } while (quoteFreeSegment.lastIndexOf("\\\"") == idx - 1 && --idx > 0)

        // After the loop, idx is the last quote not preceded by a backslash, or -1 when there are
        // no quotes. Searching for the comma from there skips commas inside quoted values, such as
        // group-title="A, B". With idx -1 the search starts at 0 and finds the first comma.
        val channelIdIndex = firstLine.indexOf(",", idx)
        val channelId = firstLine.substring(channelIdIndex + 1)
        playlistEntry.streamId = channelId.trim { it <= ' ' }
        firstLine = firstLine.substring(0, channelIdIndex)
        // The text up to the first space, usually the duration such as "-1", is stored as
        // category. The rest holds the attributes.
        var metadataBoundary = firstLine.indexOf(" ")
        val firstLineLength = firstLine.length
        if (metadataBoundary == -1) {
            metadataBoundary = firstLineLength
        }
        var extinf = firstLine.substring(0, metadataBoundary)
        playlistEntry.category = extinf.trim { it <= ' ' }
        extinf = if (metadataBoundary + 1 < firstLineLength) firstLine.substring(metadataBoundary + 1) else ""
        // With nothing after the duration, no attribute is read, so epgChannelId, tvgName, logo
        // and groupTitle stay unset.
        if (extinf.isEmpty()) {
            return playlistEntry
        }
        extinf = extinf.trim { it <= ' ' }
        playlistEntry.epgChannelId = extractAttribute(extinf, "tvg-id")
        // An explicit tvg-name wins. Otherwise the text after the last comma, minus the comma, is
        // used.
        playlistEntry.tvgName = if (extractAttribute(extinf, "tvg-name") == null) {
            if (tvgName != null && !tvgName.equals(
                    "",
                    ignoreCase = true
                )
            ) tvgName.replace(",", "") else null
        } else {
            extractAttribute(extinf, "tvg-name")
        }
        playlistEntry.logo = extractAttribute(extinf, "tvg-logo")
        // U+FFFD is the replacement character that the UTF-8 reader inserts for malformed bytes.
        // It is stripped from group names.
        playlistEntry.groupTitle =
            extractAttribute(extinf, "group-title")?.replace("\uFFFD", "")
        return playlistEntry
    }

    /**
     * Streams a live playlist into the database and returns how many entries were parsed. Any
     * failure other than cancellation stops reading but still closes the stream and returns the
     * count reached.
     */
    suspend fun importLiveStreams(
        database: PSDatabase,
        inputStream: InputStream,
        connectionId: Long,
        allChannels: ArrayList<Any>,
        allCategories: ArrayList<Any>,
        favCategories: ArrayList<Any>,
        hiddenCategories: ArrayList<Any>,
    ): Int {
        var totalCount = 0
        // Restarts numbering so each live import numbers its channels from 1.
        sequence = 0L
        var partialContent = StringBuffer()
        var totalContentLength = 0
        val chunkSize = 1024 * 8
        try {
            val buffer = CharArray(chunkSize)
            val reader = InputStreamReader(
                inputStream,
                StandardCharsets.UTF_8
            )
            var bytesRead: Int
            while (true) {
                // The reader returns chars, not bytes, so the 8 MB threshold below is 8,388,608
                // chars.
                bytesRead = reader.read(buffer, 0, buffer.size)
                if (bytesRead == -1) break
                totalContentLength += bytesRead
                partialContent.append(String(buffer, 0, bytesRead))
                // Once 8 MB are buffered, save everything before the last entry and keep the rest
                if (totalContentLength >= 1024 * 1024 * 8) {
                    // The last entry may be cut off mid-read, so it stays in the buffer and is
                    // parsed with the next chunk or in the final save.
                    val lastEntryIndex = partialContent.lastIndexOf("#EXTINF:")
                    val chunkToProcess = partialContent.substring(0, lastEntryIndex)
                    totalCount += saveLiveChannels(
                        database, chunkToProcess, connectionId, allChannels, allCategories,
                        favCategories, hiddenCategories
                    )
                    partialContent = StringBuffer(partialContent.substring(lastEntryIndex))
                    totalContentLength = partialContent.length
                }
            }
            totalCount += saveLiveChannels(
                database, partialContent.toString(), connectionId, allChannels, allCategories,
                favCategories, hiddenCategories
            )
            try {
                inputStream.close()
            } catch (exception: IOException) {
            }
        } catch (e: Exception) {
            // Coroutine cancellation is a java.util.concurrent.CancellationException. Rethrowing
            // it lets a cancelled import stop instead of returning a count.
            if (e is CancellationException) throw e
            // Any failure other than cancellation ends the import and returns the count reached so far.
            return totalCount
        } finally {
            try {
                inputStream.close()
            } catch (exception: IOException) {
            }
        }
        return totalCount
    }

    /**
     * Same chunked reading as importLiveStreams, but each chunk goes to saveVodChannels or
     * saveSeriesChannels. The sequence counter is not reset here.
     */
    suspend fun importPlaylist(
        database: PSDatabase,
        inputStream: InputStream,
        connectionId: Long,
        allChannels: ArrayList<Any>,
        allCategories: ArrayList<Any>,
        hiddenCategories: ArrayList<Any>,
        fromVOD: Boolean,
    ): Int {
        var totalCount = 0
        var partialContent = StringBuffer()
        val chunkSize = 1024 * 8
        var totalContentLength = 0
        try {
            val buffer = CharArray(chunkSize)
            val reader = InputStreamReader(
                inputStream,
                StandardCharsets.UTF_8
            )
            var bytesRead: Int
            while (true) {
                bytesRead = reader.read(buffer, 0, buffer.size)
                if (bytesRead == -1) break
                totalContentLength += bytesRead
                partialContent.append(String(buffer, 0, bytesRead))
                // Once 8 MB are buffered, save everything before the last entry and keep the rest
                if (totalContentLength >= 1024 * 1024 * 8) {
                    val lastEntryIndex = partialContent.lastIndexOf("#EXTINF:")
                    val chunkToProcess = partialContent.substring(0, lastEntryIndex)
                    // fromVOD selects the target for every chunk of one call. A playlist is stored
                    // entirely as VOD or entirely as series.
                    totalCount += if (fromVOD) saveVodChannels(
                        database, chunkToProcess, connectionId
                    )
                    else saveSeriesChannels(database, chunkToProcess, connectionId)
                    partialContent = StringBuffer(partialContent.substring(lastEntryIndex))
                    totalContentLength = partialContent.length
                }
            }
            totalCount += if (fromVOD) saveVodChannels(database, partialContent.toString(), connectionId)
            else saveSeriesChannels(database, partialContent.toString(), connectionId)
            try {
                inputStream.close()
            } catch (exception: IOException) {
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            return totalCount
        } finally {
            try {
                inputStream.close()
            } catch (exception: IOException) {
            }
        }
        return totalCount
    }

    /**
     * Parses every entry in allContent into live channels and inserts them in batches of 5000. It
     * returns the number of entries that parsed without throwing.
     */
    suspend fun saveLiveChannels(
        database: PSDatabase,
        allContent: String,
        connectionId: Long,
        allChannels: ArrayList<Any>,
        allCategories: ArrayList<Any>,
        favCategories: ArrayList<Any>,
        hiddenCategories: ArrayList<Any>,
    ): Int {
        var totalCount = 0
        val allPlaylistChannel = ArrayList<LiveChannelModel>()
        try {
            val entries: Array<String> = Pattern.compile("#EXTINF:").split(allContent)
            for (entry in entries) {
                // A failure in one entry is logged and skipped, so the rest of the chunk is still
                // saved.
                try {
                    if (entry.startsWith("#EXTM3U")) continue
                    if (!ApiService.isEntryLine(entry)) continue
                    val playlistEntry = parseEntry(entry)
                    // Counted before building, so entries that become bare models are included in
                    // the count.
                    ++totalCount
                    val channelModel: LiveChannelModel = buildLiveChannel(playlistEntry, connectionId)
                    allPlaylistChannel.add(channelModel)
                    if (allPlaylistChannel.size >= 5000) {
                        val dao = database.appDesignDao as LiveChannelDaoImpl
                        // CoroutinesRoom.execute runs the insert in a transaction and suspends
                        // until it finishes, so clearing the list afterwards does not affect the
                        // batch.
                        CoroutinesRoom.execute(dao.database, true, InsertChannelsCallable(dao, allPlaylistChannel))
                        allPlaylistChannel.clear()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val dao = database.appDesignDao as LiveChannelDaoImpl
        // Flushes the remaining fewer-than-5000 channels. This runs even when the list is empty.
        CoroutinesRoom.execute(dao.database, true, InsertChannelsCallable(dao, allPlaylistChannel))
        allPlaylistChannel.clear()
        return totalCount
    }

    /**
     * Builds VodModels from allContent and saves them in batches of 5000. There is no per-entry
     * try here, so an entry that throws ends the whole call. importPlaylist then returns without
     * this chunk's count, while batches already saved stay in the database.
     */
    suspend fun saveVodChannels(
        database: PSDatabase,
        allContent: String,
        connectionId: Long,
    ): Int {
        var totalCount = 0
        val allPlaylistVOD: ArrayList<VodModel> = ArrayList()
        val entries: Array<String> = Pattern.compile("#EXTINF:").split(allContent)
        for (entry in entries) {
            if (entry.startsWith("#EXTM3U")) continue
            if (!ApiService.isEntryLine(entry)) continue
            val playlistEntry = parseEntry(entry)
            val vodModal = VodModel()
            // Entries with a blank or null-text stream id are skipped before numbering, so they
            // use no sequence number and are not counted.
            if (StringUtils.isNullOrBlankOrNullText(playlistEntry.streamId)) continue
            vodModal.connectionId = connectionId
            vodModal.streamType = "VOD"
            // A missing or "null" title gives "Movie N", using the same number as num.
            sequence++
            vodModal.num = sequence
            val category = playlistEntry.groupTitle
            val title = playlistEntry.tvgName
            // A missing or "null" title gives "Movie N", using the same number as num.
            vodModal.name = (if (title == null || title
                    .isEmpty() || "null".equals(title, ignoreCase = true)
            ) "Movie $sequence"
            else title)
            vodModal.streamId = playlistEntry.url
            vodModal.streamIcon = playlistEntry.logo
            // Each item gets the import time, not a date from the playlist.
            vodModal.added = DateFormatter.formatTimestamp(System.currentTimeMillis())
            vodModal.categoryName = if (category == null || category
                    .isEmpty() || "null".equals(category, ignoreCase = true)
            ) "Unknown"
            else category
            vodModal.categoryId = if (category == null || category
                    .isEmpty() || "null".equals(category, ignoreCase = true)
            ) "Unknown"
            else category
            vodModal.containerExtension = "mp4"
            ++totalCount
            allPlaylistVOD.add(vodModal)
            if (allPlaylistVOD.size >= 5000) {
                val dao = database.shortsFavouriteDao as VodDao
                // Saved straight through VodDao.saveVods, not wrapped in CoroutinesRoom.execute as
                // the live and series batches are.
                dao.saveVods(allPlaylistVOD)
                allPlaylistVOD.clear()
            }
        }

        val dao = database.shortsFavouriteDao as VodDao
        dao.saveVods(allPlaylistVOD)
        allPlaylistVOD.clear()
        return totalCount
    }

    /**
     * Builds SeriesModels from allContent the same way as saveVodChannels and hands them to the
     * series DAO in batches of 5000.
     */
    suspend fun saveSeriesChannels(
        database: PSDatabase,
        allContent: String,
        connectionId: Long,
    ): Int {
        var totalCount = 0
        val allPlaylistSeriesStreams: ArrayList<SeriesModel> = ArrayList()
        val entries: Array<String> = Pattern.compile("#EXTINF:").split(allContent)
        for (entry in entries) {
            if (entry.startsWith("#EXTM3U")) continue
            if (!ApiService.isEntryLine(entry)) continue
            val playlistEntry = parseEntry(entry)
            val seriesModel = SeriesModel()
            if (StringUtils.isNullOrBlankOrNullText(playlistEntry.streamId)) continue
            seriesModel.connectionId = connectionId
            sequence++
            seriesModel.num = sequence
            val groupTitle = playlistEntry.groupTitle
            // The series name comes from the group title, not tvg-name. A missing, empty or "null"
            // group gives "Show N", so all entries in one group share the same name.
            seriesModel.name = (if (groupTitle == null || groupTitle.isEmpty()
            ) "Show " + sequence
            else if ("null".equals(groupTitle, ignoreCase = true)) "Show $sequence"
            else groupTitle)
            // seriesId is the text after the comma in the EXTINF line, and the entry URL is not
            // stored.
            seriesModel.seriesId = playlistEntry.streamId
            seriesModel.backdrop = playlistEntry.logo
            seriesModel.lastModified = DateFormatter.formatTimestamp(System.currentTimeMillis())
            val category = playlistEntry.groupTitle
            seriesModel.categoryName = if (category == null || category
                    .isEmpty() || "null".equals(category, ignoreCase = true)
            ) "Unknown"
            else category
            seriesModel.categoryId = if (category == null || category
                    .isEmpty() || "null".equals(category, ignoreCase = true)
            ) "Unknown"
            else category
            ++totalCount
            allPlaylistSeriesStreams.add(seriesModel)
            if (allPlaylistSeriesStreams.size >= 5000) {
                val dao = database.userDataManageDao as SeriesDao
                // Each batch goes through CoroutinesRoom.execute in a transaction with
                // DeleteSeriesListTransaction, and the call suspends until it completes.
                CoroutinesRoom.execute(dao.database, true, DeleteSeriesListTransaction(dao, allPlaylistSeriesStreams))
                allPlaylistSeriesStreams.clear()
            }
        }
        val dao = database.userDataManageDao as SeriesDao
        CoroutinesRoom.execute(dao.database, true, DeleteSeriesListTransaction(dao, allPlaylistSeriesStreams))
        allPlaylistSeriesStreams.clear()
        return totalCount
    }
}
