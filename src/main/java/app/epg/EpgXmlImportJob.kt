/*
 * Reads an XML programme guide file with a pull parser and stores each programme element as an EPG
 * row as soon as its closing tag is read. run sets the shared importer's active flag, opens the
 * file and hands the parser to parseStream. parseStream publishes RUNNING, builds one programme
 * per start tag, fills in its title from the last text seen, and inserts it at its end tag.
 * Afterwards run writes out anything still held in importer.programmes and publishes COMPLETED, or
 * it publishes FAILED on a parse or IO error.
 */
package app.epg

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import app.api.endpoints.EpgTime
import app.dao.EpgDaoImpl
import app.dao.EpgInsertCallable
import app.dao.EpgLatestCallable
import app.dao.EpgTop10Callable
import androidx.room.util.createCancellationSignal
import androidx.room.RoomSQLiteQuery
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class EpgXmlImportJob(
    private val importer: EpgManager,
    private val file: File
) {
    suspend fun run() {
        // This must be true before parsing, because parseStream's loop runs only while it stays
        // true; setting it to false during the import ends the loop at the next event.
        importer.active = true
        try {
            val factory = XmlPullParserFactory.newInstance()
            val parser = factory.newPullParser()
            // use closes the stream whether parsing returns or throws.
            FileInputStream(file).use { input ->
                parseStream(parser, input)
            }
        } catch (e: XmlPullParserException) {
            // Parse and IO errors publish FAILED and return early, so the programmes list below is
            // not touched; any other exception type propagates to the caller.
            e.printStackTrace()
            importer.publishStatus(FetchStatus.FAILED)
            return
        } catch (e: IOException) {
            e.printStackTrace()
            importer.publishStatus(FetchStatus.FAILED)
            return
        }
        // This runs only when parsing finished without a caught parse or IO error.
        if (importer.programmes.isEmpty()) {
            importer.publishStatus(FetchStatus.COMPLETED)
        } else {
            // Anything still buffered in importer.programmes is written in one transaction by
            // replaceAllInTransaction; the cast throws ClassCastException if the DAO is another
            // implementation.
            val daoImpl = importer.psDatabase.epgDao() as EpgDaoImpl
            val items = importer.programmes
            daoImpl.replaceAllInTransaction(items)
            // The list is cleared after the write so a later run does not write the same items
            // again.
            importer.programmes.clear()
            importer.publishStatus(FetchStatus.COMPLETED)
        }
    }

    private suspend fun parseStream(parser: XmlPullParser, input: FileInputStream) {
        var event: Int
        // This holds the most recent TEXT event, including whitespace between tags. For
        // <title>News</title>, the TEXT event sets it to News, and the title end tag copies that
        // into programmeTitle.
        var text = ""
        var programme: EPGModelDescription? = null
        parser.setInput(input, "UTF-8")
        event = parser.eventType
        // RUNNING is published before the first event, so listeners see RUNNING before run
        // publishes COMPLETED or FAILED.
        importer.publishStatus(FetchStatus.RUNNING)
        // Parsing stops early once the importer is no longer active
        while (event != XmlPullParser.END_DOCUMENT && importer.active) {
            val name = parser.name
            when (event) {
                XmlPullParser.START_TAG -> if (name.equals("programme", ignoreCase = true)) {
                    // Each programme start tag creates a fresh object; the previous one was
                    // already inserted at its end tag.
                    programme = EPGModelDescription()
                    programme.connectionId = importer.psData.connection.uid
                    programme.startTime = EpgTime.parse(parser.getAttributeValue(null, "start"))
                    programme.endTime = EpgTime.parse(parser.getAttributeValue(null, "stop"))
                    // programmeDate is derived from the parsed start time, so it follows whatever
                    // EpgTime.parse returns for the start attribute.
                    programme.programmeDate = EpgTime.format(programme.startTime)
                    programme.epgChannelId = parser.getAttributeValue(null, "channel")
                }

                XmlPullParser.TEXT -> text = parser.text
                XmlPullParser.END_TAG -> if (name.equals("programme", ignoreCase = true)) {
                    if (programme != null) {
                        val dao = importer.psDatabase.epgDao() as EpgDaoImpl
                        val top10Query = RoomSQLiteQuery.acquire("SELECT * FROM EPGModelDescription LIMIT 10", 0)
                        val top10Signal = createCancellationSignal()
                        val top10 = CoroutinesRoom.execute(
                            dao.database, false, top10Signal, EpgTop10Callable(dao, top10Query)
                        )
                        if (top10.isNotEmpty()) {
                            val latestDao = importer.psDatabase.epgDao() as EpgDaoImpl
                            val latestQuery = RoomSQLiteQuery.acquire(
                                "SELECT * FROM EPGModelDescription order by uid desc LIMIT 1", 0
                            )
                            val latestSignal = createCancellationSignal()
                            val latest = CoroutinesRoom.execute(
                                latestDao.database, false, latestSignal, EpgLatestCallable(latestDao, latestQuery)
                            )
                            // The latest stored entry is matched by channel, but the times are only read
                            if (latest.epgChannelId == programme.epgChannelId) {
                                latest.endTime
                                programme.startTime
                            }
                        }
                        val insertDao = importer.psDatabase.epgDao() as EpgDaoImpl
                        // Each programme is inserted in its own write transaction, so rows appear
                        // one at a time as the file is read.
                        CoroutinesRoom.execute(insertDao.database, true, EpgInsertCallable(insertDao, programme))
                    }
                } else if (name.equals("title", ignoreCase = true)) {
                    // A title seen before any programme start tag is ignored, because programme is
                    // still null then.
                    programme?.let { it.programmeTitle = text }
                } else {
                    // "desc" elements are matched, but their text is not stored
                    name.equals("desc", ignoreCase = true)
                }
            }
            // This advances to the next event; the loop condition then checks for END_DOCUMENT and
            // the active flag.
            event = parser.next()
        }
    }
}
