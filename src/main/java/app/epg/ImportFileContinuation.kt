/*
 * Decompresses a gzip file into directoryPath, then loads the decompressed file through
 * epgManager.
 */
package app.epg

import java.io.File

internal suspend fun importFileContinuation(
    epgManager: EpgManager,
    compressedFile: File,
    directoryPath: String,
    fileName: String
) {
    // Every ".gz" in the name is removed, so "guide.xml.gz" becomes "guide.xml".
    val decompressed = File("$directoryPath/${fileName.replace(".gz", "")}")
    if (!decompressed.exists()) {
        decompressed.createNewFile()
    }
    epgManager.gunzipFile(compressedFile.absolutePath, decompressed.absolutePath)
    epgManager.loadFile(decompressed)
}
