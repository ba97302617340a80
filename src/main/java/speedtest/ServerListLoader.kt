package speedtest

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.net.HttpURLConnection
import java.net.URL

/**
 * Loads, on its own thread, where this client is (from the speed test configuration) and the list
 * of test servers. Per server id: the upload URL, and its details in the order latitude,
 * longitude, name, country, country code, sponsor, host.
 */
class ServerListLoader(
    private val configUrl: String = "https://www.speedtest.net/speedtest-config.php",
    private val serversUrl: String = "https://www.speedtest.net/speedtest-servers-static.php"
) : Thread() {

    private val urls = HashMap<Int, String>()
    private val details = HashMap<Int, List<String>>()
    private var lat = 0.0
    private var lon = 0.0
    @Volatile
    private var finished = false

    fun serverUrls(): HashMap<Int, String> = urls
    fun serverDetails(): HashMap<Int, List<String>> = details
    fun latitude(): Double = lat
    fun longitude(): Double = lon
    fun isFinished(): Boolean = finished

    override fun run() {
        try {
            parse(configUrl) { parser ->
                if (parser.name == "client") {
                    lat = parser.getAttributeValue(null, "lat")?.toDoubleOrNull() ?: 0.0
                    lon = parser.getAttributeValue(null, "lon")?.toDoubleOrNull() ?: 0.0
                }
            }
            parse(serversUrl) { parser ->
                if (parser.name == "server") {
                    val id = parser.getAttributeValue(null, "id")?.toIntOrNull() ?: return@parse
                    urls[id] = parser.getAttributeValue(null, "url") ?: return@parse
                    details[id] = listOf("lat", "lon", "name", "country", "cc", "sponsor", "host")
                        .map { parser.getAttributeValue(null, it) ?: "" }
                }
            }
            finished = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Hands every start tag of the XML document at url to onTag.
    private fun parse(url: String, onTag: (XmlPullParser) -> Unit) {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            val parser = XmlPullParserFactory.newInstance().newPullParser()
            parser.setInput(connection.inputStream, null)
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG) onTag(parser)
            }
        } finally {
            connection.disconnect()
        }
    }
}
