package com.dorvobex.purplesdk.sdkutils

/**
 * File names built from names the servers send.
 */
object FileNameUtils {
    /**
     * The name with path separators and characters file systems refuse replaced by '_', so it
     * stays inside the folder it is put in; a missing or blank name gives "file".
     */
    fun safeFileName(name: String?): String {
        val safe = name?.trim()?.replace(Regex("[\\\\/:*?\"<>|\\x00-\\x1F]"), "_")?.trimStart('.')
        return if (safe.isNullOrBlank()) "file" else safe
    }
}
